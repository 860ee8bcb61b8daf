/*
 * Binds the fragment_flightnumber layout: a LinearLayout root with a hint text, a search field and
 * a search button. The text and button use CustomTextView and CustomButton from the app's
 * CustomViews package. Both inflate overloads route into bind, which looks the three views up in
 * order and throws, naming the first absent id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class FragmentFlightnumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom class, so a plain TextView under hinttext would fail the typed assignment
   * in bind.
   */
  @NonNull
  public final CustomTextView hinttext;

  @NonNull
  public final CustomButton searchButton;

  /**
   * A standard EditText, unlike its two neighbours.
   */
  @NonNull
  public final EditText searchEdttxt;

  private FragmentFlightnumberBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView hinttext, @NonNull CustomButton searchButton,
      @NonNull EditText searchEdttxt) {
    this.rootView = rootView;
    this.hinttext = hinttext;
    this.searchButton = searchButton;
    this.searchEdttxt = searchEdttxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightnumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightnumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the root itself is returned. The manual attach below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flightnumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightnumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Checks run in the order hinttext, search_button, search_edttxt, and only the first missing
    // one is reported.
    missingId: {
      id = R.id.hinttext;
      CustomTextView hinttext = ViewBindings.findChildViewById(rootView, id);
      if (hinttext == null) {
        break missingId;
      }

      id = R.id.search_button;
      CustomButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edttxt;
      EditText searchEdttxt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdttxt == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is another type.
      return new FragmentFlightnumberBinding((LinearLayout) rootView, hinttext, searchButton,
          searchEdttxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

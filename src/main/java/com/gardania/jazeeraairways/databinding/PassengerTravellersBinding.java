/*
 * Binds the passenger_travellers layout. inflate builds the tree and passes it to bind. bind looks
 * up the four required children by id, starting from the root, and returns a binding that holds
 * them as final fields. It throws with the first id it cannot find.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class PassengerTravellersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox psngrCheckbox;

  @NonNull
  public final LinearLayout psngrLayout;

  @NonNull
  public final CustomTextView psngrName;

  @NonNull
  public final CustomTextView psngrTypeAge;

  /**
   * Only bind calls this, after every argument has passed a null check.
   */
  private PassengerTravellersBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox psngrCheckbox, @NonNull LinearLayout psngrLayout,
      @NonNull CustomTextView psngrName, @NonNull CustomTextView psngrTypeAge) {
    this.rootView = rootView;
    this.psngrCheckbox = psngrCheckbox;
    this.psngrLayout = psngrLayout;
    this.psngrName = psngrName;
    this.psngrTypeAge = psngrTypeAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerTravellersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerTravellersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root the inflated layout, with parent
    // used just for LayoutParams; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.passenger_travellers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerTravellersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and id keeps the last one tried; for example, if
    // psngr_name is missing, the exception reports psngr_name even when psngr_type_age is also
    // absent.
    missingId: {
      id = R.id.psngr_checkbox;
      CheckBox psngrCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (psngrCheckbox == null) {
        break missingId;
      }

      id = R.id.psngr_layout;
      LinearLayout psngrLayout = ViewBindings.findChildViewById(rootView, id);
      if (psngrLayout == null) {
        break missingId;
      }

      id = R.id.psngr_name;
      CustomTextView psngrName = ViewBindings.findChildViewById(rootView, id);
      if (psngrName == null) {
        break missingId;
      }

      id = R.id.psngr_type_age;
      // The CustomTextView type must match the view class in the layout, or the assignment throws
      // ClassCastException.
      CustomTextView psngrTypeAge = ViewBindings.findChildViewById(rootView, id);
      if (psngrTypeAge == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PassengerTravellersBinding((LinearLayout) rootView, psngrCheckbox, psngrLayout,
          psngrName, psngrTypeAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

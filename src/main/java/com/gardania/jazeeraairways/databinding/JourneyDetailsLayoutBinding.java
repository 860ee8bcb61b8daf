/*
 * Holds typed references to the views of the journey_details_layout resource so callers need no
 * view lookups of their own. Both inflate overloads end in bind, which looks up eight child views
 * by id, stops at the first one absent, and otherwise hands them all with the root to the private
 * constructor. All fields are final and set once, so a binding reflects the view tree as it was
 * when bind ran.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class JourneyDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addToDepartingFlightText;

  @NonNull
  public final CheckBox checkimg;

  @NonNull
  public final ImageView greenTickMark;

  @NonNull
  public final LinearLayout jourenyDetailsLayout;

  @NonNull
  public final TextView journeyDetails;

  @NonNull
  public final LinearLayout numberOfInfantsDropDown;

  @NonNull
  public final Spinner numberOfInfantsSpinner;

  @NonNull
  public final ImageView numberOfInfantsSpinnerArrow;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private JourneyDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addToDepartingFlightText, @NonNull CheckBox checkimg,
      @NonNull ImageView greenTickMark, @NonNull LinearLayout jourenyDetailsLayout,
      @NonNull TextView journeyDetails, @NonNull LinearLayout numberOfInfantsDropDown,
      @NonNull Spinner numberOfInfantsSpinner, @NonNull ImageView numberOfInfantsSpinnerArrow) {
    this.rootView = rootView;
    this.addToDepartingFlightText = addToDepartingFlightText;
    this.checkimg = checkimg;
    this.greenTickMark = greenTickMark;
    this.jourenyDetailsLayout = jourenyDetailsLayout;
    this.journeyDetails = journeyDetails;
    this.numberOfInfantsDropDown = numberOfInfantsDropDown;
    this.numberOfInfantsSpinner = numberOfInfantsSpinner;
    this.numberOfInfantsSpinnerArrow = numberOfInfantsSpinnerArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always asking for false lets the inflater build layout params for the
    // parent's type without attaching, and keeps the returned view the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.journey_details_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyDetailsLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that, after a break, the message can name exactly
    // the view that was missing.
    int id;
    // Each failed lookup breaks to the code after this block, so reaching the return means all
    // eight views exist. Example: if checkimg is absent, id still equals R.id.checkimg, the six
    // later lookups never run, and the exception names that id.
    missingId: {
      id = R.id.add_to_departing_flight_text;
      TextView addToDepartingFlightText = ViewBindings.findChildViewById(rootView, id);
      if (addToDepartingFlightText == null) {
        break missingId;
      }

      id = R.id.checkimg;
      CheckBox checkimg = ViewBindings.findChildViewById(rootView, id);
      if (checkimg == null) {
        break missingId;
      }

      id = R.id.greenTickMark;
      ImageView greenTickMark = ViewBindings.findChildViewById(rootView, id);
      if (greenTickMark == null) {
        break missingId;
      }

      id = R.id.joureny_details_layout;
      LinearLayout jourenyDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (jourenyDetailsLayout == null) {
        break missingId;
      }

      id = R.id.journey_details;
      TextView journeyDetails = ViewBindings.findChildViewById(rootView, id);
      if (journeyDetails == null) {
        break missingId;
      }

      id = R.id.numberOfInfantsDropDown;
      LinearLayout numberOfInfantsDropDown = ViewBindings.findChildViewById(rootView, id);
      if (numberOfInfantsDropDown == null) {
        break missingId;
      }

      id = R.id.numberOfInfantsSpinner;
      Spinner numberOfInfantsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (numberOfInfantsSpinner == null) {
        break missingId;
      }

      id = R.id.numberOfInfantsSpinnerArrow;
      ImageView numberOfInfantsSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (numberOfInfantsSpinnerArrow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new JourneyDetailsLayoutBinding((RelativeLayout) rootView, addToDepartingFlightText,
          checkimg, greenTickMark, jourenyDetailsLayout, journeyDetails, numberOfInfantsDropDown,
          numberOfInfantsSpinner, numberOfInfantsSpinnerArrow);
    }
    // getResourceName turns the numeric id back into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

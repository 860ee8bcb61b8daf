/*
 * Holds typed references to the views of the fly_a_head_service_layout resource, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each of the
 * nineteen child views by id and passes them to the private constructor. A binding is produced
 * only when every one of those views is found, so its view fields are never null, and the object
 * holds no other state.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class FlyAHeadServiceLayoutBinding implements ViewBinding {
  /**
   * The view the binding was built from. It stays private and is reached only through getRoot,
   * which returns it as a RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so a reference read from the
   * binding always points into the hierarchy that was bound.
   */
  @NonNull
  public final CheckBox AddingFlyAHeadCheckBox;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView descriptionDataNotice;

  @NonNull
  public final TextView descriptionNotice;

  @NonNull
  public final RelativeLayout donCcancelLayout;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final LinearLayout flightDetails;

  @NonNull
  public final ImageView flightIcon1;

  @NonNull
  public final TextView flyAHeadServiceText;

  @NonNull
  public final TextView fromStationCode1;

  @NonNull
  public final RelativeLayout nextlauout;

  @NonNull
  public final TextView proceedTxtvw;

  @NonNull
  public final RelativeLayout proceedlauout;

  @NonNull
  public final TextView returnFlight;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView termsAndConditionsHyperLink;

  @NonNull
  public final TextView titleDescriptionNotice;

  @NonNull
  public final TextView toStationCode1;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * argument was found.
   */
  private FlyAHeadServiceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox AddingFlyAHeadCheckBox, @NonNull LinearLayout bottomLl,
      @NonNull TextView cancelBtn, @NonNull TextView descriptionDataNotice,
      @NonNull TextView descriptionNotice, @NonNull RelativeLayout donCcancelLayout,
      @NonNull TextView doneBtn, @NonNull LinearLayout flightDetails,
      @NonNull ImageView flightIcon1, @NonNull TextView flyAHeadServiceText,
      @NonNull TextView fromStationCode1, @NonNull RelativeLayout nextlauout,
      @NonNull TextView proceedTxtvw, @NonNull RelativeLayout proceedlauout,
      @NonNull TextView returnFlight, @NonNull ScrollView scrollLayout,
      @NonNull TextView termsAndConditionsHyperLink, @NonNull TextView titleDescriptionNotice,
      @NonNull TextView toStationCode1) {
    this.rootView = rootView;
    this.AddingFlyAHeadCheckBox = AddingFlyAHeadCheckBox;
    this.bottomLl = bottomLl;
    this.cancelBtn = cancelBtn;
    this.descriptionDataNotice = descriptionDataNotice;
    this.descriptionNotice = descriptionNotice;
    this.donCcancelLayout = donCcancelLayout;
    this.doneBtn = doneBtn;
    this.flightDetails = flightDetails;
    this.flightIcon1 = flightIcon1;
    this.flyAHeadServiceText = flyAHeadServiceText;
    this.fromStationCode1 = fromStationCode1;
    this.nextlauout = nextlauout;
    this.proceedTxtvw = proceedTxtvw;
    this.proceedlauout = proceedlauout;
    this.returnFlight = returnFlight;
    this.scrollLayout = scrollLayout;
    this.termsAndConditionsHyperLink = termsAndConditionsHyperLink;
    this.titleDescriptionNotice = titleDescriptionNotice;
    this.toStationCode1 = toStationCode1;
  }

  /**
   * Overrides the ViewBinding method with the narrower RelativeLayout return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters have no parent
   * to resolve against; use the three-argument form when a container is known.
   */
  @NonNull
  public static FlyAHeadServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * fails with a NullPointerException.
   */
  @NonNull
  public static FlyAHeadServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent. Passing parent still lets it build layout parameters of the parent's type
    // for that root.
    View root = inflater.inflate(R.layout.fly_a_head_service_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root, not the parent, as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view whose hierarchy must match this layout. rootView must be a
   * RelativeLayout, or the cast at the end throws ClassCastException, and each of the nineteen ids
   * must be found under it.
   */
  @NonNull
  public static FlyAHeadServiceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block has only two exits: the return once every view is found, or a break from
    // the first failed lookup, after which id still holds that lookup's id.
    missingId: {
      id = R.id.AddingFlyAHeadCheckBox;
      // findChildViewById returns null when the id is absent, which is what sends control to the
      // error path. The generic result is cast on assignment, so a view of another class under
      // this id would throw ClassCastException here instead.
      CheckBox AddingFlyAHeadCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (AddingFlyAHeadCheckBox == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first in this
      // sequence is reported; for example, the check box is reported before bottom_ll.
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.descriptionData_notice;
      TextView descriptionDataNotice = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDataNotice == null) {
        break missingId;
      }

      id = R.id.description_notice;
      TextView descriptionNotice = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNotice == null) {
        break missingId;
      }

      id = R.id.don_ccancel_layout;
      RelativeLayout donCcancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (donCcancelLayout == null) {
        break missingId;
      }

      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.flight_details;
      LinearLayout flightDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightDetails == null) {
        break missingId;
      }

      id = R.id.flight_icon1;
      ImageView flightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (flightIcon1 == null) {
        break missingId;
      }

      id = R.id.flyAHead_service_text;
      TextView flyAHeadServiceText = ViewBindings.findChildViewById(rootView, id);
      if (flyAHeadServiceText == null) {
        break missingId;
      }

      id = R.id.from_station_code1;
      TextView fromStationCode1 = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode1 == null) {
        break missingId;
      }

      id = R.id.nextlauout;
      RelativeLayout nextlauout = ViewBindings.findChildViewById(rootView, id);
      if (nextlauout == null) {
        break missingId;
      }

      id = R.id.proceed_txtvw;
      TextView proceedTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (proceedTxtvw == null) {
        break missingId;
      }

      id = R.id.proceedlauout;
      RelativeLayout proceedlauout = ViewBindings.findChildViewById(rootView, id);
      if (proceedlauout == null) {
        break missingId;
      }

      id = R.id.return_flight;
      TextView returnFlight = ViewBindings.findChildViewById(rootView, id);
      if (returnFlight == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsHyperLink;
      TextView termsAndConditionsHyperLink = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsHyperLink == null) {
        break missingId;
      }

      id = R.id.titleDescription_notice;
      TextView titleDescriptionNotice = ViewBindings.findChildViewById(rootView, id);
      if (titleDescriptionNotice == null) {
        break missingId;
      }

      id = R.id.to_station_code1;
      TextView toStationCode1 = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode1 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The argument order must match the
      // constructor's parameter order, because many neighbouring parameters are TextViews and a
      // swap would still compile.
      return new FlyAHeadServiceLayoutBinding((RelativeLayout) rootView, AddingFlyAHeadCheckBox,
          bottomLl, cancelBtn, descriptionDataNotice, descriptionNotice, donCcancelLayout, doneBtn,
          flightDetails, flightIcon1, flyAHeadServiceText, fromStationCode1, nextlauout,
          proceedTxtvw, proceedlauout, returnFlight, scrollLayout, termsAndConditionsHyperLink,
          titleDescriptionNotice, toStationCode1);
    }
    // getResourceName turns the numeric id into its full resource name, so an absent cancel_btn is
    // reported by its entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, not as a dedicated
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

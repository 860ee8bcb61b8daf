/*
 * Binds the views of the travelextras_child layout, whose root is a RelativeLayout, to typed final
 * fields so callers can use them without repeated id lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up every required descendant by id, stops at
 * the first one that is absent, and either builds the binding from the full set or throws naming
 * that id. The constructor is private, so bind is the only way to get an instance, and each
 * instance refers to exactly one view tree. No other state is kept, and the fields never change
 * after construction.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * this layout's fields.
 */
public final class TravelextrasChildBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which narrows
   * the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addInfantNewIcon;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView flyAHeadAvailableIcon;

  @NonNull
  public final TextView flyAHeadAvailableText;

  @NonNull
  public final ImageView iropStatusIv;

  @NonNull
  public final LinearLayout modifyLayout;

  @NonNull
  public final TextView notRefundableTxt;

  @NonNull
  public final LinearLayout overviewModifyLl;

  /**
   * A descendant RelativeLayout, not the root itself: bind finds it with findChildViewById, which
   * searches only the root's children and their subtrees.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView tavelimg;

  @NonNull
  public final ImageView travelEtrasSavrclubIv;

  @NonNull
  public final LinearLayout travelEtrasSavrclubLl;

  @NonNull
  public final CustomTextView travelEtrasSavrclubTv;

  @NonNull
  public final LinearLayout travelExtraName;

  @NonNull
  public final ImageView travelExtrasArrowIv;

  @NonNull
  public final LinearLayout travelExtrasBoxBorder;

  @NonNull
  public final CustomTextView travelExtrasIropMsgTv;

  @NonNull
  public final LinearLayout travelextrasCheckinSeatLl;

  @NonNull
  public final CustomTextView traveltype;

  /**
   * Receives views that bind has already checked for null and only stores them. The argument order
   * at the call in bind must match this parameter order, because several parameters share a type
   * and would swap silently.
   */
  private TravelextrasChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addInfantNewIcon, @NonNull ImageView checkBox,
      @NonNull ImageView flyAHeadAvailableIcon, @NonNull TextView flyAHeadAvailableText,
      @NonNull ImageView iropStatusIv, @NonNull LinearLayout modifyLayout,
      @NonNull TextView notRefundableTxt, @NonNull LinearLayout overviewModifyLl,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView tavelimg,
      @NonNull ImageView travelEtrasSavrclubIv, @NonNull LinearLayout travelEtrasSavrclubLl,
      @NonNull CustomTextView travelEtrasSavrclubTv, @NonNull LinearLayout travelExtraName,
      @NonNull ImageView travelExtrasArrowIv, @NonNull LinearLayout travelExtrasBoxBorder,
      @NonNull CustomTextView travelExtrasIropMsgTv,
      @NonNull LinearLayout travelextrasCheckinSeatLl, @NonNull CustomTextView traveltype) {
    this.rootView = rootView;
    this.addInfantNewIcon = addInfantNewIcon;
    this.checkBox = checkBox;
    this.flyAHeadAvailableIcon = flyAHeadAvailableIcon;
    this.flyAHeadAvailableText = flyAHeadAvailableText;
    this.iropStatusIv = iropStatusIv;
    this.modifyLayout = modifyLayout;
    this.notRefundableTxt = notRefundableTxt;
    this.overviewModifyLl = overviewModifyLl;
    this.parentLayout = parentLayout;
    this.tavelimg = tavelimg;
    this.travelEtrasSavrclubIv = travelEtrasSavrclubIv;
    this.travelEtrasSavrclubLl = travelEtrasSavrclubLl;
    this.travelEtrasSavrclubTv = travelEtrasSavrclubTv;
    this.travelExtraName = travelExtraName;
    this.travelExtrasArrowIv = travelExtrasArrowIv;
    this.travelExtrasBoxBorder = travelExtrasBoxBorder;
    this.travelExtrasIropMsgTv = travelExtrasIropMsgTv;
    this.travelextrasCheckinSeatLl = travelextrasCheckinSeatLl;
    this.traveltype = traveltype;
  }

  /**
   * Returns the same view that bind received, for example to hand to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from the XML are not turned into
   * layout params until the view is added somewhere.
   */
  @NonNull
  public static TravelextrasChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelextrasChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent. A
    // non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.travelextras_child, parent, false);
    // Attaches only after the whole tree is inflated. parent must be non-null whenever
    // attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelextrasChildBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each break jumps past the return to the throw below. The return is reached only when every
    // lookup finds its view.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the first in order is
      // reported. For example, if both check_box and traveltype are missing, the message names
      // check_box.
      id = R.id.add_infant_new_icon;
      ImageView addInfantNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (addInfantNewIcon == null) {
        break missingId;
      }

      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fly_a_head_available_icon;
      ImageView flyAHeadAvailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (flyAHeadAvailableIcon == null) {
        break missingId;
      }

      id = R.id.fly_a_head_available_text;
      TextView flyAHeadAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (flyAHeadAvailableText == null) {
        break missingId;
      }

      id = R.id.irop_status_iv;
      ImageView iropStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (iropStatusIv == null) {
        break missingId;
      }

      id = R.id.modify_layout;
      LinearLayout modifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyLayout == null) {
        break missingId;
      }

      id = R.id.not_refundable_txt;
      TextView notRefundableTxt = ViewBindings.findChildViewById(rootView, id);
      if (notRefundableTxt == null) {
        break missingId;
      }

      id = R.id.overview_modify_ll;
      LinearLayout overviewModifyLl = ViewBindings.findChildViewById(rootView, id);
      if (overviewModifyLl == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tavelimg;
      ImageView tavelimg = ViewBindings.findChildViewById(rootView, id);
      if (tavelimg == null) {
        break missingId;
      }

      id = R.id.travel_etras_savrclub_iv;
      ImageView travelEtrasSavrclubIv = ViewBindings.findChildViewById(rootView, id);
      if (travelEtrasSavrclubIv == null) {
        break missingId;
      }

      id = R.id.travel_etras_savrclub_ll;
      LinearLayout travelEtrasSavrclubLl = ViewBindings.findChildViewById(rootView, id);
      if (travelEtrasSavrclubLl == null) {
        break missingId;
      }

      id = R.id.travel_etras_savrclub_tv;
      CustomTextView travelEtrasSavrclubTv = ViewBindings.findChildViewById(rootView, id);
      if (travelEtrasSavrclubTv == null) {
        break missingId;
      }

      id = R.id.travelExtraName;
      LinearLayout travelExtraName = ViewBindings.findChildViewById(rootView, id);
      if (travelExtraName == null) {
        break missingId;
      }

      id = R.id.travel_extras_arrow_iv;
      ImageView travelExtrasArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (travelExtrasArrowIv == null) {
        break missingId;
      }

      id = R.id.travelExtrasBoxBorder;
      LinearLayout travelExtrasBoxBorder = ViewBindings.findChildViewById(rootView, id);
      if (travelExtrasBoxBorder == null) {
        break missingId;
      }

      id = R.id.travel_extras_irop_msg_tv;
      CustomTextView travelExtrasIropMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (travelExtrasIropMsgTv == null) {
        break missingId;
      }

      id = R.id.travelextras_checkin_seat_ll;
      LinearLayout travelextrasCheckinSeatLl = ViewBindings.findChildViewById(rootView, id);
      if (travelextrasCheckinSeatLl == null) {
        break missingId;
      }

      id = R.id.traveltype;
      CustomTextView traveltype = ViewBindings.findChildViewById(rootView, id);
      if (traveltype == null) {
        break missingId;
      }

      // Assumes the bound view is a RelativeLayout. Any other root type fails here with
      // ClassCastException, after all lookups have passed.
      return new TravelextrasChildBinding((RelativeLayout) rootView, addInfantNewIcon, checkBox,
          flyAHeadAvailableIcon, flyAHeadAvailableText, iropStatusIv, modifyLayout,
          notRefundableTxt, overviewModifyLl, parentLayout, tavelimg, travelEtrasSavrclubIv,
          travelEtrasSavrclubLl, travelEtrasSavrclubTv, travelExtraName, travelExtrasArrowIv,
          travelExtrasBoxBorder, travelExtrasIropMsgTv, travelextrasCheckinSeatLl, traveltype);
    }
    // Converts the failing numeric id back to its resource name, which has the form
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends binding with an exception, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

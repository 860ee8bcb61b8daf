/*
 * Inflates or binds the activity_parssenger_test layout and resolves thirty-eight of its child
 * views by id into final fields, so callers reach them without their own lookups. Both inflate
 * overloads end in bind, which is also the entry point for a view tree that already exists. bind
 * looks the views up in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException that names that view's resource, so a returned binding has every field set.
 * Several fields are declared with the app's CustomButton and CustomTextView classes, so the
 * layout must use those classes for the matching ids.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityParssengerTestBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; it is typed RelativeLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomPassLl;

  /**
   * Declared as CustomButton, so the view under btn_confirm must be that class or a subclass, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomButton btnConfirm;

  @NonNull
  public final LinearLayout fareAmount;

  @NonNull
  public final LinearLayout flightDetails;

  @NonNull
  public final CustomTextView fromStationCode;

  @NonNull
  public final RelativeLayout pageHeader;

  @NonNull
  public final LinearLayout paidLl;

  @NonNull
  public final CustomTextView paidTotalTv;

  @NonNull
  public final CustomTextView passTestHeadTv;

  @NonNull
  public final LinearLayout passTestShowLl;

  @NonNull
  public final CustomTextView passTotal;

  @NonNull
  public final LinearLayout passengerBottomUserLl;

  @NonNull
  public final LinearLayout passengerDetails;

  /**
   * Declared as a plain TextView, unlike most text fields here, so any TextView subclass in the
   * layout is accepted for this id.
   */
  @NonNull
  public final TextView passengerName;

  @NonNull
  public final CustomTextView passengerTermsArabicTv;

  @NonNull
  public final CustomTextView passengerTermsNextTv;

  @NonNull
  public final CustomTextView passengerTermsTv;

  @NonNull
  public final LinearLayout passengerTestProcessLl;

  @NonNull
  public final LinearLayout passengerTestTermsLl;

  @NonNull
  public final CustomTextView passengerTotalTv;

  /**
   * The pcrh, pcri and pcrt sets each have their own RadioButton, ImageView and LinearLayout
   * field, and each is looked up directly by id. The binding holds no link between a button and
   * its info image or container beyond the ids used.
   */
  @NonNull
  public final RadioButton pcrhRb;

  @NonNull
  public final ImageView pcrhRbInfo;

  @NonNull
  public final LinearLayout pcrhRbView;

  @NonNull
  public final RadioButton pcriRb;

  @NonNull
  public final ImageView pcriRbInfo;

  @NonNull
  public final LinearLayout pcriRbView;

  @NonNull
  public final LinearLayout pcrtRadioBtnView;

  /**
   * The only RadioGroup field; the binding does not track which of the radio button fields sit
   * inside it.
   */
  @NonNull
  public final RadioGroup pcrtRadioGroup;

  @NonNull
  public final RadioButton pcrtRb;

  @NonNull
  public final ImageView pcrtRbInfo;

  @NonNull
  public final LinearLayout pcrtRbView;

  @NonNull
  public final TextView primaryPssgnr;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView skip;

  @NonNull
  public final CustomTextView toStationCode;

  @NonNull
  public final CustomTextView total;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so bind is the only way to get an instance, and it passes a non-null view for each of
   * the thirty-eight child parameters plus the root. The parameters follow the field order, so
   * adding a view means changing the fields, this signature and the call at the end of bind
   * together.
   */
  private ActivityParssengerTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomPassLl, @NonNull CustomButton btnConfirm,
      @NonNull LinearLayout fareAmount, @NonNull LinearLayout flightDetails,
      @NonNull CustomTextView fromStationCode, @NonNull RelativeLayout pageHeader,
      @NonNull LinearLayout paidLl, @NonNull CustomTextView paidTotalTv,
      @NonNull CustomTextView passTestHeadTv, @NonNull LinearLayout passTestShowLl,
      @NonNull CustomTextView passTotal, @NonNull LinearLayout passengerBottomUserLl,
      @NonNull LinearLayout passengerDetails, @NonNull TextView passengerName,
      @NonNull CustomTextView passengerTermsArabicTv, @NonNull CustomTextView passengerTermsNextTv,
      @NonNull CustomTextView passengerTermsTv, @NonNull LinearLayout passengerTestProcessLl,
      @NonNull LinearLayout passengerTestTermsLl, @NonNull CustomTextView passengerTotalTv,
      @NonNull RadioButton pcrhRb, @NonNull ImageView pcrhRbInfo,
      @NonNull LinearLayout pcrhRbView, @NonNull RadioButton pcriRb,
      @NonNull ImageView pcriRbInfo, @NonNull LinearLayout pcriRbView,
      @NonNull LinearLayout pcrtRadioBtnView, @NonNull RadioGroup pcrtRadioGroup,
      @NonNull RadioButton pcrtRb, @NonNull ImageView pcrtRbInfo,
      @NonNull LinearLayout pcrtRbView, @NonNull TextView primaryPssgnr,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull CustomTextView skip, @NonNull CustomTextView toStationCode,
      @NonNull CustomTextView total, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.bottomPassLl = bottomPassLl;
    this.btnConfirm = btnConfirm;
    this.fareAmount = fareAmount;
    this.flightDetails = flightDetails;
    this.fromStationCode = fromStationCode;
    this.pageHeader = pageHeader;
    this.paidLl = paidLl;
    this.paidTotalTv = paidTotalTv;
    this.passTestHeadTv = passTestHeadTv;
    this.passTestShowLl = passTestShowLl;
    this.passTotal = passTotal;
    this.passengerBottomUserLl = passengerBottomUserLl;
    this.passengerDetails = passengerDetails;
    this.passengerName = passengerName;
    this.passengerTermsArabicTv = passengerTermsArabicTv;
    this.passengerTermsNextTv = passengerTermsNextTv;
    this.passengerTermsTv = passengerTermsTv;
    this.passengerTestProcessLl = passengerTestProcessLl;
    this.passengerTestTermsLl = passengerTestTermsLl;
    this.passengerTotalTv = passengerTotalTv;
    this.pcrhRb = pcrhRb;
    this.pcrhRbInfo = pcrhRbInfo;
    this.pcrhRbView = pcrhRbView;
    this.pcriRb = pcriRb;
    this.pcriRbInfo = pcriRbInfo;
    this.pcriRbView = pcriRbView;
    this.pcrtRadioBtnView = pcrtRadioBtnView;
    this.pcrtRadioGroup = pcrtRadioGroup;
    this.pcrtRb = pcrtRb;
    this.pcrtRbInfo = pcrtRbInfo;
    this.pcrtRbView = pcrtRbView;
    this.primaryPssgnr = primaryPssgnr;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.skip = skip;
    this.toStationCode = toStationCode;
    this.total = total;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static ActivityParssengerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParssengerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build layout params that fit that container, while
    // attaching is left to the next step; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_parssenger_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParssengerTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before searching, so a break leaves id holding the id
    // of the first missing view. For example, if btn_confirm is absent, bottom_pass_ll passes, id
    // becomes R.id.btn_confirm, the break runs, and the error names btn_confirm. Views later in
    // the order are never checked, so fixing one missing id can reveal the next one only on a
    // later run.
    missingId: {
      id = R.id.bottom_pass_ll;
      LinearLayout bottomPassLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomPassLl == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // The lookup's generic result is cast to CustomButton here, so a view of another class under
      // this id fails with a ClassCastException rather than returning null and reaching the error
      // below.
      CustomButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fare_amount;
      LinearLayout fareAmount = ViewBindings.findChildViewById(rootView, id);
      if (fareAmount == null) {
        break missingId;
      }

      id = R.id.flight_details;
      LinearLayout flightDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightDetails == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      // As with btnConfirm, this assignment casts to CustomTextView, and every later
      // CustomTextView lookup has the same requirement on the layout.
      CustomTextView fromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode == null) {
        break missingId;
      }

      id = R.id.pageHeader;
      RelativeLayout pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.paid_ll;
      LinearLayout paidLl = ViewBindings.findChildViewById(rootView, id);
      if (paidLl == null) {
        break missingId;
      }

      id = R.id.paid_total_tv;
      CustomTextView paidTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (paidTotalTv == null) {
        break missingId;
      }

      id = R.id.pass_test_head_tv;
      CustomTextView passTestHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (passTestHeadTv == null) {
        break missingId;
      }

      id = R.id.pass_test_show_ll;
      LinearLayout passTestShowLl = ViewBindings.findChildViewById(rootView, id);
      if (passTestShowLl == null) {
        break missingId;
      }

      id = R.id.pass_total;
      CustomTextView passTotal = ViewBindings.findChildViewById(rootView, id);
      if (passTotal == null) {
        break missingId;
      }

      id = R.id.passenger_bottom_user_ll;
      LinearLayout passengerBottomUserLl = ViewBindings.findChildViewById(rootView, id);
      if (passengerBottomUserLl == null) {
        break missingId;
      }

      id = R.id.passenger_details;
      LinearLayout passengerDetails = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetails == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passenger_terms_arabic_tv;
      CustomTextView passengerTermsArabicTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerTermsArabicTv == null) {
        break missingId;
      }

      id = R.id.passenger_terms_next_tv;
      CustomTextView passengerTermsNextTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerTermsNextTv == null) {
        break missingId;
      }

      id = R.id.passenger_terms_tv;
      CustomTextView passengerTermsTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerTermsTv == null) {
        break missingId;
      }

      id = R.id.passenger_test_process_ll;
      LinearLayout passengerTestProcessLl = ViewBindings.findChildViewById(rootView, id);
      if (passengerTestProcessLl == null) {
        break missingId;
      }

      id = R.id.passenger_test_terms_ll;
      LinearLayout passengerTestTermsLl = ViewBindings.findChildViewById(rootView, id);
      if (passengerTestTermsLl == null) {
        break missingId;
      }

      id = R.id.passenger_total_tv;
      CustomTextView passengerTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerTotalTv == null) {
        break missingId;
      }

      id = R.id.pcrh_rb;
      RadioButton pcrhRb = ViewBindings.findChildViewById(rootView, id);
      if (pcrhRb == null) {
        break missingId;
      }

      id = R.id.pcrh_rb_info;
      ImageView pcrhRbInfo = ViewBindings.findChildViewById(rootView, id);
      if (pcrhRbInfo == null) {
        break missingId;
      }

      id = R.id.pcrh_rb_view;
      LinearLayout pcrhRbView = ViewBindings.findChildViewById(rootView, id);
      if (pcrhRbView == null) {
        break missingId;
      }

      id = R.id.pcri_rb;
      RadioButton pcriRb = ViewBindings.findChildViewById(rootView, id);
      if (pcriRb == null) {
        break missingId;
      }

      id = R.id.pcri_rb_info;
      ImageView pcriRbInfo = ViewBindings.findChildViewById(rootView, id);
      if (pcriRbInfo == null) {
        break missingId;
      }

      id = R.id.pcri_rb_view;
      LinearLayout pcriRbView = ViewBindings.findChildViewById(rootView, id);
      if (pcriRbView == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its neighbours, so it must match the layout's id
      // exactly as written here.
      id = R.id.pcrtRadioBtnView;
      LinearLayout pcrtRadioBtnView = ViewBindings.findChildViewById(rootView, id);
      if (pcrtRadioBtnView == null) {
        break missingId;
      }

      id = R.id.pcrt_radio_group;
      RadioGroup pcrtRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (pcrtRadioGroup == null) {
        break missingId;
      }

      id = R.id.pcrt_rb;
      RadioButton pcrtRb = ViewBindings.findChildViewById(rootView, id);
      if (pcrtRb == null) {
        break missingId;
      }

      id = R.id.pcrt_rb_info;
      ImageView pcrtRbInfo = ViewBindings.findChildViewById(rootView, id);
      if (pcrtRbInfo == null) {
        break missingId;
      }

      id = R.id.pcrt_rb_view;
      LinearLayout pcrtRbView = ViewBindings.findChildViewById(rootView, id);
      if (pcrtRbView == null) {
        break missingId;
      }

      id = R.id.primary_pssgnr;
      TextView primaryPssgnr = ViewBindings.findChildViewById(rootView, id);
      if (primaryPssgnr == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skip;
      CustomTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      CustomTextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      id = R.id.total;
      CustomTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeed; the cast requires the layout root
      // itself to be a RelativeLayout, or a ClassCastException follows even though every child
      // view was found.
      return new ActivityParssengerTestBinding((RelativeLayout) rootView, bottomPassLl, btnConfirm,
          fareAmount, flightDetails, fromStationCode, pageHeader, paidLl, paidTotalTv,
          passTestHeadTv, passTestShowLl, passTotal, passengerBottomUserLl, passengerDetails,
          passengerName, passengerTermsArabicTv, passengerTermsNextTv, passengerTermsTv,
          passengerTestProcessLl, passengerTestTermsLl, passengerTotalTv, pcrhRb, pcrhRbInfo,
          pcrhRbView, pcriRb, pcriRbInfo, pcriRbView, pcrtRadioBtnView, pcrtRadioGroup, pcrtRb,
          pcrtRbInfo, pcrtRbView, primaryPssgnr, progressBar, recyclerView, skip, toStationCode,
          total, txtTotal);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

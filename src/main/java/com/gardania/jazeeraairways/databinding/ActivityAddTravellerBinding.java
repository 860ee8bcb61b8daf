/*
 * Ties the activity_add_traveller layout to typed fields, among them three EditText fields, two
 * spinners, an ImageView, a RecyclerView and the toolbar. Callers get an instance from either
 * inflate overload, which inflates the layout and hands the root to bind, or from bind on a root
 * they already hold. bind checks the views in a fixed order and constructs the binding only when
 * all of them are present. Otherwise it throws a NullPointerException naming the first one it
 * could not find.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.R;

/**
 * The view fields are public and final, fixed to what bind found; the root stays private behind
 * getRoot.
 */
public final class ActivityAddTravellerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addlayout;

  @NonNull
  public final LinearLayout adultLayout;

  @NonNull
  public final CustomButton cancelButton;

  @NonNull
  public final EditText editDob;

  @NonNull
  public final EditText fname;

  @NonNull
  public final EditText lname;

  @NonNull
  public final TextView passengerTxtVw;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final CustomButton savePassenger;

  @NonNull
  public final RecyclerView showRecycler;

  @NonNull
  public final LinearLayout showdetails;

  @NonNull
  public final ImageView spinnerarrow;

  @NonNull
  public final Spinner spinnernationality;

  @NonNull
  public final Spinner titlespinner;

  /**
   * A nested ToolbarLayoutBinding, so the toolbar's inner views are read through it rather than
   * through this class.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Only bind calls this, and only after its null checks; it does no validation of its own.
   */
  private ActivityAddTravellerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addlayout, @NonNull LinearLayout adultLayout,
      @NonNull CustomButton cancelButton, @NonNull EditText editDob, @NonNull EditText fname,
      @NonNull EditText lname, @NonNull TextView passengerTxtVw, @NonNull LinearLayout saveLayout,
      @NonNull CustomButton savePassenger, @NonNull RecyclerView showRecycler,
      @NonNull LinearLayout showdetails, @NonNull ImageView spinnerarrow,
      @NonNull Spinner spinnernationality, @NonNull Spinner titlespinner,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.addlayout = addlayout;
    this.adultLayout = adultLayout;
    this.cancelButton = cancelButton;
    this.editDob = editDob;
    this.fname = fname;
    this.lname = lname;
    this.passengerTxtVw = passengerTxtVw;
    this.saveLayout = saveLayout;
    this.savePassenger = savePassenger;
    this.showRecycler = showRecycler;
    this.showdetails = showdetails;
    this.spinnerarrow = spinnerarrow;
    this.spinnernationality = spinnernationality;
    this.titlespinner = titlespinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attachment, which leaves the root detached
   * and without layout params taken from any container.
   */
  @NonNull
  public static ActivityAddTravellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches here; a true attachToParent leads to an explicit addView, so parent
   * may be null only when attachToParent is false. A non-null parent still shapes the root's
   * layout params even when the root is not attached.
   */
  @NonNull
  public static ActivityAddTravellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_traveller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first and breaks on null, which leaves id on the first absent view.
   * Example: with every view up to fname present and lname absent, the break happens at lname, the
   * message names R.id.lname, and passengerTxtVw and the views after it are never searched. A
   * found view of the wrong class fails at its typed assignment with ClassCastException instead.
   */
  @NonNull
  public static ActivityAddTravellerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.addlayout;
      RelativeLayout addlayout = ViewBindings.findChildViewById(rootView, id);
      if (addlayout == null) {
        break missingId;
      }

      id = R.id.adult_layout;
      LinearLayout adultLayout = ViewBindings.findChildViewById(rootView, id);
      if (adultLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      CustomButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_dob;
      EditText editDob = ViewBindings.findChildViewById(rootView, id);
      if (editDob == null) {
        break missingId;
      }

      id = R.id.fname;
      EditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.lname;
      EditText lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.passengerTxtVw;
      TextView passengerTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (passengerTxtVw == null) {
        break missingId;
      }

      id = R.id.save_layout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.save_passenger;
      CustomButton savePassenger = ViewBindings.findChildViewById(rootView, id);
      if (savePassenger == null) {
        break missingId;
      }

      id = R.id.show_recycler;
      RecyclerView showRecycler = ViewBindings.findChildViewById(rootView, id);
      if (showRecycler == null) {
        break missingId;
      }

      id = R.id.showdetails;
      LinearLayout showdetails = ViewBindings.findChildViewById(rootView, id);
      if (showdetails == null) {
        break missingId;
      }

      id = R.id.spinnerarrow;
      ImageView spinnerarrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerarrow == null) {
        break missingId;
      }

      id = R.id.spinnernationality;
      Spinner spinnernationality = ViewBindings.findChildViewById(rootView, id);
      if (spinnernationality == null) {
        break missingId;
      }

      id = R.id.titlespinner;
      Spinner titlespinner = ViewBindings.findChildViewById(rootView, id);
      if (titlespinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the toolbar's presence is checked as a View here; ToolbarLayoutBinding.bind then
      // produces the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast to RelativeLayout is the only check on the root's type and runs only once all
      // children are found; the argument order must match the constructor's parameters.
      return new ActivityAddTravellerBinding((RelativeLayout) rootView, addlayout, adultLayout,
          cancelButton, editDob, fname, lname, passengerTxtVw, saveLayout, savePassenger,
          showRecycler, showdetails, spinnerarrow, spinnernationality, titlespinner, binding_toolbar
          );
    }
    // The full resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

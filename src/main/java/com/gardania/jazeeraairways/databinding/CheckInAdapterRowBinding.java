/*
 * Binds one check-in row layout to typed references for its thirteen public view fields, so
 * callers can reach each view without searching the tree again. Both inflate methods inflate the
 * same layout and end in bind, and a caller can also pass an already inflated root straight to
 * bind. bind looks up each required child in a fixed order and builds the holder only when every
 * lookup succeeds; otherwise it throws and names the first missing id. The root must be a
 * LinearLayout, because bind casts it twice.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class CheckInAdapterRowBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind passes the same object here and to
   * parentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CustomTextView area1;

  @NonNull
  public final EditText checkInEmailEt;

  @NonNull
  public final EditText checkInMobEt;

  @NonNull
  public final CheckBox checkimg;

  @NonNull
  public final LinearLayout checkinAdapterStatusLl;

  @NonNull
  public final Spinner checkinSpinner;

  @NonNull
  public final TextView firstname;

  @NonNull
  public final TextView lastname;

  /**
   * bind does not search for this view: it is the root itself, cast to LinearLayout, so it and
   * rootView are always one object.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private CheckInAdapterRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull ImageView alert, @NonNull TextView amount,
      @NonNull CustomTextView area1, @NonNull EditText checkInEmailEt,
      @NonNull EditText checkInMobEt, @NonNull CheckBox checkimg,
      @NonNull LinearLayout checkinAdapterStatusLl, @NonNull Spinner checkinSpinner,
      @NonNull TextView firstname, @NonNull TextView lastname, @NonNull LinearLayout parentLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.alert = alert;
    this.amount = amount;
    this.area1 = area1;
    this.checkInEmailEt = checkInEmailEt;
    this.checkInMobEt = checkInMobEt;
    this.checkimg = checkimg;
    this.checkinAdapterStatusLl = checkinAdapterStatusLl;
    this.checkinSpinner = checkinSpinner;
    this.firstname = firstname;
    this.lastname = lastname;
    this.parentLayout = parentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the parent only supplies layout params;
    // passing true would make the inflater return the parent instead of the row root that bind
    // needs.
    View root = inflater.inflate(R.layout.check_in_adapter_row, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInAdapterRowBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the id of the view
    // that was missing.
    int id;
    // A break skips the return and falls through to the throw below; only when every lookup
    // succeeds does the method return from inside the block.
    missingId: {
      id = R.id.addressLayout;
      // findChildViewById searches the root's descendants and yields null for an absent id; a view
      // that has the id but is another class raises ClassCastException at this assignment, not the
      // missing-view error.
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.alert;
      ImageView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.area1;
      CustomTextView area1 = ViewBindings.findChildViewById(rootView, id);
      if (area1 == null) {
        break missingId;
      }

      id = R.id.check_in_email_et;
      EditText checkInEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (checkInEmailEt == null) {
        break missingId;
      }

      id = R.id.check_in_mob_et;
      EditText checkInMobEt = ViewBindings.findChildViewById(rootView, id);
      if (checkInMobEt == null) {
        break missingId;
      }

      id = R.id.checkimg;
      CheckBox checkimg = ViewBindings.findChildViewById(rootView, id);
      if (checkimg == null) {
        break missingId;
      }

      id = R.id.checkin_adapter_status_ll;
      LinearLayout checkinAdapterStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (checkinAdapterStatusLl == null) {
        break missingId;
      }

      id = R.id.checkin_spinner;
      Spinner checkinSpinner = ViewBindings.findChildViewById(rootView, id);
      if (checkinSpinner == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextView firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextView lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      // The root is not matched by a child search, so it is cast directly; a non-LinearLayout root
      // throws ClassCastException here, and id still holds the lastname id.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CheckInAdapterRowBinding((LinearLayout) rootView, addressLayout, alert, amount,
          area1, checkInEmailEt, checkInMobEt, checkimg, checkinAdapterStatusLl, checkinSpinner,
          firstname, lastname, parentLayout, textView);
    }
    // Example: if firstname is absent, every earlier lookup succeeded, id equals R.id.firstname,
    // and the message ends with that id's full resource name, of the form <package>:id/firstname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

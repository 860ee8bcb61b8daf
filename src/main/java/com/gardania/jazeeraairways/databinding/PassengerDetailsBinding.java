/*
 * Gives typed access to the ten views of the passenger_details layout, rooted at a LinearLayout.
 * The inflate overloads inflate the layout and hand its root to bind. bind finds each view by id
 * and passes them to the private constructor, or throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomEditText;
import com.gardania.jazeeraairways.R;

public final class PassengerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner documentissuespinner;

  @NonNull
  public final Spinner documenttypespinner;

  /**
   * This field and fname, issuedate, lname and psprtnumber use the app's CustomEditText, so bind's
   * assignment throws ClassCastException if the layout gives any of these ids a different view
   * class.
   */
  @NonNull
  public final CustomEditText expirydate;

  @NonNull
  public final CustomEditText fname;

  @NonNull
  public final CustomEditText issuedate;

  @NonNull
  public final CustomEditText lname;

  @NonNull
  public final Spinner nationalityspinner;

  @NonNull
  public final CustomEditText psprtnumber;

  @NonNull
  public final Spinner residencespinner;

  @NonNull
  public final Spinner titlespinner;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PassengerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner documentissuespinner, @NonNull Spinner documenttypespinner,
      @NonNull CustomEditText expirydate, @NonNull CustomEditText fname,
      @NonNull CustomEditText issuedate, @NonNull CustomEditText lname,
      @NonNull Spinner nationalityspinner, @NonNull CustomEditText psprtnumber,
      @NonNull Spinner residencespinner, @NonNull Spinner titlespinner) {
    this.rootView = rootView;
    this.documentissuespinner = documentissuespinner;
    this.documenttypespinner = documenttypespinner;
    this.expirydate = expirydate;
    this.fname = fname;
    this.issuedate = issuedate;
    this.lname = lname;
    this.nationalityspinner = nationalityspinner;
    this.psprtnumber = psprtnumber;
    this.residencespinner = residencespinner;
    this.titlespinner = titlespinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind needs; with true,
    // LayoutInflater would return parent instead. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.passenger_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves id holding the view that was not found.
    // Lookups run from documentissuespinner to titlespinner, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.documentissuespinner;
      Spinner documentissuespinner = ViewBindings.findChildViewById(rootView, id);
      if (documentissuespinner == null) {
        break missingId;
      }

      id = R.id.documenttypespinner;
      Spinner documenttypespinner = ViewBindings.findChildViewById(rootView, id);
      if (documenttypespinner == null) {
        break missingId;
      }

      id = R.id.expirydate;
      CustomEditText expirydate = ViewBindings.findChildViewById(rootView, id);
      if (expirydate == null) {
        break missingId;
      }

      id = R.id.fname;
      CustomEditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.issuedate;
      CustomEditText issuedate = ViewBindings.findChildViewById(rootView, id);
      if (issuedate == null) {
        break missingId;
      }

      id = R.id.lname;
      CustomEditText lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.nationalityspinner;
      Spinner nationalityspinner = ViewBindings.findChildViewById(rootView, id);
      if (nationalityspinner == null) {
        break missingId;
      }

      id = R.id.psprtnumber;
      CustomEditText psprtnumber = ViewBindings.findChildViewById(rootView, id);
      if (psprtnumber == null) {
        break missingId;
      }

      id = R.id.residencespinner;
      Spinner residencespinner = ViewBindings.findChildViewById(rootView, id);
      if (residencespinner == null) {
        break missingId;
      }

      id = R.id.titlespinner;
      Spinner titlespinner = ViewBindings.findChildViewById(rootView, id);
      if (titlespinner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten views are found, so a missing view is
      // reported before a wrong root type.
      return new PassengerDetailsBinding((LinearLayout) rootView, documentissuespinner,
          documenttypespinner, expirydate, fname, issuedate, lname, nationalityspinner, psprtnumber,
          residencespinner, titlespinner);
    }
    // For example, a layout lacking psprtnumber fails after the seven lookups before it, with a
    // message ending in id/psprtnumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

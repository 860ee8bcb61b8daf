/*
 * Gives typed access to the views of the activity_savers_club_eachpassenger_view layout, which
 * shows one passenger's name, date of birth and nationality. Both inflate overloads build the view
 * tree and pass it to bind. bind finds the seven required children by id and passes them, with the
 * root, to the private constructor. A returned instance therefore has every field set, and it
 * stays tied to the one tree it was bound from.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivitySaversClubEachpassengerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateOfBirthText;

  @NonNull
  public final LinearLayout datebirthLayout;

  @NonNull
  public final TextView nationality;

  @NonNull
  public final LinearLayout nationalityLayout;

  @NonNull
  public final TextView nationalityText;

  @NonNull
  public final TextView passDateOfBirth;

  @NonNull
  public final TextView passengerName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivitySaversClubEachpassengerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateOfBirthText, @NonNull LinearLayout datebirthLayout,
      @NonNull TextView nationality, @NonNull LinearLayout nationalityLayout,
      @NonNull TextView nationalityText, @NonNull TextView passDateOfBirth,
      @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.dateOfBirthText = dateOfBirthText;
    this.datebirthLayout = datebirthLayout;
    this.nationality = nationality;
    this.nationalityLayout = nationalityLayout;
    this.nationalityText = nationalityText;
    this.passDateOfBirth = passDateOfBirth;
    this.passengerName = passengerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaversClubEachpassengerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached; the caller
    // adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaversClubEachpassengerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout params; attaching is done
    // separately by addView. With attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_savers_club_eachpassenger_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaversClubEachpassengerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the view that was not found. Lookups run top to bottom and stop at the first miss,
    // so only one missing view is ever reported.
    missingId: {
      id = R.id.date_of_birth_text;
      TextView dateOfBirthText = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthText == null) {
        break missingId;
      }

      id = R.id.datebirth_layout;
      LinearLayout datebirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (datebirthLayout == null) {
        break missingId;
      }

      id = R.id.nationality;
      TextView nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.nationality_layout;
      LinearLayout nationalityLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationalityLayout == null) {
        break missingId;
      }

      id = R.id.nationality_text;
      TextView nationalityText = ViewBindings.findChildViewById(rootView, id);
      if (nationalityText == null) {
        break missingId;
      }

      id = R.id.pass_date_of_birth;
      TextView passDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (passDateOfBirth == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new ActivitySaversClubEachpassengerViewBinding((RelativeLayout) rootView,
          dateOfBirthText, datebirthLayout, nationality, nationalityLayout, nationalityText,
          passDateOfBirth, passengerName);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing
    // nationality_text view is reported by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the activity_parkn_fly layout and resolves fourteen of its child views by id
 * into final fields, so callers reach them without their own lookups. Both inflate overloads end
 * in bind, which is also the entry point for a view tree that already exists. bind looks the views
 * up in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException that names that view's resource, so a returned binding has every field set.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivityParknFlyBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; it is typed RelativeLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout fareAmount;

  @NonNull
  public final LinearLayout flightDetails;

  @NonNull
  public final RelativeLayout pageHeader;

  @NonNull
  public final TextView parkFly;

  @NonNull
  public final TextView passTotal;

  @NonNull
  public final LinearLayout passengerDetails;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView primaryPssgnr;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so bind is the only way to get an instance, and it passes a non-null view for every
   * parameter.
   */
  private ActivityParknFlyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull LinearLayout fareAmount, @NonNull LinearLayout flightDetails,
      @NonNull RelativeLayout pageHeader, @NonNull TextView parkFly, @NonNull TextView passTotal,
      @NonNull LinearLayout passengerDetails, @NonNull TextView passengerName,
      @NonNull TextView primaryPssgnr, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView skip, @NonNull TextView total,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.fareAmount = fareAmount;
    this.flightDetails = flightDetails;
    this.pageHeader = pageHeader;
    this.parkFly = parkFly;
    this.passTotal = passTotal;
    this.passengerDetails = passengerDetails;
    this.passengerName = passengerName;
    this.primaryPssgnr = primaryPssgnr;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.skip = skip;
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
  public static ActivityParknFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParknFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build layout params that fit that container, while
    // attaching is left to the next step; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_parkn_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParknFlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before searching, so a break leaves id holding the id
    // of the first missing view. For example, if fare_amount is absent, btn_confirm passes, id
    // becomes R.id.fare_amount, the break runs, and the error names fare_amount. Views later in
    // the order are never checked in that case.
    missingId: {
      id = R.id.btn_confirm;
      // The lookup's generic result is cast to the variable's type, so a view of another class
      // under this id fails with a ClassCastException rather than returning null.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.pageHeader;
      RelativeLayout pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = R.id.park_fly;
      TextView parkFly = ViewBindings.findChildViewById(rootView, id);
      if (parkFly == null) {
        break missingId;
      }

      id = R.id.pass_total;
      TextView passTotal = ViewBindings.findChildViewById(rootView, id);
      if (passTotal == null) {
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
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the layout root itself
      // to be a RelativeLayout.
      return new ActivityParknFlyBinding((RelativeLayout) rootView, btnConfirm, fareAmount,
          flightDetails, pageHeader, parkFly, passTotal, passengerDetails, passengerName,
          primaryPssgnr, progressBar, recyclerView, skip, total, txtTotal);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

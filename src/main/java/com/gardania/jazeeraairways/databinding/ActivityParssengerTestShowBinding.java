/*
 * Gives typed access to the views of the activity_parssenger_test_show layout, so callers avoid
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which hand the new root to bind, or passes an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order and builds the holder only when all eleven are
 * found. Otherwise it throws, naming the first id that was not found. The root itself must be a
 * RelativeLayout, because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityParssengerTestShowBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView addLounge;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView flightIcon;

  @NonNull
  public final CustomTextView fromStationCode;

  @NonNull
  public final RelativeLayout pageHeader;

  @NonNull
  public final TextView parkFly;

  @NonNull
  public final LinearLayout passTestShowLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView toStationCode;

  @NonNull
  public final CustomTextView total1;

  @NonNull
  public final CustomTextView totalTv;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ActivityParssengerTestShowBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView addLounge, @NonNull ImageView backIv, @NonNull ImageView flightIcon,
      @NonNull CustomTextView fromStationCode, @NonNull RelativeLayout pageHeader,
      @NonNull TextView parkFly, @NonNull LinearLayout passTestShowLl,
      @NonNull RecyclerView recyclerView, @NonNull CustomTextView toStationCode,
      @NonNull CustomTextView total1, @NonNull CustomTextView totalTv) {
    this.rootView = rootView;
    this.addLounge = addLounge;
    this.backIv = backIv;
    this.flightIcon = flightIcon;
    this.fromStationCode = fromStationCode;
    this.pageHeader = pageHeader;
    this.parkFly = parkFly;
    this.passTestShowLl = passTestShowLl;
    this.recyclerView = recyclerView;
    this.toStationCode = toStationCode;
    this.total1 = total1;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParssengerTestShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParssengerTestShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the view is added by hand below instead. That way root is
    // always the layout's own top view rather than the parent, which is what bind needs for its
    // lookups and cast.
    View root = inflater.inflate(R.layout.activity_parssenger_test_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParssengerTestShowBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a lookup fails, it still holds the id that was
    // searched for, for the error message.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw at the end, so falling past
    // the block means some required view was absent.
    missingId: {
      id = R.id.add_lounge;
      // Searches the descendants of rootView for the id and returns null when none matches; the
      // result is cast to the declared type of the variable.
      CustomTextView addLounge = ViewBindings.findChildViewById(rootView, id);
      if (addLounge == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.flight_icon;
      ImageView flightIcon = ViewBindings.findChildViewById(rootView, id);
      if (flightIcon == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      CustomTextView fromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode == null) {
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

      id = R.id.pass_test_show_ll;
      LinearLayout passTestShowLl = ViewBindings.findChildViewById(rootView, id);
      if (passTestShowLl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      CustomTextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      id = R.id.total1;
      CustomTextView total1 = ViewBindings.findChildViewById(rootView, id);
      if (total1 == null) {
        break missingId;
      }

      id = R.id.total_tv;
      CustomTextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout's top view has
      // another type.
      return new ActivityParssengerTestShowBinding((RelativeLayout) rootView, addLounge, backIv,
          flightIcon, fromStationCode, pageHeader, parkFly, passTestShowLl, recyclerView,
          toStationCode, total1, totalTv);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.gardania.jazeeraairways:id/total_tv when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

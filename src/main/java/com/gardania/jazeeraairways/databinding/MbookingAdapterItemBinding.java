/*
 * Binds the mbooking_adapter_item layout to a holder with station code texts, a flight image,
 * lounge views and a total text under a LinearLayout root. inflate builds the tree and calls bind.
 * bind resolves six children by id and takes the root itself as mainlayout. It throws, naming the
 * first missing id, if any lookup fails.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class MbookingAdapterItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomTextView addLounge;

  public final ImageView flightIcon;

  public final CustomTextView fromStationCode;

  public final LinearLayout loungeLayout;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for it.
   */
  public final LinearLayout mainlayout;

  public final CustomTextView toStationCode;

  public final CustomTextView totaltxt;

  private MbookingAdapterItemBinding(LinearLayout rootView, CustomTextView addLounge,
      ImageView flightIcon, CustomTextView fromStationCode, LinearLayout loungeLayout,
      LinearLayout mainlayout, CustomTextView toStationCode, CustomTextView totaltxt) {
    this.rootView = rootView;
    this.addLounge = addLounge;
    this.flightIcon = flightIcon;
    this.fromStationCode = fromStationCode;
    this.loungeLayout = loungeLayout;
    this.mainlayout = mainlayout;
    this.toStationCode = toStationCode;
    this.totaltxt = totaltxt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MbookingAdapterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater derive the root's layout params. Attachment is done by
   * addView, so the same root reaches bind either way.
   */
  public static MbookingAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mbooking_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MbookingAdapterItemBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is add_lounge, flight_icon, from_station_code, lounge_layout, to_station_code,
    // totaltxt. The first null breaks out with id still set to that entry.
    missingId: {
      id = R.id.add_lounge;
      CustomTextView addLounge = ViewBindings.findChildViewById(rootView, id);
      if (addLounge == null) {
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

      id = R.id.lounge_layout;
      LinearLayout loungeLayout = ViewBindings.findChildViewById(rootView, id);
      if (loungeLayout == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only the descendants of rootView and
      // would miss an id set on the root itself. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout mainlayout = (LinearLayout) rootView;

      id = R.id.to_station_code;
      CustomTextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      id = R.id.totaltxt;
      CustomTextView totaltxt = ViewBindings.findChildViewById(rootView, id);
      if (totaltxt == null) {
        break missingId;
      }

      return new MbookingAdapterItemBinding((LinearLayout) rootView, addLounge, flightIcon,
          fromStationCode, loungeLayout, mainlayout, toStationCode, totaltxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a RelativeLayout-rooted layout: nine required descendants, among them several
 * CustomTextView labels and image views, plus the root itself exposed a second time as
 * flightHeader. Inflation goes through bind, which looks up each descendant by id and only then
 * calls the private constructor, so no field is ever null. A missing id, or a view of the wrong
 * class under an id, stops binding with an exception.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  /**
   * Refers to the same object as rootView and getRoot(); it is not a separate child view.
   */
  @NonNull
  public final RelativeLayout flightHeader;

  @NonNull
  public final ImageView flightimage;

  /**
   * Typed as CustomTextView, so the layout must declare this id with that class or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final CustomTextView fromStationCode;

  @NonNull
  public final ImageView multiFlightimage;

  @NonNull
  public final CustomTextView multiFromStationCode;

  @NonNull
  public final CustomTextView multiToStationCode;

  @NonNull
  public final TextView sector;

  @NonNull
  public final CustomTextView toStationCode;

  @NonNull
  public final TextView totalFare;

  private HeaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowDown,
      @NonNull RelativeLayout flightHeader, @NonNull ImageView flightimage,
      @NonNull CustomTextView fromStationCode, @NonNull ImageView multiFlightimage,
      @NonNull CustomTextView multiFromStationCode, @NonNull CustomTextView multiToStationCode,
      @NonNull TextView sector, @NonNull CustomTextView toStationCode, @NonNull TextView totalFare) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.flightHeader = flightHeader;
    this.flightimage = flightimage;
    this.fromStationCode = fromStationCode;
    this.multiFlightimage = multiFlightimage;
    this.multiFromStationCode = multiFromStationCode;
    this.multiToStationCode = multiToStationCode;
    this.sector = sector;
    this.toStationCode = toStationCode;
    this.totalFare = totalFare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false keeps the returned view the
    // layout root.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in field order and breaks out at the first null, with id still naming that
   * view; flightHeader skips this step because it is the root itself.
   */
  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, since findChildViewById searches only
      // below the root; it needs no null check and cannot cause the missing-id error, but the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout flightHeader = (RelativeLayout) rootView;

      id = R.id.flightimage;
      ImageView flightimage = ViewBindings.findChildViewById(rootView, id);
      if (flightimage == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      // Assigning the generic result to CustomTextView casts it, so a plain TextView under
      // from_station_code throws ClassCastException rather than being reported missing.
      CustomTextView fromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode == null) {
        break missingId;
      }

      id = R.id.multi_flightimage;
      ImageView multiFlightimage = ViewBindings.findChildViewById(rootView, id);
      if (multiFlightimage == null) {
        break missingId;
      }

      id = R.id.multi_from_station_code;
      CustomTextView multiFromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (multiFromStationCode == null) {
        break missingId;
      }

      id = R.id.multi_to_station_code;
      CustomTextView multiToStationCode = ViewBindings.findChildViewById(rootView, id);
      if (multiToStationCode == null) {
        break missingId;
      }

      id = R.id.sector;
      TextView sector = ViewBindings.findChildViewById(rootView, id);
      if (sector == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      CustomTextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      id = R.id.total_fare;
      TextView totalFare = ViewBindings.findChildViewById(rootView, id);
      if (totalFare == null) {
        break missingId;
      }

      // The same RelativeLayout goes in twice, once as the root and once as flightHeader.
      return new HeaderLayoutBinding((RelativeLayout) rootView, arrowDown, flightHeader, flightimage,
          fromStationCode, multiFlightimage, multiFromStationCode, multiToStationCode, sector,
          toStationCode, totalFare);
    }
    // A failure at the first lookup, for instance, produces a message ending in id/arrow_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

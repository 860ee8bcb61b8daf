/*
 * Binds the flight_search_pcrt layout. Its RelativeLayout root is also exposed as flightFarePcrRl,
 * and it has one required TextView child. inflate builds the tree and hands it to bind, which
 * throws with the id's resource name if the TextView is absent.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class FlightSearchPcrtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flightFarePcrRl;

  @NonNull
  public final TextView flightFarePcrTv;

  private FlightSearchPcrtBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flightFarePcrRl, @NonNull TextView flightFarePcrTv) {
    this.rootView = rootView;
    this.flightFarePcrRl = flightFarePcrRl;
    this.flightFarePcrTv = flightFarePcrTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightSearchPcrtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightSearchPcrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the new root even when a parent is given, and the
    // parent only supplies layout params. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.flight_search_pcrt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightSearchPcrtBinding bind(@NonNull View rootView) {
    // The root doubles as flightFarePcrRl, so both constructor arguments refer to the same
    // RelativeLayout; a root of another type throws ClassCastException here.
    RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.flight_fare_pcr_tv;
      TextView flightFarePcrTv = ViewBindings.findChildViewById(rootView, id);
      if (flightFarePcrTv == null) {
        break missingId;
      }

      return new FlightSearchPcrtBinding((RelativeLayout) rootView, rootRelativeLayout,
          flightFarePcrTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

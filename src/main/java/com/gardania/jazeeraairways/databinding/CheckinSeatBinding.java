/*
 * Wraps a layout whose LinearLayout root holds one RecyclerView and exposes that list as a typed
 * field. Inflating through either inflate method ends in bind, which looks up the list once and
 * either returns the holder or throws with the list's resource name.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class CheckinSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView checkinSeatRv;

  private CheckinSeatBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView checkinSeatRv) {
    this.rootView = rootView;
    this.checkinSeatRv = checkinSeatRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the bound view is this layout's root; a true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.checkin_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinSeatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkin_seat_rv;
      // A null here means no descendant of the root carries the id; the root's own id is never
      // matched by this search.
      RecyclerView checkinSeatRv = ViewBindings.findChildViewById(rootView, id);
      if (checkinSeatRv == null) {
        break missingId;
      }

      return new CheckinSeatBinding((LinearLayout) rootView, checkinSeatRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_fare_list_spin resource, whose root LinearLayout is exposed twice: as getRoot
 * and as defaultTravellers. bind casts the root first, then looks up two children by id and throws
 * on the first one missing. inflate creates the tree and passes its root to bind, so both paths
 * end in the same checks.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class LayoutFareListSpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout defaultTravellers;

  @NonNull
  public final LinearLayout returnPromoLl;

  @NonNull
  public final AppCompatSpinner returnPromoSp;

  private LayoutFareListSpinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultTravellers, @NonNull LinearLayout returnPromoLl,
      @NonNull AppCompatSpinner returnPromoSp) {
    this.rootView = rootView;
    this.defaultTravellers = defaultTravellers;
    this.returnPromoLl = returnPromoLl;
    this.returnPromoSp = returnPromoSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFareListSpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFareListSpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the layout's root view, which bind treats as defaultTravellers;
    // attaching is done below.
    View root = inflater.inflate(R.layout.layout_fare_list_spin, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFareListSpinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the defaultTravellers view
      LinearLayout defaultTravellers = (LinearLayout) rootView;

      // Lookups begin only here, so defaultTravellers can never be the reason for the missing-id
      // exception; a root that is not a LinearLayout fails earlier with ClassCastException
      // instead.
      id = R.id.return_promo_ll;
      LinearLayout returnPromoLl = ViewBindings.findChildViewById(rootView, id);
      if (returnPromoLl == null) {
        break missingId;
      }

      id = R.id.return_promo_sp;
      AppCompatSpinner returnPromoSp = ViewBindings.findChildViewById(rootView, id);
      if (returnPromoSp == null) {
        break missingId;
      }

      // Both the rootView argument and defaultTravellers are the same cast root instance.
      return new LayoutFareListSpinBinding((LinearLayout) rootView, defaultTravellers,
          returnPromoLl, returnPromoSp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

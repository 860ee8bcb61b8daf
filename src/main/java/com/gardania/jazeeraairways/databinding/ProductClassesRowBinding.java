/*
 * Binds the product_classes_row layout, a LinearLayout root holding nine TextViews, a plain View
 * and a RelativeLayout, so one row can be filled without repeated findViewById calls. inflate
 * turns the resource into a view tree and hands it to bind. bind searches the root for each of the
 * eleven IDs in alphabetical order and stops at the first one not found. A complete set is stored
 * in public final fields, which keep pointing at the same views for the binding's lifetime.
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

public final class ProductClassesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cabinBuggagePiece;

  @NonNull
  public final TextView checkedBaggage;

  @NonNull
  public final TextView checkedBuggagePiece;

  @NonNull
  public final TextView checkedWeightInKgs;

  @NonNull
  public final TextView cuurency;

  @NonNull
  public final TextView fare;

  @NonNull
  public final TextView light;

  @NonNull
  public final TextView seatsLeft;

  /**
   * Typed as a plain View, so the lookup accepts any view class under selected_view and needs no
   * cast to a narrower type.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final TextView weightInKgs;

  private ProductClassesRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cabinBuggagePiece, @NonNull TextView checkedBaggage,
      @NonNull TextView checkedBuggagePiece, @NonNull TextView checkedWeightInKgs,
      @NonNull TextView cuurency, @NonNull TextView fare, @NonNull TextView light,
      @NonNull TextView seatsLeft, @NonNull View selectedView,
      @NonNull RelativeLayout totalLayout, @NonNull TextView weightInKgs) {
    this.rootView = rootView;
    this.cabinBuggagePiece = cabinBuggagePiece;
    this.checkedBaggage = checkedBaggage;
    this.checkedBuggagePiece = checkedBuggagePiece;
    this.checkedWeightInKgs = checkedWeightInKgs;
    this.cuurency = cuurency;
    this.fare = fare;
    this.light = light;
    this.seatsLeft = seatsLeft;
    this.selectedView = selectedView;
    this.totalLayout = totalLayout;
    this.weightInKgs = weightInKgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductClassesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the tree is inflated detached and the root's XML layout params are not
    // applied; pass the intended parent to the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductClassesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the row root rather than the parent;
    // attachToParent true then calls addView itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_classes_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductClassesRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // The eleven lookups run in the same order as the fields, and the thrown message names only
    // the first missing ID, so after fixing it a later one can still fail; for example, with both
    // fare and weight_in_kgs absent, the first report is fare.
    missingId: {
      id = R.id.cabin_buggage_piece;
      TextView cabinBuggagePiece = ViewBindings.findChildViewById(rootView, id);
      if (cabinBuggagePiece == null) {
        break missingId;
      }

      id = R.id.checked_baggage;
      TextView checkedBaggage = ViewBindings.findChildViewById(rootView, id);
      if (checkedBaggage == null) {
        break missingId;
      }

      id = R.id.checked_buggage_piece;
      TextView checkedBuggagePiece = ViewBindings.findChildViewById(rootView, id);
      if (checkedBuggagePiece == null) {
        break missingId;
      }

      id = R.id.checked_weight_in_kgs;
      TextView checkedWeightInKgs = ViewBindings.findChildViewById(rootView, id);
      if (checkedWeightInKgs == null) {
        break missingId;
      }

      id = R.id.cuurency;
      TextView cuurency = ViewBindings.findChildViewById(rootView, id);
      if (cuurency == null) {
        break missingId;
      }

      id = R.id.fare;
      TextView fare = ViewBindings.findChildViewById(rootView, id);
      if (fare == null) {
        break missingId;
      }

      id = R.id.light;
      TextView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.seats_left;
      TextView seatsLeft = ViewBindings.findChildViewById(rootView, id);
      if (seatsLeft == null) {
        break missingId;
      }

      id = R.id.selected_view;
      // findChildViewById searches the root's descendants, not the root, and returns null when
      // none has the ID.
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.total_layout;
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.weight_in_kgs;
      TextView weightInKgs = ViewBindings.findChildViewById(rootView, id);
      if (weightInKgs == null) {
        break missingId;
      }

      return new ProductClassesRowBinding((LinearLayout) rootView, cabinBuggagePiece, checkedBaggage,
          checkedBuggagePiece, checkedWeightInKgs, cuurency, fare, light, seatsLeft, selectedView,
          totalLayout, weightInKgs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three children of duty_free_subcategory_layout (two CustomTextView labels and a
 * RecyclerView under a LinearLayout root) to public fields. inflate creates the tree and passes it
 * to bind. bind checks each id in order and either returns an instance with every field filled or
 * throws, naming the first id it could not find.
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

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class DutyFreeSubcategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView JewelleryNote;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView subcategorynameText;

  private DutyFreeSubcategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView JewelleryNote, @NonNull RecyclerView recyclerView,
      @NonNull CustomTextView subcategorynameText) {
    this.rootView = rootView;
    this.JewelleryNote = JewelleryNote;
    this.recyclerView = recyclerView;
    this.subcategorynameText = subcategorynameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutyFreeSubcategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutyFreeSubcategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. addView below attaches the root when asked,
    // which requires a non-null parent, and the inflated root rather than the parent reaches bind.
    View root = inflater.inflate(R.layout.duty_free_subcategory_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyFreeSubcategoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run Jewellery_Note, then recycler_view, then subcategoryname_text. With the first
    // two present and the text missing, id is R.id.subcategoryname_text when the block exits.
    missingId: {
      id = R.id.Jewellery_Note;
      CustomTextView JewelleryNote = ViewBindings.findChildViewById(rootView, id);
      if (JewelleryNote == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subcategoryname_text;
      CustomTextView subcategorynameText = ViewBindings.findChildViewById(rootView, id);
      if (subcategorynameText == null) {
        break missingId;
      }

      // The root cast is unchecked and happens only after all three children were found, so a root
      // of any class other than LinearLayout fails here with ClassCastException.
      return new DutyFreeSubcategoryLayoutBinding((LinearLayout) rootView, JewelleryNote,
          recyclerView, subcategorynameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

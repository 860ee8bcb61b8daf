/*
 * Gives typed access to a LinearLayout root and its three required descendants, an ImageView, a
 * RecyclerView and a TextView. inflate always ends in bind, and bind builds the object only once
 * all three ids are found, so a held instance never has a null field.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class HayakomServicesImportanceInstructionsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RecyclerView instructionTextRecyclerView;

  @NonNull
  public final TextView titleName;

  private HayakomServicesImportanceInstructionsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImg, @NonNull RecyclerView instructionTextRecyclerView,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.instructionTextRecyclerView = instructionTextRecyclerView;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HayakomServicesImportanceInstructionsDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HayakomServicesImportanceInstructionsDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the returned view is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.hayakom_services_importance_instructions_dialog_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks close_img, then instruction_text_recyclerView, then title_name; the first absent one
   * stops the search and stays in id for the error message.
   */
  @NonNull
  public static HayakomServicesImportanceInstructionsDialogLayoutBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.instruction_text_recyclerView;
      RecyclerView instructionTextRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a different root type throws ClassCastException even
      // though every child was found.
      return new HayakomServicesImportanceInstructionsDialogLayoutBinding((LinearLayout) rootView,
          closeImg, instructionTextRecyclerView, titleName);
    }
    // For example, a layout lacking only title_name yields a message ending in id/title_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

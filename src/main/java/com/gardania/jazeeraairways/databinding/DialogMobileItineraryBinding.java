/*
 * Binds the mobile-number itinerary dialog layout: a send button, a number input, a spinner, a
 * nested LinearLayout and three custom text views, all under a LinearLayout root. The inflate
 * methods inflate the layout without attaching it, optionally add it to a parent, and hand it to
 * bind. bind resolves the seven children one by one in a fixed order and builds the instance only
 * if none is missing, which is why every field can be used without a null check.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class DialogMobileItineraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView area1;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final CustomTextView enterMobile;

  /**
   * A LinearLayout found among the descendants, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout regCodeLl;

  @NonNull
  public final CustomButton sendBtn;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final CustomTextView textview;

  /**
   * Only bind calls this private constructor, after all seven lookups succeed, so no field can be
   * null.
   */
  private DialogMobileItineraryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView area1, @NonNull EditText editMobile,
      @NonNull CustomTextView enterMobile, @NonNull LinearLayout regCodeLl,
      @NonNull CustomButton sendBtn, @NonNull Spinner spinnerArea,
      @NonNull CustomTextView textview) {
    this.rootView = rootView;
    this.area1 = area1;
    this.editMobile = editMobile;
    this.enterMobile = enterMobile;
    this.regCodeLl = regCodeLl;
    this.sendBtn = sendBtn;
    this.spinnerArea = spinnerArea;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so adding to parent happens only in the branch below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_mobile_itinerary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileItineraryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run area1, edit_mobile, enterMobile, reg_code_ll, sendBtn, spinner_area, textview;
    // the first null breaks out with id set to that view, so a layout lacking only spinner_area
    // reports spinner_area after five successful lookups.
    missingId: {
      id = R.id.area1;
      CustomTextView area1 = ViewBindings.findChildViewById(rootView, id);
      if (area1 == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.enterMobile;
      CustomTextView enterMobile = ViewBindings.findChildViewById(rootView, id);
      if (enterMobile == null) {
        break missingId;
      }

      id = R.id.reg_code_ll;
      LinearLayout regCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (regCodeLl == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      CustomButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.textview;
      CustomTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class fails here even when all
      // children were found.
      return new DialogMobileItineraryBinding((LinearLayout) rootView, area1, editMobile,
          enterMobile, regCodeLl, sendBtn, spinnerArea, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to seven child views of the layout_booking_passenger resource, a mix of one
 * ImageView, two LinearLayouts and four CustomTextViews. Callers obtain an instance from inflate,
 * which creates the tree and calls bind, or from bind directly on an existing tree. bind checks
 * the children in a fixed order and fails with the name of the first missing id; the constructor
 * then stores the references, and getRoot returns the LinearLayout they were found under.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class LayoutBookingPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView greenTicBlink;

  @NonNull
  public final CustomTextView insurnceNotice;

  @NonNull
  public final LinearLayout moreThanOneInsurancePolicyNote;

  @NonNull
  public final LinearLayout moreThanOneInsuranceSelectedNote;

  @NonNull
  public final CustomTextView policyInstruction;

  @NonNull
  public final CustomTextView txtSegDet;

  @NonNull
  public final CustomTextView txtSsr;

  /**
   * Kept private so that bind, having checked every child, is the only way to build an instance.
   */
  private LayoutBookingPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView greenTicBlink, @NonNull CustomTextView insurnceNotice,
      @NonNull LinearLayout moreThanOneInsurancePolicyNote,
      @NonNull LinearLayout moreThanOneInsuranceSelectedNote,
      @NonNull CustomTextView policyInstruction, @NonNull CustomTextView txtSegDet,
      @NonNull CustomTextView txtSsr) {
    this.rootView = rootView;
    this.greenTicBlink = greenTicBlink;
    this.insurnceNotice = insurnceNotice;
    this.moreThanOneInsurancePolicyNote = moreThanOneInsurancePolicyNote;
    this.moreThanOneInsuranceSelectedNote = moreThanOneInsuranceSelectedNote;
    this.policyInstruction = policyInstruction;
    this.txtSegDet = txtSegDet;
    this.txtSsr = txtSsr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout params from the resource
    // are not applied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own root view, which
    // bind must receive; the given parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_booking_passenger, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingPassengerBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, which the error path after the block reads.
    int id;
    // A missing child breaks to the code after this block. Example: if
    // more_than_one_insurance_selected_note is absent, the three earlier views were found,
    // policy_instruction, txt_seg_det and txt_ssr are skipped, and the exception names the missing
    // note's id.
    missingId: {
      id = R.id.greenTicBlink;
      ImageView greenTicBlink = ViewBindings.findChildViewById(rootView, id);
      if (greenTicBlink == null) {
        break missingId;
      }

      id = R.id.insurnceNotice;
      CustomTextView insurnceNotice = ViewBindings.findChildViewById(rootView, id);
      if (insurnceNotice == null) {
        break missingId;
      }

      id = R.id.more_than_one_insurance_policy_note;
      LinearLayout moreThanOneInsurancePolicyNote = ViewBindings.findChildViewById(rootView, id);
      if (moreThanOneInsurancePolicyNote == null) {
        break missingId;
      }

      id = R.id.more_than_one_insurance_selected_note;
      LinearLayout moreThanOneInsuranceSelectedNote = ViewBindings.findChildViewById(rootView, id);
      if (moreThanOneInsuranceSelectedNote == null) {
        break missingId;
      }

      id = R.id.policy_instruction;
      CustomTextView policyInstruction = ViewBindings.findChildViewById(rootView, id);
      if (policyInstruction == null) {
        break missingId;
      }

      id = R.id.txt_seg_det;
      CustomTextView txtSegDet = ViewBindings.findChildViewById(rootView, id);
      if (txtSegDet == null) {
        break missingId;
      }

      id = R.id.txt_ssr;
      CustomTextView txtSsr = ViewBindings.findChildViewById(rootView, id);
      if (txtSsr == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException here.
      return new LayoutBookingPassengerBinding((LinearLayout) rootView, greenTicBlink,
          insurnceNotice, moreThanOneInsurancePolicyNote, moreThanOneInsuranceSelectedNote,
          policyInstruction, txtSegDet, txtSsr);
    }
    // Maps the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

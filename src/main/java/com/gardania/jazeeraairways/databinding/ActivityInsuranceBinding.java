/*
 * Binds the insurance layout, the largest set of views here, to typed fields. inflate creates the
 * tree under a RelativeLayout root, and bind resolves twenty-three child views by id before
 * constructing the binding. The fields mix CustomTextView, CustomButton, CheckBox, ImageView and
 * LinearLayout types, plus a nested RelativeLayout and one untyped View. Construction is all or
 * nothing: one missing id aborts with an exception naming it, and no partial binding is returned.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityInsuranceBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, and getRoot() returns that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aigLogoView;

  @NonNull
  public final CustomTextView amount;

  @NonNull
  public final CustomButton buttonConfirm;

  /**
   * A real CheckBox with its own checked state. insuranceCheckbox, below, is bound as an ImageView
   * and exposes no checked state of its own.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CustomTextView coverageTxt;

  @NonNull
  public final CustomTextView declaration;

  /**
   * Looked up by id like the other children, unlike the root, which bind takes as given.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final CustomTextView importantInsuranceInformation;

  @NonNull
  public final LinearLayout insuracePolicyTermsConditionLayout;

  @NonNull
  public final ImageView insuranceCheckbox;

  @NonNull
  public final LinearLayout insuranceCoverageIncludesLayout;

  @NonNull
  public final CustomTextView insuranceOption;

  @NonNull
  public final CustomTextView insuranceTermsCondition;

  @NonNull
  public final CustomTextView insurarnceCondiTv;

  @NonNull
  public final CustomTextView luggageTxt;

  @NonNull
  public final CustomTextView medicalTxt;

  @NonNull
  public final ImageView rightPageTic1;

  @NonNull
  public final ImageView rightTic1;

  @NonNull
  public final ImageView rightTic2;

  @NonNull
  public final ImageView rightTic3;

  @NonNull
  public final CustomTextView skip;

  @NonNull
  public final CustomTextView tripTxt;

  /**
   * Declared as plain View, so bind stores the lookup result without a cast and accepts any view
   * class under that id; only its absence fails.
   */
  @NonNull
  public final View view1;

  /**
   * Private; all 23 view arguments come from bind in the same order as the lookups. Many share
   * CustomTextView or ImageView, so swapping two arguments of the same type would bind a field to
   * the wrong view with no error.
   */
  private ActivityInsuranceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aigLogoView, @NonNull CustomTextView amount,
      @NonNull CustomButton buttonConfirm, @NonNull CheckBox checkbox,
      @NonNull CustomTextView coverageTxt, @NonNull CustomTextView declaration,
      @NonNull RelativeLayout header, @NonNull CustomTextView importantInsuranceInformation,
      @NonNull LinearLayout insuracePolicyTermsConditionLayout, @NonNull ImageView insuranceCheckbox,
      @NonNull LinearLayout insuranceCoverageIncludesLayout, @NonNull CustomTextView insuranceOption,
      @NonNull CustomTextView insuranceTermsCondition, @NonNull CustomTextView insurarnceCondiTv,
      @NonNull CustomTextView luggageTxt, @NonNull CustomTextView medicalTxt,
      @NonNull ImageView rightPageTic1, @NonNull ImageView rightTic1, @NonNull ImageView rightTic2,
      @NonNull ImageView rightTic3, @NonNull CustomTextView skip, @NonNull CustomTextView tripTxt,
      @NonNull View view1) {
    this.rootView = rootView;
    this.aigLogoView = aigLogoView;
    this.amount = amount;
    this.buttonConfirm = buttonConfirm;
    this.checkbox = checkbox;
    this.coverageTxt = coverageTxt;
    this.declaration = declaration;
    this.header = header;
    this.importantInsuranceInformation = importantInsuranceInformation;
    this.insuracePolicyTermsConditionLayout = insuracePolicyTermsConditionLayout;
    this.insuranceCheckbox = insuranceCheckbox;
    this.insuranceCoverageIncludesLayout = insuranceCoverageIncludesLayout;
    this.insuranceOption = insuranceOption;
    this.insuranceTermsCondition = insuranceTermsCondition;
    this.insurarnceCondiTv = insurarnceCondiTv;
    this.luggageTxt = luggageTxt;
    this.medicalTxt = medicalTxt;
    this.rightPageTic1 = rightPageTic1;
    this.rightTic1 = rightTic1;
    this.rightTic2 = rightTic2;
    this.rightTic3 = rightTic3;
    this.skip = skip;
    this.tripTxt = tripTxt;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached.
   */
  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by LayoutInflater only to build the root's layout params; the explicit
   * addView attaches the root and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The twenty-three lookups run top to bottom, and the first null wins. For example, if the
   * layout lacks both insurance_option and medicalTxt, the eleven lookups before insurance_option
   * succeed, id stays R.id.insurance_option, and medicalTxt is never checked.
   */
  @NonNull
  public static ActivityInsuranceBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.aigLogoView;
      LinearLayout aigLogoView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aigLogoView == null) {
        break missingId;
      }

      id = R.id.amount;
      CustomTextView amount = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The cast runs before the null check, so a view of the wrong class under button_confirm
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.button_confirm;
      CustomButton buttonConfirm = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.coverageTxt;
      CustomTextView coverageTxt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (coverageTxt == null) {
        break missingId;
      }

      id = R.id.declaration;
      CustomTextView declaration = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (declaration == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.important_insurance_information;
      CustomTextView importantInsuranceInformation = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (importantInsuranceInformation == null) {
        break missingId;
      }

      id = R.id.insurace_policy_terms_condition_layout;
      LinearLayout insuracePolicyTermsConditionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (insuracePolicyTermsConditionLayout == null) {
        break missingId;
      }

      id = R.id.insurance_checkbox;
      ImageView insuranceCheckbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (insuranceCheckbox == null) {
        break missingId;
      }

      id = R.id.insurance_coverage_includes_layout;
      LinearLayout insuranceCoverageIncludesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (insuranceCoverageIncludesLayout == null) {
        break missingId;
      }

      id = R.id.insurance_option;
      CustomTextView insuranceOption = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (insuranceOption == null) {
        break missingId;
      }

      id = R.id.insurance_terms_condition;
      CustomTextView insuranceTermsCondition = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (insuranceTermsCondition == null) {
        break missingId;
      }

      // The lookup uses the id insurarnce_condi_tv exactly as written; the layout must declare the
      // same spelling or this view counts as missing.
      id = R.id.insurarnce_condi_tv;
      CustomTextView insurarnceCondiTv = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (insurarnceCondiTv == null) {
        break missingId;
      }

      id = R.id.luggageTxt;
      CustomTextView luggageTxt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (luggageTxt == null) {
        break missingId;
      }

      id = R.id.medicalTxt;
      CustomTextView medicalTxt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (medicalTxt == null) {
        break missingId;
      }

      // Each of the four tick images has its own id, and the binding fails if any one of them is
      // absent.
      id = R.id.right_page_tic1;
      ImageView rightPageTic1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightPageTic1 == null) {
        break missingId;
      }

      id = R.id.right_tic1;
      ImageView rightTic1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightTic1 == null) {
        break missingId;
      }

      id = R.id.right_tic2;
      ImageView rightTic2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightTic2 == null) {
        break missingId;
      }

      id = R.id.right_tic3;
      ImageView rightTic3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightTic3 == null) {
        break missingId;
      }

      id = R.id.skip;
      CustomTextView skip = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tripTxt;
      CustomTextView tripTxt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tripTxt == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order; the
      // root cast happens only here.
      return new ActivityInsuranceBinding((RelativeLayout) rootView, aigLogoView, amount,
          buttonConfirm, checkbox, coverageTxt, declaration, header, importantInsuranceInformation,
          insuracePolicyTermsConditionLayout, insuranceCheckbox, insuranceCoverageIncludesLayout,
          insuranceOption, insuranceTermsCondition, insurarnceCondiTv, luggageTxt, medicalTxt,
          rightPageTic1, rightTic1, rightTic2, rightTic3, skip, tripTxt, view1);
    }
    // getResourceName maps the integer id that failed back to its resource name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

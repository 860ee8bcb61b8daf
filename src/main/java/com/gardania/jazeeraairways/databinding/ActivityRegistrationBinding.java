/*
 * Gives typed access to the views of the activity_registration layout, so callers read public
 * final fields instead of looking each view up by id themselves. An instance comes either from
 * inflate, which builds R.layout.activity_registration and hands the new tree to bind, or from
 * bind alone, applied to a tree that was already inflated. bind looks up every required child by
 * id in a fixed order and stops at the first one that is absent, throwing a NullPointerException
 * that names it. Only when every lookup succeeds does it call the private constructor. The object
 * holds nothing beyond these view references and the root, which getRoot returns.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Every public field is final and set once by the constructor, so an instance stays tied to the
 * single view tree it was bound from. Working with a freshly inflated tree means calling inflate
 * or bind again and using the new instance, not reusing this one.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree: it is the argument bind received, cast to RelativeLayout,
   * and the value getRoot returns. Being private, it is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's CustomTextView, so the view found under R.id.area1 must be that class. A
   * different class under this id would fail with a ClassCastException during bind.
   */
  @NonNull
  public final CustomTextView area1;

  /**
   * ImageView found under R.id.check_box. It is distinct from the field checkbox below, a CheckBox
   * found under R.id.checkbox; the two field names differ only in letter case.
   */
  @NonNull
  public final ImageView checkBox;

  /**
   * The CheckBox widget itself, so checked state has to be read from this field rather than from
   * the ImageView checkBox above.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout childPasslayout;

  @NonNull
  public final EditText cityTownEdit;

  /**
   * Declared as plain View, so the lookup accepts any view class under R.id.city_townEdit_view.
   * Only View methods are available on it without a cast.
   */
  @NonNull
  public final View cityTownEditView;

  /**
   * One of several Spinner fields, along with titlespinner, nationalityspinner, residencespinner
   * and spinnerArea. This class sets no adapter or listener on any of them; it only holds the
   * references.
   */
  @NonNull
  public final Spinner cityspinner;

  @NonNull
  public final ImageView closebtn;

  /**
   * TextView found under R.id.create_account. It is a different view from createaccount below, a
   * CustomButton under R.id.createaccount, and the field names differ only in case.
   */
  @NonNull
  public final TextView createAccount;

  /**
   * The app's CustomButton class, found under R.id.createaccount; keep it apart from the TextView
   * createAccount above.
   */
  @NonNull
  public final CustomButton createaccount;

  @NonNull
  public final EditText datebirth;

  @NonNull
  public final View datebirthView;

  /**
   * The current, new and retype password entries each come as a pair: a TextInputEditText that
   * holds the text and a TextInputLayout, the Material component that shows hints and error
   * messages. Text is read from the edit field, while errors are set on the layout.
   */
  @NonNull
  public final TextInputEditText editCurrentPassword;

  @NonNull
  public final TextInputLayout editCurrentPasswordinput;

  @NonNull
  public final EditText editMobile;

  /**
   * Its id is R.id.edit_new_passsword, spelled with three s; a rename has to change the field and
   * the layout id together.
   */
  @NonNull
  public final TextInputEditText editNewPasssword;

  @NonNull
  public final TextInputLayout editNewPassswordinput;

  @NonNull
  public final TextInputEditText editRetypePassword;

  @NonNull
  public final TextInputLayout editRetypePasswordinput;

  @NonNull
  public final EditText emaiId;

  @NonNull
  public final View emailView;

  /**
   * fnView, lnView, emailView, isdCodeView, phoneNumberView and the other fields typed as View are
   * held only as View. Any subclass is accepted at lookup, but callers get just View methods
   * without a cast.
   */
  @NonNull
  public final View fnView;

  @NonNull
  public final EditText fname;

  @NonNull
  public final EditText genderEdit;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final CustomTextView headingText;

  @NonNull
  public final View isdCodeView;

  @NonNull
  public final View lnView;

  @NonNull
  public final EditText lname;

  @NonNull
  public final TextView natinalityText;

  /**
   * RelativeLayout found under R.id.nationality_not_get_value. It is a separate view from
   * nationalityspinnerLayout, and each is looked up and checked on its own.
   */
  @NonNull
  public final RelativeLayout nationalityNotGetValue;

  @NonNull
  public final View nationalitySpinnerView;

  @NonNull
  public final Spinner nationalityspinner;

  @NonNull
  public final RelativeLayout nationalityspinnerLayout;

  /**
   * Found under R.id.parent_layout as a descendant of the root. It is therefore a different view
   * from the private rootView, which is the tree's own root.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView passNationalityDropIv;

  @NonNull
  public final ImageView passNonNationalityDropIv1;

  @NonNull
  public final ImageView passNonResidenceDropIv1;

  @NonNull
  public final ImageView passNonSpinnerAreaDropIv1;

  @NonNull
  public final ImageView passResidenceDropIv;

  @NonNull
  public final ImageView passTitleDropIv;

  /**
   * TextInputEditText found under R.id.password, with reenterPassword further down as its
   * counterpart. Their TextInputLayouts are passwordTextInput and repasswordTextInput, so errors
   * for these two entries go on those layouts.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView passwordStrength;

  @NonNull
  public final TextInputLayout passwordTextInput;

  @NonNull
  public final View phoneNumberView;

  @NonNull
  public final TextView planDetailsText;

  /**
   * Two separate ProgressBar views are bound, this one from R.id.progressBar and progressBar1 from
   * R.id.progressBar1. Showing or hiding one has no effect on the other.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextInputEditText reenterPassword;

  @NonNull
  public final LinearLayout regCodeLl;

  @NonNull
  public final TextInputLayout repasswordTextInput;

  @NonNull
  public final View residenceSpinnerView;

  @NonNull
  public final Spinner residencespinner;

  @NonNull
  public final RelativeLayout residencespinnerLayout;

  @NonNull
  public final RelativeLayout residencespinnerNotGetValue;

  @NonNull
  public final TextView residencespinnerText;

  /**
   * SVGImageView from the AndroidSVG library, which draws SVG content rather than a bitmap
   * drawable. Its id R.id.saversClubImage keeps camel case, unlike most ids in this layout.
   */
  @NonNull
  public final SVGImageView saversClubImage;

  @NonNull
  public final TextView saversClubPlanEdit;

  @NonNull
  public final LinearLayout saversClubPlanLayout;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final RelativeLayout spinnerAreaNotGetValue;

  @NonNull
  public final TextView spinnerAreaText;

  @NonNull
  public final LinearLayout strenghtlayout;

  @NonNull
  public final TextView subscrictionPackDuration;

  @NonNull
  public final TextView subscrictionValidDate;

  @NonNull
  public final TextView subscriptionCategory;

  @NonNull
  public final TextView subscriptionTotalMembers;

  @NonNull
  public final ImageView tavelimg;

  @NonNull
  public final TextView terms;

  @NonNull
  public final Spinner titlespinner;

  @NonNull
  public final LinearLayout titlespinnerLayout;

  @NonNull
  public final RelativeLayout titlespinnerRelativelayout;

  @NonNull
  public final CustomTextView traveltype;

  private ActivityRegistrationBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView area1,
      @NonNull ImageView checkBox, @NonNull CheckBox checkbox, @NonNull LinearLayout childPasslayout,
      @NonNull EditText cityTownEdit, @NonNull View cityTownEditView, @NonNull Spinner cityspinner,
      @NonNull ImageView closebtn, @NonNull TextView createAccount,
      @NonNull CustomButton createaccount, @NonNull EditText datebirth, @NonNull View datebirthView,
      @NonNull TextInputEditText editCurrentPassword, @NonNull TextInputLayout editCurrentPasswordinput,
      @NonNull EditText editMobile, @NonNull TextInputEditText editNewPasssword,
      @NonNull TextInputLayout editNewPassswordinput, @NonNull TextInputEditText editRetypePassword,
      @NonNull TextInputLayout editRetypePasswordinput, @NonNull EditText emaiId,
      @NonNull View emailView, @NonNull View fnView, @NonNull EditText fname,
      @NonNull EditText genderEdit, @NonNull LinearLayout headLayout,
      @NonNull CustomTextView headingText, @NonNull View isdCodeView, @NonNull View lnView,
      @NonNull EditText lname, @NonNull TextView natinalityText,
      @NonNull RelativeLayout nationalityNotGetValue, @NonNull View nationalitySpinnerView,
      @NonNull Spinner nationalityspinner, @NonNull RelativeLayout nationalityspinnerLayout,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView passNationalityDropIv,
      @NonNull ImageView passNonNationalityDropIv1, @NonNull ImageView passNonResidenceDropIv1,
      @NonNull ImageView passNonSpinnerAreaDropIv1, @NonNull ImageView passResidenceDropIv,
      @NonNull ImageView passTitleDropIv, @NonNull TextInputEditText password,
      @NonNull LinearLayout passwordLayout, @NonNull TextView passwordStrength,
      @NonNull TextInputLayout passwordTextInput, @NonNull View phoneNumberView,
      @NonNull TextView planDetailsText, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar1, @NonNull TextInputEditText reenterPassword,
      @NonNull LinearLayout regCodeLl, @NonNull TextInputLayout repasswordTextInput,
      @NonNull View residenceSpinnerView, @NonNull Spinner residencespinner,
      @NonNull RelativeLayout residencespinnerLayout,
      @NonNull RelativeLayout residencespinnerNotGetValue, @NonNull TextView residencespinnerText,
      @NonNull SVGImageView saversClubImage, @NonNull TextView saversClubPlanEdit,
      @NonNull LinearLayout saversClubPlanLayout, @NonNull Spinner spinnerArea,
      @NonNull RelativeLayout spinnerAreaNotGetValue, @NonNull TextView spinnerAreaText,
      @NonNull LinearLayout strenghtlayout, @NonNull TextView subscrictionPackDuration,
      @NonNull TextView subscrictionValidDate, @NonNull TextView subscriptionCategory,
      @NonNull TextView subscriptionTotalMembers, @NonNull ImageView tavelimg, @NonNull TextView terms,
      @NonNull Spinner titlespinner, @NonNull LinearLayout titlespinnerLayout,
      @NonNull RelativeLayout titlespinnerRelativelayout, @NonNull CustomTextView traveltype) {
    // Assignments follow the parameter order one to one. A view added to the layout needs a field,
    // a parameter, an assignment and a lookup in bind, all kept in step.
    this.rootView = rootView;
    this.area1 = area1;
    this.checkBox = checkBox;
    this.checkbox = checkbox;
    this.childPasslayout = childPasslayout;
    this.cityTownEdit = cityTownEdit;
    this.cityTownEditView = cityTownEditView;
    this.cityspinner = cityspinner;
    this.closebtn = closebtn;
    this.createAccount = createAccount;
    this.createaccount = createaccount;
    this.datebirth = datebirth;
    this.datebirthView = datebirthView;
    this.editCurrentPassword = editCurrentPassword;
    this.editCurrentPasswordinput = editCurrentPasswordinput;
    this.editMobile = editMobile;
    this.editNewPasssword = editNewPasssword;
    this.editNewPassswordinput = editNewPassswordinput;
    this.editRetypePassword = editRetypePassword;
    this.editRetypePasswordinput = editRetypePasswordinput;
    this.emaiId = emaiId;
    this.emailView = emailView;
    this.fnView = fnView;
    this.fname = fname;
    this.genderEdit = genderEdit;
    this.headLayout = headLayout;
    this.headingText = headingText;
    this.isdCodeView = isdCodeView;
    this.lnView = lnView;
    this.lname = lname;
    this.natinalityText = natinalityText;
    this.nationalityNotGetValue = nationalityNotGetValue;
    this.nationalitySpinnerView = nationalitySpinnerView;
    this.nationalityspinner = nationalityspinner;
    this.nationalityspinnerLayout = nationalityspinnerLayout;
    this.parentLayout = parentLayout;
    this.passNationalityDropIv = passNationalityDropIv;
    this.passNonNationalityDropIv1 = passNonNationalityDropIv1;
    this.passNonResidenceDropIv1 = passNonResidenceDropIv1;
    this.passNonSpinnerAreaDropIv1 = passNonSpinnerAreaDropIv1;
    this.passResidenceDropIv = passResidenceDropIv;
    this.passTitleDropIv = passTitleDropIv;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.passwordStrength = passwordStrength;
    this.passwordTextInput = passwordTextInput;
    this.phoneNumberView = phoneNumberView;
    this.planDetailsText = planDetailsText;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.reenterPassword = reenterPassword;
    this.regCodeLl = regCodeLl;
    this.repasswordTextInput = repasswordTextInput;
    this.residenceSpinnerView = residenceSpinnerView;
    this.residencespinner = residencespinner;
    this.residencespinnerLayout = residencespinnerLayout;
    this.residencespinnerNotGetValue = residencespinnerNotGetValue;
    this.residencespinnerText = residencespinnerText;
    this.saversClubImage = saversClubImage;
    this.saversClubPlanEdit = saversClubPlanEdit;
    this.saversClubPlanLayout = saversClubPlanLayout;
    this.spinnerArea = spinnerArea;
    this.spinnerAreaNotGetValue = spinnerAreaNotGetValue;
    this.spinnerAreaText = spinnerAreaText;
    this.strenghtlayout = strenghtlayout;
    this.subscrictionPackDuration = subscrictionPackDuration;
    this.subscrictionValidDate = subscrictionValidDate;
    this.subscriptionCategory = subscriptionCategory;
    this.subscriptionTotalMembers = subscriptionTotalMembers;
    this.tavelimg = tavelimg;
    this.terms = terms;
    this.titlespinner = titlespinner;
    this.titlespinnerLayout = titlespinnerLayout;
    this.titlespinnerRelativelayout = titlespinnerRelativelayout;
    this.traveltype = traveltype;
  }

  /**
   * Required by the ViewBinding interface. It returns the same RelativeLayout object bind
   * received, never a copy or a child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflated root gets no layout
   * params from a container and is left unattached, for the caller to place.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. With true, LayoutInflater.inflate returns the parent
    // rather than the layout's own root, and bind needs that root. Passing parent still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // The root is attached by hand only after inflation succeeds, so it joins parent as that
    // group's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated layout that lacks any required id fails here, in bind, not during inflation.
    return bind(root);
  }

  /**
   * Inflates nothing. It works on any tree whose root is a RelativeLayout holding every required
   * id beneath it, including a view that other code already inflated.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block is the single exit for every failed lookup. Each step stores its id in id
    // before searching, so break missingId leaves id naming exactly the view that was not found.
    // Reaching the return inside the block means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if area1 and
      // check_box are found but R.id.checkbox is not, the third step breaks with id equal to
      // R.id.checkbox and no later id is checked.
      id = R.id.area1;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none carries the id. Its generic result is cast at this assignment, so a view of the wrong
      // class throws ClassCastException here instead of being reported as missing.
      CustomTextView area1 = ViewBindings.findChildViewById(rootView, id);
      if (area1 == null) {
        break missingId;
      }

      // R.id.check_box and R.id.checkbox, the next lookup, are separate ids. Both must be present,
      // and each binds a different view type.
      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.child_passlayout;
      LinearLayout childPasslayout = ViewBindings.findChildViewById(rootView, id);
      if (childPasslayout == null) {
        break missingId;
      }

      id = R.id.city_townEdit;
      EditText cityTownEdit = ViewBindings.findChildViewById(rootView, id);
      if (cityTownEdit == null) {
        break missingId;
      }

      id = R.id.city_townEdit_view;
      View cityTownEditView = ViewBindings.findChildViewById(rootView, id);
      if (cityTownEditView == null) {
        break missingId;
      }

      id = R.id.cityspinner;
      Spinner cityspinner = ViewBindings.findChildViewById(rootView, id);
      if (cityspinner == null) {
        break missingId;
      }

      id = R.id.closebtn;
      ImageView closebtn = ViewBindings.findChildViewById(rootView, id);
      if (closebtn == null) {
        break missingId;
      }

      // R.id.create_account and R.id.createaccount, the next lookup, are likewise separate ids,
      // bound to a TextView and a CustomButton.
      id = R.id.create_account;
      TextView createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.createaccount;
      CustomButton createaccount = ViewBindings.findChildViewById(rootView, id);
      if (createaccount == null) {
        break missingId;
      }

      id = R.id.datebirth;
      EditText datebirth = ViewBindings.findChildViewById(rootView, id);
      if (datebirth == null) {
        break missingId;
      }

      id = R.id.datebirth_view;
      View datebirthView = ViewBindings.findChildViewById(rootView, id);
      if (datebirthView == null) {
        break missingId;
      }

      id = R.id.edit_current_password;
      TextInputEditText editCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentPassword == null) {
        break missingId;
      }

      id = R.id.edit_current_passwordinput;
      TextInputLayout editCurrentPasswordinput = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentPasswordinput == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      // This lookup uses the three-s spelling R.id.edit_new_passsword, and
      // R.id.edit_new_passswordinput follows the same spelling.
      id = R.id.edit_new_passsword;
      TextInputEditText editNewPasssword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPasssword == null) {
        break missingId;
      }

      id = R.id.edit_new_passswordinput;
      TextInputLayout editNewPassswordinput = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassswordinput == null) {
        break missingId;
      }

      id = R.id.edit_retype_password;
      TextInputEditText editRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (editRetypePassword == null) {
        break missingId;
      }

      id = R.id.edit_retype_passwordinput;
      TextInputLayout editRetypePasswordinput = ViewBindings.findChildViewById(rootView, id);
      if (editRetypePasswordinput == null) {
        break missingId;
      }

      id = R.id.emai_id;
      EditText emaiId = ViewBindings.findChildViewById(rootView, id);
      if (emaiId == null) {
        break missingId;
      }

      id = R.id.email_view;
      View emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.fn_view;
      View fnView = ViewBindings.findChildViewById(rootView, id);
      if (fnView == null) {
        break missingId;
      }

      id = R.id.fname;
      EditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.genderEdit;
      EditText genderEdit = ViewBindings.findChildViewById(rootView, id);
      if (genderEdit == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.heading_text;
      CustomTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.isd_code_view;
      View isdCodeView = ViewBindings.findChildViewById(rootView, id);
      if (isdCodeView == null) {
        break missingId;
      }

      id = R.id.ln_view;
      View lnView = ViewBindings.findChildViewById(rootView, id);
      if (lnView == null) {
        break missingId;
      }

      id = R.id.lname;
      EditText lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.natinality_text;
      TextView natinalityText = ViewBindings.findChildViewById(rootView, id);
      if (natinalityText == null) {
        break missingId;
      }

      id = R.id.nationality_not_get_value;
      RelativeLayout nationalityNotGetValue = ViewBindings.findChildViewById(rootView, id);
      if (nationalityNotGetValue == null) {
        break missingId;
      }

      id = R.id.nationality_spinner_view;
      View nationalitySpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (nationalitySpinnerView == null) {
        break missingId;
      }

      id = R.id.nationalityspinner;
      Spinner nationalityspinner = ViewBindings.findChildViewById(rootView, id);
      if (nationalityspinner == null) {
        break missingId;
      }

      id = R.id.nationalityspinner_layout;
      RelativeLayout nationalityspinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationalityspinnerLayout == null) {
        break missingId;
      }

      // R.id.parent_layout is searched for among rootView's descendants, so the root's own id does
      // not satisfy it; a layout whose root alone carries this id fails here.
      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pass_nationality_drop_iv;
      ImageView passNationalityDropIv = ViewBindings.findChildViewById(rootView, id);
      if (passNationalityDropIv == null) {
        break missingId;
      }

      id = R.id.pass_non_nationality_drop_iv1;
      ImageView passNonNationalityDropIv1 = ViewBindings.findChildViewById(rootView, id);
      if (passNonNationalityDropIv1 == null) {
        break missingId;
      }

      id = R.id.pass_non_residence_drop_iv1;
      ImageView passNonResidenceDropIv1 = ViewBindings.findChildViewById(rootView, id);
      if (passNonResidenceDropIv1 == null) {
        break missingId;
      }

      id = R.id.pass_non_spinner_area_drop_iv1;
      ImageView passNonSpinnerAreaDropIv1 = ViewBindings.findChildViewById(rootView, id);
      if (passNonSpinnerAreaDropIv1 == null) {
        break missingId;
      }

      id = R.id.pass_residence_drop_iv;
      ImageView passResidenceDropIv = ViewBindings.findChildViewById(rootView, id);
      if (passResidenceDropIv == null) {
        break missingId;
      }

      id = R.id.pass_title_drop_iv;
      ImageView passTitleDropIv = ViewBindings.findChildViewById(rootView, id);
      if (passTitleDropIv == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_strength;
      TextView passwordStrength = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrength == null) {
        break missingId;
      }

      id = R.id.password_text_input;
      TextInputLayout passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.phone_number_view;
      View phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.plan_details_text;
      TextView planDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (planDetailsText == null) {
        break missingId;
      }

      // R.id.progressBar and R.id.progressBar1 are checked one after the other. Both must exist,
      // even if the layout uses only one at a time.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.reenter_password;
      TextInputEditText reenterPassword = ViewBindings.findChildViewById(rootView, id);
      if (reenterPassword == null) {
        break missingId;
      }

      id = R.id.reg_code_ll;
      LinearLayout regCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (regCodeLl == null) {
        break missingId;
      }

      id = R.id.repassword_text_input;
      TextInputLayout repasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (repasswordTextInput == null) {
        break missingId;
      }

      id = R.id.residence_spinner_view;
      View residenceSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (residenceSpinnerView == null) {
        break missingId;
      }

      id = R.id.residencespinner;
      Spinner residencespinner = ViewBindings.findChildViewById(rootView, id);
      if (residencespinner == null) {
        break missingId;
      }

      id = R.id.residencespinner_layout;
      RelativeLayout residencespinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (residencespinnerLayout == null) {
        break missingId;
      }

      id = R.id.residencespinner_not_get_value;
      RelativeLayout residencespinnerNotGetValue = ViewBindings.findChildViewById(rootView, id);
      if (residencespinnerNotGetValue == null) {
        break missingId;
      }

      id = R.id.residencespinner_text;
      TextView residencespinnerText = ViewBindings.findChildViewById(rootView, id);
      if (residencespinnerText == null) {
        break missingId;
      }

      // The declared type must be SVGImageView. An ordinary ImageView under this id throws
      // ClassCastException rather than being reported as missing.
      id = R.id.saversClubImage;
      SVGImageView saversClubImage = ViewBindings.findChildViewById(rootView, id);
      if (saversClubImage == null) {
        break missingId;
      }

      id = R.id.savers_club_plan_edit;
      TextView saversClubPlanEdit = ViewBindings.findChildViewById(rootView, id);
      if (saversClubPlanEdit == null) {
        break missingId;
      }

      id = R.id.savers_club_plan_layout;
      LinearLayout saversClubPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (saversClubPlanLayout == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_area_not_get_value;
      RelativeLayout spinnerAreaNotGetValue = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAreaNotGetValue == null) {
        break missingId;
      }

      id = R.id.spinner_area_text;
      TextView spinnerAreaText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAreaText == null) {
        break missingId;
      }

      id = R.id.strenghtlayout;
      LinearLayout strenghtlayout = ViewBindings.findChildViewById(rootView, id);
      if (strenghtlayout == null) {
        break missingId;
      }

      id = R.id.subscriction_pack_duration;
      TextView subscrictionPackDuration = ViewBindings.findChildViewById(rootView, id);
      if (subscrictionPackDuration == null) {
        break missingId;
      }

      id = R.id.subscriction_valid_date;
      TextView subscrictionValidDate = ViewBindings.findChildViewById(rootView, id);
      if (subscrictionValidDate == null) {
        break missingId;
      }

      id = R.id.subscription_category;
      TextView subscriptionCategory = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCategory == null) {
        break missingId;
      }

      id = R.id.subscription_total_members;
      TextView subscriptionTotalMembers = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTotalMembers == null) {
        break missingId;
      }

      id = R.id.tavelimg;
      ImageView tavelimg = ViewBindings.findChildViewById(rootView, id);
      if (tavelimg == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.titlespinner;
      Spinner titlespinner = ViewBindings.findChildViewById(rootView, id);
      if (titlespinner == null) {
        break missingId;
      }

      id = R.id.titlespinner_layout;
      LinearLayout titlespinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlespinnerLayout == null) {
        break missingId;
      }

      id = R.id.titlespinner_Relativelayout;
      RelativeLayout titlespinnerRelativelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlespinnerRelativelayout == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local holds a non-null view and the block
      // falls through to the return.
      id = R.id.traveltype;
      CustomTextView traveltype = ViewBindings.findChildViewById(rootView, id);
      if (traveltype == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child is found. A tree with all ids
      // present but a root of another ViewGroup type still throws ClassCastException here.
      return new ActivityRegistrationBinding((RelativeLayout) rootView, area1, checkBox, checkbox,
          childPasslayout, cityTownEdit, cityTownEditView, cityspinner, closebtn, createAccount,
          createaccount, datebirth, datebirthView, editCurrentPassword, editCurrentPasswordinput,
          editMobile, editNewPasssword, editNewPassswordinput, editRetypePassword,
          editRetypePasswordinput, emaiId, emailView, fnView, fname, genderEdit, headLayout,
          headingText, isdCodeView, lnView, lname, natinalityText, nationalityNotGetValue,
          nationalitySpinnerView, nationalityspinner, nationalityspinnerLayout, parentLayout,
          passNationalityDropIv, passNonNationalityDropIv1, passNonResidenceDropIv1,
          passNonSpinnerAreaDropIv1, passResidenceDropIv, passTitleDropIv, password,
          passwordLayout, passwordStrength, passwordTextInput, phoneNumberView, planDetailsText,
          progressBar, progressBar1, reenterPassword, regCodeLl, repasswordTextInput,
          residenceSpinnerView, residencespinner, residencespinnerLayout,
          residencespinnerNotGetValue, residencespinnerText, saversClubImage, saversClubPlanEdit,
          saversClubPlanLayout, spinnerArea, spinnerAreaNotGetValue, spinnerAreaText, strenghtlayout,
          subscrictionPackDuration, subscrictionValidDate, subscriptionCategory,
          subscriptionTotalMembers, tavelimg, terms, titlespinner, titlespinnerLayout,
          titlespinnerRelativelayout, traveltype);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its
    // package:type/entry name, ending in id/checkbox in the example above, so the message shows
    // the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it. Because lookups
    // stop at the first gap, adding one missing id to the layout can expose the next missing one
    // on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

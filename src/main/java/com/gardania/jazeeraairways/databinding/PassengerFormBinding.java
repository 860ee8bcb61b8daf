/*
 * Gives typed access to the views of the passenger_form layout. A caller either inflates the
 * layout through one of the inflate overloads or passes an already inflated root to bind. Both
 * routes end in bind, which finds each required child by resource id and hands them all to the
 * private constructor. The resulting object only holds final references to those views and to the
 * root. If any required view is absent, bind throws instead of returning a partly filled binding.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot; callers read the public final fields directly rather than through getters.
 */
public final class PassengerFormBinding implements ViewBinding {
  /**
   * The inflated top-level view; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, it is set once by the constructor and is non-null
   * afterwards, because bind refuses to construct the binding when any lookup fails.
   */
  @NonNull
  public final LinearLayout adultLayout;

  /**
   * Field names are the layout ids with underscores turned into camel case; for example,
   * check_in_visa_notice1 becomes checkInVisaNotice1, and camel-case ids such as issueDoc are kept
   * as they are.
   */
  @NonNull
  public final RadioButton checkInVisaNotice1;

  /**
   * Each of these buttons is found by its own id starting from the root, so where it sits in the
   * layout, inside visaRadioGroup or elsewhere, plays no part in the lookup.
   */
  @NonNull
  public final RadioButton checkInVisaNotice2;

  @NonNull
  public final RadioButton checkInVisaNotice3;

  @NonNull
  public final TextView checkInVisaNoticeHeadline;

  /**
   * Each unprefixed EditText and Spinner has an infant-prefixed field of the same widget type,
   * such as datebirth and infantDatebirth, or titlespinner and infantTitlespinner.
   */
  @NonNull
  public final EditText datebirth;

  @NonNull
  public final Spinner documentissuespinner;

  @NonNull
  public final Spinner documenttypespinner;

  /**
   * Declared as CustomButton, so the view with this id must be that class or a subclass; a plain
   * Button would fail with a ClassCastException during bind.
   */
  @NonNull
  public final CustomButton enterPassngrText;

  @NonNull
  public final EditText fname;

  @NonNull
  public final CheckBox getTravelDocs;

  @NonNull
  public final EditText infantDatebirth;

  @NonNull
  public final Spinner infantDocumentissuespinner;

  @NonNull
  public final Spinner infantDocumenttypespinner;

  @NonNull
  public final EditText infantExpirydate;

  @NonNull
  public final EditText infantFname;

  @NonNull
  public final EditText infantIssuedate;

  /**
   * Held alongside adultLayout; this class never shows, hides or changes either container, so that
   * is left to the code that uses the binding.
   */
  @NonNull
  public final LinearLayout infantLayout;

  @NonNull
  public final EditText infantLname;

  @NonNull
  public final Spinner infantNationalityspinner;

  @NonNull
  public final EditText infantPsprtnumber;

  @NonNull
  public final Spinner infantResidencespinner;

  @NonNull
  public final Spinner infantTitlespinner;

  @NonNull
  public final EditText issueDoc;

  @NonNull
  public final EditText issueExp;

  @NonNull
  public final EditText lname;

  @NonNull
  public final Spinner nationalityspinner;

  /**
   * noCheckBox and yesCheckBox are separate CheckBox views rather than RadioButtons in a group, so
   * nothing in this class makes them mutually exclusive.
   */
  @NonNull
  public final CheckBox noCheckBox;

  @NonNull
  public final TextView passengerGccTv;

  @NonNull
  public final EditText passprtNo;

  @NonNull
  public final Spinner residencespinner;

  @NonNull
  public final LinearLayout scanDocLayout;

  @NonNull
  public final CustomTextView scanDocText;

  @NonNull
  public final ImageView scanImg;

  @NonNull
  public final CustomButton scanPassport;

  @NonNull
  public final Spinner titlespinner;

  @NonNull
  public final RadioGroup visaRadioGroup;

  @NonNull
  public final CheckBox yesCheckBox;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the single call in bind. Because many parameters share a type, such
   * as EditText or Spinner, a swapped pair would still compile and would wire the wrong views to
   * the fields.
   */
  private PassengerFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adultLayout,
      @NonNull RadioButton checkInVisaNotice1, @NonNull RadioButton checkInVisaNotice2,
      @NonNull RadioButton checkInVisaNotice3, @NonNull TextView checkInVisaNoticeHeadline,
      @NonNull EditText datebirth, @NonNull Spinner documentissuespinner,
      @NonNull Spinner documenttypespinner, @NonNull CustomButton enterPassngrText,
      @NonNull EditText fname, @NonNull CheckBox getTravelDocs, @NonNull EditText infantDatebirth,
      @NonNull Spinner infantDocumentissuespinner, @NonNull Spinner infantDocumenttypespinner,
      @NonNull EditText infantExpirydate, @NonNull EditText infantFname,
      @NonNull EditText infantIssuedate, @NonNull LinearLayout infantLayout,
      @NonNull EditText infantLname, @NonNull Spinner infantNationalityspinner,
      @NonNull EditText infantPsprtnumber, @NonNull Spinner infantResidencespinner,
      @NonNull Spinner infantTitlespinner, @NonNull EditText issueDoc, @NonNull EditText issueExp,
      @NonNull EditText lname, @NonNull Spinner nationalityspinner, @NonNull CheckBox noCheckBox,
      @NonNull TextView passengerGccTv, @NonNull EditText passprtNo,
      @NonNull Spinner residencespinner, @NonNull LinearLayout scanDocLayout,
      @NonNull CustomTextView scanDocText, @NonNull ImageView scanImg,
      @NonNull CustomButton scanPassport, @NonNull Spinner titlespinner,
      @NonNull RadioGroup visaRadioGroup, @NonNull CheckBox yesCheckBox) {
    // Plain assignments; no view is changed here and no listeners are attached.
    this.rootView = rootView;
    this.adultLayout = adultLayout;
    this.checkInVisaNotice1 = checkInVisaNotice1;
    this.checkInVisaNotice2 = checkInVisaNotice2;
    this.checkInVisaNotice3 = checkInVisaNotice3;
    this.checkInVisaNoticeHeadline = checkInVisaNoticeHeadline;
    this.datebirth = datebirth;
    this.documentissuespinner = documentissuespinner;
    this.documenttypespinner = documenttypespinner;
    this.enterPassngrText = enterPassngrText;
    this.fname = fname;
    this.getTravelDocs = getTravelDocs;
    this.infantDatebirth = infantDatebirth;
    this.infantDocumentissuespinner = infantDocumentissuespinner;
    this.infantDocumenttypespinner = infantDocumenttypespinner;
    this.infantExpirydate = infantExpirydate;
    this.infantFname = infantFname;
    this.infantIssuedate = infantIssuedate;
    this.infantLayout = infantLayout;
    this.infantLname = infantLname;
    this.infantNationalityspinner = infantNationalityspinner;
    this.infantPsprtnumber = infantPsprtnumber;
    this.infantResidencespinner = infantResidencespinner;
    this.infantTitlespinner = infantTitlespinner;
    this.issueDoc = issueDoc;
    this.issueExp = issueExp;
    this.lname = lname;
    this.nationalityspinner = nationalityspinner;
    this.noCheckBox = noCheckBox;
    this.passengerGccTv = passengerGccTv;
    this.passprtNo = passprtNo;
    this.residencespinner = residencespinner;
    this.scanDocLayout = scanDocLayout;
    this.scanDocText = scanDocText;
    this.scanImg = scanImg;
    this.scanPassport = scanPassport;
    this.titlespinner = titlespinner;
    this.visaRadioGroup = visaRadioGroup;
    this.yesCheckBox = yesCheckBox;
  }

  /**
   * Returns the same view that bind received and cast to LinearLayout, so callers get the narrower
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root element are not turned into LayoutParams; use
   * the three-argument form when the view will go into a known ViewGroup.
   */
  @NonNull
  public static PassengerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is always the inflated layout, even when attaching, whereas
   * LayoutInflater with attachToRoot true would return parent instead.
   */
  @NonNull
  public static PassengerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply LayoutParams for the root,
    // while leaving the actual attachment to the step below.
    View root = inflater.inflate(R.layout.passenger_form, parent, false);
    // When attachToParent is true, parent is dereferenced here, so it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any view passed to bind directly.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required id in turn and stops at the first one
   * not found. The id variable always holds the id most recently tried, so after a break it names
   * exactly the missing view. rootView itself must be a LinearLayout, because it is cast for the
   * constructor.
   */
  @NonNull
  public static PassengerFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block used as a forward jump: each failed lookup breaks out to the error path
    // after the block, and only a pass in which every lookup succeeds reaches the return inside
    // it.
    missingId: {
      // Lookups run in the order written, and that order only decides which id is reported when
      // several are missing; for example, with both fname and lname absent the error names fname,
      // since it is tried first.
      id = R.id.adult_layout;
      // findChildViewById gives null when no descendant has the id. Its result is assigned to the
      // declared type, so a view of the wrong class throws ClassCastException instead of reaching
      // the null check.
      LinearLayout adultLayout = ViewBindings.findChildViewById(rootView, id);
      if (adultLayout == null) {
        break missingId;
      }

      id = R.id.check_in_visa_notice1;
      RadioButton checkInVisaNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (checkInVisaNotice1 == null) {
        break missingId;
      }

      id = R.id.check_in_visa_notice2;
      RadioButton checkInVisaNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (checkInVisaNotice2 == null) {
        break missingId;
      }

      id = R.id.check_in_visa_notice3;
      RadioButton checkInVisaNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (checkInVisaNotice3 == null) {
        break missingId;
      }

      id = R.id.check_in_visa_notice_headline;
      TextView checkInVisaNoticeHeadline = ViewBindings.findChildViewById(rootView, id);
      if (checkInVisaNoticeHeadline == null) {
        break missingId;
      }

      id = R.id.datebirth;
      EditText datebirth = ViewBindings.findChildViewById(rootView, id);
      if (datebirth == null) {
        break missingId;
      }

      id = R.id.documentissuespinner;
      Spinner documentissuespinner = ViewBindings.findChildViewById(rootView, id);
      if (documentissuespinner == null) {
        break missingId;
      }

      id = R.id.documenttypespinner;
      Spinner documenttypespinner = ViewBindings.findChildViewById(rootView, id);
      if (documenttypespinner == null) {
        break missingId;
      }

      id = R.id.enter_passngr_text;
      CustomButton enterPassngrText = ViewBindings.findChildViewById(rootView, id);
      if (enterPassngrText == null) {
        break missingId;
      }

      id = R.id.fname;
      EditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.get_travel_docs;
      CheckBox getTravelDocs = ViewBindings.findChildViewById(rootView, id);
      if (getTravelDocs == null) {
        break missingId;
      }

      id = R.id.infant_datebirth;
      EditText infantDatebirth = ViewBindings.findChildViewById(rootView, id);
      if (infantDatebirth == null) {
        break missingId;
      }

      id = R.id.infant_documentissuespinner;
      Spinner infantDocumentissuespinner = ViewBindings.findChildViewById(rootView, id);
      if (infantDocumentissuespinner == null) {
        break missingId;
      }

      id = R.id.infant_documenttypespinner;
      Spinner infantDocumenttypespinner = ViewBindings.findChildViewById(rootView, id);
      if (infantDocumenttypespinner == null) {
        break missingId;
      }

      id = R.id.infant_expirydate;
      EditText infantExpirydate = ViewBindings.findChildViewById(rootView, id);
      if (infantExpirydate == null) {
        break missingId;
      }

      id = R.id.infant_fname;
      EditText infantFname = ViewBindings.findChildViewById(rootView, id);
      if (infantFname == null) {
        break missingId;
      }

      id = R.id.infant_issuedate;
      EditText infantIssuedate = ViewBindings.findChildViewById(rootView, id);
      if (infantIssuedate == null) {
        break missingId;
      }

      // Found by id from the root like every other view, not from inside adultLayout, so views
      // nested in either container are reached directly.
      id = R.id.infant_layout;
      LinearLayout infantLayout = ViewBindings.findChildViewById(rootView, id);
      if (infantLayout == null) {
        break missingId;
      }

      id = R.id.infant_lname;
      EditText infantLname = ViewBindings.findChildViewById(rootView, id);
      if (infantLname == null) {
        break missingId;
      }

      id = R.id.infant_nationalityspinner;
      Spinner infantNationalityspinner = ViewBindings.findChildViewById(rootView, id);
      if (infantNationalityspinner == null) {
        break missingId;
      }

      id = R.id.infant_psprtnumber;
      EditText infantPsprtnumber = ViewBindings.findChildViewById(rootView, id);
      if (infantPsprtnumber == null) {
        break missingId;
      }

      id = R.id.infant_residencespinner;
      Spinner infantResidencespinner = ViewBindings.findChildViewById(rootView, id);
      if (infantResidencespinner == null) {
        break missingId;
      }

      id = R.id.infant_titlespinner;
      Spinner infantTitlespinner = ViewBindings.findChildViewById(rootView, id);
      if (infantTitlespinner == null) {
        break missingId;
      }

      // R.id.issueDoc is spelled in camel case, so renaming the id in the layout means changing
      // this lookup, the field and the constructor argument together.
      id = R.id.issueDoc;
      EditText issueDoc = ViewBindings.findChildViewById(rootView, id);
      if (issueDoc == null) {
        break missingId;
      }

      id = R.id.issueExp;
      EditText issueExp = ViewBindings.findChildViewById(rootView, id);
      if (issueExp == null) {
        break missingId;
      }

      id = R.id.lname;
      EditText lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.nationalityspinner;
      Spinner nationalityspinner = ViewBindings.findChildViewById(rootView, id);
      if (nationalityspinner == null) {
        break missingId;
      }

      id = R.id.no_check_box;
      CheckBox noCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (noCheckBox == null) {
        break missingId;
      }

      id = R.id.passenger_gcc_tv;
      TextView passengerGccTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerGccTv == null) {
        break missingId;
      }

      id = R.id.passprt_no;
      EditText passprtNo = ViewBindings.findChildViewById(rootView, id);
      if (passprtNo == null) {
        break missingId;
      }

      id = R.id.residencespinner;
      Spinner residencespinner = ViewBindings.findChildViewById(rootView, id);
      if (residencespinner == null) {
        break missingId;
      }

      id = R.id.scanDocLayout;
      LinearLayout scanDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanDocLayout == null) {
        break missingId;
      }

      id = R.id.scanDocText;
      CustomTextView scanDocText = ViewBindings.findChildViewById(rootView, id);
      if (scanDocText == null) {
        break missingId;
      }

      id = R.id.scanImg;
      ImageView scanImg = ViewBindings.findChildViewById(rootView, id);
      if (scanImg == null) {
        break missingId;
      }

      id = R.id.scan_passport;
      CustomButton scanPassport = ViewBindings.findChildViewById(rootView, id);
      if (scanPassport == null) {
        break missingId;
      }

      id = R.id.titlespinner;
      Spinner titlespinner = ViewBindings.findChildViewById(rootView, id);
      if (titlespinner == null) {
        break missingId;
      }

      // The group is bound separately from its buttons; reading which button is checked is left to
      // callers.
      id = R.id.visa_radio_group;
      RadioGroup visaRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (visaRadioGroup == null) {
        break missingId;
      }

      // Last check; reaching the return after it means every required view was found.
      id = R.id.yes_check_box;
      CheckBox yesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (yesCheckBox == null) {
        break missingId;
      }

      // The root cast is first checked here, so a root that is not a LinearLayout throws
      // ClassCastException even though every child was found.
      return new PassengerFormBinding((LinearLayout) rootView, adultLayout, checkInVisaNotice1,
          checkInVisaNotice2, checkInVisaNotice3, checkInVisaNoticeHeadline, datebirth,
          documentissuespinner, documenttypespinner, enterPassngrText, fname, getTravelDocs,
          infantDatebirth, infantDocumentissuespinner, infantDocumenttypespinner, infantExpirydate,
          infantFname, infantIssuedate, infantLayout, infantLname, infantNationalityspinner,
          infantPsprtnumber, infantResidencespinner, infantTitlespinner, issueDoc, issueExp, lname,
          nationalityspinner, noCheckBox, passengerGccTv, passprtNo, residencespinner,
          scanDocLayout, scanDocText, scanImg, scanPassport, titlespinner, visaRadioGroup,
          yesCheckBox);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName
    // renders it in package:type/entry form so the message names the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than a dedicated exception type, so any caller that wants
    // to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

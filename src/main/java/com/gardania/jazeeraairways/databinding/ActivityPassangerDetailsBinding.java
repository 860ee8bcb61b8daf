/*
 * Holds one reference to each required view of the passenger details layout, so callers can reach
 * those views without looking them up again. A caller either inflates the layout through one of
 * the two inflate methods, which pass the new root to bind, or calls bind directly on a view tree
 * it already has. bind looks up each required child by ID in a fixed order and throws on the first
 * one that is absent. Only when every lookup succeeds does it call the private constructor, which
 * stores the results in public final fields. getRoot returns the layout's top-level
 * RelativeLayout.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Each instance is tied to one inflated view tree, and its fields point into that tree. If a new
 * tree is inflated, a new binding must be obtained through bind; an old instance keeps pointing at
 * the old views.
 */
public final class ActivityPassangerDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. Unlike the other fields it is not
   * searched for: bind receives it as its argument and casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView area1;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CheckBox autofilldetails;

  @NonNull
  public final RelativeLayout backButtonLayout;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final TextView backText;

  @NonNull
  public final LinearLayout bankCardDetailsView;

  @NonNull
  public final RelativeLayout bankCardValidatingView;

  @NonNull
  public final ImageView bankValidationIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description1;

  /**
   * digit1 through digit6 are six independent EditText fields, each found by its own ID. This
   * class sets no focus order, length limit or link between them, so any such behaviour must be
   * set up elsewhere.
   */
  @NonNull
  public final EditText digit1;

  @NonNull
  public final EditText digit2;

  @NonNull
  public final EditText digit3;

  @NonNull
  public final EditText digit4;

  @NonNull
  public final EditText digit5;

  @NonNull
  public final EditText digit6;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final ImageView drpdownimg;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final TextView enterFirst6DigitsText;

  @NonNull
  public final TextView errorMsgForBankPromo;

  @NonNull
  public final LinearLayout flightDetails;

  @NonNull
  public final RelativeLayout flightHeader;

  @NonNull
  public final ImageView flightimage;

  @NonNull
  public final TextView flname;

  @NonNull
  public final TextView fromStationCode;

  @NonNull
  public final RelativeLayout gotonext;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView htsMandatoryNotice;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgBlink;

  @NonNull
  public final CustomTextView loginButton;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final ImageView loguser;

  @NonNull
  public final ImageView multiFlightimage;

  /**
   * Typed as the project's CustomTextView, like area1, loginButton and multiToStationCode. The
   * layout must therefore declare this ID with that class. If the view found under the ID has
   * another type, the assignment in bind fails with a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final CustomTextView multiFromStationCode;

  @NonNull
  public final CustomTextView multiToStationCode;

  @NonNull
  public final TextView nxt;

  @NonNull
  public final TextView originalDebtCardText;

  @NonNull
  public final ImageView pasimg;

  /**
   * passRecycler and psngrListRecycler are only stored here. No adapter or layout manager is
   * attached, and a RecyclerView displays no items until both are set.
   */
  @NonNull
  public final RecyclerView passRecycler;

  @NonNull
  public final TextView passengerTxtVw;

  @NonNull
  public final LinearLayout passparent;

  @NonNull
  public final TextView passtype1;

  @NonNull
  public final TextView primaryContact;

  @NonNull
  public final RadioButton prmcont;

  @NonNull
  public final TextView prmtxt;

  @NonNull
  public final RelativeLayout psngrHeader;

  @NonNull
  public final RecyclerView psngrListRecycler;

  @NonNull
  public final LinearLayout radiolayout;

  @NonNull
  public final TextView rupee;

  @NonNull
  public final TextView rupee1;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Both spinners arrive without an adapter. Reading a selection before one is set returns no
   * item.
   */
  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spnnerCountry;

  @NonNull
  public final TextView toStationCode;

  @NonNull
  public final LinearLayout validateButtonLayout;

  @NonNull
  public final TextView validateButtonText;

  /**
   * Stored exactly as the layout inflates it. No WebView settings are changed and no page is
   * loaded here.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout webViewUrlLayout;

  /**
   * Private, so bind is the only way to obtain an instance. The constructor performs no checks of
   * its own and relies on bind having already rejected null views.
   */
  private ActivityPassangerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView area1, @NonNull ImageView arrow, @NonNull CheckBox autofilldetails,
      @NonNull RelativeLayout backButtonLayout, @NonNull ImageView backClick,
      @NonNull TextView backText, @NonNull LinearLayout bankCardDetailsView,
      @NonNull RelativeLayout bankCardValidatingView, @NonNull ImageView bankValidationIcon,
      @NonNull TextView description, @NonNull TextView description1, @NonNull EditText digit1,
      @NonNull EditText digit2, @NonNull EditText digit3, @NonNull EditText digit4,
      @NonNull EditText digit5, @NonNull EditText digit6, @NonNull ImageView downArrow,
      @NonNull ImageView drpdownimg, @NonNull EditText editCity, @NonNull EditText editEmail,
      @NonNull EditText editMobile, @NonNull TextView enterFirst6DigitsText,
      @NonNull TextView errorMsgForBankPromo, @NonNull LinearLayout flightDetails,
      @NonNull RelativeLayout flightHeader, @NonNull ImageView flightimage,
      @NonNull TextView flname, @NonNull TextView fromStationCode, @NonNull RelativeLayout gotonext,
      @NonNull RelativeLayout header, @NonNull TextView headingText,
      @NonNull TextView htsMandatoryNotice, @NonNull ImageView image, @NonNull ImageView imgBlink,
      @NonNull CustomTextView loginButton, @NonNull TextView loginText, @NonNull ImageView loguser,
      @NonNull ImageView multiFlightimage, @NonNull CustomTextView multiFromStationCode,
      @NonNull CustomTextView multiToStationCode, @NonNull TextView nxt,
      @NonNull TextView originalDebtCardText, @NonNull ImageView pasimg,
      @NonNull RecyclerView passRecycler, @NonNull TextView passengerTxtVw,
      @NonNull LinearLayout passparent, @NonNull TextView passtype1,
      @NonNull TextView primaryContact, @NonNull RadioButton prmcont, @NonNull TextView prmtxt,
      @NonNull RelativeLayout psngrHeader, @NonNull RecyclerView psngrListRecycler,
      @NonNull LinearLayout radiolayout, @NonNull TextView rupee, @NonNull TextView rupee1,
      @NonNull ScrollView scrollView, @NonNull Spinner spinnerArea, @NonNull Spinner spnnerCountry,
      @NonNull TextView toStationCode, @NonNull LinearLayout validateButtonLayout,
      @NonNull TextView validateButtonText, @NonNull WebView webView,
      @NonNull RelativeLayout webViewUrlLayout) {
    // Arguments are matched purely by position, and many neighbouring parameters share a type
    // (TextView, ImageView, EditText). Reordering either this list or the call in bind could
    // therefore still compile while assigning the wrong view to a field. Both lists must stay in
    // the same order.
    this.rootView = rootView;
    this.area1 = area1;
    this.arrow = arrow;
    this.autofilldetails = autofilldetails;
    this.backButtonLayout = backButtonLayout;
    this.backClick = backClick;
    this.backText = backText;
    this.bankCardDetailsView = bankCardDetailsView;
    this.bankCardValidatingView = bankCardValidatingView;
    this.bankValidationIcon = bankValidationIcon;
    this.description = description;
    this.description1 = description1;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
    this.downArrow = downArrow;
    this.drpdownimg = drpdownimg;
    this.editCity = editCity;
    this.editEmail = editEmail;
    this.editMobile = editMobile;
    this.enterFirst6DigitsText = enterFirst6DigitsText;
    this.errorMsgForBankPromo = errorMsgForBankPromo;
    this.flightDetails = flightDetails;
    this.flightHeader = flightHeader;
    this.flightimage = flightimage;
    this.flname = flname;
    this.fromStationCode = fromStationCode;
    this.gotonext = gotonext;
    this.header = header;
    this.headingText = headingText;
    this.htsMandatoryNotice = htsMandatoryNotice;
    this.image = image;
    this.imgBlink = imgBlink;
    this.loginButton = loginButton;
    this.loginText = loginText;
    this.loguser = loguser;
    this.multiFlightimage = multiFlightimage;
    this.multiFromStationCode = multiFromStationCode;
    this.multiToStationCode = multiToStationCode;
    this.nxt = nxt;
    this.originalDebtCardText = originalDebtCardText;
    this.pasimg = pasimg;
    this.passRecycler = passRecycler;
    this.passengerTxtVw = passengerTxtVw;
    this.passparent = passparent;
    this.passtype1 = passtype1;
    this.primaryContact = primaryContact;
    this.prmcont = prmcont;
    this.prmtxt = prmtxt;
    this.psngrHeader = psngrHeader;
    this.psngrListRecycler = psngrListRecycler;
    this.radiolayout = radiolayout;
    this.rupee = rupee;
    this.rupee1 = rupee1;
    this.scrollView = scrollView;
    this.spinnerArea = spinnerArea;
    this.spnnerCountry = spnnerCountry;
    this.toStationCode = toStationCode;
    this.validateButtonLayout = validateButtonLayout;
    this.validateButtonText = validateButtonText;
    this.webView = webView;
    this.webViewUrlLayout = webViewUrlLayout;
  }

  /**
   * Returns the same RelativeLayout that bind received, not a copy and not a newly inflated view.
   * Repeated calls return the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassangerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is created without layout parameters from any
    // container and is left detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: the addView call on a null parent throws
   * a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityPassangerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind needs
    // that root. Passing parent still lets the root receive layout parameters suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_passanger_details, parent, false);
    if (attachToParent) {
      // Attaches the root by hand, so attaching happens only after a successful inflate. bind runs
      // after the view is already in the parent.
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes bind throw. When attachToParent was true,
    // the root stays attached to parent in that case.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all the required IDs, which lets it be used on a tree
   * inflated elsewhere. The root itself must be a RelativeLayout, because the return statement
   * casts it to that type.
   */
  @NonNull
  public static ActivityPassangerDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    // The labeled block replaces a chain of nested ifs. Each failed lookup jumps to the code after
    // the block, where id still names the view that was not found.
    missingId: {
      // id is set before every lookup, not after. This keeps it equal to the ID being searched for
      // at the moment of a break, which is what the exception message reports.
      id = R.id.area1;
      CustomTextView area1 = ViewBindings.findChildViewById(rootView, id);
      // A single null result ends the whole bind. Views later in the order are never searched, and
      // no partial binding is returned.
      if (area1 == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.autofilldetails;
      CheckBox autofilldetails = ViewBindings.findChildViewById(rootView, id);
      if (autofilldetails == null) {
        break missingId;
      }

      id = R.id.back_button_layout;
      RelativeLayout backButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLayout == null) {
        break missingId;
      }

      id = R.id.back_click;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.bank_card_details_view;
      LinearLayout bankCardDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardDetailsView == null) {
        break missingId;
      }

      id = R.id.bank_card_validating_view;
      RelativeLayout bankCardValidatingView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardValidatingView == null) {
        break missingId;
      }

      id = R.id.bank_validation_icon;
      ImageView bankValidationIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankValidationIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      // For example, if the layout has no view with R.id.digit3, the lookups from area1 through
      // digit2 succeed. id is then set to R.id.digit3, its lookup returns null, and the message
      // names digit3 even when later views are missing too.
      id = R.id.digit1;
      EditText digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit2;
      EditText digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit3;
      EditText digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      id = R.id.digit4;
      EditText digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = R.id.digit5;
      EditText digit5 = ViewBindings.findChildViewById(rootView, id);
      if (digit5 == null) {
        break missingId;
      }

      id = R.id.digit6;
      EditText digit6 = ViewBindings.findChildViewById(rootView, id);
      if (digit6 == null) {
        break missingId;
      }

      id = R.id.downArrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.drpdownimg;
      ImageView drpdownimg = ViewBindings.findChildViewById(rootView, id);
      if (drpdownimg == null) {
        break missingId;
      }

      id = R.id.edit_city;
      EditText editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. A layout missing several
      // views therefore always reports the one that comes first in this sequence.
      id = R.id.enter_first_6_digits_text;
      TextView enterFirst6DigitsText = ViewBindings.findChildViewById(rootView, id);
      if (enterFirst6DigitsText == null) {
        break missingId;
      }

      id = R.id.error_msg_for_bank_promo;
      TextView errorMsgForBankPromo = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgForBankPromo == null) {
        break missingId;
      }

      id = R.id.flight_details;
      LinearLayout flightDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightDetails == null) {
        break missingId;
      }

      id = R.id.flight_header;
      RelativeLayout flightHeader = ViewBindings.findChildViewById(rootView, id);
      if (flightHeader == null) {
        break missingId;
      }

      id = R.id.flightimage;
      ImageView flightimage = ViewBindings.findChildViewById(rootView, id);
      if (flightimage == null) {
        break missingId;
      }

      id = R.id.flname;
      TextView flname = ViewBindings.findChildViewById(rootView, id);
      if (flname == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      TextView fromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode == null) {
        break missingId;
      }

      id = R.id.gotonext;
      RelativeLayout gotonext = ViewBindings.findChildViewById(rootView, id);
      if (gotonext == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.hts_mandatory_notice;
      TextView htsMandatoryNotice = ViewBindings.findChildViewById(rootView, id);
      if (htsMandatoryNotice == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgBlink;
      ImageView imgBlink = ViewBindings.findChildViewById(rootView, id);
      if (imgBlink == null) {
        break missingId;
      }

      // Adding a new required view means adding a field, a constructor parameter and assignment,
      // and a lookup block here. The new view must also appear, at the matching position, in the
      // constructor call at the end of the block.
      id = R.id.loginButton;
      CustomTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.loguser;
      ImageView loguser = ViewBindings.findChildViewById(rootView, id);
      if (loguser == null) {
        break missingId;
      }

      id = R.id.multi_flightimage;
      ImageView multiFlightimage = ViewBindings.findChildViewById(rootView, id);
      if (multiFlightimage == null) {
        break missingId;
      }

      id = R.id.multi_from_station_code;
      CustomTextView multiFromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (multiFromStationCode == null) {
        break missingId;
      }

      id = R.id.multi_to_station_code;
      CustomTextView multiToStationCode = ViewBindings.findChildViewById(rootView, id);
      if (multiToStationCode == null) {
        break missingId;
      }

      id = R.id.nxt;
      TextView nxt = ViewBindings.findChildViewById(rootView, id);
      if (nxt == null) {
        break missingId;
      }

      id = R.id.original_debt_card_text;
      TextView originalDebtCardText = ViewBindings.findChildViewById(rootView, id);
      if (originalDebtCardText == null) {
        break missingId;
      }

      id = R.id.pasimg;
      ImageView pasimg = ViewBindings.findChildViewById(rootView, id);
      if (pasimg == null) {
        break missingId;
      }

      // Both RecyclerViews are required. A layout variant without either of them cannot be bound,
      // even if the screen never shows that list.
      id = R.id.pass_recycler;
      RecyclerView passRecycler = ViewBindings.findChildViewById(rootView, id);
      if (passRecycler == null) {
        break missingId;
      }

      id = R.id.passengerTxtVw;
      TextView passengerTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (passengerTxtVw == null) {
        break missingId;
      }

      id = R.id.passparent;
      LinearLayout passparent = ViewBindings.findChildViewById(rootView, id);
      if (passparent == null) {
        break missingId;
      }

      id = R.id.passtype1;
      TextView passtype1 = ViewBindings.findChildViewById(rootView, id);
      if (passtype1 == null) {
        break missingId;
      }

      id = R.id.primary_contact;
      TextView primaryContact = ViewBindings.findChildViewById(rootView, id);
      if (primaryContact == null) {
        break missingId;
      }

      id = R.id.prmcont;
      RadioButton prmcont = ViewBindings.findChildViewById(rootView, id);
      if (prmcont == null) {
        break missingId;
      }

      id = R.id.prmtxt;
      TextView prmtxt = ViewBindings.findChildViewById(rootView, id);
      if (prmtxt == null) {
        break missingId;
      }

      id = R.id.psngrHeader;
      RelativeLayout psngrHeader = ViewBindings.findChildViewById(rootView, id);
      if (psngrHeader == null) {
        break missingId;
      }

      id = R.id.psngrList_recycler;
      RecyclerView psngrListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (psngrListRecycler == null) {
        break missingId;
      }

      id = R.id.radiolayout;
      LinearLayout radiolayout = ViewBindings.findChildViewById(rootView, id);
      if (radiolayout == null) {
        break missingId;
      }

      id = R.id.rupee;
      TextView rupee = ViewBindings.findChildViewById(rootView, id);
      if (rupee == null) {
        break missingId;
      }

      id = R.id.rupee1;
      TextView rupee1 = ViewBindings.findChildViewById(rootView, id);
      if (rupee1 == null) {
        break missingId;
      }

      // The ScrollView is found by its own ID like any other child. Views nested inside it are
      // still reachable by their IDs, since the lookups search the whole tree under rootView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spnner_country;
      Spinner spnnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spnnerCountry == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      TextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      id = R.id.validate_button_layout;
      LinearLayout validateButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonLayout == null) {
        break missingId;
      }

      id = R.id.validate_button_text;
      TextView validateButtonText = ViewBindings.findChildViewById(rootView, id);
      if (validateButtonText == null) {
        break missingId;
      }

      // The WebView is resolved only when every view before it in the order exists. If it is
      // missing, its name is reported only when no earlier view was missing.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the line after it means every required view was found
      // and none of the arguments passed on is null.
      id = R.id.webViewUrlLayout;
      RelativeLayout webViewUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewUrlLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed. If the root has another
      // type, the result is a ClassCastException rather than the missing-view message.
      return new ActivityPassangerDetailsBinding((RelativeLayout) rootView, area1, arrow,
          autofilldetails, backButtonLayout, backClick, backText, bankCardDetailsView,
          bankCardValidatingView, bankValidationIcon, description, description1, digit1, digit2,
          digit3, digit4, digit5, digit6, downArrow, drpdownimg, editCity, editEmail, editMobile,
          enterFirst6DigitsText, errorMsgForBankPromo, flightDetails, flightHeader, flightimage,
          flname, fromStationCode, gotonext, header, headingText, htsMandatoryNotice, image,
          imgBlink, loginButton, loginText, loguser, multiFlightimage, multiFromStationCode,
          multiToStationCode, nxt, originalDebtCardText, pasimg, passRecycler, passengerTxtVw,
          passparent, passtype1, primaryContact, prmcont, prmtxt, psngrHeader, psngrListRecycler,
          radiolayout, rupee, rupee1, scrollView, spinnerArea, spnnerCountry, toStationCode,
          validateButtonLayout, validateButtonText, webView, webViewUrlLayout);
    }
    // Reached only through a break, so id holds the ID that returned null. getResourceName turns
    // it into a full resource name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null. Callers of bind and inflate
    // therefore never receive a binding with absent views and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

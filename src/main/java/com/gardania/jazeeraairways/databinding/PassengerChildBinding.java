/*
 * Holds typed references to the views of the passenger_child layout so callers can reach each one
 * without doing their own lookups. A binding is created only through bind, either on a view tree
 * the caller already has or through the inflate overloads, which inflate the layout and then call
 * bind. bind looks up all 38 child views by id in a fixed order and passes them, with the root
 * cast to LinearLayout, to the private constructor. If any lookup comes back null, bind stops at
 * that view and throws a NullPointerException naming its resource id, so a binding never holds a
 * missing reference. Every reference is final and fixed for the life of the binding.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class PassengerChildBinding implements ViewBinding {
  /**
   * The same view that was passed to bind. It is kept private and exposed through getRoot, and the
   * cast in bind means it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view that bind found under rootView for the matching id.
   * None of them is null once the constructor has run, because bind refuses to build a binding
   * with a missing view.
   */
  @NonNull
  public final LinearLayout dropdown;

  @NonNull
  public final ImageView drpdownimg;

  @NonNull
  public final EditText editDob;

  @NonNull
  public final TextView enterPassngrText;

  @NonNull
  public final LinearLayout extraSeatLayout;

  @NonNull
  public final ImageButton extraSeatSwitch;

  @NonNull
  public final EditText fname;

  @NonNull
  public final EditText lname;

  @NonNull
  public final EditText natinalityText;

  @NonNull
  public final ImageView pasimg;

  @NonNull
  public final RelativeLayout passChildSelectPassRl;

  @NonNull
  public final TextView passChildSelectPassTv;

  @NonNull
  public final ImageView passNationalityDropIv;

  @NonNull
  public final ImageView passNationalityDropIv1;

  @NonNull
  public final LinearLayout passengerChangePassLl;

  @NonNull
  public final EditText passengerIdCardEt;

  /**
   * Typed as the app's CustomTextView, so the layout's view with this id must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView passengerIdMsgTv;

  @NonNull
  public final LinearLayout passparent;

  @NonNull
  public final TextView passtype;

  @NonNull
  public final TextView primaryContact;

  @NonNull
  public final RadioButton prmcont;

  @NonNull
  public final LinearLayout prmlayout;

  @NonNull
  public final TextView prmtxt;

  @NonNull
  public final ImageView spinnerarrow;

  @NonNull
  public final Spinner spinnernationality;

  @NonNull
  public final Spinner titlespinner;

  @NonNull
  public final LinearLayout travelWithLayout;

  @NonNull
  public final TextView travelWithText;

  @NonNull
  public final TextView travelwithFieldRequired;

  @NonNull
  public final LinearLayout travelwithdropdown;

  @NonNull
  public final ImageView travelwitherrorimage;

  @NonNull
  public final ImageView travelwitherrorimage1;

  @NonNull
  public final TextView travelwithfielderrorText;

  @NonNull
  public final TextView travelwithfielderrorText1;

  @NonNull
  public final RelativeLayout travelwithfielderrorTextView;

  @NonNull
  public final RelativeLayout travelwithfielderrorTextView1;

  @NonNull
  public final Spinner travelwithspinner;

  @NonNull
  public final ImageView travelwithspinnerarrow;

  /**
   * Private, so bind is the only way to get an instance. It only stores its arguments, in the
   * order bind supplies them, and does no null checks of its own because bind has already rejected
   * nulls.
   */
  private PassengerChildBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dropdown,
      @NonNull ImageView drpdownimg, @NonNull EditText editDob, @NonNull TextView enterPassngrText,
      @NonNull LinearLayout extraSeatLayout, @NonNull ImageButton extraSeatSwitch,
      @NonNull EditText fname, @NonNull EditText lname, @NonNull EditText natinalityText,
      @NonNull ImageView pasimg, @NonNull RelativeLayout passChildSelectPassRl,
      @NonNull TextView passChildSelectPassTv, @NonNull ImageView passNationalityDropIv,
      @NonNull ImageView passNationalityDropIv1, @NonNull LinearLayout passengerChangePassLl,
      @NonNull EditText passengerIdCardEt, @NonNull CustomTextView passengerIdMsgTv,
      @NonNull LinearLayout passparent, @NonNull TextView passtype,
      @NonNull TextView primaryContact, @NonNull RadioButton prmcont,
      @NonNull LinearLayout prmlayout, @NonNull TextView prmtxt, @NonNull ImageView spinnerarrow,
      @NonNull Spinner spinnernationality, @NonNull Spinner titlespinner,
      @NonNull LinearLayout travelWithLayout, @NonNull TextView travelWithText,
      @NonNull TextView travelwithFieldRequired, @NonNull LinearLayout travelwithdropdown,
      @NonNull ImageView travelwitherrorimage, @NonNull ImageView travelwitherrorimage1,
      @NonNull TextView travelwithfielderrorText, @NonNull TextView travelwithfielderrorText1,
      @NonNull RelativeLayout travelwithfielderrorTextView,
      @NonNull RelativeLayout travelwithfielderrorTextView1, @NonNull Spinner travelwithspinner,
      @NonNull ImageView travelwithspinnerarrow) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.drpdownimg = drpdownimg;
    this.editDob = editDob;
    this.enterPassngrText = enterPassngrText;
    this.extraSeatLayout = extraSeatLayout;
    this.extraSeatSwitch = extraSeatSwitch;
    this.fname = fname;
    this.lname = lname;
    this.natinalityText = natinalityText;
    this.pasimg = pasimg;
    this.passChildSelectPassRl = passChildSelectPassRl;
    this.passChildSelectPassTv = passChildSelectPassTv;
    this.passNationalityDropIv = passNationalityDropIv;
    this.passNationalityDropIv1 = passNationalityDropIv1;
    this.passengerChangePassLl = passengerChangePassLl;
    this.passengerIdCardEt = passengerIdCardEt;
    this.passengerIdMsgTv = passengerIdMsgTv;
    this.passparent = passparent;
    this.passtype = passtype;
    this.primaryContact = primaryContact;
    this.prmcont = prmcont;
    this.prmlayout = prmlayout;
    this.prmtxt = prmtxt;
    this.spinnerarrow = spinnerarrow;
    this.spinnernationality = spinnernationality;
    this.titlespinner = titlespinner;
    this.travelWithLayout = travelWithLayout;
    this.travelWithText = travelWithText;
    this.travelwithFieldRequired = travelwithFieldRequired;
    this.travelwithdropdown = travelwithdropdown;
    this.travelwitherrorimage = travelwitherrorimage;
    this.travelwitherrorimage1 = travelwitherrorimage1;
    this.travelwithfielderrorText = travelwithfielderrorText;
    this.travelwithfielderrorText1 = travelwithfielderrorText1;
    this.travelwithfielderrorTextView = travelwithfielderrorTextView;
    this.travelwithfielderrorTextView1 = travelwithfielderrorTextView1;
    this.travelwithspinner = travelwithspinner;
    this.travelwithspinnerarrow = travelwithspinnerarrow;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static PassengerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching. With true, LayoutInflater returns the parent
    // instead of the inflated root, so bind would receive the wrong view. The parent is still
    // passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.passenger_child, parent, false);
    // When attachToParent is true, parent must not be null; a null parent fails on addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attaching, and the lookups search only beneath it, so they find
    // the same views whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree shaped like passenger_child, not only one made by inflate. rootView
   * must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static PassengerChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so when a lookup returns null the break leaves id
    // holding that view's id for the message below. Lookups run in a fixed order, so only the
    // first missing view is reported. For example, if fname were absent, the six views before it
    // would be found, id would be R.id.fname, and the message would end with id/fname.
    missingId: {
      id = R.id.dropdown;
      // ViewBindings.findChildViewById searches rootView's descendants for the id and returns null
      // when none matches. The result is cast to the declared local type, so a view of the wrong
      // class throws ClassCastException instead of taking the break.
      LinearLayout dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.drpdownimg;
      ImageView drpdownimg = ViewBindings.findChildViewById(rootView, id);
      if (drpdownimg == null) {
        break missingId;
      }

      // Ids written with underscores map to camelCase fields, so edit_dob is stored in editDob.
      id = R.id.edit_dob;
      EditText editDob = ViewBindings.findChildViewById(rootView, id);
      if (editDob == null) {
        break missingId;
      }

      id = R.id.enter_passngr_text;
      TextView enterPassngrText = ViewBindings.findChildViewById(rootView, id);
      if (enterPassngrText == null) {
        break missingId;
      }

      id = R.id.extra_seat_layout;
      LinearLayout extraSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraSeatLayout == null) {
        break missingId;
      }

      id = R.id.extra_seat_switch;
      ImageButton extraSeatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (extraSeatSwitch == null) {
        break missingId;
      }

      id = R.id.fname;
      EditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.lname;
      EditText lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.natinality_text;
      EditText natinalityText = ViewBindings.findChildViewById(rootView, id);
      if (natinalityText == null) {
        break missingId;
      }

      id = R.id.pasimg;
      ImageView pasimg = ViewBindings.findChildViewById(rootView, id);
      if (pasimg == null) {
        break missingId;
      }

      id = R.id.pass_child_select_pass_rl;
      RelativeLayout passChildSelectPassRl = ViewBindings.findChildViewById(rootView, id);
      if (passChildSelectPassRl == null) {
        break missingId;
      }

      id = R.id.pass_child_select_pass_tv;
      TextView passChildSelectPassTv = ViewBindings.findChildViewById(rootView, id);
      if (passChildSelectPassTv == null) {
        break missingId;
      }

      id = R.id.pass_nationality_drop_iv;
      ImageView passNationalityDropIv = ViewBindings.findChildViewById(rootView, id);
      if (passNationalityDropIv == null) {
        break missingId;
      }

      id = R.id.pass_nationality_drop_iv1;
      ImageView passNationalityDropIv1 = ViewBindings.findChildViewById(rootView, id);
      if (passNationalityDropIv1 == null) {
        break missingId;
      }

      id = R.id.passenger_change_pass_ll;
      LinearLayout passengerChangePassLl = ViewBindings.findChildViewById(rootView, id);
      if (passengerChangePassLl == null) {
        break missingId;
      }

      id = R.id.passenger_id_card_et;
      EditText passengerIdCardEt = ViewBindings.findChildViewById(rootView, id);
      if (passengerIdCardEt == null) {
        break missingId;
      }

      id = R.id.passenger_id_msg_tv;
      CustomTextView passengerIdMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerIdMsgTv == null) {
        break missingId;
      }

      id = R.id.passparent;
      LinearLayout passparent = ViewBindings.findChildViewById(rootView, id);
      if (passparent == null) {
        break missingId;
      }

      id = R.id.passtype;
      TextView passtype = ViewBindings.findChildViewById(rootView, id);
      if (passtype == null) {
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

      id = R.id.prmlayout;
      LinearLayout prmlayout = ViewBindings.findChildViewById(rootView, id);
      if (prmlayout == null) {
        break missingId;
      }

      id = R.id.prmtxt;
      TextView prmtxt = ViewBindings.findChildViewById(rootView, id);
      if (prmtxt == null) {
        break missingId;
      }

      id = R.id.spinnerarrow;
      ImageView spinnerarrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerarrow == null) {
        break missingId;
      }

      id = R.id.spinnernationality;
      Spinner spinnernationality = ViewBindings.findChildViewById(rootView, id);
      if (spinnernationality == null) {
        break missingId;
      }

      id = R.id.titlespinner;
      Spinner titlespinner = ViewBindings.findChildViewById(rootView, id);
      if (titlespinner == null) {
        break missingId;
      }

      id = R.id.travelWithLayout;
      LinearLayout travelWithLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelWithLayout == null) {
        break missingId;
      }

      // travelWith_Text keeps its capital W and only drops the underscore, giving the field
      // travelWithText.
      id = R.id.travelWith_Text;
      TextView travelWithText = ViewBindings.findChildViewById(rootView, id);
      if (travelWithText == null) {
        break missingId;
      }

      id = R.id.travelwith_fieldRequired;
      TextView travelwithFieldRequired = ViewBindings.findChildViewById(rootView, id);
      if (travelwithFieldRequired == null) {
        break missingId;
      }

      id = R.id.travelwithdropdown;
      LinearLayout travelwithdropdown = ViewBindings.findChildViewById(rootView, id);
      if (travelwithdropdown == null) {
        break missingId;
      }

      id = R.id.travelwitherrorimage;
      ImageView travelwitherrorimage = ViewBindings.findChildViewById(rootView, id);
      if (travelwitherrorimage == null) {
        break missingId;
      }

      id = R.id.travelwitherrorimage1;
      ImageView travelwitherrorimage1 = ViewBindings.findChildViewById(rootView, id);
      if (travelwitherrorimage1 == null) {
        break missingId;
      }

      id = R.id.travelwithfielderrorText;
      TextView travelwithfielderrorText = ViewBindings.findChildViewById(rootView, id);
      if (travelwithfielderrorText == null) {
        break missingId;
      }

      id = R.id.travelwithfielderrorText1;
      TextView travelwithfielderrorText1 = ViewBindings.findChildViewById(rootView, id);
      if (travelwithfielderrorText1 == null) {
        break missingId;
      }

      id = R.id.travelwithfielderrorTextView;
      RelativeLayout travelwithfielderrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (travelwithfielderrorTextView == null) {
        break missingId;
      }

      id = R.id.travelwithfielderrorTextView1;
      RelativeLayout travelwithfielderrorTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (travelwithfielderrorTextView1 == null) {
        break missingId;
      }

      id = R.id.travelwithspinner;
      Spinner travelwithspinner = ViewBindings.findChildViewById(rootView, id);
      if (travelwithspinner == null) {
        break missingId;
      }

      id = R.id.travelwithspinnerarrow;
      ImageView travelwithspinnerarrow = ViewBindings.findChildViewById(rootView, id);
      if (travelwithspinnerarrow == null) {
        break missingId;
      }

      // Reached only when all 38 lookups found a view. The root cast happens here, after the
      // children are checked, so a missing child is reported before a wrong root type would be.
      return new PassengerChildBinding((LinearLayout) rootView, dropdown, drpdownimg, editDob,
          enterPassngrText, extraSeatLayout, extraSeatSwitch, fname, lname, natinalityText, pasimg,
          passChildSelectPassRl, passChildSelectPassTv, passNationalityDropIv, passNationalityDropIv1,
          passengerChangePassLl, passengerIdCardEt, passengerIdMsgTv, passparent, passtype,
          primaryContact, prmcont, prmlayout, prmtxt, spinnerarrow, spinnernationality, titlespinner,
          travelWithLayout, travelWithText, travelwithFieldRequired, travelwithdropdown,
          travelwitherrorimage, travelwitherrorimage1, travelwithfielderrorText,
          travelwithfielderrorText1, travelwithfielderrorTextView, travelwithfielderrorTextView1,
          travelwithspinner, travelwithspinnerarrow);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // The local missingId shares its name with the label, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means bind either returns a complete binding or
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

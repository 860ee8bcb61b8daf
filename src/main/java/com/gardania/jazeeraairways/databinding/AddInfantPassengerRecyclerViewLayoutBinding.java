/*
 * Gives typed, final references to the 31 named views of the
 * add_infant_passenger_recycler_view_layout layout and to its LinearLayout root, so callers reach
 * each view without doing their own id lookups. The one-argument inflate calls the three-argument
 * form with no parent; that form inflates the layout, adds it to a parent only on request, and
 * passes the root to bind. bind looks up every view by id in a fixed order and calls the private
 * constructor only when all 31 are found. The first lookup that returns null ends the search and
 * becomes an exception naming that id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class AddInfantPassengerRecyclerViewLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts the view it is given to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind builds an instance
   * only after all of its lookups succeed; callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout addInfantPassengerDropDownView;

  @NonNull
  public final TextView addInfantTo;

  @NonNull
  public final ImageView addViewButton;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView dropButtonUpImage;

  @NonNull
  public final EditText editDob;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final EditText fname;

  @NonNull
  public final TextView infantPassengerName;

  @NonNull
  public final EditText lname;

  @NonNull
  public final EditText natinalityText;

  @NonNull
  public final ImageView passNationalityDropIv;

  @NonNull
  public final ImageView passNationalityDropIv1;

  @NonNull
  public final RelativeLayout passengerViewLayout;

  @NonNull
  public final TextView selectedInfantPassengerAmount;

  @NonNull
  public final LinearLayout selectedInfantPassengerNameLayout;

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
   * Private, so the only way to get an instance is through bind, directly or via inflate; it
   * stores the given view references as they are, without checking them.
   */
  private AddInfantPassengerRecyclerViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addInfantPassengerDropDownView, @NonNull TextView addInfantTo,
      @NonNull ImageView addViewButton, @NonNull ImageView deleteImage,
      @NonNull ImageView dropButtonUpImage, @NonNull EditText editDob,
      @NonNull ImageView editIcon, @NonNull EditText fname, @NonNull TextView infantPassengerName,
      @NonNull EditText lname, @NonNull EditText natinalityText,
      @NonNull ImageView passNationalityDropIv, @NonNull ImageView passNationalityDropIv1,
      @NonNull RelativeLayout passengerViewLayout,
      @NonNull TextView selectedInfantPassengerAmount,
      @NonNull LinearLayout selectedInfantPassengerNameLayout, @NonNull ImageView spinnerarrow,
      @NonNull Spinner spinnernationality, @NonNull Spinner titlespinner,
      @NonNull LinearLayout travelWithLayout, @NonNull TextView travelWithText,
      @NonNull TextView travelwithFieldRequired, @NonNull LinearLayout travelwithdropdown,
      @NonNull ImageView travelwitherrorimage, @NonNull ImageView travelwitherrorimage1,
      @NonNull TextView travelwithfielderrorText, @NonNull TextView travelwithfielderrorText1,
      @NonNull RelativeLayout travelwithfielderrorTextView,
      @NonNull RelativeLayout travelwithfielderrorTextView1, @NonNull Spinner travelwithspinner,
      @NonNull ImageView travelwithspinnerarrow) {
    // Plain assignments in parameter order; the fields are final, so a binding always points at
    // the views of the one tree it was built from.
    this.rootView = rootView;
    this.addInfantPassengerDropDownView = addInfantPassengerDropDownView;
    this.addInfantTo = addInfantTo;
    this.addViewButton = addViewButton;
    this.deleteImage = deleteImage;
    this.dropButtonUpImage = dropButtonUpImage;
    this.editDob = editDob;
    this.editIcon = editIcon;
    this.fname = fname;
    this.infantPassengerName = infantPassengerName;
    this.lname = lname;
    this.natinalityText = natinalityText;
    this.passNationalityDropIv = passNationalityDropIv;
    this.passNationalityDropIv1 = passNationalityDropIv1;
    this.passengerViewLayout = passengerViewLayout;
    this.selectedInfantPassengerAmount = selectedInfantPassengerAmount;
    this.selectedInfantPassengerNameLayout = selectedInfantPassengerNameLayout;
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
   * Returns the same view that bind received, which callers attach to a screen or list item after
   * inflate with attachToParent false.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container; use the three-argument form when the view will live inside a known ViewGroup.
   */
  @NonNull
  public static AddInfantPassengerRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddInfantPassengerRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always using false lets the inflater build layout parameters from
    // the parent while leaving the attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.add_infant_passenger_recycler_view_layout, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure in bind leaves the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and holds all 31 ids below, whether it
   * came from inflate or was inflated elsewhere; it throws instead of returning null.
   */
  @NonNull
  public static AddInfantPassengerRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // error path, with id still holding the id of the lookup that failed.
    missingId: {
      // The lookup order decides which id is reported when several views are missing: only the
      // first missing one in this sequence is named.
      id = R.id.addInfant_passenger_drop_down_view;
      LinearLayout addInfantPassengerDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (addInfantPassengerDropDownView == null) {
        break missingId;
      }

      id = R.id.add_infant_to;
      TextView addInfantTo = ViewBindings.findChildViewById(rootView, id);
      if (addInfantTo == null) {
        break missingId;
      }

      id = R.id.add_View_button;
      ImageView addViewButton = ViewBindings.findChildViewById(rootView, id);
      if (addViewButton == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.dropButtonUpImage;
      ImageView dropButtonUpImage = ViewBindings.findChildViewById(rootView, id);
      if (dropButtonUpImage == null) {
        break missingId;
      }

      id = R.id.edit_dob;
      EditText editDob = ViewBindings.findChildViewById(rootView, id);
      if (editDob == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      // Example: if this lookup returns null, id equals R.id.fname at the break, so the exception
      // message ends with the resource name of that id, such as one ending in id/fname.
      id = R.id.fname;
      EditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.infantPassengerName;
      TextView infantPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (infantPassengerName == null) {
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

      id = R.id.passengerView_layout;
      RelativeLayout passengerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerViewLayout == null) {
        break missingId;
      }

      id = R.id.selected_infantPassenger_amount;
      TextView selectedInfantPassengerAmount = ViewBindings.findChildViewById(rootView, id);
      if (selectedInfantPassengerAmount == null) {
        break missingId;
      }

      id = R.id.selected_Infant_passengerName_layout;
      LinearLayout selectedInfantPassengerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedInfantPassengerNameLayout == null) {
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

      // Reached only when all 31 lookups returned views; the arguments follow the constructor's
      // parameter order, so adding a view means changing the fields, the constructor and this call
      // together.
      return new AddInfantPassengerRecyclerViewLayoutBinding((LinearLayout) rootView,
          addInfantPassengerDropDownView, addInfantTo, addViewButton, deleteImage,
          dropButtonUpImage, editDob, editIcon, fname, infantPassengerName, lname, natinalityText,
          passNationalityDropIv, passNationalityDropIv1, passengerViewLayout,
          selectedInfantPassengerAmount, selectedInfantPassengerNameLayout, spinnerarrow,
          spinnernationality, titlespinner, travelWithLayout, travelWithText, travelwithFieldRequired,
          travelwithdropdown, travelwitherrorimage, travelwitherrorimage1, travelwithfielderrorText,
          travelwithfielderrorText1, travelwithfielderrorTextView, travelwithfielderrorTextView1,
          travelwithspinner, travelwithspinnerarrow);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // a layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a null reference; callers see a NullPointerException with the
    // resource name in its message instead of a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

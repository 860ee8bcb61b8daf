/*
 * Holds typed references to the required views of the card-editing layout so callers can reach
 * them without repeated id lookups. Callers normally use inflate, which builds the tree from
 * R.layout.activity_edit_card and passes its root to bind. bind can also be called directly on a
 * tree that is already inflated. bind resolves each of the fifteen children by id, wraps the
 * included toolbar in its own ToolbarLayoutBinding, and only then calls the private constructor,
 * so a built instance has no missing view.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityEditCardBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to RelativeLayout in bind and handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnsLayout;

  @NonNull
  public final CustomButton cancelBtn;

  @NonNull
  public final EditText carHolderEdtxTxt;

  @NonNull
  public final CustomTextView cardHolderName;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CustomButton confirmBtn;

  @NonNull
  public final EditText cradNumber;

  @NonNull
  public final CustomTextView creditCardType;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final CustomTextView scanCredtCard;

  @NonNull
  public final LinearLayout scanLayout;

  /**
   * Stored as a child binding rather than a raw View, so the toolbar's inner views are reached
   * through this object's fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final CustomTextView txtCvv;

  @NonNull
  public final CustomTextView txtExpiry;

  /**
   * Private so that construction goes through bind, which has already checked every argument for
   * null.
   */
  private ActivityEditCardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnsLayout,
      @NonNull CustomButton cancelBtn, @NonNull EditText carHolderEdtxTxt,
      @NonNull CustomTextView cardHolderName, @NonNull CheckBox checkbox,
      @NonNull CustomButton confirmBtn, @NonNull EditText cradNumber,
      @NonNull CustomTextView creditCardType, @NonNull EditText etCvv, @NonNull EditText etExpiry,
      @NonNull CustomTextView scanCredtCard, @NonNull LinearLayout scanLayout,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull CustomTextView txtCvv,
      @NonNull CustomTextView txtExpiry) {
    this.rootView = rootView;
    this.btnsLayout = btnsLayout;
    this.cancelBtn = cancelBtn;
    this.carHolderEdtxTxt = carHolderEdtxTxt;
    this.cardHolderName = cardHolderName;
    this.checkbox = checkbox;
    this.confirmBtn = confirmBtn;
    this.cradNumber = cradNumber;
    this.creditCardType = creditCardType;
    this.etCvv = etCvv;
    this.etExpiry = etExpiry;
    this.scanCredtCard = scanCredtCard;
    this.scanLayout = scanLayout;
    this.toolbar = toolbar;
    this.txtCvv = txtCvv;
    this.txtExpiry = txtExpiry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the unparented case: with a null parent and no attach, the root stands alone
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root, not the
    // parent, which is what bind needs. A non-null parent still lets the inflater build layout
    // params for that root.
    View root = inflater.inflate(R.layout.activity_edit_card, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; after a break it still names the view that was not
    // found, which the message below uses.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block, skipping the rest
    // and the constructor. Example: if crad_number is absent, id is R.id.crad_number at the throw,
    // even if later views are also absent.
    missingId: {
      id = R.id.btns_layout;
      LinearLayout btnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnsLayout == null) {
        break missingId;
      }

      // Ids are only searched under rootView, so the same id name used in other layouts does not
      // collide here.
      id = R.id.cancel_btn;
      CustomButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.car_holder_edtxTxt;
      EditText carHolderEdtxTxt = ViewBindings.findChildViewById(rootView, id);
      if (carHolderEdtxTxt == null) {
        break missingId;
      }

      id = R.id.card_holder_name;
      CustomTextView cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      CustomButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.crad_number;
      EditText cradNumber = ViewBindings.findChildViewById(rootView, id);
      if (cradNumber == null) {
        break missingId;
      }

      id = R.id.credit_card_type;
      CustomTextView creditCardType = ViewBindings.findChildViewById(rootView, id);
      if (creditCardType == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_expiry;
      EditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      id = R.id.scan_credt_card;
      CustomTextView scanCredtCard = ViewBindings.findChildViewById(rootView, id);
      if (scanCredtCard == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      LinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the included toolbar is bound separately on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txt_cvv;
      CustomTextView txtCvv = ViewBindings.findChildViewById(rootView, id);
      if (txtCvv == null) {
        break missingId;
      }

      id = R.id.txt_expiry;
      CustomTextView txtExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiry == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new ActivityEditCardBinding((RelativeLayout) rootView, btnsLayout, cancelBtn,
          carHolderEdtxTxt, cardHolderName, checkbox, confirmBtn, cradNumber, creditCardType, etCvv,
          etExpiry, scanCredtCard, scanLayout, binding_toolbar, txtCvv, txtExpiry);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout missing a required id at bind time, instead of later when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

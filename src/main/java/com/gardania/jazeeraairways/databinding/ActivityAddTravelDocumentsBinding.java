/*
 * Binds the activity_add_travel_documents layout to typed fields so callers reach its views
 * without their own lookups. Both inflate overloads inflate the layout and then pass its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind resolves the views
 * one by one in a fixed order and wraps the toolbar in its own ToolbarLayoutBinding. Only then
 * does it call the private constructor, and the first absent view stops binding with a
 * NullPointerException that names its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.R;

/**
 * Each public field is final and set once by the constructor, so the references stay fixed to the
 * views found at bind time; getRoot is the one method the ViewBinding interface requires.
 */
public final class ActivityAddTravelDocumentsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind casts the view it received to
   * RelativeLayout, so a root of another type fails with ClassCastException, and only after every
   * child lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addlayout;

  @NonNull
  public final LinearLayout adultLayout;

  @NonNull
  public final CustomButton cancelButton;

  @NonNull
  public final Spinner documentissuespinner;

  @NonNull
  public final Spinner documenttypespinner;

  @NonNull
  public final CustomButton enterPassngrText;

  @NonNull
  public final EditText issueDoc;

  @NonNull
  public final EditText issueExp;

  @NonNull
  public final TextView passengerTxtVw;

  @NonNull
  public final EditText passprtNo;

  @NonNull
  public final Spinner residencespinner;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final CustomButton savePassenger;

  @NonNull
  public final LinearLayout scanDocLayout;

  @NonNull
  public final TextView scanDocText;

  @NonNull
  public final ImageView scanImg;

  @NonNull
  public final CustomButton scanPassport;

  @NonNull
  public final RecyclerView showcardRecycler;

  @NonNull
  public final LinearLayout showdetails;

  /**
   * Holds a nested binding for the toolbar rather than the raw view, so the toolbar's own children
   * are reached through that object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private, so instances come only from bind after its lookups succeed; it stores the references
   * and checks nothing itself.
   */
  private ActivityAddTravelDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addlayout, @NonNull LinearLayout adultLayout,
      @NonNull CustomButton cancelButton, @NonNull Spinner documentissuespinner,
      @NonNull Spinner documenttypespinner, @NonNull CustomButton enterPassngrText,
      @NonNull EditText issueDoc, @NonNull EditText issueExp, @NonNull TextView passengerTxtVw,
      @NonNull EditText passprtNo, @NonNull Spinner residencespinner,
      @NonNull LinearLayout saveLayout, @NonNull CustomButton savePassenger,
      @NonNull LinearLayout scanDocLayout, @NonNull TextView scanDocText, @NonNull ImageView scanImg,
      @NonNull CustomButton scanPassport, @NonNull RecyclerView showcardRecycler,
      @NonNull LinearLayout showdetails, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.addlayout = addlayout;
    this.adultLayout = adultLayout;
    this.cancelButton = cancelButton;
    this.documentissuespinner = documentissuespinner;
    this.documenttypespinner = documenttypespinner;
    this.enterPassngrText = enterPassngrText;
    this.issueDoc = issueDoc;
    this.issueExp = issueExp;
    this.passengerTxtVw = passengerTxtVw;
    this.passprtNo = passprtNo;
    this.residencespinner = residencespinner;
    this.saveLayout = saveLayout;
    this.savePassenger = savePassenger;
    this.scanDocLayout = scanDocLayout;
    this.scanDocText = scanDocText;
    this.scanImg = scanImg;
    this.scanPassport = scanPassport;
    this.showcardRecycler = showcardRecycler;
    this.showdetails = showdetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no container to build the
   * root's layout params from; whoever adds the root later decides its params.
   */
  @NonNull
  public static ActivityAddTravelDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so layout params can be built for that container.
   * Attachment is always false there and is done by addView below when attachToParent is true, in
   * which case parent must be non-null.
   */
  @NonNull
  public static ActivityAddTravelDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_travel_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Each result is assigned to a typed local, so a view whose id matches but whose class does not
   * fails with ClassCastException rather than a null. id is updated before every lookup and so
   * names the view being sought when the break happens. Example: if addlayout and adult_layout are
   * found but cancel_button is not, id holds R.id.cancel_button, the message names it, and the
   * lookups after it never run.
   */
  @NonNull
  public static ActivityAddTravelDocumentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.addlayout;
      RelativeLayout addlayout = ViewBindings.findChildViewById(rootView, id);
      if (addlayout == null) {
        break missingId;
      }

      id = R.id.adult_layout;
      LinearLayout adultLayout = ViewBindings.findChildViewById(rootView, id);
      if (adultLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      CustomButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.passengerTxtVw;
      TextView passengerTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (passengerTxtVw == null) {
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

      id = R.id.save_layout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.save_passenger;
      CustomButton savePassenger = ViewBindings.findChildViewById(rootView, id);
      if (savePassenger == null) {
        break missingId;
      }

      id = R.id.scanDocLayout;
      LinearLayout scanDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanDocLayout == null) {
        break missingId;
      }

      id = R.id.scanDocText;
      TextView scanDocText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.showcard_recycler;
      RecyclerView showcardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (showcardRecycler == null) {
        break missingId;
      }

      id = R.id.showdetails;
      LinearLayout showdetails = ViewBindings.findChildViewById(rootView, id);
      if (showdetails == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View and its presence checked here, then
      // ToolbarLayoutBinding.bind builds the nested binding stored in the toolbar field.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // Reached only when no lookup broke out of the block. The arguments follow the constructor's
      // parameter order, so adding a view means changing the lookups, this call and the
      // constructor together.
      return new ActivityAddTravelDocumentsBinding((RelativeLayout) rootView, addlayout,
          adultLayout, cancelButton, documentissuespinner, documenttypespinner, enterPassngrText,
          issueDoc, issueExp, passengerTxtVw, passprtNo, residencespinner, saveLayout,
          savePassenger, scanDocLayout, scanDocText, scanImg, scanPassport, showcardRecycler,
          showdetails, binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before the constructor runs, so no partly bound object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

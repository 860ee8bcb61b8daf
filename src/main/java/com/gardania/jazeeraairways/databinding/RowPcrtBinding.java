/*
 * Wraps an inflated row_pcrt layout and exposes 28 of its child views as typed public fields, plus
 * the LinearLayout root. Each inflate method inflates the layout resource and hands the root to
 * bind, or a caller can pass an already-inflated view straight to bind. bind looks up each ID in a
 * fixed order, stops at the first one it cannot find and throws, so an instance exists only when
 * all 28 views were found. The fields are final and set once by the private constructor, so the
 * object holds no state beyond those references.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomEditText;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class RowPcrtBinding implements ViewBinding {
  /**
   * The root of the layout, kept private and exposed through getRoot; bind obtains it by casting
   * the view it was given, so it is the exact object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView rowPcrtAdTv;

  @NonNull
  public final CustomEditText rowPcrtAreaEt;

  @NonNull
  public final EditText rowPcrtBlockEt;

  @NonNull
  public final EditText rowPcrtBuildNoEt;

  /**
   * Declared as AppCompatCheckBox while rowPcrtDropCb is a plain CheckBox; each field's type must
   * be compatible with the class the layout actually creates for that ID, or bind fails with a
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final AppCompatCheckBox rowPcrtCheckCb;

  @NonNull
  public final LinearLayout rowPcrtCityLl;

  @NonNull
  public final Spinner rowPcrtCitySp;

  @NonNull
  public final CustomTextView rowPcrtCivErrorTv;

  @NonNull
  public final EditText rowPcrtCivIdEt;

  @NonNull
  public final ImageView rowPcrtDelIv;

  @NonNull
  public final CustomTextView rowPcrtDocLabelTv;

  @NonNull
  public final RelativeLayout rowPcrtDocRl;

  @NonNull
  public final Spinner rowPcrtDocSp;

  @NonNull
  public final RelativeLayout rowPcrtDocinRl;

  @NonNull
  public final CheckBox rowPcrtDropCb;

  @NonNull
  public final ImageView rowPcrtDropIv;

  @NonNull
  public final LinearLayout rowPcrtDropLl;

  @NonNull
  public final ImageView rowPcrtEditIv;

  @NonNull
  public final TextView rowPcrtIdTv;

  @NonNull
  public final TextView rowPcrtNameTv;

  @NonNull
  public final ImageView rowPcrtPassIv;

  @NonNull
  public final CustomTextView rowPcrtPriceBotTv;

  @NonNull
  public final TextView rowPcrtPriceTv;

  @NonNull
  public final CustomTextView rowPcrtResTv;

  @NonNull
  public final Button rowPcrtSaveBtn;

  @NonNull
  public final EditText rowPcrtStreetEt;

  @NonNull
  public final LinearLayout rowPcrtTitleLl;

  @NonNull
  public final EditText rowPcrtTownEt;

  /**
   * Private, so bind is the only way to build an instance; it receives views already checked for
   * null and only stores them, with no further lookup or validation.
   */
  private RowPcrtBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView rowPcrtAdTv,
      @NonNull CustomEditText rowPcrtAreaEt, @NonNull EditText rowPcrtBlockEt,
      @NonNull EditText rowPcrtBuildNoEt, @NonNull AppCompatCheckBox rowPcrtCheckCb,
      @NonNull LinearLayout rowPcrtCityLl, @NonNull Spinner rowPcrtCitySp,
      @NonNull CustomTextView rowPcrtCivErrorTv, @NonNull EditText rowPcrtCivIdEt,
      @NonNull ImageView rowPcrtDelIv, @NonNull CustomTextView rowPcrtDocLabelTv,
      @NonNull RelativeLayout rowPcrtDocRl, @NonNull Spinner rowPcrtDocSp,
      @NonNull RelativeLayout rowPcrtDocinRl, @NonNull CheckBox rowPcrtDropCb,
      @NonNull ImageView rowPcrtDropIv, @NonNull LinearLayout rowPcrtDropLl,
      @NonNull ImageView rowPcrtEditIv, @NonNull TextView rowPcrtIdTv, @NonNull TextView rowPcrtNameTv,
      @NonNull ImageView rowPcrtPassIv, @NonNull CustomTextView rowPcrtPriceBotTv,
      @NonNull TextView rowPcrtPriceTv, @NonNull CustomTextView rowPcrtResTv,
      @NonNull Button rowPcrtSaveBtn, @NonNull EditText rowPcrtStreetEt,
      @NonNull LinearLayout rowPcrtTitleLl, @NonNull EditText rowPcrtTownEt) {
    this.rootView = rootView;
    this.rowPcrtAdTv = rowPcrtAdTv;
    this.rowPcrtAreaEt = rowPcrtAreaEt;
    this.rowPcrtBlockEt = rowPcrtBlockEt;
    this.rowPcrtBuildNoEt = rowPcrtBuildNoEt;
    this.rowPcrtCheckCb = rowPcrtCheckCb;
    this.rowPcrtCityLl = rowPcrtCityLl;
    this.rowPcrtCitySp = rowPcrtCitySp;
    this.rowPcrtCivErrorTv = rowPcrtCivErrorTv;
    this.rowPcrtCivIdEt = rowPcrtCivIdEt;
    this.rowPcrtDelIv = rowPcrtDelIv;
    this.rowPcrtDocLabelTv = rowPcrtDocLabelTv;
    this.rowPcrtDocRl = rowPcrtDocRl;
    this.rowPcrtDocSp = rowPcrtDocSp;
    this.rowPcrtDocinRl = rowPcrtDocinRl;
    this.rowPcrtDropCb = rowPcrtDropCb;
    this.rowPcrtDropIv = rowPcrtDropIv;
    this.rowPcrtDropLl = rowPcrtDropLl;
    this.rowPcrtEditIv = rowPcrtEditIv;
    this.rowPcrtIdTv = rowPcrtIdTv;
    this.rowPcrtNameTv = rowPcrtNameTv;
    this.rowPcrtPassIv = rowPcrtPassIv;
    this.rowPcrtPriceBotTv = rowPcrtPriceBotTv;
    this.rowPcrtPriceTv = rowPcrtPriceTv;
    this.rowPcrtResTv = rowPcrtResTv;
    this.rowPcrtSaveBtn = rowPcrtSaveBtn;
    this.rowPcrtStreetEt = rowPcrtStreetEt;
    this.rowPcrtTitleLl = rowPcrtTitleLl;
    this.rowPcrtTownEt = rowPcrtTownEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; callers that inflated with attachToParent false
    // must add this view to a container themselves.
    return rootView;
  }

  @NonNull
  public static RowPcrtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPcrtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true; a non-null parent
    // is still passed so the root gets layout parameters generated by that parent, and attaching
    // is done separately by addView below so that the returned view is the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.row_pcrt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds the row_pcrt content, not only one from inflate, but
   * rootView must be a LinearLayout and carry all 28 IDs among its descendants.
   */
  @NonNull
  public static RowPcrtBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block is left by break at the first lookup that returns null; falling out of it
    // always means failure, and the only successful path is the return at its end.
    missingId: {
      id = R.id.row_pcrt_ad_tv;
      // findChildViewById casts its result to the declared local type, so a view with the right ID
      // but an incompatible class raises ClassCastException here instead of the missing-view
      // exception.
      CustomTextView rowPcrtAdTv = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtAdTv == null) {
        break missingId;
      }

      id = R.id.row_pcrt_area_et;
      CustomEditText rowPcrtAreaEt = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtAreaEt == null) {
        break missingId;
      }

      id = R.id.row_pcrt_block_et;
      EditText rowPcrtBlockEt = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtBlockEt == null) {
        break missingId;
      }

      id = R.id.row_pcrt_build_no_et;
      EditText rowPcrtBuildNoEt = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtBuildNoEt == null) {
        break missingId;
      }

      id = R.id.row_pcrt_check_cb;
      AppCompatCheckBox rowPcrtCheckCb = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtCheckCb == null) {
        break missingId;
      }

      id = R.id.row_pcrt_city_ll;
      LinearLayout rowPcrtCityLl = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtCityLl == null) {
        break missingId;
      }

      id = R.id.row_pcrt_city_sp;
      Spinner rowPcrtCitySp = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtCitySp == null) {
        break missingId;
      }

      id = R.id.row_pcrt_civ_error_tv;
      CustomTextView rowPcrtCivErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtCivErrorTv == null) {
        break missingId;
      }

      id = R.id.row_pcrt_civ_id_et;
      EditText rowPcrtCivIdEt = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtCivIdEt == null) {
        break missingId;
      }

      id = R.id.row_pcrt_del_iv;
      ImageView rowPcrtDelIv = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtDelIv == null) {
        break missingId;
      }

      id = R.id.row_pcrt_doc_label_tv;
      CustomTextView rowPcrtDocLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtDocLabelTv == null) {
        break missingId;
      }

      id = R.id.row_pcrt_doc_rl;
      RelativeLayout rowPcrtDocRl = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtDocRl == null) {
        break missingId;
      }

      id = R.id.row_pcrt_doc_sp;
      Spinner rowPcrtDocSp = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtDocSp == null) {
        break missingId;
      }

      id = R.id.row_pcrt_docin_rl;
      RelativeLayout rowPcrtDocinRl = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtDocinRl == null) {
        break missingId;
      }

      id = R.id.row_pcrt_drop_cb;
      CheckBox rowPcrtDropCb = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtDropCb == null) {
        break missingId;
      }

      id = R.id.row_pcrt_drop_iv;
      ImageView rowPcrtDropIv = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtDropIv == null) {
        break missingId;
      }

      id = R.id.row_pcrt_drop_ll;
      LinearLayout rowPcrtDropLl = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtDropLl == null) {
        break missingId;
      }

      id = R.id.row_pcrt_edit_iv;
      ImageView rowPcrtEditIv = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtEditIv == null) {
        break missingId;
      }

      id = R.id.row_pcrt_id_tv;
      TextView rowPcrtIdTv = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtIdTv == null) {
        break missingId;
      }

      id = R.id.row_pcrt_name_tv;
      TextView rowPcrtNameTv = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtNameTv == null) {
        break missingId;
      }

      id = R.id.row_pcrt_pass_iv;
      ImageView rowPcrtPassIv = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtPassIv == null) {
        break missingId;
      }

      id = R.id.row_pcrt_price_bot_tv;
      CustomTextView rowPcrtPriceBotTv = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtPriceBotTv == null) {
        break missingId;
      }

      id = R.id.row_pcrt_price_tv;
      TextView rowPcrtPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtPriceTv == null) {
        break missingId;
      }

      id = R.id.row_pcrt_res_tv;
      CustomTextView rowPcrtResTv = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtResTv == null) {
        break missingId;
      }

      id = R.id.row_pcrt_save_btn;
      Button rowPcrtSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtSaveBtn == null) {
        break missingId;
      }

      id = R.id.row_pcrt_street_et;
      EditText rowPcrtStreetEt = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtStreetEt == null) {
        break missingId;
      }

      id = R.id.row_pcrt_title_ll;
      LinearLayout rowPcrtTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtTitleLl == null) {
        break missingId;
      }

      // The last lookup; getting past it guarantees that none of the 28 locals is null when the
      // constructor runs.
      id = R.id.row_pcrt_town_et;
      EditText rowPcrtTownEt = ViewBindings.findChildViewById(rootView, id);
      if (rowPcrtTownEt == null) {
        break missingId;
      }

      // The cast of rootView succeeds only if the root is a LinearLayout. The arguments must match
      // the constructor's parameter order, and many share a type (EditText, CustomTextView,
      // ImageView), so a swap would still compile but wire fields to the wrong views.
      return new RowPcrtBinding((LinearLayout) rootView, rowPcrtAdTv, rowPcrtAreaEt,
          rowPcrtBlockEt, rowPcrtBuildNoEt, rowPcrtCheckCb, rowPcrtCityLl, rowPcrtCitySp,
          rowPcrtCivErrorTv, rowPcrtCivIdEt, rowPcrtDelIv, rowPcrtDocLabelTv, rowPcrtDocRl,
          rowPcrtDocSp, rowPcrtDocinRl, rowPcrtDropCb, rowPcrtDropIv, rowPcrtDropLl,
          rowPcrtEditIv, rowPcrtIdTv, rowPcrtNameTv, rowPcrtPassIv, rowPcrtPriceBotTv,
          rowPcrtPriceTv, rowPcrtResTv, rowPcrtSaveBtn, rowPcrtStreetEt, rowPcrtTitleLl,
          rowPcrtTownEt);
    }
    // Reached only through break, with id holding the ID whose lookup failed. For example, if
    // row_pcrt_ad_tv is found but row_pcrt_area_et is absent, id is R.id.row_pcrt_area_et and
    // getResourceName yields a name in package:id/row_pcrt_area_et form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so the @NonNull return of bind,
    // and of both inflate methods that call it, holds on every normal return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

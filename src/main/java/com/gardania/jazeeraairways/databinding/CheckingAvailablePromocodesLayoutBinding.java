/*
 * Binds a layout with a RelativeLayout root to seventeen typed child fields: a Button, an
 * EditText, a RecyclerView, two ImageViews, five TextViews, four LinearLayouts, two
 * RelativeLayouts and one plain View. Both inflate methods inflate the layout and hand its root to
 * bind. bind finds every field by a child lookup in a fixed order and returns the holder only when
 * all seventeen are present; the first absent id ends it with a NullPointerException naming that
 * id. The root is not among the public fields and is reached through getRoot.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class CheckingAvailablePromocodesLayoutBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so bind's cast throws ClassCastException for a root of any other
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView availableOffersText;

  @NonNull
  public final RecyclerView availablePromocodesRecyclerview;

  @NonNull
  public final LinearLayout availaleOffers;

  @NonNull
  public final TextView availblePromocodeText;

  @NonNull
  public final TextView comeBackLaterText;

  @NonNull
  public final ImageView crossIcon;

  /**
   * Declared as plain View, so a view of any class with the drawline id satisfies bind; every
   * other field needs its declared class or a subclass.
   */
  @NonNull
  public final View drawline;

  @NonNull
  public final RelativeLayout enterPromocodeField;

  @NonNull
  public final TextView noAvailblePromocodeText;

  @NonNull
  public final LinearLayout noPromoCodeListLayout;

  @NonNull
  public final LinearLayout notApplicablePromocodeLayoutNew;

  @NonNull
  public final TextView notApplyPromocodeNoteNew;

  @NonNull
  public final EditText promoCode1;

  @NonNull
  public final ImageView promoCodeSuccessIcon;

  @NonNull
  public final LinearLayout promocodeField;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so every instance comes from bind with all seventeen views already checked non-null;
   * the parameter order must match the call in bind and must change with it.
   */
  private CheckingAvailablePromocodesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applyButton, @NonNull TextView availableOffersText,
      @NonNull RecyclerView availablePromocodesRecyclerview, @NonNull LinearLayout availaleOffers,
      @NonNull TextView availblePromocodeText, @NonNull TextView comeBackLaterText,
      @NonNull ImageView crossIcon, @NonNull View drawline,
      @NonNull RelativeLayout enterPromocodeField, @NonNull TextView noAvailblePromocodeText,
      @NonNull LinearLayout noPromoCodeListLayout,
      @NonNull LinearLayout notApplicablePromocodeLayoutNew,
      @NonNull TextView notApplyPromocodeNoteNew, @NonNull EditText promoCode1,
      @NonNull ImageView promoCodeSuccessIcon, @NonNull LinearLayout promocodeField,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.availableOffersText = availableOffersText;
    this.availablePromocodesRecyclerview = availablePromocodesRecyclerview;
    this.availaleOffers = availaleOffers;
    this.availblePromocodeText = availblePromocodeText;
    this.comeBackLaterText = comeBackLaterText;
    this.crossIcon = crossIcon;
    this.drawline = drawline;
    this.enterPromocodeField = enterPromocodeField;
    this.noAvailblePromocodeText = noAvailblePromocodeText;
    this.noPromoCodeListLayout = noPromoCodeListLayout;
    this.notApplicablePromocodeLayoutNew = notApplicablePromocodeLayoutNew;
    this.notApplyPromocodeNoteNew = notApplyPromocodeNoteNew;
    this.promoCode1 = promoCode1;
    this.promoCodeSuccessIcon = promoCodeSuccessIcon;
    this.promocodeField = promocodeField;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckingAvailablePromocodesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckingAvailablePromocodesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attach stays false so the inflater returns
    // this layout's root for bind, not the parent.
    View root = inflater.inflate(R.layout.checking_available_promocodes_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckingAvailablePromocodesLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw after the block reports the exact view that failed.
    int id;
    // Lookups stop at the first missing view, so only one id is reported even when several are
    // absent.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.availableOffers_Text;
      TextView availableOffersText = ViewBindings.findChildViewById(rootView, id);
      if (availableOffersText == null) {
        break missingId;
      }

      id = R.id.available_promocodes_recyclerview;
      // bind only locates the list; no adapter or layout manager is set here.
      RecyclerView availablePromocodesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (availablePromocodesRecyclerview == null) {
        break missingId;
      }

      id = R.id.availale_offers;
      LinearLayout availaleOffers = ViewBindings.findChildViewById(rootView, id);
      if (availaleOffers == null) {
        break missingId;
      }

      id = R.id.availble_promocode_text;
      TextView availblePromocodeText = ViewBindings.findChildViewById(rootView, id);
      if (availblePromocodeText == null) {
        break missingId;
      }

      id = R.id.come_back_later_text;
      TextView comeBackLaterText = ViewBindings.findChildViewById(rootView, id);
      if (comeBackLaterText == null) {
        break missingId;
      }

      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.drawline;
      // The generic lookup infers View for this id, so no class check narrower than View applies.
      View drawline = ViewBindings.findChildViewById(rootView, id);
      if (drawline == null) {
        break missingId;
      }

      id = R.id.enter_promocode_field;
      RelativeLayout enterPromocodeField = ViewBindings.findChildViewById(rootView, id);
      if (enterPromocodeField == null) {
        break missingId;
      }

      id = R.id.no_availble_promocode_text;
      TextView noAvailblePromocodeText = ViewBindings.findChildViewById(rootView, id);
      if (noAvailblePromocodeText == null) {
        break missingId;
      }

      id = R.id.no_promoCodeList_layout;
      LinearLayout noPromoCodeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPromoCodeListLayout == null) {
        break missingId;
      }

      id = R.id.not_applicable_promocode_layout_new;
      LinearLayout notApplicablePromocodeLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (notApplicablePromocodeLayoutNew == null) {
        break missingId;
      }

      id = R.id.not_apply_promocode_note_new;
      TextView notApplyPromocodeNoteNew = ViewBindings.findChildViewById(rootView, id);
      if (notApplyPromocodeNoteNew == null) {
        break missingId;
      }

      id = R.id.promo_code1;
      EditText promoCode1 = ViewBindings.findChildViewById(rootView, id);
      if (promoCode1 == null) {
        break missingId;
      }

      id = R.id.promoCodeSuccessIcon;
      ImageView promoCodeSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeSuccessIcon == null) {
        break missingId;
      }

      id = R.id.promocode_field;
      LinearLayout promocodeField = ViewBindings.findChildViewById(rootView, id);
      if (promocodeField == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; neighbours of the same type, such
      // as the TextViews, would swap silently if reordered.
      return new CheckingAvailablePromocodesLayoutBinding((RelativeLayout) rootView, applyButton,
          availableOffersText, availablePromocodesRecyclerview, availaleOffers,
          availblePromocodeText, comeBackLaterText, crossIcon, drawline, enterPromocodeField,
          noAvailblePromocodeText, noPromoCodeListLayout, notApplicablePromocodeLayoutNew,
          notApplyPromocodeNoteNew, promoCode1, promoCodeSuccessIcon, promocodeField, titleLayout);
    }
    // Example: if every view but promo_code1 exists, id equals R.id.promo_code1 here and the
    // message ends with that id's full resource name, of the form <package>:id/promo_code1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

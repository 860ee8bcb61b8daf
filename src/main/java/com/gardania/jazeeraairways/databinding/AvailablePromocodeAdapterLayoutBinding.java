/*
 * Binds the available_promocode_adapter_layout layout to typed fields, so callers can use its
 * views without looking them up themselves. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up each required child by ID in a fixed order, casts the root to
 * RelativeLayout and builds an instance through the private constructor. Each view is looked up
 * once, at bind time, and the fields are final, so an instance stays tied to the one view tree it
 * was built from. If any required child is absent, bind throws instead of returning a partial
 * binding.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.DottedLineView;
import com.gardania.jazeeraairways.R;

/**
 * Each public field holds a view found under the root at bind time. All are non-null once
 * construction succeeds, because bind does not construct an instance when a lookup fails.
 */
public final class AvailablePromocodeAdapterLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind also stores this same object in
   * promocodeOveralLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final TextView description;

  @NonNull
  public final DottedLineView dottedLine;

  @NonNull
  public final ImageView downarrow1;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View drawBottomLine;

  @NonNull
  public final LinearLayout guestLogIn;

  @NonNull
  public final TextView loginArabicConnectText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView loginText1;

  @NonNull
  public final ImageView promoCodeSuccessIcon;

  @NonNull
  public final LinearLayout promoCodeType;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final LinearLayout promocodeLayout;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout promocodeOveralLayout;

  @NonNull
  public final TextView promocodePercentage;

  @NonNull
  public final TextView promocodeText;

  @NonNull
  public final TextView promocodeTypeText;

  @NonNull
  public final LinearLayout termsAndConditionLayout;

  @NonNull
  public final TextView termsAndConditionText;

  @NonNull
  public final TextView termsAndConditionText1;

  @NonNull
  public final RelativeLayout termsAndConditionTextVisible;

  @NonNull
  public final LinearLayout termsAndConditionViewListLayout;

  @NonNull
  public final LinearLayout termsAndConditionVisible;

  @NonNull
  public final TextView validUntil;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling here.
   */
  private AvailablePromocodeAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyText, @NonNull ImageView arrowDown, @NonNull TextView description,
      @NonNull DottedLineView dottedLine, @NonNull ImageView downarrow1, @NonNull View drawBottomLine,
      @NonNull LinearLayout guestLogIn, @NonNull TextView loginArabicConnectText,
      @NonNull TextView loginText, @NonNull TextView loginText1, @NonNull ImageView promoCodeSuccessIcon,
      @NonNull LinearLayout promoCodeType, @NonNull ImageView promoIcon,
      @NonNull LinearLayout promocodeLayout, @NonNull RelativeLayout promocodeOveralLayout,
      @NonNull TextView promocodePercentage, @NonNull TextView promocodeText,
      @NonNull TextView promocodeTypeText, @NonNull LinearLayout termsAndConditionLayout,
      @NonNull TextView termsAndConditionText, @NonNull TextView termsAndConditionText1,
      @NonNull RelativeLayout termsAndConditionTextVisible,
      @NonNull LinearLayout termsAndConditionViewListLayout,
      @NonNull LinearLayout termsAndConditionVisible, @NonNull TextView validUntil) {
    this.rootView = rootView;
    this.applyText = applyText;
    this.arrowDown = arrowDown;
    this.description = description;
    this.dottedLine = dottedLine;
    this.downarrow1 = downarrow1;
    this.drawBottomLine = drawBottomLine;
    this.guestLogIn = guestLogIn;
    this.loginArabicConnectText = loginArabicConnectText;
    this.loginText = loginText;
    this.loginText1 = loginText1;
    this.promoCodeSuccessIcon = promoCodeSuccessIcon;
    this.promoCodeType = promoCodeType;
    this.promoIcon = promoIcon;
    this.promocodeLayout = promocodeLayout;
    this.promocodeOveralLayout = promocodeOveralLayout;
    this.promocodePercentage = promocodePercentage;
    this.promocodeText = promocodeText;
    this.promocodeTypeText = promocodeTypeText;
    this.termsAndConditionLayout = termsAndConditionLayout;
    this.termsAndConditionText = termsAndConditionText;
    this.termsAndConditionText1 = termsAndConditionText1;
    this.termsAndConditionTextVisible = termsAndConditionTextVisible;
    this.termsAndConditionViewListLayout = termsAndConditionViewListLayout;
    this.termsAndConditionVisible = termsAndConditionVisible;
    this.validUntil = validUntil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailablePromocodeAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the layout
    // root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailablePromocodeAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent without attaching. It also makes inflate return the inflated root itself rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.available_promocode_adapter_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailablePromocodeAdapterLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Each break out of this labelled block skips the return and lands on the throw below. The
    // block is left normally only by returning a complete binding.
    missingId: {
      id = R.id.apply_text;
      // The lookup searches the views under rootView. Its generic result is cast to the declared
      // type at assignment, so a view with this ID but a different class fails with
      // ClassCastException rather than coming back null.
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dottedLine;
      DottedLineView dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.downarrow_1;
      ImageView downarrow1 = ViewBindings.findChildViewById(rootView, id);
      if (downarrow1 == null) {
        break missingId;
      }

      id = R.id.draw_bottomLine;
      View drawBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (drawBottomLine == null) {
        break missingId;
      }

      id = R.id.guest_log_in;
      LinearLayout guestLogIn = ViewBindings.findChildViewById(rootView, id);
      if (guestLogIn == null) {
        break missingId;
      }

      id = R.id.login_arabic_connect_text;
      TextView loginArabicConnectText = ViewBindings.findChildViewById(rootView, id);
      if (loginArabicConnectText == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.login_text1;
      TextView loginText1 = ViewBindings.findChildViewById(rootView, id);
      if (loginText1 == null) {
        break missingId;
      }

      id = R.id.promoCodeSuccessIcon;
      ImageView promoCodeSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeSuccessIcon == null) {
        break missingId;
      }

      id = R.id.promoCodeType;
      LinearLayout promoCodeType = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeType == null) {
        break missingId;
      }

      id = R.id.promoIcon;
      ImageView promoIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoIcon == null) {
        break missingId;
      }

      id = R.id.promocode_layout;
      LinearLayout promocodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promocodeLayout == null) {
        break missingId;
      }

      // No null check is needed because the root is always present. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout promocodeOveralLayout = (RelativeLayout) rootView;

      id = R.id.promocode_percentage;
      TextView promocodePercentage = ViewBindings.findChildViewById(rootView, id);
      if (promocodePercentage == null) {
        break missingId;
      }

      id = R.id.promocode_text;
      TextView promocodeText = ViewBindings.findChildViewById(rootView, id);
      if (promocodeText == null) {
        break missingId;
      }

      id = R.id.promocode_type_text;
      TextView promocodeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (promocodeTypeText == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_layout;
      LinearLayout termsAndConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionLayout == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_text;
      TextView termsAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionText == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_text1;
      TextView termsAndConditionText1 = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionText1 == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_text_visible;
      RelativeLayout termsAndConditionTextVisible = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionTextVisible == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_view_list_layout;
      LinearLayout termsAndConditionViewListLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionViewListLayout == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_visible;
      LinearLayout termsAndConditionVisible = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionVisible == null) {
        break missingId;
      }

      id = R.id.valid_until;
      TextView validUntil = ViewBindings.findChildViewById(rootView, id);
      if (validUntil == null) {
        break missingId;
      }

      // Reached only after all 24 child lookups returned non-null. The root is cast again for the
      // rootView field, and the same object is also passed as promocodeOveralLayout.
      return new AvailablePromocodeAdapterLayoutBinding((RelativeLayout) rootView, applyText,
          arrowDown, description, dottedLine, downarrow1, drawBottomLine, guestLogIn,
          loginArabicConnectText, loginText, loginText1, promoCodeSuccessIcon, promoCodeType,
          promoIcon, promocodeLayout, promocodeOveralLayout, promocodePercentage, promocodeText,
          promocodeTypeText, termsAndConditionLayout, termsAndConditionText, termsAndConditionText1,
          termsAndConditionTextVisible, termsAndConditionViewListLayout, termsAndConditionVisible,
          validUntil);
    }
    // Example: if apply_text and arrow_down are found but description is not, id still holds
    // R.id.description. getResourceName turns it into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because lookups stop at the first break and later
    // IDs are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

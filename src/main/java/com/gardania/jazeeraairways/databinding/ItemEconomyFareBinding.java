/*
 * Binds the views of the item_economy_fare layout into one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Either inflate overload builds the
 * layout and hands its root to bind. bind finds all 41 child views by id, stops at the first one
 * that is absent and throws, and otherwise passes them with the root to the private constructor.
 * The object holds only references into that one view tree and sets no text, listeners or
 * visibility. Field names follow the ids with underscores turned to camel case, so
 * regular_price_amount becomes regularPriceAmount.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.gardania.jazeeraairways.R;

/**
 * Implements ViewBinding so code that takes any binding can call getRoot. Instances come only from
 * bind, because the constructor is private.
 */
public final class ItemEconomyFareBinding implements ViewBinding {
  /**
   * The outermost view of the layout, and the same object bind received. It is private, exposed
   * only through getRoot, and typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arabicSaversclubPriceText;

  @NonNull
  public final TextView becomeMemberText;

  @NonNull
  public final TextView discountFareValue;

  @NonNull
  public final TextView discountedFare;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View drawline;

  @NonNull
  public final TextView fareAvailable;

  /**
   * A RecyclerView draws no rows until an adapter and a layout manager are set on it, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView fareRecycler;

  @NonNull
  public final LinearLayout fareRules;

  @NonNull
  public final TextView fareRulesContent;

  @NonNull
  public final TextView fareType;

  @NonNull
  public final TextView fareValue;

  /**
   * The down and up arrow views for fare rules are bound together, and the binding does not change
   * the visibility of either one.
   */
  @NonNull
  public final ImageView farerulesDownArrowButton;

  @NonNull
  public final ImageView farerulesUpArrowButton;

  @NonNull
  public final TextView hiddenBecomeMemberText;

  /**
   * Also typed as plain View, so bind accepts whatever view class carries the imageView7 id.
   */
  @NonNull
  public final View imageView7;

  @NonNull
  public final LinearLayout parentBG;

  @NonNull
  public final TextView plus;

  /**
   * Bound on its own with no checked state or listener set by the binding.
   */
  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView regularPriceAmount;

  @NonNull
  public final ImageView regularPriceArrowButton;

  @NonNull
  public final LinearLayout regularPriceButton;

  @NonNull
  public final LinearLayout regularPriceButtonHide;

  @NonNull
  public final LinearLayout regularPriceLayout;

  @NonNull
  public final TextView regularPriceSelectText;

  @NonNull
  public final LinearLayout regularSaversclubLayout;

  @NonNull
  public final TextView regularText;

  @NonNull
  public final TextView regularpriceFromText;

  /**
   * SVGImageView comes from the AndroidSVG library and renders SVG content. Like the ImageView
   * fields, it is only found by id, and no image is set here.
   */
  @NonNull
  public final SVGImageView saversClubImage;

  @NonNull
  public final LinearLayout saversClubView;

  @NonNull
  public final TextView saversclubAmount;

  @NonNull
  public final SVGImageView saversclubEnableButton;

  @NonNull
  public final TextView saversclubFromText;

  @NonNull
  public final ImageView saversclubPriceArrowButton;

  /**
   * The disable and enable containers are both bound, and nothing here chooses between them.
   */
  @NonNull
  public final LinearLayout saversclubPriceButtonDisable;

  @NonNull
  public final LinearLayout saversclubPriceButtonEnable;

  /**
   * Paired with saversclubPriceUpArrowButton below. Both are held at once, and neither is hidden
   * or shown here.
   */
  @NonNull
  public final ImageView saversclubPriceDownArrowButton;

  @NonNull
  public final LinearLayout saversclubPriceLayout;

  @NonNull
  public final TextView saversclubPriceSelectText;

  @NonNull
  public final TextView saversclubPriceText;

  @NonNull
  public final ImageView saversclubPriceUpArrowButton;

  @NonNull
  public final TextView saversclubSelectText;

  /**
   * Private, so the only way in is bind, which guarantees every argument is non-null. Arguments
   * are positional and many share the type TextView, so swapping two in the call from bind would
   * still compile but attach fields to the wrong views. The parameter order here, the field order
   * and that call must match.
   */
  private ItemEconomyFareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arabicSaversclubPriceText, @NonNull TextView becomeMemberText,
      @NonNull TextView discountFareValue, @NonNull TextView discountedFare,
      @NonNull View drawline, @NonNull TextView fareAvailable, @NonNull RecyclerView fareRecycler,
      @NonNull LinearLayout fareRules, @NonNull TextView fareRulesContent,
      @NonNull TextView fareType, @NonNull TextView fareValue,
      @NonNull ImageView farerulesDownArrowButton, @NonNull ImageView farerulesUpArrowButton,
      @NonNull TextView hiddenBecomeMemberText, @NonNull View imageView7,
      @NonNull LinearLayout parentBG, @NonNull TextView plus, @NonNull RadioButton radio,
      @NonNull TextView regularPriceAmount, @NonNull ImageView regularPriceArrowButton,
      @NonNull LinearLayout regularPriceButton, @NonNull LinearLayout regularPriceButtonHide,
      @NonNull LinearLayout regularPriceLayout, @NonNull TextView regularPriceSelectText,
      @NonNull LinearLayout regularSaversclubLayout, @NonNull TextView regularText,
      @NonNull TextView regularpriceFromText, @NonNull SVGImageView saversClubImage,
      @NonNull LinearLayout saversClubView, @NonNull TextView saversclubAmount,
      @NonNull SVGImageView saversclubEnableButton, @NonNull TextView saversclubFromText,
      @NonNull ImageView saversclubPriceArrowButton,
      @NonNull LinearLayout saversclubPriceButtonDisable,
      @NonNull LinearLayout saversclubPriceButtonEnable,
      @NonNull ImageView saversclubPriceDownArrowButton,
      @NonNull LinearLayout saversclubPriceLayout, @NonNull TextView saversclubPriceSelectText,
      @NonNull TextView saversclubPriceText, @NonNull ImageView saversclubPriceUpArrowButton,
      @NonNull TextView saversclubSelectText) {
    // Plain assignments with no checks. The fields keep the very view objects found in the tree,
    // so changes made through them show on screen.
    this.rootView = rootView;
    this.arabicSaversclubPriceText = arabicSaversclubPriceText;
    this.becomeMemberText = becomeMemberText;
    this.discountFareValue = discountFareValue;
    this.discountedFare = discountedFare;
    this.drawline = drawline;
    this.fareAvailable = fareAvailable;
    this.fareRecycler = fareRecycler;
    this.fareRules = fareRules;
    this.fareRulesContent = fareRulesContent;
    this.fareType = fareType;
    this.fareValue = fareValue;
    this.farerulesDownArrowButton = farerulesDownArrowButton;
    this.farerulesUpArrowButton = farerulesUpArrowButton;
    this.hiddenBecomeMemberText = hiddenBecomeMemberText;
    this.imageView7 = imageView7;
    this.parentBG = parentBG;
    this.plus = plus;
    this.radio = radio;
    this.regularPriceAmount = regularPriceAmount;
    this.regularPriceArrowButton = regularPriceArrowButton;
    this.regularPriceButton = regularPriceButton;
    this.regularPriceButtonHide = regularPriceButtonHide;
    this.regularPriceLayout = regularPriceLayout;
    this.regularPriceSelectText = regularPriceSelectText;
    this.regularSaversclubLayout = regularSaversclubLayout;
    this.regularText = regularText;
    this.regularpriceFromText = regularpriceFromText;
    this.saversClubImage = saversClubImage;
    this.saversClubView = saversClubView;
    this.saversclubAmount = saversclubAmount;
    this.saversclubEnableButton = saversclubEnableButton;
    this.saversclubFromText = saversclubFromText;
    this.saversclubPriceArrowButton = saversclubPriceArrowButton;
    this.saversclubPriceButtonDisable = saversclubPriceButtonDisable;
    this.saversclubPriceButtonEnable = saversclubPriceButtonEnable;
    this.saversclubPriceDownArrowButton = saversclubPriceDownArrowButton;
    this.saversclubPriceLayout = saversclubPriceLayout;
    this.saversclubPriceSelectText = saversclubPriceSelectText;
    this.saversclubPriceText = saversclubPriceText;
    this.saversclubPriceUpArrowButton = saversclubPriceUpArrowButton;
    this.saversclubSelectText = saversclubSelectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind. After inflate, this is the top LinearLayout of
    // item_economy_fare.
    return rootView;
  }

  @NonNull
  public static ItemEconomyFareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root. Its XML layout_width
    // and layout_height take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEconomyFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create fitting LayoutParams from the root's
    // attributes, but attach is always false here. Inflating with attach set to true would return
    // the parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_economy_fare, parent, false);
    // Attaching by hand keeps root as the layout's own view. A true flag needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, because the lookup depends only on the
    // inflated tree.
    return bind(root);
  }

  @NonNull
  public static ItemEconomyFareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // id is declared outside the block and assigned before each lookup, so after a break it still
    // holds the id of the first view not found. Lookups run in the order listed. If fareType and
    // radio were both missing, the message would name fareType, and radio would never be checked.
    missingId: {
      id = R.id.arabicSaversclub_price_text;
      // findChildViewById searches the children of rootView, not rootView itself. Its return type
      // is generic, so if a view with this id is not a TextView, the assignment fails with
      // ClassCastException rather than giving null.
      TextView arabicSaversclubPriceText = ViewBindings.findChildViewById(rootView, id);
      if (arabicSaversclubPriceText == null) {
        break missingId;
      }

      id = R.id.become_member_text;
      TextView becomeMemberText = ViewBindings.findChildViewById(rootView, id);
      if (becomeMemberText == null) {
        break missingId;
      }

      id = R.id.discountFareValue;
      TextView discountFareValue = ViewBindings.findChildViewById(rootView, id);
      if (discountFareValue == null) {
        break missingId;
      }

      id = R.id.discountedFare;
      TextView discountedFare = ViewBindings.findChildViewById(rootView, id);
      if (discountedFare == null) {
        break missingId;
      }

      id = R.id.drawline;
      View drawline = ViewBindings.findChildViewById(rootView, id);
      if (drawline == null) {
        break missingId;
      }

      id = R.id.fareAvailable;
      TextView fareAvailable = ViewBindings.findChildViewById(rootView, id);
      if (fareAvailable == null) {
        break missingId;
      }

      id = R.id.fareRecycler;
      // Typed lookups like this one fail on class as well as on absence. A view under fareRecycler
      // that is not a RecyclerView throws ClassCastException here and never reaches the
      // missing-view message.
      RecyclerView fareRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fareRecycler == null) {
        break missingId;
      }

      id = R.id.fareRules;
      LinearLayout fareRules = ViewBindings.findChildViewById(rootView, id);
      if (fareRules == null) {
        break missingId;
      }

      id = R.id.fareRulesContent;
      TextView fareRulesContent = ViewBindings.findChildViewById(rootView, id);
      if (fareRulesContent == null) {
        break missingId;
      }

      id = R.id.fareType;
      TextView fareType = ViewBindings.findChildViewById(rootView, id);
      if (fareType == null) {
        break missingId;
      }

      id = R.id.fareValue;
      TextView fareValue = ViewBindings.findChildViewById(rootView, id);
      if (fareValue == null) {
        break missingId;
      }

      id = R.id.farerules_down_arrow_button;
      ImageView farerulesDownArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (farerulesDownArrowButton == null) {
        break missingId;
      }

      id = R.id.farerules_up_arrow_button;
      ImageView farerulesUpArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (farerulesUpArrowButton == null) {
        break missingId;
      }

      id = R.id.hiddenBecomeMember_text;
      TextView hiddenBecomeMemberText = ViewBindings.findChildViewById(rootView, id);
      if (hiddenBecomeMemberText == null) {
        break missingId;
      }

      id = R.id.imageView7;
      View imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.parentBG;
      // parentBG is a child found by id, so it is a different view from rootView, which bind
      // receives directly and never looks up.
      LinearLayout parentBG = ViewBindings.findChildViewById(rootView, id);
      if (parentBG == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.regular_price_amount;
      TextView regularPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceAmount == null) {
        break missingId;
      }

      id = R.id.regular_price_arrow_button;
      ImageView regularPriceArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceArrowButton == null) {
        break missingId;
      }

      id = R.id.regular_price_button;
      LinearLayout regularPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceButton == null) {
        break missingId;
      }

      id = R.id.regular_price_button_hide;
      LinearLayout regularPriceButtonHide = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceButtonHide == null) {
        break missingId;
      }

      id = R.id.regular_price_layout;
      LinearLayout regularPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceLayout == null) {
        break missingId;
      }

      id = R.id.regular_price_select_text;
      TextView regularPriceSelectText = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceSelectText == null) {
        break missingId;
      }

      id = R.id.regularSaversclub_layout;
      LinearLayout regularSaversclubLayout = ViewBindings.findChildViewById(rootView, id);
      if (regularSaversclubLayout == null) {
        break missingId;
      }

      id = R.id.regularText;
      TextView regularText = ViewBindings.findChildViewById(rootView, id);
      if (regularText == null) {
        break missingId;
      }

      id = R.id.regularprice_from_text;
      TextView regularpriceFromText = ViewBindings.findChildViewById(rootView, id);
      if (regularpriceFromText == null) {
        break missingId;
      }

      id = R.id.saversClubImage;
      // Same lookup, but for an AndroidSVG view, so the layout must carry that library's view
      // class under this id.
      SVGImageView saversClubImage = ViewBindings.findChildViewById(rootView, id);
      if (saversClubImage == null) {
        break missingId;
      }

      id = R.id.saversClubView;
      LinearLayout saversClubView = ViewBindings.findChildViewById(rootView, id);
      if (saversClubView == null) {
        break missingId;
      }

      id = R.id.saversclub_amount;
      TextView saversclubAmount = ViewBindings.findChildViewById(rootView, id);
      if (saversclubAmount == null) {
        break missingId;
      }

      id = R.id.saversclub_enable_button;
      SVGImageView saversclubEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (saversclubEnableButton == null) {
        break missingId;
      }

      id = R.id.saversclub_from_text;
      TextView saversclubFromText = ViewBindings.findChildViewById(rootView, id);
      if (saversclubFromText == null) {
        break missingId;
      }

      id = R.id.saversclub_price_arrow_button;
      ImageView saversclubPriceArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceArrowButton == null) {
        break missingId;
      }

      id = R.id.saversclub_price_button_disable;
      LinearLayout saversclubPriceButtonDisable = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceButtonDisable == null) {
        break missingId;
      }

      id = R.id.saversclub_price_button_enable;
      LinearLayout saversclubPriceButtonEnable = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceButtonEnable == null) {
        break missingId;
      }

      id = R.id.saversclub_price_down_arrow_button;
      ImageView saversclubPriceDownArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceDownArrowButton == null) {
        break missingId;
      }

      id = R.id.saversclub_price_layout;
      LinearLayout saversclubPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceLayout == null) {
        break missingId;
      }

      id = R.id.saversclub_price_select_text;
      TextView saversclubPriceSelectText = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceSelectText == null) {
        break missingId;
      }

      id = R.id.saversclub_price_text;
      TextView saversclubPriceText = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceText == null) {
        break missingId;
      }

      id = R.id.saversclub_price_up_arrow_button;
      ImageView saversclubPriceUpArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceUpArrowButton == null) {
        break missingId;
      }

      id = R.id.saversclub_select_text;
      TextView saversclubSelectText = ViewBindings.findChildViewById(rootView, id);
      if (saversclubSelectText == null) {
        break missingId;
      }

      // Reached only when all 41 lookups succeeded. rootView is cast to LinearLayout without a
      // check, so a top view of another class throws ClassCastException here, after every child
      // was found.
      return new ItemEconomyFareBinding((LinearLayout) rootView, arabicSaversclubPriceText,
          becomeMemberText, discountFareValue, discountedFare, drawline, fareAvailable, fareRecycler,
          fareRules, fareRulesContent, fareType, fareValue, farerulesDownArrowButton,
          farerulesUpArrowButton, hiddenBecomeMemberText, imageView7, parentBG, plus, radio,
          regularPriceAmount, regularPriceArrowButton, regularPriceButton, regularPriceButtonHide,
          regularPriceLayout, regularPriceSelectText, regularSaversclubLayout, regularText,
          regularpriceFromText, saversClubImage, saversClubView, saversclubAmount,
          saversclubEnableButton, saversclubFromText, saversclubPriceArrowButton,
          saversclubPriceButtonDisable, saversclubPriceButtonEnable,
          saversclubPriceDownArrowButton, saversclubPriceLayout, saversclubPriceSelectText,
          saversclubPriceText, saversclubPriceUpArrowButton, saversclubSelectText);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry. For example, a missing radio gives a message ending in :id/radio.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind or inflate see it only
    // at run time, when a required child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

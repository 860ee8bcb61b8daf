/*
 * Binds the fare-type screen's layout to typed view references so callers can reach each child
 * view without their own findViewById calls. The inflate methods build the view tree from
 * R.layout.activity_fare_type and then pass its root to bind. bind looks up 32 child ids in a
 * fixed order and checks that each one exists. Only when all of them are found does it call the
 * private constructor, which stores every view in a public final field. If any id is absent, bind
 * throws instead of returning a partly filled object, so every field of a returned instance is
 * non-null.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.tabs.TabLayout;
import com.gardania.jazeeraairways.R;

/**
 * Implements ViewBinding, so getRoot gives any code that holds the interface the view it should
 * place on screen.
 */
public final class ActivityFareTypeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout because bind casts to that type; the other
   * fields all sit somewhere beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arabicSaversclubPriceText;

  @NonNull
  public final TextView becomeMemberText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView discountedFare;

  /**
   * Typed as plain View, so bind accepts any widget under this id but callers only get View
   * methods.
   */
  @NonNull
  public final View drawline;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView hiddenBecomeMemberText;

  /**
   * Like drawline, this is declared as View rather than ImageView, so no image-specific calls are
   * available through this field.
   */
  @NonNull
  public final View imageView7;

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

  @NonNull
  public final LinearLayout saverClubView;

  /**
   * SVGImageView comes from the AndroidSVG library, so the layout element with this id must be
   * that class or bind's assignment fails with a ClassCastException.
   */
  @NonNull
  public final SVGImageView saversClubImage;

  @NonNull
  public final TextView saversclubAmount;

  @NonNull
  public final SVGImageView saversclubEnableButton;

  @NonNull
  public final TextView saversclubFromText;

  @NonNull
  public final ImageView saversclubPriceArrowButton;

  @NonNull
  public final LinearLayout saversclubPriceButtonDisable;

  @NonNull
  public final LinearLayout saversclubPriceButtonEnable;

  @NonNull
  public final LinearLayout saversclubPriceLayout;

  @NonNull
  public final TextView saversclubPriceSelectText;

  @NonNull
  public final TextView saversclubPriceText;

  @NonNull
  public final TextView saversclubSelectText;

  @NonNull
  public final ScrollView scrollSaverClubView;

  /**
   * The TabLayout and the ViewPager below are only stored here; nothing in this class links them,
   * so any pairing between them has to happen in the code that uses the binding.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that bind is the only way to build an instance, which guarantees no field is null.
   * Adding a view means changing the field, this parameter list, the assignments, a lookup block
   * in bind and the constructor call, all in the same order.
   */
  private ActivityFareTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arabicSaversclubPriceText, @NonNull TextView becomeMemberText,
      @NonNull ImageView close, @NonNull TextView discountedFare, @NonNull View drawline,
      @NonNull LinearLayout header, @NonNull TextView hiddenBecomeMemberText,
      @NonNull View imageView7, @NonNull TextView regularPriceAmount,
      @NonNull ImageView regularPriceArrowButton, @NonNull LinearLayout regularPriceButton,
      @NonNull LinearLayout regularPriceButtonHide, @NonNull LinearLayout regularPriceLayout,
      @NonNull TextView regularPriceSelectText, @NonNull LinearLayout regularSaversclubLayout,
      @NonNull TextView regularText, @NonNull TextView regularpriceFromText,
      @NonNull LinearLayout saverClubView, @NonNull SVGImageView saversClubImage,
      @NonNull TextView saversclubAmount, @NonNull SVGImageView saversclubEnableButton,
      @NonNull TextView saversclubFromText, @NonNull ImageView saversclubPriceArrowButton,
      @NonNull LinearLayout saversclubPriceButtonDisable,
      @NonNull LinearLayout saversclubPriceButtonEnable,
      @NonNull LinearLayout saversclubPriceLayout,
      @NonNull TextView saversclubPriceSelectText, @NonNull TextView saversclubPriceText,
      @NonNull TextView saversclubSelectText, @NonNull ScrollView scrollSaverClubView,
      @NonNull TabLayout tabs, @NonNull ViewPager viewpager) {
    // Each assignment stores the argument as given, so each field refers to the same view object
    // that bind found.
    this.rootView = rootView;
    this.arabicSaversclubPriceText = arabicSaversclubPriceText;
    this.becomeMemberText = becomeMemberText;
    this.close = close;
    this.discountedFare = discountedFare;
    this.drawline = drawline;
    this.header = header;
    this.hiddenBecomeMemberText = hiddenBecomeMemberText;
    this.imageView7 = imageView7;
    this.regularPriceAmount = regularPriceAmount;
    this.regularPriceArrowButton = regularPriceArrowButton;
    this.regularPriceButton = regularPriceButton;
    this.regularPriceButtonHide = regularPriceButtonHide;
    this.regularPriceLayout = regularPriceLayout;
    this.regularPriceSelectText = regularPriceSelectText;
    this.regularSaversclubLayout = regularSaversclubLayout;
    this.regularText = regularText;
    this.regularpriceFromText = regularpriceFromText;
    this.saverClubView = saverClubView;
    this.saversClubImage = saversClubImage;
    this.saversclubAmount = saversclubAmount;
    this.saversclubEnableButton = saversclubEnableButton;
    this.saversclubFromText = saversclubFromText;
    this.saversclubPriceArrowButton = saversclubPriceArrowButton;
    this.saversclubPriceButtonDisable = saversclubPriceButtonDisable;
    this.saversclubPriceButtonEnable = saversclubPriceButtonEnable;
    this.saversclubPriceLayout = saversclubPriceLayout;
    this.saversclubPriceSelectText = saversclubPriceSelectText;
    this.saversclubPriceText = saversclubPriceText;
    this.saversclubSelectText = saversclubSelectText;
    this.scrollSaverClubView = scrollSaverClubView;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  /**
   * Returns the stored RelativeLayout, which is the exact view that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater cannot resolve the root's layout_* attributes against
   * a container, and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityFareTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If it is true with a null parent, the
   * addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityFareTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_fare_type, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view while
    // still honouring the caller's request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, for example a view already set as an
   * activity's content. The tree's root must be a RelativeLayout, and every one of the 32 ids must
   * be present beneath it.
   */
  @NonNull
  public static ActivityFareTypeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the error path still knows which
    // lookup was the last one attempted.
    int id;
    // Each break jumps to the first statement after this block, so the return inside runs only
    // when no lookup fails.
    missingId: {
      // Lookups run top to bottom and stop at the first miss. For example, if regular_price_button
      // is absent, the ten lookups before it succeed, id holds R.id.regular_price_button, and none
      // of the later ids are searched.
      id = R.id.arabicSaversclub_price_text;
      // ViewBindings.findChildViewById is generic, so the cast to TextView happens at this
      // assignment. A view with this id but of another class raises a ClassCastException here, not
      // the missing-view error.
      TextView arabicSaversclubPriceText = ViewBindings.findChildViewById(rootView, id);
      if (arabicSaversclubPriceText == null) {
        break missingId;
      }

      id = R.id.become_member_text;
      TextView becomeMemberText = ViewBindings.findChildViewById(rootView, id);
      if (becomeMemberText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.discountedFare;
      TextView discountedFare = ViewBindings.findChildViewById(rootView, id);
      if (discountedFare == null) {
        break missingId;
      }

      id = R.id.drawline;
      // Any View subclass satisfies this lookup. Only a null result, meaning the id is absent from
      // the tree, triggers the break.
      View drawline = ViewBindings.findChildViewById(rootView, id);
      if (drawline == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.saverClubView;
      LinearLayout saverClubView = ViewBindings.findChildViewById(rootView, id);
      if (saverClubView == null) {
        break missingId;
      }

      id = R.id.saversClubImage;
      // Here the inferred target type is SVGImageView, so the layout must use that class for
      // saversClubImage.
      SVGImageView saversClubImage = ViewBindings.findChildViewById(rootView, id);
      if (saversClubImage == null) {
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

      id = R.id.saversclub_select_text;
      TextView saversclubSelectText = ViewBindings.findChildViewById(rootView, id);
      if (saversclubSelectText == null) {
        break missingId;
      }

      id = R.id.scroll_saverClubView;
      ScrollView scrollSaverClubView = ViewBindings.findChildViewById(rootView, id);
      if (scrollSaverClubView == null) {
        break missingId;
      }

      // A null result here means the tree has no view with the tabs id. An existing view of the
      // wrong class fails with a cast error instead.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Last lookup. Passing it means all 32 children were found, and execution moves on to
      // building the binding.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every lookup succeeds. A root of another type
      // therefore reports a ClassCastException rather than a missing id. The argument order must
      // match the constructor's parameter list exactly.
      return new ActivityFareTypeBinding((RelativeLayout) rootView, arabicSaversclubPriceText,
          becomeMemberText, close, discountedFare, drawline, header, hiddenBecomeMemberText,
          imageView7, regularPriceAmount, regularPriceArrowButton, regularPriceButton,
          regularPriceButtonHide, regularPriceLayout, regularPriceSelectText, regularSaversclubLayout,
          regularText, regularpriceFromText, saverClubView, saversClubImage, saversclubAmount,
          saversclubEnableButton, saversclubFromText, saversclubPriceArrowButton,
          saversclubPriceButtonDisable, saversclubPriceButtonEnable, saversclubPriceLayout,
          saversclubPriceSelectText, saversclubPriceText, saversclubSelectText, scrollSaverClubView,
          tabs, viewpager);
    }
    // Converts the numeric id into its resource name for a readable message. If header were
    // missing, id would hold R.id.header and that entry's name would end up in the text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view. The message names only the first absent id;
    // later ids that might also be missing are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the traveller_layout layout, whose root is a LinearLayout, to typed final
 * fields. inflate builds the tree and hands it to bind, which checks each required descendant by
 * id in a fixed order. The root is not looked up: it is reused as the defaultTravellers field, so
 * that field and getRoot return the same object. On the first absent id, bind throws an exception
 * naming it; otherwise it passes every view to the private constructor.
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

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Implements ViewBinding; getRoot exposes the LinearLayout at the top of the inflated tree.
 */
public final class TravellerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adultCounto;

  @NonNull
  public final ImageView adultIcon;

  @NonNull
  public final RelativeLayout adultselecteTextlayout;

  @NonNull
  public final TextView adutsText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView childCounto;

  @NonNull
  public final TextView childText;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout defaultTravellers;

  @NonNull
  public final CustomTextView duoCounto;

  @NonNull
  public final CustomTextView duoText;

  @NonNull
  public final TextView infantCounto;

  @NonNull
  public final TextView infantText;

  @NonNull
  public final LinearLayout totalPersonsLayout;

  @NonNull
  public final TextView travellerCount;

  @NonNull
  public final TextView travellerText;

  @NonNull
  public final TextView unaccompaniedMinorCounto;

  @NonNull
  public final TextView unaccompaniedMinorText;

  /**
   * Stores the views resolved by bind. rootView and defaultTravellers arrive as the same object.
   */
  private TravellerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView adultCounto,
      @NonNull ImageView adultIcon, @NonNull RelativeLayout adultselecteTextlayout,
      @NonNull TextView adutsText, @NonNull ImageView arrowImage, @NonNull TextView childCounto,
      @NonNull TextView childText, @NonNull LinearLayout defaultTravellers,
      @NonNull CustomTextView duoCounto, @NonNull CustomTextView duoText,
      @NonNull TextView infantCounto, @NonNull TextView infantText,
      @NonNull LinearLayout totalPersonsLayout, @NonNull TextView travellerCount,
      @NonNull TextView travellerText, @NonNull TextView unaccompaniedMinorCounto,
      @NonNull TextView unaccompaniedMinorText) {
    this.rootView = rootView;
    this.adultCounto = adultCounto;
    this.adultIcon = adultIcon;
    this.adultselecteTextlayout = adultselecteTextlayout;
    this.adutsText = adutsText;
    this.arrowImage = arrowImage;
    this.childCounto = childCounto;
    this.childText = childText;
    this.defaultTravellers = defaultTravellers;
    this.duoCounto = duoCounto;
    this.duoText = duoText;
    this.infantCounto = infantCounto;
    this.infantText = infantText;
    this.totalPersonsLayout = totalPersonsLayout;
    this.travellerCount = travellerCount;
    this.travellerText = travellerText;
    this.unaccompaniedMinorCounto = unaccompaniedMinorCounto;
    this.unaccompaniedMinorText = unaccompaniedMinorText;
  }

  /**
   * Returns the root, which is identical to defaultTravellers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attach, so the root's layout_* attributes stay
   * unapplied until the view is added somewhere.
   */
  @NonNull
  public static TravellerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. The parent, if present, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.traveller_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravellerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves the failing id here for the message.
    int id;
    // Any break skips the constructor call and goes to the exception after the block.
    missingId: {
      // Checks run in field order. If both adult_counto and infant_text are absent, the message
      // names adult_counto.
      id = R.id.adult_counto;
      TextView adultCounto = ViewBindings.findChildViewById(rootView, id);
      if (adultCounto == null) {
        break missingId;
      }

      id = R.id.adult_icon;
      ImageView adultIcon = ViewBindings.findChildViewById(rootView, id);
      if (adultIcon == null) {
        break missingId;
      }

      id = R.id.adultselecteTextlayout;
      RelativeLayout adultselecteTextlayout = ViewBindings.findChildViewById(rootView, id);
      if (adultselecteTextlayout == null) {
        break missingId;
      }

      id = R.id.aduts_text;
      TextView adutsText = ViewBindings.findChildViewById(rootView, id);
      if (adutsText == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.child_counto;
      TextView childCounto = ViewBindings.findChildViewById(rootView, id);
      if (childCounto == null) {
        break missingId;
      }

      id = R.id.child_text;
      TextView childText = ViewBindings.findChildViewById(rootView, id);
      if (childText == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only descendants and would never match the root
      // itself, so the root is reused directly and needs no null check. This cast runs between
      // lookups. A root that is not a LinearLayout fails here with ClassCastException, after the
      // earlier ids were checked and before the later ones.
      LinearLayout defaultTravellers = (LinearLayout) rootView;

      id = R.id.duo_counto;
      // CustomTextView is taken from the assignment type, so a view with this id of another class
      // fails with a cast error instead of a missing-view report.
      CustomTextView duoCounto = ViewBindings.findChildViewById(rootView, id);
      if (duoCounto == null) {
        break missingId;
      }

      id = R.id.duo_text;
      CustomTextView duoText = ViewBindings.findChildViewById(rootView, id);
      if (duoText == null) {
        break missingId;
      }

      id = R.id.infant_counto;
      TextView infantCounto = ViewBindings.findChildViewById(rootView, id);
      if (infantCounto == null) {
        break missingId;
      }

      id = R.id.infant_text;
      TextView infantText = ViewBindings.findChildViewById(rootView, id);
      if (infantText == null) {
        break missingId;
      }

      id = R.id.total_persons_layout;
      LinearLayout totalPersonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPersonsLayout == null) {
        break missingId;
      }

      id = R.id.traveller_count;
      TextView travellerCount = ViewBindings.findChildViewById(rootView, id);
      if (travellerCount == null) {
        break missingId;
      }

      id = R.id.traveller_text;
      TextView travellerText = ViewBindings.findChildViewById(rootView, id);
      if (travellerText == null) {
        break missingId;
      }

      id = R.id.unaccompanied_minor_counto;
      TextView unaccompaniedMinorCounto = ViewBindings.findChildViewById(rootView, id);
      if (unaccompaniedMinorCounto == null) {
        break missingId;
      }

      id = R.id.unaccompanied_minor_text;
      TextView unaccompaniedMinorText = ViewBindings.findChildViewById(rootView, id);
      if (unaccompaniedMinorText == null) {
        break missingId;
      }

      // This cast repeats the one made for defaultTravellers, so both constructor arguments are
      // the same object.
      return new TravellerLayoutBinding((LinearLayout) rootView, adultCounto, adultIcon,
          adultselecteTextlayout, adutsText, arrowImage, childCounto, childText, defaultTravellers,
          duoCounto, duoText, infantCounto, infantText, totalPersonsLayout, travellerCount,
          travellerText, unaccompaniedMinorCounto, unaccompaniedMinorText);
    }
    // Converts the failing id to its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with an exception, so a returned instance never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fare_type_chlid layout, a LinearLayout root with nine
 * required descendants. Both inflate overloads inflate the layout and end in bind, and bind can
 * also be called on a view that was inflated elsewhere. bind looks up each child by id and builds
 * an instance only when all nine are found. Otherwise it throws with the resource name of the
 * first id it could not find. All fields are final, so an instance keeps pointing at the same
 * views for as long as it exists.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class FareTypeChlidBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached through getRoot; it is typed as LinearLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView fareName;

  @NonNull
  public final LinearLayout fareTypeExtmsgLl;

  @NonNull
  public final LinearLayout faretypelayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView questionToggle;

  @NonNull
  public final CustomTextView saversClubDiscountText;

  @NonNull
  public final SVGImageView saversClubImage;

  @NonNull
  public final LinearLayout saversclubSpecialallowances;

  @NonNull
  public final CustomTextView typeName;

  private FareTypeChlidBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView fareName,
      @NonNull LinearLayout fareTypeExtmsgLl, @NonNull LinearLayout faretypelayout,
      @NonNull ImageView imageView, @NonNull ImageView questionToggle,
      @NonNull CustomTextView saversClubDiscountText, @NonNull SVGImageView saversClubImage,
      @NonNull LinearLayout saversclubSpecialallowances, @NonNull CustomTextView typeName) {
    this.rootView = rootView;
    this.fareName = fareName;
    this.fareTypeExtmsgLl = fareTypeExtmsgLl;
    this.faretypelayout = faretypelayout;
    this.imageView = imageView;
    this.questionToggle = questionToggle;
    this.saversClubDiscountText = saversClubDiscountText;
    this.saversClubImage = saversClubImage;
    this.saversclubSpecialallowances = saversclubSpecialallowances;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareTypeChlidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareTypeChlidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the new root rather than the parent,
    // which is what bind needs; attaching happens separately below, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fare_type_chlid, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareTypeChlidBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before the lookup, so after any break id
    // holds the missing one. The lookups run in this fixed order, so when two views are missing
    // only the earlier one is reported.
    missingId: {
      id = R.id.fare_name;
      CustomTextView fareName = ViewBindings.findChildViewById(rootView, id);
      if (fareName == null) {
        break missingId;
      }

      id = R.id.fare_type_extmsg_ll;
      LinearLayout fareTypeExtmsgLl = ViewBindings.findChildViewById(rootView, id);
      if (fareTypeExtmsgLl == null) {
        break missingId;
      }

      id = R.id.faretypelayout;
      LinearLayout faretypelayout = ViewBindings.findChildViewById(rootView, id);
      if (faretypelayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.question_toggle;
      ImageView questionToggle = ViewBindings.findChildViewById(rootView, id);
      if (questionToggle == null) {
        break missingId;
      }

      id = R.id.saversClub_discountText;
      CustomTextView saversClubDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (saversClubDiscountText == null) {
        break missingId;
      }

      id = R.id.saversClubImage;
      SVGImageView saversClubImage = ViewBindings.findChildViewById(rootView, id);
      if (saversClubImage == null) {
        break missingId;
      }

      id = R.id.saversclub_specialallowances;
      LinearLayout saversclubSpecialallowances = ViewBindings.findChildViewById(rootView, id);
      if (saversclubSpecialallowances == null) {
        break missingId;
      }

      id = R.id.type_name;
      CustomTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FareTypeChlidBinding((LinearLayout) rootView, fareName, fareTypeExtmsgLl,
          faretypelayout, imageView, questionToggle, saversClubDiscountText, saversClubImage,
          saversclubSpecialallowances, typeName);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry, so the
    // message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_my_profile layout to typed fields, so callers reach each row and
 * text view without repeated lookups. A caller either calls inflate, which inflates the layout and
 * hands its root to bind, or calls bind directly on a view tree that already exists. bind looks up
 * each required child by id in a fixed order and wraps the included toolbar in its own
 * ToolbarLayoutBinding. Only after every lookup succeeds does it build the instance; the first id
 * not found stops the lookups and is reported in a NullPointerException. All fields are final and
 * set once, so a binding always reflects the tree it was built from.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Holds one reference per required view; instances come only from bind, since the constructor is
 * private.
 */
public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it by casting the passed view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView aboutus;

  @NonNull
  public final LinearLayout editlinear;

  @NonNull
  public final CustomTextView feedback;

  @NonNull
  public final CustomTextView language;

  @NonNull
  public final LinearLayout myBoardingPasses;

  @NonNull
  public final CustomTextView myBoardingpass;

  @NonNull
  public final LinearLayout savedcardlinear;

  @NonNull
  public final CustomTextView saverClubTraveller;

  @NonNull
  public final SVGImageView saversClubImage;

  @NonNull
  public final LinearLayout saversClubTravellers;

  /**
   * A nested binding for the included toolbar layout rather than a View; the toolbar's own views
   * are reached through this object's fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final CustomTextView traveller;

  @NonNull
  public final LinearLayout travellers;

  @NonNull
  public final LinearLayout travellinear;

  /**
   * Stores views that bind has already checked for null; it does no lookups or checks of its own.
   */
  private ActivityMyProfileBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView aboutus,
      @NonNull LinearLayout editlinear, @NonNull CustomTextView feedback,
      @NonNull CustomTextView language, @NonNull LinearLayout myBoardingPasses,
      @NonNull CustomTextView myBoardingpass, @NonNull LinearLayout savedcardlinear,
      @NonNull CustomTextView saverClubTraveller, @NonNull SVGImageView saversClubImage,
      @NonNull LinearLayout saversClubTravellers, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull CustomTextView traveller, @NonNull LinearLayout travellers,
      @NonNull LinearLayout travellinear) {
    this.rootView = rootView;
    this.aboutus = aboutus;
    this.editlinear = editlinear;
    this.feedback = feedback;
    this.language = language;
    this.myBoardingPasses = myBoardingPasses;
    this.myBoardingpass = myBoardingpass;
    this.savedcardlinear = savedcardlinear;
    this.saverClubTraveller = saverClubTraveller;
    this.saversClubImage = saversClubImage;
    this.saversClubTravellers = saversClubTravellers;
    this.toolbar = toolbar;
    this.traveller = traveller;
    this.travellers = travellers;
    this.travellinear = travellinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent. Parent is still passed so the root's layout params are built for it; attachment
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below, skipping the constructor
    // call. Example: if aboutus and editlinear are found but feedback is not, id still equals
    // R.id.feedback when control leaves the block.
    missingId: {
      id = R.id.aboutus;
      CustomTextView aboutus = ViewBindings.findChildViewById(rootView, id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.editlinear;
      LinearLayout editlinear = ViewBindings.findChildViewById(rootView, id);
      if (editlinear == null) {
        break missingId;
      }

      id = R.id.feedback;
      CustomTextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.language;
      CustomTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.my_boarding_passes;
      LinearLayout myBoardingPasses = ViewBindings.findChildViewById(rootView, id);
      if (myBoardingPasses == null) {
        break missingId;
      }

      id = R.id.my_boardingpass;
      CustomTextView myBoardingpass = ViewBindings.findChildViewById(rootView, id);
      if (myBoardingpass == null) {
        break missingId;
      }

      id = R.id.savedcardlinear;
      LinearLayout savedcardlinear = ViewBindings.findChildViewById(rootView, id);
      if (savedcardlinear == null) {
        break missingId;
      }

      id = R.id.saver_club_traveller;
      CustomTextView saverClubTraveller = ViewBindings.findChildViewById(rootView, id);
      if (saverClubTraveller == null) {
        break missingId;
      }

      id = R.id.saversClubImage;
      SVGImageView saversClubImage = ViewBindings.findChildViewById(rootView, id);
      if (saversClubImage == null) {
        break missingId;
      }

      id = R.id.savers_club_travellers;
      LinearLayout saversClubTravellers = ViewBindings.findChildViewById(rootView, id);
      if (saversClubTravellers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout;
      // ToolbarLayoutBinding.bind then resolves that layout's children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.traveller;
      CustomTextView traveller = ViewBindings.findChildViewById(rootView, id);
      if (traveller == null) {
        break missingId;
      }

      id = R.id.travellers;
      LinearLayout travellers = ViewBindings.findChildViewById(rootView, id);
      if (travellers == null) {
        break missingId;
      }

      id = R.id.travellinear;
      LinearLayout travellinear = ViewBindings.findChildViewById(rootView, id);
      if (travellinear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, and it runs only
      // after all lookups have passed.
      return new ActivityMyProfileBinding((RelativeLayout) rootView, aboutus, editlinear, feedback,
          language, myBoardingPasses, myBoardingpass, savedcardlinear, saverClubTraveller,
          saversClubImage, saversClubTravellers, binding_toolbar, traveller, travellers,
          travellinear);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For the
    // feedback example above, the message ends in :id/feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

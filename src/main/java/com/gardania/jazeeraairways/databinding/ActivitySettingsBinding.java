/*
 * Wraps the settings screen layout so callers reach its views through typed final fields instead
 * of repeated lookups. Callers either inflate the layout, which hands the new root straight to
 * bind, or bind a root they already have. bind finds each required child by ID in a fixed order,
 * casts the root to RelativeLayout, and binds the nested toolbar through ToolbarLayoutBinding. The
 * first child it cannot find stops construction with a NullPointerException naming that ID, so a
 * returned instance has every field set.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Holds references only; its one state is the fields set once in the constructor.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView aboutus;

  @NonNull
  public final CustomTextView feedback;

  @NonNull
  public final CustomTextView flightNotif;

  @NonNull
  public final CustomTextView language;

  @NonNull
  public final Spinner languagetype;

  @NonNull
  public final CustomTextView notifText;

  @NonNull
  public final TextView notifType;

  @NonNull
  public final CustomTextView offers;

  @NonNull
  public final CustomTextView settingsVerTv;

  /**
   * Holds the nested binding for the included toolbar layout rather than the toolbar view itself,
   * so the toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView aboutus,
      @NonNull CustomTextView feedback, @NonNull CustomTextView flightNotif,
      @NonNull CustomTextView language, @NonNull Spinner languagetype,
      @NonNull CustomTextView notifText, @NonNull TextView notifType, @NonNull CustomTextView offers,
      @NonNull CustomTextView settingsVerTv, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.aboutus = aboutus;
    this.feedback = feedback;
    this.flightNotif = flightNotif;
    this.language = language;
    this.languagetype = languagetype;
    this.notifText = notifText;
    this.notifType = notifType;
    this.offers = offers;
    this.settingsVerTv = settingsVerTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs to cast; parent is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Because attaching happens by hand afterwards, attachToParent true with a null parent throws
    // a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the ID
    // of the first missing view, and later lookups never run.
    missingId: {
      id = R.id.aboutus;
      CustomTextView aboutus = ViewBindings.findChildViewById(rootView, id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.feedback;
      CustomTextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.flight_notif;
      CustomTextView flightNotif = ViewBindings.findChildViewById(rootView, id);
      if (flightNotif == null) {
        break missingId;
      }

      id = R.id.language;
      CustomTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languagetype;
      Spinner languagetype = ViewBindings.findChildViewById(rootView, id);
      if (languagetype == null) {
        break missingId;
      }

      id = R.id.notif_text;
      CustomTextView notifText = ViewBindings.findChildViewById(rootView, id);
      if (notifText == null) {
        break missingId;
      }

      id = R.id.notif_type;
      TextView notifType = ViewBindings.findChildViewById(rootView, id);
      if (notifType == null) {
        break missingId;
      }

      id = R.id.offers;
      CustomTextView offers = ViewBindings.findChildViewById(rootView, id);
      if (offers == null) {
        break missingId;
      }

      id = R.id.settings_ver_tv;
      CustomTextView settingsVerTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsVerTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because its type comes from the included layout;
      // ToolbarLayoutBinding.bind then resolves the toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast assumes the layout's root is a RelativeLayout; a different root type fails here
      // with a ClassCastException rather than the missing-view exception.
      return new ActivitySettingsBinding((RelativeLayout) rootView, aboutus, feedback, flightNotif,
          language, languagetype, notifText, notifType, offers, settingsVerTv, binding_toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name, for example one ending in
    // id/feedback if the feedback lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

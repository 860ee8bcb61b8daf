/*
 * Holds typed references to the views of the sample_activity layout, whose root is a ScrollView,
 * so callers reach its buttons, check boxes, spinners, text fields and images without their own
 * lookups. Both inflate overloads inflate the layout and pass its root to bind, which is the
 * single place views are found and checked. bind either returns a binding whose every field is set
 * or throws. Once built, an instance keeps no state beyond these view references and they never
 * change.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

/**
 * Every public field is final and assigned once in the private constructor, so a binding can only
 * come from bind, which checks each view before building it.
 */
public final class SampleActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view handed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields, constructor parameters and the checks in bind all run in the same alphabetical order.
   * When adding a view, keep the three in step. The constructor call in bind passes them by
   * position, and thirteen neighbours share the CheckBox type, so a swap would still compile.
   */
  @NonNull
  public final Button autoTest;

  @NonNull
  public final CheckBox detectOnly;

  @NonNull
  public final CheckBox forceManual;

  @NonNull
  public final CheckBox gatherCardholderName;

  @NonNull
  public final CheckBox gatherCvv;

  @NonNull
  public final CheckBox gatherExpiry;

  @NonNull
  public final CheckBox gatherPostalCode;

  @NonNull
  public final CheckBox keepApplicationTheme;

  @NonNull
  public final Spinner language;

  @NonNull
  public final CheckBox postalCodeNumericOnly;

  @NonNull
  public final Spinner recordings;

  @NonNull
  public final TextView result;

  @NonNull
  public final ImageView resultCardTypeImage;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final Button scan;

  @NonNull
  public final CheckBox scanExpiry;

  @NonNull
  public final CheckBox showPaypalActionBarIcon;

  @NonNull
  public final CheckBox suppressConfirmation;

  @NonNull
  public final CheckBox suppressManual;

  @NonNull
  public final EditText unblur;

  @NonNull
  public final CheckBox useCardIoLogo;

  @NonNull
  public final TextView version;

  /**
   * Private so that bind is its only caller; it only stores references and does no checking of its
   * own, relying on bind having rejected null views.
   */
  private SampleActivityBinding(@NonNull ScrollView rootView, @NonNull Button autoTest,
      @NonNull CheckBox detectOnly, @NonNull CheckBox forceManual,
      @NonNull CheckBox gatherCardholderName, @NonNull CheckBox gatherCvv,
      @NonNull CheckBox gatherExpiry, @NonNull CheckBox gatherPostalCode,
      @NonNull CheckBox keepApplicationTheme, @NonNull Spinner language,
      @NonNull CheckBox postalCodeNumericOnly, @NonNull Spinner recordings, @NonNull TextView result,
      @NonNull ImageView resultCardTypeImage, @NonNull ImageView resultImage, @NonNull Button scan,
      @NonNull CheckBox scanExpiry, @NonNull CheckBox showPaypalActionBarIcon,
      @NonNull CheckBox suppressConfirmation, @NonNull CheckBox suppressManual,
      @NonNull EditText unblur, @NonNull CheckBox useCardIoLogo, @NonNull TextView version) {
    this.rootView = rootView;
    this.autoTest = autoTest;
    this.detectOnly = detectOnly;
    this.forceManual = forceManual;
    this.gatherCardholderName = gatherCardholderName;
    this.gatherCvv = gatherCvv;
    this.gatherExpiry = gatherExpiry;
    this.gatherPostalCode = gatherPostalCode;
    this.keepApplicationTheme = keepApplicationTheme;
    this.language = language;
    this.postalCodeNumericOnly = postalCodeNumericOnly;
    this.recordings = recordings;
    this.result = result;
    this.resultCardTypeImage = resultCardTypeImage;
    this.resultImage = resultImage;
    this.scan = scan;
    this.scanExpiry = scanExpiry;
    this.showPaypalActionBarIcon = showPaypalActionBarIcon;
    this.suppressConfirmation = suppressConfirmation;
    this.suppressManual = suppressManual;
    this.unblur = unblur;
    this.useCardIoLogo = useCardIoLogo;
    this.version = version;
  }

  /**
   * Returns the ScrollView itself, narrowing the ViewBinding return type so callers can use
   * ScrollView methods on it without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater creates no layout
   * params for the root, so the root's layout_ attributes are not applied until a container gives
   * it params.
   */
  @NonNull
  public static SampleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so the inflater returns the layout's own
   * root rather than the parent, and that root is what bind receives. The parent, when given, is
   * still used to build the root's layout params.
   */
  @NonNull
  public static SampleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sample_activity, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater, so attachToParent true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including one inflated elsewhere. Each lookup is
   * assigned to a typed local, so a view found under an id but of another class fails with
   * ClassCastException rather than a null result.
   */
  @NonNull
  public static SampleActivityBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block with its id.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path below. id is
    // declared outside it so that path can still read which lookup was tried last.
    missingId: {
      id = R.id.auto_test;
      Button autoTest = ViewBindings.findChildViewById(rootView, id);
      if (autoTest == null) {
        break missingId;
      }

      id = R.id.detect_only;
      CheckBox detectOnly = ViewBindings.findChildViewById(rootView, id);
      if (detectOnly == null) {
        break missingId;
      }

      id = R.id.force_manual;
      CheckBox forceManual = ViewBindings.findChildViewById(rootView, id);
      if (forceManual == null) {
        break missingId;
      }

      id = R.id.gather_cardholder_name;
      CheckBox gatherCardholderName = ViewBindings.findChildViewById(rootView, id);
      if (gatherCardholderName == null) {
        break missingId;
      }

      id = R.id.gather_cvv;
      CheckBox gatherCvv = ViewBindings.findChildViewById(rootView, id);
      if (gatherCvv == null) {
        break missingId;
      }

      id = R.id.gather_expiry;
      CheckBox gatherExpiry = ViewBindings.findChildViewById(rootView, id);
      if (gatherExpiry == null) {
        break missingId;
      }

      id = R.id.gather_postal_code;
      CheckBox gatherPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (gatherPostalCode == null) {
        break missingId;
      }

      id = R.id.keep_application_theme;
      CheckBox keepApplicationTheme = ViewBindings.findChildViewById(rootView, id);
      if (keepApplicationTheme == null) {
        break missingId;
      }

      id = R.id.language;
      Spinner language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.postal_code_numeric_only;
      CheckBox postalCodeNumericOnly = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeNumericOnly == null) {
        break missingId;
      }

      // For example, if every view before this one was found but this one is absent, the break
      // leaves id equal to R.id.recordings. The message then ends in its resource name, in the
      // package:id/recordings form that getResourceName returns.
      id = R.id.recordings;
      Spinner recordings = ViewBindings.findChildViewById(rootView, id);
      if (recordings == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_card_type_image;
      ImageView resultCardTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (resultCardTypeImage == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.scan;
      Button scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.scan_expiry;
      CheckBox scanExpiry = ViewBindings.findChildViewById(rootView, id);
      if (scanExpiry == null) {
        break missingId;
      }

      id = R.id.show_paypal_action_bar_icon;
      CheckBox showPaypalActionBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (showPaypalActionBarIcon == null) {
        break missingId;
      }

      id = R.id.suppress_confirmation;
      CheckBox suppressConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (suppressConfirmation == null) {
        break missingId;
      }

      id = R.id.suppress_manual;
      CheckBox suppressManual = ViewBindings.findChildViewById(rootView, id);
      if (suppressManual == null) {
        break missingId;
      }

      id = R.id.unblur;
      EditText unblur = ViewBindings.findChildViewById(rootView, id);
      if (unblur == null) {
        break missingId;
      }

      id = R.id.use_card_io_logo;
      CheckBox useCardIoLogo = ViewBindings.findChildViewById(rootView, id);
      if (useCardIoLogo == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast of the root to ScrollView
      // comes last, so a layout whose root has another type fails here with ClassCastException
      // even though every child was found.
      return new SampleActivityBinding((ScrollView) rootView, autoTest, detectOnly, forceManual,
          gatherCardholderName, gatherCvv, gatherExpiry, gatherPostalCode, keepApplicationTheme,
          language, postalCodeNumericOnly, recordings, result, resultCardTypeImage, resultImage,
          scan, scanExpiry, showPaypalActionBarIcon, suppressConfirmation, suppressManual, unblur,
          useCardIoLogo, version);
    }
    // Turns the numeric id into its package:type/entry name so the message names the view;
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the null lookup that caused it. Only the first
    // missing id is reported, so restoring one absent view may surface the next on the following
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

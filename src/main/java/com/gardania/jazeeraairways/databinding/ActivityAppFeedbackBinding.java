/*
 * Binds the activity_app_feedback layout and exposes an EditText, a RatingBar, a CustomButton and
 * three text views as typed fields. inflate inflates the layout and defers to bind. bind looks the
 * views up in order and builds the object only once all six are found; otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Read-only view holder: the fields are final and the constructor is private, so bind fixes them
 * once.
 */
public final class ActivityAppFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editFeedback;

  @NonNull
  public final CustomTextView feedbacktext;

  @NonNull
  public final TextView feedbacktext1;

  @NonNull
  public final TextView feedbacktext2;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final CustomButton submitBtn;

  private ActivityAppFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editFeedback, @NonNull CustomTextView feedbacktext,
      @NonNull TextView feedbacktext1, @NonNull TextView feedbacktext2, @NonNull RatingBar rating,
      @NonNull CustomButton submitBtn) {
    this.rootView = rootView;
    this.editFeedback = editFeedback;
    this.feedbacktext = feedbacktext;
    this.feedbacktext1 = feedbacktext1;
    this.feedbacktext2 = feedbacktext2;
    this.rating = rating;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityAppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; with attachToParent true the root is added by addView, so
   * parent must not be null in that case.
   */
  @NonNull
  public static ActivityAppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup and the block breaks at the first null, so id names that view.
   * Example: if feedbacktext1 resolves but feedbacktext2 does not, the exception names
   * feedbacktext2, and rating and submitBtn are never searched.
   */
  @NonNull
  public static ActivityAppFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.edit_feedback;
      EditText editFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editFeedback == null) {
        break missingId;
      }

      id = R.id.feedbacktext;
      CustomTextView feedbacktext = ViewBindings.findChildViewById(rootView, id);
      if (feedbacktext == null) {
        break missingId;
      }

      id = R.id.feedbacktext1;
      TextView feedbacktext1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbacktext1 == null) {
        break missingId;
      }

      id = R.id.feedbacktext2;
      TextView feedbacktext2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbacktext2 == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      CustomButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached with all six views non-null; the cast requires the root to be a LinearLayout.
      return new ActivityAppFeedbackBinding((LinearLayout) rootView, editFeedback, feedbacktext,
          feedbacktext1, feedbacktext2, rating, submitBtn);
    }
    // getResourceName gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

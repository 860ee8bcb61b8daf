/*
 * Binds the activity_app_feed_back_submit layout, with a LinearLayout root, an ImageView and six
 * CustomTextView fields. Either inflate overload inflates the layout and passes the root to bind.
 * bind finds the seven child views in order and constructs the binding only if all of them exist.
 * The first missing view aborts binding with a NullPointerException carrying its resource name.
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

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Fields are public final and assigned once, so they keep pointing at the views found when bind
 * ran.
 */
public final class ActivityAppFeedBackSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closebtn;

  @NonNull
  public final CustomTextView contactus;

  @NonNull
  public final CustomTextView feedbackText;

  @NonNull
  public final CustomTextView gotoFaq;

  @NonNull
  public final CustomTextView headingText;

  @NonNull
  public final CustomTextView otherFeedback;

  @NonNull
  public final CustomTextView succesText;

  /**
   * Private; bind is the only caller, after its lookups.
   */
  private ActivityAppFeedBackSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closebtn, @NonNull CustomTextView contactus,
      @NonNull CustomTextView feedbackText, @NonNull CustomTextView gotoFaq,
      @NonNull CustomTextView headingText, @NonNull CustomTextView otherFeedback,
      @NonNull CustomTextView succesText) {
    this.rootView = rootView;
    this.closebtn = closebtn;
    this.contactus = contactus;
    this.feedbackText = feedbackText;
    this.gotoFaq = gotoFaq;
    this.headingText = headingText;
    this.otherFeedback = otherFeedback;
    this.succesText = succesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppFeedBackSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater for layout params only; attaching is a separate addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityAppFeedBackSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_feed_back_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order closebtn, contactus, feedback_text, goto_faq, heading_text,
   * other_feedback, succes_text. Example: if only goto_faq and other_feedback are absent, the
   * break happens at goto_faq, so the message reports goto_faq alone and other_feedback is never
   * reached.
   */
  @NonNull
  public static ActivityAppFeedBackSubmitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.closebtn;
      ImageView closebtn = ViewBindings.findChildViewById(rootView, id);
      if (closebtn == null) {
        break missingId;
      }

      id = R.id.contactus;
      CustomTextView contactus = ViewBindings.findChildViewById(rootView, id);
      if (contactus == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      CustomTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.goto_faq;
      CustomTextView gotoFaq = ViewBindings.findChildViewById(rootView, id);
      if (gotoFaq == null) {
        break missingId;
      }

      id = R.id.heading_text;
      CustomTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.other_feedback;
      CustomTextView otherFeedback = ViewBindings.findChildViewById(rootView, id);
      if (otherFeedback == null) {
        break missingId;
      }

      id = R.id.succes_text;
      CustomTextView succesText = ViewBindings.findChildViewById(rootView, id);
      if (succesText == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; rootView must be a LinearLayout or the cast
      // throws.
      return new ActivityAppFeedBackSubmitBinding((LinearLayout) rootView, closebtn, contactus,
          feedbackText, gotoFaq, headingText, otherFeedback, succesText);
    }
    // Turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

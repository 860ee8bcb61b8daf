/*
 * Gives typed access to the email-itinerary dialog layout: a close icon, an email field, two
 * custom text views and a send button under a LinearLayout root. Both inflate methods end in bind,
 * which finds each child by ID in a fixed order and constructs the instance only when all five
 * exist, so callers can use every field without null checks.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class DialogEmailItineraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and, like every public field here, never null, because bind throws
   * before constructing if a lookup fails.
   */
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText emailId;

  @NonNull
  public final CustomTextView enterEmail;

  @NonNull
  public final CustomButton sendBtn;

  @NonNull
  public final CustomTextView textview;

  private DialogEmailItineraryBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull EditText emailId, @NonNull CustomTextView enterEmail,
      @NonNull CustomButton sendBtn, @NonNull CustomTextView textview) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.emailId = emailId;
    this.enterEmail = enterEmail;
    this.sendBtn = sendBtn;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so attaching happens only through addView below; parent is
    // still passed so the root receives layout parameters for it, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_email_itinerary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailItineraryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first
    // missing child; if close_iv and sendBtn are both absent, only close_iv is reported.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.email_id;
      EditText emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.enterEmail;
      CustomTextView enterEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterEmail == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      CustomButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.textview;
      CustomTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new DialogEmailItineraryBinding((LinearLayout) rootView, closeIv, emailId,
          enterEmail, sendBtn, textview);
    }
    // Reached only by a break; getResourceName turns the numeric ID into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

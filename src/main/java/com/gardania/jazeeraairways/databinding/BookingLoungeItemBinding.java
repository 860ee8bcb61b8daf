/*
 * Binds the booking_lounge_item layout, a LinearLayout root holding two CustomTextViews and a
 * plain View, to typed fields. bind looks up avbltxt, pass_name and view1 in that order, and
 * builds the binding only when all three are found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class BookingLoungeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView avbltxt;

  @NonNull
  public final CustomTextView passName;

  @NonNull
  public final View view1;

  private BookingLoungeItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView avbltxt, @NonNull CustomTextView passName, @NonNull View view1) {
    this.rootView = rootView;
    this.avbltxt = avbltxt;
    this.passName = passName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingLoungeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingLoungeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's root for bind. The addView below
    // then attaches it only when asked, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.booking_lounge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingLoungeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avbltxt;
      CustomTextView avbltxt = ViewBindings.findChildViewById(rootView, id);
      if (avbltxt == null) {
        break missingId;
      }

      id = R.id.pass_name;
      CustomTextView passName = ViewBindings.findChildViewById(rootView, id);
      if (passName == null) {
        break missingId;
      }

      id = R.id.view1;
      // Declared as View, so a view of any class with this ID is accepted.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new BookingLoungeItemBinding((LinearLayout) rootView, avbltxt, passName, view1);
    }
    // Example: if avbltxt and pass_name exist but view1 does not, id is still R.id.view1 here and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

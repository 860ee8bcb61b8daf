/*
 * Binds the paxseatdetails_layout views through the same path: inflate builds the tree, and bind
 * looks up the six required children by id from the root. bind then either returns a binding
 * holding them as final fields or throws with the first id it cannot find. getRoot returns the
 * top-level LinearLayout that bind received.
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

public final class PaxseatdetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteicon;

  @NonNull
  public final CustomTextView noselectedtext;

  @NonNull
  public final CustomTextView paxnametext;

  @NonNull
  public final CustomTextView seatdesignatortext;

  @NonNull
  public final CustomTextView seatfare;

  /**
   * Declared as plain View, so any view class in the layout satisfies this lookup, unlike the
   * typed fields above.
   */
  @NonNull
  public final View seperatoryellow;

  /**
   * Private so that only bind can create instances; the argument order in bind must follow this
   * parameter list.
   */
  private PaxseatdetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteicon, @NonNull CustomTextView noselectedtext,
      @NonNull CustomTextView paxnametext, @NonNull CustomTextView seatdesignatortext,
      @NonNull CustomTextView seatfare, @NonNull View seperatoryellow) {
    this.rootView = rootView;
    this.deleteicon = deleteicon;
    this.noselectedtext = noselectedtext;
    this.paxnametext = paxnametext;
    this.seatdesignatortext = seatdesignatortext;
    this.seatfare = seatfare;
    this.seperatoryellow = seperatoryellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaxseatdetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaxseatdetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflated layout the root of the binding, and parent only
    // supplies LayoutParams; when attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.paxseatdetails_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaxseatdetailsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks here, leaving id set to the view that was missing, which the code
    // after the block reports.
    missingId: {
      id = R.id.deleteicon;
      ImageView deleteicon = ViewBindings.findChildViewById(rootView, id);
      if (deleteicon == null) {
        break missingId;
      }

      id = R.id.noselectedtext;
      // Assigned to CustomTextView, so a view of another class with this id throws
      // ClassCastException rather than reaching the null check.
      CustomTextView noselectedtext = ViewBindings.findChildViewById(rootView, id);
      if (noselectedtext == null) {
        break missingId;
      }

      id = R.id.paxnametext;
      CustomTextView paxnametext = ViewBindings.findChildViewById(rootView, id);
      if (paxnametext == null) {
        break missingId;
      }

      id = R.id.seatdesignatortext;
      CustomTextView seatdesignatortext = ViewBindings.findChildViewById(rootView, id);
      if (seatdesignatortext == null) {
        break missingId;
      }

      id = R.id.seatfare;
      CustomTextView seatfare = ViewBindings.findChildViewById(rootView, id);
      if (seatfare == null) {
        break missingId;
      }

      id = R.id.seperatoryellow;
      // Needs only a null check here, because any View subclass is accepted.
      View seperatoryellow = ViewBindings.findChildViewById(rootView, id);
      if (seperatoryellow == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is checked only at this point, after all the children
      // have been found.
      return new PaxseatdetailsLayoutBinding((LinearLayout) rootView, deleteicon, noselectedtext,
          paxnametext, seatdesignatortext, seatfare, seperatoryellow);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

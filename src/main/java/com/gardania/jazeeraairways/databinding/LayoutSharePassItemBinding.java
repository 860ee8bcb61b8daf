/*
 * Binds the layout_share_pass_item layout to typed view references. inflate builds the view tree
 * from that layout and passes it to bind. bind looks up each required child by id and then either
 * returns a holder with every reference filled or throws, naming the first id it could not find.
 * Each holder keeps its own root and children, and its fields never change after construction.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class LayoutSharePassItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView emailImg;

  public final LinearLayout emailLayout;

  public final EditText emailTxt;

  public final ImageView othersImg;

  public final CustomTextView passName;

  public final CustomTextView sendTxt;

  public final View view1;

  public final ImageView whtsappImg;

  private LayoutSharePassItemBinding(LinearLayout rootView, ImageView emailImg,
      LinearLayout emailLayout, EditText emailTxt, ImageView othersImg, CustomTextView passName,
      CustomTextView sendTxt, View view1, ImageView whtsappImg) {
    this.rootView = rootView;
    this.emailImg = emailImg;
    this.emailLayout = emailLayout;
    this.emailTxt = emailTxt;
    this.othersImg = othersImg;
    this.passName = passName;
    this.sendTxt = sendTxt;
    this.view1 = view1;
    this.whtsappImg = whtsappImg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSharePassItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself when attachToParent is true,
   * so bind always gets the root view rather than the parent. parent must be non-null in that
   * case, or addView throws. Passing a parent without attaching still lets the inflater build
   * layout params for the root.
   */
  public static LayoutSharePassItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_pass_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSharePassItemBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id holding the id that was not found. For
    // example, if email_txt is absent, the two earlier lookups succeed and the message names the
    // resource of email_txt.
    missingId: {
      id = R.id.email_img;
      ImageView emailImg = ViewBindings.findChildViewById(rootView, id);
      if (emailImg == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_txt;
      EditText emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.others_img;
      ImageView othersImg = ViewBindings.findChildViewById(rootView, id);
      if (othersImg == null) {
        break missingId;
      }

      id = R.id.pass_name;
      CustomTextView passName = ViewBindings.findChildViewById(rootView, id);
      if (passName == null) {
        break missingId;
      }

      id = R.id.send_txt;
      CustomTextView sendTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendTxt == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.whtsapp_img;
      ImageView whtsappImg = ViewBindings.findChildViewById(rootView, id);
      if (whtsappImg == null) {
        break missingId;
      }

      return new LayoutSharePassItemBinding((LinearLayout) rootView, emailImg, emailLayout, emailTxt,
          othersImg, passName, sendTxt, view1, whtsappImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the meal_item_layout layout to a holder under a LinearLayout root. The holder has texts
 * named for currency and price, a discount container and percentage, two images, a title, a
 * quantity text, and minus and plus texts. inflate creates the tree and hands it to bind, which
 * resolves eleven children in a fixed order. bind builds the holder only if all eleven exist;
 * otherwise it throws a NullPointerException naming the first missing id. Fields are final, so a
 * holder always refers to the same views, and updating their contents is left to the caller.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class MealItemLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView currency;

  public final LinearLayout discountView;

  public final TextView mealCurrency1;

  public final TextView mealDiscountPercentage;

  public final ImageView mealType;

  /**
   * minus, plus and qty are plain TextViews. Any click handling or quantity change has to be
   * attached by the code that uses the holder.
   */
  public final TextView minus;

  public final TextView plus;

  public final ImageView productImage;

  public final TextView productTitle;

  public final TextView qty;

  public final TextView webPrice;

  private MealItemLayoutBinding(LinearLayout rootView, TextView currency, LinearLayout discountView,
      TextView mealCurrency1, TextView mealDiscountPercentage, ImageView mealType, TextView minus,
      TextView plus, ImageView productImage, TextView productTitle, TextView qty,
      TextView webPrice) {
    this.rootView = rootView;
    this.currency = currency;
    this.discountView = discountView;
    this.mealCurrency1 = mealCurrency1;
    this.mealDiscountPercentage = mealDiscountPercentage;
    this.mealType = mealType;
    this.minus = minus;
    this.plus = plus;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.qty = qty;
    this.webPrice = webPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MealItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. When attachToParent is false, parent may
   * be null, as the one-argument overload passes.
   */
  public static MealItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.meal_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MealItemLayoutBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eleven lookups run in field order, from currency to webPrice. If productImage and qty
    // are both absent, the seven earlier lookups succeed, id stops at productImage, and the
    // message names only that resource.
    missingId: {
      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.discountView;
      LinearLayout discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.meal_currency1;
      TextView mealCurrency1 = ViewBindings.findChildViewById(rootView, id);
      if (mealCurrency1 == null) {
        break missingId;
      }

      id = R.id.meal_discount_percentage;
      TextView mealDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mealDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.meal_type;
      ImageView mealType = ViewBindings.findChildViewById(rootView, id);
      if (mealType == null) {
        break missingId;
      }

      id = R.id.minus;
      TextView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.webPrice;
      TextView webPrice = ViewBindings.findChildViewById(rootView, id);
      if (webPrice == null) {
        break missingId;
      }

      return new MealItemLayoutBinding((LinearLayout) rootView, currency, discountView,
          mealCurrency1, mealDiscountPercentage, mealType, minus, plus, productImage, productTitle,
          qty, webPrice);
    }
    // The reported id is a resource name in package:type/entry form, not the integer, so it can be
    // matched to the layout directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

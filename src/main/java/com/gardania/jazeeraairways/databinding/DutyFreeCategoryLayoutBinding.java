/*
 * Binds the duty-free category layout: a category name and a second custom text view, a nested
 * LinearLayout and a RecyclerView under a LinearLayout root. Both inflate methods lead to bind,
 * which finds each child by ID and constructs the instance only when all four exist, so each field
 * is non-null.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class DutyFreeCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView categoryName;

  @NonNull
  public final LinearLayout dutyFreeTextLayout;

  /**
   * Only the view is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dutyfreeGroupsRecyclerview;

  @NonNull
  public final CustomTextView textView;

  private DutyFreeCategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView categoryName, @NonNull LinearLayout dutyFreeTextLayout,
      @NonNull RecyclerView dutyfreeGroupsRecyclerview, @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.dutyFreeTextLayout = dutyFreeTextLayout;
    this.dutyfreeGroupsRecyclerview = dutyfreeGroupsRecyclerview;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutyFreeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutyFreeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; attaching happens in the branch
    // below and fails on a null parent.
    View root = inflater.inflate(R.layout.duty_free_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyFreeCategoryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is category_name, duty_free_text_layout, dutyfree_groups_recyclerview, textView;
    // id keeps the current one, so a missing RecyclerView is reported even if textView is also
    // missing.
    missingId: {
      id = R.id.category_name;
      CustomTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.duty_free_text_layout;
      LinearLayout dutyFreeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (dutyFreeTextLayout == null) {
        break missingId;
      }

      id = R.id.dutyfree_groups_recyclerview;
      RecyclerView dutyfreeGroupsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dutyfreeGroupsRecyclerview == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both the nested duty_free_text_layout and the root are LinearLayouts, but only the root
      // needs a cast; the nested one was typed by its lookup.
      return new DutyFreeCategoryLayoutBinding((LinearLayout) rootView, categoryName,
          dutyFreeTextLayout, dutyfreeGroupsRecyclerview, textView);
    }
    // getResourceName gives the readable name of whichever ID broke the block, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

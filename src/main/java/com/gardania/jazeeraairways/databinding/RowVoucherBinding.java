/*
 * Holds the three child views of the row_voucher layout under a RelativeLayout root: an ImageView,
 * an EditText, and a RelativeLayout stored as rowVoucherDelIv. An instance comes from inflate,
 * which inflates the layout and passes it to bind, or from bind on an existing root. bind either
 * finds every view or throws naming the first missing id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class RowVoucherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rowVoucherCheckIv;

  @NonNull
  public final EditText rowVoucherCodeEt;

  /**
   * Typed as RelativeLayout despite the Iv suffix, so callers get a container here, not ImageView
   * methods.
   */
  @NonNull
  public final RelativeLayout rowVoucherDelIv;

  private RowVoucherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rowVoucherCheckIv,
      @NonNull EditText rowVoucherCodeEt, @NonNull RelativeLayout rowVoucherDelIv) {
    this.rootView = rootView;
    this.rowVoucherCheckIv = rowVoucherCheckIv;
    this.rowVoucherCodeEt = rowVoucherCodeEt;
    this.rowVoucherDelIv = rowVoucherDelIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row root is what gets returned and bound. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.row_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in field order: check, then code, then delete. For example, if both the EditText
    // and the delete view are missing, id still holds row_voucher_code_et when the break fires, so
    // only that one is reported.
    missingId: {
      id = R.id.row_voucher_check_iv;
      ImageView rowVoucherCheckIv = ViewBindings.findChildViewById(rootView, R.id.row_voucher_check_iv);
      if (rowVoucherCheckIv == null) {
        break missingId;
      }

      id = R.id.row_voucher_code_et;
      EditText rowVoucherCodeEt = ViewBindings.findChildViewById(rootView, R.id.row_voucher_code_et);
      if (rowVoucherCodeEt == null) {
        break missingId;
      }

      id = R.id.row_voucher_del_iv;
      RelativeLayout rowVoucherDelIv = ViewBindings.findChildViewById(rootView, R.id.row_voucher_del_iv);
      if (rowVoucherDelIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or this throws
      // ClassCastException.
      return new RowVoucherBinding((RelativeLayout) rootView, rowVoucherCheckIv, rowVoucherCodeEt,
          rowVoucherDelIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

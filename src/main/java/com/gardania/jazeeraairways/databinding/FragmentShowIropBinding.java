/*
 * Gives typed, non-null references to every view the fragment_show_irop layout must contain, so
 * screen code reads fields instead of searching the view tree. Both inflate overloads build the
 * layout detached, optionally add it to a parent, and hand the new root to bind. bind looks each
 * child up by id in a fixed order, stops at the first one absent and throws an error naming it,
 * and otherwise passes all views to the private constructor. The fields are final and set once, so
 * a binding always refers to the views of the single tree it was built from.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class FragmentShowIropBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the root it receives to LinearLayout, so the layout
   * must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dfarIropErrorLayout;

  @NonNull
  public final CustomTextView dfarIropErrorText;

  @NonNull
  public final CustomTextView dfarIropText;

  @NonNull
  public final LinearLayout iropFirstJourneyLl;

  @NonNull
  public final CustomTextView iropPartCanTv;

  @NonNull
  public final CustomTextView iropPayOneDescTv;

  @NonNull
  public final LinearLayout iropSecondJourneyLl;

  @NonNull
  public final CheckBox showIropAcceptCb;

  @NonNull
  public final CheckBox showIropCancelCb;

  @NonNull
  public final LinearLayout showIropCancelLl;

  @NonNull
  public final CheckBox showIropCancelPayCb;

  @NonNull
  public final LinearLayout showIropCancelPayLl;

  @NonNull
  public final LinearLayout showIropCancelPayTwoLl;

  @NonNull
  public final LinearLayout showIropConfirmLl;

  @NonNull
  public final LinearLayout showIropDelayMsgLayout1;

  @NonNull
  public final LinearLayout showIropDelayMsgLayout2;

  /**
   * Held as CustomButton, as is showIropDelayMsgTv2 below, so code using it works through that
   * type rather than a text view type.
   */
  @NonNull
  public final CustomButton showIropDelayMsgTv;

  @NonNull
  public final CustomButton showIropDelayMsgTv2;

  @NonNull
  public final CustomTextView showIropRegretTv;

  @NonNull
  public final CustomTextView showIropRegretTv2;

  @NonNull
  public final CheckBox showIropReschCb;

  @NonNull
  public final LinearLayout showIropReschLl;

  /**
   * One of several RecyclerView fields here; bind only finds them and attaches no adapter to any
   * of them.
   */
  @NonNull
  public final RecyclerView showIropRv;

  @NonNull
  public final RecyclerView showIropRv2;

  @NonNull
  public final LinearLayout showIropSpace;

  @NonNull
  public final RecyclerView showIropUpdateRv;

  @NonNull
  public final RecyclerView showIropUpdateRv2;

  @NonNull
  public final RecyclerView travelExtrasIropMainRv;

  /**
   * Private so the only way in is bind, which has already checked that each argument was found;
   * the constructor itself checks nothing and only stores the references.
   */
  private FragmentShowIropBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dfarIropErrorLayout, @NonNull CustomTextView dfarIropErrorText,
      @NonNull CustomTextView dfarIropText, @NonNull LinearLayout iropFirstJourneyLl,
      @NonNull CustomTextView iropPartCanTv, @NonNull CustomTextView iropPayOneDescTv,
      @NonNull LinearLayout iropSecondJourneyLl, @NonNull CheckBox showIropAcceptCb,
      @NonNull CheckBox showIropCancelCb, @NonNull LinearLayout showIropCancelLl,
      @NonNull CheckBox showIropCancelPayCb, @NonNull LinearLayout showIropCancelPayLl,
      @NonNull LinearLayout showIropCancelPayTwoLl, @NonNull LinearLayout showIropConfirmLl,
      @NonNull LinearLayout showIropDelayMsgLayout1, @NonNull LinearLayout showIropDelayMsgLayout2,
      @NonNull CustomButton showIropDelayMsgTv, @NonNull CustomButton showIropDelayMsgTv2,
      @NonNull CustomTextView showIropRegretTv, @NonNull CustomTextView showIropRegretTv2,
      @NonNull CheckBox showIropReschCb, @NonNull LinearLayout showIropReschLl,
      @NonNull RecyclerView showIropRv, @NonNull RecyclerView showIropRv2,
      @NonNull LinearLayout showIropSpace, @NonNull RecyclerView showIropUpdateRv,
      @NonNull RecyclerView showIropUpdateRv2, @NonNull RecyclerView travelExtrasIropMainRv) {
    this.rootView = rootView;
    this.dfarIropErrorLayout = dfarIropErrorLayout;
    this.dfarIropErrorText = dfarIropErrorText;
    this.dfarIropText = dfarIropText;
    this.iropFirstJourneyLl = iropFirstJourneyLl;
    this.iropPartCanTv = iropPartCanTv;
    this.iropPayOneDescTv = iropPayOneDescTv;
    this.iropSecondJourneyLl = iropSecondJourneyLl;
    this.showIropAcceptCb = showIropAcceptCb;
    this.showIropCancelCb = showIropCancelCb;
    this.showIropCancelLl = showIropCancelLl;
    this.showIropCancelPayCb = showIropCancelPayCb;
    this.showIropCancelPayLl = showIropCancelPayLl;
    this.showIropCancelPayTwoLl = showIropCancelPayTwoLl;
    this.showIropConfirmLl = showIropConfirmLl;
    this.showIropDelayMsgLayout1 = showIropDelayMsgLayout1;
    this.showIropDelayMsgLayout2 = showIropDelayMsgLayout2;
    this.showIropDelayMsgTv = showIropDelayMsgTv;
    this.showIropDelayMsgTv2 = showIropDelayMsgTv2;
    this.showIropRegretTv = showIropRegretTv;
    this.showIropRegretTv2 = showIropRegretTv2;
    this.showIropReschCb = showIropReschCb;
    this.showIropReschLl = showIropReschLl;
    this.showIropRv = showIropRv;
    this.showIropRv2 = showIropRv2;
    this.showIropSpace = showIropSpace;
    this.showIropUpdateRv = showIropUpdateRv;
    this.showIropUpdateRv2 = showIropUpdateRv2;
    this.travelExtrasIropMainRv = travelExtrasIropMainRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentShowIropBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view with no parent: passing null and false means the result is detached and
    // its root layout parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the caller must pass a non-null parent, because parent.addView is
   * then called without a check.
   */
  @NonNull
  public static FragmentShowIropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent rather
    // than the new view when asked to attach, and bind needs the new layout's own root; the parent
    // is only used to work out layout parameters.
    View root = inflater.inflate(R.layout.fragment_show_irop, parent, false);
    // Adding the view by hand after inflation attaches it to the parent while root still points at
    // the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the top of a fragment_show_irop tree; each id is searched beneath it,
   * so passing some other view makes a lookup fail or the final cast throw ClassCastException.
   */
  @NonNull
  public static FragmentShowIropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block used as a jump target: any break skips the constructor call and falls through
    // to the error path with id still holding the lookup that failed. For example, if the first
    // two views exist but dfar_irop_text does not, id is R.id.dfar_irop_text at the break and the
    // message names that entry.
    missingId: {
      id = R.id.dfar_irop_error_layout;
      // findChildViewById returns null when no descendant has the id; its generic result takes the
      // declared type, so a view of another class with this id surfaces as ClassCastException
      // here, not as a missing view.
      LinearLayout dfarIropErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfarIropErrorLayout == null) {
        break missingId;
      }

      id = R.id.dfar_irop_error_Text;
      CustomTextView dfarIropErrorText = ViewBindings.findChildViewById(rootView, id);
      if (dfarIropErrorText == null) {
        break missingId;
      }

      id = R.id.dfar_irop_text;
      CustomTextView dfarIropText = ViewBindings.findChildViewById(rootView, id);
      if (dfarIropText == null) {
        break missingId;
      }

      id = R.id.irop_first_journey_ll;
      LinearLayout iropFirstJourneyLl = ViewBindings.findChildViewById(rootView, id);
      if (iropFirstJourneyLl == null) {
        break missingId;
      }

      id = R.id.irop_part_can_tv;
      CustomTextView iropPartCanTv = ViewBindings.findChildViewById(rootView, id);
      if (iropPartCanTv == null) {
        break missingId;
      }

      id = R.id.irop_pay_one_desc_tv;
      CustomTextView iropPayOneDescTv = ViewBindings.findChildViewById(rootView, id);
      if (iropPayOneDescTv == null) {
        break missingId;
      }

      id = R.id.irop_second_journey_ll;
      LinearLayout iropSecondJourneyLl = ViewBindings.findChildViewById(rootView, id);
      if (iropSecondJourneyLl == null) {
        break missingId;
      }

      id = R.id.show_irop_accept_cb;
      CheckBox showIropAcceptCb = ViewBindings.findChildViewById(rootView, id);
      if (showIropAcceptCb == null) {
        break missingId;
      }

      id = R.id.show_irop_cancel_cb;
      CheckBox showIropCancelCb = ViewBindings.findChildViewById(rootView, id);
      if (showIropCancelCb == null) {
        break missingId;
      }

      id = R.id.show_irop_cancel_ll;
      LinearLayout showIropCancelLl = ViewBindings.findChildViewById(rootView, id);
      if (showIropCancelLl == null) {
        break missingId;
      }

      id = R.id.show_irop_cancel_pay_cb;
      CheckBox showIropCancelPayCb = ViewBindings.findChildViewById(rootView, id);
      if (showIropCancelPayCb == null) {
        break missingId;
      }

      id = R.id.show_irop_cancel_pay_ll;
      LinearLayout showIropCancelPayLl = ViewBindings.findChildViewById(rootView, id);
      if (showIropCancelPayLl == null) {
        break missingId;
      }

      id = R.id.show_irop_cancel_pay_two_ll;
      LinearLayout showIropCancelPayTwoLl = ViewBindings.findChildViewById(rootView, id);
      if (showIropCancelPayTwoLl == null) {
        break missingId;
      }

      id = R.id.show_irop_confirm_ll;
      LinearLayout showIropConfirmLl = ViewBindings.findChildViewById(rootView, id);
      if (showIropConfirmLl == null) {
        break missingId;
      }

      id = R.id.show_irop_delay_msg_layout1;
      LinearLayout showIropDelayMsgLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (showIropDelayMsgLayout1 == null) {
        break missingId;
      }

      id = R.id.show_irop_delay_msg_layout2;
      LinearLayout showIropDelayMsgLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (showIropDelayMsgLayout2 == null) {
        break missingId;
      }

      // Both delay message views are looked up as CustomButton; the layout must declare them with
      // that class or the assignment cast fails.
      id = R.id.show_irop_delay_msg_tv;
      CustomButton showIropDelayMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (showIropDelayMsgTv == null) {
        break missingId;
      }

      id = R.id.show_irop_delay_msg_tv2;
      CustomButton showIropDelayMsgTv2 = ViewBindings.findChildViewById(rootView, id);
      if (showIropDelayMsgTv2 == null) {
        break missingId;
      }

      id = R.id.show_irop_regret_tv;
      CustomTextView showIropRegretTv = ViewBindings.findChildViewById(rootView, id);
      if (showIropRegretTv == null) {
        break missingId;
      }

      id = R.id.show_irop_regret_tv2;
      CustomTextView showIropRegretTv2 = ViewBindings.findChildViewById(rootView, id);
      if (showIropRegretTv2 == null) {
        break missingId;
      }

      id = R.id.show_irop_resch_cb;
      CheckBox showIropReschCb = ViewBindings.findChildViewById(rootView, id);
      if (showIropReschCb == null) {
        break missingId;
      }

      id = R.id.show_irop_resch_ll;
      LinearLayout showIropReschLl = ViewBindings.findChildViewById(rootView, id);
      if (showIropReschLl == null) {
        break missingId;
      }

      // The RecyclerViews are only located here; nothing in bind configures them.
      id = R.id.show_irop_rv;
      RecyclerView showIropRv = ViewBindings.findChildViewById(rootView, id);
      if (showIropRv == null) {
        break missingId;
      }

      id = R.id.show_irop_rv2;
      RecyclerView showIropRv2 = ViewBindings.findChildViewById(rootView, id);
      if (showIropRv2 == null) {
        break missingId;
      }

      id = R.id.show_irop_space;
      LinearLayout showIropSpace = ViewBindings.findChildViewById(rootView, id);
      if (showIropSpace == null) {
        break missingId;
      }

      id = R.id.show_irop_update_rv;
      RecyclerView showIropUpdateRv = ViewBindings.findChildViewById(rootView, id);
      if (showIropUpdateRv == null) {
        break missingId;
      }

      id = R.id.show_irop_update_rv2;
      RecyclerView showIropUpdateRv2 = ViewBindings.findChildViewById(rootView, id);
      if (showIropUpdateRv2 == null) {
        break missingId;
      }

      id = R.id.travel_extras_irop_main_rv;
      RecyclerView travelExtrasIropMainRv = ViewBindings.findChildViewById(rootView, id);
      if (travelExtrasIropMainRv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new FragmentShowIropBinding((LinearLayout) rootView, dfarIropErrorLayout,
          dfarIropErrorText, dfarIropText, iropFirstJourneyLl, iropPartCanTv, iropPayOneDescTv,
          iropSecondJourneyLl, showIropAcceptCb, showIropCancelCb, showIropCancelLl,
          showIropCancelPayCb, showIropCancelPayLl, showIropCancelPayTwoLl, showIropConfirmLl,
          showIropDelayMsgLayout1, showIropDelayMsgLayout2, showIropDelayMsgTv,
          showIropDelayMsgTv2, showIropRegretTv, showIropRegretTv2, showIropReschCb,
          showIropReschLl, showIropRv, showIropRv2, showIropSpace, showIropUpdateRv,
          showIropUpdateRv2, travelExtrasIropMainRv);
    }
    // getResourceName yields the full package:type/entry form of the id, which becomes the
    // message; an id the resources cannot resolve would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails immediately at bind time; nothing
    // here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

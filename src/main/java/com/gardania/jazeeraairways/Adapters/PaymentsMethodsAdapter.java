/*
 * Binds the payment-method list on the payment screen, showing each method's name, image and
 * country and switching per-type extras on or off by its AvailablePayment value. Rows of type CCL
 * or DCL can expand into a nested list of sub-methods. Whether they do is read from the matching
 * entry in subPaymentsVisibleModelList, and the credit list or the other sub list is chosen by
 * that type. Taps in a nested list go to PaymentActivity.clickingSubListPaymentMethod and set a
 * visibility flag, so the row stays open on the next bind. The context must be a PaymentActivity,
 * since both the voucher check and the tap path cast to it.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.PaymentActivity;
import com.gardania.jazeeraairways.Models.AvailablePayment;
import com.gardania.jazeeraairways.Models.PaymentMethods;
import com.gardania.jazeeraairways.Models.SubPaymentsVisibleModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

public class PaymentsMethodsAdapter extends RecyclerView.Adapter<PaymentsMethodsAdapter.MyViewHolder> {
    private final List<PaymentMethods> paymentMethodsList;
    /**
     * Entries pair a paymentType string with an isSubPaymentClick flag; binding reads the flag to
     * expand or collapse a row, and nested taps set it to true.
     */
    private List<SubPaymentsVisibleModel> subPaymentsVisibleModelList;
    private List<PaymentMethods> subPaymentMethodsList;
    private List<PaymentMethods> creditSubPaymentMethodsList;
    private final Context contex;
    /**
     * Holds the sub-adapter from the latest expanding bind; every such bind creates a new one and
     * replaces this field, whichever row it is for.
     */
    private SubPaymentMethodsAdapter subPaymentMethodsAdapter;

    public PaymentsMethodsAdapter(List<PaymentMethods> paymentMethodsList, List<PaymentMethods> subPaymentMethodsList, List<PaymentMethods> creditSubPaymentMethodsList, Context context, List<SubPaymentsVisibleModel> subPaymentsVisibleModelList) {
        this.paymentMethodsList = paymentMethodsList;
        this.subPaymentMethodsList = subPaymentMethodsList;
        this.creditSubPaymentMethodsList = creditSubPaymentMethodsList;
        this.contex = context;
        this.subPaymentsVisibleModelList = subPaymentsVisibleModelList;

    }

    /**
     * The top-level list alone, with no CCL or DCL sub-methods to expand.
     */
    public PaymentsMethodsAdapter(List<PaymentMethods> paymentMethodsList, PaymentActivity activity) {
        // With every extra list empty, the matching loop in onBindViewHolder finds no entry, so it
        // neither expands nor collapses any row.
        this(paymentMethodsList, new ArrayList<>(), new ArrayList<>(), activity, new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        return paymentMethodsList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.payments_row, parent, false);
        return new MyViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Fonts are loaded on every bind before mediumFont is read, since the typeface comes from
        // a static field on AppController.
        AppController.getInstance().loadFonts();
        holder.paymentMethodName.setTypeface(AppController.mediumFont);
        holder.paymentMethodName.setText(paymentMethodsList.get(position).getPaymentName());
        holder.paymentImage.setImageResource(paymentMethodsList.get(position).getImage());
        holder.countryName.setText(paymentMethodsList.get(position).getcountryName());

        // The remove icon shows only for a VO row while the activity's voucherAppiled is true;
        // each branch sets visibility explicitly because a recycled holder may carry another row's
        // state.
        if (paymentMethodsList.get(position).getAvailablePayment() == AvailablePayment.CC || paymentMethodsList.get(position).getAvailablePayment() == AvailablePayment.CT) {
            holder.remove_option.setVisibility(View.GONE);
        } else if (paymentMethodsList.get(position).getAvailablePayment() == AvailablePayment.VO && ((PaymentActivity) contex).voucherAppiled) {
            holder.remove_option.setVisibility(View.VISIBLE);
        } else {
            holder.remove_option.setVisibility(View.GONE);
        }
        //for indian cards payu
        if (paymentMethodsList.get(position).getAvailablePayment() == AvailablePayment.PU) {
            holder.indian_country_cities_PayU.setVisibility(View.VISIBLE);
            // setPaintFlags replaces all paint flags with the underline flag alone rather than
            // adding it.
            holder.available_payment_options_text_payU.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        } else {
            holder.indian_country_cities_PayU.setVisibility(View.GONE);
        }
        //for indian cards Cc avenue
        if (paymentMethodsList.get(position).getAvailablePayment() == AvailablePayment.CA) {
            holder.indian_country_cities_CA.setVisibility(View.VISIBLE);
            holder.available_payment_options_text_CA.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            holder.indian_country_cities_CA.setVisibility(View.GONE);
        }
        // Like the PU, CA and HD checks, this one matches a single type, so a row shows at most
        // one of these four extras.
        if (paymentMethodsList.get(position).getAvailablePayment() == AvailablePayment.PR) {
            holder.payment_pr_ll.setVisibility(View.VISIBLE);
        } else {
            holder.payment_pr_ll.setVisibility(View.GONE);
        }

        if (paymentMethodsList.get(position).getAvailablePayment() == AvailablePayment.HD) {
            holder.indian_cities_cardview_for_HD.setVisibility(View.VISIBLE);
            holder.available_payment_options_text_HD.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            holder.indian_cities_cardview_for_HD.setVisibility(View.GONE);

        }
        // Arabic gets back_arrow and other locales right_chevron, on the same icon the expand code
        // rotates; when languagelocale is null the icon keeps its layout or previous drawable.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                holder.currency_icon.setImageDrawable(contex.getDrawable(R.mipmap.back_arrow));
            } else {
                holder.currency_icon.setImageDrawable(contex.getDrawable(R.mipmap.right_chevron));
            }
        }
        // Only CCL and DCL rows can expand, matched by the type's string form ignoring case; every
        // other row falls to the final else and is collapsed.
        if (paymentMethodsList.get(position).getAvailablePayment().toString().equalsIgnoreCase("CCL") || paymentMethodsList.get(position).getAvailablePayment().toString().equalsIgnoreCase("DCL")) {
            for (int j = 0; j < subPaymentsVisibleModelList.size(); j++) {
                // Each entry whose paymentType equals this row's type is applied; if none matches,
                // the nested list and icon keep whatever state this holder last had.
                if (subPaymentsVisibleModelList.get(j).paymentType.equalsIgnoreCase(paymentMethodsList.get(position).getAvailablePayment().toString())) {
                    if (subPaymentsVisibleModelList.get(j).isSubPaymentClick) {
                        if (subPaymentsVisibleModelList.get(j).paymentType.equalsIgnoreCase("CCL")) {

                            // Expanding builds a fresh layout manager and sub-adapter over
                            // creditSubPaymentMethodsList on every bind, shows the list and turns
                            // the icon to 270 degrees; collapsing returns it to 0.
                            final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(contex);
                            holder.subPaymentsListRecyler.setLayoutManager(mLayoutManager);
                            holder.subPaymentsListRecyler.setItemAnimator(new DefaultItemAnimator());
                            subPaymentMethodsAdapter = new SubPaymentMethodsAdapter(creditSubPaymentMethodsList, contex);
                            holder.subPaymentsListRecyler.setAdapter(subPaymentMethodsAdapter);
                            holder.currency_icon.animate().rotation(270).start();
                            holder.subPaymentsListRecyler.setVisibility(View.VISIBLE);
                            // The touch listener from an earlier bind is removed before a new one
                            // is added, so one tap fires the activity callback once.
                            if (holder.subPaymentsTouchListener != null) {
                                holder.subPaymentsListRecyler.removeOnItemTouchListener(holder.subPaymentsTouchListener);
                            }
                            // RecyclerTouchListener reports the tapped position inside the nested
                            // list, which is passed to the activity together with the credit list
                            // it indexes.
                            holder.subPaymentsTouchListener = new RecyclerTouchListener(contex, holder.subPaymentsListRecyler, new RecyclerTouchListener.ClickListener() {
                                @Override
                                public void onClick(View view, int innerPosition) {
                                    ((PaymentActivity) contex).clickingSubListPaymentMethod(innerPosition, creditSubPaymentMethodsList);
                                    // Sets the flag at index 0 to true so the row stays expanded
                                    // on later binds, and reapplies the visible list and rotated
                                    // icon at once.
                                    subPaymentsVisibleModelList.get(0).isSubPaymentClick = true;
                                    holder.subPaymentsListRecyler.setVisibility(View.VISIBLE);
                                    holder.currency_icon.animate().rotation(270).start();
                                }

                                @Override
                                public void onLongClick(View view, int position) {

                                }
                            });
                            holder.subPaymentsListRecyler.addOnItemTouchListener(holder.subPaymentsTouchListener);
                        }
                        // A separate if rather than else: paymentType cannot equal both CCL and
                        // DCL ignoring case, so at most one branch runs.
                        if (subPaymentsVisibleModelList.get(j).paymentType.equalsIgnoreCase("DCL")) {

                            final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(contex);
                            holder.subPaymentsListRecyler.setLayoutManager(mLayoutManager);
                            holder.subPaymentsListRecyler.setItemAnimator(new DefaultItemAnimator());
                            // Same steps as the CCL branch, but over subPaymentMethodsList, and a
                            // nested tap sets the flag at index 1.
                            subPaymentMethodsAdapter = new SubPaymentMethodsAdapter(subPaymentMethodsList, contex);
                            holder.subPaymentsListRecyler.setAdapter(subPaymentMethodsAdapter);
                            holder.currency_icon.animate().rotation(270).start();
                            holder.subPaymentsListRecyler.setVisibility(View.VISIBLE);
                            if (holder.subPaymentsTouchListener != null) {
                                holder.subPaymentsListRecyler.removeOnItemTouchListener(holder.subPaymentsTouchListener);
                            }
                            holder.subPaymentsTouchListener = new RecyclerTouchListener(contex, holder.subPaymentsListRecyler, new RecyclerTouchListener.ClickListener() {
                                @Override
                                public void onClick(View view, int innerPosition) {
                                    ((PaymentActivity) contex).clickingSubListPaymentMethod(innerPosition, subPaymentMethodsList);
                                    subPaymentsVisibleModelList.get(1).isSubPaymentClick = true;
                                    holder.subPaymentsListRecyler.setVisibility(View.VISIBLE);
                                    holder.currency_icon.animate().rotation(270).start();
                                }

                                @Override
                                public void onLongClick(View view, int position) {

                                }
                            });
                            holder.subPaymentsListRecyler.addOnItemTouchListener(holder.subPaymentsTouchListener);
                        }
                    } else {

                        // A matched entry with isSubPaymentClick false collapses the row; the
                        // touch listener stays attached, as only the expand paths remove or
                        // replace it.
                        holder.subPaymentsListRecyler.setVisibility(View.GONE);
                        holder.currency_icon.animate().rotation(0).start();
                    }

                }
            }


        } else {

            holder.subPaymentsListRecyler.setVisibility(View.GONE);
            holder.currency_icon.animate().rotation(0).start();
        }

    }

    /**
     * Looks up each view once per inflated row; the fields are then reused as RecyclerView moves
     * the holder between positions.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView paymentMethodName;
        final TextView available_payment_options_text_payU;
        final TextView available_payment_options_text_CA;
        RecyclerView subPaymentsListRecyler;
        /**
         * Null until the row first expands; afterwards it holds the listener attached by the most
         * recent expanding bind.
         */
        RecyclerView.OnItemTouchListener subPaymentsTouchListener;
        final TextView countryName;
        final ImageView paymentImage;
        final ImageView currency_icon;
        LinearLayout payment_pr_ll;
        final ImageView remove_option;
        final CardView indian_country_cities_PayU;
        final CardView indian_country_cities_CA;
        final CardView indian_cities_cardview_for_HD;
        final TextView available_payment_options_text_HD;

        MyViewHolder(View itemView) {
            super(itemView);
            this.paymentMethodName = (TextView) itemView.findViewById(R.id.payment_method);
            this.paymentImage = (ImageView) itemView.findViewById(R.id.image);
            this.remove_option = (ImageView) itemView.findViewById(R.id.selected_option);
            this.countryName = (TextView) itemView.findViewById(R.id.countryName);
            this.payment_pr_ll = (LinearLayout) itemView.findViewById(R.id.payment_pr_ll);
            this.indian_country_cities_PayU = (CardView) itemView.findViewById(R.id.indian_cityies_cardview);
            this.indian_country_cities_CA = (CardView) itemView.findViewById(R.id.indian_cityies_cardview_for_CCAvenue);
            this.available_payment_options_text_payU = (TextView) itemView.findViewById(R.id.available_payment_options_text);
            this.available_payment_options_text_CA = (TextView) itemView.findViewById(R.id.available_payment_options_text1);
            // Nested recycler for CCL and DCL sub-methods; it gets a layout manager and adapter
            // only when a row expands.
            this.subPaymentsListRecyler = (RecyclerView) itemView.findViewById(R.id.inner_payment_recycler_view);
            this.currency_icon = (ImageView) itemView.findViewById(R.id.currency_icon);
            this.indian_cities_cardview_for_HD = (CardView) itemView.findViewById(R.id.indian_cityies_cardview_for_HD);

            this.available_payment_options_text_HD = (TextView) itemView.findViewById(R.id.available_payment_options_text2);


        }
    }
}

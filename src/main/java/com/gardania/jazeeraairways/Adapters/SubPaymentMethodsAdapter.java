/*
 * Binds a list of PaymentMethods into rows showing each method's name, image resource and country
 * name. The holder also looks up a remove icon, two card views, two option texts and two layouts,
 * which onBindViewHolder leaves untouched, so they keep their state from the layout. The list is
 * kept by reference, so its current size is the item count.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.PaymentMethods;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class SubPaymentMethodsAdapter extends RecyclerView.Adapter<SubPaymentMethodsAdapter.MyViewHolder> {
    /**
     * Held as passed in, not copied; each position's entry supplies one row.
     */
    private final List<PaymentMethods> paymentMethodsList;
    private final Context contex;

    public SubPaymentMethodsAdapter(List<PaymentMethods> paymentMethodsList, Context contex) {
        this.paymentMethodsList = paymentMethodsList;
        this.contex = contex;
    }

    @Override
    public int getItemCount() {
        return paymentMethodsList.size();
    }

    @NonNull

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_card_payments_row, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // loadFonts is called on every bind before AppController.mediumFont is read for the name.
        AppController.getInstance().loadFonts();
        holder.paymentMethodName.setTypeface(AppController.mediumFont);
        holder.paymentMethodName.setText(paymentMethodsList.get(position).getPaymentName());
        // getImage supplies a drawable resource id, which setImageResource loads directly.
        holder.paymentImage.setImageResource(paymentMethodsList.get(position).getImage());
        holder.countryName.setText(paymentMethodsList.get(position).getcountryName());
    }

    /**
     * As a non-static inner class, each holder also keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView paymentMethodName;
        final ImageView paymentImage;
        final ImageView remove_option;
        final TextView countryName;
        LinearLayout payment_pr_ll;
        final CardView indian_country_cities_PayU;
        final CardView indian_country_cities_CA;
        final TextView  available_payment_options_text_payU, available_payment_options_text_CA;
        RelativeLayout inner_india_layout;

        MyViewHolder(View itemView) {
            super(itemView);
            paymentMethodName = itemView.findViewById(R.id.payment_method);
            paymentImage = itemView.findViewById(R.id.image);
            remove_option = itemView.findViewById(R.id.selected_option);
            countryName = itemView.findViewById(R.id.countryName);
            payment_pr_ll = itemView.findViewById(R.id.payment_pr_ll);
            indian_country_cities_PayU = (CardView) itemView.findViewById(R.id.indian_cityies_cardview);
            indian_country_cities_CA = (CardView) itemView.findViewById(R.id.indian_cityies_cardview_for_CCAvenue);
            available_payment_options_text_payU = itemView.findViewById(R.id.available_payment_options_text);
            available_payment_options_text_CA = (TextView) itemView.findViewById(R.id.available_payment_options_text1);
            inner_india_layout = (RelativeLayout)itemView.findViewById(R.id.inner_india_layout);

        }
    }

}

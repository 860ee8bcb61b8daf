/*
 * Shows one row per VouModel, with the voucher code in an EditText and a delete control that calls
 * PaymentDetailsActivity.vouDelVoucherItem with the row's position.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.PaymentDetailsActivity;
import com.gardania.jazeeraairways.Models.VouModel;
import com.gardania.jazeeraairways.R;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.ViewHolder> {

    private final List<VouModel> list;
    /**
     * The delete tap calls back into this activity, which handles removing the item.
     */
    PaymentDetailsActivity activity;
    public VoucherAdapter(PaymentDetailsActivity activity, List<VouModel> list) {
        this.list = list;
        this.activity= activity;
    }

    @Override
    public VoucherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_voucher, parent, false);
        return new VoucherAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VoucherAdapter.ViewHolder holder, int position) {
        VouModel vouModel = list.get(position);
        holder.row_voucher_code_et.setText(vouModel.getVoucode());
        // The position is captured at bind time, so the activity receives the index this row had
        // when it was last bound.
        holder.row_voucher_del_iv.setOnClickListener(v -> activity.vouDelVoucherItem(position));
        // The states are reversed from the flag's name: isEnabled false leaves the code editable
        // with the check and delete controls hidden, while true locks the field and shows both
        // controls.
        if (!vouModel.isEnabled()) {
            holder.row_voucher_code_et.setEnabled(true);
            holder.row_voucher_check_iv.setVisibility(View.GONE);
            holder.row_voucher_del_iv.setVisibility(View.GONE);

        }else {
            holder.row_voucher_code_et.setEnabled(false);
            holder.row_voucher_check_iv.setVisibility(View.VISIBLE);
            holder.row_voucher_del_iv.setVisibility(View.VISIBLE);
        }
        holder.row_voucher_code_et.setText(vouModel.getVoucode());

    }



    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The delete control is a RelativeLayout used as a tap target, not an image.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        EditText row_voucher_code_et;
        ImageView row_voucher_check_iv;
        RelativeLayout row_voucher_del_iv;

        ViewHolder(View itemView) {
            super(itemView);
            row_voucher_code_et = (EditText) itemView.findViewById(R.id.row_voucher_code_et);
            row_voucher_check_iv = (ImageView) itemView.findViewById(R.id.row_voucher_check_iv);
            row_voucher_del_iv = (RelativeLayout) itemView.findViewById(R.id.row_voucher_del_iv);
        }
    }
}

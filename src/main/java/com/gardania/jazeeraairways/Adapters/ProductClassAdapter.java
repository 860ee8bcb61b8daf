/*
 * Shows fare product classes, one product_classes_row per ProductClassModel, copying its class
 * name, cabin baggage pieces and weight, currency and fare text into the row. The checked-baggage
 * label, pieces and weight appear only when the model's isVisible flag is set.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.ProductClassModel;
import com.gardania.jazeeraairways.R;

import java.util.List;

public class ProductClassAdapter extends RecyclerView.Adapter<ProductClassAdapter.ViewHolder> {
    /**
     * Held by reference; getItemCount and bind read it directly.
     */
    private final List<ProductClassModel> listdata;

    public ProductClassAdapter(List<ProductClassModel> listdata) {
        this.listdata = listdata;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflating and returning our view holder
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.product_classes_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each getter's string is set as-is into its view, with no formatting here.
        ProductClassModel productClassModel = listdata.get(position);
        holder.light.setText(productClassModel.getLight());
        holder.cabinBagagePieces.setText(productClassModel.getCabinBugagePieces());
        holder.cabinBageWeight.setText(productClassModel.getCabinBugageWeight());
        holder.currency.setText(productClassModel.getCurrency());
        holder.fareAmount.setText(productClassModel.getFareAmount());
        // Both branches are needed because rows are recycled: without the GONE case, a row could
        // keep checked-baggage views shown from an earlier model. GONE also frees their space,
        // where INVISIBLE would not.
        if (productClassModel.isVisible()) {
            holder.checkedBaggageTxtVw.setVisibility(View.VISIBLE);
            holder.checkedBagagePieces.setVisibility(View.VISIBLE);
            holder.checkedBageWeight.setVisibility(View.VISIBLE);
            holder.checkedBagagePieces.setText(productClassModel.getCheckedBagPieces());
            holder.checkedBageWeight.setText(productClassModel.getCheckedBagWeight());
        } else {
            holder.checkedBaggageTxtVw.setVisibility(View.GONE);
            holder.checkedBagagePieces.setVisibility(View.GONE);
            holder.checkedBageWeight.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Looks up each row view once so that every bind can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView light;
        final TextView cabinBagagePieces;
        final TextView cabinBageWeight;
        final TextView currency;
        final TextView fareAmount;
        final TextView checkedBaggageTxtVw;
        final TextView checkedBagagePieces;
        final TextView checkedBageWeight;
        final RelativeLayout totalLayout;
        final View view;


        ViewHolder(View itemView) {
            super(itemView);
            light = itemView.findViewById(R.id.light);
            cabinBagagePieces = itemView.findViewById(R.id.cabin_buggage_piece);
            cabinBageWeight = itemView.findViewById(R.id.weight_in_kgs);
            currency = itemView.findViewById(R.id.cuurency);
            fareAmount = itemView.findViewById(R.id.fare);
            checkedBaggageTxtVw = itemView.findViewById(R.id.checked_baggage);
            checkedBagagePieces = itemView.findViewById(R.id.checked_buggage_piece);
            checkedBageWeight = itemView.findViewById(R.id.checked_weight_in_kgs);
            totalLayout = itemView.findViewById(R.id.total_layout);
            view = itemView.findViewById(R.id.selected_view);

        }
    }
}

/*
 * Binds each CarbonModel straight from the list it was given, reading it and never writing to it.
 * A tap sends the row's current position and new state to CarbonFootActivity.updateStatus. The
 * activity then changes selStatus and refreshes the list.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.CarbonFootActivity;
import com.gardania.jazeeraairways.Models.CarbonModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

/**
 * One row per passenger of the carbon-offset quote: name, offset price and a checkbox. A tick is
 * handed to the activity, which keeps the selection and the totals; rows already offset
 * (editstatus other than 0) are shown ticked and cannot be changed.
 */
public class CarbonFootAdapter extends RecyclerView.Adapter<CarbonFootAdapter.ViewHolder> {

    private final CarbonFootActivity activity;
    private final List<CarbonModel> carbonModelList;

    public CarbonFootAdapter(CarbonFootActivity activity, List<CarbonModel> carbonModelList) {
        this.activity = activity;
        this.carbonModelList = carbonModelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_carbon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Fonts are loaded on every bind before the shared typefaces are read, so they are set
        // even if this adapter is the first to use them.
        AppController.getInstance().loadFonts();
        holder.row_carbon_fn_tv.setTypeface(AppController.regularFont);
        holder.row_carbon_ln_tv.setTypeface(AppController.regularFont);
        holder.row_carbon_amount_tv.setTypeface(AppController.mediumFont);

        CarbonModel model = carbonModelList.get(position);
        holder.row_carbon_fn_tv.setText(model.getFirst_name());
        holder.row_carbon_ln_tv.setText(model.getLast_name());
        // The amount is shown exactly as the model gives it, with no formatting here.
        holder.row_carbon_amount_tv.setText(model.getAmount());

        // The listener is removed before the state is set, so a recycled row does not report the
        // state of the passenger it showed before.
        holder.row_carbon_cb.setOnCheckedChangeListener(null);
        holder.row_carbon_cb.setChecked(model.isSelStatus());
        // An edit status of 0 is the only value that leaves the box usable; any other value locks
        // it at whatever selStatus holds.
        holder.row_carbon_cb.setEnabled(model.getEditstatus() == 0);
        // As with the activity's select-all box, only a tap counts, not a setChecked call.
        holder.row_carbon_cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                // The position is read at tap time rather than taken from the bind, so it stays
                // right after rows move.
                activity.updateStatus(holder.getAdapterPosition(), isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return carbonModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView row_carbon_fn_tv;
        final TextView row_carbon_ln_tv;
        final TextView row_carbon_amount_tv;
        final CheckBox row_carbon_cb;

        ViewHolder(View view) {
            super(view);
            row_carbon_fn_tv = view.findViewById(R.id.row_carbon_fn_tv);
            row_carbon_ln_tv = view.findViewById(R.id.row_carbon_ln_tv);
            row_carbon_amount_tv = view.findViewById(R.id.row_carbon_amount_tv);
            row_carbon_cb = view.findViewById(R.id.row_carbon_cb);
        }
    }
}

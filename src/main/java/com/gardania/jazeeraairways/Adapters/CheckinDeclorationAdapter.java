/*
 * Draws one checkbox row per passenger model and hands each tick to the activity by row position.
 * The adapter never writes the model's checked flag itself, so the activity's list is the only
 * store of the state. A rebind shows whatever that list holds.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.CheckInDeclarationActivity;
import com.gardania.jazeeraairways.Models.PassengerNamesModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;

/**
 * One row per passenger on the check-in declaration: a box the passenger ticks to agree. Every
 * change goes back to the activity, which keeps the ticks and enables "I Agree" once all are
 * ticked.
 */
public class CheckinDeclorationAdapter extends RecyclerView.Adapter<CheckinDeclorationAdapter.ViewHolder> {
    /**
     * Receives every tick through updateData. It is held as the concrete activity type, so this
     * adapter can only be used from that screen.
     */
    private final CheckInDeclarationActivity activity;
    /**
     * Shared with the caller, not copied: names, ticks and the row count are read from it on each
     * bind, so a change to it needs a notify call on this adapter before the list shows it.
     */
    private final ArrayList<PassengerNamesModel> listdata;

    public CheckinDeclorationAdapter(CheckInDeclarationActivity activity, ArrayList<PassengerNamesModel> listdata) {
        this.activity = activity;
        this.listdata = listdata;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkin_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PassengerNamesModel model = listdata.get(position);
        // loadFonts runs on every bind, before the static AppController.regularFont is read for
        // the name.
        AppController.getInstance().loadFonts();
        holder.passenger_name_tv.setTypeface(AppController.regularFont);
        holder.passenger_name_tv.setText(model.getName());
        // The listener is cleared before the state is set, so binding a recycled row does not
        // report a change the user never made.
        holder.passenger_cb.setOnCheckedChangeListener(null);
        holder.passenger_cb.setChecked(model.isChecked());
        // The position is read when the tick happens rather than captured at bind, so a moved row
        // reports its current index. During a layout pass getAdapterPosition can be NO_POSITION
        // (-1), and that value is passed on as it is.
        holder.passenger_cb.setOnCheckedChangeListener((buttonView, isChecked) ->
                activity.updateData(holder.getAdapterPosition(), isChecked));
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox passenger_cb;
        TextView passenger_name_tv;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused for every passenger the holder is
            // bound to.
            passenger_cb = (CheckBox) itemView.findViewById(R.id.passenger_cb);
            passenger_name_tv = (TextView) itemView.findViewById(R.id.passenger_name_tv);
        }
    }
}

/*
 * Lists passengers with their seats in rows of R.layout.row_checkin_seat and reports a tap on any
 * row to a listener of the type declared in TravelExtrasAdapter. The adapter is built with a
 * single index, pos, and every row's tap sends that same value rather than the row's own index.
 * Fonts are loaded through AppController on each bind, and then the name and seat are filled from
 * the PassSeatModel at that position.
 */
package com.gardania.jazeeraairways.Adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.PassSeatModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class CheckinSeatAdapter extends RecyclerView.Adapter<CheckinSeatAdapter.ViewHolder> {
    private final List<PassSeatModel> listdata;
    /**
     * May be null, in which case taps on rows are ignored.
     */
    private final TravelExtrasAdapter.onClickOfLayoutListener listener;
    /**
     * Fixed at construction and passed unchanged on every tap, whichever row is touched.
     */
    int pos;

    public CheckinSeatAdapter(List<PassSeatModel> listdata, int pos, TravelExtrasAdapter.onClickOfLayoutListener listener) {
        this.listdata = listdata;
        this.listener = listener;
        this.pos = pos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_checkin_seat, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final PassSeatModel seatModel = listdata.get(i);
        // Runs on every bind, but this method does not apply any typeface to the row's views.
        AppController.getInstance().loadFonts();
        viewHolder.row_checkin_pass_name_tv.setText(seatModel.getName());
        // With an empty seat the text is cleared, so a recycled view does not keep the seat of the
        // row it showed before.
        if (!TextUtils.isEmpty(seatModel.getSeat())) {
            viewHolder.row_checkin_pass_seat_tv.setText(seatModel.getSeat());
        } else {
            viewHolder.row_checkin_pass_seat_tv.setText("");
        }
        // Each bind installs a new listener that replaces the previous one, so a recycled view
        // never fires for the row it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickOfLayoutListener(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView row_checkin_pass_name_tv, row_checkin_pass_seat_tv;

        ViewHolder(View itemView) {
            super(itemView);
            row_checkin_pass_name_tv = (TextView) itemView.findViewById(R.id.row_checkin_pass_name_tv);
            row_checkin_pass_seat_tv = (TextView) itemView.findViewById(R.id.row_checkin_pass_seat_tv);
        }
    }
}

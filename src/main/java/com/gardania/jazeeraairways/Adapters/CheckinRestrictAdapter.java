/*
 * Binds a list of check-in models into rows of R.layout.row_checkin_restrict, one row per model.
 * Each row shows the passenger name, the flight number, a reformatted journey date and a booking
 * reference that comes from the app-wide SingeltonClass rather than from the model. RecyclerView
 * calls onCreateViewHolder to inflate a row and cache its views in ViewHolder, then
 * onBindViewHolder to fill that row for a position. getItemCount bounds the positions by the list
 * size, and rows alternate between two dotted-border backgrounds.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.CheckinRestModel;
import com.gardania.jazeeraairways.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CheckinRestrictAdapter extends RecyclerView.Adapter<CheckinRestrictAdapter.ViewHolder> {
    /**
     * The caller's list is used directly, so the item count and row contents come from whatever it
     * holds at bind time.
     */
    private final List<CheckinRestModel> boardingPasses;
    private String languagetype;

    public CheckinRestrictAdapter(List<CheckinRestModel> boardingPasses, String languagetype) {
        this.boardingPasses = boardingPasses;
        this.languagetype = languagetype;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checkin_restrict, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CheckinRestModel model = boardingPasses.get(position);

        SimpleDateFormat lastdate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat destdate = new SimpleDateFormat("dd MMM yyyy | EEE");
        String datesrc = model.getDatejoruney();
        // Only the text before the first "T" is parsed, so a value of the form yyyy-MM-ddTHH:mm:ss
        // keeps its day and drops the time; a value with no "T" is parsed whole.
        String[] dates = datesrc.split("T");
        try {
            Date date = lastdate.parse(dates[0]);
            // The output pattern gives the day, short month name, year and short weekday with a
            // bar between year and weekday, in the device's default locale.
            holder.row_checkin_date_tv.setText(destdate.format(date));
            // The reference is the same for every row, and it is set only when the date parse
            // succeeds, because a parse failure jumps to the catch before reaching this line.
            if (SingeltonClass.Instance().getPnrnum() != null) {
                holder.row_checkin_pnr_tv.setText(SingeltonClass.Instance().getPnrnum());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.row_checkin_passname_tv.setText(model.getPassName());
        holder.row_checkin_flino_tv.setText(model.getFlino());
        // Even positions (0, 2, 4) get the gray border and odd positions the white one, so
        // neighbouring rows always differ.
        if (position % 2 == 0) {
            holder.row_checkin_ll.setBackgroundResource(R.drawable.gray_border_dotted);
        } else {
            holder.row_checkin_ll.setBackgroundResource(R.drawable.white_border_dotted);
        }
    }

    @Override
    public int getItemCount() {
        return boardingPasses.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView row_checkin_passname_tv, row_checkin_date_tv, row_checkin_flino_tv, row_checkin_pnr_tv;
        LinearLayout row_checkin_ll;

        ViewHolder(View itemView) {
            super(itemView);
            row_checkin_passname_tv = (TextView) itemView.findViewById(R.id.row_checkin_passname_tv);
            row_checkin_date_tv = (TextView) itemView.findViewById(R.id.row_checkin_date_tv);
            row_checkin_flino_tv = (TextView) itemView.findViewById(R.id.row_checkin_flino_tv);
            row_checkin_pnr_tv = (TextView) itemView.findViewById(R.id.row_checkin_pnr_tv);
            row_checkin_ll = (LinearLayout) itemView.findViewById(R.id.row_checkin_ll);
        }
    }
}

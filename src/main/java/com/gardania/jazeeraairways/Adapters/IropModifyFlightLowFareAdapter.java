/*
 * Shows a horizontal strip of date cells, one per FaresMainBO, and passes taps back through a
 * listener. Each cell is sized from the screen width of the hosting
 * IropModifyFlightResultsActivity, shows day and month with the year below, and is coloured by the
 * model's own selected flag. A tap only records selectedPosition and calls the listener with the
 * position and the model's raw date string. The tap never changes a model's isSelected, so this
 * class does not move the highlight itself.
 */
package com.gardania.jazeeraairways.Adapters;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.IropModifyFlightResultsActivity;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class IropModifyFlightLowFareAdapter extends RecyclerView.Adapter<IropModifyFlightLowFareAdapter.ViewHolder> {

    /**
     * Stays -1 until a cell is tapped; onBindViewHolder does not read it.
     */
    public int selectedPosition = -1;
    private static String clikedDate;
    private final modifyOnClickOfLayoutListener listener;
    private final List<IropModifySearchBO.FaresMainBO> faresList;
    private final IropModifyFlightResultsActivity context;
    boolean firstclick;

    /**
     * The context is the activity itself, needed for its window manager when sizing cells and for
     * colour resources.
     */
    public IropModifyFlightLowFareAdapter(IropModifyFlightResultsActivity context, modifyOnClickOfLayoutListener listener, List<IropModifySearchBO.FaresMainBO> faresList, boolean isreturn) {
        this.context = context;
        this.listener = listener;
        this.faresList = faresList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.irop_horizontal_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AppController.getInstance().loadFonts();
        holder.date.setTypeface(AppController.regularFont);
        holder.amount.setTypeface(AppController.regularFont);
        holder.date2.setTypeface(AppController.regularFont);

        IropModifySearchBO.FaresMainBO model = faresList.get(position);
        String modelDate=model.getDate();

        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        int height = metrics.heightPixels;

        // Each date cell takes a fixed fraction of the screen width
        double row = width / 3.5;

        // Example: a 1080-pixel-wide screen gives 1080 / 3.5 = 308.57, truncated to 308 pixels, so
        // about three and a half cells fit across.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) row, LinearLayout.LayoutParams.WRAP_CONTENT);
        holder.parent.setLayoutParams(layoutParams);

        // The from label and the amount are hidden in every case, so the cells show dates only.
        holder.from.setVisibility(View.GONE);
        holder.amount.setVisibility(View.GONE);
        holder.date.setText(Utils.parseDate(model.getDate().split("T")[0], "yyyy-MM-dd", "dd MMM yyyy"));

        try {
            // The full date set just above is replaced by day and short month, with the year moved
            // to date2. A parse failure here is logged and leaves the earlier text.
            holder.date.setText(Utils.parseDate(model.getDate().split("T")[0], "yyyy-MM-dd", "dd MMM"));
            holder.date2.setText(Utils.parseDate(model.getDate().split("T")[0], "yyyy-MM-dd", "yyyy"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Background and text colours are set in both branches, so a recycled cell never keeps the
        // highlight of its previous binding.
        if (model.isSelected()) {
            holder.from.setVisibility(View.GONE);
            holder.parent.setBackgroundColor(context.getResources().getColor(R.color.colorBlueSelected));
            holder.date.setTextColor(context.getResources().getColor(R.color.white));
            holder.date2.setTextColor(context.getResources().getColor(R.color.white));
            holder.amount.setTextColor(context.getResources().getColor(R.color.white));
            holder.from.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.from.setVisibility(View.GONE);
            holder.parent.setBackgroundColor(context.getResources().getColor(R.color.silver));
            holder.date.setTextColor(context.getResources().getColor(R.color.black));
            holder.date2.setTextColor(context.getResources().getColor(R.color.black));
            holder.amount.setTextColor(context.getResources().getColor(R.color.black));
            holder.from.setTextColor(context.getResources().getColor(R.color.ligth_trans));
        }

        // modelDate is the unsplit date string, so the listener also gets any time part; with a
        // null listener the tap only updates selectedPosition.
        holder.parent.setOnClickListener(v -> {
            selectedPosition = position;
            if (listener != null) {
                listener.modifyOnClickOfLayoutListener(position, modelDate);
            }
        });
    }

    @Override
    public int getItemCount() {
        return faresList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView amount;
        public final LinearLayout parent;
        public final TextView from;
        public TextView date2;
        public TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            amount = itemView.findViewById(R.id.amount);
            parent = itemView.findViewById(R.id.parent);
            from = itemView.findViewById(R.id.from);
            date2 = itemView.findViewById(R.id.date2);
        }
    }

    /**
     * Callback for a tapped date cell, given its adapter position and the model's date string.
     */
    public interface modifyOnClickOfLayoutListener {
        void modifyOnClickOfLayoutListener(int modelPosition,String selectedDate);
    }
}

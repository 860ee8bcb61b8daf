/*
 * Shows a horizontal strip of date cells for changing a flight, each with a formatted day and the
 * lowest adult fare found for that date. onBindViewHolder sets fonts and locale-based text sizes,
 * formats the trip date, calls showAmount to fill in the price, and colours the cell by whether it
 * is the selected one. showAmount matches each trip's fare availability keys and date against the
 * shared Utils.totalfaresArray and keeps the smallest ADT amount. A tap stores the date part of
 * the trip date, marks that position selected, tells the listener and redraws every cell so that
 * only one stays highlighted.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSJrnyAvlbl;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.FSValue;
import com.gardania.jazeeraairways.Models.FStotalFare;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Binds into HorizontalDatesAdapter.ViewHolder over the horizontal_row layout, so each cell relies
 * on the date, amount, parent and from views that holder exposes.
 */
public class ModifyFlightLowFareAdapter extends RecyclerView.Adapter<HorizontalDatesAdapter.ViewHolder> {

    /**
     * -1 means no cell is highlighted; only the click handler changes it, so the first draw shows
     * every cell unselected.
     */
    public int selectedPosition = -1;
    List<FSTripsBO> tripsArray;
    private final Context context;
    /**
     * Static, so it is shared by every instance of this adapter; it holds the text before the
     * first 'T' of the last tapped trip date.
     */
    private static String clikedDate;
    private final modifyOnClickOfLayoutListener listener;

    public ModifyFlightLowFareAdapter(Context context, modifyOnClickOfLayoutListener modifyOnClickOfLayoutListeners, List<FSTripsBO> tripsArray) {
        this.context = context;
        this.listener = modifyOnClickOfLayoutListeners;
        this.tripsArray = tripsArray;
    }

    @NonNull
    @Override
    public HorizontalDatesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.horizontal_row, parent, false);
        return new HorizontalDatesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HorizontalDatesAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Fonts are loaded before the static regularFont is read, so the typeface is available on
        // the first bind.
        AppController.getInstance().loadFonts();
        holder.date.setTypeface(AppController.regularFont);
        holder.amount.setTypeface(AppController.regularFont);
       // The app's chosen language wins over the device locale, and Arabic gets smaller sizes (11
       // and 10 instead of 14 and 12); when both locales are null, no size is set here.
       if (Utils.languagelocale!=null) {
            if (Utils.languagelocale.equals("ar")) {
                holder.date.setTextSize(11);
                holder.amount.setTextSize(10);
            } else {
                holder.date.setTextSize(14);
                holder.amount.setTextSize(12);
            }
        } else {
            if (Utils.devicelocale!=null) {
                if (Utils.devicelocale.equals("ar")) {
                    holder.date.setTextSize(11);
                    holder.amount.setTextSize(10);
                } else {
                    holder.date.setTextSize(14);
                    holder.amount.setTextSize(12);
                }

            }
        }
        final FSTripsBO fsTripsBO = tripsArray.get(position);
        String date = fsTripsBO.getDate();
        // If the part before 'T' is a valid date, only that part is formatted; otherwise the whole
        // string is passed. A null or empty date sets no date text.
        if(!TextUtils.isEmpty(date)){
            if(Utils.validateJavaDate(date.split("T")[0])) {
                holder.date.setText(Utils.getDepDayFormat(fsTripsBO.getDate().split("T")[0], "lowFare", context));
            } else {
                holder.date.setText(Utils.getDepDayFormat(fsTripsBO.getDate(), "lowFare",context));
            }
        }
        showAmount(holder, position);
        // Both branches hide 'from'; only the colours differ, blue with white text for the
        // selected cell and silver with black text for the others.
        if (selectedPosition == position) {
            holder.from.setVisibility(View.GONE);
            holder.parent.setBackgroundColor(context.getResources().getColor(R.color.colorBlueSelected));
            holder.date.setTextColor(context.getResources().getColor(R.color.white));
            holder.amount.setTextColor(context.getResources().getColor(R.color.white));
            holder.from.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.from.setVisibility(View.GONE);
            holder.parent.setBackgroundColor(context.getResources().getColor(R.color.silver));
            holder.date.setTextColor(context.getResources().getColor(R.color.black));
            holder.amount.setTextColor(context.getResources().getColor(R.color.black));
            holder.from.setTextColor(context.getResources().getColor(R.color.ligth_trans));
        }
        // The handler captures this bind's position and trip, so a tap reports the cell as it was
        // bound.
        holder.parent.setOnClickListener(view -> {
            // A tap on a cell without a trip date is ignored.
            String tripDate = fsTripsBO.getDate();
            if (tripDate == null) {
                return;
            }
            // A date without 'T' is kept whole, because split returns the full string as its first
            // element.
            clikedDate = tripDate.split("T")[0];
            selectedPosition = position;
            if (listener != null) {
                listener.modifyOnClickOfLayoutListener(position, clikedDate);
            }
            // Every cell is rebound so the previously selected cell returns to silver and the
            // tapped one turns blue.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // tripsArray is read directly, so it must be non-null by the time the list is laid out.
        return tripsArray.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        final TextView date;
        final TextView amount;

        final LinearLayout parent;

        final TextView from;

        public ViewHolder(View view) {
            super(view);

            date = (TextView) view.findViewById(R.id.date);
            amount = (TextView) view.findViewById(R.id.amount);
            parent = (LinearLayout) view.findViewById(R.id.parent);

            from = (TextView) view.findViewById(R.id.from);
        }
    }

    /**
     * Finds the cheapest adult fare for the trip at this position and writes it into the amount
     * view, or a sold-out or no-fares message instead.
     */
    private void showAmount(@NonNull final HorizontalDatesAdapter.ViewHolder holder, int position) {
        try {
            List<FSFareValue> FSFaresArray = Utils.totalfaresArray;
            // Passing the shared list through a HashSet removes duplicates (as defined by
            // FSFareValue's equals and hashCode) in place and may reorder it, before any matching
            // is done.
            HashSet<FSFareValue> hashSet = new HashSet<FSFareValue>(FSFaresArray);
            FSFaresArray.clear();
            FSFaresArray.addAll(hashSet);
            List<Float> floatList = new ArrayList<>();
            List<FSFares> fsFaresList = new ArrayList<>();
            // An empty or null trip list leaves the cell's amount untouched.
            if (tripsArray != null && tripsArray.size() > 0) {
                if (tripsArray.get(position).getJrnyAvlblLis() != null) {
                    // The values of all journeys in the trip are flattened into one list so that
                    // every fare key is checked against the same fare table.
                    List<FSJrnyAvlbl> fsJrnyAvlblArray = new ArrayList<FSJrnyAvlbl>(tripsArray.get(position).getJrnyAvlblLis());
                    List<FSValue> valuesArray = new ArrayList<>();
                    for (int i = 0; i < fsJrnyAvlblArray.size(); i++) {
                        valuesArray.addAll(fsJrnyAvlblArray.get(i).getValuesArray());
                    }
                    List<FSFareValue> newFareValueList = new ArrayList<>();
                    for (int i = 0; i < valuesArray.size(); i++) {
                        fsFaresList = valuesArray.get(i).getFaresList();
                        for (int j = 0; j < fsFaresList.size(); j++) {
                            String fareKey = fsFaresList.get(j).getFareAvailabilityKey();
                            if (FSFaresArray != null && FSFaresArray.size() > 0) {
                                for (int l = 0; l < FSFaresArray.size(); l++) {
                                    // A fare matches only when its key equals the availability key
                                    // ignoring case and its date equals the trip date cut at 'T';
                                    // one key can match several entries.
                                    if (FSFaresArray.get(l) != null && FSFaresArray.get(l).getKey().equalsIgnoreCase(fareKey)
                                            && tripsArray.get(position).getDate().split("T")[0].equalsIgnoreCase(FSFaresArray.get(l).getDate())) {
                                        newFareValueList.add(FSFaresArray.get(l));
                                    }
                                }
                            }
                        }
                    }
                    // From each matched fare, only passenger fares of type ADT contribute amounts;
                    // other passenger types are ignored.
                    if (newFareValueList.size() > 0) {
                        for (int m = 0; m < newFareValueList.size(); m++) {
                            List<FStotalFare> fsTotalFareList = newFareValueList.get(m).getFsTotaFareValuesBO().getFaresArray();
                            for (int n = 0; n < fsTotalFareList.size(); n++) {
                                List<PassengerFares> passengerFaresList = fsTotalFareList.get(n).getPassengerFaresList();
                                for (int x = 0; x < passengerFaresList.size(); x++) {
                                    if (passengerFaresList.get(x).getPassengerType().equalsIgnoreCase("ADT")) {
                                        floatList.add(Float.valueOf(passengerFaresList.get(x).getFareAmount()));
                                    }
                                }
                            }
                        }
                    }
                    String amount = "";
                    if (floatList.size() > 0) {
                        // Sorted ascending, the first element is the minimum; for amounts 45.5 and
                        // 30.0, "30.0" is passed to showPrice.
                        Collections.sort(floatList);
                        amount = String.valueOf(floatList.get(0));
                    }
                    // An empty amount means no adult fare matched, so the cell reads sold out; a
                    // trip with no journey list reads no fares instead.
                    if (!amount.equals("")) {
                        holder.amount.setText(Utils.currency + " " + Utils.showPrice(amount));
                    }else{
                        holder.from.setVisibility(View.GONE);
                        holder.amount.setText(context.getString(R.string.sold_out));
                    }
                }else{
                    holder.from.setVisibility(View.GONE);
                    holder.amount.setText(context.getString(R.string.nofares));
                }
            }
        } catch (Exception e) {
            // Any failure, such as an amount Float.valueOf cannot parse or a null field along the
            // chain, is printed and leaves the amount text as it was.
            e.printStackTrace();
        }
    }

    /**
     * Callback for a tapped cell, receiving its position and the trip date cut at 'T'.
     */
    public interface modifyOnClickOfLayoutListener {
        public void modifyOnClickOfLayoutListener(int position, String jounyDate);
    }
}

/*
 * Shows a horizontal strip of trip dates, each cell with a fare figure, and handles taps that
 * choose a date. onBindViewHolder formats the date and colours the cell from selectedPosition, and
 * showAmount works out the fare text by matching the trip's fare keys against
 * Utils.totalfaresArray. A tap records the date in selectedDate and the static clikedDate. When a
 * first journey is already chosen, a tapped date earlier than that flight's origin date is refused
 * with a toast. Accepted taps update selectedPosition, call the listener and rebind every cell,
 * and every tap on a dated cell logs a "ctaClick" analytics event.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardania.jazeeraairways.Activities.FlightSearchResultsActivity;
import com.gardania.jazeeraairways.Activities.ModifyActivity;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSJrnyAvlbl;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.FSValue;
import com.gardania.jazeeraairways.Models.FStotalFare;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HorizontalDatesAdapter extends RecyclerView.Adapter<HorizontalDatesAdapter.ViewHolder> {


    private final onClickOfLayoutListener listener;
    private final List<FSTripsBO> tripsArray;
    /**
     * -1 matches no adapter position, so no cell is highlighted until a tap is accepted.
     */
    public int selectedPosition = -1;
    private final Context context;
    /**
     * Set on every tap that has a date, before the date check, so it can hold a date that was then
     * refused.
     */
    public String selectedDate = "";
    /**
     * When true, a tapped date is checked against the origin date of the flight already chosen on
     * the host screen.
     */
    private final boolean isFirstJrnySelected;
    /**
     * Static, so one value is shared by every instance; it holds the last tapped date and becomes
     * the analytics button name.
     */
    public static String clikedDate;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The list is kept by reference, not copied, so getAdaTripArr hands back the same list this
     * adapter binds.
     */
    public HorizontalDatesAdapter(Context context, onClickOfLayoutListener listener, List<FSTripsBO> tripsArray, boolean isFirstJrnySelected, FirebaseAnalytics mFirebaseAnalytics) {
        this.context = context;
        this.listener = listener;
        this.tripsArray = tripsArray;
        this.isFirstJrnySelected = isFirstJrnySelected;
        this.mFirebaseAnalytics=mFirebaseAnalytics;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_row, parent, false);

        return new ViewHolder(v);
    }

    public interface onClickOfLayoutListener {
        /**
         * selectedDate is the trip date cut at its first "T".
         */
        void onClickOfLayoutListener(int position, String selectedDate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Fonts are loaded before the static regularFont is read on each bind.
        AppController.getInstance().loadFonts();
        holder.date.setTypeface(AppController.regularFont);
        holder.amount.setTypeface(AppController.regularFont);
        // languagelocale takes precedence over devicelocale, and "ar" gets smaller sizes (11/10
        // against 14/12); if both are null the sizes are not set here.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                holder.date.setTextSize(11);
                holder.amount.setTextSize(10);
            } else {
                holder.date.setTextSize(14);
                holder.amount.setTextSize(12);
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                holder.date.setTextSize(11);
                holder.amount.setTextSize(10);
            } else {
                holder.date.setTextSize(14);
                holder.amount.setTextSize(12);
            }
        }

        FSTripsBO tripBo = tripsArray.get(position);

        String tripDate = tripBo.getDate();
        if (!TextUtils.isEmpty(tripDate)) {
            // A date with a time part after "T" is shown by its date part when that part passes
            // validateJavaDate; otherwise the whole string is formatted.
            if(Utils.validateJavaDate(tripDate.split("T")[0].toString())) {
                holder.date.setText(Utils.getDepDayFormat(tripBo.getDate().split("T")[0], "lowFare",context));
            }
            else {
                holder.date.setText(Utils.getDepDayFormat(tripBo.getDate(), "lowFare",context));
            }
        }

        showAmount(holder, position);

        // Both branches set every colour because recycled holders keep the colours of the cell
        // they showed before.
        if (selectedPosition==position) {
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

        // The lambda captures tripBo and position at bind time; notifyDataSetChanged rebinds the
        // cells, so listeners are replaced after each accepted tap.
        holder.parent.setOnClickListener(view ->
        {
            // A tap on a cell without a trip date is ignored.
            if (tripBo.getDate() == null) {
                return;
            }
            String selectedDate = tripBo.getDate().split("T")[0];
            clikedDate = selectedDate;
            this.selectedDate = selectedDate;
            // The origin date of the first chosen flight comes from modifyList when the previous
            // screen is "FlightSummary", otherwise from selectedFlightList1; a null or empty list
            // leaves it null.
            if (isFirstJrnySelected) {
                String filteredList;
                if (context instanceof FlightSearchResultsActivity) {
                    if ("FlightSummary".equalsIgnoreCase(((FlightSearchResultsActivity) context).previousScrenn)) {
                        if (((FlightSearchResultsActivity) context).modifyList != null && ((FlightSearchResultsActivity) context).modifyList.size() > 0)
                            filteredList = ((FlightSearchResultsActivity) context).modifyList.get(0).getOriginfulldate();
                        else
                            filteredList = null;
                    } else if (((FlightSearchResultsActivity) context).selectedFlightList1 != null && ((FlightSearchResultsActivity) context).selectedFlightList1.size() > 0){
                        filteredList = ((FlightSearchResultsActivity) context).selectedFlightList1.get(0).getOriginfulldate();
                    }
                    else
                        filteredList = null;
                } else {
                    if ("FlightSummary".equalsIgnoreCase(((ModifyActivity) context).previousScrenn)) {
                        if (((ModifyActivity) context).modifyList != null && ((ModifyActivity) context).modifyList.size() > 0)
                            filteredList = ((ModifyActivity) context).modifyList.get(0).getOriginfulldate();
                        else
                            filteredList = null;
                    } else if(((ModifyActivity) context).selectedFlightList1 != null && ((ModifyActivity) context).selectedFlightList1.size() > 0){
                        filteredList = ((ModifyActivity) context).selectedFlightList1.get(0).getOriginfulldate();
                    }
                    else
                        filteredList = null;
                }

                // parse reads only the leading "yyyy-MM-dd", so a time after the date is ignored.
                // If the origin falls on day 10 and the tap on day 9, time1 > time2 and the tap is
                // refused; the same day passes. A null origin date throws inside the try, leaving
                // isInvalidDate false, so the tap is accepted.
                boolean isInvalidDate = false;
                SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");
                Date date1;
                Date newDate;
                long time2;
                try {
                    date1 = dates.parse(clikedDate);
                    newDate = dates.parse(filteredList);
                    long time1 = newDate.getTime();
                    time2 = date1.getTime();
                    if (time1 > time2) {
                        isInvalidDate = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An accepted tap moves the highlight, tells the host, then rebinds every cell so
                // the old highlight is cleared.
                if (!isInvalidDate) {
                    selectedPosition = position;
                    listener.onClickOfLayoutListener(position, clikedDate);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(context, context.getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                }
            } else {
                selectedPosition = position;
                listener.onClickOfLayoutListener(position, selectedDate);
                notifyDataSetChanged();
            }
            // Runs for refused taps too, since it sits outside the accept branch.
            ctaClick(clikedDate);
        });
    }

    @Override
    public int getItemCount() {
        return tripsArray.size();
    }

    /**
     * Gathers every FSValue across the trip's journeys, then keeps the entries of
     * Utils.totalfaresArray whose key equals a fare's availability key (ignoring case) and whose
     * date equals the trip date before "T". Adult ("ADT") and child ("CHD") amounts from those
     * entries only decide whether a price is shown. The price itself is the smallest positive
     * FSValue.amount. Any exception is swallowed, leaving the amount text from the last bind.
     */
    private void showAmount(ViewHolder holder, int position) {
        try {
            List<FSFareValue> faresArray = Utils.totalfaresArray;
            List<Float> faresKeys = new ArrayList<>();
            // An empty list makes this method set nothing.
            if (tripsArray != null && tripsArray.size() > 0) {
                List<FSJrnyAvlbl> jaList = tripsArray.get(position).getJrnyAvlblLis();
                if (jaList != null) {
                    List<FSJrnyAvlbl> jrnyAvlList = new ArrayList<>(jaList);
                    List<FSValue> valuesArray = new ArrayList<>();
                    for (int i = 0; i < jrnyAvlList.size(); i++) {
                        valuesArray.addAll(jrnyAvlList.get(i).getValuesArray());
                    }
                    List<FSFareValue> filteredFaresArray = new ArrayList<>();
                    String lowestAmount = "";
                    for (int i = 0; i < valuesArray.size(); i++) {
                        List<FSFares> faresList = valuesArray.get(i).getFaresList();
                        for (int j = 0; j < faresList.size(); j++) {
                            String key = faresList.get(j).getFareAvailabilityKey();
                            if (faresArray != null && faresArray.size() > 0) {
                                for (int k = 0; k < faresArray.size(); k++) {
                                    if (faresArray.get(k) != null) {
                                        String faresKey = faresArray.get(k).getKey();
                                        String fareDate = faresArray.get(k).getDate();
                                        // A fare entry matching several keys is added once per
                                        // match, which only repeats amounts in faresKeys.
                                        if (faresKey.equalsIgnoreCase(key) && tripsArray.get(position).getDate().split("T")[0].equalsIgnoreCase(fareDate)) {
                                            filteredFaresArray.add(faresArray.get(k));
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (filteredFaresArray.size() > 0) {
                        for (int i = 0; i < filteredFaresArray.size(); i++) {
                            List<FStotalFare> faresarray = filteredFaresArray.get(i).getFsTotaFareValuesBO().getFaresArray();
                            for (int j = 0; j < faresarray.size(); j++) {
                                List<PassengerFares> paxfares = faresarray.get(j).getPassengerFaresList();
                                for (int k = 0; k < paxfares.size(); k++) {
                                    if (paxfares.get(k).getPassengerType().equalsIgnoreCase("ADT") || paxfares.get(k).getPassengerType().equalsIgnoreCase("CHD")) {
                                        faresKeys.add(Float.valueOf(paxfares.get(k).getFareAmount()));
                                    }
                                }
                            }
                        }
                    }

                    Utils.e("HorizontalFaresKeys",faresKeys.toString());

                    if (faresKeys.size() > 0) {
                        // Sorted ascending, the first element is the lowest adult/child amount; it
                        // serves only as a non-empty flag below.
                        Collections.sort(faresKeys);
                        lowestAmount = String.valueOf(faresKeys.get(0));
                    }

                    // With no adult/child fare for this date the day is shown as sold out
                    if (!lowestAmount.equals("")) {
                        // A value of 0 or less is replaced by the next amount, so zeros never win
                        // unless all amounts are zero. For amounts 0, 50, 30: min becomes 0, then
                        // 50, then 30.
                        float min = 0;
                        for (int i = 0; i < valuesArray.size(); i++) {
                            float fareAmount = valuesArray.get(i).amount;
                            if (min <= 0)
                                min = fareAmount;
                            else if (fareAmount > 0 && min > fareAmount)
                                min = fareAmount;
                        }
                        holder.amount.setText(Utils.currency + " " + Utils.showPrice("" + min));
                    } else {
                        holder.from.setVisibility(View.GONE);
                        holder.amount.setText(context.getString(R.string.sold_out));
                    }
                } else {
                    // A trip with no journey list shows the "nofares" text rather than "sold_out".
                    holder.from.setVisibility(View.GONE);
                    holder.amount.setText(context.getString(R.string.nofares));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView date;
        public final TextView amount;
        public final LinearLayout parent;
        public final TextView from;

        public ViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            amount = view.findViewById(R.id.amount);
            parent = view.findViewById(R.id.parent);
            from = view.findViewById(R.id.from);
        }
    }

    /**
     * Reformats time from inputPattern to "yyyy-MM-dd" in English; if parsing fails, the input
     * string is returned unchanged.
     */
    private String parseDateToddMMyyyy(String time, String inputPattern) {
        String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (str != null) ? str : time;
    }

    /**
     * Returns the same list instance the adapter binds, not a copy.
     */
    public  List<FSTripsBO> getAdaTripArr()
    {
        return this.tripsArray;
    }

    /**
     * The login flag from "LoginPreferences" decides the user fields: members get the stored
     * CustomerNumber (null if none is stored), guests get an empty userId. The screen names are
     * fixed strings that cover both host screens.
     */
    public void ctaClick(String button_name){
        SharedPreferences preferences= context.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
        boolean loginFlag = preferences.getBoolean("isloggedin", false);
        Bundle bundle = new Bundle();
        bundle.putString("dateTimeStamp", Utils.screenViewEventDate());
        bundle.putString("clientId", CONSTATNTS.clientID);
        bundle.putString("deviceId", CONSTATNTS.deviceID);
        if (loginFlag){
            SharedPreferences preferences1=context.getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE);
            String CustomerNumber=preferences1.getString("CustomerNumber",null);
            bundle.putString("userId", CustomerNumber);
            bundle.putString("userStatus", "Logged in");
            bundle.putString("userType", "member");
        }
        else{
            bundle.putString("userStatus", "Guest");
            bundle.putString("userType", "guest");
            bundle.putString("userId", "");

        }
        bundle.putString("previousScreenName", "Modify Flight/Book Flight");
        bundle.putString("screenName", "Modify Flight Search Results Screen/Flight Search Results Screen");
        bundle.putString("buttonName", button_name);
        mFirebaseAnalytics.logEvent("ctaClick", bundle);
    }


}

/*
 * Binds one row per passenger with a spinner of baggage options, preselects what each passenger
 * already holds, and keeps the activity's total_fare text in step. onBindViewHolder picks one of
 * three setup methods from previousScreen and the activity's fromManage/fromCheckIn flags. It then
 * attaches a listener that sends later picks to the change-flight, manage or booking handler. Each
 * handler queues the passenger's current baggage keys in context.deleteKeys, stores the picked
 * price on the passenger model, regroups the key list by the current station pair, reports through
 * onBagageSsrClick and saves the list in SingeltonClass. Rows share state through adapter fields
 * and static Utils lists.
 */
package com.gardania.jazeeraairways.Adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.ExtraBaggageActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per entry of listdata, each with the passenger's names and a baggage spinner. Selection
 * state lives on the passenger models and in adapter fields rather than in the view holders.
 */
public class PassengerBaggageAdapter extends RecyclerView.Adapter<PassengerBaggageAdapter.ViewHolder> {

    /**
     * Held as the concrete activity, not a plain Context, because its public fields are read and
     * written throughout: total_fare, the two pairs of station code views, deleteKeys, avlblSsrs,
     * tempAvblSSRs, the mode flags and totalPassengersCount.
     */
    private final ExtraBaggageActivity context;
    /**
     * Receives each acted-on spinner choice. It may be null; every call site checks it first.
     */
    private final onBagageSsrClick onBagageSsrClick;
    /**
     * Passenger models, one per row. The adapter writes amount, segmentKey, inBundleSelected and
     * the baggage arrays back into these objects, so whoever holds the same list sees the changes.
     */
    private final List<PassangerDetailModel> listdata;
    private final List<Integer> baggagesPricesArray = new ArrayList<>();
    /**
     * Counts onItemSelected callbacks across all rows together. The listener acts only once the
     * count reaches the passenger count, and updateCount jumps it to 300. Nothing in this class
     * decrements it.
     */
    public int loadSpin = 0;
    /**
     * Running sum of preselected, non-bundle baggage prices used by the manage and change-flight
     * setup methods. Each contribution adds to it and nothing in this class sets it back to zero,
     * so it spans every bind since the adapter was built.
     */
    float tamount = 0.00f;
    /**
     * Starts as the constructor list. The manage and change-flight paths replace it with
     * context.avlblSsrs or context.tempAvblSSRs, chosen by the SingeltonClass first-load flag, so
     * later binds may read a different list than the one passed in.
     */
    private List<Journeys.Ssrs> avlblSsrs;
    private final String previousScreen;
    /**
     * Index into bookingData.data.booking.journeys that setbaggageData reads. It must be within
     * the journeys of the parsed booking state, or that lookup throws and the catch in
     * onBindViewHolder ends the row's initial selection.
     */
    private int jorneyPosition;
    /**
     * Working list of selected-key models across all sectors. The pick handlers split it by the
     * station pair shown on the activity and rebuild it as other-sector entries followed by
     * current-sector entries before saving it in SingeltonClass.
     */
    private List<BaggagekeyModel> ssrkeylist1;
    /**
     * Scratch lists that every pick handler replaces with fresh empty lists before refilling them,
     * so nothing carries over between picks through these two fields.
     */
    private List<BaggagekeyModel> ssrsSubList = new ArrayList<>();
    private List<BaggagekeyModel> remainingSectorSSRsSubList = new ArrayList<>();
    /**
     * Spinner entries of the row most recently bound. The setup methods read this field instead of
     * taking the list as a parameter, so they must run inside the bind that set it.
     */
    private List<PassangerDetailModel.innerClass> baggageSpinnerArray;
    /**
     * Model of the row most recently bound. The pick handlers sum totals over passengers whose
     * origin equals data.origin, which is the origin of the last bound row rather than necessarily
     * the clicked one.
     */
    private PassangerDetailModel data;
    /**
     * History keys supplied through setKeylist. In the manage and change-flight pick handlers,
     * totals are refreshed only while this is null or empty.
     */
    private List<BaggagekeyModel> ssrkey;
    /**
     * Last price token parsed from a clicked label, kept in a field and shared by all pick
     * handlers across calls.
     */
    private String amount;
    /**
     * The ArrayAdapter of the last bound row, or null when that row had no entries. Handlers call
     * notifyDataSetChanged on it after changing the key lists.
     */
    private ArrayAdapter<PassangerDetailModel.innerClass> finalSortArrayAdapter;
    /**
     * Replaced on every bind by parsing the booking state JSON from SingeltonClass; setbaggageData
     * reads journeys and segments from it.
     */
    private MealsModel bookingData;

    boolean tripismulti;

    /**
     * Stores the arguments. The lists are kept by reference, so the adapter and the caller work on
     * the same list objects.
     */
    public PassengerBaggageAdapter(ExtraBaggageActivity context, List<PassangerDetailModel> listdata,
                                   List<BaggagekeyModel> ssrkeylist1, com.gardania.jazeeraairways.Adapters.PassengerBaggageAdapter.onBagageSsrClick onBagageSsrClick,
                                   List<Journeys.Ssrs> avlblSsrs, String previousScreen,
                                   boolean isMultiTrip, int jorneyPosition) {
        this.listdata = listdata;
        this.context = context;
        this.ssrkeylist1 = ssrkeylist1;
        this.onBagageSsrClick = onBagageSsrClick;
        this.avlblSsrs = avlblSsrs;
        this.previousScreen = previousScreen;
        this.tripismulti = tripismulti;
        this.bookingData = bookingData;
        this.jorneyPosition = jorneyPosition;
    }

    @NonNull
    @Override
    public PassengerBaggageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here as
        // well would add the view twice.
        View listItem = layoutInflater.inflate(R.layout.baggae_details_row, viewGroup, false);
        return new PassengerBaggageAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Fonts are loaded before regularFont is read, on every bind, so the typeface fields are
        // set even if no earlier screen loaded them.
        AppController.getInstance().loadFonts();
        holder.firstname.setTypeface(AppController.regularFont);
        holder.lastname.setTypeface(AppController.regularFont);
        // Overwrites the shared data field; everything below in this bind, including the setup
        // methods, reads this row through it.
        data = listdata.get(position);
        holder.firstname.setText(data.getFname());
        holder.lastname.setText(data.getLname());
        baggageSpinnerArray = data.getBaggareArray();

        Gson gson = new Gson();
        // The booking state is re-read and re-parsed from its JSON string on each bind, so later
        // changes in SingeltonClass show up when rows are rebound.
        String json = SingeltonClass.Instance().getBookingstateDetailsRes();
        bookingData = gson.fromJson(json, MealsModel.class);

        // Collapses the SSR list to one entry per passenger, journey, origin and destination
        // before totalling, so a passenger with several entries for the same leg is counted once.
        List<Journeys.Ssrs> removeDuplicatedAvilablelist = removeDuplicates(avlblSsrs);
        float totalToShow = 0;

        // Only the first row computes this combined total, so rebinding any other row leaves this
        // part of the total as it was.
        if (position == 0) {
            if (removeDuplicatedAvilablelist != null) {
                if (removeDuplicatedAvilablelist.size() > 0) {
                    float tempTotal = 0;
                    for (int k = 0; k < removeDuplicatedAvilablelist.size(); k++) {
                        Journeys.Ssrs passengersettings = removeDuplicatedAvilablelist.get(k);
                        // An SSR counts when it belongs to the row's selected journey and its code
                        // contains "XB"; it is then matched against each spinner entry of this row
                        // by code, ignoring case.
                        if (passengersettings.journeyKey.equalsIgnoreCase(data.getSelectedJourneyKey()) && passengersettings.ssrCode.contains("XB")) {
                            for (int j = 0; j < baggageSpinnerArray.size(); j++) {
                                if (baggageSpinnerArray.get(j).ssrCode != null) {
                                    if (passengersettings.ssrCode.equalsIgnoreCase(baggageSpinnerArray.get(j).ssrCode)) {
                                        if (!listdata.isEmpty()) {
                                            for (int i = 0; i < listdata.size(); i++) {
                                                // Each passenger whose key and selected journey
                                                // match the SSR adds one price, and only while the
                                                // bound row is not an in-bundle selection. For two
                                                // such passengers whose matching entries cost 5
                                                // each, tempTotal becomes 10.
                                                if (listdata.get(i).passengerKey.equalsIgnoreCase(passengersettings.passengerKey)
                                                        && listdata.get(i).getSelectedJourneyKey().equalsIgnoreCase(passengersettings.journeyKey)
                                                        && !listdata.get(position).inBundleSelected) {
                                                    // Check-in and manage flows take the price from the
                                                    // SSR itself; the booking flow takes the spinner
                                                    // entry's price with thousands commas removed, so
                                                    // "1,250" adds 1250.
                                                    if (this.context.fromCheckIn || this.context.fromManage) {
                                                        tempTotal += Float.valueOf(passengersettings.price);
                                                    } else {
                                                        tempTotal += Float.valueOf(baggageSpinnerArray.get(j).price.replace(",", ""));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A zero sum hides total_fare rather than showing a zero amount.
                    if (tempTotal > 0) {
                        this.context.total_fare.setVisibility(View.VISIBLE);
                        this.context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(tempTotal)));
                    } else {
                        setTotalTextHide();
                    }


                }
            }
        }

        // Stays null when the passenger has no entries; finalSortArrayAdapter then becomes null
        // and the handlers skip their notifyDataSetChanged calls.
        ArrayAdapter<PassangerDetailModel.innerClass> adapter = null;
        if (baggageSpinnerArray != null && baggageSpinnerArray.size() > 0) {

            for (PassangerDetailModel.innerClass innerClass : baggageSpinnerArray) {
                String childBaggage = innerClass.baggagename;
                // Only labels containing "-" carry a price after the dash, so labels without one
                // are skipped here.
                if (childBaggage.contains("-")) {
                    String[] parts = childBaggage.split("-");
                    String part2 = parts[parts.length - 1];
                    String[] da = part2.split(" ");
                    String k1 = da[da.length - 1];
                    String k2 = k1.replace(",", "");
                    int k = Math.round(Float.valueOf(k2.replace(",", "")));
                    baggagesPricesArray.add(k);
                }
            }

            // ArrayAdapter shows each entry by its toString(). That same text is what the pick
            // handlers read back with getItemAtPosition and what removeBaggageItem compares
            // against.
            adapter = new ArrayAdapter<>(this.context,
                                         android.R.layout.simple_spinner_item, baggageSpinnerArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.baggage_spinner.setAdapter(adapter);
            // A list holding only the "Please select baggage" placeholder has nothing to choose,
            // so the spinner is hidden and the no-options text shows instead.
            if (baggageSpinnerArray.size() == 1) {
                if (baggageSpinnerArray.get(0).baggagename.equalsIgnoreCase("Please select baggage")) {
                    holder.baggage_spinner.setVisibility(View.GONE);
                    holder.nospinnertexts.setVisibility(View.VISIBLE);
                }
            } else {
                holder.baggage_spinner.setVisibility(View.VISIBLE);
                holder.nospinnertexts.setVisibility(View.GONE);
            }
        } else {
            // No entries at all: the spinner is hidden and the fallback text is shown.
            holder.baggage_spinner.setVisibility(View.GONE);
            holder.nospinnertexts.setVisibility(View.VISIBLE);
        }

        // Chooses how the row's saved choice is restored: the two change-flight screens first,
        // then manage or check-in, otherwise the booking flow. Any exception is printed and
        // swallowed, so the total and the listener below are still set up.
        try {
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                setChangeFlightInitialBaggageData(holder, position);
            } else {
                if (context.fromManage || context.fromCheckIn) {
                    setManageInitialBaggageData(holder, position);
                } else {
                    setbaggageData(holder, position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        float finalToShow = 0;
        boolean isInbundle = false;
        try {
            // Sums the stored amounts of every passenger on the same origin as the row being
            // bound. Any non-empty amount adds to the sum only when that passenger is not an
            // in-bundle selection; otherwise that amount is not added and the loop just records
            // isInbundle.
            for (int i = 0; i < listdata.size(); i++) {
                if (listdata.get(i).origin.equals(data.origin)) {
                    if (!TextUtils.isEmpty(listdata.get(i).getAmount())) {
                        if (!listdata.get(i).inBundleSelected) {
                            finalToShow += Float.valueOf(listdata.get(i).getAmount().replace(",", ""));
                        } else {
                            isInbundle = true;
                        }
                    }
                }
            }

            // For a float sum String.valueOf gives "0.0" at zero, so that comparison is the one
            // that detects an empty total. A zero total is still shown when some passenger on this
            // origin is in-bundle.
            if (String.valueOf(finalToShow).equalsIgnoreCase("0.0") || String.valueOf(finalToShow).equalsIgnoreCase("0") || String.valueOf(finalToShow).equalsIgnoreCase("0.00") || String.valueOf(finalToShow).equalsIgnoreCase("0.000")) {
                if (isInbundle) {
                    this.context.total_fare.setVisibility(View.VISIBLE);
                    this.context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(finalToShow)));
                } else {
                    setTotalTextHide();
                }
            } else {
                this.context.total_fare.setVisibility(View.VISIBLE);
                this.context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(finalToShow)));
                // The numeric tag only goes to the log; each call site passes its own number so
                // the log shows which branch last set the total.
                setTotalamount(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept so the pick handlers can refresh it; the next bind replaces it, so it always refers
        // to the last bound row's adapter.
        finalSortArrayAdapter = adapter;

        // A fresh listener is set on every bind, replacing the one a recycled spinner carried, so
        // it closes over this bind's position and holder.
        holder.baggage_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // the choice the row shows, first as bound above
            private int shownPos = holder.baggage_spinner.getSelectedItemPosition();

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int spinnerPos, long id) {
                // Runs for every callback, including those the guard below ignores.
                context.customDropDown("Extra Baggage", "Travel Extras", "Baggage");

                Utils.e("TAG", "onItemSelected:loadSpin--> " + loadSpin);
                // the first bind-time selections (one per passenger) are ignored, and so is one
                // that reports the choice the row already shows, as a rebound row's spinner does
                if (loadSpin >= listdata.size() && spinnerPos != shownPos) {
                    // Picks are routed by screen first; among the rest only fromManage is tested,
                    // so check-in picks go to the booking-flow handler.
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))
                        changeFlightItemClickListener(spinnerPos, position, parent);
                    else {
                        if (context.fromManage) {
                            manageFlowItemClickListener(spinnerPos, position, parent, holder.baggage_spinner.isPressed());

                        } else {
                            bookingFlowItemClickListener(spinnerPos, position, parent, holder.baggage_spinner.isPressed());
                        }
                    }
                }

                // Both updates run whether or not the pick was acted on, so the next callback
                // compares against what the spinner now shows and the bind-time count keeps
                // advancing.
                shownPos = spinnerPos;
                loadSpin = loadSpin + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * Null or empty input is ignored, so once a non-empty list is set it cannot be cleared through
     * this method.
     */
    public void setKeylist(List<BaggagekeyModel> ssrkey) {
        if (ssrkey != null && ssrkey.size() > 0) {
            this.ssrkey = ssrkey;
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the passenger count; the bind-time guard in onItemSelected also relies
        // on this size.
        return listdata.size();
    }

    /**
     * Restores the saved baggage choice for manage and check-in rows, locks entries that cannot be
     * changed, and adds the restored price into tamount and the total text. The first part uses
     * the setKeylist history and Utils.manageBagggageTempSssrs; the second walks the available
     * SSRs.
     */
    private void setManageInitialBaggageData(ViewHolder holder, int position) {
        Utils.d("TAG", "setManageInitialBaggageData() called with: holder = [" + holder + "], position = [" + position + "]");
        // Resets to the first entry without animation before applying saved choices, so a recycled
        // row does not keep the previous passenger's selection.
        holder.baggage_spinner.setSelection(0, false);
        if (ssrkey != null && ssrkey.size() > 0) {

            for (BaggagekeyModel history : ssrkey) {


                if (baggageSpinnerArray != null && baggageSpinnerArray.size() > 0) {
                    for (PassangerDetailModel.innerClass schedule : baggageSpinnerArray) {

                        // A history key applies to this row only when it equals one of the row's
                        // entry keys, ignoring case.
                        if (schedule.ssrKey.equalsIgnoreCase(history.getSsrkey())) {

                            if (context.fromManage) {
                                if (Utils.manageBagggageTempSssrs != null) {
                                    if (Utils.manageBagggageTempSssrs.size() > 0) {
                                        for (int j = 0; j < Utils.manageBagggageTempSssrs.size(); j++) {
                                            Journeys.Ssrs passnegerSettings = Utils.manageBagggageTempSssrs.get(j);
                                            // For a history entry at a non-zero spinner position
                                            // the spinner is disabled as soon as any temporary
                                            // manage SSR is marked purchased. A history entry at
                                            // position 0 re-enables it on each pass of this loop.
                                            if (history.getSpinner_pos() != 0) {
                                                if (passnegerSettings.isMdfyBagagePurchased) {
                                                    holder.baggage_spinner.setEnabled(false);
                                                }
                                            } else {
                                                holder.baggage_spinner.setEnabled(true);
                                            }

                                        }
                                    } else {
                                        holder.baggage_spinner.setEnabled(true);
                                    }
                                } else {
                                    holder.baggage_spinner.setEnabled(true);
                                }


                                // Restores a purchased choice only for baggage codes that belong
                                // to this passenger and the row's exact origin and destination.
                                if (Utils.manageBagggageTempSssrs != null && Utils.manageBagggageTempSssrs.size() > 0) {
                                    for (Journeys.Ssrs passengerssrs : Utils.manageBagggageTempSssrs) {
                                        if (passengerssrs.ssrCode.contains("XB")) {
                                            if (passengerssrs.passengerKey.equals(data.passengerKey)) {
                                                if (passengerssrs.origin.equals(data.origin) &&
                                                        passengerssrs.destination.equals(data.destination)) {
                                                    for (int j = 0; j < baggageSpinnerArray.size(); j++) {
                                                        if (baggageSpinnerArray.get(j).ssrCode != null) {
                                                            if (baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(passengerssrs.ssrCode)) {
                                                                // A matching code that is already purchased is
                                                                // selected without firing animation, and the loop
                                                                // stops there. Items before it reset to the
                                                                // placeholder.
                                                                if (passengerssrs.isMdfyBagagePurchased) {
                                                                    holder.baggage_spinner.setSelection(j, false);
                                                                    break;
                                                                } else {
                                                                    holder.baggage_spinner.setSelection(0, true);
                                                                }
                                                            } else {
                                                                holder.baggage_spinner.setSelection(0, true);
                                                            }
                                                        } else {
                                                            holder.baggage_spinner.setSelection(0, true);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (ssrkey == null || ssrkey.size() == 0) {
                                setTotalTextHide();
                            }
                        }

                    }
                }
            }
        } else {
            // Without history keys the total is hidden, except in manage mode where it stays
            // visible with whatever text it already holds.
            if (!context.fromManage) {
                setTotalTextHide();
            } else {
                context.total_fare.setVisibility(View.VISIBLE);
            }
        }


        // On first load the activity's original SSR list is used; afterwards its temporary list is
        // used, and the choice is kept in the avlblSsrs field for later binds and handlers.
        if (SingeltonClass.Instance().isTripDetailsFirstLoad()) {
            avlblSsrs = context.avlblSsrs;
        } else {
            avlblSsrs = context.tempAvblSSRs;
        }
        float tot = 0;
        if (avlblSsrs != null && avlblSsrs.size() > 0) {
            for (Journeys.Ssrs passengerssrs : avlblSsrs) {
                // Each baggage SSR for this passenger on the row's selected journey is matched
                // against the spinner entries by code.
                if (Utils.isSsrBaggageOrNot(passengerssrs.ssrCode)) {
                    if (passengerssrs.passengerKey.equals(data.passengerKey)) {
                        if (passengerssrs.journeyKey.equalsIgnoreCase(data.getSelectedJourneyKey())) {
                            for (int j = 0; j < baggageSpinnerArray.size(); j++) {
                                float toCap = 0;
                                String childBaggage = baggageSpinnerArray.get(j).baggagename;
                                if (childBaggage.contains("-")) {
                                    if (baggageSpinnerArray.get(j).ssrCode != null) {
                                        if (baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(passengerssrs.ssrCode)) {
                                            // The price is the last space-separated token after
                                            // the last dash. For "20kg - 1,250" the part after the
                                            // dash is " 1,250", its last token "1,250" becomes
                                            // "1250", the stored amount is 1250 and toCap is
                                            // 1250.0.
                                            String[] parts = childBaggage.split("-");
                                            String part2 = parts[parts.length - 1];
                                            String[] da = part2.split(" ");
                                            String k1 = da[da.length - 1];
                                            String k2 = k1.replace(",", "");
                                            int k = Math.round(Float.valueOf(k2.replace(",", "")));
                                            toCap = Float.valueOf(k2.replace(",", ""));
                                            listdata.get(position).setAmount(String.valueOf(k));

                                            // In check-in and manage the SSR's own price replaces
                                            // the label price, and tot adds up across matches for
                                            // this row, so the stored amount ends as the sum of
                                            // those prices.
                                            if (context.fromCheckIn || context.fromManage) {
                                                tot += Float.valueOf(passengerssrs.price);
                                                listdata.get(position).setAmount(String.valueOf(tot));
                                            }
                                        }
                                    }
                                }

                                if (baggageSpinnerArray.get(j).ssrCode != null) {
                                    if (baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(passengerssrs.ssrCode)) {
                                        // Selects the matching entry with animation; this fires
                                        // onItemSelected, which the guard skips while the
                                        // bind-time count is below the passenger count.
                                        holder.baggage_spinner.setSelection(j, true);
                                        if (!passengerssrs.inBundle) {
                                            // Both branches of the first-load check apply the same
                                            // rule.
                                            if (SingeltonClass.Instance().isTripDetailsFirstLoad()) {

                                                try {

                                                    if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                                        for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {

                                                            if (Utils.bookingFlowSelectedavlblSsrs.get(i).journeyKey.equalsIgnoreCase(passengerssrs.journeyKey)) {
                                                                if (Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey != null) {
                                                                    // The spinner is locked when the booking-flow
                                                                    // selection list has the same journey, code and
                                                                    // passenger and this SSR already carries an ssrKey;
                                                                    // the break stops searching that list at the first
                                                                    // such hit.
                                                                    if (Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equalsIgnoreCase(passengerssrs.ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey.equalsIgnoreCase(passengerssrs.passengerKey)) {
                                                                        if (!TextUtils.isEmpty(passengerssrs.ssrKey)) {
                                                                            holder.baggage_spinner.setEnabled(false);
                                                                            break;
                                                                        } else {
                                                                            holder.baggage_spinner.setEnabled(true);
                                                                        }
                                                                    } else {
                                                                        holder.baggage_spinner.setEnabled(true);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        holder.baggage_spinner.setEnabled(true);
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                try {
                                                    if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                                        for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {

                                                            if (Utils.bookingFlowSelectedavlblSsrs.get(i).journeyKey.equalsIgnoreCase(passengerssrs.journeyKey)) {
                                                                if (Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey != null) {
                                                                    if (Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equalsIgnoreCase(passengerssrs.ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey.equalsIgnoreCase(passengerssrs.passengerKey)) {
                                                                        if (!TextUtils.isEmpty(passengerssrs.ssrKey)) {
                                                                            holder.baggage_spinner.setEnabled(false);
                                                                            break;
                                                                        } else {
                                                                            holder.baggage_spinner.setEnabled(true);
                                                                        }
                                                                    } else {
                                                                        holder.baggage_spinner.setEnabled(true);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        holder.baggage_spinner.setEnabled(true);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            // A bundled item cannot be changed: the spinner is
                                            // locked, the row is marked in-bundle so its price is
                                            // left out of totals, and the loop over entries stops.
                                            holder.baggage_spinner.setEnabled(false);
                                            listdata.get(position).inBundleSelected = true;
                                            break;
                                        }
                                        // Only non-bundle rows feed tamount. The shown total is
                                        // tamount, but it is hidden when this match's own price is
                                        // zero, which happens when its label has no dash.
                                        if (!listdata.get(position).inBundleSelected) {
                                            tamount = tamount + toCap;
                                        }
                                        Utils.e("tag", "from baggage adapter 2-->" + toCap);
                                        Utils.e("tag", "from baggage adapter 2 tt-->" + tamount);
                                        if (String.valueOf(toCap).equalsIgnoreCase("0.0") || String.valueOf(toCap).equalsIgnoreCase("0")
                                                || String.valueOf(toCap).equalsIgnoreCase("0.00") ||
                                                String.valueOf(toCap).equalsIgnoreCase("0.000")) {
                                            setTotalTextHide();
                                        } else {
                                            context.total_fare.setVisibility(View.VISIBLE);
                                            context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(String.valueOf(tamount)));
                                            setTotalamount(3);
                                        }
                                    }
                                }
                            }

                        }

                    }
                }
            }
        }
    }

    /**
     * Restores the booking-flow choice for the row by locating the passenger's baggage SSR on a
     * segment of the journey at jorneyPosition, then recording its price and segment key on the
     * passenger model.
     */
    private void setbaggageData(ViewHolder holder, int position) {
        Utils.d("TAG", "setbaggageData() called with: holder = ], position = [" + position + "]");
        // Clears any selection left by a recycled row before matching, without animation.
        holder.baggage_spinner.setSelection(0, false);
        if (ssrkey != null && ssrkey.size() > 0) {

            for (BaggagekeyModel history : ssrkey) {


                if (baggageSpinnerArray != null && baggageSpinnerArray.size() > 0) {
                    for (PassangerDetailModel.innerClass schedule : baggageSpinnerArray) {

                        if (schedule.ssrKey.equalsIgnoreCase(history.getSsrkey())) {
                            if (ssrkey != null) {
                                ssrkey.size();
                            }
                        }

                    }
                }
            }
        } else {
            // Without history keys the total is hidden outside manage mode and left visible in
            // manage mode.
            if (!context.fromManage) {
                setTotalTextHide();
            } else {
                context.total_fare.setVisibility(View.VISIBLE);
            }
        }

        if (avlblSsrs != null && avlblSsrs.size() > 0) {
            for (int k = 0; k < avlblSsrs.size(); k++) {
                Journeys.Ssrs passengerssrs = avlblSsrs.get(k);
                // An SSR belongs to a segment when origin, destination and segment key all match
                // that segment; only then are its code and passenger checked.
                for (int i = 0; i < bookingData.data.booking.journeys.get(jorneyPosition).segments.size(); i++) {
                    if (passengerssrs.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(jorneyPosition).segments.get(i).designator.origin) &&
                            passengerssrs.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(jorneyPosition).segments.get(i).designator.destination)) {
                        if (passengerssrs.segmentKey.equalsIgnoreCase(bookingData.data.booking.journeys.get(jorneyPosition).segments.get(i).segmentKey)) {
                            if (passengerssrs.ssrCode.contains("XB")) {
                                if (passengerssrs.passengerKey.equals(data.passengerKey)) {
                                    for (int j = 0; j < baggageSpinnerArray.size(); j++) {
                                        if (baggageSpinnerArray.get(j).ssrCode != null) {
                                            if (baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(passengerssrs.ssrCode)) {
                                                holder.baggage_spinner.setSelection(j, true);
                                                // The booking flow stores the entry's price with
                                                // commas removed, and the segment key of the
                                                // matching segment, so the pick handlers and totals
                                                // read them from the model.
                                                listdata.get(position).setAmount(baggageSpinnerArray.get(j).price.replace(",", ""));
                                                listdata.get(position).setSegmentKey(bookingData.data.booking.journeys.get(jorneyPosition).segments.get(i).segmentKey);
                                                // Bundled items are locked and flagged so totals
                                                // skip them; the break ends the scan of this row's
                                                // entries.
                                                if (passengerssrs.inBundle) {
                                                    holder.baggage_spinner.setEnabled(false);
                                                    listdata.get(position).inBundleSelected = true;
                                                    break;
                                                }

                                            }
                                        } else {
                                            // An entry with no code moves the spinner back to the
                                            // first entry.
                                            holder.baggage_spinner.setSelection(0, true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a booking-flow pick: queues the passenger's current baggage keys for deletion,
     * records the new price or clears it, updates the key list for the current station pair,
     * reports through the callback and refreshes total_fare. Any exception is printed and the rest
     * of the handler is skipped.
     */
    private void bookingFlowItemClickListener(int spinnerPos, final int position, AdapterView<?> parent, boolean isPressed) {
        try {
            if (avlblSsrs != null) {
                // Every baggage SSR of this passenger on its selected journey has its key queued
                // in context.deleteKeys. Keys are added without a presence check, so repeated
                // picks can queue the same key again.
                for (Journeys.Ssrs segValue : avlblSsrs) {
                    {
                        if (Utils.isSsrBaggageOrNot(segValue.ssrCode)) {
                            if (segValue.passengerKey.equalsIgnoreCase(this.listdata.get(position).passengerKey)) {
                                if (segValue.journeyKey.equalsIgnoreCase(this.listdata.get(position).getSelectedJourneyKey())) {
                                    context.deleteKeys.add(segValue.ssrKey);
                                }
                            }
                        }
                    }
                }
            }

            // Position 0 clears the passenger's baggage: the amount becomes "0" and the callback
            // reports amount 0.
            if (spinnerPos == 0) {
                listdata.get(position).setAmount("0");
                ssrsSubList = new ArrayList<>();
                remainingSectorSSRsSubList = new ArrayList<>();

                if (ssrkeylist1 != null && ssrkeylist1.size() > 0) {
                    for (int i = 0, len = ssrkeylist1.size(); i < len; i++) {
                        BaggagekeyModel baggagekeyModel = ssrkeylist1.get(i);
                        if (baggagekeyModel != null) {
                            // Only entries whose origin and destination match the station codes
                            // shown on the activity are collected here; other sectors are not kept
                            // in this branch.
                            if (baggagekeyModel.des.equalsIgnoreCase(context.to_station_code1.getText().toString()) && baggagekeyModel.origin.equalsIgnoreCase(context.from_station_code1.getText().toString())) {
                                ssrsSubList.add(baggagekeyModel);
                            }
                        }
                    }

                    // The row index doubles as the index into the filtered sublist, so the entry
                    // at the same index as the row gets amount 0 and spinner position 0.
                    for (int j = 0; j < ssrsSubList.size(); j++) {
                        if (ssrsSubList.get(j) != null) {
                            if (position == j) {
                                ssrsSubList.get(j).setAmount(Float.valueOf("0".replace(",", "")));
                                ssrsSubList.get(j).setSpinner_pos(spinnerPos);
                            }
                        }
                    }
                }

                // With a single passenger, clearing the choice hides the total and then tells the
                // listener.
                if (context.totalPassengersCount == 1) {
                    setTotalTextHide();
                    if (onBagageSsrClick != null) {
                        // The reported ssrKey is the key of entry 0 of the passenger's list.
                        onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, 0.00f, listdata.get(position).origin, listdata.get(position).destination, listdata.get(position).passengerKey);
                    }
                } else {
                    if (onBagageSsrClick != null) {
                        onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, 0.00f, listdata.get(position).origin, listdata.get(position).destination, listdata.get(position).passengerKey);
                    }
                    if (context.totalPassengersCount == 1) {
                        setTotalTextHide();
                    } else {
                        final String[] total_fare_inteneary = context.total_fare.getText().toString().split(" ");

                        float ffinalToShow = 0;
                        // Totals sum the amounts of passengers with the same origin as data,
                        // skipping empty amounts and in-bundle rows. Amounts "1,250", "0" and ""
                        // give 1250.
                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).origin.equals(data.origin)) {
                                if (!TextUtils.isEmpty(listdata.get(i).getAmount()) && !listdata.get(i).inBundleSelected) {
                                    ffinalToShow += Float.valueOf(listdata.get(i).getAmount().replace(",", ""));
                                }
                            }
                        }

                        if (String.valueOf(ffinalToShow).equalsIgnoreCase("0.0") || String.valueOf(ffinalToShow).equalsIgnoreCase("0") ||
                                String.valueOf(ffinalToShow).equalsIgnoreCase("0.00") || String.valueOf(ffinalToShow).equalsIgnoreCase("0.000")) {
                            setTotalTextHide();
                        } else {
                            context.total_fare.setVisibility(View.VISIBLE);
                            context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(String.valueOf(ffinalToShow)));
                            setTotalamount(6);
                        }
                        // Since the loop above collected only current-sector entries, the list
                        // stored afterwards holds just those.
                        remainingSectorSSRsSubList.addAll(ssrsSubList);
                        ssrkeylist1 = remainingSectorSSRsSubList;

                        // Outside manage mode a non-empty saved baggage list is reset first;
                        // otherwise the manage list is reset. The new list is then stored as the
                        // baggage list.
                        if (!context.fromManage && SingeltonClass.Instance().getbaggageSsrKeylist().size() > 0) {
                            SingeltonClass.Instance().resetBaggageList();
                        } else {
                            SingeltonClass.Instance().resetManageBaggageList();
                        }

                        SingeltonClass.Instance().setbaggageSsrkeylist(ssrkeylist1);

                        if (finalSortArrayAdapter != null) {
                            finalSortArrayAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                // Availability after this pick; when it reaches zero the chosen option is removed
                // from every other passenger's list below.
                int availabilty = listdata.get(position).getAvilability() - 1;
                // The clicked entry's display text, used both to read the price and to find the
                // same option in other passengers' lists.
                String clickedBaggagesPrice = parent.getItemAtPosition(spinnerPos).toString();

                String[] parts = clickedBaggagesPrice.split("-");
                String part2 = parts[parts.length - 1];
                String[] da = part2.split(" ");
                amount = da[da.length - 1];    //getting selected baggage price

                // The raw token, commas included, is stored on the model; the totals remove commas
                // when they sum.
                listdata.get(position).setAmount(amount);
                amount = amount.replace(",", "");
                float exact_amount = Float.parseFloat(amount);

                ssrsSubList = new ArrayList<>();
                remainingSectorSSRsSubList = new ArrayList<>();
                // In manage mode the working list is replaced with the manage list from
                // SingeltonClass before splitting.
                if (context.fromManage) {
                    ssrkeylist1 = SingeltonClass.Instance().getManageSSrList();
                }
                if (ssrkeylist1 != null && ssrkeylist1.size() > 0) {
                    for (int i = 0, len = ssrkeylist1.size(); i < len; i++) {
                        BaggagekeyModel baggagekeyModel = ssrkeylist1.get(i);
                        if (baggagekeyModel != null) {
                            if (baggagekeyModel.des.equalsIgnoreCase(context.to_station_code1.getText().toString()) && baggagekeyModel.origin.equalsIgnoreCase(context.from_station_code1.getText().toString())) {
                                ssrsSubList.add(baggagekeyModel);
                            } else {
                                remainingSectorSSRsSubList.add(baggagekeyModel);
                            }

                        }
                    }

                    for (int k = 0; k < ssrsSubList.size(); k++) {
                        if (ssrsSubList.get(k) != null) {
                            if (position == k) {
                                ssrsSubList.get(k).setAmount(Float.valueOf(amount.replace(",", "")));
                                ssrsSubList.get(k).setSpinner_pos(spinnerPos);
                            }
                        }
                    }
                } else {
                    // With no stored keys no sublist entry is updated and this static flag is
                    // cleared.
                    Utils.isBaggageSelled = false;
                }


                if (onBagageSsrClick != null) {
                    onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, exact_amount, listdata.get(position).origin, listdata.get(position).destination, listdata.get(position).passengerKey);
                }
                // A single passenger shows just the picked price; zero is hidden. With several
                // passengers the same-origin sum is shown instead.
                if (context.totalPassengersCount == 1) {
                    if (!amount.equalsIgnoreCase("0") && !amount.equalsIgnoreCase("0.00") && !amount.equalsIgnoreCase("0.00") && !amount.equalsIgnoreCase("0.000")) {
                        this.context.total_fare.setVisibility(View.VISIBLE);
                        this.context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(amount));
                        setTotalamount(7);
                    } else {
                        setTotalTextHide();
                    }

                } else {
                    float finalToShow = 0;
                    for (int i = 0; i < listdata.size(); i++) {
                        if (listdata.get(i).origin.equals(data.origin)) {
                            if (!TextUtils.isEmpty(listdata.get(i).getAmount()) && !listdata.get(i).inBundleSelected) {
                                finalToShow += Float.valueOf(listdata.get(i).getAmount().replace(",", ""));
                            }
                        }
                    }


                    if (String.valueOf(finalToShow).equalsIgnoreCase("0.0") || String.valueOf(finalToShow).equalsIgnoreCase("0") || String.valueOf(finalToShow).equalsIgnoreCase("0.00") ||
                            String.valueOf(finalToShow).equalsIgnoreCase("0.000")) {
                        setTotalTextHide();
                    } else {
                        this.context.total_fare.setVisibility(View.VISIBLE);
                        this.context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(String.valueOf(finalToShow)));
                        setTotalamount(8);
                    }

                }
                // For example, an option with availability 1 leaves 0 after this pick, so that
                // exact label is removed from every other passenger's list; their spinners show
                // the change after a rebind.
                if (availabilty == 0) {
                    for (int i = 0; i < listdata.size(); i++) {
                        if (position != i) {
                            List<PassangerDetailModel.innerClass> baggareArray = listdata.get(i).getBaggareArray();
                            removeBaggageItem(baggareArray, clickedBaggagesPrice);
                            listdata.get(i).setBaggareArray(baggareArray);
                        }
                    }
                }

                // Rebuilt as other-sector entries followed by current-sector entries, so one
                // sector's edit leaves the others in place.
                remainingSectorSSRsSubList.addAll(ssrsSubList);
                ssrkeylist1 = remainingSectorSSRsSubList;

                // A non-empty saved booking list is reset before the new list is stored; manage
                // mode stores into the manage list instead.
                if (!context.fromManage && SingeltonClass.Instance().getbaggageSsrKeylist().size() > 0) {
                    SingeltonClass.Instance().resetBaggageList();
                }
                if (context.fromManage) {
                    SingeltonClass.Instance().setManageSSRList(ssrkeylist1);
                } else {
                    SingeltonClass.Instance().setbaggageSsrkeylist(ssrkeylist1);
                }

                // Only the last bound row's adapter is notified; other rows pick up changes when
                // they are rebound.
                if (finalSortArrayAdapter != null) {
                    finalSortArrayAdapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a manage-flow pick. It follows the booking-flow steps but reads the manage station
     * code views, finds existing keys through the SSR segment data, and refreshes totals only when
     * no history keys were set.
     */
    private void manageFlowItemClickListener(int spinnerPos, final int position, AdapterView<?> parent, boolean isPressed) {
        try {
            // Because the flag is cleared just before, the lookup that follows takes
            // context.tempAvblSSRs.
            SingeltonClass.Instance().setTripDetailsFirstLoad(false);
            if (SingeltonClass.Instance().isTripDetailsFirstLoad()) {
                avlblSsrs = context.avlblSsrs;
            } else {
                avlblSsrs = context.tempAvblSSRs;
            }
            if (avlblSsrs != null) {
                // Existing keys come from the nested passenger segments of each of this
                // passenger's baggage SSRs on the row's origin and destination. Each baggage SSR
                // found there for the passenger is queued in deleteKeys.
                for (Journeys.Ssrs segValue : avlblSsrs) {
                    {
                        if (segValue.ssrCode.contains("XB")) {
                            if (segValue.passengerKey.equalsIgnoreCase(listdata.get(position).passengerKey)) {
                                if (segValue.origin.equalsIgnoreCase(listdata.get(position).origin) && segValue.destination.equalsIgnoreCase(listdata.get(position).destination)) {
                                    for (int j = 0; j < segValue.segments.size(); j++) {
                                        for (Journeys.PassengerSegment passengerSegment : segValue.segments.get(j).passengerSegment) {
                                            if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                                                if (passengerSegment.key.equalsIgnoreCase(listdata.get(position).passengerKey)) {
                                                    for (Journeys.Ssrs passengerssrs : passengerSegment.value.ssrs) {
                                                        if (Utils.isSsrBaggageOrNot(passengerssrs.ssrCode)) {
                                                            context.deleteKeys.add(passengerssrs.ssrKey);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (spinnerPos == 0) {
                listdata.get(position).setAmount("0");
                ssrsSubList = new ArrayList<>();
                remainingSectorSSRsSubList = new ArrayList<>();

                if (ssrkeylist1 != null && ssrkeylist1.size() > 0) {
                    for (int i = 0, len = ssrkeylist1.size(); i < len; i++) {
                        BaggagekeyModel baggagekeyModel = ssrkeylist1.get(i);
                        if (baggagekeyModel != null) {
                            // Manage screens use originStationCode1 and destinationStationCode1,
                            // while the booking and change-flight handlers read from_station_code1
                            // and to_station_code1.
                            if (baggagekeyModel.des.equalsIgnoreCase(context.destinationStationCode1.getText().toString()) && baggagekeyModel.origin.equalsIgnoreCase(context.originStationCode1.getText().toString())) {
                                ssrsSubList.add(baggagekeyModel);
                            }
                        }
                    }

                    for (int j = 0; j < ssrsSubList.size(); j++) {
                        if (ssrsSubList.get(j) != null) {
                            if (position == j) {
                                ssrsSubList.get(j).setAmount(Float.valueOf("0".replace(",", "")));
                                ssrsSubList.get(j).setSpinner_pos(spinnerPos);
                            }
                        }
                    }
                }

                if (context.totalPassengersCount == 1) {
                    setTotalTextHide();
                    if (onBagageSsrClick != null) {
                        onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, 0.00f, listdata.get(position).origin, listdata.get(position).destination, listdata.get(position).passengerKey);
                    }
                } else {
                    if (onBagageSsrClick != null) {
                        onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, 0.00f, listdata.get(position).origin, listdata.get(position).destination, listdata.get(position).passengerKey);
                    }
                    // Totals and the stored key list are refreshed only when no history keys were
                    // passed in through setKeylist.
                    if (ssrkey == null || ssrkey.size() == 0) {
                        if (context.totalPassengersCount == 1) {
                            setTotalTextHide();
                        } else {
                            float ffinalToShow = 0;
                            for (int i = 0; i < listdata.size(); i++) {
                                if (listdata.get(i).origin.equals(data.origin)) {
                                    if (!TextUtils.isEmpty(listdata.get(i).getAmount()) && !listdata.get(i).inBundleSelected) {
                                        ffinalToShow += Float.valueOf(listdata.get(i).getAmount().replace(",", ""));
                                    }
                                }
                            }

                            if (String.valueOf(ffinalToShow).equalsIgnoreCase("0.0") || String.valueOf(ffinalToShow).equalsIgnoreCase("0") ||
                                    String.valueOf(ffinalToShow).equalsIgnoreCase("0.00") || String.valueOf(ffinalToShow).equalsIgnoreCase("0.000")) {
                                setTotalTextHide();
                            } else {
                                context.total_fare.setVisibility(View.VISIBLE);
                                context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(String.valueOf(ffinalToShow)));
                                setTotalamount(10);
                            }
                            remainingSectorSSRsSubList.addAll(ssrsSubList);
                            ssrkeylist1 = remainingSectorSSRsSubList;

                            if (!context.fromManage && SingeltonClass.Instance().getbaggageSsrKeylist().size() > 0) {
                                SingeltonClass.Instance().resetBaggageList();
                            }

                            if (finalSortArrayAdapter != null) {
                                finalSortArrayAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } else {
                int availabilty = listdata.get(position).getAvilability() - 1;
                String clickedBaggagesPrice = parent.getItemAtPosition(spinnerPos).toString();

                String[] parts = clickedBaggagesPrice.split("-");
                String part2 = parts[parts.length - 1];
                String[] da = part2.split(" ");
                // The amount is re-read from the label only for rows not marked in-bundle; a
                // bundled row keeps the value the field already holds.
                if (!listdata.get(position).inBundleSelected)
                    amount = da[da.length - 1];    //getting selected baggage price

                listdata.get(position).setAmount(amount);
                amount = amount.replace(",", "");
                float exact_amount = Float.parseFloat(amount);

                ssrsSubList = new ArrayList<>();
                remainingSectorSSRsSubList = new ArrayList<>();
                if (ssrkeylist1 != null && ssrkeylist1.size() > 0) {
                    for (int i = 0, len = ssrkeylist1.size(); i < len; i++) {
                        BaggagekeyModel baggagekeyModel = ssrkeylist1.get(i);
                        if (baggagekeyModel != null) {
                            if (baggagekeyModel.des.equalsIgnoreCase(context.destinationStationCode1.getText().toString()) && baggagekeyModel.origin.equalsIgnoreCase(context.originStationCode1.getText().toString())) {
                                ssrsSubList.add(baggagekeyModel);
                            } else {
                                remainingSectorSSRsSubList.add(baggagekeyModel);
                            }

                        }
                    }

                    for (int k = 0; k < ssrsSubList.size(); k++) {
                        if (ssrsSubList.get(k) != null) {
                            if (position == k) {
                                ssrsSubList.get(k).setAmount(Float.valueOf(amount.replace(",", "")));
                                ssrsSubList.get(k).setSpinner_pos(spinnerPos);
                            }
                        }
                    }
                } else {
                    // With no stored keys a new key model for the picked entry and the current
                    // trimmed station pair is added. If ssrkeylist1 is null rather than empty, the
                    // add throws and the catch below ends the handler.
                    Utils.isBaggageSelled = false;
                    BaggagekeyModel baggagekeyModelNew = new BaggagekeyModel();
                    baggagekeyModelNew.setSsrkey(listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey);
                    baggagekeyModelNew.setOrigin(context.originStationCode1.getText().toString().trim());
                    baggagekeyModelNew.setDes(context.destinationStationCode1.getText().toString().trim());
                    ssrkeylist1.add(baggagekeyModelNew);
                }


                if (onBagageSsrClick != null) {
                    onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, exact_amount, listdata.get(position).origin, listdata.get(position).destination, listdata.get(position).passengerKey);
                }

                // When history keys were set through setKeylist, total_fare is left unchanged
                // here.
                if (ssrkey == null || ssrkey.size() == 0) {
                    if (context.totalPassengersCount == 1) {
                        if (!amount.equalsIgnoreCase("0") && !amount.equalsIgnoreCase("0.00") && !amount.equalsIgnoreCase("0.00") && !amount.equalsIgnoreCase("0.000")) {
                            this.context.total_fare.setVisibility(View.VISIBLE);
                            this.context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(amount));
                            setTotalamount(11);
                        } else {
                            setTotalTextHide();
                        }

                    } else {
                        float ffinalToShow = 0;
                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).origin.equals(data.origin)) {
                                if (!TextUtils.isEmpty(listdata.get(i).getAmount()) && !listdata.get(i).inBundleSelected) {
                                    ffinalToShow += Float.valueOf(listdata.get(i).getAmount().replace(",", ""));
                                }
                            }
                        }

                        if (String.valueOf(ffinalToShow).equalsIgnoreCase("0.0") || String.valueOf(ffinalToShow).equalsIgnoreCase("0") ||
                                String.valueOf(ffinalToShow).equalsIgnoreCase("0.00") || String.valueOf(ffinalToShow).equalsIgnoreCase("0.000")) {
                            setTotalTextHide();
                        } else {
                            context.total_fare.setVisibility(View.VISIBLE);
                            context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(String.valueOf(ffinalToShow)));
                            setTotalamount(12);
                        }
                    }
                }

                if (availabilty == 0) {
                    for (int i = 0; i < listdata.size(); i++) {
                        if (position != i) {
                            List<PassangerDetailModel.innerClass> baggareArray = listdata.get(i).getBaggareArray();
                            removeBaggageItem(baggareArray, clickedBaggagesPrice);
                            listdata.get(i).setBaggareArray(baggareArray);
                        }
                    }
                }

                remainingSectorSSRsSubList.addAll(ssrsSubList);
                // When the key list started empty, both sublists stay empty, so this guard keeps
                // the one-entry list just built instead of replacing it with an empty one.
                if (remainingSectorSSRsSubList != null && remainingSectorSSRsSubList.size() > 0) {
                    ssrkeylist1 = new ArrayList<>();
                    ssrkeylist1 = remainingSectorSSRsSubList;
                }

                if (context.fromManage) {
                    SingeltonClass.Instance().setManageSSRList(ssrkeylist1);
                } else {
                    SingeltonClass.Instance().setbaggageSsrkeylist(ssrkeylist1);
                }

                if (finalSortArrayAdapter != null) {
                    finalSortArrayAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a pick on the change-flight screens. It matches by origin and destination rather
     * than journey key when queueing deletions, and in manage mode seeds the manage list with the
     * new key when no keys were stored.
     */
    private void changeFlightItemClickListener(int spinnerPos, final int position, AdapterView<?> parent) {
        Utils.e("TAG", "changeFlightItemClickListener() called with: spinnerPos = [" + spinnerPos + "], position = [" + position + "], parent = [" + parent + "]");
        try {
            // The first-load flag is cleared unless the IROP status is set; only with that status
            // can the original SSR list still be chosen below.
            if (!SingeltonClass.Instance().getIropStatus()) {
                SingeltonClass.Instance().setTripDetailsFirstLoad(false);
            }

            if (SingeltonClass.Instance().isTripDetailsFirstLoad()) {
                avlblSsrs = context.avlblSsrs;
            } else {
                avlblSsrs = context.tempAvblSSRs;
            }
            if (avlblSsrs != null) {
                for (Journeys.Ssrs segValue : avlblSsrs) {
                    {
                        // Existing baggage keys of this passenger on the row's exact origin and
                        // destination are queued, without checking the journey key.
                        if (Utils.isSsrBaggageOrNot(segValue.ssrCode)) {
                            if (segValue.passengerKey.equalsIgnoreCase(listdata.get(position).passengerKey)) {
                                if (segValue.origin.equalsIgnoreCase(listdata.get(position).origin) &&
                                        segValue.destination.equalsIgnoreCase(listdata.get(position).destination)) {
                                    context.deleteKeys.add(segValue.ssrKey);
                                }
                            }
                        }
                    }
                }
            }

            if (spinnerPos == 0) {
                listdata.get(position).setAmount("0");
                ssrsSubList = new ArrayList<>();
                remainingSectorSSRsSubList = new ArrayList<>();

                if (ssrkeylist1 != null && ssrkeylist1.size() > 0) {
                    for (int i = 0, len = ssrkeylist1.size(); i < len; i++) {
                        BaggagekeyModel baggagekeyModel = ssrkeylist1.get(i);
                        if (baggagekeyModel != null) {
                            if (baggagekeyModel.des.equalsIgnoreCase(context.to_station_code1.getText().toString()) && baggagekeyModel.origin.equalsIgnoreCase(context.from_station_code1.getText().toString())) {
                                ssrsSubList.add(baggagekeyModel);
                            }
                        }
                    }

                    for (int j = 0; j < ssrsSubList.size(); j++) {
                        if (ssrsSubList.get(j) != null) {
                            if (position == j) {
                                ssrsSubList.get(j).setAmount(Float.valueOf("0".replace(",", "")));
                                ssrsSubList.get(j).setSpinner_pos(spinnerPos);
                            }
                        }
                    }
                }

                if (context.totalPassengersCount == 1) {
                    setTotalTextHide();
                    if (onBagageSsrClick != null) {
                        onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, 0.00f, listdata.get(position).origin, listdata.get(position).destination, listdata.get(position).passengerKey);
                    }
                } else {
                    if (onBagageSsrClick != null) {
                        onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, 0.00f, listdata.get(position).origin, listdata.get(position).destination, listdata.get(position).passengerKey);
                    }
                    // As in the manage handler, totals and the stored lists are refreshed only
                    // when no history keys were set.
                    if (ssrkey == null || ssrkey.size() == 0) {
                        if (context.totalPassengersCount == 1) {
                            setTotalTextHide();
                        } else {
                            float ffinalToShow = 0;
                            for (int i = 0; i < listdata.size(); i++) {
                                if (listdata.get(i).origin.equals(data.origin)) {
                                    if (!TextUtils.isEmpty(listdata.get(i).getAmount()) && !listdata.get(i).inBundleSelected) {
                                        ffinalToShow += Float.valueOf(listdata.get(i).getAmount().replace(",", ""));
                                    }
                                }
                            }

                            if (String.valueOf(ffinalToShow).equalsIgnoreCase("0.0") || String.valueOf(ffinalToShow).equalsIgnoreCase("0") ||
                                    String.valueOf(ffinalToShow).equalsIgnoreCase("0.00") || String.valueOf(ffinalToShow).equalsIgnoreCase("0.000")) {
                                setTotalTextHide();
                            } else {
                                context.total_fare.setVisibility(View.VISIBLE);
                                context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(String.valueOf(ffinalToShow)));
                                setTotalamount(15);
                            }
                            remainingSectorSSRsSubList.addAll(ssrsSubList);
                            ssrkeylist1 = remainingSectorSSRsSubList;

                            // After a reset, the rebuilt list is stored into the manage or booking
                            // list according to the mode.
                            if (!context.fromManage && SingeltonClass.Instance().getbaggageSsrKeylist().size() > 0) {
                                SingeltonClass.Instance().resetBaggageList();
                            } else {
                                SingeltonClass.Instance().resetManageBaggageList();
                            }

                            if (context.fromManage) {
                                SingeltonClass.Instance().setManageSSRList(ssrkeylist1);
                            } else {
                                SingeltonClass.Instance().setbaggageSsrkeylist(ssrkeylist1);
                            }

                            if (finalSortArrayAdapter != null) {
                                finalSortArrayAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } else {
                int availabilty = listdata.get(position).getAvilability() - 1;
                String clickedBaggagesPrice = parent.getItemAtPosition(spinnerPos).toString();

                String[] parts = clickedBaggagesPrice.split("-");
                String part2 = parts[parts.length - 1];
                String[] da = part2.split(" ");
                amount = da[da.length - 1];    //getting selected baggage price

                listdata.get(position).setAmount(amount);
                amount = amount.replace(",", "");
                float exact_amount = Float.parseFloat(amount);

                ssrsSubList = new ArrayList<>();
                remainingSectorSSRsSubList = new ArrayList<>();
                if (ssrkeylist1 != null && ssrkeylist1.size() > 0) {
                    for (int i = 0, len = ssrkeylist1.size(); i < len; i++) {
                        BaggagekeyModel baggagekeyModel = ssrkeylist1.get(i);
                        if (baggagekeyModel != null) {
                            if (baggagekeyModel.des.equalsIgnoreCase(context.to_station_code1.getText().toString()) && baggagekeyModel.origin.equalsIgnoreCase(context.from_station_code1.getText().toString())) {
                                ssrsSubList.add(baggagekeyModel);
                            } else {
                                remainingSectorSSRsSubList.add(baggagekeyModel);
                            }

                        }
                    }

                    for (int k = 0; k < ssrsSubList.size(); k++) {
                        if (ssrsSubList.get(k) != null) {
                            if (position == k) {
                                ssrsSubList.get(k).setAmount(Float.valueOf(amount.replace(",", "")));
                                ssrsSubList.get(k).setSpinner_pos(spinnerPos);
                            }
                        }
                    }
                } else {
                    Utils.isBaggageSelled = false;
                    // In manage mode a non-empty manage list is reset and replaced with a
                    // one-entry list for the picked key and the trimmed station pair. If
                    // ssrkeylist1 is null, the add throws and the catch below ends the handler.
                    if (context.fromManage) {
                        int size = SingeltonClass.Instance().getManageSSrList().size();
                        if (size > 0) {
                            SingeltonClass.Instance().resetManageBaggageList();
                        }
                        BaggagekeyModel baggagekeyModelNew = new BaggagekeyModel();
                        baggagekeyModelNew.setSsrkey(listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey);
                        baggagekeyModelNew.setOrigin(context.originStationCode1.getText().toString().trim());
                        baggagekeyModelNew.setDes(context.destinationStationCode1.getText().toString().trim());
                        ssrkeylist1.add(baggagekeyModelNew);
                        SingeltonClass.Instance().setManageSSRList(ssrkeylist1);
                    }
                }


                if (onBagageSsrClick != null) {
                    onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, exact_amount, listdata.get(position).origin, listdata.get(position).destination, listdata.get(position).passengerKey);
                }

                if (ssrkey == null || ssrkey.size() == 0) {
                    if (context.totalPassengersCount == 1) {
                        if (!amount.equalsIgnoreCase("0") && !amount.equalsIgnoreCase("0.00") && !amount.equalsIgnoreCase("0.00") && !amount.equalsIgnoreCase("0.000")) {
                            this.context.total_fare.setVisibility(View.VISIBLE);
                            this.context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(amount));
                            setTotalamount(16);
                        } else {
                            setTotalTextHide();
                        }

                    } else {
                        float ffinalToShow = 0;
                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).origin.equals(data.origin)) {
                                if (!TextUtils.isEmpty(listdata.get(i).getAmount()) && !listdata.get(i).inBundleSelected) {
                                    ffinalToShow += Float.valueOf(listdata.get(i).getAmount().replace(",", ""));
                                }
                            }
                        }

                        if (String.valueOf(ffinalToShow).equalsIgnoreCase("0.0") || String.valueOf(ffinalToShow).equalsIgnoreCase("0") ||
                                String.valueOf(ffinalToShow).equalsIgnoreCase("0.00") || String.valueOf(ffinalToShow).equalsIgnoreCase("0.000")) {
                            setTotalTextHide();
                        } else {
                            context.total_fare.setVisibility(View.VISIBLE);
                            context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(String.valueOf(ffinalToShow)));
                            setTotalamount(18);
                        }
                    }
                }

                // The same availability rule as in the other handlers: at zero the option is
                // removed from every other passenger's list.
                if (availabilty == 0) {
                    for (int i = 0; i < listdata.size(); i++) {
                        if (position != i) {
                            List<PassangerDetailModel.innerClass> baggareArray = listdata.get(i).getBaggareArray();
                            removeBaggageItem(baggareArray, clickedBaggagesPrice);
                            listdata.get(i).setBaggareArray(baggareArray);
                        }
                    }
                }

                remainingSectorSSRsSubList.addAll(ssrsSubList);
                ssrkeylist1 = remainingSectorSSRsSubList;

                if (!context.fromManage && SingeltonClass.Instance().getbaggageSsrKeylist().size() > 0) {
                    SingeltonClass.Instance().resetBaggageList();
                }

                if (context.fromManage) {
                    SingeltonClass.Instance().setManageSSRList(ssrkeylist1);
                } else {
                    SingeltonClass.Instance().setbaggageSsrkeylist(ssrkeylist1);
                }

                if (finalSortArrayAdapter != null) {
                    finalSortArrayAdapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores baggage choices on the change-flight screens. It marks available SSRs purchased
     * when a purchased change-flight SSR on the current station pair has the same code, then
     * selects, locks and totals each of the passenger's baggage SSRs on that station pair.
     */
    private void setChangeFlightInitialBaggageData(ViewHolder holder, int position) {
        Utils.d("TAG", "setChangeFlightInitialBaggageData() called with: holder = [" + holder + "], position = [" + position + "]");

        // Clears any recycled selection without animation before matching.
        holder.baggage_spinner.setSelection(0, false);
        if (ssrkey != null && ssrkey.size() > 0) {
            for (BaggagekeyModel history : ssrkey) {
                if (baggageSpinnerArray != null && baggageSpinnerArray.size() > 0) {
                    for (PassangerDetailModel.innerClass schedule : baggageSpinnerArray) {

                        if (schedule.ssrKey.equalsIgnoreCase(history.getSsrkey())) {
                            if (ssrkey != null) {
                                ssrkey.size();
                            }
                        }
                    }
                }
            }
        } else {
            if (!context.fromManage) {
                setTotalTextHide();
            } else {
                context.total_fare.setVisibility(View.VISIBLE);
            }
        }


        if (SingeltonClass.Instance().isTripDetailsFirstLoad()) {
            avlblSsrs = context.avlblSsrs;
        } else {
            avlblSsrs = context.tempAvblSSRs;
            // Falls back to the original list when the temporary list has not been built yet.
            if (avlblSsrs == null) {
                avlblSsrs = context.avlblSsrs;
            }

            // Marks SSR objects in place, so the purchased flag persists on the shared list for
            // later binds. If either list is null this throws and the catch in onBindViewHolder
            // ends the row's setup.
            List<Journeys.Ssrs> chngFlightTempSssrs = Utils.chngFlightTempSssrs;
            for (int j = 0; j < avlblSsrs.size(); j++) {
                Journeys.Ssrs passnegerSettings_available = avlblSsrs.get(j);
                for (int k = 0; k < chngFlightTempSssrs.size(); k++) {
                    Journeys.Ssrs passnegerSettings_selected = chngFlightTempSssrs.get(k);
                    if (passnegerSettings_selected.origin.equalsIgnoreCase(context.originStationCode1.getText().toString().trim()) && passnegerSettings_selected.destination.equalsIgnoreCase(context.destinationStationCode1.getText().toString().trim())) {
                        if (passnegerSettings_selected.isBookingBaggagePurchased()) {
                            if (passnegerSettings_available.ssrCode.equalsIgnoreCase(passnegerSettings_selected.ssrCode)) {
                                avlblSsrs.get(j).setBookingBaggagePurchased(true);
                            }
                        }


                    }
                }
            }
        }
        if (avlblSsrs != null && avlblSsrs.size() > 0) {
            for (Journeys.Ssrs passengerssrs : avlblSsrs) {
                if (Utils.isSsrBaggageOrNot(passengerssrs.ssrCode)) {
                    if (passengerssrs.passengerKey.equals(data.passengerKey)) {
                        Utils.d("TAG", "setManageInitialBaggageData() called with: holder = [" + passengerssrs.origin + "], position = [" + context.originStationCode1.getText().toString().trim() + "]" + position);
                        // Purchased SSRs on the displayed station pair take this branch, which
                        // also handles bundled items; SSRs on that pair that are not purchased
                        // take the branch after it.
                        if (passengerssrs.isBookingBaggagePurchased() && (passengerssrs.origin.equalsIgnoreCase(context.originStationCode1.getText().toString().trim())) && passengerssrs.destination.equalsIgnoreCase(context.destinationStationCode1.getText().toString().trim())) {
                            for (int j = 0; j < baggageSpinnerArray.size(); j++) {
                                float toCap = 0;
                                int rounded = 0;
                                String childBaggage = baggageSpinnerArray.get(j).baggagename;
                                // The price is parsed only from a label with a dash whose code
                                // matches. For "20kg - 1,250" rounded is 1250 and toCap is 1250.0,
                                // and the stored amount is the rounded value.
                                if (childBaggage.contains("-") && baggageSpinnerArray.get(j).ssrCode != null && baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(passengerssrs.ssrCode)) {
                                    String[] parts = childBaggage.split("-");
                                    String part2 = parts[parts.length - 1];
                                    String[] da = part2.split(" ");
                                    String k1 = da[da.length - 1];
                                    String k2 = k1.replace(",", "");
                                    rounded = Math.round(Float.valueOf(k2.replace(",", "")));
                                    toCap = Float.valueOf(k2.replace(",", ""));
                                    listdata.get(position).setAmount(String.valueOf(rounded));
                                }

                                if (baggageSpinnerArray.get(j).ssrCode != null) {
                                    if (baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(passengerssrs.ssrCode)) {
                                        holder.baggage_spinner.setSelection(j, true);
                                        if (!passengerssrs.inBundle) {
                                            try {
                                                // Locked when the booking-flow selection list has
                                                // the same code and passenger on the same origin and
                                                // destination and this SSR has an ssrKey; the
                                                // journey key is not compared here.
                                                if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                                    for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {

                                                        if (Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey != null) {
                                                            if (Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equalsIgnoreCase(passengerssrs.ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey.equalsIgnoreCase(passengerssrs.passengerKey)) {
                                                                if (!TextUtils.isEmpty(passengerssrs.ssrKey) &&
                                                                        passengerssrs.origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(i).origin) &&
                                                                        passengerssrs.destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(i).destination)) {
                                                                    holder.baggage_spinner.setEnabled(false);
                                                                    break;
                                                                } else {
                                                                    holder.baggage_spinner.setEnabled(true);
                                                                }
                                                            } else {
                                                                holder.baggage_spinner.setEnabled(true);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    holder.baggage_spinner.setEnabled(true);
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // Bundled items are locked, flagged so totals skip
                                            // them, and end the scan of entries for this SSR.
                                            holder.baggage_spinner.setEnabled(false);
                                            listdata.get(position).inBundleSelected = true;
                                            break;
                                        }
                                        if (!listdata.get(position).inBundleSelected) {
                                            tamount = tamount + toCap;
                                        }
                                        // rounded is an int, so String.valueOf gives "0" at zero
                                        // and that comparison is the one that hides the total for
                                        // an unpriced match.
                                        if (String.valueOf(rounded).equalsIgnoreCase("0.0") || String.valueOf(rounded).equalsIgnoreCase("0")
                                                || String.valueOf(rounded).equalsIgnoreCase("0.00") ||
                                                String.valueOf(rounded).equalsIgnoreCase("0.000")) {
                                            setTotalTextHide();
                                        } else {
                                            Utils.e("TAG", "setChangeFlightInitialBaggageData:tam--> " + tamount);
                                            context.total_fare.setVisibility(View.VISIBLE);
                                            context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(String.valueOf(rounded)));
                                            context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(String.valueOf(tamount)));
                                            setTotalamount(21);
                                        }
                                    }
                                }
                            }

                        } else if (passengerssrs.origin.equalsIgnoreCase(context.originStationCode1.getText().toString().trim()) && passengerssrs.destination.equalsIgnoreCase(context.destinationStationCode1.getText().toString().trim())) {
                            // SSRs on the displayed station pair that are not marked purchased:
                            // same selection, lock and total steps, without the bundle check.
                            for (int j = 0; j < baggageSpinnerArray.size(); j++) {
                                float toCap = 0;
                                int rounded = 0;
                                String childBaggage = baggageSpinnerArray.get(j).baggagename;
                                if (childBaggage.contains("-") && baggageSpinnerArray.get(j).ssrCode != null && baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(passengerssrs.ssrCode)) {
                                    String[] parts = childBaggage.split("-");
                                    String part2 = parts[parts.length - 1];
                                    String[] da = part2.split(" ");
                                    String k1 = da[da.length - 1];
                                    String k2 = k1.replace(",", "");
                                    rounded = Math.round(Float.valueOf(k2.replace(",", "")));
                                    toCap = Float.valueOf(k2.replace(",", ""));
                                    listdata.get(position).setAmount(String.valueOf(rounded));
                                }

                                if (baggageSpinnerArray.get(j).ssrCode != null) {
                                    if (baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(passengerssrs.ssrCode)) {
                                        holder.baggage_spinner.setSelection(j, true);
                                        try {
                                            if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                                for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {

                                                    if (Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey != null) {
                                                        if (Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.equalsIgnoreCase(passengerssrs.ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(i).passengerKey.equalsIgnoreCase(passengerssrs.passengerKey)) {
                                                            if (!TextUtils.isEmpty(passengerssrs.ssrKey) &&
                                                                    passengerssrs.origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(i).origin) &&
                                                                    passengerssrs.destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(i).destination)) {
                                                                holder.baggage_spinner.setEnabled(false);
                                                                break;
                                                            } else {
                                                                holder.baggage_spinner.setEnabled(true);
                                                            }
                                                        } else {
                                                            holder.baggage_spinner.setEnabled(true);
                                                        }
                                                    }
                                                }
                                            } else {
                                                holder.baggage_spinner.setEnabled(true);
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (!listdata.get(position).inBundleSelected) {
                                            tamount = tamount + toCap;
                                        }
                                        if (String.valueOf(rounded).equalsIgnoreCase("0.0") || String.valueOf(rounded).equalsIgnoreCase("0")
                                                || String.valueOf(rounded).equalsIgnoreCase("0.00") ||
                                                String.valueOf(rounded).equalsIgnoreCase("0.000")) {
                                            setTotalTextHide();
                                        } else {
                                            context.total_fare.setVisibility(View.VISIBLE);
                                            context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(String.valueOf(rounded)));
                                            // This branch shows only the current item's rounded
                                            // price; the final check after the loops then replaces
                                            // it with tamount or hides it.
                                            setTotalamount(1);
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        // The final state of total_fare for this bind depends only on tamount, which includes
        // earlier binds' contributions.
        if (tamount > 0) {
            context.total_fare.setVisibility(View.VISIBLE);
            context.total_fare.setText("" + Utils.currency + " " + Utils.showPrice(String.valueOf(tamount)));
            setTotalamount(22);
        } else {
            setTotalTextHide();
        }

    }


    /**
     * Setting loadSpin far above any passenger count switches off the bind-time guard in
     * onItemSelected. After this, every later selection that changes a row's shown choice,
     * including programmatic ones, runs the flow handlers.
     */
    public void updateCount() {
        loadSpin = 300;
    }

    /**
     * Only writes the tag to the log; it changes no state and nothing on screen.
     */
    public void setTotalamount(int type) {
        Utils.e("TAG", "setTotalamount() called with: type = [" + type + "]");
    }

    /**
     * Hides the activity's shared total text; it does not reset any stored amounts.
     */
    public void setTotalTextHide() {
        context.total_fare.setVisibility(View.GONE);
    }

    /**
     * Removes every entry whose toString() equals the label exactly. Walking backwards keeps the
     * indexes of unvisited entries valid after each removal, so two adjacent matches are both
     * removed.
     */
    static void removeBaggageItem(List<PassangerDetailModel.innerClass> items, String label) {
        for (int k = items.size() - 1; k >= 0; k--) {
            if (label.equals(String.valueOf(items.get(k)))) {
                items.remove(k);
            }
        }
    }

    /**
     * Keeps the first SSR for each origin, destination, journey key and passenger key combination,
     * comparing each field ignoring case. A null or empty input yields an empty list; the result
     * is always a new list.
     */
    public static List<Journeys.Ssrs> removeDuplicates(List<Journeys.Ssrs> list) {
        List<Journeys.Ssrs> newList = new ArrayList<>();
        try {
            if (list != null) {
                if (list.size() > 0) {
                    for (Journeys.Ssrs element : list) {

                        // If this element is not present in newList
                        // then add it
                        boolean isAvailable = false;
                        if (newList.size() > 0) {
                            for (Journeys.Ssrs passengerSsr : newList) {
                                // Each element is compared against every kept element, so the work
                                // grows with the square of the list size.
                                if (element.origin.equalsIgnoreCase(passengerSsr.origin)) {
                                    if (element.destination.equalsIgnoreCase(passengerSsr.destination)) {
                                        if (element.journeyKey.equalsIgnoreCase(passengerSsr.journeyKey)) {
                                            if (element.passengerKey.equalsIgnoreCase(passengerSsr.passengerKey)) {
                                                isAvailable = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!isAvailable) {
                            newList.add(element);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newList;
    }

    /**
     * Receives each acted-on pick: the current-sector key models, the chosen entry's key, its
     * spinner position, the amount (0 when cleared), and the row's origin, destination and
     * passenger key.
     */
    public interface onBagageSsrClick {
        void onBagageSsrClickListner(List<BaggagekeyModel> ssrsSubList, String ssrKey, int spinner_pos, float amount, String origin, String destination, String passengerKey);
    }

    /**
     * Holds the four views of a row, looked up once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView firstname;
        final TextView lastname;
        final TextView nospinnertexts;
        /**
         * Private, yet read by the outer adapter, which the nested class rules of Java allow.
         */
        private final Spinner baggage_spinner;

        ViewHolder(View itemView) {
            super(itemView);
            this.firstname = (TextView) itemView.findViewById(R.id.firstname);
            this.lastname = (TextView) itemView.findViewById(R.id.lastname);
            this.nospinnertexts = (TextView) itemView.findViewById(R.id.nospinnertexts);
            this.baggage_spinner = (Spinner) itemView.findViewById(R.id.baggage_spinner);


        }

    }
}

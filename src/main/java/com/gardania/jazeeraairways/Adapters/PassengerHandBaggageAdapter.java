/*
 * Binds one row per passenger in listdata, showing the passenger's names and a spinner of
 * hand-baggage options from that passenger's baggage array, and keeps a sector total on the
 * activity's total_fare view. onBindViewHolder restores each row's earlier choice with one of
 * three initial-data routines, picked by previousScreen and the activity's fromManage and
 * fromCheckIn flags. It then attaches a listener that, once loadSpin reaches the row count, sends
 * a changed choice to the booking, manage or change-flight handler. Those handlers queue the
 * passenger's existing CB07 SSR keys on the activity's deleteKeys, store the parsed price as the
 * passenger's amount, rebuild the sector's key list and report it through onBagageSsrClick. State
 * shared across rows lives in the fields data, ssrkeylist1, tamount, amount and loadSpin, in
 * SingeltonClass, and in static lists on Utils.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.ExtraHandBaggageActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

public class PassengerHandBaggageAdapter extends RecyclerView.Adapter<PassengerHandBaggageAdapter.ViewHolder> {

    /**
     * Passengers shown one per row, in row order. The handlers change these objects in place:
     * their amount, their inBundleSelected flag and, when no units remain, the baggage arrays of
     * the other passengers.
     */
    private final List<PassangerDetailModel> listdata;
    private final ExtraHandBaggageActivity context;
    /**
     * Reassigned to listdata.get(position) on every bind. The handlers run later from a listener,
     * so there it holds the most recently bound passenger, which may belong to a different row.
     * Every total loop in the handlers compares against data.origin.
     */
    private PassangerDetailModel data;
    private final onBagageSsrClick onBagageSsrClick;
    /**
     * Filled only by setKeylist. In the manage and change-flight handlers, an empty or null value
     * is what lets them recompute the total and rebuild the key list.
     */
    private List<BaggagekeyModel> ssrkey;
    /**
     * Starts as the constructor's key list. After each processed selection it is replaced by the
     * rebuilt list, which holds the other sectors' keys followed by this sector's keys.
     */
    private List<BaggagekeyModel> ssrkeylist1;
    private List<BaggagekeyModel> ssrsSubList = new ArrayList<>();
    private List<BaggagekeyModel> remainingSectorSSRsSubList = new ArrayList<>();
    /**
     * Starts as the constructor's list. The manage and change-flight routines replace it with the
     * activity's avlblSsrs or tempAvblSSRs, depending on the SingeltonClass first-load flag.
     */
    private List<Journeys.Ssrs> avlblSsrs;
    private final String previousScreen;
    /**
     * Each bind appends the rounded price of every option whose name contains "-". Binding a row
     * twice therefore adds its prices twice.
     */
    private final List<Integer> baggagesPricesArray = new ArrayList<>();
    /**
     * Counts every onItemSelected call across all rows. updateCount() raises it to 300.
     */
    public int loadSpin = 0;
    /**
     * Price text from the last parse in any handler. The manage handler leaves it unchanged for a
     * passenger whose bundle is selected, so that passenger's amount comes from the previous
     * parse.
     */
    private String amount;
    /**
     * Running sum kept by the manage and change-flight initial routines. Nothing in this class
     * resets it, so it carries over from earlier rows and earlier binds.
     */
    float tamount = 0;
    boolean tripismulti;
    /**
     * The options of the row being bound. It is reassigned on each bind and read by the
     * initial-data routines that run during that bind.
     */
    private List<PassangerDetailModel.innerClass> baggageSpinnerArray;
    /**
     * Adapter of the most recently bound row. The handlers call notifyDataSetChanged on it,
     * whichever row the user changed.
     */
    private ArrayAdapter<PassangerDetailModel.innerClass> finalSortArrayAdapter;

    /**
     * Inflates handbaggage_details_row without attaching it to the parent. The ViewHolder looks
     * its four child views up once.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.handbaggage_details_row, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The order of steps matters here. The options are set before the initial routine picks an
     * index, the recomputed total runs after that routine has stored amounts, and the listener is
     * attached last. A Spinner still reports the programmatic selection later through the
     * listener, and loadSpin absorbs those reports.
     */
    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Fonts are loaded on every bind before regularFont is read, so the static font fields are
        // set before they are used.
        AppController.getInstance().loadFonts();
        holder.firstname.setTypeface(AppController.regularFont);
        holder.lastname.setTypeface(AppController.regularFont);
        data = listdata.get(position);

        holder.firstname.setText(data.getFname());
        holder.lastname.setText(data.getLname());

        baggageSpinnerArray = data.getBaggareArray();

        // Keeps the first SSR for each origin, destination, journey and passenger, so each
        // passenger's sector is counted at most once in the opening total below.
        List<Journeys.Ssrs> nonDuplicateSsrsList = removeDuplicates(avlblSsrs);
        // Only the first row builds this opening total. It covers the sector shown in
        // originStationCode1 and destinationStationCode1, and the total recomputed after the
        // initial routine replaces it later in the same bind.
        if (position == 0) {
            if (nonDuplicateSsrsList != null && nonDuplicateSsrsList.size() > 0) {
                float initialTotalPrice = 0;

                for (int i = 0; i < nonDuplicateSsrsList.size(); i++) {
                    Journeys.Ssrs ssrs = nonDuplicateSsrsList.get(i);
                    // A CB07 SSR on the current sector adds the price of each option with the same
                    // code, once for each passenger whose key, origin and destination match the
                    // SSR. The bundle test reads listdata.get(position), which is row 0 here, and
                    // not passenger k.
                    if (ssrs.origin.equalsIgnoreCase(context.originStationCode1.getText().toString().trim())
                            && ssrs.destination.equalsIgnoreCase(context.destinationStationCode1.getText().toString().trim())
                            && ssrs.ssrCode.equalsIgnoreCase("CB07")) {
                        for (int j = 0; j < baggageSpinnerArray.size(); j++) {
                            if ((baggageSpinnerArray.get(j).ssrCode != null) && ssrs.ssrCode.equalsIgnoreCase(baggageSpinnerArray.get(j).ssrCode)) {
                                if (!(listdata.isEmpty())) {
                                    for (int k = 0; k < listdata.size(); k++) {
                                        if (listdata.get(k).passengerKey.equalsIgnoreCase(ssrs.passengerKey) && listdata.get(k).origin.equalsIgnoreCase(ssrs.origin) && listdata.get(k).destination.equalsIgnoreCase(ssrs.destination) && listdata.get(position).inBundleSelected == false) {
                                            // Commas are stripped before parsing, so "1,250.5"
                                            // adds 1250.5. A null or non-numeric price throws
                                            // here, outside any try, and the bind is cut off.
                                            initialTotalPrice = initialTotalPrice + Float.valueOf((baggageSpinnerArray.get(j).price.replace(",", "")));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A positive sum is shown with the currency prefix. Zero, including the case where
                // nothing matched, hides the total.
                if (initialTotalPrice > 0) {
                    context.total_fare.setVisibility(View.VISIBLE);
                    context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(initialTotalPrice)));
                } else {
                    setTotalTextHide();
                }
            }
        }

        // Stays null when the passenger has no options. finalSortArrayAdapter then becomes null,
        // and the handlers skip the notify.
        ArrayAdapter<PassangerDetailModel.innerClass> adapter = null;
        if (baggageSpinnerArray != null && baggageSpinnerArray.size() > 0) {

            for (PassangerDetailModel.innerClass ic : baggageSpinnerArray) {
                String value = ic.baggagename;

                // Example: "Cabin bag - 12.750" keeps " 12.750" after the last "-", then "12.750"
                // after the last space, which parses to 12.75 and rounds to 13. A name with "-"
                // whose last word is not a number throws NumberFormatException here, and nothing
                // catches it.
                if (value.contains("-")) {
                    String actualvalue = value.split("-")[value.split("-").length - 1];
                    String actualvalue2 = actualvalue.split(" ")[actualvalue.split(" ").length - 1].replace(",", "");
                    Float price = Float.valueOf(actualvalue2.replace(",", ""));
                    int roundVal = Math.round(price);
                    baggagesPricesArray.add(roundVal);
                }

            }

            // The ArrayAdapter shows each option's toString(). The handlers later parse the price
            // from that same toString() through getItemAtPosition, so it has to end with the price
            // after a "-".
            adapter = new ArrayAdapter<>(context, R.layout.handbaggage_spinner_item, baggageSpinnerArray);
            adapter.setDropDownViewResource(R.layout.handbaggage_spinner_dropdown_item);
            holder.baggageSpinner.setAdapter(adapter);

            // A lone placeholder option hides the spinner and shows nospinnertexts. A lone real
            // option changes neither view, so the row keeps whatever visibility its recycled view
            // had.
            if (baggageSpinnerArray.size() == 1) {
                if (baggageSpinnerArray.get(0).baggagename.equalsIgnoreCase("Please select Hand baggage")) {
                    holder.baggageSpinner.setVisibility(View.GONE);
                    holder.nospinnertexts.setVisibility(View.VISIBLE);
                }
            } else {
                holder.baggageSpinner.setVisibility(View.VISIBLE);
                holder.nospinnertexts.setVisibility(View.GONE);
            }
        } else {
            // With a null or empty option list, only the text is shown.
            holder.baggageSpinner.setVisibility(View.GONE);
            holder.nospinnertexts.setVisibility(View.VISIBLE);
        }


        // The change-flight routine is used when previousScreen is "ModifyFlightDeparture" or
        // "ModifyFlightReturn". The manage routine is used for fromManage or fromCheckIn, and the
        // booking routine otherwise. Any exception is printed and binding goes on to the total.
        try {
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                setChangeFlightInitialBaggageData(holder, position);
            } else if (context.fromManage || context.fromCheckIn) {
                setManageInitialBaggageData(holder, position);
            } else {
                setbaggageData(holder, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The total is recomputed from every passenger's stored amount on this row's origin. Each
        // passenger's own inBundleSelected decides whether their amount is added. A zero sum is
        // still shown when any such passenger is in a bundle.
        try {
            // Example: two passengers from the same origin with amounts "12.750" and "5", neither
            // bundled, give 17.75. A third passenger who is bundled adds nothing but sets
            // isInbundle.
            float intialTotalPrice = 0;
            boolean isInbundle = false;
            for (int i = 0; i < listdata.size(); i++) {
                if (listdata.get(i).origin.equals(data.origin) && !TextUtils.isEmpty(listdata.get(i).getAmount())) {
                    if (!listdata.get(i).inBundleSelected) {
                        intialTotalPrice = intialTotalPrice + Float.valueOf((listdata.get(i).getAmount().replace(",", "")));
                    } else {
                        isInbundle = true;
                    }
                }
            }

            // String.valueOf of a float zero is "0.0", so this acts as a zero-sum test. When
            // isInbundle is set, a zero total is still shown as a price.
            if (String.valueOf(intialTotalPrice).equalsIgnoreCase("0.0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.00") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.000")) {
                if (isInbundle) {
                    context.total_fare.setVisibility(View.VISIBLE);
                    context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(intialTotalPrice)));
                } else {
                    setTotalTextHide();
                }
            } else {
                context.total_fare.setVisibility(View.VISIBLE);
                context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(intialTotalPrice)));
                // Only logs the tag 8. The visible total has already been written above.
                setTotalamount(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Overwritten by every bind. The handlers of any row notify this last adapter.
        finalSortArrayAdapter = adapter;
        holder.baggageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The choice the row shows, first as bound above.
            private int shownPos = holder.baggageSpinner.getSelectedItemPosition();

            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int spinnerPos, long id) {
                context.customDropDown("Extra Baggage", "Travel Extras", "Baggage");
                // Logs the counter before the skip test so the startup callbacks can be traced.
                Utils.e("TAG", "onItemSelected:loadSpin--> " + loadSpin);
                // Every onItemSelected call increments loadSpin, including the ones a Spinner
                // fires on its own when its adapter or selection is set during binding. Selections
                // are only acted on once loadSpin has reached listdata.size(). Until then, one
                // callback per bound row is treated as programmatic and skipped. updateCount()
                // sets loadSpin to 300 so that all later callbacks are processed, except one that
                // reports the choice the row already shows, as a rebound row's spinner does.
                if (loadSpin < listdata.size() || spinnerPos == shownPos) {
                } else {
                    // Check-in rows that were restored by the manage routine land in the booking
                    // handler here, because only fromManage selects the manage handler.
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        changeFlightItemClickListener(spinnerPos, position, parent);
                    } else if (!context.fromManage) {
                        bookingFlowItemClickListener(spinnerPos, position, parent, holder.baggageSpinner.isPressed());
                    } else {
                        manageFlowItemClickListener(spinnerPos, position, parent, holder.baggageSpinner.isPressed());
                    }
                }
                // Updated even when the callback was skipped, so a later report of this same index
                // is ignored too.
                shownPos = spinnerPos;
                // Incremented after the decision, so the callback that makes loadSpin equal to
                // listdata.size() is still skipped.
                loadSpin++;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Sets loadSpin high enough that onItemSelected treats every later callback that changes a
     * row's shown choice as a user selection. This assumes there are fewer than 300 passenger rows.
     */
    public void updateCount() {
        loadSpin = 300;
    }

    /**
     * A null or empty list leaves the earlier ssrkey in place, so this method cannot clear it.
     */
    public void setKeylist(List<BaggagekeyModel> keyeList) {
        if (keyeList != null && keyeList.size() > 0) {
            this.ssrkey = keyeList;

        }
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    /**
     * The key list given here goes to ssrkeylist1, not ssrkey. ssrkey stays null until setKeylist
     * is called with a non-empty list.
     */
    public PassengerHandBaggageAdapter(ExtraHandBaggageActivity context, List<PassangerDetailModel> listdata, List<BaggagekeyModel> keyeList, onBagageSsrClick onBagageSsrClick, List<Journeys.Ssrs> avlblSsrs, String previousScreen, boolean tripIsMulti) {
        this.listdata = listdata;
        this.context = context;
        this.ssrkeylist1 = keyeList;
        this.onBagageSsrClick = onBagageSsrClick;
        this.avlblSsrs = avlblSsrs;
        this.previousScreen = previousScreen;
        this.tripismulti = tripIsMulti;

    }


    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final Spinner baggageSpinner;
        final TextView firstname;
        final TextView lastname;
        final TextView nospinnertexts;

        /**
         * The four views are found once per inflated row and reused for every bind of that row.
         */
        ViewHolder(View v) {
            super(v);

            firstname = v.findViewById(R.id.firstname);
            lastname = v.findViewById(R.id.lastname);
            nospinnertexts = v.findViewById(R.id.nospinnertexts);
            baggageSpinner = v.findViewById(R.id.baggage_spinner);
        }
    }

    /**
     * Restores a manage or check-in row. It first sets the spinner's enabled state from the
     * temporary SSRs in Utils.manageBagggageTempSssrs. It then selects the option matching this
     * passenger's CB07 SSR on the selected journey and adds its price to tamount.
     */
    @SuppressLint("SetTextI18n")
    private void setManageInitialBaggageData(ViewHolder holder, int position) {
        Utils.d("TAG", "setManageInitialBaggageData() called with: holder = [" + holder + "], position = [" + position + "]");

        // Resets to the first option without animation before any match moves the selection.
        holder.baggageSpinner.setSelection(0, false);
        // Compares every key against every option by ssrKey. An option with a null ssrKey throws
        // here, and the catch in onBindViewHolder ends this routine.
        if (ssrkey != null && ssrkey.size() > 0) {
            for (BaggagekeyModel kk : this.ssrkey) {
                if (baggageSpinnerArray != null && baggageSpinnerArray.size() > 0) {
                    for (PassangerDetailModel.innerClass ic : baggageSpinnerArray) {
                        if (ic.ssrKey.equalsIgnoreCase(kk.getSsrkey())) {
                            if (context.fromManage) {
                                if (Utils.manageBagggageTempSssrs != null) {
                                    if (Utils.manageBagggageTempSssrs.size() > 0) {
                                        for (int i = 0; i < Utils.manageBagggageTempSssrs.size(); i++) {
                                            Journeys.Ssrs trpssrs = Utils.manageBagggageTempSssrs.get(i);
                                            // A key at spinner position 0 enables the row. A key
                                            // at any other position disables it when a temporary
                                            // SSR is marked as purchased, and otherwise leaves it
                                            // as it was. Later key and option pairs can undo what
                                            // earlier ones set.
                                            if (kk.getSpinner_pos() != 0) {
                                                if (trpssrs.isMdfyBagagePurchased) {
                                                    holder.baggageSpinner.setEnabled(false);
                                                }
                                            } else {
                                                holder.baggageSpinner.setEnabled(true);
                                            }
                                        }
                                    } else {
                                        holder.baggageSpinner.setEnabled(true);
                                    }
                                } else {
                                    holder.baggageSpinner.setEnabled(true);
                                }

                                //Setting user returning spinner pos
                                if (Utils.manageBagggageTempSssrs != null && Utils.manageBagggageTempSssrs.size() > 0) {
                                    for (Journeys.Ssrs trpssrs : Utils.manageBagggageTempSssrs) {

                                        // This restores the CB07 SSR that this passenger holds on
                                        // this sector. Options before the match set index 0, and
                                        // the loop stops at the matched option.
                                        if (trpssrs.ssrCode.equalsIgnoreCase("CB07") && trpssrs.passengerKey.equals(data.passengerKey) && trpssrs.origin.equals(data.origin) && trpssrs.destination.equals(data.destination)) {
                                            for (int j = 0; j < baggageSpinnerArray.size(); j++) {

                                                if ((baggageSpinnerArray.get(j).ssrCode != null) && baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(trpssrs.ssrCode) && trpssrs.isMdfyBagagePurchased) {
                                                    holder.baggageSpinner.setSelection(j, false);
                                                    break;
                                                } else {
                                                    // Options before the match are selected with
                                                    // animation, and then the match selects its own
                                                    // index without animation.
                                                    holder.baggageSpinner.setSelection(0, true);
                                                }

                                            }
                                        }
                                    }
                                }


                            }
                            if (ssrkey != null && ssrkey.size() > 0) {

                            } else {
                                setTotalTextHide();
                            }
                        }
                    }
                }
            }

        } else {
            // With no keys, the booking flow hides the total. The manage flow shows total_fare
            // with whatever text it already has.
            if (!context.fromManage) {
                setTotalTextHide();
            } else {
                context.total_fare.setVisibility(View.VISIBLE);
            }
        }


        // On the first trip-details load the activity's avlblSsrs is used, and otherwise its
        // tempAvblSSRs. The result is stored in the field, so later handlers see it too.
        if (SingeltonClass.Instance().isTripDetailsFirstLoad()) {
            avlblSsrs = context.avlblSsrs;
        } else {
            avlblSsrs = context.tempAvblSSRs;
        }
        if (avlblSsrs != null && avlblSsrs.size() > 0) {
            for (Journeys.Ssrs ssrs : avlblSsrs) {

                // Matched by journey key through getSelectedJourneyKey, not by the station codes
                // on screen.
                if (ssrs.ssrCode.equalsIgnoreCase("CB07") && ssrs.passengerKey.equals(data.passengerKey) && ssrs.journeyKey.equals(data.getSelectedJourneyKey())) {

                    for (int j = 0; j < baggageSpinnerArray.size(); j++) {
                        String value = baggageSpinnerArray.get(j).baggagename;
                        //setting user returning spinner

                        float global_baggage_price = 0;
                        // Example: an option "Cabin bag - 12.750" stores amount "13", the rounded
                        // value, while global_baggage_price stays 12.75 for tamount. The price is
                        // reset to 0 for each option, so only a matched option with "-" carries a
                        // price.
                        if (value.contains("-") && (baggageSpinnerArray.get(j).ssrCode != null) && baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(ssrs.ssrCode)) {
                            String actualvalue = value.split("-")[value.split("-").length - 1];
                            String actualvalue2 = actualvalue.split(" ")[actualvalue.split(" ").length - 1].replace(",", "");
                            int roundVal = Math.round(Float.valueOf(actualvalue2.replace(",", "")));
                            global_baggage_price = Float.valueOf(actualvalue2.replace(",", ""));
                            listdata.get(position).setAmount(String.valueOf(roundVal));
                        }


                        if ((baggageSpinnerArray.get(j).ssrCode != null) && baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(ssrs.ssrCode)) {
                            holder.baggageSpinner.setSelection(j, true);
                            // A bundled SSR disables the row, marks the passenger, and leaves the
                            // option loop before tamount is updated. The loop over SSRs continues.
                            if (ssrs.inBundle) {
                                holder.baggageSpinner.setEnabled(false);
                                listdata.get(position).inBundleSelected = true;

                                break;
                            } else {
                                // Both branches run the same test. The first-load flag only
                                // mattered for choosing avlblSsrs above.
                                if (SingeltonClass.Instance().isTripDetailsFirstLoad()) {
                                    try {
                                        // Entries on the same journey that match the code but not
                                        // the passenger enable the row. The first entry that
                                        // matches journey, code and passenger, with this SSR's
                                        // ssrKey non-empty, disables the row and stops. Entries on
                                        // other journeys or with a null passengerKey change
                                        // nothing.
                                        if (Utils.bookingFlowSelectedavlblSsrs != null && (!Utils.bookingFlowSelectedavlblSsrs.isEmpty())) {
                                            for (int z = 0; z < Utils.bookingFlowSelectedavlblSsrs.size(); z++) {

                                                if (Utils.bookingFlowSelectedavlblSsrs.get(z).journeyKey.equalsIgnoreCase(ssrs.journeyKey)) {
                                                    if (Utils.bookingFlowSelectedavlblSsrs.get(z).passengerKey != null) {
                                                        if (Utils.bookingFlowSelectedavlblSsrs.get(z).ssrCode.equalsIgnoreCase(ssrs.ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(z).passengerKey.equalsIgnoreCase(ssrs.passengerKey)) {
                                                            if (Utils.bookingFlowSelectedavlblSsrs.get(z).journeyKey.equals(ssrs.journeyKey) && !TextUtils.isEmpty(ssrs.ssrKey)) {
                                                                holder.baggageSpinner.setEnabled(false);
                                                                break;
                                                            } else {
                                                                holder.baggageSpinner.setEnabled(true);
                                                            }
                                                        } else {
                                                            holder.baggageSpinner.setEnabled(true);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            holder.baggageSpinner.setEnabled(true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {

                                        if (Utils.bookingFlowSelectedavlblSsrs != null && (!Utils.bookingFlowSelectedavlblSsrs.isEmpty())) {
                                            for (int z = 0; z < Utils.bookingFlowSelectedavlblSsrs.size(); z++) {

                                                if (Utils.bookingFlowSelectedavlblSsrs.get(z).journeyKey.equalsIgnoreCase(ssrs.journeyKey)) {
                                                    if (Utils.bookingFlowSelectedavlblSsrs.get(z).passengerKey != null) {
                                                        if (Utils.bookingFlowSelectedavlblSsrs.get(z).ssrCode.equalsIgnoreCase(ssrs.ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(z).passengerKey.equalsIgnoreCase(ssrs.passengerKey)) {
                                                            if (Utils.bookingFlowSelectedavlblSsrs.get(z).journeyKey.equals(ssrs.journeyKey) && !TextUtils.isEmpty(ssrs.ssrKey)) {
                                                                holder.baggageSpinner.setEnabled(false);
                                                                break;
                                                            } else {
                                                                holder.baggageSpinner.setEnabled(true);
                                                            }

                                                        } else {
                                                            holder.baggageSpinner.setEnabled(true);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            holder.baggageSpinner.setEnabled(true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // tamount is the field, so the sum grows across every row and every
                            // bind that reaches this point.
                            if (!listdata.get(position).inBundleSelected) {
                                tamount = tamount + global_baggage_price;
                            }

                            Utils.e("tag", "from baggage adapter 2-->" + global_baggage_price);
                            Utils.e("tag", "from baggage adapter 2 tt-->" + tamount);
                            // The test is on this option's own price. A match whose name has no
                            // "-" leaves the price 0 and hides the total. Otherwise the whole
                            // running tamount is shown.
                            if (String.valueOf(global_baggage_price).equalsIgnoreCase("0.0") || String.valueOf(global_baggage_price).equalsIgnoreCase("0") || String.valueOf(global_baggage_price).equalsIgnoreCase("0.00") || String.valueOf(global_baggage_price).equalsIgnoreCase("0.000")) {
                                setTotalTextHide();
                            } else {
                                context.total_fare.setVisibility(View.VISIBLE);
                                context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(tamount)));
                                setTotalamount(3);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Restores a booking-flow row by finding this passenger's CB07 SSR on the sector shown in the
     * activity's station codes. It selects the option with that code and stores the option's price
     * text, with commas stripped and not rounded, as the passenger's amount.
     */
    @SuppressLint("SetTextI18n")
    private void setbaggageData(ViewHolder holder, int position) {

        Utils.d("TAG", "setbaggageData() called with: holder = ], position = [" + position + "]");

        holder.baggageSpinner.setSelection(0, false);
        if (ssrkey != null && ssrkey.size() > 0) {
            for (BaggagekeyModel kk : this.ssrkey) {
                if (baggageSpinnerArray != null && baggageSpinnerArray.size() > 0) {
                    for (PassangerDetailModel.innerClass ic : baggageSpinnerArray) {
                        if (ic.ssrKey.equalsIgnoreCase(kk.getSsrkey())) {
                            if (ssrkey == null || ssrkey.size() == 0) {
                            }
                        }
                    }
                }
            }

        } else {
            // No keys were given, so the booking flow hides the total and the manage flow leaves
            // the current total showing.
            if (!context.fromManage) {
                setTotalTextHide();
            } else {
                context.total_fare.setVisibility(View.VISIBLE);
            }
        }
        if (avlblSsrs != null && avlblSsrs.size() > 0) {
            for (int k = 0; k < avlblSsrs.size(); k++) {
                Journeys.Ssrs ssrs = avlblSsrs.get(k);
                if (ssrs.origin.equalsIgnoreCase(context.originStationCode1.getText().toString().trim()) && ssrs.destination.equalsIgnoreCase(context.destinationStationCode1.getText().toString().trim())) {
                    if (ssrs.ssrCode.equalsIgnoreCase("CB07") && ssrs.passengerKey.equals(data.passengerKey)) {
                        for (int j = 0; j < baggageSpinnerArray.size(); j++) {
                            // An option with a null ssrCode selects index 0 with animation. The
                            // loop goes on, so a later option with the matching code still moves
                            // the selection. For example, with options [placeholder, CB07 option]
                            // the spinner ends on index 1.
                            if ((baggageSpinnerArray.get(j).ssrCode != null)) {
                                if (baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(ssrs.ssrCode)) {
                                    holder.baggageSpinner.setSelection(j, true);
                                    // The stored amount is the option's price field, not a parse
                                    // of its name. For example "1,250.5" is stored as "1250.5".
                                    listdata.get(position).setAmount(baggageSpinnerArray.get(j).price.replace(",", ""));
                                    // Bundling disables the row and ends only the option loop.
                                    // Other SSRs in avlblSsrs are still examined.
                                    if (ssrs.inBundle) {
                                        holder.baggageSpinner.setEnabled(false);
                                        listdata.get(position).inBundleSelected = true;
                                        break;
                                    }
                                }
                            } else {
                                holder.baggageSpinner.setSelection(0, true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a user choice in the booking flow. The first option clears the passenger's amount,
     * and any other option stores its parsed price. In both cases the sector's key list is
     * rebuilt, the listener is told, and the total is refreshed.
     */
    private void bookingFlowItemClickListener(int spinnerPos, int position, AdapterView<?> parent, boolean isPressed) {
        // Mark this passenger's existing CB07 baggage SSRs of the selected journey for deletion
        try {
            if (avlblSsrs != null) {
                for (Journeys.Ssrs ssrs : avlblSsrs) {
                    if (ssrs.ssrCode.equalsIgnoreCase("CB07") && ssrs.passengerKey.equalsIgnoreCase(listdata.get(position).passengerKey) && ssrs.journeyKey.equalsIgnoreCase(listdata.get(position).getSelectedJourneyKey())) {
                        // The keys are queued on every processed choice, including a choice of the
                        // first option, so the old SSR is marked for deletion before any
                        // replacement.
                        context.deleteKeys.add(ssrs.ssrKey);
                    }
                }
            }

            // Index 0 is the first option, treated here as no baggage.
            if (spinnerPos == 0) {
                listdata.get(position).setAmount("0");
                ssrsSubList = new ArrayList<>();
                remainingSectorSSRsSubList = new ArrayList<>();

                // This sector is identified by to_station_code1 and from_station_code1, which are
                // different views from the originStationCode1 and destinationStationCode1 read
                // during binding.
                if (ssrkeylist1 != null && ssrkeylist1.size() > 0) {
                    int i=0;
                    int length=ssrkeylist1.size();
                    for (; i < length; i++) {
                        BaggagekeyModel ssrs = ssrkeylist1.get(i);
                        if (ssrs != null && ssrs.des.equalsIgnoreCase(context.to_station_code1.getText().toString()) && ssrs.origin.equalsIgnoreCase(context.from_station_code1.getText().toString())) {
                            ssrsSubList.add(ssrs);
                        }
                    }

                    // The k-th key of this sector is taken to belong to row k. With more rows than
                    // keys, this row's key is not updated.
                    for (int k = 0; k < ssrsSubList.size(); k++) {
                        if (ssrsSubList.get(k) != null) {
                            if (position == k) {
                                ssrsSubList.get(k).setAmount(Float.valueOf("0".replace(",", "")));
                                ssrsSubList.get(k).setSpinner_pos(spinnerPos);
                            }
                        }
                    }
                }

                // With a single passenger, clearing hides the total and then tells the listener.
                if (context.totalPassengersCount == 1) {
                    setTotalTextHide();
                    if (onBagageSsrClick != null) {
                        // On a clear, the listener gets the first option's ssrKey, spinner index 0
                        // and price 0.
                        onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, 0, listdata.get(position).origin, listdata.get(position).destination,
                                listdata.get(position).passengerKey);
                    }
                } else {

                    if (onBagageSsrClick != null) {
                        onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, 0, listdata.get(position).origin, listdata.get(position).destination,
                                listdata.get(position).passengerKey);
                    }
                    if (context.totalPassengersCount == 1) {
                        setTotalTextHide();
                    } else {
                        String[] amountString = context.total_fare.getText().toString().split(" ");
                        float intialTotalPrice = 0;
                        // Bundled passengers are excluded, and only passengers whose origin equals
                        // data.origin are added.
                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).origin.equals(data.origin) && !TextUtils.isEmpty(listdata.get(i).getAmount())) {
                                if (!listdata.get(i).inBundleSelected) {
                                    intialTotalPrice = intialTotalPrice + Float.valueOf((listdata.get(i).getAmount().replace(",", "")));
                                }
                            }
                        }

                        if (String.valueOf(intialTotalPrice).equalsIgnoreCase("0.0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.00") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.000")) {
                            setTotalTextHide();
                        } else {
                            context.total_fare.setVisibility(View.VISIBLE);
                            context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(intialTotalPrice)));
                            setTotalamount(6);
                        }

                        // In this branch nothing fills remainingSectorSSRsSubList beforehand, so
                        // ssrkeylist1 becomes just this sector's keys.
                        remainingSectorSSRsSubList.addAll(ssrsSubList);
                        ssrkeylist1 = remainingSectorSSRsSubList;
                        // In the booking flow, a non-empty stored list is reset first; in every
                        // other case the manage list is reset. After that the booking list is
                        // always set.
                        if (!context.fromManage && SingeltonClass.Instance().gethandbaggageSsrKeylist().size() > 0) {
                            SingeltonClass.Instance().resethandBaggageList();
                        } else {
                            SingeltonClass.Instance().resetManageBaggageList();
                        }
                        SingeltonClass.Instance().sethandbaggageSsrkeylist(ssrkeylist1);

                        // Only the most recently bound row's adapter is notified.
                        if (finalSortArrayAdapter != null) {
                            finalSortArrayAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                // Availability minus this unit. Zero means the choice took the last one.
                int remainingFlifhtSeats = listdata.get(position).getAvilability() - 1;

                String itemSelected = parent.getItemAtPosition(spinnerPos).toString();
                String value = itemSelected;
                // price is the last space-separated token after the last "-"
                String actualvalue = value.split("-")[value.split("-").length - 1];
                // Example: "Cabin bag - 1,250" yields "1,250". It is stored on the passenger with
                // the comma, then stripped to "1250" and parsed as 1250.0. The totals strip commas
                // again when they add.
                amount = actualvalue.split(" ")[actualvalue.split(" ").length - 1];
                listdata.get(position).setAmount(amount);
                amount = amount.replace(",", "");
                Float pricc = Float.parseFloat(amount);

                ssrsSubList = new ArrayList<>();
                remainingSectorSSRsSubList = new ArrayList<>();


                if(context.fromManage){
                    ssrkeylist1 = SingeltonClass.Instance().gethandManageSSrList();
                }

                // Splits the keys into this sector's keys, which are updated, and the other
                // sectors' keys, which are kept.
                if (ssrkeylist1 != null && ssrkeylist1.size() > 0) {
                    int i=0;
                    int length=ssrkeylist1.size();
                    for (; i < length; i++) {
                        BaggagekeyModel ssrs = ssrkeylist1.get(i);
                        if (ssrs != null) {
                            if (ssrs.des.equalsIgnoreCase(context.to_station_code1.getText().toString()) && ssrs.origin.equalsIgnoreCase(context.from_station_code1.getText().toString())) {
                                ssrsSubList.add(ssrs);
                            } else {
                                remainingSectorSSRsSubList.add(ssrs);
                            }
                        }
                    }

                    // Uses the same rule as a clear: row position k owns the k-th key of this
                    // sector, and its amount and spinner position are overwritten.
                    for (int k = 0; k < ssrsSubList.size(); k++) {
                        if (ssrsSubList.get(k) != null) {

                            if (position == k) {
                                ssrsSubList.get(k).setAmount(Float.valueOf(amount.replace(",", "")));
                                ssrsSubList.get(k).setSpinner_pos(spinnerPos);
                            }
                        }
                    }

                } else {
                    // With no keys, the listener is still called, with an empty sector list.
                    Utils.isBaggageSelled = false;
                }

                if (onBagageSsrClick != null) {
                    onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, pricc, listdata.get(position).origin,
                            listdata.get(position).destination, listdata.get(position).passengerKey);
                }

                // These are string tests: "0", "0.00" and "0.000" hide the total, and any other
                // spelling of the amount is shown as the price.
                if (context.totalPassengersCount == 1) {
                    if (amount.equalsIgnoreCase("0") || amount.equalsIgnoreCase("0.00") || amount.equalsIgnoreCase("0.00") || amount.equalsIgnoreCase("0.000")) {
                        setTotalTextHide();
                    } else {
                        context.total_fare.setVisibility(View.VISIBLE);
                        context.total_fare.setText(Utils.currency + " " + Utils.showPrice(amount));
                        setTotalamount(7);
                    }
                } else {
                    float intialTotalPrice = 0;
                    for (int i = 0; i < listdata.size(); i++) {
                        if (listdata.get(i).origin.equals(data.origin) && !TextUtils.isEmpty(listdata.get(i).getAmount())) {
                            if (!listdata.get(i).inBundleSelected) {
                                intialTotalPrice = intialTotalPrice + Float.valueOf((listdata.get(i).getAmount().replace(",", "")));
                            }
                        }
                    }

                    if (String.valueOf(intialTotalPrice).equalsIgnoreCase("0.0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.00") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.000")) {
                        setTotalTextHide();
                    } else {
                        context.total_fare.setVisibility(View.VISIBLE);
                        context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(intialTotalPrice)));
                        setTotalamount(8);
                    }
                }


                // When no units remain, options whose display string matches the selected item are
                // removed from the other passengers' option lists. Each list is assigned back onto
                // its own row.
                if (remainingFlifhtSeats == 0) {
                    for (int j = 0; j < listdata.size(); j++) {
                        if (position != j) {
                            List<PassangerDetailModel.innerClass> arraySeatKeys = listdata.get(j).getBaggareArray();
                            PassengerBaggageAdapter.removeBaggageItem(arraySeatKeys, itemSelected);
                            listdata.get(j).setBaggareArray(arraySeatKeys);
                        }

                    }
                }


                // Example: keys [A on AAA-BBB, B on BBB-AAA] with this row on BBB-AAA rebuild to
                // [A, B]. Other sectors come first, followed by this sector's keys.
                remainingSectorSSRsSubList.addAll(ssrsSubList);
                ssrkeylist1 = remainingSectorSSRsSubList;
                // A non-empty booking list is reset before the new list is stored. The manage list
                // is replaced directly.
                if (!context.fromManage && SingeltonClass.Instance().gethandbaggageSsrKeylist().size() > 0) {
                    SingeltonClass.Instance().resethandBaggageList();
                }
                if(context.fromManage){
                    SingeltonClass.Instance().sethandManageSSRList(ssrkeylist1);
                }else{
                    SingeltonClass.Instance().sethandbaggageSsrkeylist(ssrkeylist1);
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
     * Handles a user choice on a manage row. The first-load flag is cleared and then read back,
     * which decides which SSR list is searched for keys to delete. Totals and the key-list rebuild
     * run only when ssrkey is empty.
     */
    private void manageFlowItemClickListener(int spinnerPos, int position, AdapterView<?> parent, boolean isPressed) {
        // Mark this passenger's existing CB07 baggage SSRs of the sector for deletion
        try {
            SingeltonClass.Instance().setTripDetailsFirstLoad(false);
            if (SingeltonClass.Instance().isTripDetailsFirstLoad()) {
                avlblSsrs = context.avlblSsrs;
            } else {
                avlblSsrs = context.tempAvblSSRs;
            }
            if (avlblSsrs != null) {
                // Deletion keys come from the nested passenger segments, taking only CB07 entries
                // whose segment key is this passenger, not the top-level SSR's key.
                for (Journeys.Ssrs ssrs : avlblSsrs) {
                    if (ssrs.ssrCode.equalsIgnoreCase("CB07") && ssrs.passengerKey.equalsIgnoreCase(listdata.get(position).passengerKey) && ssrs.origin.equalsIgnoreCase(listdata.get(position).origin) && ssrs.destination.equalsIgnoreCase(listdata.get(position).destination)) {

                        for (int j = 0; j < ssrs.segments.size(); j++) {
                            for (Journeys.PassengerSegment passengerSegment : ssrs.segments.get(j).passengerSegment) {
                                if ((passengerSegment.value.ssrs != null)
                                        && (passengerSegment.value.ssrs.size() > 0)) {
                                    if (passengerSegment.key.equalsIgnoreCase(listdata.get(position).passengerKey)) {
                                        for (Journeys.Ssrs ssrs1 : passengerSegment.value.ssrs) {
                                            if (ssrs1.ssrCode.equalsIgnoreCase("CB07")) {
                                                context.deleteKeys.add(ssrs1.ssrKey);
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
                    int i=0;
                    int length=ssrkeylist1.size();
                    for (; i < length; i++) {
                        BaggagekeyModel ssrs = ssrkeylist1.get(i);
                        // This handler identifies the sector by destinationStationCode1 and
                        // originStationCode1.
                        if (ssrs != null && ssrs.des.equalsIgnoreCase(context.destinationStationCode1.getText().toString()) && ssrs.origin.equalsIgnoreCase(context.originStationCode1.getText().toString())) {
                            ssrsSubList.add(ssrs);
                        }
                    }

                    for (int k = 0; k < ssrsSubList.size(); k++) {
                        if (ssrsSubList.get(k) != null) {
                            if (position == k) {
                                ssrsSubList.get(k).setAmount(Float.valueOf("0".replace(",", "")));
                                ssrsSubList.get(k).setSpinner_pos(spinnerPos);
                            }
                        }
                    }
                }

                if (context.totalPassengersCount == 1) {
                    setTotalTextHide();
                    if (onBagageSsrClick != null) {
                        onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, 0, listdata.get(position).origin, listdata.get(position).destination,
                                listdata.get(position).passengerKey);
                    }
                } else {

                    if (onBagageSsrClick != null) {
                        onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, 0, listdata.get(position).origin, listdata.get(position).destination,
                                listdata.get(position).passengerKey);
                    }

                    // When setKeylist has supplied keys, a clear leaves the total and ssrkeylist1
                    // as they were.
                    if (ssrkey == null || ssrkey.size() == 0) {
                        if (context.totalPassengersCount == 1) {
                            setTotalTextHide();
                        } else {
                            float intialTotalPrice = 0;
                            for (int i = 0; i < listdata.size(); i++) {
                                if (listdata.get(i).origin.equals(data.origin) && !TextUtils.isEmpty(listdata.get(i).getAmount())) {
                                    if (!listdata.get(i).inBundleSelected) {
                                        intialTotalPrice = intialTotalPrice + Float.valueOf((listdata.get(i).getAmount().replace(",", "")));
                                    }
                                }
                            }

                            if (String.valueOf(intialTotalPrice).equalsIgnoreCase("0.0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.00") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.000")) {
                                setTotalTextHide();
                            } else {
                                context.total_fare.setVisibility(View.VISIBLE);
                                context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(intialTotalPrice)));
                                setTotalamount(10);
                            }

                            // The list is rebuilt here but not stored in SingeltonClass. The
                            // booking list is only reset.
                            remainingSectorSSRsSubList.addAll(ssrsSubList);
                            ssrkeylist1 = remainingSectorSSRsSubList;

                            if (!context.fromManage && SingeltonClass.Instance().gethandbaggageSsrKeylist().size() > 0) {
                                SingeltonClass.Instance().resethandBaggageList();
                            }

                            if (finalSortArrayAdapter != null) {
                                finalSortArrayAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } else {
                int remainingFlifhtSeats = listdata.get(position).getAvilability() - 1;

                String itemSelected = parent.getItemAtPosition(spinnerPos).toString();
                String value = itemSelected;
                // price is the last space-separated token after the last "-"
                String actualvalue = value.split("-")[value.split("-").length - 1];
                // For a bundled passenger, amount keeps the last parsed value. If nothing has been
                // parsed yet it is null, and the replace below throws, which ends this handler in
                // the catch.
                if (!listdata.get(position).inBundleSelected) {
                    amount = actualvalue.split(" ")[actualvalue.split(" ").length - 1];
                }
                listdata.get(position).setAmount(amount);

                amount = amount.replace(",", "");
                Float pricc = Float.parseFloat(amount);


                ssrsSubList = new ArrayList<>();
                remainingSectorSSRsSubList = new ArrayList<>();
                if (ssrkeylist1 != null && ssrkeylist1.size() > 0) {
                    int i=0;
                    int length=ssrkeylist1.size();
                    for (; i < length; i++) {
                        BaggagekeyModel ssrs = ssrkeylist1.get(i);
                        if (ssrs != null) {
                            if (ssrs.des.equalsIgnoreCase(context.destinationStationCode1.getText().toString()) && ssrs.origin.equalsIgnoreCase(context.originStationCode1.getText().toString())) {
                                ssrsSubList.add(ssrs);
                            } else {
                                remainingSectorSSRsSubList.add(ssrs);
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
                    // With no keys, a new key built from the chosen option's ssrKey and the
                    // on-screen station codes is appended. A null ssrkeylist1 throws here, and the
                    // catch ends the handler.
                    Utils.isBaggageSelled = false;
                    BaggagekeyModel ssrs = new BaggagekeyModel();
                    ssrs.setSsrkey(listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey);
                    ssrs.setOrigin(context.originStationCode1.getText().toString().trim());
                    ssrs.setDes(context.destinationStationCode1.getText().toString().trim());
                    ssrkeylist1.add(ssrs);
                }

                if (onBagageSsrClick != null) {
                    onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, pricc, listdata.get(position).origin,
                            listdata.get(position).destination, listdata.get(position).passengerKey);
                }

                // Totals are refreshed only when setKeylist has not supplied keys.
                if (ssrkey == null || ssrkey.size() == 0) {
                    if (context.totalPassengersCount == 1) {
                        if (amount.equalsIgnoreCase("0") || amount.equalsIgnoreCase("0.00") || amount.equalsIgnoreCase("0.00") || amount.equalsIgnoreCase("0.000")) {
                            setTotalTextHide();
                        } else {
                            context.total_fare.setVisibility(View.VISIBLE);
                            context.total_fare.setText(Utils.currency + " " + Utils.showPrice(amount));
                            setTotalamount(11);
                        }
                    } else {
                        float intialTotalPrice = 0;
                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).origin.equals(data.origin) && !TextUtils.isEmpty(listdata.get(i).getAmount())) {
                                if (!listdata.get(i).inBundleSelected) {
                                    intialTotalPrice = intialTotalPrice + Float.valueOf((listdata.get(i).getAmount().replace(",", "")));
                                }
                            }
                        }

                        if (String.valueOf(intialTotalPrice).equalsIgnoreCase("0.0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.00") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.000")) {
                            setTotalTextHide();
                        } else {
                            context.total_fare.setVisibility(View.VISIBLE);
                            context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(intialTotalPrice)));
                            setTotalamount(12);
                        }
                    }
                }


                if (remainingFlifhtSeats == 0) {
                    for (int j = 0; j < listdata.size(); j++) {
                        if (position != j) {
                            List<PassangerDetailModel.innerClass> arraySeatKeys = listdata.get(j).getBaggareArray();
                            PassengerBaggageAdapter.removeBaggageItem(arraySeatKeys, itemSelected);
                            listdata.get(j).setBaggareArray(arraySeatKeys);
                        }

                    }
                }


                remainingSectorSSRsSubList.addAll(ssrsSubList);
                // When both rebuilt lists are empty, as in the no-keys case above, ssrkeylist1
                // keeps the key that was appended to it.
                if (remainingSectorSSRsSubList != null && remainingSectorSSRsSubList.size() > 0) {
                    ssrkeylist1 = new ArrayList<>();
                    ssrkeylist1 = remainingSectorSSRsSubList;
                }
                if(context.fromManage){
                    SingeltonClass.Instance().sethandManageSSRList(ssrkeylist1);
                }else{
                    SingeltonClass.Instance().sethandbaggageSsrkeylist(ssrkeylist1);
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
     * Handles a user choice on a change-flight row. It follows the same steps as the booking
     * handler. The first-load flag is cleared unless the IROP status is set, and totals are
     * refreshed only when ssrkey is empty.
     */
    private void changeFlightItemClickListener(int spinnerPos, int position, AdapterView<?> parent) {
        Utils.e("TAG", "changeFlightItemClickListener() called with: spinnerPos = [" + spinnerPos + "], position = [" + position + "], parent = [" + parent + "]");

        // Mark this passenger's existing CB07 baggage SSRs of the sector for deletion
        try {

            if (!SingeltonClass.Instance().getIropStatus()) {
                SingeltonClass.Instance().setTripDetailsFirstLoad(false);
            }
            if (SingeltonClass.Instance().isTripDetailsFirstLoad()) {
                avlblSsrs = context.avlblSsrs;
            } else {
                avlblSsrs = context.tempAvblSSRs;
            }

            if (avlblSsrs != null) {
                for (Journeys.Ssrs ssrs : avlblSsrs) {
                    if (ssrs.ssrCode.equalsIgnoreCase("CB07") && ssrs.passengerKey.equalsIgnoreCase(listdata.get(position).passengerKey) && ssrs.origin.equalsIgnoreCase(listdata.get(position).origin)
                            && ssrs.destination.equalsIgnoreCase(listdata.get(position).destination)) {
                        // The passenger's top-level CB07 SSR keys on their own sector are queued
                        // for deletion.
                        context.deleteKeys.add(ssrs.ssrKey);

                    }

                }
            }
            if (spinnerPos == 0) {
                listdata.get(position).setAmount("0");
                ssrsSubList = new ArrayList<>();
                remainingSectorSSRsSubList = new ArrayList<>();

                if (ssrkeylist1 != null && ssrkeylist1.size() > 0) {
                    int i=0;
                    int length=ssrkeylist1.size();
                    for (; i < length; i++) {
                        BaggagekeyModel ssrs = ssrkeylist1.get(i);
                        if (ssrs != null && ssrs.des.equalsIgnoreCase(context.to_station_code1.getText().toString()) && ssrs.origin.equalsIgnoreCase(context.from_station_code1.getText().toString())) {
                            ssrsSubList.add(ssrs);
                        }
                    }

                    for (int k = 0; k < ssrsSubList.size(); k++) {
                        if (ssrsSubList.get(k) != null) {
                            if (position == k) {
                                ssrsSubList.get(k).setAmount(Float.valueOf("0".replace(",", "")));
                                ssrsSubList.get(k).setSpinner_pos(spinnerPos);
                            }
                        }
                    }
                }

                if (context.totalPassengersCount == 1) {
                    setTotalTextHide();
                    if (onBagageSsrClick != null) {
                        onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, 0, listdata.get(position).origin, listdata.get(position).destination,
                                listdata.get(position).passengerKey);
                    }
                } else {

                    if (onBagageSsrClick != null) {
                        onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, 0, listdata.get(position).origin, listdata.get(position).destination,
                                listdata.get(position).passengerKey);
                    }
                    // When setKeylist has supplied keys, a clear leaves the total and the key list
                    // unchanged.
                    if (ssrkey == null || ssrkey.size() == 0) {
                        if (context.totalPassengersCount == 1) {
                            setTotalTextHide();
                        } else {
                            float intialTotalPrice = 0;
                            for (int i = 0; i < listdata.size(); i++) {
                                if (listdata.get(i).origin.equals(data.origin) && !TextUtils.isEmpty(listdata.get(i).getAmount())) {
                                    if (!listdata.get(i).inBundleSelected) {
                                        intialTotalPrice = intialTotalPrice + Float.valueOf((listdata.get(i).getAmount().replace(",", "")));
                                    }
                                }
                            }

                            if (String.valueOf(intialTotalPrice).equalsIgnoreCase("0.0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.00") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.000")) {
                                setTotalTextHide();
                            } else {
                                context.total_fare.setVisibility(View.VISIBLE);
                                context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(intialTotalPrice)));
                                setTotalamount(15);
                            }

                            remainingSectorSSRsSubList.addAll(ssrsSubList);
                            ssrkeylist1 = remainingSectorSSRsSubList;

                            // This branch resets with resetManagehandBaggageList, not with the
                            // resetManageBaggageList used by the booking handler, and then always
                            // stores the booking list.
                            if (!context.fromManage && SingeltonClass.Instance().gethandbaggageSsrKeylist().size() > 0) {
                                SingeltonClass.Instance().resethandBaggageList();
                            } else {
                                SingeltonClass.Instance().resetManagehandBaggageList();
                            }

                            SingeltonClass.Instance().sethandbaggageSsrkeylist(ssrkeylist1);

                            if (finalSortArrayAdapter != null) {
                                finalSortArrayAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } else {
                int remainingFlifhtSeats = listdata.get(position).getAvilability() - 1;

                String itemSelected = parent.getItemAtPosition(spinnerPos).toString();
                String value = itemSelected;
                // price is the last space-separated token after the last "-"
                String actualvalue = value.split("-")[value.split("-").length - 1];
                amount = actualvalue.split(" ")[actualvalue.split(" ").length - 1];
                listdata.get(position).setAmount(amount);
                amount = amount.replace(",", "");
                Float pricc = Float.parseFloat(amount);

                ssrsSubList = new ArrayList<>();
                remainingSectorSSRsSubList = new ArrayList<>();
                if (ssrkeylist1 != null && ssrkeylist1.size() > 0) {
                    int i=0;
                    int length=ssrkeylist1.size();
                    for (; i < length; i++) {
                        BaggagekeyModel ssrs = ssrkeylist1.get(i);
                        if (ssrs != null) {
                            if (ssrs.des.equalsIgnoreCase(context.to_station_code1.getText().toString()) && ssrs.origin.equalsIgnoreCase(context.from_station_code1.getText().toString())) {
                                ssrsSubList.add(ssrs);
                            } else {
                                remainingSectorSSRsSubList.add(ssrs);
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
                    // Only the manage flow builds a new key from the chosen option and stores it
                    // in the manage list. Outside it, ssrkeylist1 stays as it was.
                    Utils.isBaggageSelled = false;
                    if(context.fromManage){
                        if(SingeltonClass.Instance().gethandManageSSrList().size()>0){
                            SingeltonClass.Instance().resetManagehandBaggageList();
                        }
                        BaggagekeyModel ssrs = new BaggagekeyModel();
                        ssrs.setSsrkey(listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey);
                        ssrs.setOrigin(context.originStationCode1.getText().toString().trim());
                        ssrs.setDes(context.destinationStationCode1.getText().toString().trim());
                        ssrkeylist1.add(ssrs);
                        SingeltonClass.Instance().sethandManageSSrList(ssrkeylist1);
                    }
                }
                if (onBagageSsrClick != null) {
                    onBagageSsrClick.onBagageSsrClickListner(ssrsSubList, listdata.get(position).getBaggareArray().get(spinnerPos).ssrKey, spinnerPos, pricc, listdata.get(position).origin,
                            listdata.get(position).destination, listdata.get(position).passengerKey);
                }


                if (ssrkey == null || ssrkey.size() == 0) {
                    if (context.totalPassengersCount == 1) {
                        if (amount.equalsIgnoreCase("0") || amount.equalsIgnoreCase("0.00") || amount.equalsIgnoreCase("0.00") || amount.equalsIgnoreCase("0.000")) {
                            setTotalTextHide();
                        } else {
                            context.total_fare.setVisibility(View.VISIBLE);
                            context.total_fare.setText(Utils.currency + " " + Utils.showPrice(amount));
                            setTotalamount(16);
                        }
                    } else {
                        float intialTotalPrice = 0;
                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).origin.equals(data.origin) && !TextUtils.isEmpty(listdata.get(i).getAmount())) {
                                if (!listdata.get(i).inBundleSelected) {
                                    intialTotalPrice = intialTotalPrice + Float.valueOf((listdata.get(i).getAmount().replace(",", "")));
                                }

                            }
                        }

                        if (String.valueOf(intialTotalPrice).equalsIgnoreCase("0.0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.00") || String.valueOf(intialTotalPrice).equalsIgnoreCase("0.000")) {
                            setTotalTextHide();
                        } else {
                            context.total_fare.setVisibility(View.VISIBLE);
                            context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(intialTotalPrice)));
                            setTotalamount(18);
                        }
                    }
                }

                // When no units remain, the chosen option is taken out of every other passenger's
                // list, as in the other handlers.
                if (remainingFlifhtSeats == 0) {
                    for (int j = 0; j < listdata.size(); j++) {
                        if (position != j) {
                            List<PassangerDetailModel.innerClass> arraySeatKeys = listdata.get(j).getBaggareArray();
                            PassengerBaggageAdapter.removeBaggageItem(arraySeatKeys, itemSelected);
                            listdata.get(j).setBaggareArray(arraySeatKeys);
                        }

                    }
                }


                remainingSectorSSRsSubList.addAll(ssrsSubList);
                ssrkeylist1 = remainingSectorSSRsSubList;
                if (!context.fromManage && SingeltonClass.Instance().gethandbaggageSsrKeylist().size() > 0) {
                    SingeltonClass.Instance().resethandBaggageList();
                }

                if(context.fromManage){
                    SingeltonClass.Instance().sethandManageSSRList(ssrkeylist1);
                }else{
                    SingeltonClass.Instance().sethandbaggageSsrkeylist(ssrkeylist1);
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
     * Restores a change-flight row. It first picks the SSR list and flags purchased SSRs, then
     * selects this passenger's CB07 option on the current sector and adds its price to tamount. At
     * the end it shows tamount or hides the total.
     */
    private void setChangeFlightInitialBaggageData(ViewHolder holder, int position) {
        Utils.d("TAG", "setChangeFlightInitialBaggageData() called with: holder = [" + holder + "], position = [" + position + "]");

        holder.baggageSpinner.setSelection(0, false);
        if (ssrkey != null && ssrkey.size() > 0) {
            for (BaggagekeyModel kk : this.ssrkey) {
                if (baggageSpinnerArray != null && baggageSpinnerArray.size() > 0) {
                    for (PassangerDetailModel.innerClass ic : baggageSpinnerArray) {
                        if (ic.ssrKey.equalsIgnoreCase(kk.getSsrkey())) {
                            if (ssrkey == null || ssrkey.size() == 0) {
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

        if(SingeltonClass.Instance().isTripDetailsFirstLoad()){
            avlblSsrs = context.avlblSsrs;
        }else{
            // Falls back to the activity's avlblSsrs when the temporary list is null.
            // Utils.chngFlightTempSssrs has to be non-null, or the loop below throws and the
            // bind's catch ends this routine.
            avlblSsrs = context.tempAvblSSRs;
            if(avlblSsrs==null){
                avlblSsrs = context.avlblSsrs;
            }
            // resetting on sector bags
            List<Journeys.Ssrs> tempSectorSsr = Utils.chngFlightTempSssrs;
            for (int k=0;k<avlblSsrs.size();k++){
                Journeys.Ssrs ssrs=avlblSsrs.get(k);
                for(int i=0;i<tempSectorSsr.size();i++){
                    Journeys.Ssrs ssrs1=tempSectorSsr.get(i);
                    // Flags are set by SSR code only. A purchased temporary CB07 on this sector
                    // marks every CB07 entry in avlblSsrs, whatever its passenger or sector.
                    if(ssrs1.origin.equalsIgnoreCase(context.originStationCode1.getText().toString().trim())&&ssrs1.destination.equalsIgnoreCase(context.destinationStationCode1.getText().toString().trim())&&ssrs1.isBookingBaggagePurchased()){
                        if(ssrs.ssrCode.equalsIgnoreCase(ssrs1.ssrCode)){
                            avlblSsrs.get(k).setBookingBaggagePurchased(true);
                        }
                    }
                }
            }
        }
        if(avlblSsrs!=null&&avlblSsrs.size()>0){
            for (Journeys.Ssrs ssrs : avlblSsrs){


                // A purchased SSR on this sector takes the branch that honours bundles. An SSR
                // that is on this sector but not purchased takes the else-if branch, which has no
                // bundle test.
                if(ssrs.ssrCode.equalsIgnoreCase("CB07")&&ssrs.passengerKey.equals(data.passengerKey)){
                    Utils.d("TAG", "setManageInitialBaggageData() called with: holder = [" + ssrs.origin + "], position = [" + context.originStationCode1.getText().toString().trim() + "]" + position);

                    if(ssrs.isBookingBaggagePurchased()&&(ssrs.origin.equalsIgnoreCase(context.originStationCode1.getText().toString().trim())&&ssrs.destination.equalsIgnoreCase(context.destinationStationCode1.getText().toString().trim()))){
                        for(int j=0;j<baggageSpinnerArray.size();j++) {
                            int roundVal = 0;
                            float global_baggage_price = 0;
                            String value = baggageSpinnerArray.get(j).baggagename;
                            // Only the matched option containing "-" sets the stored amount.
                            if (value.contains("-") && (baggageSpinnerArray.get(j).ssrCode != null) && baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(ssrs.ssrCode)) {
                                String actualvalue = value.split("-")[value.split("-").length - 1];
                                String actualvalue2 = actualvalue.split(" ")[actualvalue.split(" ").length - 1].replace(",", "");
                                roundVal = Math.round(Float.valueOf(actualvalue2.replace(",", "")));
                                global_baggage_price = Float.valueOf(actualvalue2.replace(",", ""));
                                listdata.get(position).setAmount(String.valueOf(roundVal));
                            }

                            if ((baggageSpinnerArray.get(j).ssrCode != null) && baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(ssrs.ssrCode)) {
                                holder.baggageSpinner.setSelection(j, true);
                                if (ssrs.inBundle) {
                                    holder.baggageSpinner.setEnabled(false);
                                    listdata.get(position).inBundleSelected = true;
                                    break;
                                } else {
                                    try {

                                        // Matches on code, passenger, origin and destination, with
                                        // this SSR's ssrKey non-empty. The journey key is not
                                        // compared here.
                                        if (Utils.bookingFlowSelectedavlblSsrs != null && (!Utils.bookingFlowSelectedavlblSsrs.isEmpty())) {
                                            for (int z = 0; z < Utils.bookingFlowSelectedavlblSsrs.size(); z++) {


                                                if (Utils.bookingFlowSelectedavlblSsrs.get(z).passengerKey != null) {
                                                    if (Utils.bookingFlowSelectedavlblSsrs.get(z).ssrCode.equalsIgnoreCase(ssrs.ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(z).passengerKey.equalsIgnoreCase(ssrs.passengerKey)) {
                                                        if(!TextUtils.isEmpty(ssrs.ssrKey)&&ssrs.origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(z).origin)&&ssrs.destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(z).destination)){
                                                            holder.baggageSpinner.setEnabled(false);
                                                            break;
                                                        }else{
                                                            holder.baggageSpinner.setEnabled(true);
                                                        }

                                                    } else {
                                                        holder.baggageSpinner.setEnabled(true);
                                                    }
                                                }


                                            }
                                        } else {
                                            holder.baggageSpinner.setEnabled(true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (!listdata.get(position).inBundleSelected) {
                                    tamount = tamount + global_baggage_price;
                                }

                                // roundVal is an int, so "0" is the only spelling that can match.
                                // A matched option without "-" hides the total.
                                if (String.valueOf(roundVal).equalsIgnoreCase("0.0") || String.valueOf(roundVal).equalsIgnoreCase("0") || String.valueOf(roundVal).equalsIgnoreCase("0.00") || String.valueOf(roundVal).equalsIgnoreCase("0.000")) {
                                    setTotalTextHide();

                                } else {

                                    Utils.e("TAG", "setChangeFlightInitialBaggageData:tam--> " + tamount);
                                    context.total_fare.setVisibility(View.VISIBLE);
                                    context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(roundVal)));
                                    // This replaces the text set just above, so the running
                                    // tamount is what stays on screen.
                                    context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf( tamount)));
                                    setTotalamount(21);
                                }
                            }
                        }
                    }else if(ssrs.origin.equalsIgnoreCase(context.originStationCode1.getText().toString().trim())&&ssrs.destination.equalsIgnoreCase(context.destinationStationCode1.getText().toString().trim())){
                        for(int j=0;j<baggageSpinnerArray.size();j++){
                            int roundVal = 0;
                            float global_baggage_price = 0;
                            String value = baggageSpinnerArray.get(j).baggagename;
                            if (value.contains("-") && (baggageSpinnerArray.get(j).ssrCode != null) && baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(ssrs.ssrCode)) {
                                String actualvalue = value.split("-")[value.split("-").length - 1];
                                String actualvalue2 = actualvalue.split(" ")[actualvalue.split(" ").length - 1].replace(",", "");
                                roundVal = Math.round(Float.valueOf(actualvalue2.replace(",", "")));
                                global_baggage_price = Float.valueOf(actualvalue2.replace(",", ""));
                                listdata.get(position).setAmount(String.valueOf(roundVal));
                            }

                            // A row can still be disabled here, and inBundleSelected keeps any
                            // value set by an earlier bind.
                            if ((baggageSpinnerArray.get(j).ssrCode != null) && baggageSpinnerArray.get(j).ssrCode.equalsIgnoreCase(ssrs.ssrCode)) {
                                holder.baggageSpinner.setSelection(j, true);
                                try {

                                    if (Utils.bookingFlowSelectedavlblSsrs != null && (!Utils.bookingFlowSelectedavlblSsrs.isEmpty())) {
                                        for (int z = 0; z < Utils.bookingFlowSelectedavlblSsrs.size(); z++) {


                                            if (Utils.bookingFlowSelectedavlblSsrs.get(z).passengerKey != null) {
                                                if (Utils.bookingFlowSelectedavlblSsrs.get(z).ssrCode.equalsIgnoreCase(ssrs.ssrCode) && Utils.bookingFlowSelectedavlblSsrs.get(z).passengerKey.equalsIgnoreCase(ssrs.passengerKey)) {
                                                    if(!TextUtils.isEmpty(ssrs.ssrKey)&&ssrs.origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(z).origin)&&ssrs.destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(z).destination)){
                                                        holder.baggageSpinner.setEnabled(false);
                                                        break;
                                                    }else{
                                                        holder.baggageSpinner.setEnabled(true);
                                                    }

                                                } else {
                                                    holder.baggageSpinner.setEnabled(true);
                                                }
                                            }


                                        }
                                    } else {
                                        holder.baggageSpinner.setEnabled(true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (!listdata.get(position).inBundleSelected) {
                                    tamount = tamount + global_baggage_price;
                                }
                                if (String.valueOf(roundVal).equalsIgnoreCase("0.0") || String.valueOf(roundVal).equalsIgnoreCase("0") || String.valueOf(roundVal).equalsIgnoreCase("0.00") || String.valueOf(roundVal).equalsIgnoreCase("0.000")) {
                                    setTotalTextHide();

                                } else {
                                    context.total_fare.setVisibility(View.VISIBLE);
                                    // Only this option's rounded price is shown at this point. The
                                    // final check after the loops replaces it with tamount.
                                    context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(roundVal)));
                                    setTotalamount(1);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: row 0 with 12.75 and row 1 with 5 show 17.75 after row 1 binds. Binding row 0
        // again adds another 12.75, because tamount is never reset, and 30.5 is shown.
        if(tamount>0){
            context.total_fare.setVisibility(View.VISIBLE);
            context.total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(tamount)));
            setTotalamount(22);
        }  else {
            setTotalTextHide();
        }


    }

    /**
     * Callback that reports a baggage selection to the activity
     */
    public interface onBagageSsrClick {
        /**
         * ssr is this sector's key list, and baggageKey is the chosen option's ssrKey, or the
         * first option's key on a clear. position is the spinner index, not the row, and
         * baggagePrice is 0 on a clear.
         */
        void onBagageSsrClickListner(List<BaggagekeyModel> ssr, String baggageKey, int position, float baggagePrice, String Origin, String Destination, String passengerKey);
    }

    /**
     * Only writes the type to the log. Most call sites pass a different number, so the log shows
     * which branch last displayed a total.
     */
    public void setTotalamount(int type) {
        Utils.e("TAG", "setTotalamount() called with: type = [" + type + "]");

    }


    /**
     * Hides the activity's total view without changing its text, so showing it again without new
     * text shows the old value.
     */
    public void setTotalTextHide() {
        context.total_fare.setVisibility(View.GONE);
    }

    /**
     * Keeps the first SSR for each origin, destination, journey key and passenger key, compared
     * case-insensitively. The SSR code is ignored, so a second code for the same passenger on the
     * same journey is dropped. A null or empty input gives an empty list. If a null field throws
     * partway through, the entries collected so far are returned.
     */
    public static List<Journeys.Ssrs> removeDuplicates(List<Journeys.Ssrs> kk) {
        boolean chkequal = false;
        List<Journeys.Ssrs> ddd = new ArrayList<>();

        try {
            if (kk != null && kk.size() > 0) {
                for (Journeys.Ssrs shh : kk) {

                    chkequal = false;
                    if (ddd.size() > 0) {

                        for (Journeys.Ssrs ssrs : ddd) {
                            // Each candidate is checked against every entry kept so far, which
                            // takes quadratic time in the list size.
                            if (shh.origin.equalsIgnoreCase(ssrs.origin) && shh.destination.equalsIgnoreCase(ssrs.destination) && (shh.journeyKey.equalsIgnoreCase(ssrs.journeyKey))
                                    && shh.passengerKey.equalsIgnoreCase(ssrs.passengerKey)) {
                                chkequal = true;
                                break;
                            } else {
                                chkequal = false;
                            }
                        }

                    } else {
                        chkequal = false;
                    }


                    if (!chkequal) {
                        ddd.add(shh);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ddd;


    }

}

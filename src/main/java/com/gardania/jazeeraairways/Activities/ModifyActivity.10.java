package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.modifypcr.ModifyPcrSearch;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class ModifyActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {
    private String seconddep, totalAmount = "", firstarr;
    private int jrnysSize, adultCount, duoSeatCount, childCount, infantcount, unaccompaniedminorcount;
    private FlightsParseData flightsParseData = new FlightsParseData();
    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    private String fromStation, toStation, tripType, startDate, promoCode, endDate, flightSelectionType;
    public String previousScrenn;
    private ArrayList<FlightFareDataModel> modifyFirstSelectedFlightList = new ArrayList<>();
    public ArrayList<FlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    private String jsonResp;
    HorizontalDatesAdapter horizontalDatesAdapter;

    private void getFirstJrnySelNavigation(List<FSFares> fareList, FlightFareDataModel clickedFlight,
                                           String flightprice, String displayedFlights) {
        try {
            if ("OneWay".equalsIgnoreCase(tripType)) {
                // An empty or null fare list means no fare screen opens and no state changes in
                // this branch.
                if (fareList != null && fareList.size() > 0) {
                    // Both lists grow on every click and are never cleared here, so returning and
                    // clicking again passes earlier selections along as well.
                    selectedFlightList1.add(clickedFlight);
                    selectedFlightList.add(clickedFlight);
                    Utils.isModifyFlow = true;
                    Intent in = new Intent(ModifyActivity.this, FareTypeActivity.class);
                    // For one-way modification the first-journey fares stored earlier win; the
                    // parsed search fares are only a fallback when nothing was stored.
                    List<FSFareValue> fareValueList = SingeltonClass.Instance().getFrstJurnyFare();
                    if (fareValueList == null)
                        fareValueList = flightsParseData.getFareAvaliable();
                    SingeltonClass.Instance().setFareAvailableList(fareValueList);
                    in.putExtra("selectedFlight", new Gson().toJson(clickedFlight));
                    in.putExtra("journey", 1);
                    in.putExtra("jrnyType", "first");
                    in.putExtra("selectedFlightsList", selectedFlightList);
                    boolean predicate = validateIsFlightExistOrNot(displayedFlights);
                    in.putExtra("sameFlight", predicate);
                    in.putExtra("totalAmount", totalAmount);
                    in.putExtra("currencyCode", Utils.currency);
                    in.putExtra("fromSector", fromStation);
                    in.putExtra("toSector", toStation);
                    in.putExtra("type", flightSelectionType);
                    in.putExtra("fragmentType", tripType);
                    in.putExtra("startDate", startDate);
                    in.putExtra("adultcount", adultCount);
                    in.putExtra("duoseatcount", duoSeatCount);
                    in.putExtra("childcount", childCount);
                    in.putExtra("infantcount", infantcount);
                    in.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                    // Passenger counts are written to the "MYpref" preferences as well as the
                    // intent, so screens that read them from preferences see the same values;
                    // apply() saves asynchronously.
                    SharedPreferences myPref = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = myPref.edit();
                    editor.putInt("adultcount", adultCount);
                    editor.putInt("duoseatcount", duoSeatCount);
                    editor.putInt("childcount", childCount);
                    editor.putInt("infantcount", infantcount);
                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                    editor.apply();
                    // The raw search response goes through the singleton instead of the intent,
                    // keeping the large payload out of the intent extras.
                    SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                    in.putExtra("previousScreen", previousScrenn);
                    in.putExtra("promocode", promoCode);
                    in.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                    in.putExtra("endDate", endDate);
                    in.putExtra("baggagePrice", flightprice);
                    // Request code 1 is used for every branch, so the result handler cannot tell
                    // which branch launched the fare screen.
                    startActivityForResult(in, 1);

                }
            } else {
                if (jrnysSize == 2) {
                    if (fareList != null && fareList.size() > 0) {
                        modifyFirstSelectedFlightList.add(clickedFlight);
                        Utils.isModifyFlow = true;
                        Intent in = new Intent(ModifyActivity.this, FareTypeActivity.class);
                        List<FSFareValue> fareValueList = flightsParseData.getFareAvaliable();
                        in.putExtra("jrnyType", "first");
                        // Stores the parsed fares as the first-journey fares so a later one-way
                        // pass through this method reuses them instead of the current parse.
                        SingeltonClass.Instance().setFrstJurnyFare(fareValueList);
                        SingeltonClass.Instance().setFareAvailableList(fareValueList);
                        in.putExtra("selectedFlight", new Gson().toJson(clickedFlight));
                        in.putExtra("selectedFlightsList", selectedFlightList);
                        in.putExtra("journey", 1);
                        in.putExtra("fromSector", fromStation);
                        in.putExtra("toSector", toStation);
                        in.putExtra("startDate", startDate);
                        in.putExtra("endDate", endDate);
                        in.putExtra("fragmentType", tripType);
                        in.putExtra("previousScreen", previousScrenn);
                        in.putExtra("promocode", promoCode);
                        in.putExtra("adultcount", adultCount);
                        in.putExtra("duoseatcount", duoSeatCount);
                        in.putExtra("childcount", childCount);
                        in.putExtra("infantcount", infantcount);
                        in.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                        SharedPreferences myPref = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = myPref.edit();
                        editor.putInt("adultcount", adultCount);
                        editor.putInt("duoseatcount", duoSeatCount);
                        editor.putInt("childcount", childCount);
                        editor.putInt("infantcount", infantcount);
                        editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                        editor.apply();
                        boolean predicate = validateIsFlightExistOrNot(displayedFlights);
                        in.putExtra("sameFlight", predicate);
                        in.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        in.putExtra("modifyFirstSelectedFlightList", modifyFirstSelectedFlightList);
                        SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                        in.putExtra("baggagePrice", flightprice);
                        startActivityForResult(in, 1);
                    }
                } else {
                    // Reached for return trips whose journey count is not 2; index 1 must exist in
                    // modifyingJourney or this throws, and the exception is only printed, so the
                    // click silently does nothing.
                    Journeys journeys = SingeltonClass.Instance().modifyingJourney.get(1);
                    String seconddepDate = journeys.designator.departure;
                    String s = clickedFlight.getDestfulldate();
                    int days = printdays(s, seconddepDate);
                    if (days == 0) {
                        // Uses the first leg of the first segment of the clicked flight as its
                        // arrival time, and the first leg of the last segment of the kept journey
                        // as its departure; a connecting clicked flight therefore compares its
                        // first leg's arrival, not the final one.
                        firstarr = ((FSSegmentsBO) clickedFlight.getSegmentsArray().get(0)).legs.get(0).legInfo.arrivalTimeUtc;
                        seconddep = journeys.segments.get(journeys.segments.size() - 1).legsArray.get(0).legInfo.departureTimeUtc;
                        boolean timediff = getHoursDiffreence(seconddep, firstarr);
                        if (timediff) {
                            showtimepopup(getString(R.string.timediff), 1);
                        } else {
                            if (fareList != null && fareList.size() > 0) {
                                Utils.isModifyFlow = true;
                                Intent in = new Intent(ModifyActivity.this, FareTypeActivity.class);
                                List<FSFareValue> fareValueList = flightsParseData.getFareAvaliable();
                                in.putExtra("jrnyType", "first");
                                SingeltonClass.Instance().setFrstJurnyFare(fareValueList);
                                SingeltonClass.Instance().setFareAvailableList(fareValueList);
                                in.putExtra("selectedFlight", new Gson().toJson(clickedFlight));
                                in.putExtra("selectedFlightsList", selectedFlightList);
                                in.putExtra("journey", 1);
                                in.putExtra("fromSector", fromStation);
                                in.putExtra("toSector", toStation);
                                in.putExtra("startDate", startDate);
                                in.putExtra("endDate", endDate);
                                in.putExtra("fragmentType", tripType);
                                in.putExtra("previousScreen", previousScrenn);
                                in.putExtra("promocode", promoCode);
                                in.putExtra("adultcount", adultCount);
                                in.putExtra("duoseatcount", duoSeatCount);
                                in.putExtra("childcount", childCount);
                                in.putExtra("infantcount", infantcount);
                                in.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                                SharedPreferences myPref = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = myPref.edit();
                                editor.putInt("adultcount", adultCount);
                                editor.putInt("duoseatcount", duoSeatCount);
                                editor.putInt("childcount", childCount);
                                editor.putInt("infantcount", infantcount);
                                editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                                editor.apply();
                                boolean predicate = validateIsFlightExistOrNot(displayedFlights);
                                in.putExtra("sameFlight", predicate);
                                in.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                                SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                                in.putExtra("baggagePrice", flightprice);
                                startActivityForResult(in, 1);
                            }
                        }
                    } else {
                        if (fareList != null && fareList.size() > 0) {
                            modifyFirstSelectedFlightList.add(clickedFlight);
                            Utils.isModifyFlow = true;
                            Intent in = new Intent(ModifyActivity.this, FareTypeActivity.class);
                            List<FSFareValue> fareValueList = flightsParseData.getFareAvaliable();
                            in.putExtra("jrnyType", "first");
                            SingeltonClass.Instance().setFrstJurnyFare(fareValueList);
                            SingeltonClass.Instance().setFareAvailableList(fareValueList);
                            in.putExtra("selectedFlight", new Gson().toJson(clickedFlight));
                            in.putExtra("selectedFlightsList", selectedFlightList);
                            in.putExtra("journey", 1);
                            in.putExtra("fromSector", fromStation);
                            in.putExtra("toSector", toStation);
                            in.putExtra("startDate", startDate);
                            in.putExtra("endDate", endDate);
                            in.putExtra("fragmentType", tripType);
                            in.putExtra("previousScreen", previousScrenn);
                            in.putExtra("promocode", promoCode);
                            in.putExtra("adultcount", adultCount);
                            in.putExtra("duoseatcount", duoSeatCount);
                            in.putExtra("childcount", childCount);
                            in.putExtra("infantcount", infantcount);
                            in.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                            SharedPreferences myPref = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = myPref.edit();
                            editor.putInt("adultcount", adultCount);
                            editor.putInt("duoseatcount", duoSeatCount);
                            editor.putInt("childcount", childCount);
                            editor.putInt("infantcount", infantcount);
                            editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                            editor.apply();
                            boolean predicate = validateIsFlightExistOrNot(displayedFlights);
                            in.putExtra("sameFlight", predicate);
                            in.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                            SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                            in.putExtra("baggagePrice", flightprice);
                            in.putExtra("modifyFirstSelectedFlightList", modifyFirstSelectedFlightList);
                            startActivityForResult(in, 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkForBackwardDates(int position) {
        // The returned trip array is not used, and position is ignored.
        horizontalDatesAdapter.getAdaTripArr();

    }


    // Shows the PCQ or PCR fare notice for the chosen trip, hidden when buttonvisbilitySatus is 0
    private void checkPcrt(int pos, final int buttonvisbilitySatus) {
        try {
            RelativeLayout pcrRl = (RelativeLayout) findViewById(R.id.flight_fare_pcr_rl);
            TextView pcrtv = (TextView) findViewById(R.id.flight_fare_pcr_tv);
            String jsonResponse = jsonResp;
            // The whole search response is parsed again on every call; a null or malformed
            // response ends in the catch and leaves the notice as it was.
            ModifyPcrSearch modifyPcrSearch = new Gson().fromJson(jsonResponse, ModifyPcrSearch.class);
            String fareClas = "", amnt1 = "", amnt = "", currCode1 = "", currCode = "";
            boolean pcq = false, pcr = false;
            // With two trips the trip at pos is read, and with one trip pos is ignored and trip 0
            // is used; any other count leaves fareClas empty and no key will match below.
            if (modifyPcrSearch.getTrips().size() == 2) {
                for (int i = 0; i < modifyPcrSearch.getTrips().get(pos).size(); i++) {
                    for (int j = 0; j < modifyPcrSearch.getTrips().get(pos).get(i).getJourneysAvailableByMarket().size(); j++) {
                        for (int k = 0; k < modifyPcrSearch.getTrips().get(pos).get(i).getJourneysAvailableByMarket().get(j).getFares().size(); k++) {
                            // Each pass overwrites fareClas, so only the last fare of the last
                            // journey of the last market entry is kept.
                            fareClas = modifyPcrSearch.getTrips().get(pos).get(i).getJourneysAvailableByMarket().get(j).getFares().get(k).getFareAvailabilityKey();
                        }
                    }
                }
            } else if (modifyPcrSearch.getTrips().size() == 1) {
                for (int i = 0; i < modifyPcrSearch.getTrips().get(0).size(); i++) {
                    for (int j = 0; j < modifyPcrSearch.getTrips().get(0).get(i).getJourneysAvailableByMarket().size(); j++) {
                        for (int k = 0; k < modifyPcrSearch.getTrips().get(0).get(i).getJourneysAvailableByMarket().get(j).getFares().size(); k++) {
                            fareClas = modifyPcrSearch.getTrips().get(0).get(i).getJourneysAvailableByMarket().get(j).getFares().get(k).getFareAvailabilityKey();
                        }
                    }
                }
            }
            for (int i = 0; i < modifyPcrSearch.getFaresAvailable().size(); i++) {
                String key = modifyPcrSearch.getFaresAvailable().get(i).getFareAvailabilityKey();
                // key must be non-null here, otherwise the exception ends the method before any
                // visibility change.
                if (key.equals(fareClas)) {
                    for (int j = 0; j < modifyPcrSearch.getFaresAvailable().get(i).getFares().size(); j++) {
                        for (int k1 = 0; k1 < modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().size(); k1++) {
                            for (int m = 0; m < modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k1).getServiceCharges().size(); m++) {
                                String farekey = modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k1).getServiceCharges().get(m).getCode();
                                Utils.e("TAG", "checkPcrt:farekey-33333--> " + farekey);
                                // Later PCR charges overwrite earlier ones, so the amount shown
                                // comes from the last matching passenger fare and charge.
                                if (farekey != null && farekey.equalsIgnoreCase("PCR")) {
                                    amnt = String.valueOf(modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k1).getServiceCharges().get(m).getAmount());
                                    currCode = modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k1).getServiceCharges().get(m).getCurrencyCode();
                                    pcr = true;
                                }
                                if (farekey != null && farekey.equalsIgnoreCase("PCQ")) {
                                    amnt1 = String.valueOf(modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k1).getServiceCharges().get(m).getAmount());
                                    currCode1 = modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k1).getServiceCharges().get(m).getCurrencyCode();
                                    pcq = true;
                                }
                            }
                        }
                    }
                }
            }
            // PCQ takes precedence: when both PCQ and PCR charges are present only the PCQ notice
            // text is shown.
            if (pcq) {
                // amnt1 starts as "" and String.valueOf never returns null, so this check always
                // passes once pcq is set.
                if (amnt1 != null) {
                    int id1 = R.string.please_note_fares_are_pcq;
                    pcrtv.setText(getResources()
                            .getString(id1, currCode1 + " " + Utils.showPrice(amnt1)));
                }
                pcrRl.setVisibility(View.VISIBLE);
            } else {
                if (pcr) {
                    if (amnt != null) {
                        int id1 = R.string.please_note_fares_are;
                        pcrtv.setText(
                                getResources()
                                        .getString(id1, currCode + " " + Utils.showPrice(amnt)));
                    }
                    pcrRl.setVisibility(View.VISIBLE);

                } else {
                    pcrRl.setVisibility(View.GONE);

                }
            }
            // Applied last so a hide request overrides whatever the charge search decided.
            if (buttonvisbilitySatus == 0) {
                pcrRl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

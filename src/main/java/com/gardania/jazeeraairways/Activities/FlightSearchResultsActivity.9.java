package com.gardania.jazeeraairways.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSTotals;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Models.searchpcr.SearchPcrt;
import com.gardania.jazeeraairways.Models.searchpcr.ServiceCharge;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FlightSearchResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {
    private Dialog dialog;
    private String fromStation, toStation, fromStation2, toStation2;
    private String tripType;
    private String startDate, nfClickedDate;
    private boolean isFirstJrnytSelected;
    private String flightSelectionType;
    private String jsonResp, lfRespFrmJrny;
    private String promoCode, endDate;
    private int adultCount, duoSeatCount, childCount, infantcount, unaccompaniedminorcount;
    public String previousScrenn;
    private String totalAmount = "";
    private FlightsParseData flightsParseData = new FlightsParseData();
    private APIClientListener listener;
    private List<FSFareValue> totalfaresList;
    private List<FlightFareDataModel> valueList;

    public ArrayList<FlightFareDataModel> modifyList = new ArrayList<FlightFareDataModel>();
    FlightFareDataModel getSelectedflight = null;
    List<FSFares> getLocalFaresArrays = null;
    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList<FlightFareDataModel>();

    public ArrayList<FlightFareDataModel> selectedFlightList1 = new ArrayList<FlightFareDataModel>();

    /**
     * Shows a full-screen spinner that cannot be cancelled; dismissDialog1 must be called or the
     * screen stays blocked.
     */
    public void displayDialog1(Context mContext) {
        dialog = new Dialog(mContext, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_search_flight_animation);
        dialog.setCancelable(false);
        TextView searchflights = dialog.findViewById(R.id.search_flights);
        LinearLayout cancellayout = dialog.findViewById(R.id.cancel_layout);
        cancellayout.setVisibility(View.GONE);
        ImageView imgvw1 = dialog.findViewById(R.id.imgvw1);
        searchflights.setVisibility(View.GONE);
        imgvw1.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_clockwise));
        dialog.show();
    }

    private void dismissDialog1() {
        dialog.dismiss();
    }

    /**
     * The positive button opens the home screen without finishing this one; the negative button
     * only closes the dialog.
     */
    private void showAlerDialog(String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.app_name));
        alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setPositiveButton(getString(R.string.go_back_home),
                (dialog, id) -> {
                    startActivity(new Intent(FlightSearchResultsActivity.this, SliderMenuActivity.class));
                });
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel),
                (dialog, id) -> {
                });
        alertDialogBuilder.show();
    }

    /**
     * Adds one calendar day to a yyyy-MM-dd string, e.g. 2024-02-28 gives 2024-02-29 in a leap
     * year. An unparsable input yields tomorrow's date because the calendar keeps the current
     * time.
     */
    private String getNextDate(String dateInString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(dateInString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DATE, 1);
        String nextDateString = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(
                calendar.getTimeInMillis()));
        return nextDateString;
    }

    /**
     * Subtracts one calendar day from a yyyy-MM-dd string; an unparsable input yields yesterday
     * relative to now.
     */
    private String getPreviousDate(String dateInString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(dateInString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DATE, -1);
        String nextDateString = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(
                calendar.getTimeInMillis()));
        return nextDateString;

    }

    /**
     * Returns the first date of the low-fare range as yyyy-MM-dd, stepping back one day unless the
     * date is today. Example: 2024-05-10 when not today gives 2024-05-09.
     */
    private String callLowFareStartDate(String dbCheckStartnDate, String previousURLDate) {
        String checkDateIsToday = parseDateToddMMyyyy(dbCheckStartnDate, previousURLDate);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // On a parse failure the calendar keeps the current time, so the result is derived from
        // now rather than the requested date.
        try {
            calendar.setTime(sdf.parse(checkDateIsToday));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int i = printTimeDifferences1(checkDateIsToday);
        if (i == 1) {
            calendar.add(Calendar.DATE, -1);
        } else if (i == 0) { // this is today, so keep the date
            calendar.add(Calendar.DATE, 0);
        } else { // more than one day ahead
            // More than one day ahead the low-fare window starts one day earlier, same as the i ==
            // 1 case; only today keeps the date so the window never starts in the past.
            calendar.add(Calendar.DATE, -1);
        }
        String nextDateString = sdf.format(new Date(
                calendar.getTimeInMillis()));
        return nextDateString;
    }

    private String callLowFareEndDate(String dbCheckStartnDate, String previousURLDate) {

        // Only a string that passes Utils.checkDateFormat is converted through
        // parseDateToddMMyyyy; otherwise the raw value must already be yyyy-MM-dd or parsing falls
        // back to the current time.
        Boolean checkDateFormat = Utils.checkDateFormat(dbCheckStartnDate);
        if (checkDateFormat) {
            String checkDateIsToday = parseDateToddMMyyyy(dbCheckStartnDate, previousURLDate);

            dbCheckStartnDate = checkDateIsToday;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(dbCheckStartnDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // printTimeDifferences1 decides the window end: 1 gives +1 day, 0 (today) gives +2 days,
        // anything else +1 day, so a today search still spans three dates.
        int i = printTimeDifferences1(dbCheckStartnDate);
        if (i == 1) {
            calendar.add(Calendar.DATE, i);
        } else if (i == 0) { // this is today ,so add by 2
            calendar.add(Calendar.DATE, 2);
        } else { // more than one day ahead
            calendar.add(Calendar.DATE, 1);
        }
        String nextDateString = sdf.format(new Date(
                calendar.getTimeInMillis()));
        return nextDateString;
    }

    /**
     * Returns true when start minus end is under one hour, including when start is before end.
     * Parse errors leave the result false.
     */
    private boolean getHoursDiffreence(String startdateTime, String endDateTime) {
        boolean dateExpire = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            Date startDate = simpleDateFormat.parse(startdateTime);
            Date endDate = simpleDateFormat.parse(endDateTime);

            //milliseconds
            long different = startDate.getTime() - endDate.getTime();
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            long elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;

            long seconds = (different / 1000) % 60;

            // Whole days count 24 hours each; the seconds term is below 60 so toHours always gives
            // 0 here. Example: 1 day 3 hours gives 27, so not expired.
            int hoursInt = (int) ((elapsedDays > 0) ? elapsedDays * 24 - TimeUnit.SECONDS.toHours(seconds) : 0) + (int) elapsedHours;
            if (hoursInt < 1) {
                dateExpire = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateExpire;
    }

    /**
     * Whole hours from start to end, truncated toward zero; 90 minutes gives 1. Returns 0 on a
     * parse failure, which cannot be told apart from a real difference under one hour.
     */
    private int getHoursDiffreenceInHours(String startdateTime, String endDateTime) {

        Utils.e("TAG", "getHoursDiffreenceInHours:--> " + startdateTime + "-----" + endDateTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            Date startDate = simpleDateFormat.parse(startdateTime);
            Date endDate = simpleDateFormat.parse(endDateTime);

            //milliseconds
            long different = endDate.getTime() - startDate.getTime();
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;

            long elapsedHours = different / hoursInMilli;
            return (int) elapsedHours;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void showtimepopup(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                FlightSearchResultsActivity.this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.okbutton),
                (dialog, id) -> dialog.dismiss());
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Whole days from date1 to date2, truncated; negative or zero differences and parse failures
     * all return 0.
     */
    public static int printdays(String date1, String date2)
    {
        // SimpleDateFormat converts the
        // string format to date object
        SimpleDateFormat sdf
                = new SimpleDateFormat(
                "yyyy-MM-dd");

        // Try Block
        try {

            // parse method is used to parse
            // the text from a string to
            // produce the date
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);

            // Calculate time difference
            // in milliseconds
            long difference_In_Time
                    = d2.getTime() - d1.getTime();

            // Calculate time difference in days
            long difference_In_Days
                    = difference_In_Time
                    / (1000 * 60 * 60 * 24);

            if (difference_In_Days > 0) {
                return (int) difference_In_Days;
            }

        }

        // Catch the Exception
        catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Records the flight chosen at valueList[position] and opens FareTypeActivity for it. A fresh
     * search appends to selectedFlightList; a modify coming from FlightSummary uses modifyList
     * instead.
     */
    private void secondrecyclerintent(int position, String baggagePrice) {
        FlightFareDataModel flightModel = valueList.get(position);
        // this is when a 'modify flight search' needs to be done from other screens
        if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
            if (modifyList != null) {
                // With two flights already held, the second slot is replaced so the list never
                // grows past two entries.
                if (modifyList.size() == 2) {
                    modifyList.remove(modifyList.get(1));
                    modifyList.add(1, flightModel);
                } else {
                    modifyList.add(flightModel);
                }
            }
        } else {
            //this is starting of fresh flight search not a modify flight search
            if (selectedFlightList != null) {
                if (selectedFlightList.size() == 2) {
                    selectedFlightList.remove(selectedFlightList.get(1));
                    selectedFlightList.add(1, flightModel);

                } else {
                    selectedFlightList.add(flightModel);
                }
            }
            // Only a fresh search stores the current fare availability as the second-journey fare;
            // it is read back below and handed on as the fare-available list.
            SingeltonClass.
                    Instance().setSecondJurnyFare(flightsParseData.getFareAvaliable());
        }

        List<FSFares> arrayFSFares = flightModel.getLocalFaresArray();

        // first check for the right list using the key
        List<FSFareValue> faresList = new ArrayList<>();
        // A fare counts only when its key matches a fare availability key of this flight and its
        // date equals nfClickedDate, so the same key on another date is excluded.
        for (int i = 0; i < arrayFSFares.size(); i++) {
            String faresAvKey = arrayFSFares.get(i).getFareAvailabilityKey();
            if (totalfaresList != null && totalfaresList.size() > 0) {
                for (int h = 0; h < totalfaresList.size(); h++) {
                    if (totalfaresList.get(h) != null) {
                        if (totalfaresList.get(h).getKey().equalsIgnoreCase(faresAvKey) &&
                                nfClickedDate.equalsIgnoreCase(totalfaresList.get(h).getDate())) {
                            faresList.add(totalfaresList.get(h));
                        }
                    }
                }
            }
        }

        // totalAmount starts as an empty string, which Float.valueOf rejects, so the loop stops at
        // the first fare and totalAmount stays unchanged unless it already held a number.
        try {
            for (int i = 0; i < faresList.size(); i++) {
                FSTotals fsTotalss = faresList.get(i).getFsTotaFareValuesBO().getFsTotals();
                totalAmount = String.valueOf(Float.valueOf(totalAmount) + Float.valueOf(fsTotalss.getFareTotal()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<FlightFareDataModel> tempSelectedFlightList = new ArrayList<FlightFareDataModel>();

        if (arrayFSFares != null) {
            try {
                // The fare screen opens only when the flight has at least one fare; otherwise
                // nothing is started and the activity stays open.
                if(arrayFSFares.size()>0) {
                    Intent secondRIntent =
                            new Intent(FlightSearchResultsActivity.this, FareTypeActivity.class);

                    secondRIntent.putExtra("journeySelection", isFirstJrnytSelected);
                    secondRIntent.putExtra("totalAmount", totalAmount);
                    secondRIntent.putExtra("currencyCode", Utils.currency);

                    if ("RoundTrip".equalsIgnoreCase(tripType)) {
                        // After the first journey is picked, the next leg runs the other way for a
                        // round trip; the full list is copied into tempSelectedFlightList before
                        // entry 0 is removed.
                        if (isFirstJrnytSelected) {
                            secondRIntent.putExtra("fromSector", toStation);
                            secondRIntent.putExtra("toSector", fromStation);

                            tempSelectedFlightList.addAll(selectedFlightList);
                            selectedFlightList.remove(0);
                        } else {
                            secondRIntent.putExtra("fromSector", fromStation);
                            secondRIntent.putExtra("toSector", toStation);
                        }
                    } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                        // A multi-city trip moves on to the second sector pair after the first
                        // journey instead of reversing the stations.
                        if (isFirstJrnytSelected) {
                            secondRIntent.putExtra("fromSector", fromStation2);
                            secondRIntent.putExtra("toSector", toStation2);

                            tempSelectedFlightList.addAll(selectedFlightList);
                            selectedFlightList.remove(0);
                        } else {
                            secondRIntent.putExtra("fromSector", fromStation);
                            secondRIntent.putExtra("toSector", toStation);
                        }
                    } else {
                        secondRIntent.putExtra("fromSector", fromStation);
                        secondRIntent.putExtra("toSector", toStation);
                    }
                    if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
                        secondRIntent.putExtra("selectedFlightsList", modifyList);
                    } else {
                        secondRIntent.putExtra("selectedFlightsList", selectedFlightList);
                        secondRIntent.putExtra("tempselectedFlightsList", tempSelectedFlightList);

                    }
                    secondRIntent.putExtra("type", flightSelectionType);
                    secondRIntent.putExtra("fragmentType", tripType);
                    secondRIntent.putExtra("startDate", startDate);
                    secondRIntent.putExtra("endDate", endDate);
                    secondRIntent.putExtra("lowfarejsonresponse", lfRespFrmJrny);
                    secondRIntent.putExtra("adultcount", adultCount);
                    secondRIntent.putExtra("duoseatcount", duoSeatCount);
                    secondRIntent.putExtra("childcount", childCount);
                    secondRIntent.putExtra("infantcount", infantcount);
                    secondRIntent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                    // passenger counts are also stored in shared preferences
                    SharedPreferences sharedpreferences =
                            getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putInt("adultcount", adultCount);
                    editor.putInt("duoseatcount", duoSeatCount);
                    editor.putInt("childcount", childCount);
                    editor.putInt("infantcount", infantcount);
                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                    editor.apply();
                    try {
                        // The raw search response goes through the singleton instead of the
                        // intent, since it can exceed the size an intent can carry.
                        SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<FSFareValue> fareAvali = SingeltonClass.Instance().getSecondJurnyFare();

                    secondRIntent.putExtra("promocode", promoCode);

                    boolean fromManageBooking = getIntent().getBooleanExtra("fromManageBook", false);
                    secondRIntent.putExtra("fromManageBook", fromManageBooking);

                    SingeltonClass.Instance().setFareAvailableList(fareAvali);
                    try {
                        secondRIntent.putExtra("selectedFlight", new Gson().toJson(flightModel));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    secondRIntent.putExtra("previousScreen", previousScrenn);
                    secondRIntent.putExtra("journey", 2);
                    secondRIntent.putExtra("baggagePrice", baggagePrice);

                    startActivity(secondRIntent);
                    // This screen is finished so going back skips the results already used.
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a notice when the chosen fare carries a PCR or PCQ service charge. Only the last fare
     * key found in the nested loops is checked against faresAvailable.
     */
    private void checkPcrt(int journeyRef, int pos) {

        Utils.e("TAG", "checkPcrt:jsonResp----> " + jsonResp);

        try {
            SearchPcrt model = new Gson().fromJson(jsonResp, SearchPcrt.class);

            String farekey = "";
            // With two results, journeyRef chooses which one to scan; with any other count only
            // result 0 is used.
            if (model.getData().getAvailabilityv4().getResults().size() == 2) {

                for (int k = 0; k < model.getData().getAvailabilityv4().getResults().get(journeyRef).getTrips().size(); k++) {
                    for (int l = 0; l < model.getData().getAvailabilityv4().getResults().get(journeyRef).getTrips().get(k).getJourneysAvailableByMarket().size(); l++) {
                        for (int m = 0; m < model.getData().getAvailabilityv4().getResults().get(journeyRef).getTrips().get(k).getJourneysAvailableByMarket().get(l).getValue().size(); m++) {
                            for (int n = 0; n < model.getData().getAvailabilityv4().getResults().get(journeyRef).getTrips().get(k).getJourneysAvailableByMarket().get(l).getValue().get(m).getFares().size(); n++) {
                                farekey = model.getData().getAvailabilityv4().getResults().get(journeyRef).getTrips().get(k).getJourneysAvailableByMarket().get(l).getValue().get(m).getFares().get(n).getFareAvailabilityKey();
                                Utils.e("TAG", "checkPcrt:farekey-11111--> " + farekey);
                            }
                        }
                    }
                }


            } else {
                for (int k = 0; k < model.getData().getAvailabilityv4().getResults().get(0).getTrips().size(); k++) {
                    for (int l = 0; l < model.getData().getAvailabilityv4().getResults().get(0).getTrips().get(k).getJourneysAvailableByMarket().size(); l++) {
                        for (int m = 0; m < model.getData().getAvailabilityv4().getResults().get(0).getTrips().get(k).getJourneysAvailableByMarket().get(l).getValue().size(); m++) {
                            for (int n = 0; n < model.getData().getAvailabilityv4().getResults().get(0).getTrips().get(k).getJourneysAvailableByMarket().get(l).getValue().get(m).getFares().size(); n++) {
                                farekey = model.getData().getAvailabilityv4().getResults().get(0).getTrips().get(k).getJourneysAvailableByMarket().get(l).getValue().get(m).getFares().get(n).getFareAvailabilityKey();
                                Utils.e("TAG", "checkPcrt:farekey-11111--> " + farekey);
                            }
                        }
                    }
                }
            }


            RelativeLayout flight_fare_pcr_rl = findViewById(R.id.flight_fare_pcr_rl);
            TextView flight_fare_pcr_tv = findViewById(R.id.flight_fare_pcr_tv);
            boolean isPcrResp = false;
            String pcrcurrencyCode = "", amount = "";
            boolean isPcqResp = false;
            String pcqCurrencyCode = "", pcqamount = "";
            for (int i = 0; i < model.getData().getAvailabilityv4().getFaresAvailable().size(); i++) {
                if (model.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFareAvailabilityKey().equals(farekey)) {
                    Utils.e("TAG", "checkPcrt:farekey-22222--> " + model.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFareAvailabilityKey());
                    for (int k = 0; k < model.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().size(); k++) {
                        for (int l = 0; l < model.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(k).getPassengerFares().size(); l++) {
                            for (int m = 0; m < model.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(k).getPassengerFares().get(l).getServiceCharges().size(); m++) {
                                ServiceCharge serviceCharge = model.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(k).getPassengerFares().get(l).getServiceCharges().get(m);
                                String pcrcode = serviceCharge.getCode();
                                Utils.e("TAG", "checkPcrt:farekey-33333--> " + pcrcode);
                                if (pcrcode != null && pcrcode.equalsIgnoreCase("PCR")) {
                                    amount = String.valueOf(serviceCharge.getAmount());
                                    String pcrcurrencycode = serviceCharge.getCurrencyCode();
                                    pcrcurrencyCode = pcrcurrencycode;
                                    isPcrResp = true;
                                }
                                if (pcrcode != null && pcrcode.equalsIgnoreCase("PCQ")) {
                                    pcqamount = String.valueOf(serviceCharge.getAmount());
                                    String pcqcurrencycode = serviceCharge.getCurrencyCode();
                                    pcqCurrencyCode = pcqcurrencycode;

                                    isPcqResp = true;
                                }
                            }
                        }
                    }
                }
            }

            // PCQ is checked before PCR, so when a fare has both charges only the PCQ message is
            // shown.
            if (isPcqResp) {
                if (pcqamount != null) {
                    String value = pcqCurrencyCode + " " + Utils.showPrice(pcqamount);
                    flight_fare_pcr_tv.setText(getResources().getString(R.string.please_note_fares_are_pcq, value));
                }

                flight_fare_pcr_rl.setVisibility(View.VISIBLE);
            } else if (isPcrResp) {
                if (amount != null) {
                    String value = pcrcurrencyCode + " " + Utils.showPrice(amount);
                    flight_fare_pcr_tv.setText(getResources().getString(R.string.please_note_fares_are, value));
                }

                flight_fare_pcr_rl.setVisibility(View.VISIBLE);
            } else {
                flight_fare_pcr_rl.setVisibility(View.GONE);
            }

            // Position 0 hides the notice for both journey 0 and journey 1, whatever charge was
            // found.
            if (journeyRef == 0) {
                if (pos == 0) {
                    flight_fare_pcr_rl.setVisibility(View.GONE);
                }

            } else if (journeyRef == 1) {
                if (pos == 0) {
                    flight_fare_pcr_rl.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void checkPcrChanges() {
        if (previousScrenn.equalsIgnoreCase("ModifyFlightDeparture")) {

        }
        if (previousScrenn.equalsIgnoreCase("ModifyFlightReturn")) {

        }
    }

    /**
     * Requests the baggage allowance for one sector and date; the fares and flight are stored in
     * fields so the response callback can continue the selection.
     */
    private void getBaggageAllowance(String origin, String destination, String date, List<FSFares> arrayFSFares,
                                     FlightFareDataModel flightModel) {
        try {
            // Old baggage results and the saved baggage price are cleared first so figures from an
            // earlier sector cannot be reused.
            if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                Utils.getPurChaseBaggageResponse.clear();
            }
            SingeltonClass.Instance().setBaggagePrice("");
            getLocalFaresArrays = arrayFSFares;
            getSelectedflight = flightModel;
            String finalUrl = CONSTATNTS.GET_PURCHASEBAGGAGE + "?OriginStation=" + origin + "&DestinationStation=" + destination + "&date=" + date;
            // The reply comes back to the listener under the tags "FlightSearch" and
            // "baggageAllowance", which the handler uses to route it.
            APIRequestResponse.Instance().getJsonArrayResponse
                    (finalUrl, null, "GET", this, listener, "FlightSearch",
                            "baggageAllowance");
            displayDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

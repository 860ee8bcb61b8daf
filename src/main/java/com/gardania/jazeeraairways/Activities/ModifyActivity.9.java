package com.gardania.jazeeraairways.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FSTotals;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Models.Journeys;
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

public class ModifyActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {
    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    ArrayList<FlightFareDataModel> tempSelectedFlightList = new ArrayList<>();
    private List<FlightFareDataModel> valueList;
    private List<FSFareValue> totalfaresList;
    private String tripType, fromStation2, toStation2, promoCode, nfClickedDate;
    private String flightSelectionType;
    private int childCount;
    private FlightFareDataModel selectedflight;
    private Dialog dialog;
    private String lfRespFrmJrny;
    private int infantcount, adultCount, duoSeatCount;
    private int unaccompaniedminorcount;
    private String startDate, endDate, jsonResp;
    private String fromStation, toStation;
    private String totalAmount = "";
    private FlightsParseData flightsParseData = new FlightsParseData();

    private boolean isFirstJrnytSelected;

    private String flighNo = "";

    public String previousScrenn;

    /**
     * Blocking progress overlay: it can't be cancelled and its cancel area and text are hidden, so
     * only dismissDialog1 closes it.
     */
    public void displayDialog1(Context context) {
        dialog = new Dialog(context, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_search_flight_animation);
        dialog.setCancelable(false);
        TextView textProgress = (TextView) dialog.findViewById(R.id.search_flights);

        LinearLayout cancel_layout = dialog.findViewById(R.id.cancel_layout);
        cancel_layout.setVisibility(View.GONE);
        ImageView progressBar = (ImageView) dialog.findViewById(R.id.imgvw1);
        textProgress.setVisibility(View.GONE);
        Animation startRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
        progressBar.startAnimation(startRotateAnimation);
        dialog.show();
    }

    /**
     * displayDialog1 must have run first, otherwise dialog is null.
     */
    private void dismissDialog1() {
        dialog.dismiss();
    }

    private void showAlerDialog(String message) {
        AlertDialog.Builder alerDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(message);

        // "Go back home" opens SliderMenuActivity. Cancel only closes the alert.
        alerDialog.setPositiveButton(getString(R.string.go_back_home), (dialog, which) -> {
            Intent intent = new Intent(ModifyActivity.this, SliderMenuActivity.class);
            startActivity(intent);
        });
        alerDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        });
        alerDialog.show();
    }

    /*In this method const date is passed and a new date of next day is
     *  return*/
    private String getNextDate(String todayDate) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            Date convertedDate = simpleDateFormat.parse(todayDate);
            calendar.setTime(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        String output = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(calendar.getTimeInMillis()));
        return output;
    }

    /*In this method const date is passed and a new date of previous day is return*/
    private String getPreviousDate(String date) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            Date convertedDate = simpleDateFormat.parse(date);
            calendar.setTime(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DAY_OF_YEAR, -1);

        String output = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(calendar.getTimeInMillis()));
        return output;
    }


    /**
     * Gives the first day of the low-fare window. If printTimeDifferences1 returns 0, the trip
     * date is kept. For any other value the window starts one day earlier.
     */
    private String callLowFareStartDate(String tripStartDate, String type) {

        String todayDate = parseDateToddMMyyyy(tripStartDate, type);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {

            Date convertedDate = simpleDateFormat.parse(todayDate);
            calendar.setTime(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int differentDays = printTimeDifferences1(todayDate);
        if (differentDays == 1) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        } else if(differentDays ==0){
            calendar.add(Calendar.DAY_OF_YEAR, 0);
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }

        String output = simpleDateFormat.format(new Date(calendar.getTimeInMillis()));
        return output;
    }

    /**
     * Gives the last day of the low-fare window. If printTimeDifferences1 returns 0, it moves two
     * days forward, otherwise one. Together with the start date, the window is three days in both
     * cases: day -1 to day +1, or day 0 to day +2.
     */
    private String callLowFareEndDate(String tripEndDate, String type) {
        String todayDate = "";
        // Only input that passes Utils.checkDateFormat is converted with parseDateToddMMyyyy.
        // Other input is taken to be "yyyy-MM-dd" already.
        if (Utils.checkDateFormat(tripEndDate)) {

            todayDate = parseDateToddMMyyyy(tripEndDate, type);
        } else {
            todayDate = tripEndDate;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {

            Date convertedDate = simpleDateFormat.parse(todayDate);
            calendar.setTime(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int differentDays = printTimeDifferences1(todayDate);
        if (differentDays == 1) {
            calendar.add(Calendar.DAY_OF_YEAR, differentDays);
        } else if(differentDays ==0){
            calendar.add(Calendar.DAY_OF_YEAR, 2);
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, +1);
        }
        String output = simpleDateFormat.format(new Date(calendar.getTimeInMillis()));
        return output;
    }

    /**
     * The offset may be negative. Like the other date helpers, it falls back to today plus the
     * offset when parsing fails.
     */
    private String removeOneday(String todayDate, int difference) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            Date convertedDate = simpleDateFormat.parse(todayDate);
            calendar.setTime(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DATE, difference);

        String output = simpleDateFormat.format(new Date(calendar.getTimeInMillis()));
        return output;
    }

    /**
     * Returns true when date1 is less than one whole hour after date2, and also when date1 is at
     * or before date2. For example, 1 day 3 h 20 min after gives diffDays 1 and diffHours 3, so 27
     * hours and false.
     */
    private boolean getHoursDiffreence(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        boolean issecnd = false;
        try {
            Date d1 = null;
            Date d2 = null;
            d1 = format.parse(date1);
            d2 = format.parse(date2);

            //in milliseconds
            long diff = d1.getTime() - d2.getTime();

            // diffSeconds is always below 60, so the hour conversion subtracted on the days line
            // is always zero.
            long diffSeconds = diff / 1000 % 60;
            // Modulo 24 keeps only the hours left over after whole days; the days are added back
            // as diffDays * 24.
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);
            int difftimes = 0;

            if (diffDays > 0) {
                difftimes = (int) (diffDays * 24 - TimeUnit.SECONDS.toHours(diffSeconds));
            }

            int totalHoursF = difftimes + (int) diffHours;

            if (totalHoursF < 1) {
                issecnd = true;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return issecnd;
    }


    private void showtimepopup(String message, int val) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ModifyActivity.this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.okbutton), (dialog1, id) -> dialog1.dismiss());
        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * True when segmentTime is at most 24 whole hours after the reference time. A negative gap
     * also counts. The reference time is the last segment's first-leg UTC arrival of the single
     * journey being modified when that journey is at position 1. Otherwise, once the first journey
     * is picked, it is the departure of the first selected flight.
     */
    public boolean checkShuttleSecond(String segmentTime) {
        boolean isshuttle = false;
        try {
             if (SingeltonClass.Instance().getModify_jrny_size() ==1 && SingeltonClass.Instance().getModify_jrny_pos() ==1) {
                 Journeys journeys = SingeltonClass.Instance().modifyingJourney.get(0);
                String modifyDate = journeys.segments.get(journeys.segments.size() - 1).legsArray.get(0).legInfo.arrivalTimeUtc;
                int val = getHoursDiffreenceInHours(modifyDate, segmentTime);
                if (val <= 24) {
                    isshuttle = true;
                }
            } else if (isFirstJrnytSelected) {
                String oldFligtDepartureTime = selectedFlightList.get(0).getOriginfulldate();
                int val = getHoursDiffreenceInHours(oldFligtDepartureTime, segmentTime);
                if (val <= 24) {
                    isshuttle = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isshuttle;
    }

    /**
     * Throws if no flight has been selected yet.
     */
    public FlightFareDataModel getPrevFlightPrev() {
        FlightFareDataModel flightFareDataModel = selectedFlightList.get(0);
        return flightFareDataModel;
    }

    /**
     * Returns whole hours from date1 to date2, cut toward zero: 25 h 59 min gives 25, and a date2
     * before date1 gives a negative count. It uses the device's default locale, unlike
     * getHoursDiffreence.
     */
    private int getHoursDiffreenceInHours(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        int diff_Hours = 0;
        try {
            Date d1 = null;
            Date d2 = null;
            d1 = format.parse(date1);
            d2 = format.parse(date2);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffHours = diff / (60 * 60 * 1000);
            long diffDays = diff / (24 * 60 * 60 * 1000);

            diff_Hours = (int) (diffHours);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff_Hours;
    }

    /**
     * Whole days from fromDate to toDate. A negative gap or a parse failure gives 0, so callers
     * can't tell "same day" from "before" or "unreadable".
     */
    public static int printdays(String fromDate, String toDate) {
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        long daysBetween = 0;
        try {
            Date startDate = myFormat.parse(fromDate);
            Date endDate = myFormat.parse(toDate);
            // Calculate difference in days
            daysBetween = (endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000);

        } catch (Exception e1) {
            e1.printStackTrace();
            daysBetween = 0;
        }
        if (daysBetween > 0) {
            return (int) daysBetween;
        } else {
            return 0;
        }

    }

    private int secondJrnyPos;
    private APIClientListener listener;

    /**
     * Each call appends valueList[secondJrnyPos] to selectedFlightList, so calling twice adds the
     * flight twice.
     */
    private void secondrecyclerintent(int postion, String Baggageprice) {
        selectedflight = valueList.get(secondJrnyPos);
        selectedFlightList.add(selectedflight);

        for (int i = 0; i < selectedFlightList.size(); i++) {
            Utils.e("TAG", "secondrecyclerintent: " + selectedFlightList.get(i).getOrigin());
        }
        Utils.e("TAG", "secondrecyclerintent: ------------------------------------");
        FlightFareDataModel flightDataModel = null;
        if (valueList != null && valueList.size() > 0) {
            flightDataModel = valueList.get(postion);
        }

        // A null or empty valueList leaves flightDataModel null and throws here.
        List<FSSegmentsBO> segmentsArray = flightDataModel.getSegmentsArray();

        if (segmentsArray != null && segmentsArray.size() > 0) {
            for (int k = 0; k < segmentsArray.size(); k++) {
                // Reads segment 0 on every pass, so flighNo always holds the first segment's
                // carrier and number.
                FSSegmentsBO fSSegmentsBO = segmentsArray.get(0);
                FSIdentifer fsIdentifer = fSSegmentsBO.getIdentifierBO();
                String flightNumber = fsIdentifer.getIdentifier();
                String flightcode = fsIdentifer.getCarrierCode();
                flighNo = flightcode + " " + flightNumber;
            }
        }
        SingeltonClass.Instance().setSecondJurnyFare(flightsParseData.getFareAvaliable());
        List<FSFares> LocalFaresArray = flightDataModel.getLocalFaresArray();
        // Fares are summed for every previousScrenn except "ModifyFlightDeparture". The
        // "ModifyFlightReturn" test never changes the outcome.
        if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            List<FSFareValue> fsFareValues = new ArrayList<>();

            if (LocalFaresArray != null && LocalFaresArray.size() > 0) {
                for (int j = 0; j < LocalFaresArray.size(); j++) {
                    String keyval = LocalFaresArray.get(j).getFareAvailabilityKey();

                    if (totalfaresList != null && totalfaresList.size() > 0) {
                        for (int k = 0; k < totalfaresList.size(); k++) {

                            if (totalfaresList.get(k) != null) {
                                // A fare counts only when its key matches this flight's fare and
                                // its date equals nfClickedDate; nfClickedDate must be non-null.
                                if (totalfaresList.get(k).getKey().equalsIgnoreCase(keyval) && nfClickedDate.equalsIgnoreCase(totalfaresList.get(k).getDate())) {
                                    fsFareValues.add(totalfaresList.get(k));
                                }
                            }
                        }
                    }

                }
            }
            // Each matching fare total is added to totalAmount as a float. totalAmount must
            // already hold a number. The first parse failure stops the loop and keeps the total
            // reached so far.
            try {
                for (int j = 0; j < fsFareValues.size(); j++) {
                    FSTotals fsTotals = fsFareValues.get(j).getFsTotaFareValuesBO().getFsTotals();
                    float currenttotamt, defttotamt;
                    String amount = totalAmount;
                    currenttotamt = Float.valueOf(amount);
                    String amount1 = fsTotals.getFareTotal();
                    defttotamt = Float.valueOf(amount1);
                    totalAmount = String.valueOf(currenttotamt + defttotamt);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Cleared so a previous call's flights don't carry over. It is only refilled when the
        // first journey is already chosen.
        tempSelectedFlightList.clear();
        // Without local fares the flight is added to selectedFlightList but no screen opens.
        if (LocalFaresArray != null && LocalFaresArray.size() > 0) {


            Utils.isModifyFlow = true;


            Intent intent = new Intent(ModifyActivity.this, FareTypeActivity.class);

            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    // The second leg of a round trip flies back, so the stations are swapped.
                    intent.putExtra("fromSector", toStation);
                    intent.putExtra("toSector", fromStation);
                    tempSelectedFlightList.addAll(selectedFlightList);
                    intent.putExtra("jrnyType", "second");

                } else {
                    intent.putExtra("fromSector", fromStation);
                    intent.putExtra("toSector", toStation);
                    intent.putExtra("jrnyType", "first");
                }

            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    intent.putExtra("fromSector", fromStation2);
                    intent.putExtra("toSector", toStation2);
                    tempSelectedFlightList.addAll(selectedFlightList);
                    intent.putExtra("jrnyType", "second");
                } else {
                    intent.putExtra("fromSector", fromStation);
                    intent.putExtra("toSector", toStation);
                    intent.putExtra("jrnyType", "first");
                }
            } else {
                intent.putExtra("jrnyType", "first");
                intent.putExtra("fromSector", fromStation);
                intent.putExtra("toSector", toStation);
            }
            intent.putExtra("selectedFlightsList", selectedFlightList);

            // When only the first journey is being chosen, the full selection is sent under this
            // key too, so it is never empty.
            if (tempSelectedFlightList != null && tempSelectedFlightList.size() > 0) {
                intent.putExtra("tempselectedFlightsList", tempSelectedFlightList);
            } else {
                intent.putExtra("tempselectedFlightsList", selectedFlightList);
            }

            intent.putExtra("journeySelection", isFirstJrnytSelected);
            intent.putExtra("totalAmount", totalAmount);

            intent.putExtra("currencyCode", Utils.currency);
            intent.putExtra("type", flightSelectionType);
            intent.putExtra("fragmentType", tripType);
            intent.putExtra("startDate", startDate);
            intent.putExtra("endDate", endDate);
            intent.putExtra("lowfarejsonresponse", lfRespFrmJrny);
            intent.putExtra("adultcount", adultCount);
            intent.putExtra("duoseatcount", duoSeatCount);
            // The passenger counts are also kept in "MYpref" so they can be read without this
            // intent.
            SharedPreferences preferences_counts = getSharedPreferences("MYpref", MODE_PRIVATE);
            SharedPreferences.Editor edit_counts = preferences_counts.edit();
            edit_counts.putInt("adultcount", adultCount);
            edit_counts.putInt("duoseatcount", duoSeatCount);
            edit_counts.putInt("childcount", childCount);
            edit_counts.putInt("infantcount", infantcount);
            edit_counts.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
            edit_counts.apply();

            boolean isSameFlight = validateIsFlightExistOrNot(flighNo);

            intent.putExtra("sameFlight", isSameFlight);
            intent.putExtra("childcount", childCount);
            intent.putExtra("infantcount", infantcount);
            intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
            SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
            List<FSFareValue> fareAvaliable = SingeltonClass.Instance().getSecondJurnyFare();
            // If no second-journey fare is stored, the fares parsed here are used instead.
            if (fareAvaliable == null) {
                fareAvaliable = flightsParseData.getFareAvaliable();
            }
            intent.putExtra("promocode", promoCode);
            intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
            if (fareAvaliable == null) {
                SingeltonClass.Instance().setFareAvailableList(null);
            } else {
                SingeltonClass.Instance().setFareAvailableList(fareAvaliable);
            }
            Gson gson = new Gson();
            String json = gson.toJson(flightDataModel);
            intent.putExtra("selectedFlight", json);
            intent.putExtra("previousScreen", previousScrenn);
            intent.putExtra("journey", 2);
            intent.putExtra("baggagePrice", Baggageprice);
            // Request code 12 identifies the fare-type result in onActivityResult.
            startActivityForResult(intent, 12);
        }
    }

    List<FSFares> getLocalFaresArrays = null;
    FlightFareDataModel getSelectedflight = null;
    int secondJourneyPos = 0;
    String getFlightNo = "";

    /**
     * Keeps the fares, flight and flight number in fields so the "baggageAllowance" response can
     * use them later. Old baggage data and price are cleared first so stale values aren't shown.
     */
    private void getBaggageAllowance(String fromStation, String toStation, String selectedDate, List<FSFares> LocalFaresArrays, FlightFareDataModel selectedflightfaredataModel, String getFlightNoNew) {
        try {
            if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                Utils.getPurChaseBaggageResponse.clear();
            }
            SingeltonClass.Instance().setBaggagePrice("");
            getLocalFaresArrays = LocalFaresArrays;
            getSelectedflight = selectedflightfaredataModel;
            getFlightNo = getFlightNoNew;
            String baggageurl = CONSTATNTS.GET_PURCHASEBAGGAGE + "?OriginStation=" + fromStation + "&DestinationStation=" + toStation + "&date=" + selectedDate;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(baggageurl, null, "GET",
                    this, listener, "FlightSearch", "baggageAllowance");
            displayDialog(ModifyActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the sector the same way secondrecyclerintent does. It stores the position for the
     * "baggageAllowance2" response.
     */
    private void getBaggageAllowance2(int postion, String selectedDate) {
        try {

            SingeltonClass.Instance().setBaggagePrice("");
            String fromStat = "";
            String toStat = "";
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    fromStat = toStation;
                    toStat = fromStation;
                } else {
                    fromStat = fromStation;
                    toStat = toStation;
                }

            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    fromStat = fromStation2;
                    toStat = toStation2;
                } else {
                    fromStat = fromStation;
                    toStat = toStation;
                }
            } else {
                fromStat = fromStation;
                toStat = toStation;
            }
            secondJourneyPos = postion;


            String baggageurl = CONSTATNTS.GET_PURCHASEBAGGAGE + "?OriginStation=" + fromStat + "&DestinationStation=" + toStat + "&date=" + selectedDate;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(baggageurl, null, "GET",
                    ModifyActivity.this, listener, "FlightSearch", "baggageAllowance2");
            ModifyActivity.this.displayDialog(ModifyActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

package com.gardania.jazeeraairways.Activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Adapters.FlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightSearchResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {

    TextView choooseFlightText, umnrErrorText;
    public String previousScrenn;
    private String promoCode;
    private String toStation, fromStation;
    private int adultCount, childCount, unaccompaniedminorcount, duoSeatCount;
    private String startDate, endDate, tripType;
    private String toStation2, fromStation2, scndJrnyPrvsDate;
    private List<FlightFareDataModel> flightSearchResultsList = new ArrayList<>();
    private List<FlightFareDataModel> valueList;
    public ArrayList<FlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    private TextView headingTxtvw;
    private boolean isFirstJrnytSelected;
    private RecyclerView firstJrnyrecyclerView, secondJrnyRecyclerView;
    private TextView noFlghtsText, modify_search;
    private FlightFareAdapter mFlightFareAdapter = new FlightFareAdapter();
    public ArrayList<FlightFareDataModel> modifyList = new ArrayList<>();
    private boolean firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked;

    private JSONObject serachResultsobj(String jourenyDate) {
        JSONObject lowFareSearchRequestObj = new JSONObject();
        try {
            // Utils.promoCode is written before the WWWC check, so other screens read the cleared
            // value whenever the role is WWWC.
            Utils.promoCode = promoCode;
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                promoCode = "";
                Utils.promoCode = promoCode;
            }

            JSONObject passengerObj = new JSONObject();
            passengerObj.put("residentCountry", "");
            lowFareSearchRequestObj.put("passengers", passengerObj);

            //Codes
            JSONObject codecurrencyObj = new JSONObject();
            codecurrencyObj.put("currency", Utils.currency);
            // Saver-club fares are requested only when the token role is WWWC. In that case the
            // promo code was already cleared above, so no promotion code travels with a club
            // search.
            lowFareSearchRequestObj.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC"));
            lowFareSearchRequestObj.put("hasUmnr", unaccompaniedminorcount > 0);
            // A duo seat search always sends the fixed code PEXST and ignores any user-entered
            // promo code, and in that case selectedPromoCode is left untouched.
            if (duoSeatCount > 0) {
                codecurrencyObj.put("promotionCode", "PEXST");
            } else {
                if (TextUtils.isEmpty(promoCode)) {
                    codecurrencyObj.put("promotionCode", "");
                } else {
                    codecurrencyObj.put("promotionCode", promoCode.toUpperCase());
                    Utils.selectedPromoCode = promoCode;
                }
            }
            lowFareSearchRequestObj.put("codes", codecurrencyObj);

            JSONObject adultCountObj = new JSONObject();
            JSONObject duoCountObj = new JSONObject();
            JSONObject childCountObj = new JSONObject();
            JSONArray typesArray = new JSONArray();
            // Adults are listed only when there are no unaccompanied minors. When minors are
            // present, their count goes out under the ADT type instead, so the adult count is
            // never sent alongside them.
            if (adultCount > 0 && unaccompaniedminorcount == 0) {

                adultCountObj.put("type", "ADT");
                adultCountObj.put("count", adultCount);
                typesArray.put(adultCountObj);

            }
            if (unaccompaniedminorcount > 0) {

                adultCountObj.put("type", "ADT");
                adultCountObj.put("count", unaccompaniedminorcount);
                typesArray.put(adultCountObj);

            }
            if (duoSeatCount > 0) {

                duoCountObj.put("type", "OTS");
                duoCountObj.put("count", duoSeatCount);
                typesArray.put(duoCountObj);

            }
            if (childCount > 0) {
                childCountObj.put("type", "CHD");
                childCountObj.put("count", childCount);
                typesArray.put(childCountObj);

            }
            // The types array is attached after the passenger object was already placed in the
            // request. This still works because the request holds a reference to the same
            // JSONObject, not a copy of it.
            passengerObj.put("types", typesArray);
            passengerObj.put("residentCountry", "");


            // Journey obj
            JSONArray journeYobjArray = new JSONArray();
            // Round trip always sends two criteria, outbound first and return second. The return
            // leg swaps the same two stations rather than using toStation2/fromStation2, which
            // only the MultiTrip branch reads.
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                String lowfarestartDate = callLowFareStartDate(jourenyDate);
                String lowfareEndDate = callLowFareEndDate(jourenyDate);

                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        JSONObject journeyObj = new JSONObject();
                        List<String> desList = new ArrayList<>();
                        List<String> destinations = new ArrayList<>();
                        destinations.add(toStation);
                        desList.add(fromStation);
                        JSONObject dateRangeObj = new JSONObject();
                        JSONObject stationObj = new JSONObject();
                        stationObj.put("destinationStationCodes", new JSONArray(destinations));
                        stationObj.put("originStationCodes", new JSONArray(desList));

                        startDate = jourenyDate;
                        // Exactly one navigation flag is expected to be set. The if/else order
                        // decides which one wins, with next checked before previous, and the first
                        // leg checked before the second.
                        if (firstJrnyIsNextClicked) {
                            dateRangeObj.put("beginDate", lowfareEndDate);
                            dateRangeObj.put("endDate", lowfareEndDate);
                        } else if (firstJrnyPreviousClicked) {
                            dateRangeObj.put("beginDate", lowfarestartDate);
                            dateRangeObj.put("endDate", lowfarestartDate);
                        } else if (secndJrnyIsNextClicked || secndJrnyPreviousClicked) {
                            if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
                                dateRangeObj.put("beginDate", modifyList.get(0).getOriginfulldate());
                            } else {
                                dateRangeObj.put("beginDate", selectedFlightList1.get(0).getOriginfulldate());
                            }
                        } else {
                            dateRangeObj.put("beginDate", lowfarestartDate);
                            dateRangeObj.put("endDate", endDate);
                        }
                        journeyObj.put("stations", stationObj);
                        journeyObj.put("dates", dateRangeObj);
                        journeyObj.put("ssrCollectionsMode", "LEG");
                        journeYobjArray.put(journeyObj);
                    } else {
                        if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
                            JSONObject journeyObj = new JSONObject();
                            List<String> desList = new ArrayList<>();
                            List<String> destinations = new ArrayList<>();
                            destinations.add(toStation);
                            desList.add(fromStation);

                            JSONObject dateRangeObj = new JSONObject();
                            JSONObject stationObj = new JSONObject();
                            stationObj.put("destinationStationCodes", new JSONArray(desList));
                            stationObj.put("originStationCodes", new JSONArray(destinations));
                            startDate = jourenyDate;
                            if (firstJrnyIsNextClicked) {
                                // When coming from the flight summary, the return leg keeps the
                                // date of the previously booked return, modifyList index 1, while
                                // the first leg moves. This needs modifyList to hold two entries.
                                dateRangeObj.put("beginDate", modifyList.get(1).getOriginfulldate());
                            } else if (firstJrnyPreviousClicked) {
                                dateRangeObj.put("beginDate", modifyList.get(1).getOriginfulldate());
                            } else if (secndJrnyIsNextClicked) {
                                // endDate is overwritten as a side effect, so the next search
                                // reuses the shifted return date.
                                endDate = lowfareEndDate;
                                dateRangeObj.put("beginDate", endDate);
                            } else if (secndJrnyPreviousClicked) {
                                dateRangeObj.put("beginDate", scndJrnyPrvsDate);

                            } else {
                                dateRangeObj.put("beginDate", lowfarestartDate);
                                dateRangeObj.put("endDate", endDate);
                            }


                            journeyObj.put("stations", stationObj);
                            journeyObj.put("dates", dateRangeObj);
                            journeyObj.put("ssrCollectionsMode", "LEG");
                            journeYobjArray.put(journeyObj);
                        } else {

                            JSONObject journeyObj = new JSONObject();
                            List<String> desList = new ArrayList<>();
                            List<String> destinations = new ArrayList<>();
                            destinations.add(toStation);
                            desList.add(fromStation);
                            JSONObject dateRangeObj = new JSONObject();
                            JSONObject stationObj = new JSONObject();
                            stationObj.put("destinationStationCodes", new JSONArray(desList));
                            stationObj.put("originStationCodes", new JSONArray(destinations));
                            startDate = jourenyDate;

                            if (firstJrnyIsNextClicked) {
                                dateRangeObj.put("beginDate", endDate);
                                dateRangeObj.put("endDate", endDate);
                            } else if (firstJrnyPreviousClicked) {
                                dateRangeObj.put("beginDate", endDate);
                                dateRangeObj.put("endDate", endDate);
                            } else if (secndJrnyIsNextClicked) {
                                endDate = lowfareEndDate;
                                dateRangeObj.put("beginDate", endDate);
                            } else if (secndJrnyPreviousClicked) {
                                dateRangeObj.put("beginDate", scndJrnyPrvsDate);
                            } else {
                                dateRangeObj.put("beginDate", lowfarestartDate);
                                dateRangeObj.put("endDate", endDate);
                            }

                            journeyObj.put("stations", stationObj);
                            journeyObj.put("dates", dateRangeObj);
                            journeyObj.put("ssrCollectionsMode", "LEG");
                            journeYobjArray.put(journeyObj);
                        }
                    }


                    // This put runs on each loop pass and replaces the key with the same array, so
                    // after the loop the array holds both legs.
                    lowFareSearchRequestObj.put("criteria", journeYobjArray);
                }
            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                String lowfarestartDate = callLowFareStartDate(jourenyDate);
                String lowfareEndDate = callLowFareEndDate(jourenyDate);
                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        JSONObject journeyObj = new JSONObject();
                        List<String> desList = new ArrayList<>();
                        List<String> destinations = new ArrayList<>();
                        destinations.add(toStation);
                        desList.add(fromStation);

                        JSONObject dateRangeObj = new JSONObject();
                        JSONObject stationObj = new JSONObject();
                        stationObj.put("destinationStationCodes", new JSONArray(destinations));
                        stationObj.put("originStationCodes", new JSONArray(desList));
                        startDate = jourenyDate;

                        if (firstJrnyIsNextClicked) {
                            // One-way and multi-trip use the lowercase key "begindate", while
                            // round trip uses "beginDate". The server sees these as two different
                            // keys.
                            dateRangeObj.put("begindate", lowfareEndDate);
                        } else if (firstJrnyPreviousClicked) {
                            dateRangeObj.put("begindate", lowfarestartDate);
                        } else if (secndJrnyIsNextClicked || secndJrnyPreviousClicked) {
                            // This reads only selectedFlightList1, even when coming from the
                            // flight summary, and it throws if that list is empty.
                            dateRangeObj.put("begindate", selectedFlightList1.get(0).getOriginfulldate());
                        } else {
                            dateRangeObj.put("begindate", lowfarestartDate);
                            dateRangeObj.put("endDate", endDate);
                        }
                        journeyObj.put("stations", stationObj);
                        journeyObj.put("dates", dateRangeObj);
                        journeyObj.put("ssrCollectionsMode", "LEG");
                        journeYobjArray.put(journeyObj);
                    } else {
                        JSONObject journeyObj = new JSONObject();
                        List<String> desList = new ArrayList<>();
                        List<String> destinations = new ArrayList<>();
                        // The multi-trip second leg uses its own station pair. The origin list
                        // holds fromStation2 and the destination list holds toStation2, but the
                        // local names are crossed.
                        destinations.add(fromStation2);
                        desList.add(toStation2);
                        JSONObject dateRangeObj = new JSONObject();
                        JSONObject stationObj = new JSONObject();
                        stationObj.put("destinationStationCodes", new JSONArray(desList));
                        stationObj.put("originStationCodes", new JSONArray(destinations));
                        startDate = jourenyDate;
                        if (firstJrnyIsNextClicked) {
                            dateRangeObj.put("begindate", endDate);
                        } else if (firstJrnyPreviousClicked) {
                            dateRangeObj.put("begindate", endDate);
                        } else if (secndJrnyIsNextClicked) {
                            endDate = lowfareEndDate;
                            dateRangeObj.put("begindate", endDate);
                        } else if (secndJrnyPreviousClicked) {
                            dateRangeObj.put("begindate", scndJrnyPrvsDate);
                        } else {
                            dateRangeObj.put("begindate", lowfarestartDate);
                            dateRangeObj.put("endDate", endDate);
                        }
                        journeyObj.put("stations", stationObj);
                        journeyObj.put("dates", dateRangeObj);
                        journeyObj.put("ssrCollectionsMode", "LEG");
                        journeYobjArray.put(journeyObj);
                    }


                    lowFareSearchRequestObj.put("criteria", journeYobjArray);
                }
            } else if ("OneWay".equalsIgnoreCase(tripType)) {
                String lowfarestartDate = callLowFareStartDate(jourenyDate);
                String lowfareEndDate = callLowFareEndDate(jourenyDate);
                JSONObject journeyObj = new JSONObject();
                List<String> destinations = new ArrayList<>();
                destinations.add(toStation);
                List<String> origins = new ArrayList<>();
                origins.add(fromStation);
                JSONObject stationObj = new JSONObject();
                stationObj.put("destinationStationCodes", new JSONArray(destinations));
                stationObj.put("originStationCodes", new JSONArray(origins));
                JSONObject dateRangeObj = new JSONObject();
                startDate = jourenyDate;
                if (firstJrnyIsNextClicked) {
                    dateRangeObj.put("begindate", lowfareEndDate);
                } else if (firstJrnyPreviousClicked) {
                    dateRangeObj.put("begindate", lowfarestartDate);
                } else {
                    dateRangeObj.put("begindate", lowfarestartDate);
                    dateRangeObj.put("endDate", lowfareEndDate);
                }
                journeyObj.put("stations", stationObj);
                journeyObj.put("dates", dateRangeObj);
                journeyObj.put("ssrCollectionsMode", "LEG");
                journeYobjArray.put(journeyObj);
                lowFareSearchRequestObj.put("criteria", journeYobjArray);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return lowFareSearchRequestObj;
    }

    private void applyFonts() {
        AppController.getInstance().loadFonts();
        headingTxtvw.setTypeface(AppController.regularFont);
        noFlghtsText.setTypeface(AppController.regularFont);
        modify_search.setTypeface(AppController.regularFont);
        choooseFlightText.setTypeface(AppController.mediumFont);
        umnrErrorText.setTypeface(AppController.mediumFont);
    }

    /**
     * Returns whole days from today to date, both parsed as midnight yyyy-MM-dd. For example,
     * tomorrow gives 1 and today gives 0. An unparsable date gives 0. Integer division truncates,
     * so a DST-shortened day can come out one less.
     */
    private int printTimeDifferences1(String date) {
        String today1 = null;
        long daysLeft = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        today1 = simpleDateFormat.format(new Date());
        try {
            Date c1 = simpleDateFormat.parse(today1);
            Date c2 = simpleDateFormat.parse(date);
            long difference = c2.getTime() - c1.getTime();
            daysLeft = difference / (24 * 60 * 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) daysLeft;

    }

    private String parseDateToddMMyyyy(String time, String inputPattern) {
        String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
        Date date;
        String str = null;
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str != null ? str : time;
    }

    /**
     * Start of the search window, one day before date. When the date is today, it stays on today
     * so the window never starts in the past. The output format depends on the flags: yyyy-MM-dd
     * when a previous arrow was clicked, and dd-MM-yyyy otherwise. For example, 2030-05-10 becomes
     * 09-05-2030, or 2030-05-09 with a previous arrow.
     */
    private String callLowFareStartDate(String date) {

        long daysLeft = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calFrom = Calendar.getInstance();
        try {
            // If parsing fails, the calendar stays at the current time and the offsets below are
            // applied to now.
            calFrom.setTime(simpleDateFormat.parse(date));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        daysLeft = printTimeDifferences1(date);
        if (daysLeft == 1) {
            calFrom.add(Calendar.DAY_OF_YEAR, -1);
        } else if (daysLeft == 0) {
            calFrom.add(Calendar.DAY_OF_YEAR, 0);
        } else {
            calFrom.add(Calendar.DAY_OF_YEAR, -1);
        }

        SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormatt1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date calDate = new Date(calFrom.getTimeInMillis());

        if (firstJrnyPreviousClicked || secndJrnyPreviousClicked) {
            return simpleDateFormatt1.format(calDate);
        } else {
            return simpleDateFormatt.format(calDate);
        }
    }

    /**
     * End of the search window. Today gives +2 days, and any other date gives +1. The daysLeft ==
     * 1 case also adds exactly 1. It returns yyyy-MM-dd only after a next arrow, and dd-MM-yyyy
     * otherwise. For example, today as 2030-05-10 gives 12-05-2030.
     */
    private String callLowFareEndDate(String date) {
        long daysLeft = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calTo = Calendar.getInstance();
        try {
            calTo.setTime(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        daysLeft = printTimeDifferences1(date);
        if (daysLeft == 1) {
            calTo.add(Calendar.DAY_OF_YEAR, (int) daysLeft);
        } else if (daysLeft == 0) {
            calTo.add(Calendar.DAY_OF_YEAR, 2);
        } else {
            calTo.add(Calendar.DAY_OF_YEAR, 1);
        }
        SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormatt1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date calDate = calTo.getTime();
        if (firstJrnyIsNextClicked || secndJrnyIsNextClicked) {
            return simpleDateFormatt1.format(calDate);
        } else {
            return simpleDateFormatt.format(calDate);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving a modify flow asks for confirmation instead of closing straight away.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            showAlerDialog(getString(R.string.go_back_home_text));
        } else {
            finish();
        }
    }

    @Override
    public void onClickOfLayoutListener(int position, String date) {
        onClickDates(date);
    }

    /**
     * Rebuilds the visible list for one date. date1 must be yyyy-MM-dd so it matches the date part
     * before "T" in each flight's origin date.
     */
    private void onClickDates(String date1) {
        valueList = new ArrayList<>();
        // Falls back to the shared search results only when the field is null. An empty list is
        // not replaced.
        if (flightSearchResultsList == null) {
            flightSearchResultsList = SingeltonClass.Instance().getSelectedFlightSearchResults();
        }

        for (FlightFareDataModel objSelectedFlightFareDataModel : flightSearchResultsList) {
            String flightDate = objSelectedFlightFareDataModel.getOriginfulldate();
            flightDate = flightDate.split("T")[0];
            if (flightDate.equals(date1)) {

                valueList.add(objSelectedFlightFareDataModel);
            }
        }

        // Removes duplicates as defined by FlightFareDataModel equality and hashCode. The HashSet
        // loses the order, so the sort below restores it.
        HashSet<FlightFareDataModel> hashSet = new HashSet<FlightFareDataModel>();
        hashSet.addAll(valueList);
        valueList.clear();
        valueList.addAll(hashSet);
        Utils.e("TAG", "onClickDates:333---> " + valueList.size());

        // Sorts by the full ISO-like origin timestamp string, which gives chronological order as
        // long as every value has the same format.
        Collections.sort(valueList, (o1, o2) -> o1.getOriginfulldate().compareTo(o2.getOriginfulldate()));
        Utils.e("TAG", "onClickDates:4444---> " + valueList.size());
        // When the first journey is already chosen, the tapped date fills the second journey's
        // list. Otherwise it fills the first journey's list.
        if (isFirstJrnytSelected) {
            if (valueList != null && valueList.size() > 0) {
                secondJrnyRecyclerView.setVisibility(View.VISIBLE);
                noFlghtsText.setVisibility(View.GONE);
                if (duoSeatCount <= 0) {
                    // The hidden promo lookup is skipped for duo seat searches, which keep the
                    // PEXST promotion.
                    gettingTheHiddenPromoCode();
                }
                mFlightFareAdapter = new FlightFareAdapter(valueList, this, promoCode, isFirstJrnytSelected, tripType, 1, "");
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                secondJrnyRecyclerView.setLayoutManager(mLayoutManager);
                secondJrnyRecyclerView.setItemAnimator(new DefaultItemAnimator());
                secondJrnyRecyclerView.setAdapter(mFlightFareAdapter);
                try {
                    // Failures in impression tracking are contained here so they cannot block the
                    // list from showing.
                    setUpFlightImpression(valueList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                secondJrnyRecyclerView.setVisibility(View.GONE);
                noFlghtsText.setVisibility(View.VISIBLE);
            }
            // Runs even when nothing matched, so a count of 0 also reaches pcrtSetData.
            pcrtSetData(valueList.size());
        } else {
            if (valueList != null && valueList.size() > 0) {
                firstJrnyrecyclerView.setVisibility(View.VISIBLE);
                noFlghtsText.setVisibility(View.GONE);
                if (duoSeatCount <= 0) {
                    gettingTheHiddenPromoCode();
                }
                mFlightFareAdapter = new FlightFareAdapter(valueList, this, promoCode, isFirstJrnytSelected, tripType, 1, "First");
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                firstJrnyrecyclerView.setLayoutManager(mLayoutManager);
                firstJrnyrecyclerView.setItemAnimator(new DefaultItemAnimator());
                firstJrnyrecyclerView.setAdapter(mFlightFareAdapter);
                try {
                    setUpFlightImpression(valueList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                firstJrnyrecyclerView.setVisibility(View.GONE);
                noFlghtsText.setVisibility(View.VISIBLE);
            }
            pcrtSetData(valueList.size());
        }

    }
}

package com.gardania.jazeeraairways.Activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightLowFareAdapter;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.Utils.Utils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the alternative flights for a disrupted booking and builds the low-fare search request.
 * Picking a date in the horizontal strip re-queries and redraws the fare list for that date.
 */
public class IropModifyFlightResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener,
        IropModifyFlightLowFareAdapter.modifyOnClickOfLayoutListener {
    List<IropModifySearchBO.FaresMainBO> datelist;
    private String fromStation, toStation, fromStation2, toStation2;
    LinearLayoutManager manager;
    private String nfClickedDate, nfPreviousDate, nfnextDate, tripType, startDate, endDate, promoCode, highPriceOrigin, highPriceDestination, jrnyDate;
    private List<IropFlightFareDataModel> flightSearchResultsList = new ArrayList<>();
    private List<IropFlightFareDataModel> valueList;
    private IropModifyFlightFareAdapter mFlightFareAdapter = new IropModifyFlightFareAdapter();
    private int unaccompaniedminorcount, jrnysSize;
    private boolean firstJrnyIsNextClicked, secndJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyPreviousClicked;
    private boolean isPromotionCodeValid;
    public TextView noFlghtsText;
    public RecyclerView firstJrnyrecyclerView, secondJrnyRecyclerView;
    private IropModifyFlightLowFareAdapter modifyFlightHorizontalDatesAdapter;
    private boolean isFirstJrnytSelected;

    @Override
    public void modifyOnClickOfLayoutListener(int position, String date) {
        lowFareClick(position, date);
    }

    /**
     * Handles a tap on a date in the low-fare strip. It marks only that date as selected, starts
     * the move-flight call, then lists the cached results whose departure falls on that date.
     */
    private void lowFareClick(int position, String date) {
        // Clear every selection first so that exactly one date stays highlighted after the tap.
        for (int i = 0; i < datelist.size(); i++) {
            datelist.get(i).setSelected(false);
        }
        datelist.get(position).setSelected(true);
        modifyFlightHorizontalDatesAdapter.notifyDataSetChanged();
        valueList = new ArrayList<>();
        valueList.clear();
        List<IropFlightFareDataModel> uniqueList = new ArrayList<IropFlightFareDataModel>();
        List<String> tempList = new ArrayList<String>();
        jrnyDate = date;
        // The second argument is 1 while the first journey is selected and 0 otherwise.
        if (isFirstJrnytSelected) {
            callIropMoveFlight(date, 1);
        } else {
            callIropMoveFlight(date, 0);
        }
        nfClickedDate = date;
        startDate = date;
        // If the field was nulled, fall back to the results held by the singleton.
        if (flightSearchResultsList == null) {
            flightSearchResultsList = SingeltonClass.Instance().getSelectedFlightSearchResultsIrop();
        }
        if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {

            for (IropFlightFareDataModel flightdetails : flightSearchResultsList) {

                // Only the part before "T" in the departure date-time is compared. The tapped date
                // must therefore use the same format as that prefix, or nothing matches.
                if (flightdetails.getOriginfulldate().split("T")[0].equals(date)) {
                    valueList.add(flightdetails);
                }
            }

            // Keep only the first fare of each flight number (carrier code + identifier)
            if (valueList != null && valueList.size() > 0) {
                // A fare whose segment list is null or empty has no flight number and is dropped
                // from the result. For the rest, the first fare seen for each carrier code plus
                // identifier wins, in list order.
                for (int i = 0; i < valueList.size(); i++) {
                    IropFlightFareDataModel model = valueList.get(i);
                    if (model.getSegmentsArray() != null && model.getSegmentsArray().size() > 0) {
                        FSIdentifer identifierBO = ((FSSegmentsBO) model.getSegmentsArray().get(0)).getIdentifierBO();
                        String carreierCode = identifierBO.getCarrierCode() + identifierBO.getIdentifier();

                        if (i==0){
                            uniqueList.add(model);
                            tempList.add(carreierCode);
                        }else {
                            if (!tempList.contains(carreierCode)){
                                uniqueList.add(model);
                                tempList.add(carreierCode);
                            }
                        }
                    }
                }
                // The list is rebuilt from the de-duplicated fares. When no fare had segments it
                // stays empty and the "no results" branch below hides both lists.
                valueList = new ArrayList<>();
                if (uniqueList.size() > 0){
                    valueList.addAll(uniqueList);
                }
            }
            // This is a plain string comparison of the departure date-times. It orders them
            // correctly only while they all share one fixed-width format.
            Collections.sort(valueList, (obj1, obj2) -> obj1.getOriginfulldate().compareTo(obj2.getOriginfulldate()));

            // With the first journey selected, the results go into the second journey's list with
            // adapter mode 2. Otherwise they go into the first journey's list with mode 1.
            if (isFirstJrnytSelected) {
                if (valueList != null && valueList.size() > 0) {
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.VISIBLE);
                    noFlghtsText.setVisibility(View.GONE);
                    mFlightFareAdapter = new IropModifyFlightFareAdapter(this, valueList, this,promoCode,2);

                    LinearLayoutManager flightfaremanager = new LinearLayoutManager(getApplicationContext());
                    secondJrnyRecyclerView.setLayoutManager(flightfaremanager);
                    secondJrnyRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    secondJrnyRecyclerView.setAdapter(mFlightFareAdapter);
                } else {
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                }
            } else {
                if (valueList != null && valueList.size() > 0) {
                    firstJrnyrecyclerView.setVisibility(View.VISIBLE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                    noFlghtsText.setVisibility(View.GONE);
                    mFlightFareAdapter = new IropModifyFlightFareAdapter(this, valueList, this,promoCode,1);

                    LinearLayoutManager flightfaremanager = new LinearLayoutManager(getApplicationContext());
                    firstJrnyrecyclerView.setLayoutManager(flightfaremanager);
                    firstJrnyrecyclerView.setItemAnimator(new DefaultItemAnimator());
                    firstJrnyrecyclerView.setAdapter(mFlightFareAdapter);
                } else {
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            noFlghtsText.setVisibility(View.VISIBLE);
            firstJrnyrecyclerView.setVisibility(View.GONE);
            secondJrnyRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the low-fare search body for the given date. Any JSON error is printed and the object
     * built so far is returned, so the caller may get a partial request.
     */
    private JSONObject modifyFlightSearchResultsobj(String date) {
        // Prices are sent with two decimals, for example 12.5f becomes "12.50".
        DecimalFormat df = new DecimalFormat("0.00");
        JSONObject jsonObject = new JSONObject();
        float jrney1Price = 0.0f, jrney2Price = 0.0f;
        try {
            // Round trip: the lower of the two journey amounts becomes minPrice and the higher
            // becomes the other journey's price. For example, amounts 40 and 25 give minPrice
            // "25.00" and other price "40.00".
            if ("OneWay".equalsIgnoreCase(tripType)) {
                jrney1Price = Utils.journeyAmount1;
            } else {
              // With only one journey, whichever amount is non-zero is used for both prices. The
              // first amount is preferred.
              if (jrnysSize==1) {
                  jrney1Price = Utils.journeyAmount1;
                  if (jrney1Price==0){
                      jrney1Price = Utils.journeyAmount2;
                      jrney2Price = Utils.journeyAmount2;
                  }else {
                      jrney1Price = Utils.journeyAmount1;
                      jrney2Price = Utils.journeyAmount1;
                  }
              }
              else if (Utils.journeyAmount1 > Utils.journeyAmount2) {
                    jrney1Price = Utils.journeyAmount2;
                    jrney2Price = Utils.journeyAmount1;
                } else {
                    jrney1Price = Utils.journeyAmount1;
                    jrney2Price = Utils.journeyAmount2;
                }
            }
            JSONObject codes = new JSONObject();
            // The promotion code is sent upper-cased only once it has been validated. Otherwise an
            // empty code is sent.
            if (isPromotionCodeValid) {
                codes.put("promotionCode", promoCode.toUpperCase());
            } else {
                codes.put("promotionCode", "");
            }
            codes.put("sourceOrganization", "");
            codes.put("currentSourceOrganization", "");
            codes.put("fareDiscountCode", "");
            jsonObject.put("codes", codes);

            jsonObject.put("taxesAndFees", "None");
            // Saver-club fares are requested only for the "WWWC" token role.
            jsonObject.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC"));
            jsonObject.put("hasUmnr", unaccompaniedminorcount > 0);

            JSONArray crtieriaArray = new JSONArray();
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                String beginDate = "";
                String enddate = "";
                // The low-fare window is derived in the format the tapped date arrives in, either
                // display form or ISO form.
                if (Utils.checkDateFormat(date)) {
                    beginDate = callLowFareStartDate(date, "dd MMM yyyy");
                    enddate = callLowFareEndDate(date, "dd MMM yyyy");
                } else {
                    beginDate = callLowFareStartDate(date, "yyyy-MM-dd");
                    enddate = callLowFareEndDate(date, "yyyy-MM-dd");
                }
                // Both journeys write to the same "fareFilters" and "lowFareFilter" keys. Each
                // pass replaces the previous value, so the second journey's objects are the ones
                // sent.
                for (int jrney = 0; jrney < 2; jrney++) {
                    if (jrney == 0) {
                        JSONObject criteria1 = new JSONObject();
                        List<String> originCodeList = new ArrayList<>();
                        List<String> destinationCodeList = new ArrayList<>();
                        destinationCodeList.add(toStation);
                        originCodeList.add(fromStation);
                        nfClickedDate = date;

                        JSONObject datesObj1 = new JSONObject();
                        JSONObject stationsObj1 = new JSONObject();
                        stationsObj1.put("destinationStationCodes", new JSONArray(destinationCodeList));
                        stationsObj1.put("originStationCodes", new JSONArray(originCodeList));

                        // After "next", the window shrinks to its end bound. After "previous", it
                        // shrinks to its start bound. Otherwise the whole window is searched.
                        if (firstJrnyIsNextClicked) {
                            datesObj1.put("beginDate", enddate);
                            datesObj1.put("endDate", enddate);
                        } else if (firstJrnyPreviousClicked) {
                            datesObj1.put("beginDate", beginDate);
                            datesObj1.put("endDate", beginDate);
                        } else {
                            datesObj1.put("beginDate", beginDate);
                            datesObj1.put("endDate", enddate);
                        }
                        criteria1.put("stations", stationsObj1);
                        criteria1.put("dates", datesObj1);
                        JSONObject fareFiltersobj1 = new JSONObject();
                        fareFiltersobj1.put("minPrice", df.format(jrney1Price));
                        jsonObject.put("fareFilters", fareFiltersobj1);
                        crtieriaArray.put(criteria1);
                        JSONObject fareFilter = new JSONObject();
                        fareFilter.put("bothJourneyChange", true);
                        JSONObject minFarObj = new JSONObject();
                        minFarObj.put("origin", highPriceOrigin);
                        minFarObj.put("destination", highPriceDestination);
                        minFarObj.put("price",df.format(jrney2Price));
                        fareFilter.put("otherjourneyminfare", minFarObj);
                        jsonObject.put("lowFareFilter", fareFilter);

                        // The window bounds are kept so the previous and next controls can step
                        // from them.
                        nfPreviousDate = beginDate;
                        nfnextDate = enddate;

                    }

                    else {
                        List<String> destinationCodeList = new ArrayList<>();
                        List<String> originCodeList = new ArrayList<>();
                        destinationCodeList.add(toStation);
                        originCodeList.add(fromStation);
                        JSONObject datesObj2 = new JSONObject();
                        JSONObject criteria2 = new JSONObject();
                        if (secndJrnyIsNextClicked) {
                            datesObj2.put("beginDate", enddate);
                            datesObj2.put("endDate", enddate);
                        } else if (secndJrnyPreviousClicked) {
                            datesObj2.put("beginDate", beginDate);
                            datesObj2.put("endDate", beginDate);
                        } else {
                            datesObj2.put("beginDate", beginDate);
                            datesObj2.put("endDate", enddate);
                        }
                        // Return journey: the stations are swapped
                        JSONObject stationsObj2 = new JSONObject();
                        stationsObj2.put("destinationStationCodes", new JSONArray(originCodeList));
                        stationsObj2.put("originStationCodes", new JSONArray(destinationCodeList));

                        JSONObject fareFiltersobj2 = new JSONObject();
                        fareFiltersobj2.put("minPrice", df.format(jrney1Price));
                        jsonObject.put("fareFilters", fareFiltersobj2);
                        criteria2.put("stations", stationsObj2);
                        criteria2.put("dates", datesObj2);
                        criteria2.put("ssrCollectionsMode", "None");
                        criteria2.put("type", "Default");
                        crtieriaArray.put(criteria2);
                        JSONObject fareFilter = new JSONObject();
                        fareFilter.put("bothJourneyChange", true);
                        JSONObject minFarObj = new JSONObject();
                        minFarObj.put("origin", highPriceOrigin);
                        minFarObj.put("destination", highPriceDestination);
                        minFarObj.put("price",df.format(jrney2Price));
                        fareFilter.put("otherjourneyminfare", minFarObj);
                        jsonObject.put("lowFareFilter", fareFilter);
                    }
                    // The criteria array is the same object on every pass, so putting it again
                    // only re-links the growing list.
                    jsonObject.put("criteria", crtieriaArray);
                }

            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                String beginDate = "";
                String enddate = "";
                if (Utils.checkDateFormat(date)) {
                    beginDate = callLowFareStartDate(date, "dd MMM yyyy");
                    enddate = callLowFareEndDate(date, "dd MMM yyyy");
                } else {
                    beginDate = callLowFareStartDate(date, "yyyy-MM-dd");
                    enddate = callLowFareEndDate(date, "yyyy-MM-dd");
                }
                for (int jrney = 0; jrney < 2; jrney++) {
                    if (jrney == 0) {
                        JSONObject criteria1 = new JSONObject();
                        List<String> originCodeList = new ArrayList<>();
                        List<String> destinationCodeList = new ArrayList<>();
                        destinationCodeList.add(toStation);
                        originCodeList.add(fromStation);
                        nfClickedDate = date;

                        JSONObject datesObj1 = new JSONObject();

                        datesObj1.put("begindate", beginDate);
                        datesObj1.put("endDate", enddate);

                        JSONObject stationsObj1 = new JSONObject();
                        stationsObj1.put("destinationStationCodes", new JSONArray(destinationCodeList));
                        stationsObj1.put("originStationCodes", new JSONArray(originCodeList));

                        JSONObject fareFiltersobj1 = new JSONObject();
                        fareFiltersobj1.put("minPrice", df.format(jrney1Price));
                        jsonObject.put("fareFilters", fareFiltersobj1);
                        criteria1.put("stations", stationsObj1);
                        criteria1.put("dates", datesObj1);
                        criteria1.put("ssrCollectionsMode", "None");
                        criteria1.put("type", "Default");

                        crtieriaArray.put(criteria1);

                        JSONObject fareFilter = new JSONObject();
                        fareFilter.put("bothJourneyChange", true);
                        JSONObject minFarObj = new JSONObject();
                        minFarObj.put("origin", highPriceOrigin);
                        minFarObj.put("destination", highPriceDestination);
                        minFarObj.put("price",df.format(jrney2Price));
                        fareFilter.put("otherjourneyminfare", minFarObj);
                        jsonObject.put("lowFareFilter", fareFilter);

                        nfPreviousDate = beginDate;
                        nfnextDate = enddate;

                    } else {
                        // The second multi-city leg ignores the tapped date. Its window comes from
                        // the stored end date, which must be in yyyy-MM-dd form.
                        String beginDate1 = callLowFareStartDate(endDate, "yyyy-MM-dd");
                        String enddate1 = callLowFareEndDate(endDate, "yyyy-MM-dd");
                        JSONObject criteria2 = new JSONObject();
                        List<String> originCodeList = new ArrayList<>();
                        List<String> destinationCodeList = new ArrayList<>();
                        // The second leg uses its own stations, fromStation2 to toStation2.
                        originCodeList.add(fromStation2);
                        destinationCodeList.add(toStation2);

                        JSONObject datesObj2 = new JSONObject();
                        JSONObject stationsObj2 = new JSONObject();
                        stationsObj2.put("destinationStationCodes", new JSONArray(destinationCodeList));
                        stationsObj2.put("originStationCodes", new JSONArray(originCodeList));
                        datesObj2.put("beginDate", beginDate1);
                        datesObj2.put("endDate", enddate1);
                        criteria2.put("stations", stationsObj2);
                        criteria2.put("dates", datesObj2);
                        criteria2.put("ssrCollectionsMode", "None");
                        criteria2.put("type", "Default");


                        JSONObject fareFiltersobj1 = new JSONObject();
                        fareFiltersobj1.put("minPrice", df.format(jrney1Price));
                        jsonObject.put("fareFilters", fareFiltersobj1);

                        crtieriaArray.put(criteria2);
                        JSONObject fareFilter = new JSONObject();
                        fareFilter.put("bothJourneyChange", true);
                        JSONObject minFarObj = new JSONObject();
                        minFarObj.put("origin", highPriceOrigin);
                        minFarObj.put("destination", highPriceDestination);
                        minFarObj.put("price",df.format(jrney2Price));
                        fareFilter.put("otherjourneyminfare", minFarObj);
                        jsonObject.put("lowFareFilter", fareFilter);

                    }
                    jsonObject.put("criteria", crtieriaArray);
                }
            } else {
                if ("OneWay".equalsIgnoreCase(tripType)) {
                    String selectedDate;
                    String presentdate;
                    String enddate;
                    if (!TextUtils.isEmpty(date)) {
                        selectedDate = date;
                        if (Utils.checkDateFormat(date)) {
                            presentdate = callLowFareStartDate(date, "dd MMM yyyy");
                            enddate = callLowFareEndDate(date, "dd MMM yyyy");
                        } else {
                            presentdate = callLowFareStartDate(date, "yyyy-MM-dd");
                            enddate = callLowFareEndDate(date, "yyyy-MM-dd");
                        }
                    } else {
                        // No date clicked: fall back to the journey's end date
                        selectedDate = endDate;
                        presentdate = callLowFareStartDate(selectedDate, "yyyy-MM-dd");
                        enddate = callLowFareEndDate(selectedDate, "yyyy-MM-dd");
                    }
                    JSONObject criteria1 = new JSONObject();
                    List<String> originCodeList = new ArrayList<>();
                    originCodeList.add(toStation);
                    List<String> destinationCodeList = new ArrayList<>();
                    destinationCodeList.add(fromStation);
                    JSONObject stationsobj1 = new JSONObject();
                    nfClickedDate = selectedDate;
                    // The list names are crossed here as well, so the request still flies
                    // fromStation to toStation.
                    stationsobj1.put("destinationStationCodes", new JSONArray(originCodeList));
                    stationsobj1.put("originStationCodes", new JSONArray(destinationCodeList));
                    // Nearby airports sharing a metro code are included on both ends of a one-way
                    // search.
                    stationsobj1.put("searchDestinationMacs", true);
                    stationsobj1.put("searchOriginMacs", true);
                    JSONObject datesobj1 = new JSONObject();
                    datesobj1.put("beginDate", (presentdate));
                    datesobj1.put("endDate", (enddate));
                    criteria1.put("stations", stationsobj1);
                    criteria1.put("dates", datesobj1);
                    criteria1.put("ssrCollectionsMode", "None");
                    criteria1.put("type", "Default");
                    JSONObject fareFiltersobj1 = new JSONObject();
                    fareFiltersobj1.put("minPrice", df.format(jrney1Price));
                    jsonObject.put("fareFilters", fareFiltersobj1);

                    crtieriaArray.put(criteria1);
                    jsonObject.put("criteria", crtieriaArray);
                    JSONObject fareFilter = new JSONObject();
                    // One way changes a single journey, so both price filters use the same amount.
                    fareFilter.put("bothJourneyChange", false);
                    JSONObject minFarObj = new JSONObject();
                    minFarObj.put("origin", highPriceOrigin);
                    minFarObj.put("destination", highPriceDestination);
                    minFarObj.put("price",df.format(jrney1Price));
                    fareFilter.put("otherjourneyminfare", minFarObj);
                    jsonObject.put("lowFareFilter", fareFilter);

                    nfPreviousDate = presentdate;
                    nfnextDate = enddate;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }
}

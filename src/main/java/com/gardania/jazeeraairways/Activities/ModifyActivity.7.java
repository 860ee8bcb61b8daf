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
import com.gardania.jazeeraairways.Utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen for changing a flight selection. It lists fares for one chosen day and rebuilds search
 * requests as the user moves between dates and legs.
 */
public class ModifyActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {

    private boolean isPromotionCodeValid;
    private boolean isFirstJrnytSelected;

    int next_btn_count = 0;
    private RecyclerView firstJrnyrecyclerView;
    private RecyclerView secondJrnyRecyclerView;
    private boolean  firstJrnyPreviousClicked, firstJrnyIsNextClicked, secndJrnyPreviousClicked, secndJrnyIsNextClicked;

    private String fromStation, toStation, fromStation2, toStation2;
    private String tripType;
    private int prevPostion;
    private int unaccompaniedminorcount;

    @Override
    public void onClickOfLayoutListener(int pos, String dateTime) {
        onClickDates(dateTime);
        // The Next counter is reset before the backward-date check, so that check sees a fresh
        // count after a date is tapped.
        next_btn_count = 0; //set the value as Zero
        checkForBackwardDates(2);
    }

    /**
     * Fills the fare list for the tapped day. The results are shown in the list for the leg
     * currently being picked, or the no-flights text is shown when that day has none.
     */
    private void onClickDates(String dateTime) {
        // A new list is made on every call, so an adapter built on an earlier call keeps its own
        // list.
        valueList = new ArrayList<FlightFareDataModel>();
        valueList.clear();
        List<FlightFareDataModel> sortedList = new ArrayList<>();
        List<FlightFareDataModel> list_first_jrny = new ArrayList<>();
        jrnyDate = dateTime;

        // The field starts as an empty list, so this fallback to the shared search results applies
        // only after it has been set to null.
        if (flightSearchResultsList == null)
            flightSearchResultsList = SingeltonClass.Instance().getSelectedFlightSearchResults();

        if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
            for (FlightFareDataModel dataModel : flightSearchResultsList) {
                String originfulldate = dataModel.getOriginfulldate();
                // split date and time to compare the date with horizontal list date
                String[] separated = originfulldate.split("T");
                if (separated[0].equals(dateTime)) {
                    valueList.add(dataModel);
                }
            }

            // sort according to the date time in series
            Collections.sort(valueList, (dealItem1, dealItem2) ->
                    dealItem1.getOriginfulldate()
                            .compareTo(dealItem2.getOriginfulldate()));

            // Once the first leg has been chosen, the results belong to the second leg and go into
            // the second list. The adapter is then passed "" instead of "First".
            if (isFirstJrnytSelected) {
                // set adapter
                if(valueList!=null && valueList.size()>0) {
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.VISIBLE);
                    noFlghtsText.setVisibility(View.GONE);
                    mFlightFareAdapter = new FlightFareAdapter(valueList, this, promoCode, isFirstJrnytSelected, tripType, 2,"");
                    LinearLayoutManager horizontalLayoutManagaer
                            = new LinearLayoutManager(getApplicationContext());
                    secondJrnyRecyclerView.setLayoutManager(horizontalLayoutManagaer);
                    secondJrnyRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    secondJrnyRecyclerView.setAdapter(mFlightFareAdapter);
                    setUpFlightImpression(valueList);
                }else {
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                    noFlghtsText.setVisibility(View.VISIBLE);
                }

                // This runs even when the count is zero, so that display is refreshed for empty
                // days too.
                pcrtSetData(valueList.size());
            } else {
                if(valueList!=null && valueList.size()>0) {
                    firstJrnyrecyclerView.setVisibility(View.VISIBLE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                    noFlghtsText.setVisibility(View.GONE);
                    mFlightFareAdapter = new FlightFareAdapter(valueList, this, promoCode, isFirstJrnytSelected, tripType, 2,"First");
                    LinearLayoutManager horizontalLayoutManagaer
                            = new LinearLayoutManager(getApplicationContext());
                    firstJrnyrecyclerView.setLayoutManager(horizontalLayoutManagaer);
                    firstJrnyrecyclerView.setItemAnimator(new DefaultItemAnimator());
                    firstJrnyrecyclerView.setAdapter(mFlightFareAdapter);
                    setUpFlightImpression(valueList);
                }else {
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                    noFlghtsText.setVisibility(View.VISIBLE);
                }
                pcrtSetData(valueList.size());
            }

        } else {
            noFlghtsText.setVisibility(View.VISIBLE);
            firstJrnyrecyclerView.setVisibility(View.GONE);
            secondJrnyRecyclerView.setVisibility(View.GONE);
        }

    }

    private FlightFareAdapter mFlightFareAdapter = new FlightFareAdapter();
    private List<FlightFareDataModel> valueList;

    private String startDate,endDate,nfnextDate,nfPreviousDate,nfClickedDate;

    private String jrnyDate;
    private List<FlightFareDataModel> flightSearchResultsList = new ArrayList<>();

    private TextView noFlghtsText;
    private String promoCode;

    /**
     * Builds the fare-search request for the date sDate, using the trip type, the leg being picked
     * and the Next or Previous state. As a side effect it stores the clicked, previous and next
     * dates used for paging.
     */
    private JSONObject modifyFlightSearchResultsobj(String sDate) {

        JSONObject searchJsonObject = new JSONObject();
        try {
            JSONObject codes = new JSONObject();
            codes.put("currency", Utils.currency);
            if (isPromotionCodeValid) {
                // The promo code is sent in upper case only when it was marked valid, and
                // promoCode must be non-null then. In every other case an empty code is sent.
                codes.put("promotionCode", promoCode.toUpperCase());
            } else {
                codes.put("promotionCode", "");
            }
            searchJsonObject.put("codes", codes);
            searchJsonObject.put("lowFareMode", false);
            // Up to 10 fares are asked for per journey.
            searchJsonObject.put("numberOfFaresPerJourney", 10);
            searchJsonObject.put("taxesAndFees", "TaxesAndFees");
            // Saver-club fares are requested only when the token role code matches, ignoring case.
            // Utils.tokenRoleCode must not be null here.
            searchJsonObject.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC"));
            // This flag is true when at least one unaccompanied minor is counted.
            searchJsonObject.put("hasUmnr", unaccompaniedminorcount > 0);

            JSONObject fareFilters = new JSONObject();
            fareFilters.put("classControl", "CompressByProductClass");
            fareFilters.put("loyalty", "MonetaryOnly");
            searchJsonObject.put("fareFilters", fareFilters);

            JSONArray criteriaArray = new JSONArray();

            DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.US);
            df.applyPattern("0.00");

            nfClickedDate=sDate;
            // The trip type is compared ignoring case.
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                String firstJrnyDate = "", secondJrnyDate = "", firstLastDate = "", secondLastDate = "";

                // Once the first leg is chosen, its dates stay tied to startDate and the clicked
                // sDate drives the second leg. Until then, sDate drives the first leg and endDate
                // keeps the second leg fixed.
                if (isFirstJrnytSelected)
                {
                    // checkDateFormat picks which pattern the helper parses with. The same choice
                    // is made for every date source used below.
                    if (Utils.checkDateFormat(startDate)) {
                        firstJrnyDate = callLowFareStartDate(startDate, "dd MMM yyyy");
                        firstLastDate = callLowFareEndDate(startDate, "dd MMM yyyy");
                    } else {
                        firstJrnyDate = callLowFareStartDate(startDate, "yyyy-MM-dd");
                        firstLastDate = callLowFareEndDate(startDate, "yyyy-MM-dd");
                    }
                    if (Utils.checkDateFormat(sDate)) {
                        secondJrnyDate = callLowFareStartDate(sDate, "dd MMM yyyy");
                        secondLastDate = callLowFareEndDate(sDate, "dd MMM yyyy");
                    } else
                    {
                        secondJrnyDate = callLowFareStartDate(sDate, "yyyy-MM-dd");
                        secondLastDate = callLowFareEndDate(sDate, "yyyy-MM-dd");
                    }
                }
                else
                {
                    if (Utils.checkDateFormat(sDate)) {
                        firstJrnyDate = callLowFareStartDate(sDate, "dd MMM yyyy");
                        firstLastDate = callLowFareEndDate(sDate, "dd MMM yyyy");
                    } else
                    {
                        firstJrnyDate = callLowFareStartDate(sDate, "yyyy-MM-dd");
                        firstLastDate = callLowFareEndDate(sDate, "yyyy-MM-dd");
                    }
                    if (Utils.checkDateFormat(endDate)) {
                        secondJrnyDate = callLowFareStartDate(endDate, "dd MMM yyyy");
                        secondLastDate = callLowFareEndDate(endDate, "dd MMM yyyy");
                    }
                    else
                    {
                        secondJrnyDate = callLowFareStartDate(endDate, "yyyy-MM-dd");
                        secondLastDate = callLowFareEndDate(endDate, "yyyy-MM-dd");
                    }
                }

                // This swaps the fromStation and toStation fields themselves, not local copies, so
                // every call that meets this condition flips the stored direction again. Both legs
                // built below read these fields, so the swap decides which station each leg starts
                // from.
                if(Utils.journeyType.equalsIgnoreCase("Return") && prevPostion!=1){
                    String tempBack = fromStation;
                    fromStation=toStation;
                    toStation = tempBack;
                }

                // The previous and next window remembered for paging is the one for the leg now
                // being picked. That is the second leg once the first is chosen, otherwise the
                // first leg.
                if(isFirstJrnytSelected)
                {
                    nfPreviousDate = secondJrnyDate;
                    nfnextDate = secondLastDate;
                }
                else
                {
                    nfPreviousDate = firstJrnyDate;
                    nfnextDate = firstLastDate;
                }

                // Pass 0 builds the first leg and pass 1 builds the second leg. The order in the
                // array follows the order of the journeys.
                for (int i = 0; i < 2; i++) {

                    if (i == 0) {
                        JSONObject criteria_obj = new JSONObject();

                        List<String> fromstns = new ArrayList<>();
                        List<String> tostns = new ArrayList<>();
                        tostns.add(toStation);
                        fromstns.add(fromStation);

                        JSONObject date_obj = new JSONObject();
                        JSONObject stns = new JSONObject();
                        stns.put("destinationStationCodes", new JSONArray(tostns));
                        stns.put("originStationCodes", new JSONArray(fromstns));
                        stns.put("searchDestinationMacs", true);
                        stns.put("searchOriginMacs", true);

                        // Next collapses the range to its last day and Previous collapses it to
                        // its first day. If both flags are set, Next wins. With neither set, the
                        // whole window from start to end is searched.
                        if(firstJrnyIsNextClicked)
                        {
                            date_obj.put("beginDate", firstLastDate);
                            date_obj.put("endDate", firstLastDate);
                        }
                        else if (firstJrnyPreviousClicked)
                        {
                            date_obj.put("beginDate", firstJrnyDate);
                            date_obj.put("endDate", firstJrnyDate);
                        }
                        else {
                            date_obj.put("beginDate", firstJrnyDate);
                            date_obj.put("endDate", firstLastDate);
                        }
                        criteria_obj.put("stations", stns);
                        criteria_obj.put("dates", date_obj);
                        criteria_obj.put("ssrCollectionsMode", "None");
                        criteria_obj.put("type", "Default");

                        JSONObject filters = new JSONObject();
                        filters.put("fareInclusionType", "Default");
                        filters.put("compressionType", "CompressByProductClass");
                        filters.put("loyalty", "MonetaryOnly");
                        filters.put("includeAllotments", true);
                        filters.put("exclusionType", "ExcludeUnavailable");
                        filters.put("carrierCode", "J9");
                        filters.put("type", "All");
                        filters.put("connectionType", "Both");
                        filters.put("maxConnections", 10);
                        // minPrice is rounded to two decimals, rounding half up. For example,
                        // 12.345 becomes 1234.5, which rounds to 1235, giving 12.35.
                        filters.put("minPrice", Math.round((Utils.journeyAmount1) * 100.0) / 100.0);
                        criteria_obj.put("filters", filters);
                        criteriaArray.put(criteria_obj);
                    } else {
                        JSONObject criteria_obj = new JSONObject();

                        List<String> fromstns = new ArrayList<>();
                        List<String> tostns = new ArrayList<>();
                        tostns.add(toStation);
                        fromstns.add(fromStation);

                        JSONObject date_obj = new JSONObject();
                        if(secndJrnyIsNextClicked)
                        {
                            date_obj.put("beginDate", secondLastDate);
                            date_obj.put("endDate", secondLastDate);
                        }
                        else if (secndJrnyPreviousClicked)
                        {
                            date_obj.put("beginDate", secondJrnyDate);
                            date_obj.put("endDate", secondJrnyDate);
                        }
                        else
                        {
                            date_obj.put("beginDate", secondJrnyDate);
                            date_obj.put("endDate", secondLastDate);
                        }
                        JSONObject stns = new JSONObject();
                        // On a round trip the second leg reuses the first leg's stations crossed
                        // over: the destination list gets fromStation and the origin list gets
                        // toStation. That makes the second leg the return of the first.
                        stns.put("destinationStationCodes", new JSONArray(fromstns));
                        stns.put("originStationCodes", new JSONArray(tostns));
                        stns.put("searchDestinationMacs", true);
                        stns.put("searchOriginMacs", true);

                        criteria_obj.put("stations", stns);
                        criteria_obj.put("dates", date_obj);
                        criteria_obj.put("ssrCollectionsMode", "None");
                        criteria_obj.put("type", "Default");

                        JSONObject filters = new JSONObject();
                        filters.put("fareInclusionType", "Default");
                        filters.put("compressionType", "CompressByProductClass");
                        filters.put("loyalty", "MonetaryOnly");
                        filters.put("includeAllotments", true);
                        filters.put("exclusionType", "ExcludeUnavailable");
                        filters.put("carrierCode", "J9");
                        filters.put("type", "All");
                        filters.put("connectionType", "Both");
                        filters.put("maxConnections", 10);
                        filters.put("minPrice", Math.round((Utils.journeyAmount2) * 100.0) / 100.0);
                        criteria_obj.put("filters", filters);
                        criteriaArray.put(criteria_obj);
                    }
                }

            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                String firstJrnyDate = "", secondJrnyDate = "",firstLastDate="",secondLastDate="";
                if(isFirstJrnytSelected)
                {
                    if (Utils.checkDateFormat(startDate)) {
                        firstJrnyDate = callLowFareStartDate(startDate, "dd MMM yyyy");
                        firstLastDate = callLowFareEndDate(startDate, "dd MMM yyyy");
                    } else {
                        firstJrnyDate = callLowFareStartDate(startDate, "yyyy-MM-dd");
                        firstLastDate = callLowFareEndDate(startDate, "yyyy-MM-dd");
                    }
                    if (Utils.checkDateFormat(sDate)) {
                        secondJrnyDate = callLowFareStartDate(sDate, "dd MMM yyyy");
                        secondLastDate = callLowFareEndDate(sDate, "dd MMM yyyy");
                    } else
                    {
                        secondJrnyDate = callLowFareStartDate(sDate, "yyyy-MM-dd");
                        secondLastDate = callLowFareEndDate(sDate, "yyyy-MM-dd");
                    }
                }
                else {
                    if (Utils.checkDateFormat(sDate)) {
                        firstJrnyDate = callLowFareStartDate(sDate, "dd MMM yyyy");
                        firstLastDate = callLowFareEndDate(sDate, "dd MMM yyyy");
                    } else
                    {
                        firstJrnyDate = callLowFareStartDate(sDate, "yyyy-MM-dd");
                        firstLastDate = callLowFareEndDate(sDate, "yyyy-MM-dd");
                    }
                    if (Utils.checkDateFormat(endDate)) {
                        secondJrnyDate = callLowFareStartDate(endDate, "dd MMM yyyy");
                        secondLastDate = callLowFareEndDate(endDate, "dd MMM yyyy");
                    }
                    else
                    {
                        secondJrnyDate = callLowFareStartDate(endDate, "yyyy-MM-dd");
                        secondLastDate = callLowFareEndDate(endDate, "yyyy-MM-dd");
                    }
                }

                if(isFirstJrnytSelected)
                {
                    nfPreviousDate = secondJrnyDate;
                    nfnextDate = secondLastDate;
                }
                else
                {
                    nfPreviousDate = firstJrnyDate;
                    nfnextDate = firstLastDate;
                }

                for (int i = 0; i < 2; i++) {

                    if (i == 0) {
                        JSONObject criteria_obj = new JSONObject();
                        List<String> fromstns = new ArrayList<>();
                        List<String> tostns = new ArrayList<>();
                        tostns.add(toStation);
                        fromstns.add(fromStation);
                        JSONObject date_obj = new JSONObject();
                        JSONObject stns = new JSONObject();
                        stns.put("destinationStationCodes", new JSONArray(tostns));
                        stns.put("originStationCodes", new JSONArray(fromstns));
                        stns.put("searchDestinationMacs", true);
                        stns.put("searchOriginMacs", true);
                        if(firstJrnyIsNextClicked)
                        {
                            date_obj.put("beginDate", firstLastDate);
                            date_obj.put("endDate", firstLastDate);
                        }
                        else if (firstJrnyPreviousClicked)
                        {
                            date_obj.put("beginDate", firstJrnyDate);
                            date_obj.put("endDate", firstJrnyDate);
                        }
                        else {
                            date_obj.put("beginDate", firstJrnyDate);
                            date_obj.put("endDate", firstLastDate);
                        }
                        criteria_obj.put("stations", stns);
                        criteria_obj.put("dates", date_obj);
                        criteria_obj.put("ssrCollectionsMode", "None");
                        criteria_obj.put("type", "Default");
                        JSONObject filters = new JSONObject();
                        filters.put("fareInclusionType", "Default");
                        filters.put("compressionType", "CompressByProductClass");
                        filters.put("loyalty", "MonetaryOnly");
                        filters.put("includeAllotments", true);
                        filters.put("exclusionType", "ExcludeUnavailable");
                        filters.put("carrierCode", "J9");
                        filters.put("type", "All");
                        filters.put("connectionType", "Both");
                        filters.put("maxConnections", 10);
                        filters.put("minPrice", Math.round((Utils.journeyAmount1) * 100.0) / 100.0);
                        criteria_obj.put("filters", filters);
                        criteriaArray.put(criteria_obj);
                    } else {
                        JSONObject criteria_obj = new JSONObject();
                        List<String> fromstns = new ArrayList<>();
                        List<String> tostns = new ArrayList<>();
                        // A multi-trip second leg uses its own pair, fromStation2 and toStation2,
                        // in the normal order. It is not the first leg reversed.
                        fromstns.add(fromStation2);
                        tostns.add(toStation2);

                        JSONObject date_obj = new JSONObject();
                        JSONObject stns = new JSONObject();
                        stns.put("destinationStationCodes", new JSONArray(tostns));
                        stns.put("originStationCodes", new JSONArray(fromstns));
                        stns.put("searchDestinationMacs", true);
                        stns.put("searchOriginMacs", true);

                        if(secndJrnyIsNextClicked)
                        {
                            date_obj.put("beginDate", secondLastDate);
                            date_obj.put("endDate", secondLastDate);
                        }
                        else if (secndJrnyPreviousClicked)
                        {
                            date_obj.put("beginDate", secondJrnyDate);
                            date_obj.put("endDate", secondJrnyDate);
                        }
                        else
                        {
                            date_obj.put("beginDate", secondJrnyDate);
                            date_obj.put("endDate", secondLastDate);
                        }
                        criteria_obj.put("stations", stns);
                        criteria_obj.put("dates", date_obj);
                        criteria_obj.put("ssrCollectionsMode", "None");
                        criteria_obj.put("type", "Default");

                        JSONObject filters = new JSONObject();
                        filters.put("fareInclusionType", "Default");
                        filters.put("compressionType", "CompressByProductClass");
                        filters.put("loyalty", "MonetaryOnly");
                        filters.put("includeAllotments", true);
                        filters.put("exclusionType", "ExcludeUnavailable");
                        filters.put("carrierCode", "J9");
                        filters.put("type", "All");
                        filters.put("connectionType", "Both");
                        filters.put("maxConnections", 10);
                        filters.put("minPrice", Math.round((Utils.journeyAmount2) * 100.0) / 100.0);
                        criteria_obj.put("filters", filters);
                        criteriaArray.put(criteria_obj);
                    }
                }
            } else if ("OneWay".equalsIgnoreCase(tripType)) {
                String firstJrnyDate = "", firstLastDate = "";
                // An empty sDate falls back to endDate. In that case the yyyy-MM-dd pattern is
                // assumed without calling checkDateFormat, so endDate must already be in that
                // form.
                if (TextUtils.isEmpty(sDate)) {
                    sDate = endDate;
                    firstJrnyDate = callLowFareStartDate(sDate, "yyyy-MM-dd");
                    firstLastDate = callLowFareEndDate(sDate, "yyyy-MM-dd");
                }

                else if (Utils.checkDateFormat(sDate)) {
                    firstJrnyDate = callLowFareStartDate(sDate, "dd MMM yyyy");
                    firstLastDate = callLowFareEndDate(sDate, "dd MMM yyyy");
                } else {
                    firstJrnyDate = callLowFareStartDate(sDate, "yyyy-MM-dd");
                    firstLastDate = callLowFareEndDate(sDate, "yyyy-MM-dd");
                }

                JSONObject criteria_obj = new JSONObject();
                List<String> tostns = new ArrayList<>();
                tostns.add(toStation);
                List<String> fromstns = new ArrayList<>();
                fromstns.add(fromStation);

                JSONObject stns = new JSONObject();
                // This overwrites the nfClickedDate set at the top of the method. When sDate was
                // empty, the fallback endDate is stored instead of the empty value.
                nfClickedDate = sDate;
                JSONObject date_obj = new JSONObject();
                date_obj.put("beginDate", firstJrnyDate);
                date_obj.put("endDate", firstLastDate);
                stns.put("destinationStationCodes", new JSONArray(tostns));
                stns.put("originStationCodes", new JSONArray(fromstns));
                stns.put("searchDestinationMacs", true);
                stns.put("searchOriginMacs", true);

                criteria_obj.put("stations", stns);
                criteria_obj.put("dates", date_obj);
                criteria_obj.put("ssrCollectionsMode", "None");
                criteria_obj.put("type", "Default");

                JSONObject filters = new JSONObject();
                filters.put("fareInclusionType", "Default");
                filters.put("compressionType", "CompressByProductClass");
                filters.put("loyalty", "MonetaryOnly");
                filters.put("includeAllotments", true);
                filters.put("exclusionType", "ExcludeUnavailable");
                filters.put("carrierCode", "J9");
                filters.put("type", "All");
                filters.put("connectionType", "Both");
                filters.put("maxConnections", 10);
                filters.put("minPrice", Math.round((Utils.journeyAmount1) * 100.0) / 100.0);
                criteria_obj.put("filters", filters);
                criteriaArray.put(criteria_obj);

                nfPreviousDate = firstJrnyDate;
                nfnextDate = firstLastDate;
            }

            // For a tripType other than RoundTrip, MultiTrip or OneWay (compared ignoring case),
            // this adds an empty criteria array.
            searchJsonObject.put("criteria", criteriaArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchJsonObject;
    }

}

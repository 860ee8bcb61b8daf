package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.FlightSummaryAdapter;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.BundleOffers;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSTotals;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.ArrayList;
import java.util.List;

/**
 * Search results screen. Also handles the return from the fare-type screen, where result code 2
 * means a flight was chosen and result code 10 hands a manage-booking result back to the caller.
 */
public class FlightSearchResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {

    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList<FlightFareDataModel>();
    public ArrayList<FlightFareDataModel> selectedFlightList1 = new ArrayList<FlightFareDataModel>();
    private String tripType, jsonResp, totalAmount = "", flightSelectionType, fromStation, toStation, startDate, endDate, promoCode;
    private FlightsParseData flightsParseData = new FlightsParseData();
    private List<FSFareValue> totalfaresList;

    private boolean firstJrnyIsNextClicked;
    private boolean firstJrnyPreviousClicked;
    private boolean isFirstJrnytSelected;
    private FlightFareDataModel selectedflight;
    public ArrayList<FlightFareDataModel> modifyList = new ArrayList<FlightFareDataModel>();
    private int prevPostion;
    private boolean fromManageBook;
    private int adultCount;
    private int duoSeatCount;
    private int childCount;
    private int infantcount;
    private int unaccompaniedminorcount;
    private String lastdate;
    private String lfRespFrmJrny;
    private String nfClickedDate;
    private String nfPreviousDate;
    private String nfnextDate;
    public String previousScrenn;
    private RecyclerView flight_summary_recycler;
    TextView choooseFlightText, selectedFlightText, passengerTxtVw;
    LinearLayout selectedFlightTextView;
    LinearLayout dynamic_bundle_faresSsrs_layout;
    RelativeLayout bundlefaresCollapseView;
    ImageView bundle_listicon_image;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 2)
        {
            displayDialog1(FlightSearchResultsActivity.this);
          new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Product class per leg, by position: index 0 takes the singleton's first
                    // product class, index 1 the second, and any later leg is set to "Economy". An
                    // empty list changes nothing.
                    for (int i = 0; i <selectedFlightList1.size();i++){
                        if (i==0){
                            selectedFlightList1.get(0).setProductclass(SingeltonClass.Instance().getFirstproductclass());
                        }else if (i==1){
                            selectedFlightList1.get(1).setProductclass(SingeltonClass.Instance().getSecondproductclass());
                        }
                        else {
                            selectedFlightList1.get(i).setProductclass("Economy");
                        }

                    }

                    // One-way trips and departure legs leave the summary section as it is. Only
                    // later legs show the summary of already chosen flights.
                    if ("OneWay".equalsIgnoreCase(tripType) || Utils.journeyType.equalsIgnoreCase("Departure"))
                    {

                    }
                    else {

                        flight_summary_recycler.setVisibility(View.VISIBLE);
                        selectedFlightTextView.setVisibility(View.VISIBLE);
                        bundlefaresCollapseView.setVisibility(View.GONE);
                        // MultiTrip asks for the next departing flight; every other trip type asks
                        // for the returning flight.
                        if (tripType.equalsIgnoreCase("MultiTrip")){
                            choooseFlightText.setText(getString(R.string.choose_your_departing_flight_text));
                        }else {
                            choooseFlightText.setText(getString(R.string.choose_your_returning_flight_text));
                        }
                        selectedFlightText.setTypeface(AppController.mediumFont);
                        passengerTxtVw.setTypeface(AppController.mediumFont);
                        // Cleared first so that repeated results do not stack extra icon rows.
                        // Exactly three rows are inflated each time.
                        dynamic_bundle_faresSsrs_layout.removeAllViews();
                        for (int i = 0; i < 3; i++) {
                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                            ImageView iconImage = (ImageView) addView.findViewById(R.id.bundle_listicon_image);
                            dynamic_bundle_faresSsrs_layout.addView(addView);
                        }

                        // Collect the bundle offers referenced by the selected fares of each chosen flight
                        List<BundleOffers> offers = new ArrayList<>();
                        // Ends up holding the journey key of the last flight that matched an
                        // offer. Every collected offer is stamped with that single key below. It
                        // stays "" when nothing matched.
                        String jkey = "";
                        // Any exception inside the search is only printed. Offers matched before
                        // the failure stay in the list, and execution continues.
                        try {

                            if (Utils.flightAvailabilityResults != null)
                            {
                                if (selectedFlightList1.size() > 0) {
                                    if (Utils.flightAvailabilityResults.getDataObject() != null) {
                                        if (Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object() != null) {
                                            if (Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers() != null) {
                                                if (Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().size() > 0) {
                                                    for (int i = 0; i < selectedFlightList1.size(); i++)
                                                    {
                                                        if (selectedFlightList1.get(i).getLocalFaresArray() != null) {
                                                            if (selectedFlightList1.get(i).getLocalFaresArray().size() > 0) {
                                                                for (int j = 0; j < Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().size(); j++) {
                                                                    // Every selected flight is read at the same fare
                                                                    // index, Utils.firstJourneySelectedFlightFareIndex.
                                                                    // That index must be valid for each flight's local
                                                                    // fares list, or the exception handler above is
                                                                    // reached.
                                                                    if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails() != null)
                                                                    {
                                                                        if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size() > 0) {
                                                                            for (int k = 0; k < selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size(); k++) {
                                                                                if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences() != null) {
                                                                                    if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size() > 0)
                                                                                    {
                                                                                        for (int l = 0; l < selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size(); l++) {
                                                                                            // An offer is added once for each matching
                                                                                            // reference. If two details or two flights reference
                                                                                            // the same key, the offer appears twice in the list.
                                                                                            if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().get(l).equals(Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().get(j).key)) {
                                                                                                offers.add(Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().get(j));
                                                                                                jkey = selectedFlightList1.get(i).getJrnyKey();
                                                                                                String orgDest = selectedFlightList1.get(i).getOrigin() +selectedFlightList1.get(i).getDestination() ;
                                                                                                // The shared list is replaced only after at least
                                                                                                // one match. With no match,
                                                                                                // Utils.firstJourneyBundleOffers keeps whatever
                                                                                                // value it had before.
                                                                                                if (offers.size() > 0)
                                                                                                {
                                                                                                    Utils.firstJourneyBundleOffers = offers;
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
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        // This runs outside the try block, so Utils.firstJourneyBundleOffers must
                        // already be non-null here.
                        if (Utils.firstJourneyBundleOffers.size() > 0) {


                                for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                    Utils.firstJourneyBundleOffers.get(i).setJourneyKey(jkey);
                                }

                        }



                        // The adapter receives selectedFlightList1 itself, with the product
                        // classes set above.
                        FlightSummaryAdapter summaryAdapter = new FlightSummaryAdapter(FlightSearchResultsActivity.this, selectedFlightList1, tripType, fromStation, toStation, flightSelectionType, startDate, adultCount, duoSeatCount, childCount, infantcount, lfRespFrmJrny, jsonResp, "FlightResults", lastdate, mFirebaseAnalytics);
                        flight_summary_recycler.setHasFixedSize(true);
                        flight_summary_recycler.setLayoutManager(new LinearLayoutManager(FlightSearchResultsActivity.this));
                        flight_summary_recycler.setAdapter(summaryAdapter);

                    }
                    // Set on every result-code-2 path, whichever of the branches below is taken.
                    isFirstJrnytSelected = true;
                     SingeltonClass.Instance().setFirstJourneySelected(isFirstJrnytSelected);

                    // This condition is true for every previous screen except
                    // "ModifyFlightDeparture".
                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn))
                    {


                        List<FSFares> localFaresList = null;
                        // With no selected flight, no fare values are collected and totalAmount
                        // keeps its previous value, which starts as "".
                        if (selectedflight != null)
                            localFaresList = selectedflight.getLocalFaresArray();
                        List<FSFareValue> singleCardFareValues = new ArrayList<>();

                        if (localFaresList != null && localFaresList.size() > 0) {
                            for (int j = 0; j < localFaresList.size(); j++) {
                                String fareAvailablityKey = localFaresList.get(j).getFareAvailabilityKey();
                                // The totals list is re-read on each outer pass but does not
                                // change within this loop.
                                totalfaresList = flightsParseData.getTotalfaresList();
                                if (totalfaresList != null && totalfaresList.size() > 0)
                                    for (int i = 0; i < totalfaresList.size(); i++) {
                                        // A fare value counts only when its key matches the fare's
                                        // availability key and its date matches nfClickedDate.
                                        // nfClickedDate must therefore be non-null once a key
                                        // matches.
                                        if (totalfaresList.get(i) != null && totalfaresList.get(i).getKey().equalsIgnoreCase(fareAvailablityKey) && nfClickedDate.equalsIgnoreCase(totalfaresList.get(i).getDate())) {
                                            singleCardFareValues.add(totalfaresList.get(i));
                                        }
                                    }
                            }
                        }

                        if (singleCardFareValues.size() > 0) {
                            // Only the last matching value survives. For example, with totals 120
                            // and 95 matching in that order, totalAmount ends as 95.
                            for (int i = 0; i < singleCardFareValues.size(); i++) {
                                FSTotals fsTotals = singleCardFareValues.get(i).getFsTotaFareValuesBO().getFsTotals();
                                totalAmount = fsTotals.getFareTotal();
                            }

                        }
                    }
                    // Resets the date-navigation flags now that a flight has been chosen.
                    firstJrnyIsNextClicked = false;
                    firstJrnyPreviousClicked = false;


                    // One-way trips open the fare-type screen for a result (request code 1). A
                    // return from "FlightSummary" swaps the chosen flight into modifyList, then
                    // opens the fare-type screen and closes this one. All other cases move on to
                    // the next leg.
                    if ("OneWay".equalsIgnoreCase(tripType)) {
                        Intent intent = new Intent(FlightSearchResultsActivity.this, FareTypeActivity.class);
                        // Falls back to the fares parsed on this screen when the singleton holds
                        // no first-journey fares.
                        List<FSFareValue> fareValues = SingeltonClass.Instance().getFrstJurnyFare();
                        if (fareValues == null)
                            fareValues = flightsParseData.getFareAvaliable();
                        SingeltonClass.Instance().setFareAvailableList(fareValues);
                        Gson gson = new Gson();
                        String flightFareJson = gson.toJson(selectedflight);
                        intent.putExtra("selectedFlight", flightFareJson);
                        intent.putExtra("journey", 1);
                        intent.putExtra("selectedFlightsList", selectedFlightList);
                        intent.putExtra("totalAmount", totalAmount);
                        intent.putExtra("currencyCode", Utils.currency);
                        intent.putExtra("fromSector", fromStation);
                        intent.putExtra("toSector", toStation);
                        intent.putExtra("type", flightSelectionType);
                        intent.putExtra("fragmentType", tripType);
                        intent.putExtra("startDate", startDate);
                        intent.putExtra("adultcount", adultCount);
                        intent.putExtra("duoseatcount", duoSeatCount);
                        intent.putExtra("childcount", childCount);
                        intent.putExtra("infantcount", infantcount);
                        intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);

                        // Passenger counts are also saved under "MYpref", in addition to being
                        // sent as extras.
                        SharedPreferences.Editor editor = getSharedPreferences("MYpref", MODE_PRIVATE).edit();
                        editor.putInt("adultcount", adultCount);
                        editor.putInt("duoseatcount", duoSeatCount);
                        editor.putInt("childcount", childCount);
                        editor.putInt("infantcount", infantcount);
                        editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                        editor.apply();

                        // The raw search response reaches the next screen through the singleton,
                        // not through an intent extra.
                        SingeltonClass.Instance().setFlightResultslargeData(jsonResp);

                        intent.putExtra("previousScreen", previousScrenn);
                        intent.putExtra("endDate", endDate);
                        intent.putExtra("promocode", promoCode);
                        intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        startActivityForResult(intent, 1);
                    } else if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
                        // A prevPostion of 0 replaces the first leg and -1 replaces the second.
                        // These steps need modifyList to hold at least one or two entries
                        // respectively. Any other value leaves the list unchanged.
                        if (prevPostion == 0)
                        {
                            modifyList.remove(0);
                            modifyList.add(0, selectedflight);


                        } else if (prevPostion == -1)
                        {
                            modifyList.remove(1);
                            modifyList.add(1, selectedflight);

                        }
                        Intent intent = new Intent(FlightSearchResultsActivity.this, FareTypeActivity.class);
                        // Unlike the one-way branch, there is no fallback here. A null
                        // first-journey fare list is stored as null.
                        List<FSFareValue> fareValues = SingeltonClass.Instance().getFrstJurnyFare();
                        SingeltonClass.Instance().setFareAvailableList(fareValues);
                        Gson gson = new Gson();
                        String flightFareJson = gson.toJson(selectedflight);
                        intent.putExtra("selectedFlight", flightFareJson);
                        intent.putExtra("journey", 1);
                        intent.putExtra("selectedFlightsList", modifyList);
                        intent.putExtra("totalAmount", totalAmount);
                        intent.putExtra("currencyCode", Utils.currency);
                        intent.putExtra("fromSector", fromStation);
                        intent.putExtra("toSector", toStation);
                        intent.putExtra("type", flightSelectionType);
                        intent.putExtra("fragmentType", tripType);
                        intent.putExtra("startDate", startDate);
                        intent.putExtra("endDate", endDate);

                        SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                        intent.putExtra("lowfarejsonresponse", lfRespFrmJrny);
                        intent.putExtra("adultcount", adultCount);
                        intent.putExtra("duoseatcount", duoSeatCount);
                        intent.putExtra("childcount", childCount);
                        intent.putExtra("infantcount", infantcount);
                        intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);

                        SharedPreferences.Editor editor = getSharedPreferences("MYpref", MODE_PRIVATE).edit();
                        editor.putInt("adultcount", adultCount);
                        editor.putInt("duoseatcount", duoSeatCount);
                        editor.putInt("childcount", childCount);
                        editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                        editor.apply();

                        intent.putExtra("previousScreen", previousScrenn);
                        intent.putExtra("promocode", promoCode);
                        intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        startActivity(intent);
                        finish();
                    } else {
                        // When a return date exists, it becomes the clicked date for the next leg.
                        // It is reformatted to "dd MMM yyyy" when Utils.checkDateFormat accepts
                        // it. The previous and next dates are then derived from it.
                        if (!TextUtils.isEmpty(endDate)) {

                            nfClickedDate = endDate;

                            if (Utils.checkDateFormat(nfClickedDate))
                                nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");
                            nfPreviousDate = getPreviousDate(nfClickedDate);
                            nfnextDate = getNextDate(nfClickedDate);


                        }

                        // In the modify flows, only non-round-trip journeys go straight to the
                        // flight summary. "RoundTrip" and "Return" journeys take no further
                        // navigation step here.
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                if (!Utils.journeyType.equalsIgnoreCase("RoundTrip") && !Utils.journeyType.equalsIgnoreCase("Return")){
                                    Intent intent = new Intent(FlightSearchResultsActivity.this, FlightSummaryActivity.class);
                                    intent.putExtra("selectedFlightsList", selectedFlightList);
                                    intent.putExtra("adultcount", adultCount);
                                    intent.putExtra("duoseatcount", duoSeatCount);
                                    intent.putExtra("childcount", childCount);
                                    intent.putExtra("infantcount", infantcount);
                                    intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);

                                    SharedPreferences.Editor editor = getSharedPreferences("MYpref", MODE_PRIVATE).edit();
                                    editor.putInt("adultcount", adultCount);
                                    editor.putInt("duoseatcount", duoSeatCount);
                                    editor.putInt("childcount", childCount);
                                    editor.putInt("infantcount", infantcount);
                                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                                    editor.apply();
                                    intent.putExtra("fragmentType", tripType);
                                    intent.putExtra("previousScreen", previousScrenn);
                                    intent.putExtra("promocode", promoCode);
                                    intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                                    startActivity(intent);
                                    finish();
                                }

                        } else {
                            // Re-parses the search results so the next leg can be chosen on this
                            // screen.
                            parseFlightResultsData();

                        }


                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog1();
                        }
                    }, 1000);

                }
            }, 1000);
        }

        if (fromManageBook && resultCode == 10) {
            Intent intent = new Intent();
            // Forwards the child's "result" extra, or -1 when it is absent. data must be non-null
            // whenever resultCode is 10 and fromManageBook is set.
            intent.putExtra("result", data.getIntExtra("result", -1));
            setResult(10, intent);
            finish();

            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }


    }


}

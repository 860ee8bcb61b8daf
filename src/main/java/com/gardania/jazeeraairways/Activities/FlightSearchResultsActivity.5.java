package com.gardania.jazeeraairways.Activities;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.FlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.FlightDateScrollModel;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightSearchResultsBO;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.ResponseParser;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;

/**
 * Screen that lists fares for one leg of a search and a strip of neighbouring dates. The leg shown
 * is chosen by isFirstJrnytSelected: false shows the outbound leg, true shows the return or second
 * leg.
 */
public class FlightSearchResultsActivity extends BaseActivity implements
        HorizontalDatesAdapter.onClickOfLayoutListener{

    private String fromStation;
    private String toStation;
    private TextView noFlghtsText;
    private List<FlightFareDataModel> flightSearchResultsList=new ArrayList<>();
    private RecyclerView firstJrnyrecyclerView, secondJrnyRecyclerView;
    private RelativeLayout compareFareslayout;
    private FlightsParseData flightsParseData=new FlightsParseData();
    private String fromStation2;
    private String toStation2;
    private String startDate;
    private String tripType;
    private int duoSeatCount;
    private String promoCode;
    private RecyclerView horizontal_reccyler;
    private boolean isFirstJrnytSelected;
    private List<FSFareValue> totalfaresList;
    public String previousScrenn;
    private MyDatabaseHelper databaseHelper;
    private String endDate;
    private List<FlightFareDataModel> valueList;
    private String lastdate;
    private boolean firstJrnyIsNextClicked;
    private boolean secndJrnyIsNextClicked;
    private boolean firstJrnyPreviousClicked;
    private boolean secndJrnyPreviousClicked;
    private String startingdate;
    private String nfClickedDate;
    private String nfnextDate;
    private String nfPreviousDate;
    private boolean isPresentInList;
    private String jsonResp;
    private APIClientListener listener;
    private String initialScndJrnyResp;
    private FlightFareAdapter mFlightFareAdapter = new FlightFareAdapter();
    public String selectedDate="";
    /**
     * Placeholder adapter with an empty list so selectedDate can be written before the first
     * parse. It is replaced by a fresh adapter once trips arrive, and that adapter starts with its
     * own selectedDate.
     */
    HorizontalDatesAdapter horizontalDatesAdapter=new HorizontalDatesAdapter(this,this,new ArrayList<>(),isFirstJrnytSelected,mFirebaseAnalytics);




    /**
     * Parses the stored response for the current leg, rebuilds the date strip and fills the fare
     * list for the date in focus. All four next/previous flags are read here and the one that
     * applied is cleared, so they must be set before this call. Any exception is only printed,
     * which leaves the screen as it was.
     */
    private void parseFlightResultsData() {

        try {
            if (isFirstJrnytSelected) {
                String roueId="";
                // On a round trip the second leg runs from toStation back to fromStation, so the
                // route key is reversed. Other trip types use the separate second pair of
                // stations.
                if("RoundTrip".equalsIgnoreCase(tripType)){
                    roueId=databaseHelper.getcityname(toStation)+"|"+databaseHelper.getcityname(fromStation);
                }else{
                    roueId=databaseHelper.getcityname(fromStation2)+"|"+databaseHelper.getcityname(toStation2);

                }
                // Next or previous on the second leg parses jsonResp, the latest response. Without
                // either flag, initialScndJrnyResp is used instead, so that field must already
                // hold the second-leg response.
                if(secndJrnyIsNextClicked){

                    FlightSearchResultsBO searchResultsBO = new Gson().fromJson(jsonResp, FlightSearchResultsBO.class);
                    flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, searchResultsBO,
                            isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked,
                            isPresentInList,tripType,nfClickedDate,nfnextDate,nfPreviousDate,previousScrenn,roueId);
                    if(firstJrnyPreviousClicked || secndJrnyPreviousClicked){
                        horizontalDatesAdapter.selectedDate=nfPreviousDate;
                    }
                    else if(firstJrnyIsNextClicked || secndJrnyIsNextClicked){
                        horizontalDatesAdapter.selectedDate=nfnextDate;
                    }else{
                        horizontalDatesAdapter.selectedDate=nfClickedDate;
                        selectedDate=nfClickedDate;
                    }

                }
                else if(secndJrnyPreviousClicked){
                    FlightSearchResultsBO searchResultsBO = new Gson().fromJson(jsonResp, FlightSearchResultsBO.class);
                    flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, searchResultsBO,
                            isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked,
                            isPresentInList,tripType,nfClickedDate,nfnextDate,nfPreviousDate,previousScrenn,roueId);
                    if(firstJrnyPreviousClicked || secndJrnyPreviousClicked){
                        horizontalDatesAdapter.selectedDate=nfPreviousDate;
                    }
                    else if(firstJrnyIsNextClicked || secndJrnyIsNextClicked){
                        horizontalDatesAdapter.selectedDate=nfnextDate;
                    }else{
                        horizontalDatesAdapter.selectedDate=nfClickedDate;
                        selectedDate=nfClickedDate;
                    }
                }
                else{
                    // Static field, shared by every HorizontalDatesAdapter instance rather than
                    // this one.
                    HorizontalDatesAdapter.clikedDate=nfClickedDate;
                    FlightSearchResultsBO searchResultsBO = new Gson().fromJson(initialScndJrnyResp, FlightSearchResultsBO.class);
                    flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, searchResultsBO,
                            isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked,
                            isPresentInList,tripType,nfClickedDate,nfnextDate,nfPreviousDate,previousScrenn,roueId);
                    if(firstJrnyPreviousClicked || secndJrnyPreviousClicked){
                        horizontalDatesAdapter.selectedDate=nfPreviousDate;
                    }
                    else if(firstJrnyIsNextClicked || secndJrnyIsNextClicked){
                        horizontalDatesAdapter.selectedDate=nfnextDate;
                    }else{
                        horizontalDatesAdapter.selectedDate=nfClickedDate;
                        selectedDate=nfClickedDate;
                    }
                }

            }  else {
                String roueId=databaseHelper.getcityname(fromStation)+"|"+databaseHelper.getcityname(toStation);
                FlightSearchResultsBO searchResultsBO = new Gson().fromJson(jsonResp, FlightSearchResultsBO.class);
                flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, searchResultsBO,
                        isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked,
                        isPresentInList,tripType,nfClickedDate,nfnextDate,nfPreviousDate,previousScrenn,roueId);
                if(firstJrnyPreviousClicked || secndJrnyPreviousClicked){
                    horizontalDatesAdapter.selectedDate=nfPreviousDate;
                }
                else if(firstJrnyIsNextClicked || secndJrnyIsNextClicked){
                    horizontalDatesAdapter.selectedDate=nfnextDate;
                }else{
                    horizontalDatesAdapter.selectedDate=nfClickedDate;
                    selectedDate=nfClickedDate;
                }

            }

            // With no trips the activity shows a toast and finishes. This also happens when trips
            // exist but the list taken from the parse or the singleton is empty.
            if (flightsParseData.isTripsAvilable()) {
                List<FSTripsBO> FSTripsBOList = null;
                // isPresentInList reuses trips held in SingeltonClass and is reset after one use.
                // On that path totalfaresList keeps its earlier value.
                if(isPresentInList){
                    FSTripsBOList = SingeltonClass.Instance().getTripsArray();
                    isPresentInList=false;
                }else { FSTripsBOList = flightsParseData.getTripsArray();
                    totalfaresList = flightsParseData.getTotalfaresList();
                }

                List<FlightDateScrollModel> dateArrayList=new ArrayList<>();
                if(FSTripsBOList!=null && FSTripsBOList.size()>0) {
                    for(int i=0;i<FSTripsBOList.size();i++){
                        // lastdate and startingdate depend only on the list ends, so repeating
                        // them on each pass changes nothing. lastdate is cut at "T", so
                        // "2024-05-10T00:00:00" becomes "2024-05-10", while startingdate keeps the
                        // time and is cut later where it is compared.
                        lastdate=FSTripsBOList.get(FSTripsBOList.size()-1).getDate();
                        lastdate=lastdate.split("T")[0];
                        startingdate=FSTripsBOList.get(0).getDate();
                        String date = FSTripsBOList.get(i).getDate();
                        // Only dates that Utils.validateJavaDate accepts are cut at "T". Others go
                        // into the strip unchanged.
                        if(Utils.validateJavaDate(date)) {
                            date= date.split("T")[0];
                        }
                        FlightDateScrollModel dateScrollModel=new FlightDateScrollModel(date,0f);
                        dateArrayList.add(dateScrollModel);
                    }
                    // The new adapter gets its own selectedDate, so the choice made during parsing
                    // is repeated below when it comes back null or empty.
                    horizontalDatesAdapter=new HorizontalDatesAdapter(FlightSearchResultsActivity.this,FlightSearchResultsActivity.this,FSTripsBOList,isFirstJrnytSelected,mFirebaseAnalytics);
                    horizontal_reccyler.setHasFixedSize(true);
                    horizontal_reccyler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    horizontal_reccyler.setAdapter(horizontalDatesAdapter);
                    if(horizontalDatesAdapter.selectedDate ==null|| horizontalDatesAdapter.selectedDate.isEmpty()){
                        if(firstJrnyPreviousClicked || secndJrnyPreviousClicked){
                            horizontalDatesAdapter.selectedDate=nfPreviousDate;
                        }
                        else if(firstJrnyIsNextClicked || secndJrnyIsNextClicked){
                            horizontalDatesAdapter.selectedDate=nfnextDate;
                        }else{
                            horizontalDatesAdapter.selectedDate=nfClickedDate;
                            selectedDate=nfClickedDate;
                        }
                    }


                    noFlghtsText.setVisibility(View.GONE);
                    compareFareslayout.setVisibility(View.VISIBLE);
                    flightSearchResultsList=flightsParseData.getFareDataModelArrayList();
                    if (isFirstJrnytSelected) {
                        valueList=new ArrayList<>();
                        // After next on the second leg, only fares on the last strip date are kept
                        // and the third slot (index 2) is highlighted. This assumes the strip
                        // holds three dates.
                        if(secndJrnyIsNextClicked){
                            if(flightSearchResultsList!=null && flightSearchResultsList.size()>0) {
                                for(FlightFareDataModel value: flightSearchResultsList){
                                    String nextDate = value.getOriginfulldate().split("T")[0];
                                    if(nextDate.equals(lastdate)){
                                        valueList.add(value);
                                    }
                                }
                            }
                            horizontalDatesAdapter.selectedPosition=2;
                            secndJrnyIsNextClicked=false;

                        }else if(secndJrnyPreviousClicked){
                            if(flightSearchResultsList!=null && flightSearchResultsList.size()>0) {
                                for(FlightFareDataModel value: flightSearchResultsList){
                                    String nextDate = value.getOriginfulldate().split("T")[0];
                                    if(nextDate.equals(startingdate.split("T")[0])){
                                        valueList.add(value);
                                    }
                                }
                            }
                            horizontalDatesAdapter.selectedPosition=0;
                            secndJrnyPreviousClicked=false;
                        } else {
                            // The ternary branches below cannot run, because both flags are
                            // already false in this else block. Apart from after FlightSummary,
                            // endDate is re-parsed with the "dd MMM yyyy" pattern before
                            // comparing.
                            if(!("FlightSummary".equalsIgnoreCase(previousScrenn))){
                                if(secndJrnyIsNextClicked){
                                    endDate=parseDateToddMMyyyy(endDate,"dd-MM-yyyy");
                                    secndJrnyIsNextClicked=false;
                                }else if(secndJrnyPreviousClicked){
                                    endDate=parseDateToddMMyyyy(endDate,"dd-MM-yyyy");
                                    secndJrnyPreviousClicked=false;
                                }else{
                                    endDate=parseDateToddMMyyyy(endDate,"dd MMM yyyy");

                                }
                            }
                            if(flightSearchResultsList!=null && flightSearchResultsList.size()>0) {
                                for(FlightFareDataModel value: flightSearchResultsList){
                                    String nextDate = value.getOriginfulldate().split("T")[0];
                                    if(nextDate.equals(endDate)){
                                        valueList.add(value);
                                    }

                                }
                            }

                            // Matches endDate to one of the first three strip dates. If the strip
                            // has fewer than three entries and none match, get throws, and the
                            // outer catch stops the rest of the update. With no match, the earlier
                            // selectedPosition stays.
                            if(dateArrayList.get(0).getDate().split("T")[0].equals(endDate)){
                                horizontalDatesAdapter.selectedPosition=0;
                            }else if(dateArrayList.get(1).getDate().split("T")[0].equals(endDate)){
                                horizontalDatesAdapter.selectedPosition=1;
                            }else if(dateArrayList.get(2).getDate().split("T")[0].equals(endDate)){
                                horizontalDatesAdapter.selectedPosition=2;
                            }
                        }

                        // Sorting compares getOriginfulldate strings, so the order is only
                        // chronological when every value has the same fixed-width date and time
                        // layout.
                        Collections.sort(valueList, (valueL, valueR) ->
                                valueL.getOriginfulldate().compareTo(valueR.getOriginfulldate()));
                        if (valueList != null && valueList.size() > 0) {
                            firstJrnyrecyclerView.setVisibility(View.GONE);
                            secondJrnyRecyclerView.setVisibility(View.VISIBLE);
                            // When duoSeatCount is zero or less, gettingTheHiddenPromoCode runs
                            // before the adapter is built, so promoCode can change first.
                            if (duoSeatCount <= 0) {
                                gettingTheHiddenPromoCode();
                            }
                            // The last argument is "" here, while the outbound leg passes "First".
                            // The adapter can use this to tell the two legs apart.
                            mFlightFareAdapter = new FlightFareAdapter(valueList, FlightSearchResultsActivity.this, promoCode, isFirstJrnytSelected, tripType,1,"");
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            secondJrnyRecyclerView.setLayoutManager(mLayoutManager);
                            secondJrnyRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            secondJrnyRecyclerView.setAdapter(mFlightFareAdapter);
                            try {
                                setUpFlightImpression(valueList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            firstJrnyrecyclerView.setVisibility(View.GONE);
                            secondJrnyRecyclerView.setVisibility(View.GONE);
                            noFlghtsText.setVisibility(View.VISIBLE);
                        }
                        // This runs even when no fares matched, so the count passed to pcrtSetData
                        // can be 0.
                        pcrtSetData(valueList.size());
                        horizontalDatesAdapter.notifyDataSetChanged();

                    } else {
                        valueList=new ArrayList<>();
                        if(firstJrnyIsNextClicked){
                            if(flightSearchResultsList!=null && flightSearchResultsList.size()>0) {
                                for(FlightFareDataModel value:flightSearchResultsList){
                                    String nextDate = value.getOriginfulldate().split("T")[0];
                                    if(nextDate.equals(lastdate)){
                                        valueList.add(value);
                                    }

                                }
                            }
                            horizontalDatesAdapter.selectedPosition=2;
                            firstJrnyIsNextClicked=false;

                        }else if(firstJrnyPreviousClicked){
                            if(flightSearchResultsList!=null && flightSearchResultsList.size()>0) {
                                for(FlightFareDataModel value:flightSearchResultsList){
                                    String nextDate = value.getOriginfulldate().split("T")[0];
                                    if(nextDate.equals(startingdate.split("T")[0])){
                                        valueList.add(value);
                                    }

                                }
                            }
                            horizontalDatesAdapter.selectedPosition=0;
                            firstJrnyPreviousClicked=false;
                        } else {

                            if(flightSearchResultsList!=null && flightSearchResultsList.size()>0) {
                                for(FlightFareDataModel value:flightSearchResultsList){
                                    // startDate is converted with the "dd MMM yyyy" pattern only
                                    // for Arabic, using the app language and falling back to the
                                    // device locale when none is set. Because this sits inside the
                                    // loop, the conversion runs once per fare, on a value that has
                                    // already been converted.
                                    if (Utils.languagelocale != null) {
                                        if (Utils.languagelocale.equals("ar")) {
                                            startDate = parseDateToddMMyyyy(startDate, "dd MMM yyyy");

                                        }
                                    } else {
                                        if (Utils.devicelocale != null && Utils.devicelocale.equals("ar")) {
                                            startDate = parseDateToddMMyyyy(startDate, "dd MMM yyyy");
                                        }
                                    }
                                    String nextDate = value.getOriginfulldate().split("T")[0];
                                    if(nextDate.equals(startDate)){
                                        valueList.add(value);
                                    }
                                }
                            }
                            // Unlike the second leg, any date other than the first two falls back
                            // to slot 2 rather than keeping the earlier position.
                            if(dateArrayList.get(0).getDate().split("T")[0].equals(startDate)){
                                horizontalDatesAdapter.selectedPosition=0;
                            }else if(dateArrayList.get(1).getDate().split("T")[0].equals(startDate)){
                                horizontalDatesAdapter.selectedPosition=1;
                            }else{
                                horizontalDatesAdapter.selectedPosition=2;
                            }
                        }
                        Collections.sort(valueList, (valueL, valueR) ->
                                valueL.getOriginfulldate().compareTo(valueR.getOriginfulldate()));
                        if (valueList != null && valueList.size() > 0) {
                            firstJrnyrecyclerView.setVisibility(View.VISIBLE);
                            noFlghtsText.setVisibility(View.GONE);
                            if (duoSeatCount <= 0) {
                                gettingTheHiddenPromoCode();
                            }
                            mFlightFareAdapter = new FlightFareAdapter(valueList, FlightSearchResultsActivity.this, promoCode, isFirstJrnytSelected, tripType,1,"First");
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
                        horizontalDatesAdapter.notifyDataSetChanged();
                    }

                } else {
                    compareFareslayout.setVisibility(View.VISIBLE);
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                    noFlghtsText.setVisibility(View.VISIBLE);
                    Toast.makeText(this, getString(R.string.no_flights), Toast.LENGTH_LONG).show();
                    finish();
                }
            } else {
                Toast.makeText(this, getString(R.string.no_flights), Toast.LENGTH_LONG).show();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes leg index 1 for the second leg and 0 for the outbound, plus the number of fares
     * shown, to checkPcrt. Errors are printed and ignored.
     */
    private void pcrtSetData(int i) {
        Utils.e("TAG", "pcrtSetData: "+i);
        try {

            if(isFirstJrnytSelected){
                checkPcrt(1, i);
            }else{
                checkPcrt(0, i);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Coming from either modify-flight screen, the rebook availability endpoint is posted with the
     * modify payload. Otherwise the normal search is used. The reply arrives through listener,
     * tagged "FlightSearch".
     */
    private void getFlightSearchResults(String startDate) {
        JSONObject payload;
        String api;
        if(("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn))
                ||("ModifyFlightReturn".equalsIgnoreCase(previousScrenn))){
            payload = modifyFlightSearchResultsobj(startDate);
            api = "https://api.airline.example/api/air/v2/BundleFare/TripRebookAvailability?deviceType=Android";

        }
        else{
            // For the WWWC role, a plan passenger check runs before the payload is built. It uses
            // startDate on one-way trips and endDate on multi-trip and round trips.
            // Utils.tokenRoleCode must not be null here, or equalsIgnoreCase throws.
            if(Utils.tokenRoleCode.equalsIgnoreCase("WWWC")){
                if("OneWay".equalsIgnoreCase(tripType)){
                    Utils.checkTheSaversClubPlanPassengersCount(startDate);
                }else if("MultiTrip".equalsIgnoreCase(tripType)){
                    Utils.checkTheSaversClubPlanPassengersCount(endDate);
                }else if("RoundTrip".equalsIgnoreCase(tripType)){
                    Utils.checkTheSaversClubPlanPassengersCount(endDate);
                }
            }
            payload = serachResultsobj(startDate);
            api = CONSTATNTS.FLIGHT_SEARCH_RESULTS;

        }

        // The dialog is shown before the request. It is left to the response handling to dismiss
        // it.
        displayDialog(this);
        Bundle params = new Bundle();
        params.putString("option","option");
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(api, payload,"Post",this, listener,"FlightSearch","FlightSearch");
    }



}

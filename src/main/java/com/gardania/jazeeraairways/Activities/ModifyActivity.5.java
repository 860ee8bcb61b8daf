package com.gardania.jazeeraairways.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSAilablity;
import com.gardania.jazeeraairways.Models.FSDataBO;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSJrnyAvlbl;
import com.gardania.jazeeraairways.Models.FSJrnysBO;
import com.gardania.jazeeraairways.Models.FSTotaFareValuesBO;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.FSValue;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightSearchResultsBO;
import com.gardania.jazeeraairways.Models.ModifySearchBO1;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ModifyActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {
    private List<FlightFareDataModel> flightSearchResultsList = new ArrayList<>();
    private TextView modify_search;
    private ImageView back_click;
    private Spinner sortSpinner;
    private TextView fromStationCode, toStationCode;
    private TextView noFlghtsText;
    private ImageView flightTypeImageVw;
    private RelativeLayout compareFareslayout;
    private RecyclerView firstJrnyrecyclerView;
    private RecyclerView secondJrnyRecyclerView;
    private RecyclerView flight_summary_recycler;
    private TextView headingTxtvw;
    TextView choooseFlightText, selectedFlightText;
    LinearLayout selectedFlightTextView;
    public LinearLayout umnrErrorLayout;
    TextView umnrErrorText;
    private RecyclerView horizontal_reccyler;
    private ImageView next_arow, prev_arow;
    HorizontalDatesAdapter horizontalDatesAdapter;

    private boolean isFirstJrnytSelected;
    private String nfClickedDate;
    private String nfnextDate;
    private String startingdate;
    private String lastdate ;
    private boolean isPresentInList;

    /**
     * Tells whether the given flight number on the date selected in the horizontal dates strip
     * matches the flight already booked for the journey being changed. Only the date part before
     * "T" is compared, and both checks ignore case. horizontalDatesAdapter.selectedPosition must
     * be a valid index into the adapter's trip list.
     */
    private boolean validateIsFlightExistOrNot(String  flightNumber){
        List<FSTripsBO> fsTripsBOList=horizontalDatesAdapter.getAdaTripArr();
        FSTripsBO fsTripsBO= fsTripsBOList.get(horizontalDatesAdapter.selectedPosition);
        String[] date=fsTripsBO.getDate().split("T");
        String bkngJrnyDate=date[0];
        // For a round trip, the stored journey to compare against depends on isFirstJrnytSelected.
        // When it is true, the return journey's date and flight number are used; otherwise the
        // onward journey's are used.
        if (Utils.journeyType.equalsIgnoreCase("RoundTrip")) {
            if (isFirstJrnytSelected) {
                Utils.e("validateIsFlightRet", Utils.ReturnJrnyDate+" "+bkngJrnyDate+Utils.returnJrnyFlghtNo+" "+flightNumber);
                Utils.e("validateIsFlightRet", (Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNumber))+"");
                return Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNumber);
            }
            else {
                Utils.e("validateIsFlightOnWard",Utils.onWardJrnyDate+" "+bkngJrnyDate+Utils.onWardJrnyFlghtNo+" "+flightNumber);
                Utils.e("validateIsFlightOnWard", (Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNumber))+"");
                return Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNumber);
            }
        }else if (Utils.journeyType.equalsIgnoreCase("Return")) {
            Utils.e("validateIsFlightRet", Utils.ReturnJrnyDate+" "+bkngJrnyDate+Utils.returnJrnyFlghtNo+" "+flightNumber);
            Utils.e("validateIsFlightRet", (Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNumber))+"");
            return Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNumber);
        }
        else {
            Utils.e("validateIsFlightOnWard",Utils.onWardJrnyDate+" "+bkngJrnyDate+Utils.onWardJrnyFlghtNo+" "+flightNumber);
            Utils.e("validateIsFlightOnWard", (Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNumber))+"");
            return Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNumber);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Looks for the day after lastdate in the cached trips. If it is there, the results are
     * rebuilt from the cache; if not, they are fetched from the network. nfClickedDate and
     * nfnextDate are set before the scan, so both paths see the same pair of dates.
     */
    private void nextDateCheckInList() {
        List<FSTripsBO> fsTripsBOList=SingeltonClass.Instance().getAllTripsArray();
            String nfNextDay = callLowFareEndDate(lastdate);
            nfClickedDate = lastdate;
            nfnextDate = nfNextDay;
            // isPresentInList is overwritten on each pass and the loop stops at the first match,
            // so its final value reflects only whether some trip falls on nfNextDay.
            for (FSTripsBO fsTripsBO : fsTripsBOList) {
                if (fsTripsBO.getDate().split("T")[0].equalsIgnoreCase(nfNextDay)) {
                    isPresentInList = true;
                    break;
                }
                else {
                    isPresentInList = false;
                }

            }
            if (isPresentInList){
                parseModifyFlightResultsData(6);
            }else {
                // A request is only sent when a connection is available. Otherwise a short toast
                // is shown and the current results stay as they are.
                if (NetworkUtils.checkInternetConnection(this)) {
                    getFlightSearchResults(lastdate);
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
    }

    /**
     * Same next-day check as nextDateCheckInList, but against the cached fare list. Nothing is
     * rebuilt when the date is found. When the cache is null or empty, only the no-flights text is
     * shown and no request is made.
     */
    private void modifyNextDateCheckInList() {
        List<FlightFareDataModel> flightFareDataModelList=SingeltonClass.Instance().getFlightSearchResultsList();

        String nfNextDay = callLowFareEndDate(lastdate);
        nfClickedDate = lastdate;
        nfnextDate = nfNextDay;
        if (flightFareDataModelList!=null&&flightFareDataModelList.size()>0) {
            for (FlightFareDataModel flightFareDataModel : flightFareDataModelList) {
                if (flightFareDataModel.getOriginfulldate().split("T")[0].equalsIgnoreCase(nfNextDay)) {
                    isPresentInList = true;
                    break;
                } else {
                    isPresentInList = false;
                }

            }
            if (!isPresentInList) {
                if (NetworkUtils.checkInternetConnection(this)) {
                    getFlightSearchResults(lastdate);
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
        }else {
            noFlghtsText.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Checks whether the given date is in the cached fare list. If it is missing, results are
     * requested from startingdate rather than from the given date. A null or empty cache does
     * nothing.
     */
    private void modifyPreviousDateCheckInList(String date) {
        List<FlightFareDataModel> flightFareDataModelList=SingeltonClass.Instance().getFlightSearchResultsList();
        if (flightFareDataModelList!=null&&flightFareDataModelList.size()>0) {
            for (FlightFareDataModel flightFareDataModel : flightFareDataModelList) {
                if (flightFareDataModel.getOriginfulldate().split("T")[0].equalsIgnoreCase(date)) {
                    isPresentInList = true;
                    break;
                } else {
                    isPresentInList = false;
                }

            }
            if (!isPresentInList) {
                if (NetworkUtils.checkInternetConnection(this)) {
                    getFlightSearchResults(startingdate);
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Binds the views and applies the fonts. The modify-search button is hidden on this screen.
     */
    private void initView() {
        horizontal_reccyler=findViewById(R.id.horizontal_reccyler);
        prev_arow=findViewById(R.id.prev_arow);
        next_arow=findViewById(R.id.next_arow);
        sortSpinner=(Spinner)findViewById(R.id.sort_spinner);
        fromStationCode=(TextView)findViewById(R.id.from_station_code);
        toStationCode=(TextView)findViewById(R.id.to_station_code);
        flightTypeImageVw=(ImageView)findViewById(R.id.flight_inactive);
        noFlghtsText=(TextView)findViewById(R.id.no_flights_text);
        compareFareslayout=findViewById(R.id.compare_fares_layout);
        modify_search=findViewById(R.id.modify_search);
        back_click=findViewById(R.id.back_click);
        firstJrnyrecyclerView=(RecyclerView)findViewById(R.id.recycler_view);
        secondJrnyRecyclerView=(RecyclerView)findViewById(R.id.second_recycler_view);
        flight_summary_recycler=(RecyclerView)findViewById(R.id.flight_summary_recycler);
        headingTxtvw=(TextView)findViewById(R.id.heading);
        choooseFlightText=(TextView)findViewById(R.id.choooseFlightText);
        selectedFlightText=(TextView)findViewById(R.id.selectedFlightText);
        selectedFlightTextView=findViewById(R.id.selectedFlightTextView);
        umnrErrorLayout=findViewById(R.id.umnrErrorLayout);
        umnrErrorText=(TextView)findViewById(R.id.umnrErrorText);
        selectedFlightText.setTypeface(AppController.mediumFont);
        choooseFlightText.setTypeface(AppController.mediumFont);
        modify_search.setVisibility(View.GONE);
        applyFonts();
    }


    /**
     * Converts the modify-search JSON into the same FlightSearchResultsBO shape that the regular
     * flight search produces, so the rest of the screen can read either one.
     */
    private FlightSearchResultsBO organizeData(String jsonString) {
        FlightSearchResultsBO flightSearchResultsBO = new FlightSearchResultsBO();
        Gson gson = new Gson();
        ModifySearchBO1 modifySearchBO = gson.fromJson(jsonString, ModifySearchBO1.class);

        FSDataBO fsDataBO = new FSDataBO();

        FSAilablity fsAilablity = new FSAilablity();
        fsAilablity.setCurrencyCode(modifySearchBO.getCurrencyCode());
        List<FSFareValue> availableFsFareValueList = new ArrayList<>();
        // Each fare is wrapped with its fare-availability key, so journeys can look fares up by
        // that key.
        for (FSTotaFareValuesBO fsTotaFareValuesBO : modifySearchBO.getFaresAvailableArray()) {
            FSFareValue fsFareValue = new FSFareValue();
            fsFareValue.setKey(fsTotaFareValuesBO.getFareAvailabilityKey());
            fsFareValue.setFsTotaFareValuesBO(fsTotaFareValuesBO);
            availableFsFareValueList.add(fsFareValue);
        }

        fsAilablity.setFaresAvailableArray(availableFsFareValueList);
        List<FSJrnysBO> fsJrnysBOList = new ArrayList<>();
        // Each inner list of the results array becomes one FSJrnysBO, keeping the order of the
        // response.
        for (List<ModifySearchBO1.JourneysBO> journeysBOList : modifySearchBO.getResultsArray()) {
            FSJrnysBO fsJrnysBO = new FSJrnysBO();
            List<FSTripsBO> fsTripsBOList = new ArrayList<>();

            for (ModifySearchBO1.JourneysBO journeysBO : journeysBOList) {
                FSTripsBO fsTripsBO = new FSTripsBO();
                // The response dates use a 12-hour clock with an AM/PM marker. They are rewritten
                // as "yyyy-MM-dd'T'HH:mm:ss", so "02:30:00 PM" becomes "14:30:00", and the
                // split("T")[0] calls elsewhere then yield the plain yyyy-MM-dd day.
                // Locale.ENGLISH keeps the AM/PM text parseable whatever the device locale is.
                SimpleDateFormat formatter1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);

                try {
                    Date date = formatter1.parse(journeysBO.getDate());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                    String finalText = simpleDateFormat.format(date);
                    fsTripsBO.setDate(finalText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                FSJrnyAvlbl fsJrnyAvlbl = new FSJrnyAvlbl();
                List<FSJrnyAvlbl> fsJrnyAvlblList = new ArrayList<>();
                // The availability key is "origin|destination", taken from the first value of the
                // journey. That list must be non-empty and its first element must be an FSValue.
                fsJrnyAvlbl.setKey(((FSValue) journeysBO.getJrnyAvlblLis().get(0)).getDesignatorobj().getOrigin() + "|" + ((FSValue) journeysBO.getJrnyAvlblLis().get(0)).getDesignatorobj().getDestination());
                fsJrnyAvlbl.setValuesArray(journeysBO.getJrnyAvlblLis());

                fsJrnyAvlblList.add(fsJrnyAvlbl);
                fsTripsBO.setJrnyAvlblLis(fsJrnyAvlblList);
                // An equal trip is already listed: merge the availability into it
                if (fsTripsBOList.contains(fsTripsBO)) {
                    for (FSTripsBO fstrips : fsTripsBOList) {
                        if (fstrips.equals(fsTripsBO)) {
                            fstrips.getJrnyAvlblLis().addAll(fsJrnyAvlblList);
                        }
                    }
                } else {
                    fsTripsBOList.add(fsTripsBO);

                }
            }
            fsJrnysBO.setTripsBOList(fsTripsBOList);
            fsJrnysBOList.add(fsJrnysBO);
        }

        fsAilablity.setResultsArray(fsJrnysBOList);
        fsDataBO.setAvailabilityv4Object(fsAilablity);
        flightSearchResultsBO.setDataObject(fsDataBO);
        return flightSearchResultsBO;
    }

}

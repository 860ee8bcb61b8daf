package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Adapters.IropFlightSummaryAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightLowFareAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightDateScrollModel;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows alternative flights for an irregular-operations rebooking and forwards the chosen flight
 * to the fare or summary screen; the horizontal date strip reports day taps through the two
 * listener interfaces.
 */
public class IropModifyFlightResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener,
        IropModifyFlightLowFareAdapter.modifyOnClickOfLayoutListener {

    private int adultCount;
    private int childCount;
    private List<FlightDateScrollModel> dateModels;
    private String endDate;
    private boolean firstJrnyIsNextClicked;
    private int firstJrnyPos;
    private boolean firstJrnyPreviousClicked;
    public RecyclerView firstJrnyrecyclerView;
    private String flightSelectionType;
    private RecyclerView flight_summary_recycler;
    private boolean fromManageBook;
    private String fromStation;
    private int infantcount;
    private boolean isFirstJrnytSelected;
    private int jrnysSize;
    private String jsonResp;
    private String lastdate;
    private String lfRespFrmJrny;
    LinearLayoutManager manager;
    private IropModifyFlightLowFareAdapter modifyFlightHorizontalDatesAdapter;
    private String nfClickedDate;
    private String nfPreviousDate;
    private String nfnextDate;
    public TextView noFlghtsText;
    private String previousScrenn;
    private String promoCode;
    private boolean secndJrnyIsNextClicked;
    private boolean secndJrnyPreviousClicked;
    public RecyclerView secondJrnyRecyclerView;
    private IropFlightFareDataModel selectedflight;
    private String startDate;
    private String startingdate;
    private String toStation;
    private List<FSFareValue> totalfaresList;
    private String tripType;
    private List<IropFlightFareDataModel> valueList;
    private List<IropFlightFareDataModel> flightSearchResultsList = new ArrayList<>();
    private ArrayList<IropFlightFareDataModel> selectedFlightList = new ArrayList<>();
    private ArrayList<IropFlightFareDataModel> dupSelectedFlightList = new ArrayList<>();
    private ArrayList<IropFlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    private IropModifyFlightFareAdapter mFlightFareAdapter = new IropModifyFlightFareAdapter();
    private String totalAmount = "";
    private FlightsParseData flightsParseData = new FlightsParseData();
    private String flighNo = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 means a flight was picked on the launched screen. The pick is read from
        // valueList at firstJrnyPos, so both must still describe the list the user tapped in.
        if (resultCode == 2) {
            selectedflight = valueList.get(firstJrnyPos);

            // The same flight is appended to all three lists, so they keep growing together.
            // Repeated returns with code 2 add further entries rather than replacing the earlier
            // pick.
            selectedFlightList1.add(selectedflight);
            selectedFlightList.add(selectedflight);
            dupSelectedFlightList.add(selectedflight);
            // Product class follows list position: index 0 takes the first journey's class, index
            // 1 the second's, and anything beyond that gets "Economy". Changing the order of
            // selectedFlightList1 changes which class each flight gets.
            for (int i = 0; i < selectedFlightList1.size(); i++) {

                if (i == 0)
                    selectedFlightList1.get(0).setProductclass(SingeltonClass.Instance().getIropFirstProClass());
                else if (i == 1)
                    selectedFlightList1.get(1).setProductclass(SingeltonClass.Instance().getIropSecondProClass());
                else
                    selectedFlightList1.get(i).setProductclass("Economy");

            }

            // The summary list is built only for trips that are not one-way and only when the
            // global journey type is not "Departure".
            if (!"OneWay".equalsIgnoreCase(tripType)
                    && !Utils.journeyType.equalsIgnoreCase("Departure")) {
                flight_summary_recycler.setVisibility(View.VISIBLE);
                IropFlightSummaryAdapter flightSummaryAdapter = new IropFlightSummaryAdapter(this,
                        selectedFlightList1, tripType, fromStation, toStation, flightSelectionType, startDate,adultCount, childCount, infantcount,lfRespFrmJrny,jsonResp, "FlightResults",lastdate);
                flight_summary_recycler.setHasFixedSize(true);
                flight_summary_recycler.setLayoutManager(new LinearLayoutManager(this));
                flight_summary_recycler.setAdapter(flightSummaryAdapter);
            }

            isFirstJrnytSelected = true;

            // This evaluates true for every previous screen except "ModifyFlightDeparture". The
            // second test only repeats a case the first already covers.
            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)||
                    "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                List<FSFareValue> mLocalFaresBOs = new ArrayList<>();
                List<FSFares> list =null;
                if (selectedflight != null) {
                    list = selectedflight.getLocalFaresArray();
                }
                List<FSFareValue> availFareValuesBOs = new ArrayList<>();
                // Each local fare's availability key is matched case-insensitively against every
                // entry of the parsed total fares. Null entries are skipped, and keys that match
                // nothing add nothing.
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        String mLocalFaresBO = list.get(j).getFareAvailabilityKey();

                        totalfaresList = flightsParseData.getTotalfaresList();
                        if (totalfaresList != null && totalfaresList.size() > 0) {
                            for (int k = 0; k < totalfaresList.size(); k++) {
                                if (totalfaresList.get(k) != null) {
                                    if (totalfaresList.get(k).getKey().equalsIgnoreCase(mLocalFaresBO)) {
                                        availFareValuesBOs.add(totalfaresList.get(k));
                                    }
                                }
                            }
                        }
                    }
                }
                mLocalFaresBOs.addAll(availFareValuesBOs);

                // Each pass overwrites totalAmount, so the last matched fare's total wins. If
                // nothing matched, the previous value, initially "", is kept.
                if (mLocalFaresBOs.size() > 0) {
                    for (int i = 0; i < mLocalFaresBOs.size(); i++) {
                        totalAmount = mLocalFaresBOs.get(i).getFsTotaFareValuesBO().getFsTotals().getFareTotal();
                    }
                }
            }


            firstJrnyIsNextClicked = false;
            firstJrnyPreviousClicked = false;

            // One-way trips go straight to the fare type screen with request code 1, so its result
            // comes back through this method.
            if ("OneWay".equalsIgnoreCase(tripType)) {
                Intent nextFlagIntent = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                List<FSFareValue> list = SingeltonClass.Instance().getFrstJurnyFare();
                // The first-journey fare list from the singleton is preferred. The parsed fare
                // availability is used only when that list is null.
                if (list == null) {
                    list = flightsParseData.getFareAvaliable();
                }
                SingeltonClass.Instance().setFareAvailableList(list);
                IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
                List<IropModifySearchBO.TotalFaresAvaliable> totalFaresAvalList = new ArrayList<>();

                totalFaresAvalList.add(totalFaresAvaliable);

                nextFlagIntent.putExtra("fareAvailable1", new Gson().toJson(totalFaresAvalList));
                nextFlagIntent.putExtra("selectedFlight", new Gson().toJson(selectedflight));
                nextFlagIntent.putExtra("journey", 1);
                nextFlagIntent.putExtra("selectedFlightsList", selectedFlightList);
                nextFlagIntent.putExtra("totalAmount", totalAmount);
                nextFlagIntent.putExtra("currencyCode", Utils.currency);
                nextFlagIntent.putExtra("fromSector", fromStation);
                nextFlagIntent.putExtra("toSector", toStation);
                nextFlagIntent.putExtra("type", flightSelectionType);
                nextFlagIntent.putExtra("fragmentType", tripType);
                nextFlagIntent.putExtra("startDate", startDate);
                nextFlagIntent.putExtra("adultcount", adultCount);
                nextFlagIntent.putExtra("childcount", childCount);
                nextFlagIntent.putExtra("infantcount", infantcount);
                nextFlagIntent.putExtra("jsonresponse", jsonResp);
                nextFlagIntent.putExtra("previousScreen", previousScrenn);
                nextFlagIntent.putExtra("endDate", endDate);
                nextFlagIntent.putExtra("promocode",promoCode);
                nextFlagIntent.putExtra("sameFlight",validateIsFlightExistOrNotIntent(flighNo));
                nextFlagIntent.putExtra("fromManageBook",getIntent().getBooleanExtra("fromManageBook",false));
                nextFlagIntent.putExtra("fromIrop",true);
                startActivityForResult(nextFlagIntent, 1);
            } else {
                // The clicked date and its neighbours are derived from endDate. They are converted
                // to the yyyy-MM-dd form that getPreviousDate and getNextDate parse, but only when
                // Utils.checkDateFormat reports the other format.
                if (!TextUtils.isEmpty(endDate)) {
                    nfClickedDate = endDate;
                    if (Utils.checkDateFormat(nfClickedDate)) {
                        nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");
                    }
                    nfPreviousDate = getPreviousDate(nfClickedDate);
                    nfnextDate = getNextDate(nfClickedDate);
                }

                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)||
                        "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                    // With two journeys, the move call is made for journey 1 on the clicked date.
                    // Otherwise the summary opens directly.
                    if (jrnysSize==2) {
                        callIropMoveFlight(nfClickedDate,1);
                    } else {
                        Intent intent = new Intent(IropModifyFlightResultsActivity.this, FlightSummaryActivity.class);
                        List<FlightFareDataModel> dumyList = new ArrayList<>();
                        // FlightSummaryActivity takes FlightFareDataModel, so each selection is
                        // copied field by field. The three true flags and the trailing null are
                        // passed as they stand.
                        for (int i = 0; i < selectedFlightList.size(); i++) {
                            IropFlightFareDataModel selectedModel = selectedFlightList.get(i);
                            dumyList.add(new FlightFareDataModel(selectedModel.getOrigin(), selectedModel.getDestination(),
                                    selectedModel.getDepartTime(), selectedModel.ArriveTime,
                                    selectedModel.DepartDay, selectedModel.ArrivalDay, selectedModel.Stops,
                                    selectedModel.Fare, selectedModel.flightNo,selectedModel.originfulldate,
                                    selectedModel.destfulldate, selectedModel.currencyCode,
                                    selectedModel.segmentsArray, selectedModel.localFaresArray,
                                    selectedModel.jrnyKey, selectedModel.fareAvblKey,
                                    true, true, true, null));
                        }
                        intent.putExtra("selectedFlightsList", (Serializable) dumyList);
                        intent.putExtra("adultcount", adultCount);
                        intent.putExtra("childcount", childCount);
                        intent.putExtra("infantcount", infantcount);
                        intent.putExtra("fragmentType", tripType);
                        intent.putExtra("previousScreen", previousScrenn);
                        intent.putExtra("promocode", promoCode);
                        intent.putExtra("fromManageBook",getIntent().getBooleanExtra("fromManageBook",false));
                        intent.putExtra("fromIrop",true);
                        startActivity(intent);
                    }
                }
            }
        } else if (resultCode == 3) {
            isFirstJrnytSelected = true;
            Intent intent = new Intent(IropModifyFlightResultsActivity.this, FlightSummaryActivity.class);
            List<FlightFareDataModel> dumyList = new ArrayList<FlightFareDataModel>();
            for (int i = 0; i < selectedFlightList.size(); i++) {
                IropFlightFareDataModel selectedModel = selectedFlightList.get(i);
                dumyList.add(new FlightFareDataModel(selectedModel.getOrigin(), selectedModel.getDestination(),
                        selectedModel.getDepartTime(), selectedModel.ArriveTime,
                        selectedModel.DepartDay, selectedModel.ArrivalDay, selectedModel.Stops,
                        selectedModel.Fare, selectedModel.flightNo,selectedModel.originfulldate,
                        selectedModel.destfulldate, selectedModel.currencyCode,
                        selectedModel.segmentsArray, selectedModel.localFaresArray,
                        selectedModel.jrnyKey, selectedModel.fareAvblKey,
                        true, true, true, null));
            }
            intent.putExtra("selectedFlightsList", (Serializable) dumyList);
            intent.putExtra("adultcount", adultCount);
            intent.putExtra("childcount", childCount);
            intent.putExtra("infantcount", infantcount);
            intent.putExtra("fragmentType", tripType);
            intent.putExtra("previousScreen", previousScrenn);
            intent.putExtra("promocode", promoCode);
            intent.putExtra("fromManageBook",getIntent().getBooleanExtra("fromManageBook",false));
            intent.putExtra("fromIrop",true);
            startActivity(intent);
        }
        // When opened from manage booking, result code 10 is passed up unchanged. The "result" int
        // defaults to -1 if it is missing, and data is dereferenced here without a null check.
        if (fromManageBook && resultCode==10) {
            Intent intent1 = new Intent();
            intent1.putExtra("result", data.getIntExtra("result", -1));
            setResult(10, intent1);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    /**
     * Confirms leaving for home. The clear-task and new-task flags make SliderMenuActivity the
     * only activity left in the task. Cancel does nothing.
     */
    private void showAlerDialog(String msg) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(IropModifyFlightResultsActivity.this);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton(getString(R.string.go_back_home),
                (dialog, which) -> {

                    Intent i = new Intent(IropModifyFlightResultsActivity.this, SliderMenuActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                });


        alertDialog.setNegativeButton(getString(R.string.cancel),
                (dialog, which) -> {
                });
        alertDialog.show();
    }

    /**
     * The dialog cannot be cancelled, so its single button is the only way out, and that button
     * finishes this screen.
     */
    private void showNoFlightsAlerDialog(String msg){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(IropModifyFlightResultsActivity.this);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getString(R.string.go_back_home),
                (dialog, which) -> finish());
        alertDialog.show();
    }

    /**
     * Rebuilds the second-journey list. It filters by the date that applies, appends the full
     * result set, removes repeats of the same flight number, sorts by departure, and then marks
     * the matching date chip.
     */
    private void secondJrnyData() {
        valueList = new ArrayList<>();
        List<IropFlightFareDataModel> dumyValues = new ArrayList<>();
        // For a next tap, results whose departure date part equals lastdate are kept and the third
        // chip, index 2, is marked. The flag is reset so the next call falls through to the
        // default path.
        if (secndJrnyIsNextClicked) {
            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
                for (IropFlightFareDataModel flightSearchResult : flightSearchResultsList) {
                    if (flightSearchResult.getOriginfulldate().split("T")[0].equals(lastdate)) {
                        valueList.add(flightSearchResult);
                    }
                }
            }
            modifyFlightHorizontalDatesAdapter.selectedPosition = 2;
            secndJrnyIsNextClicked = false;
        } else if (secndJrnyPreviousClicked) {
            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
                for (IropFlightFareDataModel flightSearchResult : flightSearchResultsList) {
                    if (flightSearchResult.getOriginfulldate().split("T")[0].equals(startingdate.split("T")[0])) {
                        valueList.add(flightSearchResult);
                    }
                }
            }
            modifyFlightHorizontalDatesAdapter.selectedPosition = 0;
            secndJrnyPreviousClicked = false;
        } else {
            if (!"FlightSummary".equalsIgnoreCase(previousScrenn)) {
                if (secndJrnyIsNextClicked) {

                    endDate = parseDateToddMMyyyy(endDate, "dd-MM-yyyy");
                    secndJrnyIsNextClicked = false;
                } else if (secndJrnyPreviousClicked) {

                    endDate = parseDateToddMMyyyy(endDate, "dd-MM-yyyy");
                    secndJrnyPreviousClicked = false;
                }
            }

            // On the default path, results are matched against endDate. Entries with an empty
            // origin are dropped.
            valueList = new ArrayList<>();
            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
                for (IropFlightFareDataModel flightSearchResult : flightSearchResultsList) {
                    if (flightSearchResult.getOriginfulldate().split("T")[0].equals(endDate)) {
                        if (!TextUtils.isEmpty(flightSearchResult.getOrigin())) {
                            valueList.add(flightSearchResult);
                        }
                    }
                }
            } else {
                firstJrnyrecyclerView.setVisibility(View.GONE);
                secondJrnyRecyclerView.setVisibility(View.GONE);
                noFlghtsText.setVisibility(View.VISIBLE);
            }
            // Only three chips are checked. If the first two do not match, dateModels must hold at
            // least three entries or get(2) throws.
            if (dateModels != null && dateModels.size() > 0) {
                if (dateModels.get(0).getDate().split("T")[0].equals(endDate)) {
                    modifyFlightHorizontalDatesAdapter.selectedPosition = 0;
                } else if (dateModels.get(1).getDate().split("T")[0].equals(endDate)) {
                    modifyFlightHorizontalDatesAdapter.selectedPosition = 1;
                } else if (dateModels.get(2).getDate().split("T")[0].equals(endDate)) {
                    modifyFlightHorizontalDatesAdapter.selectedPosition = 2;
                }
            }
        }
        // Every result is appended after the date-filtered ones. The dedupe below keeps the first
        // copy of each flight, so date-matched entries take precedence, and results for other
        // dates stay in the list.
        if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
            for (IropFlightFareDataModel flightSearchResult : flightSearchResultsList) {
                valueList.add(flightSearchResult);
            }
        }

        for (IropFlightFareDataModel value : valueList) {
            dumyValues.add(value);
        }
        valueList = new ArrayList<>();

        // Keep only the first result per flight number (carrier code + identifier)
        String mValues = "";
        String mValue = "";
        for (int i = 0; i < dumyValues.size(); i++) {
            IropFlightFareDataModel value = dumyValues.get(i);
            List<FSSegmentsBO> segmentsArray = value.getSegmentsArray();
            if (segmentsArray != null && segmentsArray.size() > 0) {
                for (int j = 0; j < segmentsArray.size(); j++) {
                    FSIdentifer identifier = segmentsArray.get(0).getIdentifierBO();
                    mValues = identifier.getCarrierCode() + identifier.getIdentifier();
                }
            }
            // Uses a linear scan over the kept list, so the dedupe is quadratic in the number of
            // results.
            boolean flight = false;
            if (valueList != null && valueList.size() > 0) {
                for (int j = 0; j < valueList.size(); j++) {
                    List<FSSegmentsBO> segmentsArray1 = valueList.get(j).getSegmentsArray();
                    if (segmentsArray1 != null && segmentsArray1.size() > 0) {
                        for (int k = 0; k < segmentsArray1.size(); k++) {
                            FSIdentifer identifier1 = segmentsArray1.get(0).getIdentifierBO();
                            mValue = identifier1.getCarrierCode() + identifier1.getIdentifier();
                        }
                    }

                    if (mValues.equalsIgnoreCase(mValue)) {
                        flight = true;
                        break;
                    }
                }
                if (!flight) {
                    valueList.add(value);
                }
            } else {
                valueList.add(value);
            }
        }
        // The sort compares the full departure strings. This is chronological only while every
        // value uses the same fixed-width timestamp layout.
        Collections.sort(valueList,
                (lhs, rhs) -> lhs.getOriginfulldate().compareTo(rhs.getOriginfulldate()));
        if (valueList != null && valueList.size() > 0) {

            firstJrnyrecyclerView.setVisibility(View.GONE);
            secondJrnyRecyclerView.setVisibility(View.VISIBLE);
            noFlghtsText.setVisibility(View.GONE);
            mFlightFareAdapter = new IropModifyFlightFareAdapter(this, valueList,
                    this, promoCode, 2);

            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            secondJrnyRecyclerView.setLayoutManager(manager);
            secondJrnyRecyclerView.setItemAnimator(new DefaultItemAnimator());
            secondJrnyRecyclerView.setAdapter(mFlightFareAdapter);
        } else {
            firstJrnyrecyclerView.setVisibility(View.GONE);
            secondJrnyRecyclerView.setVisibility(View.GONE);
            noFlghtsText.setVisibility(View.VISIBLE);
        }
        // The date strip is refreshed even when the list is empty, so the selected chip stays in
        // step.
        modifyFlightHorizontalDatesAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
    /**
     * The home dialog is shown, and the key is then still passed to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showAlerDialog(getString(R.string.go_back_home_text));
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds one day to a yyyy-MM-dd date and returns the same format. The calendar rolls across
     * month and year ends, so the last day of a year gives the first of the next. If parsing
     * fails, the calendar keeps the current time, and the result is the day after today.
     */
    private String getNextDate(String dateNew) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(dateNew));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DAY_OF_YEAR, 1);
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date resultdate = new Date(c.getTimeInMillis());

        return sdf.format(resultdate);
    }

    /**
     * Mirror of getNextDate with one day subtracted. An unparsable input gives the day before
     * today.
     */
    private String getPreviousDate(String dateNew) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(dateNew));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DAY_OF_YEAR, -1);
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date resultdate = new Date(c.getTimeInMillis());
        return sdf.format(resultdate);
    }

    /**
     * Start of the three-day low-fare window. The date is always converted with dateType first,
     * then moved back one day unless printTimeDifferences1 returns 0, in which case it stays on
     * the same day.
     */
    private String callLowFareStartDate(String date,String dateType) {

        date = parseDateToddMMyyyy(date,dateType);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        try{
            c.setTime(sdf.parse(date));
        } catch(
                ParseException e)
        {
            e.printStackTrace();
        }


        int differenceInDays = printTimeDifferences1(date);

        // The first branch and the final else both subtract one day. Only a difference of exactly
        // 0 leaves the date in place.
        if (differenceInDays > 0 && differenceInDays <= 1) {
            c.add(Calendar.DAY_OF_YEAR,-1);
        } else if (differenceInDays == 0) {
            c.add(Calendar.DAY_OF_YEAR,0);
        } else {
            c.add(Calendar.DAY_OF_YEAR,-1);
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        Date resultdate =new Date(c.getTimeInMillis());
        return sdf.format(resultdate);
    }

    /**
     * End of the low-fare window, paired with callLowFareStartDate. A difference of 0 gives
     * date+2, matching a start of date. Any other value gives date+1, matching a start of date-1.
     * Either way the window spans three days. Unlike the start, the date is converted only when
     * Utils.checkDateFormat accepts it.
     */
    private String callLowFareEndDate(String date,String dateType) {

        if (Utils.checkDateFormat(date)){
            date = parseDateToddMMyyyy(date,dateType);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        try{
            c.setTime(sdf.parse(date));
        } catch(ParseException e){
            e.printStackTrace();
        }

        int differenceInDays = printTimeDifferences1(date);
        // Adding differenceInDays when it equals 1 is the same as the one-day default below.
        if (differenceInDays == 1) {
            c.add(Calendar.DAY_OF_YEAR,differenceInDays);
        } else if (differenceInDays == 0) {
            c.add(Calendar.DAY_OF_YEAR,2);
        } else {
            c.add(Calendar.DAY_OF_YEAR,1);
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        Date resultdate =new Date(c.getTimeInMillis());
        return sdf.format(resultdate);
    }
}

/*
 * Lets the user add, keep or remove infants travelling with the adult passengers of an existing
 * booking, one journey at a time. onCreate reads the booking from the "passenger" intent extra and
 * the SSR availability held by SingeltonClass. From these it works out the trip type, how many
 * adults aged 16 or more can still take an infant, and which journeys still have room, then builds
 * rows for the first such journey with deserializeandDisplayData. A tap on Done, Proceed or the
 * next-flight control runs allFieldsValidation, which rebuilds the queues of infants to delete and
 * to add; the delete request goes first, its success triggers the add request, and a final success
 * finishes with RESULT_OK. State is shared through fields and through static lists on Utils, such
 * as booking-flow infant choices and per-journey infant counts.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.AddInfantPassengerRecyclerViewAdapter;
import com.gardania.jazeeraairways.Models.AddInfantPassengerKeyModel;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.BookingFlowSelectedInfantDetails;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.DeleteKeysModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TravelWithPassengersModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * displayDialog and dismissDialog come from BaseActivity; displayDialog is called just before the
 * add request is sent, and dismissDialog is called in both listener callbacks.
 */
public class AddAnInfantActivity extends BaseActivity {

    /**
     * return_flight is the label inside the next-flight layout; onCreate changes its text only for
     * multi-trip bookings.
     */
    private TextView fromStation,toStation,cancelBtn,doneBtn,return_flight;
    private TextView proceed_txtvw,addInfantServiceName,addInfant_instruction_notice;



    /**
     * Holds "OneWay", "Round Trip" or "MultiTrip", or stays null when the booking has more than
     * two journeys; it is handed to SingeltonClass only when set.
     */
    private String tripType;
    /**
     * Raw booking JSON from the "passenger" intent extra, parsed into bookingData. The for-each
     * loops in onCreate declare a Booking.Passenger also named passenger, which hides this field
     * inside those loops.
     */
    private String passenger;
    private RecyclerView infantpassengers_recyclerView;
    /**
     * Created anew by each deserializeandDisplayData run and read back by allFieldsValidation
     * through getListData, so it always reflects the journey built last.
     */
    AddInfantPassengerRecyclerViewAdapter addInfantPassengerRecyclerViewAdapter;
    private RelativeLayout proceedLayout,returnFlightLayout;
    /**
     * Assigned in onCreate to the booking's own passenger list object, then cleared and refilled
     * by deserializeandDisplayData with only the adults, in the order their rows are built.
     */
    private List<Booking.Passenger> passengersnameslist = new ArrayList<>();
    /**
     * INFT SSR entries for the journey on screen. deserializeandDisplayData appends to it, so
     * callReturnFlight replaces it before building another journey.
     */
    private List<SsrAvailabilityv2.Meals> filtereeSssrsList = new ArrayList<>();
    /**
     * Distinct passenger keys offered INFT, minus checked-in passengers. It is final and never
     * cleared, so keys from an earlier journey stay, but they yield rows only if the new journey's
     * INFT availability also lists them.
     */
    private final List<String> uniqueKeysList=new ArrayList<>();
    /**
     * Booking parsed from the intent extra; its journeys, segments and passengers drive every
     * decision on this screen.
     */
    MealsModel bookingData;
    /**
     * Rows shown by the adapter, one per adult that may carry an infant on the current journey.
     * Its size feeds the infant limit checks, so it must be emptied before a new journey is built.
     */
    private List<PassangerDetailModel> passlist=new ArrayList<>();
    /**
     * Choices for the travelling-with selector: the chooseAdultText placeholder first, then each
     * adult that received a row and has both names.
     */
    private List<TravelWithPassengersModel> travelWithPassengersList = new ArrayList<>();

    private MyDatabaseHelper databaseHelper;
    /**
     * Title choices for infant rows: the placeholder title first, then the two child titles that
     * allFieldsValidation maps to MISS and MSTR.
     */
    private List<String> inFantTitlelist;
    /**
     * Per-journey SSR availability. After onCreate prunes it, matched journeys with no eligible
     * adult for INFT are gone, so every index passed to deserializeandDisplayData refers to this
     * pruned list.
     */
    private List<SsrAvailabilityv2.JourneySSr> journeysSsrsList = new ArrayList<>();
    /**
     * Journey currently shown. selectedJourneyKey is also how callReturnFlight finds the entry
     * that follows it.
     */
    private String selectedJourneyKey,selectedJourneyDepartureDate,selectedJourneyArriveDate;
    /**
     * journeySize is the number of journeys in the booking, set once in onCreate.
     */
    int journeySize,totalInfantsSize;
    /**
     * Counts journeys that have an eligible adult without a booking-flow infant and have not
     * reached their infant limit; more than one shows the next-flight control instead of Proceed.
     */
    int totalAddAnInfantAvailableJourneys = 0;
    /**
     * Holds the localized departure or arrival text. deserializeandDisplayData compares it with
     * the departure text to choose between the departing and the return service text for each row.
     */
    private String selected_service_to = "";

    /**
     * Together with isDoneButtonClicked this decides, in the listener, whether a successful
     * request finishes the activity: it finishes unless the next-flight control was the last
     * action and Done has never been tapped. isDoneButtonClicked is never set back to false.
     */
    boolean isReturnFlightLayoutClicked;
    boolean isDoneButtonClicked;

    /**
     * Set once a row would take the journey to its limit; while it is true, no further rows are
     * added in the current build. Only callReturnFlight resets it.
     */
    private boolean isAddInfantPassListCountExceed = false;
    /**
     * Infants to create, rebuilt from scratch by every allFieldsValidation call and sent by
     * callAddInfantApi.
     */
    List<AddInfantPassengerKeyModel> addInfantPassengerKeys = new ArrayList<>();
    /**
     * Passenger and journey pairs whose infant is to be removed, rebuilt by allFieldsValidation
     * and sent by callDeleteInfantApi before any add request.
     */
    List<DeleteKeysModel> deleteInfantPassengerKeys = new ArrayList<>();
    /**
     * Adults aged 16 or more minus those with a matching OTS entry; a journey whose infant total
     * equals this count is treated as full.
     */
    int withoutDuoSeatAdultCount = 0;

    /**
     * One callback serves both requests; it tells them apart by the api name string passed to
     * getPostAPIJSONObjectResp.
     */
    APIClientListener listener;

    /**
     * Sets up the whole screen in a fixed order: texts, parsed booking and availability, trip
     * type, adult counts, journey pruning, choice of the first journey, its rows, then the click
     * handlers. Each step reads fields set by the earlier ones, so the order cannot be shuffled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.haya_kom_online_booking_each_ssr_layout);
        fromStation=findViewById(R.id.from_station_code1);
        toStation=findViewById(R.id.to_station_code1);
        cancelBtn=findViewById(R.id.cancel_btn);
        doneBtn=findViewById(R.id.done_btn);
        proceedLayout=findViewById(R.id.proceedlauout);
        returnFlightLayout=findViewById(R.id.nextlauout);
        return_flight=findViewById(R.id.return_flight);
        proceed_txtvw=findViewById(R.id.proceed_txtvw);
        infantpassengers_recyclerView=findViewById(R.id.passengers_recyclerView);
        addInfant_instruction_notice = findViewById(R.id.hayakom_instruction_notice);
        addInfantServiceName = findViewById(R.id.hayakom_service_ssr_name);
        proceed_txtvw.setTypeface(AppController.mediumFont);
        addInfantServiceName.setTypeface(AppController.mediumFont);
        addInfant_instruction_notice.setTypeface(AppController.regularFont);
        cancelBtn.setTypeface(AppController.mediumFont);
        doneBtn.setTypeface(AppController.mediumFont);
        return_flight.setTypeface(AppController.mediumFont);

        // The first entry is the placeholder that allFieldsValidation treats as no title chosen;
        // the other two map to MISS and MSTR.
        inFantTitlelist=new ArrayList<>();
        inFantTitlelist.add(getResources().getString(R.string.title));
        inFantTitlelist.add(getResources().getString(R.string.titlechild));
        inFantTitlelist.add(getResources().getString(R.string.titlechild1));

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiName) {
                dismissDialog();
                // After a successful add, the caller's "pos" extra is returned as "key" (-1 when
                // absent) with RESULT_OK, unless the user moved to the next journey without ever
                // tapping Done.
                if(apiName.equalsIgnoreCase("addAnInfantApi")){
                    try {
                        if(!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                            Intent intent = getIntent();
                            // The same intent that started this activity is reused as the result,
                            // carrying the position back to the caller.
                            intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                        System.out.println(response);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(apiName.equalsIgnoreCase("deleteInfantApi")){
                    try {

                        // Deletes always go first. When adds are also queued, the add request is
                        // sent only after the delete succeeds, so an adult's old infant is removed
                        // before a new one is added for the same journey.
                        if(!addInfantPassengerKeys.isEmpty()){
                            callAddInfantApi();
                        }else{
                            if(!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                                Intent intent = getIntent();
                                intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(String response,String apiName) {
                // On error the response is only printed; the screen stays open with its rows, and
                // the queues are rebuilt on the next tap.
                dismissDialog();
                if(apiName.equalsIgnoreCase("addAnInfantApi")){
                    System.out.println(response);
                }
                else if(apiName.equalsIgnoreCase("deleteInfantApi")){
                    System.out.println(response);
                }
            }
        };


        // Heading and notice come from Utils.crossAirlineResourcesResponse.infantData. Arabic is
        // used when either the app or the device locale is "ar"; empty or missing texts leave the
        // layout's defaults, and an exception from missing data is only printed.
        try {
            if (Utils.crossAirlineResourcesResponse.infantData != null && Utils.crossAirlineResourcesResponse.infantData.title != null && (Utils.languagelocale != null || Utils.devicelocale != null)){
                if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                    if (Utils.crossAirlineResourcesResponse.infantData.title.ar != null && !Utils.crossAirlineResourcesResponse.infantData.title.ar.isEmpty()){
                        addInfantServiceName.setText(Utils.crossAirlineResourcesResponse.infantData.title.ar);
                    }
                    if (Utils.crossAirlineResourcesResponse.infantData.description != null && !Utils.crossAirlineResourcesResponse.infantData.description.ar.isEmpty()){
                        addInfant_instruction_notice.setText(Utils.crossAirlineResourcesResponse.infantData.description.ar);
                    }
                }else{
                    if (Utils.crossAirlineResourcesResponse.infantData.title.en != null && !Utils.crossAirlineResourcesResponse.infantData.title.en.isEmpty()){
                        addInfantServiceName.setText(Utils.crossAirlineResourcesResponse.infantData.title.en);
                    }
                    if (Utils.crossAirlineResourcesResponse.infantData.description != null && !Utils.crossAirlineResourcesResponse.infantData.description.en.isEmpty()){
                        addInfant_instruction_notice.setText(Utils.crossAirlineResourcesResponse.infantData.description.en);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // Used later to translate between country codes and the display names shown in the
        // nationality field.
        databaseHelper=new MyDatabaseHelper(AddAnInfantActivity.this);

        // The booking JSON in this extra is required: bookingData is read without a null check
        // from here on.
        passenger=getIntent().getStringExtra("passenger");
        Gson gson=new Gson();
        if (passenger != null && !passenger.isEmpty()) {
            bookingData = gson.fromJson(passenger, MealsModel.class);
        }

        // SSR availability comes from SingeltonClass rather than the intent; when it is empty, a
        // blank MealsModel is used instead.
        String mealResponsedata = SingeltonClass.Instance().getLargeDAta();
        MealsModel addInfantJourneymodel = new MealsModel();
        if (mealResponsedata != null && !mealResponsedata.isEmpty()) {
            Gson gson1 = new Gson();
            addInfantJourneymodel = gson1.fromJson(mealResponsedata, MealsModel.class);
        }

        journeysSsrsList= addInfantJourneymodel.data.ssrAvailabilityv2.journeySsrs;
        // Same list object, not a copy, so the reordering done later in deserializeandDisplayData
        // also changes bookingData.data.booking.passengers.
        passengersnameslist = bookingData.data.booking.passengers;

        journeySize = bookingData.data.booking.journeys.size();
        // One journey is OneWay. Two journeys are Round Trip when the second reverses the first (A
        // to B, then B to A), or when one starts at "ist" and the other ends at "saw" in either
        // order; any other pair is MultiTrip. Three or more journeys leave tripType null.
        try {
            if (bookingData.data.booking.journeys.size()==1){
                tripType="OneWay";

            }else if (bookingData.data.booking.journeys.size()==2){

                if ((bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination) &&
                        bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin)) || (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("ist")
                        && bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("saw"))||(bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("saw")
                        && bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("ist"))){
                    tripType = "Round Trip";
                }else {
                    tripType = "MultiTrip";
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // With tripType null, the trip type already held by SingeltonClass is kept and used below.
        if (tripType != null && !tripType.isEmpty()){
            SingeltonClass.Instance().setTripType(tripType);
        }

        // For multi-trip bookings the next-flight label reads as a next flight rather than a
        // return. The app locale wins; the device locale is consulted only when the app locale is
        // null.
        try {
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")){
                return_flight.setText("Select next flight");
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        return_flight.setText("اختر الرحلة القادمة");
                    } else {
                        return_flight.setText("Select next flight");
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        return_flight.setText("اختر الرحلة القادمة");
                    } else {
                        return_flight.setText("Select next flight");
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Counts adults (ADT) aged 16 or more. The birth date is cut at "T", so
        // "1990-05-01T00:00:00" is aged from "1990-05-01"; adults without a birth date are not
        // counted.
        int adultCount = 0;
        withoutDuoSeatAdultCount = 0;
        for (Booking.Passenger passenger:bookingData.data.booking.passengers){
            if (passenger.value.passengerTypeCode.equalsIgnoreCase("ADT")){
                if (passenger.value != null && passenger.value.info != null && passenger.value.info.dateOfBirth != null) {
                    String[] birthDate = passenger.value.info.dateOfBirth.split("T");
                    int getAge = Utils.printDateDifferencesYears(Utils.setdate(birthDate[0]));
                    if (getAge >= 16) {
                        adultCount = adultCount+1;
                    }
                }
            }
        }

        // For each eligible adult, every OTS passenger whose first name equals that adult's full
        // name "first last" adds one; for example first "A", last "B" matches an OTS entry with
        // first name "A B".
        List<String> otsPassengerNameList = new ArrayList<>();
        int withOutDuoSeatAdultCount = 0;
        for (Booking.Passenger passenger:bookingData.data.booking.passengers){
            if (passenger.value.passengerTypeCode.equalsIgnoreCase("ADT")){
                if (passenger.value != null && passenger.value.info != null && passenger.value.info.dateOfBirth != null) {
                    String[] birthDate = passenger.value.info.dateOfBirth.split("T");
                    int getAge = Utils.printDateDifferencesYears(Utils.setdate(birthDate[0]));
                    if (getAge >= 16) {
                        String name = passenger.value.name.first +" "+passenger.value.name.last;
                        for (Booking.Passenger otsPassenger:bookingData.data.booking.passengers){
                            if (otsPassenger.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                if (otsPassenger.value.name.first.equalsIgnoreCase(name)){
                                    withOutDuoSeatAdultCount = withOutDuoSeatAdultCount + 1;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: 3 eligible adults and 1 matching OTS entry give 3 - 1 = 2, so a journey that
        // already carries 2 infants counts as full.
        withoutDuoSeatAdultCount = adultCount-withOutDuoSeatAdultCount;

        // First pass: each SSR journey matched by key to a booking journey is checked for whether
        // it can still take an infant, and is dropped entirely when no eligible adult is offered
        // INFT.
        try {
            List<SsrAvailabilityv2.JourneySSr> excludedJourneysSsrList = new ArrayList<>();
            if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                for (int i = 0; i < journeysSsrsList.size(); i++) {
                    for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                        if (bookingData.data.booking.journeys.get(j).journeyKey != null && !bookingData.data.booking.journeys.get(j).journeyKey.isEmpty() && journeysSsrsList.get(i).journeyKey != null && !journeysSsrsList.get(i).journeyKey.isEmpty()) {
                            if (bookingData.data.booking.journeys.get(j).journeyKey.equalsIgnoreCase(journeysSsrsList.get(i).journeyKey)) {
                                // isInfantAdded means some adult aged 16 or more is offered INFT
                                // here; isAdultAdded means at least one such adult has no
                                // booking-flow infant on this journey's segments; isNoInfantExceed
                                // marks the journey as full or unusable.
                                boolean isAdultAdded = false;
                                boolean isNoInfantExceed = false;
                                boolean isInfantAdded = false;
                                for (int k = 0; k < journeysSsrsList.get(i).ssrs.size(); k++) {
                                    if (journeysSsrsList.get(i).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(i).ssrs.get(k).ssrCode.isEmpty()) {
                                        if (journeysSsrsList.get(i).ssrs.get(k).ssrCode.equalsIgnoreCase("INFT")) {

                                            for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : journeysSsrsList.get(i).ssrs.get(k).passengersAvailability) {
                                                for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                                                    // Keys match case-insensitively; the break after
                                                    // this block stops at the first booking passenger
                                                    // holding the availability key.
                                                    if (passenger.value.passengerTypeCode != null && passenger.value.passengerTypeCode.equalsIgnoreCase("ADT") && passengersAvailability.key.equalsIgnoreCase(passenger.key)) {
                                                        if (passenger.value != null && passenger.value.info != null && passenger.value.info.dateOfBirth != null) {
                                                            String[] birthDate = passenger.value.info.dateOfBirth.split("T");
                                                            int getAge = Utils.printDateDifferencesYears(Utils.setdate(birthDate[0]));

                                                            if (getAge >= 16) {
                                                                if (!isAdultAdded) {
                                                                    boolean isAdultHasFlightReferenceInfant = false;
                                                                    // An adult counts only if none of their booking-flow
                                                                    // infant choices has a flight reference on this
                                                                    // journey's segments; with no choices at all, the
                                                                    // first eligible adult counts.
                                                                    if(!Utils.bookingFlowSelectedInfantDetails.isEmpty()){
                                                                        for (int l = 0; l < Utils.bookingFlowSelectedInfantDetails.size(); l++) {
                                                                            if (Utils.bookingFlowSelectedInfantDetails.get(l).passengerKey.equalsIgnoreCase(passenger.key)) {
                                                                                for (Journeys.segments journeySegment: bookingData.data.booking.journeys.get(j).segments) {
                                                                                    if (journeySegment.flightReference.equalsIgnoreCase(Utils.bookingFlowSelectedInfantDetails.get(l).flightReference)) {
                                                                                        isAdultHasFlightReferenceInfant = true;
                                                                                        break;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        if (!isAdultHasFlightReferenceInfant) {
                                                                            isAdultAdded = true;
                                                                        }
                                                                    }else {
                                                                        isAdultAdded = true;
                                                                    }
                                                                    isInfantAdded = true;
                                                                    break;
                                                                } else {
                                                                    isInfantAdded = true;
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                            }

                                            // passlist is still empty here, so the test is whether
                                            // the infants already in the booking for this journey
                                            // equal infantMaxLimit or withoutDuoSeatAdultCount;
                                            // for example, 2 already added with a limit of 2 marks
                                            // it full.
                                            if (Utils.addInfantJourneyWiseMaximumCountModelList != null && Utils.addInfantJourneyWiseMaximumCountModelList.size() > 0) {
                                                for (int m = 0; m < Utils.addInfantJourneyWiseMaximumCountModelList.size(); m++) {
                                                    if (Utils.addInfantJourneyWiseMaximumCountModelList.get(m).journeyKey != null && !Utils.addInfantJourneyWiseMaximumCountModelList.get(m).journeyKey.isEmpty() && Utils.addInfantJourneyWiseMaximumCountModelList.get(m).journeyKey.equalsIgnoreCase(journeysSsrsList.get(i).journeyKey)) {
                                                        if ((Utils.addInfantJourneyWiseMaximumCountModelList.get(m).journeyAlreadyAddedInfantCountInBooking + passlist.size()) == Utils.crossAirlineResourcesResponse.infantMaxLimit || (Utils.addInfantJourneyWiseMaximumCountModelList.get(m).journeyAlreadyAddedInfantCountInBooking + passlist.size()) == withoutDuoSeatAdultCount) {
                                                            isNoInfantExceed = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // A matched journey with no eligible adult, including one without
                                // any INFT SSR, is queued for removal and not counted as
                                // available.
                                if (!isInfantAdded) {
                                    excludedJourneysSsrList.add(journeysSsrsList.get(i));
                                    isNoInfantExceed = true;
                                }

                                if (!isAdultAdded) {
                                    isNoInfantExceed = true;
                                }

                                if (!isNoInfantExceed) {
                                    totalAddAnInfantAvailableJourneys++;
                                }
                                // Each SSR journey is matched to at most one booking journey.
                                break;
                            }
                        }
                    }
                }
            }

            // Removal runs after the loops so the indexes used while iterating stay valid.
            if (!excludedJourneysSsrList.isEmpty()) {
                journeysSsrsList.removeAll(excludedJourneysSsrList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With two or more usable journeys the next-flight control is shown first; otherwise
        // Proceed finishes from this journey.
        if (totalAddAnInfantAvailableJourneys > 1) {
            returnFlightLayout.setVisibility(View.VISIBLE);
            proceedLayout.setVisibility(View.GONE);
        }else {
            returnFlightLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }

        // Second pass: picks the first booking journey, in booking order, whose INFT SSR is still
        // in the pruned list and whose limit is not reached, then records its key, dates and its
        // departure or arrival label.
        try {
            if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                boolean isInFTAvailable = false;
                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                    if (!isInFTAvailable) {
                        // Declared per booking journey, so once one limit entry marks it full, it
                        // stays full for the remaining SSR entries of that journey.
                        boolean isNoInfantExceed = false;
                        for (int j = 0; j < journeysSsrsList.size(); j++) {
                            if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty() && journeysSsrsList.get(j).journeyKey != null && !journeysSsrsList.get(j).journeyKey.isEmpty()) {
                                if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {

                                    for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                        if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                            if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("INFT")) {
                                                if (Utils.addInfantJourneyWiseMaximumCountModelList != null && Utils.addInfantJourneyWiseMaximumCountModelList.size() > 0) {
                                                    for (int l = 0; l < Utils.addInfantJourneyWiseMaximumCountModelList.size(); l++) {
                                                        if (Utils.addInfantJourneyWiseMaximumCountModelList.get(l).journeyKey != null && !Utils.addInfantJourneyWiseMaximumCountModelList.get(l).journeyKey.isEmpty() && Utils.addInfantJourneyWiseMaximumCountModelList.get(l).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {
                                                            if ((Utils.addInfantJourneyWiseMaximumCountModelList.get(l).journeyAlreadyAddedInfantCountInBooking + passlist.size()) == Utils.crossAirlineResourcesResponse.infantMaxLimit || (Utils.addInfantJourneyWiseMaximumCountModelList.get(l).journeyAlreadyAddedInfantCountInBooking + passlist.size()) == withoutDuoSeatAdultCount) {
                                                                isNoInfantExceed = true;
                                                            }
                                                        }
                                                    }
                                                }
                                                if (!isNoInfantExceed) {
                                                    isInFTAvailable = true;
                                                    selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(i).designator.departure;
                                                    selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                                                    selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                                    try {
                                                        // Multi-trip journeys are all labelled departure;
                                                        // otherwise the first booking journey is departure
                                                        // and any later one is arrival.
                                                        if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                                                            selected_service_to = getResources().getString(R.string.departure_text);
                                                        } else {
                                                            if (i == 0) {
                                                                selected_service_to = getResources().getString(R.string.departure_text);
                                                            } else {
                                                                selected_service_to = getResources().getString(R.string.arrival_text);
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    break;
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
        }catch (Exception e){
            e.printStackTrace();
        }


        // Builds rows for the selected journey only, passing its position in the pruned
        // journeysSsrsList. When no journey was selected, nothing is built and no adapter is
        // attached.
        try {
            if (journeysSsrsList != null && journeysSsrsList.size() > 0) {
                List<SsrAvailabilityv2.Meals> hayaKomList = new ArrayList<>();
                if (selectedJourneyKey != null && !selectedJourneyKey.isEmpty()) {
                    for (int i = 0; i < journeysSsrsList.size(); i++) {
                        if (journeysSsrsList.get(i).journeyKey.equalsIgnoreCase(selectedJourneyKey) && journeysSsrsList.get(i).ssrs != null) {
                            for (int j = 0; j < journeysSsrsList.get(i).ssrs.size(); j++) {
                                if (journeysSsrsList.get(i).ssrs.get(j).ssrCode != null && !journeysSsrsList.get(i).ssrs.get(j).ssrCode.isEmpty()) {
                                    if (journeysSsrsList.get(i).ssrs.get(j).ssrCode.equalsIgnoreCase("INFT")) {
                                        deserializeandDisplayData(journeysSsrsList.get(i).ssrs, i, selectedJourneyArriveDate,journeysSsrsList.get(i).journeyKey);
                                        break;
                                    }
                                }

                            }
                        }

                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // Cancel finishes with RESULT_OK without sending anything, so any rows the user filled in
        // are discarded.
        cancelBtn.setOnClickListener(v -> {
            try {
                Intent intent = getIntent();
                intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Done validates, then sends the deletes (which chain the adds) or the adds alone; with
        // nothing queued it finishes at once. When a request is sent, the finish happens in the
        // listener.
        doneBtn.setOnClickListener(v -> {
            try {
                isDoneButtonClicked = true;
                if (allFieldsValidation()) {
                    isReturnFlightLayoutClicked = false;
                    if(!deleteInfantPassengerKeys.isEmpty()){
                        callDeleteInfantApi();
                    }else {
                        if(!addInfantPassengerKeys.isEmpty()){
                            callAddInfantApi();
                        }else {
                            Intent intent = getIntent();
                            intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Proceed works like Done but leaves isDoneButtonClicked alone; clearing
        // isReturnFlightLayoutClicked is enough for the listener to finish on success.
        proceedLayout.setOnClickListener(view -> {
            try {
                if (allFieldsValidation()) {
                    isReturnFlightLayoutClicked = false;
                    if(!deleteInfantPassengerKeys.isEmpty()){
                        callDeleteInfantApi();
                    }else {
                        if(!addInfantPassengerKeys.isEmpty()){
                            callAddInfantApi();
                        }else {
                            Intent intent = getIntent();
                            intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Sends this journey's changes and then moves to the next journey at once, without waiting
        // for the response. The request bodies are already built, so replacing the rows cannot
        // alter them; a success keeps the activity open unless Done was tapped earlier.
        returnFlightLayout.setOnClickListener(v -> {
            try {
                if (allFieldsValidation()) {
                    isReturnFlightLayoutClicked = true;
                    if(!deleteInfantPassengerKeys.isEmpty()){
                        callDeleteInfantApi();
                    }else {
                        if(!addInfantPassengerKeys.isEmpty()){
                            callAddInfantApi();
                        }
                    }
                    // The connection check only guards the move to the next journey, not the
                    // requests fired just above.
                    if (NetworkUtils.checkInternetConnection(AddAnInfantActivity.this)) {
                        callReturnFlight();
                    } else {
                        Toast.makeText(AddAnInfantActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Sends {"request":[{"journeyKey":…,"passengerKey":…}, …]} with method "Delete" and api name
     * "deleteInfantApi", which the listener uses to chain the add request. No dialog is shown
     * here, but the listener dismisses one on either outcome.
     */
    private void callDeleteInfantApi(){
        try {
            String url = CONSTATNTS.deleteInfant;
            JSONObject mainObject0 = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            if(!deleteInfantPassengerKeys.isEmpty()){
                for (DeleteKeysModel model : deleteInfantPassengerKeys){
                    JSONObject object3 = new JSONObject();
                    object3.put("journeyKey", model.journeyKey);
                    object3.put("passengerKey", model.passengerKey);
                    jsonArray.put(object3);
                }
            }
            mainObject0.put("request", jsonArray);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, mainObject0, "Delete", this, listener, "AddAnInfant", "deleteInfantApi");
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Each infant becomes journeyKey and passengerKey plus a requestModel holding nationality,
     * dateOfBirth, a numeric gender, declaredGender and a name object whose middle and suffix are
     * empty strings.
     */
    private void callAddInfantApi(){
        try {
            String url = CONSTATNTS.addInfant;
            JSONObject mainObject0 = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            if(!addInfantPassengerKeys.isEmpty()){
                for (AddInfantPassengerKeyModel model : addInfantPassengerKeys){
                    JSONObject object3 = new JSONObject();
                    object3.put("journeyKey", model.journeyKey);
                    object3.put("passengerKey", model.passengerKey);

                    JSONObject object4 = new JSONObject();
                    object4.put("nationality", model.nationality);
                    object4.put("dateOfBirth", model.dateOfBirth);
                    // gender holds "1" or "2" from allFieldsValidation. Integer.valueOf on an
                    // empty code throws; the catch prints it, and neither the dialog nor the
                    // request follows, because both come after this loop.
                    object4.put("gender", Integer.valueOf(model.gender));
                    object4.put("declaredGender", model.declaredGender);

                    JSONObject object5 = new JSONObject();
                    object5.put("first", model.firstName);
                    object5.put("middle", "");
                    object5.put("last", model.lastName);
                    object5.put("title", model.title);
                    object5.put("suffix", "");

                    object4.put("name", object5);

                    object3.put("requestModel",object4);
                    jsonArray.put(object3);
                }
            }

            // The dialog appears only once the whole body is built; the listener dismisses it on
            // success or error.
            displayDialog((AddAnInfantActivity.this));
            mainObject0.put("request", jsonArray);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, mainObject0, "Post", this, listener, "AddAnInfant", "addAnInfantApi");
        } catch (Exception e) {e.printStackTrace();}
    }



    /**
     * Returns the second journey's departure when there are two or more journeys, else the
     * first's; any failure, such as no journeys, yields an empty string.
     */
    public String getDate() {
        try {
            if (bookingData.data.booking.journeys.size()>1){
                return bookingData.data.booking.journeys.get(1).designator.departure;
            }else {
                return bookingData.data.booking.journeys.get(0).designator.departure;
            }
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * This method moves to the journey that follows the selected one in the pruned journeysSsrsList. The rows and the
     * limit flag are reset before the rebuild so that counts from the first journey do not carry
     * over.
     */
    private void callReturnFlight() {
        try {
            if (totalAddAnInfantAvailableJourneys > 1) {
                // nextIndex defaults to 1. The scan stops before the last entry, so it only moves
                // past a selected journey that is not last; for example, in [A, B, C], selecting B
                // gives 2, while selecting C or a key not found gives 1.
                int nextIndex = 1;
                for (int n = 0; n < journeysSsrsList.size() - 1; n++) {
                    if (journeysSsrsList.get(n).journeyKey != null && journeysSsrsList.get(n).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                        nextIndex = n + 1;
                        break;
                    }
                }
                // The new journey's SSRs and key are taken from the pruned list, so the same index
                // is passed on to deserializeandDisplayData.
                List<SsrAvailabilityv2.Meals> hayaKomList = journeysSsrsList.get(nextIndex).ssrs;
                selectedJourneyKey = journeysSsrsList.get(nextIndex).journeyKey;

                try {
                    if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                        selected_service_to = getResources().getString(R.string.departure_text);
                    } else {
                        // Outside a multi-trip, the next journey is always labelled as arrival.
                        selected_service_to = getResources().getString(R.string.arrival_text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only the arrival date is refreshed for the new journey; the departure date keeps
                // the first journey's value.
                if (bookingData.data.booking.journeys != null) {
                    for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                        if (bookingData.data.booking.journeys.get(j).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                            selectedJourneyArriveDate = bookingData.data.booking.journeys.get(j).designator.arrival;
                            break;
                        }
                    }
                }
                // The resets and rebuild happen only when the next journey has SSRs; otherwise the
                // rows, flag and controls stay as they were.
                if (hayaKomList != null && hayaKomList.size() > 0) {
                    passlist=new ArrayList<>();
                    filtereeSssrsList=new ArrayList<>();
                    isAddInfantPassListCountExceed = false;
                    deserializeandDisplayData(hayaKomList, nextIndex, selectedJourneyArriveDate,journeysSsrsList.get(nextIndex).journeyKey);
                    // After one move the next-flight control is hidden and Proceed shown, so at
                    // most two journeys are visited on this screen.
                    returnFlightLayout.setVisibility(View.GONE);
                    proceedLayout.setVisibility(View.VISIBLE);
                }

            } else {
                returnFlightLayout.setVisibility(View.GONE);
                proceedLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the rows for one journey in four steps: collect INFT entries and their passenger
     * keys, drop checked-in passengers, order the adults and reset the travelling-with choices,
     * then create a row per adult and key within the infant limits. index must point into the
     * pruned journeysSsrsList; journeyKey selects the booking journey for check-in and fee
     * lookups.
     */
    private void deserializeandDisplayData(List<SsrAvailabilityv2.Meals> hayaKomList, int index, String arrivalDate,String journeyKey) {
        try {
            fromStation.setText(journeysSsrsList.get(index).journeyDetails.origin);
            toStation.setText(journeysSsrsList.get(index).journeyDetails.destination);

            // Appends rather than replaces, which is why callers reset filtereeSssrsList before
            // building a new journey.
            for (SsrAvailabilityv2.Meals meals : hayaKomList) {
                if (meals.ssrCode != null && meals.ssrCode.equalsIgnoreCase("INFT")) {
                    filtereeSssrsList.add(meals);
                }
            }
            if (filtereeSssrsList != null && filtereeSssrsList.size() > 0) {
                for (SsrAvailabilityv2.Meals meals : filtereeSssrsList) {
                    for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                        // Empty keys are skipped and duplicates ignored, so each passenger appears
                        // once however many INFT entries list it.
                        if (passengersAvailability.key != null && !passengersAvailability.key.isEmpty() && !uniqueKeysList.contains(passengersAvailability.key)) {
                            uniqueKeysList.add(passengersAvailability.key);
                        }
                    }
                }
            }
        }catch (Exception e){
            // A failure in this first step stops the whole build, so no adapter is attached.
            e.printStackTrace();
            return;
        }


        try {
            // The shared checked-in list is reset first; each segment of this journey with
            // checked-in passengers then passes its own list to setCheckedinpassList, a later
            // segment after an earlier one.
            SingeltonClass.Instance().setCheckedinpassList(new ArrayList<CheckedInModel>());
            if (bookingData.data.booking.journeys != null && !bookingData.data.booking.journeys.isEmpty()) {
                for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                    if (journeyKey.equalsIgnoreCase(bookingData.data.booking.journeys.get(j).journeyKey)) {
                        for (int k = 0; k < bookingData.data.booking.journeys.get(j).segments.size(); k++) {
                            ArrayList<CheckedInModel> checkedinpassList = new ArrayList<CheckedInModel>();
                            for (int l = 0; l < bookingData.data.booking.journeys.get(j).segments.get(k).passengerSegment.size(); l++) {
                                // Only passenger segments whose liftStatus is exactly "CheckedIn"
                                // are collected; a null status is skipped.
                                if (bookingData.data.booking.journeys.get(j).segments.get(k).passengerSegment.get(l).value.liftStatus != null && bookingData.data.booking.journeys.get(j).segments.get(k).passengerSegment.get(l).value.liftStatus.equals("CheckedIn")) {
                                    CheckedInModel setcheckedinpassenger = new CheckedInModel();
                                    setcheckedinpassenger.setPasskey(bookingData.data.booking.journeys.get(j).segments.get(k).passengerSegment.get(l).key);
                                    setcheckedinpassenger.setLiftstate(bookingData.data.booking.journeys.get(j).segments.get(k).passengerSegment.get(l).value.liftStatus);
                                    setcheckedinpassenger.setSegmentKey(bookingData.data.booking.journeys.get(j).segments.get(k).segmentKey);
                                    setcheckedinpassenger.setJourneyKey(bookingData.data.booking.journeys.get(j).journeyKey);
                                    checkedinpassList.add(setcheckedinpassenger);
                                }
                            }
                            if (!checkedinpassList.isEmpty()) {
                                SingeltonClass.Instance().setCheckedinpassList(checkedinpassList);
                            }
                        }
                    }
                }
            }


            List<String> duplicatesKeysList = new ArrayList<String>();
            ArrayList<CheckedInModel> checkedInPassList = new ArrayList<>();
            if (SingeltonClass.Instance().getCheckedinpassList() != null) {
                checkedInPassList = SingeltonClass.Instance().getCheckedinpassList();

            }

            // Keys matching the checked-in list read back from SingeltonClass are removed, so
            // checked-in passengers get no row; for example [P1, P2] with P2 checked in becomes
            // [P1].
            if (checkedInPassList != null && checkedInPassList.size() > 0) {
                for (int p = 0; p < uniqueKeysList.size(); p++) {
                    for (int q = 0; q < checkedInPassList.size(); q++) {
                        if (uniqueKeysList.get(p) != null && !uniqueKeysList.get(p).isEmpty() && checkedInPassList.get(q).getPasskey() != null && !checkedInPassList.get(q).getPasskey().isEmpty() && uniqueKeysList.get(p).equals(checkedInPassList.get(q).getPasskey())) {
                            duplicatesKeysList.add(uniqueKeysList.get(p));
                        }
                    }
                }

                if(!duplicatesKeysList.isEmpty()){
                    uniqueKeysList.removeAll(duplicatesKeysList);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }


        try {
            // The selector always starts with the chooseAdultText placeholder, which
            // allFieldsValidation treats as no adult chosen.
            travelWithPassengersList.clear();

            TravelWithPassengersModel defaultModel = new TravelWithPassengersModel();
            defaultModel.setPassengerName(getResources().getString(R.string.chooseAdultText));
            travelWithPassengersList.add(defaultModel);

            List<Booking.Passenger> singleFlightReferenceAdultList = new ArrayList<>();
            List<Booking.Passenger> sameFlightReferenceAdultList = new ArrayList<>();
            List<Booking.Passenger> withoutInfantAdultList = new ArrayList<>();

            // Sorts adults into three groups: those with an infant fee on this journey's segments
            // (singleFlightReferenceAdultList), those with an infant but no fee here
            // (sameFlightReferenceAdultList), and those without an infant. Non-adult passengers
            // are left out.
            for (int i=0; i< passengersnameslist.size(); i++)
            {
                if (passengersnameslist.get(i).value.passengerTypeCode.equalsIgnoreCase("ADT"))
                {
                    if (passengersnameslist.get(i).value.infant != null) {
                        boolean isSameReferenceHasInfant = false;
                        if (bookingData.data.booking.journeys != null && !bookingData.data.booking.journeys.isEmpty()) {
                            for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                                if (journeysSsrsList.get(index).journeyKey.equalsIgnoreCase(bookingData.data.booking.journeys.get(j).journeyKey)) {
                                    // A fee counts only when both its code and flight reference
                                    // are non-empty and the reference equals one of this journey's
                                    // segment references.
                                    for (Booking.Services services : passengersnameslist.get(i).value.infant.fees) {
                                        if (services.code != null && !services.code.isEmpty() && services.flightReference != null && !services.flightReference.isEmpty()) {
                                            for (int k = 0; k < bookingData.data.booking.journeys.get(j).segments.size(); k++) {
                                                if (bookingData.data.booking.journeys.get(j).segments.get(k).flightReference != null && !bookingData.data.booking.journeys.get(j).segments.get(k).flightReference.isEmpty() && services.flightReference.equalsIgnoreCase(bookingData.data.booking.journeys.get(j).segments.get(k).flightReference)) {
                                                    singleFlightReferenceAdultList.add(passengersnameslist.get(i));
                                                    isSameReferenceHasInfant = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (!isSameReferenceHasInfant) {
                                        sameFlightReferenceAdultList.add(passengersnameslist.get(i));
                                    }
                                }
                            }
                        }
                    } else {
                        withoutInfantAdultList.add(passengersnameslist.get(i));
                    }
                }
            }

            // The list is refilled in group order, which sets the row order and the "Adult N"
            // numbers; for example, adults X without an infant and Y with an infant fee here
            // become Y as Adult 1 and X as Adult 2.
            passengersnameslist.clear();

            if (!singleFlightReferenceAdultList.isEmpty()) {
                passengersnameslist.addAll(singleFlightReferenceAdultList);
            }

            if (!sameFlightReferenceAdultList.isEmpty()) {
                passengersnameslist.addAll(sameFlightReferenceAdultList);
            }

            if (!withoutInfantAdultList.isEmpty()) {
                passengersnameslist.addAll(withoutInfantAdultList);
            }
        }catch (Exception e){
            e.printStackTrace();
            return;
        }




        // Counts rows showing an infant already in the booking, so the limit check for empty rows
        // can leave them out of the total.
        int prefilledRowCount = 0;
        try {
            for (int i=0; i< passengersnameslist.size(); i++)
            {
                Booking.Passenger pass=passengersnameslist.get(i);
                for ( String uniquekey:uniqueKeysList) {
                    // A fresh row model per adult and key; it is filled only when the key is this
                    // adult's own and the adult is ADT.
                    PassangerDetailModel passenger=new PassangerDetailModel();
                    for (SsrAvailabilityv2.Meals meals:filtereeSssrsList) {
                        for (SsrAvailabilityv2.PassengersAvailability passengersAvailability:meals.passengersAvailability) {
                            if (uniquekey.equals(passengersAvailability.key)) {
                                // check whether passenger is adult and matches the key.
                                if(pass.key.equalsIgnoreCase(uniquekey) && pass.value.passengerTypeCode!=null && !pass.value.passengerTypeCode.isEmpty() && pass.value.passengerTypeCode.equalsIgnoreCase("ADT"))
                                {
                                    // An adult without any infant gets an empty row so the user
                                    // can add one.
                                    if (pass.value.infant == null) {
                                        if(pass.value !=null && pass.value.info != null && pass.value.info.dateOfBirth != null) {
                                            String[] birthDate = pass.value.info.dateOfBirth.split("T");
                                            int getAge = Utils.printDateDifferencesYears(Utils.setdate(birthDate[0]));

                                            // age at least 16, positive per-passenger limit and non-negative price
                                            if (getAge >= 16 && meals.limitPerPassenger > 0 && passengersAvailability.value.price >= 0) {

                                                // The row carries the SSR's overall available count,
                                                // the passenger's ssrKey and the price formatted by
                                                // Utils.showPrice.
                                                int hayakom_per_passenger_per_availability = meals.available;
                                                String ssrKey = passengersAvailability.value.ssrKey;

                                                String amount = String.valueOf(passengersAvailability.value.price);
                                                String newPrice = Utils.showPrice(amount);
                                                passenger.ssrCode = meals.ssrCode;
                                                passenger.setTitle("");
                                                passenger.setFname("");
                                                passenger.setLname("");
                                                passenger.setsSrkey(ssrKey);
                                                passenger.setAvilability(hayakom_per_passenger_per_availability);
                                                passenger.setAmount(newPrice);
                                                passenger.passengerKey = uniquekey;
                                                passenger.origin = journeysSsrsList.get(index).journeyDetails.origin;
                                                passenger.destination = journeysSsrsList.get(index).journeyDetails.destination;
                                                // Service text: departingText when the journey is
                                                // labelled departure, else returnText, in Arabic if
                                                // either locale is "ar"; missing texts leave it
                                                // unset.
                                                if (selected_service_to != null && !selected_service_to.isEmpty()) {
                                                    if (selected_service_to.equalsIgnoreCase(getResources().getString(R.string.departure_text))) {
                                                        if (Utils.crossAirlineResourcesResponse.infantData != null && Utils.crossAirlineResourcesResponse.infantData.departingText != null && (Utils.languagelocale != null || Utils.devicelocale != null)) {
                                                            if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                                                                if (Utils.crossAirlineResourcesResponse.infantData.departingText.ar != null && !Utils.crossAirlineResourcesResponse.infantData.departingText.ar.isEmpty()) {
                                                                    passenger.setHayakom_available_getting_service_name(Utils.crossAirlineResourcesResponse.infantData.departingText.ar);
                                                                }
                                                            } else {
                                                                if (Utils.crossAirlineResourcesResponse.infantData.departingText.en != null && !Utils.crossAirlineResourcesResponse.infantData.departingText.en.isEmpty()) {
                                                                    passenger.setHayakom_available_getting_service_name(Utils.crossAirlineResourcesResponse.infantData.departingText.en);
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        if (Utils.crossAirlineResourcesResponse.infantData != null && Utils.crossAirlineResourcesResponse.infantData.returnText != null && (Utils.languagelocale != null || Utils.devicelocale != null)) {
                                                            if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                                                                if (Utils.crossAirlineResourcesResponse.infantData.returnText.ar != null && !Utils.crossAirlineResourcesResponse.infantData.returnText.ar.isEmpty()) {
                                                                    passenger.setHayakom_available_getting_service_name(Utils.crossAirlineResourcesResponse.infantData.returnText.ar);
                                                                }
                                                            } else {
                                                                if (Utils.crossAirlineResourcesResponse.infantData.returnText.en != null && !Utils.crossAirlineResourcesResponse.infantData.returnText.en.isEmpty()) {
                                                                    passenger.setHayakom_available_getting_service_name(Utils.crossAirlineResourcesResponse.infantData.returnText.en);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                passenger.setSelectedJourneyKey(journeysSsrsList.get(index).journeyKey);
                                                // N is the adult's position in the reordered list
                                                // plus one.
                                                passenger.setPasstype(getString(R.string.adult) + " " + (i + 1));

                                                // Each adult that gets a row becomes a
                                                // travelling-with choice, but only when both first
                                                // and last names are present.
                                                if (pass.value.name != null && pass.value.name.first != null && pass.value.name.last != null && !pass.value.name.first.isEmpty() && !pass.value.name.last.isEmpty()) {
                                                    TravelWithPassengersModel travelWithPassengersModel = new TravelWithPassengersModel();
                                                    travelWithPassengersModel.setPassengerName(pass.value.name.first + " " + pass.value.name.last);
                                                    travelWithPassengersModel.setPassengerKey(pass.key);
                                                    travelWithPassengersList.add(travelWithPassengersModel);
                                                }
                                                if (Utils.addInfantJourneyWiseMaximumCountModelList != null && Utils.addInfantJourneyWiseMaximumCountModelList.size() > 0) {
                                                    for (int k = 0; k < Utils.addInfantJourneyWiseMaximumCountModelList.size(); k++) {
                                                        if (Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyKey != null && !Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyKey.isEmpty() && Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyKey.equalsIgnoreCase(journeysSsrsList.get(index).journeyKey)) {
                                                            // The limit is checked before the row is added, so
                                                            // the sum counts only the rows already added, apart
                                                            // from rows showing an infant already booked. For
                                                            // example, with 0 infants already booked and a limit
                                                            // of 2, the first two rows are added and the third
                                                            // is refused.
                                                            if ((Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyAlreadyAddedInfantCountInBooking + (passlist.size() - prefilledRowCount)) == Utils.crossAirlineResourcesResponse.infantMaxLimit || (Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyAlreadyAddedInfantCountInBooking + (passlist.size() - prefilledRowCount)) == withoutDuoSeatAdultCount) {
                                                                isAddInfantPassListCountExceed = true;
                                                            }
                                                        }
                                                    }
                                                }
                                                // Second guard: passlist reaching infantMaxLimit
                                                // also stops further rows. Once set, the flag blocks
                                                // every later row in this build.
                                                if (!isAddInfantPassListCountExceed && passlist.size() == Utils.crossAirlineResourcesResponse.infantMaxLimit) {
                                                    isAddInfantPassListCountExceed = true;
                                                }
                                                if (!isAddInfantPassListCountExceed) {
                                                    passlist.add(passenger);
                                                }
                                            }
                                        }

                                    }
                                    else
                                    {
                                        // An adult who already has an infant: look for its INFT
                                        // fee on a segment of this journey.
                                        if (bookingData.data.booking.journeys != null && !bookingData.data.booking.journeys.isEmpty()) {
                                            for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                                                if (journeysSsrsList.get(index).journeyKey.equalsIgnoreCase(bookingData.data.booking.journeys.get(j).journeyKey)) {
                                                    boolean isAdded = false;
                                                    for (Journeys.segments segment : bookingData.data.booking.journeys.get(j).segments) {
                                                        // only the first INFT fee matching this segment is used
                                                        for (Booking.Services services : pass.value.infant.fees) {
                                                            if (services.flightReference != null && !services.flightReference.isEmpty() && services.code != null && !services.code.isEmpty() && segment.flightReference != null && !segment.flightReference.isEmpty() && services.code.equalsIgnoreCase("INFT") && services.flightReference.equalsIgnoreCase(segment.flightReference)) {
                                                                // If the booking flow already chose this infant on
                                                                // this flight reference, no row is built, and
                                                                // isAdded still prevents the empty row below.
                                                                boolean isInfantSelected = false;
                                                                for (BookingFlowSelectedInfantDetails details : Utils.bookingFlowSelectedInfantDetails) {
                                                                    if (pass.key.equalsIgnoreCase(details.passengerKey) && services.flightReference.equalsIgnoreCase(details.flightReference)) {
                                                                        isInfantSelected = true;
                                                                    }
                                                                }
                                                                if (pass.value != null && !isInfantSelected && pass.value.info != null && pass.value.info.dateOfBirth != null) {
                                                                    String[] birthDate = pass.value.info.dateOfBirth.split("T");
                                                                    int getAge = Utils.printDateDifferencesYears(Utils.setdate(birthDate[0]));

                                                                    // age at least 16, positive per-passenger limit and non-negative price
                                                                    if (getAge >= 16 && meals.limitPerPassenger > 0 && passengersAvailability.value.price >= 0) {

                                                                        // The stored title maps MISS to titlechild and MSTR
                                                                        // to titlechild1, the same in both locale branches;
                                                                        // any other title leaves the row's title empty.
                                                                        String infantTitle = "";
                                                                        if (Utils.languagelocale != null || Utils.devicelocale != null) {
                                                                            if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                                                                                if (pass.value.infant.name.title != null && !pass.value.infant.name.title.isEmpty()) {
                                                                                    if (pass.value.infant.name.title.equalsIgnoreCase("MISS")) {
                                                                                        infantTitle = getResources().getString(R.string.titlechild);
                                                                                    } else if (pass.value.infant.name.title.equalsIgnoreCase("MSTR")) {
                                                                                        infantTitle = getResources().getString(R.string.titlechild1);
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                if (pass.value.infant.name.title != null && !pass.value.infant.name.title.isEmpty()) {
                                                                                    if (pass.value.infant.name.title.equalsIgnoreCase("MISS")) {
                                                                                        infantTitle = getResources().getString(R.string.titlechild);
                                                                                    } else if (pass.value.infant.name.title.equalsIgnoreCase("MSTR")) {
                                                                                        infantTitle = getResources().getString(R.string.titlechild1);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }

                                                                        int hayakom_per_passenger_per_availability = meals.available;
                                                                        String ssrKey = passengersAvailability.value.ssrKey;

                                                                        String amount = String.valueOf(passengersAvailability.value.price);
                                                                        String newPrice = Utils.showPrice(amount);
                                                                        passenger.ssrCode = meals.ssrCode;
                                                                        passenger.setTitle(infantTitle);

                                                                        passenger.setFname(pass.value.infant.name.first);
                                                                        passenger.setLname(pass.value.infant.name.last);

                                                                        // Reformats the booking date, so
                                                                        // "2023-03-05T00:00:00" becomes "05-Mar-2023"; a
                                                                        // parse failure leaves it empty, which
                                                                        // allFieldsValidation then treats as a missing birth
                                                                        // date.
                                                                        String infantBirthDate = "";
                                                                        try {
                                                                            String isoDate = pass.value.infant.dateOfBirth;

                                                                            SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                                                                            Date date = isoDateFormat.parse(isoDate);

                                                                            SimpleDateFormat desiredDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                                                                            infantBirthDate = desiredDateFormat.format(date);
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                        passenger.setDateofbirth(infantBirthDate);
                                                                        // Turns the stored country code into a display name
                                                                        // through the database helper; allFieldsValidation
                                                                        // does the reverse with getSpinnerCountryCode.
                                                                        passenger.setNationality(databaseHelper.getSpinnerCountryName(pass.value.infant.nationality));
                                                                        // The row starts with its own adult already selected
                                                                        // as travelling-with, so it counts as complete once
                                                                        // the other fields are valid.
                                                                        passenger.setTravelingWith(pass.value.name.first + " " + pass.value.name.last);
                                                                        passenger.setsSrkey(ssrKey);
                                                                        passenger.setAvilability(hayakom_per_passenger_per_availability);
                                                                        passenger.setAmount(newPrice);
                                                                        passenger.passengerKey = uniquekey;
                                                                        passenger.origin = journeysSsrsList.get(index).journeyDetails.origin;
                                                                        passenger.destination = journeysSsrsList.get(index).journeyDetails.destination;
                                                                        if (selected_service_to != null && !selected_service_to.isEmpty()) {
                                                                            if (selected_service_to.equalsIgnoreCase(getResources().getString(R.string.departure_text))) {
                                                                                if (Utils.crossAirlineResourcesResponse.infantData != null && Utils.crossAirlineResourcesResponse.infantData.departingText != null && (Utils.languagelocale != null || Utils.devicelocale != null)) {
                                                                                    if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                                                                                        if (Utils.crossAirlineResourcesResponse.infantData.departingText.ar != null && !Utils.crossAirlineResourcesResponse.infantData.departingText.ar.isEmpty()) {
                                                                                            passenger.setHayakom_available_getting_service_name(Utils.crossAirlineResourcesResponse.infantData.departingText.ar);
                                                                                        }
                                                                                    } else {
                                                                                        if (Utils.crossAirlineResourcesResponse.infantData.departingText.en != null && !Utils.crossAirlineResourcesResponse.infantData.departingText.en.isEmpty()) {
                                                                                            passenger.setHayakom_available_getting_service_name(Utils.crossAirlineResourcesResponse.infantData.departingText.en);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                if (Utils.crossAirlineResourcesResponse.infantData != null && Utils.crossAirlineResourcesResponse.infantData.returnText != null && (Utils.languagelocale != null || Utils.devicelocale != null)) {
                                                                                    if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                                                                                        if (Utils.crossAirlineResourcesResponse.infantData.returnText.ar != null && !Utils.crossAirlineResourcesResponse.infantData.returnText.ar.isEmpty()) {
                                                                                            passenger.setHayakom_available_getting_service_name(Utils.crossAirlineResourcesResponse.infantData.returnText.ar);
                                                                                        }
                                                                                    } else {
                                                                                        if (Utils.crossAirlineResourcesResponse.infantData.returnText.en != null && !Utils.crossAirlineResourcesResponse.infantData.returnText.en.isEmpty()) {
                                                                                            passenger.setHayakom_available_getting_service_name(Utils.crossAirlineResourcesResponse.infantData.returnText.en);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }

                                                                        passenger.setSelectedJourneyKey(journeysSsrsList.get(index).journeyKey);
                                                                        passenger.setPasstype(getString(R.string.adult) + " " + (i + 1));

                                                                        if (pass.value.name != null && pass.value.name.first != null && pass.value.name.last != null && !pass.value.name.first.isEmpty() && !pass.value.name.last.isEmpty()) {
                                                                            TravelWithPassengersModel travelWithPassengersModel = new TravelWithPassengersModel();
                                                                            travelWithPassengersModel.setPassengerName(pass.value.name.first + " " + pass.value.name.last);
                                                                            travelWithPassengersModel.setPassengerKey(pass.key);
                                                                            travelWithPassengersList.add(travelWithPassengersModel);
                                                                        }
                                                                        // Marks the row as showing an infant already in the
                                                                        // booking.
                                                                        passenger.setAddAnInfantAlreadyExist(true);
                                                                        // Here the total includes prefilled rows: for
                                                                        // example, 1 infant already in the booking plus 1
                                                                        // row in passlist with a limit of 2 sets the flag,
                                                                        // and this row is not added.
                                                                        if (Utils.addInfantJourneyWiseMaximumCountModelList != null && Utils.addInfantJourneyWiseMaximumCountModelList.size() > 0) {
                                                                            for (int k = 0; k < Utils.addInfantJourneyWiseMaximumCountModelList.size(); k++) {
                                                                                if (Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyKey != null && !Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyKey.isEmpty() && Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyKey.equalsIgnoreCase(journeysSsrsList.get(index).journeyKey)) {
                                                                                    if ((Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyAlreadyAddedInfantCountInBooking + passlist.size()) == Utils.crossAirlineResourcesResponse.infantMaxLimit || (Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyAlreadyAddedInfantCountInBooking + passlist.size()) == withoutDuoSeatAdultCount) {
                                                                                        isAddInfantPassListCountExceed = true;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        if (passlist.size() == Utils.crossAirlineResourcesResponse.infantMaxLimit) {
                                                                            isAddInfantPassListCountExceed = true;
                                                                        }
                                                                        if (!isAddInfantPassListCountExceed) {
                                                                            passlist.add(passenger);
                                                                            // Counted so the empty-row limit check can leave
                                                                            // this row out of its total.
                                                                            prefilledRowCount++;
                                                                        }
                                                                    }
                                                                }
                                                                // Set once an INFT fee matches, even when no row was
                                                                // added; the break leaves the fee loop for this
                                                                // segment only.
                                                                isAdded = true;
                                                                break;
                                                            }
                                                        }
                                                    }

                                                    // no infant fee on this journey: offer an empty infant entry
                                                    if (!isAdded && pass.value != null && pass.value.info != null && pass.value.info.dateOfBirth != null) {
                                                        String[] birthDate = pass.value.info.dateOfBirth.split("T");
                                                        int getAge = Utils.printDateDifferencesYears(Utils.setdate(birthDate[0]));

                                                        // Same eligibility test and row contents as for an
                                                        // adult without any infant, but the limit check
                                                        // below counts every row already in passlist.
                                                        if (getAge >= 16 && meals.limitPerPassenger > 0 && passengersAvailability.value.price >= 0) {

                                                            int hayakom_per_passenger_per_availability = meals.available;
                                                            String ssrKey = passengersAvailability.value.ssrKey;

                                                            String amount = String.valueOf(passengersAvailability.value.price);
                                                            String newPrice = Utils.showPrice(amount);
                                                            passenger.ssrCode = meals.ssrCode;
                                                            passenger.setTitle("");
                                                            passenger.setFname("");
                                                            passenger.setLname("");
                                                            passenger.setsSrkey(ssrKey);
                                                            passenger.setAvilability(hayakom_per_passenger_per_availability);
                                                            passenger.setAmount(newPrice);
                                                            passenger.passengerKey = uniquekey;
                                                            passenger.origin = journeysSsrsList.get(index).journeyDetails.origin;
                                                            passenger.destination = journeysSsrsList.get(index).journeyDetails.destination;
                                                            if (selected_service_to != null && !selected_service_to.isEmpty()) {
                                                                if (selected_service_to.equalsIgnoreCase(getResources().getString(R.string.departure_text))) {
                                                                    if (Utils.crossAirlineResourcesResponse.infantData != null && Utils.crossAirlineResourcesResponse.infantData.departingText != null && (Utils.languagelocale != null || Utils.devicelocale != null)) {
                                                                        if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                                                                            if (Utils.crossAirlineResourcesResponse.infantData.departingText.ar != null && !Utils.crossAirlineResourcesResponse.infantData.departingText.ar.isEmpty()) {
                                                                                passenger.setHayakom_available_getting_service_name(Utils.crossAirlineResourcesResponse.infantData.departingText.ar);
                                                                            }
                                                                        } else {
                                                                            if (Utils.crossAirlineResourcesResponse.infantData.departingText.en != null && !Utils.crossAirlineResourcesResponse.infantData.departingText.en.isEmpty()) {
                                                                                passenger.setHayakom_available_getting_service_name(Utils.crossAirlineResourcesResponse.infantData.departingText.en);
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (Utils.crossAirlineResourcesResponse.infantData != null && Utils.crossAirlineResourcesResponse.infantData.returnText != null && (Utils.languagelocale != null || Utils.devicelocale != null)) {
                                                                        if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                                                                            if (Utils.crossAirlineResourcesResponse.infantData.returnText.ar != null && !Utils.crossAirlineResourcesResponse.infantData.returnText.ar.isEmpty()) {
                                                                                passenger.setHayakom_available_getting_service_name(Utils.crossAirlineResourcesResponse.infantData.returnText.ar);
                                                                            }
                                                                        } else {
                                                                            if (Utils.crossAirlineResourcesResponse.infantData.returnText.en != null && !Utils.crossAirlineResourcesResponse.infantData.returnText.en.isEmpty()) {
                                                                                passenger.setHayakom_available_getting_service_name(Utils.crossAirlineResourcesResponse.infantData.returnText.en);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            passenger.setSelectedJourneyKey(journeysSsrsList.get(index).journeyKey);
                                                            passenger.setPasstype(getString(R.string.adult) + " " + (i + 1));

                                                            if (pass.value.name != null && pass.value.name.first != null && pass.value.name.last != null && !pass.value.name.first.isEmpty() && !pass.value.name.last.isEmpty()) {
                                                                TravelWithPassengersModel travelWithPassengersModel = new TravelWithPassengersModel();
                                                                travelWithPassengersModel.setPassengerName(pass.value.name.first + " " + pass.value.name.last);
                                                                travelWithPassengersModel.setPassengerKey(pass.key);
                                                                travelWithPassengersList.add(travelWithPassengersModel);
                                                            }
                                                            if (Utils.addInfantJourneyWiseMaximumCountModelList != null && Utils.addInfantJourneyWiseMaximumCountModelList.size() > 0) {
                                                                for (int k = 0; k < Utils.addInfantJourneyWiseMaximumCountModelList.size(); k++) {
                                                                    if (Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyKey != null && !Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyKey.isEmpty() && Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyKey.equalsIgnoreCase(journeysSsrsList.get(index).journeyKey)) {
                                                                        if ((Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyAlreadyAddedInfantCountInBooking + passlist.size()) == Utils.crossAirlineResourcesResponse.infantMaxLimit || (Utils.addInfantJourneyWiseMaximumCountModelList.get(k).journeyAlreadyAddedInfantCountInBooking + passlist.size()) == withoutDuoSeatAdultCount) {
                                                                            isAddInfantPassListCountExceed = true;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            if (passlist.size() == Utils.crossAirlineResourcesResponse.infantMaxLimit) {
                                                                isAddInfantPassListCountExceed = true;
                                                            }
                                                            if (!isAddInfantPassListCountExceed) {
                                                                passlist.add(passenger);
                                                            }
                                                        }
                                                    }
                                                    // Stops after the booking journey that matches the
                                                    // current SSR journey.
                                                    break;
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

            // A new adapter replaces any earlier one, so the rows shown always belong to the
            // journey just built.
            addInfantPassengerRecyclerViewAdapter=new AddInfantPassengerRecyclerViewAdapter(this,inFantTitlelist,passlist,travelWithPassengersList);
            infantpassengers_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            infantpassengers_recyclerView.setAdapter(addInfantPassengerRecyclerViewAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * True when the delete queue already holds this passenger and journey, compared
     * case-insensitively; queued entries with null keys never match.
     */
    private boolean isDeleteKeyQueued(String passengerKey, String journeyKey) {
        for (DeleteKeysModel queued : deleteInfantPassengerKeys) {
            if (queued.passengerKey != null && queued.passengerKey.equalsIgnoreCase(passengerKey) && queued.journeyKey != null && queued.journeyKey.equalsIgnoreCase(journeyKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when every row the user touched is complete, and rebuilds
     * addInfantPassengerKeys and deleteInfantPassengerKeys from the adapter's rows. Callers send
     * requests only on true, so queues left half-built by an early false are never sent and are
     * cleared on the next call.
     */
    private boolean allFieldsValidation() {

        try{
            List<String> firstNamesList =new ArrayList<String>();
            // Rows come from the adapter that deserializeandDisplayData created around passlist.
            List<PassangerDetailModel> addInfantPassengerItems = addInfantPassengerRecyclerViewAdapter.getListData();
            // Clearing first keeps repeated taps from sending the same infant or delete twice.
            addInfantPassengerKeys.clear();
            deleteInfantPassengerKeys.clear();
            if(addInfantPassengerItems !=null){
                for (int i = 0; i<addInfantPassengerItems.size(); i++){
                    // A row is complete when travelling-with, first and last name, nationality,
                    // title and birth date are all non-empty and it is not flagged as sharing its
                    // adult with another infant.
                    if (addInfantPassengerItems.get(i).getTravelingWith() != null && addInfantPassengerItems.get(i).getFname() != null && addInfantPassengerItems.get(i).getLname() != null && addInfantPassengerItems.get(i).getNationality() != null && addInfantPassengerItems.get(i).getTitle() != null && addInfantPassengerItems.get(i).getDateofbirth() != null && !addInfantPassengerItems.get(i).getTravelingWith().isEmpty() && !addInfantPassengerItems.get(i).getFname().isEmpty() && !addInfantPassengerItems.get(i).getLname().isEmpty() && !addInfantPassengerItems.get(i).getNationality().isEmpty() && !addInfantPassengerItems.get(i).getTitle().isEmpty() && !addInfantPassengerItems.get(i).getDateofbirth().isEmpty() && !addInfantPassengerItems.get(i).getIsInfantsSelectedTravelWithSameTraveller()) {

                        // The flag on the row records whether it was queued for adding in this
                        // call; incomplete rows get it cleared below.
                        addInfantPassengerItems.get(i).setAddAnInfantAdded(true);

                        String titleacctodata = "";
                        String gender = "";
                        String genderCode = "";
                        // Titles are compared with the localized resource strings, so both
                        // branches behave the same: titlechild gives F, code 2, MISS; titlechild1
                        // gives M, code 1, MSTR; anything else leaves all three empty.
                        if (Utils.languagelocale != null || Utils.devicelocale != null) {
                            if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                                if (addInfantPassengerItems.get(i).getTitle() != null && !addInfantPassengerItems.get(i).getTitle().isEmpty()) {
                                    if (addInfantPassengerItems.get(i).getTitle().equalsIgnoreCase(getResources().getString(R.string.titlechild))) {
                                        // Female
                                        gender = "F";
                                        genderCode = "2";
                                        titleacctodata = "MISS";
                                    } else if (addInfantPassengerItems.get(i).getTitle().equalsIgnoreCase(getResources().getString(R.string.titlechild1))) {
                                        gender = "M";
                                        genderCode = "1";
                                        titleacctodata = "MSTR";
                                    }
                                }
                            } else {
                                if (addInfantPassengerItems.get(i).getTitle() != null && !addInfantPassengerItems.get(i).getTitle().isEmpty()) {
                                    if (addInfantPassengerItems.get(i).getTitle().equalsIgnoreCase(getResources().getString(R.string.titlechild))) {
                                        // Female
                                        gender = "F";
                                        genderCode = "2";
                                        titleacctodata = "MISS";
                                    } else if (addInfantPassengerItems.get(i).getTitle().equalsIgnoreCase(getResources().getString(R.string.titlechild1))) {
                                        gender = "M";
                                        genderCode = "1";
                                        titleacctodata = "MSTR";
                                    }
                                }
                            }
                        }

                        // Any adult whose existing INFT fee lies on a segment of this row's
                        // journey is queued for deletion unless the booking flow chose that
                        // infant; this covers every adult, not only the row's own.
                        boolean anyInfantSelected = false;
                        for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                            if (passenger.value.passengerTypeCode.equalsIgnoreCase("ADT")) {
                                if (passenger.value.infant != null && passenger.value.infant.fees != null && !passenger.value.infant.fees.isEmpty()) {
                                    for (Booking.Services services : passenger.value.infant.fees) {
                                        if (services.code != null && !services.code.isEmpty() && services.code.equalsIgnoreCase("INFT")) {
                                            boolean isFlightReferenceAdded = false;
                                            if (services.flightReference != null && !services.flightReference.isEmpty()) {
                                                for (int k = 0; k < bookingData.data.booking.journeys.size(); k++) {
                                                    if (addInfantPassengerItems.get(i).getSelectedJourneyKey().equalsIgnoreCase(bookingData.data.booking.journeys.get(k).journeyKey)) {
                                                        for (int l = 0; l < bookingData.data.booking.journeys.get(k).segments.size(); l++) {
                                                            if (bookingData.data.booking.journeys.get(k).segments.get(l).flightReference != null && !bookingData.data.booking.journeys.get(k).segments.get(l).flightReference.isEmpty() && services.flightReference.equalsIgnoreCase(bookingData.data.booking.journeys.get(k).segments.get(l).flightReference)) {
                                                                isFlightReferenceAdded = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }

                                                if (isFlightReferenceAdded) {
                                                    if (Utils.bookingFlowSelectedInfantDetails != null && Utils.bookingFlowSelectedInfantDetails.size() > 0) {

                                                        // The loop ends true only on a matching choice,
                                                        // because each non-match sets it back to false.
                                                        for (BookingFlowSelectedInfantDetails details : Utils.bookingFlowSelectedInfantDetails) {
                                                            if (details.passengerKey != null && !details.passengerKey.isEmpty() && details.flightReference != null && !details.flightReference.isEmpty() && passenger.key.equalsIgnoreCase(details.passengerKey) && services.flightReference.equalsIgnoreCase(details.flightReference)) {
                                                                anyInfantSelected = true;
                                                                break;
                                                            } else {
                                                                anyInfantSelected = false;
                                                            }
                                                        }
                                                    }

                                                    // isDeleteKeyQueued keeps one delete per adult and
                                                    // journey when several rows share a journey; the
                                                    // break stops after this adult's first queued fee.
                                                    if (!anyInfantSelected && isFlightReferenceAdded && !isDeleteKeyQueued(passenger.key, addInfantPassengerItems.get(i).getSelectedJourneyKey())) {
                                                        DeleteKeysModel model = new DeleteKeysModel();
                                                        model.passengerKey = passenger.key;
                                                        model.journeyKey = addInfantPassengerItems.get(i).getSelectedJourneyKey();
                                                        deleteInfantPassengerKeys.add(model);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The add request takes the row's own passenger key, the gender and title
                        // codes above, the country code for the chosen nationality and the birth
                        // date exactly as held in the row.
                        AddInfantPassengerKeyModel model = new AddInfantPassengerKeyModel();
                        model.journeyKey = addInfantPassengerItems.get(i).getSelectedJourneyKey();
                        model.passengerKey = addInfantPassengerItems.get(i).passengerKey;
                        model.gender = genderCode;
                        model.declaredGender = gender;
                        model.title = titleacctodata;
                        model.nationality = databaseHelper.getSpinnerCountryCode(addInfantPassengerItems.get(i).getNationality());
                        model.firstName = addInfantPassengerItems.get(i).getFname();
                        model.lastName = addInfantPassengerItems.get(i).getLname();
                        model.dateOfBirth = addInfantPassengerItems.get(i).getDateofbirth();
                        addInfantPassengerKeys.add(model);
                    }else {
                        addInfantPassengerItems.get(i).setAddAnInfantAdded(false);

                        // An incomplete row is queued for deletion only when isAddAnInfantDelete
                        // is true for it.
                        if (addInfantPassengerItems.get(i).isAddAnInfantDelete()) {
                            DeleteKeysModel model = new DeleteKeysModel();
                            model.passengerKey = addInfantPassengerItems.get(i).passengerKey;
                            model.journeyKey = addInfantPassengerItems.get(i).getSelectedJourneyKey();
                            deleteInfantPassengerKeys.add(model);
                        }
                    }

                    // A row counts as touched when any field differs from its empty or placeholder
                    // value; untouched rows are skipped, so leaving a row blank is allowed.
                    if ((addInfantPassengerItems.get(i).getTravelingWith() != null && !addInfantPassengerItems.get(i).getTravelingWith().isEmpty() && !addInfantPassengerItems.get(i).getTravelingWith().equalsIgnoreCase(getResources().getString(R.string.chooseAdultText))) || addInfantPassengerItems.get(i).getIsInfantsSelectedTravelWithSameTraveller() || (addInfantPassengerItems.get(i).getFname()!=null && !addInfantPassengerItems.get(i).getFname().isEmpty()) || (addInfantPassengerItems.get(i).getLname() != null && !addInfantPassengerItems.get(i).getLname().isEmpty()) || (addInfantPassengerItems.get(i).getDateofbirth() != null && !addInfantPassengerItems.get(i).getDateofbirth().isEmpty()) || (addInfantPassengerItems.get(i).getTitle() != null && !addInfantPassengerItems.get(i).getTitle().isEmpty() && !addInfantPassengerItems.get(i).getTitle().equalsIgnoreCase(getResources().getString(R.string.title))) || (addInfantPassengerItems.get(i).getNationality() != null && !addInfantPassengerItems.get(i).getNationality().isEmpty() && !addInfantPassengerItems.get(i).getNationality().equalsIgnoreCase(getResources().getString(R.string.nationality)))) {

                        // Touched rows are checked in a fixed order and the first failure shows
                        // its message and returns false: travelling-with, distinct adult, title,
                        // first name, unique first name, last name, no trailing space,
                        // nationality, birth date.
                        if (addInfantPassengerItems.get(i).getTravelingWith() == null || addInfantPassengerItems.get(i).getTravelingWith().isEmpty() || addInfantPassengerItems.get(i).getTravelingWith().equals(getString(R.string.chooseAdultText))) {
                            Toast.makeText(getApplicationContext(), getString(R.string.please_select_travelwith_error_msg), Toast.LENGTH_SHORT).show();
                            return false;
                        }

                        if (addInfantPassengerItems.get(i).getIsInfantsSelectedTravelWithSameTraveller()) {
                            Toast.makeText(getApplicationContext(), getString(R.string.travellingwitherrortext1), Toast.LENGTH_SHORT).show();
                            return false;
                        }

                        if(addInfantPassengerItems.get(i).getTitle()==null || addInfantPassengerItems.get(i).getTitle().isEmpty() || addInfantPassengerItems.get(i).getTitle().equals(getString(R.string.title))){
                            Toast.makeText(getApplicationContext(), getString(R.string.select_title), Toast.LENGTH_SHORT).show();
                            return false;
                        }else if(addInfantPassengerItems.get(i).getFname()==null||addInfantPassengerItems.get(i).getFname().isEmpty()){
                            Toast.makeText(getApplicationContext(), getString(R.string.first_name), Toast.LENGTH_SHORT).show();
                            return false;
                        }else if (firstNamesList.size() > 0 && firstNamesList.contains(addInfantPassengerItems.get(i).getFname().trim())) {
                            Toast.makeText(getApplicationContext(), getString(R.string.first_name_cnt_same), Toast.LENGTH_SHORT).show();
                            return false;
                        }else if(addInfantPassengerItems.get(i).getLname()==null || addInfantPassengerItems.get(i).getLname().isEmpty()){
                            Toast.makeText(getApplicationContext(), getString(R.string.last_name), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        if(addInfantPassengerItems.get(i).getFname().endsWith(" ") ){
                            Toast.makeText(getApplicationContext(), getString(R.string.space_not_allowed_end), Toast.LENGTH_SHORT).show();
                            return false;
                        }else if(addInfantPassengerItems.get(i).getLname().endsWith(" ")){
                            Toast.makeText(getApplicationContext(), getString(R.string.space_not_allowed_end), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        else if(addInfantPassengerItems.get(i).getNationality()==null || addInfantPassengerItems.get(i).getNationality().isEmpty() || addInfantPassengerItems.get(i).getNationality().equalsIgnoreCase(getString(R.string.nationality))){
                            Toast.makeText(getApplicationContext(), getString(R.string.select_nationality), Toast.LENGTH_SHORT).show();
                            return false;
                        }else if(addInfantPassengerItems.get(i).getDateofbirth()==null || addInfantPassengerItems.get(i).getDateofbirth().isEmpty()){
                            Toast.makeText(getApplicationContext(), getString(R.string.dateof_birth), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        // Only names from rows that passed every check are recorded, so a later
                        // row is compared against valid rows only.
                        firstNamesList.add(addInfantPassengerItems.get(i).getFname().trim());
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached when no touched row returned false, including after a caught exception.
        return true;
    }
}

/*
 * Lets the user choose non-standard baggage items (codes SPEQ, MUSI, TVS1, TVS2, NSBG) for each
 * passenger, one journey at a time, and submits the changes. onCreate reads the booking, the SSR
 * availability and the already booked SSRs from SingeltonClass and the intent. It narrows the
 * journeys by flow, picks the first journey offering these codes, and has
 * deserializeandDisplayData build the passenger rows for the adapter. The buttons compare the
 * adapter's rows with the booked SSRs to fill delete, sell and note lists. The shared listener
 * then chains delete, sell and note requests and returns RESULT_OK. When more than one journey
 * qualifies, a Next button submits the first journey and callReturnFlight loads the second.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.NonStandardBaggagePassengerAdapter;
import com.gardania.jazeeraairways.Adapters.PassengerBaggageAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.NonStandardBaggageSsrKeyModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.Models.UpDateSsrNoteRequestModel;
import com.gardania.jazeeraairways.Models.UpDateSsrNoteResponseModel;
import com.gardania.jazeeraairways.Models.UpdateSsrNoteModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NonStandardBaggageActivity extends BaseActivity {
    public TextView fromStnCode, toStnCode, total_fare, amount, weightTxtVw, weightInKgsTxVw, from_station_code1, to_station_code1, sectorTxVw, extraBagge, originStationCode1, destinationStationCode1;

    private RecyclerView passengerRecyclerView;
    private ImageView arrow_down, flight_icon1;
    private TextView cancelBtn, doneBtn, returnFlghtTxtVw, proceedTxtVw, discountRatesText, nonStandardBaggageText, nonStandardBaggageInformationText;
    /**
     * Rows handed to the adapter, one per passenger. deserializeandDisplayData appends to this
     * list, so callReturnFlight swaps in a new list before it loads the next journey.
     */
    private ArrayList<PassangerDetailModel> passengersList = new ArrayList<>();
    /**
     * tripType starts as the fragmentType extra. In manage or check-in flows, onCreate replaces it
     * with OneWay, Round Trip or MultiTrip, worked out from the booking's journeys.
     */
    private String tripType, type;
    private RelativeLayout proceedLayout, returnFlightLayout, flight_header;
    public boolean fromManage;
    private boolean fromChangeFlight;
    public String previousScreen;
    private PassengerBaggageAdapter.onBagageSsrClick onSsrClick;
    private APIClientListener listener;
    /**
     * SSR availability per journey that this screen works over. onCreate narrows it by flow (the
     * managed segment, the modified journeys or the check-in journey), and callReturnFlight reads
     * its second entry.
     */
    private List<SsrAvailabilityv2.JourneySSr> journeysSsrsList = new ArrayList<>();
    /**
     * Gathers the availability entries whose key equals the journey chosen in the check-in flow.
     * In that flow it replaces journeysSsrsList even when it ends up empty.
     */
    private List<SsrAvailabilityv2.JourneySSr> checkInFilterJourneysSsrsList = new ArrayList<>();
    private final List<SsrAvailabilityv2.JourneySSr> jrnyDataList = new ArrayList<>();
    /**
     * Baggage-code SSRs of the journey on screen. deserializeandDisplayData only appends to this
     * list, so it must be replaced before another journey is loaded.
     */
    private List<SsrAvailabilityv2.Meals> filtereeSssrsList = new ArrayList<>();
    private final List<SsrAvailabilityv2.Meals> tempFilterSSRs = new ArrayList<>();
    /**
     * Distinct passenger keys, in first-seen order, taken from passengersAvailability of the
     * filtered SSRs. One row is built per key.
     */
    private final List<String> uniqueKeysList = new ArrayList<>();
    /**
     * ssrkeylist holds the items to sell for the current submit. Each button handler rebuilds it,
     * and the delete callback reads it to decide whether a sell request follows.
     */
    private List<NonStandardBaggageSsrKeyModel> ssrkeylist = new ArrayList<>(), ssrkeylist1;
    /**
     * Booking passengers parsed from the passenger extra. They are used to drop OTS passengers
     * from the offers and to fill in names on the rows.
     */
    private List<Booking.Passenger> passengersnameslist = new ArrayList<>();
    /**
     * Keys of booked SSRs to remove. callDeleteApi sends them after dropping repeated keys.
     */
    public List<String> deleteKeys = new ArrayList<>();
    private boolean isclicked;
    private LinearLayout flight_details;
    private ImageView mutiImg, flightimage;
    public int totalPassengersCount;
    List<TripsDetailModel> selectedPassengersListInCheckinFlow = new ArrayList<>();
    public boolean fromCheckIn = false;
    private MealsModel bookingData;
    private String origin;
    private String desitnation;
    /**
     * These two flags drive the success callbacks. A finished request chain closes the screen when
     * Next was not pressed or Done was pressed. After Next alone, the screen stays open for the
     * following journey.
     */
    boolean isReturnFlightLayoutClicked, isDoneButtonClicked;
    private boolean isSecondAPICalled;
    /**
     * segPos picks the managed segment out of Utils.totalAvailableJourneySSrs. The counter holds
     * how many booking journeys offer a baggage code; a value above 1 shows the Next button
     * instead of Proceed.
     */
    int segPos, totalNonStandardBaggageAvailableJourneys = 0;
    private boolean isFirstJrnyBaggageAllowed, isSecndJrnyBaggageAllowed;
    private boolean isFirstJrnyCheckedIn, isSecndJrnyCheckedIn;
    /**
     * Baggage SSRs already on the booking, read from SingeltonClass. The submit handlers match
     * them by passenger, journey and code to tell existing items from new ones.
     */
    public List<Journeys.Ssrs> avlblSsrs;
    public List<Journeys.Ssrs> tempAvblSSRs;
    private List<Journeys.Ssrs> duplicateAvlblSsrs = new ArrayList<>();
    /**
     * Journey whose baggage is on screen. onCreate sets it to the first eligible booking journey,
     * and callReturnFlight sets it to the second availability entry.
     */
    private String selectedJourneyKey;
    /**
     * Note changes to send with the UpdateSsrNote request. Done resets this list before
     * collecting, while the Next and Proceed handlers add to it without resetting.
     */
    private ArrayList<UpdateSsrNoteModel> updateSsrNoteKeysList = new ArrayList<>();
    /**
     * Recreated on every journey load. Each submit handler reads the rows back through
     * getPassengerList, so the edits made on screen live in this adapter.
     */
    NonStandardBaggagePassengerAdapter passengerNonStandardBaggageAdapter;
    /**
     * baggageCode ends up as the code of the last filtered SSR in which the last processed
     * passenger key appears.
     */
    String cle_origin, cle_desti, baggageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_standard_baggage);
        // These flags steer the journey choice below: fromManage shows one managed segment, and
        // fromCheckIn limits the screen to the check-in journey.
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        origin = getIntent().getStringExtra("origin");
        desitnation = getIntent().getStringExtra("desitnation");
        segPos = getIntent().getIntExtra("segPos", 0);
        init();
        totalPassengersCount = Utils.passengerCount;
        Intent intent = getIntent();
        // Raw availability JSON. It is read again from the same getter as largeData and parsed
        // into extraBaggageData further down.
        String extraBagagePopData = SingeltonClass.Instance().getLargeDAta();
        tripType = intent.getStringExtra("fragmentType");
        String passengerData = intent.getStringExtra("passenger");
        previousScreen = intent.getStringExtra("previousScreen");
        avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();
        // fromChangeFlight marks the modify-flight flow, which either of these two previousScreen
        // values names.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))
        {
            fromChangeFlight = true;
        }
        // Passengers chosen in the check-in flow. deserializeandDisplayData reads the same list
        // from SingeltonClass again to limit its rows.
        selectedPassengersListInCheckinFlow = SingeltonClass.Instance().getPasslist();
        // duplicateAvlblSsrs is only passed on to the adapter.
        duplicateAvlblSsrs = SingeltonClass.Instance().getDuplicateAvlblJourneySsrsLargeData();

        // One listener serves every request on this screen. It tells them apart by the tag passed
        // as the last argument of getPostAPIJSONObjectResp.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiSelect) {
                dismissDialog();
                // Sell answered. On success, any pending note updates are sent next; otherwise the
                // screen closes with RESULT_OK, unless the Next button started this chain and a
                // journey is still to be shown.
                if ("NonStandardBaggageSellSSrApi".equalsIgnoreCase(apiSelect)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The success field is compared as the string "true". A response without
                        // that field throws JSONException, which is only logged, so the screen
                        // stays open.
                        if (jsonObject.getString("success").equals("true")) {
                            if (!updateSsrNoteKeysList.isEmpty()) {
                                callSsrUpdateNote();
                            } else {
                                if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                                    Intent in = getIntent();
                                    // The result carries the pos extra back under "key", or -1
                                    // when the caller sent none.
                                    in.putExtra("key", getIntent().getIntExtra("pos", -1));
                                    setResult(RESULT_OK, in);
                                    finish();
                                }
                            }
                        } else {
                            Toast.makeText(NonStandardBaggageActivity.this, "Unable to add the baggage. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else if (apiSelect.equalsIgnoreCase("NonStandardBaggageDeleteSsr")) {
                    try {
                        if (!ssrkeylist.isEmpty()) {
                            callsellapi();
                        } else {
                            if (!updateSsrNoteKeysList.isEmpty()) {
                                callSsrUpdateNote();
                            } else {
                                if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                                    Intent in = getIntent();
                                    in.putExtra("key", getIntent().getIntExtra("pos", -1));
                                    setResult(RESULT_OK, in);
                                    finish();
                                }
                            }

                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else if (apiSelect.equalsIgnoreCase("NonStandardBaggageUpdateSsrNote")) {
                    try {
                        UpDateSsrNoteResponseModel upDateSsrNoteResponseModel = new Gson().fromJson(response, UpDateSsrNoteResponseModel.class);
                        try {
                            if (upDateSsrNoteResponseModel.updateSSRsNote != null && upDateSsrNoteResponseModel.updateSSRsNote.size() > 0) {
                                for (UpDateSsrNoteResponseModel.UpdateSSRsNote updateSSRsNote : upDateSsrNoteResponseModel.updateSSRsNote) {
                                    boolean success = updateSSRsNote.success;
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                            Intent in = getIntent();
                            in.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(RESULT_OK, in);
                            finish();
                        }

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errResponse, String key1) {
                try {
                    dismissDialog();
                    if (key1.equalsIgnoreCase("NonStandardBaggageSellSSrApi")) {
                        System.out.println(errResponse);
                    } else if (key1.equalsIgnoreCase("NonStandardBaggageDeleteSsr")) {
                        System.out.println(errResponse);
                    } else if (key1.equalsIgnoreCase("NonStandardBaggageUpdateSsrNote")) {
                        if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                            Intent in = getIntent();
                            in.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(RESULT_OK, in);
                            finish();
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        };


        applyFonts();

        // Puts the 10-pixel gap on the right for Arabic and on the left otherwise. When no app
        // language is set, the padding is left as it is.
        if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
            if (Utils.languagelocale.equalsIgnoreCase("ar")) {

                discountRatesText.setPadding(0, 0, 10, 0);
            } else {
                discountRatesText.setPadding(10, 0, 0, 0);
            }
        }


        try {
            // Builds the information text: a bold phrase in English only, a blue bracketed part,
            // and a tappable learn-more phrase that opens the instruction dialog.
            TextView tv = (TextView) findViewById(R.id.non_standard_baggage_information);
            SpannableStringBuilder ssb = new SpannableStringBuilder
                    (getString(R.string.non_standard_baggage_informatiom_text));

            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equalsIgnoreCase("en")) {
                    // Finds the does_not_text phrase inside the full string, so that exactly its
                    // characters are made bold.
                    int doesNotTextBoldStartPos = ssb.toString().indexOf(getString(R.string.does_not_text));
                    int doesNotTextBoldEndPos = doesNotTextBoldStartPos + getString(R.string.does_not_text).length();
                    StyleSpan boldSpan1 = new StyleSpan(android.graphics.Typeface.BOLD);
                    ssb.setSpan(boldSpan1, doesNotTextBoldStartPos, doesNotTextBoldEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            int startPosition = ssb.toString().indexOf(getString(R.string.learn_more_text));
            int endPosition = startPosition + getString(R.string.learn_more_text).length();

            // The blue colour runs from the first "[" through the first "]"; the +1 takes in the
            // closing bracket.
            int startSquareBracket = ssb.toString().indexOf("[");
            int endSquareBracket = ssb.toString().indexOf("]") + 1;
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.BLUE);
            ssb.setSpan(fcs, startSquareBracket, endSquareBracket, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    widget.invalidate();

                    // Opens the shared SSR instructions dialog, titled with the non-standard
                    // baggage string.
                    Utils.importantInstructionsOfSsrServices(NonStandardBaggageActivity.this, getResources().getString(R.string.non_standard_baggage_text), NonStandardBaggageActivity.this);
                }
            };


            // If a phrase or bracket is missing, indexOf returns -1 and setSpan rejects the range.
            // The catch below then skips setText, so the view keeps its layout text.
            ssb.setSpan(clickableSpan, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(ssb);
            // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
            // highlight hides the colour shown on press.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the inbound icon for Arabic and the outbound icon otherwise. The device locale is
        // the fallback when no app language is chosen; with neither set, the layout's icon stays.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                flight_icon1.setImageResource(R.mipmap.components_icons_inbound_active);
            } else {
                flight_icon1.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        } else {
            if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    flight_icon1.setImageResource(R.mipmap.components_icons_inbound_active);
                } else {
                    flight_icon1.setImageResource(R.mipmap.components_icons_outbound_active);
                }
            }
        }
        tripType = getIntent().getStringExtra("fragmentType");
        // Booking state JSON. bookingData feeds the journey keys and the trip type below, and
        // stays null when the stored string is empty.
        String jsonBook = SingeltonClass.Instance().getBookingstateDetailsRes();
        if (jsonBook != null && !jsonBook.isEmpty()) {
            bookingData = new Gson().fromJson(jsonBook, MealsModel.class);
        }
        String largeData = SingeltonClass.Instance().getLargeDAta();
        MealsModel extraBaggageData = new MealsModel();

        // extraBaggageData holds the SSR availability per journey. The empty default object is
        // kept when no availability was stored.
        if (largeData != null && !largeData.isEmpty()) {
            extraBaggageData = new Gson().fromJson(extraBagagePopData, MealsModel.class);
        }

        Gson gson = new Gson();
        // The passenger extra is parsed as a MealsModel only to get its booking passenger list.
        MealsModel jsonForPassName = gson.fromJson(passengerData, MealsModel.class);
        passengersnameslist = jsonForPassName.data.booking.passengers;
        // Manage and check-in work out the trip type from the booking. One journey gives OneWay.
        // Two journeys give Round Trip when each one's origin is the other's destination (A-B then
        // B-A), or when journey 0 starts at ist and journey 1 ends at saw, or the reverse. Any
        // other pair gives MultiTrip. Three or more journeys keep the extra's value.
        if (fromManage || fromCheckIn) {
            try {
                if (bookingData.data.booking.journeys.size() == 1) {
                    tripType = "OneWay";
                } else if (bookingData.data.booking.journeys.size() == 2) {
                    if (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination)
                            && bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin)) {
                        tripType = "Round Trip";
                    } else if ((bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("ist") && bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("saw"))
                            || bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("saw") && bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("ist")) {
                        tripType = "Round Trip";
                    } else {
                        tripType = "MultiTrip";
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Stored in SingeltonClass; the MultiTrip label check below reads it back from there.
        if (tripType != null && !tripType.isEmpty()) {
            SingeltonClass.Instance().setTripType(tripType);
        }

        try {
            journeysSsrsList = new ArrayList<>();
            SsrAvailabilityv2 ssrAvailabilityv2 = new SsrAvailabilityv2();
            ssrAvailabilityv2.new JourneySSr();
            List<SsrAvailabilityv2.JourneySSr> totalAvlbleSSrs = new ArrayList<>();
            // Managed booking: only the segment at segPos is shown. When a single segment is
            // available, index 0 is used whatever segPos was passed.
            if (fromManage) {
                if (Utils.totalAvailableJourneySSrs != null && !Utils.totalAvailableJourneySSrs.isEmpty()) {
                    if (Utils.totalAvailableJourneySSrs.size() == 1) {
                        segPos = 0;
                    }
                    SsrAvailabilityv2.JourneySSr data = Utils.totalAvailableJourneySSrs.get(segPos);
                    journeysSsrsList.add(data);
                }
            } else {
                // Modify flow: keeps availability only for the booking's journeys. When a single
                // journey is being modified, modify_jrny_pos 1 selects the second booking journey
                // and any other value the first.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {

                    List<Journeys> allJourneys = new ArrayList<>();
                    if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                        allJourneys = bookingData.data.booking.journeys;
                    }
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        allJourneys = new ArrayList<>();
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            allJourneys.add(bookingData.data.booking.journeys.get(1));
                        } else {
                            allJourneys.add(bookingData.data.booking.journeys.get(0));
                        }
                    }

                    journeysSsrsList = extraBaggageData.data.ssrAvailabilityv2.journeySsrs;
                    // Availability entries keep their own order, and each is added once, at its
                    // first matching journey. If nothing matches, the unfiltered list stays.
                    if (!allJourneys.isEmpty() && journeysSsrsList != null && !journeysSsrsList.isEmpty()) {
                        for (SsrAvailabilityv2.JourneySSr journeySSr : journeysSsrsList) {
                            for (Journeys journeys : allJourneys) {
                                if (journeySSr.journeyKey.equalsIgnoreCase(journeys.journeyKey)) {
                                    totalAvlbleSSrs.add(journeySSr);
                                    break;
                                }
                            }
                        }
                        if (!totalAvlbleSSrs.isEmpty()) {
                            journeysSsrsList = totalAvlbleSSrs;
                        }
                    }
                } else {
                    journeysSsrsList = extraBaggageData.data.ssrAvailabilityv2.journeySsrs;
                    // Check-in shows only the journey picked in the check-in flow.
                    if (fromCheckIn) {
                        if (SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey() != null && !SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().isEmpty()) {
                            if (journeysSsrsList != null && journeysSsrsList.size() > 0) {
                                for (SsrAvailabilityv2.JourneySSr journeySSr : journeysSsrsList) {
                                    if (journeySSr.journeyKey != null && !journeySSr.journeyKey.isEmpty() && SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey() != null && !SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().isEmpty()) {
                                        if (journeySSr.journeyKey.equalsIgnoreCase(SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey())) {
                                            checkInFilterJourneysSsrsList.add(journeySSr);
                                        }
                                    }
                                }
                            }
                        }
                        if (checkInFilterJourneysSsrsList != null) {
                            // clear empties the parsed list object itself before the field is
                            // pointed at the filtered list. The filtered list holds its own
                            // references, so its entries survive.
                            journeysSsrsList.clear();
                            journeysSsrsList = checkInFilterJourneysSsrsList;
                        }
                    }

                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Count the journeys that offer non-standard baggage; a managed booking outside the modify flow is not counted
        try {
            if (fromManage || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        // A single modified journey counts as one, without looking at its SSRs.
                        totalNonStandardBaggageAvailableJourneys = 1;

                    } else {
                        // Counts booking journeys whose availability holds a Standard-type SSR
                        // with one of the five baggage codes. break stops at the first such code,
                        // so each journey-availability pair adds at most 1. Example: a round trip
                        // with NSBG on both journeys gives 2.
                        if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                                for (int j = 0; j < journeysSsrsList.size(); j++) {
                                    if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty() && journeysSsrsList.get(j).journeyKey != null && !journeysSsrsList.get(j).journeyKey.isEmpty() && bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {
                                        for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                            if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty() && journeysSsrsList.get(j).ssrs.get(k).ssrType != null && !journeysSsrsList.get(j).ssrs.get(k).ssrType.isEmpty()) {
                                                if (journeysSsrsList.get(j).ssrs.get(k).ssrType.equalsIgnoreCase("Standard")) {
                                                    if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("SPEQ") || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("MUSI") || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("TVS1") || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("TVS2") || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("NSBG")) {
                                                        totalNonStandardBaggageAvailableJourneys++;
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
            } else {
                // Flows other than manage and modify count the same way over every booking
                // journey.
                if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        for (int j = 0; j < journeysSsrsList.size(); j++) {
                            if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty() && journeysSsrsList.get(j).journeyKey != null && !journeysSsrsList.get(j).journeyKey.isEmpty() && bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {
                                for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                    if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty() && journeysSsrsList.get(j).ssrs.get(k).ssrType != null && !journeysSsrsList.get(j).ssrs.get(k).ssrType.isEmpty()) {
                                        if (journeysSsrsList.get(j).ssrs.get(k).ssrType.equalsIgnoreCase("Standard")) {
                                            if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("SPEQ") || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("MUSI") || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("TVS1") || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("TVS2") || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("NSBG")) {
                                                totalNonStandardBaggageAvailableJourneys++;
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
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A null trip type throws here, and the catch leaves the label unchanged. For
            // MultiTrip, the Next button is relabelled to select the next flight, with Arabic text
            // when the app locale, or failing that the device locale, is ar.
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                returnFlghtTxtVw.setText("Select next flight");
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        returnFlghtTxtVw.setText("اختر الرحلة القادمة");
                    } else {
                        returnFlghtTxtVw.setText("Select next flight");
                    }
                } else {
                    if (Utils.devicelocale != null) {
                        if (Utils.devicelocale.equals("ar")) {
                            returnFlghtTxtVw.setText("اختر الرحلة القادمة");
                        } else {
                            returnFlghtTxtVw.setText("Select next flight");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Next is offered only when more than one journey has baggage codes. Otherwise Proceed
        // submits and closes the screen.
        if (totalNonStandardBaggageAvailableJourneys > 1) {
            returnFlightLayout.setVisibility(View.VISIBLE);
            proceedLayout.setVisibility(View.GONE);
        } else {
            returnFlightLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }
        try {
            // selectedJourneyKey becomes the first booking journey, in booking order, whose
            // availability lists any of the five codes. Unlike the count above, ssrType is not
            // checked here, and isFirstJrnySelected stops later journeys from overriding the
            // choice.
            if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                boolean isFirstJrnySelected = false;
                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                    if (!isFirstJrnySelected) {
                        for (int j = 0; j < journeysSsrsList.size(); j++) {
                            if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty() && journeysSsrsList.get(j).journeyKey != null && !journeysSsrsList.get(j).journeyKey.isEmpty() && bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {
                                for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                    if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {

                                        if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("SPEQ") || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("MUSI") || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("TVS1") || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("TVS2") || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("NSBG")) {
                                            selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                            isFirstJrnySelected = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Shows the selected journey. deserializeandDisplayData runs once for it, on the first
            // baggage code found, with the index of its availability entry so that the header and
            // rows use that journey.
            if (journeysSsrsList != null && journeysSsrsList.size() > 0) {
                List<SsrAvailabilityv2.Meals> totalAvlbleSSrs = new ArrayList<>();
                if (selectedJourneyKey != null && !selectedJourneyKey.isEmpty()) {
                    for (int journeysSize = 0; journeysSize < journeysSsrsList.size(); journeysSize++) {
                        if (journeysSsrsList.get(journeysSize).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                            if (journeysSsrsList.get(journeysSize).ssrs != null) {
                                for (int ssrs = 0; ssrs < journeysSsrsList.get(journeysSize).ssrs.size(); ssrs++) {
                                    if (journeysSsrsList.get(journeysSize).ssrs.get(ssrs).ssrCode != null && !journeysSsrsList.get(journeysSize).ssrs.get(ssrs).ssrCode.isEmpty()) {
                                        if (journeysSsrsList.get(journeysSize).ssrs.get(ssrs).ssrCode.equalsIgnoreCase("SPEQ") || journeysSsrsList.get(journeysSize).ssrs.get(ssrs).ssrCode.equalsIgnoreCase("MUSI") || journeysSsrsList.get(journeysSize).ssrs.get(ssrs).ssrCode.equalsIgnoreCase("TVS1") || journeysSsrsList.get(journeysSize).ssrs.get(ssrs).ssrCode.equalsIgnoreCase("TVS2") || journeysSsrsList.get(journeysSize).ssrs.get(ssrs).ssrCode.equalsIgnoreCase("NSBG")) {
                                            deserializeandDisplayData(journeysSsrsList.get(journeysSize).ssrs, journeysSize);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Cancel also returns RESULT_OK with the pos value, without sending anything.
        cancelBtn.setOnClickListener(v -> {
            try {
                Intent in = getIntent();
                in.putExtra("key", getIntent().getIntExtra("pos", -1));
                setResult(RESULT_OK, in);
                finish();
            } catch (Exception ef) {
                ef.printStackTrace();
            }

        });
        // Next submits this journey's changes and then loads the second journey at once, without
        // waiting for the replies. isReturnFlightLayoutClicked stops the success callbacks from
        // closing the screen.
        returnFlightLayout.setOnClickListener(v -> {
            try {
                isReturnFlightLayoutClicked = true;

                List<PassangerDetailModel> passengerList = passengerNonStandardBaggageAdapter.getPassengerList();
                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                // When booked SSRs exist, each passenger's items are compared with them and sorted
                // into deletions, note updates or new sales.
                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
                    for (PassangerDetailModel passengersdetails : passengerList) {
                        for (PassangerDetailModel.BaggageItemDetailsClass itemDetails : passengersdetails.getBaggageItemDetails()) {
                            // Turns true when a booked SSR with this passenger, journey and code
                            // exists, so the item is not sold again.
                            boolean isAlreadyExistingSsrOfBaggage = false;
                            for (Journeys.Ssrs ssrs : avlblSsrs)
                                if (ssrs.ssrCode.equalsIgnoreCase("SPEQ") || ssrs.ssrCode.equalsIgnoreCase("MUSI") || ssrs.ssrCode.equalsIgnoreCase("TVS1") || ssrs.ssrCode.equalsIgnoreCase("TVS2") || ssrs.ssrCode.equalsIgnoreCase("NSBG")) {
                                    // Only booked baggage SSRs of this passenger on the journey on
                                    // screen take part.
                                    if (passengersdetails.passengerKey.equalsIgnoreCase(ssrs.passengerKey) && ssrs.journeyKey.equals(selectedJourneyKey)) {
                                        if (ssrs.ssrCode.equalsIgnoreCase(itemDetails.ssrCode)) {
                                            // Checked item of a selected passenger. A delete mark
                                            // on the passenger's own journey queues the booked key
                                            // for deletion. Otherwise a changed note is queued,
                                            // only on the first matching booked SSR.
                                            if (passengersdetails.isNonStandardBaggagePassengerWiseSelected() && itemDetails.isChecked) {
                                                if (ssrs.passengerKey.equalsIgnoreCase(passengersdetails.passengerKey)) {
                                                    if (ssrs.journeyKey.equalsIgnoreCase(passengersdetails.getSelectedJourneyKey()) && itemDetails.isDelete) {
                                                        deleteKeys.add(ssrs.ssrKey);
                                                    } else if (ssrs.passengerKey.equalsIgnoreCase(passengersdetails.passengerKey) && ssrs.journeyKey.equalsIgnoreCase(passengersdetails.getSelectedJourneyKey()) && !itemDetails.isDelete) {
                                                        if (itemDetails.isSsrNoteUpdated) {
                                                            if (!isAlreadyExistingSsrOfBaggage) {
                                                                UpdateSsrNoteModel updateSsrNoteModel = new UpdateSsrNoteModel();
                                                                updateSsrNoteModel.setOrigin(passengersdetails.origin);
                                                                updateSsrNoteModel.setDes(passengersdetails.destination);
                                                                updateSsrNoteModel.setSsrkey(itemDetails.ssrKey);
                                                                updateSsrNoteModel.setPassengerKey(passengersdetails.passengerKey);
                                                                updateSsrNoteModel.setUserRequestComment(itemDetails.note);
                                                                updateSsrNoteKeysList.add(updateSsrNoteModel);
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (itemDetails.isDelete && !itemDetails.isExisting) {
                                                if (ssrs.ssrCode.equalsIgnoreCase(itemDetails.ssrCode)) {
                                                    deleteKeys.add(ssrs.ssrKey);
                                                }
                                            }
                                            isAlreadyExistingSsrOfBaggage = true;
                                        }
                                    }

                                }
                            // New sale: the passenger is selected, the item is checked and not
                            // existing, and no booked SSR has its code. Example: NSBG checked for
                            // P1 with nothing booked gives one sell entry carrying the item's
                            // ssrKey and note.
                            if (passengersdetails.isNonStandardBaggagePassengerWiseSelected() && itemDetails.isChecked && !itemDetails.isExisting) {
                                if (!isAlreadyExistingSsrOfBaggage) {
                                    NonStandardBaggageSsrKeyModel s = new NonStandardBaggageSsrKeyModel();
                                    s.setOrigin(passengersdetails.origin);
                                    s.setDes(passengersdetails.destination);
                                    s.setSsrkey(itemDetails.ssrKey);
                                    s.setPassengerKey(passengersdetails.passengerKey);
                                    s.setUserRequestComment(itemDetails.note);
                                    ssrkeylist.add(s);
                                }
                            }
                        }
                    }
                } else {
                    // No booked SSRs at all: every checked item of each selected passenger is
                    // sold.
                    if (passengerList != null) {
                        for (int i = 0; i < passengerList.size(); i++) {
                            if (passengerList.get(i).isNonStandardBaggagePassengerWiseSelected()) {
                                for (PassangerDetailModel.BaggageItemDetailsClass itemDetails : passengerList.get(i).getBaggageItemDetails()) {
                                    NonStandardBaggageSsrKeyModel keyModel = new NonStandardBaggageSsrKeyModel();
                                    if (itemDetails.isChecked) {
                                        keyModel.setOrigin(passengerList.get(i).origin);
                                        keyModel.setDes(passengerList.get(i).destination);
                                        keyModel.setPassengerKey(passengerList.get(i).passengerKey);
                                        keyModel.setSsrkey(itemDetails.ssrKey);
                                        keyModel.setUserRequestComment(itemDetails.note);
                                        ssrkeylist.add(keyModel);
                                    }
                                }
                            }
                        }
                    }
                }
                // Deletes go first; their callback starts the sell and then the notes. Without
                // deletes, the chain starts at the sell or at the notes. Offline, a toast is shown
                // and nothing is sent.
                if (deleteKeys.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (ssrkeylist.size() > 0) {
                        if (NetworkUtils.checkInternetConnection(this)) {
                            callsellapi();
                        } else {
                            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } else if (!updateSsrNoteKeysList.isEmpty()) {
                        if (NetworkUtils.checkInternetConnection(this)) {
                            callSsrUpdateNote();
                        } else {
                            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Loading the next journey does not wait for the requests above to finish.
                if (NetworkUtils.checkInternetConnection(this)) {
                    callReturnFlight();
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });
        // Done sorts the rows the same way as Next, but resets the note list first. Because
        // isDoneButtonClicked is set, a successful chain closes the screen.
        doneBtn.setOnClickListener(v -> {
            try {
                isDoneButtonClicked = true;
                List<PassangerDetailModel> passengerList = passengerNonStandardBaggageAdapter.getPassengerList();
                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                updateSsrNoteKeysList = new ArrayList<>();
                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
                    for (PassangerDetailModel passengersdetails : passengerList) {
                        for (PassangerDetailModel.BaggageItemDetailsClass itemDetails : passengersdetails.getBaggageItemDetails()) {
                            boolean isAlreadyExistingSsrOfBaggage = false;
                            for (Journeys.Ssrs ssrs : avlblSsrs)
                                if (ssrs.ssrCode.equalsIgnoreCase("SPEQ") || ssrs.ssrCode.equalsIgnoreCase("MUSI") || ssrs.ssrCode.equalsIgnoreCase("TVS1") || ssrs.ssrCode.equalsIgnoreCase("TVS2") || ssrs.ssrCode.equalsIgnoreCase("NSBG")) {
                                    if (passengersdetails.passengerKey.equalsIgnoreCase(ssrs.passengerKey) && ssrs.journeyKey.equals(selectedJourneyKey)) {
                                        if (ssrs.ssrCode.equalsIgnoreCase(itemDetails.ssrCode)) {
                                            if (passengersdetails.isNonStandardBaggagePassengerWiseSelected() && itemDetails.isChecked) {
                                                if (ssrs.passengerKey.equalsIgnoreCase(passengersdetails.passengerKey)) {
                                                    if (ssrs.journeyKey.equalsIgnoreCase(passengersdetails.getSelectedJourneyKey()) && itemDetails.isDelete) {
                                                        deleteKeys.add(ssrs.ssrKey);
                                                    } else if (ssrs.passengerKey.equalsIgnoreCase(passengersdetails.passengerKey) && ssrs.journeyKey.equalsIgnoreCase(passengersdetails.getSelectedJourneyKey()) && !itemDetails.isDelete) {
                                                        if (itemDetails.isSsrNoteUpdated) {
                                                            if (!isAlreadyExistingSsrOfBaggage) {
                                                                UpdateSsrNoteModel updateSsrNoteModel = new UpdateSsrNoteModel();
                                                                updateSsrNoteModel.setOrigin(passengersdetails.origin);
                                                                updateSsrNoteModel.setDes(passengersdetails.destination);
                                                                updateSsrNoteModel.setSsrkey(itemDetails.ssrKey);
                                                                updateSsrNoteModel.setPassengerKey(passengersdetails.passengerKey);
                                                                updateSsrNoteModel.setUserRequestComment(itemDetails.note);
                                                                updateSsrNoteKeysList.add(updateSsrNoteModel);
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (itemDetails.isDelete && !itemDetails.isExisting) {
                                                if (ssrs.ssrCode.equalsIgnoreCase(itemDetails.ssrCode)) {
                                                    deleteKeys.add(ssrs.ssrKey);
                                                }
                                            }
                                            isAlreadyExistingSsrOfBaggage = true;
                                        }
                                    }

                                }
                            if (passengersdetails.isNonStandardBaggagePassengerWiseSelected() && itemDetails.isChecked && !itemDetails.isExisting) {
                                if (!isAlreadyExistingSsrOfBaggage) {
                                    NonStandardBaggageSsrKeyModel s = new NonStandardBaggageSsrKeyModel();
                                    s.setOrigin(passengersdetails.origin);
                                    s.setDes(passengersdetails.destination);
                                    s.setSsrkey(itemDetails.ssrKey);
                                    s.setPassengerKey(passengersdetails.passengerKey);
                                    s.setUserRequestComment(itemDetails.note);
                                    ssrkeylist.add(s);
                                }
                            }
                        }
                    }
                } else {
                    if (passengerList != null) {
                        for (int i = 0; i < passengerList.size(); i++) {
                            if (passengerList.get(i).isNonStandardBaggagePassengerWiseSelected()) {
                                for (PassangerDetailModel.BaggageItemDetailsClass itemDetails : passengerList.get(i).getBaggageItemDetails()) {
                                    NonStandardBaggageSsrKeyModel keyModel = new NonStandardBaggageSsrKeyModel();
                                    if (itemDetails.isChecked) {
                                        keyModel.setOrigin(passengerList.get(i).origin);
                                        keyModel.setDes(passengerList.get(i).destination);
                                        keyModel.setPassengerKey(passengerList.get(i).passengerKey);
                                        keyModel.setSsrkey(itemDetails.ssrKey);
                                        keyModel.setUserRequestComment(itemDetails.note);
                                        ssrkeylist.add(keyModel);
                                    }
                                }
                            }
                        }
                    }
                }
                if (deleteKeys.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (ssrkeylist.size() > 0) {
                        if (NetworkUtils.checkInternetConnection(this)) {
                            callsellapi();
                        } else {
                            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } else if (!updateSsrNoteKeysList.isEmpty()) {
                        if (NetworkUtils.checkInternetConnection(this)) {
                            callSsrUpdateNote();
                        } else {
                            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent in = getIntent();
                        in.putExtra("key", getIntent().getIntExtra("pos", -1));
                        setResult(RESULT_OK, in);
                        finish();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });
        // Proceed clears the Next flag so that the end of the chain closes the screen. The note
        // list is kept, so notes collected by an earlier Next press are still in it when the
        // requests go out.
        proceedLayout.setOnClickListener(v -> {
            try {
                isReturnFlightLayoutClicked = false;

                List<PassangerDetailModel> passengerList = passengerNonStandardBaggageAdapter.getPassengerList();
                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
                    for (PassangerDetailModel passengersdetails : passengerList) {
                        for (PassangerDetailModel.BaggageItemDetailsClass itemDetails : passengersdetails.getBaggageItemDetails()) {
                            boolean isAlreadyExistingSsrOfBaggage = false;
                            for (Journeys.Ssrs ssrs : avlblSsrs)
                                if (ssrs.ssrCode.equalsIgnoreCase("SPEQ") || ssrs.ssrCode.equalsIgnoreCase("MUSI") || ssrs.ssrCode.equalsIgnoreCase("TVS1") || ssrs.ssrCode.equalsIgnoreCase("TVS2") || ssrs.ssrCode.equalsIgnoreCase("NSBG")) {
                                    if (passengersdetails.passengerKey.equalsIgnoreCase(ssrs.passengerKey) && ssrs.journeyKey.equals(selectedJourneyKey)) {
                                        if (ssrs.ssrCode.equalsIgnoreCase(itemDetails.ssrCode)) {
                                            if (passengersdetails.isNonStandardBaggagePassengerWiseSelected() && itemDetails.isChecked) {
                                                if (ssrs.passengerKey.equalsIgnoreCase(passengersdetails.passengerKey)) {
                                                    if (ssrs.journeyKey.equalsIgnoreCase(passengersdetails.getSelectedJourneyKey()) && itemDetails.isDelete) {
                                                        deleteKeys.add(ssrs.ssrKey);
                                                    } else if (ssrs.passengerKey.equalsIgnoreCase(passengersdetails.passengerKey) && ssrs.journeyKey.equalsIgnoreCase(passengersdetails.getSelectedJourneyKey()) && !itemDetails.isDelete) {
                                                        if (itemDetails.isSsrNoteUpdated) {
                                                            if (!isAlreadyExistingSsrOfBaggage) {
                                                                UpdateSsrNoteModel updateSsrNoteModel = new UpdateSsrNoteModel();
                                                                updateSsrNoteModel.setOrigin(passengersdetails.origin);
                                                                updateSsrNoteModel.setDes(passengersdetails.destination);
                                                                updateSsrNoteModel.setSsrkey(itemDetails.ssrKey);
                                                                updateSsrNoteModel.setPassengerKey(passengersdetails.passengerKey);
                                                                updateSsrNoteModel.setUserRequestComment(itemDetails.note);
                                                                updateSsrNoteKeysList.add(updateSsrNoteModel);
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (itemDetails.isDelete && !itemDetails.isExisting) {
                                                if (ssrs.ssrCode.equalsIgnoreCase(itemDetails.ssrCode)) {
                                                    deleteKeys.add(ssrs.ssrKey);
                                                }
                                            }
                                            isAlreadyExistingSsrOfBaggage = true;
                                        }
                                    }

                                }
                            if (passengersdetails.isNonStandardBaggagePassengerWiseSelected() && itemDetails.isChecked && !itemDetails.isExisting) {
                                if (!isAlreadyExistingSsrOfBaggage) {
                                    NonStandardBaggageSsrKeyModel s = new NonStandardBaggageSsrKeyModel();
                                    s.setOrigin(passengersdetails.origin);
                                    s.setDes(passengersdetails.destination);
                                    s.setSsrkey(itemDetails.ssrKey);
                                    s.setPassengerKey(passengersdetails.passengerKey);
                                    s.setUserRequestComment(itemDetails.note);
                                    ssrkeylist.add(s);
                                }
                            }
                        }
                    }
                } else {
                    if (passengerList != null) {
                        for (int i = 0; i < passengerList.size(); i++) {
                            if (passengerList.get(i).isNonStandardBaggagePassengerWiseSelected()) {
                                for (PassangerDetailModel.BaggageItemDetailsClass itemDetails : passengerList.get(i).getBaggageItemDetails()) {
                                    NonStandardBaggageSsrKeyModel keyModel = new NonStandardBaggageSsrKeyModel();
                                    if (itemDetails.isChecked) {
                                        keyModel.setOrigin(passengerList.get(i).origin);
                                        keyModel.setDes(passengerList.get(i).destination);
                                        keyModel.setPassengerKey(passengerList.get(i).passengerKey);
                                        keyModel.setSsrkey(itemDetails.ssrKey);
                                        keyModel.setUserRequestComment(itemDetails.note);
                                        ssrkeylist.add(keyModel);
                                    }
                                }
                            }
                        }
                    }
                }
                if (deleteKeys.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (ssrkeylist.size() > 0) {
                        if (NetworkUtils.checkInternetConnection(this)) {
                            callsellapi();
                        } else {
                            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } else if (!updateSsrNoteKeysList.isEmpty()) {
                        if (NetworkUtils.checkInternetConnection(this)) {
                            callSsrUpdateNote();
                        } else {
                            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent in = getIntent();
                        in.putExtra("key", getIntent().getIntExtra("pos", -1));
                        setResult(RESULT_OK, in);
                        finish();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });

    }

    /**
     * Sends every queued note change in one PUT request tagged NonStandardBaggageUpdateSsrNote;
     * its callbacks then close the screen under the Next/Done rule.
     */
    private void callSsrUpdateNote() {
        try {
            String URL = CONSTATNTS.UpdateSsrNote;
            JSONObject jsObj = new JSONObject();
            UpDateSsrNoteRequestModel upDateSsrNoteRequestModel = new UpDateSsrNoteRequestModel();
            List<UpDateSsrNoteRequestModel.UpdateListDatum> updateListData = new ArrayList<>();

            for (int i = 0; i < updateSsrNoteKeysList.size(); i++) {
                UpDateSsrNoteRequestModel.UpdateListDatum model = upDateSsrNoteRequestModel.new UpdateListDatum();
                UpDateSsrNoteRequestModel.UpdateSSRsRequest updateSSRsRequest = upDateSsrNoteRequestModel.new UpdateSSRsRequest();
                // Entries without an ssrKey are left out of the request.
                if (updateSsrNoteKeysList.get(i).getSsrkey() != null && !updateSsrNoteKeysList.get(i).getSsrkey().isEmpty()) {
                    updateSSRsRequest.ssrKey = updateSsrNoteKeysList.get(i).getSsrkey();
                    updateSSRsRequest.note = updateSsrNoteKeysList.get(i).getUserRequestComment();
                    model.updateSSRsRequest = updateSSRsRequest;
                    updateListData.add(model);
                }
            }
            upDateSsrNoteRequestModel.updateListData = updateListData;
            Gson gson = new Gson();
            // Gson turns the request model into JSON text, which is parsed back into the
            // JSONObject that the request helper takes.
            String s = gson.toJson(upDateSsrNoteRequestModel);
            JSONObject jsonObject = new JSONObject(s);
            displayDialog(NonStandardBaggageActivity.this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, jsonObject, "PUT", NonStandardBaggageActivity.this, listener, "NonStandardBaggageActivity", "NonStandardBaggageUpdateSsrNote");
            // customAddonAdded is called as soon as the request is sent, not when it succeeds.
            String itemName = "Non Standard Baggage";
            String itemcategory = "Travel Extras";
            String itemCategory1 = "Non Standard Baggage";
            customAddonAdded(itemName,itemcategory , itemCategory1);
        } catch (Exception EXCEPTION) {
            EXCEPTION.printStackTrace();
        }
    }

    /**
     * Sends the booked SSR keys to delete in one request tagged NonStandardBaggageDeleteSsr. No
     * progress dialog is shown here, though the callbacks dismiss one.
     */
    private void callDeleteApi(List<String> deleteKeys) {
        try {
            // LinkedHashSet drops repeats and keeps first-seen order, so [k1, k2, k1] becomes [k1,
            // k2]. The sorting loops can add the same booked key more than once.
            ArrayList<String> distinct = new ArrayList<>(new LinkedHashSet<>(deleteKeys));
            String URL = CONSTATNTS.DELETE_SSR;
            JSONObject jsObj = new JSONObject();
            try {
                JSONArray jsonArray = new JSONArray(distinct);
                // The keys go under "ssrkey" as a JSON array.
                jsObj.put("ssrkey", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, jsObj, "Delete", NonStandardBaggageActivity.this, listener, "NonStandardBaggageActivity", "NonStandardBaggageDeleteSsr");
        } catch (Exception EXCEPTION) {
            EXCEPTION.printStackTrace();
        }
    }

    /**
     * Sells each queued item in one POST request tagged NonStandardBaggageSellSSrApi. The callback
     * moves on to the note updates or closes the screen.
     */
    private void callsellapi() {
        try {
            String URL = CONSTATNTS.SELL_SSRS;
            JSONObject jsObj = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            // One request object per entry, with count fixed at 1, the entry's note,
            // forceWaveOnSell false and the currency from Utils.currency. An entry that fails to
            // serialize is skipped.
            for (int i = 0; i < ssrkeylist.size(); i++) {
                JSONObject requestObject = new JSONObject();
                String requestNotes = ssrkeylist.get(i).getUserRequestComment();
                try {
                    requestObject.put("ssRkey", ssrkeylist.get(i).getSsrkey());
                    requestObject.put("count", 1);
                    requestObject.put("note", requestNotes);
                    requestObject.put("forceWaveOnSell", false);
                    requestObject.put("currencyCode", Utils.currency);
                    jsonArray.put(requestObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            try {
                // The entries are wrapped under "requests".
                jsObj.put("requests", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            displayDialog(NonStandardBaggageActivity.this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, jsObj, "POST", NonStandardBaggageActivity.this, listener, "NonStandardBaggageActivity", "NonStandardBaggageSellSSrApi");
            String itemName = "Non Standard Baggage";
            String itemcategory = "Travel Extras";
            String itemCategory1 = "Non Standard Baggage";
            customAddonAdded(itemName,itemcategory , itemCategory1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Moves the screen to the second entry of journeysSsrsList, always index 1, and swaps Next for
     * Proceed. With one entry or none, it only swaps the buttons.
     */
    private void callReturnFlight() {
        if (journeysSsrsList != null && journeysSsrsList.size() > 1) {
            List<SsrAvailabilityv2.Meals> totalAvlbleSSrs = journeysSsrsList.get(1).ssrs;
            selectedJourneyKey = journeysSsrsList.get(1).journeyKey;
            // If the second entry has no SSRs, the rows and buttons stay as they were, although
            // selectedJourneyKey already names the second journey.
            if (totalAvlbleSSrs != null && totalAvlbleSSrs.size() > 0) {
                // New row and SSR lists, since deserializeandDisplayData appends to both.
                passengersList = new ArrayList<>();
                filtereeSssrsList = new ArrayList<SsrAvailabilityv2.Meals>();
                deserializeandDisplayData(totalAvlbleSSrs, 1);
                returnFlightLayout.setVisibility(View.GONE);
                proceedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            returnFlightLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the views. It must run before applyFonts and the listener setup in onCreate, which
     * dereference these fields.
     */
    private void init() {
        passengerRecyclerView = findViewById(R.id.passengers_recyclerView);
        cancelBtn = findViewById(R.id.cancel_btn);
        doneBtn = findViewById(R.id.done_btn);
        originStationCode1 = findViewById(R.id.from_station_code1);
        destinationStationCode1 = findViewById(R.id.to_station_code1);
        returnFlghtTxtVw = findViewById(R.id.return_flight);
        proceedTxtVw = findViewById(R.id.proceed_txtvw);
        proceedLayout = findViewById(R.id.proceedlauout);
        returnFlightLayout = findViewById(R.id.nextlauout);
        flight_icon1 = findViewById(R.id.flight_icon1);
        nonStandardBaggageText = findViewById(R.id.non_standard_baggage);
        discountRatesText = findViewById(R.id.discount_rates);
        nonStandardBaggageInformationText = findViewById(R.id.non_standard_baggage_information);
    }

    /**
     * loadFonts is called before the static mediumFont and regularFont are read. The information
     * text gets the regular face and the other views the medium one.
     */
    private void applyFonts() {
        AppController.getInstance().loadFonts();
        cancelBtn.setTypeface(AppController.mediumFont);
        doneBtn.setTypeface(AppController.mediumFont);
        originStationCode1.setTypeface(AppController.mediumFont);
        destinationStationCode1.setTypeface(AppController.mediumFont);
        returnFlghtTxtVw.setTypeface(AppController.mediumFont);
        proceedTxtVw.setTypeface(AppController.mediumFont);
        nonStandardBaggageText.setTypeface(AppController.mediumFont);
        discountRatesText.setTypeface(AppController.mediumFont);
        nonStandardBaggageInformationText.setTypeface(AppController.regularFont);
    }

    /**
     * Builds one row per passenger for the availability entry at journeysSize from the given SSR
     * list, then installs a new adapter. Each row lists the baggage items that passenger can buy,
     * filtered by passenger type, per-passenger limit and price, with names taken from the
     * cross-airline resources.
     */
    private void deserializeandDisplayData(List<SsrAvailabilityv2.Meals> ssrs, int journeysSize) {
        try {
            // The header shows this journey's origin and destination.
            originStationCode1.setText(journeysSsrsList.get(journeysSize).journeyDetails.origin);
            destinationStationCode1.setText(journeysSsrsList.get(journeysSize).journeyDetails.destination);
            // Keeps only the five baggage codes, appending to the field list.
            for (SsrAvailabilityv2.Meals ssrBaggage : ssrs) {
                if (ssrBaggage.ssrCode != null) {
                    if (ssrBaggage.ssrCode.equalsIgnoreCase("SPEQ") || ssrBaggage.ssrCode.equalsIgnoreCase("MUSI") || ssrBaggage.ssrCode.equalsIgnoreCase("TVS1") || ssrBaggage.ssrCode.equalsIgnoreCase("TVS2") || ssrBaggage.ssrCode.equalsIgnoreCase("NSBG")) {
                        filtereeSssrsList.add(ssrBaggage);
                    }
                }
            }

            // Passenger keys are gathered across all filtered SSRs, so a passenger offered only
            // one code still gets a row.
            if (filtereeSssrsList != null && filtereeSssrsList.size() > 0) {
                for (SsrAvailabilityv2.Meals m : filtereeSssrsList) {
                    for (SsrAvailabilityv2.PassengersAvailability pa : m.passengersAvailability) {
                        if (pa.key != null && !pa.key.isEmpty()) {
                            if (!uniqueKeysList.contains(pa.key)) {
                                uniqueKeysList.add(pa.key);
                            }
                        }
                    }
                }
            }
            // For each passenger key, every filtered SSR where that passenger appears adds an
            // item, if the passenger is in the booking list and not of type OTS, the
            // limitPerPassenger is above 0 and the price is not negative. Example: P1 priced 10
            // for NSBG and 0 for SPEQ gets two items; the row's availability, ssrKey and ssrCode
            // come from the last one, SPEQ.
            for (String key : uniqueKeysList) {
                PassangerDetailModel pd = new PassangerDetailModel();
                int availableCount = 0;
                String ssrKey = null;
                List<PassangerDetailModel.BaggageItemDetailsClass> suppliesList = new ArrayList<>();
                for (SsrAvailabilityv2.Meals m : filtereeSssrsList) {
                    for (SsrAvailabilityv2.PassengersAvailability pa : m.passengersAvailability) {
                        if (key.equals(pa.key)) {
                            for (Booking.Passenger passen : passengersnameslist) {
                                if (passen.key.equalsIgnoreCase(key)) {
                                    if (!passen.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                        if (m.limitPerPassenger.intValue() > 0) {
                                            if (pa.value.price.floatValue() >= 0.0) {
                                                // Each item takes the passenger-specific ssrKey and
                                                // price from passengersAvailability.
                                                PassangerDetailModel.BaggageItemDetailsClass bd = new PassangerDetailModel.BaggageItemDetailsClass();
                                                bd.ssrKey = pa.value.ssrKey;
                                                bd.ssrCode = m.ssrCode;
                                                bd.price = String.valueOf(pa.value.price);
                                                suppliesList.add(bd);
                                                availableCount = m.available;
                                                ssrKey = pa.value.ssrKey;
                                                pd.ssrCode = m.ssrCode;
                                                // The item name comes from the cross-airline
                                                // resource with the same ssrcode: the Arabic name
                                                // when the locale is ar and that name is non-empty,
                                                // otherwise the English one. With no app language
                                                // the device locale decides, and with neither set
                                                // the name stays unset.
                                                if (Utils.crossAirlineResourcesResponse != null) {
                                                    if (Utils.crossAirlineResourcesResponse.nonStandardBaggage != null && !Utils.crossAirlineResourcesResponse.nonStandardBaggage.isEmpty()) {
                                                        for (int nonStandardBaggage = 0; nonStandardBaggage < Utils.crossAirlineResourcesResponse.nonStandardBaggage.size(); nonStandardBaggage++) {
                                                            if (m.ssrCode.equalsIgnoreCase(Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(nonStandardBaggage).ssrcode)) {
                                                                if (Utils.languagelocale != null) {
                                                                    if (Utils.languagelocale.equals("ar")) {
                                                                        if (Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(nonStandardBaggage).arName != null && !Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(nonStandardBaggage).arName.isEmpty()) {
                                                                            bd.itemname = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(nonStandardBaggage).arName;
                                                                        } else {
                                                                            bd.itemname = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(nonStandardBaggage).enName;
                                                                        }
                                                                    } else {
                                                                        bd.itemname = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(nonStandardBaggage).enName;
                                                                    }
                                                                } else {
                                                                    if (Utils.devicelocale != null) {
                                                                        if (Utils.devicelocale.equals("ar")) {
                                                                            if (Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(nonStandardBaggage).arName != null && !Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(nonStandardBaggage).arName.isEmpty()) {
                                                                                bd.itemname = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(nonStandardBaggage).arName;
                                                                            } else {
                                                                                bd.itemname = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(nonStandardBaggage).enName;
                                                                            }
                                                                        } else {
                                                                            bd.itemname = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(nonStandardBaggage).enName;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // The item list is set on the row only once an item
                                                // qualifies.
                                                pd.setBaggageItemDetails(suppliesList);
                                            }
                                        }
                                    }
                                }
                            }
                            // Set for every SSR the key appears in, before the filters apply, so
                            // the last one wins.
                            baggageCode = m.ssrCode;
                        }
                    }
                }
                // Names start empty and are filled from the booking list further down.
                pd.setFname("");
                pd.setLname("");
                pd.setsSrkey(ssrKey);
                pd.setAvilability(availableCount);
                pd.passengerKey = key;
                // Every row records this journey's origin, destination and key. The submit
                // handlers compare booked SSRs against this key through getSelectedJourneyKey.
                pd.origin = journeysSsrsList.get(journeysSize).journeyDetails.origin;
                pd.destination = journeysSsrsList.get(journeysSize).journeyDetails.destination;
                pd.setSelectedJourneyKey(journeysSsrsList.get(journeysSize).journeyKey);
                // In check-in, only passengers in the SingeltonClass pass list get a row, added
                // once per matching entry there.
                if (fromCheckIn) {
                    if (SingeltonClass.Instance().getPasslist().size() > 0) {
                        for (TripsDetailModel tripsDetailModel : SingeltonClass.Instance().getPasslist()) {
                            if (pd.passengerKey.equalsIgnoreCase(tripsDetailModel.getPasskey())) {
                                passengersList.add(pd);
                            }
                        }
                    }
                } else {
                    passengersList.add(pd);
                }
            }
            // Managed booking: rows for passengers found in the checked-in list are removed, and
            // when any were found, those passengers are also taken out of the booking name list.
            if (fromManage) {
                try {
                    List<PassangerDetailModel> removeCheckedInList = new ArrayList<>();
                    boolean isPassengerCheckedIn = false;
                    ArrayList<CheckedInModel> responseCheckIn = new ArrayList<>();
                    if (SingeltonClass.Instance().getCheckedinpassList() != null) {
                        responseCheckIn = SingeltonClass.Instance().getCheckedinpassList();
                    }

                    if (responseCheckIn != null && responseCheckIn.size() > 0) {
                        for (int passengerListSize = 0; passengerListSize < passengersList.size(); passengerListSize++) {
                            for (int responseCheckInSize = 0; responseCheckInSize < responseCheckIn.size(); responseCheckInSize++) {
                                if (passengersList.get(passengerListSize).passengerKey != null &&
                                        !passengersList.get(passengerListSize).passengerKey.isEmpty() &&
                                        responseCheckIn.get(responseCheckInSize).getPasskey() != null &&
                                        !responseCheckIn.get(responseCheckInSize).getPasskey().isEmpty() && passengersList.get(passengerListSize).passengerKey.equals(responseCheckIn.get(responseCheckInSize).getPasskey())) {
                                    removeCheckedInList.add(passengersList.get(passengerListSize));
                                    isPassengerCheckedIn = true;
                                }
                            }
                        }
                        if (removeCheckedInList.size() > 0) {
                            passengersList.removeAll(removeCheckedInList);
                        }
                    }
                    if (isPassengerCheckedIn && responseCheckIn != null && responseCheckIn.size() > 0) {
                        for (int booking = 0; booking < passengersnameslist.size(); booking++) {
                            for (int responseCheckInSize = 0; responseCheckInSize < responseCheckIn.size(); responseCheckInSize++) {
                                if (passengersnameslist.get(booking).key.equals(responseCheckIn.get(responseCheckInSize).getPasskey())) {
                                    passengersnameslist.remove(passengersnameslist.get(booking));
                                }
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // Copies title, first and last name from the first booking passenger with the row's
            // key. Rows without a match keep empty names.
            for (int passengersListSize = 0; passengersListSize < passengersList.size(); passengersListSize++) {
                for (Booking.Passenger passenger : passengersnameslist) {
                    if (passenger.key.equalsIgnoreCase(passengersList.get(passengersListSize).passengerKey)) {
                        passengersList.get(passengersListSize).setTitle(passenger.value.name.title);
                        passengersList.get(passengersListSize).setFname(passenger.value.name.first);
                        passengersList.get(passengersListSize).setLname(passenger.value.name.last);
                        break;
                    }
                }
            }
            // A new adapter replaces the old one each time. It takes the rows, the booked SSRs,
            // selectedJourneyKey and the duplicate list, and is laid out as a vertical list.
            passengerNonStandardBaggageAdapter = new NonStandardBaggagePassengerAdapter(NonStandardBaggageActivity.this, passengersList, avlblSsrs, selectedJourneyKey, duplicateAvlblSsrs);
            passengerRecyclerView.setLayoutManager(new LinearLayoutManager(NonStandardBaggageActivity.this, LinearLayoutManager.VERTICAL, false));
            passengerRecyclerView.setAdapter(passengerNonStandardBaggageAdapter);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

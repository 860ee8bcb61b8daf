/*
 * Completes web check-in for one flight segment, then shows, stores and shares the resulting
 * boarding passes. onCreate reads the segment key, checkPassStatus switches on a
 * restricted-station panel when the segment leaves from a listed station, and initUI wires the
 * views, builds a single APIClientListener and fires the booking-details and check-in-requirements
 * requests. Every request reports back to that listener, whose apiName switch chains the steps:
 * requirements valid, commit, check in passengers, commit again, fetch boarding passes, then save
 * them locally and inflate one share row per pass. The booking-details reply separately drives
 * callAddCommentinBookingAPI, which posts the booking's paid services back as comments.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Adapters.CheckinRestrictAdapter;
import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.CheckinBySegmentRequirements;
import com.gardania.jazeeraairways.Models.CheckinRestModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassLoaclSegmentdb;
import com.gardania.jazeeraairways.Models.checkinmodels.CheckinDataModel;
import com.gardania.jazeeraairways.Models.checkinmodels.Name;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is filled in stages by asynchronous replies, so fields such as data,
 * completeBookingData and list stay null until their own responses arrive, and code reading them
 * has to run after those replies.
 */
public class CheckInConfirmationActivity extends BaseActivity {
    private LinearLayout boardingPassLayout, passengerLayout;
    /**
     * data holds the raw boarding-pass JSON of the last boardingPass reply; segmentKey comes from
     * the launching intent; value is scratch space reused per passenger in callCheckinPassenger;
     * journeykey is copied from the singleton when set; completeBookingData holds the raw
     * booking-details JSON.
     */
    private String data, segmentKey, value,journeykey,completeBookingData;
    /**
     * Travel keys from the singleton: each key is a passenger key sent to the check-in and
     * boarding-pass APIs, and each value is sent as that passenger's verified travel document key
     * unless it is empty or the text "null".
     */
    private HashMap<String, String> hashMap;
    /**
     * Single callback shared by every request made here; the apiName passed with each request
     * picks the branch in onSuccessResponse and onError.
     */
    private APIClientListener listener;
    /**
     * Parsed booking-details reply; callAddCommentinBookingAPI reads it, so it has to be set
     * before that call.
     */
    private MealsModel bookingData;
    /**
     * Passenger keys of the latest boarding-pass or boarding-pass-email request; the boardingPass
     * handler reads it to find SSRs and to mark passengers CheckedIn, and an email request
     * replaces it with a single key.
     */
    private List<String> list;
    /**
     * Number of check-in re-sends after errors; onError stops retrying once it reaches 4.
     */
    private int retryCount;

    LinearLayout checkin_rest_main_ll;

    /**
     * One row per travelling passenger for the restricted-station panel, filled by checkPassStatus
     * before setupRestrictRv binds it.
     */
    List<CheckinRestModel> checkRestPassList;
    TextView checkin_rest_origin_tv, checkin_rest_dest_tv, checkin_rest_terminal_tv;

    RecyclerView checkin_rest_rv;
    /**
     * Set by checkPassStatus when the segment's origin is a restricted station; the boardingPass
     * handler then hides the normal boarding-pass block and keeps the restriction panel visible.
     */
    boolean isCheckinRestMode;
    /**
     * Computed in initUI from the booking's journeys and sent as the product item_id of the
     * confirm analytics event; stays empty if that computation fails.
     */
    private String tripType="";

    /**
     * showLitmusPopup gates the delayed survey dialog and checkedinCount tallies CheckedIn
     * passenger segments; both are set in the bookingDetails handler and never reset, so a second
     * reply adds to the count.
     */
    boolean showLitmusPopup = false;
    int checkedinCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_confirmation);
        // segmentKey must be read before checkPassStatus, which matches it against the booking's
        // segments; initUI later reads the same extra again.
        segmentKey = getIntent().getStringExtra("segmentKey");

        // Runs before initUI so isCheckinRestMode is already decided by the time any boarding-pass
        // reply arrives.
        checkPassStatus();

        initUI();


    }

    /**
     * Decides restricted mode for the segment and fills the restriction panel. It parses the
     * booking-state JSON held by the singleton, scans journeys and segments for one whose
     * segmentKey equals ours ignoring case and whose origin is a restricted station, and copies
     * its flight number, departure, origin, destination and first-leg departure terminal. When
     * such a segment exists the panel views are bound, one CheckinRestModel per travelling
     * passenger is added and the RecyclerView is set up; otherwise nothing on screen changes.
     */
    private void checkPassStatus(){
        checkRestPassList = new ArrayList<>();
        // Precondition: the singleton already holds the booking-state JSON, because the parsed
        // model is dereferenced below without a null check and this method runs outside any try
        // block.
        MealsModel bookingDetailsResModel = new Gson().fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);

        String originStr = "";
        String destinationStr = "";
        String depTerminal = "";
        String flno = "";
        String deptDT = "";

        for (int k = 0; k < bookingDetailsResModel.data.booking.journeys.size(); k++) {
            for (int j = 0; j < bookingDetailsResModel.data.booking.journeys.get(k).segments.size(); j++) {

                if (bookingDetailsResModel.data.booking.journeys.get(k).segments.get(j).segmentKey
                        .equalsIgnoreCase(segmentKey)) {
                    if(isStationRestrict(bookingDetailsResModel.data.booking.journeys.get(k).segments.get(j).designator.origin)){
                      // Flight number is the carrier code and number joined by a space, e.g.
                      // carrier "XX" and identifier "123" give "XX 123".
                      flno =  bookingDetailsResModel.data.booking.journeys.get(k).segments.get(j).identifier.carrierCode + " "+
                                bookingDetailsResModel.data.booking.journeys.get(k).segments.get(j).identifier.identifier;
                        deptDT = bookingDetailsResModel.data.booking.journeys.get(k).segments.get(j).designator.departure;
                        originStr = bookingDetailsResModel.data.booking.journeys.get(k).segments.get(j).designator.origin;
                        destinationStr = bookingDetailsResModel.data.booking.journeys.get(k).segments.get(j).designator.destination;
                        // Only the first leg's terminal is used; a missing terminal becomes an
                        // empty string, so the label later reads ": " rather than ": null".
                        depTerminal = bookingDetailsResModel.data.booking.journeys.get(k).segments.get(j).legsArray.get(0).legInfo.departureTerminal != null ?
                                bookingDetailsResModel.data.booking.journeys.get(k).segments.get(j).legsArray.get(0).legInfo.departureTerminal : "";


                        isCheckinRestMode = true;

                        // This break leaves only the inner segment loop; the outer journey loop
                        // keeps scanning the remaining journeys.
                        break;
                    }

                }
            }
        }


        // Panel views are looked up only in restricted mode; otherwise these fields stay null, so
        // later code touching them has to check isCheckinRestMode first, as the boardingPass
        // handler does.
        if(isCheckinRestMode){

            checkin_rest_main_ll = findViewById(R.id.checkin_rest_main_ll);
            checkin_rest_dest_tv = findViewById(R.id.checkin_rest_dest_tv);
            checkin_rest_origin_tv = findViewById(R.id.checkin_rest_origin_tv);
            checkin_rest_terminal_tv = findViewById(R.id.checkin_rest_terminal_tv);
            checkin_rest_main_ll.setVisibility(View.VISIBLE);

            // set fields
            checkin_rest_origin_tv.setText(originStr);
            checkin_rest_dest_tv.setText(destinationStr);
            checkin_rest_terminal_tv.setText(": "+depTerminal);

            // Local map that shadows the field of the same name; initUI fills the field later from
            // the same singleton call.
            HashMap<String, String> hashMap = SingeltonClass.Instance().getTravelKeys();

            // Copy of the booking's passengers; each one whose key appears among the travel keys,
            // compared ignoring case, becomes a row with its name text, the segment's flight
            // number and departure, and the PNR held by the singleton.
            List<Booking.Passenger> passengers = new ArrayList(bookingDetailsResModel.data.booking.passengers);
            for (int i = 0; i < passengers.size(); i++) {
                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    if (entry.getKey().equalsIgnoreCase(passengers.get(i).key)) {


                           CheckinRestModel checkRestModle = new CheckinRestModel();
                           checkRestModle.setPassName(passengers.get(i).value.name.toString());
                           checkRestModle.setFlino(flno);
                           checkRestModle.setDatejoruney(deptDT);
                           checkRestModle.setPnrnum(SingeltonClass.Instance().getPnrnum());

                            checkRestPassList.add(checkRestModle);

                    }
                }


            }

            // Needs checkRestPassList already filled, so it runs after the passenger loop.
            setupRestrictRv();

        }



    }

    /**
     * Linear case-insensitive scan of Utils.restrictionStationsList by each entry's from code,
     * returning at the first hit; an empty list means no station is restricted. Example: origin
     * "abc" matches an entry whose from is "ABC".
     */
    private boolean isStationRestrict(String orgCode) {
        for (int i = 0; i < Utils.restrictionStationsList.size(); i++) {
            if(orgCode.equalsIgnoreCase(Utils.restrictionStationsList.get(i).from)){
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the restriction screen with the raw boarding-pass JSON, which stays null until the
     * boardingPass reply has arrived.
     */
    private void gotoRestrict(){
        Intent intent = new Intent(CheckInConfirmationActivity.this, CheckInRestrictActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    /**
     * Binds the views, computes tripType, copies the travel keys and journey key from the
     * singleton, installs the shared listener and only then starts the booking-details and
     * requirements requests plus the page analytics; the listener has to exist before the first
     * request goes out. Everything runs inside one try, so an exception part-way leaves the
     * remaining views unwired and no request sent.
     */
    protected void initUI() {
        try {
            ImageView backImage = (ImageView) findViewById(R.id.back_click);
            boardingPassLayout = (LinearLayout) findViewById(R.id.boardingPassLayout);
            LinearLayout viewBoardingPass = (LinearLayout) findViewById(R.id.viewBoardingPass);
            passengerLayout = (LinearLayout) findViewById(R.id.passengerLayout);

            MealsModel bookingStateModel = new Gson().fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);

            try {
                // Trip type rule: one journey is One Way; two or more, where the first journey's
                // origin equals the second's destination and its destination equals the second's
                // origin, is RoundTrip, e.g. A to B then B to A; anything else, such as A to B
                // then C to A, is Multi City. A failure only logs.
                if (bookingStateModel.data.booking.journeys.size() == 1) {
                    tripType="One Way";
                } else if (bookingStateModel.data.booking.journeys.size() > 1
                        && bookingStateModel.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingStateModel.data.booking.journeys.get(1).designator.destination)
                        && bookingStateModel.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingStateModel.data.booking.journeys.get(1).designator.origin)) {
                    tripType="RoundTrip";
                } else {
                    tripType="Multi City";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Kept for the email send handler, which matches each pass's first name against these
            // booking passengers.
            List<Booking.Passenger> passengers = new ArrayList(bookingStateModel.data.booking.passengers);
            hashMap = SingeltonClass.Instance().getTravelKeys();
            // Re-read from the intent; it is the same value checkPassStatus already used.
            segmentKey = getIntent().getStringExtra("segmentKey");

            // journeykey keeps its previous value, null on a first run, when the singleton has
            // none; the email request sends it as it is.
            if (SingeltonClass.Instance().getJouneykey() != null) {
                journeykey = SingeltonClass.Instance().getJouneykey();
            }



            ImageView close_img = findViewById(R.id.close_img);
            // Back and close both restart the menu screen in a fresh task with generateToken set,
            // then finish this screen and log which control was tapped.
            backImage.setOnClickListener(v -> {
                Intent intent = new Intent(CheckInConfirmationActivity.this, SliderMenuActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("generateToken", true);
                startActivity(intent);
                finish();
                ctaClick("Back", "Check-In Confirm", "Knet WebView/Payment/Flight Summary");
            });

            close_img.setOnClickListener(v -> {
                Intent intent = new Intent(CheckInConfirmationActivity.this, SliderMenuActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("generateToken", true);
                startActivity(intent);
                finish();
                ctaClick("Close", "Check-In Confirm", "Knet WebView/Payment/Flight Summary");
            });

            // Each request's apiName routes its reply here. The success cases chain
            // checkinRequirement, beforePassenger, checkinPassenger and boardingPass, while
            // bookingDetails runs alongside; names with no case of their own, such as
            // afterPassenger, comment and the analytics replies, reach the default branch, which
            // just closes the progress dialog.
            listener = new APIClientListener() {
                @Override
                public void onSuccessResponse(String result, String apiName) {
                    switch (apiName) {
                        case "checkinRequirement": {
                            // Parsed with the shared model class; when the reply has no
                            // checkinBySegmentRequirements, nothing further is called from this
                            // branch.
                            MealsModel bookingDetailsResModel2 = new Gson().fromJson(result, MealsModel.class);
                            if (bookingDetailsResModel2 != null && bookingDetailsResModel2.data != null && bookingDetailsResModel2.data.checkinBySegmentRequirements != null) {
                                // only an overall valid result is checked passenger by passenger
                                boolean isValid = bookingDetailsResModel2.data.checkinBySegmentRequirements.isValid;
                                if (isValid) {
                                    // One passenger marked invalid makes the whole segment
                                    // invalid, e.g. an overall true with passenger flags true and
                                    // false ends as false.
                                    for (CheckinBySegmentRequirements.Passenger passenger : bookingDetailsResModel2.data.checkinBySegmentRequirements.passengers) {
                                        if (!passenger.value.isValid) {
                                            isValid = false;
                                            break;
                                        }
                                    }
                                }

                                // Invalid requirements end the flow with a non-cancellable dialog
                                // that returns to the menu; valid ones commit the booking first,
                                // and that commit's reply comes back as beforePassenger.
                                if (!isValid) {
                                    dismissDialog();
                                    showcheckindialog(CheckInConfirmationActivity.this, "Some problem in check-in. please contact Northwind Air");
                                } else {
                                    commitBooking("beforePassenger");
                                }
                            }
                            break;
                        }

                        case "beforePassenger":
                            // The commit before check-in succeeded, so the passengers are checked
                            // in now.
                            callCheckinPassenger();
                            break;

                        case "checkinPassenger":
                            // Check-in succeeded: commit again and request the boarding passes
                            // together; the commit reply reaches the default branch and the passes
                            // arrive as boardingPass.
                            commitBooking("afterPassenger");
                            callToBoardingPass(true, "", "boardingPass", "");
                            break;

                        case "PaymentWebView":
                            // A PaymentWebView reply is followed by one more commit tagged
                            // PaymentDetailsCommit, whose reply only closes the dialog.
                            commitBooking("PaymentDetailsCommit");

                            break;

                        case "PaymentDetailsCommit":
                            dismissDialog();
                            break;


                        case "boardingPass": {
                            String checkinContent1 = result;
                            Utils.e("TAG", "onSuccessResponseboard:result---> " + result);
                            // Stored for the view-boarding-pass and restriction screens, which
                            // forward it as an intent extra.
                            data = result;
                            boardingPassLayout.setVisibility(View.VISIBLE);

                            // In restricted mode the pass list is hidden and only the restriction
                            // panel stays visible.
                            if(isCheckinRestMode){

                                boardingPassLayout.setVisibility(View.GONE);
                                checkin_rest_main_ll.setVisibility(View.VISIBLE);

                            }

                            // The same JSON is parsed twice: MealsModel supplies segments, legs
                            // and barcodes, CheckinDataModel supplies the passenger name parts.
                            MealsModel boardingPassModel = new Gson().fromJson(checkinContent1, MealsModel.class);

                            CheckinDataModel model = new Gson().fromJson(checkinContent1, CheckinDataModel.class);
                            // A new helper is opened per reply with the application context; all
                            // inserts below go through it.
                            MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(getApplicationContext());
                            // Fresh parse of the booking state held by the singleton, used for
                            // terminals and SSRs; it is not the bookingDetails reply.
                            MealsModel bookingDetailsResModel = new Gson().fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);
                            if (data != null && boardingPassModel != null && boardingPassModel.data != null && boardingPassModel.data.boardingPassBySegmentv3 != null) {
                                String segdep = "";
                                String segarr = "";
                                // For each returned pass: build the display name, look up the
                                // terminals, check for a SAVC SSR, save the pass and, for the
                                // first pass only, save its segment.
                                for (int i = 0; i < boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.size(); i++) {
                                    Name name1 = model.getData().getBoardingPassBySegmentv3().getBoardingPasses().get(i).getPassenger().getName();
                                    // Display name is title, first and last joined by spaces, e.g.
                                    // "MR", "A", "B" give "MR A B"; the SAVC lookup builds booking
                                    // names the same way to compare them.
                                    String name = name1.getTitle() + " " + name1.getFirst() + " " + name1.getLast();

                                    Utils.e("TAG", "onSuccessResponse:passfullname---> " + name);
                                    BoardingPassBySegmentv3.BoardingPass boardingPass = boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i);

                                    // Picks the booking segment whose origin, destination,
                                    // departure and arrival all equal the pass's first segment;
                                    // terminals come from its first leg with null stored as empty,
                                    // and a later match overwrites an earlier one. With no match
                                    // the values from the previous pass are kept, starting from
                                    // empty.
                                    for (Journeys journey : bookingDetailsResModel.data.booking.journeys) {
                                        for (Journeys.segments segment : journey.segments) {
                                            if (segment.designator.origin.equalsIgnoreCase(boardingPass.segments.get(0).designator.origin) &&
                                                    segment.designator.destination.equalsIgnoreCase(boardingPass.segments.get(0).designator.destination) &&
                                                    segment.designator.departure.equalsIgnoreCase(boardingPass.segments.get(0).designator.departure) &&
                                                    segment.designator.arrival.equalsIgnoreCase(boardingPass.segments.get(0).designator.arrival)) {
                                                if (segment.legsArray.get(0).legInfo.departureTerminal != null) {
                                                    segdep = segment.legsArray.get(0).legInfo.departureTerminal;
                                                } else {
                                                    segdep = "";
                                                }
                                                if (segment.legsArray.get(0).legInfo.arrivalTerminal != null) {
                                                    segarr = segment.legsArray.get(0).legInfo.arrivalTerminal;
                                                } else {
                                                    segarr = "";
                                                }
                                            }
                                        }
                                    }

                                    // look for a SAVC ssr of this passenger on the checked-in segment
                                    String ssrCode = "";
                                    // SAVC lookup on the segment being checked in: for each
                                    // passenger segment whose key is in list, find the booking
                                    // passenger with that key and the same display name; if one of
                                    // its SSRs is SAVC the code is kept. The break leaves only the
                                    // SSR loop, and any exception, e.g. a missing ssrs list,
                                    // leaves ssrCode empty.
                                    try {
                                        for (int k = 0; k < bookingDetailsResModel.data.booking.journeys.size(); k++) {
                                            for (int j = 0; j < bookingDetailsResModel.data.booking.journeys.get(k).segments.size(); j++) {
                                                Journeys.segments segment = bookingDetailsResModel.data.booking.journeys.get(k).segments.get(j);
                                                if (segmentKey.equalsIgnoreCase(segment.segmentKey)) {
                                                    for (int l = 0; l < segment.passengerSegment.size(); l++) {
                                                        Journeys.PassengerSegment passengerSegment = segment.passengerSegment.get(l);
                                                        for (int n = 0; n < list.size(); n++) {
                                                            if (list.get(n).equalsIgnoreCase(passengerSegment.value.passengerKey)) {
                                                                for (int m = 0; m < bookingDetailsResModel.data.booking.passengers.size(); m++) {
                                                                    Booking.Passenger passenger = bookingDetailsResModel.data.booking.passengers.get(m);
                                                                    if (name.equalsIgnoreCase(passenger.value.name.title + " " + passenger.value.name.first + " " + passenger.value.name.last)
                                                                            && list.get(n).equalsIgnoreCase(passenger.key)) {
                                                                        for (int p = 0; p < passengerSegment.value.ssrs.size(); p++) {
                                                                            if (passengerSegment.value.ssrs.get(p).ssrCode.equalsIgnoreCase("SAVC")) {
                                                                                ssrCode = passengerSegment.value.ssrs.get(p).ssrCode;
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
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Both branches save the same fields read from the pass's
                                    // first segment and first leg; only the SAVC branch passes the
                                    // code, the other passes an empty string. Missing nested data
                                    // throws and is logged, so that pass is not saved.
                                    if (ssrCode != null && !ssrCode.isEmpty() && ssrCode.equalsIgnoreCase("SAVC")) {
                                        try {
                                            String originCode = boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).designator.origin;
                                            String destinationCode = boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).designator.destination;
                                            String flightNumber = boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).legs.get(0).identifier.carrierCode + " " + boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).legs.get(0).identifier.identifier;
                                            String departureTime = boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).designator.departure;
                                            // Gate, seat, boarding time and lift status are
                                            // concatenated with "" so a null value becomes the
                                            // text "null" instead of throwing.
                                            String departureGate = boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).departureGate + "";
                                            String seatNumber = boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).legs.get(0).seat.designator + "";
                                            String boardingTime = boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).boardingTime + "";
                                            String fareClassName = boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).fareClassName;
                                            String liftStatus = boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).legs.get(0).liftStatus + "";
                                            String barCode = boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).passenger.barCode;
                                            String recordLocator = boardingPassModel.data.boardingPassBySegmentv3.recordLocator;
                                            myDatabaseHelper.insertBoardingPass(originCode, destinationCode, flightNumber, departureTime, departureGate, seatNumber, boardingTime, name, fareClassName, liftStatus, barCode, recordLocator, segdep, segarr, ssrCode, boardingPass.bundleCode);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        try {
                                            myDatabaseHelper.insertBoardingPass(boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).designator.origin,
                                                    boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).designator.destination,
                                                    boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).legs.get(0).identifier.carrierCode + " " + boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).legs.get(0).identifier.identifier,
                                                    boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).designator.departure,
                                                    boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).departureGate + "",
                                                    boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).legs.get(0).seat.designator + "",
                                                    boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).boardingTime + "",
                                                    name,
                                                    boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).fareClassName,
                                                    boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).legs.get(0).liftStatus + "",
                                                    boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).passenger.barCode,
                                                    boardingPassModel.data.boardingPassBySegmentv3.recordLocator,
                                                    segdep,
                                                    segarr,
                                                    "",
                                                    boardingPass.bundleCode
                                            );
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }


                                    // Departure and arrival UTC times come from the UtcTime
                                    // preferences; both must be present for the segment row to be
                                    // saved.
                                    SharedPreferences pref1 = getSharedPreferences("UtcTime", MODE_PRIVATE);
                                    String deputc = pref1.getString("deptimeutc", null);
                                    String arriutc = pref1.getString("arrtimeutc", null);

                                      // Only the first pass writes the segment row, because every
                                      // pass here belongs to the one requested segmentKey; its
                                      // gate and terminal columns are saved empty.
                                      if (i == 0) {
                                            if (deputc != null && arriutc != null) {
                                            myDatabaseHelper.insertBoardPassSeg(boardingPass.segments.get(0).designator.origin,
                                                    boardingPass.segments.get(0).designator.destination,
                                                    boardingPass.segments.get(0).legs.get(0).identifier.carrierCode + " " + boardingPass.segments.get(0).legs.get(0).identifier.identifier,
                                                    boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(i).segments.get(0).designator.departure,
                                                    "",
                                                    "",
                                                    boardingPassModel.data.boardingPassBySegmentv3.recordLocator,
                                                    boardingPass.segments.get(0).designator.arrival,
                                                    segmentKey,
                                                    deputc,
                                                    arriutc,
                                                    boardingPass.bundleCode);
                                          }

                                          Utils.e("segmentList", myDatabaseHelper.getDateDev("boardingSeg", PassLoaclSegmentdb.class, false, "", "").toString());
                                      }


                                 // Marks every requested passenger key CheckedIn for this segment
                                 // and record locator; this loop sits inside the per-pass loop, so
                                 // it runs once per returned pass.
                                 for (int n = 0; n < list.size(); n++) {

                                    myDatabaseHelper.insertPassengerSegment(boardingPassModel.data.boardingPassBySegmentv3.recordLocator, list.get(n), "CheckedIn", segmentKey);

                                }


                                }


                            }

                            // Rebuilds the share list from scratch, so a repeated reply does not
                            // stack rows; each pass gets one inflated row showing its display
                            // name.
                            if (boardingPassModel != null && boardingPassModel.data != null && boardingPassModel.data.boardingPassBySegmentv3 != null && boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.size() > 0) {
                                passengerLayout.removeAllViews();
                                for (int i = 0; i < boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.size(); i++) {
                                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View custom_view = inflater.inflate(R.layout.layout_share_pass_item, passengerLayout, false);

                                    TextView passengerName = (TextView) custom_view.findViewById(R.id.pass_name);
                                    ImageView whatsapp = (ImageView) custom_view.findViewById(R.id.whtsapp_img);
                                    ImageView email = (ImageView) custom_view.findViewById(R.id.email_img);
                                    LinearLayout email_edt_layout = (LinearLayout) custom_view.findViewById(R.id.email_layout);
                                    TextView send_txt = (TextView) custom_view.findViewById(R.id.send_txt);
                                    EditText email_edt = (EditText) custom_view.findViewById(R.id.email_txt);
                                    View view1 = custom_view.findViewById(R.id.view1);


                                    Name name1 = model.getData().getBoardingPassBySegmentv3().getBoardingPasses().get(i).getPassenger().getName();
                                    String name = name1.getTitle() + " " + name1.getFirst() + " " + name1.getLast();
                                    passengerName.setText(name);



                                    // Only the email share is offered; tapping the icon reveals
                                    // the address field, the divider and the send text.
                                    whatsapp.setVisibility(View.GONE);
                                    email.setOnClickListener(v -> {
                                        email_edt_layout.setVisibility(View.VISIBLE);
                                        view1.setVisibility(View.VISIBLE);
                                        send_txt.setVisibility(View.VISIBLE);
                                        ctaClick("Email", "Check-In Confirm", "Knet WebView/Payment/Flight Summary");
                                    });

                                    // Copy of the loop index, because the lambda below needs an
                                    // effectively final value.
                                    int finalI = i;
                                    send_txt.setOnClickListener(v -> {
                                        String enteredEmail = email_edt.getText().toString();

                                        // On a valid address, the booking passenger whose first
                                        // name equals the pass's first name ignoring case supplies
                                        // the key, the last such passenger winning; with no match
                                        // an empty key is sent. The send is logged whether or not
                                        // the address passed.
                                        if (validateEmail(enteredEmail)) {
                                            String evoucherKeys = "";
                                            for (Booking.Passenger boardingDatum : passengers) {
                                                if (boardingDatum.value.name.first.equalsIgnoreCase(boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.get(finalI).passenger.name.first)) {
                                                    evoucherKeys = boardingDatum.value.passengerKey;
                                                }
                                            }
                                            callToBoardingPassEmail(false, evoucherKeys, "email", email_edt.getText().toString().trim());
                                        }
                                        ctaClick("Send", "Check-In Confirm", "Knet WebView/Payment/Flight Summary");
                                    });
                                    passengerLayout.addView(custom_view);
                                }
                            }
                            // Closes the progress dialog that was opened for the check-in chain.
                            dismissDialog();

                            break;
                        }

                        case "email":
                            dismissDialog();
                            Toast.makeText(CheckInConfirmationActivity.this, "Email has been sent successfully", Toast.LENGTH_SHORT).show();
                            break;

                        case "bookingDetails": {
                            // The reply feeds the comment builder at once through bookingData and
                            // is kept raw in completeBookingData for the boarding-pass screen.
                            bookingData = new Gson().fromJson(result, MealsModel.class);
                            callAddCommentinBookingAPI(bookingData.data.booking.recordLocator);

                            completeBookingData = result;
                            bookingData = new Gson().fromJson(result, MealsModel.class);

                            completeBookingData = result;
                            MealsModel bookingDetailsResModel = new Gson().fromJson(completeBookingData, MealsModel.class);
                            try {
                                // Counts passenger segments on our segment whose lift status is
                                // CheckedIn, e.g. three passengers with two checked in add 2 to
                                // checkedinCount; a parse failure is logged and leaves the count
                                // as it got.
                                for (int j = 0; j < bookingDetailsResModel.data.booking.journeys.size(); j++) {
                                    for (int k = 0; k < bookingDetailsResModel.data.booking.journeys.get(j).segments.size(); k++) {
                                        if (bookingDetailsResModel.data.booking.journeys.get(j).segments.get(k).segmentKey.equalsIgnoreCase(segmentKey)) {
                                            for (int l = 0; l < bookingDetailsResModel.data.booking.journeys.get(j).segments.get(k).passengerSegment.size(); l++) {
                                                if (bookingDetailsResModel.data.booking.journeys.get(j).segments.get(k).passengerSegment.get(l).value.liftStatus.equalsIgnoreCase("CheckedIn")) {
                                                    checkedinCount = checkedinCount + 1;
                                                }
                                            }
                                            showLitmusPopup = true;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The flag is set true whatever the loop found, so the survey depends
                            // only on the cross-airline settings: the feature enabled and a
                            // non-empty long URL. The dialog is then posted to appear 5000 ms
                            // later.
                            showLitmusPopup = true;
                            if (Utils.crossAirlineResourcesResponse != null
                                    && Utils.crossAirlineResourcesResponse.isLitmusEnabled
                                    && Utils.litmusWorld_long_url != null && !Utils.litmusWorld_long_url.isEmpty()
                                    && showLitmusPopup) {
                                new Handler().postDelayed(() -> Utils.showLitmusDialog(CheckInConfirmationActivity.this), 5000L);
                            }
                            break;
                        }

                        default:
                            dismissDialog();
                            break;
                    }
                }

                // Errors by apiName: email failures show a retry toast; checkinPassenger failures
                // re-send while retryCount is below 4, so up to four retries and five attempts in
                // all; after that, as for any other request, analytics requests and network errors
                // are ignored, a timeout shows the error dialog and clears the analytics cart, and
                // anything else shows the check-in-not-allowed dialog.
                @Override
                public void onError(String error, String apiName) {
                    Utils.e("error", error);
                    if (apiName.equalsIgnoreCase("email")) {
                        dismissDialog();
                        Toast.makeText(CheckInConfirmationActivity.this, "Problem in sending email. Please try again.", Toast.LENGTH_SHORT).show();
                    } else if (apiName.equalsIgnoreCase("checkinPassenger") && retryCount < 4) {
                        callCheckinPassenger();
                        retryCount++;
                    } else if (!(apiName.equalsIgnoreCase("postsiteCore") || apiName.equalsIgnoreCase("siteCoreClearCart") || apiName.equalsIgnoreCase("postsiteCoreCheckin") || apiName.equalsIgnoreCase("siteCoreConfirm") || apiName.equalsIgnoreCase("postsiteCoreApi") || error.equalsIgnoreCase(getString(R.string.network_error)))) {
                        if (error.equalsIgnoreCase(getString(R.string.request_timeout))) {
                            dismissDialog();
                            showErrorDialog(CheckInConfirmationActivity.this, error);
                            siteCoreClearCart("Check-In Confirm");
                        } else {
                            dismissDialog();
                            showcheckindialog(CheckInConfirmationActivity.this, getString(R.string.checkin_notallowed));
                        }
                    }
                }
            };


            // Hands the raw boarding-pass JSON, the raw booking details, the segment key and every
            // travel passenger key to the boarding-pass screen; the JSON extras are null if their
            // replies have not arrived yet.
            viewBoardingPass.setOnClickListener(v -> {
                ArrayList<String> list = new ArrayList<>();
                for (Map.Entry entry : hashMap.entrySet()) {
                    list.add(entry.getKey().toString());
                }
                Intent intent = new Intent(CheckInConfirmationActivity.this, BoardingPassActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("completeBookingData",completeBookingData);
                intent.putExtra("segmentKey", segmentKey);
                intent.putStringArrayListExtra("passengerKeyList", list);
                startActivity(intent);

                ctaClick("View Boarding Pass", "Check-In Confirm", "Knet WebView/Payment/Flight Summary");
            });
            // Booking details and requirements are requested together and both open the progress
            // dialog; their replies can arrive in either order.
            callAPIForBookingDetails();
            callCheckinRequirements();
            screenViewEvent("Check-In Confirm", "Knet WebView/Payment/Flight Summary");
            siteCoreViewEvent("Check-In Confirm");
            // Confirm and checkout analytics are sent only when the fromScreen extra says the
            // screen was opened from payment.
            if (getIntent().hasExtra("fromScreen") && getIntent().getStringExtra("fromScreen")!= null &&getIntent().getStringExtra("fromScreen").equalsIgnoreCase("paymentScreen")){
              siteCoreConfirmEvent("Check-In Confirm");
             siteCoreCheckOut("Check-In Confirm");}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Returns true only for a non-empty address that Utils.isValidEmail accepts; each failure
     * shows its own toast, so callers simply skip the request on false.
     */
    private boolean validateEmail(String emailId) {
        if (TextUtils.isEmpty(emailId)) {
            Toast.makeText(getApplicationContext(), getString(R.string.email_error), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Utils.isValidEmail(emailId)) {
            Toast.makeText(getApplicationContext(), getString(R.string.incorrect_email), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Opens the progress dialog and fetches the check-in requirements for segmentKey with a GET,
     * the key appended as a query parameter; the reply arrives as checkinRequirement.
     */
    private void callCheckinRequirements() {
        displayDialog(CheckInConfirmationActivity.this);
        String url = CONSTATNTS.GET_CHECKIN_REQUIREMENTS + "?segmentKey=" + segmentKey;

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "Checkinprohibited", "checkinRequirement");

    }

    /**
     * Builds the check-in body from hashMap and POSTs it; the reply arrives as checkinPassenger,
     * and errors may re-run this method from onError. Shape: {request:{passengers:[...],
     * seatsRequired:false, skipSecurityChecks:false}, segmentKey}.
     */
    private void callCheckinPassenger() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject requestObject = new JSONObject();
            JSONArray passengersArray = new JSONArray();

            for (Map.Entry entry : hashMap.entrySet()) {
                JSONObject passengerObject = new JSONObject();
                String passengerKey = (String) entry.getKey();

                // A document key that is empty or the literal text "null" counts as none. Example:
                // {P1: D1, P2: "null"} sends P1 with documents [D1] and P2 with documents [].
                if (!entry.getValue().toString().equals("") && !entry.getValue().toString().equals("null")) {
                    value = (String) entry.getValue();
                } else {
                    value = null;
                }
                passengerObject.put("passengerKey", passengerKey);

                // Every passenger is sent with transit type Destination and processApps true.
                passengerObject.put("transitType", "Destination");
                passengerObject.put("processApps", true);
                JSONArray documents = new JSONArray();
                if (value != null)
                    documents.put(value);

                passengerObject.put("verifiedTravelDocumentKeys", documents);


                passengersArray.put(passengerObject);
            }

            requestObject.put("passengers", passengersArray);
            requestObject.put("seatsRequired", false);
            requestObject.put("skipSecurityChecks", false);

            jsonObject.put("request", requestObject);
            jsonObject.put("segmentKey", segmentKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = CONSTATNTS.CHECK_IN_PASSENGERS;

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "Checkinprohibited", "checkinPassenger");
    }

    /**
     * Requests boarding passes for every travel passenger on segmentKey and resets list to those
     * keys, which the boardingPass handler relies on. Body shape: {request:{segmentKey,
     * request:{passengerKeys:[...], skipLogToHistory:true, source:""}}}; the reply is routed by
     * apiName.
     */
    private void callToBoardingPass(boolean isFirst, String evoucherKeys, String apiName, String email) {
        String url = "";
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject_request = new JSONObject();
        JSONObject jsonObject_evoucher = new JSONObject();
        try {
            jsonObject_request.put("segmentKey", segmentKey);

            // Key order follows the map's iteration order.
            list = new ArrayList<>();
            for (Map.Entry entry : hashMap.entrySet()) {
                list.add(entry.getKey().toString());
            }

            url = CONSTATNTS.GET_BOARDING_PASS;
            jsonObject_evoucher.put("passengerKeys", new JSONArray(list));

            jsonObject_evoucher.put("skipLogToHistory", true);
            jsonObject_evoucher.put("source", "");
            jsonObject_request.put("request", jsonObject_evoucher);
            jsonObject.put("request", jsonObject_request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "Checkinprohibited", apiName);
    }

    /**
     * Emails one passenger's boarding pass: the body carries the journey key rather than the
     * segment key and a single passenger key, and the address goes URL-encoded into the query
     * string. This also replaces list with that one key.
     */
    private void callToBoardingPassEmail(boolean isFirst, String evoucherKeys, String apiName, String email) {
        String url = "";
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject_request = new JSONObject();
        JSONObject jsonObject_evoucher = new JSONObject();
        try {
            jsonObject_request.put("journeyKey", journeykey);

            list = new ArrayList<>();
            list.add(evoucherKeys);

            String resultdata = email;
            try {
                // UTF-8 encoding escapes reserved characters, e.g. "+" becomes "%2B" and "@"
                // becomes "%40"; if encoding failed the raw address would be used.
                resultdata = URLEncoder.encode(email, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            url = CONSTATNTS.BASE_URL + "/Booking/BoardingPassEmail?EmailAddress=" + resultdata;
            jsonObject_evoucher.put("passengerKeys", new JSONArray(list));

            jsonObject_evoucher.put("skipLogToHistory", true);
            jsonObject_evoucher.put("source", "");
            jsonObject_request.put("request", jsonObject_evoucher);
            jsonObject.put("request", jsonObject_request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "boardingemail", apiName);
    }

    /**
     * Commits the current booking state with a fixed body: received by Android, restriction
     * override on, contacts not notified. apiName decides what follows: beforePassenger starts
     * check-in, PaymentDetailsCommit closes the dialog, and any other name, e.g. afterPassenger,
     * reaches the default branch, which also closes it.
     */
    private void commitBooking(String apiName) {
        JSONObject jsonObject = null;
        String url = CONSTATNTS.COMMIT_BOOKING;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("receivedBy", "Android");
            jsonObject.put("restrictionOverride", true);
            jsonObject.put("notifyContacts", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes the application context, while the other requests here pass the activity.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", getApplicationContext(), listener, "WebView", apiName);
    }


    /**
     * Back does not return to the previous screen: it restarts the menu in a cleared task with
     * generateToken set, as the back and close icons do.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(CheckInConfirmationActivity.this, SliderMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("generateToken", true);
        startActivity(intent);
    }

    /**
     * Shows a message whose only way out is OK, which restarts the menu and closes this screen.
     * Before the dialog it sends the CHECKIN analytics event and, when Utils.clever_tap_enable is
     * set, the completion event from setupClevertap; both run for every message shown here,
     * failure messages included.
     */
    private void showcheckindialog(Context checkInActivity, String msg) {
        try {
            if (Utils.clever_tap_enable) {
                setupClevertap();
            }
            siteCoreCheckin("Check-In Confirm");
            AlertDialog.Builder builder = new AlertDialog.Builder(checkInActivity);
            builder.setMessage(msg).setCancelable(false).setPositiveButton(checkInActivity.getString(R.string.ok_btn), (dialog, which) -> {
                dialog.dismiss();
                Intent intent = new Intent(CheckInConfirmationActivity.this, SliderMenuActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("generateToken", true);
                startActivity(intent);
                finish();
            });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * GETs the complete booking details and opens the progress dialog; the reply arrives as
     * bookingDetails.
     */
    private void callAPIForBookingDetails() {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        displayDialog(CheckInConfirmationActivity.this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", CheckInConfirmationActivity.this, listener, "CheckInConfirmationActivity", "bookingDetails");
    }

    /**
     * Same request tagged bookingDetails1, a name the listener sends to its default branch.
     */
    private void callAPIForBookingDetails1() {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        displayDialog(CheckInConfirmationActivity.this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", CheckInConfirmationActivity.this, listener, "CheckInConfirmationActivity", "bookingDetails1");
    }

    /**
     * Turns the booking's paid services into comment entries and posts them with the record
     * locator. It gathers SSRs, seats, early check-in charges and carbon offsets into
     * pnrPaidServices, drops those already picked in the booking flow, then writes one comment per
     * remaining service and passenger, one early check-in set and one duty-free summary per
     * passenger. Requires bookingData; the reply arrives as comment and only closes the dialog.
     */
    private void callAddCommentinBookingAPI(String recordLocator) {
        try {
            List<Journeys.Ssrs> pnrPaidServices = new ArrayList<>();
            List<DutyFreeSelectedPassengers> dfsPassengerList = new ArrayList<>();
            // Each passenger-segment SSR is tagged with its market origin and destination, segment
            // and journey keys, flight number and the departure date part; these objects belong to
            // bookingData, so the tagging changes that model too.
            for (Journeys journey : bookingData.data.booking.journeys) {
                for (Journeys.segments segment : journey.segments) {
                    String fno = segment.identifier.carrierCode + " " + segment.identifier.identifier;
                    String date = segment.designator.departure;

                    // Takes the text before "T"; a departure without "T" is kept whole, since
                    // split then returns the full string.
                    String date1 = date.split("T")[0];

                    for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                        if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                            for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                ssrs.destination = ssrs.market.destination;
                                ssrs.origin = ssrs.market.origin;
                                ssrs.segmentKey = segment.segmentKey;
                                ssrs.flightNo = fno;
                                ssrs.journeyKey = journey.journeyKey;
                                ssrs.departure = date1;
                                pnrPaidServices.add(ssrs);
                            }
                        }
                    }

                }
            }

            // Booking-level charges coded PFCI, PCAR or PFLY, and special-service charges coded
            // PFL, are added as code-only entries with no segment or passenger, so the flow
            // matching below never drops them.
            if (bookingData.data.booking.breakdown.passengerTotals != null && bookingData.data.booking.breakdown.passengerTotals.services != null) {
                for (int ze = 0; ze < bookingData.data.booking.breakdown.passengerTotals.services.charges.size(); ze++) {
                    Breakdown.Charges charges = bookingData.data.booking.breakdown.passengerTotals.services.charges.get(ze);

                    if (charges.code != null && !charges.code.isEmpty())
                        if (charges.code.equalsIgnoreCase("PFCI") || charges.code.equalsIgnoreCase("PCAR") || charges.code.equalsIgnoreCase("PFLY")) {
                            Journeys.Ssrs s = new Journeys.Ssrs();
                            s.ssrCode = charges.code;

                            pnrPaidServices.add(s);
                        }
                }
            }
            if (bookingData.data.booking.breakdown.passengerTotals != null && bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
                for (int ze = 0; ze < bookingData.data.booking.breakdown.passengerTotals.specialServices.charges.size(); ze++) {
                    Breakdown.Charges charges = bookingData.data.booking.breakdown.passengerTotals.specialServices.charges.get(ze);
                    if (charges.code != null && !charges.code.isEmpty()) if (charges.code.equalsIgnoreCase("PFL")) {
                        Journeys.Ssrs s = new Journeys.Ssrs();
                        s.ssrCode = charges.code;
                        pnrPaidServices.add(s);
                    }
                }

            }


            // One seat entry per passenger segment with seats: code "seat" plus the first seat's
            // unit designator, which is later printed in place of the code.
            for (Journeys journey : bookingData.data.booking.journeys) {

                for (Journeys.segments segment : journey.segments) {
                    String fno = segment.identifier.carrierCode + " " + segment.identifier.identifier;
                    for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {

                        if (passengerSegment.value != null && (passengerSegment.value.seats != null && passengerSegment.value.seats.size() > 0)) {

                            Journeys.Ssrs s = new Journeys.Ssrs();
                            if (passengerSegment.value.seats.size() > 0) {
                                Journeys.Seats seat = passengerSegment.value.seats.get(0);

                                s.destination = segment.designator.destination;
                                s.origin = segment.designator.origin;
                                s.segmentKey = segment.segmentKey;
                                s.ssrCode = "seat";
                                s.flightNo = fno;
                                s.seatDesignator = seat.unitDesignator;
                                s.journeyKey = journey.journeyKey;
                                Utils.e("TAG", "callAddCommentinBookingAPI:passengerKey.size--> " + passengerSegment.value.passengerKey);
                                s.passengerKey = passengerSegment.value.passengerKey;
                                pnrPaidServices.add(s);
                            }

                        }
                    }

                }
            }


            // Each passenger fee coded CO2 adds an entry carrying that passenger's key.
            if (bookingData.data != null) {
                for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                    for (int j = 0; j < bookingData.data.booking.passengers.get(i).value.fees.size(); j++) {
                        if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase("CO2")) {
                            if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code != null && !bookingData.data.booking.passengers.get(i).value.fees.get(j).code.isEmpty())
                                if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase("CO2")) {
                                    Journeys.Ssrs s = new Journeys.Ssrs();
                                    if (!pnrPaidServices.contains("CO2")) {
                                        s.ssrCode = bookingData.data.booking.passengers.get(i).value.fees.get(j).code;

                                        if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase("CO2")) {
                                            s.passengerKey = bookingData.data.booking.passengers.get(i).key;

                                        }

                                        pnrPaidServices.add(s);
                                    }

                                }
                        }
                    }
                }
            }

            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.passengers != null) {
                List<Booking.Passenger> filteredList = bookingData.data.booking.passengers;

                for (int i = 0; i < filteredList.size(); i++) {
                    for (Booking.Services services : filteredList.get(i).value.fees) {

                        if (services.code.equalsIgnoreCase("CO2") && services.note.contains("quoteId")) {
                            String str = services.note;
                            String[] strArr = str.split(":");
                            String s1 = strArr[1].split("(?=\"[^\"].*\")")[0];
                        }
                    }
                }
            }


            // Today's date as yyyy-MM-dd with English digits, stamped on every comment's
            // createdDate; a formatting error leaves it empty.
            String dateStr = "";
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                dateStr = formatter.format(new Date());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String url = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
            JSONObject jsonObject = new JSONObject();

            try {
                List<SelecetdSsrsList> selecetdSsrsLists = new ArrayList<>();

                jsonObject.put("recordLocator", recordLocator);

                JSONArray paidServiceJson = new JSONArray();


                // First pass over duty-free entries, codes starting with D: flags on the flow's D
                // selections are reset, then each D entry is paired with at most one unused
                // selection having the same segment, passenger and fee code, so two identical
                // purchases need two selections to both be excluded from grouping.
                try {

                    for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                        if (Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.startsWith("D"))
                            Utils.bookingFlowSelectedavlblSsrs.get(i).isAlreadyExist = false;

                    }

                    for (int i = 0; i < pnrPaidServices.size(); i++) {
                        if (pnrPaidServices.get(i).ssrCode != null && !pnrPaidServices.get(i).ssrCode.isEmpty() && pnrPaidServices.get(i).ssrCode.startsWith("D")) {
                            pnrPaidServices.get(i).isAlreadyExist = false;
                            String OnD = pnrPaidServices.get(i).origin + pnrPaidServices.get(i).destination;

                            for (int j = 0; j < Utils.bookingFlowSelectedavlblSsrs.size(); j++) {

                                if (Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.startsWith("D")) {

                                    if (pnrPaidServices.get(i).segmentKey != null &&
                                            !pnrPaidServices.get(i).segmentKey.isEmpty())
                                        if (Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey != null &&
                                                !Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey.isEmpty())
                                            if (pnrPaidServices.get(i).segmentKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey))
                                                if (pnrPaidServices.get(i).passengerKey != null &&
                                                        !pnrPaidServices.get(i).passengerKey.isEmpty())
                                                    if (Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey != null &&
                                                            !Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey.isEmpty())
                                                        if (pnrPaidServices.get(i).passengerKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey))

                                                            if (pnrPaidServices.get(i).feeCode != null &&
                                                                    !pnrPaidServices.get(i).feeCode.isEmpty())
                                                                if (Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode != null &&
                                                                        !Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode.isEmpty())
                                                                    if (pnrPaidServices.get(i).feeCode.
                                                                            equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode)
                                                                            && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                                                        pnrPaidServices.get(i).isAlreadyExist = true;
                                                                        Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
                                                                        break;
                                                                    }

                                }

                            }


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // group duty free ssrs by code and passenger

                try {

                    // Groups the unmatched D entries by code and passenger: the first of a pair
                    // creates a group holding the entry's own count, and each later one adds 1.
                    // Example: three D10 entries for P1 with count 1 give one group D10 x3, while
                    // a D10 for P2 starts its own group.
                    for (int i = 0; i < pnrPaidServices.size(); i++) {
                        if (pnrPaidServices.get(i).ssrCode.startsWith("D")) {

                            if (!pnrPaidServices.get(i).isAlreadyExist) {
                                SelecetdSsrsList selecetdSsrsList = null;
                                if (selecetdSsrsLists.isEmpty()) {


                                    selecetdSsrsList = new SelecetdSsrsList();

                                    selecetdSsrsList.ssrCode = pnrPaidServices.get(i).ssrCode;
                                    selecetdSsrsList.count = Integer.valueOf(pnrPaidServices.get(i).count);
                                    selecetdSsrsList.passengerKey = pnrPaidServices.get(i).passengerKey;
                                    selecetdSsrsList.origin = pnrPaidServices.get(i).origin;
                                    selecetdSsrsList.destination = pnrPaidServices.get(i).destination;
                                    selecetdSsrsList.flightNo = pnrPaidServices.get(i).flightNo;
                                    selecetdSsrsList.departureDate = pnrPaidServices.get(i).departure;

                                    selecetdSsrsLists.add(selecetdSsrsList);
                                } else {

                                    // sl only records whether a group for this code and passenger
                                    // already exists; when it does, that group's count is
                                    // incremented instead of adding a new one.
                                    List<SelecetdSsrsList> sl = new ArrayList<>();
                                    for (int j = 0; j < selecetdSsrsLists.size(); j++) {
                                        if (selecetdSsrsLists.get(j).ssrCode.equalsIgnoreCase(pnrPaidServices.get(i).ssrCode)) {
                                            if (selecetdSsrsLists.get(j).passengerKey.equalsIgnoreCase(pnrPaidServices.get(i).passengerKey)) {
                                                sl.add(selecetdSsrsLists.get(j));

                                            }
                                        }
                                    }


                                    if (!sl.isEmpty()) {
                                        for (int k = 0; k < selecetdSsrsLists.size(); k++) {
                                            if (selecetdSsrsLists.get(k).ssrCode.equalsIgnoreCase(pnrPaidServices.get(i).ssrCode)) {
                                                if (selecetdSsrsLists.get(k).passengerKey.equalsIgnoreCase(pnrPaidServices.get(i).passengerKey)) {
                                                    selecetdSsrsLists.get(k).count++;
                                                }

                                            }
                                        }
                                    } else {

                                        selecetdSsrsList = new SelecetdSsrsList();

                                        selecetdSsrsList.ssrCode = pnrPaidServices.get(i).ssrCode;
                                        selecetdSsrsList.count = Integer.valueOf(pnrPaidServices.get(i).count);
                                        selecetdSsrsList.passengerKey = pnrPaidServices.get(i).passengerKey;
                                        selecetdSsrsList.origin = pnrPaidServices.get(i).origin;
                                        selecetdSsrsList.destination = pnrPaidServices.get(i).destination;
                                        selecetdSsrsList.flightNo = pnrPaidServices.get(i).flightNo;
                                        selecetdSsrsList.departureDate = pnrPaidServices.get(i).departure;

                                        selecetdSsrsLists.add(selecetdSsrsList);

                                    }
                                }


                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Prices the groups: for each passenger fee whose SSR code starts with D, the
                // service charge with the same code gives the unit amount, and the group of that
                // code and passenger gets count times it, e.g. 3 x 2.5 = 7.5. The value is
                // assigned, not added, so a later matching charge replaces it.
                try {
                    for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {

                        if (bookingData.data.booking.passengers == null || bookingData.data.booking.passengers.size() <= 0)
                            continue;

                        for (int j = 0; j < bookingData.data.booking.passengers.get(i).value.fees.size(); j++) {

                            if (bookingData.data.booking.passengers.get(i).value.fees == null)
                                continue;
                            if (bookingData.data.booking.passengers.get(i).value.fees.size() <= 0)
                                continue;

                            if (bookingData.data.booking.passengers.get(i).value.fees.get(j).ssrCode == null)
                                continue;

                            if (!bookingData.data.booking.passengers.get(i).value.fees.get(j).ssrCode.startsWith("D"))
                                continue;


                            for (int k = 0; k < bookingData.data.booking.passengers.get(i).value.fees.get(j).serviceCharges.size(); k++) {


                                if (bookingData.data.booking.passengers.get(i).value.fees.get(j).ssrCode.equalsIgnoreCase(bookingData.data.booking.passengers.get(i).value.fees.get(j).serviceCharges.get(k).code)) {

                                    float eachPrice = bookingData.data.booking.passengers.get(i).value.fees.get(j).serviceCharges.get(k).amount;

                                    for (int l = 0; l < selecetdSsrsLists.size(); l++) {

                                        if (selecetdSsrsLists.get(l).ssrCode.equalsIgnoreCase(bookingData.data.booking.passengers.get(i).value.fees.get(j).ssrCode)) {

                                            if (selecetdSsrsLists.get(l).passengerKey.equalsIgnoreCase(bookingData.data.booking.passengers.get(i).key)) {
                                                selecetdSsrsLists.get(l).eachPassTotalAmount = selecetdSsrsLists.get(l).count * eachPrice;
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

                // Second, full matching starts over: every flow flag is cleared here and every
                // entry flag in the loop below, so duty-free entries are judged again by the rules
                // that follow.
                for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                    Utils.bookingFlowSelectedavlblSsrs.get(i).isAlreadyExist = false;
                }

                // mark the ssrs that were already selected in the booking flow
                try {
                    // An entry is excluded when an unused flow selection has the same segment and
                    // passenger and either the same fee code, when both sides have one, or
                    // otherwise the same SSR code. When both fee codes exist but differ, the SSR
                    // code is not tried. Entries without segment or passenger keys are never
                    // excluded.
                    for (int i = 0; i < pnrPaidServices.size(); i++) {
                        pnrPaidServices.get(i).isAlreadyExist = false;
                        for (int j = 0; j < Utils.bookingFlowSelectedavlblSsrs.size(); j++) {
                            if (pnrPaidServices.get(i).segmentKey != null && !pnrPaidServices.get(i).segmentKey.isEmpty()
                                    && Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey.isEmpty()
                                    && pnrPaidServices.get(i).segmentKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey)
                                    && pnrPaidServices.get(i).passengerKey != null && !pnrPaidServices.get(i).passengerKey.isEmpty()
                                    && Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey.isEmpty()
                                    && pnrPaidServices.get(i).passengerKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey)) {
                                if (pnrPaidServices.get(i).feeCode != null && !pnrPaidServices.get(i).feeCode.isEmpty()
                                        && Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode.isEmpty()) {
                                    if (pnrPaidServices.get(i).feeCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode)
                                            && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                        pnrPaidServices.get(i).isAlreadyExist = true;
                                        Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
                                        break;
                                    }
                                    continue;
                                }
                                if (pnrPaidServices.get(i).ssrCode != null && !pnrPaidServices.get(i).ssrCode.isEmpty()
                                        && Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.isEmpty()
                                        && pnrPaidServices.get(i).ssrCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode)
                                        && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                    pnrPaidServices.get(i).isAlreadyExist = true;
                                    Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Counts early check-in entries so only the first produces comments.
                int earlyCheckinCount = 0;
                for (int i = 0; i < pnrPaidServices.size(); i++) {

                    // Matched entries were already picked in the booking flow and get no comment.
                    if (pnrPaidServices.get(i).isAlreadyExist) continue;
                    Journeys.Ssrs ssrs = pnrPaidServices.get(i);
                    String ssrCode = ssrs.ssrCode;
                    String ssrTypeStr = "";
                    boolean isEarlyCheckin = false;
                    // The label comes from the first matching rule in this order; a code matching
                    // none, such as PFCI, keeps an empty label. For seat entries the printed code
                    // becomes the seat designator, e.g. "12A".
                    if (Utils.isSsrBaggageOrNot(ssrCode)) {
                        ssrTypeStr = " Extra Baggage ";
                    } else if (ssrCode.equalsIgnoreCase("CB07")) {
                        ssrTypeStr = " Extra Hand Baggage ";
                    } else if (ssrCode.equalsIgnoreCase("XBPT")) {
                        ssrTypeStr = " Cross Airline Baggage & Transfers ";
                    } else if (!Utils.getMealsNameEng(CheckInConfirmationActivity.this, ssrCode).isEmpty()) {
                        ssrTypeStr = " Meal ";
                    } else if (ssrCode.contains("seat")) {
                        ssrTypeStr = " Seat ";
                        ssrCode = ssrs.seatDesignator;
                    } else if (ssrCode.contains("LOUC") || ssrCode.contains("LOUN")) {
                        ssrTypeStr = " Lounge ";
                    } else if (ssrCode.contains("VIVA") || ssrCode.contains("VIV1") || ssrCode.contains("VIV2") || ssrCode.contains("VIVC")) {
                        ssrTypeStr = " VIV Terminal Access ";
                    } else if (ssrCode.contains("PRRT")) {
                        ssrTypeStr = " Priority Service ";
                    } else if (ssrCode.contains("EXST")) {
                        ssrTypeStr = " Duo Seat ";
                    } else if (ssrCode.contains("CO2")) {
                        ssrTypeStr = " Carbon Offset ";
                    } else if (ssrCode.contains("PCAR") || (ssrCode.contains("PFL") || ssrCode.contains("PFLY"))) {
                        earlyCheckinCount++;
                        ssrTypeStr = " Early Check-in ";
                        isEarlyCheckin = true;
                    } else if (ssrCode.contains("MINS")) {
                        ssrTypeStr = " Insurance ";
                    } else if (ssrCode.contains("PCRT") || ssrCode.contains("PCRK") || ssrCode.contains("PCFK")) {
                        ssrTypeStr = " PCRT Test Charge - EXTERNAL ";
                    } else if (ssrCode.contains("PCRI")) {
                        ssrTypeStr = " PCRI Test Charge - EXTERNAL ";
                    } else if (ssrCode.equalsIgnoreCase("HMAD") || ssrCode.equalsIgnoreCase("HMAA")) {
                        ssrTypeStr = " Meet & Assist ";
                    } else if (ssrCode.equalsIgnoreCase("HVIS")) {
                        ssrTypeStr = " Visa Delivery & Immigration Support ";
                    } else if (ssrCode.equalsIgnoreCase("HSPC")) {
                        ssrTypeStr = " Special Assistance ";
                    } else if (ssrCode.equalsIgnoreCase("WCHC") || ssrCode.equalsIgnoreCase("WCHS") || ssrCode.equalsIgnoreCase("WCHR")) {
                        ssrTypeStr = " Wheelchair Service ";
                    } else if (ssrCode.equalsIgnoreCase("SPEQ") || ssrCode.equalsIgnoreCase("MUSI") || ssrCode.equalsIgnoreCase("TVS1") || ssrCode.equalsIgnoreCase("TVS2") || ssrCode.equalsIgnoreCase("NSBG")) {
                        ssrTypeStr = " Non-Standard Baggage ";
                    }


                    if (isEarlyCheckin) {

                        // only the first early check-in ssr gets a comment
                        if (earlyCheckinCount <= 1) {
                            // With PFLY every passenger except those typed OTS gets a comment with
                            // first and last name; any other early check-in code yields one
                            // booking-wide comment. The continue keeps early check-in out of the
                            // per-passenger loop.
                            if (ssrCode.equalsIgnoreCase("PFLY")) {
                                if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                                    for (int k = 0; k < bookingData.data.booking.passengers.size(); k++) {

                                        if (bookingData.data.booking.passengers.get(k).value.passengerTypeCode.equalsIgnoreCase("OTS")) continue;
                                        String passengerName = bookingData.data.booking.passengers.get(k).value.name.first + " " + bookingData.data.booking.passengers.get(k).value.name.last + " has Selected Early Check-in - PFL at cost KWD 1.000";
                                        JSONObject json = new JSONObject();
                                        json.put("type", "Default");
                                        json.put("createdDate", dateStr);
                                        json.put("sendToBookingSource", "false");
                                        json.put("text", passengerName);
                                        paidServiceJson.put(json);
                                    }
                                }
                            } else {
                                JSONObject json = new JSONObject();
                                json.put("type", "Default");
                                json.put("createdDate", dateStr);
                                json.put("sendToBookingSource", "false");
                                json.put("text", "Selected Early Check-in - PFL at cost KWD 1.000");
                                paidServiceJson.put(json);
                            }
                        }
                        continue;
                    }

                    // Per-passenger comments: only the booking passenger whose key equals the
                    // entry's key gets one, and duty-free codes are skipped here because the
                    // summaries below cover them. The name is title, first and last.
                    try {

                        if (bookingData.data.booking.passengers == null || bookingData.data.booking.passengers.size() <= 0)
                            continue;

                        for (int k = 0; k < bookingData.data.booking.passengers.size(); k++) {

                            if (ssrCode.startsWith("D") || ssrs.passengerKey == null || !ssrs.passengerKey.equalsIgnoreCase(bookingData.data.booking.passengers.get(k).key))
                                continue;

                            String passengerName = bookingData.data.booking.passengers.get(k).value.name.title + " " + bookingData.data.booking.passengers.get(k).value.name.first + " " + bookingData.data.booking.passengers.get(k).value.name.last;

                            // PCRT and PCFK always use the notes format, PCRK only when it has a
                            // note; PCRI and PCRH without a note, like PCRK without one, fall
                            // through to the generic text.
                            if (ssrCode.equalsIgnoreCase("PCRT") || ssrCode.equalsIgnoreCase("PCFK") || (ssrCode.equalsIgnoreCase("PCRK") && ssrs.note != null)) {
                                JSONObject json = new JSONObject();
                                json.put("type", "Default");
                                json.put("createdDate", dateStr);
                                json.put("sendToBookingSource", "false");
                                json.put("text", passengerName + " purchased PCRT SSR and Notes: " + ssrs.note + ", " + ssrCode + " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                paidServiceJson.put(json);
                            } else if (ssrCode.equalsIgnoreCase("PCRI") && ssrs.note != null) {
                                JSONObject json = new JSONObject();
                                json.put("type", "Default");
                                json.put("createdDate", dateStr);
                                json.put("sendToBookingSource", "false");
                                json.put("text", passengerName + " purchased PCRI SSR and Notes: " + ssrs.note + "), " + ssrCode + " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                paidServiceJson.put(json);
                            } else if (ssrCode.equalsIgnoreCase("PCRH") && ssrs.note != null) {
                                JSONObject json = new JSONObject();
                                json.put("type", "Default");
                                json.put("createdDate", dateStr);
                                json.put("sendToBookingSource", "false");
                                json.put("text", passengerName + " purchased PCRH SSR and Notes: " + ssrs.note + ", " + ssrCode + " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                paidServiceJson.put(json);
                            } else if (ssrCode.equalsIgnoreCase("CO2")) {
                                // carbon offset gets no comment here
                            } else if (ssrCode.equalsIgnoreCase("ONLN")) {
                                // ONLN entries are commented only through stored visa
                                // notifications: each stored item first takes the check-in flow's
                                // selected segment key when one is set, changing the shared
                                // singleton list, then must match this entry's segment and this
                                // passenger's display name; OTS passengers and empty selections
                                // add nothing.
                                try {
                                    if (SingeltonClass.Instance().checked_visa_notifications_comments != null && !SingeltonClass.Instance().checked_visa_notifications_comments.isEmpty()) {
                                        for (int x = 0; SingeltonClass.Instance().checked_visa_notifications_comments.size() > x; x++) {
                                            if (SingeltonClass.Instance().getCheckInFlowSelectedSegmentKey() != null && !SingeltonClass.Instance().getCheckInFlowSelectedSegmentKey().isEmpty()) {

                                                SingeltonClass.Instance().checked_visa_notifications_comments.get(x).setSegmentKey(SingeltonClass.Instance().getCheckInFlowSelectedSegmentKey());
                                            }

                                            if (SingeltonClass.Instance().checked_visa_notifications_comments.get(x).getSegmentKey() != null &&
                                                    !SingeltonClass.Instance().checked_visa_notifications_comments.get(x).getSegmentKey().isEmpty()) {
                                                if ((ssrs.segmentKey != null && !ssrs.segmentKey.isEmpty() &&
                                                        ssrs.segmentKey.equalsIgnoreCase(SingeltonClass.Instance().checked_visa_notifications_comments.get(x).getSegmentKey())) &&
                                                        (SingeltonClass.Instance().checked_visa_notifications_comments.get(x).getCheckedPassName() != null && !SingeltonClass.Instance().checked_visa_notifications_comments.get(x).getCheckedPassName().isEmpty() &&
                                                                SingeltonClass.Instance().checked_visa_notifications_comments.get(x).getCheckedPassName().equalsIgnoreCase(passengerName))) {

                                                    String selectedVisaNotification = SingeltonClass.Instance().checked_visa_notifications_comments.get(x).getSelectedVisaNotification();

                                                    if (!bookingData.data.booking.passengers.get(k).value.passengerTypeCode.equalsIgnoreCase("OTS") && selectedVisaNotification != null && !selectedVisaNotification.isEmpty()) {
                                                        JSONObject json1 = new JSONObject();
                                                        String comments1 = passengerName + " purchased " + ssrTypeStr + "SSR Codes " + ssrCode + " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo
                                                                + "\n" + selectedVisaNotification;
                                                        json1.put("type", "Default");
                                                        json1.put("createdDate", dateStr);
                                                        json1.put("sendToBookingSource", "false");
                                                        json1.put("text", comments1);
                                                        paidServiceJson.put(json1);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Generic text, e.g. "MR A B purchased  Seat SSR Codes 12A for AAA
                                // - BBB XX 123"; the label carries its own surrounding spaces.
                                JSONObject json = new JSONObject();
                                json.put("type", "Default");
                                json.put("createdDate", dateStr);
                                json.put("sendToBookingSource", "false");
                                json.put("text", passengerName + " purchased " + ssrTypeStr + "SSR Codes " + ssrCode + " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo);
                                paidServiceJson.put(json);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // One duty-free summary per booking passenger from their groups: codes joined as "
                // CODE xN", totals summed, journey text taken from the last group. Example: groups
                // D10 x2 at 10 and D20 x1 at 4 give " D10 x2 D20 x1" and 14. A passenger with no
                // groups keeps a null key and is skipped below.
                for (int l = 0; l < bookingData.data.booking.passengers.size(); l++) {
                    DutyFreeSelectedPassengers dutyFreeSelectedPassengers = new DutyFreeSelectedPassengers();
                    String journeyCode = "";
                    String ssrCode = "";

                    float totalAmount = 0;
                    for (int i = 0; i < selecetdSsrsLists.size(); i++) {


                        if (bookingData.data.booking.passengers.get(l).key.equalsIgnoreCase(selecetdSsrsLists.get(i).passengerKey)) {

                            if (selecetdSsrsLists.get(i).ssrCode.startsWith("D")) {


                                ssrCode = ssrCode + " " + selecetdSsrsLists.get(i).ssrCode + " x" + selecetdSsrsLists.get(i).count;

                                // Journey text repeats origin and destination around the departure
                                // date and flight number.
                                journeyCode = selecetdSsrsLists.get(i).origin + " - " + selecetdSsrsLists.get(i).destination + selecetdSsrsLists.get(i).departureDate + ", flight:" + selecetdSsrsLists.get(i).flightNo + selecetdSsrsLists.get(i).origin + " - " + selecetdSsrsLists.get(i).destination;
                                dutyFreeSelectedPassengers.passengerKey = selecetdSsrsLists.get(i).passengerKey;
                                totalAmount = totalAmount + selecetdSsrsLists.get(i).eachPassTotalAmount;
                            }

                        }
                    }
                    dutyFreeSelectedPassengers.ssrCodeComment = ssrCode;
                    dutyFreeSelectedPassengers.orginDestiFlight = journeyCode;
                    dutyFreeSelectedPassengers.totalAmount = totalAmount;
                    dfsPassengerList.add(dutyFreeSelectedPassengers);
                }


                // Each summary with a key becomes one comment using the passenger's name text, the
                // booking currency code and the total.
                for (int l = 0; l < dfsPassengerList.size(); l++) {

                    try {

                        if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                            for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                                if (dfsPassengerList.get(l).passengerKey == null)
                                    continue;
                                if (!dfsPassengerList.get(l).passengerKey.equalsIgnoreCase(bookingData.data.booking.passengers.get(i).key))
                                    continue;
                                String passengerName = (bookingData.data.booking.passengers.get(i).value.name.toString());

                                JSONObject json = new JSONObject();
                                json.put("type", "Default");
                                json.put("createdDate", dateStr);
                                json.put("sendToBookingSource", "false");
                                // The total is a float, so it prints with a decimal part, e.g. 14
                                // appears as "14.0" right after the currency code.
                                json.put("text", passengerName + " purchased Addon:'J9 Shop & Duty Free'" + " Journey:" + dfsPassengerList.get(l).orginDestiFlight + " with \nItems:" + dfsPassengerList.get(l).ssrCodeComment + ",Cost:" + bookingData.data.booking.currencyCode + dfsPassengerList.get(l).totalAmount);
                                paidServiceJson.put(json);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // If building fails part-way the exception is logged and the request below still
                // goes out with whatever jsonObject holds, possibly only the record locator.
                jsonObject.put("comments", paidServiceJson);
                Utils.e("TAG", "testData:jsonObject--> " + jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reply arrives as comment and reaches the default branch; an exception earlier in the
            // gathering steps, e.g. a null breakdown, skips this post altogether.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "TravelExtra", "comment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a non-interactive CheckinCompleted event through the MoEngage analytics helper with
     * the first passenger's last name, the first journey's origin, its origin-destination sector
     * and the PNR. Any error, e.g. no booking state in the singleton, is logged and the event is
     * skipped.
     */
    private void setupClevertap() {
        try {
            MealsModel bookingdetailsResModel2 = new Gson().fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);
            Properties properties=new Properties();
            properties.addAttribute("CheckinCompleted","Yes").addAttribute("LastName",bookingdetailsResModel2.data.booking.passengers.get(0).value.name.last)
                    .addAttribute("DepartureCity",bookingdetailsResModel2.data.booking.journeys.get(0).designator.origin)
                    .addAttribute("FlightSector",bookingdetailsResModel2.data.booking.journeys.get(0).designator.origin+"-"+
                            bookingdetailsResModel2.data.booking.journeys.get(0).designator.destination)
                    .addAttribute("PNRNumber",bookingdetailsResModel2.data.booking.recordLocator).setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this,"CheckinCompleted",properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a page-view event for the given page to the analytics events endpoint; the body comes
     * from siteCoreViewEventJSon and onError ignores failures tagged postsiteCore.
     */
    public void siteCoreViewEvent(String page) {

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", this, listener, "Check-In Confirm", "postsiteCore");

    }

    /**
     * Sends a CLEAR_CART analytics event with the common channel, client, browser, locale,
     * currency and point-of-sale fields; onError calls it after a timeout and ignores its own
     * failure.
     */
    private void siteCoreClearCart(String page) {
        JSONObject req = new JSONObject();
        try {
            req.put("channel", "MOBILE_APP");
            req.put("client_key", CONSTATNTS.siteCoreclient_key);
            req.put("browser_id", CONSTATNTS.browserID);
            req.put("language", Utils.devicelocale);
            req.put("currency", Utils.currency);
            req.put("pos", "J9Android");
            req.put("page", page);
            req.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(req));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", req, "Post", this, listener, "Check-In Confirm", "siteCoreClearCart");
    }
    /**
     * CHECKIN analytics event that adds the first contact's email and the record locator from the
     * booking state; a missing field stops filling there, but the partly built event is still
     * sent.
     */
    public void siteCoreCheckin(String page) {
        JSONObject req = new JSONObject();
        try {
            MealsModel bookingDetailsResModel = new Gson().fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);
            req.put("channel", "MOBILE_APP");
            req.put("client_key", CONSTATNTS.siteCoreclient_key);
            req.put("browser_id", CONSTATNTS.browserID);
            req.put("language", Utils.devicelocale);
            req.put("currency", Utils.currency);
            req.put("pos", "J9Android");
            req.put("page", page);
            req.put("type", "CHECKIN");
            req.put("email",bookingDetailsResModel.data.booking.contacts.get(0).value.emailAddress );
            req.put("reference_id", bookingDetailsResModel.data.booking.recordLocator);

            Utils.i("CHECK-INEvent", String.valueOf(req));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", req, "Post", this, listener, "Check-In Confirm", "postsiteCoreCheckin");
    }



    /**
     * Confirm event with the PNR from GtmManager and tripType as the only product's item_id, so
     * initUI has to set tripType first; sent only when arriving from payment.
     */
    private void siteCoreConfirmEvent(String page) {
        JSONObject req = new JSONObject();
        JSONObject product = new JSONObject();
        JSONArray product1 = new JSONArray();

        try {
            req.put("channel", "MOBILE_APP");
            req.put("client_key", CONSTATNTS.siteCoreclient_key);
            req.put("browser_id", CONSTATNTS.browserID);
            req.put("language", Utils.devicelocale);
            req.put("currency", Utils.currency);
            req.put("pos", "J9Android");
            req.put("page", page);
            req.put("type", "CONFIRMEvent");
            req.put("reference_id", GtmManager.Instance().getpnr());


            product.put("item_id", tripType);
            product1.put(product);
            req.put("product", product1);
            Utils.i("CONFIRMEvent", String.valueOf(req));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", req, "Post", this, listener, "Booking Confirmation", "siteCoreConfirm");
    }


    /**
     * Checkout event marked Success with the same PNR; initUI sends it right after the confirm
     * event.
     */
    private void siteCoreCheckOut(String page) {
        JSONObject req = new JSONObject();

        try {

            req.put("channel", "MOBILE_APP");
            req.put("client_key", CONSTATNTS.siteCoreclient_key);
            req.put("browser_id", CONSTATNTS.browserID);
            req.put("language", Utils.devicelocale);
            req.put("currency", Utils.currency);
            req.put("pos", "J9Android");
            req.put("page", page);
            req.put("type", "CheckOut");
            req.put("reference_id", GtmManager.Instance().getpnr());
            req.put("status","Success");
            Utils.i("CheckOut", String.valueOf(req));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", req, "Post", this, listener, "Booking Confirmation", "postsiteCoreApi");
    }

    /**
     * Shows checkRestPassList in a vertical list; called only in restricted mode, after that list
     * is filled, since the adapter is given the list at this point.
     */
    private void setupRestrictRv() {
        checkin_rest_rv = findViewById(R.id.checkin_rest_rv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        checkin_rest_rv.setLayoutManager(layoutManager);

        CheckinRestrictAdapter availableRestrictAdapter = new CheckinRestrictAdapter(checkRestPassList, languagetype);
        checkin_rest_rv.setAdapter(availableRestrictAdapter);
    }

}

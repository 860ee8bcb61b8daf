/*
 * Lists the boarding-pass segments saved in a local database and adds a booking's passes from its
 * booking reference and last name. onAddClick validates the form and sends the booking lookup. One
 * shared listener then routes each response by its tag. The booking is kept in bookretrive and
 * starts the check-in restriction lookup. That response sets the check-in window, saves the
 * qualifying segments and passengers, and sends one boarding-pass request per segment; each
 * boarding-pass response saves pass rows. The booking, the current segment key and its passenger
 * keys are shared fields, so the booking lookup must finish before the later responses read them.
 */
package com.gardania.jazeeraairways.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.BoardingPassTripAdapter;
import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3;
import com.gardania.jazeeraairways.Models.BookingRetrievev2;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassLoaclSegmentdb;
import com.gardania.jazeeraairways.Models.PassLocalDBResp;
import com.gardania.jazeeraairways.Models.checkinmodels.CheckinRestriction;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoardingPassLandingActivity extends BaseActivity {
    /**
     * Log tag passed to Utils.e by every log call in this class.
     */
    private static final String TAG = "BoardingPassLandingActi";
    /**
     * Booking reference and last-name inputs. Later response handlers read the reference again, so
     * its text at response time, not at submit time, is what gets compared with the stored rows.
     */
    private EditText bookreference, lastname;
    /**
     * Stored boarding segments shown by the adapter. They are loaded from the "boardingSeg" table,
     * reordered in onCreate and reloaded after a booking is added. checkUserData searches this
     * list.
     */
    private List<PassLoaclSegmentdb> segmentList;
    private BoardingPassTripAdapter boardingPassTripAdapter;
    private MyDatabaseHelper myDatabaseHelper;
    /**
     * Single handler for the booking, restriction, boarding-pass and event requests; the branch it
     * takes depends on the tag string each request was sent with.
     */
    private APIClientListener listener;
    /**
     * Last parsed booking lookup. The restriction and boarding-pass branches both read it, so it
     * always holds the booking retrieved most recently.
     */
    private MealsModel bookretrive;
    /**
     * Passenger keys whose lift status is CheckedIn for the segment being processed. It is rebuilt
     * for each segment and restored for each boarding-pass response.
     */
    private List<String> lisdata;
    /**
     * Empty-state view; it is visible only while segmentList has no rows.
     */
    private LinearLayout no_pass;
    /**
     * Segment key of the boarding-pass response being handled. It selects the booking segment
     * whose SSRs are searched for the bundle code.
     */
    private String segmentKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding_pass_landing);
        no_pass = findViewById(R.id.no_pass);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        bookreference = findViewById(R.id.bookreference);
        ImageView backClick = findViewById(R.id.back_click);
        lastname = findViewById(R.id.lastname);
        Button addTrip = findViewById(R.id.addtrip);
        addTrip.setVisibility(View.GONE);

        // The reference is forced to upper case as it is typed, and the last name is capped at 19
        // characters. Both inputs also go through Utils.ignoreFirstWhiteSpace.
        bookreference.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.AllCaps()});
        lastname.setFilters(new InputFilter[]{(Utils.ignoreFirstWhiteSpace()), new InputFilter.LengthFilter(19)});
        segmentList = new ArrayList<>();
        lisdata = new ArrayList<>();

        myDatabaseHelper = new MyDatabaseHelper(getApplicationContext());
        // Loads the stored segments with the unfiltered form of the call. Elsewhere the same call
        // passes true and a record locator to read a single booking's rows.
        segmentList = myDatabaseHelper.getDateDev("boardingSeg", PassLoaclSegmentdb.class, false, "", "");
        if (segmentList.size() > 0) {
            no_pass.setVisibility(View.GONE);
        } else {
            no_pass.setVisibility(View.VISIBLE);
        }
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String successResp, String apiTag) {
                // The progress dialog is dismissed for every response before the tag is checked,
                // so each branch starts with no dialog showing.
                dismissDialog();
                if (apiTag.equals("bookingRetrive")) {
                    // Stored before any null check, so a booking with no journeys still replaces
                    // the previous one in bookretrive, and no further request is sent for it.
                    bookretrive = new Gson().fromJson(successResp, MealsModel.class);

                    if (bookretrive != null && bookretrive.data != null && bookretrive.data.bookingRetrievev2 != null && bookretrive.data.bookingRetrievev2.journeys != null && bookretrive.data.bookingRetrievev2.journeys.size() > 0) {

                        // The restriction lookup uses only the first journey's origin and
                        // destination, even when the booking has several journeys.
                        callCheckInRestrictionTimes(bookretrive.data.bookingRetrievev2.journeys.get(0).designator.origin, bookretrive.data.bookingRetrievev2.journeys.get(0).designator.destination);
                    }
                } else if (apiTag.equalsIgnoreCase("boardingPass")) {

                    MealsModel boardingPassModel = new Gson().fromJson(successResp, MealsModel.class);
                    dismissDialog();
                    // Nothing is stored unless at least one boarding pass came back.
                    if (boardingPassModel != null && boardingPassModel.data != null && boardingPassModel.data.boardingPassBySegmentv3 != null && boardingPassModel.data.boardingPassBySegmentv3.boardingPasses != null && boardingPassModel.data.boardingPassBySegmentv3.boardingPasses.size() > 0) {

                        // Only reads the boarding-pass rows stored for this locator; none are
                        // removed, so the passes saved for the booking's other segments stay.
                        myDatabaseHelper.getDateDev("boardingpass", PassLocalDBResp.class, true, boardingPassModel.data.boardingPassBySegmentv3.recordLocator, "");


                        // Scratch values holding the last matched terminals; the per-segment
                        // arrays below hold what is actually stored.
                        String depauterminal = "";
                        String arrivalterminal = "";
                        // Each of this pass's segments stores the terminals of its own matching
                        // booking segment.
                        for (BoardingPassBySegmentv3.BoardingPass obj : boardingPassModel.data.boardingPassBySegmentv3.boardingPasses) {
                            // One slot per segment of this pass, prefilled with "" so that a
                            // segment with no matching booking segment stores empty terminals
                            // instead of null.
                            String[] depauterminals = new String[obj.segments.size()];
                            String[] arrivalterminals = new String[obj.segments.size()];
                            Arrays.fill(depauterminals, "");
                            Arrays.fill(arrivalterminals, "");

                            // Every booking segment is compared with every pass segment. If two
                            // booking segments match the same pass segment, the later one's
                            // terminals win.
                            for (BookingRetrievev2.Journey journey : bookretrive.data.bookingRetrievev2.journeys) {
                                for (BookingRetrievev2.Segment segment : journey.segments) {
                                    for (int i = 0; i < obj.segments.size(); i++) {
                                        // A match needs origin, destination, departure and arrival
                                        // all equal, ignoring case. For example, an origin of
                                        // "abc" matches "ABC".
                                        if (segment.designator.origin.equalsIgnoreCase(obj.segments.get(i).designator.origin) && segment.designator.destination.equalsIgnoreCase(obj.segments.get(i).designator.destination) && segment.designator.departure.equalsIgnoreCase(obj.segments.get(i).designator.departure) && segment.designator.arrival.equalsIgnoreCase(obj.segments.get(i).designator.arrival)) {
                                            // Terminals come from the first leg only, and a null
                                            // terminal is stored as "".
                                            if (segment.legs.get(0).legInfo.departureTerminal != null) {
                                                depauterminal = segment.legs.get(0).legInfo.departureTerminal;
                                            } else {
                                                depauterminal = "";
                                            }
                                            if (segment.legs.get(0).legInfo.arrivalTerminal != null) {
                                                arrivalterminal = segment.legs.get(0).legInfo.arrivalTerminal;
                                            } else {
                                                arrivalterminal = "";
                                            }
                                            depauterminals[i] = depauterminal;
                                            arrivalterminals[i] = arrivalterminal;
                                        }
                                    }
                                }
                            }
                            // Looks for an SAVC SSR held by this pass's passenger on the booking
                            // segment whose key equals segmentKey.
                            String bundlecode = "";
                            try {
                                for (int j = 0; j < bookretrive.data.bookingRetrievev2.journeys.size(); j++) {
                                    for (int i = 0; i < bookretrive.data.bookingRetrievev2.journeys.get(j).segments.size(); i++) {
                                        // Only the booking segment of the request being answered
                                        // is searched. The wrapper listener in callToBoardingPass
                                        // restores segmentKey before this runs.
                                        if (segmentKey.equalsIgnoreCase(bookretrive.data.bookingRetrievev2.journeys.get(j).segments.get(i).segmentKey)) {

                                            for (int ss = 0; ss < bookretrive.data.bookingRetrievev2.journeys.get(j).segments.get(i).passengerSegment.size(); ss++) {
                                                for (int k = 0; k < lisdata.size(); k++) {
                                                    // The passenger segment must belong to one of the
                                                    // checked-in passenger keys that were sent in the
                                                    // request.
                                                    if (lisdata.get(k).equalsIgnoreCase(bookretrive.data.bookingRetrievev2.journeys.get(j).segments.get(i).passengerSegment.get(ss).value.passengerKey)) {
                                                        for (int b = 0; b < bookretrive.data.bookingRetrievev2.passengers.size(); b++) {
                                                            // Booking names are joined as title, first and last
                                                            // with single spaces, for example "MR A B". That
                                                            // string must equal the pass passenger's name
                                                            // string, ignoring case, and the passenger key must
                                                            // also match.
                                                            String pnrName = bookretrive.data.bookingRetrievev2.passengers.get(b).value.name.title + " " + bookretrive.data.bookingRetrievev2.passengers.get(b).value.name.first + " " + bookretrive.data.bookingRetrievev2.passengers.get(b).value.name.last;

                                                            if (obj.passenger.name.toString().equalsIgnoreCase(pnrName) && lisdata.get(k).equalsIgnoreCase(bookretrive.data.bookingRetrievev2.passengers.get(b).value.passengerKey)) {
                                                                for (int ssrCounter = 0; ssrCounter < bookretrive.data.bookingRetrievev2.journeys.get(j).segments.get(i).passengerSegment.get(ss).value.ssrs.size(); ssrCounter++) {
                                                                    if (bookretrive.data.bookingRetrievev2.journeys.get(j).segments.get(i).passengerSegment.get(ss).value.ssrs.get(ssrCounter).ssrCode.equalsIgnoreCase("SAVC")) {

                                                                        bundlecode = bookretrive.data.bookingRetrievev2.journeys.get(j).segments.get(i).passengerSegment.get(ss).value.ssrs.get(ssrCounter).ssrCode;
                                                                        // The break leaves only the SSR loop and the outer
                                                                        // loops keep going. bundlecode can only ever be set
                                                                        // to "SAVC", so later matches change nothing.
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
                                // Any exception while walking the booking is printed and leaves
                                // bundlecode as found so far. Storing still goes ahead below.
                                e.printStackTrace();
                            }
                            try {
                                // Both branches store the same values except the first bundle
                                // argument, which is "SAVC" when the SSR was found and ""
                                // otherwise. The pass's own bundleCode goes in the last argument
                                // either way.
                                if (bundlecode != null) {
                                    if (!bundlecode.isEmpty() && bundlecode.equalsIgnoreCase("SAVC")) {
                                        for (int i = 0; i < obj.segments.size(); i++) {
                                            // Stores one row per segment of this pass. The flight
                                            // number is the carrier code, a space and the
                                            // identifier, for example "XY 123". The locator comes
                                            // from the boarding-pass response.
                                            myDatabaseHelper.insertBoardingPass(
                                                    obj.segments.get(i).designator.origin,
                                                    obj.segments.get(i).designator.destination,
                                                    obj.segments.get(i).legs.get(0).identifier.carrierCode + " " + obj.segments.get(i).legs.get(0).identifier.identifier,
                                                    obj.segments.get(i).designator.departure,
                                                    obj.segments.get(i).departureGate,
                                                    obj.segments.get(i).legs.get(0).seat.designator,
                                                    obj.segments.get(i).boardingTime,
                                                    obj.passenger.name.toString(),
                                                    obj.segments.get(i).fareClassName,
                                                    obj.segments.get(i).legs.get(0).liftStatus,
                                                    obj.passenger.barCode,
                                                    boardingPassModel.data.boardingPassBySegmentv3.recordLocator,
                                                    depauterminals[i],
                                                    arrivalterminals[i],
                                                    bundlecode, obj.bundleCode);
                                        }

                                    } else {
                                        for (int i = 0; i < obj.segments.size(); i++) {
                                            myDatabaseHelper.insertBoardingPass(
                                                    obj.segments.get(i).designator.origin,
                                                    obj.segments.get(i).designator.destination,
                                                    obj.segments.get(i).legs.get(0).identifier.carrierCode + " " + obj.segments.get(i).legs.get(0).identifier.identifier,
                                                    obj.segments.get(i).designator.departure,
                                                    obj.segments.get(i).departureGate,
                                                    obj.segments.get(i).legs.get(0).seat.designator,
                                                    obj.segments.get(i).boardingTime,
                                                    obj.passenger.name.toString(),
                                                    obj.segments.get(i).fareClassName,
                                                    obj.segments.get(i).legs.get(0).liftStatus,
                                                    obj.passenger.barCode,
                                                    boardingPassModel.data.boardingPassBySegmentv3.recordLocator,
                                                    depauterminals[i],
                                                    arrivalterminals[i],
                                                    "", obj.bundleCode);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A failure inside one pass's insert loop stops the remaining
                                // segments of that pass, but the outer loop still moves on to the
                                // next pass.
                                e.printStackTrace();
                            }

                        }

                    }
                } else if (apiTag.equalsIgnoreCase("CheckInRestrictrion")) {
                    try {
                        // The response must contain a "data" object with checkInStartTime and
                        // checkInMin. A missing key throws JSONException, which the catch at the
                        // end of this branch prints, so nothing is stored and no message is shown.
                        JSONObject mJSONObject = new JSONObject(successResp);
                        JSONObject mJSONObject1 = mJSONObject.getJSONObject("data");
                        String checkInStartTime = mJSONObject1.getString("checkInStartTime");
                        String checkInMin = mJSONObject1.getString("checkInMin");

                        // The same "data" object is parsed again into CheckinRestriction, which
                        // provides the restriction flag and its messages.
                        CheckinRestriction checkinRestriction = new Gson().fromJson(mJSONObject.getString("data"), CheckinRestriction.class);

                        dismissDialog();

                        // An inactive restriction only shows its message and stops there: no
                        // segments are stored and no boarding-pass requests are sent.
                        if (checkinRestriction.getRestriction() != null && checkinRestriction.getRestriction().getInactive()) {

                            // The app language takes precedence; the device locale is used only
                            // when the app language is null. If both are null, no message is
                            // shown. Any value other than "ar" selects the English text.
                            if (Utils.languagelocale != null) {
                                if (Utils.languagelocale.equals("ar")) {
                                    Toast.makeText(getApplicationContext(), checkinRestriction.getRestriction().getMessages().getAr(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getApplicationContext(), checkinRestriction.getRestriction().getMessages().getEn(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (Utils.devicelocale != null) {
                                    if (Utils.devicelocale.equals("ar")) {
                                        Toast.makeText(getApplicationContext(), checkinRestriction.getRestriction().getMessages().getAr(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), checkinRestriction.getRestriction().getMessages().getEn(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }


                        } else {

                            // Both values are divided by 60 with integer division and kept as
                            // strings; for example "1440" becomes "24" and "90" becomes "1". A
                            // value that is not an integer throws NumberFormatException, which is
                            // caught before anything is stored. getHoursDiffreence compares
                            // against these globals, so they must be set before checkPnrExists
                            // runs.
                            Utils.checkInOpenOffSetTime = String.valueOf(Integer.parseInt(checkInStartTime) / 60);//Hours
                            Utils.checkInCloseOffSetTime = String.valueOf(Integer.parseInt(checkInMin) / 60);//Hours


                            // checkPnrExists returns true when the stored rows do not already
                            // cover this booking, and only then are segments stored. Otherwise the
                            // else branch reports the booking as already present or unavailable.
                            if (checkPnrExists()) {
                                if (bookretrive != null && bookretrive.data != null && bookretrive.data.bookingRetrievev2 != null && bookretrive.data.bookingRetrievev2.journeys != null) {
                                    if (bookretrive.data.bookingRetrievev2.journeys.size() > 0) {
                                        // valStatus records whether any segment qualified.
                                        // passSegCleared limits the deletion of this PNR's
                                        // passenger-segment rows to once per loop.
                                        boolean valStatus = false;
                                        boolean passSegCleared = false;

                                        for (BookingRetrievev2.Journey journey : bookretrive.data.bookingRetrievev2.journeys) {
                                            for (BookingRetrievev2.Segment segment : journey.segments) {
                                                boolean segmentStatus = false;
                                                lisdata = new ArrayList<>();
                                                // Only segments inside the check-in-open window with
                                                // at least one CheckedIn passenger get stored and
                                                // have passes requested. segmentStatus is set per
                                                // segment; valStatus stays true once any is set.
                                                if (getHoursDiffreence(segment.designator.departure)) {

                                                    for (BookingRetrievev2.PassengerSegment passengerSegment : segment.passengerSegment) {
                                                        if (passengerSegment.value.liftStatus.equalsIgnoreCase("CheckedIn")) {
                                                            // lisdata is renewed for each segment, so it holds
                                                            // only this segment's keys.
                                                            lisdata.add(passengerSegment.value.passengerKey);
                                                        }
                                                    }


                                                    for (BookingRetrievev2.PassengerSegment passengerSegment : segment.passengerSegment) {
                                                        if (passengerSegment.value.liftStatus.equalsIgnoreCase("CheckedIn")) {
                                                            segmentStatus = true;
                                                            valStatus = true;
                                                            break;
                                                        }
                                                    }
                                                }

                                                if (segmentStatus) {
                                                    // This local list shadows the field. It holds only
                                                    // this PNR's stored segments and serves just to
                                                    // decide whether a delete is needed.
                                                    List<PassLoaclSegmentdb> segmentList = myDatabaseHelper.getDateDev("boardingSeg", PassLoaclSegmentdb.class, true, bookretrive.data.bookingRetrievev2.recordLocator, "");
                                                    if (segmentList != null) {
                                                        if (segmentList.size() > 0) {
                                                            // The delete is given the PNR, origin and
                                                            // destination of the segment that is inserted next.
                                                            myDatabaseHelper.deleteFromPassTable("boardingSeg", bookretrive.data.bookingRetrievev2.recordLocator, segment.designator.origin, segment.designator.destination);
                                                        }
                                                    }
                                                    String flightNumber = segment.identifier.carrierCode + " " + segment.identifier.identifier;
                                                    String bundlecode = "";
                                                    if (segment.passengerSegment != null) {
                                                        if (segment.passengerSegment.size() > 0) {
                                                            // The bundle code saved with the segment is taken
                                                            // from the first passenger only; a null or empty
                                                            // code is saved as "".
                                                            if (segment.passengerSegment.get(0).value.bundleCode != null && !segment.passengerSegment.get(0).value.bundleCode.isEmpty()) {
                                                                bundlecode = segment.passengerSegment.get(0).value.bundleCode;
                                                            } else {
                                                                bundlecode = "";
                                                            }
                                                        }
                                                    }
                                                    // The UTC departure and arrival times come from the
                                                    // segment's first leg; the two empty arguments are
                                                    // passed as "" for every segment.
                                                    myDatabaseHelper.insertBoardPassSeg(segment.designator.origin, segment.designator.destination, flightNumber, segment.designator.departure, "", "", bookretrive.data.bookingRetrievev2.recordLocator, segment.designator.arrival, segment.segmentKey, segment.legs.get(0).legInfo.departureTimeUtc, segment.legs.get(0).legInfo.arrivalTimeUtc, bundlecode);
                                                    List<PassLoaclSegmentdb> innersegmentList = myDatabaseHelper.getDateDev("passSeg", PassLoaclSegmentdb.class, true, bookretrive.data.bookingRetrievev2.recordLocator, "");
                                                    if (!passSegCleared && innersegmentList != null && innersegmentList.size() > 0) {
                                                        // All passenger-segment rows for this PNR are
                                                        // removed once, before the first stored segment's
                                                        // passengers are inserted, so the rows of every
                                                        // stored segment remain.
                                                        myDatabaseHelper.deleteFromPassTable("passSeg", bookretrive.data.bookingRetrievev2.recordLocator);
                                                    }
                                                    // Set after the first stored segment whether or not
                                                    // a delete was needed, so later segments never
                                                    // delete.
                                                    passSegCleared = true;
                                                    // Every passenger of the segment is stored with its
                                                    // lift status, not only the checked-in ones. The
                                                    // request below carries only the checked-in keys.
                                                    for (BookingRetrievev2.PassengerSegment passengerSegment : segment.passengerSegment) {
                                                        myDatabaseHelper.insertPassengerSegment(bookretrive.data.bookingRetrievev2.recordLocator, passengerSegment.value.passengerKey, passengerSegment.value.liftStatus, segment.segmentKey);
                                                    }

                                                    // One boarding-pass request is sent per stored
                                                    // segment. Each response restores its own segment
                                                    // key and passenger keys before it is handled.
                                                    callToBoardingPass(lisdata, segment.segmentKey);
                                                } else {
                                                    String pnr = bookreference.getText().toString();
                                                    checkUserData(pnr, 1);

                                                }
                                            }


                                        }
                                        // When no segment qualified, the message depends on
                                        // whether this PNR is already among the stored segments.
                                        // If it is, passes are reported unavailable. If not, the
                                        // check-in window text is shown, filled with the open and
                                        // close hours, for example "24" and "1".
                                        if (!valStatus) {
                                            String pnr = bookreference.getText().toString();

                                            boolean status = checkUserData(pnr, 1);
                                            if (status) {
                                                showToast(getString(R.string.boarding_paas_not_available2), 1);
                                            } else {
                                                String formattedString = getString(R.string.checinopentext1, Utils.checkInOpenOffSetTime, Utils.checkInCloseOffSetTime);
                                                showToast(formattedString, 0);
                                            }


                                        }

                                        // Reloads every stored segment so the list also shows the
                                        // segment rows just inserted. The boarding-pass rows
                                        // arrive later, one response per request.
                                        if (boardingPassTripAdapter != null) {
                                            segmentList = myDatabaseHelper.getDateDev("boardingSeg", PassLoaclSegmentdb.class, false, "", "");
                                        }

                                        if (segmentList.size() > 0) {
                                            no_pass.setVisibility(View.GONE);
                                        } else {
                                            no_pass.setVisibility(View.VISIBLE);
                                        }
                                        // The reloaded list goes to the adapter without the
                                        // reordering done in onCreate, so new rows appear in the
                                        // order the database returns them. onCreate creates the
                                        // adapter before it sends any request.
                                        boardingPassTripAdapter.notifyAdapter(segmentList);

                                    }
                                } else {
                                    // Reached when the booking lookup produced no journeys list;
                                    // the generic booking-reference and last-name message is
                                    // shown.
                                    dismissDialog();
                                    showToast(getString(R.string.pnrandlast), 3);
                                }
                            } else {
                                // Reached only when checkPnrExists found the PNR together with
                                // matching origin, destination and departure among the stored
                                // rows.
                                String pnr = bookreference.getText().toString();
                                boolean status = checkUserData(pnr, 1);
                                if (status) {
                                    showToast(getString(R.string.boarding_paas_not_available2), 4);
                                } else {
                                    showToast(getString(R.string.pnrandlast), 5);
                                }
                                Utils.e(TAG, "onSuccessResponse:pnr already added ");
                            }
                        }

                    } catch (Exception e1) {
                        // Any parse or data error in this branch is printed, and the screen is
                        // left as it was.
                        e1.printStackTrace();
                    }
                }
            }


            @Override
            public void onError(String errResp, String apiTag) {
                dismissDialog();
                // Errors from the two event posts are ignored. A network-error message also shows
                // nothing here.
                if (apiTag.equalsIgnoreCase("postsiteCore") || apiTag.equalsIgnoreCase("siteCoreClearCart")) {

                } else {
                    if (!errResp.equalsIgnoreCase(getString(R.string.network_error))) {
                        // A timeout shows an error dialog and posts the clear-cart event. Any
                        // other error is reported with the booking-reference and last-name
                        // message.
                        if (errResp.equalsIgnoreCase(getString(R.string.request_timeout))) {
                            showErrorDialog(BoardingPassLandingActivity.this, errResp);
                            siteCoreClearCart("Boarding Pass");
                        } else {
                            showToast(getString(R.string.pnrandlast), 6);
                        }
                    }
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Sorts by departure time, then moves the first N entries to the end, where N is the count
        // from updateListDataPos. For example, with four sorted rows and a count of 2, the order
        // becomes 3, 4, 1, 2. N counts matching rows across the whole list, and the moved rows are
        // simply the first N in sorted order.
        Collections.sort(segmentList, new StringDateComparator());
        List<PassLoaclSegmentdb> shiftList = new ArrayList<>();
        // shiftList takes a copy of the first N rows. Clearing the sublist view on the next line
        // removes them from segmentList itself. segmentList does not change between the two calls,
        // so both compute the same N.
        shiftList.addAll(segmentList.subList(0, updateListDataPos()));
        segmentList.subList(0, updateListDataPos()).clear();
        segmentList.addAll(shiftList);
        boardingPassTripAdapter = new BoardingPassTripAdapter(this, segmentList);
        recyclerView.setAdapter(boardingPassTripAdapter);

        // The back tap is reported to ctaClick after onBackPressed has started leaving the screen.
        backClick.setOnClickListener(view -> {
            onBackPressed();
            ctaClick("Back", "Boarding Pass", "Home Screen");
        });

        getSegments();

        // Records the screen view and posts the view event once each time the activity is created.
        screenViewEvent("Boarding Pass", "Home Screen");
        siteCoreViewEvent("Boarding Pass");
    }

    // Counts the segments whose date is neither today nor tomorrow, or whose departure time has already passed
    public int updateListDataPos() {
        // For example, a row dated two days ahead gives a day value other than 0 or 1 and is
        // counted. A row for today whose departure time difference string contains "-" is counted
        // too. A today or tomorrow row with a null deputc is not counted.
        int retround_start_index = 0;
        for (int i = 0; i < segmentList.size(); i++) {
            int day = Utils.printdateDifferences2(segmentList.get(i).returnDate);
            if (day != 0 && day != 1) {
                retround_start_index++;
            } else if (segmentList.get(i).deputc != null
                    && Utils.printTimeDifferencescurrentdate2(segmentList.get(i).deputc, "yyyy-MM-dd'T'HH:mm:ss").contains("-")) {
                retround_start_index++;
            }
        }
        Utils.e(TAG, "updateListData:comp_count---> " + retround_start_index);
        return retround_start_index;
    }

    private void getSegments() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The reference is checked first, so when both fields are empty only the reference message
     * appears. The text is checked untrimmed.
     */
    private boolean validateData() {
        String pnr = bookreference.getText().toString();
        String lastName = lastname.getText().toString();

        if (TextUtils.isEmpty(pnr)) {

            showToast(getString(R.string.booking_number), 7);
            return false;
        }
        if (TextUtils.isEmpty(lastName)) {
            showToast(getString(R.string.last_name), 8);
            return false;
        }
        return true;
    }

    /**
     * The Add tap is reported to ctaClick even when validation fails or the device is offline.
     */
    public void onAddClick(View view) {
        if (validateData()) {
            displayDialog(this);
            // The dialog is shown before the connectivity check. When offline, it is dismissed
            // here.
            if (NetworkUtils.checkInternetConnection(this)) {
                callBookRetrive();
            } else {
                dismissDialog();
                showToast(getString(R.string.intercnctErrmsg), 9);
            }
        }
        ctaClick("Add", "Boarding Pass", "Home Screen");
    }

    private void callBookRetrive() {
        // The PNR and last name are trimmed and URL-encoded into the query. The
        // leading space was already blocked by the input filters.
        String api = CONSTATNTS.GET_BOOKING_RETRIVE + "?Recordlocator=" + Uri.encode(bookreference.getText().toString().trim()) + "&Lastname=" + Uri.encode(lastname.getText().toString().trim())
                + "&Flowtype=CheckIn";

        // Sent as a GET with no body; its response reaches listener under the tag
        // "bookingRetrive".
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(api, null, "GET", this, listener, "Mytrips", "bookingRetrive");
    }

    /**
     * Returns true when the departure is at most checkInOpenOffSetTime hours away. The time is
     * parsed in the device's default time zone, because none is set on the format. An unparseable
     * date or offset throws and returns false.
     */
    private boolean getHoursDiffreence(String departureCurrentDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date currentDate = new Date();
            // Get msec from each, and subtract.
            long diff = simpleDateFormat.parse(departureCurrentDate).getTime() - currentDate.getTime();
            // Example: a departure 53 hours ahead gives diffHours 53 % 24 = 5 and diffDays 2.
            // diffSeconds is under a minute, so its hour term is 0, and hours = 48 + 5 = 53. With
            // an offset of "24", the result is false.
            long diffSeconds = diff / 1000 % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);
            int hours = 0;
            if (diffDays > 0)
                hours = (int) (diffDays * 24 - TimeUnit.SECONDS.toHours(diffSeconds));
            hours = hours + (int) diffHours;
            // A departure already passed gives zero or negative hours, so it is at most the offset
            // and returns true.
            if (hours <= Integer.parseInt(Utils.checkInOpenOffSetTime)) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Builds {"request":{"segmentKey":…, "request":{"passengerKeys":[…], "skipLogToHistory":true,
     * "source":""}}} and posts it.
     */
    private void callToBoardingPass(List<String> passengerKey, String segKey) {
        JSONObject parameters = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject requestParam = new JSONObject();
        // Set now as well as in the wrapper, so segmentKey holds the latest request's key until a
        // response restores its own.
        segmentKey = segKey;
        try {
            request.put("segmentKey", segKey);
            // The keys are copied into a JSONArray for the body, while the wrapper keeps the list
            // object itself. The restriction handler gives lisdata a new list for each segment
            // rather than clearing it, so each kept list stays as it was sent.
            requestParam.put("passengerKeys", new JSONArray(passengerKey));
            requestParam.put("skipLogToHistory", true);
            requestParam.put("source", "");
            request.put("request", requestParam);
            parameters.put("request", request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String api = CONSTATNTS.GET_BOARDING_PASS;
        APIClientListener requestListener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String successResp, String apiTag) {
                // Restore this request's segment and passenger keys before the shared handler runs.
                segmentKey = segKey;
                lisdata = passengerKey;
                listener.onSuccessResponse(successResp, apiTag);
            }

            @Override
            public void onError(String errResp, String apiTag) {
                listener.onError(errResp, apiTag);
            }
        };
        // Posted with the wrapper, so the shared listener sees the tag "boardingPass" only after
        // the keys are restored.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(api, parameters, "POST", this, requestListener, "Checkinprohibited", "boardingPass");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Returns false only when the PNR and, across the journeys checked, some stored origin,
     * destination and departure all match. If any one is missing, it returns true.
     */
    private boolean checkPnrExists() {
        String pnr = bookreference.getText().toString();
        boolean pnrStatus = checkUserData(pnr, 1);
        boolean originStatus = false;
        boolean destinationStatus = false;
        boolean departureStatus = false;

        if (bookretrive != null && bookretrive.data != null && bookretrive.data.bookingRetrievev2 != null && bookretrive.data.bookingRetrievev2.journeys != null && bookretrive.data.bookingRetrievev2.journeys.size() > 0) {
            for (BookingRetrievev2.Journey journey : bookretrive.data.bookingRetrievev2.journeys) {
                for (BookingRetrievev2.Segment segment : journey.segments) {
                    // Each flag becomes true when any segment so far matches any stored row in
                    // that field, and it never goes back to false.
                    boolean originStatusArray = checkUserData(segment.designator.origin, 2);
                    if (originStatusArray)
                        originStatus = originStatusArray;

                    boolean destinationStatusArray = checkUserData(segment.designator.destination, 3);
                    if (destinationStatusArray)
                        destinationStatus = destinationStatusArray;

                    boolean departureStatusArray = checkUserData(segment.designator.departure, 5);
                    if (departureStatusArray)
                        departureStatus = departureStatusArray;

                    if (getHoursDiffreence(segment.designator.departure)) {
                        for (BookingRetrievev2.PassengerSegment passengerSegment : segment.passengerSegment) {
                            if (passengerSegment.value.liftStatus.equalsIgnoreCase("CheckedIn")) {
                                pnrExist(passengerSegment.value.passengerKey);
                            }
                        }

                        boolean valStatus = false;
                        for (BookingRetrievev2.PassengerSegment passengerSegment : segment.passengerSegment) {
                            if (passengerSegment.value.liftStatus.equalsIgnoreCase("CheckedIn")) {
                                valStatus = true;
                                break;
                            }
                        }
                    }
                }
                Utils.e(TAG, "checkPnrExists:pnrStatus----< " + pnrStatus);
                Utils.e(TAG, "checkPnrExists:originStatus----< " + originStatus);
                Utils.e(TAG, "checkPnrExists:destinationStatus----< " + destinationStatus);
                Utils.e(TAG, "checkPnrExists:departureStatus----< " + departureStatus);
                Utils.e(TAG, "checkPnrExists: ============================");
                // The journey loop stops after the first journey that leaves any flag false. For
                // example, if journey one matches only on origin, the check ends there and the
                // method returns true.
                if (!originStatus || !destinationStatus || !departureStatus) {
                    break;
                }
            }
        }

        if (pnrStatus && originStatus && destinationStatus && departureStatus) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true on the first exact, case-sensitive match in lisdata and logs each key checked;
     * an empty list returns false.
     */
    private boolean pnrExist(String name) {
        for (int i = 0; i < lisdata.size(); i++) {
            Utils.e(TAG, "pnrExist:userval---> " + lisdata.get(i));
            if (lisdata.get(i).equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * type selects the field: 1 PNR, 2 origin, 3 destination, 4 return date, 5 departure. Any
     * other type and an empty list return false. Matching uses case-sensitive equals, so "abc"
     * does not match a stored "ABC", and the loop visits every row even after a match.
     */
    private boolean checkUserData(String value, int type) {
        boolean isUsePresent = false;
        for (int i = 0; i < segmentList.size(); i++) {

            PassLoaclSegmentdb localSegmentdb = segmentList.get(i);
            if (type == 1) {
                if (localSegmentdb.pnr.equals(value)) {
                    isUsePresent = true;
                }
            } else if (type == 2) {
                if (localSegmentdb.origin.equals(value)) {
                    isUsePresent = true;
                }
            } else if (type == 3) {
                if (localSegmentdb.destination.equals(value)) {
                    isUsePresent = true;
                }
            } else if (type == 4) {
                if (localSegmentdb.returnDate.equals(value)) {
                    isUsePresent = true;
                }
            } else if (type == 5) {
                if (localSegmentdb.departure.equals(value)) {
                    isUsePresent = true;
                }
            }
        }
        return isUsePresent;
    }

    /**
     * The type number is only written to the log, which tells the call sites apart.
     */
    private void showToast(String msg, int type) {
        Utils.e(TAG, "showToast:type--> " + type);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private boolean checkOrigin() {
        return true;
    }

    private void callCheckInRestrictionTimes(String origin, String destination) {
        // An origin of "DXB" in any case sends no request. The visit-check-in message is shown
        // only for a single-journey booking; with more journeys nothing happens, and no passes are
        // added.
        if (origin.equalsIgnoreCase("DXB")) {
            if (bookretrive.data.bookingRetrievev2.journeys.size() == 1) {
                Toast.makeText(BoardingPassLandingActivity.this, getResources().getString(R.string.please_visit_jazeera_airways_check), Toast.LENGTH_SHORT).show();
            }
        } else {
            displayDialog(this);
            // Origin and destination are placed in the query unencoded; the response reaches
            // listener as "CheckInRestrictrion".
            String api = CONSTATNTS.CHECK_IN_RESTRICTION + "?From=" + origin + "&To=" + destination;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(api, null, "GET", getApplicationContext(), listener, "checkinrestrict", "CheckInRestrictrion");
        }
    }

    public void siteCoreViewEvent(String page) {
        // Posts the JSON from siteCoreViewEventJSon to the events endpoint. Its tag "postsiteCore"
        // has no success branch, and onError ignores it.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", this, listener, "Boarding Pass", "postsiteCore");
    }


    /**
     * Called only on a request timeout in onError. If building the JSON fails part-way, the event
     * is still posted with whatever keys were added.
     */
    private void siteCoreClearCart(String page) {
        JSONObject jsonReqObj = new JSONObject();
        try {
            jsonReqObj.put("channel", "MOBILE_APP");
            jsonReqObj.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonReqObj.put("browser_id", CONSTATNTS.browserID);
            jsonReqObj.put("language", Utils.devicelocale);
            jsonReqObj.put("currency", Utils.currency);
            jsonReqObj.put("pos", "J9Android");
            jsonReqObj.put("page", page);
            jsonReqObj.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonReqObj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonReqObj, "Post", this, listener, "Boarding Pass", "siteCoreClearCart");

    }

    // Orders segments by departure time
    class StringDateComparator implements Comparator<PassLoaclSegmentdb> {
        @Override
        public int compare(PassLoaclSegmentdb lhs, PassLoaclSegmentdb rhs) {
            // A new format is made for each comparison and parses in the device's default time
            // zone.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                return f.parse(lhs.deputc).compareTo(f.parse(rhs.deputc));
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

}

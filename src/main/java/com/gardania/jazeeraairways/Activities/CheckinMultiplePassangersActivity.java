/*
 * Shows one flight segment with its passengers so the user can pick who to check in, enter an
 * email and phone for each, and continue to travel documents or extras. onCreate reads the trip
 * from the intent, sends booking-detail and travel-document-requirement requests, builds the
 * passenger rows from either the saved booking state or the retrieved booking, and then, unless a
 * passenger carries an infant, asks for check-in requirements that mark rows as restricted. Every
 * response arrives in one listener that branches on the request tag. The Next button drives a
 * chain: PUT_PASSENGER_ADDRESS, then a passenger fetch tagged bookingautofill, then either
 * eligible documents or meals, ending in CheckInPassengersActivity or TravelExtrasActivity.
 * chekcinlist and addModelArrayList are matched by index, so row i of one belongs to row i of the
 * other, and validation, contact copying and JSON building all rely on that.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.CheckinAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.BookingRetrievev2;
import com.gardania.jazeeraairways.Models.CheckinAddModel;
import com.gardania.jazeeraairways.Models.CheckinBySegmentRequirements;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TravelDocsReq;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Progress dialogs, error popups, analytics calls and the languagetype field used below are
 * inherited from BaseActivity. Results meant for later screens are handed to
 * SingeltonClass.Instance() rather than passed in intents.
 */
public class CheckinMultiplePassangersActivity extends BaseActivity {


    private ImageView backBtn, closebtn;
    private TripsDetailModel selectedTrip;
    private TextView fulldate, flight_num, from_station_code, to_station_code, from_terminal_name, to_terminal_name, timediffer, frm_time, to_time, return_flight;
    public CheckBox selectall;
    private RelativeLayout nextlauout;
    private RecyclerView checkin_recyclerview;
    /**
     * jrnyDate holds only the date part of the departure (the text before "T"). tripdetails sets
     * it, and it is handed to SingeltonClass before CheckInPassengersActivity opens.
     */
    private String jrnyDate, departure, arrival, previousScreen;
    private CheckinAdapter checkinAdapter;
    /**
     * Contact entries, one per row of chekcinlist and at the same index. The adapter edits them
     * through updatelData, the country picker updates the area code, and agentData and the
     * booking-details prefill overwrite emails.
     */
    ArrayList<CheckinAddModel> addModelArrayList;
    /**
     * Rows shown in the list. Each row holds the passenger key, type code, names, infant flag,
     * liftstatus and selection state, and the check-in requirement response updates rows in place.
     */
    private ArrayList<TripsDetailModel> chekcinlist = new ArrayList<>();
    /**
     * This list is only read in this class. The Next button needs it to be non-empty, and the
     * bookingautofill branch uses its entries, after removing duplicates, to choose which booking
     * passengers get full details.
     */
    public List<TripsDetailModel> passkeylist = new ArrayList<>();
    private static final String TAG = "CheckinMultiplePassange";
    /**
     * journeys and passengers are filled only when the screen extra is "bookingretrive". Otherwise
     * they stay null, which sends onCreate to the bookingPassengers path.
     */
    private List<BookingRetrievev2.Journey> journeys;
    private List<BookingRetrievev2.Passenger> passengers;
    private List<Booking.Passenger> bookingPassengers = new ArrayList<>();
    private APIClientListener listener;
    /**
     * This list is cleared and rebuilt on each bookingautofill response, with one fully detailed
     * entry per selected passenger matched in the booking. It becomes the shared pass list for the
     * documents or meals step.
     */
    private final List<TripsDetailModel> passautofilllist = new ArrayList<>();
    /**
     * Complete booking details from the "bookingDetails" response. It stays null until that
     * response arrives, and getAddKey, agentData and the email prefill all read it.
     */
    MealsModel modelfulldata;
    private List<Booking.Passenger> bookingpassdetails = new ArrayList<>();
    /**
     * Selected passengers with repeats removed, rebuilt on each bookingautofill response.
     */
    private List<TripsDetailModel> duplicatelist;
    /**
     * Email of the first booking contact, pushed to the adapter once booking details arrive.
     */
    String priemail = "";
    /**
     * isdocuments is set when any eligible-documents passenger has documentRequirements.
     * isInfantPresent stops the screen from being set up. isRestricted picks the restricted
     * message when Next is tapped with nothing selected.
     */
    private boolean isdocuments, isInfantPresent, isRestricted;

    /**
     * When ticked, this box copies the first selected non-OTS passenger's contact details to the
     * other selected rows.
     */
    AppCompatCheckBox pcheckin_pass_cb;
    private LinearLayout terminalView;

    /**
     * Wires views, the shared response listener and the list in a fixed order. The trip must be
     * read from the intent before any request or tripdetails call uses its keys and dates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkin_multiple_passangers);
        checkin_recyclerview = findViewById(R.id.checkin_recyclerview);
        // Nested scrolling is turned off so the list does not take part in nested scrolling with a
        // scrolling parent.
        checkin_recyclerview.setNestedScrollingEnabled(false);

        // init binds every view field. It has to run before the click listeners below, which
        // dereference those fields.
        init();
        backBtn.setOnClickListener(v -> onBackPressed());
        previousScreen = getIntent().getStringExtra("previousScreen");
        // travelDocsReq, tripdetails and callCheckinRequirements all dereference selectedTrip, so
        // this extra must be present before they run.
        selectedTrip = (TripsDetailModel) getIntent().getSerializableExtra("tripsdetails");

        // One listener serves every request this screen sends. The requestTag passed with each
        // call chooses the branch.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String requestTag) {
                try {
                    // This is the second step of the Next chain. It is reached after
                    // PUT_PASSENGER_ADDRESS succeeds and callAPIForBookingDetails1 fetches
                    // passenger details.
                    if ("bookingautofill".equalsIgnoreCase(requestTag)) {

                        // The shared pass list and the local autofill list are emptied first, so
                        // entries left over from an earlier tap are not carried forward.
                        SingeltonClass.Instance().setPasslist(new ArrayList<>());
                        passautofilllist.clear();

                        Gson gson = new Gson();
                        MealsModel model = gson.fromJson(response, MealsModel.class);
                        if (model != null) {
                            bookingpassdetails = model.data.booking.passengers;
                            SingeltonClass.Instance().setPsngrTravelDocsList(bookingpassdetails);
                        }

                        // Keep each selected passenger only once
                        duplicatelist = new ArrayList<>();
                        // Removes repeats from passkeylist. An entry counts as a repeat when an
                        // earlier kept entry has the same passenger key or is equal to it, and
                        // entries with a null key are always kept. For example, [A, B, A] becomes
                        // [A, B].
                        boolean flag;
                        for (TripsDetailModel m : passkeylist) {
                            flag = false;
                            for (TripsDetailModel l : duplicatelist) {
                                Utils.e(TAG, "onSuccessResponse: " + m);
                                if (m != null && l != null && l.getPasskey() != null && m.getPasskey() != null) {
                                    if (l.getPasskey().equals(m.getPasskey()) || l.equals(m)) {
                                        flag = true;
                                        break;
                                    }
                                }
                            }
                            if (!flag)
                                duplicatelist.add(m);
                        }


                        // For each distinct selected passenger, finds the booking passenger with
                        // the same key and copies its profile, documents and infant details into a
                        // new TripsDetailModel.
                        if (duplicatelist != null && duplicatelist.size() > 0) {
                            for (int i = 0; i < duplicatelist.size(); i++) {
                                for (int j = 0; j < bookingpassdetails.size(); j++) {
                                    if (duplicatelist.get(i) != null && bookingpassdetails.get(j) != null) {


                                        if (duplicatelist.get(i).getPasskey().equals(bookingpassdetails.get(j).key)) {
                                            TripsDetailModel m = new TripsDetailModel();
                                            m.setPasskey(bookingpassdetails.get(j).key);
                                            m.setDateOfbirth(bookingpassdetails.get(j).value.info.dateOfBirth);
                                            m.setResindencecountry(bookingpassdetails.get(j).value.info.residentCountry);
                                            m.setPasstype(bookingpassdetails.get(j).value.passengerTypeCode);
                                            m.setFirstname(bookingpassdetails.get(j).value.name.first);
                                            m.setLastname(bookingpassdetails.get(j).value.name.last);
                                            if (bookingpassdetails.get(j).value.name.title != null) {
                                                m.setTitle(bookingpassdetails.get(j).value.name.title);
                                            } else {
                                                m.setTitle("");
                                            }
                                            m.setGender(bookingpassdetails.get(j).value.info.gender);
                                            m.setNationality(bookingpassdetails.get(j).value.info.nationality);

                                            // When a passenger has several travel documents, each
                                            // pass overwrites the same fields, so the last
                                            // document's values stay on the model. Two documents
                                            // therefore leave the second one's number and expiry.
                                            if (bookingpassdetails.get(j).value.travelDocuments != null && bookingpassdetails.get(j).value.travelDocuments.size() > 0) {
                                                for (int k = 0; k < bookingpassdetails.get(j).value.travelDocuments.size(); k++) {
                                                    m.setTraveldockey(bookingpassdetails.get(j).value.travelDocuments.get(k).passengerTravelDocumentKey);
                                                    m.setDoctypecode(bookingpassdetails.get(j).value.travelDocuments.get(k).documentTypeCode);
                                                    m.setDocissue(bookingpassdetails.get(j).value.travelDocuments.get(k).issuedByCode);
                                                    m.setIssuedate(bookingpassdetails.get(j).value.travelDocuments.get(k).issuedDate);
                                                    m.setExpdate(bookingpassdetails.get(j).value.travelDocuments.get(k).expirationDate);
                                                    m.setPassportnum(bookingpassdetails.get(j).value.travelDocuments.get(k).number);

                                                    // Non-OTS passengers record passengerKey to
                                                    // travel-document key in the shared travel-keys map,
                                                    // one put per document, so the last document's key
                                                    // wins. Both arms of the if do the same put.
                                                    if (!m.getPasstype().equalsIgnoreCase("OTS")) {
                                                        HashMap<String, String> mVal = SingeltonClass.Instance().getTravelKeys();
                                                        if (mVal != null && mVal.size() != 0)
                                                            mVal.put(bookingpassdetails.get(j).key, bookingpassdetails.get(j).value.travelDocuments.get(k).passengerTravelDocumentKey);
                                                        else
                                                            mVal.put(bookingpassdetails.get(j).key, bookingpassdetails.get(j).value.travelDocuments.get(k).passengerTravelDocumentKey);
                                                        SingeltonClass.Instance().addToHashMap(mVal);
                                                    }
                                                }
                                            } else {
                                                // With no documents, a non-OTS passenger's key is
                                                // mapped to an empty string in the travel-keys map.
                                                if (!m.getPasstype().equalsIgnoreCase("OTS")) {
                                                    HashMap<String, String> mVal = SingeltonClass.Instance().getTravelKeys();
                                                    if (mVal != null && mVal.size() != 0)
                                                        mVal.put(bookingpassdetails.get(j).key, "");
                                                    else
                                                        mVal.put(bookingpassdetails.get(j).key, "");
                                                    SingeltonClass.Instance().addToHashMap(mVal);
                                                }
                                            }


                                            // When the booking passenger carries an infant, the
                                            // infant's names, nationality, title, residence,
                                            // gender and birth date go on the same model. A
                                            // missing title becomes an empty string.
                                            if (bookingpassdetails.get(j).value.infant != null) {
                                                m.setInfant(true);
                                                m.setInfantfirstnme(bookingpassdetails.get(j).value.infant.name.first);
                                                m.setInfantlastnme(bookingpassdetails.get(j).value.infant.name.last);
                                                m.setIndfantnationality(bookingpassdetails.get(j).value.infant.nationality);

                                                if (bookingpassdetails.get(j).value.infant.name.title != null) {
                                                    m.setInfantTitle(bookingpassdetails.get(j).value.infant.name.title);
                                                } else {
                                                    m.setInfantTitle("");
                                                }
                                                m.setInfantresidence(bookingpassdetails.get(j).value.infant.residentCountry);
                                                m.setInfantgender(bookingpassdetails.get(j).value.infant.gender);
                                                m.setInfantdatebirth(bookingpassdetails.get(j).value.infant.dateOfBirth);
                                            } else {
                                                m.setInfant(false);
                                            }
                                            passautofilllist.add(m);
                                        }
                                    }
                                }
                            }

                            // If at least one selected passenger matched, eligible documents are
                            // fetched next. That branch does not dismiss the dialog, so it is
                            // dismissed here. If nothing matched, the deduplicated selection goes
                            // straight to the meals request.
                            if (passautofilllist.size() > 0) {
                                dismissDialog();
                                EligibletravelDocs();
                            } else {
                                SingeltonClass.Instance().setPasslist(duplicatelist);
                                setNonOTSPassenger(duplicatelist);
                                callAPIForMeals();
                            }

                        }
                    } else if (requestTag.equals("checkinRequirement")) {
                        dismissDialog();
                        Gson gson = new Gson();
                        MealsModel model = gson.fromJson(response, MealsModel.class);
                        if (model != null && model.data != null && model.data.checkinBySegmentRequirements != null) {

                            for (int i = 0; i < chekcinlist.size(); i++) {

                                TripsDetailModel tripsDetailModel = chekcinlist.get(i);


                                // Rules are checked in this order. Any address requirements,
                                // invalid SSRs or required SSRs restrict the row. Otherwise a UM
                                // SSR on any journey restricts it. Otherwise an empty or null
                                // restrictions list leaves the row open. Otherwise the row is
                                // restricted unless one restriction message is MissingDocuments.
                                for (CheckinBySegmentRequirements.Passenger passenger : model.data.checkinBySegmentRequirements.passengers) {


                                    if (tripsDetailModel.getPasskey().equalsIgnoreCase(passenger.value.passengerKey)) {
                                        if (passenger.value.addressRequirements != null || passenger.value.invalidSsrs != null || passenger.value.requiredSsrs != null) {
                                            tripsDetailModel.isRestricted = true;
                                            isRestricted = true;
                                            tripsDetailModel.liftstatus = "restrict";
                                        } else {
                                            // Any journey carrying an "UM" SSR blocks online check-in
                                            boolean isSSRCodeUM = false;
                                            // The static price-summary response is scanned across
                                            // every journey, not just this segment. A UM code
                                            // anywhere restricts the current row, and because the
                                            // scan repeats for each row, it restricts every
                                            // matched row.
                                            if (Utils.travelSsrsPriceSummaryResponse != null
                                                    && Utils.travelSsrsPriceSummaryResponse.journeys != null) {
                                                for (int k = 0; k < Utils.travelSsrsPriceSummaryResponse.journeys.size(); k++) {
                                                    if (Utils.travelSsrsPriceSummaryResponse.journeys.get(k).ssrs != null
                                                            && !Utils.travelSsrsPriceSummaryResponse.journeys.get(k).ssrs.isEmpty()) {

                                                        for (int l = 0; l < Utils.travelSsrsPriceSummaryResponse.journeys.get(k).ssrs.size(); l++) {
                                                            if (Utils.travelSsrsPriceSummaryResponse.journeys.get(k).ssrs.get(l).ssrCode != null &&
                                                                    !Utils.travelSsrsPriceSummaryResponse.journeys.get(k).ssrs.get(l).ssrCode.isEmpty() &&
                                                                    Utils.travelSsrsPriceSummaryResponse.journeys.get(k).ssrs.get(l).ssrCode.equalsIgnoreCase("UM"))
                                                                isSSRCodeUM = true;
                                                        }

                                                    }
                                                }
                                            }

                                            if (isSSRCodeUM) {
                                                tripsDetailModel.isRestricted = true;
                                                isRestricted = true;
                                                tripsDetailModel.liftstatus = "restrict";
                                            } else if (passenger.value.restrictions == null || (passenger.value.restrictions != null && passenger.value.restrictions.size() == 0)) {
                                                tripsDetailModel.isRestricted = false;
                                            } else {
                                                tripsDetailModel.isRestricted = true;
                                                isRestricted = true;
                                                tripsDetailModel.liftstatus = "restrict";

                                                // For example, restrictions [X, MissingDocuments]
                                                // leave the row open with an empty liftstatus, and
                                                // the activity-wide isRestricted flag is cleared
                                                // too.
                                                for (CheckinBySegmentRequirements.Restriction restriction : passenger.value.restrictions) {
                                                    if (restriction.msg.equalsIgnoreCase("MissingDocuments")) {
                                                        tripsDetailModel.isRestricted = false;
                                                        isRestricted = false;
                                                        tripsDetailModel.liftstatus = "";
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // This runs for the requirement entry whose passenger key
                                    // matches the current row. A non-empty
                                    // unhandledDocuments list flags the row as needing travel
                                    // documents.
                                    if (passenger.value.documentRequirements != null
                                            && tripsDetailModel.getPasskey().equalsIgnoreCase(passenger.value.passengerKey)) {
                                        // A non-empty unhandledDocuments list marks the row as
                                        // needing travel documents. An empty list leaves the flag
                                        // as it was.
                                        if (passenger.value.documentRequirements.unhandledDocuments.size() > 0) {
                                            tripsDetailModel.travelDocumentRequired = true;

                                        }
                                    }
                                }
                            }


                            // The rows were changed in place, so the adapter is handed the same
                            // list to redraw.
                            if (checkinAdapter != null)
                                checkinAdapter.notifyAdapter(chekcinlist);
                        }

                    } else if (requestTag.equalsIgnoreCase("Meals")) {
                        dismissDialog();
                        gotoCheckinDecForm(response);
                    }
                else if ("eligibledocs".equalsIgnoreCase(requestTag)) {

                    // Parsed with org.json. A missing data, checkinBySegmentRequirements or
                    // passengers key throws, and the outer catch swallows it, so the screen stays
                    // where it is.
                    JSONObject object = new JSONObject(response);

                    JSONObject jdata = new JSONObject(object.getString("data"));
                    JSONObject braSegment = new JSONObject(jdata.getString("checkinBySegmentRequirements"));
                    JSONArray passenger = braSegment.getJSONArray("passengers");
                    for (int i = 0; i < passenger.length(); i++) {
                        JSONObject pass = passenger.getJSONObject(i);
                        JSONObject value = pass.getJSONObject("value");
                        // Stops at the first passenger that has documentRequirements and stores
                        // the whole raw response for the documents screen.
                        if (value.has("documentRequirements")) {
                            isdocuments = true;
                            SingeltonClass.Instance().setDoclist(response);
                            break;
                        }

                    }
                    // The shared pass list and its non-OTS subset are set before the branch, so
                    // both outcomes see the same passengers.
                    SingeltonClass.Instance().setPasslist(passautofilllist);
                    setNonOTSPassenger(passautofilllist);

                    // With no document requirements, the documents screen still opens if any
                    // passenger already has a travel-document key on file. Only when none has one
                    // does the flow skip to meals.
                    if (!isdocuments) {
                        boolean isTravelDocsRequiredAvail = false;

                        for (TripsDetailModel m : passautofilllist) {
                            if (!TextUtils.isEmpty(m.getTraveldockey())) {
                                isTravelDocsRequiredAvail = true;
                                break;
                            }
                        }

                        if (isTravelDocsRequiredAvail) {
                            // The header label changes to the travel-document text before the
                            // documents screen opens. The meals path sets the other label.
                            return_flight.setText(R.string.traveldocument);
                            Intent intent = new Intent(CheckinMultiplePassangersActivity.this, CheckInPassengersActivity.class);
                            intent.putExtra("origin", getIntent().getStringExtra("origin"));
                            intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                            intent.putExtra("tripsdetails", getIntent().getSerializableExtra("tripsdetails"));
                            SingeltonClass.Instance().setJourneydate(jrnyDate);

                            SingeltonClass.Instance().setPasslist(passautofilllist);
                            setNonOTSPassenger(passautofilllist);

                            startActivity(intent);

                        } else {
                            return_flight.setText(R.string.traveltext);
                            SingeltonClass.Instance().setPasslist(passautofilllist);
                            setNonOTSPassenger(passautofilllist);

                            callAPIForMeals();
                        }
                    } else {
                        return_flight.setText(R.string.traveldocument);
                        Intent intent = new Intent(CheckinMultiplePassangersActivity.this, CheckInPassengersActivity.class);
                        intent.putExtra("origin", getIntent().getStringExtra("origin"));
                        intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                        intent.putExtra("tripsdetails", getIntent().getSerializableExtra("tripsdetails"));
                        SingeltonClass.Instance().setJourneydate(jrnyDate);
                        SingeltonClass.Instance().setPasslist(passautofilllist);
                        setNonOTSPassenger(passautofilllist);
                        startActivity(intent);
                    }

                } else if (requestTag.equals("PUT_PASSENGER_ADDRESS")) {
                    Utils.e(TAG, "onSuccessResponse:PUT_PASSENGER_ADDRESS------> "+response);
                    callAPIForBookingDetails1("Passenger");
                } else if(requestTag.equals("bookingDetails")) {
                        Utils.e(TAG, "onSuccessResponse:bookingDetails------> "+response);
                        modelfulldata = new Gson().fromJson(response, MealsModel.class);
                        priemail = modelfulldata.data.booking.contacts.get(0).value.emailAddress;
                        if (checkinAdapter != null)
                            checkinAdapter.updateCont(priemail);
                        Utils.e("CheckinIssue", "priemail   " + priemail);
                    } else if (requestTag.equals("traveldocsreqs")) {
                        final Gson gson = new Gson();
                        TravelDocsReq model = gson.fromJson(response, TravelDocsReq.class);
                        if (model != null) {
                            if (model != null && model.data != null &&
                                    model.data.travelDocumentRequirementsByKey.getTravelDocumentTypeCodes() != null) {
                                List<String> codeList = model.data.travelDocumentRequirementsByKey.getTravelDocumentTypeCodes();

                                SingeltonClass.Instance().setTravelDocsReqList(codeList);

                            }
                        }
                    }


                    // Runs after every successful response once booking details are loaded,
                    // whatever the tag. Each contact entry still empty gets the email of the
                    // booking passenger at the same index, taken from that passenger's first
                    // address. Entries that already hold an email are left alone, so text the user
                    // typed survives later responses.
                    if (modelfulldata !=null){
                        for(int i=0;i<modelfulldata.data.booking.passengers.size();i++)
                    {
                        if( modelfulldata.data.booking.passengers.get(i).value.addresses != null )
                            Utils.e("CheckinIssue", "addresses   " +  modelfulldata.data.booking.passengers.get(i).value.addresses.toString());
                        String emailAdd = "";
                        if (modelfulldata.data.booking.passengers.get(i).value.addresses != null) {
                            if (modelfulldata.data.booking.passengers.get(i).value.addresses.size() > 0) {
                                emailAdd = modelfulldata.data.booking.passengers.get(i).value.addresses.get(0).emailAddress;
                            }
                        }

                        if (TextUtils.isEmpty(addModelArrayList.get(i).getEamil())) {
                            addModelArrayList.get(i).setEamil(emailAdd);
                        }
                    }
                        if (checkinAdapter != null)
                            checkinAdapter.notifyDataSetChanged();


                }


                    // Agent details are handled apart from the if-else chain above, and only for
                    // the AGENT_DETAILS tag.
                    if(requestTag.equals("AGENT_DETAILS"))
                    {
                        agentData(response );
                    }

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors are shown to the user only for tags other than the two analytics events and
            // for messages other than the generic network and error strings. Excluding
            // siteCoreClearCart matters because a failed clear-cart event would otherwise raise
            // another clear-cart request.
            @Override
            public void onError(String response, String requestTag) {
                dismissDialog();
                if (!requestTag.equalsIgnoreCase("postsiteCore")
                        && !requestTag.equalsIgnoreCase("siteCoreClearCart")
                        && !response.equalsIgnoreCase(getString(R.string.network_error))
                        && !response.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(CheckinMultiplePassangersActivity.this, response);
                    customPopup("Checkin MultiPassenger", "Checkin Prohibited", response);
                    siteCoreClearCart("Checkin MultiPassenger");
                }
            }
        };

        // Both requests are sent before the rows exist. Their responses are handled later through
        // the listener.
        callBookingDetail();
        travelDocsReq();
        addModelArrayList = new ArrayList<>();
        Intent intent = getIntent();
        String screen = intent.getStringExtra("Screen");
        Gson gson = new Gson();
        // "Booking" reads passengers from the saved booking-state JSON. If parsing gives null,
        // bookingPassengers stays an empty list.
        if ("Booking".equalsIgnoreCase(screen)) {
            MealsModel model = gson.fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);
            if (model != null) {
                bookingPassengers = model.data.booking.passengers;
            }
            // A single passenger with an infant is enough to set isInfantPresent.
            for (int i = 0; i < bookingPassengers.size(); i++) {
                if (bookingPassengers.get(i).value.infant != null) {
                    isInfantPresent = true;
                }
            }
            tripdetails();
        } else if ("bookingretrive".equalsIgnoreCase(screen)) {
            String data = SingeltonClass.Instance().getBookingretriveResponse();
            MealsModel model = gson.fromJson(data, MealsModel.class);
            if (data != null) {
                journeys = model.data.bookingRetrievev2.journeys;
                passengers = model.data.bookingRetrievev2.passengers;
            }

            try {
                if (passengers != null) {
                    if (passengers.size() > 0) {
                        for (int i = 0; i < passengers.size(); i++) {
                            if (passengers.get(i).value.infant != null) {
                                isInfantPresent = true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tripdetails();

            // The trip's arrival date is stored as the shared pass date, and only on this path.
            SingeltonClass.Instance().setPassdate(selectedTrip.getArrivaldate());
        }

        // With an infant on the booking, only a blocking popup is shown, and it finishes the
        // activity. The rows, adapter, requirement check and the Next and select-all handlers are
        // not set up.
        if (isInfantPresent) {
            showInfantpopUp(getString(R.string.infant_notcheckin));
        } else {
            // Retrieved passengers take priority. The booking-state passengers are used only when
            // there are none.
            if (passengers != null && passengers.size() > 0) {
                callCheckInPassengersList();
            } else if (bookingPassengers != null && bookingPassengers.size() > 0) {
                callBookingPassengersList();
            }
            callCheckinRequirements();
            // Adapter mode 1 is the first build. Select all rebuilds with mode 2 and agentData
            // with mode 3.
            checkinAdapter = new CheckinAdapter(this, this.chekcinlist, addModelArrayList, this, 1);
            checkin_recyclerview.setLayoutManager(new LinearLayoutManager(this));
            checkin_recyclerview.setAdapter(checkinAdapter);

            // Adds one contact entry per row, seeded from the row's getEmailAddress value, so the
            // two lists line up by index.
            for (int i = 0; i < chekcinlist.size(); i++) {
                addModelArrayList.add(new CheckinAddModel(chekcinlist.get(i).getEmailAddress(), "", "", 0, ""));
            }

            closebtn.setOnClickListener(v -> {
                finish();
                ctaClick("Close", "Check-in", "Check-In Confirm");
            });

            // Next needs a non-empty selection, a connection and valid contact details before
            // saving addresses. With nothing selected, the message is chosen in order: restricted
            // first, then all checked in, then a prompt to select passengers.
            nextlauout.setOnClickListener(v -> {
                if (passkeylist != null && passkeylist.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        if (checkValidDetails()) {

                            callAPIAddAddress();
                        }
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {

                    if (isRestricted) {
                        Toast.makeText(this, R.string.checkin_restrict_error_contact_office, Toast.LENGTH_SHORT).show();
                    } else if(checkAllPsngrsCheckedIn())
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.the_pass_already_checkedin), Toast.LENGTH_SHORT).show();
                    }   else {
                    Toast.makeText(getApplicationContext(), getString(R.string.select_passenger), Toast.LENGTH_SHORT).show();
                }
            }
                ctaClick("Next Step Travel Documents", "Check-in", "Check-In Confirm");
            });

            // Select all sets or clears the selection on eligible rows only, then builds a fresh
            // adapter in mode 2 so the rows redraw with their new state.
            selectall.setOnClickListener(v -> {
                if (selectall.isChecked()) {
                    chekcinlist = getModel(true);
                } else {
                    chekcinlist = getModel(false);
                }
                checkinAdapter = new CheckinAdapter(CheckinMultiplePassangersActivity.this, chekcinlist, addModelArrayList, CheckinMultiplePassangersActivity.this, 2);
                checkin_recyclerview.setLayoutManager(new LinearLayoutManager(CheckinMultiplePassangersActivity.this));
                checkin_recyclerview.setAdapter(checkinAdapter);
                ctaClick("Select All Passengers", "Check-in", "Check-In Confirm");
            });

        }

        // Validates the first selected non-OTS passenger's contact details and, if they pass,
        // copies them to the other selected rows. If they fail, the box is unticked again.
        pcheckin_pass_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pcheckin_pass_cb.isChecked()) {

                    if (passkeylist != null && passkeylist.size() > 0) {
                        boolean isFirstValid = false, isValid = false;

                        // The first selected non-OTS passenger supplies the shared contact details
                        int firstIndex = 0;
                        // The loop ends at the first selected non-OTS entry, so firstIndex is that
                        // row and rows before it are OTS or unselected.
                        for (int i = 0; i < addModelArrayList.size(); i++) {

                            CheckinAddModel adm = addModelArrayList.get(i);
                            if (!adm.getPassType().equalsIgnoreCase("OTS")) {
                                Utils.e(TAG, "checkValidDetails: " + adm.getMobno());
                                Utils.e(TAG, "checkValidDetails: " + adm.getEamil());
                                Utils.e(TAG, "checkValidDetails: " + adm.getArea_code());
                                Utils.e(TAG, "checkValidDetails: " + adm.getSpin_pos());
                                String mobileNum = adm.getMobno();
                                String email = adm.getEamil();
                                if (chekcinlist.get(i).isSelected()) {
                                    isFirstValid = true;
                                    firstIndex = i;
                                    if (TextUtils.isEmpty(mobileNum)) {

                                        isValid = false;
                                    } else if ((adm.getSpin_pos() == 0)) {

                                        isValid = false;
                                    } else if (adm.getArea_code().equals("91") && (mobileNum.length() != 10)) {

                                        isValid = false;
                                    } else if (mobileNum.length() < 4) {


                                        isValid = false;
                                    } else if (mobileNum.length() > 13) {

                                        isValid = false;
                                    } else if (TextUtils.isEmpty(email)) {

                                        isValid = false;
                                    } else if (!Utils.isValidEmail(email)) {

                                        isValid = false;
                                    } else {
                                        isValid = true;
                                    }

                                    break;
                                }
                            }
                        }


                        if (isValid && isFirstValid) {
                            // Starting at firstIndex covers every selected row from the source row
                            // onward. Area code, email and mobile are copied, but the spinner
                            // position is not.
                            for (int i = firstIndex; i < addModelArrayList.size(); i++) {

                                if (chekcinlist.get(i).isSelected()) {
                                    addModelArrayList.get(i).setArea_code(addModelArrayList.get(firstIndex).getArea_code());
                                    addModelArrayList.get(i).setEamil(addModelArrayList.get(firstIndex).getEamil());
                                    addModelArrayList.get(i).setMobno(addModelArrayList.get(firstIndex).getMobno());
                                }
                            }

                            checkinAdapter.notifyDataSetChanged();
                        } else {
                            // The box is unticked on failure so its state never shows copying that
                            // did not happen.
                            pcheckin_pass_cb.setChecked(false);
                            Toast.makeText(getApplicationContext(), getString(R.string.first_error), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        pcheckin_pass_cb.setChecked(false);
                        Toast.makeText(getApplicationContext(), getString(R.string.first_error), Toast.LENGTH_SHORT).show();
                    }
                }
                ctaClick("All Passengers Share Same Contact Details", "Check-in", "Check-In Confirm");
            }
        });

        // Screen-view analytics are sent on every create, including when the infant popup is
        // shown.
        screenViewEvent("Check-in", "Check-In Confirm");
        siteCoreViewEvent("Check-in");
    }

    /**
     * Stores the subset of passengers whose type code is not OTS as the shared normal pass list.
     * The list passed in is not changed.
     */
    private void setNonOTSPassenger(List<TripsDetailModel> passlist) {
        List<TripsDetailModel> nonOTSpasslist = new ArrayList<>();
        for (TripsDetailModel m : passlist) {
            if (!m.getPasstype().equalsIgnoreCase("OTS")) {
                nonOTSpasslist.add(m);
            }
        }
        SingeltonClass.Instance().setPasslistNormal(nonOTSpasslist);
    }

    /**
     * Stores the raw meals response for the extras screen and opens it with fromCheckIn set.
     * Origin, destination and trip details are forwarded from this activity's intent.
     */
    private void gotoCheckinDecForm(String ssrsResponse) {
        Utils.e("TAG", "gotoCheckinDecForm:origin_name---> " + getIntent().getStringExtra("origin"));

        Intent intent = new Intent(this, TravelExtrasActivity.class);
        SingeltonClass.Instance().setAvailableSSRSLargeData(ssrsResponse);
        intent.putExtra("fromCheckIn", true);
        intent.putExtra("origin", getIntent().getStringExtra("origin"));
        intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
        intent.putExtra("tripsdetails", getIntent().getSerializableExtra("tripsdetails"));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the progress dialog. It is dismissed in the checkinRequirement branch or in onError.
     */
    private void callCheckinRequirements() {
        displayDialog(CheckinMultiplePassangersActivity.this);
        String url = CONSTATNTS.GET_CHECKIN_REQUIREMENTS + "?segmentKey=" + selectedTrip.getSegmentkey();
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", CheckinMultiplePassangersActivity.this, listener, "Checkinprohibited", "checkinRequirement");
    }

    /**
     * No dialog is shown here. The dialog is dismissed when the Meals response arrives.
     */
    private void callAPIForMeals() {
        String url = CONSTATNTS.GET_MEALS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", CheckinMultiplePassangersActivity.this, listener, "PassengersScreen", "Meals");
    }

    /**
     * Binds the header, terminal, navigation and checkbox views.
     */
    private void init() {
        fulldate = findViewById(R.id.fulldate);
        flight_num = findViewById(R.id.flight_num);
        from_station_code = findViewById(R.id.from_station_code);
        to_station_code = findViewById(R.id.to_station_code);
        timediffer = findViewById(R.id.hours);
        frm_time = findViewById(R.id.departTime);
        to_time = findViewById(R.id.arrivalTime);
        nextlauout = findViewById(R.id.nextlauout);
        selectall = findViewById(R.id.selectall);
        closebtn = findViewById(R.id.closebtn);
        backBtn = findViewById(R.id.back_click);
        return_flight = findViewById(R.id.return_flight);
        pcheckin_pass_cb = findViewById(R.id.pcheckin_pass_cb);
        from_terminal_name = findViewById(R.id.from_terminal_name);
        to_terminal_name = findViewById(R.id.to_terminal_name);
        terminalView = findViewById(R.id.terminalView);

        // Fonts are loaded before AppController.regularFont is read for the checkbox.
        AppController.getInstance().loadFonts();
        pcheckin_pass_cb.setTypeface(AppController.regularFont);

    }

    /**
     * Sets the selection on rows that are not CheckedIn, not restricted and not carrying an
     * infant, and returns the same list object changed in place. For example, rows [CheckedIn,
     * open, restrict] with true select only the middle one.
     */
    private ArrayList<TripsDetailModel> getModel(boolean isSelected) {
        for (int i = 0; i < chekcinlist.size(); i++) {


            if (!chekcinlist.get(i).liftstatus.equalsIgnoreCase("CheckedIn")
                    && !chekcinlist.get(i).liftstatus.equalsIgnoreCase("restrict")
                    && !chekcinlist.get(i).isInfant()) {
                chekcinlist.get(i).setSelected(isSelected);
            }
        }
        return chekcinlist;
    }

    /**
     * Fills the header from the trip's departure and arrival strings, splitting each at "T" into
     * date and time. Only hours and minutes are shown, so a time part of 14:35:00 displays as
     * 14:35.
     */
    private void tripdetails() {
        jrnyDate = selectedTrip.getDeparturedate().split("T")[0];
        fulldate.setText(Utils.getDepDayFormat(selectedTrip.getDeparturedate().split("T")[0], "", this, languagetype));
        from_station_code.setText(selectedTrip.getOrigin());
        to_station_code.setText(selectedTrip.getDestination());
        arrival = selectedTrip.getArrivaldate().split("T")[1];
        departure = selectedTrip.getDeparturedate().split("T")[1];
        String[] parts = arrival.split(":");
        String[] departuretime = departure.split(":");
        to_time.setText(parts[0] + ":" + parts[1]);
        frm_time.setText(departuretime[0] + ":" + departuretime[1]);
        flight_num.setText(selectedTrip.getFlightnum());
        // The duration comes from the UTC departure and arrival times, so the local times shown
        // can differ by a time-zone offset.
        String differ = Utils.printTimeDifferencestwodates(selectedTrip.departureTimeUtc, selectedTrip.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss");
        // Terminal names come from the first leg of the segment whose origin and destination match
        // the intent extras. The terminal row is hidden when neither terminal is present, and each
        // side is hidden on its own when it is empty.
        if (journeys != null) {
            if (!journeys.isEmpty()) {
                for (BookingRetrievev2.Journey journey : journeys) {
                    for (BookingRetrievev2.Segment segment : journey.segments) {
                        if (segment.designator.origin.equals(getIntent().getStringExtra("origin"))
                                && segment.designator.destination.equals(getIntent().getStringExtra("desitnation"))) {
                            if((segment.legs.get(0).legInfo.departureTerminal!=null && !segment.legs.get(0).legInfo.departureTerminal.isEmpty())
                                    || (segment.legs.get(0).legInfo.arrivalTerminal!=null && !segment.legs.get(0).legInfo.arrivalTerminal.isEmpty()))
                            {
                                terminalView.setVisibility(View.VISIBLE);

                                if(segment.legs.get(0).legInfo.departureTerminal!=null && !segment.legs.get(0).legInfo.departureTerminal.isEmpty()) {
                                    from_terminal_name.setText(getString(R.string.terminal) + ": " + segment.legs.get(0).legInfo.departureTerminal);
                                    from_terminal_name.setVisibility(View.VISIBLE);
                                }
                                else
                                    from_terminal_name.setVisibility(View.GONE);

                                if(segment.legs.get(0).legInfo.arrivalTerminal!=null && !segment.legs.get(0).legInfo.arrivalTerminal.isEmpty()) {
                                    to_terminal_name.setText(getString(R.string.terminal) + ": " + segment.legs.get(0).legInfo.arrivalTerminal);
                                    to_terminal_name.setVisibility(View.VISIBLE);
                                }
                                else
                                    to_terminal_name.setVisibility(View.GONE);
                            }
                            else
                                terminalView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        timediffer.setText(differ);

    }

    /**
     * The route depends on previousScreen. ManageBooking goes back normally. CheckIn finishes and
     * restarts the menu in a fresh task. Any other value goes back and also restarts the menu.
     */
    @Override
    public void onBackPressed() {
        if ("ManageBooking".equalsIgnoreCase(previousScreen)) {
            super.onBackPressed();
        } else if ("CheckIn".equalsIgnoreCase(previousScreen)) {
            CheckinMultiplePassangersActivity.this.finish();
            Intent intent = new Intent(CheckinMultiplePassangersActivity.this, SliderMenuActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so the menu becomes the
            // only screen. generateToken is passed to it as true.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("generateToken", true);
            startActivity(intent);
            CheckinMultiplePassangersActivity.this.finish();
        } else {
            super.onBackPressed();
            Intent intent = new Intent(CheckinMultiplePassangersActivity.this, SliderMenuActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("generateToken", true);
            startActivity(intent);
        }

    }

    /**
     * Builds one unselected row per retrieved passenger. liftstatus is taken from the
     * passenger-segment entry with the same key on the segment matching the intent's origin and
     * destination.
     */
    private void callCheckInPassengersList() {
        for (int y = 0; y < passengers.size(); y++) {

            TripsDetailModel model = new TripsDetailModel();
            model.setPasskey(passengers.get(y).value.passengerKey);
            model.setPasstype(passengers.get(y).value.passengerTypeCode);
            model.setFirstname(passengers.get(y).value.name.first);
            model.setLastname(passengers.get(y).value.name.last);
            if (passengers.get(y).value.infant != null) {
                model.setInfant(true);
            } else {
                model.setInfant(false);
            }
            model.setSelected(false);
            for (BookingRetrievev2.Journey journey : journeys) {
                for (BookingRetrievev2.Segment segment : journey.segments) {
                    if (segment.designator.origin.equals(getIntent().getStringExtra("origin"))
                            && segment.designator.destination.equals(getIntent().getStringExtra("desitnation"))) {

                        for (BookingRetrievev2.PassengerSegment segment1 : segment.passengerSegment) {
                            if (segment1.value.passengerKey.equals(passengers.get(y).value.passengerKey)) {
                                model.liftstatus = segment1.value.liftStatus;
                            }
                        }
                    }
                }
            }
            chekcinlist.add(model);

        }

        // OTS rows take the liftstatus of the first non-OTS passenger whose upper-case "FIRST
        // LAST" appears inside the OTS row's own name. For example, an OTS row named "AB CD X"
        // inherits from a non-OTS passenger named "AB CD".
        for (TripsDetailModel m : chekcinlist) {
            if (m.getPasstype().equalsIgnoreCase("OTS")) {

                String firstlastOTS = m.getFirstname().toUpperCase() + " " + m.getLastname().toUpperCase();

                for (TripsDetailModel m1 : chekcinlist) {
                    String firstlastnotOTS = (m1.getFirstname().toUpperCase() + " " + m1.getLastname().toUpperCase());

                    if(!m1.getPasstype().equalsIgnoreCase("OTS"))
                        if(firstlastOTS.toUpperCase().contains(firstlastnotOTS))
                        {
                            m.liftstatus = m1.liftstatus;
                            break;
                        }
                }
            }
        }
    }

    /**
     * Builds one unselected row per booking-state passenger, including the email address.
     * liftstatus is not set on this path.
     */
    private void callBookingPassengersList() {
        for (int y = 0; y < bookingPassengers.size(); y++) {
            TripsDetailModel model = new TripsDetailModel();
            model.setPasskey(bookingPassengers.get(y).key);
            model.setPasstype(bookingPassengers.get(y).value.passengerTypeCode);
            model.setFirstname(bookingPassengers.get(y).value.name.first);
            model.setLastname(bookingPassengers.get(y).value.name.last);
            model.setEmailAddress(bookingPassengers.get(y).value.emailAddress);
            if (bookingPassengers.get(y).value.infant != null) {
                model.setInfant(true);
            } else {
                model.setInfant(false);
            }
            model.setSelected(false);
            chekcinlist.add(model);

        }
    }

    /**
     * The passenger-details response is tagged bookingautofill, which sends it to the
     * deduplication and autofill branch.
     */
    private void callAPIForBookingDetails1(String Passenger) {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=" + Passenger;
        displayDialog(CheckinMultiplePassangersActivity.this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", getApplicationContext(), listener, "CheckinMultiPass", "bookingautofill");
    }

    /**
     * The response, tagged eligibledocs, decides between the documents screen and meals.
     */
    private void EligibletravelDocs() {
        String url = CONSTATNTS.ELIGIBLETRAVEL_DOCS + "?segmentKey=" + selectedTrip.getSegmentkey();
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", this, listener, "passengerfragment", "eligibledocs");
    }

    /**
     * Fetches the document types accepted for the trip's journey. The response is tagged
     * traveldocsreqs.
     */
    private void travelDocsReq() {
        String url =  CONSTATNTS.TRAVEL_DOCS_REQ +"?journeyKey=" + selectedTrip.getJourneyKey();
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", this, listener, "passengerfragment", "traveldocsreqs");
    }


    /**
     * The dialog cannot be dismissed by tapping outside it, and OK closes the activity, so the
     * user cannot stay on the screen.
     */
    private void showInfantpopUp(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CheckinMultiplePassangersActivity.this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.okbutton), (dialog, which) -> {
            dialog.dismiss();
            finish();
        });

        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Called with a row index to record one edit on that row's contact entry: type 1 sets the
     * email, 2 the mobile number, and 3 the area code with its spinner position. The passenger
     * type is recorded on every call, and the validators read it.
     */
    public void updatelData(int pos, String val, int type, int spinpos, String passengerstype) {
        Utils.e(TAG, "updatelDatacalled with: pos = [" + pos + "], val = [" + val + "], type = [" + type + "], spinpos = [" + spinpos + "]");
        if (type == 1) {
            addModelArrayList.get(pos).setEamil(val);
        } else if (type == 2) {
            addModelArrayList.get(pos).setMobno(val);
        } else if (type == 3) {
            addModelArrayList.get(pos).setArea_code(val);
            addModelArrayList.get(pos).setSpin_pos(spinpos);
        }
        addModelArrayList.get(pos).setPassType(passengerstype);
        Utils.e(TAG, "updatelData: " + addModelArrayList.get(pos).getMobno());
    }

    /**
     * Pushes the primary contact email to the adapter and redraws all rows.
     */
    private void updateEmailForall(boolean isSameEmail) {
        checkinAdapter.updateCont(priemail);
        checkinAdapter.notifyDataSetChanged();

    }

    /**
     * Checks each selected non-OTS row and shows a toast for the first failing rule on that row.
     * The result is false if any row fails, so a single tap can show several toasts.
     */
    private boolean checkValidDetails() {
        boolean isValidate = true;

        for (int i = 0; i < addModelArrayList.size(); i++) {
            CheckinAddModel adm = addModelArrayList.get(i);
            if (!adm.getPassType().equalsIgnoreCase("OTS")) {
                String mobileNum = adm.getMobno();
                String email = adm.getEamil();

                // The number is also parsed as a long, so that all-zero or very small values can
                // be caught below.
                long mobileNumLong = 0;
                if (mobileNum != null && !mobileNum.isEmpty())
                    mobileNumLong = Long.parseLong(mobileNum);
                if (chekcinlist.get(i).isSelected()) {
                    if (TextUtils.isEmpty(mobileNum)) {
                        Toast.makeText(this, getString(R.string.mobile_num), Toast.LENGTH_SHORT).show();
                        isValidate = false;
                    } else if ((adm.getSpin_pos() == 0)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.select_country_code), Toast.LENGTH_SHORT).show();
                        isValidate = false;
                    } else if (adm.getArea_code().equals("91") && (mobileNum.length() != 10)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.mobile_num_india), Toast.LENGTH_SHORT).show();
                        isValidate = false;
                    } else if (mobileNum.length() < 4) {
                        Toast.makeText(getApplicationContext(), getString(R.string.mobile_num_other), Toast.LENGTH_SHORT).show();
                        isValidate = false;
                    } else if (mobileNum.length() > 13) {
                        Toast.makeText(getApplicationContext(), getString(R.string.mobile_num_other1), Toast.LENGTH_SHORT).show();
                        isValidate = false;
                    } else if (mobileNum.length() > 3 && Utils.isValidMobile(mobileNum) || !Utils.isValidMobileNum(mobileNum)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.incorrect_mobile), Toast.LENGTH_SHORT).show();
                        isValidate = false;
                    } else if (mobileNumLong < 100) {
                        Toast.makeText(getApplicationContext(), getString(R.string.incorrect_mobile), Toast.LENGTH_SHORT).show();
                        isValidate = false;
                    } else if (TextUtils.isEmpty(email)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.email_error), Toast.LENGTH_SHORT).show();
                        isValidate = false;
                    } else if (!Utils.isValidEmail(email)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.incorrect_email), Toast.LENGTH_SHORT).show();
                        isValidate = false;
                    }
                }
            }
        }
        return isValidate;
    }

    /**
     * Returns true only when the list is non-empty and every row's liftstatus is CheckedIn. An
     * empty list or an exception returns false.
     */
    private boolean checkAllPsngrsCheckedIn() {
        try {

            boolean isAllCheckedIn = true;
            if (!chekcinlist.isEmpty()) {
                for (int i = 0; i < chekcinlist.size(); i++) {
                    if (!chekcinlist.get(i).liftstatus.equalsIgnoreCase("CheckedIn"))
                        isAllCheckedIn = false;

                }
                return isAllCheckedIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Builds the PUT body with one entry per selected non-OTS row. Each entry holds the
     * passengerKey, an addressKey from getAddKey, and a request object with refusedContact false,
     * the email, and a phone number such as "+965-12345678" made from area code 965 and mobile
     * 12345678.
     */
    private JSONObject createAddesJson() {
        JSONObject mainObject = new JSONObject();
        JSONArray requestArray = new JSONArray();
        try {

            for (int i = 0; i < addModelArrayList.size(); i++) {
                CheckinAddModel adm = addModelArrayList.get(i);
                if (chekcinlist.get(i).isSelected() && !chekcinlist.get(i).getPasstype().equalsIgnoreCase("OTS")) {
                    JSONObject addressObject = new JSONObject();
                    addressObject.put("passengerKey", chekcinlist.get(i).getPasskey());

                    String fle = chekcinlist.get(i).getFirstname() + " " + chekcinlist.get(i).getLastname();

                    addressObject.put("addressKey", getAddKey(chekcinlist.get(i).getPasskey(), fle));

                    JSONObject json = new JSONObject();
                    json.put("refusedContact", false);
                    json.put("emailAddress", adm.getEamil());
                    json.put("phone", "+" + adm.getArea_code() + "-" + adm.getMobno());

                    addressObject.put("request", json);
                    requestArray.put(addressObject);
                }


            }

            mainObject.put("request", requestArray);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return mainObject;

    }

    /**
     * Scans every booking passenger in the loaded details, and the last match wins. A passenger
     * with the same key and at least one address supplies its first address key, and an OTS
     * passenger whose last name equals the given name text also matches. Returns null when nothing
     * matches.
     */
    private String getAddKey(String s, String fle) {

        String addKey = null;
        for (int l = 0; l < modelfulldata.data.booking.passengers.size(); l++) {

            if (modelfulldata.data.booking.passengers.get(l).value.passengerKey.equals(s)
                    && modelfulldata.data.booking.passengers.get(l).value.addresses != null && modelfulldata.data.booking.passengers.get(l).value.addresses.size() > 0) {
                addKey = modelfulldata.data.booking.passengers.get(l).value.addresses.get(0).passengerAddressKey;
            } else if (modelfulldata.data.booking.passengers.get(l).value.passengerTypeCode.equalsIgnoreCase("OTS")
                    && modelfulldata.data.booking.passengers.get(l).value.name.last.equalsIgnoreCase(fle)) {
                addKey = modelfulldata.data.booking.passengers.get(l).value.addresses.get(0).passengerAddressKey;
            }
        }
        return addKey;
    }

    /**
     * Sends the address update. Success leads to the bookingautofill fetch through the
     * PUT_PASSENGER_ADDRESS branch.
     */
    private void callAPIAddAddress() {
        String url = CONSTATNTS.PUT_PASSENGER_ADDRESS;
        JSONObject json = createAddesJson();
        APIRequestResponse.Instance().getJsonArrayResponse(url, json, "Put", this, listener, "PassengersScreen", "PUT_PASSENGER_ADDRESS");

    }
    /**
     * Requests the "Complete" booking details. They fill modelfulldata, priemail and the email
     * prefill.
     */
    private void callBookingDetail() {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=" + "Complete";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "TravelExtra", "bookingDetails");
    }

    /**
     * The first contact's source organization replaces $agentCode in the agent-details URL. The
     * response is tagged AGENT_DETAILS and handled by agentData.
     */
    private void getAgentCode(MealsModel modelfulldata) {
        String agentCode = modelfulldata.data.booking.contacts.get(0).value.sourceOrganization;
        if (agentCode != null) {
            String url = CONSTATNTS.AGENT_DETAILS.replace("$agentCode", agentCode);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "ModifyBooking", "AGENT_DETAILS");
        }
    }

    /**
     * Compares the agent's first email and phone with the booking contact's. When both differ,
     * every contact entry is set to the booking email. Otherwise every entry's email and mobile
     * are cleared. Either way the adapter is rebuilt in mode 3.
     */
    private void agentData(String response) {

        try {
            JSONObject json = new JSONObject(response);
            JSONObject details = json.getJSONObject("details");
            JSONObject person = details.getJSONObject("person");
            JSONArray email = person.getJSONArray("emailAddresses");
            JSONArray phone = person.getJSONArray("phoneNumbers");


            JSONObject emailadd = email.getJSONObject(0);
            JSONObject phoneadd = phone.getJSONObject(0);
            String emailAgent = emailadd.getString("email");
            String mobile = phoneadd.getString("number");

            String mobileNum = modelfulldata.data.booking.contacts.get(0).value.phoneNumbers.get(0).number;
            String emailBooking = modelfulldata.data.booking.contacts.get(0).value.emailAddress;

            if(!emailAgent.equalsIgnoreCase(emailBooking) && !mobile.equals(mobileNum)) {
                for (int l = 0; l < addModelArrayList.size(); l++) {

                    // Entries holding the agent's email are blanked first, but the loop that
                    // follows then sets every entry to the booking email.
                    if (addModelArrayList.get(l).getEamil()!=null && addModelArrayList.get(l).getEamil().equals(emailAgent)) {
                        addModelArrayList.get(l).setEamil("");
                    }

                }

                for (int i = 0; i < addModelArrayList.size(); i++) {
                    addModelArrayList.get(i).setEamil(emailBooking);
                }
                checkinAdapter = new CheckinAdapter(this, chekcinlist, addModelArrayList, this, 3);
                checkin_recyclerview.setAdapter(checkinAdapter);
            }else
            {
                if(addModelArrayList.size()>0)
                {
                    for (int i = 0; i < addModelArrayList.size(); i++) {
                        addModelArrayList.get(i).setEamil("");
                        addModelArrayList.get(i).setMobno("");

                    }
                    checkinAdapter = new CheckinAdapter(this, chekcinlist, addModelArrayList, this, 3);
                    checkin_recyclerview.setAdapter(checkinAdapter);
                }
            }

            Utils.e(TAG, "agentData: "+emailAgent);
            Utils.e(TAG, "agentData:dd "+emailBooking);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * SELECT_COUNTRY is the request code for the country picker, and country_sel_pos is the row
     * whose area code the result fills.
     */
    int SELECT_COUNTRY = 201;
    int country_sel_pos = 0;

    /**
     * Remembers which row asked for a country, then opens the picker.
     */
    public void selNational(int pos) {

        this.country_sel_pos = pos;
        gotoCountrySel(1);
    }

    private void gotoCountrySel(int type) {
        if (type == 1) {
            Intent intent = new Intent(this, CountrySelActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, SELECT_COUNTRY);
        }

    }

    /**
     * A picker result that carries data sets that row's area code, then redraws and scrolls to the
     * row. When data is null, nothing changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SELECT_COUNTRY) {
            if (data != null) {

                String ctname = data.getStringExtra("cname");
                String ctcode = data.getStringExtra("ccode");
                String cfullname = data.getStringExtra("countryfull");
                addModelArrayList.get(country_sel_pos).setArea_code(ctcode);

                checkinAdapter.notifyItemChanged(country_sel_pos);
                checkin_recyclerview.smoothScrollToPosition(country_sel_pos);

            }
        }
    }

    /**
     * Posts the view event JSON from the inherited builder to the events endpoint, tagged
     * postsiteCore. onError ignores errors for that tag.
     */
    public void siteCoreViewEvent(String pageName) {

        JSONObject jsonObject = siteCoreViewEventJSon(pageName);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                jsonObject, "Post", CheckinMultiplePassangersActivity.this, listener, "Check-in", "postsiteCore");

    }

    /**
     * Builds a CLEAR_CART event with channel, client key, browser id, locale, currency, pos and
     * page. A put that fails still sends whatever was built. onError calls this for errors it
     * shows, and ignores errors for its own tag.
     */
    private void siteCoreClearCart(String pageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);

            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");

            jsonObject.put("page", pageName);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }


        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                jsonObject, "Post", CheckinMultiplePassangersActivity.this, listener, "Checkin MultiPassenger", "siteCoreClearCart");

    }

    private void setupClevertap(final int reqType) {
    }

}

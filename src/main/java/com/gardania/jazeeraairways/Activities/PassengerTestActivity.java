/*
 * Lets the user add a PCR test SSR for each booked passenger on one journey at a time, entering a
 * document number and area per passenger, and then sells the chosen SSR through the API. onCreate
 * reads booking JSON and per-journey SSR availability from SingeltonClass. It picks one of three
 * flows from the intent: modify (previousScreen), manage (fromManage) or booking. It then decides
 * which journey is shown first and whether a second journey follows (isMultiTrip, isSecondTrip,
 * manage_pos). setRecyData rebuilds the passenger rows in arrayList by merging blank rows,
 * selections saved in the singleton and tests already on the booking. The public row methods
 * change that shared list and refresh passTestAdapter. Confirm runs checkDatafilled and then
 * confirmBtnNew, which sends a delete and then a sell; every reply comes back to one listener and
 * is routed by its tag.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardania.jazeeraairways.Adapters.PassTestAdapter;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.FSLegsSSR;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PCRModel;
import com.gardania.jazeeraairways.Models.ParkFlyMeals;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PassengerTestActivity extends BaseActivity {
    /**
     * Request code for the city picker that selCity starts; onActivityResult acts only on results
     * that carry this code.
     */
    int SELECT_RES_COUNTRY = 209;
    /**
     * arrival and depature start from intent extras, but onCreate overwrites both from the
     * booking: from journey 0 when there is one journey, otherwise from the last journey.
     */
    public String arrival;
    public String depature;
    public Button btn_confirm;
    public TextView txt_total;
    public LinearLayout fare_amount_layout;
    public RadioButton pcrt_rb;
    public RadioButton pcri_rb;
    public RadioButton pcrh_rb;
    LinearLayout pcrt_rb_view;
    LinearLayout pcri_rb_view;
    LinearLayout pcrh_rb_view;
    LinearLayout bottom_pass_ll;
    LinearLayout paid_ll;
    TextView paid_total_tv;
    LinearLayout pass_test_show_ll;
    TextView pass_total;
    TextView pass_test_head_tv;
    TextView passenger_terms_arabic_tv;
    TextView passenger_terms_next_tv;
    TextView passenger_terms_tv;
    CustomTextView passenger_total_tv;
    RadioGroup radioGroup;
    /**
     * Index of the row whose area is being picked. selCity sets it and onActivityResult writes the
     * chosen name into that row, so it has to point at the same row when the picker returns.
     */
    int selpos;
    /**
     * Raw SSR availability JSON from the singleton; it is parsed into mealsModel right away and is
     * not read again.
     */
    String traveldata;
    String tripType = "";
    /**
     * Journey index the screen works on. In the manage flow it comes from the "segPos" extra, in
     * the modify flow from modify_jrny_pos, and it becomes 1 when setDataMultiTrip or
     * setDataMultiTrip2 moves to the last journey. checkPreviousPcr, getSsrkey and the
     * availability helpers all read it.
     */
    int manage_pos = 0;
    /**
     * Set only in the manage flow, from the booking's authorized balance due; setRecyData shows
     * the process layout only when it is 0.
     */
    float balanceDue = 0;
    LinearLayout passenger_test_process_ll;
    private ImageView arrow_down;
    ImageView pcrt_rb_info;
    ImageView pcri_rb_info;
    ImageView pcrh_rb_info;
    /**
     * How many of the selected PCR SSR are still available. checkPcrCount overwrites it with
     * newPcrCount, and checkPcrAvail, saveUserDetails and checkPcrAvaiCount compare the number of
     * selected rows against it as a cap.
     */
    int avaiCount = 0;
    /**
     * Raw body of the GET_PCR_CITIES reply, handed unchanged to the city picker; it stays null
     * until that reply arrives.
     */
    String pcrCities;
    /**
     * One PCRModel per passenger row. passTestAdapter renders this same list, so every change here
     * is followed by notifyDataSetChanged.
     */
    List<PCRModel> arrayList;
    /**
     * PCR SSRs already on the booking for the current journey, parsed from SSR notes by
     * checkPreviousPcr; setRecyData copies them into the matching rows by passenger key.
     */
    List<PCRModel> arrayListexist;
    /**
     * Code of the last row that had a fee code, and the formatted total of the checked rows;
     * siteCoreAddAncilary reports both after a successful sell.
     */
    String pcrtCode,pcrtPrice;
    private List<Booking.Passenger> passengerList;
    private PassTestAdapter passTestAdapter;
    private int adultCounter;
    private int childCounter;
    private int infantCounter;
    private APIClientListener listener;
    /**
     * Per-journey SSR availability. It is taken from the singleton first and replaced by the Meals
     * reply in the manage flow. Many lookups index journeySsrs with booking journey indexes, so
     * the two lists are expected to line up.
     */
    private MealsModel mealsModel;
    /**
     * Booking details: the complete booking in the modify flow, the booking state otherwise.
     * Journeys, designators and existing SSR notes are read from here.
     */
    private MealsModel bookingData;
    private String fee;
    /**
     * "ModifyFlightDeparture" or "ModifyFlightReturn" in this extra selects the modify flow, which
     * is tested in many places.
     */
    private String previousScreen;
    private boolean fromCheckIn;
    /**
     * Manage flow: availability is refetched, checked-in passengers are hidden, and selections are
     * not written to the singleton's pcr/pcr2 JSON.
     */
    private boolean fromManage;
    /**
     * Whether the flight details panel is expanded; it is toggled by the header click.
     */
    private boolean isclicked;
    /**
     * Set by confirmBtnNew when a sell has to wait for a delete. The listener clears it before
     * calling callsellapi, whether the delete succeeds or fails, so the held sell goes out once.
     */
    private boolean sellAfterDelete;
    private LinearLayout flight_details;
    private TextView from_station_code;
    private TextView to_station_code;
    /**
     * True when the rows belong to the last journey. It selects pcr2 over pcr for stored
     * selections, makes SSR key lookups skip journey 0, and makes a successful sell finish the
     * screen.
     */
    boolean isSecondTrip;
    /**
     * When true, a sell or confirm on the first journey moves on to the last journey instead of
     * finishing. onCreate and checkJourneySize recompute it several times, and the manage flow
     * forces it to false at the end of onCreate.
     */
    boolean isMultiTrip;
    /**
     * Set in the modify flow; it makes checkPreviousPcr read the modified journey and lets
     * getSelPcrtRadioValue force PCRK on a single modified journey that offers it.
     */
    boolean isModify;
    /**
     * Set when fragmentType is "MultiTrip" and both of two journeys leave from KWI; getSsrkey then
     * skips journey 0 on the second trip.
     */
    boolean isBookingMultiTrip;
    /**
     * Codes (PCRT or PCRI) found on the journey last passed to setPcrtRadioBtnData, one entry per
     * matching SSR. When it holds a single code, that option is checked and locked.
     */
    public List<String> pcrtRadioBtnData = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parssenger_test);
        // The three extras read here decide the flow; the modify flow is recognised by
        // previousScreen alone, so fromManage and the modify names are handled as separate cases
        // below.
        previousScreen = getIntent().getStringExtra("previousScreen");
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        fare_amount_layout = (LinearLayout) findViewById(R.id.fare_amount);
        pass_total = (TextView) findViewById(R.id.pass_total);
        bottom_pass_ll = (LinearLayout) findViewById(R.id.bottom_pass_ll);
        paid_ll = (LinearLayout) findViewById(R.id.paid_ll);
        paid_total_tv = (TextView) findViewById(R.id.paid_total_tv);
        pass_test_show_ll = (LinearLayout) findViewById(R.id.pass_test_show_ll);
        pass_test_head_tv = (TextView) findViewById(R.id.pass_test_head_tv);
        passenger_terms_arabic_tv = (TextView) findViewById(R.id.passenger_terms_arabic_tv);
        passenger_terms_next_tv = (TextView) findViewById(R.id.passenger_terms_next_tv);
        passenger_terms_tv = (TextView) findViewById(R.id.passenger_terms_tv);
        passenger_total_tv = (CustomTextView) findViewById(R.id.passenger_total_tv);
        radioGroup = (RadioGroup) findViewById(R.id.pcrt_radio_group);
        pcrt_rb_view = (LinearLayout) findViewById(R.id.pcrt_rb_view);
        pcri_rb_view = (LinearLayout) findViewById(R.id.pcri_rb_view);
        pcrh_rb_view = (LinearLayout) findViewById(R.id.pcrh_rb_view);
        pcrt_rb = (RadioButton)findViewById(R.id.pcrt_rb);
        pcri_rb = (RadioButton)findViewById(R.id.pcri_rb);
        pcrh_rb = (RadioButton)findViewById(R.id.pcrh_rb);
        // The font asset is loaded once and applied to all three test options.
        Typeface rbType=Typeface.createFromAsset(getAssets(),"fonts/j9_medium.ttf");
        pcrt_rb.setTypeface(rbType);
        pcri_rb.setTypeface(rbType);
        pcrh_rb.setTypeface(rbType);
        pcrt_rb_info = (ImageView) findViewById(R.id.pcrt_rb_info);
        pcri_rb_info = (ImageView) findViewById(R.id.pcri_rb_info);
        pcrh_rb_info = (ImageView) findViewById(R.id.pcrh_rb_info);
        // All option rows start hidden; setPcrtRadioBtnData, setFromStationCode and the visibility
        // blocks later in onCreate reveal the ones the journey offers.
        pcrt_rb_view.setVisibility(View.GONE);
        pcri_rb_view.setVisibility(View.GONE);
        pcrh_rb_view.setVisibility(View.GONE);
        arrayListexist = new ArrayList<>();
        // The same modify/other choice of source JSON is made again further down for the passenger
        // list. Later code calls journeys.get(0) on this data, so the booking must hold at least
        // one journey.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
           String completeBookingJson = SingeltonClass.Instance().getCompletBookingDetailsRes();
           bookingData = new Gson().fromJson(completeBookingJson, MealsModel.class);
        } else {
            String bookingStateJson = SingeltonClass.Instance().getBookingstateDetailsRes();
           bookingData = new Gson().fromJson(bookingStateJson, MealsModel.class);
        }
        // The Arabic terms sentence is built as HTML with the link words underlined and coloured.
        // It replaces the two English terms views only when languagetype is "ar".
        passenger_terms_arabic_tv.setText(Html.fromHtml(" يعني الضغط على الخطوة التالية أنّك توافق على"+"<u><font color='#004a97'>"+"  شروط وأحكام "+"</font></u>"+"الناقل المثالي"),
                TextView.BufferType.SPANNABLE);
        if(languagetype!= null && languagetype.equals("ar")) {
            passenger_terms_next_tv.setVisibility(View.GONE);
            passenger_terms_tv.setVisibility(View.GONE);
            passenger_terms_arabic_tv.setVisibility(View.VISIBLE);
        }else{
            passenger_terms_arabic_tv.setVisibility(View.GONE);
        }
        arrayList = new ArrayList<>();
        // Availability comes from the singleton's large data slot. In the manage flow it is
        // replaced when the Meals reply arrives.
        traveldata = SingeltonClass.Instance().getLargeDAta();
        mealsModel = new Gson().fromJson(traveldata, MealsModel.class);
        // One listener serves every request from this screen, including analytics posts; the tag
        // passed with each request picks the branch, and every reply first dismisses the progress
        // dialog.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String tag) {
                dismissDialog();
                switch (tag) {
                    // callAPIForMeals runs only from onCreate when fromManage is set. The rows are
                    // built here rather than at the end of onCreate, because onCreate skips
                    // setRecyData in the manage flow.
                    case "Meals":
                        mealsModel = new Gson().fromJson(response, MealsModel.class);
                        setRecyData();
                        checkPcrCount();
                        break;
                    // A successful delete reports the order update. When confirmBtnNew is waiting
                    // on the delete, the sell follows here.
                    case "deleteSsr":
                        Utils.e("TAG", "onSuccessResponse: deleteSsr--->"+response);
                        siteCoreupdateOrder("PCRT");
                        if (sellAfterDelete) {
                            sellAfterDelete = false;
                            callsellapi();
                        }
                        break;
                    // A single-journey booking, or the second trip, ends the screen with
                    // RESULT_OK. After the first trip of a multi-trip, setDataMultiTrip(true, 1)
                    // reloads the screen for the last journey. The add-ancillary event still runs
                    // after finish(), because finish() does not end the method.
                    case "sellapi":
                        if (isMultiTrip) {
                            if (isSecondTrip) {
                                Intent in = getIntent();
                                setResult(Activity.RESULT_OK, in);
                                finish();
                            } else {
                                setDataMultiTrip(true,1);
                            }
                        } else {
                            Intent in = getIntent();
                            setResult(Activity.RESULT_OK, in);
                            finish();
                        }
                        siteCoreAddAncilary("PCRT");
                        break;
                    // The city list is kept as the raw response and parsed only by the picker
                    // activity.
                    case "GET_PCR_CITIES":
                        Utils.e("TAG", "onSuccessResponse:GET_PCR_CITIES---> "+response);
                        pcrCities = response;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String message, String tag) {

                // The dialog is dismissed before routing so that a delete-then-sell chain can show
                // a fresh dialog from callsellapi.
                dismissDialog();

                // A sell that confirmBtnNew held back for the delete is still sent after it fails.
                if (tag.equals("deleteSsr") && sellAfterDelete) {
                    sellAfterDelete = false;
                    callsellapi();
                }
                // A failed sell is reported and the screen stays open.
                if (tag.equals("sellapi")) {
                    showErrorDialog(PassengerTestActivity.this, message);
                }
                else if (tag.equalsIgnoreCase("postsiteCore") || tag.equalsIgnoreCase("postsiteCoreApi") || tag.equalsIgnoreCase("postsiteCoreUpdate") || tag.equalsIgnoreCase("siteCoreClearCart") ){

                }else {
                    // Errors from the analytics tags reach the empty branch above and are dropped.
                    // For any other tag, the generic network and error messages end handling here
                    // without a dialog.
                    if (message.equalsIgnoreCase(getString(R.string.network_error)) || message.equalsIgnoreCase(getString(R.string.error_msg))) {
                        return;
                    }
                    showErrorDialog(PassengerTestActivity.this, message);
                    // Other failures show the message twice (dialog and popup) and post a
                    // CLEAR_CART analytics event.
                    customPopup("PCR Test","Travel Extras",message);
                    siteCoreClearCart("PCR Test");

                }
            }


        };
        // The manage flow refetches availability and reads the balance due; bookingData must
        // therefore contain the breakdown in this flow.
        if (fromManage) {
            callAPIForMeals();
            manage_pos = getIntent().getIntExtra("segPos", 0);
            balanceDue = bookingData.data.booking.breakdown.authorizedBalanceDue;
        }
        // The city list is requested in every flow, so it is normally ready before a row's area
        // picker is opened.
        callAPIForPcrCity();

        TextView skip = (TextView) findViewById(R.id.skip);
         from_station_code = (TextView) findViewById(R.id.from_station_code);
         to_station_code = (TextView) findViewById(R.id.to_station_code);
        TextView passenger_name = (TextView) findViewById(R.id.passenger_name);
        txt_total = (TextView) findViewById(R.id.txt_total);
        TextView primary_passenger = (TextView) findViewById(R.id.primary_pssgnr);
        TextView total = (TextView) findViewById(R.id.total);
        flight_details = (LinearLayout) findViewById(R.id.flight_details);
        RelativeLayout flight_header = (RelativeLayout) findViewById(R.id.flight_header);
        arrow_down = (ImageView) findViewById(R.id.arrow_down);
        // Only the English terms label gets the underline paint flag; the Arabic label gets its
        // underline from the HTML.
        passenger_terms_tv.setPaintFlags(passenger_terms_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        passenger_terms_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTerms();
                ctaClick("Terms & Conditions","PCR Test","Travel Extras");
            }
        });
        passenger_terms_arabic_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTerms();
                ctaClick("Terms & Conditions in Arabic","PCR Test","Travel Extras");
            }
        });
        // The three info icons and both terms labels all open the same terms page; they differ
        // only in the analytics label they send.
        pcrt_rb_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTerms();
                ctaClick("Jarallah Clinic Information","PCR Test","Travel Extras");
            }
        });
        pcri_rb_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTerms();
                ctaClick("Negative Lab Information","PCR Test","Travel Extras");
            }
        });
        pcrh_rb_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTerms();
               ctaClick("Kuwait Hospital Lab Information","PCR Test","Travel Extras");
            }
        });

        // Intent values are a fallback; the journey branches right below overwrite arrival and
        // depature.
        arrival = getIntent().getStringExtra("arrival");
        depature = getIntent().getStringExtra("dep");
        passenger_test_process_ll = (LinearLayout) findViewById(R.id.passenger_test_process_ll);
        // The "passenger" extra is the passenger source outside the modify flow and also the fee
        // fallback in getFare and getFareForOldPcr.
        String passengerRes = getIntent().getStringExtra("passenger");
        String to_station = getIntent().getStringExtra("to_station");
        String from_station = getIntent().getStringExtra("from_station");
        String journeysOrigin = bookingData.data.booking.journeys.get(0).designator.origin;
        // Single journey: that journey is shown and its SSRs decide the options.
        if (bookingData.data.booking.journeys.size() == 1) {
            arrival = bookingData.data.booking.journeys.get(0).designator.arrival;
            depature = bookingData.data.booking.journeys.get(0).designator.departure;
            setFromStationCode(bookingData.data.booking.journeys.get(0).designator.origin);
            setToStationCode(bookingData.data.booking.journeys.get(0).designator.destination);
            setPcrtRadioBtnData(mealsModel.data.ssrAvailabilityv2.journeySsrs.get(0));
        } else {
            // Several journeys: the modify flow is multi-trip only when both journeys are being
            // modified, manage is never multi-trip here, and booking always starts as multi-trip.
            // checkJourneySize and the manage reset at the end of onCreate may change this value.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                if (SingeltonClass.Instance().modify_jrny_size == 2) {
                    isMultiTrip = true;
                }else {
                    isMultiTrip = false;
                }
            } else if (fromManage) {
                isMultiTrip = false;
            } else {
                isMultiTrip = true;
            }
            // Dates come from the last journey, but the header stations come from journey 0 until
            // a later step moves to another journey.
            depature = bookingData.data.booking.journeys.get(bookingData.data.booking.journeys.size() - 1).designator.departure;
            arrival = bookingData.data.booking.journeys.get(bookingData.data.booking.journeys.size() - 1).designator.arrival;
          setFromStationCode(bookingData.data.booking.journeys.get(0).designator.origin);
         setToStationCode(bookingData.data.booking.journeys.get(0).designator.destination);
            // Options come from journey 0 when the first journey leaves KWI, otherwise from the
            // last journey's SSR list.
            if(journeysOrigin.equalsIgnoreCase("KWI")){
                setPcrtRadioBtnData(mealsModel.data.ssrAvailabilityv2.journeySsrs.get(0));
            }else {
                setPcrtRadioBtnData(mealsModel.data.ssrAvailabilityv2.journeySsrs.get(mealsModel.data.ssrAvailabilityv2.journeySsrs.size() - 1));
            }
            // The manage flow overrides the header and the options with the journey picked by
            // segPos.
            if(fromManage){
                setFromStationCode(bookingData.data.booking.journeys.get(manage_pos).designator.origin);
                setToStationCode(bookingData.data.booking.journeys.get(manage_pos).designator.destination);
                setPcrtRadioBtnData(mealsModel.data.ssrAvailabilityv2.journeySsrs.get(manage_pos));
            }
        }
        Gson gson = new Gson();
        MealsModel data;
        // In the modify flow the passenger list comes from the complete booking, manage_pos
        // follows the modified journey, and existing tests are loaded at once.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            String completeBookingJson = SingeltonClass.Instance().getCompletBookingDetailsRes();
            data = new Gson().fromJson(completeBookingJson, MealsModel.class);
            isModify = true;
            manage_pos = SingeltonClass.Instance().getModify_jrny_pos();
            // Both journeys are being modified: the screen starts on journey 0 with manage_pos 0,
            // and moves to the second journey after the first sell.
            if(SingeltonClass.Instance().getModify_jrny_size() == 2){
                isMultiTrip = true;
                if(bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("KWI")){
                    bookingData.data.booking.journeys.get(1).designator.origin.equalsIgnoreCase("KWI");
                }
                setFromStationCode(bookingData.data.booking.journeys.get(0).designator.origin);
                setToStationCode(bookingData.data.booking.journeys.get(0).designator.destination);
                manage_pos = 0;
                setPcrtRadioBtnData(mealsModel.data.ssrAvailabilityv2.journeySsrs.get(0));
                bookingData.data.booking.journeys.get(1).designator.origin.equalsIgnoreCase("KWI");
            }else if(SingeltonClass.Instance().getModify_jrny_pos() == 0){
                setFromStationCode(bookingData.data.booking.journeys.get(0).designator.origin);
                setToStationCode(bookingData.data.booking.journeys.get(0).designator.destination);
                setPcrtRadioBtnData(mealsModel.data.ssrAvailabilityv2.journeySsrs.get(0));
            }else if(SingeltonClass.Instance().getModify_jrny_pos() == 1){
                setFromStationCode(bookingData.data.booking.journeys.get(bookingData.data.booking.journeys.size() - 1).designator.origin);
                setToStationCode(bookingData.data.booking.journeys.get(bookingData.data.booking.journeys.size() - 1).designator.destination);
                setPcrtRadioBtnData(mealsModel.data.ssrAvailabilityv2.journeySsrs.get(mealsModel.data.ssrAvailabilityv2.journeySsrs.size() - 1));
            }
            checkPreviousPcr();
        } else {
            data = gson.fromJson(passengerRes, MealsModel.class);
        }
        // The manage flow loads the tests already booked on manage_pos so setRecyData can lock or
        // prefill those rows.
        if(fromManage){
            checkPreviousPcr();
        }
        // Dereferences data.data.booking, so the passenger JSON used by the flow must be present
        // and parsable.
        passengerList = data.data.booking.passengers;
        // In the manage flow, passengers already checked in are removed by matching booking key
        // against the stored checked-in pass keys. Example: with passengers A, B, C and B checked
        // in, i=1 removes B and steps back to 0, so the next pass checks C at index 1.
        if (fromManage) {
            ArrayList<CheckedInModel> checkedinpassList = new ArrayList<>();
            if (SingeltonClass.Instance().getCheckedinpassList() != null) {
                checkedinpassList = SingeltonClass.Instance().getCheckedinpassList();
            }

            if (checkedinpassList != null && checkedinpassList.size() > 0) {
                if (passengerList != null && passengerList.size() > 0) {
                    for (int i = 0; i < passengerList.size(); i++) {
                        for (int j = 0; j < checkedinpassList.size(); j++) {
                            if (passengerList.get(i).key.equals(checkedinpassList.get(j).getPasskey())) {
                                passengerList.remove(passengerList.get(i));
                                // re-check the passenger that moved into this index
                                i--;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Counts passengers by type code; codes other than ADT, CHD and INF are not counted.
        for (Booking.Passenger item : passengerList) {
            switch (item.value.passengerTypeCode) {
                case "ADT":
                    adultCounter++;
                    break;
                case "CHD":
                    childCounter++;
                    break;
                case "INF":
                    infantCounter++;
                    break;
            }
        }

        // The counts are stored as strings in the singleton for other screens.
        SingeltonClass.Instance().setCountOfPassengers("" + adultCounter, "" + childCounter, "" + infantCounter);

        // Toggles the flight details panel and rotates the arrow to match; isclicked holds the
        // current state.
        flight_header.setOnClickListener(view -> {
            if (!isclicked) {
                isclicked = true;
                arrow_down.animate().rotation(180).start();
                flight_details.setVisibility(View.VISIBLE);
                ctaClick("Expand Flight Details","PCR Test","Travel Extras");
            } else {
                isclicked = false;
                arrow_down.animate().rotation(0).start();
                flight_details.setVisibility(View.GONE);
                ctaClick("Close Flight Details","PCR Test","Travel Extras");
            }
        });
        // The header shows the first remaining passenger; an empty list leaves the label as laid
        // out.
        if (passengerList != null && passengerList.size() > 0) {
            passenger_name.setText(passengerList.get(0).value.name.toString());
        }
        // Booking and modify flows build the rows now. The manage flow waits for the Meals reply
        // so the rows use fresh availability.
        if (!fromManage) {
            setRecyData();
        }
        // The confirm analytics event and the product name are recorded even when validation fails
        // and nothing is sent.
        btn_confirm.setOnClickListener(view -> {
            if(checkDatafilled()) {
                confirmBtnNew();
            }
         ctaClick("Confirm","PCR Test","Travel Extras");
            GtmManager.Instance().setpcrtName("PCRT");
        });
        // Skip and back both return result code 20 with the original intent and sell nothing.
        skip.setOnClickListener(view -> {
            setResult(20, getIntent());
            finish();
            ctaClick("Skip","PCR Test","Travel Extras");

        });

        // Each option sits in its own row view, so the buttons are kept exclusive by hand. The
        // count and prices are then redone, because both depend on the selected code.
        pcrt_rb.setOnClickListener(view -> {
            pcrt_rb.setChecked(true);
            pcri_rb.setChecked(false);
            pcrh_rb.setChecked(false);
            checkPcrCount();
            updatePassCount();
            ctaClick("Jarallah Clinic","PCR Test","Travel Extras");
        });
        pcri_rb.setOnClickListener(view -> {
            pcri_rb.setChecked(true);
            pcrt_rb.setChecked(false);
            pcrh_rb.setChecked(false);
            checkPcrCount();
            updatePassCount();
            ctaClick("Negative Lab","PCR Test","Travel Extras");
        });
        pcrh_rb.setOnClickListener(view -> {
            pcri_rb.setChecked(false);
            pcrt_rb.setChecked(false);
            pcrh_rb.setChecked(true);

            checkPcrCount();
            updatePassCount();
            ctaClick("Kuwait Hospital Lab","PCR Test","Travel Extras");
        });

        AppController.getInstance().loadFonts();
        pass_test_head_tv.setTypeface(AppController.regularFont);
        skip.setTypeface(AppController.mediumFont);
        from_station_code.setTypeface(AppController.mediumFont);
        to_station_code.setTypeface(AppController.mediumFont);
        primary_passenger.setTypeface(AppController.regularFont);
        total.setTypeface(AppController.mediumFont);
        txt_total.setTypeface(AppController.mediumFont);
        passenger_name.setTypeface(AppController.mediumFont);
        pass_total.setTypeface(AppController.regularFont);
        btn_confirm.setTypeface(AppController.mediumFont);
        // A multi-trip where both of two journeys leave from KWI is forced to multi-trip and also
        // marks isBookingMultiTrip for getSsrkey.
        if (getIntent().hasExtra("fragmentType")) {
            tripType = getIntent().getStringExtra("fragmentType");
            if (tripType != null && tripType.equals("MultiTrip")){
                if(bookingData.data.booking.journeys.size() == 2){
                    if(bookingData.data.booking.journeys.get(0).designator.origin.equals("KWI")) {
                        if (bookingData.data.booking.journeys.get(1).designator.origin.equals("KWI")) {
                            isMultiTrip = true;
                            isBookingMultiTrip = true;
                        }
                    }
                }
            }
        }

        // Outside the manage flow the cap is computed once more, now that isMultiTrip may have
        // changed.
        if (!fromManage) {
            checkPcrCount();
        }

        // With PCRK only on journey 0 (position 1), or exactly two PCRK/PCFK entries, only the
        // PCRT row is shown and checked. getSelPcrtRadioValue then returns PCRK while that journey
        // is current.
        if (!fromManage) {
            if (checkPcrkPos() == 1) {
                pcrt_rb_view.setVisibility(View.VISIBLE);
                pcri_rb_view.setVisibility(View.GONE);
                pcrt_rb.setChecked(true);
            } else if (checkBothPcrk()) {
                pcrt_rb_view.setVisibility(View.VISIBLE);
                pcri_rb_view.setVisibility(View.GONE);
                pcrt_rb.setChecked(true);
            }
        }
        // Manage flow: a journey offering PCRK/PCFK shows only the PCRT row, checked; otherwise
        // both the PCRT and PCRI rows are shown for the user to pick.
        if(fromManage){
            if (managePcrkPos() == 1) {
                pcrt_rb_view.setVisibility(View.VISIBLE);
                pcri_rb_view.setVisibility(View.GONE);
                pcrt_rb.setChecked(true);
            }else {
                pcrt_rb_view.setVisibility(View.VISIBLE);
                pcri_rb_view.setVisibility(View.VISIBLE);
            }
        }

        // Modify flow: when both journeys are modified, checkJourneySize decides the trip layout.
        // For one journey the PCRK lock is applied, and a modified return journey switches
        // straight to second-trip mode.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            if(SingeltonClass.Instance().modify_jrny_size == 2){
                checkJourneySize();
            }else {
                if(modifyPcrkPos() == 1){
                    pcrt_rb_view.setVisibility(View.VISIBLE);
                    pcri_rb_view.setVisibility(View.GONE);
                    pcrt_rb.setChecked(true);
                }
                if(SingeltonClass.Instance().modify_jrny_pos == 1){
                   isSecondTrip = true;
                   // Passing false keeps the header and selection that onCreate already set and
                   // reloads rows and tests for the last journey.
                   setDataMultiTrip(false,5);
                }
            }
        } else {
           // checkJourneySize may jump straight to the second journey when only journey 1 carries
           // PCRK.
           checkJourneySize();
            if(!fromManage){
                // PCRK only on journey 1 and no PCRT/PCRI anywhere: the header moves to the last
                // journey.
                if(checkPcrkPos() == 2) {
                    if (!pcrtAvaiStatus()) {
                        if (bookingData.data.booking.journeys.size() > 1) {
                            setFromStationCode(bookingData.data.booking.journeys.get(bookingData.data.booking.journeys.size() - 1).designator.origin);
                            setToStationCode(bookingData.data.booking.journeys.get(bookingData.data.booking.journeys.size() - 1).designator.destination);
                        }
                    }
                }else if(pcrtAvaiStatus() && !pcrkAvaiStatus()){
                    if (bookingData.data.booking.journeys.size() > 1) {
                        if(getPcrtPos() != -1){
                            setFromStationCode(bookingData.data.booking.journeys.get(getPcrtPos()).designator.origin);
                            setToStationCode(bookingData.data.booking.journeys.get(getPcrtPos()).designator.destination);
                        }
                    }
                }

            }
        }
        // Final recount, after all radio states have been settled.
        checkPcrCount();
        // The manage flow ends single-trip and re-reads segPos, so the values that
        // checkJourneySize may have set do not carry into later lookups.
        if (fromManage) {
            isMultiTrip = false;
            manage_pos = getIntent().getIntExtra("segPos", 0);
        }
        Utils.e("TAG", "onCreate:manage_pos---> "+manage_pos);
        Utils.e("TAG", "onCreate:checkPcrkPos---> "+checkPcrkPos());
        Utils.e("TAG", "onCreate:isMultiTrip---> "+isMultiTrip);
        Utils.e("TAG", "onCreate:isSecondTrip---> "+isSecondTrip);
        // Screen-view analytics events are posted last; their failures are ignored by the
        // listener.
        screenViewEvent("PCR Test","Travel Extras");
        siteCoreViewEvent("PCR Test");

    }


    /**
     * Rebuilds the list of offered codes from one journey's SSRs. Each PCRT or PCRI entry adds its
     * code and reveals its row and the radio group. When exactly one code is found, that option is
     * checked and disabled so the user cannot clear it. PCRH is not listed here;
     * setFromStationCode controls its row. The cap is recomputed at the end because the checked
     * option may have changed.
     */
    public void setPcrtRadioBtnData(SsrAvailabilityv2.JourneySSr journeySSr){
        pcrtRadioBtnData = new ArrayList<>();
        for (int k = 0; k < journeySSr.ssrs.size(); k++) {
            if (journeySSr.ssrs.get(k).ssrCode.equals("PCRT")) {
                pcrtRadioBtnData.add(journeySSr.ssrs.get(k).ssrCode);
                radioGroup.setVisibility(View.VISIBLE);
                if (journeySSr.ssrs.get(k).ssrCode.equals("PCRT")) {
                    pcrt_rb_view.setVisibility(View.VISIBLE);
                }
                if (journeySSr.ssrs.get(k).ssrCode.equals("PCRK")) {
                    pcrt_rb_view.setVisibility(View.VISIBLE);
                }
            }
            if(journeySSr.ssrs.get(k).ssrCode.equals("PCRI")){
                pcri_rb_view.setVisibility(View.VISIBLE);
                pcrtRadioBtnData.add(journeySSr.ssrs.get(k).ssrCode);
                radioGroup.setVisibility(View.VISIBLE);
            }
            if(journeySSr.ssrs.get(k).ssrCode.equals("PCRH")){
            }
        }
        if(pcrtRadioBtnData.size() == 1 ) {
            if(pcrtRadioBtnData.contains("PCRT")){
                pcrt_rb.setChecked(true);
                pcrt_rb.setEnabled(false);
                pcrt_rb_view.setVisibility(View.VISIBLE);
                pcri_rb_view.setVisibility(View.GONE);
            }
            else if(pcrtRadioBtnData.contains("PCRI")){
                pcri_rb.setChecked(true);
                pcri_rb.setEnabled(false);
                pcri_rb_view.setVisibility(View.VISIBLE);
                pcrt_rb_view.setVisibility(View.GONE);
            }
        }
        checkPcrCount();
    }

    /**
     * True as soon as any SSR on the given journey is PCRK or PCFK.
     */
    public boolean checkPCRK(SsrAvailabilityv2.JourneySSr journeySSr){
        for (int j = 0; j < journeySSr.ssrs.size(); j++) {
            if(journeySSr.ssrs.get(j).ssrCode.equals("PCRK") || journeySSr.ssrs.get(j).ssrCode.equals("PCFK")){
                return true;
            }
        }
        return false;
    }



    /**
     * Returns the SSR code that pricing, caps and the sell use. PCRK is returned when the journey
     * carrying PCRK/PCFK is the current one: on both journeys (position 3), journey 1 on the
     * second trip, journey 0 on the first, the matching manage_pos, any booking with no PCRT/PCRI,
     * or a single modified journey that offers it. Otherwise the checked option's code is used.
     * Example: PCRK only on journey 0 and isSecondTrip false gives PCRK; on the second trip the
     * checked option is used. It is "" when no option is checked and no PCRK rule applies.
     */
    public String getSelPcrtRadioValue(){
        String ssrCode = "PCRK";
        if (checkPcrkPos() == 3){
            ssrCode = "PCRK";
        }
       else if(checkPcrkPos() == 2 && isSecondTrip) {
            ssrCode = "PCRK";
        }else if (checkPcrkPos() == 1 && !isSecondTrip) {
            ssrCode = "PCRK";
        }else if (checkPcrkPos() == 2 && manage_pos == 1) {
            ssrCode = "PCRK";
        }else if (checkPcrkPos() == 1 && manage_pos == 0) {
            ssrCode = "PCRK";
        }
       else {
            if(pcrt_rb.isChecked()){

            }else if(pcri_rb.isChecked()){

            }
            ssrCode = getSelPcrName();
        }
    // In the manage flow the manage_pos test replaces whatever the booking-flow branches chose.
    if(fromManage){
        if(getPcrkPos() == manage_pos){
            ssrCode = "PCRK";
        }else {
            if(pcrt_rb.isChecked()){

            }else if(pcri_rb.isChecked()){

            }
            ssrCode = getSelPcrName();
        }
    }
        // Without any PCRT or PCRI in availability, only PCRK can be sold, whatever is checked.
        if(!pcrtAvaiStatus()){
            ssrCode = "PCRK";
        }
        if(isModify) {
            if(SingeltonClass.Instance().modify_jrny_size == 1) {
                if(getPcrkPos() == SingeltonClass.Instance().modify_jrny_pos) {
                    ssrCode = "PCRK";
                }
            }
        }
        Utils.e("TAG", "getSelPcrtRadioValue: "+ssrCode);
        return ssrCode;
    }

    /**
     * Returns the checked option's code with no PCRK rules; checkPcrAvail uses it to require that
     * the user has picked an option.
     */
    public String getSelPcrtRadioValue2(){
        if(pcrt_rb.isChecked()){

        }else if(pcri_rb.isChecked()){

        }
        String ssrCode = getSelPcrName();
        Utils.e("TAG", "getSelPcrtRadioValue2: "+ssrCode);
        return ssrCode;
    }

    /**
     * Maps the option position to its code: 0 to PCRT, 1 to PCRI, 2 to PCRH, and -1 to "".
     */
    private String getSelPcrName() {
       String ssrCode="";
        Utils.v("TAG", "getSelPcrName: "+getRadioPos());
        switch (getRadioPos()){
            case 0:
                ssrCode = "PCRT";
                break;
            case 1:
                ssrCode = "PCRI";
                break;
            case 2:
                ssrCode = "PCRH";
                break;
        }
        return ssrCode;
    }

    /**
     * Reads the button states directly rather than the group's checked id, because the buttons are
     * toggled by hand. The first checked button in PCRT, PCRI, PCRH order decides the result.
     */
    private int getRadioPos() {
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        Utils.v("TAG", "getRadioPos: "+checkedRadioButtonId);
        if(pcrt_rb.isChecked()) {
           return 0;
        }else if(pcri_rb.isChecked()){
         return 1;
        }
        else if(pcrh_rb.isChecked()){
            return 2;
        }
        return -1;
    }

    /**
     * Switches the screen to the last journey. manage_pos is set to 1 before checkPreviousPcr so
     * the booked tests are read from that journey, and isSecondTrip is set before setRecyData so
     * rows are rebuilt from pcr2. itemEdit clears the choice and moves the header; callSource is
     * only logged. Once the rows are rebuilt, a PCRK journey or two PCRK entries lock the PCRT
     * option checked again.
     */
    public void setDataMultiTrip(boolean itemEdit , int callSource) {
        Utils.e("TAG", "setDataMultiTrip: "+callSource);
        if(itemEdit){
            pcrt_rb.setChecked(false);
            pcri_rb.setChecked(false);
        }
        if(pcrtRadioBtnData.size() == 2 ){
            pcrt_rb.setChecked(false);
            pcri_rb.setChecked(false);
        }
        manage_pos = 1;
        arrayListexist.clear();
        checkPreviousPcr();
        isSecondTrip = true;
        if(itemEdit){
            setFromStationCode(bookingData.data.booking.journeys.get(bookingData.data.booking.journeys.size() - 1).designator.origin);
            setToStationCode(bookingData.data.booking.journeys.get(bookingData.data.booking.journeys.size() - 1).designator.destination);
        }



        setPcrtRadioBtnData(mealsModel.data.ssrAvailabilityv2.journeySsrs.get(mealsModel.data.ssrAvailabilityv2.journeySsrs.size() - 1));

        setRecyData();
        checkPcrCount();
        if (checkPcrkPos() == 2) {
            pcrt_rb_view.setVisibility(View.VISIBLE);
            pcri_rb_view.setVisibility(View.GONE);
            pcrt_rb.setChecked(true);
        }
        if (checkBothPcrk()) {
            pcrt_rb_view.setVisibility(View.VISIBLE);
            pcri_rb_view.setVisibility(View.GONE);
            pcrt_rb.setChecked(true);
        }
    }

    /**
     * Rebuilds every row and the totals. It starts from blank rows per passenger, lays over
     * selections saved for this trip (pcr or pcr2), restores the checked option from saved codes,
     * then merges tests already on the booking. It also picks which bottom layout to show and
     * attaches a new adapter.
     */
    private void setRecyData() {
        RecyclerView recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        arrayList.clear();
        if (isSecondTrip) {
            // With no saved selection, every passenger gets a blank row keyed by passengerKey.
            if (SingeltonClass.Instance().getPcr2() == null) {
                for (int i = 0; i < passengerList.size(); i++) {
                    arrayList.add(new PCRModel(passengerList.get(i).value.name.toString(), 0, 0, "", "", "", "", "", "", "", passengerList.get(i).value.passengerKey, 1, ""));
                }
            } else {
                // With a saved selection, passengers whose first name contains "DUO" get no row,
                // and a saved row whose passkey matches replaces the blank one; saved rows for
                // other passengers are dropped.
                if (SingeltonClass.Instance().getPcr2() != null) {
                    List<PCRModel> pcrmodel_list = new Gson().fromJson(SingeltonClass.Instance().getPcr2(), new TypeToken<List<PCRModel>>() {
                    }.getType());
                    PCRModel[] entity = new Gson().fromJson(SingeltonClass.Instance().getPcr2(), PCRModel[].class);
                    for (int i = 0; i < passengerList.size(); i++) {
                        if (!passengerList.get(i).value.name.first.contains("DUO")) {
                            arrayList.add(new PCRModel(passengerList.get(i).value.name.toString(), 0, 0, "", "", "", "", "", "", "", passengerList.get(i).value.passengerKey, 1, ""));
                        }
                    }
                    for (int i = 0; i < arrayList.size(); i++) {
                        for (int j = 0; j < pcrmodel_list.size(); j++) {
                            if (arrayList.get(i).getPasskey().equals(pcrmodel_list.get(j).getPasskey())) {
                                arrayList.set(i, pcrmodel_list.get(j));
                            }
                        }
                    }
                }
            }
        } else {
            if (SingeltonClass.Instance().getPcr() == null) {
                for (int i = 0; i < passengerList.size(); i++) {
                    if (!passengerList.get(i).value.name.first.contains("DUO")) {
                        arrayList.add(new PCRModel(passengerList.get(i).value.name.toString(), 0, 0, "", "", "", "", "", "", "", passengerList.get(i).value.passengerKey, 1, ""));
                    }
                }
            } else {
                if (SingeltonClass.Instance().getPcr() != null) {
                    List<PCRModel> pcrmodel_list = new Gson().fromJson(SingeltonClass.Instance().getPcr(), new TypeToken<List<PCRModel>>() {
                    }.getType());
                    for (int i = 0; i < passengerList.size(); i++) {
                        if (!passengerList.get(i).value.name.first.contains("DUO")) {
                            arrayList.add(new PCRModel(passengerList.get(i).value.name.toString(), 0, 0, "", "", "", "", "", "", "", passengerList.get(i).value.passengerKey, 1, ""));
                        }
                    }
                    for (int i = 0; i < arrayList.size(); i++) {
                        for (int j = 0; j < pcrmodel_list.size(); j++) {
                            if (arrayList.get(i).getPasskey().equals(pcrmodel_list.get(j).getPasskey())) {
                                arrayList.set(i, pcrmodel_list.get(j));
                            }
                        }
                    }
                }
            }
        }
        // The checked option follows the saved fee codes; when rows carry different codes, the
        // last row wins. pcrhDisable locks PCRH once any booked row exists.
        float total = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (!arrayList.get(i).getSsrFeeCode().isEmpty()) {
                if(arrayList.get(i).getSsrFeeCode().equals("PCRT")){
                    pcrt_rb.setChecked(true);
                    pcrhDisable();
                }
                else if(arrayList.get(i).getSsrFeeCode().equals("PCRI")){
                    pcri_rb.setChecked(true);
                    pcrhDisable();
                }
                else if(arrayList.get(i).getSsrFeeCode().equals("PCRH")){
                    pcrh_rb.setChecked(true);
                    pcrhDisable();
                }
            }
        }
            // Every row starts collapsed. Rows with a saved code get their key and price looked up
            // again for the currently selected code.
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.get(i).setCloseStatus(1);
                if (!arrayList.get(i).getSsrFeeCode().isEmpty()) {
                    arrayList.get(i).setSsrkey(getSsrkey(arrayList.get(i).getPasskey()));
                    arrayList.get(i).setPrice(getFare(arrayList.get(i).getPasskey()));
                    pcrtCode = arrayList.get(i).getSsrFeeCode();
                }
            }

        // An empty row list shows an error dialog but still builds an empty adapter.
        if(arrayList.size() == 0){
            showErrorDialog(this,getResources().getString(R.string.pcr_no_passengers));
        }
        // Tests already on the booking overwrite the document, area, code and tick state of the
        // matching row. Their key and price are looked up for the booked code, not the selected
        // one, and the row is marked saved.
        for (int i = 0; i < arrayListexist.size(); i++) {
            for (int j = 0; j < arrayList.size(); j++) {
                if (arrayListexist.get(i).getPasskey().equals(arrayList.get(j).getPasskey())) {
                    arrayList.get(j).setArea(arrayListexist.get(i).getArea());
                    arrayList.get(j).setBlock_number(arrayListexist.get(i).getBlock_number());
                    arrayList.get(j).setStreet(arrayListexist.get(i).getStreet());
                    arrayList.get(j).setHouse_number(arrayListexist.get(i).getHouse_number());
                    arrayList.get(j).setCity(arrayListexist.get(i).getCity());
                    arrayList.get(j).setDoc_number(arrayListexist.get(i).getDoc_number());
                    arrayList.get(j).setDoc_type(arrayListexist.get(i).getDoc_type());
                    arrayList.get(j).setSsrFeeCode(arrayListexist.get(i).getSsrFeeCode());
                    arrayList.get(j).setCheckStatus(arrayListexist.get(i).getCheckStatus());
                    arrayList.get(j).setSsrkey(getSsrkeyForOldPcr(arrayListexist.get(i).getPasskey(),arrayListexist.get(i).getSsrFeeCode()));
                    arrayList.get(j).setPrice(getFareForOldPcr(arrayListexist.get(i).getPasskey(),arrayListexist.get(i).getSsrFeeCode()));
                    // In the manage flow, a passenger changed in this session (in mngChangeList)
                    // gets edit status 1 and stays editable. Any other booked passenger gets
                    // status 2, and the options are locked.
                    if(fromManage){
                        if(SingeltonClass.Instance().getMngChangeList().contains(arrayList.get(j).getPasskey())){
                            arrayList.get(j).setEditstatus(1);
                                if(!arrayList.get(j).getSsrFeeCode().isEmpty()){
                                    if(arrayList.get(j).getSsrFeeCode().equals("PCRT")){
                                        pcrt_rb.setChecked(true);
                                        pcrhDisable();
                                    }
                                    else if (arrayList.get(j).getSsrFeeCode().equals("PCRI")){
                                        pcri_rb.setChecked(true);
                                        pcrhDisable();
                                    }
                                    else if (arrayList.get(j).getSsrFeeCode().equals("PCRH")){
                                        pcrh_rb.setChecked(true);
                                        pcrhDisable();
                                    }
                                }
                            }else {
                                arrayList.get(j).setEditstatus(2);
                            if(!arrayList.get(j).getSsrFeeCode().isEmpty()){
                                if(arrayList.get(j).getSsrFeeCode().equals("PCRT")){
                                    pcrt_rb.setChecked(true);
                                    pcrhDisable();
                                }
                                else if (arrayList.get(j).getSsrFeeCode().equals("PCRI")){
                                    pcri_rb.setChecked(true);
                                    pcrhDisable();
                                }
                                else if (arrayList.get(j).getSsrFeeCode().equals("PCRH")){
                                    pcrh_rb.setChecked(true);
                                    pcrhDisable();
                                }
                            }
                            pcrOptionsDisabling();
                        }
                    }else {
                        arrayList.get(j).setEditstatus(2);
                        if(!arrayList.get(j).getSsrFeeCode().isEmpty()){
                            if(arrayList.get(j).getSsrFeeCode().equals("PCRT")){
                                pcrt_rb.setChecked(true);
                                pcrhDisable();
                            }
                            else if (arrayList.get(j).getSsrFeeCode().equals("PCRI")){
                                pcri_rb.setChecked(true);
                                pcrhDisable();
                            }
                            else if (arrayList.get(j).getSsrFeeCode().equals("PCRH")){
                                pcrh_rb.setChecked(true);
                                pcrhDisable();
                            }
                        }
                        pcrOptionsDisabling();
                    }
                    arrayList.get(j).setSave(true);
                }
            }
        }

        // count and total cover saved rows, except those with state 4, which saveUserDetails uses
        // when a row went past the cap.
        int count = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isSave()) {
                if (arrayList.get(i).getSave_del_state() != 4) {
                    count++;
                    total = total + arrayList.get(i).getPrice();
                }
            }
        }
        // temp counts locked rows; when every row is locked, the paid view replaces the editing
        // controls.
        int temp = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getEditstatus() == 2) {
                temp++;
            }
        }
        // The modify flow always shows the editing layout, even when every row is booked.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            passenger_test_process_ll.setVisibility(View.GONE);
            bottom_pass_ll.setVisibility(View.VISIBLE);
            paid_ll.setVisibility(View.GONE);
            pass_test_show_ll.setVisibility(View.VISIBLE);
            pass_test_head_tv.setVisibility(View.GONE);
        } else {
            if (arrayList.size() == temp) {
                bottom_pass_ll.setVisibility(View.GONE);
                paid_ll.setVisibility(View.VISIBLE);
                pass_test_show_ll.setVisibility(View.GONE);
                pass_test_head_tv.setVisibility(View.VISIBLE);
                // In the paid view the process layout appears only when no balance is due;
                // otherwise the total label text is switched.
                if (balanceDue == 0) {
                    passenger_test_process_ll.setVisibility(View.VISIBLE);
                } else {
                    passenger_test_process_ll.setVisibility(View.GONE);
                    passenger_total_tv.setText(getResources().getString(R.string.total));
                }
            } else {
                passenger_test_process_ll.setVisibility(View.GONE);
                bottom_pass_ll.setVisibility(View.VISIBLE);
                paid_ll.setVisibility(View.GONE);
                pass_test_show_ll.setVisibility(View.VISIBLE);
                pass_test_head_tv.setVisibility(View.GONE);
            }
        }
        if(fromManage){
            Utils.e("TAG", "setRecyData:balanceDue--> "+balanceDue);
        }
        setPassCount(count);
        // Both totals show the saved-row total here. updatePassCount at the end then recomputes
        // txt_total from checked rows.
        txt_total.setText(Utils.currency + " " + Utils.showPrice("" + total));
        paid_total_tv.setText(Utils.currency + " " + Utils.showPrice("" + total));
        // Rows named "DUO SEAT" are removed from the end backwards so that indexes still to be
        // visited do not shift. The loop stops at index 1, so row 0 stays.
        for (int i = arrayList.size() - 1; i > 0; i--) {
            if (arrayList.get(i).getPass_name().contains("DUO SEAT")) {
                arrayList.remove(i);
            }
        }
        // A new adapter is built on the rebuilt list each time, so callbacks keep indexing into
        // the same arrayList.
        passTestAdapter = new PassTestAdapter(this, arrayList);
        recycler_view.addItemDecoration(new SimpleDividerItemDecoration(this));
        recycler_view.setAdapter(passTestAdapter);
        passTestAdapter.notifyDataSetChanged();
        updatePassCount();
    }

    /**
     * True when a row with this passenger key exists.
     */
    private boolean checkkeysec(String passengerKey) {
        for(int i=0;i<arrayList.size();i++){
            if(passengerKey.equals(arrayList.get(i).getPasskey())){
                return true;
            }
        }
        return false;
    }

    /**
     * Disables whatever options the journey offers once a booked test is present: both when two
     * codes are offered, or just the single one.
     */
    public void pcrOptionsDisabling(){
        if(pcrtRadioBtnData.size() == 2 ){
            pcrt_rb.setEnabled(false);
            pcri_rb.setEnabled(false);
        }else if( pcrtRadioBtnData.size() == 1){
            if (pcrtRadioBtnData.get(0).equals("PCRT")) {
                pcrt_rb.setEnabled(false);
            }else {
                pcri_rb.setEnabled(false);
            }
        }
    }

    /**
     * In the manage flow, reports whether the key is in the "keylist" extra; the loop needs that
     * extra, since getStringArrayListExtra returns null when it is absent. Outside manage it
     * returns false.
     */
    private boolean checkKeyExists(String passengerKey) {
        boolean check_status = false;
        if (fromManage) {
            ArrayList<String> key_list = getIntent().getStringArrayListExtra("keylist");
            for (int i = 0; i < key_list.size(); i++) {
                if (key_list.get(i).equals(passengerKey)) {
                    check_status = true;
                }
            }
        }
        return check_status;

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Copies an item into the map under its name only when it departs from KWI; a later item with
     * the same name replaces the earlier one.
     */
    private void addTotheList(ParkFlyMeals model, HashMap<String, ParkFlyMeals> values) {
        ParkFlyMeals parkFlyMeals = new ParkFlyMeals();
        if (model.origin.equalsIgnoreCase("KWI")){
            parkFlyMeals.ssrKey = model.ssrKey;
            parkFlyMeals.name = model.name;
            parkFlyMeals.price = model.price;
            parkFlyMeals.destination = model.destination;
            parkFlyMeals.origin = model.origin;
            parkFlyMeals.ssrCode = model.ssrCode;
            values.put(model.name, parkFlyMeals);
        }

    }

    /**
     * Back behaves like Skip: result code 20 and no sell.
     */
    @Override
    public void onBackPressed() {
        setResult(20, getIntent());
        finish();
    }

    /**
     * Sends one sell request per ticked row (checkStatus 1) and records each pass key in the
     * singleton lists. The second trip adds "2" to the key in the pax list so both journeys can be
     * told apart.
     */
    private void callsellapi() {
        setupClevertap();
        String selapi = CONSTATNTS.SELL_SSRS;
        customAddonAdded("PCR Test","Travel Extras","PCRTest");
        JSONObject parent_obj = new JSONObject();
        JSONArray childObj = new JSONArray();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getCheckStatus()==1) {
                JSONObject objData = new JSONObject();
                try {
                    PCRModel model = arrayList.get(i);
                    String keyval = "";
                    SingeltonClass.Instance().setPcrtServerlistSingle(model.getPasskey());
                    // The note carries the document and area in the layout that checkPreviousPcr
                    // parses. Example: doc type 0, number 123, area Salmiya gives "C:123|Salmiya";
                    // type 1 gives "P:…". Any other type leaves the note empty.
                    if (arrayList.get(i).getDoc_type() == 0) {
                        keyval = "C" + ":" + model.getDoc_number() + "|" + model.getArea();
                    } else if (model.getDoc_type() == 1) {
                        keyval = "P" + ":" + model.getDoc_number() + "|" + model.getArea();
                    }
                    if(isSecondTrip){
                        SingeltonClass.Instance().setpcrPaxlistSingle(model.getPasskey()+"2");
                    }else {
                        SingeltonClass.Instance().setpcrPaxlistSingle(model.getPasskey());
                    }
                    // Uses the key and price set on the row by confirmBtnNew. A row whose key
                    // lookup found nothing is still sent, with an empty key.
                    objData.put("ssRkey", arrayList.get(i).getSsrkey());
                    objData.put("count", 1);
                    objData.put("note", keyval);
                    objData.put("forceWaveOnSell", false);
                    objData.put("currencyCode", Utils.currency);
                    childObj.put(objData);
                    Utils.e("TAG", "callsellapi:getSsrkey---> "+arrayList.get(i).getSsrkey());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        Utils.e("TAG", "callsellapi:sellArray---> "+childObj);
        try {
            parent_obj.put("requests", childObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayDialog(this);
        // The "sellapi" tag routes the reply to the listener. On success the listener either
        // finishes the screen or moves to the second trip; on failure it shows the error.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(selapi, parent_obj, "POST", this, listener, "PcrScreen", "sellapi");
    }


    /**
     * Decides whether row pos may change its tick. count is the number of ticked rows that are not
     * locked booked rows. A row that is already ticked may always be unticked; a new tick needs
     * count below avaiCount. Example: avaiCount 2 and two rows ticked: ticking a third gives 2 <
     * 2, false, and a toast. Key and price are filled in first for a row with no code yet.
     */
    public boolean checkPcrAvail(int pos) {
        int count = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getCheckStatus() == 1 && arrayList.get(i).getEditstatus()!=2) {
                count = count + 1;
            }
        }
        boolean val;
        if (arrayList.get(pos).getCheckStatus() == 1 && arrayList.get(pos).getEditstatus()!=2) {
            val = false;
        } else {
            val = true;
        }

        // No option picked means no price can be found, so the action is refused with a prompt.
        if(getSelPcrtRadioValue2().isEmpty()){
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.please_select_pcr_option),Toast.LENGTH_SHORT).show();
            return false;
        }
        if(arrayList.get(pos).getSsrFeeCode().isEmpty()) {
            arrayList.get(pos).setSsrkey(getSsrkey(arrayList.get(pos).getPasskey()));
            arrayList.get(pos).setPrice(getFare(arrayList.get(pos).getPasskey()));
        }
        boolean avail_status = count < avaiCount || !val;
        if (!avail_status) {
            Toast.makeText(this, getResources().getString(R.string.pcr_add_max_count), Toast.LENGTH_SHORT).show();
        }
        return avail_status;
    }

    /**
     * Saves the document and area of row pos and marks it saved and changed for manage. Under the
     * cap the row gets save/delete state 1. At or over the cap it is still saved but with state 4,
     * which setRecyData leaves out of its totals, and a toast is shown. Rows not deleted (state
     * other than 2) are then written to pcr or pcr2 for the current trip, except in the manage
     * flow.
     */
    public void saveUserDetails(String area, String docnum, int doctype, int pos) {
        int count = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isSave() && arrayList.get(i).getEditstatus()!=2) {
                count = count + 1;
            }
        }
        if (count < avaiCount) {
            arrayList.get(pos).setSave(true);
            arrayList.get(pos).setArea(area);
            arrayList.get(pos).setDoc_number(docnum);
            arrayList.get(pos).setDoc_type(doctype);
            arrayList.get(pos).setMng_chng_status(1);
            arrayList.get(pos).setSave_del_state(1);
            passTestAdapter.notifyDataSetChanged();

            Utils.e("TAG", "saveUserDetails:isSecondTrip---> "+isSecondTrip);
            Utils.e("TAG", "saveUserDetails:civid---> "+docnum);
            SingeltonClass.Instance().setMngChangeListSingle(arrayList.get(pos).getPasskey());
            Utils.e("TAG", "saveUserDetails: "+SingeltonClass.Instance().getMngChangeList());
            List<PCRModel> pcr = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getSave_del_state() != 2) {
                    pcr.add(arrayList.get(i));
                }
            }
            if (!fromManage) {
                if (isSecondTrip) {
                    String pcrJson = new Gson().toJson(pcr);
                    SingeltonClass.Instance().setPcr2(pcrJson);
                } else {
                    String pcrJson = new Gson().toJson(pcr);
                    SingeltonClass.Instance().setPcr(pcrJson);
                }
            }
            updatePassCount();
        } else {
            arrayList.get(pos).setSave(true);
            arrayList.get(pos).setArea(area);
            arrayList.get(pos).setDoc_number(docnum);
            arrayList.get(pos).setDoc_type(doctype);
            arrayList.get(pos).setMng_chng_status(1);
            arrayList.get(pos).setSave_del_state(4);
            passTestAdapter.notifyDataSetChanged();
            SingeltonClass.Instance().setMngChangeListSingle(arrayList.get(pos).getPasskey());
            List<PCRModel> pcr = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getSave_del_state() != 2) {
                    pcr.add(arrayList.get(i));
                }
            }
            if (!fromManage) {
                if (isSecondTrip) {
                    String pcrJson = new Gson().toJson(pcr);
                    SingeltonClass.Instance().setPcr2(pcrJson);
                } else {
                    String pcrJson = new Gson().toJson(pcr);
                    SingeltonClass.Instance().setPcr(pcrJson);
                }
            }
            Toast.makeText(this, getResources().getString(R.string.pcr_add_max_count), Toast.LENGTH_SHORT).show();
            updatePassCount();
        }
    }

    /**
     * Reprices every row for the current code, then totals the ticked rows. That total feeds the
     * label and pcrtPrice for the add-ancillary event. Example: three ticked rows at 5.0 give 15.0
     * and a count of 3.
     */
    private void updatePassCount() {
    for (int i = 0; i < arrayList.size(); i++) {
        arrayList.get(i).setPrice(getFare(arrayList.get(i).getPasskey()));
    }
        float total = 0;
        int count = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getCheckStatus() == 1) {
                total = total + arrayList.get(i).getPrice();
                count++;
            }
            if(arrayList.get(i).getCheckStatus() == 1){
                if(arrayList.get(i).getEditstatus() != 2){

                }
            }

        }
        txt_total.setText(Utils.currency + " " + Utils.showPrice("" + total));
        pcrtPrice = Utils.showPrice(String.valueOf(total));
        setPassCount(count);
        passTestAdapter.notifyDataSetChanged();
    }

    /**
     * Updates only the document of row pos and marks it state 1; nothing is written to the
     * singleton here.
     */
    public void saveUserDetails(String docnum, int doctype, int pos) {
        arrayList.get(pos).setDoc_number(docnum);
        arrayList.get(pos).setDoc_type(doctype);
        arrayList.get(pos).setSave_del_state(1);
        passTestAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the SSR key of the selected code for a passenger by scanning journeys in order; the
     * first journey that yields a non-empty key ends the search. Journey 0 is skipped when the
     * second leg is current: manage_pos 1 in manage, the second trip with two PCRK entries, or a
     * KWI-to-KWI multi-trip. Any exception leaves "" as the result.
     */
    public String getSsrkey(String passengerkey) {
        String keyval = "";

        try {
            for (int i = 0; i < mealsModel.data.ssrAvailabilityv2.journeySsrs.size(); i++) {
                if (fromManage && manage_pos == 1 && i == 0) {

                } else if (!fromManage && isSecondTrip && checkBothPcrk() && i == 0) {

                } else if (isBookingMultiTrip && isSecondTrip && i == 0) {

                }else {
                    SsrAvailabilityv2.JourneySSr journeySSr = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(i);
                    for (int j = 0; j < journeySSr.ssrs.size(); j++) {
                        if (journeySSr.ssrs.get(j).ssrCode.equals(getSelPcrtRadioValue())) {
                            for (int k = 0; k < journeySSr.ssrs.get(j).passengersAvailability.size(); k++) {
                                if (journeySSr.ssrs.get(j).passengersAvailability.get(k).value.passengerKey.equals(passengerkey)) {
                                    keyval = journeySSr.ssrs.get(j).passengersAvailability.get(k).value.ssrKey;
                                    break;
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(keyval)) {
                        break;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.e("TAG", "getSsrkey:keyval---> "+keyval);
        return keyval;
    }
    /**
     * Same search as getSsrkey but for a given code, used for tests already booked or being
     * deleted. Journey 0 is skipped whenever isSecondTrip is set or manage_pos is 1 in manage.
     */
    public String getSsrkeyForOldPcr(String passengerkey,String pcrt) {
        String keyval = "";

        try {
            for (int i = 0; i < mealsModel.data.ssrAvailabilityv2.journeySsrs.size(); i++) {
                if (isSecondTrip && i == 0) {

                } else if (fromManage && manage_pos == 1 && i == 0) {

                }
                else {
                    SsrAvailabilityv2.JourneySSr journeySSr = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(i);
                    for (int j = 0; j < journeySSr.ssrs.size(); j++) {
                        if (journeySSr.ssrs.get(j).ssrCode.equals(pcrt)) {
                            for (int k = 0; k < journeySSr.ssrs.get(j).passengersAvailability.size(); k++) {
                                if (journeySSr.ssrs.get(j).passengersAvailability.get(k).value.passengerKey.equals(passengerkey)) {
                                    keyval = journeySSr.ssrs.get(j).passengersAvailability.get(k).value.ssrKey;
                                    break;
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(keyval)) {
                        break;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.e("TAG", "getSsrkey:keyval---> "+keyval);
        return keyval;
    }
    /**
     * Looks up the price of a given code for a passenger in the same way, stopping at the first
     * journey with a price above 0. When nothing is found, it falls back to the fees in the
     * "passenger" extra that match the currently selected code. There the last passenger with such
     * a fee wins, and the first service charge is used.
     */
    public float getFareForOldPcr(String passengerkey,String pcrt) {
        float fare = 0;
        try {
            for (int i = 0; i < mealsModel.data.ssrAvailabilityv2.journeySsrs.size(); i++) {
                if (fromManage && manage_pos == 1 && i == 0) {

                } else if (!fromManage && isSecondTrip && checkBothPcrk() && i == 0) {

                }else {
                    SsrAvailabilityv2.JourneySSr journeySSr = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(i);
                    for (int j = 0; j < journeySSr.ssrs.size(); j++) {
                        if (journeySSr.ssrs.get(j).ssrCode.equals(pcrt)) {
                            for (int k = 0; k < journeySSr.ssrs.get(j).passengersAvailability.size(); k++) {
                                if (journeySSr.ssrs.get(j).passengersAvailability.get(k).value.passengerKey.equals(passengerkey)) {
                                    fare = journeySSr.ssrs.get(j).passengersAvailability.get(k).value.price;
                                    break;
                                }
                            }
                        }
                    }
                    if (fare>0) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.e("TAG", "getFare:keyval---> "+fare);
        if(fare == 0 && getIntent().hasExtra("passenger")) {
            String passengerRes = getIntent().getStringExtra("passenger");
            Gson gson = new Gson();
            MealsModel mealsModels = gson.fromJson(passengerRes, MealsModel.class);
            for (Booking.Passenger x : mealsModels.data.booking.passengers) {
                for (int m = 0; m < x.value.fees.size(); m++) {
                    if (x.value.fees.get(m).code.equals(getSelPcrtRadioValue())) {
                        fare = x.value.fees.get(m).serviceCharges.get(0).amount;
                        break;
                    }
                }
            }
        }
        return fare;
    }
    /**
     * Price of the selected code for a passenger: the first journey with a price above 0 wins, and
     * no journey is skipped. The same fee fallback as getFareForOldPcr applies when every journey
     * gives 0.
     */
    public float getFare(String passengerkey) {
        float fare = 0;
        try {
            for (int i = 0; i < mealsModel.data.ssrAvailabilityv2.journeySsrs.size(); i++) {
                SsrAvailabilityv2.JourneySSr journeySSr = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(i);
                for (int j = 0; j < journeySSr.ssrs.size(); j++) {
                    if (journeySSr.ssrs.get(j).ssrCode.equals(getSelPcrtRadioValue())) {
                        for (int k = 0; k < journeySSr.ssrs.get(j).passengersAvailability.size(); k++) {
                            if (journeySSr.ssrs.get(j).passengersAvailability.get(k).value.passengerKey.equals(passengerkey)) {
                                fare = journeySSr.ssrs.get(j).passengersAvailability.get(k).value.price;
                                break;
                            }
                        }
                    }
                }
                if (fare>0) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.e("TAG", "getFare:keyval---> "+fare);
        if(fare == 0 && getIntent().hasExtra("passenger")) {
            String passengerRes = getIntent().getStringExtra("passenger");
            Gson gson = new Gson();
            MealsModel mealsModels = gson.fromJson(passengerRes, MealsModel.class);
            for (Booking.Passenger x : mealsModels.data.booking.passengers) {
                for (int m = 0; m < x.value.fees.size(); m++) {
                    if (x.value.fees.get(m).code.equals(getSelPcrtRadioValue())) {
                        fare = x.value.fees.get(m).serviceCharges.get(0).amount;
                    break;
                    }
                }
            }
        }
        return fare;
    }

    /**
     * Clears row pos, marks it deleted (state 2) and reprices. The remaining rows go to pcr or
     * pcr2, stored as null when none remain so setRecyData builds blank rows next time.
     * callDeleteApi then sends the keys of every deleted row. The pass key is dropped from both
     * singleton lists afterwards, using the row still at pos.
     */
    public void deleteData(String modalkey, int pos) {
        arrayList.get(pos).setSave(false);
        arrayList.get(pos).setArea("");
        arrayList.get(pos).setDoc_number("");
        arrayList.get(pos).setDoc_type(0);
        arrayList.get(pos).setSave_del_state(2);
        updatePassCount();
        passTestAdapter.notifyDataSetChanged();
        List<PCRModel> pcr = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getSave_del_state() != 2) {
                pcr.add(arrayList.get(i));
            }
        }
        if (!fromManage) {
            if (isSecondTrip) {
                String pcrJson = new Gson().toJson(pcr);
                SingeltonClass.Instance().setPcr2(pcrJson);
                if (pcr.size() == 0) {
                    SingeltonClass.Instance().setPcr2(null);
                }

            } else {
                String pcrJson = new Gson().toJson(pcr);
                SingeltonClass.Instance().setPcr(pcrJson);
                if(pcr.size() == 0){
                    SingeltonClass.Instance().setPcr(null);
                }
            }
        }
        callDeleteApi();
        SingeltonClass.Instance().getMngChangeList().removeAll(Collections.singletonList(arrayList.get(pos).getPasskey()));
        SingeltonClass.Instance().getPcrtServerlist().removeAll(Collections.singletonList(arrayList.get(pos).getPasskey()));
    }

    /**
     * Deletes only booked rows whose code differs from the selected one, then applies the selected
     * code, key and price to every saved row and stores them. The delete and the sell are both
     * sent from this call. With nothing to sell, it finishes or moves to the second trip.
     */
    public void confirmBtn() {
        List<Integer> selectedpos = new ArrayList<>();
        List<Integer> delpos = new ArrayList<>();
        List<PCRModel> pcrtServerlist = new ArrayList<>();
        List<PCRModel> deleteList = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getEditstatus() == 1) {
                if (arrayList.get(i).isSave()) {
                    arrayList.get(i).setSave_del_state(1);
                }
            }
            if (arrayList.get(i).getSave_del_state() == 1 && !arrayList.get(i).getSsrFeeCode().isEmpty() && !arrayList.get(i).getSsrFeeCode().equals(getSelPcrtRadioValue())) {
                   deleteList.add(arrayList.get(i));
            }
        }
        if(deleteList.size() > 0){
            callDeleteBeforeSaveApi(deleteList);
        }

        for (int i = 0; i < arrayList.size(); i++) {

            if (arrayList.get(i).isSave()) {
                arrayList.get(i).setSsrFeeCode(getSelPcrtRadioValue());
                arrayList.get(i).setSsrkey(getSsrkey(arrayList.get(i).getPasskey()));
                arrayList.get(i).setPrice(getFare(arrayList.get(i).getPasskey()));
                pcrtServerlist.add(arrayList.get(i));
            }
        }
        if (!fromManage) {
            if (isSecondTrip) {
                String pcrJson = new Gson().toJson(pcrtServerlist);
                SingeltonClass.Instance().setPcr2(pcrJson);
                if (pcrtServerlist.size() == 0) {
                    SingeltonClass.Instance().setPcr2(null);
                }
            } else {
                String pcrJson = new Gson().toJson(pcrtServerlist);
                SingeltonClass.Instance().setPcr(pcrJson);
                if(pcrtServerlist.size() == 0){
                    SingeltonClass.Instance().setPcr(null);
                }
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            PCRModel pcrModel = arrayList.get(i);
            if (pcrModel.getSave_del_state() == 1) {
                selectedpos.add(i);
            }
            if (pcrModel.getSave_del_state() == 2) {
                delpos.add(i);
            }
        }
        if (selectedpos.size() > 0) {
            callsellapi();
        }
        if(selectedpos.size() <= 0) {
            if (isMultiTrip) {
                if(isSecondTrip) {
                    setResult(Activity.RESULT_OK, getIntent());
                    finish();
                }else  {
                    setDataMultiTrip(true,2);
                }
            } else {
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }

        }
    }
    /**
     * Sends a delete for every row that is not a locked booked row; only rows with state 1
     * contribute keys. Ticked rows then get the selected code, key and price and are stored for
     * the trip outside manage. A sell of the ticked rows follows, held back until the delete
     * replies when a delete was sent. With no ticked row the screen finishes, or moves to the
     * second trip on the first leg of a multi-trip.
     */
    public void confirmBtnNew() {
        List<Integer> selectedpos = new ArrayList<>();
        List<Integer> delpos = new ArrayList<>();
        List<PCRModel> pcrtServerlist = new ArrayList<>();
        List<PCRModel> deleteList = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            // An edited row that is ticked is marked state 1, so its old booked key is part of the
            // delete.
            if (arrayList.get(i).getEditstatus() == 1 && arrayList.get(i).getCheckStatus() == 1) {
                    arrayList.get(i).setSave_del_state(1);
            }
            if(arrayList.get(i).getEditstatus() != 2){
                deleteList.add(arrayList.get(i));
            }

        }
        // When a delete is sent, the sell request waits for its reply, and each response is
        // handled on its own by tag.
        if(deleteList.size() > 0){
            callDeleteBeforeSaveApi(deleteList);
        }

        for (int i = 0; i < arrayList.size(); i++) {

            if (arrayList.get(i).getCheckStatus() == 1) {
                arrayList.get(i).setSsrFeeCode(getSelPcrtRadioValue());
                arrayList.get(i).setSsrkey(getSsrkey(arrayList.get(i).getPasskey()));
                arrayList.get(i).setPrice(getFare(arrayList.get(i).getPasskey()));
                pcrtServerlist.add(arrayList.get(i));
            }
        }
        if (!fromManage) {
            if (isSecondTrip) {
                String pcrJson = new Gson().toJson(pcrtServerlist);
                SingeltonClass.Instance().setPcr2(pcrJson);
                if (pcrtServerlist.size() == 0) {
                    SingeltonClass.Instance().setPcr2(null);
                }
            } else {
                String pcrJson = new Gson().toJson(pcrtServerlist);
                SingeltonClass.Instance().setPcr(pcrJson);
                if(pcrtServerlist.size() == 0){
                    SingeltonClass.Instance().setPcr(null);
                }
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            PCRModel pcrModel = arrayList.get(i);
            if (pcrModel.getCheckStatus() == 1) {
                selectedpos.add(i);
            }
            if (pcrModel.getSave_del_state() == 2) {
                delpos.add(i);
            }
        }
        if (selectedpos.size() > 0) {
            if (deleteList.size() > 0) {
                sellAfterDelete = true;
            } else {
                callsellapi();
            }
        }
        if(selectedpos.size() <= 0) {
            if (isMultiTrip) {
                if(isSecondTrip) {
                    setResult(Activity.RESULT_OK, getIntent());
                    finish();
                }else  {
                    setDataMultiTrip(true,3);
                }
            } else {
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }

        }
    }
    /**
     * Looks up each row's key and price for its stored (old) code, and deletes only rows in state
     * 1. The keys are sent under "ssrkey"; the reply arrives under tag "deleteSsr", where a held
     * sell continues. A remove analytics event follows.
     */
    public void callDeleteBeforeSaveApi(List<PCRModel> deleteList) {
        List<String> delkeyList = new ArrayList<>();
        for (int i = 0; i < deleteList.size(); i++) {
            deleteList.get(i).setSsrkey(getSsrkeyForOldPcr(deleteList.get(i).getPasskey(),deleteList.get(i).getSsrFeeCode()));
            deleteList.get(i).setPrice(getFareForOldPcr(deleteList.get(i).getPasskey(), deleteList.get(i).getSsrFeeCode()));
            if (deleteList.get(i).getSave_del_state() == 1) {
                delkeyList.add(deleteList.get(i).getSsrkey());
            }
        }

        displayDialog(this);
        String deleteUrl = CONSTATNTS.DELETE_SSR;
        JSONObject deleteObj = new JSONObject();

        try {
            JSONArray obj = new JSONArray(delkeyList);
            deleteObj.put("ssrkey", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(deleteUrl, deleteObj, "Delete", this, listener, "parkandfly", "deleteSsr");
        setUpAddOnRemove("PCRTest");
    }

    /**
     * Deletes every row in state 2 by its stored key. An empty array is still posted when no row
     * is in that state.
     */
    public void callDeleteApi( ) {
        List<String> delkeyList = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {

            if (arrayList.get(i).getSave_del_state() == 2) {
                delkeyList.add(arrayList.get(i).getSsrkey());
            }
        }
        displayDialog(this);
        String deleteUrl = CONSTATNTS.DELETE_SSR;
        JSONObject deleteObj = new JSONObject();
        try {
            JSONArray obj = new JSONArray(delkeyList);
            deleteObj.put("ssrkey", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(deleteUrl, deleteObj, "Delete", this, listener, "parkandfly", "deleteSsr");
        setUpAddOnRemove("PCRTest");

    }

    /**
     * The reply arrives under tag "Meals" and rebuilds the rows and the cap.
     */
    private void callAPIForMeals() {
        String getMealsUrl = CONSTATNTS.GET_MEALS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getMealsUrl, null, "GET", PassengerTestActivity.this, listener, "PassengersScreen", "Meals");
        displayDialog(this);
    }
    /**
     * A note counts as parsable when it has a '|' and a ':' before the last '|'. Example:
     * "C:123|Salmiya" passes; "123|Salmiya" and null do not.
     */
    private boolean isParsableNote(String note) {
        return note != null && note.lastIndexOf("|") >= 0
                && note.substring(0, note.lastIndexOf("|")).contains(":");
    }

    /**
     * Both the group and the reply tag are "GET_PCR_CITIES"; the listener stores the body in
     * pcrCities.
     */
    private void callAPIForPcrCity() {
        String getMealsUrl = CONSTATNTS.GET_PCR_CITIES;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getMealsUrl, null, "GET", PassengerTestActivity.this, listener, "GET_PCR_CITIES", "GET_PCR_CITIES");
        displayDialog(this);
    }


    /**
     * Rebuilds arrayListexist from SSR notes on the booking. The note is split at the last '|':
     * the first comma item after it is the area. The part before is split at its last ':' into
     * type and number. Example: "C:123|Salmiya,Block 4" gives area "Salmiya", number "123", type
     * 0; any type other than C gives 1. A single journey scans every journey; otherwise only
     * journey manage_pos is read, and only in manage with two journeys or in the modify flow.
     */
    private void checkPreviousPcr() {
        arrayListexist.clear();
        if (bookingData.data.booking.journeys.size() == 1) {
            for (Journeys journeys : bookingData.data.booking.journeys) {
                for (Journeys.segments segments : journeys.segments) {
                    for (Journeys.PassengerSegment passengerSegment : segments.passengerSegment) {
                        if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                            for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                // Only the test codes PCRT, PCRI, PCRK, PCFK and PCRH are taken.
                                // SSRs without a note in that layout are skipped, because the
                                // document and area live in the note.
                                if (ssrs.ssrCode.equals("PCRT") || ssrs.ssrCode.equals("PCRI") ||ssrs.ssrCode.equals("PCRK") || ssrs.ssrCode.equals("PCFK") || ssrs.ssrCode.equals("PCRH")) {
                                    if (isParsableNote(ssrs.note)) {
                                        String note = ssrs.note;
                                        String area = note.substring(note.lastIndexOf("|") + 1);
                                        String doc_note = note.substring(0, note.lastIndexOf("|"));
                                        String doc_number = doc_note.substring(doc_note.lastIndexOf(":") + 1);
                                        String doc_type = doc_note.substring(0, doc_note.lastIndexOf(":"));
                                        List<String> items = Arrays.asList(area.split(","));
                                        PCRModel pcrModel = new PCRModel();
                                        pcrModel.setArea(items.get(0));
                                        pcrModel.setDoc_number(doc_number);
                                        if (doc_type.equalsIgnoreCase("C")) {
                                            pcrModel.setDoc_type(0);
                                        } else {
                                            pcrModel.setDoc_type(1);
                                        }
                                        pcrModel.setPasskey(ssrs.passengerKey);
                                        pcrModel.setSsrFeeCode(ssrs.ssrCode);
                                        arrayListexist.add(pcrModel);
                                    }
                                }
                                Utils.e("TAG", "onCreate:ssrCode--> " + ssrs.ssrCode);
                                Utils.e("TAG", "onCreate:note --->" + ssrs.note);
                            }
                        }
                    }
                }
            }
        }else if(fromManage && bookingData.data.booking.journeys.size() == 2 && manage_pos == 0 || isModify){
            for (Journeys.segments segments : bookingData.data.booking.journeys.get(manage_pos).segments) {
                for (Journeys.PassengerSegment passengerSegment : segments.passengerSegment) {
                    if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                        for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                            if (ssrs.ssrCode.equals("PCRT") || ssrs.ssrCode.equals("PCRI") ||ssrs.ssrCode.equals("PCRK") || ssrs.ssrCode.equals("PCFK") || ssrs.ssrCode.equals("PCRH")) {
                                if (isParsableNote(ssrs.note)) {
                                    String note = ssrs.note;
                                    String area = note.substring(note.lastIndexOf("|") + 1);
                                    String doc_note = note.substring(0, note.lastIndexOf("|"));
                                    String doc_number = doc_note.substring(doc_note.lastIndexOf(":") + 1);
                                    String doc_type = doc_note.substring(0, doc_note.lastIndexOf(":"));
                                    List<String> items = Arrays.asList(area.split(","));
                                    PCRModel pcrModel = new PCRModel();
                                    pcrModel.setArea(items.get(0));
                                    pcrModel.setDoc_number(doc_number);
                                    if (doc_type.equals("C")) {
                                        pcrModel.setDoc_type(0);
                                    } else {
                                        pcrModel.setDoc_type(1);
                                    }
                                    pcrModel.setPasskey(ssrs.passengerKey);
                                    pcrModel.setSsrFeeCode(ssrs.ssrCode);
                                    arrayListexist.add(pcrModel);
                                }
                            }
                            Utils.e("TAG", "onCreate:ssrCode-22-> " + ssrs.ssrCode);
                            Utils.e("TAG", "onCreate:note -222-->" + ssrs.note);
                        }
                    }
                }
            }
        } else if (fromManage && bookingData.data.booking.journeys.size() == 2 || isModify) {
                for (Journeys.segments segments : bookingData.data.booking.journeys.get(manage_pos).segments) {
                    for (Journeys.PassengerSegment passengerSegment : segments.passengerSegment) {
                        if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                            for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                if (ssrs.ssrCode.equals("PCRT") ||ssrs.ssrCode.equals("PCRI") || ssrs.ssrCode.equals("PCRK") || ssrs.ssrCode.equals("PCFK")|| ssrs.ssrCode.equals("PCRH")) {
                                    if (isParsableNote(ssrs.note)) {
                                        String note = ssrs.note;
                                        String area = note.substring(note.lastIndexOf("|") + 1);
                                        String doc_note = note.substring(0, note.lastIndexOf("|"));
                                        String doc_number = doc_note.substring(doc_note.lastIndexOf(":") + 1);
                                        String doc_type = doc_note.substring(0, doc_note.lastIndexOf(":"));
                                        List<String> items = Arrays.asList(area.split(","));
                                        PCRModel pcrModel = new PCRModel();
                                        pcrModel.setArea(items.get(0));
                                        pcrModel.setDoc_number(doc_number);
                                        if (doc_type.equals("C")) {
                                            pcrModel.setDoc_type(0);
                                        } else {
                                            pcrModel.setDoc_type(1);
                                        }
                                        pcrModel.setPasskey(ssrs.passengerKey);
                                        pcrModel.setSsrFeeCode(ssrs.ssrCode);
                                        arrayListexist.add(pcrModel);
                                    }
                                }
                                Utils.e("TAG", "onCreate:ssrCode--333> " + ssrs.ssrCode);
                                Utils.e("TAG", "onCreate:note --3333->" + ssrs.note);
                            }
                        }
                    }
                }
        }


    }

    /**
     * Remembers the row and opens the city picker (type 3) with the raw city list; the answer
     * returns through onActivityResult.
     */
    public void selCity(int pos) {
        selpos = pos;
        Intent in = new Intent(this, CountrySelActivity.class);
        in.putExtra("type",3);
        in.putExtra("city_data",pcrCities);
        startActivityForResult(in,SELECT_RES_COUNTRY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data sets the row's area from "cname". A cancelled picker with
        // null data leaves the row unchanged.
        if(requestCode == SELECT_RES_COUNTRY ){
            if(data != null){
                String str_country = data.getStringExtra("cname");
                Utils.e("TAG", "onActivityResult: "+str_country);
                arrayList.get(selpos).setArea(str_country);
                passTestAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Opens the PCR terms page in the language in use; with no app to handle the view intent, a
     * toast is shown instead.
     */
    public void openTerms(){
        String url = "https://www.airline.example/en-kw/plan/book/pcr-test?Mobile=true";
        if(languagetype!= null && languagetype.equals("ar")) {
            url = "https://www.airline.example/ar-kw/plan/book/pcr-test?Mobile=true";
        }
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(PassengerTestActivity.this, getString(R.string.load_pdf), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The singular string is used for 0 and 1, the plural form for more.
     */
    public void setPassCount(int count) {
        if (count == 0 || count == 1) {

            pass_total.setText(String.format(getResources().getString(R.string._1_x_passengers_single), count));
        } else {
            pass_total.setText(String.format(getResources().getString(R.string._1_x_passengers), count));
        }
        Utils.e("TAG", "setPassCount: "+pass_total.getText().toString());
    }

    /**
     * Sets avaiCount for the selected code. Each flow scans availability or the booking legs' SSR
     * counts, where the last match wins. The value found is only logged, because the last step
     * replaces avaiCount with newPcrCount.
     */
    private void checkPcrCount() {
        if (fromManage) {
            for (int i = 0; i < mealsModel.data.ssrAvailabilityv2.journeySsrs.size(); i++) {
                SsrAvailabilityv2.JourneySSr journeySSr = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(i);
                for (int k = 0; k < journeySSr.ssrs.size(); k++) {
                    if (journeySSr.ssrs.get(k).ssrCode.equals(getSelPcrtRadioValue())) {
                        avaiCount = journeySSr.ssrs.get(k).available;
                    }
                }
            }
        } else if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
            for (int i = 0; i < mealsModel.data.ssrAvailabilityv2.journeySsrs.size(); i++) {
                SsrAvailabilityv2.JourneySSr journeySSr = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(i);
                for (int k = 0; k < journeySSr.ssrs.size(); k++) {
                    if (journeySSr.ssrs.get(k).ssrCode.equals(getSelPcrtRadioValue())) {
                        avaiCount = journeySSr.ssrs.get(k).available;
                    }
                }
            }
        }else if (isMultiTrip) {

            for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                if(bookingData.data.booking.journeys.get(j).designator.origin.equalsIgnoreCase("KWI")){
                    for (int i = 0; i < bookingData.data.booking.journeys.get(j).segments.size(); i++) {
                        for (int k = 0; k < bookingData.data.booking.journeys.get(j).segments.get(i).legsArray.size(); k++) {
                            for (int l = 0; l < bookingData.data.booking.journeys.get(j).segments.get(i).legsArray.get(k).ssrcount.size(); l++) {
                                FSLegsSSR fsSsrs = bookingData.data.booking.journeys.get(j).segments.get(i).legsArray.get(k).ssrcount.get(l);
                                if (fsSsrs.getSsrNestCode().equalsIgnoreCase(getSelPcrtRadioValue())) {
                                    avaiCount = fsSsrs.getAvailable();
                                }
                            }
                        }
                    }
                }else {
                    for (int i = 0; i < bookingData.data.booking.journeys.get(j).segments.size(); i++) {
                        for (int k = 0; k < bookingData.data.booking.journeys.get(j).segments.get(i).legsArray.size(); k++) {
                            for (int l = 0; l < bookingData.data.booking.journeys.get(j).segments.get(i).legsArray.get(k).ssrcount.size(); l++) {
                                FSLegsSSR fsSsrs = bookingData.data.booking.journeys.get(j).segments.get(i).legsArray.get(k).ssrcount.get(l);
                                if (fsSsrs.getSsrNestCode().equalsIgnoreCase(getSelPcrtRadioValue())) {
                                    avaiCount = fsSsrs.getAvailable();
                                }
                            }
                        }
                    }
                }
                if (!isSecondTrip) {
                    break;
                }
            }

        } else {
            for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                if(bookingData.data.booking.journeys.get(j).designator.origin.equalsIgnoreCase("KWI")){
                    for (int i = 0; i < bookingData.data.booking.journeys.get(j).segments.size(); i++) {
                        for (int k = 0; k < bookingData.data.booking.journeys.get(j).segments.get(i).legsArray.size(); k++) {
                            for (int l = 0; l < bookingData.data.booking.journeys.get(j).segments.get(i).legsArray.get(k).ssrcount.size(); l++) {
                                FSLegsSSR fsSsrs = bookingData.data.booking.journeys.get(j).segments.get(i).legsArray.get(k).ssrcount.get(l);
                                if (fsSsrs.getSsrNestCode().equalsIgnoreCase(getSelPcrtRadioValue())) {
                                    avaiCount = fsSsrs.getAvailable();
                                }
                            }
                        }
                    }
                }else {
                    for (int i = 0; i < bookingData.data.booking.journeys.get(j).segments.size(); i++) {
                        for (int k = 0; k < bookingData.data.booking.journeys.get(j).segments.get(i).legsArray.size(); k++) {
                            for (int l = 0; l < bookingData.data.booking.journeys.get(j).segments.get(i).legsArray.get(k).ssrcount.size(); l++) {
                                FSLegsSSR fsSsrs = bookingData.data.booking.journeys.get(j).segments.get(i).legsArray.get(k).ssrcount.get(l);
                                if (fsSsrs.getSsrNestCode().equalsIgnoreCase(getSelPcrtRadioValue())) {
                                    avaiCount = fsSsrs.getAvailable();
                                }
                            }
                        }
                    }
                    SsrAvailabilityv2.JourneySSr journeySSr = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(j);
                    for (int k = 0; k < journeySSr.ssrs.size(); k++) {
                        if (journeySSr.ssrs.get(k).ssrCode.equals(getSelPcrtRadioValue())) {
                            avaiCount = journeySSr.ssrs.get(k).available;
                        }
                    }

                }
            }
        }
        Utils.e("TAG", "checkPcrCount:avaiCount---> "+avaiCount);
        avaiCount = newPcrCount();
        Utils.e("TAG", "checkPcrCount:avaiCount---> "+getSelPcrtRadioValue()+"---count-->"+newPcrCount());
    }

    /**
     * Walks journey indexes 0 up to the booking's journey count and takes the "available" figure
     * of the selected code; the last journey that lists it wins. Example: PCRT available 5 on
     * journey 0 and 3 on journey 1 gives 3. journeySsrs needs at least as many entries as booking
     * journeys.
     */
    private int newPcrCount() {
        int count = 0;
        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
            SsrAvailabilityv2.JourneySSr journeySSr = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(i);
            for (int k = 0; k < journeySSr.ssrs.size(); k++) {
                if (journeySSr.ssrs.get(k).ssrCode.equals(getSelPcrtRadioValue())) {
                    count = journeySSr.ssrs.get(k).available;
                }
            }
        }
        return count;
    }

    /**
     * Every row is collapsed first, so at most one row is open. close_status 0 keeps the row at
     * pos collapsed; any other value opens it.
     */
    public void updateOpen(int pos, int close_status) {
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setCloseStatus(1);
        }
        if (close_status == 0) {
            arrayList.get(pos).setCloseStatus(1);
        } else {
            arrayList.get(pos).setCloseStatus(0);
        }
        passTestAdapter.notifyDataSetChanged();

    }

    /**
     * Collapses only row pos; other rows keep their state.
     */
    public void updateOpen(int pos) {
        arrayList.get(pos).setCloseStatus(1);
        passTestAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the add-to-cart analytics events before a sell.
     */
    private void setupClevertap()
    {
        setupHuaweiKit();
    }
    /**
     * One add-to-cart event per journey, with the departure date passed twice; the first journey
     * is tagged "OW" and every later one "RT".
     */
    private void setupHuaweiKit(){
        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
            String DepartingCity = bookingData.data.booking.journeys.get(i).designator.origin;
            String Destination = bookingData.data.booking.journeys.get(i).designator.destination;
            String Departuredate = bookingData.data.booking.journeys.get(i).designator.departure;
            if (i == 0) {
                huaweiAddtoCart(Departuredate, Departuredate, DepartingCity, Destination, "OW");
            }
            else {
                huaweiAddtoCart(Departuredate, Departuredate, DepartingCity, Destination, "RT");
            }
        }

    }

    /**
     * Stores the tick and marks the row state 1 in both cases, then reprices so the total and
     * count follow the tick.
     */
    public void setCheckboxStatus(int pos, boolean isChecked) {
        if (isChecked) {
            arrayList.get(pos).setCheckStatus(1);
        }else {
            arrayList.get(pos).setCheckStatus(0);
        }
        arrayList.get(pos).setSave_del_state(1);
        passTestAdapter.notifyDataSetChanged();
        updatePassCount();

    }
    /**
     * Reports where PCRK or PCFK is offered: 0 nowhere, 1 journey 0 only, 2 journey 1 only, 3
     * both. Journeys past index 1 are not counted. For a single modified journey, pos is rewritten
     * for each SSR of that journey, so the last SSR in its list decides between 1 and 0.
     */
    public int checkPcrkPos(){
        int pos = 0;
        List<SsrAvailabilityv2.JourneySSr> journeySsrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
        int count = 0;
        int count2 = 0;
        for (int i = 0; i < journeySsrs.size(); i++) {
            for (int k = 0; k < journeySsrs.get(i).ssrs.size(); k++) {

                if (journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCRK") ||journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCFK")) {
                    if(i == 0){
                        count++;
                    }
                    if(i == 1){
                        count2++;
                    }

                }
            }
        }

        if(count>0 && count2>0){
            pos = 3;
        }else if(count > 0){
            pos = 1;
        }else if(count2 > 0){
            pos = 2;
        }

        if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
            if(SingeltonClass.Instance().modify_jrny_size == 1) {
                int modifyPos = SingeltonClass.Instance().modify_jrny_pos;
                for (int k = 0; k < journeySsrs.get(modifyPos).ssrs.size(); k++) {
                    if (journeySsrs.get(modifyPos).ssrs.get(k).ssrCode.equals("PCRK") || journeySsrs.get(modifyPos).ssrs.get(k).ssrCode.equals("PCFK")) {
                        pos = 1;
                    } else {
                        pos = 0;
                    }
                }
            }
        }
        return pos;

    }
    /**
     * Sets isMultiTrip when PCR and PCRK both appear, or when two PCRK entries exist; a KWI-to-KWI
     * multi-trip forces it on. With two SSR lists where only journey 1 carries PCRK, the booking
     * and modify flows jump straight to the second trip. Two PCRK entries keep the first trip
     * current.
     */
    public void checkJourneySize(){
        int KSsrJourney = -1;
        int PcrJourney = -1;
        boolean isPcr = false;
        boolean isPcrk = false;
        List<SsrAvailabilityv2.JourneySSr> journeySsrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
        for (int i = 0; i < journeySsrs.size(); i++) {
            for (int k = 0; k < journeySsrs.get(i).ssrs.size(); k++) {

                if (journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCRT")|| journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCRI")) {
                    PcrJourney = i;
                    isPcr = true;
                }
                if (journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCRK") || journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCFK")) {
                    KSsrJourney = i;
                    isPcrk = true;
                }
            }
        }
        if(isPcrk && isPcr){
            isMultiTrip = true;
        }else if(checkBothPcrk()){
            isMultiTrip = true;
        }else {
            isMultiTrip = false;
        }
        if (getIntent().hasExtra("fragmentType")) {
            tripType = getIntent().getStringExtra("fragmentType");
            if (tripType != null && tripType.equals("MultiTrip")){
                if(bookingData.data.booking.journeys.size() == 2){
                    if(bookingData.data.booking.journeys.get(0).designator.origin.equals("KWI")) {
                        if (bookingData.data.booking.journeys.get(1).designator.origin.equals("KWI")) {
                            isMultiTrip = true;
                        }
                    }
                }
            }
        }

        if(journeySsrs.size() == 2) {
            if (PcrJourney == - 1 && KSsrJourney >= 0) {
                if(!fromManage) {
                    if (KSsrJourney == 1) {
                        setDataMultiTrip2();
                        isSecondTrip = true;
                    }
                }
            }
            if (checkBothPcrk()) {
               if(!fromManage) {
                   isSecondTrip = false;
               }
            }
        }

    }

    /**
     * Moves to the last journey like setDataMultiTrip, except that the choice is cleared only when
     * two codes are offered. With two PCRK entries outside manage, it stays on journey 0
     * (manage_pos 0) while still showing the last journey's header. The flags are set before
     * checkPreviousPcr and setRecyData because both read them.
     */
    public void setDataMultiTrip2() {
        if(pcrtRadioBtnData.size() == 2 ){
            pcrt_rb.setChecked(false);
            pcri_rb.setChecked(false);
        }
        manage_pos = 1;
        arrayListexist.clear();
        isSecondTrip = true;
        if (checkBothPcrk()) {
            if(!fromManage) {
                isSecondTrip = false;
                manage_pos = 0;
            }
        }

        checkPreviousPcr();
        if(bookingData.data.booking.journeys.size() == 2) {
            setFromStationCode(bookingData.data.booking.journeys.get(1).designator.origin);
            setToStationCode(bookingData.data.booking.journeys.get(1).designator.destination);
        }
        setPcrtRadioBtnData(mealsModel.data.ssrAvailabilityv2.journeySsrs.get(mealsModel.data.ssrAvailabilityv2.journeySsrs.size() - 1));
        setRecyData();
        checkPcrCount();
        if (checkPcrkPos() == 2) {
            pcrt_rb_view.setVisibility(View.VISIBLE);
            pcri_rb_view.setVisibility(View.GONE);
            pcrt_rb.setChecked(true);
        }
    }

    /**
     * Only rows that are editable (status 1) and ticked need a document number and an area. A
     * missing document is reported before a missing area, and any gap blocks confirm.
     */
    private boolean checkDatafilled() {
        int count=0,count2=0;
        for(int i=0;i<arrayList.size();i++){
            if(arrayList.get(i).getEditstatus() == 1) {
                if(arrayList.get(i).getCheckStatus() == 1) {
                    if (arrayList.get(i).getDoc_number().isEmpty()) {
                        count++;
                    }
                    if (arrayList.get(i).getArea().isEmpty()) {
                        count2++;
                    }
                }
            }
        }
        boolean isFilled = true;
        if(count > 0){
            isFilled = false;
            Toast.makeText(this,getResources().getString(R.string.please_select_civil),Toast.LENGTH_SHORT).show();
        }else if(count2 > 0){
            isFilled = false;
            Toast.makeText(this,getResources().getString(R.string.please_select_area),Toast.LENGTH_SHORT).show();
        }

        return isFilled;
    }

    /**
     * Allows one more tick only while the ticked count is below avaiCount; otherwise it shows the
     * max-count toast and returns false.
     */
    public boolean checkPcrAvaiCount() {
        int count = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getCheckStatus() == 1) {
                count = count + 1;
            }
        }
        boolean avaiStatus;

            avaiStatus = false ;
        if(count < avaiCount) {
            avaiStatus = true;
        }else {
            avaiStatus = false;
        }
        if(!avaiStatus){
            Toast.makeText(this,getResources().getString(R.string.pcr_add_max_count),Toast.LENGTH_SHORT).show();
        }
        return avaiStatus;
    }

    /**
     * 1 when the manage journey offers PCRK or PCFK, otherwise 0; always 0 outside the manage
     * flow.
     */
    public int managePcrkPos() {
        int p = 0;
        List<SsrAvailabilityv2.JourneySSr> journeySsrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
        if(fromManage) {
            int pos = manage_pos;
                for (int k = 0; k < journeySsrs.get(pos).ssrs.size(); k++) {
                    if (journeySsrs.get(pos).ssrs.get(k).ssrCode.equals("PCRK") || journeySsrs.get(pos).ssrs.get(k).ssrCode.equals("PCFK")) {
                        p = 1;
                    }
                }
        }
        return p;

    }
    /**
     * 1 when the modified journey offers PCRK or PCFK. Unlike checkPcrkPos, a match is kept once
     * found; modify_jrny_pos must index into journeySsrs.
     */
    public int modifyPcrkPos() {
        int p = 0;
        List<SsrAvailabilityv2.JourneySSr> journeySsrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
            int pos = SingeltonClass.Instance().modify_jrny_pos;
            for (int k = 0; k < journeySsrs.get(pos).ssrs.size(); k++) {
                if (journeySsrs.get(pos).ssrs.get(k).ssrCode.equals("PCRK") || journeySsrs.get(pos).ssrs.get(k).ssrCode.equals("PCFK")) {
                    p = 1;
                }
            }

        return p;

    }
    /**
     * True when any journey offers PCRT or PCRI.
     */
    public boolean pcrtAvaiStatus() {
        List<SsrAvailabilityv2.JourneySSr> journeySsrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
        boolean p = false;
        for (int i = 0; i < journeySsrs.size(); i++) {
            for (int k = 0; k < journeySsrs.get(i).ssrs.size(); k++) {
                if (journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCRT")|| journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCRI")) {
                    p =true;
                }
            }
        }
        return p;
    }
    /**
     * True when any journey offers PCRK or PCFK.
     */
    public boolean pcrkAvaiStatus() {
        List<SsrAvailabilityv2.JourneySSr> journeySsrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
        boolean p = false;
        for (int i = 0; i < journeySsrs.size(); i++) {
            for (int k = 0; k < journeySsrs.get(i).ssrs.size(); k++) {
                if (journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCRK") || journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCFK")) {
                    p =true;
                }
            }
        }
        return p;
    }
    /**
     * Index of the last journey offering PCRK or PCFK, or -1 when none does.
     */
    private int getPcrkPos() {
        List<SsrAvailabilityv2.JourneySSr> journeySsrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
        int pos = -1;
        for (int i = 0; i < journeySsrs.size(); i++) {
            for (int k = 0; k < journeySsrs.get(i).ssrs.size(); k++) {
                if (journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCRK") || journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCFK")) {
                    pos = i;
                }
            }
        }
        return pos;
    }
    /**
     * Index of the first journey offering PCRT or PCRI, or -1 when none does.
     */
    private int getPcrtPos() {
        List<SsrAvailabilityv2.JourneySSr> journeySsrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
        for (int i = 0; i < journeySsrs.size(); i++) {
            for (int k = 0; k < journeySsrs.get(i).ssrs.size(); k++) {
                if (journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCRT")|| journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCRI")) {
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * True when exactly two PCRK/PCFK entries exist across all journeys. One journey listing both
     * PCRK and PCFK also counts as two.
     */
    private boolean checkBothPcrk() {
        List<SsrAvailabilityv2.JourneySSr> journeySsrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
        int pos = 0;
        boolean isBothPcrk = false;
        for (int i = 0; i < journeySsrs.size(); i++) {
            for (int k = 0; k < journeySsrs.get(i).ssrs.size(); k++) {
                if (journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCRK") || journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCFK")) {
                    pos++;
                }
            }
        }
        if(pos == 2){
            isBothPcrk= true;
        }
        return isBothPcrk;
    }
    /**
     * Besides setting the header, this decides the PCRH row: it shows only when the shown origin
     * is KWI and some journey offers PCRH. Every header change therefore updates that row.
     */
    private void setFromStationCode(String fromStation) {
        from_station_code.setText(fromStation);
        Utils.e("TAG", "setFromStationCode: "+fromStation);

        if(fromStation.equalsIgnoreCase("KWI")) {
            if (pcrhAvaiStatus()){
                pcrh_rb_view.setVisibility(View.VISIBLE);
            } else {
                pcrh_rb_view.setVisibility(View.GONE);
            }
        }else{
            pcrh_rb_view.setVisibility(View.GONE);
        }
    }
    private void setToStationCode(String toStation) {
        to_station_code.setText(toStation);
        Utils.e("TAG", "setToStationCode: "+toStation);
    }

    public boolean pcrhAvaiStatus() {
        List<SsrAvailabilityv2.JourneySSr> journeySsrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
        boolean p = false;
        for (int i = 0; i < journeySsrs.size(); i++) {
            for (int k = 0; k < journeySsrs.get(i).ssrs.size(); k++) {
                if (journeySsrs.get(i).ssrs.get(k).ssrCode.equals("PCRH")) {
                    p =true;
                }
            }
        }
        return p;
    }
    /**
     * Disables the PCRH option once any row is a locked booked test; it is not enabled again here.
     */
    private void pcrhDisable() {
        boolean isPcrh = false;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getEditstatus() == 2) {
                isPcrh = true;
            }
        }
        if(isPcrh){
            pcrh_rb.setEnabled(false);
        }
    }
    /**
     * Builds a remove analytics event from the first flight's carrier and number and the route in
     * the header. The parameter is the label sent as dimension4, not the previousScreen field.
     */
    public void setUpAddOnRemove(String previousScreen) {

        String itemId=bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode+" "+bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier;
        Bundle bundle=new Bundle();
        bundle.putString("item_id",itemId);
        bundle.putString("item_name", from_station_code.getText()+"-"+to_station_code.getText());
        bundle.putString("dimension4", previousScreen);
        setUpRemoveData(bundle,"PCR Test");

    }
    /**
     * Builds an add-ancillary event with pcrtPrice and pcrtCode and logs it. The post goes out
     * under tag "postsiteCore", whose errors the listener ignores.
     */
    private void siteCoreAddAncilary(String page) {
        try {
            JSONObject parent_obj = new JSONObject();
            JSONObject obj = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            obj.put("type", "PCRT");
            obj.put("item_id", "PCRT");
            obj.put("name", "PCRT");
            obj.put("price", pcrtPrice);
            obj.put("currency", Utils.currency);
            obj.put("product_id",pcrtCode);
            parent_obj.put("product", obj);
            parent_obj.put("channel", "MOBILE_APP");
            parent_obj.put("client_key", CONSTATNTS.siteCoreclient_key);
            parent_obj.put("browser_id", CONSTATNTS.browserID);
            parent_obj.put("language", Utils.devicelocale);
            parent_obj.put("currency", Utils.currency);
            parent_obj.put("pos", "J9Android");
            parent_obj.put("page", page);
            parent_obj.put("type", "ADD");
            Utils.i("AddAncillaryEvent", String.valueOf(parent_obj));

        }catch (Exception e){
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", null, "Post", this, listener, "Splash", "postsiteCore");
    }
    /**
     * Posts a page-view event for the given page under the ignored-error tag "postsiteCore".
     */
    public void siteCoreViewEvent(String page) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", this, listener, "PCR Test", "postsiteCore");

    }

    /**
     * Builds an ORDER_UPDATE event whose fields depend on the trip type in the singleton, which
     * must be non-null. JSONObject.put replaces an existing key, so for MultiTrip the second leg's
     * name, origin and destination are the values sent.
     */
    public void siteCoreupdateOrder(String page) {
        JSONObject parent_obj = new JSONObject();
        JSONObject obj = new JSONObject();
        JSONArray jsonArray1 = new JSONArray();
        JSONArray jsonArray2 = new JSONArray();
        JSONObject seatObj = new JSONObject();
        try {
            parent_obj.put("channel", "MOBILE_APP");
            parent_obj.put("client_key", CONSTATNTS.siteCoreclient_key);
            parent_obj.put("browser_id", CONSTATNTS.browserID);
            parent_obj.put("language", Utils.devicelocale);
            parent_obj.put("currency", Utils.currency);
            parent_obj.put("pos", "J9Android");
            parent_obj.put("page", page);
            parent_obj.put("type", "ADD");
            obj.put("type", "ORDER_UPDATE");

            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                obj.put("name", GtmManager.Instance().getreturndepName() + "-" + GtmManager.Instance().getreturndestName());
                obj.put("product_id", GtmManager.Instance().getreturndepName() + "-" + GtmManager.Instance().getreturndestName() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                obj.put("product_id1", GtmManager.Instance().getreturndestName() + "-" + GtmManager.Instance().getreturndepName() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getSecondproductclass());
                obj.put("origin", GtmManager.Instance().getreturndepName());
                obj.put("destination", GtmManager.Instance().getreturndestName());
                obj.put("item_id", GtmManager.Instance().getflight_no());
                obj.put("item_id1", GtmManager.Instance().getflightNum1());
                seatObj.put("origin", GtmManager.Instance().getreturndepName());
                seatObj.put("destination", GtmManager.Instance().getreturndestName());
                seatObj.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                seatObj.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                seatObj.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                seatObj.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());
                seatObj.put("flight_number", GtmManager.Instance().getflight_no());
                seatObj.put("flight_number1", GtmManager.Instance().getflightNum1());
                seatObj.put("fare_class", GtmManager.Instance().getitemCategory());
                seatObj.put("fare_family", SingeltonClass.Instance().getFirstproductclass());
                seatObj.put("fare_family1", SingeltonClass.Instance().getSecondproductclass());
            }
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                obj.put("name", GtmManager.Instance().getmultidep() + "-" + GtmManager.Instance().getmultidest());
                obj.put("name", GtmManager.Instance().getmultidep1() + "-" + GtmManager.Instance().getmultidest1());
                obj.put("product_id", GtmManager.Instance().getmultidep() + "-" + GtmManager.Instance().getmultidest() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());

                obj.put("productId1", GtmManager.Instance().getmultidep1() + "-" + GtmManager.Instance().getmultidest1() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getSecondproductclass());
                obj.put("origin", GtmManager.Instance().getmultidep());
                obj.put("destination", GtmManager.Instance().getmultidest());
                obj.put("origin", GtmManager.Instance().getmultidep1());
                obj.put("destination", GtmManager.Instance().getmultidest1());
                obj.put("item_id", GtmManager.Instance().getflight_no());
                obj.put("item_id1", GtmManager.Instance().getflightNum1());
                seatObj.put("origin", GtmManager.Instance().getmultidep());
                seatObj.put("destination", GtmManager.Instance().getmultidest());
                seatObj.put("origin", GtmManager.Instance().getmultidep1());
                seatObj.put("destination", GtmManager.Instance().getmultidest1());
                seatObj.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                seatObj.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                seatObj.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                seatObj.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());
                seatObj.put("flight_number", GtmManager.Instance().getflight_no());
                seatObj.put("flight_number1", GtmManager.Instance().getflightNum1());
                seatObj.put("fare_class", GtmManager.Instance().getitemCategory());
                seatObj.put("fare_family", SingeltonClass.Instance().getFirstproductclass());
                seatObj.put("fare_family1", SingeltonClass.Instance().getSecondproductclass());
            }
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("OneWay")) {
                obj.put("name", GtmManager.Instance().getdepartureName() + "-" + GtmManager.Instance().getdestinationName());
                obj.put("product_id", GtmManager.Instance().getdepartureName() + "-" + GtmManager.Instance().getdestinationName() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                obj.put("origin", GtmManager.Instance().getdepartureName());
                obj.put("destination", GtmManager.Instance().getdestinationName());
                obj.put("item_id", GtmManager.Instance().getflightNum());
                seatObj.put("origin", GtmManager.Instance().getdepartureName());
                seatObj.put("destination", GtmManager.Instance().getdestinationName());
                seatObj.put("departure_date_time", GtmManager.Instance().getdeparture());
                seatObj.put("arrival_date_time", GtmManager.Instance().getdestintion());
                seatObj.put("flight_number", GtmManager.Instance().getflightNum());
                seatObj.put("fare_class", SingeltonClass.Instance().getFirstproductclass());
                seatObj.put("fareFamily", GtmManager.Instance().getitemCategory());
            }
            obj.put("price", Utils.totalAmount);
            obj.put("currency", Utils.currency);
            obj.put("flightType", SingeltonClass.Instance().getTripType());
            obj.put("paxType", GtmManager.Instance().getpassengertype());
            obj.put("quantity", 1);
            seatObj.put("carrier", "J9Android");
            jsonArray1.put(seatObj);
            obj.put("flight_segment", jsonArray1);
            parent_obj.put("product", obj);

            Utils.i("UpdateOrderEvent", String.valueOf(parent_obj));

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", parent_obj, "Post", this, listener, "PCR Test", "postsiteCoreUpdate");

    }
    /**
     * Posts a CLEAR_CART event after a failed non-analytics request; its own failure is ignored
     * under tag "siteCoreClearCart".
     */
    private void siteCoreClearCart(String page) {
        JSONObject parent_obj = new JSONObject();
        try {
            parent_obj.put("channel", "MOBILE_APP");
            parent_obj.put("client_key", CONSTATNTS.siteCoreclient_key);
            parent_obj.put("browser_id", CONSTATNTS.browserID);
            parent_obj.put("language", Utils.devicelocale);
            parent_obj.put("currency", Utils.currency);
            parent_obj.put("pos", "J9Android");
            parent_obj.put("page", page);
            parent_obj.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(parent_obj));

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", parent_obj, "Post", this, listener, "PCR Test", "siteCoreClearCart");

    }

    private void setStationCodes() {

    }

    public void getidnumber(){

    }

}

/*
 * Lets the user choose, for each journey of a retrieved booking, whether to change or cancel it.
 * It checks those choices against fare-class time windows, dates and check-in state, then either
 * opens the flight search for new dates or runs the cancellation calls. onCreate parses the
 * booking JSON held by SingeltonClass, builds the itinerary rows through ItenaryAdapter and wires
 * the bottom button, whose handler reads each row's radio buttons and date field from the
 * RecyclerView children. Results travel forward through fields, static Utils fields,
 * SingeltonClass setters and intent extras. Cancellation is a chain of network calls answered by
 * one shared listener that switches on the API tag.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.gardania.jazeeraairways.Adapters.ItenaryAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropFlightdetails.IropFlightDetails;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SelectedModifyFlightData;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Relies on BaseActivity or its ancestors for the progress dialog, the error dialog, the analytics
 * helpers ctaClick and screenViewEvent, and the JSON body built by siteCoreViewEventJSon, since
 * none of these is declared in this class.
 */
public class ModifyFlightActivity extends BaseActivity {
    private ImageView back_click;
    private RecyclerView jrnySummaryrecyclerView;
    public TextView searchFlights;
    private LinearLayout bottomLayout;
    private ItenaryAdapter jrnysAdapter;
    /**
     * Journeys of the booking as parsed in onCreate; it is the same list object that bookingData
     * holds. Index 0 is read as the first or outbound journey and index 1 as the second or return
     * journey throughout, and the code here reads only those two indexes.
     */
    private List<Journeys> journeys;
    private String stacodeto;
    /**
     * selcted and endDate carry the dates picked for row 0 and for later rows, converted to
     * yyyy-MM-dd in onActivityResult; they stay null until a date is picked, though the tap
     * handler may default endDate. depar, selectdDate, from and to are filled by modifyFlightData
     * right before validateData checks them.
     */
    private String selcted, depar, selectdDate, from, to;
    private boolean isCheckedIn;
    private boolean isMultiTrip;
    /**
     * fromSector and toSector are the sector sent to the search screen. modifyFlightData sets them
     * from a row's journey, and for a single picked row the tap handler overwrites them unless the
     * trip is multi-city, where multiCity2ndSectorFrom and multiCity2ndSectorTo carry the second
     * journey's sector.
     */
    private String toSector, fromSector, endDate;
    public boolean isInfantPresent;
    private String multiCity2ndSectorFrom, multiCity2ndSectorTo;
    /**
     * Set before each request to the tag of the call in flight; the listener itself switches on
     * the apiName argument it receives, not on this field.
     */
    private String apiName;
    private APIClientListener listener;
    private final ArrayList<FlightFareDataModel> summaryDetailModelList = new ArrayList<>();
    /**
     * Number of handled rows with the cancel radio checked on the latest tap. It is zeroed at the
     * start of each tap and read by cancelClick: on a round-trip fare, 2 lets the delete run,
     * while 1 gives the cancel_text toast.
     */
    private int cancelSelectedBtnCount;
    private MealsModel bookingData;
    private String pnrNum;
    /**
     * Local database used to turn station codes into city and country names in setOriginCounName,
     * and cleared of stored products once a change passes validation.
     */
    private MyDatabaseHelper databaseHelper;
    private TextView from_station_code, to_station_code;
    private TextView clearBtn;
    /**
     * Booking JSON text taken from SingeltonClass in onCreate; it is parsed into bookingData and
     * written back to SingeltonClass after a change passes validation.
     */
    String response;
    private boolean isRtTrip;
    private String promoCode;
    private boolean isdepAfterReturn;
    private int madult;
    private int mchild;
    /**
     * firstIrop and secondIrop become true when the date picked for row 0 or for a later row fails
     * Utils.getDatesWithinDays against that journey's booked date; either one being true switches
     * the bottom button to the managebooking label.
     */
    boolean firstIrop;
    boolean secondIrop;
    private int minfant;
    private int mDuoSeat;
    public String previousScreen;
    private boolean isMoveFwd;
    LinearLayoutManager manager;
    boolean isIrop;
    boolean isReturnBeforeDeparture=false;
    private boolean fromManageBook;
    private boolean isChangeFlightSelected;
    private boolean isCancelFlightSelected;
    int user_sel_pos_next_page;
    private List<Booking.Passenger> passengersnameslist = new ArrayList<>();
    private String highPriceOrigin;
    private String highPriceDestination;
    /**
     * isAllow gates the rest of a tap and message holds the toast for a blocked tap. Each failed
     * check clears isAllow and may overwrite message, so the last check that writes wins.
     */
    private boolean isAllow = true;
    private String message = "";
    /**
     * Rows picked on the latest tap whose date passes getDate, in row order. Its size, 1 or 2,
     * chooses between the single-journey and two-journey paths after the row loops, and
     * cancelActions reads its first entry's position.
     */
    private List<SelectedModifyFlightData> selectedModifyFlightDataList = new ArrayList<>();
    /**
     * Which journey row is handled in the IROP2 case: 1 means only journey 0, 2 means only journey
     * 1, and 0 means no skipping. The row loops skip index 1 for value 1 and index 0 for value 2.
     */
    int iropjrnypos = 0;
    TextView modify_flight_irop_msg_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_flight_layout);
        // init must run after setContentView so its findViewById calls find the views, and before
        // anything below touches searchFlights, back_click or the RecyclerView.
        init();
        // These Utils fields are static and outlive the activity, so a date or counter left by an
        // earlier modify session is cleared before this one starts.
        Utils.modifyDepJrnyDate = "";
        Utils.count = 0;
        databaseHelper = new MyDatabaseHelper(this);
        Intent modifyflight = getIntent();
        // The booking to modify is handed over through SingeltonClass rather than through the
        // intent.
        response = SingeltonClass.Instance().getManageBookingResponse();
        fromManageBook = modifyflight.getBooleanExtra("fromManageBook", false);
        previousScreen = modifyflight.getStringExtra("previousScreen");
        isIrop = modifyflight.getBooleanExtra("fromIrop", false);
        // One listener serves every request started here. Each request passes a tag as its last
        // argument, the callback receives that tag as apiName, and the tag selects the branch;
        // both callbacks dismiss the progress dialog first, whatever the tag.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String successResponse, String apiName) {
                dismissDialog();

                switch (apiName) {
                    // Balance-due answer at the end of the trip-delete chain. The summary screen
                    // opens only when the response has a breakdown and payments, holds at least
                    // one payment, and the booking still lists journeys; otherwise nothing else
                    // happens. Utils.totalJrnyAmount is set from totalCharged before the screen
                    // starts.
                    case "balance":
                        Gson gson = new Gson();
                        MealsModel balancedueres = gson.fromJson(successResponse, MealsModel.class);
                        if (balancedueres != null && balancedueres.data != null && balancedueres.data.booking != null && balancedueres.data.booking.breakdown != null && balancedueres.data.booking.payments != null) {
                            if (balancedueres.data.booking.payments.size() > 0) {
                                if (journeys != null && journeys.size() > 0) {
                                    Utils.totalJrnyAmount = balancedueres.data.booking.breakdown.totalCharged;
                                    Intent i = new Intent(ModifyFlightActivity.this, CanelSummaryActivity.class);
                                    i.putExtra("balanceres", successResponse);
                                    // jrnyType is forwarded as the adapter holds it, which
                                    // cancelClick set to RoundTrip or OneWay before the deletes
                                    // began.
                                    i.putExtra("jrnytpe", jrnysAdapter.jrnyType);
                                    i.putExtra("journeylist", (Serializable) journeys);
                                    i.putExtra("selectedpos", jrnysAdapter.positionSelected);
                                    i.putExtra("pnrNum", pnrNum);
                                    startActivity(i);
                                }
                            }
                        }
                        break;

                    // A successful addPayment call is followed by commitBooking, whose answer
                    // comes back under the PaymentDetailsCommit tag.
                    case "addPayment":
                        commitBooking();
                        break;

                    // Trip-delete answer, where data.journeyDelete decides success. A missing key
                    // or a malformed body throws a JSONException, which is caught and only logged,
                    // so no further call is made.
                    case "CancelFlight":
                        try {
                            JSONObject jsonObject = new JSONObject(successResponse);
                            JSONObject jsonDataObj = jsonObject.getJSONObject("data");
                            boolean isRefunded = jsonDataObj.getBoolean("journeyDelete");

                            if (isRefunded) {
                                // With two journeys, isFirstApiCancellled true and
                                // isSecondApiCancellled false mean both journeys were chosen and
                                // only the first key is deleted so far. The second flag is set
                                // before the second delete, so its success falls through to the
                                // balance call. Example: both legs picked gives delete key1, then
                                // delete key2, then balance; one leg picked gives one delete, then
                                // balance.
                                if (jrnysAdapter.totalJourneysSize == 2) {
                                    if (jrnysAdapter.isFirstApiCancellled && !jrnysAdapter.isSecondApiCancellled) {
                                        jrnysAdapter.isSecondApiCancellled = true;
                                        jrnysAdapter.url = CONSTATNTS.BASE_URL + "/TripDelete?Journeykey=" + jrnysAdapter.journeyKey2;
                                        callCancelFlightAPI(jrnysAdapter.url);
                                    } else {
                                        callBalanceDueAPI();
                                    }

                                } else {
                                    callBalanceDueAPI();
                                }
                            } else {
                                // journeyDelete false shows the unable_tocancel toast and ends the
                                // chain without a balance call.
                                Toast.makeText(ModifyFlightActivity.this, getString(R.string.unable_tocancel), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    // Commit answer. A one-journey booking returns to SliderMenuActivity in a
                    // fresh task. Otherwise each journey other than positionSelected is checked:
                    // if it departs today or later, the app goes home the same way; if its date
                    // has passed, result code 3 is set and this screen finishes. Example: journey
                    // 0 cancelled and journey 1 departing tomorrow leads to the home screen.
                    case "PaymentDetailsCommit":
                        if (journeys.size() == 1) {
                            Intent intent = new Intent(ModifyFlightActivity.this, SliderMenuActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            for (int i = 0; i < journeys.size(); i++) {
                                if (i != jrnysAdapter.positionSelected) {
                                    try {
                                        // Only the yyyy-MM-dd prefix of the departure is read,
                                        // because parse stops once the pattern is matched. Today
                                        // is formatted and reparsed the same way, so both sides
                                        // are midnight values and compareTo compares whole days.
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        Date inActiveDate = dateFormat.parse(journeys.get(i).designator.departure);

                                        Calendar c = Calendar.getInstance();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        String formattedDate = sdf.format(c.getTime());
                                        SimpleDateFormat df = new SimpleDateFormat();
                                        df.applyPattern("yyyy-MM-dd");
                                        Date dateobj = df.parse(formattedDate);

                                        if (dateobj.compareTo(inActiveDate) <= 0) {

                                            Intent intent = new Intent(ModifyFlightActivity.this, SliderMenuActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            Toast.makeText(ModifyFlightActivity.this, getString(R.string.flight_cancelled_success), Toast.LENGTH_SHORT).show();
                                            startActivity(intent);
                                        } else {
                                            Intent resultIntent = new Intent();
                                            setResult(3, resultIntent);
                                            Toast.makeText(ModifyFlightActivity.this, getString(R.string.flight_cancelled_success), Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        break;
                }
            }

            // Errors from the two analytics tags, network errors, the generic error text and the
            // add comment failed message show no dialog, and neither does a failed commit. Other
            // errors show their message and send a clear-cart event; that event's own failure
            // carries the siteCoreClearCart tag, so it cannot start another one.
            @Override
            public void onError(String errorMSG, String apiName) {
                dismissDialog();
                if (apiName.equalsIgnoreCase("PaymentDetailsCommit")) {
                    getString(R.string.unable_tocancel);
                } else if (!apiName.equalsIgnoreCase("postsiteCore") && !apiName.equalsIgnoreCase("siteCoreClearCart") && !errorMSG.equalsIgnoreCase(getString(R.string.network_error)) && !"add comment failed".equalsIgnoreCase(errorMSG) && !errorMSG.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(ModifyFlightActivity.this, errorMSG);
                    siteCoreClearCart("Modify Flight");
                }
            }
        };

        // data.booking is read below without null checks, so SingeltonClass must hold a complete
        // booking JSON before this screen opens.
        Gson gson = new Gson();
        bookingData = gson.fromJson(response, MealsModel.class);

        pnrNum = bookingData.data.booking.recordLocator;

        journeys = bookingData.data.booking.journeys;
        passengersnameslist = bookingData.data.booking.passengers;
        promoCode = bookingData.data.booking.typeOfSale.promotionCode;
        // isInfantPresent becomes true if any passenger entry carries an infant object, whatever
        // that passenger's type.
        for (int i = 0; i < passengersnameslist.size(); i++) {
            if (passengersnameslist.get(i).value.infant != null) {
                isInfantPresent = true;
            }
        }

        // The notice is shown for every IROP session, but rows are skipped only when the shared
        // state is IROP2.
        if (isIrop) {
            modify_flight_irop_msg_tv.setVisibility(View.VISIBLE);
        }

        // iropjrnypos is worked out only when the shared state is IROP2, and it needs the
        // iropFlightDetails extra. Its value chooses which journey row the adapter and the row
        // loops handle.
        if (isIrop && SingeltonClass.Instance().getIropState() != null && SingeltonClass.Instance().getIropState().equalsIgnoreCase("IROP2")) {
            if (isIrop) {

                String iropFlightInfoRes = getIntent().getStringExtra("iropFlightDetails");
                Gson gson1 = new Gson();
                IropFlightDetails iropFlightDetails = gson1.fromJson(iropFlightInfoRes, IropFlightDetails.class);

                // One listed journey in a two-journey booking is matched by journeyKey. Example:
                // the listed key equals journeys.get(1).journeyKey, so iropjrnypos becomes 2 and
                // only the second row is handled. No match leaves 0.
                if (iropFlightDetails.getResponse().getJourneys().size() == 1 && this.journeys.size() == 2) {
                    if (journeys.get(0).journeyKey.equals(iropFlightDetails.getResponse().getJourneys().get(0).journeyKey)) {
                        iropjrnypos = 1;
                    } else if (journeys.get(1).journeyKey.equals(iropFlightDetails.getResponse().getJourneys().get(0).journeyKey)) {
                        iropjrnypos = 2;
                    }
                } else if (iropFlightDetails.getResponse().getJourneys().size() == 2 && this.journeys.size() == 2) {

                    // With two listed journeys, the queue codes decide: both IROP2 gives 0 (both
                    // rows), only the second gives 2, only the first gives 1, and neither leaves
                    // the initial 0.
                    if (iropFlightDetails.getResponse().getJourneys().get(0).getQueueCode().equalsIgnoreCase("IROP2") && iropFlightDetails.getResponse().getJourneys().get(1).getQueueCode().equalsIgnoreCase("IROP2")) {
                        iropjrnypos = 0;
                    } else if (!iropFlightDetails.getResponse().getJourneys().get(0).getQueueCode().equalsIgnoreCase("IROP2") && iropFlightDetails.getResponse().getJourneys().get(1).getQueueCode().equalsIgnoreCase("IROP2")) {
                        iropjrnypos = 2;
                    } else if (iropFlightDetails.getResponse().getJourneys().get(0).getQueueCode().equalsIgnoreCase("IROP2") && !iropFlightDetails.getResponse().getJourneys().get(1).getQueueCode().equalsIgnoreCase("IROP2")) {
                        iropjrnypos = 1;
                    }
                }
            }
        }
        manager = new LinearLayoutManager(ModifyFlightActivity.this);
        // The adapter gets isIrop and iropjrnypos here; iropMainScreen later builds a fresh
        // adapter with both cleared and reuses this layout manager.
        jrnysAdapter = new ItenaryAdapter(ModifyFlightActivity.this, summaryDetailModelList, journeys, "ModifyFlight", pnrNum, isIrop, iropjrnypos);
        jrnySummaryrecyclerView.setHasFixedSize(true);
        jrnySummaryrecyclerView.setLayoutManager(manager);
        jrnySummaryrecyclerView.setAdapter(jrnysAdapter);

        // When only one journey row is handled, the list scrolls to its last item.
        if (iropjrnypos == 1 || iropjrnypos == 2) {
            manager.scrollToPosition(manager.getItemCount() - 1);
        }


        // finish only schedules the close, so the analytics click placed after it still runs.
        back_click.setOnClickListener(view -> {
            finish();
            ctaClick("Back", "Modify Flight", "Manage Booking");
        });

        // Arabic gets the right chevron as its back icon. The app language setting wins, the
        // device locale is used only when no app language is set, and with neither set the
        // layout's own icon stays.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                back_click.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
            } else {
                back_click.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                back_click.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
            } else {
                back_click.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
            }
        }

        // Main button handler. It either calls iropMainScreen, or makes full passes over the rows
        // that gather choices and apply the fare-class rules, then opens the search screen or
        // starts cancellation. Any exception inside is caught and logged, and the click event is
        // sent afterwards in every case.
        searchFlights.setOnClickListener(view -> {

            try {
                // The button carries the managebooking label only after onActivityResult found a
                // picked date outside the allowed window. Tapping it then rebuilds the list
                // without the IROP restriction instead of searching.
                if (searchFlights.getText().toString().equalsIgnoreCase(getResources().getString(R.string.managebooking))) {
                    iropMainScreen();
                } else {
                    // Per-tap state is reset so a blocked earlier tap cannot block this one.
                    // isChangeFlightSelected, isCancelFlightSelected and isRtTrip are not reset
                    // here, so once set they stay true for this activity.
                    cancelSelectedBtnCount = 0;
                    isAllow = true;
                    message = "";
                    isCheckedIn = false;
                    selectedModifyFlightDataList = new ArrayList<>();
                    // Adults and children are counted by passenger type code, and infants are
                    // counted as adults who carry an infant. Example: two adults, one of them with
                    // an infant, give madult 2, mchild 0 and minfant 1.
                    madult = getPasssengersCount("ADT");
                    mchild = getPasssengersCount("CHD");
                    minfant = 0;
                    for (int i = 0; i < passengersnameslist.size(); i++) {
                        Booking.Value value = passengersnameslist.get(i).value;
                        if ("ADT".equalsIgnoreCase(value.passengerTypeCode) && value.infant != null) {
                            minfant = minfant + 1;
                        }
                    }

                    mDuoSeat = getPasssengersCount("OTS");
                    int count = 0;
                    // First pass, one iteration per adapter item. Positions 0 and 1 also refresh
                    // the static booked departure dates that the fromIrop decision reads later.
                    for (int pos = 0; pos < jrnysAdapter.getItemCount(); pos++) {
                        if (pos == 0) {
                            Utils.onWardJrnyDate = journeys.get(0).designator.departure;
                        }

                        if (pos == 1) {
                            Utils.ReturnJrnyDate = journeys.get(1).designator.departure;
                        }

                        // The row not handled in the IROP2 case is skipped. With iropjrnypos 1 or
                        // 2 the view is read from child 0, even when pos is 1.
                        if (iropjrnypos == 1 && pos == 1 || iropjrnypos == 2 && pos == 0)
                        {

                        } else {
                            // getChildAt indexes the currently attached child views, not adapter
                            // positions, so each handled row must be laid out for its radio
                            // buttons and fields to be read.
                            View view1 = jrnySummaryrecyclerView.getChildAt(pos);
                            if (iropjrnypos == 1 || iropjrnypos == 2) {
                                view1 = jrnySummaryrecyclerView.getChildAt(0);
                            }

                            Utils.e("TAG", "jrnySummaryrecyclerView: " + view1);
                            RadioButton modify_flight_rb = view1.findViewById(R.id.change_flight_rb);
                            RadioButton cancel_flight_rb = view1.findViewById(R.id.cancel_flight_rb);
                            from_station_code = view1.findViewById(R.id.first_flight_from_station_code);
                            to_station_code = view1.findViewById(R.id.first_flight_to_station_code);

                            EditText departureDate = view1.findViewById(R.id.departure_date);

                            // cancelSelectedBtnCount counts cancel choices. count counts rows with
                            // either choice and picks the modify message below when no cancel was
                            // chosen.
                            if (cancel_flight_rb.isChecked()) {
                                cancelSelectedBtnCount++;
                            }

                            if (modify_flight_rb.isChecked() || cancel_flight_rb.isChecked()) {
                                isChangeFlightSelected = true;
                                count = count + 1;
                                // The shown date is turned into English digits and month names,
                                // then into yyyy-MM-dd, and by default midnight of that day is
                                // checked. If a handled journey departs on that same day, that
                                // journey's first-leg UTC departure time is checked instead.
                                // Example: an unchanged booked date checks the booked UTC time,
                                // while a new day with no journey checks that day's midnight.
                                String selectedDateObj = Utils.changeDateLocaleEng(departureDate.getText().toString().trim());
                                String selectedDateYmd = Utils.parseDateToddMMyyyy(selectedDateObj, "dd MMM yyyy");
                                String journeyDate = selectedDateYmd + "T00:00:00";
                                for (int index = 0; index < journeys.size(); index++) {
                                    if (iropjrnypos == 1 && index == 1 || iropjrnypos == 2 && index == 0)
                                    {

                                    } else {
                                        if (journeys.get(index).designator.departure.split("T")[0].equalsIgnoreCase(selectedDateYmd)) {
                                            journeyDate = journeys.get(index).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;
                                        }
                                    }
                                }
                                // Only rows whose date passes getDate, meaning today or later, are
                                // recorded. Their position, sector codes and shown date feed the
                                // single-journey and two-journey logic after the loops.
                                boolean isEligibleJrny = getDate(journeyDate);
                                if (isEligibleJrny) {
                                    SelectedModifyFlightData data = new SelectedModifyFlightData();
                                    data.setPostion(pos);
                                    data.setFromSector(from_station_code.getText().toString().trim());
                                    data.setToSector(to_station_code.getText().toString().trim());
                                    data.setDate(departureDate.getText().toString().trim());
                                    selectedModifyFlightDataList.add(data);
                                }
                                // journeyAmount ends as the last FarePrice charge met while
                                // walking segments, fares and passenger fares, not as their sum.
                                // Row 0 stores it in journeyAmount1 and any other row in
                                // journeyAmount2, and these static values decide highPriceOrigin
                                // later. A journey without a FarePrice charge stores 0.
                                List<Journeys> jrnyList = bookingData.data.booking.journeys;
                                float journeyAmount = 0.0f;
                                List<Journeys.segments> segments = jrnyList.get(pos).segments;
                                if (segments != null && segments.size() > 0) {
                                    for (int i = 0; i < segments.size(); i++) {
                                        List<Journeys.fares> faresArray = segments.get(i).fares;
                                        for (int j = 0; j < faresArray.size(); j++) {
                                            List<Journeys.passengerFares> PFarray = faresArray.get(j).passengerFares;
                                            for (int k = 0; k < PFarray.size(); k++) {
                                                List<Journeys.serviceCharges> serviceCharges = PFarray.get(k).serviceCharges;
                                                for (int l = 0; l < serviceCharges.size(); l++) {
                                                    String type = serviceCharges.get(l).type;
                                                    if ("FarePrice".equalsIgnoreCase(type)) {
                                                        String amount = serviceCharges.get(l).amount;
                                                        journeyAmount = Float.valueOf(amount);
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                                if (pos == 0) {
                                    Utils.journeyAmount1 = journeyAmount;
                                } else {
                                    Utils.journeyAmount2 = journeyAmount;
                                }

                            }
                        }
                    }
                    // Second pass over the same rows. It finds each row's product class and fare
                    // basis, sets the static classes and flight numbers, and applies the
                    // time-window rule for that class, calling modifyFlightData when the row
                    // passes.
                    if (jrnysAdapter != null) {
                        String prodClass = "";
                        for (int i = 0; i < jrnysAdapter.getItemCount(); i++) {
                            if (iropjrnypos == 1 && i == 1 || iropjrnypos == 2 && i == 0)
                            {

                            } else {

                                View view2 = jrnySummaryrecyclerView.getChildAt(i);
                                if (iropjrnypos == 1 || iropjrnypos == 2) {
                                    view2 = jrnySummaryrecyclerView.getChildAt(0);
                                }
                                RadioButton modify_flight_rb = view2.findViewById(R.id.change_flight_rb);
                                RadioButton cancel_flight_rb = view2.findViewById(R.id.cancel_flight_rb);

                                if (modify_flight_rb.isChecked()) {
                                    isChangeFlightSelected = true;
                                }
                                if (cancel_flight_rb.isChecked()) {
                                    isCancelFlightSelected = true;
                                }
                                // prodClass ends as the last non-null productClass in the journey.
                                // Because it is declared outside the row loop, a journey with none
                                // keeps the previous row's class. Any fare basis code containing
                                // RT marks the booking as a round-trip fare.
                                for (int j = 0; j < journeys.get(i).segments.size(); j++) {
                                    if (journeys.get(i).segments.get(j).fares != null && journeys.get(i).segments.get(j).fares.size() > 0) {
                                        for (int k = 0; k < journeys.get(i).segments.get(j).fares.size(); k++) {
                                            if (journeys.get(i).segments.get(j).fares.get(k).productClass != null) {
                                                prodClass = journeys.get(i).segments.get(j).fares.get(k).productClass;
                                                String fareBasisCode = journeys.get(i).segments.get(j).fares.get(k).fareBasisCode;
                                                if (fareBasisCode.contains("RT")) {
                                                    isRtTrip = true;
                                                }
                                                // With two journeys, row 0 fills classType1 and row
                                                // 1 fills classType2; with one journey, classType1
                                                // is used. Flight numbers are the first segment's
                                                // carrier code, a space and its identifier.
                                                if (journeys.size() == 2) {
                                                    if (i == 0) {
                                                        Utils.classType1 = prodClass;
                                                        Utils.onWardJrnyFlghtNo = journeys.get(0).segments.get(0).identifier.carrierCode + " " + journeys.get(0).segments.get(0).identifier.identifier;
                                                    } else if (i == 1) {
                                                        Utils.classType2 = prodClass;
                                                        Utils.returnJrnyFlghtNo = journeys.get(1).segments.get(0).identifier.carrierCode + " " + journeys.get(1).segments.get(0).identifier.identifier;
                                                    }
                                                } else {
                                                    Utils.classType1 = prodClass;
                                                    if (i == 0) {
                                                        Utils.onWardJrnyFlghtNo = journeys.get(0).segments.get(0).identifier.carrierCode + " " + journeys.get(0).segments.get(0).identifier.identifier;
                                                    } else {
                                                        Utils.returnJrnyFlghtNo = journeys.get(1).segments.get(0).identifier.carrierCode + " " + journeys.get(1).segments.get(0).identifier.identifier;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }


                                // EL, EV, EE and PE rows are judged by the adapter's isWithin8Hrs
                                // flag and BU rows by isWithin3Hrs. Any other class, EC for
                                // example, neither calls modifyFlightData nor sets a message.
                                if (prodClass.equalsIgnoreCase("EL") || prodClass.equalsIgnoreCase("EV") || prodClass.equalsIgnoreCase("EE") || prodClass.equalsIgnoreCase("PE")) {

                                    String fDate;
                                    Date fDateObj = null;
                                    // fDate is this row's picked date: the only entry when one row
                                    // was recorded, otherwise entry 0 for row 0 and entry 1 for
                                    // later rows. It is reformatted by Utils.parseDateToDate and
                                    // then parsed with the dd-MM-yyyy pattern.
                                    if (selectedModifyFlightDataList.size() == 1) {
                                        fDate = Utils.parseDateToDate(Utils.changeDateLocaleEng(selectedModifyFlightDataList.get(0).getDate().trim()), "dd MMM yyyy");
                                    } else {

                                        if (i == 0 && selectedModifyFlightDataList.size() > 0) {
                                            fDate = selectedModifyFlightDataList.get(0).getDate();
                                        } else if (selectedModifyFlightDataList.size() > 1) {
                                            fDate = selectedModifyFlightDataList.get(1).getDate();
                                        } else {
                                            fDate = null;
                                        }
                                        if (fDate != null) {
                                            fDate = Utils.parseDateToDate(Utils.changeDateLocaleEng(fDate.trim()), "dd MMM yyyy");
                                        }
                                    }
                                    if (selectedModifyFlightDataList.size() == 0) {
                                        Toast.makeText(ModifyFlightActivity.this, getResources().getString(R.string.please_select_flight), Toast.LENGTH_SHORT).show();
                                    }
                                    Date curdate = null;
                                    try {
                                        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                                        curdate = dateFormatter.parse(dateFormatter.format(new Date()));
                                        SimpleDateFormat dateFormatterCurrent = new SimpleDateFormat("dd-MM-yyyy");
                                        fDateObj = dateFormatterCurrent.parse(fDate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // A change inside the 8-hour window blocks the tap, with
                                    // cancel_24hrs as the message when any row has cancel chosen
                                    // and cancel_8hrs otherwise. A cancel first shows
                                    // jrny_complete for a date before today, then applies the same
                                    // window rule. A passing row goes through modifyFlightData.
                                    if (modify_flight_rb.isChecked()) {
                                        if (jrnysAdapter.isWithin8Hrs) {
                                            isAllow = false;
                                            if (cancelSelectedBtnCount != 0) {
                                                message = getString(R.string.cancel_24hrs);
                                            } else if (count != 0) {
                                                message = getString(R.string.cancel_8hrs);
                                            }
                                        } else {
                                            modifyFlightData(view2, i);
                                        }
                                    } else if (cancel_flight_rb.isChecked()) {
                                        if (fDateObj.compareTo(curdate) < 0) {
                                            Toast.makeText(ModifyFlightActivity.this, getString(R.string.jrny_complete), Toast.LENGTH_SHORT).show();
                                        } else if (jrnysAdapter.isWithin8Hrs) {
                                            isAllow = false;
                                            if (cancelSelectedBtnCount != 0) {
                                                message = getString(R.string.cancel_24hrs);
                                            } else if (count != 0) {
                                                message = getString(R.string.cancel_8hrs);
                                            }
                                        } else {
                                            modifyFlightData(view2, i);
                                        }
                                    }


                                } else if (prodClass.equalsIgnoreCase("BU")) {
                                    if (jrnysAdapter.isWithin3Hrs) {
                                        isAllow = false;
                                        String selectedDate = "";

                                        if (selectedModifyFlightDataList.size() == 1) {
                                            selectedDate = selectedModifyFlightDataList.get(0).getDate();
                                        }
                                        Date curdate = null;
                                        Date inputDate = null;
                                        try {
                                            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                                            curdate = dateFormatter.parse(dateFormatter.format(new Date()));
                                            SimpleDateFormat dateFormatterCurrent = new SimpleDateFormat("dd-MM-yyyy");
                                            inputDate = dateFormatterCurrent.parse(selectedDate);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        if (cancel_flight_rb.isChecked()) {

                                            if (inputDate.compareTo(curdate) < 0) {
                                                Toast.makeText(ModifyFlightActivity.this, getString(R.string.jrny_complete), Toast.LENGTH_SHORT).show();
                                            } else if (cancelSelectedBtnCount != 0) {
                                                message = getString(R.string.cancel_3hrs);
                                            } else if (count != 0) {
                                                message = getString(R.string.modify_3hrs);
                                            }
                                        } else if (modify_flight_rb.isChecked()) {
                                            if (cancelSelectedBtnCount != 0) {
                                                message = getString(R.string.cancel_3hrs);
                                            } else if (count != 0) {
                                                message = getString(R.string.modify_3hrs);
                                            }
                                        }

                                    } else {
                                        modifyFlightData(view2, i);
                                    }
                                }
                            }
                        }
                        // The adapter's isDateValidated flag overrides every earlier result: when
                        // it is false the tap stops with date_wrong, whatever message was set
                        // above.
                        if (!jrnysAdapter.isDateValidated) {
                            isAllow = false;
                            message = getString(R.string.date_wrong);
                        }
                    }
                    // isAllow is a field. It is set true again at the start of each tap.
                    if (isAllow) {
                        // A passing tap builds a start date and an end date in dd MMM yyyy form
                        // from the recorded rows and the booking, checks their order, then goes to
                        // cancellation or to search.
                        String dateLocal1 = "en";
                        String dateLocal2 = "en";

                        String selectedDateStr = "";
                        String selectedDateStr2 = "";


                        if (selectedModifyFlightDataList != null && selectedModifyFlightDataList.size() > 0) {
                            // One recorded row: its position is stored in SingeltonClass.
                            // fromSector and toSector come from that journey unless
                            // modifyFlightData marked the trip multi-city, in which case it
                            // already set them from journey 0.
                            if (selectedModifyFlightDataList.size() == 1) {
                                SingeltonClass.Instance().setModifyFlights(1);
                                SingeltonClass.Instance().setModifyFlightposition(selectedModifyFlightDataList.get(0).getPostion());


                                if (!isMultiTrip) {
                                    fromSector = journeys.get(selectedModifyFlightDataList.get(0).getPostion()).designator.origin;
                                    toSector = journeys.get(selectedModifyFlightDataList.get(0).getPostion()).designator.destination;
                                }
                                SingeltonClass.Instance().setSector(fromSector + "|" + toSector);
                                Utils.e("TAG", "user_sel_pos_next_page:----> " + user_sel_pos_next_page);
                                // Position 0 stores oldJrnyKey. Any other position stores
                                // oldJrnyKey2 and copies classType2 into classType1, so classType1
                                // holds the class of the one journey being changed.
                                if (selectedModifyFlightDataList.get(0).getPostion() == 0) {
                                    getjourneyAmount(0);
                                    Utils.oldJrnyKey = journeys.get(selectedModifyFlightDataList.get(0).getPostion()).journeyKey;
                                } else {
                                    selectedDateStr2 = selectedModifyFlightDataList.get(0).getDate();
                                    Utils.e("TAG", "onCreate:retDate-2222--> " + selectedDateStr2);
                                    getjourneyAmount(1);
                                    Utils.classType1 = Utils.classType2;
                                    Utils.oldJrnyKey2 = journeys.get(selectedModifyFlightDataList.get(0).getPostion()).journeyKey;
                                }
                                // Changing journey 0: the start date is the row's shown date, and
                                // the end date is journey 1's booked departure, reformatted from
                                // the ISO timestamp to dd MMM yyyy. With one journey the end date
                                // stays empty, so parsing in the order checks fails and both flags
                                // keep their old values.
                                if (selectedModifyFlightDataList.get(0).getPostion() == 0) {
                                    Utils.journeyType = "Departure";
                                    selectedDateStr = selectedModifyFlightDataList.get(0).getDate();
                                    if (journeys.size() == 2) {
                                        selectedDateStr2 = journeys.get(1).designator.departure;
                                        Utils.e("TAG", "onCreate:retDate-1111--> " + selectedDateStr2);
                                    }
                                    Utils.e("TAG", "onCreate:retDate-3333--> " + selectedDateStr2);
                                    Date date = null;
                                    try {
                                        date = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH).parse(selectedDateStr2);
                                        selectedDateStr2 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (selectedModifyFlightDataList.get(0).getPostion() == 1) {
                                    // Changing journey 1: the end date is the row's shown date,
                                    // set above, and the start date is journey 0's booked
                                    // departure reformatted to dd MMM yyyy.
                                    Utils.journeyType = "Return";
                                    if (selectedModifyFlightDataList != null && selectedModifyFlightDataList.size() == 2) {
                                        selectedDateStr2 = selectedModifyFlightDataList.get(1).getDate();
                                    }
                                    selectedDateStr = journeys.get(0).designator.departure;
                                    Date date = null;
                                    try {
                                        date = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH).parse(selectedDateStr);
                                        selectedDateStr = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (selectedModifyFlightDataList.size() == 2) {
                                SingeltonClass.Instance().setModifyFlights(2);

                                if (selectedModifyFlightDataList.get(0).getFromSector().equalsIgnoreCase(selectedModifyFlightDataList.get(1).getToSector())) {
                                    Utils.journeyType = "RoundTrip";
                                } else {
                                    Utils.journeyType = "MultiCity";
                                }
                                Utils.oldJrnyKey = journeys.get(selectedModifyFlightDataList.get(0).getPostion()).journeyKey;
                                Utils.oldJrnyKey2 = journeys.get(selectedModifyFlightDataList.get(1).getPostion()).journeyKey;

                                fromSector = journeys.get(0).designator.origin;
                                toSector = journeys.get(0).designator.destination;

                                selectedDateStr = selectedModifyFlightDataList.get(0).getDate();
                                selectedDateStr2 = selectedModifyFlightDataList.get(1).getDate();
                            }

                            try {
                                // The parse locale is chosen from the text itself: a string with
                                // any Latin letter, such as an English month abbreviation, is
                                // parsed with en, and one without is parsed with ar. A start date
                                // after the end date sets isdepAfterReturn. Both flags keep their
                                // previous value when parsing throws.
                                if (selectedDateStr.matches(".*[a-zA-Z]+.*") == true) {
                                    dateLocal1 = "en";
                                } else {
                                    dateLocal1 = "ar";
                                }
                                if (selectedDateStr2.matches(".*[a-zA-Z]+.*") == true) {
                                    dateLocal2 = "en";
                                } else {
                                    dateLocal2 = "ar";
                                }
                                Utils.e("TAG", "DateLocale: " + dateLocal1);
                                Utils.e("TAG", "DateLocale: " + dateLocal2);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy", Utils.setLocaleType(dateLocal1));
                                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy", Utils.setLocaleType(dateLocal2));

                                isdepAfterReturn = sdf1.parse(selectedDateStr).after(sdf2.parse(selectedDateStr2));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // isReturnBeforeDeparture uses the same comparison, so on success both
                            // flags get the same value, and the first one checked below decides
                            // the toast.
                            try {
                                if (selectedDateStr.matches(".*[a-zA-Z]+.*") == true) {
                                    dateLocal1 = "en";
                                } else {
                                    dateLocal1 = "ar";
                                }
                                if (selectedDateStr2.matches(".*[a-zA-Z]+.*") == true) {
                                    dateLocal2 = "en";
                                } else {
                                    dateLocal2 = "ar";
                                }
                                Utils.e("TAG", "DateLocale2222: " + dateLocal1);
                                Utils.e("TAG", "DateLocale2222: " + dateLocal2);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy", Utils.setLocaleType(dateLocal1));
                                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy", Utils.setLocaleType(dateLocal2));

                                isReturnBeforeDeparture = sdf1.parse(selectedDateStr).after(sdf2.parse(selectedDateStr2));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        // Checks run in order: missing start date, a missing date for a two-row
                        // pick, start after end, then the return flag. The tap goes on only when
                        // all of them pass.
                        if (selectedModifyFlightDataList != null && selectedModifyFlightDataList.size() > 0 && selectedModifyFlightDataList.size() == 1 && TextUtils.isEmpty(selectedDateStr)) {
                            Toast.makeText(ModifyFlightActivity.this, getString(R.string.select_dep_date), Toast.LENGTH_LONG).show();
                        } else if (selectedModifyFlightDataList != null && selectedModifyFlightDataList.size() > 0 && selectedModifyFlightDataList.size() == 2 && (TextUtils.isEmpty(selectedDateStr) || TextUtils.isEmpty(selectedDateStr2))) {
                            Toast.makeText(ModifyFlightActivity.this, getString(R.string.select_dep_date), Toast.LENGTH_LONG).show();
                        } else if (isdepAfterReturn) {
                            Toast.makeText(ModifyFlightActivity.this, getString(R.string.dep_validation), Toast.LENGTH_SHORT).show();
                        } else if (isReturnBeforeDeparture) {
                            Toast.makeText(ModifyFlightActivity.this, getString(R.string.return_validation), Toast.LENGTH_SHORT).show();
                        } else {
                            // When one of two journeys is being changed and no later-row date was
                            // picked, endDate defaults to journey 1's booked date. Example:
                            // changing only journey 0 keeps the booked return date as the search's
                            // end date.
                            if (TextUtils.isEmpty(endDate)) {
                                if (selectedModifyFlightDataList != null && selectedModifyFlightDataList.size() == 1 && journeys.size() == 2) {
                                    int index = selectedModifyFlightDataList.get(0).getPostion();
                                    endDate = journeys.get(1).designator.departure;
                                    endDate = endDate.split("T")[0];
                                }

                            }
                            // When no row-0 date was picked, Utils.modifyDepJrnyDate gets the
                            // booked date of the journey not being changed: picking position 0
                            // stores journey 1's date, and picking position 1 stores journey 0's.
                            if (TextUtils.isEmpty(selcted)) {
                                if (selectedModifyFlightDataList != null && selectedModifyFlightDataList.size() == 1 && journeys.size() == 2) {
                                    int index = selectedModifyFlightDataList.get(0).getPostion();
                                    int index2 = -1;
                                    if (index == 0) {
                                        index2 = 1;
                                    } else if (index == 1) {
                                        index2 = 0;
                                    }

                                    Utils.modifyDepJrnyDate = journeys.get(index2).designator.departure;
                                    Utils.modifyDepJrnyDate = Utils.modifyDepJrnyDate.split("T")[0];
                                }
                            }


                            if (isRtTrip) {
                                isMoveFwd = true;
                            } else {
                                isMoveFwd = true;
                            }
                            // The button text chooses the branch: the cancel_flight label runs
                            // cancelClick, and any other label opens the search screen.
                            if (searchFlights.getText().toString().trim().equalsIgnoreCase(getString(R.string.cancel_flight))) {
                                cancelClick();
                            } else {
                                if (isMoveFwd) {
                                    // Before the search screen starts, the journeys, the journey
                                    // type and the passenger counts are stored in SingeltonClass,
                                    // Utils and the MYpref preferences. The same counts also go
                                    // out as extras and are written to MYpref a second time below.
                                    SingeltonClass.Instance().modifyingJourney = journeys;
                                    SingeltonClass.Instance().modifyingJourney_cancel = journeys;
                                    Utils.journeyType_modify = Utils.journeyType;
                                    SharedPreferences pref = getSharedPreferences("MYpref", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = pref.edit();
                                    editor.putInt("adultcount", madult);
                                    editor.putInt("childcount", mchild);
                                    editor.putInt("infantcount", minfant);
                                    editor.putInt("duoseatcount", mDuoSeat);
                                    editor.apply();
                                    Intent mf_intent = new Intent(ModifyFlightActivity.this, ModifyFlightSearchFlightActivity.class);
                                    mf_intent.putExtra("fromSector", fromSector);
                                    mf_intent.putExtra("toSector", toSector);
                                    mf_intent.putExtra("fromSector2", multiCity2ndSectorFrom);
                                    mf_intent.putExtra("toSector2", multiCity2ndSectorTo);
                                    mf_intent.putExtra("pnrNum", pnrNum);
                                    mf_intent.putExtra("jrnysSize", selectedModifyFlightDataList.size());

                                    if (!TextUtils.isEmpty(promoCode)) {
                                        mf_intent.putExtra("promocode", promoCode);
                                    }

                                    // beginDate is the new row-0 date when one was picked,
                                    // otherwise journey 0's booked date. todt is endDate or
                                    // journey 1's booked date, and stays empty for a single
                                    // journey. Both feed the fromIrop decision.
                                    String beginDate = "";
                                    if (selcted != null) {
                                        mf_intent.putExtra("beginDate", selcted);
                                        beginDate = selcted;
                                    } else {
                                        mf_intent.putExtra("beginDate", journeys.get(0).designator.departure.split("T")[0]);
                                        beginDate = journeys.get(0).designator.departure.split("T")[0];
                                    }

                                    String todt = "";
                                    if (endDate != null) {
                                        mf_intent.putExtra("endDate", endDate);
                                        todt = endDate;
                                    } else {
                                        if (journeys.size() > 1) {
                                            mf_intent.putExtra("endDate", journeys.get(1).designator.departure.split("T")[0]);
                                            todt = journeys.get(1).designator.departure.split("T")[0];
                                        }
                                    }
                                    // fromIrop is sent only in an IROP session. It stays true only
                                    // when Utils.getDatesWithinDays accepts each booked date
                                    // against the date being sent, and becomes false otherwise;
                                    // outside an IROP session the extra is not set.
                                    if (isIrop) {
                                        if (journeys.size() == 1) {
                                            if (Utils.getDatesWithinDays(Utils.onWardJrnyDate, beginDate)) {
                                                mf_intent.putExtra("fromIrop", isIrop);
                                            } else {
                                                mf_intent.putExtra("fromIrop", false);
                                            }
                                        } else {
                                            if (Utils.getDatesWithinDays(Utils.onWardJrnyDate, beginDate) && Utils.getDatesWithinDays(Utils.ReturnJrnyDate, todt)) {
                                                mf_intent.putExtra("fromIrop", isIrop);
                                            } else {
                                                mf_intent.putExtra("fromIrop", false);

                                            }
                                        }
                                    }

                                    mf_intent.putExtra("adultcount", madult);
                                    mf_intent.putExtra("childcount", mchild);
                                    mf_intent.putExtra("infantcount", minfant);
                                    mf_intent.putExtra("duoseatcount", mDuoSeat);

                                    SharedPreferences pref_counts = getSharedPreferences("MYpref", MODE_PRIVATE);
                                    SharedPreferences.Editor editor_counts = pref_counts.edit();
                                    editor_counts.putInt("adultcount", madult);
                                    editor_counts.putInt("duoseatcount", mDuoSeat);
                                    editor_counts.putInt("childcount", mchild);
                                    editor_counts.putInt("infantcount", minfant);
                                    editor_counts.apply();

                                    mf_intent.putExtra("previousScreen", "ModifyFlightDeparture");

                                    mf_intent.putExtra("type", "firstflightselection");
                                    mf_intent.putExtra("position", jrnysAdapter.mSelectedItem);
                                    if (isIrop) {
                                        mf_intent.putExtra("iropFlightDetails", getIntent().getStringExtra("iropFlightDetails"));
                                    }
                                    // The high-price sector is the journey with the larger stored
                                    // fare amount, and a tie picks journey 1. Example:
                                    // journeyAmount1 40.0 and journeyAmount2 40.0 give journey 1's
                                    // sector. These static amounts are refreshed only for rows
                                    // picked on this tap.
                                    if (journeys.size() == 2) {
                                        if (Utils.journeyAmount1 > Utils.journeyAmount2) {
                                            highPriceOrigin = journeys.get(0).designator.origin;
                                            highPriceDestination = journeys.get(0).designator.destination;
                                        } else {
                                            highPriceOrigin = journeys.get(1).designator.origin;
                                            highPriceDestination = journeys.get(1).designator.destination;
                                        }
                                        for (int i = 0; i < journeys.size(); i++) {


                                            // && binds tighter than ||, so the pair is RoundTrip
                                            // when journey 1 reverses journey 0's origin and
                                            // destination, or when journey 0 starts at ist and
                                            // journey 1 ends at saw, or the reverse. Anything else
                                            // is MultiTrip, and the result does not depend on i.
                                            if (journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination) &&
                                                    journeys.get(0).designator.destination.equalsIgnoreCase(journeys.get(1).designator.origin) || journeys.get(0).designator.origin.equalsIgnoreCase("ist") && journeys.get(1).designator.destination.equalsIgnoreCase("saw") || journeys.get(0).designator.origin.equalsIgnoreCase("saw") && journeys.get(1).designator.destination.equalsIgnoreCase("ist")) {

                                                mf_intent.putExtra("fragmentType", "RoundTrip");
                                            } else {

                                                mf_intent.putExtra("fragmentType", "MultiTrip");
                                            }
                                        }
                                    } else {
                                        // A single journey always goes out as OneWay, with its own
                                        // sector as the high-price sector.
                                        highPriceOrigin = journeys.get(0).designator.origin;
                                        highPriceDestination = journeys.get(0).designator.destination;

                                        mf_intent.putExtra("fragmentType", "OneWay");

                                    }

                                    mf_intent.putExtra("highPriceOrigin", highPriceOrigin);
                                    mf_intent.putExtra("highPricedestination", highPriceDestination);

                                    mf_intent.putExtra("fromManageBook", true);
                                    // The finished intent is also kept in SingeltonClass before
                                    // starting. Its answer is handled in onActivityResult only
                                    // through the fromManageBook branch when the result code is
                                    // 10.
                                    SingeltonClass.Instance().setModifyFlightResults(mf_intent);

                                    startActivityForResult(mf_intent, 1);
                                } else {
                                    Toast.makeText(ModifyFlightActivity.this, getString(R.string.rond_trip_edit), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    } else {
                        // A blocked tap shows the message written by the last check that failed.
                        Toast.makeText(ModifyFlightActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            ctaClick("Cancel Flight", "Modify Flight", "Manage Booking");
        });
        // The button bar starts in its initial state, and the view events are sent once per
        // creation.
        displayButtons(0);
        screenViewEvent("Modify Flight", "Manage Booking");
        siteCoreViewEvent("Modify Flight");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Clears both radio choices on every attached row and resets the adapter's two journey check
     * flags. The View parameter matches the click handler signature and is not read.
     */
    public void onCancelClick(View v) {
        for (int i = 0; i < jrnysAdapter.getItemCount(); i++) {
            View view = jrnySummaryrecyclerView.getChildAt(i);
            RadioGroup radioGroup = view.findViewById(R.id.radio_group);
            radioGroup.clearCheck();
        }
        jrnysAdapter.jrny_check1 = false;
        jrnysAdapter.jrny_check2 = false;
    }

    /**
     * Returns false with a toast only for a multi-city trip where exactly one row has cancel
     * chosen; round trips and single journeys pass. isMultiTrip comes from the last
     * modifyFlightData run.
     */
    private boolean checkMultiJrnyCancel() {
        int count = 0;
        for (int i = 0; i < jrnysAdapter.getItemCount(); i++) {
            View view = jrnySummaryrecyclerView.getChildAt(i);
            RadioButton cancel_flight_rb = view.findViewById(R.id.cancel_flight_rb);

            if (cancel_flight_rb.isChecked()) {
                count = count + 1;
            }

        }

        if (isMultiTrip) {
            if (count == 1) {
                Toast.makeText(ModifyFlightActivity.this, getResources().getString(R.string.multi_jounry_single_canle), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }

    }

    private boolean checkOnlyFirstSelected() {
        int count = 0;
        boolean isallow = false;
        for (int i = 0; i < jrnysAdapter.getItemCount(); i++) {
            View view = jrnySummaryrecyclerView.getChildAt(i);
            RadioButton modify_flight_rb = view.findViewById(R.id.change_flight_rb);
            if (modify_flight_rb.isChecked() && i == 0) {
                count = count + 1;
            }

            if (modify_flight_rb.isChecked() && i == 1) {
                count = count - 1;

            }
        }
        if (count > 0) {
            isallow = true;
        }
        return isallow;
    }


    /**
     * Stores the row index and sets up the button bar: the search button is always shown, and the
     * clear button only once the adapter's isModifyClicked is non-zero.
     */
    public void displayButtons(int user_sel) {

        user_sel_pos_next_page = user_sel;
        Utils.e("TAG", "displayButtons: " + user_sel_pos_next_page);

        if (jrnysAdapter.isModifyClicked != 0) {
            searchFlights.setVisibility(View.VISIBLE);
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            searchFlights.setVisibility(View.VISIBLE);
            clearBtn.setVisibility(View.GONE);
        }

    }


    /**
     * init()
     * Is used for initializing the views
     */
    private void init() {
        // Hides the amount layouts, the arrow and the next text of the shared bottom bar, titles
        // the toolbar, and gives the bottom button the searchflights label, which the tap handler
        // later compares against.
        RelativeLayout amountLayout = findViewById(R.id.amountlayout);
        RelativeLayout amountLayout1 = findViewById(R.id.amountlayout1);


        TextView nxt = findViewById(R.id.nxt);
        modify_flight_irop_msg_tv = findViewById(R.id.modify_flight_irop_msg_tv);

        searchFlights = findViewById(R.id.passengerTxtVw);
        clearBtn = findViewById(R.id.clear);
        searchFlights.setPadding(10, 10, 10, 10);
        amountLayout.setVisibility(View.GONE);
        amountLayout1.setVisibility(View.GONE);
        nxt.setVisibility(View.GONE);
        ImageView arrow = findViewById(R.id.arrow);
        arrow.setVisibility(View.GONE);
        bottomLayout = findViewById(R.id.botttom_layout);
        back_click = findViewById(R.id.back_click);
        TextView toolbarText = findViewById(R.id.toolbartext);
        toolbarText.setText(getString(R.string.modifyflight));
        searchFlights.setText(getString(R.string.searchflights));

        jrnySummaryrecyclerView = findViewById(R.id.summary_recyclerView);

        // loadFonts runs before AppController.mediumFont is read, so the font is loaded when it is
        // applied.
        AppController.getInstance().loadFonts();
        searchFlights.setTypeface(AppController.mediumFont);
        clearBtn.setTypeface(AppController.mediumFont);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 6 returns a destination city. For the adapter's mSelectedItem row, the city
        // name, a yellow tint and the station code are shown; rows skipped in the IROP2 case are
        // not touched. Any error is caught and logged.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            try {
                String cityNameTo = data.getStringExtra("citynameto");
                stacodeto = data.getStringExtra("statecodeto");
                if (jrnysAdapter != null) {
                    for (int i = 0; i < jrnysAdapter.getItemCount(); i++) {
                        if (iropjrnypos == 1 && i == 1 || iropjrnypos == 2 && i == 0)
                        {

                        } else {
                            View v = jrnySummaryrecyclerView.getChildAt(i);
                            if (jrnysAdapter.mSelectedItem == i) {

                                EditText tosector = v.findViewById(R.id.edit_to);
                                TextView tostation = v.findViewById(R.id.tohint);
                                TextView tostation1 = v.findViewById(R.id.to_station_code);

                                tostation.setVisibility(View.VISIBLE);
                                tosector.setText(cityNameTo);
                                tosector.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
                                tostation1.setVisibility(View.VISIBLE);
                                tostation1.setText(stacodeto);

                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (jrnysAdapter != null) {
                for (int i = 0; i < jrnysAdapter.getItemCount(); i++) {
                    if (jrnysAdapter.mSelectedItem == i) {

                        View v = jrnySummaryrecyclerView.getChildAt(i);

                        if (iropjrnypos == 1 || iropjrnypos == 2) {
                            v = jrnySummaryrecyclerView.getChildAt(0);
                        }
                        if (v != null) {
                            EditText date = v.findViewById(R.id.departure_date);
                            final TextView edDepDate = v.findViewById(R.id.departurehint);
                            LinearLayout mfirop_msg_ll = v.findViewById(R.id.modify_flight_irop_msg_ll);
                            edDepDate.setVisibility(View.VISIBLE);

                            if (i == 0) {
                                selcted = data.getStringExtra("depDate1");
                                selcted = parseDateToddMMyyyy(selcted, "dd MMM yyyy");
                                jrnysAdapter.modify_jrny_date1 = selcted;


                                // In an IROP session the new date is compared with journey 0's
                                // booked date through Utils.getDatesWithinDays, and a failure sets
                                // firstIrop and shows the row notice. The button shows
                                // managebooking while either flag is true, so both must be cleared
                                // before searchflights returns.
                                if (isIrop) {
                                    String currentDate = journeys.get(0).designator.departure.split("T")[0];
                                    boolean isWithin24Hrs = Utils.getDatesWithinDays(currentDate, selcted);
                                    if (isWithin24Hrs) {
                                        firstIrop = false;
                                        mfirop_msg_ll.setVisibility(View.GONE);
                                        searchFlights.setText(getResources().getString(R.string.searchflights));
                                    } else {
                                        firstIrop = true;
                                        mfirop_msg_ll.setVisibility(View.VISIBLE);
                                        searchFlights.setText(getResources().getString(R.string.managebooking));
                                    }
                                    if (firstIrop || secondIrop) {
                                        searchFlights.setText(getResources().getString(R.string.managebooking));
                                    } else {
                                        searchFlights.setText(getResources().getString(R.string.searchflights));
                                    }


                                    manager.scrollToPosition(manager.getItemCount() - 1);
                                }
                            } else {
                                String oldSelectedDate = jrnysAdapter.journeys.get(jrnysAdapter.mSelectedItem).designator.departure;
                                String hoursMin = oldSelectedDate.split("T")[1];

                                endDate = data.getStringExtra("depDate1");
                                endDate = parseDateToddMMyyyy(endDate, "dd MMM yyyy");
                                jrnysAdapter.modify_jrny_date2 = endDate;
                                // Same check for a later row against journey 1's booked date, kept
                                // in secondIrop.
                                if (isIrop) {
                                    String currentDate = journeys.get(1).designator.departure.split("T")[0];
                                    boolean isWithin24Hrs = Utils.getDatesWithinDays(currentDate, endDate);
                                    if (isWithin24Hrs) {
                                        secondIrop = false;
                                        mfirop_msg_ll.setVisibility(View.GONE);
                                        searchFlights.setText(getResources().getString(R.string.searchflights));
                                    } else {
                                        secondIrop = true;
                                        mfirop_msg_ll.setVisibility(View.VISIBLE);
                                        searchFlights.setText(getResources().getString(R.string.managebooking));
                                    }
                                    if (firstIrop || secondIrop) {
                                        searchFlights.setText(getResources().getString(R.string.managebooking));
                                    } else {
                                        searchFlights.setText(getResources().getString(R.string.searchflights));
                                    }

                                }
                            }
                            // The raw picked text is shown after locale conversion, and the field
                            // is tinted yellow to mark the change.
                            date.setText(Utils.changeDateLocale(data.getStringExtra("depDate1")));
                            date.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
                            Utils.e("TAG", "onActivityResult:selcted---> " + selcted);
                        }

                    }
                }
            }
        }

        // This runs whatever the request code is. When the screen came from manage booking, a
        // child result of 10 is passed up with code 3, carrying its result extra, or -1 when that
        // extra is absent, and this screen closes with a slide animation.
        if (fromManageBook) {
            if (resultCode == 10) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", data.getIntExtra("result", -1));
                setResult(3, resultIntent);
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
        }
    }


    /**
     * Counts passengers whose type code equals type, ignoring case. Example: ADT, ADT and CHD give
     * 2 for ADT and 0 for OTS.
     */
    private int getPasssengersCount(String type) {
        int count = 0;
        for (int i = 0; i < passengersnameslist.size(); i++) {
            if (type.equalsIgnoreCase(passengersnameslist.get(i).value.passengerTypeCode)) {
                count = count + 1;
            }
        }
        return count;
    }

    /**
     * Checks the values modifyFlightData just loaded, in this order: a date is shown, origin and
     * destination differ, the booked departure passes getDate, and no passenger is checked in. The
     * first failure sets message, shows it as a toast and clears isAllow; success sets isAllow
     * back to true.
     */
    private boolean validateData() {
        if (TextUtils.isEmpty(depar)) {
            isAllow = false;
            message = getString(R.string.select_dep_date);
            Toast.makeText(this, getString(R.string.select_dep_date), Toast.LENGTH_LONG).show();
            return false;
        } else if (from.equalsIgnoreCase(to)) {
            isAllow = false;
            message = getString(R.string.dest_source_equal);
            Toast.makeText(this, getString(R.string.dest_source_equal), Toast.LENGTH_LONG).show();
            return false;
        } else if (!getDate(selectdDate)) {
            isAllow = false;
            message = getString(R.string.date_wrong);
            Toast.makeText(this, getString(R.string.date_wrong), Toast.LENGTH_LONG).show();
            return false;
        } else if (isCheckedIn) {
            isAllow = false;
            message = getString(R.string.checked_in);
            Toast.makeText(this, getString(R.string.checked_in), Toast.LENGTH_LONG).show();
            return false;
        } else {
            isAllow = true;
            return true;
        }
    }

    /**
     * Returns true when the parsed yyyy-MM-dd'T'HH:mm:ss value is at or after curDate, which is
     * today's local midnight passed through Utils.dateToUTC. Example: a departure later today or
     * on any future day gives true, and any time yesterday gives false. The nested checks reduce
     * to that single test.
     */
    public boolean getDate(String selectdDate) {
        Date nowDate = new Date();
        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTime(nowDate);
        calendar3.set(Calendar.MILLISECOND, 0);
        calendar3.set(Calendar.SECOND, 0);
        calendar3.set(Calendar.MINUTE, 0);
        calendar3.set(Calendar.HOUR_OF_DAY, 0);
        calendar3.add(Calendar.DAY_OF_YEAR, 0);
        Date myDateObj3 = calendar3.getTime();
        Date curDate = Utils.dateToUTC(myDateObj3);

        Utils.e("TAG", "getDate:selcctedDateObj--> " + selectdDate);

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date selcctedDateObj = null;
        try {
            selcctedDateObj = simpleDateFormat1.parse(selectdDate);
            System.out.println(nowDate);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        if (curDate.compareTo(selcctedDateObj) <= 0) {
            if (curDate.compareTo(selcctedDateObj) < 0) {
                return true;
            } else {
                return curDate.compareTo(selcctedDateObj) == 0;
            }
        } else {
            return false;
        }
    }

    /**
     * Loads one row's values and, when that row has change chosen and passes validation, saves
     * what the search flow needs into SingeltonClass. Sectors and the static booked dates are set
     * first, for either choice.
     */
    private void modifyFlightData(View v, int i) {
        EditText to = v.findViewById(R.id.edit_to);
        EditText from = v.findViewById(R.id.editfrm);
        EditText departureDate = v.findViewById(R.id.departure_date);

        TextView fromStation = v.findViewById(R.id.from_station_code);
        TextView toStation = v.findViewById(R.id.to_station_code);

        from_station_code = v.findViewById(R.id.first_flight_from_station_code);
        to_station_code = v.findViewById(R.id.first_flight_to_station_code);

        RadioButton modify_flight_rb = v.findViewById(R.id.change_flight_rb);

        if (journeys.size() == 1) {
            if (i == 0) {
                fromSector = journeys.get(0).designator.origin;
                toSector = journeys.get(0).designator.destination;
                Utils.onWardJrnyDate = journeys.get(0).designator.departure;
                Utils.ReturnJrnyDate = " ";

            } else {
                fromSector = journeys.get(1).designator.origin;
                toSector = journeys.get(1).designator.destination;

                Utils.ReturnJrnyDate = journeys.get(1).designator.departure;
                Utils.onWardJrnyDate = " ";

            }
        } else if (journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination) && journeys.get(0).designator.destination.equalsIgnoreCase(journeys.get(1).designator.origin) || journeys.get(0).designator.origin.equalsIgnoreCase("ist") && journeys.get(1).designator.destination.equalsIgnoreCase("saw") || journeys.get(0).designator.origin.equalsIgnoreCase("saw") && journeys.get(1).designator.destination.equalsIgnoreCase("ist")) {
            isMultiTrip = false;
            if (i == 0) {
                fromSector = journeys.get(0).designator.origin;
                toSector = journeys.get(0).designator.destination;
                Utils.onWardJrnyDate = journeys.get(0).designator.departure;


            } else {
                fromSector = journeys.get(1).designator.origin;
                toSector = journeys.get(1).designator.destination;

                Utils.ReturnJrnyDate = journeys.get(1).designator.departure;


            }
        } else {
            isMultiTrip = true;
            fromSector = journeys.get(0).designator.origin;
            toSector = journeys.get(0).designator.destination;
            multiCity2ndSectorFrom = journeys.get(1).designator.origin;
            multiCity2ndSectorTo = journeys.get(1).designator.destination;
            Utils.onWardJrnyDate = journeys.get(0).designator.departure;
            Utils.ReturnJrnyDate = journeys.get(1).designator.departure;

        }


        // Only a change choice goes further. isCheckedIn becomes true if any passenger on any
        // segment of this journey has lift status CheckedIn, and validateData then rejects the
        // change.
        if (modify_flight_rb.isChecked()) {
            stacodeto = toStation.getText().toString().trim();
            this.from = from.getText().toString();
            this.to = to.getText().toString();
            depar = Utils.changeDateLocaleEng(departureDate.getText().toString());
            if (journeys != null && journeys.size() > 0) {
                List<Journeys.segments> segments = journeys.get(i).segments;
                selectdDate = journeys.get(i).designator.departure;
                for (int k = 0; k < segments.size(); k++) {
                    List<Journeys.PassengerSegment> passengerSegment = segments.get(k).passengerSegment;
                    for (int l = 0; l < passengerSegment.size(); l++) {
                        String liftStatus = passengerSegment.get(l).value.liftStatus;
                        if ("CheckedIn".equalsIgnoreCase(liftStatus)) {
                            isCheckedIn = true;

                        }
                    }
                }
            }
            if (validateData()) {
                // The singleton is reset before the new journey data is written into it.
                SingeltonClass.Instance().reset(4);
                String prodclass = "";
                // When getMaxIrop finds a queue code in an IROP session, the IROP state, the
                // iropFlightDetails JSON, each journey's departure time as T plus HH:mm:ss, and
                // each journey's class label go to the IROP setters. Otherwise the labels go to
                // the plain first and second product class setters.
                if (!TextUtils.isEmpty(getMaxIrop()) && isIrop) {
                    SingeltonClass.Instance().setIropState(getMaxIrop());
                    String iropFlightInfoRes = getIntent().getStringExtra("iropFlightDetails");
                    SingeltonClass.Instance().setIropFlightDetails(iropFlightInfoRes);
                    Gson gson1 = new Gson();
                    IropFlightDetails iropFlightDetails = gson1.fromJson(getIntent().getStringExtra("iropFlightDetails"), IropFlightDetails.class);


                    for (int i5 = 0; i5 < this.journeys.size(); i5++) {

                        if (i5 == 0) {
                            String originalDateStr = journeys.get(i5).designator.departure;

                            String modifiedDateStr = Utils.parseDate(originalDateStr, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss");
                            SingeltonClass.Instance().setIropFirstTime("T" + modifiedDateStr);


                        } else if (i5 == 1) {
                            String originalDateStr = journeys.get(i5).designator.departure;

                            String modifiedDateStr = Utils.parseDate(originalDateStr, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss");
                            SingeltonClass.Instance().setIropSecondTime("T" + modifiedDateStr);


                        }
                    }


                    for (int i5 = 0; i5 < this.journeys.size(); i5++) {
                        for (int j = 0; j < this.journeys.get(i5).segments.size(); j++) {
                            if (this.journeys.get(i5).segments.get(j).fares != null && this.journeys.get(i5).segments.get(j).fares.size() > 0) {

                                for (int k = 0; k < this.journeys.get(i5).segments.get(j).fares.size(); k++) {
                                    if (this.journeys.get(i5).segments.get(j).fares.get(k).productClass != null) {
                                        Utils.e("TAG", "teen-class-->: " + this.journeys.get(i5).segments.get(j).fares.get(k).productClass);
                                        prodclass = this.journeys.get(i5).segments.get(j).fares.get(k).productClass;
                                        // Codes map to resource labels: BU to bussiness; EE, EL
                                        // and EV to economy plus extra, light or value; and every
                                        // other code, PE included, to premiumeconomy. As in the
                                        // tap handler, the label kept is that of the journey's
                                        // last fare with a class.
                                        switch (prodclass) {
                                            case "BU":
                                                prodclass = getResources().getString(R.string.bussiness);
                                                break;
                                            case "EE":
                                                prodclass = getResources().getString(R.string.economy) + " " + getResources().getString(R.string.extra);
                                                break;
                                            case "EL":
                                                prodclass = getResources().getString(R.string.economy) + " " + getResources().getString(R.string.light);
                                                break;
                                            case "EV":
                                                prodclass = getResources().getString(R.string.economy) + " " + getResources().getString(R.string.value);
                                                break;
                                            default:
                                                prodclass = getResources().getString(R.string.premiumeconomy);
                                                break;
                                        }
                                    }
                                }
                            }
                        }

                        // Index 0 fills the first label and index 1 the second; a third journey's
                        // label would be computed but not stored.
                        if (i5 == 0) {
                            SingeltonClass.Instance().setIropFirstProClass(prodclass);
                        }
                        if (i5 == 1) {
                            SingeltonClass.Instance().setIropSecondProClass(prodclass);
                        }
                    }
                } else {

                    for (int i5 = 0; i5 < this.journeys.size(); i5++) {
                        for (int j = 0; j < journeys.get(i5).segments.size(); j++) {
                            if (journeys.get(i5).segments.get(j).fares != null && journeys.get(i5).segments.get(j).fares.size() > 0) {
                                for (int k = 0; k < this.journeys.get(i5).segments.get(j).fares.size(); k++) {
                                    if (this.journeys.get(i5).segments.get(j).fares.get(k).productClass != null) {
                                        Utils.e("TAG", "teen-class-->: " + this.journeys.get(i5).segments.get(j).fares.get(k).productClass);
                                        prodclass = this.journeys.get(i5).segments.get(j).fares.get(k).productClass;
                                        switch (prodclass) {
                                            case "BU":
                                                prodclass = getResources().getString(R.string.bussiness);
                                                break;
                                            case "EE":
                                                prodclass = getResources().getString(R.string.economy) + " " + getResources().getString(R.string.extra);
                                                break;
                                            case "EL":
                                                prodclass = getResources().getString(R.string.economy) + " " + getResources().getString(R.string.light);
                                                break;
                                            case "EV":
                                                prodclass = getResources().getString(R.string.economy) + " " + getResources().getString(R.string.value);
                                                break;
                                            default:
                                                prodclass = getResources().getString(R.string.premiumeconomy);
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                        if (i5 == 0) {
                            SingeltonClass.Instance().setFirstproductclass(prodclass);
                        }
                        if (i5 == 1) {
                            SingeltonClass.Instance().setSecondproductclass(prodclass);

                        }
                    }
                }


                // Stored in both sessions; getStringExtra gives null when the intent lacks the
                // extra.
                String iropFlightInfoRes = getIntent().getStringExtra("iropFlightDetails");
                SingeltonClass.Instance().setIropFlightDetails(iropFlightInfoRes);


                // The booking JSON is stored both as the manage-booking response and as the IROP
                // booking copy. The origin country and the passenger counts are saved, and the
                // product table is cleared.
                SingeltonClass.Instance().setManageBookingResponse(response);
                SingeltonClass.Instance().setCompletBookingDetailsResIrop(SingeltonClass.Instance().getManageBookingResponse());
                setOriginCounName();
                SingeltonClass.Instance().setCountOfPassengers(String.valueOf(madult), String.valueOf(mchild), String.valueOf(minfant));
                databaseHelper.deleteAllProducts();

            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Converts a date written in inputPattern, read with the English locale, to yyyy-MM-dd; with
     * dd MMM yyyy input, day-month-year text becomes year-month-day. A ParseException is logged
     * and null is returned, which callers then store as selcted or endDate.
     */
    private String parseDateToddMMyyyy(String time, String inputPattern) {

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = null;
        String str = null;

        try {

            date = inputFormat.parse(time);
            str = outputFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    private void getjourneyAmount(int jrnyPos) {
        List<Journeys.segments> segments = bookingData.data.booking.journeys.get(jrnyPos).segments;

        if (segments != null && segments.size() > 0) {
            for (int i = 0; i < segments.size(); i++) {
                List<Journeys.fares> faresArray = segments.get(i).fares;
                for (int j = 0; j < faresArray.size(); j++) {
                    List<Journeys.passengerFares> PFarray = faresArray.get(j).passengerFares;
                    for (int k = 0; k < PFarray.size(); k++) {
                        List<Journeys.serviceCharges> serviceCharges = PFarray.get(k).serviceCharges;
                        for (int l = 0; l < serviceCharges.size(); l++) {
                            String type = serviceCharges.get(l).type;
                            if ("FarePrice".equalsIgnoreCase(type)) {
                                String amount = serviceCharges.get(l).amount;
                                float journeyAmount = Float.valueOf(amount);
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Back finishes the screen and still passes the key on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the cancellation after the tap handler's checks. It goes ahead only when
     * checkMultiJrnyCancel passes and isAllow is still true, and it reads the class, the fare
     * basis and the time flags from the adapter.
     */
    private void cancelClick() {
        boolean isMultiSelect = checkMultiJrnyCancel();
        if (isMultiSelect && isAllow) {
            if (jrnysAdapter.economyType.equalsIgnoreCase("EL") || jrnysAdapter.economyType.equalsIgnoreCase("EV") || jrnysAdapter.economyType.equalsIgnoreCase("EE") || jrnysAdapter.economyType.equalsIgnoreCase("EC") || jrnysAdapter.economyType.equalsIgnoreCase("PE") || jrnysAdapter.economyType.equalsIgnoreCase("BU")) {
                Date curdate = null;
                Date inputDate = null;
                // The first recorded row's date is reparsed; a date before today gives
                // jrny_complete, and within the adapter's 24-hour flag the cancel is refused with
                // cancel_24hrs.
                String date = Utils.changeDateLocaleEng(selectedModifyFlightDataList.get(0).getDate().toString().trim());

                String selectedDate2 = Utils.parseDateToDate(date, "dd MMM yyyy");

                try {
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    curdate = dateFormatter.parse(dateFormatter.format(new Date()));
                    SimpleDateFormat dateFormatterCurrent = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    inputDate = dateFormatterCurrent.parse(selectedDate2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (inputDate.compareTo(curdate) < 0) {
                    Toast.makeText(ModifyFlightActivity.this, getString(R.string.jrny_complete), Toast.LENGTH_SHORT).show();
                } else {
                    if (jrnysAdapter.isWithin24Hrs) {
                        isAllow = false;
                        Toast.makeText(ModifyFlightActivity.this, getString(R.string.cancel_24hrs), Toast.LENGTH_SHORT).show();
                    } else if (jrnysAdapter.fareBasisCode.contains("RT")) {

                        if (isAllow) {
                            jrnysAdapter.jrnyType = "RoundTrip";
                        }
                        if (jrnysAdapter.jrnyType.equalsIgnoreCase("RoundTrip")) {
                            if (cancelSelectedBtnCount >= 2) {
                                cancelActions();
                                cancelSelectedBtnCount = 0;
                            } else {
                                Toast.makeText(this, R.string.cancel_text, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (isAllow) {
                            cancelActions();
                            jrnysAdapter.jrnyType = "OneWay";
                        }
                    }
                }


            } else if (jrnysAdapter.economyType.equalsIgnoreCase("BU")) {
                if (jrnysAdapter.isWithin3Hrs) {
                    isAllow = false;
                    Toast.makeText(ModifyFlightActivity.this, getString(R.string.cancel_3hrs), Toast.LENGTH_SHORT).show();
                } else if (jrnysAdapter.fareBasisCode.contains("RT")) {

                    if (isAllow) {
                        jrnysAdapter.jrnyType = "RoundTrip";
                    }
                    if (jrnysAdapter.jrnyType.equalsIgnoreCase("RoundTrip")) {
                        if (cancelSelectedBtnCount >= 2) {
                            cancelActions();
                            cancelSelectedBtnCount = 0;
                        } else {
                            Toast.makeText(this, R.string.cancel_text, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (isAllow) {
                        jrnysAdapter.jrnyType = "OneWay";
                        cancelActions();
                    }
                }
            }
        }
    }

    /**
     * Starts the trip deletion. With two journeys only the first key is sent here. The listener
     * chains the second key when the first delete reports journeyDelete true. When only one of two
     * journeys is selected, only its key is sent. With one journey, a single delete is followed
     * directly by the balance call.
     */
    private void cancelActions() {
        // Both keys are loaded, and key1 is then replaced by the picked journey's key when only
        // one row was recorded. Example: only position 1 picked sets key1 to journey 1's key and
        // the flag to false, giving one delete and then the balance call.
        if (jrnysAdapter.totalJourneysSize == 2) {
            jrnysAdapter.journeyKey1 = journeys.get(0).journeyKey;
            jrnysAdapter.journeyKey2 = journeys.get(1).journeyKey;
            if (selectedModifyFlightDataList.size() == 1) {
                jrnysAdapter.journeyKey1 = journeys.get(selectedModifyFlightDataList.get(0).getPostion()).journeyKey;
            }
            jrnysAdapter.url = CONSTATNTS.BASE_URL + "/TripDelete?Journeykey=" + jrnysAdapter.journeyKey1;
            jrnysAdapter.isFirstApiCancellled = selectedModifyFlightDataList.size() != 1;
            // Without a connection, only the intercnctErrmsg toast appears and no request starts.
            boolean isNetworkAvail = NetworkUtils.checkInternetConnection(ModifyFlightActivity.this);
            if (isNetworkAvail) {
                callCancelFlightAPI(jrnysAdapter.url);
            } else {
                Toast.makeText(ModifyFlightActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
            }
        } else if (jrnysAdapter.totalJourneysSize == 1) {
            Utils.e("TAG", "cancelActions:journeyKey----> " + journeys.get(0).journeyKey);

            jrnysAdapter.journeyKey1 = journeys.get(0).journeyKey;
            jrnysAdapter.url = CONSTATNTS.BASE_URL + "/TripDelete?Journeykey=" + jrnysAdapter.journeyKey1;
            boolean isNetworkAvail = NetworkUtils.checkInternetConnection(ModifyFlightActivity.this);
            if (isNetworkAvail) {
                callCancelFlightAPI(jrnysAdapter.url);
            } else {
                Toast.makeText(ModifyFlightActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends an HTTP DELETE to the given trip-delete URL with a req object holding the two
     * repricing flags. The progress dialog opens first and is dismissed by whichever listener
     * callback answers under the CancelFlight tag.
     */
    private void callCancelFlightAPI(String url) {
        final JSONObject jsonObjectBody = new JSONObject();
        try {

            JSONObject req = new JSONObject();
            req.put("forceRefareForItineraryIntegrity", true);
            req.put("preventReprice", true);
            jsonObjectBody.put("req", req);

        } catch (Exception e) {
            e.printStackTrace();
        }
        displayDialog(ModifyFlightActivity.this);
        apiName = "CancelFlight";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObjectBody, "DELETE", ModifyFlightActivity.this, listener, "ModifyFlight", "CancelFlight");
    }

    /**
     * Posts a Default note with empty text, the current local time as yyyy-MM-dd'T'HH:mm and
     * Android as receiver to the commit-booking endpoint; the answer is handled under
     * PaymentDetailsCommit.
     */
    private void commitBooking() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        Date date = new Date();
        String formatted = format.format(date);
        String notesUrl = "";


        JSONObject cancelJsonObjectBody = null;
        try {
            cancelJsonObjectBody = new JSONObject();
            cancelJsonObjectBody.put("type", "Default");
            cancelJsonObjectBody.put("text", "");
            cancelJsonObjectBody.put("createdDate", formatted);
            cancelJsonObjectBody.put("receivedBy", "Android");
            cancelJsonObjectBody.put("restrictionOverride", false);
            cancelJsonObjectBody.put("notifyContacts", true);


        } catch (Exception e) {
            e.printStackTrace();
        }


        notesUrl = CONSTATNTS.COMMIT_BOOKING;
        apiName = "PaymentDetailsCommit";

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(notesUrl, cancelJsonObjectBody, "Post", ModifyFlightActivity.this, listener, "ModifyFlight", "PaymentDetailsCommit");
    }

    /**
     * GETs the booking details filtered to BalanceDue, with no body; a successful answer opens the
     * cancel summary in the balance branch.
     */
    private void callBalanceDueAPI() {
        String url = "";
        apiName = "balance";
        url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=BalanceDue";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", ModifyFlightActivity.this, listener, "payment", "balance");

    }


    /**
     * Maps journey 0's origin code to a city name, that city to a country code and that code to a
     * country name through the local database, then stores the name in SingeltonClass.
     */
    public void setOriginCounName() {
        List<Journeys> jrnyList = bookingData.data.booking.journeys;
        String originCityName = databaseHelper.getcityname(jrnyList.get(0).designator.origin);
        String countryCode = databaseHelper.getCountryCodeByCity(originCityName);
        String countryName = databaseHelper.getCountryNameByCode(countryCode);
        SingeltonClass.Instance().setOriginCountry(countryName);
    }

    public void checkPcrDate(String jrnyDate) {
        Date currentDate = new Date();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.HOUR_OF_DAY, 20);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.DAY_OF_MONTH, 27);
        calendar2.set(Calendar.MONTH, 6);
        calendar2.set(Calendar.YEAR, 2021);

        Date myDateObj = calendar2.getTime();
        Date curDate = new Date(myDateObj.getTime());
        Utils.e("TAG", "checkPcrDate: " + curDate);

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date inputDate = null;
        try {
            inputDate = simpleDateFormat1.parse(jrnyDate);
            System.out.println(currentDate);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        if (curDate.compareTo(inputDate) <= 0) {
            if (curDate.compareTo(inputDate) >= 0) {
                curDate.compareTo(inputDate);
            }
        }
    }

    /**
     * Sends the page-view event built by siteCoreViewEventJSon to the events endpoint under the
     * postsiteCore tag, whose errors onError never shows.
     */
    public void siteCoreViewEvent(String page) {
        final String siteCore = "https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(siteCore, siteCoreViewEventJSon(page), "Post", ModifyFlightActivity.this, listener, "Modify Flight", "postsiteCore");
    }

    /**
     * Builds and posts a CLEAR_CART event with channel, client key, browser id, language, currency
     * and page. If a put throws, the remaining fields are skipped but the post still goes out.
     */
    private void siteCoreClearCart(String page) {
        final String siteCore = "https://api.boxever.com/v1.2/events";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", page);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(siteCore, jsonObject, "Post", ModifyFlightActivity.this, listener, "Modify Flight", "siteCoreClearCart");
    }

    /**
     * Returns the largest queue code containing IROP, compared as strings, after List.remove drops
     * the first IROPRF entry, and flags the IROP status in SingeltonClass. Example: IROP1, IROPRF
     * and IROP2 give IROP2. With no such code it returns an empty string and sets no status.
     */
    private String getMaxIrop() {
        String iropstring = "";
        List<String> labelList = new ArrayList<>();
        for (int i = 0; i < bookingData.data.booking.queuesList.size(); i++) {
            Utils.e("TAG", "callDeleteIrop: " + bookingData.data.booking.queuesList.get(i).getCode());
            if (bookingData.data.booking.queuesList.get(i).getCode() != null && bookingData.data.booking.queuesList.get(i).getCode().contains("IROP")) {
                labelList.add(bookingData.data.booking.queuesList.get(i).getCode());
            }
        }
        labelList.remove("IROPRF");
        if (labelList.size() > 0) {
            Utils.e("TAG", "getMaxIrop: " + labelList);
            Utils.e("TAG", "getMaxIrop: " + Collections.max(labelList));
            iropstring = Collections.max(labelList);


            SingeltonClass.Instance().setIropStatus(true);
            return iropstring;
        }


        return iropstring;
    }


    /**
     * Leaves the IROP flow on this screen: the notice hides and a new adapter shows the booking
     * with no row skipped, reusing the same layout manager. isIrop false also stops the later IROP
     * date checks in onActivityResult and the fromIrop extra.
     */
    private void iropMainScreen() {
        isIrop = false;
        iropjrnypos = 0;
        modify_flight_irop_msg_tv.setVisibility(View.GONE);
        jrnysAdapter = new ItenaryAdapter(ModifyFlightActivity.this, summaryDetailModelList, journeys, "ModifyFlight", pnrNum, isIrop, iropjrnypos);
        jrnySummaryrecyclerView.setHasFixedSize(true);
        jrnySummaryrecyclerView.setLayoutManager(manager);
        jrnySummaryrecyclerView.setAdapter(jrnysAdapter);
        Utils.count = 0;

    }


}

/*
 * Shows the price summary of a booking before payment or check-in confirmation, and runs the
 * follow-up calls that settle it. onCreate reads the launch extras, binds the views and click
 * handlers, and requests the complete booking. Every request passes a service tag to one shared
 * APIClientListener, whose onSuccessResponse and onError branch on that tag and usually start the
 * next request. The parsed booking in bookingData feeds buildFareSummary and setTravelTypes, which
 * inflate fare rows per journey, travel-extra rows, fee rows and, for the WWWC role,
 * strike-through amounts. The next-step handler then routes to payment, a confirmation screen, a
 * refund, or an insurance purchase, fee replace and commit chain, depending on the flow flags and
 * the balance due. State is shared through fields, static Utils values and the SingeltonClass
 * instance, so the order in which responses arrive decides what each builder sees.
 */
package com.gardania.jazeeraairways.Activities;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SaversClubSSRSData;
import com.gardania.jazeeraairways.Models.TravelSsrsPriceSummaryResponse;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.SummaryAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.InsurancePurchaseResponseModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.SaversClubSsrsDiscountResponseModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.Map;
import org.json.JSONObject;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import org.json.JSONArray;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Utils.GtmManager;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import com.gardania.jazeeraairways.Models.IropFlightdetails.IropFlightDetails;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import org.json.JSONException;
import android.text.TextUtils;
import com.gardania.jazeeraairways.Models.Data;
import java.util.HashSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.SaversClubSsrsDiscountModel;
import com.gardania.jazeeraairways.Utils.AppStrings;

public class SummaryActivity extends BaseActivity {

    private static final String TAG = "SummaryActivity";

    /**
     * The single callback for every request this screen makes. Each request passes its own service
     * name, and onSuccessResponse and onError compare that name to decide which branch handles the
     * response and which request comes next.
     */
    private APIClientListener listener;
    private MyDatabaseHelper databaseHelper;
    /**
     * The complete booking parsed from the latest bookingDetails or bookingDetails1 response.
     * Nearly every builder, analytics method and request body reads it, so those methods must only
     * run after the first booking response has set it. The bookingAllDetails branch parses its own
     * model and leaves this field as it was.
     */
    private MealsModel bookingData;
    /**
     * message holds the policynumber text built after a successful insurance purchase, and that
     * text is reused as the new fee note and the commit comment. status holds the booking price
     * status, which the next-step handler compares with Valid. tripType is the fragmentType extra,
     * passed on to the payment screen.
     */
    private String message = "", status, tripType;
    private LinearLayout dyn_layout, travelTypes;

    /**
     * Passenger counts per type code, incremented by the bookingDetails branch. buildFareSummary
     * multiplies the per-passenger fares, taxes and discounts by these counts, and the fare rows
     * show them as the count of each type.
     */
    private int adultCounter, childCounter, infantCounter, duoSeatCount;
    /**
     * The next-step button. Besides user taps, several response branches call performClick on it
     * so the irop, voucher and insurance flows can continue without the user.
     */
    RelativeLayout paymentClick;

    public ScrollView mscrollView;
    private ScrollView scrollView;

    /**
     * Rows for the fees that apply to the whole booking. buildFareSummary shows or hides them only
     * while it handles the last journey.
     */
    private RelativeLayout base_fare_layout, total_amount_layout,
            insurance_layout, servicefee_layout, psf_layout, spoilagefee_layout,
            carbon_off_set_layout, cfarfee_layout, dfarfee_layout, farelock_layout, trvlExtraLayout,
            amountlayout, amountlayout1;
    private LinearLayout tripAddProduct_Amount_layout;
    private TextView base_fare_amount, back_text, total_amount, amount, amount1, travelExtraTotal,
            headingText, totaltxtVw, cfarfee_text, cfarfee_amount, dfarfee_text, dfarfee_amount,
            spoilagefee_text, spoilagefee_amount, servicefee_text, servicefee_amount,
            psf_text, psf_amount, farelock_text, farelock_amount,
            insurance_text, insurance_amount, passengerTxtVw, carbon_off_set_text, carbon_off_set_amount;

    String policynum;
    /**
     * The policy number from the last successful purchaseInsurance response. The same value is
     * also saved to the MYpref preferences under policynumber.
     */
    private String policynum1 = "";
    private HashMap<String, Float> hashMap;

    /**
     * The struck-through totals and the savers club line. Both buildFareSummary and setTravelTypes
     * show them only for the WWWC role.
     */
    private TextView total_strikeAmount, total_strikeAmount1, total1, saver_club_base_price_strike_amount;

    private LinearLayout total_strike_price_layout1, total_strike_price_layout2;


    /**
     * The balance due that decides the next step after a modification: a negative value leads to a
     * refund, zero to direct confirmation, and a positive value to payment. Only the two
     * modify-flight branches and the bookingAllDetails branch set it, so in other flows it keeps
     * its default of 0 until then.
     */
    private float totalAmountPay;
    private LinearLayout base_fare_savers_club_discount_layout;

    /**
     * Every SSR entry from the mobilecomments responses is appended here, and nothing in this
     * class clears the list.
     */
    List<SaversClubSSRSData.SSRData> ssrStrikeDataList = new ArrayList<>();

    private ImageView arrow_travel, saversClubImage, saversClubImage1, ssrs_saversClubImage;
    private View view1;

    /**
     * The fare rows of one journey, keyed by display label. Both maps are replaced with a new
     * LinkedHashMap for each journey, so the rows keep insertion order. The strike map holds the
     * undiscounted amounts under the same keys.
     */
    HashMap<String, Float> passengesHashMap = new LinkedHashMap<>();
    HashMap<String, Float> passengesStrikeHashMap = new LinkedHashMap<>();

    /**
     * Journeys from the last travelSsrsSummary response that contained any. When a later response
     * has no journeys, this keeps the previous list, so buildFareSummary still receives the
     * earlier extras.
     */
    List<TravelSsrsPriceSummaryResponse.Journey> seletedSsrsJouneys = new ArrayList<>();

    /**
     * Lists the journeys through SummaryAdapter. The adapter is set each time a booking response
     * arrives.
     */
    private RecyclerView summary_recyclerView;

    /**
     * The infant count read from the MYpref preferences at creation.
     */
    int infant;

    /**
     * The localised label used as the map key for SSR codes that the settings list as fly-ahead
     * eligible. It stays empty when the settings data or the title for the chosen language is
     * missing.
     */
    String flyAHeadTextName = "";

    /**
     * Flags that setPassengers sets from the first passenger's breakdown services: MINS sets
     * insuAva, and PCAR, PFCI, PFLY or a special-service PFL sets park_fly_avai. setupClevertap
     * reads both.
     */
    boolean insuAva, park_fly_avai;
    /**
     * True when the screen starts with the fromIrop extra. In that case the loading dialog is
     * shown once in onCreate and stays up across the automatic calls. Most branches dismiss it
     * only on the irop path, just before leaving the screen.
     */
    boolean isIrop;

    private boolean fromCheckIn, fromManageBook;
    /**
     * previousScrenn selects the modify-flight branches by comparison with ModifyFlightDeparture
     * and ModifyFlightReturn. flightReference is matched against insurance fee notes and passed on
     * to the payment screen.
     */
    private String flightReference, previousScrenn;

    /**
     * The result of the trip-add order lookups. buildFareSummary lists trip-add products only when
     * one of these flags is true, and strikes the names through when the cancelled flag is set.
     */
    boolean isTripAddProductsCancelled = false;
    boolean isTripAddProductsConfirmed = false;

    /**
     * Names and seats per journey, collected by setPassengers for setupClevertap. The suffix 2
     * marks the second journey. Several of these are built by prefixing a comma, and
     * setupClevertap removes that first comma with replaceFirst.
     */
    String baggageName = "", baggageName2 = "";
    String handBaggageName = "", handBaggageName2 = "";
    String crossairlineBaggageName = "", crossairlineBaggageName2 = "";
    String mealsNames = "", mealsNames2 = "";
    String loungeName = "", loungeName2 = "";
    String totalfare = "";
    String priorityName = "", priorityName2 = "";
    String parkflyname = "";
    String pnr_number = "";
    String seat_on = "", seat_on2 = "";
    String pnr = "";
    /**
     * State of the insurance replace chain: the last policyID note found, the fee key of the MINS
     * fee to delete, and a running sum of that fee's absolute charge amounts. updatedAmount keeps
     * adding across purchases made while this activity lives.
     */
    private String cancelingPolicyNum = "";
    private String deleteFeesKey = "";
    private float updatedAmount = 0;
    RelativeLayout summary_irop_rl;
    /**
     * The selected flights from the summarydata extra, passed unchanged to PaymentActivity.
     */
    ArrayList<FlightFareDataModel> listdata;
    /**
     * English meal names per journey, one entry for each occurrence, so setupClevertap can count
     * how often each name repeats.
     */
    ArrayList<String> mealarr1 = new ArrayList<>(),mealarr2= new ArrayList<String>();
    /**
     * Per-journey counters for the analytics data. onward_pcrt and return_pcrt are flags set to 1
     * by checkPcrAvailableClev.
     */
    int bag_count1=0,bag_count2=0,handbag_count1=0,handbag_count2=0,crossairlinebag_count1=0,
            crossairlinebag_count2=0,onward_pcrt=0,return_pcrt=0;


    // class comment of SummaryActivity.2.java:
    // Summary screen: handles the responses of the booking, payment, insurance, fee and
    // class comment of SummaryActivity.2.java:
    // travel-extras calls and sets up the summary views and their click handlers.


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the launch extras, binds the views, builds the listener and the click handlers,
        // then requests the complete booking. The rest of the screen fills in asynchronously as
        // the chained responses arrive.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        ImageView backClick = findViewById(R.id.back_click);
        RelativeLayout back_button_layout = findViewById(R.id.back_button_layout);
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManageBook = getIntent().getBooleanExtra("fromManageBook", false);
        // An unchecked cast of the serialized summarydata extra. It is null when the extra is
        // absent, and is only passed on to PaymentActivity.
        listdata = (ArrayList<FlightFareDataModel>) getIntent().getSerializableExtra("summarydata");
        tripType = getIntent().getStringExtra("fragmentType");
        isIrop = getIntent().getBooleanExtra("fromIrop", false);
        // The irop state is also pushed to the shared singleton, so other screens of the flow can
        // read it.
        if (isIrop) SingeltonClass.Instance().setIropStatus(true);
        AppController.getInstance().loadFonts();
        previousScrenn = getIntent().getStringExtra("previousScreen");
        travelTypes = (LinearLayout) findViewById(R.id.travelTypes);
        trvlExtraLayout = (RelativeLayout) findViewById(R.id.trvlExtraLayout);
        // Resets the shared decline counter each time this screen is created.
        SingeltonClass.Instance().setDeclinecount(0);

        databaseHelper = new MyDatabaseHelper(SummaryActivity.this);
        flightReference = getIntent().getStringExtra("flightReference");
        // back_text is bound early because the back-button setup below may hide it.
        back_text = findViewById(R.id.back_text);

        SharedPreferences prefs = getSharedPreferences("MYpref", MODE_PRIVATE);

        // Read once here. The fare rows take their infant count from the booking charges, not from
        // this value.
        infant = prefs.getInt("infantcount", 0);
        // Picks the Arabic fly-ahead title when either locale is ar, otherwise the English one. A
        // missing settings object or an empty title leaves flyAHeadTextName empty, and any
        // exception is only printed.
        try {
            if (Utils.languagelocale != null || Utils.devicelocale != null) {
                if (Utils.languagelocale.equals("ar") || Utils.devicelocale.equals("ar")) {
                    if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null){
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr.isEmpty()){
                            flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr;
                        }
                    }
                } else {
                    if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null){
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn.isEmpty()){
                            flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // All response handling lives in this listener. Each branch matches the service tag given
        // when its request was made, and most branches start the next request, forming chains such
        // as booking load then price summary, or purchaseInsurance then deleteFee, addFee,
        // updateFee and a commit.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String serviceName) {
                // The first full booking load. It stores the raw response in the singleton, parses
                // it, counts passengers, sets the journey list and totals, starts the trip-add
                // order or SSR price requests, and for irop or voucher payment continues
                // automatically.
                if ("bookingDetails".equalsIgnoreCase(serviceName)) {
                    // On irop the dialog stays up because the flow continues without user input.
                    if (!isIrop) dismissDialog();
                    SingeltonClass.Instance().setBookingStateDetails(response);
                    bookingData = new Gson().fromJson(response, MealsModel.class);

                    testClevertap();

                    checkSsrcount();
                    // Sets onward_pcrt and return_pcrt from the PCRT and PCRI SSRs of the freshly
                    // parsed booking.
                    checkPcrAvailableClev();

                    Utils.e("TAG", "onCreate:recordLocator---> " + bookingData.data.booking.recordLocator);
                   
                    // Counts each passenger by type code and ignores unknown codes. For example,
                    // passengers ADT, ADT, CHD and INF give adultCounter 2, childCounter 1 and
                    // infantCounter 1. The counts add to the current field values.
                    if (!bookingData.data.booking.passengers.isEmpty()) {
                        for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                            switch (passenger.value.passengerTypeCode) {
                                case "ADT":
                                    adultCounter++;
                                    break;
                                case "CHD":
                                    childCounter++;
                                    break;
                                case "INF":
                                    infantCounter++;
                                    break;
                                case "OTS":
                                    duoSeatCount++;
                                    break;
                            }
                        }

                        // Only the adult, child and infant counts go to the singleton. The OTS
                        // count stays in duoSeatCount.
                        SingeltonClass.Instance().setCountOfPassengers(adultCounter + "", childCounter + "", infantCounter + "");
                    }

                    // From check-in, only journeys with a segment that matches the origin and
                    // desitnation extras are listed. A journey is added once for each matching
                    // segment.
                    List<Journeys> filteredOriginData = new ArrayList<>();
                      if (fromCheckIn) {
                        // The extra keys are origin and desitnation, spelled as the sender must
                        // spell them.
                        String mOriginCity = getIntent().getStringExtra("origin");
                        String mDestinationCity = getIntent().getStringExtra("desitnation");
                        for (Journeys value : bookingData.data.booking.journeys) {
                            for (Journeys.segments mValue : value.segments) {
                                if (mValue.designator.origin.equalsIgnoreCase(mOriginCity) && mValue.designator.destination.equalsIgnoreCase(mDestinationCity)) {
                                    filteredOriginData.add(value);
                                }
                            }
                        }
                    } else {
                          // Outside check-in the adapter gets the booking's own journey list by
                          // reference.
                          filteredOriginData = bookingData.data.booking.journeys;
                    }
                    SummaryAdapter adapter = new SummaryAdapter(SummaryActivity.this, filteredOriginData,mFirebaseAnalytics);
                    summary_recyclerView.setAdapter(adapter);
                    // In a modification the header shows the remaining amount. total_amount gets
                    // the booking total, amount and amount1 get the balance due, and
                    // totalAmountPay is set from balanceDue for the next-step decision.
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        headingText.setText(getString(R.string.modify_summary));
                        totaltxtVw.setText(getString(R.string.rmaining_amount));
                        total1.setText(getString(R.string.rmaining_amount));
                        totalAmountPay = bookingData.data.booking.breakdown.balanceDue;
                        total_amount.setText(Utils.currency+" "+ Utils.showPrice(bookingData.data.booking.breakdown.totalAmount+""));
                        amount.setText(Utils.currency+ " "+Utils.showPrice(bookingData.data.booking.breakdown.balanceDue+""));
                        amount1.setText(Utils.currency + " "+Utils.showPrice(bookingData.data.booking.breakdown.balanceDue+""));
                        // Utils.totalAmount is the string form of the float, so 12.5 becomes 12.5
                        // and zero becomes 0.0. That is why later checks compare with 0.0.
                        Utils.totalAmount = bookingData.data.booking.breakdown.balanceDue + "";

                    } else {
                        // In the booking flow only the amounts are set, and totalAmountPay keeps
                        // its current value.
                        headingText.setText(getString(R.string.flight_summary));
                        amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.balanceDue)));
                        amount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.balanceDue)));
                        Utils.totalAmount = bookingData.data.booking.breakdown.balanceDue + "";
                    }
                    // From check-in, a non-zero balance labels the button as payment, otherwise as
                    // confirm check-in. An empty string and exactly 0.0 both count as nothing to
                    // pay.
                    if (fromCheckIn) {
                        if (!Utils.totalAmount.equals("") && !Utils.totalAmount.equals("0.0")) {
                            passengerTxtVw.setText(getString(R.string.paymentheading));

                        } else {
                            passengerTxtVw.setText(getString(R.string.confirm) + " " + getString(R.string.checkin));

                        }

                    }

                    // Both arms of this test run the same steps, so only the flow matters.
                    // Check-in and modify flows look up trip-add orders first, while the booking
                    // flow marks trip-add products confirmed and asks for the SSR price summary
                    // directly. status is set here only in the first arm, and buildFareSummary
                    // sets it again later.
                    try {
                        if (bookingData != null && bookingData.data != null && bookingData.data.booking != null &&
                                (bookingData.data.booking.breakdown.passengerTotals.specialServices != null ||
                                        bookingData.data.booking.breakdown.passengerTotals.seat != null)) {
                            status = bookingData.data.booking.info.priceStatus;

                            if (fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                                    || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                if (bookingData.data.booking.passengers != null && !bookingData.data.booking.passengers.isEmpty()) {
                                    // Each key from getSelectedTripAddProducts is an order id. One
                                    // lookup is made per key, and each lookup response requests
                                    // its own price summary, so several orders lead to several
                                    // rebuilds of the summary.
                                    Map<String, List<String>> SsrCodes = Utils.getSelectedTripAddProducts(bookingData);
                                    if (!SsrCodes.isEmpty()) {
                                        for (Map.Entry<String, List<String>> orderEntry : SsrCodes.entrySet()) {
                                            String orderid = orderEntry.getKey();
                                            callGetOrderApi(orderid);
                                        }
                                    } else {
                                        // With no trip-add orders the price summary is requested
                                        // at once, and both trip-add flags keep their values.
                                        callTravelSsrsSummaryPriceDetails();
                                    }
                                }
                            } else {
                                isTripAddProductsConfirmed = true;
                                callTravelSsrsSummaryPriceDetails();
                            }
                        } else {
                            if (fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                                    || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                if (bookingData.data.booking.passengers != null && !bookingData.data.booking.passengers.isEmpty()) {
                                    Map<String, List<String>> SsrCodes = Utils.getSelectedTripAddProducts(bookingData);
                                    if (!SsrCodes.isEmpty()) {
                                        for (Map.Entry<String, List<String>> orderEntry : SsrCodes.entrySet()) {
                                            String orderid = orderEntry.getKey();
                                            callGetOrderApi(orderid);
                                        }
                                    } else {
                                        callTravelSsrsSummaryPriceDetails();
                                    }
                                }
                            } else {
                                isTripAddProductsConfirmed = true;
                                callTravelSsrsSummaryPriceDetails();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // For irop or voucher payment the flow continues without a tap. With nothing
                    // to pay, a MINS fee whose note mentions PolicyNumber triggers an insurance
                    // purchase, otherwise the next-step button is clicked. A negative amount
                    // becomes a refund against the first payment. A positive amount hides the irop
                    // overlay so the user can continue.
                    if (isIrop || isVoucherPayment()) {
                        if (totalAmountPay == 0) {
                            boolean hasMINS = false;
                            // Only the first passenger's fees are checked. The note check
                            // lowercases both sides, so PolicyNumber matches in any letter case.
                            for (Booking.Services fee : bookingData.data.booking.passengers.get(0).value.fees) {
                                if (fee.code.equalsIgnoreCase("MINS") && fee.note.toLowerCase().contains("PolicyNumber".toLowerCase())) {
                                    hasMINS = true;
                                }
                            }
                            if (hasMINS) {
                                callInsurancePurchase();
                            } else {
                                paymentClick.performClick();
                            }
                        } else if (Float.compare(totalAmountPay, 0) < 0) {
                            // The negative amount is passed as it stands, with the first payment
                            // of the booking as the parent payment.
                            addPaymentToBooking(String.valueOf(totalAmountPay), bookingData.data.booking.payments.get(0).paymentKey);
                        } else {
                            if (isIrop) dismissDialog();
                            summary_irop_rl.setVisibility(View.GONE);
                        }

                    }
                } else if ("bookingDetails1".equalsIgnoreCase(serviceName)) {
                    SingeltonClass.Instance().setBookingStateDetails(response);
                    bookingData = new Gson().fromJson(response, MealsModel.class);
                    List<Journeys> filteredOriginData = new ArrayList<>();
                    if (fromCheckIn) {
                        String mOriginCity = getIntent().getStringExtra("origin");
                        String mDestinationCity = getIntent().getStringExtra("desitnation");
                        for (Journeys value : bookingData.data.booking.journeys) {
                            for (Journeys.segments mValue : value.segments) {
                                if (mValue.designator.origin.equalsIgnoreCase(mOriginCity) && mValue.designator.destination.equalsIgnoreCase(mDestinationCity)) {
                                    filteredOriginData.add(value);
                                }
                            }
                        }
                    } else {
                        filteredOriginData = bookingData.data.booking.journeys;
                    }

                    SummaryAdapter adapter = new SummaryAdapter(SummaryActivity.this, filteredOriginData,mFirebaseAnalytics);

                    summary_recyclerView.setAdapter(adapter);


                    // The same modify-flight header and totals as the first load, taken from the
                    // refreshed booking.
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        headingText.setText(getString(R.string.modify_summary));
                        totaltxtVw.setText(getString(R.string.rmaining_amount));
                        total1.setText(getString(R.string.rmaining_amount));
                        totalAmountPay = bookingData.data.booking.breakdown.balanceDue;
                        total_amount.setText(Utils.currency + " " + Utils.showPrice(bookingData.data.booking.breakdown.totalAmount + ""));
                        amount.setText(Utils.currency+ " "+Utils.showPrice(bookingData.data.booking.breakdown.balanceDue+""));
                        amount1.setText(Utils.currency + " "+Utils.showPrice(bookingData.data.booking.breakdown.balanceDue+""));
                        Utils.totalAmount = bookingData.data.booking.breakdown.balanceDue + "";

                    } else {
                        headingText.setText(getString(R.string.flight_summary));
                        amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.balanceDue)));
                        amount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.balanceDue)));
                        Utils.totalAmount = bookingData.data.booking.breakdown.balanceDue + "";
                    }
                    if (fromCheckIn) {
                        if (!Utils.totalAmount.equals("") && !Utils.totalAmount.equals("0.0")) {
                            passengerTxtVw.setText(getString(R.string.paymentheading));

                        } else {
                            passengerTxtVw.setText(getString(R.string.confirm) + " " + getString(R.string.checkin));

                        }

                    }

                    try {
                        // Unlike the first load, this also continues for negative amounts and runs
                        // in every flow. In flows where totalAmountPay was never set it is 0, so
                        // the flow always continues.
                        if (totalAmountPay <= 0) {
                            boolean hasMINS = false;
                            for (Booking.Services fee : bookingData.data.booking.passengers.get(0).value.fees) {
                                if (fee.code.equalsIgnoreCase("MINS") && fee.note.toLowerCase().contains("PolicyNumber".toLowerCase())) {
                                    hasMINS = true;
                                }
                            }
                            if (hasMINS) {
                                callInsurancePurchase();
                            } else {
                                paymentClick.performClick();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("addPayment")) {

                    callAPIForBookingDetails1();

                } else if (serviceName.equalsIgnoreCase("PaymentDetailsCommit")) {
                    if (isIrop) dismissDialog();
                    Intent intent = new Intent(SummaryActivity.this, BookingConfirmationActivity.class);
                    intent.putExtra("PayAmount", "" + "0");
                    intent.putExtra("fromScreen", "summary");
                    intent.putExtra("fromManageBook", fromManageBook);
                    intent.putExtra("fromIrop", isIrop);
                    intent.putExtra("previousScreen", previousScrenn);
                    intent.putExtra("isVoucherPayment", isVoucherPayment());
                    startActivity(intent);
                } else if (serviceName.equalsIgnoreCase("CurrencyConverter")) {

                    // Reads data.currencyCalculation.convertedAmount and hands it, formatted by
                    // showPriceKWD, to setupClevertap2. A missing field throws, and the exception
                    // is only printed.
                    try {
                        double dValue = 0;
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject dataObject = jsonObject.getJSONObject("data").getJSONObject("currencyCalculation");
                        dValue = dataObject.getDouble("convertedAmount");
                        setupClevertap2(Utils.showPriceKWD(dValue + ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (serviceName.equalsIgnoreCase("getOrderApiForTripAdd")) {

                    // The order status sets the trip-add flags: cancelled sets the cancelled flag,
                    // completed sets the confirmed flag, and any other status leaves both
                    // unchanged. In every case the price summary is requested next.
                    try {
                        if (response != null && !response.isEmpty()){
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("status")&&jsonObject.getString("status").toLowerCase().equalsIgnoreCase("cancelled")){
                                isTripAddProductsCancelled = true;
                            } else if (jsonObject.has("status")&&jsonObject.getString("status").toLowerCase().equalsIgnoreCase("completed")){
                                isTripAddProductsConfirmed = true;
                            }
                        }

                        callTravelSsrsSummaryPriceDetails();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (serviceName.equalsIgnoreCase("resoucreSsr")) {

                    // Resource SSR names are matched into the booking by setPassengers, which then
                    // builds the analytics data. An empty or missing list does nothing.
                    MealsModel model = new Gson().fromJson(response, MealsModel.class);
                    if (model != null && model.data.resourceSsrs != null && model.data.resourceSsrs.values != null && model.data.resourceSsrs.values.size() > 0) {
                        setPassengers(bookingData.data.booking, model.data.resourceSsrs.values);
                    }

                } else if (serviceName.equalsIgnoreCase("postsiteCore") || serviceName.equalsIgnoreCase("siteCoreConfirm") || serviceName.equalsIgnoreCase("siteCoreClearCart")) {

                } else if ("purchaseInsurance".equalsIgnoreCase(serviceName)) {
                    // A Success status stores the new policy number, cancels the previous policy
                    // found in the fee notes, and deletes the MINS fee of the current policy id.
                    // The deleteFee response then adds a fresh MINS fee that carries message.
                    try {
                        InsurancePurchaseResponseModel model = new Gson().fromJson(response, InsurancePurchaseResponseModel.class);
                        if (model.response != null && model.response.result!= null && model.response.status.equalsIgnoreCase("Success")) {
                            List<String> fees = new ArrayList<>();
                            // message becomes policynumber followed by the number. It is later
                            // embedded in the new fee note and in the commit comment.
                            message = "policynumber:" + model.response.result.policyNumber;
                            policynum1 = model.response.result.policyNumber;

                            SharedPreferences.Editor editorInsurance = getSharedPreferences("MYpref", MODE_PRIVATE).edit();
                            editorInsurance.putString("policynumber", policynum1);
                            editorInsurance.apply();

                            // Both arms of this test run the same steps.
                            if (isIrop || isVoucherPayment()) {
                                // Gathers the first passenger's fee notes that start with
                                // policyID. The last note found names the policy to cancel.
                                for (int m = 0; m < bookingData.data.booking.passengers.get(0).value.fees.size(); m++) {
                                    if (bookingData.data.booking.passengers.get(0).value.fees.get(m).note != null && !bookingData.data.booking.passengers.get(0).value.fees.get(m).note.isEmpty() &&
                                            bookingData.data.booking.passengers.get(0).value.fees.get(m).note.startsWith("policyID")) {
                                        fees.add(bookingData.data.booking.passengers.get(0).value.fees.get(m).note);
                                    }
                                }

                                if (!fees.isEmpty()) {
                                    cancelingPolicyNum = fees.get(fees.size() - 1);
                                    // A note such as policyID:77-policynumber:AB splits on the
                                    // dash into policyID:77 and the rest, then on the colon, which
                                    // gives 77 as the id to cancel. This is the format addFee
                                    // writes.
                                    String[] parts = cancelingPolicyNum.split("-");
                                    String[] parts1 = parts[0].split(":");
                                    String policyID = parts1[1];
                                    insuranceCancel(policyID);
                                }

                                // Among the first passenger's MINS fees whose note contains the
                                // current Utils.insurancePolicyID, the last match supplies
                                // deleteFeesKey and every charge adds its absolute amount to
                                // updatedAmount. With no match, deleteFeesKey keeps its earlier
                                // value, which starts empty.
                                for (int m = 0; m < bookingData.data.booking.passengers.get(0).value.fees.size(); m++) {
                                    for (int l = 0; l < bookingData.data.booking.passengers.get(0).value.fees.get(m).serviceCharges.size(); l++) {
                                        if (bookingData.data.booking.passengers.get(0).value.fees.get(m).code.equalsIgnoreCase("MINS") &&
                                                bookingData.data.booking.passengers.get(0).value.fees.get(m).note.contains(String.valueOf(Utils.insurancePolicyID))) {
                                            deleteFeesKey = bookingData.data.booking.passengers.get(0).value.fees.get(m).passengerFeeKey;
                                            updatedAmount = updatedAmount + Math.abs(bookingData.data.booking.passengers.get(0).value.fees.get(m).serviceCharges.get(l).amount);
                                        }
                                    }
                                }

                                // The delete runs even when no fee matched, and its response
                                // always leads to addFee.
                                deleteapi(deleteFeesKey);
                            } else {
                                for (int m = 0; m < bookingData.data.booking.passengers.get(0).value.fees.size(); m++) {
                                    if (bookingData.data.booking.passengers.get(0).value.fees.get(m).note != null && !bookingData.data.booking.passengers.get(0).value.fees.get(m).note.isEmpty() &&
                                            bookingData.data.booking.passengers.get(0).value.fees.get(m).note.startsWith("policyID")) {
                                        fees.add(bookingData.data.booking.passengers.get(0).value.fees.get(m).note);
                                    }
                                }

                                if (!fees.isEmpty()) {
                                    cancelingPolicyNum = fees.get(fees.size() - 1);
                                    String[] parts = cancelingPolicyNum.split("-");
                                    String[] parts1 = parts[0].split(":");
                                    String policyID = parts1[1];
                                    insuranceCancel(policyID);
                                }

                                for (int m = 0; m < bookingData.data.booking.passengers.get(0).value.fees.size(); m++) {
                                    for (int l = 0; l < bookingData.data.booking.passengers.get(0).value.fees.get(m).serviceCharges.size(); l++) {
                                        if (bookingData.data.booking.passengers.get(0).value.fees.get(m).code.equalsIgnoreCase("MINS") &&
                                                bookingData.data.booking.passengers.get(0).value.fees.get(m).note.contains(String.valueOf(Utils.insurancePolicyID))) {
                                            deleteFeesKey = bookingData.data.booking.passengers.get(0).value.fees.get(m).passengerFeeKey;
                                            updatedAmount = updatedAmount + Math.abs(bookingData.data.booking.passengers.get(0).value.fees.get(m).serviceCharges.get(l).amount);
                                        }
                                    }
                                }

                                deleteapi(deleteFeesKey);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("cancelInsurance".equalsIgnoreCase(serviceName)) {

                } else if (serviceName.equalsIgnoreCase("CancelOrderApiForTripAddProducts")) {
                    // The cancel response is only printed; nothing in the flow waits for it.
                    System.out.println(response);
                } else if (serviceName.equalsIgnoreCase("deleteFee")) {

                    // Once the old MINS fee is removed, a new one is added with the stored policy
                    // message.
                    try {
                        addFee(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("addFee")) {

                    // A positive Utils.totalDiffUpdateInsuranceFee means the new fee needs a new
                    // amount, so fee details are fetched to find its key. Otherwise the booking is
                    // committed at once.
                    try {
                        if (Utils.totalDiffUpdateInsuranceFee > 0) {
                            callfeedetails();
                        } else {
                            commitBooking1();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("updateFee")) {
                    // Once the fee amount is updated, the booking is committed with the insurance
                    // comment.
                    commitBooking1();
                } else if ("bookingAllDetails".equalsIgnoreCase(serviceName)) {
                    // The reload after the insurance commit. It stores the raw booking, takes its
                    // balance due and clicks the next-step button. bookingData itself is not
                    // replaced here.
                    try {
                        MealsModel model = new Gson().fromJson(response, MealsModel.class);
                        SingeltonClass.Instance().setBookingStateDetails(response);
                        totalAmountPay = model.data.booking.breakdown.balanceDue;
                        paymentClick.performClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("PaymentDetailsCommit1")) {
                    // After the insurance commit the full booking is loaded again.
                    callAPIForBookingAllDetails();
                } else if (serviceName.equalsIgnoreCase("REFUNND_CREATE_QUEUE")) {
                    // After the irop refund queue entry is created, the booking is committed.
                    commitBooking();
                } else if (serviceName.equalsIgnoreCase("feedetails")) {
                    // Finds the last MINS fee note that contains quoteID: across all passengers,
                    // then updates every fee whose note equals that note to the new insurance
                    // amount.
                    try {
                        String mealesno = "";
                        List<String> mins = new ArrayList<>();
                        MealsModel model = new Gson().fromJson(response, MealsModel.class);
                        if (model != null && model.data != null && model.data.booking != null && model.data.booking.passengers != null) {
                            for (int k = 0; k < model.data.booking.passengers.size(); k++) {
                                if (model.data.booking.passengers.get(k).value.fees != null && model.data.booking.passengers.get(k).value.fees.size() > 0) {
                                    for (int m = 0; m < model.data.booking.passengers.get(k).value.fees.size(); m++) {

                                        if (model.data.booking.passengers.get(k).value.fees.get(m).code != null && model.data.booking.passengers.get(k).value.fees.get(m).note != null) {
                                            if (model.data.booking.passengers.get(k).value.fees.get(m).code.equalsIgnoreCase("MINS") && model.data.booking.passengers.get(k).value.fees.get(m).note.contains("quoteID:")) {
                                                mins.add(model.data.booking.passengers.get(k).value.fees.get(m).note);
                                                System.out.println(mins);

                                            }
                                        }
                                    }
                                }
                            }
                            // When no note matched, mealesno stays empty, and only fees whose note
                            // is empty match the comparison below.
                            if (!mins.isEmpty()) {
                                mealesno = mins.get(mins.size() - 1);
                            }
                            for (int k = 0; k < model.data.booking.passengers.size(); k++) {
                                for (int m = 0; m < model.data.booking.passengers.get(k).value.fees.size(); m++) {
                                    if (model.data.booking.passengers.get(k).value.fees.get(m).note != null && mealesno != null) {
                                        if (model.data.booking.passengers.get(k).value.fees.get(m).note.equalsIgnoreCase(mealesno)) {
                                            String passengerFeeKey = model.data.booking.passengers.get(k).value.fees.get(m).passengerFeeKey;
                                            callUpdateFeeAPI(passengerFeeKey, Utils.totalDiffUpdateInsuranceFee);

                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("SaversClubSsrsDiscount")) {
                    // Replaces the shared discount list with the response entries. A parse failure
                    // before the clear leaves the list as it was.
                    try {
                        SaversClubSsrsDiscountResponseModel model = new Gson().fromJson(response, SaversClubSsrsDiscountResponseModel.class);
                        if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                            Utils.saversClubSsrsDiscountList.clear();
                        }
                        if (model != null && model.ssrDiscounts != null && !model.ssrDiscounts.isEmpty()) {
                            Utils.saversClubSsrsDiscountList.addAll(model.ssrDiscounts);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("mobilecomments")) {
                    try {
                        // Each data item maps a route name to its SSR entries. All the entries are
                        // appended to ssrStrikeDataList, and the price summary is requested again
                        // when the booking has special services or seats.
                        SaversClubSSRSData saversClubSSRSData = new Gson().fromJson(response, SaversClubSSRSData.class);
                        JSONObject jsonObj = new JSONObject(response);
                        // Throws, ending the branch, when data is missing or is not an array.
                        jsonObj.getJSONArray("data");

                        // Iterate through the parsed data entries
                        for (Map<String, List<SaversClubSSRSData.SSRData>> dataItem : saversClubSSRSData.data) {
                            for (Map.Entry<String, List<SaversClubSSRSData.SSRData>> entry : dataItem.entrySet()) {
                                String routeName = entry.getKey();
                                List<SaversClubSSRSData.SSRData> ssrDataList = entry.getValue();

                                System.out.println("Route Name: " + routeName);
                                ssrStrikeDataList.addAll(ssrDataList);

                                for (SaversClubSSRSData.SSRData ssrData : ssrDataList) {
                                    String ssrCode = ssrData.ssrCode;
                                    int count = ssrData.count;
                                    double price = ssrData.price;
                                    double total = ssrData.total;
                                }
                            }
                        }

                        try {
                            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null &&
                                    (bookingData.data.booking.breakdown.passengerTotals.specialServices != null ||
                                            bookingData.data.booking.breakdown.passengerTotals.seat != null)) {
                                callTravelSsrsSummaryPriceDetails();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("travelSsrsSummary")) {
                    try {
                        // Stores the price summary in Utils and rebuilds the fare summary. When
                        // the response has no journeys, the previously kept journeys are used
                        // again.
                        TravelSsrsPriceSummaryResponse travelSsrsPriceSummaryResponse = new Gson().fromJson(response, TravelSsrsPriceSummaryResponse.class);
                        if (travelSsrsPriceSummaryResponse != null) {
                            Utils.travelSsrsPriceSummaryResponse = travelSsrsPriceSummaryResponse;
                            if (travelSsrsPriceSummaryResponse.journeys != null && !travelSsrsPriceSummaryResponse.journeys.isEmpty()) {
                                seletedSsrsJouneys = travelSsrsPriceSummaryResponse.journeys;
                                Utils.seletedSsrsJouneys = seletedSsrsJouneys;
                                buildFareSummary(bookingData, seletedSsrsJouneys, serviceName);
                            } else {
                                buildFareSummary(bookingData, seletedSsrsJouneys, serviceName);
                            }
                        } else {
                            buildFareSummary(bookingData, seletedSsrsJouneys, serviceName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("LitmusWorld")) {
                    try {
                        // Parse the raw JSON response
                        JSONObject responseObj = new JSONObject(response);
                        JSONObject dataObj = responseObj.getJSONObject("Data");
                        JSONObject dataObj2 = dataObj.getJSONObject("Data");
                        String longUrl = dataObj2.getString("long_url");
                        Utils.litmusWorld_long_url = longUrl;
                        System.out.println("Long URL: " + longUrl);
                    } catch (Exception e) {
                        try {
                            System.out.println("Error parsing JSON: " + e.getMessage());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(String response, String serviceName) {
                // Every error dismisses the dialog unless on irop. The listed tags are ignored, a
                // few tags retry or move on, and any other error shows a dialog and a popup and
                // clears the remote cart.
                if (!isIrop) dismissDialog();
                if (serviceName.equalsIgnoreCase("postsiteCore") || serviceName.equalsIgnoreCase("siteCoreConfirm") || serviceName.equalsIgnoreCase("siteCoreClearCart")) {

                } else if (serviceName.equalsIgnoreCase("cancelInsurance")) {

                } else if (serviceName.equalsIgnoreCase("deleteFee")) {

                } else if (serviceName.equalsIgnoreCase("addFee")) {

                } else if (serviceName.equalsIgnoreCase("bookingAllDetails")){

                }else if (serviceName.equalsIgnoreCase("PaymentDetailsCommit")){

                }else if (serviceName.equalsIgnoreCase("PaymentDetailsCommit1")){

                }else if (serviceName.equalsIgnoreCase("mobilecomments")) {

                } else if (response.equalsIgnoreCase(getString(R.string.network_error))) {

                } else if (serviceName.equalsIgnoreCase("CancelOrderApiForTripAddProducts")) {


                } else if (serviceName.equalsIgnoreCase("travelSsrsSummary")) {
                    // A failed price summary still builds the fare summary, from the journeys kept
                    // in Utils.
                    buildFareSummary(bookingData,Utils.seletedSsrsJouneys, "");
                } else if (serviceName.equalsIgnoreCase("bookingDetails")) {
                    // A failed booking load is retried at once, with no cap on the number of
                    // attempts.
                    callAPIForBookingDetails();
                } else if (serviceName.equalsIgnoreCase("LitmusWorld")) {

                } else if (serviceName.equalsIgnoreCase("purchaseInsurance")) {
                    // If the insurance purchase fails, the flow continues through the next-step
                    // button without insurance.
                    paymentClick.performClick();
                } else if (serviceName.equalsIgnoreCase("getOrderApiForTripAdd")){
                    // A failed order lookup is treated as a confirmed order, and prices are
                    // requested.
                    isTripAddProductsConfirmed = true;
                    callTravelSsrsSummaryPriceDetails();
                } else {
                    // The generic error text gets no dialog. Any other message is shown, reported
                    // with the popup, and followed by a cart clear.
                    if (!response.equalsIgnoreCase(getString(R.string.error_msg))) {
                        showErrorDialog(SummaryActivity.this, response);
                        customPopup("Summary", "Travel Extras", response);
                        siteCoreClearCart("Summary");
                    }
                }
            }
        };
        // Binds the summary views. The text and amount views set here are written later by the
        // response branches and the builders.
        base_fare_amount = findViewById(R.id.base_fare_amount);
        base_fare_layout = findViewById(R.id.base_fare_layout);
        total_amount_layout = findViewById(R.id.total_amount_layout);
        total_amount = findViewById(R.id.total_amount);
        dyn_layout = findViewById(R.id.dyn_layout);
        amountlayout1 = findViewById(R.id.amountlayout1);
        amountlayout = findViewById(R.id.amountlayout);
        scrollView = findViewById(R.id.scrollView);
        mscrollView = findViewById(R.id.mscrollView);
        view1 = findViewById(R.id.view1);
        amount = findViewById(R.id.rupee);
        amount1 = findViewById(R.id.rupee1);
        total1 = findViewById(R.id.total1);
        paymentClick = findViewById(R.id.nextlauout);
        summary_irop_rl = findViewById(R.id.summary_irop_rl);
        headingText = findViewById(R.id.toolbartext);
        TextView nxt = findViewById(R.id.nxt);
        passengerTxtVw = findViewById(R.id.passengerTxtVw);
        totaltxtVw = findViewById(R.id.total);
        arrow_travel = findViewById(R.id.arrow_travel);
        travelExtraTotal = findViewById(R.id.travelExtraTotal);
        ImageView image_arrow = findViewById(R.id.arrow);
        saver_club_base_price_strike_amount = findViewById(R.id.saver_club_base_price_strike_amount);
        ssrs_saversClubImage = findViewById(R.id.ssrs_saversClubImage);
        saversClubImage =  findViewById(R.id.saversClubImage);
        saversClubImage1 =  findViewById(R.id.saversClubImage1);

        total_strike_price_layout1 = findViewById(R.id.total_strike_price_layout1);
        total_strike_price_layout2 = findViewById(R.id.total_strike_price_layout2);
        base_fare_savers_club_discount_layout = findViewById(R.id.base_fare_savers_club_discount_layout);
        total_strikeAmount = findViewById(R.id.total_strikeAmount);
        total_strikeAmount1 = findViewById(R.id.total_strikeAmount1);
       
        insurance_layout = findViewById(R.id.insurance_layout);
        psf_layout = findViewById(R.id.psf_layout);
        carbon_off_set_layout = findViewById(R.id.carbon_off_set_layout);
        insurance_amount = findViewById(R.id.insurance_amount);
        psf_amount = findViewById(R.id.psf_amount);
        insurance_text = findViewById(R.id.insurance_text);
        psf_text = findViewById(R.id.psf_text);
        farelock_layout = findViewById(R.id.farelock_layout);
        farelock_amount = findViewById(R.id.farelock_amount);
        farelock_text = findViewById(R.id.farelock_text);
        carbon_off_set_text = findViewById(R.id.carbon_off_set_text);
        carbon_off_set_amount = findViewById(R.id.carbon_off_set_amount);
        servicefee_layout = findViewById(R.id.servicefee_layout);
        servicefee_amount = findViewById(R.id.servicefee_amount);
        servicefee_text = findViewById(R.id.servicefee_text);
        spoilagefee_layout = findViewById(R.id.spoilagefee_layout);
        dfarfee_layout = findViewById(R.id.dfarfee_layout);
        dfarfee_amount = findViewById(R.id.dfarfee_amount);
        dfarfee_text = findViewById(R.id.dfarfee_text);
        cfarfee_layout = findViewById(R.id.cfarfee_layout);
        cfarfee_amount = findViewById(R.id.cfarfee_amount);
        cfarfee_text = findViewById(R.id.cfarfee_text);
        spoilagefee_amount = findViewById(R.id.spoilagefee_amount);
        spoilagefee_text = findViewById(R.id.spoilagefee_text);
        // Fonts loaded by loadFonts above are applied to the fixed labels.
        insurance_text.setTypeface(AppController.mediumFont);
        psf_text.setTypeface(AppController.mediumFont);
        carbon_off_set_text.setTypeface(AppController.mediumFont);
      
        tripAddProduct_Amount_layout = findViewById(R.id.tripAddProduct_Amount_layout);
        nxt.setTypeface(AppController.regularFont);
        passengerTxtVw.setTypeface(AppController.mediumFont);
        headingText.setTypeface(AppController.regularFont);
        totaltxtVw.setTypeface(AppController.regularFont);
        amount.setTypeface(AppController.mediumFont);
        amount1.setTypeface(AppController.mediumFont);
        back_text.setTypeface(AppController.regularFont);


        // languagelocale takes precedence over devicelocale. With ar the arrows are mirrored, and
        // with both null the layout's own images stay.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                image_arrow.setImageResource(R.mipmap.left_arrow);
                backClick.setImageDrawable(getResources().getDrawable(
                        R.mipmap.right_chevron));
            } else {
                image_arrow.setImageResource(R.mipmap.arrow_right);
                backClick.setImageDrawable(getResources().getDrawable(
                        R.mipmap.back_arrow));
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                image_arrow.setImageResource(R.mipmap.left_arrow);
                backClick.setImageDrawable(getResources().getDrawable(
                        R.mipmap.right_chevron));
            } else {
                image_arrow.setImageResource(R.mipmap.arrow_right);
                backClick.setImageDrawable(getResources().getDrawable(
                        R.mipmap.back_arrow));
            }
        }
        try {
            // In manage-booking, check-in or departure-modification flows only the arrow icon
            // handles back and the back text is hidden. In other flows the whole back layout is
            // the tap target.
            if (fromManageBook || fromCheckIn || ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn))) {
                back_text.setVisibility(View.GONE);
                backClick.setOnClickListener(v -> {
                    onBackPressed();
                    ctaClick("Back", "Flight Summary", "Travel Extras");

                });
            } else {
                back_button_layout.setOnClickListener(view -> {
                    onBackPressed();
                    ctaClick("Back", "Flight Summary", "Travel Extras");
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The next-step handler, also fired through performClick by the response branches. Only a
        // Valid price status continues: the booking flow opens payment or check-in confirmation,
        // and a modification chooses refund, confirmation or payment from totalAmountPay. Any
        // other status shows a dialog that leads to the slider menu.
        paymentClick.setOnClickListener(view -> {
            // When Utils.clever_tap_enable is set, a KWD booking reports the total directly, and
            // any other currency first converts it through the CurrencyConverter call.
            if (Utils.clever_tap_enable) if (Utils.currency.equals("KWD")) {
                setupClevertap2(Utils.totalAmount);
            } else {
                callCurrencyConverter();
            }
            if ("Valid".equalsIgnoreCase(status)) {

                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                    Intent intent = null;

                    // A total that is not empty and not 0.0 opens the payment screen. A zero total
                    // from check-in opens the check-in confirmation screen instead.
                    if (!Utils.totalAmount.equals("") && !Utils.totalAmount.equals("0.0")) {
                        if (isIrop) dismissDialog();
                        intent = new Intent(SummaryActivity.this, PaymentActivity.class);
                        intent.putExtra("previousScreen", previousScrenn);
                        intent.putExtra("fragmentType", tripType);
                        intent.putExtra("summarydata", listdata);
                        intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        intent.putExtra("flightReference", flightReference);
                        intent.putExtra("fromIrop", isIrop);

                    } else if (fromCheckIn) {
                        if (isIrop) dismissDialog();
                        // callLitmusWorldApiCall runs only when crossAirlineResourcesResponse
                        // enables it and the flow is not a modification, manage booking or
                        // Utils.isModifyFlow.
                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.isLitmusEnabled &&
                                !"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn) && !fromManageBook && !Utils.isModifyFlow) {
                            callLitmusWorldApiCall();
                        }
                        intent = new Intent(SummaryActivity.this, CheckInConfirmationActivity.class);
                    }

                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                    // From manage booking the result is awaited, so onActivityResult can pass it
                    // back to the caller.
                    if (fromManageBook) {
                        startActivityForResult(intent, 1);
                    } else {
                        startActivity(intent);
                    }

                } else {
                    // floatToIntBits is negative exactly when the sign bit is set, so a negative
                    // balance, or negative zero, takes the refund path. Trip-add orders are
                    // cancelled first. On irop the refund and the refund queue entry are made at
                    // once, while other flows ask the user first.
                    if (Float.floatToIntBits(totalAmountPay) < 0) {
                        callCancelOrderApi(bookingData);
                        
                        if (isIrop) {
                            addPaymentToBooking1(String.valueOf(totalAmountPay), bookingData.data.booking.payments.get(0).paymentKey);
                            callIropCreateDeleteApi();
                        } else {
                            showCancelDialog(getString(R.string.payment_credit), String.valueOf(totalAmountPay), bookingData.data.booking.payments.get(0).paymentKey);
                        }
                      
                    } else if (totalAmountPay == 0) {
                        callCancelOrderApi(bookingData);
                        if (isIrop) dismissDialog();
                        Intent intent = new Intent(SummaryActivity.this, BookingConfirmationActivity.class);
                        intent.putExtra("PayAmount", "" + "0");
                        intent.putExtra("fromScreen", "summary");
                        intent.putExtra("fromManageBook", fromManageBook);
                        intent.putExtra("previousScreen", previousScrenn);
                        intent.putExtra("fromIrop", isIrop);
                        startActivity(intent);

                    } else {
                        // A positive balance after a modification goes to the payment screen with
                        // the same extras as the booking flow.
                        if (isIrop) dismissDialog();
                        Intent intent = new Intent(SummaryActivity.this, PaymentActivity.class);
                        intent.putExtra("previousScreen", previousScrenn);
                        intent.putExtra("fragmentType", tripType);
                        intent.putExtra("summarydata", listdata);
                        intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        intent.putExtra("flightReference", flightReference);
                        intent.putExtra("fromIrop", isIrop);
                        startActivity(intent);
                    }
                }
            } else {
                // An invalid price status shows a contact message, worded differently for
                // modifications. OK opens the slider menu.
                if (isIrop) dismissDialog();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                    alertDialogBuilder.setMessage(getString(R.string.contact_jazeera));
                } else {
                    alertDialogBuilder.setMessage(getString(R.string.contact_jazeera_bkn_flow));
                }
                alertDialogBuilder.setPositiveButton(getString(R.string.ok_btn),
                        (arg0, arg1) -> {
                            Intent intent = new Intent(SummaryActivity.this, SliderMenuActivity.class);
                            startActivity(intent);
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
            // Logged on every tap, including the automatic clicks made by the response branches.
            ctaClick("Next Step Payment", "Flight Summary", "Travel Extras");
        });

        // The layout manager is set here, before the first booking response assigns an adapter.
        summary_recyclerView = findViewById(R.id.summary_recyclerView);

        LinearLayoutManager mlayoutManager = new LinearLayoutManager(SummaryActivity.this);
        summary_recyclerView.setLayoutManager(mlayoutManager);

        // Expands the total breakdown. In modify flows the booking total row stays hidden.
        // checkClassRService then hides the fare rows when any fare has class of service R.
        amountlayout.setOnClickListener(view -> {
            base_fare_layout.setVisibility(View.GONE);
            trvlExtraLayout.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            amountlayout1.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            amountlayout.setVisibility(View.GONE);
            travelTypes.setVisibility(View.GONE);

            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                total_amount_layout.setVisibility(View.GONE);
                trvlExtraLayout.setVisibility(View.GONE);
            }
            ctaClick("Expand Total Amount", "Flight Summary", "Travel Extras");
            checkClassRService();

        });
        // Collapses the breakdown back to the single amount row. In modify flows the total row
        // stays hidden.
        amountlayout1.setOnClickListener(view -> {
            amountlayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            amountlayout1.setVisibility(View.GONE);
            base_fare_layout.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);

            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                total_amount_layout.setVisibility(View.GONE);
            }
            ctaClick("Close Total Amount", "Flight Summary", "Travel Extras");
        });

        // Toggles the travel extras list, rotating the arrow to match its state.
        trvlExtraLayout.setOnClickListener(view -> {
            if (travelTypes.getVisibility() == View.GONE) {
                arrow_travel.setRotation(180);
                travelTypes.setVisibility(View.VISIBLE);
                ctaClick("Expand Travel Extras", "Flight Summary", "Travel Extras");
            } else {
                arrow_travel.setRotation(0);
                travelTypes.setVisibility(View.GONE);
                ctaClick("Close Travel Extras", "Flight Summary", "Travel Extras");
            }

        });

        // On irop the dialog is shown once here and kept across the chained calls.
        if (isIrop) {
            displayDialog(SummaryActivity.this);
            summary_irop_rl.setVisibility(View.VISIBLE);
        }

        // The booking load starts only with a connection. Otherwise a toast is shown and the
        // summary stays empty.
        if (NetworkUtils.checkInternetConnection(SummaryActivity.this)) {
            callAPIForBookingDetails();
        } else {
            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
        }

        screenViewEvent("Flight Summary", "Travel Extras");
        siteCoreViewEvent("Flight Summary");
    }



    /**
     * GET with the order id in the query string. The response arrives under getOrderApiForTripAdd
     * and sets the trip-add flags.
     */
    private void callGetOrderApi(String orderId) {
        try {
            String url = CONSTATNTS.getOrderApiForTripAdd + "?order_id=" + orderId;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this
                    , listener, "SummaryActivity", "getOrderApiForTripAdd");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one cancel request per trip-add order, with that order's product ids in product_ids.
     * For example, an order with products p1 and p2 sends product_ids [p1, p2]. The responses are
     * only printed, and failures are caught.
     */
    private void callCancelOrderApi(MealsModel mealsModel) {
        try {
            if (mealsModel!=null && mealsModel.data != null && mealsModel.data.booking != null && mealsModel.data.booking.passengers != null) {
                Map<String, List<String>> data = Utils.getSelectedTripAddProducts(mealsModel);
                try {
                    if (!data.isEmpty()) {
                        for (Map.Entry<String, List<String>> entry : data.entrySet()) {
                            String orderId = entry.getKey();
                            List<String> productIds = entry.getValue();
                            String url = CONSTATNTS.cancelOrder + "?order_id=" + orderId;
                            JSONObject jsonObject = new JSONObject();
                            JSONArray jsonArray = new JSONArray();
                            for (String productId : productIds) {
                                jsonArray.put(productId);
                            }
                            jsonObject.put("product_ids", jsonArray);
                            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", SummaryActivity.this
                                    , listener, "LoadKNetWebView", "CancelOrderApiForTripAddProducts");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests the complete booking under the bookingDetails tag. The dialog is shown here unless
     * on irop, where it is already showing.
     */
    private void callAPIForBookingDetails() {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        if (!isIrop) {
            displayDialog(SummaryActivity.this);
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", SummaryActivity.this
                , listener, "SummaryScreen", "bookingDetails");
    }

    /**
     * The same request under the bookingDetails1 tag, which reloads the booking after a refund
     * without requesting prices again.
     */
    private void callAPIForBookingDetails1() {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        if (!isIrop) {
            displayDialog(SummaryActivity.this);
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", SummaryActivity.this
                , listener, "SummaryScreen", "bookingDetails1");
    }

    /**
     * Builds a passenger and trip profile from bookingData and posts it. A failure while filling
     * the fields is caught, and whatever was put so far is still sent. It reads the first
     * passenger, the first contact and journeys 0 and 1.
     */
    private void callLitmusWorldApiCall() {
        String url = CONSTATNTS.LITMUS_WORLD;
        JSONObject jsonObject = null;
        try {
            boolean isLoggedIn = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE).getBoolean("isloggedin", false);
            jsonObject = new JSONObject();
            jsonObject.put("app_id", Utils.crossAirlineResourcesResponse.appIdForLitmus);
            jsonObject.put("customer_id", bookingData.data.booking.recordLocator);
            jsonObject.put("name", bookingData.data.booking.passengers.get(0).value.name.first + " " + bookingData.data.booking.passengers.get(0).value.name.last);
            jsonObject.put("user_phone", bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0).number);
            jsonObject.put("user_email", bookingData.data.booking.contacts.get(0).value.emailAddress);
            jsonObject.put("tag_flightorigin", bookingData.data.booking.journeys.get(0).designator.origin);
            // One journey is OneWay. Two journeys are Round Trip when the second reverses the
            // first or matches the ist and saw pairs, and multiway otherwise. Any other count
            // leaves the type empty.
            String tag_flighttype = "";
            if (bookingData.data.booking.journeys.size() == 1) {
                tag_flighttype = "OneWay";
            } else if (bookingData.data.booking.journeys.size() == 2) {
                if ((bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination) && bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin))
                        || (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("ist") && bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("saw"))
                        || (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("saw") && bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                    tag_flighttype = "Round Trip";
                } else {
                    tag_flighttype = "multiway";
                }
            }
            jsonObject.put("tag_flighttype", tag_flighttype);
            int adult = 0;
            int child = 0;
            int infant = 0;
            for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                switch (passenger.value.passengerTypeCode) {
                    case "ADT":
                        adult++;
                        break;
                    case "CHD":
                        child++;
                        break;
                    case "INF":
                        infant++;
                        break;
                }
            }
            // Infants are counted but left out of the traveller total.
            int totalPassengers = adult + child;
            jsonObject.put("tag_numberoftravellers", totalPassengers);
            // Fields that may be missing are wrapped separately, so the rest of the profile is
            // still filled.
            try {
                jsonObject.put("tag_transaction_date", bookingData.data.booking.payments.get(0).createdDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            jsonObject.put("tag_city", bookingData.data.booking.contacts.get(0).value.address.city);
            try {
                jsonObject.put("tag_dob", bookingData.data.booking.passengers.get(0).value.info.dateOfBirth);
                jsonObject.put("tag_gender", bookingData.data.booking.passengers.get(0).value.info.gender);
            } catch (Exception e) {
                e.printStackTrace();
            }
            jsonObject.put("tag_pnr", bookingData.data.booking.recordLocator);
            jsonObject.put("tag_departdate", bookingData.data.booking.journeys.get(0).designator.departure);
            jsonObject.put("tag_arrivaldate", bookingData.data.booking.journeys.get(0).designator.arrival);
            jsonObject.put("tag_totalamount", (double) bookingData.data.booking.breakdown.totalAmount);
            // Duration runs from the first leg of the first segment to the first leg of the second
            // segment when a journey has two or more segments, so later segments are ignored.
            // tag_tripduration joins the two values with a comma, leaving a trailing comma for a
            // single journey.
            String originTripDuration = "";
            String destinationTripDuration = "";
            if (bookingData.data.booking.journeys.size() == 1) {
                if (bookingData.data.booking.journeys.get(0).segments.size() == 1) {
                    originTripDuration = Utils.printTimeDifferences(
                            bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                            bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                } else {
                    originTripDuration = Utils.printTimeDifferences(
                            bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                            bookingData.data.booking.journeys.get(0).segments.get(1).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                }

            } else {
                if (bookingData.data.booking.journeys.get(0).segments.size() == 1) {
                    originTripDuration = Utils.printTimeDifferences(
                            bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                            bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                } else {
                    originTripDuration = Utils.printTimeDifferences(
                            bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                            bookingData.data.booking.journeys.get(0).segments.get(1).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                }
                if (bookingData.data.booking.journeys.get(1).segments.size() == 1) {
                    destinationTripDuration = Utils.printTimeDifferences(
                            bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                            bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                } else {
                    destinationTripDuration = Utils.printTimeDifferences(
                            bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                            bookingData.data.booking.journeys.get(1).segments.get(1).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                }
            }
            jsonObject.put("tag_tripduration", originTripDuration + "," + destinationTripDuration);
            if (isLoggedIn) {
                jsonObject.put("tag_origin_loginstatus", "LoggedIn");
                jsonObject.put("tag_return_loginstatus", "LoggedIn");

            } else {
                jsonObject.put("tag_origin_loginstatus", "NonLoggedIn");
                jsonObject.put("tag_return_loginstatus", "NonLoggedIn");
            }
            jsonObject.put("tag_noofadult", adult);
            jsonObject.put("tag_flightdestination", bookingData.data.booking.journeys.get(0).designator.destination);
            jsonObject.put("tag_origin_numberoftravellers", totalPassengers);
            jsonObject.put("tag_return_numberoftravellers", totalPassengers);
            // Flight numbers are carrier code and identifier, with the first two segments joined
            // by a comma.
            String originFlightNumber = "";
            String destinationFlightNumber = "";
            if (bookingData.data.booking.journeys.size() == 1) {
                if (bookingData.data.booking.journeys.get(0).segments.size() == 1) {
                    originFlightNumber = bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier;
                } else {
                    originFlightNumber = bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier + ", " + bookingData.data.booking.journeys.get(0).segments.get(1).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(1).identifier.identifier;
                }

            } else if (bookingData.data.booking.journeys.size() == 2) {
                if (bookingData.data.booking.journeys.get(0).segments.size() == 1) {
                    originFlightNumber = bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier;
                } else {
                    originFlightNumber = bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier + ", " + bookingData.data.booking.journeys.get(0).segments.get(1).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(1).identifier.identifier;
                }
                if (bookingData.data.booking.journeys.get(1).segments.size() == 1) {
                    destinationFlightNumber = bookingData.data.booking.journeys.get(1).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(1).segments.get(0).identifier.identifier;
                } else {
                    destinationFlightNumber = bookingData.data.booking.journeys.get(1).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(1).segments.get(0).identifier.identifier + ", " + bookingData.data.booking.journeys.get(1).segments.get(1).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(1).segments.get(1).identifier.identifier;
                }
            }
            jsonObject.put("tag_origin_flightnumber", originFlightNumber);
            jsonObject.put("tag_return_flightnumber", destinationFlightNumber);
            jsonObject.put("tag_ssr_origin", bookingData.data.booking.journeys.get(0).designator.origin);
            jsonObject.put("tag_srr_return", bookingData.data.booking.journeys.get(0).designator.destination);
            // Collects the first seat of every passenger segment, comma-separated, in seatNo1 for
            // journey 0 and seatNo2 for journey 1. The first loop runs only for one journey, and
            // the block below repeats journey 0 when there are two.
            String seatNo1 = "";
            if (bookingData.data.booking.journeys.size() == 1) {
                for (int k = 0; k < bookingData.data.booking.journeys.get(0).segments.size(); k++) {
                    if (bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment != null && bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.size() > 0) {
                        for (int s = 0; s < bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.size(); s++) {
                            if (bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s).value.seats != null && bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s).value.seats.size() > 0) {
                                if (seatNo1 == null || seatNo1.isEmpty()) {
                                    seatNo1 = bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s).value.seats.get(0).unitDesignator;
                                } else {
                                    seatNo1 = seatNo1 + "," + bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s).value.seats.get(0).unitDesignator;
                                }
                            }
                        }
                    }
                }
            }
            String seatNo2 = "";
            if (bookingData.data.booking.journeys.size() == 2) {
                for (int k = 0; k < bookingData.data.booking.journeys.get(0).segments.size(); k++) {
                    if (bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment != null && bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.size() > 0) {
                        for (int s = 0; s < bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.size(); s++) {
                            if (bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s).value.seats != null && bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s).value.seats.size() > 0) {
                                if (seatNo1 == null || seatNo1.isEmpty()) {
                                    seatNo1 = bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s).value.seats.get(0).unitDesignator;
                                } else {
                                    seatNo1 = seatNo1 + "," + bookingData.data.booking.journeys.get(0).segments.get(k).passengerSegment.get(s).value.seats.get(0).unitDesignator;
                                }
                            }
                        }
                    }
                }
                for (int k = 0; k < bookingData.data.booking.journeys.get(1).segments.size(); k++) {
                    if (bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment != null && bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment.size() > 0) {
                        for (int s = 0; s < bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment.size(); s++) {
                            if (bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment.get(s).value.seats != null && bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment.get(s).value.seats.size() > 0) {
                                if (seatNo2 == null || seatNo2.isEmpty()) {
                                    seatNo2 = bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment.get(s).value.seats.get(0).unitDesignator;
                                } else {
                                    seatNo2 = seatNo2 + "," + bookingData.data.booking.journeys.get(1).segments.get(k).passengerSegment.get(s).value.seats.get(0).unitDesignator;
                                }
                            }
                        }
                    }
                }
            }
            jsonObject.put("tag_seatnumber_origin", seatNo1);
            jsonObject.put("tag_seatnumber_return", seatNo2);
            try {
                jsonObject.put("tag_bookingdateandtime", bookingData.data.booking.info.bookedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The event name tells check-in apart from a booking.
            if (fromCheckIn) {
                jsonObject.put("tag_event_name", "App Web Check-In");

            } else {
                jsonObject.put("tag_event_name", "App Booking");

            }
            jsonObject.put("tag_Application", "Android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted even when building the profile failed part-way. The response stores long_url in
        // Utils.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", SummaryActivity.this
                , listener, "SummaryActivity", "LitmusWorld");

    }



    // Builds the fare summary of every journey (passenger fares, discounts, taxes, change and cancel fees,
    // travel extras and savers club strike-through prices) and, for the last journey, the extra fee rows.
    private void buildFareSummary(MealsModel bookingModel, List<TravelSsrsPriceSummaryResponse.Journey> ssrPriceJourneys, String serviceName) {
        try {
            // status is refreshed from this booking, so each rebuild updates what the next-step
            // handler sees.
            status=bookingModel.data.booking.info.priceStatus;
            List<Map<String, Float>> mealsMap = new ArrayList<>();
            Map<String, Float> feesDetailsMap = new TreeMap<>();
            // All fare rows are rebuilt from scratch, because the summary may be built several
            // times as the responses arrive.
            dyn_layout.removeAllViews();
            int journeyLength=bookingModel.data.booking.journeys.size();

            // infant charges up to the per-journey INFT count belong to the first journey, the rest to the second
            int infantcharges=0;
            int infantfees=0;
            float infantfee_price=0;
            float infantfee=0;
            float infantGstprice_tax=0;
            float infantGstprice1=0;
            float infantTaxprice_tax=0;
            float infanttaxprice1=0;
            float infantassistence_price_tax=0;
            float infantassistence_price=0;
            try {
                // Example: two journeys with an INFT charge of 10 each give 2 INFT charges, so
                // infantcharges is 2/2 = 1. The first INFT adds 10 to infantfee_price, since 1 <=
                // 1, and the second adds 10 to infantfee. Charges other than INFT go to the share
                // set by how many INFT charges came before them.
                if (bookingModel.data.booking.breakdown.passengerTotals.infant != null) {
                    for (int j = 0; j < bookingModel.data.booking.breakdown.passengerTotals.infant.charges.size(); j++) {
                        if (bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).code.equalsIgnoreCase("INFT")) {
                            infantcharges += 1;
                        }
                    }
                    // Integer division. A booking with no journeys throws here, and the catch
                    // leaves every infant sum at 0.
                    infantcharges = infantcharges / journeyLength;
                    for (int j = 0; j < bookingModel.data.booking.breakdown.passengerTotals.infant.charges.size(); j++) {
                        if (bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).code != null
                                && bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).code.equalsIgnoreCase("INFT")) {
                            infantfees += 1;
                            if (infantfees <= infantcharges)
                                infantfee_price = infantfee_price + bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).amount;
                            else
                                infantfee = infantfee + bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).amount;
                        }
                        else if(bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).type!=null &&
                                !bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).code.equalsIgnoreCase("K3") &&
                                !bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).type.equalsIgnoreCase("PromotionDiscount") &&
                                !bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).type.equalsIgnoreCase("7")){
                            // Typed charges other than K3, PromotionDiscount and type 7 land in
                            // infantGstprice_tax or infantGstprice1, and K3 charges below land in
                            // the infantTaxprice pair. The mapping further down sends the first
                            // pair to the tax row and the second to the Gst row.
                            if (infantfees<=infantcharges)
                                infantGstprice_tax=infantGstprice_tax+bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).amount;
                            else
                                infantGstprice1=infantGstprice1+bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).amount;
                        }
                        else if(bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).type!=null &&
                                bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).code.equalsIgnoreCase("K3")){
                            if (infantfees<=infantcharges)
                                infantTaxprice_tax=infantTaxprice_tax+bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).amount;
                            else
                                infanttaxprice1=infanttaxprice1+bookingModel.data.booking.breakdown.passengerTotals.infant.charges.get(j).amount;
                        }
                        else if(bookingModel.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(j).type!=null &&
                                bookingModel.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(j).code.equalsIgnoreCase("PromotionDiscount")
                                && ( Utils.tokenRoleCode==null || Utils.tokenRoleCode.isEmpty()|| ! Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))){
                            // This branch reads the charge at the same index from
                            // data.trip.tripAddv4 rather than from the booking breakdown, and adds
                            // only for roles other than WWWC.
                            if (infantfees<=infantcharges)
                                infantassistence_price_tax=infantassistence_price_tax+bookingModel.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(j).amount;
                            else
                                infantassistence_price=infantassistence_price+bookingModel.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(j).amount;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // passengers that carry a discount code, per passenger type
            int adultCount=0;
            int childCount=0;
            int infantCounts=0;
            // Only passengers with a non-empty discountCode are counted here. OTS passengers are
            // counted in infantCounts. These counts decide how many passengers receive the
            // discount below.
            try {
                List<Booking.Passenger> passengers = bookingData.data.booking.passengers;
                if (passengers!=null){
                    for(int i=0;i<bookingData.data.booking.passengers.size();i++){
                        if(bookingData.data.booking.passengers.get(i).value!=null){
                            if(bookingData.data.booking.passengers.get(i).value.discountCode!=null && !bookingData.data.booking.passengers.get(i).value.discountCode.isEmpty()){
                                if (bookingData.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("ADT")) {
                                    adultCount=adultCount+1;
                                } else if (bookingData.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                                    childCount=childCount+1;
                                } else if (bookingData.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                    infantCounts=infantCounts+1;
                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Builds the rows of one journey at a time. total_saver_discount sums the strike
            // differences of travel extras over all journeys for the WWWC total.
            if (bookingModel.data.booking.journeys!=null) {
                double total_saver_discount=0;
                for (int j = 0; j < bookingModel.data.booking.journeys.size(); j++) {
                    // New maps for each journey, so the extras appear under each journey
                    // separately and in the order they were first put.
                    HashMap<String, Float> travelExtrasMap = new LinkedHashMap<>();
                    HashMap<String, Float> travelExtrasStrikeMap = new LinkedHashMap<>();

                    // journeytext is the header label, such as ORG-DST. journeycodetext is the
                    // same pair joined without a dash and is matched against penalty fee details.
                    String journeytext = bookingModel.data.booking.journeys.get(j).designator.origin + "-" + bookingModel.data.booking.journeys.get(j).designator.destination;
                    String journeycodetext=bookingModel.data.booking.journeys.get(j).designator.origin +bookingModel.data.booking.journeys.get(j).designator.destination;

                    // Per journey, these add one passenger's fare from each segment. Taxes are
                    // multiplied by the passenger count as they are added, while fares are
                    // multiplied later.
                    float adultFareTotal = 0;
                    float adultStrikeFareTotal = 0;
                    float childFareTotal = 0;
                    float childStrikeFareTotal = 0;
                    float adultTaxTotal = 0;
                    float childTaxTotal = 0;
                    float adultGstTotal = 0;
                    float childGstTotal = 0;
                    float duoSeatStrikeFareTotal = 0;
                    float duoSeatFareTotal = 0;
                    float duoSeatTaxTotal = 0;
                    float duoSeatGstTotal = 0;
                    float adultDiscount = 0;
                    float childDiscount = 0;
                    float duoSeatDiscount = 0;

                    // Per-segment values for one passenger of each type, reset for every segment.
                    for (Journeys.segments segments : bookingModel.data.booking.journeys.get(j).segments) {
                        int adultFareCount = 0;
                        int childFareCount = 0;
                        int duoSeatFareCount = 0;
                        float adultFare = 0;
                        float adultStrikeFare = 0;
                        float adultTax = 0;
                        float adultGst = 0;
                        float adultTaxSum = 0;
                        float adultGstSum = 0;
                        float childFare = 0;
                        float childStrikeFare = 0;
                        float childTax = 0;
                        float childGst = 0;
                        float childTaxSum = 0;
                        float childGstSum = 0;
                        float duoSeatFare = 0;
                        float duoSeatStrikeFare = 0;
                        float duoSeatTax = 0;
                        float duoSeatGst = 0;
                        float duoSeatTaxSum = 0;
                        float duoSeatGstSum = 0;

                        // Every fare of the segment and every passenger fare in it are read,
                        // sorted by passenger type.
                        for (Journeys.fares obj : segments.fares) {
                            for (Journeys.passengerFares passengerFares : obj.passengerFares) {

                                // Only the last ADT passenger fare of a segment counts. A second
                                // one resets the count to 1 and clears the fare and sums, so the
                                // values stay per passenger instead of adding up across
                                // passengers.
                                if (passengerFares.passengerType.equalsIgnoreCase("ADT")) {
                                    adultFareCount++;
                                    if (adultFareCount > 1) {
                                        adultFareCount = 1;
                                        adultFare = 0;
                                        adultGstSum = 0;
                                        adultTaxSum = 0;
                                    }
                                    if (passengerFares.serviceCharges.size() > 0) {
                                        float farePrice = 0;
                                        float farePrice1 = 0;
                                        for (Journeys.serviceCharges serviceCharges : passengerFares.serviceCharges) {
                                            // Charges with no type or a non-positive amount are
                                            // skipped, so a discount must arrive as a positive
                                            // amount to be counted.
                                            if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && Float.valueOf(serviceCharges.amount) > 0) {
                                                // Types other than FarePrice and the discount types
                                                // PromotionDiscount, Discount, 7 and 1 are taxes:
                                                // code K3 goes to the Gst sum and the rest to the
                                                // tax sum. For WWWC the fare is FarePrice minus the
                                                // discount, and FarePrice becomes the strike fare.
                                                // For other roles FarePrice is the fare and the
                                                // discount is kept apart.
                                                if (!serviceCharges.type.equalsIgnoreCase("FarePrice")
                                                        && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                        && !serviceCharges.type.equalsIgnoreCase("Discount")
                                                        && !serviceCharges.type.equalsIgnoreCase("7")
                                                        && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                    // The type checks here repeat the outer ones, so
                                                    // only the K3 code decides between tax and Gst.
                                                    if (serviceCharges.type != null && !serviceCharges.code.equalsIgnoreCase("K3")
                                                            && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                            && !serviceCharges.type.equalsIgnoreCase("7")
                                                            && !serviceCharges.type.equalsIgnoreCase("Discount")
                                                            && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                        adultTaxSum = adultTaxSum + Float.valueOf(serviceCharges.amount);
                                                        adultTax = adultTaxSum;
                                                    } else if (serviceCharges.code != null && serviceCharges.code.equalsIgnoreCase("K3")) {
                                                        adultGstSum = adultGstSum + Float.valueOf(serviceCharges.amount);
                                                        adultGst = adultGstSum;
                                                    }
                                                } else if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    // Example for WWWC: FarePrice 50 then Discount 10
                                                    // gives adultFare 40 and a strike fare of 50. If the
                                                    // discount comes first, farePrice is still 0, so
                                                    // adultFare is briefly -10 until FarePrice arrives
                                                    // and sets it to 40.
                                                    if (serviceCharges.type.equalsIgnoreCase("FarePrice")){
                                                        farePrice = Float.valueOf(serviceCharges.amount);
                                                    }else {
                                                        farePrice1= Float.valueOf(serviceCharges.amount);
                                                    }
                                                    adultFare = farePrice - farePrice1;
                                                    adultStrikeFare = farePrice;
                                                } else if (serviceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                    adultFare = Float.valueOf(serviceCharges.amount);
                                                } else if (serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                        || serviceCharges.type.equalsIgnoreCase("Discount")
                                                        || serviceCharges.type.equalsIgnoreCase("7")
                                                        || serviceCharges.type.equalsIgnoreCase("1")) {
                                                    // Only the last discount amount is kept, as a
                                                    // per-passenger value.
                                                    adultDiscount = Float.valueOf(serviceCharges.amount);
                                                }
                                            }
                                        }
                                    }
                                } else if (passengerFares.passengerType.equalsIgnoreCase("CHD")) {
                                    // The child fare follows the same rules as the adult fare.
                                    childFareCount++;
                                    if (childFareCount > 1) {
                                        childFareCount = 1;
                                        childFare = 0;
                                        childGstSum = 0;
                                        childTaxSum = 0;
                                    }
                                    float farePrice = 0;
                                    float farePrice1 = 0;
                                    for (Journeys.serviceCharges serviceCharges : passengerFares.serviceCharges) {
                                        if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && Float.valueOf(serviceCharges.amount) > 0) {
                                            if (!serviceCharges.type.equalsIgnoreCase("FarePrice")
                                                    && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                    && !serviceCharges.type.equalsIgnoreCase("Discount")
                                                    && !serviceCharges.type.equalsIgnoreCase("7")
                                                    && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                if (serviceCharges.type != null && !serviceCharges.code.equalsIgnoreCase("K3")
                                                        && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                        && !serviceCharges.type.equalsIgnoreCase("7")
                                                        && !serviceCharges.type.equalsIgnoreCase("Discount")
                                                        && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                    childTaxSum = childTaxSum + Float.valueOf(serviceCharges.amount);
                                                    childTax = childTaxSum;
                                                } else if (serviceCharges.code != null && serviceCharges.code.equalsIgnoreCase("K3")) {
                                                    childGstSum = childGstSum + Float.valueOf(serviceCharges.amount);
                                                    childGst = childGstSum;
                                                }
                                            } else if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                if (serviceCharges.type.equalsIgnoreCase("FarePrice")){
                                                    farePrice = Float.valueOf(serviceCharges.amount);
                                                }else {
                                                    farePrice1= Float.valueOf(serviceCharges.amount);
                                                }
                                                childFare = farePrice - farePrice1;
                                                childStrikeFare = farePrice;
                                            } else if (serviceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                childFare = Float.valueOf(serviceCharges.amount);
                                            } else if (serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                    || serviceCharges.type.equalsIgnoreCase("Discount")
                                                    || serviceCharges.type.equalsIgnoreCase("7")
                                                    || serviceCharges.type.equalsIgnoreCase("1")) {
                                                childDiscount = Float.valueOf(serviceCharges.amount);
                                            }
                                        }
                                    }
                                } else if (passengerFares.passengerType.equalsIgnoreCase("OTS")) {
                                    // OTS passenger fares follow the same classification.
                                    duoSeatFareCount++;
                                    if (duoSeatFareCount > 1) {
                                        duoSeatFareCount = 1;
                                        duoSeatFare = 0;
                                        duoSeatGstSum = 0;
                                        duoSeatTaxSum = 0;
                                    }
                                    float farePrice = 0;
                                    float farePrice1 = 0;
                                    for (Journeys.serviceCharges serviceCharges : passengerFares.serviceCharges) {
                                        if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && Float.valueOf(serviceCharges.amount) > 0) {
                                            if (!serviceCharges.type.equalsIgnoreCase("FarePrice")
                                                    && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                    && !serviceCharges.type.equalsIgnoreCase("Discount")
                                                    && !serviceCharges.type.equalsIgnoreCase("7")
                                                    && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                if (serviceCharges.type != null && !serviceCharges.code.equalsIgnoreCase("K3")
                                                        && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                        && !serviceCharges.type.equalsIgnoreCase("7")
                                                        && !serviceCharges.type.equalsIgnoreCase("Discount")
                                                        && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                    duoSeatTaxSum = duoSeatTaxSum + Float.valueOf(serviceCharges.amount);
                                                    duoSeatTax = duoSeatTaxSum;
                                                } else if (serviceCharges.code != null && serviceCharges.code.equalsIgnoreCase("K3")) {
                                                    duoSeatGstSum = duoSeatGstSum + Float.valueOf(serviceCharges.amount);
                                                    duoSeatFare = duoSeatGstSum;
                                                }
                                            } else if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                if (serviceCharges.type.equalsIgnoreCase("FarePrice")){
                                                    farePrice = Float.valueOf(serviceCharges.amount);
                                                }else {
                                                    farePrice1= Float.valueOf(serviceCharges.amount);
                                                }
                                                duoSeatFare = farePrice - farePrice1;
                                                duoSeatStrikeFare = farePrice;
                                            } else if (serviceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                duoSeatFare = Float.valueOf(serviceCharges.amount);
                                            } else if (serviceCharges.type.equalsIgnoreCase("PromotionDiscount")
                                                    || serviceCharges.type.equalsIgnoreCase("Discount")
                                                    || serviceCharges.type.equalsIgnoreCase("7")
                                                    || serviceCharges.type.equalsIgnoreCase("1")) {
                                                duoSeatDiscount = Float.valueOf(serviceCharges.amount);
                                            }
                                        }
                                    }
                                }
                                // The last passenger type seen is left in GtmManager.
                                GtmManager.Instance().setpassengertype(passengerFares.passengerType);
                            }
                        }

                        // Example: two segments with an adult tax of 5 each and 3 adults give
                        // adultTaxTotal 2 * 5 * 3 = 30, while adultFareTotal adds the
                        // per-passenger fare of each segment.
                        adultFareTotal += adultFare;
                        adultStrikeFareTotal += adultStrikeFare;
                        adultTaxTotal += adultTax * adultCounter;
                        childStrikeFareTotal += childStrikeFare;
                        childFareTotal += childFare;
                        childTaxTotal += childTax * childCounter;
                        childGstTotal += childGst * childCounter;
                        adultGstTotal += adultGst * adultCounter;
                        duoSeatFareTotal += duoSeatFare;
                        duoSeatStrikeFareTotal += duoSeatStrikeFare;
                        duoSeatTaxTotal += duoSeatTax * duoSeatCount;
                        duoSeatGstTotal += duoSeatGst * duoSeatCount;
                    }

                    // change, cancel and insurance penalty fees of this journey when the departure is being modified
                    float changeFeeGst = 0;
                    // These stay 0 outside a departure modification, so the change, cancel and
                    // insurance rows are hidden by their zero value.
                    float cancelFee = 0;
                    float changeFee = 0;
                    float insuranceFee = 0;
                    // A fee belongs to this journey when its detail contains the joined origin and
                    // destination.
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                        for (Booking.Passenger passenger : bookingModel.data.booking.passengers) {
                            for (Booking.Services services : passenger.value.fees) {
                                if (services.detail != null && !services.detail.isEmpty() && journeycodetext != null
                                        && !journeycodetext.isEmpty() && services.detail.contains(journeycodetext)) {
                                    List<Booking.ServiceCharge> penaltyCharges = services.serviceCharges;
                                    if (services.type != null && !services.type.isEmpty()
                                            && services.code != null && !services.code.isEmpty()) {
                                        // CG or CH penalty fees are split: k3 charges add to the
                                        // Gst row and all other charges to the change fee.
                                        if (services.type.equalsIgnoreCase("PenaltyFee")
                                                && (services.code.startsWith("CG") || services.code.startsWith("CH"))) {
                                            for (Booking.ServiceCharge charge : penaltyCharges) {
                                                if (charge != null && charge.code.equalsIgnoreCase("k3")) {
                                                    changeFeeGst += charge.amount;
                                                } else {
                                                    changeFee += charge.amount;
                                                }
                                            }
                                        }
                                        // All charges of CX penalty fees add up to the cancel fee.
                                        if (services.type.equalsIgnoreCase("PenaltyFee") && services.code.startsWith("CX")) {
                                            for (Booking.ServiceCharge charge : penaltyCharges) {
                                                cancelFee += charge.amount;
                                            }
                                        }
                                        // MINS fees whose note contains flightReference add their
                                        // absolute amounts, so a refunded premium also shows as
                                        // positive.
                                        if (services.note != null && !services.note.isEmpty()
                                                && services.code.equalsIgnoreCase("MINS")
                                                && services.note.contains(flightReference)) {
                                            for (Booking.ServiceCharge charge : penaltyCharges) {
                                                insuranceFee += Math.abs(charge.amount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Collects fees that are not overridden and whose code equals, ignoring case,
                    // the first payment gateway fee code from
                    // Utils.enablePaymentGatewayFeeResponseData.
                    List<Booking.Services> services_list_serviceFee = new ArrayList<>();
                    try {
                        if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0)
                            for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                                if (bookingData.data.booking.passengers.get(i).value.fees != null && bookingData.data.booking.passengers.get(i).value.fees.size() > 0) {
                                    for (int j5 = 0; j5 < bookingData.data.booking.passengers.get(i).value.fees.size(); j5++) {
                                        if (bookingData.data.booking.passengers.get(i).value.fees.get(j5).code != null && !bookingData.data.booking.passengers.get(i).value.fees.get(j5).code.isEmpty() && Utils.enablePaymentGatewayFeeResponseData != null && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode != null && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.size() > 0) {
                                            if (!bookingData.data.booking.passengers.get(i).value.fees.get(j5).code.isEmpty() && bookingData.data.booking.passengers.get(i).value.fees.get(j5).code.toUpperCase().equalsIgnoreCase(Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.get(0).toUpperCase())) {
                                                if (!bookingData.data.booking.passengers.get(i).value.fees.get(j5).override) {
                                                    services_list_serviceFee.add(bookingData.data.booking.passengers.get(i).value.fees.get(j5));
                                                }
                                            }
                                        }

                                    }
                                }

                            }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    // The sum of positive charge amounts of those fees, shown later as the psf
                    // row. It is computed for each journey but only used on the last one.
                    Float totalAmount_Otf = 0f;
                    try {
                        if (services_list_serviceFee.size() > 0) {
                            for (Booking.Services services : services_list_serviceFee) {
                                if (services.serviceCharges != null && services.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge serviceCharge : services.serviceCharges) {
                                        if (serviceCharge.amount > 0) {
                                            totalAmount_Otf = totalAmount_Otf + serviceCharge.amount;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Passenger rows are built only for one or two journeys. With more journeys
                    // the passenger maps are not rebuilt here.
                    if (journeyLength == 1 || journeyLength == 2) {
                        // New maps for each journey, so rows from the previous journey do not
                        // carry over.
                        passengesHashMap=new LinkedHashMap<>();
                        passengesStrikeHashMap=new LinkedHashMap<>();

                        // selected bundle of this journey
                        String bundleName = "";
                        String bundleAmount = "";
                        try {
                            // Every ServiceBundle SSR of the matching journey adds its amount, and
                            // the name comes from the last one. For example, bundle SSRs of 5 and
                            // 7 give bundleAmount 12.0.
                            if (ssrPriceJourneys.size() > 0) {
                                double bundleTotal = 0;
                                for (int i = 0; i < ssrPriceJourneys.size(); i++) {
                                    if (ssrPriceJourneys.get(i).journeyKey.equalsIgnoreCase(bookingModel.data.booking.journeys.get(j).journeyKey)) {
                                        for (int l = 0; l < ssrPriceJourneys.get(i).ssrs.size(); l++) {
                                            if (ssrPriceJourneys.get(i).ssrs.get(l).feeType != null
                                                    && !ssrPriceJourneys.get(i).ssrs.get(l).feeType.isEmpty()
                                                    && ssrPriceJourneys.get(i).ssrs.get(l).feeType.equalsIgnoreCase("ServiceBundle")) {
                                                bundleName = Utils.returnBundleNameByFeeCode(ssrPriceJourneys.get(i).ssrs.get(l).ssrCode);
                                                bundleTotal += Double.parseDouble(ssrPriceJourneys.get(i).ssrs.get(l).amount);
                                                bundleAmount = String.valueOf(bundleTotal);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // the second of two journeys takes the infant amounts counted beyond the first journey's share
                        boolean isSecondJourney = journeyLength == 2 && j == 1;
                        // For the second of two journeys the amounts counted past the first
                        // journey's INFT share are used. The names cross over: the non-K3 sums
                        // feed the tax row and the K3 sums feed the Gst row.
                        float infantTaxAmount = isSecondJourney ? infantGstprice1 : infantGstprice_tax;
                        float infantGstAmount = isSecondJourney ? infanttaxprice1 : infantTaxprice_tax;
                        float infantDiscountAmount = isSecondJourney ? infantassistence_price : infantassistence_price_tax;
                        float infantFareAmount = isSecondJourney ? infantfee : infantfee_price;

                        // The tax and Gst rows add the per-type totals and this journey's infant
                        // share. The Gst row also takes the k3 part of the change fees.
                        float taxAmount = adultTaxTotal + childTaxTotal + duoSeatTaxTotal + infantTaxAmount;
                        float gstAmount = adultGstTotal + childGstTotal + duoSeatGstTotal + infantGstAmount + changeFeeGst;

                        // The discount goes to the adults holding a discount code when there are
                        // any, otherwise to all adults. Example: discount 10 with 3 adults, one of
                        // them holding a code, gives 10; with none holding a code it gives 30. A
                        // fare of 40 then gives an adult row of 40 * 3 - 10 = 110.
                        float adultDiscountAmount;
                        if (adultDiscount > 0 && adultCount > 0) {
                            adultDiscountAmount = adultCount * adultDiscount;
                        } else if (adultDiscount > 0) {
                            adultDiscountAmount = adultCounter * adultDiscount;
                        } else {
                            adultDiscountAmount = 0;
                        }
                        float adultAmount = adultFareTotal * adultCounter - adultDiscountAmount;
                        float adultDiscountSum;
                        // When the discount uses up the fare, the row shows 0 and the discount row
                        // takes the per-head discount times all adults. For example, 2 adults with
                        // discount 10 give 20.
                        if (adultAmount > 0) {
                            adultDiscountSum = adultDiscountAmount;
                            passengesHashMap.put(getString(R.string.adult), adultAmount);
                        } else {
                            adultDiscountSum = adultDiscount * adultCounter;
                            passengesHashMap.put(getString(R.string.adult), 0.0f);
                        }

                        // Child discounts follow the same rules, using the count of children
                        // holding a code.
                        float childDiscountAmount;
                        if (childDiscount > 0 && childCount > 0) {
                            childDiscountAmount = childCount * childDiscount;
                        } else if (childDiscount > 0) {
                            childDiscountAmount = childCounter * childDiscount;
                        } else {
                            childDiscountAmount = 0;
                        }
                        float childAmount = childFareTotal * childCounter - childDiscountAmount;
                        float childDiscountSum;
                        if (childAmount > 0) {
                            childDiscountSum = childDiscountAmount;
                            passengesHashMap.put(getString(R.string.child), childAmount);
                        } else {
                            childDiscountSum = childDiscount * childCounter;
                            passengesHashMap.put(getString(R.string.child), 0.0f);
                        }

                        // OTS discounts use the count of OTS passengers holding a code and are not
                        // added to discountTotal.
                        float duoSeatDiscountAmount;
                        if (duoSeatDiscount > 0 && infantCounts > 0) {
                            duoSeatDiscountAmount = infantCounts * duoSeatDiscount;
                        } else if (duoSeatDiscount > 0) {
                            duoSeatDiscountAmount = duoSeatCount * duoSeatDiscount;
                        } else {
                            duoSeatDiscountAmount = 0;
                        }
                        float duoSeatAmount = duoSeatFareTotal * duoSeatCount - duoSeatDiscountAmount;
                        if (duoSeatAmount > 0) {
                            passengesHashMap.put(getString(R.string.duo_seat), duoSeatAmount);
                        } else {
                            passengesHashMap.put(getString(R.string.duo_seat), 0.0f);
                        }

                        // discountTotal joins the adult and child discounts with the infant
                        // PromotionDiscount share. The discount row appears only when the booking
                        // has no OTS passenger.
                        float discountTotal = adultDiscountSum + childDiscountSum + infantDiscountAmount;
                        // The infant row shows this journey's INFT fare share.
                        passengesHashMap.put(getString(R.string.infant), infantFareAmount);
                        if (duoSeatCount == 0) {
                            passengesHashMap.put(getString(R.string.discountfee), discountTotal);
                        }
                        // LinkedHashMap keeps the put order, so rows appear as adult, child, duo
                        // seat, infant, discount, change, cancel, insurance, tax, Gst and bundle.
                        passengesHashMap.put(getString(R.string.changeFeesKey), changeFee);
                        passengesHashMap.put(getString(R.string.cancelFeesKey), cancelFee);
                        passengesHashMap.put(getString(R.string.update_insurance_fee), insuranceFee);
                        passengesHashMap.put(getString(R.string.tax), taxAmount);
                        passengesHashMap.put(getString(R.string.gst_text), gstAmount);
                        if (bundleName != null && !bundleName.isEmpty() && bundleAmount != null && !bundleAmount.isEmpty()) {
                            passengesHashMap.put(bundleName, Float.parseFloat(bundleAmount));
                        }
                        // Strike fares are multiplied by the passenger count like the fares.
                        // Outside WWWC they stay 0, which hides the strike line.
                        passengesStrikeHashMap.put(getString(R.string.adult), adultStrikeFareTotal * adultCounter);
                        passengesStrikeHashMap.put(getString(R.string.child), childStrikeFareTotal * childCounter);
                        passengesStrikeHashMap.put(getString(R.string.duo_seat), duoSeatStrikeFareTotal * duoSeatCount);
                    }

                    // Travel extras of this journey come from the SSR price summary, matched on
                    // journeyKey. Each SSR is routed to one label by its code, and its tax, except
                    // for CG2, adds to a Gst extras row.
                    if (bookingModel.data.booking.breakdown.passengerTotals.specialServices != null || bookingModel.data.booking.breakdown.passengerTotals.seat != null || bookingModel.data.booking.breakdown.passengerTotals.services != null) {

                        // This loop reads the seletedSsrsJouneys field rather than the
                        // ssrPriceJourneys parameter.
                        for (TravelSsrsPriceSummaryResponse.Journey journey1 : seletedSsrsJouneys) {

                            if (bookingModel.data.booking.journeys.get(j).journeyKey != null && !bookingModel.data.booking.journeys.get(j).journeyKey.isEmpty()
                                    && bookingModel.data.booking.journeys.get(j).journeyKey.equalsIgnoreCase(journey1.journeyKey)){
                                float floatValuetaxForSummary=0;
                                for (TravelSsrsPriceSummaryResponse.Ssr ssr:journey1.ssrs){
                                    // amount is text. A value that is not numeric throws and ends
                                    // the whole build through the outer catch.
                                    float ssr_amount= Float.valueOf(ssr.amount);
                                    if (ssr.tax!=null && !ssr.tax.isEmpty() && ! ssr.ssrCode.equalsIgnoreCase("CG2") ){
                                        floatValuetaxForSummary= floatValuetaxForSummary+Float.valueOf(ssr.tax);
                                    }

                                    // The tests run in order and the first match wins. contains
                                    // matches anywhere in the code, so a code containing PFLY is
                                    // caught by the earlier PFL test and added to the pflytext2
                                    // row.
                                    if (!Utils.getMealsNameEng(this, ssr.ssrCode).isEmpty()) {
                                        float totalMealsAmount = 0;
                                        totalMealsAmount = travelExtrasMap.get(getString(R.string.mealstext)) == null ? 0 : (travelExtrasMap.get(getString(R.string.mealstext)));
                                        totalMealsAmount = totalMealsAmount + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.mealstext), totalMealsAmount);
                                        // For WWWC, when both the token role and the acting role
                                        // are WWWC, each extra also adds its savers club
                                        // difference to the strike map through
                                        // gettingTheSsrsStrikeAmount.
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
                                            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap,ssr.ssrCode, ssr_amount,R.string.mealstext);
                                            }

                                        }
                                    } else if (ssr.ssrCode.contains("LOUN") || ssr.ssrCode.contains("LOUC")) {
                                        float tlLoungemount = 0;
                                        tlLoungemount = travelExtrasMap.get(getString(R.string.lounge)) == null ? 0 : (travelExtrasMap.get(getString(R.string.lounge)));
                                        tlLoungemount = tlLoungemount + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.lounge), tlLoungemount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ) {
                                            if  (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
                                                gettingTheSsrsStrikeAmount( travelExtrasStrikeMap,   ssr.ssrCode,    ssr_amount ,R.string.lounge);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.contains("PRRT") ) {
                                        float tpriorityservicemount = 0;
                                        tpriorityservicemount = travelExtrasMap.get(getString(R.string.priority_service)) == null ? 0 : (travelExtrasMap.get(getString(R.string.priority_service)));
                                        tpriorityservicemount = tpriorityservicemount + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.priority_service), tpriorityservicemount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.priority_service);
                                            }
                                        }
                                    }
                                    else if (Utils.isSsrBaggageOrNot(ssr.ssrCode)) {

                                        float tbaggageFee = 0.0f;
                                        tbaggageFee = travelExtrasMap.get(getString(R.string.baggage)) == null ? 0 : (travelExtrasMap.get(getString(R.string.baggage)));
                                        tbaggageFee = tbaggageFee + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.baggage), tbaggageFee);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.baggage);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("CB07")) {

                                        float extra_handBaggageText = 0.0f;
                                        extra_handBaggageText = travelExtrasMap.get(getString(R.string.extra_handBaggage_text)) == null ? 0 : (travelExtrasMap.get(getString(R.string.extra_handBaggage_text)));
                                        extra_handBaggageText = extra_handBaggageText + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.extra_handBaggage_text), extra_handBaggageText);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.extra_handBaggage_text);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("XBPT")) {

                                        float crossAirlineBaggage = 0.0f;
                                        crossAirlineBaggage = travelExtrasMap.get(getString(R.string.crossAirLineBaggage)) == null ? 0 : (travelExtrasMap.get(getString(R.string.crossAirLineBaggage)));
                                        crossAirlineBaggage = crossAirlineBaggage + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.crossAirLineBaggage), crossAirlineBaggage);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.crossAirLineBaggage);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.contains("CO2")) {

                                        float tcarbonfootmount = 0.0f;
                                        tcarbonfootmount = travelExtrasMap.get(getString(R.string.carbon_foot_print)) == null ? 0 : (travelExtrasMap.get(getString(R.string.carbon_foot_print)));
                                        tcarbonfootmount = tcarbonfootmount + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.carbon_foot_print), tcarbonfootmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.carbon_foot_print);
                                            }
                                        }
                                    }

                                    else if (ssr.ssrCode.contains("VIVA") || ssr.ssrCode.contains("VIV1") || ssr.ssrCode.contains("VIV2") || ssr.ssrCode.contains("VIVC")   ) {

                                        float vivlounge = 0.0f;
                                        vivlounge = travelExtrasMap.get(getString(R.string.vivlounge)) == null ? 0 : (travelExtrasMap.get(getString(R.string.vivlounge)));
                                        // Negative amounts are added as their absolute value, so
                                        // they increase the row.
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        vivlounge = vivlounge + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.vivlounge), vivlounge);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.vivlounge);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.contains("PCRT") || ssr.ssrCode.contains("PCRK") || ssr.ssrCode.contains("PCFK")) {

                                        // PCR rows compute their strike amount inline with the
                                        // same formula as gettingTheSsrsStrikeAmount, and do so
                                        // only when the discount list is set.
                                        float pcrt_jarallah = 0.0f;
                                        pcrt_jarallah = travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") == null ? 0 : (travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")"));
                                        pcrt_jarallah = pcrt_jarallah + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrt_jarallah);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")
                                                    && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {

                                                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                                                    for (int l = 0; l < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); l++) {
                                                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(l).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) {

                                                            float pcrt_jarallah_amount = 0.0f;
                                                            pcrt_jarallah_amount = travelExtrasStrikeMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") == null ? 0 : (travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")"));
                                                            if (ssr_amount > 0) {
                                                                // With an amount of 90 and a discount of 10 percent,
                                                                // the undiscounted price is 90 / (100 - 10) * 100 =
                                                                // 100, so 10 is added to the strike amount.
                                                                float pcrt_jarallah_amount_striptext = pcrt_jarallah_amount + ((ssr_amount / (100.0f - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage))) * 100.0f - ssr_amount);
                                                                travelExtrasStrikeMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrt_jarallah_amount_striptext);
                                                            } else
                                                                travelExtrasStrikeMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrt_jarallah_amount);
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.contains("PCRI")) {

                                        float pcri_negative_lab = 0.0f;
                                        pcri_negative_lab = travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")") == null ? 0 : (travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")"));
                                        pcri_negative_lab = pcri_negative_lab + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcri_negative_lab);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")
                                                    && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {

                                                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                                                    for (int l = 0; l < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); l++) {
                                                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(l).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) {

                                                            float pcri_nagitive_lab_amount = 0.0f;
                                                            pcri_nagitive_lab_amount = travelExtrasStrikeMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")") == null ? 0 : (travelExtrasStrikeMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")"));
                                                            if (ssr_amount > 0.0f) {
                                                                float pcri_nagitive_lab_amount_striptext = pcri_nagitive_lab_amount + ((ssr_amount / (100.0f - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage))) * 100.0f - ssr_amount);
                                                                travelExtrasStrikeMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcri_nagitive_lab_amount_striptext);
                                                            } else
                                                                travelExtrasStrikeMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcri_nagitive_lab_amount);
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PCRH")) {

                                        float kuwait_hospital_lab = 0.0f;
                                        kuwait_hospital_lab = travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")") == null ? 0 : (travelExtrasMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")"));
                                        kuwait_hospital_lab = kuwait_hospital_lab + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", kuwait_hospital_lab);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")
                                                    && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {

                                                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                                                    for (int l = 0; l < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); l++) {
                                                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(l).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) {

                                                            float kuwait_hospital_lab_amount = 0.0f;
                                                            kuwait_hospital_lab_amount = travelExtrasStrikeMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")") == null ? 0 : (travelExtrasStrikeMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")"));
                                                            if (ssr_amount > 0.0f) {
                                                                float kuwait_hospital_lab_amount_striptext = kuwait_hospital_lab_amount + ((ssr_amount / (100.0f - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage))) * 100.0f - ssr_amount);
                                                                travelExtrasStrikeMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", kuwait_hospital_lab_amount_striptext);
                                                            } else
                                                                travelExtrasStrikeMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", kuwait_hospital_lab_amount);
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PFL")) {

                                        float parkFlyReturnAmount = 0.0f;
                                        parkFlyReturnAmount = travelExtrasMap.get(getString(R.string.pflytext2)) == null ? 0 : (travelExtrasMap.get(getString(R.string.pflytext2)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        parkFlyReturnAmount = parkFlyReturnAmount + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.pflytext2), parkFlyReturnAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.pflytext2);
                                            }
                                        }
                                    } else if (!Utils.getDutyFreeNameEng(this, ssr.ssrCode).isEmpty()) {

                                        float dutyamount = 0.0f;
                                        dutyamount = travelExtrasMap.get(getString(R.string.Duty_free)) == null ? 0 : (travelExtrasMap.get(getString(R.string.Duty_free)));
                                        dutyamount = dutyamount + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.Duty_free), dutyamount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.Duty_free);
                                            }
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("SF") || ssr.ssrCode.equalsIgnoreCase("SF1")  || ssr.feeType.equalsIgnoreCase("SeatFee")) {
                                        float totalSeatFee = travelExtrasMap.get(getString(R.string.seat)) == null ? 0 : (travelExtrasMap.get(getString(R.string.seat)));
                                        // a non-positive seat amount is left out while a bundle package is selected
                                        if (!(ssr_amount <= 0.0) || !SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                                            // When the seat amount is not positive and a bundle
                                            // package is selected, the seat total is left
                                            // unchanged.
                                            travelExtrasMap.put(getString(R.string.seat), totalSeatFee + ssr_amount);
                                        }
                                        // Seat strike amounts are taken from every seat charge of
                                        // the booking breakdown rather than from this SSR's
                                        // amount.
                                        for (int i = 0; i < bookingData.data.booking.breakdown.passengerTotals.seat.charges.size(); i++) {
                                            if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")
                                                    && Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).code, bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).amount.floatValue(), R.string.seat);
                                            }
                                        }

                                    } else if (ssr.ssrCode.contains("PCAR")||ssr.ssrCode.contains("PFLY")) {

                                        // PCAR codes, and PFLY codes not already caught by the PFL
                                        // test, add their absolute amount to the pflytext1 row.
                                        float pflytext1 = 0.0f;
                                        pflytext1 = travelExtrasMap.get(getString(R.string.pflytext1)) == null ? 0 : (travelExtrasMap.get(getString(R.string.pflytext1)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        pflytext1 = pflytext1 + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.pflytext1), pflytext1);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.pflytext1);
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PFCI")) {

                                        float pflyplatinum = 0.0f;
                                        pflyplatinum = travelExtrasMap.get(getString(R.string.pflytext2)) == null ? 0 : (travelExtrasMap.get(getString(R.string.pflytext2)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        pflyplatinum = pflyplatinum + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.pflytext2), pflyplatinum);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.pflytext2);
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("MINS")) {

                                        float insurance = 0.0f;
                                        insurance = travelExtrasMap.get(getString(R.string.insurance)) == null ? 0 : (travelExtrasMap.get(getString(R.string.insurance)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        insurance = insurance + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.insurance), insurance);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.insurance);
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("CO2")) {

                                        float carbon_foot_print = 0.0f;
                                        carbon_foot_print = travelExtrasMap.get(getString(R.string.carbon_foot_print)) == null ? 0 : (travelExtrasMap.get(getString(R.string.carbon_foot_print)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        carbon_foot_print = carbon_foot_print + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.carbon_foot_print), carbon_foot_print);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.carbon_foot_print);
                                            }
                                        }
                                    }

                                    else if (ssr.ssrCode.contains("VIVA") || ssr.ssrCode.contains("VIV1") || ssr.ssrCode.contains("VIV2") || ssr.ssrCode.contains("VIVC")  ) {

                                        float vivlounge = 0.0f;
                                        vivlounge = travelExtrasMap.get(getString(R.string.vivlounge)) == null ? 0 : (travelExtrasMap.get(getString(R.string.vivlounge)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        vivlounge = vivlounge + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.vivlounge), vivlounge);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount, R.string.vivlounge);
                                            }
                                        }
                                    }

                                    else if (ssr.ssrCode.equalsIgnoreCase("WCHS") || ssr.ssrCode.equalsIgnoreCase("WCHC") || ssr.ssrCode.equalsIgnoreCase("WCHR")) {

                                        float wheelchair_service = 0.0f;
                                        wheelchair_service =  travelExtrasMap.get(getString(R.string.wheelchair_service)) == null ? 0 : (travelExtrasMap.get(getString(R.string.wheelchair_service)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        wheelchair_service = wheelchair_service + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.wheelchair_service), wheelchair_service);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,R.string.wheelchair_service);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("SPEQ") || ssr.ssrCode.equalsIgnoreCase("MUSI") || ssr.ssrCode.equalsIgnoreCase("TVS1")||ssr.ssrCode.equalsIgnoreCase("TVS2")||ssr.ssrCode.equalsIgnoreCase("NSBG")) {

                                        float non_standard_baggage_text = 0.0f;
                                        non_standard_baggage_text = travelExtrasMap.get(getString(R.string.non_standard_baggage_text)) == null ? 0 : (travelExtrasMap.get(getString(R.string.non_standard_baggage_text)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        non_standard_baggage_text = non_standard_baggage_text + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.non_standard_baggage_text), non_standard_baggage_text);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,R.string.non_standard_baggage_text);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("HSPC") ) {

                                        float Special_Assistance = 0.0f;
                                        Special_Assistance = travelExtrasMap.get(getString(R.string.Special_Assistance)) == null ? 0 : (travelExtrasMap.get(getString(R.string.Special_Assistance)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        Special_Assistance = Special_Assistance + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.Special_Assistance), Special_Assistance);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,R.string.Special_Assistance);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("HMAD") ||ssr.ssrCode.equalsIgnoreCase("HMAA") ) {

                                        float Meet_And_Assist = 0.0f;
                                        Meet_And_Assist = travelExtrasMap.get(getString(R.string.Meet_And_Assist)) == null ? 0 : (travelExtrasMap.get(getString(R.string.Meet_And_Assist)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        Meet_And_Assist = Meet_And_Assist + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.Meet_And_Assist), Meet_And_Assist);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,R.string.Meet_And_Assist);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("HVIS") ) {

                                        float Visa_Delivery_AndImmigration_support = 0.0f;
                                        Visa_Delivery_AndImmigration_support = travelExtrasMap.get(getString(R.string.Visa_Delivery_AndImmigration_support)) == null ? 0 : (travelExtrasMap.get(getString(R.string.Visa_Delivery_AndImmigration_support)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        Visa_Delivery_AndImmigration_support = Visa_Delivery_AndImmigration_support + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.Visa_Delivery_AndImmigration_support), Visa_Delivery_AndImmigration_support);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,R.string.Visa_Delivery_AndImmigration_support);
                                            }
                                        }
                                    }
                                    else if (ssr.ssrCode.equalsIgnoreCase("UM") ) {

                                        float unaccompained_minor = 0.0f;
                                        unaccompained_minor = travelExtrasMap.get(getString(R.string.unaccompained_minor)) == null ? 0 : (travelExtrasMap.get(getString(R.string.unaccompained_minor)));
                                        if (ssr_amount < 0.0) {
                                            ssr_amount = -ssr_amount;
                                        }
                                        unaccompained_minor = unaccompained_minor + ssr_amount;
                                        travelExtrasMap.put(getString(R.string.unaccompained_minor), unaccompained_minor);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                    &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,R.string.unaccompained_minor);
                                            }
                                        }
                                    }
                                    else if(Utils.flyAHeadSettingDetailsResponseData != null&&Utils.flyAHeadSettingDetailsResponseData.response != null
                                            &&Utils.flyAHeadSettingDetailsResponseData.response.data != null
                                            &&Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null
                                            &&! Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()){
                                        // Codes that the settings list as fly-ahead eligible go to
                                        // the row named flyAHeadTextName. This test runs only when
                                        // no earlier branch matched.
                                        for(String flyAheadSsrs:Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes){
                                            if (flyAheadSsrs!=null && !flyAheadSsrs.isEmpty() && ssr.ssrCode.equalsIgnoreCase(flyAheadSsrs)){
                                                float  toatalAmount_fly_ahead=  0;
                                                toatalAmount_fly_ahead=  travelExtrasMap.get(flyAHeadTextName) == null ? 0 : (travelExtrasMap.get(flyAHeadTextName));
                                                if (ssr_amount < 0.0) {
                                                    ssr_amount = -ssr_amount;
                                                }
                                                toatalAmount_fly_ahead= toatalAmount_fly_ahead+ssr_amount;
                                                travelExtrasMap.put(flyAHeadTextName,toatalAmount_fly_ahead);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (Utils.getSaverClubMemberDetailsResponse != null&&Utils.getSaverClubMemberDetailsResponse.actingRole != null&&!Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                                                            &&Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeMap, ssr.ssrCode, ssr_amount,Integer.getInteger(flyAHeadTextName));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // The Gst extras row is added only when this journey's SSR taxes
                                // are positive, and it comes after the extras already put.
                                if (floatValuetaxForSummary > 0.0)
                                    travelExtrasMap.put(getString(R.string.gst_text), floatValuetaxForSummary);

                            }
                        }

                    }

                    // passenger fare rows of this journey
                    Set<Map.Entry<String, Float>> entrySet_total_strike_price = passengesStrikeHashMap.entrySet();
                    // Each map entry inflates one fare_item_layout row. The adult row carries the
                    // journey header. Each passenger-type row shows its count, and the infant row
                    // shows infantcharges, the per-journey INFT count, rather than infantCounter.
                    for (Map.Entry<String, Float> entry : passengesHashMap.entrySet()) {

                        String value = entry.getValue().toString();

                        System.out.print(entry.getKey() + ": ");
                        System.out.println(entry.getValue());
                        String key2 = entry.getKey().toString();

                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View convertView = inflater.inflate(R.layout.fare_item_layout, null);

                        RelativeLayout journey_layout = convertView.findViewById(R.id.Journey_layout);
                        TextView journey_from_to_text = convertView.findViewById(R.id.Journey_from_to_text);
                        TextView fare_type = convertView.findViewById(R.id.fare_type);
                        TextView fare_amount = convertView.findViewById(R.id.fare_amount);
                        LinearLayout main_savers_club_discount_layout = convertView.findViewById(R.id.savers_club_discount_layout);
                        TextView saver_club_strike_amount = convertView.findViewById(R.id.saver_club_strike_amount);
                        RelativeLayout fare_type_and_amount_layout = convertView.findViewById(R.id.fare_type_and_amount_layout);
                        LinearLayout passenger_type_layout = convertView.findViewById(R.id.passenger_type_layout);
                        TextView total_each_passenger_count = convertView.findViewById(R.id.total_each_passenger_count);
                        main_savers_club_discount_layout.setVisibility(View.GONE);
                        journey_from_to_text.setTypeface(AppController.mediumFont);
                        fare_type.setTypeface(AppController.regularFont);
                        fare_amount.setTypeface(AppController.regularFont);
                        if (key2.contains(getString(R.string.adult))) {
                            if (key2.contains(getString(R.string.adult))) {
                                journey_layout.setVisibility(View.VISIBLE);
                                journey_from_to_text.setText( journeytext);
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                total_each_passenger_count.setText("" + adultCounter);
                            } else {
                                journey_layout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }

                        } else if (key2.contains(getString(R.string.child))) {
                            if (key2.contains(getString(R.string.child))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                total_each_passenger_count.setText("" + childCounter);
                            } else {
                                journey_layout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }

                        } else if (key2.contains(getString(R.string.duo_seat))) {
                            if (key2.contains(getString(R.string.duo_seat))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                total_each_passenger_count.setText("" + duoSeatCount);
                            } else {
                                passenger_type_layout.setVisibility(View.GONE);
                            }

                        } else if (key2.contains(getString(R.string.infant))) {
                            if (key2.contains(getString(R.string.infant))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                total_each_passenger_count.setText("" + infantcharges);
                            } else {
                                passenger_type_layout.setVisibility(View.GONE);
                            }

                        }

                        // A value that prints as 0.0 hides the row, except passenger-type rows,
                        // which still show the zero amount when that type is booked.
                        if (value != null && !value.equalsIgnoreCase("0.0")) {
                            fare_type_and_amount_layout.setVisibility(View.VISIBLE);
                            fare_type.setText("" + entry.getKey());
                            if (entry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                fare_type.setGravity(Utils.viewAlignHandleBasedOnLang());
                            }
                            if (entry.getKey().equals(getString(R.string.discountfee))){
                                fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                            }
                            else {
                                fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                            }
                        } else {
                            // A zero-value passenger row stays visible only when that passenger
                            // type is present.
                            fare_type_and_amount_layout.setVisibility(View.GONE);
                            fare_type.setVisibility(View.GONE);
                            if (key2.contains(getString(R.string.adult))) {
                                if (adultCounter > 0) {
                                    fare_type.setVisibility(View.VISIBLE);
                                    fare_type.setText("" + entry.getKey());
                                    fare_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                                } else if (adultCounter == 0) {
                                    fare_type_and_amount_layout.setVisibility(View.GONE);
                                }


                            } else if (key2.contains(getString(R.string.child))) {
                                if (childCounter > 0) {
                                    fare_type.setVisibility(View.VISIBLE);
                                    fare_type.setText("" + entry.getKey());
                                    fare_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                                } else if (childCounter == 0) {
                                    fare_type_and_amount_layout.setVisibility(View.GONE);
                                }


                            } else if (key2.contains(getString(R.string.duo_seat))) {
                                if (duoSeatCount > 0) {
                                    fare_type.setVisibility(View.VISIBLE);
                                    fare_type.setText("" + entry.getKey());
                                    fare_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));


                                } else if (duoSeatCount == 0) {
                                    fare_type_and_amount_layout.setVisibility(View.GONE);
                                }


                            } else if (key2.contains(getString(R.string.infant))) {
                                if (infantCounter > 0) {
                                    fare_type.setVisibility(View.VISIBLE);
                                    fare_type.setText("" + entry.getKey());
                                    fare_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                                } else if (infantCounter == 0) {
                                    fare_type_and_amount_layout.setVisibility(View.GONE);
                                }


                            }

                        }
                        // Looks for the strike entry with the same key. A non-zero strike value
                        // shows the strike-through line with that value, and a zero or missing one
                        // hides it.
                        try {
                            for (Map.Entry<String, Float> entry1 : entrySet_total_strike_price) {
                                if (entry1.getKey().equals(entry.getKey())){
                                    String save_club_discount_price_text=entry1.getValue().toString();
                                    if (save_club_discount_price_text!=null && !save_club_discount_price_text.equalsIgnoreCase("0.0") ){
                                        main_savers_club_discount_layout.setVisibility(View.VISIBLE);
                                        saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(entry1.getValue().toString()));
                                        break;
                                    }
                                    main_savers_club_discount_layout.setVisibility(View.GONE);
                                    break;
                                }
                                else {
                                    main_savers_club_discount_layout.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        dyn_layout.addView(convertView);
                    }

                    // travel extra rows of this journey
                    Set<Map.Entry<String, Float>> entrySet_strike_extras = travelExtrasStrikeMap.entrySet();
                    // count marks the first extra, which carries the travel extras heading for
                    // this journey.
                    int count = 0;
                    for (Map.Entry<String, Float> entry : travelExtrasMap.entrySet()) {
                        count++;

                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View convertView = inflater.inflate(R.layout.fare_item_layout, null);

                        TextView fare_type = convertView.findViewById(R.id.fare_type);
                        TextView fare_amount = convertView.findViewById(R.id.fare_amount);
                        RelativeLayout Journey_wise_travel_extra_layout = convertView.findViewById(R.id.Journey_wise_travel_extra_layout);
                        TextView journey_wise_travel_extra_text = convertView.findViewById(R.id.travelExtra_text);
                        LinearLayout main_savers_club_discount_layout = convertView.findViewById(R.id.savers_club_discount_layout);
                        TextView saver_club_strike_amount = convertView.findViewById(R.id.saver_club_strike_amount);
                        ImageView saversClubImageView = convertView.findViewById(R.id.saversClubImage);
                        ImageView only_saversClubImage_view = convertView.findViewById(R.id.only_saversClubImage_view);
                        fare_type.setTypeface(AppController.regularFont);
                        fare_amount.setTypeface(AppController.regularFont);

                        if (count == 1) {
                            Journey_wise_travel_extra_layout.setVisibility(View.VISIBLE);
                            journey_wise_travel_extra_text.setText(getString(R.string.traveltext));

                        } else {
                            Journey_wise_travel_extra_layout.setVisibility(View.GONE);

                        }

                        // A non-zero strike difference shows the undiscounted price as the fare
                        // plus the difference, and adds the difference to total_saver_discount.
                        // For example, a fare of 90 with a difference of 10 shows 100 struck
                        // through. A zero difference shows only the badge image.
                        try {
                            for (Map.Entry<String, Float> entry1 : entrySet_strike_extras) {
                                if (entry1.getKey().equals(entry.getKey())){
                                    String save_club_discount_price_text=entry1.getValue().toString();
                                    if (save_club_discount_price_text!=null && !save_club_discount_price_text.equalsIgnoreCase("0.0") ){
                                        main_savers_club_discount_layout.setVisibility(View.VISIBLE);

                                        String value_fares_text=entry.getValue().toString();
                                        String value_strip_text=entry1.getValue().toString();
                                        double value_fares_double=Double.parseDouble(value_fares_text);
                                        double value_strip_double=Double.parseDouble(value_strip_text);
                                        total_saver_discount=total_saver_discount+value_strip_double;

                                        saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(value_fares_double + value_strip_double)));
                                        saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        break;
                                    }
                                    else if (save_club_discount_price_text.equalsIgnoreCase("0.0")){

                                        main_savers_club_discount_layout.setVisibility(View.GONE);
                                        only_saversClubImage_view.setVisibility(View.VISIBLE);
                                        break;

                                    }
                                    else {
                                        main_savers_club_discount_layout.setVisibility(View.GONE);
                                        break;
                                    }

                                }
                                else {
                                    main_savers_club_discount_layout.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fare_type.setText("" + entry.getKey());
                        if (entry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                            fare_type.setGravity(Utils.viewAlignHandleBasedOnLang());
                        }
                        fare_amount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                        dyn_layout.addView(convertView);

                    }

                    // The travel extras total is the sum of the special services, services and
                    // seat totals of the whole booking, so every journey writes the same value.
                    // setTravelTypes then rebuilds the separate extras list.
                    float travelExtraAmount = 0;
                    if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
                        travelExtraAmount = bookingData.data.booking.breakdown.passengerTotals.specialServices.total;
                    }
                    if (bookingData.data.booking.breakdown.passengerTotals.services != null) {
                        travelExtraAmount += bookingData.data.booking.breakdown.passengerTotals.services.total;
                    }
                    if (bookingData.data.booking.breakdown.passengerTotals.seat != null) {
                        travelExtraAmount += bookingData.data.booking.breakdown.passengerTotals.seat.total;
                    }
                    travelExtraTotal.setText(Utils.currency + " " + Utils.showPrice("" + travelExtraAmount));
                    // setTravelTypes also sets the strike totals, and the block below overwrites
                    // them, so the values set here stay on screen.
                    setTravelTypes();

                    // For WWWC the struck total is the balance due plus the total discount, plus
                    // the extras differences when there are any. For example, a balance of 200, a
                    // discount of 20 and differences of 10 give 230. The value written on the last
                    // journey stays.
                    if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                        saversClubImage1.setVisibility(View.VISIBLE);
                        saversClubImage.setVisibility(View.VISIBLE);
                        total_strike_price_layout1.setVisibility(View.VISIBLE);
                        total_strike_price_layout2.setVisibility(View.VISIBLE);
                        total_strikeAmount1.setVisibility(View.VISIBLE);
                        total_strikeAmount1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        total_strikeAmount.setVisibility(View.VISIBLE);
                        total_strikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        double balanceDue = Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.balanceDue));
                        double totalStrikeAmount;
                        if (total_saver_discount > 0.0) {
                            totalStrikeAmount = balanceDue + total_saver_discount + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                        } else {
                            totalStrikeAmount = balanceDue + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                        }
                        total_strikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalStrikeAmount)));
                        total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalStrikeAmount)));
                    } else {
                        saversClubImage.setVisibility(View.GONE);
                        saversClubImage1.setVisibility(View.GONE);
                        total_strike_price_layout1.setVisibility(View.GONE);
                        total_strike_price_layout2.setVisibility(View.GONE);
                        total_strikeAmount.setVisibility(View.GONE);
                        total_strikeAmount1.setVisibility(View.GONE);
                    }

                    // Fee rows for the whole booking are built once, on the last journey.
                    if (bookingModel.data.booking.journeys.size() > 0 && j == bookingModel.data.booking.journeys.size() - 1) {
                        tripAddProduct_Amount_layout.removeAllViews();

                        Map<String, Double> tripAddProducts_map = new LinkedHashMap<>();

                        // DFAR and CFAR external SSR amounts are summed into their own rows. Every
                        // external SSR whose code matches a trip-add setting's ssrFeecode is also
                        // summed under its localised product name; for example, entries of 3 and 4
                        // under one name give 7.
                        if (Utils.travelSsrsPriceSummaryResponse!=null&&Utils.travelSsrsPriceSummaryResponse.externalSsrs != null && Utils.travelSsrsPriceSummaryResponse.externalSsrs.size()>0){

                            double dfarfeeAmount=0,cfarfeeAmount=0;
                            try {
                                for (int i=0; i< Utils.travelSsrsPriceSummaryResponse.externalSsrs.size(); i++){

                                    if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).ssrCode.equalsIgnoreCase("DFAR")){
                                        dfarfeeAmount =dfarfeeAmount+ Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).amount);
                                    }else if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).ssrCode.equalsIgnoreCase("CFAR")){
                                        cfarfeeAmount =cfarfeeAmount+ Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).amount);}

                                    if(Utils.tripAddSettingDetailsResponseModel !=null && Utils.tripAddSettingDetailsResponseModel.response!=null &&
                                            Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings!=null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData!=null&&!Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()){
                                        for(int k=0;k<Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size();k++){
                                            if ( Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).ssrCode != null && !Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).ssrCode.isEmpty()
                                                    &&  Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).ssrCode.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).ssrFeecode)
                                            ){
                                                String productName="";
                                                // The product name uses languagelocale when it is
                                                // set, otherwise devicelocale, with Arabic for ar
                                                // and English otherwise.
                                                if(Utils.languagelocale !=null){
                                                    if (Utils.languagelocale.equalsIgnoreCase("ar")){
                                                        productName=Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).tripAddName.ar;
                                                    }
                                                    else {
                                                        productName=Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).tripAddName.en;
                                                    }
                                                }
                                                else {
                                                    if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar")){
                                                        productName=Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).tripAddName.ar;
                                                    }
                                                    else {
                                                        productName=Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).tripAddName.en;
                                                    }
                                                }

                                                double productAmount=0+ Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).amount);
                                                if (tripAddProducts_map.containsKey(productName)) {
                                                    double toatalAmount=  tripAddProducts_map.get(productName);
                                                    tripAddProducts_map.put(productName,toatalAmount+productAmount);
                                                } else {
                                                    tripAddProducts_map.put(productName,productAmount);
                                                }

                                            }
                                        }
                                    }

                                }
                                // In the booking flow trip-add products count as confirmed.
                                // Check-in, manage-booking and modify flows rely on the order
                                // lookups instead.
                                if ( "ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn) || fromCheckIn || fromManageBook){

                                }
                                else {
                                    isTripAddProductsConfirmed=true;
                                }


                                // Products are listed only once confirmed or cancelled. In modify
                                // flows, or when cancelled, the names are struck through.
                                if ( isTripAddProductsConfirmed ||  isTripAddProductsCancelled){

                                    if (!tripAddProducts_map.isEmpty()){
                                        tripAddProduct_Amount_layout.setVisibility(View.VISIBLE);
                                        for (Map.Entry<String, Double> entry:tripAddProducts_map.entrySet()){
                                            String tripAddPorductName=entry.getKey();
                                            double tripAddPorductAmount=entry.getValue();
                                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            View convertView = inflater.inflate(R.layout.tripadd_product_amount_layout, null);
                                            CustomTextView tripAddProduct_Name_text = convertView.findViewById(R.id.tripAddProduct_Name_text);
                                            CustomTextView tripAddProduct_amount = convertView.findViewById(R.id.tripAddProduct_amount);
                                            tripAddProduct_Name_text.setText(tripAddPorductName);
                                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                                                    || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)
                                                    || isTripAddProductsCancelled
                                            ){
                                                tripAddProduct_Name_text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);}
                                            tripAddProduct_amount.setText(Utils.currency + " " +  Utils.showPrice(String.valueOf(tripAddPorductAmount)));

                                            tripAddProduct_Amount_layout.addView(convertView);

                                        }
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // DFAR and CFAR rows appear only for positive sums.
                            if (dfarfeeAmount > 0) {
                                dfarfee_layout.setVisibility(View.VISIBLE);
                                dfarfee_text.setText(getString(R.string.dfar_text));
                                dfarfee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(dfarfeeAmount)));


                            } else {
                                dfarfee_layout.setVisibility(View.GONE);
                            }


                            if (cfarfeeAmount > 0) {
                                cfarfee_layout.setVisibility(View.VISIBLE);
                                cfarfee_text.setText(getString(R.string.cfar_text));
                                cfarfee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(cfarfeeAmount)));


                            } else {
                                cfarfee_layout.setVisibility(View.GONE);
                            }
                        }
                        // MINS and CO2 charges of the booking's services are summed as absolute
                        // values for the insurance and carbon offset rows. Negative amounts are
                        // written back as positive into the charge objects, so bookingData keeps
                        // them that way.
                        if (bookingModel.data.booking.breakdown.passengerTotals.services != null) {
                            Iterator<Breakdown.Charges> servicesIterator = bookingModel.data.booking.breakdown.passengerTotals.services.charges.iterator();
                            double insruanceFee = 0;
                            double carboOffsetFee = 0;
                            while (servicesIterator.hasNext()) {
                                Breakdown.Charges charges1 = servicesIterator.next();
                                if (charges1.code.contains("MINS")) {
                                    if (charges1.amount < 0) {
                                        charges1.amount = -charges1.amount;
                                        insruanceFee = insruanceFee + charges1.amount;

                                    } else {
                                        insruanceFee = insruanceFee + charges1.amount;

                                    }
                                } else if (charges1.code.contains("CO2")) {
                                    if (charges1.amount < 0) {
                                        charges1.amount = -charges1.amount;
                                        carboOffsetFee = carboOffsetFee + charges1.amount;

                                    } else {
                                        carboOffsetFee = carboOffsetFee + charges1.amount;

                                    }
                                }
                            }
                            if (insruanceFee > 0) {
                                insurance_layout.setVisibility(View.VISIBLE);

                                insurance_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(insruanceFee)));


                            } else {
                                insurance_layout.setVisibility(View.GONE);
                            }

                            try {
                                // The payment gateway fee row uses the localised label from
                                // crossAirlineResourcesResponse when one is present. Without a
                                // label the layout's default text stays.
                                if (totalAmount_Otf > 0) {
                                    psf_layout.setVisibility(View.VISIBLE);

                                    String message = "";
                                    if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar") || Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar")) {
                                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar.isEmpty()) {
                                            message = Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar;
                                        }
                                    } else {
                                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText.en != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.en.isEmpty()) {
                                            message = Utils.crossAirlineResourcesResponse.serviceChanrgesText.en;
                                        }
                                    }
                                    if (message != null && !message.isEmpty()) {
                                        psf_text.setText(message);
                                    }
                                    psf_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalAmount_Otf)));

                                } else {
                                    psf_layout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (carboOffsetFee > 0) {
                                carbon_off_set_layout.setVisibility(View.VISIBLE);
                                carbon_off_set_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(carboOffsetFee)));


                            } else {
                                carbon_off_set_layout.setVisibility(View.GONE);
                            }
                        }


                        // Collects fees coded OPF that are not overridden. Their positive charges
                        // are summed into the service fee texts.
                        List<Booking.Services> services_list = new ArrayList<>();
                        try {
                            if (bookingModel.data.booking.passengers != null && bookingModel.data.booking.passengers.size() > 0) {
                                for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                                    if (bookingModel.data.booking.passengers.get(i).value.fees != null && bookingModel.data.booking.passengers.get(i).value.fees.size() > 0) {
                                        for (int j5 = 0; j5 < bookingModel.data.booking.passengers.get(i).value.fees.size(); j5++) {
                                            if (bookingModel.data.booking.passengers.get(i).value.fees.get(j5).code != null && !bookingModel.data.booking.passengers.get(i).value.fees.get(j5).code.isEmpty() && bookingModel.data.booking.passengers.get(i).value.fees.get(j5).code.toUpperCase().equalsIgnoreCase("OPF")) {
                                                if (!bookingModel.data.booking.passengers.get(i).value.fees.get(j5).override) {
                                                    services_list.add(bookingModel.data.booking.passengers.get(i).value.fees.get(j5));
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (services_list.size() > 0) {
                            Float totalAmount = 0f;
                            for (Booking.Services services : services_list) {
                                if (services.serviceCharges != null && services.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge serviceCharge : services.serviceCharges) {
                                        if (serviceCharge.amount > 0) {
                                            totalAmount = totalAmount + serviceCharge.amount;
                                        }
                                    }
                                }
                            }
                            if (totalAmount > 0) {
                                servicefee_layout.setVisibility(View.GONE);
                                servicefee_text.setText(getString(R.string.serviceFee_text));
                                servicefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalAmount)));

                            } else {
                                servicefee_layout.setVisibility(View.GONE);
                            }

                        } else {
                            servicefee_layout.setVisibility(View.GONE);
                        }

                        // The spoilage row appears only for a positive spoilage total.
                        float spoilageAmunt = 0;
                        try {
                            if (bookingData.data.booking.breakdown != null
                                    && bookingData.data.booking.breakdown.passengerTotals != null
                                    && bookingData.data.booking.breakdown.passengerTotals.spoilage != null
                                    && bookingData.data.booking.breakdown.passengerTotals.spoilage != null
                                    && bookingData.data.booking.breakdown.passengerTotals.spoilage.total > 0) {
                                spoilageAmunt = bookingData.data.booking.breakdown.passengerTotals.spoilage.total;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (spoilageAmunt > 0) {
                            spoilagefee_layout.setVisibility(View.VISIBLE);
                            spoilagefee_text.setText(getString(R.string.spoilage_text));
                            spoilagefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(spoilageAmunt)));
                        } else {
                            spoilagefee_layout.setVisibility(View.GONE);
                        }

                        // Fees whose code matches a hold-fare rule's feeCode mark the fare lock as
                        // present. The amount shown is taken from the last matching rule whose fee
                        // has a non-zero first charge, not from the fee itself. The row appears
                        // only when both conditions hold.
                        try {
                            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null) {
                                float totalFareLockAmount = 0;
                                boolean removeFareLock_from_summary = false;
                                if (bookingData.data.booking.passengers != null) {
                                    for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                                        if (bookingData.data.booking.passengers.get(i).value != null) {
                                            if (bookingData.data.booking.passengers.get(i).value.fees != null) {
                                                for (int j5 = 0; j5 < bookingData.data.booking.passengers.get(i).value.fees.size(); j5++) {
                                                    if (bookingData.data.booking.passengers.get(i).value.fees.get(j5).code != null) {
                                                        if (Utils.getfarelockfeedetails != null && Utils.getfarelockfeedetails.response != null && Utils.getfarelockfeedetails.response.holdFareRules != null) {
                                                            for (int k = 0; k < Utils.getfarelockfeedetails.response.holdFareRules.size(); k++) {
                                                                if (bookingData.data.booking.passengers.get(i).value.fees.get(j5).code.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(k).feeCode) ){
                                                                    if ( bookingData.data.booking.passengers.get(i).value.fees.get(j5).serviceCharges != null && bookingData.data.booking.passengers.get(i).value.fees.get(j5).serviceCharges.get(0).amount != 0 ){
                                                                        totalFareLockAmount = Float.parseFloat(Utils.getfarelockfeedetails.response.holdFareRules.get(k).amount);
                                                                    }
                                                                    removeFareLock_from_summary = true;
                                                                }
                                                            }
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                                if (removeFareLock_from_summary && totalFareLockAmount != 0) {
                                    farelock_layout.setVisibility(View.VISIBLE);
                                    farelock_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalFareLockAmount)));
                                    farelock_amount.setTypeface(AppController.regularFont);

                                    farelock_text.setTypeface(AppController.regularFont);

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // These statements sit outside the try, so they run even when the build failed. Infant
        // totals and fares are copied into the singleton for later screens.
        if (bookingModel.data.booking.breakdown.passengerTotals.infant != null) {
            SingeltonClass.Instance().setInfantfee(bookingModel.data.booking.breakdown.passengerTotals.infant.total);
            SingeltonClass.Instance().setInfanttax(bookingModel.data.booking.breakdown.passengerTotals.infant.taxes);
        }
        // The discount is stored only for roles other than WWWC, and only when it is non-zero.
        if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")){
            if (bookingModel.data.booking.breakdown.journeyTotals != null && bookingModel.data.booking.breakdown.journeyTotals.totalDiscount.floatValue() != 0.0)
                SingeltonClass.Instance().setDiscountfare(bookingModel.data.booking.breakdown.journeyTotals.totalDiscount);
        }
        // Infant totals are passed as 0 when the booking has no infant breakdown.
        if (bookingModel.data.booking.breakdown.journeyTotals != null) {

            if (bookingModel.data.booking.breakdown.passengerTotals.infant != null) {
                SingeltonClass.Instance().setFares(bookingModel.data.booking.breakdown.journeyTotals.totalAmount, bookingModel.data.booking.breakdown.journeyTotals.totalTax, bookingModel.data.booking.breakdown.passengerTotals.infant.total);
            } else {
                SingeltonClass.Instance().setFares(bookingModel.data.booking.breakdown.journeyTotals.totalAmount, bookingModel.data.booking.breakdown.journeyTotals.totalTax, 0.0f);
            }
        }

    }
    /**
     * Returns true when any bundle setting has the given fee code, ignoring case. Returns false
     * when the settings are missing or empty, or when an error occurs.
     */
    public  boolean checkIsBundleOrNot(String bundleFeeCode){

        try {
            if (Utils.bundleFareDetailsSettingsData!=null&&Utils.bundleFareDetailsSettingsData.bundleData!=null&&Utils.bundleFareDetailsSettingsData.bundleData.size()>0){
                for(int i=0;i<Utils.bundleFareDetailsSettingsData.bundleData.size();i++){
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlefeecode.equalsIgnoreCase(bundleFeeCode)){
                        return true;
                    }
                }
            }
            else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }



	/**
	 * Rebuilds the travel extras list from the booking breakdown rather than the SSR summary.
	 * Special-service, service and seat charges are grouped per label in a plain HashMap, so row
	 * order is not fixed. For WWWC members the strike map collects savers club differences, and
	 * each amount with a non-zero difference is shown struck through.
	 */
	private void setTravelTypes() {
		try {
			// map holds the amount per label and map_saversClub the strike difference per label.
			HashMap<String, Float> map = new HashMap<>();
			HashMap<String, Float> map_saversClub = new HashMap<>();
			travelTypes.removeAllViews();
			if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
				for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {
					//for Meal Added tag Check
					if (!Utils.getMealsNameEng(this, charges.code).isEmpty()) {
						// The meal row accumulates every charge whose code has a meal name, and
						// the same pattern repeats for each label below.
						float mealstext=0.0f;
						if(map.get(getString(R.string.mealstext))==null){
							mealstext=0.0f;
						}
						else{
							mealstext=map.get(getString(R.string.mealstext));
						}
						map.put(getString(R.string.mealstext),mealstext+charges.amount);
						// Strike differences are added only when both the token role and the
						// acting role are WWWC.
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.mealstext);
								}
							}
                    	}
					} else if (charges.code.contains("LOUN") || charges.code.contains("LOUC")) {
						float lounge=0.0f;
						if(map.get(getString(R.string.lounge))==null){
							lounge=0.0f;
						}
						else{
							lounge=map.get(getString(R.string.lounge));
						}
						map.put(getString(R.string.lounge),lounge+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.lounge);
								}
							}
                    	}
					}
					else if (charges.code.contains("PRRT")) {
						float priority_service=0.0f;
						if(map.get(getString(R.string.priority_service))==null){
							priority_service=0.0f;
						}
						else{
							priority_service=map.get(getString(R.string.priority_service));
						}
						map.put(getString(R.string.priority_service),priority_service+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.priority_service);
								}
							}
                    	}
					}  else if (Utils.isSsrBaggageOrNot(charges.code)) {
						// Extra baggage
						float baggage=0.0f;
						if(map.get(getString(R.string.baggage))==null){
							baggage=0.0f;
						}
						else{
							baggage=map.get(getString(R.string.baggage));
						}
						map.put(getString(R.string.baggage),baggage+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.baggage);
								}
							}
                    	}
					}
					else if (charges.code.equalsIgnoreCase("CB07")){
						float extra_handBaggage_text=0.0f;
						if(map.get(getString(R.string.extra_handBaggage_text))==null){
							extra_handBaggage_text=0.0f;
						}
						else{
							extra_handBaggage_text=map.get(getString(R.string.extra_handBaggage_text));
						}
						map.put(getString(R.string.extra_handBaggage_text),extra_handBaggage_text+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.extra_handBaggage_text);
								}
							}
                    	}
					}
					else if (charges.code.equalsIgnoreCase("XBPT")){
						float crossAirLineBaggage=0.0f;
						if(map.get(getString(R.string.crossAirLineBaggage))==null){
							crossAirLineBaggage=0.0f;
						}
						else{
							crossAirLineBaggage=map.get(getString(R.string.crossAirLineBaggage));
						}
						map.put(getString(R.string.crossAirLineBaggage),crossAirLineBaggage+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.crossAirLineBaggage);
								}
							}
                    	}
					}
					else if (charges.code.contains("CO2")) {
						float carbon_foot_print=0.0f;
						if(map.get(getString(R.string.carbon_foot_print))==null){
							carbon_foot_print=0.0f;
						}
						else{
							carbon_foot_print=map.get(getString(R.string.carbon_foot_print));
						}
						map.put(getString(R.string.carbon_foot_print),carbon_foot_print+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.carbon_foot_print);
								}
							}
                    	}
					}
					else if (charges.code.contains("VIVA") || charges.code.contains("VIV1") || charges.code.contains("VIV2") || charges.code.contains("VIVC")) {
                      	// Negative VIVA-family charges are overwritten with their absolute value
                      	// in the breakdown object itself before they are added.
                      	float vivlounge=0.0f;
                      	if(map.get(getString(R.string.vivlounge))==null){
                        	vivlounge=0.0f;
                      	}
                      	else{
                        	vivlounge=map.get(getString(R.string.vivlounge));
                      	}
                      	if(charges.amount<0){
                        	charges.amount=-charges.amount;
                      	}
                      	map.put(getString(R.string.vivlounge),vivlounge+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.vivlounge);
								}
							}
                    	}
                    }
					  else if (charges.code.contains("PCRT") || charges.code.contains("PCRK") || charges.code.contains("PCFK")) {
						  // PCR rows apply the discount formula inline for each discount entry
						  // that lists this code.
						  float pcr_text=0.0f;
						  if(map.get(getString(R.string.pcr_test)+" ("+getString(R.string.pcrt_jarallah)+")")==null){
                        	pcr_text=0.0f;
						  }
						  else{
                        	pcr_text=map.get(getString(R.string.pcr_test)+" ("+getString(R.string.pcrt_jarallah)+")");
						  }
						  map.put(getString(R.string.pcr_test)+" ("+getString(R.string.pcrt_jarallah)+")",pcr_text+charges.amount);
						  if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							  if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								  if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									  if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
										   for (int i=0;i<Utils.saversClubSsrsDiscountList.size();++i){
										   		for (int j=0;j<Utils.saversClubSsrsDiscountList.get(i).ssrCode.size();++j){
													if ((Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(charges.code)) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage !=null){
														float amount_strikePrice=0.0f;
														if(map_saversClub.get(getString(R.string.pcr_test)+" ("+getString(R.string.pcrt_jarallah)+")")==null){
															amount_strikePrice=0.0f;
														}
														else{
															amount_strikePrice =map_saversClub.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");
														}
														// Example: an amount of 45 at 10 percent gives 45 /
														// 90 * 100 - 45 = 5, added to the running strike
														// value. A non-positive amount keeps the current
														// value.
														if (charges.amount>0) {
															float getTotalAmountWithoutDisount = ((charges.amount / (100.0f - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100.0f) - charges.amount);
															float discountAmount = amount_strikePrice+getTotalAmountWithoutDisount;
															map_saversClub.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", discountAmount);
														}else{
															map_saversClub.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", amount_strikePrice);
														}
													}
												}
										   }
									  }
                    	  		  }
                    	  	}
						  }
					  } else if (charges.code.contains("PCRI")) {
						  float pcri_text=0.0f;
						  if(map.get(getString(R.string.pcr_test)+" ("+getString(R.string.pcri_negative_lab)+")")==null){
							  pcri_text=0.0f;
						  }
						  else{
							  pcri_text=map.get(getString(R.string.pcr_test)+" ("+getString(R.string.pcri_negative_lab)+")");
						  }
						  map.put(getString(R.string.pcr_test)+" ("+getString(R.string.pcri_negative_lab)+")",pcri_text+charges.amount);
						  if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							  if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								  if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									  if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
										  for (int i=0;i<Utils.saversClubSsrsDiscountList.size();++i){
											  for (int j=0;j<Utils.saversClubSsrsDiscountList.get(i).ssrCode.size();++j){
												  if ((Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(charges.code)) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage !=null){
													  float amount_strikePrice=0.0f;
													  if(map_saversClub.get(getString(R.string.pcr_test)+" ("+getString(R.string.pcri_negative_lab)+")")==null){
														  amount_strikePrice=0.0f;
													  }
													  else{
														  amount_strikePrice =map_saversClub.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")");
													  }
													  if (charges.amount>0) {
														  float getTotalAmountWithoutDisount = ((charges.amount / (100.0f - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100.0f) - charges.amount);
                                                          float discountAmount = amount_strikePrice+getTotalAmountWithoutDisount;
														  map_saversClub.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", discountAmount);
													  }else{
														  map_saversClub.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", amount_strikePrice);
													  }
												  }
											  }
										  }
									  }
								  }
							  }
						  }
					  } else if (charges.code.contains("PCRH")) {
						  float pcrh_text=0.0f;
						  if(map.get(getString(R.string.pcr_test)+" ("+getString(R.string.kuwait_hospital_lab)+")")==null){
							  pcrh_text=0.0f;
						  }
						  else{
							  pcrh_text=map.get(getString(R.string.pcr_test)+" ("+getString(R.string.kuwait_hospital_lab)+")");
						  }
						  map.put(getString(R.string.pcr_test)+" ("+getString(R.string.kuwait_hospital_lab)+")",pcrh_text+charges.amount);
						  if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							  if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								  if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									  if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
										  for (int i=0;i<Utils.saversClubSsrsDiscountList.size();++i){
											  for (int j=0;j<Utils.saversClubSsrsDiscountList.get(i).ssrCode.size();++j){
												  if ((Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(charges.code)) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage !=null){
													  float amount_strikePrice=0.0f;
													  if(map_saversClub.get(getString(R.string.pcr_test)+" ("+getString(R.string.kuwait_hospital_lab)+")")==null){
														  amount_strikePrice=0.0f;
													  }
													  else{
														  amount_strikePrice =map_saversClub.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")");
													  }
													  if (charges.amount>0) {
														  float getTotalAmountWithoutDisount = ((charges.amount / (100.0f - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100.0f) - charges.amount);
                                                          float discountAmount = amount_strikePrice+getTotalAmountWithoutDisount;
														  map_saversClub.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", discountAmount);
													  }else{
														  map_saversClub.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", amount_strikePrice);
													  }
												  }
											  }
										  }
									  }
								  }
							  }
						  }
					  }
					else if (charges.code.contains("PFL")) {
						// PFL charges, which include any code containing PFLY, are made positive
						// in place and added to the pflytext2 row.
						float pflytext2=0.0f;
						if(map.get(getString(R.string.pflytext2))==null){
							pflytext2=0.0f;
						}
						else{
							pflytext2=map.get(getString(R.string.pflytext2));
						}
						if(charges.amount<0){
                       		charges.amount=-charges.amount;
                      	}
						map.put(getString(R.string.pflytext2),pflytext2+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.pflytext2);
								}
							}
                    	}
	              	}
					else if (!Utils.getDutyFreeNameEng(this, charges.code).isEmpty()) {
						// Duty-free rows accumulate every charge code that has a duty-free name.
						float Duty_free=0.0f;
						if(map.get(getString(R.string.Duty_free))==null){
							Duty_free=0.0f;
						}
						else{
							Duty_free=map.get(getString(R.string.Duty_free));
						}
						map.put(getString(R.string.Duty_free),Duty_free+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.Duty_free);
								}
							}
                    	}
	              	}
				}
			}
			// Service charges are routed separately: PCAR or PFLY to pflytext1, PFCI to pflytext2,
			// then MINS, CO2 and the VIVA family. Negative amounts are made positive in place.
			if (bookingData.data.booking.breakdown.passengerTotals.services != null) {
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.services.charges) {
                 	// Here PCAR and PFLY are tested first, so PFLY service charges go to the
                 	// pflytext1 row.
                 	if (charges.code.contains("PCAR") || charges.code.contains("PFLY")) {
					    float pflytext1=0.0f;
					    if(map.get(getString(R.string.pflytext1))==null){
                        	pflytext1=0.0f;
					    }
					    else{
                        	pflytext1=map.get(getString(R.string.pflytext1));
					    }
					    if(charges.amount<0){
                       		charges.amount=-charges.amount;
                      	}
					    map.put(getString(R.string.pflytext1),pflytext1+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.pflytext1);
								}
							}
                    	}
                 	}
                  	else if (charges.code.contains("PFCI")) {
                      	float pflytext2=0.0f;
                      	if(map.get(getString(R.string.pflytext2))==null){
                        	pflytext2=0.0f;
                      	}
                      	else{
                        	pflytext2=map.get(getString(R.string.pflytext2));
                      	}
                      	if(charges.amount<0){
                        	charges.amount=-charges.amount;
                      	}
                      	map.put(getString(R.string.pflytext2),pflytext2+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.pflytext2);
								}
							}
                    	}
                    }
                  	else if (charges.code.contains("MINS")) {
						float insurance=0.0f;
						if(map.get(getString(R.string.insurance))==null){
							insurance=0.0f;
					  	}
					  	else{
                        	insurance=map.get(getString(R.string.insurance));
					  	}
					  	if(charges.amount<0){
                       		charges.amount=-charges.amount;
                      	}
					  	map.put(getString(R.string.insurance),insurance+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.insurance);
								}
							}
                    	}
                    }
                  	else if (charges.code.contains("CO2")) {
					  	float carbon_foot_print=0.0f;
					  	if(map.get(getString(R.string.carbon_foot_print))==null){
                        	carbon_foot_print=0.0f;
					  	}
					  	else{
                        	carbon_foot_print=map.get(getString(R.string.carbon_foot_print));
					  	}
					  	if(charges.amount<0){
                       		charges.amount=-charges.amount;
                      	}
					  	map.put(getString(R.string.carbon_foot_print),carbon_foot_print+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.carbon_foot_print);
								}
							}
                    	}
                    }
                  	else if (charges.code.contains("VIVA") || charges.code.contains("VIV1") || charges.code.contains("VIV2") || charges.code.contains("VIVC")) {
					  	float vivlounge=0.0f;
					  	if(map.get(getString(R.string.vivlounge))==null){
                        	vivlounge=0.0f;
					  	}
					  	else{
                        	vivlounge=map.get(getString(R.string.vivlounge));
					  	}
					  	if(charges.amount<0){
                       		charges.amount=-charges.amount;
                      	}
					  	map.put(getString(R.string.vivlounge),vivlounge+charges.amount);
						if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
							if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
								if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
									gettingTheSsrsStrikeAmount(map_saversClub,charges.code,charges.amount,R.string.vivlounge);
								}
							}
                    	}
                    }
              	}
			}


 			// The seat row takes the breakdown seat total directly, and each seat charge adds its
 			// strike difference.
 			if (bookingData.data.booking.breakdown.passengerTotals.seat != null){
				  map.put(getString(R.string.seat),bookingData.data.booking.breakdown.passengerTotals.seat.total);
				  for (int i=0;i<bookingData.data.booking.breakdown.passengerTotals.seat.charges.size();++i){
					  if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
						  if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
							  if (Utils.getSaverClubMemberDetailsResponse != null && (Utils.getSaverClubMemberDetailsResponse.actingRole!=null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
								  gettingTheSsrsStrikeAmount(map_saversClub,bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).code,bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).amount,R.string.seat);
							  }
						  }
					  }
				  }
			}

			Set<Map.Entry<String, Float>> set = map.entrySet();
			Set<Map.Entry<String, Float>> strike_set = map_saversClub.entrySet();
			// costAmount sums the strike differences of all rows shown with a strike price.
			double costAmount=0.0d;
			// Each entry inflates one row. A matching non-zero strike value shows the amount plus
			// the difference struck through, for example 90 and 10 give 100, and adds the
			// difference to costAmount.
			for (Map.Entry<String, Float> me : set) {
				View fareItemView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fare_item_layout, null);
				TextView fareType = (TextView) fareItemView.findViewById(R.id.fare_type);
				TextView fareAmount = (TextView) fareItemView.findViewById(R.id.fare_amount);
				LinearLayout savers_club_discount_layout = ((LinearLayout) fareItemView.findViewById(R.id.savers_club_discount_layout));
				TextView saver_club_strike_amount = ((TextView) fareItemView.findViewById(R.id.saver_club_strike_amount));
				ImageView savers_club_image= (ImageView) fareItemView.findViewById(R.id.saversClubImage);
				ImageView only_savers_club_image= (ImageView) fareItemView.findViewById(R.id.only_saversClubImage_view);
				fareType.setTypeface(AppController.mediumFont);
				fareAmount.setTypeface(AppController.mediumFont);
				try{
					// Show the strike-through price for the matching savers club entry
					Outerloop:for (Map.Entry<String, Float> me_1 : strike_set) {
						if(me_1.getKey().equals(me.getKey())){
							String saversClub_value = null;
							saversClub_value= me_1.getValue().toString();
						 	if (saversClub_value != null && !saversClub_value.equalsIgnoreCase("0.0")) {
                              	savers_club_discount_layout.setVisibility(View.VISIBLE);
                              	String value = me.getValue().toString();
                              	String costValue = me_1.getValue().toString();
                              	double value1 = Double.parseDouble(value);
                              	double value2 = Double.parseDouble(costValue);
                              	costAmount += value2;
                              	double totalStrikePrice=value1+value2 ;
                              	String saversclubStrikePrice = String.valueOf(totalStrikePrice);
                              	saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(saversclubStrikePrice));
                              	saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
							} else {
							  // A zero difference shows only the badge image, without a strike
							  // price.
							  if(saversClub_value.equalsIgnoreCase("0.0")){
									savers_club_discount_layout.setVisibility(View.GONE);
									only_savers_club_image.setVisibility(View.VISIBLE);
							   }else{
								   savers_club_discount_layout.setVisibility(View.GONE);
							   }
						   	}
                    		// Stops at the first strike entry with the same key.
                    		break Outerloop;
                  		}else {
                          savers_club_discount_layout.setVisibility(View.GONE);
                       }
					}
				}catch (Exception e){
                  e.printStackTrace();
                }

				fareType.setText(me.getKey() + "");
				if(me.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))){
                 fareType.setGravity(Utils.viewAlignHandleBasedOnLang());
				}
				fareAmount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
				travelTypes.addView(fareItemView);
			}
			// The same travel extras total that buildFareSummary writes.
			float lTotal = 0;
			if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
				lTotal = bookingData.data.booking.breakdown.passengerTotals.specialServices.total;
			}
			if (bookingData.data.booking.breakdown.passengerTotals.services != null) {
				lTotal += bookingData.data.booking.breakdown.passengerTotals.services.total;

			}
			if (bookingData.data.booking.breakdown.passengerTotals.seat != null){
				lTotal += bookingData.data.booking.breakdown.passengerTotals.seat.total;
			}
			travelExtraTotal.setText(Utils.currency + " " + Utils.showPrice(lTotal + ""));
			// buildFareSummary sets these same views right after calling this method, so its
			// values are the ones that stay on screen.
			if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                saversClubImage1.setVisibility(View.VISIBLE);
                saversClubImage.setVisibility(View.VISIBLE);
                total_strike_price_layout1.setVisibility(View.VISIBLE);
                total_strike_price_layout2.setVisibility(View.VISIBLE);
                total_strikeAmount1.setVisibility(View.VISIBLE);
                total_strikeAmount1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                total_strikeAmount.setVisibility(View.VISIBLE);
                total_strikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Example: a balance of 200, a total discount of 20 and a costAmount of 5 give a
                // struck total of 225. Without differences it is 220.
                double totalDisCount = Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.balanceDue));
                if(costAmount>0 && costAmount>0){
                    double costAmount_totalStrike = totalDisCount + costAmount + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                    total_strikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(costAmount_totalStrike)));
                    total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(costAmount_totalStrike)));
                }else{
                    double totalDismount = totalDisCount+Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                    total_strikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalDismount)));
                    total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalDismount)));
                }
			}else{
                saversClubImage.setVisibility(View.GONE);
                saversClubImage1.setVisibility(View.GONE);
                total_strike_price_layout1.setVisibility(View.GONE);
                total_strike_price_layout2.setVisibility(View.GONE);
                total_strikeAmount.setVisibility(View.GONE);
                total_strikeAmount1.setVisibility(View.GONE);
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

    /* class comment of SummaryActivity.6.java:
     * Screen that sends the booking follow-up calls: refund payments, fee updates, commits, booking
     * comments and currency conversion. Every call goes through the shared listener, and each one
     * passes a distinct tag so its response can be told apart.
     */


    @Override
    public void onBackPressed() {

        // Back only finishes this screen, without setting a result.
        finish();
    }

    /**
     * Passes the result of a manage-booking child back to the caller. Result code 2 from the child
     * becomes result code 10 here, with the child's result extra defaulting to -1, and this screen
     * closes with a slide animation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (fromManageBook && resultCode == 2) {
            Intent intent = new Intent();
            intent.putExtra("result", data.getIntExtra("result", -1));
            setResult(10, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    /**
     * OK starts the refund of currencyValue against the parent payment. Cancel closes both dialogs
     * and leaves the booking unchanged.
     */
    private void showCancelDialog(String msg, final String currencyValue, String parentPaymentKey) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setMessage(msg);
        adb.setPositiveButton(getString(R.string.okbutton), (dialog, which) -> addPaymentToBooking(currencyValue, parentPaymentKey));
        adb.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            dismissDialog();
        });
        adb.create().show();

    }


    /**
     * Posts a refund for the given amount in Utils.currency against the parent payment, with CS as
     * both method and transaction code. The amount text is sent as it stands, negative sign
     * included. The addPayment response reloads the booking.
     */
    private void addPaymentToBooking(String value, String key) {

        if (!isIrop)
            displayDialog(this);

        try {
            JSONObject j_obj = new JSONObject();
            JSONObject j_obj_request = new JSONObject();
            j_obj_request.put("paymentMethodCode", "CS");
            j_obj_request.put("amount", value);
            j_obj_request.put("currencyCode", Utils.currency);
            j_obj_request.put("accountTransactionCode", "CS");
            j_obj_request.put("parentPaymentKey", key);
            j_obj.put("request", j_obj_request);

            String api_name = CONSTATNTS.BASE_URL + "/Booking/Payment/Refunds";
            APIRequestResponse.Instance()
                    .getPostAPIJSONObjectResp(api_name, j_obj, "Post", this, listener, "paymentDetails", "addPayment");
        } catch (final Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The same refund request under the addPayment1 tag. No success branch handles that tag, so
     * nothing follows its response; on irop the refund queue request sent alongside carries the
     * flow on.
     */
    private void addPaymentToBooking1(String value, String key) {

        if (!isIrop)
            displayDialog(this);

        try {
            JSONObject j_obj = new JSONObject();
            JSONObject j_obj_request = new JSONObject();
            j_obj_request.put("paymentMethodCode", "CS");
            j_obj_request.put("amount", value);
            j_obj_request.put("currencyCode", Utils.currency);
            j_obj_request.put("accountTransactionCode", "CS");
            j_obj_request.put("parentPaymentKey", key);
            j_obj.put("request", j_obj_request);

            String api_name = CONSTATNTS.BASE_URL + "/Booking/Payment/Refunds";
            APIRequestResponse.Instance()
                    .getPostAPIJSONObjectResp(api_name, j_obj, "Post", this, listener, "paymentDetails", "addPayment1");
        } catch (final Exception e) {
            e.printStackTrace();
        }


    }

    //commit Booking API
    private void commitBooking() {
        // Commits the booking with a comment object dated now, formatted as yyyy-MM-dd'T'HH:mm
        // with the English locale. The PaymentDetailsCommit response opens the confirmation
        // screen.
        JSONArray jsonArray;
        JSONObject j_obj_comment = null;
        String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH).format(new Date());

        try {
            jsonArray = new JSONArray();

            // On irop the text names the highest remaining queue code from getMaxIrop.
            if (isIrop) {
                JSONObject j_obj = new JSONObject();
                j_obj.put("type", "Default");
                j_obj.put("text", "Booking removed from queue " + getMaxIrop());
                j_obj.put("createdDate", currentDateandTime);
                j_obj.put("sendToBookingSource", false);
                jsonArray.put(j_obj);
            }
            j_obj_comment = new JSONObject();
            j_obj_comment.put("type", "Default");
            j_obj_comment.put("text", "");
            j_obj_comment.put("createdDate", currentDateandTime);
            j_obj_comment.put("receivedBy", "Android");
            j_obj_comment.put("restrictionOverride", false);
            j_obj_comment.put("notifyContacts", false);

        } catch (final Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance()
                .getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, j_obj_comment, "Post", this, listener, "ModifyFlight", "PaymentDetailsCommit");
    }

    //get fee details api
    private void callfeedetails() {
        // Requests the fee details of the booking. The feedetails branch then finds the MINS fee
        // to update.
        try {
            String api_name = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=FeeDetails";
            APIRequestResponse.Instance()
                    .getPostAPIJSONObjectResp(api_name, null, "GET", this, listener, "Insurance", "feedetails");
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    //update fee (insurance) api
    private void callUpdateFeeAPI(String feeKey, float payment_collected) {
        // A zero amount falls back to the insurance amount stored in the singleton, and any other
        // amount is sent as a double. The body holds feeKey plus req with amount and
        // collectedCurrencyCode, sent with PUT. The updateFee response commits the booking.
        JSONObject updateFeeAPIRequest = new JSONObject();
        try {
            updateFeeAPIRequest.put("feeKey", feeKey);
            JSONObject passengersObject = new JSONObject();
            if (payment_collected == 0.0f) {
                passengersObject.put("amount", SingeltonClass.Instance().getInsuranceAmount());
            } else {
                passengersObject.put("amount", (double) payment_collected);
            }

            passengersObject.put("collectedCurrencyCode", Utils.currency);
            updateFeeAPIRequest.put("req", passengersObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String api_name = CONSTATNTS.UPDATE_FEE;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(api_name, updateFeeAPIRequest, "PUT", this, listener, "Insurance", "updateFee");
    }

    /**
     * Commits with restrictionOverride true and a comment reading Insurance Added successfully:
     * followed by message. The PaymentDetailsCommit1 response reloads the booking, which then
     * continues to the next step.
     */
    private void commitBooking1() {
        try {
            JSONObject jsonObject;
            String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH).format(new Date());
            JSONArray jsonArray = new JSONArray();
            JSONObject j_obj1 = new JSONObject();
            j_obj1.put("type", "Default");
            j_obj1.put("text","Insurance Added successfully:"+message);
            j_obj1.put("createdDate", currentDateandTime);
            j_obj1.put("sendToBookingSource", false);
            jsonArray.put(j_obj1);
            jsonObject = new JSONObject();
            jsonObject.put("type", "Default");
            jsonObject.put("comments", jsonArray);
            jsonObject.put("createdDate", currentDateandTime);
            jsonObject.put("receivedBy", "Android");
            jsonObject.put("restrictionOverride", true);
            jsonObject.put("notifyContacts", false);
            APIRequestResponse.Instance()
                    .getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, jsonObject, "Post", this, listener, "ModifyFlight", "PaymentDetailsCommit1");
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the queue codes of the irop journeys, removes the first IROPRF entry, and returns
     * the greatest remaining code in string order. For example, Q1, Q3 and IROPRF give Q3. The
     * result is empty when no code is left.
     */
    private String getMaxIrop() {
        List<String> queueCodes = new ArrayList<>();
        IropFlightDetails iropFlightDetails = new Gson().fromJson(SingeltonClass.Instance().getIropFlightDetails(), IropFlightDetails.class);
        for (int i = 0; i < iropFlightDetails.getResponse().getJourneys().size(); i++) {
            if (iropFlightDetails.getResponse().getJourneys().get(i).getQueueCode() != null) {
                queueCodes.add(iropFlightDetails.getResponse().getJourneys().get(i).getQueueCode());
            }
        }
        queueCodes.remove("IROPRF");
        String maxIrop = "";
        if (!queueCodes.isEmpty()) {

            Utils.e("SummaryActivity", "getMaxIrop: " + queueCodes);

            Utils.e("SummaryActivity", "getMaxIrop: " + Collections.max(queueCodes));
            maxIrop = Collections.max(queueCodes);
        }

        return maxIrop;
    }

    //add comment to booking API
    private void callAddCommentinBookingAPI(String recordLocator) {

        // The first pass copies market, segment key, flight number and journey key into every
        // passenger SSR object of bookingData itself.
        List<Journeys.Ssrs> ssrs = new ArrayList<>();
        for (Journeys parent : bookingData.data.booking.journeys) {
            for (Journeys.segments child : parent.segments) {
                String flightNumber = child.identifier.carrierCode + " " + child.identifier.identifier;
                for (Journeys.PassengerSegment passengerSegment : child.passengerSegment) {
                    if (passengerSegment.value.ssrs != null && !passengerSegment.value.ssrs.isEmpty()) {
                        for (Journeys.Ssrs ssr : passengerSegment.value.ssrs) {
                            ssr.destination = ssr.market.destination;
                            ssr.origin = ssr.market.origin;
                            ssr.segmentKey = child.segmentKey;
                            ssr.flightNo = flightNumber;
                            ssr.journeyKey = parent.journeyKey;
                            ssrs.add(ssr);
                        }
                    }
                }
            }
        }
        // The second pass adds one seat entry per passenger segment that has seats, with ssrCode
        // seat, the seat designator and the passenger key.
        for (Journeys parent : bookingData.data.booking.journeys) {
            for (Journeys.segments child : parent.segments) {
                String flightNumber = child.identifier.carrierCode + " " + child.identifier.identifier;
                for (Journeys.PassengerSegment passengerSegment : child.passengerSegment) {
                    if (passengerSegment.value != null && passengerSegment.value.seats != null && !passengerSegment.value.seats.isEmpty()) {
                        Journeys.Ssrs ssr = new Journeys.Ssrs();
                        if (!passengerSegment.value.seats.isEmpty()) {
                            Journeys.Seats seats = passengerSegment.value.seats.get(0);
                            ssr.destination = child.designator.destination;
                            ssr.origin = child.designator.origin;
                            ssr.segmentKey = child.segmentKey;
                            ssr.ssrCode = "seat";
                            ssr.flightNo = flightNumber;
                            ssr.seatDesignator = seats.unitDesignator;
                            ssr.journeyKey = parent.journeyKey;
                            Utils.e("TAG", "callAddCommentinBookingAPI:passengerKey.size--> " + passengerSegment.value.passengerKey);
                            ssr.passengerKey = passengerSegment.value.passengerKey;
                            ssrs.add(ssr);
                        }
                    }

                }

            }
        }

         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String time = "";
        try {
            time = format.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recordLocator", recordLocator);
            JSONArray arrComments = new JSONArray();
            JSONObject commentsObject;
            int i = 0;
            // Each entry becomes a comment only when its passengerKey matches a booking passenger.
            // Seat entries replace the code with the seat designator, and EXST codes get the Duo
            // Seat label. The first pass does not set passengerKey.
            for (i = 0; i < ssrs.size(); i++) {
                commentsObject = new JSONObject();
                Journeys.Ssrs item = ssrs.get(i);
                String ssrCode = item.ssrCode;
                String seatType = "";
                if (ssrCode.contains("seat")) {
                    seatType = " Seat ";
                    ssrCode = item.seatDesignator;
                } else if (ssrCode.contains("EXST")) {
                    seatType = " Duo Seat ";
                }
                String passengerName;
                try {
                    if (bookingData.data.booking.passengers != null && !bookingData.data.booking.passengers.isEmpty()) {
                        for (int j = 0; j < bookingData.data.booking.passengers.size(); j++) {
                            if (item.passengerKey != null && item.passengerKey.equalsIgnoreCase(bookingData.data.booking.passengers.get(j).key)) {
                                passengerName = bookingData.data.booking.passengers.get(j).value.name.toString();
                                JSONObject passssr_comment = new JSONObject();
                                passssr_comment.put("type", "Default");
                                passssr_comment.put("createdDate", time);
                                passssr_comment.put("sendToBookingSource", "false");
                                passssr_comment.put("text", passengerName + " purchased " + seatType + "SSR Codes " + ssrCode + " for " + item.origin + " - " + item.destination + " " + item.flightNo);
                                arrComments.put(passssr_comment);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            jsonObject.put("comments", arrComments);

            Utils.e("TAG", "testData:jsonObject--> " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Posted under the comment tag, which no branch handles.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(strUrl, jsonObject, "POST", this, listener, "SummaryActivity", "comment");
    }

    //currencyconverter api
    private void callCurrencyConverter() {
        // Converts Utils.totalAmount from Utils.currency to KWD. The CurrencyConverter branch
        // passes the converted amount to setupClevertap2.
        String api_name = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + Utils.currency + "&ToCurrencyCode=KWD&Amount=" + Utils.totalAmount;

        APIRequestResponse.Instance()
                .getPostAPIJSONObjectResp(api_name, null, "GET", this, listener, "PaymentDetails", "CurrencyConverter");


    }


    /**
     * For every passenger, journey and segment, matches that passenger's seats and SSRs with the
     * resource SSR names, and appends names and counts to the per-journey analytics fields:
     * journey 0 fills the plain fields and any later journey the fields ending in 2. It then calls
     * setupClevertap.
     */
    private void setPassengers(Booking booking, List<Data.Values> data) {
        List<Booking.Passenger> passengerArrayList = booking.passengers;
        for (int i = 0; i < passengerArrayList.size(); i++) {

            for (int j = 0; j < booking.journeys.size(); j++) {
                Journeys journeys = booking.journeys.get(j);

                for (int k = 0; k < journeys.segments.size(); k++) {
                    Journeys.segments segments = journeys.segments.get(k);

                    List<String> items = new ArrayList<>();
                    for (Journeys.PassengerSegment passengerSegment : segments.passengerSegment) {
                        if (passengerSegment.key.equalsIgnoreCase(passengerArrayList.get(i).key)) {

                            if (passengerSegment.value.seats != null && !passengerSegment.value.seats.isEmpty()) {

                                // Seats are appended with a leading comma, for example ,12A,12B,
                                // which setupClevertap trims.
                                items.add(getString(R.string.seat) + " - " + passengerSegment.value.seats.get(0).unitDesignator);
                                if(j==0){
                                    seat_on=seat_on+","+passengerSegment.value.seats.get(0).unitDesignator;
                                }else {
                                    seat_on2=seat_on2+","+passengerSegment.value.seats.get(0).unitDesignator;

                                }

                            }
                            if (passengerSegment.value.ssrs != null && !passengerSegment.value.ssrs.isEmpty()) {
                                for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {

                                    for (Data.Values values : data) {
                                        if (ssrs.ssrCode.equalsIgnoreCase(values.ssrCode)) {



                                            if (ssrs.ssrCode.equalsIgnoreCase("PRRT")) {
                                                if(j==0){
                                                    priorityName=priorityName+","+values.name;
                                                }else {
                                                    priorityName2=priorityName2+","+values.name;

                                                }
                                                items.add(getString(R.string.priority_service));
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("EXST")) {
                                                items.add(getString(R.string.duo_seat));
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("LOUC") ||ssrs.ssrCode.equalsIgnoreCase("LOUN")) {
                                                if(j==0){
                                                    loungeName=loungeName+","+values.name;

                                                }else {


                                                    loungeName2=loungeName2+","+values.name;
                                                }
                                                items.add(getString(R.string.lounge));
                                            }else if(Utils.isSsrBaggageOrNot(ssrs.ssrCode)){

                                                // Only the last baggage name is kept while the count
                                                // grows, so two baggage SSRs give bag_count1 2 with
                                                // the later name. Hand and cross-airline baggage
                                                // work the same way.
                                                if(j==0){
                                                    baggageName=values.name;
                                                    bag_count1++;
                                                }else {
                                                    bag_count2++;
                                                    baggageName2=values.name;


                                                }

                                                items.add(getString(R.string.baggage_info) +" - "+values.name);

                                            }else if (ssrs.ssrCode.equalsIgnoreCase("CB07")){

                                                if(j==0){
                                                    handBaggageName=values.name;
                                                    handbag_count1++;
                                                }else {
                                                    handbag_count2++;
                                                    handBaggageName2=values.name;


                                                }


                                                items.add(getString(R.string.hand_baggage_info) +" - "+values.name);
                                            }else if (ssrs.ssrCode.equalsIgnoreCase("XBPT")){

                                                if(j==0){
                                                    crossairlineBaggageName=values.name;
                                                    crossairlinebag_count1++;
                                                }else {
                                                    crossairlinebag_count2++;
                                                    crossairlineBaggageName2=values.name;


                                                }

                                                items.add(getString(R.string.cross_airline_baggage_and_transfer_info) +" - "+values.name);
                                            } else {

                                                // Any other matched SSR is treated as a meal. Its
                                                // English name, when one exists, goes to mealarr1 or
                                                // mealarr2 for counting.
                                                if(Utils.getMealsName(this,values.ssrCode).equals("")){
                                                    items.add(values.name);
                                                }else {
                                                    items.add(Utils.getMealsName(this,values.ssrCode));
                                                }

                                                if(j==0){
                                                    if(Utils.getMealsNameEng(this,values.ssrCode).equals("")){
                                                        mealsNames=mealsNames+","+values.name;
                                                    }else {
                                                        mealsNames=mealsNames+","+Utils.getMealsNameEng(this,values.ssrCode);
                                                        mealarr1.add(Utils.getMealsNameEng(this,values.ssrCode));

                                                    }
                                                }else {

                                                    if(Utils.getMealsNameEng(this,values.ssrCode).equals("")){
                                                        mealsNames2=mealsNames2+","+values.name;
                                                    }else {
                                                        mealsNames2=mealsNames2+","+Utils.getMealsNameEng(this,values.ssrCode);
                                                        mealarr2.add(Utils.getMealsNameEng(this,values.ssrCode));
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                    // Runs once, for the first passenger, journey and segment. The first
                    // passenger's breakdown services set the park_fly_avai and insuAva flags.
                    if( j == 0 && booking.breakdown.passengers.get(i).value.services != null && k == 0 && i == 0) {

                        for (Breakdown.Charges charges : booking.breakdown.passengers.get(0).value.services.charges) {
                            if (charges.code.contains("PCAR")||charges.code.contains("PFCI")||charges.code.contains("PFLY")) {
                                park_fly_avai = true;
                            }
                            if(charges.code.equalsIgnoreCase("MINS")){
                                if(policynum!=null){
                                    items.add(getString(R.string.policynum) +":"+policynum);
                                }
                               insuAva=true;

                            }
                            else if(booking.journeys.get(j).designator.origin.equals("KWI")){
                                if(charges.code.equalsIgnoreCase("PCAR")){
                                    items.add(getString(R.string.pflytext1));
                                }else if(charges.code.equalsIgnoreCase("PFCI")){
                                    items.add(getString(R.string.pflytext2));

                                }
                            }
                            else {
                                items.add(charges.code);
                            }

                        }
                    }
                    // Any special-service code containing PFL also sets park_fly_avai.
                    if( j == 0 && booking.breakdown.passengerTotals.specialServices != null && k == 0 && i == 0) {
                        for (Breakdown.Charges charges : booking.breakdown.passengerTotals.specialServices.charges) {
                            if (charges.code.contains("PFL") ) {
                                park_fly_avai = true;
                                items.add(getString(R.string.pflytext2));
                            }

                        }
                    }
                }
            }
        }
        // setupClevertap receives Utils.totalAmount in whatever currency the booking uses.
        setupClevertap(Utils.totalAmount);
    }


    // Builds the analytics event properties for the booking summary
    private void setupClevertap(String kwdAmount) {
        // Meal summary per journey: each distinct name with its count. For example, A, A and B
        // give ' , A X 2 , B X 1', in HashSet order. replaceFirst later drops the first comma.
        String meals1="";
        Set<String> set = new HashSet<>(mealarr1);
        for (String key : set)

        {
            meals1= meals1 +" , "+key + " X " + Collections.frequency(mealarr1, key);
            Utils.e("SummaryActivity", "setupClevertap:mealarr1---> " + key + ": " + Collections.frequency(mealarr1, key));

        }


        String meals2="";

        Set<String> set2 = new HashSet<>(mealarr2);
        for (String key : set2)

        {
            meals2= meals2 +" , "+key + " X " + Collections.frequency(mealarr2, key);

            Utils.e("SummaryActivity", "setupClevertap:mealarr1---> " + key + ": " + Collections.frequency(mealarr2, key));

        }

        SharedPreferences prefs = getSharedPreferences("MYpref", MODE_PRIVATE);
        String retrievedValue = prefs.getString("policynumber", null);





        // totalfare adds the journey total, the journey tax, and the infant total and taxes.
        float infantfare = 0f, infantTax = 0f;
        if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
            infantfare = bookingData.data.booking.breakdown.passengerTotals.infant.total;
            infantTax = bookingData.data.booking.breakdown.passengerTotals.infant.taxes;

        }

        totalfare=Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount + bookingData.data.booking.breakdown.journeyTotals.totalTax
                + infantfare + infantTax));


        HashMap<String, Object> clevertap = new HashMap<String, Object>();
        clevertap.put("PNR Number", pnr_number);
        // Values come from bookingData and the fields collected by setPassengers.
        clevertap.put("Currency", bookingData.data.booking.currencyCode);
        clevertap.put("Total Fare (Local Currency)", Utils.currency+" "+Utils.showPrice(Utils.totalAmount));
        clevertap.put("Total Fare (KWD)", Utils.amountToClevertapFormat(kwdAmount, ""));

        clevertap.put("Onward Flight Origin", bookingData.data.booking.journeys.get(0).designator.origin);
        clevertap.put("Onward Flight Destination", bookingData.data.booking.journeys.get(0).designator.destination);
        // City names come from the local database helper by station code.
        clevertap.put("Onward Origin Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin));
        clevertap.put("Onward Destination Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.destination));

        // Dates and times are converted from the UTC timestamp pattern to yyyy-MMM-dd by
        // Utils.changeDateformatEng.
        clevertap.put("Departure Date", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
        clevertap.put("Onward Flight Time (Departure)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
        clevertap.put("Onward Flight Time (Arrival)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));

        // Product class BU reports Business. Any other class, including null, reports Economy with
        // the fare option from Utils.getClassName.
        if (bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass!=null&&bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")){
            clevertap.put("Onward Cabin Class", "Business ");
        }else {
            clevertap.put("Onward Cabin Class", "Economy");
            clevertap.put("Onward Flight Fare Option", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
        }



        // An empty value reports No, and otherwise the leading comma is removed.
        if(TextUtils.isEmpty(seat_on)){
            clevertap.put("Onward Flight Seat", "No");

        }else {
            clevertap.put("Onward Flight Seat", seat_on.replaceFirst(",",""));

        }
        if(TextUtils.isEmpty(meals1)){
            clevertap.put("Onward Flight Meal", "No");

        }else {
            clevertap.put("Onward Flight Meal", meals1.replaceFirst(",",""));

        }
        if(!TextUtils.isEmpty(loungeName)){
            clevertap.put("Onward Flight Lounge", "Yes");

        }else {
            clevertap.put("Onward Flight Lounge", "No");

        }

        if (bag_count1>0){
            clevertap.put("Onward Flight Baggage",bag_count1+" X "+baggageName);
        }else {
            clevertap.put("Onward Flight Baggage", "No");

        }
        if (park_fly_avai){
            clevertap.put("Onward Flight Early Check-in", "Yes");
        }else {
            clevertap.put("Onward Flight Early Check-in", "No");

        }

        if(!TextUtils.isEmpty(priorityName)){
            clevertap.put("Onward Flight Priority Service","Yes");

        }else {
            clevertap.put("Onward Flight Priority Service","No");

        }

        // Return properties are set only when there are at least two journeys.
        if (bookingData.data.booking.journeys.size()>1) {


            clevertap.put("Return Date", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));

         clevertap.put("Return Flight Time (Departure)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
            clevertap.put("Return Flight Time (Arrival)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
            clevertap.put("Return Flight Origin", bookingData.data.booking.journeys.get(1).designator.origin);
            clevertap.put("Return Flight Destination", bookingData.data.booking.journeys.get(1).designator.destination);
            clevertap.put("Return Origin Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
            clevertap.put("Return Destination Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));


            if (bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass!=null&&bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")){
                clevertap.put("Return Cabin Class", "Business ");
            }else {
                clevertap.put("Return Cabin Class", "Economy");
                clevertap.put("Return Flight Fare Option", Utils.getClassName(bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass));
            }

            if(TextUtils.isEmpty(seat_on2)){
                clevertap.put("Return Flight Seat", "No");

            }else {
                clevertap.put("Return Flight Seat", seat_on2.replaceFirst(",",""));

            }
            if(TextUtils.isEmpty(meals2)){
                clevertap.put("Return Flight Meal", "No");

            }else {
                clevertap.put("Return Flight Meal", meals2.replaceFirst(",",""));

            }
            if(!TextUtils.isEmpty(loungeName2)){
                clevertap.put("Return Flight Lounge", "Yes");

            }else {
                clevertap.put("Return Flight Lounge", "No");

            }

            if (bag_count2>0){
                clevertap.put("Return Flight Baggage",bag_count2+" X "+baggageName2);

            }else {
                clevertap.put("Return Flight Baggage", "No");

            }
            if (park_fly_avai){
                clevertap.put("Return Flight Early Check-in", "Yes");

            }else {
                clevertap.put("Return Flight Early Check-in", "No");

            }

            if(!TextUtils.isEmpty(priorityName2)){
                clevertap.put("Return Flight Priority Service","Yes");

            }else {
                clevertap.put("Return Flight Priority Service","No");

            }
            // The return PCRT flag is set by checkPcrAvailableClev for any journey after the
            // first.
            if (return_pcrt==1){
                clevertap.put("PCRT Added (Return)", "Yes");

            }else {
                clevertap.put("PCRT Added (Return)", "No");

            }


        }
        if (insuAva){
            clevertap.put("Insurance", "Yes");

        }else {
            clevertap.put("Insurance", "No");

        }

        // Refreshes the PCRT flags before the onward property is set.
        checkPcrAvailableClev();


            if (onward_pcrt==1){
                clevertap.put("PCRT Added (Onward)", "Yes");

            }else {
                clevertap.put("PCRT Added (Onward)", "No");

            }


        for (Map.Entry<String, Object> entry : clevertap.entrySet()) {
            String key = entry.getKey();

            Object value = entry.getValue();
        }


    }

    /**
     * The resoucreSsr response feeds setPassengers, which builds the analytics data.
     */
    private void callResoucreSsr() {
        String URL = CONSTATNTS.GET_RESOURCE_SSRS;

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, null, "GET", this, listener, "TravelExtra", "resoucreSsr");

    }
    /**
     * Sets onward_pcrt for journey 0 and return_pcrt for any later journey when a PCRT or PCRI SSR
     * with a note exists. The code match is exact and case-sensitive, and the flags are only ever
     * set, never cleared.
     */
    public void checkPcrAvailableClev() {
        try {
            for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                Journeys journeys = bookingData.data.booking.journeys.get(j);

                for (int k = 0; k < journeys.segments.size(); k++) {
                    Journeys.segments segments = journeys.segments.get(k);

                    for (Journeys.PassengerSegment passengerSegment : segments.passengerSegment) {

                        if (passengerSegment.value.ssrs != null && !passengerSegment.value.ssrs.isEmpty()) {
                            for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                if ((ssrs.ssrCode.equals("PCRT")) || (ssrs.ssrCode.equals("PCRI"))) {
                                    if (ssrs.note != null) {
                                        Utils.e("TAG", "onCreate:ssrCode--> " + ssrs.ssrCode);
                                        Utils.e("TAG", "onCreate:note --->" + ssrs.note);

                                        if (j==0){
                                           onward_pcrt=1;

                                        }else {
                                            return_pcrt=1;

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Utils.e("SummaryActivity", "checkPcrAvailable:onward_pcrt---< "+onward_pcrt);
        Utils.e("SummaryActivity", "checkPcrAvailable:return_pcrt---< "+return_pcrt);


    }



    /**
     * Logs a Firebase begin-checkout event with one item per selected flight. Each item holds the
     * segment flight numbers as its id, the route as its name, the cabin from the singleton
     * product class, the fare as its price, its index and a quantity of 1. A fare that fails to
     * parse ends the event, and the error is only printed.
     */
    private void setUpAddOnAdded() {
        try {
            ArrayList<FlightFareDataModel> selectedFlights = (ArrayList<FlightFareDataModel>) getIntent().getSerializableExtra("summarydata");
            Utils.e("SummaryActivity", "setUpAddOnAdded: " + selectedFlights.size());
            String segment;
            ArrayList<Bundle> params = new ArrayList<>();
            for (int i = 0; i < selectedFlights.size(); i++) {
                FlightFareDataModel dataM = selectedFlights.get(i);
                segment = "";
                List<FSSegmentsBO> segmentsBOList = dataM.getSegmentsArray();
                if (segmentsBOList != null && !segmentsBOList.isEmpty()) {
                    for (int j = 0; j < segmentsBOList.size(); j++) {
                        FSIdentifer identifer = segmentsBOList.get(j).getIdentifierBO();
                        // Flight numbers are joined by a comma and a new line.
                        if (j == 0) {
                            segment = segment + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        } else {
                            segment = segment + ",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        }
                    }
                }

                Bundle params0 = new Bundle();
                params0.putString(FirebaseAnalytics.Param.ITEM_ID, segment);
                params0.putString(FirebaseAnalytics.Param.ITEM_NAME, dataM.getOrigin() + "-" + dataM.getDestination());
                // Only the first two flights get a category. A null product class counts as
                // Economy with a null variant.
                if (i == 0) {
                    if (SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
                        params0.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Business");
                    } else {
                        params0.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
                        params0.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getFirstproductclass());
                    }
                } else if (i == 1) {
                    if (SingeltonClass.Instance().getSecondproductclass() != null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
                        params0.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Business");
                    } else {
                        params0.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
                        params0.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getSecondproductclass());
                    }
                }

                params0.putString(FirebaseAnalytics.Param.ITEM_BRAND, "J9");
                params0.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(dataM.getFare()));
                params0.putString(FirebaseAnalytics.Param.CURRENCY, Utils.currency);
                params0.putLong(FirebaseAnalytics.Param.INDEX, i);
                params0.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                params.add(params0);

            }
            Bundle params1 = new Bundle();
            params1.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, params);
            params1.putLong("level", 2);
            params1.putString("value", "Visa");
            params1.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            params1.putString("clientId", AppStrings.google_client_id);
            params1.putString("previousScreenName", "Travel Extras");
            params1.putString("screenName", "Summary");
            params1.putString("deviceId", getDevIdShared());
            // Guest fields are used when the base user name is default and no login is recorded.
            // Otherwise user fields are added only when a customer number exists.
            if (userNamebase.equals("default") && !loginstatusbase) {
                params1.putString("userStatus", "guest");
                params1.putString("userType", "guest");
            } else {
                if (customerNumBase != null && customerNumBase.length() > 0) {
                    params1.putString("userId", customerNumBase);
                    params1.putString("userStatus", "logged In");
                    params1.putString("userType", "member");
                }
            }

            Utils.e("TAG", "CHECKOUT_PROGRESS: " + params1);

            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the JSON built by siteCoreViewEventJSon for the given page. The postsiteCore response
     * is ignored.
     */
    public void siteCoreViewEvent(String string) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(string),
                "Post", this, listener, "Flight Summary", "postsiteCore");
    }

    /**
     * Posts a CLEAR_CART event for the page with channel, keys, language and currency. It is
     * called when an unhandled error is shown.
     */
    private void siteCoreClearCart(String view) {
        JSONObject object = new JSONObject();
        try {
            object.put("channel", "MOBILE_APP");
            object.put("client_key", CONSTATNTS.siteCoreclient_key);
            object.put("browser_id", CONSTATNTS.browserID);
            object.put("language", Utils.devicelocale);
            object.put("currency", Utils.currency);
            object.put("pos", "J9Android");
            object.put("page", view);
            object.put("type", "CLEAR_CART");

            Utils.i("ClearCartEvent", String.valueOf(object));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", object,
                "Post", this, listener, "Summary", "siteCoreClearCart");
    }

    // Hides the base fare breakdown when any booked fare is of class of service "R".
    private void checkClassRService() {
        // Counts fares with class of service R across all journeys, and any match hides the fare
        // rows, the header and the divider. A null class throws and stops the counting, while
        // matches found before it still count.
        int counts = 0;
        try {
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                for (Journeys.segments segments : bookingData.data.booking.journeys.get(i).segments) {
                    for (int k = 0; k < segments.fares.size(); k++) {
                        String classofSer = segments.fares.get(k).classOfService;
                        if (classofSer.equalsIgnoreCase("R"))
                            counts = counts + 1;

                        Utils.e("TAG", "checkClassRService: " + classofSer);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (counts > 0) {

            dyn_layout.setVisibility(View.GONE);
            base_fare_layout.setVisibility(View.GONE);
            base_fare_amount.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);


        }
    }

    /**
     * A plain holder of a charge code and amount.
     */
    class Fares {
        String code;
        Float amount;
    }

    private void setupClevertap2(String value) {
    }

    private void testClevertap() {
    }

    private void checkSsrcount() {
    }

    /**
     * Removes the booking from the irop queues of both journeys when two were modified, otherwise
     * only the queue of the journey at modify_jrny_pos. Any other size or position does nothing.
     */
    public void iropQueuDel() {
        if (SingeltonClass.Instance().modify_jrny_size == 2) {
            callQueueDelApi(0);
            callQueueDelApi(1);
        } else if (SingeltonClass.Instance().modify_jrny_size == 1) {
            if (SingeltonClass.Instance().modify_jrny_pos == 0) {
                callQueueDelApi(0);
            } else if (SingeltonClass.Instance().modify_jrny_pos == 1) {
                callQueueDelApi(1);
            }
        }
    }

    /**
     * Posts a booking queue request to IROPRF with a note stating the amount, for example KWD-12.5
     * for a negative balance. The REFUNND_CREATE_QUEUE response commits the booking.
     */
    private void callIropCreateDeleteApi() {
        String note = "Booking Placed in refund Queue for dropped SSRs of amount " + Utils.currency + String.valueOf(totalAmountPay);
        String url = CONSTATNTS.BOOKING_QUEUE;
        JSONObject object = new JSONObject();
        JSONObject bookingQueueRequestOject = new JSONObject();
        try {
            bookingQueueRequestOject.put("queueCode", "IROPRF");
            bookingQueueRequestOject.put("note", note);
            object.put("bookingQueueRequest", bookingQueueRequestOject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response is handled under REFUNND_CREATE_QUEUE.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, object,
                "Post", this, listener, "WebView", "REFUNND_CREATE_QUEUE");
    }

    /**
     * Deletes the queue entry of the journey at pos, using its queue code and its departure and
     * arrival as the date range. The parsing sits outside the try, so missing irop details or a
     * position out of range throw to the caller.
     */
    private void callQueueDelApi(int pos) {
        IropFlightDetails detailsGsonModel;
        detailsGsonModel = new Gson().fromJson(SingeltonClass.Instance().getIropFlightDetails(), IropFlightDetails.class);
        String queueCode = detailsGsonModel.getResponse().getJourneys().get(pos).getQueueCode();
        String startDate = detailsGsonModel.getResponse().getJourneys().get(pos).designator.departure;
        String endDate = detailsGsonModel.getResponse().getJourneys().get(pos).designator.arrival;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("queueCode", queueCode);
            jsonObject.put("subQueueCode", "");
            jsonObject.put("authorizedBy", "Android");
            jsonObject.put("startDate", startDate);
            jsonObject.put("notes", "Booking removed from queue IROP1");
            jsonObject.put("endDate", endDate);
            jsonObject.put("password", "");
            String DELETE_QUEUE = CONSTATNTS.IROP_DELETE_QUEUE;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(DELETE_QUEUE, jsonObject, "Delete", this, listener, "IROP_DELETE_QUEUE", "IROP_DELETE_QUEUE");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Buys the policy in Utils.insurancePolicyID for this booking's record locator, with the
     * stored premium currency and amount. The purchaseInsurance response starts the replace chain,
     * and a failed purchase continues through the next-step button.
     */
    private void callInsurancePurchase() {
        String url = CONSTATNTS.PURCHASE_INSURANCE;
        pnr = bookingData.data.booking.recordLocator;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agency_id", "");
            jsonObject.put("agency_code", "");
            jsonObject.put("policy_id", Utils.insurancePolicyID);
            jsonObject.put("agency_reference", pnr);
            jsonObject.put("premium_currency", Utils.insurancePremiumCurrency);
            jsonObject.put("local_premium", Utils.insurancePremiumAmount);

            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST",
                    this, listener, "TravelExtra", "purchaseInsurance");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the given policy id with an empty agency reference. The cancelInsurance response is
     * ignored, so the chain does not wait for it.
     */
    private void insuranceCancel(String policyIds) {
        try {
            String url = CONSTATNTS.CANCEL_INSURANCE;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("agency_id", "");
            jsonObject.put("agency_code", "");
            jsonObject.put("policy_id", policyIds);
            jsonObject.put("agency_reference", "");
            jsonObject.put("premium_currency", Utils.insurancePremiumCurrency);
            jsonObject.put("local_premium", Utils.insurancePremiumAmount);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST",
                    this, listener, "TravelExtra", "cancelInsurance");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends DELETE with feeKeys holding one object whose req is the key, through the
     * array-response call. An empty key is sent as it stands.
     */
    private void deleteapi(String ssrref) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("req", ssrref);
            jsonArray.put(jsonObject);
            jsonObject1.put("feeKeys", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String DELETE_FEE = CONSTATNTS.DELETE_FEE;
        APIRequestResponse.Instance().getJsonArrayResponse(DELETE_FEE, jsonObject1, "DELETE",
                this, listener, "bookingconfrm", "deleteFee");

    }

    /**
     * Adds a MINS fee for the first passenger on the first journey's origin. The note is policyID,
     * then Utils.insurancePolicyID, a dash and the given note, which is the format the purchase
     * branch parses back to find the policy to cancel.
     */
    private void addFee(String note) {
        String url = CONSTATNTS.ADD_FEE;

        JSONObject reqObject = new JSONObject();
        JSONObject jmain = new JSONObject();
        JSONArray reqArray = new JSONArray();
        try {
            jmain.put("passengerKey", bookingData.data.booking.passengers.get(0).value.passengerKey);
            jmain.put("origin", bookingData.data.booking.journeys.get(0).designator.origin);
            jmain.put("note", "policyID:" + Utils.insurancePolicyID + "-" + note);
            jmain.put("feeCode", "MINS");
            jmain.put("collectedCurrencyCode", Utils.currency);
            reqArray.put(jmain);
            reqObject.put("request", reqArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getJsonArrayResponse(url, reqObject, "POST",
                this, listener, "Insurance", "addFee");


    }

    /**
     * Requests the complete booking under bookingAllDetails. That response takes the new balance
     * and clicks the next-step button.
     */
    private void callAPIForBookingAllDetails() {
        try {
            String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";

            if (!isIrop)
                displayDialog(this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET",
                    this, listener, "payment", "bookingAllDetails");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the most recent payment's code is VA. With no payments, or no booking loaded, the
     * exception is caught and the result is false.
     */
    private boolean isVoucherPayment() {

        try {
            if (bookingData.data.booking.payments.get(bookingData.data.booking.payments.size() - 1).code.equalsIgnoreCase("VA"))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The SaversClubSsrsDiscount response replaces the shared discount list.
     */
    private void gettingSaversClubSsrsDiscount() {
        String getSaversClubSsrsDiscountPercentage = CONSTATNTS.getSaversClubSsrsDiscountPercentage;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getSaversClubSsrsDiscountPercentage, null,
                "GET", this, listener, "SummaryActivityScreen", "SaversClubSsrsDiscount");
    }

    // Adds the undiscounted-minus-discounted difference of an SSR to its running strike amount.
    private void gettingTheSsrsStrikeAmount(HashMap<String, Float> ssrsPrice, String getSsrCode, Float getSsrAmount, Integer getSsrName) {
        // Example: an amount of 90 with discountPercentage 10 gives 90 / (100 - 10) * 100 - 90 =
        // 10, added to the value under the label. A non-positive amount, or a missing or empty
        // percentage, puts back the current value. Codes not in the discount list leave the map
        // unchanged, so no strike entry appears.
        try {
            if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                    for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); k++) {
                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(k).equalsIgnoreCase(getSsrCode)) {
                            float ssrPrice = ssrsPrice.get(getString(getSsrName)) == null ? 0 : ssrsPrice.get(getString(getSsrName));
                            if (Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(i).discountPercentage.isEmpty()) {
                                if (getSsrAmount > 0) {
                                    // A percentage of 100 divides by zero, which gives Infinity
                                    // for a positive amount.
                                    float newSsrAmount = (getSsrAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100) - getSsrAmount;
                                    float fullSsrPrice = ssrPrice + newSsrAmount;
                                    ssrsPrice.put(getString(getSsrName), fullSsrPrice);
                                } else {
                                    ssrsPrice.put(getString(getSsrName), ssrPrice);
                                }
                            } else {
                                ssrsPrice.put(getString(getSsrName), ssrPrice);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same computation as gettingTheSsrsStrikeAmount.
     */
    private void gettingTheSsrsStrikeAmount1(HashMap<String, Float> ssrsPrice, String getSsrCode, Float getSsrAmount, Integer getSsrName) {
        try {
            if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                    for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); k++) {
                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(k).equalsIgnoreCase(getSsrCode)) {
                            float ssrPrice = ssrsPrice.get(getString(getSsrName)) == null ? 0 : ssrsPrice.get(getString(getSsrName));
                            if (Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(i).discountPercentage.isEmpty()) {
                                if (getSsrAmount > 0) {
                                    float newSsrAmount = (getSsrAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100) - getSsrAmount;
                                    float fullSsrPrice = ssrPrice + newSsrAmount;
                                    ssrsPrice.put(getString(getSsrName), fullSsrPrice);
                                } else {
                                    ssrsPrice.put(getString(getSsrName), ssrPrice);
                                }
                            } else {
                                ssrsPrice.put(getString(getSsrName), ssrPrice);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty body to the mobileComments path with Complete appended. The mobilecomments
     * response fills ssrStrikeDataList and requests prices again.
     */
    private void getmobilecomments() {
        try {
            JSONObject param = new JSONObject();
            String GET_MOBILE_Comments = CONSTATNTS.mobileComments + "Complete";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(GET_MOBILE_Comments, param, "Post", this, listener, "Summary", "mobilecomments");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Accumulates the price per SSR code, adding a new entry when the code is not yet listed.
    private void gettingSelectedSsrs(String getSsrCode, Float getSsrAmount, Integer getSsrName) {
        // Entries in Utils.afterTravelExtresaversClubSsrsList are keyed by code, ignoring case,
        // and every entry with the code gets the amount added. ssrName holds the resource id as
        // decimal text, not the label.
        try {
            SaversClubSsrsDiscountModel saversClubSsrsDiscountModel = new SaversClubSsrsDiscountModel();
            saversClubSsrsDiscountModel.ssrCode = getSsrCode;
            saversClubSsrsDiscountModel.price = getSsrAmount;
            saversClubSsrsDiscountModel.ssrName = String.valueOf(getSsrName);

            boolean newCode = false;
            for (int i = 0; i < Utils.afterTravelExtresaversClubSsrsList.size(); i++) {
                if (Utils.afterTravelExtresaversClubSsrsList.get(i).ssrCode.equalsIgnoreCase(getSsrCode)) {
                    float fullAmount = Utils.afterTravelExtresaversClubSsrsList.get(i).price + getSsrAmount;
                    Utils.afterTravelExtresaversClubSsrsList.get(i).price = fullAmount;
                    newCode = true;
                }
            }
            if (!newCode) {
                Utils.afterTravelExtresaversClubSsrsList.add(saversClubSsrsDiscountModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET of the SSR price summary. Both success and failure end in buildFareSummary, so every
     * call rebuilds the summary.
     */
    private void callTravelSsrsSummaryPriceDetails() {
        try {
            String getTravelSsrsSummary = CONSTATNTS.getTravelSsrsSummary;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(getTravelSsrsSummary, null, "GET",
                    this, listener, "SummaryScreen", "travelSsrsSummary");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

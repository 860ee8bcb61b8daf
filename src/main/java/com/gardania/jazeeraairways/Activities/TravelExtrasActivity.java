package com.gardania.jazeeraairways.Activities;
import android.app.Dialog;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Adapters.AutoScrollImageAdapter;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.CustomViews.CircleIndicator;
import com.gardania.jazeeraairways.Models.CreateBundleOffersResponseModel;
import com.gardania.jazeeraairways.Models.Data;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.GetOrderForTripAddProductsResponseModel;
import com.gardania.jazeeraairways.Models.InsurancePremiumResponseModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.ParkFlyMeals;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TravelExPagtModel.Imageurl;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.Models.TravelSsrsPriceSummaryResponse;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.FlightSeatLayout;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.gardania.jazeeraairways.Models.Breakdown;
import android.content.SharedPreferences;
import com.gardania.jazeeraairways.Models.CrossAirlineResourcesResponse;
import com.gardania.jazeeraairways.R;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import android.content.Intent;
import android.view.View;
import com.gardania.jazeeraairways.Models.DutyFreeModel;
import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import android.app.AlertDialog;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import android.app.Activity;
import android.os.Bundle;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.network.AppController;
import java.util.Iterator;
import java.util.Map;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.gardania.jazeeraairways.Models.carbon.CarbonFoot;
import android.text.TextUtils;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Adapters.TravelExtrasPagerAdapter;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.SaversSsrDicountModel;
import com.gardania.jazeeraairways.Models.TravelExPagtModel.TravelExtraPagerModel;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.Models.DropSsrs.Droppedssr;
import com.gardania.jazeeraairways.Models.DropSsrs.IropDroppedSsrs;
import com.gardania.jazeeraairways.Models.DropSsrs.Journey;
import com.gardania.jazeeraairways.Models.DropSsrs.PassengerSsr;
import com.gardania.jazeeraairways.Models.DropSsrs.Segment;
import com.rajat.pdfviewer.PdfViewerActivity;
import com.gardania.jazeeraairways.Models.SsrDiscount;
import com.gardania.jazeeraairways.Models.BundleFareDetailsSettingsResponseModel;
import com.gardania.jazeeraairways.Models.DutyFreeItems;
import com.gardania.jazeeraairways.Models.MealsDataModel;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import com.google.gson.reflect.TypeToken;
import com.gardania.jazeeraairways.Models.BundleAvailabilityResponseModel;
import com.gardania.jazeeraairways.Models.EnablePaymentGatewayFeeResponse;
import com.gardania.jazeeraairways.Models.FlyAHeadSettingDetailsResponseModel;
import com.gardania.jazeeraairways.Models.GetMealsItemsResponseModel;
import com.gardania.jazeeraairways.Models.InsuranceFinaliseResponseModel;
import com.gardania.jazeeraairways.Models.ResourcesSsrsCodesResponse;
import com.gardania.jazeeraairways.Models.TripAddSettingDetailsResponseModel;

public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener  {

    private TextView multiFrom, multiTo, from_station_code, to_station_code, total_fare, back_text;

    private ImageView arrow_down, mutiImg, flightimage, back_click;
    RelativeLayout gotonext, flight_header,travel_extras_page_rlr;
    private CheckBox important_insurance_notice;
    /**
     * depature and arrival start as empty strings, not null, while currencyCode and fee start as
     * null until assigned.
     */
    private String currencyCode, depature = "", arrival = "", fee;
    // Recyclerview for the Travel Extra Screen
    private RecyclerView travel_extras_recycler;
    private LinearLayout checkbox_layout;
    private Dialog dialog;
    private TextView in_bound_insurance_restriction_notice,  out_bound_insurance_restriction_notice;
    /**
        * Every extra found in the SSR availability, one entry per match. Duplicates are expected
        * here and are collapsed by name later in showtravelextras.
        */
    /**
     * Final list: its reference never changes, so update its contents in place rather than
     * reassigning it.
     */
    private final List<TravelExtrasModel> journeylist = new ArrayList<>();
    /**
        * Origin and destination are matched case-insensitively against segment details to pick the
        * segmentKey used in check-in and manage-booking flows.
        */
    private String previousScreen,departuredate,returnDate,desitnation,origin,tripType,traveldata;
    // Adapter class
    private TravelExtrasAdapter travelExtrasAdapter;
    /**
        * Park-and-fly entries (PCAR and PFLY) collected from every journey, with the price and
        * ssrKey of the first passenger availability.
        */
    private final List<ParkFlyMeals> mealsList = new ArrayList<>();
    CircleIndicator travel_extras_indicator;
    private LinearLayout flight_details;

    LinearLayout travelTypes,errorLayout,infoLayout;
    ImageView closeSeatError;
    private ArrayList<PassangerDetailModel> passlist = new ArrayList<>();
    private ArrayList<FlightFareDataModel> summaryDetailModelList = new ArrayList<>();
    private MealsModel bookingData,bookingCarbonData,modifyBookingCompleteData,mealsModel;
    private boolean isForFirstTime, isclicked, onwardbusClass, retbusClass, fromManageBook, carbonStatus, isSecndBaggageJrnyAllowed, isFirstJrnyBaggageAllowed, isFirstJrnyCheckedIn, isSecndJrnyCheckedIn,isBusinessClass,isBaggegeAvlblity;
    String iropDropSsr;
    private LinearLayout bundleFareErrorLayout;
    private LinearLayout tripAddProductsErrorLayout;
    private String insuranceAmount = "";
    private InsurancePremiumResponseModel insuranceResponseModel;
    private long quote_id;
    private float totalDiffUpdateInsuranceFee;
    private double premiumAmount;
    private String premiumCurrency;
    private String tripInitials = "";
    private boolean insuranceApplied, isFromMultiCity;
    private final List<Journeys.Ssrs> avlblSsrs = new ArrayList<>();
    private List<Journeys.Ssrs> checkxbptssr = new ArrayList<>();
    private int seatselectedcount, passcount;
    int extraSeats;
    private long scheme_id;
    private TripsDetailModel selectedTrip;
    private Data data;
    private MyDatabaseHelper databaseHelper;
    private APIClientListener listener;

    private List<SsrAvailabilityv2.JourneySSr> journeySSrs;
    private List<SsrAvailabilityv2.SegmentSsr> segmentSsrs;
    private List<SsrAvailabilityv2.LegSsr> legSsrs;
    /**
        * The final ordered list handed to the adapter. The same object is also stored in
        * SingeltonClass, so later changes to it are visible there too.
        */
    private List<TravelExtrasModel> jrnysegmentlistpos;

    private final List<Journeys.Ssrs> baggageAvlblSsrs = new ArrayList<>();

    private ImageView  travel_extras_pager;
    RelativeLayout insurance_layout,servicefee_layout, cfarfee_layout, psf_layout, carbon_off_set_layout,
            dfarfee_layout, spoilagefee_layout,farelock_layout;

    TextView insurance_amount,servicefee_amount, cfarfee_amount, psf_amount, farelock_amount, carbon_off_set_amount,
            dfarfee_amount, spoilagefee_amount,insurance_text,servicefee_text, cfarfee_text, psf_text, farelock_text, carbon_off_set_text,
            dfarfee_text, spoilagefee_text;

    /**
     * SSRs already on the booking before this visit. It is handed to the next screens in the
     * modify and check-in flows.
     */
    private List<Journeys.Ssrs> initialPurchasedSsrs = new ArrayList<>();
    /**
     * Name of a bundle that requires a seat that has not been chosen yet. An empty value means no
     * such bundle was found.
     */
    /**
     * Shadowed inside addTripAddProductsFromApi by the loop variable of the same name, so
     * passenger.key there reads the booking passenger, not this string.
     */
    private String bundleName = "", passenger = "";

    /**
     * Static, so the value is shared by every instance and by the other screens that read it.
     */
    /**
     * Static, so its count outlives this instance and is shared with any other code that touches
     * it; OnNextClick compares it against duoseatcount times the number of segments.
     */
    /**
     * Static, so one value is shared by every instance of this activity and survives the activity
     * being recreated while the process lives.
     */
    public static int verifiedOTSSeat;

    LinearLayout tripAddProduct_Amount_layout;

    private final List<Journeys.Ssrs> handBaggageAvlblSsrs = new ArrayList<>();
    /**
     * Passengers shown on the check-in screen. Their passenger keys restrict the seat count during
     * check-in.
     */
    private List<TripsDetailModel> tripsDetailModel= new ArrayList<>();
    /**
     * Starts at zero before any move call is counted.
     */
    int moveapiCount=0;
    private List<Imageurl> bannersImageUrls = new ArrayList<>();
    private List<String> duty_free_ssrs_codes = new ArrayList<>();
    private List<TravelExtrasModel> jrnysegmentlistSequencePos = new ArrayList<>();
    /**
        * Receives the extras in display order. It is cleared at the start of each ordering pass so
        * repeated calls do not stack entries.
        */
    private List<TravelExtrasModel> travelSsrsSequencePos = new ArrayList<>();
    private List<TravelExtrasModel> jrnysegmentlistSequencePos1 = new ArrayList<>();
    private String updatePolicyId = "";

    private String flightReference ="";
    /**
     * Starts at zero so it has a defined value before any insurance update sets it.
     */
    private float updateInsuranceFees = 0.00F;

    List<String> totalPolicyNumbers = new ArrayList<>();
    String carbonJsonData;



    public boolean vivStatus;
    /**
        * Set when the screen is opened from check-in. Most filters below change meaning under this
        * flag: journeys, segments, legs and passengers are narrowed to the check-in selection.
        */
    public boolean fromCheckIn;
    boolean show_meal_popup;

    private String productClass = "";
    List<TravelSsrsPriceSummaryResponse.Journey> seletedSsrsJouneys = new ArrayList<>();
    boolean seatFareClassCheck ;

    boolean isSaversClub;
    /**
     * Declared as HashMap but built as a LinkedHashMap, so iteration follows insertion order.
     * Replacing it with a plain HashMap would lose that ordering.
     */
    HashMap<String, Float> passengesHashMap = new LinkedHashMap<>();
    /**
     * Also a LinkedHashMap behind a HashMap type, so entries come back in the order they were put
     * in.
     */
    HashMap<String, Float> passengesStrikeHashMap = new LinkedHashMap<>();
    /**
        * Holds the key of the last segment whose origin and destination match the screen's origin
        * and destination. Later matches overwrite earlier ones.
        */
    public String segmentKey;

    boolean isIrop = false;
    /**
     * Set to true only after a request-code-1 result has refreshed the adapter; until then
     * OnNextClick does nothing at all.
     */
    boolean value = false;
    String clev_tap_totprice ="";


    private  AutoScrollImageAdapter adapter;
    private RecyclerView autoScrollRecyclerView;

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds this activity, normally the main thread. That is why autoScrollRunnable can touch
     * autoScrollRecyclerView directly.
     */
    private Handler autoScrollHandler = new Handler();

    /**
     * Position most recently requested from autoScrollRecyclerView. It starts at 0 and is only
     * incremented by autoScrollRunnable.
     */
    private int currentIndex = 0;

    private List<String> autoSellSsrKeysList;

    //comparing selected journey to populate at modify flight result screen
    private String selectedModifySingleJourneyKey = "";
    /**
        * Only segments with exactly this key are considered in the check-in flow. Keys are
        * compared case-sensitively with equals.
        */
    private String selectedSegmentKeyInCheckInFlow = "";
    /**
        * Only journeys with exactly this key are considered in the check-in flow. Keys are
        * compared case-sensitively with equals.
        */
    private String selectedJourneyKeyInCheckInFlow = "";
    /**
        * Display name for the fly-ahead extra. It is both the row label and the lookup key when
        * ordering, so it must match what the adapter expects.
        */
    String flyAHeadTextName = "";

    CreateBundleOffersResponseModel createBundleOffersResponseModel = new CreateBundleOffersResponseModel();
    /**
     * Starts as an empty product. It is replaced when a matching bundle offer is found.
     */
    /**
     * Product is an inner (non-static) class, so it can only be built through an existing outer
     * instance. The field initializer on the line above must therefore run first, and field
     * initializers run in declaration order.
     */
    CreateBundleOffersResponseModel.Product tripAddProduct = createBundleOffersResponseModel.new Product();
    GetOrderForTripAddProductsResponseModel gertOrderResponse = new GetOrderForTripAddProductsResponseModel();
    /**
     * As with tripAddProduct, this inner Product needs gertOrderResponse to exist, so the two
     * declarations must stay in this order.
     */
    GetOrderForTripAddProductsResponseModel.Product getOrderProduct = gertOrderResponse.new Product();
    boolean isTripAddProductsCancelled = false;
    boolean isTripAddProductsConfirmed = false;

    /**
        * Copy of the deduplicated extras list kept for the IROP drop-SSR step at the end of
        * showtravelextras.
        */
    List<TravelExtrasModel> jrnysegmentlistIrop = new ArrayList<>();
    private MealsModel bookingData2 = null;
    String journeykey = "";
    String journeykey1 = "";

    /**
     * Advances one item and schedules itself again, so once posted it keeps running every 2000 ms
     * until it is removed from autoScrollHandler. currentIndex only grows and is never wrapped
     * back to zero here, so the position passed to smoothScrollToPosition can pass the adapter's
     * item count.
     */
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            currentIndex++;
            autoScrollRecyclerView.smoothScrollToPosition(currentIndex);
            autoScrollHandler.postDelayed(this, 2000); // Change image every 2 seconds
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_extras);
        AppController.getInstance().loadFonts();
        databaseHelper = new MyDatabaseHelper(TravelExtrasActivity.this);
        if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
            isSaversClub = true;
        }

        Intent intent = getIntent();
        fromCheckIn = intent.getBooleanExtra("fromCheckIn", false);
        fromManageBook = intent.getBooleanExtra("fromManageBook", false);
        isIrop = intent.getBooleanExtra("fromIrop", false);
        previousScreen = intent.getStringExtra("previousScreen");
        currencyCode = intent.getStringExtra("currencyCode");
        // The trip type is worked out again from the booking's journeys in connectedflightsdata.
        tripType = intent.getStringExtra("fragmentType");
        origin = intent.getStringExtra("origin");
        desitnation = intent.getStringExtra("desitnation");
        show_meal_popup = intent.getBooleanExtra("show_meal_popup", false);
        if (intent.getSerializableExtra("summarydata") != null) {
            summaryDetailModelList = (ArrayList<FlightFareDataModel>) intent.getSerializableExtra("summarydata");
        }
        if (intent.getSerializableExtra("inflist") != null) {
            passlist = (ArrayList<PassangerDetailModel>) intent.getSerializableExtra("inflist");
        }
        try {
            // The sell (trip) response of the booking flow; its journeys give the dates passed to
            // park and fly and the PCR test.
            if (intent.getStringExtra("tripcellres") != null) {
                data = new Gson().fromJson(intent.getStringExtra("tripcellres"), Data.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Extra (duo) seats chosen at the search; their EXST SSRs are sold for the passengers
        // they belong to once the booking is read.
        extraSeats = getSharedPreferences("MYpref", Context.MODE_PRIVATE).getInt("duoseatcount", 0);

        // The SSR availability of the booking, left by the screen that opened this one.
        traveldata = SingeltonClass.Instance().getAvailableSSRSLargeData();
        try {
            mealsModel = new Gson().fromJson(traveldata, MealsModel.class);
            journeySSrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
            segmentSsrs = mealsModel.data.ssrAvailabilityv2.segmentSsrs;
            legSsrs = mealsModel.data.ssrAvailabilityv2.legSsrs;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fly-ahead extra is named by the settings, in the language of the app.
        try {
            if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null) {
                if ("ar".equals(Utils.languagelocale) || (Utils.languagelocale == null && "ar".equals(Utils.devicelocale))) {
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr.isEmpty()) {
                        flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr;
                    }
                } else {
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn.isEmpty()) {
                        flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        from_station_code = findViewById(R.id.from_station_code);
        to_station_code = findViewById(R.id.to_station_code);
        total_fare = findViewById(R.id.total_fare);
        arrow_down = findViewById(R.id.arrow_down);
        flightimage = findViewById(R.id.flightimage);
        mutiImg = findViewById(R.id.multi_flightimage);
        flight_header = findViewById(R.id.flight_header);
        back_click = findViewById(R.id.back_click);
        back_text = findViewById(R.id.back_text);
        gotonext = findViewById(R.id.gotonext);
        flight_details = findViewById(R.id.flight_details);
        travel_extras_recycler = findViewById(R.id.travel_extras_recycler);
        checkbox_layout = findViewById(R.id.checkbox_layout);
        important_insurance_notice = findViewById(R.id.important_insurance_notice);
        in_bound_insurance_restriction_notice = findViewById(R.id.in_bound_insurance_restriction_notice);
        out_bound_insurance_restriction_notice = findViewById(R.id.out_bound_insurance_restriction_notice);
        errorLayout = findViewById(R.id.errorLayout);
        infoLayout = findViewById(R.id.infoLayout);
        closeSeatError = findViewById(R.id.closeSeatError);
        bundleFareErrorLayout = findViewById(R.id.bundleFareErrorLayout);
        tripAddProductsErrorLayout = findViewById(R.id.tripAddProductsErrorLayout);
        autoScrollRecyclerView = findViewById(R.id.autoScrollRecyclerView);
        RelativeLayout back_button_layout = findViewById(R.id.back_button_layout);
        TextView nxt = findViewById(R.id.nxt);
        TextView trave_extras_heading = findViewById(R.id.trave_extras_heading);
        ImageView impnoticeimgBlink = findViewById(R.id.impnoticeimgBlink);

        from_station_code.setTypeface(AppController.mediumFont);
        to_station_code.setTypeface(AppController.mediumFont);
        trave_extras_heading.setTypeface(AppController.mediumFont);
        nxt.setTypeface(AppController.regularFont);
        back_text.setTypeface(AppController.regularFont);
        // The booking's total as the opening screen priced it ("totlamount"; check-in gives none), until
        // setBookingData shows the balance due of the booking read.
        String totalAmount = intent.getStringExtra("totlamount");
        if (totalAmount != null) {
            total_fare.setText(Utils.currency + " " + Utils.showPrice(totalAmount));
        } else {
            total_fare.setVisibility(View.GONE);
        }
        flight_details.setVisibility(View.GONE);

        // The list starts empty; showtravelextras fills it once the booking and its prices are
        // read.
        jrnysegmentlistpos = new ArrayList<>();
        travelExtrasAdapter = new TravelExtrasAdapter(this, jrnysegmentlistpos, this, 1, previousScreen, mFirebaseAnalytics, isSaversClub, bookingData);
        travel_extras_recycler.setLayoutManager(new LinearLayoutManager(this));
        travel_extras_recycler.setAdapter(travelExtrasAdapter);

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiTag) {
                switch (apiTag) {
                    case "bookingDetails":
                        // The first reading of the booking: the SSRs on it count as bought
                        // before this visit.
                        isForFirstTime = true;
                        setBookingData(response);
                        isForFirstTime = false;
                        MoEngageTravelExtras();
                        try {
                            if (isIrop && !bookingData.data.booking.journeys.isEmpty()) {
                                getAvailableSeats(bookingData.data.booking.journeys.get(0).segments.get(0).segmentKey);
                            }
                            if (!fromCheckIn && Utils.crossAirlineResourcesResponse != null) {
                                crossAirlineDeleteCheck();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        findOTSSelectedPassenger();
                        // The trip add-on products of the booking are read from their orders in
                        // check-in and in the modify flows.
                        if (fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            Utils.getOrderForTripAddProductsResponseModel = new ArrayList<>();
                            Utils.tripAddProductList = new ArrayList<>();
                            for (Map.Entry<String, List<String>> order : Utils.getSelectedTripAddProducts(bookingData).entrySet()) {
                                callGetOrderApi(order.getKey());
                            }
                        }
                        callTravelSsrsSummaryPriceDetails();
                        break;
                    case "total":
                    case "CarbonFoot":
                        // The booking read again after an extra was added or removed. Before the
                        // list is first shown, the first reading's calls go on with it.
                        setBookingData(response);
                        if (value) {
                            callTravelSsrsSummaryPriceDetails();
                        }
                        break;
                    case "travelSsrsSummary":
                        try {
                            TravelSsrsPriceSummaryResponse travelSsrsPriceSummaryResponse = new Gson().fromJson(response, TravelSsrsPriceSummaryResponse.class);
                            if (travelSsrsPriceSummaryResponse != null) {
                                Utils.travelSsrsPriceSummaryResponse = travelSsrsPriceSummaryResponse;
                                if (travelSsrsPriceSummaryResponse.journeys != null && !travelSsrsPriceSummaryResponse.journeys.isEmpty()) {
                                    seletedSsrsJouneys = travelSsrsPriceSummaryResponse.journeys;
                                    Utils.seletedSsrsJouneys = seletedSsrsJouneys;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showFlightDetails();
                        break;
                    case "PremiumInsurance":
                        setInsuranceQuote(response);
                        break;
                    case "CurrencyConverterOther":
                        // The insurance premium in the currency of the booking.
                        try {
                            double convertedAmount = new JSONObject(response).getJSONObject("data").getJSONObject("currencyCalculation").getDouble("convertedAmount");
                            insuranceAmount = String.valueOf(convertedAmount);
                            SingeltonClass.Instance().setInsuranceAmount(insuranceAmount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showExtrasList();
                        break;
                    case "finaliseInsurance":
                        try {
                            InsuranceFinaliseResponseModel finaliseResponse = new Gson().fromJson(response, InsuranceFinaliseResponseModel.class);
                            if (finaliseResponse != null && finaliseResponse.success && finaliseResponse.response != null && finaliseResponse.response.result != null) {
                                // The policy the insurance fee is added with, and bought once
                                // the booking is paid.
                                Utils.insurancePolicyID = finaliseResponse.response.result.policyID;
                                Utils.insurancePremiumAmount = finaliseResponse.response.result.premium;
                                Utils.insurancePremiumCurrency = finaliseResponse.response.result.currency;
                                // The fee is added for the customer of the policy (the first
                                // passenger) from the origin of the trip.
                                SingeltonClass.Instance().setKeyNOriginForInsurance(bookingData.data.booking.passengers.get(0).key,
                                        bookingData.data.booking.journeys.get(0).designator.origin);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "BundleFaresAvailability":
                        dismissDialog();
                        setBundleFaresAvailability(response);
                        break;
                    case "getCarbonData":
                        try {
                            setCarbonData(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "BANNERS":
                        bannerPager(response);
                        break;
                    case "TRAVEL_IROP_GET_SSRS":
                        dismissDialog();
                        iropDropSsr = response;
                        updateTravelIropData();
                        break;
                    case "SeatLayout":
                        // The seat map of the first segment, for the seat discounts of the IROP
                        // booking.
                        Utils.mUnits = getUnits(response);
                        try {
                            checkVivStatusl(passenger, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "SellEXST":
                    case "CrossAirLineBaggageDeleteSsr":
                        callAPIForBookingDetails1("Complete", "total");
                        break;
                    case "SELL_SSR_MANUAL":
                        // The online check-in SSR is on the booking; it is committed with it.
                        commitBooking("origin");
                        break;
                    case "CurrencyConverter":
                        try {
                            double convertedAmount = new JSONObject(response).getJSONObject("data").getJSONObject("currencyCalculation").getDouble("convertedAmount");
                            setupClevertap2(Utils.showPriceKWD(convertedAmount + ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "CurrencyConverterForTripAdd":
                        dismissDialog();
                        try {
                            double convertedAmount = new JSONObject(response).getJSONObject("data").getJSONObject("currencyCalculation").getDouble("convertedAmount");
                            callTripAddActivity(convertedAmount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "TripAddSettingDetails":
                        try {
                            TripAddSettingDetailsResponseModel tripAddSettingDetailsResponseModel = new Gson().fromJson(response, TripAddSettingDetailsResponseModel.class);
                            if (tripAddSettingDetailsResponseModel != null) {
                                Utils.tripAddSettingDetailsResponseModel = tripAddSettingDetailsResponseModel;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // In the booking flow the products are offered once per booking; going
                        // back and coming here again keeps the offers already read.
                        if (!fromCheckIn && !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !Utils.isCreateBundleOffersApiCalled) {
                            Utils.isCreateBundleOffersApiCalled = true;
                            Utils.bundleOffersResponseList = new ArrayList<>();
                            Utils.tripAddProductList = new ArrayList<>();
                            callCreateBundleOffersApi();
                        }
                        break;
                    case "CreateBundleOffer":
                        setBundleOffer(response);
                        break;
                    case "getOrderApiForTripAdd":
                        try {
                            GetOrderForTripAddProductsResponseModel order = new Gson().fromJson(response, GetOrderForTripAddProductsResponseModel.class);
                            if (order != null) {
                                Utils.getOrderForTripAddProductsResponseModel.add(order);
                            }
                            // Built again from every order read so far.
                            Utils.tripAddProductList = new ArrayList<>();
                            addTripAddProductsFromApi();
                            addTripAddProductRows();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "GetMealsItemsApi":
                        try {
                            GetMealsItemsResponseModel getMealsItemsResponseModel = new Gson().fromJson(response, GetMealsItemsResponseModel.class);
                            if (getMealsItemsResponseModel != null) {
                                Utils.getMealsItemsResponse = getMealsItemsResponseModel;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "getCrossAirlineResources":
                        try {
                            Utils.crossAirlineResourcesResponse = new Gson().fromJson(response, CrossAirlineResourcesResponse.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "getFlyAHeadSettingDetails":
                        try {
                            FlyAHeadSettingDetailsResponseModel flyAHeadSettingDetailsResponseModel = new Gson().fromJson(response, FlyAHeadSettingDetailsResponseModel.class);
                            if (flyAHeadSettingDetailsResponseModel.success && flyAHeadSettingDetailsResponseModel.response != null && flyAHeadSettingDetailsResponseModel.response.data != null) {
                                Utils.flyAHeadSettingDetailsResponseData = flyAHeadSettingDetailsResponseModel;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "resourceSsrsCodes":
                        try {
                            Utils.resourcesSsrsCodesResponse = new Gson().fromJson(response, ResourcesSsrsCodesResponse.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "EnabledPaymentGatewayPayments":
                        try {
                            Utils.enablePaymentGatewayFeeResponseData = new Gson().fromJson(response, EnablePaymentGatewayFeeResponse.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        // The analytics events and the commit of the check-in SSR ("origin")
                        // need nothing more.
                        break;
                }
            }

            @Override
            public void onError(String error, String apiTag) {
                dismissDialog();
                switch (apiTag) {
                    case "travelSsrsSummary":
                        // The flight details are drawn without the SSR prices.
                        showFlightDetails();
                        break;
                    case "PremiumInsurance":
                    case "CurrencyConverterOther":
                        // No insurance is offered without its premium.
                        insuranceAmount = "";
                        showExtrasList();
                        break;
                    case "getOrderApiForTripAdd":
                    case "getCarbonData":
                    case "BANNERS":
                    case "BundleFaresAvailability":
                    case "CreateBundleOffer":
                    case "TripAddSettingDetails":
                    case "GetMealsItemsApi":
                    case "getCrossAirlineResources":
                    case "getFlyAHeadSettingDetails":
                    case "resourceSsrsCodes":
                    case "EnabledPaymentGatewayPayments":
                    case "finaliseInsurance":
                    case "SeatLayout":
                    case "CurrencyConverter":
                    case "postsiteCore":
                    case "postsiteCoreApi":
                    case "siteCoreClearCart":
                        break;
                    default:
                        if (!error.equalsIgnoreCase(getString(R.string.network_error)) && !error.equalsIgnoreCase(getString(R.string.error_msg))) {
                            showErrorDialog(TravelExtrasActivity.this, error);
                            customPopup("Travel Extras", "Passenger Details", error);
                            siteCoreClearCart("Travel Extras");
                        }
                        break;
                }
            }
        };

        flight_header.setOnClickListener(view -> {
            if (!isclicked) {
                isclicked = true;
                arrow_down.animate().rotation(180).start();
                flight_details.setVisibility(View.VISIBLE);
                ctaClick("Expand Flight Details", "Travel Extras", "Passenger Details");
            } else {
                isclicked = false;
                arrow_down.animate().rotation(0).start();
                flight_details.setVisibility(View.GONE);
                ctaClick("Close Flight Details", "Travel Extras", "Passenger Details");
            }
        });

        View.OnClickListener backListener = view -> {
            // Back in the booking flow returns to the passenger details, which take off the
            // extras sold here before they open this screen again.
            if (!fromCheckIn && !fromManageBook && !isIrop && !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                Utils.isTravelExtrasBackButtonClicked = true;
            }
            finish();
            ctaClick("Back", "Travel Extras", "Passenger Details");
        };
        back_button_layout.setOnClickListener(backListener);
        back_click.setOnClickListener(backListener);

        closeSeatError.setOnClickListener(view -> errorLayout.setVisibility(View.GONE));

        gotonext.setOnClickListener(view -> {
            // A selected insurance goes on only once its notice is ticked; until then the notice
            // blinks.
            if (SingeltonClass.Instance().isInsuranceSelected && checkbox_layout.getVisibility() == View.VISIBLE
                    && important_insurance_notice.isEnabled() && !important_insurance_notice.isChecked()) {
                Animation blink = new AlphaAnimation(0.0f, 1.0f);
                blink.setDuration(500);
                blink.setRepeatMode(Animation.REVERSE);
                blink.setRepeatCount(3);
                impnoticeimgBlink.startAnimation(blink);
                return;
            }
            OnNextClick();
            ctaClick("Next", "Travel Extras", "Passenger Details");
        });

        if (isIrop) {
            initIrop();
        }

        // A new booking flow starts without the trip add-on products of an earlier booking.
        if (!fromCheckIn && !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !Utils.isCreateBundleOffersApiCalled) {
            Utils.tripAddProductList = new ArrayList<>();
        }

        displayDialog(TravelExtrasActivity.this);
        callAPIForBookingDetails1("Complete", "bookingDetails");
        getFlyAHeadSettingDetailsApiCall();
        crossAirlineResourcesApiCall();
        resourceSsrsCodeApiCall();
        callEnabledPaymentGatewayFeePayments();
        getMealsItemsApi();
        tripAddSettingDetailsApi();
        getBanner();

        setUpFlightAdded(summaryDetailModelList);
        screenViewEvent("Travel Extras", "Passenger Details");
        siteCoreViewEvent("Travel Extras");
    }

    /**
     * Reads a booking response: the booking is kept for this screen and, in the singleton, for
     * the screens of the extras; then the seats, services, bundles, park and fly, insurance, VIV
     * lounge and carbon offset of the booking are set, and the SSRs it holds are collected for
     * the screens of the extras.
     */
    private void setBookingData(String response) {
        try {
            SingeltonClass.Instance().setBookingStateDetails(response);
            // The screens of the extras read the booking from the "passenger" extra.
            passenger = response;
            bookingData = new Gson().fromJson(response, MealsModel.class);
            modifyBookingCompleteData = bookingData;
            total_fare.setText(Utils.currency + " " + Utils.showPrice(bookingData.data.booking.breakdown.balanceDue + ""));

            int nonOtsPassengers = 0;
            for (Booking.Passenger bookingPassenger : bookingData.data.booking.passengers) {
                if (!"OTS".equalsIgnoreCase(bookingPassenger.value.passengerTypeCode)) {
                    nonOtsPassengers++;
                }
            }
            Utils.passengerCount = nonOtsPassengers;

            // A journey is in business class when its first segment is sold in the BU product
            // class, as the seat map reads it.
            List<Journeys> journeys = bookingData.data.booking.journeys;
            onwardbusClass = !journeys.isEmpty() && isBusinessClassJourney(journeys.get(0));
            retbusClass = journeys.size() > 1 && isBusinessClassJourney(journeys.get(1));
            isBusinessClass = onwardbusClass || retbusClass;

            // In check-in the journey, segment and leg are the ones between the origin and
            // destination being checked in; the screens of the extras read them from the
            // singleton.
            if (fromCheckIn) {
                tripsDetailModel = SingeltonClass.Instance().getPasslist();
                for (Journeys journey : journeys) {
                    for (Journeys.segments segment : journey.segments) {
                        if (segment.designator.origin.equalsIgnoreCase(origin) && segment.designator.destination.equalsIgnoreCase(desitnation)) {
                            selectedJourneyKeyInCheckInFlow = journey.journeyKey;
                            selectedSegmentKeyInCheckInFlow = segment.segmentKey;
                            segmentKey = segment.segmentKey;
                            SingeltonClass.Instance().setCheckInFlowSelectedJourneyKey(journey.journeyKey);
                            SingeltonClass.Instance().setCheckInFlowSelectedSegmentKey(segment.segmentKey);
                            if (segment.legsArray != null && !segment.legsArray.isEmpty()) {
                                SingeltonClass.Instance().setCheckInFlowSelectedLegInKey(segment.legsArray.get(0).legKey);
                            }
                        }
                    }
                }
            }

            // In check-in these two run inside addAvailableSsr, after the SSRs are collected.
            if (!fromCheckIn) {
                setServicesData();
                setBundleFareServicesData();
            }
            addAvailableSsr();
            if (isForFirstTime) {
                initialPurchasedSsrs = new ArrayList<>(avlblSsrs);
            }
            setCheckInData();
            setParkFlyInsData(response);
            if (isForFirstTime) {
                insuranceApplied = SingeltonClass.Instance().isTeInsuranceApplied();
            }
            if (!isIrop) {
                checkVivStatusl(response, 0);
            }
            checkCarbonstatus(response);
            setSeatList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (travelExtrasAdapter != null) {
            travelExtrasAdapter.notifyDataSetChanged();
        }
    }

    private boolean isBusinessClassJourney(Journeys journey) {
        return journey.segments != null && !journey.segments.isEmpty() && journey.segments.get(0).fares != null
                && !journey.segments.get(0).fares.isEmpty() && "BU".equals(journey.segments.get(0).fares.get(0).productClass);
    }

    /**
     * Draws the flights of the booking with the prices of their SSRs. The first time, the
     * insurance premium is asked for next and the list of extras is built after it; later, the
     * list is refreshed.
     */
    private void showFlightDetails() {
        try {
            connectedflightsdata(bookingData, seletedSsrsJouneys, "TravelExtras");
            isFromMultiCity = "MultiTrip".equalsIgnoreCase(tripType);
            checkIsCheckedIn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!value) {
            insurancePremiumCall();
        } else {
            dismissDialog();
            travelExtrasAdapter.notifyDataSetChanged();
            seatFareCheck();
        }
    }

    /**
     * The insurance offered for the booking: its quote, scheme and premium. The premium is shown
     * in the currency of the booking, converted when the quote comes in another one. Outside
     * check-in, a booking without insurance gets its policy finalised so that the insurance
     * screen can add it.
     */
    private void setInsuranceQuote(String response) {
        boolean isConverting = false;
        try {
            insuranceResponseModel = new Gson().fromJson(response, InsurancePremiumResponseModel.class);
            if (insuranceResponseModel != null && insuranceResponseModel.success && insuranceResponseModel.response != null
                    && insuranceResponseModel.response.result != null && insuranceResponseModel.response.result.quotes != null
                    && insuranceResponseModel.response.result.quotes.the15 != null) {
                InsurancePremiumResponseModel.The15 quote = insuranceResponseModel.response.result.quotes.the15;
                quote_id = insuranceResponseModel.response.result.quoteID;
                scheme_id = quote.schemeID;
                premiumAmount = quote.premium;
                premiumCurrency = quote.currency;
                Utils.insurancePremiumAmount = quote.premium;
                Utils.insurancePremiumCurrency = quote.currency;
                Utils.insurance_bounded_sector = quote.name;
                if (premiumCurrency == null || premiumCurrency.equalsIgnoreCase(Utils.currency)) {
                    insuranceAmount = String.valueOf(premiumAmount);
                    SingeltonClass.Instance().setInsuranceAmount(insuranceAmount);
                } else {
                    isConverting = true;
                    callCurrencyConverterOther(premiumAmount, premiumCurrency);
                }
                if (!fromCheckIn && !SingeltonClass.Instance().isTeInsuranceApplied()) {
                    setInsuranceAppiled();
                }
            } else {
                insuranceAmount = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            insuranceAmount = "";
        }
        if (!isConverting) {
            showExtrasList();
        }
    }

    /**
     * Builds the list of extras once, then asks for the fare bundles that can still be added.
     */
    private void showExtrasList() {
        if (value) {
            return;
        }
        try {
            showtravelextras();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (show_meal_popup) {
            mealsDialog();
        }
        bundleFaresAvailablity();
    }

    /**
     * Keeps the fare bundles each journey can still take, for the packages screen, and offers
     * the packages extra when there is one.
     */
    private void setBundleFaresAvailability(String response) {
        try {
            List<BundleAvailabilityResponseModel> bundleAvailability = new Gson().fromJson(response, new TypeToken<List<BundleAvailabilityResponseModel>>() {
            }.getType());
            SingeltonClass.Instance().totalTripBundleAvailabilityResponseData = new ArrayList<>();
            SingeltonClass.Instance().totalBundleFareAvailabileJourneysList = new ArrayList<>();
            if (bundleAvailability != null) {
                for (BundleAvailabilityResponseModel model : bundleAvailability) {
                    if (model != null && model.success && model.response != null && model.response.data != null
                            && model.response.data.bookingBundleAvailability != null && !model.response.data.bookingBundleAvailability.isEmpty()) {
                        SingeltonClass.Instance().totalTripBundleAvailabilityResponseData.add(model);
                        for (BundleAvailabilityResponseModel.BookingBundleAvailability bundle : model.response.data.bookingBundleAvailability) {
                            if (bundle.pricesByJourney != null) {
                                for (BundleAvailabilityResponseModel.PricesByJourney prices : bundle.pricesByJourney) {
                                    if (prices.value != null && prices.value.journeyKey != null
                                            && !SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.contains(prices.value.journeyKey)) {
                                        SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.add(prices.value.journeyKey);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (!SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.isEmpty() && !isAvaliable(jrnysegmentlistpos, getString(R.string.Packages_text))) {
                TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                travelExtrasModel.setSsrname(getString(R.string.Packages_text));
                travelExtrasModel.setSsrcode("bundle");
                // The packages come first, as in the order showtravelextras gives the list.
                jrnysegmentlistpos.add(0, travelExtrasModel);
                travelExtrasAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A trip add-on offer: each of its products whose category the settings sell is offered as
     * an extra, with the fee code it is added to the booking under.
     */
    private void setBundleOffer(String response) {
        try {
            CreateBundleOffersResponseModel offer = new Gson().fromJson(response, CreateBundleOffersResponseModel.class);
            if (offer != null && offer.products != null && Utils.tripAddSettingDetailsResponseModel != null
                    && Utils.tripAddSettingDetailsResponseModel.response != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null
                    && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null) {
                Utils.bundleOffersResponseList.add(offer);
                for (CreateBundleOffersResponseModel.Product product : offer.products) {
                    for (TripAddSettingDetailsResponseModel.SsrsDatum ssrsData : Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData) {
                        if (product.category != null && product.category.equalsIgnoreCase(ssrsData.category)) {
                            TravelExtrasModel model = new TravelExtrasModel();
                            model.setSsrname(product.name);
                            model.iconUrl = product.iconURL;
                            model.isTripAddProduct = true;
                            model.setSsrcode(ssrsData.ssrFeecode);
                            model.pricingType = product.pricingType;
                            model.productCategory = product.category;
                            Utils.tripAddProductList.add(model);
                            break;
                        }
                    }
                }
                addTripAddProductRows();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds to a list already shown the trip add-on products it does not hold yet; before that,
     * showtravelextras puts them at its end.
     */
    private void addTripAddProductRows() {
        if (!value || Utils.tripAddProductList == null || Utils.tripAddProductList.isEmpty()) {
            return;
        }
        for (TravelExtrasModel product : Utils.tripAddProductList) {
            boolean isShown = false;
            for (TravelExtrasModel model : jrnysegmentlistpos) {
                if (model.isTripAddProduct && model.getSsrname() != null && model.getSsrname().equals(product.getSsrname())
                        && model.getSsrcode() != null && model.getSsrcode().equals(product.getSsrcode())) {
                    isShown = true;
                    break;
                }
            }
            if (!isShown) {
                jrnysegmentlistpos.add(product);
            }
        }
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            tripAddProductsErrorLayout.setVisibility(View.VISIBLE);
        }
        travelExtrasAdapter.notifyDataSetChanged();
    }



    private void addTripAddProductsFromApi() {
        try {
            if (Utils.getOrderForTripAddProductsResponseModel != null && !Utils.getOrderForTripAddProductsResponseModel.isEmpty()) {

                for (int i = 0; i < Utils.getOrderForTripAddProductsResponseModel.size(); i++) {
                    // An order counts only if it has a status other than "cancelled" (any case)
                    // and at least one product; orders with null or empty status are skipped.
                    if (Utils.getOrderForTripAddProductsResponseModel.get(i).status != null && !Utils.getOrderForTripAddProductsResponseModel.get(i).status.isEmpty() && !Utils.getOrderForTripAddProductsResponseModel.get(i).status.toLowerCase().equalsIgnoreCase("cancelled") && Utils.getOrderForTripAddProductsResponseModel.get(i).products != null && !Utils.getOrderForTripAddProductsResponseModel.get(i).products.isEmpty()) {
                        for (int j = 0; j < Utils.getOrderForTripAddProductsResponseModel.get(i).products.size(); j++) {
                            if (Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()) {
                                for (int k = 0; k < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size(); k++) {
                                    // Products are matched to settings by category, and only when
                                    // coming from check-in or a modify-flight screen; on any other
                                    // path nothing is added to Utils.tripAddProductList.
                                    if (Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).category.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).category) && (fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))) {

                                        if (bookingData != null && bookingData.data != null && bookingData.data.booking.passengers != null) {
                                            // Reset per setting entry, so each matched category
                                            // and settings row adds at most one model, taken from
                                            // the first passenger with a matching fee code.
                                            boolean isAdded = false;
                                            for (Booking.Passenger passenger : bookingData.data.booking.passengers) {

                                                if (Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).pricingType.equalsIgnoreCase("PASSENGER")) {
                                                    ArrayList<TripsDetailModel> checkPasslist = new ArrayList<>();
                                                    boolean isCheckedIn = false;
                                                    //Checking only checked in Passenger in Passenger List to display pax list
                                                    if (SingeltonClass.Instance().getPasslist() != null && !SingeltonClass.Instance().getPasslist().isEmpty()) {
                                                        for (TripsDetailModel checkInPass : SingeltonClass.Instance().getPasslist()) {
                                                            if (passenger.key.equalsIgnoreCase(checkInPass.getPasskey())) {
                                                                isCheckedIn = true;
                                                            }
                                                        }
                                                    }

                                                    // From check-in, passenger-priced products are
                                                    // offered only when this passenger's key appears in
                                                    // the checked-in list; other pricing types ignore
                                                    // check-in state.
                                                    if (fromCheckIn && !isCheckedIn)
                                                        continue;

                                                }

                                                if (passenger.value != null && passenger.value.fees != null && !passenger.value.fees.isEmpty()) {
                                                    for (Booking.Services fees : passenger.value.fees) {
                                                        // Fee codes are compared case-insensitively against
                                                        // the setting's ssrFeecode; the inner break plus
                                                        // isAdded stops further passengers from adding the
                                                        // same product again.
                                                        if (fees.code != null && !fees.code.isEmpty() && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).ssrFeecode.equalsIgnoreCase(fees.code) && !isAdded) {
                                                            TravelExtrasModel model = new TravelExtrasModel();
                                                            model.setSsrname(Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).name);
                                                            model.iconUrl = Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).iconURL;
                                                            model.isTripAddProduct = true;
                                                            model.setSsrcode(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).ssrFeecode);
                                                            model.pricingType = Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).pricingType;
                                                            model.productCategory = Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).category;
                                                            Utils.tripAddProductList.add(model);
                                                            isAdded = true;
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
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getMealsItemsApi() {
        try {
            String url = CONSTATNTS.getMealsItems;
            // The platform name is appended straight onto the endpoint, so
            // CONSTATNTS.getMealsItems must already end where that value belongs.
            url = url + "Android";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                    url,
                    null,
                    "Get",
                    this,
                    listener,
                    "TravelExtrasActivity",
                    "GetMealsItemsApi");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void callGetOrderApi(String orderId) {
        try {
            // orderId is concatenated without encoding, so it must not contain characters that
            // need escaping in a query string.
            String url = CONSTATNTS.getOrderApiForTripAdd + "?order_id=" + orderId;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                    url,
                    null,
                    "GET",
                    this,
                    listener,
                    "TravelExtrasActivity",
                    "getOrderApiForTripAdd"
            );
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void tripAddSettingDetailsApi() {
        try {
            String url = CONSTATNTS.tripAddSettingDetails;

            APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                    url,
                    null,
                    "Get",
                    this,
                    listener,
                    "TravelExtrasActivity",
                    "TripAddSettingDetails"
            );
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void callCreateBundleOffersApi() {
        try {
            String language = "";
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                language = Utils.languagelocale;
            } else if (Utils.devicelocale != null && !Utils.devicelocale.isEmpty()) {
                language = Utils.devicelocale;
            }
            // Bundle offers are requested only when trip-add is enabled and at least one bundle ID
            // is present; null or empty IDs are skipped individually.
            if (Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.bundleID != null && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.bundleID.isEmpty() && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.tripaddenabled) {
                // One POST is sent per bundle ID, each tagged "CreateBundleOffer", so the listener
                // may receive several responses in any order.
                for (int i = 0; i < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.bundleID.size(); i++) {
                    if (Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.bundleID.get(i) != null && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.bundleID.get(i).isEmpty()) {
                        // Language prefers the app locale, then the device locale, and is sent as
                        // an empty value when neither is set.
                        String url = CONSTATNTS.createBundleOffer + Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.bundleID.get(i) + "&language=" + language;

                        APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                                url,
                                null,
                                "POST",
                                this,
                                listener,
                                "TravelExtrasScreen",
                                "CreateBundleOffer"
                        );
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private List<FlightSeatLayout.Unit> getUnits(String jsonData) {
        List<FlightSeatLayout.Unit> units = new ArrayList<>();
        try {
            FlightSeatLayout flightSeatLayout = new Gson().fromJson(jsonData, FlightSeatLayout.class);

            // Takes the fare class from the session segment whose key equals the first segment of
            // the first booked journey; this throws before the null checks below if bookingData is
            // null.
            for (BokingSession.Journeys journey : BokingSession.getInstance().getJourneys()) {
                for (BokingSession.Segments segment : journey.getSegments()) {
                    if (segment.getSegmentKey().equals(bookingData.data.booking.journeys.get(0).segments.get(0).segmentKey))
                        productClass = segment.getFareClass();
                }
            }

            // When the booking has fares, its productClass overrides the session fare class, so
            // the booking data wins where both exist.
            if(bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                for(Journeys journeys : bookingData.data.booking.journeys) {
                    for(Journeys.segments segment : journeys.segments) {
                        if(segment.segmentKey.equalsIgnoreCase(bookingData.data.booking.journeys.get(0).segments.get(0).segmentKey)) {
                            if(segment.fares != null) {
                                productClass = segment.fares.get(0).productClass;
                            }
                        }
                    }
                }
            }

            // Only "BU" selects the business compartment; every other class, including an empty
            // one, reads the economy compartment of the first data entry.
            if (productClass.equals("BU")) {
                units = flightSeatLayout.getData()[0].getSeatMap().getDecks().getDeck().getCompartments().getCompartmentBusiness().getUnits();
            } else {
                units = flightSeatLayout.getData()[0].getSeatMap().getDecks().getDeck().getCompartments().getCompartmentEconomy().getUnits();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return units;
    }

    private void findOTSSelectedPassenger() {
        try {
            // Runs only when extra seats were bought and not from the modify-departure screen.
            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && extraSeats > 0) {
                List<String> infantList = new ArrayList<>();
                // For each OTS passenger, the owning passenger is found by checking whether the
                // OTS name text contains that passenger's "FIRST LAST" in upper case; if several
                // match, the last one wins.
                for (Booking.Passenger infant : bookingData.data.booking.passengers) {
                    if (infant.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                        Booking.Passenger ownerPax = null;
                        for (Booking.Passenger curPax : bookingData.data.booking.passengers) {
                            // Throws for a passenger missing a first or last name, which ends the
                            // whole method without selling anything.
                            String curPaxName = curPax.value.name.first.toUpperCase() + " " + curPax.value.name.last.toUpperCase();
                            if (!curPax.value.passengerTypeCode.equalsIgnoreCase("OTS") && infant.value.name.toString().toUpperCase().contains(curPaxName)) {
                                ownerPax = curPax;
                            }
                        }
                        if (ownerPax != null)
                            infantList.add(ownerPax.key);
                    }
                }

                autoSellSsrKeysList = new ArrayList<>();
                if (journeySSrs != null && journeySSrs.size() > 0) {
                    for (int i = 0; i < journeySSrs.size(); i++)
                        for (int j = 0; j < journeySSrs.get(i).ssrs.size(); j++) {
                            SsrAvailabilityv2.Meals singleSsr = journeySSrs.get(i).ssrs.get(j);
                            // An SSR counts as an extra seat if either its code or its nest is
                            // "EXST".
                            if ((singleSsr.ssrCode != null && singleSsr.ssrCode.equalsIgnoreCase("EXST")) || (singleSsr.nest != null && singleSsr.nest.equalsIgnoreCase("EXST")))
                                for (SsrAvailabilityv2.PassengersAvailability passAvailability : singleSsr.passengersAvailability) {
                                    if (infantList.contains(passAvailability.value.passengerKey)) {
                                        String curSsrKey = passAvailability.value.ssrKey;
                                        // Duplicate keys are dropped so each SSR key is sold once
                                        // even when it shows up in several journeys.
                                        if (!autoSellSsrKeysList.contains(curSsrKey))
                                            autoSellSsrKeysList.add(curSsrKey);
                                    }
                                }
                        }
                }

                if (autoSellSsrKeysList != null && autoSellSsrKeysList.size() > 0)
                    callAPIForSellingSsrs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAvailableSeats(String segmentKey) {
        try {
            String url = "https://api.airline.example/api/jz/v2/SeatsAvailabilityBySegment?segmentkey=" + segmentKey;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                    url,
                    null,
                    "Get",
                    this,
                    listener,
                    "TravelExtrasScreen",
                    "SeatLayout");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAPIForSellingSsrs() {
        String url = CONSTATNTS.SELL_SSRS;
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();

        for (int i = 0; i < autoSellSsrKeysList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ssRkey", autoSellSsrKeysList.get(i));
                // Each key is sold with count "1", sent as a string.
                jsonObject.put("count", "1");
                jsonObject.put("note", "");
                jsonObject.put("forceWaveOnSell", false);
                jsonObject.put("currencyCode", Utils.currency);
                array.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The shared array is attached again on each pass; the last put leaves "requests"
            // holding every entry added so far.
            try {
                object.put("requests", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An empty array means nothing to sell, so neither the dialog nor the request appears.
        if (array.length() > 0) {
            displayDialog(this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                    url,
                    object,
                    "POST",
                    this,
                    listener,
                    "TravelExtrasScreen",
                    "SellEXST");
        }
    }

    /* class comment of TravelExtrasActivity.3.java:
     * Screen for travel extras. It reads the loaded booking to set seat, park-and-fly and insurance
     * state on the shared singleton, which other screens read.
     */



    /**
     * Works out whether a seat counts as chosen for the travel-extras screen, and which bundle
     * still needs a seat. Results go to the singleton's seat flag and to seatselectedcount and
     * bundleName. The first branch reads the price breakdown; the else branch reads each
     * passenger's seats per segment.
     */
    private void setCheckInData() {
            if (!fromCheckIn && !SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                // On the IROP path this branch leaves the seat flag as it was;
                // updateTravelIropData runs at the end instead.
                if (isIrop) {
                } else {
                    if (bookingData.data.booking.breakdown.passengerTotals.seat != null) {
                        // When exactly one journey of a modify flow is being changed, only seat
                        // charges for that journey count. Other journeys' seats are ignored.
                        if (((("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) && SingeltonClass.Instance().modify_jrny_size == 1))) {
                            Breakdown.Seat seatTotals;
                            // Seat charge details are matched against "origin-destination" of the
                            // modified journey, e.g. origin AAA and destination BBB give
                            // "AAA-BBB". modify_jrny_pos must index an existing journey.
                            String journeyTitle = bookingData.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.origin + "-" + bookingData.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.destination;
                            seatTotals = bookingData.data.booking.breakdown.passengerTotals.seat;
                            // Cleared before the scan so the flag ends true only if some charge
                            // detail matches the title, ignoring case.
                            SingeltonClass.Instance().setTeSeatSelected(false, 11);
                            for (int i = 0; i < seatTotals.charges.size(); i++) {
                                // A charge whose detail is null would throw here, since the
                                // comparison is called on detail.
                                if ((seatTotals.charges.get(i).detail).equalsIgnoreCase(journeyTitle))
                                    SingeltonClass.Instance().setTeSeatSelected(true, 3);
                            }
                        } else {
                            SingeltonClass.Instance().setTeSeatSelected(true, 3);
                        }
                    } else {
                        SingeltonClass.Instance().setTeSeatSelected(false, 4);
                    }
                }
            } else {
                // Check-in, or a selected bundle package, starts from "no seat" and relies on the
                // per-passenger scan below to set it.
                SingeltonClass.Instance().setTeSeatSelected(false, 1);
                if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {

                /* Check if seat selection is mandatory */
                seatselectedcount = 0;
                // bundleName ends up as the name of the first bundled passenger who has no seat
                // while that bundle makes seats mandatory. It stays empty when no one qualifies.
                bundleName = "";
                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                    for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                        // Segments without passenger data are skipped, so they never affect the
                        // count or the bundle name.
                        if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment == null || bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() <= 0)

                            continue;

                        for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                            // Passengers without a bundle code can never make a seat mandatory.
                            if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                if ((bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats == null
                                        || bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() <= 0)
                                        && isSeatSelectedMandatory(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode)){

                                    bundleName = Utils.returnBundleNameByBundleCode(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode);
                                    // This only leaves the passenger loop; the checks below also
                                    // stop the segment and journey loops at the first match.
                                    break;
                                }
                            }
                        }

                        if (bundleName == null || bundleName.isEmpty()) {
                            continue;
                        }else {
                            break;
                        }

                    }
                    if (bundleName != null && !bundleName.isEmpty()) break;
                }

                // In a modify flow the first-pass bundleName is recomputed, so only the journey or
                // journeys being changed decide it.
                if ((("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))) || Utils.isModifyFlow) {
                    if (SingeltonClass.Instance().modify_jrny_size == 1) {
                        // Position 0 is the departure and position 1 the return. The journeys list
                        // must hold at least pos + 1 entries.
                        if (SingeltonClass.Instance().modify_jrny_pos == 0) {
                            for (int j = 0; j < bookingData.data.booking.journeys.get(0).segments.size(); j++) {
                                if (bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment == null || bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.size() <= 0)
                                    continue;
                                for (int k = 0; k < bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.size(); k++) {
                                    if (bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                        if (bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.seats != null
                                                && bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                            SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                            // Only passengers with a bundle are counted. Unbundled
                                            // passengers with seats set the flag but leave
                                            // seatselectedcount unchanged.
                                            seatselectedcount++;
                                        }
                                    } else {
                                        if (bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.seats != null
                                                && bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                            SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                        }
                                    }
                                }
                            }

                            // Reset so a bundle found on another journey in the first pass cannot
                            // survive into the modified journey's result.
                            bundleName = "";
                            for (int j = 0; j < bookingData.data.booking.journeys.get(0).segments.size(); j++) {
                                if (bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment == null || bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.size() <= 0)
                                    continue;

                                for (int k = 0; k < bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.size(); k++) {
                                    if (bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                        if ((bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.seats == null
                                                || bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.seats.size() <= 0)
                                                && isSeatSelectedMandatory(bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.bundleCode)){

                                            bundleName = Utils.returnBundleNameByBundleCode(bookingData.data.booking.journeys.get(0).segments.get(j).passengerSegment.get(k).value.bundleCode);
                                            break;
                                        }
                                    }
                                }
                                if (bundleName != null && !bundleName.isEmpty()) break;
                            }
                        }

                        // Same as the position 0 block, but for the second journey.
                        if (SingeltonClass.Instance().modify_jrny_pos == 1) {
                            for (int j = 0; j < bookingData.data.booking.journeys.get(1).segments.size(); j++) {
                                if (bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment == null || bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.size() <= 0)
                                    continue;
                                for (int k = 0; k < bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.size(); k++) {
                                    if (bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                        if (bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.seats != null
                                                && bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                            SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                            seatselectedcount++;
                                        }
                                    } else {
                                        if (bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.seats != null
                                                && bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                            SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                        }
                                    }
                                }
                            }

                            // Reset for the same reason as above, scoped to the second journey.
                            bundleName = "";
                            for (int j = 0; j < bookingData.data.booking.journeys.get(1).segments.size(); j++) {
                                if (bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment == null || bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.size() <= 0)
                                    continue;

                                for (int k = 0; k < bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.size(); k++) {
                                    if (bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                        if ((bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.seats == null
                                                || bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.seats.size() <= 0)
                                                && isSeatSelectedMandatory(bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.bundleCode)){


                                            bundleName = Utils.returnBundleNameByBundleCode(bookingData.data.booking.journeys.get(1).segments.get(j).passengerSegment.get(k).value.bundleCode);
                                            break;
                                        }
                                    }
                                }

                                if (bundleName != null && !bundleName.isEmpty()) break;

                            }
                        }
                    } else if (SingeltonClass.Instance().modify_jrny_size == 2) {//modify both
                        // When both journeys are modified, every journey is scanned. Counting
                        // happens only if the previous screen was a modify-flight screen. If the
                        // flow comes only from Utils.isModifyFlow, the seat flag and the count
                        // stay as set above.
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++)
                            if (bookingData.data.booking.journeys.get(i).segments != null
                                    && bookingData.data.booking.journeys.get(i).segments.size() > 0) {
                                if (("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))) {
                                    for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                        if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment != null && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() > 0)
                                            for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats != null
                                                            && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                                        SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                                        seatselectedcount++;
                                                    }
                                                } else {
                                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats != null
                                                            && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                                        SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                                    }
                                                }

                                            }
                                    }
                                }
                            }

                        // Unlike the loop above, segments are not null-checked here, so each
                        // journey must carry a segments list.
                        bundleName = "";
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                            for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {

                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment == null || bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() <= 0)
                                    continue;

                                for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                        if ((bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats == null
                                                || bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() <= 0)
                                                && isSeatSelectedMandatory(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode)){


                                            bundleName = Utils.returnBundleNameByBundleCode(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode);
                                            break;
                                        }
                                    }
                                }
                                if (bundleName != null && !bundleName.isEmpty()) break;
                            }

                            // Stops at the first journey that produced a bundle name, so later
                            // journeys cannot overwrite it.
                            if (bundleName != null && !bundleName.isEmpty()) break;
                        }

                    }
                } else {
                    // Outside modify flows, the count depends on the entry point. Check-in counts
                    // only the current segment. Manage-booking and modify-screen entries add
                    // nothing here. The plain booking flow counts every bundled passenger with
                    // seats.
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        if (bookingData.data.booking.journeys.get(i).segments != null && bookingData.data.booking.journeys.get(i).segments.size() > 0)
                            if (fromCheckIn || fromManageBook
                                    || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                if (fromCheckIn) {
                                    for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                        // Only the segment being checked in counts. Each segment's
                                        // segmentKey must be non-null, since equals is called on
                                        // it.
                                        if (bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey.equals(segmentKey)) {
                                            if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment != null && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() > 0) {
                                                if (tripsDetailModel != null && tripsDetailModel.size() > 0) {
                                                    // passcount is the number of passengers in
                                                    // tripsDetailModel, not the number of passenger
                                                    // segments.
                                                    passcount = tripsDetailModel.size();
                                                    for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                                        for (int l = 0; l < tripsDetailModel.size(); l++) {
                                                            // A passenger counts only if their key appears in
                                                            // tripsDetailModel. A key listed twice there would
                                                            // be counted twice.
                                                            if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).key.equals(tripsDetailModel.get(l).getPasskey())) {
                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats != null
                                                                        && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                                                    SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                                                    seatselectedcount++;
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
                                // Booking flow: bundled passengers with seats raise the count;
                                // unbundled ones with seats only set the flag.
                                for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment != null && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() > 0)
                                        for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                            if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats != null
                                                        && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                                    SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                                    seatselectedcount++;
                                                }
                                            } else {
                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats != null
                                                        && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                                    SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                                }
                                            }

                                        }
                                }
                            }
                    }

                }
                }
            }
        // Runs after every branch, so IROP data is refreshed even when the seat flag was left
        // unchanged.
        if (isIrop)
            updateTravelIropData();
    }

    /**
     * Derives the park-and-fly and insurance flags from the breakdown's service charges. For IROP
     * bookings it then checks status for the given session.
     */
    private void setParkFlyInsData(String sessionName) {
        // Both flags are cleared before scanning, so they end true only if a matching charge is
        // present.
        if(bookingData.data.booking.breakdown.passengerTotals.services!=null) {
            SingeltonClass.Instance().setParkandFlySelected(false);
            SingeltonClass.Instance().setTeInsuranceApplied(false);
            // services.charges must be non-null whenever services is set, and each p.code must be
            // non-null.
            for (Breakdown.Charges p : bookingData.data.booking.breakdown.passengerTotals.services.charges) {
                // This tests whether p.code is contained in each literal, so it is case-sensitive,
                // unlike the MINS test below, which ignores case.
                if ("PCAR".contains(p.code) || "PFCI".contains(p.code) || "PFLY".contains(p.code))
                    SingeltonClass.Instance().setParkandFlySelected(true);

                // Insurance is taken only from regular services, not special services.
                if (p.code.equalsIgnoreCase("MINS"))
                    SingeltonClass.Instance().setTeInsuranceApplied(true);
            }
        }
        else {
            // With no services, both flags are false, though special services below may still turn
            // park-and-fly back on.
            SingeltonClass.Instance().setParkandFlySelected(false);
            SingeltonClass.Instance().setTeInsuranceApplied(false);
        }

        // Special services can only switch park-and-fly on, never off. The services block above
        // has already reset the flag, so this adds to its result.
        if(bookingData.data.booking.breakdown.passengerTotals.specialServices!=null)
        for (Breakdown.Charges p : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {
            if ("PCAR".contains(p.code) || "PFCI".contains(p.code) || "PFLY".contains(p.code))
                SingeltonClass.Instance().setParkandFlySelected(true);
        }
        // Any exception from the IROP status check is printed and dropped, so the flags set above
        // stay in place.
        try {
            if (isIrop)
                checkVivStatusl(sessionName,2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Collects every SSR on the in-scope journeys into avlblSsrs. Each SSR is stamped with its
     * origin, destination, segment, journey and passenger keys and, where known, its passenger
     * type. Entries are appended and never cleared, so calling this twice duplicates them.
     */
    private void addAvailableSsrForMeals() {

        List<Journeys> listOfJourneys = new ArrayList<>();
        // A null or empty journey list leaves an empty list here, and nothing is added unless one
        // of the branches below replaces it.
        if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
            listOfJourneys = bookingData.data.booking.journeys;
        }
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            // With a single journey being modified, only that journey is scanned. Position 1 takes
            // the second journey, any other value takes the first. A position of 1 needs at least
            // two journeys or get(1) throws.
            if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                listOfJourneys = new ArrayList<>();
                if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                    listOfJourneys.add(bookingData.data.booking.journeys.get(1));
                } else {
                    listOfJourneys.add(bookingData.data.booking.journeys.get(0));
                }
            }
        }

        // Check-in narrows the list to the journey whose key equals the selected one, overriding
        // the modify-flight narrowing above. An empty or unmatched key leaves no journeys, so
        // nothing is added.
        if (fromCheckIn) {
            listOfJourneys = new ArrayList<>();
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                if (bookingData.data.booking.journeys.get(i).journeyKey.equals(selectedJourneyKeyInCheckInFlow)) {
                    listOfJourneys.add(bookingData.data.booking.journeys.get(i));
                }
            }
        }

        for (Journeys journey : listOfJourneys) {
            for (Journeys.segments segment : journey.segments) {
                for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                    if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                        for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                            // Prices are copied from passenger fees only when coming from check-in
                            // or a modify-flight screen. On other screens the SSRs keep whatever
                            // price they already carry.
                            if (fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                    || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            // Any exception during fee matching, such as a null fee list or null
                            // service charges, is printed and skipped. The SSR is still keyed and
                            // added below, though perhaps without a price.
                            try {
                                if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0)
                                    for (Booking.Passenger passenger1 : bookingData.data.booking.passengers) {
                                        if (passengerSegment.key.equalsIgnoreCase(passenger1.key)) {
                                            List<Booking.Services> servicesList = passenger1.value.fees;
                                            List<Booking.Services> servicesList1 = new ArrayList<>();
                                            for (Booking.Services s : servicesList) {
                                                if (s.flightReference != null && s.ssrCode != null) {
                                                    if (segment.flightReference != null && s.flightReference != null) {
                                                        if (segment.flightReference.equalsIgnoreCase(s.flightReference) && s.ssrCode.equalsIgnoreCase(ssrs.ssrCode)) {
                                                            for (Booking.ServiceCharge serviceCharge : s.serviceCharges) {
                                                                if (ssrs.ssrCode.equalsIgnoreCase(serviceCharge.code)) {
                                                                    // Bundled SSRs keep their existing price, and their
                                                                    // fee stays in the list.
                                                                    if (!ssrs.inBundle)  {
                                                                        ssrs.price = serviceCharge.amount;
                                                                        // One fee can be added more than once if it carries
                                                                        // several matching charges. removeAll still drops it
                                                                        // once, since it removes every equal element.
                                                                        servicesList1.add(s);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            if (!servicesList1.isEmpty()) {
                                                // Drops the fees just priced from the passenger's
                                                // fee list, which is shared state. Every later SSR
                                                // with the same code on the same flight then finds
                                                // no match and keeps its own price, so each fee is
                                                // applied at most once.
                                                servicesList.removeAll(servicesList1);
                                            }
                                        }
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // ssrs.market must be non-null here, since this line runs outside the
                            // try block.
                            ssrs.destination = ssrs.market.destination;
                            ssrs.origin = ssrs.market.origin;
                            ssrs.segmentKey = segment.segmentKey;
                            ssrs.journeyKey = journey.journeyKey;
                            ssrs.passengerKey = passengerSegment.key;
                            // Copies the passenger type from the first passenger whose key
                            // matches, ignoring case. The type stays unchanged when there is no
                            // match or the passenger's type is empty.
                            for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                                if (passenger.key != null && !passenger.key.isEmpty()) {
                                    if (ssrs.passengerKey != null && !ssrs.passengerKey.isEmpty()) {
                                        if (ssrs.passengerKey.equalsIgnoreCase(passenger.key)) {
                                            if (passenger.value.passengerTypeCode != null && !passenger.value.passengerTypeCode.isEmpty()) {
                                                ssrs.passengerTypeCode = passenger.value.passengerTypeCode;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            // The same Ssrs objects are stored, not copies, so the price and key
                            // changes above are visible through the booking data too.
                            avlblSsrs.add(ssrs);
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the extras flags on the singleton, then sets each flag that any special-service
     * charge in the booking matches. In check-in most flags are set only when the charge belongs
     * to a passenger in the singleton's trip list. Duty-free and bundle flags are not reset here.
     */
    private void setServicesData() {
        if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
            List<Breakdown.Charges> charges = bookingData.data.booking.breakdown.passengerTotals.specialServices.charges;
            // The reset runs before the loop so the flags reflect only this booking's charges.
            // Once set to true inside the loop, a flag is never cleared again.
            SingeltonClass.Instance().setMealSelected(false);
            SingeltonClass.Instance().setBaggageChecked(false);
            SingeltonClass.Instance().setHandBaggageChecked(false);
            SingeltonClass.Instance().setCrossAirlineBaggageChecked(false);
            SingeltonClass.Instance().setMeetAndAssistChecked(false);
            SingeltonClass.Instance().setWheelChairServiceSelected(false);
            SingeltonClass.Instance().setFlyAHeadServiceChecked(false);
            SingeltonClass.Instance().setVisaDeliveryAndImmigrationSupportChecked(false);
            SingeltonClass.Instance().setSpecialAssistanceChecked(false);
            SingeltonClass.Instance().setBundlePackageSectionSelected(false);
            SingeltonClass.Instance().setLoungeSelected(false);
            SingeltonClass.Instance().setPrioritySelected(false);
            SingeltonClass.Instance().setNonStandardBaggageChecked(false);

            for (Breakdown.Charges charge : charges) {
                boolean isCurrentPassengerContainsService = false;
                // getPasslist must be non-null in check-in, or the loop throws. The exception is
                // caught below, and the flag then stays false.
                List<TripsDetailModel> tripList = SingeltonClass.Instance().getPasslist();
                try {
                    if (fromCheckIn) {
                        // Scans every collected SSR with this charge's code and sets the flag if
                        // any of their passenger keys is in the trip list. This relies on
                        // addAvailableSsrForMeals having filled avlblSsrs first.
                        for (int i = 0; i < avlblSsrs.size(); i++) {
                            String passKey = "";
                            if (avlblSsrs.get(i).ssrCode != null) {
                                if (!avlblSsrs.get(i).ssrCode.isEmpty()) {
                                    if (avlblSsrs.get(i).ssrCode.equals(charge.code)) {
                                        passKey = avlblSsrs.get(i).passengerKey;
                                    }
                                }
                            }
                            for (TripsDetailModel trip : tripList) {
                                if (passKey != null) {
                                    if (!passKey.isEmpty()) {
                                        if (passKey.equals(trip.getPasskey())) {
                                            isCurrentPassengerContainsService = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Meals are flagged by code alone, even in check-in, without the per-passenger
                // check.
                if (!Utils.getMealsNameEng(this, charge.code).isEmpty()) {
                    SingeltonClass.Instance().setMealSelected(true);
                }

                if (!Utils.getDutyFreeNameEng(this, charge.code).isEmpty()) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setDutyFreeSelected(true);
                        }
                    } else {
                        SingeltonClass.Instance().setDutyFreeSelected(true);
                    }
                }

                if (Utils.isSsrBaggageOrNot(charge.code)) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setBaggageChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setBaggageChecked(true);
                    }
                }

                // These checks call charge.code directly, so a null code would throw here, outside
                // the try block.
                if (charge.code.equalsIgnoreCase("CB07")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setHandBaggageChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setHandBaggageChecked(true);
                    }
                }

                if (charge.code.equalsIgnoreCase("XBPT")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setCrossAirlineBaggageChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setCrossAirlineBaggageChecked(true);
                    }
                }

                if (charge.code.equalsIgnoreCase("HMAD") || charge.code.equalsIgnoreCase("HMAA")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setMeetAndAssistChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setMeetAndAssistChecked(true);
                    }
                }

                // Fly-ahead is flagged whenever the code matches one of the eligible codes,
                // case-insensitively, in either flow. The per-passenger check does not apply.
                if (Utils.flyAHeadSettingDetailsResponseData != null
                        && Utils.flyAHeadSettingDetailsResponseData.response != null
                        && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null
                        && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                    for (String code : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                        if (code != null && !code.isEmpty()) {
                            if (charge.code.equalsIgnoreCase(code)) {
                                SingeltonClass.Instance().setFlyAHeadServiceChecked(true);
                            }
                        }
                    }
                }

                if (charge.code.equalsIgnoreCase("HVIS")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setVisaDeliveryAndImmigrationSupportChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setVisaDeliveryAndImmigrationSupportChecked(true);
                    }
                }

                if (charge.code.equalsIgnoreCase("HSPC")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setSpecialAssistanceChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setSpecialAssistanceChecked(true);
                    }
                }

                /** If a wheel chair service type is selected */
                if (charge.code.contains("WCHS") || charge.code.contains("WCHR") || charge.code.contains("WCHC")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setWheelChairServiceSelected(true);
                        }
                    } else {
                        SingeltonClass.Instance().setWheelChairServiceSelected(true);
                    }
                }

                if (charge.code.contains("PRRT")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setPrioritySelected(true);
                        }
                    } else {
                        SingeltonClass.Instance().setPrioritySelected(true);
                    }
                }

                if (charge.code.contains("LOUC") || charge.code.contains("LOUN")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setLoungeSelected(true);
                        }
                    } else {
                        SingeltonClass.Instance().setLoungeSelected(true);
                    }
                }

                // SPEQ must match exactly, ignoring case, while the other codes match as
                // substrings, case-sensitively.
                if (charge.code.equalsIgnoreCase("SPEQ") || charge.code.contains("MUSI") || charge.code.contains("TVS1") || charge.code.contains("TVS2") || charge.code.contains("NSBG")) {
                    if (fromCheckIn) {
                        if (isCurrentPassengerContainsService) {
                            SingeltonClass.Instance().setNonStandardBaggageChecked(true);
                        }
                    } else {
                        SingeltonClass.Instance().setNonStandardBaggageChecked(true);
                    }
                }
            }
        } else {
            // With no special services at all, every flag is cleared except duty-free.
            SingeltonClass.Instance().setMealSelected(false);
            SingeltonClass.Instance().setBaggageChecked(false);
            SingeltonClass.Instance().setHandBaggageChecked(false);
            SingeltonClass.Instance().setCrossAirlineBaggageChecked(false);
            SingeltonClass.Instance().setMeetAndAssistChecked(false);
            SingeltonClass.Instance().setWheelChairServiceSelected(false);
            SingeltonClass.Instance().setFlyAHeadServiceChecked(false);
            SingeltonClass.Instance().setVisaDeliveryAndImmigrationSupportChecked(false);
            SingeltonClass.Instance().setSpecialAssistanceChecked(false);
            SingeltonClass.Instance().setBundlePackageSectionSelected(false);
            SingeltonClass.Instance().setLoungeSelected(false);
            SingeltonClass.Instance().setPrioritySelected(false);
            SingeltonClass.Instance().setNonStandardBaggageChecked(false);
        }
    }

    /* class comment of TravelExtrasActivity.5.java:
     * Builds the SSR lists shown on the travel extras screen from the loaded booking, split into
     * general, checked-baggage and CB07 hand-baggage lists.
     */


    /**
     * Rebuilds avlblSsrs, baggageAvlblSsrs and handBaggageAvlblSsrs from scratch on every call, so
     * calling it twice does not duplicate entries.
     */
    private void addAvailableSsr() {
        avlblSsrs.clear();
        baggageAvlblSsrs.clear();
        handBaggageAvlblSsrs.clear();
        // Reads passengers.get(0) without a size check, so a booking with no passengers throws
        // here before any list is filled.
        SharedPreferences.Editor editor = this.getSharedPreferences("MYpref", MODE_PRIVATE).edit();
        editor.putString("prmlastname", bookingData.data.booking.passengers.get(0).value.name.last);
        editor.apply();
        List<Journeys> journeys = new ArrayList<>();
        if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
            journeys = bookingData.data.booking.journeys;
        }

        // When exactly one journey is being modified, only that journey is processed. Position 1
        // picks the second journey and any other value picks the first.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            try {
                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                    journeys = new ArrayList<>();
                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                        journeys.add(bookingData.data.booking.journeys.get(1));
                    } else {
                        journeys.add(bookingData.data.booking.journeys.get(0));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The check-in flow replaces any earlier choice with only the journeys whose key equals
        // selectedJourneyKeyInCheckInFlow. If no key matches, the list ends up empty and no
        // segment SSRs are built.
        if (fromCheckIn) {
            journeys = new ArrayList<>();
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                if (bookingData.data.booking.journeys.get(i).journeyKey.equals(selectedJourneyKeyInCheckInFlow)) {
                    journeys.add(bookingData.data.booking.journeys.get(i));
                }
            }
        }

        // While modifying a flight, a standby segment on an ES/XS fare allows seat SSRs
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            try {
                // Scans modifyBookingCompleteData, not bookingData, so the standby check reflects
                // the modified itinerary. The flag is only ever set to true here and never reset
                // in this method.
                for (Journeys journey : modifyBookingCompleteData.data.booking.journeys) {
                    for (Journeys.segments segments : journey.segments) {
                        for (Journeys.fares fare : segments.fares) {
                            if (fare.fareClassOfService.equalsIgnoreCase("ES") || fare.fareClassOfService.equalsIgnoreCase("XS")) {
                                if (segments.isStandby) {
                                    seatFareClassCheck = true;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        for (int index = 0; index < journeys.size(); index++) {
            Journeys journey = journeys.get(index);

            for (Journeys.segments segment : journey.segments) {
                for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                    // Outside the modify flows, or when seatFareClassCheck allows it, purchased
                    // seats become "seat" SSRs. The else branch builds the same entry, so seats
                    // are added in every flow.
                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) || seatFareClassCheck) {
                        if (passengerSegment.value != null && passengerSegment.value.seats != null && passengerSegment.value.seats.size() > 0) {
                            Journeys.Ssrs apiSsr = new Journeys.Ssrs();
                            apiSsr.destination = segment.designator.destination;
                            apiSsr.origin = segment.designator.origin;
                            apiSsr.segmentKey = segment.segmentKey;
                            apiSsr.ssrCode = "seat";
                            // isAlreadypurchased mirrors isForFirstTime, which marks seats loaded
                            // from the initial booking as owned rather than newly selected.
                            apiSsr.isAlreadypurchased = isForFirstTime;
                            apiSsr.journeyKey = journey.journeyKey;
                            apiSsr.passengerKey = passengerSegment.key;
                            // Copies the passenger type code from the first passenger whose key
                            // matches, ignoring case. Blank keys or blank type codes leave
                            // passengerTypeCode unset.
                            for (Booking.Passenger tempPassenger : bookingData.data.booking.passengers) {
                                if (tempPassenger.key != null && !tempPassenger.key.isEmpty() && apiSsr.passengerKey != null && !apiSsr.passengerKey.isEmpty()) {
                                    if (apiSsr.passengerKey.equalsIgnoreCase(tempPassenger.key)) {
                                        if (tempPassenger.value.passengerTypeCode != null && !tempPassenger.value.passengerTypeCode.isEmpty()) {
                                            apiSsr.passengerTypeCode = tempPassenger.value.passengerTypeCode;
                                        }
                                        break;
                                    }
                                }
                            }
                            avlblSsrs.add(apiSsr);
                        }
                    } else {
                        if (passengerSegment.value != null && passengerSegment.value.seats != null && passengerSegment.value.seats.size() > 0) {
                            Journeys.Ssrs apiSsr = new Journeys.Ssrs();
                            apiSsr.destination = segment.designator.destination;
                            apiSsr.origin = segment.designator.origin;
                            apiSsr.segmentKey = segment.segmentKey;
                            apiSsr.ssrCode = "seat";
                            apiSsr.isAlreadypurchased = isForFirstTime;
                            apiSsr.journeyKey = journey.journeyKey;
                            apiSsr.passengerKey = passengerSegment.key;
                            for (Booking.Passenger tempPassenger : bookingData.data.booking.passengers) {
                                if (tempPassenger.key != null && !tempPassenger.key.isEmpty() && apiSsr.passengerKey != null && !apiSsr.passengerKey.isEmpty()) {
                                    if (apiSsr.passengerKey.equalsIgnoreCase(tempPassenger.key)) {
                                        if (tempPassenger.value.passengerTypeCode != null && !tempPassenger.value.passengerTypeCode.isEmpty()) {
                                            apiSsr.passengerTypeCode = tempPassenger.value.passengerTypeCode;
                                        }
                                        break;
                                    }
                                }
                            }
                            avlblSsrs.add(apiSsr);
                        }
                    }

                    // Snapshots avlblSsrs after every passenger segment on the first load. The
                    // last snapshot therefore holds all seats plus the earlier segments' SSRs.
                    if (isForFirstTime) {
                        Utils.alreadyPurchasedSsrs = new ArrayList<>(avlblSsrs);
                    }

                    // Assumes passengerSegment.value is non-null here, even though the seat check
                    // above tolerates null.
                    if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                        for (Journeys.Ssrs apiSsr : passengerSegment.value.ssrs) {
                            if (Utils.isSsrBaggageOrNot(apiSsr.ssrCode)) {
                                // Baggage SSRs take the journey's origin and destination, so one
                                // bag covers all segments of the journey. Other SSRs use the
                                // market if present, otherwise the segment.
                                apiSsr.destination = journey.designator.destination;
                                apiSsr.origin = journey.designator.origin;

                                apiSsr.passengerKey = passengerSegment.key;
                                for (Booking.Passenger tempPassenger : bookingData.data.booking.passengers) {
                                    if (tempPassenger.key != null && !tempPassenger.key.isEmpty() && apiSsr.passengerKey != null && !apiSsr.passengerKey.isEmpty()) {
                                        if (apiSsr.passengerKey.equalsIgnoreCase(tempPassenger.key)) {
                                            if (tempPassenger.value.passengerTypeCode != null && !tempPassenger.value.passengerTypeCode.isEmpty()) {
                                                apiSsr.passengerTypeCode = tempPassenger.value.passengerTypeCode;
                                            }
                                            break;
                                        }
                                    }
                                }

                                // Both branches add to the same list, so isIrop has no effect on
                                // baggage placement.
                                if (isIrop) {
                                    baggageAvlblSsrs.add(apiSsr);
                                } else {
                                    baggageAvlblSsrs.add(apiSsr);
                                }
                            }

                            if (apiSsr.market != null) {
                                if (!Utils.isSsrBaggageOrNot(apiSsr.ssrCode)) {
                                    apiSsr.destination = apiSsr.market.destination;
                                    apiSsr.origin = apiSsr.market.origin;
                                }
                            } else {
                                if (!Utils.isSsrBaggageOrNot(apiSsr.ssrCode)) {
                                    apiSsr.destination = segment.designator.destination;
                                    apiSsr.origin = segment.designator.origin;
                                }
                            }

                            apiSsr.segmentKey = segment.segmentKey;
                            apiSsr.journeyKey = journey.journeyKey;
                            apiSsr.passengerKey = passengerSegment.key;
                            for (Booking.Passenger tempPassenger : bookingData.data.booking.passengers) {
                                if (tempPassenger.key != null && !tempPassenger.key.isEmpty() && apiSsr.passengerKey != null && !apiSsr.passengerKey.isEmpty()) {
                                    if (apiSsr.passengerKey.equalsIgnoreCase(tempPassenger.key)) {
                                        if (tempPassenger.value.passengerTypeCode != null && !tempPassenger.value.passengerTypeCode.isEmpty()) {
                                            apiSsr.passengerTypeCode = tempPassenger.value.passengerTypeCode;
                                        }
                                        break;
                                    }
                                }
                            }

                            // Take the SSR price from the passenger's matching fee and drop that fee from the list
                            try {
                                if (fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                                        for (Booking.Passenger tempPassenger : bookingData.data.booking.passengers) {
                                            if (passengerSegment.key.equalsIgnoreCase(tempPassenger.key)) {
                                                List<Booking.Services> services = tempPassenger.value.fees;
                                                List<Booking.Services> servicesTemp = new ArrayList<>();
                                                for (Booking.Services tempServices : services) {
                                                    if (tempServices.flightReference != null) {
                                                        if (tempServices.ssrCode != null && segment.flightReference != null) {
                                                            if (segment.flightReference.equalsIgnoreCase(tempServices.flightReference) && tempServices.ssrCode.equalsIgnoreCase(apiSsr.ssrCode)) {
                                                                for (Booking.ServiceCharge serviceCharge : tempServices.serviceCharges) {
                                                                    if (apiSsr.ssrCode.equalsIgnoreCase(serviceCharge.code) && !apiSsr.inBundle) {
                                                                        // With several matching charges the last one wins.
                                                                        // For example, charges of 5 and 8 with the same code
                                                                        // leave a price of 8.
                                                                        apiSsr.price = serviceCharge.amount;
                                                                        servicesTemp.add(tempServices);
                                                                    }
                                                                }

                                                            }
                                                        }
                                                    }

                                                }
                                                // Removing matched fees mutates the passenger's fee
                                                // list in the booking, so a later SSR with the same
                                                // code on the same flight finds no fee and keeps its
                                                // default price.
                                                if (!servicesTemp.isEmpty())
                                                    services.removeAll(servicesTemp);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Every SSR on the segment is added to avlblSsrs, including baggage
                            // SSRs already placed in baggageAvlblSsrs.
                            avlblSsrs.add(apiSsr);
                        }
                    }

                    // Second pass over the same SSRs. CB07 goes to the hand-baggage list with
                    // journey-level origin and destination. Keys and locations are reassigned, but
                    // avlblSsrs is not appended again.
                    if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                        for (Journeys.Ssrs apiSsr : passengerSegment.value.ssrs) {
                            if (apiSsr.ssrCode.equalsIgnoreCase("CB07")) {
                                apiSsr.destination = journey.designator.destination;
                                apiSsr.origin = journey.designator.origin;

                                apiSsr.passengerKey = passengerSegment.key;
                                for (Booking.Passenger tempPassenger : bookingData.data.booking.passengers) {
                                    if (tempPassenger.key != null && !tempPassenger.key.isEmpty() && apiSsr.passengerKey != null && !apiSsr.passengerKey.isEmpty()) {
                                        if (apiSsr.passengerKey.equalsIgnoreCase(tempPassenger.key)) {
                                            if (tempPassenger.value.passengerTypeCode != null && !tempPassenger.value.passengerTypeCode.isEmpty()) {
                                                apiSsr.passengerTypeCode = tempPassenger.value.passengerTypeCode;
                                            }
                                            break;
                                        }
                                    }
                                }

                                if (isIrop) {
                                    handBaggageAvlblSsrs.add(apiSsr);
                                } else {
                                    handBaggageAvlblSsrs.add(apiSsr);
                                }
                            }

                            if (apiSsr.market != null) {
                                if (!apiSsr.ssrCode.equalsIgnoreCase("CB07")) {
                                    apiSsr.destination = apiSsr.market.destination;
                                    apiSsr.origin = apiSsr.market.origin;
                                }
                            } else {
                                if (!apiSsr.ssrCode.equalsIgnoreCase("CB07")) {
                                    apiSsr.destination = segment.designator.destination;
                                    apiSsr.origin = segment.designator.origin;
                                }
                            }

                            apiSsr.segmentKey = segment.segmentKey;
                            apiSsr.journeyKey = journey.journeyKey;
                        }
                    }
                }


            }
        }


        // PFCI, PCAR and PFLY service charges and PFL special-service charges from the booking
        // breakdown become code-only SSRs with no keys, route or price. breakdown itself must be
        // non-null.
        if (bookingData.data.booking.breakdown.passengerTotals != null && bookingData.data.booking.breakdown.passengerTotals.services != null) {
            for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.services.charges) {
                if (charges.code.equalsIgnoreCase("PFCI") || charges.code.equalsIgnoreCase("PCAR")
                        || charges.code.equalsIgnoreCase("PFLY")) {
                    Journeys.Ssrs ssrs = new Journeys.Ssrs();
                    ssrs.ssrCode = charges.code;
                    avlblSsrs.add(ssrs);
                }
            }
        }
        if (bookingData.data.booking.breakdown.passengerTotals != null && bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
            for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {
                if (charges.code.equalsIgnoreCase("PFL")) {
                    Journeys.Ssrs ssrs = new Journeys.Ssrs();
                    ssrs.ssrCode = charges.code;
                    avlblSsrs.add(ssrs);
                }
            }
        }


        // Runs only once per process through the static flag. checkxbptssr aliases the live
        // avlblSsrs list rather than copying it, so later clears also empty it.
        if (!Utils.isAlreadyAdded) {
            Utils.isAlreadyAdded = true;
            checkxbptssr = avlblSsrs;
            if (bookingData.data != null && bookingData.data.booking.passengers != null
                    && !bookingData.data.booking.passengers.isEmpty()) {
                // The passenger list stored here is the same one whose fees were pruned above, so
                // the stored fee details exclude SSR fees already priced.
                Utils.bookingFlowSelectedPassengerFeeDetails = bookingData.data.booking.passengers;
            }
        }
        // Runs after all lists are filled so the seat fare check sees the final SSR set.
        seatFareCheck();

        // In the check-in flow, services and bundle services data are appended to the list
        if (fromCheckIn) {
            setServicesData();
            setBundleFareServicesData();

        }
    }



    /*
     * Delete the ssr for cross Airlines
     * */
    private void crossAirlineDeleteCheck() {

        List<PassangerDetailModel> arraylistpassenger = new ArrayList<>();
        List<SsrAvailabilityv2.Meals> arraylist = new ArrayList<>();
        List<String> pssgrKey = new ArrayList<>();
        List<Journeys> journeysList = new ArrayList<>();
        String getBookingRes = SingeltonClass.Instance().getBookingstateDetailsRes();
        bookingData = new Gson().fromJson(getBookingRes, MealsModel.class);
        List<Booking.Passenger> paxlist = bookingData.data.booking.passengers;

        List<String> listDeparting = new ArrayList<>();
        List<SsrAvailabilityv2.PassengersAvailability> listpassageravail = new ArrayList<>();
        List<String> list = new ArrayList<String>();
        List listdest = new ArrayList();

        // Collects every offered XBPT entry across all journeys. The journey keys are gathered
        // alongside, one per match, so the same journey can appear more than once.
        for (SsrAvailabilityv2.JourneySSr journeySSrs : journeySSrs) {

            for (SsrAvailabilityv2.Meals m : journeySSrs.ssrs) {
                if (m.ssrCode != null && m.ssrCode.equalsIgnoreCase("XBPT")) {
                    arraylist.add(m);
                    list.add(journeySSrs.journeyKey);

                }
            }
        }

        if (arraylist.size() > 0) {
            for (SsrAvailabilityv2.Meals m : arraylist) {
                for (SsrAvailabilityv2.PassengersAvailability pssgr : m.passengersAvailability) {
                    // Each passenger key is added once, in first-seen order, even when that
                    // passenger appears under several XBPT entries or journeys.
                    if (!pssgrKey.contains(pssgr.key)) {
                        pssgrKey.add(pssgr.key);
                    }

                }
            }
        }


        for (String key : pssgrKey) {
            String fname = "";
            String lname = "";
            PassangerDetailModel passangerDetailModel = new PassangerDetailModel();
            List<PassangerDetailModel.innerClass> listinerinfo = new ArrayList<>();
            PassangerDetailModel.innerClass innerclassobj1 = new PassangerDetailModel.innerClass();
            innerclassobj1.baggagename = getString(R.string.nonetext);
            innerclassobj1.ssrKey = "";
            // Index 0 is always the "none" choice with an empty ssrKey, so every passenger list
            // starts with an option that selects nothing.
            listinerinfo.add(0, innerclassobj1);
            int avlibiltycount = 0;

            String ssrkey = null;
            String ssrType = "";
            for (SsrAvailabilityv2.Meals m : arraylist) {
                String ssrName = m.name;
                ssrType = m.ssrCode;

                for (SsrAvailabilityv2.PassengersAvailability pssgr : m.passengersAvailability) {
                    if (key.equals(pssgr.key)) {
                        for (Booking.Passenger pssgr1 : paxlist) {
                            // An option is added only for a booked passenger whose type is not
                            // OTS, when the SSR allows at least one per passenger and the price is
                            // zero or more.
                            if (pssgr1.key.equalsIgnoreCase(key) && !pssgr1.value.passengerTypeCode.equalsIgnoreCase("OTS") && m.limitPerPassenger.intValue() > 0 && pssgr.value.price.floatValue() >= 0.0){
                                PassangerDetailModel.innerClass innerclassobj = new PassangerDetailModel.innerClass();
                                innerclassobj.baggagename = ssrName + " - " + Utils.currency + " " + Utils.showPrice(String.valueOf(pssgr.value.price));

                                innerclassobj.ssrKey = pssgr.value.ssrKey;
                                innerclassobj.ssrCode = m.ssrCode;
                                innerclassobj.price = Utils.showPrice(String.valueOf(pssgr.value.price));
                                listinerinfo.add(innerclassobj);
                                // When several entries match, the last one sets the availability
                                // count, the SSR key and the SSR code.
                                avlibiltycount = m.available;
                                ssrkey = pssgr.value.ssrKey;
                                passangerDetailModel.ssrCode = m.ssrCode;

                                passangerDetailModel.setBaggareArray(listinerinfo);

                            }
                        }

                    }

                }

            }
            // The names are left empty here and filled in by the loop below from the booking's
            // passenger list.
            passangerDetailModel.setFname(fname);
            passangerDetailModel.setLname(lname);
            passangerDetailModel.setsSrkey(ssrkey);
            passangerDetailModel.setAvilability(avlibiltycount);
            passangerDetailModel.passengerKey = key;
            arraylistpassenger.add(passangerDetailModel);

        }

        if (arraylistpassenger.size() > 0) {
            for (int j = 0; j < arraylistpassenger.size(); j++) {
                for (Booking.Passenger pssgr1 : paxlist) {
                    if (pssgr1.key.equalsIgnoreCase(arraylistpassenger.get(j).passengerKey)) {
                        String fname = pssgr1.value.name.first;
                        String lname = pssgr1.value.name.last;
                        arraylistpassenger.get(j).setFname(fname);
                        arraylistpassenger.get(j).setLname(lname);
                        break;
                    }
                }
            }
        }

        if (Utils.crossAirlineResourcesResponse != null) {
            CrossAirlineResourcesResponse crossAirlineResourcesResponse = Utils.crossAirlineResourcesResponse;
            if (Utils.crossAirlineResourcesResponse.terminalDetails != null) {
                for (int i = 0; i < Utils.crossAirlineResourcesResponse.terminalDetails.size(); i++) {
                    listDeparting.add(String.valueOf(crossAirlineResourcesResponse.terminalDetails.get(i).terminalNo));
                }
            }
            // The hint goes in at index 0 after the terminals are added, so it is always the first
            // item.
            listDeparting.add(0, getString(R.string.departure_terminal_hint_text));


            if (Utils.crossAirlineResourcesResponse.stationDetails != null) {
                for (int i = 0; i < Utils.crossAirlineResourcesResponse.stationDetails.size(); i++) {
                    listdest.add(crossAirlineResourcesResponse.stationDetails.get(i).stationCode);
                }
            }
            listdest.add(0, "Choose Destination");
        }
        try {
            List<String> xpbtssrkeys = new ArrayList<>();
            // When only one journey is being modified, position 1 selects the second journey and
            // any other position selects the first. Otherwise all journeys are checked.
            if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                    journeysList.add(bookingData.data.booking.journeys.get(1));
                } else {
                    journeysList.add(bookingData.data.booking.journeys.get(0));
                }
            } else {
                journeysList = bookingData.data.booking.journeys;
            }
            List<String> selectedssrKeys = new ArrayList<>();

            // Duplicates are removed through a HashSet, so the result depends on how Ssrs defines
            // equality and hashing. The original order is not kept.
            Set<Journeys.Ssrs> distinctdata = new HashSet<>(checkxbptssr);

            checkxbptssr = new ArrayList<Journeys.Ssrs>(distinctdata);
            for (int j = 0; j < journeysList.size(); j++) {

                for (int k = 0; k < checkxbptssr.size(); k++) {

                    String tempsplit = "";
                    if (checkxbptssr.get(k).origin.equalsIgnoreCase(journeysList.get(j).designator.origin) &&
                            checkxbptssr.get(k).destination.equalsIgnoreCase(journeysList.get(j).designator.destination)) {
                        if (checkxbptssr.get(k).ssrCode.equalsIgnoreCase("XBPT") && checkxbptssr.get(k).note != null && !checkxbptssr.get(k).note.isEmpty()) {
                            tempsplit = checkxbptssr.get(k).note;

                            // The note is split on "||". Field 2 holds the date and time,
                            // separated by one space, and fields 3 and 4 together form the flight
                            // number. A note with fewer fields throws, and the outer catch then
                            // skips all deletions.
                            String[] arr = tempsplit.split("\\|\\|");//convert string into array
                            List<String> finalTempsplit = Arrays.asList(arr);//convert string array into list
                            String date_n_time = journeysList.get(j).designator.arrival;
                            String flightnumbersn = finalTempsplit.get(3) + finalTempsplit.get(4);
                            // The arrival is expected as "yyyy-MM-dd'T'HH:mm:ss". The part before
                            // T is the date and the part after it is the time.
                            String[] arrsn = date_n_time.split("T");//convert string into array
                            List<String> finalarr = Arrays.asList(arrsn);
                            String date = finalarr.get(0);
                            String time = finalarr.get(1);

                            String[] parts = date.split("-");
                            Integer yy = Integer.parseInt(parts[0]);
                            Integer mm = Integer.parseInt(parts[1]);
                            Integer dd = Integer.parseInt(parts[2]);

                            String a_d_t_sn = finalTempsplit.get(2);
                            String[] arrsnsn = a_d_t_sn.split(" ");//convert string into array
                            String a_date = arrsnsn[0];
                            String a_time = arrsnsn[1];
                            String finalDateTime = "";
                            if (a_date == null || a_time == null ||
                                    a_date.isEmpty() || a_time.isEmpty()) {

                            } else {
                                try {
                                    // format of the date and time strings
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMMyy", Locale.ENGLISH);
                                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

                                    // Parse the date and time strings into Date objects
                                    Date parsedDate = dateFormat.parse(a_date);
                                    Date parsedTime = timeFormat.parse(a_time);

                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(parsedDate);
                                    // Only the hour and minute come from the parsed time, so the
                                    // seconds keep the value taken from the parsed date.
                                    calendar.set(Calendar.HOUR_OF_DAY, parsedTime.getHours());
                                    calendar.set(Calendar.MINUTE, parsedTime.getMinutes());

                                    Date combinedDateTime = calendar.getTime();

                                    // Format the combined Date-Time into a string
                                    SimpleDateFormat combinedFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                                    finalDateTime = combinedFormat.format(combinedDateTime);

                                    System.out.println("Combined Date-Time: " + finalDateTime);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // If either parse fails, both differences stay 0 and are compared with
                            // the limits as 0.
                            long diffHours = 0;
                            long diffMinutes = 0;

                            if (journeysList.get(j).designator.arrival != null &&
                                    finalDateTime != null && !journeysList.get(j).designator.arrival.isEmpty() &&
                                    !finalDateTime.isEmpty()) {
                                try {
                                    SimpleDateFormat formatMain = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                                    Date dateA = formatMain.parse(journeysList.get(j).designator.arrival);
                                    Date dateB = formatMain.parse(finalDateTime);
                                    // This is the note time minus the journey arrival. For
                                    // example, an arrival at 10:00 and a note time of 13:45 on the
                                    // same day give 3 hours and 45 minutes. toHours truncates
                                    // toward zero, so a difference of minus 90 minutes gives minus
                                    // 1 hour and minus 30 minutes.
                                    long differenceMillis = dateB.getTime() - dateA.getTime();
                                    long differenceHours = TimeUnit.MILLISECONDS.toHours(differenceMillis);
                                    diffHours = differenceHours;
                                    long remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceMillis) - TimeUnit.HOURS.toMinutes(differenceHours);

                                    diffMinutes = remainingMinutes;
                                    System.out.println("Total Difference in Hours: " + differenceHours + " hours");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Taken together, the key is queued when the hours are below
                            // minimumHours or above maximumHours. It is also queued when the hours
                            // equal maximumHours with some minutes left over, as long as that
                            // maximum is not the same as the minimum. Exactly minimumHours, with
                            // any minutes, is never queued.
                            if (a_date != null && a_time != null &&
                                    !a_date.isEmpty() && !a_time.isEmpty() && (diffHours <= Utils.crossAirlineResourcesResponse.timeSettings.minimumHours || diffHours >= Utils.crossAirlineResourcesResponse.timeSettings.maximumHours) && !(diffHours == Utils.crossAirlineResourcesResponse.timeSettings.minimumHours && diffMinutes > 0) && !(diffHours == Utils.crossAirlineResourcesResponse.timeSettings.minimumHours && diffMinutes == 0) && !(diffHours == Utils.crossAirlineResourcesResponse.timeSettings.maximumHours && diffMinutes == 0)) {
                                xpbtssrkeys.add(checkxbptssr.get(k).ssrKey);
                            }
                        }
                    }
                }
            }
            // The deduplicated list is stored for later screens, whether or not anything is
            // deleted.
            Utils.bookingFlowSelectedavlblXBPTSsrs = checkxbptssr;
            if (xpbtssrkeys.size() > 0) {
                // The delete request is sent only when at least one key is out of range.
                callDeleteApi(xpbtssrkeys);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Delete api call for cross airline*/
    private void callDeleteApi(List<String> xpbtssrkeys) {
        try {

            // LinkedHashSet removes repeated keys but keeps them in the order they were first
            // seen.
            List<String> listWithoutDuplicates = new ArrayList<>(new LinkedHashSet<>(xpbtssrkeys));
            String url = CONSTATNTS.DELETE_SSR;
            JSONObject addsource = new JSONObject();
            try {
                // The request body is a single "ssrkey" array. If building it fails, the request
                // still goes out with an empty object.
                addsource.put("ssrkey", new JSONArray(listWithoutDuplicates));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The response comes back through listener, tagged with these two strings so the
            // handler can tell which request it answers.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, addsource, "Delete", this, listener,
                    "CrossAirLineBaggageScreen", "CrossAirLineBaggageDeleteSsr");

        } catch (Exception e) {
            e.printStackTrace();


        }
    }


    /*
     * Removes the seat selection entry when the seat fare class check is set
     * */

    private void seatFareCheck() {
        // Drops the seat selection row, matched by its localized name, and refreshes the adapter.
        // Nothing is removed when the flag is false.
        if (seatFareClassCheck) {
            for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.seat_selection)))
                    jrnysegmentlistpos.remove(i);


            }
            travelExtrasAdapter.notifyDataSetChanged();

        }

    }

    /* class comment of TravelExtrasActivity.7.java:
     * Screen for travel extras; taps on a row are forwarded to extrasRedirect with that row's
     * journey-segment entry and index.
     */


    /**
     * Counts passengers holding a bundle into passcount, then raises shared selection flags on
     * SingeltonClass for each in-bundle SSR found on any segment. Flags are only ever set to true
     * here, never cleared, so values left from an earlier call stay set.
     */
    private void setBundleFareServicesData() {
        try {
            if (bookingData.data.booking.journeys!=null &&
                    bookingData.data.booking.journeys.size()>0) {
                // passcount is rebuilt from zero on every call so repeated calls do not add up.
                passcount=0;
                // The check-in flow clears the global modify flag first, so the modify branch
                // below is entered only when previousScreen names a modify screen.
                if(fromCheckIn){
                    Utils.isModifyFlow = false;
                }
                // In a modify flow only the journeys being modified are counted: modify_jrny_size
                // 1 counts the single journey at modify_jrny_pos (0 or 1), and 2 counts every
                // journey. Any other size leaves passcount at zero.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen) || Utils.isModifyFlow) {
                    if (SingeltonClass.Instance().modify_jrny_size == 1) {
                        if (SingeltonClass.Instance().modify_jrny_pos == 0) {
                            if (bookingData.data.booking.journeys.size() > 0) {
                                for (int i = 0; i < bookingData.data.booking.journeys.get(0).segments.size(); i++) {
                                    for (int j = 0; j < bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.size(); j++) {
                                        if (bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.bundleCode != null && !bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.bundleCode.isEmpty()) {
                                            passcount++;
                                        }
                                    }
                                }
                            }
                        }
                        if (SingeltonClass.Instance().modify_jrny_pos == 1) {
                            // Position 1 is counted only when a second journey exists, so a
                            // one-way booking gives zero here instead of an index error.
                            if (bookingData.data.booking.journeys.size() > 1) {
                                for (int i = 0; i < bookingData.data.booking.journeys.get(1).segments.size(); i++) {
                                    for (int j = 0; j < bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.size(); j++) {
                                        if (bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.get(j).value.bundleCode != null && !bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.get(j).value.bundleCode.isEmpty()) {
                                            passcount++;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (SingeltonClass.Instance().modify_jrny_size == 2) {
                        // Counts one per passenger per segment. For example, 2 journeys × 1
                        // segment × 3 passengers, all with a bundleCode, gives 6.
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                            for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                        passcount++;
                                    }
                                }
                            }
                        }
                    }

                }else if(fromCheckIn){
                    // During check-in the count is the number of trip detail entries, not a bundle
                    // count.
                    passcount =tripsDetailModel.size();
                } else {
                    // Outside modify and check-in, every passenger segment with a non-empty
                    // bundleCode in every journey adds one.
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                            for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                    passcount++;
                                }
                            }
                        }
                    }
                }
                // Second pass over all journeys. It runs whatever branch set passcount, so the
                // flags reflect the whole booking.
                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                    if (bookingData.data.booking.journeys.get(i).segments != null &&
                            bookingData.data.booking.journeys.get(i).segments.size() > 0) {

                        for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {

                            // Segments without a segmentKey are skipped completely.
                            if (bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey != null &&
                                    !bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey.isEmpty()) {

                                // A failure inside one segment is printed and the loop goes on to
                                // the next segment, so one bad passenger entry does not stop the
                                // other segments from being scanned.
                                try {
                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment != null &&
                                            bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() > 0) {

                                        for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                            // A passenger entry counts only when it has a key and
                                            // at least one SSR. A bundle with no SSRs does not set
                                            // the bundle flag.
                                            if (!bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).key.isEmpty() &&
                                                    bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs != null &&
                                                    bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.size() > 0) {

                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                                    SingeltonClass.Instance().setBundlePackageSectionSelected(true);
                                                }

                                                    for (Journeys.Ssrs ssrs : bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs) {

                                                        // Only SSRs marked inBundle set flags. One SSR can
                                                        // set several flags if it matches more than one test
                                                        // below.
                                                        if (ssrs.ssrCode != null && !ssrs.ssrCode.isEmpty() && ssrs.inBundle) {
                                                            // Meal and duty-free matches depend on the name
                                                            // lookup returning a non-empty English name for the
                                                            // code.
                                                            if (!Utils.getMealsNameEng(TravelExtrasActivity.this, ssrs.ssrCode).isEmpty()) {
                                                                SingeltonClass.Instance().setMealSelected(true);
                                                            }
                                                            if (!Utils.getDutyFreeNameEng(TravelExtrasActivity.this, ssrs.ssrCode).isEmpty()) {
                                                                SingeltonClass.Instance().setDutyFreeSelected(true);
                                                            }
                                                            if (Utils.isSsrBaggageOrNot(ssrs.ssrCode)) {
                                                                SingeltonClass.Instance().setBaggageChecked(true);
                                                            }
                                                            if (ssrs.ssrCode.equalsIgnoreCase("CB07")) {
                                                                SingeltonClass.Instance().setHandBaggageChecked(true);
                                                            }
                                                            if (ssrs.ssrCode.equalsIgnoreCase("XBPT")) {
                                                                SingeltonClass.Instance().setCrossAirlineBaggageChecked(true);
                                                            }
                                                            if (ssrs.ssrCode.equalsIgnoreCase("HMAD")||ssrs.ssrCode.equalsIgnoreCase("HMAA")) {
                                                                SingeltonClass.Instance().setMeetAndAssistChecked(true);
                                                            }
                                                            // Fly-ahead eligibility comes from settings loaded
                                                            // elsewhere. If that data is absent or empty, the
                                                            // flag is never set here.
                                                            if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null &&
                                                                    Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null &&
                                                                    !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                                for (String value : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                                    if (value != null && !value.isEmpty() && ssrs.ssrCode.equalsIgnoreCase(value)) {
                                                                        SingeltonClass.Instance().setFlyAHeadServiceChecked(true);
                                                                    }
                                                                }
                                                            }
                                                            // The wheelchair, priority and lounge tests use
                                                            // contains, so any code with these letters inside it
                                                            // matches. They are case-sensitive, unlike the
                                                            // equalsIgnoreCase tests.
                                                            if (ssrs.ssrCode.contains("WCHS") || ssrs.ssrCode.contains("WCHR") ||
                                                                    ssrs.ssrCode.contains("WCHC")) {
                                                                SingeltonClass.Instance().setWheelChairServiceSelected(true);
                                                            }
                                                            if (ssrs.ssrCode.equalsIgnoreCase("HVIS")) {
                                                                SingeltonClass.Instance().setVisaDeliveryAndImmigrationSupportChecked(true);
                                                            }
                                                            if (ssrs.ssrCode.equalsIgnoreCase("HSPC")) {
                                                                SingeltonClass.Instance().setSpecialAssistanceChecked(true);
                                                            }
                                                            if (ssrs.ssrCode.contains("PRRT")) {
                                                                SingeltonClass.Instance().setPrioritySelected(true);
                                                            }
                                                            if (ssrs.ssrCode.contains("LOUC") || ssrs.ssrCode.contains("LOUN")) {
                                                                SingeltonClass.Instance().setLoungeSelected(true);
                                                            }
                                                            if ("PCAR".contains(ssrs.ssrCode) || "PFCI".contains(ssrs.ssrCode) || "PFLY".contains(ssrs.ssrCode)) {
                                                                SingeltonClass.Instance().setParkandFlySelected(true);
                                                            }
                                                            // Any one of these five codes marks non-standard
                                                            // baggage.
                                                            if (ssrs.ssrCode.equalsIgnoreCase("SPEQ") || ssrs.ssrCode.equalsIgnoreCase("MUSI") ||
                                                                    ssrs.ssrCode.equalsIgnoreCase("TVS1") || ssrs.ssrCode.equalsIgnoreCase("TVS2") || ssrs.ssrCode.equalsIgnoreCase("NSBG")) {
                                                                SingeltonClass.Instance().setNonStandardBaggageChecked(true);
                                                            }


                                                        }
                                                    }

                                            }
                                        }
                                    }
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Cleared before super.onResume so that later resumes are not treated as the first
        // display.
        isForFirstTime=false;
        super.onResume();
        // The adapter may not exist yet on the first resume. Refreshing it picks up any selections
        // changed on screens opened from here.
        if (travelExtrasAdapter != null) {
            travelExtrasAdapter.notifyDataSetChanged();
        }
        seatFareCheck();
    }

    @Override
    public void onClickOfLayoutListener(int position) {
        // The position comes from the adapter and must be a valid index into jrnysegmentlistpos.
        extrasRedirect(jrnysegmentlistpos.get(position), position);

    }

    /* class comment of TravelExtrasActivity.8.java:
     * Travel extras screen. Each tap on an extra is routed to its own purchase screen, and booking
     * data is shared with those screens through SingeltonClass and Utils statics.
     */


    /**
     * Opens the screen for the extra the user tapped, matched by its display name, and passes the
     * booking context along. Each branch puts its shared data into SingeltonClass before the
     * launch, because the target screen reads it from there and not from the Intent. Any exception
     * is printed and swallowed, so a failing branch opens no screen.
     */
    private void extrasRedirect(TravelExtrasModel travelExtrasModel, int position) {
        try {
            displayDialog(TravelExtrasActivity.this);
            // Extras are identified by comparing with localized string resources, so the names in
            // the adapter must come from the same resources.
            if (travelExtrasModel.getSsrname().equals(getString(R.string.seat_selection))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("SeatSelection", "Initiated Seat Purchase");
                }
                // Reset before each seat screen launch, because this static is read across screens
                // and must not keep a value from an earlier visit.
                verifiedOTSSeat = 0;
                errorLayout.setVisibility(View.GONE);
                Intent intent;
                intent = new Intent(TravelExtrasActivity.this, FlightSeatingActivity.class);
                intent.putExtra("segmentKey", segmentKey);
                intent.putExtra("fromCheckIn", fromCheckIn);
                intent.putExtra("passenger", passenger);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("pos", position);
                intent.putExtra("isFirstJrnyCheckedIn", isFirstJrnyCheckedIn);
                intent.putExtra("isSecondJrnyCheckedIn", isSecndJrnyCheckedIn);
                intent.putExtra("isFirstJrnyBaggageAvilbale", isFirstJrnyBaggageAllowed);
                intent.putExtra("isSecondJrnyBaggageAvilbale", isSecndBaggageJrnyAllowed);
                // In the modify flows, with only one journey being changed, the baggage option of
                // the other journey is turned off. Position 1 turns off the first journey, and
                // position 0 turns off the second.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        // Only the journey being modified keeps its baggage option
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                        }
                    }
                    // fromIrop is passed only in the modify flows.
                    intent.putExtra("fromIrop", isIrop);
                }
                // Request code 1 is shared by most extras screens. The lounge variants and carbon
                // footprint use 230, and duty free uses 250.
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.priority_service))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("Priority", "Initiated Priority Service Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, PriotyServiceActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("inflist", passlist);
                intent.putExtra("index1", 0);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("summarydata", summaryDetailModelList);
                intent.putExtra("fragmentType", tripType);
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("isFirstJrnyBaggageAvilbale", isFirstJrnyBaggageAllowed);
                intent.putExtra("isSecondJrnyBaggageAvilbale", isSecndBaggageJrnyAllowed);
                intent.putExtra("isFirstJrnyCheckedIn", isFirstJrnyCheckedIn);
                intent.putExtra("isSecondJrnyCheckedIn", isSecndJrnyCheckedIn);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                    // Enable only the journey selected for check-in
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        if (bookingData.data.booking.journeys.get(i).journeyKey.equals(selectedJourneyKeyInCheckInFlow)) {
                            if (i == 0) {
                                intent.putExtra("isFirstJrnyBaggageAvilbale", true);
                                intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                            } else {
                                intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                                intent.putExtra("isSecondJrnyBaggageAvilbale", true);
                            }
                            break;
                        }
                    }
                }
                // In the modify flows these flags replace the check-in ones. With one journey
                // modified, only that journey is enabled. Otherwise both are turned off.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            intent.putExtra("isFirstJrnyBaggageAvilbale", true);
                            intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                            intent.putExtra("isSecondJrnyBaggageAvilbale", true);
                        }
                    } else {
                        intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                        intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                    }
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.lounge))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("Lounge", "Initiated Lounge Access Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, LoungeAccessActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("inflist", passlist);
                intent.putExtra("index1", 0);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("summarydata", summaryDetailModelList);
                intent.putExtra("fragmentType", tripType);
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.vivlounge_extra))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("Lounge", "Initiated Vivo Lounge Access Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, VivLoungeAccessActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("index1", 0);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("fragmentType", tripType);
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                // Returns with request code 230, unlike the regular lounge screen.
                startActivityForResult(intent, 230);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.baggage))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("ExtraBaggage", "Initiated Extra Baggage Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, ExtraBaggageActivity.class);
                intent.putExtra("fragmentType", tripType);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("passenger", passenger);
                intent.putExtra("summarydata", summaryDetailModelList);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                // Extra baggage gets its own baggage availability list, not the general avlblSsrs.
                SingeltonClass.Instance().setAvlblSsrsLargeData(baggageAvlblSsrs);
                intent.putExtra("isFirstJrnyBaggageAvilbale", isFirstJrnyBaggageAllowed);
                intent.putExtra("isSecondJrnyBaggageAvilbale", isSecndBaggageJrnyAllowed);
                intent.putExtra("isFirstJrnyCheckedIn", isFirstJrnyCheckedIn);
                intent.putExtra("isSecondJrnyCheckedIn", isSecndJrnyCheckedIn);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        // Only the journey being modified keeps its baggage option
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                        }
                    }
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.non_standard_baggage_text))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("ExtraBaggage", "Initiated Extra Baggage Purchase");
                }
                Intent intent1 = new Intent(TravelExtrasActivity.this, NonStandardBaggageActivity.class);
                intent1.putExtra("fragmentType", tripType);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                intent1.putExtra("currencyCode", currencyCode);
                intent1.putExtra("passenger", passenger);
                intent1.putExtra("summarydata", summaryDetailModelList);
                intent1.putExtra("previousScreen", previousScreen);
                intent1.putExtra("pos", position);
                intent1.putExtra("previousScreen", previousScreen);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent1.putExtra("isFirstJrnyBaggageAvilbale", isFirstJrnyBaggageAllowed);
                intent1.putExtra("isSecondJrnyBaggageAvilbale", isSecndBaggageJrnyAllowed);
                intent1.putExtra("isFirstJrnyCheckedIn", isFirstJrnyCheckedIn);
                intent1.putExtra("isSecondJrnyCheckedIn", isSecndJrnyCheckedIn);
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    // In the modify flows the SSRs bought before the change are also stored, so
                    // the next screen can tell earlier purchases from new ones.
                    SingeltonClass.Instance().setDuplicateAvlblJourneySsrsLargeData(initialPurchasedSsrs);
                }
                if (fromCheckIn) {
                    intent1.putExtra("fromCheckIn", fromCheckIn);
                    intent1.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent1.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            intent1.putExtra("isFirstJrnyBaggageAvilbale", false);
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            intent1.putExtra("isSecondJrnyBaggageAvilbale", false);
                        }
                    }

                }
                startActivityForResult(intent1, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.mealselection))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("MealSelection", "Initiated Meal Purchase");
                }
                // For a MultiTrip where only the second journey is being modified, the sector is
                // set from journey 1's origin and destination, written as "origin|destination".
                if (tripType.equalsIgnoreCase("MultiTrip")) {
                    if (SingeltonClass.Instance().modify_jrny_size == 1) {
                        if (SingeltonClass.Instance().modify_jrny_pos == 1) {
                            SingeltonClass.Instance().setSector(bookingData.data.booking.journeys.get(1).designator.origin + "|" + bookingData.data.booking.journeys.get(1).designator.destination);
                        }
                    }
                }
                // Cleared before launch so the meal screen treats the data passed in as the
                // current state.
                Utils.isBkngMealsFirstLoad = false;
                Intent intent1 = new Intent(TravelExtrasActivity.this, MealSelectionActivity.class);
                // traveldata is parsed again on each tap, so every visit starts from the unpadded
                // response.
                mealsModel = new Gson().fromJson(traveldata, MealsModel.class);
                journeySSrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
                segmentSsrs = mealsModel.data.ssrAvailabilityv2.segmentSsrs;
                legSsrs = mealsModel.data.ssrAvailabilityv2.legSsrs;
                // Add placeholder legs without meals for journeys that have no leg entry
                if (journeySSrs.size() == 2) {
                    if (legSsrs.size() == 1) {
                        // With two journeys and one leg, the single leg is compared with journey 0
                        // by origin, destination and departure date. If it matches, journey 1 has
                        // no leg, so its placeholder is appended at the end.
                        if (journeySSrs.get(0).journeyDetails.origin.equalsIgnoreCase(legSsrs.get(0).legDetails.origin) &&
                                journeySSrs.get(0).journeyDetails.destination.equalsIgnoreCase(legSsrs.get(0).legDetails.destination) &&
                                journeySSrs.get(0).journeyDetails.departureDate.equalsIgnoreCase(legSsrs.get(0).legDetails.departureDate)) {
                            SsrAvailabilityv2.LegSsr legSsr = new SsrAvailabilityv2.LegSsr();
                            legSsr.legKey = "";
                            legSsr.legDetails = new SsrAvailabilityv2.LegDetails();
                            legSsr.legDetails.identifier = journeySSrs.get(1).journeyDetails.identifier;
                            legSsr.ssrs = new ArrayList<>();
                            legSsr.legDetails.origin = journeySSrs.get(1).journeyDetails.origin;
                            legSsr.legDetails.destination = journeySSrs.get(1).journeyDetails.destination;
                            legSsr.legDetails.departureDate = journeySSrs.get(1).journeyDetails.departureDate;
                            SsrAvailabilityv2.Meals meals = new SsrAvailabilityv2.Meals();
                            // An availability of 0 means the placeholder leg lists no orderable
                            // meal. It only keeps the leg count equal to the journey count.
                            meals.available = 0;
                            meals.ssrType = "MEAL";
                            // This reads the second ssrs entry of journey 1, so that journey must
                            // have at least two ssrs entries or get(1) throws.
                            meals.passengersAvailability = journeySSrs.get(1).ssrs.get(1).passengersAvailability;
                            legSsr.ssrs.add(meals);
                            legSsrs.add(legSsr);
                        } else {
                            SsrAvailabilityv2.LegSsr legSsr = new SsrAvailabilityv2.LegSsr();
                            legSsr.legKey = "";
                            legSsr.legDetails = new SsrAvailabilityv2.LegDetails();
                            legSsr.legDetails.identifier = journeySSrs.get(0).journeyDetails.identifier;
                            legSsr.ssrs = new ArrayList<>();
                            legSsr.legDetails.origin = journeySSrs.get(0).journeyDetails.origin;
                            legSsr.legDetails.destination = journeySSrs.get(0).journeyDetails.destination;
                            legSsr.legDetails.departureDate = journeySSrs.get(0).journeyDetails.departureDate;
                            SsrAvailabilityv2.Meals meals = new SsrAvailabilityv2.Meals();
                            meals.available = 0;
                            meals.ssrType = "MEAL";
                            meals.passengersAvailability = journeySSrs.get(0).ssrs.get(0).passengersAvailability;
                            legSsr.ssrs.add(meals);
                            legSsrs.add(0, legSsr);
                        }
                    } else if (legSsrs != null && legSsrs.isEmpty() && legSsrs.size() == 0) {
                        SsrAvailabilityv2.LegSsr legSsr = new SsrAvailabilityv2.LegSsr();
                        legSsr.legKey = "";
                        legSsr.legDetails = new SsrAvailabilityv2.LegDetails();
                        legSsr.legDetails.identifier = journeySSrs.get(0).journeyDetails.identifier;
                        legSsr.ssrs = new ArrayList<>();
                        legSsr.legDetails.origin = journeySSrs.get(0).journeyDetails.origin;
                        legSsr.legDetails.destination = journeySSrs.get(0).journeyDetails.destination;
                        legSsr.legDetails.departureDate = journeySSrs.get(0).journeyDetails.departureDate;
                        SsrAvailabilityv2.Meals meals = new SsrAvailabilityv2.Meals();
                        meals.available = 0;
                        meals.ssrType = "MEAL";
                        meals.passengersAvailability = journeySSrs.get(0).ssrs.get(0).passengersAvailability;
                        legSsr.ssrs.add(meals);
                        legSsrs.add(0, legSsr);

                        legSsr = new SsrAvailabilityv2.LegSsr();
                        legSsr.legKey = "";
                        legSsr.legDetails = new SsrAvailabilityv2.LegDetails();
                        legSsr.legDetails.identifier = journeySSrs.get(1).journeyDetails.identifier;
                        legSsr.ssrs = new ArrayList<>();
                        legSsr.legDetails.origin = journeySSrs.get(1).journeyDetails.origin;
                        legSsr.legDetails.destination = journeySSrs.get(1).journeyDetails.destination;
                        legSsr.legDetails.departureDate = journeySSrs.get(1).journeyDetails.departureDate;
                        meals = new SsrAvailabilityv2.Meals();
                        meals.available = 0;
                        meals.ssrType = "MEAL";
                        meals.passengersAvailability = journeySSrs.get(1).ssrs.get(0).passengersAvailability;
                        legSsr.ssrs.add(meals);
                        legSsrs.add(legSsr);
                    }
                } else if (journeySSrs.size() == 1) {
                    if (legSsrs != null && legSsrs.isEmpty() && legSsrs.size() == 0) {
                        SsrAvailabilityv2.LegSsr legSsr = new SsrAvailabilityv2.LegSsr();
                        legSsr.legKey = "";
                        legSsr.legDetails = new SsrAvailabilityv2.LegDetails();
                        legSsr.legDetails.identifier = journeySSrs.get(0).journeyDetails.identifier;
                        legSsr.ssrs = new ArrayList<>();
                        legSsr.legDetails.origin = journeySSrs.get(0).journeyDetails.origin;
                        legSsr.legDetails.destination = journeySSrs.get(0).journeyDetails.destination;
                        legSsr.legDetails.departureDate = journeySSrs.get(0).journeyDetails.departureDate;
                        SsrAvailabilityv2.Meals meals = new SsrAvailabilityv2.Meals();
                        meals.available = 0;
                        meals.ssrType = "MEAL";
                        meals.passengersAvailability = journeySSrs.get(0).ssrs.get(0).passengersAvailability;
                        legSsr.ssrs.add(meals);
                        legSsrs.add(0, legSsr);
                    }
                }
                // Writes the padded legs back and serializes the whole model. The meal screen
                // reads this JSON from SingeltonClass, so the padding must happen before toJson.
                mealsModel.data.ssrAvailabilityv2.legSsrs = legSsrs;
                String mealsJson = new Gson().toJson(mealsModel);
                SingeltonClass.Instance().setLargeDAta(mealsJson);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent1.putExtra("passenger", passenger);
                intent1.putExtra("pos", position);
                // Earlier purchases are also passed in check-in, not only in the modify flows.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen) || fromCheckIn) {
                    SingeltonClass.Instance().setDuplicateAvlblJourneySsrsLargeData(initialPurchasedSsrs);
                }
                intent1.putExtra("segmentKey", segmentKey);
                intent1.putExtra("previousScreen", previousScreen);
                intent1.putExtra("fragmentType", tripType);
                if (fromCheckIn) {
                    intent1.putExtra("fromCheckIn", fromCheckIn);
                    intent1.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent1.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                startActivityForResult(intent1, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.parfly))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("ParknFly", "Initiated ParknFly Purchase");
                }
                Intent intent1 = new Intent(TravelExtrasActivity.this, ParknFlyActivity.class);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent1.putExtra("arrival", arrival);
                intent1.putExtra("dep", depature);
                intent1.putExtra("passDetails", "");
                intent1.putExtra("passenger", passenger);
                intent1.putExtra("fragmentType", tripType);
                // mealsList is passed as a Serializable extra. It is an ArrayList, which allows
                // the cast.
                intent1.putExtra("ssr", (Serializable) mealsList);
                // The station codes are read from the header views as currently displayed.
                intent1.putExtra("to_station", to_station_code.getText().toString());
                intent1.putExtra("from_station", from_station_code.getText().toString());
                intent1.putExtra("pos", position);
                intent1.putExtra("previousScreen", previousScreen);
                if (fromCheckIn) {
                    intent1.putExtra("fromCheckIn", fromCheckIn);
                    intent1.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent1.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                startActivityForResult(intent1, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.insurance))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("Insurance", "Initiated Insurance Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, InsuranceActivity.class);
                intent.putExtra("fromCheckIn", fromCheckIn);
                intent.putExtra("pos", position);
                intent.putExtra("passenger", passenger);
                // Insurance is passed its amount, applied state, quote and scheme ids, and
                // Utils.insurancePolicyID, not the booking large data.
                intent.putExtra("amount", insuranceAmount);
                intent.putExtra("insuranceApplied", insuranceApplied);
                intent.putExtra("quote_id", quote_id);
                intent.putExtra("scheme_id", scheme_id);
                intent.putExtra("insurance_policyId", Utils.insurancePolicyID);
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.pcrt))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("PCR Test", "Initiated PCRT Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, PassengerTestActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("arrival", arrival);
                intent.putExtra("dep", depature);
                intent.putExtra("passDetails", "");
                intent.putExtra("passenger", passenger);
                intent.putExtra("fragmentType", tripType);
                intent.putExtra("ssr", (Serializable) mealsList);
                intent.putExtra("to_station", to_station_code.getText().toString());
                intent.putExtra("from_station", from_station_code.getText().toString());
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.carbon_foot_print))) {
                Intent intent = new Intent(TravelExtrasActivity.this, CarbonFootActivity.class);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("inflist", passlist);
                intent.putExtra("index1", 0);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("summarydata", summaryDetailModelList);
                intent.putExtra("fragmentType", tripType);
                intent.putExtra("pos", position);
                intent.putExtra("carbonJsonData", carbonJsonData);
                intent.putExtra("previousScreen", previousScreen);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                // Returns with request code 230, like the Vivo lounge screen.
                startActivityForResult(intent, 230);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.Duty_free))) {
                // The duty free preparation walks nested booking and availability lists, so it
                // runs on a single worker thread, and the screen launch is posted back to the UI
                // thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                try {
                    executor.execute(() -> {
                        // In the modify flows, segments are narrowed to those offering at least
                        // one "D" item that has an English name from Utils. The result is kept in
                        // SingeltonClass.
                        List<SsrAvailabilityv2.SegmentSsr> filteredSgmntSsrs = mealsModel.data.ssrAvailabilityv2.segmentSsrs;
                        // Keep only the segments that offer known duty free items
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            if (filteredSgmntSsrs != null) {
                                try {
                                    List<SsrAvailabilityv2.SegmentSsr> availableDutyFreeSegmentSsrs = new ArrayList<>();
                                    for (int c = 0; c < filteredSgmntSsrs.size(); c++) {
                                        if (filteredSgmntSsrs.get(c).ssrs.size() > 0) {
                                            boolean available = false;
                                            for (SsrAvailabilityv2.Meals ssr : filteredSgmntSsrs.get(c).ssrs) {
                                                // An item counts as duty free only if its code
                                                // starts with "D" and Utils returns a non-empty
                                                // English name for it.
                                                if (ssr.ssrCode.startsWith("D")) {
                                                    String dutyFreeDesc = Utils.getDutyFreeNameEng(TravelExtrasActivity.this, ssr.ssrCode);
                                                    if (!dutyFreeDesc.isEmpty()) {
                                                        available = true;
                                                    }
                                                }
                                            }
                                            if (available) {
                                                availableDutyFreeSegmentSsrs.add(filteredSgmntSsrs.get(c));
                                            }
                                        }
                                    }
                                    // When no segment offers a known duty free item, the task
                                    // returns here, so DutyFreeActivity is not opened at all in
                                    // the modify flows.
                                    if (availableDutyFreeSegmentSsrs.isEmpty()) {
                                        return;
                                    }
                                    if (!availableDutyFreeSegmentSsrs.isEmpty()) {
                                        // The first assignment is replaced at once by the second.
                                        // Only availableDutyFreeSegmentSsrs is kept.
                                        SingeltonClass.Instance().filteredAvailableDutyFreeSegmentSsrs = new ArrayList<>();
                                        SingeltonClass.Instance().filteredAvailableDutyFreeSegmentSsrs = availableDutyFreeSegmentSsrs;
                                    }
                                } catch (Exception e) {
                                    // A failure while filtering is printed and the task goes on
                                    // with the unfiltered segments.
                                    e.printStackTrace();
                                }
                            }
                        }
                        List<DutyFreeModel> dutyFreeRawDataModels = new ArrayList<>();
                        // This analytics call runs on the worker thread, not the UI thread.
                        if (Utils.clever_tap_enable) {
                            setupClevertap("MealSelection", "Initiated Duty free Purchase");
                        }
                        if (tripType.equalsIgnoreCase("MultiTrip")) {
                            if (SingeltonClass.Instance().modify_jrny_size == 1) {
                                if (SingeltonClass.Instance().modify_jrny_pos == 1) {
                                    SingeltonClass.Instance().setSector(bookingData.data.booking.journeys.get(1).designator.origin + "|" + bookingData.data.booking.journeys.get(1).designator.destination);
                                }
                            }
                        }

                        // Collect the duty free items already booked, merging equal items into one quantity
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                            for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                    for (int l = 0; l < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.size(); l++) {
                                        // Only SSR codes starting with "D" are treated as duty
                                        // free here.
                                        if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode.startsWith("D")) {
                                            // The first item always creates a new model. Later
                                            // items first look for an equal model to merge into.
                                            if (!dutyFreeRawDataModels.isEmpty()) {
                                                List<DutyFreeModel> dutyFreeModelList = new ArrayList<>();
                                                for (int m = 0; m < dutyFreeRawDataModels.size(); m++) {
                                                    if ((dutyFreeRawDataModels.get(m).getCOL_PRODUCTTITLE().equalsIgnoreCase(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode)) &&
                                                            (dutyFreeRawDataModels.get(m).getCOL_PASSENGERKEY().equalsIgnoreCase(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.passengerKey)) &&
                                                            (dutyFreeRawDataModels.get(m).getCOL_LEGKEY().equalsIgnoreCase(bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey)) &&
                                                            (dutyFreeRawDataModels.get(m).getCOL_INBUNDLE() == bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle)) {
                                                        dutyFreeModelList.add(dutyFreeRawDataModels.get(m));
                                                    }
                                                }
                                                if (!dutyFreeModelList.isEmpty()) {
                                                    for (int m = 0; m < dutyFreeRawDataModels.size(); m++) {
                                                        if ((dutyFreeRawDataModels.get(m).getCOL_PRODUCTTITLE().equalsIgnoreCase(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode)) &&
                                                                (dutyFreeRawDataModels.get(m).getCOL_PASSENGERKEY().equalsIgnoreCase(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.passengerKey)) &&
                                                                (dutyFreeRawDataModels.get(m).getCOL_LEGKEY().equalsIgnoreCase(bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey)) &&
                                                                (dutyFreeRawDataModels.get(m).getCOL_INBUNDLE() == bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle)) {
                                                            dutyFreeRawDataModels.get(m).setCOL_QTY(dutyFreeRawDataModels.get(m).getCOL_QTY() + 1);
                                                        }
                                                    }
                                                } else {
                                                    DutyFreeModel dutyFreeRawDataModel = new DutyFreeModel();
                                                    dutyFreeRawDataModel.setCOL_SSRKEY(bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                                    dutyFreeRawDataModel.setCOL_PASSENGERKEY(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.passengerKey);
                                                    dutyFreeRawDataModel.setCOL_PRODUCTTITLE(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode);
                                                    // count is parsed as an integer, so a non-numeric
                                                    // count throws and ends the background task before
                                                    // the screen opens.
                                                    dutyFreeRawDataModel.setCOL_QTY(Integer.parseInt(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).count));
                                                    // Items read from the booking are marked
                                                    // "notPurchased" here.
                                                    dutyFreeRawDataModel.setCOL_PURCHASDED("notPurchased");
                                                    dutyFreeRawDataModel.setCOL_INBUNDLE(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle);
                                                    dutyFreeRawDataModel.setCOL_LEGKEY(bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                                    // Looks up price and name in the availability for
                                                    // the same code and segment. If several passenger
                                                    // entries match, the last one checked wins.
                                                    for (int m = 0; m < mealsModel.data.ssrAvailabilityv2.segmentSsrs.size(); m++) {
                                                        List<SsrAvailabilityv2.Meals> tmp = mealsModel.data.ssrAvailabilityv2.segmentSsrs.get(m).ssrs;
                                                        for (int n = 0; n < tmp.size(); n++) {
                                                            for (int o = 0; o < tmp.get(n).passengersAvailability.size(); o++) {
                                                                if ((bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode.equalsIgnoreCase(tmp.get(n).ssrCode)) &&
                                                                        (bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey.equalsIgnoreCase(mealsModel.data.ssrAvailabilityv2.segmentSsrs.get(m).segmentKey))) {
                                                                    // Items inside a bundle are priced at 0 and are not
                                                                    // charged again.
                                                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle) {
                                                                        dutyFreeRawDataModel.setCOL_WEBPRICE(0.0F);
                                                                    } else {
                                                                        dutyFreeRawDataModel.setCOL_WEBPRICE(tmp.get(n).passengersAvailability.get(o).value.price);
                                                                    }
                                                                    dutyFreeRawDataModel.setCOL_STATUS(tmp.get(n).name);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    dutyFreeRawDataModels.add(dutyFreeRawDataModel);
                                                }
                                            } else {
                                                DutyFreeModel dutyFreeRawDataModel = new DutyFreeModel();
                                                dutyFreeRawDataModel.setCOL_SSRKEY(bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                                dutyFreeRawDataModel.setCOL_PASSENGERKEY(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.passengerKey);
                                                dutyFreeRawDataModel.setCOL_PRODUCTTITLE(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode);
                                                dutyFreeRawDataModel.setCOL_QTY(Integer.parseInt(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).count));
                                                dutyFreeRawDataModel.setCOL_PURCHASDED("notPurchased");
                                                dutyFreeRawDataModel.setCOL_INBUNDLE(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle);
                                                dutyFreeRawDataModel.setCOL_LEGKEY(bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                                for (int m = 0; m < mealsModel.data.ssrAvailabilityv2.segmentSsrs.size(); m++) {
                                                    List<SsrAvailabilityv2.Meals> tmp = mealsModel.data.ssrAvailabilityv2.segmentSsrs.get(m).ssrs;
                                                    for (int n = 0; n < tmp.size(); n++) {
                                                        for (int o = 0; o < tmp.get(n).passengersAvailability.size(); o++) {
                                                            if ((bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode.equalsIgnoreCase(tmp.get(n).ssrCode)) &&
                                                                    (bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey.equalsIgnoreCase(mealsModel.data.ssrAvailabilityv2.segmentSsrs.get(m).segmentKey))) {
                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle) {
                                                                    dutyFreeRawDataModel.setCOL_WEBPRICE(0.0F);
                                                                } else {
                                                                    dutyFreeRawDataModel.setCOL_WEBPRICE(tmp.get(n).passengersAvailability.get(o).value.price);
                                                                }
                                                                dutyFreeRawDataModel.setCOL_STATUS(tmp.get(n).name);
                                                            }
                                                        }
                                                    }
                                                }
                                                dutyFreeRawDataModels.add(dutyFreeRawDataModel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Saved before the launch so DutyFreeActivity starts from the items
                        // already booked.
                        SingeltonClass.Instance().setDutyFreeSavedList(dutyFreeRawDataModels);
                        Utils.isBkngDutyFreeFirstLoad = false;
                        // segmentSsrs is set to the same list object that mealsModel holds. The
                        // removeAll further down therefore also shrinks mealsModel's list, but
                        // only after mealsJson has been serialized, so the stored JSON keeps every
                        // segment.
                        journeySSrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
                        segmentSsrs = mealsModel.data.ssrAvailabilityv2.segmentSsrs;
                        legSsrs = mealsModel.data.ssrAvailabilityv2.legSsrs;
                        mealsModel.data.ssrAvailabilityv2.segmentSsrs = segmentSsrs;
                        // Serialized before the segment filtering below, so the large data holds
                        // the unfiltered segment list. The filtered list is stored separately
                        // through setAvlblSegmentSsrsLargeData.
                        String mealsJson = new Gson().toJson(mealsModel);
                        SingeltonClass.Instance().setLargeDAta(mealsJson);
                        SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen) || fromCheckIn) {
                            SingeltonClass.Instance().setDuplicateAvlblJourneySsrsLargeData(initialPurchasedSsrs);
                        }
                        // Drop booked segments that offer no duty free items
                        try {
                            List<SsrAvailabilityv2.SegmentSsr> tempSgmntSsrs = new ArrayList<>();
                            if (bookingData.data.booking.journeys != null) {
                                if (bookingData.data.booking.journeys.size() > 0) {
                                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                                        if (bookingData.data.booking.journeys.get(i).segments != null) {
                                            if (bookingData.data.booking.journeys.get(i).segments.size() > 0) {
                                                for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                                    for (int k = 0; k < segmentSsrs.size(); k++) {
                                                        if (bookingData.data.booking.journeys.get(i).segments.get(j).designator.origin.equalsIgnoreCase(segmentSsrs.get(k).segmentDetails.origin)) {
                                                            if (bookingData.data.booking.journeys.get(i).segments.get(j).designator.destination.equalsIgnoreCase(segmentSsrs.get(k).segmentDetails.destination)) {
                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey.equalsIgnoreCase(segmentSsrs.get(k).segmentKey)) {
                                                                    boolean isDutyFreeAvlbl = false;
                                                                    for (int l = 0; l < mealsModel.data.ssrAvailabilityv2.segmentSsrs.size(); l++) {
                                                                        if (mealsModel.data.ssrAvailabilityv2.segmentSsrs.get(l).segmentKey
                                                                                .equals(segmentSsrs.get(k).segmentKey)) {
                                                                            List<SsrAvailabilityv2.Meals> mealsList = mealsModel.data.ssrAvailabilityv2.segmentSsrs.get(l).ssrs;
                                                                            for (int m = 0; m < mealsList.size(); m++) {
                                                                                if (mealsList.get(m).ssrCode != null && !mealsList.get(m).ssrCode.isEmpty() &&
                                                                                        mealsList.get(m).ssrCode.startsWith("D") &&
                                                                                        mealsList.get(m).ssrType != null && !mealsList.get(m).ssrType.isEmpty()) {
                                                                                    isDutyFreeAvlbl = true;
                                                                                    break;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    if (!isDutyFreeAvlbl) {
                                                                        tempSgmntSsrs.add(segmentSsrs.get(k));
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
                            }
                            // removeAll runs only after the loops finish, so the list is never
                            // changed while it is being indexed.
                            segmentSsrs.removeAll(tempSgmntSsrs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // DutyFreeActivity reads the filtered segment list from here.
                        SingeltonClass.Instance().setAvlblSegmentSsrsLargeData(segmentSsrs);
                        // Activities must be started from the UI thread, so the launch is posted
                        // back from the worker.
                        runOnUiThread(() -> {
                            Intent intent = new Intent(TravelExtrasActivity.this, DutyFreeActivity.class);
                            intent.putExtra("passenger", passenger);
                            intent.putExtra("pos", position);
                            intent.putExtra("segmentKey", segmentKey);
                            intent.putExtra("previousScreen", previousScreen);
                            intent.putExtra("fragmentType", tripType);
                            if (fromCheckIn) {
                                intent.putExtra("fromCheckIn", fromCheckIn);
                                intent.putExtra("origin", getIntent().getStringExtra("origin"));
                                intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                            }
                            // Request code 250 marks a return from the duty free screen.
                            startActivityForResult(intent, 250);
                        });
                    });
                } finally {
                    // shutdown does not cancel the task already submitted. It lets that task
                    // finish and only stops new ones.
                    executor.shutdown();
                }
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.extra_handBaggage_text))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("Extra Hand Baggage", "Initiated Extra Hand Baggage Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, ExtraHandBaggageActivity.class);
                intent.putExtra("fragmentType", tripType);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("passenger", passenger);
                intent.putExtra("summarydata", summaryDetailModelList);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                // Extra hand baggage gets its own availability list.
                SingeltonClass.Instance().setAvlblSsrsLargeData(handBaggageAvlblSsrs);
                intent.putExtra("isFirstJrnyBaggageAvilbale", isFirstJrnyBaggageAllowed);
                intent.putExtra("isSecondJrnyBaggageAvilbale", isSecndBaggageJrnyAllowed);
                intent.putExtra("isFirstJrnyCheckedIn", isFirstJrnyCheckedIn);
                intent.putExtra("isSecondJrnyCheckedIn", isSecndJrnyCheckedIn);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                        }
                    }

                }
                startActivityForResult(intent, 1);

            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.crossAirLineBaggage))) {

                if (Utils.clever_tap_enable) {
                    setupClevertap("ExtraBaggage", "Initiated Extra Baggage Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, CrossAirLineBaggageActivity.class);
                intent.putExtra("fragmentType", tripType);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("passenger", passenger);
                intent.putExtra("summarydata", summaryDetailModelList);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                SingeltonClass.Instance().setAvlblSsrsLargeData(baggageAvlblSsrs);
                // Two availability lists are set in a row here. The later call is the one stored,
                // so avlblSsrs is what the screen reads.
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("isFirstJrnyBaggageAvilbale", isFirstJrnyBaggageAllowed);
                intent.putExtra("isSecondJrnyBaggageAvilbale", isSecndBaggageJrnyAllowed);
                intent.putExtra("isFirstJrnyCheckedIn", isFirstJrnyCheckedIn);
                intent.putExtra("isSecondJrnyCheckedIn", isSecndJrnyCheckedIn);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                        }
                    }

                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.Packages_text))) {
                Intent intent = new Intent(TravelExtrasActivity.this, BundleFaresPackageActivity.class);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                intent.putExtra("previousScreen", previousScreen);
                // The bundle packages screen receives only the flow flags and the key of the
                // single journey being modified.
                intent.putExtra("selectedModifySingleJourneyKey", selectedModifySingleJourneyKey);
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.Meet_And_Assist))) {
                Intent intent = new Intent(TravelExtrasActivity.this, MeetAndAssistActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("fragmentType", tripType);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.Visa_Delivery_AndImmigration_support))) {
                Intent intent = new Intent(TravelExtrasActivity.this, VisaDeliveryAndImmigrationSupportActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("fragmentType", tripType);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.Special_Assistance))) {
                Intent intent = new Intent(TravelExtrasActivity.this, SpecialAssistanceActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("fragmentType", tripType);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.wheelchair_service))) {
                Intent intent = new Intent(TravelExtrasActivity.this, WheelChairActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("fragmentType", tripType);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equals(flyAHeadTextName)) {
                Intent intent = new Intent(TravelExtrasActivity.this, FlyAHeadServicesActivity.class);
                // The shared passenger data is replaced with this screen's passenger string before
                // launch.
                if (Utils.totalBookingPassengersData != null && !Utils.totalBookingPassengersData.isEmpty())
                    Utils.totalBookingPassengersData = "";
                Utils.totalBookingPassengersData = passenger;
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("fragmentType", tripType);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.isTripAddProduct && travelExtrasModel.pricingType != null && !travelExtrasModel.pricingType.isEmpty()) {
                String price = "";
                String currencyCode = "";
                String termsAndCondJsonUrl = "";
                // In check-in and the modify flows, the product is looked up in the existing order
                // response. In the booking flow it comes from the bundle offer list. A product
                // matches on productCategory and pricingType, ignoring case, and both values must
                // be non-empty on each side.
                if (fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (Utils.getOrderForTripAddProductsResponseModel != null && !Utils.getOrderForTripAddProductsResponseModel.isEmpty()) {
                        for (int i = 0; i < Utils.getOrderForTripAddProductsResponseModel.size(); i++) {
                            if (Utils.getOrderForTripAddProductsResponseModel.get(i).products != null && !Utils.getOrderForTripAddProductsResponseModel.get(i).products.isEmpty()) {
                                for (int j = 0; j < Utils.getOrderForTripAddProductsResponseModel.get(i).products.size(); j++) {
                                    if (travelExtrasModel.productCategory != null && !travelExtrasModel.productCategory.isEmpty() &&
                                            Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).category != null && !Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).category.isEmpty()) {
                                        if ((travelExtrasModel.pricingType != null && !travelExtrasModel.pricingType.isEmpty()) &&
                                                (Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).pricingType != null &&
                                                        !Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).pricingType.isEmpty())) {
                                            if (travelExtrasModel.productCategory.equalsIgnoreCase(Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).category)) {
                                                if (travelExtrasModel.pricingType.equalsIgnoreCase(Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).pricingType)) {
                                                    getOrderProduct = Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j);
                                                    currencyCode = Utils.getOrderForTripAddProductsResponseModel.get(i).currency;
                                                    termsAndCondJsonUrl = Utils.getOrderForTripAddProductsResponseModel.get(i).termsURL;
                                                    // break leaves only the inner product loop. The
                                                    // outer loop keeps going, so a later order with a
                                                    // matching product replaces the earlier match
                                                    // together with its currency and terms URL.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // getOrderProduct starts as an empty Product field and is never set to null
                    // here. When nothing matches, the value from the field's last assignment is
                    // used, including its price.
                    if (getOrderProduct != null) {
                        Utils.getOrderTripAddProductList = getOrderProduct;
                        price = getOrderProduct.price;
                    }
                } else {
                    if (Utils.bundleOffersResponseList != null && !Utils.bundleOffersResponseList.isEmpty()) {
                        for (int i = 0; i < Utils.bundleOffersResponseList.size(); i++) {
                            if (Utils.bundleOffersResponseList.get(i).products != null && !Utils.bundleOffersResponseList.get(i).products.isEmpty()) {
                                for (int j = 0; j < Utils.bundleOffersResponseList.get(i).products.size(); j++) {
                                    if (travelExtrasModel.productCategory != null && !travelExtrasModel.productCategory.isEmpty() &&
                                            Utils.bundleOffersResponseList.get(i).products.get(j).category != null && !Utils.bundleOffersResponseList.get(i).products.get(j).category.isEmpty()) {
                                        if ((travelExtrasModel.pricingType != null && !travelExtrasModel.pricingType.isEmpty()) &&
                                                (Utils.bundleOffersResponseList.get(i).products.get(j).pricingType != null &&
                                                        !Utils.bundleOffersResponseList.get(i).products.get(j).pricingType.isEmpty())) {
                                            if (travelExtrasModel.productCategory.equalsIgnoreCase(Utils.bundleOffersResponseList.get(i).products.get(j).category)) {
                                                if (travelExtrasModel.pricingType.equalsIgnoreCase(Utils.bundleOffersResponseList.get(i).products.get(j).pricingType)) {
                                                    tripAddProduct = Utils.bundleOffersResponseList.get(i).products.get(j);
                                                    currencyCode = Utils.bundleOffersResponseList.get(i).currency;
                                                    termsAndCondJsonUrl = Utils.bundleOffersResponseList.get(i).termsURL;
                                                    // As above, break ends only the inner loop, so the
                                                    // last matching bundle offer wins.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (tripAddProduct != null) {
                        // The new Product is replaced on the next line.
                        // Utils.tripAddProductDetails ends up referring to tripAddProduct.
                        Utils.tripAddProductDetails = createBundleOffersResponseModel.new Product();
                        Utils.tripAddProductDetails = tripAddProduct;
                        price = tripAddProduct.price;
                    }
                }
                // These shared values are cleared on every trip add selection, so a terms URL from
                // an earlier product never carries over when this one has none.
                Utils.tripAddProductSsrFeeCode = "";
                Utils.termsAndConditonsUrl = "";
                Utils.tripAddProductSsrFeeCode = travelExtrasModel.getSsrcode();
                if (termsAndCondJsonUrl != null && !termsAndCondJsonUrl.isEmpty()) {
                    Utils.termsAndConditonsUrl = termsAndCondJsonUrl;
                }
                // A missing currency falls back to "USD" and is stored as the product currency.
                if (currencyCode == null || currencyCode.isEmpty()) {
                    currencyCode = "USD";
                }
                Utils.tripAddProductCurrency = currencyCode;
                try {
                    // If the product is already in the app currency, its price is used as it is.
                    // Otherwise it is converted first. A price that cannot be parsed, such as an
                    // empty string when nothing matched, is printed and no screen is opened.
                    if (Utils.currency.equalsIgnoreCase(currencyCode)) {
                        callTripAddActivity(Double.parseDouble(price));
                    } else {
                        callCurrencyConverterForTripAdd(Double.parseDouble(price), currencyCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void callTripAddActivity(double passengerAmount) {
        Intent intent = new Intent(TravelExtrasActivity.this, TripAddProductActivity.class);
        // The SSR list goes through the shared singleton instead of the intent extras, so its size
        // does not count against the intent payload limit.
        SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
        intent.putExtra("previousScreen", previousScreen);
        intent.putExtra("passenger", passenger);
        intent.putExtra("currencyCode", currencyCode);
        intent.putExtra("fragmentType", tripType);
        intent.putExtra("ssrFeeCode", Utils.tripAddProductSsrFeeCode);
        intent.putExtra("passengerAmount", passengerAmount);
        intent.putExtra("tripAddProductCurrency", Utils.tripAddProductCurrency);
        intent.putExtra("termsAndConditonUrl", Utils.termsAndConditonsUrl);
        // The check-in flag is only added when true, so the next screen must treat a missing extra
        // as false.
        if (fromCheckIn) {
            intent.putExtra("fromCheckIn", fromCheckIn);
        }
        // Request code 1 identifies the result coming back from the trip add screen.
        startActivityForResult(intent, 1);
    }

    private void callCurrencyConverterForTripAdd(double amount, String fromCurrencyCode) {
        try {
            String url = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + fromCurrencyCode + "&ToCurrencyCode=" + Utils.currency
                    + "&Amount=" + amount;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "TravelExtrasScreen", "CurrencyConverterForTripAdd");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        showAlerDialog();
    }

    private void showAlerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(TravelExtrasActivity.this);
        builder.setMessage(getString(R.string.cancel_trip));
        // Both branches clear the task and open the menu screen; only the IROP branch also
        // finishes this activity explicitly.
        builder.setPositiveButton(getString(R.string.yestext), (dialogInterface, which) -> {
            dialogInterface.dismiss();
            dismissDialog();
            if (isIrop) {
                Intent intent = new Intent(TravelExtrasActivity.this, SliderMenuActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(TravelExtrasActivity.this, SliderMenuActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            ctaClick("Yes", "Travel Extras", "Passenger Details");
        });
        builder.setNegativeButton(getString(R.string.notext),
                (dialogInterface, which) -> ctaClick("No", "Travel Extras", "Passenger Details"));
        builder.create().show();
    }

    private boolean isAvaliable(List<TravelExtrasModel> list, String ssrName) {
        boolean available = false;
        try {
            for (TravelExtrasModel model : list) {
                // Stops at the first match; a null list or a null ssr name in an entry is caught
                // and reported as not available.
                if (model.getSsrname().equals(ssrName)) {
                    available = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return available;
    }

    private String getSsrcodebyName(List<TravelExtrasModel> list, String ssrName) {
        String ssrCode = "";
        try {
            // the last matching entry wins
            for (TravelExtrasModel model : list) {
                if (model.getSsrname().equals(ssrName)) {
                    ssrCode = model.getSsrcode();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssrCode;
    }

    private void callAPIForBookingDetails1(String bookingDetailsType, String requestTag) {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=" + bookingDetailsType;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "TravelExtra", requestTag);
    }

    private void callEnabledPaymentGatewayFeePayments() {
        String url = CONSTATNTS.ENABLEDPAYMENTGATEWAYPAYMENTS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "TravelExtra", "EnabledPaymentGatewayPayments");
    }

    private void crossAirlineResourcesApiCall() {
        String url = CONSTATNTS.CROSS_AIRLINE_RESOURCES;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", TravelExtrasActivity.this, listener, "TravelExtra", "getCrossAirlineResources");
    }

    private void getFlyAHeadSettingDetailsApiCall() {
        try {
            String url = CONSTATNTS.FlyAHeadSettingDetails;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", TravelExtrasActivity.this, listener, "TravelExtra", "getFlyAHeadSettingDetails");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resourceSsrsCodeApiCall() {
        String url = CONSTATNTS.RESOURCES_SSRS_CODES;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", TravelExtrasActivity.this, listener, "TravelExtra", "resourceSsrsCodes");
    }

    @Override
    public void displayDialog(Context context) {
        try {
            // The loader dialog is created once and reused; later calls only show it when it is
            // hidden, so repeated calls never stack dialogs.
            if (dialog == null) {
                dialog = new Dialog(context, R.style.AppThemeDialog);
                dialog.setContentView(R.layout.loader_dialog);
                dialog.setCancelable(false);
                ImageView loadingView = dialog.findViewById(R.id.loadingView);
                loadingView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise));
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insurancePremiumCall() {
        String url = CONSTATNTS.PREMIUM_INSURANCE_URL;
        // In check-in the loader is not shown for the premium request.
        if (!fromCheckIn) {
            displayDialog(TravelExtrasActivity.this);
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "TravelExtra", "PremiumInsurance");
    }

    private void setInsuranceAppiled() {
        setFinaliseInsuranceRequest();
        customAddonAdded("Insurance", "Travel Extras", "Insurance");
    }

    public void setFinaliseInsuranceRequest() {
        try {
            String url = CONSTATNTS.FINALISE_INSURANCE_URL;
            JSONObject object = new JSONObject();
            object.put("agency_id", "");
            object.put("agency_code", "");
            object.put("quote_id", quote_id);
            object.put("scheme_id", scheme_id);
            object.put("title_customer", bookingData.data.booking.passengers.get(0).value.name.title);
            object.put("first_name_customer", bookingData.data.booking.passengers.get(0).value.name.first);
            object.put("last_name_customer", bookingData.data.booking.passengers.get(0).value.name.last);

            JSONArray titles = new JSONArray();
            JSONArray firstNames = new JSONArray();
            JSONArray lastNames = new JSONArray();
            JSONArray datesOfBirth = new JSONArray();
            JSONArray passportNumbers = new JSONArray();

            List<Booking.Passenger> passengers = bookingData.data.booking.passengers;
            List<Booking.Passenger> travellers = new ArrayList<>();
            // Only passenger 0 supplies the customer name, even if that passenger is of type
            // "OTS"; the traveller arrays below are built from the filtered list.
            for (int i = 0; i < passengers.size(); i++) {
                // Passengers of type "OTS" are left out of every traveller array; this same filter
                // is applied when building passenger keys for bundle availability.
                if (!passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                    travellers.add(passengers.get(i));
                }
            }

            int travellerCount = 0;
            for (int i = 0; i < travellers.size(); i++) {
                // travellerCount ends as travellers.size(), so infant entries start right after
                // the last traveller; with 3 travellers, the infant of traveller 1 goes to index
                // 4. It stays 0 when there are no travellers, which leaves the infant loop without
                // work anyway.
                travellerCount = travellers.size();
                Booking.Passenger traveller = travellers.get(i);
                if (traveller.value.name.title != null) {
                    // JSONArray.put(index, value) pads any gap with null, so a traveller without a
                    // title still keeps later indexes aligned across all five arrays.
                    titles.put(i, traveller.value.name.title);
                }
                if (traveller.value.name.first != null) {
                    firstNames.put(i, traveller.value.name.first);
                }
                if (traveller.value.name.last != null) {
                    lastNames.put(i, traveller.value.name.last);
                }
                if (traveller.value.info.dateOfBirth != null) {
                    // Only the date part before "T" is sent; "1990-05-01T00:00:00" becomes
                    // "1990-05-01".
                    datesOfBirth.put(i, traveller.value.info.dateOfBirth.split("T")[0]);
                }
                if (traveller.value.info.dateOfBirth != null) {
                    passportNumbers.put(i, "");
                }
            }

            // infants are listed after all travellers
            for (int i = 0; i < travellers.size(); i++) {
                Booking.Passenger traveller = travellers.get(i);
                // Index travellerCount + i follows the traveller's position, not the infant count,
                // so travellers without an infant leave null slots between infant entries.
                if (traveller.value.infant != null) {
                    if (traveller.value.infant.name.title != null) {
                        titles.put(travellerCount + i, traveller.value.infant.name.title);
                    }
                    if (traveller.value.infant.name.first != null) {
                        firstNames.put(travellerCount + i, traveller.value.infant.name.first);
                    }
                    if (traveller.value.name.last != null) {
                        lastNames.put(travellerCount + i, traveller.value.infant.name.last);
                    }
                    if (traveller.value.info.dateOfBirth != null) {
                        datesOfBirth.put(travellerCount + i, traveller.value.infant.dateOfBirth.split("T")[0]);
                    }
                    if (traveller.value.info.dateOfBirth != null) {
                        passportNumbers.put(travellerCount + i, "");
                    }
                }
            }

            object.put("title_traveller", titles);
            object.put("first_name_traveller", firstNames);
            object.put("last_name_traveller", lastNames);
            object.put("dob", datesOfBirth);
            object.put("passport_number", passportNumbers);
            object.put("email", bookingData.data.booking.contacts.get(0).value.emailAddress);
            object.put("mobile", bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0).number);
            // The country code is turned into a display name through the local database, and that
            // name is sent as the second address line.
            String spinnerCountryName = databaseHelper.getSpinnerCountryName(bookingData.data.booking.contacts.get(0).value.address.countryCode);
            object.put("address1", bookingData.data.booking.contacts.get(0).value.address.city);
            object.put("address2", spinnerCountryName);
            object.put("address3", "");
            object.put("premium_currency", Utils.insurancePremiumCurrency);
            object.put("local_premium", Utils.insurancePremiumAmount);
            // This method only sends the request; on a JSON or lookup failure the loader is
            // dismissed because no response will arrive to close it.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, object, "POST", TravelExtrasActivity.this, listener, "TravelExtra", "finaliseInsurance");
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
        }
    }

    private void bundleFaresAvailablity() {
        try {
            displayDialog(TravelExtrasActivity.this);
            String url = CONSTATNTS.BundleAvailability;
            JSONArray jsonArray = new JSONArray();
            // Both modify-flight screens use the booking's journeys, or a single chosen one; if
            // the booking has no journeys the request array stays empty.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                List<Journeys> journeysList = new ArrayList<>();
                if(bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size()>0){
                    journeysList = bookingData.data.booking.journeys;
                }
                // When only one journey is being modified, the request carries just that journey,
                // and its key is kept so the modify result screen can match it; position 1 picks
                // the second journey, anything else picks the first.
                if (SingeltonClass.Instance().getModify_jrny_size() == 1){
                    journeysList = new ArrayList<>();
                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                        journeysList.add(bookingData.data.booking.journeys.get(1));
                        selectedModifySingleJourneyKey = bookingData.data.booking.journeys.get(1).journeyKey;
                    }
                    else {
                        journeysList.add(bookingData.data.booking.journeys.get(0));
                        selectedModifySingleJourneyKey = bookingData.data.booking.journeys.get(0).journeyKey;
                    }
                }

                for (int i = 0; i < journeysList.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("bundleCode", "");
                    object.put("currencyCode", Utils.currency);
                    object.put("journeyKey", journeysList.get(i).journeyKey);
                    object.put("residentCountry", "");
                    object.put("sourceOrganization", "");
                    object.put("filterBundles", false);

                    JSONArray paxKeyarray = new JSONArray();
                    List<Booking.Passenger> passengers = bookingData.data.booking.passengers;
                    for (int j = 0; j < passengers.size(); j++) {
                        if(!(passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS"))){
                            paxKeyarray.put(passengers.get(j).key);
                        }
                    }
                    object.put("passengerKeys", paxKeyarray);
                    jsonArray.put(i, object);
                }
            }
            else if (fromCheckIn){
                if (SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey()!= null &&
                        !SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().isEmpty()){
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        if (SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().
                                equalsIgnoreCase(bookingData.data.booking.journeys.get(i).journeyKey)) {
                            JSONObject object = new JSONObject();
                            object.put("bundleCode", "");
                            object.put("currencyCode", Utils.currency);
                            object.put("journeyKey", bookingData.data.booking.journeys.get(i).journeyKey);
                            object.put("residentCountry", "");
                            object.put("sourceOrganization", "");
                            object.put("filterBundles", false);

                            JSONArray paxKeyarray = new JSONArray();
                            List<Booking.Passenger> passengers = bookingData.data.booking.passengers;
                            for (int j = 0; j < passengers.size(); j++) {
                                if(!(passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS"))){
                                    paxKeyarray.put(passengers.get(j).key);
                                }
                            }
                            object.put("passengerKeys", paxKeyarray);
                            jsonArray.put(object);
                        }
                    }
                }
            }
            else {
                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("bundleCode", "");
                    object.put("currencyCode", Utils.currency);
                    object.put("journeyKey", bookingData.data.booking.journeys.get(i).journeyKey);
                    object.put("residentCountry", "");
                    object.put("sourceOrganization", "");
                    object.put("filterBundles", false);

                    JSONArray paxKeyarray = new JSONArray();
                    List<Booking.Passenger> passengers = bookingData.data.booking.passengers;
                    for (int j = 0; j < passengers.size(); j++) {
                        if(!(passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS"))){
                            paxKeyarray.put(passengers.get(j).key);
                        }
                    }
                    object.put("passengerKeys", paxKeyarray);
                    jsonArray.put(i, object);
                }
            }
            // The whole array is posted in one request, so each entry pairs one journey key with
            // every non-"OTS" passenger key.
            APIRequestResponse.Instance().getAPIJSONArrayResp(url, jsonArray, "POST", TravelExtrasActivity.this, listener, "TravelExtra", "BundleFaresAvailability");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAddFeesApi(long quoteId) {

        String url = CONSTATNTS.ADD_FEE;
        JSONObject request = new JSONObject();
        JSONObject fees = new JSONObject();
        JSONArray array = new JSONArray();

        // flightReference is a field and is never reset here, so calling this again appends the
        // references a second time; each journey adds a newline and the flight reference of its
        // first segment.
        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
            flightReference = flightReference + "\n" + bookingData.data.booking.journeys.get(i).segments.get(0).flightReference;
        }

        try {
            fees.put("passengerKey", SingeltonClass.Instance().getPrimaryContactKey());
            fees.put("origin", SingeltonClass.Instance().getOrigin());
            // The note joins the flight references with the quote id, e.g. "\nJ9 123-quoteID:456".
            fees.put("note", flightReference + "-quoteID:" + quoteId);
            fees.put("feeCode", "MINS");
            fees.put("collectedCurrencyCode", Utils.currency);
            array.put(fees);
            request.put("request", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is sent only when a connection is present; otherwise a short toast is shown
        // and nothing is retried.
        if (NetworkUtils.checkInternetConnection(TravelExtrasActivity.this)) {
            APIRequestResponse.Instance().getJsonArrayResponse(url, request, "POST", TravelExtrasActivity.this, listener, "Insurance", "addFee");
        } else
            Toast.makeText(TravelExtrasActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
    }

    private void callfeedetails() {
        try {
            String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=FeeDetails";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "Insurance", "feedetails");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callUpdateFeeAPI(String feekey, float amt) {
        // The fee key is kept in a field so later steps can refer to the fee that was last
        // updated.
        fee = feekey;
        JSONObject object = new JSONObject();
        try {

            object.put("feeKey", feekey);

            JSONObject obj = new JSONObject();
            // An amount of exactly zero means "use the stored insurance amount" instead of the
            // value passed in.
            if (amt == 0.0f) {
                obj.put("amount", SingeltonClass.Instance().getInsuranceAmount());
            } else {
                obj.put("amount", (double) amt);
            }
            obj.put("collectedCurrencyCode", Utils.currency);
            object.put("req", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = CONSTATNTS.UPDATE_FEE;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, object, "PUT", TravelExtrasActivity.this, listener, "Insurance", "updateFee");
    }

    private void siteCoreAddAncilary(String ancilaryType) {
        JSONObject siteCoreImp = new JSONObject();
        JSONObject product = new JSONObject();
        try {
            product.put("type", "Insurance");
            product.put("item_id", "Insurance");
            product.put("name", "Insurance");
            // Price is added only when the launching intent carried an "amount" extra.
            if (getIntent().getStringExtra("amount") != null) {
                product.put("price", Utils.showPrice(getIntent().getStringExtra("amount")));
            }
            product.put("currency", Utils.currency);
            product.put("product_id", "MINS");
            siteCoreImp.put("product", product);
            siteCoreImp.put("channel", "MOBILE_APP");
            siteCoreImp.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCoreImp.put("browser_id", CONSTATNTS.browserID);
            siteCoreImp.put("language", Utils.devicelocale);
            siteCoreImp.put("currency", Utils.currency);
            siteCoreImp.put("pos", "J9Android");
            siteCoreImp.put("page", ancilaryType);
            siteCoreImp.put("type", "ADD");
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreImp, "Post", TravelExtrasActivity.this, listener, "Insurance", "postsiteCoreApi");
    }

    /* class comment of TravelExtrasActivity.10.java:
     * Screen for picking travel extras before moving on to SummaryActivity; it also receives the
     * adapter's layout-click callbacks.
     */


    /**
     * The Next button does nothing until value is true. Check-in needs at least one passenger, at
     * least one selected seat, and no fewer seats than passengers. The other flows first check the
     * duo-seat rule, then the bundle rule.
     */
    private void OnNextClick() {
        if (value) {
            if (Utils.clever_tap_enable) {
                // KWD totals are sent as they are; any other currency is converted first.
                if (Utils.currency.equals("KWD")) {
                    setupClevertap2(clev_tap_totprice);
                } else {
                    callCurrencyConverter();
                }

            }
            if (fromCheckIn) {
                if (passcount > 0 && seatselectedcount > 0 ) {
                    if(seatselectedcount >= passcount) {
                    onlineCheckinJourney();

                    Intent summaryIntent = new Intent(TravelExtrasActivity.this, SummaryActivity.class);
                    summaryIntent.putExtra("fromCheckIn", fromCheckIn);
                    summaryIntent.putExtra("segmentKey", segmentKey);
                    summaryIntent.putExtra("fragmentType", tripType);
                    summaryIntent.putExtra("previousScreen", previousScreen);
                    summaryIntent.putExtra("origin", getIntent().getStringExtra("origin"));
                    summaryIntent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                    summaryIntent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                    summaryIntent.putExtra("summarydata", summaryDetailModelList);
                    summaryIntent.putExtra("fromIrop", isIrop);
                    startActivity(summaryIntent);
                }else{
                        Toast.makeText(getApplicationContext(), getString(R.string.select_seat_checkin), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getApplicationContext(), getString(R.string.select_seat_checkin), Toast.LENGTH_SHORT).show();

                }
            } else {
                // A duoseatcount of 0 means no duo seats were booked, so the segment count check
                // is skipped.
                int duoseatcont = getSharedPreferences("MYpref", Context.MODE_PRIVATE).getInt("duoseatcount",0);
                if (duoseatcont > 0) {
                    int flightsize = 0;

                    // When only one journey is being modified, only that journey's segments are
                    // counted. For example, with modify position 1, a return leg with 2 segments
                    // gives flightsize 2. Otherwise every segment of every journey is counted.
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            for (Journeys.segments segmentses : bookingData.data.booking.journeys.get(1).segments) {
                                flightsize++;
                            }
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            for (Journeys.segments segmentses : bookingData.data.booking.journeys.get(0).segments) {
                                flightsize++;
                            }
                        }

                    } else {

                        for (Journeys journeys : bookingData.data.booking.journeys) {
                            for (Journeys.segments segmentses : journeys.segments) {
                                flightsize++;
                            }
                        }
                    }

                    // Each duo seat must be verified on every counted segment. For example, 2 duo
                    // seats over 3 segments need verifiedOTSSeat == 6.
                    if (verifiedOTSSeat == (duoseatcont * flightsize)) {

                        // A selected bundle with fewer seats than passengers opens the insurance
                        // dialog instead of moving on.
                        if (SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                            if (bundleName != null && !bundleName.isEmpty()) {
                                if(seatselectedcount >= passcount) {
                                goToNextScreen();

                            }
                            else{
                                Utils.insuranceDialogPopup(this, bundleName, this);
                            }
                        } else {
                            goToNextScreen();
                        }
                    } else {
                        goToNextScreen();
                    }

                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                }
                }else{
                    if (SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                        if (bundleName != null && !bundleName.isEmpty()) {
                            if(seatselectedcount >= passcount) {
                                goToNextScreen();

                            }
                            else{
                                Utils.insuranceDialogPopup(this, bundleName, this);
                            }
                        } else {
                            goToNextScreen();
                        }
                    } else {
                        goToNextScreen();
                    }
                }

            }
        }
    }

    /**
     * The same extras are passed on every path. In the manage-booking flow the screen waits for a
     * result, so a result code of 10 from the summary can close this screen as well.
     */
    private void goToNextScreen() {
        Intent summaryIntent = new Intent(TravelExtrasActivity.this, SummaryActivity.class);
        summaryIntent.putExtra("fromCheckIn", fromCheckIn);
        summaryIntent.putExtra("segmentKey", segmentKey);
        summaryIntent.putExtra("fragmentType", tripType);
        summaryIntent.putExtra("previousScreen", previousScreen);
        summaryIntent.putExtra("origin", getIntent().getStringExtra("origin"));
        summaryIntent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
        summaryIntent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
        summaryIntent.putExtra("summarydata", summaryDetailModelList);
        summaryIntent.putExtra("flightReference", flightReference);
        summaryIntent.putExtra("fromIrop", isIrop);

        if (fromManageBook) {
            // Request code 1 is also where onActivityResult expects extras results, so a summary
            // result with code 10 is handled by the fromManageBook branch there.
            startActivityForResult(summaryIntent, 1);
        } else {
            startActivity(summaryIntent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        dismissDialog();
        // Code 2000 only closes this screen on RESULT_OK; the flags and list updates below are
        // skipped for it.
        if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK) finish();

        } else {
            // Any exception here, including a null data Intent or a pos of -1 from getIntExtra, is
            // caught and printed, and the rest of this block is skipped.
            try {
                if (requestCode == 302) {
                    travelExtrasAdapter.notifyDataSetChanged();
                }
                isForFirstTime = false;
                super.onActivityResult(requestCode, resultCode, data);
                // These shared flags are reset so the meals and duty-free screens reload on their
                // next visit.
                Utils.isBkngMealsFirstLoad = true;
                Utils.isChangeMealsSelected = true;
                Utils.isCallBackCalled = true;
                Utils.isBkngDutyFreeFirstLoad = true;

                if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                    int pos = data.getIntExtra("key", -1);
                    boolean seatselect = data.getBooleanExtra("seatSelected", false);
                    if (seatselect) {
                        try {

                            // This bundle is filled in but never sent anywhere; any failure while
                            // reading the booking is swallowed.
                            Bundle params = new Bundle();
                            params.putString("departure_date", bookingData.data.booking.journeys.get(0).designator.departure);
                            params.putString("return_date", bookingData.data.booking.journeys.get(0).designator.arrival);
                            params.putString("origin", bookingData.data.booking.journeys.get(0).designator.origin);
                            params.putString("destination", bookingData.data.booking.journeys.get(0).designator.destination);
                            params.putString("passengers", String.valueOf(bookingData.data.booking.passengers.size()));
                            params.putString("flight_class", SingeltonClass.Instance().getFirstproductclass());
                            params.putString("flight_type", this.tripType);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Reloads the booking totals after an extra has been applied.
                    callAPIForBookingDetails1("Complete", "total");

                    // Only the insurance row takes its clicked state from the returned isApplied
                    // flag.
                    if (jrnysegmentlistpos.get(pos).getSsrname().equalsIgnoreCase(getString(R.string.insurance))) {
                        insuranceApplied = data.getBooleanExtra("isApplied", false);
                        jrnysegmentlistpos.get(pos).isClicked = insuranceApplied;
                        if (travelExtrasAdapter != null) {
                            travelExtrasAdapter.addAll(jrnysegmentlistpos);
                            travelExtrasAdapter.notifyDataSetChanged();
                            value = true;
                        }
                    }
                }



                // Result code 2 clears the clicked state of the returned row without reloading
                // totals. Result code 20 does the same but also reloads totals.
                if (requestCode == 1 && resultCode == 2) {
                    int pos = data.getIntExtra("key", -1);
                    if (pos != -1) {
                        jrnysegmentlistpos.get(pos).isClicked = false;
                    }
                    if (travelExtrasAdapter != null) {
                        travelExtrasAdapter.addAll(jrnysegmentlistpos);
                        travelExtrasAdapter.notifyDataSetChanged();
                        value = true;
                    }


                }

                if (requestCode == 1 && resultCode == 20) {
                    int pos = data.getIntExtra("key", -1);
                    callAPIForBookingDetails1("Complete", "total");

                    if (pos != -1) {
                        jrnysegmentlistpos.get(pos).isClicked = false;
                    }
                    if (travelExtrasAdapter != null) {
                        travelExtrasAdapter.addAll(jrnysegmentlistpos);
                        travelExtrasAdapter.notifyDataSetChanged();
                        value = true;
                    }


                }

                // Passes the summary's result up to the caller and closes this screen with the
                // slide-right animation.
                if (fromManageBook && resultCode == 10) {
                    Intent summaryIntent = new Intent();
                    summaryIntent.putExtra("result", data.getIntExtra("result", -1));
                    setResult(10, summaryIntent);
                    finish();
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Codes 230 and 250 are checked after the branch above, so they run even though that
        // branch also handled them.
        if (requestCode == 230) {
            callAPIForBookingDetails1("Complete", "CarbonFoot");

        }
        if (requestCode == 250) {
            callAPIForBookingDetails1("Complete", "total");

        }
    }



    /**
     * Fills the flight summary with the segment details, the fare per passenger type and the travel extras of each journey.
     *
     * @param model      - Model object of the booking
     * @param ssrsList   - selected SSRs per journey, used for the bundle name and amount
     * @param screenName
     */
    private void connectedflightsdata(MealsModel model, List<TravelSsrsPriceSummaryResponse.Journey> ssrsList, String screenName) {
        // Any exception thrown while building the summary ends the whole fill at the outer catch,
        // so views added before it stay on screen and later journeys are not drawn.
        try {
            flight_details.removeAllViews();
            // Both fare maps are recreated so rows from an earlier call are never shown again.
            passengesHashMap = new LinkedHashMap<>();
            passengesStrikeHashMap = new LinkedHashMap<>();
            final List<Journeys> journeys = model.data.booking.journeys;
            // Requires at least one journey with a segment and a leg; the first leg's UTC
            // departure is the reference date for the baggage check.
            departuredate = journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;

            if (travelTypes != null)
                travelTypes.removeAllViews();
            //----------------------Baggage Part--------------------
            int stops = model.data.booking.journeys.size();

            // With two journeys the baggage allowance comes from getBaggageDiff over both
            // departures, unless the flow comes from check-in, which always allows it.
            if (journeys.size() > 1) {
                returnDate = journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;

                if (fromCheckIn) {
                    isBaggegeAvlblity = true;
                    isSecndBaggageJrnyAllowed = true;
                } else {
                    isBaggegeAvlblity = getBaggageDiff(departuredate, returnDate);
                }
            } else {
                if (fromCheckIn) {
                    isBaggegeAvlblity = true;
                    isFirstJrnyBaggageAllowed = true;
                } else {
                    // For a single journey the result of getBaggageDiff is not used and baggage is
                    // always allowed.
                    getBaggageDiff(departuredate, returnDate);
                    isBaggegeAvlblity = true;
                }
            }

            //--------------------FlightDetailsSummary()------------------------------
            int flightsize = journeys.size();
            if (flightsize > 0) {
                if (journeys.size() == 2) {
                    // Two journeys count as a round trip when the second reverses the first. IST
                    // and SAW are also paired, so IST to X followed by Y to SAW is a round trip.
                    // Any other pair of journeys is a multi trip.
                    if ((journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination) &&
                            journeys.get(0).designator.destination.equalsIgnoreCase(journeys.get(1).designator.origin))
                            || (journeys.get(0).designator.origin.equalsIgnoreCase("ist") && journeys.get(1).designator.destination.equalsIgnoreCase("saw")) || (journeys.get(0).designator.origin.equalsIgnoreCase("saw") && journeys.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                        tripType = "RoundTrip";
                        tripInitials = "RT";
                    } else {
                        tripType = "MultiTrip";
                        tripInitials = "MT";
                    }
                } else {
                    tripType = "OneWay";
                    tripInitials = "OW";
                }
            }
            int adultCount = 0, childCount = 0, otsCount = 0;
            // Passenger types other than ADT, CHD and OTS are not counted anywhere in this
            // summary.
            if (!model.data.booking.passengers.isEmpty()) {
                for (Booking.Passenger bookingPassenger : model.data.booking.passengers) {    // count of ADT, CHD and OTS passengers
                    switch (bookingPassenger.value.passengerTypeCode) {
                        case "ADT":
                            adultCount++;
                            break;
                        case "CHD":
                            childCount++;
                            break;
                        case "OTS":
                            otsCount++;
                            break;
                    }
                }
            }

            from_station_code.setText(journeys.get(0).designator.origin);
            to_station_code.setText(journeys.get(0).designator.destination);

            flight_header.setVisibility(View.VISIBLE);

            // The app language locale takes precedence over the device locale. When neither is
            // set, the header icons are left as they were.
            if (Utils.languagelocale != null) {   // arabic layouts point the arrows the other way
                if (Utils.languagelocale.equals("ar")) {
                    if (tripType.equalsIgnoreCase("RoundTrip")) {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.planes));
                    } else {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                    }
                    back_click.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
                } else {
                    if (tripType.equalsIgnoreCase("RoundTrip")) {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.planes));
                    } else {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                    }
                    back_click.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    if (tripType.equalsIgnoreCase("RoundTrip")) {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.planes));
                    } else {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                    }
                    back_click.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));

                } else {
                    if (tripType.equalsIgnoreCase("RoundTrip")) {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.planes));
                    } else {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                    }
                    back_click.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
                }
            }

            // In check-in and IROP flows a round trip always shows the plane icon.
            if (fromCheckIn) {
                if (tripType.equalsIgnoreCase("RoundTrip")) {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.planes));
                }
            }
            if (isIrop) {
                if (tripType.equalsIgnoreCase("RoundTrip")) {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.planes));
                }
            }
            // Only a multi trip shows the second station pair, taken from the second journey.
            if (tripType.equalsIgnoreCase("MultiTrip")) {
                multiTo = findViewById(R.id.multi_to_station_code);
                multiTo.setVisibility(View.VISIBLE);
                multiTo.setText(journeys.get(1).designator.destination);
                multiFrom = findViewById(R.id.multi_from_station_code);
                multiFrom.setText(journeys.get(1).designator.origin);
                multiFrom.setVisibility(View.VISIBLE);
                mutiImg.setVisibility(View.VISIBLE);

                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                    } else {
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));

                    } else {
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                    }
                }
            }

            // infant charges of the booking: the first infantCount INFT fares belong to the first journey, the rest to the second
            int infantCount = 0;
            float infantFare = 0, infantReturnFare = 0;
            float infantTax = 0, infantReturnTax = 0;
            float infantGst = 0, infantReturnGst = 0;
            float infantDiscount = 0, infantReturnDiscount = 0;
            try {
                if (model.data.booking.breakdown.passengerTotals.infant != null) {
                    for (int k = 0; k < model.data.booking.breakdown.passengerTotals.infant.charges.size(); k++) {
                        if (model.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("INFT")) {
                            infantCount++;
                        }
                    }
                    // The total INFT count is split evenly across journeys. For example, 2 infants
                    // on a round trip give 4 INFT charges, so 4 / 2 = 2 per journey. Integer
                    // division drops any remainder.
                    infantCount = infantCount / stops;
                    int infantFareIndex = 0;
                    for (int k = 0; k < model.data.booking.breakdown.passengerTotals.infant.charges.size(); k++) {
                        if (model.data.booking.breakdown.passengerTotals.infant.charges.get(k).code != null && model.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("INFT")) {
                            infantFareIndex++;
                            // The tax and GST charges that follow an INFT fare are given to the
                            // same journey as the last INFT seen. Charges listed before the first
                            // INFT have an index of 0 and go to the first journey.
                            if (infantFareIndex <= infantCount) {
                                infantFare += model.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                            } else {
                                infantReturnFare += model.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                            }
                        } else if (model.data.booking.breakdown.passengerTotals.infant.charges.get(k).type != null
                                && !model.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("K3")
                                && !model.data.booking.breakdown.passengerTotals.infant.charges.get(k).type.equalsIgnoreCase("PromotionDiscount")
                                && !model.data.booking.breakdown.passengerTotals.infant.charges.get(k).type.equalsIgnoreCase("7")) {
                            if (infantFareIndex <= infantCount) {
                                infantTax += model.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                            } else {
                                infantReturnTax += model.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                            }
                        } else if (model.data.booking.breakdown.passengerTotals.infant.charges.get(k).type != null
                                && model.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("K3")) {
                            if (infantFareIndex <= infantCount) {
                                infantGst += model.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                            } else {
                                infantReturnGst += model.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                            }
                        } else if (model.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(k).type != null
                                && model.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("PromotionDiscount")
                                && (Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                            if (infantFareIndex <= infantCount) {
                                infantDiscount += model.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(k).amount;
                            } else {
                                infantReturnDiscount += model.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(k).amount;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // passengers travelling with a discount code
            int discountedAdultCount = 0, discountedChildCount = 0, discountedOtsCount = 0;
            try {
                if (model.data.booking.passengers != null) {
                    for (int k = 0; k < model.data.booking.passengers.size(); k++) {
                        if (model.data.booking.passengers.get(k).value != null) {
                            if (model.data.booking.passengers.get(k).value.discountCode != null) {
                                if (!model.data.booking.passengers.get(k).value.discountCode.isEmpty()) {
                                    if (model.data.booking.passengers.get(k).value.passengerTypeCode.equalsIgnoreCase("ADT")) {
                                        discountedAdultCount++;
                                    } else if (model.data.booking.passengers.get(k).value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                                        discountedChildCount++;
                                    } else if (model.data.booking.passengers.get(k).value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                        discountedOtsCount++;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // One confirmation card is inflated per journey. Each segment of the journey adds its
            // own dropdown inside the card.
            for (int it = 0; it < journeys.size(); it++) {
                LayoutInflater layoutInflater = (LayoutInflater) this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View flightresult = layoutInflater.inflate(
                        R.layout.layout_flight_booking_confirmation, null);
                flightresult.findViewById(R.id.flight_parent).setVisibility(View.GONE);
                flightresult.findViewById(R.id.modify_flight).setVisibility(View.GONE);
                LinearLayout flight_child = flightresult
                        .findViewById(R.id.flight_child);
                flight_child.setVisibility(View.VISIBLE);
                flightresult.findViewById(R.id.farePriceLayout).setVisibility(View.GONE);

                flightresult.findViewById(R.id.mainLayout).setBackgroundResource(0);
                flight_child.removeAllViews();
                final ImageView iv = flightresult.findViewById(R.id.flight_image);
                final List<Journeys.segments> objectArray = journeys.get(it).segments;
                // travel extras of this journey and their saver club strike amounts
                final HashMap<String, Float> map = new LinkedHashMap<>();
                final HashMap<String, Float> map1 = new LinkedHashMap<>();
                // Origin plus destination, for example "KWIDXB". Fees whose detail contains this
                // text are treated as fees of this journey.
                String flightDetailsSelectedJourneyConverted = journeys.get(it).designator.origin + journeys.get(it).designator.destination;

                // fare totals of all segments of this journey
                float adultFareTotal = 0, adultStrikeTotal = 0, adultTaxTotal = 0, adultGstTotal = 0, adultDiscountFare = 0;
                float childFareTotal = 0, childStrikeTotal = 0, childTaxTotal = 0, childGstTotal = 0, childDiscountFare = 0;
                float otsFareTotal = 0, otsStrikeTotal = 0, otsTaxTotal = 0, otsGstTotal = 0, otsDiscountFare = 0;

                // for different flight dropdown
                for (int j = 0; j < objectArray.size(); j++) {

                    final Journeys.Designator flightdesignator = objectArray.get(j).designator;

                    final View layoutInFlater1 = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.flightsummary_dropdown, null);
                    TextView flightcode = layoutInFlater1.findViewById(R.id.fflightcode);
                    TextView fare_flight_duration = layoutInFlater1.findViewById(R.id.fflighttime);
                    TextView fromtime = layoutInFlater1.findViewById(R.id.chfrom_time);
                    TextView fromdate = layoutInFlater1.findViewById(R.id.chfrom_date);
                    TextView totime = layoutInFlater1.findViewById(R.id.chto_time);
                    TextView todate = layoutInFlater1.findViewById(R.id.chto_date);

                    TextView checkin_fromstncode = layoutInFlater1.findViewById(R.id.chfrmstcode);
                    TextView checkin_fromcity = layoutInFlater1.findViewById(R.id.chfrmcity);
                    TextView checkin_tostncode = layoutInFlater1.findViewById(R.id.chtostcode);

                    TextView checkin_fromterminal = layoutInFlater1.findViewById(R.id.chfrmterminal);
                    TextView checkin_toterminal = layoutInFlater1.findViewById(R.id.chtoterminal);
                    TextView checkin_tocity = layoutInFlater1.findViewById(R.id.chtocity);


                    TextView checkin_duration_text = layoutInFlater1.findViewById(R.id.connectTxVw);
                    TextView checkin_duration_text_from = layoutInFlater1.findViewById(R.id.connectTxVw1);
                    TextView checkin_duration_timehours = layoutInFlater1.findViewById(R.id.connected_time);
                    LinearLayout connecteddatalayout = layoutInFlater1.findViewById(R.id.connected_layout);
                    LinearLayout selected_bundle_FareLayout = layoutInFlater1.findViewById(R.id.selected_bundleFareView);
                    TextView selected_bundle_FarePackage = layoutInFlater1.findViewById(R.id.selectedBundleFarePackage);
                    TextView checkin_fromcity_name = layoutInFlater1.findViewById(R.id.chfrmcity_airportname);
                    TextView checkin_tocity_name = layoutInFlater1.findViewById(R.id.tocity_airportname);
                    // These fields are reassigned for every segment. After the loop they point at
                    // the views of the last segment of this journey, which is where the fare rows
                    // and booking-level fees are added.
                    travelTypes = (LinearLayout) layoutInFlater1.findViewById(R.id.travelTypes);
                    insurance_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.insurance_layout);
                    psf_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.psf_layout);
                    servicefee_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.servicefee_layout);
                    servicefee_amount = (TextView) layoutInFlater1.findViewById(R.id.servicefee_amount);
                    servicefee_text = (TextView) layoutInFlater1.findViewById(R.id.servicefee_text);
                    farelock_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.farelock_layout);
                    farelock_amount = (TextView) layoutInFlater1.findViewById(R.id.farelock_amount);
                    farelock_text = (TextView) layoutInFlater1.findViewById(R.id.farelock_text);
                    dfarfee_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.dfarfee_layout);
                    dfarfee_amount = (TextView) layoutInFlater1.findViewById(R.id.dfarfee_amount);
                    dfarfee_text = (TextView) layoutInFlater1.findViewById(R.id.dfarfee_text);
                    cfarfee_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.cfarfee_layout);
                    cfarfee_amount = (TextView) layoutInFlater1.findViewById(R.id.cfarfee_amount);
                    cfarfee_text = (TextView) layoutInFlater1.findViewById(R.id.cfarfee_text);
                    spoilagefee_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.spoilagefee_layout);
                    spoilagefee_amount = (TextView) layoutInFlater1.findViewById(R.id.spoilagefee_amount);
                    spoilagefee_text = (TextView) layoutInFlater1.findViewById(R.id.spoilagefee_text);
                    carbon_off_set_layout = (RelativeLayout) layoutInFlater1.findViewById(R.id.carbon_off_set_layout);
                    insurance_amount = (TextView) layoutInFlater1.findViewById(R.id.insurance_amount);
                    insurance_text = (TextView) layoutInFlater1.findViewById(R.id.insurance_text);
                    psf_text = (TextView) layoutInFlater1.findViewById(R.id.psf_text);
                    psf_amount = (TextView) layoutInFlater1.findViewById(R.id.psf_amount);
                    carbon_off_set_text = (TextView) layoutInFlater1.findViewById(R.id.carbon_off_set_text);
                    carbon_off_set_amount = (TextView) layoutInFlater1.findViewById(R.id.carbon_off_set_amount);
                    tripAddProduct_Amount_layout = (LinearLayout) layoutInFlater1.findViewById(R.id.tripAddProduct_Amount_layout);

                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {
                            flightcode.setGravity(Gravity.END);
                            fare_flight_duration.setGravity(Gravity.START);
                        } else {
                            flightcode.setGravity(Gravity.START);
                            fare_flight_duration.setGravity(Gravity.CENTER);
                        }
                    } else {
                        if (Utils.devicelocale != null) {
                            if (Utils.devicelocale.equals("ar")) {
                                flightcode.setGravity(Gravity.END);
                                fare_flight_duration.setGravity(Gravity.START);
                            } else {
                                flightcode.setGravity(Gravity.START);
                                fare_flight_duration.setGravity(Gravity.CENTER);
                            }
                        }
                    }

                    // bundle selected for this journey
                    String bundleName = "";
                    String bundleSsrCode = "";
                    try {
                        if (ssrsList.size() > 0) {
                            for (int z = 0; z < ssrsList.size(); z++) {
                                if (ssrsList.get(z).journeyKey.equalsIgnoreCase(journeys.get(it).journeyKey)) {
                                    for (int i = 0; i < ssrsList.get(z).ssrs.size(); i++) {
                                        if (ssrsList.get(z).ssrs.get(i).feeType != null && !ssrsList.get(z).ssrs.get(i).feeType.isEmpty()) {
                                            if (ssrsList.get(z).ssrs.get(i).feeType.equalsIgnoreCase("ServiceBundle")) {
                                                bundleName = Utils.returnBundleNameByFeeCode(ssrsList.get(z).ssrs.get(i).ssrCode);
                                                bundleSsrCode = ssrsList.get(z).ssrs.get(i).ssrCode;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The bundle badge appears on the second segment of a connecting journey, or
                    // on the only segment of a direct one. This applies to the first and second
                    // journeys only.
                    if (objectArray.size() > 1) {
                        if (it == 0 && (objectArray.size() > 1 && j == 1)) {
                            if (bundleName == null || bundleName.isEmpty()) {
                                selected_bundle_FareLayout.setVisibility(View.GONE);
                            } else {
                                try {
                                    selected_bundle_FareLayout.setVisibility(View.VISIBLE);
                                    // An unknown bundle code or an unparsable colour throws inside
                                    // this try, so the badge stays visible without its colours and
                                    // text.
                                    String resColorstart = Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleSsrCode));
                                    String resColorEnd = Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleSsrCode));
                                    int colorStart = Color.parseColor(resColorstart);
                                    int colorEnd = Color.parseColor(resColorEnd);
                                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{colorStart, colorEnd});
                                    // Every corner gets a radius of 10dp, converted to pixels with
                                    // the display density.
                                    gradientDrawable.setCornerRadii(new float[]{10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                            10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                            10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density)});
                                    selected_bundle_FareLayout.setBackground(gradientDrawable);
                                    selected_bundle_FarePackage.setText(bundleName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (it == 0 && (objectArray.size() == 1 && j == 0)) {
                        if (bundleName == null || bundleName.isEmpty()) {
                            selected_bundle_FareLayout.setVisibility(View.GONE);
                        } else {
                            try {
                                selected_bundle_FareLayout.setVisibility(View.VISIBLE);
                                String resColorstart = Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleSsrCode));
                                String resColorEnd = Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleSsrCode));
                                int colorStart = Color.parseColor(resColorstart);
                                int colorEnd = Color.parseColor(resColorEnd);
                                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{colorStart, colorEnd});
                                gradientDrawable.setCornerRadii(new float[]{10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                        10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                        10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density)});
                                selected_bundle_FareLayout.setBackground(gradientDrawable);
                                selected_bundle_FarePackage.setText(bundleName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (it == 1) {
                        if (objectArray.size() > 1) {
                            if (it == 1 && (objectArray.size() > 1 && j == 1)) {
                                if (bundleName == null || bundleName.isEmpty()) {
                                    selected_bundle_FareLayout.setVisibility(View.GONE);
                                } else {
                                    try {
                                        selected_bundle_FareLayout.setVisibility(View.VISIBLE);
                                        String resColorstart = Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleSsrCode));
                                        String resColorEnd = Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleSsrCode));
                                        int colorStart = Color.parseColor(resColorstart);
                                        int colorEnd = Color.parseColor(resColorEnd);
                                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{colorStart, colorEnd});
                                        gradientDrawable.setCornerRadii(new float[]{10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                                10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                                10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density)});
                                        selected_bundle_FareLayout.setBackground(gradientDrawable);
                                        selected_bundle_FarePackage.setText(bundleName);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else if (it == 1 && (objectArray.size() == 1 && j == 0)) {
                            if (bundleName == null || bundleName.isEmpty()) {
                                selected_bundle_FareLayout.setVisibility(View.GONE);
                            } else {
                                try {
                                    selected_bundle_FareLayout.setVisibility(View.VISIBLE);
                                    String resColorstart = Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleSsrCode));
                                    String resColorEnd = Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleSsrCode));
                                    int colorStart = Color.parseColor(resColorstart);
                                    int colorEnd = Color.parseColor(resColorEnd);
                                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{colorStart, colorEnd});
                                    gradientDrawable.setCornerRadii(new float[]{10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                            10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density),
                                            10 * (getResources().getDisplayMetrics().density), 10 * (getResources().getDisplayMetrics().density)});
                                    selected_bundle_FareLayout.setBackground(gradientDrawable);
                                    selected_bundle_FarePackage.setText(bundleName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // airport and city names come from the local database
                    Context context = getApplicationContext();
                    // City and airport names are looked up in the local database by station code.
                    databaseHelper = new MyDatabaseHelper(context);

                    String FromName = databaseHelper.getcityname(flightdesignator.origin);
                    String ToName = databaseHelper.getcityname(flightdesignator.destination);

                    String fromCity = databaseHelper.getFullCouName(flightdesignator.origin);
                    String toCity = databaseHelper.getFullCouName(flightdesignator.destination);
                    checkin_fromcity.setText(FromName);
                    checkin_tocity.setText(ToName);
                    checkin_fromcity_name.setText(fromCity);
                    checkin_tocity_name.setText(toCity);

                    String arrivalTime = flightdesignator.arrival;
                    String depTime = flightdesignator.departure;
                    // The departure and arrival times must have the form "date T HH:mm..."; only
                    // hours and minutes are shown. For example, "2020-01-01T09:45:00" shows as
                    // 09:45.
                    String exactArrivalTime[] = arrivalTime.split("T")[1].split(":");
                    String exactTime[] = depTime.split("T")[1].split(":");
                    fromtime.setText(exactTime[0] + ":" + exactTime[1]);
                    totime.setText(exactArrivalTime[0] + ":" + exactArrivalTime[1]);
                    fromdate.setText(Utils.getDepDayFormat(flightdesignator.departure, "", this));

                    todate.setText(Utils.getDepDayFormat(flightdesignator.arrival, "", this));

                    checkin_fromstncode.setText(flightdesignator.origin);

                    checkin_tostncode.setText(flightdesignator.destination);

                    Journeys.Identifier identifier = objectArray.get(j).identifier;
                    flightcode.setText(identifier.carrierCode + identifier.identifier);
                    checkin_duration_text.setText(getString(R.string.connectext));
                    checkin_duration_text_from.setText(toCity);
                    // Flight duration is measured between the UTC times of the segment's first
                    // leg, so time zones do not affect it.
                    fare_flight_duration.setText(Utils.printTimeDifferences(objectArray.get(j).legsArray.get(0).legInfo.departureTimeUtc, objectArray.get(j).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));

                    if (objectArray.get(j).legsArray.get(0).legInfo.departureTerminal != null && !objectArray.get(j).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                        String departureTerminal = getString(R.string.terminal) + ": " + objectArray.get(j).legsArray.get(0).legInfo.departureTerminal;
                        checkin_fromterminal.setText(departureTerminal);
                        checkin_fromterminal.setVisibility(View.VISIBLE);
                    } else {
                        checkin_fromterminal.setVisibility(View.GONE);
                    }

                    if (objectArray.get(j).legsArray.get(0).legInfo.arrivalTerminal != null && !objectArray.get(j).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                        String arrivalTerminal = getString(R.string.terminal) + ": " + objectArray.get(j).legsArray.get(0).legInfo.arrivalTerminal;
                        checkin_toterminal.setText(arrivalTerminal);
                        checkin_toterminal.setVisibility(View.VISIBLE);
                    } else {
                        checkin_toterminal.setVisibility(View.GONE);
                    }

                    // layover time up to the next segment
                    if (j == objectArray.size() - 1) {
                        connecteddatalayout.setVisibility(View.GONE);
                    } else {
                        connecteddatalayout.setVisibility(View.VISIBLE);

                        final String flightduration = Utils.printTimeDifferences(objectArray.get(j).legsArray.get(0).legInfo.arrivalTimeUtc, objectArray.get(j + 1).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");

                        checkin_duration_timehours.setText(flightduration);
                    }
                    flight_child.addView(layoutInFlater1);


                    TextView tv = flightresult.findViewById(R.id.status_txt);
                    // The first journey is always labelled as departure. Later journeys are
                    // labelled as departure in a multi trip and as return otherwise, with the
                    // plane icon turned 180 degrees for the return.
                    if (it == 0) {
                        tv.setText(getString(R.string.departure));
                    } else if (tripType.equalsIgnoreCase("MultiTrip")) {
                        flightresult.findViewById(R.id.flight_journey).setVisibility(View.VISIBLE);
                        tv.setText(getString(R.string.departure));
                        iv.setRotation(0);
                    } else {
                        flightresult.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                        tv.setText(getString(R.string.returntxt));
                        iv.setRotation(180);
                    }

                    // fares of this segment; for each passenger type only the last passenger fare is kept
                    boolean tokenRoleWwwc = Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC");
                    int adultFareCount = 0, childFareCount = 0, otsFareCount = 0;
                    float adultFare = 0, adultStrikeFare = 0, adultTax = 0, adultTaxSum = 0, adultGst = 0, adultGstSum = 0;
                    float childFare = 0, childStrikeFare = 0, childTax = 0, childTaxSum = 0, childGst = 0, childGstSum = 0;
                    float otsFare = 0, otsStrikeFare = 0, otsTax = 0, otsTaxSum = 0, otsGst = 0, otsGstSum = 0;
                    for (Journeys.fares fare : objectArray.get(j).fares) {
                        for (Journeys.passengerFares passengerFare : fare.passengerFares) {
                            if (passengerFare.passengerType.equalsIgnoreCase("ADT")) {
                                adultFareCount++;
                                // Every passenger fare after the first resets the sums. This means
                                // only the last ADT fare on a segment is used, taken as the
                                // per-passenger price.
                                if (adultFareCount > 1) {
                                    adultFareCount = 1;
                                    adultGstSum = 0;
                                    adultTaxSum = 0;
                                    adultFare = 0;
                                }
                                if (passengerFare.serviceCharges.size() > 0) {
                                    float farePrice = 0, fareDiscount = 0;
                                    for (Journeys.serviceCharges charge : passengerFare.serviceCharges) {
                                        // Charges with a zero or negative amount are ignored. A
                                        // non-numeric amount throws and ends the whole summary.
                                        if (charge.type != null && !charge.type.isEmpty() && Float.valueOf(charge.amount) > 0) {
                                            // FarePrice, the discount types, "7" and "1" make up
                                            // the fare. K3 counts as GST, and any other charge
                                            // counts as tax.
                                            if (charge.type.equalsIgnoreCase("FarePrice") || charge.type.equalsIgnoreCase("PromotionDiscount") || charge.type.equalsIgnoreCase("Discount") || charge.type.equalsIgnoreCase("7") || charge.type.equalsIgnoreCase("1")) {
                                                if (tokenRoleWwwc) {
                                                    if (charge.type.equalsIgnoreCase("FarePrice")) {
                                                        farePrice = Float.valueOf(charge.amount);
                                                    } else {
                                                        fareDiscount = Float.valueOf(charge.amount);
                                                    }
                                                    // farePrice and fareDiscount persist across the
                                                    // charges, so the net is correct whichever of the
                                                    // two comes first. For example, a fare of 50 with a
                                                    // discount of 10 gives 40, with a strike price of
                                                    // 50.
                                                    adultFare = farePrice - fareDiscount;
                                                    adultStrikeFare = farePrice;
                                                } else if (charge.type.equalsIgnoreCase("FarePrice")) {
                                                    adultFare = Float.valueOf(charge.amount);
                                                } else {
                                                    adultDiscountFare = Float.valueOf(charge.amount);
                                                }
                                            } else if (!charge.code.equalsIgnoreCase("K3")) {
                                                // Tax is summed over all of this passenger's tax
                                                // charges and kept as the per-passenger amount.
                                                adultTaxSum += Float.valueOf(charge.amount);
                                                adultTax = adultTaxSum;
                                            } else {
                                                adultGstSum += Float.valueOf(charge.amount);
                                                adultGst = adultGstSum;
                                            }
                                        }
                                    }
                                }
                            } else if (passengerFare.passengerType.equalsIgnoreCase("CHD")) {
                                childFareCount++;
                                if (childFareCount > 1) {
                                    childFareCount = 1;
                                    childFare = 0;
                                    childGstSum = 0;
                                    childTaxSum = 0;
                                }
                                float farePrice = 0, fareDiscount = 0;
                                for (Journeys.serviceCharges charge : passengerFare.serviceCharges) {
                                    if (charge.type != null && !charge.type.isEmpty() && Float.valueOf(charge.amount) > 0) {
                                        if (charge.type.equalsIgnoreCase("FarePrice") || charge.type.equalsIgnoreCase("PromotionDiscount") || charge.type.equalsIgnoreCase("Discount") || charge.type.equalsIgnoreCase("7") || charge.type.equalsIgnoreCase("1")) {
                                            if (tokenRoleWwwc) {
                                                if (charge.type.equalsIgnoreCase("FarePrice")) {
                                                    farePrice = Float.valueOf(charge.amount);
                                                } else {
                                                    fareDiscount = Float.valueOf(charge.amount);
                                                }
                                                childFare = farePrice - fareDiscount;
                                                childStrikeFare = farePrice;
                                            } else if (charge.type.equalsIgnoreCase("FarePrice")) {
                                                childFare = Float.valueOf(charge.amount);
                                            } else {
                                                childDiscountFare = Float.valueOf(charge.amount);
                                            }
                                        } else if (!charge.code.equalsIgnoreCase("K3")) {
                                            childTaxSum += Float.valueOf(charge.amount);
                                            childTax = childTaxSum;
                                        } else {
                                            childGstSum += Float.valueOf(charge.amount);
                                            childGst = childGstSum;
                                        }
                                    }
                                }
                            } else if (passengerFare.passengerType.equalsIgnoreCase("OTS")) {
                                otsFareCount++;
                                if (otsFareCount > 1) {
                                    otsFareCount = 1;
                                    otsFare = 0;
                                    otsGstSum = 0;
                                    otsTaxSum = 0;
                                }
                                float farePrice = 0, fareDiscount = 0;
                                for (Journeys.serviceCharges charge : passengerFare.serviceCharges) {
                                    if (charge.type != null && !charge.type.isEmpty() && Float.valueOf(charge.amount) > 0) {
                                        if (charge.type.equalsIgnoreCase("FarePrice") || charge.type.equalsIgnoreCase("PromotionDiscount") || charge.type.equalsIgnoreCase("Discount") || charge.type.equalsIgnoreCase("7") || charge.type.equalsIgnoreCase("1")) {
                                            if (tokenRoleWwwc) {
                                                if (charge.type.equalsIgnoreCase("FarePrice")) {
                                                    farePrice = Float.valueOf(charge.amount);
                                                } else {
                                                    fareDiscount = Float.valueOf(charge.amount);
                                                }
                                                otsFare = farePrice - fareDiscount;
                                                otsStrikeFare = farePrice;
                                            } else if (charge.type.equalsIgnoreCase("FarePrice")) {
                                                otsFare = Float.valueOf(charge.amount);
                                            } else {
                                                otsDiscountFare = Float.valueOf(charge.amount);
                                            }
                                        } else if (!charge.code.equalsIgnoreCase("K3")) {
                                            otsTaxSum += Float.valueOf(charge.amount);
                                            otsTax = otsTaxSum;
                                        } else {
                                            otsGstSum += Float.valueOf(charge.amount);
                                            otsGst = otsGstSum;
                                        }
                                    }
                                }
                            }
                            GtmManager.Instance().setpassengertype(passengerFare.passengerType);
                        }
                    }
                    // Fares are added per passenger and multiplied by the passenger count only
                    // when the rows are built. Tax and GST are multiplied here. For example, a tax
                    // of 5 with 3 adults adds 15.
                    adultFareTotal += adultFare;
                    adultStrikeTotal += adultStrikeFare;
                    adultTaxTotal += adultTax * adultCount;
                    childStrikeTotal += childStrikeFare;
                    childFareTotal += childFare;
                    childTaxTotal += childTax * childCount;
                    childGstTotal += childGst * childCount;
                    adultGstTotal += adultGst * adultCount;
                    otsFareTotal += otsFare;
                    otsStrikeTotal += otsStrikeFare;
                    otsTaxTotal += otsTax * otsCount;
                    otsGstTotal += otsGst * otsCount;
                }

                // change, cancel and insurance fees of a modified journey
                float penaltyGst = 0, cancelFee = 0, changeFee = 0, insuranceFee = 0;
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    for (Booking.Passenger model1 : model.data.booking.passengers) {
                        for (Booking.Services bookingServices : model1.value.fees) {
                            if (bookingServices.detail != null && !bookingServices.detail.isEmpty() && flightDetailsSelectedJourneyConverted != null && !flightDetailsSelectedJourneyConverted.isEmpty()) {
                                if (bookingServices.detail.contains(flightDetailsSelectedJourneyConverted)) {
                                    if (bookingServices.type != null && !bookingServices.type.isEmpty() && bookingServices.code != null && !bookingServices.code.isEmpty()) {
                                        // PenaltyFee codes starting with CG or CH are change fees,
                                        // with their K3 part counted as GST. Codes starting with
                                        // CX are cancel fees.
                                        if (bookingServices.type.equalsIgnoreCase("PenaltyFee") && (bookingServices.code.startsWith("CG") || bookingServices.code.startsWith("CH"))) {
                                            for (Booking.ServiceCharge serviceCharge : bookingServices.serviceCharges) {
                                                if (serviceCharge != null) {
                                                    String name = serviceCharge.code;
                                                    if (name.equalsIgnoreCase("k3")) {
                                                        penaltyGst += serviceCharge.amount;
                                                    } else {
                                                        changeFee += serviceCharge.amount;
                                                    }
                                                } else {
                                                    changeFee += serviceCharge.amount;
                                                }
                                            }
                                        }
                                        if (bookingServices.type.equalsIgnoreCase("PenaltyFee") && bookingServices.code.startsWith("CX")) {
                                            for (Booking.ServiceCharge serviceCharge : bookingServices.serviceCharges) {
                                                cancelFee += serviceCharge.amount;
                                            }
                                        }
                                        // Insurance charges must carry this flight reference in
                                        // their note. They are added as absolute values because
                                        // they may arrive negative.
                                        if (bookingServices.note != null && !bookingServices.note.isEmpty() && bookingServices.code.equalsIgnoreCase("MINS") && bookingServices.note.contains(flightReference)) {
                                            for (Booking.ServiceCharge serviceCharge : bookingServices.serviceCharges) {
                                                insuranceFee += Math.abs(serviceCharge.amount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // payment gateway fees
                final List<Booking.Services> penalityFeeList = new ArrayList<>();
                try {
                    if (model.data.booking.passengers != null) {
                        if (model.data.booking.passengers.size() > 0) {
                            for (int g1 = 0; g1 < model.data.booking.passengers.size(); g1++) {
                                if (model.data.booking.passengers.get(g1).value.fees != null) {
                                    if (model.data.booking.passengers.get(g1).value.fees.size() > 0) {
                                        for (int j1 = 0; j1 < model.data.booking.passengers.get(g1).value.fees.size(); j1++) {
                                            if (model.data.booking.passengers.get(g1).value.fees.get(j1).code != null && !model.data.booking.passengers.get(g1).value.fees.get(j1).code.isEmpty()) {
                                                if (Utils.enablePaymentGatewayFeeResponseData != null) {
                                                    if (Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode != null) {
                                                        if (Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.size() > 0) {
                                                            if (!model.data.booking.passengers.get(g1).value.fees.get(j1).code.isEmpty()) {
                                                                if (model.data.booking.passengers.get(g1).value.fees.get(j1).code.toUpperCase().equalsIgnoreCase(Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.get(0).toUpperCase())) {
                                                                    if (!model.data.booking.passengers.get(g1).value.fees.get(j1).override) {
                                                                        penalityFeeList.add(model.data.booking.passengers.get(g1).value.fees.get(j1));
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
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Float totalPenalityAmount = 0f;
                try {
                    if (penalityFeeList.size() > 0) {
                        for (Booking.Services services : penalityFeeList) {
                            if (services.serviceCharges != null && services.serviceCharges.size() > 0) {
                                for (Booking.ServiceCharge charge : services.serviceCharges) {
                                    if (charge.amount > 0) {
                                        totalPenalityAmount += charge.amount;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // fare breakdown per passenger type, with the first journey's infant charges for a one way or the first journey, the second journey's for the return
                boolean firstJourneyTotals = stops == 1 || (stops == 2 && it == 0);
                boolean returnJourneyTotals = stops == 2 && it == 1;
                if (firstJourneyTotals || returnJourneyTotals) {
                    passengesHashMap = new LinkedHashMap<>();
                    passengesStrikeHashMap = new LinkedHashMap<>();
                    String extraFareCode = "";
                    String extraFareAmount = "";
                    try {
                        if (ssrsList.size() > 0) {
                            double strikeAmount = 0;
                            // Bundle amounts of the journey are summed, while the label comes from
                            // the last bundle found.
                            for (int z = 0; z < ssrsList.size(); z++) {
                                String selectedJourneyKey = ssrsList.get(z).journeyKey;
                                if (selectedJourneyKey.equalsIgnoreCase(journeys.get(it).journeyKey)) {
                                    for (int i = 0; i < ssrsList.get(z).ssrs.size(); i++) {
                                        if (ssrsList.get(z).ssrs.get(i).feeType != null && !ssrsList.get(z).ssrs.get(i).feeType.isEmpty()) {
                                            if (ssrsList.get(z).ssrs.get(i).feeType.equalsIgnoreCase("ServiceBundle")) {
                                                extraFareCode = Utils.returnBundleNameByFeeCode(ssrsList.get(z).ssrs.get(i).ssrCode);
                                                strikeAmount += Double.parseDouble(ssrsList.get(z).ssrs.get(i).amount);
                                                extraFareAmount = String.valueOf(strikeAmount);
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    float journeyInfantFare = firstJourneyTotals ? infantFare : infantReturnFare;
                    float journeyInfantTax = firstJourneyTotals ? infantTax : infantReturnTax;
                    float journeyInfantGst = firstJourneyTotals ? infantGst : infantReturnGst;
                    float journeyInfantDiscount = firstJourneyTotals ? infantDiscount : infantReturnDiscount;
                    float totalTax = adultTaxTotal + childTaxTotal + otsTaxTotal + journeyInfantTax;
                    float totalGst = adultGstTotal + childGstTotal + otsGstTotal + journeyInfantGst + penaltyGst;

                    float adultDiscountTotal;
                    // The discount applies to the passengers holding a discount code if there are
                    // any, otherwise to every adult. For example, a discount of 10 with 2 of 3
                    // adults holding a code gives 20; with no codes it gives 30.
                    if (adultDiscountFare > 0 && discountedAdultCount > 0) {
                        adultDiscountTotal = discountedAdultCount * adultDiscountFare;
                    } else if (adultDiscountFare > 0) {
                        adultDiscountTotal = adultCount * adultDiscountFare;
                    } else {
                        adultDiscountTotal = 0;
                    }
                    // The adult row is the per-passenger fare times the adult count, minus the
                    // discount. For example, 50 × 3 − 20 = 130.
                    float taxPrice = adultFareTotal * adultCount - adultDiscountTotal;
                    float adultDiscountShown;
                    if (taxPrice > 0) {
                        adultDiscountShown = adultDiscountTotal;
                        passengesHashMap.put(getString(R.string.adult), taxPrice);
                    } else {
                        adultDiscountShown = adultDiscountFare * adultCount;
                        passengesHashMap.put(getString(R.string.adult), 0.f);
                    }

                    float childTaxPrice;
                    if (childDiscountFare > 0 && discountedChildCount > 0) {
                        childTaxPrice = discountedChildCount * childDiscountFare;
                    } else if (childDiscountFare > 0) {
                        childTaxPrice = childCount * childDiscountFare;
                    } else {
                        childTaxPrice = 0;
                    }
                    float childPriceAfterSubstractingDisCount = childFareTotal * childCount - childTaxPrice;
                    float childDiscountShown;
                    if (childPriceAfterSubstractingDisCount > 0) {
                        childDiscountShown = childTaxPrice;
                        passengesHashMap.put(getString(R.string.child), childPriceAfterSubstractingDisCount);
                    } else {
                        childDiscountShown = childDiscountFare * childCount;
                        passengesHashMap.put(getString(R.string.child), 0.f);
                    }

                    float Otstax;
                    if (otsDiscountFare > 0 && discountedOtsCount > 0) {
                        Otstax = discountedOtsCount * otsDiscountFare;
                    } else if (otsDiscountFare > 0) {
                        Otstax = otsCount * otsDiscountFare;
                    } else {
                        Otstax = 0;
                    }
                    float othDiscFare = otsFareTotal * otsCount - Otstax;
                    if (othDiscFare > 0) {
                        passengesHashMap.put(getString(R.string.duo_seat), othDiscFare);
                    } else {
                        passengesHashMap.put(getString(R.string.duo_seat), 0.f);
                    }

                    float baseFareAmount = adultDiscountShown + childDiscountShown + journeyInfantDiscount;
                    passengesHashMap.put(getString(R.string.infant), journeyInfantFare);
                    // The discount row is added only when no OTS passenger is booked.
                    if (otsCount == 0) {
                        passengesHashMap.put(getString(R.string.discountfee), baseFareAmount);
                    }
                    passengesHashMap.put(getString(R.string.changeFeesKey), changeFee);
                    passengesHashMap.put(getString(R.string.cancelFeesKey), cancelFee);
                    passengesHashMap.put(getString(R.string.update_insurance_fee), insuranceFee);
                    passengesHashMap.put(getString(R.string.tax), totalTax);
                    passengesHashMap.put(getString(R.string.gst_text), totalGst);
                    // The bundle row is listed under its bundle name, with the summed amount.
                    if (extraFareCode != null && !extraFareCode.isEmpty() && extraFareAmount != null && !extraFareAmount.isEmpty()) {
                        passengesHashMap.put(extraFareCode, Float.parseFloat(extraFareAmount));
                    }
                    // Strike totals are per passenger multiplied by the count. They are non-zero
                    // only for a WWWC token role.
                    passengesStrikeHashMap.put(getString(R.string.adult), adultStrikeTotal * adultCount);
                    passengesStrikeHashMap.put(getString(R.string.child), childStrikeTotal * childCount);
                    passengesStrikeHashMap.put(getString(R.string.duo_seat), otsStrikeTotal * otsCount);
                }

                // travel extras of this journey, grouped by kind
                if (model.data.booking.breakdown.passengerTotals.specialServices != null || model.data.booking.breakdown.passengerTotals.seat != null || model.data.booking.breakdown.passengerTotals.services != null) {
                    // Extras come from the selected SSR journeys whose key matches this journey.
                    // Amounts of the same kind are added under one label.
                    for (TravelSsrsPriceSummaryResponse.Journey selectedJourney : seletedSsrsJouneys) {
                        if (journeys.get(it).journeyKey != null && !journeys.get(it).journeyKey.isEmpty() && journeys.get(it).journeyKey.equalsIgnoreCase(selectedJourney.journeyKey)) {
                            float ssrGst = 0;
                            for (TravelSsrsPriceSummaryResponse.Ssr ssr : selectedJourney.ssrs) {
                                float amount = Float.valueOf(ssr.amount);
                                // The tax of every SSR except CG2 is collected into one GST row
                                // for this journey.
                                if (ssr.tax != null && !ssr.tax.isEmpty() && !ssr.ssrCode.equalsIgnoreCase("CG2")) {
                                    ssrGst += Float.valueOf(ssr.tax);
                                }
                                // Strike prices for extras are computed only when both the token
                                // role and the saver club acting role are WWWC.
                                boolean saversClubMember = Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")
                                        && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null
                                        && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC");
                                if (!Utils.getMealsNameEng(this, ssr.ssrCode).isEmpty()) {
                                    String key = getString(R.string.mealstext);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.mealstext);
                                    }
                                } else if (ssr.ssrCode.contains("LOUN") || ssr.ssrCode.contains("LOUC")) {
                                    String key = getString(R.string.lounge);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.lounge);
                                    }
                                } else if (ssr.ssrCode.contains("PRRT")) {
                                    String key = getString(R.string.priority_service);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.priority_service);
                                    }
                                } else if (Utils.isSsrBaggageOrNot(ssr.ssrCode)) {
                                    String key = getString(R.string.baggage);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.baggage);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("CB07")) {
                                    String key = getString(R.string.extra_handBaggage_text);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.extra_handBaggage_text);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("XBPT")) {
                                    String key = getString(R.string.crossAirLineBaggage);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.crossAirLineBaggage);
                                    }
                                } else if (ssr.ssrCode.contains("CO2")) {
                                    String key = getString(R.string.carbon_foot_print);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.carbon_foot_print);
                                    }
                                } else if (ssr.ssrCode.contains("VIVA") || ssr.ssrCode.contains("VIV1") || ssr.ssrCode.contains("VIV2") || ssr.ssrCode.contains("VIVC")) {
                                    String key = getString(R.string.vivlounge);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    // Some extra kinds may arrive as negative amounts. They are
                                    // flipped so the row always shows a positive amount.
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.vivlounge);
                                    }
                                } else if (ssr.ssrCode.contains("PCRT") || ssr.ssrCode.contains("PCRK") || ssr.ssrCode.contains("PCFK")) {
                                    String key = getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")";
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                        for (int discountIndex = 0; discountIndex < Utils.saversClubSsrsDiscountList.size(); discountIndex++) {
                                            for (int codeIndex = 0; codeIndex < Utils.saversClubSsrsDiscountList.get(discountIndex).ssrCode.size(); codeIndex++) {
                                                if (Utils.saversClubSsrsDiscountList.get(discountIndex).ssrCode.get(codeIndex).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(discountIndex).discountPercentage != null) {
                                                    float strike = map1.get(key) == null ? 0f : map1.get(key);
                                                    if (amount > 0) {
                                                        // The discount percentage p gives the undiscounted
                                                        // price amount / (100 − p) × 100, and the difference
                                                        // is stored as the strike amount. For example, 90 at
                                                        // 10% gives 100, so 10 is stored. The row then shows
                                                        // 90 + 10 = 100 struck through.
                                                        map1.put(key, strike + (amount / (100.0F - Float.valueOf(Utils.saversClubSsrsDiscountList.get(discountIndex).discountPercentage)) * 100.0F - amount));
                                                    } else {
                                                        map1.put(key, strike);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (ssr.ssrCode.contains("PCRI")) {
                                    String key = getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")";
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                        for (int discountIndex = 0; discountIndex < Utils.saversClubSsrsDiscountList.size(); discountIndex++) {
                                            for (int codeIndex = 0; codeIndex < Utils.saversClubSsrsDiscountList.get(discountIndex).ssrCode.size(); codeIndex++) {
                                                if (Utils.saversClubSsrsDiscountList.get(discountIndex).ssrCode.get(codeIndex).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(discountIndex).discountPercentage != null) {
                                                    float strike = map1.get(key) == null ? 0f : map1.get(key);
                                                    if (amount > 0) {
                                                        map1.put(key, strike + (amount / (100.0F - Float.valueOf(Utils.saversClubSsrsDiscountList.get(discountIndex).discountPercentage)) * 100.0F - amount));
                                                    } else {
                                                        map1.put(key, strike);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (ssr.ssrCode.contains("PCRH")) {
                                    String key = getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")";
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                        for (int discountIndex = 0; discountIndex < Utils.saversClubSsrsDiscountList.size(); discountIndex++) {
                                            for (int codeIndex = 0; codeIndex < Utils.saversClubSsrsDiscountList.get(discountIndex).ssrCode.size(); codeIndex++) {
                                                if (Utils.saversClubSsrsDiscountList.get(discountIndex).ssrCode.get(codeIndex).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(discountIndex).discountPercentage != null) {
                                                    float strike = map1.get(key) == null ? 0f : map1.get(key);
                                                    if (amount > 0) {
                                                        map1.put(key, strike + (amount / (100.0F - Float.valueOf(Utils.saversClubSsrsDiscountList.get(discountIndex).discountPercentage)) * 100.0F - amount));
                                                    } else {
                                                        map1.put(key, strike);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (ssr.ssrCode.contains("PFL")) {
                                    String key = getString(R.string.pflytext2);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.pflytext2);
                                    }
                                } else if (!Utils.getDutyFreeNameEng(this, ssr.ssrCode).isEmpty()) {
                                    String key = getString(R.string.Duty_free);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.Duty_free);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("SF") || ssr.ssrCode.equalsIgnoreCase("SF1") || ssr.feeType.equalsIgnoreCase("SeatFee")) {
                                    String key = getString(R.string.seat);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    // free seats are left out while a bundle package is selected
                                    if (!(amount <= 0) || !SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                                        map.put(key, current + amount);
                                    }
                                    // Seat strike amounts are taken from the booking's seat
                                    // charges, not from this SSR, and are repeated for every seat
                                    // SSR.
                                    for (int k = 0; k < model.data.booking.breakdown.passengerTotals.seat.charges.size(); k++) {
                                        if (saversClubMember) {
                                            gettingTheSsrsStrikeAmount(map1, model.data.booking.breakdown.passengerTotals.seat.charges.get(k).code, model.data.booking.breakdown.passengerTotals.seat.charges.get(k).amount.floatValue(), R.string.seat);
                                        }
                                    }
                                } else if (ssr.ssrCode.contains("PCAR") || ssr.ssrCode.contains("PFLY")) {
                                    String key = getString(R.string.pflytext1);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.pflytext1);
                                    }
                                } else if (ssr.ssrCode.contains("PFCI")) {
                                    String key = getString(R.string.pflytext2);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.pflytext2);
                                    }
                                } else if (ssr.ssrCode.contains("VIVA") || ssr.ssrCode.contains("VIV1") || ssr.ssrCode.contains("VIV2") || ssr.ssrCode.contains("VIVC")) {
                                    String key = getString(R.string.vivlounge);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.vivlounge);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("WCHS") || ssr.ssrCode.equalsIgnoreCase("WCHC") || ssr.ssrCode.equalsIgnoreCase("WCHR")) {
                                    String key = getString(R.string.wheelchair_service);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.wheelchair_service);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("SPEQ") || ssr.ssrCode.equalsIgnoreCase("MUSI") || ssr.ssrCode.equalsIgnoreCase("TVS1") || ssr.ssrCode.equalsIgnoreCase("TVS2") || ssr.ssrCode.equalsIgnoreCase("NSBG")) {
                                    String key = getString(R.string.non_standard_baggage_text);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.non_standard_baggage_text);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("HSPC")) {
                                    String key = getString(R.string.Special_Assistance);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.Special_Assistance);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("HMAD") || ssr.ssrCode.equalsIgnoreCase("HMAA")) {
                                    String key = getString(R.string.Meet_And_Assist);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.Meet_And_Assist);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("HVIS")) {
                                    String key = getString(R.string.Visa_Delivery_AndImmigration_support);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.Visa_Delivery_AndImmigration_support);
                                    }
                                } else if (ssr.ssrCode.equalsIgnoreCase("UM")) {
                                    String key = getString(R.string.unaccompained_minor);
                                    float current = map.get(key) == null ? 0f : map.get(key);
                                    if (amount < 0) {
                                        amount = -amount;
                                    }
                                    map.put(key, current + amount);
                                    if (saversClubMember) {
                                        gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, R.string.unaccompained_minor);
                                    }
                                } else if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                                        && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                                        && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null
                                        && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                    // Any configured fly-ahead code is listed under
                                    // flyAHeadTextName.
                                    for (String eligibleCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                        if (eligibleCode != null && !eligibleCode.isEmpty() && ssr.ssrCode.equalsIgnoreCase(eligibleCode)) {
                                            float current = map.get(flyAHeadTextName) == null ? 0f : map.get(flyAHeadTextName);
                                            if (amount < 0) {
                                                amount = -amount;
                                            }
                                            map.put(flyAHeadTextName, current + amount);
                                            if (saversClubMember) {
                                                gettingTheSsrsStrikeAmount(map1, ssr.ssrCode, amount, Integer.getInteger(flyAHeadTextName));
                                            }
                                        }
                                    }
                                }
                            }
                            // Put after all SSRs have been read, so the GST row holds the total
                            // for the journey.
                            if (ssrGst > 0) {
                                map.put(getString(R.string.gst_text), ssrGst);
                            }
                        }
                    }
                }

                Set<Map.Entry<String, Float>> set = passengesHashMap.entrySet();
                Set<Map.Entry<String, Float>> strikeSet = passengesStrikeHashMap.entrySet();
                // The fare rows go into the travelTypes of this journey's last segment, in
                // insertion order.
                Iterator<Map.Entry<String, Float>> it_new = set.iterator();

                while (it_new.hasNext()) {
                    Map.Entry<String, Float> me = it_new.next();
                    String tempSTR = me.getValue().toString();

                    System.out.print(me.getKey() + ": ");
                    System.out.println(me.getValue());

                    String faretype = me.getKey().toString();

                    final View layoutInFlaterTravel = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fare_item_layout, null);
                    TextView faretypeText = layoutInFlaterTravel.findViewById(R.id.Journey_from_to_text);
                    TextView travelExtraText = layoutInFlaterTravel.findViewById(R.id.fare_type);
                    TextView fareamountText = layoutInFlaterTravel.findViewById(R.id.fare_amount);
                    LinearLayout savers_club_discount_layout = layoutInFlaterTravel.findViewById(R.id.savers_club_discount_layout);
                    TextView saver_club_strike_amount = layoutInFlaterTravel.findViewById(R.id.saver_club_strike_amount);
                    RelativeLayout travelExtraLayout = layoutInFlaterTravel.findViewById(R.id.fare_type_and_amount_layout);
                    LinearLayout passenger_type_layout = layoutInFlaterTravel.findViewById(R.id.passenger_type_layout);
                    TextView total_each_passenger_count = layoutInFlaterTravel.findViewById(R.id.total_each_passenger_count);

                    savers_club_discount_layout.setVisibility(View.GONE);
                    faretypeText.setTypeface(AppController.mediumFont);
                    travelExtraText.setTypeface(AppController.regularFont);
                    fareamountText.setTypeface(AppController.regularFont);

                    boolean isAdultFare = faretype.contains(getString(R.string.adult));
                    if (isAdultFare) {
                        if (faretype.contains(getString(R.string.adult))) {
                            passenger_type_layout.setVisibility(View.VISIBLE);
                            total_each_passenger_count.setText("" + adultCount);
                        } else {
                            passenger_type_layout.setVisibility(View.GONE);
                        }
                    } else if (faretype.contains(getString(R.string.child))) {
                        if (faretype.contains(getString(R.string.child))) {
                            passenger_type_layout.setVisibility(View.VISIBLE);
                            total_each_passenger_count.setText("" + childCount);
                        } else {
                            passenger_type_layout.setVisibility(View.GONE);
                        }
                    } else if (faretype.contains(getString(R.string.duo_seat))) {
                        if (faretype.contains(getString(R.string.duo_seat))) {
                            passenger_type_layout.setVisibility(View.VISIBLE);
                            total_each_passenger_count.setText("" + otsCount);
                        } else {
                            passenger_type_layout.setVisibility(View.GONE);
                        }
                    } else if (faretype.contains(getString(R.string.infant))) {
                        if (faretype.contains(getString(R.string.infant))) {
                            passenger_type_layout.setVisibility(View.VISIBLE);
                            total_each_passenger_count.setText("" + infantCount);
                        } else {
                            passenger_type_layout.setVisibility(View.GONE);
                        }
                    }

                    // A zero amount is detected through its string form "0.0". Zero rows are still
                    // shown for passenger types that have travellers, and hidden for all other
                    // rows.
                    if (tempSTR == null || tempSTR.equalsIgnoreCase("0.0")) {
                        // a zero fare is still listed for passenger types that are booked
                        travelExtraLayout.setVisibility(View.GONE);
                        travelExtraText.setVisibility(View.GONE);
                        if (faretype.contains(getString(R.string.adult))) {
                            if (adultCount > 0) {
                                travelExtraText.setVisibility(View.VISIBLE);
                                travelExtraText.setText("" + me.getKey());
                                travelExtraLayout.setVisibility(View.VISIBLE);
                                fareamountText.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                            } else if (adultCount == 0) {
                                travelExtraLayout.setVisibility(View.GONE);
                            }

                        } else if (faretype.contains(getString(R.string.child))) {
                            if (childCount > 0) {
                                travelExtraText.setVisibility(View.VISIBLE);
                                travelExtraText.setText("" + me.getKey());
                                travelExtraLayout.setVisibility(View.VISIBLE);
                                fareamountText.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                            } else if (childCount == 0) {
                                travelExtraLayout.setVisibility(View.GONE);

                            }

                        } else if (faretype.contains(getString(R.string.duo_seat))) {
                            if (otsCount > 0) {
                                travelExtraText.setVisibility(View.VISIBLE);
                                travelExtraText.setText("" + me.getKey());
                                travelExtraLayout.setVisibility(View.VISIBLE);
                                fareamountText.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                            } else if (otsCount == 0) {
                                travelExtraLayout.setVisibility(View.GONE);

                            }

                        } else if (faretype.contains(getString(R.string.infant))) {
                            if (infantCount > 0) {
                                travelExtraText.setVisibility(View.VISIBLE);
                                travelExtraText.setText("" + me.getKey());
                                travelExtraLayout.setVisibility(View.VISIBLE);
                                fareamountText.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                            } else if (infantCount == 0) {
                                travelExtraLayout.setVisibility(View.GONE);

                            }

                        }
                    } else {
                        travelExtraLayout.setVisibility(View.VISIBLE);
                        travelExtraText.setText("" + me.getKey());
                        if (me.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                            travelExtraText.setGravity(Utils.viewAlignHandleBasedOnLang());
                        }
                        fareamountText.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                    }

                    try {
                        // The strike row is looked up by the same label. Only a non-zero strike
                        // value shows the crossed-out amount.
                        for (Map.Entry<String, Float> mes : strikeSet) {
                            if (mes.getKey().equals(me.getKey())) {
                                String stringSavers = mes.getValue().toString();
                                if (stringSavers != null && !stringSavers.equalsIgnoreCase("0.0")) {
                                    savers_club_discount_layout.setVisibility(View.VISIBLE);
                                    saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(mes.getValue().toString())));
                                } else {
                                    savers_club_discount_layout.setVisibility(View.GONE);
                                }
                                break;
                            } else {
                                savers_club_discount_layout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    travelTypes.addView(layoutInFlaterTravel);
                }

                int travelExtraIndex = 0;
                for (Map.Entry<String, Float> extra : map.entrySet()) {
                    travelExtraIndex++;
                    final View layoutInFlaterExtra = layoutInflater.inflate(R.layout.fare_item_layout, null);
                    TextView extraTypeText = layoutInFlaterExtra.findViewById(R.id.fare_type);
                    TextView extraAmountText = layoutInFlaterExtra.findViewById(R.id.fare_amount);
                    RelativeLayout journeyExtraLayout = layoutInFlaterExtra.findViewById(R.id.Journey_wise_travel_extra_layout);
                    TextView journeyExtraText = layoutInFlaterExtra.findViewById(R.id.travelExtra_text);
                    LinearLayout extraSaversLayout = layoutInFlaterExtra.findViewById(R.id.savers_club_discount_layout);
                    TextView extraStrikeAmount = layoutInFlaterExtra.findViewById(R.id.saver_club_strike_amount);
                    ImageView onlySaversClubImage = layoutInFlaterExtra.findViewById(R.id.only_saversClubImage_view);
                    extraTypeText.setTypeface(AppController.regularFont);
                    extraAmountText.setTypeface(AppController.regularFont);
                    // the travel extras heading is shown above the first extra only
                    if (travelExtraIndex == 1) {
                        journeyExtraLayout.setVisibility(View.VISIBLE);
                        journeyExtraText.setText(getString(R.string.traveltext));
                    } else {
                        journeyExtraLayout.setVisibility(View.GONE);
                    }
                    try {
                        for (Map.Entry<String, Float> strike : map1.entrySet()) {
                            if (strike.getKey().equals(extra.getKey())) {
                                String strikeValue = strike.getValue().toString();
                                if (strikeValue != null && !strikeValue.equalsIgnoreCase("0.0")) {
                                    extraSaversLayout.setVisibility(View.VISIBLE);
                                    // The crossed-out price for an extra is its paid amount plus
                                    // the stored strike difference.
                                    double strikeTotal = Double.parseDouble(extra.getValue().toString()) + Double.parseDouble(strikeValue);
                                    extraStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(strikeTotal)));
                                    extraStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                } else {
                                    extraSaversLayout.setVisibility(View.GONE);
                                    onlySaversClubImage.setVisibility(View.VISIBLE);
                                }
                                break;
                            }
                            extraSaversLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    extraTypeText.setText("" + extra.getKey());
                    extraAmountText.setText(Utils.currency + " " + Utils.showPrice(extra.getValue().toString()));
                    if (extra.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                        extraTypeText.setGravity(Utils.viewAlignHandleBasedOnLang());
                    }
                    travelTypes.addView(layoutInFlaterExtra);
                }

                // booking level fees are shown under the last journey only
                if (journeys.size() > 0 && it == journeys.size() - 1) {
                    if (Utils.travelSsrsPriceSummaryResponse != null && Utils.travelSsrsPriceSummaryResponse.externalSsrs != null && Utils.travelSsrsPriceSummaryResponse.externalSsrs.size() > 0) {
                        HashMap<String, Double> tripAddProducts = new LinkedHashMap<>();
                        double dfarAmount = 0, cfarAmount = 0;
                        try {
                            for (int k = 0; k < Utils.travelSsrsPriceSummaryResponse.externalSsrs.size(); k++) {
                                if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).ssrCode.equalsIgnoreCase("DFAR")) {
                                    dfarAmount += Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).amount);
                                } else if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).ssrCode.equalsIgnoreCase("CFAR")) {
                                    cfarAmount += Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).amount);
                                }
                                // External SSRs that match a trip add setting are summed under
                                // their localised name, using the same locale precedence as the
                                // header.
                                if (Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null
                                        && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null
                                        && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null
                                        && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()) {
                                    for (int t = 0; t < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size(); t++) {
                                        if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).ssrCode != null
                                                && !Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).ssrCode.isEmpty()
                                                && Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).ssrCode.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(t).ssrFeecode)) {
                                            String tripAddName;
                                            if (Utils.languagelocale != null) {
                                                if (Utils.languagelocale.equalsIgnoreCase("ar")) {
                                                    tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(t).tripAddName.ar;
                                                } else {
                                                    tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(t).tripAddName.en;
                                                }
                                            } else if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar")) {
                                                tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(t).tripAddName.ar;
                                            } else {
                                                tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(t).tripAddName.en;
                                            }
                                            double tripAddAmount = Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(k).amount);
                                            if (tripAddProducts.containsKey(tripAddName)) {
                                                tripAddProducts.put(tripAddName, tripAddProducts.get(tripAddName) + tripAddAmount);
                                            } else {
                                                tripAddProducts.put(tripAddName, tripAddAmount);
                                            }
                                        }
                                    }
                                }
                            }
                            // Trip add products count as confirmed only in a plain booking flow,
                            // that is, not from modify, check-in or manage booking.
                            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !fromCheckIn && !fromManageBook) {
                                isTripAddProductsConfirmed = true;
                            }
                            if ((isTripAddProductsConfirmed || isTripAddProductsCancelled) && !tripAddProducts.isEmpty()) {
                                tripAddProduct_Amount_layout.removeAllViews();
                                tripAddProduct_Amount_layout.setVisibility(View.VISIBLE);
                                for (Map.Entry<String, Double> product : tripAddProducts.entrySet()) {
                                    View productView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tripadd_product_amount_layout, null);
                                    CustomTextView productName = productView.findViewById(R.id.tripAddProduct_Name_text);
                                    CustomTextView productAmount = productView.findViewById(R.id.tripAddProduct_amount);
                                    productName.setText(product.getKey());
                                    // In a modify flow or after cancellation, the product name is
                                    // struck through.
                                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen) || isTripAddProductsCancelled) {
                                        productName.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    }
                                    productAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(product.getValue())));
                                    tripAddProduct_Amount_layout.addView(productView);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (dfarAmount > 0) {
                            dfarfee_layout.setVisibility(View.VISIBLE);
                            dfarfee_text.setText(getString(R.string.dfar_text));
                            dfarfee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(dfarAmount)));
                        } else {
                            dfarfee_layout.setVisibility(View.GONE);
                        }
                        if (cfarAmount > 0) {
                            cfarfee_layout.setVisibility(View.VISIBLE);
                            cfarfee_text.setText(getString(R.string.cfar_text));
                            cfarfee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(cfarAmount)));
                        } else {
                            cfarfee_layout.setVisibility(View.GONE);
                        }
                    }

                    if (model.data.booking.breakdown.passengerTotals.services != null) {
                        double insuranceAmount = 0, carbonOffsetAmount = 0;
                        for (Breakdown.Charges charges : model.data.booking.breakdown.passengerTotals.services.charges) {
                            if (charges.code.contains("MINS")) {
                                // Insurance and carbon offset charges are made positive in place
                                // inside the booking model. Running this again therefore leaves
                                // them positive.
                                if (charges.amount.floatValue() < 0.0) {
                                    charges.amount = -charges.amount;
                                }
                                insuranceAmount += charges.amount;
                            } else if (charges.code.contains("CO2")) {
                                if (charges.amount.floatValue() < 0.0) {
                                    charges.amount = -charges.amount;
                                }
                                carbonOffsetAmount += charges.amount;
                            }
                        }
                        if (insuranceAmount > 0) {
                            insurance_layout.setVisibility(View.VISIBLE);
                            insurance_text.setText(getString(R.string.insurance));
                            insurance_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(insuranceAmount)));
                        } else {
                            insurance_layout.setVisibility(View.GONE);
                        }

                        try {
                            if (totalPenalityAmount > 0) {
                                psf_layout.setVisibility(View.VISIBLE);
                                String stringForPSF = "";
                                // The label for payment gateway fees comes from the cross-airline
                                // resources for the current language. If it is missing, the
                                // layout's own text stays.
                                if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar") || Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar")) {
                                    if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar.isEmpty()) {
                                        stringForPSF = Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar;
                                    } else {
                                        stringForPSF = "";
                                    }
                                } else {
                                    if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText.en != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.en.isEmpty()) {
                                        stringForPSF = Utils.crossAirlineResourcesResponse.serviceChanrgesText.en;
                                    } else {
                                        stringForPSF = "";
                                    }
                                }
                                if (stringForPSF != null && !stringForPSF.isEmpty()) {
                                    psf_text.setText(stringForPSF);
                                }
                                psf_amount.setText(Utils.currency + " " + (Utils.showPrice(String.valueOf(totalPenalityAmount))));
                            } else {
                                psf_layout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (carbonOffsetAmount > 0) {
                            carbon_off_set_layout.setVisibility(View.VISIBLE);
                            carbon_off_set_text.setText(getString(R.string.carbon_foot_print));
                            carbon_off_set_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(carbonOffsetAmount)));
                        } else {
                            carbon_off_set_layout.setVisibility(View.GONE);
                        }
                    }

                    final List<Booking.Services> oPFList = new ArrayList<>();
                    try {
                        if (model.data.booking.passengers != null) {
                            if (model.data.booking.passengers.size() > 0) {
                                for (int g1 = 0; g1 < model.data.booking.passengers.size(); g1++) {
                                    if (model.data.booking.passengers.get(g1).value.fees != null) {
                                        if (model.data.booking.passengers.get(g1).value.fees.size() > 0) {
                                            for (int j1 = 0; j1 < model.data.booking.passengers.get(g1).value.fees.size(); j1++) {
                                                if (model.data.booking.passengers.get(g1).value.fees.get(j1).code != null && !model.data.booking.passengers.get(g1).value.fees.get(j1).code.isEmpty()) {

                                                    if (!model.data.booking.passengers.get(g1).value.fees.get(j1).code.isEmpty()) {
                                                        // OPF fees that are not overridden and have positive
                                                        // charges are summed. The service fee row still
                                                        // stays hidden either way.
                                                        if (model.data.booking.passengers.get(g1).value.fees.get(j1).code.toUpperCase().equalsIgnoreCase("OPF")) {
                                                            if (!model.data.booking.passengers.get(g1).value.fees.get(j1).override) {
                                                                oPFList.add(model.data.booking.passengers.get(g1).value.fees.get(j1));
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
                    if (oPFList.size() > 0) {
                        Float totalOPFAmount = 0f;
                        for (Booking.Services services : oPFList) {
                            if (services.serviceCharges != null && services.serviceCharges.size() > 0) {
                                for (Booking.ServiceCharge charge : services.serviceCharges) {
                                    if (charge.amount > 0) {
                                        totalOPFAmount += charge.amount;
                                    }
                                }
                            }
                        }
                        if (totalOPFAmount > 0) {
                            servicefee_layout.setVisibility(View.GONE);
                            servicefee_text.setText(getString(R.string.serviceFee_text));
                            servicefee_amount.setText(Utils.currency + " " + (Utils.showPrice(String.valueOf(totalOPFAmount))));
                        } else {
                            servicefee_layout.setVisibility(View.GONE);
                        }
                    } else {
                        servicefee_layout.setVisibility(View.GONE);
                    }

                    // Spoilage fee for Handle Special Meals
                    float spoilageFee = 0;
                    try {
                        // The spoilage total is shown only when it is positive.
                        if (model.data.booking.breakdown != null && model.data.booking.breakdown.passengerTotals != null && model.data.booking.breakdown.passengerTotals.spoilage != null && model.data.booking.breakdown.passengerTotals.spoilage != null && model.data.booking.breakdown.passengerTotals.spoilage.total > 0) {
                            spoilageFee = model.data.booking.breakdown.passengerTotals.spoilage.total;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (spoilageFee > 0) {
                        spoilagefee_layout.setVisibility(View.VISIBLE);
                        spoilagefee_text.setText(getString(R.string.spoilage_text));
                        spoilagefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(spoilageFee)));
                    } else {
                        spoilagefee_layout.setVisibility(View.GONE);
                    }

                    try {
                        if (model != null && model.data != null && model.data.booking != null && model.data.booking.passengers != null) {
                            boolean isRegistered = false;
                            float totalFareLock = 0;
                            for (int it2 = 0; it2 < model.data.booking.passengers.size(); it2++) {
                                if (model.data.booking.passengers.get(it2).value != null) {


                                    if (model.data.booking.passengers.get(it2).value.fees != null) {

                                        for (int it1 = 0; it1 < model.data.booking.passengers.get(it2).value.fees.size(); it1++) {
                                            // A passenger fee whose code matches a hold fare rule
                                            // marks the booking as registered for fare lock. The
                                            // amount shown is the rule's amount, not the charged
                                            // one, and a later match replaces an earlier one.
                                            if (model.data.booking.passengers.get(it2).value.fees.get(it1).code != null && Utils.getfarelockfeedetails != null && Utils.getfarelockfeedetails.response != null && Utils.getfarelockfeedetails.response.holdFareRules != null) {
                                                for (int i = 0; i < Utils.getfarelockfeedetails.response.holdFareRules.size(); i++) {
                                                    if (model.data.booking.passengers.get(it2).value.fees.get(it1).code.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(i).feeCode)) {
                                                        if (model.data.booking.passengers.get(it2).value.fees.get(it1).serviceCharges != null && model.data.booking.passengers.get(it2).value.fees.get(it1).serviceCharges.get(0).amount != 0F) {
                                                            totalFareLock = Float.parseFloat(Utils.getfarelockfeedetails.response.holdFareRules.get(i).amount);
                                                        }
                                                        isRegistered = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (isRegistered) {
                                // A registered fare lock with a zero rule amount shows no row.
                                if (totalFareLock != 0.0) {
                                    farelock_layout.setVisibility(View.VISIBLE);
                                    farelock_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalFareLock)));
                                    farelock_amount.setTypeface(AppController.regularFont);
                                    if (Utils.languagelocale != null) {
                                        if (Utils.languagelocale.equals("ar")) {
                                            farelock_text.setText("الشروط والأحكام");
                                        } else {
                                            farelock_text.setText(R.string.fare_lock_fee);
                                        }
                                    } else if (Utils.devicelocale != null) {
                                        if (Utils.devicelocale.equals("ar")) {
                                            farelock_text.setText("الشروط والأحكام");
                                        } else {
                                            farelock_text.setText(R.string.fare_lock_fee);
                                        }
                                    }
                                    farelock_text.setTypeface(AppController.regularFont);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The journey header inside each card is hidden before the card is added.
                flightresult.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                flight_details.addView(flightresult);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Resolves a bundle code to its display name, matched case-insensitively. The app language
     * locale takes precedence over the device locale. With "ar" the Arabic name is used, and any
     * other locale uses the English name. If the chosen name is null or empty, the code itself is
     * returned. If no entry matches, the result is the input code, but it is "" when the bundle
     * list is missing or empty.
     */
    public String returnSelectedBundleName(String bundlePrCode) {
        String bundleName = "";
        try {
            if (Utils.bundleFareDetailsSettingsData != null) {
                if (Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                    for (int b = 0; b < Utils.bundleFareDetailsSettingsData.bundleData.size(); b++) {
                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlecode.equalsIgnoreCase(bundlePrCode)) {
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename != null) {
                                if (Utils.languagelocale != null) {
                                    if (Utils.languagelocale.equals("ar")) {
                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.ar != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.ar.isEmpty()) {
                                            bundlePrCode = Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.ar;
                                        }
                                    } else {
                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.en != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.en.isEmpty()) {
                                            bundlePrCode = Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.en;
                                        }
                                    }
                                    return bundlePrCode;
                                } else if (Utils.devicelocale != null) {
                                    if (Utils.devicelocale.equals("ar")) {
                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.ar != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.ar.isEmpty()) {
                                            bundlePrCode = Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.ar;
                                        }
                                    } else {
                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.en != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.en.isEmpty()) {
                                            bundlePrCode = Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.en;
                                        }
                                    }
                                    return bundlePrCode;
                                }
                                // Reached only when both locales are null. The result is then the
                                // input code if an earlier entry did not match, otherwise "".
                                break;
                            }
                        } else {
                            // Written on every non-matching entry, so an unmatched code comes back
                            // unchanged.
                            bundleName = bundlePrCode;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null bundlecode in an entry, ends the lookup with whatever
            // bundleName held at that point.
            e.printStackTrace();
        }
        return bundleName;
    }

    /**
     * Maps a fee code to its bundle code. A match on bundlefeecode wins and stops the loop. Each
     * non-matching entry before that rescans the bundle fare response list and overwrites
     * bundleCode. If that response list is null or empty, the fee code itself is returned.
     */
    public String returnBundleCode(String feeCode) {
        String bundleCode = "";
        try {
            if (Utils.bundleFareDetailsSettingsData != null) {
                if (Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                    for (int b = 0; b < Utils.bundleFareDetailsSettingsData.bundleData.size(); b++) {
                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlefeecode.equalsIgnoreCase(feeCode)) {
                            bundleCode = Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlecode;
                            break;
                        } else {
                            try {
                                if (Utils.getBundleFareDetailsResponseData != null && !Utils.getBundleFareDetailsResponseData.isEmpty()) {
                                    for (int bu = 0; bu < Utils.getBundleFareDetailsResponseData.size(); bu++) {
                                        if (Utils.getBundleFareDetailsResponseData.get(bu).feeCode != null && !Utils.getBundleFareDetailsResponseData.get(bu).feeCode.isEmpty() && feeCode.equalsIgnoreCase(Utils.getBundleFareDetailsResponseData.get(bu).feeCode)) {
                                            bundleCode = Utils.getBundleFareDetailsResponseData.get(bu).bundleCode;
                                            break;
                                        }
                                    }
                                } else {
                                    bundleCode = feeCode;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundleCode;
    }

    /**
     * True only when some configured bundle has this fee code, ignoring case. It is false when the
     * settings are missing or empty.
     */
    public boolean checkIsBundleOrNot(String feeCode) {
        boolean isBundleOrNot = false;
        try {
            if (Utils.bundleFareDetailsSettingsData != null) {
                if (Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                    for (int b = 0; b < Utils.bundleFareDetailsSettingsData.bundleData.size(); b++) {
                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlefeecode.equalsIgnoreCase(feeCode)) {
                            isBundleOrNot = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBundleOrNot;
    }

    /**
     * True when either journey departs 24 or more hours from now. The second date is parsed only
     * when the first is under 24 hours. Unparseable or null dates count as 0 hours.
     */
    private boolean getHoursDiffreence(String jrnOneDate, String jrnScndDate) {
        boolean isGreater24 = false;
        try {
            int mealsdifference = getMealsHours(jrnOneDate, "yyyy-MM-dd'T'HH:mm:ss");
            if (mealsdifference >= 24) {
                isGreater24 = true;
            } else {
                int nxtmealsdifference = getMealsHours(jrnScndDate, "yyyy-MM-dd'T'HH:mm:ss");
                if (nxtmealsdifference >= 24) {
                    isGreater24 = true;
                }
            }
        } catch (Exception e) {
            isGreater24 = false;
            e.printStackTrace();
        }
        return isGreater24;
    }

    /**
     * Uses a 48-hour threshold, with the same hour calculation as the meals check.
     */
    private boolean getHoursDiffreencePcrk(String jrnDate) {
        boolean isGreater48 = false;
        try {
            int difference = getMealsHours(jrnDate, "yyyy-MM-dd'T'HH:mm:ss");
            if (difference >= 48) {
                isGreater48 = true;
            }
        } catch (Exception e) {
            isGreater48 = false;
            e.printStackTrace();
        }
        return isGreater48;
    }

    /**
     * Applies a 4-hour cut-off per journey. The two fields are only ever set to true here and are
     * never cleared, so they keep their value across calls. The result is true only when the
     * second journey passes the cut-off, except when the exception path below is taken.
     */
    private boolean getBaggageDiff(String jrnyOneDate, String jrnyScndDate) {
        boolean isFiveHrsMins = false;
        boolean isFirstAllowed;
        try {
            int frstBaggagedifference = getBaggageHoursDiff(jrnyOneDate, "yyyy-MM-dd'T'HH:mm:ss");
            if (frstBaggagedifference >= 4) {
                isFirstJrnyBaggageAllowed = true;
                isFirstAllowed = true;
            } else {
                isFirstAllowed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached only if something outside the hour calculation throws, because that
            // calculation catches its own exceptions.
            return false;
        }
        try {
            int scndBaggagedifference = getBaggageHoursDiff(jrnyScndDate, "yyyy-MM-dd'T'HH:mm:ss");
            if (scndBaggagedifference >= 4) {
                isSecndBaggageJrnyAllowed = true;
                List<?> journeySsrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
                if (!isFirstJrnyBaggageAllowed) {
                    List<?> ssrAvailabilitiesList = new ArrayList<>(journeySsrs);
                    ssrAvailabilitiesList.remove(0);
                }
                isFiveHrsMins = true;
            }
        } catch (Exception e) {
            // on failure for the second journey, fall back to the first journey's result
            isFiveHrsMins = isFirstAllowed;
            e.printStackTrace();
        }
        return isFiveHrsMins;
    }

    /**
     * Returns the whole hours from the current time to productDate. Parse failures and a null date
     * give 0. Example: 30h 40m ahead gives hour 6 and day 1, so the result is 6 + 24 = 30.
     */
    private int getMealsHours(String productDate, String productDateFormat) {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(productDateFormat);
        int difHours = 0;
        if (productDate != null) {
            try {
                // The current time is shifted through Utils.dateToUTC before the subtraction. The
                // parsed date uses the formatter's default time zone.
                currentTime = Utils.dateToUTC(currentTime);
                Date productDat = formatter.parse(productDate);
                long diff = productDat.getTime() - currentTime.getTime();
                // sec is always in the range -59..59, so TimeUnit.SECONDS.toHours(sec) below is
                // always 0. It never changes the result.
                long sec = diff / 1000 % 60;
                long hour = diff / (60 * 60 * 1000) % 24;
                // Days are added only when the date is a full day or more ahead. For past dates
                // only the remainder hours remain. For example, 30 hours ago gives -6, not -30.
                long day = diff / (24 * 60 * 60 * 1000);
                difHours = (int) hour;
                if (day > 0) {
                    long conCurrenToHrs = day * 24;
                    conCurrenToHrs = conCurrenToHrs - TimeUnit.SECONDS.toHours(sec);
                    difHours = difHours + (int) conCurrenToHrs;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return difHours;
    }

    /**
     * Uses the same arithmetic as getMealsHours. It returns whole hours until productDate, with 0
     * for a null or unparseable date.
     */
    private int getBaggageHoursDiff(String productDate, String productDateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(productDateFormat);
        Date currentTime = new Date();
        int difHours = 0;
        if (productDate != null) {
            try {
                currentTime = Utils.dateToUTC(currentTime);
                Date productDat = formatter.parse(productDate);
                long diff = productDat.getTime() - currentTime.getTime();
                long sec = diff / 1000 % 60;
                long hour = diff / (60 * 60 * 1000) % 24;
                long day = diff / (24 * 60 * 60 * 1000);
                difHours = (int) hour;
                // Dates in the past keep only the hour remainder, so they can still produce a
                // negative value greater than -24.
                if (day > 0) {
                    long conCurrenToHrs = day * 24;
                    conCurrenToHrs = conCurrenToHrs - TimeUnit.SECONDS.toHours(sec);
                    difHours = difHours + (int) conCurrenToHrs;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return difHours;
    }

    /* class comment of TravelExtrasActivity.13.java:
     * Screen that lists the travel extras (SSR add-ons) a passenger can buy for a booking and reacts
     * to taps on each row through the adapter's layout-click listener.
     */


       /**
        * Origin, destination and key of one leg. It is used only to build the "origin|destination"
        * sector string for the meal check in the modify flow.
        */
       class legSetup {
              String destion;
              String soucre;
              String legkey;
       }

       // Builds the list of travel extras offered for the booking from the SSR availability, filters and orders it, and shows it.
       private void showtravelextras() {
              // True when any passenger has the type code "OTS". The fly-ahead extra is then
              // offered only if the settings allow duo seats.
              boolean isOTSAvailable = false;
              // Any exception while scanning passengers is printed and ignored, so isOTSAvailable
              // stays false in that case.
              try {
                     if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.passengers != null && !bookingData.data.booking.passengers.isEmpty()) {
                            for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                                   if (passenger.value != null && passenger.value.passengerTypeCode != null && !passenger.value.passengerTypeCode.isEmpty() && passenger.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                          isOTSAvailable = true;
                                          break;
                                   }
                            }
                     }
              } catch (Exception ex) {
                     ex.printStackTrace();
              }

              // To Check Multisegment case
              boolean isMultiSegmentJourney = false;
              // A journey counts as multi-segment when it has more than one segment. One such
              // journey is enough to switch fly-ahead handling to isComingFlyAHeadSsrApplicaple.
              try {
                     // journeys is not null-checked before isEmpty. A null list throws, the catch
                     // prints it, and the flag stays false.
                     if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.passengers != null && !bookingData.data.booking.journeys.isEmpty()) {
                            for (Journeys journeys : bookingData.data.booking.journeys) {
                                   if (journeys.segments != null && !journeys.segments.isEmpty()) {
                                          if (journeys.segments.size() > 1) {
                                                 isMultiSegmentJourney = true;
                                                 break;
                                          }
                                   }
                            }
                     }
              } catch (Exception ex) {
                     ex.printStackTrace();
              }

              // In check-in, the segmentKey is picked before any SSR is processed. The last
              // segment whose origin and destination match wins.
              if (fromCheckIn) {
                     for (int j = 0; j < segmentSsrs.size(); j++) {
                            if (segmentSsrs.get(j).segmentDetails.destination.equalsIgnoreCase(desitnation) && segmentSsrs.get(j).segmentDetails.origin.equalsIgnoreCase(origin)) {
                                   segmentKey = segmentSsrs.get(j).segmentKey;
                            }
                     }
              }

              // Journey-level SSRs come first, so their entries sit ahead of segment and leg
              // entries in journeylist. Dedup keeps the first entry per name, so a journey-level
              // code wins when the same label appears at several levels.
              if (journeySSrs != null) {
                     for (int j = 0; j < journeySSrs.size(); j++) {
                            // Each journey is wrapped separately. A failure inside one journey
                            // skips the rest of that journey's SSRs but not the other journeys.
                            try {
                                   boolean isProceed = true;
                                   // In check-in only the selected journey is processed. All other
                                   // journeys are skipped whole.
                                   if (fromCheckIn && !journeySSrs.get(j).journeyKey.equals(selectedJourneyKeyInCheckInFlow)) {
                                          isProceed = false;
                                   }

                                   if (isProceed) {
                                          for (SsrAvailabilityv2.Meals meals : journeySSrs.get(j).ssrs) {
                                                 boolean isFlyAheadSeatSsrApplicablePax = false;
                                                 // A code listed in flyaheadEligibleSSRCodes skips
                                                 // the passenger-selection check below. Fly-ahead
                                                 // seats are then offered in check-in even when no
                                                 // selected passenger appears in its availability.
                                                 if (fromCheckIn && Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                        for (String flyAheadEligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                               // Empty or null codes in the settings list are
                                                               // ignored and never match.
                                                               if (flyAheadEligibleSsrCode != null && !flyAheadEligibleSsrCode.isEmpty()) {
                                                                      if (meals.ssrCode.equalsIgnoreCase(flyAheadEligibleSsrCode)) {
                                                                             isFlyAheadSeatSsrApplicablePax = true;
                                                                      }
                                                               }
                                                        }
                                                 }

                                                 // In check-in, an SSR is kept only if at least one
                                                 // of its availability entries has a passenger key
                                                 // found in the singleton's passenger list. Keys are
                                                 // compared case-insensitively.
                                                 boolean isPaxSelectedInCheckin = false;
                                                 if (fromCheckIn && !isFlyAheadSeatSsrApplicablePax) {
                                                        // passengersAvailability is dereferenced directly. A
                                                        // null list throws and aborts the rest of this
                                                        // journey through the outer catch.
                                                        if (meals.passengersAvailability.size() > 0) {
                                                               for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                                                                      if (passengersAvailability.value.passengerKey != null && !passengersAvailability.value.passengerKey.isEmpty()) {
                                                                             for (TripsDetailModel tripsDetailModel : SingeltonClass.Instance().getPasslist()) {
                                                                                    if (tripsDetailModel.getPasskey() != null && !tripsDetailModel.getPasskey().isEmpty()) {
                                                                                           if (passengersAvailability.value.passengerKey.equalsIgnoreCase(tripsDetailModel.getPasskey())) {
                                                                                                  isPaxSelectedInCheckin = true;
                                                                                                  // This break leaves only the inner passenger loop.
                                                                                                  // Remaining availability entries are still scanned,
                                                                                                  // which does not change the result once the flag is
                                                                                                  // true.
                                                                                                  break;
                                                                                           }
                                                                                    }
                                                                             }
                                                                      }
                                                               }
                                                        }
                                                 }

                                                 boolean isProceedSsr = true;
                                                 // Outside check-in every SSR proceeds. Inside
                                                 // check-in an SSR needs a selected passenger or a
                                                 // fly-ahead-eligible code.
                                                 if (fromCheckIn && !isPaxSelectedInCheckin && !isFlyAheadSeatSsrApplicablePax) {
                                                        isProceedSsr = false;
                                                 }

                                                 if (isProceedSsr) {
                                                        // A fresh model is created per SSR. It is added to
                                                        // journeylist only when a branch below accepts the
                                                        // code.
                                                        TravelExtrasModel travelExtrasModel = new TravelExtrasModel();

                                                        // SSRs without both a type and a code are ignored
                                                        // entirely.
                                                        if (meals.ssrType != null && !meals.ssrType.isEmpty() && meals.ssrCode != null && !meals.ssrCode.isEmpty()) {

                                                               // The branches below are checked in order and only
                                                               // the first match applies. For example, a "Standard"
                                                               // HMAD never reaches the generic fly-ahead branch at
                                                               // the end.
                                                               if ((meals.ssrCode.equals("HMAD") || meals.ssrCode.equals("HMAA")) && meals.ssrType.equals("Standard")) {

                                                                      // In the modify-flight flows with exactly one
                                                                      // journey being modified, the extra is offered only
                                                                      // on that journey. Position 1 selects journeys[1];
                                                                      // any other position selects journeys[0].
                                                                      if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                             List<Journeys> list = new ArrayList<>();
                                                                             if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                                    list = bookingData.data.booking.journeys;
                                                                             }
                                                                             // When more than one journey is being modified, or
                                                                             // the size is not 1, the extra is offered on every
                                                                             // journey that passes the time check.
                                                                             if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                                    List<Journeys> modifyJourney = new ArrayList<>();

                                                                                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                           // This assumes the booking has at least two journeys
                                                                                           // when the modify position is 1. Otherwise get(1)
                                                                                           // throws and the outer per-journey catch skips this
                                                                                           // journey.
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                                    } else {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                                    }

                                                                                    // A modified journey with an empty or null key never
                                                                                    // matches, so nothing is added for it.
                                                                                    if (modifyJourney.get(0).journeyKey != null && !modifyJourney.get(0).journeyKey.isEmpty()) {
                                                                                           if (journeySSrs.get(j).journeyKey.equalsIgnoreCase(modifyJourney.get(0).journeyKey)) {
                                                                                                  // The extra is added only when the time helper
                                                                                                  // returns false for this journey's UTC time derived
                                                                                                  // from its key. The same gate appears in almost
                                                                                                  // every branch below.
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.Meet_And_Assist));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             } else {
                                                                                    if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                           travelExtrasModel.setSsrname(getString(R.string.Meet_And_Assist));
                                                                                           travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                           journeylist.add(travelExtrasModel);
                                                                                    }
                                                                             }
                                                                      } else {
                                                                             if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.Meet_And_Assist));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrCode.equals("HVIS") && meals.ssrType.equals("Standard")) {
                                                                      if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                             List<Journeys> list = new ArrayList<>();
                                                                             if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                                    list = bookingData.data.booking.journeys;
                                                                             }
                                                                             if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                                    List<Journeys> modifyJourney = new ArrayList<>();

                                                                                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                                    } else {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                                    }

                                                                                    if (modifyJourney.get(0).journeyKey != null && !modifyJourney.get(0).journeyKey.isEmpty()) {
                                                                                           if (journeySSrs.get(j).journeyKey.equalsIgnoreCase(modifyJourney.get(0).journeyKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.Visa_Delivery_AndImmigration_support));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             } else {
                                                                                    if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                           travelExtrasModel.setSsrname(getString(R.string.Visa_Delivery_AndImmigration_support));
                                                                                           travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                           journeylist.add(travelExtrasModel);
                                                                                    }
                                                                             }
                                                                      } else {
                                                                             if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.Visa_Delivery_AndImmigration_support));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrCode.equals("HSPC") && meals.ssrType.equals("Standard")) {
                                                                      if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                             List<Journeys> list = new ArrayList<>();
                                                                             if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                                    list = bookingData.data.booking.journeys;
                                                                             }
                                                                             if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                                    List<Journeys> modifyJourney = new ArrayList<>();

                                                                                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                                    } else {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                                    }

                                                                                    if (modifyJourney.get(0).journeyKey != null && !modifyJourney.get(0).journeyKey.isEmpty()) {
                                                                                           if (journeySSrs.get(j).journeyKey.equalsIgnoreCase(modifyJourney.get(0).journeyKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.Special_Assistance));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             } else {
                                                                                    if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                           travelExtrasModel.setSsrname(getString(R.string.Special_Assistance));
                                                                                           travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                           journeylist.add(travelExtrasModel);
                                                                                    }
                                                                             }
                                                                      } else {
                                                                             if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.Special_Assistance));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrCode.equals("PFLY") && meals.ssrType.equals("Standard")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             if (journeySSrs.get(j).journeyDetails.origin.equalsIgnoreCase("kwi")) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.parfly));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrCode.equals("PCAR") && meals.ssrType.equals("Standard")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             if (journeySSrs.get(j).journeyDetails.origin.equalsIgnoreCase("kwi")) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.parfly));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrCode != null && meals.ssrCode.equalsIgnoreCase("CB07")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.extra_handBaggage_text));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               } else if (meals.ssrCode.equals("PRRT") && meals.ssrType.equals("Standard")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.priority_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               } else if (meals.ssrCode != null && meals.ssrCode.equalsIgnoreCase("XBPT")) {
                                                                      if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                             List<Journeys> list = new ArrayList<>();
                                                                             if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                                    list = bookingData.data.booking.journeys;
                                                                             }
                                                                             if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                                    List<Journeys> modifyJourney = new ArrayList<>();

                                                                                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                                    } else {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                                    }

                                                                                    if (modifyJourney.get(0).journeyKey != null && !modifyJourney.get(0).journeyKey.isEmpty()) {
                                                                                           if (journeySSrs.get(j).journeyKey.equalsIgnoreCase(modifyJourney.get(0).journeyKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.crossAirLineBaggage));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             } else {
                                                                                    if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                           travelExtrasModel.setSsrname(getString(R.string.crossAirLineBaggage));
                                                                                           travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                           journeylist.add(travelExtrasModel);
                                                                                    }
                                                                             }
                                                                      } else {
                                                                             if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.crossAirLineBaggage));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrType != null && meals.ssrType.equals("BaggageAllowance")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.baggage));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               } else if (((meals.ssrCode.equals("PCRT")) || (meals.ssrCode.equals("PCRI"))) && meals.ssrType.equals("Standard")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             if (journeySSrs.get(j).journeyDetails.origin.equalsIgnoreCase("kwi")) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if ((meals.ssrCode.equals("PCRK")) && meals.ssrType.equals("Standard")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             if (!journeySSrs.get(j).journeyDetails.origin.equalsIgnoreCase("kwi")) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if ((meals.ssrCode.equals("PCRH")) && meals.ssrType.equals("Standard")) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             if (!journeySSrs.get(j).journeyDetails.origin.equalsIgnoreCase("kwi")) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrType != null && !meals.ssrType.isEmpty() && meals.ssrCode != null && !meals.ssrCode.isEmpty() && (meals.ssrType.equalsIgnoreCase("Standard") && (meals.ssrCode.equalsIgnoreCase("SPEQ") || meals.ssrCode.equalsIgnoreCase("MUSI") || meals.ssrCode.equalsIgnoreCase("TVS1") || meals.ssrCode.equalsIgnoreCase("TVS2") || meals.ssrCode.equalsIgnoreCase("NSBG")))) {
                                                                      if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                             List<Journeys> list = new ArrayList<>();
                                                                             if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                                    list = bookingData.data.booking.journeys;
                                                                             }
                                                                             if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                                    List<Journeys> modifyJourney = new ArrayList<>();

                                                                                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                                    } else {
                                                                                           modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                                    }

                                                                                    if (modifyJourney.get(0).journeyKey != null && !modifyJourney.get(0).journeyKey.isEmpty()) {
                                                                                           if (journeySSrs.get(j).journeyKey.equalsIgnoreCase(modifyJourney.get(0).journeyKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.non_standard_baggage_text));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             } else {
                                                                                    if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                           travelExtrasModel.setSsrname(getString(R.string.non_standard_baggage_text));
                                                                                           travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                           journeylist.add(travelExtrasModel);
                                                                                    }
                                                                             }
                                                                      } else {
                                                                             if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.non_standard_baggage_text));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else if (meals.ssrCode != null && !meals.ssrCode.isEmpty() && meals.ssrType != null && !meals.ssrType.isEmpty()) {
                                                                      // Failures here are caught locally, so a bad
                                                                      // fly-ahead setting drops only this SSR and not the
                                                                      // rest of the journey.
                                                                      try {
                                                                             if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                                                    for (String flyAheadEligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                                                           if (flyAheadEligibleSsrCode != null && !flyAheadEligibleSsrCode.isEmpty()) {
                                                                                                  // If the settings list contains the same code twice,
                                                                                                  // the same model can be added twice. Dedup by name
                                                                                                  // removes the repeat later.
                                                                                                  if (meals.ssrCode.equalsIgnoreCase(flyAheadEligibleSsrCode)) {
                                                                                                         if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                                                                // In the modify flows, fly-ahead is offered when the
                                                                                                                // modify flow is enabled in the settings (enabling
                                                                                                                // flows non-null and the modify flag set) or when
                                                                                                                // the booking is an IROP.
                                                                                                                if (Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEnablingFlows != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEnablingFlows.isEnabledForModifyFlow || isIrop) {
                                                                                                                       List<Journeys> list = new ArrayList<>();
                                                                                                                       if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                                                                              list = bookingData.data.booking.journeys;
                                                                                                                       }
                                                                                                                       if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                                                                              List<Journeys> modifyJourney = new ArrayList<>();

                                                                                                                              if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                                                                     modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                                                                              } else {
                                                                                                                                     modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                                                                              }

                                                                                                                              if (modifyJourney.get(0).journeyKey != null && !modifyJourney.get(0).journeyKey.isEmpty()) {
                                                                                                                                     if (journeySSrs.get(j).journeyKey.equalsIgnoreCase(modifyJourney.get(0).journeyKey)) {
                                                                                                                                            // Duo Seat Condition
                                                                                                                                            if (isOTSAvailable) {
                                                                                                                                                   if (Utils.flyAHeadSettingDetailsResponseData.response.data.isApplicableForDuoSeat) {
                                                                                                                                                          // Multi-segment bookings hand the decision to
                                                                                                                                                          // isComingFlyAHeadSsrApplicaple, passing the model,
                                                                                                                                                          // the SSR, the journey key and the journeys to
                                                                                                                                                          // consider. That helper is then responsible for
                                                                                                                                                          // adding to journeylist; no time check is made here.
                                                                                                                                                          if (isMultiSegmentJourney) {
                                                                                                                                                                 isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, modifyJourney);
                                                                                                                                                          } else {
                                                                                                                                                                 if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                                                        travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                                                        travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                                                        journeylist.add(travelExtrasModel);
                                                                                                                                                                 }
                                                                                                                                                          }
                                                                                                                                                   }
                                                                                                                                            } else {
                                                                                                                                                   if (isMultiSegmentJourney) {
                                                                                                                                                          isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, modifyJourney);
                                                                                                                                                   } else {
                                                                                                                                                          if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                                                 travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                                                 travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                                                 journeylist.add(travelExtrasModel);
                                                                                                                                                          }
                                                                                                                                                   }
                                                                                                                                            }
                                                                                                                                     }
                                                                                                                              }
                                                                                                                       } else {
                                                                                                                              // Duo Seat Condition
                                                                                                                              if (isOTSAvailable) {
                                                                                                                                     // When more than one journey is being modified, the
                                                                                                                                     // whole journeys list is passed to the multi-segment
                                                                                                                                     // check instead of only the modified journey.
                                                                                                                                     if (Utils.flyAHeadSettingDetailsResponseData.response.data.isApplicableForDuoSeat) {
                                                                                                                                            if (isMultiSegmentJourney) {
                                                                                                                                                   isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, list);
                                                                                                                                            } else {
                                                                                                                                                   if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                                          travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                                          travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                                          journeylist.add(travelExtrasModel);
                                                                                                                                                   }
                                                                                                                                            }
                                                                                                                                     }
                                                                                                                              } else {
                                                                                                                                     if (isMultiSegmentJourney) {
                                                                                                                                            isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, list);
                                                                                                                                     } else {
                                                                                                                                            if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                                   travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                                   travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                                   journeylist.add(travelExtrasModel);
                                                                                                                                            }
                                                                                                                                     }
                                                                                                                              }
                                                                                                                       }
                                                                                                                }
                                                                                                         } else if (fromCheckIn) {
                                                                                                                if (Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEnablingFlows != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEnablingFlows.isEnabledForCheckinFlow) {
                                                                                                                       // Duo Seat Condition
                                                                                                                       if (isOTSAvailable) {
                                                                                                                              if (Utils.flyAHeadSettingDetailsResponseData.response.data.isApplicableForDuoSeat) {
                                                                                                                                     if (isMultiSegmentJourney) {
                                                                                                                                            isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, new ArrayList<>());
                                                                                                                                     } else {
                                                                                                                                            if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                                   travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                                   travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                                   journeylist.add(travelExtrasModel);
                                                                                                                                            }
                                                                                                                                     }
                                                                                                                              }
                                                                                                                       } else {
                                                                                                                              if (isMultiSegmentJourney) {
                                                                                                                                     isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, new ArrayList<>());
                                                                                                                              } else {
                                                                                                                                     if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                            travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                            travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                            journeylist.add(travelExtrasModel);
                                                                                                                                     }
                                                                                                                              }
                                                                                                                       }
                                                                                                                }
                                                                                                         } else if (Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEnablingFlows != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEnablingFlows.isEnabledForBookingFlow) {
                                                                                                                // Duo Seat Condition
                                                                                                                if (isOTSAvailable) {
                                                                                                                       if (Utils.flyAHeadSettingDetailsResponseData.response.data.isApplicableForDuoSeat) {
                                                                                                                              if (isMultiSegmentJourney) {
                                                                                                                                     isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, new ArrayList<>());
                                                                                                                              } else {
                                                                                                                                     if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                            travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                            travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                            journeylist.add(travelExtrasModel);
                                                                                                                                     }
                                                                                                                              }
                                                                                                                       }
                                                                                                                } else {
                                                                                                                       if (isMultiSegmentJourney) {
                                                                                                                              isComingFlyAHeadSsrApplicaple(travelExtrasModel, meals, journeySSrs.get(j).journeyKey, new ArrayList<>());
                                                                                                                       } else {
                                                                                                                              if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeySSrs.get(j).journeyKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                                     travelExtrasModel.setSsrname(flyAHeadTextName);
                                                                                                                                     travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                                     journeylist.add(travelExtrasModel);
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
                                                               }
                                                        }
                                                 }
                                          }
                                   }
                            } catch (Exception e) {
                                   e.printStackTrace();
                                   System.out.println(j);
                            }
                     }
              }

              // Segment-level SSRs. The same SSR can produce more than one row here, because the
              // duty-free and wheelchair checks are separate if statements after the first chain.
              if (segmentSsrs != null) {
                     for (int i = 0; i < segmentSsrs.size(); i++) {
                            boolean isProceed = true;
                            // In check-in only the selected segment is processed. Keys are
                            // compared case-sensitively.
                            if (fromCheckIn && !segmentSsrs.get(i).segmentKey.equals(selectedSegmentKeyInCheckInFlow)) {
                                   isProceed = false;
                            }
                            if (isProceed) {
                                   for (SsrAvailabilityv2.Meals meals : segmentSsrs.get(i).ssrs) {

                                          // In check-in, an SSR with no selected passenger is
                                          // skipped with continue. Unlike the journey level, there
                                          // is no fly-ahead exception at this level.
                                          if (fromCheckIn) {
                                                 boolean isPaxSelectedInCheckin = false;
                                                 if (meals.passengersAvailability.size() > 0) {
                                                        for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                                                               if (passengersAvailability.value.passengerKey != null && !passengersAvailability.value.passengerKey.isEmpty()) {
                                                                      for (TripsDetailModel tripsDetailModel : SingeltonClass.Instance().getPasslist()) {
                                                                             if (tripsDetailModel.getPasskey() != null && !tripsDetailModel.getPasskey().isEmpty()) {
                                                                                    if (passengersAvailability.value.passengerKey.equalsIgnoreCase(tripsDetailModel.getPasskey())) {
                                                                                           isPaxSelectedInCheckin = true;
                                                                                           break;
                                                                                    }
                                                                             }
                                                                      }
                                                               }
                                                        }
                                                 }

                                                 if (!isPaxSelectedInCheckin) {
                                                        continue;
                                                 }
                                          }

                                          TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                          if (meals.ssrType != null && !meals.ssrType.isEmpty() && meals.ssrCode != null && !meals.ssrCode.isEmpty()) {
                                                 // Segment-level park-and-fly, lounge and VIVA use
                                                 // the segment's UTC time from its key. Park-and-fly
                                                 // and lounge also require a KWI origin, ignoring
                                                 // case.
                                                 if (meals.ssrCode.equals("PFLY") && meals.ssrType.equals("Standard")) {
                                                        if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                               if (segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase("kwi")) {
                                                                      travelExtrasModel.setSsrname(getString(R.string.parfly));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        }
                                                 } else if (meals.ssrCode.equals("PCAR") && meals.ssrType.equals("Standard")) {
                                                        if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                               if (segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase("kwi")) {
                                                                      travelExtrasModel.setSsrname(getString(R.string.parfly));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        }
                                                 } else if (meals.ssrCode.equals("LOUN") && meals.ssrType.equals("Standard")) {
                                                        if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                               if (segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase("KWI")) {
                                                                      travelExtrasModel.setSsrname(getString(R.string.lounge));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        }
                                                 } else if (meals.ssrCode.equals("VIVA")) {
                                                        travelExtrasModel.setSsrname(getString(R.string.vivlounge_extra));
                                                        travelExtrasModel.setSsrcode(meals.ssrCode);
                                                        journeylist.add(travelExtrasModel);
                                                 }

                                                 // Any code starting with "D" and typed "Standard" is
                                                 // treated as duty free. This check runs even when
                                                 // the chain above already matched the same code.
                                                 if (meals.ssrCode.startsWith("D")) {
                                                        if (meals.ssrCode.startsWith("D") && meals.ssrType.equals("Standard")) {
                                                               if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                      List<Journeys> list = new ArrayList<>();
                                                                      if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                             list = bookingData.data.booking.journeys;
                                                                      }
                                                                      if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                             List<Journeys> modifyJourney = new ArrayList<>();

                                                                             if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                                    modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                             } else {
                                                                                    modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                             }

                                                                             // In a single-journey modify, duty free is offered
                                                                             // only when this segment's key matches a segment of
                                                                             // the modified journey, compared case-insensitively.
                                                                             if (modifyJourney.get(0).segments != null) {
                                                                                    // If the key appears more than once in the modified
                                                                                    // journey's segments, the same model can be added
                                                                                    // repeatedly. Dedup by name removes the repeats.
                                                                                    for (Journeys.segments segments : modifyJourney.get(0).segments) {
                                                                                           if (segments.segmentKey != null && !segments.segmentKey.isEmpty()) {
                                                                                                  if (segments.segmentKey.equalsIgnoreCase(segmentSsrs.get(i).segmentKey)) {
                                                                                                         if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                                travelExtrasModel.setSsrname(getString(R.string.Duty_free));
                                                                                                                travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                                journeylist.add(travelExtrasModel);
                                                                                                         }
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             }
                                                                      } else {
                                                                             if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                    travelExtrasModel.setSsrname(getString(R.string.Duty_free));
                                                                                    travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                    journeylist.add(travelExtrasModel);
                                                                             }
                                                                      }
                                                               } else {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.Duty_free));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        }
                                                 }

                                                 // Wheelchair rows need both a WCHS, WCHR or WCHC
                                                 // code and the fee code "WCHR". A null feeCode on a
                                                 // matching code throws, which is not caught at this
                                                 // level.
                                                 if (meals.ssrCode.equals("WCHS") && meals.feeCode.equalsIgnoreCase("WCHR")) {
                                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                               List<Journeys> list = new ArrayList<>();
                                                               if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                      list = bookingData.data.booking.journeys;
                                                               }
                                                               if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                      List<Journeys> modifyJourney = new ArrayList<>();

                                                                      if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                             modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                      } else {
                                                                             modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                      }

                                                                      if (modifyJourney.get(0).segments != null) {
                                                                             for (Journeys.segments segments : modifyJourney.get(0).segments) {
                                                                                    if (segments.segmentKey != null && !segments.segmentKey.isEmpty()) {
                                                                                           if (segments.segmentKey.equalsIgnoreCase(segmentSsrs.get(i).segmentKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             }
                                                                      }
                                                               } else {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        } else {
                                                               // This else belongs to the modify-flow check.
                                                               // Outside the modify flows, wheelchair is offered
                                                               // only when not in check-in.
                                                               if (!fromCheckIn) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        }
                                                 } else if (meals.ssrCode.equals("WCHR") && meals.feeCode.equalsIgnoreCase("WCHR")) {
                                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                               List<Journeys> list = new ArrayList<>();
                                                               if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                      list = bookingData.data.booking.journeys;
                                                               }
                                                               if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                      List<Journeys> modifyJourney = new ArrayList<>();

                                                                      if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                             modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                      } else {
                                                                             modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                      }

                                                                      if (modifyJourney.get(0).segments != null) {
                                                                             for (Journeys.segments segments : modifyJourney.get(0).segments) {
                                                                                    if (segments.segmentKey != null && !segments.segmentKey.isEmpty()) {
                                                                                           if (segments.segmentKey.equalsIgnoreCase(segmentSsrs.get(i).segmentKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             }
                                                                      }
                                                               } else {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        } else {
                                                               if (!fromCheckIn) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        }
                                                 } else if (meals.ssrCode.equals("WCHC") && meals.feeCode.equalsIgnoreCase("WCHR")) {
                                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                               List<Journeys> list = new ArrayList<>();
                                                               if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                                                      list = bookingData.data.booking.journeys;
                                                               }
                                                               if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                                      List<Journeys> modifyJourney = new ArrayList<>();

                                                                      if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                                             modifyJourney.add(bookingData.data.booking.journeys.get(1));
                                                                      } else {
                                                                             modifyJourney.add(bookingData.data.booking.journeys.get(0));
                                                                      }

                                                                      if (modifyJourney.get(0).segments != null) {
                                                                             for (Journeys.segments segments : modifyJourney.get(0).segments) {
                                                                                    if (segments.segmentKey != null && !segments.segmentKey.isEmpty()) {
                                                                                           if (segments.segmentKey.equalsIgnoreCase(segmentSsrs.get(i).segmentKey)) {
                                                                                                  if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                                                         travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                                                         travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                                                         journeylist.add(travelExtrasModel);
                                                                                                  }
                                                                                           }
                                                                                    }
                                                                             }
                                                                      }
                                                               } else {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        } else {
                                                               if (!fromCheckIn) {
                                                                      if (!(printTimeDifferencescurrentdateUtc(getUtcTimeFromSegmentKey(segmentSsrs.get(i).segmentKey), "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                             travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        }
                                                 }
                                          }
                                   }
                                   // In manage-booking and check-in, segmentKey is set to the last
                                   // processed segment matching the screen's route. This can
                                   // replace the value chosen at the top of the method.
                                   if (fromManageBook || fromCheckIn) {
                                          if (segmentSsrs.get(i).segmentDetails.destination.equalsIgnoreCase(desitnation) && segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase(origin)) {
                                                 segmentKey = segmentSsrs.get(i).segmentKey;
                                          }
                                   }
                            }
                     }
              }


              // Leg-level SSRs. The whole block shares one try, so a failure on any leg stops all
              // remaining legs.
              try {
                     if (legSsrs != null) {
                            for (int i = 0; i < legSsrs.size(); i++) {
                                   boolean isProcess = true;
                                   if (fromCheckIn) {
                                          // The check-in leg filter applies only when both this
                                          // leg's key and the selected leg key are non-empty.
                                          // Otherwise every leg is processed.
                                          if (legSsrs.get(i).legKey != null && !legSsrs.get(i).legKey.isEmpty() && SingeltonClass.Instance().getCheckInFlowSelectedLegInKey() != null && !SingeltonClass.Instance().getCheckInFlowSelectedLegInKey().isEmpty()) {
                                                 if (!legSsrs.get(i).legKey.equals(SingeltonClass.Instance().getCheckInFlowSelectedLegInKey())) {
                                                        isProcess = false;
                                                 }
                                          }
                                   }
                                   if (isProcess) {
                                          for (SsrAvailabilityv2.Meals meals : legSsrs.get(i).ssrs) {
                                                 if (fromCheckIn) {
                                                        boolean isPaxSelectedInCheckin = false;
                                                        if (meals.passengersAvailability.size() > 0) {
                                                               for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                                                                      if (passengersAvailability.value.passengerKey != null && !passengersAvailability.value.passengerKey.isEmpty()) {
                                                                             for (TripsDetailModel tripsDetailModel : SingeltonClass.Instance().getPasslist()) {
                                                                                    if (tripsDetailModel.getPasskey() != null && !tripsDetailModel.getPasskey().isEmpty()) {
                                                                                           if (passengersAvailability.value.passengerKey.equalsIgnoreCase(tripsDetailModel.getPasskey())) {
                                                                                                  isPaxSelectedInCheckin = true;
                                                                                                  break;
                                                                                           }
                                                                                    }
                                                                             }
                                                                      }
                                                               }
                                                        }

                                                        if (!isPaxSelectedInCheckin) {
                                                               continue;
                                                        }
                                                 }
                                                 if (meals.ssrType != null && !meals.ssrType.isEmpty() && meals.ssrCode != null && !meals.ssrCode.isEmpty()) {
                                                        if (meals.ssrCode.equals("PFLY") && meals.ssrType.equals("Standard")) {
                                                               // Legs are time-checked against
                                                               // legDetails.departureDate with the non-UTC helper,
                                                               // unlike journeys and segments.
                                                               if (!(printTimeDifferencescurrentdate(legSsrs.get(i).legDetails.departureDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                      if (legSsrs.get(i).legDetails.origin.equalsIgnoreCase("kwi")) {
                                                                             TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                                             travelExtrasModel.setSsrname(getString(R.string.parfly));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        } else if (meals.ssrCode.equals("PCAR") && meals.ssrType.equals("Standard")) {
                                                               if (!(printTimeDifferencescurrentdate(legSsrs.get(i).legDetails.departureDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                      if (legSsrs.get(i).legDetails.origin.equalsIgnoreCase("kwi")) {
                                                                             TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                                             travelExtrasModel.setSsrname(getString(R.string.parfly));
                                                                             travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                             journeylist.add(travelExtrasModel);
                                                                      }
                                                               }
                                                        } else if (meals.ssrCode.equals("LOUN") && meals.ssrType.equals("Standard")) {
                                                               // Leg-level lounge has no origin check, unlike
                                                               // segment-level lounge, which requires KWI.
                                                               if (!(printTimeDifferencescurrentdate(legSsrs.get(i).legDetails.departureDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                      TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                                      travelExtrasModel.setSsrname(getString(R.string.lounge));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        } else if (meals.ssrCode.equals("VIVA")) {
                                                               TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                               travelExtrasModel.setSsrname(getString(R.string.vivlounge_extra));
                                                               travelExtrasModel.setSsrcode(meals.ssrCode);
                                                               journeylist.add(travelExtrasModel);
                                                        } else if (meals.ssrCode.equals("PRRT") && meals.ssrType.equals("Standard")) {
                                                               if (!(printTimeDifferencescurrentdate(legSsrs.get(i).legDetails.departureDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                      TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                                      travelExtrasModel.setSsrname(getString(R.string.priority_service));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        } else if (meals.ssrCode != null && meals.ssrCode.equalsIgnoreCase("CB07")) {
                                                               if (!(printTimeDifferencescurrentdate(legSsrs.get(i).legDetails.departureDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                      TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                                      travelExtrasModel.setSsrname(getString(R.string.extra_handBaggage_text));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        } else if (meals.ssrType != null && meals.ssrType.equals("BaggageAllowance")) {
                                                               if (!(printTimeDifferencescurrentdate(legSsrs.get(i).legDetails.departureDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                                                                      TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                                      travelExtrasModel.setSsrname(getString(R.string.baggage));
                                                                      travelExtrasModel.setSsrcode(meals.ssrCode);
                                                                      journeylist.add(travelExtrasModel);
                                                               }
                                                        } else if (meals.nest != null && meals.ssrType.equals("Meal") && meals.nest.equals("MEAL")) {
                                                               TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                               travelExtrasModel.setSsrname(getString(R.string.mealselection));
                                                               travelExtrasModel.setSsrcode("meal");
                                                               journeylist.add(travelExtrasModel);
                                                        }
                                                 }
                                          }
                                   }
                            }
                     }
              } catch (Exception e) {
                     e.printStackTrace();
              }


              // Park-and-fly options are read from mealsModel, not from journeySSrs.
              // mealsModel.data.ssrAvailabilityv2.journeySsrs must be non-null here.
              for (SsrAvailabilityv2.JourneySSr journeySSr : mealsModel.data.ssrAvailabilityv2.journeySsrs) {

                     for (int i = 0; i < journeySSr.ssrs.size(); i++) {
                            if (journeySSr.ssrs.get(i).ssrCode.equals("PCAR") || journeySSr.ssrs.get(i).ssrCode.equals("PFLY")) {
                                   ParkFlyMeals parkFlyMeals = new ParkFlyMeals();
                                   parkFlyMeals.name = journeySSr.ssrs.get(i).name;
                                   // Price and ssrKey come from the first passenger availability
                                   // only. An SSR with no availability entries throws here, and
                                   // nothing around it catches the error.
                                   parkFlyMeals.price = journeySSr.ssrs.get(i).passengersAvailability.get(0).value.price;
                                   parkFlyMeals.ssrKey = journeySSr.ssrs.get(i).passengersAvailability.get(0).value.ssrKey;
                                   parkFlyMeals.ssrCode = journeySSr.ssrs.get(i).ssrCode;
                                   parkFlyMeals.origin = journeySSr.journeyDetails.origin;
                                   parkFlyMeals.destination = journeySSr.journeyDetails.destination;
                                   // For PFLY departing "KWI" (case-sensitive here), the singleton
                                   // gets the availabilities of all non-OTS passengers. If several
                                   // journeys qualify, the last one processed wins.
                                   if (journeySSr.ssrs.get(i).ssrCode.equals("PFLY") && journeySSr.journeyDetails.origin.equals("KWI")) {
                                          List<SsrAvailabilityv2.PassengersAvailability> passlist = new ArrayList<>();
                                          for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : journeySSr.ssrs.get(i).passengersAvailability) {
                                                 for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                                                        // Each availability is matched to at most one
                                                        // booking passenger by key, ignoring case.
                                                        // Availabilities with no matching passenger are left
                                                        // out.
                                                        if (passenger.value.passengerKey.equalsIgnoreCase(passengersAvailability.value.passengerKey)) {
                                                               if (!passenger.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                                                      passlist.add(passengersAvailability);
                                                               }
                                                               break;
                                                        }
                                                 }
                                          }

                                          SingeltonClass.Instance().setPassavillist(passlist);
                                   }
                                   mealsList.add(parkFlyMeals);
                            }
                     }
              }

              // Dedup by display name. The first entry per label is kept, so its code is what
              // getSsrcodebyName later returns. Example: journey-level PCRT before segment-level
              // PCRK keeps PCRT.
              List<TravelExtrasModel> jloist = new ArrayList<>();
              for (TravelExtrasModel travelExtrasModel : journeylist) {
                     boolean contains = false;
                     for (TravelExtrasModel travelExtrasModel1 : jloist) {
                            if (travelExtrasModel1.getSsrname().equals(travelExtrasModel.getSsrname()) || travelExtrasModel1.equals(travelExtrasModel)) {
                                   contains = true;
                                   break;
                            }
                     }
                     if (!contains) {
                            jloist.add(travelExtrasModel);
                     }
              }
              // Seat selection and insurance placeholders are always appended. This makes the seat
              // row always available; the insurance row still needs an amount and a non-check-in
              // flow.
              TravelExtrasModel travelExtrasModelnew = new TravelExtrasModel();
              travelExtrasModelnew.setSsrname(getString(R.string.seat_selection));
              TravelExtrasModel travelExtrasModelins = new TravelExtrasModel();
              travelExtrasModelins.setSsrname(getString(R.string.insurance));
              jloist.add(travelExtrasModelnew);
              jloist.add(travelExtrasModelins);
              // A new list is built so that each extra appears at most once, with a canonical
              // code. "seat", "meal" and "duty_free" are fixed codes; the others are looked up by
              // name from the deduplicated list.
              jrnysegmentlistpos = new ArrayList<>();

              if (isAvaliable(jloist, getString(R.string.seat_selection))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.seat_selection));
                     travelExtrasModel.setSsrcode("seat");
                     jrnysegmentlistpos.add(travelExtrasModel);
              }


              if (isAvaliable(jloist, getString(R.string.baggage))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.baggage));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.baggage)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.mealselection))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.mealselection));
                     travelExtrasModel.setSsrcode("meal");
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.extra_handBaggage_text))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.extra_handBaggage_text));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.extra_handBaggage_text)));
                     jrnysegmentlistpos.add(travelExtrasModel);

              }

              if (isAvaliable(jloist, getString(R.string.crossAirLineBaggage))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.crossAirLineBaggage));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.crossAirLineBaggage)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.Duty_free))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.Duty_free));
                     travelExtrasModel.setSsrcode("duty_free");
                     jrnysegmentlistpos.add(travelExtrasModel);

              }

              if (isAvaliable(jloist, getString(R.string.insurance))) {
                     // Insurance is shown only when insuranceAmount is non-empty and the screen is
                     // not in check-in.
                     if (!insuranceAmount.equalsIgnoreCase("")) {
                            if (!(fromCheckIn)) {
                                   TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                   travelExtrasModel.setSsrname(getString(R.string.insurance));
                                   travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.insurance)));
                                   jrnysegmentlistpos.add(travelExtrasModel);
                            }
                     }
              }

              if (isAvaliable(jloist, getString(R.string.wheelchair_service))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.wheelchair_service));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.wheelchair_service)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.Meet_And_Assist))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.Meet_And_Assist));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.Meet_And_Assist)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.Visa_Delivery_AndImmigration_support))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.Visa_Delivery_AndImmigration_support));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.Visa_Delivery_AndImmigration_support)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.Special_Assistance))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.Special_Assistance));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.Special_Assistance)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              // The fly-ahead row is keyed by flyAHeadTextName. If that name is empty, the lookup
              // depends on how isAvaliable treats an empty name.
              if (isAvaliable(jloist, flyAHeadTextName)) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(flyAHeadTextName);
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, flyAHeadTextName));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              // At this stage park-and-fly is kept only when the first journey departs KWI,
              // ignoring case, even if a later journey also does.
              if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                     if (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("KWI")) {
                            if (isAvaliable(jloist, getString(R.string.parfly))) {
                                   TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                   travelExtrasModel.setSsrname(getString(R.string.parfly));
                                   travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.parfly)));
                                   jrnysegmentlistpos.add(travelExtrasModel);
                            }
                     }
              }

              if (isAvaliable(jloist, getString(R.string.priority_service))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.priority_service));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.priority_service)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.lounge))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.lounge));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.lounge)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              if (isAvaliable(jloist, getString(R.string.vivlounge_extra))) {
                     // VIVA needs both a collected row and a positive checkVIVAvailable.
                     if (checkVIVAvailable()) {
                            TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                            travelExtrasModel.setSsrname(getString(R.string.vivlounge_extra));
                            travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.vivlounge_extra)));
                            jrnysegmentlistpos.add(travelExtrasModel);
                     }
              }

              if (isAvaliable(jloist, getString(R.string.non_standard_baggage_text))) {
                     TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                     travelExtrasModel.setSsrname(getString(R.string.non_standard_baggage_text));
                     travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.non_standard_baggage_text)));
                     jrnysegmentlistpos.add(travelExtrasModel);
              }

              // The PCR-type row (pcrt label) is never added in check-in, and a single row is
              // added at most once whichever branch decides.
              if (!(fromCheckIn)) {
                     if (isAvaliable(jloist, getString(R.string.pcrt))) {

                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                   // Single-journey modify: the row is added if the modified
                                   // journey departs "KWI" (case-sensitive). Otherwise it depends
                                   // on checkPcrkAvailable. modify_jrny_pos is used as a direct
                                   // index into journeys.
                                   if (SingeltonClass.Instance().modify_jrny_size == 1) {
                                          if (bookingData.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.origin.equals("KWI")) {
                                                 TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                 travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                 travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                 jrnysegmentlistpos.add(travelExtrasModel);
                                          } else {
                                                 if (checkPcrkAvailable()) {
                                                        TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                        travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                        travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                        jrnysegmentlistpos.add(travelExtrasModel);
                                                 }
                                          }
                                   } else if (SingeltonClass.Instance().modify_jrny_size == 2) {
                                          if (bookingData.data.booking.journeys.get(0).designator.origin.equals("KWI") || bookingData.data.booking.journeys.get(1).designator.origin.equals("KWI")) {
                                                 TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                 travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                 travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                 jrnysegmentlistpos.add(travelExtrasModel);
                                          } else {
                                                 if (checkPcrkAvailable()) {
                                                        TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                        travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                        travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                        jrnysegmentlistpos.add(travelExtrasModel);
                                                 }
                                          }
                                   } else {
                                          if (checkPcrAvailable()) {
                                                 TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                 travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                 travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                 jrnysegmentlistpos.add(travelExtrasModel);
                                          }
                                   }
                            } else {
                                   // In a plain booking, a first journey departing KWI is enough.
                                   // Otherwise the second journey is checked when there is one,
                                   // whether the booking is multi-city or not, falling back to
                                   // checkPcrAvailable and then checkPcrkAvailable.
                                   if (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("KWI")) {
                                          TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                          travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                          travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                          jrnysegmentlistpos.add(travelExtrasModel);
                                   } else if ((!isFromMultiCity) && (bookingData.data.booking.journeys.size() > 1)) {
                                          if (bookingData.data.booking.journeys.get(1).designator.origin.equalsIgnoreCase("KWI")) {
                                                 TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                 travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                 travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                 jrnysegmentlistpos.add(travelExtrasModel);
                                          } else {
                                                 if (checkPcrAvailable()) {
                                                        TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                        travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                        travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                        jrnysegmentlistpos.add(travelExtrasModel);
                                                 } else {
                                                        if (checkPcrkAvailable()) {
                                                               TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                               travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                               travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                               jrnysegmentlistpos.add(travelExtrasModel);
                                                        }
                                                 }
                                          }
                                   } else if ((isFromMultiCity) && (bookingData.data.booking.journeys.size() > 1)) {
                                          if (bookingData.data.booking.journeys.get(1).designator.origin.equalsIgnoreCase("KWI")) {
                                                 TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                 travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                 travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                 jrnysegmentlistpos.add(travelExtrasModel);
                                          } else {
                                                 if (checkPcrAvailable()) {
                                                        TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                        travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                        travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                        jrnysegmentlistpos.add(travelExtrasModel);
                                                 } else {
                                                        if (checkPcrkAvailable()) {
                                                               TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                               travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                               travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                               jrnysegmentlistpos.add(travelExtrasModel);
                                                        }
                                                 }
                                          }
                                   } else {
                                          if (checkPcrAvailable()) {
                                                 TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                 travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                 travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                 jrnysegmentlistpos.add(travelExtrasModel);
                                          } else {
                                                 if (checkPcrkAvailable()) {
                                                        TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                                        travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                                        travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                                        jrnysegmentlistpos.add(travelExtrasModel);
                                                 }
                                          }
                                   }
                            }
                     } else {
                            if (checkPcrAvailable()) {
                                   TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                   travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                   travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                   jrnysegmentlistpos.add(travelExtrasModel);
                            } else {
                                   if (checkPcrkAvailable()) {
                                          TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                                          travelExtrasModel.setSsrname(getString(R.string.pcrt));
                                          travelExtrasModel.setSsrcode(getSsrcodebyName(jloist, getString(R.string.pcrt)));
                                          jrnysegmentlistpos.add(travelExtrasModel);
                                   }
                            }
                     }
              }

              // The list object itself is stored, not a copy. Later removals, the clear and the
              // re-fill below all change what the singleton sees.
              SingeltonClass.Instance().setTravelExtrasModelList(jrnysegmentlistpos);

              if (!(getHoursDiffreence(departuredate, returnDate)) || isBusinessClass) {
                     boolean isMeal = false;
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (getString(R.string.mealselection).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                   isMeal = true;
                            }
                     }
              }

              // Duty free is removed outside check-in whenever getHoursDiffreence returns false
              // for the departure and return dates.
              if (!(getHoursDiffreence(departuredate, returnDate))) {
                     if (!(fromCheckIn)) {
                            for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                   if (getString(R.string.Duty_free).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                          jrnysegmentlistpos.remove(i);
                                   }
                            }
                     }
              }

              // In the modify flows, the meal row stays only if the modified leg's sector matches
              // the singleton's sector. SAW and IST are treated as interchangeable for KWI routes.
              if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (getString(R.string.mealselection).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                   List<SsrAvailabilityv2.LegSsr> updatedlegSsrs;
                                   updatedlegSsrs = mealsModel.data.ssrAvailabilityv2.legSsrs;
                                   // The sector check runs only when getModifyFlights() is 1 and
                                   // leg SSRs exist. In every other case the meal row stays
                                   // untouched.
                                   if (updatedlegSsrs != null && SingeltonClass.Instance().getModifyFlights() == 1) {
                                          boolean ischeckfor = false;
                                          legSetup lsobj = null;
                                          // With one leg and position 1, leg 0 is used. Otherwise
                                          // the leg at the modify position is used, which assumes
                                          // there are at least that many legs.
                                          if (updatedlegSsrs.size() == 1 && SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                 lsobj = new legSetup();
                                                 lsobj.destion = updatedlegSsrs.get(0).legDetails.destination;
                                                 lsobj.soucre = updatedlegSsrs.get(0).legDetails.origin;
                                                 lsobj.legkey = updatedlegSsrs.get(0).legKey;
                                          } else {
                                                 lsobj = new legSetup();
                                                 lsobj.destion = updatedlegSsrs.get(SingeltonClass.Instance().getModify_jrny_pos()).legDetails.destination;
                                                 lsobj.soucre = updatedlegSsrs.get(SingeltonClass.Instance().getModify_jrny_pos()).legDetails.origin;
                                                 lsobj.legkey = updatedlegSsrs.get(SingeltonClass.Instance().getModify_jrny_pos()).legKey;
                                          }

                                          SingeltonClass.Instance().getModifyFlightposition();
                                          // The sector to compare against comes from getSector.
                                          String checkfor = SingeltonClass.Instance().getSector();
                                          String sector = lsobj.soucre + "|" + lsobj.destion;
                                          String secotRecord = "";

                                          // Example: singleton sector "KWI|SAW", modifying
                                          // position 0 on a leg KWI to IST. The built sector is
                                          // "KWI|IST", which equals secotRecord, so the meal row
                                          // is kept.
                                          if (checkfor.equals("KWI|SAW")) {
                                                 if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                        // For position 1 the leg's sector is built reversed
                                                        // (destination|origin), so it can be compared with
                                                        // the sector as written for the outbound direction.
                                                        sector = lsobj.destion + "|" + lsobj.soucre;
                                                        secotRecord = "KWI|IST";
                                                 } else {
                                                        sector = lsobj.soucre + "|" + lsobj.destion;
                                                        secotRecord = "KWI|IST";
                                                 }
                                          } else if (checkfor.equals("SAW|KWI")) {
                                                 if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                        sector = lsobj.destion + "|" + lsobj.soucre;
                                                        secotRecord = "IST|KWI";
                                                 } else {
                                                        sector = lsobj.soucre + "|" + lsobj.destion;
                                                        secotRecord = "IST|KWI";
                                                 }
                                          } else if (checkfor.equals("KWI|IST")) {
                                                 if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                        sector = lsobj.destion + "|" + lsobj.soucre;
                                                        secotRecord = "KWI|SAW";
                                                 } else {
                                                        sector = lsobj.soucre + "|" + lsobj.destion;
                                                        secotRecord = "KWI|SAW";
                                                 }
                                          } else if (checkfor.equals("IST|KWI")) {
                                                 if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                        sector = lsobj.destion + "|" + lsobj.soucre;
                                                        secotRecord = "SAW|KWI";
                                                 } else {
                                                        sector = lsobj.soucre + "|" + lsobj.destion;
                                                        secotRecord = "SAW|KWI";
                                                 }
                                          }

                                          if (checkfor.equalsIgnoreCase(sector) || secotRecord.equalsIgnoreCase(sector)) {
                                                 ischeckfor = true;
                                          }

                                          List<Journeys> modifyjrnysList = bookingData.data.booking.journeys;
                                          // stops must be a numeric string. A non-numeric value
                                          // throws NumberFormatException, which nothing here
                                          // catches.
                                          int stop = Integer.parseInt(modifyjrnysList.get(SingeltonClass.Instance().getModify_jrny_pos()).stops);
                                          // For a journey with stops, a match on any of its
                                          // segments' origin|destination also keeps the meal row.
                                          if (stop > 0) {
                                                 for (int stopped = 0; stopped < modifyjrnysList.get(SingeltonClass.Instance().getModify_jrny_pos()).segments.size(); stopped++) {
                                                        if (sector.equals(modifyjrnysList.get(SingeltonClass.Instance().getModify_jrny_pos()).segments.get(stopped).designator.origin + "|" + modifyjrnysList.get(SingeltonClass.Instance().getModify_jrny_pos()).segments.get(stopped).designator.destination)) {
                                                               ischeckfor = true;
                                                        }
                                                 }
                                          }

                                          if (!(ischeckfor)) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     }
              }

              // The baggage row is removed when baggage is unavailable, or when it is available
              // but allowed on neither journey.
              if (isBaggegeAvlblity) {
                     if (!(isFirstJrnyBaggageAllowed) && !(isSecndBaggageJrnyAllowed)) {
                            for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                   if (getString(R.string.baggage).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                          jrnysegmentlistpos.remove(i);
                                   }
                            }
                     }
              } else {
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (getString(R.string.baggage).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                   jrnysegmentlistpos.remove(i);
                            }
                     }
              }

              // Insurance is never offered for multi-city bookings.
              if (isFromMultiCity) {
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (getString(R.string.insurance).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                   jrnysegmentlistpos.remove(i);
                            }
                     }
              }

              // The global Utils.pcrt_hide flag hides the pcrt row no matter how it was added.
              if (Utils.pcrt_hide) {
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (getString(R.string.pcrt).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                   jrnysegmentlistpos.remove(i);
                            }
                     }
              }

              // In a modify of a single summarised flight not departing KWI, the park-and-fly and
              // lounge rows are removed.
              if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                     if (summaryDetailModelList != null && summaryDetailModelList.size() == 1) {
                            if (!(summaryDetailModelList.get(0).getOrigin().equalsIgnoreCase("KWI"))) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.parfly).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     }

                     if (summaryDetailModelList != null && summaryDetailModelList.size() == 1) {
                            if (!(summaryDetailModelList.get(0).getOrigin().equalsIgnoreCase("KWI"))) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.lounge).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     }

                     // Priority service is dropped when the modified journey is business class.
                     // Position 0 checks the onward flag and position 1 the return flag; a
                     // multi-journey modify requires both.
                     if (SingeltonClass.Instance().modify_jrny_size == 1 && SingeltonClass.Instance().modify_jrny_pos == 0) {
                            if (onwardbusClass) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.priority_service).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     } else if (SingeltonClass.Instance().modify_jrny_size == 1 && SingeltonClass.Instance().modify_jrny_pos == 1) {
                            if (retbusClass) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.priority_service).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     } else {
                            if (onwardbusClass && retbusClass) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.priority_service).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     }
              } else {
                     // Outside modify: a two-journey booking drops priority service only if both
                     // journeys are business class; a one-journey booking drops it if the onward
                     // one is.
                     if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() == 2) {
                            if (onwardbusClass && retbusClass) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.priority_service).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     } else if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() == 1) {
                            if (onwardbusClass) {
                                   for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                                          if (getString(R.string.priority_service).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                                 jrnysegmentlistpos.remove(i);
                                          }
                                   }
                            }
                     }
              }

              // Outside check-in a meal row is always present, added at the end if the filters
              // above removed it or it was never collected.
              if (!(fromCheckIn)) {
                     boolean isMeal = false;
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (getString(R.string.mealselection).equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname())) {
                                   isMeal = true;
                            }
                     }
                     if (!isMeal) {
                            TravelExtrasModel travelExtrasModel = new TravelExtrasModel();
                            travelExtrasModel.setSsrname(getString(R.string.mealselection));
                            travelExtrasModel.setSsrcode("meal");
                            jrnysegmentlistpos.add(travelExtrasModel);
                     }
              }

              // Display order is set by this sequence of name lookups. A row whose name is not in
              // the sequence is dropped from the final list.
              try {
                     if (travelSsrsSequencePos.size() > 0) {
                            travelSsrsSequencePos.clear();
                     }
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            // Each lookup takes only the first row with that name and compares
                            // case-insensitively. Names not built earlier, such as packages or
                            // carbon footprint, appear only if some other step has put them in the
                            // list.
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.Packages_text))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(flyAHeadTextName)) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.seat_selection))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.baggage))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.non_standard_baggage_text))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.mealselection))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.extra_handBaggage_text))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.Duty_free))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.insurance))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.wheelchair_service))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.Meet_And_Assist))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.Visa_Delivery_AndImmigration_support))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.Special_Assistance))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.parfly))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.priority_service))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.lounge))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }
                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.vivlounge_extra))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.pcrt))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.carbon_foot_print))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }

                     for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                            if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.crossAirLineBaggage))) {
                                   travelSsrsSequencePos.add(jrnysegmentlistpos.get(i));
                                   break;
                            }
                     }
              } catch (Exception e) {
                     e.printStackTrace();
              }

              // Trip add-on products go after all ordered extras. In the modify flows the error
              // layout is also shown whenever such products exist.
              if (Utils.tripAddProductList != null && !Utils.tripAddProductList.isEmpty()) {
                     if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            tripAddProductsErrorLayout.setVisibility(View.VISIBLE);
                     }
                     travelSsrsSequencePos.addAll(Utils.tripAddProductList);
              } else {
                     tripAddProductsErrorLayout.setVisibility(View.GONE);
              }

              // The ordered list is copied back into the same object, which is also the one held
              // by the singleton, so the singleton ends up with the display order too.
              jrnysegmentlistpos.clear();
              for (int i = 0; i < travelSsrsSequencePos.size(); i++) {
                     jrnysegmentlistpos.add(travelSsrsSequencePos.get(i));
              }

              updateDiscountMsg();

              // The adapter holds jrnysegmentlistpos itself, so later changes to that list need an
              // adapter notify to show up.
              travelExtrasAdapter = new TravelExtrasAdapter(this, jrnysegmentlistpos, this, 1, previousScreen, mFirebaseAnalytics, isSaversClub, bookingData);
              travelExtrasAdapter.setAvailableSsr(avlblSsrs);
              travel_extras_recycler.setHasFixedSize(true);
              travel_extras_recycler.setLayoutManager(new LinearLayoutManager(this));
              travel_extras_recycler.setAdapter(travelExtrasAdapter);
              // Marks that the list has been built and shown at least once.
              value = true;

              getCarbonData();

              // For a single trip journey the designator times are used. Otherwise the booking's
              // first leg departure and the second journey's first leg arrival (UTC) are used,
              // which assumes at least two journeys exist in the booking.
              if (data != null) {
                     if (data.trip.tripAddv4.journeys != null && data.trip.tripAddv4.journeys.size() > 0) {
                            if (data.trip.tripAddv4.journeys.size() == 1) {
                                   arrival = data.trip.tripAddv4.journeys.get(0).designator.arrival;
                                   depature = data.trip.tripAddv4.journeys.get(0).designator.departure;
                            } else {
                                   depature = bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;
                                   arrival = bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc;
                            }
                     }
              }

              // The IROP step receives the deduplicated list, including the seat and insurance
              // placeholders, and not the filtered display list.
              jrnysegmentlistIrop.addAll(jloist);
              if (isIrop) {
                     iropGetDropSsrs();
              }
       }



    private String getUtcTimeFromJourneyKey(String journeyKey) {
        if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
            for (Journeys journey : bookingData.data.booking.journeys) {
                if (journey.journeyKey.equalsIgnoreCase(journeyKey)) {
                    // This returns the first leg of the journey's last segment, which is the final
                    // segment's departure rather than the journey's start. A journey with no
                    // segments throws here.
                    return journey.segments.get(journey.segments.size() - 1).legsArray.get(0).legInfo.departureTimeUtc;
                }
            }
        }
        // An empty string is returned when no journey key matches or the booking has no journeys.
        return "";
    }

    private String getUtcTimeFromSegmentKey(String segmentKey) {
        if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
            for (Journeys journey : bookingData.data.booking.journeys) {
                for (Journeys.segments segment : journey.segments) {
                    if (segment.segmentKey.equalsIgnoreCase(segmentKey)) {
                        // Segment keys are matched without regard to case. The first match across
                        // all journeys wins.
                        return segment.legsArray.get(0).legInfo.departureTimeUtc;
                    }
                }
            }
        }
        return "";
    }

    /**
     * The current time is passed through Utils.dateToUTC before the comparison, so dateString is
     * expected to hold a UTC time. If parsing fails, the method returns false, which means "not
     * yet past".
     */
    private boolean printTimeDifferencescurrentdateUtc(String dateString, String pattern) {
        boolean isCurrentDatePast = false;

        // The formatter uses the device's default time zone and locale when parsing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        Date currentDate = new Date();

        try {
            currentDate = Utils.dateToUTC(currentDate);

            Date dateObj2 = simpleDateFormat.parse(dateString);

            if (currentDate.getTime() > dateObj2.getTime()) {
                isCurrentDatePast = true;
            }

            return isCurrentDatePast;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isCurrentDatePast;
    }

    /**
     * This variant compares against the device's local current time, with no UTC conversion.
     */
    private boolean printTimeDifferencescurrentdate(String dateString, String pattern) {
        boolean isCurrentDatePast = false;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        try {
            Date currentDate = new Date();
            Date dateObj2 = simpleDateFormat.parse(dateString);

            if (currentDate.getTime() > dateObj2.getTime()) {
                isCurrentDatePast = true;
            }

            return isCurrentDatePast;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isCurrentDatePast;
    }

    /**
     * The checked-in flags are set only when the matching baggage-allowed flag is already true.
     * Those flags must therefore be set before this runs. Nothing here resets a flag to false.
     */
    private void checkIsCheckedIn() {
        if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                if (bookingData.data.booking.journeys.get(i).segments != null && bookingData.data.booking.journeys.get(i).segments.size() > 0) {
                    for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                        if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment != null && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() > 0) {
                            for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                // The lift status is compared without regard to case. One
                                // checked-in passenger on any segment is enough to mark the whole
                                // journey.
                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.liftStatus.equalsIgnoreCase("CheckedIn")) {

                                    // Journey index 0 sets the first-journey flag. Every later
                                    // index, not only index 1, sets the second-journey flag.
                                    if (i == 0) {
                                        if (isFirstJrnyBaggageAllowed) {
                                            isFirstJrnyCheckedIn = true;
                                        }

                                    } else {
                                        if (isSecndBaggageJrnyAllowed) {
                                            isSecndJrnyCheckedIn = true;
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


    /**
     * This returns true outside the modify-flight screens and whenever more than one journey is
     * being modified. Only a single-journey modify requires a VIVA SSR on that journey. Any
     * exception gives false.
     */
    public boolean checkVIVAvailable() {
        try {

            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                    // modify_jrny_pos indexes journeySSrs, so that list must be ordered like the
                    // booking's journeys.
                    SsrAvailabilityv2.JourneySSr journeySSr = journeySSrs.get(SingeltonClass.Instance().getModify_jrny_pos());
                    for (int i = 0; i < journeySSr.ssrs.size(); i++) {
                        // The match on "VIVA" is case-sensitive, unlike the PCRK check below.
                        if (journeySSr.ssrs.get(i).ssrCode.equals("VIVA")) {
                            return true;
                        }
                    }
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean checkPcrkAvailable() {
        // As a side effect, this fills bookingData2 from bookingData when it has not been set yet.
        if (bookingData2 == null) {
            bookingData2 = bookingData;
        }
        // A PCRK or PCRH SSR on any journey is enough to return true, whatever the screen.
        for (int i = 0; i < journeySSrs.size(); i++) {

            for (int j = 0; j < journeySSrs.get(i).ssrs.size(); j++) {
                if (journeySSrs.get(i).ssrs.get(j).ssrCode.equalsIgnoreCase("PCRK") || journeySSrs.get(i).ssrs.get(j).ssrCode.equalsIgnoreCase("PCRH")) {
                    return true;
                }
            }

        }


        return false;
    }

    public boolean checkPcrkAvailableData() {
        try {
            if (bookingData2 == null) {
                bookingData2 = bookingData;
            }
            for (Journeys journey : bookingData.data.booking.journeys) {
                for (Journeys.segments segment : journey.segments) {
                    for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                        if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                            for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                if (ssrs.ssrCode.equals("PCRK") || ssrs.ssrCode.equals("PCRH")) {
                                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                        if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                            // In a single-journey modify, the first PCRK or PCRH
                                            // found decides the result. It is true unless the
                                            // journey at modify_jrny_pos departs from "KWI",
                                            // except that PCRH always gives true. Later SSRs are
                                            // not looked at.
                                            return !bookingData.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.origin.equals("KWI") || ssrs.ssrCode.equals("PCRH");
                                        } else if (SingeltonClass.Instance().getModify_jrny_size() == 2) {
                                            // When two journeys are being modified, the result is
                                            // true if either journey's origin is not "KWI" or the
                                            // code found is PCRH. Any other modify size falls
                                            // through and the scan continues.
                                            return !bookingData.data.booking.journeys.get(0).designator.origin.equals("KWI") || !bookingData.data.booking.journeys.get(1).designator.origin.equals("KWI") || ssrs.ssrCode.equals("PCRH");
                                        }
                                    } else {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // While modifying a flight, also look at the booking as it was before the change
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                // If bookingData2 was null on entry, it now refers to bookingData. This second
                // pass then rescans the same booking and counts only SSRs that carry a note.
                for (Journeys journey : bookingData2.data.booking.journeys) {
                    for (Journeys.segments segment : journey.segments) {
                        for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                            if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                                for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                    if (ssrs.ssrCode.equals("PCRK") || ssrs.ssrCode.equals("PCRH")) {
                                        if (ssrs.note != null) {
                                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                    // This uses the same rule as the first pass, applied
                                                    // to bookingData2's journeys, so modify_jrny_pos
                                                    // must be a valid index into that list too.
                                                    return !bookingData2.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.origin.equals("KWI") || ssrs.ssrCode.equals("PCRH");
                                                } else if (SingeltonClass.Instance().getModify_jrny_size() == 2) {
                                                    return !bookingData2.data.booking.journeys.get(0).designator.origin.equals("KWI") || !bookingData2.data.booking.journeys.get(1).designator.origin.equals("KWI") || ssrs.ssrCode.equals("PCRH");
                                                }
                                            } else {
                                                return true;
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

        return false;
    }

    public boolean checkPcrAvailable() {
        try {
            if (bookingData2 == null) {
                bookingData2 = bookingData;
            }
            // Any exception in these nested loops, such as a null segment list, is caught below,
            // and the method then reports false.
            for (Journeys journey : bookingData.data.booking.journeys) {
                for (Journeys.segments segment : journey.segments) {
                    for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                        if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                            for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                if (ssrs.ssrCode.equals("PCRT") || ssrs.ssrCode.equals("PCRI")) {
                                    if (ssrs.note != null) {
                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                            if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                // This is the inverse of the PCRK rule: PCRT or PCRI
                                                // counts only when the modified journey's origin is
                                                // "KWI". An SSR without a note is skipped entirely.
                                                return bookingData.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.origin.equals("KWI");
                                            } else if (SingeltonClass.Instance().getModify_jrny_size() == 2) {
                                                // With two modified journeys, one "KWI" origin among
                                                // the first two journeys is enough to return true.
                                                return bookingData.data.booking.journeys.get(0).designator.origin.equals("KWI") || bookingData.data.booking.journeys.get(1).designator.origin.equals("KWI");
                                            }
                                        } else {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // While modifying a flight, also look at the booking as it was before the change
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                for (Journeys journey : bookingData2.data.booking.journeys) {
                    for (Journeys.segments segment : journey.segments) {
                        for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                            if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {
                                for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                    if (ssrs.ssrCode.equals("PCRT") || ssrs.ssrCode.equals("PCRI")) {
                                        if (ssrs.note != null) {
                                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                                                    return bookingData2.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos).designator.origin.equals("KWI");
                                                } else if (SingeltonClass.Instance().getModify_jrny_size() == 2) {
                                                    return bookingData2.data.booking.journeys.get(0).designator.origin.equals("KWI") || bookingData2.data.booking.journeys.get(1).designator.origin.equals("KWI");
                                                }
                                            } else {
                                                return true;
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

        return false;
    }

    private void setupClevertap(String screenname, String itinerarytype) {
        setupHuaweiKit();

    }

    private void setupHuaweiKit() {
        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
            String clev_tap_origin = bookingData.data.booking.journeys.get(i).designator.origin;
            String clev_tap_dest = bookingData.data.booking.journeys.get(i).designator.destination;
            String clev_tap_depaturetime = bookingData.data.booking.journeys.get(i).designator.departure;
            if (i == 0) {
                // The first journey is sent as "OW" and every later journey as "RT". The departure
                // value fills both time arguments.
                huaweiAddtoCart(clev_tap_depaturetime, clev_tap_depaturetime, clev_tap_origin, clev_tap_dest, "OW");
            } else {
                huaweiAddtoCart(clev_tap_depaturetime, clev_tap_depaturetime, clev_tap_origin, clev_tap_dest, "RT");
            }
        }
    }


    private void callCurrencyConverter() {
        // The amount is clev_tap_totprice, which is an empty string until it is assigned. The
        // target currency is always KWD.
        String url = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + Utils.currency + "&ToCurrencyCode=KWD&Amount=" + clev_tap_totprice;

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "PaymentDetails", "CurrencyConverter");
    }

    private void getCarbonData() {
        String url = CONSTATNTS.CARBON_FOOT;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "getCarbonData", "getCarbonData");
    }

    private void setCarbonData(String response) {
        Gson gson = new Gson();
        CarbonFoot carbonData = gson.fromJson(response, CarbonFoot.class);
        // The carbon response is kept only when it carries passengers. Without passengers, the
        // list and adapter are left untouched.
        if (carbonData.getData().getPassengers() != null) {
            carbonJsonData = response;
            // In the check-in flow, no carbon row is added, but the adapter is still refreshed and
            // the seat fare check still runs.
            if (!fromCheckIn) {
                TravelExtrasModel travelExtrasModel_eatUpgrade = new TravelExtrasModel();
                travelExtrasModel_eatUpgrade.setSsrname(getString(R.string.carbon_foot_print));
                travelExtrasModel_eatUpgrade.setSsrcode("carbon");
                // Each successful response adds one row with code "carbon" to the end of the list.
                jrnysegmentlistpos.add(travelExtrasModel_eatUpgrade);
            }
            travelExtrasAdapter.notifyDataSetChanged();
            seatFareCheck();
        }
        // The IROP update runs whether or not carbon data was present.
        if (isIrop) {
            updateTravelIropData();
        }
    }

    private void checkCarbonstatus(String response) {

        Gson gson = new Gson();
        MealsModel mealsModel = gson.fromJson(response, MealsModel.class);
        int count = 0;
        // CO2 fees are counted across all passengers. One such fee on any passenger turns
        // carbonStatus on, and none turns it off.
        for (int passengerIndex = 0; passengerIndex < mealsModel.data.booking.passengers.size(); passengerIndex++) {
            Booking.Passenger passenger = mealsModel.data.booking.passengers.get(passengerIndex);
            for (int passengerValueIndex = 0; passengerValueIndex < passenger.value.fees.size(); passengerValueIndex++) {
                if (passenger.value.fees.get(passengerValueIndex).code.equals("CO2")) {
                    count++;
                }
            }
        }
        if (count > 0) {
            carbonStatus = true;
        } else {
            carbonStatus = false;
        }
        // The adapter may not exist yet when this response arrives, so it is refreshed only if it
        // has been created.
        if (travelExtrasAdapter != null) {
            travelExtrasAdapter.notifyDataSetChanged();
        }

    }

    public boolean getCarbonStatus() {
        return carbonStatus;
    }










    /**
     * Parses a booking response and sets vivStatus when any passenger holds a VIVA, VIV1, VIV2 or
     * VIVC service. The position argument is not read here. The method ends by refreshing the
     * adapter so rows that depend on getVivststus() redraw.
     */
    private void checkVivStatusl(String resp,  int position) {
        MealsModel bookingData = new Gson().fromJson(resp, MealsModel.class);
        // counts the VIV services booked by the passengers
        int vivCount = 0;
        // Outside IROP, VIV services are counted from each passenger's fees list, with a substring
        // match, so a fee code such as "XVIV1" also counts. In IROP mode, fees are ignored and the
        // count comes from the segment SSRs instead, with an exact match.
        if (!isIrop) {
            for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                Booking.Passenger passengerslist = bookingData.data.booking.passengers.get(i);
                Booking.Services serviceslist = null;
                for (int j = 0; j < passengerslist.value.fees.size(); j++) {
                    serviceslist = passengerslist.value.fees.get(j);
                    if (serviceslist.code.contains("VIVA")|| serviceslist.code.contains("VIV1") || serviceslist.code.contains("VIV2") || serviceslist.code.contains("VIVC")) {
                        vivCount++;
                    }
                }
            }
        }

        // In IROP mode this walks the journeys and also sets the seat, discounted seat,
        // park-and-fly and meal flags on the singleton. These flags are only ever set to true
        // here, never cleared, so a value left from an earlier call stays set.
        if(isIrop && bookingData!=null){


            // modify_jrny_size selects the scope. A value of 2 scans every journey in the booking,
            // and a value of 1 scans only the journey at modify_jrny_pos. Any other value skips
            // the IROP scan, so vivCount stays 0 and vivStatus ends false.
            if(SingeltonClass.Instance().modify_jrny_size == 2) {
                for(int journeyCount = 0; journeyCount < bookingData.data.booking.journeys.size(); journeyCount++){
                    Journeys journeys = bookingData.data.booking.journeys.get(journeyCount);
                    for (int segCount = 0; segCount < journeys.segments.size(); segCount++) {
                        for (int paxSegCount = 0; paxSegCount < journeys.segments.get(segCount).passengerSegment.size(); paxSegCount++) {
                            if ( isIrop  && journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.seats.size() > 0) {
                                // Any passenger segment with at least one seat marks seats as
                                // selected. The second argument is passed through as the value 9.
                                SingeltonClass.Instance().setTeSeatSelected(true, 9);

                                for (int psSCount1 = 0; psSCount1 < bookingData.data.booking.journeys.get(journeyCount).segments.get(segCount).passengerSegment.get(paxSegCount).value.seats.size(); psSCount1++) {
                                    // Each booked seat is matched to its layout unit by
                                    // designator, ignoring case, against the seat map cached in
                                    // Utils.mUnits. If that list is empty, nothing matches and no
                                    // discount check happens.
                                    for (int unitCount = 0; unitCount < Utils.mUnits.size(); unitCount++) {
                                        if (bookingData.data.booking.journeys.get(journeyCount).segments.get(segCount).passengerSegment.get(paxSegCount).value.seats.get(psSCount1).unitDesignator.equalsIgnoreCase(Utils.mUnits.get(unitCount).getDesignator())) {
                                            FlightSeatLayout.Unit unitT = Utils.mUnits.get(unitCount);
                                            SaversSsrDicountModel saverDiscount = new SaversSsrDicountModel();
                                            // This copies the cached Utils.saversClubDiscount into
                                            // the singleton only when the singleton holds null.
                                            // Both conditions must hold, and an empty string
                                            // already stored there is not replaced.
                                            if (Utils.saversClubDiscount != null && !Utils.saversClubDiscount.isEmpty() && (SingeltonClass.Instance().getSaversClubResp() == null) && (TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp()))) {
                                                SingeltonClass.Instance().setSaversClubResp(Utils.saversClubDiscount);
                                            }
                                            // When no discount JSON is stored, saverDiscount stays
                                            // a freshly constructed model, and the loop below then
                                            // relies on getSsrDiscounts() returning a list.
                                            if (SingeltonClass.Instance().getSaversClubResp() != null && !TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp())) {

                                                saverDiscount = new Gson().fromJson(SingeltonClass.Instance().getSaversClubResp(), SaversSsrDicountModel.class);
                                            }
                                            for (int j = 0; j < saverDiscount.getSsrDiscounts().size(); j++) {
                                                if ("Seat".equalsIgnoreCase(saverDiscount.getSsrDiscounts().get(j).getSsrName())) {
                                                    for (int l = 0; l < saverDiscount.getSsrDiscounts().get(j).getSsrCodes().size(); l++) {
                                                        // A seat counts as discounted when its unit's group
                                                        // set, rendered as a string, equals one of the SSR
                                                        // codes under the entry named "Seat". For example,
                                                        // groupSet 3 matches the code "3".
                                                        if (saverDiscount.getSsrDiscounts().get(j).getSsrCodes().get(l).equalsIgnoreCase(String.valueOf(unitT.getGroupSet()))) {
                                                            SingeltonClass.Instance().isDiscountedSeatSelected = true;
                                                            break;
                                                        }
                                                    }


                                                }
                                            }
                                            // The three breaks stop the scan at the first
                                            // discounted seat. Because isDiscountedSeatSelected is
                                            // a singleton field, a true left from earlier also
                                            // cuts these loops short after the first unit match.
                                            if (SingeltonClass.Instance().isDiscountedSeatSelected)
                                                break;

                                        }
                                        if (SingeltonClass.Instance().isDiscountedSeatSelected)
                                            break;
                                    }
                                    if (SingeltonClass.Instance().isDiscountedSeatSelected)
                                        break;

                                }
                            }
                            // SSRs are scanned for every passenger segment, whether or not it has
                            // seats. Entries with a null ssrCode are skipped.
                            for (int ssrCount = 0; ssrCount < journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.ssrs.size(); ssrCount++) {
                                String ssrCode = journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.ssrs.get(ssrCount).ssrCode;
                                if (ssrCode != null) {
                                    if (ssrCode.equalsIgnoreCase("VIVA") || ssrCode.equalsIgnoreCase("VIV1") || ssrCode.equalsIgnoreCase("VIV2") || ssrCode.equalsIgnoreCase("VIVC")) {
                                        vivCount++;
                                    }
                                    if ( isIrop && (ssrCode.equalsIgnoreCase("PCAR") || ssrCode.equalsIgnoreCase("PFCI") || ssrCode.equalsIgnoreCase("PFLY"))) {
                                        SingeltonClass.Instance().setParkandFlySelected(true);
                                    }
                                    // Any SSR code ending in "ML" counts as a meal, compared
                                    // ignoring case. substring(length - 2) throws on a code
                                    // shorter than two characters, including an empty one.
                                    if (isIrop && ssrCode.substring(ssrCode.length() -2).equalsIgnoreCase("ML")){
                                        SingeltonClass.Instance().setMealSelected(true);
                                    }

                                }
                            }
                        }
                    }
                }
            }else if(SingeltonClass.Instance().modify_jrny_size == 1){
                // This uses the position stored by the modify flow directly as an index. A
                // position outside the journeys list throws here.
                Journeys journeys = bookingData.data.booking.journeys.get(SingeltonClass.Instance().modify_jrny_pos);
                for (int segCount = 0; segCount < journeys.segments.size(); segCount++) {
                    for (int paxSegCount = 0; paxSegCount < journeys.segments.get(segCount).passengerSegment.size(); paxSegCount++) {
                        if ( isIrop  && journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.seats.size() > 0) {
                            SingeltonClass.Instance().setTeSeatSelected(true, 9);

                            for (int psSCount1 = 0; psSCount1 < journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.seats.size(); psSCount1++) {
                                for (int unitCount = 0; unitCount < Utils.mUnits.size(); unitCount++) {
                                    if (journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.seats.get(psSCount1).unitDesignator.equalsIgnoreCase(Utils.mUnits.get(unitCount).getDesignator())) {
                                        FlightSeatLayout.Unit unitT = Utils.mUnits.get(unitCount);
                                        SaversSsrDicountModel saverDiscount = new SaversSsrDicountModel();
                                        if (Utils.saversClubDiscount != null && !Utils.saversClubDiscount.isEmpty() && (SingeltonClass.Instance().getSaversClubResp() == null) && (TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp()))) {
                                            SingeltonClass.Instance().setSaversClubResp(Utils.saversClubDiscount);
                                        }
                                        if (SingeltonClass.Instance().getSaversClubResp() != null && !TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp())) {

                                            saverDiscount = new Gson().fromJson(SingeltonClass.Instance().getSaversClubResp(), SaversSsrDicountModel.class);
                                        }
                                        for (int j = 0; j < saverDiscount.getSsrDiscounts().size(); j++) {
                                            if ("Seat".equalsIgnoreCase(saverDiscount.getSsrDiscounts().get(j).getSsrName())) {
                                                for (int l = 0; l < saverDiscount.getSsrDiscounts().get(j).getSsrCodes().size(); l++) {
                                                    if (saverDiscount.getSsrDiscounts().get(j).getSsrCodes().get(l).equalsIgnoreCase(String.valueOf(unitT.getGroupSet()))) {
                                                        SingeltonClass.Instance().isDiscountedSeatSelected = true;
                                                        break;
                                                    }
                                                }


                                            }
                                        }
                                        if (SingeltonClass.Instance().isDiscountedSeatSelected)
                                            break;

                                    }
                                    if (SingeltonClass.Instance().isDiscountedSeatSelected)
                                        break;
                                }
                                if (SingeltonClass.Instance().isDiscountedSeatSelected)
                                    break;

                            }
                        }
                        for (int ssrCount = 0; ssrCount < journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.ssrs.size(); ssrCount++) {
                            String ssrCode = journeys.segments.get(segCount).passengerSegment.get(paxSegCount).value.ssrs.get(ssrCount).ssrCode;
                            if (ssrCode != null) {
                                if (ssrCode.equalsIgnoreCase("VIVA") || ssrCode.equalsIgnoreCase("VIV1") || ssrCode.equalsIgnoreCase("VIV2") || ssrCode.equalsIgnoreCase("VIVC")) {
                                    vivCount++;
                                }
                                if ( isIrop && (ssrCode.equalsIgnoreCase("PCAR") || ssrCode.equalsIgnoreCase("PFCI") || ssrCode.equalsIgnoreCase("PFLY"))) {
                                    SingeltonClass.Instance().setParkandFlySelected(true);
                                }

                                if (isIrop && ssrCode.substring(ssrCode.length() -2).equalsIgnoreCase("ML")){
                                    SingeltonClass.Instance().setMealSelected(true);
                                }
                            }
                        }
                    }
                }
            }


        }


        // vivStatus is true when at least one VIV entry was counted. For example, two passengers
        // each holding VIV1 give vivCount 2, and vivStatus becomes true.
        if (vivCount > 0) {
            vivStatus = true;
        } else
            vivStatus = false;
        if (travelExtrasAdapter != null)
            travelExtrasAdapter.notifyDataSetChanged();
    }

    public boolean getVivststus() {
        return vivStatus;
    }

    /**
     * Logs one Firebase "add_to_cart" event per flight. Index 0 is read as the first flight and
     * index 1 as the second. Entries beyond the second are ignored, and any exception is caught
     * and printed so analytics never interrupt the screen.
     */
    public void setUpFlightAdded( ArrayList<FlightFareDataModel> flightFareDataModels){
        try {
            if(flightFareDataModels!=null && flightFareDataModels.size()>0){
                FlightFareDataModel flightFareDataModel = flightFareDataModels.get(0);
                List<FSSegmentsBO> lstSegments = flightFareDataModel.getSegmentsArray();
                String flightIdentifiers = "";
                if (lstSegments != null && lstSegments.size() > 0) {
                    // Builds item_id from each segment's carrier code and identifier, joined by
                    // ",\n". For example, two segments give "J9 101,\nJ9 202". A null segment list
                    // leaves item_id empty.
                    for (int i = 0; i < lstSegments.size(); i++) {
                        FSIdentifer fsIdentifer = lstSegments.get(i).getIdentifierBO();
                        if (i == 0) {
                            flightIdentifiers = flightIdentifiers + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                        } else {
                            flightIdentifiers = flightIdentifiers + ",\n" + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                        }

                    }
                }
                Bundle item = new  android.os.Bundle();
                item.putString("item_id", flightIdentifiers);
                item.putString("item_name",flightFareDataModel.getOrigin()+"-"+flightFareDataModel.getDestination());
                // Only a product class equal to "Business", ignoring case, is reported as
                // Business. Everything else, including null, is reported as Economy, with the raw
                // class string as item_variant.
                if(SingeltonClass.Instance().getFirstproductclass()!=null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")){

                    item.putString("item_category","Business");



                }else {
                    item.putString("item_category","Economy");
                    item.putString("item_variant",SingeltonClass.Instance().getFirstproductclass());
                }

                item.putString("item_brand","J9");
                item.putDouble("price",SingeltonClass.Instance().getFrstprodtclassprice());
                item.putString("currency",Utils.currency);
                item.putLong("index",0);
                Bundle eventValues = new Bundle();

                eventValues.putBundle("items",item);
                eventValues.putString("dateTimeStamp",Utils.getCurrentTimeMMDDYY());
                eventValues.putString("clientId",AppStrings.google_client_id);
                eventValues.putString("deviceId",getDevIdShared());




                // A guest is the "default" user name while not logged in. A logged-in user with an
                // empty customer number falls through both branches, so the event is sent without
                // userId, userStatus or userType.
                if (userNamebase.equals("default") && !loginstatusbase) {
                    eventValues.putString("userStatus","guest");
                    eventValues.putString("userType","guest");

                } else if (customerNumBase != null && customerNumBase.length() > 0) {
                    eventValues.putString("userId",customerNumBase);
                    eventValues.putString("userStatus","logged In");
                    eventValues.putString("userType","member");


                }
                eventValues.putString("previousScreenName","Passenger Details");
                eventValues.putString("screenName","Travel Extras");

                mFirebaseAnalytics.logEvent("add_to_cart", eventValues);
            }
            // The second flight's item carries no "index" entry, unlike the first.
            if(flightFareDataModels!=null && flightFareDataModels.size()>1){
                FlightFareDataModel flightFareDataModel = flightFareDataModels.get(1);
                List<FSSegmentsBO> lstSegments = flightFareDataModel.getSegmentsArray();
                String flightIdentifiers = "";
                if (lstSegments != null && lstSegments.size() > 0) {
                    for (int i = 0; i < lstSegments.size(); i++) {
                        FSIdentifer fsIdentifer = lstSegments.get(i).getIdentifierBO();
                        if (i == 0) {
                            flightIdentifiers = flightIdentifiers + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                        } else {
                            flightIdentifiers = flightIdentifiers + ",\n" + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                        }

                    }
                }
                Bundle item = new  Bundle();
                item.putString("item_id", flightIdentifiers);
                item.putString("item_name",flightFareDataModel.getOrigin()+"-"+flightFareDataModel.getDestination());
                if(SingeltonClass.Instance().getSecondproductclass()!=null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")){

                    item.putString("item_category","Business");



                }else {
                    item.putString("item_category","Economy");
                    item.putString("item_variant",SingeltonClass.Instance().getSecondproductclass());
                }

                item.putString("item_brand","J9");
                item.putDouble("price",SingeltonClass.Instance().getsecprodtclassprice());
                item.putString("currency",Utils.currency);
                Bundle eventValues = new Bundle();

                eventValues.putBundle("items",item);
                eventValues.putString("dateTimeStamp",Utils.getCurrentTimeMMDDYY());
                eventValues.putString("clientId",AppStrings.google_client_id);
                eventValues.putString("deviceId",getDevIdShared());




                if (userNamebase.equals("default") && !loginstatusbase) {
                    eventValues.putString("userStatus","guest");
                    eventValues.putString("userType","guest");

                } else if (customerNumBase != null && customerNumBase.length() > 0) {
                    eventValues.putString("userId",customerNumBase);
                    eventValues.putString("userStatus","logged In");
                    eventValues.putString("userType","member");


                }
                eventValues.putString("previousScreenName","Passenger Details");
                eventValues.putString("screenName","Travel Extras");

                mFirebaseAnalytics.logEvent("add_to_cart", eventValues);
            }


        } catch (Exception e) {

            e.printStackTrace();
        }


    }
    /**
     * Requests banners with a fixed KWI to DXB market. The URL ends with the saved language, or
     * "en" when none is saved. The views are looked up here because bannerPager writes to them
     * when the response arrives.
     */
    private void getBanner() {
        try {

            travel_extras_page_rlr = (RelativeLayout) findViewById(R.id.travel_extras_page_rlr);
            travel_extras_indicator = (CircleIndicator) findViewById(R.id.travel_extras_indicator);
            languagetype = getSharedPreferences("LanguagePref", MODE_PRIVATE).getString("language", null);

            // The request is sent through the activity's listener with the tag "BANNERS". The
            // response is expected back through that listener.
            String url = CONSTATNTS.BANNERS + (languagetype != null ? languagetype : "en");
            JSONObject jsonObject_post = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("origin", "KWI");
            jsonObject.put("destination", "DXB");
            jsonArray.put(jsonObject);
            jsonObject_post.put("markets", jsonArray);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject_post, "POST",
                    TravelExtrasActivity.this, listener, "TravelExtra", "BANNERS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first element of "response" is used. Banners show only when that element is active
     * and has image URLs. The page indicator shows only when there is more than one banner.
     */
    private void bannerPager(String response) {
        try {
            JSONObject object = new JSONObject(response);
            JSONArray responseArray = object.getJSONArray("response");
            TravelExtraPagerModel extraPagerModel;
            if (responseArray.length() > 0) {
                extraPagerModel = new Gson().fromJson(responseArray.getString(0), TravelExtraPagerModel.class);
                if (extraPagerModel.getIsActive()) {
                    if (extraPagerModel.getImageurls().size() == 0) {
                        travel_extras_page_rlr.setVisibility(View.GONE);
                    } else {
                        travel_extras_page_rlr.setVisibility(View.VISIBLE);
                    }
                    // The adapter created here is not stored or attached to a view.
                    new TravelExtrasPagerAdapter(this,
                            extraPagerModel.getImageurls(), true, this);

                    bannersImageUrls = extraPagerModel.getImageurls();
                    if (bannersImageUrls.size() > 1) {
                        travel_extras_indicator.setVisibility(View.VISIBLE);
                    } else {
                        travel_extras_indicator.setVisibility(View.GONE);
                    }
                } else {
                    travel_extras_page_rlr.setVisibility(View.GONE);
                }
            } else {
                travel_extras_page_rlr.setVisibility(View.GONE);
            }
            // The auto-scroll list is built from whatever bannersImageUrls holds. When the
            // response is empty or inactive, that is the earlier value, which starts as an empty
            // list. Auto-scrolling starts after 2 seconds.
            if(bannersImageUrls!=null){
                adapter = new AutoScrollImageAdapter(TravelExtrasActivity.this,
                        bannersImageUrls);
                LinearLayoutManager layoutManager = new LinearLayoutManager(TravelExtrasActivity.this,
                        RecyclerView.HORIZONTAL, false);
                autoScrollRecyclerView.setLayoutManager(layoutManager);
                autoScrollRecyclerView.setAdapter(adapter);
                autoScrollHandler.postDelayed(autoScrollRunnable, 2000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the extras screen for a banner's target when that extra is available in
     * jrnysegmentlistpos. Null or empty targets do nothing.
     */
    public void paggerSsr(String pager) {
        if (pager != null && !TextUtils.isEmpty(pager)) {
            String ssr = getSsrCodetoName(pager);
            if (isAvaliable(jrnysegmentlistpos, ssr)) {

                TravelExtrasModel travel_extra_list_data = new TravelExtrasModel();
                travel_extra_list_data.setSsrname(getSsrCodetoName(pager));
                extrasRedirect(travel_extra_list_data, 0);
            }
        }
    }

    /**
     * Maps a banner target key to the localized extra name. Unknown keys give "", which
     * isAvaliable then has to reject.
     */
    private String getSsrCodetoName(String pager) {
        if (pager.equals("seats-selection")) {
            return getString(R.string.seat_selection);
        } else if (pager.equals("meals-selection")) {
            return getString(R.string.mealselection);
        } else if (pager.equals("baggage")) {
            return getString(R.string.baggage);
        } else if (pager.equals("pcr-test")) {
            return getString(R.string.pcrt);
        } else if (pager.equals("meet-and-assist")) {
            return getString(R.string.meetassist);
        } else if (pager.equals("park-and-fly")) {
            return getString(R.string.parfly);
        } else if (pager.equals("insurance")) {
            return getString(R.string.insurance);
        } else if (pager.equals("lounge")) {
            return getString(R.string.lounge);
        } else if (pager.equals("priority")) {
            return getString(R.string.priority_service);
        } else if (pager.equals("foot-print")) {
            return getString(R.string.carbon_foot_print);
        }
        return "";
    }


    @Override
    protected void onPause() {
        super.onPause();
    }



    /**
     * Posts the view event JSON for the given page to the events endpoint, using the tag
     * "postsiteCore".
     */
    public void siteCoreViewEvent(String page) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                siteCoreViewEventJSon(page), "Post", this, listener, "Travel Extras"
                , "postsiteCore");


    }

    /**
     * If building the JSON fails partway, the request is still sent with whatever fields were
     * added before the failure.
     */
    private void siteCoreClearCart(String page) {
        JSONObject eventobject = new JSONObject();
        try {
            eventobject.put("channel", "MOBILE_APP");
            eventobject.put("client_key", CONSTATNTS.siteCoreclient_key);
            eventobject.put("browser_id", CONSTATNTS.browserID);
            eventobject.put("language", Utils.devicelocale);
            eventobject.put("currency", Utils.currency);
            eventobject.put("pos", "J9Android");
            eventobject.put("page", page);
            eventobject.put("type", "CLEAR_CART");
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                eventobject, "Post", this, listener, "Travel Extras"
                , "siteCoreClearCart");
    }

    /**
     * Uses the first journey of the stored bookingData for the sector. If bookingData is null or
     * has no journeys, the exception is caught and no event is sent.
     */
    void MoEngageTravelExtras(){
        try {
            Properties properties = new Properties();
            properties.addAttribute("LandedonTravelExtraspage", "Yes").addAttribute("FlightSector", bookingData.data.booking.journeys.get(0).designator.origin
                    +"-"+bookingData.data.booking.journeys.get(0).designator.destination).setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "TravelExtras", properties);
        } catch (Exception exception) {
            exception.printStackTrace();
        }



    }

    /**
     * Shows a progress dialog, then sends a GET with no body. The response comes back through the
     * listener with the tag "TRAVEL_IROP_GET_SSRS", and the dialog is expected to be dismissed
     * there.
     */
    private void iropGetDropSsrs(){
        displayDialog(this);
        String url = CONSTATNTS.IROP_GET_SSRS;
        String tag_str_req = "TRAVEL_IROP_GET_SSRS";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null,
                "Get", TravelExtrasActivity.this, listener,
                "IROP_GET_SSRS", tag_str_req);
    }

    /* class comment of TravelExtrasActivity.16.java:
     * Activity to display the travel extra options to the pax.
     */


	/**
	 * Marks each travel-extra row whose SSR was dropped by the disruption with an explanatory
	 * message, then refreshes the adapter. This does nothing unless both iropDropSsr and
	 * bookingData are set.
	 */
	private void updateTravelIropData()
	{
		if (iropDropSsr != null)
		{
			MealsModel bookingData = this.bookingData;
			if (bookingData != null)
			{
				String depccode = "";
				String secondJourneySector = "";
				Gson gson = new Gson();
				IropDroppedSsrs iropDroppedSsrs = gson.fromJson(iropDropSsr, IropDroppedSsrs.class);
				if (jrnysegmentlistpos != null)
				{

					try
					{
						// depccode holds "origin-destination" of the first journey and secondJourneySector of
						// the second. They stay empty if the dropped-SSR payload does not list
						// exactly two journeys, or if any lookup fails, because the catch swallows
						// the exception.
						if (SingeltonClass.Instance().modify_jrny_size == 2)
						{
							if (iropDroppedSsrs.getJourneys().size() == 2)
							{
								depccode = bookingData.data.booking.journeys.get(0).designator.origin + "-" + bookingData.data.booking.journeys.get(0).designator.destination;
								secondJourneySector = (bookingData.data.booking.journeys.get(1).designator.origin + "-" + bookingData.data.booking.journeys.get(1).designator.destination);
							}
						}
						else
						{
							if (SingeltonClass.Instance().modify_jrny_pos == 0)
							{
								if (bookingData.data.booking.journeys.size() > 0)
								{
									depccode = bookingData.data.booking.journeys.get(0).designator.origin + "-" + bookingData.data.booking.journeys.get(0).designator.destination;
								}
							}
							else if (SingeltonClass.Instance().modify_jrny_pos == 1)
							{
								// No size guard here, unlike the other branches; a booking with
								// one journey throws and falls into the catch, leaving depccode
								// empty.
								depccode = (bookingData.data.booking.journeys.get(1).designator.origin + "-" + bookingData.data.booking.journeys.get(1).designator.destination);
							}
							else
							{
								if (bookingData.data.booking.journeys.size() > 0)
								{
									depccode = (bookingData.data.booking.journeys.get(0).designator.origin + "-" + bookingData.data.booking.journeys.get(0).designator.destination);
								}
							}
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

					// Must run before the loop so that IROP rows appended here also receive their
					// message in the same pass.
					iropSsrdata();

					for (int jrnyPos = 0; jrnyPos < jrnysegmentlistpos.size(); jrnyPos++)
					{
						if (jrnysegmentlistpos.get(jrnyPos).getSsrname().equalsIgnoreCase(getString(R.string.seat_selection)))
						{
							if (isIropSeatAvai())
							{
								jrnysegmentlistpos.get(jrnyPos).setShowIropMsg(true);
								jrnysegmentlistpos.get(jrnyPos).setIropMsg(getResources().getString(R.string.irop_seat_msg));
								// When seats were dropped, the seat-selected flag is reset so that
								// seat selection is shown as not done.
								SingeltonClass.Instance().setTeSeatSelected(false, 5);
							}
						}
						else if (jrnysegmentlistpos.get(jrnyPos).getSsrname().equalsIgnoreCase(getString(R.string.mealselection)))
						{
							if (iropMealAvai())
							{
								jrnysegmentlistpos.get(jrnyPos).setShowIropMsg(true);
								jrnysegmentlistpos.get(jrnyPos).setIropMsg(getResources().getString(R.string.preOrderMealAlertKey));
							}
						}
						else if (isIropSsrAvai(jrnysegmentlistpos.get(jrnyPos).getSsrcode(),jrnysegmentlistpos.get(jrnyPos).getSsrname()))
						{
							jrnysegmentlistpos.get(jrnyPos).setShowIropMsg(true);
							String depstation ="";
							// With two journeys, the station text shows the route or routes the
							// SSR was dropped on. A result of 0 leaves depstation empty.
							if(SingeltonClass.Instance().modify_jrny_size == 2) {
								if (isIropSsrAvaiSegment(jrnysegmentlistpos.get(jrnyPos).getSsrcode()) != 1) {
									if (isIropSsrAvaiSegment(jrnysegmentlistpos.get(jrnyPos).getSsrcode()) == 2) {
										depstation = secondJourneySector;
									} else if (isIropSsrAvaiSegment(jrnysegmentlistpos.get(jrnyPos).getSsrcode()) == 3) {
										depstation = depccode + " and " + secondJourneySector;
									}
								} else {
									depstation = depccode;
								}
							}
							else
							{
								depstation=depccode;
							}
							String iropMsg = getResources().getString(R.string.irop_travel_extra_msg, getIropSsrString(jrnysegmentlistpos.get(jrnyPos).getSsrcode()), depstation);
							// Duty-free rows ("D" prefix) use a message of their own that takes
							// only the station, replacing the generic one built above.
							if(jrnysegmentlistpos.get(jrnyPos).getSsrcode().toUpperCase().startsWith("D"))
							{
								iropMsg = getResources().getString(R.string.irop_duty_free_msg,depstation);
							}
							jrnysegmentlistpos.get(jrnyPos).setIropMsg(iropMsg);
						}
					}
					travelExtrasAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Appends a row only when the SSR was dropped and no row with the same name already exists.
	 * Because of this check, the repeated PFLY call below adds nothing extra.
	 */
	private void addIropSsrs(String ssrCode, String name)
	{
		if (isIropSsrAvai(ssrCode,name) && !checkListHasSSr(ssrCode,name))
		{
			TravelExtrasModel list = new TravelExtrasModel();
			list.setSsrcode(ssrCode);
			list.setSsrname(name);
			jrnysegmentlistpos.add(list);
		}
	}
	/**
	 * Matches on the display name alone; ssrCode is ignored. Rows with a null name are skipped.
	 */
	private boolean checkListHasSSr(String ssrCode,String name)
	{
		int count = 0;
		for (int i = 0; i < jrnysegmentlistpos.size(); i++)
		{
			if(jrnysegmentlistpos.get(i).getSsrname()!=null) {
				if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(name)) {
					count++;
				}
			}
		}
		return count > 0;
	}

	/**
	 * Unlike checkListHasSSr, this throws on a row with a null name.
	 */
	private boolean checkListHasSSrName(String ssrCode)
	{
		int count = 0;
		for (int i = 0; i < jrnysegmentlistpos.size(); i++)
		{

			if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(ssrCode))
			{
				count++;
			}

		}
		return count > 0;
	}

	/**
	 * Reparses iropDropSsr on every call and returns true when at least one dropped SSR in scope
	 * matches ssrCode. Any parse or index failure is logged and reported as "not dropped", never
	 * rethrown. When modify_jrny_size is neither 1 nor 2, nothing is scanned.
	 */
	private boolean isIropSsrAvai(String ssrCode,String ssrName)
	{
		int count = 0;
		try
		{
			if (iropDropSsr != null)
			{
				Gson gson = new Gson();
				IropDroppedSsrs iropDroppedSsrs = gson.fromJson(iropDropSsr, IropDroppedSsrs.class);
				if (SingeltonClass.Instance().modify_jrny_size == 2)
				{
					for (int jrpos = 0; jrpos < iropDroppedSsrs.getJourneys().size(); jrpos++)
					{
						for (int seqpos = 0; seqpos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().size(); seqpos++)
						{
							for (int passeengerPos = 0; passeengerPos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().size(); passeengerPos++)
							{
								for (int passeengerSsrPos = 0; passeengerSsrPos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getDroppedssrs().size(); passeengerSsrPos++)
								{
									String droppedSsrCode = iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getDroppedssrs().get(passeengerSsrPos).getSsrCode();
									// A dropped SSR matches in several ways: exact code, any
									// "ML"-suffixed code for "meal", any dropped SSR at all when
									// ssrCode is a baggage code, "CB07" or "XBPT", and any
									// "D"-prefixed code for a "D"-prefixed request. Because of
									// these, one "XB20" row is flagged by any dropped item.
									if (ssrCode != null && droppedSsrCode.equalsIgnoreCase(ssrCode))
									{
										count++;
									}
									if(ssrCode.equalsIgnoreCase("meal"))
									{
										if(droppedSsrCode!=null && droppedSsrCode.substring(droppedSsrCode.length()-2).equalsIgnoreCase("ML"))
										{
											count++;
										}
									}
									if (Utils.isSsrBaggageOrNot(ssrCode) && droppedSsrCode != null)
									{
										count++;
									}
									if(ssrCode.equalsIgnoreCase("CB07") && droppedSsrCode != null)
									{
										count++;
									}
									if(ssrCode.equalsIgnoreCase("XBPT") && droppedSsrCode != null)
									{
										count++;
									}
									if(ssrCode.toUpperCase().startsWith("D") && droppedSsrCode != null && droppedSsrCode.toUpperCase().startsWith("D"))
									{
										count++;
									}
								}
							}
						}
					}
				}
				else
				{
					// Single-journey branch: only the journey at modify_jrny_pos is scanned. A
					// position beyond the parsed journeys throws, and the catch turns that into
					// false.
					int jrnypos = SingeltonClass.Instance().modify_jrny_pos;
					if (SingeltonClass.Instance().modify_jrny_size == 1)
					{
						for (int seqpos = 0; seqpos < iropDroppedSsrs.getJourneys().get(jrnypos).getSegments().size(); seqpos++)
						{
							for (int passeengerPos = 0; passeengerPos < iropDroppedSsrs.getJourneys().get(jrnypos).getSegments().get(seqpos).getPassengerSsrs().size(); passeengerPos++)
							{
								for (int passeengerSsrPos = 0; passeengerSsrPos < iropDroppedSsrs.getJourneys().get(jrnypos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getDroppedssrs().size(); passeengerSsrPos++)
								{
									String droppedSsrCode = iropDroppedSsrs.getJourneys().get(jrnypos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getDroppedssrs().get(passeengerSsrPos).getSsrCode();
									if (ssrCode != null && droppedSsrCode.equalsIgnoreCase(ssrCode))
									{
										count++;
									}
									if(ssrCode.equalsIgnoreCase("meal"))
									{
										if(droppedSsrCode!=null && droppedSsrCode.substring(droppedSsrCode.length()-2).equalsIgnoreCase("ML"))
										{
											count++;
										}
									}
									if (Utils.isSsrBaggageOrNot(ssrCode) && droppedSsrCode != null)
									{
										count++;
									}
									if(ssrCode.equalsIgnoreCase("CB07") && droppedSsrCode != null)
									{
										count++;
									}
									if(ssrCode.equalsIgnoreCase("XBPT") && droppedSsrCode != null)
									{
										count++;
									}
									if(ssrCode.toUpperCase().startsWith("D") && droppedSsrCode != null && droppedSsrCode.toUpperCase().startsWith("D"))
									{
										count++;
									}
								}
							}
						}
					}
				}
			}
		}
		catch (Exception jsonExc)
		{
			jsonExc.printStackTrace();
		}
		return count > 0;
	}

	/**
	 * Returns 1 if the ssr was dropped only on the first journey, 2 if only on the second,
	 * 3 if on both and 0 otherwise.
	 */
	private int isIropSsrAvaiSegment(String ssrCode)
	{
		int firstJourneyCount = 0,secondJourneyCount=0;
		try
		{
			if (iropDropSsr != null)
			{
				Gson gson = new Gson();
				IropDroppedSsrs iropDroppedSsrs = gson.fromJson(iropDropSsr, IropDroppedSsrs.class);
				if (SingeltonClass.Instance().modify_jrny_size == 2)
				{
					for (int jrpos = 0; jrpos < iropDroppedSsrs.getJourneys().size(); jrpos++)
					{
						for (int seqpos = 0; seqpos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().size(); seqpos++)
						{
							for (int passeengerPos = 0; passeengerPos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().size(); passeengerPos++)
							{
								for (int passeengerSsrPos = 0; passeengerSsrPos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getDroppedssrs().size(); passeengerSsrPos++)
								{
									String ssrName = iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getDroppedssrs().get(passeengerSsrPos).getSsrCode();
									// Counts toward a journey only on an exact, case-insensitive
									// code match, and only for codes that neither start with "XB"
									// nor with "D"; baggage, "XBPT" and duty-free codes are
									// counted by the broader checks below instead. The
									// two-character substring throws for codes shorter than two
									// characters, and the catch then returns 0.
									if (ssrCode != null && ssrName.equalsIgnoreCase(ssrCode)&&!(ssrCode.substring(0,2).equalsIgnoreCase("XB")||ssrCode.toUpperCase().startsWith("D")))
									{
										if(jrpos==0)
										{
											firstJourneyCount++;
										}
										else if(jrpos==1)
										{
											secondJourneyCount++;
										}
									}
									if(ssrCode.equalsIgnoreCase("meal"))
									{
										if(ssrName!=null && ssrName.substring(ssrName.length()-2).equalsIgnoreCase("ML"))

										{
											if(jrpos==0)
											{
												firstJourneyCount++;
											}
											else if(jrpos==1)
											{
												secondJourneyCount++;
											}
										}
										// Repeats the "ML" suffix test just above, so a matching
										// meal code adds 2 to its journey count; only the result
										// being greater than zero matters. Unlike the test above,
										// this one also accepts names shorter than two characters.
										if(ssrName!=null && (ssrName.substring(Math.max(ssrName.length() - 2, 0))).equalsIgnoreCase("ML")) {
											if(jrpos==0)
											{
												firstJourneyCount++;
											}
											else if(jrpos==1)
											{
												secondJourneyCount++;
											}
										}
									}
									if (Utils.isSsrBaggageOrNot(ssrCode) && ssrName != null)
									{
										if(jrpos==0)
										{
											firstJourneyCount++;
										}
										else if(jrpos==1)
										{
											secondJourneyCount++;
										}
									}
									if(ssrCode.equalsIgnoreCase("CB07") && ssrName != null)
									{
										if(jrpos==0)
										{
											firstJourneyCount++;
										}
										else if(jrpos==1)
										{
											secondJourneyCount++;
										}
									}
									if(ssrCode.equalsIgnoreCase("XBPT") && ssrName != null)
									{
										if(jrpos==0)
										{
											firstJourneyCount++;
										}
										else if(jrpos==1)
										{
											secondJourneyCount++;
										}
									}
									if(ssrCode.toUpperCase().startsWith("D") && ssrName != null && ssrName.toUpperCase().startsWith("D"))
									{
										if(jrpos==0)
										{
											firstJourneyCount++;
										}
										else if(jrpos==1)
										{
											secondJourneyCount++;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		catch (Exception jsonExc)
		{
			jsonExc.printStackTrace();
		}
		if(firstJourneyCount>0&&secondJourneyCount>0)
		{
			return 3;
		}
		else if(firstJourneyCount>0&&secondJourneyCount==0)
		{
			return 1;
		}
		else if(firstJourneyCount==0&&secondJourneyCount>0)
		{
			return 2;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Returns true if any passenger on any journey or segment carries a dropped seat. The journey
	 * scope is not restricted here.
	 */
	private boolean isIropSeatAvai()
	{
		int count = 0;
		try
		{
			if (iropDropSsr != null)
			{
				Gson gson = new Gson();
				IropDroppedSsrs iropDroppedSsrs = gson.fromJson(iropDropSsr, IropDroppedSsrs.class);
				for (int jrpos = 0; jrpos < iropDroppedSsrs.getJourneys().size(); jrpos++)
				{
					for (int seqpos = 0; seqpos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().size(); seqpos++)
					{
						for (int passeengerPos = 0; passeengerPos < iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().size(); passeengerPos++)
						{
							Object seatName = iropDroppedSsrs.getJourneys().get(jrpos).getSegments().get(seqpos).getPassengerSsrs().get(passeengerPos).getSeat();
							if (seatName != null)
							{
								count++;
							}
						}
					}
				}
			}
		}
		catch (Exception jsonExc)
		{
			jsonExc.printStackTrace();
		}
		return count > 0;

	}

	/**
	 * Returns true only when every leg's first SSR reports available == 0. It assumes mealsModel
	 * and each leg's ssrs list are populated; with no legs, it returns true (0 == 0).
	 */
	private boolean iropMealAvai()
	{
		int count = 0;
		for (int i = 0; i < mealsModel.data.ssrAvailabilityv2.legSsrs.size(); i++)
		{
			if (mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).ssrs.get(0).available == 0)
			{
				count++;
			}
		}
		return mealsModel.data.ssrAvailabilityv2.legSsrs.size() == count;

	}

	/**
	 * If several rows share the name, the last match wins; with no match, it returns "".
	 */
	private String getSsrNamefromname(String ssrname)
	{
		String ssrcode = "";
		for (int i = 0; i < jrnysegmentlistpos.size(); i++)
		{
			if (ssrname.equalsIgnoreCase(jrnysegmentlistpos.get(i).getSsrname()))
			{
				ssrcode = jrnysegmentlistpos.get(i).getSsrcode();
			}
		}
		return ssrcode;
	}

	/**
	 * Maps an SSR code to the label inserted into the IROP message. Unknown codes give "", and the
	 * initial "meal" value is always overwritten.
	 */
	private String getIropSsrString(String ssrString)
	{
		String iropString = "meal";
		if (ssrString.equalsIgnoreCase("PFLY") || ssrString.equalsIgnoreCase("PCAR"))
		{
			iropString = "early check-in";
		}
		else if (ssrString.equalsIgnoreCase("LOUN") || ssrString.equalsIgnoreCase("LOUC"))
		{
			iropString = "lounge";
		}
		else if (Utils.isSsrBaggageOrNot(ssrString))
		{
			iropString = "baggage";
		}
		else if(ssrString.equalsIgnoreCase("CB07"))
		{
			iropString =  "extra hand baggage";
		}
		else if(ssrString.equalsIgnoreCase("XBPT"))
		{
			iropString =  "cross airline baggage & transfers";
		}
		else if (ssrString.equalsIgnoreCase("PRRT"))
		{
			iropString = "priority service";
		}
		else if (ssrString.equalsIgnoreCase("VIVA") || ssrString.equalsIgnoreCase("VIVC") || ssrString.equalsIgnoreCase("VIV1") || ssrString.equalsIgnoreCase("VIV2"))
		{
			iropString = "terminal access";
		}
		else if (ssrString.equalsIgnoreCase("PCRT") || ssrString.equalsIgnoreCase("PCRI") || ssrString.equalsIgnoreCase("PCRK") || ssrString.equalsIgnoreCase("PCRH"))
		{
			iropString = "pcrt test registration";
		}
		else if (ssrString.equalsIgnoreCase("Insurance"))
		{
			iropString = "insurance";
		}
		else if (ssrString.equalsIgnoreCase("carbon"))
		{
			iropString = "carbon offset";
		}
		else if (ssrString.equalsIgnoreCase("meal"))
		{
			iropString = "meal";
		}
		else
		{
			iropString = "";
		}
		return iropString;
	}

	private void iropSsrdata()
	{
		addIropSsrs("PFLY", getResources().getString(R.string.parfly));
		addIropSsrs("PFLY", getResources().getString(R.string.parfly));
		addIropSsrs("LOUN", getResources().getString(R.string.lounge));
		addIropSsrs("PRRT", getResources().getString(R.string.priority_service));
		addIropSsrs("PCRT", getResources().getString(R.string.pcrt));
		addIropSsrs("XB20", getResources().getString(R.string.baggage));
		addIropSsrs("CB07",getResources().getString(R.string.extra_handBaggage_text));
		addIropSsrs("XBPT",getResources().getString(R.string.crossAirLineBaggage));
		addIropSsrs("VIVA",getResources().getString(R.string.vivlounge_extra));
		addIropSsrs("DUTY",getResources().getString(R.string.Duty_free));
	}

	/**
	 * Assumes summaryDetailModelList holds at least modify_jrny_size entries. With a single
	 * journey, both keys point to the same journey.
	 */
	private void initIrop()
	{
		if (SingeltonClass.Instance().modify_jrny_size == 1)
		{
			journeykey = summaryDetailModelList.get(0).getJrnyKey();
			journeykey1 = summaryDetailModelList.get(0).getJrnyKey();
		}
		else if (SingeltonClass.Instance().modify_jrny_size == 2)
		{
			journeykey = summaryDetailModelList.get(0).getJrnyKey();
			journeykey1 = summaryDetailModelList.get(1).getJrnyKey();
		}
		RelativeLayout iropMainLayout = findViewById(R.id.travel_extras_irop_rl);
		CustomButton main_btn = findViewById(R.id.travel_extras_main_btn);
		CustomButton conf_btn = findViewById(R.id.travel_extras_confirm_btn);

		gotonext.setVisibility(View.GONE);
		iropMainLayout.setVisibility(View.VISIBLE);

		main_btn.setOnClickListener(view -> iropMainScreen());

		// Confirming reuses the hidden gotonext button's click handler, so that flow stays in a
		// single place.
		conf_btn.setOnClickListener(view -> gotonext.performClick());

	}

	private void iropMainScreen()
	{
		try
		{
			// The PNR is stored under "pnrno" before trip details are opened. Any missing booking
			// field aborts the navigation, and the error is only logged.
			String pnr = bookingData.data.booking.recordLocator;

			String last = bookingData.data.booking.passengers.get(0).value.name.last;
			SharedPreferences settings = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
			settings.edit().putString("pnrno", pnr).apply();

			Intent _intent = new Intent(TravelExtrasActivity.this, TripDetailsActivity.class);
			_intent.putExtra("previousScreen", "Booking");
			_intent.putExtra("pnr", pnr);
			_intent.putExtra("lastname", last);
			_intent.putExtra("iropRet", true);
			startActivity(_intent);
			finish();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	public void iropMovejourney()
	{
		// pos is always 0, so only the "IROP_MOVE_JOURNEY" request tag is ever used from here.
		int pos = 0;
		if (isIrop)
		{
			displayDialog(TravelExtrasActivity.this);
			if (SingeltonClass.Instance().modify_jrny_size == 2)
			{
				moveJourneyApi(Utils.oldJrnyKey, journeykey, SingeltonClass.Instance().getFrstjurnyFareKey(), pos);
			}
			else if (SingeltonClass.Instance().modify_jrny_size == 1)
			{
				if (SingeltonClass.Instance().modify_jrny_pos == 0)
				{
					moveJourneyApi(Utils.oldJrnyKey, journeykey, SingeltonClass.Instance().getFrstjurnyFareKey(), pos);
				}
				else if (SingeltonClass.Instance().modify_jrny_pos == 1)
				{
					moveJourneyApi(Utils.oldJrnyKey2, journeykey1, SingeltonClass.Instance().getSecondjurnyareKey(), pos);
				}
			}

		}
	}

	/**
	 * forRtnApi chooses the response tag: 0 sends "IROP_MOVE_JOURNEY" and 1 sends
	 * "IROP_MOVE_JOURNEY2". Any other value sends nothing. Both use the shared listener field.
	 */
	private void moveJourneyApi(String journey, String journey1, String fareKey, int forRtnApi)
	{
		APIClientListener _listener;
		// If building the body fails, a partly filled object is still posted. It stays null only
		// if the constructor itself throws.
		JSONObject _dataJson = null;
		try
		{
			_dataJson = new JSONObject();
			_dataJson.put("fromJourneyKey", journey);
			_dataJson.put("journeyKey", journey1);
			_dataJson.put("fareKey", fareKey);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		String reqUrl = CONSTATNTS.IROP_MOVE_JOURNEY;

		if (forRtnApi == 0)
		{
			_listener = listener;
			APIRequestResponse.Instance().getPostAPIJSONObjectResp(reqUrl, _dataJson, "POST", this, _listener, "IROP_MOVE_JOURNEY", "IROP_MOVE_JOURNEY");
		}else if (forRtnApi == 1)
		{
			_listener = listener;
			APIRequestResponse.Instance().getPostAPIJSONObjectResp(reqUrl, _dataJson, "POST", this, _listener, "IROP_MOVE_JOURNEY2", "IROP_MOVE_JOURNEY2");
		}
	}

    /* class comment of TravelExtrasActivity.17.java:
     * Screen for choosing travel extras. It also sends ONLN online check-in sells, insurance cancels
     * and booking commits, and updates the seat entries in the shared BokingSession passenger list.
     */


    private void onlineCheckin() {
        try {
            String from = getIntent().getStringExtra("origin");
            String to = getIntent().getStringExtra("desitnation");
            int pos = 0;

            for (int i = 0; i < segmentSsrs.size(); i++) {
                // No break, so when several segments match the intent's origin and destination the
                // last one wins. When none match, pos stays 0 and the first segment is used.
                if (segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase(from) && segmentSsrs.get(i).segmentDetails.destination.equalsIgnoreCase(to)) {
                    pos = i;
                }
            }

            // checkONLN ignores its argument and looks for ONLN on the matching route across all
            // segments, so it can return true even when pos fell back to 0.
            if (segmentSsrs.size() > 0 && checkONLN(0)) {
                // The size check before it keeps this get from throwing on an empty segmentSsrs.
                SsrAvailabilityv2.SegmentSsr ssr = segmentSsrs.get(pos);
                JSONObject mainParam = new JSONObject();
                JSONObject reqObject = new JSONObject();
                reqObject.put("type", "journey");

                JSONObject market = new JSONObject();

                JSONObject identifier = new JSONObject();
                identifier.put("identifier", ssr.segmentDetails.identifier.identifier);
                identifier.put("carrierCode", ssr.segmentDetails.identifier.carrierCode);
                identifier.put("opSuffix", "");

                market.put("origin", ssr.segmentDetails.origin);
                market.put("destination", ssr.segmentDetails.destination);
                market.put("departureDate", ssr.segmentDetails.departureDate);
                market.put("identifier", identifier);
                JSONArray itemArray = new JSONArray();
                // The PassangerDetailModel copies exist only to carry each passenger key into the
                // request items.
                List<PassangerDetailModel> passengerList = new ArrayList<>();
                for (int k = 0; k < tripsDetailModel.size(); k++) {
                    TripsDetailModel tripsmodel = tripsDetailModel.get(k);
                    PassangerDetailModel model = new PassangerDetailModel();
                    model.passengerKey = tripsmodel.getPasskey();
                    model.setFname(tripsmodel.getFirstname());
                    model.setLname(tripsmodel.getLastname());
                    passengerList.add(model);
                }
                // Each passenger in tripsDetailModel gets one ONLN item with count 1. An empty
                // passenger list still sends a request, with an empty items array.
                for (int m = 0; m < passengerList.size(); m++) {
                    JSONObject item = new JSONObject();
                    PassangerDetailModel passangerDetailModel = passengerList.get(m);
                    item.put("passengerKey", passengerList.get(m).passengerKey);
                    item.put("ssrCode", "ONLN");
                    item.put("count", 1);
                    item.put("note", "");
                    itemArray.put(item);
                }

                // reqObject above is filled but never sent. Only requestObj goes into the payload.
                JSONObject requestObj = new JSONObject();
                requestObj.put("type", "journey");
                requestObj.put("market", market);
                requestObj.put("items", itemArray);
                JSONArray requestArray = new JSONArray();
                requestArray.put(requestObj);
                mainParam.put("requests", requestArray);
                mainParam.put("forceWaveOnSell", false);
                mainParam.put("currencyCode", Utils.currency);

                String endUrl = CONSTATNTS.SELL_SSR_MANUAL;
                // The reply comes back through listener with tags "TravelExtras" and
                // "SELL_SSR_MANUAL". Any exception while building the JSON is only printed, and
                // nothing is sent.
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(endUrl, mainParam, "Post", this, listener, "TravelExtras", "SELL_SSR_MANUAL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same ONLN sell as onlineCheckin, except origin and destination come from the selected
     * journey when possible. The flight identifier and departure date still come from the segment
     * matched by the intent extras.
     */
    private void onlineCheckinJourney() {
        try {
            // These station labels are the fallback when no journey matches the selected trip's
            // journeyKey.
            String from = from_station_code.getText().toString();
            String to = to_station_code.getText().toString();
            selectedTrip = (TripsDetailModel) getIntent().getSerializableExtra("tripsdetails");
            // A null bookingData or booking throws here. The catch below swallows it, so no
            // request is sent.
            if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                    // If several journeys share the key, the last match sets from and to.
                    if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(selectedTrip.getJourneyKey())) {
                        Utils.e("SplashScreen1", "onlineCheckinJourney:pos--> " + i);
                        from = bookingData.data.booking.journeys.get(i).designator.origin;
                        to = bookingData.data.booking.journeys.get(i).designator.destination;
                    }
                }
            }
            String from1 = getIntent().getStringExtra("origin");
            String to1 = getIntent().getStringExtra("desitnation");
            int pos = 0;

            for (int i = 0; i < segmentSsrs.size(); i++) {
                if (segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase(from1) && segmentSsrs.get(i).segmentDetails.destination.equalsIgnoreCase(to1)) {
                    pos = i;
                }
            }

            if (segmentSsrs.size() > 0 && checkONLN(0)) {
                SsrAvailabilityv2.SegmentSsr ssr = segmentSsrs.get(pos);
                JSONObject mainParam = new JSONObject();
                JSONObject reqObject = new JSONObject();
                reqObject.put("type", "journey");

                JSONObject market = new JSONObject();

                JSONObject identifier = new JSONObject();
                identifier.put("identifier", ssr.segmentDetails.identifier.identifier);
                identifier.put("carrierCode", ssr.segmentDetails.identifier.carrierCode);
                identifier.put("opSuffix", "");

                // The market uses the journey-level origin and destination, not
                // ssr.segmentDetails. On multi-leg journeys these can differ from the segment that
                // supplied the identifier.
                market.put("origin", from);
                market.put("destination", to);
                market.put("departureDate", ssr.segmentDetails.departureDate);
                market.put("identifier", identifier);
                JSONArray itemArray = new JSONArray();
                List<PassangerDetailModel> passengerList = new ArrayList<>();
                for (int k = 0; k < tripsDetailModel.size(); k++) {
                    TripsDetailModel tripsmodel = tripsDetailModel.get(k);
                    PassangerDetailModel model = new PassangerDetailModel();
                    model.passengerKey = tripsmodel.getPasskey();
                    model.setFname(tripsmodel.getFirstname());
                    model.setLname(tripsmodel.getLastname());
                    passengerList.add(model);
                }
                for (int m = 0; m < passengerList.size(); m++) {
                    JSONObject item = new JSONObject();
                    PassangerDetailModel passangerDetailModel = passengerList.get(m);
                    item.put("passengerKey", passengerList.get(m).passengerKey);
                    item.put("ssrCode", "ONLN");
                    item.put("count", 1);
                    item.put("note", "");
                    itemArray.put(item);
                }

                JSONObject requestObj = new JSONObject();
                requestObj.put("type", "journey");
                requestObj.put("market", market);
                requestObj.put("items", itemArray);
                JSONArray requestArray = new JSONArray();
                requestArray.put(requestObj);
                mainParam.put("requests", requestArray);
                mainParam.put("forceWaveOnSell", false);
                mainParam.put("currencyCode", Utils.currency);

                String endUrl = CONSTATNTS.SELL_SSR_MANUAL;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(endUrl, mainParam, "Post", this, listener, "TravelExtras", "SELL_SSR_MANUAL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true if any segment whose route equals the intent's origin and destination offers
     * ssrCode ONLN, compared without case. The break leaves only the inner loop, which does not
     * change the result.
     */
    private boolean checkONLN(int pos) {
        try {
            // Side effect: this resets selectedTrip from the intent every time it is called.
            this.selectedTrip = (TripsDetailModel) getIntent().getSerializableExtra("tripsdetails");
            String from = getIntent().getStringExtra("origin");
            String to = getIntent().getStringExtra("desitnation");
            boolean contains = false;
            for (int j = 0; j < segmentSsrs.size(); j++) {
                for (SsrAvailabilityv2.Meals meals : segmentSsrs.get(j).ssrs) {
                    // The null check guards only ssrCode. A null origin or destination on a
                    // segment still throws.
                    if (meals.ssrCode != null && meals.ssrCode.equalsIgnoreCase("ONLN")
                            && segmentSsrs.get(j).segmentDetails.origin.equalsIgnoreCase(from)
                            && segmentSsrs.get(j).segmentDetails.destination.equalsIgnoreCase(to)) {

                        contains = true;
                        break;
                    }
                }
            }
            return contains;
        } catch (Exception ex) {
            // Unlike the other methods, failures are rethrown unchecked. Callers catch them in
            // their own try blocks, so the sell is skipped.
            throw new RuntimeException(ex);
        }
    }

    /**
     * from becomes the response tag, so the listener can tell which flow asked for the commit. The
     * SimpleDateFormat is never used.
     */
    private void commitBooking(String from) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm",
                Locale.ENGLISH);
        JSONObject mainJsonObject = null;
        try {
            mainJsonObject = new JSONObject();
            mainJsonObject.put("receivedBy", "Android");
            mainJsonObject.put("restrictionOverride", false);
            mainJsonObject.put("notifyContacts", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building the JSON fails, mainJsonObject may be only partly filled, yet the commit
        // request is still sent.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                CONSTATNTS.COMMIT_BOOKING, mainJsonObject, "Post",
                getApplicationContext(), listener, "WebView", from);
    }

    /**
     * Sets which insurance notice and checkbox are visible. Sector text other than "Outbound
     * insurance" or "inbound insurance" leaves both notices as they were.
     */
    public void isInsuranceAppiled(TravelExtrasModel model) {
        try {
            if (Utils.insurance_bounded_sector != null && !Utils.insurance_bounded_sector.isEmpty()) {
                if (Utils.insurance_bounded_sector.equalsIgnoreCase("Outbound insurance")) {
                    out_bound_insurance_restriction_notice.setVisibility(View.VISIBLE);
                    in_bound_insurance_restriction_notice.setVisibility(View.GONE);
                } else if (Utils.insurance_bounded_sector.equalsIgnoreCase("inbound insurance")) {
                    in_bound_insurance_restriction_notice.setVisibility(View.VISIBLE);
                    out_bound_insurance_restriction_notice.setVisibility(View.GONE);
                }
            }
            // Outside the modify-flight screens and manage-booking, the insurance selection is
            // cleared before the checks below.
            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) &&
                    !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !fromManageBook) {
                SingeltonClass.Instance().isInsuranceSelected = false;
            }

            // When insurance is already applied, the notice checkbox is shown but greyed and
            // disabled, so it cannot be changed.
            if (SingeltonClass.Instance().getInsuranceAppiled()) {
                dismissDialog();
                checkbox_layout.setVisibility(View.VISIBLE);
                important_insurance_notice.setBackgroundColor(Color.parseColor("#E5E5E5"));
                important_insurance_notice.setEnabled(false);
            } else {
                // Only the insurance item changes the checkbox here. For other items the layout is
                // left as it was.
                if (model.getSsrname().equalsIgnoreCase(getResources().getString(R.string.insurance))) {
                    if (model.isClicked) {
                        SingeltonClass.Instance().isInsuranceSelected = true;
                        checkbox_layout.setVisibility(View.VISIBLE);
                        Utils.isChecked = false;
                        dismissDialog();
                    } else {
                        // An insurance item that is not clicked but already has TE insurance
                        // applied still shows the checkbox.
                        if (SingeltonClass.Instance().isTeInsuranceApplied()) {
                            dismissDialog();
                            checkbox_layout.setVisibility(View.VISIBLE);
                            Utils.isChecked = false;
                        } else {
                            dismissDialog();
                            SingeltonClass.Instance().isInsuranceSelected = false;
                            checkbox_layout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getmobilecomments() {
        JSONObject jsonObject = new JSONObject();
        // The "Complete" suffix is part of the endpoint path, and the body is an empty JSON
        // object.
        String url = CONSTATNTS.mobileComments + "Complete";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject,
                "Post", getApplicationContext(), listener, "TravelExtras", "mobilecomments");
    }

    /**
     * Agency fields are sent as empty strings. Policy, currency and premium come from the static
     * fields on Utils, and the reference is the booking's recordLocator.
     */
    private void insuranceCancel() {
        try {
            String url = CONSTATNTS.CANCEL_INSURANCE;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("agency_id", "");
            jsonObject.put("agency_code", "");
            jsonObject.put("policy_id", Utils.insurancePolicyID);
            jsonObject.put("agency_reference", bookingData.data.booking.recordLocator);
            jsonObject.put("premium_currency", Utils.insurancePremiumCurrency);
            jsonObject.put("local_premium", Utils.insurancePremiumAmount);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject,
                    "POST", this, listener, "TravelExtra", "cancelInsurance");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Rebuilds the BokingSession seat entry for segmentKey from the booking. For each passenger
     * with a seat on this segment, the old entries for that segment are removed and one new entry
     * is added.
     */
    public void setSeatList() {
        try {
            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                for (Journeys journeyList : bookingData.data.booking.journeys) {
                    for (Journeys.segments segment : journeyList.segments) {
                        if (segment.segmentKey.equalsIgnoreCase(segmentKey)) {
                            for (int s = 0; s < segment.passengerSegment.size(); s++) {
                                for (int t = 0; t < BokingSession.getInstance().getPaxDetails().size(); t++) {
                                    if (segment.passengerSegment.get(s).key.equals(BokingSession.getInstance().getPaxDetails().get(t).getPaxKey())) {
                                        // Passengers with no seat keep any existing session
                                        // entries for this segment, since the removal happens only
                                        // inside this branch.
                                        if (segment.passengerSegment.get(s).value.seats != null && segment.passengerSegment.get(s).value.seats.size() > 0) {
                                            if (BokingSession.getInstance().getPaxDetails().get(t).getPaxSegments().size() > 0) {
                                                // The list shrinks during the loop while u still
                                                // goes up, so the element after each removed one is
                                                // skipped. Two adjacent entries for the same segment
                                                // leave one behind.
                                                for (int u = 0; u < BokingSession.getInstance().getPaxDetails().get(t).getPaxSegments().size(); u++) {
                                                    if (BokingSession.getInstance().getPaxDetails().get(t).getPaxSegments().get(u).getSegmentKey().equalsIgnoreCase(segmentKey)) {
                                                        BokingSession.getInstance().getPaxDetails().get(t).getPaxSegments().remove(BokingSession.getInstance().getPaxDetails().get(t).getPaxSegments().get(u));
                                                    }

                                                }
                                            }


                                            // The fee stays "0" when the breakdown has no matching
                                            // charge. If several charges match, the last amount
                                            // wins.
                                            String detail = "0";
                                            if (bookingData.data.booking.breakdown != null && bookingData.data.booking.breakdown.passengers != null) {
                                                for (Breakdown.Passenger pas : bookingData.data.booking.breakdown.passengers) {
                                                    if (pas.key.equalsIgnoreCase(segment.passengerSegment.get(s).key)) {
                                                        if (pas.value.seats != null && pas.value.seats.charges != null) {
                                                            for (Breakdown.Charges charges : pas.value.seats.charges) {
                                                                // seat fee charge that belongs to this segment's route
                                                                if ((charges.code.equalsIgnoreCase("SF") || charges.code.equalsIgnoreCase("SF1") || charges.type.equalsIgnoreCase("9")) && charges.detail.equalsIgnoreCase(segment.designator.origin + "-" + segment.designator.destination)) {
                                                                    detail = String.valueOf(charges.amount);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Only the first seat in the passenger segment's list
                                            // is recorded.
                                            BokingSession.getInstance().getPaxDetails().get(t).getPaxSegments().add(new BokingSession.PassengerSegments(segment.passengerSegment.get(s).value.seats.get(0).unitDesignator, segment.passengerSegment.get(s).value.seats.get(0).unitKey, segmentKey, detail, true));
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
    }

    private void showWebData(String url) {
        // Opens the insurance PDF from a URL and titles it with the insurance string resource.
        startActivity(PdfViewerActivity.Companion.launchPdfFromUrl(
                this,
                url,
                this.getResources().getString(R.string.insurance),
                "dir",
                true
        ));
    }

    private void callCurrencyConverterOther(double amount, String fromCurrency) {
        // The amount is added with Java's double-to-string form, so 12.5 becomes "Amount=12.5".
        // The target currency is always Utils.currency.
        String currencyString = CONSTATNTS.CURRENCY_CONVERTER +
                "?FromCurrencyCode=" + fromCurrency +
                "&ToCurrencyCode=" + Utils.currency +
                "&Amount=" + amount;

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(currencyString, null,
                "GET", this, listener,
                "TravelExtraFragment", "CurrencyConverterOther");
    }

    /**
     * For each extras row, looks up the discount for its kind and sets the description, message
     * and type 1. A row with no discount data keeps its earlier values.
     */
    private void updateDiscountMsg() {
        for (int j = 0; j < jrnysegmentlistpos.size(); j++) {
            // Rows are matched by their displayed, localised name, so renaming these string
            // resources stops the discount from being applied.
            if (jrnysegmentlistpos.get(j).getSsrname().equalsIgnoreCase(getString(R.string.baggage))) {
                SsrDiscount discount = getDiscountData("ExtraBaggage");

                if (discount != null) {
                    jrnysegmentlistpos.get(j).setDiscountDesc(discount.getRuDiscount());
                    // Savers Club members see the discount text alone. Other users get the
                    // R.string.get_Text prefix.
                    if (isSaversClub) {
                        // Any language other than "ar", or a null language, uses the English text.
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getEnDiscount());
                        }
                    } else {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getEnDiscount());
                        }
                    }

                    jrnysegmentlistpos.get(j).setDiscountType(1);
                }
            } else if (jrnysegmentlistpos.get(j).getSsrname().equalsIgnoreCase(getString(R.string.mealselection))) {
                SsrDiscount discount = getDiscountData("Meals");

                if (discount != null) {
                    jrnysegmentlistpos.get(j).setDiscountDesc(discount.getRuDiscount());
                    if (isSaversClub) {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getEnDiscount());
                        }
                    } else {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getEnDiscount());
                        }
                    }

                    jrnysegmentlistpos.get(j).setDiscountType(1);
                }
            } else if (jrnysegmentlistpos.get(j).getSsrname().equalsIgnoreCase(getString(R.string.parfly))) {
                SsrDiscount discount = getDiscountData("EarlyCheckIn");

                if (discount != null) {
                    jrnysegmentlistpos.get(j).setDiscountDesc(discount.getRuDiscount());
                    if (isSaversClub) {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getEnDiscount());
                        }
                    } else {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getEnDiscount());
                        }
                    }

                    jrnysegmentlistpos.get(j).setDiscountType(1);
                }
            } else if (jrnysegmentlistpos.get(j).getSsrname().equalsIgnoreCase(getString(R.string.Duty_free))) {
                SsrDiscount discount = getDiscountData("OnBoardShop");

                if (discount != null) {
                    jrnysegmentlistpos.get(j).setDiscountDesc(discount.getRuDiscount());
                    if (isSaversClub) {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getEnDiscount());
                        }
                    } else {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getEnDiscount());
                        }
                    }
                    jrnysegmentlistpos.get(j).setDiscountType(1);
                }
            } else if (jrnysegmentlistpos.get(j).getSsrname().equalsIgnoreCase(getString(R.string.seat_selection))) {
                SsrDiscount discount = getDiscountData("Seat");

                if (discount != null) {
                    jrnysegmentlistpos.get(j).setDiscountDesc(discount.getRuDiscount());
                    if (isSaversClub) {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            // Seats add R.string.selection for Savers Club in both languages. For
                            // other users it is added to the English text only.
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getArDiscount() + " " + getString(R.string.selection));
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getEnDiscount() + " " + getString(R.string.selection));
                        }
                    } else {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getEnDiscount() + " " + getResources().getString(R.string.selection));
                        }
                    }

                    jrnysegmentlistpos.get(j).setDiscountType(1);
                }
            }
        }
    }



    /**
     * Looks up the savers-club discount entry whose name matches, ignoring case. It returns null
     * when there is no stored response or no match. A non-empty Utils value is first copied into
     * the singleton, so it takes priority over whatever was stored before.
     */
    private SsrDiscount getDiscountData(String mSsrName) {
        SaversSsrDicountModel mSaversSsrDicountModel = null;
        if(Utils.saversClubDiscount != null && !Utils.saversClubDiscount.isEmpty()){
            SingeltonClass.Instance().setSaversClubResp(Utils.saversClubDiscount);
        }
        if (SingeltonClass.Instance().getSaversClubResp() != null && !TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp())) {
            Gson gson = new Gson();
            mSaversSsrDicountModel = gson.fromJson(SingeltonClass.Instance().getSaversClubResp(), SaversSsrDicountModel.class);
            for (int d = 0; d < mSaversSsrDicountModel.getSsrDiscounts().size(); d++) {
                if (mSsrName.equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrName())) {
                    return mSaversSsrDicountModel.getSsrDiscounts().get(d);
                }
            }
        }

        return null;
    }

    /**
     * Returns 1 when a savers-club discount applies to the extra named by offerName and 0
     * otherwise. First it rewrites ssrName on each available SSR to a localized label, and the
     * offer matching below relies on those labels.
     */
    public int getDiscountStatus(String offerName) {
        Utils.e("TAG", "getDiscountStatus--->" + offerName);
        int mDiscountStatus = 0;
        try {
            if (avlblSsrs != null && avlblSsrs.size() > 0) {
                String mealsData = getApplicationContext().getSharedPreferences("MealsPref", Context.MODE_PRIVATE).getString("mealsData", "");
                if (mealsData != null && !mealsData.equals("")) {
                    Gson gson = new Gson();
                    MealsDataModel[] mealItems = gson.fromJson(mealsData, MealsDataModel[].class);
                    for (int i = 0; i < mealItems.length; i++) {
                        MealsDataModel meal = mealItems[i];
                        if (meal.getSsrCode() != null) {
                            for (int k = 0; k < avlblSsrs.size(); k++) {
                                if (meal.getSsrCode().equalsIgnoreCase(avlblSsrs.get(k).ssrCode)) {
                                    avlblSsrs.get(k).ssrName = getString(R.string.mealselection);
                                }
                            }
                        }
                    }
                }
                String dutyFreeData = getApplicationContext().getSharedPreferences("DutyFreeItemsPref", Context.MODE_PRIVATE).getString("DutyFreeItemsData", "");
                if (dutyFreeData != null && !dutyFreeData.equals("")) {
                    Gson gson = new Gson();
                    DutyFreeItems dutyFreeItems = gson.fromJson(dutyFreeData, DutyFreeItems.class);
                    List<DutyFreeItems.Response> response = dutyFreeItems.response;
                    for (DutyFreeItems.Response _response : response) {
                        List<DutyFreeItems.Product> product = _response.products;
                        for (DutyFreeItems.Product _product : product) {
                            List<DutyFreeItems.Item> items = _product.items;
                            // This loop body is empty, so the duty-free preference is only parsed
                            // and has no effect on the result.
                            for (DutyFreeItems.Item _item : items) {
                            }
                        }
                    }
                }
                // This runs after the meal pass, so a duty-free, seat, PFLY, baggage, CB07 or XBPT
                // code overwrites any meal label set above. Codes that match none of these keep
                // whatever name they had.
                for (int i = 0; i < this.avlblSsrs.size(); i++) {
                    // Any code starting with "D" is labelled duty free. A null ssrCode throws
                    // here, and the outer catch then returns 0.
                    if (this.avlblSsrs.get(i).ssrCode.startsWith("D")) {
                        avlblSsrs.get(i).ssrName = getString(R.string.Duty_free);
                    } else if (this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase("seat")) {
                        avlblSsrs.get(i).ssrName = getString(R.string.seat_selection);
                    } else if (this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase("PFLY")) {
                        avlblSsrs.get(i).ssrName = getString(R.string.parfly);
                    } else if (Utils.isSsrBaggageOrNot(this.avlblSsrs.get(i).ssrCode)) {
                        avlblSsrs.get(i).ssrName = getString(R.string.extra_baggage);
                    }
                    else if (this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase("CB07")) {
                        avlblSsrs.get(i).ssrName = getString(R.string.extra_handBaggage_text);
                    }
                    else if (this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase("XBPT")) {
                        avlblSsrs.get(i).ssrName = getString(R.string.crossAirLineBaggage);
                    }

                }
            }
            // The discount JSON is read from the singleton here. Unlike getDiscountData, this
            // method does not copy Utils.saversClubDiscount into the singleton first, so it
            // depends on an earlier call having stored it.
            if (isSaversClub &&
                    SingeltonClass.Instance().getSaversClubResp() != null &&
                    !TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp())) {
                Gson gson = new Gson();
                SaversSsrDicountModel mSaversSsrDicountModel = gson.fromJson(SingeltonClass.Instance().getSaversClubResp(), SaversSsrDicountModel.class);
                if (offerName.equalsIgnoreCase(getString(R.string.baggage))) {
                    for (int d = 0; d < mSaversSsrDicountModel.getSsrDiscounts().size(); d++) {
                        if ("ExtraBaggage".equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrName())) {
                            for (int k = 0; k < mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().size(); k++) {
                                // When modifying a flight, the check uses the available SSR list
                                // with its relabelled names. Otherwise it looks for the code among
                                // the fees already on the booking.
                                if ("ModifyFlightDeparture".equalsIgnoreCase( previousScreen)
                                        || "ModifyFlightReturn".equalsIgnoreCase( previousScreen)) {
                                    if ((avlblSsrs != null && avlblSsrs.size() > 0)) {
                                        for (int i = 0; i < this.avlblSsrs.size(); i++) {
                                            // This needs both the relabelled name and the discount
                                            // SSR code to match, so it depends on the relabelling
                                            // pass above having set ssrName.
                                            if (offerName.equalsIgnoreCase(this.avlblSsrs.get(i).ssrName) && this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                                mDiscountStatus = 1;
                                                return mDiscountStatus;
                                            }
                                        }
                                    }
                                } else {
                                    if (checkCodeExists(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                        mDiscountStatus = 1;
                                        return mDiscountStatus;
                                    }
                                }
                            }
                        }
                    }
                } else if (offerName.equalsIgnoreCase(getString(R.string.mealselection))) {
                    for (int d = 0; d < mSaversSsrDicountModel.getSsrDiscounts().size(); d++) {
                        if ("Meals".equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrName())) {
                            for (int k = 0; k < mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().size(); k++) {
                                if (("ModifyFlightDeparture".equalsIgnoreCase( previousScreen))
                                        || "ModifyFlightReturn".equalsIgnoreCase( previousScreen)) {
                                    if ((avlblSsrs != null && avlblSsrs.size() > 0)) {
                                        for (int i = 0; i < this.avlblSsrs.size(); i++) {
                                            if (offerName.equalsIgnoreCase(this.avlblSsrs.get(i).ssrName) && this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                                mDiscountStatus = 1;
                                                return mDiscountStatus;
                                            }
                                        }
                                    }
                                } else {
                                    if (checkCodeExists(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                        mDiscountStatus = 1;
                                        return mDiscountStatus;
                                    }
                                }
                            }
                        }
                    }
                } else if (offerName.equalsIgnoreCase(getString(R.string.parfly))) {
                    for (int d = 0; d < mSaversSsrDicountModel.getSsrDiscounts().size(); d++) {
                        if ("EarlyCheckIn".equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrName())) {
                            for (int k = 0; k < mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().size(); k++) {
                                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                        || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    if ((avlblSsrs != null && avlblSsrs.size() > 0)) {
                                        for (int i = 0; i < this.avlblSsrs.size(); i++) {
                                            if (offerName.equalsIgnoreCase(this.avlblSsrs.get(i).ssrName) && this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                                mDiscountStatus = 1;
                                                return mDiscountStatus;
                                            }
                                        }
                                    }
                                } else {
                                    if (checkCodeExists(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                        mDiscountStatus = 1;
                                        return mDiscountStatus;
                                    }
                                }
                            }
                        }
                    }
                } else if (offerName.equalsIgnoreCase(getString(R.string.Duty_free))) {
                    for (int d = 0; d < mSaversSsrDicountModel.getSsrDiscounts().size(); d++) {
                        if ("OnBoardShop".equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrName())) {
                            for (int k = 0; k < mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().size(); k++) {
                                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                        || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    if ((avlblSsrs != null && avlblSsrs.size() > 0)) {
                                        for (int i = 0; i < this.avlblSsrs.size(); i++) {
                                            if (offerName.equalsIgnoreCase(this.avlblSsrs.get(i).ssrName) && this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                                mDiscountStatus = 1;
                                                return mDiscountStatus;
                                            }
                                        }
                                    }
                                } else {
                                    if (checkCodeExists(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                        mDiscountStatus = 1;
                                        return mDiscountStatus;
                                    }
                                }
                            }
                        }
                    }
                } else if (offerName.equalsIgnoreCase(getString(R.string.seat_selection))) {
                    for (int d = 0; d < mSaversSsrDicountModel.getSsrDiscounts().size(); d++) {
                        if ("Seat".equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrName())) {
                            for (int k = 0; k < mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().size(); k++) {
                                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                        || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    if ((avlblSsrs != null && avlblSsrs.size() > 0)) {
                                        for (int i = 0; i < this.avlblSsrs.size(); i++) {
                                            if (offerName.equalsIgnoreCase(this.avlblSsrs.get(i).ssrName) && this.avlblSsrs.get(i).ssrCode.equalsIgnoreCase(mSaversSsrDicountModel.getSsrDiscounts().get(d).getSsrCodes().get(k))) {
                                                mDiscountStatus = 1;
                                                return mDiscountStatus;
                                            }
                                        }
                                    }
                                } else {
                                    // For seats outside the modify-flight flow, the discount
                                    // depends only on the shared flag and not on any particular
                                    // code. It is still checked once per code, so an empty code
                                    // list never reaches it.
                                    if (SingeltonClass.Instance().isDiscountedSeatSelected) {
                                        mDiscountStatus = 1;
                                        return mDiscountStatus;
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
        return mDiscountStatus;
    }

    /**
     * Returns true when any passenger on the booking already carries a fee with this code,
     * compared without regard to case. It fails with a RuntimeException if bookingData or its
     * nested lists are null.
     */
    private boolean checkCodeExists(String offerCode) {
        try {
            for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                for (int j = 0; j < bookingData.data.booking.passengers.get(i).value.fees.size(); j++) {
                    Utils.e("TAG", "getDiscountStatus--11->" + bookingData.data.booking.passengers.get(i).value.fees.get(j).code);
                    if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase(offerCode)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Unlike the other helpers, this rethrows instead of swallowing. Inside
            // getDiscountStatus, that outer catch still turns it into a result of 0.
            throw new RuntimeException(e);
        }
        return false;
    }

    private void callTravelSsrsSummaryPriceDetails() {
        try {
            String url = CONSTATNTS.getTravelSsrsSummary;
            String method = "GET";
            // The GET request goes through the shared JSON helper with a null body. The response
            // is delivered to listener tagged "travelSsrsSummary".
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, method, TravelExtrasActivity.this, listener, "TravelExtraScreen", "travelSsrsSummary");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the savers-club saving for one SSR code onto the map entry for its label. The map is
     * changed in place, and a code listed under several discount entries is added once per match.
     */
    private void gettingTheSsrsStrikeAmount(HashMap<String, Float> map, String ssrCode, Float defaultStrikeRsp, Integer labelRes) {
        try {
            if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                    for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(ssrCode)) {
                            float strikeamount = 0.0f;
                            float strikeAmount = 0.0f;
                            // The map is keyed by the localized label text, not by SSR code, so
                            // several SSR codes that share a label add into one total.
                            if (map.get(getString(labelRes)) == null) {
                                strikeAmount = 0.0f;
                            } else {
                                strikeAmount = map.get(getString(labelRes));
                            }
                            float strikeValue = 0.0f;
                            if (Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(i).discountPercentage.isEmpty()) {
                                // Only a positive price gets a computed saving. Zero or a negative
                                // price keeps the existing total, which is written back as 0 when
                                // the label had no entry yet.
                                if (defaultStrikeRsp > strikeValue) {
                                    float discount = Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage);
                                    // A discount of exactly 100 makes this zero, and the division
                                    // then yields Infinity instead of throwing. A non-numeric
                                    // percentage makes Float.valueOf throw; the catch below
                                    // swallows it and leaves the map unchanged for that entry.
                                    float checkDiscount = (100 - discount);
                                    // Derives the pre-discount price from the discounted one:
                                    // price / (100 - pct) * 100, minus the price, gives the amount
                                    // saved. Example: price 80 at 20% gives 80 / 80 * 100 = 100,
                                    // so 20 is added to the running strike total for this label.
                                    strikeamount = (defaultStrikeRsp / checkDiscount) * 100;
                                    strikeamount = strikeamount - defaultStrikeRsp;
                                    strikeamount = strikeAmount + strikeamount;
                                    map.put(getString(labelRes), strikeamount);
                                } else {
                                    map.put(getString(labelRes), strikeAmount);
                                }
                            } else {
                                map.put(getString(labelRes), strikeAmount);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending auto-scroll callbacks so they do not run after the activity is
        // destroyed.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
    }

    private void mealsDialog() {
    }

    /**
     * Returns true when the bundle with this code has a bundle-SSR benefit with any SSR code
     * starting with "SF". It returns false for a null or empty code, when no settings are loaded,
     * or on any exception.
     */
    boolean isSeatSelectedMandatory(String code) {
        boolean isMandatory = false;
        try{
            if(code != null && !code.isEmpty() && Utils.bundleFareDetailsSettingsData!= null
                    && Utils.bundleFareDetailsSettingsData.bundleData != null && !Utils.bundleFareDetailsSettingsData.bundleData.isEmpty()){
                for(BundleFareDetailsSettingsResponseModel.BundleDatum bundleData : Utils.bundleFareDetailsSettingsData.bundleData){
                    if(bundleData.bundlecode != null && !bundleData.bundlecode.isEmpty() && code.equalsIgnoreCase(bundleData.bundlecode)){
                        if(bundleData.benefits != null && !bundleData.benefits.isEmpty()){
                            for(BundleFareDetailsSettingsResponseModel.Benefit benefits: bundleData.benefits){
                                if(benefits.isBundleSsr && benefits.ssrcode != null && !benefits.ssrcode.isEmpty()){
                                    for(String ssrCode : benefits.ssrcode){
                                        if(ssrCode.startsWith("SF")){
                                            isMandatory = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Stops at the first matching bundle. The inner break only leaves the SSR-code
                    // loop.
                    if(isMandatory)
                        break;
                }
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return isMandatory;
    }

    /**
     * Returns true when any passenger segment in the given journeys holds an SSR code found in the
     * fly-ahead eligible list, compared without regard to case. It returns false when the settings
     * are not loaded. After a match it skips the remaining journeys, but it still finishes the
     * journey it is in.
     */
    boolean isFlyAHeadSelectedInBookingFlow(List<Journeys> journey) {
        boolean isSelectedInBookingFlow = false;
        try{
                for (int i = 0; i < journey.size(); i++) {
                    if (!isSelectedInBookingFlow) {
                        for (Journeys.segments seg : journey.get(i).segments) {
                            for (Journeys.PassengerSegment pSegment : seg.passengerSegment) {
                                for (Journeys.Ssrs ssrsData : pSegment.value.ssrs) {
                                    if (ssrsData.ssrCode != null && !ssrsData.ssrCode.isEmpty() && Utils.flyAHeadSettingDetailsResponseData != null
                                            && Utils.flyAHeadSettingDetailsResponseData.response != null
                                            && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                                            && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null
                                            && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()){
                                        for(String ssrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes){
                                            if(ssrCode != null && !ssrCode.isEmpty() && ssrsData.ssrCode.equalsIgnoreCase(ssrCode)){
                                                isSelectedInBookingFlow = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return isSelectedInBookingFlow;
    }

    private void setupClevertap() {

    }

    private void setupClevertap2(String event) {
    }

    /**
     * Adds travel to journeylist, labelled with flyAHeadTextName and the meal SSR code, when the
     * matching journey qualifies. A connecting journey needs the settings to allow connecting
     * flights. Both kinds also need the time check on the UTC time taken from the journey key to
     * be false.
     */
    private void isComingFlyAHeadSsrApplicaple(TravelExtrasModel travel, SsrAvailabilityv2.Meals meals, String journeyKey, List<Journeys> journey) {
        try{
            List<TravelExtrasModel> journeysList = new ArrayList<>();
            // The modify-flight screens use the journeys passed in. Every other screen uses the
            // booking's journeys, so bookingData must be set then.
            List<Journeys> finalJourney = "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                    || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)? journey:bookingData.data.booking.journeys;
                for (int i = 0; i < finalJourney.size(); i++) {
                        if(finalJourney.get(i).journeyKey != null && !finalJourney.get(i).journeyKey.isEmpty() && finalJourney.get(i).journeyKey.equalsIgnoreCase(journeyKey)){
                            if(finalJourney.get(i).segments.size() > 1){
                                // This reads the fly-ahead settings without a null check, so when
                                // they are missing the catch below swallows the exception and
                                // nothing is added.
                                if(Utils.flyAHeadSettingDetailsResponseData.response.data.isApplicableForConnectingFlights &&
                                        !printTimeDifferencescurrentdateUtc(getUtcTimeFromJourneyKey(journeyKey),"yyyy-MM-dd'T'HH:mm:ss")){
                                    travel.setSsrname(flyAHeadTextName);
                                    travel.setSsrcode(meals.ssrCode);
                                    journeylist.add(travel);
                                    break;
                                }

                            } else{
                                String utcTime = getUtcTimeFromJourneyKey(journeyKey);
                                if(!printTimeDifferencescurrentdateUtc(utcTime,"yyyy-MM-dd'T'HH:mm:ss")){
                                    travel.setSsrname(flyAHeadTextName);
                                    travel.setSsrcode(meals.ssrCode);
                                    journeylist.add(travel);
                                    break;
                                }
                            }
                        }
                }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }
}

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
    private RecyclerView travel_extras_recycler;
    private LinearLayout checkbox_layout;
    private Dialog dialog;
    private TextView in_bound_insurance_restriction_notice,  out_bound_insurance_restriction_notice;
    /**
     * Final list: its reference never changes, so update its contents in place rather than
     * reassigning it.
     */
    private final List<TravelExtrasModel> journeylist = new ArrayList<>();
    private String previousScreen,departuredate,returnDate,desitnation,origin,tripType,traveldata;
    private TravelExtrasAdapter travelExtrasAdapter;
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
    private List<TravelExtrasModel> jrnysegmentlistpos;

    private final List<Journeys.Ssrs> baggageAvlblSsrs = new ArrayList<>();

    private ImageView  travel_extras_pager;
    RelativeLayout insurance_layout,servicefee_layout, cfarfee_layout, psf_layout, carbon_off_set_layout,
            dfarfee_layout, spoilagefee_layout,farelock_layout;

    TextView insurance_amount,servicefee_amount, cfarfee_amount, psf_amount, farelock_amount, carbon_off_set_amount,
            dfarfee_amount, spoilagefee_amount,insurance_text,servicefee_text, cfarfee_text, psf_text, farelock_text, carbon_off_set_text,
            dfarfee_text, spoilagefee_text;

    private List<Journeys.Ssrs> initialPurchasedSsrs = new ArrayList<>();
    private String bundleName = "", passenger = "";

    /**
     * Static, so one value is shared by every instance of this activity and survives the activity
     * being recreated while the process lives.
     */
    public static int verifiedOTSSeat;

    LinearLayout tripAddProduct_Amount_layout;

    private final List<Journeys.Ssrs> handBaggageAvlblSsrs = new ArrayList<>();
    private List<TripsDetailModel> tripsDetailModel= new ArrayList<>();
    /**
     * Starts at zero before any move call is counted.
     */
    int moveapiCount=0;
    private List<Imageurl> bannersImageUrls = new ArrayList<>();
    private List<String> duty_free_ssrs_codes = new ArrayList<>();
    private List<TravelExtrasModel> jrnysegmentlistSequencePos = new ArrayList<>();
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
    public String segmentKey;

    boolean isIrop = false;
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

    private String selectedModifySingleJourneyKey = "";
    private String selectedSegmentKeyInCheckInFlow = "";
    private String selectedJourneyKeyInCheckInFlow = "";
    String flyAHeadTextName = "";

    CreateBundleOffersResponseModel createBundleOffersResponseModel = new CreateBundleOffersResponseModel();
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

}

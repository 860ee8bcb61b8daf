package com.gardania.jazeeraairways.Activities;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.FareLockCustomClass;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropFlightdetails.IropFlightDetails;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SaversClubSSRSData;
import com.gardania.jazeeraairways.Models.TravelSsrsPriceSummaryResponse;
import com.gardania.jazeeraairways.Models.TripcellModel;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONObject;

public class FlightSummaryActivity extends BaseActivity {

    public ScrollView scrollView;
    private LinearLayout dyn_layout;
    private TextView back_text;
    private RelativeLayout back_button_layout;
    private TextView base_fare_amount;
    private TextView carbon_off_set_amount;
    private TextView insurance_amount;
    private TextView psf_amount;
    private TextView totaltxtVw;
    private TextView servicefee_amount;
    private TextView total_amount;
    private RelativeLayout base_fare_layout;
    private RelativeLayout carbon_off_set_layout;
    private RelativeLayout insurance_layout;
    private RelativeLayout psf_layout;
    private RelativeLayout servicefee_layout;
    private RelativeLayout dfarLayout;
    private RelativeLayout total_amount_layout,amountlayout,amountlayout1;
    private RelativeLayout cfarfee_layout;
    private RelativeLayout dfarfee_layout;
    private TextView insurance_text;
    private TextView carbon_off_set_text;
    private TextView total1;
    private TextView amount1;
    private TextView amount;
    private TextView psf_text;
    private TextView farelock_amount;
    private RelativeLayout farelock_layout;
    private TextView farelock_text;
    private RelativeLayout webViewUrlLayout;
    private View view1;
    private String promoCode;
    private ImageView arrow_travel;
    private TextView cFarFee_text;
    private TextView cFarFee_amount;
    private TextView dFarFee_text;
    private TextView dFarFee_amount;
    private String journeykey;
    private String datares;
    private TextView servicefee_text;
    private TextView travelExtraTotal;
    private WebView knetPaymentWebView;
    private WebViewClient knetPaymentWebViewClient;

    private TextView spoilagefee_amount;
    private RelativeLayout spoilagefee_layout;

    private TextView spoilagefee_text;
    private TextView hts_dfar_mandatory_notice_text;

    public NestedScrollView mscrollView;

    private TextView termsconditions;
    boolean isIrop;
    private LinearLayout dfar_modify_layout;



    private int unaccompaniedminorcount;
    private String journeykey1;
    private TextView dfar_modify_test1;
    private boolean isSecondApiCancellled;
    private boolean isFirstApiCancellled;
    private boolean fromManageBook;
    private RelativeLayout trvlExtraLayout;
    private LinearLayout base_fare_savers_club_discount_layout;
    private LinearLayout travelTypes;
    TextView fare_type1;
    ImageView farelock_24hrs_icon,farelock_24hrs_plus,farelock_24hrs_delete,farelock_72hrs_icon,farelock_72hrs_plus,farelock_72hrs_delete;
    CustomTextView farelock_24hrs_text,farelock_72hrs_text,farelock_subHeading_text1, farelock_subHeading_text, farelock_header_text, farelock_subHeading_text2;
    LinearLayout farelock_24hours_view,farelock_72hours_view, farelock_selected_view,farelockView, farelockContainer;
    boolean farelock24ViewClicked;
    boolean farelock72ViewClicked;
    /**
     * This is a primitive double, so it reads 0.0 until assigned.
     */
    double convertedKWDAmount;
    TextView nextTxtVw, passengerTxtVw;
    public String previousScrenn;
    ProgressBar progressBar;

    private APIClientListener listener;

    private LinearLayout total_strike_price_layout1, total_strike_price_layout2;
    private TextView basefareStrikeAmount;
    private TextView saversClubStrikeAmount1;
    private TextView saversClubStrikeAmount;
    private ImageView basefaresaversClubImage;
    private ImageView saversClubImage1;
    private ImageView saversClubImage;
    /**
     * This field is not initialized here, unlike hashMap1, so it is null until assigned. Guard any
     * read that can run before assignment.
     */
    private HashMap<String, Float> hashMap;
    private JSONObject mainObject;
    /**
     * This list is created eagerly, so it is never null on first use, only empty.
     */
    private ArrayList<FlightFareDataModel> summaryDetailModelList= new ArrayList<FlightFareDataModel>();
    /**
     * This counter starts at 1, not 0.
     */
    private int count=1;
    List<SaversClubSSRSData.SSRData> ssrStrikeDataList = new ArrayList<>();
    HashMap<String, Float> hashMap1 = new HashMap<>();
    /**
     * The declared type is HashMap, but the instance is a LinkedHashMap, so iteration follows
     * insertion order. Replacing it with a plain HashMap would lose that ordering.
     */
    HashMap<String, Float> passengesHashMap = new LinkedHashMap<>();
    /**
     * This is also a LinkedHashMap, so its iteration order is insertion order, like
     * passengesHashMap.
     */
    HashMap<String, Float> passengesStrikeHashMap = new LinkedHashMap<>();
    List<TravelSsrsPriceSummaryResponse.Journey> seletedSsrsJouneys = new ArrayList<>();
    /**
     * Both counters start at 0.
     */
    int infant_count_check = 0, infant_count_check2 = 0;
    /**
     * This flag starts true, while the other state flags start false.
     */
    boolean dropSsrApi = true;
    /**
     * This starts at 0.
     */
    int moveapiCount = 0;

    TripcellModel tripcellModelData;
    public MealsModel bookingData;
    private MealsModel completBookingData;

    private int adultCount, infantCount, duoSeatCount, childCount, infant;

    String premiumCurrency;
    private String totalamount;
    private String tripType;
    private String currencyCode;

    /**
     * These strings start empty rather than null, so string methods can be called on them before
     * any value is stored.
     */
    String storedData = "";
    RelativeLayout nextlauout;

    String spclFareCheck;
    /**
     * Same as storedData: this starts empty rather than null.
     */
    String htsOptionSelectedStoredData = "";

    boolean isNextButonEnabled = false;
    boolean isDFarOptionSelected = false, isDfarApiCallSuccess = false;
    /**
     * This starts at 0.0.
     */
    double umnrAmount = 0;

    long journeyHours;

    RecyclerView summary_recyclerView;

    private List<Fares> farestest;
    private CustomTextView addedButton;

    private MyDatabaseHelper databaseHelper;
    /**
     * The starting value -1 lies outside every valid list index, so it can stand for "no fare-lock
     * option chosen" until a real index is stored.
     */
    int farelockselectedIndex = -1;

    LinearLayout tripAddProduct_Amount_layout;
    /**
     * This instance is created with the activity, so it exists before any fare-lock state is set
     * on it.
     */
    FareLockCustomClass fareLockCustomClass = new FareLockCustomClass();

    IropFlightDetails flightDetails;
    RelativeLayout flight_summary_irop_rl;
    ImageView flight_summary_irop_iv;

    String flyAHeadTextName = "";
    boolean isDfarMandatoryForSelection = false;

    /**
     * This is a non-static inner class, so each instance holds a reference to the enclosing
     * activity. It cannot be created without one.
     */
    class Fares
    {

        /**
         * The boxed Float can be null. Unboxing it in arithmetic would then throw a
         * NullPointerException.
         */
        Float amount;
        String code;

    }

}

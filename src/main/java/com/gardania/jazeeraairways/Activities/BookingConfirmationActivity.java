package com.gardania.jazeeraairways.Activities;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.IropFlightdetails.Journey;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SaversClubSSRSData;
import com.gardania.jazeeraairways.Models.TravelSsrsPriceSummaryResponse;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Booking confirmation screen: view references, counters, fare and SSR state
 * shared across the confirmation flow.
 */
public class BookingConfirmationActivity extends BaseActivity {

    /**
     * The tag is cut to 23 characters, the longest log tag older Android releases accept; a longer
     * tag can make logging calls throw there.
     */
    private static final String TAG = "BookingConfirmationActi";
    /**
     * Both per-direction counters start at zero and stay there unless code increments them.
     */
    int onward_pcrt = 0;
    int return_pcrt = 0;
    int iropCount = 0;
    private MealsModel bookingData;
    private LinearLayout layout;
    private EditText emailTxt;
    private TextView emailItinerary;
    private TextView paymentMode;
    private TextView mangeBooking;
    private TextView sample_txt;
    private TextView failed_txt;
    private TextView pnr;
    private TextView daysleft;
    private List<Journeys> details;
    private String emailaddres;
    String ipaddress;
    private LinearLayout passengerLayout;
    private LinearLayout flight_details;
    LinearLayout gst_and_pan_number_layout;
    LinearLayout farelock_completePayment_btn_view;
    CustomTextView farelock_header_text,farelock_subHeading_text,farelock_24hrs_text;
    ImageView farelock_24hrs_plus;
    LinearLayout farelockSelectedView;
    LinearLayout bundleFareErrorLayout;
    private RelativeLayout gst_number_layout,pan_number_layout;
    private TextView selected_passname;
    private APIClientListener listener;
    private int adultCounter;
    private int infantCounter;
    private int childCounter;
    private int duoSeatCount;
    private String responseStatus,policynum;
    private MealsModel model;
    public PopupWindow popupWindow;
    private TextView total;
    private TextView farelock_amount;
    private TextView farelock_text;
    private RelativeLayout farelock_layout;

    /**
     * Created eagerly so callers can add to or iterate the list without a null check, even when
     * there are no passengers.
     */
    private List<Booking.Passenger> passengersList = new ArrayList<>();
    /**
     * Starts empty rather than null, so it can be appended to or shown before anything assigns it.
     */
    private String message = "";
    private List<String> newList = new ArrayList<>();
    private RelativeLayout servicefee_layout;
    private TextView servicefee_amount;
    private TextView servicefee_text;
    private RelativeLayout cfarfee_layout;
    private TextView cfarfee_amount;
    private TextView cfarfee_text;
    private RelativeLayout dfarfee_layout;
    private TextView dfarfee_amount;
    private TextView dfarfee_text;
    private RelativeLayout insurance_layout;
    private TextView insurance_amount;
    private TextView insurance_text;
    private RelativeLayout carbon_off_set_layout;
    private TextView carbon_off_set_amount;
    private TextView carbon_off_set_text;
    private RelativeLayout spoilagefee_layout;
    private TextView spoilagefee_amount;
    private TextView spoilagefee_text;
    TextView totaltext;

    private String fromScreen;
    String previousScreen;
    private boolean isCollapse;
    private TextView fareType;
    private LinearLayout fareTypes;
    private RelativeLayout fareLayout;
    private String passengerKey;
    private TextView fareAmount;
    private LinearLayout tripAddProduct_Amount_layout;
    private LinearLayout total_fares_and_ssrs_layout;
    private LinearLayout travelTypes;
    private RelativeLayout  psf_layout;
    private TextView psf_amount,psf_text;
    private RelativeLayout trvlExtraLayout;
    private TextView travelExtraTotal;
    String bookingSucess;
    private String tripType;
    String finalPolicyNumber;
    private String code = "";
    LinearLayout special_assistance_ssr_selected_summary_layout;
    LinearLayout meet_and_assist_ssr_selected_summary_layout;
    LinearLayout Visa_Delivery_Immigration_Support_ssr_selected_summary_layout;
    LinearLayout Visa_Delivery_instruction_points_layout;
    LinearLayout booking_confirm_pcmr_ll;
    TextView meet_and_assist_ssr_text_name;
    TextView Visa_Delivery_Immigration_Support_ssr_text_name;
    TextView special_assistance_ssr_text_name;
    TextView visa_important_instruction_notice_text;
    TextView meet_and_assist_ssr_special_request_notice;
    TextView special_assistance_ssr_special_request_notice;
    TextView visa_document_verification_notice;
    TextView meet_and_assist_ssr_confirmed_status_notice_text;
    TextView Visa_Delivery_Immigration_Support_ssr_confirmed_status_notice_text;
    TextView special_assistance_ssr_confirmed_status_notice_text;
    private boolean isVisaAndImmigrationIsSelectedInBooking,isMeetAndAssistIsSelectedInBooking,isSpecicalAssistanceIsSelectedInBooking;

    TextView booking_confirm_pcmr_count_tv;
    private MyDatabaseHelper databaseHelper;

    //Ancilaries
    String baggageName = "", baggageName2 = "",extrahandbaggageName = "", extrahandbaggageName2 = "",crossAirlinebaggageName = "", crossAirlinebaggageName2 = "",mealsNames = "", mealsNames2 = "",loungeName = "", loungeName2 = "",vivloungeName = "", vivloungeName2 = "",totalfare = "",priorityName = "",priorityName2 = "",parkflyname = "",dutyFreesName = "",dutyFreesName2 = "";
    /**
     * These start as empty strings rather than null. Appending to them, or checking them with
     * isEmpty(), works before any value is set, and string concatenation never inserts the text
     * "null".
     */
    String amount, pnr_number = "", seat_on = "", seat_on2 = "";
    ArrayList<String> mealarr1 = new ArrayList<>();
    ArrayList<String> mealarr2 = new ArrayList<>();
    ArrayList<String> dutyFreearr1 = new ArrayList<>();
    ArrayList<String> dutyFreearr2 = new ArrayList<>();
    int bag_count1 = 0, bag_count2 = 0, cross_airlinebag_count1 = 0, cross_airlinebag_count2 = 0 , extrahand_bag_count1 = 0, extrahand_bag_count2 = 0;

    private ImageView saversClubImage;
    private ImageView totalSaversClubImage;
    private LinearLayout savers_club_discount_layout;
    ArrayList<String> quoteIDList = new ArrayList<>();
    /**
     * Starts true; it reads as a one-shot flag whose value the rest of the class sets.
     */
    boolean firstTime = true;
    private TextView saver_club_strike_amount;
    TextView total_strikeAmount;

    private ScrollView scrollView;
    List<SaversClubSSRSData.SSRData> ssrStrikeDataList = new ArrayList<>();
    /**
     * A plain HashMap, so iteration order over its entries is not defined. Nothing should rely on
     * the order of its keys.
     */
    HashMap<String, Float> hashMap = new HashMap<>();
    /**
     * The declared type is HashMap, but the instance is a LinkedHashMap, so iterating it gives
     * passengers in the order they were put in. Assigning a plain HashMap here would keep the type
     * but lose that order.
     */
    HashMap<String,Float> passengesHashMap = new LinkedHashMap<>();
    /**
     * Also a LinkedHashMap, for the same order-preserving reason as the map above. Keep it in step
     * with that map if entries are meant to line up by passenger.
     */
    HashMap<String,Float> passengesStrikeHashMap = new LinkedHashMap<>();

    TextView fareTypeCnfrmed;

    private ImageView arrow;
    private ImageView arrow_travel;
    private ImageView arrow_fare;
    List<TravelSsrsPriceSummaryResponse.Journey> seletedSsrsJouneys = new ArrayList<>();

    /**
     * Each list element is its own map from a key to SSR data, so one key can appear in several
     * elements.
     */
    List<Map<String, List<SaversClubSSRSData.SSRData>>> saversClubStrikeSelectedSsrsCommentsData = new ArrayList<>();

    //Farelock
    boolean fareLockSelectedInBookingFlow = false;

    TextView gstNumberText,gstNumber,panNumberText,panNumber;


    //FlyAHead ssr
    String flyAHeadTextName = "";
    boolean insuAva,park_fly_avai,carbon_offset_avai,isIrop,isVoucherPayment;
    /**
     * Both start false. They are separate flags, so nothing in these declarations stops them from
     * being true together.
     */
    boolean isTripAddProductsCancelled = false,isTripAddProductsConfirmed = false;
}

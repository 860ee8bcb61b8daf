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
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.AvailablePayment;
import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.ItineraryMail;
import com.gardania.jazeeraairways.Models.PayUMethods;
import com.gardania.jazeeraairways.Models.carbon.CarbonFootPrintConfirm;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONObject;
import android.app.Dialog;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import org.json.JSONArray;
import org.json.JSONException;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import com.bumptech.glide.Glide;
import com.gardania.jazeeraairways.Models.BundleAvailabilityResponseModel;
import com.gardania.jazeeraairways.Models.BundleFareDetailsSettingsResponseModel;
import java.util.HashSet;
import java.util.Set;
import android.graphics.Paint;
import java.util.Iterator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.app.Activity;
import com.gardania.jazeeraairways.Models.Data;
import java.util.LinkedHashSet;
import java.math.BigDecimal;
import java.util.Currency;
import com.gardania.jazeeraairways.Models.BookingFlowSelectedInfantDetails;
import java.util.Collections;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.GtmManager;
import android.database.Cursor;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import android.annotation.SuppressLint;
import com.gardania.jazeeraairways.Models.IropFlightdetails.IropFlightDetails;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.gardania.jazeeraairways.Models.SaversClubSsrsDiscountModel;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import com.gardania.jazeeraairways.Models.FlyAHeadSettingDetailsResponseModel;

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
     * These flags are only ever set to 1, never reset, so they stay set for the life of the
     * activity.
     */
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

    /**
     * An empty string means the service was not bought for the onward journey; the tracker reports
     * "No" in that case.
     */
    //Ancilaries
    String baggageName = "", baggageName2 = "",extrahandbaggageName = "", extrahandbaggageName2 = "",crossAirlinebaggageName = "", crossAirlinebaggageName2 = "",mealsNames = "", mealsNames2 = "",loungeName = "", loungeName2 = "",vivloungeName = "", vivloungeName2 = "",totalfare = "",priorityName = "",priorityName2 = "",parkflyname = "",dutyFreesName = "",dutyFreesName2 = "";
    /**
     * The "2" fields hold the same data for the second journey. They are only read when the
     * booking has more than one journey.
     */
    /**
     * These start as empty strings rather than null. Appending to them, or checking them with
     * isEmpty(), works before any value is set, and string concatenation never inserts the text
     * "null".
     */
    String amount, pnr_number = "", seat_on = "", seat_on2 = "";
    /**
   * Meal names for each journey, one entry per meal bought, so the same name can repeat. Repeats
   * are counted when the event is built.
   */
    ArrayList<String> mealarr1 = new ArrayList<>();
    ArrayList<String> mealarr2 = new ArrayList<>();
    ArrayList<String> dutyFreearr1 = new ArrayList<>();
    ArrayList<String> dutyFreearr2 = new ArrayList<>();
    /**
   * Extra baggage is only reported when the count is above zero, as "count X name".
   */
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
     * Totals are keyed by localized label text, not by charge code. Codes that share a label add
     * into the same entry, and the key text is exactly what appears as the row header.
     */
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




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_confirmation);
        BokingSession.getInstance().getSearchDetails();

        final TextView priName;
        final TextView emailId;
        final TextView mobileNum;
        final LinearLayout mobileLayout;
        final LinearLayout emailLayout;

        final TextView nameText;
        final TextView mobileNumText;
        final LinearLayout emailLay;
        final TextView emailText;
        priName = findViewById(R.id.primary_psngr_name);
        emailId = findViewById(R.id.email_id);
        mobileNum = findViewById(R.id.mobile_no);
        mobileLayout = findViewById(R.id.mobile_no_layout);
        emailLayout = findViewById(R.id.email_layout);
        nameText = findViewById(R.id.nametext);
        mobileNumText = findViewById(R.id.mobiletext);
        emailLay = findViewById(R.id.email_layout);
        emailText = findViewById(R.id.emailtext);
        isIrop=getIntent().getBooleanExtra("fromIrop",false);
        isVoucherPayment=getIntent().getBooleanExtra("isVoucherPayment",false);
        booking_confirm_pcmr_ll = (LinearLayout) findViewById(R.id.booking_confirm_pcmr_ll);
        booking_confirm_pcmr_count_tv = (TextView) findViewById(R.id.booking_confirm_pcmr_count_tv);
        bundleFareErrorLayout = (LinearLayout) findViewById(R.id.bundleFareErrorLayout);

        meet_and_assist_ssr_selected_summary_layout = (LinearLayout) findViewById(R.id.meet_and_assist_ssr_selected_summary_layout);
        Visa_Delivery_Immigration_Support_ssr_selected_summary_layout = (LinearLayout) findViewById(R.id.Visa_Delivery_Immigration_Support_ssr_selected_summary_layout);
        special_assistance_ssr_selected_summary_layout = (LinearLayout) findViewById(R.id.special_assistance_ssr_selected_summary_layout);

        meet_and_assist_ssr_text_name = (TextView) findViewById(R.id.meet_and_assist_ssr_text_name);
        meet_and_assist_ssr_confirmed_status_notice_text = (TextView) findViewById(R.id.meet_and_assist_ssr_confirmed_status_notice_text);
        meet_and_assist_ssr_special_request_notice = (TextView) findViewById(R.id.meet_and_assist_ssr_special_request_notice);


        Visa_Delivery_Immigration_Support_ssr_text_name = (TextView) findViewById(R.id.Visa_Delivery_Immigration_Support_ssr_text_name);
        Visa_Delivery_Immigration_Support_ssr_confirmed_status_notice_text = (TextView) findViewById(R.id.Visa_Delivery_Immigration_Support_ssr_confirmed_status_notice_text);
        visa_document_verification_notice = (TextView) findViewById(R.id.visa_document_verification_notice);

        special_assistance_ssr_text_name = (TextView) findViewById(R.id.special_assistance_ssr_text_name);
        special_assistance_ssr_confirmed_status_notice_text = (TextView) findViewById(R.id.special_assistance_ssr_confirmed_status_notice_text);
        special_assistance_ssr_special_request_notice = (TextView) findViewById(R.id.special_assistance_ssr_special_request_notice);


        visa_important_instruction_notice_text = (TextView) findViewById(R.id.visa_important_instruction_notice_text);
        Visa_Delivery_instruction_points_layout = (LinearLayout) findViewById(R.id.Visa_Delivery_instruction_points_layout);
        total = (TextView) findViewById(R.id.total);
        paymentMode = (TextView) findViewById(R.id.payment_mode);
        TextView fareTotal = (TextView) findViewById(R.id.fareTotal);
        fareTypes = (LinearLayout) findViewById(R.id.fareTypes);
        total_fares_and_ssrs_layout = (LinearLayout) findViewById(R.id.total_fares_and_ssrs_layout);


        TextView name = (TextView) findViewById(R.id.name);
        TextView des = (TextView) findViewById(R.id.des);
        ((TextView) findViewById(R.id.totaltext)).setTypeface(AppController.regularFont);
        TextView origin = (TextView) findViewById(R.id.origin);
        TextView flight_no = (TextView) findViewById(R.id.flight_no);
        RelativeLayout totalLayout = (RelativeLayout) findViewById(R.id.total_layout);
        trvlExtraLayout = (RelativeLayout) findViewById(R.id.trvlExtraLayout);
        fareLayout = (RelativeLayout) findViewById(R.id.fareLayout);
        arrow = (ImageView) findViewById(R.id.arrow);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        flight_details = (LinearLayout) findViewById(R.id.flight_details);
        arrow_fare = (ImageView) findViewById(R.id.arrow_fare);
        arrow_travel = (ImageView) findViewById(R.id.arrow_travel);
        TextView flight_start_date_time;
        ImageView close;
        close = (ImageView) findViewById(R.id.close);
        flight_start_date_time = (TextView) findViewById(R.id.flight_start_date_time);

        sample_txt = (TextView) findViewById(R.id.sample_txt);
        travelExtraTotal = (TextView) findViewById(R.id.travelExtraTotal);
        mangeBooking = (TextView) findViewById(R.id.manage_booking);
        emailItinerary = (TextView) findViewById(R.id.email_itinerary_btn);
        travelTypes = (LinearLayout) findViewById(R.id.travelTypes);
        TextView daysLeftView = (TextView) findViewById(R.id.daysleft);
        failed_txt = (TextView) findViewById(R.id.failed_txt);
        total_strikeAmount= (TextView) findViewById(R.id.total_strikeAmount);

        totalSaversClubImage = findViewById(R.id.totalSaversClubImage);
        insurance_layout = (RelativeLayout) findViewById(R.id.insurance_layout);
        psf_layout = (RelativeLayout) findViewById(R.id.psf_layout);

        farelock_layout=(RelativeLayout)findViewById(R.id.farelock_layout);
        farelock_amount=(TextView)findViewById(R.id.farelock_amount);
        farelock_text=(TextView)findViewById(R.id.farelock_text);

        servicefee_layout=(RelativeLayout)findViewById(R.id.servicefee_layout);
        servicefee_amount=(TextView)findViewById(R.id.servicefee_amount);
        servicefee_text=(TextView)findViewById(R.id.servicefee_text);

        spoilagefee_layout=(RelativeLayout)findViewById(R.id.spoilagefee_layout);
        spoilagefee_amount=(TextView)findViewById(R.id.spoilagefee_amount);
        spoilagefee_text=(TextView)findViewById(R.id.spoilagefee_text);

        dfarfee_layout = (RelativeLayout) findViewById(R.id.dfarfee_layout);
        dfarfee_amount = (TextView) findViewById(R.id.dfarfee_amount);
        dfarfee_text = (TextView) findViewById(R.id.dfarfee_text);


        cfarfee_layout = (RelativeLayout) findViewById(R.id.cfarfee_layout);
        cfarfee_amount = (TextView) findViewById(R.id.cfarfee_amount);
        cfarfee_text = (TextView) findViewById(R.id.cfarfee_text);

        insurance_amount = (TextView) findViewById(R.id.insurance_amount);
        insurance_text = (TextView) findViewById(R.id.insurance_text);
        psf_text = (TextView) findViewById(R.id.psf_text);
        carbon_off_set_layout = (RelativeLayout)findViewById(R.id.carbon_off_set_layout);
        insurance_amount = (TextView) findViewById(R.id.insurance_amount);
        psf_amount = (TextView) findViewById(R.id.psf_amount);
        insurance_text = (TextView) findViewById(R.id.insurance_text);
        carbon_off_set_text = (TextView) findViewById(R.id.carbon_off_set_text);
        insurance_text.setTypeface(AppController.mediumFont);
        psf_text.setTypeface(AppController.mediumFont);
        carbon_off_set_text.setTypeface(AppController.mediumFont);

        carbon_off_set_amount = (TextView) findViewById(R.id.carbon_off_set_amount);
        gst_and_pan_number_layout = (LinearLayout) findViewById(R.id.gst_and_pan_number_layout);
        pan_number_layout = findViewById(R.id.pan_number_layout);
        gst_number_layout = findViewById(R.id.gst_number_layout);
        panNumber = findViewById(R.id.panNumber);
        gstNumber = findViewById(R.id.gstNumber);
        gstNumberText = findViewById(R.id.gstNumberText);
        panNumberText = findViewById(R.id.panNumberText);

        farelockSelectedView=findViewById(R.id.farelockSelectedView);
        farelock_header_text=findViewById(R.id.farelock_header_text);
        farelock_subHeading_text=findViewById(R.id.farelock_subHeading_text);
        farelock_24hrs_text=findViewById(R.id.farelock_24hrs_text);
        farelock_24hrs_plus=findViewById(R.id.farelock_24hrs_plus);
        farelock_completePayment_btn_view=findViewById(R.id.farelock_completePayment_btn_view);

        panNumber.setTypeface(AppController.mediumFont);
        gstNumber.setTypeface(AppController.mediumFont);
        gstNumberText.setTypeface(AppController.regularFont);
        panNumberText.setTypeface(AppController.regularFont);

        tripAddProduct_Amount_layout = (LinearLayout) findViewById(R.id.tripAddProduct_Amount_layout);
        databaseHelper = new MyDatabaseHelper(this);

        tripType = SingeltonClass.Instance().getTripType();


        pnr = (TextView) findViewById(R.id.pnr);
        // The PNR and policy number come from the "MYpref" preferences and may be null. A null PNR
        // leaves the PNR field empty until booking details supply a record locator.
        SharedPreferences prefs = this.getSharedPreferences("MYpref", Context.MODE_PRIVATE);
        String pnrno = prefs.getString("pnrno", null);
        pnr_number = prefs.getString("pnrno", null);
        policynum = prefs.getString("policynumber", null);
        pnr.setText(pnrno);

        fromScreen = getIntent().getStringExtra("fromScreen");
        previousScreen = getIntent().getStringExtra("previousScreen");
        finalPolicyNumber = getIntent().getStringExtra("finalPolicyNumber");

        // The infant count defaults to 0 when it was never stored.
        infantCounter = this.getSharedPreferences("MYpref", Context.MODE_PRIVATE).getInt("infantcount", 0);
        // The "tripsjourney" entry shows a completed booking at once and hides manage booking,
        // days left, the failure text and the sample text before any network result arrives.
        if (!TextUtils.isEmpty(fromScreen) && fromScreen.equalsIgnoreCase("tripsjourney")) {
            responseStatus = "2";
            mangeBooking.setVisibility(View.GONE);
            daysLeftView.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txt_booking)).setText(getString(R.string.bookingcomplete));
            failed_txt.setVisibility(View.GONE);
            sample_txt.setVisibility(View.GONE);
        }

        // Checking Ar language view
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                nameText.setGravity(Gravity.START);
                priName.setGravity(Gravity.START);
                emailText.setGravity(Gravity.START);
                emailId.setGravity(Gravity.START);
                mobileNumText.setGravity(Gravity.START);
                mobileNum.setGravity(Gravity.END);
                gstNumberText.setGravity(Gravity.END);
                panNumberText.setGravity(Gravity.END);
            } else {
                nameText.setGravity(Gravity.START);
                priName.setGravity(Gravity.END);
                emailText.setGravity(Gravity.START);
                emailId.setGravity(Gravity.END);
                mobileNumText.setGravity(Gravity.START);
                mobileNum.setGravity(Gravity.END);
                gstNumberText.setGravity(Gravity.START);
                panNumberText.setGravity(Gravity.START);
            }
        } else {
            if (Utils.languagelocale == null) {
                if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        nameText.setGravity(Gravity.START);
                        priName.setGravity(Gravity.START);
                        emailText.setGravity(Gravity.START);
                        emailId.setGravity(Gravity.START);
                        mobileNumText.setGravity(Gravity.START);
                        mobileNum.setGravity(Gravity.END);
                        gstNumberText.setGravity(Gravity.END);
                        panNumberText.setGravity(Gravity.END);
                    } else {
                        nameText.setGravity(Gravity.START);
                        priName.setGravity(Gravity.END);
                        emailText.setGravity(Gravity.START);
                        emailId.setGravity(Gravity.END);
                        mobileNumText.setGravity(Gravity.START);
                        mobileNum.setGravity(Gravity.END);
                        gstNumberText.setGravity(Gravity.START);
                        panNumberText.setGravity(Gravity.START);
                    }
                }
            } else {
                nameText.setGravity(Gravity.START);
                priName.setGravity(Gravity.END);
                emailText.setGravity(Gravity.START);
                emailId.setGravity(Gravity.END);
                mobileNumText.setGravity(Gravity.START);
                mobileNum.setGravity(Gravity.END);
                gstNumberText.setGravity(Gravity.START);
                panNumberText.setGravity(Gravity.START);
            }
        }

        // Getting booking state details response
        String bookingstateDetailsRes = SingeltonClass.Instance().getBookingstateDetailsRes();
        // Gson returns null for a null or empty JSON string, so every use of bookingData below
        // checks it first.
        bookingData = new Gson().fromJson(bookingstateDetailsRes, MealsModel.class);
        ipaddress = Utils.getIPAddress(true);
        checkPcrAvailable();
        // Fetching the person name
        if( bookingData!=null&& bookingData.data!=null&& bookingData.data.booking!=null&& bookingData.data.booking.passengers!=null) {
            // Only the first passenger's name is shown. An empty passengers list throws here and
            // is not caught.
            priName.setText(bookingData.data.booking.passengers.get(0).value.name.toString());
            passengersList = bookingData.data.booking.passengers;

        }
        if(bookingData!=null && bookingData.data!=null && bookingData.data.booking!=null && bookingData.data.booking.contacts!=null && bookingData.data.booking.contacts.size()>0){
            mobileLayout.setVisibility(View.VISIBLE);
            emailLayout.setVisibility(View.VISIBLE);
            try {
                if (bookingData.data.booking.contacts.get(0).value.phoneNumbers != null) {
                    if (bookingData.data.booking.contacts.get(0).value.phoneNumbers != null && bookingData.data.booking.contacts.get(0).value.phoneNumbers.size() > 0 &&
                            bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0).number != null) {
                        // For numbers with a dash, only the part after the first dash is shown.
                        // For example, "965-12345678" shows "12345678 ". A number like "965-"
                        // throws and is caught below.
                        if (bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0).number.contains("-")) {
                            mobileNum.setText(bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0).number.split("-")[1] + " ");
                        } else {
                            mobileNum.setText(bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0).number + " ");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The email is shown only when the contact has an address object, even though the
            // email comes from emailAddress.
            if (bookingData.data.booking.contacts.get(0).value.address != null) {
                emailId.setText(bookingData.data.booking.contacts.get(0).value.emailAddress);
            }
        }else{
            mobileLayout.setVisibility(View.GONE);
            emailLayout.setVisibility(View.GONE);
        }


        try {
            // Each flag is set once any SSR on any passenger segment has the matching code,
            // ignoring case. HMAD or HMAA is meet and assist, HVIS is visa and immigration, HSPC
            // is special assistance. The flags only switch the summary layouts below.
            if(bookingData!=null && bookingData.data!=null && bookingData.data!=null && bookingData.data.booking!=null && bookingData.data.booking.journeys!=null &&
                    bookingData.data.booking.journeys.size() > 0) {
                for (Journeys journey : bookingData.data.booking.journeys) {
                    if(journey.segments !=null && journey.segments.size() > 0) {
                        for(Journeys.segments segment : journey.segments ) {
                            if(segment.passengerSegment !=null && segment.passengerSegment.size() > 0) {
                                for(Journeys.PassengerSegment passengerSegment :segment.passengerSegment) {
                                    if(passengerSegment.value!=null && passengerSegment.value.ssrs !=null && passengerSegment.value.ssrs.size() > 0) {
                                        for(Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                            if(ssrs.ssrCode !=null && !ssrs.ssrCode.isEmpty()) {
                                                if(!isMeetAndAssistIsSelectedInBooking &&( ssrs.ssrCode .equalsIgnoreCase("HMAD") || ssrs.ssrCode .equalsIgnoreCase("HMAA"))){
                                                    isMeetAndAssistIsSelectedInBooking=true;
                                                }
                                                if(!isVisaAndImmigrationIsSelectedInBooking &&( ssrs.ssrCode .equalsIgnoreCase("HVIS"))){
                                                    isVisaAndImmigrationIsSelectedInBooking=true;
                                                }
                                                if(!isSpecicalAssistanceIsSelectedInBooking &&( ssrs.ssrCode .equalsIgnoreCase("HSPC"))){
                                                    isSpecicalAssistanceIsSelectedInBooking=true;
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
        }catch (Exception e){
            e.printStackTrace();
        }

        try{

            // Each resource text is picked by app language, then by device language. When both are
            // null, the text is left unset. One null field in the response aborts the rest of this
            // block through the catch.
            if(Utils.crossAirlineResourcesResponse !=null){

                if(Utils.crossAirlineResourcesResponse.meetAndAssistSection !=null) {
                    if (Utils.crossAirlineResourcesResponse.meetAndAssistSection.title !=null) {

                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                meet_and_assist_ssr_text_name.setText(Utils.crossAirlineResourcesResponse.meetAndAssistSection.title.ar);
                            } else {
                                meet_and_assist_ssr_text_name.setText(Utils.crossAirlineResourcesResponse.meetAndAssistSection.title.en);

                            }
                        } else {
                              if (Utils.devicelocale != null) {
                                  if (Utils.devicelocale.equals("ar")) {
                                      meet_and_assist_ssr_text_name.setText(Utils.crossAirlineResourcesResponse.meetAndAssistSection.title.ar);
                                      } else {
                                      meet_and_assist_ssr_text_name.setText(Utils.crossAirlineResourcesResponse.meetAndAssistSection.title.en);
                                         }
                                  }
                            }
                    }

                    if (Utils.crossAirlineResourcesResponse.meetAndAssistSection.descritionline1 !=null) {

                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                meet_and_assist_ssr_confirmed_status_notice_text.setText(Utils.crossAirlineResourcesResponse.meetAndAssistSection.descritionline1.ar);
                            } else {
                                meet_and_assist_ssr_confirmed_status_notice_text.setText(Utils.crossAirlineResourcesResponse.meetAndAssistSection.descritionline1.en);

                            }
                        } else {
                            if (Utils.devicelocale != null) {
                                if (Utils.devicelocale.equals("ar")) {
                                    meet_and_assist_ssr_confirmed_status_notice_text.setText(Utils.crossAirlineResourcesResponse.meetAndAssistSection.descritionline1.ar);
                                } else {
                                    meet_and_assist_ssr_confirmed_status_notice_text.setText(Utils.crossAirlineResourcesResponse.meetAndAssistSection.descritionline1.en);
                                }
                            }
                        }
                    }



                    if (Utils.crossAirlineResourcesResponse.meetAndAssistSection.descritionline2 !=null) {

                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                meet_and_assist_ssr_special_request_notice.setText(Utils.crossAirlineResourcesResponse.meetAndAssistSection.descritionline2.ar);
                            } else {
                                meet_and_assist_ssr_special_request_notice.setText(Utils.crossAirlineResourcesResponse.meetAndAssistSection.descritionline2.en);

                            }
                        } else {
                            if (Utils.devicelocale != null) {
                                if (Utils.devicelocale.equals("ar")) {
                                    meet_and_assist_ssr_special_request_notice.setText(Utils.crossAirlineResourcesResponse.meetAndAssistSection.descritionline2.ar);
                                } else {
                                    meet_and_assist_ssr_special_request_notice.setText(Utils.crossAirlineResourcesResponse.meetAndAssistSection.descritionline2.en);
                                }
                            }
                        }
                    }



            }



                    if (Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService !=null) {
                    if(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.title !=null){

                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                Visa_Delivery_Immigration_Support_ssr_text_name.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.title.ar);
                            } else {
                                Visa_Delivery_Immigration_Support_ssr_text_name.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.title.en);

                            }
                        } else {
                            if (Utils.devicelocale != null) {
                                if (Utils.devicelocale.equals("ar")) {
                                    Visa_Delivery_Immigration_Support_ssr_text_name.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.title.ar);
                                } else {
                                    Visa_Delivery_Immigration_Support_ssr_text_name.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.title.en);
                                }
                            }
                        }

                    }

                    if(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline1 !=null){

                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                Visa_Delivery_Immigration_Support_ssr_confirmed_status_notice_text.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline1.ar);
                            } else {
                                Visa_Delivery_Immigration_Support_ssr_confirmed_status_notice_text.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline1.en);

                            }
                        } else {
                            if (Utils.devicelocale != null) {
                                if (Utils.devicelocale.equals("ar")) {
                                    Visa_Delivery_Immigration_Support_ssr_confirmed_status_notice_text.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline1.ar);
                                } else {
                                    Visa_Delivery_Immigration_Support_ssr_confirmed_status_notice_text.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline1.en);
                                }
                            }
                        }

                    }
                    if (Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.points !=null && Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.points.size()>0) {
                        Visa_Delivery_instruction_points_layout.removeAllViews();
                        try {
                            // In Arabic each point is written as "text. n", with the number after
                            // the text. In other languages it is "n. text". Numbers start at 1.
                            for (int i = 0; i < Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.points.size(); i++) {
                                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View rowView = vi.inflate(R.layout.each_importance_text_view_layout, null);
                                View dotSymbol = rowView.findViewById(R.id.dotSymbol);
                                TextView importantNoticeText = (TextView) rowView.findViewById(R.id.important_notice_text);
                                dotSymbol.setVisibility(View.GONE);

                                        if (Utils.languagelocale != null) {
                                            if (Utils.languagelocale.equals("ar")) {
                                                importantNoticeText.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.points.get(i ).ar  + ". "   + (i+1));
                                            } else {
                                                importantNoticeText.setText((i+1) + ". "  + Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.points.get(i ).en );
                                            }
                                        } else {

                                                if (Utils.devicelocale != null) {
                                                    if (Utils.devicelocale.equals("ar")) {
                                                        importantNoticeText.setText( Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.points.get(i ).ar + ". " + (i+1));
                                                    } else {
                                                        importantNoticeText.setText((i+1) + ". "  +Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.points.get(i ).en );
                                                    }
                                                }
                                            }

                                Visa_Delivery_instruction_points_layout.addView(rowView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }



                    // When "important" has a title, descritionline2 is shown here. The next block
                    // sets the same view again from descritionline2, so the later block decides
                    // the final text.
                    if(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.important !=null && Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.important.title !=null){
                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                visa_document_verification_notice.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline2.ar);
                            } else {
                                visa_document_verification_notice.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline2.en);

                            }
                        } else {
                            if (Utils.devicelocale != null) {
                                if (Utils.devicelocale.equals("ar")) {
                                    visa_document_verification_notice.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline2.ar);
                                } else {
                                    visa_document_verification_notice.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline2.en);
                                }
                            }
                        }
                    }

                    if(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline2 !=null){

                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                visa_document_verification_notice.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline2.ar);
                            } else {
                                visa_document_verification_notice.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline2.en);

                            }
                        } else {
                            if (Utils.devicelocale != null) {
                                if (Utils.devicelocale.equals("ar")) {
                                    visa_document_verification_notice.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline2.ar);
                                } else {
                                    visa_document_verification_notice.setText(Utils.crossAirlineResourcesResponse.visaDeliveryAndImmigrationSupportService.descritionline2.en);
                                }
                            }
                        }
                    }
                }

                    if(Utils.crossAirlineResourcesResponse.specialAssistanceSection !=null ) {

                        if(Utils.crossAirlineResourcesResponse.specialAssistanceSection.title !=null){

                            if (Utils.languagelocale != null) {
                                if (Utils.languagelocale.equals("ar")) {
                                    special_assistance_ssr_text_name.setText(Utils.crossAirlineResourcesResponse.specialAssistanceSection.title.ar);
                                } else {
                                    special_assistance_ssr_text_name.setText(Utils.crossAirlineResourcesResponse.specialAssistanceSection.title.en);

                                }
                            } else {
                                if (Utils.devicelocale != null) {
                                    if (Utils.devicelocale.equals("ar")) {
                                        special_assistance_ssr_text_name.setText(Utils.crossAirlineResourcesResponse.specialAssistanceSection.title.ar);
                                    } else {
                                        special_assistance_ssr_text_name.setText(Utils.crossAirlineResourcesResponse.specialAssistanceSection.title.en);
                                    }
                                }
                            }

                        }

                        if(Utils.crossAirlineResourcesResponse.specialAssistanceSection.descritionline1 !=null){

                            if (Utils.languagelocale != null) {
                                if (Utils.languagelocale.equals("ar")) {
                                    special_assistance_ssr_confirmed_status_notice_text.setText(Utils.crossAirlineResourcesResponse.specialAssistanceSection.descritionline1.ar);
                                } else {
                                    special_assistance_ssr_confirmed_status_notice_text.setText(Utils.crossAirlineResourcesResponse.specialAssistanceSection.descritionline1.en);

                                }
                            } else {
                                if (Utils.devicelocale != null) {
                                    if (Utils.devicelocale.equals("ar")) {
                                        special_assistance_ssr_confirmed_status_notice_text.setText(Utils.crossAirlineResourcesResponse.specialAssistanceSection.descritionline1.ar);
                                    } else {
                                        special_assistance_ssr_confirmed_status_notice_text.setText(Utils.crossAirlineResourcesResponse.specialAssistanceSection.descritionline1.en);
                                    }
                                }
                            }

                        }


                        if(Utils.crossAirlineResourcesResponse.specialAssistanceSection.descritionline2 !=null){

                            if (Utils.languagelocale != null) {
                                if (Utils.languagelocale.equals("ar")) {
                                    special_assistance_ssr_special_request_notice.setText(Utils.crossAirlineResourcesResponse.specialAssistanceSection.descritionline2.ar);
                                } else {
                                    special_assistance_ssr_special_request_notice.setText(Utils.crossAirlineResourcesResponse.specialAssistanceSection.descritionline2.en);

                                }
                            } else {
                                if (Utils.devicelocale != null) {
                                    if (Utils.devicelocale.equals("ar")) {
                                        special_assistance_ssr_special_request_notice.setText(Utils.crossAirlineResourcesResponse.specialAssistanceSection.descritionline2.ar);
                                    } else {
                                        special_assistance_ssr_special_request_notice.setText(Utils.crossAirlineResourcesResponse.specialAssistanceSection.descritionline2.en);
                                    }
                                }
                            }

                        }
                    }
            }


        }catch (Exception e){

            e.printStackTrace();
        }

        SpannableStringBuilder notificationText = new SpannableStringBuilder(getResources().getString(R.string.visa_important_instruction_notice_text));
        // The "important" word is bolded inside the notice. If the localized notice does not
        // contain it, indexOf returns -1 and setSpan throws outside any try.
        int startingIndexOfImportantNoticeText = notificationText.toString().indexOf(getResources().getString(R.string.important_text));
        int length = getResources().getString(R.string.important_text).length() + startingIndexOfImportantNoticeText;
        notificationText.setSpan(new StyleSpan(Typeface.BOLD), startingIndexOfImportantNoticeText,length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notificationText.setSpan(R.color.yellow,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        visa_important_instruction_notice_text.setText(notificationText);

        try{

            if(isMeetAndAssistIsSelectedInBooking){
                meet_and_assist_ssr_selected_summary_layout.setVisibility(View.VISIBLE);
            }else{
                meet_and_assist_ssr_selected_summary_layout.setVisibility(View.GONE);
            }

            if(isVisaAndImmigrationIsSelectedInBooking){
                Visa_Delivery_Immigration_Support_ssr_selected_summary_layout.setVisibility(View.VISIBLE);}
            else{
                Visa_Delivery_Immigration_Support_ssr_selected_summary_layout.setVisibility(View.GONE);
            }
            if(isSpecicalAssistanceIsSelectedInBooking){
                special_assistance_ssr_selected_summary_layout.setVisibility(View.VISIBLE);
            }else{
                special_assistance_ssr_selected_summary_layout.setVisibility(View.GONE);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try{

            // The fly-ahead title is taken in Arabic when either language is "ar", otherwise in
            // English. An empty title leaves the earlier value "".
            if(Utils.languagelocale != null||Utils.devicelocale!=null){

                if(Utils.languagelocale.equals("ar")||Utils.devicelocale.equals("ar")){

                    if(Utils.flyAHeadSettingDetailsResponseData!=null && Utils.flyAHeadSettingDetailsResponseData.response!=null&&Utils.flyAHeadSettingDetailsResponseData.response.data!=null&&Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr!=null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr.isEmpty()) {
                        flyAHeadTextName= Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr;
                    }}else{
                    if(Utils.flyAHeadSettingDetailsResponseData!=null &&Utils.flyAHeadSettingDetailsResponseData.response!=null&& Utils.flyAHeadSettingDetailsResponseData.response.data!=null&&Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn!=null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn.isEmpty()) {
                        flyAHeadTextName= Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn;
                    }
                }
            }


        }catch (Exception e){
            e.printStackTrace();
        }

        Utils.e("TAG", "Oncreate Booking confirm");

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiName) {
                dismissDialog();
                switch (apiName)
                {
                    case "IROP_DELETE_QUEUE":
                    {
                        iropDeleteCoomit();
                        break;
                    }
                    case "bookingDetails":
                    {
                        // For the "summary" path outside IROP, the voucher resource SSRs are
                        // requested on every booking-details response. Their result is handled by
                        // "resoucreSsrvou".
                        if(!TextUtils.isEmpty(fromScreen)&&fromScreen.equalsIgnoreCase("summary")&&!isIrop){
                            callResoucreSsrVou();
                        }

                        model = new Gson().fromJson(response, MealsModel.class);

                        // Fare lock is detected only in a fresh booking flow, not in
                        // modify-flight, manage-booking or modify flows. It is set when any
                        // passenger fee code equals, ignoring case, a holdFareRules feeCode. Once
                        // set, it is never cleared here.
                        if(!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen)&& !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)&& getIntent().getBooleanExtra("fromManageBook", false)==false&& Utils.isModifyFlow==false){
                            try{
                                if(model!=null && model.data!=null &&model.data.booking!=null&&model.data.booking.passengers!=null){
                                    for(int i=0;i<model.data.booking.passengers.size();i++){
                                        if(model.data.booking.passengers.get(i).value!=null && model.data.booking.passengers.get(i).value.fees!=null){
                                            for(int j=0;j<model.data.booking.passengers.get(i).value.fees.size();j++){

                                                if(model.data.booking.passengers.get(i).value.fees.get(j).code!=null){

                                                    if(Utils.getfarelockfeedetails!=null &&Utils.getfarelockfeedetails.response!=null&&Utils.getfarelockfeedetails.response.holdFareRules!=null){

                                                        for(int k=0;k< Utils.getfarelockfeedetails.response.holdFareRules.size();k++){

                                                            if( model.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase( Utils.getfarelockfeedetails.response.holdFareRules.get(k).feeCode)){

                                                                fareLockSelectedInBookingFlow=true;
                                                            }
                                                        }

                                                    }

                                                }

                                            }
                                        }
                                    }

                                }


                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                        if (model != null && model.data != null && model.data.booking!=null&&model.data.booking.info!=null) {


                            total.setText(Utils.currency+" "+Utils.showPrice(String.valueOf(model.data.booking.breakdown.totalAmount)));
                            // responseStatus is "2" only when the screen was opened from
                            // "tripsjourney". That path always shows "booking complete" and sends
                            // no checkout event.
                            if (responseStatus != null && responseStatus.equals("2")) {
                                mangeBooking.setVisibility(View.GONE);
                                ((TextView) findViewById(R.id.txt_booking)).setText(getString(R.string.bookingcomplete));
                                failed_txt.setVisibility(View.GONE);
                                sample_txt.setVisibility(View.GONE);

                            } else {
                                // The booking counts as confirmed only when the status is
                                // "Confirmed" (any case) and the float balanceDue is exactly zero.
                                // Any other case shows the payment-pending state and reports
                                // "FAILED" to the checkout event.
                                if(model.data.booking.info.status.equalsIgnoreCase("Confirmed")&& model.data.booking.breakdown.balanceDue==0.00f){
                                    ((TextView) findViewById(R.id.txt_booking)).setText(getString(R.string.bookin_confirmation));
                                    mangeBooking.setVisibility(View.VISIBLE);
                                    failed_txt.setVisibility(View.GONE);

                                    bookingSucess ="PURCHASED";
                                    siteCoreConfirmEvent("Booking Confirmation");
                                    siteCoreCheckOut("Booking Confirmation",bookingSucess);
                                }else{
                                    ((TextView) findViewById(R.id.txt_booking)).setText(getString(R.string.payment_pending));
                                    mangeBooking.setVisibility(View.VISIBLE);
                                    if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)||"ModifyFlightReturn".equalsIgnoreCase(previousScreen)|| getIntent().getBooleanExtra("fromManageBook", false)==true||Utils.isModifyFlow==true){

                                        failed_txt.setVisibility(View.VISIBLE);

                                    }else{ // booking flow
                                        // In a fresh booking with fare lock, a pending balance is
                                        // expected, so the failure text stays hidden. Without fare
                                        // lock it is shown.
                                        if(fareLockSelectedInBookingFlow){
                                            failed_txt.setVisibility(View.GONE);

                                        }else{
                                            failed_txt.setVisibility(View.VISIBLE);

                                        }
                                    }




                                    bookingSucess ="FAILED";
                                    siteCoreConfirmEvent("Booking Confirmation");
                                    siteCoreCheckOut("Booking Confirmation",bookingSucess);
                                }
                            }
                        }else{
                            ((TextView) findViewById(R.id.txt_booking)).setText(getString(R.string.payment_pending));
                            mangeBooking.setVisibility(View.VISIBLE);

                            if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)||"ModifyFlightReturn".equalsIgnoreCase(previousScreen)|| getIntent().getBooleanExtra("fromManageBook", false)==true||Utils.isModifyFlow==true){

                                failed_txt.setVisibility(View.VISIBLE);

                            }else{ // booking flow
                                if(fareLockSelectedInBookingFlow){
                                    failed_txt.setVisibility(View.GONE);

                                }else{
                                    failed_txt.setVisibility(View.VISIBLE);

                                }
                            }
                        }

                        if (model.data.booking.recordLocator != null) {
                            pnr.setText(model.data.booking.recordLocator);
                        }

                        if(model!=null&&model.data!=null&&model.data.booking!=null&&model.data.booking.payments!=null)
                        {
                            // The payment-mode text is rebuilt from scratch on every
                            // "bookingDetails" response. Only payments with status "Approved" (any
                            // case) add a line, one line per payment joined by "\n". For example,
                            // approved KE and VI give "<knet text>\n<visa text>".
                            code = "";
                            if(model.data.booking.payments.size() > 0) {
                                for (Booking.Payments payments : model.data.booking.payments) {
                                    String paycode = payments.code;
                                    String status = payments.status;
                                    if (paycode != null && status != null && status.equalsIgnoreCase("Approved")) {
                                        if ("KE".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.knettext);
                                            } else {
                                                code = code + getString(R.string.knettext);
                                            }
                                        } else if ("KT".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.knettext);
                                            } else {
                                                code = code + getString(R.string.knettext);
                                            }
                                        } else if ("TD".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.tapknettext);
                                            } else {
                                                code = code + getString(R.string.tapknettext);
                                            }
                                        } else if ("MT".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.master_card);
                                            } else {
                                                code = code + getString(R.string.master_card);
                                            }
                                        } else if ("MC".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.master_card);
                                            } else {
                                                code = code + getString(R.string.master_card);
                                            }
                                        } else if ("AT".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.american_express);
                                            } else {
                                                code = code + getString(R.string.american_express);
                                            }
                                        } else if ("VT".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.visa);
                                            } else {
                                                code = code + getString(R.string.visa);
                                            }
                                        } else if ("VI".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.visa);
                                            } else {
                                                code = code + getString(R.string.visa);
                                            }
                                        } else if ("MD".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.mada);
                                            } else {
                                                code = code + getString(R.string.mada);
                                            }
                                        } else if ("BN".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.benefit);
                                            } else {
                                                code = code + getString(R.string.benefit);
                                            }
                                        } else if ("FW".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.fawry);
                                            } else {
                                                code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.fawry);
                                            }
                                        } else if ("VO".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.vouchertext);
                                            } else {
                                                code = code + getString(R.string.vouchertext);
                                            }
                                        } else if ("VA".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.vouchertext);
                                            } else {
                                                code = code + getString(R.string.vouchertext);
                                            }
                                        } else if ("FK".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.knettext);
                                            } else {
                                                code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.knettext);
                                            }
                                        } else if ("FG".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.gpaytext);
                                            } else {
                                                code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.gpaytext);
                                            }
                                        } else if ("FC".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.credittext);
                                            } else {
                                                code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.credittext);
                                            }
                                        } else if (AvailablePayment.FM.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.mada);
                                            } else {
                                                code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.mada);
                                            }
                                        } else if (AvailablePayment.FS.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.sadad);
                                            } else {
                                                code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.sadad);
                                            }
                                        } else if (AvailablePayment.FN.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.naps);
                                            } else {
                                                code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.naps);
                                            }
                                        } else if (AvailablePayment.FZ.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.meeza);
                                            } else {
                                                code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.meeza);
                                            }
                                        } else if (AvailablePayment.FB.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.benefit);
                                            } else {
                                                code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.benefit);
                                            }
                                        } else if (AvailablePayment.FO.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.oman);
                                            } else {
                                                code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.oman);
                                            }
                                        } else if (AvailablePayment.FU.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.uae);
                                            } else {
                                                code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.uae);
                                            }
                                        } else if (AvailablePayment.FW.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.stc);
                                            } else {
                                                code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.stc);
                                            }
                                        } else if (AvailablePayment.CC.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.ccavenue)+" - Credit Card";
                                            } else {
                                                code = code + getString(R.string.ccavenue)+" - Credit Card";
                                            }
                                        }else if ("DC".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.ccavenue)+" - Debit Card";
                                            } else {
                                                code = code + getString(R.string.ccavenue)+" - Debit Card";
                                            }
                                        }else if ("UC".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.ccavenue)+" - UPI";
                                            } else {
                                                code = code + getString(R.string.ccavenue)+" - UPI";
                                            }
                                        }else if ("NC".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.ccavenue)+" - Net Banking";
                                            } else {
                                                code = code + getString(R.string.ccavenue)+" - Net Banking";
                                            }
                                        }else if ("WC".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.ccavenue)+" - Wallet";
                                            } else {
                                                code = code + getString(R.string.ccavenue)+" - Wallet";
                                            }
                                        } else if (AvailablePayment.AG.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.agency_credit);
                                            } else {
                                                code = code + getString(R.string.agency_credit);
                                            }
                                        } else if (AvailablePayment.CA.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.cash);
                                            } else {
                                                code = code + getString(R.string.cash);
                                            }
                                        } else if (AvailablePayment.PR.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.payrussia);
                                            } else {
                                                code = code + getString(R.string.payrussia);
                                            }
                                        } else if (AvailablePayment.HD.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.hdfc_payment);
                                            } else {
                                                code = code + getString(R.string.hdfc_payment);
                                            }
                                        }else if ("BE".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + "IATA-Easy Pay";
                                            } else {
                                                code = code + "IATA-Easy Pay";
                                            }
                                        }else if ("BC".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + "BSP Cash";
                                            } else {
                                                code = code + "BSP Cash";
                                            }
                                        }else if ("CS".equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + "Credit Shell";
                                            } else {
                                                code = code + "Credit Shell";
                                            }
                                        }else if (AvailablePayment.AE.toString().equalsIgnoreCase(paycode)) {
                                            if (!code.equalsIgnoreCase("")) {
                                                code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.amex_payment);
                                            } else {
                                                code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.amex_payment);
                                            }
                                        } else {
                                            List<PayUMethods.PayUData> PayUdatalist = SingeltonClass.Instance().getPayUDataList();
                                            if (PayUdatalist != null && PayUdatalist.size() > 0) {
                                                for (int i = 0; i < PayUdatalist.size(); i++) {
                                                    if (PayUdatalist.get(i).paymentMethodCode.equalsIgnoreCase(paycode)) {
                                                        if (getLang().equals("ar")) {
                                                            if (!code.equalsIgnoreCase("")) {
                                                                code = code + "\n" + PayUdatalist.get(i).paymentNameAr;
                                                            } else {
                                                                code = code + PayUdatalist.get(i).paymentNameAr;
                                                            }
                                                        } else {
                                                            if (!code.equalsIgnoreCase("")) {
                                                                code = code + "\n" + PayUdatalist.get(i).paymentNameEn;
                                                            } else {
                                                                code = code + PayUdatalist.get(i).paymentNameEn;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (!code.equalsIgnoreCase("")) {
                                                    code = code + "\n" + paycode;
                                                } else {
                                                    code = code + paycode;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        paymentMode.setText(code);
                        try {
                            // The carbon confirm call is made only on the first "bookingDetails"
                            // response. The later detail refreshes triggered by timers must not
                            // confirm the carbon offset again.
                            if(firstTime)
                            {
                                callCarbonConfirm();
                                // The flag is cleared only after the call is made. If
                                // callCarbonConfirm throws, the flag stays true and the next
                                // "bookingDetails" response tries again.
                                firstTime =false;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        break;
                    }
                    case "getOrderApiForTripAdd":
                    {
                        try {

                            if (response != null && !response.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(response);

                                // The order status is lower-cased and then compared ignoring case.
                                // Only "cancelled" and "completed" set a flag. Any other status
                                // leaves both flags false.
                                if (jsonObject.has("status") && jsonObject.getString("status").toLowerCase().equalsIgnoreCase("cancelled")) {
                                    isTripAddProductsCancelled = true;
                                } else if (jsonObject.has("status") && jsonObject.getString("status").toLowerCase().equalsIgnoreCase("completed")) {
                                    isTripAddProductsConfirmed = true;

                                }

                                // Resource SSRs are requested on every outcome of the trip-add
                                // order call: success, empty body, parse failure and the error
                                // path in onError. This keeps the passenger section from depending
                                // on that order call.
                                callResoucreSsr();
                                // The passenger travel types are redrawn with an empty api name so
                                // they pick up the trip-add cancelled or confirmed flags just set.
                                setPassengersTravelTypes(bookingData, seletedSsrsJouneys, "");

                            } else {
                                callResoucreSsr();
                            }

                        } catch (Exception e) {
                            callResoucreSsr();
                            e.printStackTrace();
                        }
                        break;
                    }

                    case "resoucreSsr":
                    {
                        // The resource SSR response also triggers a detail fetch under the name
                        // "resoucre". That response only overwrites code with the first payment's
                        // code and does not touch the payment-mode text.
                        callBookingDetail("resoucre");
                        // passengerLayout is assigned later in onCreate, after the first requests
                        // are started. This handler relies on the response arriving after that
                        // assignment.
                        passengerLayout.removeAllViews();
                        MealsModel model = new Gson().fromJson(response, MealsModel.class);
                        if (model!=null && model.data.resourceSsrs!=null&& model.data.resourceSsrs.values!=null && model.data.resourceSsrs.values.size()>0) {

                           setPassengers( bookingData.data.booking, model.data.resourceSsrs.values);

                        }
                        break;
                    }
                    case "resoucre":
                    {
                        MealsModel model = new Gson().fromJson(response, MealsModel.class);
                        code = model.data.booking.payments.get(0).code;
                        break;
                    }

                    case "itineraryMail":
                    {
                        try {
                            ItineraryMail model = new Gson().fromJson(response, ItineraryMail.class);
                            if (model != null) {
                                Toast.makeText(getApplicationContext(), getString(R.string.sent_itinerary), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    case "CARBON_CONFIRM_ID":
                    {
                        Utils.e("BookingConfirmationActi", "onSuccessResponse:CARBON_CONFIRM_ID---> " + response);

                        // The carbon data id is cleared before the response is parsed, so a second
                        // confirm cannot reuse it even if parsing below throws.
                        SingeltonClass.Instance().setCarbonDataId(null);
                        try {
                            List carbonComents = new ArrayList<>();
                            CarbonFootPrintConfirm model = new Gson().fromJson(response, CarbonFootPrintConfirm.class);
                            if (model != null) {
                                carbonComents = model.getData().getBookingcomments();
                            }
                            // Booking details are fetched again about one second after the carbon
                            // confirm response. The timer thread is separate from the UI thread.
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    callBookingDetail("");

                                }
                            }, 1000);
                            // The carbon comments, the offset commit and the offset error call run
                            // one after another on this thread. Their responses come back through
                            // this listener under "CarbonOffsetCommit" and "CarbonOffsetError",
                            // which only log.
                            getCArbonComment(carbonComents,pnrno);
                            commitBookingAfterCarbonOffset("Default", "CarbonOffsetCommit", new ArrayList<>());
                            carbonOffsetError("CarbonOffsetError");

                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        break;

                    }

                    case "CarbonOffsetCommit":
                    {
                        Utils.e("BookingConfirmationActi", "onSuccessResponse: CarbonOffsetCommit");
                        break;
                    }
                    case "CarbonOffsetError":
                    {
                        Utils.e("BookingConfirmationActi", "onSuccessResponse: CarbonOffsetError");
                        break;
                    }
                    case "travelSsrsSummary":
                    {
                        try{

                            TravelSsrsPriceSummaryResponse  travelSsrsPriceSummaryResponse = new  Gson().fromJson(response, TravelSsrsPriceSummaryResponse.class);
                            // The summary is stored in Utils only when it parses. Passenger travel
                            // types are redrawn only when it has at least one journey, so an empty
                            // summary keeps the previous selection.
                            if(travelSsrsPriceSummaryResponse !=null){
                                Utils.travelSsrsPriceSummaryResponse =travelSsrsPriceSummaryResponse;
                                if(travelSsrsPriceSummaryResponse.journeys !=null  &&!travelSsrsPriceSummaryResponse.journeys.isEmpty()){

                                    seletedSsrsJouneys =travelSsrsPriceSummaryResponse.journeys;
                                    Utils.seletedSsrsJouneys =seletedSsrsJouneys;

                                    setPassengersTravelTypes(bookingData, seletedSsrsJouneys, apiName);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    break;
                    case  "PaymentDetailsCommit":
                        // call booking details
                    {
                        // Two nested one-second timers mean booking details are fetched about two
                        // seconds after the payment commit returns. The timers run on background
                        // threads, so callBookingDetail is not called on the UI thread.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        callBookingDetail("");
                                    }
                                }, 1000);
                            }
                        }, 1000);


                        break;
                    }

                    case "mobilecomments":
                    {
                        try{
                            SaversClubSSRSData saversClubSSRSData = new Gson().fromJson(response, SaversClubSSRSData.class);
                            // throws when the response has no "data" array
                            new JSONObject(response).getJSONArray("data");

                            saversClubStrikeSelectedSsrsCommentsData =saversClubSSRSData.data;

                            callTravelSsrsSummaryPriceDetails();

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        break;
                    }

                    case "CurrencyConverter":
                    {
                        try{
                            JSONObject responseObject =new  JSONObject(response);
                            JSONObject dataObject= responseObject.getJSONObject("data");
                            JSONObject currencyCalculationObject= dataObject.getJSONObject("currencyCalculation");

                            // The JSON field names are crossed. price takes "convertedAmount" and
                            // is shown as KWD, while the value passed on as convertedAmount comes
                            // from "amount".
                            double price= currencyCalculationObject.getDouble("convertedAmount");
                            double convertedAmount= currencyCalculationObject.getDouble("amount");
                            String  pricewithCurrencyKWD="KWD " +  Utils.showPriceKWD(String.valueOf(price));
                            setupClevertap(pricewithCurrencyKWD,convertedAmount);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        break;
                    }
                    case "resBooking":
                    {
                        // Booking details are refreshed one second after "resBooking". The
                        // payment-mode text below is rebuilt at once from this response and is
                        // shown in the meantime.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                callBookingDetail("");

                            }
                        }, 1000);
                        MealsModel model = new Gson().fromJson(response, MealsModel.class);
                        if (model != null && model.data != null && model.data.booking != null && model.data.booking.payments != null) {
                            code = "";
                            if (model.data.booking.payments.size() > 0) {
                                for (Booking.Payments payments : model.data.booking.payments) {
                                    String paycode = payments.code;
                                    String status = payments.status;
                                    // Unlike the "bookingDetails" mapping, the "BE", "BC" and "CS"
                                    // codes here are added without checking for "Approved". Every
                                    // other code requires status.equals("Approved"), which is
                                    // case-sensitive.
                                    if (paycode != null && status != null) {
                                        if ("KE".equalsIgnoreCase(paycode)
                                                && (status.equals("Approved")))
                                        {
                                            if (!code.equalsIgnoreCase(""))
                                            {
                                                code = code + "\n" + getString(R.string.knettext);
                                            } else {
                                                code = code + getString(R.string.knettext);
                                            }
                                        }
                                        else if ("MC".equalsIgnoreCase(paycode)
                                                && status.equals("Approved"))
                                        {
                                            if (!code.equalsIgnoreCase(""))
                                            {
                                                code = code + "\n" + getString(R.string.master_card);
                                            } else {
                                                code = code + getString(R.string.master_card);
                                            }
                                        }
                                        else if ("VI".equalsIgnoreCase(paycode)
                                                && status.equals("Approved"))
                                        {
                                            if (!code.equalsIgnoreCase(""))
                                            {
                                                code = code + "\n" + getString(R.string.visa);
                                            } else {
                                                code = code + getString(R.string.visa);
                                            }
                                        }
                                        else if (("VO".equalsIgnoreCase(paycode) || "VA".equalsIgnoreCase(paycode))
                                                && status.equals("Approved"))
                                        {
                                            if (!code.equalsIgnoreCase(""))
                                            {
                                                code = code + "\n" + getString(R.string.vouchertext);
                                            } else
                                            {
                                                code = code + getString(R.string.vouchertext);
                                            }
                                        }
                                        else if (AvailablePayment.CC.toString().equalsIgnoreCase(paycode)
                                                && status.equals("Approved"))
                                        {
                                            if (!code.equalsIgnoreCase(""))
                                            {
                                                code = code + "\n" + getString(R.string.ccavenue)+" - Credit Card";
                                            } else {
                                                code = code + getString(R.string.ccavenue)+" - Credit Card";
                                            }
                                        }
                                        else if ("DC".equalsIgnoreCase(paycode)
                                                && status.equals("Approved"))
                                        {
                                            if (!code.equalsIgnoreCase(""))
                                            {
                                                code = code + "\n" + getString(R.string.ccavenue)+" - Debit Card";
                                            } else {
                                                code = code + getString(R.string.ccavenue)+" - Debit Card";
                                            }
                                        }
                                        else if ("UC".equalsIgnoreCase(paycode)
                                                && status.equals("Approved"))
                                        {
                                            if (!code.equalsIgnoreCase(""))
                                            {
                                                code = code + "\n" + getString(R.string.ccavenue)+" - UPI";
                                            } else {
                                                code = code + getString(R.string.ccavenue)+" - UPI";
                                            }
                                        }
                                        else if ("NC".equalsIgnoreCase(paycode)
                                                && status.equals("Approved"))
                                        {
                                            if (!code.equalsIgnoreCase(""))
                                            {
                                                code = code + "\n" + getString(R.string.ccavenue)+" - Net Banking";
                                            } else {
                                                code = code + getString(R.string.ccavenue)+" - Net Banking";
                                            }
                                        }
                                        else if ("WC".equalsIgnoreCase(paycode)
                                                && status.equals("Approved"))
                                        {
                                            if (!code.equalsIgnoreCase(""))
                                            {
                                                code = code + "\n" + getString(R.string.ccavenue)+" - Wallet";
                                            } else {
                                                code = code + getString(R.string.ccavenue)+" - Wallet";
                                            }
                                        }
                                        else if ("BE".equalsIgnoreCase(paycode))
                                        {
                                            if (!code.equalsIgnoreCase(""))
                                            {
                                                code = code + "\n" + "IATA-Easy Pay" ;
                                            } else {
                                                code = code + "IATA-Easy Pay";
                                            }
                                        }
                                        else if ("BC".equalsIgnoreCase(paycode))
                                        {
                                            if (!code.equalsIgnoreCase(""))
                                            {
                                                code = code + "\n" + "BSP Cash" ;
                                            } else {
                                                code = code + "BSP Cash";
                                            }
                                        }
                                        else if ("CS".equalsIgnoreCase(paycode))
                                        {
                                            if (!code.equalsIgnoreCase(""))
                                            {
                                                code = code + "\n" + "Credit Shel" ;
                                            } else {
                                                code = code + "Credit Shel";
                                            }
                                        }
                                        else {
                                            List<PayUMethods.PayUData> PayUdatalist = SingeltonClass.Instance().getPayUDataList();
                                            if (PayUdatalist != null && PayUdatalist.size() > 0) {
                                                for (int i = 0; i < PayUdatalist.size(); i++) {
                                                    if (PayUdatalist.get(i).paymentMethodCode.equalsIgnoreCase(paycode) && status.equals("Approved")) {
                                                        if (getLang().equals("ar")) {
                                                            if (!code.equalsIgnoreCase("")) {
                                                                code = code + "\n" + PayUdatalist.get(i).paymentNameAr;
                                                            } else {
                                                                code = code + PayUdatalist.get(i).paymentNameAr;
                                                            }
                                                        } else {
                                                            if (!code.equalsIgnoreCase("")) {
                                                                code = code + "\n" + PayUdatalist.get(i).paymentNameEn;
                                                            } else {
                                                                code = code + PayUdatalist.get(i).paymentNameEn;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (!code.equalsIgnoreCase("")) {
                                                    code = code + "\n" + paycode;
                                                } else {
                                                    code = code + paycode;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        paymentMode.setText(code);
                        break;
                    }

                    case "resoucreSsrvou":
                    {
                        passengerLayout.removeAllViews();
                        MealsModel model = new Gson().fromJson(response, MealsModel.class);
                        if (model!=null && model.data.resourceSsrs!=null&& model.data.resourceSsrs.values!=null && model.data.resourceSsrs.values.size()>0) {

                            setPassengers( bookingData.data.booking, model.data.resourceSsrs.values);


                        }
                        break;
                    }

                    case "GetPayUMethods":
                    {
                        PayUMethods payUMethods = new Gson().fromJson(response, PayUMethods.class);
                        if (payUMethods != null && payUMethods.data != null) {
                            List<PayUMethods.PayUData> PayUdata = payUMethods.data;
                            SingeltonClass.Instance().setPayUDataList(PayUdata);
                        }
                    break;
                    }
                }


            }

            @Override
            public void onError(String error, String apiname) {
                dismissDialog();
                // Network errors are ignored entirely. The inner repeat of this check always
                // passes because the outer check already excluded network errors.
                if(!error.equalsIgnoreCase(getString(R.string.network_error)))
                {
                    if(apiname.equalsIgnoreCase("itineraryMail"))
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.not_sent_itinerary), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        if(apiname.equalsIgnoreCase("CarbonOffsetCommit"))
                        {
                            Utils.e("BookingConfirmationActi", "onFailureResponse: CarbonOffsetCommit");

                        }

                        else
                        {
                            // Analytics and cart-clear failures, and travel SSR summary failures,
                            // are deliberately silent so they never raise a dialog on the
                            // confirmation screen.
                            if(apiname.equalsIgnoreCase("postsiteCore")||apiname.equalsIgnoreCase("postsiteCoreApi")||apiname.equalsIgnoreCase("siteCoreClearCart")||apiname.equalsIgnoreCase("moEngageEventApi"))
                            {
                            }
                            else if (apiname.equalsIgnoreCase("travelSsrsSummary"))
                            {

                            }
                            else
                            {
                                if(!error.equalsIgnoreCase(getString(R.string.network_error)))
                                {
                                    if(apiname.equalsIgnoreCase("getOrderApiForTripAdd"))
                                    {
                                        callResoucreSsr();
                                    }

                                    else if(apiname.equalsIgnoreCase("Dfar_Itinerary_Update_Api"))
                                    {
                                    }
                                    else{
                                        if(apiname.equalsIgnoreCase("mobilecomments")) {
                                            callTravelSsrsSummaryPriceDetails();
                                        }else {
                                            // Among the remaining APIs, only a request timeout
                                            // shows an error dialog and clears the cart. Other
                                            // errors are dropped.
                                            if (error.equalsIgnoreCase(getString(R.string.request_timeout))) {
                                                showErrorDialog(BookingConfirmationActivity.this, error);
                                                siteCoreClearCart("Booking Confirmation");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };

        // The "summary" path outside IROP commits payment details without showing a progress
        // dialog. Details are fetched two seconds after the commit returns. Every other path shows
        // a dialog and requests resource SSRs directly, or through the trip-add order calls when
        // vouchers exist.
        if (!TextUtils.isEmpty(fromScreen) && fromScreen.equalsIgnoreCase("summary") && isIrop==false) {

            if(bookingData!=null && bookingData.data!=null && bookingData.data.booking!=null &&bookingData.data.booking.passengers!=null &&! bookingData.data.booking.passengers.isEmpty()) {
                Map<String, List<String>> vouchersMap = Utils.getSelectedTripAddProducts(bookingData);
                if (vouchersMap != null && !vouchersMap.isEmpty()) {


                    // One order request is made per order number key. Each response triggers its
                    // own resource SSR call, so n orders lead to n redraws of the passenger
                    // section.
                    for (Map.Entry<String, List<String>> entry : vouchersMap.entrySet()) {

                        String orderNumber = entry.getKey();

                        // calling getOrderApi for trip add product api
                        callGetOrderApi(orderNumber);
                    }

                }
            }
            commitBooking("Default", "PaymentDetailsCommit");

        } else {
            displayDialog(this);
            // When there are no passengers, no resource SSR request is made and the dialog shown
            // above is closed only by some other response.
            if(bookingData!=null && bookingData.data!=null && bookingData.data.booking!=null &&bookingData.data.booking.passengers!=null &&! bookingData.data.booking.passengers.isEmpty()) {
                Map<String, List<String>> vouchersMap = Utils.getSelectedTripAddProducts(bookingData);

                if (vouchersMap != null && !vouchersMap.isEmpty()) {

                    for (Map.Entry<String, List<String>> entry : vouchersMap.entrySet()) {

                        String orderNumber = entry.getKey();

                        // calling getOrderApi for trip add product api
                        callGetOrderApi(orderNumber);
                    }

                } else {
                    callResoucreSsr();
                }
            }
        }
         // The booking comment call uses the PNR read from preferences at start. It may differ
         // from the record locator later shown from booking details.
         callAddCommentinBookingAPI(pnrno);
        // PayU methods are fetched only when none are cached. The payment-mode mapping uses this
        // list for codes it does not know.
        if(SingeltonClass.Instance().getPayUDataList()==null || SingeltonClass.Instance().getPayUDataList().isEmpty())
        {
            callPayUDetails();
        }

        mangeBooking.setOnClickListener(
                view -> {
                    Utils.isMealExist = true;
                    SingeltonClass.Instance().setManageMealsFirstLoad(true);
                    SingeltonClass.Instance().setPcr(null);
                    SingeltonClass.Instance().setPcr2(null);
                    // Before opening trip details, the cached manage and baggage lists are cleared
                    // only when non-empty. The meal, baggage and trip-details first-load flags are
                    // set so the next screen reloads.
                    if (SingeltonClass.Instance().getManageSSrList().size() > 0) {
                        SingeltonClass.Instance().resetManageBaggageList();
                    }
                    if (SingeltonClass.Instance().getbaggageSsrKeylist().size() > 0) {
                        SingeltonClass.Instance().resetBaggageList();
                    }
                    if (SingeltonClass.Instance().gethandManageSSrList().size() > 0) {
                        SingeltonClass.Instance().resetManagehandBaggageList();
                    }
                    if (SingeltonClass.Instance().gethandbaggageSsrKeylist().size() > 0) {
                        SingeltonClass.Instance().resethandBaggageList();
                    }
                    Utils.isBaggageSelled = false;
                    Utils.isAlreadyExist = true;
                    SingeltonClass.Instance().setTripDetailsFirstLoad(true);
                    final String pnr3 = pnr.getText().toString().trim();
                    // The last name of the first passenger is sent with the PNR to look up the
                    // booking.
                    final String lastname = bookingData.data.booking.passengers.get(0).value.name.last;

                    Utils.isForFirstTym = true;
                    Utils.isManageBaggeExist = true;
                    Utils.isPsngrCOFirstTimeData="";


                    // The editor is never applied or committed, so the preference is not written.
                    getSharedPreferences("MYpref", MODE_PRIVATE).edit().putString("pnrno", pnrno);

                    Intent intent = new Intent(BookingConfirmationActivity.this, TripDetailsActivity.class);
                    intent.putExtra("previousScreen", "Booking");
                    intent.putExtra("pnr",pnr3);
                    intent.putExtra("lastname",lastname);
                    startActivity(intent);
                    ctaClick("Manage Booking", "Booking Confirmation", "Knet WebView/Paymen");

                });

        emailItinerary.setOnClickListener(
                view -> {
                    emailItineraryDialog();
                    ctaClick("Email Itinerary", "Booking Confirmation", "Knet WebView/Paymen");
                });

        close.setOnClickListener(
                view ->
                {
                    // Reset the session but keep the baggage key lists, then return to the dashboard
                    ArrayList<BaggagekeyModel> modelsList = SingeltonClass.Instance().getbaggageSsrKeylist();
                    // reset(1) clears the session. Both baggage key lists are read before the
                    // reset so they survive it. The hand-baggage list is read after the reset and
                    // set back as returned.
                    SingeltonClass.Instance().reset(1);
                    SingeltonClass.Instance().setbaggageSsrkeylist(modelsList);

                    ArrayList<BaggagekeyModel> modelsList2 = SingeltonClass.Instance().gethandbaggageSsrKeylist();
                    SingeltonClass.Instance().sethandbaggageSsrkeylist(modelsList2);

                    Intent intent = new Intent(BookingConfirmationActivity.this, SliderMenuActivity.class);
                    // NEW_TASK with CLEAR_TASK removes this screen and the booking flow from the
                    // back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    ctaClick("Close", "Booking Confirmation", "Knet WebView/Paymen");
                });
        if(bookingData!=null&&bookingData.data!=null&& bookingData.data.booking!=null&&bookingData.data.booking.journeys!=null){
            details = bookingData.data.booking.journeys;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

            Date d1 = null;

            try {
                // If the departure fails to parse, d1 stays null and formatting it below throws
                // outside any try.
                d1 = sdf.parse(details.get(0).designator.departure);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            des.setText(databaseHelper.getcityname(details.get(0).designator.destination));
            origin.setText(getString(R.string.frmtxt) + " " + databaseHelper.getcityname(details.get(0).designator.origin));
            flight_no.setText(details.get(0).segments.get(0).identifier.carrierCode + details.get(0).segments.get(0).identifier.identifier);
            SimpleDateFormat ft = new SimpleDateFormat("dd MMM yyy | HH:mm", Locale.ENGLISH);
            flight_start_date_time.setText(ft.format(d1));

            // The days left are counted from the first leg's UTC departure. When it is the same
            // day, a time text is shown and hidden if it contains "-", meaning the departure is
            // past. A negative day count leaves the view unchanged.
            int datecount = Utils.printdateDifferenceswithcurrent(details.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss");
            if (datecount == 0) {
                String daystext = Utils.printTimeDifferencescurrentdate(details.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss");
                daysLeftView.setText(daystext);
                if (daystext.contains("-"))
                {
                    daysLeftView.setVisibility(View.GONE);
                }
            } else if (datecount > 0) {
                daysLeftView.setText(datecount + " " + getString(R.string.daysleft));
            }
            flight_details.removeAllViews();
            setFlightDetails(sdf);
        }
        layout = (LinearLayout) findViewById(R.id.pass_name);
        passengerLayout = (LinearLayout) findViewById(R.id.passengerDetails);
        layout.setVisibility(View.GONE);


        if( bookingData!=null&& bookingData.data!=null&& bookingData.data.booking!=null&& bookingData.data.booking.passengers!=null) {
            final List<Booking.Passenger> list = bookingData.data.booking.passengers;
            name.setText(list.get(0).value.name.toString().toUpperCase());
            passengerKey = list.get(0).key;
            selected_passname = (TextView) findViewById(R.id.selected_passname);
            selected_passname.setText(list.get(0).value.name.toString().toUpperCase());
            selected_passname.setOnClickListener(view -> {
                layout.setVisibility(View.VISIBLE);
                setSelectedPassenger(list);

                // Tapping a passenger shows that passenger's special services total, or 0 when
                // there is none, in both the travel extras field and the total price field.
                for (Breakdown.Passenger passenger : bookingData.data.booking.breakdown.passengers) {
                    if (passenger.key.equalsIgnoreCase(passengerKey)) {
                        if(passenger.value.specialServices!=null){
                            travelExtraTotal.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(passenger.value.specialServices.total)));
                            ((TextView)findViewById(R.id.total_price)).setText(Utils.currency + " " + Utils.showPrice(String.valueOf(passenger.value.specialServices.total)));
                        }else{
                            travelExtraTotal.setText(Utils.currency + " " + Utils.showPrice("0"));
                            ((TextView)findViewById(R.id.total_price)).setText(Utils.currency + " " + Utils.showPrice("0"));
                        }


                    }
                }
                ctaClick("Passenger Details", "Booking Confirmation", "Knet WebView/Paymen");
            });
            setSelectedPassenger(list);
            // The overall travel extras total is special services plus services plus seat, each
            // added only when present. For example, 5.0 + 0 + 3.5 gives 8.5.
            float totaltraltxt = 0.0f;
            if(bookingData.data.booking.breakdown.passengerTotals.specialServices!=null){
                totaltraltxt = bookingData.data.booking.breakdown.passengerTotals.specialServices.total;
            }
            if (bookingData.data.booking.breakdown.passengerTotals.services != null) {

                totaltraltxt = totaltraltxt + bookingData.data.booking.breakdown.passengerTotals.services.total;
            }
            if (bookingData.data.booking.breakdown.passengerTotals.seat != null) {
                totaltraltxt = totaltraltxt + bookingData.data.booking.breakdown.passengerTotals.seat.total;
            }
            travelExtraTotal.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totaltraltxt)));
            setTravelTypes();
        }

        totalLayout.setOnClickListener(
                view -> {
                    // Expanding the total opens the fare list and rotates the arrows, then scrolls
                    // to the bottom after 100 ms so the layout can measure the new content first.
                    if (!isCollapse) {
                        arrow.setRotation(180);
                        arrow_fare.setRotation(0);
                        arrow_travel.setRotation(0);
                        total_fares_and_ssrs_layout.setVisibility(View.VISIBLE);
                        fareTypes.setVisibility(View.VISIBLE);
                        isCollapse = true;
                        scrollView.postDelayed(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN),100L);
                        checkClassRService();
                        ctaClick("Expand Total Amount Details", "Booking Confirmation", "Knet WebView/Paymen");
                    } else {
                        arrow.setRotation(0);
                        arrow_fare.setRotation(180);
                        arrow_travel.setRotation(180);
                        total_fares_and_ssrs_layout.setVisibility(View.GONE);
                        fareTypes.setVisibility(View.GONE);
                        isCollapse = false;
                        ctaClick("Close Total Amount Details", "Booking Confirmation", "Knet WebView/Paymen");
                    }
                });

        fareLayout.setOnClickListener(
                view -> {
                    if (fareTypes.getVisibility() == View.VISIBLE) {
                        fareTypes.setVisibility(View.GONE);
                        arrow_fare.setRotation(0);
                        ctaClick("Expand Fare Details", "Booking Confirmation", "Knet WebView/Paymen");
                    } else {
                        arrow_fare.setRotation(180);
                        fareTypes.setVisibility(View.VISIBLE);
                        scrollView.postDelayed(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN),100L);
                        ctaClick("Close Fare Details", "Booking Confirmation", "Knet WebView/Paymen");

                    }
                });

        trvlExtraLayout.setOnClickListener(
                view -> {
                    if (travelTypes.getVisibility() == View.GONE) {
                        arrow_travel.setRotation(180);
                        travelTypes.setVisibility(View.VISIBLE);
                        scrollView.postDelayed(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN),100L);
                        ctaClick("Expand Travel Extras Details", "Booking Confirmation", "Knet WebView/Paymen");

                    } else {
                        travelTypes.setVisibility(View.GONE);
                        arrow_travel.setRotation(0);
                        ctaClick("Close Travel Extras Details", "Booking Confirmation", "Knet WebView/Paymen");
                    }
                });

        try{
            // Outside manage booking, the price summary is requested directly. From manage
            // booking, the savers-club comments are fetched first and the summary is requested
            // after they arrive. Without special services or seats, the travel types are drawn at
            // once with no summary.
            if (getIntent().getBooleanExtra("fromManageBook", false) == false) {

                if(bookingData!=null && bookingData.data!=null && bookingData.data.booking!=null &&
                        (bookingData.data.booking.breakdown.passengerTotals.specialServices!=null ||
                                bookingData.data.booking.breakdown.passengerTotals.seat!=null)){
                    callTravelSsrsSummaryPriceDetails();
                }else{
                    setPassengersTravelTypes(bookingData, seletedSsrsJouneys, "");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            if (getIntent().getBooleanExtra("fromManageBook", false) == true) {
                if(bookingData!=null && bookingData.data!=null && bookingData.data.booking!=null &&
                        (bookingData.data.booking.breakdown.passengerTotals.specialServices!=null ||
                                bookingData.data.booking.breakdown.passengerTotals.seat!=null)) {

                    getmobilecomments();
                }else{
                    setPassengersTravelTypes(bookingData, seletedSsrsJouneys, "");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        screenViewEvent("Booking Confirmation", "Knet WebView/Paymen");
        siteCoreViewEvent("Booking Confirmation");
        checkClassRService();
        if(SingeltonClass.Instance().getIropStatus())
        {
            iropQueuDel();
        }

        //Setting PAN and GST Number
        try {
            if (Utils.gstResponseList != null && !Utils.gstResponseList.isEmpty()) {
                // For each journey origin, the first matching GST station fills the PAN and GST
                // fields. The search stops once both fields are visible. Fields with an empty
                // value stay hidden.
                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                    String bookingAirport = bookingData.data.booking.journeys.get(i).designator.origin;
                    for (int j = 0; j < Utils.gstResponseList.size(); j++) {
                        if (bookingAirport.equalsIgnoreCase(Utils.gstResponseList.get(j).station)) {
                            if (Utils.gstResponseList.get(j).pannumber != null && !Utils.gstResponseList.get(j).pannumber.isEmpty()) {
                                pan_number_layout.setVisibility(View.VISIBLE);
                                panNumber.setText(Utils.gstResponseList.get(j).pannumber);

                            }
                            if (Utils.gstResponseList.get(j).gstnumber != null && !Utils.gstResponseList.get(j).gstnumber.isEmpty()) {
                                gst_number_layout.setVisibility(View.VISIBLE);
                                gstNumber.setText(Utils.gstResponseList.get(j).gstnumber);
                            }
                            break;
                        }
                    }
                    if (gst_number_layout.getVisibility() == View.VISIBLE && pan_number_layout.getVisibility() == View.VISIBLE) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            try {
                String  details = getString(R.string.bundleFareErrorTheText) + " " + Utils.selectedBundleName + " " + getString(R.string.bundleFareErrorText1) + " " + Utils.selectedBundleamount + " " + getString(R.string.bundleFareErrorText2);
                SpannableString ss1 = new SpannableString(details);
                // The bundle name and amount are bolded at their first occurrence in the message.
                // If either is null, the catch skips the whole error layout setup.
                int bundleNameStartingIndex = details.indexOf(Utils.selectedBundleName);
                int bundleNameEndingIndex = bundleNameStartingIndex + Utils.selectedBundleName.length();
                ss1.setSpan(new StyleSpan(Typeface.BOLD), bundleNameStartingIndex, bundleNameEndingIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int bundleFareStartingIndex = details.indexOf(Utils.selectedBundleamount);
                int bundleFareEndingIndex = bundleFareStartingIndex + Utils.selectedBundleamount.length();
                ss1.setSpan(new StyleSpan(Typeface.BOLD), bundleFareStartingIndex, bundleFareEndingIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView textView1 = (TextView) findViewById(R.id.bundleFareErrorText);
                textView1.setText(ss1);

                   if (Utils.bundleErrorLayoutVisible) {
                       bundleFareErrorLayout.setVisibility(View.VISIBLE);

                    } else {
                        bundleFareErrorLayout.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))
        {
            if(Utils.isDfarSelectedInBookingFlow){
                callDfarUpdateItineraryApiCall();

            }
        }else{

            if(("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)!= true && "ModifyFlightReturn".equalsIgnoreCase(previousScreen)!=true



                &&getIntent().getBooleanExtra("fromManageBook", false)!=true&&Utils.isModifyFlow!=true)) {
                try{

                    if(bookingData!=null && bookingData.data!=null && bookingData.data.booking!=null) {
                        if (bookingData.data.booking.passengers != null) {

                            for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                                if (bookingData.data.booking.passengers.get(i).value != null && bookingData.data.booking.passengers.get(i).value.fees != null) {

                                    for (int j = 0; j < bookingData.data.booking.passengers.get(i).value.fees.size(); j++) {
                                        if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code != null && Utils.getfarelockfeedetails!=null&&Utils.getfarelockfeedetails.response!=null&&Utils.getfarelockfeedetails.response.holdFareRules!=null) {
                                            for (int k = 0; k < Utils.getfarelockfeedetails.response.holdFareRules.size(); k++) {

                                                if(bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(k).feeCode)){

                                                    fareLockSelectedInBookingFlow=true;
                                                }
                                            }
                                        }
                                    }

                                }
                            }

                        }

                        // The fare lock card appears only in a fresh booking with fare lock and a
                        // non-zero balance.
                        if(bookingData.data.booking.breakdown!=null && bookingData.data.booking.breakdown.balanceDue!=0.00&&fareLockSelectedInBookingFlow){

                            farelockSelectedView.setVisibility(View.VISIBLE);

                            // The localized strings contain "72", "KWD" and "100.000" as
                            // placeholders. They are replaced by the lock hours, the currency and
                            // the balance. For example, a balance of 25 in KWD replaces "100.000"
                            // with the showPrice text of "25.0".
                            String time = getString(R.string.farelock_hold_locked_text).replace("72",Utils.fareLockCustomClass.hrs);

                            farelock_header_text.setText(time);

                            String message = getString(R.string.farelock_hold_description_text).replace("KWD",Utils.currency).replace("100.000",Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.balanceDue))).replace("72",Utils.fareLockCustomClass.hrs);

                            SpannableStringBuilder builder=new SpannableStringBuilder(message);
                            farelock_24hrs_text.setTypeface(AppController.regularFont);


                            String totalPrice = Utils.currency+" "+Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.balanceDue));
                            // The balance is bolded only when the exact "currency amount" text
                            // appears in the message. Otherwise the text stays plain.
                            int boldstart=message.indexOf(totalPrice);
                            if(boldstart!=-1)
                            {

                                int boldend=boldstart+totalPrice.length();
                                builder.setSpan(new StyleSpan(Typeface.BOLD),boldstart,boldend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            farelock_subHeading_text.setText(builder);

                            String completePayment = getString(R.string.complete_booking_text_farelock).replace("KWD",Utils.currency).replace("100.000",Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.balanceDue)));

                            farelock_24hrs_text.setText(completePayment);
                            farelock_24hrs_text.setTypeface(AppController.mediumFont);
                            farelock_24hrs_text.setTextColor(getResources().getColor(R.color.white));
                            // gradient background from bottom-left to top-right
                            int Color1 = Color.parseColor("#011688");
                            int Color2 =Color.parseColor("#3851DB");
                            GradientDrawable mGradientDrawable = new GradientDrawable(
                                    GradientDrawable.Orientation.BL_TR, new int[] {
                                    Color1,Color2
                            });
                            // Eight radii give four rounded corners of 30 dp each, converted to
                            // pixels by the screen density.
                            mGradientDrawable.setCornerRadii(new float[]{30 * getResources().getDisplayMetrics().density,
                                    30 * getResources().getDisplayMetrics().density,30 * getResources().getDisplayMetrics().density
                                    ,30 * getResources().getDisplayMetrics().density,
                                    30 * getResources().getDisplayMetrics().density
                                    ,30 * getResources().getDisplayMetrics().density,
                                    30 * getResources().getDisplayMetrics().density
                                    ,30 * getResources().getDisplayMetrics().density});
                            farelock_completePayment_btn_view.setBackground(mGradientDrawable);
                        }
                    }
                }catch (Exception e){

                e.printStackTrace();
                }
            }
        }

        farelock_completePayment_btn_view.setOnClickListener(view -> {
            Intent intent=new Intent(BookingConfirmationActivity.this,PaymentActivity.class);
            // Completing a fare-locked payment reuses the manage-booking payment path with the
            // stored booking result.
            intent.putExtra("fromManageBook",true);
            intent.putExtra("response",Utils.bookingDataResult);
            startActivityForResult(intent,1);

        });

        if(! "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)&& ! "ModifyFlightReturn".equalsIgnoreCase(previousScreen)&& getIntent().getBooleanExtra("fromManageBook", false)==false&& Utils.isModifyFlow==false){
            if (Utils.crossAirlineResourcesResponse != null) {

                if (Utils.crossAirlineResourcesResponse.isLitmusEnabled == true) {
                    if (Utils.litmusWorld_long_url != null && !Utils.litmusWorld_long_url.isEmpty()) {

                        // The survey dialog opens five seconds later, only in a fresh booking flow
                        // when it is enabled and has a URL. The Handler uses the main looper
                        // because it is created on the UI thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utils.showLitmusDialog(BookingConfirmationActivity.this);
                            }
                        }, 5000);
                    }
                }
            }
        }

    }

    /* class comment of BookingConfirmationActivity.3.java:
     * Screen that shows a confirmed booking's fare breakdown and lets the user email the itinerary.
     * Every API call here reports back to the shared listener, and the last argument of each call is
     * the tag the listener uses to tell the responses apart.
     */

    /**
     * The given id is sent as the order_id query value of a GET with no body. Exceptions are only
     * logged, so a failure here gives no callback.
     */
    private void callGetOrderApi(String userID) {
        try {
            String url = CONSTATNTS.getOrderApiForTripAdd + "?order_id=" + userID;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "BookingConfirmationActivity", "getOrderApiForTripAdd");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Popup to ask user to enter email address to send itinerary
     */
    private void emailItineraryDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_email_itinerary);
        // The dialog cannot be dismissed by back or an outside tap, only by the close icon. It
        // also stays open after a successful send.
        dialog.setCancelable(false);
        ImageView closeIV = dialog.findViewById(R.id.close_iv);
        closeIV.setOnClickListener(view -> dialog.dismiss());
        emailTxt = dialog.findViewById(R.id.email_id);
        TextView sendBtn = dialog.findViewById(R.id.sendBtn);
        emailTxt.setTypeface(AppController.regularFont);
        sendBtn.setOnClickListener(view -> {
            if (validateData()) {
                callItineraryMail(emailaddres, pnr_number);
            }
        });
        dialog.show();
        customPopup("Booking Confirmation", "Payment", "Email Text");
    }

    private boolean validateData() {
        // The trimmed address is stored in the field, which the send button then passes to
        // callItineraryMail, so validation must run before the mail call.
        emailaddres = emailTxt.getText().toString().trim();
        if (TextUtils.isEmpty(emailaddres)) {
            emailTxt.setError(getString(R.string.email_error));
            return false;
        } else if (!Utils.isValidEmail(emailaddres)) {
            emailTxt.setError(getString(R.string.incorrect_email));
            return false;
        }
        return true;
    }

    private void callDfarUpdateItineraryApiCall() {
        String subUrl = CONSTATNTS.CALLDFAR_UPDATE_ITINERARY;
        JSONObject params = new JSONObject();
        // All segments of all journeys are flattened into one "segments" array, in journey order
        // and then segment order. A journey list of null sends an empty array, but a null segments
        // or fares list inside a journey throws and is caught below.
        List<Journeys> itinerarytems = bookingData.data.booking.journeys;
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONArray jsonArrayInner = new JSONArray();
            if (itinerarytems != null) {
                for (int j = 0; j < itinerarytems.size(); j++) {
                    for (int i = 0; i < bookingData.data.booking.journeys.get(j).segments.size(); i++) {
                        JSONObject jsonObjectInner = new JSONObject();
                        // Only the first fare of each segment is read, so the segment must have at
                        // least one fare.
                        String productClass = bookingData.data.booking.journeys.get(j).segments.get(i).fares.get(0).productClass;
                        // every product class is sent with the same fare details
                        switch (productClass) {
                            case "EL":
                            case "EV":
                            case "EE":
                            case "BU":
                                break;
                            default:
                                break;
                        }
                        jsonObjectInner.put("origin_airport", bookingData.data.booking.journeys.get(j).segments.get(i).designator.origin);
                        jsonObjectInner.put("destination_airport", bookingData.data.booking.journeys.get(j).segments.get(i).designator.destination);
                        jsonObjectInner.put("departure_date_time", bookingData.data.booking.journeys.get(j).segments.get(i).designator.departure);
                        jsonObjectInner.put("arrival_date_time", bookingData.data.booking.journeys.get(j).segments.get(i).designator.arrival);
                        jsonObjectInner.put("flight_number", bookingData.data.booking.journeys.get(j).segments.get(i).identifier.identifier);
                        jsonObjectInner.put("validating_carrier_code", bookingData.data.booking.journeys.get(j).segments.get(i).identifier.carrierCode);
                        jsonObjectInner.put("fare_class", "Premium Economy");
                        jsonObjectInner.put("fareBrand", "extra");
                        jsonArrayInner.put(jsonObjectInner);
                    }
                }
            }
            jsonObject.put("segments", jsonArrayInner);
            jsonObject.put("fareBrand", "extra");
            jsonArray.put(jsonObject);
            // "slices" is given the single object with the segments and fare brand, not an array.
            params.put("slices", jsonObject);
            params.put("pnr", bookingData.data.booking.recordLocator);
        }catch(Exception e){
            e.printStackTrace();
        }
        // The request is sent even if building the body threw, with whatever fields had been added
        // before the exception.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(subUrl, params, "Post", this, listener, "BookingConfirmation", "Dfar_Itinerary_Update_Api");
    }
    private void callItineraryMail(String emailAddresss, String pnr_no) {
        // The progress dialog is shown before the request so it covers the whole round trip.
        displayDialog(this);
        String subUrl = CONSTATNTS.ITINERARY_MAIL;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("emailAddress", emailAddresss);
            jsonObject.put("recordLocator", pnr_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request still goes out if adding a field failed, with the fields added so far.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(subUrl, jsonObject, "Post", this, listener, "BookingConfirmation", "itineraryMail");
    }

    private void callPayUDetails() {

        // GET with no body. The response arrives under the "GetPayUMethods" tag.
        String subURL = CONSTATNTS.PayU_PayMethods;
        APIRequestResponse.Instance().
                getPostAPIJSONObjectResp(subURL,null, "Get",
                        this, listener, "BookingConfirmation", "GetPayUMethods");



    }

    private void append1(int position) {
        if (position == 0) {
            fareType.setText(getString(R.string.basefare));
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount)));
            saversClubStrikeBaseFarelayout(bookingData);
        } else {
            fareType.setText(getString(R.string.tax));
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalTax)));
        }
    }

    /**
     * Row layout without a discount: 0 is base fare, 1 is the infant fee and any other position is
     * tax.
     */
    private void append(int position) {
        // With no infant totals the infant taxes count as 0.
        float infantFee=bookingData.data.booking.breakdown.passengerTotals.infant!=null? bookingData.data.booking.breakdown.passengerTotals.infant.taxes :0.0f;
        if (position == 0) {
            fareType.setText(getString(R.string.basefare));
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount)));
            saversClubStrikeBaseFarelayout(bookingData);
        }else if(position == 1) {
                fareType.setText(getString(R.string.infantfee));
                float rcv=bookingData.data.booking.breakdown.passengerTotals.infant!=null? bookingData.data.booking.breakdown.passengerTotals.infant.total :0.0f;
                fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(rcv)));

        } else {
            fareType.setText(getString(R.string.tax));
            // Tax includes the infant taxes, for example totalTax 20 plus infant taxes 5 shows 25.
            // When there are no infant taxes the amount text is not set here.
            if (infantFee > 0.0) {
                fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalTax + infantFee)));
            }

        }
    }

    /**
     * Row layout with a discount: 0 is base fare, 1 is the discount and any other position is tax.
     */
    private void append2(int position) {
        if (position == 0) {
            fareType.setText(getString(R.string.basefare));
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount)));
            saversClubStrikeBaseFarelayout(bookingData);
        } else if (position == 1) {
            // For the "WWWC" role the discount row is hidden.
            if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                fareType.setText(getString(R.string.discountfee));
                fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount)));
            } else {
                fareAmount.setVisibility(View.GONE);
                fareType.setVisibility(View.GONE);
            }

        } else {
            // fareType and fareAmount are shared fields, so this row sets them visible again after
            // a hidden discount row.
            fareAmount.setVisibility(View.VISIBLE);
            fareType.setVisibility(View.VISIBLE);
            fareType.setText(getString(R.string.tax));
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalTax)));
        }
    }

    /**
     * Row layout with both a discount and an infant fee: 0 is base, 1 is discount, 2 is infant fee
     * and any other position is tax.
     */
    private void append3(int position) {
        float infantFee=bookingData.data.booking.breakdown.passengerTotals.infant!=null? bookingData.data.booking.breakdown.passengerTotals.infant.taxes :0.0f;
        if (position == 0) {
            fareType.setText(getString(R.string.basefare));
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount)));
            saversClubStrikeBaseFarelayout(bookingData);
        } else if (position == 1) {
            if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                fareType.setText(getString(R.string.discountfee));
                fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount)));
            } else {
                fareAmount.setVisibility(View.GONE);
                fareType.setVisibility(View.GONE);
            }

        } else if(position == 2) {
                // Visibility is restored because the discount row may have hidden these views.
                fareAmount.setVisibility(View.VISIBLE);
                fareType.setVisibility(View.VISIBLE);
                fareType.setText(getString(R.string.infantfee));
                float rcv=bookingData.data.booking.breakdown.passengerTotals.infant!=null? bookingData.data.booking.breakdown.passengerTotals.infant.total :0.0f;
                fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(rcv)));
           } else {
                fareAmount.setVisibility(View.VISIBLE);
                fareType.setVisibility(View.VISIBLE);
                fareType.setText(getString(R.string.tax));
            // As in append, tax is shown only when infant taxes are above 0, and then with them
            // added.
            if (infantFee > 0.0) {
                fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalTax + infantFee)));
            }

        }
    }


    private void callResoucreSsr() {
        String subURL = CONSTATNTS.GET_RESOURCE_SSRS;
        APIRequestResponse.Instance().
                getPostAPIJSONObjectResp(subURL, null, "GET",
                        this, listener, "TravelExtra", "resoucreSsr");
    }

    /**
     * Same endpoint as callResoucreSsr. Only the tag differs, so the listener can handle the
     * voucher flow separately.
     */
    private void callResoucreSsrVou() {
        String subURL = CONSTATNTS.GET_RESOURCE_SSRS;
        APIRequestResponse.Instance().
                getPostAPIJSONObjectResp(subURL, null, "GET",
                        this, listener, "TravelExtra", "resoucreSsrvou");
    }

    /**
     * bookingStatus must not be null. An empty string tags the response "bookingDetails" and any
     * other value tags it "resBooking".
     */
    private void callBookingDetail(String bookingStatus) {

        // Always asks for the complete booking details, whatever the status.
        String subURL = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";

        String typeString = "";
        if(!bookingStatus.equalsIgnoreCase("")){
            typeString = "resBooking";
        }else{
           typeString = "bookingDetails";
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(subURL, null, "GET", this,
                listener, "TravelExtra", typeString);

    }

    /* class comment of BookingConfirmationActivity.4.java:
     * Shows the booked journeys as cards. Each card expands to show its segments, fare type, bundle
     * and a bundle tooltip.
     */


    /**
     * esd1 must parse each journey's departure and arrival strings. Each journey in details adds
     * one card to flight_details, in list order.
     */
    private void setFlightDetails(SimpleDateFormat esd1) {
        SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

        SimpleDateFormat displayformat_day = new SimpleDateFormat("EEEE", Locale.ENGLISH);

        for (int k = 0; k < details.size(); k++) {
            Date fsdate = null, fedate = null;
            View view_flight = ((LayoutInflater)
                    this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_flight_booking_confirmation, null);
            view_flight.findViewById(R.id.flight_parent).setVisibility(View.GONE);
            view_flight.findViewById(R.id.modify_flight).setVisibility(View.GONE);
            final LinearLayout flighh_child = view_flight.findViewById(R.id.flight_child);
            flighh_child.setVisibility(View.GONE);
            view_flight.findViewById(R.id.farePriceLayout).setVisibility(View.GONE);
            // Resource 0 clears the layout's background.
            view_flight.findViewById(R.id.mainLayout).setBackgroundResource(0);
            // This first toggle is replaced later in the loop by the listener on headerclick.
            view_flight.findViewById(R.id.mainLayout).setOnClickListener(v -> {
                if (flighh_child.getVisibility() == View.GONE) {
                    flighh_child.setVisibility(View.VISIBLE);
                } else {
                    flighh_child.setVisibility(View.GONE);
                }
            });
            TextView from_btn = view_flight.findViewById(R.id.from_station_code);
            TextView to_btn = view_flight.findViewById(R.id.to_station_code);
            TextView departure_time = view_flight.findViewById(R.id.departTime);
            TextView arrival_time = view_flight.findViewById(R.id.arrivalTime);

            TextView depart_day = view_flight.findViewById(R.id.departDay);
            TextView arrival_day = view_flight.findViewById(R.id.arrivalDay);

            ImageView flight_image = view_flight.findViewById(R.id.flight_image);

            // The segment list starts empty so the inner loop's rows are the only children.
            flighh_child.removeAllViews();
            from_btn.setText(details.get(k).designator.origin);
            to_btn.setText(details.get(k).designator.destination);
            try {
                // If either string fails to parse, the error is only printed and the date stays
                // null. Formatting it below then throws, so esd1's pattern must match the data.
                fsdate = esd1.parse(details.get(k).designator.departure);

                fedate = esd1.parse(details.get(k).designator.arrival);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only the hour and minute are shown on the header. The weekday comes from the same
            // parsed date, e.g. a Friday departure shows "Friday".
            departure_time.setText(displayFormat.format(fsdate));
            arrival_time.setText(displayFormat.format(fedate));


            depart_day.setVisibility(View.VISIBLE);
            arrival_day.setVisibility(View.VISIBLE);
            depart_day.setText(displayformat_day.format(fsdate));
            arrival_day.setText(displayformat_day.format(fedate));
            // The journey key is captured for the tooltip, which looks up this journey's bundle
            // services.
            String tripIndex = details.get(k).journeyKey;
            List<Journeys.segments> segmentsList = details.get(k).segments;

            // Each segment becomes one row. A journey with a connection has two or more rows, in
            // the order given by the data.
            for (int m = 0; m < segmentsList.size(); m++) {
                Journeys.Designator designator1 = segmentsList.get(m).designator;
                View view = ((LayoutInflater) this.getApplicationContext().
                        getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.flightsummary_dropdown, null);
                TextView flcode = view.findViewById(R.id.fflightcode);
                TextView fltime = view.findViewById(R.id.fflighttime);
                TextView chfrom_time = view.findViewById(R.id.chfrom_time);
                TextView chfrom_date = view.findViewById(R.id.chfrom_date);
                TextView chto_time = view.findViewById(R.id.chto_time);
                TextView chto_date = view.findViewById(R.id.chto_date);

                TextView fstcode = view.findViewById(R.id.chfrmstcode);
                TextView fcity = view.findViewById(R.id.chfrmcity);
                TextView tstcode = view.findViewById(R.id.chtostcode);
                TextView tcity = view.findViewById(R.id.chtocity);

                TextView connect = view.findViewById(R.id.connectTxVw);
                TextView connect1 = view.findViewById(R.id.connectTxVw1);
                TextView connectionTime = view.findViewById(R.id.connected_time);
                LinearLayout connectedLayout = view.findViewById(R.id.connected_layout);

                LinearLayout bundleFareLayout = view.findViewById(R.id.selected_bundleFareView);
                ImageView toolTipIcon = view.findViewById(R.id.toolTipIcon);
                TextView selectedBundl_pkgname = view.findViewById(R.id.selectedBundleFarePackage);

                TextView fcity_name = view.findViewById(R.id.chfrmcity_airportname);
                TextView tcity_name = view.findViewById(R.id.tocity_airportname);
                // A new helper is created for every segment. It resolves city and country names
                // from station codes.
                databaseHelper = new MyDatabaseHelper(getApplicationContext());
                String depcity_name = databaseHelper.getcityname(designator1.origin);

                String arrcity_name = databaseHelper.getcityname(designator1.destination);


                String codeordercou = databaseHelper.getFullCouName(designator1.origin);

                String codecou = databaseHelper.getFullCouName(designator1.destination);
                fcity.setText(depcity_name);
                tcity.setText(arrcity_name);
                fcity_name.setText(codeordercou);
                tcity_name.setText(codecou);
                String arrTime = "", depTime = "";
                // Times are cut straight from the ISO text, not parsed, so no time-zone shift is
                // applied. For example, "...T14:35:00" splits on 'T' to "14:35:00", then on ':' to
                // "14:35". A string without 'T' or without two ':'-separated parts throws here.
                String[] splited = designator1.arrival.split("T");
                String[] splited1 = splited[1].split(":");
                arrTime = splited1[0] + ":" + splited1[1];

                splited = designator1.departure.split("T");
                splited1 = splited[1].split(":");
                depTime = splited1[0] + ":" + splited1[1];
                chfrom_time.setText(depTime);
                chto_time.setText(arrTime);
                chfrom_date.setText(Utils.getDepDayFormat(designator1.departure,
                        "", this, languagetype));
                chto_date.setText(Utils.getDepDayFormat(designator1.arrival,
                        "", this, languagetype));
                fstcode.setText(designator1.origin);
                tstcode.setText(designator1.destination);
                TextView fterminal = view.findViewById(R.id.chfrmterminal);
                TextView tterminal = view.findViewById(R.id.chtoterminal);

                // The flight number is the carrier code followed directly by the identifier, e.g.
                // "J9" + "123" gives "J9123".
                flcode.setText(segmentsList.get(m).identifier.carrierCode +
                        "" + segmentsList.get(m).identifier.identifier);
                connect.setText(getString(R.string.connectext));
                connect1.setText(codecou);
                // Duration uses the first leg's UTC times, so a multi-leg segment shows only its
                // first leg's time.
                fltime.setText(Utils.printTimeDifferences(segmentsList.get(m).legsArray.get(0).legInfo.departureTimeUtc,
                        segmentsList.get(m).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                // A terminal row is shown only when the value is non-null and non-empty. Otherwise
                // it is hidden entirely.
                if (segmentsList.get(m).legsArray.get(0).legInfo.departureTerminal != null && !segmentsList.get(m).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                    fterminal.setText(getString(R.string.terminal) + ": " + segmentsList.get(m).legsArray.get(0).legInfo.departureTerminal);
                    fterminal.setVisibility(View.VISIBLE);
                } else {

                    fterminal.setVisibility(View.GONE);
                }
                if (segmentsList.get(m).legsArray.get(0).legInfo.arrivalTerminal != null && !segmentsList.get(m).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                    tterminal.setText(getString(R.string.terminal) + ": " + segmentsList.get(m).legsArray.get(0).legInfo.arrivalTerminal);
                    tterminal.setVisibility(View.VISIBLE);
                } else {

                    tterminal.setVisibility(View.GONE);
                }

                // The last segment has no following flight, so its connection block is hidden. Any
                // other segment shows the gap until the next segment departs. For example, an
                // arrival at 10:00Z and a next departure at 12:30Z gives about 2h30m.
                if (m == (segmentsList.size() - 1)) {
                    connectedLayout.setVisibility(View.GONE);
                } else {
                    connectedLayout.setVisibility(View.VISIBLE);
                    connectionTime.setText(Utils.printTimeDifferences(segmentsList.get(m).legsArray.get(0).legInfo.arrivalTimeUtc,
                            segmentsList.get(m + 1).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                }
                // The row is added before the fare and bundle fields are filled. Those fields are
                // set on the same view object afterwards, so they still show.
                flighh_child.addView(view);

                TextView status_txt = view_flight.findViewById(R.id.status_txt);
                LinearLayout mainLayout = view_flight.findViewById(R.id.headerclick);
                // Two journeys going back and forth (IST and SAW counted as one city) make a round trip
                if (details != null && details.size() > 0) {
                    // This is recomputed on every inner iteration, but it depends only on details.
                    // A KWI->DXB plus DXB->KWI pair counts as a round trip, and any other pair of
                    // two counts as multi-trip.
                    if (details.size() == 2) {
                        if (details.get(0).designator.origin.equalsIgnoreCase(details.get(1).designator.destination) && details.get(0).designator.destination.equalsIgnoreCase(details.get(1).designator.origin) || details.get(0).designator.origin.equalsIgnoreCase("ist") && details.get(1).designator.destination.equalsIgnoreCase("saw") || details.get(0).designator.origin.equalsIgnoreCase("saw") && details.get(1).designator.destination.equalsIgnoreCase("ist")) {
                            tripType = "RoundTrip";
                        } else {
                            tripType = "MultiTrip";
                        }
                    } else {
                        tripType = "OneWay";
                    }
                }

                // The first journey is always labelled departure. Later cards say return only when
                // the trip is a round trip, with the plane icon turned 180 degrees.
                if (k == 0) {
                    status_txt.setText(getString(R.string.departure));
                } else {
                    if (tripType != null) {
                        if (tripType.equalsIgnoreCase("MultiTrip")) {
                            view_flight.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                            status_txt.setText(getString(R.string.departure));
                            flight_image.setRotation(0f);
                        } else {
                            view_flight.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                            status_txt.setText(getString(R.string.returntxt));
                            flight_image.setRotation(180f);
                        }
                    }
                }
                // These stay empty when no selected journey matches this journey's key or none of
                // its services has fee type ServiceBundle. If several match, the last one wins.
                // Any error while scanning leaves whatever was found so far.
                String bundlepkgName = "";
                String bundleCode = "";
                try {
                    if (Utils.seletedSsrsJouneys.size() > 0) {
                        for (int q = 0; q < Utils.seletedSsrsJouneys.size(); q++) {
                            if (Utils.seletedSsrsJouneys.get(q).journeyKey.equalsIgnoreCase(details.get(k).journeyKey)) {
                                for (int p = 0; p < Utils.seletedSsrsJouneys.get(q).ssrs.size(); p++) {
                                    if (Utils.seletedSsrsJouneys.get(q).ssrs.get(p).feeType != null && !Utils.seletedSsrsJouneys.get(q).ssrs.get(p).feeType.isEmpty() && Utils.seletedSsrsJouneys.get(q).ssrs.get(p).feeType.equalsIgnoreCase("ServiceBundle")) {
                                        bundlepkgName = Utils.returnBundleNameByFeeCode(Utils.seletedSsrsJouneys.get(q).ssrs.get(p).ssrCode);
                                        bundleCode =Utils.seletedSsrsJouneys.get(q).ssrs.get(p).ssrCode;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextView faretygtxt = view.findViewById(R.id.fare_type_text);
                LinearLayout faretypeLayout = view.findViewById(R.id.faretypelayout);
                faretygtxt.setVisibility(View.VISIBLE);
                TextView faretype = view.findViewById(R.id.fare_type);

                String fareTy = "";
                // The fare class always comes from the first segment's first fare, whichever
                // segment is being drawn.
                fareTy = details.get(k).segments.get(0).fares.get(0).productClass;
                // Fare type and bundle are shown on one segment of each of the first two journeys
                if (segmentsList.size()>1){
                    // With connections, the fare and bundle appear on the second row, m == 1. With
                    // a single segment, they appear on the only row, m == 0. Only journeys 0 and 1
                    // get them. A third multi-city journey shows none.
                    if (k==0 && segmentsList.size()>1 && m==1){
                        // Any class other than EL, EE, EV or BU is shown as premium economy. This
                        // includes null-free unknown codes.
                        switch (fareTy){
                            case "EL":
                                faretype.setText(" "+getString(R.string.economy_light));
                                break;
                            case "EE":
                                faretype.setText(" "+getString(R.string.economy_extra));
                                break;
                            case "EV":
                                faretype.setText(" "+getString(R.string.economy_value));
                                break;
                            case "BU":
                                faretype.setText(" "+getString(R.string.bussiness));
                                break;
                            default:
                                faretype.setText(" "+getString(R.string.premiumeconomy));
                                break;
                        }

                        if (bundlepkgName != null && !bundlepkgName.isEmpty()){
                            try{
                                bundleFareLayout.setVisibility(View.VISIBLE);
                                toolTipIcon.setVisibility(View.VISIBLE);

                                // The two colours come from the bundle code mapped by
                                // returnBundleCode. If a colour string does not parse, the
                                // exception is caught and the layout stays visible without the
                                // gradient or name.
                                String  s1= Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleCode));
                                String  s2= Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleCode));

                                int color1 = Color.parseColor(s1);
                                int color2 = Color.parseColor(s2);

                                GradientDrawable gd1 = new GradientDrawable( GradientDrawable.Orientation.BL_TR, new int[] {color1, color2});
                                // There are eight values, an x and y radius for each of the four
                                // corners. Each is 10dp in pixels, e.g. 20px at density 2.0.
                                gd1.setCornerRadii(new float[]{10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density});
                                bundleFareLayout.setBackground(gd1);

                                selectedBundl_pkgname.setText(bundlepkgName);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else {
                            bundleFareLayout.setVisibility(View.GONE);
                            toolTipIcon.setVisibility(View.GONE);
                        }
                    }
                }else {
                    if (k==0 && (segmentsList.size()==1 && m==0)){
                        switch (fareTy){
                            case "EL":
                                faretype.setText(" "+getString(R.string.economy_light));
                                break;
                            case "EE":
                                faretype.setText(" "+getString(R.string.economy_extra));
                                break;
                            case "EV":
                                faretype.setText(" "+getString(R.string.economy_value));
                                break;
                            case "BU":
                                faretype.setText(" "+getString(R.string.bussiness));
                                break;
                            default:
                                faretype.setText(" "+getString(R.string.premiumeconomy));
                                break;
                        }

                        if (bundlepkgName != null && !bundlepkgName.isEmpty()){
                            try{
                                bundleFareLayout.setVisibility(View.VISIBLE);
                                toolTipIcon.setVisibility(View.VISIBLE);
                                String  s1= Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleCode));
                                String  s2= Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleCode));

                                int color1 = Color.parseColor(s1);
                                int color2 = Color.parseColor(s2);

                                GradientDrawable gd1 = new GradientDrawable( GradientDrawable.Orientation.BL_TR, new int[] {color1, color2});
                                gd1.setCornerRadii(new float[]{10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density});
                                bundleFareLayout.setBackground(gd1);

                                selectedBundl_pkgname.setText(bundlepkgName);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else {
                            bundleFareLayout.setVisibility(View.GONE);
                            toolTipIcon.setVisibility(View.GONE);
                        }
                    }
                }

                // This is the same rule as for the first journey, applied to the second journey's
                // card.
                if (k==1){
                    if (segmentsList.size()>1){
                        if (k==1 && segmentsList.size()>1 && m==1){
                            switch (fareTy){
                                case "EL":
                                    faretype.setText(" "+getString(R.string.economy_light));
                                    break;
                                case "EE":
                                    faretype.setText(" "+getString(R.string.economy_extra));
                                    break;
                                case "EV":
                                    faretype.setText(" "+getString(R.string.economy_value));
                                    break;
                                case "BU":
                                    faretype.setText(" "+getString(R.string.bussiness));
                                    break;
                                default:
                                    faretype.setText(" "+getString(R.string.premiumeconomy));
                                    break;
                            }

                            if (bundlepkgName != null && !bundlepkgName.isEmpty()){
                                try{
                                    bundleFareLayout.setVisibility(View.VISIBLE);
                                    toolTipIcon.setVisibility(View.VISIBLE);
                                    String  s1= Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleCode));
                                    String  s2= Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleCode));

                                    int color1 = Color.parseColor(s1);
                                    int color2 = Color.parseColor(s2);
                                    GradientDrawable gd1 = new GradientDrawable( GradientDrawable.Orientation.BL_TR, new int[] {color1, color2});
                                    gd1.setCornerRadii(new float[]{10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density});
                                    bundleFareLayout.setBackground(gd1);
                                    selectedBundl_pkgname.setText(bundlepkgName);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }else {
                                bundleFareLayout.setVisibility(View.GONE);
                                toolTipIcon.setVisibility(View.GONE);
                            }
                        }
                    }else {

                        if (k==1 && segmentsList.size()==1 && m==0){
                            switch (fareTy){
                                case "EL":
                                    faretype.setText(" "+getString(R.string.economy_light));
                                    break;
                                case "EE":
                                    faretype.setText(" "+getString(R.string.economy_extra));
                                    break;
                                case "EV":
                                    faretype.setText(" "+getString(R.string.economy_value));
                                    break;
                                case "BU":
                                    faretype.setText(" "+getString(R.string.bussiness));
                                    break;
                                default:
                                    faretype.setText(" "+getString(R.string.premiumeconomy));
                                    break;
                            }

                            if (bundlepkgName != null && !bundlepkgName.isEmpty()){
                                try{
                                    bundleFareLayout.setVisibility(View.VISIBLE);
                                    toolTipIcon.setVisibility(View.VISIBLE);
                                    String  s1= Utils.returnBundleColorcode1ByBundleCode(returnBundleCode(bundleCode));
                                    String  s2= Utils.returnBundleColorcode2ByBundleCode(returnBundleCode(bundleCode));

                                    int color1 = Color.parseColor(s1);
                                    int color2 = Color.parseColor(s2);

                                    GradientDrawable gd1 = new GradientDrawable( GradientDrawable.Orientation.BL_TR, new int[] {color1, color2});
                                    gd1.setCornerRadii(new float[]{10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density, 10*getResources().getDisplayMetrics().density});
                                    bundleFareLayout.setBackground(gd1);

                                    selectedBundl_pkgname.setText(bundlepkgName);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }else {
                                bundleFareLayout.setVisibility(View.GONE);
                                toolTipIcon.setVisibility(View.GONE);
                            }

                        }
                    }

                }

                // Effectively final copies are needed so the click lambda can capture the values
                // of this iteration.
                String finalBundleCode = bundleCode;
                String finalBundlepkgName = bundlepkgName;
                // The tooltip is built fresh on each tap. Only the latest window is kept in
                // popupWindow.
                toolTipIcon.setOnClickListener(v -> {


                    LayoutInflater inflater = (LayoutInflater)
                            getSystemService(LAYOUT_INFLATER_SERVICE);

                    View bundle_popView = inflater.inflate(R.layout.custom_bundle_tooltip, null);


                    // The window takes the full width and wraps its content height.
                    popupWindow = new PopupWindow(bundle_popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Outside taps do not dismiss it. The close button or a dismiss is the way
                    // out.
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    // Dimmed overlay that swallows touches while the tooltip is open
                    final View backgroundView = new View(BookingConfirmationActivity.this);
                    // 0x80 alpha gives about 50% black over the screen. It is added to the root
                    // view of this card's window.
                    backgroundView.setBackgroundColor(Color.parseColor("#80000000"));
                    ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((ViewGroup) bundleFareLayout.getRootView()).addView(backgroundView, param);

                    // Returning true consumes every touch, so views underneath cannot be tapped
                    // while the tooltip shows.
                    backgroundView.setOnTouchListener((v1, event) -> true);

                    ImageView closeBtn = bundle_popView.findViewById(R.id.close_button);

                    // Closing both dismisses the window and removes the overlay. The dismiss
                    // listener removes it again, which is harmless if it is already gone.
                    closeBtn.setOnClickListener(view1 -> {
                        popupWindow.dismiss();
                        ((ViewGroup) bundleFareLayout.getRootView()).removeView(backgroundView);
                    });

                    final LinearLayout dynamicSelectedBundle_faresSsrs_layout = bundle_popView.findViewById(R.id.dynamic_selected_bundle_faresSsrs_layout);

                    dynamicSelectedBundle_faresSsrs_layout.removeAllViews();
                    final TextView bundle_package_name = bundle_popView.findViewById(R.id.bundle_package_name);
                    final TextView your_package_include = bundle_popView.findViewById(R.id.your_package_include);
                    bundle_package_name.setTypeface(AppController.mediumFont);
                    your_package_include.setTypeface(AppController.mediumFont);
                    bundle_package_name.setText(finalBundlepkgName);

                    // The app language takes priority over the device language. Only "ar" gives
                    // right-to-left. If both are null, the layout keeps its default direction.
                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {
                            dynamicSelectedBundle_faresSsrs_layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        } else {
                            dynamicSelectedBundle_faresSsrs_layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                        }
                    } else if (Utils.devicelocale != null) {
                        if (Utils.devicelocale.equals("ar")) {
                            dynamicSelectedBundle_faresSsrs_layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        } else {
                            dynamicSelectedBundle_faresSsrs_layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                        }
                    }
                    // The header colour and list of included services both use the mapped bundle
                    // code. The services are limited to this card's journey key.
                    setBundlePackageBackground(returnBundleCode(finalBundleCode), bundle_package_name);

                    returnBundlePackageSsrData(returnBundleCode(finalBundleCode), dynamicSelectedBundle_faresSsrs_layout, tripIndex);



                    popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                    popupWindow.showAtLocation(bundleFareLayout, Gravity.CENTER, 0, 0);
                    // Any dismissal removes the overlay, so the screen does not stay dimmed and
                    // blocked.
                    popupWindow.setOnDismissListener(() -> ((ViewGroup) bundleFareLayout.getRootView()).removeView(backgroundView));
                });
                // The header toggle shows or hides the segment rows together with the fare type
                // row. Each inner iteration sets it again, so the last segment's fare row is the
                // one toggled.
                mainLayout.setOnClickListener(v -> {
                    if (flighh_child.getVisibility() == View.GONE) {
                        flighh_child.setVisibility(View.VISIBLE);

                        faretypeLayout.setVisibility(View.VISIBLE);

                    } else {
                        flighh_child.setVisibility(View.GONE);

                        faretypeLayout.setVisibility(View.GONE);

                    }
                });
            }

            // The card is attached only after all its segments are added. The order of cards
            // matches details.
            flight_details.addView(view_flight);

        }
    }

    /* class comment of BookingConfirmationActivity.5.java:
     * Screen that lists what the chosen fare bundle includes, per journey, with the bundle's gradient
     * colours.
     */


    /**
     * @param bundleCode  used to pick the gradient colors
     * @param bundleLayer view that receives the gradient background
     */
    private void setBundlePackageBackground(String bundleCode, final TextView bundleLayer) {
        String colorcode1 = Utils.returnBundleColorcode1ByBundleCode(bundleCode);
        String colorcode2 = Utils.returnBundleColorcode2ByBundleCode(bundleCode);
        // Color.parseColor throws on a null or malformed code, so the bundle code must map to a
        // valid colour string.
        int colorcode1int = Color.parseColor(colorcode1);
        int colorcode2int = Color.parseColor(colorcode2);


        // Gradient runs from bottom-left to top-right, first colour code at the start.
        GradientDrawable gradientdrawable = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                new int[]{colorcode1int, colorcode2int});
        // Eight radii because GradientDrawable takes an x and y radius for each of the four
        // corners; 10 dp each, e.g. 10 * 2.0 density gives 20 px.
        gradientdrawable.setCornerRadii(new float[]{10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density});
        bundleLayer.setBackground(gradientdrawable);
    }

    /**
     * @param bundleCode bundle whose included services are listed
     * @param ssrLayout  container the service rows are added to
     */
    private void returnBundlePackageSsrData(String bundleCode, LinearLayout ssrLayout, String journeyKey) {

        // Any failure while building the rows is caught below and only printed, so the layout can
        // be left with only part of its rows.
        try {
            // Collects every bundle offer whose journey matches journeyKey, from every response,
            // before one is picked by bundle code.
            List<BundleAvailabilityResponseModel.BookingBundleAvailability> bundleAvailabilityFareList = new ArrayList<>();

            BundleFareDetailsSettingsResponseModel bundleFareDetailsSettingsResponseModel = new BundleFareDetailsSettingsResponseModel();
            // Starts as an empty placeholder so the field stays non-null if no settings entry
            // matches.
            BundleFareDetailsSettingsResponseModel.BundleDatum bundleDatum = bundleFareDetailsSettingsResponseModel.new BundleDatum();
            BundleAvailabilityResponseModel bundleAvailabilityResponseModel = new BundleAvailabilityResponseModel();
            // Empty placeholder; if no offer matches below, pricesByJourney stays as the model
            // sets it and the later loops add nothing from it.
            BundleAvailabilityResponseModel.BookingBundleAvailability bookingBundleAvailability = bundleAvailabilityResponseModel.new BookingBundleAvailability();
            if (Utils.bundleFareDetailsSettingsData != null) {

                if (Utils.bundleFareDetailsSettingsData.bundleData != null) {

                    if (Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {

                        // Keeps scanning after a match, so with duplicate bundle codes the last
                        // matching entry wins.
                        for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(bundleCode)) {


                                bundleDatum = Utils.bundleFareDetailsSettingsData.bundleData.get(i);


                            }
                        }
                    }


                }
            }

            if (SingeltonClass.Instance().totalTripBundleAvailabilityResponseData != null) {
                for (BundleAvailabilityResponseModel item : SingeltonClass.Instance().totalTripBundleAvailabilityResponseData) {
                    // Only successful responses with a data list are read; failed or empty ones
                    // are skipped.
                    if (item.response != null && item.success && item.response.data != null && item.response.data.bookingBundleAvailability != null) {
                        for (int i = 0; i < item.response.data.bookingBundleAvailability.size(); i++) {

                            if (item.response.data.bookingBundleAvailability.get(i).pricesByJourney != null) {

                                for (int j = 0; j < item.response.data.bookingBundleAvailability.get(i).pricesByJourney.size(); j++) {

                                    if (item.response.data.bookingBundleAvailability.get(i).pricesByJourney.get(j).value.journeyKey != null) {

                                        // A null or empty journeyKey matches nothing, so the list
                                        // stays empty and no offer is picked.
                                        if (journeyKey != null && !journeyKey.isEmpty() && journeyKey.equalsIgnoreCase(item.response.data.bookingBundleAvailability.get(i).pricesByJourney.get(j).value.journeyKey)) {

                                            // Clears the selected flag on every matching offer as
                                            // a side effect of building this list.
                                            item.response.data.bookingBundleAvailability.get(i).isBundleFareSelected = false;

                                            // An offer is added once for each of its journey
                                            // prices whose key matches, so it can appear more than
                                            // once.
                                            bundleAvailabilityFareList.add(item.response.data.bookingBundleAvailability.get(i));


                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (bundleAvailabilityFareList != null) {
                if (bundleAvailabilityFareList.size() > 0) {

                    for (int i = 0; i < bundleAvailabilityFareList.size(); i++) {

                        // Unlike the settings scan above, this keeps the first offer with the
                        // bundle code and stops.
                        if (bundleCode.equalsIgnoreCase(bundleAvailabilityFareList.get(i).bundleCode)) {

                            bookingBundleAvailability = bundleAvailabilityFareList.get(i);
                            break;

                        }
                    }
                }
            }

            // Rows are rebuilt from scratch on each call so repeated calls do not stack
            // duplicates.
            ssrLayout.removeAllViews();
            // Names of rows built so far, in order; used to keep only the first row with a given
            // name.
            List<String> descriptionList = new ArrayList<>();

            if (Utils.bundleFareDetailsSettingsData != null) {
                if (Utils.bundleFareDetailsSettingsData.bundleData != null) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                        for (int j = 0; j < Utils.bundleFareDetailsSettingsData.bundleData.size(); j++) {
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(j).bundlecode.equalsIgnoreCase(bundleCode)) {

                                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.size(); i++) {

                                    for (int x = 0; x < Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).ssrcode.size(); x++) {

                                        // One row is inflated per benefit SSR code, per journey
                                        // price and per price entry with included SSRs, so the
                                        // same benefit is produced many times and the name check
                                        // below keeps one.
                                        if (bookingBundleAvailability.pricesByJourney != null && !bookingBundleAvailability.pricesByJourney.isEmpty()) {
                                            for (BundleAvailabilityResponseModel.PricesByJourney pricesByJourney : bookingBundleAvailability.pricesByJourney) {
                                                if (pricesByJourney.value != null && pricesByJourney.value.prices != null && !pricesByJourney.value.prices.isEmpty()) {
                                                    for (BundleAvailabilityResponseModel.Price price : pricesByJourney.value.prices) {
                                                        if (price.includedSsrs != null) {
                                                            final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                                            View ssrsAddLayout = layoutInflater.inflate(R.layout.bundle_getting_ssrs_layout, null);
                                                            TextView gettingSsrName = ssrsAddLayout.findViewById(R.id.getting_ssr_name);
                                                            ImageView mealIconImageView = ssrsAddLayout.findViewById(R.id.bundle_rectangular_image);

                                                            gettingSsrName.setTypeface(AppController.mediumFont);
                                                            TextView descriptionData = ssrsAddLayout.findViewById(R.id.descriptionData);
                                                            descriptionData.setTypeface(AppController.regularFont);

                                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                            layoutParams.setMargins(0, 0, 0, (int) (5   * getResources().getDisplayMetrics().density));
                                                            ssrsAddLayout.setLayoutParams(layoutParams);

                                                            boolean isSsr = false;

                                                            for (BundleAvailabilityResponseModel.IncludedSsr includedSsr : price.includedSsrs) {


                                                                // A benefit marked isBundleSsr never counts here; it
                                                                // is handled in the other branch whatever the
                                                                // response holds.
                                                                if (includedSsr.ssrCode != null && !includedSsr.ssrCode.isEmpty() && includedSsr.ssrCode.equalsIgnoreCase(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).ssrcode.get(x)) && !Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).isBundleSsr) {

                                                                    isSsr = true;


                                                                }
                                                            }

                                                            String name = "";
                                                            String description = "";

                                                            if (isSsr) {
                                                                // App language wins over device language; if both
                                                                // are null, name and description stay empty and
                                                                // nothing is added to descriptionList.
                                                                if (Utils.languagelocale != null) {
                                                                    // Any language other than "ar" uses the English
                                                                    // text.
                                                                    if (Utils.languagelocale.equals("ar")) {
                                                                        name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar;
                                                                        description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.ar;


                                                                        descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar);
                                                                    } else {
                                                                        name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en;
                                                                        description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.en;
                                                                        descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en);
                                                                    }
                                                                } else if (Utils.devicelocale != null) {
                                                                    if (Utils.devicelocale.equals("ar")) {
                                                                        name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar;
                                                                        description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.ar;
                                                                        descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar);
                                                                    } else {
                                                                        name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en;
                                                                        description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.en;
                                                                        descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en);
                                                                    }
                                                                }


                                                                gettingSsrName.setText(name);

                                                                descriptionData.setText(description);


                                                                String colorcode1 = Utils.returnBundleColorcode1ByBundleCode(bundleCode);
                                                                String colorcode2 = Utils.returnBundleColorcode2ByBundleCode(bundleCode);
                                                                // The second colour is parsed here but only the
                                                                // first is used for the tint.
                                                                int colorcode1int = Color.parseColor(colorcode1);
                                                                int colorcode2int = Color.parseColor(colorcode2);
                                                                PorterDuffColorFilter filterColorsssr = new PorterDuffColorFilter(colorcode1int, PorterDuff.Mode.SRC_IN);

                                                                // A non-empty icon URL is loaded through Glide with
                                                                // a fallback image on error; otherwise the
                                                                // placeholder icon is tinted with the bundle's first
                                                                // colour.
                                                                if (Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).iconURL != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).iconURL.isEmpty()) {

                                                                    Glide.with(this).load(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).iconURL).error(R.drawable.meals_sample).into(mealIconImageView);


                                                                } else {
                                                                    mealIconImageView.setColorFilter(filterColorsssr);


                                                                }

                                                                int countSsrName = 0;

                                                                // only the first row with a given name is shown
                                                                try {
                                                                    // The name was just added, so a count of 1 means
                                                                    // this is its first occurrence; later rows with the
                                                                    // same name, case-insensitively, are dropped.
                                                                    for (int k = 0; k < descriptionList.size(); k++) {
                                                                        if (descriptionList.get(k).equalsIgnoreCase(name)) {

                                                                            countSsrName += 1;

                                                                        }

                                                                    }

                                                                    // With an empty name from both locales null, the
                                                                    // count stays 0 and the row is not added.
                                                                    if (countSsrName == 1) {
                                                                        ssrLayout.addView(ssrsAddLayout);
                                                                    }
                                                                } catch (Exception ex) {

                                                                    ex.printStackTrace();
                                                                }


                                                            } else if (!isSsr) {


                                                                // Bundle-level benefits are shown even when the
                                                                // response includes none of their SSR codes, but
                                                                // only inside an included-SSR price, as the loops
                                                                // above require.
                                                                if (Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).isBundleSsr) {

                                                                    if (Utils.languagelocale != null) {
                                                                        if (Utils.languagelocale.equals("ar")) {
                                                                            name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar;
                                                                            description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.ar;
                                                                            descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar);
                                                                        } else {
                                                                            name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en;
                                                                            description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.en;
                                                                            descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en);
                                                                        }
                                                                    } else if (Utils.devicelocale != null) {
                                                                        if (Utils.devicelocale.equals("ar")) {
                                                                            name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar;
                                                                            description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.ar;
                                                                            descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.ar);
                                                                        } else {
                                                                            name = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en;
                                                                            description = Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).descriptionData.en;
                                                                            descriptionList.add(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).description.en);
                                                                        }
                                                                    }

                                                                    gettingSsrName.setText(name);
                                                                    // The description view is made visible only when
                                                                    // there is text; in the other branch it keeps its
                                                                    // layout visibility.
                                                                    if (description != null && !description.isEmpty()) {

                                                                        descriptionData.setText(description);
                                                                        descriptionData.setVisibility(View.VISIBLE);
                                                                    }


                                                                    String colorcode1 = Utils.returnBundleColorcode1ByBundleCode(bundleCode);
                                                                    String colorcode2 = Utils.returnBundleColorcode2ByBundleCode(bundleCode);
                                                                    int colorcode1int = Color.parseColor(colorcode1);
                                                                    int colorcode2int = Color.parseColor(colorcode2);
                                                                    PorterDuffColorFilter filterColorsssr = new PorterDuffColorFilter(colorcode1int, PorterDuff.Mode.SRC_IN);

                                                                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).iconURL != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).iconURL.isEmpty()) {

                                                                        Glide.with(this).load(Utils.bundleFareDetailsSettingsData.bundleData.get(j).benefits.get(i).iconURL).error(R.drawable.meals_sample).into(mealIconImageView);


                                                                    } else {
                                                                        mealIconImageView.setColorFilter(filterColorsssr);


                                                                    }

                                                                    int countSsrName = 0;


                                                                    try {
                                                                        for (int k = 0; k < descriptionList.size(); k++) {
                                                                            if (descriptionList.get(k).equalsIgnoreCase(name)) {

                                                                                countSsrName += 1;

                                                                            }

                                                                        }

                                                                        // Same first-occurrence rule as above, sharing one
                                                                        // descriptionList, so a name shown in either branch
                                                                        // is not repeated.
                                                                        if (countSsrName == 1) {
                                                                            ssrLayout.addView(ssrsAddLayout);
                                                                        }
                                                                    } catch (Exception ex) {

                                                                        ex.printStackTrace();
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
                }
            }

            // Every non-empty SSR code included in the picked offer, across all its journeys and
            // prices, without duplicates.
            Set<String> bundleAvailabilityRespnseSsrModel = new HashSet<>();

            if (bookingBundleAvailability.pricesByJourney != null) {

                for (BundleAvailabilityResponseModel.PricesByJourney pricesByJourney : bookingBundleAvailability.pricesByJourney) {
                    // Unlike the loop above, this does not check pricesByJourney.value for null.
                    if (pricesByJourney.value.prices != null && !pricesByJourney.value.prices.isEmpty()) {
                        for (BundleAvailabilityResponseModel.Price price : pricesByJourney.value.prices) {
                            if (price.includedSsrs != null) {

                                for (BundleAvailabilityResponseModel.IncludedSsr includedSsr : price.includedSsrs) {

                                    if (includedSsr.ssrCode != null && !includedSsr.ssrCode.isEmpty()) {
                                        bundleAvailabilityRespnseSsrModel.add(includedSsr.ssrCode);
                                    }
                                }

                            }
                        }
                    }
                }

            }

            // Every non-empty SSR code listed by the settings benefits for this bundle code,
            // across all matching entries.
            Set<String> bundlePackageResponseSsrData = new HashSet<>();

            // Reads bundleData without the null checks used above; a null there ends the method
            // through the catch.
            for (int a = 0; a < Utils.bundleFareDetailsSettingsData.bundleData.size(); a++) {

                if (Utils.bundleFareDetailsSettingsData.bundleData.get(a).bundlecode.equalsIgnoreCase(bundleCode)) {

                    for (int x = 0; x < Utils.bundleFareDetailsSettingsData.bundleData.get(a).benefits.size(); x++) {

                        List<String> benefitSsrCodes = Utils.bundleFareDetailsSettingsData.bundleData.get(a).benefits.get(x).ssrcode;

                        if (benefitSsrCodes != null) {

                            for (String ssr : benefitSsrCodes) {
                                if (ssr != null && !ssr.isEmpty()) {
                                    bundlePackageResponseSsrData.add(ssr);
                                }
                            }
                        }


                    }


                }
            }

            // SSRs included in the availability response but missing from the bundle settings
            for (String item : bundleAvailabilityRespnseSsrModel) {

                // Codes are compared exactly, while the matching above ignores case, so a code
                // differing only by case is both shown by name and added here as a raw code.
                if (!bundlePackageResponseSsrData.contains(item)) {

                    final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View ssrsAddLayout = layoutInflater.inflate(R.layout.bundle_getting_ssrs_layout, null);
                    TextView gettingSsrName = ssrsAddLayout.findViewById(R.id.getting_ssr_name);
                    ImageView mealIconImageView = ssrsAddLayout.findViewById(R.id.bundle_rectangular_image);
                    TextView descriptionData = ssrsAddLayout.findViewById(R.id.descriptionData);

                    gettingSsrName.setTypeface(AppController.mediumFont);

                    descriptionData.setTypeface(AppController.regularFont);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, (int) (5 * getResources().getDisplayMetrics().density));
                    ssrsAddLayout.setLayoutParams(layoutParams);
                    // No settings text exists for these codes, so the raw SSR code is shown as the
                    // name and the description stays empty.
                    gettingSsrName.setText(item);

                    // Fixed orange tint instead of the bundle colours, marking rows with no
                    // settings entry.
                    int colorcode1int = Color.parseColor("#FF8C00");
                    PorterDuffColorFilter filterColorsssr = new PorterDuffColorFilter(colorcode1int, PorterDuff.Mode.SRC_IN);
                    mealIconImageView.setColorFilter(filterColorsssr);
                    // These rows skip the name-deduplication, but the Set already removed
                    // duplicate codes.
                    ssrLayout.addView(ssrsAddLayout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    // Sums the booking's special-service and service charges per fare type and
    // renders each total as a row in the travel types layout.
    private void setTravelTypes() {


        try {
            // Old rows are removed first so that calling this again does not duplicate the views
            // already shown.
            travelTypes.removeAllViews();

            // Branch order matters here: each charge goes to the first test it matches. Most tests
            // use contains(), so one code can match several. A code that is both a meal and
            // contains "LOUN" is counted only as meals.
            if (null != bookingData.data.booking.breakdown.passengerTotals.specialServices) {
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {
                    if (!Utils.getMealsNameEng(this, charges.code).isEmpty()) {
                        float value = 0;
                        // The map returns null for a label not seen yet. Checking first keeps
                        // unboxing from throwing, so the first charge for a label starts from 0.
                        if (null == hashMap.get(getString(R.string.mealstext)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.mealstext));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.mealstext), value);
                    } else if (charges.code.contains("LOUN")) {
                        // LOUN and LOUC both add to the lounge total.
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.lounge)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.lounge));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.lounge), value);
                    } else if (charges.code.contains("LOUC")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.lounge)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.lounge));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.lounge), value);
                    } else if (charges.code.contains("VIVA")) {
                        // VIVA, VIV1, VIV2 and VIVC all add to the same vivlounge total.
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.vivlounge)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.vivlounge));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.vivlounge), value);
                    } else if (charges.code.contains("VIV1")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.vivlounge)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.vivlounge));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.vivlounge), value);
                    } else if (charges.code.contains("VIV2")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.vivlounge)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.vivlounge));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.vivlounge), value);
                    } else if (charges.code.contains("VIVC")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.vivlounge)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.vivlounge));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.vivlounge), value);
                    } else if (charges.code.contains("PRRT")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.priority_service)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.priority_service));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.priority_service), value);
                    } else if (charges.code.contains("EXST")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.priority_service)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.priority_service));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.priority_service), value);
                    } else if (charges.code.contains("CO2")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.carbon_foot_print)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.carbon_foot_print));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.carbon_foot_print), value);
                    } else if (Utils.isSsrBaggageOrNot(charges.code)) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.baggage)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.baggage));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.baggage), value);
                    } else if (charges.code.equalsIgnoreCase("CB07")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.extra_handBaggage_text)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.extra_handBaggage_text));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.extra_handBaggage_text), value);
                    } else if (charges.code.equalsIgnoreCase("XBPT")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.crossAirLineBaggage)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.crossAirLineBaggage));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.crossAirLineBaggage), value);
                    } else if (charges.code.contains("PCRT") || charges.code.contains("PCRK") || charges.code.contains("PCFK")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")"))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", value);
                    } else if (charges.code.contains("PCRI")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")"))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")");

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", value);
                    } else if (charges.code.contains("PCRH")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")"))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")");

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", value);
                    } else if (charges.code.contains("PFL")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.pfly)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.pfly));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.pfly), value);
                        // Only a special-service PFL charge sets this flag. The service codes
                        // PCAR, PFLY and PFCI add to the same park-and-fly total without setting
                        // it.
                        park_fly_avai = true;
                    } else if (!Utils.getDutyFreeNameEng(this, charges.code).isEmpty()) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.Duty_free)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.Duty_free));

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.Duty_free), value);
                    }
                }
            }

            if (null != bookingData.data.booking.breakdown.passengerTotals.services) {
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.services.charges) {
                    // The amounts in this loop are flipped to positive on the charge object
                    // itself, so the booking data keeps the change. For example, -5.0 is stored
                    // back as 5.0 and then added to the total.
                    if (charges.code.contains("PCAR") || charges.code.contains("PFLY") || charges.code.contains("PFCI")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.pfly)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.pfly));

                        if (charges.amount < 0)
                            charges.amount = -charges.amount;

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.pfly), value);
                    } else if (charges.code.contains("MINS")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.insurance)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.insurance));

                        if (charges.amount < 0)
                            charges.amount = -charges.amount;

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.insurance), value);
                    } else if (charges.code.contains("CO2")) {
                        float value = 0;
                        if (null == hashMap.get(getString(R.string.carbon_foot_print)))
                            value = 0;
                        else
                            value = hashMap.get(getString(R.string.carbon_foot_print));

                        if (charges.amount < 0)
                            charges.amount = -charges.amount;

                        value = value + charges.amount;
                        hashMap.put(getString(R.string.carbon_foot_print), value);

                    }
                }
            }

            // The seat row is shown when its total is above zero, or when no bundle package is
            // selected. A zero seat total is therefore still listed if there is no bundle. put()
            // replaces any earlier seat value instead of adding to it.
            if (null != bookingData.data.booking.breakdown.passengerTotals.seat
                    && (!(bookingData.data.booking.breakdown.passengerTotals.seat.total <= 0.0) || !SingeltonClass.Instance().isBundlePackageSectionSelected())) {
                hashMap.put(this.getString(R.string.seat), bookingData.data.booking.breakdown.passengerTotals.seat.total);
            }
            // HashMap does not keep insertion order, so the order of the rows on screen is not
            // fixed by the order of the charges.
            for (Map.Entry<String, Float> entry : hashMap.entrySet()) {


                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The view is inflated with no parent, so the layout parameters declared on the
                // item's root are not applied until addView.
                View view = inflater.inflate(R.layout.fare_item_layout, null);
                TextView header = (TextView) view.findViewById(R.id.fare_type);
                TextView price = (TextView) view.findViewById(R.id.fare_amount);
                header.setTypeface(AppController.mediumFont);
                price.setTypeface(AppController.mediumFont);
                header.setText(entry.getKey() + "");
                // The total is passed to showPrice as the Float's string form, for example "12.5",
                // with the currency text in front.
                price.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                travelTypes.addView(view);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Adding Fare Type and Fare Value
     */
    private void saversClubSsrsTravelTypes() {

        try {
            // The savings are built from scratch on each call, so totals from a previous call are
            // not added again.
            HashMap<String, Float> hashMap1 = new HashMap<String, Float>();

            // Old rows are removed first, because every row below is appended to this layout.
            travelTypes.removeAllViews();

            // When there are no special services, this skips the whole block, leaving no meal,
            // lounge, baggage or other special service savings.
            if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {

                // Meals Start
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {
                    String englist = Utils.getMealsNameEng(BookingConfirmationActivity.this, charges.code);
                    // An empty English meal name means the code is not a meal, so it falls through
                    // to the remaining checks.
                    if (!englist.isEmpty()) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.mealstext);
                        continue;
                    }
                    // Meals End

                    // Lounge start
                    if (charges.code.contains("LOUN")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.lounge);
                        continue;
                    } else if (charges.code.contains("LOUC")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.lounge);
                        continue;
                    }
                    // Lounge end

                    // Viv Lounge start
                    else if (charges.code.contains("VIVA")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.vivlounge);
                        continue;
                    } else if (charges.code.contains("VIV1")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.vivlounge);
                        continue;
                    } else if (charges.code.contains("VIV2")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.vivlounge);
                        continue;
                    } else if (charges.code.contains("VIVC")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.vivlounge);
                        continue;
                    }
                    // Viv Lounge end

                    // Priority Service start
                    else if (charges.code.contains("PRRT")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.priority_service);
                        continue;
                    } else if (charges.code.contains("EXST")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.priority_service);
                        continue;
                    }
                    // Priority Service end

                    // Carbon footprint
                    else if (charges.code.contains("CO2")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.carbon_foot_print);
                        continue;
                    }
                    // Carbon footprint

                    // Baggage start
                    else if (Utils.isSsrBaggageOrNot(charges.code)) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.baggage);
                    } else if (charges.code.equalsIgnoreCase("CB07")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.extra_handBaggage_text);
                    } else if (charges.code.equalsIgnoreCase("XBPT")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.crossAirLineBaggage);
                    }
                    // Baggage end

                    // pcr test start
                    else if (charges.code.contains("PCRT") || charges.code.contains("PCRK") || charges.code.contains("PCFK")) {
                        // A PCR charge gets an entry only when its code appears in a savers club
                        // discount list. Codes that are not in the list add nothing.
                        if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                            for (int j = 0; j < Utils.saversClubSsrsDiscountList.size(); j++) {
                                for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(j).ssrCode.size(); k++) {
                                    if (Utils.saversClubSsrsDiscountList.get(j).ssrCode.get(k).equalsIgnoreCase(charges.code)) {
                                        float totalStrikeAmount = 0;
                                        // The key must be built exactly as in the put calls below.
                                        // If the label text differs, the saving goes into a
                                        // separate entry that never matches a row in hashMap.
                                        if (hashMap1.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") == null) {
                                            totalStrikeAmount = 0;
                                        } else {
                                            totalStrikeAmount = hashMap1.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");
                                        }
                                        if (Utils.saversClubSsrsDiscountList.get(j).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(j).discountPercentage.isEmpty()) {
                                            // A zero or negative charge adds no saving, but the
                                            // key is still written with its current total so that
                                            // the label shows up in hashMap1.
                                            if (charges.amount > 0) {
                                                // Recovers the undiscounted price from a discounted
                                                // one: with a charge of 90 and a 10 percent
                                                // discount, 90 / (100 - 10) * 100 = 100. Only the
                                                // difference of 10 is added to the strike amount.
                                                float i = (charges.amount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(j).discountPercentage))) * 100;
                                                // Several charges that share a label add up their
                                                // savings under one key, because the running value
                                                // is read back from hashMap1 first.
                                                totalStrikeAmount += (i - charges.amount);
                                                hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", totalStrikeAmount);
                                            } else {
                                                hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", totalStrikeAmount);
                                            }
                                        } else {
                                            hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", totalStrikeAmount);
                                        }

                                    }
                                }
                            }
                        }
                        continue;
                    }
                    // pcr test end

                    // pcr test start
                    else if (charges.code.contains("PCRI")) {
                        if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                            for (int j = 0; j < Utils.saversClubSsrsDiscountList.size(); j++) {
                                for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(j).ssrCode.size(); k++) {
                                    if (Utils.saversClubSsrsDiscountList.get(j).ssrCode.get(k).equalsIgnoreCase(charges.code)) {
                                        float totalStrikeAmount = 0;
                                        if (hashMap1.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")") == null) {
                                            totalStrikeAmount = 0;
                                        } else {
                                            totalStrikeAmount = hashMap1.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")");
                                        }
                                        if (Utils.saversClubSsrsDiscountList.get(j).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(j).discountPercentage.isEmpty()) {
                                            if (charges.amount > 0) {
                                                float i = (charges.amount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(j).discountPercentage))) * 100;
                                                totalStrikeAmount += (i - charges.amount);
                                                hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", totalStrikeAmount);
                                            } else {
                                                hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", totalStrikeAmount);
                                            }
                                        } else {
                                            hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", totalStrikeAmount);
                                        }

                                    }
                                }
                            }
                        }
                        continue;
                    }
                    // pcr test end

                    // pcr test start
                    else if (charges.code.contains("PCRH")) {
                        if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                            for (int j = 0; j < Utils.saversClubSsrsDiscountList.size(); j++) {
                                for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(j).ssrCode.size(); k++) {
                                    if (Utils.saversClubSsrsDiscountList.get(j).ssrCode.get(k).equalsIgnoreCase(charges.code)) {
                                        float totalStrikeAmount = 0;
                                        if (hashMap1.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")") == null) {
                                            totalStrikeAmount = 0;
                                        } else {
                                            totalStrikeAmount = hashMap1.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")");
                                        }
                                        if (Utils.saversClubSsrsDiscountList.get(j).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(j).discountPercentage.isEmpty()) {
                                            if (charges.amount > 0) {
                                                float i = (charges.amount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(j).discountPercentage))) * 100;
                                                totalStrikeAmount += (i - charges.amount);
                                                hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", totalStrikeAmount);
                                            } else {
                                                hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", totalStrikeAmount);
                                            }
                                        } else {
                                            hashMap1.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", totalStrikeAmount);
                                        }

                                    }
                                }
                            }
                        }
                        continue;
                    }
                    // pcr test end

                    //pfly start
                    else if (charges.code.contains("PFL")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.pfly);
                        continue;
                    }
                    //pfly end

                    // Duty Free Start
                    else {
                        String eng = Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, charges.code);
                        if (!eng.isEmpty()) {
                            gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.Duty_free);
                        }
                    }
                    // Duty Free End

                }
            }
            // ssrs end

            // services start
            if (bookingData.data.booking.breakdown.passengerTotals.services != null) {
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.services.charges) {
                    // Codes here are read from the services totals, not from the special services
                    // totals. A CO2 code can appear in either group and both add to the same
                    // carbon footprint key.
                    if (charges.code.contains("PCAR") || charges.code.contains("PFLY") || charges.code.contains("PFCI")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.pfly);
                        continue;
                    }
                    else if (charges.code.contains("MINS")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.insurance);
                        continue;
                    }

                    else if (charges.code.contains("CO2")) {
                        gettingTheSsrsStrikeAmount(hashMap1, charges.code, charges.amount, R.string.carbon_foot_print);
                    }
                }
            }
            // services end

            //seat start
            if (bookingData.data.booking.breakdown.passengerTotals.seat != null) {
                for (int i = 0; i < bookingData.data.booking.breakdown.passengerTotals.seat.charges.size(); i++) {
                    // Seat savings are recorded only when both the token role and the member's
                    // acting role are WWWC. Only seats whose charge is exactly zero are recorded.
                    if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                        if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null &&
                                !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                            if (bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).amount.floatValue() == 0.0) {
                                gettingTheSsrsStrikeAmount(hashMap1, bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).code, bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).amount.floatValue(), R.string.seat);
                            }
                        }
                    }
                }
            }
            //seat end

            Set set = hashMap.entrySet();
            Set set1 = hashMap1.entrySet();

            Iterator iterator = set.iterator();

            // This sums every saving that was drawn as a strike amount. It feeds the struck-out
            // total further down.
            double totalSsrsStrikeAmount = 0;
            while (iterator.hasNext()) {
                Map.Entry mentry = (Map.Entry) iterator.next();

                // A new row is inflated for each entry. travelTypes was cleared at the start, so
                // calling this method again does not add duplicate rows.
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = vi.inflate(R.layout.fare_item_layout, null);

                TextView fareType = (TextView) v.findViewById(R.id.fare_type);
                TextView amount = (TextView) v.findViewById(R.id.fare_amount);
                LinearLayout sacers_club_layout = (LinearLayout) v.findViewById(R.id.savers_club_discount_layout);
                TextView strike_view = (TextView) v.findViewById(R.id.saver_club_strike_amount);
                ImageView savers_club_view = (ImageView) v.findViewById(R.id.saversClubImage);
                ImageView only_savers_club_view = (ImageView) v.findViewById(R.id.only_saversClubImage_view);

                fareType.setTypeface(AppController.mediumFont);
                amount.setTypeface(AppController.mediumFont);

                // An error for one row is caught here, so that row is still labelled and added
                // with its plain amount.
                try {
                    for (Object aSet1 : set1) {
                        Map.Entry mentry1 = (Map.Entry) aSet1;

                        // The inner loop ends at the first key that matches. Until then, each key
                        // that does not match keeps the discount layout hidden.
                        if (mentry1.getKey().equals(mentry.getKey())) {
                            String totalDiscountAmount = mentry1.getValue().toString();
                            // The test compares against the text of the Float value. A saving of 0
                            // prints as "0.0" and shows only the savers club icon without a strike
                            // price.
                            if (totalDiscountAmount != null && !totalDiscountAmount.equalsIgnoreCase("0.0")) {
                                sacers_club_layout.setVisibility(View.VISIBLE);

                                String amount1 = mentry.getValue().toString();
                                String totalSaverClubAmount = mentry1.getValue().toString();
                                double mainAmount = Double.parseDouble(amount1);
                                double saversAmount = Double.parseDouble(totalSaverClubAmount);
                                totalSsrsStrikeAmount += saversAmount;

                                strike_view.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                                // The struck-out price is the amount paid plus the saving. For
                                // example, a paid amount of 90 with a saving of 10 shows 100.
                                strike_view.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(mainAmount + saversAmount)));
                                break;
                            } else if (totalDiscountAmount.equalsIgnoreCase("0.0")) {
                                sacers_club_layout.setVisibility(View.GONE);
                                only_savers_club_view.setVisibility(View.VISIBLE);
                                break;
                            } else {
                                sacers_club_layout.setVisibility(View.GONE);
                                break;
                            }
                        } else {
                            sacers_club_layout.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                fareType.setText(mentry.getKey() + "");
                amount.setText(Utils.currency + " " + Utils.showPrice(mentry.getValue().toString()));
                travelTypes.addView(v);
            }

            // Unlike the seat check, this only needs the token role to be WWWC. For other roles
            // the total strike amount and its icon are hidden.
            if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                totalSaversClubImage.setVisibility(View.VISIBLE);
                total_strikeAmount.setVisibility(View.VISIBLE);
                total_strikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The struck-out total starts from the booking total. It then adds the per-row
                // savings and the journey discount. For example, 200 + 15 + 5 = 220.
                double totalStrikeAmount = Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.totalAmount));

                if (totalSsrsStrikeAmount > 0) {
                    if (totalSsrsStrikeAmount > 0) {
                        totalStrikeAmount += totalSsrsStrikeAmount;
                    }
                    totalStrikeAmount += Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                    total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalStrikeAmount)));
                } else {
                    totalStrikeAmount += Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                    total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalStrikeAmount)));
                }
            } else {
                totalSaversClubImage.setVisibility(View.GONE);
                total_strikeAmount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Rebuilds the per-category fare rows in travelTypes from hashMap, which holds the paid amount
     * for each category label. It also works out, from ssrStrikeDataList, how much the discount
     * took off each category. Any exception is caught and printed, so a failure part-way leaves
     * whatever rows were already added.
     */
    private void nonBookingSaversClubSsrsTravelTypes() {
        try {
            float ssrsStrikeAmount = 0.0f;
            double finalSsrsStrikeAmount = 0.0d;

            // Collects the discount per category label for this pass only. Each call starts empty,
            // so amounts from an earlier call never carry over.
            HashMap<String, Float> hashMap2 = new HashMap<>();
            // Clears old rows first so that calling this again does not duplicate the list.
            travelTypes.removeAllViews();

            if (ssrStrikeDataList != null) {
                for (int i = 0; i < ssrStrikeDataList.size(); i++) {
                    // The total is parsed from text. A value that is not a number throws and ends
                    // the whole method through the outer catch.
                    ssrsStrikeAmount = Double.valueOf(ssrStrikeDataList.get(i).total).floatValue();


                    // The order of these branches matters. Each code lands in the first branch it
                    // matches, and the contains() checks match substrings anywhere in the code.
                    // Moving a branch can send a code to a different label.
                    if (!Utils.getMealsNameEng(BookingConfirmationActivity.this, ssrStrikeDataList.get(i).ssrCode).isEmpty()) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.mealstext);


                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("LOUN")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.lounge);



                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("LOUC")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.lounge);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("VIVA")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.vivlounge);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("VIV1")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.vivlounge);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("VIV2")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.vivlounge);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("VIVC")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.vivlounge);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PRRT")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.priority_service);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("EXST")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.priority_service);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("CO2")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.carbon_foot_print);

                    } else if (Utils.isSsrBaggageOrNot(ssrStrikeDataList.get(i).ssrCode)) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.baggage);

                    } else if (ssrStrikeDataList.get(i).ssrCode.equalsIgnoreCase("CB07")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.extra_handBaggage_text);

                    } else if (ssrStrikeDataList.get(i).ssrCode.equalsIgnoreCase("XBPT")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.crossAirLineBaggage);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PCRT")||ssrStrikeDataList.get(i).ssrCode.contains("PCRK")||ssrStrikeDataList.get(i).ssrCode.contains("PCFK")) {

                        // A discount is only recorded for codes listed in
                        // Utils.saversClubSsrsDiscountList. With a null or empty list, or no
                        // match, no entry is made for this label.
                        if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                            for (int j = 0; j < Utils.saversClubSsrsDiscountList.size(); j++) {
                                for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(j).ssrCode.size(); k++) {
                                    if (Utils.saversClubSsrsDiscountList.get(j).ssrCode.get(k).equalsIgnoreCase(ssrStrikeDataList.get(i).ssrCode)) {
                                        float pcrtAmount = 0.0f;
                                        // Starts from the sum already stored for this label, or 0
                                        // when there is none yet.
                                        if (hashMap2.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") == null) {
                                            pcrtAmount = 0.0f;
                                        } else {
                                            pcrtAmount = hashMap2.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");
                                        }
                                        if (Utils.saversClubSsrsDiscountList.get(j).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(j).discountPercentage.isEmpty()) {


                                            // A zero or negative amount still puts the label into
                                            // the map, but leaves its sum unchanged.
                                            if (ssrsStrikeAmount > 0) {
                                                // amount saved: the price before the discount minus the price paid
                                                float discountPricu = ssrsStrikeAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(j).discountPercentage)) * 100 - ssrsStrikeAmount;
                                                pcrtAmount = pcrtAmount + discountPricu;
                                                hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrtAmount);
                                            } else {
                                                hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrtAmount);

                                            }
                                        } else {
                                            hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrtAmount);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PCRI")) {

                        if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                            for (int j = 0; j < Utils.saversClubSsrsDiscountList.size(); j++) {
                                for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(j).ssrCode.size(); k++) {
                                    if (Utils.saversClubSsrsDiscountList.get(j).ssrCode.get(k).equalsIgnoreCase(ssrStrikeDataList.get(i).ssrCode)) {
                                        float pcrtAmount = 0.0f;
                                        if (hashMap2.get(getString(R.string.pcr_test) + " (" +getString(R.string.pcri_negative_lab) + ")") == null) {
                                            pcrtAmount = 0.0f;
                                        } else {
                                            pcrtAmount = hashMap2.get(getString(R.string.pcr_test) + " (" +getString(R.string.pcri_negative_lab) + ")");
                                        }
                                        if (Utils.saversClubSsrsDiscountList.get(j).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(j).discountPercentage.isEmpty()) {


                                            if (ssrsStrikeAmount > 0) {
                                                // Same formula as the PCRT branch. For example, 80
                                                // paid at a 20 percent discount gives 80 / 80 * 100
                                                // - 80 = 20 saved. A 100 percent discount divides by
                                                // zero and gives Infinity.
                                                float discountPricu = ssrsStrikeAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(j).discountPercentage)) * 100 - ssrsStrikeAmount;
                                                pcrtAmount = pcrtAmount + discountPricu;
                                                hashMap2.put(getString(R.string.pcr_test) + " (" +getString(R.string.pcri_negative_lab)+ ")", pcrtAmount);


                                            } else {
                                                hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab)+ ")", pcrtAmount);
                                            }
                                        } else {
                                            hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrtAmount);
                                        }
                                    }
                                }
                            }
                        }
                        } else if (ssrStrikeDataList.get(i).ssrCode.contains("PCRH")) {

                            if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                for (int j = 0; j < Utils.saversClubSsrsDiscountList.size(); j++) {
                                    for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(j).ssrCode.size(); k++) {
                                        if (Utils.saversClubSsrsDiscountList.get(j).ssrCode.get(k).equalsIgnoreCase(ssrStrikeDataList.get(i).ssrCode)) {
                                            float pcrtAmount = 0.0f;
                                            if (hashMap2.get(getString(R.string.pcr_test) + " (" +getString(R.string.kuwait_hospital_lab)+ ")") == null) {
                                                pcrtAmount = 0.0f;
                                            } else {
                                                pcrtAmount = hashMap2.get(getString(R.string.pcr_test) + " (" +getString(R.string.kuwait_hospital_lab)+ ")");
                                            }
                                            if (Utils.saversClubSsrsDiscountList.get(j).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(j).discountPercentage.isEmpty()) {


                                                if (ssrsStrikeAmount > 0) {
                                                    float discountPricu = ssrsStrikeAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(j).discountPercentage)) * 100 - ssrsStrikeAmount;
                                                    pcrtAmount = pcrtAmount + discountPricu;
                                                    hashMap2.put(getString(R.string.pcr_test) + " (" +getString(R.string.kuwait_hospital_lab)+ ")", pcrtAmount);
                                                } else {
                                                    hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab)+ ")", pcrtAmount);

                                                }
                                            } else {
                                                hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrtAmount);
                                            }
                                        }
                                    }
                                }
                            }
                            } else if (ssrStrikeDataList.get(i).ssrCode.contains("PFL")) {
                                gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.pfly);


                         } else if (!Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, ssrStrikeDataList.get(i).ssrCode).isEmpty()) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.Duty_free);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PCAR")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.pfly);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PFLY")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.pfly);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PFCI")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.pfly);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("MINS")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.insurance);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("CO2")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.carbon_foot_print);

                    }



                }

                // hashMap drives which rows appear. hashMap2 only decides whether a row also shows
                // a struck-through pre-discount price.
                Set<Map.Entry<String, Float>> entrySet1 = hashMap.entrySet();
                Set<Map.Entry<String, Float>> entrySet2 = hashMap2.entrySet();

                Iterator iterator = entrySet1.iterator();


                // One inflated fare_item_layout row is added for each paid category. HashMap gives
                // no fixed row order.
                while (iterator.hasNext()) {
                    Map.Entry<String, Float> entry1 = (Map.Entry) iterator.next();
                    View view1 = ((LayoutInflater) this
                            .getSystemService(LAYOUT_INFLATER_SERVICE)).
                            inflate(R.layout.fare_item_layout, null);
                    TextView fareType = (TextView) view1.findViewById(R.id.fare_type);
                    TextView fareValue = (TextView) view1.findViewById(R.id.fare_amount);
                    LinearLayout linearLayout = (LinearLayout) view1.findViewById(R.id.savers_club_discount_layout);
                    TextView fareAmount = (TextView) view1.findViewById(R.id.saver_club_strike_amount);
                    ImageView saversClubImage = (ImageView) view1.findViewById(R.id.saversClubImage);
                    ImageView only_saversClubImage_view = (ImageView) view1.findViewById(R.id.only_saversClubImage_view);
                    fareType.setTypeface(AppController.mediumFont);
                    fareValue.setTypeface(AppController.mediumFont);

                    // Scans for the discount entry with the same label. Entries with other labels
                    // hide the discount layout along the way, and the scan stops at the first
                    // match.
                    try {
                        Iterator iterator2 = entrySet2.iterator();
                        while (iterator2.hasNext()) {
                            Map.Entry<String, Float> entry2 = (Map.Entry) iterator2.next();
                            if (entry2.getKey().equals(entry1.getKey())) {
                                String value1 = entry2.getValue().toString();
                                // A non-zero saving shows the original price, which is paid plus
                                // saved, struck through. For example, 80 paid plus 20 saved shows
                                // 100. The saving is also added to the running total used for the
                                // overall struck-through figure.
                                if (value1 != null && !value1.equalsIgnoreCase("0.0")) {
                                    linearLayout.setVisibility(View.VISIBLE);


                                    String value = entry1.getValue().toString();
                                    String value2 = entry2.getValue().toString();
                                    double totalFareOriginalAmountDouble = Double.parseDouble(value);
                                    double ssrAmountDouble = Double.parseDouble(value2);
                                    finalSsrsStrikeAmount = finalSsrsStrikeAmount + ssrAmountDouble;
                                    fareAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    double fareAmountDouble = totalFareOriginalAmountDouble + ssrAmountDouble;
                                    fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(fareAmountDouble)));

                                    break;
                                } else if (value1.equalsIgnoreCase("0.0")) {
                                    linearLayout.setVisibility(View.GONE);
                                    only_saversClubImage_view.setVisibility(View.VISIBLE);
                                    break;
                                } else {
                                    linearLayout.setVisibility(View.GONE);
                                    break;
                                }
                            } else {
                                linearLayout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The label and paid amount are set whatever the discount match found. A
                    // failure inside the inner try still leaves the row added.
                    fareType.setText("" + entry1.getKey());
                    fareValue.setText(Utils.currency + " " + Utils.showPrice(entry1.getValue().toString()));
                    travelTypes.addView(view1);
                }


                // The struck-through grand total is only shown when the token role code is WWWC.
                // For any other role it is hidden.
                if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    totalSaversClubImage.setVisibility(View.VISIBLE);
                    total_strikeAmount.setVisibility(View.VISIBLE);
                    total_strikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // The total is built from the booking total plus the journey total discount.
                    // Any per-category savings found above are added on top.
                    double totalAmount = Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.totalAmount));


                    if (finalSsrsStrikeAmount > 0 && finalSsrsStrikeAmount > 0) {
                        totalAmount = totalAmount + finalSsrsStrikeAmount + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));

                        total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalAmount)));
                    } else {

                        totalAmount = totalAmount + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                        total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalAmount)));

                    }
                } else {
                    totalSaversClubImage.setVisibility(View.GONE);
                    total_strikeAmount.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the view into a new bitmap of the given size. The view's background is drawn first,
     * or white when it has none. A width or height of 0 makes Bitmap.createBitmap throw.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth,
                totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        // Lays the view out from its LayoutParams width and height before drawing. If those are
        // MATCH_PARENT or WRAP_CONTENT they are negative constants, not pixel sizes.
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);

        view.draw(canvas);
        return returnedBitmap;
    }


    /**
     * Returns "ar" or "en". The app locale wins over the device locale. When both are null it
     * returns an empty string.
     */
    private String getLang() {
        String lang = "";
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                lang = "ar";
            } else {
                lang = "en";
            }
        } else if (Utils.languagelocale == null && Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                lang = "ar";
            } else {
                lang = "en";
            }
        }
        return lang;
    }

    /**
     * Shares a snapshot of the l1 layout through WhatsApp only, with a text caption. If WhatsApp
     * is not installed, a toast is shown instead of starting the intent.
     */
    private void sendShareToWhatsAppIntent() {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        LinearLayout l1 = (LinearLayout) findViewById(R.id.l1);
        // Uses the view's current measured size, so this must run after l1 has been laid out on
        // screen.
        Bitmap bitmap = getBitmapFromView(l1, l1.getHeight(), l1.getWidth());
        if (bitmap != null) {
            // Saves the image into the shared MediaStore gallery so another app can read it
            // through a content Uri. insertImage can return null, and Uri.parse(null) would throw.
            String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", "");
            Uri bitmapUri = Uri.parse(bitmapPath);

            whatsappIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
            // A wildcard type is used because the intent carries both an image stream and text.
            whatsappIntent.setType("*/*");
        } else {
            whatsappIntent.setType("text/plain");
        }
        String shareBody = "Boarding pass";
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        whatsappIntent.setPackage("com.whatsapp");
        if (whatsappIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(whatsappIntent);
        } else {
            Toast.makeText(BookingConfirmationActivity.this, getString(R.string.whatsapp_notthere), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the passenger picker, with one row per passenger. The divider is shown only on the
     * row whose name equals the currently shown name, after trimming.
     */
    private void setSelectedPassenger(List<Booking.Passenger> passengers) {
        layout.removeAllViews();
        for (int i = 0; i < passengers.size(); i++) {
            View view1 = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.spinner_item, null);
            TextView textView = view1.findViewById(R.id.text1);
            View divider = view1.findViewById(R.id.lineview);
            textView.setText(passengers.get(i).value.name.toString());
            if (selected_passname.getText().toString().trim().equals(passengers.get(i).value.name.toString())) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);

            }
            // The index is copied to a final local so the click lambda can capture it.
            final int pos = i;
            // Tapping a row selects that passenger's key, shows their name, and closes the picker.
            textView.setOnClickListener(v -> {
                passengerKey = passengers.get(pos).key;
                selected_passname.setText(passengers.get(pos).value.name.toString());
                layout.setVisibility(View.GONE);
            });
            layout.addView(view1);
        }
    }

    /* class comment of BookingConfirmationActivity.9.java:
     * Confirmation screen for a booking. setPassengers fills the comma-prefixed summary fields (index
     * 1 for the first journey, index 2 for every later journey) and the add-on flags as a side effect
     * of building the per-passenger views.
     */


    /**
     * Builds one collapsible card per passenger, each holding one row per segment of every
     * journey, and then reports the fare to CleverTap when it is enabled. mResponse2 is the SSR
     * catalogue used to turn SSR codes into names; a code missing from it adds nothing to the row.
     * The summary strings are appended to and never reset here, so calling this twice on the same
     * activity doubles their entries.
     */
    private void setPassengers(Booking mResponse, List<Data.Values> mResponse2) {
        List<SelecetdSsrsList> selecetdSsrsLists = new ArrayList<>();

        // Passengers are handled in list order, and i is also used to index
        // mResponse.breakdown.passengers, so both lists must have the same order and at least as
        // many entries in the breakdown.
        for (int i = 0; i < mResponse.passengers.size(); i++) {
            LayoutInflater layoutInflater = (LayoutInflater) this
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            View view1 = layoutInflater.inflate(
                    R.layout.confirmed_passengers, null);
            TextView name = (TextView) view1.findViewById(R.id.passenger_name);
            ImageView arrowImage = (ImageView) view1.findViewById(R.id.arrow_passenger);
            // An "OTS" entry is the extra seat of a Duo Seat booking. It is labelled with the name
            // of the real passenger whose upper-case "FIRST LAST" appears in the OTS name. If
            // several match, the last one in the list wins. If none matches, the label keeps its
            // layout default.
            if (mResponse.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS")) {

                Booking.Passenger passenger = null;

                Booking.Passenger otspassenger = mResponse.passengers.get(i);
                for (Booking.Passenger passenger2 :
                        mResponse.passengers) {

                    String nameChk = passenger2.value.name.first.toUpperCase() + " " + passenger2.value.name.last.toUpperCase();
                    if (!passenger2.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                        // The OTS name is compared through toString(), while nameChk is built from
                        // first and last only, so the check depends on toString() containing
                        // "FIRST LAST" in that order.
                        if (otspassenger.value.name.toString().toUpperCase().contains(nameChk)) {
                            passenger = passenger2;
                        }
                    }
                }
                if (passenger != null) {
                    name.setText(passenger.value.name.toString().toUpperCase() + " " + getString(R.string.duo_seat));
                }
            } else {

                if (mResponse.passengers.get(i).value.infant != null) {
                    // The opening bracket after "INFANT-" is never closed.
                    name.setText(mResponse.passengers.get(i).value.name.toString().toUpperCase() + "\n" +
                            "(INFANT-" + mResponse.passengers.get(i).value.infant.name.toString().toUpperCase());
                } else {
                    name.setText(mResponse.passengers.get(i).value.name.toString().toUpperCase());
                }
            }
            LinearLayout header = view1.findViewById(R.id.header);
            LinearLayout segmentAL = view1.findViewById(R.id.segmentLayout);

            // Tapping the header toggles the segment list and turns the arrow to 180 when open and
            // 0 when closed. The visibility of segmentAL is the only state kept.
            header.setOnClickListener(view -> {
                if (segmentAL.getVisibility() == View.GONE) {
                    segmentAL.setVisibility(View.VISIBLE);
                    arrowImage.setRotation(180);
                } else {
                    segmentAL.setVisibility(View.GONE);
                    arrowImage.setRotation(0);


                }
            });
            // The view was just inflated, so this only matters if the layout itself has children.
            segmentAL.removeAllViews();
            for (int j = 0; j < mResponse.journeys.size(); j++) {
                Journeys journey = mResponse.journeys.get(j);
                for (int k = 0; k < journey.segments.size(); k++) {
                    Journeys.segments segment = journey.segments.get(k);
                    // Collects every line for one passenger on one segment. Duplicates are removed
                    // later, in first-seen order, before display.
                    List<String> seatMealsArr = new ArrayList();
                    ArrayList<String> insuArr = new ArrayList();
                    /*seat booked for each passenger of the same segment*/
                    for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                        // Only the passenger segment whose key matches the current passenger is
                        // used. If a segment has no entry for this passenger, the row shows the
                        // no-extras text.
                        if (passengerSegment.key.equalsIgnoreCase(mResponse.passengers.get(i).key)) {

                            // The per-code counts are rebuilt for each matching passenger segment,
                            // so the "xN" shown for meals and duty free covers this segment only.
                            selecetdSsrsLists.clear();
                            if (passengerSegment.value.seats != null &&
                                    passengerSegment.value.seats.size() > 0) {
                                // Only the first seat is shown. Every journey after the first (j >
                                // 0) is added to seat_on2.
                                String text = getString(R.string.seat) + " - " + passengerSegment.value.seats.get(0).unitDesignator;
                                seatMealsArr.add(text);
                                if (j == 0) {
                                    seat_on += "," + passengerSegment.value.seats.get(0).unitDesignator;

                                } else {
                                    seat_on2 += "," + passengerSegment.value.seats.get(0).unitDesignator;
                                }
                            }


                         /*SSRs booked for each passenger of the same segment, counted per code*/
                            SelecetdSsrsList selecetdSsrsList;
                            // The first time a code appears, the count is taken from the SSR's own
                            // count field. Each later repeat of the same code for this passenger
                            // adds 1. Example: entries for code A with counts 2 and 1 give 2 + 1 =
                            // 3, not 3 + 2. Integer.valueOf throws if count is not a number.
                            for (int c = 0; c < passengerSegment.value.ssrs.size(); c++) {

                                // The ssrs list is read here before the null check below, so a
                                // null ssrs list throws at this loop.
                                if (!selecetdSsrsLists.isEmpty()) {
                                    List<SelecetdSsrsList> selecetdSsrsList1 = new ArrayList<>();
                                    for (int l = 0; l < selecetdSsrsLists.size(); l++) {
                                        if (selecetdSsrsLists.get(l).ssrCode.equalsIgnoreCase(passengerSegment.value.ssrs.get(c).ssrCode)
                                                && selecetdSsrsLists.get(l).passengerKey.equalsIgnoreCase(passengerSegment.key)) {
                                            selecetdSsrsList1.add(selecetdSsrsLists.get(l));
                                        }
                                    }


                                    if (!selecetdSsrsList1.isEmpty()) {
                                        for (int l = 0; l < selecetdSsrsLists.size(); l++) {
                                            if (selecetdSsrsLists.get(l).ssrCode.equalsIgnoreCase(passengerSegment.value.ssrs.get(c).ssrCode)
                                                    && selecetdSsrsLists.get(l).passengerKey.equalsIgnoreCase(passengerSegment.key)) {
                                                selecetdSsrsLists.get(l).count = selecetdSsrsLists.get(l).count + 1;
                                            }
                                        }
                                    } else {
                                        selecetdSsrsList = new SelecetdSsrsList();
                                        selecetdSsrsList.ssrCode = passengerSegment.value.ssrs.get(c).ssrCode;
                                        selecetdSsrsList.count = Integer.valueOf(passengerSegment.value.ssrs.get(c).count);
                                        selecetdSsrsList.passengerKey = mResponse.passengers.get(i).key;
                                        selecetdSsrsList.origin = passengerSegment.value.ssrs.get(c).origin;
                                        selecetdSsrsList.destination = passengerSegment.value.ssrs.get(c).destination;
                                        selecetdSsrsList.flightNo = passengerSegment.value.ssrs.get(c).flightNo;
                                        selecetdSsrsLists.add(selecetdSsrsList);
                                    }
                                } else {
                                    selecetdSsrsList = new SelecetdSsrsList();
                                    selecetdSsrsList.ssrCode = passengerSegment.value.ssrs.get(c).ssrCode;
                                    selecetdSsrsList.count = Integer.valueOf(passengerSegment.value.ssrs.get(c).count);
                                    selecetdSsrsList.passengerKey = mResponse.passengers.get(i).key;
                                    selecetdSsrsList.origin = passengerSegment.value.ssrs.get(c).origin;
                                    selecetdSsrsList.destination = passengerSegment.value.ssrs.get(c).destination;
                                    selecetdSsrsList.flightNo = passengerSegment.value.ssrs.get(c).flightNo;
                                    selecetdSsrsLists.add(selecetdSsrsList);
                                }
                            }
                            // Each SSR is matched against every catalogue entry with the same
                            // code. If the catalogue repeats a code, the same line is added again,
                            // and the LinkedHashSet later collapses exact repeats.
                            if ((passengerSegment.value.ssrs != null)
                                    && (passengerSegment.value.ssrs.size() > 0)) {
                                for (Journeys.Ssrs ssrs
                                        : passengerSegment.value.ssrs) {
                                    for (Data.Values values : mResponse2) {
                                        if (ssrs.ssrCode.equalsIgnoreCase(values.ssrCode)) {
                                            // The order of this chain matters. The explicit codes
                                            // are checked first. Then the duty-free lookup runs.
                                            // Anything left over is treated as a meal, whether or
                                            // not it is one.
                                            if (ssrs.ssrCode.equalsIgnoreCase("PRRT")) {
                                                if (j == 0) {
                                                    priorityName += "," + values.name;
                                                } else {
                                                    priorityName2 += "," + values.name;
                                                }
                                                seatMealsArr.add(getString(R.string.priority_service));
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("EXST")) {
                                                seatMealsArr.add(getString(R.string.duo_seat));
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("LOUC") || ssrs.ssrCode.equalsIgnoreCase("LOUN")) {
                                                if (j == 0) {
                                                    loungeName += "," + values.name;
                                                } else {
                                                    loungeName2 += "," + values.name;
                                                }
                                                seatMealsArr.add(getString(R.string.lounge));
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("VIVA") || ssrs.ssrCode.equalsIgnoreCase("VIV1") || ssrs.ssrCode.equalsIgnoreCase("VIV2") || ssrs.ssrCode.equalsIgnoreCase("VIVC")) {
                                                if (j == 0) {
                                                    vivloungeName += "," + values.name;
                                                } else {
                                                    vivloungeName2 += "," + values.name;
                                                }
                                                seatMealsArr.add(getString(R.string.vivlounge));
                                            } else if (Utils.isSsrBaggageOrNot(ssrs.ssrCode)) {
                                                if (j == 0) {
                                                    baggageName = values.name;
                                                    bag_count1++;
                                                } else {
                                                    bag_count2++;
                                                    baggageName2 = values.name;
                                                }
                                                seatMealsArr.add(getString(R.string.baggage_info) + " - " + values.name);
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("CB07")) {
                                                if (j == 0) {
                                                    extrahandbaggageName = values.name;
                                                    extrahand_bag_count1++;
                                                } else {
                                                    extrahand_bag_count2++;
                                                    extrahandbaggageName2 = values.name;
                                                }
                                                seatMealsArr.add(getString(R.string.hand_baggage_info) + " - " + values.name);
                                            } else if (ssrs.ssrCode.equalsIgnoreCase("XBPT")) {
                                                if (j == 0) {
                                                    crossAirlinebaggageName = values.name;
                                                    cross_airlinebag_count1++;
                                                } else {
                                                    cross_airlinebag_count2++;
                                                    crossAirlinebaggageName2 = values.name;
                                                }
                                                seatMealsArr.add(getString(R.string.cross_airline_baggage_and_transfer_info) + " - " + values.name);
                                            } else if (values.ssrCode.contains("PCRT") || values.ssrCode.contains("PCRK") || values.ssrCode.contains("PCFK")) {
                                                seatMealsArr.add(getString(R.string.pcr_test) + " " + "(" + getString(R.string.pcrt_jarallah) + ")");
                                            } else if (values.ssrCode.contains("PCRI")) {
                                                seatMealsArr.add(getString(R.string.pcr_test) + " " + "(" + getString(R.string.pcri_negative_lab) + ")");
                                            } else if (values.ssrCode.contains("PCRH")) {
                                                seatMealsArr.add(getString(R.string.pcr_test) + " " + "(" + getString(R.string.kuwait_hospital_lab) + ")");
                                            } else if (values.ssrCode.contains("ONLN")) {
                                                seatMealsArr.add(getString(R.string.online_checkin));
                                            } else if (values.ssrCode.equalsIgnoreCase("WCHC") || values.ssrCode.equalsIgnoreCase("WCHS") || values.ssrCode.equalsIgnoreCase("WCHR")) {
                                                // The wheelchair label comes from the shared
                                                // cross-airline resources. The app language decides
                                                // first and the device language only when no app
                                                // language is set. Arabic falls back to the English
                                                // name when arName is empty. If nothing matches, the
                                                // line ends with an empty name after " - ".
                                                String name2 = "";

                                                if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.wheelChairAssistance != null && !Utils.crossAirlineResourcesResponse.wheelChairAssistance.isEmpty()) {
                                                    for (int n = 0; n < Utils.crossAirlineResourcesResponse.wheelChairAssistance.size(); n++) {
                                                        if (values.ssrCode.equalsIgnoreCase(Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).ssrcode)) {
                                                            if (Utils.languagelocale != null) {
                                                                if (Utils.languagelocale.equals("ar")) {
                                                                    if (Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).arName != null && !Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).arName.isEmpty()) {
                                                                        name2 = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).arName;
                                                                    } else {
                                                                        name2 = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).enName;
                                                                    }
                                                                } else {
                                                                    name2 = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).enName;
                                                                }

                                                            } else if (Utils.devicelocale != null) {
                                                                if (Utils.devicelocale.equals("ar")) {
                                                                    if (Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).arName != null && !Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).arName.isEmpty()) {
                                                                        name2 = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).arName;
                                                                    } else {
                                                                        name2 = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).enName;
                                                                    }
                                                                } else {
                                                                    name2 = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(n).enName;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                seatMealsArr.add(getString(R.string.wheelchair_service) + " - " + name2);

                                            } else if (values.ssrCode.equalsIgnoreCase("SPEQ") || values.ssrCode.equalsIgnoreCase("MUSI") || values.ssrCode.equalsIgnoreCase("TVS1") || values.ssrCode.equalsIgnoreCase("TVS2") || values.ssrCode.equalsIgnoreCase("NSBG")) {
                                                // Same lookup as the wheelchair branch, using the
                                                // non-standard baggage list.
                                                String name2 = "";

                                                if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.nonStandardBaggage != null && !Utils.crossAirlineResourcesResponse.nonStandardBaggage.isEmpty()) {
                                                    for (int n = 0; n < Utils.crossAirlineResourcesResponse.nonStandardBaggage.size(); n++) {
                                                        if (values.ssrCode.equalsIgnoreCase(Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).ssrcode)) {
                                                            if (Utils.languagelocale != null) {
                                                                if (Utils.languagelocale.equals("ar")) {
                                                                    if (Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).arName != null && !Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).arName.isEmpty()) {
                                                                        name2 = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).arName;
                                                                    } else {
                                                                        name2 = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).enName;
                                                                    }
                                                                } else {
                                                                    name2 = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).enName;
                                                                }

                                                            } else if (Utils.devicelocale != null) {
                                                                if (Utils.devicelocale.equals("ar")) {
                                                                    if (Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).arName != null && !Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).arName.isEmpty()) {
                                                                        name2 = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).arName;
                                                                    } else {
                                                                        name2 = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).enName;
                                                                    }
                                                                } else {
                                                                    name2 = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(n).enName;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                seatMealsArr.add(getString(R.string.non_standard_baggage_text) + " - " + name2);

                                            } else if (values.ssrCode.equalsIgnoreCase("HSPC")) {
                                                seatMealsArr.add(getString(R.string.Special_Assistance) + " - " + values.name);
                                            } else if (values.ssrCode.equalsIgnoreCase("HMAD") || values.ssrCode.equalsIgnoreCase("HMAA")) {
                                                seatMealsArr.add(getString(R.string.Meet_And_Assist) + " - " + values.name);
                                            } else if (values.ssrCode.equalsIgnoreCase("HVIS")) {
                                                seatMealsArr.add(getString(R.string.Visa_Delivery_AndImmigration_support) + " - " + values.name);
                                            } else if (!Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode).isEmpty()) {
                                                // One line is added per counted entry with this
                                                // code. Since the counts list holds one entry per
                                                // code for this passenger, this is normally a single
                                                // line.
                                                for (int f = 0; f < selecetdSsrsLists.size(); f++) {
                                                    if (selecetdSsrsLists.get(f).ssrCode.equalsIgnoreCase(values.ssrCode)) {
                                                        seatMealsArr.add(Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode) + "  x" + selecetdSsrsLists.get(f).count);
                                                    }
                                                }
                                                if (j == 0) {
                                                    if (Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode).equals("")) {
                                                        dutyFreesName += "," + values.name;
                                                    } else {
                                                        dutyFreesName += "," + Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode);
                                                        dutyFreearr1.add(Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode));
                                                    }

                                                } else {
                                                    if (Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode).equals("")) {
                                                        dutyFreesName2 += "," + values.name;
                                                    } else {
                                                        dutyFreesName2 += "," + Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode);
                                                        dutyFreearr2.add(Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, values.ssrCode));
                                                    }
                                                }
                                            } else {
                                                // The line shown uses getMealsName, while the
                                                // summary below uses getMealsNameEng. When the
                                                // English name is empty, the summary falls back to
                                                // the catalogue name and mealarr is not added to.
                                                if (!Utils.getMealsName(BookingConfirmationActivity.this, values.ssrCode).equals("")) {
                                                    for (int f = 0; f < selecetdSsrsLists.size(); f++) {
                                                        if (selecetdSsrsLists.get(f).ssrCode.equalsIgnoreCase(values.ssrCode)) {
                                                            seatMealsArr.add(Utils.getMealsName(BookingConfirmationActivity.this, values.ssrCode) + "  x" + selecetdSsrsLists.get(f).count);

                                                        }
                                                    }
                                                }
                                                if (j == 0) {
                                                    if (Utils.getMealsNameEng(BookingConfirmationActivity.this, values.ssrCode).equals("")) {
                                                        mealsNames += "," + values.name;
                                                    } else {
                                                        mealsNames += "," + Utils.getMealsNameEng(BookingConfirmationActivity.this, values.ssrCode);
                                                        mealarr1.add(Utils.getMealsNameEng(BookingConfirmationActivity.this, values.ssrCode));
                                                    }

                                                } else {
                                                    if (Utils.getMealsNameEng(BookingConfirmationActivity.this, values.ssrCode).equals("")) {
                                                        mealsNames2 += "," + values.name;
                                                    } else {
                                                        mealsNames2 += "," + Utils.getMealsNameEng(BookingConfirmationActivity.this, values.ssrCode);
                                                        mealarr2.add(Utils.getMealsNameEng(BookingConfirmationActivity.this, values.ssrCode));
                                                    }
                                                }
                                            }

                                            // This runs for every matched SSR, in addition to its
                                            // category line above. A flyahead-eligible code also
                                            // gets flyAHeadTextName + " - " + name.
                                            // flyAHeadTextName is empty unless set elsewhere.
                                            if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                                                    && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null
                                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                for (String s : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                    if (s != null && !s.isEmpty() && values.ssrCode.equalsIgnoreCase(s)) {

                                                        seatMealsArr.add(flyAHeadTextName + " - " + values.name);
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }

                    }

                    // Booking-wide park-and-fly charges are checked only on the first segment of
                    // the first journey. The test is reversed: "PCAR".contains(code) is also true
                    // for a shorter code such as "CAR" or an empty code.
                    if (j == 0 && mResponse.breakdown.passengerTotals.specialServices != null && k == 0) {
                        for (Breakdown.Charges charges : mResponse.breakdown.passengerTotals.specialServices.charges) {
                            if ("PCAR".contains(charges.code) || "PFCI".contains(charges.code) || "PFLY".contains(charges.code)) {

                                park_fly_avai = true;
                                seatMealsArr.add(getString(R.string.pflytext2));

                            }
                        }
                    }
                    // Per-passenger charges are read from the breakdown at index i, again only for
                    // the first segment of the first journey, so they appear on one row.
                    if (j == 0 && mResponse.breakdown.passengers.get(i).value.services != null && k == 0) {
                        for (Breakdown.Charges charges : mResponse.breakdown.passengers.get(i).value.services.charges) {
                            // CO2 is handled the same way for every passenger. The other charge
                            // codes below are looked at only for the first passenger.
                            if (i != 0 && charges.code.equalsIgnoreCase("CO2")) {
                                seatMealsArr.add(getString(R.string.carbon_foot_print));
                                carbon_offset_avai = true;
                            }
                            if (i == 0) {
                                if (charges.code.equalsIgnoreCase("CO2")) {
                                    seatMealsArr.add(getString(R.string.carbon_foot_print));
                                    carbon_offset_avai = true;
                                }
                                if (charges.code.contains("PCAR") || charges.code.contains("PFCI") || charges.code.contains("PFLY")) {
                                    park_fly_avai = true;
                                }
                                // Insurance. The policy number is taken from the notes on MINS
                                // fees of the first passenger only. Any exception in this block is
                                // printed and swallowed, and insuAva is still set afterwards.
                                if (charges.code.equalsIgnoreCase("MINS")) {
                                    String policynumber = "";
                                    try {
                                        if (mResponse != null && mResponse.passengers != null && mResponse.passengers.size() > 0) {
                                            for (Booking.Services fees : mResponse.passengers.get(0).value.fees) {
                                                if (fees.code.equalsIgnoreCase("MINS")) {
                                                    if (fees.note != null && fees.note.toLowerCase().contains(("PolicyNumber").toLowerCase())) {
                                                        insuArr.add(fees.note);
                                                        String[] splitarr = fees.note.split(":");

                                                    }

                                                }

                                            }
                                        }

                                        // Takes the newest matching note and expects a shape like
                                        // "x-PolicyNumber:123", which yields "123" (the part after
                                        // "-", then the part after ":"). A note without "-" or ":"
                                        // throws, and the exception is caught below. When no
                                        // number is found, the policynum field is used, and if
                                        // that is null only the insurance label is shown.
                                        if (!insuArr.isEmpty())
                                            policynumber = insuArr.get(insuArr.size() - 1).split("-")[1].split(":")[1];
                                        if (policynumber != null && !policynumber.isEmpty()) {
                                            seatMealsArr.add(getString(R.string.policynum) + ":" + policynumber);
                                        } else if (policynum != null) {
                                            seatMealsArr.add(getString(R.string.policynum) + ":" + policynum);
                                        } else {
                                            seatMealsArr.add(getString(R.string.insurance));
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    insuAva = true;
                                } else if (mResponse.journeys.get(j).designator.origin.equals("KWI")) {
                                    if (charges.code.equalsIgnoreCase("PCAR")) {
                                        seatMealsArr.add(getString(R.string.pflytext1));

                                    } else
                                    if (charges.code.equalsIgnoreCase("PFCI")) {

                                        seatMealsArr.add(getString(R.string.pflytext2));

                                    }
                                } else if (charges.code.equalsIgnoreCase("CO2")) {

                                }
                            }
                        }

                    }

                    // Trip-add products are listed only when they were confirmed and not
                    // cancelled, and the screen did not come from a modify-flight flow. A null
                    // previousScreen counts as not modify-flight.
                    if ((previousScreen == null || !("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))) && !isTripAddProductsCancelled && isTripAddProductsConfirmed) {
                        List<Booking.Passenger> bookingPassengers = mResponse.passengers;

                        // Scans all passengers for the one whose key equals the current passenger,
                        // so the current passenger's fees are used. Every fee whose code matches
                        // an ssrFeeCode in the trip-add settings adds that product's name.
                        for (int p = 0; p < bookingPassengers.size(); p++) {
                            if (mResponse.passengers.get(i).key != null && !mResponse.passengers.get(i).key.isEmpty())
                                if (bookingPassengers.get(p).key != null && !bookingPassengers.get(p).key.isEmpty()) {
                                    if (mResponse.passengers.get(i).key.equalsIgnoreCase(bookingPassengers.get(p).key)) {
                                        if (bookingPassengers.get(p).value != null) {
                                            if (bookingPassengers.get(p).value.fees != null && !bookingPassengers.get(p).value.fees.isEmpty()) {
                                                for (Booking.Services services : bookingPassengers.get(p).value.fees) {

                                                    if ((services.code != null && !services.code.isEmpty())) {
                                                        if ((Utils.tripAddSettingDetailsResponseModel != null) &&
                                                                (Utils.tripAddSettingDetailsResponseModel.response != null) &&
                                                                (Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null) &&
                                                                (Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null) &&
                                                                (!Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty())) {
                                                            for (int m = 0; m < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size(); m++) {


                                                                if (services.code.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(m).ssrFeecode)) {

                                                                    // Shows the Arabic name only when the app language
                                                                    // is "ar". The second branch of the outer ternary
                                                                    // runs only when languagelocale is null, so it
                                                                    // always gives the English name.
                                                                    seatMealsArr.add((Utils.languagelocale != null) ? Utils.languagelocale.equalsIgnoreCase("ar") ?
                                                                            Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(m).tripAddName.ar :
                                                                            Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(m).tripAddName.en :
                                                                            (Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar")) ?
                                                                                    Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(m).tripAddName.ar :
                                                                                    Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(m).tripAddName.en);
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

                    LayoutInflater layoutInflater1 = (LayoutInflater) this
                            .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

                    View view2 = layoutInflater1.inflate(
                            R.layout.layout_booking_passenger, null);
                    TextView segmentDetails = view2.findViewById(R.id.txt_seg_det);
                    TextView ssr = view2.findViewById(R.id.txt_ssr);
                    // The extra-insurance note starts hidden. It is shown only in modify-flight,
                    // IROP or voucher flows, and only when the distinct policy notes collected for
                    // this row number more than one.
                    LinearLayout more_than_one_insurance_note = view2.findViewById(R.id.more_than_one_insurance_policy_note);
                    more_than_one_insurance_note.setVisibility(View.GONE);

                    // Removes duplicate policy notes before the count. Their order does not
                    // matter, since only the size is used.
                    Set<String> stringSet = new HashSet<String>(insuArr);
                    insuArr.clear();
                    insuArr.addAll(stringSet);

                    if (previousScreen != null && ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) || isIrop || isVoucherPayment) {
                        if (!insuArr.isEmpty() && insuArr.size() > 1)
                            more_than_one_insurance_note.setVisibility(View.VISIBLE);
                    }
                    // Arabic puts the extras text at the end of the line. If no app or device
                    // language is known, the layout's own gravity stays. The final else cannot
                    // run.
                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {
                            ssr.setGravity(Gravity.END);
                        } else {
                            ssr.setGravity(Gravity.START);
                        }
                    } else if ((Utils.languagelocale == null)) {
                        if (Utils.devicelocale != null) {
                            if (Utils.devicelocale.equals("ar")) {
                                ssr.setGravity(Gravity.END);
                            } else {
                                ssr.setGravity(Gravity.START);
                            }
                        }
                    } else
                        ssr.setGravity(Gravity.START);

                    String desc = "";
                    // The route text is set only when an app language is present. In Arabic it
                    // runs destination then origin.
                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {
                            desc = segment.designator.destination + " - " + segment.designator.origin;
                        } else {
                            desc = segment.designator.origin + " - " + segment.designator.destination;
                        }
                        segmentDetails.setText(desc);
                    }
                    String str = "";
                    if (seatMealsArr.size() > 0) {
                        // Removes repeated lines, keeping first-seen order, such as one line per
                        // catalogue match or repeated charge lines.
                        Set<String> strSet = new LinkedHashSet<String>(seatMealsArr);
                        seatMealsArr.clear();
                        seatMealsArr.addAll(strSet);
                        for (String rs : seatMealsArr) {

                            // park-and-fly entries are shown only on segments departing from KWI
                            if (rs.equalsIgnoreCase(getString(R.string.pflytext1)) || rs.equalsIgnoreCase(getString(R.string.pflytext2))) {
                                // The KWI origin is checked per segment here, so on a return
                                // segment the park-and-fly line added for the first segment is
                                // dropped.
                                if (segment.designator.origin.equals("KWI")) {
                                    str += "\n" + rs;
                                }
                            } else {
                                str += "\n" + rs;
                            }
                        }
                        Utils.e("BookingConfirmationActi", "setPassengers: pos--->" + i);
                        Utils.e("BookingConfirmationActi", "setPassengers:first " + mResponse.passengers.get(i).value.name.first);
                        Utils.e("BookingConfirmationActi", "setPassengers:last " + mResponse.passengers.get(i).value.name.last);

                        // Duo Seat placeholder passengers never show park-and-fly text. Only these
                        // two casings of the surname are checked.
                        if (mResponse.passengers.get(i).value.name.last.contains("Duo Seat") || mResponse.passengers.get(i).value.name.last.contains("DUO SEAT")) {
                            Utils.e("BookingConfirmationActi", "setPassengers:str---> " + str);
                            ssr.setText(str.replace(getResources().getString(R.string.pflytext1), "").replace(getResources().getString(R.string.pflytext2), ""));
                        } else {
                            Utils.e("BookingConfirmationActi", "setPassengers:str22---> " + str);
                            ssr.setText(str);
                            Utils.e("BookingConfirmationActi", "setPassengers:str229---> " + str);
                        }
                    } else {
                        Utils.e("BookingConfirmationActi", "setPassengers:str-333--> " + str);
                        // The no-extras text is shown whenever this passenger has no lines on this
                        // segment.
                        ssr.setText(getString(R.string.notravel_extras));
                    }


                    segmentAL.addView(view2);

                }
            }

            passengerLayout.addView(view1);
        }
        // The fare is reported to CleverTap only when it is enabled. For KWD the value comes from
        // the stored totals. Other currencies go through the converter first.
        if (Utils.clever_tap_enable){
            if (Utils.currency.equals("KWD")) {
                float infantPrice = 0;
                float infantTaxes = 0;
                // Infant price and taxes are added only when an infant total exists. Otherwise
                // they count as 0.
                if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
                    infantPrice = bookingData.data.booking.breakdown.passengerTotals.infant.total;
                    infantTaxes = bookingData.data.booking.breakdown.passengerTotals.infant.taxes;
                }
                // totalfare is built from the breakdown, but the value sent to CleverTap is
                // Utils.totalAmount.
                totalfare = Utils.showPrice(String.valueOf((bookingData.data.booking.breakdown.journeyTotals.totalAmount + bookingData.data.booking.breakdown.journeyTotals.totalTax) + infantPrice + infantTaxes));
                double totalfareDb = 0;
                try {
                    // If the amount cannot be parsed, the exception is printed and 0 is reported
                    // as the numeric total.
                    totalfareDb = Double.parseDouble(Utils.totalAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setupClevertap(Utils.totalAmount, totalfareDb);
            } else {
                callCurrencyConverter();
            }
        }
    }



    public void logPurchasedEvent(String outboundOriginCity, String outboundDestinationCity, String returnOriginCity,
                                  String returnDestinationCity, String currencyCode, double valueToSum) {
        Bundle params = new Bundle();
        params.putString("Outbound Origination City", outboundOriginCity);
        params.putString("Outbound Destination City", outboundDestinationCity);
        // Return cities are added only when present, so a one-way booking logs outbound keys only.
        if (!TextUtils.isEmpty(returnOriginCity))
            params.putString("Return Origination City", returnOriginCity);
        if (!TextUtils.isEmpty(returnDestinationCity))
            params.putString("Return Destination City", returnDestinationCity);
        // The amount is sent twice, as a string and as a double under "_valueToSum".
        params.putString("valueToSum", String.valueOf(valueToSum));
        params.putString("Currency", currencyCode);
        params.putDouble("_valueToSum", valueToSum);
        // Currency.getInstance throws if currencyCode is null or is not an ISO 4217 code. new
        // BigDecimal(double) keeps the exact binary value, so 0.1 becomes a long decimal rather
        // than 0.1.
        logger.logPurchase(new BigDecimal(valueToSum), Currency.getInstance(currencyCode), params);
    }

    private void commitBooking(final String carbonOffsetBooking, final String paymentType) {
        // The dialog shows only when coming from the summary screen, ignoring case. The commit
        // request is sent either way.
        if (!TextUtils.isEmpty(fromScreen) && fromScreen.equalsIgnoreCase("summary")) {
            displayDialog(this);

        }
        JSONObject jsonObject = null;
        JSONArray jsonArray;
        JSONObject commentJson;
        String dateWithTime = "";
        // Minute precision with no zone offset, in the device's local time. The English locale
        // keeps the digits ASCII whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);
        Date date = new Date();
        dateWithTime = sdf.format(date);
        try {
            jsonObject = new JSONObject();
            jsonArray = new JSONArray();
            commentJson = new JSONObject();
            commentJson.put("type", carbonOffsetBooking);
            commentJson.put("text", "PaymentSuccess" + " " + "\nIPAddress: " + ipaddress);
            commentJson.put("createdDate", dateWithTime);
            jsonArray.put(commentJson);
            jsonObject.put("receivedBy", "ANDROID");
            jsonObject.put("restrictionOverride", true);
            String paymentTypeText = getIntent().getStringExtra("PaymentType");
            // Contacts are notified unless the PaymentType extra matches one of these gateway
            // names, ignoring case. A missing extra also notifies them.
            jsonObject.put("notifyContacts", paymentTypeText==null || !("PayUPayment".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah K-net".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Card".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Mada".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Sadad".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Naps".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Benefit".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Oman".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah STC".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Meeza".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Uae".equalsIgnoreCase(paymentTypeText)));
            jsonObject.put("comments", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, jsonObject,
                "Post", getApplicationContext(),
                listener, "WebView", paymentType);

    }

    private void commitBookingAfterCarbonOffset(final String carbonOffsetBooking, final String paymentType,
                                                List<CarbonFootPrintConfirm.Bookingcomment> bookingcomments) {
        if (!TextUtils.isEmpty(fromScreen) && fromScreen.equalsIgnoreCase("summary")) {
            displayDialog(this);
        }
        JSONObject jsonObject = null;
        JSONArray jsonArray;
        JSONObject commentJson = null;
        String dateWithTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);
        Date date = new Date();
        dateWithTime = sdf.format(date);
        try {
            jsonObject = new JSONObject();
            jsonArray = new JSONArray();
            // A null or empty list sends an empty comments array, not a missing one.
            if (bookingcomments != null && !bookingcomments.isEmpty()) {
                for (CarbonFootPrintConfirm.Bookingcomment bookingcomment : bookingcomments) {
                    commentJson = new JSONObject();
                    commentJson.put("type", bookingcomment.getType());
                    commentJson.put("text", bookingcomment.getText());
                    commentJson.put("createdDate", bookingcomment.getCreatedDate());
                    jsonArray.put(commentJson);
                }
            }
            jsonObject.put("receivedBy", "ANDROID");
            jsonObject.put("restrictionOverride", true);
            // Here contacts are never notified, regardless of payment type.
            jsonObject.put("notifyContacts", false);
            jsonObject.put("comments", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This path uses "PUT", while commitBooking uses "Post", against the same endpoint.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, jsonObject,
                "PUT", getApplicationContext(),
                listener,
                "WebView", paymentType);
    }

    private void carbonOffsetError(final String carbonOffsetBooking) {
        if (!TextUtils.isEmpty(fromScreen) && fromScreen.equalsIgnoreCase("summary")) {
            displayDialog(this);
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No body is sent. carbonOffsetBooking goes in the last argument, where the commit methods
        // pass paymentType.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.CARBON_OFFSET_ErrorStatus, null,
                "POST", getApplicationContext(),
                listener,
                "WebView", carbonOffsetBooking);
    }


    @Override
    public void onBackPressed() {
        // Back is swallowed while the popup is showing, so it cannot be dismissed underneath.
        if (popupWindow != null && popupWindow.isShowing())
            return;
        super.onBackPressed();
        // The baggage key list is read before reset(2) and put back afterwards, so it survives the
        // reset.
        ArrayList<BaggagekeyModel> list=SingeltonClass.Instance().getbaggageSsrKeylist();
        SingeltonClass.Instance().reset(2);
        SingeltonClass.Instance().setbaggageSsrkeylist(list);
        SingeltonClass.Instance().gethandbaggageSsrKeylist();
        SingeltonClass.Instance().sethandbaggageSsrkeylist(list);
        Intent intent = new Intent(BookingConfirmationActivity.this, SliderMenuActivity.class);
        // Clearing the task leaves the slider menu as the only screen, so back cannot return to
        // this confirmation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /* class comment of BookingConfirmationActivity.11.java:
     * Screen that posts booking comments after confirmation. Each SSR, seat, fee and duty-free
     * purchase becomes a "Default" comment on the record locator.
     */


    /**
     * Builds one flat SSR list from the booking, drops the entries already on the booking when
     * coming from manage booking or a flight change, and posts the rest as comments in one POST.
     * Any exception is printed and swallowed, so a bad field ends the step it is in rather than
     * the screen.
     */
    private void callAddCommentinBookingAPI(String recordLocator) {
        try {
            // Holds every SSR, seat and fee taken from the booking, in the order they are
            // gathered. The comment loops below walk it in that same order.
            List<Journeys.Ssrs> ssrList = new ArrayList<>();
            // One entry per booking passenger is added later, even for a passenger with no
            // duty-free items.
            List<DutyFreeSelectedPassengers> dutyFreeSelectedPassengersList = new ArrayList<>();
            for (Journeys journeys : bookingData.data.booking.journeys) {
                for (Journeys.segments segments : journeys.segments) {
                    // Flight label such as carrier code "J9" and identifier "123" giving "J9 123".
                    // This is the text shown in the comment.
                    String flightNo = segments.identifier.carrierCode + " " + segments.identifier.identifier;
                    // Keeps only the date part of the ISO departure, so "2024-05-01T10:30:00"
                    // becomes "2024-05-01".
                    String segmentNo = segments.designator.departure.split("T")[0];
                        for (Journeys.PassengerSegment passengerSegments:
                                segments.passengerSegment) {
                            if (passengerSegments.value.ssrs!=null && passengerSegments.value.ssrs.size()>0){
                                for (Journeys.Ssrs ssrs:
                                        passengerSegments.value.ssrs) {
                                    // Copies market and segment context onto each SSR object. The
                                    // grouping and comment steps read these fields and no longer
                                    // look at the segment.
                                    ssrs.destination = ssrs.market.destination;
                                    ssrs.origin = ssrs.market.origin;
                                    ssrs.segmentKey = segments.segmentKey;
                                    ssrs.flightNo = flightNo;
                                    ssrs.journeyKey = journeys.journeyKey;
                                    ssrs.departure = segmentNo;
                                    // The same Ssrs instances from the booking model are added and
                                    // changed in place, not copies.
                                    ssrList.add(ssrs);
                                }
                            }
                    }
                }
            }
            // Service charges are only read when both passengerTotals and services are present. A
            // null charges list inside would still throw and end the outer try.
            if (bookingData.data.booking.breakdown.passengerTotals != null &&
                    bookingData.data.booking.breakdown.passengerTotals.services != null) {
                for (int i = 0; i < bookingData.data.booking.breakdown.passengerTotals.services.charges.size(); i++) {

                    Breakdown.Charges charges = bookingData.data.booking.breakdown.passengerTotals.services.charges.get(i);
                    if (charges.code != null && !charges.code.isEmpty()) {
                        // Only these three charge codes are considered here. The later early
                        // check-in branch matches PCAR, PFL and PFLY by substring.
                        if (charges.code.equalsIgnoreCase("PFCI") ||
                                charges.code.equalsIgnoreCase("PCAR") ||
                                charges.code.equalsIgnoreCase("PFLY")) {
                            Journeys.Ssrs ssrs = new Journeys.Ssrs();
                            if (ssrs.passengerKey != null && !ssrs.passengerKey.isEmpty()) {
                                ssrs.ssrCode = charges.code;
                                ssrList.add(ssrs);
                            }
                        }
                    }
                }
            }
            if (bookingData.data.booking.breakdown.passengerTotals != null &&
                    bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
                for (int i = 0; i < bookingData.data.booking.breakdown.passengerTotals.specialServices.charges.size(); i++) {
                    Breakdown.Charges charges = bookingData.data.booking.breakdown.passengerTotals.specialServices.charges.get(i);
                    // The special-services pass looks only at the PFL charge code.
                    if (charges.code != null && !charges.code.isEmpty() && charges.code.equalsIgnoreCase("PFL")) {
                        Journeys.Ssrs ssrs = new Journeys.Ssrs();
                        if (ssrs.passengerKey != null && !ssrs.passengerKey.isEmpty()) {
                            ssrs.ssrCode = charges.code;
                            ssrList.add(ssrs);
                        }
                    }
                }
            }

            // Second walk over the segments, for seats. A seat entry carries the segment's
            // designator origin and destination instead of a market.
            for (Journeys journeys : bookingData.data.booking.journeys) {
                for (Journeys.segments segments : journeys.segments) {
                    String flightNo = segments.identifier.carrierCode + " " + segments.identifier.identifier;
                    for (Journeys.PassengerSegment passengerSegment:
                            segments.passengerSegment) {
                        if (passengerSegment.value!=null && passengerSegment.value.seats!=null
                                && passengerSegment.value.seats.size()>0){
                            // A seat becomes a synthetic SSR with code "seat". The comment loops
                            // map that code to the seat's unit designator.
                            Journeys.Ssrs ssrs = new Journeys.Ssrs();
                            if (passengerSegment.value.seats.size() > 0) {
                                // Only the first seat per passenger segment is taken.
                                Journeys.Seats seats = passengerSegment.value.seats.get(0);
                                ssrs.destination = segments.designator.destination;
                                ssrs.origin = segments.designator.origin;
                                ssrs.segmentKey = segments.segmentKey;
                                ssrs.ssrCode = "seat";
                                ssrs.flightNo = flightNo;
                                ssrs.seatDesignator = seats.unitDesignator;
                                ssrs.journeyKey = journeys.journeyKey;
                                Utils.e("TAG", "callAddCommentinBookingAPI:passengerKey.size--> "+passengerSegment.value.passengerKey);
                                // The seat entry keeps the passenger key so the comment loops can
                                // resolve the passenger's name.
                                ssrs.passengerKey = passengerSegment.value.passengerKey;
                                ssrList.add(ssrs);
                            }
                        }
                    }
                }
            }

            // Adds a CO2 entry for each passenger that has a CO2 fee, keyed by the passenger key,
            // so a Carbon Offset line can be matched to a passenger.
            if (bookingData.data != null) {
                for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                    for (int j = 0; j < bookingData.data.booking.passengers.get(i).value.fees.size(); j++) {
                        // The first equalsIgnoreCase runs before the null check below it, so a fee
                        // with a null code throws here.
                        if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase("CO2")) {
                            if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code != null) {
                                if (!bookingData.data.booking.passengers.get(i).value.fees.get(j).code.isEmpty()) {
                                    if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase("CO2")) {
                                        Journeys.Ssrs ssrs = new Journeys.Ssrs();
                                        if (!ssrList.contains("CO2")) {
                                            ssrs.ssrCode = bookingData.data.booking.passengers.get(i).value.fees.get(j).code;
                                            if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase("CO2")){
                                                ssrs.passengerKey = bookingData.data.booking.passengers.get(i).key;
                                            }
                                            ssrList.add(ssrs);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

            // Collects a quote ID for each CO2 fee whose note mentions "quoteId". Each is stored
            // as "quoteId:passengerKey" in the quoteIDList field.
            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null
                    && bookingData.data.booking.passengers != null) {
                List<Booking.Passenger> passengerList = bookingData.data.booking.passengers;
                for (int j = 0; j < passengerList.size(); j++) {
                    List<Booking.Services> carbonOffestList = passengerList.get(j).value.fees;
                    for (Booking.Services carbonOffest : carbonOffestList) {
                        if (carbonOffest.code.equalsIgnoreCase("CO2") && carbonOffest.note.contains("quoteId")) {
                            // Takes the text after the first ':' in the note, then cuts it before
                            // the first double-quoted run that the lookahead finds. A note with no
                            // ':' makes index 1 throw.
                            String quoteId = (carbonOffest.note.split(":")[1]).split("(?=\"[^\"].*\")")[0];
                            // quoteIDList is a field and is never cleared here, so a second call
                            // appends again.
                            quoteIDList.add(quoteId + ":" + passengerList.get(j).key);
                        }
                    }
                }
            }

            // Locale.ENGLISH keeps the date digits and format "yyyy-MM-dd" fixed whatever the
            // device locale is. Every comment carries this creation date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String dateText = "";
            try {
                dateText = dateFormat.format(new Date());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String url = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
            JSONObject jsonObject = new JSONObject();
            try {
                // Duty-free SSRs grouped by SSR code and passenger, with a count and a total
                // amount.
                List<SelecetdSsrsList> lists = new ArrayList<>();
                jsonObject.put("recordLocator", recordLocator);
                JSONArray jsonArray = new JSONArray();

                // First pass: match duty-free ("D") SSRs against the ones selected earlier
                try {
                    // The "already exists" matching only runs for manage booking or a departure or
                    // return flight change. A new booking treats every SSR as new.
                    if (getIntent().getBooleanExtra("fromManageBook", false) || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                            || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        // Manage booking and flight change use different keys. Manage booking
                        // matches by segment key, and a flight change matches by origin plus
                        // destination, because the segment changes with the flight.
                        boolean isFlightMod = getIntent().getBooleanExtra("fromManageBook", false);
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            // A flight-change screen wins over the fromManageBook extra when both
                            // are set.
                            isFlightMod = false;
                        }
                        if (isFlightMod) {
                            // Clears the duty-free flags on the shared earlier selection so each
                            // can be claimed once in this pass.
                            for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                                if (Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.startsWith("D")) {
                                    Utils.bookingFlowSelectedavlblSsrs.get(i).isAlreadyExist = false;
                                }
                            }
                            for (int i = 0; i < ssrList.size(); i++) {
                                if (ssrList.get(i).ssrCode != null && !ssrList.get(i).ssrCode.isEmpty() && ssrList.get(i).ssrCode.startsWith("D")) {
                                    ssrList.get(i).isAlreadyExist = false;
                                    // Pairs each duty-free SSR with at most one unclaimed earlier
                                    // selection that has the same segment, passenger and fee code.
                                    // After a pair is found, the break and the flag on both sides
                                    // stop a second SSR from using the same selection.
                                    for (int j = 0; j < Utils.bookingFlowSelectedavlblSsrs.size(); j++) {
                                        if (Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.isEmpty()
                                                && Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.startsWith("D")
                                                && ssrList.get(i).segmentKey != null && !ssrList.get(i).segmentKey.isEmpty()
                                                && Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey.isEmpty()) {
                                            if (ssrList.get(i).segmentKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey)
                                                    && ssrList.get(i).passengerKey != null && !ssrList.get(i).passengerKey.isEmpty()
                                                    && Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey.isEmpty()
                                                    && ssrList.get(i).passengerKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey)
                                                    && ssrList.get(i).feeCode != null && !ssrList.get(i).feeCode.isEmpty()
                                                    && Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode.isEmpty()
                                                    && ssrList.get(i).feeCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode)
                                                    && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                                // A matched SSR is already on the booking and is
                                                // left out of the duty-free grouping.
                                                ssrList.get(i).isAlreadyExist = true;
                                                Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                                if (Utils.bookingFlowSelectedavlblSsrs.get(i).ssrCode.startsWith("D")) {
                                    Utils.bookingFlowSelectedavlblSsrs.get(i).isAlreadyExist = false;
                                }
                            }
                            for (int i = 0; i < ssrList.size(); i++) {
                                if (ssrList.get(i).ssrCode != null && !ssrList.get(i).ssrCode.isEmpty()) {
                                    if (ssrList.get(i).ssrCode.startsWith("D")) {
                                        ssrList.get(i).isAlreadyExist = false;
                                        // The route is compared as the concatenation of origin and
                                        // destination, so "KWI"+"DXB" matches "KWIDXB".
                                        String origintdestiCom = ssrList.get(i).origin + ssrList.get(i).destination;
                                        for (int j = 0; j < Utils.bookingFlowSelectedavlblSsrs.size(); j++) {
                                            if (Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.isEmpty()) {
                                                if (Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.startsWith("D")
                                                        && Utils.bookingFlowSelectedavlblSsrs.get(j).origin != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).origin.isEmpty()
                                                        && Utils.bookingFlowSelectedavlblSsrs.get(j).destination != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).destination.isEmpty()) {

                                                    String alreadyExistorigintdestiCom = Utils.bookingFlowSelectedavlblSsrs.get(j).origin + Utils.bookingFlowSelectedavlblSsrs.get(j).destination;
                                                    // Same one-to-one claim rule as for manage booking,
                                                    // with the route used in place of the segment key.
                                                    if ((ssrList.get(i).passengerKey != null && !ssrList.get(i).passengerKey.isEmpty()) && Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey != null
                                                            && !Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey.isEmpty()
                                                            && ssrList.get(i).passengerKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey)
                                                            && origintdestiCom.equalsIgnoreCase(alreadyExistorigintdestiCom)
                                                            && ssrList.get(i).feeCode != null && !ssrList.get(i).feeCode.isEmpty()
                                                            && Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode.isEmpty()
                                                            && ssrList.get(i).feeCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode)
                                                            && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                                        ssrList.get(i).isAlreadyExist = true;
                                                        Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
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
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Group duty-free SSRs per code and passenger
                try {
                    // Groups the duty-free SSRs ("D" prefix) into lists, one entry per SSR code
                    // and passenger pair.
                    for (int i = 0; i < ssrList.size(); i++) {
                        boolean isFromManageBook = getIntent().getBooleanExtra("fromManageBook", false);
                        boolean isDutyFreeToAdd;
                        if (!isFromManageBook && (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || !"ModifyFlightReturn".equalsIgnoreCase(previousScreen))) {
                            // Outside manage booking every duty-free SSR is grouped. Inside it,
                            // only the SSRs not claimed in the first pass are grouped.
                            isDutyFreeToAdd = ssrList.get(i).ssrCode.startsWith("D");
                        } else {
                            isDutyFreeToAdd = ssrList.get(i).ssrCode.startsWith("D") && !ssrList.get(i).isAlreadyExist;
                        }
                        if (isDutyFreeToAdd) {
                            if (!lists.isEmpty()) {
                                // Looks for an existing group with the same code and passenger,
                                // compared case-insensitively.
                                List<SelecetdSsrsList> founds = new ArrayList<>();
                                for (int k = 0; k < lists.size(); k++) {
                                    if (lists.get(k).ssrCode.equalsIgnoreCase(ssrList.get(i).ssrCode) &&
                                            lists.get(k).passengerKey.equalsIgnoreCase(ssrList.get(i).passengerKey)) {
                                        founds.add(lists.get(k));
                                    }
                                }
                                if (!founds.isEmpty()) {
                                    for (int k = 0; k < lists.size(); k++) {
                                        if (lists.get(k).ssrCode.equalsIgnoreCase(ssrList.get(i).ssrCode)&&
                                                lists.get(k).passengerKey.equalsIgnoreCase(ssrList.get(i).passengerKey)) {
                                            // For a repeat, the group count grows by one, not by
                                            // the repeat's own count. Three of the same item that
                                            // each start at count 1 give x3.
                                            lists.get(k).count = lists.get(k).count + 1;
                                        }
                                    }
                                } else {
                                    SelecetdSsrsList sl = new SelecetdSsrsList();
                                    sl.ssrCode = ssrList.get(i).ssrCode;
                                    // A new group starts from the SSR's own count. Integer.valueOf
                                    // fails on a count that is not numeric, and that ends the
                                    // whole grouping step.
                                    sl.count = Integer.valueOf(ssrList.get(i).count);
                                    sl.passengerKey = ssrList.get(i).passengerKey;
                                    sl.origin = ssrList.get(i).origin;
                                    sl.destination = ssrList.get(i).destination;
                                    sl.flightNo = ssrList.get(i).flightNo;
                                    // The departure date of the first SSR in the group is kept,
                                    // and later repeats do not change it.
                                    sl.departureDate = ssrList.get(i).departure;
                                    lists.add(sl);
                                }
                            } else {
                                SelecetdSsrsList sl = new SelecetdSsrsList();
                                sl.ssrCode = ssrList.get(i).ssrCode;
                                sl.count = Integer.valueOf(ssrList.get(i).count);
                                sl.passengerKey = ssrList.get(i).passengerKey;
                                sl.origin = ssrList.get(i).origin;
                                sl.destination = ssrList.get(i).destination;
                                sl.flightNo = ssrList.get(i).flightNo;
                                sl.departureDate = ssrList.get(i).departure;
                                lists.add(sl);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Total amount per grouped duty-free SSR, from the passengers' fee charges
                try {
                    // Prices each group from the passenger's fee whose service charge code equals
                    // the fee's SSR code.
                    for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                        if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                            for (int j = 0; j < bookingData.data.booking.passengers.get(i).value.fees.size(); j++) {
                                if (bookingData.data.booking.passengers.get(i).value.fees != null
                                        && bookingData.data.booking.passengers.get(i).value.fees.size() > 0
                                        && bookingData.data.booking.passengers.get(i).value.fees.get(j).ssrCode != null
                                        && bookingData.data.booking.passengers.get(i).value.fees.get(j).ssrCode.startsWith("D")) {
                                    Booking.Services fee = bookingData.data.booking.passengers.get(i).value.fees.get(j);
                                    for (int k = 0; k < fee.serviceCharges.size(); k++) {
                                        Booking.ServiceCharge serviceCharge = fee.serviceCharges.get(k);
                                        if (fee.ssrCode.equalsIgnoreCase(serviceCharge.code)) {
                                            for (int m = 0; m < lists.size(); m++) {
                                                if (lists.get(m).ssrCode.equalsIgnoreCase(fee.ssrCode)
                                                        && lists.get(m).passengerKey.equalsIgnoreCase(bookingData.data.booking.passengers.get(i).key)) {
                                                    float amount = serviceCharge.amount;
                                                    // Total for the group is count times the unit
                                                    // charge, for example 3 x 2.5 = 7.5. The value is
                                                    // overwritten, not added, when more than one fee or
                                                    // charge matches.
                                                    lists.get(m).eachPassTotalAmount = lists.get(m).count.intValue() * amount;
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

                // Resets every flag on the shared earlier selection, not just the duty-free ones,
                // so the second pass starts clean for all SSR types.
                if (getIntent().getBooleanExtra("fromManageBook", false) || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                        || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    for (int i = 0; i < Utils.bookingFlowSelectedavlblSsrs.size(); i++) {
                        Utils.bookingFlowSelectedavlblSsrs.get(i).isAlreadyExist = false;
                    }
                }

                // Second pass: mark every SSR that was already on the booking before this change
                try {
                    // The second pass repeats the claim matching for every SSR type. Its result
                    // decides which SSRs the manage-booking comment loop skips.
                    if (getIntent().getBooleanExtra("fromManageBook", false) || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                            || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        boolean isFlightMod = getIntent().getBooleanExtra("fromManageBook", false);
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            isFlightMod = false;
                        }
                        if (isFlightMod) {
                            for (int i = 0; i < ssrList.size(); i++) {
                                ssrList.get(i).isAlreadyExist = false;
                                for (int j = 0; j < Utils.bookingFlowSelectedavlblSsrs.size(); j++) {
                                    if ((ssrList.get(i).segmentKey != null && !ssrList.get(i).segmentKey.isEmpty()) && (Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey.isEmpty()) && ssrList.get(i).segmentKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).segmentKey)
                                            && (ssrList.get(i).passengerKey != null && !ssrList.get(i).passengerKey.isEmpty()) && Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey.isEmpty() && ssrList.get(i).passengerKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey)) {
                                        // With fee codes on both sides the fee code must match.
                                        // Otherwise the match falls back to the SSR code, for
                                        // example seats and charges without a fee code.
                                        if (ssrList.get(i).feeCode != null && !ssrList.get(i).feeCode.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode.isEmpty()) {
                                            if (ssrList.get(i).feeCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode) && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                                ssrList.get(i).isAlreadyExist = true;
                                                Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
                                                break;
                                            }
                                        } else {
                                            if (ssrList.get(i).ssrCode != null && !ssrList.get(i).ssrCode.isEmpty()
                                                    && Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.isEmpty()) {
                                                if (ssrList.get(i).ssrCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode) && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                                    ssrList.get(i).isAlreadyExist = true;
                                                    Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            for (int i = 0; i < ssrList.size(); i++) {
                                ssrList.get(i).isAlreadyExist = false;
                                // An SSR without both origin and destination can never be claimed
                                // on a flight change, so it is always commented.
                                if (ssrList.get(i).origin != null && !ssrList.get(i).origin.isEmpty()
                                        && ssrList.get(i).destination != null && !ssrList.get(i).destination.isEmpty()) {
                                    String origintdestiCom = ssrList.get(i).origin + ssrList.get(i).destination;
                                    for (int j = 0; j < Utils.bookingFlowSelectedavlblSsrs.size(); j++) {
                                        if (Utils.bookingFlowSelectedavlblSsrs.get(j).origin != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).origin.isEmpty()
                                                && Utils.bookingFlowSelectedavlblSsrs.get(j).destination != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).destination.isEmpty()) {
                                            String alreadyExistorigintdestiCom = Utils.bookingFlowSelectedavlblSsrs.get(j).origin + Utils.bookingFlowSelectedavlblSsrs.get(j).destination;
                                            if ((ssrList.get(i).passengerKey != null && !ssrList.get(i).passengerKey.isEmpty()) && Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey != null
                                                    && !Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey.isEmpty()
                                                    && ssrList.get(i).passengerKey.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).passengerKey)
                                                    && origintdestiCom.equalsIgnoreCase(alreadyExistorigintdestiCom)) {
                                                if (ssrList.get(i).feeCode != null && !ssrList.get(i).feeCode.isEmpty()
                                                        && Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode.isEmpty()) {
                                                    if (ssrList.get(i).feeCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).feeCode)
                                                            && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                                        ssrList.get(i).isAlreadyExist = true;
                                                        Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
                                                        break;
                                                    }
                                                } else {
                                                    if (ssrList.get(i).ssrCode != null && !ssrList.get(i).ssrCode.isEmpty()
                                                            && Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode.isEmpty()) {
                                                        if (ssrList.get(i).ssrCode.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(j).ssrCode)
                                                                && !Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist) {
                                                            ssrList.get(i).isAlreadyExist = true;
                                                            Utils.bookingFlowSelectedavlblSsrs.get(j).isAlreadyExist = true;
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

                // Counts early check-in SSRs over both comment loops
                int early_check_in = 0;

                // Manage booking / flight change: comment only the SSRs that are new
                if (getIntent().getBooleanExtra("fromManageBook", false) || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                        || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    // Claimed SSRs are skipped, so in manage booking or a flight change only newly
                    // added items get comments.
                    for (int i = 0; i < ssrList.size(); i++) {
                        if (ssrList.get(i).isAlreadyExist) {
                            continue;
                        }
                        boolean flag = false;
                        Journeys.Ssrs ssrs = ssrList.get(i);
                        String code = ssrs.ssrCode;
                        String text = "";
                        // The first matching label wins, so the branch order counts. Baggage and
                        // meal checks run before the substring checks, and "seat" is tested before
                        // the other codes.
                        if (Utils.isSsrBaggageOrNot(code)) {
                            text = " Extra Baggage ";
                        } else if (code.equalsIgnoreCase("CB07")) {
                            text = " Extra Hand Baggage ";
                        } else if (code.equalsIgnoreCase("XBPT")) {
                            text = " Cross Airline Baggage & Transfers ";
                        } else if (!Utils.getMealsNameEng(this, code).isEmpty()) {
                            text = " Meal ";
                        } else if (code.contains("seat")) {
                            text = " Seat ";
                            // Seat comments show the seat designator in place of the synthetic
                            // "seat" code.
                            code = ssrs.seatDesignator;
                        } else if (code.contains("LOUC") || code.contains("LOUN")) {
                            text = " Lounge ";
                        } else if (code.contains("VIVA") || code.contains("VIV1") ||
                                code.contains("VIV2") || code.contains("VIVC")) {
                            text = " VIV Terminal Access ";
                        } else if (code.contains("PRRT")) {
                            text = " Priority Service ";
                        } else if (code.contains("EXST")) {
                            text = " Duo Seat ";
                        } else if (code.contains("CO2")) {
                            text = " Carbon Offset ";
                        } else if (code.contains("PCAR") ||
                                code.contains("PFL") || code.contains("PFLY")) {
                            early_check_in++;
                            text = " Early Check-in ";
                            flag = true;
                        } else if (code.contains("MINS")) {
                            text = " Insurance ";
                        } else if (code.contains("PCRT") || code.contains("PCRK") || code.contains("PCFK")) {
                            text = " PCRT Test Charge - EXTERNAL ";
                        } else if (code.contains("PCRI")) {
                            text = " PCRI Test Charge - EXTERNAL ";
                        } else if (code.equalsIgnoreCase("HMAD") || code.equalsIgnoreCase("HMAA")) {
                            text = " Meet & Assist ";
                        } else if (code.equalsIgnoreCase("HVIS")) {
                            text = " Visa Delivery & Immigration Support ";
                        } else if (code.equalsIgnoreCase("HSPC")) {
                            text = " Special Assistance ";
                        } else if (code.equalsIgnoreCase("WCHC") || code.equalsIgnoreCase("WCHS")
                                || code.equalsIgnoreCase("WCHR")) {
                            text = " Wheelchair Service ";
                        } else if (code.equalsIgnoreCase("SPEQ") || code.equalsIgnoreCase("MUSI")
                                || code.equalsIgnoreCase("TVS1") || code.equalsIgnoreCase("TVS2")
                                || code.equalsIgnoreCase("NSBG")) {
                            text = " Non-Standard Baggage ";
                        } else if (Utils.flyAHeadSettingDetailsResponseData != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null &&
                                !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                            for (String stringFlyAhead : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                if (stringFlyAhead != null && !stringFlyAhead.isEmpty()) {
                                    if (code.equalsIgnoreCase(stringFlyAhead)) {
                                        text = " FlyAhead ";
                                    }
                                }
                            }
                        }
                        if (flag) {
                            // Only the first early check-in entry writes anything. For PFLY it
                            // writes one comment per passenger whose type code is not "OTS", and
                            // otherwise it writes one booking-level comment.
                            if (early_check_in <= 1) {
                                if (code.equalsIgnoreCase("PFLY")){
                                    if (bookingData.data.booking.passengers!=null && bookingData.data.booking.passengers.size()>0){
                                        for (int j = 0; j < bookingData.data.booking.passengers.size(); j++) {
                                            if(!bookingData.data.booking.passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS")){
                                                String	text2 =	bookingData.data.booking.passengers.get(j).
                                                        value.name.first + " " + bookingData.data.booking.passengers.get(j).value.name.last + " has Selected Early Check-in - PFL at cost KWD 1.000";
                                                JSONObject commentObject = new JSONObject(); commentObject.put("type", "Default");
                                                commentObject.put("createdDate", dateText);
                                                commentObject.put("sendToBookingSource", "false");
                                                commentObject.put("text", text2);
                                                jsonArray.put(commentObject); }
                                        }
                                    }
                                }else{
                                    JSONObject commentObject = new JSONObject();
                                    commentObject.put("type", "Default");
                                    commentObject.put("createdDate", dateText);
                                    commentObject.put("sendToBookingSource", "false");
                                    commentObject.put("text", "Selected Early Check-in - PFL at cost KWD 1.000");
                                    jsonArray.put(commentObject);
                                }
                            }
                            // Early check-in never falls through to the per-passenger SSR comment.
                            continue;
                        }

                        try {
                            if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                                for (int j = 0; j < bookingData.data.booking.passengers.size(); j++) {
                                    // Duty-free codes are left out here because they are commented
                                    // once per passenger in the summary further down.
                                    if (!code.startsWith("D") && ssrs.passengerKey != null && ssrs.passengerKey.equalsIgnoreCase(bookingData.data.booking.passengers.get(j).key)) {
                                        // The name is built from title, first and last. The
                                        // new-booking loop uses name.toString() instead.
                                        String name = bookingData.data.booking.passengers.get(j).value.name.title + " " + bookingData.data.booking.passengers.get(j).value.name.first + " " + bookingData.data.booking.passengers.get(j).value.name.last;
                                        if (code.equalsIgnoreCase("PCRT")) {
                                            JSONObject commentObject = new JSONObject();
                                            commentObject.put("type", "Default");
                                            commentObject.put("createdDate", dateText);
                                            commentObject.put("sendToBookingSource", "false");
                                            commentObject.put("text", name + " purchased" + " PCRT SSR and Notes: " + ssrs.note + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                            jsonArray.put(commentObject);
                                        } else if (code.equalsIgnoreCase("PCFK") || (code.equalsIgnoreCase("PCRK") && ssrs.note != null)) {
                                            JSONObject commentObject = new JSONObject();
                                            commentObject.put("type", "Default");
                                            commentObject.put("createdDate", dateText);
                                            commentObject.put("sendToBookingSource", "false");
                                            commentObject.put("text", name + " purchased" + " PCRT SSR and Notes: " + ssrs.note + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                            jsonArray.put(commentObject);
                                        } else if (code.equalsIgnoreCase("PCRI") && ssrs.note != null) {
                                            JSONObject commentObject = new JSONObject();
                                            commentObject.put("type", "Default");
                                            commentObject.put("createdDate", dateText);
                                            commentObject.put("sendToBookingSource", "false");
                                            commentObject.put("text", name + " purchased" + " PCRI SSR and Notes: " + ssrs.note + ")" + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                            jsonArray.put(commentObject);
                                        } else if (code.equalsIgnoreCase("PCRH") && ssrs.note != null) {
                                            JSONObject commentObject = new JSONObject();
                                            commentObject.put("type", "Default");
                                            commentObject.put("createdDate", dateText);
                                            commentObject.put("sendToBookingSource", "false");
                                            commentObject.put("text", name + " purchased" + " PCRH SSR and Notes: " + ssrs.note + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                            jsonArray.put(commentObject);
                                        } else if (!code.equalsIgnoreCase("CO2")) {
                                            JSONObject commentObject = new JSONObject();
                                            commentObject.put("type", "Default");
                                            commentObject.put("createdDate", dateText);
                                            commentObject.put("sendToBookingSource", "false");
                                            commentObject.put("text", name + " purchased " + text + "SSR Codes " + code + " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo);
                                            jsonArray.put(commentObject);

                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Second comment loop, for the other flows. It comments every SSR in the list
                // without using the claim flags.
                if (!getIntent().getBooleanExtra("fromManageBook", false)
                        && !("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && "ModifyFlightReturn".equalsIgnoreCase(previousScreen))) {
                    for (int i = 0; i < ssrList.size(); i++) {
                        JSONObject commantObject = new JSONObject();
                        boolean flag = false;
                        Journeys.Ssrs ssrs = ssrList.get(i);
                        String code = ssrs.ssrCode;
                        // Logs each SSR code that this loop handles.
                        Utils.e("BookingConfirmationActi", "callAddCommentinBookingAPI:ssrCode----> " + code);
                        String text = "";
                        if (Utils.isSsrBaggageOrNot(code)) {
                            text = " Extra Baggage ";
                        } else if (code.equalsIgnoreCase("CB07")) {
                            text = " Extra Hand Baggage ";
                        } else if (code.equalsIgnoreCase("XBPT")) {
                            text = " Cross Airline Baggage & Transfers ";
                        } else if (!Utils.getMealsNameEng(this, code).isEmpty()) {
                            text = " Meal ";
                        } else if (code.contains("seat")) {
                            text = " Seat ";
                            code = ssrs.seatDesignator;
                        } else if (code.contains("LOUC") || code.contains("LOUN")) {
                            text = " Lounge ";
                        } else if (code.contains("VIVA") || code.contains("VIV1") ||
                                code.contains("VIV2") || code.contains("VIVC")) {
                            text = " VIV Terminal Access ";
                        } else if (code.contains("PRRT")) {
                            text = " Priority Service ";
                        } else if (code.contains("EXST")) {
                            text = " Duo Seat ";
                        } else if (code.contains("CO2")) {
                            text = " Carbon Offset ";
                        } else if (code.contains("PCAR") ||
                                code.contains("PFL") || code.contains("PFLY")) {
                            early_check_in++;
                            text = " Early Check-in ";
                            flag = true;
                        } else if (code.contains("MINS")) {
                            text = " Insurance ";
                        } else if (code.contains("PCRT") || code.contains("PCRK") || code.contains("PCFK")) {
                            text = " PCRT Test Charge - EXTERNAL ";
                        } else if (code.contains("PCRI")) {
                            text = " PCRI Test Charge - EXTERNAL ";
                        } else if (code.equalsIgnoreCase("HMAD") || code.equalsIgnoreCase("HMAA")) {
                            text = " Meet & Assist ";
                        } else if (code.equalsIgnoreCase("HVIS")) {
                            text = " Visa Delivery & Immigration Support ";
                        } else if (code.equalsIgnoreCase("HSPC")) {
                            text = " Special Assistance ";
                        } else if (code.equalsIgnoreCase("WCHC") || code.equalsIgnoreCase("WCHS")
                                || code.equalsIgnoreCase("WCHR")) {
                            // This loop takes the wheelchair and non-standard baggage labels from
                            // string resources, so their text follows the app's resources.
                            text = " " + getString(R.string.wheelchair_service);
                        } else if (code.equalsIgnoreCase("SPEQ") || code.equalsIgnoreCase("MUSI")
                                || code.equalsIgnoreCase("TVS1") || code.equalsIgnoreCase("TVS2")
                                || code.equalsIgnoreCase("NSBG")) {
                            text = " " + getString(R.string.non_standard_baggage_text);
                        } else if (Utils.flyAHeadSettingDetailsResponseData != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null &&
                                !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                            for (String stringFlyAhead : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                if (stringFlyAhead != null && !stringFlyAhead.isEmpty()) {
                                    if (code.equalsIgnoreCase(stringFlyAhead)) {
                                        text = " FlyAhead ";
                                    }
                                }
                            }
                        }
                        if (flag) {
                            if (early_check_in <= 1) {
                                // The early check-in text comes from the singleton when it has
                                // been set, or the fixed PFL text when it is null or empty.
                                String parkAndFlyText = SingeltonClass.Instance().getParkAndFlyText();
                                if (parkAndFlyText == null || TextUtils.isEmpty(parkAndFlyText)) {
                                    parkAndFlyText = "Selected Early Check-in - PFL at cost KWD 1.000";
                                }
                                // contains("PFLY") here, where the first loop uses
                                // equalsIgnoreCase.
                                if (code.contains("PFLY")){
                                    if (bookingData.data.booking.passengers!=null && bookingData.data.booking.passengers.size()>0){
                                        for (int j = 0; j < bookingData.data.booking.passengers.size(); j++) {
                                            if(!bookingData.data.booking.passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS")){
                                                String	text2 =	bookingData.data.booking.passengers.get(j).
                                                        value.name.first + " " + bookingData.data.booking.passengers.get(j).value.name.last + " has " + parkAndFlyText;
                                                JSONObject commentObject = new JSONObject(); commentObject.put("type", "Default");
                                                commentObject.put("createdDate", dateText);
                                                commentObject.put("sendToBookingSource", "false");
                                                commentObject.put("text", text2);
                                                jsonArray.put(commentObject); }
                                        }
                                    }
                                }else{
                                    // commantObject is created per iteration, so each
                                    // booking-level early check-in comment is its own object.
                                    commantObject.put("type", "Default");
                                    commantObject.put("createdDate", dateText);
                                    commantObject.put("sendToBookingSource", "false");
                                    commantObject.put("text", parkAndFlyText);
                                    jsonArray.put(commantObject);
                                }
                            }
                            continue;
                        }

                        try {
                            if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                                for (int j = 0; j < bookingData.data.booking.passengers.size(); j++) {
                                    if (!code.startsWith("D") && ssrs.passengerKey != null && ssrs.passengerKey.equalsIgnoreCase(bookingData.data.booking.passengers.get(j).key)) {
                                        Utils.e("BookingConfirmationActi", "callAddCommentinBookingAPI:note---> " + ssrs.note);
                                        String name = bookingData.data.booking.passengers.get(j).value.name.toString();
                                        JSONObject commentObject = new JSONObject();
                                        commentObject.put("type", "Default");
                                        commentObject.put("createdDate", dateText);
                                        commentObject.put("sendToBookingSource", "false");
                                        // Test-charge codes with a note get a comment carrying the
                                        // note. Without a note they fall to the generic
                                        // "purchased" text.
                                        if ((code.contains("PCRT") || code.contains("PCFK") || code.contains("PCRK")) && ssrs.note != null) {
                                            commentObject.put("text", name + " purchased" + " PCRT SSR and Notes: " + ssrs.note + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                        } else if (code.contains("PCRI") && ssrs.note != null) {
                                            commentObject.put("text", name + " purchased" + " PCRI SSR and Notes: " + ssrs.note + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                        } else if (code.contains("PCRH") && ssrs.note != null) {
                                            commentObject.put("text", name + " purchased" + " PCRH SSR and Notes: " + ssrs.note + ", " + code +
                                                    " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo + " ");
                                        } else {
                                            commentObject.put("text", name + " purchased " + text + "SSR Codes " + code + " for " + ssrs.origin + " - " + ssrs.destination + " " + ssrs.flightNo);
                                        }
                                        jsonArray.put(commentObject);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Builds one duty-free summary per booking passenger, in passenger order, joining
                // that passenger's groups.
                for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                    float amnt = 0;
                    DutyFreeSelectedPassengers dfp = new DutyFreeSelectedPassengers();
                    String fnlCommt = "";
                    String originANdDestiTionAndFlightDetail = "";
                    for (int j = 0; j < lists.size(); j++) {
                        if (bookingData.data.booking.passengers.get(i).key.equalsIgnoreCase(lists.get(j).passengerKey)) {
                            if (lists.get(j).ssrCode.startsWith("D")) {
                                // Items are joined as " CODE xN", for example " D001 x2 D002 x1".
                                fnlCommt = fnlCommt + " " + lists.get(j).ssrCode + " x" + lists.get(j).count;
                                // Only the last group's route, date and flight are kept for the
                                // passenger.
                                originANdDestiTionAndFlightDetail = lists.get(j).origin + " - " + lists.get(j).destination + lists.get(j).departureDate + ", flight:" + lists.get(j).flightNo + lists.get(j).origin + " - " + lists.get(j).destination;
                                dfp.passengerKey = lists.get(j).passengerKey;
                                // Adds up each group's total, for example 7.5 + 2.0 = 9.5 for the
                                // passenger.
                                amnt = amnt + lists.get(j).eachPassTotalAmount;
                            }
                        }
                    }
                    dfp.ssrCodeComment = fnlCommt;
                    dfp.orginDestiFlight = originANdDestiTionAndFlightDetail;
                    dfp.totalAmount = amnt;
                    dutyFreeSelectedPassengersList.add(dfp);
                }
                // A passenger with no duty-free groups has a null passengerKey and gets no
                // comment.
                for (int i = 0; i < dutyFreeSelectedPassengersList.size(); i++) {
                    try {
                        if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                            for (int j = 0; j < bookingData.data.booking.passengers.size(); j++) {
                                if (dutyFreeSelectedPassengersList.get(i).passengerKey != null && dutyFreeSelectedPassengersList.get(i).passengerKey.equalsIgnoreCase(bookingData.data.booking.passengers.get(j).key)) {
                                    String name = bookingData.data.booking.passengers.get(j).value.name.toString();
                                    JSONObject commentObject1 = new JSONObject();
                                    commentObject1.put("type", "Default");
                                    commentObject1.put("createdDate", dateText);
                                    commentObject1.put("sendToBookingSource", "false");
                                    // Cost is the booking currency code joined straight to the
                                    // float, for example "KWD9.5".
                                    commentObject1.put("text", name + " purchased " + "Addon:'J9 Shop & Duty Free' " + "Journey:" + dutyFreeSelectedPassengersList.get(i).orginDestiFlight + " with \nItems:" + dutyFreeSelectedPassengersList.get(i).ssrCodeComment + ",Cost:"+bookingData.data.booking.currencyCode + dutyFreeSelectedPassengersList.get(i).totalAmount);
                                    jsonArray.put(commentObject1);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Infant comments are only added in the manage-booking flow.
                if (getIntent().getBooleanExtra("fromManageBook", false)) {
                    JSONObject commentObject;
                    String name;
                    String text;
                    for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                        if (passenger.value.infant != null && passenger.value.infant.fees != null && !passenger.value.infant.fees.isEmpty()) {
                            for (Booking.Services ssrList1 : passenger.value.infant.fees) {
                                // Only INFT fees with a flight reference are commented.
                                if (ssrList1.code != null && !ssrList1.code.isEmpty() && ssrList1.code.equalsIgnoreCase("INFT")
                                        && ssrList1.flightReference != null && !ssrList1.flightReference.isEmpty()) {
                                    // An infant already selected for this flight gets no new comment
                                    boolean isEligbileCommentForInfantPax = true;
                                    // An infant already listed for this passenger and flight in
                                    // the earlier selection gets no comment. If the selection is
                                    // null or empty, every INFT fee gets a comment.
                                    if (Utils.bookingFlowSelectedInfantDetails!=null && Utils.bookingFlowSelectedInfantDetails.size()>0){
                                        for (BookingFlowSelectedInfantDetails infantDetails: Utils.bookingFlowSelectedInfantDetails) {
                                            if (infantDetails.passengerKey!=null && !infantDetails.passengerKey.isEmpty() && infantDetails.flightReference!=null && !infantDetails.flightReference.isEmpty()
                                                    && passenger.key.equalsIgnoreCase(infantDetails.passengerKey) && ssrList1.flightReference.equalsIgnoreCase(infantDetails.flightReference)) {
                                                isEligbileCommentForInfantPax = false;
                                                break;
                                            }
                                        }
                                    }
                                    if (isEligbileCommentForInfantPax){
                                        name = passenger.value.name.title + " " + passenger.value.name.first + " " + passenger.value.name.last;
                                        commentObject = new JSONObject();
                                        commentObject.put("type", "Default");
                                        commentObject.put("createdDate", dateText);
                                        commentObject.put("sendToBookingSource", "false");
                                        text = name + " purchased " + " add an infant SSR Codes " + ssrList1.code + " for " + ssrList1.flightReference;
                                        commentObject.put("text", text);
                                        jsonArray.put(commentObject);
                                    }
                                }
                            }
                        }
                    }

                }
                // A pending fly-ahead drop message is sent once. It is cleared as soon as it is
                // read, so a later call does not send it again.
                if (Utils.flyaheadDroppedSsrCommentWhenCheckBoxCliked != null && !Utils.flyaheadDroppedSsrCommentWhenCheckBoxCliked.isEmpty()) {
                    JSONObject commentObject1 = new JSONObject();
                    commentObject1.put("type", "Default");
                    commentObject1.put("createdDate", dateText);
                    commentObject1.put("sendToBookingSource", "false");
                    commentObject1.put("text", Utils.flyaheadDroppedSsrCommentWhenCheckBoxCliked);
                    Utils.flyaheadDroppedSsrCommentWhenCheckBoxCliked = "";

                    jsonArray.put(commentObject1);
                }
                // If building the comments throws, "comments" may be missing, yet the POST below
                // still goes out with whatever jsonObject holds.
                jsonObject.put("comments", jsonArray);
                Utils.e("TAG", "testData:jsonObject--> " + jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The response is routed to listener under the tags "TravelExtra" and "comment".
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this,
                    listener, "TravelExtra", "comment");
        } catch (Exception e) {

            e.printStackTrace();
        }

    }



    private void getCArbonComment(List<CarbonFootPrintConfirm.Bookingcomment> bookingcomment, String pnrVal) {
        JSONArray jsonArray = new JSONArray();
        String Url = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("recordLocator", pnrVal);
            // Every comment gets the same device-local date in yyyy-MM-dd format, with English
            // digits forced by Locale.ENGLISH whatever the device language.
            String currentTimeStamp = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            for (int i = 0; i < bookingcomment.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("type", bookingcomment.get(i).getType());
                obj.put("createdDate", currentTimeStamp);
                // The string "false" is sent, not a JSON boolean.
                obj.put("sendToBookingSource", "false");
                obj.put("text", bookingcomment.get(i).getText());
                jsonArray.put(obj);
            }

            jsonObject.put("comments", jsonArray);
            Utils.e("TAG", "testData:jsonObject--> " + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent even if building the body threw part-way, so the server can receive
        // a body missing recordLocator or comments.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(Url, jsonObject,"POST", this, listener, "TravelExtra","comment");

    }



    public void checkPcrAvailable() {
        int c = 0;

        try {
            // A null anywhere in the booking, journey, segment or passenger-segment chain lands in
            // the catch below, so c keeps whatever it had counted so far and the text and
            // visibility updates still run with that partial count.
            for (Journeys joruneyarray : bookingData.data.booking.journeys) {
                for (Journeys.segments flightseg : joruneyarray.segments) {
                    for (Journeys.PassengerSegment pass_seg : flightseg.passengerSegment) {

                        if (pass_seg.value.ssrs != null && pass_seg.value.ssrs.size() > 0) {
                            for (Journeys.Ssrs ssrs : pass_seg.value.ssrs) {
                                // Only the four codes PCRT, PCRI, PCFK and PCRK are counted, and
                                // only when they carry a note, so a matching SSR with a null note
                                // adds nothing.
                                if (ssrs.ssrCode.equals("PCRT") || ssrs.ssrCode.equals("PCRI") || ssrs.ssrCode.equals("PCFK") || ssrs.ssrCode.equals("PCRK")) {
                                    if (ssrs.note != null) {
                                        Utils.e("BookingConfirmationActi", "checkPcrAvailable:ssrCode--> " + ssrs.ssrCode);
                                        Utils.e("BookingConfirmationActi", "checkPcrAvailable:note --->" + ssrs.note);


                                        c = c + 1;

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


        // The generic count string is set first, then replaced for Arabic, which has a separate
        // singular form when c is 1 and a plural form for every other count, zero included.
        booking_confirm_pcmr_count_tv.setText(String.format(getResources().getString(R.string.pcr_passengers_count), c ));
        if (languagetype != null) {
            if (languagetype.equals("ar")) {
                if (c == 1) {
                    booking_confirm_pcmr_count_tv.setText(String.format(getResources().getString(R.string.mng__1_x_passengers_single), c ));
                } else {
                    booking_confirm_pcmr_count_tv.setText(String.format(getResources().getString(R.string._mng_1_x_passengers), c ));
                }
            }
        }
        if(c> 0){
            booking_confirm_pcmr_ll.setVisibility(View.VISIBLE);
        }else {

            booking_confirm_pcmr_ll.setVisibility(View.GONE);
        }

        // Must run after the count-based visibility above, because checkSsrcount resets the panel
        // to GONE and then decides visibility again from the singleton's PCRT server list.
        checkSsrcount(c);
        Utils.e("BookingConfirmationActi", "checkPcrAvailable:c--> " + c);

    }



    private void callCurrencyConverter() {
        float totalamnt = 0, taxAmt = 0;
        // Infant totals and taxes are added only when the infant breakdown exists; otherwise both
        // stay 0.
        if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
            totalamnt = bookingData.data.booking.breakdown.passengerTotals.infant.total;
            taxAmt = bookingData.data.booking.breakdown.passengerTotals.infant.taxes;
        }
        // totalfare is overwritten here but never read in this method; the conversion request
        // below uses Utils.totalAmount and Utils.currency instead.
        totalfare = Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount + bookingData.data.booking.breakdown.journeyTotals.totalTax + totalamnt + taxAmt));
        // The target currency is always KWD; the source currency and amount come from the shared
        // Utils fields, so both must be set before this call.
        String currencyConverterUrl = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + Utils.currency + "&ToCurrencyCode=KWD&Amount=" + Utils.totalAmount;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(currencyConverterUrl, null, "GET", this, listener, "PaymentDetails", "CurrencyConverter");

    }


    private String getFaretypes(String product) {
        // Any product code that is not BU, EE, EV or EL falls back to "Premium Economy". A null
        // product throws, because switching on a null String throws.
        String BuzLebel = "Premium Economy";

        switch (product) {
            case "BU":
                BuzLebel = "Business";
                break;
            case "EE":
                BuzLebel = "Economy Extra";
                break;
            case "EV":
                BuzLebel = "Economy Value";
                break;
            case "EL":
                BuzLebel = "Economy Light";

                break;

        }

        return BuzLebel;


    }

    /**
     * The c argument is never read: panel visibility here depends only on whether the singleton's
     * PCRT server list is non-empty, and this overrides the visibility checkPcrAvailable just set
     * from its own count.
     */
    private void checkSsrcount(int c) {
        booking_confirm_pcmr_ll.setVisibility(View.GONE);
        if (SingeltonClass.Instance().getPcrtServerlist().size() > 0) {
            booking_confirm_pcmr_ll.setVisibility(View.VISIBLE);
        }


    }

    private void setupClevertap(String kwdprice, double tprice) {
        Utils.d("BookingConfirmationActi", "setupClevertap() called with: " + "kwdprice = [" + kwdprice + "], tprice = [" + tprice + "]");

        try {
            // Purchase logging runs only for one or two journeys; three or more journeys skip it
            // without any error.
            if (bookingData.data.booking.journeys.size() == 1) {
                logPurchasedEvent(bookingData.data.booking.journeys.get(0).designator.origin, bookingData.data.booking.journeys.get(0).designator.destination,
                        "", "", Utils.currency, tprice);
            } else if (bookingData.data.booking.journeys.size() == 2) {

                logPurchasedEvent(bookingData.data.booking.journeys.get(0).designator.origin, bookingData.data.booking.journeys.get(0).designator.destination,
                        bookingData.data.booking.journeys.get(1).designator.origin, bookingData.data.booking.journeys.get(1).designator.destination,
                        Utils.currency, tprice);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String triptype = "";

            ArrayList<String> onwardExtrasArray = new ArrayList<>();
            ArrayList<String> returnExtrasArray = new ArrayList<>();

            // "Return" needs at least two journeys where the second exactly reverses the first,
            // ignoring case, for example KWI to DXB then DXB to KWI. Any other shape with two or
            // more journeys counts as "Multi City".
            if (bookingData.data.booking.journeys.size() == 1) {//Single flight
                triptype = "One Way";
            } else if (bookingData.data.booking.journeys.size() > 1
                    && bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination)
                    && bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin)) {
                triptype = "Return";
            } else {
                triptype = "Multi City";
            }


            boolean fromManageBook = getIntent().getBooleanExtra("fromManageBook", false);

            String meal = "";
            String meal2 = "";


            // Meals are summed per name, so ["Veg","Veg","Chicken"] gives " , Veg X 2 , Chicken X
            // 1" in HashSet iteration order, which is not guaranteed. replaceFirst later removes
            // only the first comma and leaves the leading spaces.
            Set<String> uniqueWords = new HashSet<String>(mealarr1);
            for (String word : uniqueWords) {
                String temp = word + " X " + Collections.frequency(mealarr1, word);
                meal = meal + " , " + temp;
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + word + ": " + Collections.frequency(mealarr1, word));

            }
            Set<String> uniqueWords2 = new HashSet<String>(mealarr2);
            for (String word : uniqueWords2) {
                String temp = word + " X " + Collections.frequency(mealarr2, word);
                meal2 = meal2 + " , " + temp;
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + word + ": " + Collections.frequency(mealarr2, word));

            }

            SharedPreferences preferences = getSharedPreferences("MYpref", MODE_PRIVATE);
            preferences.getString("policynumber", null);

            float totalamnt = 0, taxAmt = 0;
            if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
                totalamnt = bookingData.data.booking.breakdown.passengerTotals.infant.total;
                taxAmt = bookingData.data.booking.breakdown.passengerTotals.infant.taxes;
            }

            // This is the same fare formula as callCurrencyConverter: journey amount plus journey
            // tax plus infant total and infant tax.
            totalfare = Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount + bookingData.data.booking.breakdown.journeyTotals.totalTax + totalamnt + taxAmt));

            Map<String, Object> clevertapEvent = new HashMap<>();

            clevertapEvent.put("PNR Number", pnr_number);
            clevertapEvent.put("Trip Type", triptype);
            clevertapEvent.put("Currency", bookingData.data.booking.currencyCode);
            clevertapEvent.put("Total Fare (Local Currency)", Utils.currency + " " + Utils.showPrice(Utils.totalAmount));

            String amounttoToClevFormat = Utils.amountToClevertapFormat(kwdprice, "");
            clevertapEvent.put("Total Fare (KWD)", amounttoToClevFormat);
            clevertapEvent.put("Onward Flight Origin", bookingData.data.booking.journeys.get(0).designator.origin);
            clevertapEvent.put("Onward Flight Destination", bookingData.data.booking.journeys.get(0).designator.destination);
            clevertapEvent.put("Onward Origin Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin));
            clevertapEvent.put("Onward Destination Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.destination));
            // The UTC timestamp is parsed here without the trailing 'Z' pattern, while the
            // day-of-week line below uses a pattern that includes 'Z'. Both depend on how
            // Utils.changeDateformatEng handles each pattern.
            clevertapEvent.put("Departure Date", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
            clevertapEvent.put("Departure Day of the week", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
            clevertapEvent.put("Onward Flight Time (Departure)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
            clevertapEvent.put("Onward Flight Time (Arrival)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));

            // The cabin class is taken only from the first fare of the first segment. For a
            // Business booking, no "Flight Fare Option" key is sent.
            if (bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass != null && bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                clevertapEvent.put("Onward Cabin Class", "Business ");
            } else {
                clevertapEvent.put("Onward Cabin Class", "Economy");
                clevertapEvent.put("Onward Flight Fare Option", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
            }

            if (TextUtils.isEmpty(seat_on)) {
                clevertapEvent.put("Onward Flight Seat", "No");

            } else {
                clevertapEvent.put("Onward Flight Seat", seat_on.replaceFirst(",", ""));
                onwardExtrasArray.add("Seat");
            }

            if (TextUtils.isEmpty(meal)) {
                clevertapEvent.put("Onward Flight Meal", "No");
            } else {
                clevertapEvent.put("Onward Flight Meal", meal.replaceFirst(",", ""));
                onwardExtrasArray.add("Meal");
            }

            if (TextUtils.isEmpty(loungeName)) {
                clevertapEvent.put("Onward Flight Lounge", "No");
            } else {
                clevertapEvent.put("Onward Flight Lounge", "Yes");
                onwardExtrasArray.add("Lounge");
            }

            if (TextUtils.isEmpty(vivloungeName)) {
                clevertapEvent.put("Onward Flight VIV Lounge", "No");
            } else {
                clevertapEvent.put("Onward Flight VIV Lounge", "Yes");
                // A VIV lounge adds "Lounge" again, so a journey with both lounge types lists
                // "Lounge" twice among its extras.
                onwardExtrasArray.add("Lounge");
            }

            if (bag_count1 > 0) {
                clevertapEvent.put("Onward Flight Baggage", bag_count1 + " X " + baggageName);
                onwardExtrasArray.add("Baggage");
            } else {
                clevertapEvent.put("Onward Flight Baggage", "No");
            }

            // The onward "Yes" and "No" values go under different keys, "Park n Fly" and "Early
            // Check-in", while the return side uses "Early Check-in" for both. One flag,
            // park_fly_avai, drives both journeys.
            if (park_fly_avai) {
                clevertapEvent.put("Onward Flight Park n Fly", "Yes");
                onwardExtrasArray.add("Early Check-in");
            } else {
                clevertapEvent.put("Onward Flight Early Check-in", "No");
            }
            if (TextUtils.isEmpty(priorityName)) {
                clevertapEvent.put("Onward Flight Priority Service", "No");
            } else {
                clevertapEvent.put("Onward Flight Priority Service", "Yes");
                onwardExtrasArray.add("Priority Service");
            }

            if (bookingData.data.booking.journeys.size() > 1) { //Multiple flight

                clevertapEvent.put("Return Date", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
                clevertapEvent.put("Return day of the week", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                clevertapEvent.put("Return Flight Time (Departure)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
                clevertapEvent.put("Return Flight Time (Arrival)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));

                clevertapEvent.put("Return Flight Origin", bookingData.data.booking.journeys.get(1).designator.origin);
                clevertapEvent.put("Return Flight Destination", bookingData.data.booking.journeys.get(1).designator.destination);
                clevertapEvent.put("Return Origin Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
                clevertapEvent.put("Return Destination Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));

                // The duration runs from the first journey's departure to the second journey's
                // arrival, each taken from its first leg. For a single journey the value is the
                // number 0, not a string.
                clevertapEvent.put("Trip Duration (for return booking)", Utils.print2datesDifferences(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc));


                if (bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass != null && bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                    clevertapEvent.put("Return Cabin Class", "Business ");
                } else {
                    clevertapEvent.put("Return Cabin Class", "Economy");
                    clevertapEvent.put("Return Flight Fare Option", Utils.getClassName(bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass));
                }
                if (TextUtils.isEmpty(seat_on2)) {
                    clevertapEvent.put("Return Flight Seat", "No");
                } else {
                    clevertapEvent.put("Return Flight Seat", seat_on2.replaceFirst(",", ""));
                    returnExtrasArray.add("Seat");

                }
                if (TextUtils.isEmpty(meal2)) {
                    clevertapEvent.put("Return Flight Meal", "No");
                } else {
                    clevertapEvent.put("Return Flight Meal", meal2.replaceFirst(",", ""));
                    returnExtrasArray.add("Meal");

                }

                if (TextUtils.isEmpty(loungeName2)) {
                    clevertapEvent.put("Return Flight Lounge", "No");
                } else {
                    clevertapEvent.put("Return Flight Lounge", "Yes");
                    returnExtrasArray.add("Lounge");
                }

                if (TextUtils.isEmpty(vivloungeName2)) {
                    clevertapEvent.put("Return Flight VIV Lounge", "No");
                } else {
                    clevertapEvent.put("Return Flight VIV Lounge", "Yes");
                    returnExtrasArray.add("Lounge");
                }
                if (bag_count2 > 0) {
                    clevertapEvent.put("Return Flight Baggage", bag_count2 + " X " + baggageName2);
                    returnExtrasArray.add("Baggage");
                } else {
                    clevertapEvent.put("Return Flight Baggage", "No");
                }

                if (park_fly_avai) {
                    clevertapEvent.put("Return Flight Early Check-in", "Yes");
                    returnExtrasArray.add("Early Check-in");
                } else {
                    clevertapEvent.put("Return Flight Early Check-in", "No");
                }
                if (TextUtils.isEmpty(priorityName2)) {
                    clevertapEvent.put("Return Flight Priority Service", "No");
                } else {
                    clevertapEvent.put("Return Flight Priority Service", "Yes");
                    returnExtrasArray.add("Priority");
                }

                // Only a value of exactly 1 counts as added; a count above 1 is reported as "No".
                if (return_pcrt == 1) {
                    returnExtrasArray.add("PCRT");
                    clevertapEvent.put("PCRT Added (Return)", "Yes");
                } else {
                    clevertapEvent.put("PCRT Added (Return)", "No");
                }

            } else {
                clevertapEvent.put("Trip Duration (for return booking)", 0);
            }
            if (insuAva) {
                clevertapEvent.put("Insurance", "Yes");
                onwardExtrasArray.add("Insurance");

            } else {
                clevertapEvent.put("Insurance", "No");
            }

            if (carbon_offset_avai) {
                clevertapEvent.put("Carbon Offset", "Yes");
                onwardExtrasArray.add("Carbon Offset");
            } else {
                clevertapEvent.put("Carbon Offset", "No");
            }
            // This runs before onward_pcrt is read below, since the value read depends on whatever
            // checkPcrAvailableClev leaves in that field.
            checkPcrAvailableClev();

            if (onward_pcrt == 1) {
                onwardExtrasArray.add("PCRT");
                clevertapEvent.put("PCRT Added (Onward)", "Yes");
            } else {
                clevertapEvent.put("PCRT Added (Onward)", "No");
            }

            // Bookings from manage-booking send only the "done" event. New bookings also send an
            // onward event, plus a return event when there is more than one journey.
            if (fromManageBook) {
                moEngageBookingDone(kwdprice, tprice);
            } else {
                MoEngageBookingOnward(kwdprice, tprice);
                if (bookingData.data.booking.journeys.size() > 1) {
                    moEngageBookingReturn(kwdprice, tprice);
                }
                moEngageBookingDone(kwdprice, tprice);
            }

            setupCleverTapUserProfile();

            adjustBookingDone(kwdprice);
            // The extras lists become comma-separated text by removing the brackets from
            // List.toString, for example "[Seat, Meal]" becomes "Seat, Meal". An item that itself
            // contains a bracket would be altered too.
            setUpPurchaseSuccess(onwardExtrasArray.toString().replace("[", "").replace("]", ""), returnExtrasArray.toString().replace("[", "").replace("]", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupHuaweiKit();
    }



    private void setupHuaweiKit() {

        try {
            // Bookings with zero or more than two journeys report nothing here.
            if (bookingData.data.booking.journeys.size() == 1) {
                String type = "OW";
                String origin = bookingData.data.booking.journeys.get(0).designator.origin;
                String destination = bookingData.data.booking.journeys.get(0).designator.destination;
                String departure = bookingData.data.booking.journeys.get(0).designator.departure;
                huaweiPurDone(departure, departure, origin, destination, type);
            } else if (bookingData.data.booking.journeys.size() == 2) {

                String origin = bookingData.data.booking.journeys.get(0).designator.origin;
                String destination = bookingData.data.booking.journeys.get(0).designator.destination;
                String originRT = bookingData.data.booking.journeys.get(1).designator.origin;
                String destinationRT = bookingData.data.booking.journeys.get(1).designator.destination;
                String departure = bookingData.data.booking.journeys.get(0).designator.departure;

                // Two journeys count as a round trip only when each leg's ends mirror the other's,
                // compared ignoring case, e.g. KWI-DXB then DXB-KWI; anything else is tagged "MT".
                if (origin.equalsIgnoreCase(destinationRT) && originRT.equalsIgnoreCase(destination)) {
                    String type = "RT";
                    huaweiPurDone(departure, departure, origin, destination, type);
                } else {
                    String type = "MT";
                    huaweiPurDone(departure, departure, origin, destination, type);
                }
            }
        }catch (Exception e)
        {e.printStackTrace();}
    }


    /**
     * Builds and logs one analytics purchase event with an item per journey; any exception skips
     * the event entirely.
     */
    private void setUpPurchaseSuccess( String prodclasstype, String prodclasstype2)
    {
        try
        {

            String transactionID = "", clientID = "", affiliation = "", currency = "";
            double value = 0.0;
            double tax = 0.0;
            double shipping = 0.0;
            double price=0.0;



            ArrayList<Bundle> jasonItemsList = new ArrayList<>();
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++)
            {
                Bundle item = new Bundle();

                // Only the first segment and its first fare of each journey feed the item, so
                // connecting flights show as their first flight.
                String item_id = bookingData.data.booking.journeys.get(i).segments.get(0).identifier.carrierCode+" "+bookingData.data.booking.journeys.get(i).segments.get(0).identifier.identifier;
                String item_name = bookingData.data.booking.journeys.get(i).designator.origin + "-" + bookingData.data.booking.journeys.get(i).designator.destination;
                String item_category1 = "";
                String item_category2 = "";
                if (bookingData.data.booking.journeys.get(i).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                    item_category1 = "Business";
                    item_category2 = "";
                } else if(bookingData.data.booking.journeys.get(i).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("EE")){
                    item_category1 = "Economy";
                    item_category2 = "Extra";
                }else if(bookingData.data.booking.journeys.get(i).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("EV")){
                    item_category1 = "Economy";
                    item_category2 = "Value";
                }
                else
                {
                    item_category1 = "Economy";
                    item_category2 = "Light";
                }



                String item_brand = "Northwind Air";
                item.putString("item_id", item_id);
                item.putString("item_name", item_name);
                item.putString("item_category", item_category1);
                item.putString("item_variant", item_category2);
                item.putString("item_brand", item_brand);


                // Prices come from the singleton by position: the first journey takes the first
                // product class price, every later journey takes the second.
                if(i==0) {
                    price = SingeltonClass.Instance().getFrstprodtclassprice();
                }
                else
                {
                    price = SingeltonClass.Instance().getsecprodtclassprice();
                }
                item.putDouble("price", price);
                item.putString("currency", Utils.currency);
                // Quantity is the passenger count of the whole booking, applied the same to each
                // journey item.
                item.putLong("quantity", bookingData.data.booking.breakdown.passengers.size());

                String dateNew = bookingData.data.booking.journeys.get(i).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc;
                String dimension1 = Utils.changeDateformat(dateNew, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                String dimension2 = bookingData.data.booking.journeys.get(i).designator.origin;
                String dimension3 = bookingData.data.booking.journeys.get(i).designator.destination;
                String dimension4 = "";
                if (i == 0)
                    dimension4 = prodclasstype;
                else
                    dimension4=prodclasstype2;
                item.putString("dimension1", dimension1);
                item.putString("dimension2", dimension2);
                item.putString("dimension3", dimension3);
                item.putString("dimension4", dimension4);
                jasonItemsList.add(item);
            }




            String paymentKey = "";
            try {
                if (bookingData.data.booking.payments.size() > 0) {
                    // the latest payment identifies the transaction
                    paymentKey = bookingData.data.booking.payments.get(bookingData.data.booking.payments.size()-1).paymentKey;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Bundle item = new Bundle();
            item.putParcelableArrayList("items", jasonItemsList);
            // With no payments the key stays empty, so the id becomes "<PNR>_".
            transactionID = pnr.getText().toString() + "_" + paymentKey;
            item.putString("PNR_PaymentKey", pnr.getText().toString());
            item.putString("transaction_id", transactionID);
            clientID = AppStrings.google_client_id;
            affiliation = Utils.currency;
            item.putString("affiliation", affiliation);
            value = bookingData.data.booking.breakdown.totalAmount;

            // Infant taxes sit outside the journey totals, so they are added on top only when
            // infant totals exist.
            if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
                tax = bookingData.data.booking.breakdown.journeyTotals.totalTax + bookingData.data.booking.breakdown.passengerTotals.infant.taxes;
            } else {
                tax = bookingData.data.booking.breakdown.journeyTotals.totalTax;
            }
            currency = Utils.currency;

            item.putDouble("value", value);
            item.putDouble("tax", tax);
            item.putString("currency", currency);
            item.putString("clientId", clientID);
            item.putDouble("shipping", shipping);
            item.putString("coupon", SingeltonClass.Instance().getVoucher());
            item.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            // Overwrites the clientId put a few lines above with the same value.
            item.putString("clientId", AppStrings.google_client_id);
            item.putString("deviceId", getDevIdShared());
            // A user who is neither logged out on the default name nor has a customer number gets
            // no user fields at all.
            if (userNamebase.equals("default") && !loginstatusbase) {
                item.putString("userStatus", "guest");
                item.putString("userType", "guest");
            } else {
                if (customerNumBase != null)
                    if (customerNumBase.length() > 0) {
                        item.putString("userId", customerNumBase);
                        item.putString("userStatus", "logged In");
                        item.putString("userType", "member");
                    }
            }
            item.putString("previousScreenName", "Payment");
            item.putString("screenName", "Booking Confirmation");
            mFirebaseAnalytics.logEvent("purchase", item);
            Utils.e("BookingConfirmationActi", "ECOMMERCE_PURCHASE: " + SingeltonClass.Instance().getVoucher());
            // The voucher is cleared after logging so a later purchase event does not report it
            // again.
            SingeltonClass.Instance().setVoucher("");
            Utils.e("BookingConfirmationActi", "ECOMMERCE_PURCHASE: " + SingeltonClass.Instance().getVoucher());

        }
        catch (Exception e)
        {e.printStackTrace();}
    }


    /**
     * Marks whether the onward or any return journey holds a passenger with one of the listed
     * codes; exceptions stop the scan but the logs below still run.
     */
    public void checkPcrAvailableClev() {
        try {


            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {


                for (Journeys.segments arrayData : bookingData.data.booking.journeys.get(i).segments) {

                    for (Journeys.PassengerSegment bookingPassengerSegment : arrayData.passengerSegment) {

                        if (bookingPassengerSegment.value.ssrs != null && bookingPassengerSegment.value.ssrs.size() > 0) {

                            for (Journeys.Ssrs bookingSSR : bookingPassengerSegment.value.ssrs) {

                                // A matching code counts only when it carries a note; a code
                                // without one sets no flag.
                                if (bookingSSR.ssrCode.equals("PCRT") || bookingSSR.ssrCode.equals("PCRI") || bookingSSR.ssrCode.equals("PCFK") || bookingSSR.ssrCode.equals("PCRK") || bookingSSR.ssrCode.equals("PCRH")) {

                                    if (bookingSSR.note != null) {

                                        Utils.e("TAG", "onCreate:ssrCode--> " + bookingSSR.ssrCode);
                                        Utils.e("TAG", "onCreate:note --->" + bookingSSR.note);

                                        // first journey is onward, any later one is return
                                        if (i == 0)
                                            onward_pcrt = 1;
                                        else
                                            return_pcrt = 1;
                                    }
                                }
                            }
                        }
                    }

                }

            }
        }
        catch (Exception e)
        {e.printStackTrace();}
        Utils.e("BookingConfirmationActi", "checkPcrAvailable:onward_pcrt---< " + onward_pcrt);
        Utils.e("BookingConfirmationActi", "checkPcrAvailable:return_pcrt---< " + return_pcrt);

    }

    /**
     * Collects CO2 quote ids per passenger, drops those of passengers already holding an order,
     * and confirms each remaining distinct quote.
     */
    private void callCarbonConfirm() {
        try {

            // Any null level leaves the list untouched, but entries already in it from an earlier
            // call are still confirmed below.
            if (model != null)
                if (model.data != null)
                    if (model.data.booking != null)
                        if (model.data.booking.passengers != null) {

                            List<Booking.Passenger> passengerList = null;
                            passengerList = model.data.booking.passengers;
                            for (int i = 0; i < passengerList.size(); i++) {
                                for (Booking.Services serviceDetail : passengerList.get(i).value.fees) {
                                    if (serviceDetail.code.equalsIgnoreCase("CO2")) {

                                        if (serviceDetail.note.toLowerCase().contains("quoteId".toLowerCase())) {

                                            // entries are stored as "<quoteId>:<passengerKey>"
                                            String quoteID = serviceDetail.note.split(":")[1];
                                            // Keeps only the text before the first double-quoted
                                            // run that follows, so trailing quoted fields in the
                                            // note are cut off the quote id.
                                            quoteID = quoteID.split("(?=\"[^\"].*\")")[0];
                                            quoteIDList.add(quoteID + ":" + passengerList.get(i).key);
                                        } else if (serviceDetail.note.toLowerCase().contains("Orderid".toLowerCase())) {
                                            // already ordered: drop this passenger's pending quotes
                                            for (int k = 0; k < quoteIDList.size(); k++) {
                                                // Matching is by substring on the passenger key, so
                                                // a key contained in another passenger's entry also
                                                // removes that entry.
                                                if (quoteIDList.get(k).contains(passengerList.get(i).key)) {
                                                    quoteIDList.remove(k);
                                                    // Steps back after a removal so the element shifted
                                                    // into slot k is checked too; without it, adjacent
                                                    // matches would be skipped.
                                                    k--;
                                                }
                                            }
                                        }
                                    }
                                }
                            }


                        }
            // remove duplicates while keeping order
            LinkedHashSet<String> hashSet = new LinkedHashSet<>(quoteIDList);
            // The list is a field, so entries from an earlier call stay in it; clearing and
            // refilling from the set keeps first-seen order.
            quoteIDList.clear();
            quoteIDList.addAll(hashSet);

            JSONObject jsonObject = null;
            if(!quoteIDList.isEmpty()) {
                // Falls back to "EN" when no language is set, and the value is upper-cased with
                // Locale.ROOT so device locale rules cannot alter the letters.
                String lang = languagetype != null ? languagetype : "EN";
                for (String quoteID : quoteIDList) {
                    jsonObject = new JSONObject();
                    // Only the quote part before the colon is sent; the passenger key was kept
                    // just for the removal matching above.
                    jsonObject.put("quoteId", quoteID.split(":")[0]);
                    jsonObject.put("language", lang.toUpperCase(Locale.ROOT));
                    jsonObject.put("channel", "Android");
                    // One request goes out per distinct quote, all sharing the same listener and
                    // tag, so responses cannot be told apart by tag alone.
                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.CARBON_CONFIRM_ID, jsonObject, "Post", BookingConfirmationActivity.this, listener, "CARBON_CONFIRM_ID", "CARBON_CONFIRM_ID");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* class comment of BookingConfirmationActivity.14.java:
     * Builds the CHECKOUT analytics event for a completed booking. The meal lists, seat strings,
     * ancillary names, counts and flags are read here as they stand when the event is sent, so they
     * must already be filled in.
     */


    /**
     * The payload is posted even if building it throws part way, because the catch only logs. In
     * that case the server receives whatever fields were set before the failure, possibly without
     * "more info".
     */
    private void siteCoreCheckOut(String page, String status) {
        // Whatever was filled in before a failure is still posted
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("channel", "MOBILE_APP");
            parameters.put("client_key", CONSTATNTS.siteCoreclient_key);
            parameters.put("browser_id", CONSTATNTS.browserID);
            parameters.put("language", Utils.devicelocale);
            parameters.put("currency", Utils.currency);
            parameters.put("pos", "J9Android");
            parameters.put("page", page);
            parameters.put("type", "CHECKOUT");
            parameters.put("reference_id", GtmManager.Instance().getpnr());
            parameters.put("status", status);

            ArrayList<String> onward = new ArrayList<>();
            ArrayList<String> return_array = new ArrayList<>();
            String Trip;
            // A booking whose two journeys mirror each other (origin of the first equals
            // destination of the second and the reverse, ignoring case) counts as "Return". Two
            // journeys that do not mirror, or more than two, count as "Multi City". An empty
            // journey list falls to "Multi City" here but then fails at get(0) below.
            if (bookingData.data.booking.journeys.size() == 1) {
                Trip = "One Way";
            } else if (bookingData.data.booking.journeys.size() > 1
                    && bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination)
                    && bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin)) {
                Trip = "Return";
            } else {
                Trip = "Multi City";
            }

            Boolean isfrommanagePnr = getIntent().getBooleanExtra("fromManageBook", false);
            String mealarr_onward = "";
            String mealarr_return = "";
            // Duplicates are collapsed to count each meal. Two "Chicken" entries and one "Veg"
            // become " , Chicken X 2 , Veg X 1", in HashSet order, so the order of meals in the
            // text is not fixed.
            HashSet<String> uniqueMeal = new HashSet<>(mealarr1);
            for (String key : uniqueMeal) {
                mealarr_onward = mealarr_onward + " , " + key + " X " + Collections.frequency(mealarr1, key);
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + key + ": " + Collections.frequency(mealarr1, key));
            }
            uniqueMeal = new HashSet<>(mealarr2);
            for (String key : uniqueMeal) {
                mealarr_return = mealarr_return + " , " + key + " X " + Collections.frequency(mealarr2, key);
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + key + ": " + Collections.frequency(mealarr2, key));
            }
            // This value is read but not used in the payload.
            String pol = getSharedPreferences("MYpref", Context.MODE_PRIVATE).getString("policynumber", null);
            float infadulttotal = 0.0F;
            float infadulttax = 0.0F;
            // Infant totals are optional in the breakdown. When they are absent, they add 0 to the
            // fare.
            if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
                infadulttotal = bookingData.data.booking.breakdown.passengerTotals.infant.total;
                infadulttax = bookingData.data.booking.breakdown.passengerTotals.infant.taxes;
            }
            // Fare = journey amount + journey tax + infant total + infant tax. For example, 100 +
            // 20 + 10 + 2 gives "122.0" before showPrice formats it. This field is stored on the
            // activity and does not go into the payload; the event uses Utils.totalAmount instead.
            totalfare = String.valueOf((bookingData.data.booking.breakdown.journeyTotals.totalAmount + bookingData.data.booking.breakdown.journeyTotals.totalTax + infadulttotal+infadulttax));
            totalfare = Utils.showPrice(totalfare);
            HashMap<String, Object> details = new HashMap<>();

            details.put("PNR Number", pnr_number);
            details.put("Trip Type", Trip);
            details.put("Currency", bookingData.data.booking.currencyCode);
            details.put("Total Fare (Local Currency)", Utils.currency+" "+Utils.showPrice(Utils.totalAmount));
            details.put("Onward Flight Origin", bookingData.data.booking.journeys.get(0).designator.origin);
            details.put("Onward Flight Destination", bookingData.data.booking.journeys.get(0).designator.destination);
            details.put("Onward Origin Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin));
            details.put("Onward Destination Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.destination));
            // Only the first leg of the first segment of each journey supplies the dates. Later
            // legs and connections are not reflected.
            details.put("Departure Date", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
            // This parse pattern expects a trailing 'Z', while the neighbouring date calls do not.
            // The same departureTimeUtc string is given to both.
            details.put("Departure Day of the week", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                    "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
            details.put("Onward Flight Time (Departure)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));

            details.put("Onward Flight Time (Arrival)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc,
                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));


            // Only "BU" (ignoring case) on the first fare is reported as Business. Any other
            // value, including null, is reported as Economy, and only Economy gets a fare option
            // entry.
            if (bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass != null && bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU"))
                details.put("Onward Cabin Class", "Business ");
             else {
                details.put("Onward Cabin Class", "Economy");
                details.put("Onward Flight Fare Option", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
            }
            if (!TextUtils.isEmpty(seat_on)) {
                // replaceFirst drops only the first comma, which is the separator in front of the
                // first item. For example, ",12A,12B" becomes "12A,12B". The meal text keeps its
                // leading space: " , Veg X 1" becomes "  Veg X 1".
                details.put("Onward Flight Seat",seat_on.replaceFirst(",", ""));
                onward.add("Seat");

            } else {
                details.put("Onward Flight Seat", "No");
            }

            if (!TextUtils.isEmpty(mealarr_onward)) {
                details.put("Onward Flight Meal", mealarr_onward.replaceFirst(",", ""));
                onward.add("Meal");
            } else {
                details.put("Onward Flight Meal", "No");
            }
            if (TextUtils.isEmpty(loungeName))
                details.put("Onward Flight Lounge", "No");
            else {
                details.put("Onward Flight Lounge", "Yes");
                onward.add("Lounge");
            }
            // The lounge and the VIV lounge both add the same "Lounge" tag, so the tag can appear
            // twice in the list.
            if (TextUtils.isEmpty(vivloungeName))
                details.put("Onward Flight VIV Lounge", "No");
            else {
                details.put("Onward Flight VIV Lounge", "Yes");
                onward.add("Lounge");
            }
            if (bag_count1 > 0) {
                details.put("Onward Flight Baggage", bag_count1 + " X " + baggageName);
                onward.add("Baggage");
            } else {
                details.put("Onward Flight Baggage", "No");
            }
            // A single park-and-fly flag drives both the onward and the return Early Check-in
            // fields.
            if (park_fly_avai) {
                details.put("Onward Flight Early Check-in", "Yes");
                onward.add("Early Check-in");
            } else {
                details.put("Onward Flight Early Check-in", "No");
            }
            if (TextUtils.isEmpty(priorityName))
                details.put("Onward Flight Priority Service", "No");
            else {
                details.put("Onward Flight Priority Service", "Yes");
                onward.add("Priority Service");
            }

            // Every journey after the first is treated as the return leg and read from index 1,
            // even for multi-city trips. Journeys beyond index 1 are ignored.
            if (bookingData.data.booking.journeys.size() > 1) {
                details.put("Return Date", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
                details.put("Return day of the week", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                details.put("Return Flight Time (Departure)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc,
                        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));

                details.put("Return Flight Time (Arrival)", Utils.changeDateformatEng(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc,
                        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MMM-dd"));
                details.put("Return Flight Origin", bookingData.data.booking.journeys.get(1).designator.origin);
                details.put("Return Flight Destination", bookingData.data.booking.journeys.get(1).designator.destination);
                details.put("Return Origin Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
                details.put("Return Destination Name", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));
                // The duration runs from the first journey's departure to the second journey's
                // arrival.
                details.put("Trip Duration (for return booking)", Utils.print2datesDifferences(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc));


                if (bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass != null && bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU"))
                    details.put("Return Cabin Class", "Business ");
                else {
                    details.put("Return Cabin Class", "Economy");
                    details.put("Return Flight Fare Option", Utils.getClassName(bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass));
                }
                if (TextUtils.isEmpty(seat_on2))
                    details.put("Return Flight Seat", "No");
                else {
                    details.put("Return Flight Seat", seat_on2.replaceFirst(",", ""));
                    return_array.add("Seat");

                }
                if (TextUtils.isEmpty(mealarr_return))
                    details.put("Return Flight Meal", "No");
                else {
                    details.put("Return Flight Meal", mealarr_return.replaceFirst(",", ""));
                    return_array.add("Meal");
                }
                if (!TextUtils.isEmpty(loungeName2)) {
                    details.put("Return Flight Lounge", "Yes");
                    return_array.add("Lounge");
                } else
                    details.put("Return Flight Lounge", "No");
                if (!TextUtils.isEmpty(vivloungeName2)) {
                    details.put("Return Flight VIV Lounge", "Yes");
                    return_array.add("Lounge");
                } else
                    details.put("Return Flight VIV Lounge", "No");
                if (bag_count2 > 0) {
                    details.put("Return Flight Baggage", bag_count2 + " X " + baggageName2);
                    return_array.add("Baggage");
                } else
                    details.put("Return Flight Baggage", "No");
                if (park_fly_avai) {
                    details.put("Return Flight Early Check-in", "Yes");
                    return_array.add("Early Check-in");
                } else
                    details.put("Return Flight Early Check-in", "No");
                if (TextUtils.isEmpty(priorityName2))
                    details.put("Return Flight Priority Service", "No");
                else {
                    details.put("Return Flight Priority Service", "Yes");
                    return_array.add("Priority");
                }
                if (return_pcrt == 1) {
                    details.put("PCRT Added (Return)", "Yes");
                    return_array.add("PCRT");
                } else
                    details.put("PCRT Added (Return)", "No");
            } else {
                // One-way bookings report the duration as the number 0, not as a string.
                details.put("Trip Duration (for return booking)", 0);
            }
            // Insurance and carbon offset are booking-wide, so they are listed only under onward.
            if (!insuAva)
                details.put("Insurance", "No");
            else {
                details.put("Insurance", "Yes");
                onward.add("Insurance");
            }
            if (!carbon_offset_avai)
                details.put("Carbon Offset", "No");
            else {
                details.put("Carbon Offset", "Yes");
                onward.add("Carbon Offset");
            }
            // This must run before onward_pcrt is read, because it is expected to set that value.
            // Return PCRT is read earlier without a matching call.
            checkPcrAvailableClev();
            if (onward_pcrt == 1) {
                details.put("PCRT Added (Onward)", "Yes");
                onward.add("PCRT");
            } else {
                details.put("PCRT Added (Onward)", "No");
            }
            // This loop only reads the entries and has no effect.
            for (Map.Entry<String, Object> entry : details.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
            }

            // The HashMap goes in as the value of "more info"; the key contains a space.
            parameters.put("more info", details);
            // These results are discarded, so the onward and return tag lists never reach the
            // payload.
            onward.toString().replace("[", "").replace("]", "");
            return_array.toString().replace("[", "").replace("]", "");
            Utils.i("CheckOut", String.valueOf(parameters));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event goes to the Boxever events endpoint. The response is routed to listener under
        // the tag "postsiteCoreApi".
        String url_site_core = "https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url_site_core, parameters, "Post", BookingConfirmationActivity.this, listener, "Booking Confirmation", "postsiteCoreApi");

    }



    /**
     * The body comes from siteCoreViewEventJSon(page); the tag "postsiteCore" tells this response
     * apart in the shared listener.
     */
    public void siteCoreViewEvent(String page) {

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                siteCoreViewEventJSon(page),
                "Post", BookingConfirmationActivity.this, listener, "Booking Confirmation", "postsiteCore");

    }

    /**
     * Sends a CONFIRM event keyed by the PNR from GtmManager, tagged "siteCoreConfirm" for the
     * shared listener.
     */
    private void siteCoreConfirmEvent(String page) {
        JSONObject mainObject = new JSONObject();
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            JSONArray array_charge = new JSONArray();

            mainObject.put("channel", "MOBILE_APP");
            mainObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            mainObject.put("browser_id", CONSTATNTS.browserID);
            mainObject.put("language", Utils.devicelocale);
            mainObject.put("currency", Utils.currency);
            mainObject.put("pos", "J9Android");
            mainObject.put("page", page);
            mainObject.put("type", "CONFIRM");
            mainObject.put("reference_id", GtmManager.Instance().getpnr());
            // The product array always holds exactly one item whose id is the trip type; a null
            // tripType leaves item_id out of the object.
            object.put("item_id", tripType);

            array.put(object);

            mainObject.put("product", array);
            Utils.i("CONFIRMEvent", String.valueOf(mainObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The post goes out even if building the body threw part way, so the server may get an
        // event missing later fields such as product.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", mainObject,
                "Post", BookingConfirmationActivity.this, listener, "Booking Confirmation", "siteCoreConfirm");

    }

    /**
     * Sends a CLEAR_CART event with the same base fields as CONFIRM but no reference or product.
     */
    private void siteCoreClearCart(String page) {
        JSONObject mainObject = new JSONObject();

        try {
            mainObject.put("channel", "MOBILE_APP");
            mainObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            mainObject.put("browser_id", CONSTATNTS.browserID);
            mainObject.put("language", Utils.devicelocale);
            mainObject.put("currency", Utils.currency);
            mainObject.put("pos", "J9Android");
            mainObject.put("page", page);
            mainObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(mainObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", mainObject,
                "Post", BookingConfirmationActivity.this, listener, "Booking Confirmation", "siteCoreClearCart");

    }


    // Hides the fare layout when any booked fare has class of service "R".
    private void checkClassRService() {
        int classRService = 0;
        try {
            // Any exception in the loops, such as a null classOfService or journey list, is caught
            // below with the count kept so far, so an R fare seen before the failure still hides
            // the layout.
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                for (Journeys.segments segment : bookingData.data.booking.journeys.get(i).segments) {
                    for (int j = 0; j < segment.fares.size(); j++) {
                        String classOfService = segment.fares.get(j).classOfService;
                        // Case-insensitive, so "r" and "R" both count; a null classOfService
                        // throws here and ends the whole scan.
                        if (classOfService.equalsIgnoreCase("R")) {
                            classRService = classRService + 1;
                        }
                        Utils.e("BookingConfirmationActi", "checkClassRService: " + classOfService);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout is only ever hidden here, never shown again, so with no R fare it keeps
        // whatever visibility it already had.
        if (classRService > 0) {
            fareLayout.setVisibility(View.GONE);
        }


    }

    /* class comment of BookingConfirmationActivity.16.java:
     * Confirmation screen that reports a finished booking to MoEngage, both as a tracked event and as
     * a JSON event payload.
     */

    /**
     * Builds and sends the booking-done event. The whole body sits in one try block, so any
     * exception aborts the rest of the method. That includes a missing journey, segment, fare or
     * contact at index 0, or a total that cannot be parsed. If it happens before the trackEvent
     * call, nothing is sent.
     */
    private void moEngageBookingDone(String kwdprice, double tprice) {
        try {
            String tripType;
            // Trip type rule. One journey is "One Way". Two or more journeys count as "Return"
            // only when the second journey exactly reverses the first (case-insensitive airport
            // codes). Anything else is "Multi City". Journeys after the second are never examined.
            if (bookingData.data.booking.journeys.size() == 1) {
                tripType = "One Way";
            } else if (bookingData.data.booking.journeys.size() > 1 && bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination) && bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin)) {
                tripType = "Return";
            } else {
                tripType = "Multi City";
            }
            // Builds "meal X count" entries for each distinct meal of the onward journey
            // The set gives each distinct meal once, while the count comes from the full list. The
            // set's iteration order is unspecified, so entries can appear in any order. Example:
            // [Pasta, Pasta, Salad] gives " , Pasta X 2 , Salad X 1", with the two entries
            // possibly swapped.
            Set hs = new HashSet<>();
            hs.addAll(mealarr1);
            Iterator it = hs.iterator();
            String finalmealdata1 = "";
            while (it.hasNext()) {
                String mealname = (String) it.next();
                String branch_data = mealname + " X " + Collections.frequency(mealarr1, mealname);

                finalmealdata1 += " , " + branch_data;
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + mealname + ": " + Collections.frequency(mealarr1, mealname));
            }

            // Same counting for the second journey's meals.
            Set hs2 = new HashSet<>();
            hs2.addAll(mealarr2);
            Iterator it2 = hs2.iterator();
            String finalmealdata2 = "";
            while (it2.hasNext()) {
                String mealname = (String) it2.next();
                String branch_data = mealname + " X " + Collections.frequency(mealarr2, mealname);

                finalmealdata2 += " , " + branch_data;
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + mealname + ": " + Collections.frequency(mealarr2, mealname));
            }



            // Attribute keys must match what the analytics dashboards expect. Renaming or trimming
            // one, including its spacing, creates a separate attribute.
            Properties properties = new Properties();
            properties.addAttribute("PNRNumber",pnr_number).
                    addAttribute(" OriginAirportOnward", bookingData.data.booking.journeys.get(0).designator.origin)
                    .addAttribute("OriginCityOnward", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin))
                    .addAttribute("DestinationAirportOnward", bookingData.data.booking.journeys.get(0).designator.destination)
                    .addAttribute("DestinationCityOnward", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.destination))
                    .addAttribute("DepartureDate", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"))
                    .addAttribute("DepartureFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc)
                    .addAttribute("Currency", Utils.currency)
                    .addAttribute("TotalFare", Math.round(Double.parseDouble(Utils.totalAmount)))
                    .addAttribute("TotalFareKWD", Math.round(Utils.convertedamount))
                    .addAttribute("ArrivalFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc)
                    .addAttribute("DepartureDayoftheweek", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"))
                    .addAttribute("TripType", tripType);
            // A missing login flag defaults to false, so the booking is then reported as made by a
            // "Guest".
            SharedPreferences preferences = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
                boolean isLogin = preferences.getBoolean("isloggedin", false);
                properties.addAttribute("bookingDoneBy", isLogin ? "Member" : "Guest");

            // The null check must come first because equalsIgnoreCase is called on productClass. A
            // fare option is only attached for non-business fares.
            if ((bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass!=null)&&(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU"))){
                properties.addAttribute("CabinClassOnward", "Business ");
            }else{
                properties.addAttribute("CabinClassOnward", "Economy");
                properties.addAttribute("FareOptionOnward", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
            }
            if(TextUtils.isEmpty(seat_on)){
                properties.addAttribute("FlightSeatOnward","No");
            }else{
                // Only the first comma is removed, which drops the leading separator of a list
                // built as ",A1,B2". The result is "A1,B2".
                properties.addAttribute("FlightSeatOnward",seat_on.replaceFirst(",",""));
            }
            if(TextUtils.isEmpty(finalmealdata1))
            {
                properties.addAttribute("FlightMealOnward","No");
            }
            else
            {
                // The meal string starts with " , ", so removing the first comma leaves two
                // leading spaces. " , Pasta X 2 , Salad X 1" becomes "  Pasta X 2 , Salad X 1".
                properties.addAttribute("FlightMealOnward",finalmealdata1.replaceFirst(",",""));
            }
            if(!TextUtils.isEmpty(loungeName)){
                properties.addAttribute("FlightLoungeOnward","Yes");
            }else{
                properties.addAttribute("FlightLoungeOnward","No");
            }
            if(!TextUtils.isEmpty(vivloungeName)){
                properties.addAttribute("OnwardFlightVIVTerminalAccess","Yes");
            }else{
                properties.addAttribute("OnwardFlightVIVTerminalAccess","No");
            }
            if(bag_count1>0){
                properties.addAttribute("ExtraBaggageOnward",bag_count1+" X "+baggageName);
            }else{
                properties.addAttribute("ExtraBaggageOnward","No");
            }
            // One park-and-fly flag serves both directions, so the onward and return attributes
            // always carry the same value.
            if(park_fly_avai){
                properties.addAttribute("ParknFlyOnward","Yes");
            }else{
                properties.addAttribute("ParknFlyOnward","No");
            }
            if(!TextUtils.isEmpty(priorityName)){
                properties.addAttribute("PriorityServicesOnward","Yes");
            }else{
                properties.addAttribute("PriorityServicesOnward","No");
            }

            // Return attributes are added whenever there are at least two journeys, so a
            // multi-city booking reports its second journey under the "Return" keys.
            if (bookingData.data.booking.journeys.size() > 1) {
                properties.addAttribute("ReturnDate", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));

                properties.addAttribute("Returndayoftheweek", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                properties.addAttribute("DepartureFlightTimeReturn", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
                properties.addAttribute("ArrivalFlightTimeReturn", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
                properties.addAttribute("OriginAirportReturn", bookingData.data.booking.journeys.get(1).designator.origin);
                properties.addAttribute("DestinationAirportReturn", bookingData.data.booking.journeys.get(1).designator.destination);
                properties.addAttribute("OriginCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
                properties.addAttribute("DestinationCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));
                // The duration runs from the first journey's first departure to the second
                // journey's first-leg arrival.
                properties.addAttribute("TripDurationForReturnBooking", Utils.print2datesDifferences(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc));
                if (bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass!=null && bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                    properties.addAttribute("CabinClassReturn", "Business");
                } else {
                    properties.addAttribute("CabinClassReturn", "Economy");
                    properties.addAttribute("FareOptionReturn", Utils.getClassName(bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass));
                }

                if(TextUtils.isEmpty(seat_on2)){
                    properties.addAttribute("FlightSeatReturn","No");
                }else{
                    properties.addAttribute("FlightSeatReturn",seat_on2.replaceFirst(",",""));
                }
                if(TextUtils.isEmpty(finalmealdata2))
                {
                    properties.addAttribute("FlightMealReturn","No");
                }
                else
                {
                    properties.addAttribute("FlightMealReturn",finalmealdata2.replaceFirst(",",""));
                }

                if(!TextUtils.isEmpty(loungeName2)){
                    properties.addAttribute("FlightLoungeReturn","Yes");
                }else{
                    properties.addAttribute("FlightLoungeReturn","No");
                }

                if(!TextUtils.isEmpty(vivloungeName2)){
                    properties.addAttribute("ReturnFlightVIVLounge","Yes");
                }else{
                    properties.addAttribute("ReturnFlightVIVLounge","No");
                }

                if(!TextUtils.isEmpty(vivloungeName2)){
                    properties.addAttribute("ReturnFlightVIVTerminalAccess","Yes");
                }else{
                    properties.addAttribute("ReturnFlightVIVTerminalAccess","No");
                }

                if(bag_count2>0){
                    properties.addAttribute("ExtraBaggageReturn",bag_count2+" X "+baggageName2);
                }else{
                    properties.addAttribute("ExtraBaggageReturn","No");
                }

                if(park_fly_avai){
                    properties.addAttribute("ParknFlyReturn","Yes");
                }else{
                    properties.addAttribute("ParknFlyReturn","No");
                }

                if(!TextUtils.isEmpty(priorityName2)){
                    properties.addAttribute("PriorityServiceReturn","Yes");
                }else{
                    properties.addAttribute("PriorityServiceReturn","No");
                }

                // Within the tracked event, insurance and carbon offset are only added inside this
                // block, so one-way bookings send neither key. The JSON payload below adds both
                // for every booking.
                if(insuAva){
                    properties.addAttribute("InsuranceOnward","Yes");
                }else{
                    properties.addAttribute("InsuranceOnward","No");
                }
                if(carbon_offset_avai){
                    properties.addAttribute("CarbonOffset","Yes");
                }else{
                    properties.addAttribute("CarbonOffset","No");
                }

            }
            // Marking the event non-interactive keeps this automatic event from counting as user
            // activity in MoEngage sessions.
            properties.setNonInteractive();
            // Bookings reached from manage-booking are tracked under a different event name. The
            // same extra later decides whether the JSON payload is sent at all.
            if(getIntent().getBooleanExtra("fromManageBook",false)){
                MoEAnalyticsHelper.INSTANCE.trackEvent(this, "ModifyBookingDone", properties);
            }else {
                MoEAnalyticsHelper.INSTANCE.trackEvent(this, "BookingDone", properties);
            }

            // Payload shape: {type, customer_id, actions:[{action, attributes, platform}]}. The
            // actions array always holds exactly one event.
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject eventJsonObject = new JSONObject();
            JSONObject payloadObject = new JSONObject();
            jsonObject.put("type","event");
            // The customer id is the first booking contact's email, so the booking must have at
            // least one contact.
            jsonObject.put("customer_id",bookingData.data.booking.contacts.get(0).value.emailAddress );
            eventJsonObject.put("action","BookingDone");
            payloadObject.put("PNRNumber",pnr_number);
            payloadObject.put("OriginAirportOnward", bookingData.data.booking.journeys.get(0).designator.origin);
            // This city comes from details rather than bookingData. It relies on details being set
            // and on its first journey having the same origin.
            payloadObject.put("OriginCityOnward", databaseHelper.getcityname(details.get(0).designator.origin));
            payloadObject.put("DestinationAirportOnward", bookingData.data.booking.journeys.get(0).designator.destination);
            payloadObject.put("DestinationCityOnward", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.destination));
            payloadObject.put("DepartureDate", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
            payloadObject.put("DepartureFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);

            payloadObject.put("Currency", Utils.currency);
            payloadObject.put("TotalFare", Math.round(Double.parseDouble(Utils.totalAmount)));
            payloadObject.put("TotalFareKWD", Math.round(Utils.convertedamount));
            payloadObject.put("ArrivalFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
            payloadObject.put("DepartureDayoftheweek",Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
            payloadObject.put("TripType", tripType);
            payloadObject.put("bookingDoneBy", isLogin ? "Member" : "Guest");
                if ((bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass!=null)&&(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU"))){
                    // The business branch writes "OnwardCabinClass", while the economy branch
                    // writes "CabinClassOnward". The payload therefore carries one key or the
                    // other, depending on the fare.
                    payloadObject.put("OnwardCabinClass", "Business ");
                }else{
                    payloadObject.put("CabinClassOnward", "Economy");
                    payloadObject.put("FareOptionOnward", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
                }
            if(TextUtils.isEmpty(seat_on)){
                payloadObject.put("FlightSeatOnward","No");
            }else{
                payloadObject.put("FlightSeatOnward",seat_on.replaceFirst(",",""));
            }
            if(TextUtils.isEmpty(finalmealdata1))
            {
                payloadObject.put("FlightMealOnward","No");
            }
            else
            {
                payloadObject.put("FlightMealOnward",finalmealdata1.replaceFirst(",",""));
            }
                if(!TextUtils.isEmpty(loungeName)){
                    payloadObject.put("FlightLoungeOnward","Yes");
                }else{
                    payloadObject.put("FlightLoungeOnward","No");
                }
                if(!TextUtils.isEmpty(vivloungeName)){
                    payloadObject.put("OnwardFlightVIVTerminalAccess","Yes");
                }else{
                    payloadObject.put("OnwardFlightVIVTerminalAccess","No");
                }
                if(bag_count1>0){
                    payloadObject.put("ExtraBaggageOnward",bag_count1+" X "+baggageName);
                }else{
                    payloadObject.put("ExtraBaggageOnward","No");
                }
                if(park_fly_avai){
                    payloadObject.put("ParknFlyOnward","Yes");
                }else{
                    payloadObject.put("ParknFlyOnward","No");
                }
                if(!TextUtils.isEmpty(priorityName)){
                    payloadObject.put("PriorityServicesOnward","Yes");
                }else{
                    payloadObject.put("PriorityServicesOnward","No");
                }

                // As with the tracked event, return keys are filled for any booking with two or
                // more journeys. Here the airports are named "ReturnFlightOrigin" and
                // "ReturnFlightDestination".
                if (bookingData.data.booking.journeys.size() > 1) {
                    payloadObject.put("ReturnDate", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));

                    payloadObject.put("Returndayoftheweek", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                    payloadObject.put("DepartureFlightTimeReturn", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
                    payloadObject.put("ArrivalFlightTimeReturn", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
                    payloadObject.put("ReturnFlightOrigin", bookingData.data.booking.journeys.get(1).designator.origin);
                    payloadObject.put("ReturnFlightDestination", bookingData.data.booking.journeys.get(1).designator.destination);
                    payloadObject.put("OriginCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
                    payloadObject.put("DestinationCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));
                    payloadObject.put("TripDurationForReturnBooking", Utils.print2datesDifferences(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc));
                    if (bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass!=null && bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                        payloadObject.put("CabinClassReturn", "Business ");
                    } else {
                        payloadObject.put("CabinClassReturn", "Economy");
                        payloadObject.put("FareOptionReturn", Utils.getClassName(bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass));
                    }
                    if(TextUtils.isEmpty(seat_on2)){
                        payloadObject.put("FlightSeatReturn","No");
                    }else{
                        payloadObject.put("FlightSeatReturn",seat_on2.replaceFirst(",",""));
                    }
                    if(TextUtils.isEmpty(finalmealdata2))
                    {
                        payloadObject.put("FlightMealReturn","No");
                    }
                    else
                    {
                        payloadObject.put("FlightMealReturn",finalmealdata2.replaceFirst(",",""));
                    }
                    if(!TextUtils.isEmpty(loungeName2)){
                        payloadObject.put("FlightLoungeReturn","Yes");
                    }else{
                        payloadObject.put("FlightLoungeReturn","No");
                    }
                    if(!TextUtils.isEmpty(vivloungeName2)){
                        payloadObject.put("ReturnFlightVIVTerminalAccess","Yes");
                    }else{
                        payloadObject.put("ReturnFlightVIVTerminalAccess","No");
                    }
                    if(bag_count2>0){
                        payloadObject.put("ExtraBaggageReturn",bag_count2+" X "+baggageName2);
                    }else{
                        payloadObject.put("ExtraBaggageReturn","No");
                    }
                    if(park_fly_avai){
                        payloadObject.put("ParknFlyReturn","Yes");
                    }else{
                        payloadObject.put("ParknFlyReturn","No");
                    }
                    if(!TextUtils.isEmpty(priorityName2)){
                        payloadObject.put("PriorityServiceReturn","Yes");
                    }else{
                        payloadObject.put("PriorityServiceReturn","No");
                    }

                }
                 // Unlike the tracked event, insurance and carbon offset are always written to the
                 // payload, for one-way bookings too.
                 if(insuAva){
                     payloadObject.put("InsuranceOnward","Yes");
                 }else{
                     payloadObject.put("InsuranceOnward","No");
                 }
                if(carbon_offset_avai){
                    payloadObject.put("CarbonOffset","Yes");
                }else{
                    payloadObject.put("CarbonOffset","No");
                }
            eventJsonObject.put("attributes",payloadObject);
            eventJsonObject.put("platform", "Android");
            jsonArray.put(eventJsonObject);
            jsonObject.put("actions",jsonArray);
            // Logs the full payload, including the customer email.
            Utils.e("BookingConfirmationActi", "moEngageBookingDone:Bookingdone " +jsonObject.toString());

            // The payload is only sent for new bookings, not modified ones. It also requires a
            // locally stored user whose email differs from the booking contact, so a booking whose
            // contact email matches the stored user sends nothing here.
            if(!getIntent().getBooleanExtra("fromManageBook",false)){
                Cursor cursor = databaseHelper.getUserdetails();
                if (cursor.getCount() > 0) {
                    String userEmail = cursor.getString(cursor.getColumnIndex("useremail"));
                    // Emails are compared ignoring case. A null stored email skips the send.
                    if (userEmail != null && !userEmail.equalsIgnoreCase(bookingData.data.booking.contacts.get(0).value.emailAddress)) {
                        MoEngageBookingApI(jsonObject);
                    }
                }
            }

    } catch (Exception e) {
        // Failures are only printed and never rethrown, so the confirmation screen carries on
        // without the analytics event.
        e.printStackTrace();
    }
}




    /**
     * Tracks the return leg of the booking as a MoEngage event and, when the stored user e-mail
     * differs from the booking contact, also sends it through the MoEngage event API.
     */
    private void moEngageBookingReturn(String kwdprice, double tprice) {

        try {
            String mealclever1 = "";
            // Each distinct meal name is listed once with its count, so ["A","A","B"] gives " , A
            // X 2 , B X 1" in HashSet order, which is not stable between runs.
            Set<String> uniqueElements = new HashSet<String>(mealarr1);
            for (String string : uniqueElements) {
                // Every entry starts with " , ", so the string is empty only when the list is
                // empty; that emptiness decides "No" for FlightMealReturn below.
                mealclever1 = mealclever1 + " , " + string + " X " + Collections.frequency(mealarr1, string);
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + string + ": " + Collections.frequency(mealarr1, string));
            }
            // The second list feeds the return-flight meal attribute; mealclever1 is built and
            // logged but never added to either payload.
            String mealclever2 = "";
            Set<String> uniqueElements2 = new HashSet<String>(mealarr2);
            for (String string : uniqueElements2) {
                mealclever2 = mealclever2 + " , " + string + " X " + Collections.frequency(mealarr2, string);
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + string + ": " + Collections.frequency(mealarr2, string));
            }

            Properties properties = new Properties();
            properties.addAttribute("PNRNumber", pnr_number)
                    .addAttribute("Currency", Utils.currency)
                    .addAttribute("TotalFare", Math.round(Double.parseDouble(Utils.totalAmount)))
                    .addAttribute("TotalFareKWD", Math.round(Utils.convertedamount))
                    .addAttribute("TripDurationForReturnBooking", Utils.print2datesDifferences(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc))
                    .addAttribute("TripType", tripType);

            SharedPreferences slideactivitySp3 = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
            boolean isloginboolean = slideactivitySp3.getBoolean("isloggedin", false);
            // Login state is read from the "LoginPreferences" file, and a missing "isloggedin" key
            // counts as a guest booking.
            properties.addAttribute("bookingDoneBy", isloginboolean ? "Member" : "Guest");
            if (bookingData.data.booking.journeys.size() > 1) {
                //Return Trips Analytics
                properties.addAttribute("ReturnDate", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
                properties.addAttribute("Returndayoftheweek", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                // The trailing space in this attribute key is part of the name actually sent, and
                // the JSON copy below uses the same key.
                properties.addAttribute("DepartureFlightTimeReturn ", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
                properties.addAttribute("ArrivalFlightTimeReturn", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
                properties.addAttribute("OriginAirportReturn", bookingData.data.booking.journeys.get(1).designator.origin);
                properties.addAttribute("DestinationAirportReturn", bookingData.data.booking.journeys.get(1).designator.destination);
                properties.addAttribute("OriginCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
                properties.addAttribute("DestinationCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));

                // Only fare product class "BU", in any case, counts as Business; any other value,
                // including null, is reported as Economy with a fare option from getClassName.
                if (bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass != null && bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                    // The trailing space in "Business " is part of the sent value and matches the
                    // JSON payload.
                    properties.addAttribute("CabinClassReturn", "Business ");
                } else {
                    properties.addAttribute("CabinClassReturn", "Economy");
                    properties.addAttribute("FareOptionReturn", (Utils.getClassName(bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass)));
                }
                if (!TextUtils.isEmpty(vivloungeName2)) {
                    properties.addAttribute("ReturnFlightVIVTerminalAccess", "Yes");
                } else {
                    properties.addAttribute("ReturnFlightVIVTerminalAccess", "No");
                }

                if (TextUtils.isEmpty(seat_on2)) {
                    properties.addAttribute("FlightSeatReturn", "No");
                } else {
                    // replaceFirst drops only the first comma, so a seat string such as ",12A,12B"
                    // becomes "12A,12B".
                    properties.addAttribute("FlightSeatReturn", seat_on2.replaceFirst(",", ""));
                }
                if (TextUtils.isEmpty(mealclever2)) {
                    properties.addAttribute("FlightMealReturn", "No");
                } else {
                    // Removing the first comma turns " , A X 2 , B X 1" into "  A X 2 , B X 1",
                    // keeping the leading spaces.
                    properties.addAttribute("FlightMealReturn", mealclever2.replaceFirst(",", ""));
                }
                if (!TextUtils.isEmpty(loungeName2)) {
                    properties.addAttribute("FlightLoungeReturn", "Yes");
                } else {
                    properties.addAttribute("FlightLoungeReturn", "No");
                }
                if (bag_count2 > 0) {
                    // A positive count pairs with a single baggage name, for example 2 and "20kg"
                    // giving "2 X 20kg".
                    properties.addAttribute("ExtraBaggageReturn", (bag_count2 + " X " + baggageName2));
                } else {
                    properties.addAttribute("ExtraBaggageReturn", "No");
                }
                if (park_fly_avai) {
                    properties.addAttribute("ParknFlyReturn", "Yes");
                } else {
                    properties.addAttribute("ParknFlyReturn", "No");
                }
                if (!TextUtils.isEmpty(priorityName2)) {
                    properties.addAttribute("PriorityServiceReturn", "Yes");
                } else {
                    properties.addAttribute("PriorityServiceReturn", "No");
                }
                if (carbon_offset_avai) {
                    properties.addAttribute("CarbonOffset", "Yes");
                } else {
                    properties.addAttribute("CarbonOffset", "No");
                }
            }
            // The event is marked non-interactive, so it should not count as user activity in the
            // session.
            properties.setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "BookingReturn", properties);

            // -----------------------JSON for MoEngage event api----------------------------------
            JSONObject eventDataObject = new JSONObject();
            JSONArray actionsArray = new JSONArray();
            JSONObject actionsObject = new JSONObject();
            JSONObject attributes = new JSONObject();

            eventDataObject.put("type", "event");
            // customer_id comes from the first booking contact, so a booking with no contacts
            // throws and skips the API call.
            eventDataObject.put("customer_id", bookingData.data.booking.contacts.get(0).value.emailAddress);

            actionsObject.put("action", "BookingReturn");
            attributes.put("PNRNumber", pnr_number);
            attributes.put("Currency", Utils.currency);
            attributes.put("TotalFare", Math.round(Double.parseDouble(Utils.totalAmount)));
            attributes.put("TotalFareKWD", Math.round(Utils.convertedamount));
            // The same duration is built again for the JSON payload, so a one-journey booking
            // would fail here too; both payloads are meant to carry identical attributes and must
            // be changed together.
            attributes.put("TripDurationForReturnBooking", Utils.print2datesDifferences(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc));
            attributes.put("TripType", tripType);

            attributes.put("bookingDoneBy", isloginboolean ? "Member" : "Guest");
            if (bookingData.data.booking.journeys.size() > 1) {
                attributes.put("ReturnDate", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
                attributes.put("Returndayoftheweek", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                attributes.put("DepartureFlightTimeReturn ", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
                attributes.put("ArrivalFlightTimeReturn", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
                attributes.put("OriginAirportReturn", bookingData.data.booking.journeys.get(1).designator.origin);
                attributes.put("DestinationAirportReturn", bookingData.data.booking.journeys.get(1).designator.destination);
                attributes.put("OriginCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.origin));
                attributes.put("DestinationCityReturn", databaseHelper.getcityname(bookingData.data.booking.journeys.get(1).designator.destination));
                if (bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass != null && bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                    attributes.put("CabinClassReturn", "Business ");
                } else {
                    attributes.put("CabinClassReturn", "Economy");
                    attributes.put("FareOptionReturn", (Utils.getClassName(bookingData.data.booking.journeys.get(1).segments.get(0).fares.get(0).productClass)));
                }
                if (!TextUtils.isEmpty(vivloungeName2)) {
                    attributes.put("ReturnFlightVIVTerminalAccess", "Yes");
                } else {
                    attributes.put("ReturnFlightVIVTerminalAccess", "No");
                }

                if (TextUtils.isEmpty(seat_on2)) {
                    attributes.put("FlightSeatReturn", "No");
                } else {
                    attributes.put("FlightSeatReturn", seat_on2.replaceFirst(",", ""));
                }
                if (TextUtils.isEmpty(mealclever2)) {
                    attributes.put("FlightMealReturn", "No");
                } else {
                    attributes.put("FlightMealReturn", mealclever2.replaceFirst(",", ""));
                }
                if (!TextUtils.isEmpty(loungeName2)) {
                    attributes.put("FlightLoungeReturn", "Yes");
                } else {
                    attributes.put("FlightLoungeReturn", "No");
                }
                if (bag_count2 > 0) {
                    attributes.put("ExtraBaggageReturn", (bag_count2 + " X " + baggageName2));
                } else {
                    attributes.put("ExtraBaggageReturn", "No");
                }
                if (park_fly_avai) {
                    attributes.put("ParknFlyReturn", "Yes");
                } else {
                    attributes.put("ParknFlyReturn", "No");
                }
                if (!TextUtils.isEmpty(priorityName2)) {
                    attributes.put("PriorityServiceReturn", "Yes");
                } else {
                    attributes.put("PriorityServiceReturn", "No");
                }
                if (carbon_offset_avai) {
                    attributes.put("CarbonOffset", "Yes");
                } else {
                    attributes.put("CarbonOffset", "No");
                }
            }
            actionsObject.put("attributes", attributes);
            actionsObject.put("platform", "Android");
            actionsArray.put(actionsObject);
            eventDataObject.put("actions", actionsArray);
            String checkforEmailAddress = null;
            Cursor data1 = databaseHelper.getUserdetails();
            // The Cursor is read without a moveToFirst call here, so getUserdetails must return it
            // already positioned on a row; a count of zero skips the comparison and no API event
            // is sent.
            if (data1.getCount() > 0) {
                checkforEmailAddress = data1.getString(data1.getColumnIndex("useremail"));
                if (checkforEmailAddress != null) {
                    // The API event goes out only when a stored user e-mail exists and differs,
                    // ignoring case, from the first booking contact's e-mail; an equal e-mail or a
                    // null stored value sends nothing beyond the tracked event.
                    if (!(checkforEmailAddress.equalsIgnoreCase(bookingData.data.booking.contacts.get(0).value.emailAddress))) {
                        MoEngageBookingApI(eventDataObject);
                    }
                }
            }
        } catch (Exception ee) {
            // Any failure here is only printed, so a booking confirmation never breaks on
            // analytics errors; it may just go without an event.
            ee.printStackTrace();
        }
    }






    /**
     * Sends the onward-booking event twice: once through the MoEngage SDK and, for some users, as
     * a JSON body to the MoEngage event endpoint. Everything runs inside one try, so any exception
     * (a null field, an empty list, an unparsable amount) silently stops the rest. The SDK event
     * is tracked before the JSON body is built, so a later failure still leaves the SDK event
     * recorded but skips the server post.
     */
    private void MoEngageBookingOnward(String kwdprice, double tprice) {
        try {
            String triptype = "";
            // A single journey is One Way. Two or more journeys count as Return only when the
            // first journey's origin is the second's destination and its destination is the
            // second's origin, ignoring case (KWI-DXB then DXB-KWI). Anything else is Multi City.
            if (bookingData.data.booking.journeys.size() == 1) {
                triptype = "One Way";
            } else if (bookingData.data.booking.journeys.size() > 1 && bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination)
                    && bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin)) {
                triptype = "Return";
            } else {
                triptype = "Multi City";
            }

            // Builds one " , name X count" piece per distinct meal. For
            // ["Chicken","Chicken","Veg"] this gives " , Chicken X 2 , Veg X 1", though the
            // HashSet decides the order. The replaceFirst further down drops only the first comma
            // and leaves the leading spaces.
            String onward_meals = "";
            Set<String> unique = new HashSet<>(mealarr1);
            for (String key : unique) {
                String meals = key + " X " + Collections.frequency(mealarr1, key);
                onward_meals = onward_meals + " , " + meals;
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + key + ": " + Collections.frequency(mealarr1, key));
            }


            // Same counting for the return meals. An empty list leaves an empty string, which is
            // reported as "No".
            String return_meals = "";
            Set<String> unique1 = new HashSet<>(mealarr2);
            for (String key1 : unique1) {
                String meals = key1 + " X " + Collections.frequency(mealarr2, key1);
                return_meals = return_meals + " , " + meals;
                Utils.e("BookingConfirmationActi", "setupClevertap:mealarr1---> " + key1 + ": " + Collections.frequency(mealarr2, key1));
            }



            com.moengage.core.Properties properties = new com.moengage.core.Properties();
            properties
                    .addAttribute("PNRNumber",pnr_number)
                    .addAttribute("OriginAirportOnward", bookingData.data.booking.journeys.get(0).designator.origin)
                    .addAttribute("OriginCityOnward",databaseHelper.getcityname(details.get(0).designator.origin))
                    .addAttribute("DestinationAirportOnward", bookingData.data.booking.journeys.get(0).designator.destination)
                    .addAttribute("DestinationCityOnward",databaseHelper.getcityname( bookingData.data.booking.journeys.get(0).designator.destination))
                    .addAttribute("DepartureDate", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"))
                    .addAttribute("DepartureFlightTimeOnward",bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc)
                    .addAttribute("Currency", Utils.currency)
                    .addAttribute("TotalFare", (Math.round(Double.parseDouble(Utils.totalAmount))))
                    .addAttribute("TotalFareKWD", (Math.round(Utils.convertedamount)))
                    .addAttribute("ArrivalFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc)
                    .addAttribute("TripType", triptype);


            // Membership is read from the "isloggedin" flag in LoginPreferences and defaults to
            // Guest when the flag is absent.
            boolean isLoginStatus = getSharedPreferences("LoginPreferences", MODE_PRIVATE).getBoolean("isloggedin", false);
            if (isLoginStatus) {
                properties.addAttribute("bookingDoneBy", "Member");
            } else {
                properties.addAttribute("bookingDoneBy", "Guest");
            }


            // Only the product class "BU" (any case) counts as Business, and that branch adds no
            // FareOptionOnward. A null or any other class is reported as Economy with its fare
            // option.
            if (bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass != null) {
                if (bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                    properties.addAttribute("CabinClassOnward", "Business ");
                } else {
                    properties.addAttribute("CabinClassOnward", "Economy");
                    properties.addAttribute("FareOptionOnward", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
                }
            } else {
                properties.addAttribute("CabinClassOnward", "Economy");
                properties.addAttribute("FareOptionOnward", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
            }

            if (TextUtils.isEmpty(seat_on)) {
                properties.addAttribute("FlightSeatOnward", "No");
            } else {
                properties.addAttribute("FlightSeatOnward", seat_on.replaceFirst(",", ""));
            }
            if (!TextUtils.isEmpty(vivloungeName)) {
                properties.addAttribute("OnwardFlightVIVTerminalAccess", "Yes");
            } else {
                properties.addAttribute("OnwardFlightVIVTerminalAccess", "No");
            }

            if (TextUtils.isEmpty(onward_meals)) {
                properties.addAttribute("FlightMealOnward", "No");
            } else {
                properties.addAttribute("FlightMealOnward", onward_meals.replaceFirst(",", ""));
            }

            if (!TextUtils.isEmpty(loungeName)) {
                properties.addAttribute("FlightLoungeOnward", "Yes");
            } else {
                properties.addAttribute("FlightLoungeOnward", "No");
            }

            if (bag_count1 > 0) {
                properties.addAttribute("ExtraBaggageOnward", bag_count1 + " X " + baggageName);
            } else {
                properties.addAttribute("ExtraBaggageOnward", "No");
            }

            if (park_fly_avai) {
                properties.addAttribute("ParknFlyOnward", "Yes");
            } else {
                properties.addAttribute("ParknFlyOnward", "No");
            }
            if (!TextUtils.isEmpty(priorityName)) {
                properties.addAttribute("PriorityServicesOnward", "Yes");
            } else {
                properties.addAttribute("PriorityServicesOnward", "No");
            }
            // These attributes are added only for bookings with more than one journey. Here the
            // day of the week comes from the first journey's departure, while the JSON body below
            // takes it from the second journey. This parse pattern expects a trailing 'Z', unlike
            // the DepartureDate pattern.
            if (bookingData.data.booking.journeys.size() > 1) {
                properties.addAttribute("DepartureDayoftheweek", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                if (insuAva) {
                    properties.addAttribute("InsuranceOnward", "Yes");
                } else {
                    properties.addAttribute("InsuranceOnward", "No");
                }
                if (carbon_offset_avai) {
                    properties.addAttribute("CarbonOffset", "Yes");
                } else {
                    properties.addAttribute("CarbonOffset", "No");
                }
            }
            // Marked non-interactive so this tracked event does not count as user activity in
            // MoEngage.
            properties.setNonInteractive();


            MoEAnalyticsHelper.INSTANCE.trackEvent(BookingConfirmationActivity.this, "BookingOnward", properties);

            // The JSON body repeats the SDK attributes under the shape the event endpoint expects:
            // type, customer_id and a one-element actions array holding the action name,
            // attributes and platform.
            JSONObject postApiObject = new JSONObject();
            JSONArray actions = new JSONArray();
            JSONObject ActionsObject = new JSONObject();
            JSONObject attributeObject = new JSONObject();
            postApiObject.put("type", "event");
            // The first booking contact's email is the customer id, so the booking must have at
            // least one contact with an email value.
            postApiObject.put("customer_id", bookingData.data.booking.contacts.get(0).value.emailAddress);
            ActionsObject.put("action", "BookingOnward");
            attributeObject.put("PNRNumber", pnr_number);
            attributeObject.put("OriginAirportOnward", bookingData.data.booking.journeys.get(0).designator.origin);
            attributeObject.put("OriginCityOnward", databaseHelper.getcityname(details.get(0).designator.origin));
            attributeObject.put("DestinationAirportOnward", bookingData.data.booking.journeys.get(0).designator.destination);
            attributeObject.put("DestinationCityOnward", databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.destination));
            attributeObject.put("DepartureDate",Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
            attributeObject.put("DepartureFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
            attributeObject.put("Currency", Utils.currency);
            attributeObject.put("TotalFare", (Math.round(Double.parseDouble(Utils.totalAmount))));
            attributeObject.put("TotalFareKWD", (Math.round(Utils.convertedamount)));
            attributeObject.put("ArrivalFlightTimeOnward", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
            attributeObject.put("TripType", triptype);



            if (isLoginStatus) {
                attributeObject.put("bookingDoneBy", "Member");
            } else {
                attributeObject.put("bookingDoneBy", "Guest");
            }



            if (bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass != null) {
                if (bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass.equalsIgnoreCase("BU")) {
                    attributeObject.put("OnwardCabinClass", "Business ");
                } else {
                    attributeObject.put("CabinClassOnward", "Economy");
                    attributeObject.put("FareOptionOnward", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
                }
            } else {
                attributeObject.put("CabinClassOnward", "Economy");
                attributeObject.put("FareOptionOnward", Utils.getClassName(bookingData.data.booking.journeys.get(0).segments.get(0).fares.get(0).productClass));
            }

            if (TextUtils.isEmpty(seat_on)) {
                attributeObject.put("FlightSeatOnward", "No");
            } else {
                attributeObject.put("FlightSeatOnward", seat_on.replaceFirst(",", ""));
            }
            if (!TextUtils.isEmpty(vivloungeName)) {
                attributeObject.put("OnwardFlightVIVTerminalAccess", "Yes");
            } else {
                attributeObject.put("OnwardFlightVIVTerminalAccess", "No");
            }


            if (TextUtils.isEmpty(onward_meals)) {
                attributeObject.put("FlightMealOnward", "No");
            } else {
                attributeObject.put("FlightMealOnward", onward_meals.replaceFirst(",", ""));
            }

            if (!TextUtils.isEmpty(loungeName)) {
                attributeObject.put("FlightLoungeOnward", "Yes");
            } else {
                attributeObject.put("FlightLoungeOnward", "No");
            }

            if (bag_count1 > 0) {
                attributeObject.put("ExtraBaggageOnward", bag_count1 + " X " + baggageName);
            } else {
                attributeObject.put("ExtraBaggageOnward", "No");
            }

            if (park_fly_avai) {
                attributeObject.put("ParknFlyOnward", "Yes");
            } else {
                attributeObject.put("ParknFlyOnward", "No");
            }
            if (!TextUtils.isEmpty(priorityName)) {
                attributeObject.put("PriorityServicesOnward", "Yes");
            } else {
                attributeObject.put("PriorityServicesOnward", "No");
            }

            // Only multi-journey bookings get the return day, which is read from the second
            // journey's first leg.
            if (bookingData.data.booking.journeys.size() > 1) {
                attributeObject.put("Returndayoftheweek", Utils.changeDateformatEngTime(bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEEE"));
                if (insuAva) {
                    attributeObject.put("InsuranceOnward", "Yes");
                } else {
                    attributeObject.put("InsuranceOnward", "No");
                }
                if (carbon_offset_avai) {
                    attributeObject.put("CarbonOffset", "Yes");
                } else {
                    attributeObject.put("CarbonOffset", "No");
                }
            }
            ActionsObject.put("attributes", attributeObject);
            ActionsObject.put("platform", "Android");
            actions.put(ActionsObject);
            postApiObject.put("actions", actions);


            // The server post happens only when a stored user row exists and its email is non-null
            // and differs, ignoring case, from the booking contact's email. With no stored row,
            // nothing is posted.
            Cursor result = databaseHelper.getUserdetails();
            if (result.getCount() > 0) {
                String m_storedEmail = result.getString(result.getColumnIndex("useremail"));
                if (m_storedEmail != null && !m_storedEmail.equalsIgnoreCase(bookingData.data.booking.contacts.get(0).value.emailAddress)) {
                    MoEngageBookingApI(postApiObject);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The URL is the configured MoEngage base, then "event/", then the configured username.
     */
    void MoEngageBookingApI(JSONObject json) {
        String full_url = CONSTATNTS.moEngage_Post + "event/" + CONSTATNTS.moEngageUsername;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(full_url, json, "Post",
                BookingConfirmationActivity.this, listener, "Passenger Details", "moEngageEventApi");
    }


    /**
     * Acts only when the modified-journey size is 1 or 2. A size of 1 acts only for position 0 or
     * 1, and any other size or position sends no request.
     */
    public void iropQueuDel() {
        if (SingeltonClass.Instance().modify_jrny_size == 2) {
            callQueueDelApi(0);
            callQueueDelApi(1);
        } else if (SingeltonClass.Instance().modify_jrny_size == 1) {
            if (SingeltonClass.Instance().modify_jrny_pos == 0)
                callQueueDelApi(0);
            else if (SingeltonClass.Instance().modify_jrny_pos == 1)
                callQueueDelApi(1);

        }

    }

    private void callQueueDelApi(int pos) {

        callDeleteIrop(0, 0);

    }

    // Removes the booking from each of its IROP queues except IROPRF.
    private void callDeleteIrop(int journeyPos, int passengerPos) {
        List<String> iropDeleteNmae = new ArrayList<>();
        if (SingeltonClass.Instance().getIropFlightDetails() != null) {
            String iropResp = SingeltonClass.Instance().getIropFlightDetails();
            IropFlightDetails iropFlightDetails = new Gson().fromJson(iropResp, IropFlightDetails.class);

            for (int i = 0; i < bookingData.data.booking.queuesList.size(); i++) {
                Utils.e("BookingConfirmationActi", "callDeleteIrop: " + bookingData.data.booking.queuesList.get(i).getCode());

                if (bookingData.data.booking.queuesList.get(i).getCode() != null) {
                    if (bookingData.data.booking.queuesList.get(i).getCode().contains("IROP")) {
                        iropDeleteNmae.add(bookingData.data.booking.queuesList.get(i).getCode());
                    }
                }
            }

            // List.remove drops only the first "IROPRF" entry. A second copy of that code would
            // still be deleted.
            iropDeleteNmae.remove("IROPRF");
            for (int i = 0; i < iropDeleteNmae.size(); i++) {
                String queueName = iropDeleteNmae.get(i);
                String deleteIROPqueue = "Booking removed from queue " + queueName;

                // These dates are fetched inside the loop but are the same for every queue,
                // because journeyPos does not change.
                String iropStartDate = iropFlightDetails.getResponse().getJourneys().get(journeyPos).designator.departure;
                String iropEndDate = iropFlightDetails.getResponse().getJourneys().get(journeyPos).designator.arrival;
                try {
                    JSONObject deleteIropqueue = new JSONObject();
                    deleteIropqueue.put("queueCode", queueName);
                    // The sub-queue code and password are sent as empty strings.
                    deleteIropqueue.put("subQueueCode", "");
                    deleteIropqueue.put("authorizedBy", "Android");
                    deleteIropqueue.put("startDate", iropStartDate);
                    deleteIropqueue.put("notes", deleteIROPqueue);
                    deleteIropqueue.put("endDate", iropEndDate);
                    deleteIropqueue.put("password", "");

                    String full_url = CONSTATNTS.IROP_DELETE_QUEUE;
                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(full_url, deleteIropqueue, "Delete",
                            BookingConfirmationActivity.this, listener, "IROP_DELETE_QUEUE", "IROP_DELETE_QUEUE");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the greatest non-null journey queue code other than the first "IROPRF", or "" when
     * none are left. The comparison is by string order, so "IROP9" ranks above "IROP10".
     */
    private String getMaxIropShow(IropFlightDetails iropFlightDetails) {

        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < iropFlightDetails.getResponse().getJourneys().size(); i++) {
            if (iropFlightDetails.getResponse().getJourneys().get(i).getQueueCode() != null)
                dataList.add(iropFlightDetails.getResponse().getJourneys().get(i).getQueueCode());
        }
        dataList.remove("IROPRF");
        if (dataList.size() > 0) {

            return Collections.max(dataList);
        }
        return "";
    }

    private void iropDeleteCoomit() {
        try {
            // The timestamp uses the device's default time zone and locale, with minute precision
            // and no zone suffix.
            @SuppressLint("SimpleDateFormat") String currentLocalTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm").format(new Date());
            JSONArray comments = new JSONArray();
            JSONObject object2 = new JSONObject();
            object2.put("type", "Default");
            object2.put("text", "Booking removed from queue " + getMaxIrop());
            object2.put("createdDate", currentLocalTime);
            object2.put("sendToBookingSource", false);
            comments.put(object2);

            // Builds the commit request. If building it throws, commitBooking may be null or only
            // partly filled, yet it is still posted below.
            JSONObject commitBooking = null;
            try {
                commitBooking = new JSONObject();
                commitBooking.put("type", "Default");
                commitBooking.put("text", "");
                commitBooking.put("createdDate", currentLocalTime);
                commitBooking.put("receivedBy", "Android");
                commitBooking.put("restrictionOverride", true);
                commitBooking.put("notifyContacts", false);

                // The "removed from queue" comment is attached only on the first commit made by
                // this activity. Later commits send no comments because iropCount has already
                // advanced.
                if (iropCount == 0)
                    commitBooking.put("comments", comments);
                iropCount++;
            } catch (Exception e) {
                e.printStackTrace();
            }
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, commitBooking, "Post",
                    BookingConfirmationActivity.this, listener, "ModifyFlight", "PaymentDetailsCommit");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same collection rule as callDeleteIrop, returning the largest remaining IROP code by string
     * order. It returns "" when no IROP details are stored or no code remains, which leaves the
     * comment text as "Booking removed from queue ".
     */
    private String getMaxIrop() {

        if (SingeltonClass.Instance().getIropFlightDetails() != null) {
            List<String> iropDeleteNmae = new ArrayList<>();
            String iropResp = SingeltonClass.Instance().getIropFlightDetails();
            IropFlightDetails iropFlightDetails = new Gson().fromJson(iropResp, IropFlightDetails.class);

            for (int i = 0; i < bookingData.data.booking.queuesList.size(); i++) {
                Utils.e("BookingConfirmationActi", "callDeleteIrop: " + bookingData.data.booking.queuesList.get(i).getCode());

                if (bookingData.data.booking.queuesList.get(i).getCode() != null) {
                    if (bookingData.data.booking.queuesList.get(i).getCode().contains("IROP")) {
                        iropDeleteNmae.add(bookingData.data.booking.queuesList.get(i).getCode());
                    }
                }
            }


            iropDeleteNmae.remove("IROPRF");
            if (iropDeleteNmae.size() > 0) {
                Utils.e("BookingConfirmationActi", "getMaxIrop: " + iropDeleteNmae);
                Utils.e("BookingConfirmationActi", "getMaxIrop: " + Collections.max(iropDeleteNmae));
                return Collections.max(iropDeleteNmae);
            }
        }
        return "";
    }



    private void adjustBookingDone(String totalAmount) {
        try {
            String journey = "";
            String number = "";
            // Takes the second space-separated token, so the total must look like "<currency>
            // <amount>"; a value with no space throws here and the catch drops the whole event.
            String totalPrice = totalAmount.split(" ")[1];
            if (bookingData.data.booking.journeys.size() == 1) {
                journey = "One Way";
            } else if ((bookingData.data.booking.journeys.size() > 1) && (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination)) && (bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin))) {
                journey = "Return";
            } else {
                journey = "MultiTrip";
            }

            // Builds a comma-separated list from the first segment of each journey, for example
            // "J9 101,J9 102". Later segments of a connecting journey are not included.
            for (int k = 0; k < bookingData.data.booking.journeys.size(); k++) {
                String identifierCode = "";
                if ((bookingData.data.booking.journeys != null) && (!bookingData.data.booking.journeys.isEmpty())) {
                    if (k == 0) {
                        identifierCode = bookingData.data.booking.journeys.get(k).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(k).segments.get(0).identifier.identifier;
                        number = identifierCode;
                    } else {
                        identifierCode = bookingData.data.booking.journeys.get(k).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(k).segments.get(0).identifier.identifier;
                        number = number + "," + identifierCode;
                    }
                }
            }
            String passengingerTypeCode = "No";
            int passengercount = 0;
            // Counts passengers whose type code is "CHD". Only whether the count is above zero is
            // sent, as the "Child" flag.
            for (int k = 0; k < bookingData.data.booking.passengers.size(); k++) {
                if (((bookingData.data.booking.passengers != null) && (!bookingData.data.booking.passengers.isEmpty()))) {
                    if (bookingData.data.booking.passengers.get(k).value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                        passengercount = passengercount + 1;
                    }
                }
            }

            /**
             * If promo Code available*/
            String masterpromo = GtmManager.Instance().getpromocode();
            // The "PromoCode" parameter is a Yes/No flag based on whether GtmManager holds a
            // non-empty promo code; the code itself is not sent.
            if ((masterpromo != null) && (!masterpromo.isEmpty())) {
                passengingerTypeCode = "Yes";
            } else {
                passengingerTypeCode = "No";
            }
            AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
            if (journey.equalsIgnoreCase("MultiTrip")) {
                // City names come from details, while the OnD codes come from
                // bookingData.data.booking.journeys. The multi-trip branch reads index 1 of both
                // lists, so each must hold at least two journeys or the catch drops the event.
                event.addCallbackParameter("Origin", databaseHelper.getcityname(details.get(0).designator.origin));
                event.addCallbackParameter("Destination", databaseHelper.getcityname(details.get(0).designator.destination));
                event.addCallbackParameter("OriginM", databaseHelper.getcityname(details.get(1).designator.origin));
                event.addCallbackParameter("DestinationM", databaseHelper.getcityname(details.get(1).designator.destination));
                event.addCallbackParameter("OnD", bookingData.data.booking.journeys.get(0).designator.origin + "-" + bookingData.data.booking.journeys.get(0).designator.destination);
                event.addCallbackParameter("OnDM", bookingData.data.booking.journeys.get(1).designator.origin + "-" + bookingData.data.booking.journeys.get(1).designator.destination);
            } else {
                event.addCallbackParameter("Origin", databaseHelper.getcityname(details.get(0).designator.origin));
                event.addCallbackParameter("Destination", databaseHelper.getcityname(details.get(0).designator.destination));
                event.addCallbackParameter("OnD", bookingData.data.booking.journeys.get(0).designator.origin + "-" + bookingData.data.booking.journeys.get(0).designator.destination);
            }
            event.addCallbackParameter("PromoCode", passengingerTypeCode);
            event.addCallbackParameter("NumberOfTravellers", String.valueOf(bookingData.data.booking.passengers.size()));
            if (passengercount > 0) {
                event.addCallbackParameter("Child", "Yes");
            } else {
                event.addCallbackParameter("Child", "No");
            }
            event.addCallbackParameter("TripType", journey);
            event.addCallbackParameter("PNRNumber", pnr_number);
            event.addCallbackParameter("TotalFareKWD", totalPrice);
            event.addCallbackParameter("Currency", Utils.currency);
            event.addCallbackParameter("FlightNumber", number);
            event.addCallbackParameter("BookingDoneByAgent", "No");
            boolean isloggedIn = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE)
                    .getBoolean("isloggedin", false);
            if (isloggedIn) {
                event.addCallbackParameter("UserType", "Customer");
            } else {
                event.addCallbackParameter("UserType", "Guest");
            }
            // Revenue is always tagged "KWD", whatever Utils.currency holds. A non-numeric
            // totalPrice throws NumberFormatException before trackEvent, so nothing is sent.
            event.setRevenue(Double.valueOf(totalPrice), "KWD");
            Adjust.trackEvent(event);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    private void saversClubStrikeBaseFarelayout(MealsModel model) {
        try {
            // Only the "WWWC" role code shows the savers-club strike-through price; a null role
            // code hides the layout.
            if ((Utils.tokenRoleCode != null) && (Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                savers_club_discount_layout.setVisibility(View.VISIBLE);
                saversClubImage.setVisibility(View.VISIBLE);
                saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The crossed-out figure is the pre-discount fare, totalAmount plus totalDiscount;
                // for example, 50 plus 10 shows 60.
                saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf((model.data.booking.breakdown.journeyTotals.totalAmount) + (model.data.booking.breakdown.journeyTotals.totalDiscount))));
            } else {
                savers_club_discount_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds to hashMap2 the amount saved on ssrsCode under the savers-club discount, keyed by the
     * localized string for the given resource id. Repeated calls for the same resource accumulate
     * into the same key.
     */
    private void gettingTheSsrsStrikeAmount(HashMap<String, Float> hashMap2, String ssrsCode, Float ssrsPrice, Integer labelResId) {
        try {
            if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                    for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                        // A code listed under several discount entries adds once for each match,
                        // so the saving can be counted more than once.
                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(ssrsCode)) {
                            float previousPrice = 0.0f;
                            if (hashMap2.get(getString(labelResId)) == null) {
                                previousPrice = 0.0f;
                            } else {
                                previousPrice = hashMap2.get(getString(labelResId));
                            }
                            if ((Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) && (!Utils.saversClubSsrsDiscountList.get(i).discountPercentage.isEmpty())) {
                                if (ssrsPrice > 0) {
                                    // Rebuilds the undiscounted price from the paid price and then
                                    // keeps only the difference. For example, 80 paid at 20% gives
                                    // 80 / 80 * 100 = 100, a saving of 20. A percentage of 100
                                    // divides by zero, giving Infinity, and a non-numeric
                                    // percentage throws.
                                    float finalssrsPrice = (ssrsPrice / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage))) * 100;
                                    finalssrsPrice = finalssrsPrice - (ssrsPrice);
                                    previousPrice = previousPrice + finalssrsPrice;
                                    hashMap2.put(getString(labelResId), previousPrice);
                                } else {
                                    // Even with no positive price or no percentage, the key is
                                    // still written, so the category appears with its current
                                    // total, or 0.
                                    hashMap2.put(getString(labelResId), previousPrice);
                                }
                            } else {
                                hashMap2.put(getString(labelResId), previousPrice);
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
     * Same computation as gettingTheSsrsStrikeAmount, with the same accumulation into hashMap2.
     */
    private void gettingTheSsrsStrikeAmount1(HashMap<String, Float> hashMap2, String ssrsCode, Float ssrsPrice, Integer labelResId) {
        try {
            if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                    for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(ssrsCode)) {
                            float previousPrice = 0.0f;
                            if (hashMap2.get(getString(labelResId)) == null) {
                                previousPrice = 0.0f;
                            } else {
                                previousPrice = hashMap2.get(getString(labelResId));
                            }
                            if ((Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) && (!Utils.saversClubSsrsDiscountList.get(i).discountPercentage.isEmpty())) {
                                if (ssrsPrice > 0) {
                                    float finalssrsPrice = (ssrsPrice / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage))) * 100;
                                    finalssrsPrice = finalssrsPrice - (ssrsPrice);
                                    previousPrice = previousPrice + finalssrsPrice;
                                    hashMap2.put(getString(labelResId), previousPrice);
                                } else {
                                    hashMap2.put(getString(labelResId), previousPrice);
                                }
                            } else {
                                hashMap2.put(getString(labelResId), previousPrice);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void getmobilecomments() {
        try {
            JSONObject postData = new JSONObject();
            // The endpoint is CONSTATNTS.mobileComments with "Complete" appended, sent as a POST
            // with an empty JSON body. The response goes to listener under the tag
            // "mobilecomments".
            String service = CONSTATNTS.mobileComments + "Complete";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(service, postData, "Post", this, listener, "Manage Booking", "mobilecomments");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts each charged SSR into a display category and collects it into
     * Utils.afterTravelExtresaversClubSsrsList. Branch order matters because most tests are
     * substring matches and the first match wins. For example, a code containing "VIVA" is checked
     * before "VIV1" and is grouped as a meal.
     */
    private void afterManageSelectTravelSsrs() {
        try {
            if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {
                    // The meal-name lookup runs first, so any code it recognizes is grouped as a
                    // meal even if it also contains one of the substrings below.
                    if (!Utils.getMealsNameEng(this, charges.code).isEmpty()) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.mealstext);
                    } else if (charges.code.contains("LOUN")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.lounge);
                    } else if (charges.code.contains("LOUC")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.lounge);
                    } else if (charges.code.contains("VIVA")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.mealstext);
                    } else if (charges.code.contains("VIV1")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.vivlounge);
                    } else if (charges.code.contains("VIV2")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.vivlounge);
                    } else if (charges.code.contains("VIVC")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.vivlounge);
                    } else if (charges.code.contains("PRRT")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.priority_service);
                    } else if (charges.code.contains("EXST")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.priority_service);
                    } else if (charges.code.contains("CO2")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.priority_service);
                    } else if (Utils.isSsrBaggageOrNot(charges.code)) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.baggage);
                    } else if (charges.code.equalsIgnoreCase("CB07")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.extra_handBaggage_text);
                    } else if (charges.code.equalsIgnoreCase("XBPT")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.crossAirLineBaggage);
                    } else if (charges.code.contains("PCRT")) {
                    } else if (charges.code.contains("PCRK")) {
                    } else if (charges.code.contains("PCFK")) {
                    } else if (charges.code.contains("PCRI")) {
                    } else if (charges.code.contains("PCRH")) {
                    } else if (charges.code.contains("PFL")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.pfly);
                    } else if (!Utils.getDutyFreeNameEng(this, charges.code).isEmpty()) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.Duty_free);
                    } else if (charges.code.equalsIgnoreCase("WCHC") || charges.code.equalsIgnoreCase("WCHS") || charges.code.equalsIgnoreCase("WCHR")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.wheelchair_service);
                    } else if (charges.code.equalsIgnoreCase("SPEQ") || charges.code.equalsIgnoreCase("MUSI") || charges.code.equalsIgnoreCase("TVS1") || charges.code.equalsIgnoreCase("TVS2") || charges.code.equalsIgnoreCase("NSBG")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.non_standard_baggage_text);
                    } else if (charges.code.equalsIgnoreCase("HSPC")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.Special_Assistance);
                    } else if (charges.code.equalsIgnoreCase("HMAD") || charges.code.equalsIgnoreCase("HMAA")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.Meet_And_Assist);
                    } else if (charges.code.equalsIgnoreCase("HVIS")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.Visa_Delivery_AndImmigration_support);
                    }
                }
            }
            if (bookingData.data.booking.breakdown.passengerTotals.services != null) {
                for (Breakdown.Charges charges : bookingData.data.booking.breakdown.passengerTotals.services.charges) {
                    // Service charges use a separate category table; codes that match none of
                    // these branches are ignored.
                    if(charges.code.contains("PCAR")){
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.pfly);
                    } else if (charges.code.contains("PFLY")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.pfly);
                    } else if (charges.code.contains("PFCI")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.pfly);
                    } else if (charges.code.contains("MINS")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.insurance);
                    } else if (charges.code.contains("CO2")) {
                        gettingSelectedSsrs(charges.code, charges.amount, R.string.carbon_foot_print);
                    }
                }
            }
            if (bookingData.data.booking.breakdown.passengerTotals.seat != null) {
                // The seat total is skipped only when it is zero or negative and a bundle package
                // is selected; otherwise it is written under the seat label, overwriting any
                // earlier value.
                if ((!(bookingData.data.booking.breakdown.passengerTotals.seat.total <= 0) || !(SingeltonClass.Instance().isBundlePackageSectionSelected()))) {
                    hashMap.put(getString(R.string.seat), bookingData.data.booking.breakdown.passengerTotals.seat.total);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges by SSR code, case-insensitively: an existing entry's price is increased and no new
     * entry is added. labelResId is stored as the resource id's numeric text, not the resolved
     * string.
     */
    private void gettingSelectedSsrs(String ssrsCode, Float ssrsPrice, Integer labelResId) {
        try {
            SaversClubSsrsDiscountModel model = new SaversClubSsrsDiscountModel();
            model.ssrCode = ssrsCode;
            model.price = ssrsPrice;
            model.ssrName = String.valueOf(labelResId);

            boolean isAvailEntry2 = false;
            for (int j = 0; j < Utils.afterTravelExtresaversClubSsrsList.size(); j++) {
                if (Utils.afterTravelExtresaversClubSsrsList.get(j).ssrCode.equalsIgnoreCase(ssrsCode)) {
                    // Every matching entry is increased, so duplicates already in the list each
                    // receive the amount.
                    Utils.afterTravelExtresaversClubSsrsList.get(j).price = Utils.afterTravelExtresaversClubSsrsList.get(j).price + ssrsPrice;
                    isAvailEntry2 = true;
                }
            }
            if (!isAvailEntry2) {
                Utils.afterTravelExtresaversClubSsrsList.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * GET request with no body; the response goes to listener under the tag "travelSsrsSummary".
     */
    private void callTravelSsrsSummaryPriceDetails() {
        try {
            String api = CONSTATNTS.getTravelSsrsSummary;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(api, null, "GET", this, listener, "BookingConfirmationScreen", "travelSsrsSummary");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Rebuilds the fare summary for every journey, with fares, discounts, fees and extras, then
     * fills in booking-level fees and the savers club struck total. Failures are printed and leave
     * any rows already drawn.
     */
    private void setPassengersTravelTypes(MealsModel bookingModel, List<TravelSsrsPriceSummaryResponse.Journey> reviewTripAdd_Model, String apiName) {
        try {
            adultCounter = 0;
            childCounter = 0;
            infantCounter = 0;
            duoSeatCount = 0;

            // Without a trip type nothing is cleared or drawn, so the rows already present stay.
            if (tripType == null)
                return;
            // Cleared first because the method rebuilds every row, and calling it again must not
            // duplicate them.
            fareTypes.removeAllViews();

            if (!bookingModel.data.booking.passengers.isEmpty()) {
                for (Booking.Passenger passenger : bookingModel.data.booking.passengers) {
                    // Infants are not counted here; they are counted from their INFT fees below.
                    // Other type codes are ignored, and a null code throws into the outer catch,
                    // which abandons the whole summary.
                    switch (passenger.value.passengerTypeCode) {
                        case "ADT":
                            adultCounter++;
                            break;
                        case "CHD":
                            childCounter++;
                            break;
                        case "OTS":
                            duoSeatCount++;
                            break;
                    }
                }
            }
            // The journey count selects which infant numbers and which branch apply below.
            int journeysSize = bookingModel.data.booking.journeys.size();

            // Infant fees, kept apart for the first journey and for the following ones
            float infantAmountFirstJourney = 0f, infantAmountOtherJourneys = 0f;
            int infantCountFirstJourney = 0, infantCountOtherJourneys = 0;
            float infantTaxFirstJourney = 0f, infantTaxOtherJourneys = 0f;
            float infantGstFirstJourney = 0f, infantGstOtherJourneys = 0f;
            float infantDiscountFirstJourney = 0f, infantDiscountOtherJourneys = 0f;

            try {
                if (bookingModel.data.booking.journeys != null && !bookingModel.data.booking.journeys.isEmpty()) {

                    // Infant fees are matched to segments by flight reference, so each fee is
                    // counted once for every segment it matches. Journey 0 is kept apart from the
                    // rest.
                    for (int j = 0; j < bookingModel.data.booking.journeys.size(); j++) {

                        for (int k = 0; k < bookingModel.data.booking.journeys.get(j).segments.size(); k++) {

                            for (Booking.Passenger passengers : bookingModel.data.booking.passengers) {

                                if (passengers.value.infant != null && passengers.value.infant.fees != null && !passengers.value.infant.fees.isEmpty()) {

                                    for (Booking.Services fees : passengers.value.infant.fees) {

                                        if (fees.code != null && !fees.code.isEmpty() && fees.code.equalsIgnoreCase("INFT")) {

                                            if (fees.flightReference != null && !fees.flightReference.isEmpty()) {

                                                if (bookingModel.data.booking.journeys.get(j).segments.get(k).flightReference.equalsIgnoreCase(fees.flightReference)) {

                                                    if (fees.serviceCharges != null && fees.serviceCharges.size() > 0) {

                                                        for (Booking.ServiceCharge serviceCharges : fees.serviceCharges) {

                                                            if (serviceCharges.code != null && serviceCharges.code.equalsIgnoreCase("INFT")) {

                                                                if (j == 0) {
                                                                    infantAmountFirstJourney += serviceCharges.amount;
                                                                    infantCountFirstJourney++;
                                                                } else {
                                                                    infantAmountOtherJourneys += serviceCharges.amount;
                                                                    infantCountOtherJourneys++;
                                                                }
                                                            } else {

                                                                // Non-INFT infant charges are tax unless they are K3
                                                                // GST, a PromotionDiscount or type 7.
                                                                if (!serviceCharges.code.equalsIgnoreCase("K3") && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges.type.equalsIgnoreCase("7")) {

                                                                    if (j == 0) {
                                                                        infantTaxFirstJourney += serviceCharges.amount;
                                                                    } else {
                                                                        infantTaxOtherJourneys += serviceCharges.amount;
                                                                    }
                                                                } else {
                                                                    if (serviceCharges.type != null && serviceCharges.code.equalsIgnoreCase("K3")) {
                                                                        if (j == 0) {
                                                                            infantGstFirstJourney += serviceCharges.amount;
                                                                        } else {
                                                                            infantGstOtherJourneys += serviceCharges.amount;
                                                                        }

                                                                    } else if (serviceCharges.type != null && serviceCharges.code.equalsIgnoreCase("PromotionDiscount")) {

                                                                        // The infant discount is taken only for roles other
                                                                        // than WWWC.
                                                                        if (Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                                            if (j == 0) {
                                                                                infantDiscountFirstJourney += serviceCharges.amount;
                                                                            } else {
                                                                                infantDiscountOtherJourneys += serviceCharges.amount;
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
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Passengers that carry a discount code, by passenger type
            int adultDiscountCodeCount = 0, childDiscountCodeCount = 0, duoDiscountCodeCount = 0;
            // These counts choose the multiplier for the discounts below. Passengers without a
            // code fall back to the headcount.
            try {
                List<Booking.Passenger> bookingPassengers = bookingModel.data.booking.passengers;
                if (bookingPassengers != null) {
                    for (int j = 0; j < bookingModel.data.booking.passengers.size(); j++) {
                        if (bookingModel.data.booking.passengers.get(j).value != null) {
                            if (bookingModel.data.booking.passengers.get(j).value.discountCode != null
                                    && !bookingModel.data.booking.passengers.get(j).value.discountCode.isEmpty()) {
                                if (bookingModel.data.booking.passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("ADT")) {
                                    adultDiscountCodeCount++;
                                } else if (bookingModel.data.booking.passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                                    childDiscountCodeCount++;
                                } else if (bookingModel.data.booking.passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                    duoDiscountCodeCount++;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // These totals run across all journeys and are read only at the end for the
            // struck-through booking total.
            double totalStrikeAmount = 0.0d;
            double manageBookingTotalStrikeAmount = 0.0d;
            if (bookingModel.data.booking.journeys != null) {
                for (int i = 0; i < bookingModel.data.booking.journeys.size(); i++) {
                    // The extras and strike maps are rebuilt for each journey, so every journey
                    // lists only its own extras.
                    HashMap<String, Float> travelExtrasAmountHashMap = new LinkedHashMap<String, Float>();
                    HashMap<String, Float> travelExtrasStrikeHashMap = new LinkedHashMap<String, Float>();
                    HashMap<String, Float> manageBookingStrikeHashMap = new LinkedHashMap<String, Float>();

                    // This has no separator so it can be matched inside fee details. journeyName
                    // below adds a hyphen for display and for the savers club keys.
                    String journeyType = bookingModel.data.booking.journeys.get(i).designator.origin + bookingModel.data.booking.journeys.get(i).designator.destination;

                    String journeyName = bookingModel.data.booking.journeys.get(i).designator.origin + "-" + bookingModel.data.booking.journeys.get(i).designator.destination;

                    float totalAdultFarePrice = 0f, totalAdultStrikeFarePrice = 0f, totalAdultTaxAmount = 0f, totalAdultGstAmount = 0f;
                    float totalChildFarePrice = 0f, totalChildStrikeFarePrice = 0f, totalChildTaxAmount = 0f, totalChildGstAmount = 0f;
                    float totalDuoFarePrice = 0f, totalDuoStrikeFarePrice = 0f, totalDuoTaxAmount = 0f, totalDuoGstAmount = 0f;
                    float adultDiscountAmount = 0f, childDiscountAmount = 0f, duoDiscountAmount = 0f;

                    for (Journeys.segments fareSegment : bookingModel.data.booking.journeys.get(i).segments) {
                        int adultFareCount = 0, childFareCount = 0, duoFareCount = 0;
                        float nettFareAmountAdult = 0f, strikeFareAmountAdult = 0f, taxAmountAdult = 0f, gstAmountAdult = 0f, taxAmountTotalAdult = 0f, gstAmountTotalAdult = 0f;
                        float nettFareAmountChild = 0f, strikeFareAmountChild = 0f, taxAmountChild = 0f, gstAmountChild = 0f, taxAmountTotalChild = 0f, gstAmountTotalChild = 0f;
                        float nettFareAmountDuoSeat = 0f, strikeFareAmountDuoSeat = 0f, taxAmountDuo = 0f, taxAmountTotalDuo = 0f, gstAmountTotalDuo = 0f;

                        for (Journeys.fares fareSegmentFares : fareSegment.fares) {

                            for (Journeys.passengerFares passengerFare : fareSegmentFares.passengerFares) {
                                if (passengerFare.passengerType.equalsIgnoreCase("ADT")) {
                                    // Only one adult fare entry per segment counts. A second entry
                                    // restarts the nett, tax and GST sums, so the last entry wins.
                                    // The counter is per segment, so each segment contributes one
                                    // amount.
                                    if (++adultFareCount > 1) {
                                        adultFareCount = 1;
                                        nettFareAmountAdult = 0f;
                                        gstAmountTotalAdult = 0f;
                                        taxAmountTotalAdult = 0f;
                                    }

                                    if (passengerFare.serviceCharges.size() > 0) {
                                        float farePriceAmount = 0f, discountTypeAmount = 0f;

                                        for (Journeys.serviceCharges passengerFareServiceCharges : passengerFare.serviceCharges) {
                                            if (passengerFareServiceCharges.type != null && !passengerFareServiceCharges.type.isEmpty()) {
                                                // Only positive amounts are considered, so zero or
                                                // negative charges never reach the fare, tax or GST
                                                // sums.
                                                if (Float.valueOf(passengerFareServiceCharges.amount) > 0) {

                                                    if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice") || passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") || passengerFareServiceCharges.type.equalsIgnoreCase("Discount") || passengerFareServiceCharges.type.equalsIgnoreCase("7") || passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                            if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                                farePriceAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                            } else {
                                                                discountTypeAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                            }
                                                            nettFareAmountAdult = farePriceAmount - discountTypeAmount;
                                                            strikeFareAmountAdult = farePriceAmount;
                                                        } else {
                                                            if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                                nettFareAmountAdult = Float.valueOf(passengerFareServiceCharges.amount);
                                                            } else if (passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") || passengerFareServiceCharges.type.equalsIgnoreCase("Discount") || passengerFareServiceCharges.type.equalsIgnoreCase("7") || passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                                adultDiscountAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                            }
                                                        }

                                                    } else if (passengerFareServiceCharges.type != null && !passengerFareServiceCharges.code.equalsIgnoreCase("K3") && !passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") && !passengerFareServiceCharges.type.equalsIgnoreCase("7") && !passengerFareServiceCharges.type.equalsIgnoreCase("Discount") && !passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                        // Any other positive charge is summed as tax, and K3
                                                        // is summed separately as GST.
                                                        taxAmountTotalAdult += Float.valueOf(passengerFareServiceCharges.amount);
                                                        taxAmountAdult = taxAmountTotalAdult;

                                                    } else if (passengerFareServiceCharges.code != null && passengerFareServiceCharges.code.equalsIgnoreCase("K3")) {
                                                        gstAmountTotalAdult += Float.valueOf(passengerFareServiceCharges.amount);
                                                        gstAmountAdult = gstAmountTotalAdult;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                } else if (passengerFare.passengerType.equalsIgnoreCase("CHD")) {

                                    if (++childFareCount > 1) {
                                        childFareCount = 1;
                                        nettFareAmountChild = 0f;
                                        gstAmountTotalChild = 0f;
                                        taxAmountTotalChild = 0f;
                                    }

                                    float farePriceAmount = 0f, discountTypeAmount = 0f;
                                    for (Journeys.serviceCharges passengerFareServiceCharges : passengerFare.serviceCharges) {
                                        if (passengerFareServiceCharges.type != null && !passengerFareServiceCharges.type.isEmpty()) {
                                            if (Float.valueOf(passengerFareServiceCharges.amount) > 0) {

                                                if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice") || passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") || passengerFareServiceCharges.type.equalsIgnoreCase("Discount") || passengerFareServiceCharges.type.equalsIgnoreCase("7") || passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                    if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                        if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                            farePriceAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                        } else {
                                                            discountTypeAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                        }
                                                        nettFareAmountChild = farePriceAmount - discountTypeAmount;
                                                        strikeFareAmountChild = farePriceAmount;

                                                    } else {
                                                        if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                            nettFareAmountChild = Float.valueOf(passengerFareServiceCharges.amount);
                                                        } else if (passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") || passengerFareServiceCharges.type.equalsIgnoreCase("Discount") || passengerFareServiceCharges.type.equalsIgnoreCase("7") || passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                            childDiscountAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                        }
                                                    }
                                                } else if (passengerFareServiceCharges.type != null && !passengerFareServiceCharges.code.equalsIgnoreCase("K3") && !passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") && !passengerFareServiceCharges.type.equalsIgnoreCase("7") && !passengerFareServiceCharges.type.equalsIgnoreCase("Discount") && !passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                    taxAmountChild = taxAmountTotalChild + Float.valueOf(passengerFareServiceCharges.amount);
                                                    taxAmountTotalChild = taxAmountChild;

                                                } else if (passengerFareServiceCharges.code != null && passengerFareServiceCharges.code.equalsIgnoreCase("K3")) {
                                                    gstAmountChild = gstAmountTotalChild + Float.valueOf(passengerFareServiceCharges.amount);
                                                    gstAmountTotalChild = gstAmountChild;
                                                }
                                            }
                                        }
                                    }

                                } else if (passengerFare.passengerType.equalsIgnoreCase("OTS")) {

                                    if (++duoFareCount > 1) {
                                        duoFareCount = 1;
                                        nettFareAmountDuoSeat = 0f;
                                        gstAmountTotalDuo = 0f;
                                        taxAmountTotalDuo = 0f;
                                    }

                                    float farePriceAmount = 0f, discountTypeAmount = 0f;
                                    for (Journeys.serviceCharges passengerFareServiceCharges : passengerFare.serviceCharges) {
                                        if (passengerFareServiceCharges.type != null && !passengerFareServiceCharges.type.isEmpty()) {
                                            if (Float.valueOf(passengerFareServiceCharges.amount) > 0) {

                                                if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice") || passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") || passengerFareServiceCharges.type.equalsIgnoreCase("Discount") || passengerFareServiceCharges.type.equalsIgnoreCase("7") || passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                    if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                        if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                            farePriceAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                        } else {
                                                            discountTypeAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                        }
                                                        nettFareAmountDuoSeat = farePriceAmount - discountTypeAmount;
                                                        strikeFareAmountDuoSeat = farePriceAmount;

                                                    } else {
                                                        if (passengerFareServiceCharges.type.equalsIgnoreCase("FarePrice")) {
                                                            nettFareAmountDuoSeat = Float.valueOf(passengerFareServiceCharges.amount);
                                                        } else if (passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") || passengerFareServiceCharges.type.equalsIgnoreCase("Discount") || passengerFareServiceCharges.type.equalsIgnoreCase("7") || passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                            duoDiscountAmount = Float.valueOf(passengerFareServiceCharges.amount);
                                                        }
                                                    }

                                                } else if (passengerFareServiceCharges.type != null && !passengerFareServiceCharges.code.equalsIgnoreCase("K3") && !passengerFareServiceCharges.type.equalsIgnoreCase("PromotionDiscount") && !passengerFareServiceCharges.type.equalsIgnoreCase("7") && !passengerFareServiceCharges.type.equalsIgnoreCase("Discount") && !passengerFareServiceCharges.type.equalsIgnoreCase("1")) {
                                                    taxAmountDuo = taxAmountTotalDuo + Float.valueOf(passengerFareServiceCharges.amount);
                                                    taxAmountTotalDuo = taxAmountDuo;

                                                } else if (passengerFareServiceCharges.code != null && passengerFareServiceCharges.code.equalsIgnoreCase("K3")) {
                                                    nettFareAmountDuoSeat = gstAmountTotalDuo + Float.valueOf(passengerFareServiceCharges.amount);
                                                    gstAmountTotalDuo = nettFareAmountDuoSeat;
                                                }
                                            }
                                        }
                                    }
                                }

                                String passeangerType = passengerFare.passengerType;
                                GtmManager.Instance().setpassengertype(passeangerType);
                            }
                        }
                        // Fares are per person and are summed over the segments, then multiplied
                        // by the headcount later. Tax and GST are multiplied by the headcount
                        // here, once for each segment.
                        totalAdultFarePrice += nettFareAmountAdult;
                        totalAdultStrikeFarePrice += strikeFareAmountAdult;
                        totalAdultTaxAmount += taxAmountAdult * adultCounter;
                        totalChildStrikeFarePrice += strikeFareAmountChild;
                        totalChildFarePrice += nettFareAmountChild;
                        totalChildTaxAmount += taxAmountChild * childCounter;
                        totalChildGstAmount += gstAmountChild * childCounter;
                        totalAdultGstAmount += gstAmountAdult * adultCounter;
                        totalDuoFarePrice += nettFareAmountDuoSeat;
                        totalDuoStrikeFarePrice += strikeFareAmountDuoSeat;
                        totalDuoTaxAmount += taxAmountDuo * duoSeatCount;
                        totalDuoGstAmount += duoSeatCount * 0f;
                    }

                    float changeFeeGstAmount = 0f, cancelFeeAmount = 0f, changeFeeAmount = 0f, insurencefeeamount = 0f;
                    if (getIntent().getBooleanExtra("fromManageBook", false)) {
                        for (Booking.Passenger passengers : bookingModel.data.booking.passengers) {
                            for (Booking.Services passengerServices : passengers.value.fees) {
                                // A fee belongs to this journey only when its detail contains the
                                // origin and destination joined without a separator.
                                if (passengerServices.detail != null && !passengerServices.detail.isEmpty() && journeyType != null && !journeyType.isEmpty() && passengerServices.detail.contains(journeyType)) {
                                    List<Booking.ServiceCharge> passengerServiceCharges = passengerServices.serviceCharges;
                                    if (passengerServices.type != null && !passengerServices.type.isEmpty() && passengerServices.code != null && !passengerServices.code.isEmpty()) {
                                        // Change penalties are those with codes starting CG or CH.
                                        // Their K3 part goes into GST and the rest into the change
                                        // fee.
                                        if (passengerServices.type.equalsIgnoreCase("PenaltyFee") && (passengerServices.code.startsWith("CG") || passengerServices.code.startsWith("CH"))) {
                                            for (Booking.ServiceCharge serviceCharges : passengerServiceCharges) {
                                                if (serviceCharges != null) {
                                                    if (serviceCharges.code.equalsIgnoreCase("k3")) {
                                                        changeFeeGstAmount += serviceCharges.amount;
                                                    } else {
                                                        changeFeeAmount += serviceCharges.amount;
                                                    }
                                                } else {
                                                    changeFeeAmount += serviceCharges.amount;
                                                }
                                            }
                                        }

                                        // Every charge of a CX penalty counts toward the cancel
                                        // fee.
                                        if (passengerServices.type.equalsIgnoreCase("PenaltyFee") && (passengerServices.code.startsWith("CX"))) {
                                            for (Booking.ServiceCharge serviceCharges : passengerServiceCharges) {
                                                cancelFeeAmount += serviceCharges.amount;
                                            }
                                        }

                                        try {
                                            // Insurance is counted only where the note carries the
                                            // current policy number. Absolute values are summed,
                                            // so negative charges add as well.
                                            if (finalPolicyNumber != null && passengerServices.note != null && !passengerServices.note.isEmpty() && passengerServices.code.equalsIgnoreCase("MINS")) {
                                                if (passengerServices.note.contains(finalPolicyNumber)) {
                                                    for (Booking.ServiceCharge serviceCharges : passengerServiceCharges) {
                                                        insurencefeeamount += Math.abs(serviceCharges.amount);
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

                    // Only fees whose code matches the first configured gateway code count, and
                    // overridden fees are skipped. The list is rebuilt on every journey, but it is
                    // used only on the last one.
                    List<Booking.Services> paymentGetWayFeesData = new ArrayList<>();
                    try {
                        if (bookingModel.data.booking.passengers != null && bookingModel.data.booking.passengers.size() > 0) {
                            for (int k = 0; k < bookingModel.data.booking.passengers.size(); k++) {
                                if (bookingModel.data.booking.passengers.get(k).value.fees != null && bookingModel.data.booking.passengers.get(k).value.fees.size() > 0) {
                                    for (int l = 0; l < bookingModel.data.booking.passengers.get(k).value.fees.size(); l++) {
                                        if (bookingModel.data.booking.passengers.get(k).value.fees.get(l).code != null && !bookingModel.data.booking.passengers.get(k).value.fees.get(l).code.isEmpty()) {
                                            if (Utils.enablePaymentGatewayFeeResponseData != null && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode != null && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.size() > 0) {
                                                if (!bookingModel.data.booking.passengers.get(k).value.fees.get(l).code.isEmpty()) {
                                                    if (bookingModel.data.booking.passengers.get(k).value.fees.get(l).code.toUpperCase().equalsIgnoreCase(Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.get(0).toUpperCase())) {
                                                        if (!bookingModel.data.booking.passengers.get(k).value.fees.get(l).override) {
                                                            paymentGetWayFeesData.add(bookingModel.data.booking.passengers.get(k).value.fees.get(l));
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

                    Float paymentGetWayFeeAmount = 0f;
                    try {
                        if (paymentGetWayFeesData.size() > 0) {
                            for (Booking.Services fees : paymentGetWayFeesData) {
                                if (fees.serviceCharges != null && fees.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge serviceCharges : fees.serviceCharges) {
                                        // Only positive gateway charges are summed, so refunds or
                                        // negative lines never reduce the fee.
                                        if (serviceCharges.amount > 0) {
                                            paymentGetWayFeeAmount += serviceCharges.amount;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String flyAheadKey = "";
                    String flyAheadValue = "";
                    double getFlyAheadTotalAmount = 0.0d;
                    // A single journey, or the first of two, uses the first-journey infant
                    // numbers, and the second of two uses the others. With more than two journeys
                    // neither branch runs, so the summary maps keep the rows built for the
                    // previous journey.
                    if (journeysSize > 0 && journeysSize == 1 || journeysSize > 0 && journeysSize == 2 && i == 0) {

                        // The maps are replaced rather than cleared, so each journey starts with
                        // fresh fare rows. Their insertion order is the order in which the rows
                        // are displayed.
                        passengesHashMap = new LinkedHashMap<String, Float>();
                        passengesStrikeHashMap = new LinkedHashMap<String, Float>();

                        try {
                            for (int m = 0; m < reviewTripAdd_Model.size(); m++) {
                                if (reviewTripAdd_Model.get(m).journeyKey.equalsIgnoreCase(details.get(i).journeyKey)) {
                                    for (int n = 0; n < reviewTripAdd_Model.get(m).ssrs.size(); n++) {
                                        // This reads the shared selected-ssrs list with the same
                                        // indexes as reviewTripAdd_Model, so the two lists must
                                        // line up. An index mismatch throws, and the catch leaves
                                        // any bundle found so far.
                                        if (Utils.seletedSsrsJouneys.get(m).ssrs.get(n).feeType != null && !Utils.seletedSsrsJouneys.get(m).ssrs.get(n).feeType.isEmpty()
                                                && Utils.seletedSsrsJouneys.get(m).ssrs.get(n).feeType.equalsIgnoreCase("ServiceBundle")) {

                                            // Only ServiceBundle fees become the fly-ahead row;
                                            // other fee types are left to the extras section.
                                            flyAheadKey = Utils.returnBundleNameByFeeCode(reviewTripAdd_Model.get(m).ssrs.get(n).ssrCode);

                                            // Bundle amounts for the journey are summed, and the
                                            // row label is the bundle name of the last match.
                                            getFlyAheadTotalAmount += Double.parseDouble(reviewTripAdd_Model.get(m).ssrs.get(n).amount);
                                            flyAheadValue = String.valueOf(getFlyAheadTotalAmount);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        float totalTaxAmount = totalAdultTaxAmount + totalChildTaxAmount + totalDuoTaxAmount + infantTaxFirstJourney;
                        float totalGstAmount = totalAdultGstAmount + totalChildGstAmount + totalDuoGstAmount + infantGstFirstJourney + changeFeeGstAmount;

                        // If any adult carries a discount code, the per-adult discount is
                        // multiplied by that count, otherwise by all adults. For example, a
                        // discount of 5 with 3 adults is 5 when one adult has a code and 15 when
                        // none does.
                        float adultDiscountTotal;
                        if (adultDiscountAmount > 0 && adultDiscountCodeCount > 0) {
                            adultDiscountTotal = adultDiscountCodeCount * adultDiscountAmount;
                        } else if (adultDiscountAmount > 0) {
                            adultDiscountTotal = adultCounter * adultDiscountAmount;
                        } else {
                            adultDiscountTotal = 0f;
                        }
                        // The per-adult fare summed over segments is multiplied by the headcount
                        // before the discount is taken off. For example, 40 for 2 adults with a 10
                        // discount gives 70.
                        float adultNetFare = totalAdultFarePrice * adultCounter - adultDiscountTotal;
                        float adultDiffAmount;
                        // A non-positive net fare is shown as 0, and the discount row then uses
                        // the full headcount, even where only some adults carry a code.
                        if (adultNetFare > 0) {
                            adultDiffAmount = adultDiscountAmount > 0 && adultDiscountCodeCount > 0 ? adultDiscountAmount * adultDiscountCodeCount
                                    : adultDiscountAmount > 0 ? adultDiscountAmount * adultCounter : 0f;
                            passengesHashMap.put(getString(R.string.adult), adultNetFare);
                        } else {
                            adultDiffAmount = adultDiscountAmount * adultCounter;
                            passengesHashMap.put(getString(R.string.adult), 0f);
                        }

                        float childDiscountTotal;
                        if (childDiscountAmount > 0 && childDiscountCodeCount > 0) {
                            childDiscountTotal = childDiscountCodeCount * childDiscountAmount;
                        } else if (childDiscountAmount > 0) {
                            childDiscountTotal = childCounter * childDiscountAmount;
                        } else {
                            childDiscountTotal = 0f;
                        }
                        float childNetFare = totalChildFarePrice * childCounter - childDiscountTotal;
                        float childDiffAmount;
                        if (childNetFare > 0) {
                            childDiffAmount = childDiscountAmount > 0 && childDiscountCodeCount > 0 ? childDiscountAmount * childDiscountCodeCount
                                    : childDiscountAmount > 0 ? childDiscountAmount * childCounter : 0f;
                            passengesHashMap.put(getString(R.string.child), childNetFare);
                        } else {
                            passengesHashMap.put(getString(R.string.child), 0f);
                            childDiffAmount = childDiscountAmount * childCounter;
                        }

                        float duoDiscountTotal;
                        if (duoDiscountAmount > 0 && duoDiscountCodeCount > 0) {
                            duoDiscountTotal = duoDiscountCodeCount * duoDiscountAmount;
                        } else if (duoDiscountAmount > 0) {
                            duoDiscountTotal = duoSeatCount * duoDiscountAmount;
                        } else {
                            duoDiscountTotal = 0f;
                        }
                        // The duo-seat discount reduces the duo fare but is not added to the
                        // discount row.
                        float duoSeatDiscount = totalDuoFarePrice * duoSeatCount - duoDiscountTotal;
                        if (duoSeatDiscount > 0) {
                            passengesHashMap.put(getString(R.string.duo_seat), duoSeatDiscount);
                        } else {
                            passengesHashMap.put(getString(R.string.duo_seat), 0f);
                        }

                        // Infant discounts join the adult and child discount differences in one
                        // discount row.
                        float totalDiffAmount = adultDiffAmount + childDiffAmount + infantDiscountFirstJourney;
                        if (infantAmountFirstJourney > 0) {
                            passengesHashMap.put(getString(R.string.infant), infantAmountFirstJourney);
                        }
                        if (changeFeeAmount > 0) {
                            passengesHashMap.put(getString(R.string.changeFeesKey), changeFeeAmount);
                        }
                        if (cancelFeeAmount > 0) {
                            passengesHashMap.put(getString(R.string.cancelFeesKey), cancelFeeAmount);
                        }
                        if (insurencefeeamount > 0) {
                            passengesHashMap.put(getString(R.string.update_insurance_fee), insurencefeeamount);
                        }
                        // The discount row is left out whenever duo seats are booked.
                        if (totalDiffAmount > 0 && duoSeatCount == 0) {
                            passengesHashMap.put(getString(R.string.discountfee), totalDiffAmount);
                        }
                        if (totalTaxAmount > 0) {
                            passengesHashMap.put(getString(R.string.tax), totalTaxAmount);
                        }
                        if (totalGstAmount > 0) {
                            // Removing the key before putting it again places GST after every row
                            // inserted before it.
                            if (passengesHashMap.containsKey(getString(R.string.gst_text))) {
                                passengesHashMap.remove(getString(R.string.gst_text));
                                passengesHashMap.put(getString(R.string.gst_text), totalGstAmount);
                            } else {
                                passengesHashMap.put(getString(R.string.gst_text), totalGstAmount);
                            }
                        }
                        if (flyAheadKey != null && !flyAheadKey.isEmpty() && flyAheadValue != null && !flyAheadValue.isEmpty()) {
                            passengesHashMap.put(flyAheadKey, Float.parseFloat(flyAheadValue));
                        }

                        if (totalAdultStrikeFarePrice > 0) {
                            passengesStrikeHashMap.put(getString(R.string.adult), totalAdultStrikeFarePrice * adultCounter);
                        }
                        if (totalChildStrikeFarePrice > 0) {
                            passengesStrikeHashMap.put(getString(R.string.child), totalChildStrikeFarePrice * childCounter);
                        }
                        if (totalDuoStrikeFarePrice > 0) {
                            passengesStrikeHashMap.put(getString(R.string.duo_seat), totalDuoStrikeFarePrice * duoSeatCount);
                        }

                    } else if (journeysSize > 0 && journeysSize == 2 && i == 1) {

                        passengesHashMap = new LinkedHashMap<String, Float>();
                        passengesStrikeHashMap = new LinkedHashMap<String, Float>();

                        try {
                            for (int m = 0; m < reviewTripAdd_Model.size(); m++) {
                                if (reviewTripAdd_Model.get(m).journeyKey.equalsIgnoreCase(details.get(i).journeyKey)) {
                                    for (int n = 0; n < reviewTripAdd_Model.get(m).ssrs.size(); n++) {
                                        if (Utils.seletedSsrsJouneys.get(m).ssrs.get(n).feeType != null && !Utils.seletedSsrsJouneys.get(m).ssrs.get(n).feeType.isEmpty()) {

                                            if (Utils.seletedSsrsJouneys.get(m).ssrs.get(n).feeType.equalsIgnoreCase("ServiceBundle")) {

                                                flyAheadKey = Utils.returnBundleNameByFeeCode(reviewTripAdd_Model.get(m).ssrs.get(n).ssrCode);

                                                getFlyAheadTotalAmount += Double.parseDouble(reviewTripAdd_Model.get(m).ssrs.get(n).amount);
                                                flyAheadValue = String.valueOf(getFlyAheadTotalAmount);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        float totalTaxAmount = totalAdultTaxAmount + totalChildTaxAmount + totalDuoTaxAmount + infantTaxOtherJourneys;
                        float totalGstAmount = totalAdultGstAmount + totalChildGstAmount + totalDuoGstAmount + infantGstOtherJourneys + changeFeeGstAmount;

                        float adultDiscountTotal;
                        if (adultDiscountAmount > 0 && adultDiscountCodeCount > 0) {
                            adultDiscountTotal = adultDiscountCodeCount * adultDiscountAmount;
                        } else if (adultDiscountAmount > 0) {
                            adultDiscountTotal = adultCounter * adultDiscountAmount;
                        } else {
                            adultDiscountTotal = 0f;
                        }
                        float adultNetFare = totalAdultFarePrice * adultCounter - adultDiscountTotal;
                        float adultDiffAmount;
                        if (adultNetFare > 0) {
                            adultDiffAmount = adultDiscountAmount > 0 && adultDiscountCodeCount > 0 ? adultDiscountAmount * adultDiscountCodeCount
                                    : adultDiscountAmount > 0 ? adultDiscountAmount * adultCounter : 0f;
                            passengesHashMap.put(getString(R.string.adult), adultNetFare);
                        } else {
                            adultDiffAmount = adultDiscountAmount * adultCounter;
                            passengesHashMap.put(getString(R.string.adult), 0f);
                        }

                        float childDiscountTotal;
                        if (childDiscountAmount > 0 && childDiscountCodeCount > 0) {
                            childDiscountTotal = childDiscountCodeCount * childDiscountAmount;
                        } else if (childDiscountAmount > 0) {
                            childDiscountTotal = childCounter * childDiscountAmount;
                        } else {
                            childDiscountTotal = 0f;
                        }
                        float childNetFare = totalChildFarePrice * childCounter - childDiscountTotal;
                        float childDiffAmount;
                        if (childNetFare > 0) {
                            childDiffAmount = childDiscountAmount > 0 && childDiscountCodeCount > 0 ? childDiscountAmount * childDiscountCodeCount
                                    : childDiscountAmount > 0 ? childDiscountAmount * childCounter : 0f;
                            passengesHashMap.put(getString(R.string.child), childNetFare);
                        } else {
                            childDiffAmount = childDiscountAmount * childCounter;
                            passengesHashMap.put(getString(R.string.child), 0f);
                        }

                        float duoDiscountTotal;
                        if (duoDiscountAmount > 0 && duoDiscountCodeCount > 0) {
                            duoDiscountTotal = duoDiscountCodeCount * duoDiscountAmount;
                        } else if (duoDiscountAmount > 0) {
                            duoDiscountTotal = duoSeatCount * duoDiscountAmount;
                        } else {
                            duoDiscountTotal = 0f;
                        }
                        float duoSeatDiscount = totalDuoFarePrice * duoSeatCount - duoDiscountTotal;
                        if (duoSeatDiscount > 0) {
                            passengesHashMap.put(getString(R.string.duo_seat), duoSeatDiscount);
                        } else {
                            passengesHashMap.put(getString(R.string.duo_seat), 0f);
                        }

                        float totalDiffAmount = adultDiffAmount + childDiffAmount + infantDiscountOtherJourneys;
                        if (infantAmountOtherJourneys > 0) {
                            passengesHashMap.put(getString(R.string.infant), infantAmountOtherJourneys);
                        }
                        if (totalDiffAmount > 0 && duoSeatCount == 0) {
                            passengesHashMap.put(getString(R.string.discountfee), totalDiffAmount);
                        }
                        if (changeFeeAmount > 0) {
                            passengesHashMap.put(getString(R.string.changeFeesKey), changeFeeAmount);
                        }
                        if (cancelFeeAmount > 0) {
                            passengesHashMap.put(getString(R.string.cancelFeesKey), cancelFeeAmount);
                        }
                        if (insurencefeeamount > 0) {
                            passengesHashMap.put(getString(R.string.update_insurance_fee), insurencefeeamount);
                        }
                        if (totalTaxAmount > 0) {
                            // Any row under the alternate tax key is dropped, so only one tax row
                            // remains.
                            if (passengesHashMap.containsKey(getString(R.string.tax1))) {
                                passengesHashMap.remove(getString(R.string.tax1));
                            }
                            passengesHashMap.put(getString(R.string.tax), totalTaxAmount);
                        }
                        if (totalGstAmount > 0) {
                            passengesHashMap.put(getString(R.string.gst_text), totalGstAmount);
                        }
                        if (flyAheadKey != null && !flyAheadKey.isEmpty() && flyAheadValue != null && !flyAheadValue.isEmpty()) {
                            passengesHashMap.put(flyAheadKey, Float.parseFloat(flyAheadValue));
                        }

                        if (totalAdultStrikeFarePrice > 0) {
                            passengesStrikeHashMap.put(getString(R.string.adult), totalAdultStrikeFarePrice * adultCounter);
                        }
                        if (totalChildStrikeFarePrice > 0) {
                            passengesStrikeHashMap.put(getString(R.string.child), totalChildStrikeFarePrice * childCounter);
                        }
                        if (totalDuoStrikeFarePrice > 0) {
                            passengesStrikeHashMap.put(getString(R.string.duo_seat), totalDuoStrikeFarePrice * duoSeatCount);
                        }
                    }

                    // Travel extras of this journey and their savers club strike amounts
                    if (bookingModel.data.booking.breakdown.passengerTotals.specialServices != null || bookingModel.data.booking.breakdown.passengerTotals.seat != null
                            || bookingModel.data.booking.breakdown.passengerTotals.services != null) {

                        if (seletedSsrsJouneys != null && !seletedSsrsJouneys.isEmpty()) {
                            for (TravelSsrsPriceSummaryResponse.Journey journeySsrs : seletedSsrsJouneys) {
                                if (bookingModel.data.booking.journeys.get(i).journeyKey != null && !bookingModel.data.booking.journeys.get(i).journeyKey.isEmpty() && bookingModel.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeySsrs.journeyKey)) {
                                    float ssrsGstAmount = 0f;

                                    for (TravelSsrsPriceSummaryResponse.Ssr getSsrs : journeySsrs.ssrs) {
                                        if (getSsrs.amount != null && !getSsrs.amount.isEmpty()) {
                                            float amount = Float.valueOf(getSsrs.amount);
                                            // Ssr tax goes into a single GST row for the journey,
                                            // except for CG2.
                                            if (getSsrs.tax != null && !getSsrs.tax.isEmpty() && !getSsrs.ssrCode.equalsIgnoreCase("CG2")) {
                                                ssrsGstAmount += Float.valueOf(getSsrs.tax);
                                            }

                                            // The first matching branch wins, so the order of
                                            // these tests decides the category. Meals are looked
                                            // up before any code test, and contains("PFL") also
                                            // catches codes containing PFLY before the
                                            // park-and-fly branch below.
                                            if (!Utils.getMealsNameEng(this, getSsrs.ssrCode).isEmpty()) {
                                                float mealsAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.mealstext)) != null) {
                                                    mealsAmount = travelExtrasAmountHashMap.get(getString(R.string.mealstext));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.mealstext), mealsAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("LOUN")) {
                                                float airLinesLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.lounge)) != null) {
                                                    airLinesLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.lounge)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.lounge), airLinesLoungeAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("LOUC")) {
                                                float airLinesLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.lounge)) != null) {
                                                    airLinesLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.lounge)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.lounge), airLinesLoungeAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("VIVA")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.vivlounge), vivaLoungeAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("VIV1")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.vivlounge), vivaLoungeAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("VIV2")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.vivlounge), vivaLoungeAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("VIVC")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.vivlounge)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.vivlounge), vivaLoungeAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("PRRT")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.priority_service)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.priority_service)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.priority_service), vivaLoungeAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("EXST")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.duo_seat)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.priority_service)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.priority_service), vivaLoungeAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("CO2")) {
                                                float vivaLoungeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.carbon_foot_print)) != null) {
                                                    vivaLoungeAmount = (travelExtrasAmountHashMap.get(getString(R.string.carbon_foot_print)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.priority_service), vivaLoungeAmount + amount);

                                            } else if (Utils.isSsrBaggageOrNot(getSsrs.ssrCode)) {
                                                float baggageFeeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.baggage)) != null) {
                                                    baggageFeeAmount = (travelExtrasAmountHashMap.get(getString(R.string.baggage)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.baggage), baggageFeeAmount + amount);

                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("CB07")) {
                                                float extraBaggageAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.extra_handBaggage_text)) != null) {
                                                    extraBaggageAmount = (travelExtrasAmountHashMap.get(getString(R.string.extra_handBaggage_text)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.extra_handBaggage_text), extraBaggageAmount + amount);

                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("XBPT")) {
                                                float extraBaggageAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.crossAirLineBaggage)) != null) {
                                                    extraBaggageAmount = (travelExtrasAmountHashMap.get(getString(R.string.crossAirLineBaggage)));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.crossAirLineBaggage), extraBaggageAmount + amount);

                                            } else if (getSsrs.ssrCode.contains("PCRT")
                                                    || getSsrs.ssrCode.contains("PCRK")
                                                    || getSsrs.ssrCode.contains("PCFK")) {
                                                float pcrTestAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") != null) {
                                                    pcrTestAmount = travelExtrasAmountHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("PCRI")) {
                                                float pcrTestAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")") != null) {
                                                    pcrTestAmount = travelExtrasAmountHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")");
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("PCRH")) {
                                                float pcrTestAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")") != null) {
                                                    pcrTestAmount = travelExtrasAmountHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")");
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("PFL")) {
                                                float parkFlyAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.pfly)) != null) {
                                                    parkFlyAmount = travelExtrasAmountHashMap.get(getString(R.string.pfly));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.pfly), parkFlyAmount + amount);
                                                park_fly_avai = true;
                                            } else if (!Utils.getDutyFreeNameEng(this, getSsrs.ssrCode).isEmpty()) {
                                                float dutyFreeAmoount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.Duty_free)) != null) {
                                                    dutyFreeAmoount = travelExtrasAmountHashMap.get(getString(R.string.Duty_free));
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.Duty_free), dutyFreeAmoount + amount);
                                            } else if (getSsrs.ssrCode.contains("PCAR")
                                                    || getSsrs.ssrCode.contains("PFLY")
                                                    || getSsrs.ssrCode.contains("PFCI")) {
                                                float getParkFlyAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.pfly)) != null) {
                                                    getParkFlyAmount = travelExtrasAmountHashMap.get(getString(R.string.pfly));
                                                }
                                                // Negative amounts for these extras are shown as
                                                // positive charges.
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.pfly), getParkFlyAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("MINS")) {
                                                float getInsurenceFlyAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.insurance)) != null) {
                                                    getInsurenceFlyAmount = travelExtrasAmountHashMap.get(getString(R.string.insurance));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.insurance), getInsurenceFlyAmount + amount);
                                            } else if (getSsrs.ssrCode.contains("CO2")) {
                                                float getCarbonFootPrint = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.carbon_foot_print)) != null) {
                                                    getCarbonFootPrint = travelExtrasAmountHashMap.get(getString(R.string.carbon_foot_print));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.carbon_foot_print), getCarbonFootPrint + amount);
                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("SF") || getSsrs.ssrCode.equalsIgnoreCase("SF1") || getSsrs.feeType.equalsIgnoreCase("SeatFee")) {
                                                float getSeatFeeAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.seat)) != null) {
                                                    getSeatFeeAmount = travelExtrasAmountHashMap.get(getString(R.string.seat));
                                                }
                                                // Zero or negative seat amounts are added only when
                                                // no bundle package is selected; positive ones
                                                // always are.
                                                if (amount <= 0) {
                                                    if (!SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                                                        travelExtrasAmountHashMap.put(getString(R.string.seat), getSeatFeeAmount + amount);
                                                    }
                                                } else {
                                                    travelExtrasAmountHashMap.put(getString(R.string.seat), getSeatFeeAmount + amount);
                                                }

                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("WCHS") || getSsrs.ssrCode.equalsIgnoreCase("WCHC") || getSsrs.ssrCode.equalsIgnoreCase("WCHR")) {
                                                float getWheelChairAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.wheelchair_service)) != null) {
                                                    getWheelChairAmount = travelExtrasAmountHashMap.get(getString(R.string.wheelchair_service));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.wheelchair_service), getWheelChairAmount + amount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.wheelchair_service);
                                                    }
                                                }
                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("SPEQ") || getSsrs.ssrCode.equalsIgnoreCase("MUSI") || getSsrs.ssrCode.equalsIgnoreCase("TVS1") || getSsrs.ssrCode.equalsIgnoreCase("TVS2") || getSsrs.ssrCode.equalsIgnoreCase("NSBG")) {
                                                float getWheelChairAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.non_standard_baggage_text)) != null) {
                                                    getWheelChairAmount = travelExtrasAmountHashMap.get(getString(R.string.non_standard_baggage_text));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.non_standard_baggage_text), getWheelChairAmount + amount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.non_standard_baggage_text);
                                                    }
                                                }
                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("HSPC")) {
                                                float getWheelChairAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.Special_Assistance)) != null) {
                                                    getWheelChairAmount = travelExtrasAmountHashMap.get(getString(R.string.Special_Assistance));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.Special_Assistance), getWheelChairAmount + amount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
                                                    if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                        if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Special_Assistance);
                                                        }
                                                    }
                                                }

                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("HMAD")
                                                    || getSsrs.ssrCode.equalsIgnoreCase("HMAA")) {
                                                float getMeetAssistAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.Meet_And_Assist)) != null) {
                                                    getMeetAssistAmount = travelExtrasAmountHashMap.get(getString(R.string.Meet_And_Assist));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.Meet_And_Assist), getMeetAssistAmount + amount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Meet_And_Assist);
                                                    }
                                                }
                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("HVIS")) {
                                                float getVisaAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.Visa_Delivery_AndImmigration_support)) != null) {
                                                    getVisaAmount = travelExtrasAmountHashMap.get(getString(R.string.Visa_Delivery_AndImmigration_support));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.Visa_Delivery_AndImmigration_support), getVisaAmount + amount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Visa_Delivery_AndImmigration_support);
                                                    }
                                                }
                                            } else if (getSsrs.ssrCode.equalsIgnoreCase("UM")) {
                                                float getVisaAmount = 0f;
                                                if (travelExtrasAmountHashMap.get(getString(R.string.unaccompained_minor)) != null) {
                                                    getVisaAmount = travelExtrasAmountHashMap.get(getString(R.string.unaccompained_minor));
                                                }
                                                if (amount < 0) {
                                                    amount = -amount;
                                                }
                                                travelExtrasAmountHashMap.put(getString(R.string.unaccompained_minor), getVisaAmount + amount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.unaccompained_minor);
                                                    }
                                                }
                                            } else if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                                                    && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {

                                                for (String FlyaheadValues : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                    if (FlyaheadValues != null && !FlyaheadValues.isEmpty()) {
                                                        if (getSsrs.ssrCode.equalsIgnoreCase(FlyaheadValues)) {
                                                            float floatPassengersHashMp = 0f;
                                                            if (travelExtrasAmountHashMap.get(flyAHeadTextName) != null) {
                                                                floatPassengersHashMp = (travelExtrasAmountHashMap.get(flyAHeadTextName));
                                                            }
                                                            if (amount < 0) {
                                                                amount = -amount;
                                                            }
                                                            travelExtrasAmountHashMap.put(flyAHeadTextName, floatPassengersHashMp + amount);

                                                            if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                                if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, Integer.getInteger(flyAHeadTextName));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // Savers club strike amounts for a new booking
                                            if (!getIntent().getBooleanExtra("fromManageBook", false)
                                                    && Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")
                                                    && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                if (!Utils.getMealsNameEng(this, getSsrs.ssrCode).isEmpty()) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.mealstext);

                                                } else if (getSsrs.ssrCode.contains("LOUN")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.lounge);

                                                } else if (getSsrs.ssrCode.contains("LOUC")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.lounge);

                                                } else if (getSsrs.ssrCode.contains("VIVA")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.vivlounge);

                                                } else if (getSsrs.ssrCode.contains("VIV1")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.vivlounge);

                                                } else if (getSsrs.ssrCode.contains("VIV2")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.vivlounge);

                                                } else if (getSsrs.ssrCode.contains("VIVC")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.vivlounge);

                                                } else if (getSsrs.ssrCode.contains("PRRT")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.priority_service);

                                                } else if (getSsrs.ssrCode.contains("EXST")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.priority_service);

                                                } else if (getSsrs.ssrCode.contains("CO2")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.carbon_foot_print);

                                                } else if (Utils.isSsrBaggageOrNot(getSsrs.ssrCode)) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.baggage);

                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("CB07")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.extra_handBaggage_text);

                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("XBPT")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.crossAirLineBaggage);

                                                } else if (getSsrs.ssrCode.contains("PCRT")
                                                        || getSsrs.ssrCode.contains("PCRK")
                                                        || getSsrs.ssrCode.contains("PCFK")) {
                                                    if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                                        for (int o = 0; o < Utils.saversClubSsrsDiscountList.size(); o++) {
                                                            for (int p = 0; p < Utils.saversClubSsrsDiscountList.get(o).ssrCode.size(); p++) {
                                                                if (Utils.saversClubSsrsDiscountList.get(o).ssrCode.get(p).equalsIgnoreCase(getSsrs.ssrCode)) {
                                                                    float pcrTestAmount;
                                                                    if (travelExtrasStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") == null) {
                                                                        pcrTestAmount = 0f;
                                                                    } else {
                                                                        pcrTestAmount = travelExtrasStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");
                                                                    }
                                                                    if (Utils.saversClubSsrsDiscountList.get(o).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(o).discountPercentage.isEmpty()) {
                                                                        if (amount > 0) {
                                                                            // The strike is the price before the savers club
                                                                            // percentage, minus what is paid. For example, 30
                                                                            // paid at 25 percent gives 30 / 75 * 100 = 40 in
                                                                            // full, so 10 is added to this row's strike amount.
                                                                            // A percentage of 100 divides by zero and yields an
                                                                            // infinite float.
                                                                            float pcrTestDiscountedPrice = amount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(o).discountPercentage)) * 100;
                                                                            pcrTestDiscountedPrice = pcrTestDiscountedPrice - amount;
                                                                            float pcrTestStrikeAmount = (pcrTestDiscountedPrice) + pcrTestAmount;
                                                                            travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestStrikeAmount);
                                                                        } else {
                                                                            travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestAmount);
                                                                        }
                                                                    } else {
                                                                        travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestAmount);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (getSsrs.ssrCode.contains("PCRI")) {
                                                    if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                                        for (int o = 0; o < Utils.saversClubSsrsDiscountList.size(); o++) {
                                                            for (int p = 0; p < Utils.saversClubSsrsDiscountList.get(o).ssrCode.size(); p++) {
                                                                if (Utils.saversClubSsrsDiscountList.get(o).ssrCode.get(p).equalsIgnoreCase(getSsrs.ssrCode)) {
                                                                    float pcrTestAmount;
                                                                    if (travelExtrasStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")") == null) {
                                                                        pcrTestAmount = 0f;
                                                                    } else {
                                                                        pcrTestAmount = travelExtrasStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")");
                                                                    }
                                                                    if (Utils.saversClubSsrsDiscountList.get(o).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(o).discountPercentage.isEmpty()) {
                                                                        if (amount > 0) {
                                                                            float pcrTestDiscountedPrice = amount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(o).discountPercentage)) * 100;
                                                                            pcrTestDiscountedPrice = pcrTestDiscountedPrice - amount;
                                                                            float pcrTestStrikeAmount = (pcrTestDiscountedPrice) + pcrTestAmount;
                                                                            travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestStrikeAmount);
                                                                        } else {
                                                                            travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestAmount);
                                                                        }
                                                                    } else {
                                                                        travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestAmount);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (getSsrs.ssrCode.contains("PCRH")) {
                                                    if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                                        for (int o = 0; o < Utils.saversClubSsrsDiscountList.size(); o++) {
                                                            for (int p = 0; p < Utils.saversClubSsrsDiscountList.get(o).ssrCode.size(); p++) {
                                                                if (Utils.saversClubSsrsDiscountList.get(o).ssrCode.get(p).equalsIgnoreCase(getSsrs.ssrCode)) {
                                                                    float pcrTestAmount;
                                                                    if (travelExtrasStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")") == null) {
                                                                        pcrTestAmount = 0f;
                                                                    } else {
                                                                        pcrTestAmount = travelExtrasStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")");
                                                                    }
                                                                    if (Utils.saversClubSsrsDiscountList.get(o).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(o).discountPercentage.isEmpty()) {
                                                                        if (amount > 0) {
                                                                            float pcrTestDiscountedPrice = amount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(o).discountPercentage)) * 100;
                                                                            pcrTestDiscountedPrice = pcrTestDiscountedPrice - amount;
                                                                            float pcrTestStrikeAmount = (pcrTestDiscountedPrice) + pcrTestAmount;
                                                                            travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestStrikeAmount);
                                                                        } else {
                                                                            travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestAmount);
                                                                        }
                                                                    } else {
                                                                        travelExtrasStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestAmount);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (getSsrs.ssrCode.contains("PFL")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.pfly);
                                                } else if (!Utils.getDutyFreeNameEng(this, getSsrs.ssrCode).isEmpty()) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Duty_free);
                                                } else if (getSsrs.ssrCode.contains("PCAR")
                                                        || getSsrs.ssrCode.contains("PFLY")
                                                        || getSsrs.ssrCode.contains("PFCI")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.pfly);
                                                } else if (getSsrs.ssrCode.contains("MINS")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.insurance);
                                                } else if (getSsrs.ssrCode.contains("CO2")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.carbon_foot_print);
                                                } else if (bookingModel.data.booking.breakdown.passengerTotals.seat != null) {
                                                    // Free seats of a savers club member are struck through with their full price
                                                    for (int a = 0; a < bookingModel.data.booking.breakdown.passengerTotals.seat.charges.size(); a++) {
                                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                            if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                                if (bookingModel.data.booking.breakdown.passengerTotals.seat.charges.get(a).amount == 0) {
                                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, bookingModel.data.booking.breakdown.passengerTotals.seat.charges.get(a).code, bookingModel.data.booking.breakdown.passengerTotals.seat.charges.get(a).amount, R.string.seat);
                                                                }
                                                            }
                                                        }
                                                    }

                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("WCHC") || getSsrs.ssrCode.equalsIgnoreCase("WCHS") || getSsrs.ssrCode.equalsIgnoreCase("WCHR")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.wheelchair_service);
                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("SPEQ") || getSsrs.ssrCode.equalsIgnoreCase("MUSI") || getSsrs.ssrCode.equalsIgnoreCase("TVS1") || getSsrs.ssrCode.equalsIgnoreCase("TVS2") || getSsrs.ssrCode.equalsIgnoreCase("NSBG")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.non_standard_baggage_text);
                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("HSPC")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Special_Assistance);
                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("HMAD")
                                                        || getSsrs.ssrCode.equalsIgnoreCase("HMAA")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Meet_And_Assist);
                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("HVIS")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.Visa_Delivery_AndImmigration_support);
                                                } else if (getSsrs.ssrCode.equalsIgnoreCase("UM")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, R.string.unaccompained_minor);
                                                } else if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null) {
                                                    FlyAHeadSettingDetailsResponseModel.Data flyAheadDetailsResponse = Utils.flyAHeadSettingDetailsResponseData.response.data;
                                                    try {
                                                        if (flyAheadDetailsResponse != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                            for (String FlyaHead : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                                if (FlyaHead != null && !FlyaHead.isEmpty()) {
                                                                    if (getSsrs.ssrCode.equalsIgnoreCase(FlyaHead)) {
                                                                        gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, getSsrs.ssrCode, amount, Integer.getInteger(flyAHeadTextName));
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
                                    if (ssrsGstAmount > 0) {
                                        travelExtrasAmountHashMap.put(getString(R.string.gst_text), ssrsGstAmount);
                                    }

                                    // Savers club strike amounts for a managed booking, taken from the selected ssrs data
                                    if (getIntent().getBooleanExtra("fromManageBook", false)
                                            && Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")
                                            && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")
                                            && saversClubStrikeSelectedSsrsCommentsData != null && !saversClubStrikeSelectedSsrsCommentsData.isEmpty()) {
                                        for (Map<String, List<SaversClubSSRSData.SSRData>> selectedSsrsData : saversClubStrikeSelectedSsrsCommentsData) {
                                            for (Map.Entry<String, List<SaversClubSSRSData.SSRData>> selectedSsrsEntry : selectedSsrsData.entrySet()) {
                                                String selectedJourneyName = selectedSsrsEntry.getKey();
                                                if (selectedJourneyName != null && selectedJourneyName.equalsIgnoreCase(journeyName)) {
                                                    List<SaversClubSSRSData.SSRData> ssrDataList = selectedSsrsEntry.getValue();
                                                    if (ssrDataList != null && !ssrDataList.isEmpty()) {
                                                        for (int q = 0; q < ssrDataList.size(); q++) {
                                                            String ssrCode = ssrDataList.get(q).ssrCode;
                                                            // The stored total is parsed as a double and
                                                            // narrowed to float, the same type as the map
                                                            // values.
                                                            float strikeSsrAmount = Double.valueOf(ssrDataList.get(q).total).floatValue();
                                                            if (!Utils.getMealsNameEng(this, ssrCode).isEmpty()) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.mealstext);
                                                            } else if (ssrCode.contains("LOUN")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.lounge);
                                                            } else if (ssrCode.contains("LOUC")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.lounge);
                                                            } else if (ssrCode.contains("VIVA")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.vivlounge);
                                                            } else if (ssrCode.contains("VIV1")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.vivlounge);
                                                            } else if (ssrCode.contains("VIV2")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.vivlounge);
                                                            } else if (ssrCode.contains("VIVC")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.vivlounge);
                                                            } else if (ssrCode.contains("PRRT")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.priority_service);
                                                            } else if (ssrCode.contains("EXST")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.priority_service);
                                                            } else if (ssrCode.contains("CO2")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.carbon_foot_print);
                                                            } else if (Utils.isSsrBaggageOrNot(ssrCode)) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.baggage);
                                                            } else if (ssrCode.equalsIgnoreCase("CB07")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.extra_handBaggage_text);
                                                            } else if (ssrCode.equalsIgnoreCase("XBPT")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.crossAirLineBaggage);
                                                            } else if (ssrCode.contains("PCRT")
                                                                    || ssrCode.contains("PCRK")
                                                                    || ssrCode.contains("PCFK")) {
                                                                if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                                                    for (int o = 0; o < Utils.saversClubSsrsDiscountList.size(); o++) {
                                                                        for (int p = 0; p < Utils.saversClubSsrsDiscountList.get(o).ssrCode.size(); p++) {
                                                                            if (Utils.saversClubSsrsDiscountList.get(o).ssrCode.get(p).equalsIgnoreCase(ssrCode)) {
                                                                                float pcrTestAmount;
                                                                                if (manageBookingStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") == null) {
                                                                                    pcrTestAmount = 0f;
                                                                                } else {
                                                                                    pcrTestAmount = manageBookingStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");
                                                                                }
                                                                                if (Utils.saversClubSsrsDiscountList.get(o).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(o).discountPercentage.isEmpty()) {
                                                                                    if (strikeSsrAmount > 0) {
                                                                                        // Savers club bookings net the discount into the
                                                                                        // fare itself and keep the full fare as the
                                                                                        // struck-through price. For example, FarePrice 50
                                                                                        // and Discount 10 give a nett 40 and a strike 50, in
                                                                                        // whichever order the two charges arrive. Other
                                                                                        // roles keep the discount apart so it can be
                                                                                        // multiplied by a passenger count later.
                                                                                        float pcrTestDiscountedPrice = strikeSsrAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(o).discountPercentage)) * 100;
                                                                                        pcrTestDiscountedPrice = pcrTestDiscountedPrice - strikeSsrAmount;
                                                                                        float pcrTestStrikeAmount = (pcrTestDiscountedPrice) + pcrTestAmount;
                                                                                        manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestStrikeAmount);
                                                                                    } else {
                                                                                        manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestAmount);
                                                                                    }
                                                                                } else {
                                                                                    manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrTestAmount);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else if (ssrCode.contains("PCRI")) {
                                                                if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                                                    for (int o = 0; o < Utils.saversClubSsrsDiscountList.size(); o++) {
                                                                        for (int p = 0; p < Utils.saversClubSsrsDiscountList.get(o).ssrCode.size(); p++) {
                                                                            if (Utils.saversClubSsrsDiscountList.get(o).ssrCode.get(p).equalsIgnoreCase(ssrCode)) {
                                                                                float pcrTestAmount;
                                                                                if (manageBookingStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")") == null) {
                                                                                    pcrTestAmount = 0f;
                                                                                } else {
                                                                                    pcrTestAmount = manageBookingStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")");
                                                                                }
                                                                                if (Utils.saversClubSsrsDiscountList.get(o).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(o).discountPercentage.isEmpty()) {
                                                                                    if (strikeSsrAmount > 0) {
                                                                                        float pcrTestDiscountedPrice = strikeSsrAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(o).discountPercentage)) * 100;
                                                                                        pcrTestDiscountedPrice = pcrTestDiscountedPrice - strikeSsrAmount;
                                                                                        float pcrTestStrikeAmount = (pcrTestDiscountedPrice) + pcrTestAmount;
                                                                                        manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestStrikeAmount);
                                                                                    } else {
                                                                                        manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestAmount);
                                                                                    }
                                                                                } else {
                                                                                    manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrTestAmount);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else if (ssrCode.contains("PCRH")) {
                                                                if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                                                    for (int o = 0; o < Utils.saversClubSsrsDiscountList.size(); o++) {
                                                                        for (int p = 0; p < Utils.saversClubSsrsDiscountList.get(o).ssrCode.size(); p++) {
                                                                            if (Utils.saversClubSsrsDiscountList.get(o).ssrCode.get(p).equalsIgnoreCase(ssrCode)) {
                                                                                float pcrTestAmount;
                                                                                if (manageBookingStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")") == null) {
                                                                                    pcrTestAmount = 0f;
                                                                                } else {
                                                                                    pcrTestAmount = manageBookingStrikeHashMap.get(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")");
                                                                                }
                                                                                if (Utils.saversClubSsrsDiscountList.get(o).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(o).discountPercentage.isEmpty()) {
                                                                                    if (strikeSsrAmount > 0) {
                                                                                        float pcrTestDiscountedPrice = strikeSsrAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(o).discountPercentage)) * 100;
                                                                                        pcrTestDiscountedPrice = pcrTestDiscountedPrice - strikeSsrAmount;
                                                                                        float pcrTestStrikeAmount = (pcrTestDiscountedPrice) + pcrTestAmount;
                                                                                        manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestStrikeAmount);
                                                                                    } else {
                                                                                        manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestAmount);
                                                                                    }
                                                                                } else {
                                                                                    manageBookingStrikeHashMap.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrTestAmount);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else if (ssrCode.contains("PFL")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.pfly);
                                                            } else if (!Utils.getDutyFreeNameEng(this, ssrCode).isEmpty()) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.Duty_free);
                                                            } else if (ssrCode.contains("PCAR")
                                                                    || ssrCode.contains("PFLY")
                                                                    || ssrCode.contains("PFCI")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.pfly);
                                                            } else if (ssrCode.contains("MINS")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.insurance);
                                                            } else if (ssrCode.contains("CO2")) {
                                                                gettingTheSsrsStrikeAmount1(manageBookingStrikeHashMap, ssrCode, strikeSsrAmount, R.string.carbon_foot_print);
                                                            } else if (ssrCode.equalsIgnoreCase("WCHC") || ssrCode.equalsIgnoreCase("WCHS") || ssrCode.equalsIgnoreCase("WCHR")) {
                                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssrCode, strikeSsrAmount, R.string.wheelchair_service);
                                                            } else if (ssrCode.equalsIgnoreCase("SPEQ") || ssrCode.equalsIgnoreCase("MUSI") || ssrCode.equalsIgnoreCase("TVS1") || ssrCode.equalsIgnoreCase("TVS2") || ssrCode.equalsIgnoreCase("NSBG")) {
                                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssrCode, strikeSsrAmount, R.string.non_standard_baggage_text);
                                                            } else if (ssrCode.equalsIgnoreCase("HSPC")) {
                                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssrCode, strikeSsrAmount, R.string.Special_Assistance);
                                                            } else if (ssrCode.equalsIgnoreCase("HMAD")
                                                                    || ssrCode.equalsIgnoreCase("HMAA")) {
                                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssrCode, strikeSsrAmount, R.string.Meet_And_Assist);
                                                            } else if (ssrCode.equalsIgnoreCase("HVIS")) {
                                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssrCode, strikeSsrAmount, R.string.Visa_Delivery_AndImmigration_support);
                                                            } else if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null) {
                                                                FlyAHeadSettingDetailsResponseModel.Data flyAheadDetailsResponse = Utils.flyAHeadSettingDetailsResponseData.response.data;
                                                                try {
                                                                    if (flyAheadDetailsResponse != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                                        for (String FlyaHead : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                                            if (FlyaHead != null && !FlyaHead.isEmpty() && ssrCode.equalsIgnoreCase(FlyaHead)) {
                                                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssrCode, strikeSsrAmount, Integer.getInteger(flyAHeadTextName));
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
                                        }
                                    }
                                }
                            }
                        }
                    }

                    Set<Map.Entry<String, Float>> set = passengesHashMap.entrySet();
                    Set<Map.Entry<String, Float>> slashOutSet = passengesStrikeHashMap.entrySet();
                    Iterator<Map.Entry<String, Float>> itr = set.iterator();
                    while (itr.hasNext()) {

                        Map.Entry<String, Float> entry = itr.next();
                        String passengerFeeAmount = entry.getValue().toString();
                        System.out.print(entry.getKey() + ": ");
                        System.out.println(entry.getValue());

                        String feeKeyEngName = entry.getKey().toString();
                        View inflatedFaresRow = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.fare_item_layout, null);

                        RelativeLayout passengerTypeAndCountLayout = (RelativeLayout) inflatedFaresRow.findViewById(R.id.Journey_layout);
                        TextView passengerTypeAndCountTextView = (TextView) inflatedFaresRow.findViewById(R.id.Journey_from_to_text);

                        TextView rowTextView = (TextView) inflatedFaresRow.findViewById(R.id.fare_type);
                        TextView passengerFeesAmountTextView = (TextView) inflatedFaresRow.findViewById(R.id.fare_amount);
                        // Every row starts without a struck price and shows one only when the
                        // strike map has a matching key.
                        LinearLayout savers_club_discount_layout = (LinearLayout) inflatedFaresRow.findViewById(R.id.savers_club_discount_layout);
                        TextView saver_club_strike_amount = (TextView) inflatedFaresRow.findViewById(R.id.saver_club_strike_amount);
                        RelativeLayout fares_type_and_amount_layout = (RelativeLayout) inflatedFaresRow.findViewById(R.id.fare_type_and_amount_layout);
                        LinearLayout passenger_type_layout = (LinearLayout) inflatedFaresRow.findViewById(R.id.passenger_type_layout);
                        TextView total_each_passengerCount = (TextView) inflatedFaresRow.findViewById(R.id.total_each_passenger_count);
                        savers_club_discount_layout.setVisibility(View.GONE);
                        passengerTypeAndCountTextView.setTypeface(AppController.mediumFont);
                        rowTextView.setTypeface(AppController.regularFont);
                        passengerFeesAmountTextView.setTypeface(AppController.regularFont);

                        // The adult row carries the journey header, so the header appears once per
                        // journey, above the first adult row.
                        if (feeKeyEngName.contains(getString(R.string.adult))) {
                            if (feeKeyEngName.contains(getString(R.string.adult))) {
                                passengerTypeAndCountLayout.setVisibility(View.VISIBLE);
                                passengerTypeAndCountTextView.setText(journeyName);
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                total_each_passengerCount.setText("" + adultCounter);
                            } else {
                                passengerTypeAndCountLayout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        } else if (feeKeyEngName.contains(getString(R.string.child))) {
                            if (feeKeyEngName.contains(getString(R.string.child))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                total_each_passengerCount.setText("" + childCounter);
                            } else {
                                passengerTypeAndCountLayout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        } else if (feeKeyEngName.contains(getString(R.string.duo_seat))) {
                            if (feeKeyEngName.contains(getString(R.string.duo_seat))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                total_each_passengerCount.setText("" + duoSeatCount);
                            } else {
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        } else if (feeKeyEngName.contains(getString(R.string.infant))) {
                            if (feeKeyEngName.contains(getString(R.string.infant))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                // The infant headcount comes from the infant fees counted for this
                                // journey group.
                                if (i == 0) {
                                    total_each_passengerCount.setText("" + infantCountFirstJourney);
                                } else {
                                    total_each_passengerCount.setText("" + infantCountOtherJourneys);
                                }

                            } else {
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        }

                        // Float.toString of zero is "0.0", so zero amounts take the else path,
                        // where only passenger rows with a non-zero headcount stay visible.
                        if (passengerFeeAmount != null && !passengerFeeAmount.equalsIgnoreCase("0.0")) {
                            fares_type_and_amount_layout.setVisibility(View.VISIBLE);
                            rowTextView.setText("" + entry.getKey());
                            if (entry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                rowTextView.setGravity(Utils.viewAlignHandleBasedOnLang());
                            }
                            if (entry.getKey().equals(getString(R.string.discountfee))) {
                                passengerFeesAmountTextView.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                            } else {
                                passengerFeesAmountTextView.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                            }
                            // Tax rows get a second, smaller line of sub text under the label.
                            if (feeKeyEngName.contains(getString(R.string.tax1))) {
                                rowTextView.setVisibility(View.VISIBLE);
                                String firstWord = getString(R.string.tax);
                                String secondWord = "\n" + getString(R.string.taxSubText);

                                String word = firstWord + secondWord;
                                SpannableStringBuilder spannable = new SpannableStringBuilder(word);

                                // The label is at 14 and the sub text at 10, both in
                                // density-independent units.
                                spannable.setSpan(new AbsoluteSizeSpan(14, true), 0, firstWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new AbsoluteSizeSpan(10, true), firstWord.length(), word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                rowTextView.setText(spannable);
                                fares_type_and_amount_layout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            fares_type_and_amount_layout.setVisibility(View.GONE);
                            rowTextView.setVisibility(View.GONE);
                            if (feeKeyEngName.contains(getString(R.string.adult))) {
                                if (adultCounter > 0) {
                                    rowTextView.setVisibility(View.VISIBLE);
                                    rowTextView.setText("" + entry.getKey());
                                    fares_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    passengerFeesAmountTextView.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                                } else if (adultCounter == 0) {
                                    fares_type_and_amount_layout.setVisibility(View.GONE);
                                }
                            } else if (feeKeyEngName.contains(getString(R.string.child))) {
                                if (childCounter > 0) {
                                    rowTextView.setVisibility(View.VISIBLE);
                                    rowTextView.setText("" + entry.getKey());
                                    fares_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    passengerFeesAmountTextView.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                                } else if (childCounter == 0) {
                                    fares_type_and_amount_layout.setVisibility(View.GONE);
                                }
                            } else if (feeKeyEngName.contains(getString(R.string.duo_seat))) {
                                if (duoSeatCount > 0) {
                                    rowTextView.setVisibility(View.VISIBLE);
                                    rowTextView.setText("" + entry.getKey());
                                    fares_type_and_amount_layout.setVisibility(View.VISIBLE);
                                    passengerFeesAmountTextView.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));

                                } else if (duoSeatCount == 0) {
                                    fares_type_and_amount_layout.setVisibility(View.GONE);
                                }

                            } else if (feeKeyEngName.contains(getString(R.string.infant))) {
                                fares_type_and_amount_layout.setVisibility(View.GONE);
                            }
                        }

                        try {
                            Iterator<Map.Entry<String, Float>> itr1 = slashOutSet.iterator();
                            while (itr1.hasNext()) {
                                Map.Entry<String, Float> entry1 = itr1.next();
                                // Only a strike entry with the same key as the fare row shows a
                                // struck price. Each non-matching entry hides the layout, and the
                                // first matching entry decides the result and stops the loop.
                                if (entry1.getKey().equals(entry.getKey())) {
                                    String s = entry1.getValue().toString();
                                    if (s != null && !s.equalsIgnoreCase("0.0")) {
                                        savers_club_discount_layout.setVisibility(View.VISIBLE);
                                        entry1.getValue().toString();
                                        saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(entry1.getValue().toString())));

                                        break;
                                    } else {
                                        savers_club_discount_layout.setVisibility(View.GONE);
                                        break;
                                    }
                                }
                                savers_club_discount_layout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fareTypes.addView(inflatedFaresRow);
                    }

                    // Only the first extras row of a journey shows the travel extras heading. The
                    // count starts at zero for each journey.
                    int travelExtraRowCount = 0;
                    if (!getIntent().getBooleanExtra("fromManageBook", false)) {
                        for (Map.Entry<String, Float> travelExtraEntry : travelExtrasAmountHashMap.entrySet()) {
                            travelExtraRowCount++;
                            View travelExtraRow = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                    .inflate(R.layout.fare_item_layout, null);
                            TextView rowTextView = (TextView) travelExtraRow.findViewById(R.id.fare_type);
                            TextView rowAmountTextView = (TextView) travelExtraRow.findViewById(R.id.fare_amount);
                            RelativeLayout journeyWiseTravelExtraLayout = (RelativeLayout) travelExtraRow.findViewById(R.id.Journey_wise_travel_extra_layout);
                            TextView travelExtraTextView = (TextView) travelExtraRow.findViewById(R.id.travelExtra_text);
                            LinearLayout savers_club_discount_layout = (LinearLayout) travelExtraRow.findViewById(R.id.savers_club_discount_layout);
                            TextView saver_club_strike_amount = (TextView) travelExtraRow.findViewById(R.id.saver_club_strike_amount);
                            ImageView saversClubImage = (ImageView) travelExtraRow.findViewById(R.id.saversClubImage);
                            ImageView onlySaversClubImage = (ImageView) travelExtraRow.findViewById(R.id.only_saversClubImage_view);
                            rowTextView.setTypeface(AppController.regularFont);
                            rowAmountTextView.setTypeface(AppController.regularFont);
                            if (travelExtraRowCount == 1) {
                                journeyWiseTravelExtraLayout.setVisibility(View.VISIBLE);
                                travelExtraTextView.setText(getString(R.string.traveltext));
                            } else {
                                journeyWiseTravelExtraLayout.setVisibility(View.GONE);
                            }

                            try {
                                for (Map.Entry<String, Float> strikeEntry : travelExtrasStrikeHashMap.entrySet()) {
                                    if (strikeEntry.getKey().equals(travelExtraEntry.getKey())) {
                                        String strikeValue = strikeEntry.getValue().toString();
                                        if (strikeValue != null && !strikeValue.equalsIgnoreCase("0.0")) {
                                            savers_club_discount_layout.setVisibility(View.VISIBLE);
                                            double travelExtraAmount = Double.parseDouble(travelExtraEntry.getValue().toString());
                                            double travelExtraStrikeAmount = Double.parseDouble(strikeEntry.getValue().toString());
                                            // Every struck price shown is added to the booking
                                            // strike total used at the end. The struck text is the
                                            // paid amount plus the strike difference.
                                            totalStrikeAmount += travelExtraStrikeAmount;
                                            saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                            saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(travelExtraAmount + travelExtraStrikeAmount)));
                                        } else if (strikeValue.equalsIgnoreCase("0.0")) {
                                            savers_club_discount_layout.setVisibility(View.GONE);
                                            onlySaversClubImage.setVisibility(View.VISIBLE);
                                        } else {
                                            savers_club_discount_layout.setVisibility(View.GONE);
                                        }
                                        break;
                                    }
                                    savers_club_discount_layout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            rowTextView.setText("" + travelExtraEntry.getKey());
                            if (travelExtraEntry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                rowTextView.setGravity(Utils.viewAlignHandleBasedOnLang());
                            }
                            rowAmountTextView.setText(Utils.currency + " " + Utils.showPrice(travelExtraEntry.getValue().toString()));
                            fareTypes.addView(travelExtraRow);
                        }
                    }

                    // Managed bookings use the stored-data strike map and their own strike total.
                    if (getIntent().getBooleanExtra("fromManageBook", false)) {
                        for (Map.Entry<String, Float> travelExtraEntry : travelExtrasAmountHashMap.entrySet()) {
                            travelExtraRowCount++;
                            View travelExtraRow = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                    .inflate(R.layout.fare_item_layout, null);
                            TextView rowTextView = (TextView) travelExtraRow.findViewById(R.id.fare_type);
                            TextView rowAmountTextView = (TextView) travelExtraRow.findViewById(R.id.fare_amount);
                            RelativeLayout journeyWiseTravelExtraLayout = (RelativeLayout) travelExtraRow.findViewById(R.id.Journey_wise_travel_extra_layout);
                            TextView travelExtraTextView = (TextView) travelExtraRow.findViewById(R.id.travelExtra_text);
                            LinearLayout savers_club_discount_layout = (LinearLayout) travelExtraRow.findViewById(R.id.savers_club_discount_layout);
                            TextView saver_club_strike_amount = (TextView) travelExtraRow.findViewById(R.id.saver_club_strike_amount);
                            ImageView saversClubImage = (ImageView) travelExtraRow.findViewById(R.id.saversClubImage);
                            ImageView onlySaversClubImage = (ImageView) travelExtraRow.findViewById(R.id.only_saversClubImage_view);
                            rowTextView.setTypeface(AppController.regularFont);
                            rowAmountTextView.setTypeface(AppController.regularFont);
                            if (travelExtraRowCount == 1) {
                                journeyWiseTravelExtraLayout.setVisibility(View.VISIBLE);
                                travelExtraTextView.setText(getString(R.string.traveltext));
                            } else {
                                journeyWiseTravelExtraLayout.setVisibility(View.GONE);
                            }

                            try {
                                for (Map.Entry<String, Float> strikeEntry : manageBookingStrikeHashMap.entrySet()) {
                                    if (strikeEntry.getKey().equals(travelExtraEntry.getKey())) {
                                        String strikeValue = strikeEntry.getValue().toString();
                                        if (strikeValue != null && !strikeValue.equalsIgnoreCase("0.0")) {
                                            savers_club_discount_layout.setVisibility(View.VISIBLE);
                                            double travelExtraAmount = Double.parseDouble(travelExtraEntry.getValue().toString());
                                            double travelExtraStrikeAmount = Double.parseDouble(strikeEntry.getValue().toString());
                                            manageBookingTotalStrikeAmount += travelExtraStrikeAmount;
                                            saver_club_strike_amount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                            saver_club_strike_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(travelExtraAmount + travelExtraStrikeAmount)));
                                        } else if (strikeValue.equalsIgnoreCase("0.0")) {
                                            savers_club_discount_layout.setVisibility(View.GONE);
                                            onlySaversClubImage.setVisibility(View.VISIBLE);
                                        } else {
                                            savers_club_discount_layout.setVisibility(View.GONE);
                                        }
                                        break;
                                    }
                                    savers_club_discount_layout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            rowTextView.setText("" + travelExtraEntry.getKey());
                            if (travelExtraEntry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                rowTextView.setGravity(Utils.viewAlignHandleBasedOnLang());
                            }
                            rowAmountTextView.setText(Utils.currency + " " + Utils.showPrice(travelExtraEntry.getValue().toString()));
                            fareTypes.addView(travelExtraRow);
                        }
                    }

                    // Booking level fees are shown once, after the last journey
                    if (bookingModel.data.booking.journeys.size() > 0 && i == bookingModel.data.booking.journeys.size() - 1) {
                        tripAddProduct_Amount_layout.removeAllViews();
                        Map<String, Double> tripAdd_Ssr = new LinkedHashMap<>();
                        if (Utils.travelSsrsPriceSummaryResponse != null && Utils.travelSsrsPriceSummaryResponse.externalSsrs != null
                                && Utils.travelSsrsPriceSummaryResponse.externalSsrs.size() > 0) {
                            double dfarFare = 0.0, cfarFare = 0.0;
                            try {
                                for (int j = 0; j < Utils.travelSsrsPriceSummaryResponse.externalSsrs.size(); j++) {
                                    if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).ssrCode.equalsIgnoreCase("DFAR")) {
                                        dfarFare = dfarFare + Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).amount);

                                    } else if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).ssrCode.equalsIgnoreCase("CFAR")) {
                                        cfarFare = cfarFare + Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).amount);
                                    }
                                    if (Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null
                                            && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null) {
                                        if (!Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()) {
                                            for (int l = 0; l < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size(); l++) {
                                                if ((Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).ssrCode != null && !Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).ssrCode.isEmpty())) {
                                                    if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).ssrCode.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(l).ssrFeecode)) {

                                                        String tripAddProductName;

                                                        // The app language takes precedence over the device
                                                        // language when choosing the product name.
                                                        if (Utils.languagelocale != null) {

                                                            if (Utils.languagelocale.equalsIgnoreCase("ar")) {
                                                                tripAddProductName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(l).tripAddName.ar;

                                                            } else {
                                                                tripAddProductName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(l).tripAddName.en;

                                                            }
                                                        } else {
                                                            if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar")) {

                                                                tripAddProductName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(l).tripAddName.ar;
                                                            } else {
                                                                tripAddProductName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(l).tripAddName.en;

                                                            }
                                                        }
                                                        double ssrTotalAmount = 0.0d;
                                                        ssrTotalAmount = Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(j).amount) + ssrTotalAmount;
                                                        if (tripAdd_Ssr.containsKey(tripAddProductName)) {
                                                            Double getSsrTotalAmountFromModel = tripAdd_Ssr.get(tripAddProductName) + ssrTotalAmount;
                                                            tripAdd_Ssr.put(tripAddProductName, getSsrTotalAmountFromModel);

                                                        } else {
                                                            tripAdd_Ssr.put(tripAddProductName, ssrTotalAmount);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Trip add products are listed only once they are confirmed or
                                // cancelled. Amounts for the same product name are summed into one
                                // row.
                                if ((isTripAddProductsConfirmed || isTripAddProductsCancelled) && !tripAdd_Ssr.isEmpty()) {
                                    tripAddProduct_Amount_layout.setVisibility(View.VISIBLE);
                                    for (Map.Entry<String, Double> entry : tripAdd_Ssr.entrySet()) {
                                        String tripAddSsrCode = entry.getKey();
                                        Double tripAddSsrAmount = entry.getValue();
                                        View trip_Add_Ssr_Row = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tripadd_product_amount_layout, null);
                                        CustomTextView rowTextView = (CustomTextView) trip_Add_Ssr_Row.findViewById(R.id.tripAddProduct_Name_text);
                                        CustomTextView passengerFeesAmountTextView = (CustomTextView) trip_Add_Ssr_Row.findViewById(R.id.tripAddProduct_amount);
                                        rowTextView.setText(tripAddSsrCode);
                                        // Products from a flight modification, or cancelled ones,
                                        // are shown struck through.
                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen) || isTripAddProductsCancelled) {
                                            rowTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        }
                                        passengerFeesAmountTextView.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(tripAddSsrAmount)));

                                        tripAddProduct_Amount_layout.addView(trip_Add_Ssr_Row);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // DFAR and CFAR amounts are summed across all external ssrs before
                            // they are shown.
                            if (dfarFare > 0) {
                                dfarfee_layout.setVisibility(View.VISIBLE);
                                dfarfee_text.setText(getString(R.string.dfar_text));
                                dfarfee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(dfarFare)));
                            } else {
                                dfarfee_layout.setVisibility(View.GONE);
                            }

                            if (cfarFare > 0) {
                                cfarfee_layout.setVisibility(View.VISIBLE);
                                cfarfee_text.setText(getString(R.string.cfar_text));
                                cfarfee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(cfarFare)));
                            } else {
                                cfarfee_layout.setVisibility(View.GONE);
                            }
                        }

                        if (bookingModel.data.booking.breakdown.passengerTotals.services != null) {
                            double insuranceFeeAmount = 0.0d, carbonOffSetAmount = 0.0d;

                            for (Breakdown.Charges serviceCharges : bookingModel.data.booking.breakdown.passengerTotals.services.charges) {
                                if (serviceCharges.code.contains("MINS")) {
                                    if (serviceCharges.amount < 0) {
                                        // The charge is made positive in the model itself, so
                                        // later readers of the same breakdown see the flipped
                                        // sign.
                                        serviceCharges.amount = -serviceCharges.amount;
                                    }
                                    insuranceFeeAmount += (double) serviceCharges.amount;
                                } else if (serviceCharges.code.contains("CO2")) {
                                    if (serviceCharges.amount < 0) {
                                        serviceCharges.amount = -serviceCharges.amount;
                                    }
                                    carbonOffSetAmount += (double) serviceCharges.amount;
                                }
                            }

                            if (insuranceFeeAmount > 0) {
                                insurance_layout.setVisibility(View.VISIBLE);
                                insurance_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(insuranceFeeAmount)));
                            } else {
                                insurance_layout.setVisibility(View.GONE);
                            }

                            try {
                                if (paymentGetWayFeeAmount > 0) {
                                    psf_layout.setVisibility(View.VISIBLE);
                                    String psfText;
                                    // Arabic is chosen if either the device or the app language is
                                    // Arabic. With no text configured, the layout keeps its
                                    // default label.
                                    if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar") || Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar")) {
                                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null
                                                && Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar.isEmpty()) {
                                            psfText = Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar;
                                        } else {
                                            psfText = "";
                                        }
                                    } else {
                                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null
                                                && Utils.crossAirlineResourcesResponse.serviceChanrgesText.en != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.en.isEmpty()) {
                                            psfText = Utils.crossAirlineResourcesResponse.serviceChanrgesText.en;

                                        } else {
                                            psfText = "";
                                        }
                                    }

                                    if (psfText != null && !psfText.isEmpty()) {
                                        psf_text.setText(psfText);
                                    }

                                    psf_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(paymentGetWayFeeAmount)));

                                } else {
                                    psf_layout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (carbonOffSetAmount > 0) {
                                carbon_off_set_layout.setVisibility(View.VISIBLE);
                                carbon_off_set_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(carbonOffSetAmount)));
                            } else {
                                carbon_off_set_layout.setVisibility(View.GONE);
                            }
                        }

                        List<Booking.Services> ConvenienceFeesDetails = new ArrayList<>();
                        try {
                            if (bookingModel.data.booking.passengers != null && bookingModel.data.booking.passengers.size() > 0) {
                                for (int k = 0; k < bookingModel.data.booking.passengers.size(); k++) {
                                    if (bookingModel.data.booking.passengers.get(k).value.fees != null && bookingModel.data.booking.passengers.get(k).value.fees.size() > 0) {
                                        for (int l = 0; l < bookingModel.data.booking.passengers.get(k).value.fees.size(); l++) {
                                            if (bookingModel.data.booking.passengers.get(k).value.fees.get(l).code != null && !bookingModel.data.booking.passengers.get(k).value.fees.get(l).code.isEmpty()) {
                                                if (!bookingModel.data.booking.passengers.get(k).value.fees.get(l).code.isEmpty()) {
                                                    if (bookingModel.data.booking.passengers.get(k).value.fees.get(l).code.toUpperCase().equalsIgnoreCase("OPF")) {
                                                        if (!bookingModel.data.booking.passengers.get(k).value.fees.get(l).override) {
                                                            ConvenienceFeesDetails.add(bookingModel.data.booking.passengers.get(k).value.fees.get(l));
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

                        if (ConvenienceFeesDetails.size() > 0) {
                            Float convenienceFeeAmount = 0f;
                            for (Booking.Services fees : ConvenienceFeesDetails) {
                                if (fees.serviceCharges != null && fees.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge serviceCharges : fees.serviceCharges) {
                                        if (serviceCharges.amount > 0) {
                                            convenienceFeeAmount += serviceCharges.amount;
                                        }
                                    }
                                }
                            }
                            if (convenienceFeeAmount > 0) {
                                servicefee_layout.setVisibility(View.GONE);
                                servicefee_text.setText(getString(R.string.serviceFee_text));
                                servicefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(convenienceFeeAmount)));
                            } else {
                                servicefee_layout.setVisibility(View.GONE);
                            }
                        } else {
                            servicefee_layout.setVisibility(View.GONE);
                        }

                        float spoilageAmount = 0f;
                        boolean spoilageFound = false;
                        try {
                            if (bookingModel.data.booking.breakdown != null && bookingModel.data.booking.breakdown.passengerTotals != null &&
                                    bookingModel.data.booking.breakdown.passengerTotals.spoilage != null && bookingModel.data.booking.breakdown.passengerTotals.spoilage != null && bookingModel.data.booking.breakdown.passengerTotals.spoilage.total > 0) {
                                spoilageAmount = bookingModel.data.booking.breakdown.passengerTotals.spoilage.total;
                                spoilageFound = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any failure while reading spoilage leaves the amount at zero, so its row
                        // stays hidden.
                        if (!spoilageFound) {
                            spoilageAmount = 0f;
                        }
                        if (spoilageAmount > 0) {
                            spoilagefee_layout.setVisibility(View.VISIBLE);
                            spoilagefee_text.setText(getString(R.string.spoilage_text));
                            spoilagefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(spoilageAmount)));
                        } else {
                            spoilagefee_layout.setVisibility(View.GONE);
                        }

                        try {
                            if (bookingModel != null && bookingModel.data != null && bookingModel.data.booking != null) {
                                boolean isFarlockApplied = false;
                                List<Booking.Passenger> bookingPassenger = bookingModel.data.booking.passengers;
                                float holdFarePassengerTotal = 0f;
                                if (bookingPassenger != null) {
                                    for (int p = 0; p < bookingModel.data.booking.passengers.size(); p++) {
                                        if (bookingModel.data.booking.passengers.get(p).value != null) {
                                            if (bookingModel.data.booking.passengers.get(p).value.fees != null) {
                                                for (int q = 0; q < bookingModel.data.booking.passengers.get(p).value.fees.size(); q++) {
                                                    if (bookingModel.data.booking.passengers.get(p).value.fees.get(q).code != null) {
                                                        if (Utils.getfarelockfeedetails != null && Utils.getfarelockfeedetails.response != null && Utils.getfarelockfeedetails.response.holdFareRules != null) {
                                                            for (int k = 0; k < Utils.getfarelockfeedetails.response.holdFareRules.size(); k++) {
                                                                if (bookingModel.data.booking.passengers.get(p).value.fees.get(q).code.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(k).feeCode)) {
                                                                    // The displayed fare-lock amount is the rule's
                                                                    // configured amount, not the charge, and the last
                                                                    // matching rule wins. Any match marks the fare lock
                                                                    // as applied, but the row appears only for a
                                                                    // non-zero amount.
                                                                    if (bookingModel.data.booking.passengers.get(p).value.fees.get(q).serviceCharges != null && bookingModel.data.booking.passengers.get(p).value.fees.get(q).serviceCharges.get(0).amount != 0) {
                                                                        holdFarePassengerTotal = Float.parseFloat(Utils.getfarelockfeedetails.response.holdFareRules.get(k).amount);
                                                                    }
                                                                    isFarlockApplied = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (isFarlockApplied && holdFarePassengerTotal != 0) {
                                    farelock_layout.setVisibility(View.VISIBLE);
                                    farelock_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(holdFarePassengerTotal)));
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

            // Struck-through total for savers club members
            if (!getIntent().getBooleanExtra("fromManageBook", false)) {
                if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    saversClubSsrsTravelTypes();
                    totalSaversClubImage.setVisibility(View.VISIBLE);
                    total_strikeAmount.setVisibility(View.VISIBLE);
                    total_strikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    double bookingTotalAmount = Double.parseDouble(String.valueOf(bookingModel.data.booking.breakdown.totalAmount));
                    if (totalStrikeAmount > 0 && totalStrikeAmount > 0) {
                        double totalWithStrikeAmount = bookingTotalAmount + totalStrikeAmount
                                + Double.parseDouble(String.valueOf(bookingModel.data.booking.breakdown.journeyTotals.totalDiscount));
                        total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalWithStrikeAmount)));
                        return;
                    }
                    double totalWithStrikeAmount = bookingTotalAmount
                            + Double.parseDouble(String.valueOf(bookingModel.data.booking.breakdown.journeyTotals.totalDiscount));
                    total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalWithStrikeAmount)));
                    return;
                }
                totalSaversClubImage.setVisibility(View.GONE);
                total_strikeAmount.setVisibility(View.GONE);
                return;
            }
            // Managed bookings use the separately accumulated strike total taken from the stored
            // savers club data.
            if (getIntent().getBooleanExtra("fromManageBook", false)) {
                if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    nonBookingSaversClubSsrsTravelTypes();
                    totalSaversClubImage.setVisibility(View.VISIBLE);
                    total_strikeAmount.setVisibility(View.VISIBLE);
                    total_strikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    double bookingTotalAmount = Double.parseDouble(String.valueOf(bookingModel.data.booking.breakdown.totalAmount));
                    if (manageBookingTotalStrikeAmount > 0 && manageBookingTotalStrikeAmount > 0) {
                        double totalWithStrikeAmount = bookingTotalAmount + manageBookingTotalStrikeAmount
                                + Double.parseDouble(String.valueOf(bookingModel.data.booking.breakdown.journeyTotals.totalDiscount));
                        total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalWithStrikeAmount)));
                        return;
                    }
                    double totalWithStrikeAmount = bookingTotalAmount
                            + Double.parseDouble(String.valueOf(bookingModel.data.booking.breakdown.journeyTotals.totalDiscount));
                    total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalWithStrikeAmount)));
                    return;
                }
                totalSaversClubImage.setVisibility(View.GONE);
                total_strikeAmount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Looks up a bundle by its bundlecode, ignoring case, and returns its name in Arabic or
     * English. Utils.languagelocale decides the language; Utils.devicelocale is used only when
     * languagelocale is null.
     */
    public String returnSelectedBundleName(String passengerbundlecode) {
        String bundleName = "";
        try {
            if (Utils.bundleFareDetailsSettingsData != null &&
                    Utils.bundleFareDetailsSettingsData.bundleData != null &&
                    Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                // Returns "" when the bundle list is null or empty. When no bundle matches, it
                // returns the input code, because every non-matching entry stores it in
                // bundleName.
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode
                            .equalsIgnoreCase(passengerbundlecode)) {
                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename != null) {
                            if (Utils.languagelocale != null) {
                                if (Utils.languagelocale.equals("ar")) {
                                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar != null &&
                                            !Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar.isEmpty()) {
                                        // If the localized name is null or empty, the code itself
                                        // is returned instead.
                                        passengerbundlecode =
                                                Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar;
                                    }
                                } else {
                                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en != null &&
                                            !Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en.isEmpty()) {
                                        passengerbundlecode =
                                                Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en;
                                    }
                                }
                                // Returns on the first match, so later entries with the same code
                                // are never read.
                                return passengerbundlecode;
                            } else if (Utils.devicelocale != null) {
                                if (Utils.devicelocale.equals("ar")) {
                                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar != null &&
                                            !Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar.isEmpty()) {
                                        passengerbundlecode =
                                                Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar;
                                    }
                                } else {
                                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en != null &&
                                            !Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en.isEmpty()) {
                                        passengerbundlecode =
                                                Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en;
                                    }
                                }
                                return passengerbundlecode;
                            }
                            // This is reached only when both locales are null. The loop stops here
                            // and returns whatever bundleName held from earlier non-matching
                            // entries, or "" if the match was first.
                            break;
                        }
                    } else {
                        bundleName = passengerbundlecode;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as an entry with a null bundlecode, ends the lookup and returns
            // bundleName as it stood.
            e.printStackTrace();
        }
        return bundleName;
    }

    /**
     * Maps a fee code to a bundle code. It first checks bundlefeecode in the settings list,
     * ignoring case, and uses Utils.getBundleFareDetailsResponseData as a second source.
     */
    public String returnBundleCode(String passengerbundlecode) {
        String code = "";
        try {
            if (Utils.bundleFareDetailsSettingsData != null &&
                    Utils.bundleFareDetailsSettingsData.bundleData != null &&
                    Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlefeecode
                            .equalsIgnoreCase(passengerbundlecode)) {
                        code = Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode;
                        break;
                    } else {
                        try {
                            // This secondary lookup runs again for every settings entry that does
                            // not match. If the response list is null or empty, the input itself
                            // becomes the result.
                            if (Utils.getBundleFareDetailsResponseData != null && !Utils.getBundleFareDetailsResponseData.isEmpty()) {
                                for (int j = 0; j < Utils.getBundleFareDetailsResponseData.size(); j++) {
                                    // Entries with a null or empty feeCode are skipped so that
                                    // equalsIgnoreCase is never called with them.
                                    if (Utils.getBundleFareDetailsResponseData.get(j).feeCode != null && !Utils.getBundleFareDetailsResponseData.get(j).feeCode.isEmpty()) {
                                        if (passengerbundlecode.equalsIgnoreCase(Utils.getBundleFareDetailsResponseData.get(j).feeCode)) {
                                            code = Utils.getBundleFareDetailsResponseData.get(j).bundleCode;
                                            // This break only leaves the inner loop; the outer
                                            // loop keeps going.
                                            break;
                                        }
                                    }
                                }
                            } else {
                                code = passengerbundlecode;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Returns true only when some settings entry has a bundlefeecode equal to the input, ignoring
     * case. It returns false when the list is null or empty, or when an exception is thrown.
     */
    public boolean checkIsBundleOrNot(String passengerbundlecode) {
        boolean checkForBundle = false;
        try {
            if (Utils.bundleFareDetailsSettingsData != null &&
                    Utils.bundleFareDetailsSettingsData.bundleData != null &&
                    Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlefeecode
                            .equalsIgnoreCase(passengerbundlecode)) {
                        checkForBundle = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkForBundle;
    }

    private void setupCleverTapUserProfile() {
    }
}

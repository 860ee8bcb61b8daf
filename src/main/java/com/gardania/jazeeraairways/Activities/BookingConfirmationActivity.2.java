package com.gardania.jazeeraairways.Activities;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.AvailablePayment;
import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.ItineraryMail;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PayUMethods;
import com.gardania.jazeeraairways.Models.SaversClubSSRSData;
import com.gardania.jazeeraairways.Models.TravelSsrsPriceSummaryResponse;
import com.gardania.jazeeraairways.Models.carbon.CarbonFootPrintConfirm;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.AppController;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONObject;

public class BookingConfirmationActivity extends BaseActivity {
    String pnr_number = "";
    private MyDatabaseHelper databaseHelper;
    private TextView sample_txt;
    private TextView paymentMode;
    private MealsModel model;
    private MealsModel bookingData;
    private TextView pnr;
    private List<Journeys> details;
    private TextView emailItinerary;
    private TextView travelExtraTotal;
    private TextView mangeBooking;
    private LinearLayout layout;
    private LinearLayout passengerLayout;
    private List<Booking.Passenger> passengersList = new ArrayList<>();
    private TextView cfarfee_amount, cfarfee_text, dfarfee_amount, dfarfee_text, psf_text, insurance_amount, insurance_text, psf_amount, carbon_off_set_text, carbon_off_set_amount,spoilagefee_amount,spoilagefee_text,servicefee_amount,servicefee_text,farelock_amount,farelock_text;
    private RelativeLayout cfarfee_layout, dfarfee_layout, psf_layout, insurance_layout, carbon_off_set_layout,spoilagefee_layout,servicefee_layout,farelock_layout;
    CustomTextView farelock_header_text,farelock_subHeading_text, farelock_24hrs_text;
    private ImageView arrow, arrow_fare, arrow_travel;
    ImageView farelock_24hrs_plus;
    LinearLayout farelockSelectedView;
    LinearLayout farelock_completePayment_btn_view;
    private ScrollView scrollView;
    private boolean isCollapse;
    private TextView failed_txt;
    private RelativeLayout fareLayout, trvlExtraLayout;
    private LinearLayout fareTypes, travelTypes;
    private TextView daysleft;
    private LinearLayout flight_details, tripAddProduct_Amount_layout;
    private String fromScreen;
    String previousScreen;
    private int infantCounter;
    private LinearLayout total_fares_and_ssrs_layout;
    LinearLayout gst_and_pan_number_layout;
    private RelativeLayout pan_number_layout, gst_number_layout;
    TextView panNumber, gstNumber, gstNumberText, panNumberText;
    String finalPolicyNumber;
    LinearLayout booking_confirm_pcmr_ll;
    TextView booking_confirm_pcmr_count_tv;
    LinearLayout bundleFareErrorLayout;
    String ipaddress;
    private String responseStatus;
    LinearLayout Visa_Delivery_instruction_points_layout;
    private boolean isMeetAndAssistIsSelectedInBooking;
    private boolean isVisaAndImmigrationIsSelectedInBooking;
    private boolean isSpecicalAssistanceIsSelectedInBooking;
    TextView visa_document_verification_notice;

    TextView special_assistance_ssr_text_name,
            special_assistance_ssr_confirmed_status_notice_text,
            special_assistance_ssr_special_request_notice;

    LinearLayout special_assistance_ssr_selected_summary_layout,
            Visa_Delivery_Immigration_Support_ssr_selected_summary_layout;

    TextView   meet_and_assist_ssr_text_name,meet_and_assist_ssr_confirmed_status_notice_text,
            meet_and_assist_ssr_special_request_notice;
    LinearLayout meet_and_assist_ssr_selected_summary_layout;
    TextView visa_important_instruction_notice_text,Visa_Delivery_Immigration_Support_ssr_text_name,Visa_Delivery_Immigration_Support_ssr_confirmed_status_notice_text;
    private TextView total;
    TextView totaltext;
    TextView total_strikeAmount;
    private APIClientListener listener;
    String bookingSucess;
    private ImageView totalSaversClubImage;
    boolean firstTime = true;
    private String code = "";
    boolean isIrop;
    List<TravelSsrsPriceSummaryResponse.Journey> seletedSsrsJouneys = new ArrayList<>();
    List<Map<String, List<SaversClubSSRSData.SSRData>>> saversClubStrikeSelectedSsrsCommentsData = new ArrayList<>();
    boolean fareLockSelectedInBookingFlow = false;
    String flyAHeadTextName="";
    boolean isTripAddProductsCancelled=false;
    boolean isTripAddProductsConfirmed=false;
    boolean isVoucherPayment;
    private String passengerKey, tripType;
    private String policynum;
    private TextView selected_passname;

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
                                View dotSymbol = (View) rowView.findViewById(R.id.dotSymbol);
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


}

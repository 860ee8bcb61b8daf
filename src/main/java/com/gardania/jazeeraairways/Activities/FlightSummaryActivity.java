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
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardania.jazeeraairways.Adapters.FlightSummaryAdapter;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.DGFARResponse;
import com.gardania.jazeeraairways.Models.ExtremeIpResponseModel;
import com.gardania.jazeeraairways.Models.FSAilablity;
import com.gardania.jazeeraairways.Models.FlyAHeadSettingDetailsResponseModel;
import com.gardania.jazeeraairways.Models.GetFareLockFeeDetailsAmount;
import com.gardania.jazeeraairways.Models.Getfarelockfeedetails;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.lang.reflect.Type;
import java.util.Map;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeMap;
import android.content.Context;
import java.util.Set;
import android.app.Dialog;
import android.text.TextUtils;
import org.json.JSONArray;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.gardania.jazeeraairways.Models.Journeys;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Utils.AppStrings;
import android.util.Log;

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
    //ManageBooking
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
    /**
	 * Name of the screen that opened this one. "ModifyFlightDeparture" and "ModifyFlightReturn"
	 * switch the analytics to the modify flow.
	 */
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
     * These fields are written by checkInfantDob. infant_count_check2 is read by calltripcell as
     * the infant count when modifiesBooking is 2.
     */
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
     * Holds one charge line, a code and an amount. A null code means the charge is counted as base
     * fare when the per-code sums are built.
     */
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





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent=getIntent();
        isIrop=intent.getBooleanExtra("fromIrop",false);

        setContentView(R.layout.activity_flight_summary);
        mscrollView = findViewById(R.id.mscrollView);

        progressBar = findViewById(R.id.progressBar);
        // Shared callback and bundle flags are cleared so results from an earlier screen are not
        // reused here.
        Utils.isCallBackCalled = false;

        fromManageBook = getIntent().getBooleanExtra("fromManageBook", false); // if this is true it is from manage booking
        final String searchType = intent.getStringExtra("type");
        tripType = intent.getStringExtra("fragmentType");
        String startDate = intent.getStringExtra("startDate");
        adultCount = intent.getIntExtra("adultcount", 0);
        duoSeatCount = intent.getIntExtra("duoseatcount", 0);
        childCount = intent.getIntExtra("childcount", 0);
        infantCount = intent.getIntExtra("infantcount", 0);
        unaccompaniedminorcount = intent.getIntExtra("unaccompaniedminorcount", 0);
        String endDate = intent.getStringExtra("endDate");
        String fromSector = intent.getStringExtra("fromSector");
        String toSector = intent.getStringExtra("toSector");
        String jsonresponse=intent.getStringExtra("jsonresponse");
        String lowfarejsonresponse=intent.getStringExtra("lowfarejsonresponse");
        previousScrenn= intent.getStringExtra("previousScreen");
        promoCode = intent.getStringExtra("promocode");
        totaltxtVw=findViewById(R.id.total);

        //CLear Flight and passanger details Singelton//
        BokingSession.getInstance().resetBokingSession();
        SingeltonClass.Instance().setPcr(null);
        SingeltonClass.Instance().setPcr2(null);

        flight_summary_irop_rl=findViewById(R.id.flight_summary_irop_rl);
        if(isIrop){
            displayDialog(this);
            flight_summary_irop_rl.setVisibility(View.VISIBLE);
        }

        arrow_travel=findViewById(R.id.arrow_travel);
        travelExtraTotal=findViewById(R.id.travelExtraTotal);

        total_strike_price_layout1=findViewById(R.id.total_strike_price_layout1);
        total_strike_price_layout2=findViewById(R.id.total_strike_price_layout2);
        base_fare_savers_club_discount_layout=findViewById(R.id.base_fare_savers_club_discount_layout);
        saversClubStrikeAmount=findViewById(R.id.strikeAmount);
        saversClubStrikeAmount1=findViewById(R.id.strikeAmount1);
        basefareStrikeAmount=findViewById(R.id.basefarestrikeAmount);
        saversClubImage=findViewById(R.id.saversClubImage);
        saversClubImage1=findViewById(R.id.saversClubImage1);
        basefaresaversClubImage=findViewById(R.id.basefaresaversClubImage);

        // CARBON OFF SET
        insurance_layout=findViewById(R.id.insurance_layout);
        psf_layout=findViewById(R.id.psf_layout);
        farelock_layout=findViewById(R.id.farelock_layout);
        farelock_amount=findViewById(R.id.farelock_amount);
        farelock_text=findViewById(R.id.farelock_text);
        carbon_off_set_layout=findViewById(R.id.carbon_off_set_layout);
        insurance_amount=findViewById(R.id.insurance_amount);
        psf_amount=findViewById(R.id.psf_amount);
        insurance_text=findViewById(R.id.insurance_text);
        psf_text=findViewById(R.id.psf_text);
        carbon_off_set_text=findViewById(R.id.carbon_off_set_text);
        carbon_off_set_amount=findViewById(R.id.carbon_off_set_amount);

        // SERVICE FEE
        servicefee_layout=findViewById(R.id.servicefee_layout);
        servicefee_amount=findViewById(R.id.servicefee_amount);
        servicefee_text=findViewById(R.id.servicefee_text);

        //SPOILAGE FEE
        spoilagefee_layout=findViewById(R.id.spoilagefee_layout);
        spoilagefee_amount=findViewById(R.id.spoilagefee_amount);
        spoilagefee_text=findViewById(R.id.spoilagefee_text);

        insurance_text.setTypeface(AppController.mediumFont);
        psf_text.setTypeface(AppController.mediumFont);
        carbon_off_set_text.setTypeface(AppController.mediumFont);

        databaseHelper= new MyDatabaseHelper(this);

        webViewUrlLayout = findViewById(R.id.webViewUrl);
        hts_dfar_mandatory_notice_text = findViewById(R.id.hts_dfar_mandatory_notice);

        knetPaymentWebView = findViewById(R.id.webView);

        dfarLayout=findViewById(R.id.dfarLayout);
        dfar_modify_layout=findViewById(R.id.dfar_modify_layout);
        dfar_modify_test1=findViewById(R.id.dfar_modify_test1);

        addedButton=findViewById(R.id.addedButton);
        knetPaymentWebView.setVisibility(View.GONE);

        dfarfee_layout=findViewById(R.id.dfarfee_layout);
        cfarfee_layout=findViewById(R.id.cfarfee_layout);
        dFarFee_text=findViewById(R.id.dfarfee_text);
        cFarFee_text=findViewById(R.id.cfarfee_text);
        dFarFee_amount=findViewById(R.id.dfarfee_amount);
        cFarFee_amount=findViewById(R.id.cfarfee_amount);

        farelock_header_text=findViewById(R.id.farelock_header_text);
        farelock_header_text.setTypeface(AppController.mediumFont);

        farelock_subHeading_text=findViewById(R.id.farelock_subHeading_text);
        farelock_subHeading_text.setTypeface(AppController.regularFont);

        farelock_subHeading_text1=findViewById(R.id.farelock_subHeading_text1);
        farelock_subHeading_text1.setTypeface(AppController.mediumFont);

        farelock_subHeading_text2=findViewById(R.id.farelock_subHeading_text2);
        farelock_subHeading_text2.setTypeface(AppController.mediumFont);

        farelock_selected_view=findViewById(R.id.farelock_selected_view);
        farelockView=findViewById(R.id.farelockView);

        termsconditions = findViewById(R.id.terms);
        termsconditions.setTypeface(AppController.regularFont);
        termsconditions.setPaintFlags(termsconditions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        cFarFee_text.setTypeface(AppController.mediumFont);
        dFarFee_text.setTypeface(AppController.mediumFont);

        tripAddProduct_Amount_layout = findViewById(R.id.tripAddProduct_Amount_layout);
        Utils.isCreateBundleOffersApiCalled=false;



        // The DFAR choice is reset only for a new booking, so modify and manage flows keep the
        // earlier selection.
        if(!fromManageBook && !"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
            Utils.isDfarSelectedInBookingFlow=false;
        }


        if(Utils.languagelocale!=null|| Utils.devicelocale!=null){
            // The arHeading and enHeading reads assume that the cross-airline resources and
            // dfarModifyPopup are loaded.
            if("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)){
                if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.arHeading!=null && !Utils.crossAirlineResourcesResponse.dfarModifyPopup.arHeading.isEmpty()){
                    dfar_modify_test1.setText(Utils.crossAirlineResourcesResponse.dfarModifyPopup.arHeading);
                }
            }else {
                if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.enHeading!=null && !Utils.crossAirlineResourcesResponse.dfarModifyPopup.enHeading.isEmpty()){
                    dfar_modify_test1.setText(Utils.crossAirlineResourcesResponse.dfarModifyPopup.enHeading);
                }
            }
        }


        try {
            if(Utils.languagelocale!=null|| Utils.devicelocale!=null){
                if("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)){
                    if(Utils.flyAHeadSettingDetailsResponseData!=null && Utils.flyAHeadSettingDetailsResponseData.response!=null && Utils.flyAHeadSettingDetailsResponseData.response.data!=null && Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr!=null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr.isEmpty()){
                        flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr;
                    }
                }else {
                    if(Utils.flyAHeadSettingDetailsResponseData!=null && Utils.flyAHeadSettingDetailsResponseData.response!=null && Utils.flyAHeadSettingDetailsResponseData.response.data!=null && Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn!=null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn.isEmpty()){
                        flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



            listener = new APIClientListener() {
                @Override
                public void onSuccessResponse(String response, String apiName) {

                    Utils.e("TAG", "apiName:--> " + apiName);
                    if(!isIrop)
                    dismissDialog();

                    switch (apiName)
                    {

                        case "GetDeviceLocationFromExtremeIp":
                            try {
                                Gson gson=new Gson();
                                ExtremeIpResponseModel extremeIpResponseModel=gson.fromJson(response,ExtremeIpResponseModel.class);

                                if(extremeIpResponseModel!=null && extremeIpResponseModel.countryCode!=null && !extremeIpResponseModel.countryCode.isEmpty()){
                                    CONSTATNTS.deviceLocation = extremeIpResponseModel.countryCode;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;


                        case "CancelFlight":

                            Utils.e("TAG", "onSuccessResponse: CancelFlight" + response);
                            break;


                        // A single-journey move goes straight to Next. Otherwise the second
                        // journey is moved, and its IROP_MOVE_JOURNEY2 response then triggers
                        // Next.
                        case "IROP_MOVE_JOURNEY":
                            moveapiCount++;
                            if(SingeltonClass.Instance().modify_jrny_size==1) {
                                nextlauout.performClick();
                            }else {
                                moveJourneyApi(Utils.oldJrnyKey2, journeykey1, SingeltonClass.Instance().getSecondjurnyareKey(), 1);
                            }
                            break;

                        case "IROP_MOVE_JOURNEY2":
                            nextlauout.performClick();
                            break;

                        // NEW_TASK together with CLEAR_TASK removes this booking flow from the
                        // back stack, so Back cannot return to the summary after the commit.
                        case "PaymentDetailsCommit": {

                            Intent paymentintent = new Intent(FlightSummaryActivity.this, SliderMenuActivity.class);
                            paymentintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(paymentintent);
                            break;
                        }

                        case "bookingCompleteApiCall":
                            try {
                                spclFareCheck = response;
                                Utils.e("TAG", "checkPromo:11 " + spclFareCheck);
                                SellBundleFares(tripType);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            break;

                        // In the modify flow the booking is reloaded before DFAR is offered.
                        // Bookings with duo seats skip the DFAR offer entirely and enable Next
                        // straight away.
                        case "forCreateDfarModifyFlow":
                            try {
                                try {
                                    bookingData = new Gson().fromJson(response, MealsModel.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (duoSeatCount == 0) {
                                    callCreateDGFARApiCall();
                                } else {
                                    try {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hts_dfar_mandatory_notice_text.setVisibility(View.GONE);
                                                webViewUrlLayout.setBackground(null);
                                                nextlauout.setBackgroundColor(getResources().getColor(R.color.yellow));
                                                nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    isNextButonEnabled = true;
                                    isDFarOptionSelected = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case "CurrencyConverter":
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                JSONObject jsonObject2 = jsonObject1.getJSONObject("currencyCalculation");
                                convertedKWDAmount = jsonObject2.getDouble("convertedAmount");
                                setupClevertap(spclFareCheck);


                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;

                        case "DGFAR_Api":
                            try {
                                Gson gson=new Gson();
                                Type listType = new TypeToken<List<DGFARResponse>>() {
                                }.getType();
                                List<DGFARResponse> dgfarResponseModels = gson.fromJson(response, listType);

                                Utils.dgfarResponseModel = dgfarResponseModels;


                                // The DFAR widget is shown only when the first result has a
                                // non-empty merchandisingURL. In every other case the flags below
                                // keep their earlier values.
                                if(dgfarResponseModels!=null && dgfarResponseModels.size()>0){
                                    if(dgfarResponseModels.get(0).merchandisingURL!=null &&
                                            !dgfarResponseModels.get(0).merchandisingURL.isEmpty()){
                                        knetPaymentWebView.setVisibility(View.VISIBLE);

                                        isDfarApiCallSuccess=true;

                                        WebSettings webSettings = knetPaymentWebView.getSettings();
                                        webSettings.setJavaScriptEnabled(true);
                                        webSettings.setDomStorageEnabled(true);
                                        webSettings.setLoadWithOverviewMode(true);
                                        webSettings.setUseWideViewPort(true);
                                        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);



                                        knetPaymentWebView.getSettings().setJavaScriptEnabled(true);
                                        knetPaymentWebView.getSettings().setDomStorageEnabled(true);
                                        knetPaymentWebView.addJavascriptInterface(new WebAppInterface(FlightSummaryActivity.this), "Android");
                                        knetPaymentWebView.setWebViewClient(new WebViewClient() {
                                            @Override
                                            public void onPageFinished(WebView view, String url) {
                                                super.onPageFinished(view, url);

                                                knetPaymentWebView.loadUrl("javascript:(function() {" +
                                                        "    window.addEventListener('message', function(event) {" +
                                                        "        console.log(event.data);" +
                                                        "        // Pass the event data to Android via the interface" +
                                                        "        Android.onMessageReceived(JSON.stringify(event.data));" +
                                                        "    }); " +
                                                        "})()");
                                            }
                                        });



                                        // The widget URL is loaded directly first, and then
                                        // replaced by an HTML page that embeds the same URL in an
                                        // iframe. The final setWebViewClient removes the
                                        // onPageFinished injection set up above.
                                        knetPaymentWebView.loadUrl(dgfarResponseModels.get(0).merchandisingURL);




                                        String htmlContent = "<html>" +
                                                "<head>" +
                                                "<meta name='viewport' content='width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no'>" +
                                                "</head>" +
                                                "<body style='margin:0; padding:0; overflow:hidden;'>" +
                                                "<iframe id='hts-frame' src='" + dgfarResponseModels.get(0).merchandisingURL + "' " +
                                                "style='width:100%; border:0; display:block;' loading='lazy'></iframe>" +
                                                "<script>" +
                                                "window.addEventListener('message', function(event) {" +
                                                "let data = event.data;" +
                                                "try {" +
                                                "if (typeof data === 'string') data = JSON.parse(data);" +
                                                "if (data.type === 'hts-dimension' && data.data) {" +
                                                "document.getElementById('hts-frame').style.height = data.data.height + 'px';" +
                                                "}" +
                                                "Android.onMessageReceived(JSON.stringify(data));" +
                                                "} catch (e) { console.error('Invalid message', e); }" +
                                                "});" +
                                                "</script>" +
                                                "</body></html>";

                                        knetPaymentWebView.loadData(htmlContent, "text/html", "UTF-8");
                                        knetPaymentWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);


                                        knetPaymentWebView.setWebChromeClient(new WebChromeClient());
                                        knetPaymentWebView.setWebViewClient(new WebViewClient());


                                        // This interface object replaces the WebAppInterface
                                        // registered under the same "Android" name. It receives
                                        // every postMessage forwarded by the iframe page.
                                        knetPaymentWebView.addJavascriptInterface(new Object() {
                                            @JavascriptInterface
                                            public void onMessageReceived(String message) {

                                                storedData = message.toString();

                                                try {
                                                    JSONObject jsonObject = new JSONObject(storedData);

                                                    String type = jsonObject.getString("type");
                                                    if(type.equalsIgnoreCase("hts-dimension")){
                                                        JSONObject dataObj = jsonObject.getJSONObject("data");
                                                        if(dataObj != null){
                                                            dataObj.optDouble("width", 0);
                                                            // The height arrives in CSS pixels and is scaled by
                                                            // display density. For example, 400 at density 2.75
                                                            // gives a WebView 1100 px tall.
                                                            double height = dataObj.optDouble("height", 0);

                                                            runOnUiThread(() -> {
                                                                // Apply as dynamic height (e.g. WebView fits content)
                                                                int heightPx = (int) (height * getResources().getDisplayMetrics().density);
                                                                ViewGroup.LayoutParams params = knetPaymentWebView.getLayoutParams();
                                                                params.height = heightPx;
                                                                knetPaymentWebView.setLayoutParams(params);
                                                            });
                                                        }
                                                    }

                                                    // Only an hts-option-selected message counts as a
                                                    // DFAR choice. Any other message type enables Next
                                                    // without marking DFAR as selected.
                                                    if(type.equalsIgnoreCase("hts-option-selected")){

                                                        try {
                                                            htsOptionSelectedStoredData = message.toString();


                                                            try {
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        hts_dfar_mandatory_notice_text.setVisibility(View.GONE);
                                                                        webViewUrlLayout.setBackground(null);
                                                                        nextlauout.setBackgroundColor(getResources().getColor(R.color.yellow));
                                                                        nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                                        passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                                    }
                                                                });
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                        isNextButonEnabled = true;
                                                        isDFarOptionSelected = true;

                                                    } else{

                                                        try {
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    nextlauout.setBackgroundColor(getResources().getColor(R.color.yellow));
                                                                    nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                                    passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));


                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }


                                                        isNextButonEnabled = true;
                                                    }

                                                    System.out.println("Type: " + type);

                                                } catch (Exception e) {
                                                    e.printStackTrace();

                                                    try {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                nextlauout.setBackgroundColor(getResources().getColor(R.color.yellow));
                                                                nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                                passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                            }
                                                        });
                                                    } catch (Exception a) {
                                                        a.printStackTrace();
                                                    }


                                                    isDFarOptionSelected = false;
                                                    isNextButonEnabled = true;

                                                }
                                            }
                                        }, "Android");



                                        isDfarMandatoryForSelection = false;

                                        // Reset to false before each read, so a later response
                                        // without the dfarMandatory setting makes the selection
                                        // optional again.
                                        if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.htsSettings != null && Utils.flyAHeadSettingDetailsResponseData.response.data.htsSettings.dfarMandatory) {
                                            isDfarMandatoryForSelection = true;
                                        }

                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;

                        case "DGFAR_FeeToBooking_Api":
                            try {
                                callAPIForBookingDetails1("Complete", "bookingCompleteApiCall");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;


                        case "ADD_FARELOCK_FEE":
                            try {
                                callDGFARFeeToBooking();


                            } catch (Exception ex) {
                                ex.printStackTrace();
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
                                        setModifyData1(bookingData);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case "CurrencyConverterOther":

                            try {
                                double finalPrice=0;

                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                JSONObject jsonObject2 = jsonObject1.getJSONObject("currencyCalculation");
                                finalPrice = jsonObject2.getDouble("convertedAmount");

                                boolean showIntoGetfarelockdetailsAmountforAPI=false;
                                if(Utils.getfarelockfeedetailsAmountDetails!=null){
                                    // Writes the converted price into the first unmatched amount
                                    // response whose fee code matches a rule, and marks that
                                    // response isAdded so a later conversion lands on the next
                                    // one. This pairing depends on conversions arriving in request
                                    // order.
                                    for(int j=0;j<Utils.getfarelockfeedetailsAmountDetails.size();j++) {
                                        if (showIntoGetfarelockdetailsAmountforAPI == false) {
                                            if (Utils.getfarelockfeedetailsAmountDetails.get(j).response.data != null) {

                                                for (int i = 0; i < Utils.getfarelockfeedetailsAmountDetails.get(j).response.data.size(); i++) {
                                                    if (Utils.getfarelockfeedetails != null && Utils.getfarelockfeedetails.response != null && Utils.getfarelockfeedetails.response.holdFareRules != null) {
                                                        for (int s = 0; s < Utils.getfarelockfeedetails.response.holdFareRules.size(); s++) {
                                                            if (Utils.getfarelockfeedetailsAmountDetails.get(j).response.data.get(i).feeCode.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(s).feeCode)) {
                                                                if(!Utils.getfarelockfeedetailsAmountDetails.get(j).isAdded) {
                                                                    Utils.getfarelockfeedetailsAmountDetails.get(j).isAdded=true;

                                                                    // The converted amount replaces the rule's amount as
                                                                    // a decimal string, and Utils.showPrice formats it
                                                                    // on the button.
                                                                    Utils.getfarelockfeedetails.response.holdFareRules.get(s).amount=Double.toString(finalPrice);
                                                                    showIntoGetfarelockdetailsAmountforAPI = true;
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





                                try {

                                    Getfarelockfeedetails getfarelockfeedetails=Utils.getfarelockfeedetails;
                                    if(getfarelockfeedetails!=null && getfarelockfeedetails.response!=null && getfarelockfeedetails.response.holdFareRules!=null){

                                        if(getfarelockfeedetails.response.holdFareRules.size()>0){

                                            for(int j=0;j<getfarelockfeedetails.response.holdFareRules.size();j++){
                                                // Stops at the first rule whose hour window contains
                                                // journeyHours and lets fareLockEnabled[0] decide
                                                // whether the fare-lock panel is shown. If no rule
                                                // matches, the panel's visibility is left as it was.
                                                if(getfarelockfeedetails.response.holdFareRules.get(j).departureTimeHrAfter!=null && !getfarelockfeedetails.response.holdFareRules.get(j).departureTimeHrAfter.isEmpty() && getfarelockfeedetails.response.holdFareRules.get(j).departureTimeHrBefore!=null && !getfarelockfeedetails.response.holdFareRules.get(j).departureTimeHrBefore.isEmpty()){
                                                    if (getfarelockfeedetails.response.holdFareRules.get(j).isEnable &&
                                                            journeyHours >= Long.parseLong(getfarelockfeedetails.response.holdFareRules.get(j).departureTimeHrAfter)
                                                            &&
                                                            journeyHours <= Long.parseLong(getfarelockfeedetails.response.holdFareRules.get(j).departureTimeHrBefore)) {

                                                        if(getfarelockfeedetails.response.fareLockEnabled!=null){
                                                            if(getfarelockfeedetails.response.fareLockEnabled.get(0).farelock==true){
                                                                if(getfarelockfeedetails.response.fareLockEnabled.get(0).bookingFlightSelection==true){
                                                                    farelockView.setVisibility(View.VISIBLE);
                                                                }else {
                                                                    farelockView.setVisibility(View.GONE);
                                                                }
                                                            }else {
                                                                farelockView.setVisibility(View.GONE);

                                                            }

                                                        }
                                                        break;
                                                    }
                                                }
                                            }



                                            // Header texts always come from the first rule,
                                            // whichever rule matched the window. The app language
                                            // preference is checked before the device locale.
                                            if (Utils.languagelocale != null) {
                                                if (Utils.languagelocale.equals("ar")) {
                                                    farelock_header_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).titleAr);
                                                    farelock_subHeading_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).descriptionAr);
                                                    farelock_subHeading_text1.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingAr1);
                                                    farelock_subHeading_text2.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingAr2);
                                                } else {
                                                    farelock_header_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).titleEn);
                                                    farelock_subHeading_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).descriptionEn);
                                                    farelock_subHeading_text1.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingEn1);
                                                    farelock_subHeading_text2.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingEn2);
                                                }
                                            } else if (Utils.devicelocale != null) {
                                                if (Utils.devicelocale.equals("ar")) {

                                                    farelock_header_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).titleAr);
                                                    farelock_subHeading_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).descriptionAr);
                                                    farelock_subHeading_text1.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingAr1);
                                                    farelock_subHeading_text2.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingAr2);
                                                } else {
                                                    farelock_header_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).titleEn);
                                                    farelock_subHeading_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).descriptionEn);
                                                    farelock_subHeading_text1.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingEn1);
                                                    farelock_subHeading_text2.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingEn2);
                                                }

                                            }


                                        }else {
                                            farelockView.setVisibility(View.GONE);
                                        }

                                    }

                                    LinearLayout parentLayout = findViewById(R.id.farelockContainer);

                                    // Removes the buttons from the previous conversion or amount
                                    // response so the same rule is not listed twice.
                                    parentLayout.removeAllViews();
                                    LayoutInflater inflater = LayoutInflater.from(FlightSummaryActivity.this);


                                    for (int i = 0; i < getfarelockfeedetails.response.holdFareRules.size(); i++) {

                                        // Rules whose amount is still empty are left out, because
                                        // their conversion has not returned yet. Each later
                                        // conversion rebuilds the container from scratch.
                                        if(getfarelockfeedetails.response.holdFareRules.get(i).isEnable && getfarelockfeedetails.response.holdFareRules.get(i).amount!=null && !getfarelockfeedetails.response.holdFareRules.get(i).amount.isEmpty()) {
                                            // Inflate custom layout from XML file
                                            View childView = inflater.inflate(R.layout.farelock_custombutton, parentLayout, false);

                                            CustomTextView farelock_24hrs_text = childView.findViewById(R.id.farelock_24hrs_text);
                                            final ImageView farelock_24hrs_plus = childView.findViewById(R.id.farelock_24hrs_plus);
                                            final ImageView farelock_24hrs_delete = childView.findViewById(R.id.farelock_24hrs_delete);
                                            final ImageView farelock_24hrs_icon = childView.findViewById(R.id.farelock_24hrs_icon);


                                            // Set the amount and time text dynamically
                                            String buttonText = "";
                                            if (Utils.languagelocale != null) {
                                                if (Utils.languagelocale.equals("ar")) {
                                                    buttonText = getfarelockfeedetails.response.holdFareRules.get(i).holdTimeInHrs + " " + getfarelockfeedetails.response.holdFareRules.get(i).btnTextAR + " " + Utils.currency + " " + Utils.showPrice(getfarelockfeedetails.response.holdFareRules.get(i).amount);
                                                    farelock_24hrs_text.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

                                                } else {
                                                    buttonText = getfarelockfeedetails.response.holdFareRules.get(i).holdTimeInHrs + " " + getfarelockfeedetails.response.holdFareRules.get(i).btnTextEN + " " + Utils.currency + " " + Utils.showPrice(getfarelockfeedetails.response.holdFareRules.get(i).amount);
                                                }
                                            } else if (Utils.devicelocale != null) {
                                                if (Utils.devicelocale.equals("ar")) {
                                                    buttonText = getfarelockfeedetails.response.holdFareRules.get(i).holdTimeInHrs + " " + getfarelockfeedetails.response.holdFareRules.get(i).btnTextAR + " " + Utils.currency + " " + Utils.showPrice(getfarelockfeedetails.response.holdFareRules.get(i).amount);
                                                    farelock_24hrs_text.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

                                                } else {
                                                    buttonText = getfarelockfeedetails.response.holdFareRules.get(i).holdTimeInHrs + " " + getfarelockfeedetails.response.holdFareRules.get(i).btnTextEN + " " + Utils.currency + " " + Utils.showPrice(getfarelockfeedetails.response.holdFareRules.get(i).amount);
                                                }

                                            }

                                            farelock_24hrs_text.setText(buttonText);
                                            final int selectedIndex = i;
                                            // Set the click listener for the button
                                            childView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    if (farelockselectedIndex == selectedIndex) {
                                                        farelockselectedIndex = -1;

                                                        fareLockCustomClass = new FareLockCustomClass();
                                                        Utils.fareLockCustomClass=fareLockCustomClass;
                                                        farelock_24hrs_plus.setVisibility(View.VISIBLE);
                                                        farelock_24hrs_delete.setVisibility(View.GONE);
                                                        farelock_selected_view.setVisibility(View.GONE);
                                                        childView.setBackgroundResource(R.drawable.bundle_action_ssr_border_btn_bg);

                                                        for (int j = 0; j < parentLayout.getChildCount(); j++) {

                                                            View customView = parentLayout.getChildAt(j);
                                                            final ImageView farelock_24hrs_plus = customView.findViewById(R.id.farelock_24hrs_plus);
                                                            final ImageView farelock_24hrs_delete = customView.findViewById(R.id.farelock_24hrs_delete);
                                                            final ImageView farelock_24hrs_icon = customView.findViewById(R.id.farelock_24hrs_icon);
                                                            CustomTextView fare24_text = customView.findViewById(R.id.farelock_24hrs_text);
                                                            LinearLayout farelock_24hours_view = customView.findViewById(R.id.farelock_24hours_view);

                                                            farelock_24hrs_plus.setVisibility(View.VISIBLE);
                                                            farelock_24hrs_delete.setVisibility(View.GONE);


                                                            farelock_24hrs_icon.setImageDrawable(getResources().getDrawable(R.mipmap.farelockbuttonicon1));
                                                            fare24_text.setTextColor(getResources().getColor(R.color.aricraft_color));
                                                            farelock_24hours_view.setBackgroundResource(R.drawable.bundle_action_ssr_border_btn_bg);

                                                        }
                                                    } else {
                                                        farelock_selected_view.setVisibility(View.VISIBLE);
                                                        for (int j = 0; j < parentLayout.getChildCount(); j++) {

                                                            View customView = parentLayout.getChildAt(j);
                                                            final ImageView farelock_24hrs_plus = customView.findViewById(R.id.farelock_24hrs_plus);
                                                            final ImageView farelock_24hrs_delete = customView.findViewById(R.id.farelock_24hrs_delete);
                                                            final ImageView farelock_24hrs_icon = customView.findViewById(R.id.farelock_24hrs_icon);
                                                            CustomTextView fare24_text = customView.findViewById(R.id.farelock_24hrs_text);
                                                            LinearLayout farelock_24hours_view = customView.findViewById(R.id.farelock_24hours_view);

                                                            farelock_24hrs_plus.setVisibility(View.VISIBLE);
                                                            farelock_24hrs_delete.setVisibility(View.GONE);


                                                            farelock_24hrs_icon.setImageDrawable(getResources().getDrawable(R.mipmap.farelockbuttonicon1));
                                                            fare24_text.setTextColor(getResources().getColor(R.color.aricraft_color));
                                                            farelock_24hours_view.setBackgroundResource(R.drawable.bundle_action_ssr_border_btn_bg);

                                                        }

                                                        farelockselectedIndex = selectedIndex;
                                                        farelock_24hrs_plus.setVisibility(View.GONE);
                                                        farelock_24hrs_delete.setVisibility(View.VISIBLE);

                                                        fareLockCustomClass.isFareSelected = true;
                                                        fareLockCustomClass.feeCode = getfarelockfeedetails.response.holdFareRules.get(selectedIndex).feeCode;
                                                        fareLockCustomClass.amount = getfarelockfeedetails.response.holdFareRules.get(selectedIndex).amount;
                                                        fareLockCustomClass.hrs = getfarelockfeedetails.response.holdFareRules.get(selectedIndex).holdTimeInHrs;

                                                        String startColor ;
                                                        String endColor ;

                                                        // The first rule gets the light-blue gradient and
                                                        // every other index gets the dark-blue one.
                                                        if(selectedIndex==0){
                                                            startColor = "#3EB4E5";
                                                            endColor = "#94E0FF";
                                                        }else {
                                                            startColor = "#011688";
                                                            endColor = "#3851DB";
                                                        }

                                                        Utils.fareLockCustomClass=fareLockCustomClass;

                                                        int startColorInt = Color.parseColor(startColor);
                                                        int endColorInt = Color.parseColor(endColor);

                                                        int[] gradientColors=new int[2];
                                                        gradientColors[0]=startColorInt;
                                                        gradientColors[1]=endColorInt;

                                                        GradientDrawable gradient = new GradientDrawable(
                                                                GradientDrawable.Orientation.BL_TR,
                                                                gradientColors
                                                        );

                                                        // Set corner radius
                                                        float cornerRadius = 30f;
                                                        float density = getResources().getDisplayMetrics().density;


                                                        gradient.setCornerRadii(new float[] {
                                                                cornerRadius * density,
                                                                cornerRadius * density,
                                                                cornerRadius * density,
                                                                cornerRadius * density,
                                                                cornerRadius * density,
                                                                cornerRadius * density,
                                                                cornerRadius * density,
                                                                cornerRadius * density
                                                        });

                                                        // Set the background drawable for the view
                                                        childView.setBackground(gradient);

                                                        farelock_24hrs_icon.setImageDrawable(getResources().getDrawable(R.mipmap.farelockbuttonicon));
                                                        farelock_24hrs_text.setTextColor(getResources().getColor(R.color.white));

                                                    }
                                                }
                                            });

                                            // Add the custom layout to the parent layout
                                            try {
                                                // Rules without both hour bounds are never added. A
                                                // bound that does not parse as a long throws, is
                                                // caught, and drops only that rule.
                                                if(getfarelockfeedetails.response.holdFareRules.get(i).departureTimeHrAfter!=null && !getfarelockfeedetails.response.holdFareRules.get(i).departureTimeHrAfter.isEmpty() && getfarelockfeedetails.response.holdFareRules.get(i).departureTimeHrBefore!=null && !getfarelockfeedetails.response.holdFareRules.get(i).departureTimeHrBefore.isEmpty()){
                                                    if (getfarelockfeedetails.response.holdFareRules.get(i).isEnable &&
                                                            journeyHours >= Long.parseLong(getfarelockfeedetails.response.holdFareRules.get(i).departureTimeHrAfter)
                                                            &&
                                                            journeyHours <= Long.parseLong(getfarelockfeedetails.response.holdFareRules.get(i).departureTimeHrBefore)) {
                                                        try {
                                                            parentLayout.addView(childView);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }



                                } catch (Exception e) {
                                    e.printStackTrace();
                                }




                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;


                        case "GET_FARELOCK_FEE_DETAILS":
                            // Clears the per-fee-code amount responses from any earlier load, so
                            // the matching in CurrencyConverterOther only sees responses for this
                            // hold-fare-rule set.
                            Utils.getfarelockfeedetailsAmountDetails.clear();
                            try {
                                Gson gson = new Gson();
                                Getfarelockfeedetails getfarelockfeedetails = gson.fromJson(response, Getfarelockfeedetails.class);
                                Utils.getfarelockfeedetails = getfarelockfeedetails;

                                try {
                                    // Hours until the first leg of the first journey departs. Each
                                    // hold-fare rule is offered only when this value lies inside
                                    // its departureTimeHrAfter..departureTimeHrBefore window, both
                                    // ends inclusive.
                                    journeyHours = getHoursFromNow(tripcellModelData.data.trip.tripAddv4.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                //CallThe Amount API
                                for (int i = 0; i < getfarelockfeedetails.response.holdFareRules.size(); i++) {
                                    int totalFreelockItems = getfarelockfeedetails.response.holdFareRules.size();
                                    if (getfarelockfeedetails.response.holdFareRules.get(i).isEnable) {
                                        callgetFareLockFeeDetailsByFeeCodeForAmount(getfarelockfeedetails.response.holdFareRules.get(i).feeCode);
                                    }
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;

                        case "GET_FARELOCK_FEE_DETAILS_BY_FEECODE":
                            try {

                                Gson gson = new Gson();
                                GetFareLockFeeDetailsAmount getFareLockFeeDetailsAmount = gson.fromJson(response, GetFareLockFeeDetailsAmount.class);

                                boolean isPrimaryCurrencyAvailable = false;
                                if(getFareLockFeeDetailsAmount!=null && getFareLockFeeDetailsAmount.response!=null && getFareLockFeeDetailsAmount.response.data!=null) {

                                    Utils.getfarelockfeedetailsAmountDetails.add(getFareLockFeeDetailsAmount);
                                    for (int i = 0; i < getFareLockFeeDetailsAmount.response.data.size(); i++) {
                                        if (Utils.getfarelockfeedetails != null && Utils.getfarelockfeedetails.response != null && Utils.getfarelockfeedetails.response.holdFareRules != null) {
                                            for (int s = 0; s < Utils.getfarelockfeedetails.response.holdFareRules.size(); s++) {
                                                if (getFareLockFeeDetailsAmount.response.data.get(i).feeCode.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(s).feeCode)) {

                                                    // Only the first region fee and its first rate are
                                                    // read, so a response whose regionFees or
                                                    // regionRates is empty throws here and the outer
                                                    // catch skips the whole response.
                                                    GetFareLockFeeDetailsAmount.RegionRate regionRate = getFareLockFeeDetailsAmount.response.data.get(i).regionFees.get(0).regionRates.get(0);
                                                    if(regionRate.currencyCode!=null && !regionRate.currencyCode.isEmpty()){

                                                        premiumCurrency = regionRate.currencyCode;
                                                        // With the app currency in KWD the rate is stored
                                                        // directly and the buttons are built below. In any
                                                        // other currency each fee goes through
                                                        // CurrencyConverterOther, which builds the buttons
                                                        // once its converted amount arrives.
                                                        if (Utils.currency.equalsIgnoreCase("KWD")) {
                                                            Utils.getfarelockfeedetails.response.holdFareRules.get(s).amount = Double.toString(regionRate.rateAmount);
                                                            isPrimaryCurrencyAvailable = true;
                                                        } else {
                                                            callCurrencyConverterOther(regionRate.rateAmount, premiumCurrency);

                                                        }
                                                    }



                                                }
                                            }
                                        }
                                    }

                                }


                                if(isPrimaryCurrencyAvailable) {
                                    try {

                                        Getfarelockfeedetails getfarelockfeedetails=Utils.getfarelockfeedetails;
                                        if(getfarelockfeedetails!=null && getfarelockfeedetails.response!=null && getfarelockfeedetails.response.holdFareRules!=null){

                                            if(getfarelockfeedetails.response.holdFareRules.size()>0){

                                                for(int j=0;j<getfarelockfeedetails.response.holdFareRules.size();j++){
                                                    if(getfarelockfeedetails.response.holdFareRules.get(j).departureTimeHrAfter!=null && !getfarelockfeedetails.response.holdFareRules.get(j).departureTimeHrAfter.isEmpty() && getfarelockfeedetails.response.holdFareRules.get(j).departureTimeHrBefore!=null && !getfarelockfeedetails.response.holdFareRules.get(j).departureTimeHrBefore.isEmpty()){
                                                        if (getfarelockfeedetails.response.holdFareRules.get(j).isEnable &&
                                                                journeyHours >= Long.parseLong(getfarelockfeedetails.response.holdFareRules.get(j).departureTimeHrAfter)
                                                                &&
                                                                journeyHours <= Long.parseLong(getfarelockfeedetails.response.holdFareRules.get(j).departureTimeHrBefore)) {
                                                            if(getfarelockfeedetails.response.fareLockEnabled!=null){
                                                                if(getfarelockfeedetails.response.fareLockEnabled.get(0).farelock==true){
                                                                    if(getfarelockfeedetails.response.fareLockEnabled.get(0).bookingFlightSelection==true){
                                                                        farelockView.setVisibility(View.VISIBLE);
                                                                    }else {
                                                                        farelockView.setVisibility(View.GONE);
                                                                    }
                                                                }else {
                                                                    farelockView.setVisibility(View.GONE);

                                                                }

                                                            }
                                                            break;
                                                        }
                                                    }
                                                }


                                                if (Utils.languagelocale != null) {
                                                    if (Utils.languagelocale.equals("ar")) {
                                                        farelock_header_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).titleAr);
                                                        farelock_subHeading_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).descriptionAr);
                                                        farelock_subHeading_text1.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingAr1);
                                                        farelock_subHeading_text2.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingAr2);
                                                    } else {
                                                        farelock_header_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).titleEn);
                                                        farelock_subHeading_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).descriptionEn);
                                                        farelock_subHeading_text1.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingEn1);
                                                        farelock_subHeading_text2.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingEn2);
                                                    }
                                                } else if (Utils.devicelocale != null) {
                                                    if (Utils.devicelocale.equals("ar")) {

                                                        farelock_header_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).titleAr);
                                                        farelock_subHeading_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).descriptionAr);
                                                        farelock_subHeading_text1.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingAr1);
                                                        farelock_subHeading_text2.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingAr2);
                                                    } else {
                                                        farelock_header_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).titleEn);
                                                        farelock_subHeading_text.setText(getfarelockfeedetails.response.holdFareRules.get(0).descriptionEn);
                                                        farelock_subHeading_text1.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingEn1);
                                                        farelock_subHeading_text2.setText(getfarelockfeedetails.response.holdFareRules.get(0).headingEn2);
                                                    }

                                                }


                                            }else {
                                                farelockView.setVisibility(View.GONE);
                                            }

                                        }

                                        LinearLayout parentLayout = findViewById(R.id.farelockContainer);

                                        parentLayout.removeAllViews();
                                        LayoutInflater inflater = LayoutInflater.from(FlightSummaryActivity.this);


                                        for (int i = 0; i < getfarelockfeedetails.response.holdFareRules.size(); i++) {

                                            if(getfarelockfeedetails.response.holdFareRules.get(i).isEnable) {
                                                // Inflate custom layout from XML file
                                                View childView = inflater.inflate(R.layout.farelock_custombutton, parentLayout, false);

                                                CustomTextView farelock_24hrs_text = childView.findViewById(R.id.farelock_24hrs_text);
                                                final ImageView farelock_24hrs_plus = childView.findViewById(R.id.farelock_24hrs_plus);
                                                final ImageView farelock_24hrs_delete = childView.findViewById(R.id.farelock_24hrs_delete);
                                                final ImageView farelock_24hrs_icon = childView.findViewById(R.id.farelock_24hrs_icon);


                                                // Set the amount and time text dynamically
                                                String buttonText = "";
                                                if (Utils.languagelocale != null) {
                                                    if (Utils.languagelocale.equals("ar")) {
                                                        buttonText = getfarelockfeedetails.response.holdFareRules.get(i).holdTimeInHrs + " " + getfarelockfeedetails.response.holdFareRules.get(i).btnTextAR + " " + Utils.currency + " " + Utils.showPrice(getfarelockfeedetails.response.holdFareRules.get(i).amount);
                                                        farelock_24hrs_text.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

                                                    } else {
                                                        buttonText = getfarelockfeedetails.response.holdFareRules.get(i).holdTimeInHrs + " " + getfarelockfeedetails.response.holdFareRules.get(i).btnTextEN + " " + Utils.currency + " " + Utils.showPrice(getfarelockfeedetails.response.holdFareRules.get(i).amount);
                                                    }
                                                } else if (Utils.devicelocale != null) {
                                                    if (Utils.devicelocale.equals("ar")) {
                                                        buttonText = getfarelockfeedetails.response.holdFareRules.get(i).holdTimeInHrs + " " + getfarelockfeedetails.response.holdFareRules.get(i).btnTextAR + " " + Utils.currency + " " + Utils.showPrice(getfarelockfeedetails.response.holdFareRules.get(i).amount);
                                                        farelock_24hrs_text.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

                                                    } else {
                                                        buttonText = getfarelockfeedetails.response.holdFareRules.get(i).holdTimeInHrs + " " + getfarelockfeedetails.response.holdFareRules.get(i).btnTextEN + " " + Utils.currency + " " + Utils.showPrice(getfarelockfeedetails.response.holdFareRules.get(i).amount);
                                                    }

                                                }

                                                farelock_24hrs_text.setText(buttonText);
                                                final int selectedIndex = i;
                                                // Set the click listener for the button
                                                childView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        // Tapping the selected row a second time deselects
                                                        // it: the index goes back to -1 and a fresh
                                                        // FareLockCustomClass with no fee code replaces the
                                                        // shared one, so Next skips the fare-lock fee call.
                                                        if (farelockselectedIndex == selectedIndex) {
                                                            farelockselectedIndex = -1;

                                                            fareLockCustomClass = new FareLockCustomClass();
                                                            Utils.fareLockCustomClass=fareLockCustomClass;
                                                            farelock_24hrs_plus.setVisibility(View.VISIBLE);
                                                            farelock_24hrs_delete.setVisibility(View.GONE);
                                                            farelock_selected_view.setVisibility(View.GONE);
                                                            childView.setBackgroundResource(R.drawable.bundle_action_ssr_border_btn_bg);

                                                            for (int j = 0; j < parentLayout.getChildCount(); j++) {

                                                                View customView = parentLayout.getChildAt(j);
                                                                final ImageView farelock_24hrs_plus = customView.findViewById(R.id.farelock_24hrs_plus);
                                                                final ImageView farelock_24hrs_delete = customView.findViewById(R.id.farelock_24hrs_delete);
                                                                final ImageView farelock_24hrs_icon = customView.findViewById(R.id.farelock_24hrs_icon);
                                                                CustomTextView fare24_text = customView.findViewById(R.id.farelock_24hrs_text);
                                                                // Re-inflated rows keep no reference to each other,
                                                                // so every row in the container is reset to the
                                                                // unselected style before the tapped one is
                                                                // highlighted.
                                                                LinearLayout farelock_24hours_view = customView.findViewById(R.id.farelock_24hours_view);

                                                                farelock_24hrs_plus.setVisibility(View.VISIBLE);
                                                                farelock_24hrs_delete.setVisibility(View.GONE);


                                                                farelock_24hrs_icon.setImageDrawable(getResources().getDrawable(R.mipmap.farelockbuttonicon1));
                                                                fare24_text.setTextColor(getResources().getColor(R.color.aricraft_color));
                                                                farelock_24hours_view.setBackgroundResource(R.drawable.bundle_action_ssr_border_btn_bg);

                                                            }
                                                        } else {
                                                            farelock_selected_view.setVisibility(View.VISIBLE);
                                                            for (int j = 0; j < parentLayout.getChildCount(); j++) {

                                                                View customView = parentLayout.getChildAt(j);
                                                                final ImageView farelock_24hrs_plus = customView.findViewById(R.id.farelock_24hrs_plus);
                                                                final ImageView farelock_24hrs_delete = customView.findViewById(R.id.farelock_24hrs_delete);
                                                                final ImageView farelock_24hrs_icon = customView.findViewById(R.id.farelock_24hrs_icon);
                                                                CustomTextView fare24_text = customView.findViewById(R.id.farelock_24hrs_text);
                                                                LinearLayout farelock_24hours_view = customView.findViewById(R.id.farelock_24hours_view);

                                                                farelock_24hrs_plus.setVisibility(View.VISIBLE);
                                                                farelock_24hrs_delete.setVisibility(View.GONE);


                                                                farelock_24hrs_icon.setImageDrawable(getResources().getDrawable(R.mipmap.farelockbuttonicon1));
                                                                fare24_text.setTextColor(getResources().getColor(R.color.aricraft_color));
                                                                farelock_24hours_view.setBackgroundResource(R.drawable.bundle_action_ssr_border_btn_bg);

                                                            }

                                                            farelockselectedIndex = selectedIndex;
                                                            farelock_24hrs_plus.setVisibility(View.GONE);
                                                            farelock_24hrs_delete.setVisibility(View.VISIBLE);

                                                            fareLockCustomClass.isFareSelected = true;
                                                            fareLockCustomClass.feeCode = getfarelockfeedetails.response.holdFareRules.get(selectedIndex).feeCode;
                                                            fareLockCustomClass.amount = getfarelockfeedetails.response.holdFareRules.get(selectedIndex).amount;
                                                            fareLockCustomClass.hrs = getfarelockfeedetails.response.holdFareRules.get(selectedIndex).holdTimeInHrs;

                                                            String startColor;
                                                            String endColor;

                                                            if (selectedIndex == 0) {
                                                                startColor = "#3EB4E5";
                                                                endColor = "#94E0FF";
                                                            } else {
                                                                startColor = "#011688";
                                                                endColor = "#3851DB";
                                                            }

                                                            Utils.fareLockCustomClass = fareLockCustomClass;

                                                            int startColorInt = Color.parseColor(startColor);
                                                            int endColorInt = Color.parseColor(endColor);

                                                            int[] gradientColors = new int[2];
                                                            gradientColors[0] = startColorInt;
                                                            gradientColors[1] = endColorInt;

                                                            GradientDrawable gradient = new GradientDrawable(
                                                                    GradientDrawable.Orientation.BL_TR,
                                                                    gradientColors
                                                            );

                                                            // Set corner radius
                                                            float cornerRadius = 30f;
                                                            float density = getResources().getDisplayMetrics().density;


                                                            gradient.setCornerRadii(new float[]{
                                                                    cornerRadius * density,
                                                                    cornerRadius * density,
                                                                    cornerRadius * density,
                                                                    cornerRadius * density,
                                                                    cornerRadius * density,
                                                                    cornerRadius * density,
                                                                    cornerRadius * density,
                                                                    cornerRadius * density
                                                            });

                                                            // Set the background drawable for the view
                                                            childView.setBackground(gradient);

                                                            farelock_24hrs_icon.setImageDrawable(getResources().getDrawable(R.mipmap.farelockbuttonicon));
                                                            farelock_24hrs_text.setTextColor(getResources().getColor(R.color.white));

                                                        }
                                                    }
                                                });

                                                // Add the custom layout to the parent layout
                                                try {
                                                    if (getfarelockfeedetails.response.holdFareRules.get(i).departureTimeHrAfter != null && !getfarelockfeedetails.response.holdFareRules.get(i).departureTimeHrAfter.isEmpty() && getfarelockfeedetails.response.holdFareRules.get(i).departureTimeHrBefore != null && !getfarelockfeedetails.response.holdFareRules.get(i).departureTimeHrBefore.isEmpty()) {
                                                        if (getfarelockfeedetails.response.holdFareRules.get(i).isEnable &&
                                                                journeyHours >= Long.parseLong(getfarelockfeedetails.response.holdFareRules.get(i).departureTimeHrAfter)
                                                                &&
                                                                journeyHours <= Long.parseLong(getfarelockfeedetails.response.holdFareRules.get(i).departureTimeHrBefore)) {
                                                            try {
                                                                parentLayout.addView(childView);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }



                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;

                        case "ResellSsrs":
                            // Resell runs twice when count is 2. The second call happens only
                            // after RefundMeals has set isFirstApiCancellled, and
                            // isSecondApiCancellled stops it from running a third time.
                            if (count == 2 && isFirstApiCancellled && !isSecondApiCancellled) {
                                isSecondApiCancellled = true;
                                callResellSsrs();
                            } else {
                                callAPIForBookingDetails1("Complete", "taxes");
                            }

                            break;

                        case "SellBundleFares":

                            dismissDialog();

                            if(!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                                if (datares != null) {
                                    Intent intent = new Intent(FlightSummaryActivity.this, PassangerDetailsActivity.class);
                                    intent.putExtra("tripcellres", datares);
                                    intent.putExtra("fragmentType", tripType);
                                    intent.putExtra("passdata", datares);
                                    intent.putExtra("totlamount", totalamount);
                                    intent.putExtra("currencyCode", Utils.currency);
                                    intent.putExtra("summarydata", summaryDetailModelList);
                                    intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                                    intent.putExtra("promocode", promoCode);
                                    intent.putExtra("spclFareCheck", spclFareCheck);
                                    intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                                    // Round trips and multi-city trips double the
                                    // unaccompanied-minor charge. For example, 2 minors at 10.000
                                    // give 20.000, which is passed on as 40.000.
                                    intent.putExtra("unaccompaniedminorAmount", String.valueOf(!"OneWay".equalsIgnoreCase(tripType) ? umnrAmount * 2 : umnrAmount));
                                    startActivity(intent);
                                } else {
                                    showErrorDialog1(FlightSummaryActivity.this, getResources().getString(R.string.error_msg));
                                }
                            }else {
                                callAPIForBookingDetails1("Complete", "statedetail");
                            }

                            break;

                        case "Meals": {
                            if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                SingeltonClass.Instance().setTripDetailsFirstLoad(true);
                            }
                            Utils.isBkngMealsFirstLoad = false;
                            Utils.isBkngDutyFreeFirstLoad = false;


                            if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                Utils.isChangeMealsSelected=false;
                            }

                            Intent intent = new Intent(FlightSummaryActivity.this, TravelExtrasActivity.class);
                            SingeltonClass.Instance().setAvailableSSRSLargeData(response);
                            intent.putExtra("currencyCode", currencyCode);
                            intent.putExtra("fragmentType", tripType);
                            intent.putExtra("summarydata", summaryDetailModelList);
                            intent.putExtra("totlamount", totalamount);
                            intent.putExtra("previousScreen", previousScrenn);
                            intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                            intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                            intent.putExtra("show_meal_popup", true);
                            intent.putExtra("fromIrop", isIrop);
                            startActivityForResult(intent, 1);
                            if(isIrop){
                                FlightSummaryActivity.this.finish();
                            }

                            break;
                        }

                        case "taxes": {

                            SingeltonClass.Instance().setBookingStateDetails(response);
                            Gson gson = new Gson();

                            bookingData = gson.fromJson(response, MealsModel.class);

                            SingeltonClass.Instance().setInsurance(bookingData.data.booking.passengers.get(0).value.fees);


                            totaltxtVw.setText(getString(R.string.rmaining_amount));
                            total1.setText(getString(R.string.rmaining_amount));
                            if(!"OneWay".equalsIgnoreCase(tripType)){
                                total_amount.setText(Utils.currency + " " + Utils.showPrice("" + (bookingData.data.booking.breakdown.totalToCollect)));
                                // Remaining amount is the minor charge (doubled except on one-way)
                                // plus the booking's balanceDue, while total_amount shows
                                // totalToCollect.
                                amount.setText(Utils.currency + " " + Utils.showPrice("" + ((umnrAmount*2)+(bookingData.data.booking.breakdown.balanceDue))));
                                amount1.setText(Utils.currency + " " + Utils.showPrice("" + ((umnrAmount*2)+(bookingData.data.booking.breakdown.balanceDue))));

                            }else {
                                total_amount.setText(Utils.currency + " " + Utils.showPrice("" + bookingData.data.booking.breakdown.totalToCollect));
                                amount.setText(Utils.currency + " " + Utils.showPrice("" + (umnrAmount+bookingData.data.booking.breakdown.balanceDue)));

                                amount1.setText(Utils.currency + " " + Utils.showPrice("" + (umnrAmount+bookingData.data.booking.breakdown.balanceDue)));
                            }

                            double totalDiscount = 0;
                            // The struck-through price is balanceDue plus
                            // journeyTotals.totalDiscount, and is shown only to the WWWC role. The
                            // discount is expected to be negative, so the sum is the undiscounted
                            // figure.
                            if (bookingData.data.booking.breakdown.journeyTotals != null && bookingData.data.booking.breakdown.journeyTotals.totalDiscount.floatValue() != 0.0) {
                                totalDiscount = bookingData.data.booking.breakdown.balanceDue + bookingData.data.booking.breakdown.journeyTotals.totalDiscount;
                                saversClubStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalDiscount)));
                                saversClubStrikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalDiscount)));
                                basefareStrikeAmount.setText(Utils.currency
                                        + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount + bookingData.data.booking.breakdown.journeyTotals.totalDiscount.floatValue())
                                ));
                            }

                            if (totalDiscount != 0) {
                                if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                    saversClubImage.setVisibility(View.VISIBLE);
                                    saversClubImage1.setVisibility(View.VISIBLE);

                                    total_strike_price_layout1.setVisibility(View.VISIBLE);
                                    total_strike_price_layout2.setVisibility(View.VISIBLE);
                                    saversClubStrikeAmount.setVisibility(View.VISIBLE);
                                    saversClubStrikeAmount1.setVisibility(View.VISIBLE);

                                    base_fare_savers_club_discount_layout.setVisibility(View.VISIBLE);
                                    saversClubStrikeAmount1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    saversClubStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    basefareStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    basefaresaversClubImage.setVisibility(View.VISIBLE);
                                    basefareStrikeAmount.setVisibility(View.VISIBLE);
                                } else {
                                    saversClubImage.setVisibility(View.GONE);
                                    saversClubImage1.setVisibility(View.GONE);

                                    total_strike_price_layout1.setVisibility(View.GONE);
                                    total_strike_price_layout2.setVisibility(View.GONE);
                                    base_fare_savers_club_discount_layout.setVisibility(View.GONE);
                                    saversClubStrikeAmount.setVisibility(View.GONE);
                                    saversClubStrikeAmount1.setVisibility(View.GONE);
                                    basefaresaversClubImage.setVisibility(View.GONE);
                                    basefareStrikeAmount.setVisibility(View.GONE);
                                }
                            }

                            if(("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) &&  Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
                                getmobilecomments();
                            }




                            //Call Travel Summary API
                            try {
                                // The SSR price summary is fetched only when the booking has
                                // special-service or seat totals. Otherwise the modify data is
                                // drawn straight from the booking.
                                if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && (bookingData.data.booking.breakdown.passengerTotals.specialServices!=null || bookingData.data.booking.breakdown.passengerTotals.seat!=null)) {
                                    callTravelSsrsSummaryPriceDetails();
                                }else {
                                    setModifyData1(bookingData);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn))
                            {
                                if (tripType.equalsIgnoreCase("MultiTrip")){

                                    FlightSummaryAdapter adapter = new FlightSummaryAdapter(FlightSummaryActivity.this, summaryDetailModelList, tripType, fromSector, toSector, searchType, startDate, adultCount, duoSeatCount, childCount, infantCount, jsonresponse,lowfarejsonresponse,"ModifyFlightDeparture",endDate,mFirebaseAnalytics);
                                    summary_recyclerView.setHasFixedSize(true);
                                    summary_recyclerView.setLayoutManager(new LinearLayoutManager(FlightSummaryActivity.this));
                                    summary_recyclerView.setAdapter(adapter);
                                    summary_recyclerView.setNestedScrollingEnabled(false);
                                    progressBar.setVisibility(View.GONE);
                                }

                            }

                            break;

                        }

                        case "statedetail": {
                            if(!isIrop)
                            dismissDialog();

                            Utils.e("TAG", "statedetail:---> ");
                            Gson gson = new Gson();
                            bookingData = gson.fromJson(response, MealsModel.class);
                            callAPIForMeals();
                            break;
                        }

                        case "addPayment":
                            commitBooking();
                            break;

                        case "setupClevertap":
                            Utils.e("TAG", "onSuccessResponse:setupClevertap---> "+response);
                            spclFareCheck = response;
                            try {
                                if (Utils.currency.equals("KWD")) {
                                    convertedKWDAmount = Double.parseDouble(totalamount);
                                    setupClevertap(response);
                                } else {
                                    callCurrencyConverter();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            break;


                        case "IROP_GET_SSRS":
                            Utils.e("TAG", "onSuccessResponse: IROP_GET_SSRS" + response);
                            break;

                        case "SPCL_FARE_CHECK":
                            spclFareCheck = response;
                            Utils.e("TAG", "checkPromo:11 " + spclFareCheck);
                            break;

                        case "RefundMeals":
                            isFirstApiCancellled = true;
                            callResellSsrs();
                            break;

                        case "TripCell":
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("errors")) {
                                    String message = jsonObject.getJSONArray("errors").getJSONObject(0).getString("message");
                                    // Only these two server error messages get a specific dialog.
                                    // Any other error in the response stops processing without a
                                    // message.
                                    if (message.equals("nsk:Trip:SellInfantsUnavailable")) {
                                        showErrorDialog1(FlightSummaryActivity.this, "Unable to do the booking on this flight with infant as it exceeds the maximum infant count");
                                    } else if(message.equals("nsk-server:ClassNotAvailable")){
                                        showErrorDialog1(FlightSummaryActivity.this, "The requested class of service is sold out.");
                                    }
                                    break;
                                }

                                MyDatabaseHelper db= new MyDatabaseHelper(FlightSummaryActivity.this);
                                db.deleteAllProducts();
                                if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                                    String mealsData=SingeltonClass.Instance().getCompletBookingDetailsRes();

                                    MealsModel mealsModel =new Gson().fromJson(mealsData,MealsModel.class);

                                    List contacts = mealsModel.data.booking.contacts;
                                    if(contacts!=null && contacts.size()>0) {
                                        Utils.primaryContactName = ((Booking.Contacts) contacts.get(0)).value.name.first + " " + ((Booking.Contacts) contacts.get(0)).value.name.last;
                                    }else{
                                        Utils.primaryContactName = mealsModel.data.booking.passengers.get(0).value.name.first + " " + mealsModel.data.booking.passengers.get(0).value.name.last;
                                    }
                                }else if(!isIrop){
                                    dismissDialog();
                                }

                                Gson gson1 = new Gson();

                                tripcellModelData = gson1.fromJson(response, TripcellModel.class);
                                Utils.tripcellModelData=tripcellModelData;


                                // Without trip data the rest of the response cannot be read, so it
                                // returns before any amounts or DFAR state are set.
                                if (tripcellModelData.data == null) {
                                    showErrorDialog1(FlightSummaryActivity.this, getString(R.string.somethingwrong));
                                    return;
                                }

                                // This condition holds for every value of previousScrenn, because
                                // it is joined with || rather than &&.
                                if(!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                                    try {
                                        if(unaccompaniedminorcount>0) {
                                            if (Utils.flightAvailabilityResults != null && Utils.flightAvailabilityResults.getDataObject() != null && Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object() != null && Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getIncludedSsrs() != null) {
                                                for (int i = 0; i < Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getIncludedSsrs().size(); i++) {
                                                    FSAilablity.IncludedSsrs includedSsrs = Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getIncludedSsrs().get(i);
                                                    if (includedSsrs.ssrCode.equalsIgnoreCase("UMNR")) {

                                                        // The last price variation with a positive basePrice
                                                        // wins, and that value is then multiplied by the
                                                        // number of minors.
                                                        for (int j = 0; j < includedSsrs.priceVariations.size(); j++) {
                                                            if (includedSsrs.priceVariations.get(j).basePrice>0) {
                                                                umnrAmount = includedSsrs.priceVariations.get(j).basePrice;
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            umnrAmount = umnrAmount * unaccompaniedminorcount;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                try {
                                    if(!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                        if (!"OneWay".equalsIgnoreCase(tripType)) {
                                            amount.setText(Utils.currency + " " + Utils.showPrice("" + ((umnrAmount * 2) + (tripcellModelData.data.trip.tripAddv4.breakdown.balanceDue))));
                                            amount1.setText(Utils.currency + " " + Utils.showPrice("" + ((umnrAmount * 2) + (tripcellModelData.data.trip.tripAddv4.breakdown.balanceDue))));
                                            totalamount = "" + tripcellModelData.data.trip.tripAddv4.breakdown.balanceDue;
                                        } else {
                                            amount.setText(Utils.currency + " " + Utils.showPrice("" + (umnrAmount + (tripcellModelData.data.trip.tripAddv4.breakdown.balanceDue))));
                                            amount1.setText(Utils.currency + " " + Utils.showPrice("" + (umnrAmount + (tripcellModelData.data.trip.tripAddv4.breakdown.balanceDue))));
                                            totalamount = "" + tripcellModelData.data.trip.tripAddv4.breakdown.balanceDue;
                                        }


                                        double totalDiscount = 0;
                                        if (tripcellModelData.data.trip.tripAddv4.breakdown.journeyTotals != null && tripcellModelData.data.trip.tripAddv4.breakdown.journeyTotals.totalDiscount.floatValue() != 0.0) {
                                            totalDiscount = tripcellModelData.data.trip.tripAddv4.breakdown.balanceDue + tripcellModelData.data.trip.tripAddv4.breakdown.journeyTotals.totalDiscount;
                                            saversClubStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalDiscount)));
                                            saversClubStrikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalDiscount)));
                                            basefareStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(tripcellModelData.data.trip.tripAddv4.breakdown.journeyTotals.totalAmount + tripcellModelData.data.trip.tripAddv4.breakdown.journeyTotals.totalDiscount.floatValue())));
                                        }

                                        if (totalDiscount != 0) {
                                            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                saversClubImage.setVisibility(View.VISIBLE);
                                                saversClubImage1.setVisibility(View.VISIBLE);
                                                total_strike_price_layout1.setVisibility(View.VISIBLE);
                                                total_strike_price_layout2.setVisibility(View.VISIBLE);
                                                base_fare_savers_club_discount_layout.setVisibility(View.VISIBLE);
                                                saversClubStrikeAmount.setVisibility(View.VISIBLE);
                                                saversClubStrikeAmount1.setVisibility(View.VISIBLE);
                                                saversClubStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                                saversClubStrikeAmount1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                                basefaresaversClubImage.setVisibility(View.VISIBLE);
                                                basefareStrikeAmount.setVisibility(View.VISIBLE);
                                                basefareStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                            } else {
                                                saversClubImage.setVisibility(View.GONE);
                                                saversClubImage1.setVisibility(View.GONE);
                                                total_strike_price_layout1.setVisibility(View.GONE);
                                                total_strike_price_layout2.setVisibility(View.GONE);
                                                base_fare_savers_club_discount_layout.setVisibility(View.GONE);
                                                saversClubStrikeAmount.setVisibility(View.GONE);
                                                saversClubStrikeAmount1.setVisibility(View.GONE);
                                                basefaresaversClubImage.setVisibility(View.GONE);
                                                basefareStrikeAmount.setVisibility(View.GONE);
                                            }

                                        }
                                    }

                                    // datares is the serialized trip data that is handed to the
                                    // passenger screen. When it is null, SellBundleFares shows an
                                    // error instead of navigating.
                                    datares=gson1.toJson(tripcellModelData.data);

                                    if(datares!=null) {
                                        fillFareBreakdown(tripcellModelData);
                                    }
                                    else {
                                        showErrorDialog1(FlightSummaryActivity.this, getResources().getString(R.string.error_msg));
                                    }


                                    if (Utils.clever_tap_enable) {
                                        callAPIForBookingDetails1("Complete", "setupClevertap");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {
                                    if(Utils.crossAirlineResourcesResponse!=null){
                                        if(Utils.crossAirlineResourcesResponse.isDfarAllowed){
                                            // When DFAR was not already chosen earlier in the
                                            // booking, the offer widget is requested. The modify
                                            // flow first reloads the booking via
                                            // forCreateDfarModifyFlow.
                                            if(!Utils.isDfarSelectedInBookingFlow){

                                                dfarLayout.setVisibility(View.GONE);

                                                try {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            nextlauout.setBackgroundColor(getResources().getColor(R.color.yellow));
                                                            nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                            passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                isDFarOptionSelected = false;
                                                isNextButonEnabled = true;

                                                if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                                                    callAPIForBookingDetails1("Complete", "forCreateDfarModifyFlow");
                                                } else {
                                                    if (duoSeatCount == 0) {
                                                        callCreateDGFARApiCall();
                                                    } else {
                                                        try {
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    hts_dfar_mandatory_notice_text.setVisibility(View.GONE);
                                                                    webViewUrlLayout.setBackground(null);
                                                                    nextlauout.setBackgroundColor(getResources().getColor(R.color.yellow));
                                                                    nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                                    passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                        isNextButonEnabled = true;
                                                        isDFarOptionSelected = true;
                                                    }
                                                }
                                            } else {
                                                try {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            hts_dfar_mandatory_notice_text.setVisibility(View.GONE);
                                                            webViewUrlLayout.setBackground(null);
                                                            nextlauout.setBackgroundColor(getResources().getColor(R.color.yellow));
                                                            nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                            passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                isNextButonEnabled = true;
                                                isDFarOptionSelected = true;
                                                dfarLayout.setVisibility(View.VISIBLE);

                                                if(Utils.crossAirlineResourcesResponse.dfarModifyPopup!=null){
                                                    if(Utils.languagelocale!=null){
                                                        if(Utils.languagelocale.equals("ar")){
                                                            if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.arHeading!=null && !Utils.crossAirlineResourcesResponse.dfarModifyPopup.arHeading.isEmpty()){
                                                                dfar_modify_test1.setText(Utils.crossAirlineResourcesResponse.dfarModifyPopup.arHeading);
                                                            }
                                                        }else {
                                                            if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.enHeading!=null && !Utils.crossAirlineResourcesResponse.dfarModifyPopup.enHeading.isEmpty()){
                                                                dfar_modify_test1.setText(Utils.crossAirlineResourcesResponse.dfarModifyPopup.enHeading);
                                                            }
                                                        }
                                                    }else if(Utils.devicelocale!=null){
                                                        if(Utils.devicelocale.equals("ar")){
                                                            if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.arHeading!=null && !Utils.crossAirlineResourcesResponse.dfarModifyPopup.arHeading.isEmpty()){
                                                                dfar_modify_test1.setText(Utils.crossAirlineResourcesResponse.dfarModifyPopup.arHeading);
                                                            }
                                                        }else {
                                                            if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.enHeading!=null && !Utils.crossAirlineResourcesResponse.dfarModifyPopup.enHeading.isEmpty()){
                                                                dfar_modify_test1.setText(Utils.crossAirlineResourcesResponse.dfarModifyPopup.enHeading);
                                                            }
                                                        }
                                                    }
                                                }

                                                try {
                                                    dfar_modify_layout.removeAllViews();
                                                    if(Utils.crossAirlineResourcesResponse!=null && Utils.crossAirlineResourcesResponse.dfarModifyPopup!=null) {
                                                        if (Utils.languagelocale != null) {
                                                            if (Utils.languagelocale.equals("ar")) {
                                                                if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.arBenefitsList!=null && Utils.crossAirlineResourcesResponse.dfarModifyPopup.arBenefitsList.size()>0){
                                                                    for(int i=0;i<Utils.crossAirlineResourcesResponse.dfarModifyPopup.arBenefitsList.size();i++){
                                                                        LayoutInflater inflater = (LayoutInflater) FlightSummaryActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                                                                        View rowView = inflater.inflate(R.layout.bundle_getting_ssrs_layout1, null);
                                                                        TextView name = rowView.findViewById(R.id.getting_ssr_name);
                                                                        ImageView rictangularImage = rowView.findViewById(R.id.bundle_rectangular_image);
                                                                        ImageView cFarImage = rowView.findViewById(R.id.cFar_circle_view);
                                                                        name.setTypeface(AppController.regularFont);
                                                                        if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.arBenefitsList.get(i)!=null) {

                                                                            if (!Utils.crossAirlineResourcesResponse.dfarModifyPopup.arBenefitsList.isEmpty()) {
                                                                                name.setText(Utils.crossAirlineResourcesResponse.dfarModifyPopup.arBenefitsList.get(i));
                                                                                name.setTextSize(13f);
                                                                                rictangularImage.setVisibility(View.GONE);
                                                                                cFarImage.setVisibility(View.VISIBLE);
                                                                                dfar_modify_layout.addView(rowView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.enBenefitsList!=null && Utils.crossAirlineResourcesResponse.dfarModifyPopup.enBenefitsList.size()>0){
                                                                    for(int i=0;i<Utils.crossAirlineResourcesResponse.dfarModifyPopup.enBenefitsList.size();i++){
                                                                        LayoutInflater inflater = (LayoutInflater) FlightSummaryActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                                                                        View rowView = inflater.inflate(R.layout.bundle_getting_ssrs_layout1, null);
                                                                        TextView name = rowView.findViewById(R.id.getting_ssr_name);
                                                                        ImageView rictangularImage = rowView.findViewById(R.id.bundle_rectangular_image);
                                                                        ImageView cFarImage = rowView.findViewById(R.id.cFar_circle_view);
                                                                        name.setTypeface(AppController.regularFont);


                                                                        if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.enBenefitsList.get(i)!=null){
                                                                            if(!Utils.crossAirlineResourcesResponse.dfarModifyPopup.enBenefitsList.isEmpty()){

                                                                            name.setText(Utils.crossAirlineResourcesResponse.dfarModifyPopup.enBenefitsList.get(i));
                                                                            name.setTextSize(13f);
                                                                            rictangularImage.setVisibility(View.GONE);
                                                                            cFarImage.setVisibility(View.VISIBLE);
                                                                            dfar_modify_layout.addView(rowView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else if (Utils.devicelocale != null) {
                                                            if (Utils.devicelocale.equals("ar")) {
                                                                if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.arBenefitsList!=null && Utils.crossAirlineResourcesResponse.dfarModifyPopup.arBenefitsList.size()>0){
                                                                    for(int i=0;i<Utils.crossAirlineResourcesResponse.dfarModifyPopup.arBenefitsList.size();i++){
                                                                        LayoutInflater inflater = (LayoutInflater) FlightSummaryActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                                                                        View rowView = inflater.inflate(R.layout.bundle_getting_ssrs_layout1, null);
                                                                        TextView name = rowView.findViewById(R.id.getting_ssr_name);
                                                                        ImageView rictangularImage = rowView.findViewById(R.id.bundle_rectangular_image);
                                                                        ImageView cFarImage = rowView.findViewById(R.id.cFar_circle_view);
                                                                        name.setTypeface(AppController.regularFont);

                                                                        if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.arBenefitsList.get(i)!=null){
                                                                            if(!Utils.crossAirlineResourcesResponse.dfarModifyPopup.arBenefitsList.isEmpty()){

                                                                            name.setText(Utils.crossAirlineResourcesResponse.dfarModifyPopup.arBenefitsList.get(i));
                                                                            name.setTextSize(13f);
                                                                            rictangularImage.setVisibility(View.GONE);
                                                                            cFarImage.setVisibility(View.VISIBLE);
                                                                            dfar_modify_layout.addView(rowView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.enBenefitsList!=null && Utils.crossAirlineResourcesResponse.dfarModifyPopup.enBenefitsList.size()>0){
                                                                    for(int i=0;i<Utils.crossAirlineResourcesResponse.dfarModifyPopup.enBenefitsList.size();i++){
                                                                        LayoutInflater inflater = (LayoutInflater) FlightSummaryActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                                                                        View rowView = inflater.inflate(R.layout.bundle_getting_ssrs_layout1, null);
                                                                        TextView name = rowView.findViewById(R.id.getting_ssr_name);
                                                                        ImageView rictangularImage = rowView.findViewById(R.id.bundle_rectangular_image);
                                                                        ImageView cFarImage = rowView.findViewById(R.id.cFar_circle_view);
                                                                        name.setTypeface(AppController.regularFont);

                                                                        if(Utils.crossAirlineResourcesResponse.dfarModifyPopup.enBenefitsList.get(i)!=null){
                                                                            if(!Utils.crossAirlineResourcesResponse.dfarModifyPopup.enBenefitsList.isEmpty()){
                                                                                name.setText(Utils.crossAirlineResourcesResponse.dfarModifyPopup.enBenefitsList.get(i));
                                                                                name.setTextSize(13f);
                                                                                rictangularImage.setVisibility(View.GONE);
                                                                                cFarImage.setVisibility(View.VISIBLE);
                                                                                dfar_modify_layout.addView(rowView);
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



                                                try {
                                                    if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.passengers != null &&   bookingData.data.booking.passengers.size() > 0 && bookingData.data.booking.passengers.get(0).value.fees != null && bookingData.data.booking.passengers.get(0).value.fees.size() > 0) {

                                                        for (Booking.Services forEachFee : bookingData.data.booking.passengers.get(0).value.fees) {
                                                            if (forEachFee.code.toUpperCase().equalsIgnoreCase("DFAR")) {

                                                            }
                                                        }

                                                    }

                                                    double totalAmount=0;
                                                    for (int i = 0; i < Utils.travelSsrsPriceSummaryResponse.externalSsrs.size(); i++) {
                                                        if (Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).ssrCode.equalsIgnoreCase("DFAR")) {
                                                            totalAmount+=Double.parseDouble(Utils.travelSsrsPriceSummaryResponse.externalSsrs.get(i).amount);
                                                        }
                                                    }

                                                    try {
                                                        double perPassengerAmount;
                                                        if(unaccompaniedminorcount>0){
                                                            // Per-passenger DFAR price. For example, 6.900
                                                            // across 2 adults and 0 children shows 3.450,
                                                            // because only adults and children are counted when
                                                            // no minor travels alone.
                                                            perPassengerAmount=totalAmount/(unaccompaniedminorcount+childCount);
                                                        }else {
                                                            perPassengerAmount=totalAmount/(adultCount+childCount);
                                                        }

                                                        // The template's price text is replaced with the
                                                        // computed per-passenger amount in the active
                                                        // currency.
                                                        String added = "Added for KWD 3.450/passenger";
                                                        added=added.replace("KWD 3.450",Utils.currency + " " + Utils.showPrice(String.valueOf(perPassengerAmount)));
                                                        addedButton.setText(added);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }


                                            }
                                        } else {

                                            try {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hts_dfar_mandatory_notice_text.setVisibility(View.GONE);
                                                        webViewUrlLayout.setBackground(null);
                                                        nextlauout.setBackgroundColor(getResources().getColor(R.color.yellow));
                                                        nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                        passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            isNextButonEnabled = true;
                                            isDFarOptionSelected = true;
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The fare-lock request runs only after the trip sale succeeds,
                                // because the hour window needs tripcellModelData.
                                try {
                                    // Always true for the same reason as above. Fare lock is never
                                    // offered to the WWWC role.
                                    if(!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                                        if(!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")){
                                            callgetFareLockFeeDetails();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            break;

                        case "bookingComplete":
                            completBookingData = new Gson().fromJson(response, MealsModel.class);

                            SingeltonClass.Instance().setBookingStateDetails(response);

                            bookingData = new Gson().fromJson(response, MealsModel.class);

                            if(bookingData!=null && bookingData.data.booking!=null) {
                                SingeltonClass.Instance().setInsurance(bookingData.data.booking.passengers.get(0).value.fees);
                            }

                            if(("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) && Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
                                getmobilecomments();
                            }

                            if (NetworkUtils.checkInternetConnection(FlightSummaryActivity.this)) {

                                // The modify flow loads the booking first and only then sells the
                                // trip; in the new-booking flow onCreate calls calltripcell(1)
                                // instead.
                                calltripcell(2);

                            } else {
                                Toast.makeText(FlightSummaryActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                            }

                            if(isIrop){
                                flightDetails =  new Gson().fromJson(SingeltonClass.Instance().getIropFlightDetails(), IropFlightDetails.class);
                                iropMovejourney();
                            }
                            break;

                        case "mobilecomments":

                            try {
                                ssrStrikeDataList.clear();
                                Gson gsonMobilecomments=new Gson();
                                SaversClubSSRSData saversClubSSRSData = gsonMobilecomments.fromJson(response, SaversClubSSRSData.class);
                                new JSONObject(response).getJSONArray("data");
                                for (Map<String, List<SaversClubSSRSData.SSRData>> dataMap : saversClubSSRSData.data) {
                                    for (Map.Entry<String, List<SaversClubSSRSData.SSRData>> entry : dataMap.entrySet()) {
                                        String routeName = entry.getKey();
                                        List<SaversClubSSRSData.SSRData> ssrDataList = entry.getValue();

                                        System.out.println("Route Name: " + routeName);
                                        ssrStrikeDataList.addAll(ssrDataList);
                                    }
                                }

                                if(Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")){
                                    saversClubSsrsTravelTypes();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            break;

                        case "getFlyAHeadSettingDetails":
                            try {
                                FlyAHeadSettingDetailsResponseModel flyAHeadSettingDetailsResponseModel = new Gson().fromJson(response, FlyAHeadSettingDetailsResponseModel.class);
                                if (flyAHeadSettingDetailsResponseModel.success && flyAHeadSettingDetailsResponseModel.response != null && flyAHeadSettingDetailsResponseModel.response.data != null) {
                                    Utils.flyAHeadSettingDetailsResponseData = flyAHeadSettingDetailsResponseModel;
                                    try {
                                        if(Utils.languagelocale!=null|| Utils.devicelocale!=null){
                                            if(Utils.languagelocale.equals("ar") || Utils.devicelocale.equals("ar")){
                                                if(Utils.flyAHeadSettingDetailsResponseData!=null && Utils.flyAHeadSettingDetailsResponseData.response!=null && Utils.flyAHeadSettingDetailsResponseData.response.data!=null && Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr!=null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr.isEmpty()){
                                                    flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr;
                                                }
                                            }else {
                                                if(Utils.flyAHeadSettingDetailsResponseData!=null && Utils.flyAHeadSettingDetailsResponseData.response!=null && Utils.flyAHeadSettingDetailsResponseData.response.data!=null && Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn!=null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn.isEmpty()){
                                                    flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        default:
                            break;
                    }

                }


                @Override
                public void onError(String errorCode, String apiName) {
                    if(!isIrop)
                    dismissDialog();

                    Utils.e("TAG", "onError:apiName----> " + apiName + " Error--->" + errorCode);

                    // A failed IROP journey move closes the screen.
                    if (apiName.equalsIgnoreCase("IROP_MOVE_JOURNEY") || apiName.equalsIgnoreCase("IROP_MOVE_JOURNEY2")) {
                        finish();
                    } else if (apiName.equals("ResellSsrs")) {

                        if(count == 2 && isFirstApiCancellled && !isSecondApiCancellled)
                        {
                            isSecondApiCancellled = true;
                            callResellSsrs();
                        }
                        else {


                            // Taxes are not fetched when a child travels without an adult; an
                            // alert is shown instead.
                            if(adultCount==0 && childCount>0){
                                showAlerDialog1(getResources().getString(R.string.child_modify_issue));
                            }else{
                                callAPIForBookingDetails1("Complete", "taxes");
                            }



                        }
                    } else if ("SellBundleFares".equalsIgnoreCase(apiName)) {
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                            callAPIForBookingDetails1("Complete", "statedetail");
                        }  else {
                            if (datares != null) {
                                Intent intent = new Intent(FlightSummaryActivity.this, PassangerDetailsActivity.class);
                                intent.putExtra("tripcellres", datares);
                                intent.putExtra("fragmentType", tripType);
                                intent.putExtra("passdata", datares);
                                intent.putExtra("totlamount", totalamount);
                                intent.putExtra("currencyCode", Utils.currency);
                                intent.putExtra("summarydata", summaryDetailModelList);
                                intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                                intent.putExtra("promocode", promoCode);
                                intent.putExtra("spclFareCheck", spclFareCheck);
                                intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                                intent.putExtra("unaccompaniedminorAmount", String.valueOf(!"OneWay".equalsIgnoreCase(tripType) ? umnrAmount * 2 : umnrAmount));
                                startActivity(intent);
                            } else {
                                showErrorDialog1(FlightSummaryActivity.this, getResources().getString(R.string.error_msg));
                            }
                        }
                    } else if (apiName.equalsIgnoreCase("postsiteCore") || apiName.equalsIgnoreCase("siteCoreClearCart") ||
                            apiName.equalsIgnoreCase("CurrencyConverter") || apiName.equalsIgnoreCase("IROP_MOVE_JOURNEY") ||
                            apiName.equalsIgnoreCase("CancelFlight") || apiName.equalsIgnoreCase("travelSsrsSummary") || apiName.equalsIgnoreCase("mobilecomments") || apiName.equalsIgnoreCase("CurrencyConverterOther") ||
                            errorCode.equalsIgnoreCase(getString(R.string.network_error)) ||
                            apiName.equalsIgnoreCase("GET_FARELOCK_FEE_DETAILS_BY_FEECODE") || apiName.equalsIgnoreCase("GetDeviceLocationFromExtremeIp") || apiName.equalsIgnoreCase("RefundMeals") ||
                            apiName.equalsIgnoreCase("getFlyAHeadSettingDetails")) {

                    } else if (apiName.equalsIgnoreCase("DGFAR_Api")) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hts_dfar_mandatory_notice_text.setVisibility(View.GONE);
                                    webViewUrlLayout.setBackground(null);
                                    nextlauout.setBackgroundColor(getResources().getColor(R.color.yellow));
                                    nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                    passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        isNextButonEnabled = true;
                        isDFarOptionSelected = true;


                    } else if (apiName.equalsIgnoreCase("DGFAR_FeeToBooking_Api")) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hts_dfar_mandatory_notice_text.setVisibility(View.GONE);
                                    webViewUrlLayout.setBackground(null);
                                    nextlauout.setBackgroundColor(getResources().getColor(R.color.yellow));
                                    nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                    passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        isNextButonEnabled = true;
                        isDFarOptionSelected = true;

                        callAPIForBookingDetails1("Complete", "bookingCompleteApiCall");
                    } else if ("bookingCompleteApiCall".equalsIgnoreCase(apiName) || "GET_FARELOCK_FEE_DETAILS".equalsIgnoreCase(apiName)) {

                    } else if ("ADD_FARELOCK_FEE".equalsIgnoreCase(apiName)) {
                        // A failed fare-lock fee is dropped and the flow carries on without it.
                        Utils.fareLockCustomClass = new FareLockCustomClass();
                        callDGFARFeeToBooking();
                    } else   {
                        if (getString(R.string.created_failed).equalsIgnoreCase(errorCode) || "Invalid journey key".equalsIgnoreCase(errorCode)) {
                            if (count == 2 && isFirstApiCancellled && !isSecondApiCancellled) {
                                isSecondApiCancellled = true;
                                callResellSsrs();
                            } else {
                                callAPIForBookingDetails1("Complete", "taxes");
                            }
                            // This taxes call also runs after either branch above, so the taxes
                            // request is made a second time.
                            callAPIForBookingDetails1("Complete", "taxes");


                        }else {
                            if (getString(R.string.unable_tocancel).equalsIgnoreCase(errorCode)) {
                                errorCode = getString(R.string.unable_credit);
                            }

                            if(!isIrop)
                            showErrorDialog(FlightSummaryActivity.this, errorCode);

                            customPopup("Flight Summary", "Flight Selection", errorCode);

                            siteCoreClearCart("Flight Summary");
                        }
                    }
                }
            };


            if ((CONSTATNTS.deviceLocation == null || CONSTATNTS.deviceLocation.isEmpty())) {
                getDeviceLocationFromExtremApi();
            }


        summary_recyclerView = findViewById(R.id.summary_recyclerView);

        TextView toolbarTitletxt = (TextView) findViewById(R.id.toolbartext);
        TextView total1txt = findViewById(R.id.total);


        nextlauout = findViewById(R.id.nextlauout);
        amount = findViewById(R.id.rupee);
        amount1 = findViewById(R.id.rupee1);
        total1 = findViewById(R.id.total1);
        ImageView backArrow = findViewById(R.id.back_click);
        nextTxtVw = findViewById(R.id.nxt);
        passengerTxtVw = findViewById(R.id.passengerTxtVw);
        base_fare_layout = findViewById(R.id.base_fare_layout);
        view1 = findViewById(R.id.view1);
        dyn_layout = findViewById(R.id.dyn_layout);
        amountlayout1 = findViewById(R.id.amountlayout1);
        amountlayout = findViewById(R.id.amountlayout);
        base_fare_amount = findViewById(R.id.base_fare_amount);
        fare_type1 = findViewById(R.id.fare_type1);
        scrollView = findViewById(R.id.scrollView);
        ImageView arrowImage = findViewById(R.id.arrow);
        back_button_layout = findViewById(R.id.back_button_layout);
        back_text = findViewById(R.id.back_text);
        SharedPreferences pref3 = getSharedPreferences("MYpref", MODE_PRIVATE);
        infant = pref3.getInt("infantcount", 0);
        Utils.e("TAG", "onCreate:infant----> " + infant);
        SharedPreferences languagepref = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        String language = languagepref.getString("language", null);
        String deviceLocale = Resources.getSystem().getConfiguration().locale.getLanguage();
        total_amount_layout=findViewById(R.id.total_amount_layout);
        total_amount=findViewById(R.id.total_amount);


        trvlExtraLayout = findViewById(R.id.trvlExtraLayout);
        travelTypes = findViewById(R.id.travelTypes);



        // Fly-ahead settings are fetched only once per process. Later screens reuse the cached
        // copy in Utils.
        if (Utils.flyAHeadSettingDetailsResponseData == null || Utils.flyAHeadSettingDetailsResponseData.response == null) {
            getFlyAHeadSettingDetailsApiCall();
        }

        trvlExtraLayout.setOnClickListener(view -> {
            if (travelTypes.getVisibility() == View.GONE) {
                arrow_travel.setRotation(180);
                travelTypes.setVisibility(View.VISIBLE);
            } else {
                arrow_travel.setRotation(0);
                travelTypes.setVisibility(View.GONE);
            }
        });

        try {
            if (language != null) {
                Utils.languagelocale = language;
                setLocale(language);
                if (language.equals("ar")) {
                    forceRTLIfSupported();
                } else {
                    forceLTRSupported();
                }
            } else if (deviceLocale != null) {
                Utils.devicelocale = deviceLocale;
                setLocale(deviceLocale);
                if (deviceLocale.equals("ar")) {
                    forceRTLIfSupported();
                } else {
                    forceLTRSupported();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (language != null) {
            if (language.equals("ar")) {
                arrowImage.setImageResource(R.mipmap.left_arrow);
            } else {
                arrowImage.setImageResource(R.mipmap.arrow_right);
            }
        } else if (deviceLocale != null) {
            if (deviceLocale.equals("ar")) {
                arrowImage.setImageResource(R.mipmap.left_arrow);
            } else {
                arrowImage.setImageResource(R.mipmap.arrow_right);
            }
        }

        if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
            passengerTxtVw.setText(getString(R.string.traveltext));
        }else {
            passengerTxtVw.setText(getString(R.string.passenger_details));
        }
        AppController.getInstance().loadFonts();
        toolbarTitletxt.setTypeface(AppController.regularFont);
        total1txt.setTypeface(AppController.regularFont);
        amount.setTypeface(AppController.mediumFont);
        amount1.setTypeface(AppController.mediumFont);
        nextTxtVw.setTypeface(AppController.regularFont);
        back_text.setTypeface(AppController.regularFont);
        passengerTxtVw.setTypeface(AppController.mediumFont);
        total1txt.setTypeface(AppController.regularFont);
        fare_type1.setTypeface(AppController.mediumFont);
        total1.setTypeface(AppController.regularFont);


        try {
            back_text.setVisibility(View.VISIBLE);
            if (fromManageBook || "ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                back_text.setVisibility(View.GONE);
                backArrow.setOnClickListener(view -> {
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        showAlerDialog();
                    } else {
                        Intent returnIntent = new Intent();
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                    ctaClick("Back", "Flight Summary", "Fare Types /Travel Extras");


                });
            } else {
                back_button_layout.setOnClickListener(view -> {
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        showAlerDialog();
                    } else {
                        Intent returnIntent = new Intent();
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                    ctaClick("Back", "Flight Summary", "Fare Types /Travel Extras");


                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        backArrow.setOnClickListener(view -> {
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                showAlerDialog();
            } else {
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            }
            ctaClick("Back", "Flight Summary", "Fare Types /Travel Extras");

        });

        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                backArrow.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
            } else {
                backArrow.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                backArrow.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
            } else {
                backArrow.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
            }
        }


        // This reads the same extra that is read again further down, and journey keys come from
        // the first two selected flights. An empty list throws on the one-way path.
        summaryDetailModelList = (ArrayList<FlightFareDataModel>) intent.getSerializableExtra("selectedFlightsList");
        currencyCode = getIntent().getStringExtra("currencyCode");
        if ("OneWay".equalsIgnoreCase(tripType)) {
            if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                journeykey = summaryDetailModelList.get(0).getJrnyKey();
            }else {
                journeykey = summaryDetailModelList.get(0).getJrnyKey();
            }
        } else {
            try {
                journeykey = summaryDetailModelList.get(0).getJrnyKey();
                if (summaryDetailModelList != null && summaryDetailModelList.size() > 1) {
                    journeykey1 = summaryDetailModelList.get(1).getJrnyKey();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if(isIrop) {
            // An IROP move of a single journey uses the first flight's key for both moves.
            if (SingeltonClass.Instance().modify_jrny_size == 1) {
                journeykey = summaryDetailModelList.get(0).getJrnyKey();
                journeykey1 = summaryDetailModelList.get(0).getJrnyKey();
            }
        }



        nextlauout.setOnClickListener(view -> {
            if (isIrop) {

                isNextButonEnabled = true;
                isDFarOptionSelected = true;

                hts_dfar_mandatory_notice_text.setVisibility(View.GONE);
                webViewUrlLayout.setBackground(null);
            }


            if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                if(NetworkUtils.checkInternetConnection(FlightSummaryActivity.this)){



                    // When DFAR is mandatory, Next waits for a selection. Otherwise it shows the
                    // red notice and scrolls until the notice's bottom edge reaches the bottom of
                    // the viewport.
                    if(isDfarMandatoryForSelection){
                        if(isDFarOptionSelected){
                            if (isNextButonEnabled) {
                                callDGFARFeeToBooking();
                            }
                        }else {
                            hts_dfar_mandatory_notice_text.setVisibility(View.VISIBLE);
                            webViewUrlLayout.setBackground(getResources().getDrawable(R.drawable.hts_selectable_notified_redcolor_background));

                            if (mscrollView != null && webViewUrlLayout != null && hts_dfar_mandatory_notice_text != null) {
                                mscrollView.post(() -> {
                                    // Scroll target is the notice's bottom minus the viewport
                                    // height. For example, a bottom at 2400 in a 1800 px view
                                    // scrolls to 600.
                                    int targetY = hts_dfar_mandatory_notice_text.getBottom() - mscrollView.getHeight();
                                    mscrollView.smoothScrollTo(0, targetY);
                                });
                            }
                        }
                    }else {
                        callDGFARFeeToBooking();
                    }

                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
            else{
                if(isDfarMandatoryForSelection){
                    if(isDFarOptionSelected){
                        if (isNextButonEnabled) {
                            try {
                                displayDialog(FlightSummaryActivity.this);


                                // A chosen fare lock adds its fee first; ADD_FARELOCK_FEE then
                                // triggers the DFAR fee call, so both fees are added in sequence.
                                if (Utils.fareLockCustomClass!=null) {
                                    if (Utils.fareLockCustomClass.feeCode != null && !Utils.fareLockCustomClass.feeCode.isEmpty()) {
                                        callAddFareLockFee();
                                    } else {
                                        callDGFARFeeToBooking();
                                    }
                                } else {
                                    callDGFARFeeToBooking();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else {
                        hts_dfar_mandatory_notice_text.setVisibility(View.VISIBLE);
                        webViewUrlLayout.setBackground(getResources().getDrawable(R.drawable.hts_selectable_notified_redcolor_background));

                        if (mscrollView != null && webViewUrlLayout != null && hts_dfar_mandatory_notice_text != null) {
                            mscrollView.post(() -> {
                                int targetY = hts_dfar_mandatory_notice_text.getBottom() - mscrollView.getHeight();
                                mscrollView.smoothScrollTo(0, targetY);
                            });
                        }
                    }
                }else {
                    try {
                        displayDialog(FlightSummaryActivity.this);


                        if (Utils.fareLockCustomClass!=null) {
                            if (Utils.fareLockCustomClass.feeCode != null && !Utils.fareLockCustomClass.feeCode.isEmpty()) {
                                callAddFareLockFee();
                            } else {
                                callDGFARFeeToBooking();
                            }
                        } else {
                            callDGFARFeeToBooking();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            ctaClick("Next Step Passenger Details", "Flight Summary", "Fare Types /Travel Extras");
        });

        summaryDetailModelList = (ArrayList<FlightFareDataModel>) getIntent().getSerializableExtra("selectedFlightsList");

        // Product class comes from the first two stored journeys, and any further journey defaults
        // to Economy.
        for (int i = 0; i < summaryDetailModelList.size(); i++) {
            if (i == 0) {
                summaryDetailModelList.get(0).setProductclass(SingeltonClass.Instance().getFirstproductclass());
            } else if( i == 1) {
                summaryDetailModelList.get(1).setProductclass(SingeltonClass.Instance().getSecondproductclass());
            }
            else {
                summaryDetailModelList.get(i).setProductclass("Economy");
            }
        }

        // When only the second journey of a booking is being modified, every row takes the second
        // journey's product class.
        if (("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) &&
                SingeltonClass.Instance().modify_jrny_size == 1 && SingeltonClass.Instance().modify_jrny_pos == 1) {
            for (int i = 0; i < summaryDetailModelList.size(); i++) {
                summaryDetailModelList.get(i).setProductclass(SingeltonClass.Instance().getSecondproductclass());
            }
        }

        // Multi-city departure modification shows a progress bar here and builds the adapter
        // later, once the taxes response arrives.
        if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && tripType.equalsIgnoreCase("MultiTrip")){
            progressBar.setVisibility(View.VISIBLE);
        }
        else {
            FlightSummaryAdapter adapter;
            if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)){
                if (!Utils.journeyType.equalsIgnoreCase("Departure")){
                    if (tripType.equalsIgnoreCase("MultiTrip")){
                         adapter = new FlightSummaryAdapter(this, summaryDetailModelList, tripType, fromSector, toSector, searchType, startDate, adultCount, duoSeatCount, childCount, infantCount, jsonresponse,lowfarejsonresponse,"ModifyFlightDeparture",endDate,mFirebaseAnalytics);

                    }else {
                         adapter = new FlightSummaryAdapter(this, summaryDetailModelList, tripType, fromSector, toSector, searchType, startDate, adultCount, duoSeatCount, childCount, infantCount, jsonresponse,lowfarejsonresponse,"ModifyFlightReturn",endDate,mFirebaseAnalytics);

                    }

                }else {
                 adapter = new FlightSummaryAdapter(this, summaryDetailModelList, tripType, fromSector, toSector, searchType, startDate, adultCount, duoSeatCount, childCount, infantCount, jsonresponse,lowfarejsonresponse,"ModifyFlightDeparture",endDate,mFirebaseAnalytics);
                }
            }
            else {
                adapter = new FlightSummaryAdapter(this, summaryDetailModelList, tripType, fromSector, toSector, searchType, startDate, adultCount, duoSeatCount, childCount, infantCount, jsonresponse,lowfarejsonresponse,"",endDate,mFirebaseAnalytics);
            }
            summary_recyclerView.setHasFixedSize(true);
            summary_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            summary_recyclerView.setAdapter(adapter);
            summary_recyclerView.setNestedScrollingEnabled(false);
        }



        amountlayout.setOnClickListener(view -> {
            view1.setVisibility(View.VISIBLE);
            amountlayout1.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            amountlayout.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);

            if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                total_amount_layout.setVisibility(View.GONE);
                trvlExtraLayout.setVisibility(View.GONE);
            }



            // Waits 100 ms so the expanded fare panel is laid out before scrolling to the bottom.
            findViewById(R.id.mscrollView).postDelayed(() -> {
                NestedScrollView scrollLevel = findViewById(R.id.mscrollView);
                scrollLevel.fullScroll(View.FOCUS_DOWN);
            }, 100);

            ctaClick("Expanded Amount", "Flight Summary", "Fare Types /Travel Extras");
            checkClassRService();
        });
        amountlayout1.setOnClickListener(view -> {
            amountlayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            amountlayout1.setVisibility(View.GONE);
            base_fare_layout.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);

            if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                total_amount_layout.setVisibility(View.GONE);

            }
            ctaClick("Close Amount", "Flight Summary", "Fare Types /Travel Extras");


        });

        // The modify flow loads the existing booking before selling the trip. A new booking sells
        // the trip directly.
        if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){

            callAPIForBookingDetails1("Complete", "bookingComplete");

        }else {
            calltripcell(1);

        }

        Utils.e("TAG", "checkPromo:pos " + SingeltonClass.Instance().getSpclFarePos());


        screenViewEvent("Flight Summary","Fare Types /Travel Extras");
        siteCoreViewEvent("Flight Summary");
    }



    @Override
    protected void onResume() {
        super.onResume();


    }
    /**
     * Fills the fare summary for a trip. The modify-flight screens read fares from
     * itemobj.data.tripAddv4 and show the remaining amount. Every other screen reads from
     * itemobj.data.trip.tripAddv4. Rows in dyn_layout are rebuilt from scratch on each call.
     */
    private void fillFareSummary(final TripcellModel itemobj) {

        farestest = new ArrayList<>();
        double discout = 0.0;
        List<TripAddv4.Journey> journeys ;
        Breakdown breakdown;
        if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            journeys = itemobj.data.tripAddv4.journeys;
            breakdown = itemobj.data.tripAddv4.breakdown;

            totaltxtVw.setText(getString(R.string.rmaining_amount));
            total1.setText(getString(R.string.rmaining_amount));

            total_amount.setText(Utils.currency + " " + Utils.showPrice(breakdown.totalToCollect + ""));

            // The umnrAmount is added once for a one-way trip and twice for any other trip type.
            // For example, with umnrAmount 10 and balanceDue 50, a round trip shows 70.
            double price;
            if("OneWay".equalsIgnoreCase(tripType)){
                price = umnrAmount;
            }else{
                price = umnrAmount * 2;
            }

            amount.setText(Utils.currency + " " + Utils.showPrice(breakdown.balanceDue + price + ""));
            amount1.setText(Utils.currency + " " + Utils.showPrice(breakdown.balanceDue + price + ""));
            totalamount = breakdown.totalToCollect + "";
            discout = 0.0;
            if(itemobj.data.tripAddv4.breakdown.journeyTotals!=null && itemobj.data.tripAddv4.breakdown.journeyTotals.totalDiscount != 0) {

                // The struck-through amount is the balance due plus the total discount, which
                // gives the price before the discount.
                discout = itemobj.data.tripAddv4.breakdown.balanceDue + itemobj.data.tripAddv4.breakdown.journeyTotals.totalDiscount;

                saversClubStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discout)));
                saversClubStrikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discout)));
                basefareStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(itemobj.data.tripAddv4.breakdown.journeyTotals.totalAmount + itemobj.data.tripAddv4.breakdown.journeyTotals.totalDiscount)));
            }

            // The struck-through prices and savers-club images are shown only for the "WWWC" role
            // and only when a discount exists. With no discount, their visibility is left as it
            // was.
            if(discout != 0){
                if(Utils.tokenRoleCode.equalsIgnoreCase("WWWC")){
                    saversClubImage.setVisibility(View.VISIBLE);
                    saversClubImage1.setVisibility(View.VISIBLE);
                    total_strike_price_layout1.setVisibility(View.VISIBLE);
                    total_strike_price_layout2.setVisibility(View.VISIBLE);
                    saversClubStrikeAmount.setVisibility(View.VISIBLE);
                    saversClubStrikeAmount1.setVisibility(View.VISIBLE);
                    base_fare_savers_club_discount_layout.setVisibility(View.VISIBLE);

                    saversClubStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    saversClubStrikeAmount1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    basefaresaversClubImage.setVisibility(View.VISIBLE);
                    basefareStrikeAmount.setVisibility(View.VISIBLE);
                    basefareStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }else {
                    saversClubImage.setVisibility(View.GONE);
                    saversClubImage1.setVisibility(View.GONE);
                    total_strike_price_layout1.setVisibility(View.GONE);
                    total_strike_price_layout2.setVisibility(View.GONE);
                    base_fare_savers_club_discount_layout.setVisibility(View.GONE);
                    saversClubStrikeAmount.setVisibility(View.GONE);
                    saversClubStrikeAmount1.setVisibility(View.GONE);

                    basefaresaversClubImage.setVisibility(View.GONE);
                    // In the non-"WWWC" branch, this replaces the strike-through paint flag with
                    // underline, so the base fare no longer looks struck.
                    basefareStrikeAmount.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                }

            }

        }else {
            journeys = itemobj.data.trip.tripAddv4.journeys;
            breakdown = itemobj.data.trip.tripAddv4.breakdown;
        }

        if (journeys != null) {
            for (TripAddv4.Journey itemin : journeys) {

                List<TripAddv4.Fare> fares;
                for (TripAddv4.Segment itemin1 : itemin.segments) {
                    fares = itemin1.fares;
                    List<TripAddv4.ServiceCharge> serviceCharges;

                    for (TripAddv4.Fare itemin2 : fares) {

                        List<TripAddv4.PassengerFare> Passengers = itemin2.passengerFares;

                        for (TripAddv4.PassengerFare iteminn3 : Passengers) {

                            serviceCharges = iteminn3.serviceCharges;
                            for (TripAddv4.ServiceCharge iteminn4 : serviceCharges) {
                                Fares fare = new Fares();

                                // Each service charge is multiplied by the passenger count. "ADT"
                                // charges use the adult count and every other passenger type uses
                                // the child count. The counts are parsed with Integer.parseInt, so
                                // a non-numeric count throws NumberFormatException.
                                if (iteminn3.passengerType.equalsIgnoreCase("ADT"))
                                    fare.amount = iteminn4.amount * (Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Adult")));
                                else
                                    fare.amount = iteminn4.amount * (Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Child")));


                                fare.code = iteminn4.code;

                                farestest.add(fare);

                            }
                            // This runs once per passenger fare, so GTM ends up holding the last
                            // passenger type visited.
                            String passtype = iteminn3.passengerType;
                            GtmManager.Instance().setpassengertype(passtype);
                        }

                    }

                }
            }


            if (breakdown != null) {
                // Infant charges are added once, not multiplied by any count. A null
                // passengerTotals throws here even though breakdown was checked.
                if (breakdown.passengerTotals.infant != null) {
                    if (breakdown.passengerTotals.infant.charges != null && breakdown.passengerTotals.infant.charges.size() > 0) {
                        for (Breakdown.Charges entry1 : breakdown.passengerTotals.infant.charges) {
                            Fares fare = new Fares();
                            fare.amount = entry1.amount;
                            fare.code = entry1.code + "";
                            farestest.add(fare);
                        }
                    }
                }
            }

            // Sum the amounts per charge code; charges without a code count as base fare
            Iterator itr = farestest.iterator();
            hashMap = new HashMap<String, Float>();
            // For each fare, every fare with the same code is summed and the map is overwritten.
            // Duplicate codes are recomputed but end with the same total. For example, two "TAX"
            // fares of 5 and 7 give TAX=12. Null codes are stored under the base-fare label.
            while (itr.hasNext()) {
                Fares fa = ((Fares) itr.next());
                String s;
                if (fa.code != null) {
                    s = fa.code;
                } else {
                    s = "";
                }
                float amount = 0;
                for (Fares ff : farestest) {

                    if (ff.code == null && s.equals("")) {

                        amount = amount + ff.amount;
                        hashMap.put(getString(R.string.basefare), amount);

                    } else if (ff.code != null && ff.code.equals(s)) {

                        amount = amount + ff.amount;
                        hashMap.put(ff.code, amount);
                    }

                }

            }
        }


        // If journeys is null, hashMap keeps the value from an earlier call or stays null.
        // Building the TreeMap from a null map throws.
        hashMap.entrySet();

        // The TreeMap orders the codes alphabetically. The base-fare entry only decides whether
        // the base-fare row is shown. Its amount comes from journeyTotals.totalAmount instead.
        Map<String, Float> treeMap = new TreeMap<String,Float>(hashMap);

        if(treeMap.containsKey(getString(R.string.basefare))){


            treeMap.remove(getString(R.string.basefare));

            if(breakdown.journeyTotals != null) {

                base_fare_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(breakdown.journeyTotals.totalAmount)));
            }

        }
        else {
            base_fare_layout.setVisibility(View.GONE);
        }

        for (Float entry : treeMap.values()) {
            entry.floatValue();
        }

        // The rows are sorted by their localized label, because the TreeMap orders by key. Putting
        // a key that already exists replaces that row.
        Map<String, Object> data = new TreeMap<>();

        if(!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){

            if (breakdown.passengerTotals.infant != null) {
                data.put(getString(R.string.infantfee), breakdown.passengerTotals.infant.total);
                // When infants are present, the infant taxes are folded into the tax row. This
                // path reads journeyTotals without a null check.
                data.put(getString(R.string.tax), breakdown.journeyTotals.totalTax + breakdown.passengerTotals.infant.taxes);
            }
            else {
                float totalTax = 0;
                String title = getString(R.string.tax);

                if(breakdown.journeyTotals != null)
                    totalTax = breakdown.journeyTotals.totalTax;

                // Both branches of this check set the same tax label, so spoilage does not change
                // the output on this path.
                if(breakdown.passengerTotals.spoilage != null ){
                    title = getString(R.string.tax);
                }

                data.put(title, totalTax);
            }

        }else {

            if (breakdown.passengerTotals.infant != null) {
                data.put(getString(R.string.infantfee), breakdown.passengerTotals.infant.total);
                data.put(getString(R.string.tax), breakdown.journeyTotals.totalTax + breakdown.passengerTotals.infant.taxes);
            }
            else {
                String title = getString(R.string.tax);
                float totalTax = 0;

                if(breakdown.journeyTotals != null)
                    totalTax = breakdown.journeyTotals.totalTax;

                // On the modify path, spoilage comes from the full booking, not the trip
                // breakdown, and is added to the tax row.
                if(completBookingData.data.booking.breakdown.passengerTotals.spoilage != null)
                    totalTax += completBookingData.data.booking.breakdown.passengerTotals.spoilage.total;


                float changefee = 0;
                float cancelfee = 0;
                for (Booking.Passenger itemin : completBookingData.data.booking.passengers) {
                    for (Booking.Services item : itemin.value.fees) {
                        List<Booking.ServiceCharge> serviceCharges = item.serviceCharges;

                        // Penalty fees with codes starting "CG" or "CH" are summed as change fees.
                        // Codes starting "CX" are summed as cancel fees. Each total gets its own
                        // row only when it is greater than zero.
                        if (item.type.equalsIgnoreCase("PenaltyFee") && (item.code.startsWith("CG") || item.code.startsWith("CH"))) {
                            for (Booking.ServiceCharge iteminn : serviceCharges) {

                                changefee = changefee + iteminn.amount;
                            }
                        }

                        if (item.type.equalsIgnoreCase("PenaltyFee") && (item.code.startsWith("CX"))){
                            for (Booking.ServiceCharge iteminn : serviceCharges) {
                                cancelfee = cancelfee + iteminn.amount;
                            }
                        }
                    }
                }

                data.put(title, totalTax);

                if(changefee > 0)
                    data.put(getString(R.string.changeFeesKey), changefee);

                if(cancelfee > 0)
                    data.put(getString(R.string.cancelFeesKey), cancelfee);

            }
        }

        // The discount appears as its own row only for roles other than "WWWC". That role sees the
        // discount as struck-through prices instead.
        if(!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {

            if(breakdown.journeyTotals != null) {

                if (breakdown.journeyTotals.totalDiscount != 0) {


                    data.put(getString(R.string.discountfee), breakdown.journeyTotals.totalDiscount);
                }
            }
        }


        dyn_layout.removeAllViews();
        Iterator it = data.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            System.out.print(pair.getKey() + ": ");
            System.out.println(pair.getValue());
            LayoutInflater vi = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
            // Each row is inflated without a parent, so dyn_layout's layout params apply only once
            // the row is added.
            View viewLayout = vi.inflate(R.layout.fare_item_layout, null);
            TextView fare_type = (TextView) viewLayout.findViewById(R.id.fare_type);
            TextView fare_amount = (TextView) viewLayout.findViewById(R.id.fare_amount);
            LinearLayout savers_club_discount_layout= (LinearLayout) viewLayout.findViewById(R.id.savers_club_discount_layout);


            savers_club_discount_layout.setVisibility(View.GONE);
            fare_type.setTypeface(AppController.mediumFont);
            fare_amount.setTypeface(AppController.mediumFont);

            fare_type.setText(pair.getKey() + "");

            // Both branches format the value the same way, so a discount row looks like any other
            // row.
            if(pair.getKey().equals(getString(R.string.discountfee)))

                fare_amount.setText(Utils.currency + " " + Utils.showPrice(pair.getValue().toString()));
            else
                fare_amount.setText(Utils.currency + " " + Utils.showPrice(pair.getValue().toString()));

            dyn_layout.addView(viewLayout);

        }

        // Meals refund and class checks run only after the fare rows are built, and only on the
        // modify-flight screens.
        if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            refundMeals();
            checkClassRService();
        }



    }

    private void getDeviceLocationFromExtremApi() {
        try {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://extreme-ip-lookup.com/json/?key=YOUR_API_KEY", null, "Get", this, listener, "Splash", "GetDeviceLocationFromExtremeIp");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Converts dp to pixels using the display density and rounds to the nearest pixel. For
     * example, 10dp at density 2.5 gives 25px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Parses an ISO-style UTC timestamp and returns the whole hours from now until that time. The
     * division truncates toward zero, so 90 minutes ahead gives 1 and a past time gives a negative
     * value. A parse failure returns -1, which cannot be told apart from a time one hour ago.
     */
    public static long getHoursFromNow(String date) {
        // The format does not set a time zone, so the literal 'Z' is parsed in the device's
        // default zone, not UTC.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'");

        try {
            Date parse = sdf.parse(date);
            if (parse == null) {
                return -1; // Error!
            }
            Date now = new Date();
            long diff = parse.getTime()
                    - now.getTime();
            return diff / (60 * 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }



    // Fills the per-journey fare breakdown (passenger fares, discounts, taxes, bundles, travel extras)
    // and the total amounts shown on the summary screen.
    public void fillFareBreakdown(TripcellModel tripcellModel){
        farestest=new ArrayList<>();
        passengesHashMap=  new LinkedHashMap<String,Float>();
        passengesStrikeHashMap=  new LinkedHashMap<String,Float>();
        Breakdown breakdown;
        Map<String, Float> discount=new TreeMap<String,Float>();
        dyn_layout.removeAllViews();

        if(!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
            List<TripAddv4.Journey> journeys=tripcellModel.data.trip.tripAddv4.journeys;
            breakdown = tripcellModel.data.trip.tripAddv4.breakdown;
            double umnrTotalAmt=0.0;
            // For any trip type other than OneWay, the unaccompanied minor fee is counted twice,
            // once per direction.
            if("OneWay".equalsIgnoreCase(tripType)){
                umnrTotalAmt=umnrAmount;
            }else{
                umnrTotalAmt=umnrAmount*2;
            }
            amount.setText(Utils.currency+" "+ Utils.showPrice(umnrTotalAmt+breakdown.balanceDue+ ""));
            amount1.setText(Utils.currency +" "+ Utils.showPrice(umnrTotalAmt+breakdown .balanceDue +""));
            int j=tripcellModel.data.trip.tripAddv4.journeys.size();
            float infantAmtNew1=0;
            float infantDiscNew1=0;
            float infantTaxNew1=0;
            float infantK3New1=0;
            float infantAmtNew2=0;
            float infantDiscNew2=0;
            float infantTaxNew2=0;
            float infantK3New2=0;
            // Infant charges are listed for all journeys together: the first share of INFT charges
            // belongs to the first journey, the rest to the second one.
            try{
                if(breakdown.passengerTotals.infant!=null) {
                    int infantCharges=0;
                    for(int m=0;m<breakdown.passengerTotals.infant.charges.size();m++){
                        if(breakdown.passengerTotals.infant.charges.get(m).code.equalsIgnoreCase("INFT")){
                            infantCharges++;
                        }
                    }
                    // Integer division splits the INFT charges evenly across the journeys. For
                    // example, 4 INFT charges over 2 journeys gives 2 per journey, but 3 INFT
                    // charges gives 1, so the first journey gets one and the second gets two. If
                    // journeys is empty, j is 0 and the division throws, which the catch below
                    // swallows, leaving every infant amount at 0.
                    infantCharges=(infantCharges/j);
                    int p=0;
                    int eachINFT =0;
                    while (p <breakdown.passengerTotals.infant.charges.size() ) {
                        if (breakdown.passengerTotals.infant.charges.get(p).code != null
                                && breakdown.passengerTotals.infant.charges.get(p).code.equalsIgnoreCase("INFT")) {
                            // The counter is incremented before the comparison. So the first
                            // infantCharges INFT entries count towards journey one, and every
                            // later INFT entry counts towards journey two.
                            if (++eachINFT <= infantCharges) {
                                infantAmtNew1 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }else{
                                infantAmtNew2 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }
                        } else if (breakdown.passengerTotals.infant.charges.get(p).type != null
                                && !breakdown.passengerTotals.infant.charges.get(p).code.equalsIgnoreCase("K3")
                                && !breakdown.passengerTotals.infant.charges.get(p).type.equalsIgnoreCase("PromotionDiscount")
                                && !breakdown.passengerTotals.infant.charges.get(p).type.equalsIgnoreCase("7")) {
                            // The non-INFT branches do not increment the counter. A tax, K3 or
                            // discount charge belongs to whichever journey the last INFT seen so
                            // far was assigned to, so the order of the charge list decides the
                            // split. A charge that comes before any INFT counts towards journey
                            // one.
                            if (eachINFT <= infantCharges) {
                                infantTaxNew1 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }else{
                                infantTaxNew2 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }
                        } else if (breakdown.passengerTotals.infant.charges.get(p).type != null
                                && breakdown.passengerTotals.infant.charges.get(p).code.equalsIgnoreCase("K3")) {
                            if (eachINFT <= infantCharges) {
                                infantK3New1 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }else{
                                infantK3New2 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }
                        } else if (breakdown.passengerTotals.infant.charges.get(p).type != null
                                && breakdown.passengerTotals.infant.charges.get(p).code.equalsIgnoreCase("PromotionDiscount")
                                && (Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                            if (eachINFT <= infantCharges) {
                                infantDiscNew1 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            } else {
                                infantDiscNew2 += breakdown.passengerTotals.infant.charges.get(p).amount;
                            }
                        }
                        p++;
                    }
                }
            }catch (Exception ex1){
                ex1.printStackTrace();
            }
            // Passengers with a discount code, per passenger type
            int altTotalCount=0;
            int altDiscountTotalCount=0,eachatdDiscountTotalCount=0;
            try{
                if(tripcellModel.data.trip.tripAddv4.passengers!=null){
                    for(int s=0;s<tripcellModel.data.trip.tripAddv4.passengers.size();s++){
                        if(tripcellModel.data.trip.tripAddv4.passengers.get(s).value!=null) {
                            // Counts passengers of each type that carry a non-empty discount code.
                            // When such passengers exist, the per-type discount is multiplied by
                            // this count instead of by the whole passenger count. Passengers with
                            // a null value, or of any other type, are not counted.
                            if (tripcellModel.data.trip.tripAddv4.passengers.get(s).value.discountCode != null && !tripcellModel.data.trip.tripAddv4.passengers.get(s).value.discountCode .isEmpty()) {
                                if(tripcellModel.data.trip.tripAddv4.passengers.get(s).value.passengerTypeCode .equalsIgnoreCase("ADT")){
                                    altTotalCount++;
                                }else if(tripcellModel.data.trip.tripAddv4.passengers.get(s).value.passengerTypeCode .equalsIgnoreCase("CHD")){
                                    altDiscountTotalCount++;
                                }else if(tripcellModel.data.trip.tripAddv4.passengers.get(s).value.passengerTypeCode .equalsIgnoreCase("OTS")){
                                    eachatdDiscountTotalCount++;
                                }
                            }
                        }
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            // When there are unaccompanied minors, their count replaces the adult count in every
            // adult multiplication below: fares, fees, K3 and bundle prices.
            int adultPassengerCount = unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount;

            if(journeys!=null){

                double bundlePriceForfirstjourney=0;
                double bundlePriceForSecondjourney=0;
                for(int i=0;i<journeys.size();i++){
                    HashMap<String,Float> passengesHashMap1= new LinkedHashMap<String,Float>();
                    String journeyWiseHeader=journeys.get(i).designator.origin + "-" + journeys.get(i).designator.destination;
                    float adultFareTotal=0,adultStrikeTotal=0,adultFeeTotal=0,adultK3Total=0,adultDiscount=0;
                    float childFareTotal=0,childStrikeTotal=0,childFeeTotal=0,childK3Total=0,childDiscount=0;
                    float otsFareTotal=0,otsStrikeTotal=0,otsFeeTotal=0,otsK3Total=0,otsDiscount=0;

                    for(TripAddv4.Segment segment : journeys.get(i).segments) {
                        int adt=0,chd=0,ots=0;
                        float adultFare=0,adultStrike=0,adultFee=0,adultFeeSum=0,adultK3=0,adultK3Sum=0,adultDiscSum=0;
                        float childFare=0,childStrike=0,childFee=0,childFeeSum=0,childK3=0,childK3Sum=0,childDiscSum=0;
                        float otsFare=0,otsStrike=0,otsFee=0,otsFeeSum=0,otsK3=0,otsK3Sum=0,otsDiscSum=0;
                        for(TripAddv4.Fare fare : segment.fares){
                            for(TripAddv4.PassengerFare passengerFare : fare.passengerFares){
                                if(passengerFare.passengerType.equalsIgnoreCase("ADT")){
                                    ++adt;
                                    // only one fare per passenger type is counted per segment
                                    if(adt>1){
                                        adt=1;
                                        adultFare=0.0f;
                                        adultDiscSum=0.0f;
                                        adultK3Sum=0.0f;
                                        adultFeeSum=0.0f;
                                    }
                                    if(passengerFare.serviceCharges.size()>0){
                                        float farePriceAmount=0;
                                        float promotioAmount=0;
                                        for (TripAddv4.ServiceCharge charge : passengerFare.serviceCharges) {
                                            // Charges with no type, or with an amount of zero or
                                            // below, are skipped entirely. Discounts therefore
                                            // arrive as positive amounts and are subtracted later.
                                            if(charge.type != null && !charge.type.isEmpty() && charge.amount > 0) {
                                                if (!charge.type.equalsIgnoreCase("FarePrice") && !charge.type.equalsIgnoreCase("PromotionDiscount") && !charge.type.equalsIgnoreCase("Discount") && !charge.type.equalsIgnoreCase("7") && !charge.type.equalsIgnoreCase("1")) {
                                                    if (!charge.code.equalsIgnoreCase("K3")) {
                                                        // Fee and K3 values here are per-passenger amounts
                                                        // for one segment. They are multiplied by the
                                                        // passenger count only when they are added into the
                                                        // journey totals.
                                                        adultFee = adultFeeSum + charge.amount;
                                                        adultFeeSum = adultFee;
                                                    } else {
                                                        adultK3 = adultK3Sum + charge.amount;
                                                        adultK3Sum = adultK3;
                                                    }
                                                } else if(Utils.tokenRoleCode!=null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if(charge.type.equalsIgnoreCase("FarePrice")){
                                                        farePriceAmount=charge.amount;
                                                    }else{
                                                        promotioAmount=charge.amount;
                                                    }
                                                    adultFare=(farePriceAmount-promotioAmount);
                                                    adultStrike=farePriceAmount;
                                                } else if(charge.type.equalsIgnoreCase("FarePrice")) {
                                                    adultFare += charge.amount;
                                                } else if (charge.type.equalsIgnoreCase("PromotionDiscount")||charge.type.equalsIgnoreCase("Discount")||charge.type.equalsIgnoreCase("7")|| charge.type.equalsIgnoreCase("1")) {
                                                    adultDiscSum += charge.amount;
                                                    adultDiscount=adultDiscSum;
                                                }
                                            }
                                        }
                                    }
                                }else if(passengerFare.passengerType.equalsIgnoreCase("CHD")){
                                    chd++;
                                    if(chd>1){
                                        chd=1;
                                        childFare=0.0f;
                                        childDiscSum=0.0f;
                                        childK3Sum=0.0f;
                                        childFeeSum=0.0f;
                                    }
                                    float farePriceAmount=0;
                                    float promotioAmount=0;
                                    for (TripAddv4.ServiceCharge charge : passengerFare.serviceCharges) {
                                        if(charge.type != null && !charge.type.isEmpty() && charge.amount > 0) {
                                            if (!charge.type.equalsIgnoreCase("FarePrice") && !charge.type.equalsIgnoreCase("PromotionDiscount") && !charge.type.equalsIgnoreCase("Discount") && !charge.type.equalsIgnoreCase("7") && !charge.type.equalsIgnoreCase("1")) {
                                                if (!charge.code.equalsIgnoreCase("K3")) {
                                                    childFee = childFeeSum + charge.amount;
                                                    childFeeSum = childFee;
                                                } else {
                                                    childK3 = childK3Sum + charge.amount;
                                                    childK3Sum = childK3;
                                                }
                                            } else if(Utils.tokenRoleCode!=null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                if(charge.type.equalsIgnoreCase("FarePrice")){
                                                    farePriceAmount=charge.amount;
                                                }else{
                                                    promotioAmount=charge.amount;
                                                }
                                                childFare=(farePriceAmount-promotioAmount);
                                                childStrike=farePriceAmount;
                                            } else if(charge.type.equalsIgnoreCase("FarePrice")) {
                                                childFare += charge.amount;
                                            } else if (charge.type.equalsIgnoreCase("PromotionDiscount")||charge.type.equalsIgnoreCase("Discount") ) {
                                                childDiscSum += charge.amount;
                                                childDiscount=childDiscSum;
                                            }
                                        }
                                    }
                                }else if(passengerFare.passengerType.equalsIgnoreCase("OTS")){
                                    ots++;
                                    if(ots>1){
                                        ots=1;
                                        otsFare=0.0f;
                                        otsDiscSum=0.0f;
                                        otsK3Sum=0.0f;
                                        otsFeeSum=0.0f;
                                    }
                                    float farePriceAmount=0;
                                    float promotioAmount=0;
                                    for (TripAddv4.ServiceCharge charge : passengerFare.serviceCharges) {
                                        if(charge.type != null && !charge.type.isEmpty() && charge.amount > 0) {
                                            if (!charge.type.equalsIgnoreCase("FarePrice") && !charge.type.equalsIgnoreCase("PromotionDiscount") && !charge.type.equalsIgnoreCase("Discount") && !charge.type.equalsIgnoreCase("7") && !charge.type.equalsIgnoreCase("1")) {
                                                if (!charge.code.equalsIgnoreCase("K3")) {
                                                    otsFee = otsFeeSum + charge.amount;
                                                    otsFeeSum = otsFee;
                                                } else {
                                                    otsK3 = otsK3Sum + charge.amount;
                                                    otsK3Sum = otsK3;
                                                }
                                            } else if(Utils.tokenRoleCode!=null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                if(charge.type.equalsIgnoreCase("FarePrice")){
                                                    farePriceAmount=charge.amount;
                                                }else{
                                                    promotioAmount=charge.amount;
                                                }
                                                otsFare=(farePriceAmount-promotioAmount);
                                                otsStrike=farePriceAmount;
                                            } else if(charge.type.equalsIgnoreCase("FarePrice")) {
                                                otsFare += charge.amount;
                                            } else if (charge.type.equalsIgnoreCase("PromotionDiscount")||charge.type.equalsIgnoreCase("Discount") ) {
                                                otsDiscSum += charge.amount;
                                                otsDiscount=otsDiscSum;
                                            }
                                        }
                                    }
                                }
                                GtmManager.Instance().setpassengertype(passengerFare.passengerType);
                            }
                        }
                        // Fares are summed per segment as one passenger's amount. The
                        // passenger-count multiplication happens later, when adultFareAmount and
                        // the other per-type amounts are computed.
                        adultFareTotal += adultFare;
                        adultStrikeTotal += adultStrike;
                        // Fees are multiplied per segment. Example: a fee of 10 on each of 2
                        // segments with 3 adults gives 60 for the journey.
                        adultFeeTotal += adultFee * adultPassengerCount;
                        childStrikeTotal += childStrike;
                        childFareTotal += childFare;
                        childFeeTotal += childFee * childCount;
                        childK3Total += childK3 * childCount;
                        adultK3Total += adultK3 * adultPassengerCount;
                        otsFareTotal += otsFare;
                        otsStrikeTotal += otsStrike;
                        otsFeeTotal += otsFee * duoSeatCount;
                        otsK3Total += otsK3 * duoSeatCount;
                    }

                    // Payment gateway fees of the booking that are not overridden
                    List<Booking.Services> paymentGatewayFees = new ArrayList<>();
                    try {
                        // Collects the booking fees whose code matches the first configured
                        // payment gateway fee code and that are not overridden. Passengers with a
                        // null value, or a missing booking, end up in the catch block and
                        // contribute nothing.
                        if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0) {
                            for (int k = 0; k < bookingData.data.booking.passengers.size(); k++) {
                                if (bookingData.data.booking.passengers.get(k).value.fees != null && bookingData.data.booking.passengers.get(k).value.fees.size() > 0) {
                                    for (int m = 0; m < bookingData.data.booking.passengers.get(k).value.fees.size(); m++) {
                                        Booking.Services fee = bookingData.data.booking.passengers.get(k).value.fees.get(m);
                                        if (fee.code != null && !fee.code.isEmpty()
                                                && Utils.enablePaymentGatewayFeeResponseData != null
                                                && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode != null
                                                && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.size() > 0
                                                && fee.code.toUpperCase().equalsIgnoreCase(Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.get(0).toUpperCase())
                                                && !fee.override) {
                                            paymentGatewayFees.add(fee);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Float gatewayFeeAmount = 0.0F;
                    try {
                        if (paymentGatewayFees.size() > 0) {
                            for (Booking.Services services : paymentGatewayFees) {
                                if (services.serviceCharges != null && services.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge charge : services.serviceCharges) {
                                        // Only positive service charges are added, so refunds or
                                        // credits on a gateway fee never reduce the sum.
                                        if (charge.amount > 0.0) {
                                            gatewayFeeAmount = gatewayFeeAmount + charge.amount;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Discounts apply to the passengers holding a discount code, or to all of that type
                    float adultDiscountTotal = adultDiscount > 0.0F ? (altTotalCount > 0 ? altTotalCount : adultPassengerCount) * adultDiscount : 0.0F;
                    float adultFareAmount = adultFareTotal * adultPassengerCount - adultDiscountTotal;
                    // When the fare would drop to zero or below, the discount row instead shows
                    // the per-passenger discount multiplied by the full passenger count.
                    float adultDiscountFee = adultFareAmount > 0.0F ? adultDiscountTotal : adultDiscount * adultPassengerCount;
                    float childDiscountTotal = childDiscount > 0.0F ? (altDiscountTotalCount > 0 ? altDiscountTotalCount : childCount) * childDiscount : 0.0F;
                    float childFareAmount = childFareTotal * childCount - childDiscountTotal;
                    float childDiscountFee = childFareAmount > 0.0F ? childDiscountTotal : childDiscount * childCount;
                    float otsDiscountTotal = otsDiscount > 0.0F ? (eachatdDiscountTotalCount > 0 ? eachatdDiscountTotalCount : duoSeatCount) * otsDiscount : 0.0F;
                    float otsFareAmount = otsFareTotal * duoSeatCount - otsDiscountTotal;

                    // Only the first two journeys fill the maps: index 0 uses the first bundle and
                    // the journey-one infant shares, index 1 uses the second bundle and the
                    // journey-two shares. With a single journey, everything goes into the first
                    // branch.
                    if (j == 1 || (j == 2 && i == 0)) {
                        if (j == 2) {
                            // The maps are recreated for each journey so that the rows drawn for
                            // one journey never include the entries of the other.
                            passengesHashMap = new LinkedHashMap<String,Float>();
                            passengesStrikeHashMap = new LinkedHashMap<String,Float>();
                        }
                        String bundleName = "";
                        String bundlePrice = "";
                        try {
                            if (Utils.firstFlightSelectedBundle.value == null) {
                                bundlePriceForfirstjourney = 0.0;
                            } else {
                                bundleName = Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                double adultBundlePrice = 0.0;
                                double childBundlePrice = 0.0;
                                for (int k = 0; k < Utils.firstFlightSelectedBundle.value.bundlePrices.size(); k++) {
                                    if (Utils.firstFlightSelectedBundle.value.bundlePrices.get(k).passengerType.toUpperCase().equalsIgnoreCase("ADT")) {
                                        adultBundlePrice += Utils.firstFlightSelectedBundle.value.bundlePrices.get(k).totalPrice;
                                    } else if (Utils.firstFlightSelectedBundle.value.bundlePrices.get(k).passengerType.toUpperCase().equalsIgnoreCase("CHD")) {
                                        childBundlePrice += Utils.firstFlightSelectedBundle.value.bundlePrices.get(k).totalPrice;
                                    }
                                }
                                // The bundle total is the sum of the ADT prices multiplied by the
                                // adult count (or the unaccompanied minor count), plus the sum of
                                // the CHD prices multiplied by the child count. Prices for other
                                // passenger types are ignored.
                                bundlePriceForfirstjourney = adultBundlePrice * adultPassengerCount + childBundlePrice * childCount;
                                bundlePrice = String.valueOf(bundlePriceForfirstjourney);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // If anything fails here, the bundle is treated as absent: its row is
                            // not added and the total uses 0 for this journey.
                            bundlePriceForfirstjourney = 0.0;
                            bundlePrice = "";
                        }
                        float taxAmount = adultFeeTotal + childFeeTotal + otsFeeTotal + infantTaxNew1;
                        float gstAmount = adultK3Total + childK3Total + otsK3Total + infantK3New1;
                        // Negative fare amounts are clamped to 0, so the row falls into the
                        // zero-value display rules below.
                        passengesHashMap.put(getString(R.string.adult), adultFareAmount > 0.0F ? adultFareAmount : 0.0F);
                        passengesHashMap.put(getString(R.string.child), childFareAmount > 0.0F ? childFareAmount : 0.0F);
                        if (otsFareAmount > 0.0F) {
                            passengesHashMap.put(getString(R.string.duo_seat), otsFareAmount);
                        } else {
                            passengesHashMap.put(getString(R.string.duo_seat), 0.0F);
                        }
                        passengesHashMap.put(getString(R.string.infant), infantAmtNew1);
                        // The discount row exists only when there are no duo seats. With duo
                        // seats, the discount stays folded into the fare amounts.
                        if (duoSeatCount == 0) {
                            passengesHashMap.put(getString(R.string.discountfee), adultDiscountFee + childDiscountFee + infantDiscNew1);
                        }
                        passengesHashMap.put(getString(R.string.tax), taxAmount);
                        // The unaccompanied minor row is a 0 placeholder in the fare map. Its
                        // actual amount is listed among the travel extras further down.
                        if (unaccompaniedminorcount > 0) {
                            passengesHashMap.put(getString(R.string.unaccompained_minor), 0.0F);
                        }
                        passengesHashMap.put(getString(R.string.gst_text), gstAmount);
                        if (bundleName != null && !bundleName.isEmpty() && bundlePrice != null && !bundlePrice.isEmpty()) {
                            // The bundle row uses the bundle's display name as its key, and its
                            // price goes from double to String to float. A name that matches
                            // another row's label would replace that row.
                            passengesHashMap.put(bundleName, Float.parseFloat(bundlePrice));
                        }
                        // The strike-out map uses the same label keys as the fare map. Rows are
                        // matched by key equality when the strike-out price is drawn.
                        passengesStrikeHashMap.put(getString(R.string.adult), adultStrikeTotal * adultPassengerCount);
                        passengesStrikeHashMap.put(getString(R.string.child), childStrikeTotal * childCount);
                        passengesStrikeHashMap.put(getString(R.string.duo_seat), otsStrikeTotal * duoSeatCount);
                    } else if (j == 2 && i == 1) {
                        passengesHashMap = new LinkedHashMap<String,Float>();
                        passengesStrikeHashMap = new LinkedHashMap<String,Float>();
                        String bundleName = "";
                        String bundlePrice = "";
                        try {
                            if (Utils.secondFlightSelectedBundle.value == null) {
                                bundlePriceForSecondjourney = 0.0;
                            } else {
                                bundleName = Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                double adultBundlePrice = 0.0;
                                double childBundlePrice = 0.0;
                                for (int k = 0; k < Utils.secondFlightSelectedBundle.value.bundlePrices.size(); k++) {
                                    if (Utils.secondFlightSelectedBundle.value.bundlePrices.get(k).passengerType.toUpperCase().equalsIgnoreCase("ADT")) {
                                        adultBundlePrice += Utils.secondFlightSelectedBundle.value.bundlePrices.get(k).totalPrice;
                                    } else if (Utils.secondFlightSelectedBundle.value.bundlePrices.get(k).passengerType.toUpperCase().equalsIgnoreCase("CHD")) {
                                        childBundlePrice += Utils.secondFlightSelectedBundle.value.bundlePrices.get(k).totalPrice;
                                    }
                                }
                                bundlePriceForSecondjourney = adultBundlePrice * adultPassengerCount + childBundlePrice * childCount;
                                bundlePrice = String.valueOf(bundlePriceForSecondjourney);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            bundlePriceForSecondjourney = 0.0;
                            bundlePrice = "";
                        }
                        float taxAmount = adultFeeTotal + childFeeTotal + otsFeeTotal + infantTaxNew2;
                        float gstAmount = adultK3Total + childK3Total + otsK3Total + infantK3New2;
                        passengesHashMap.put(getString(R.string.adult), adultFareAmount > 0.0F ? adultFareAmount : 0.0F);
                        passengesHashMap.put(getString(R.string.child), childFareAmount > 0.0F ? childFareAmount : 0.0F);
                        if (otsFareAmount > 0.0F) {
                            passengesHashMap.put(getString(R.string.duo_seat), otsFareAmount);
                        } else {
                            passengesHashMap.put(getString(R.string.duo_seat), 0.0F);
                        }
                        passengesHashMap.put(getString(R.string.infant), infantAmtNew2);
                        if (duoSeatCount == 0) {
                            passengesHashMap.put(getString(R.string.discountfee), adultDiscountFee + childDiscountFee + infantDiscNew2);
                        }
                        if (unaccompaniedminorcount > 0) {
                            passengesHashMap.put(getString(R.string.unaccompained_minor), 0.0F);
                        }
                        passengesHashMap.put(getString(R.string.tax), taxAmount);
                        passengesHashMap.put(getString(R.string.gst_text), gstAmount);
                        if (bundleName != null && !bundleName.isEmpty() && bundlePrice != null && !bundlePrice.isEmpty()) {
                            passengesHashMap.put(bundleName, Float.parseFloat(bundlePrice));
                        }
                        passengesStrikeHashMap.put(getString(R.string.adult), adultStrikeTotal * adultPassengerCount);
                        passengesStrikeHashMap.put(getString(R.string.child), childStrikeTotal * childCount);
                        passengesStrikeHashMap.put(getString(R.string.duo_seat), otsStrikeTotal * duoSeatCount);
                    }

                    // One row per fare entry, with the strike-out price when there is one
                    Set<Map.Entry<String, Float>> passengerEntries = passengesHashMap.entrySet();
                    Set<Map.Entry<String, Float>> strikeEntries = passengesStrikeHashMap.entrySet();
                    for (Map.Entry<String, Float> entry : passengerEntries) {
                        try {
                            // The display logic compares the Float's string form with "0.0". Only
                            // an exact zero is treated as "no amount"; a value such as 0.001 is
                            // still shown.
                            String value = entry.getValue().toString();
                            System.out.print(entry.getKey() + ": ");
                            System.out.println(entry.getValue());
                            String key = entry.getKey().toString();
                            // Each row is inflated without a parent and is added to dyn_layout
                            // only at the end of its own try block. A row that throws is never
                            // added.
                            View fareItemView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fare_item_layout, null);
                            RelativeLayout journeyLayout = (RelativeLayout) fareItemView.findViewById(R.id.Journey_layout);
                            RelativeLayout fareTypeAmountLayout = (RelativeLayout) fareItemView.findViewById(R.id.fare_type_and_amount_layout);
                            TextView journeyFromToText = (TextView) fareItemView.findViewById(R.id.Journey_from_to_text);
                            TextView fareType = (TextView) fareItemView.findViewById(R.id.fare_type);
                            TextView fareAmount = (TextView) fareItemView.findViewById(R.id.fare_amount);
                            LinearLayout saversClubDiscountLayout = (LinearLayout) fareItemView.findViewById(R.id.savers_club_discount_layout);
                            TextView saverClubStrikeAmount = (TextView) fareItemView.findViewById(R.id.saver_club_strike_amount);
                            LinearLayout passengerTypeLayout = (LinearLayout) fareItemView.findViewById(R.id.passenger_type_layout);
                            TextView passengerCountText = (TextView) fareItemView.findViewById(R.id.total_each_passenger_count);
                            saversClubDiscountLayout.setVisibility(View.GONE);
                            journeyFromToText.setTypeface(AppController.mediumFont);
                            fareType.setTypeface(AppController.regularFont);
                            fareAmount.setTypeface(AppController.regularFont);
                            // These checks use contains, so any key whose text includes the adult
                            // label (a bundle name, for example) also gets the journey header and
                            // the passenger count.
                            if (key.contains(getString(R.string.adult))) {
                                journeyLayout.setVisibility(View.VISIBLE);
                                // The journey header (origin-destination) is shown on the adult
                                // row because that row is inserted first in the map.
                                journeyFromToText.setText(journeyWiseHeader);
                                passengerTypeLayout.setVisibility(View.VISIBLE);
                                if (unaccompaniedminorcount > 0) {
                                    passengerCountText.setText(unaccompaniedminorcount + "");
                                } else {
                                    passengerCountText.setText("" + adultCount);
                                }
                            } else if (key.contains(getString(R.string.child))) {
                                passengerTypeLayout.setVisibility(View.VISIBLE);
                                passengerCountText.setText("" + childCount);
                            } else if (key.contains(getString(R.string.duo_seat))) {
                                passengerTypeLayout.setVisibility(View.VISIBLE);
                                passengerCountText.setText("" + duoSeatCount);
                            } else if (key.contains(getString(R.string.infant))) {
                                passengerTypeLayout.setVisibility(View.VISIBLE);
                                passengerCountText.setText("" + infant);
                            }
                            if (value != null && !value.equalsIgnoreCase("0.0")) {
                                fareTypeAmountLayout.setVisibility(View.VISIBLE);
                                fareType.setText("" + entry.getKey());
                                if (entry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                    fareType.setGravity(Utils.viewAlignHandleBasedOnLang());
                                }
                                if (entry.getKey().equals(getString(R.string.discountfee))) {
                                    fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()) + "");
                                } else {
                                    fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                                }
                            } else {
                                // A zero-amount row is still shown for a passenger type that is
                                // actually booked. Example: two adults whose fares are fully
                                // discounted still show an adult row with 0. For types with a zero
                                // count, the row stays hidden.
                                fareTypeAmountLayout.setVisibility(View.GONE);
                                fareType.setVisibility(View.GONE);
                                if (key.contains(getString(R.string.adult))) {
                                    if (adultCount <= 0 && unaccompaniedminorcount <= 0) {
                                        if (adultCount == 0) {
                                            fareTypeAmountLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        fareType.setVisibility(View.VISIBLE);
                                        fareType.setText("" + entry.getKey());
                                        fareTypeAmountLayout.setVisibility(View.VISIBLE);
                                        fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                                    }
                                } else if (key.contains(getString(R.string.child))) {
                                    if (childCount > 0) {
                                        fareType.setVisibility(View.VISIBLE);
                                        fareType.setText("" + entry.getKey());
                                        fareTypeAmountLayout.setVisibility(View.VISIBLE);
                                        fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                                    } else if (childCount == 0) {
                                        fareTypeAmountLayout.setVisibility(View.GONE);
                                    }
                                } else if (key.contains(getString(R.string.duo_seat))) {
                                    if (duoSeatCount > 0) {
                                        fareType.setVisibility(View.VISIBLE);
                                        fareType.setText("" + entry.getKey());
                                        fareTypeAmountLayout.setVisibility(View.VISIBLE);
                                        fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                                    } else if (duoSeatCount == 0) {
                                        fareTypeAmountLayout.setVisibility(View.GONE);
                                    }
                                } else if (key.contains(getString(R.string.infant))) {
                                    if (infantCount > 0) {
                                        fareType.setVisibility(View.VISIBLE);
                                        fareType.setText("" + entry.getKey());
                                        fareTypeAmountLayout.setVisibility(View.VISIBLE);
                                        fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                                    } else if (infantCount == 0) {
                                        fareTypeAmountLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                            try {
                                // Walks the strike-out entries until it finds the row's key. A
                                // matching non-zero value shows the struck-through price. A match
                                // with zero, or no match at all, leaves the strike layout hidden.
                                for (Map.Entry<String, Float> strikeEntry : strikeEntries) {
                                    if (strikeEntry.getKey().equals(entry.getKey())) {
                                        String strikeValue = strikeEntry.getValue().toString();
                                        if (strikeValue != null && !strikeValue.equalsIgnoreCase("0.0")) {
                                            saversClubDiscountLayout.setVisibility(View.VISIBLE);
                                            saverClubStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                            saverClubStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(strikeEntry.getValue().toString())));
                                            break;
                                        }
                                        saversClubDiscountLayout.setVisibility(View.GONE);
                                        break;
                                    }
                                    saversClubDiscountLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            dyn_layout.addView(fareItemView);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // The unaccompanied minor amount is added for every journey. This matches the
                    // total, which counts it once for a one-way trip and twice otherwise.
                    if (unaccompaniedminorcount > 0) {
                        try {
                            if (String.valueOf(umnrAmount) != null && !String.valueOf(umnrAmount).isEmpty()) {
                                passengesHashMap1.put(getString(R.string.unaccompained_minor), (float) umnrAmount);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Travel extras of the journey, the header shown on the first row only
                    try {
                        int extraIndex = 0;
                        for (Map.Entry<String, Float> entry : passengesHashMap1.entrySet()) {
                            extraIndex++;
                            View extraView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fare_item_layout, null);
                            TextView fareType = (TextView) extraView.findViewById(R.id.fare_type);
                            TextView fareAmount = (TextView) extraView.findViewById(R.id.fare_amount);
                            RelativeLayout travelExtraLayout = (RelativeLayout) extraView.findViewById(R.id.Journey_wise_travel_extra_layout);
                            TextView travelExtraText = (TextView) extraView.findViewById(R.id.travelExtra_text);
                            LinearLayout saversClubDiscountLayout = (LinearLayout) extraView.findViewById(R.id.savers_club_discount_layout);
                            TextView saverClubStrikeAmount = (TextView) extraView.findViewById(R.id.saver_club_strike_amount);
                            ImageView saversClubImageView = (ImageView) extraView.findViewById(R.id.saversClubImage);
                            ImageView onlySaversClubImageView = (ImageView) extraView.findViewById(R.id.only_saversClubImage_view);
                            fareType.setTypeface(AppController.regularFont);
                            fareAmount.setTypeface(AppController.regularFont);
                            // The travel extras header is shown only above the first extras row of
                            // each journey.
                            if (extraIndex == 1) {
                                travelExtraLayout.setVisibility(View.VISIBLE);
                                travelExtraText.setText(getString(R.string.traveltext));
                            } else {
                                travelExtraLayout.setVisibility(View.GONE);
                            }
                            fareType.setText("" + entry.getKey());
                            if (entry.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                fareType.setGravity(Utils.viewAlignHandleBasedOnLang());
                            }
                            fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                            dyn_layout.addView(extraView);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Totals including the selected bundles
                try {
                    // These assignments run in order, and each later one overwrites the label.
                    // With both bundles selected, the third block sets a total that includes both
                    // bundle prices plus the unaccompanied minor amount.
                    if (Utils.firstFlightSelectedBundle.value != null) {
                        amount.setText(Utils.currency + " " + Utils.showPrice((breakdown.balanceDue + bundlePriceForfirstjourney + umnrTotalAmt) + ""));
                        amount1.setText(Utils.currency + " " + Utils.showPrice("" + (breakdown.balanceDue + bundlePriceForfirstjourney + umnrTotalAmt)));
                    }
                    if (Utils.secondFlightSelectedBundle.value != null) {
                        amount.setText(Utils.currency + " " + Utils.showPrice("" + (breakdown.balanceDue + bundlePriceForSecondjourney + umnrTotalAmt)));
                        amount1.setText(Utils.currency + " " + Utils.showPrice("" + (breakdown.balanceDue + bundlePriceForSecondjourney + umnrTotalAmt)));
                    }
                    if (Utils.firstFlightSelectedBundle.value != null && Utils.secondFlightSelectedBundle.value != null) {
                        amount.setText(Utils.currency + " " + Utils.showPrice("" + (breakdown.balanceDue + bundlePriceForfirstjourney + bundlePriceForSecondjourney + umnrTotalAmt)));
                        amount1.setText(Utils.currency + " " + Utils.showPrice("" + (breakdown.balanceDue + bundlePriceForfirstjourney + bundlePriceForSecondjourney + umnrTotalAmt)));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }else{
            breakdown = tripcellModel.data.tripAddv4.breakdown;
            totaltxtVw.setText(getString(R.string.rmaining_amount));
            total1.setText(getString(R.string.rmaining_amount));
            total_amount .setText(Utils.currency + " " + Utils.showPrice(breakdown.totalToCollect+ ""));
            double umnrTotalAmt=0.0;
            if("OneWay".equalsIgnoreCase(tripType)){
                umnrTotalAmt=umnrAmount;
            }else{
                umnrTotalAmt=umnrAmount*2;
            }

            amount.setText(Utils.currency+" "+Utils.showPrice(umnrTotalAmt+breakdown.balanceDue + ""));
            amount1.setText(Utils.currency +" "+  Utils.showPrice(umnrTotalAmt+breakdown.balanceDue +""));

            // In the modify flows, the amount still to collect is kept in totalamount.
            totalamount=""+breakdown.totalToCollect;
            double totalAmount=0;
            // Adding the discount back onto the balance due gives the pre-discount total, which is
            // shown as the strike-out price. The block runs only when the discount is non-zero.
            if (tripcellModel.data.tripAddv4.breakdown.journeyTotals!=null && tripcellModel.data.tripAddv4.breakdown .journeyTotals.totalDiscount.floatValue()!= 0.0) {
                totalAmount=tripcellModel.data.tripAddv4.breakdown.balanceDue+tripcellModel.data.tripAddv4.breakdown .journeyTotals.totalDiscount;
                saversClubStrikeAmount.setText(Utils.currency + " " + Utils .showPrice (String.valueOf(totalAmount)));
                saversClubStrikeAmount1.setText(Utils.currency + " " + Utils .showPrice (String.valueOf(totalAmount)));
                basefareStrikeAmount.setText(Utils.currency + " " +Utils .showPrice (String.valueOf(tripcellModel.data.tripAddv4.breakdown .journeyTotals.totalAmount+tripcellModel.data.tripAddv4.breakdown .journeyTotals.totalDiscount.floatValue())));
            }

            // totalAmount stays 0 unless a discount applied, so the savers club strike-out layouts
            // change only when there is a discount. For the WWWC role they are shown struck
            // through; for any other role they are hidden.
            if(totalAmount!=0.0) {

                if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    saversClubImage.setVisibility(View.VISIBLE);
                    saversClubImage1.setVisibility(View.VISIBLE);
                    total_strike_price_layout1.setVisibility(View.VISIBLE);
                    total_strike_price_layout2.setVisibility(View.VISIBLE);
                    saversClubStrikeAmount.setVisibility(View.VISIBLE);
                    saversClubStrikeAmount1.setVisibility(View.VISIBLE);
                    base_fare_savers_club_discount_layout.setVisibility(View.VISIBLE);
                    saversClubStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    saversClubStrikeAmount1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    basefaresaversClubImage.setVisibility(View.VISIBLE);
                    basefareStrikeAmount.setVisibility(View.VISIBLE);
                    basefareStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    saversClubImage.setVisibility(View.GONE);
                    saversClubImage1.setVisibility(View.GONE);
                    total_strike_price_layout1.setVisibility(View.GONE);
                    total_strike_price_layout2.setVisibility(View.GONE);
                    base_fare_savers_club_discount_layout.setVisibility(View.GONE);
                    saversClubStrikeAmount.setVisibility(View.GONE);
                    saversClubStrikeAmount1.setVisibility(View.GONE);
                    basefaresaversClubImage.setVisibility(View.GONE);
                    basefareStrikeAmount.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                }

            }
        }

        // For roles other than WWWC, a non-zero total discount is recorded under the discount
        // label. For WWWC, the discount appears only as the strike-out price.
        if(!Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && breakdown.journeyTotals!=null && breakdown.journeyTotals.totalDiscount .floatValue()!=0.0){
            discount.put(getString(R.string.discountfee),breakdown.journeyTotals.totalDiscount);
        }

        // Meal refunds and the class service check run only in the modify-flight flows, after the
        // breakdown has been drawn.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)||"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            refundMeals();
            checkClassRService();
        }
    }



    /**
     * Returns true when any child or infant date of birth fails the age check against a journey
     * date, after showing the matching alert. Both passes use the same rules. A child is flagged
     * when checkInfantDate with -12 is false or with -2 is true. An infant is flagged when
     * checkInfantDate with -2 is false. An infant problem takes priority over a child problem in
     * the alert shown.
     */
    private boolean checkInfantDob() {
        boolean returnVal = false;
        boolean isInfantPD = false;
        String date = "";
        boolean isChildCD = false;
        String secondjourney = "";
        try {
            // Each iteration only logs; date always ends up as the first journey's origin date,
            // and stays empty when the list is empty, which skips every date check in the first
            // pass.
            for (int i = 0; i < summaryDetailModelList.size(); i++) {
                Utils.e("TAG", "checkInfantDob:getOriginfulldate---> " + summaryDetailModelList.get(i).getOriginfulldate());
                date = summaryDetailModelList.get(0).getOriginfulldate();
            }

            // The second journey's date is read only when there are at least two journeys, and it
            // is used only by the second pass below.
            if (summaryDetailModelList.size() > 1) {
                secondjourney = summaryDetailModelList.get(1).getOriginfulldate();
            }
            for (int i = 0; i < completBookingData.data.booking.passengers.size(); i++) {
                Booking.Passenger passenger = completBookingData.data.booking.passengers.get(i);
                // A passenger with no "CHD" type code still goes through the infant check below,
                // because a passenger may carry an attached infant.
                if (passenger.value.passengerTypeCode.equals("CHD")) {
                    String cDOB = passenger.value.info.dateOfBirth;
                    // An empty journey date or an empty date of birth skips the check, so missing
                    // data never raises an alert.
                    if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(cDOB))
                        if (!Utils.checkInfantDate(date, cDOB, -12) || Utils.checkInfantDate(date, cDOB, -2))
                            isChildCD = true;
                    Utils.e("TAG", "checkInfantDob:child---> " + isChildCD);

                }

                if (passenger.value.infant != null) {
                    Utils.e("TAG", "checkInfantDob:dateOfBirth-name--> " + passenger.value.infant.name);
                    Utils.e("TAG", "checkInfantDob:dateOfBirth-dateOfBirth--> " + passenger.value.infant.dateOfBirth);
                    String dateOfBirth = passenger.value.infant.dateOfBirth;
                    // These counters are fields and are not reset here, so repeated calls keep
                    // adding to them. infant_count_check2 is raised only in this first pass and
                    // later becomes the infantCount sent for a modified booking.
                    infant_count_check++;
                    infant_count_check2++;
                    if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(dateOfBirth)) {
                        if (!Utils.checkInfantDate(date, dateOfBirth, -2)) {
                            isInfantPD = true;
                        }
                    }
                }
            }
            Utils.e("TAG", "checkInfantDob:popupshow---> " + isInfantPD);
            // An alert here ends the check for the first journey. The second journey is checked
            // only when the first raised nothing.
            if (isInfantPD) {
                showAlerDialog(getResources().getString(R.string.infant_modify_issue));
            } else if (isChildCD) {
                showAlerDialog(getResources().getString(R.string.child_modify_issue));
            } else if (summaryDetailModelList.size() > 1) {

                // This second pass repeats the same child and infant rules against the second
                // journey's origin date. Only infant_count_check is raised here, not
                // infant_count_check2.
                for (int i = 0; i < completBookingData.data.booking.passengers.size(); i++) {
                    Booking.Passenger passenger = completBookingData.data.booking.passengers.get(i);
                    if (passenger.value.passengerTypeCode.equals("CHD")) {
                        String cDOB = passenger.value.info.dateOfBirth;
                        if (!TextUtils.isEmpty(secondjourney) && !TextUtils.isEmpty(cDOB))
                            if (!Utils.checkInfantDate(secondjourney, cDOB, -12) || Utils.checkInfantDate(secondjourney, cDOB, -2))
                                isChildCD = true;
                        Utils.e("TAG", "checkInfantDobArr:child---> " + isChildCD);

                    }
                    if (passenger.value.infant != null) {
                        Utils.e("TAG", "checkInfantDobArr:dateOfBirth-name--> " + passenger.value.infant.name);
                        Utils.e("TAG", "checkInfantDobArr:dateOfBirth-dateOfBirth--> " + passenger.value.infant.dateOfBirth);
                        String dateOfBirth = passenger.value.infant.dateOfBirth;
                        infant_count_check++;
                        if (!TextUtils.isEmpty(secondjourney) && !TextUtils.isEmpty(dateOfBirth)) {
                            if (!Utils.checkInfantDate(secondjourney, dateOfBirth, -2)) {
                                isInfantPD = true;
                            }
                        }
                    }
                }
                if (isInfantPD) {
                    showAlerDialog(getResources().getString(R.string.infant_modify_issue));
                } else if (isChildCD) {
                    showAlerDialog(getResources().getString(R.string.child_modify_issue));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isInfantPD || isChildCD) {
            returnVal = true;
        }
        return returnVal;
    }

    /**
     * The alert cannot be dismissed by back or an outside touch, so the only way out is the
     * button. It sets the modify journey type and clears the task to restart at
     * ModifyFlightSearchFlightActivity.
     */
    private void showAlerDialog(String message) {
        Dialog dialog = new Dialog(this, R.style.AppThemeDialog);
        dialog.setContentView(R.layout.session_layout);
        dialog.show();
        TextView ok = dialog.findViewById(R.id.ok);
        TextView tv_session = dialog.findViewById(R.id.session);
        TextView expired = dialog.findViewById(R.id.expired);
        tv_session.setVisibility(View.GONE);
        expired.setText(message);
        ok.setOnClickListener(v -> {
            Utils.journeyType = Utils.journeyType_modify;
            dialog.dismiss();
            Intent mIntent = new Intent(this, ModifyFlightSearchFlightActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mIntent.putExtra("typefrom","FlightSummary");

            startActivity(mIntent);
            finish();
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // customPopup is also given the same message, alongside the dialog above.
        customPopup("Flight Summary","Book Flight",message);
    }

    /**
     * This matches showAlerDialog except that the button clears the task and opens
     * SliderMenuActivity.
     */
    private void showAlerDialog1(String message) {
        Dialog dialog = new Dialog(this, R.style.AppThemeDialog);
        dialog.setContentView(R.layout.session_layout);
        dialog.show();
        TextView ok = dialog.findViewById(R.id.ok);
        TextView tv_session = dialog.findViewById(R.id.session);
        TextView expired = dialog.findViewById(R.id.expired);
        tv_session.setVisibility(View.GONE);
        expired.setText(message);
        ok.setOnClickListener(v -> {
            Utils.journeyType = Utils.journeyType_modify;
            dialog.dismiss();
            Intent mIntent = new Intent(this, SliderMenuActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mIntent.putExtra("typefrom","FlightSummary");

            startActivity(mIntent);
            finish();
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        customPopup("Flight Summary","Book Flight",message);
    }

    /**
     * Builds and posts the trip-cell request. When modifiesBooking is 2, the passenger ages are
     * validated first. A failing check has already shown its alert, so the method returns without
     * building or sending anything.
     */
    private void calltripcell(int modifiesBooking) {
        Utils.e("TAG", "calltripcell:type---> " + modifiesBooking);
        if (modifiesBooking == 2) {
            if (checkInfantDob()) {
                return;
            }
        }

        JSONArray jsonArray_criteria = new JSONArray();
        JSONArray jsonArray_keys = new JSONArray();
        String url = CONSTATNTS.GET_TRIP_CELL;
        try {
            mainObject = new JSONObject();
            JSONObject jsonObjectsKey = new JSONObject();
            JSONObject jsonObjectsKey2 = new JSONObject();

            // Each key entry pairs a journey key with the fare availability key stored for that
            // leg. A criteria entry is added only for the summary rows whose journey key matches,
            // ignoring case. Station codes and the begin date are added only when they are
            // non-empty.
            if ("OneWay".equalsIgnoreCase(tripType)) {
                jsonObjectsKey.put("journeyKey", journeykey);
                jsonObjectsKey.put("fareAvailabilityKey", SingeltonClass.Instance().getFrstjurnyFareKey());
                jsonArray_keys.put(jsonObjectsKey);


                for (int i = 0; i < summaryDetailModelList.size(); i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    List<String> strings = new ArrayList<String>();
                    List<String> destination = new ArrayList<String>();
                    JSONObject stations = new JSONObject();
                    JSONObject dates = new JSONObject();


                    if (journeykey != null && !journeykey.isEmpty()) {
                        if (summaryDetailModelList.get(i).getJrnyKey() != null && !summaryDetailModelList.get(i).getJrnyKey().isEmpty()) {
                            if (summaryDetailModelList.get(i).getJrnyKey().equalsIgnoreCase(journeykey)) {

                                if (summaryDetailModelList.get(i).getDestination() != null && !summaryDetailModelList.get(i).getDestination().isEmpty()) {
                                    destination.add(summaryDetailModelList.get(i).getDestination());
                                    JSONArray jsonArray1 = new JSONArray(destination);
                                    stations.put("destinationStationCodes", jsonArray1);

                                }
                                if (summaryDetailModelList.get(i).getOrigin() != null && !summaryDetailModelList.get(i).getOrigin().isEmpty()) {
                                    strings.add(summaryDetailModelList.get(i).getOrigin());
                                    JSONArray jsonArray = new JSONArray(strings);
                                    stations.put("originStationCodes", jsonArray);
                                }

                                if (summaryDetailModelList.get(i).getOriginfulldate() != null && !summaryDetailModelList.get(i).getOriginfulldate().isEmpty()) {
                                    dates.put("beginDate", summaryDetailModelList.get(i).getOriginfulldate());
                                }

                                jsonObject1.put("stations", stations);
                                jsonObject1.put("dates", dates);

                                jsonArray_criteria.put(jsonObject1);
                            }
                        }
                    }
                }


            } else {
                // A single row that is not one-way is either the return leg of a return trip,
                // which uses the second fare key, or another leg, which uses the first fare key.
                if (summaryDetailModelList != null && summaryDetailModelList.size() == 1) {
                    if (Utils.journeyType.equalsIgnoreCase("Return")) {
                        if (journeykey != null) {
                            jsonObjectsKey.put("journeyKey", journeykey);
                            jsonObjectsKey.put("fareAvailabilityKey", SingeltonClass.Instance().getSecondjurnyareKey());
                            jsonArray_keys.put(jsonObjectsKey);
                        }
                    } else {
                        // The first fare key must be non-empty here, otherwise no key is added for
                        // this leg.
                        if (journeykey != null && !TextUtils.isEmpty(SingeltonClass.Instance().getFrstjurnyFareKey())) {
                            jsonObjectsKey.put("journeyKey", journeykey);
                            jsonObjectsKey.put("fareAvailabilityKey", SingeltonClass.Instance().getFrstjurnyFareKey());
                            jsonArray_keys.put(jsonObjectsKey);
                        }
                    }


                    for (int i = 0; i < summaryDetailModelList.size(); i++) {
                        JSONObject jsonObject1 = new JSONObject();
                        List<String> strings = new ArrayList<String>();
                        List<String> destination = new ArrayList<String>();
                        JSONObject stations = new JSONObject();
                        JSONObject dates = new JSONObject();


                        if (journeykey != null && !journeykey.isEmpty()) {
                            if (summaryDetailModelList.get(i).getJrnyKey() != null && !summaryDetailModelList.get(i).getJrnyKey().isEmpty()) {
                                if (summaryDetailModelList.get(i).getJrnyKey().equalsIgnoreCase(journeykey)) {

                                    if (summaryDetailModelList.get(i).getDestination() != null && !summaryDetailModelList.get(i).getDestination().isEmpty()) {
                                        destination.add(summaryDetailModelList.get(i).getDestination());
                                        JSONArray jsonArray1 = new JSONArray(destination);
                                        stations.put("destinationStationCodes", jsonArray1);

                                    }
                                    if (summaryDetailModelList.get(i).getOrigin() != null && !summaryDetailModelList.get(i).getOrigin().isEmpty()) {
                                        strings.add(summaryDetailModelList.get(i).getOrigin());
                                        JSONArray jsonArray = new JSONArray(strings);
                                        stations.put("originStationCodes", jsonArray);
                                    }

                                    if (summaryDetailModelList.get(i).getOriginfulldate() != null && !summaryDetailModelList.get(i).getOriginfulldate().isEmpty()) {
                                        dates.put("beginDate", summaryDetailModelList.get(i).getOriginfulldate());
                                    }

                                    jsonObject1.put("stations", stations);
                                    jsonObject1.put("dates", dates);

                                    jsonArray_criteria.put(jsonObject1);
                                }
                            }
                        }
                    }
                } else {
                    // With two or more rows, the first leg needs both journeykey and a non-empty
                    // first fare key before its key or criteria are added. The second leg below is
                    // added independently whenever journeykey1 is non-null.
                    if (journeykey != null && !TextUtils.isEmpty(SingeltonClass.Instance().getFrstjurnyFareKey())) {
                        jsonObjectsKey.put("journeyKey", journeykey);
                        jsonObjectsKey.put("fareAvailabilityKey", SingeltonClass.Instance().getFrstjurnyFareKey());
                        jsonArray_keys.put(jsonObjectsKey);

                        for (int i = 0; i < summaryDetailModelList.size(); i++) {
                            JSONObject jsonObject1 = new JSONObject();
                            List<String> strings = new ArrayList<String>();
                            List<String> destination = new ArrayList<String>();
                            JSONObject stations = new JSONObject();
                            JSONObject dates = new JSONObject();


                            if (journeykey != null && !journeykey.isEmpty()) {
                                if (summaryDetailModelList.get(i).getJrnyKey() != null && !summaryDetailModelList.get(i).getJrnyKey().isEmpty()) {
                                    if (summaryDetailModelList.get(i).getJrnyKey().equalsIgnoreCase(journeykey)) {

                                        if (summaryDetailModelList.get(i).getDestination() != null && !summaryDetailModelList.get(i).getDestination().isEmpty()) {
                                            destination.add(summaryDetailModelList.get(i).getDestination());
                                            JSONArray jsonArray1 = new JSONArray(destination);
                                            stations.put("destinationStationCodes", jsonArray1);

                                        }
                                        if (summaryDetailModelList.get(i).getOrigin() != null && !summaryDetailModelList.get(i).getOrigin().isEmpty()) {
                                            strings.add(summaryDetailModelList.get(i).getOrigin());
                                            JSONArray jsonArray = new JSONArray(strings);
                                            stations.put("originStationCodes", jsonArray);
                                        }

                                        if (summaryDetailModelList.get(i).getOriginfulldate() != null && !summaryDetailModelList.get(i).getOriginfulldate().isEmpty()) {
                                            dates.put("beginDate", summaryDetailModelList.get(i).getOriginfulldate());
                                        }

                                        jsonObject1.put("stations", stations);
                                        jsonObject1.put("dates", dates);

                                        jsonArray_criteria.put(jsonObject1);
                                    }
                                }
                            }
                        }
                    }

                    if (journeykey1 != null) {
                        jsonObjectsKey2.put("journeyKey", journeykey1);
                        jsonObjectsKey2.put("fareAvailabilityKey", SingeltonClass.Instance().getSecondjurnyareKey());
                        jsonArray_keys.put(jsonObjectsKey2);

                        for (int i = 0; i < summaryDetailModelList.size(); i++) {
                            JSONObject jsonObject1 = new JSONObject();
                            List<String> strings = new ArrayList<String>();
                            List<String> destination = new ArrayList<String>();
                            JSONObject stations = new JSONObject();
                            JSONObject dates = new JSONObject();


                            // journeykey1 is used here to match rows, in place of journeykey.
                            if (journeykey1 != null && !journeykey1.isEmpty()) {
                                if (summaryDetailModelList.get(i).getJrnyKey() != null && !summaryDetailModelList.get(i).getJrnyKey().isEmpty()) {
                                    if (summaryDetailModelList.get(i).getJrnyKey().equalsIgnoreCase(journeykey1)) {
                                        if (summaryDetailModelList.get(i).getDestination() != null && !summaryDetailModelList.get(i).getDestination().isEmpty()) {
                                            destination.add(summaryDetailModelList.get(i).getDestination());
                                            JSONArray jsonArray1 = new JSONArray(destination);
                                            stations.put("destinationStationCodes", jsonArray1);

                                        }
                                        if (summaryDetailModelList.get(i).getOrigin() != null && !summaryDetailModelList.get(i).getOrigin().isEmpty()) {
                                            strings.add(summaryDetailModelList.get(i).getOrigin());
                                            JSONArray jsonArray = new JSONArray(strings);
                                            stations.put("originStationCodes", jsonArray);
                                        }
                                        if (summaryDetailModelList.get(i).getOriginfulldate() != null && !summaryDetailModelList.get(i).getOriginfulldate().isEmpty()) {
                                            dates.put("beginDate", summaryDetailModelList.get(i).getOriginfulldate());
                                        }

                                        jsonObject1.put("stations", stations);
                                        jsonObject1.put("dates", dates);

                                        jsonArray_criteria.put(jsonObject1);
                                    }
                                }
                            }
                        }
                    }
                }
            }


            mainObject.put("keys", jsonArray_keys);
            // The same flag is written again further down, and the later put overwrites this one
            // with the same value.
            mainObject.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? true : false);
            mainObject.put("criteria", jsonArray_criteria);
            JSONObject jsonObjectpasenger = new JSONObject();
            JSONObject jsonObject1_1_ADT = new JSONObject();
            JSONObject duoSeat = new JSONObject();
            JSONObject jsonObject1_2_CHD = new JSONObject();
            JSONArray jsonArray1 = new JSONArray();
            // Adults are listed only when there are no unaccompanied minors. When minors are
            // present, their count is sent under the "ADT" type instead, reusing the same object,
            // so only one ADT entry is ever added.
            if (this.adultCount > 0&& unaccompaniedminorcount==0) {
                jsonObject1_1_ADT.put("type", "ADT");
                jsonObject1_1_ADT.put("count", this.adultCount);
                jsonArray1.put(jsonObject1_1_ADT);
            }
            if (unaccompaniedminorcount > 0) {
                jsonObject1_1_ADT.put("type", "ADT");
                jsonObject1_1_ADT.put("count", unaccompaniedminorcount);
                jsonArray1.put(jsonObject1_1_ADT);
            }
            // Duo seats go in as a separate "OTS" type with their own count.
            if(duoSeatCount>0){
                duoSeat.put("type", "OTS");
                duoSeat.put("count", duoSeatCount);
                jsonArray1.put(duoSeat);
            }
            if (this.childCount > 0) {
                jsonObject1_2_CHD.put("type", "CHD");
                jsonObject1_2_CHD.put("count", this.childCount);
                jsonArray1.put(jsonObject1_2_CHD);
            }

            jsonObjectpasenger.put("types", jsonArray1);
            mainObject.put("passengers", jsonObjectpasenger);
            mainObject.put("currencyCode", Utils.currency);
            mainObject.put("infantCount", this.infant);
            Utils.e("TAG", "calltripcell:infant_count_check-->" + infant_count_check2);
            Utils.e("TAG", "calltripcell:infant-->" + this.infant);
            // For a modified booking, infantCount is replaced with the number of infants found on
            // the booking's passengers, not the stored infant field.
            if (modifiesBooking == 2) {
                mainObject.put("infantCount", infant_count_check2);
            }
            // Any duo seat forces the fixed "PEXST" promotion code, which overrides the user's
            // promo code.
            if(duoSeatCount>0){
                mainObject.put("promotionCode", "PEXST");
            }else {
                if (promoCode != null) {
                    // A hidden promo code is sent as empty, so it is not resubmitted.
                    if (Utils.isHiddenPromoCode) {
                        mainObject.put("promotionCode", "");
                    } else {
                        mainObject.put("promotionCode", promoCode.toUpperCase());
                    }
                } else {
                    mainObject.put("promotionCode", "");
                }
            }
                mainObject.put("sourceOrganization", "");



            if (unaccompaniedminorcount > 0) {
                mainObject.put("hasUmnr", true);
            } else {
                mainObject.put("hasUmnr", false);
            }
            // Coming back from either modify-flight screen keeps the current booking. Any other
            // entry asks the server to reset it.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn))
                mainObject.put("resetBooking", false);
            else
                mainObject.put("resetBooking", true);

            mainObject.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? true : false);


            Utils.e("tripcell", String.valueOf(mainObject));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is skipped for the modify-flight screens and for irop. For irop the
        // request is not sent at all.
        if (!("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn))) {
            if (!isIrop) {
                displayDialog(this);
            }
        }
        if (!isIrop) {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, mainObject, "Post", this,
                    listener, "FlightSummary", "TripCell");
        }
    }



    private void callgetFareLockFeeDetails() {
        try {
            String url =  CONSTATNTS.GET_FARELOCK_FEE_DETAILS ;

            // Replies are told apart by the tag pair passed here. The listener matches on
            // "GET_FARELOCK_FEE_DETAILS".
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "FlightSummary", "GET_FARELOCK_FEE_DETAILS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void callgetFareLockFeeDetailsByFeeCodeForAmount(String feeCode) {
        try {
            // The fee code is appended directly to the end of the URL, so it must already be in a
            // form the URL can carry.
            String url = CONSTATNTS.GET_FARELOCK_FEE_DETAILS_BY_FEECODE+feeCode ;

            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "FlightSummary", "GET_FARELOCK_FEE_DETAILS_BY_FEECODE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAddFareLockFee() {
        try {
            String url = CONSTATNTS.ADD_FARELOCK_TOBOOKING;
            try {
                JSONObject bodyJson = new JSONObject();
                // The amount and fee code come from fareLockCustomClass. They must be filled in
                // from the fare-lock fee responses before this runs, or the request carries their
                // empty values.
                bodyJson.put("quoteAmount",fareLockCustomClass.amount);
                bodyJson.put("currency",Utils.currency);
                // Only the first passenger's key and the first journey's origin are sent. With no
                // passengers or journeys, get(0) throws and the error is only printed, so no
                // request goes out.
                bodyJson.put("passengerKey", tripcellModelData.data.trip.tripAddv4.passengers.get(0).value.passengerKey);
                bodyJson.put("origin",tripcellModelData.data.trip.tripAddv4.journeys.get(0).designator.origin);
                // legs is always sent as an empty string.
                bodyJson.put("legs", "");
                bodyJson.put("feeCode", fareLockCustomClass.feeCode);

                APIRequestResponse.Instance()
                        .getPostAPIJSONObjectResp(url, bodyJson, "Post", this, listener, "FlightSummary", "ADD_FARELOCK_FEE");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving a modify-flight flow asks the user to confirm going home. Any other screen
        // returns RESULT_OK with an empty intent to its caller.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            showAlerDialog();
        } else {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();

        }
    }
    private void callResellSsrs() {
        JSONObject mainObj = new JSONObject();
        try {
            // count grows by one whenever a second journey key is set. Each call to this method
            // with that key present adds another step.
            if (journeykey1 != null && journeykey1 != "" && journeykey1.length() > 0) {
                ++count;
            }
            // Once the second API is marked cancelled, SSRs are resold against the second journey
            // key. Otherwise they are resold against the first.
            if (isSecondApiCancellled) {
                mainObj.put("journeyKey", journeykey1);
            } else {
                mainObj.put("journeyKey", journeykey);
            }

            // Only regular SSRs are resold here. Unit SSRs are not resold, and seat fees are not
            // waived.
            mainObj.put("resellSsrs", true);
            mainObj.put("resellUnitSsrs", false);
            mainObj.put("waiveSeatFee", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent even if filling the body failed, in which case it carries only the
        // fields added before the error.
        APIRequestResponse.Instance()
                .getPostAPIJSONObjectResp(CONSTATNTS.RE_SELL_SSRS, mainObj, "POST",
                        this, listener, "FlightSummary", "ResellSsrs");
    }
    private void callAPIForMeals() {
        String url = CONSTATNTS.GET_MEALS;

        APIRequestResponse.Instance()
                .getPostAPIJSONObjectResp(url, null, "GET",
                        this, listener, "PassengersScreen", "Meals");
    }
    private void showAlerDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage(getString(R.string.go_back_home_text));

        alertDialog.setPositiveButton(getString(R.string.go_back_home), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The new task and clear task flags drop the whole back stack, so the home
                        // screen becomes the only activity. The fromManageBook flag is passed on
                        // unchanged and defaults to false.
                        Intent i = new Intent(FlightSummaryActivity.this, SliderMenuActivity.class);
                        i.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                                .FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    }
                });

        // Cancel only closes the dialog, leaving the user on this screen.
        alertDialog.setNegativeButton(getString(R.string.cancel), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        alertDialog.show();
    }

    private void callAPIForBookingDetails1(String bookingDetailsType, String statedetail) {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType="
                +bookingDetailsType;
        // The loading dialog is skipped for tax lookups and for IROP flows. Every other
        // booking-details fetch shows it before the request.
        if(!"taxes".equalsIgnoreCase(statedetail)){
            if(!isIrop)
                displayDialog(this);
        }
        // statedetail doubles as the response tag, so the listener tells each booking-details
        // reply apart by this value.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this,
                listener, "TravelExtra", statedetail);
    }

    private void SellBundleFares(String fragmentTyp) {
        try {
            String url = CONSTATNTS.SellBundleFares;
            JSONArray bodyJson = new JSONArray();

            // This branch is the normal booking flow, used when the previous screen is not one of
            // the modify-flight screens.
            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                // A one-way trip sells only the first flight's bundle. With no bundle chosen, it
                // moves straight on to passenger details.
                if (fragmentTyp.equalsIgnoreCase("OneWay")) {

                    if (Utils.firstFlightSelectedBundle.value != null) {
                        try {
                            JSONObject journeyBundle = new JSONObject();
                            journeyBundle.put("journeyKey", Utils.firstFlightSelectedBundle.getJourneyKey());
                            JSONObject bodyJson1 = new JSONObject();
                            bodyJson1.put("bundleCode", Utils.firstFlightSelectedBundle.value.bundleCode);

                            JSONArray passeng = new JSONArray();
                            List<TripAddv4.Passenger> passengerss = tripcellModelData.data.trip.tripAddv4.passengers;
                            for (int i = 0; i < passengerss.size(); i++) {
                                // Passengers whose type code is OTS are left out of the bundle
                                // sale. Every other passenger key is listed in list order. If the
                                // list is empty, the request goes out with an empty passengerKeys
                                // array.
                                if (!passengerss.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                    passeng.put(passengerss.get(i).key);
                            }
                            bodyJson1.put("passengerKeys", passeng);
                            journeyBundle.put("bundleFaresSellRequest", bodyJson1);
                            bodyJson.put(0, journeyBundle);
                            displayDialog(this);
                            // For a one-way trip the dialog and the request are inside the try
                            // block, so a failure while building the body sends nothing.
                            APIRequestResponse.Instance().getAPIJSONArrayResp(url, bodyJson, "POST", this,
                                    listener, "FlightSummaryActivity", "SellBundleFares");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (datares != null) {
                        Intent in = new Intent(FlightSummaryActivity.this, PassangerDetailsActivity.class);
                        in.putExtra("tripcellres", datares);
                        in.putExtra("fragmentType", fragmentTyp);
                        in.putExtra("passdata", datares);
                        in.putExtra("totlamount", totalamount);
                        in.putExtra("currencyCode",Utils.currency);
                        in.putExtra("summarydata", summaryDetailModelList);
                        in.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        in.putExtra("promocode", promoCode);
                        in.putExtra("spclFareCheck",spclFareCheck);
                        in.putExtra("unaccompaniedminorcount",unaccompaniedminorcount);
                        // Minor fees are doubled for anything but OneWay, because there are two
                        // journeys. For example, a umnrAmount of 15.0 is sent as "30.0" on a round
                        // trip.
                        in.putExtra("unaccompaniedminorAmount",String.valueOf(!"OneWay".equalsIgnoreCase(fragmentTyp)?umnrAmount*2.0:umnrAmount));
                        startActivity(in);
                    } else
                        showErrorDialog1(this, getResources().getString(R.string.error_msg));
                } else if (Utils.firstFlightSelectedBundle.value == null
                        && Utils.secondFlightSelectedBundle.value == null) {
                    if (datares != null) {
                        Intent in = new Intent(FlightSummaryActivity.this, PassangerDetailsActivity.class);
                        in.putExtra("tripcellres", datares);
                        in.putExtra("fragmentType", fragmentTyp);
                        in.putExtra("passdata", datares);
                        in.putExtra("totlamount", totalamount);
                        in.putExtra("currencyCode",Utils.currency);
                        in.putExtra("summarydata", summaryDetailModelList);
                        in.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        in.putExtra("promocode", promoCode);
                        in.putExtra("spclFareCheck",spclFareCheck);
                        in.putExtra("unaccompaniedminorcount",unaccompaniedminorcount);
                        in.putExtra("unaccompaniedminorAmount",String.valueOf(!"OneWay".equalsIgnoreCase(fragmentTyp)?umnrAmount*2.0:umnrAmount));
                        startActivity(in);
                    } else
                        showErrorDialog1(this, getResources().getString(R.string.error_msg));
                } else {
                     if (Utils.firstFlightSelectedBundle.value != null) {
                        try {
                            JSONObject journeyBundle = new JSONObject();
                            journeyBundle.put("journeyKey", Utils.firstFlightSelectedBundle.getJourneyKey());
                            JSONObject bodyJson1 = new JSONObject();
                            bodyJson1.put("bundleCode", Utils.firstFlightSelectedBundle.value.bundleCode);

                            JSONArray passeng = new JSONArray();
                            List<TripAddv4.Passenger> passengerss = tripcellModelData.data.trip.tripAddv4.passengers;
                            for (int i = 0; i < passengerss.size(); i++) {
                                if (!passengerss.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                    passeng.put(passengerss.get(i).key);
                            }
                            bodyJson1.put("passengerKeys", passeng);
                            journeyBundle.put("bundleFaresSellRequest", bodyJson1);
                            bodyJson.put(0, journeyBundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (Utils.secondFlightSelectedBundle.value != null) {
                        try {
                            JSONObject journeyBundle = new JSONObject();
                            journeyBundle.put("journeyKey", Utils.secondFlightSelectedBundle.getJourneyKey());
                            JSONObject bodyJson1 = new JSONObject();
                            bodyJson1.put("bundleCode", Utils.secondFlightSelectedBundle.value.bundleCode);

                            JSONArray passeng = new JSONArray();
                            List<TripAddv4.Passenger> passengerss = tripcellModelData.data.trip.tripAddv4.passengers;
                            for (int i = 0; i < passengerss.size(); i++) {
                                if (!passengerss.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                    passeng.put(passengerss.get(i).key);
                            }
                            bodyJson1.put("passengerKeys", passeng);
                            journeyBundle.put("bundleFaresSellRequest", bodyJson1);
                             // The second bundle goes to index 1 only when the first bundle
                             // already took index 0. Otherwise it takes index 0, so the array
                             // never has an empty slot in front of it.
                             if (Utils.firstFlightSelectedBundle.value != null) {
                                bodyJson.put(1, journeyBundle);
                            } else {
                                bodyJson.put(0, journeyBundle);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The progress dialog is shown just before the call. The response handler,
                    // keyed by "SellBundleFares", is expected to dismiss it.
                    displayDialog(this);
                    APIRequestResponse.Instance().getAPIJSONArrayResp(url, bodyJson, "POST", this,
                            listener, "FlightSummaryActivity", "SellBundleFares");
                }
            } else {
                if (fragmentTyp.equalsIgnoreCase("OneWay")) {
                    if (Utils.firstFlightSelectedBundle.value != null) {
                        try {
                            JSONObject journeyBundle = new JSONObject();
                            journeyBundle.put("journeyKey", Utils.firstFlightSelectedBundle.getJourneyKey());
                            JSONObject bodyJson1 = new JSONObject();
                            bodyJson1.put("bundleCode", Utils.firstFlightSelectedBundle.value.bundleCode);

                            JSONArray passeng = new JSONArray();
                            // In the modify flows the passengers are read from data.tripAddv4, not
                            // data.trip.tripAddv4 as in the booking flow. The two paths expect
                            // differently shaped trip data.
                            List<TripAddv4.Passenger> passengerss = tripcellModelData.data.tripAddv4.passengers;
                            for (int i = 0; i < passengerss.size(); i++) {
                                if (!passengerss.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                    passeng.put(passengerss.get(i).key);
                            }
                            bodyJson1.put("passengerKeys", passeng);
                            journeyBundle.put("bundleFaresSellRequest", bodyJson1);
                            bodyJson.put(0, journeyBundle);
                            displayDialog(this);
                            APIRequestResponse.Instance().getAPIJSONArrayResp(url, bodyJson, "POST", this,
                                    listener, "FlightSummaryActivity", "SellBundleFares");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        callAPIForBookingDetails1("Complete","statedetail");
                } else {
                     if ( Utils.firstFlightSelectedBundle.value == null
                            && Utils.secondFlightSelectedBundle.value == null)
                        callAPIForBookingDetails1("Complete","statedetail");
                    else {
                         if (Utils.firstFlightSelectedBundle.value != null) {
                            try {
                                JSONObject journeyBundle = new JSONObject();
                                journeyBundle.put("journeyKey", Utils.firstFlightSelectedBundle.getJourneyKey());
                                JSONObject bodyJson1 = new JSONObject();
                                bodyJson1.put("bundleCode", Utils.firstFlightSelectedBundle.value.bundleCode);

                                JSONArray passeng = new JSONArray();
                                List<TripAddv4.Passenger> passengerss = tripcellModelData.data.tripAddv4.passengers;
                                for (int i = 0; i < passengerss.size(); i++) {
                                    if (!passengerss.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                        passeng.put(passengerss.get(i).key);
                                }
                                bodyJson1.put("passengerKeys", passeng);
                                journeyBundle.put("bundleFaresSellRequest", bodyJson1);
                                bodyJson.put(0, journeyBundle);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (Utils.secondFlightSelectedBundle.value!= null) {
                            try {
                                JSONObject journeyBundle = new JSONObject();
                                journeyBundle.put("journeyKey", Utils.secondFlightSelectedBundle.getJourneyKey());
                                JSONObject bodyJson1 = new JSONObject();
                                bodyJson1.put("bundleCode", Utils.secondFlightSelectedBundle.value.bundleCode);

                                JSONArray passeng = new JSONArray();
                                List<TripAddv4.Passenger> passengerss = tripcellModelData.data.tripAddv4.passengers;
                                for (int i = 0; i < passengerss.size(); i++) {
                                    if (!passengerss.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                        passeng.put(passengerss.get(i).key);
                                }
                                bodyJson1.put("passengerKeys", passeng);
                                journeyBundle.put("bundleFaresSellRequest", bodyJson1);
                                 // Same slot rule as the booking flow. The second journey's entry
                                 // follows the first only when the first is present.
                                 if (Utils.firstFlightSelectedBundle.value != null) {
                                    bodyJson.put(1, journeyBundle);
                                } else {
                                    bodyJson.put(0, journeyBundle);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        displayDialog(this);
                        APIRequestResponse.Instance().getAPIJSONArrayResp(url, bodyJson, "POST", this,
                                listener, "FlightSummaryActivity", "SellBundleFares");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* class comment of FlightSummaryActivity.7.java:
     * Builds and posts the DGFAR ancillary offer request from one of two sources. bookingData is used
     * when the previous screen is a flight modification, and tripcellModelData is used otherwise.
     */


    /**
     * The request body is jodgar holding "session" and "dgfar". dgfar holds one itinerary, which
     * holds one slice with every segment of every journey. Each parsing stage has its own
     * try/catch, so a failure in one stage keeps earlier totals, and the request is still posted
     * with whatever was put so far.
     */
    private void callCreateDGFARApiCall() {
        String endpoint = CONSTATNTS.CREATE_DGFAR_OFFER;
        JSONObject jodgar = new JSONObject();
        JSONObject json_sessionv4 = new JSONObject();
        JSONObject jodgfar = new JSONObject();
        JSONObject jofarray1 = new JSONObject();
        JSONArray jorjarray_ancillaries = new JSONArray();
        JSONObject jofarray = new JSONObject();
        JSONObject jopassenger_count2 = new JSONObject();
        JSONArray jorjarray_passenger_pricing = new JSONArray();

        JSONObject jofarray112 = new JSONObject();
        JSONArray jorjarray_passenger_passengerList = new JSONArray();

        JSONObject jofarray19 = new JSONObject();
        JSONArray jorjarray_slices = new JSONArray();

        JSONObject designator1 = new JSONObject();
        JSONArray jorjarray_segments = new JSONArray();

        JSONObject jodgfar12 = new JSONObject();
        JSONArray jorjarray_itinerary = new JSONArray();

        float adultprice = 0, childprice = 0, infantPrice = 0, otsPrice = 0;
        float priceTotalCost = 0;


        // The comparison is case-insensitive and also accepts a null previousScrenn. A null value
        // falls through to the trip branch.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            List<Journeys> journeysv4 = bookingData.data.booking.journeys;
            List<Booking.Passenger> passengers = bookingData.data.booking.passengers;


            // This is the number of journeys, not segments. The infant charge split below divides
            // by it.
            int segmentCount = bookingData.data.booking.journeys.size();
            int flightCount = 0;

            float infantSTaxTotal = 0;
            float infantPTaxTotal = 0;
            float infantSFareTotal = 0;
            float infantPFareTotal = 0;
            float infantSK3Total = 0;
            float infantPK3Total = 0;
            float infantSPromotionTotal = 0;
            float infantPPromotionTotal = 0;
            try {
                if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
                    // First pass: count the INFT charges. The null check on code comes only in the
                    // second pass, so a charge with a null code throws here. The catch then leaves
                    // every infant total at zero.
                    for (int i = 0; i < bookingData.data.booking.breakdown.passengerTotals.infant.charges.size(); i++) {
                        if (bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("INFT")) {
                            flightCount++;
                        }
                    }
                    // infant fares per journey; the first ones belong to the first journey
                    flightCount = flightCount / segmentCount;
                    int infantFareCount = 0;
                    // Second pass: sort charges into the first-journey (S) or later-journey (P)
                    // totals. This depends on list order. A tax, K3 or promotion charge goes to
                    // the bucket of the INFT count reached so far. With flightCount 2 and the
                    // order INFT, tax, INFT, tax, INFT, tax, the first two taxes go to S and the
                    // third goes to P.
                    for (int i = 0; i < bookingData.data.booking.breakdown.passengerTotals.infant.charges.size(); i++) {
                        if (bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).code != null && bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("INFT")) {
                            infantFareCount++;
                            if (infantFareCount <= flightCount) {
                                infantSFareTotal = infantSFareTotal + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            } else {
                                infantPFareTotal = infantPFareTotal + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            }
                        } else if (bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).type != null && !bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("K3") && !bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).type.equalsIgnoreCase("PromotionDiscount") && !bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).type.equalsIgnoreCase("7")) {
                            if (infantFareCount <= flightCount) {
                                infantSTaxTotal = infantSTaxTotal + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            } else {
                                infantPTaxTotal = infantPTaxTotal + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            }
                        } else if (bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).type != null && bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("K3")) {
                            if (infantFareCount <= flightCount) {
                                infantSK3Total = infantSK3Total + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            } else {
                                infantPK3Total = infantPK3Total + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            }
                        } else if (bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).type != null && bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("PromotionDiscount")) {
                            // Promotions are deducted only when the token role is missing, empty
                            // or not WWWC. For WWWC the infant price stays undiscounted.
                            if ((Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                                if (infantFareCount <= flightCount) {
                                    infantSPromotionTotal = infantSPromotionTotal + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                                } else {
                                    infantPPromotionTotal = infantPPromotionTotal + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // With more than one journey, both S and P totals count. Example: S fare 20, tax
                // 5, K3 1, promo 2 gives 24, plus the same for P gives 48. Dividing by flightCount
                // 2 gives an infant price of 24. Non-positive totals give 0.
                if (bookingData.data.booking.journeys.size() > 1) {
                    float totalinfant = infantSTaxTotal + infantSFareTotal + infantSK3Total - infantSPromotionTotal;
                    totalinfant = totalinfant + (infantPTaxTotal + infantPFareTotal + infantPK3Total - infantPPromotionTotal);

                    if (totalinfant > 0) {
                        // This is float division. When flightCount is 0, no ArithmeticException is
                        // thrown, so this catch does not guard it.
                        infantPrice = (totalinfant / flightCount);
                    } else {
                        infantPrice = 0;
                    }
                } else {

                    // With a single journey, only the S totals are used. Every INFT then falls
                    // within flightCount, so P stays at zero anyway.
                    float totalinfant = infantSTaxTotal + infantSFareTotal + infantSK3Total - infantSPromotionTotal;
                    if (totalinfant > 0)
                        infantPrice = (totalinfant / flightCount);
                    else
                        infantPrice = 0;

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (journeysv4 != null) {
                    // Adult, child and OTS prices are summed over every journey, segment and fare.
                    // Each is therefore one passenger's price for the whole itinerary, not per
                    // segment.
                    for (int i = 0; i < journeysv4.size(); i++) {
                        for (int j = 0; j < journeysv4.get(i).segments.size(); j++) {
                            for (int k = 0; k < journeysv4.get(i).segments.get(j).fares.size(); k++) {
                                for (int l = 0; l < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.size(); l++) {
                                    // passengerType is compared without a null check. A null value
                                    // aborts the rest of the loop, and the prices keep the partial
                                    // sums reached so far.
                                    if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).passengerType.equalsIgnoreCase("ADT")) {
                                        if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size() > 0) {
                                            for (int x = 0; x < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size(); x++) {
                                                if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.isEmpty()) {
                                                    // Only typed charges with a non-empty amount are
                                                    // summed. Discounts, promotions and types "7" and
                                                    // "1" are left out, so the price is gross of them.
                                                    if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount.isEmpty() && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("PromotionDiscount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("Discount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("7") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("1")) {
                                                        // Here the amount is a string. A value Float.valueOf
                                                        // cannot parse ends the whole summing stage at that
                                                        // charge.
                                                        adultprice = adultprice + Float.valueOf(journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount);
                                                    }
                                                }
                                            }
                                        }
                                    } else if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).passengerType.equalsIgnoreCase("CHD")) {
                                        for (int x = 0; x < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size(); x++) {
                                            if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.isEmpty()) {
                                                if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount.isEmpty() && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("PromotionDiscount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("Discount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("7") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("1"))
                                                    childprice = childprice + Float.valueOf(journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount);
                                            }
                                        }
                                    } else if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).passengerType.equalsIgnoreCase("OTS")) {
                                        // parsed, but not sent with the request
                                        for (int x = 0; x < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size(); x++) {
                                            if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.isEmpty()) {
                                                if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount.isEmpty() && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("PromotionDiscount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("Discount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("7") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("1"))
                                                    otsPrice = otsPrice + Float.valueOf(journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount);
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
            try {
                // The same session block is built in both branches. The language is the app
                // language if set, otherwise the device locale, otherwise an empty string.
                json_sessionv4.put("airlineUserId", "");
                json_sessionv4.put("point_of_sale", CONSTATNTS.deviceLocation);
                String lang = "";
                if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                    lang = Utils.languagelocale;
                } else if (Utils.devicelocale == null) {
                    lang = "";
                } else {
                    lang = Utils.devicelocale;
                }
                json_sessionv4.put("language", lang);


                jodgfar.put("request_type", "ancillary");


                // The adult entry is also written when only unaccompanied minors are booked. When
                // unaccompanied minors are present, their count replaces the adult count in both
                // the JSON and the total.
                if (adultCount > 0 || unaccompaniedminorcount > 0) {
                    // showPrice output may hold thousands separators. Commas are stripped so the
                    // field carries a plain number string, for example "1,250.000" becomes
                    // "1250.000".
                    String adultpricevalue = Utils.showPrice(String.valueOf(adultprice));
                    if (adultpricevalue.contains(",")) {
                        adultpricevalue = adultpricevalue.replace(",", "");
                        jofarray.put("individual_price", adultpricevalue);
                    } else
                        jofarray.put("individual_price", adultpricevalue);

                    if (unaccompaniedminorcount > 0)
                        jopassenger_count2.put("count", unaccompaniedminorcount);
                    else
                        jopassenger_count2.put("count", adultCount);


                    jopassenger_count2.put("type", "adult");
                    jofarray.put("passenger_count", jopassenger_count2);

                    jorjarray_passenger_pricing.put(jofarray);

                    // This must use the same count as the passenger_count written above, or
                    // total_price will not match the pricing entries.
                    if (unaccompaniedminorcount > 0)
                        priceTotalCost = priceTotalCost + (adultprice * unaccompaniedminorcount);
                    else
                        priceTotalCost = priceTotalCost + (adultprice * adultCount);

                }

                // Each passenger type gets its own pricing object. jofarray is shared and used
                // only for adults, so it is added at most once.
                if (childCount > 0) {
                    JSONObject jofarray29 = new JSONObject();
                    JSONObject passenger_count21 = new JSONObject();

                    String childpricevalue = Utils.showPrice(String.valueOf(childprice));
                    if (childpricevalue.contains(",")) {
                        childpricevalue = childpricevalue.replace(",", "");
                        jofarray29.put("individual_price", childpricevalue);
                    } else
                        jofarray29.put("individual_price", childpricevalue);

                    passenger_count21.put("count", childCount);
                    passenger_count21.put("type", "child");
                    jofarray29.put("passenger_count", passenger_count21);

                    jorjarray_passenger_pricing.put(jofarray29);

                    priceTotalCost = priceTotalCost + (childprice * childCount);

                }

                if (infantCount > 0) {

                    JSONObject jofarray29 = new JSONObject();
                    JSONObject passenger_count21 = new JSONObject();

                    String infantpricevalue = Utils.showPrice(String.valueOf(infantPrice));
                    if (infantpricevalue.contains(",")) {
                        infantpricevalue = infantpricevalue.replace(",", "");
                        jofarray29.put("individual_price", infantpricevalue);
                    } else
                        jofarray29.put("individual_price", infantpricevalue);

                    passenger_count21.put("count", infantCount);
                    // Infants are sent with the type "LapInfant" both here and in the passenger
                    // list. The two must stay the same.
                    passenger_count21.put("type", "LapInfant");
                    jofarray29.put("passenger_count", passenger_count21);

                    jorjarray_passenger_pricing.put(jofarray29);

                    priceTotalCost = priceTotalCost + (infantPrice * infantCount);
                }

                // PASSENGER LIST......

                if (passengers != null) {
                    // Only ADT, CHD and INF passengers are listed. Any other type code, including
                    // OTS, is skipped. A null passengerTypeCode throws, and the catch then drops
                    // every later step, including segments, slices and total_price.
                    for (int i = 0; i < passengers.size(); i++) {
                        JSONObject jofarray291 = new JSONObject();
                        if (passengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("ADT")) {
                            jofarray291.put("passenger_reference", passengers.get(i).value.passengerKey);
                            jofarray291.put("passenger_type", "adult");
                            jorjarray_passenger_passengerList.put(jofarray291);
                        } else if (passengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("CHD")) {
                            jofarray291.put("passenger_reference", passengers.get(i).value.passengerKey);
                            jofarray291.put("passenger_type", "child");
                            jorjarray_passenger_passengerList.put(jofarray291);
                        } else if (passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("INF")) {
                            jofarray291.put("passenger_reference", passengers.get(i).value.passengerKey);
                            jofarray291.put("passenger_type", "LapInfant");
                            jorjarray_passenger_passengerList.put(jofarray291);
                        }
                    }
                }

                if (journeysv4 != null) {
                    for (int i = 0; i < journeysv4.size(); i++) {
                        for (int j = 0; j < journeysv4.get(i).segments.size(); j++) {

                            JSONObject jofarray291 = new JSONObject();
                            String fareClass = "";
                            // fares.get(0) expects at least one fare per segment. A switch on a
                            // null productClass throws NullPointerException, which ends JSON
                            // building at this point.
                            switch (journeysv4.get(i).segments.get(j).fares.get(0).productClass) {
                                case "EL":
                                    fareClass = "Economy";
                                    break;
                                case "EV":
                                    fareClass = "Premium Economy";
                                    break;
                                case "EE":
                                    fareClass = "Business";
                                    break;
                                case "BU":
                                    fareClass = "First";
                                    break;
                                default:
                                    fareClass = "";
                            }
                            // Segments from all journeys are flattened into one list in journey
                            // order, then segment order.
                            jofarray291.put("origin_airport", journeysv4.get(i).segments.get(j).designator.origin);
                            jofarray291.put("destination_airport", journeysv4.get(i).segments.get(j).designator.destination);
                            jofarray291.put("departure_date_time", journeysv4.get(i).segments.get(j).designator.departure);
                            jofarray291.put("arrival_date_time", journeysv4.get(i).segments.get(j).designator.arrival);
                            jofarray291.put("flight_number", journeysv4.get(i).segments.get(j).identifier.identifier);
                            jofarray291.put("validating_carrier_code", journeysv4.get(i).segments.get(j).identifier.carrierCode);
                            // fare_class and fareBrand are sent as fixed values, whatever
                            // productClass maps to above.
                            jofarray291.put("fare_class", "Premium Economy");
                            jofarray291.put("fareBrand", "extra");

                            jorjarray_segments.put(jofarray291);

                        }
                    }
                }
                // One slice holds every segment, so a return trip is not split into separate
                // slices.
                jofarray19.put("segments", jorjarray_segments);
                jofarray19.put("fareBrand", "extra");

                jorjarray_slices.put(jofarray19);

                // The ancillaries array is always sent empty.
                jodgfar12.put("ancillaries", jorjarray_ancillaries);
                jodgfar12.put("currency", Utils.currency);
                jodgfar12.put("passenger_pricing", jorjarray_passenger_pricing);
                jodgfar12.put("passengers", jorjarray_passenger_passengerList);
                jodgfar12.put("slices", jorjarray_slices);


                // The total is the sum of each per-passenger price times its count, built in the
                // blocks above. Commas are stripped the same way as for the individual prices.
                String priceCount = Utils.showPrice(String.valueOf(priceTotalCost));
                if (priceCount.contains(",")) {
                    priceCount = priceCount.replace(",", "");
                    jodgfar12.put("total_price", priceCount);
                } else
                    jodgfar12.put("total_price", priceCount);

                // The session and dgfar are added to jodgar only at the very end. Any exception
                // earlier in this block leaves jodgar empty, and the request is still posted.
                jorjarray_itinerary.put(jodgfar12);
                jodgfar.put("itinerary", jorjarray_itinerary);
                jodgar.put("session", json_sessionv4);
                jodgar.put("dgfar", jodgfar);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            // This is the trip branch. It mirrors the modification branch, but reads tripAddv4 and
            // treats charge amounts as numbers.
            List<TripAddv4.Journey> journeysv4 = tripcellModelData.data.trip.tripAddv4.journeys;
            List<TripAddv4.Passenger> passengers = tripcellModelData.data.trip.tripAddv4.passengers;


            int segmentCount = tripcellModelData.data.trip.tripAddv4.journeys.size();
            int flightCount = 0;

            float infantSTaxTotal = 0;
            float infantPTaxTotal = 0;
            float infantSFareTotal = 0;
            float infantPFareTotal = 0;
            float infantSK3Total = 0;
            float infantPK3Total = 0;
            float infantSPromotionTotal = 0;
            float infantPPromotionTotal = 0;
            try {
                if (tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant != null) {
                    for (int i = 0; i < tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.size(); i++) {
                        // The charges list elements are cast to Breakdown.Charges. As in the other
                        // branch, this first pass has no null check on code.
                        if (tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("INFT")) {
                            flightCount++;
                        }
                    }
                    // infant fares per journey; the first ones belong to the first journey
                    flightCount = flightCount / segmentCount;
                    int infantFareCount = 0;
                    // The same ordering rule applies as in the modification branch. The position
                    // in the charge list decides the S or P bucket.
                    for (int i = 0; i < tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.size(); i++) {
                        if (tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).code != null && tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("INFT")) {
                            infantFareCount++;
                            if (infantFareCount <= flightCount) {
                                infantSFareTotal = infantSFareTotal + tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).amount;
                            } else {
                                infantPFareTotal = infantPFareTotal + tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).amount;
                            }
                        } else if (tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).type != null && !tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("K3") && !tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).type.equalsIgnoreCase("PromotionDiscount") && !tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).type.equalsIgnoreCase("7")) {
                            if (infantFareCount <= flightCount) {
                                infantSTaxTotal = infantSTaxTotal + tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).amount;
                            } else {
                                infantPTaxTotal = infantPTaxTotal + tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).amount;
                            }
                        } else if (tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).type != null && tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("K3")) {
                            if (infantFareCount <= flightCount) {
                                infantSK3Total = infantSK3Total + tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).amount;
                            } else {
                                infantPK3Total = infantPK3Total + tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).amount;
                            }
                        } else if (tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).type != null && tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("PromotionDiscount")) {
                            // Promotions are deducted only when the role is not WWWC.
                            if ((Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                                if (infantFareCount <= flightCount) {
                                    infantSPromotionTotal = infantSPromotionTotal + tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).amount;
                                } else {
                                    infantPPromotionTotal = infantPPromotionTotal + tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i).amount;
                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Both buckets are summed for multi-journey trips and divided by the per-journey
                // INFT count. A non-positive total gives 0.
                if (tripcellModelData.data.trip.tripAddv4.journeys.size() > 1) {
                    float totalinfant = infantSTaxTotal + infantSFareTotal + infantSK3Total - infantSPromotionTotal;
                    totalinfant = totalinfant + (infantPTaxTotal + infantPFareTotal + infantPK3Total - infantPPromotionTotal);

                    if (totalinfant > 0) {
                        infantPrice = (totalinfant / flightCount);
                    } else {
                        infantPrice = 0;
                    }
                } else {

                    float totalinfant = infantSTaxTotal + infantSFareTotal + infantSK3Total - infantSPromotionTotal;
                    if (totalinfant > 0)
                        infantPrice = (totalinfant / flightCount);
                    else
                        infantPrice = 0;

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (journeysv4 != null) {
                    for (int i = 0; i < journeysv4.size(); i++) {
                        for (int j = 0; j < journeysv4.get(i).segments.size(); j++) {
                            for (int k = 0; k < journeysv4.get(i).segments.get(j).fares.size(); k++) {
                                for (int l = 0; l < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.size(); l++) {
                                    if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).passengerType.equalsIgnoreCase("ADT")) {
                                        if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size() > 0) {
                                            for (int x = 0; x < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size(); x++) {
                                                if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.isEmpty()) {
                                                    // Here amount is numeric. Only positive amounts
                                                    // count, so zero and negative charges are ignored
                                                    // even when their type is not excluded.
                                                    if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount > 0 && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("PromotionDiscount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("Discount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("7") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("1")) {
                                                        adultprice = adultprice + journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount;
                                                    }
                                                }
                                            }
                                        }
                                    } else if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).passengerType.equalsIgnoreCase("CHD")) {
                                        for (int x = 0; x < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size(); x++) {
                                            if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.isEmpty()) {
                                                if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount > 0 && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("PromotionDiscount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("Discount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("7") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("1"))
                                                    childprice = childprice + journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount;
                                            }
                                        }
                                    } else if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).passengerType.equalsIgnoreCase("OTS")) {
                                        // summed, but not sent with the request
                                        for (int x = 0; x < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size(); x++) {
                                            if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.isEmpty()) {
                                                if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount > 0 && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("PromotionDiscount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("Discount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("7") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("1"))
                                                    otsPrice = otsPrice + journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount;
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
            try {
                String language = "";
                if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                    language = Utils.languagelocale;
                } else if (Utils.devicelocale == null) {
                    language = "";
                } else {
                    language = Utils.devicelocale;
                }
                json_sessionv4.put("airlineUserId", "");
                json_sessionv4.put("point_of_sale", CONSTATNTS.deviceLocation);
                json_sessionv4.put("language", language);

                jodgfar.put("request_type", "ancillary");

                // Unaccompanied minors take priority over adults for the count, matching the
                // modification branch.
                if (adultCount > 0 || unaccompaniedminorcount > 0) {
                    String adultpricevalue = Utils.showPrice(String.valueOf(adultprice));
                    if (adultpricevalue.contains(",")) {
                        adultpricevalue = adultpricevalue.replace(",", "");
                        jofarray.put("individual_price", adultpricevalue);
                    } else
                        jofarray.put("individual_price", adultpricevalue);

                    if (unaccompaniedminorcount > 0)
                        jopassenger_count2.put("count", unaccompaniedminorcount);
                    else
                        jopassenger_count2.put("count", adultCount);


                    jopassenger_count2.put("type", "adult");
                    jofarray.put("passenger_count", jopassenger_count2);

                    jorjarray_passenger_pricing.put(jofarray);

                    if (unaccompaniedminorcount > 0)
                        priceTotalCost = priceTotalCost + (adultprice * unaccompaniedminorcount);
                    else
                        priceTotalCost = priceTotalCost + (adultprice * adultCount);

                }

                if (childCount > 0) {
                    JSONObject jofarray29 = new JSONObject();
                    JSONObject passenger_count21 = new JSONObject();

                    String childpricevalue = Utils.showPrice(String.valueOf(childprice));
                    if (childpricevalue.contains(",")) {
                        childpricevalue = childpricevalue.replace(",", "");
                        jofarray29.put("individual_price", childpricevalue);
                    } else
                        jofarray29.put("individual_price", childpricevalue);

                    passenger_count21.put("count", childCount);
                    passenger_count21.put("type", "child");
                    jofarray29.put("passenger_count", passenger_count21);

                    jorjarray_passenger_pricing.put(jofarray29);

                    priceTotalCost = priceTotalCost + (childprice * childCount);

                }

                // The infant price is the value worked out above, written with comma separators
                // removed.
                if (infantCount > 0) {


                    JSONObject jofarray29 = new JSONObject();
                    JSONObject passenger_count21 = new JSONObject();

                    String infantpricevalue = Utils.showPrice(String.valueOf(infantPrice));
                    if (infantpricevalue.contains(",")) {
                        infantpricevalue = infantpricevalue.replace(",", "");
                        jofarray29.put("individual_price", infantpricevalue);
                    } else
                        jofarray29.put("individual_price", infantpricevalue);

                    passenger_count21.put("count", infantCount);
                    passenger_count21.put("type", "LapInfant");
                    jofarray29.put("passenger_count", passenger_count21);

                    jorjarray_passenger_pricing.put(jofarray29);

                    priceTotalCost = priceTotalCost + (infantPrice * infantCount);
                }

                // PASSENGER LIST......

                if (passengers != null) {
                    // The type code is compared without a null check. Only ADT, CHD and INF are
                    // added to the list.
                    for (int i = 0; i < passengers.size(); i++) {

                        if (passengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("ADT")) {

                            JSONObject jofarray291 = new JSONObject();
                            jofarray291.put("passenger_reference", passengers.get(i).value.passengerKey);
                            jofarray291.put("passenger_type", "adult");
                            jorjarray_passenger_passengerList.put(jofarray291);

                        } else if (passengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("CHD")) {

                            JSONObject jofarray291 = new JSONObject();
                            jofarray291.put("passenger_reference", passengers.get(i).value.passengerKey);
                            jofarray291.put("passenger_type", "child");
                            jorjarray_passenger_passengerList.put(jofarray291);

                        } else if (passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("INF")) {

                            JSONObject jofarray291 = new JSONObject();
                            jofarray291.put("passenger_reference", passengers.get(i).value.passengerKey);
                            jofarray291.put("passenger_type", "LapInfant");
                            jorjarray_passenger_passengerList.put(jofarray291);
                        }
                    }
                }

                if (journeysv4 != null) {
                    for (int i = 0; i < journeysv4.size(); i++) {
                        for (int j = 0; j < journeysv4.get(i).segments.size(); j++) {

                            JSONObject jofarray291 = new JSONObject();
                            String fareClass = "";
                            // This expects each segment to have at least one fare with a non-null
                            // productClass.
                            switch (journeysv4.get(i).segments.get(j).fares.get(0).productClass) {
                                case "EL":
                                    fareClass = "Economy";
                                    break;
                                case "EV":
                                    fareClass = "Premium Economy";
                                    break;
                                case "EE":
                                    fareClass = "Business";
                                    break;
                                case "BU":
                                    fareClass = "First";
                                    break;
                                default:
                                    fareClass = "";
                            }
                            jofarray291.put("origin_airport", journeysv4.get(i).segments.get(j).designator.origin);
                            jofarray291.put("destination_airport", journeysv4.get(i).segments.get(j).designator.destination);
                            jofarray291.put("departure_date_time", journeysv4.get(i).segments.get(j).designator.departure);
                            jofarray291.put("arrival_date_time", journeysv4.get(i).segments.get(j).designator.arrival);
                            jofarray291.put("flight_number", journeysv4.get(i).segments.get(j).identifier.identifier);
                            jofarray291.put("validating_carrier_code", journeysv4.get(i).segments.get(j).identifier.carrierCode);
                            // These fixed values match the modification branch.
                            jofarray291.put("fare_class", "Premium Economy");
                            jofarray291.put("fareBrand", "extra");

                            jorjarray_segments.put(jofarray291);

                        }
                    }
                }
                jofarray19.put("segments", jorjarray_segments);
                jofarray19.put("fareBrand", "extra");

                jorjarray_slices.put(jofarray19);

                jodgfar12.put("ancillaries", jorjarray_ancillaries);
                jodgfar12.put("currency", Utils.currency);
                jodgfar12.put("passenger_pricing", jorjarray_passenger_pricing);
                jodgfar12.put("passengers", jorjarray_passenger_passengerList);
                jodgfar12.put("slices", jorjarray_slices);


                // The total follows the same count rules as the pricing entries.
                String priceCount = Utils.showPrice(String.valueOf(priceTotalCost));
                if (priceCount.contains(",")) {
                    priceCount = priceCount.replace(",", "");
                    jodgfar12.put("total_price", priceCount);
                } else
                    jodgfar12.put("total_price", priceCount);

                jorjarray_itinerary.put(jodgfar12);
                jodgfar.put("itinerary", jorjarray_itinerary);
                // As in the other branch, jodgar stays empty if any step before this throws.
                jodgar.put("session", json_sessionv4);
                jodgar.put("dgfar", jodgfar);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The progress dialog is skipped for IROP flows. The request is sent either way.
        if (!isIrop)
            displayDialog(this);


        // The request is posted even if building failed and jodgar is empty or partial. The
        // response is returned to listener under the "FlightSummary" / "DGFAR_Api" tags.
        APIRequestResponse.Instance()
                .getJsonArrayResponse(endpoint, jodgar, "Post", this, listener, "FlightSummary", "DGFAR_Api");
    }



    /**
     * Builds the DGFAR fee request from the current booking and either posts it or falls back to
     * SellBundleFares(tripType). The branch is chosen by previousScrenn: the two modify-flight
     * screens read bookingData, and every other screen reads tripcellModelData. Both branches
     * build the same JSON shape: "addHTSFeeRequest" plus "dfarContract" holding offer_ids and an
     * itinerary.
     */
    private void callDGFARFeeToBooking() {

        String url = CONSTATNTS.DGFAR_FEETO_BOOKING;
        JSONObject json = new JSONObject();
        JSONObject addHTSFeeRequest = new JSONObject();
        JSONObject DFARContract = new JSONObject();
        JSONObject itinerary = new JSONObject();
        JSONArray ancillaries = new JSONArray();
        JSONArray offerIDs = new JSONArray();
        JSONObject passenger_pricing = new JSONObject();
        JSONObject passenger_count = new JSONObject();
        JSONArray passengerpricingarray = new JSONArray();
        JSONObject passengerobj = new JSONObject();
        JSONArray passengersarray = new JSONArray();
        JSONObject sliceobj = new JSONObject();
        JSONArray sliceobjarray = new JSONArray();
        JSONObject segmentobj = new JSONObject();
        JSONArray segmentsarray = new JSONArray();
        JSONObject itineraryobj = new JSONObject();
        JSONArray itineraryobjarray = new JSONArray();
        float totalamount = 0;
        // Premium of the selected HTS offer; stays empty when the request cannot be prepared
        String amount = "";
        // The modify screens take their data from the existing booking (bookingData). All other
        // screens use the trip response in tripcellModelData.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)|| "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            try {

                List<Booking.Passenger> bookingpassengers = bookingData.data.booking.passengers;
                List<Journeys> journeys = bookingData.data.booking.journeys;
                // This is the number of journeys in the booking. The INFT count below is divided
                // by it, so a size of zero throws ArithmeticException. The surrounding catch
                // absorbs that and leaves every infant sum at 0.
                int size = bookingData.data.booking.journeys.size();

                // Infant charges: the first Count INFT entries belong to the first journey, the rest to the second
                float firstJourneyinftChargesForTax = 0, twoJourneyInftCharges = 0, firstJourneyInftTaxes = 0, twoJourneyInftTaxes = 0;
                float groupSumFee = 0, j1j2inftfee = 0, firstJourneyPromo = 0, twoJourneyPromo = 0;
                int Count=0,Count2=0;
                // Infant charges arrive as one flat list covering all journeys. Position in the
                // list decides which journey a charge counts toward. Any exception here leaves the
                // sums at whatever they had reached, and the infant fare is still computed from
                // them below.
                try {
                    if(bookingData.data.booking.breakdown.passengerTotals.infant != null){
                        for(int inff = 0; inff< bookingData.data.booking.breakdown.passengerTotals.infant.charges.size();inff++){
                            if(bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).code.equalsIgnoreCase("INFT")){
                                Count= Count+1;
                            }

                        }
                        // Integer division turns the total INFT count into INFT entries per
                        // journey. For example, 4 INFT charges over 2 journeys gives 2, and 3 over
                        // 2 gives 1. This per-journey count also serves as the divisor for the
                        // per-infant fare.
                        Count = Count/size;
                        for(int inff = 0; inff< bookingData.data.booking.breakdown.passengerTotals.infant.charges.size();inff++){
                            if(bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).code!=null&&bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).code.equalsIgnoreCase("INFT")){
                                Count2=Count2+1;
                                // While no more than Count INFT entries have been seen, the charge
                                // belongs to the first journey. For example, with Count = 2 the
                                // third and fourth INFT entries go to the second journey.
                                if(Count2 <= Count){
                                    firstJourneyinftChargesForTax = firstJourneyinftChargesForTax + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }else{
                                    twoJourneyInftCharges = twoJourneyInftCharges + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }
                            } else if(bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).type!= null && !bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).code.equalsIgnoreCase("K3") && !bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).type.equalsIgnoreCase("PromotionDiscount")&& !bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).type.equalsIgnoreCase("7")){
                                if(Count2 <= Count){
                                    firstJourneyInftTaxes = firstJourneyInftTaxes + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }else{
                                    twoJourneyInftTaxes = twoJourneyInftTaxes + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }
                            }else if(bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).type!= null && bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).code.equalsIgnoreCase("K3")) {
                                if(Count2 <= Count){
                                    groupSumFee = groupSumFee + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }else{
                                    j1j2inftfee = j1j2inftfee + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }
                            } else if (bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).type!= null && bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).code.equalsIgnoreCase("PromotionDiscount")&&(Utils.tokenRoleCode ==null||Utils.tokenRoleCode.isEmpty()||!Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                                if(Count2 <= Count){
                                    firstJourneyPromo = firstJourneyPromo +  bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }else{
                                    twoJourneyPromo = twoJourneyPromo + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(inff).amount;
                                }


                            }

                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // Per-infant fare: the sum of both journeys' charges and taxes minus promotions,
                // divided by Count. For example, charges 20 + 10 and taxes 5 + 5 with Count 1 give
                // 40. A total of zero or below yields 0.
                float infantFare;
                try{
                    float infantotal;
                    // The second-journey sums take part only when the booking has more than one
                    // journey.
                    if(bookingData.data.booking.journeys.size()>1){

                        infantotal = firstJourneyinftChargesForTax+firstJourneyInftTaxes+groupSumFee-firstJourneyPromo+(twoJourneyInftCharges+twoJourneyInftTaxes+j1j2inftfee-twoJourneyPromo);
                    }else {

                        infantotal = firstJourneyinftChargesForTax+firstJourneyInftTaxes+groupSumFee-firstJourneyPromo;
                    }


                    if (infantotal>0){
                        infantFare = infantotal/Count;
                    }else{
                        infantFare = 0;
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                    infantFare = 0;
                }

                // Adult and child fares add up every qualifying service charge across all
                // journeys, segments and fares, so each one is a whole-trip amount per passenger
                // type. Charges of type PromotionDiscount, Discount, "7" and "1" are excluded.
                float AdultFare = 0, ChildFare = 0;
                if (journeys != null) {
                    try{
                        for (Journeys journey : journeys) {
                            for (Journeys.segments segment : journey.segments) {
                                for (Journeys.fares fare : segment.fares) {
                                    for (Journeys.passengerFares fares1 : fare.passengerFares) {
                                        if (fares1.passengerType.equalsIgnoreCase("ADT")) {
                                            if (fares1.serviceCharges.size() > 0) {
                                                for (Journeys.serviceCharges charges : fares1.serviceCharges) {
                                                    if (charges.type != null && !charges.type.isEmpty() && charges.amount != null && !charges.amount.isEmpty() &&
                                                            !charges.type.equalsIgnoreCase("PromotionDiscount")&&!charges.type.equalsIgnoreCase("Discount")&&!charges.type.equalsIgnoreCase("7")&&!charges.type.equalsIgnoreCase("1")) {
                                                        // The amount is a string in this model. A
                                                        // non-numeric value throws, and the catch keeps the
                                                        // partial total reached so far.
                                                        AdultFare += Float.valueOf(charges.amount);
                                                    }
                                                }
                                            }
                                        }else if (fares1.passengerType.equalsIgnoreCase("CHD")) {
                                            for (Journeys.serviceCharges charges : fares1.serviceCharges) {
                                                if (charges.type != null && !charges.type.isEmpty() && charges.amount != null && !charges.amount.isEmpty() &&
                                                        !charges.type.equalsIgnoreCase("PromotionDiscount")&&!charges.type.equalsIgnoreCase("Discount")&&!charges.type.equalsIgnoreCase("7")&&!charges.type.equalsIgnoreCase("1")) {
                                                    ChildFare += Float.valueOf(charges.amount);
                                                }
                                            }
                                        }else if (fares1.passengerType.equalsIgnoreCase("OTS")) {
                                            // OTS charges are parsed but not added to any total
                                            for (Journeys.serviceCharges charges : fares1.serviceCharges) {
                                                if (charges.type != null && !charges.type.isEmpty() && charges.amount != null && !charges.amount.isEmpty() &&
                                                        !charges.type.equalsIgnoreCase("PromotionDiscount")&&!charges.type.equalsIgnoreCase("Discount")&&!charges.type.equalsIgnoreCase("7")&&!charges.type.equalsIgnoreCase("1")) {
                                                    Float.valueOf(charges.amount).floatValue();
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }


                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }

                // The offer id and premium come from the stored HTS selection JSON at data.offer.
                // If parsing fails, amount is cleared, which skips the fee call at the end.
                String DGFAROfferId="";
                if(htsOptionSelectedStoredData !=null && !htsOptionSelectedStoredData.isEmpty()){
                    try{
                        JSONObject jsonObject = new JSONObject(htsOptionSelectedStoredData).getJSONObject("data").getJSONObject("offer");
                        DGFAROfferId = jsonObject.getString("offerId");
                        amount = jsonObject.getString("premium");
                    }catch (Exception ex){
                        ex.printStackTrace();
                        amount = "";
                    }
                }
                String FlightReference;
                // The legs value is the flight reference of the first leg of the first segment of
                // the first journey, or an empty string when any level is missing.
                try{
                    if(journeys != null && journeys.size()>0 && journeys.get(0).segments != null &&journeys.get(0).segments.size()>0&&journeys.get(0).segments.get(0).legsArray != null && journeys.get(0).segments.get(0).legsArray.size() >0&&
                            journeys.get(0).segments.get(0).legsArray.get(0).flightReference != null && !journeys.get(0).segments.get(0).legsArray.get(0).flightReference.isEmpty()){
                        FlightReference = journeys.get(0).segments.get(0).legsArray.get(0).flightReference;
                    }else {
                        FlightReference = "";
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    FlightReference = "";
                }
                // The HTS request uses the first passenger's key and the first journey's origin.
                // An empty list throws here, and the catch leaves json only partly filled.
                try {
                    addHTSFeeRequest.put("quoteAmount", amount);
                    addHTSFeeRequest.put("currency", Utils.currency);
                    addHTSFeeRequest.put("passengerKey",bookingpassengers.get(0).value.passengerKey);
                    addHTSFeeRequest.put("origin",journeys.get(0).designator.origin);
                    addHTSFeeRequest.put("legs", FlightReference);
                    addHTSFeeRequest.put("offerId", DGFAROfferId);
                    offerIDs.put(DGFAROfferId);

                    // When unaccompanied minors are present, their count replaces the adult count
                    // but is still sent as type "adult" at the adult fare.
                    if(adultCount >0|| unaccompaniedminorcount>0){
                        // showPrice output may contain grouping commas, which are removed before
                        // sending. For example, "1,234.50" becomes "1234.50".
                        String indiprice = Utils.showPrice(String.valueOf(AdultFare));
                        String indiprice2 = "";
                        if (indiprice.contains(",")) {
                            indiprice2 = indiprice.replace(",", "");
                            passenger_pricing.put("individual_price", indiprice2);
                        } else {
                            passenger_pricing.put("individual_price", indiprice);
                        }
                        if(unaccompaniedminorcount >0){
                            passenger_count.put("count", unaccompaniedminorcount);

                        }else{
                            passenger_count.put("count", adultCount);
                        }

                        passenger_count.put("type", "adult");
                        passenger_pricing.put("passenger_count", passenger_count);
                        passengerpricingarray.put(passenger_pricing);
                        // The running total is fare times head count per type, and it uses the
                        // same count that was reported just above.
                        if(unaccompaniedminorcount >0){
                            totalamount = totalamount + (AdultFare*unaccompaniedminorcount);

                        }else{
                            totalamount = totalamount + (AdultFare*adultCount);
                        }


                    }
                    // The child entry is added only when childCount is positive. Its total is
                    // ChildFare times childCount.
                    if (childCount>0){
                        JSONObject passenger_pricing2 = new JSONObject();
                        JSONObject passenger_count2 = new JSONObject();
                        String indiprice2 = Utils.showPrice(String.valueOf(ChildFare));
                        String indiprice3 = "";
                        if (indiprice2.contains(",")) {
                            indiprice3 = indiprice2.replace(",", "");
                            passenger_pricing2.put("individual_price", indiprice3);
                        } else {
                            passenger_pricing2.put("individual_price", indiprice2);
                        }
                        passenger_count2.put("count", childCount);
                        passenger_count2.put("type", "child");
                        passenger_pricing2.put("passenger_count", passenger_count2);
                        passengerpricingarray.put(passenger_pricing2);
                        totalamount = totalamount + (ChildFare*childCount);
                    }

                    // The infant entry uses the per-infant fare derived from the breakdown, with
                    // type "LapInfant".
                    if(infantCount>0){
                        JSONObject passenger_pricing2 = new JSONObject();
                        JSONObject passenger_count2 = new JSONObject();
                        String indiprice2 = Utils.showPrice(String.valueOf(infantFare));
                        String indiprice3 = "";
                        if (indiprice2.contains(",")) {
                            indiprice3 = indiprice2.replace(",", "");
                            passenger_pricing2.put("individual_price", indiprice3);
                        } else {
                            passenger_pricing2.put("individual_price", indiprice2);
                        }
                        passenger_count2.put("count", infantCount);
                        passenger_count2.put("type", "LapInfant");
                        passenger_pricing2.put("passenger_count", passenger_count2);
                        passengerpricingarray.put(passenger_pricing2);
                        totalamount = totalamount + (infantFare*infantCount);
                    }
                    // Each passenger is listed with its key. Type codes other than ADT, CHD and
                    // INF are left out of the passengers array.
                    if (bookingpassengers != null) {
                        for (int i = 0; i < bookingpassengers.size(); i++) {
                            JSONObject obj2 = new JSONObject();
                            if(bookingpassengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("ADT")){
                                obj2.put("passenger_reference", bookingpassengers.get(i).value.passengerKey);
                                obj2.put("passenger_type", "adult");
                                passengersarray.put(obj2);
                            }else if(bookingpassengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("CHD")){
                                obj2.put("passenger_reference", bookingpassengers.get(i).value.passengerKey);
                                obj2.put("passenger_type", "child");
                                passengersarray.put(obj2);
                            }else if(bookingpassengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("INF")){
                                obj2.put("passenger_reference", bookingpassengers.get(i).value.passengerKey);
                                obj2.put("passenger_type", "LapInfant");
                                passengersarray.put(obj2);
                            }}}

                    // All segments of all journeys go into one slice, each labelled "Premium
                    // Economy" with fareBrand "extra". The first fare of each segment must exist
                    // for the product-class read.
                    if (journeys != null) {
                        for (int i = 0; i < journeys.size(); i++) {
                            for (int j = 0; j < journeys.get(i).segments.size(); j++) {
                                JSONObject obj2 = new JSONObject();
                                // The product class is read but does not change the segment entry
                                switch (journeys.get(i).segments.get(j).fares.get(0).productClass){
                                    case "EL":
                                        break;
                                    case "EV":
                                        break;
                                    case "EE":
                                        break;
                                    case "BU":
                                        break;


                                }
                                obj2.put("origin_airport", journeys.get(i).segments.get(j).designator.origin);
                                obj2.put("destination_airport", journeys.get(i).segments.get(j).designator.destination);
                                obj2.put("departure_date_time", journeys.get(i).segments.get(j).designator.departure);
                                obj2.put("arrival_date_time", journeys.get(i).segments.get(j).designator.arrival);
                                obj2.put("flight_number", journeys.get(i).segments.get(j).identifier.identifier);
                                obj2.put("validating_carrier_code", journeys.get(i).segments.get(j).identifier.carrierCode);
                                obj2.put("fare_class", "Premium Economy");
                                obj2.put("fareBrand", "extra");
                                segmentsarray.put(obj2);
                            }
                        }
                    }
                    sliceobj.put("segments", segmentsarray);
                    sliceobj.put("fareBrand", "extra");
                    sliceobjarray.put(sliceobj);
                    itineraryobj.put("ancillaries", ancillaries);
                    itineraryobj.put("currency", Utils.currency);
                    itineraryobj.put("passenger_pricing", passengerpricingarray);
                    itineraryobj.put("passengers", passengersarray);
                    itineraryobj.put("slices", sliceobjarray);
                    // The total price gets the same comma stripping as the individual prices. For
                    // example, 2 adults at 150.5 plus 1 infant at 40 gives 341.
                    String totalamt = Utils.showPrice(String.valueOf(totalamount));
                    String totalamt2 = "";
                    if (totalamt.contains(",")) {
                        totalamt2 = totalamt.replace(",", "");
                        itineraryobj.put("total_price", totalamt2);
                    } else {
                        itineraryobj.put("total_price", totalamt);
                    }
                    itineraryobjarray.put(itineraryobj);
                    DFARContract.put("offer_ids", offerIDs);
                    DFARContract.put("itinerary", itineraryobj);

                    // These keys are set last, so an exception anywhere earlier leaves json
                    // without them.
                    json.put("addHTSFeeRequest", addHTSFeeRequest);
                    json.put("dfarContract", DFARContract);

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        else{

            try {
                // The trip-response branch mirrors the booking branch above, reading the TripAddv4
                // model instead.
                List<TripAddv4.Journey> journeys = tripcellModelData.data.trip.tripAddv4.journeys;
                List<TripAddv4.Passenger> tripAddv4Passenger = tripcellModelData.data.trip.tripAddv4.passengers;
                // As in the booking branch, dividing by zero journeys is caught and leaves the
                // infant sums at 0.
                int size = tripcellModelData.data.trip.tripAddv4.journeys.size();

                // Infant charges: the first Count INFT entries belong to the first journey, the rest to the second
                float firstJourneyTaxTotal =0,twoJourneyTaxTotal=0,firstJourneyInftTaxes=0,twoJourneyInftTaxes=0;
                float firstJourneyAHC = 0,twoJourneyAHC =0,firstJourneyPromo=0,twoJourneyPromo=0;
                int Count=0,Count2=0;
                try {
                    if(tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant != null){
                        for(int inff = 0; inff< tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.size();inff++){
                            // This cast assumes every breakdown entry is a Breakdown.Charges. A
                            // different element type throws and is caught below.
                            if(tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(inff).code.equalsIgnoreCase("INFT")){
                                Count= Count+1;
                            }

                        }
                        // This gives INFT entries per journey by integer division. For example, 6
                        // over 2 gives 3.
                        Count = Count/size;
                        for(int inff = 0; inff< tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.size();inff++){
                            Breakdown.Charges charge = tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(inff);
                            if(charge.code!=null&&charge.code.equalsIgnoreCase("INFT")){
                                Count2=Count2+1;
                                if(Count2 <= Count){
                                    firstJourneyTaxTotal = firstJourneyTaxTotal + charge.amount;
                                }else{
                                    twoJourneyTaxTotal = twoJourneyTaxTotal + charge.amount;
                                }
                            } else if(charge.type!= null && !charge.code.equalsIgnoreCase("K3") && !charge.type.equalsIgnoreCase("PromotionDiscount")&& !charge.type.equalsIgnoreCase("7")){
                                if(Count2 <= Count){
                                    firstJourneyInftTaxes = firstJourneyInftTaxes + charge.amount;
                                }else{
                                    twoJourneyInftTaxes = twoJourneyInftTaxes + charge.amount;
                                }
                            }else if(charge.type!= null && charge.code.equalsIgnoreCase("K3")) {
                                if(Count2 <= Count){
                                    firstJourneyAHC = firstJourneyAHC + charge.amount;
                                }else{
                                    twoJourneyAHC = twoJourneyAHC + charge.amount;
                                }
                            } else if (charge.type!= null && charge.code.equalsIgnoreCase("PromotionDiscount")&&(Utils.tokenRoleCode ==null||Utils.tokenRoleCode.isEmpty()||!Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                                if(Count2 <= Count){
                                    firstJourneyPromo = firstJourneyPromo + charge.amount;
                                }else{
                                    twoJourneyPromo = twoJourneyPromo + charge.amount;
                                }


                            }

                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                float Infant;
                try{
                    float infantTotal;
                    if(tripcellModelData.data.trip.tripAddv4.journeys.size()>1){

                        infantTotal = firstJourneyTaxTotal+firstJourneyInftTaxes+firstJourneyAHC-firstJourneyPromo+(twoJourneyTaxTotal+twoJourneyInftTaxes+twoJourneyAHC-twoJourneyPromo);
                    }else {

                        infantTotal = firstJourneyTaxTotal+firstJourneyInftTaxes+firstJourneyAHC-firstJourneyPromo;
                    }


                    // Positive totals are divided by the per-journey INFT count. Otherwise the
                    // infant fare is 0.
                    if (infantTotal>0){
                        Infant = infantTotal/Count;
                    }else{
                        Infant = 0;
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                    Infant = 0;
                }



                float AdultFare = 0, ChildFare = 0;
                if (journeys != null) {
                    try{
                        for (TripAddv4.Journey journey : journeys) {
                            for (TripAddv4.Segment segment : journey.segments) {
                                for (TripAddv4.Fare fare : segment.fares) {
                                    for (TripAddv4.PassengerFare passengerFare : fare.passengerFares) {
                                        if (passengerFare.passengerType.equalsIgnoreCase("ADT")) {
                                            if (passengerFare.serviceCharges.size() > 0) {
                                                for (TripAddv4.ServiceCharge charge : passengerFare.serviceCharges) {
                                                    // Here amount is numeric, and only strictly positive
                                                    // charges are summed, so zero and negative entries
                                                    // never reduce the fare.
                                                    if (charge.type != null &&!charge.type.isEmpty() && charge.amount > 0 &&
                                                            !charge.type.equalsIgnoreCase("PromotionDiscount")&&!charge.type.equalsIgnoreCase("Discount")&&!charge.type.equalsIgnoreCase("7")&&!charge.type.equalsIgnoreCase("1")) {
                                                        AdultFare += charge.amount;
                                                    }
                                                }
                                            }
                                        }else if (passengerFare.passengerType.equalsIgnoreCase("CHD")) {
                                            for (TripAddv4.ServiceCharge charge : passengerFare.serviceCharges) {
                                                if (charge.type != null &&!charge.type.isEmpty() && charge.amount > 0 &&
                                                        !charge.type.equalsIgnoreCase("PromotionDiscount")&&!charge.type.equalsIgnoreCase("Discount")&&!charge.type.equalsIgnoreCase("7")&&!charge.type.equalsIgnoreCase("1")) {
                                                    ChildFare += charge.amount;
                                                }
                                            }
                                        }else if (passengerFare.passengerType.equalsIgnoreCase("OTS")) {
                                            // OTS charges are read but not added to any total
                                            for (TripAddv4.ServiceCharge charge : passengerFare.serviceCharges) {
                                                if (charge.type != null &&!charge.type.isEmpty() && charge.amount > 0 &&
                                                        !charge.type.equalsIgnoreCase("PromotionDiscount")&&!charge.type.equalsIgnoreCase("Discount")&&!charge.type.equalsIgnoreCase("7")&&!charge.type.equalsIgnoreCase("1")) {
                                                    charge.amount.floatValue();
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }


                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }

                // The premium and offer id are read from the same stored selection as in the
                // booking branch.
                String DGFAROfferId="";
                if(htsOptionSelectedStoredData !=null && !htsOptionSelectedStoredData.isEmpty()){
                    try{
                        JSONObject jsonObject = new JSONObject(htsOptionSelectedStoredData).getJSONObject("data").getJSONObject("offer");
                        DGFAROfferId = jsonObject.getString("offerId");
                        amount = jsonObject.getString("premium");
                    }catch (Exception ex){
                        ex.printStackTrace();
                        amount = "";
                    }
                }
                String FlightReference;
                try{
                    if(journeys != null && journeys.size()>0 && journeys.get(0).segments != null &&journeys.get(0).segments.size()>0&&journeys.get(0).segments.get(0).legsArray != null && journeys.get(0).segments.get(0).legsArray.size() >0&&
                            journeys.get(0).segments.get(0).legsArray.get(0).flightReference != null && !journeys.get(0).segments.get(0).legsArray.get(0).flightReference.isEmpty()){
                        FlightReference = journeys.get(0).segments.get(0).legsArray.get(0).flightReference;
                    }else {
                        FlightReference = "";
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    FlightReference = "";
                }
                try {
                    addHTSFeeRequest.put("quoteAmount", amount);
                    addHTSFeeRequest.put("currency", Utils.currency);
                    // The first trip passenger and first journey are required. Empty lists throw
                    // and skip the rest of this request.
                    addHTSFeeRequest.put("passengerKey", tripAddv4Passenger.get(0).value.passengerKey);
                    addHTSFeeRequest.put("origin", journeys.get(0).designator.origin);
                    addHTSFeeRequest.put("legs", FlightReference);
                    addHTSFeeRequest.put("offerId", DGFAROfferId);
                    offerIDs.put(DGFAROfferId);


                    // Minors take the place of adults in both count and total, as in the booking
                    // branch.
                    if(adultCount >0|| unaccompaniedminorcount>0){

                        String indiprice = Utils.showPrice(String.valueOf(AdultFare));
                        String indiprice2 = "";
                        if (indiprice.contains(",")) {
                            indiprice2 = indiprice.replace(",", "");
                            passenger_pricing.put("individual_price", indiprice2);
                        } else {
                            passenger_pricing.put("individual_price", indiprice);
                        }

                        if(unaccompaniedminorcount >0){
                            passenger_count.put("count", unaccompaniedminorcount);

                        }else{
                            passenger_count.put("count", adultCount);
                        }

                        passenger_count.put("type", "adult");
                        passenger_pricing.put("passenger_count", passenger_count);
                        passengerpricingarray.put(passenger_pricing);
                        if(unaccompaniedminorcount >0){
                            totalamount = totalamount + (AdultFare*unaccompaniedminorcount);

                        }else{
                            totalamount = totalamount + (AdultFare*adultCount);
                        }


                    }
                    if (childCount>0){
                        JSONObject passenger_pricing2 = new JSONObject();
                        JSONObject passenger_count2 = new JSONObject();
                        String indiprice2 = Utils.showPrice(String.valueOf(ChildFare));
                        String indiprice3 = "";
                        if (indiprice2.contains(",")) {
                            indiprice3 = indiprice2.replace(",", "");
                            passenger_pricing2.put("individual_price", indiprice3);
                        } else {
                            passenger_pricing2.put("individual_price", indiprice2);
                        }
                        passenger_count2.put("count", childCount);
                        passenger_count2.put("type", "child");
                        passenger_pricing2.put("passenger_count", passenger_count2);
                        passengerpricingarray.put(passenger_pricing2);
                        totalamount = totalamount + (ChildFare*childCount);
                    }

                    if(infantCount>0){
                        JSONObject passenger_pricing2 = new JSONObject();
                        JSONObject passenger_count2 = new JSONObject();
                        String indiprice2 = Utils.showPrice(String.valueOf(Infant));
                        String indiprice3 = "";
                        if (indiprice2.contains(",")) {
                            indiprice3 = indiprice2.replace(",", "");
                            passenger_pricing2.put("individual_price", indiprice3);
                        } else {
                            passenger_pricing2.put("individual_price", indiprice2);
                        }
                        passenger_count2.put("count", infantCount);
                        passenger_count2.put("type", "LapInfant");
                        passenger_pricing2.put("passenger_count", passenger_count2);
                        passengerpricingarray.put(passenger_pricing2);
                        totalamount = totalamount + (Infant*infantCount);
                    }
                    if (tripAddv4Passenger != null) {
                        for (int i = 0; i < tripAddv4Passenger.size(); i++) {
                            JSONObject obj2 = new JSONObject();
                            if(tripAddv4Passenger.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("ADT")){
                                obj2.put("passenger_reference", tripAddv4Passenger.get(i).value.passengerKey);
                                obj2.put("passenger_type", "adult");
                                passengersarray.put(obj2);
                            }else if(tripAddv4Passenger.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("CHD")){
                                obj2.put("passenger_reference", tripAddv4Passenger.get(i).value.passengerKey);
                                obj2.put("passenger_type", "child");
                                passengersarray.put(obj2);
                            }else if(tripAddv4Passenger.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("INF")){
                                obj2.put("passenger_reference", tripAddv4Passenger.get(i).value.passengerKey);
                                obj2.put("passenger_type", "LapInfant");
                                passengersarray.put(obj2);
                            }}}

                    if (journeys != null) {
                        for (int i = 0; i < journeys.size(); i++) {

                            for (int j = 0; j < journeys.get(i).segments.size(); j++) {
                                JSONObject obj2 = new JSONObject();
                                // The product class is read but does not change the segment entry
                                switch (journeys.get(i).segments.get(j).fares.get(0).productClass){
                                    case "EL":
                                        break;
                                    case "EV":
                                        break;
                                    case "EE":
                                        break;
                                    case "BU":
                                        break;


                                }
                                obj2.put("origin_airport", journeys.get(i).segments.get(j).designator.origin);
                                obj2.put("destination_airport", journeys.get(i).segments.get(j).designator.destination);
                                obj2.put("departure_date_time", journeys.get(i).segments.get(j).designator.departure);
                                obj2.put("arrival_date_time", journeys.get(i).segments.get(j).designator.arrival);
                                obj2.put("flight_number", journeys.get(i).segments.get(j).identifier.identifier);
                                obj2.put("validating_carrier_code", journeys.get(i).segments.get(j).identifier.carrierCode);
                                obj2.put("fare_class", "Premium Economy");
                                obj2.put("fareBrand", "extra");
                                segmentsarray.put(obj2);
                            }
                        }
                    }
                    sliceobj.put("segments", segmentsarray);
                    sliceobj.put("fareBrand", "extra");
                    sliceobjarray.put(sliceobj);
                    itineraryobj.put("ancillaries", ancillaries);
                    itineraryobj.put("currency", Utils.currency);
                    itineraryobj.put("passenger_pricing", passengerpricingarray);
                    itineraryobj.put("passengers", passengersarray);
                    itineraryobj.put("slices", sliceobjarray);
                    // The total is the sum of fare times count for each type, with commas
                    // stripped.
                    String totalamt = Utils.showPrice(String.valueOf(totalamount));
                    String totalamt2 = "";
                    if (totalamt.contains(",")) {
                        totalamt2 = totalamt.replace(",", "");
                        itineraryobj.put("total_price", totalamt2);
                    } else {
                        itineraryobj.put("total_price", totalamt);
                    }
                    itineraryobjarray.put(itineraryobj);
                    DFARContract.put("offer_ids", offerIDs);
                    DFARContract.put("itinerary", itineraryobj);

                    json.put("addHTSFeeRequest", addHTSFeeRequest);
                    json.put("dfarContract", DFARContract);

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        // A non-empty premium triggers the fee post. Otherwise bundle fares are sold directly. The
        // request is still sent even if building json failed partway.
        if (amount!= null && !amount.isEmpty()) {
            // The progress dialog is shown only outside the IROP flow.
            if(!isIrop){
                displayDialog(this);
            }
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, json, "Post", FlightSummaryActivity.this, listener, "FlightSummary", "DGFAR_FeeToBooking_Api");
        }
        else{
            SellBundleFares(tripType);
        }



    }




    /**
     * Builds the travel-extras rows from the booking breakdown. hashMap1 is a field and is never
     * cleared here, so calling this twice adds every amount again and doubles the rows;
     * saversClubSsrsTravelTypes later reads the same map.
     */
    private void setTravelTypes() {

        travelTypes.removeAllViews();
        float total = 0;

        // Folds each special-service charge into one row per category, keyed by the localized
        // label. The else-if order decides the category: a code that is both a meal and contains
        // "LOUN" is counted as a meal, and any code containing "PFL" is taken before the VIV
        // checks.
        if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {


            for (Breakdown.Charges object : bookingData.data.booking.breakdown.passengerTotals.specialServices.charges) {


                if (!Utils.getMealsNameEng(this, object.code).isEmpty()) {
                    float totalVal = hashMap1.get(getString(R.string.mealstext)) == null ? 0 : hashMap1.get(getString(R.string.mealstext));
                    hashMap1.put(getString(R.string.mealstext), totalVal + object.amount);
                } else if (object.code.contains("LOUN")) {
                    float totalVal = hashMap1.get(getString(R.string.lounge)) == null ? 0 : hashMap1.get(getString(R.string.lounge));
                    hashMap1.put(getString(R.string.lounge), totalVal + object.amount);
                } else if (object.code.contains("PRRT")) {
                    float totalVal = hashMap1.get(getString(R.string.priority_service)) == null ? 0 : hashMap1.get(getString(R.string.priority_service));
                    hashMap1.put(getString(R.string.priority_service), totalVal + object.amount);
                } else if (Utils.isSsrBaggageOrNot(object.code)) {
                    float totalVal = hashMap1.get(getString(R.string.baggage)) == null ? 0 : hashMap1.get(getString(R.string.baggage));
                    hashMap1.put(getString(R.string.baggage), totalVal + object.amount);
                } else if (object.code.equalsIgnoreCase("CB07")) {
                    float totalVal = hashMap1.get(getString(R.string.extra_handBaggage_text)) == null ? 0 : hashMap1.get(getString(R.string.extra_handBaggage_text));
                    hashMap1.put(getString(R.string.extra_handBaggage_text), totalVal + object.amount);
                } else if (object.code.equalsIgnoreCase("XBPT")) {
                    float totalVal = hashMap1.get(getString(R.string.crossAirLineBaggage)) == null ? 0 : hashMap1.get(getString(R.string.crossAirLineBaggage));
                    hashMap1.put(getString(R.string.crossAirLineBaggage), totalVal + object.amount);
                } else if (object.code.contains("PFL")) {

                    float totalVal = hashMap1.get(getString(R.string.pflytext2)) == null ? 0 : hashMap1.get(getString(R.string.pflytext2));
                    // Negative amounts are turned positive and written back into the booking
                    // model, so later readers of object.amount see the flipped sign. Example: a
                    // charge of -5 adds 5 to the row.
                    if (object.amount < 0) {
                        object.amount = -object.amount;
                    }
                    hashMap1.put(getString(R.string.pflytext2), totalVal + object.amount);
                } else if (object.code.contains("VIVA") || object.code.contains("VIV1") || object.code.contains("VIV2") || object.code.contains("VIVC")) {
                    float totalVal = hashMap1.get(getString(R.string.vivlounge)) == null ? 0 : hashMap1.get(getString(R.string.vivlounge));
                    if (object.amount < 0) {
                        object.amount = -object.amount;
                    }
                    hashMap1.put(getString(R.string.vivlounge), totalVal + object.amount);

                } else if (!Utils.getDutyFreeNameEng(this, object.code).isEmpty()) {
                    float totalVal = hashMap1.get(getString(R.string.Duty_free)) == null ? 0 : hashMap1.get(getString(R.string.Duty_free));
                    hashMap1.put(getString(R.string.Duty_free), totalVal + object.amount);
                }
            }
        }




        // Services use their own code list; "PFL" codes here are split into pflytext1 (PCAR/PFLY)
        // and pflytext2 (PFCI), and PFCI shares the pflytext2 row with special-service PFL
        // charges, so both sources are summed into it.
        if (bookingData.data.booking.breakdown.passengerTotals.services != null) {


            for (Breakdown.Charges object : bookingData.data.booking.breakdown.passengerTotals.services.charges) {

                if (object.code.contains("PCAR") || object.code.contains("PFLY")) {

                    float totalVal = hashMap1.get(getString(R.string.pflytext1)) == null ? 0 : hashMap1.get(getString(R.string.pflytext1));
                    if (object.amount < 0) {
                        object.amount = -object.amount;
                    }
                    hashMap1.put(getString(R.string.pflytext1), totalVal + object.amount);

                } else if (object.code.contains("PFCI")) {

                    float totalVal = hashMap1.get(getString(R.string.pflytext2)) == null ? 0 : hashMap1.get(getString(R.string.pflytext2));
                    if (object.amount < 0) {
                        object.amount = -object.amount;
                    }
                    hashMap1.put(getString(R.string.pflytext2), totalVal + object.amount);

                } else if (object.code.contains("MINS")) {
                    float totalVal = hashMap1.get(getString(R.string.insurance)) == null ? 0 : hashMap1.get(getString(R.string.insurance));
                    if (object.amount < 0) {
                        object.amount = -object.amount;
                    }
                    hashMap1.put(getString(R.string.insurance), totalVal + object.amount);
                } else if (object.code.contains("VIVA") || object.code.contains("VIV1") || object.code.contains("VIV2") || object.code.contains("VIVC")) {
                    float totalVal = hashMap1.get(getString(R.string.vivlounge)) == null ? 0 : hashMap1.get(getString(R.string.vivlounge));
                    if (object.amount < 0) {
                        object.amount = -object.amount;
                    }
                    hashMap1.put(getString(R.string.vivlounge), totalVal + object.amount);

                }
            }
        }

        if (bookingData.data.booking.breakdown.passengerTotals.seat != null) {
            // A zero seat total still gets a row unless a bundle package is selected, so bundled
            // free seats are hidden. put replaces rather than adds, so the seat row always equals
            // the breakdown total.
            if (bookingData.data.booking.breakdown.passengerTotals.seat.total > 0 || !SingeltonClass.Instance().isBundlePackageSectionSelected())
                hashMap1.put(getString(R.string.seat), bookingData.data.booking.breakdown.passengerTotals.seat.total);



            // On modify-flight screens, zero-priced seat charges for a "WWWC" token whose savers
            // club acting role is also "WWWC" go through gettingTheSsrsStrikeAmount against
            // hashMap1, the display map itself.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                for (int j = 0; j < bookingData.data.booking.breakdown.passengerTotals.seat.charges.size(); j++) {
                    if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")
                            && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null &&
                            !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()
                            && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC") && bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(j).amount == 0) {


                        gettingTheSsrsStrikeAmount(hashMap1, bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(j).code, bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(j).amount, R.string.seat);

                    }
                }
            }
        }


        // HashMap gives no order, so the rows may appear in any order between runs.
        for (Map.Entry<String, Float> entry : hashMap1.entrySet()) {
            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View childView = li.inflate(R.layout.fare_item_layout, null);
            TextView fareType = (TextView) childView.findViewById(R.id.fare_type);
            TextView fareAmount = (TextView) childView.findViewById(R.id.fare_amount);
            fareType.setTypeface(AppController.mediumFont);
            fareAmount.setTypeface(AppController.mediumFont);
            fareType.setText("" + entry.getKey());
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
            travelTypes.addView(childView);

        }


        // The footer total comes from the breakdown totals, not from the rows, so it need not
        // match their sum: rows hold flipped negatives, and charges matching no category are left
        // out of the rows but still counted here.
        if (bookingData.data.booking.breakdown.passengerTotals.specialServices != null) {
            total = bookingData.data.booking.breakdown.passengerTotals.specialServices.total;
        }

        if (bookingData.data.booking.breakdown.passengerTotals.services != null) {
            total += bookingData.data.booking.breakdown.passengerTotals.services.total;
        }

        if (bookingData.data.booking.breakdown.passengerTotals.seat != null) {
            total += bookingData.data.booking.breakdown.passengerTotals.seat.total;
        }

        travelExtraTotal.setText(Utils.currency + " " + Utils.showPrice(total + ""));

    }


    /**
     * Shows the savers club view: hashMap1 rows with a struck-through price where
     * ssrStrikeDataList holds a non-zero saving for the same label. It expects setTravelTypes to
     * have filled hashMap1 first, since only that map's rows are drawn.
     */
    private void saversClubSsrsTravelTypes() {

        // Any exception, such as a null ssrCode or an unparsable total, is only logged and stops
        // the rest of the layout, which can leave travelTypes emptied or half-filled.
        try {

            HashMap<String, Float> hashMap = new HashMap<String, Float>();
            travelTypes.removeAllViews();

            if (ssrStrikeDataList != null) {

                for (int i = 0; i < ssrStrikeDataList.size(); i++) {


                    // total is read as a double and narrowed to float to match the map values.
                    float pricing = Double.valueOf(ssrStrikeDataList.get(i).total).floatValue();

                    // This mirrors the branch order of setTravelTypes so a strike amount lands
                    // under the same label as its charge. The final VIVA/VIV1/VIV2/VIVC branch can
                    // never be reached, because the same test is made earlier.
                    if (!Utils.getMealsNameEng(this, ssrStrikeDataList.get(i).ssrCode).isEmpty()) {
                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.mealstext);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("LOUN")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.lounge);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PRRT")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.priority_service);
                    } else if (Utils.isSsrBaggageOrNot(ssrStrikeDataList.get(i).ssrCode)) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.baggage);
                    } else if (ssrStrikeDataList.get(i).ssrCode.equalsIgnoreCase("CB07")) {


                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.extra_handBaggage_text);
                    } else if (ssrStrikeDataList.get(i).ssrCode.equalsIgnoreCase("XBPT")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.crossAirLineBaggage);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PFL")) {


                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.pflytext2);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("VIVA") || ssrStrikeDataList.get(i).ssrCode.contains("VIV1") || ssrStrikeDataList.get(i).ssrCode.contains("VIV2") || ssrStrikeDataList.get(i).ssrCode.contains("VIVC")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.vivlounge);
                    } else if (!Utils.getDutyFreeNameEng(this, ssrStrikeDataList.get(i).ssrCode).isEmpty()) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.Duty_free);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PCAR") || ssrStrikeDataList.get(i).ssrCode.contains("PFLY")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.pflytext1);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PFCI")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.pflytext2);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("MINS")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.insurance);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("VIVA") || ssrStrikeDataList.get(i).ssrCode.contains("VIV1") || ssrStrikeDataList.get(i).ssrCode.contains("VIV2") || ssrStrikeDataList.get(i).ssrCode.contains("VIVC")) {

                        gettingTheSsrsStrikeAmount(hashMap, ssrStrikeDataList.get(i).ssrCode, pricing, R.string.vivlounge);
                    }
                }


                Set<Map.Entry<String, Float>> set = hashMap1.entrySet();

                Set<Map.Entry<String, Float>> set1 = hashMap.entrySet();
                double totalStrikeAmount = 0;
                // Iterator for displaying the key/value pairs
                Iterator<Map.Entry<String, Float>> iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Float> entry = iterator.next();
                        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View childView = li.inflate(R.layout.fare_item_layout, null);
                        TextView fareType = (TextView) childView.findViewById(R.id.fare_type);
                        TextView fareAmount = (TextView) childView.findViewById(R.id.fare_amount);
                        LinearLayout linearLayout = (LinearLayout) childView.findViewById(R.id.savers_club_discount_layout);
                        TextView saverClubStrikeAmount = (TextView) childView.findViewById(R.id.saver_club_strike_amount);
                        ImageView saversClubImage = (ImageView) childView.findViewById(R.id.saversClubImage);
                        ImageView onlySaversClubImage = (ImageView) childView.findViewById(R.id.only_saversClubImage_view);
                        fareType.setTypeface(AppController.mediumFont);
                        fareAmount.setTypeface(AppController.mediumFont);

                        try {
                            // Looks for the strike entry with the row's label. Each non-matching
                            // entry before it hides the discount layout, so the result depends on
                            // the last entry checked or on the matching one.
                            for (Map.Entry<String, Float> entryStrike : set1) {

                                if (entryStrike.getKey().equals(entry.getKey())) {
                                    String strikeAmount = entryStrike.getValue().toString();

                                    // Strings come from Float.toString, so a zero saving reads
                                    // exactly "0.0"; such a row shows only the savers club badge.
                                    if (strikeAmount != null && !strikeAmount.equalsIgnoreCase("0.0")) {
                                        linearLayout.setVisibility(View.VISIBLE);
                                        String amount = entry.getValue().toString();
                                        String strikeAmt = entryStrike.getValue().toString();
                                        double originalPrice = Double.parseDouble(amount);
                                        double strikePrice = Double.parseDouble(strikeAmt);
                                        // Only rows with a non-zero saving add to
                                        // totalStrikeAmount, which drives the struck-through grand
                                        // total below.
                                        totalStrikeAmount = totalStrikeAmount + strikePrice;


                                        saverClubStrikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        // The struck-through price is the paid amount plus the
                                        // saving. Example: paid 3.0 with saving 2.0 shows 5.0
                                        // crossed out.
                                        saverClubStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(originalPrice + strikePrice)));

                                        break;

                                    } else if (strikeAmount.equalsIgnoreCase("0.0")) {
                                        linearLayout.setVisibility(View.GONE);
                                        onlySaversClubImage.setVisibility(View.VISIBLE);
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
                        fareType.setText("" + entry.getKey());
                        fareAmount.setText(Utils.currency + " " + Utils.showPrice(entry.getValue().toString()));
                        travelTypes.addView(childView);

                    }

                  total_strike_price_layout1.setVisibility(View.VISIBLE);
                  total_strike_price_layout2.setVisibility(View.VISIBLE);

                  saversClubImage1.setVisibility(View.VISIBLE);
                  saversClubImage.setVisibility(View.VISIBLE);

                  saversClubStrikeAmount1.setVisibility(View.VISIBLE);
                  saversClubStrikeAmount.setVisibility(View.VISIBLE);


                double totalMealsServices = 0;
                // balanceDue goes through String.valueOf so the same parse works whatever numeric
                // type the field has.
                double balaneDueAsPrice = Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.balanceDue));


                if (totalStrikeAmount > 0) {
                    if (totalStrikeAmount > 0) {
                        // Struck-through grand total = balance due + total savings + journey
                        // discount. Example: 40 due, 5 saved, 10 discount gives 55. The inner
                        // check repeats the outer one.
                        totalMealsServices = balaneDueAsPrice + totalStrikeAmount + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                        saversClubStrikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf((totalMealsServices))));
                        saversClubStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf((totalMealsServices))));
                    }
                } else {
                    // With no SSR savings, the struck total is just balance due plus the journey
                    // discount.
                    totalMealsServices = balaneDueAsPrice + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                    saversClubStrikeAmount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf((totalMealsServices))));
                    saversClubStrikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf((totalMealsServices))));
                }
            } else {

                // The else belongs to the null test on ssrStrikeDataList. That field starts as an
                // empty list, so this branch runs only if the field is set to null somewhere else.
                total_strike_price_layout1.setVisibility(View.GONE);
                total_strike_price_layout2.setVisibility(View.GONE);

                saversClubImage.setVisibility(View.GONE);
                saversClubImage1.setVisibility(View.GONE);

                saversClubStrikeAmount.setVisibility(View.GONE);
                saversClubStrikeAmount1.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }





    private void getmobilecomments() {
        try {



            JSONObject js = new JSONObject();
            // The endpoint is the mobileComments base with "Complete" added; the body is an empty
            // JSON object and the reply goes to listener tagged "mobilecomments".
            String url = CONSTATNTS.mobileComments + "Complete";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, js, "Post", this, listener, "Flight Summary", "mobilecomments");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when opened from manage booking and the child returned code 2; the child's
        // "result" extra is forwarded unchanged (-1 if absent) and this screen closes too, so the
        // result travels back one more level. data is read without a null check, so a child must
        // always send an Intent with code 2.
        if (fromManageBook && resultCode == 2) {
            Intent intent = new Intent();
            int result = data.getIntExtra("result", -1);
            intent.putExtra("result", result); // pass down the result
            setResult(2, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }



    /**
     * Sends the payment with method and transaction code "CS" in the current Utils currency to the
     * refunds endpoint; the result comes back through listener tagged "addPayment". Errors while
     * building the JSON are only printed, and the dialog shown first is not closed here.
     */
    private void addPaymentToBooking(String paymentAmount, String parentPaymentKey) {
        displayDialog(FlightSummaryActivity.this);
        JSONObject dataObject = new JSONObject();
        try {
            JSONObject postDataObject = new JSONObject();
            postDataObject.put("paymentMethodCode", "CS");
            postDataObject.put("amount", paymentAmount);
            postDataObject.put("currencyCode", Utils.currency);
            postDataObject.put("accountTransactionCode", "CS");
            postDataObject.put("parentPaymentKey", parentPaymentKey);

            dataObject.put("request", postDataObject);

            String url = CONSTATNTS.BASE_URL + "/Booking/Payment/Refunds";

            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, dataObject, "Post", FlightSummaryActivity.this, listener, "paymentDetails", "addPayment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void commitBooking() {
        Utils.d("booking called", "");
        // The timestamp has minute precision, no seconds or zone, and uses the device's local
        // time.
        SimpleDateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        Date now = new Date();
        String isoDate = iso8601.format(now);
        JSONObject postDataObject = null;
        try {
            postDataObject = new JSONObject();
            postDataObject.put("type", "Default");
            postDataObject.put("text", "");
            postDataObject.put("createdDate", isoDate);
            postDataObject.put("receivedBy", "Android");
            postDataObject.put("restrictionOverride", false);
            postDataObject.put("notifyContacts", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even if building the JSON failed partway, so a partly filled object can be
        // posted; the reply is tagged "PaymentDetailsCommit".
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, postDataObject, "Post", FlightSummaryActivity.this, listener, "ModifyFlight", "PaymentDetailsCommit");
    }

    private void setModifyData(MealsModel mealsModel) {
        try {
            farestest = new ArrayList<Fares>();
            Fares fare = null;
            if (mealsModel.data.booking.journeys != null) {
                for (Journeys journeys : mealsModel.data.booking.journeys) {
                    for (Journeys.segments segments : journeys.segments) {
                        for (Journeys.fares fares : segments.fares) {
                            for (Journeys.passengerFares passengerFares : fares.passengerFares) {
                                for (Journeys.serviceCharges serviceCharges : passengerFares.serviceCharges) {
                                    fare = new Fares();
                                    if (passengerFares.passengerType.equalsIgnoreCase("ADT")) {
                                        // Every service charge is multiplied by the passenger
                                        // count for its type, so charges are treated as
                                        // per-passenger; any type other than "ADT" is priced with
                                        // the child count. Example: amount "12.5" with 3 adults
                                        // gives 37.5.
                                        fare.amount = Float.parseFloat(serviceCharges.amount) * Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Adult"));
                                    } else {
                                        fare.amount = Float.parseFloat(serviceCharges.amount) * Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Child"));
                                    }
                                    fare.code = serviceCharges.code;
                                    farestest.add(fare);
                                }
                            }
                        }
                    }
                }
                if (mealsModel.data.booking.breakdown != null && mealsModel.data.booking.breakdown.passengers != null) {
                    for (Breakdown.Passenger passengerFare : mealsModel.data.booking.breakdown.passengers) {
                        // Infant charges come from the breakdown rather than the journeys, are
                        // added unscaled, and their code is turned into a string, so a null code
                        // becomes the key "null" instead of falling into base fare.
                        if (passengerFare.value.infant != null && passengerFare.value.infant.charges != null && passengerFare.value.infant.charges.size() > 0) {
                            for (Breakdown.Charges serviceCharges : passengerFare.value.infant.charges) {
                                fare = new Fares();
                                fare.amount = serviceCharges.amount;
                                fare.code = "" + serviceCharges.code;
                                farestest.add(fare);
                            }
                        }
                    }
                }
                // Sum the amounts per charge code; charges without a code count as base fare
                Iterator<Fares> itr = farestest.iterator();
                hashMap = new HashMap<String, Float>();
                while (itr.hasNext()) {
                    fare = itr.next();
                    String refrenc = "";
                    if (fare.code != null) {
                        refrenc = fare.code;
                    }

                    // For each fare the whole list is scanned again, so the work is quadratic in
                    // the number of charges; each matching code is summed and written again, and
                    // the last put for a key holds its full total.
                    Iterator<Fares> itr2 = farestest.iterator();
                    float sum = 0;
                    while (itr2.hasNext()) {
                        Fares fare2 = itr2.next();
                        // A code-less fare is only summed when the outer fare is also code-less,
                        // so all code-less amounts end up together under the localized base-fare
                        // label.
                        if (fare2.code == null && refrenc.equals("")) {
                            sum = sum + fare2.amount;
                            hashMap.put(getString(R.string.basefare), sum);
                        } else {
                            if (fare2.code != null && fare2.code.equals(refrenc)) {
                                sum = sum + fare2.amount;
                                hashMap.put(fare2.code, sum);
                            }
                        }
                    }
                }

            }

        } catch (Exception exc) {
            exc.printStackTrace();
        }

        // Everything after the try reads hashMap; if journeys is null, or parsing throws before
        // hashMap is assigned, hashMap is still null and this line throws outside the try.
        for (Map.Entry<String, Float> entry : hashMap.entrySet()) {
        }

        // The TreeMap orders the codes alphabetically; only the presence of the base-fare key is
        // used, and the label shows the journey total, not the summed base fare.
        Map<String, Float> treeMap = new TreeMap<String, Float>(hashMap);
        if (treeMap.containsKey(getString(R.string.basefare))) {
            Float basefare = treeMap.get(getString(R.string.basefare));
            treeMap.remove(getString(R.string.basefare));
            if (mealsModel.data.booking.breakdown.journeyTotals != null) {
                base_fare_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(mealsModel.data.booking.breakdown.journeyTotals.totalAmount)));
            }
        } else {
            // With no base-fare key at all, both the base-fare and total rows are hidden.
            base_fare_layout.setVisibility(View.GONE);
            total_amount_layout.setVisibility(View.GONE);
        }
        for (float value : treeMap.values()) {
        }

        // Keys are localized labels and the TreeMap orders rows by label text, so the on-screen
        // order follows the current language's strings.
        final Map<String, Float> taxmap = new TreeMap<String, Float>();

        float changeFees;
        float cancelFees;
        // The two branches differ only in the infant fee row and in adding the infant taxes to the
        // tax row; change and cancel fees are summed the same way in both.
        if (mealsModel.data.booking.breakdown.passengerTotals.infant != null) {
            SingeltonClass.Instance().setInfantfee(mealsModel.data.booking.breakdown.passengerTotals.infant.total);
            SingeltonClass.Instance().setInfanttax(mealsModel.data.booking.breakdown.passengerTotals.infant.taxes);
            taxmap.put(getString(R.string.infantfee), mealsModel.data.booking.breakdown.passengerTotals.infant.total);

            changeFees = 0;
            cancelFees = 0;
            for (Booking.Passenger passenger : mealsModel.data.booking.passengers) {
                for (Booking.Services fee : passenger.value.fees) {
                    List<Booking.ServiceCharge> charges = fee.serviceCharges;
                    // A PenaltyFee whose code starts with CG or CH counts as a change fee and one
                    // starting with CX as a cancel fee; any other code is left out. A null type or
                    // code throws here.
                    if (fee.type.equalsIgnoreCase("PenaltyFee") && (fee.code.startsWith("CG") || fee.code.startsWith("CH"))) {
                        for (Booking.ServiceCharge charge : charges) {
                            changeFees += charge.amount;
                        }
                    }

                    if (fee.type.equalsIgnoreCase("PenaltyFee") && fee.code.startsWith("CX")) {
                        for (Booking.ServiceCharge charge : charges) {
                            cancelFees += charge.amount;
                        }
                    }
                }
            }
            float spoyageFee = 0;
            if (mealsModel.data.booking.breakdown.passengerTotals.spoilage != null) {
                spoyageFee += mealsModel.data.booking.breakdown.passengerTotals.spoilage.total;
            }

            // The tax row folds together journey tax, infant taxes and spoilage; spoilage adds 0
            // when absent.
            taxmap.put(getString(R.string.tax), mealsModel.data.booking.breakdown.journeyTotals.totalTax + mealsModel.data.booking.breakdown.passengerTotals.infant.taxes + spoyageFee);
        } else {
            changeFees = 0;
            cancelFees = 0;
            for (Booking.Passenger passenger : mealsModel.data.booking.passengers) {
                for (Booking.Services fee : passenger.value.fees) {
                    List<Booking.ServiceCharge> charges = fee.serviceCharges;
                    if (fee.type.equalsIgnoreCase("PenaltyFee") && (fee.code.startsWith("CG") || fee.code.startsWith("CH"))) {
                        for (Booking.ServiceCharge charge : charges) {
                            changeFees += charge.amount;
                        }
                    }

                    if (fee.type.equalsIgnoreCase("PenaltyFee") && fee.code.startsWith("CX")) {
                        for (Booking.ServiceCharge charge : charges) {
                            cancelFees += charge.amount;
                        }
                    }
                }
            }

            float spoyageFee = 0;
            if (mealsModel.data.booking.breakdown.passengerTotals.spoilage != null) {
                spoyageFee += mealsModel.data.booking.breakdown.passengerTotals.spoilage.total;
            }
            Utils.d("tax value ", ""+spoyageFee);
            taxmap.put(getString(R.string.tax), mealsModel.data.booking.breakdown.journeyTotals.totalTax + spoyageFee);
        }
        // Change and cancel rows appear only when their totals are positive, so a zero or
        // net-negative sum hides the row.
        if (changeFees > 0) {
            taxmap.put(getString(R.string.changeFeesKey), changeFees);
        }
        if (cancelFees > 0) {
            taxmap.put(getString(R.string.cancelFeesKey), cancelFees);
        }

        // The discount row is left out when the token role is WWWC or the discount is exactly 0; a
        // negative discount still shows.
        if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && null != mealsModel.data.booking.breakdown.journeyTotals && mealsModel.data.booking.breakdown.journeyTotals.totalDiscount != 0) {
            SingeltonClass.Instance().setDiscountfare(mealsModel.data.booking.breakdown.journeyTotals.totalDiscount);
            taxmap.put(getString(R.string.discountfee), mealsModel.data.booking.breakdown.journeyTotals.totalDiscount);

        }

        if (null != mealsModel.data.booking.breakdown.journeyTotals) {
            if (mealsModel.data.booking.breakdown.passengerTotals.infant != null) {
                // The singleton stores total amount, total tax and infant fee, with 0 for the
                // infant fee when there are no infant totals, so later screens read consistent
                // values.
                SingeltonClass.Instance().setFares(mealsModel.data.booking.breakdown.journeyTotals.totalAmount, mealsModel.data.booking.breakdown.journeyTotals.totalTax, mealsModel.data.booking.breakdown.passengerTotals.infant.total);
            } else {
                SingeltonClass.Instance().setFares(mealsModel.data.booking.breakdown.journeyTotals.totalAmount, mealsModel.data.booking.breakdown.journeyTotals.totalTax, 0);
            }
        }


        // Rows are rebuilt from scratch each time, so calling this again does not duplicate
        // entries.
        dyn_layout.removeAllViews();
        for (Map.Entry<String, Float> entry1 : taxmap.entrySet()) {
            System.out.print(entry1.getKey() + ": ");
            System.out.println(entry1.getValue());


            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.fare_item_layout, null);
            TextView fare_type = (TextView) layout.findViewById(R.id.fare_type);
            TextView fare_amountl = (TextView) layout.findViewById(R.id.fare_amount);
            fare_type.setTypeface(AppController.mediumFont);
            fare_amountl.setTypeface(AppController.mediumFont);
            fare_type.setText(entry1.getKey() + "");
            // Both branches set the same text, so the discount is shown with its stored sign and
            // no extra formatting.
            if (entry1.getKey().equals(getString(R.string.discountfee))) {
                fare_amountl.setText(Utils.currency + " " + Utils.showPrice(entry1.getValue().toString()));
            } else {
                fare_amountl.setText(Utils.currency + " " + Utils.showPrice(entry1.getValue().toString()));
            }


            dyn_layout.addView(layout);
        }
        // Runs after the fare rows are drawn.
        checkClassRService();
    }

    /* class comment of FlightSummaryActivity.11.java:
     * Shows the fare summary for a booking: one block of fare rows per journey, then the travel
     * extras, then fees that belong to the whole booking.
     */


    /**
     * Rebuilds every summary row from details. It clears dyn_layout first, so calling it again
     * replaces the rows rather than appending to them. It reads adultCount, childCount,
     * duoSeatCount and unaccompaniedminorcount, which this method never sets, so those fields must
     * be filled before the call. Each failing section is caught and logged on its own, so one bad
     * block does not stop the rest of the screen.
     */
    public void setModifyData1(MealsModel details) {
        try {
            passengesHashMap = new LinkedHashMap<>();
            passengesStrikeHashMap = new LinkedHashMap<>();

            int size = details.data.booking.journeys.size();
            List<Journeys> journeys = details.data.booking.journeys;

            dyn_layout.removeAllViews();

            // infant amounts: the "extra"/first values belong to the first journey, the others to the second
            float infant_fee = 0;
            float infant_fee_extra = 0;
            float infanttax = 0;
            float infant_taxadult = 0;
            float infant_tax_extra = 0;
            float infant_tax_extra_return = 0;
            float infant_fee_promo = 0;

            try {
                infantCount = 0;
                for (int infantLoop = 0; infantLoop < details.data.booking.passengers.size(); infantLoop++) {
                    if (details.data.booking.passengers.get(infantLoop).value.infant != null) {
                        infantCount++;
                    }
                }
                if (details.data.booking.breakdown.passengerTotals.infant != null) {
                    int infantJOrneyJourneyCount = 0;
                    for (int infantLoop = 0; infantLoop < details.data.booking.breakdown.passengerTotals.infant.charges.size(); infantLoop++) {
                        if (details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).code.equalsIgnoreCase("INFT")) {
                            infantJOrneyJourneyCount++;
                        }
                    }
                    // Integer split of the INFT charges across journeys. For example, 4 INFT
                    // charges over 2 journeys gives 2 each, while 3 over 2 gives 1, leaving the
                    // first charge for the first journey and the other two for the second. If
                    // there are no journeys, the division throws, the surrounding catch takes it,
                    // and every infant amount stays 0.
                    int perJorneyInfantCount = (infantJOrneyJourneyCount / size);
                    int i = 0;
                    for (int infantLoop = 0; infantLoop < details.data.booking.breakdown.passengerTotals.infant.charges.size(); infantLoop++) {
                        if (details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).code != null && details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).code.equalsIgnoreCase("INFT")) {
                            i = i + 1;
                            // Charges are assigned by their position in the list. The first
                            // perJorneyInfantCount INFT charges count toward the first journey
                            // ("extra" fields) and every later one toward the second.
                            if (i <= perJorneyInfantCount) {
                                infant_fee_extra = infant_fee_extra + details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            } else {
                                infant_fee = infant_fee + details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            }
                        } else if ((details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).type != null) && (!details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).code.equalsIgnoreCase("K3") && (!details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).type.equalsIgnoreCase("PromotionDiscount") && (!details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).type.equalsIgnoreCase("7"))))) {
                            // A tax charge goes to the journey of the INFT charges seen so far. A
                            // tax listed before any INFT has i == 0 and so counts toward the first
                            // journey. Reordering the charge list therefore moves amounts between
                            // journeys.
                            if (i <= perJorneyInfantCount) {
                                infanttax = infanttax + details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            } else {
                                infant_taxadult = infant_taxadult + details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            }
                        } else if ((details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).type != null) && (details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).code.equalsIgnoreCase("K3"))) {
                            if (i <= perJorneyInfantCount) {
                                infant_tax_extra = infant_tax_extra + details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            } else {
                                infant_tax_extra_return = infant_tax_extra_return + details.data.booking.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            }
                        } else if (details.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(infantLoop).type != null && details.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(infantLoop).code.equalsIgnoreCase("PromotionDiscount") && (Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                            if (i <= perJorneyInfantCount) {
                                infant_fee_promo = infant_fee_promo + details.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(infantLoop).amount;
                            } else {
                                details.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(infantLoop).amount.floatValue();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // passengers that carry a discount code, per passenger type
            int discountAdultCount = 0;
            int discountChildCount = 0;
            int discountDuoCount = 0;
            try {
                // Counts only passengers whose discountCode is non-empty. These counts decide
                // whether a per-fare discount is multiplied by the discounted passengers or by
                // every passenger of that type.
                if (details.data.booking.passengers != null) {
                    for (int i = 0; i < details.data.booking.passengers.size(); i++) {
                        if (details.data.booking.passengers.get(i).value != null) {
                            if (details.data.booking.passengers.get(i).value.discountCode != null &&
                                    !details.data.booking.passengers.get(i).value.discountCode.isEmpty()) {
                                if (details.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("ADT")) {
                                    discountAdultCount = discountAdultCount + 1;
                                } else if (details.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                                    discountChildCount = discountChildCount + 1;
                                } else if (details.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                    discountDuoCount = discountDuoCount + 1;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (journeys != null) {
                double firstBundTotalprice = 0.0;
                double secondBundTotalprice = 0.0;

                // Each pass renders one journey. The travel-extra maps are rebuilt here, so extras
                // never carry over from one journey to the next.
                for (int a = 0; a < journeys.size(); a++) {
                    HashMap<String, Float> travelExtrasHashMap = new LinkedHashMap<>();
                    HashMap<String, Float> travelExtrasStrikeHashMap = new LinkedHashMap<>();

                    String from = journeys.get(a).designator.origin + "-" + journeys.get(a).designator.destination;
                    // This is the route without a dash, e.g. "AAABBB". It is matched against fee
                    // detail text below; the dashed form "from" is only a display label.
                    String from1 = journeys.get(a).designator.origin + journeys.get(a).designator.destination;

                    float adultFare = 0;
                    float adultfareStrike = 0;
                    float adultFee = 0;
                    float adultExtraFee = 0;
                    float childfare = 0;
                    float childfareStrike = 0;
                    float childFee = 0;
                    float childExtraFee = 0;
                    float duofare = 0;
                    float duoFareStrike = 0;
                    float duoFee = 0;
                    float duoExtraFee = 0;
                    float discountAdultfee = 0;
                    float discountchildfee = 0;
                    float discountfeeduo = 0;

                    // These per-segment values describe one passenger of each type. They are reset
                    // for every segment and later multiplied by the passenger count.
                    for (Journeys.segments seg : journeys.get(a).segments) {
                        int adultPassengerCount = 0;
                        int childPassengerCount = 0;
                        int duoPassengerCount = 0;
                        float perAdulttotalAmount = 0;
                        float adultStrike = 0;
                        float perAdultTotalTax = 0;
                        float adultTaxSum = 0;
                        float perAdultExtraFee = 0;
                        float adultExtraFeeSum = 0;
                        float perChildtotalAmount = 0;
                        float childStrike = 0;
                        float perChildTotalTax = 0;
                        float childTaxSum = 0;
                        float perChildExtraFee = 0;
                        float childExtraFeeSum = 0;
                        float perDuototalAmount = 0;
                        float duoStrike = 0;
                        float perDuoTotalTax = 0;
                        float duoTaxSum = 0;
                        float perDuoExtraFee = 0;
                        float duoExtraFeeSum = 0;

                        for (Journeys.fares fares : seg.fares) {
                            for (Journeys.passengerFares pss : fares.passengerFares) {
                                if (pss.passengerType.equalsIgnoreCase("ADT")) {
                                    adultPassengerCount = adultPassengerCount + 1;
                                    // When a second fare of the same type appears in one segment,
                                    // the sums restart, so only the last passenger's charges
                                    // remain as the per-passenger amount.
                                    if (adultPassengerCount > 1) {
                                        adultPassengerCount = 1;
                                        perAdulttotalAmount = 0;
                                        adultExtraFeeSum = 0;
                                        adultTaxSum = 0;
                                    }
                                    if (pss.serviceCharges.size() > 0) {
                                        float actualPrice = 0;
                                        float discountPrice = 0;
                                        for (Journeys.serviceCharges ss : pss.serviceCharges) {
                                            // Only positive amounts are used. Zero or negative
                                            // charges are ignored, and ss.amount must parse as a
                                            // float.
                                            if (ss.type != null && !ss.type.isEmpty() && Float.valueOf(ss.amount) > 0) {
                                                if (ss.type.equalsIgnoreCase("FarePrice") || ss.type.equalsIgnoreCase("PromotionDiscount") || ss.type.equalsIgnoreCase("Discount") || ss.type.equalsIgnoreCase("7") || ss.type.equalsIgnoreCase("1")) {
                                                    // For the "WWWC" role, the fare is shown net of its
                                                    // discount and the gross fare becomes the
                                                    // strike-through price. actualPrice and
                                                    // discountPrice persist across the charge loop. For
                                                    // example, FarePrice 50 followed by a discount of 10
                                                    // gives 40 net and a strike of 50, in either order.
                                                    if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                        if (ss.type.equalsIgnoreCase("FarePrice")) {
                                                            actualPrice = Float.valueOf(ss.amount);
                                                        } else {
                                                            discountPrice = Float.valueOf(ss.amount);
                                                        }
                                                        perAdulttotalAmount = actualPrice - discountPrice;
                                                        adultStrike = actualPrice;
                                                    } else if (ss.type.equalsIgnoreCase("FarePrice")) {
                                                        perAdulttotalAmount = Float.valueOf(ss.amount);
                                                    } else if (ss.type.equalsIgnoreCase("PromotionDiscount") || ss.type.equalsIgnoreCase("Discount") || ss.type.equalsIgnoreCase("7") || ss.type.equalsIgnoreCase("1")) {
                                                        discountAdultfee = Float.valueOf(ss.amount);
                                                    }
                                                } else if (ss.type != null && !ss.code.equalsIgnoreCase("K3") && (!ss.type.equalsIgnoreCase("PromotionDiscount") && (!ss.type.equalsIgnoreCase("7") && (!ss.type.equalsIgnoreCase("Discount") && !ss.type.equalsIgnoreCase("1"))))) {
                                                    adultTaxSum += Float.valueOf(ss.amount);
                                                    perAdultTotalTax = adultTaxSum;
                                                } else if (ss.code != null && ss.code.equalsIgnoreCase("K3")) {
                                                    adultExtraFeeSum += Float.valueOf(ss.amount);
                                                    perAdultExtraFee = adultExtraFeeSum;
                                                }
                                            }
                                        }
                                    }
                                } else if (pss.passengerType.equalsIgnoreCase("CHD")) {
                                    childPassengerCount = childPassengerCount + 1;
                                    if (childPassengerCount > 1) {
                                        childPassengerCount = 1;
                                        perChildtotalAmount = 0;
                                        childExtraFeeSum = 0;
                                        childTaxSum = 0;
                                    }
                                    float actualPrice = 0;
                                    float discountPrice = 0;
                                    for (Journeys.serviceCharges ss : pss.serviceCharges) {
                                        if (ss.type != null && !ss.type.isEmpty() && Float.valueOf(ss.amount) > 0) {
                                            if (ss.type.equalsIgnoreCase("FarePrice") || ss.type.equalsIgnoreCase("PromotionDiscount") || ss.type.equalsIgnoreCase("Discount") || ss.type.equalsIgnoreCase("7") || ss.type.equalsIgnoreCase("1")) {
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (ss.type.equalsIgnoreCase("FarePrice")) {
                                                        actualPrice = Float.valueOf(ss.amount);
                                                    } else {
                                                        discountPrice = Float.valueOf(ss.amount);
                                                    }
                                                    perChildtotalAmount = actualPrice - discountPrice;
                                                    childStrike = actualPrice;
                                                } else if (ss.type.equalsIgnoreCase("FarePrice")) {
                                                    perChildtotalAmount = Float.valueOf(ss.amount);
                                                } else if (ss.type.equalsIgnoreCase("PromotionDiscount") || ss.type.equalsIgnoreCase("Discount")) {
                                                    discountchildfee = Float.valueOf(ss.amount);
                                                }
                                            } else if (ss.type != null && !ss.code.equalsIgnoreCase("K3") && (!ss.type.equalsIgnoreCase("PromotionDiscount") && (!ss.type.equalsIgnoreCase("7") && !ss.type.equalsIgnoreCase("Discount") && !ss.type.equalsIgnoreCase("1")))) {
                                                childTaxSum += Float.valueOf(ss.amount);
                                                perChildTotalTax = childTaxSum;
                                            } else if (ss.code != null && ss.code.equalsIgnoreCase("K3")) {
                                                childExtraFeeSum += Float.valueOf(ss.amount);
                                                perChildExtraFee = childExtraFeeSum;
                                            }
                                        }
                                    }
                                } else if (pss.passengerType.equalsIgnoreCase("OTS")) {
                                    duoPassengerCount = duoPassengerCount + 1;
                                    if (duoPassengerCount > 1) {
                                        duoPassengerCount = 1;
                                        perDuototalAmount = 0;
                                        duoExtraFeeSum = 0;
                                        duoTaxSum = 0;
                                    }
                                    float actualPrice = 0;
                                    float discountPrice = 0;
                                    for (Journeys.serviceCharges ss : pss.serviceCharges) {
                                        if (ss.type != null && !ss.type.isEmpty() && Float.valueOf(ss.amount) > 0) {
                                            if (ss.type.equalsIgnoreCase("FarePrice") || ss.type.equalsIgnoreCase("PromotionDiscount") || ss.type.equalsIgnoreCase("Discount") || ss.type.equalsIgnoreCase("7") || ss.type.equalsIgnoreCase("1")) {
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                                    if (ss.type.equalsIgnoreCase("FarePrice")) {
                                                        actualPrice = Float.valueOf(ss.amount);
                                                    } else {
                                                        discountPrice = Float.valueOf(ss.amount);
                                                    }
                                                    perDuototalAmount = actualPrice - discountPrice;
                                                    duoStrike = actualPrice;
                                                } else if (ss.type.equalsIgnoreCase("FarePrice")) {
                                                    perDuototalAmount = Float.valueOf(ss.amount);
                                                } else if (ss.type.equalsIgnoreCase("PromotionDiscount") || ss.type.equalsIgnoreCase("Discount")) {
                                                    discountfeeduo = Float.valueOf(ss.amount);
                                                }
                                            } else if (ss.type != null && !ss.code.equalsIgnoreCase("K3") && (!ss.type.equalsIgnoreCase("PromotionDiscount") && (!ss.type.equalsIgnoreCase("7") && (!ss.type.equalsIgnoreCase("Discount") && !ss.type.equalsIgnoreCase("1"))))) {
                                                duoTaxSum += Float.valueOf(ss.amount);
                                                perDuoTotalTax = duoTaxSum;
                                            } else if (ss.code != null && ss.code.equalsIgnoreCase("K3")) {
                                                duoExtraFeeSum += Float.valueOf(ss.amount);
                                                perDuoExtraFee = duoExtraFeeSum;
                                            }
                                        }
                                    }
                                }
                                GtmManager.Instance().setpassengertype(pss.passengerType);
                            }
                        }
                        // Fares add up across segments. A per-passenger fare of 30 on each of two
                        // segments gives 60 for the journey.
                        adultFare = adultFare + perAdulttotalAmount;
                        adultfareStrike = adultfareStrike + adultStrike;
                        // When unaccompanied minors are present, their count replaces adultCount
                        // as the adult multiplier. The same rule is used for every adult amount
                        // below.
                        float adultMultiplier = unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount;
                        adultFee = adultFee + perAdultTotalTax * adultMultiplier;
                        childfare = childfare + perChildtotalAmount;
                        childfareStrike = childfareStrike + childStrike;
                        childFee = childFee + perChildTotalTax * childCount;
                        duofare = duofare + perDuototalAmount;
                        duoFareStrike = duoFareStrike + duoStrike;
                        duoFee = duoFee + perDuoTotalTax * duoSeatCount;
                        childExtraFee = childExtraFee + perChildExtraFee * childCount;
                        adultExtraFee = adultExtraFee + perAdultExtraFee * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount);
                        duoExtraFee = duoExtraFee + perDuoExtraFee * duoSeatCount;
                    }

                    // change and cancellation penalty fees of this journey
                    float changeFeeTaxAmount = 0;
                    float adultCancelationFee = 0;
                    float adultchangeFee = 0;
                    for (Booking.Passenger pss : details.data.booking.passengers) {
                        for (Booking.Services serv : pss.value.fees) {
                            if (serv.detail != null && !serv.detail.isEmpty()) {
                                if (from1 != null && !from1.isEmpty()) {
                                    // A penalty fee belongs to this journey only if its detail
                                    // text contains the undashed route.
                                    if (serv.detail.contains(from1)) {
                                        List<Booking.ServiceCharge> serviceCharges = serv.serviceCharges;
                                        if (serv.type != null && !serv.type.isEmpty() && serv.code != null && !serv.code.isEmpty()) {
                                            // Penalty codes starting with CG or CH are change
                                            // fees, and their k3 charges go to tax instead. Codes
                                            // starting with CX are cancellation fees, counted in
                                            // full.
                                            if (((serv.type.equalsIgnoreCase("PenaltyFee")) && (serv.code.startsWith("CG") || serv.code.startsWith("CH")))) {
                                                for (Booking.ServiceCharge ss : serviceCharges) {
                                                    if (ss != null && ss.code.equalsIgnoreCase("k3")) {
                                                        changeFeeTaxAmount = changeFeeTaxAmount + ss.amount;
                                                    } else {
                                                        adultchangeFee = adultchangeFee + ss.amount;
                                                    }
                                                }
                                            }
                                            if (serv.type.equalsIgnoreCase("PenaltyFee") && serv.code.startsWith("CX")) {
                                                for (Booking.ServiceCharge ss : serviceCharges) {
                                                    adultCancelationFee = adultCancelationFee + ss.amount;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // payment gateway fees
                    List<Booking.Services> servicesList = new ArrayList<>();
                    try {
                        if (details.data.booking.passengers != null && details.data.booking.passengers.size() > 0) {
                            for (int a1 = 0; a1 < details.data.booking.passengers.size(); a1++) {
                                if (details.data.booking.passengers.get(a1).value.fees != null && details.data.booking.passengers.get(a1).value.fees.size() > 0) {
                                    for (int b = 0; b < details.data.booking.passengers.get(a1).value.fees.size(); b++) {
                                        if (details.data.booking.passengers.get(a1).value.fees.get(b).code != null && !details.data.booking.passengers.get(a1).value.fees.get(b).code.isEmpty()) {
                                            if (Utils.enablePaymentGatewayFeeResponseData != null && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode != null && Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.size() > 0) {
                                                // Only the first configured gateway fee code is
                                                // compared. Fees marked override are left out.
                                                if (!details.data.booking.passengers.get(a1).value.fees.get(b).code.isEmpty() && details.data.booking.passengers.get(a1).value.fees.get(b).code.toUpperCase().equalsIgnoreCase(Utils.enablePaymentGatewayFeeResponseData.paymentGatewayFeecode.get(0).toUpperCase())) {
                                                    if (!details.data.booking.passengers.get(a1).value.fees.get(b).override) {
                                                        servicesList.add(details.data.booking.passengers.get(a1).value.fees.get(b));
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

                    // This total covers all passengers, not just this journey. It is shown once,
                    // after the last journey.
                    float paymentGatewayFeeAmount = 0;
                    try {
                        if (servicesList.size() > 0) {
                            for (Booking.Services ss : servicesList) {
                                if (ss.serviceCharges != null && ss.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge ssCharge : ss.serviceCharges) {
                                        if (ssCharge.amount > 0) {
                                            paymentGatewayFeeAmount = paymentGatewayFeeAmount + ssCharge.amount;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only one-way (one journey) and two-journey bookings fill the passenger rows.
                    // For any other count, the maps keep whatever earlier code put in them.
                    if (size > 0 && size == 1) {
                        String bundlename = "";
                        String totalPriceString = "";
                        double bundleTotalPrice = 0.0;
                        try {
                            if (Utils.firstFlightSelectedBundle.value != null) {
                                bundlename = Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                double totalAdultprice = 0;
                                double totalChidprice = 0;
                                for (int i = 0; i < Utils.firstFlightSelectedBundle.value.bundlePrices.size(); i++) {
                                    if (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).passengerType.toUpperCase().equalsIgnoreCase("ADT")) {
                                        totalAdultprice = totalAdultprice + (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).totalPrice);
                                    } else if (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).passengerType.toUpperCase().equalsIgnoreCase("CHD")) {
                                        totalChidprice = totalChidprice + (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).totalPrice);
                                    }
                                }
                                // The bundle is charged per adult (or per unaccompanied minor) and
                                // per child only. For example, adult 5 and child 3 with 2 adults
                                // and 1 child gives 5*2 + 3*1 = 13.
                                bundleTotalPrice = (totalAdultprice) * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) + (totalChidprice) * childCount;
                                totalPriceString = String.valueOf(bundleTotalPrice);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            totalPriceString = "";
                        }
                        // This value is added to balanceDue for the grand total at the end of the
                        // method.
                        firstBundTotalprice = bundleTotalPrice;

                        float totalAddonAmount = adultFee + childFee + duoFee + infanttax;
                        float totalTax = adultExtraFee + childExtraFee + duoExtraFee + infant_tax_extra + changeFeeTaxAmount;

                        float adultDiscountTotal;
                        // If some passengers carry a discount code, only they are multiplied by
                        // the discount. Otherwise every adult is.
                        if (discountAdultfee > 0 && discountAdultCount > 0) {
                            adultDiscountTotal = discountAdultCount * discountAdultfee;
                        } else if (discountAdultfee > 0) {
                            adultDiscountTotal = (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) * discountAdultfee;
                        } else {
                            adultDiscountTotal = 0;
                        }
                        float adultPromoDiscount;
                        float passngse_TotalFare = adultFare * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) - adultDiscountTotal;
                        // When the discount wipes out the fare, the adult row shows 0 and the full
                        // discount goes to the discount row. For example, a fare of 10 and a
                        // discount of 15 with 2 adults gives 20 - 30 ≤ 0, so the row shows 0 and
                        // the discount row gets 30.
                        if (passngse_TotalFare > 0) {
                            adultPromoDiscount = adultDiscountTotal;
                            passengesHashMap.put(getString(R.string.adult), passngse_TotalFare);
                        } else {
                            adultPromoDiscount = 0 + (unaccompaniedminorcount > 0 ? discountAdultfee * unaccompaniedminorcount : discountAdultfee * adultCount);
                            passengesHashMap.put(getString(R.string.adult), 0.0f);
                        }

                        float childDiscountTotal;
                        if (discountchildfee > 0 && discountChildCount > 0) {
                            childDiscountTotal = discountChildCount * discountchildfee;
                        } else if (discountchildfee > 0) {
                            childDiscountTotal = childCount * discountchildfee;
                        } else {
                            childDiscountTotal = 0;
                        }
                        float childPromoDiscount;
                        passngse_TotalFare = childfare * childCount - childDiscountTotal;
                        if (passngse_TotalFare > 0) {
                            childPromoDiscount = childDiscountTotal;
                            passengesHashMap.put(getString(R.string.child), passngse_TotalFare);
                        } else {
                            passengesHashMap.put(getString(R.string.child), 0.0f);
                            childPromoDiscount = 0 + discountchildfee * childCount;
                        }

                        float duoDiscountTotal;
                        if (discountfeeduo > 0 && discountDuoCount > 0) {
                            duoDiscountTotal = discountDuoCount * discountfeeduo;
                        } else if (discountfeeduo > 0) {
                            duoDiscountTotal = duoSeatCount * discountfeeduo;
                        } else {
                            duoDiscountTotal = 0;
                        }
                        passngse_TotalFare = duofare * duoSeatCount - duoDiscountTotal;
                        if (passngse_TotalFare > 0) {
                            passengesHashMap.put(getString(R.string.duo_seat), passngse_TotalFare);
                        } else {
                            passengesHashMap.put(getString(R.string.duo_seat), 0.0f);
                        }
                        // The infant row shows the first journey's share of the INFT charges.
                        passengesHashMap.put(getString(R.string.infant), infant_fee_extra);
                        float totalPromoDiscountAmount = adultPromoDiscount + childPromoDiscount + infant_fee_promo;
                        // The discount row is added only when the booking has no duo seats.
                        if (duoSeatCount == 0) {
                            passengesHashMap.put(getString(R.string.discountfee), totalPromoDiscountAmount);
                        }
                        passengesHashMap.put(getString(R.string.changeFeesKey), adultchangeFee);
                        passengesHashMap.put(getString(R.string.cancelFeesKey), adultCancelationFee);
                        passengesHashMap.put(getString(R.string.tax), totalAddonAmount);
                        if (unaccompaniedminorcount > 0) {
                            passengesHashMap.put(getString(R.string.unaccompained_minor), 0.0f);
                        }
                        passengesHashMap.put(getString(R.string.gst_text), totalTax);
                        if (bundlename != null && !bundlename.isEmpty() && totalPriceString != null && !totalPriceString.isEmpty()) {
                            passengesHashMap.put(bundlename, Float.parseFloat(totalPriceString));
                        }
                        // strike-through amounts
                        if (unaccompaniedminorcount > 0) {
                            passengesStrikeHashMap.put(getString(R.string.adult), adultfareStrike * unaccompaniedminorcount);
                        } else {
                            passengesStrikeHashMap.put(getString(R.string.adult), adultfareStrike * adultCount);
                        }
                        passengesStrikeHashMap.put(getString(R.string.child), childfareStrike * childCount);
                        passengesStrikeHashMap.put(getString(R.string.duo_seat), duoFareStrike * duoSeatCount);
                    } else if (size > 0 && size == 2) {
                        if (a == 0) {
                            // The maps are reset per journey, so each journey block lists only its
                            // own amounts.
                            passengesHashMap = new LinkedHashMap<>();
                            passengesStrikeHashMap = new LinkedHashMap<>();

                            String bundlename = "";
                            String total_firstFlightBundelWisePrice = "";
                            double bundleTotalPrice = 0.0;
                            try {
                                if (Utils.firstFlightSelectedBundle.value != null) {
                                    bundlename = Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                    double totalAdultprice = 0;
                                    double totalChidprice = 0;
                                    for (int i = 0; i < Utils.firstFlightSelectedBundle.value.bundlePrices.size(); i++) {
                                        String passenger_Type = Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).passengerType.toUpperCase();
                                        if (passenger_Type.equalsIgnoreCase("ADT")) {
                                            totalAdultprice = totalAdultprice + (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).totalPrice);
                                        } else if (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).passengerType.toUpperCase().equalsIgnoreCase("CHD")) {
                                            totalChidprice = totalChidprice + (Utils.firstFlightSelectedBundle.value.bundlePrices.get(i).totalPrice);
                                        }
                                    }
                                    bundleTotalPrice = (totalAdultprice) * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) + (totalChidprice) * childCount;
                                    total_firstFlightBundelWisePrice = String.valueOf(bundleTotalPrice);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                total_firstFlightBundelWisePrice = "";
                            }
                            firstBundTotalprice = bundleTotalPrice;

                            float totalAddonAmount = adultFee + childFee + duoFee + infanttax;
                            float totalTax = adultExtraFee + childExtraFee + duoExtraFee + infant_tax_extra + changeFeeTaxAmount;

                            float adultDiscountTotal;
                            if (discountAdultfee > 0 && discountAdultCount > 0) {
                                adultDiscountTotal = discountAdultCount * discountAdultfee;
                            } else if (discountAdultfee > 0) {
                                adultDiscountTotal = (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) * discountAdultfee;
                            } else {
                                adultDiscountTotal = 0;
                            }
                            float adultPromoDiscount;
                            float passengeFirstFlightBundTotalfare = adultFare * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) - adultDiscountTotal;
                            if (passengeFirstFlightBundTotalfare > 0) {
                                adultPromoDiscount = adultDiscountTotal;
                                passengesHashMap.put(getString(R.string.adult), passengeFirstFlightBundTotalfare);
                            } else {
                                adultPromoDiscount = 0 + (unaccompaniedminorcount > 0 ? discountAdultfee * unaccompaniedminorcount : discountAdultfee * adultCount);
                                passengesHashMap.put(getString(R.string.adult), 0.0f);
                            }

                            float childDiscountTotal;
                            if (discountchildfee > 0 && discountChildCount > 0) {
                                childDiscountTotal = discountChildCount * discountchildfee;
                            } else if (discountchildfee > 0) {
                                childDiscountTotal = childCount * discountchildfee;
                            } else {
                                childDiscountTotal = 0;
                            }
                            float perchildTotalFinal;
                            passengeFirstFlightBundTotalfare = childfare * childCount - childDiscountTotal;
                            if (passengeFirstFlightBundTotalfare > 0) {
                                perchildTotalFinal = childDiscountTotal;
                                passengesHashMap.put(getString(R.string.child), passengeFirstFlightBundTotalfare);
                            } else {
                                perchildTotalFinal = 0 + discountchildfee * childCount;
                                passengesHashMap.put(getString(R.string.child), 0.0f);
                            }

                            float totalDuoAmount;
                            if (discountfeeduo > 0 && discountDuoCount > 0) {
                                totalDuoAmount = discountDuoCount * discountfeeduo;
                            } else if (discountfeeduo > 0) {
                                totalDuoAmount = duoSeatCount * discountfeeduo;
                            } else {
                                totalDuoAmount = 0;
                            }
                            passengeFirstFlightBundTotalfare = duofare * duoSeatCount - totalDuoAmount;
                            if (passengeFirstFlightBundTotalfare > 0) {
                                passengesHashMap.put(getString(R.string.duo_seat), passengeFirstFlightBundTotalfare);
                            } else {
                                passengesHashMap.put(getString(R.string.duo_seat), 0.0f);
                            }

                            passengesHashMap.put(getString(R.string.infant), infant_fee_extra);
                            float totalPromoDiscountAmount = adultPromoDiscount + perchildTotalFinal + infant_fee_promo;
                            if (duoSeatCount == 0) {
                                passengesHashMap.put(getString(R.string.discountfee), totalPromoDiscountAmount);
                            }
                            passengesHashMap.put(getString(R.string.changeFeesKey), adultchangeFee);
                            passengesHashMap.put(getString(R.string.cancelFeesKey), adultCancelationFee);
                            passengesHashMap.put(getString(R.string.tax), totalAddonAmount);
                            if (unaccompaniedminorcount > 0) {
                                passengesHashMap.put(getString(R.string.unaccompained_minor), 0.0f);
                            }
                            passengesHashMap.put(getString(R.string.gst_text), totalTax);
                            if (bundlename != null && !bundlename.isEmpty() && total_firstFlightBundelWisePrice != null && !total_firstFlightBundelWisePrice.isEmpty()) {
                                passengesHashMap.put(bundlename, Float.parseFloat(total_firstFlightBundelWisePrice));
                            }
                            // strike-through amounts
                            if (unaccompaniedminorcount > 0) {
                                passengesStrikeHashMap.put(getString(R.string.adult), adultfareStrike * unaccompaniedminorcount);
                            } else {
                                passengesStrikeHashMap.put(getString(R.string.adult), adultfareStrike * adultCount);
                            }
                            passengesStrikeHashMap.put(getString(R.string.child), childfareStrike * childCount);
                            passengesStrikeHashMap.put(getString(R.string.duo_seat), duoFareStrike * duoSeatCount);
                        } else if (a == 1) {
                            passengesHashMap = new LinkedHashMap<>();
                            passengesStrikeHashMap = new LinkedHashMap<>();

                            String bundlename = "";
                            String total_SecondlightBundelWisePrice = "";
                            double bundleTotalPrice = 0.0;
                            try {
                                if (Utils.secondFlightSelectedBundle.value != null) {
                                    bundlename = Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    double totalReturnAdultprice = 0;
                                    double totalReturnChidprice = 0;
                                    for (int i = 0; i < Utils.secondFlightSelectedBundle.value.bundlePrices.size(); i++) {
                                        String passenger_Type = Utils.secondFlightSelectedBundle.value.bundlePrices.get(i).passengerType.toUpperCase();
                                        if (passenger_Type.equalsIgnoreCase("ADT")) {
                                            totalReturnAdultprice = totalReturnAdultprice + (Utils.secondFlightSelectedBundle.value.bundlePrices.get(i).totalPrice);
                                        } else if (Utils.secondFlightSelectedBundle.value.bundlePrices.get(i).passengerType.toUpperCase().equalsIgnoreCase("CHD")) {
                                            totalReturnChidprice = totalReturnChidprice + (Utils.secondFlightSelectedBundle.value.bundlePrices.get(i).totalPrice);
                                        }
                                    }
                                    bundleTotalPrice = (totalReturnAdultprice) * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) + (totalReturnChidprice) * childCount;
                                    total_SecondlightBundelWisePrice = String.valueOf(bundleTotalPrice);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                total_SecondlightBundelWisePrice = "";
                            }
                            secondBundTotalprice = bundleTotalPrice;

                            // The second journey uses the second-journey infant amounts
                            // (infant_taxadult, infant_tax_extra_return, infant_fee).
                            float totalReturnAmountAddOn = adultFee + childFee + duoFee + infant_taxadult;
                            float totalReturnTax = adultExtraFee + childExtraFee + duoExtraFee + infant_tax_extra_return + changeFeeTaxAmount;

                            float adultDiscountTotal;
                            if (discountAdultfee > 0 && discountAdultCount > 0) {
                                adultDiscountTotal = discountAdultCount * discountAdultfee;
                            } else if (discountAdultfee > 0) {
                                adultDiscountTotal = (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) * discountAdultfee;
                            } else {
                                adultDiscountTotal = 0;
                            }
                            float unacmpnieAdutReturnFee;
                            float passengeSecFlightBundTotalfare = adultFare * (unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultCount) - adultDiscountTotal;
                            if (passengeSecFlightBundTotalfare > 0) {
                                unacmpnieAdutReturnFee = adultDiscountTotal;
                                passengesHashMap.put(getString(R.string.adult), passengeSecFlightBundTotalfare);
                            } else {
                                unacmpnieAdutReturnFee = 0 + (unaccompaniedminorcount > 0 ? discountAdultfee * unaccompaniedminorcount : discountAdultfee * adultCount);
                                passengesHashMap.put(getString(R.string.adult), 0.0f);
                            }

                            // On this journey, the child discount is multiplied only by
                            // discountChildCount; there is no fallback to childCount.
                            float totalClaculaReturnChildAmount = discountChildCount * discountchildfee;
                            float perchildReturnTotalFinal;
                            passengeSecFlightBundTotalfare = childfare * childCount - totalClaculaReturnChildAmount;
                            if (passengeSecFlightBundTotalfare > 0) {
                                passengesHashMap.put(getString(R.string.child), passengeSecFlightBundTotalfare);
                                perchildReturnTotalFinal = totalClaculaReturnChildAmount + 0;
                            } else {
                                perchildReturnTotalFinal = 0 + discountchildfee * childCount;
                                passengesHashMap.put(getString(R.string.child), 0.0f);
                            }

                            float totalDuoAmount;
                            if (discountfeeduo > 0 && discountDuoCount > 0) {
                                totalDuoAmount = discountDuoCount * discountfeeduo;
                            } else if (discountfeeduo > 0) {
                                totalDuoAmount = duoSeatCount * discountfeeduo;
                            } else {
                                totalDuoAmount = 0;
                            }
                            passengeSecFlightBundTotalfare = duofare * duoSeatCount - totalDuoAmount;
                            if (passengeSecFlightBundTotalfare > 0) {
                                passengesHashMap.put(getString(R.string.duo_seat), passengeSecFlightBundTotalfare);
                            } else {
                                passengesHashMap.put(getString(R.string.duo_seat), 0.0f);
                            }

                            passengesHashMap.put(getString(R.string.infant), infant_fee);
                            float totalPromoDiscountAmount = unacmpnieAdutReturnFee + perchildReturnTotalFinal + infant_fee_promo;
                            if (duoSeatCount == 0) {
                                passengesHashMap.put(getString(R.string.discountfee), totalPromoDiscountAmount);
                            }
                            passengesHashMap.put(getString(R.string.changeFeesKey), adultchangeFee);
                            passengesHashMap.put(getString(R.string.cancelFeesKey), adultCancelationFee);
                            passengesHashMap.put(getString(R.string.tax), totalReturnAmountAddOn);
                            if (unaccompaniedminorcount > 0) {
                                passengesHashMap.put(getString(R.string.unaccompained_minor), 0.0f);
                            }
                            passengesHashMap.put(getString(R.string.gst_text), totalReturnTax);
                            if (bundlename != null && !bundlename.isEmpty() && total_SecondlightBundelWisePrice != null && !total_SecondlightBundelWisePrice.isEmpty()) {
                                passengesHashMap.put(bundlename, Float.parseFloat(total_SecondlightBundelWisePrice));
                            }
                            // strike-through amounts
                            if (unaccompaniedminorcount > 0) {
                                passengesStrikeHashMap.put(getString(R.string.adult), adultfareStrike * unaccompaniedminorcount);
                            } else {
                                passengesStrikeHashMap.put(getString(R.string.adult), adultfareStrike * adultCount);
                            }
                            passengesStrikeHashMap.put(getString(R.string.child), childfareStrike * childCount);
                            passengesStrikeHashMap.put(getString(R.string.duo_seat), duoFareStrike * duoSeatCount);
                        }
                    }

                    // travel extras (SSRs) selected for this journey
                    Breakdown.SpecialServices specialServices = details.data.booking.breakdown.passengerTotals.specialServices;
                    // Extras are matched to this journey by journeyKey, compared without regard to
                    // case.
                    if (specialServices != null || details.data.booking.breakdown.passengerTotals.seat != null || details.data.booking.breakdown.passengerTotals.services != null) {
                        for (TravelSsrsPriceSummaryResponse.Journey journey : seletedSsrsJouneys) {
                            if (details.data.booking.journeys.get(a).journeyKey != null && !details.data.booking.journeys.get(a).journeyKey.isEmpty() && details.data.booking.journeys.get(a).journeyKey.equalsIgnoreCase(journey.journeyKey)) {
                                float ssrTaxAmount = 0;
                                for (TravelSsrsPriceSummaryResponse.Ssr ssr : journey.ssrs) {
                                    // An SSR with no amount adds nothing, not even tax.
                                    if (ssr.amount == null || ssr.amount.isEmpty()) {
                                        continue;
                                    }
                                    float ssrAmount = Float.valueOf(ssr.amount);
                                    // SSR taxes, except those for code CG2, add up to this
                                    // journey's gst_text extra row.
                                    if (ssr.tax != null && !ssr.tax.isEmpty() && !ssr.ssrCode.equalsIgnoreCase("CG2")) {
                                        ssrTaxAmount += Float.valueOf(ssr.tax);
                                    }
                                    // The first matching branch decides the category. Reordering
                                    // the checks moves codes between rows; for example, the meal
                                    // lookup runs before any baggage check.
                                    if (!Utils.getMealsNameEng(this, ssr.ssrCode).isEmpty()) {
                                        float current = travelExtrasHashMap.get(getString(R.string.mealstext)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.mealstext));
                                        travelExtrasHashMap.put(getString(R.string.mealstext), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) {
                                            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.mealstext);
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("LOUN") || ssr.ssrCode.contains("LOUC")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.lounge)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.lounge));
                                        travelExtrasHashMap.put(getString(R.string.lounge), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.lounge);
                                        }
                                    } else if (ssr.ssrCode.contains("PRRT")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.priority_service)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.priority_service));
                                        travelExtrasHashMap.put(getString(R.string.priority_service), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.priority_service);
                                        }
                                    } else if (Utils.isSsrBaggageOrNot(ssr.ssrCode)) {
                                        float current = travelExtrasHashMap.get(getString(R.string.baggage)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.baggage));
                                        travelExtrasHashMap.put(getString(R.string.baggage), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.baggage);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("CB07")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.extra_handBaggage_text)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.extra_handBaggage_text));
                                        travelExtrasHashMap.put(getString(R.string.extra_handBaggage_text), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.extra_handBaggage_text);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("XBPT")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.crossAirLineBaggage)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.crossAirLineBaggage));
                                        travelExtrasHashMap.put(getString(R.string.crossAirLineBaggage), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.crossAirLineBaggage);
                                        }
                                    } else if (ssr.ssrCode.contains("CO2")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.carbon_foot_print)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.carbon_foot_print));
                                        travelExtrasHashMap.put(getString(R.string.carbon_foot_print), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.carbon_foot_print);
                                        }
                                    } else if (ssr.ssrCode.contains("VIVA") || ssr.ssrCode.contains("VIV1") || ssr.ssrCode.contains("VIV2") || ssr.ssrCode.contains("VIVC")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.vivlounge)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.vivlounge));
                                        // Negative amounts are shown as positive so the row adds
                                        // up to a charge.
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.vivlounge), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.vivlounge);
                                        }
                                    } else if (ssr.ssrCode.contains("PCRT") || ssr.ssrCode.contains("PCRK") || ssr.ssrCode.contains("PCFK")) {
                                        String pcrKey = getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")";
                                        float current = travelExtrasHashMap.get(pcrKey) == null ? 0.0F : travelExtrasHashMap.get(pcrKey);
                                        travelExtrasHashMap.put(pcrKey, current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC") && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                            for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                                                for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                                                    if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) {
                                                        float strikeAmount = travelExtrasStrikeHashMap.get(pcrKey) == null ? 0.0F : travelExtrasStrikeHashMap.get(pcrKey);
                                                        if (ssrAmount > 0.0F) {
                                                            // Strike amount is the difference to the
                                                            // undiscounted price: ssrAmount / (100 - pct) * 100
                                                            // - ssrAmount. For example, 80 at 20% gives
                                                            // 80/80*100 - 80 = 20. The display later adds it
                                                            // back to show 100.
                                                            travelExtrasStrikeHashMap.put(pcrKey, strikeAmount + (ssrAmount / (100.0F - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100.0F - ssrAmount));
                                                        } else {
                                                            travelExtrasStrikeHashMap.put(pcrKey, strikeAmount);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PCRI")) {
                                        String pcrKey = getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")";
                                        float current = travelExtrasHashMap.get(pcrKey) == null ? 0.0F : travelExtrasHashMap.get(pcrKey);
                                        travelExtrasHashMap.put(pcrKey, current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC") && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                            for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                                                for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                                                    if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) {
                                                        float strikeAmount = travelExtrasStrikeHashMap.get(pcrKey) == null ? 0.0F : travelExtrasStrikeHashMap.get(pcrKey);
                                                        if (ssrAmount > 0.0F) {
                                                            travelExtrasStrikeHashMap.put(pcrKey, strikeAmount + (ssrAmount / (100.0F - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100.0F - ssrAmount));
                                                        } else {
                                                            travelExtrasStrikeHashMap.put(pcrKey, strikeAmount);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PCRH")) {
                                        String pcrKey = getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")";
                                        float current = travelExtrasHashMap.get(pcrKey) == null ? 0.0F : travelExtrasHashMap.get(pcrKey);
                                        travelExtrasHashMap.put(pcrKey, current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC") && Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                            for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                                                for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                                                    if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(ssr.ssrCode) && Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null) {
                                                        float strikeAmount = travelExtrasStrikeHashMap.get(pcrKey) == null ? 0.0F : travelExtrasStrikeHashMap.get(pcrKey);
                                                        if (ssrAmount > 0.0F) {
                                                            travelExtrasStrikeHashMap.put(pcrKey, strikeAmount + (ssrAmount / (100.0F - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100.0F - ssrAmount));
                                                        } else {
                                                            travelExtrasStrikeHashMap.put(pcrKey, strikeAmount);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PFL")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.pflytext2)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.pflytext2));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.pflytext2), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.pflytext2);
                                        }
                                    } else if (!Utils.getDutyFreeNameEng(this, ssr.ssrCode).isEmpty()) {
                                        float current = travelExtrasHashMap.get(getString(R.string.Duty_free)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.Duty_free));
                                        travelExtrasHashMap.put(getString(R.string.Duty_free), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.Duty_free);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("SF") || ssr.ssrCode.equalsIgnoreCase("SF1") || ssr.feeType.equalsIgnoreCase("SeatFee")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.seat)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.seat));
                                        // free seats are left out when a bundle package is selected
                                        if (!(ssrAmount <= 0.0) || !SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                                            travelExtrasHashMap.put(getString(R.string.seat), current + ssrAmount);
                                        }
                                        // Seat strike amounts come from every seat charge in
                                        // bookingData, not from this SSR alone.
                                        for (int i = 0; i < this.bookingData.data.booking.breakdown.passengerTotals.seat.charges.size(); i++) {
                                            if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, this.bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).code, this.bookingData.data.booking.breakdown.passengerTotals.seat.charges.get(i).amount.floatValue(), R.string.seat);
                                            }
                                        }
                                    } else if (ssr.ssrCode.contains("PCAR") || ssr.ssrCode.contains("PFLY")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.pflytext1)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.pflytext1));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.pflytext1), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.pflytext1);
                                        }
                                    } else if (ssr.ssrCode.contains("PFCI")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.pflytext2)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.pflytext2));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.pflytext2), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.pflytext2);
                                        }
                                    } else if (ssr.ssrCode.contains("MINS")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.insurance)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.insurance));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.insurance), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.insurance);
                                        }
                                    } else if (ssr.ssrCode.contains("CO2")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.carbon_foot_print)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.carbon_foot_print));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.carbon_foot_print), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.carbon_foot_print);
                                        }
                                    } else if (ssr.ssrCode.contains("VIVA") || ssr.ssrCode.contains("VIV1") || ssr.ssrCode.contains("VIV2") || ssr.ssrCode.contains("VIVC")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.vivlounge)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.vivlounge));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.vivlounge), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.vivlounge);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("WCHS") || ssr.ssrCode.equalsIgnoreCase("WCHC") || ssr.ssrCode.equalsIgnoreCase("WCHR")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.wheelchair_service)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.wheelchair_service));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.wheelchair_service), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.wheelchair_service);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("SPEQ") || ssr.ssrCode.equalsIgnoreCase("MUSI") || ssr.ssrCode.equalsIgnoreCase("TVS1") || ssr.ssrCode.equalsIgnoreCase("TVS2") || ssr.ssrCode.equalsIgnoreCase("NSBG")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.non_standard_baggage_text)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.non_standard_baggage_text));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.non_standard_baggage_text), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.non_standard_baggage_text);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("HSPC")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.Special_Assistance)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.Special_Assistance));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.Special_Assistance), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.Special_Assistance);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("HMAD") || ssr.ssrCode.equalsIgnoreCase("HMAA")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.Meet_And_Assist)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.Meet_And_Assist));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.Meet_And_Assist), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.Meet_And_Assist);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("HVIS")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.Visa_Delivery_AndImmigration_support)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.Visa_Delivery_AndImmigration_support));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.Visa_Delivery_AndImmigration_support), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.Visa_Delivery_AndImmigration_support);
                                        }
                                    } else if (ssr.ssrCode.equalsIgnoreCase("UM")) {
                                        float current = travelExtrasHashMap.get(getString(R.string.unaccompained_minor)) == null ? 0.0F : travelExtrasHashMap.get(getString(R.string.unaccompained_minor));
                                        if (ssrAmount < 0.0) {
                                            ssrAmount = -ssrAmount;
                                        }
                                        travelExtrasHashMap.put(getString(R.string.unaccompained_minor), current + ssrAmount);
                                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                            gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, R.string.unaccompained_minor);
                                        }
                                    } else if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                        for (String eligibleCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                            if (eligibleCode != null && !eligibleCode.isEmpty() && ssr.ssrCode.equalsIgnoreCase(eligibleCode)) {
                                                float current = travelExtrasHashMap.get(flyAHeadTextName) == null ? 0.0F : travelExtrasHashMap.get(flyAHeadTextName);
                                                if (ssrAmount < 0.0) {
                                                    ssrAmount = -ssrAmount;
                                                }
                                                travelExtrasHashMap.put(flyAHeadTextName, current + ssrAmount);
                                                if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty() && Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC")) {
                                                    gettingTheSsrsStrikeAmount(travelExtrasStrikeHashMap, ssr.ssrCode, ssrAmount, Integer.getInteger(flyAHeadTextName));
                                                }
                                            }
                                        }
                                    }
                                }
                                // This overwrites any earlier gst_text entry for the journey with
                                // the SSR tax total.
                                if (ssrTaxAmount > 0.0) {
                                    travelExtrasHashMap.put(getString(R.string.gst_text), ssrTaxAmount);
                                }
                            }
                        }
                    }

                    Set<Map.Entry<String, Float>> set = passengesHashMap.entrySet();
                    Set<Map.Entry<String, Float>> setStrike = passengesStrikeHashMap.entrySet();
                    for (Map.Entry<String, Float> me : set) {
                        // Float.toString renders zero as "0.0". That string is what marks an empty
                        // row below.
                        String amountFare = me.getValue().toString();
                        System.out.print(me.getKey() + ": ");
                        System.out.println(me.getValue());
                        String key = me.getKey().toString();

                        final View cView1 = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fare_item_layout, null);
                        RelativeLayout journeyLayout = cView1.findViewById(R.id.Journey_layout);
                        RelativeLayout layout = cView1.findViewById(R.id.fare_type_and_amount_layout);
                        TextView Journey_from_to_text = cView1.findViewById(R.id.Journey_from_to_text);
                        TextView typetext = cView1.findViewById(R.id.fare_type);
                        TextView amount = cView1.findViewById(R.id.fare_amount);
                        LinearLayout saverClubDiscountLayout = cView1.findViewById(R.id.savers_club_discount_layout);
                        TextView savers_strike_amount_textView = cView1.findViewById(R.id.saver_club_strike_amount);
                        LinearLayout passenger_type_layout = cView1.findViewById(R.id.passenger_type_layout);
                        TextView passenger_count = cView1.findViewById(R.id.total_each_passenger_count);
                        saverClubDiscountLayout.setVisibility(View.GONE);

                        Journey_from_to_text.setTypeface(AppController.mediumFont);
                        typetext.setTypeface(AppController.regularFont);
                        amount.setTypeface(AppController.regularFont);
                        // Only the adult row carries the journey heading, so adult must be the
                        // first entry put in the map.
                        if (key.contains(getString(R.string.adult))) {
                            if (key.contains(getString(R.string.adult))) {
                                journeyLayout.setVisibility(View.VISIBLE);
                                Journey_from_to_text.setText(from);
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                if (unaccompaniedminorcount > 0) {
                                    passenger_count.setText("" + unaccompaniedminorcount);
                                } else {
                                    passenger_count.setText("" + adultCount);
                                }
                            } else {
                                journeyLayout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        } else if (key.contains(getString(R.string.child))) {
                            if (key.contains(getString(R.string.child))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                passenger_count.setText("" + childCount);
                            } else {
                                journeyLayout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        } else if (key.contains(getString(R.string.duo_seat))) {
                            if (key.contains(getString(R.string.duo_seat))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                passenger_count.setText("" + duoSeatCount);
                            } else {
                                journeyLayout.setVisibility(View.GONE);
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        } else if (key.contains(getString(R.string.infant))) {
                            if (key.contains(getString(R.string.infant))) {
                                passenger_type_layout.setVisibility(View.VISIBLE);
                                passenger_count.setText("" + infantCount);
                            } else {
                                passenger_type_layout.setVisibility(View.GONE);
                            }
                        }

                        // Zero rows are hidden, except passenger rows whose type is actually
                        // present in the booking. Those rows show 0.
                        if (amountFare != null && !amountFare.equalsIgnoreCase("0.0")) {
                            layout.setVisibility(View.VISIBLE);
                            typetext.setText("" + me.getKey());
                            if (me.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                                typetext.setGravity(Utils.viewAlignHandleBasedOnLang());
                            }
                            if (me.getKey().equals(getString(R.string.discountfee))) {
                                amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                            } else {
                                amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                            }
                        } else {
                            layout.setVisibility(View.GONE);
                            typetext.setVisibility(View.GONE);
                            if (key.contains(getString(R.string.adult))) {
                                if (adultCount > 0 || unaccompaniedminorcount > 0) {
                                    typetext.setVisibility(View.VISIBLE);
                                    typetext.setText("" + me.getKey());
                                    layout.setVisibility(View.VISIBLE);
                                    amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                                } else if (adultCount == 0) {
                                    layout.setVisibility(View.GONE);
                                }
                            } else if (key.contains(getString(R.string.child))) {
                                if (childCount > 0) {
                                    typetext.setVisibility(View.VISIBLE);
                                    typetext.setText("" + me.getKey());
                                    layout.setVisibility(View.VISIBLE);
                                    amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                                } else if (childCount == 0) {
                                    layout.setVisibility(View.GONE);
                                }
                            } else if (key.contains(getString(R.string.duo_seat))) {
                                if (duoSeatCount > 0) {
                                    typetext.setVisibility(View.VISIBLE);
                                    typetext.setText("" + me.getKey());
                                    layout.setVisibility(View.VISIBLE);
                                    amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                                } else if (duoSeatCount == 0) {
                                    layout.setVisibility(View.GONE);
                                }
                            } else if (key.contains(getString(R.string.infant))) {
                                if (infantCount > 0) {
                                    typetext.setVisibility(View.VISIBLE);
                                    typetext.setText("" + me.getKey());
                                    layout.setVisibility(View.VISIBLE);
                                    amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                                } else if (infantCount == 0) {
                                    layout.setVisibility(View.GONE);
                                }
                            }
                        }

                        try {
                            // Strike rows are matched by key. A zero or missing strike hides the
                            // savers club line.
                            for (Map.Entry<String, Float> me1 : setStrike) {
                                if (me1.getKey().equals(me.getKey())) {
                                    String amountFareStrike = me1.getValue().toString();
                                    if (amountFareStrike != null && !amountFareStrike.equalsIgnoreCase("0.0")) {
                                        saverClubDiscountLayout.setVisibility(View.VISIBLE);
                                        me1.getValue().toString();
                                        savers_strike_amount_textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        savers_strike_amount_textView.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(me1.getValue().toString())));
                                        break;
                                    }
                                    saverClubDiscountLayout.setVisibility(View.GONE);
                                    break;
                                }
                                saverClubDiscountLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dyn_layout.addView(cView1);
                    }

                    Set<Map.Entry<String, Float>> travelExtrasSet = travelExtrasHashMap.entrySet();
                    Set<Map.Entry<String, Float>> travelExtrasStrikeSet = travelExtrasStrikeHashMap.entrySet();
                    int travelExtraPosition = 0;
                    for (Map.Entry<String, Float> me : travelExtrasSet) {
                        travelExtraPosition++;
                        View cView1 = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fare_item_layout, null);
                        TextView typetext = cView1.findViewById(R.id.fare_type);
                        TextView amount = cView1.findViewById(R.id.fare_amount);
                        RelativeLayout travelExtraLayout = cView1.findViewById(R.id.Journey_wise_travel_extra_layout);
                        TextView travelExtraText = cView1.findViewById(R.id.travelExtra_text);
                        LinearLayout saverClubDiscountLayout = cView1.findViewById(R.id.savers_club_discount_layout);
                        TextView savers_strike_amount_textView = cView1.findViewById(R.id.saver_club_strike_amount);
                        ImageView saversClubImage = cView1.findViewById(R.id.saversClubImage);
                        ImageView only_saversClubImage_view = cView1.findViewById(R.id.only_saversClubImage_view);
                        typetext.setTypeface(AppController.regularFont);
                        amount.setTypeface(AppController.regularFont);
                        // the travel extras heading is shown on the first row only
                        if (travelExtraPosition == 1) {
                            travelExtraLayout.setVisibility(View.VISIBLE);
                            travelExtraText.setText(getString(R.string.traveltext));
                        } else {
                            travelExtraLayout.setVisibility(View.GONE);
                        }

                        try {
                            for (Map.Entry<String, Float> me1 : travelExtrasStrikeSet) {
                                if (me1.getKey().equals(me.getKey())) {
                                    String amountFareStrike = me1.getValue().toString();
                                    if (amountFareStrike != null && !amountFareStrike.equalsIgnoreCase("0.0")) {
                                        saverClubDiscountLayout.setVisibility(View.VISIBLE);
                                        // The travel extras map holds only the saved difference,
                                        // so the struck-out price is amount + difference.
                                        double strikeTotal = Double.parseDouble(me.getValue().toString()) + Double.parseDouble(me1.getValue().toString());
                                        savers_strike_amount_textView.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(strikeTotal)));
                                        savers_strike_amount_textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        break;
                                    }
                                    // A strike of exactly zero still shows the club badge, without
                                    // a price.
                                    if (amountFareStrike.equalsIgnoreCase("0.0")) {
                                        saverClubDiscountLayout.setVisibility(View.GONE);
                                        only_saversClubImage_view.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                    saverClubDiscountLayout.setVisibility(View.GONE);
                                    break;
                                }
                                saverClubDiscountLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        typetext.setText("" + me.getKey());
                        if (me.getKey().toString().equalsIgnoreCase(getString(R.string.gst_text))) {
                            typetext.setGravity(Utils.viewAlignHandleBasedOnLang());
                        }
                        amount.setText(Utils.currency + " " + Utils.showPrice(me.getValue().toString()));
                        dyn_layout.addView(cView1);
                    }

                    // booking-level fees are shown once, after the last journey
                    if (details.data.booking.journeys.size() > 0 && a == details.data.booking.journeys.size() - 1) {
                        try {
                            if (details.data.booking.breakdown.passengerTotals.services != null) {
                                double insuranceTotal = 0.0;
                                double dFarTotal = 0.0;
                                double carbonOffsetTotal = 0.0;
                                double cFarTotal = 0.0;
                                for (Breakdown.Charges charges : details.data.booking.breakdown.passengerTotals.services.charges) {
                                    if (charges.code.contains("MINS")) {
                                        if (charges.amount.floatValue() < 0.0) {
                                            // This turns the charge amount positive in the model
                                            // itself, not just for display.
                                            charges.amount = -charges.amount;
                                        }
                                        insuranceTotal += (double) charges.amount;
                                    } else if (charges.code.contains("CO2")) {
                                        if (charges.amount.floatValue() < 0.0) {
                                            charges.amount = -charges.amount;
                                        }
                                        carbonOffsetTotal += (double) charges.amount;
                                    } else if (charges.code.equalsIgnoreCase("DFAR")) {
                                        // DFAR and CFAR count only negative charges, as their
                                        // absolute value. Positive ones are ignored.
                                        if (charges.amount.floatValue() < 0.0) {
                                            dFarTotal += (double) Math.abs(charges.amount.floatValue());
                                        }
                                    } else if (charges.code.equalsIgnoreCase("CFAR") && charges.amount.floatValue() < 0.0) {
                                        cFarTotal += (double) Math.abs(charges.amount.floatValue());
                                    }
                                }
                                if (insuranceTotal > 0.0) {
                                    insurance_layout.setVisibility(View.VISIBLE);
                                    insurance_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(insuranceTotal)));
                                } else {
                                    insurance_layout.setVisibility(View.GONE);
                                }
                                try {
                                    if (paymentGatewayFeeAmount > 0.0F) {
                                        psf_layout.setVisibility(View.VISIBLE);
                                        String serviceChargesText;
                                        // The Arabic text is used when either the device locale or
                                        // the language locale is "ar". An empty text keeps the
                                        // layout's default label.
                                        if ((Utils.devicelocale == null || !Utils.devicelocale.equalsIgnoreCase("ar")) && (Utils.languagelocale == null || !Utils.languagelocale.equalsIgnoreCase("ar"))) {
                                            if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText.en != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.en.isEmpty()) {
                                                serviceChargesText = Utils.crossAirlineResourcesResponse.serviceChanrgesText.en;
                                            } else {
                                                serviceChargesText = "";
                                            }
                                        } else if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText != null && Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar != null && !Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar.isEmpty()) {
                                            serviceChargesText = Utils.crossAirlineResourcesResponse.serviceChanrgesText.ar;
                                        } else {
                                            serviceChargesText = "";
                                        }
                                        if (serviceChargesText != null && !serviceChargesText.isEmpty()) {
                                            psf_text.setText(serviceChargesText);
                                        }
                                        psf_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(paymentGatewayFeeAmount)));
                                    } else {
                                        psf_layout.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (carbonOffsetTotal > 0.0) {
                                    carbon_off_set_layout.setVisibility(View.VISIBLE);
                                    carbon_off_set_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(carbonOffsetTotal)));
                                } else {
                                    carbon_off_set_layout.setVisibility(View.GONE);
                                }
                                if (dFarTotal > 0.0) {
                                    dfarfee_layout.setVisibility(View.VISIBLE);
                                    dFarFee_text.setText(getString(R.string.dfar_text));
                                    dFarFee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(dFarTotal)));
                                } else {
                                    dfarfee_layout.setVisibility(View.GONE);
                                }
                                if (cFarTotal > 0.0) {
                                    cfarfee_layout.setVisibility(View.VISIBLE);
                                    cFarFee_text.setText(getString(R.string.cfar_text));
                                    cFarFee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(cFarTotal)));
                                } else {
                                    cfarfee_layout.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        List<Booking.Services> opfServicesList = new ArrayList<>();
                        HashMap<String, Double> tripAddAmountsHashMap = new LinkedHashMap<>();
                        try {
                            if (details.data.booking.passengers != null && details.data.booking.passengers.size() > 0) {
                                for (int a1 = 0; a1 < details.data.booking.passengers.size(); a1++) {
                                    if (details.data.booking.passengers.get(a1).value.fees != null && details.data.booking.passengers.get(a1).value.fees.size() > 0) {
                                        for (int b = 0; b < details.data.booking.passengers.get(a1).value.fees.size(); b++) {
                                            Booking.Services fee = details.data.booking.passengers.get(a1).value.fees.get(b);
                                            if (fee.code != null) {
                                                if (!fee.code.isEmpty() && !fee.code.isEmpty() && fee.code.toUpperCase().equalsIgnoreCase("OPF") && !fee.override) {
                                                    opfServicesList.add(fee);
                                                }
                                            }
                                            // A fee whose note contains "orderId" is listed under
                                            // the trip-add name configured for its code, in Arabic
                                            // or English following languagelocale, then
                                            // devicelocale.
                                            if (details.data.booking.passengers.get(a1).value.fees != null && !details.data.booking.passengers.get(a1).value.fees.isEmpty() && fee.note != null && fee.note.contains("orderId") && Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()) {
                                                for (int c = 0; c < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size(); c++) {
                                                    if (fee.code != null && !fee.code.isEmpty() && fee.code.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(c).ssrFeecode)) {
                                                        String tripAddName;
                                                        if (Utils.languagelocale != null) {
                                                            if (Utils.languagelocale.equalsIgnoreCase("ar")) {
                                                                tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(c).tripAddName.ar;
                                                            } else {
                                                                tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(c).tripAddName.en;
                                                            }
                                                        } else if (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar")) {
                                                            tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(c).tripAddName.ar;
                                                        } else {
                                                            tripAddName = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(c).tripAddName.en;
                                                        }
                                                        if (fee.serviceCharges != null && !fee.serviceCharges.isEmpty()) {
                                                            double tripAddAmount = 0.0;
                                                            for (Booking.ServiceCharge charge : fee.serviceCharges) {
                                                                if (charge.amount != 0.0) {
                                                                    tripAddAmount += (double) Math.abs(charge.amount);
                                                                    if (tripAddAmountsHashMap.containsKey(tripAddName)) {
                                                                        tripAddAmountsHashMap.put(tripAddName, tripAddAmountsHashMap.get(tripAddName) + tripAddAmount);
                                                                    } else {
                                                                        tripAddAmountsHashMap.put(tripAddName, tripAddAmount);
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
                            try {
                                if (!tripAddAmountsHashMap.isEmpty()) {
                                    tripAddProduct_Amount_layout.removeAllViews();
                                    tripAddProduct_Amount_layout.setVisibility(View.VISIBLE);
                                    for (Map.Entry<String, Double> tripAddEntry : tripAddAmountsHashMap.entrySet()) {
                                        String tripAddName = tripAddEntry.getKey();
                                        Double tripAddAmount = tripAddEntry.getValue();
                                        View tripAddView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tripadd_product_amount_layout, null);
                                        CustomTextView tripAddProductNameText = tripAddView.findViewById(R.id.tripAddProduct_Name_text);
                                        CustomTextView tripAddProductAmountText = tripAddView.findViewById(R.id.tripAddProduct_amount);
                                        tripAddProductNameText.setText(tripAddName);
                                        // When the screen was reached from a flight modification,
                                        // trip-add names are struck through.
                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                            tripAddProductNameText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        }
                                        tripAddProductAmountText.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(tripAddAmount)));
                                        tripAddProduct_Amount_layout.addView(tripAddView);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (opfServicesList.size() > 0) {
                            float serviceFeeAmount = 0.0F;
                            for (Booking.Services ss : opfServicesList) {
                                if (ss.serviceCharges != null && ss.serviceCharges.size() > 0) {
                                    for (Booking.ServiceCharge ssCharge : ss.serviceCharges) {
                                        if (ssCharge.amount > 0.0) {
                                            serviceFeeAmount = serviceFeeAmount + ssCharge.amount;
                                        }
                                    }
                                }
                            }
                            if (serviceFeeAmount > 0.0F) {
                                servicefee_layout.setVisibility(View.GONE);
                                servicefee_text.setText(getString(R.string.serviceFee_text));
                                servicefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(serviceFeeAmount)));
                            } else {
                                servicefee_layout.setVisibility(View.GONE);
                            }
                        } else {
                            servicefee_layout.setVisibility(View.GONE);
                        }

                        float spoilageTotal;
                        try {
                            if (this.bookingData.data.booking.breakdown != null && this.bookingData.data.booking.breakdown.passengerTotals != null && this.bookingData.data.booking.breakdown.passengerTotals.spoilage != null && this.bookingData.data.booking.breakdown.passengerTotals.spoilage != null && this.bookingData.data.booking.breakdown.passengerTotals.spoilage.total > 0.0) {
                                spoilageTotal = this.bookingData.data.booking.breakdown.passengerTotals.spoilage.total;
                            } else {
                                spoilageTotal = 0.0F;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            spoilageTotal = 0.0F;
                        }
                        if (spoilageTotal > 0.0) {
                            spoilagefee_layout.setVisibility(View.VISIBLE);
                            spoilagefee_text.setText(getString(R.string.spoilage_text));
                            spoilagefee_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(spoilageTotal)));
                        } else {
                            spoilagefee_layout.setVisibility(View.GONE);
                        }

                        try {
                            if (this.bookingData != null && this.bookingData.data != null && this.bookingData.data.booking != null) {
                                float fareLockAmount = 0.0F;
                                boolean isFareLockFee = false;
                                if (this.bookingData.data.booking.passengers != null) {
                                    for (int p = 0; p < this.bookingData.data.booking.passengers.size(); p++) {
                                        if (this.bookingData.data.booking.passengers.get(p).value != null && this.bookingData.data.booking.passengers.get(p).value.fees != null) {
                                            for (int f = 0; f < this.bookingData.data.booking.passengers.get(p).value.fees.size(); f++) {
                                                Booking.Services fee = this.bookingData.data.booking.passengers.get(p).value.fees.get(f);
                                                if (fee.code != null && Utils.getfarelockfeedetails != null && Utils.getfarelockfeedetails.response != null && Utils.getfarelockfeedetails.response.holdFareRules != null) {
                                                    for (int r = 0; r < Utils.getfarelockfeedetails.response.holdFareRules.size(); r++) {
                                                        if (fee.code.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(r).feeCode)) {
                                                            // The fare-lock amount shown comes from the matching
                                                            // rule, not from the fee. Only the fee's first
                                                            // charge is checked for a non-zero value.
                                                            if (fee.serviceCharges != null && fee.serviceCharges.get(0).amount != 0.0) {
                                                                fareLockAmount = Float.parseFloat(Utils.getfarelockfeedetails.response.holdFareRules.get(r).amount);
                                                            }
                                                            isFareLockFee = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (isFareLockFee && fareLockAmount != 0.0) {
                                    farelock_layout.setVisibility(View.VISIBLE);
                                    farelock_amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(fareLockAmount)));
                                    farelock_amount.setTypeface(AppController.regularFont);
                                    farelock_text.setTypeface(AppController.regularFont);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Each later check overwrites the earlier text. With both bundles selected, the
                // total is balanceDue plus both bundle totals.
                try {
                    if (Utils.firstFlightSelectedBundle.value != null) {
                        this.amount.setText(Utils.currency + " " + Utils.showPrice((details.data.booking.breakdown.balanceDue + firstBundTotalprice) + ""));
                        amount1.setText(Utils.currency + " " + Utils.showPrice("" + (details.data.booking.breakdown.balanceDue + firstBundTotalprice)));
                    }
                    if (Utils.secondFlightSelectedBundle.value != null) {
                        this.amount.setText(Utils.currency + " " + Utils.showPrice("" + (details.data.booking.breakdown.balanceDue + secondBundTotalprice)));
                        amount1.setText(Utils.currency + " " + Utils.showPrice("" + (details.data.booking.breakdown.balanceDue + secondBundTotalprice)));
                    }
                    if (Utils.firstFlightSelectedBundle.value != null && Utils.secondFlightSelectedBundle.value != null) {
                        this.amount.setText(Utils.currency + " " + Utils.showPrice("" + (details.data.booking.breakdown.balanceDue + firstBundTotalprice + secondBundTotalprice)));
                        amount1.setText(Utils.currency + " " + Utils.showPrice("" + (details.data.booking.breakdown.balanceDue + firstBundTotalprice + secondBundTotalprice)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Infant totals are stored in SingeltonClass only when an infant breakdown exists.
            if (details.data.booking.breakdown.passengerTotals.infant != null) {
                SingeltonClass.Instance().setInfantfee(details.data.booking.breakdown.passengerTotals.infant.total);
                SingeltonClass.Instance().setInfanttax(details.data.booking.breakdown.passengerTotals.infant.taxes);
            }

            // The journey discount is stored only for roles other than "WWWC", and only when it is
            // non-zero.
            if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                if (details.data.booking.breakdown.journeyTotals != null) {
                    if ((details.data.booking.breakdown.journeyTotals.totalDiscount) != 0) {
                        SingeltonClass.Instance().setDiscountfare(details.data.booking.breakdown.journeyTotals.totalDiscount);
                    }
                }
            }

            if (details.data.booking.breakdown.journeyTotals != null) {
                if ((details.data.booking.breakdown.passengerTotals.infant != null)) {
                    // Without an infant breakdown, 0 is passed as the infant total.
                    SingeltonClass.Instance().setFares(details.data.booking.breakdown.journeyTotals.totalAmount, details.data.booking.breakdown.journeyTotals.totalTax, details.data.booking.breakdown.passengerTotals.infant.total);
                } else {
                    SingeltonClass.Instance().setFares(details.data.booking.breakdown.journeyTotals.totalAmount, details.data.booking.breakdown.journeyTotals.totalTax, 0.0F);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkClassRService();
    }

    /* class comment of FlightSummaryActivity.12.java:
     * Screen that reports the fare summary of the selected journeys to MoEngage and Firebase
     * analytics. summaryDetailModelList holds one entry per journey: index 0 is onward, index 1 is
     * return.
     */


	/**
	 * The dialog can't be cancelled, so OK is the only way out, and OK also closes this activity.
	 * Any failure while building the dialog is only printed.
	 */
	private void showErrorDialog1(Context context, String strMessage) {

		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(strMessage).setCancelable(false)
					.setPositiveButton(context.getString(R.string.ok_btn), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finish();
						}
					});

			builder.create().show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sends a DELETE to the refund-meals endpoint with no body. The result comes back through
	 * listener, tagged "PassengersScreen"/"RefundMeals", so the listener must handle that tag
	 * pair.
	 */
	private void refundMeals() {

		String reqStr = CONSTATNTS.REFUND_MEALS;

		APIRequestResponse.Instance().getPostAPIJSONObjectResp(reqStr, null, "DELETE",
				FlightSummaryActivity.this, listener, "PassengersScreen", "RefundMeals");

	}
	/**
	 * Builds and sends the "FareSummary" MoEngage event from the booking JSON in result. Passenger
	 * counts come from the "MYpref" preferences and default to 0 when a key is missing.
	 */
	private void setupClevertap(String result) {
		Gson gson = new Gson();
		MealsModel datamodel= gson.fromJson(result, MealsModel.class);
		Utils.e("TAG", "setupClevertap:summaryDetailModelList---> "+summaryDetailModelList.size());

		SharedPreferences pref = getSharedPreferences("MYpref",Context.MODE_PRIVATE);
		int adult_count=0;
		int child_count=0;
		int infant_count=0;
		int duoseat_count=0;
		adult_count=pref.getInt("adultcount", 0);
		child_count=pref.getInt("childcount", 0);
		infant_count=pref.getInt("infantcount", 0);
		duoseat_count=pref.getInt("duoseatcount", 0);

		// In the modify flow the stored infant count is replaced by a count of booking passengers
		// that have an infant. This needs completBookingData to be set before this runs.
		if (("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) || ("ModifyFlightReturn".equalsIgnoreCase(previousScrenn))){
			infant_count=0;
			for(int p=0;p<completBookingData.data.booking.passengers.size();p++) {
				if (completBookingData.data.booking.passengers.get(p).value.infant != null) {
					infant_count++;
				}
			}
		}
//from api call
		double first_jrny_total=0,sec_jrny_total=0;
		// Each journey's total is totalAmount plus totalTax. Index 0 goes to first_jrny_total and
		// every later index overwrites sec_jrny_total, so with three journeys the third wins. A
		// missing key stops the loop and keeps the totals reached so far.
		try {
			JSONObject jsonObjold_outerORIGINAL = new JSONObject(result);
			JSONObject data= jsonObjold_outerORIGINAL.getJSONObject("data");
			JSONObject booking= data.getJSONObject("booking");
			JSONArray journeys =   booking.getJSONObject("breakdown").getJSONArray("journeys");

			for (int p=0;p<journeys.length();p++){
				JSONObject value= journeys.getJSONObject(p).getJSONObject("value");
				String totalAmount= value.getString("totalAmount");
				double totalAmountd= value.getDouble("totalAmount");
				double totalTax= value.getDouble("totalTax");
				Utils.e("TAG", "setupClevertap:totalAmount---> "+totalAmountd);
				Utils.e("TAG", "setupClevertap:totalTax---> "+totalTax);

				if (p==0) first_jrny_total=totalAmountd+totalTax;
				else sec_jrny_total=totalAmountd+totalTax;

			}

		}
		catch (Exception e){
			e.printStackTrace();
		}
//on modify flow, take the modified journey's total
		if ((("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) ||
				("ModifyFlightReturn".equalsIgnoreCase(previousScrenn))) &&SingeltonClass.Instance().modify_jrny_size==1) {


			try {
				JSONObject jsonObjold_outerORIGINAL = new JSONObject(result);
				JSONObject data= jsonObjold_outerORIGINAL.getJSONObject("data");
				JSONObject booking= data.getJSONObject("booking");
				JSONArray journeys =   booking.getJSONObject("breakdown").getJSONArray("journeys");
				if (journeys.length()==2){
					JSONObject value= journeys.getJSONObject(SingeltonClass.Instance().modify_jrny_pos).getJSONObject("value");
					String totalAmount= value.getString("totalAmount");
					double totalAmountd= value.getDouble("totalAmount");
					double totalTax= value.getDouble("totalTax");
					Utils.e("TAG", "setupClevertap:totalAmount---> "+totalAmountd);
					Utils.e("TAG", "setupClevertap:totalTax---> "+totalTax);

					first_jrny_total=totalAmountd+totalTax;

				}

			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
		// These totals are only logged here; the event below uses convertedKWDAmount and
		// totalamount instead.
		Utils.e("TAG", "setupClevertap:first_jrny_total---> "+first_jrny_total);
		Utils.e("TAG", "setupClevertap:sec_jrny_total---> "+sec_jrny_total);
		Utils.e("TAG", "setupClevertap:totl calll---> "+(first_jrny_total+sec_jrny_total));
		Utils.e("TAG", "setupClevertap:total_amount---> "+total_amount);
		// Any exception in this block, such as a null or non-numeric totalamount, skips the event
		// entirely. An empty summaryDetailModelList sends nothing.
		try {
			Properties props = new Properties();
			// With one entry in the list, the event covers either a one-way trip or a single
			// modified journey.
			if (summaryDetailModelList.size()==1) {
				props.addAttribute("TripType", tripType);
				props.addAttribute("OriginAirport", summaryDetailModelList.get(0).getOrigin());
				props.addAttribute("DestinationAirport", summaryDetailModelList.get(0).getDestination());

				props.addAttribute("OriginCity", databaseHelper.getcityname(summaryDetailModelList.get(0).getOrigin()));
				props.addAttribute("DestinationCity", databaseHelper.getcityname(summaryDetailModelList.get(0).getDestination()));
				if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {

					// modify_jrny_pos 1 means the single entry is the return journey, so its times
					// go under the Return keys. ReturnDate uses changeDateformatEng, while the
					// onward DepartureDate uses changeDateformatEngTime.
					if (SingeltonClass.Instance().modify_jrny_pos==1) {
						props.addAttribute("ReturnDate", Utils.changeDateformatEng(summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc,  "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
						props.addAttribute("DepartureFlightTimeReturn", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
						props.addAttribute("ArrivalFlightTimeReturn", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
					}else {
						props.addAttribute("DepartureDate", Utils.changeDateformatEngTime(summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
						props.addAttribute("DepartureFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
						props.addAttribute("ArrivalFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
					}

				} else {
					props.addAttribute("DepartureDate", Utils.changeDateformatEngTime(summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
					props.addAttribute("DepartureFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
					props.addAttribute("ArrivalFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
				}
				props.addAttribute("Adult", adult_count);
				props.addAttribute("Children", child_count);
				props.addAttribute("Infant", infant_count);
				props.addAttribute("DuoSeat", duoseat_count);
				props.addAttribute("Currency", Utils.currency);
				// Both fares are rounded to whole numbers with Math.round, so 12.5 becomes 13.
				props.addAttribute("TotalFareKWD", (Math.round(convertedKWDAmount)));
				props.addAttribute("TotalFare", (Math.round(Double.parseDouble(totalamount))));


				// A null product class falls through to Economy, and FareOptionOnward is then
				// null.
				if (SingeltonClass.Instance().getFirstproductclass()!=null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
					props.addAttribute("CabinClassOnward", "Business ");
				} else {
					props.addAttribute("CabinClassOnward", "Economy");
					props.addAttribute("FareOptionOnward", SingeltonClass.Instance().getFirstproductclass());
				}

				// In the modify flow the cabin attributes are set again for the modified journey.
				// When modify_jrny_pos isn't 1, this repeats the onward attributes set above with
				// the same values.
				if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
					if (SingeltonClass.Instance().modify_jrny_pos==1){
						if  (SingeltonClass.Instance().getSecondproductclass()!=null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
							props.addAttribute("CabinClassReturn", "Business ");
						} else {
							props.addAttribute("CabinClassReturn", "Economy");
							props.addAttribute("FareOptionReturn", SingeltonClass.Instance().getSecondproductclass());
						}
                    }else {
						if (SingeltonClass.Instance().getFirstproductclass()!=null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
							props.addAttribute("CabinClassOnward", "Business ");
						} else {
							props.addAttribute("CabinClassOnward", "Economy");
							props.addAttribute("FareOptionOnward", SingeltonClass.Instance().getFirstproductclass());
						}
                    }

				}

				props.setNonInteractive();
				MoEAnalyticsHelper.INSTANCE.trackEvent(this,"FareSummary", props);
			} else if (summaryDetailModelList.size()>1){
				props.addAttribute("TripType", tripType);
				props.addAttribute("OriginAirport", summaryDetailModelList.get(0).getOrigin());
				props.addAttribute("DestinationAirport", summaryDetailModelList.get(0).getDestination());
				props.addAttribute("OriginCity", databaseHelper.getcityname(summaryDetailModelList.get(0).getOrigin()));
				props.addAttribute("DestinationCity", databaseHelper.getcityname(summaryDetailModelList.get(0).getDestination()));
				props.addAttribute("DepartureDate", Utils.changeDateformatEngTime(summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
				props.addAttribute("DepartureFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
				props.addAttribute("ArrivalFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
				props.addAttribute("Adult", adult_count);
				props.addAttribute("Children", child_count);
				props.addAttribute("Infant", infant_count);
				props.addAttribute("Duo Seat", duoseat_count);
				props.addAttribute("Currency", Utils.currency);
				// Unlike the single-journey branch, there is no null check on the product class
				// here. A null value throws, and the catch below then drops the whole event.
				if (SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
					props.addAttribute("CabinClassOnward", "Business ");
				} else {
					props.addAttribute("CabinClassOnward", "Economy");
					props.addAttribute("FareOptionOnward", SingeltonClass.Instance().getFirstproductclass());
				}
				props.addAttribute("ReturnDate", Utils.changeDateformatEng(summaryDetailModelList.get(1).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
				props.addAttribute("DepartureFlightTimeReturn", Utils.changeDateformatEng(summaryDetailModelList.get(1).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc,"yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
				props.addAttribute("ArrivalFlightTimeReturn", summaryDetailModelList.get(1).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
				props.addAttribute("TotalFareKWD", (Math.round(convertedKWDAmount)));
				props.addAttribute("TotalFare", (Math.round(Double.parseDouble(totalamount))));
				if (SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
					props.addAttribute("CabinClassReturn", "Business ");
				} else {
					props.addAttribute("CabinClassReturn", "Economy");
					props.addAttribute("FareOptionReturn", SingeltonClass.Instance().getSecondproductclass());
				}
				props.setNonInteractive();
				MoEAnalyticsHelper.INSTANCE.trackEvent(this,"FareSummary", props);
			}



		}

        catch (Exception e){
			e.printStackTrace();

		}



	}

	/**
	 * Logs one Firebase "select_content" event per journey, for at most two journeys, each with a
	 * single item whose index is 0.
	 */
	public void setUpFlightClick(ArrayList<FlightFareDataModel> summaryDetailModelList) {

		String items_id, item_name, item_category, item_brand,currency;
		double priceD;
		// Onward journey. Its cabin comes from the first product class.
		if (summaryDetailModelList.size() > 0) {
			FlightFareDataModel dataModel=summaryDetailModelList.get(0);
			List<FSSegmentsBO> segmentslist=dataModel.getSegmentsArray();
			String item_var=null;
			boolean hasVariant=false;
			// item_id joins the segments as carrier code, a space and identifier, separated by
			// ",\n". For example, two segments give "J9 101,\nJ9 102". It is empty when there are
			// no segments.
			if (segmentslist!=null && segmentslist.size()>0) {
				items_id="";
				for (int m=0;m<segmentslist.size();m++){
					FSIdentifer identifer=segmentslist.get(m).getIdentifierBO();
					if (m==0){
						items_id= items_id+identifer.getCarrierCode() +" "+ identifer.getIdentifier();
					}else {
						items_id= items_id+",\n"+identifer.getCarrierCode() +" "+ identifer.getIdentifier();
					}
				}
			}else items_id="";
			item_name=dataModel.getOrigin()+"-"+dataModel.getDestination();

			// Only non-Business fares get item_variant, set to the product class name, which may
			// be null.
			if(SingeltonClass.Instance().getFirstproductclass()!=null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
				item_category="Business";
			}else  {
				item_category="Economy";
				item_var=SingeltonClass.Instance().getFirstproductclass();
				hasVariant=true;
			}
			item_brand="J9";
			// Throws when the fare is null or not numeric. Nothing catches it here, so the
			// exception leaves this method.
			priceD=Double.parseDouble(dataModel.getFare());
			currency=Utils.currency;
			Bundle param = new Bundle();
			param.putString("item_id", items_id);
			param.putString("item_name", item_name);
			param.putString("item_category", item_category);
			if (hasVariant) {
				param.putString("item_variant", item_var);
			}
			param.putString("item_brand", item_brand);
			param.putDouble("price", priceD);
			param.putString("currency", currency);
			param.putLong("index", 0);

			Bundle bundleToanalytics = new Bundle();
			bundleToanalytics.putBundle("items", param);

			bundleToanalytics.putString("screenName", "Flight Summary");

			bundleToanalytics.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
			bundleToanalytics.putString("clientId", AppStrings.google_client_id);
			bundleToanalytics.putString("deviceId", getDevIdShared());
			// Guest means the default user name while not logged in. userId is added only for a
			// non-empty customer number. Otherwise neither user field is sent.
			if (userNamebase.equals("default") && (!loginstatusbase)) {

				bundleToanalytics.putString("userStatus", "guest");
				bundleToanalytics.putString("userType", "guest");

			}else if (customerNumBase != null && customerNumBase.length() > 0) {
				bundleToanalytics.putString("userId", customerNumBase);
				bundleToanalytics.putString("userStatus", "logged In");
				bundleToanalytics.putString("userType", "member");
			}
			bundleToanalytics.putString("previousScreenName", "Fare Types ");

			Utils.e("TAG", "SELECT_CONTENT: "+bundleToanalytics);
			mFirebaseAnalytics.logEvent("select_content", bundleToanalytics);
		}

		// Return journey. It mirrors the onward block but reads the second product class.
		if (summaryDetailModelList.size() > 1) {
			FlightFareDataModel dataModel=summaryDetailModelList.get(1);
			List<FSSegmentsBO> segmentslist=dataModel.getSegmentsArray();
			String item_var=null;
			boolean hasVariant=false;
			if (segmentslist!=null && segmentslist.size()>0) {
				items_id="";
				for (int m=0;m<segmentslist.size();m++){
					FSIdentifer identifer=segmentslist.get(m).getIdentifierBO();
					if (m==0){
						items_id= items_id+identifer.getCarrierCode() +" "+ identifer.getIdentifier();
					}else {
						items_id= items_id+",\n"+identifer.getCarrierCode() +" "+ identifer.getIdentifier();
					}
				}
			}else items_id="";
			item_name=dataModel.getOrigin()+"-"+dataModel.getDestination();

			if(SingeltonClass.Instance().getSecondproductclass()!=null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
				item_category="Business";
			}else  {
				item_category="Economy";
				item_var=SingeltonClass.Instance().getSecondproductclass();
				hasVariant=true;
			}
			item_brand="J9";
			priceD=Double.parseDouble(dataModel.getFare());
			currency=Utils.currency;
			Bundle param = new Bundle();
			param.putString("item_id", items_id);
			param.putString("item_name", item_name);
			param.putString("item_category", item_category);
			if (hasVariant) {
				param.putString("item_variant", item_var);
			}
			param.putString("item_brand", item_brand);
			param.putDouble("price", priceD);
			param.putString("currency", currency);
			param.putLong("index", 0);

			Bundle bundleToanalytics = new Bundle();
			bundleToanalytics.putBundle("items", param);

			bundleToanalytics.putString("screenName", "Flight Summary");

			bundleToanalytics.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
			bundleToanalytics.putString("clientId", AppStrings.google_client_id);
			bundleToanalytics.putString("deviceId", getDevIdShared());
			if (userNamebase.equals("default") && (!loginstatusbase)) {

				bundleToanalytics.putString("userStatus", "guest");
				bundleToanalytics.putString("userType", "guest");

			}else if (customerNumBase != null && customerNumBase.length() > 0) {
				bundleToanalytics.putString("userId", customerNumBase);
				bundleToanalytics.putString("userStatus", "logged In");
				bundleToanalytics.putString("userType", "member");
			}
			bundleToanalytics.putString("previousScreenName", "Fare Types ");

			Utils.e("TAG", "SELECT_CONTENT: "+bundleToanalytics);
			mFirebaseAnalytics.logEvent("select_content", bundleToanalytics);
		}

	}



    public void siteCoreViewEvent(String page_name) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page_name),
                "Post", FlightSummaryActivity.this, listener, "Flight Summary", "postsiteCore");
    }

    /**
     * Builds a CLEAR_CART event. The request is still sent if building the JSON fails partway.
     */
    private void siteCoreClearCart(String page_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", page_name);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", FlightSummaryActivity.this, listener, "Flight Summary", "siteCoreClearCart");
    }

    /**
     * Counts fares with class of service "R" across every segment of every journey. Any single
     * match hides the fare breakdown views.
     */
    private void checkClassRService() {
        int ClassRService = 0;
        try {
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                for (Journeys.segments segs : bookingData.data.booking.journeys.get(i).segments) {
                    for (int j = 0; j < segs.fares.size(); j++) {
                        String ClassOfService = segs.fares.get(j).classOfService;
                        if (ClassOfService.equalsIgnoreCase("R")) {
                            ClassRService++;
                        }
                        Utils.e("TAG", "checkClassRService: " + ClassOfService);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ClassRService > 0) {
            dyn_layout.setVisibility(View.GONE);
            fare_type1.setVisibility(View.GONE);
            base_fare_amount.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }
    }


    private void callCurrencyConverter() {
        // The total is always converted into KWD, whatever the display currency.
        String url = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + Utils.currency + "&ToCurrencyCode=KWD&Amount=" + totalamount;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", FlightSummaryActivity.this, listener, "PaymentDetails", "CurrencyConverter");
    }


    /**
     * Only applies to the IROP flow. The journey size and position held by SingeltonClass pick
     * which old key, new key and fare key go to the move call. Any other combination sends
     * nothing.
     */
    public void iropMovejourney() {
        if (isIrop) {
            amountlayout.setVisibility(View.GONE);
            // With both journeys being modified, only the first journey is moved here.
            if (SingeltonClass.Instance().modify_jrny_size == 2) {
                moveJourneyApi(Utils.oldJrnyKey, journeykey, SingeltonClass.Instance().getFrstjurnyFareKey(), 0);
            } else if (SingeltonClass.Instance().modify_jrny_size == 1) {
                if (SingeltonClass.Instance().modify_jrny_pos == 0) {
                    moveJourneyApi(Utils.oldJrnyKey, journeykey, SingeltonClass.Instance().getFrstjurnyFareKey(), 0);
                } else if (SingeltonClass.Instance().modify_jrny_pos == 1) {
                    moveJourneyApi(Utils.oldJrnyKey2, journeykey1, SingeltonClass.Instance().getSecondjurnyareKey(), 0);
                }
            }
        }
    }

    /**
     * Returns the index of the last journey whose key equals jrny_key, or -1 when none does. A
     * null journeyKey in the list throws.
     */
    private int iropSegPos(String jrny_key) {
        int pos = -1;
        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
            if (bookingData.data.booking.journeys.get(i).journeyKey.equals(jrny_key)) {
                pos = i;
            }
        }
        Utils.e("TAG", "iropSegPos: " + pos);
        return pos;
    }


    /**
     * Only api values 0 and 1 send a request, and each uses its own tag so the response can be
     * told apart. The body may be partly filled if building it fails.
     */
    private void moveJourneyApi(String oldJourneckey, String newjrnyKey, String farekey, int api) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("fromJourneyKey", oldJourneckey);
            jsonObject.put("journeyKey", newjrnyKey);
            jsonObject.put("fareKey", farekey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = CONSTATNTS.IROP_MOVE_JOURNEY;
        if (api == 0) {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", FlightSummaryActivity.this, listener, "IROP_MOVE_JOURNEY", "IROP_MOVE_JOURNEY");
        } else if (api == 1) {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", FlightSummaryActivity.this, listener, "IROP_MOVE_JOURNEY2", "IROP_MOVE_JOURNEY2");
        }
    }

    /**
     * Adds the savers-club discount on each SSR matching ssrCode into tempMap, keyed by the string
     * resource ssrType, so repeated calls for the same type accumulate. Nothing is written when
     * the discount list is null or empty or no code matches.
     */
    private void gettingTheSsrsStrikeAmount(HashMap<String, Float> tempMap, String ssrCode, Float tempAmount, Integer ssrType) {
        try {
            if(Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                    for (int j = 0; j < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); j++) {
                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(j).equalsIgnoreCase(ssrCode)) {
                            Float oldAmount;
                            // A missing entry counts as zero, so the first match for a type starts
                            // the running total.
                            if (tempMap.get(getString(ssrType)) == null) {
                                oldAmount = 0f;
                            } else {
                                oldAmount = tempMap.get(getString(ssrType));
                            }

                            if (Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(i).discountPercentage.isEmpty()) {
                                if (tempAmount > 0) {
                                    // Converts a discounted price back to its undiscounted value
                                    // and keeps only the difference. For example, 80 paid at 20
                                    // percent off gives 80 / 80 * 100 - 80 = 20. A percentage of
                                    // 100 divides by zero, and a non-numeric percentage throws and
                                    // is swallowed by the outer catch.
                                    Float cal = (((tempAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage))) * 100f) - tempAmount);
                                    Float newAmount = oldAmount + cal;
                                    tempMap.put(getString(ssrType), newAmount);
                                } else {
                                    tempMap.put(getString(ssrType), oldAmount);
                                }
                            } else {
                                tempMap.put(getString(ssrType), oldAmount);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callTravelSsrsSummaryPriceDetails() {
        try {
            String url = CONSTATNTS.getTravelSsrsSummary;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", FlightSummaryActivity.this, listener, "FlightSummaryScreen", "travelSsrsSummary");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callCurrencyConverterOther(double Amount,String orgCurrencyCode) {
        try {
                // This converts the opposite way, from the given currency into the display
                // currency.
                String url = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + orgCurrencyCode + "&ToCurrencyCode=" + Utils.currency + "&Amount=" + Amount;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", FlightSummaryActivity.this, listener, "FlightSummaryScreen", "CurrencyConverterOther");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getFlyAHeadSettingDetailsApiCall() {
        try {
            String url = CONSTATNTS.FlyAHeadSettingDetails;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", FlightSummaryActivity.this, listener, "FlightSummary", "getFlyAHeadSettingDetails");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridge exposed to the payment WebView's JavaScript. These methods run on a WebView
     * background thread, not the UI thread.
     */
    public class WebAppInterface {
        private final FlightSummaryActivity mActivity;

        WebAppInterface(FlightSummaryActivity activity) {
            mActivity = activity;
        }

        @JavascriptInterface
        public void sendHeight(int height) {
            // Adjusting the WebView height dynamically
            knetPaymentWebView.post(() -> knetPaymentWebView.loadUrl("javascript:document.getElementById('myIframe').style.height = '" + height + "px';"));
        }

        @JavascriptInterface
        public void onIframeEvent(String message) {
            // Handle iframe messages
            Log.d("WebAppInterface", "Iframe Event: " + message);
            // Toast is shown from the bridge thread rather than the UI thread.
            Toast.makeText(mActivity, "Iframe Event: " + message, Toast.LENGTH_SHORT).show();
        }


        @JavascriptInterface
        public void onMessageReceived(String message) {
            Toast.makeText(mActivity, "Message: " + message, Toast.LENGTH_LONG).show();
            // This evaluateJavascript call is made directly from the bridge thread, without
            // posting.
            knetPaymentWebView.evaluateJavascript("window.postMessage('Helloi from Android!)", null);
            try {
                // The parsed object is not used further. Invalid JSON is only logged.
                JSONObject jsonObject = new JSONObject(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardania.jazeeraairways.Adapters.FlightSummaryAdapter;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.DGFARResponse;
import com.gardania.jazeeraairways.Models.ExtremeIpResponseModel;
import com.gardania.jazeeraairways.Models.FSAilablity;
import com.gardania.jazeeraairways.Models.FareLockCustomClass;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlyAHeadSettingDetailsResponseModel;
import com.gardania.jazeeraairways.Models.GetFareLockFeeDetailsAmount;
import com.gardania.jazeeraairways.Models.Getfarelockfeedetails;
import com.gardania.jazeeraairways.Models.IropFlightdetails.IropFlightDetails;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SaversClubSSRSData;
import com.gardania.jazeeraairways.Models.TravelSsrsPriceSummaryResponse;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.Models.TripcellModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.AppController;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class FlightSummaryActivity extends BaseActivity {

    private CustomTextView addedButton;
    private int adultCount;
    private TextView amount;
    private TextView amount1;
    private RelativeLayout amountlayout;
    private RelativeLayout amountlayout1;
    private ImageView arrow_travel;
    private RelativeLayout back_button_layout;
    private TextView back_text;
    private TextView base_fare_amount;
    private RelativeLayout base_fare_layout;
    private LinearLayout base_fare_savers_club_discount_layout;
    private TextView basefareStrikeAmount;
    private ImageView basefaresaversClubImage;
    public MealsModel bookingData;
    private TextView cFarFee_amount;
    private TextView cFarFee_text;
    private TextView carbon_off_set_amount;
    private RelativeLayout carbon_off_set_layout;
    private TextView carbon_off_set_text;
    private RelativeLayout cfarfee_layout;
    private int childCount;
    private MealsModel completBookingData;
    double convertedKWDAmount;
    private String currencyCode;
    private TextView dFarFee_amount;
    private TextView dFarFee_text;
    private MyDatabaseHelper databaseHelper;
    private String datares;
    private RelativeLayout dfarLayout;
    private LinearLayout dfar_modify_layout;
    private TextView dfar_modify_test1;
    private RelativeLayout dfarfee_layout;
    private int duoSeatCount;
    private LinearLayout dyn_layout;
    TextView fare_type1;
    LinearLayout farelockContainer;
    LinearLayout farelockView;
    LinearLayout farelock_24hours_view;
    ImageView farelock_24hrs_delete;
    ImageView farelock_24hrs_icon;
    ImageView farelock_24hrs_plus;
    CustomTextView farelock_24hrs_text;
    private TextView farelock_amount;
    CustomTextView farelock_header_text;
    private RelativeLayout farelock_layout;
    LinearLayout farelock_selected_view;
    CustomTextView farelock_subHeading_text;
    CustomTextView farelock_subHeading_text1;
    CustomTextView farelock_subHeading_text2;
    private TextView farelock_text;
    IropFlightDetails flightDetails;
    RelativeLayout flight_summary_irop_rl;
    private boolean fromManageBook;
    private TextView hts_dfar_mandatory_notice_text;
    private int infant;
    private int infantCount;
    private TextView insurance_amount;
    private RelativeLayout insurance_layout;
    private TextView insurance_text;
    private boolean isFirstApiCancellled;
    boolean isIrop;
    private boolean isSecondApiCancellled;
    long journeyHours;
    private String journeykey;
    private String journeykey1;
    private WebView knetPaymentWebView;
    private APIClientListener listener;
    public NestedScrollView mscrollView;
    TextView nextTxtVw;
    RelativeLayout nextlauout;
    TextView passengerTxtVw;
    String premiumCurrency;
    public String previousScrenn;
    ProgressBar progressBar;
    private String promoCode;
    private TextView psf_amount;
    private RelativeLayout psf_layout;
    private TextView psf_text;
    private ImageView saversClubImage;
    private ImageView saversClubImage1;
    private TextView saversClubStrikeAmount;
    private TextView saversClubStrikeAmount1;
    public ScrollView scrollView;
    private TextView servicefee_amount;
    private RelativeLayout servicefee_layout;
    private TextView servicefee_text;
    String spclFareCheck;
    private TextView spoilagefee_amount;
    private RelativeLayout spoilagefee_layout;
    private TextView spoilagefee_text;
    RecyclerView summary_recyclerView;
    private TextView termsconditions;
    private TextView total1;
    private TextView total_amount;
    private RelativeLayout total_amount_layout;
    private LinearLayout total_strike_price_layout1;
    private LinearLayout total_strike_price_layout2;
    private String totalamount;
    private TextView totaltxtVw;
    private TextView travelExtraTotal;
    private LinearLayout travelTypes;
    LinearLayout tripAddProduct_Amount_layout;
    private String tripType;
    TripcellModel tripcellModelData;
    private RelativeLayout trvlExtraLayout;
    private int unaccompaniedminorcount;
    private View view1;
    private RelativeLayout webViewUrlLayout;
    private ArrayList<FlightFareDataModel> summaryDetailModelList = new ArrayList<>();
    private int count = 1;
    List<SaversClubSSRSData.SSRData> ssrStrikeDataList = new ArrayList<>();
    List<TravelSsrsPriceSummaryResponse.Journey> seletedSsrsJouneys = new ArrayList<>();
    int moveapiCount = 0;
    String storedData = "";
    String htsOptionSelectedStoredData = "";
    boolean isNextButonEnabled = false;
    boolean isDFarOptionSelected = false;
    boolean isDfarApiCallSuccess = false;
    double umnrAmount = 0.0;
    int farelockselectedIndex = -1;
    FareLockCustomClass fareLockCustomClass = new FareLockCustomClass();
    String flyAHeadTextName = "";
    boolean isDfarMandatoryForSelection = false;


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
            // Throws if exactly one locale is null. The arHeading and enHeading reads also assume
            // that the cross-airline resources and dfarModifyPopup are loaded.
            if(Utils.languagelocale.equals("ar") || Utils.devicelocale.equals("ar")){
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
                                    journeyHours = getHoursFromNow(((TripAddv4.Legs) ((TripAddv4.Segment) tripcellModelData.data.trip.tripAddv4.journeys.get(0).segments.get(0)).legsArray.get(0)).legInfo.departureTimeUtc);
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
                                                    GetFareLockFeeDetailsAmount.RegionRate regionRate = (GetFareLockFeeDetailsAmount.RegionRate) getFareLockFeeDetailsAmount.response.data.get(i).regionFees.get(0).regionRates.get(0);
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
                                                    FSAilablity.IncludedSsrs includedSsrs = (FSAilablity.IncludedSsrs) Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getIncludedSsrs().get(i);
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
                                        setxx1(tripcellModelData);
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
                                                        double final_;
                                                        if(unaccompaniedminorcount>0){
                                                            // Per-passenger DFAR price. For example, 6.900
                                                            // across 2 adults and 0 children shows 3.450,
                                                            // because only adults and children are counted when
                                                            // no minor travels alone.
                                                            final_=totalAmount/(unaccompaniedminorcount+childCount);
                                                        }else {
                                                            final_=totalAmount/(adultCount+childCount);
                                                        }

                                                        // The template's price text is replaced with the
                                                        // computed per-passenger amount in the active
                                                        // currency.
                                                        String added = "Added for KWD 3.450/passenger";
                                                        added=added.replace("KWD 3.450",Utils.currency + " " + Utils.showPrice(String.valueOf(final_)));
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

}

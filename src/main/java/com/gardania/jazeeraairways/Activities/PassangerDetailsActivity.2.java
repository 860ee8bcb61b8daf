package com.gardania.jazeeraairways.Activities;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardania.jazeeraairways.Adapters.CountryAdapter;
import com.gardania.jazeeraairways.Adapters.PassangerAdapter;
import com.gardania.jazeeraairways.Adapters.PassengerTravellerAdapter;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CFARResponseModel;
import com.gardania.jazeeraairways.Models.CountrySpinnerModel;
import com.gardania.jazeeraairways.Models.CountryvaluesMode;
import com.gardania.jazeeraairways.Models.Data;
import com.gardania.jazeeraairways.Models.FSDesignatorBO;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.GetIDPromoLink;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SavePassengerModel;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.Models.ValidateBankNumberResponse;
import com.gardania.jazeeraairways.Models.passengerErrormodel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.AppController;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the contact and passenger details for a booking, keeps the running total, and drives
 * the add-passenger, extras clean-up and cancel-for-any-reason (CFAR) calls before moving on to
 * travel extras. Most decisions are keyed on the request tag in the shared APIClientListener
 * below.
 */
public class PassangerDetailsActivity extends BaseActivity {
    private final List<PassangerDetailModel> passlist = new ArrayList<>();
    public TextView back_text, flname, prmyCnctPassngType;
    public CustomTextView loginButton;
    public ImageView imgBlink;
    public PassangerAdapter passangerAdapter;
    public RecyclerView pass_recycler, psngrList_recycler;
    public CheckBox autofilldetails;
    private LinearLayout radiolayout, flight_details;
    private ImageView image, downArrowImage;
    private boolean loginstatus, isclicked;
    boolean addTravellerExpand;
    private TextView totalAmount;
    private String tripType;
    private MealsModel bookingData;
    private TextView nextTxtVw;
    private TextView passengerTxtVw;
    private RelativeLayout gotonext;
    private String userName;
    private APIClientListener listener;
    private String ipaddress;
    private Spinner areaspinner, countryspinner;
    private final ArrayList<CountrySpinnerModel> countrylist;
    private String mobilenum, email, city;
    String pax_gen;
    String fName;
    String lName;
    String nationality;
    String dob;
    private JSONArray addpassengerarray;
    private String adpterfname, adpterlname, adaptertitle;
    private String areavalue;
    private String spinner_country;
    private String gender;
    private final ArrayList<CountrySpinnerModel> CustomListViewValuesArr;
    private String tripcellresponse;
    private String totalamount;
    private MyDatabaseHelper databaseHelper;
    private String currencyCode;
    private double convertedAmount;
    private List<TripAddv4.Journey> details;
    private List<TripAddv4.Passenger> passengerslist;
    boolean login;
    ArrayList<SavePassengerModel.GetSavePassengersDatum> travellerList;
    ArrayList<Integer> selectCells;
    private List<CountryvaluesMode.Countryvalues> countryArray;
    boolean isSaversClub;
    String completePassResp;
    private List<PassangerDetailModel> passlist1;
    private double unaccompaniedminorAmount;
    private int unaccompaniedminorcount;
    ScrollView scrollView;
    public boolean isStudentPromoCode;
    boolean all_duo_seat_status;
    PassengerTravellerAdapter passengerTravellerAdapter;
    RelativeLayout psngrHeader;
    private ArrayList<FlightFareDataModel> summaryDetailModelList;
    private final BroadcastReceiver mMessageReceiver;
    private WebView cFarWebView;
    private RelativeLayout webViewUrlLayout;
    private TextView hts_mandatory_notice;
    String storedData;
    String htsOptionSelectedStoredData;
    boolean isNextButonEnabled;
    boolean isCFarOptionSelected;
    boolean isCfarMandatoryForSelection;
    private EditText[] digits;
    private boolean isUpdating;

    List<String> selectedSsrDeleteKeys, deleteFeeKeysForTripAdd;
    JSONArray jsonArrayForSeatDelete;
    LinearLayout bank_card_details_view;
    TextView enter_first_6_digits_text;
    LinearLayout validate_button_layout;
    TextView validate_button_text;
    ImageView bank_validation_icon;
    RelativeLayout bank_card_validating_view;
    TextView error_msg_for_bank_promo;
    TextView original_debt_card_text;
    private EditText edit_email, edit_mobile, edit_city;
    boolean isBankPromoAppiled;
    boolean isBankCardDetailsValidated;
    int validatedBankCardDetails;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Utils.isBaggageSelled = false;
        setContentView(R.layout.activity_passanger_details);
        Utils.isCreateBundleOffersApiCalled = false;
        Utils.isTravelExtrasBackButtonClicked = false;
        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
            isSaversClub = true;
        }
        imgBlink = findViewById(R.id.imgBlink);
        blinkAnim();

        MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(PassangerDetailsActivity.this);
        myDatabaseHelper.deleteAllProducts();

        flight_details = findViewById(R.id.flight_details);
        databaseHelper = new MyDatabaseHelper(this);

        image = findViewById(R.id.image);
        ImageView flightImage = findViewById(R.id.flightimage);
        autofilldetails = findViewById(R.id.autofilldetails);
        loginButton = findViewById(R.id.loginButton);
        downArrowImage = findViewById(R.id.downArrow);

        psngrHeader = findViewById(R.id.psngrHeader);

        back_text = findViewById(R.id.back_text);
        login = getIntent().getBooleanExtra("login", false);
        SharedPreferences pref = getSharedPreferences("LoginPreferences", 0);
        String encryptedUsername = pref.getString(encrypt("username"), encrypt("default"));
        loginstatus = pref.getBoolean("isloggedin", false);
        userName = decrypt(encryptedUsername);
        ipaddress = Utils.getIPAddress(true);
        Utils.getIPAddress(false);
        cFarWebView = findViewById(R.id.webView);
        webViewUrlLayout = findViewById(R.id.webViewUrlLayout);
        hts_mandatory_notice = findViewById(R.id.hts_mandatory_notice);
        scrollView = findViewById(R.id.scrollView);
        totalAmount = findViewById(R.id.rupee);

        enter_first_6_digits_text = findViewById(R.id.enter_first_6_digits_text);
        enter_first_6_digits_text.setTypeface(AppController.mediumFont);
        bank_card_details_view = findViewById(R.id.bank_card_details_view);
        validate_button_layout = findViewById(R.id.validate_button_layout);
        validate_button_text = findViewById(R.id.validate_button_text);
        validate_button_text.setTypeface(AppController.mediumFont);
        bank_validation_icon = findViewById(R.id.bank_validation_icon);
        bank_card_validating_view = findViewById(R.id.bank_card_validating_view);
        error_msg_for_bank_promo = findViewById(R.id.error_msg_for_bank_promo);
        original_debt_card_text = findViewById(R.id.original_debt_card_text);
        original_debt_card_text.setTypeface(AppController.regularFont);

        error_msg_for_bank_promo.setTypeface(AppController.regularFont);

        // Every network result arrives here keyed by request tag. Several tags start the next
        // request, so the order of the chained calls is the order in which the booking is built
        // up.
        listener = new APIClientListener() {

            @Override
            public void onSuccessResponse(String result, String requestTag) {

                switch (requestTag) {
                // Once meals and SSR data are back, the promo call runs only for a special fare
                // position other than 0 or when unaccompanied minors are booked. After that the
                // stored SSR keys are refreshed or the travel extras screen opens.
                case "Meals":

                    if (SingeltonClass.Instance().getSpclFarePos() != 0) {
                        callPromoApi();
                    } else {
                        if (unaccompaniedminorcount > 0) {
                            callPromoApi();
                        }
                    }
                    addPassKeys();
                    SingeltonClass.Instance().setAvailableSSRSLargeData(result);
                    // If the user came back from travel extras, the previously selected SSR keys
                    // are cleaned up instead of the screen opening again.
                    if (Utils.isTravelExtrasBackButtonClicked) {
                        storeSelectedSsrKeysMethod(true);
                    } else {
                        callTravelExtrasScreen();
                    }
                    setUpPassengerAdded();
                    break;
                case "ipAddrss":
                    Data dataIP = new Gson().fromJson(result, Data.class);
                    // The passenger call goes out only when the IP lookup returns a non-empty
                    // address. Otherwise the chain stops here and nothing else is sent.
                    if (dataIP != null && dataIP.IP != null && !dataIP.IP.equalsIgnoreCase("")) {
                        callPassangers();
                    }

                    break;

                case "Passengers":
                    try {

                        JSONObject jsonObject = new JSONObject(result);
                        addpassengerarray = jsonObject.getJSONArray(
                                "addPassengerResponse");

                        // Only the first addPassengerResponse entry is checked for errors. Without
                        // errors the flow continues to meals.
                        if (addpassengerarray.getJSONObject(0).has("errors")) {

                            Gson gson = new Gson();
                            passengerErrormodel errormodel = gson.fromJson(result, passengerErrormodel.class);
                            // This chain of get(0) calls assumes the error arrays hold at least
                            // one entry. An empty array throws here, and that exception is not a
                            // JSONException.
                            if (errormodel.addPassengerResponse.get(0).errors.get(0).dotrezAPI.dotrezErrors.errors != null) {
                                dismissDialog();
                                if (errormodel.addPassengerResponse.get(0).errors.get(0).dotrezAPI.dotrezErrors.errors.get(0).code.
                                        equals("nsk-server:CustomerNumberAndNameMismatch")) {
                                    showsuccessErrorDialog(PassangerDetailsActivity.this, getString(R.string.notabletoedit));
                                    dismissDialog();

                                } else {
                                    // A token timeout sets the global expiry flag, so other
                                    // screens can see that the session needs renewing.
                                    if (errormodel.addPassengerResponse.get(0).errors.get(0).dotrezAPI.dotrezErrors.errors.get(0).code
                                            .equalsIgnoreCase("core:Token:Timeout")) {
                                        Utils.isTokenExpired = true;
                                        showErrorDialog(PassangerDetailsActivity.this, getString(R.string.request_timeout));
                                        customPopup("Passenger Details", "Flight Summary", getString(R.string.request_timeout));
                                    } else {
                                        showsuccessErrorDialog(PassangerDetailsActivity.this, errormodel.addPassengerResponse.get(0).errors.get(0).dotrezAPI.dotrezErrors.errors.get(0).code);
                                        customPopup("Passenger Details", "Flight Summary", errormodel.addPassengerResponse.get(0).errors.get(0).dotrezAPI.dotrezErrors.errors.get(0).code);
                                    }
                                }

                            }
                        } else {
                            callAPIForMeals();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;


                // This refreshes the shown total only when a balance is due. The
                // unaccompanied-minor charge is added on top, for example a balance of 40.0 plus a
                // minor amount of 10.0 shows 50.0.
                case "GET_PASSENGER_DETAILS":
                    completePassResp = result;
                    try {
                        Gson gson = new Gson();
                        bookingData = gson.fromJson(result, MealsModel.class);
                        if (bookingData != null && bookingData.data != null && bookingData.data.booking != null &&
                                bookingData.data.booking.breakdown != null && bookingData.data.booking.breakdown.balanceDue > 0.d) {
                            totalAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.balanceDue + unaccompaniedminorAmount)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (passangerAdapter != null) {
                        passangerAdapter.notifyDataSetChanged();
                    }
                    dismissDialog();


                    break;

                // After a seat delete the booking is reloaded without the bundle flag, so its
                // handler goes on to remove seat details and open travel extras.
                case "deleteSeat":

                    try {
                        callBookingCompleteDetailsApi(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // After a bundle delete the booking is reloaded with the bundle flag, so its
                // handler goes on to store the SSR keys again.
                case "deleteBundle":

                    try {
                        callBookingCompleteDetailsApi(true);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case "CompleteBookingResponse":

                    try {

                        Gson gson = new Gson();
                        bookingData = gson.fromJson(result, MealsModel.class);
                        removeSelectedSeatDetails();
                        callTravelExtrasScreen();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case "CompleteBookingResponseAfterBundleDelete":

                    try {
                        Gson gson = new Gson();
                        bookingData = gson.fromJson(result, MealsModel.class);
                        storeSelectedSsrKeysMethod(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                // The clean-up runs in a fixed order: SSRs, then trip-add fee keys, then seats,
                // then travel extras. Each step is skipped when it has nothing to delete.
                case "deleteSsr":

                    try {
                        if (deleteFeeKeysForTripAdd != null && !deleteFeeKeysForTripAdd.isEmpty()) {
                            callTripAddDeleteFeeKeys();
                        } else if (jsonArrayForSeatDelete != null && jsonArrayForSeatDelete.length() > 0) {
                            callSeatDeleteApi();
                        } else {
                            callTravelExtrasScreen();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "deleteKeysForTripAdd":

                    try {
                        if (jsonArrayForSeatDelete != null && jsonArrayForSeatDelete.length() > 0) {
                            callSeatDeleteApi();
                        } else {
                            callTravelExtrasScreen();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // This decides whether to remove or add the CFAR fee. It does so by scanning the
                // first passenger's fees and any option selected in the web view.
                case "GET_PASSENGER_DETAILS_1": {
                    try {
                        bookingData = new Gson().fromJson(result, MealsModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean cfar = false;
                    try {
                        if (bookingData != null && bookingData.data != null && bookingData.data.booking != null &&
                                bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0 &&
                                bookingData.data.booking.passengers.get(0).value.fees != null && bookingData.data.booking.passengers.get(0).value.fees.size() > 0) {

                            for (Booking.Services obj : bookingData.data.booking.passengers.get(0).value.fees) {
                                // A DFAR fee is deliberately ignored here. Only CFAR sets the
                                // flag.
                                if (obj.code.toUpperCase().equalsIgnoreCase("DFAR")) {

                                } else if (obj.code.toUpperCase().equalsIgnoreCase("CFAR")) {
                                    cfar = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String premium = "";
                    try {
                        // The premium is read from the last hts-option-selected message. Any parse
                        // failure leaves it empty, and the code then treats the case as no
                        // selection.
                        if (htsOptionSelectedStoredData != null && !htsOptionSelectedStoredData.isEmpty()) {
                            String selectedOption = htsOptionSelectedStoredData;
                            try {
                                JSONObject offer = new JSONObject(selectedOption).getJSONObject("data").getJSONObject("offer");
                                offer.getString("offerId");
                                premium = offer.getString("premium");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // a CFAR fee is on the booking but no option is selected any more
                    if (cfar && premium.isEmpty()) {
                        callDeleteCfarFee();
                    } else {
                        callCFARFeeToBooking();
                    }
                    break;
                }

                // The first non-empty merchandising URL across all responses is loaded into the
                // web view inside an iframe. When there is none, the web view is hidden.
                case "CFAR_Api":
                    try {
                        try {
                            WebAppInterface webAppInterface = new WebAppInterface(PassangerDetailsActivity.this);
                            Gson gson = new Gson();
                            CFARResponseModel[] responseModel = gson.fromJson(result, CFARResponseModel[].class);
                            String merchandisingURL = "";
                            if (responseModel != null) {
                                for (CFARResponseModel responseModel1 : responseModel) {
                                    if (responseModel1.merchandisingURL != null) {
                                        if (!responseModel1.merchandisingURL.isEmpty()) {
                                            merchandisingURL = responseModel1.merchandisingURL;
                                            break;
                                        }
                                    }
                                }
                            }

                            if (merchandisingURL != null && !merchandisingURL.isEmpty()) {
                                String url = merchandisingURL;
                                cFarWebView.setVisibility(View.VISIBLE);

                                cFarWebView.getSettings().setJavaScriptEnabled(true);
                                // A second interface is registered under the same name "Android"
                                // below. The later registration replaces this one, so
                                // WebAppInterface never receives page calls.
                                cFarWebView.addJavascriptInterface(webAppInterface, "Android");

                                // The script forwards a message only when it comes from the
                                // iframe's own window and origin. It resizes the iframe to the
                                // height the page reports, then passes the data to the native
                                // side.
                                String html = "<html><head>" +
                                        "<meta name='viewport' content='width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no'>" +
                                        "</head><body style='margin:0; padding:0; overflow:hidden;'>" +
                                        "<iframe id='hts-frame' src='" + TextUtils.htmlEncode(url) + "' style='width:100%; border:0; display:block;' loading='lazy'></iframe>" +
                                        "<script>" +
                                        "window.addEventListener('message', function(event) {" +
                                        "var frame = document.getElementById('hts-frame');" +
                                        "try { if (event.source !== frame.contentWindow || event.origin !== new URL(frame.src).origin) return; } catch (e) { return; }" +
                                        "let data = event.data;" +
                                        "try {if (typeof data === 'string') data = JSON.parse(data);" +
                                        "if (data.type === 'hts-dimension' && data.data) {" +
                                        "document.getElementById('hts-frame').style.height = data.data.height + 'px';" +
                                        "}" +
                                        "Android.onMessageReceived(JSON.stringify(data));" +
                                        "} catch (e) { console.error('Invalid message', e); }" +
                                        "});" +
                                        "</script>" +
                                        "</body></html>";

                                cFarWebView.loadData(html, "text/html", "UTF-8");
                                // The page is loaded twice. This second load with a null base URL
                                // is the one that ends up displayed.
                                cFarWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

                                cFarWebView.setWebChromeClient(new WebChromeClient());
                                cFarWebView.setWebViewClient(new WebViewClient());
                                // These callbacks run on a WebView binder thread, not the UI
                                // thread. That is why every view change below is wrapped in
                                // runOnUiThread, while the flags are written directly.
                                cFarWebView.addJavascriptInterface(new Object() {
                                    @JavascriptInterface
                                    public void onMessageReceived(String data) {
                                        // Handle the message posted by the page
                                        if (data != null && !data.isEmpty()) {
                                            storedData = data;
                                            try {
                                                JSONObject jsonObject = new JSONObject(storedData);
                                                String type = jsonObject.getString("type");

                                                if (type.equalsIgnoreCase("hts-dimension")) {
                                                    JSONObject jsonObjectPayLoad = jsonObject.getJSONObject("data");
                                                    if (jsonObjectPayLoad != null) {
                                                        jsonObjectPayLoad.optDouble("width", 0);
                                                        // The height arrives in CSS pixels and is scaled by
                                                        // display density. For example, 300 at density 2.0
                                                        // gives a WebView height of 600 px.
                                                        double height = jsonObjectPayLoad.optDouble("height", 0);
                                                        runOnUiThread(() -> {
                                                            int pixelHeight = (int) (height * getResources().getDisplayMetrics().density);
                                                            ViewGroup.LayoutParams params1 = cFarWebView.getLayoutParams();
                                                            params1.height = pixelHeight;
                                                            cFarWebView.setLayoutParams(params1);
                                                        });
                                                    }
                                                }

                                                // An explicit option selection clears the
                                                // mandatory-selection highlight and marks CFAR as
                                                // chosen. Any other message type only turns the Next
                                                // button on.
                                                if (type.equalsIgnoreCase("hts-option-selected")) {
                                                    try {
                                                        htsOptionSelectedStoredData = data;
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hts_mandatory_notice.setVisibility(View.GONE);
                                                                webViewUrlLayout.setBackground(null);
                                                                gotonext.setBackgroundColor(getResources().getColor(R.color.yellow));
                                                                nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                                passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    isNextButonEnabled = true;
                                                    isCFarOptionSelected = true;
                                                } else {
                                                    try {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                gotonext.setBackgroundColor(getResources().getColor(R.color.yellow));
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
                                                            gotonext.setBackgroundColor(getResources().getColor(R.color.yellow));
                                                            nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                                            passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                                                        }
                                                    });
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                                isCFarOptionSelected = false;
                                                isNextButonEnabled = true;
                                            }
                                        }
                                    }
                                }, "Android");
                                isCfarMandatoryForSelection = false;
                                // CFAR selection becomes mandatory only when the remote
                                // htsSettings flag is set. Every missing level in that chain
                                // leaves it optional.
                                if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null &&
                                        Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.htsSettings != null &&
                                        Utils.flyAHeadSettingDetailsResponseData.response.data.htsSettings.cfarMadatory) {
                                    isCfarMandatoryForSelection = true;
                                }


                            } else {
                                cFarWebView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "CFAR_FeeToBooking_Api":
                    try {
                        try {
                            getIp();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "DGFAR_FeeToBooking_Api":
                    try {
                        callAPIForBookingDetails2();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // The success or failure message comes from remote resources in Arabic or English.
                // If no resource text is present, the message stays empty.
                case "ValidatingBankNumber":
                    try {
                        ValidateBankNumberResponse bankNumberResponse = new ValidateBankNumberResponse();
                        Gson gson = new Gson();
                        bankNumberResponse = gson.fromJson(result, ValidateBankNumberResponse.class);
                        String message = "";
                        // Validation disables the button whichever way it turns out. Editing a
                        // digit turns it back on.
                        validate_button_layout.setEnabled(false);
                        if ((Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar")) || (Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar"))) {
                            if (bankNumberResponse.data != null && bankNumberResponse.data.isValid) {
                                if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo != null &&
                                        Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.valid != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.valid.ar != null &&
                                        !Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.valid.ar.isEmpty()) {
                                    message = Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.valid.ar;
                                }
                            } else {
                                if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo != null &&
                                        Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid.ar != null &&
                                        !Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid.ar.isEmpty()) {
                                    message = Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid.ar;
                                }
                            }

                        } else {
                            if (bankNumberResponse.data != null && bankNumberResponse.data.isValid) {
                                if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo != null &&
                                        Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.valid != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.valid.en != null &&
                                        !Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.valid.en.isEmpty()) {
                                    message = Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.valid.en;
                                }
                            } else {
                                if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo != null &&
                                        Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid.en != null &&
                                        !Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid.en.isEmpty()) {
                                    message = Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid.en;
                                }
                            }
                        }
                        // isBankCardDetailsValidated is what lets the Next click get past the bank
                        // promo check.
                        if (bankNumberResponse.data != null && bankNumberResponse.data.isValid) {
                            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(PassangerDetailsActivity.this, R.drawable.rectangular_greencolor_border);
                            drawable.setCornerRadius(0);
                            bank_card_validating_view.setBackground(drawable);
                            bank_validation_icon.setImageResource(R.mipmap.grren_right_mark);
                            bank_validation_icon.clearColorFilter();
                            bank_validation_icon.setVisibility(View.VISIBLE);
                            validate_button_text.setText(message);
                            validate_button_layout.setBackground(ContextCompat.getDrawable(PassangerDetailsActivity.this, R.drawable.background_grey_no_radius));
                            validate_button_text.setTextColor(PassangerDetailsActivity.this.getResources().getColor(R.color.greyish_brown));
                            isBankCardDetailsValidated = true;
                        } else {
                            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(PassangerDetailsActivity.this, R.drawable.redborder_with_no_radius);
                            bank_card_validating_view.setBackground(drawable);
                            bank_validation_icon.setImageResource(R.mipmap.cross_icon);
                            bank_validation_icon.setColorFilter(ContextCompat.getColor(PassangerDetailsActivity.this, R.color.red));
                            bank_validation_icon.setVisibility(View.VISIBLE);
                            validate_button_text.setText(message);
                            validate_button_layout.setBackground(ContextCompat.getDrawable(PassangerDetailsActivity.this, R.drawable.background_blue_with_no_radius));
                            validate_button_text.setTextColor(PassangerDetailsActivity.this.getResources().getColor(R.color.white));
                            isBankCardDetailsValidated = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                // Each country from the resource call is inserted into the local table. This runs
                // only when the table was empty at startup. A null countryvalues list throws here.
                case "resourceCounty":

                    CountryvaluesMode mode = new Gson().fromJson(result, CountryvaluesMode.class);
                    countryArray = new ArrayList<>();
                    countryArray = mode.countryvalues;

                    for (int i = 0; i < countryArray.size(); i++) {

                        databaseHelper.insertCountry(countryArray.get(i).countryCode, countryArray.get(i).countryName, countryArray.get(i).arabicCountryName
                                , countryArray.get(i).isdCode, countryArray.get(i).countryNameWithISDCode, countryArray.get(i).currencyCode, countryArray.get(i).countryCode3C);
                    }

                    break;

                // The converted total feeds the analytics event that starts passenger details.
                // Totals in non-KWD currencies wait for this call.
                case "CurrencyConverter":
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject object = data.getJSONObject("currencyCalculation");

                        convertedAmount = object.getDouble("convertedAmount");

                        MoEngageInitiatePaxdetails();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case "deleteCfar":
                    try {
                        callCFARFeeToBooking();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "GetIDPromoLink":

                    try {
                        List<GetIDPromoLink> getIDPromoLinkRes = new Gson().fromJson(result, new TypeToken<List<GetIDPromoLink>>() {
                        }.getType());
                        if (getIDPromoLinkRes != null) {
                            Utils.getidPromoCodeLinksResponse = getIDPromoLinkRes;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "gettravellerapi":

                    try {
                        SavePassengerModel model = new Gson().fromJson(result, SavePassengerModel.class);
                        travellerList = model.getSavePassengersData;

                        // The cursor is read without moving it first. A cursor still placed before
                        // its first row throws, and that exception is caught below.
                        Cursor usercursor = databaseHelper.getUserdetails();

                        String usertitle = usercursor.getString(usercursor.getColumnIndex("usertitle"));
                        String userfname = usercursor.getString(usercursor.getColumnIndex("userfname"));
                        String userlname = usercursor.getString(usercursor.getColumnIndex("userlname"));
                        String usernation = usercursor.getString(usercursor.getColumnIndex("usernation"));
                        String userdob = usercursor.getString(usercursor.getColumnIndex("userdob"));
                        // userdob is a date-time; only the date part is shown
                        String[] dateofbirth = userdob.split("T");
                        String dob = dateofbirth[0];
                        String resultdob = Utils.setdate(dob);
                        Date dobdate = Utils.parseToGetDate(userdob, "yyyy-MM-dd");
                        int passengerage = Utils.calculateAge(dobdate);

                        SavePassengerModel.GetSavePassengersDatum datum = new SavePassengerModel.GetSavePassengersDatum();
                        // When unaccompanied minors are booked, the logged-in user fills the first
                        // row only when aged 5 to 12. Otherwise the user is added as the first
                        // saved traveller without any age check.
                        if (unaccompaniedminorcount > 0) {
                            if ((passengerage >= 5) && (passengerage <= 12)) {
                                datum.dateOfBirth = userdob;
                                datum.title = Utils.titleNameForApi(usertitle);
                                datum.firstName = userfname;
                                datum.lastName = userlname;
                                datum.nationality = usernation;
                                datum.gender = Utils.genderType(usertitle);

                                travellerList.add(0, datum);
                                // The index 0 added here marks the prepended user entry as already
                                // selected in the traveller list.
                                selectCells.add(0);
                                passlist.get(0).setFname(userfname);
                                passlist.get(0).setLname(userlname);
                                passlist.get(0).setNationality(databaseHelper.getSpinnerCountryName(usernation));
                                passlist.get(0).setDateofbirth(resultdob);
                                String usertitle1 = "";

                                if (unaccompaniedminorcount > 0) {

                                    // the cases fall through, so every title ends on titlechild1
                                    switch (usertitle) {
                                    case "MRS":
                                        usertitle1 = (getString(R.string.titlechild));
                                    case "MISS":
                                        usertitle1 = (getString(R.string.titlechild));
                                    case "MR":
                                        usertitle1 = (getString(R.string.titlechild1));
                                    case "MS":
                                        usertitle1 = (getString(R.string.titlechild));
                                    case "MSTR":
                                    default:
                                        usertitle1 = (getString(R.string.titlechild1));
                                        break;
                                    }
                                }
                                if (unaccompaniedminorcount > 0) {
                                    passlist.get(0).setTitle(usertitle1);
                                } else {
                                    passlist.get(0).setTitle(Utils.titleNameWithPaxType(usertitle, "ADT", PassangerDetailsActivity.this));
                                }
                            }
                        } else {
                            datum.dateOfBirth = userdob;
                            datum.title = Utils.titleNameForApi(usertitle);
                            datum.firstName = userfname;
                            datum.lastName = userlname;
                            datum.nationality = usernation;
                            datum.gender = Utils.genderType(usertitle);

                            travellerList.add(0, datum);
                            selectCells.add(0);
                            passlist.get(0).setFname(userfname);
                            passlist.get(0).setLname(userlname);
                            passlist.get(0).setNationality(databaseHelper.getSpinnerCountryName(usernation));
                            passlist.get(0).setDateofbirth(resultdob);

                            String usertitle1 = "";

                            if (unaccompaniedminorcount > 0) {
                                // the cases fall through, so every title ends on titlechild1
                                switch (usertitle) {
                                case "MRS":
                                    usertitle1 = (getString(R.string.titlechild));
                                case "MISS":
                                    usertitle1 = (getString(R.string.titlechild));
                                case "MR":
                                    usertitle1 = (getString(R.string.titlechild1));
                                case "MS":
                                    usertitle1 = (getString(R.string.titlechild));
                                case "MSTR":
                                default:
                                    usertitle1 = (getString(R.string.titlechild1));
                                    break;
                                }
                            }

                            if (unaccompaniedminorcount > 0) {
                                passlist.get(0).setTitle(usertitle1);
                            } else {
                                passlist.get(0).setTitle(Utils.titleNameWithPaxType(usertitle, "ADT", PassangerDetailsActivity.this));
                            }
                        }

                        // For savers club accounts, the primary beneficiary overwrites the name,
                        // nationality and birth date of the first row. The same 5 to 12 age rule
                        // applies when minors are booked.
                        if (isSaversClub) {
                            if (getPrimaryPassenger() != null) {
                                GetSaverClubMemberDetailsResponse.Beneficiary beneficiary = getPrimaryPassenger();
                                String dobPrimary = Utils.setdate(beneficiary.dateOfBirth.split("T")[0]);
                                Date dob1 = Utils.parseToGetDate(beneficiary.dateOfBirth, "yyyy-MM-dd");
                                int age = Utils.calculateAge(dob1);
                                if (unaccompaniedminorcount > 0) {
                                    if ((age >= 5) && (age <= 12)) {
                                        passlist.get(0).setFname(beneficiary.name.firstName);
                                        passlist.get(0).setLname(beneficiary.name.lastName);
                                        passlist.get(0).setNationality(databaseHelper.getCountryNameByCity(beneficiary.nationality));
                                        passlist.get(0).setDateofbirth(dobPrimary);
                                        String title = beneficiary.name.title;
                                        String usertitle1 = "";
                                        if (unaccompaniedminorcount > 0) {

                                            // the cases fall through, so every title ends on titlechild1
                                            switch (title) {
                                            case "MRS":
                                                usertitle1 = (getString(R.string.titlechild));
                                            case "MISS":
                                                usertitle1 = (getString(R.string.titlechild));
                                            case "MR":
                                                usertitle1 = (getString(R.string.titlechild1));
                                            case "MS":
                                                usertitle1 = (getString(R.string.titlechild));
                                            case "MSTR":
                                            default:
                                                usertitle1 = (getString(R.string.titlechild1));
                                                break;
                                            }
                                        }
                                        if (unaccompaniedminorcount > 0) {
                                            passlist.get(0).setTitle(usertitle1);
                                        } else {
                                            passlist.get(0).setTitle(Utils.titleNameWithPaxType(beneficiary.name.title, "ADT", PassangerDetailsActivity.this));
                                        }
                                    }

                                } else {
                                    passlist.get(0).setFname(beneficiary.name.firstName);
                                    passlist.get(0).setLname(beneficiary.name.lastName);
                                    passlist.get(0).setNationality(databaseHelper.getCountryNameByCity(beneficiary.nationality));
                                    passlist.get(0).setDateofbirth(dobPrimary);
                                    String title = beneficiary.name.title;
                                    String usertitle1 = "";
                                    if (unaccompaniedminorcount > 0) {

                                        // the cases fall through, so every title ends on titlechild1
                                        switch (title) {
                                        case "MRS":
                                            usertitle1 = (getString(R.string.titlechild));
                                        case "MISS":
                                            usertitle1 = (getString(R.string.titlechild));
                                        case "MR":
                                            usertitle1 = (getString(R.string.titlechild1));
                                        case "MS":
                                            usertitle1 = (getString(R.string.titlechild));
                                        case "MSTR":
                                        default:
                                            usertitle1 = (getString(R.string.titlechild1));
                                            break;
                                        }
                                    }
                                    if (unaccompaniedminorcount > 0) {
                                        passlist.get(0).setTitle(usertitle1);
                                    } else {
                                        passlist.get(0).setTitle(Utils.titleNameWithPaxType(beneficiary.name.title, "ADT", PassangerDetailsActivity.this));
                                    }
                                }
                            }
                        }

                        // The traveller picker is built only when there is at least one saved
                        // traveller.
                        if (travellerList != null && travellerList.size() > 0) {
                            passengerTravellerAdapter = new PassengerTravellerAdapter(PassangerDetailsActivity.this, travellerList, selectCells);
                            psngrList_recycler.setHasFixedSize(true);
                            psngrList_recycler.setLayoutManager(new LinearLayoutManager(PassangerDetailsActivity.this));
                            psngrList_recycler.setAdapter(passengerTravellerAdapter);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "SsrsDiscountInfo":


                    SingeltonClass.Instance().setSaversClubResp(result);

                    break;
                }


            }

            @Override
            public void onError(String errorMessage, String requestTag) {
                // Analytics, content and lookup tags fail silently. Network errors also show
                // nothing here.
                dismissDialog();
                if (!requestTag.equalsIgnoreCase("GetIDPromoLink") && !requestTag.equalsIgnoreCase("postsiteCore")
                        && !requestTag.equalsIgnoreCase("postsiteCoreIdentity") && !requestTag.equalsIgnoreCase("siteCoreClearCart") && !requestTag.equalsIgnoreCase("moEngageUserApi")
                        && !requestTag.equalsIgnoreCase("CurrencyConverter") && !requestTag.equalsIgnoreCase("SsrsDiscountInfo")) {
                    if (!errorMessage.equalsIgnoreCase(getString(R.string.network_error))) {
                        // A failed delete step does not stop the clean-up. It moves on to the next
                        // step just as a success would.
                        if (requestTag.equalsIgnoreCase("deleteSsr")) {
                            try {
                                if (deleteFeeKeysForTripAdd != null && !deleteFeeKeysForTripAdd.isEmpty()) {
                                    callTripAddDeleteFeeKeys();
                                } else if (jsonArrayForSeatDelete != null && jsonArrayForSeatDelete.length() > 0) {
                                    callSeatDeleteApi();
                                } else {
                                    callTravelExtrasScreen();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (requestTag.equalsIgnoreCase("deleteKeysForTripAdd")) {
                            try {
                                if (jsonArrayForSeatDelete != null && jsonArrayForSeatDelete.length() > 0) {
                                    callSeatDeleteApi();
                                } else {
                                    callTravelExtrasScreen();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (requestTag.equalsIgnoreCase("deleteSeat")) {
                            try {
                                callTravelExtrasScreen();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (requestTag.equalsIgnoreCase("deleteBundle")) {
                            try {
                                callBookingCompleteDetailsApi(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (requestTag.equalsIgnoreCase("CompleteBookingResponse")) {
                            try {
                                callTravelExtrasScreen();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (requestTag.equalsIgnoreCase("CompleteBookingResponseAfterBundleDelete")) {
                            try {
                                // The lists are used without null checks here, unlike on the
                                // success path.
                                if (!selectedSsrDeleteKeys.isEmpty()) {
                                    callDeleteSsrApiCall(selectedSsrDeleteKeys);
                                } else if (!deleteFeeKeysForTripAdd.isEmpty()) {
                                    callTripAddDeleteFeeKeys();
                                } else if (jsonArrayForSeatDelete != null && jsonArrayForSeatDelete.length() > 0) {
                                    callSeatDeleteApi();
                                } else {
                                    callTravelExtrasScreen();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (requestTag.equalsIgnoreCase("ValidatingBankNumber")) {
                            try {
                                String message = "";
                                validate_button_layout.setEnabled(false);
                                if ((Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar")) || (Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar"))) {
                                    if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo != null &&
                                            Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid.ar != null &&
                                            !Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid.ar.isEmpty()) {
                                        message = Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid.ar;
                                    }
                                } else {
                                    if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo != null &&
                                            Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid.en != null &&
                                            !Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid.en.isEmpty()) {
                                        message = Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.invalid.en;
                                    }
                                }
                                GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(PassangerDetailsActivity.this, R.drawable.redborder_with_no_radius);
                                bank_card_validating_view.setBackground(drawable);
                                bank_validation_icon.setImageResource(R.mipmap.cross_icon);
                                bank_validation_icon.setColorFilter(ContextCompat.getColor(PassangerDetailsActivity.this, R.color.red));
                                bank_validation_icon.setVisibility(View.VISIBLE);
                                validate_button_text.setText(message);
                                validate_button_layout.setBackground(ContextCompat.getDrawable(PassangerDetailsActivity.this, R.drawable.background_blue_with_no_radius));
                                validate_button_text.setTextColor(PassangerDetailsActivity.this.getResources().getColor(R.color.white));
                                isBankCardDetailsValidated = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (requestTag.equalsIgnoreCase("CFAR_Api")) {
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hts_mandatory_notice.setVisibility(View.GONE);
                                        webViewUrlLayout.setBackground(null);
                                        gotonext.setBackgroundColor(getResources().getColor(R.color.yellow));
                                        nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                        passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            isNextButonEnabled = true;
                            isCFarOptionSelected = true;

                        } else if (requestTag.equalsIgnoreCase("CFAR_FeeToBooking_Api")) {
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hts_mandatory_notice.setVisibility(View.GONE);
                                        webViewUrlLayout.setBackground(null);
                                        gotonext.setBackgroundColor(getResources().getColor(R.color.yellow));
                                        nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                        passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            isNextButonEnabled = true;
                            isCFarOptionSelected = true;
                            getIp();

                        } else if (requestTag.equalsIgnoreCase("DGFAR_FeeToBooking_Api")) {
                            try {
                                callCFARFeeToBooking();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (requestTag.equalsIgnoreCase("deleteCfar")) {
                            try {
                                callCFARFeeToBooking();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (!requestTag.equals("SELL_SSR_MANUAL") && !requestTag.equals("GET_TRAVEL_DOCUMENT_BOOKING")
                                && !errorMessage.equalsIgnoreCase(getString(R.string.error_msg))) {
                            showErrorDialog(PassangerDetailsActivity.this, errorMessage);
                            siteCoreClearCart("Passenger Details");
                        }
                    }
                }


            }

        };
        View v1 = null;

        LocalBroadcastManager.getInstance(PassangerDetailsActivity.this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-message"));

        nextTxtVw = findViewById(R.id.nxt);
        passengerTxtVw = findViewById(R.id.passengerTxtVw);
        pass_recycler = findViewById(R.id.pass_recycler);
        pass_recycler.setNestedScrollingEnabled(false);
        psngrList_recycler = findViewById(R.id.psngrList_recycler);
        areaspinner = findViewById(R.id.spinner_area);
        countryspinner = findViewById(R.id.spnner_country);
        totalAmount = findViewById(R.id.rupee);
        flname = findViewById(R.id.flname);
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_mobile.setSelection(0);
        edit_email = findViewById(R.id.edit_email);
        edit_email.setLongClickable(false);
        edit_email.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        // This filter allows only letters, digits, "_" and "-". Any other character rejects the
        // whole inserted chunk.
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if ((!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_")) &&
                            !Character.toString(source.charAt(i)).equals("-")) {
                        return "";
                    }
                }
                return null;
            }
        };

        edit_city = findViewById(R.id.edit_city);
        radiolayout = findViewById(R.id.radiolayout);
        gotonext = findViewById(R.id.gotonext);
        ImageView back_click = (ImageView) findViewById(R.id.back_click);
        ImageView arrow = (ImageView) findViewById(R.id.arrow);
        TextView multi_to_station_code = findViewById(R.id.multi_to_station_code);
        TextView multi_from_station_code = findViewById(R.id.multi_from_station_code);
        ImageView multi_flightimage = findViewById(R.id.multi_flightimage);
        RelativeLayout back_button_layout = findViewById(R.id.back_button_layout);

        SharedPreferences preferences = getSharedPreferences("MYpref", MODE_PRIVATE);
        int adultcount_new = preferences.getInt("adultcount", 0);
        int childcount_new = preferences.getInt("childcount", 0);
        int infantcount_new = preferences.getInt("infantcount", 0);
        unaccompaniedminorcount = preferences.getInt("unaccompaniedminorcount", 0);

        // unaccompanied minors take the place of the adult rows
        int adultRowCount = unaccompaniedminorcount > 0 ? unaccompaniedminorcount : adultcount_new;

        // Minors replace adults in the count. Infants are never counted here.
        int totalPax = 0;
        if (unaccompaniedminorcount > 0) {
            totalPax = childcount_new + unaccompaniedminorcount;
        } else {
            totalPax = childcount_new + adultcount_new;
        }

        int totalduoseatcount = preferences.getInt("duoseatcount", 0);
        // Every passenger holds a duo seat only when the duo seat count equals the passenger
        // total. That decides the adapter's duo mode.
        if (totalPax == totalduoseatcount) {
            all_duo_seat_status = true;
        }

        try {
            if (Utils.crossAirlineResourcesResponse != null) {
                if (Utils.crossAirlineResourcesResponse.isCfarAllowed) {
                    // The CFAR offer is fetched only when CFAR is allowed and no duo seats are
                    // booked. In every other case CFAR is treated as already satisfied.
                    if (totalduoseatcount == 0) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    gotonext.setBackgroundColor(getResources().getColor(R.color.yellow));
                                    nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                    passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        isCFarOptionSelected = false;
                        isNextButonEnabled = true;
                        callCreateCFARApiCall();
                    } else {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hts_mandatory_notice.setVisibility(View.GONE);
                                    webViewUrlLayout.setBackground(null);
                                    gotonext.setBackgroundColor(getResources().getColor(R.color.yellow));
                                    nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                    passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isNextButonEnabled = true;
                        isCFarOptionSelected = true;
                    }
                } else {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hts_mandatory_notice.setVisibility(View.GONE);
                                webViewUrlLayout.setBackground(null);
                                gotonext.setBackgroundColor(getResources().getColor(R.color.yellow));
                                nextTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                                passengerTxtVw.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isNextButonEnabled = true;
                    isCFarOptionSelected = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            isBankPromoAppiled = false;
            // The bank card field is shown only for a special fare whose selected promo code is
            // marked as a bank special fare. The match ignores case.
            if (SingeltonClass.Instance().getSpclFarePos() != 0) {
                if (Utils.selectedPromoCode != null && !Utils.selectedPromoCode.isEmpty() && Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty()) {
                    for (int i = 0; i < Utils.allPromoCodesList.size(); i++) {
                        if (Utils.allPromoCodesList.get(i).promoCode != null && !Utils.allPromoCodesList.get(i).promoCode.isEmpty()) {
                            if (Utils.allPromoCodesList.get(i).promoCode.toLowerCase().equalsIgnoreCase(Utils.selectedPromoCode.toLowerCase()) &&
                                    Utils.allPromoCodesList.get(i).isSpecialFareBank) {
                                isBankPromoAppiled = true;
                                break;
                            }
                        }
                    }
                }
            }

            if (!isBankPromoAppiled) {
                bank_card_details_view.setVisibility(View.GONE);
            } else {
                bank_card_details_view.setVisibility(View.VISIBLE);
                GradientDrawable drawable_bank = (GradientDrawable) ContextCompat.getDrawable(PassangerDetailsActivity.this, R.drawable.background_border_with_no_radius);
                drawable_bank.setColor(ContextCompat.getColor(PassangerDetailsActivity.this, R.color.white));
                bank_card_details_view.setBackground(drawable_bank);
                validate_button_layout.setEnabled(false);
                validate_button_layout.setBackground(ContextCompat.getDrawable(this, R.drawable.background_grey_no_radius));
                try {
                    if ((Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar")) ||
                            (Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar"))) {
                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo != null &&
                                Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.head != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.head.ar != null &&
                                !Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.head.ar.isEmpty()) {
                            enter_first_6_digits_text.setText(Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.head.ar);
                        }
                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo != null &&
                                Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.buttom != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.buttom.ar != null &&
                                !Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.buttom.ar.isEmpty()) {
                            original_debt_card_text.setText(Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.buttom.ar);
                        }
                    } else {
                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo != null &&
                                Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.head != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.head.en != null &&
                                !Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.head.en.isEmpty()) {
                            enter_first_6_digits_text.setText(Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.head.en);
                        }
                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo != null &&
                                Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.buttom != null && Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.buttom.en != null &&
                                !Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.buttom.en.isEmpty()) {
                            original_debt_card_text.setText(Utils.crossAirlineResourcesResponse.bankSpecialfarePromo.buttom.en);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // digits is expected to be created with room for six fields, one per card digit.
            digits[0] = findViewById(R.id.digit1);
            digits[1] = findViewById(R.id.digit2);
            digits[2] = findViewById(R.id.digit3);
            digits[3] = findViewById(R.id.digit4);
            digits[4] = findViewById(R.id.digit5);
            digits[5] = findViewById(R.id.digit6);
            for (int i = 0; i < digits.length; i++) {
                digits[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                digits[i].setInputType(InputType.TYPE_CLASS_NUMBER);
                digits[i].setCursorVisible(true);
                digits[i].setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A tap always moves focus to the first empty field, so the digits fill
                        // left to right. When all six are full, focus goes to the last one.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // Find the first empty EditText
                            int firstEmptyIndex = findFirstEmptyIndex();
                            if (firstEmptyIndex == -1) {
                                firstEmptyIndex = digits.length - 1; // Focus on the last EditText if all are filled
                            }
                            digits[firstEmptyIndex].requestFocus();
                            digits[firstEmptyIndex].setSelection(digits[firstEmptyIndex].getText().length());
                            showKeyboard(digits[firstEmptyIndex]);
                        }
                        return true;
                    }
                });
                final int index = i;
                digits[i].setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Handle backspace key press
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                            // Backspace in an empty field clears the previous one and moves focus
                            // back to it.
                            if (digits[index].getText().toString().length() == 0 && index > 0) {
                                // Move focus to the previous EditText
                                digits[index - 1].setText(""); // Clear the previous digit
                                digits[index - 1].requestFocus();
                                digits[index - 1].setSelection(digits[index - 1].getText().length());
                                showKeyboard(digits[index - 1]);
                                return true; // Consume the event
                            }
                        }
                        return false; // Pass the event to other listeners
                    }
                });

                digits[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Setting text on other fields fires their watchers again. This guard
                        // stops that from recursing.
                        if (isUpdating) return;
                        isUpdating = true;

                        String input = s.toString();
                        // Any edit cancels an earlier validation, so the new number has to be
                        // validated again.
                        isBankCardDetailsValidated = false;
                        validatedBankCardDetails = 0;

                        // Input longer than one character, such as a paste, is spread over the
                        // fields starting at the first empty one. Characters that are not digits
                        // still use up a slot.
                        if (input.length() > 1) {
                            // Distribute characters across EditTexts
                            int currentIndex = findFirstEmptyIndex();
                            if (currentIndex == -1) currentIndex = index;

                            for (int j = 0; j < input.length(); j++) {
                                if (currentIndex >= digits.length) break; // Stop if no more EditTexts
                                char currentChar = input.charAt(j);
                                if (Character.isDigit(currentChar)) { // Ensure only numbers are allowed
                                    digits[currentIndex].setText(String.valueOf(currentChar));
                                }
                                currentIndex++;
                            }
                            int tempFirstEmpty = findFirstEmptyIndex();
                            if (tempFirstEmpty == -1) {
                                digits[digits.length - 1].requestFocus();
                                digits[digits.length - 1].setSelection(digits[digits.length - 1].getText().length());
                            } else {
                                digits[tempFirstEmpty].requestFocus();
                                digits[tempFirstEmpty].setSelection(digits[tempFirstEmpty].getText().length());
                            }
                            showKeyboard(digits[Math.min(currentIndex, digits.length - 1)]);
                        } else if (input.length() == 1) {
                            // Move focus to next EditText for single-character input
                            if (index < digits.length - 1) {
                                digits[index + 1].requestFocus();
                                digits[index + 1].setSelection(digits[index + 1].getText().length());
                                showKeyboard(digits[index + 1]);
                            } else {
                                digits[index].requestFocus();
                                digits[index].setSelection(digits[index].getText().length());
                                showKeyboard(digits[index]);
                            }
                        }

                        // Only an edit in the sixth field turns the validate button on.
                        if (index == digits.length - 1) {
                            validate_button_layout.setEnabled(true);
                            validate_button_layout.setBackground(ContextCompat.getDrawable(PassangerDetailsActivity.this, R.drawable.background_blue_with_no_radius));
                            validate_button_text.setTextColor(PassangerDetailsActivity.this.getResources().getColor(R.color.white));
                            error_msg_for_bank_promo.setVisibility(View.GONE);
                        } else {
                            validate_button_layout.setEnabled(false);
                            validate_button_layout.setBackground(ContextCompat.getDrawable(PassangerDetailsActivity.this, R.drawable.background_grey_no_radius));
                        }

                        if (input.isEmpty() || index != digits.length - 1) {
                            GradientDrawable drawable_bank_2 = (GradientDrawable) ContextCompat.getDrawable(PassangerDetailsActivity.this, R.drawable.background_border_with_no_radius);
                            drawable_bank_2.setColor(ContextCompat.getColor(PassangerDetailsActivity.this, R.color.white));
                            drawable_bank_2.setStroke(4, ContextCompat.getColor(PassangerDetailsActivity.this, R.color.colorGrey));
                            bank_card_validating_view.setBackground(drawable_bank_2);
                            bank_validation_icon.setVisibility(View.INVISIBLE);
                            validate_button_text.setText(getString(R.string.validate_text));
                            validate_button_text.setTextColor(PassangerDetailsActivity.this.getResources().getColor(R.color.greyish_brown));
                            validate_button_layout.setBackground(ContextCompat.getDrawable(PassangerDetailsActivity.this, R.drawable.background_grey_no_radius));
                        }
                        isUpdating = false;
                    }

                });
            }
            validate_button_layout.setOnClickListener(v -> {
                StringBuilder enteredNumber = new StringBuilder();
                boolean allDigitsEntered = true;

                // Concatenate all EditText values
                for (EditText editText : digits) {
                    String text = editText.getText().toString();
                    if (!text.isEmpty()) {
                        enteredNumber.append(text);
                    }
                    if (text.isEmpty()) {
                        allDigitsEntered = false;
                    }
                }
                String finalNumber = enteredNumber.toString();
                if (allDigitsEntered) {
                    // Six digits always fit in an int, so parseInt cannot overflow. Leading zeros
                    // are lost, for example "012345" is sent as 12345.
                    callValidateBankCardApi(Integer.parseInt(finalNumber));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                arrow.setImageResource(R.mipmap.left_arrow);
                back_click.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
            } else {
                arrow.setImageResource(R.mipmap.arrow_right);
                back_click.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                arrow.setImageResource(R.mipmap.left_arrow);
                back_click.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
            } else {
                arrow.setImageResource(R.mipmap.arrow_right);
                back_click.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
            }
        }

        // Countries are fetched only when the local table is empty.
        if (databaseHelper.getALLCountriesVals().getCount() <= 0) {
            callResourceCountriesAPI();
        }

        Cursor cursor2 = databaseHelper.getAreacodes();
        if (cursor2.getCount() > 0) {
            // Slot 0 of the area code list is a placeholder. The Next check treats position 0 as
            // nothing selected.
            CountrySpinnerModel sched = new CountrySpinnerModel();
            sched.setSpinnervalue(getString(R.string.codee));
            CustomListViewValuesArr.add(sched);
            if (cursor2.moveToFirst()) {
                do {
                    CountrySpinnerModel sched1 = new CountrySpinnerModel();
                    sched1.setSpinnervalue("+" + cursor2.getString(cursor2.getColumnIndex("isdcode")));
                    CustomListViewValuesArr.add(sched1);
                } while (cursor2.moveToNext());
            }
        }

        CountryAdapter arrayAdapter1 = new CountryAdapter(this, R.layout.spinner_rows, CustomListViewValuesArr);
        areaspinner.setAdapter(arrayAdapter1);

        Cursor cursor = databaseHelper.getALLCountriesVals();

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    CountrySpinnerModel sched = new CountrySpinnerModel();
                    sched.setSpinnervalue(cursor.getString(cursor.getColumnIndex("countryname")));
                    countrylist.add(sched);
                } while (cursor.moveToNext());
            }
        }
        Collections.sort(countrylist, (o1, o2) -> o1.getSpinnervalue().compareToIgnoreCase(o2.getSpinnervalue()));
        String kuweitcountryname = "";

        for (int i = 0; i < countrylist.size(); i++) {
            // The Kuwait entry is moved to slot 1, right after the residence placeholder in slot
            // 0. If no such entry exists, slot 1 holds an empty string.
            if (countrylist.get(i).getSpinnervalue().contains("Kuwait")) {
                kuweitcountryname = countrylist.get(i).getSpinnervalue();
                countrylist.remove(i);
                break;
            }
        }

        CountrySpinnerModel sched = new CountrySpinnerModel();
        sched.setSpinnervalue(getString(R.string.resindence));
        countrylist.add(0, sched);

        CountrySpinnerModel sched1 = new CountrySpinnerModel();
        sched1.setSpinnervalue(kuweitcountryname);
        countrylist.add(1, sched1);
        CountryAdapter countryAdapter = new CountryAdapter(this, R.layout.custom_spinner_items, countrylist);
        countryspinner.setAdapter(countryAdapter);

        edit_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edit_mobile.setSelection(s.length());

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        radiolayout.setVisibility(View.VISIBLE);
        String pref_json = getIntent().getStringExtra("passdata");
        passlist1.clear();
        Gson gson = new Gson();
        tripcellresponse = getIntent().getStringExtra("tripcellres");
        totalamount = getIntent().getStringExtra("totlamount");
        String unaccompaniedminorAmount1 = getIntent().getStringExtra("unaccompaniedminorAmount");
        if (unaccompaniedminorAmount1 != null) {
            unaccompaniedminorAmount = Double.parseDouble(unaccompaniedminorAmount1);
        }
        // totalamount is a String, so the + here joins text rather than adding numbers. For
        // example "40.0" and 10.0 give "40.010.0".
        totalAmount.setText(Utils.currency + " " + Utils.showPrice(totalamount + unaccompaniedminorAmount));

        tripType = preferences.getString("fragmentType", null);
        SingeltonClass.Instance().setTripType(tripType);

        summaryDetailModelList = (ArrayList<FlightFareDataModel>) getIntent().getSerializableExtra("summarydata");
        Data data = gson.fromJson(pref_json, Data.class);
        if (data != null) {
            passengerslist = data.trip.tripAddv4.passengers;
        }
        TextView loginText = findViewById(R.id.login_text);
        TextView heading = findViewById(R.id.heading_text);
        TextView primaryCnt = findViewById(R.id.primary_contact);
        TextView textView = findViewById(R.id.rupee);
        prmyCnctPassngType = findViewById(R.id.passtype1);
        TextView policy = findViewById(R.id.prmtxt);
        TextView from_station_code = findViewById(R.id.from_station_code);
        TextView to_station_code = findViewById(R.id.to_station_code);
        from_station_code.setText(summaryDetailModelList.get(0).getOrigin());
        to_station_code.setText(summaryDetailModelList.get(0).getDestination());

        AppController.getInstance().loadFonts();
        back_text.setTypeface(AppController.regularFont);
        heading.setTypeface(AppController.regularFont);
        loginText.setTypeface(AppController.mediumFont);
        from_station_code.setTypeface(AppController.mediumFont);
        to_station_code.setTypeface(AppController.mediumFont);
        textView.setTypeface(AppController.mediumFont);
        primaryCnt.setTypeface(AppController.mediumFont);
        loginButton.setTypeface(AppController.mediumFont);
        prmyCnctPassngType.setTypeface(AppController.mediumFont);
        policy.setTypeface(AppController.regularFont);
        nextTxtVw.setTypeface(AppController.regularFont);
        passengerTxtVw.setTypeface(AppController.mediumFont);
        edit_mobile.setTypeface(AppController.regularFont);
        edit_email.setTypeface(AppController.regularFont);
        edit_city.setTypeface(AppController.regularFont);
        edit_city.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});

        flight_details.setVisibility(View.GONE);
        RelativeLayout flight_header = findViewById(R.id.flight_header);

        if (data != null) {
            details = data.trip.tripAddv4.journeys;
        }

        try {

            psngrList_recycler.setVisibility(View.GONE);

            if (loginstatus) {
                autofilldetails.setChecked(true);
                loadlogindata();
                loginButton.setVisibility(View.VISIBLE);
                loginButton.setText(getString(R.string.psngr_list));
                downArrowImage.setVisibility(View.VISIBLE);
            } else {
                autofilldetails.setChecked(false);
                loginButton.setVisibility(View.GONE);
                downArrowImage.setVisibility(View.GONE);
                showMemberProfipopUp();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        autofilldetails.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                passangerAdapter.notifyDataSetChanged();
                edit_mobile.setText("");
                edit_email.setText("");
                edit_city.setText("");
                areaspinner.setSelection(0);
                countryspinner.setSelection(0);
            } else {
                passangerAdapter.notifyDataSetChanged();

                if (loginstatus) {
                    loadlogindata();
                }
            }

        });

        // Two journeys count as a round trip when they mirror each other, or when IST and SAW form
        // the two ends. Any other pair is a multi-city trip.
        if (details != null && details.size() > 0) {
            if (details.size() == 2) {
                if ((details.get(0).designator.origin.equalsIgnoreCase(details.get(1).designator.destination) && details.get(0).designator.destination.equalsIgnoreCase(details.get(1).designator.origin)) || (
                        details.get(0).designator.origin.equalsIgnoreCase("ist") && details.get(1).designator.destination.equalsIgnoreCase("saw")) || (
                                details.get(0).designator.origin.equalsIgnoreCase("saw") && details.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                    tripType = "RoundTrip";
                } else {
                    tripType = "MultiTrip";
                }
            } else {
                tripType = "OneWay";
            }
        }

        // tripType comes from preferences when no journeys are present, so it may be null here.
        if (tripType.equals("OneWay") || tripType.equalsIgnoreCase("MultiTrip")) {
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    flightImage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    flightImage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    flightImage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    flightImage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            }
        }

        //Setting second journey stations in outbound
        if (details != null && details.size() > 0 && tripType.equalsIgnoreCase("MultiTrip")) {

            multi_to_station_code.setVisibility(View.VISIBLE);
            multi_to_station_code.setText(details.get(1).designator.destination);
            multi_from_station_code.setText(details.get(1).designator.origin);
            multi_from_station_code.setVisibility(View.VISIBLE);
            multi_flightimage.setVisibility(View.VISIBLE);

            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    multi_flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    multi_flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    multi_flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    multi_flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            }
        }

        flight_header.setOnClickListener(v -> {
            if (!isclicked) {
                isclicked = true;
                image.animate().rotation(180).start();
                flight_details.setVisibility(View.VISIBLE);
                ctaClick("Expand Passenger Details", "Passenger Details", "Flight Summary");
            } else {
                isclicked = false;
                image.animate().rotation(0).start();
                flight_details.setVisibility(View.GONE);
                ctaClick("Close Passenger Details", "Passenger Details", "Flight Summary");
            }

        });

        flight_details.removeAllViews();
        for (int i = 0; i < summaryDetailModelList.size(); i++) {
            LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v1 = vi.inflate(R.layout.layout_flight_booking_confirmation, null);
            v1.findViewById(R.id.flight_parent).setVisibility(View.GONE);
            v1.findViewById(R.id.modify_flight).setVisibility(View.GONE);
            LinearLayout child = v1.findViewById(R.id.flight_child);
            child.setVisibility(View.VISIBLE);
            v1.findViewById(R.id.farePriceLayout).setVisibility(View.GONE);
            v1.findViewById(R.id.mainLayout).setBackgroundResource(0);
            child.removeAllViews();

            TextView fromStn = v1.findViewById(R.id.from_station_code);
            TextView toStn = v1.findViewById(R.id.to_station_code);
            ImageView flightImg = v1.findViewById(R.id.flight_image);
            fromStn.setText(summaryDetailModelList.get(i).getOrigin());
            toStn.setText(summaryDetailModelList.get(i).getDestination());
            // The infant date limit takes the first departure. The passenger date takes the
            // destination date of the last of one or two journeys.
            SingeltonClass.Instance().setInfantmaxdate(summaryDetailModelList.get(0).getOriginfulldate());
            if (summaryDetailModelList.size() == 1) {
                SingeltonClass.Instance().setPassdate(summaryDetailModelList.get(0).getDestfulldate());
            } else if (summaryDetailModelList.size() == 2) {
                SingeltonClass.Instance().setPassdate(summaryDetailModelList.get(1).getDestfulldate());
            }
            List<FSSegmentsBO> fsSegmentsBOArray = summaryDetailModelList.get(i).getSegmentsArray();
            for (int indexSeg = 0; indexSeg < fsSegmentsBOArray.size(); indexSeg++) {
                FSDesignatorBO fsDesgnatorBO = fsSegmentsBOArray.get(indexSeg).getDesignatorBO();

                LayoutInflater vi1 = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = vi1.inflate(R.layout.flightsummary_dropdown, null);

                TextView fflightcode = v.findViewById(R.id.fflightcode);
                TextView fflighttime = v.findViewById(R.id.fflighttime);
                TextView chfrom_time = v.findViewById(R.id.chfrom_time);
                TextView chfrom_date = v.findViewById(R.id.chfrom_date);
                TextView chto_time = v.findViewById(R.id.chto_time);
                TextView chto_date = v.findViewById(R.id.chto_date);
                TextView chfrmstcode = v.findViewById(R.id.chfrmstcode);
                TextView chfrmcity = v.findViewById(R.id.chfrmcity);

                TextView chtostcode = v.findViewById(R.id.chtostcode);
                TextView chfrmterminal = v.findViewById(R.id.chfrmterminal);
                TextView chtoterminal = v.findViewById(R.id.chtoterminal);
                TextView fchtocity = v.findViewById(R.id.chtocity);
                TextView connectTxVw = v.findViewById(R.id.connectTxVw);
                TextView connectTxVw1 = v.findViewById(R.id.connectTxVw1);
                TextView connected_time = v.findViewById(R.id.connected_time);
                LinearLayout connected_layout = v.findViewById(R.id.connected_layout);
                LinearLayout selectedBundleFareView = v.findViewById(R.id.selected_bundleFareView);
                TextView selectedBundleFarePackage = v.findViewById(R.id.selectedBundleFarePackage);
                TextView autoScroll = v.findViewById(R.id.chfrmcity_airportname);
                TextView tvAutoScroll = v.findViewById(R.id.tocity_airportname);

                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {

                        fflightcode.setGravity(Gravity.END);
                        fflighttime.setGravity(Gravity.START);

                    } else {
                        fflightcode.setGravity(Gravity.START);
                        fflighttime.setGravity(Gravity.CENTER);
                    }

                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        fflightcode.setGravity(Gravity.END);
                        fflighttime.setGravity(Gravity.START);

                    } else {
                        fflightcode.setGravity(Gravity.START);
                        fflighttime.setGravity(Gravity.CENTER);
                    }

                }

                if (fsSegmentsBOArray.size() > 1) {
                    // With connections, the bundle badge goes on the second segment. With a direct
                    // flight, it goes on the only segment.
                    if (i == 0 && fsSegmentsBOArray.size() > 1 && indexSeg == 1) {
                        if (Utils.firstFlightSelectedBundle.value != null) {
                            try {
                                selectedBundleFareView.setVisibility(View.VISIBLE);

                                String colorCode1 = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                String colorCode2 = Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);

                                int startColor = Color.parseColor(colorCode1); // Start color
                                int endColor = Color.parseColor(colorCode2);

                                GradientDrawable.Orientation orientation;
                                orientation = GradientDrawable.Orientation.BL_TR;

                                int[] colors = new int[]{startColor, endColor};

                                GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
                                float[] radii = new float[] {
                                        10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, // Top-left corner
                                        10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, // Top-right corner
                                        10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, // Bottom-right corner
                                        10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density  // Bottom-left corner
                                };
                                gradientDrawable.setCornerRadii(radii);

                                selectedBundleFareView.setBackground(gradientDrawable);
                                selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            selectedBundleFareView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (i == 0 && fsSegmentsBOArray.size() == 1 && indexSeg == 0) {
                        if (Utils.firstFlightSelectedBundle.value != null) {
                            try {
                                selectedBundleFareView.setVisibility(View.VISIBLE);

                                String colorCode1 = Utils.returnBundleColorcode1ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);
                                String colorCode2 = Utils.returnBundleColorcode2ByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode);

                                int startColor = Color.parseColor(colorCode1); // Start color
                                int endColor = Color.parseColor(colorCode2);

                                GradientDrawable.Orientation orientation;
                                orientation = GradientDrawable.Orientation.BL_TR;

                                int[] colors = new int[]{startColor, endColor};

                                GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
                                float[] radii = new float[]{
                                        10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, // Top-left corner
                                        10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, // Top-right corner
                                        10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, // Bottom-right corner
                                        10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density  // Bottom-left corner
                                };
                                gradientDrawable.setCornerRadii(radii);

                                selectedBundleFareView.setBackground(gradientDrawable);
                                selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.firstFlightSelectedBundle.value.bundleCode));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            selectedBundleFareView.setVisibility(View.GONE);
                        }
                    }
                }

                if (i == 1) {
                    if (fsSegmentsBOArray.size() > 1) {
                        if (i == 1 && fsSegmentsBOArray.size() > 1 && indexSeg == 1) {
                            if (Utils.secondFlightSelectedBundle.value != null) {
                                try {
                                    selectedBundleFareView.setVisibility(View.VISIBLE);

                                    String colorCode1 = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    String colorCode2 = Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);

                                    int startColor = Color.parseColor(colorCode1); // Start color
                                    int endColor = Color.parseColor(colorCode2);

                                    GradientDrawable.Orientation orientation;
                                    orientation = GradientDrawable.Orientation.BL_TR;

                                    int[] colors = new int[]{startColor, endColor};

                                    GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
                                    float[] radii = new float[]{
                                            10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, // Top-left corner
                                            10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, // Top-right corner
                                            10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, // Bottom-right corner
                                            10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density  // Bottom-left corner
                                    };
                                    gradientDrawable.setCornerRadii(radii);

                                    selectedBundleFareView.setBackground(gradientDrawable);
                                    selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                selectedBundleFareView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (i == 1 && fsSegmentsBOArray.size() == 1 && indexSeg == 0) {
                            if (Utils.secondFlightSelectedBundle.value != null) {
                                try {
                                    selectedBundleFareView.setVisibility(View.VISIBLE);

                                    String colorCode1 = Utils.returnBundleColorcode1ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);
                                    String colorCode2 = Utils.returnBundleColorcode2ByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode);

                                    int startColor = Color.parseColor(colorCode1); // Start color
                                    int endColor = Color.parseColor(colorCode2);

                                    GradientDrawable.Orientation orientation;
                                    orientation = GradientDrawable.Orientation.BL_TR;

                                    int[] colors = new int[]{startColor, endColor};

                                    GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
                                    float[] radii = new float[]{
                                            10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, // Top-left corner
                                            10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, // Top-right corner
                                            10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density, // Bottom-right corner
                                            10 * getResources().getDisplayMetrics().density, 10 * getResources().getDisplayMetrics().density  // Bottom-left corner
                                    };
                                    gradientDrawable.setCornerRadii(radii);

                                    selectedBundleFareView.setBackground(gradientDrawable);
                                    selectedBundleFarePackage.setText(Utils.returnBundleNameByBundleCode(Utils.secondFlightSelectedBundle.value.bundleCode));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                selectedBundleFareView.setVisibility(View.GONE);
                            }
                        }
                    }
                }


                databaseHelper = new MyDatabaseHelper(getApplicationContext());
                String cityCode = databaseHelper.getcityname(fsDesgnatorBO.getOrigin());
                String toCityCode = databaseHelper.getcityname(fsDesgnatorBO.getDestination());
                String cityName = databaseHelper.getFullCouName(fsDesgnatorBO.getOrigin());
                String toCityname = databaseHelper.getFullCouName(fsDesgnatorBO.getDestination());

                chfrmcity.setText(cityCode);

                fchtocity.setText(toCityCode);
                autoScroll.setText(cityName);
                tvAutoScroll.setText(toCityname);

                String arrivalTime = fsDesgnatorBO.getArrival();
                // The times are expected as "yyyy-MM-ddTHH:mm:ss". For example,
                // "2024-01-01T09:05:00" shows as "09:05".
                String[] ofTime = arrivalTime.split("T");
                String time = ofTime[1];
                String[] ofTime1 = time.split(":");
                String arrival = ofTime1[0] + ":" + ofTime1[1];

                String departureTime = fsDesgnatorBO.getDeparture();
                String[] ofTime2 = departureTime.split("T");
                String time1 = ofTime2[1];
                String[] ofTime3 = time1.split(":");
                String departure = ofTime3[0] + ":" + ofTime3[1];

                chfrom_time.setText(departure);
                chto_time.setText(arrival);

                chfrom_date.setText(Utils.getDepDayFormat(fsDesgnatorBO.getDeparture(), "", PassangerDetailsActivity.this));
                chto_date.setText(Utils.getDepDayFormat(fsDesgnatorBO.getArrival(), "", PassangerDetailsActivity.this));

                chfrmstcode.setText(fsDesgnatorBO.getOrigin());
                chtostcode.setText(fsDesgnatorBO.getDestination());

                FSIdentifer fsIdentifer = fsSegmentsBOArray.get(indexSeg).getIdentifierBO();
                fflightcode.setText(fsIdentifer.getCarrierCode() + fsIdentifer.getIdentifier());
                connectTxVw.setText(getString(R.string.connectext));
                connectTxVw1.setText(toCityname);

                fflighttime.setText(Utils.printTimeDifferences(fsSegmentsBOArray.get(indexSeg).legs.get(0).legInfo.departureTimeUtc,
                        fsSegmentsBOArray.get(indexSeg).legs.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));

                if (fsSegmentsBOArray.get(indexSeg).legs.get(0).legInfo.departureTerminal != null && !fsSegmentsBOArray.get(indexSeg).legs.get(0).legInfo.departureTerminal.isEmpty()) {
                    chfrmterminal.setText(getString(R.string.terminal) + ": " + fsSegmentsBOArray.get(indexSeg).legs.get(0).legInfo.departureTerminal);
                    chfrmterminal.setVisibility(View.VISIBLE);
                } else {
                    chfrmterminal.setVisibility(View.GONE);
                }
                if (fsSegmentsBOArray.get(indexSeg).legs.get(0).legInfo.arrivalTerminal != null && !fsSegmentsBOArray.get(indexSeg).legs.get(0).legInfo.arrivalTerminal.isEmpty()) {
                    chtoterminal.setText(getString(R.string.terminal) + ": " + fsSegmentsBOArray.get(indexSeg).legs.get(0).legInfo.arrivalTerminal);
                    chtoterminal.setVisibility(View.VISIBLE);
                } else {
                    chtoterminal.setVisibility(View.GONE);
                }

                if (indexSeg == (fsSegmentsBOArray.size() - 1)) {
                    connected_layout.setVisibility(View.GONE);
                } else {
                    connected_layout.setVisibility(View.VISIBLE);
                    // The layover is the time from this segment's arrival to the next segment's
                    // departure.
                    connected_time.setText(Utils.printTimeDifferences(fsSegmentsBOArray.get(indexSeg).legs.get(0).legInfo.arrivalTimeUtc,
                            fsSegmentsBOArray.get(indexSeg + 1).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                }

                child.addView(v);

                TextView status_txt = v1.findViewById(R.id.status_txt);
                if (i == 0) {
                    status_txt.setText(getString(R.string.departure));
                } else {
                    if (tripType.equalsIgnoreCase("MultiTrip")) {
                        v1.findViewById(R.id.flight_journey).setVisibility(View.VISIBLE);
                        status_txt.setText(getString(R.string.departure));
                        flightImg.setRotation(0);
                    } else {
                        v1.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                        status_txt.setText(getString(R.string.returntxt));
                        flightImg.setRotation(180);
                    }
                }
            }
            v1.findViewById(R.id.flight_journey).setVisibility(View.GONE);
            flight_details.addView(v1);
        }

        edit_mobile.setOnTouchListener((v, event) -> {
            if (passangerAdapter != null) {
                if (passangerAdapter.mSelectedItem != -1) {
                    for (int i = 0; i < passangerAdapter.getItemCount(); i++) {
                        // getChildAt returns only rows that are on screen. A row index off screen
                        // gives null.
                        View v2 = pass_recycler.getChildAt(i);
                        if (passangerAdapter.mSelectedItem == i) {
                            EditText fname = v2.findViewById(R.id.fname);
                            EditText lname = v2.findViewById(R.id.lname);
                            flname.setText(fname.getText().toString() + " " + lname.getText().toString());
                        }
                    }
                }

            }
            return false;
        });
        back_button_layout.setOnClickListener(view -> {
            dialog();
            ctaClick("Back", "Passenger Details", "Flight Summary");
        });

        gotonext.setOnClickListener(view -> {
            try {
                SharedPreferences sharedPrefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
                String languageToLoad = sharedPrefs.getString("language", null);
                String devicelocale = Resources.getSystem().getConfiguration().locale.getLanguage();
                if (languageToLoad != null) {
                    Utils.languagelocale = languageToLoad;
                    setLocale(languageToLoad);
                    if (languageToLoad.equals("ar")) {
                        forceRTLIfSupported();
                    } else {
                        forceLTRSupported();
                    }
                } else if (devicelocale != null) {
                    Utils.devicelocale = devicelocale;
                    setLocale(devicelocale);
                    if (devicelocale.equals("ar")) {
                        forceRTLIfSupported();
                    } else {
                        forceLTRSupported();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (passangerAdapter != null) {
                if (passangerAdapter.mSelectedItem != -1) {
                    List<PassangerDetailModel> adapterList = passangerAdapter.getList();

                    Bundle params = new Bundle();
                    params.putString("departure_date", summaryDetailModelList.get(0).getDepartTime());
                    params.putString("return_date", summaryDetailModelList.get(0).getArriveTime());
                    params.putString("origin", summaryDetailModelList.get(0).getOrigin());
                    params.putString("destination", summaryDetailModelList.get(0).getDestination());
                    params.putString("passengers", String.valueOf(adapterList.size()));
                    params.putString("flight_class", summaryDetailModelList.get(0).getProductclass());

                    params.putString("flight_type", tripType);

                    mobilenum = edit_mobile.getText().toString();
                    email = edit_email.getText().toString();
                    city = edit_city.getText().toString();

                    // With more than one passenger, the row marked primary gives the contact name.
                    // Row 0 is read from its views and any other row from the model. With one
                    // passenger, the single row is always used.
                    if (adapterList.size() != 1) {
                        for (int i = 0; i < adapterList.size(); i++) {
                            PassangerDetailModel m = adapterList.get(i);
                            if (m.getPrimary()) {
                                if (i == 0) {
                                    View v2 = pass_recycler.getChildAt(i);
                                    EditText fname = v2.findViewById(R.id.fname);
                                    EditText lname = v2.findViewById(R.id.lname);
                                    Spinner titlespinner = v2.findViewById(R.id.titlespinner);
                                    adpterfname = fname.getText().toString();
                                    EditText adpdatechange = v2.findViewById(R.id.edit_dob);
                                    adpterlname = lname.getText().toString();
                                    if (unaccompaniedminorcount > 0){
                                        if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild))) {
                                            adaptertitle = "MISS";
                                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild1))) {
                                            adaptertitle = "MSTR";
                                        }
                                    } else {
                                        if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title1))) {
                                            adaptertitle = "MR";
                                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title2))) {
                                            adaptertitle = "MRS";
                                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title3))) {
                                            adaptertitle = "MS";
                                        }
                                    }
                                    break;
                                } else {
                                    adpterfname = m.getFname();
                                    adpterlname = m.getLname();
                                    if (unaccompaniedminorcount > 0){
                                        if (m.getTitle().equals(getResources().getString(R.string.titlechild))) {
                                            adaptertitle = "MISS";
                                        } else if (m.getTitle().toString().equals(getResources().getString(R.string.titlechild1))) {
                                            adaptertitle = "MSTR";
                                        }
                                    } else {
                                        if (m.getTitle().equals(getResources().getString(R.string.title1))) {
                                            adaptertitle = "MR";
                                        } else if (m.getTitle().equals(getResources().getString(R.string.title2))) {
                                            adaptertitle = "MRS";
                                        } else if (m.getTitle().equals(getResources().getString(R.string.title3))) {
                                            adaptertitle = "MS";
                                        }
                                    }
                                }
                            }

                        }

                    } else {
                        for (int i = 0; i < passangerAdapter.getItemCount(); i++) {
                            View v2 = pass_recycler.getChildAt(i);
                            EditText fname = v2.findViewById(R.id.fname);
                            EditText lname = v2.findViewById(R.id.lname);
                            EditText adpdatechange = v2.findViewById(R.id.edit_dob);
                            Spinner titlespinner = v2.findViewById(R.id.titlespinner);
                            Spinner nsationalitySpinner = v2.findViewById(R.id.spinnernationality);

                            adpterfname = fname.getText().toString();
                            adpterlname = lname.getText().toString();
                            if (unaccompaniedminorcount > 0){
                                if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild))) {
                                    adaptertitle = "MISS";
                                } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild1))) {
                                    adaptertitle = "MSTR";
                                }

                                if (!TextUtils.isEmpty(adpterfname) && !TextUtils.isEmpty(adpterlname))
                                    flname.setText(adpterfname + " " + adpterlname);

                            } else {
                                if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title1))) {
                                    adaptertitle = "MR";
                                } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title2))) {
                                    adaptertitle = "MRS";
                                } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title3))) {
                                    adaptertitle = "MS";
                                }
                            }

                        }

                    }
                }
            }

            Utils.hideKeyboardFrom(PassangerDetailsActivity.this, view);
            long num;
            // A mobile number with characters that are not digits, or one too long for a long,
            // throws here.
            if (mobilenum != null && !mobilenum.isEmpty()) {
                num = Long.parseLong(mobilenum);
            } else {
                num = 0;
            }
            if (validateData()) {
                if (TextUtils.isEmpty(flname.getText().toString())) {
                    Toast.makeText(getApplicationContext(), getString(R.string.select_primary), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(email)) {
                    edit_email.setError(getString(R.string.email_error));
                } else if (!Utils.isValidEmail(email)) {
                    edit_email.setError(getString(R.string.incorrect_email));
                } else if (countryspinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(getApplicationContext(), getString(R.string.residence_country), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mobilenum)) {
                    edit_mobile.setError(getString(R.string.mobile_num));
                } else if (areavalue.equals("+91") && mobilenum.length() != 10) {
                    edit_mobile.setError(getString(R.string.mobile_num_india));
                } else if (mobilenum.length() < 4) {
                    edit_mobile.setError(getString(R.string.mobile_num_other));
                } else if (mobilenum.length() > 13) {
                    edit_mobile.setError(getString(R.string.mobile_num_other1));
                } else if (mobilenum.length() > 3 && Utils.isValidMobile(mobilenum) || !Utils.isValidMobileNum(mobilenum)) {
                    edit_mobile.setError(getString(R.string.incorrect_mobile));
                } else if (num < 100) {
                    edit_mobile.setError(getString(R.string.incorrect_mobile));
                } else if (TextUtils.isEmpty(city)) {
                    edit_city.setError(getString(R.string.enter_city));
                } else if (edit_city.getText().toString().endsWith(" ")) {
                    edit_city.setError(getString(R.string.space_not_allowed_end));
                } else if (areaspinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(getApplicationContext(), getString(R.string.select_country_code), Toast.LENGTH_SHORT).show();
                } else {

                    if (validateData()) {


                        Utils.primaryContactName = flname.getText().toString().trim();

                        SharedPreferences.Editor editor1 = getSharedPreferences("MYpref", MODE_PRIVATE).edit();
                        editor1.putString("prmlastname", adpterlname);
                        editor1.apply();

                        if (NetworkUtils.checkInternetConnection(PassangerDetailsActivity.this)) {
                            // passlist1 is cleared at startup and never filled here, so this loop
                            // only has work if the list is filled elsewhere.
                            for (int i = 0; i < passlist1.size(); i++) {
                                PassangerDetailModel m = passlist1.get(i);
                                if (Utils.clever_tap_enable) {
                                    setupClevertap(m.getFname(), m.getLname(), m.getNationality(), m.getDateofbirth(), m.getNationality(), email, areavalue, mobilenum, m.getTitle(), 1);
                                }
                                if (i == 0) {
                                    fName = m.getFname();
                                    lName = m.getLname();
                                    nationality = m.getNationality();
                                    dob = m.getDateofbirth();
                                    pax_gen = m.getGender();

                                }

                                Cursor userCursor = databaseHelper.getUserdetails();
                                if (userCursor.getCount() > 0) {
                                    String useremail = userCursor.getString(userCursor.getColumnIndex("useremail"));
                                    if (useremail != null && !useremail.equalsIgnoreCase(email)) {

                                        setupCleverTapUserProfileWithEmail(m.getGender(), m.getFname(), m.getLname(), m.getNationality(), m.getDateofbirth(), spinner_country, email, areavalue, mobilenum);
                                        if (i == 0) {
                                            moEngageUserApi(m.getGender(), m.getFname(), m.getLname(), m.getNationality(), m.getDateofbirth(), spinner_country, email, areavalue, mobilenum, m.getTitle(), m.getGender());

                                        }
                                    }

                                } else {
                                    setupCleverTapUserProfile(m.getGender(), m.getFname(), m.getLname(), m.getNationality(), m.getDateofbirth(), spinner_country, email, areavalue, mobilenum);
                                    if (i == 0) {
                                        MoEngageUserProperties(m.getFname(), m.getLname(), m.getNationality(), m.getDateofbirth(), spinner_country, email, areavalue, mobilenum, m.getTitle(), m.getGender());

                                    }
                                }
                            }

                            if (Utils.clever_tap_enable) {
                                Cursor userCursor = databaseHelper.getUserdetails();
                                if (userCursor.getCount() > 0) {
                                    String useremail = userCursor.getString(userCursor.getColumnIndex("useremail"));
                                    if (useremail != null && !useremail.equalsIgnoreCase(email)) {
                                        setupClevertapFlightSearch();
                                        setupClevertapFareSelected();
                                        setupClevertapFareSummary();
                                        setupClevertap();
                                    }
                                } else {
                                    setupClevertapFlightSearch();
                                    setupClevertapFareSelected();
                                    setupClevertapFareSummary();
                                    setupClevertap();
                                }
                            }


                            if (showIdCard()) {
                                if (idcardValidation()) {
                                    showPromoDialog();
                                } else {
                                    Toast.makeText(PassangerDetailsActivity.this, R.string.id_card_details_valid, Toast.LENGTH_SHORT).show();
                                }
                            } else if (isBankPromoAppiled && (validateBankPromoField() || !isBankCardDetailsValidated)) {
                                if (scrollView != null && bank_card_details_view != null) {
                                    scrollView.post(() -> {
                                        int viewBottom = bank_card_details_view.getBottom();
                                        int scrollViewHeight = scrollView.getHeight();

                                        int scrollToPosition = viewBottom - scrollViewHeight;
                                        scrollView.smoothScrollTo(0, scrollToPosition);
                                    });
                                }
                                if (validateBankPromoField() || !isBankCardDetailsValidated) {
                                    GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(PassangerDetailsActivity.this, R.drawable.redborder_with_no_radius);
                                    bank_card_validating_view.setBackground(drawable);
                                }
                            } else {
                                boolean isDgfarPresent = false;

                                if (bookingData != null && bookingData.data != null && bookingData.data.booking != null &&
                                        bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0 &&
                                        bookingData.data.booking.passengers.get(0).value.fees != null && bookingData.data.booking.passengers.get(0).value.fees.size() > 0) {
                                    for (Booking.Services obj : bookingData.data.booking.passengers.get(0).value.fees) {
                                        if (obj.code.toUpperCase().equalsIgnoreCase("DFAR")) {
                                            isDgfarPresent = true;
                                        }
                                    }
                                }
                                // When CFAR is mandatory, the flow moves on only after a
                                // selection. Otherwise the notice is shown and the view scrolls to
                                // the offer.
                                if (isCfarMandatoryForSelection) {
                                    if (isCFarOptionSelected) {
                                        if (isNextButonEnabled) {
                                            if (Utils.crossAirlineResourcesResponse != null) {
                                                if (Utils.crossAirlineResourcesResponse.isDfarAllowed) {
                                                    // The DFAR offer dialog appears only when DFAR is
                                                    // allowed, is not already on the booking, and has a
                                                    // loaded offer.
                                                    if (!isDgfarPresent && Utils.dgfarResponseModel != null) {
                                                        showDfarDialog();
                                                    } else {
                                                        callAPIForBookingDetails2();
                                                    }
                                                } else {
                                                    callAPIForBookingDetails2();
                                                }
                                            }
                                        }
                                    } else {
                                        hts_mandatory_notice.setVisibility(View.VISIBLE);
                                        webViewUrlLayout.setBackground(getResources().getDrawable(R.drawable.hts_selectable_notified_redcolor_background));
                                        if (scrollView != null && cFarWebView != null) {
                                            int scrollToPosition = cFarWebView.getTop();
                                            cFarWebView.post(() -> scrollView.smoothScrollTo(0, scrollToPosition));
                                        }
                                    }
                                } else {
                                    if (Utils.crossAirlineResourcesResponse != null) {
                                        if (Utils.crossAirlineResourcesResponse.isDfarAllowed) {
                                            if (!isDgfarPresent && Utils.dgfarResponseModel != null) {
                                                showDfarDialog();
                                            } else {
                                                callAPIForBookingDetails2();
                                            }
                                        } else {
                                            callAPIForBookingDetails2();
                                        }
                                    }
                                }
                            }

                        } else {
                            Toast.makeText(PassangerDetailsActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            ctaClick("Next Step Travel Extras", "Passenger Details", "Flight Summary");
            siteCoreIdentity("Passenger Details", areavalue);
        });

        psngrHeader.setOnClickListener(view -> {
            addTravellerExpand = !addTravellerExpand;
            if (addTravellerExpand) {
                psngrList_recycler.setVisibility(View.VISIBLE);
                downArrowImage.setImageDrawable(getResources().getDrawable(R.mipmap.up_chevron));
            } else {
                downArrowImage.setImageDrawable(getResources().getDrawable(R.mipmap.down_chevron));
                psngrList_recycler.setVisibility(View.GONE);
            }
        });

        // The adapter rows are built in a fixed order: adults, or minors in their place, then
        // children, then infants. Code elsewhere relies on row 0 being the first adult.
        for (int i = 0; i < adultRowCount; i++) {
            PassangerDetailModel listModel = new PassangerDetailModel();
            listModel.setPasstype(getString(R.string.adult) + " " + (i + 1));
            passlist.add(listModel);
        }

        for (int i = 0; i < childcount_new; i++) {
            PassangerDetailModel listModel = new PassangerDetailModel();
            listModel.setPasstype(getString(R.string.child) + " " + (i + 1));
            passlist.add(listModel);
        }

        for (int i = 0; i < infantcount_new; i++) {
            PassangerDetailModel listModel = new PassangerDetailModel();
            listModel.setPasstype(getString(R.string.infant) + " " + (i + 1));
            passlist.add(listModel);
        }

        passangerAdapter = new PassangerAdapter(this, passlist, all_duo_seat_status, isSaversClub, unaccompaniedminorcount);
        pass_recycler.setHasFixedSize(true);
        pass_recycler.setLayoutManager(new LinearLayoutManager(this));
        pass_recycler.setAdapter(passangerAdapter);


        areaspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

                try {
                    areavalue = ((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString();
                    for (int i = 0; i < CustomListViewValuesArr.size(); i++) {
                        if (CustomListViewValuesArr.get(i).getSpinnervalue().equals(areavalue)) {
                            areaspinner.setSelection(i);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        countryspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

                if (position > 0) {
                    try {
                        spinner_country = databaseHelper.getSpinnerCountryCode(((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString());
                        // The null case reaches isEmpty and throws. That exception is caught
                        // below.
                        if (spinner_country != null || !spinner_country.isEmpty()) {
                            String isd_code = databaseHelper.getSpinnerArea(((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString());

                            for (int i = 0; i < CustomListViewValuesArr.size(); i++) {
                                if (CustomListViewValuesArr.get(i).getSpinnervalue().equals("+" + isd_code)) {
                                    areaspinner.setSelection(i);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        setSpinclicks();


        try {
            if (Utils.clever_tap_enable) {
                setupClevertap();
            }
            // For KWD no conversion is needed, so the total is used as is.
            if (Utils.currency.equals("KWD")) {
                convertedAmount = Double.parseDouble(totalamount);
                MoEngageInitiatePaxdetails();
            } else {
                callCurrencyConverter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        screenViewEvent("Passenger Details", "Flight Summary");
        siteCoreViewEvent("Passenger Details");

        if (loginstatus) {
            callSavePassInfo();
        }

        if (Utils.getidPromoCodeLinksResponse == null || Utils.getidPromoCodeLinksResponse.size() == 0) {
            getIDPromoLinkApiCall();
        }

        callAPIForBookingDetails1();
        getSsrDiscountInfo();

        try {
            if ((Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty()) && !Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                isStudentPromoCode();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Holds the last option the page passes through setSelectedOption. The later "Android"
     * registration replaces it, so only this class's own getter reads it.
     */
    public class WebAppInterface {
        private Context context;
        private String selectedOption = "";

        public WebAppInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void setSelectedOption(String value) {
            selectedOption = value;
        }

        public String getSelectedOption() {
            return selectedOption;
        }
    }

}

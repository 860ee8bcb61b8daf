package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Adapters.PassangerAdapter;
import com.gardania.jazeeraairways.Adapters.PassengerTravellerAdapter;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.CountrySpinnerModel;
import com.gardania.jazeeraairways.Models.CountryvaluesMode;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SavePassengerModel;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import android.annotation.SuppressLint;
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
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardania.jazeeraairways.Adapters.CountryAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CFARResponseModel;
import com.gardania.jazeeraairways.Models.Data;
import com.gardania.jazeeraairways.Models.FSDesignatorBO;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.GetIDPromoLink;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.ValidateBankNumberResponse;
import com.gardania.jazeeraairways.Models.passengerErrormodel;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.Collections;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.TripAddSettingDetailsResponseModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.io.Serializable;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import java.util.HashSet;
import java.util.Set;
import android.os.Handler;
import android.widget.ImageButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Models.CrossAirlineResourcesResponse;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.moengage.core.MoECoreHelper;
import com.gardania.jazeeraairways.Models.SelPassengerModel;
import com.gardania.jazeeraairways.Models.CFARRequestModel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Screen for entering passenger and contact details. Its fields hold form state, selections and
 * keys collected for deletion, and the listeners below route country pickers and results back into
 * that state.
 */
public class PassangerDetailsActivity extends BaseActivity {

    /**
     * Holds one model per passenger row shown by passangerAdapter. Indexes passed as
     * passangerCount address this list directly.
     */
    private final List<PassangerDetailModel> passlist = new ArrayList<>();
    /**
     * Fills the contact name and title from a broadcast and hides the radio layout. The incoming
     * name is taken only when the matching adapter field is already non-null, so a broadcast
     * arriving while a name is still null leaves that name null.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            radiolayout.setVisibility(View.GONE);
            if (adpterfname != null) {
                adpterfname = intent.getStringExtra("fstname");
            }
            if (adpterlname != null) {
                adpterlname = intent.getStringExtra("lstname");
            }
            // The title is matched against localized string resources and stored as a fixed code.
            // A title matching none of the three leaves the previous adaptertitle unchanged.
            if (intent.getStringExtra("titleadult") != null) {
                if (intent.getStringExtra("titleadult").equals(getResources().getString(R.string.title1))) {
                    adaptertitle = "MR";
                } else if (intent.getStringExtra("titleadult").equals(getResources().getString(R.string.title2))) {
                    adaptertitle = "MRS";
                } else if (intent.getStringExtra("titleadult").equals(getResources().getString(R.string.title3))) {
                    adaptertitle = "MS";
                }
            }
            // The visible name is updated only when both parts are non-empty, so a broadcast with
            // one missing part keeps the old text.
            if (!TextUtils.isEmpty(adpterfname) && !TextUtils.isEmpty(adpterlname)) {
                flname.setText(adpterfname + " " + adpterlname);
            }
        }
    };
    private final String passenger = "";
    private final ArrayList<CountrySpinnerModel> countrylist = new ArrayList<>();
    private final ArrayList<CountrySpinnerModel> CustomListViewValuesArr = new ArrayList<>();
    public TextView prmyCnctPassngType;
    public CheckBox autofilldetails;
    public ImageView imgBlink;
    public CustomTextView loginButton;
    public int promoCodeMaximumAgeLimit;
    public int promoCodeMinimumAgeLimit;
    public TextView back_text;
    public RecyclerView psngrList_recycler;
    public PassangerAdapter passangerAdapter;
    public TextView flname;
    public RecyclerView pass_recycler;
    public boolean isStudentPromoCode = false;
    /**
     * Request identifiers for the selection screens; they must stay distinct so each result can be
     * told apart.
     */
    int SELECT_COUNTRY = 201;
    int SELECT_RES_COUNTRY = 202;
    int SELECT_CODE = 203;
    ArrayList<SavePassengerModel.GetSavePassengersDatum> travellerList;
    ArrayList<Integer> selectCells = new ArrayList<Integer>();
    boolean addTravellerExpand = false;
    ImageView bank_validation_icon;
    TextView error_msg_for_bank_promo;
    TextView enter_first_6_digits_text;
    TextView original_debt_card_text;
    int country_sel_pos = 0;
    String pax_gen;
    String dob;
    String fName;
    String lName;
    String nationality;
    List<String> selectedSsrDeleteKeys = new ArrayList<>();
    List<String> deleteFeeKeysForTripAdd = new ArrayList<>();
    List<String> deleteSeatDesignator = new ArrayList<>();
    JSONArray jsonArrayForSeatDelete = new JSONArray();
    JSONArray jsonArrayForBundlePackageDeleteKeys = new JSONArray();
    LinearLayout bank_card_details_view;
    RelativeLayout bank_card_validating_view;
    LinearLayout validate_button_layout;
    TextView validate_button_text;
    boolean login;
    boolean all_duo_seat_status;
    boolean isSaversClub;
    ScrollView scrollView;
    PassengerTravellerAdapter passengerTravellerAdapter;
    private String tripType;
    private RelativeLayout gotonext;
    private Spinner areaspinner;
    private Spinner countryspinner;
    private double convertedAmount;
    private boolean isclicked;
    RelativeLayout psngrHeader;
    private LinearLayout flight_details;
    private LinearLayout radiolayout;
    private TextView nextTxtVw, passengerTxtVw;
    private ImageView downArrowImage;
    private ImageView image;
    private TextView totalAmount;
    private TextView hts_mandatory_notice;
    private APIClientListener listener;
    private String adpterfname, adpterlname;
    private String ipaddress;
    private String adaptertitle;
    private String userName;
    private String titleval;
    private JSONArray addpassengerarray;
    private List<TripAddv4.Passenger> passengerslist;
    private List<CountryvaluesMode.Countryvalues> countryArray;
    private String email;
    private String mobilenum;
    private EditText edit_email;
    private EditText edit_mobile;
    private EditText edit_city;
    private String areavalue;
    private String city;
    private String gender;
    private String spinner_country;
    private String tripcellresponse;
    private boolean loginstatus;
    private MealsModel bookingData;
    private List<TripAddv4.Journey> details;
    private String totalamount;
    private ArrayList<FlightFareDataModel> summaryDetailModelList = new ArrayList<>();
    private RelativeLayout webViewUrlLayout;
    private WebView cFarWebView;
    private String currencyCode;
    private MyDatabaseHelper databaseHelper;
    private double unaccompaniedminorAmount;
    String storedData = "";
    String htsOptionSelectedStoredData = "";
    boolean isNextButonEnabled = false;
    boolean isCFarOptionSelected = false;
    boolean isCfarMandatoryForSelection = false;
    /**
     * A value above zero switches title filling to the child title for every selected traveller.
     */
    private int unaccompaniedminorcount = 0;
    /**
     * Six inputs, one per digit of the first six card digits shown by enter_first_6_digits_text.
     */
    private EditText[] digits = new EditText[6];
    private boolean isUpdating = false;
    boolean isBankPromoAppiled = false;
    boolean isBankCardDetailsValidated = false;
    int validatedBankCardDetails = 0;

    /**
     * Touch listener of the country Spinner, which opens the country selection screen
     */
    private View.OnTouchListener spinnerOnTouch = (v, event) -> {
        // Acting only on ACTION_UP opens the selection screen once per tap rather than on both
        // down and up. Returning false lets the Spinner still see the event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(2);
        }
        return false;
    };

    /**
     * Key listener of the country Spinner, which opens the country selection screen
     */
    private View.OnKeyListener spinnerOnKey = (view, i, keyEvent) -> {
        // D-pad center opens the same screen for keyboard users. Returning true consumes the key
        // so the Spinner's own dropdown does not also open.
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) { // Check if "OK" button pressed
            gotoCountrySel(2);
            return true;
        }
        return false;
    };

    /**
     * Touch listener of the second country Spinner, which opens the country selection screen
     */
    private View.OnTouchListener spinnerOnTouch2 = (v, event) -> {
        // Same as the first Spinner, but passes 3 so the selection is applied to the second
        // country field.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(3);
        }
        return false;
    };

    /**
     * Key listener of the second country Spinner, which opens the country selection screen
     */
    private View.OnKeyListener spinnerOnKey2 = (view, i, keyEvent) -> {
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) { // Check if "OK" button pressed
            gotoCountrySel(3);
            return true;
        }
        return false;
    };
    private List<TripAddv4.Passenger> passengerslistExtraSeat = new ArrayList<>();
    private List<PassangerDetailModel> passlist1 = new ArrayList<>();
    private List<PassangerDetailModel> infantlist = new ArrayList<>();
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the result API requires.
     */
    ActivityResultLauncher<Intent> actLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Cancelled results and results without data are ignored, leaving the passenger
                // selection unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    if (result.getData() != null) {
                        // The two branches read the same extra differently. For savers club,
                        // "select_pass" is read as a String. Otherwise it is read as an int with
                        // default 0, so a String value there would yield 0.
                        if (isSaversClub) {
                            updateSelPaxSavers(result.getData().getStringExtra("select_pass"),
                                    result.getData().getIntExtra("selPos", 0), result.getData().getStringExtra("passType"),
                                    result.getData().getBooleanExtra("selStatus", false));
                        } else {
                            int idpass = result.getData().getIntExtra("select_pass", 0);
                            // A missing "selPos" defaults to 0, the first position, and a missing
                            // "selStatus" defaults to false.
                            int selPos = result.getData().getIntExtra("selPos", 0);
                            String passType = result.getData().getStringExtra("passType");
                            boolean selStatus = result.getData().getBooleanExtra("selStatus", false);

                            Utils.e("TAG", "idpass-->" + idpass);
                            updateSelPax(idpass, selPos, passType, selStatus);

                        }

                    }
                }
            });
    String completePassResp;

    public PassangerDetailsActivity() {
    }


    /* class comment of PassangerDetailsActivity.2.java:
     * Collects the contact and passenger details for a booking, keeps the running total, and drives
     * the add-passenger, extras clean-up and cancel-for-any-reason (CFAR) calls before moving on to
     * travel extras. Most decisions are keyed on the request tag in the shared APIClientListener
     * below.
     */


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
        SharedPreferences pref = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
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
    /**
     * Bridge for page script. Only setSelectedOption is annotated, so it is the only method that
     * script can call. getSelectedOption is for Java callers.
     */
    public class WebAppInterface {
        private Context context;
        /**
         * Starts as an empty string, so reads before any script call return "" rather than null.
         */
        private String selectedOption="";

        public WebAppInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void setSelectedOption(String option) {
            this.selectedOption = option;
        }

        public String getSelectedOption() {
            return selectedOption;
        }
    }



    private void callSeatDeleteApi() {
        try {
            String deleteSeatApiUrl = CONSTATNTS.DELETESEAT;
            JSONObject jsonObject = new JSONObject();
            // The seat array is the one built in storeSelectedSsrKeysMethod. Each element pairs a
            // passengerKey with a unitKey.
            jsonObject.put("deleteSeat", jsonArrayForSeatDelete);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(deleteSeatApiUrl, jsonObject, "Delete", PassangerDetailsActivity.this,
                    listener, "PassangerDetailsActivity", "deleteSeat");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callBundlePackageDeleteApi() {
        try {
            String deleteSeatApiUrl = CONSTATNTS.deleteBundleApi;
            JSONObject jsonObject = new JSONObject();
            // The bundle list is sent under "model". Each element holds a journeyKey and its
            // passengerKeys.
            jsonObject.put("model", jsonArrayForBundlePackageDeleteKeys);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(deleteSeatApiUrl, jsonObject, "Delete", PassangerDetailsActivity.this,
                    listener, "PassangerDetailsActivity", "deleteBundle");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callTripAddDeleteFeeKeys() {
        try {
            String deleteFeeApiUrl = CONSTATNTS.tripDeleteFeeToBooking;
            JSONObject jsonObject = new JSONObject();
            // The fee keys go out as a JSON array under "keys". An empty list sends an empty
            // array, but storeSelectedSsrKeysMethod only calls this when keys exist.
            jsonObject.put("keys", new JSONArray(deleteFeeKeysForTripAdd));
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(deleteFeeApiUrl, jsonObject, "Delete", PassangerDetailsActivity.this,
                    listener, "PassangerDetailsActivity", "deleteKeysForTripAdd");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void callBookingCompleteDetailsApi(boolean isforBundle) {
        try {
            displayDialog(PassangerDetailsActivity.this);
            // Asks for the full booking detail set. The response tag depends on isforBundle, so
            // the listener can tell a refresh after a bundle delete from a normal one.
            String apiURl = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiURl, null, "GET", PassangerDetailsActivity.this,
                    listener, "PassengerDetailsActivity", isforBundle ? "CompleteBookingResponseAfterBundleDelete" : "CompleteBookingResponse");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void callTravelExtrasScreen() {
        Intent in = new Intent(PassangerDetailsActivity.this, TravelExtrasActivity.class);
        in.putExtra("tripcellres", tripcellresponse);
        in.putExtra("currencyCode", currencyCode);
        in.putExtra("fragmentType", tripType);
        in.putExtra("inflist", (Serializable) infantlist);
        in.putExtra("summarydata", summaryDetailModelList);
        in.putExtra("totlamount", totalamount);
        // The passenger extra is sent empty, and the meal popup flag is set to true for Travel
        // Extras.
        in.putExtra("passenger", "");
        in.putExtra("show_meal_popup", true);
        startActivity(in);
        // Runs after startActivity, while this screen is still alive.
        setUpPassengerAdded();
    }


    private void storeSelectedSsrKeysMethod(boolean isAfterFeeDelete) {
        try {
            // Every key list is rebuilt from bookingData on each call, so keys from a previous
            // pass do not carry over.
            selectedSsrDeleteKeys = new ArrayList<>();
            deleteFeeKeysForTripAdd = new ArrayList<>();
            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.journeys != null && !bookingData.data.booking.journeys.isEmpty()) {
                for (Journeys journeyDetails : bookingData.data.booking.journeys) {
                    if (journeyDetails.segments != null && !journeyDetails.segments.isEmpty()) {
                        for (Journeys.segments segmentDetails : journeyDetails.segments) {
                            if (segmentDetails.passengerSegment != null && !segmentDetails.passengerSegment.isEmpty()) {
                                for (Journeys.PassengerSegment segment : segmentDetails.passengerSegment) {
                                    if (segment.value != null && segment.value.ssrs != null) {
                                        for (Journeys.Ssrs ssrs : segment.value.ssrs) {
                                            // An SSR is queued for deletion only when it has both
                                            // a non-empty code and a non-empty key.
                                            if (ssrs.ssrCode != null && !ssrs.ssrCode.isEmpty()) {
                                                if (ssrs.ssrKey != null && !ssrs.ssrKey.isEmpty()) {
                                                    selectedSsrDeleteKeys.add(ssrs.ssrKey);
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

            // This reads bookingData.data.booking directly. Any exception from here on reaches the
            // outer catch, and then no delete call or navigation happens.
            if (bookingData.data.booking.passengers != null && !bookingData.data.booking.passengers.isEmpty()) {
                for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                    if (bookingData.data.booking.passengers.get(i).value.fees != null && !bookingData.data.booking.passengers.get(i).value.fees.isEmpty()) {
                        for (int j = 0; j < bookingData.data.booking.passengers.get(i).value.fees.size(); j++) {
                            if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code != null && !bookingData.data.booking.passengers.get(i).value.fees.get(j).code.isEmpty()) {
                                // Fee keys are collected only when trip-add is enabled and has SSR
                                // data. Otherwise deleteFeeKeysForTripAdd stays empty and that
                                // step is skipped.
                                if ((Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.tripaddenabled) && (Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty())) {
                                    for (TripAddSettingDetailsResponseModel.SsrsDatum ssrsData : Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData) {
                                        if (ssrsData.ssrFeecode != null && !ssrsData.ssrFeecode.isEmpty()) {
                                            if (ssrsData.ssrFeecode.equalsIgnoreCase(bookingData.data.booking.passengers.get(i).value.fees.get(j).code)) {
                                                deleteFeeKeysForTripAdd.add(bookingData.data.booking.passengers.get(i).value.fees.get(j).passengerFeeKey);
                                                // Stops at the first matching trip-add setting, so
                                                // each passenger fee adds its key at most once even
                                                // when several settings share the fee code.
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

            jsonArrayForSeatDelete = new JSONArray();
            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.journeys != null && !bookingData.data.booking.journeys.isEmpty()) {
                for (Journeys journeyDetails : bookingData.data.booking.journeys) {
                    if (journeyDetails.segments != null && !journeyDetails.segments.isEmpty()) {
                        for (Journeys.segments segmentDetails : journeyDetails.segments) {
                            if (segmentDetails.passengerSegment != null && !segmentDetails.passengerSegment.isEmpty()) {
                                for (Journeys.PassengerSegment segment : segmentDetails.passengerSegment) {
                                    // Each seat becomes its own entry that pairs the
                                    // passenger-segment key with the seat unit key. For example, 2
                                    // passengers with 1 seat on each of 2 segments give 4 entries.
                                    if (segment != null && segment.key != null && segment.value != null && segment.value.seats != null) {
                                        for (Journeys.Seats seat : segment.value.seats) {
                                            if (seat.unitKey != null && !seat.unitKey.isEmpty()) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject();
                                                    jsonObject.put("passengerKey", segment.key);
                                                    jsonObject.put("unitKey", seat.unitKey);
                                                    jsonArrayForSeatDelete.put(jsonObject);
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
            try {
                jsonArrayForBundlePackageDeleteKeys = new JSONArray();
                if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.journeys != null && !bookingData.data.booking.journeys.isEmpty()) {
                    JSONArray jsonArray = new JSONArray();
                    for (Journeys journeyDetails : bookingData.data.booking.journeys) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("journeyKey", journeyDetails.journeyKey);
                        if (journeyDetails.segments != null && !journeyDetails.segments.isEmpty()) {
                            // only the first segment of each journey is checked for bundles
                            for (Journeys.segments segmentDetails : journeyDetails.segments) {
                                JSONArray jsonArray1 = new JSONArray();
                                if (segmentDetails.passengerSegment != null && !segmentDetails.passengerSegment.isEmpty()) {
                                    for (Journeys.PassengerSegment segment : segmentDetails.passengerSegment) {
                                        try {
                                            // A null bundleCode throws here. The catch around it
                                            // skips only this passenger and keeps the loop going.
                                            if (segment.value != null && !segment.value.bundleCode.isEmpty()) {
                                                jsonArray1.put(segment.key);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                                // Journeys with no bundled passengers are left out, so an empty
                                // array means there is no bundle to delete.
                                if (jsonArray1.length() > 0) {
                                    jsonObject.put("passengerKeys", jsonArray1);
                                    jsonArrayForBundlePackageDeleteKeys.put(jsonObject);
                                }
                                // Stops after the first segment. So each journey gives at most one
                                // bundle entry, and only if that segment has at least one
                                // passenger with a bundle code.
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Only one delete request goes out per call, in a fixed priority. Bundles are
                // tried only when isAfterFeeDelete is true, then SSRs, then trip-add fees, then
                // seats. When nothing is left to delete, the app moves on to Travel Extras.
                if (isAfterFeeDelete) {
                    if (jsonArrayForBundlePackageDeleteKeys != null && jsonArrayForBundlePackageDeleteKeys.length() > 0) {
                        callBundlePackageDeleteApi();
                    } else if (!selectedSsrDeleteKeys.isEmpty()) {
                        callDeleteSsrApiCall(selectedSsrDeleteKeys);
                    } else if (!deleteFeeKeysForTripAdd.isEmpty()) {
                        callTripAddDeleteFeeKeys();
                    } else if (jsonArrayForSeatDelete != null && jsonArrayForSeatDelete.length() > 0) {
                        callSeatDeleteApi();
                    } else {
                        callTravelExtrasScreen();
                    }
                } else {
                    // Without the after-fee-delete flag, bundle keys are built but never sent; the
                    // order then starts at SSRs.
                    if (!selectedSsrDeleteKeys.isEmpty()) {
                        callDeleteSsrApiCall(selectedSsrDeleteKeys);
                    } else if (!deleteFeeKeysForTripAdd.isEmpty()) {
                        callTripAddDeleteFeeKeys();
                    } else if (jsonArrayForSeatDelete != null && jsonArrayForSeatDelete.length() > 0) {
                        callSeatDeleteApi();
                    } else {
                        callTravelExtrasScreen();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callDeleteSsrApiCall(List<String> selectedSsrDeleteKeys) {
        String deleteFeeApiUrl = CONSTATNTS.DELETE_SSR;
        JSONObject jsonObject = new JSONObject();
        try {
            // If building the array fails, the request is still sent with whatever the object
            // holds.
            jsonObject.put("ssrkey", new JSONArray(selectedSsrDeleteKeys));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(deleteFeeApiUrl, jsonObject, "Delete", PassangerDetailsActivity.this,
                listener, "PassangerDetailsActivity", "deleteSsr");
    }


    /**
     * Trims each session passenger's segments down to those where the booking shows a seat for
     * that passenger on the matching segment key; all other segments are removed. For example, a
     * passenger with session segments A and B and a booked seat only on A keeps just A.
     */
    private void removeSelectedSeatDetails() {
        try {
            if (BokingSession.getInstance().getPaxDetails() != null && !BokingSession.getInstance().getPaxDetails().isEmpty()) {
                for (int i = 0; i < BokingSession.getInstance().getPaxDetails().size(); i++) {
                    List<BokingSession.PassengerSegments> bokingSegments = new ArrayList<>();
                    for (int k = 0; k < BokingSession.getInstance().getPaxDetails().get(i).getPaxSegments().size(); k++) {
                        boolean isSeatAdded = false;
                        for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                            if (bookingData.data.booking.journeys.get(j).segments != null && !bookingData.data.booking.journeys.get(j).segments.isEmpty()) {
                                for (int l = 0; l < bookingData.data.booking.journeys.get(j).segments.size(); l++) {
                                    if (bookingData.data.booking.journeys.get(j).segments.get(l).passengerSegment != null && !bookingData.data.booking.journeys.get(j).segments.get(l).passengerSegment.isEmpty()) {
                                        for (int m = 0; m < bookingData.data.booking.journeys.get(j).segments.get(l).passengerSegment.size(); m++) {
                                            // Matching is by passenger key and segment key
                                            // (case-insensitive). Segments with a null or empty
                                            // seat list never count as seated.
                                            if (bookingData.data.booking.journeys.get(j).segments.get(l).passengerSegment.get(m).key.equals(BokingSession.getInstance().getPaxDetails().get(i).getPaxKey())
                                                    && (bookingData.data.booking.journeys.get(j).segments.get(l).passengerSegment.get(m).value.seats != null && !bookingData.data.booking.journeys.get(j).segments.get(l).passengerSegment.get(m).value.seats.isEmpty())) {
                                                if (BokingSession.getInstance().getPaxDetails().get(i).getPaxSegments().get(k).getSegmentKey().equalsIgnoreCase(bookingData.data.booking.journeys.get(j).segments.get(l).segmentKey)) {
                                                    isSeatAdded = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!isSeatAdded) {
                            bokingSegments.add(BokingSession.getInstance().getPaxDetails().get(i).getPaxSegments().get(k));
                        }
                    }
                    // Removal happens after the inner loop so the list is not changed while it is
                    // indexed by k.
                    if (!bokingSegments.isEmpty()) {
                        BokingSession.getInstance().getPaxDetails().get(i).getPaxSegments().removeAll(bokingSegments);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the first empty digit box, or -1 when every box is filled.
     */
    private int findFirstEmptyIndex() {
        for (int i = 0; i < digits.length; i++) {
            if (digits[i].getText().toString().isEmpty()) {
                return i; // first unfilled box
            }
        }
        return -1; // all filled
    }

    /**
     * Returns true when the error is shown, meaning some box is empty. It returns false only when
     * every box has text. For example, 6 boxes with 5 filled give true and show the message; all 6
     * filled give false and hide it.
     */
    private boolean validateBankPromoField() {
        boolean isShowError = false;
        StringBuilder cardNumber = new StringBuilder();
        for (EditText d : digits) {
            String digitString = d.getText().toString();
            if (!digitString.isEmpty()) {
                cardNumber.append(digitString);
            }
            // The flag follows the boxes in order and stops at the first empty one, so a gap
            // anywhere counts as incomplete.
            if (digitString != null && !digitString.isEmpty()) {
                isShowError = true;
            } else {
                isShowError = false;
                break;
            }
        }
        // An empty card number means no box had text, which is also shown as an error.
        if (cardNumber.toString().isEmpty()) {
            isShowError = true;
            error_msg_for_bank_promo.setVisibility(View.VISIBLE);
            return isShowError;
        } else {
            if (!isShowError) {
                error_msg_for_bank_promo.setVisibility(View.VISIBLE);
                return isShowError = true;
            } else {
                error_msg_for_bank_promo.setVisibility(View.GONE);
            }
        }
        return isShowError = false;
    }

    private void showKeyboard(View view) {
        // Posting defers the request until the view has been laid out. The input manager may
        // ignore a show request made before that.
        view.post(() -> {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * The bank number is saved before the request so the response handler can tell which number
     * was validated.
     */
    private void callValidateBankCardApi(int bankNumber) {
        validatedBankCardDetails = bankNumber;
        // The number and the selected promo code are added straight into the query string.
        String bankPromoDetailsApi = CONSTATNTS.validatingBankNumberApi + "BankNumber=" + bankNumber + "&promocode=" + Utils.selectedPromoCode;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(bankPromoDetailsApi, null, "Post", PassangerDetailsActivity.this, listener, "PassengersScreen", "ValidatingBankNumber");
    }

    private void blinkAnim() {
        try {
            // Fades from invisible to fully visible over 500 ms, then reverses, and repeats
            // without end. One full blink takes about 1 second, after a 20 ms start delay.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            imgBlink.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callSavePassInfo() {
        displayDialog(PassangerDetailsActivity.this);
        String travellerApiUrl = CONSTATNTS.GET_SAVE_PASSENGER;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(travellerApiUrl, null, "Get", PassangerDetailsActivity.this, listener, "Addtraveller", "gettravellerapi");
    }

    /**
     * With more than one journey this returns the second journey's departure, otherwise the first.
     * An empty list throws.
     */
    public String getDate() {
        if (details.size() > 1) {
            return details.get(1).designator.departure;
        } else {
            return details.get(0).designator.departure;
        }
    }

    private void getIp() {
        displayDialog(PassangerDetailsActivity.this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.GET_IP, null, "GET", PassangerDetailsActivity.this, listener, "PassengersScreen", "ipAddrss");
    }

    private void callAPIForMeals() {
        String apiToCall = CONSTATNTS.GET_MEALS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiToCall, null, "GET", PassangerDetailsActivity.this, listener, "PassengersScreen", "Meals");
    }

    /* class comment of PassangerDetailsActivity.4.java:
     * Passenger details screen: gathers passenger and contact data into the
     * passengers request, and handles the cross-airline (DFAR / CFAR) choices
     * on the promo dialog.
     */


    private void callPassangers() {

        try {
            email = edit_email.getText().toString();
            city = edit_city.getText().toString();

            String url = CONSTATNTS.GET_PASSANGER;


            // Request body holds two keys: "passengers" (array) and "contact" (object).
            JSONObject jsonObject = new JSONObject();
            SharedPreferences sp = getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE);
            String customerNumber = sp.getString("CustomerNumber", null);

            JSONArray passengersArray = new JSONArray();
            String title;
            String fName = "";
            String lName = "";
            String uDob = "";
            String passFname;
            String passLname;
            String passDob = "";
            String userNtnlty = "";
            String userTitle = "";
            // k indexes passlist1 and advances only for non-"ots" passengers, so passlist1 lines
            // up in order with the real passengers in passengerslist, skipping extra-seat entries.
            int k = 0;

            // With no journeys, the passengers array stays empty but the contact block is still
            // built and sent.
            if (details != null && details.size() > 0) {

                for (int j = 0; j < passengerslist.size(); j++) {
                    // "ots" entries are extra seats. They are set aside here and emitted in the
                    // second loop, paired with passengers flagged isExtraSeat.
                    if (passengerslist.get(j).value.passengerTypeCode.equalsIgnoreCase("ots")) {
                        passengerslistExtraSeat.add(passengerslist.get(j));
                    } else {
                        JSONObject passengerObj = new JSONObject();
                        passengerObj.put("passengerKey", passengerslist.get(j).key);

                        JSONObject passengerInfoObj = new JSONObject();

                        // Only the first passenger in passengerslist can carry the logged-in
                        // customer number. All other passengers get no customerNumber key at all.
                        if (j == 0) {
                            if (loginstatus == true) {
                                Cursor crsUser = databaseHelper.getUserdetails();
                                userTitle = crsUser.getString(crsUser.getColumnIndex("usertitle"));
                                fName = crsUser.getString(crsUser.getColumnIndex("userfname"));
                                lName = crsUser.getString(crsUser.getColumnIndex("userlname"));
                                userNtnlty = crsUser.getString(crsUser.getColumnIndex("usernation"));
                                // The stored DOB holds a time part. Splitting on "T" keeps the
                                // date, e.g. "1990-05-01T00:00:00" becomes "1990-05-01", which is
                                // then reformatted so it can be compared with the passenger's DOB.
                                String dateofbirth = crsUser.getString(crsUser.getColumnIndex("userdob"));
                                String[] aa = dateofbirth.split("T");
                                uDob = Utils.parseDateToddMMyyyy(aa[0], "yyyy-MM-dd");
                                passDob = passlist1.get(j).getDateofbirth();
                                passDob = Utils.parseDateToddMMyyyy(passDob, "dd-MMM-yyyy");
                            }


                            // A guest session sends an empty customer number. A logged-in user's
                            // number is attached only when title, names, nationality and DOB all
                            // match the stored profile, ignoring case.
                            if (userName.equals("default") && loginstatus == false) {
                                passengerInfoObj.put("customerNumber", "");
                            } else if (loginstatus == true && passlist1.get(j).getFname().equalsIgnoreCase(fName)
                                    && passlist1.get(j).getLname().equalsIgnoreCase(lName) &&
                                    passDob.equalsIgnoreCase(uDob) && passlist1.get(j).getTitle().equalsIgnoreCase(userTitle) &&
                                    passlist1.get(j).getNationality().equalsIgnoreCase(userNtnlty)) {
                                passengerInfoObj.put("customerNumber", customerNumber);
                            } else {
                                passengerInfoObj.put("customerNumber", "");
                            }
                        }

                        JSONObject nameObject = new JSONObject();

                        nameObject.put("first", passlist1.get(k).getFname());
                        nameObject.put("middle", "");
                        nameObject.put("last", passlist1.get(k).getLname());
                        title = passlist1.get(k).getTitle();
                        title = title.toUpperCase();
                        nameObject.put("title", title);
                        nameObject.put("suffix", "");


                        passengerInfoObj.put("name", nameObject);

                        passengerInfoObj.put("discountCode", passengerslist.get(j).value.discountCode);

                        JSONObject nationalityObject = new JSONObject();
                        nationalityObject.put("nationality", passlist1.get(k).getNationality());
                        nationalityObject.put("gender", passlist1.get(k).getGender());
                        String pDob = passlist1.get(k).getDateofbirth();
                        nationalityObject.put("dateOfBirth", Utils.parseDateToddMMyyyy(pDob, "dd-MMM-yyyy"));
                        nationalityObject.put("familyNumber", "0");

                        passengerInfoObj.put("info", nationalityObject);
                        passengerObj.put("passengerInfo", passengerInfoObj);

                        if (infantlist.size() > 0) {
                            JSONObject infantInfoObject = new JSONObject();

                            boolean isInfantParent = false;
                            int infantIndex = 0;
                            // If several infants travel with the same passenger type, the last
                            // match in infantlist wins.
                            for (int i = 0; i < infantlist.size(); i++) {
                                // Infants are linked by comparing travelingWith with the adult's
                                // passtype, not by index.
                                if (infantlist.get(i).getTravelingWith().equalsIgnoreCase(passlist1.get(k).getPasstype())) {
                                    isInfantParent = true;
                                    infantIndex = i;
                                }
                            }
                            if (isInfantParent) {
                                infantInfoObject.put("nationality", infantlist.get(infantIndex).getNationality());
                                String dofBirthinfant = infantlist.get(infantIndex).getDateofbirth();
                                dofBirthinfant = Utils.parseDateToddMMyyyy(dofBirthinfant, "dd-MMM-yyyy");
                                infantInfoObject.put("dateOfBirth", dofBirthinfant);
                                infantInfoObject.put("gender", infantlist.get(infantIndex).getGender());

                                JSONObject infantnameObject = new JSONObject();
                                passFname = infantlist.get(infantIndex).getFname();
                                infantnameObject.put("first", passFname);
                                infantnameObject.put("middle", "");
                                passLname = infantlist.get(infantIndex).getLname();
                                infantnameObject.put("last", passLname);
                                title = infantlist.get(infantIndex).getTitle();
                                title = title.toUpperCase();
                                infantnameObject.put("title", title);
                                infantnameObject.put("suffix", "");
                                infantInfoObject.put("name", infantnameObject);
                                passengerObj.put("infant", infantInfoObject);

                                String dobIbfanttt = infantlist.get(infantIndex).getDateofbirth();
                                // The final argument 4 is passed through unchanged to
                                // setupClevertap for the infant.
                                setupClevertap(infantlist.get(infantIndex).getFname(),
                                        infantlist.get(infantIndex).getLname(),
                                        infantlist.get(infantIndex).getNationality(), dobIbfanttt,
                                        infantlist.get(infantIndex).getNationality(),
                                        email, areavalue, mobilenum,
                                        infantlist.get(infantIndex).getTitle(), 4);

                            }

                        }


                        passengersArray.put(passengerObj);
                        k = k + 1;
                    }

                }

                // Each passenger flagged isExtraSeat takes the next unused "ots" key, in order.
                // Flagged passengers beyond the number of "ots" entries are skipped.
                for (int i1 = 0; i1 < passlist1.size(); i1++) {

                    if (passlist1.get(i1).isExtraSeat()) {
                        if (passengerslistExtraSeat.size() > 0) {
                            JSONObject extraObj = new JSONObject();
                            extraObj.put("passengerKey", passengerslistExtraSeat.get(0).key);

                            JSONObject extraInfoObj = new JSONObject();

                            extraInfoObj.put("customerNumber", "");

                            JSONObject extranameObject = new JSONObject();
                            // An extra seat is named after its owner: the full name goes in
                            // "first" and the fixed text "DUO SEAT" in "last". Only gender is sent
                            // as info.
                            extranameObject.put("first", passlist1.get(i1).getFname() + " " + passlist1.get(i1).getLname());
                            extranameObject.put("middle", "");
                            extranameObject.put("last", "DUO SEAT");
                            extranameObject.put("title", "");
                            extranameObject.put("suffix", "");

                            extraInfoObj.put("name", extranameObject);
                            extraInfoObj.put("discountCode", passengerslistExtraSeat.get(0).value.discountCode);

                            JSONObject extraGenderObject = new JSONObject();
                            extraGenderObject.put("gender", passlist1.get(i1).getGender());

                            extraInfoObj.put("info", extraGenderObject);

                            extraObj.put("passengerInfo", extraInfoObj);

                            passengersArray.put(extraObj);

                            // Removing the head makes the next flagged passenger take the next
                            // "ots" entry.
                            passengerslistExtraSeat.remove(0);

                        }
                    }
                }


            }


            JSONObject contactObject = new JSONObject();
            contactObject.put("contactTypeCode", "P");

            JSONArray phoneNumberArray = new JSONArray();
            // Two phone entries, "Home" and "Other", carry the same number, formatted as area
            // code, "-", then the mobile text.
            for (int i = 0; i < 2; i++) {
                JSONObject tempObject = new JSONObject();
                if (i == 0)
                    tempObject.put("type", "Home");

                else
                    tempObject.put("type", "Other");

                String pphno = areavalue + "-" + edit_mobile.getText().toString();

                tempObject.put("number", pphno);
                phoneNumberArray.put(tempObject);
            }


            contactObject.put("phoneNumbers", phoneNumberArray);

            // The app language setting takes precedence over the device language. Any value other
            // than "ar" maps to en-GB, and a missing device language sends an empty culture code.
            if (languagetype != null) {
                String lang = "";
                if (languagetype.equals("ar"))
                    lang = "ar-KW";
                else
                    lang = "en-GB";

                contactObject.put("cultureCode", lang);

            } else {
                String lang = "";
                if (deviceLang == null)
                    lang = "";
                else {
                    if (deviceLang.equals("ar"))
                        lang = "ar-KW";
                    else
                        lang = "en-GB";
                }
                contactObject.put("cultureCode", lang);
            }

            JSONObject addressObject = new JSONObject();
            // The address lines carry the device IP and the platform name rather than a postal
            // address.
            addressObject.put("lineOne", ipaddress);
            addressObject.put("lineTwo", "Android");
            addressObject.put("countryCode", spinner_country);
            addressObject.put("city", city);

            contactObject.put("address", addressObject);

            contactObject.put("emailAddress", email);

            // The contact's customer number follows only the guest check. Unlike passenger one, it
            // needs no profile match.
            if (userName.equals("default") && loginstatus == false) {
                contactObject.put("customerNumber", "");
            } else {
                contactObject.put("customerNumber", customerNumber);
            }
            contactObject.put("notificationPreference", "None");
            contactObject.put("sourceOrganization", "");
            contactObject.put("companyName", "");

            JSONObject adapternameObject = new JSONObject();
            adapternameObject.put("first", adpterfname);
            adapternameObject.put("middle", "");
            adapternameObject.put("last", adpterlname);
            // adaptertitle must be non-null here. Otherwise the exception is caught below and no
            // request is sent.
            adapternameObject.put("title", adaptertitle.toUpperCase());
            adapternameObject.put("suffix", "");
            contactObject.put("name", adapternameObject);

            jsonObject.put("passengers", passengersArray);
            jsonObject.put("contact", contactObject);


            // The response is delivered to listener, tagged "PassengersScreen"/"Passengers".
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,  jsonObject, "Post", PassangerDetailsActivity.this,
                    listener, "PassengersScreen", "Passengers");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.cancel_trip));
        builder.setPositiveButton(getString(R.string.okbutton), (dialog, which) -> {
            // Leaving the booking clears the selected Park & Fly key before returning to the main
            // menu.
            SingeltonClass.Instance().setSelectedParkFlyKey(null);
            Intent i = new Intent(PassangerDetailsActivity.this,
                    SliderMenuActivity.class);
            startActivity(i);
            finish();
            ctaClick("Ok", "Passenger Details", "Flight Summary");
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> ctaClick("Cancel", "Passenger Details", "Flight Summary"));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always asks the user to confirm cancelling the trip.
        dialog();
    }

    // ----------------------Dialog to display------------------------------------------//

    private void showPromoDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_promo_msg);


        TextView sendButton = dialog.findViewById(R.id.sendBtn);
        sendButton.setOnClickListener(v -> {
            // true when the booking already carries a DFAR fee
            boolean showDFARDialog = false;
            // The DFAR check looks only at the first passenger's fees. If DFAR is already on the
            // booking, the DFAR offer is not shown again.
            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null &&
                    bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0
                    && bookingData.data.booking.passengers.get(0).value.fees != null && bookingData.data.booking.passengers.get(0).value.fees.size() > 0) {
                for (Booking.Services services : bookingData.data.booking.passengers.get(0).value.fees) {
                    if (services.code.toUpperCase().equalsIgnoreCase("DFAR")) {
                        showDFARDialog = true;
                    }
                }
            }
            // When CFAR is mandatory, the flow continues only once a CFAR option is chosen and
            // Next is enabled.
            if (isCfarMandatoryForSelection) {
                if (isCFarOptionSelected) {
                    if (isNextButonEnabled) {
                        // If the cross-airline resources are not loaded, nothing further happens
                        // and the dialog still closes.
                        if (Utils.crossAirlineResourcesResponse != null) {
                            // The DFAR dialog is offered only when DFAR is allowed, not yet on the
                            // booking, and its data is loaded. Otherwise booking details are
                            // requested directly.
                            if (Utils.crossAirlineResourcesResponse.isDfarAllowed && !showDFARDialog && Utils.dgfarResponseModel != null) {
                                showDfarDialog();
                            } else {
                                callAPIForBookingDetails2();
                            }
                        }
                    }
                } else {
                    // A missing mandatory CFAR choice shows the notice, outlines the section in
                    // red, and scrolls to it.
                    hts_mandatory_notice.setVisibility(View.VISIBLE);
                    webViewUrlLayout.setBackground(getResources().getDrawable(R.drawable.hts_selectable_notified_redcolor_background));
                    if (scrollView != null && cFarWebView != null) {
                        // The offset is read now, and the scroll is posted so it runs after layout
                        // has settled.
                        int top = cFarWebView.getTop();
                        cFarWebView.post(() -> {
                            scrollView.smoothScrollTo(0, top);
                        });
                    }
                }
            } else {
                if (Utils.crossAirlineResourcesResponse != null) {
                    if (Utils.crossAirlineResourcesResponse.isDfarAllowed && !showDFARDialog && Utils.dgfarResponseModel != null) {
                        showDfarDialog();
                    } else {
                        callAPIForBookingDetails2();
                    }
                }
            }
            // The promo dialog closes on every path, including when validation fails.
            dialog.cancel();
        });
        dialog.show();
    }



    /**
     * Builds and shows the non-cancelable popup that offers the fee item. Heading, subheading and
     * benefit rows come from Utils.crossAirlineResourcesResponse.dfarSelectPopup in Arabic or
     * English. The add button then calls callDGFARFeeToBooking, and "no thanks" calls
     * callAPIForBookingDetails2, each before the dialog closes.
     */
    private void showDfarDialog() {
        final Dialog dialog = new Dialog(this, R.style.AppThemeDialog);
        dialog.setContentView(R.layout.dfar_popup);
        // Not cancelable, so the popup can only be left through one of the two buttons. This keeps
        // one of the two booking calls always running.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final CustomTextView dfar_Heading = (CustomTextView) dialog.findViewById(R.id.dfar_header_text);
        final CustomTextView dfrSubHding = (CustomTextView) dialog.findViewById(R.id.dfar_subHeading_text);
        final CustomTextView addBtn = (CustomTextView) dialog.findViewById(R.id.addButton);
        final CustomTextView noThanks = (CustomTextView) dialog.findViewById(R.id.noThanks);
        try {
            LinearLayout rel = (LinearLayout) dialog.findViewById(R.id.dynamic_bundle_faresSsrs_layout);
            // Clears the container first so only the rows added below are shown.
            rel.removeAllViews();
            SharedPreferences myprefs = getSharedPreferences("MYpref", MODE_PRIVATE);
            int adultCnt = myprefs.getInt("adultcount", 0);
            int childCnt = myprefs.getInt("childcount", 0);
            try {
                // Any failure in parsing premium or formatting the price is swallowed here, so the
                // add button keeps its layout text rather than aborting the dialog.
                if (Utils.dgfarResponseModel != null && Utils.dgfarResponseModel.size() > 0) {
                    // Per-passenger price is the first premium divided by adults plus children
                    // from "MYpref". With both counts at 0 the double division gives NaN or
                    // Infinity and no exception is thrown, so the odd value still reaches
                    // showPrice. Example: premium "12.000" with 2 adults and 1 child gives 4.0 per
                    // passenger.
                    double finalval = Double.parseDouble(Utils.dgfarResponseModel.get(0).premium) / (adultCnt + childCnt);
                    String finalFareAfterCorrection = Utils.currency + " " + Utils.showPrice(String.valueOf(finalval));
                    // The button text is built around the literal "KWD 3.450" and that literal is
                    // then replaced with the computed fare, so the placeholder in the
                    // concatenation and in replace must stay identical or the computed price never
                    // appears.
                    addBtn.setText((getString(R.string.add_for_text) + "KWD 3.450" + getString(R.string.slash_passenger_text)).replace("KWD 3.450", finalFareAfterCorrection));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the resources response or its popup section is null, the dialog still shows
            // with the layout's default texts and an empty benefit list.
            if (Utils.crossAirlineResourcesResponse != null
                    && Utils.crossAirlineResourcesResponse.dfarSelectPopup != null) {
                // The language comes from Utils.languagelocale first. Utils.devicelocale is only
                // checked when languagelocale is null. Anything other than "ar" falls to the
                // English lists.
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        // An Arabic benefit list that is null or empty leaves the heading,
                        // subheading and rows untouched. A missing or empty heading or subheading
                        // string keeps the layout default.
                        if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits != null &&
                                Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.size() > 0) {
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarHeading.isEmpty())
                                dfar_Heading.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarHeading);
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarSubHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarSubHeading.isEmpty())
                                dfrSubHding.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarSubHeading);
                            for (int i = 0; i < Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.bundle_getting_ssrs_layout1, null);
                                // Arabic rows are forced right-to-left regardless of the device
                                // layout direction.
                                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                TextView getting_ssr_name = (TextView) view.findViewById(R.id.getting_ssr_name);
                                ImageView bundle_rectangularSelected = (ImageView) view.findViewById(R.id.bundle_rectangular_image);
                                getting_ssr_name.setTypeface(AppController.regularFont);
                                ViewGroup.LayoutParams params = bundle_rectangularSelected.getLayoutParams();
                                // The icon size is set to 40 raw pixels, not dp, so its on-screen
                                // size varies with screen density.
                                params.height = 40;
                                params.width = 40;
                                bundle_rectangularSelected.setLayoutParams(params);
                                // The isEmpty check is always true inside the loop. Only the null
                                // check on the element matters. A null entry is skipped with
                                // continue, so no row is added for it.
                                if ((Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.get(i) != null) && (!Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.isEmpty())) {
                                    // Only the first benefit gets the per-passenger price, by
                                    // replacing the literal "KWD 10.000" in the server text. If
                                    // that literal is absent, the text is shown unchanged.
                                    if (i == 0) {
                                        // Unlike the button price, this repeat of the calculation
                                        // has no guard of its own. A null or empty
                                        // dgfarResponseModel, or an unparsable premium, throws
                                        // here, and the outer catch then stops adding any further
                                        // rows, Arabic or English.
                                        double finalval = Double.parseDouble(Utils.dgfarResponseModel.get(0).premium) / (adultCnt + childCnt);
                                        String finalFareAfterCorrection = Utils.currency + " " + Utils.showPrice(String.valueOf(finalval));
                                        getting_ssr_name.setText((Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.get(i).replace("KWD 10.000", finalFareAfterCorrection)));
                                    } else {
                                        getting_ssr_name.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.get(i));
                                    }
                                    getting_ssr_name.setTextSize(12);
                                } else continue;
                                try {
                                    // The last benefit gets the star icon and every earlier one
                                    // gets the tinted tick. A row skipped as null still counts
                                    // toward the index, so if the last entry is null, no row shows
                                    // the star.
                                    if (i == Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.size() - 1) {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.star_dfar));
                                    } else {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.selected_bundle_righttick));
                                        bundle_rectangularSelected.setColorFilter(Color.parseColor("#253F80"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                rel.addView(view);
                            }
                        }
                    } else {
                        if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits != null &&
                                Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.size() > 0) {
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarHeading.isEmpty())
                                dfar_Heading.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarHeading);
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarSubHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarSubHeading.isEmpty())
                                dfrSubHding.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarSubHeading);
                            for (int i = 0; i < Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.bundle_getting_ssrs_layout1, null);
                                // English rows are forced left-to-right.
                                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                                TextView getting_ssr_name = (TextView) view.findViewById(R.id.getting_ssr_name);
                                ImageView bundle_rectangularSelected = (ImageView) view.findViewById(R.id.bundle_rectangular_image);
                                getting_ssr_name.setTypeface(AppController.regularFont);
                                ViewGroup.LayoutParams params = bundle_rectangularSelected.getLayoutParams();
                                params.height = 40;
                                params.width = 40;
                                bundle_rectangularSelected.setLayoutParams(params);
                                if ((Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.get(i) != null) && (!Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.isEmpty())) {
                                    if (i == 0) {
                                        double finalval = Double.parseDouble(Utils.dgfarResponseModel.get(0).premium) / (adultCnt + childCnt);
                                        String finalFareAfterCorrection = Utils.currency + " " + Utils.showPrice(String.valueOf(finalval));
                                        getting_ssr_name.setText((Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.get(i).replace("KWD 10.000", finalFareAfterCorrection)));
                                    } else {
                                        getting_ssr_name.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.get(i));
                                    }
                                    getting_ssr_name.setTextSize(12);
                                } else continue;
                                try {
                                    if (i == Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.size() - 1) {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.star_dfar));
                                    } else {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.selected_bundle_righttick));
                                        bundle_rectangularSelected.setColorFilter(Color.parseColor("#253F80"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                rel.addView(view);
                            }
                        }
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits != null &&
                                Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.size() > 0) {
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarHeading.isEmpty())
                                dfar_Heading.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarHeading);
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarSubHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarSubHeading.isEmpty())
                                dfrSubHding.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarSubHeading);
                            for (int i = 0; i < Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.bundle_getting_ssrs_layout1, null);
                                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                TextView getting_ssr_name = (TextView) view.findViewById(R.id.getting_ssr_name);
                                ImageView bundle_rectangularSelected = (ImageView) view.findViewById(R.id.bundle_rectangular_image);
                                getting_ssr_name.setTypeface(AppController.regularFont);
                                ViewGroup.LayoutParams params = bundle_rectangularSelected.getLayoutParams();
                                params.height = 40;
                                params.width = 40;
                                bundle_rectangularSelected.setLayoutParams(params);
                                if ((Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.get(i) != null) && (!Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.isEmpty())) {
                                    if (i == 0) {
                                        double finalval = Double.parseDouble(Utils.dgfarResponseModel.get(0).premium) / (adultCnt + childCnt);
                                        String finalFareAfterCorrection = Utils.currency + " " + Utils.showPrice(String.valueOf(finalval));
                                        getting_ssr_name.setText((Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.get(i).replace("KWD 10.000", finalFareAfterCorrection)));
                                    } else {
                                        getting_ssr_name.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.get(i));
                                    }
                                    getting_ssr_name.setTextSize(12);
                                } else continue;
                                try {
                                    if (i == Utils.crossAirlineResourcesResponse.dfarSelectPopup.arDfarBenefits.size() - 1) {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.star_dfar));
                                    } else {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.selected_bundle_righttick));
                                        bundle_rectangularSelected.setColorFilter(Color.parseColor("#253F80"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                rel.addView(view);
                            }
                        }
                    } else {
                        if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits != null &&
                                Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.size() > 0) {
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarHeading.isEmpty())
                                dfar_Heading.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarHeading);
                            if (Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarSubHeading != null &&
                                    !Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarSubHeading.isEmpty())
                                dfrSubHding.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarSubHeading);
                            for (int i = 0; i < Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.size(); i++) {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.bundle_getting_ssrs_layout1, null);
                                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                                TextView getting_ssr_name = (TextView) view.findViewById(R.id.getting_ssr_name);
                                ImageView bundle_rectangularSelected = (ImageView) view.findViewById(R.id.bundle_rectangular_image);
                                getting_ssr_name.setTypeface(AppController.regularFont);
                                ViewGroup.LayoutParams params = bundle_rectangularSelected.getLayoutParams();
                                params.height = 40;
                                params.width = 40;
                                bundle_rectangularSelected.setLayoutParams(params);
                                if ((Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.get(i) != null) && (!Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.isEmpty())) {
                                    if (i == 0) {
                                        double finalval = Double.parseDouble(Utils.dgfarResponseModel.get(0).premium) / (adultCnt + childCnt);
                                        String finalFareAfterCorrection = Utils.currency + " " + Utils.showPrice(String.valueOf(finalval));
                                        getting_ssr_name.setText((Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.get(i).replace("KWD 10.000", finalFareAfterCorrection)));
                                    } else {
                                        getting_ssr_name.setText(Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.get(i));
                                    }
                                    getting_ssr_name.setTextSize(12);
                                } else continue;
                                try {
                                    if (i == Utils.crossAirlineResourcesResponse.dfarSelectPopup.enDfarBenefits.size() - 1) {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.star_dfar));
                                    } else {
                                        bundle_rectangularSelected.setImageDrawable(getResources().getDrawable(R.drawable.selected_bundle_righttick));
                                        bundle_rectangularSelected.setColorFilter(Color.parseColor("#253F80"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                rel.addView(view);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are attached after show(). This still runs on the same UI thread before any
        // click can be handled.
        dialog.show();
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDGFARFeeToBooking();
                // cancel() comes after the booking call starts, so the call is issued even though
                // the dialog is dismissed straight away.
                dialog.cancel();
            }
        });
        noThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAPIForBookingDetails2();
                dialog.cancel();
            }
        });
    }

    /**
     * Returns true only when every name in invalidFormSelectedInfants also appears in
     * validInsurancePassengers. Matching is exact and case-sensitive. An empty infant list returns
     * true, and duplicates on either side do not matter. Either list being null throws a
     * NullPointerException.
     */
    public boolean isAllInfantsValid(List<String> validInsurancePassengers, List<String> invalidFormSelectedInfants) {
        // Copying into a HashSet makes each lookup constant time instead of scanning the list for
        // every infant.
        Set<String> validSet = new HashSet<>(validInsurancePassengers);
        for (String infantName : invalidFormSelectedInfants) {
            if (!validSet.contains(infantName)) {
                return false; // Mismatch found
            }
        }
        return true; // All matched
    }



    /**
     * Validates every passenger row and, on success, rebuilds passlist1 (adults and children) and
     * infantlist (infants) from the on-screen fields. It returns false at the first failing check
     * after showing a toast, so the two lists may then be only partly filled. Row y's view from
     * pass_recycler is read together with entry y of the adapter list, so the view order and the
     * list order must match.
     */
    private boolean validateData() {


        // The output lists are replaced on every call, so a failed earlier attempt leaves nothing
        // behind for the next one.
        passlist1 = new ArrayList<>();
        infantlist = new ArrayList<>();
        // actual_count stays 0 and is only the default for "duoseatcount". When nothing is stored,
        // every row must have its extra seat off.
        int actual_count = 0;
        // Holds the trimmed first names already accepted, so two rows with the same first name are
        // rejected.
        List<String> firstnamelist = new ArrayList<>();
        List<PassangerDetailModel> tempList = passangerAdapter.getList();
        List<PassangerDetailModel> infantlList = new ArrayList<>();
        for (int i = 0; i < passangerAdapter.getItemCount(); i++) {
            tempList = passangerAdapter.getList();
        }

        // Infant rows are picked by whether their passenger type contains the localized "infant"
        // string, so this check depends on the current language's resources.
        if (tempList != null && tempList.size() > 0){
            for (int i=0;i<tempList.size();i++){
                if (tempList.get(i).getPasstype().contains(getString(R.string.infant))){
                    infantlList.add(tempList.get(i));
                }
            }
        }
        // Becomes true only when every infant has a traveling-with selection. A single infant
        // without one sets it false and stops the loop. With no infants it stays false, but it is
        // only read when infants exist.
        boolean allInFantTravellings = false;
        if (infantlList.size() > 0){
            for (int i=0;i<infantlList.size();i++){
                if (infantlList.get(i).getIsTravelingWithSelected()){
                    allInFantTravellings = true;
                }else {
                    allInFantTravellings = false;
                    break;
                }
            }
        }


        // Collects the passenger type of every adult row. Rows with a null type are skipped so the
        // contains check cannot throw.
        List<String> adultTravelWithList = new ArrayList<>();
        if (tempList != null && tempList.size() > 0) {
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).getPasstype() != null) {
                    if (tempList.get(i).getPasstype().contains(getString(R.string.adult))) {
                        adultTravelWithList.add(tempList.get(i).getPasstype());
                    }
                }
            }
        }

        // Only non-empty traveling-with values are kept, so infants that have not chosen an adult
        // add nothing here.
        List<String> infant_same_traveller_list = new ArrayList<>();
        if (infantlList.size() > 0){
            for (int i=0;i<infantlList.size();i++){
                if (infantlList.get(i).getTravelingWith() != null && !infantlList.get(i).getTravelingWith().isEmpty()){
                    infant_same_traveller_list.add(infantlList.get(i).getTravelingWith());
                }
            }
        }


        // True as soon as any single infant carries the same-traveller flag. Adult rows are then
        // rejected further down.
        boolean isSameTraveller = false;
        if (infantlList.size() > 0){
            for (int i=0;i<infantlList.size();i++){
                if (infantlList.get(i).getIsInfantsSelectedTravelWithSameTraveller()){
                    isSameTraveller = true;
                    break;
                }
            }
        }



       // The result is not used. Only the loops above and below decide whether validation passes.
       isAllInfantsValid(adultTravelWithList,infant_same_traveller_list);




        // Counts adult and child rows whose extra-seat flag is set. The total must equal the
        // stored "duoseatcount".
        int loop2size = passangerAdapter.getItemCount();
        int seatcount = 0;
        for (int y = 0; y < loop2size; y++) {
            tempList = passangerAdapter.getList();
            final View mview = pass_recycler.getChildAt(y);
            final TextView tv = mview.findViewById(R.id.passtype);
            final EditText edit_fname = mview.findViewById(R.id.fname);
            final EditText edit_lname = mview.findViewById(R.id.lname);
            final EditText edit_dob = mview.findViewById(R.id.edit_dob);
            Spinner titlespinner = mview.findViewById(R.id.titlespinner);
            Spinner spinnernationality = mview.findViewById(R.id.spinnernationality);
            EditText nationality_text = mview.findViewById(R.id.natinality_text);
            ImageButton switchbtn = mview.findViewById(R.id.extra_seat_switch);
            String ptype = tv.getText().toString();
            String nationalityname = nationality_text.getText().toString();
            // Stays empty unless the typed nationality matches a country name, ignoring case. If
            // several names match, the last one wins. When it is empty, the spinner selection is
            // resolved through the database instead.
            String nationalcode = "";
            if (nationalityname != null && !nationalityname.isEmpty()) {
                if (Utils.resourceCountriesValue != null) {
                    for (int i = 0; i < Utils.resourceCountriesValue.size(); i++) {
                        if (nationalityname.equalsIgnoreCase(Utils.resourceCountriesValue.get(i).name)) {
                            nationalcode = Utils.resourceCountriesValue.get(i).countryCode;
                        }
                    }
                }
            }

            // The checks run in a fixed order: title, first name, duplicate first name, last name,
            // then trailing spaces. Each failure shows its own message and stops validation at
            // that row.
            if (titlespinner.getSelectedItem().toString().equals(getString(R.string.title))) {
                Toast.makeText(getApplicationContext(), getString(R.string.select_title), Toast.LENGTH_SHORT).show();

                return false;
            } else if (TextUtils.isEmpty(edit_fname.getText().toString())) {
                Toast.makeText(getApplicationContext(), getString(R.string.first_name), Toast.LENGTH_SHORT).show();

                return false;
            } else if (firstnamelist.size() > 0 && firstnamelist.contains(edit_fname.getText().toString().trim())) {
                Toast.makeText(getApplicationContext(), getString(R.string.first_name_cnt_same), Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(edit_lname.getText().toString())) {
                Toast.makeText(getApplicationContext(), getString(R.string.last_name), Toast.LENGTH_SHORT).show();

                return false;
            } else if (edit_fname.getText().toString().endsWith(" ")) {
                Toast.makeText(getApplicationContext(), getString(R.string.space_not_allowed_end), Toast.LENGTH_SHORT).show();
                edit_fname.setError(getString(R.string.space_not_allowed_end));
                return false;
            } else if (edit_lname.getText().toString().endsWith(" ")) {
                Toast.makeText(getApplicationContext(), getString(R.string.space_not_allowed_end), Toast.LENGTH_SHORT).show();
                edit_lname.setError(getString(R.string.space_not_allowed_end));
                return false;
            }

            // The spinner still shows its placeholder, so the typed nationality text must be
            // non-empty. In this branch the infant traveling-with rules are not checked.
            if (spinnernationality.getSelectedItem().toString().equals(getString(R.string.nationality))) {
                if (nationality_text.getText().toString().equals(R.string.nationality) || nationality_text.getText().toString() == null || nationality_text.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.select_nationality), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(edit_dob.getText().toString())) {
                    Toast.makeText(getApplicationContext(), getString(R.string.dateof_birth), Toast.LENGTH_SHORT).show();

                    return false;
                } else {
                    firstnamelist.add(edit_fname.getText().toString().trim());

                    // With Arabic, the title spinner is told apart by its item count: 4 entries
                    // means adult titles and 3 means child titles. Other languages compare against
                    // all five titles in one chain. If nothing matches, titleval and gender keep
                    // the values from the previous row.
                    if (languagetype != null && languagetype.equals("ar")) {
                        if (titlespinner.getAdapter().getCount() == 4) {
                            if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title1))) {
                                titleval = "MR";
                                gender = "Male";
                            } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title2))) {
                                titleval = "MRS";
                                gender = "Female";
                            } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title3))) {
                                titleval = "MS";
                                gender = "Female";
                            }
                        } else if (titlespinner.getAdapter().getCount() == 3) {
                            if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild))) {
                                titleval = "MISS";
                                gender = "Female";
                            } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild1))) {
                                titleval = "MSTR";
                                gender = "Male";
                            }
                        }
                    } else {
                        if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title1))) {
                            titleval = "MR";
                            gender = "Male";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title2))) {
                            titleval = "MRS";
                            gender = "Female";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title3))) {
                            titleval = "MS";
                            gender = "Female";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild))) {
                            titleval = "MISS";
                            gender = "Female";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild1))) {
                            titleval = "MSTR";
                            gender = "Male";
                        }
                    }

                    // Infant entries carry the traveling-with data taken from the adapter model,
                    // not a passenger type. Adult and child entries carry the passenger type
                    // instead.
                    if (ptype.contains(getString(R.string.infant))) {
                        PassangerDetailModel pmodel = new PassangerDetailModel();
                        pmodel.setFname(edit_fname.getText().toString());
                        pmodel.setLname(edit_lname.getText().toString());
                        pmodel.setDateofbirth(edit_dob.getText().toString());
                        pmodel.setGender(gender);
                        pmodel.setTitle(titleval);
                        pmodel.setTravelingWith(tempList.get(y).getTravelingWith());
                        pmodel.setIsTravelingWithSelected(tempList.get(y).getIsTravelingWithSelected());
                        pmodel.setIsInfantsSelectedTravelWithSameTraveller(tempList.get(y).getIsInfantsSelectedTravelWithSameTraveller());
                        if (nationalcode != null && !nationalcode.isEmpty()) {
                            pmodel.setNationality(nationalcode);
                        } else {
                            pmodel.setNationality(databaseHelper.getSpinnerCountryCode(spinnernationality.getSelectedItem().toString()));
                        }
                        pmodel.setExtraSeat(tempList.get(y).isExtraSeat());
                        infantlist.add(pmodel);
                    } else {

                        PassangerDetailModel pmodel = new PassangerDetailModel();
                        pmodel.setFname(edit_fname.getText().toString());
                        pmodel.setLname(edit_lname.getText().toString());
                        pmodel.setDateofbirth(edit_dob.getText().toString());
                        pmodel.setGender(gender);
                        pmodel.setTitle(titleval);
                        pmodel.setPasstype(tempList.get(y).getPasstype());
                        if (nationalcode != null && !nationalcode.isEmpty()) {
                            pmodel.setNationality(nationalcode);
                        } else {

                            pmodel.setNationality(databaseHelper.getSpinnerCountryCode(spinnernationality.getSelectedItem().toString()));
                        }

                        pmodel.setExtraSeat(tempList.get(y).isExtraSeat());
                        passlist1.add(pmodel);

                        // Only adult and child rows add to seatcount. An infant's extra-seat flag
                        // is copied but never counted.
                        if (tempList.get(y).isExtraSeat()) {
                            seatcount++;
                        }
                    }

                }
            } else {
                // A real nationality is chosen in the spinner, so only the date of birth is still
                // required before the row is accepted.
                if (TextUtils.isEmpty(edit_dob.getText().toString())) {
                    Toast.makeText(getApplicationContext(), getString(R.string.dateof_birth), Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    firstnamelist.add(edit_fname.getText().toString().trim());

                    if (languagetype != null && languagetype.equals("ar")) {
                        if (titlespinner.getAdapter().getCount() == 4) {
                            if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title1))) {
                                titleval = "MR";
                                gender = "Male";
                            } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title2))) {
                                titleval = "MRS";
                                gender = "Female";
                            } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title3))) {
                                titleval = "MS";
                                gender = "Female";
                            }
                        } else if (titlespinner.getAdapter().getCount() == 3) {
                            if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild))) {
                                titleval = "MISS";
                                gender = "Female";
                            } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild1))) {
                                titleval = "MSTR";
                                gender = "Male";
                            }
                        }
                    } else {
                        if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title1))) {
                            titleval = "MR";
                            gender = "Male";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title2))) {
                            titleval = "MRS";
                            gender = "Female";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title3))) {
                            titleval = "MS";
                            gender = "Female";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild))) {
                            titleval = "MISS";
                            gender = "Female";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild1))) {
                            titleval = "MSTR";
                            gender = "Male";
                        }
                    }

                    if (ptype.contains(getString(R.string.infant))) {
                        PassangerDetailModel pmodel = new PassangerDetailModel();
                        pmodel.setFname(edit_fname.getText().toString());
                        pmodel.setLname(edit_lname.getText().toString());
                        pmodel.setDateofbirth(edit_dob.getText().toString());
                        pmodel.setGender(gender);
                        pmodel.setTitle(titleval);
                        pmodel.setTravelingWith(tempList.get(y).getTravelingWith());
                        pmodel.setIsTravelingWithSelected(tempList.get(y).getIsTravelingWithSelected());
                        pmodel.setIsInfantsSelectedTravelWithSameTraveller(tempList.get(y).getIsInfantsSelectedTravelWithSameTraveller());
                        if (nationalcode != null && !nationalcode.isEmpty()) {
                            pmodel.setNationality(nationalcode);
                        } else {
                            pmodel.setNationality(databaseHelper.getSpinnerCountryCode(spinnernationality.getSelectedItem().toString()));
                        }
                        pmodel.setExtraSeat(tempList.get(y).isExtraSeat());
                        infantlist.add(pmodel);
                    } else {

                        // These infant rules are checked only when reaching an adult or child row
                        // in this branch. They are repeated for each such row, and the first
                        // failure ends validation.
                        if (infantlList.size() > 0 && isSameTraveller) {
                            Toast.makeText(this,getString(R.string.travellingwitherrortext1), Toast.LENGTH_SHORT).show();
                            return false;
                        }

                        if (infantlList.size() > 0 && !allInFantTravellings){
                            Toast.makeText(this,getString(R.string.please_select_travelwith_error_msg), Toast.LENGTH_SHORT).show();
                            return false;
                        }


                        PassangerDetailModel pmodel = new PassangerDetailModel();
                        pmodel.setFname(edit_fname.getText().toString());
                        pmodel.setLname(edit_lname.getText().toString());
                        pmodel.setDateofbirth(edit_dob.getText().toString());
                        pmodel.setGender(gender);
                        pmodel.setTitle(titleval);
                        pmodel.setPasstype(tempList.get(y).getPasstype());
                        if (nationalcode != null && !nationalcode.isEmpty()) {
                            pmodel.setNationality(nationalcode);
                        } else {
                            pmodel.setNationality(databaseHelper.getSpinnerCountryCode(spinnernationality.getSelectedItem().toString()));
                        }
                        pmodel.setExtraSeat(tempList.get(y).isExtraSeat());
                        passlist1.add(pmodel);

                        if (tempList.get(y).isExtraSeat()) {
                            seatcount++;
                        }
                    }

                }
            }

        }


        // "duoseatcount" is read from the "MYpref" preferences. A mismatch fails validation even
        // after every row has passed.
        SharedPreferences pref = getSharedPreferences("MYpref",
                Context.MODE_PRIVATE);

        int showseatcount = pref.getInt("duoseatcount", actual_count);

        if (seatcount != showseatcount) {
            Toast.makeText(getApplicationContext(), getString(R.string.please_select_extra_seat), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Requests the country list with the "Get" method. The reply goes to listener tagged
     * "PassengerDetails" and "resourceCounty".
     */
    private void callResourceCountriesAPI() {
        String url = CONSTATNTS.GET_ALL_COUNTRIES;

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", this, listener, "PassengerDetails", "resourceCounty");

    }

    /**
     * Fills the contact fields from the stored user record. A phone stored as "code-number" is
     * split. For example, "+965-12345678" puts "12345678" in the mobile field and selects "+965"
     * in the area spinner. Any exception is only printed, so fields set before it keep their
     * values.
     */
    private void loadlogindata() {

        try {
            Cursor userdata = databaseHelper.getUserdetails();
            int count = userdata.getCount();
            // The cursor is read without moving it, so getUserdetails must return it already
            // positioned on a row. With no row, the auto-fill checkbox is unchecked.
            if (count > 0) {
                String userresidence = userdata.getString(userdata.getColumnIndex("userresidence"));
                String useremail = userdata.getString(userdata.getColumnIndex("useremail"));
                String usercity = userdata.getString(userdata.getColumnIndex( "usercity"));
                String userphone = userdata.getString(userdata.getColumnIndex("userphone"));

                if (userphone.contains("-")) {
                    String[] split_userphone = userphone.split("-");
                    // The last segment is used as the number, so a value with several dashes keeps
                    // only the text after the final one.
                    edit_mobile.setText(split_userphone[split_userphone.length - 1]);
                } else
                    edit_mobile.setText(userphone);

                if (usercity != null) {
                    edit_city.setText(usercity);
                }
                edit_email.setText(useremail);
                if (userresidence != null) {
                    String name = databaseHelper.getSpinnerCountryName(userresidence);
                    // Every matching index is selected in turn, so the last match in countrylist
                    // is the one left selected.
                    for (int i = 0; i < countrylist.size(); i++) {
                        if (name.equals(countrylist.get(i).getSpinnervalue())) {
                            countryspinner.setSelection(i);
                        }
                    }
                }


                if (userphone.contains("-")) {
                    String[] split_userphone = userphone.split("-");

                    // A leading "+" on the code is removed and then added back once, so "965" and
                    // "+965" both become "+965".
                    String replaceplus = split_userphone[0].contains("+") ? split_userphone[0].replace("+", "") : split_userphone[0];

                    String mobilecode = "+" + replaceplus;


                    for (int i = 0; i < CustomListViewValuesArr.size(); i++) {
                        if (CustomListViewValuesArr.get(i).getSpinnervalue().equals(mobilecode)) {
                            areaspinner.setSelection(i);
                        }

                    }
                } else {
                    // Without a dash, the area code comes from the residence country through two
                    // database lookups. An empty or null result gives "+" or "+null", which
                    // matches no entry and leaves the spinner unchanged.
                    String country_name1 = databaseHelper.getSpinnerCountryName(userresidence);
                    String country_code = databaseHelper.getSpinnerArea(country_name1);

                    if (country_code != null && !country_code.isEmpty()) {
                        if (country_code.contains("+")) {
                            country_code = country_code.replace("+", "");
                        }
                    }

                    String mobilecode = "+" + country_code;
                    for (int i = 0; i < CustomListViewValuesArr.size(); i++) {
                        if (CustomListViewValuesArr.get(i).getSpinnervalue().equals(mobilecode)) {
                            areaspinner.setSelection(i);
                        }

                    }
                }
            } else {
                autofilldetails.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog cannot be dismissed by back or by touching outside. Only the OK button closes it,
     * and the button does nothing else.
     */
    private void showsuccessErrorDialog(final Context ct, String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ct);
        // Add the buttons
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(getString(R.string.okbutton), (dialog, id) -> {
                });
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any dialog left open by BaseActivity, for example after coming back from the
        // country picker.
        dismissDialog();
    }


    /**
     * The position is saved before the picker opens so that onActivityResult knows which row to
     * update. The typed values are copied into passlist so notifyItemChanged redraws the row
     * without losing what was typed.
     */
    public void selNational(int pos, String fname, String lname, String title, String dob) {
        country_sel_pos = pos;
        gotoCountrySel(1);
        passlist.get(country_sel_pos).setFname(fname);
        passlist.get(country_sel_pos).setLname(lname);
        passlist.get(country_sel_pos).setTitle(title);
        passlist.get(country_sel_pos).setDateofbirth(dob);
    }

    private void setSpinclicks() {
        countryspinner.setOnTouchListener(spinnerOnTouch);
        countryspinner.setOnKeyListener(spinnerOnKey);
        areaspinner.setOnTouchListener(spinnerOnTouch2);
        areaspinner.setOnKeyListener(spinnerOnKey2);
    }

    /**
     * flag 1 picks a nationality (type 2), flag 2 a residence country (type 4), and flag 3 a
     * dialing code (type 1). Any other value only schedules closing the dropdowns.
     */
    private void gotoCountrySel(int flag) {


        Handler handler = new Handler();

        // The spinner dropdowns are closed one second later on the main thread, after the picker
        // has been started.
        handler.postDelayed(new Runnable() {


            @Override
            public void run() {
                Utils.hideSpinnerDropDown(countryspinner);
                Utils.hideSpinnerDropDown(areaspinner);


            }
        }, 1000);

        if (flag == 1) {
            Intent intent = new Intent(this, CountrySelActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, SELECT_COUNTRY);
        } else if (flag == 2) {
            Intent intent = new Intent(this, CountrySelActivity.class);
            intent.putExtra("type", 4);
            startActivityForResult(intent, SELECT_RES_COUNTRY);

        } else if (flag == 3) {
            Intent intent = new Intent(this, CountrySelActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, SELECT_CODE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reading these counts has no effect, because both results are thrown away.
        SharedPreferences pref = getSharedPreferences("MYpref",
                Context.MODE_PRIVATE);

        pref.getInt("adultcount", 0);
        pref.getInt("childcount", 0);


        // Each branch requires non-null data, so a cancelled picker that returns no intent changes
        // nothing.
        if (requestCode == SELECT_COUNTRY && data != null) {
            data.getStringExtra("cname");
            data.getStringExtra("ccode");
            String countryfull = data.getStringExtra("countryfull");
            // Uses the position saved by selNational. The full country text is stored as the
            // nationality and the row is redrawn to show it.
            passlist.get(country_sel_pos).setNationality(countryfull);
            passangerAdapter.notifyItemChanged(country_sel_pos);
            pass_recycler.smoothScrollToPosition(country_sel_pos);


        } else if (requestCode == SELECT_RES_COUNTRY && data != null) {
            // A residence pick updates both the country spinner and the area spinner, so the
            // dialing code follows the chosen country.
            String cname = data.getStringExtra("cname");
            spinner_country = cname;
            String ccode = data.getStringExtra("ccode");
            String countryfull = data.getStringExtra("countryfull");
            // ccode is used without a "+", so "965" becomes "+965". This is the same form the area
            // spinner entries are compared in.
            areavalue = "+" + ccode;
            for (int i = 0; i < countrylist.size(); i++) {
                if (countrylist.get(i).getSpinnervalue().equals(countryfull)) {
                    countryspinner.setSelection(i);
                }
            }

            for (int i = 0; i < CustomListViewValuesArr.size(); i++) {
                if (CustomListViewValuesArr.get(i).getSpinnervalue().equals("+" + ccode)) {
                    areaspinner.setSelection(i);
                }

            }

        } else if (requestCode == SELECT_CODE && data != null) {

            String ccode = data.getStringExtra("ccode");
            data.getStringExtra("countryfull");
            areavalue = "+" + ccode;
            for (int i = 0; i < CustomListViewValuesArr.size(); i++) {
                if (CustomListViewValuesArr.get(i).getSpinnervalue().equals("+" + ccode)) {
                    areaspinner.setSelection(i);
                }

            }
        }
    }



    /**
     * Only runs for a logged-in user. It asks for the travel documents of the first passenger key,
     * so passengerslist must have at least one entry or the call fails inside the try.
     */
    private void addPassKeys() {
        try {
            if (loginstatus) {
                String url = CONSTATNTS.GET_TRAVEL_DOCUMENT_BOOKING + "?passengerKey=" + passengerslist.get(0).key;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", PassangerDetailsActivity.this, listener, "GET_TRAVEL_DOCUMENT_BOOKING", "GET_TRAVEL_DOCUMENT_BOOKING");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void selTravellerDataFill(SavePassengerModel.GetSavePassengersDatum passenger, boolean isSelect, String pType, ArrayList<Integer> select_cells) {
        String paxType;
        try {

            selectCells = select_cells;
            if (isSelect) {
                paxType = pType;
                // Finds the first passenger slot of this type that still has a null or empty
                // field; -1 means every slot of that type is already filled.
                int pos = getEmptyPaxIndex(paxType);
                if (pos != -1) {

                    String fullNme = passenger.title;
                    String titleName = "";
                    if (unaccompaniedminorcount > 0) {
                        switch (fullNme) {
                            case "MRS":
                                titleName = getString(R.string.titlechild);

                                // Within each case only the last assignment survives; the switch
                                // result is then overwritten below, so every title ends up as
                                // titlechild1 whenever unaccompaniedminorcount is above zero.
                                titleName = getString(R.string.titlechild);
                                titleName = getString(R.string.titlechild1);

                                titleName = getString(R.string.titlechild);
                                titleName = getString(R.string.titlechild1);
                                break;
                            case "MISS":
                                titleName = getString(R.string.titlechild);
                                titleName = getString(R.string.titlechild1);

                                titleName = getString(R.string.titlechild);
                                titleName = getString(R.string.titlechild1);
                                break;
                            case "MR":
                                titleName = getString(R.string.titlechild1);

                                titleName = getString(R.string.titlechild);
                                titleName = getString(R.string.titlechild1);
                                break;
                            case "MS":
                                titleName = getString(R.string.titlechild);
                                titleName = getString(R.string.titlechild1);
                                break;
                            case "MSTR":
                                titleName = getString(R.string.titlechild1);
                                break;
                        }
                        // This runs after the switch for every title, including ones no case
                        // matches, so the title for an unaccompanied minor never depends on the
                        // saved traveller's title.
                        titleName = getString(R.string.titlechild1);
                    }

                    if (unaccompaniedminorcount > 0) {
                        passlist.get(pos).setTitle(titleName);
                    } else {
                        passlist.get(pos).setTitle(Utils.titleNameWithPaxType(passenger.title,paxType,this));
                    }

                    passlist.get(pos).setFname(passenger.firstName);
                    passlist.get(pos).setLname(passenger.lastName);
                    passlist.get(pos).setNationality(databaseHelper.getCountryNameByCity(passenger.nationality));

                    // The stored date of birth is split at "T" and only the date part is kept. A
                    // value without "T" passes through whole as date[0], and a null value throws
                    // and lands in the catch.
                    String date[] = passenger.dateOfBirth.split("T");

                    String dobdate = Utils.setdate(date[0]);

                    passlist.get(pos).setDateofbirth(dobdate);
                } else {
                    // No free slot of this type exists, so the cell just added by the caller is
                    // dropped again. This assumes the caller appended the selected cell last and
                    // that the list is not empty.
                    selectCells.remove(selectCells.size() - 1);
                    Toast.makeText(this.getApplicationContext(), getString(R.string.noPsngrMisMatchKey), Toast.LENGTH_SHORT).show();
                }

            } else {
                // On deselect, every slot of the same passenger type whose title, names,
                // nationality and formatted date of birth all match the saved traveller is
                // blanked. Blanking to empty strings lets getEmptyPaxIndex hand the slot out
                // again.
                for (int i = 0; i < passlist.size(); i++) {
                    String date[] = passenger.dateOfBirth.split("T");

                    String dobdate = Utils.setdate(date[0]);

                    // getPasstype is matched with contains against the localised label from
                    // getPsngrType, so the stored pass type must include that label text in the
                    // current language.
                    if (passlist.get(i).getPasstype().contains(getPsngrType(pType))) {

                        if (passlist.get(i).getTitle().equalsIgnoreCase(Utils.titleNameWithPaxType(passenger.title, pType, this))) {
                            if (passlist.get(i).getFname().equalsIgnoreCase(passenger.firstName)) {
                                if (passlist.get(i).getLname().equalsIgnoreCase(passenger.lastName)) {
                                    // Deselect looks up nationality with getSpinnerCountryName,
                                    // while select stores it with getCountryNameByCity. The two
                                    // lookups must give the same string for a match to be found.
                                    if (passlist.get(i).getNationality().equalsIgnoreCase(databaseHelper.getSpinnerCountryName(passenger.nationality))) {
                                        if (passlist.get(i).getDateofbirth().equalsIgnoreCase(dobdate)) {
                                            passlist.get(i).setTitle("");
                                            passlist.get(i).setFname("");
                                            passlist.get(i).setLname("");
                                            passlist.get(i).setNationality("");
                                            passlist.get(i).setDateofbirth("");
                                        }
                                    }
                                }
                            }
                        }

                    }


                }
            }
            // Both adapters are refreshed on every path, including a rejected select, so the
            // traveller cells and passenger forms stay in step with passlist.
            passengerTravellerAdapter.notifyDataSetChanged();
            passangerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only MSTR and MISS can be a child, and only when pType is not ADT. Every other title,
     * including unknown ones, is treated as adult.
     */
    public String getPaxType(String title, String pType) {
        switch (title) {
            case "MSTR":
                if ("ADT".equals(pType)) {
                    return getString(R.string.adult);
                } else {
                    return getString(R.string.child);
                }
            case "MISS":
                if ("ADT".equals(pType)) {
                    return getString(R.string.adult);
                } else {
                    return getString(R.string.child);
                }
            case "MRS":
            case "MS":
            case "MR":
                return getString(R.string.adult);

            default:
                return getString(R.string.adult);

        }
    }

    /**
     * Checks for null on all five fields first, then for empty strings, so a slot counts as free
     * if any one field is missing. Slots of other passenger types are skipped.
     */
    public int getEmptyPaxIndex(String pType) {
        try {
            for (int i = 0; i < passlist.size(); i++) {
                if (passlist.get(i).getFname() == null || passlist.get(i).getLname() == null || passlist.get(i).getTitle() == null || passlist.get(i).getDateofbirth() == null || passlist.get(i).getNationality() == null) {
                    if (passlist.get(i).getPasstype().contains(getPsngrType(pType))) {
                        return i;
                    }
                } else if (passlist.get(i).getFname().isEmpty() || passlist.get(i).getLname().isEmpty() || passlist.get(i).getTitle().isEmpty() || passlist.get(i).getDateofbirth().isEmpty() || passlist.get(i).getNationality().isEmpty()) {
                    if (passlist.get(i).getPasstype().contains(getPsngrType(pType))) {
                        return i;
                    }
                }
            }
            return -1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return -1;
    }

    /**
     * Maps ADT, CHD and INF to their localised labels. Any other code, such as an unknown one,
     * falls back to the adult label; a null code throws from the switch.
     */
    private String getPsngrType(String pTpe) {
        switch (pTpe) {
            case "ADT":
                return getString(R.string.adult);
            case "CHD":
                return getString(R.string.child);
            case "INF":
                return getString(R.string.infant);
        }
        return getString(R.string.adult);
    }

    private void setupClevertap(String fName, String lName, String nationality, String dob, String residence, String email, String countrCode, String mobno, String title, int language) {
        try {
            String lang;
            // Falls back to "en" when no app language locale has been set.
            if (Utils.languagelocale != null && !TextUtils.isEmpty(Utils.languagelocale)) {
                lang = Utils.languagelocale;
            } else
                lang = "en";

            Properties properties = new Properties();

            // The MobileNumber attribute reads the mobilenum field rather than the mobno argument.
            // Marketing opt-in is always sent as "Yes".
            properties.addAttribute("EmailAdress", email).addAttribute("Nationality", databaseHelper.getCountryNameByCode(nationality)).addAttribute("MobileCountryCode", countrCode).addAttribute("MobileNumber", mobilenum).addAttribute("LastName", lName).addAttribute("FirstName", fName).addAttribute("MarketingOpt-in", "Yes").addAttribute("CountryofResidence", databaseHelper.getCountryNameByCode(residence)).addAttribute("City", city).addAttribute("Title", title).addAttribute("LanguagePreference", lang).addAttribute("DeviceLanguage", Utils.getDeviceLang()).addAttribute("LastModifiedDate", Utils.getCurrentDateMoe()).addAttribute("LastModifiedTime", Utils.getCurrentTimeMoe()).setNonInteractive();


            MoEAnalyticsHelper.INSTANCE.setUserAttribute(PassangerDetailsActivity.this, "DeviceLanguage", Utils.getDeviceLang());
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "PaxDetails", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one analytics item per journey leg. The item id joins each segment's carrier code and
     * flight number with a comma and a newline, for example "J9 101,\nJ9 203" for a two-segment
     * leg.
     */
    private void setUpPassengerAdded() {

        try {
            ArrayList<Bundle> itemList = new ArrayList<>();
            for (int j = 0; j < summaryDetailModelList.size(); j++) {
                FlightFareDataModel leg = summaryDetailModelList.get(j);
                List<FSSegmentsBO> segArrayList = leg.getSegmentsArray();
                String val = "";
                if (segArrayList != null && segArrayList.size() > 0) {
                    for (int k = 0; k < segArrayList.size(); k++) {
                        FSIdentifer identifierBO = segArrayList.get(k).getIdentifierBO();
                        if (k == 0) {
                            val = val + identifierBO.getCarrierCode() + " " + identifierBO.getIdentifier();
                        } else {
                            val = val + "," + "\n" + identifierBO.getCarrierCode() + " " + identifierBO.getIdentifier();
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, val);

                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, leg.getOrigin() + "-" + leg.getDestination());

                // Only the first two legs get a category, variant and price, taken from the first
                // and second product class. Legs at index 2 and above have none of these. Business
                // items carry an empty variant.
                if (j == 0) {
                    if ((SingeltonClass.Instance().getFirstproductclass() != null) && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Business");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                    } else {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getFirstproductclass());
                    }

                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, SingeltonClass.Instance().getFrstprodtclassprice());
                } else if (j == 1) {

                    if ((SingeltonClass.Instance().getSecondproductclass() != null) && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Business");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                    } else {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getSecondproductclass());
                    }
                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, SingeltonClass.Instance().getsecprodtclassprice());
                }

                bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "J9");

                bundle.putString(FirebaseAnalytics.Param.CURRENCY, Utils.currency);

                bundle.putLong(FirebaseAnalytics.Param.INDEX, j);

                bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                itemList.add(bundle);
            }

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("items", itemList);
            bundle.putLong("level", 1);
            bundle.putString("value", "Visa");
            bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("previousScreenName", "Flight Summary");
            bundle.putString("screenName", "Passenger Details");
            bundle.putString("deviceId", getDevIdShared());
            // A user who is neither the default guest nor has a customer number gets no userStatus
            // or userType.
            if (userNamebase.equals("default") && !loginstatusbase) {
                bundle.putString("userStatus", "guest");
                bundle.putString("userType", "guest");
            } else if (customerNumBase != null && customerNumBase.length() > 0) {
                bundle.putString("userId", customerNumBase);
                bundle.putString("userStatus", "logged In");
                bundle.putString("userType", "member");
            }
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    private void siteCoreIdentity(String currentScreen, String countrCode) {
        JSONObject jsonobj = new JSONObject();
        JSONArray Jsonarr_Identifiers = new JSONArray();
        JSONObject jsonobj_Identifiers = new JSONObject();
        String formattedDate = "";
        try {

            // The date of birth is expected as dd-MMM-yyyy, for example 05-Jan-1990, and is
            // reformatted to yyyy-MM-ddTHH:mm:ssZ.
            formattedDate = Utils.changeDateformat(dob, "dd-MMM-yyyy", "yyyy-MM-dd'T'HH:mm:ss'Z'");

            jsonobj_Identifiers.put("provider", "email");
            jsonobj_Identifiers.put("id", email);

            Jsonarr_Identifiers.put(jsonobj_Identifiers);


            jsonobj.put("identifiers", Jsonarr_Identifiers);
            jsonobj.put("channel", "MOBILE_APP");
            jsonobj.put("page", currentScreen);
            jsonobj.put("type", "IDENTITY");
            jsonobj.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonobj.put("language", Utils.devicelocale);
            jsonobj.put("currency", Utils.currency);
            jsonobj.put("pos", "J9Android");
            jsonobj.put("browser_id", CONSTATNTS.browserID);
            jsonobj.put("title", titleval);
            jsonobj.put("firstname", fName);
            jsonobj.put("lastname", lName);
            jsonobj.put("gender", pax_gen);
            jsonobj.put("dob", formattedDate);
            jsonobj.put("city", city);
            jsonobj.put("country", databaseHelper.getCountryNameByCode(nationality));
            jsonobj.put("email", email);
            jsonobj.put("mobile", countrCode + "-" + mobilenum);


        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // This is outside the try, so the identity event is still posted with whatever fields were
        // added before an exception stopped the build.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonobj, "Post", this, listener, "Passenger Details", "postsiteCoreIdentity");


    }


    public void siteCoreViewEvent(String currentScreen) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(currentScreen), "Post", this, listener, "Passenger Details", "postsiteCore");

    }

    private void siteCoreClearCart(String currentScreen) {
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("channel", "MOBILE_APP");
            jsonobj.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonobj.put("browser_id", CONSTATNTS.browserID);
            jsonobj.put("language", Utils.devicelocale);
            jsonobj.put("currency", Utils.currency);
            jsonobj.put("pos", "J9Android");
            jsonobj.put("page", currentScreen);
            jsonobj.put("type", "CLEAR_CART");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // As with the identity event, the request is sent even if building the JSON failed partway
        // through.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonobj, "Post", this, listener, "Passenger Details", "siteCoreClearCart");

    }

    /**
     * The member button forwards this screen's booking extras to LoginActivity so the flow can
     * come back here with the same booking, then resets the MoEngage user. The guest button only
     * closes the dialog, and the dialog cannot be dismissed any other way.
     */
    private void showMemberProfipopUp() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(PassangerDetailsActivity.this);
        alertDialog.setMessage(R.string.loginPopup).setPositiveButton(R.string.member, (dialog, id) -> {
            Intent intent = new Intent(PassangerDetailsActivity.this, LoginActivity.class);
            intent.putExtra("passengerDetails", true);
            intent.putExtra("passdata", getIntent().getStringExtra("passdata"));
            intent.putExtra("totlamount", getIntent().getStringExtra("totlamount"));
            intent.putExtra("tripcellres", getIntent().getStringExtra("tripcellres"));
            intent.putExtra("summarydata", (ArrayList<FlightFareDataModel>) getIntent().getSerializableExtra("summarydata"));
            intent.putExtra("spclFareCheck", getIntent().getStringExtra("spclFareCheck"));
            intent.putExtra("unaccompaniedminorAmount", String.valueOf(unaccompaniedminorAmount));
            startActivity(intent);
            moEngageResetUser();
        }).setNegativeButton(R.string.guest, (dialog, id) -> { // User cancelled the dialog

        });
        alertDialog.setCancelable(false);
        alertDialog.create().show();
    }


    /**
     * Reports true if any journey's first segment, first fare and first passenger fare has a
     * PromotionDiscount service charge. A missing step in that chain throws, because this method
     * has no try.
     */
    private boolean checkPromo() {
        boolean isPromo = false;

        String resp = getIntent().getStringExtra("spclFareCheck");
        MealsModel mProfilesPojo;
        if (resp != null) {
            mProfilesPojo = new Gson().fromJson(resp, MealsModel.class);
            if (mProfilesPojo != null) {

                for (int i = 0; i < mProfilesPojo.data.booking.journeys.size(); i++) {
                    // Only the first segment, first fare and first passenger fare of each journey
                    // are checked.
                    for (int j = 0; j < mProfilesPojo.data.booking.journeys.get(i).segments.get(0).fares.get(0).passengerFares.get(0).serviceCharges.size(); j++) {
                        if (mProfilesPojo.data.booking.journeys.get(i).segments.get(0).fares.get(0).passengerFares.get(0).serviceCharges.get(j).type != null && mProfilesPojo.data.booking.journeys.get(i).segments.get(0).fares.get(0).passengerFares.get(0).serviceCharges.get(j).type.equals("PromotionDiscount")) {
                            isPromo = true;

                        }
                    }

                }

            }
        }

        return isPromo;
    }

    /**
     * When the booking's promotion code contains "STU" and matches a student age restriction
     * entry, this sets isStudentPromoCode and the age limits. If several entries match, the last
     * one wins. The method itself always returns false, so callers must read the fields instead.
     */
    private boolean isStudentPromoCode() {
        try {
            String resp = getIntent().getStringExtra("spclFareCheck");
            MealsModel mProfilesPojo;
            if (resp != null) {
                mProfilesPojo = new Gson().fromJson(resp, MealsModel.class);
                if (mProfilesPojo != null && mProfilesPojo.data != null && mProfilesPojo.data.booking != null && mProfilesPojo.data.booking.typeOfSale != null && mProfilesPojo.data.booking.typeOfSale.promotionCode != null && !mProfilesPojo.data.booking.typeOfSale.promotionCode.isEmpty() && mProfilesPojo.data.booking.typeOfSale.promotionCode.contains("STU") && Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.studentAgeRestriction.size() > 0) {
                    for (CrossAirlineResourcesResponse.StudentAgeRestriction type : Utils.crossAirlineResourcesResponse.studentAgeRestriction) {
                        if (type != null && type.promocode != null && !type.promocode.isEmpty() && mProfilesPojo.data.booking.typeOfSale.promotionCode.equalsIgnoreCase(type.promocode)) {
                            isStudentPromoCode = true;
                            // The maximum and minimum ages are cast to int, so any fraction is
                            // dropped.
                            promoCodeMaximumAgeLimit = (int) type.maxAge;
                            promoCodeMinimumAgeLimit = (int) type.minAge;
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same check as checkPromo() but for journey i only; an out-of-range i throws.
     */
    private boolean checkPromo(int i) {
        boolean isPromo = false;

        String resp = getIntent().getStringExtra("spclFareCheck");
        MealsModel mProfilesPojo;
        if (resp != null) {
            mProfilesPojo = new Gson().fromJson(resp, MealsModel.class);
            if (mProfilesPojo != null) {

                for (int j = 0; j < mProfilesPojo.data.booking.journeys.get(i).segments.get(0).fares.get(0).passengerFares.get(0).serviceCharges.size(); j++) {
                    if (mProfilesPojo.data.booking.journeys.get(i).segments.get(0).fares.get(0).passengerFares.get(0).serviceCharges.get(j).type != null && mProfilesPojo.data.booking.journeys.get(i).segments.get(0).fares.get(0).passengerFares.get(0).serviceCharges.get(j).type.equals("PromotionDiscount")) {
                        isPromo = true;

                    }
                }

            }
        }

        return isPromo;
    }

    /**
     * The ID card input is shown only when a special fare position is selected and the chosen
     * promo code matches a listed code, ignoring case, that is not a bank special fare.
     */
    public boolean showIdCard() {
        try {
            if (SingeltonClass.Instance().getSpclFarePos() != 0 && Utils.selectedPromoCode != null && !Utils.selectedPromoCode.isEmpty() && Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty()) {
                for (int i = 0; i < Utils.allPromoCodesList.size(); i++) {
                    if (Utils.allPromoCodesList.get(i).promoCode != null && !Utils.allPromoCodesList.get(i).promoCode.isEmpty() && Utils.allPromoCodesList.get(i).promoCode.toLowerCase().equalsIgnoreCase(Utils.selectedPromoCode.toLowerCase()) && !Utils.allPromoCodesList.get(i).isSpecialFareBank) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;

    }

    /**
     * The index must be a valid position in passlist.
     */
    public void saveIdCardData(String idCardNo, int index) {
        passlist.get(index).setIdCardNo(idCardNo);
    }



    // get booking details
    private void callAPIForBookingDetails1() {
        // This call and the next hit the same endpoint and differ only in the response tag, which
        // lets the listener handle the two results separately.
        displayDialog(this);
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "GET_PASSENGER_DETAILS", "GET_PASSENGER_DETAILS");
    }

    // get booking details
    private void callAPIForBookingDetails2() {
        displayDialog(this);
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        // The distinct tag GET_PASSENGER_DETAILS_1 routes this response to a separate branch in
        // the listener.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "GET_PASSENGER_DETAILS", "GET_PASSENGER_DETAILS_1");
    }


    private void getIDPromoLinkApiCall() {
        try {
            String url = CONSTATNTS.GET_IDPROMOLINK;
            // A JSON array response is expected here, unlike the object calls elsewhere.
            APIRequestResponse.Instance().getJsonArrayResponse(url, null, "GET", this, listener, "GET_PASSENGER_DETAILS", "GetIDPromoLink");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sells IDPR and/or UMNR special service requests, one request per journey. The market block
     * uses the first segment's identifier and carrier. An empty summaryDetailModelList sends
     * nothing.
     */
    private void callPromoApi() {
        try {
            if (summaryDetailModelList.size() > 0) {
                FlightFareDataModel obj = summaryDetailModelList.get(0);
                JSONObject jsonparam = new JSONObject();
                JSONObject jobj1 = new JSONObject();
                jobj1.put("type", "journey");
                JSONObject jsemail = new JSONObject();
                JSONObject identifierjsonobj = new JSONObject();
                identifierjsonobj.put("identifier", obj.getSegmentsArray().get(0).getIdentifierBO().getIdentifier());
                identifierjsonobj.put("carrierCode", obj.getSegmentsArray().get(0).getIdentifierBO().getCarrierCode());
                identifierjsonobj.put("opSuffix", null);
                jsemail.put("origin", obj.getOrigin());
                jsemail.put("destination", obj.getDestination());
                jsemail.put("departureDate", obj.getOriginfulldate());
                jsemail.put("identifier", identifierjsonobj);
                JSONArray itemarray = new JSONArray();
                List<PassangerDetailModel> list = passangerAdapter.getList();
                List<PassangerDetailModel> passangerDetailModelList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    PassangerDetailModel passangerDetailModel = list.get(i);
                    if (!passangerDetailModel.getPasstype().contains(getResources().getString(R.string.infant))) {
                        passangerDetailModelList.add(passangerDetailModel);
                    }
                }
                // Only non-infant passengers get an entry; passengerslist.get(i) assumes its order
                // matches this filtered list and holds at least as many entries. A shorter list
                // throws, the catch below swallows it, and nothing is sent for this journey.
                if (SingeltonClass.Instance().getSpclFarePos() != 0) {
                    for (int i = 0; i < passangerDetailModelList.size(); i++) {
                        JSONObject jobj2 = new JSONObject();
                        PassangerDetailModel passangerDetailModel = passangerDetailModelList.get(i);
                        jobj2.put("passengerKey", passengerslist.get(i).key);
                        jobj2.put("ssrCode", "IDPR");
                        jobj2.put("count", 1);
                        // When the bank promo is applied and its card details validated, every
                        // passenger's note carries the same validatedBankCardDetails number in
                        // place of their own ID card number.
                        jobj2.put("note", passangerDetailModel.getFname() + " " + passangerDetailModel.getLname() + " " + (isBankPromoAppiled && isBankCardDetailsValidated ? validatedBankCardDetails : passangerDetailModel.getIdCardNo()));
                        itemarray.put(jobj2);
                    }
                }

                // With any unaccompanied minor in the booking, every non-infant passenger gets a
                // UMNR entry, not only the minors. With both conditions true each passenger
                // appears twice, once per SSR code.
                if (unaccompaniedminorcount > 0) {
                    for (int i = 0; i < passangerDetailModelList.size(); i++) {
                        JSONObject jobj2 = new JSONObject();
                        PassangerDetailModel passangerDetailModel = passangerDetailModelList.get(i);
                        jobj2.put("passengerKey", passengerslist.get(i).key);
                        jobj2.put("ssrCode", "UMNR");
                        jobj2.put("count", 1);
                        jobj2.put("note", passangerDetailModel.getFname() + " " + passangerDetailModel.getLname() + " UnAccompanied Minor");
                        itemarray.put(jobj2);
                    }
                }
                // The request is still posted when neither condition holds, carrying an empty
                // items array.
                JSONObject jobj3 = new JSONObject();
                jobj3.put("items", itemarray);
                jobj3.put("market", jsemail);
                jobj3.put("type", "journey");
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jobj3);
                jsonparam.put("requests", jsonArray);
                jsonparam.put("forceWaveOnSell", false);
                jsonparam.put("currencyCode", Utils.currency);

                String url = CONSTATNTS.SELL_SSR_MANUAL;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonparam, "Post", this,
                        listener, "SELL_SSR_MANUAL", "SELL_SSR_MANUAL");
            }
            // The second fare entry is the return journey and gets its own SELL_SSR_MANUAL
            // request, built the same way as the outbound one. With one entry only the outbound
            // request is sent.
            if (summaryDetailModelList.size() > 1) {
                FlightFareDataModel obj = summaryDetailModelList.get(1);
                JSONObject jsonparam = new JSONObject();
                JSONObject jobj1 = new JSONObject();
                jobj1.put("type", "journey");
                JSONObject jsemail = new JSONObject();
                JSONObject identifierjsonobj = new JSONObject();
                identifierjsonobj.put("identifier", obj.getSegmentsArray().get(0).getIdentifierBO().getIdentifier());
                identifierjsonobj.put("carrierCode", obj.getSegmentsArray().get(0).getIdentifierBO().getCarrierCode());
                identifierjsonobj.put("opSuffix", null);
                jsemail.put("origin", obj.getOrigin());
                jsemail.put("destination", obj.getDestination());
                jsemail.put("departureDate", obj.getOriginfulldate());
                jsemail.put("identifier", identifierjsonobj);
                JSONArray itemarray = new JSONArray();
                List<PassangerDetailModel> list = passangerAdapter.getList();
                List<PassangerDetailModel> passangerDetailModelList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    PassangerDetailModel passangerDetailModel = list.get(i);
                    if (!passangerDetailModel.getPasstype().contains(getResources().getString(R.string.infant))) {
                        passangerDetailModelList.add(passangerDetailModel);
                    }
                }
                if (SingeltonClass.Instance().getSpclFarePos() != 0) {
                    for (int i = 0; i < passangerDetailModelList.size(); i++) {
                        JSONObject jobj2 = new JSONObject();
                        PassangerDetailModel passangerDetailModel = passangerDetailModelList.get(i);
                        jobj2.put("passengerKey", passengerslist.get(i).key);
                        jobj2.put("ssrCode", "IDPR");
                        jobj2.put("count", 1);
                        jobj2.put("note", passangerDetailModel.getFname() + " " + passangerDetailModel.getLname() + " " + (isBankPromoAppiled && isBankCardDetailsValidated ? validatedBankCardDetails : passangerDetailModel.getIdCardNo()));
                        itemarray.put(jobj2);
                    }
                }
                if (unaccompaniedminorcount > 0) {
                    for (int i = 0; i < passangerDetailModelList.size(); i++) {
                        JSONObject jobj2 = new JSONObject();
                        PassangerDetailModel passangerDetailModel = passangerDetailModelList.get(i);
                        jobj2.put("passengerKey", passengerslist.get(i).key);
                        jobj2.put("ssrCode", "UMNR");
                        jobj2.put("count", 1);
                        jobj2.put("note", passangerDetailModel.getFname() + " " + passangerDetailModel.getLname() + " UnAccompanied Minor");
                        itemarray.put(jobj2);
                    }
                }
                JSONObject jobj3 = new JSONObject();
                jobj3.put("items", itemarray);
                jobj3.put("market", jsemail);
                jobj3.put("type", "journey");
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jobj3);
                jsonparam.put("requests", jsonArray);
                jsonparam.put("forceWaveOnSell", false);
                jsonparam.put("currencyCode", Utils.currency);

                String url = CONSTATNTS.SELL_SSR_MANUAL;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonparam, "Post", this,
                        listener, "SELL_SSR_MANUAL", "SELL_SSR_MANUAL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when every non-infant passenger has a non-empty ID card number. Infants
     * are never checked, so a list with only infants, or an empty list, passes.
     */
    private boolean idcardValidation() {
        boolean isvalidate = false;
        int cardvalidationcount = 0;
        List<PassangerDetailModel> list = passangerAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            PassangerDetailModel passangerDetailModel = list.get(i);

            // Infants are deliberately skipped here.
            if (passangerDetailModel.getPasstype().contains(getResources().getString(R.string.infant))) {

            } else {
                if (passangerDetailModel.getIdCardNo() == null || TextUtils.isEmpty(passangerDetailModel.getIdCardNo())) {
                    cardvalidationcount++;
                }
            }
        }
        if (cardvalidationcount == 0) {
            isvalidate = true;
        }
        return isvalidate;

    }

    /**
     * Sends the InitiatePaxDetails analytics event. Passenger counts come from the MYpref
     * preferences and default to 0. Any failure, such as an unparsable totalamount or a missing
     * segment or leg, is caught and the event is skipped.
     */
    void MoEngageInitiatePaxdetails() {
        SharedPreferences pref = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
        int adultvalue = pref.getInt("adultcount", 0);
        int childvalue = pref.getInt("childcount", 0);
        int infantvalue = pref.getInt("infantcount", 0);
        int isduoseat = pref.getInt("duoseatcount", 0);
        try {
            if (passangerAdapter != null) {
                if (passangerAdapter.getList().size() > 0)
                    passangerAdapter.getList().get(0).getTitle();
            }
            Properties properties = new Properties();
            properties.addAttribute("DuoSeat", isduoseat);
            properties.addAttribute("DepartureDate", Utils.changeDateformatEngTime(summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy"));
            properties.addAttribute("DestinationAirportOnward", summaryDetailModelList.get(0).getDestination());
            properties.addAttribute("OriginAirportOnward", summaryDetailModelList.get(0).getOrigin());
            properties.addAttribute("OriginCityOnward", databaseHelper.getcityname(summaryDetailModelList.get(0).getOrigin()));
            properties.addAttribute("DestinationCityOnward", databaseHelper.getcityname(summaryDetailModelList.get(0).getDestination()));
            properties.addAttribute("DepartureFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
            properties.addAttribute("ArrivalFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
            properties.addAttribute("Infant", infantvalue).addAttribute("TripType", tripType).addAttribute("Title", titleval).addAttribute("Children", childvalue).addAttribute("Adult", adultvalue);
            // A null or non-Business first product class is reported as Economy.
            if (SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
                properties.addAttribute("CabinClassOnward", "Business ");
            } else {
                properties.addAttribute("CabinClassOnward", "Economy");
            }
            properties.addAttribute("FareOptionOnward", SingeltonClass.Instance().getFirstproductclass()).addAttribute("Currency", Utils.currency);
            // Both totals are rounded to whole numbers, so 12.6 is sent as 13.
            properties.addAttribute("TotalFareKWD", Math.round(convertedAmount));
            properties.addAttribute("TotalFare", Math.round(Double.parseDouble(totalamount)));
            // Return-leg attributes are added only when a second fare entry exists.
            if (summaryDetailModelList.size() > 1) {
                properties.addAttribute("ArrivalFlightTimeReturn", summaryDetailModelList.get(1).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc).addAttribute("DestinationAirportReturn", summaryDetailModelList.get(1).getDestination()).addAttribute("DepartureFlightTimeReturn", summaryDetailModelList.get(1).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
                properties.addAttribute("DestinationCityReturn", databaseHelper.getcityname(summaryDetailModelList.get(1).getDestination())).addAttribute("FareOptionOnward", SingeltonClass.Instance().getSecondproductclass()).addAttribute("OriginAirportReturn", summaryDetailModelList.get(1).getOrigin()).addAttribute("OriginCityReturn", databaseHelper.getcityname(summaryDetailModelList.get(1).getOrigin())).addAttribute("LastModifiedDate", Utils.getCurrentDateMoe()).addAttribute("LastModifiedTime", Utils.getCurrentTimeMoe());
                // The return date is parsed without the trailing 'Z' that the onward pattern
                // expects.
                properties.addAttribute("ReturnDate", Utils.changeDateformatEngTime(summaryDetailModelList.get(1).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
                if (SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
                    properties.addAttribute("CabinClassReturn", "Business ");
                } else {
                    properties.addAttribute("CabinClassReturn", "Economy");
                }
                properties.addAttribute("FareOptionReturn", SingeltonClass.Instance().getSecondproductclass());
            }
            properties.setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "InitiatePaxDetails", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to convert totalamount from the current currency into KWD. The amount is
     * appended to the query as is.
     */
    private void callCurrencyConverter() {
        String url = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" +
                Utils.currency + "&ToCurrencyCode=KWD&Amount=" + totalamount;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "PaymentDetails", "CurrencyConverter");

    }

    /**
     * Pushes profile attributes to the MoEngage SDK. The email address doubles as the unique id,
     * and the mobile number comes from the mobilenum field. Exceptions are logged and the
     * remaining attributes are skipped.
     */
    void MoEngageUserProperties(final String fName, String lName, String nationalitycode, String dob, String residencecode, String emailId, String CountryCode, String num, String title, String gender) {
        try {
            Utils.changeDateformatEngTime(dob, "dd-MMM-yyyy", "dd/MM/yyyy");
            MoEAnalyticsHelper.INSTANCE.setFirstName(this, fName);
            MoEAnalyticsHelper.INSTANCE.setLastName(this, lName);
            MoEAnalyticsHelper.INSTANCE.setUserName(this, fName + " " + lName);
            MoEAnalyticsHelper.INSTANCE.setMobileNumber(this, CountryCode + "-" + mobilenum);
            MoEAnalyticsHelper.INSTANCE.setBirthDate(this, Utils.changeDateformatMoe(dob, "dd-MMM-yyyy", "dd/MM/yyyy"));
            MoEAnalyticsHelper.INSTANCE.setEmailId(this, emailId);
            MoEAnalyticsHelper.INSTANCE.setUniqueId(this, emailId);
            MoEAnalyticsHelper.INSTANCE.setGender(this, Utils.getMoeGender(gender));

            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "MobileCountryCode", CountryCode);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "City", city);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "CountryofResidence", databaseHelper.getCountryNameByCode(residencecode));
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "Nationality", databaseHelper.getCountryNameByCode(nationalitycode));
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "Title", title);
            // Falls back to "en" when no language locale is set.
            if (Utils.languagelocale != null && !TextUtils.isEmpty(Utils.languagelocale))
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LanguagePreference", Utils.languagelocale);
            else
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LanguagePreference", "en");
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "DeviceLanguage", Utils.getDeviceLang());
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LastModifiedDate", Utils.getCurrentDateMoe());
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LastModifiedTime", Utils.getCurrentTimeMoe());

            /*User type like guest or member based on login*/
            SharedPreferences app_preferences = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
            boolean isloggedin = app_preferences.getBoolean("isloggedin", false);
            String usertype = isloggedin == true ? "Member" : "Guest";

            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "UserType", usertype);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a MoEngage customer record keyed by email and posts it even if building the JSON
     * failed partway, in which case a partial body is sent.
     */
    private void moEngageUserApi(String userKey, String firstName, String lastName, String nationalitycode, String dob, String residencecode, String email, String CountryCode, String num, String title, String gender) {
        JSONObject jsonobjcustomer = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonobjattribute = new JSONObject();
        JSONObject jsonObjPlatform = new JSONObject();
        try {
            jsonobjcustomer.put("type", "customer");
            jsonobjcustomer.put("customer_id", email);

            jsonobjattribute.put("MobileCountryCode", CountryCode);
            jsonobjattribute.put("mobile", CountryCode + "-" + num);
            jsonobjattribute.put("email", email);
            jsonobjattribute.put("City", city);
            jsonobjattribute.put("CountryofResidence", databaseHelper.getCountryNameByCode(residencecode));
            jsonobjattribute.put("Nationality", databaseHelper.getCountryNameByCode(nationalitycode));
            jsonobjattribute.put("Title", title);
            jsonobjattribute.put("first_name", fName);
            jsonobjattribute.put("last_name", lName);
            jsonobjattribute.put("gender", gender);
            jsonobjattribute.put("name", firstName + " " + lastName);
            jsonobjattribute.put("LastModifiedDate", Utils.getCurrentDateMoe());
            jsonobjattribute.put("LastModifiedTime", Utils.getCurrentTimeMoe());
            jsonobjattribute.put("DateofBirth", Utils.changeDateformatMoe(dob, "dd-MMM-yyyy", "dd/MM/yyyy"));
            jsonobjattribute.put("DeviceLanguage", Utils.getDeviceLang());
            if (Utils.languagelocale != null && !TextUtils.isEmpty(Utils.languagelocale))
                jsonobjattribute.put("LanguagePreference", Utils.devicelocale);
            else
                jsonobjattribute.put("LanguagePreference", "en");

            /*User type like guest or member based on login*/
            SharedPreferences app_preferences = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
            boolean isloggedin = app_preferences.getBoolean("isloggedin", false);
            String usertype = isloggedin == true ? "Member" : "Guest";

            jsonobjattribute.put("UserType", usertype);
            // Platform is wrapped in an array because the attribute expects a list of platforms.
            jsonObjPlatform.put("platform", "Android");
            jsonArray.put(jsonObjPlatform);
            jsonobjattribute.put("platforms", jsonArray);
            jsonobjcustomer.put("attributes", jsonobjattribute);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = CONSTATNTS.moEngage_Post + "customer/" + CONSTATNTS.moEngageUsername;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,
                jsonobjcustomer, "Post", this, listener, "Passenger Details", "moEngageUserApi");
    }

    /**
     * Clears the MoEngage user identity on this device.
     */
    void moEngageResetUser() {
        MoECoreHelper.INSTANCE.logoutUser(this);
    }

    /**
     * Fetches Savers Club SSR discount info. The result arrives in the listener under the
     * SsrsDiscountInfo tag.
     */
    private void getSsrDiscountInfo() {
        String url = CONSTATNTS.SaversSsrsDiscount;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET",
                this, listener, "PassangerDetails", "SsrsDiscountInfo");
    }

    /**
     * Savers Club bookings pass the current passenger names as pass_list. Otherwise the saved
     * travellers' isSelected flags are refreshed first so the picker can show who is already on
     * the booking.
     */
    public void selectPassengers(int selPos, String passTypeVal) {
        ArrayList<SelPassengerModel> specialSelectedList = new ArrayList<>();
        if (isSaversClub) {
            for (int i = 0; i < passlist.size(); i++) {
                specialSelectedList.add(new SelPassengerModel("", "", false, passlist.get(i).getFname(), passlist.get(i).getLname()));
            }
        } else
            updateSelectedList();
        Utils.e("TAG", "passtypeeeee--->" + passTypeVal);
        Intent intent = new Intent(this, SelectPassengerActivity.class);
        intent.putExtra("select_pass", travellerList);
        if (isSaversClub)
            intent.putExtra("pass_list", specialSelectedList);
        // The type is matched by substring against localized labels. Anything that is neither
        // adult nor infant is sent as CHD.
        if (passTypeVal.contains(getString(R.string.adult)))
            intent.putExtra("passType", "ADT");
        else if (passTypeVal.contains(getString(R.string.infant)))
            intent.putExtra("passType", "INF");
        else
            intent.putExtra("passType", "CHD");
        intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
        intent.putExtra("selPos", selPos);
        actLauncher.launch(intent);

    }

    /**
     * Looks up a saved traveller by its id field, not by list position. Returns null when no id
     * matches.
     */
    private SavePassengerModel.GetSavePassengersDatum getTravelListItem(int index) {
        for (int i = 0; i < travellerList.size(); i++) {
            if (travellerList.get(i).id == index)
                return travellerList.get(i);
        }
        return null;
    }

    /**
     * A traveller ends up selected only when some passenger matches both first and last name,
     * ignoring case. The flag is cleared on each non-match and the loop stops at the first match.
     * With an empty passlist the flags are left as they were.
     */
    private void updateSelectedList() {
        for (int i = 0; i < travellerList.size(); i++) {
            for (int j = 0; j < passlist.size(); j++) {
                if (travellerList.get(i).firstName.equalsIgnoreCase(passlist.get(j).getFname())
                        && travellerList.get(i).lastName.equalsIgnoreCase(passlist.get(j).getLname())) {
                    travellerList.get(i).isSelected = true;
                    break;
                }
                travellerList.get(i).isSelected = false;
            }
        }
    }



    /**
     * Looks up a Saver Club beneficiary by id in the shared response held on Utils. It returns
     * null when no response is loaded or no id matches. A beneficiary with a null id throws a
     * NullPointerException.
     */
    private GetSaverClubMemberDetailsResponse.Beneficiary getSaversPassItem(String beneficiaryId) {
        if (Utils.getSaverClubMemberDetailsResponse != null) {
            List<GetSaverClubMemberDetailsResponse.Beneficiary> beneficiaries = Utils.getSaverClubMemberDetailsResponse.beneficiaries;
            for (int i = 0; i < beneficiaries.size(); i++) {
                if (beneficiaries.get(i).id.equals(beneficiaryId)) {
                    return beneficiaries.get(i);
                }
            }
        }
        return null;
    }

    /**
     * The saved-traveller lookup runs twice, once as the null check and once to pass the result. A
     * fresh empty selection list is used, so the list rollback in selTravellerDataFill2 has
     * nothing to remove.
     */
    private void updateSelPax(int travellerIndex, int position, String paxType, boolean shouldUpdate) {
        ArrayList<Integer> selectedList = new ArrayList<>();
        if (getTravelListItem(travellerIndex) != null) {
            selTravellerDataFill2(getTravelListItem(travellerIndex), true, paxType, selectedList, position, shouldUpdate);
        }
    }

    /**
     * This is the Saver Club counterpart of updateSelPax. The beneficiary is resolved by id before
     * filling the row at position.
     */
    private void updateSelPaxSavers(String beneficiaryId, int position, String paxType, boolean shouldUpdate) {
        ArrayList<Integer> selectedList = new ArrayList<>();
        if (getSaversPassItem(beneficiaryId) != null) {
            selTravellerDataFillSavers(getSaversPassItem(beneficiaryId), true, paxType, selectedList, position, shouldUpdate);
        }
    }

    /**
     * Fills passlist[passangerCount] from a saved traveller when isSelected is true, or blanks
     * every row holding that traveller when it is false. Nothing happens unless shouldUpdate is
     * set. Any failure, such as an index out of range or a null field, is logged and not thrown.
     */
    public void selTravellerDataFill2(SavePassengerModel.GetSavePassengersDatum getSavePassengersDatum, boolean isSelected, String paxType, ArrayList<Integer> selectedList, int passangerCount, boolean shouldUpdate) {
        if (shouldUpdate) {
            String childTitle = "";
            try {
                if (isSelected) {
                    int titleIndex = -1;
                    if (passangerCount != -1) {
                        String title = getSavePassengersDatum.title;
                        // Unaccompanied minors always get the child title
                        if (this.unaccompaniedminorcount > 0) {
                            // The switch keys on the title's String.hashCode and each case
                            // re-checks with equals, so a different title that shares the hash
                            // does not pick up the wrong index. A null title throws here, and the
                            // outer catch swallows it, leaving the row unchanged.
                            switch (title.hashCode()) {
                                case 2469:
                                    if (title.equals("MR")) {
                                        titleIndex = 2;
                                    }
                                    break;
                                case 2470:
                                    if (title.equals("MS")) {
                                        titleIndex = 3;
                                    }
                                    break;
                                case 76622:
                                    if (title.equals("MRS")) {
                                        titleIndex = 0;
                                    }
                                    break;
                                case 2366716:
                                    if (title.equals("MISS")) {
                                        titleIndex = 1;
                                    }
                                    break;
                                case 2376356:
                                    if (title.equals("MSTR")) {
                                        titleIndex = 4;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            switch (titleIndex) {
                                case 0:
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild1);
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild1);
                                    break;
                                case 1:
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild1);
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild1);
                                    break;
                                case 2:
                                    getString(R.string.titlechild1);
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild1);
                                    break;
                                case 3:
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild1);
                                    break;
                                case 4:
                                    getString(R.string.titlechild1);
                                    break;
                                default:
                                    break;
                            }
                            // Whatever index the title mapped to, a minor's row ends up with the
                            // titlechild1 string, so the earlier switch does not affect the value
                            // stored.
                            childTitle = getString(R.string.titlechild1);
                        }
                        // Adults and accompanied passengers keep their saved title, converted to
                        // the label used for this pax type.
                        if (this.unaccompaniedminorcount <= 0) {
                            this.passlist.get(passangerCount).setTitle(Utils.titleNameWithPaxType(getSavePassengersDatum.title, paxType, this));
                        } else {
                            this.passlist.get(passangerCount).setTitle(childTitle);
                        }
                        this.passlist.get(passangerCount).setFname(getSavePassengersDatum.firstName);
                        this.passlist.get(passangerCount).setLname(getSavePassengersDatum.lastName);
                        this.passlist.get(passangerCount).setNationality(this.databaseHelper.getCountryNameByCity(getSavePassengersDatum.nationality));
                        // The birth date arrives as an ISO timestamp. Only the part before "T" is
                        // kept, so "2015-03-09T00:00:00" is passed to setdate as "2015-03-09".
                        String date = Utils.setdate(getSavePassengersDatum.dateOfBirth.split("T")[0]);
                        this.passlist.get(passangerCount).setDateofbirth(date);
                    } else {
                        // A position of -1 means no free slot matched, so the entry just added by
                        // the caller is taken back. An empty selectedList would throw here. The
                        // caller builds a new empty list, so that path ends in the catch without
                        // showing the toast.
                        selectedList.remove(selectedList.size() - 1);
                        Toast.makeText(getApplicationContext(), getString(R.string.noPsngrMisMatchKey), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    for (int i = 0; i < this.passlist.size(); i++) {
                        String date2 = Utils.setdate(getSavePassengersDatum.dateOfBirth.split("T")[0]);

                        // A row is cleared only if every field matches the saved traveller,
                        // comparing case-insensitively. The type, title label, names, nationality
                        // display name and formatted birth date must all agree. Rows that were
                        // edited by hand after selection no longer match and are left as they are.
                        if (this.passlist.get(i).getPasstype().contains(getPsngrType(paxType)) && this.passlist.get(i).getTitle().equalsIgnoreCase(Utils.titleNameWithPaxType(getSavePassengersDatum.title, paxType, this)) && this.passlist.get(i).getFname().equalsIgnoreCase(getSavePassengersDatum.firstName) && this.passlist.get(i).getLname().equalsIgnoreCase(getSavePassengersDatum.lastName) && this.passlist.get(i).getNationality().equalsIgnoreCase(this.databaseHelper.getSpinnerCountryName(getSavePassengersDatum.nationality)) && this.passlist.get(i).getDateofbirth().equalsIgnoreCase(date2)) {
                            this.passlist.get(i).setTitle("");
                            this.passlist.get(i).setFname("");
                            this.passlist.get(i).setLname("");
                            this.passlist.get(i).setNationality("");
                            this.passlist.get(i).setDateofbirth("");
                        }
                    }
                }
                // Marks the last filled position in the adapter, then redraws only that row. On
                // the deselect path passangerCount may be -1 or not the row that was cleared.
                this.passangerAdapter.setLastSelect(passangerCount);
                this.passangerAdapter.notifyItemChanged(passangerCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does the same as selTravellerDataFill2 for a Saver Club beneficiary, and also stores the raw
     * nationality code as the country code. Unlike the saved-traveller path, it does not set the
     * adapter's last selection.
     */
    public void selTravellerDataFillSavers(GetSaverClubMemberDetailsResponse.Beneficiary beneficiary, boolean isSelected, String paxType, ArrayList<Integer> selectedList, int passangerCount, boolean shouldUpdate) {

        if (shouldUpdate) {
            String childTitle = "";
            try {
                if (isSelected) {
                    int titleIndex = -1;
                    if (passangerCount != -1) {
                        String title = beneficiary.name.title;

                        // Unaccompanied minors always get the child title
                        if (this.unaccompaniedminorcount > 0) {
                            switch (title.hashCode()) {
                                case 2469:
                                    if (title.equals("MR")) {
                                        titleIndex = 2;
                                    }
                                    break;
                                case 2470:
                                    if (title.equals("MS")) {
                                        titleIndex = 3;
                                    }
                                    break;
                                case 76622:
                                    if (title.equals("MRS")) {
                                        titleIndex = 0;
                                    }
                                    break;
                                case 2366716:
                                    if (title.equals("MISS")) {
                                        titleIndex = 1;
                                    }
                                    break;
                                case 2376356:
                                    if (title.equals("MSTR")) {
                                        titleIndex = 4;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            if (titleIndex == 0) {
                                getString(R.string.titlechild);
                                getString(R.string.titlechild);
                                getString(R.string.titlechild1);
                                getString(R.string.titlechild);
                                getString(R.string.titlechild1);
                            } else if (titleIndex == 1) {
                                getString(R.string.titlechild);
                                getString(R.string.titlechild1);
                                getString(R.string.titlechild);
                                getString(R.string.titlechild1);
                            } else if (titleIndex == 2) {
                                getString(R.string.titlechild1);
                                getString(R.string.titlechild);
                                getString(R.string.titlechild1);
                            } else if (titleIndex == 3) {
                                getString(R.string.titlechild);
                                getString(R.string.titlechild1);
                            } else if (titleIndex == 4) {
                                getString(R.string.titlechild1);
                            }
                            childTitle = getString(R.string.titlechild1);
                        }
                        if (this.unaccompaniedminorcount <= 0) {
                            this.passlist.get(passangerCount).setTitle(Utils.titleNameWithPaxType(beneficiary.name.title, paxType, this));
                        } else {
                            this.passlist.get(passangerCount).setTitle(childTitle);
                        }
                        this.passlist.get(passangerCount).setFname(beneficiary.name.firstName);
                        this.passlist.get(passangerCount).setLname(beneficiary.name.lastName);
                        this.passlist.get(passangerCount).setNationality(this.databaseHelper.getCountryNameByCity(beneficiary.nationality));
                        // The beneficiary birth date is also cut at "T" before formatting. A null
                        // dateOfBirth throws here and is caught below.
                        String date = Utils.setdate(beneficiary.dateOfBirth.split("T")[0]);
                        this.passlist.get(passangerCount).setDateofbirth(date);
                        // The display name is taken from the city lookup, and the original code is
                        // kept alongside it. That lets the row carry both the shown value and the
                        // value that was sent.
                        this.passlist.get(passangerCount).setCountryCode(beneficiary.nationality);
                    } else {
                        selectedList.remove(selectedList.size() - 1);
                        Toast.makeText(getApplicationContext(), getString(R.string.noPsngrMisMatchKey), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    for (int i = 0; i < this.passlist.size(); i++) {

                        String date2 = Utils.setdate(beneficiary.dateOfBirth.split("T")[0]);

                        // The nationality is compared through getSpinnerCountryName, while filling
                        // uses getCountryNameByCity. Clearing works only when both lookups give
                        // the same text for a code.
                        if (this.passlist.get(i).getPasstype().contains(getPsngrType(paxType)) && this.passlist.get(i).getTitle().equalsIgnoreCase(Utils.titleNameWithPaxType(beneficiary.name.title, paxType, this)) && this.passlist.get(i).getFname().equalsIgnoreCase(beneficiary.name.firstName) && this.passlist.get(i).getLname().equalsIgnoreCase(beneficiary.name.lastName) && this.passlist.get(i).getNationality().equalsIgnoreCase(this.databaseHelper.getSpinnerCountryName(beneficiary.nationality)) && this.passlist.get(i).getDateofbirth().equalsIgnoreCase(date2)) {
                            this.passlist.get(i).setTitle("");
                            this.passlist.get(i).setFname("");
                            this.passlist.get(i).setLname("");
                            this.passlist.get(i).setNationality("");
                            this.passlist.get(i).setDateofbirth("");
                        }
                    }
                }
                this.passangerAdapter.notifyItemChanged(passangerCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first beneficiary whose age classifies as adult, in list order, or null if there
     * is none or parsing fails.
     */
    private GetSaverClubMemberDetailsResponse.Beneficiary getPrimaryPassenger() {
        try {
            if (Utils.getSaverClubMemberDetailsResponse != null) {
                List<GetSaverClubMemberDetailsResponse.Beneficiary> beneficiaries = Utils.getSaverClubMemberDetailsResponse.beneficiaries;
                for (int i = 0; i < beneficiaries.size(); i++) {
                    GetSaverClubMemberDetailsResponse.Beneficiary beneficiary = beneficiaries.get(i);
                    int calculateAge = Utils.calculateAge(Utils.parseToGetDate(beneficiary.dateOfBirth, "yyyy-MM-dd"));
                    String paxType = Utils.paxType(calculateAge);
                    if (paxType.isEmpty()) {
                        // When Utils.paxType gives no type, an age of exactly 12 counts as adult
                        // and exactly 2 as child. Any other unclassified age stays empty here and
                        // is skipped.
                        if (calculateAge == 12) {
                            paxType = "ADT";
                        } else if (calculateAge == 2) {
                            paxType = "CHD";
                        }
                    }
                    if ("ADT".equalsIgnoreCase(paxType)) {
                        String upperCase = (Utils.titleNameWithPax(beneficiary.name.title, paxType) + " " + beneficiary.name.firstName + " " + beneficiary.name.lastName).toUpperCase();
                        return beneficiary;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Counts beneficiaries classed as infants. Unlike getPrimaryPassenger, an unclassified age
     * other than 12 or 2 is counted as an infant. If any date fails to parse, the count reached so
     * far is returned.
     */
    public int saversClubUsersInfantCount() {
        int i = 0;
        try {
            if (Utils.getSaverClubMemberDetailsResponse != null) {
                List<GetSaverClubMemberDetailsResponse.Beneficiary> beneficiaries = Utils.getSaverClubMemberDetailsResponse.beneficiaries;
                for (int index = 0; index < beneficiaries.size(); index++) {
                    int calculateAge = Utils.calculateAge(Utils.parseToGetDate(beneficiaries.get(index).dateOfBirth, "yyyy-MM-dd"));
                    String paxType = Utils.paxType(calculateAge);
                    if (paxType.isEmpty()) {
                        if (calculateAge == 12) {
                            paxType = "ADT";
                        } else if (calculateAge == 2) {
                            paxType = "CHD";
                        } else {
                            paxType = "INF";
                        }
                    }
                    if ("INF".equalsIgnoreCase(paxType)) {
                        i++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /* class comment of PassangerDetailsActivity.10.java:
     * Screen class; the only behaviour here is building and posting the CFAR offer request. The posted
     * body is filled only when the "spclFareCheck" intent extra is present.
     */


    // Builds the CFAR offer request from the booking and its passenger fare breakdown, then posts it.
    private void callCreateCFARApiCall() {
        try {
            String url = CONSTATNTS.CREATE_CGFAR_OFFER;
            JSONObject obj = new JSONObject();
            CFARRequestModel cfarRequestModel = new CFARRequestModel();

            // Passenger counts default to 0 when they are absent. A 0 count still sends that
            // type's individual price but adds nothing to the total.
            SharedPreferences prefs = getSharedPreferences("MYpref", MODE_PRIVATE);

            int adultCount = prefs.getInt("adultcount", 0);
            int childCount = prefs.getInt("childcount", 0);
            int infantCount = prefs.getInt("infantcount", 0);
            Map<String, Float> prices = new LinkedHashMap<>();
            MealsModel mealsModel = null;
            if (getIntent().getStringExtra("spclFareCheck") != null) {
                mealsModel = new Gson().fromJson(getIntent().getStringExtra("spclFareCheck"), MealsModel.class);
                int segmentflag = mealsModel.data.booking.journeys.size();
                float adultTotalCharges = 0.0f, childTotalCharges = 0.0f, infantTotalCharges = 0.0f;
                float infantTaxes1 = 0.0f, infantTaxes2 = 0.0f, infantTaxes3 = 0.0f, infantTaxes4 = 0.0f;
                float infantTaxes5 = 0.0f, infantTaxes6 = 0.0f, infantTaxes7 = 0.0f, infantTaxes8 = 0.0f;
                if (mealsModel != null) {
                    int inftcount1 = 0;
                    try {
                        if (mealsModel.data.booking.breakdown.passengerTotals.infant != null) {
                            for (int i = 0; i < mealsModel.data.booking.breakdown.passengerTotals.infant.charges.size(); i++) {
                                if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("INFT")) {
                                    inftcount1 += 1;
                                }
                            }
                            // INFT charges per journey; the first ones belong to the first journey
                            inftcount1 = inftcount1 / segmentflag;
                            int inft2 = 0;
                            for (int k = 0; k < mealsModel.data.booking.breakdown.passengerTotals.infant.charges.size(); k++) {
                                if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).code != null && mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("INFT")) {
                                    inft2 += 1;
                                    // Non-INFT charges are split by the running INFT count. A
                                    // charge seen before the (inftcount1 + 1)th INFT is assigned
                                    // to the first journey. This relies on the charges list being
                                    // ordered journey by journey.
                                    if (inft2 <= inftcount1) {
                                        infantTaxes1 = infantTaxes1 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                    } else {
                                        infantTaxes2 = infantTaxes2 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                    }
                                } else if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).type != null && !mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("K3") && !mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).type.equalsIgnoreCase("PromotionDiscount") && !mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).type.equalsIgnoreCase("7")) {
                                    if (inft2 <= inftcount1) {
                                        infantTaxes3 = infantTaxes3 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                    } else {
                                        infantTaxes4 = infantTaxes4 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                    }
                                } else if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).type != null && mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("K3")) {
                                    if (inft2 <= inftcount1) {
                                        infantTaxes5 = infantTaxes5 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                    } else {
                                        infantTaxes6 = infantTaxes6 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                    }
                                } else if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).type != null && mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("PromotionDiscount")) {
                                    if (!(Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty())) {
                                        if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (inft2 <= inftcount1) {
                                                infantTaxes7 = infantTaxes7 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                            } else {
                                                infantTaxes8 = infantTaxes8 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                            }
                                        }
                                    } else {
                                        if (inft2 <= inftcount1) {
                                            infantTaxes7 = infantTaxes7 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                        } else {
                                            infantTaxes8 = infantTaxes8 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // If journeys is null, this throws, the catch runs, and the infant price
                        // stays 0.
                        if (mealsModel.data.booking.journeys.size() > 1) {
                            float infantCombPromoRemInft = 0f;
                            // With more than one journey, both journey groups are combined before
                            // dividing. For example, buckets 1/3/5 = 10/20/5 with 7 = 3, and 2/4/6
                            // = 10/20/5 with 8 = 3, give 64. With inftcount1 = 2, that is 32 per
                            // infant.
                            float infantCombTotalRem = (infantTaxes1 + infantTaxes3 + infantTaxes5 - infantTaxes7) + (infantTaxes2 + infantTaxes4 + infantTaxes6 - infantTaxes8);
                            // A total of zero or below leaves the infant price at 0, so no infant
                            // entry is added to the prices map later. When inftcount1 is 0, float
                            // division gives Infinity or NaN; it does not throw.
                            if (infantCombTotalRem > 0f) {
                                infantCombPromoRemInft = infantCombTotalRem / inftcount1;
                            }
                            infantTotalCharges = infantCombPromoRemInft;
                        } else {
                            float infantCombPromoRemInft = 0f;
                            float infantCombTotalRem = infantTaxes1 + infantTaxes3 + infantTaxes5 - infantTaxes7;
                            if (infantCombTotalRem > 0f) {
                                infantCombPromoRemInft = infantCombTotalRem / inftcount1;
                            }
                            infantTotalCharges = infantCombPromoRemInft;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        infantTotalCharges = 0f;
                    }
                    try {
                        if (mealsModel.data.booking.journeys != null) {
                            for (Journeys journeys1 : mealsModel.data.booking.journeys) {
                                for (Journeys.segments segments1 : journeys1.segments) {
                                    for (Journeys.fares fares1 : segments1.fares) {
                                        for (Journeys.passengerFares passengerFares : fares1.passengerFares) {
                                            // A null passengerType throws here and ends the whole
                                            // summing loop through the catch below.
                                            if (passengerFares.passengerType.equalsIgnoreCase("ADT")) {
                                                if (passengerFares.serviceCharges.size() > 0) {
                                                    for (Journeys.serviceCharges serviceCharges2 : passengerFares.serviceCharges) {
                                                        // Only charges with a non-empty type and amount
                                                        // count towards the price. Types PromotionDiscount,
                                                        // Discount, "7" and "1" are excluded. Amounts are
                                                        // summed over every journey, segment and fare. A
                                                        // non-numeric amount throws, and the catch stops all
                                                        // further summing for every passenger type.
                                                        if (serviceCharges2.type != null && !serviceCharges2.type.isEmpty() && serviceCharges2.amount != null && !serviceCharges2.amount.isEmpty() && !serviceCharges2.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges2.type.equalsIgnoreCase("Discount") && !serviceCharges2.type.equalsIgnoreCase("7") && !serviceCharges2.type.equalsIgnoreCase("1")) {
                                                            adultTotalCharges += Float.valueOf(serviceCharges2.amount);
                                                        }
                                                    }
                                                }
                                            } else if (passengerFares.passengerType.equalsIgnoreCase("CHD")) {
                                                for (Journeys.serviceCharges serviceCharges : passengerFares.serviceCharges) {
                                                    if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && serviceCharges.amount != null && !serviceCharges.amount.isEmpty() && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges.type.equalsIgnoreCase("Discount") && !serviceCharges.type.equalsIgnoreCase("7") && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                        childTotalCharges += Float.valueOf(serviceCharges.amount);
                                                    }
                                                }
                                            } else if (passengerFares.passengerType.equalsIgnoreCase("OTS")) {
                                                // OTS charges are parsed but never added to any
                                                // total. They still throw on a non-numeric amount.
                                                for (Journeys.serviceCharges serviceCharges3 : passengerFares.serviceCharges) {
                                                    if (serviceCharges3.type != null && !serviceCharges3.type.isEmpty() && serviceCharges3.amount != null && !serviceCharges3.amount.isEmpty() && !serviceCharges3.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges3.type.equalsIgnoreCase("Discount") && !serviceCharges3.type.equalsIgnoreCase("7") && !serviceCharges3.type.equalsIgnoreCase("1")) {
                                                        float otstotal = Float.valueOf(serviceCharges3.amount);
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
                // Only types with a positive total become entries. LinkedHashMap keeps the order
                // adult, child, infant for the pricing list.
                if (adultTotalCharges > 0.0f) {
                    prices.put(getString(R.string.adult), adultTotalCharges);
                }
                if (childTotalCharges > 0.0f) {
                    prices.put(getString(R.string.child), childTotalCharges);
                }
                if (infantTotalCharges > 0.0f) {
                    prices.put(getString(R.string.infant), infantTotalCharges);
                }

                List<CFARRequestModel.PassengerPricing> passengerPricingListModel = new ArrayList<>();
                float selectedAncillaryTotalPrice = 0.0f;
                // The keys are localized labels, so they are matched back with the same string
                // resources. The total price is the per-type price times that type's stored count.
                // For example, 32.5 × 2 adults adds 65.
                for (Map.Entry<String, Float> price : prices.entrySet()) {
                    CFARRequestModel.PassengerPricing passengerPricing = cfarRequestModel.new PassengerPricing();
                    CFARRequestModel.PassengerCount passengerCount = cfarRequestModel.new PassengerCount();

                    // The Float is converted through its string form. For example, 32.5f becomes
                    // the double 32.5 rather than a widened binary value.
                    String price_text = price.getValue().toString();
                    String name = price.getKey().toString();
                    passengerPricing.individualPrice = Double.valueOf(price_text);
                    if (name.equalsIgnoreCase(getString(R.string.adult))) {
                        passengerCount.count = adultCount;
                        passengerCount.type = "adult";
                        selectedAncillaryTotalPrice = selectedAncillaryTotalPrice + (Float.valueOf(price_text) * adultCount);
                    } else if (name.equalsIgnoreCase(getString(R.string.child))) {
                        passengerCount.count = childCount;
                        passengerCount.type = "child";
                        selectedAncillaryTotalPrice = selectedAncillaryTotalPrice + (Float.valueOf(price_text) * childCount);
                    } else if (name.equalsIgnoreCase(getString(R.string.infant))) {
                        passengerCount.count = infantCount;
                        passengerCount.type = "LapInfant";
                        selectedAncillaryTotalPrice = selectedAncillaryTotalPrice + (Float.valueOf(price_text) * infantCount);
                    }

                    passengerPricing.passengerCount = passengerCount;
                    passengerPricingListModel.add(passengerPricing);
                }
                List<CFARRequestModel.Passenger> passengerListModel = new ArrayList<>();
                if (mealsModel.data.booking.passengers != null) {
                    for (Booking.Passenger passengers : mealsModel.data.booking.passengers) {
                        CFARRequestModel.Passenger passenger = cfarRequestModel.new Passenger();

                        // The entry is added even when the type code or key is missing, or when
                        // the type is neither ADT nor CHD. In those cases passengerReference or
                        // passengerType stays unset. A null value object throws, and the outer
                        // catch skips the post.
                        if (passengers.value.passengerTypeCode != null && !passengers.value.passengerTypeCode.isEmpty() && passengers.key != null && !passengers.key.isEmpty()) {
                            passenger.passengerReference = passengers.key;
                            if (passengers.value.passengerTypeCode.equalsIgnoreCase("ADT")) {
                                passenger.passengerType = "adult";
                            } else if (passengers.value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                                passenger.passengerType = "child";
                            }
                        }
                        passengerListModel.add(passenger);
                    }
                }

                List<CFARRequestModel.Slice> sliceListModels = new ArrayList<>();
                if (mealsModel.data.booking.journeys != null) {
                    for (Journeys journeys : mealsModel.data.booking.journeys) {
                        CFARRequestModel.Slice sliceListModel = cfarRequestModel.new Slice();

                        List<CFARRequestModel.Segment> segmentListModels = new ArrayList<>();
                        if (journeys.segments != null) {
                            for (Journeys.segments segments : journeys.segments) {
                                // CHECK FARE CLASS

                                String cabincategory = "";
                                try {
                                    // The fare class comes from the first fare only. An empty
                                    // fares list or a null productClass throws, which leaves
                                    // cabincategory as "". Any other code maps to "Premium
                                    // Economy".
                                    switch (segments.fares.get(0).productClass) {
                                        case "BU":
                                            cabincategory = "Business";
                                            break;
                                        case "EL":
                                            cabincategory = "Economy Light";
                                            break;
                                        case "EV":
                                            cabincategory = "Economy Value";
                                            break;
                                        case "EE":
                                            cabincategory = "Economy Extra";
                                            break;
                                        default:
                                            cabincategory = "Premium Economy";
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                CFARRequestModel.Segment segmentListModel = cfarRequestModel.new Segment();

                                // A segment without a departure is still added, but with all of
                                // its fields unset. A null designator or identifier throws, and
                                // the outer catch skips the post.
                                if (segments.designator.departure != null) {
                                    segmentListModel.originAirport = segments.designator.origin;
                                    segmentListModel.destinationAirport = segments.designator.destination;
                                    segmentListModel.departureDateTime = segments.designator.departure;
                                    segmentListModel.arrivalDateTime = segments.designator.arrival;
                                    segmentListModel.flightNumber = segments.identifier.identifier;
                                    segmentListModel.validatingCarrierCode = segments.identifier.carrierCode;
                                    segmentListModel.fareClass = cabincategory;
                                    segmentListModel.fareBrand = "extra";
                                }
                                segmentListModels.add(segmentListModel);
                            }
                        }
                        sliceListModel.segments = segmentListModels;
                        sliceListModel.fareBrand = "extra";

                        sliceListModels.add(sliceListModel);
                    }
                }

                List<CFARRequestModel.Itinerary> itineraryListModel = new ArrayList<>();
                CFARRequestModel.Itinerary itinerary = cfarRequestModel.new Itinerary();
                itinerary.passengerPricing = passengerPricingListModel;
                itinerary.passengers = passengerListModel;
                itinerary.slices = sliceListModels;
                // The total is sent as a string, for example "65.0", while the per-passenger
                // prices are sent as numbers.
                itinerary.totalPrice = String.valueOf(selectedAncillaryTotalPrice);
                itinerary.currency = Utils.currency;

                itineraryListModel.add(itinerary);


                CFARRequestModel.Session session = cfarRequestModel.new Session();
                session.airlineUserID = "";
                // A non-empty app language takes priority over the device locale. If both are
                // missing, language stays unset.
                if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                    session.language = Utils.languagelocale;
                } else if (Utils.devicelocale != null) {
                    session.language = Utils.devicelocale;
                }
                session.pointOfSale = CONSTATNTS.deviceLocation;

                CFARRequestModel.Cfar cfar = cfarRequestModel.new Cfar();
                cfar.itinerary = itineraryListModel;
                cfar.requestType = "ancillary";

                cfarRequestModel.session = session;
                cfarRequestModel.cfar = cfar;

                Gson gson = new Gson();
                String cfarRequestModelStrfy = gson.toJson(cfarRequestModel);
                // The model is serialised with Gson and re-parsed so the API client receives a
                // JSONObject. Gson omits null fields by default, so unset fields do not appear in
                // the body.
                obj = new JSONObject(cfarRequestModelStrfy);
            }
            // This call runs even when no "spclFareCheck" extra exists. In that case it posts the
            // empty JSONObject created at the top of the method. Any exception thrown while
            // building the request skips the post entirely.
            APIRequestResponse.Instance().getJsonArrayResponse(url, obj, "Post", this, this.listener, "PassengerDetailsActivity", "CFAR_Api");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds the CFAR fee request from the booking passed in the "spclFareCheck" extra and the
     * stored HTS offer, and posts it only when a quote amount was found. Otherwise it falls
     * through to getIp().
     */
    private void callCFARFeeToBooking() {
        String cfarUrl;
        String quoteAmount = "";
        String spclFareCheck = getIntent().getStringExtra("spclFareCheck");

        MealsModel mealsModel = new MealsModel();
        SharedPreferences prefs = getSharedPreferences("MYpref", MODE_PRIVATE);
        // Passenger counts come from "MYpref" and default to 0. A type with count 0 gets no entry
        // in passenger_pricing.
        int adultcount = prefs.getInt("adultcount", 0);
        int childcount = prefs.getInt("childcount", 0);
        int infantcount = prefs.getInt("infantcount", 0);

        if (spclFareCheck != null) {
            Gson gson = new Gson();
            mealsModel = gson.fromJson(spclFareCheck, MealsModel.class);
        }

        cfarUrl = CONSTATNTS.CGFAR_FEETO_BOOKING;

        String offerId = "";
        float infant_Price = 0.00f;
        float infMainTax = 0.00f, infMainSec = 0.00f, infMainPromo = 0.00f, infSalesTax = 0.00f;

        JSONObject jO;
        List<Journeys> journeysList = mealsModel.data.booking.journeys;
        List<Booking.Passenger> passengerList = mealsModel.data.booking.passengers;
        int journeysSize = mealsModel.data.booking.journeys.size();


        float infMainTaxRest = 0.00f, infMainSecRest = 0.00f, infMainPromoRest = 0.00f, infSalesTaxRest = 0.00f;
        int infLap = 0;
        // The whole infant breakdown pass is guarded. Any exception here leaves the infant totals
        // at whatever they had reached, possibly 0.
        try {
            if (mealsModel.data.booking.breakdown.passengerTotals.infant != null) {
                for (int cunt = 0; cunt < mealsModel.data.booking.breakdown.passengerTotals.infant.charges.size(); cunt++) { //infLap
                    if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).code.equalsIgnoreCase("INFT")) {
                        infLap = infLap + 1;
                    }
                }

                // Integer division gives INFT charges per journey. For example, 4 INFT charges
                // over 2 journeys gives infLap 2. A journeysSize of 0 throws ArithmeticException,
                // which the surrounding catch absorbs.
                infLap = infLap / journeysSize;

                // The charges are read in order. infCunt counts the INFT charges seen so far, and
                // every later non-INFT charge is filed by that running count. Reordering the
                // charges list changes which bucket a charge lands in.
                for (int cunt = 0, infCunt = 0; cunt < mealsModel.data.booking.breakdown.passengerTotals.infant.charges.size(); cunt++) {

                    if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).code != null && mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).code.equalsIgnoreCase("INFT")) {
                        infCunt = infCunt + 1;

                        // The first infLap INFT charges go to the main totals and the remainder go
                        // to the "Rest" totals. With infLap 2, the 1st and 2nd INFT charges are
                        // main, and the 3rd and 4th are Rest.
                        if (infCunt <= infLap) {

                            infMainTax = infMainTax + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                        } else {

                            infMainTaxRest = infMainTaxRest + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                        }

                    } else if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).type != null && !(mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).code.equalsIgnoreCase("K3")) && !(mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).type.equalsIgnoreCase("PromotionDiscount")) && !(mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).type.equalsIgnoreCase("7"))) {

                        if (infCunt <= infLap) {

                            infMainSec = infMainSec + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                        } else {

                            infMainSecRest = infMainSecRest + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                        }
                    } else if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).type != null && (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).code.equalsIgnoreCase("K3"))) {

                        if (infCunt <= infLap) {

                            infSalesTax = infSalesTax + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                        } else {

                            infSalesTaxRest = infSalesTaxRest + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                        }

                    } else if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).type != null && (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).code.equalsIgnoreCase("PromotionDiscount"))) {

                        // Promotion amounts are collected only when the token role code is not
                        // WWWC. For WWWC they are never subtracted.
                        if (Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                            if (infCunt <= infLap) {

                                infMainPromo = infMainPromo + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                            } else {

                                infMainPromoRest = infMainPromoRest + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            float infMainTaxSubValue = 0.0f;
            // With more than one journey, the Rest totals are added so every journey's infant
            // charges count. For example, main 30 plus rest 30 with infLap 2 gives 30 per infant.
            // A single journey uses the main totals only.
            if (mealsModel.data.booking.journeys.size() > 1) {
                infMainTaxSubValue = (infMainTax + infMainSec + infSalesTax - infMainPromo + (infMainTaxRest + infMainSecRest + infSalesTaxRest - infMainPromoRest));

                // infant_Price stays 0 unless the net infant charge is positive. A net zero or
                // negative amount never produces a negative price.
                if (infMainTaxSubValue > 0) {
                    infant_Price = infMainTaxSubValue / infLap;
                }
            } else {
                infMainTaxSubValue = (infMainTax + infMainSec + infSalesTax - infMainPromo);

                if (infMainTaxSubValue > 0) {
                    infant_Price = infMainTaxSubValue / infLap;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        float adultTotalPrice = 0.00f, childTotalPrice = 0.00f;
        if (journeysList != null) {
            try {
                for (int journeyIndex = 0; journeyIndex < journeysList.size(); journeyIndex++) {
                    Journeys journeys = journeysList.get(journeyIndex);
                    for (Journeys.segments segment : journeys.segments) {
                        for (Journeys.fares fare : segment.fares) {
                            for (Journeys.passengerFares pessengerFare : fare.passengerFares) {
                                if (pessengerFare.passengerType.equalsIgnoreCase("ADT")) {
                                    for (Journeys.serviceCharges adult_tax : pessengerFare.serviceCharges) {

                                        // Adult price is the per-passenger sum of service charges,
                                        // excluding discount types and types "7" and "1". Amounts
                                        // are strings, so Float.valueOf throws on a non-numeric
                                        // value and ends the whole loop through the catch.
                                        if (adult_tax.type != null && !adult_tax.type.isEmpty() && adult_tax.amount != null && !adult_tax.amount.isEmpty() && !adult_tax.type.equalsIgnoreCase("PromotionDiscount") && !adult_tax.type.equalsIgnoreCase("Discount") && !adult_tax.type.equalsIgnoreCase("7") && !adult_tax.type.equalsIgnoreCase("1")) {
                                            adultTotalPrice += Float.valueOf(adult_tax.amount);
                                        }
                                    }
                                } else if (pessengerFare.passengerType.equalsIgnoreCase("CHD")) {
                                    for (Journeys.serviceCharges child_tax : pessengerFare.serviceCharges) {
                                        if (child_tax.type != null && !child_tax.type.isEmpty() && child_tax.amount != null && !child_tax.amount.isEmpty() && !child_tax.type.equalsIgnoreCase("PromotionDiscount") && !child_tax.type.equalsIgnoreCase("Discount")
                                                && !child_tax.type.equalsIgnoreCase("7") && !child_tax.type.equalsIgnoreCase("1")) {
                                            childTotalPrice += Float.valueOf(child_tax.amount);
                                        }
                                    }

                                } else if (pessengerFare.passengerType.equalsIgnoreCase("OTS")) {
                                    float ots = 0.0f;

                                    for (Journeys.serviceCharges infants : pessengerFare.serviceCharges) {
                                        if (infants.type != null && !infants.type.isEmpty() && infants.amount != null && !infants.amount.isEmpty() && !infants.type.equalsIgnoreCase("PromotionDiscount") && !infants.type.equalsIgnoreCase("Discount") && !infants.type.equalsIgnoreCase("7") && !infants.type.equalsIgnoreCase("1")) {
                                            ots += Float.valueOf(infants.amount);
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

        jO = new JSONObject();
        try {

            try {
                // The HTS offer must sit at data.offer with offerId and premium. If any key is
                // missing, offerId and quoteAmount stay empty and no request is sent.
                if (htsOptionSelectedStoredData != null && !htsOptionSelectedStoredData.isEmpty()) {

                    JSONObject o = new JSONObject(htsOptionSelectedStoredData);
                    o = o.getJSONObject("data");
                    o = o.getJSONObject("offer");
                    offerId = o.getString("offerId");
                    quoteAmount = o.getString("premium");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String leg = "";
            try {
                // The legs value is the flightReference of the first leg of the first segment of
                // the first journey. It stays empty if any level is missing.
                if (journeysList != null && journeysList.size() > 0 && journeysList.get(0).segments != null && journeysList.get(0).segments.size() > 0
                        && journeysList.get(0).segments.get(0).legsArray != null && journeysList.get(0).segments.get(0).legsArray.size() > 0 && journeysList.get(0).segments.get(0).legsArray.get(0).flightReference != null && !journeysList.get(0).segments.get(0).legsArray.get(0).flightReference.isEmpty()) {
                    leg = journeysList.get(0).segments.get(0).legsArray.get(0).flightReference;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject additionFee_Request = new JSONObject();
            additionFee_Request.put("quoteAmount", quoteAmount);
            additionFee_Request.put("currency", Utils.currency);
            // This reads the first passenger and the first journey directly. An empty list throws
            // here, the outer catch skips the rest of the body, and jO may go out partly filled.
            additionFee_Request.put("passengerKey", passengerList.get(0).value.passengerKey);
            additionFee_Request.put("origin", journeysList.get(0).designator.origin);
            additionFee_Request.put("legs", leg);
            additionFee_Request.put("offerId", offerId);

            JSONArray addons = new JSONArray();
            JSONObject metaData = new JSONObject();
            JSONArray passengers = new JSONArray();
            JSONArray offer_ids = new JSONArray();
            offer_ids.put(offerId);

            JSONObject individualPrice = new JSONObject();
            JSONObject passengersCount = new JSONObject();
            JSONArray passPricingArray = new JSONArray();
            float totalPrice = 0.0f;
            if (adultcount > 0) {
                individualPrice = new JSONObject();
                passengersCount = new JSONObject();

                // The formatted price may contain thousands separators, and the commas are
                // stripped so the value stays numeric. For example, "1,234.50" becomes "1234.50".
                String total_price = Utils.showPrice(String.valueOf(adultTotalPrice));
                if (total_price.contains(",")) {
                    individualPrice.put("individual_price", total_price.replace(",", ""));
                } else {
                    individualPrice.put("individual_price", total_price);
                }

                passengersCount.put("count", adultcount);
                passengersCount.put("type", "adult");
                individualPrice.put("passenger_count", passengersCount);
                passPricingArray.put(individualPrice);

                // individual_price is per passenger, while total_price multiplies by the count.
                // For example, 2 adults at 40 add 80.
                totalPrice = totalPrice + adultTotalPrice * adultcount;
            }

            if (childcount > 0) {
                individualPrice = new JSONObject();
                passengersCount = new JSONObject();
                String total_price = Utils.showPrice(String.valueOf(childTotalPrice));

                if (total_price.contains(",")) {
                    individualPrice.put("individual_price", total_price.replace(",", ""));
                } else {
                    individualPrice.put("individual_price", total_price);
                }
                passengersCount.put("count", childcount);
                passengersCount.put("type", "child");
                individualPrice.put("passenger_count", passengersCount);
                passPricingArray.put(individualPrice);

                totalPrice = totalPrice + childTotalPrice * childcount;
            }

            if (infantcount > 0) {
                individualPrice = new JSONObject();
                passengersCount = new JSONObject();
                String total_price = Utils.showPrice(String.valueOf(infant_Price));

                if (total_price.contains(",")) {
                    individualPrice.put("individual_price", total_price.replace(",", ""));
                } else {
                    individualPrice.put("individual_price", total_price);
                }
                passengersCount.put("count", infantcount);
                // Infants are sent with type "LapInfant", matching passenger_type for INF
                // passengers below.
                passengersCount.put("type", "LapInfant");
                individualPrice.put("passenger_count", passengersCount);
                passPricingArray.put(individualPrice);

                totalPrice = totalPrice + infantcount * infant_Price;
            }


            JSONObject data = new JSONObject();
            JSONArray allPassengers = new JSONArray();

            if (passengerList != null) {

                for (int pLis = 0; pLis < passengerList.size(); pLis++) {
                    JSONObject passengersL = new JSONObject();

                    // Only ADT, CHD and INF passengers are listed, and any other type code is left
                    // out of passengers.
                    if (passengerList.get(pLis).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("ADT")) {

                        passengersL.put("passenger_reference", passengerList.get(pLis).value.passengerKey);
                        passengersL.put("passenger_type", "adult");
                        allPassengers.put(passengersL);

                    } else if (passengerList.get(pLis).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("CHD")) {

                        passengersL.put("passenger_reference", passengerList.get(pLis).value.passengerKey);
                        passengersL.put("passenger_type", "child");
                        allPassengers.put(passengersL);

                    } else if (passengerList.get(pLis).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("INF")) {

                        passengersL.put("passenger_reference", passengerList.get(pLis).value.passengerKey);
                        passengersL.put("passenger_type", "LapInfant");
                        allPassengers.put(passengersL);
                    }
                }
            }

            JSONObject offers = new JSONObject();
            JSONArray offersArray = new JSONArray();
            JSONArray segmentsArray = new JSONArray();

            try {
                if (journeysList != null) {

                    for (int listSize = 0; listSize < journeysList.size(); listSize++) {

                        for (int segmentSize = 0; segmentSize < journeysList.get(listSize).segments.size(); segmentSize++) {
                            JSONObject offerSegment = new JSONObject();

                            // The product class is read, but every segment is sent with the same fare class
                            switch (journeysList.get(listSize).segments.get(segmentSize).fares.get(0).productClass) {
                                case "BU":
                                case "EE":
                                case "EV":
                                case "EL":
                                default:
                                    break;
                            }

                            offerSegment.put("origin_airport", journeysList.get(listSize).segments.get(segmentSize).designator.origin);
                            offerSegment.put("destination_airport", journeysList.get(listSize).segments.get(segmentSize).designator.destination);
                            offerSegment.put("departure_date_time", journeysList.get(listSize).segments.get(segmentSize).designator.departure);
                            offerSegment.put("arrival_date_time", journeysList.get(listSize).segments.get(segmentSize).designator.arrival);
                            offerSegment.put("flight_number", journeysList.get(listSize).segments.get(segmentSize).identifier.identifier);
                            offerSegment.put("validating_carrier_code", journeysList.get(listSize).segments.get(segmentSize).identifier.carrierCode);
                            // Every segment carries the same fare_class and fareBrand values,
                            // whatever its product class.
                            offerSegment.put("fare_class", "Premium Economy");
                            offerSegment.put("fareBrand", "extra");
                            segmentsArray.put(offerSegment);
                        }
                    }
                }
                offers.put("segments", segmentsArray);
                offers.put("fareBrand", "extra");
                offersArray.put(offers);
                metaData.put("ancillaries", addons);
                metaData.put("currency", Utils.currency);
                metaData.put("passenger_pricing", passPricingArray);
                metaData.put("passengers", allPassengers);
                metaData.put("slices", offersArray);
                // The comma check uses the formatted string, but the value stored is the
                // unformatted float string.
                String total_price = Utils.showPrice(String.valueOf(totalPrice));

                if (total_price.contains(",")) {
                    metaData.put("total_price", String.valueOf(totalPrice).replace(",", ""));
                } else {
                    metaData.put("total_price", String.valueOf(totalPrice));
                }


                // passengers is filled but never placed into the request. Only metaData reaches
                // the body, under "itinerary".
                passengers.put(metaData);

                data.put("offer_ids", offer_ids);
                data.put("itinerary", metaData);

                jO.put("addHTSFeeRequest", additionFee_Request);
                jO.put("cfarContract", data);

            } catch (Exception e1) {
                e1.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The POST goes out only when a premium was read from the HTS offer. The listener receives
        // the result tagged "CFAR_FeeToBooking_Api".
        if (quoteAmount != null && !quoteAmount.isEmpty()) {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(cfarUrl, jO, "Post", PassangerDetailsActivity.this, listener, "PassengerDetailsActivity", "CFAR_FeeToBooking_Api");
        } else {
            getIp();
        }
    }


    private void callDeleteCfarFee() {
        String cfarUrl;
        cfarUrl = CONSTATNTS.CALL_DELETE_CFAR;

        try {
            // The Delete call sends no body, and the listener receives the result tagged
            // "deleteCfar".
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(cfarUrl, null, "Delete", PassangerDetailsActivity.this, listener, "PassengerDetailsActivity", "deleteCfar");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Builds and posts the DGFAR fee-to-booking request. Journeys and passengers come from
     * bookingData, the infant price comes from the "spclFareCheck" breakdown, and the per-type
     * head counts come from the "MYpref" preferences.
     */
    private void callDGFARFeeToBooking() {

        String url = CONSTATNTS.DGFAR_FEETO_BOOKING;

        List<Journeys> journeys = bookingData.data.booking.journeys;
        List<Booking.Passenger> passengerList = bookingData.data.booking.passengers;
        float adultFare = 0f, childFare = 0f, infantFare;
        String ssrData = getIntent().getStringExtra("spclFareCheck");
        MealsModel meals = new MealsModel();
        SharedPreferences sharedPreferences = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
        // Missing counts read as 0, and a type with count 0 gets no passenger_pricing entry and
        // adds nothing to total_price.
        int adultCount = sharedPreferences.getInt("adultcount", 0);

        int childCount = sharedPreferences.getInt("childcount", 0);

        int infantCount = sharedPreferences.getInt("infantcount", 0);
        // The infant fare is taken only from this intent extra's breakdown, not from bookingData.
        if (ssrData != null) {
            Gson gson = new Gson();
            meals = gson.fromJson(ssrData, MealsModel.class);
        }

        int totalInfantCharges = 0;
        float totalInfantAmount = 0f, totalOtherCharges = 0f, totalK3Charges = 0f, totalPromoCharges = 0f;
        float totalOtherChargesExcess = 0f, totalK3ChargesExcess = 0f, totalPromoChargesExcess = 0f;
        float totalInfantAmountExcess = 0;
        int journeySize = meals.data.booking.journeys.size();

        try {
            // With no infant totals in the breakdown, every infant accumulator stays 0, so
            // infantFare ends up 0.
            if (meals.data.booking.breakdown.passengerTotals.infant != null) {
                for (int i = 0; i < meals.data.booking.breakdown.passengerTotals.infant.charges.size(); i++) {
                    if (meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("INFT")) {
                        totalInfantCharges += 1;
                    }
                }
                // Integer division turns the INFT count into INFT charges per journey. For
                // example, 4 INFT charges over 2 journeys gives 2, and 3 over 2 also gives 1.
                totalInfantCharges = totalInfantCharges / journeySize;
                int inftChargesSeen = 0;
                for (int i = 0; i < meals.data.booking.breakdown.passengerTotals.infant.charges.size(); i++) {
                    if (meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).code != null && meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("INFT")) {
                        inftChargesSeen++;
                        // The first totalInfantCharges INFT charges fill the main bucket and later
                        // ones go to the excess bucket. A non-INFT charge follows the bucket
                        // chosen by the INFT count seen so far, so the order of the charges list
                        // decides the split. With 2 per journey, charges INFT,TAX,INFT,INFT,TAX
                        // put the first TAX in main and the last TAX in excess.
                        if (inftChargesSeen <= totalInfantCharges) {
                            totalInfantAmount += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                        } else {
                            totalInfantAmountExcess += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                        }
                    } else if (meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).type != null && !meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("K3") && !meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).type.equalsIgnoreCase("PromotionDiscount") && !meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).type.equalsIgnoreCase("7")) {
                        if (inftChargesSeen <= totalInfantCharges) {

                            totalOtherCharges += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                        } else {

                            totalOtherChargesExcess += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                        }
                    } else if (meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).type != null && meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("K3")) {
                        if (inftChargesSeen <= totalInfantCharges) {

                            totalK3Charges += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                        } else {

                            totalK3ChargesExcess += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                        }
                    } else if (meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).type != null && meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("PromotionDiscount")) {
                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {

                        } else {
                            if (inftChargesSeen <= totalInfantCharges) {

                                totalPromoCharges += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            } else {

                                totalPromoChargesExcess += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (meals.data.booking.journeys.size() > 1) {
                // With more than one journey, both buckets are netted (base + other + K3 − promo),
                // added together, and split by the per-journey INFT count. For example, main 60
                // plus excess 60 over 2 per journey gives an infantFare of 60.
                totalInfantAmount = totalInfantAmount + totalOtherCharges + totalK3Charges - totalPromoCharges;
                totalInfantAmountExcess = totalInfantAmountExcess + totalOtherChargesExcess + totalK3ChargesExcess - totalPromoChargesExcess;
                float infantFareCal = totalInfantAmount + totalInfantAmountExcess;
                if (infantFareCal > 0) {
                    infantFare = infantFareCal / totalInfantCharges;
                } else {
                    infantFare = 0;
                }
            } else {
                // With a single journey only the main bucket counts. Any excess amounts are
                // ignored here.
                totalInfantAmount = totalInfantAmount + totalOtherCharges + totalK3Charges - totalPromoCharges;
                if (totalInfantAmount > 0) {
                    infantFare = totalInfantAmount / totalInfantCharges;
                } else {
                    infantFare = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while deriving the infant price falls back to a fare of 0, so the
            // request is still built.
            infantFare = 0;
        }

        if (journeys != null) {
            try {
                for (int i = 0; i < journeys.size(); i++) {
                    // adultFare and childFare are summed over every journey, segment and fare.
                    // With two journeys at 40 each, adultFare is 80.
                    for (Journeys.segments segement : journeys.get(i).segments) {
                        for (Journeys.fares fares : segement.fares) {
                            for (Journeys.passengerFares passangerfare : fares.passengerFares) {
                                if (passangerfare.passengerType.equalsIgnoreCase("ADT")) {
                                    if (passangerfare.serviceCharges.size() > 0) {
                                        for (Journeys.serviceCharges serviceCharges : passangerfare.serviceCharges) {
                                            // Only charges with a non-empty type and amount count,
                                            // and discount types plus types "7" and "1" are
                                            // excluded. Amounts are strings parsed with
                                            // Float.valueOf, so a non-numeric amount stops the
                                            // whole loop through the catch. Fares summed before
                                            // that point keep their partial values.
                                            if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && serviceCharges.amount != null && !serviceCharges.amount.isEmpty() && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges.type.equalsIgnoreCase("Discount") && !serviceCharges.type.equalsIgnoreCase("7") && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                adultFare = adultFare + Float.valueOf(serviceCharges.amount);
                                            }
                                        }
                                    }
                                } else if (passangerfare.passengerType.equalsIgnoreCase("CHD")) {
                                    for (Journeys.serviceCharges serviceCharges : passangerfare.serviceCharges) {
                                        if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && serviceCharges.amount != null && !serviceCharges.amount.isEmpty() && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges.type.equalsIgnoreCase("Discount") && !serviceCharges.type.equalsIgnoreCase("7") && !serviceCharges.type.equalsIgnoreCase("1")) {
                                            childFare = childFare + Float.valueOf(serviceCharges.amount);
                                        }
                                    }
                                } else if (passangerfare.passengerType.equalsIgnoreCase("OTS")) {
                                    for (Journeys.serviceCharges serviceCharges : passangerfare.serviceCharges) {
                                        if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && serviceCharges.amount != null && !serviceCharges.amount.isEmpty() && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges.type.equalsIgnoreCase("Discount") && !serviceCharges.type.equalsIgnoreCase("7") && !serviceCharges.type.equalsIgnoreCase("1")) {
                                            float other = Float.valueOf(serviceCharges.amount);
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

        JSONObject reqObj = new JSONObject();
        try {

            String adsCode = "", price = "";
            // The offer id and premium are used only when an HTS option has been stored. Otherwise
            // quoteAmount and offerId are sent as empty strings.
            if (htsOptionSelectedStoredData != null && !htsOptionSelectedStoredData.isEmpty()) {
                try {
                    // Only the first DGFAR response entry is used. If the list is empty, the catch
                    // leaves both values empty.
                    adsCode = Utils.dgfarResponseModel.get(0).id;
                    price = Utils.dgfarResponseModel.get(0).premium;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // legs carries only the flight reference of the first leg of the first segment of the
            // first journey, or an empty string when any level is absent.
            String legsRef = "";
            try {
                if (journeys != null && journeys.size() > 0) {
                    if (journeys.get(0).segments != null && journeys.get(0).segments.size() > 0) {
                        if (journeys.get(0).segments.get(0).legsArray != null && journeys.get(0).segments.get(0).legsArray.size() > 0) {
                            if (journeys.get(0).segments.get(0).legsArray.get(0).flightReference != null && !journeys.get(0).segments.get(0).legsArray.get(0).flightReference.isEmpty()) {
                                legsRef = journeys.get(0).segments.get(0).legsArray.get(0).flightReference;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject addHTSFeeRequest = new JSONObject();
            addHTSFeeRequest.put("quoteAmount", price);
            addHTSFeeRequest.put("currency", Utils.currency);
            // passengerKey and origin are taken from the first passenger and the first journey
            // only.
            addHTSFeeRequest.put("passengerKey", passengerList.get(0).value.passengerKey);
            addHTSFeeRequest.put("origin", journeys.get(0).designator.origin);
            addHTSFeeRequest.put("legs", legsRef);
            addHTSFeeRequest.put("offerId", adsCode);


            JSONObject dfarObj = new JSONObject();
            JSONObject offer_Id = new JSONObject();
            JSONArray ancillaryArray = new JSONArray();
            JSONArray offer_IdArray = new JSONArray();
            offer_IdArray.put(adsCode);

            JSONObject excess_check_in_baggage = new JSONObject();
            JSONObject passenger_count = new JSONObject();
            JSONArray passenger_pricing = new JSONArray();

            float passengerAmt = 0f;

            if (adultCount > 0) {
                JSONObject adult_passenger_pricing = new JSONObject();
                JSONObject passengerCountAdt = new JSONObject();
                String passengerAmountAdtR = Utils.showPrice(String.valueOf(adultFare));
                // showPrice output may contain grouping commas. These are stripped so
                // individual_price is a plain number string, for example "1,250.000" becomes
                // "1250.000".
                if (passengerAmountAdtR.contains(",")) {
                    adult_passenger_pricing.put("individual_price", passengerAmountAdtR.replace(",", ""));
                } else {
                    adult_passenger_pricing.put("individual_price", passengerAmountAdtR);
                }
                passengerCountAdt.put("count", adultCount);
                passengerCountAdt.put("type", "adult");
                adult_passenger_pricing.put("passenger_count", passengerCountAdt);
                passenger_pricing.put(adult_passenger_pricing);
                // The running total is fare × head count per type. For example, adultFare 50 with
                // 2 adults adds 100, and childFare 30 with 1 child adds 30, giving 130.
                passengerAmt = passengerAmt + (adultFare * adultCount);
            }
            if (childCount > 0) {
                JSONObject child_passenger_pricing = new JSONObject();
                JSONObject passengerCountChild = new JSONObject();
                String passAmtChidR = Utils.showPrice(String.valueOf(childFare));
                if (passAmtChidR.contains(",")) {
                    child_passenger_pricing.put("individual_price", passAmtChidR.replace(",", ""));
                } else {
                    child_passenger_pricing.put("individual_price", passAmtChidR);
                }
                passengerCountChild.put("count", childCount);
                passengerCountChild.put("type", "child");
                child_passenger_pricing.put("passenger_count", passengerCountChild);
                passenger_pricing.put(child_passenger_pricing);
                passengerAmt = passengerAmt + (childFare * childCount);
            }
            if (infantCount > 0) {
                JSONObject infant_passenger_pricing = new JSONObject();
                JSONObject passengerCountInfant = new JSONObject();
                String passAmtInfantR = Utils.showPrice(String.valueOf(infantFare));
                if (passAmtInfantR.contains(",")) {
                    infant_passenger_pricing.put("individual_price", passAmtInfantR.replace(",", ""));
                } else {
                    infant_passenger_pricing.put("individual_price", passAmtInfantR);
                }
                passengerCountInfant.put("count", infantCount);
                // Infants are labelled LapInfant both here and in the passengers list, so the two
                // stay consistent.
                passengerCountInfant.put("type", "LapInfant");
                infant_passenger_pricing.put("passenger_count", passengerCountInfant);
                passenger_pricing.put(infant_passenger_pricing);
                passengerAmt = passengerAmt + (infantFare * infantCount);
            }


            JSONObject passengersObj = new JSONObject();
            JSONArray passengersArray = new JSONArray();

            if (passengerList != null) {
                for (int i = 0; i < passengerList.size(); i++) {
                    JSONObject passenger = new JSONObject();
                    // Passengers whose type code is not ADT, CHD or INF are left out of the
                    // passengers array.
                    if (passengerList.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("ADT")) {
                        passenger.put("passenger_reference", passengerList.get(i).value.passengerKey);
                        passenger.put("passenger_type", "adult");
                        passengersArray.put(passenger);
                    } else if (passengerList.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("CHD")) {
                        passenger.put("passenger_reference", passengerList.get(i).value.passengerKey);
                        passenger.put("passenger_type", "child");
                        passengersArray.put(passenger);
                    } else if (passengerList.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("INF")) {
                        passenger.put("passenger_reference", passengerList.get(i).value.passengerKey);
                        passenger.put("passenger_type", "LapInfant");
                        passengersArray.put(passenger);
                    }
                }
            }

            JSONObject slicesObj = new JSONObject();
            JSONArray slicesArray = new JSONArray();
            JSONObject segmentsObj = new JSONObject();
            JSONArray segmentsArray = new JSONArray();

            if (journeys != null) {
                for (int i = 0; i < journeys.size(); i++) {
                    // One segment entry is added per segment across all journeys, and all of them
                    // go into a single slice.
                    for (int j = 0; j < journeys.get(i).segments.size(); j++) {
                        JSONObject segment = new JSONObject();
                        String cabinName;
                        // The switch reads the productClass of the first fare of each segment
                        // only.
                        switch (journeys.get(i).segments.get(j).fares.get(0).productClass) {
                            case "EL":
                                cabinName = "economy_class";
                                break;
                            case "EV":
                                cabinName = "economy_class";
                                break;
                            case "EE":
                                cabinName = "business_class";
                                break;
                            case "BU":
                                cabinName = "first_class";
                                break;
                        }
                        segment.put("origin_airport", journeys.get(i).segments.get(j).designator.origin);
                        segment.put("destination_airport", journeys.get(i).segments.get(j).designator.destination);
                        segment.put("departure_date_time", journeys.get(i).segments.get(j).designator.departure);
                        segment.put("arrival_date_time", journeys.get(i).segments.get(j).designator.arrival);
                        segment.put("flight_number", journeys.get(i).segments.get(j).identifier.identifier);
                        segment.put("validating_carrier_code", journeys.get(i).segments.get(j).identifier.carrierCode);
                        // fare_class and fareBrand are fixed values, whatever the segment's
                        // product class.
                        segment.put("fare_class", "Premium Economy");
                        segment.put("fareBrand", "extra");
                        segmentsArray.put(segment);
                    }
                }
            }

            slicesObj.put("segments", segmentsArray);
            slicesObj.put("fareBrand", "extra");
            slicesArray.put(slicesObj);

            JSONObject itineraryObj = new JSONObject();
            JSONArray itineraryArray = new JSONArray();

            itineraryObj.put("ancillaries", ancillaryArray);


            itineraryObj.put("currency", Utils.currency);
            itineraryObj.put("passenger_pricing", passenger_pricing);
            itineraryObj.put("passengers", passengersArray);
            itineraryObj.put("slices", slicesArray);
            String passengerAmount1 = Utils.showPrice(String.valueOf(passengerAmt));
            if (passengerAmount1.contains(",")) {
                // total_price is built from the raw float text, not from showPrice output. The
                // showPrice result only decides which branch runs, and both branches send the same
                // string.
                itineraryObj.put("total_price", String.valueOf(passengerAmt).replace(",", ""));
            } else {
                itineraryObj.put("total_price", String.valueOf(passengerAmt));
            }
            itineraryArray.put(itineraryObj);

            dfarObj.put("offer_ids", offer_IdArray);
            // The single itinerary object is sent; itineraryArray is never attached.
            dfarObj.put("itinerary", itineraryObj);

            reqObj.put("addHTSFeeRequest", addHTSFeeRequest);
            // The request body pairs the HTS fee part with the DGFAR contract part.
            reqObj.put("dfarContract", dfarObj);
        } catch (Exception e) {
            // A failure while building only gets logged, so reqObj may be partly filled or empty
            // when it is posted below.
            e.printStackTrace();
        }

        // The result arrives through listener, tagged "FlightSummary" and
        // "DGFAR_FeeToBooking_Api".
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, reqObj, "Post", PassangerDetailsActivity.this, listener, "FlightSummary", "DGFAR_FeeToBooking_Api");
    }

    private void setupClevertap() {
    }

    private void setupClevertapFareSelected() {
    }

    private void setupClevertapFareSummary() {
    }

    private void setupClevertapFlightSearch() {
    }

    private void setupCleverTapUserProfile(String fiuuldate, String triptype, String source, String destination, String journeyclass, String dateofdep, String ercode, String fare, String depname) {
    }

    private void setupCleverTapUserProfileWithEmail(String fiuuldate, String triptype, String source, String destination, String journeyclass, String dateofdep, String ercode, String fare, String depname) {
    }
}

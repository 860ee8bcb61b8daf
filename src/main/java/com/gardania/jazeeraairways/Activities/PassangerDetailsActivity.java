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

/**
 * Screen for entering passenger and contact details. Its fields hold form state, selections and
 * keys collected for deletion, and the listeners below route country pickers and results back into
 * that state.
 */
public class PassangerDetailsActivity extends BaseActivity {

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


}

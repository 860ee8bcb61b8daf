package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Adapters.FlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Results screen for a flight search. It receives date-item clicks from the horizontal dates strip
 * through the HorizontalDatesAdapter callback.
 */
public class FlightSearchResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {

    TextView choooseFlightText;
    public LinearLayout umnrErrorLayout;

    private ImageView back_click;
    private TextView fromStationCode, toStationCode;
    private TextView modify_search;
    private String firstarr;
    private RecyclerView flight_summary_recycler;
    private RecyclerView horizontal_reccyler;
    private Spinner sortSpinner;
    private ImageView prev_arow;
    private ImageView next_arow;
    private String startDate;
    private String endDate;
    private String nfClickedDate, nfPreviousDate, nfnextDate, scndJrnyPrvsDate;
    private String fromStation, toStation, toStation2, fromStation2;
    int secondJrnyPos = 0;
    private String initialScndJrnyResp;
    private APIClientListener listener;
    private String jsonResp;
    private Dialog dialog;
    private int prevPostion;
    /**
     * Starts empty rather than null, so string operations on it before a date is chosen do not
     * throw.
     */
    public String selectedDate = "";
    private String startingdate, lastdate;
    private String lfRespFrmJrny;
    private String seconddep;
    private FlightFareDataModel selectedflight;
    List<FSFares> getLocalFaresArrays = null;
    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    public ArrayList<FlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    public ArrayList<FlightFareDataModel> selectedFlightList2 = new ArrayList<>();
    private RecyclerView firstJrnyrecyclerView, secondJrnyRecyclerView;
    private boolean firstJrnyIsNextClicked = false, secndJrnyIsNextClicked = false;
    private boolean firstJrnyPreviousClicked = false, secndJrnyPreviousClicked = false;
    public String previousScrenn;
    private MyDatabaseHelper databaseHelper;
    private boolean fromManageBook;
    private int adultCount, childCount, infantcount, unaccompaniedminorcount, duoSeatCount;
    public ArrayList<FlightFareDataModel> modifyList = new ArrayList<>();
    private boolean isPresentInList = false;
    FlightFareDataModel getSelectedflight = null;
    private String flightSelectionType, tripType;
    private List<FlightFareDataModel> valueList;
    private RelativeLayout compareFareslayout;
    private TextView headingTxtvw;
    private boolean isFirstJrnytSelected;
    private ImageView flightTypeImageVw;private List<FSFareValue> totalfaresList;

    LinearLayout dynamic_bundle_faresSsrs_layout;
    ImageView bundle_listicon_image;
    private TextView noFlghtsText;
    TextView passengerTxtVw;
    private String promoCode;
    RelativeLayout bundlefaresCollapseView;
    TextView selectedFlightText;
    LinearLayout selectedFlightTextView;
    TextView umnrErrorText;
    private List<FlightFareDataModel> flightSearchResultsList = new ArrayList<>();
    private FlightFareAdapter mFlightFareAdapter = new FlightFareAdapter();
    /**
     * The spinner positions follow this order, with index 0 being the "Price" entry. Reordering
     * the array changes which sort each position maps to.
     */
    private final String[] sortArray = {"Price", "Highest Price", "Lowest Price"};
    private String totalAmount = "";

    private FlightsParseData flightsParseData=new FlightsParseData();

    /**
     * Field initializers run before onCreate, so this adapter receives isFirstJrnytSelected as
     * false and whatever mFirebaseAnalytics holds at construction time. Later changes to either
     * field are not passed to it by this line.
     */
    HorizontalDatesAdapter horizontalDatesAdapter = new HorizontalDatesAdapter(FlightSearchResultsActivity.this, FlightSearchResultsActivity.this,
            new ArrayList<>(), isFirstJrnytSelected, mFirebaseAnalytics);

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started. registerForActivityResult must be called before the STARTED state, so
     * moving this into a click handler or a later lifecycle step would fail.
     */
    ActivityResultLauncher<Intent> actLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Any other result code, including a cancel from the launched screen, leaves this
                // results screen open so the user can pick again.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    finish();
                }
            });
}

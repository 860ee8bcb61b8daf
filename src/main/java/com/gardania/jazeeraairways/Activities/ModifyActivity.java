package com.gardania.jazeeraairways.Activities;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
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
 * Screen state for modifying a flight selection: holds search results, per-journey selections and
 * date navigation flags, and receives taps from the horizontal date strip through the adapter's
 * layout-click listener.
 */
public class ModifyActivity extends BaseActivity implements
        HorizontalDatesAdapter.onClickOfLayoutListener{

    public String previousScrenn;
    public LinearLayout umnrErrorLayout;
    boolean prev_btn_click;
    private Spinner sortSpinner;
    private RecyclerView firstJrnyrecyclerView, secondJrnyRecyclerView, flight_summary_recycler, horizontal_reccyler;
    private ImageView flightTypeImageVw;
    /**
     * Built empty at construction so list operations work before any search response has been
     * parsed.
     */
    private List<FlightFareDataModel> flightSearchResultsList = new ArrayList<>();
    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    private ArrayList<FlightFareDataModel> modifyFirstSelectedFlightList = new ArrayList<>();
    private ArrayList<FlightFareDataModel> dupSelectedFlightList = new ArrayList<>();
    /**
     * Public so other classes can read or replace the selection directly; changes here bypass this
     * activity's own bookkeeping.
     */
    public  ArrayList<FlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    ArrayList<FlightFareDataModel> tempSelectedFlightList  = new ArrayList<>();
    /**
     * One adapter instance is created with the activity and reused, so it outlives individual
     * result lists.
     */
    private FlightFareAdapter mFlightFareAdapter = new FlightFareAdapter();
    private Dialog dialog;
    private boolean hasUMNRinBooking;
    private boolean fromManageBook;
    private String promoCode, jsonResp, fromStation, toStation, fromStation2, toStation2,
            tripType, initialScndJrnyResp, lfRespFrmJrny,
            flightSelectionType, lastdate,startingdate, nfPreviousDate, nfClickedDate, nfnextDate, jrnyDate,startDate, endDate;
    private int unaccompaniedminorcount;
    private int adultCount;
    private int childCount;
    private int infantcount;
    private boolean isPromotionCodeValid;
    private ImageView prev_arow,back_click;
    private FlightFareDataModel selectedflight;
    private boolean isFirstJrnytSelected, isPresentInList;
    private int duoSeatCount, prevPostion, firstJrnyPos, secondJrnyPos, jrnysSize;
    private boolean firstJrnyIsNextClicked, secndJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyPreviousClicked;
    private TextView fromStationCode;
    private TextView toStationCode;
    /**
     * Starts as an empty string rather than null, so string operations work before any fare is
     * chosen.
     */
    private String totalAmount = "";
    private FlightsParseData flightsParseData = new FlightsParseData();
    private List<FlightFareDataModel> valueList;
    private MyDatabaseHelper databaseHelper;
    public ArrayList<FlightFareDataModel> modifyList = new ArrayList<>();
    private APIClientListener listener;
    /**
     * The first entry serves as a neutral label; only the other two name a sort direction.
     */
    private final String[] sortArray = {"Price", "Highest Price", "Lowest Price"};

    private String seconddep,firstarr;

    TextView selectedFlightText;
    private TextView headingTxtvw;
    TextView umnrErrorText;
    private RelativeLayout compareFareslayout;
    LinearLayout selectedFlightTextView;
    private TextView modify_search;
    TextView choooseFlightText;
    private List<FSFareValue> totalfaresList;
    /**
     * Starts at zero, so counting begins from the first next-date tap of each activity instance.
     */
    int next_btn_count = 0;
    /**
     * Stays null until a flight is picked; any read before then has to handle null.
     */
    FlightFareDataModel getSelectedflight = null;
    List<FSFares> getLocalFaresArrays = null;
    /**
     * Starts at zero, the first position, until a second-journey flight is chosen.
     */
    int secondJourneyPos = 0;
    String getFlightNo = "";
    private String scndJrnyPrvsDate;
    private ImageView next_arow;
    private TextView noFlghtsText;
    HorizontalDatesAdapter horizontalDatesAdapter;
    private String flighNo = "";
}

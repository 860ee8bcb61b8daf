package com.gardania.jazeeraairways.Activities;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightLowFareAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FlightDateScrollModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that lists flight results for modifying a booking; it receives clicks both from the
 * horizontal date strip and from the low-fare date adapter, so it implements both listener
 * interfaces.
 */
public class IropModifyFlightResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener, IropModifyFlightLowFareAdapter.modifyOnClickOfLayoutListener {

    private RecyclerView horizontal_reccyler, flight_summary_recycler;
    public RecyclerView firstJrnyrecyclerView, secondJrnyRecyclerView;
    private String fromStation, tripType, toStation, startDate, endDate, highPriceOrigin, highPriceDestination, fromStation2,
            toStation2, lastdate, startingdate, firstarr, seconddep, jrnyDate, previousScrenn, scndJrnyPrvsDate, jsonResp, promoCode, initialScndJrnyResp,
            nfClickedDate, nfPreviousDate, nfnextDate;
    private int adultCount, childCount, infantcount,unaccompaniedminorcount;
    private List<FlightDateScrollModel> dateModels;
    private List<FSFareValue> totalfaresList;


    private int jrnysSize, secondJrnyPos, firstJrnyPos, prevPostion;

    private ImageView flightTypeImageVw, back_click, next_arow, prev_arow;
    private RelativeLayout compareFareslayout;

    private TextView modify_search, headingTxtvw, toStationCode, fromStationCode;
    public TextView noFlghtsText;





    private APIClientListener listener;
    private Spinner sortSpinner;
    /**
     * Built at field initialisation, before the views exist, so it is never null when later bound
     * to a list.
     */
    private IropModifyFlightFareAdapter mFlightFareAdapter = new IropModifyFlightFareAdapter();
    private IropModifyFlightLowFareAdapter modifyFlightHorizontalDatesAdapter;
    private IropFlightFareDataModel selectedflight;
    List<IropModifySearchBO.FaresMainBO> datelist;

    /**
     * Starts empty rather than null so the results can be cleared or appended before any search
     * response arrives.
     */
    private List<IropFlightFareDataModel> flightSearchResultsList = new ArrayList<>(), valueList;
    private ArrayList<IropFlightFareDataModel> selectedFlightList = new ArrayList<>(), dupSelectedFlightList = new ArrayList<>(), selectedFlightList1 = new ArrayList<>();
    private String flightSelectionType, lfRespFrmJrny;

    private boolean secndJrnyIsNextClicked, secndJrnyPreviousClicked, firstJrnyIsNextClicked, firstJrnyPreviousClicked, isFirstJrnytSelected, isPromotionCodeValid, fromManageBook, isPresentInList;

    LinearLayoutManager manager;

    /**
     * The first entry is a label, not a sort order; only the second and third choose highest or
     * lowest price.
     */
    private final String[] sortArray = {"Price", "Highest Price", "Lowest Price"};
    TextView umnrErrorText;
    LinearLayout umnrErrorLayout;

    /**
     * False until the booking is found to contain an unaccompanied minor; the error text and
     * layout below show the related message.
     */
    boolean hasUMNRinBooking = false;

    private String totalAmount = "";
    private FlightsParseData flightsParseData = new FlightsParseData();
    private String flighNo = "";
    int rvPos = 0;
    /**
     * True until the first click has been handled, letting that first click be treated apart from
     * later ones.
     */
    boolean firstclick = true;

}

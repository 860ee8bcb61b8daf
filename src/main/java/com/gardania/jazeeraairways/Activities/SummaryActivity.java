package com.gardania.jazeeraairways.Activities;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropFlightdetails.Journey;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SaversClubSSRSData;
import com.gardania.jazeeraairways.Models.TravelSsrsPriceSummaryResponse;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Screen showing the booking summary: fares, fees, extras and the total to pay.
 */
public class SummaryActivity extends BaseActivity {

    private static final String TAG = "SummaryActivity";

    private APIClientListener listener;
    private MyDatabaseHelper databaseHelper;
    private MealsModel bookingData;
    /**
     * Only message starts as an empty string; status and tripType start as null until assigned.
     */
    private String message = "", status, tripType;
    private LinearLayout dyn_layout, travelTypes;

    private int adultCounter, childCounter, infantCounter, duoSeatCount;
    RelativeLayout paymentClick;

    public ScrollView mscrollView;
    private ScrollView scrollView;

    private RelativeLayout base_fare_layout, total_amount_layout, tripAddProduct_Amount_layout,
            insurance_layout, servicefee_layout, psf_layout, spoilagefee_layout,
            carbon_off_set_layout, cfarfee_layout, dfarfee_layout, farelock_layout, trvlExtraLayout,
            amountlayout, amountlayout1;
    private TextView base_fare_amount, back_text, total_amount, amount, amount1, travelExtraTotal,
            headingText, totaltxtVw, cfarfee_text, cfarfee_amount, dfarfee_text, dfarfee_amount,
            spoilagefee_text, spoilagefee_amount, servicefee_text, servicefee_amount,
            psf_text, psf_amount, farelock_text, farelock_amount,
            insurance_text, insurance_amount, passengerTxtVw, carbon_off_set_text, carbon_off_set_amount;

    String policynum;
    private String policynum1 = "";
    private HashMap<String, Float> hashMap;

    private TextView total_strikeAmount, total_strikeAmount1, total1, saver_club_base_price_strike_amount;

    private LinearLayout total_strike_price_layout1, total_strike_price_layout2;


    /**
     * Held as float, so money sums can pick up rounding error, for example 0.1f + 0.2f is not
     * exactly 0.3.
     */
    private float totalAmountPay;
    private LinearLayout base_fare_savers_club_discount_layout;

    List<SaversClubSSRSData.SSRData> ssrStrikeDataList = new ArrayList<>();

    private ImageView arrow_travel, saversClubImage, saversClubImage1, ssrs_saversClubImage;
    private View view1;

    /**
     * LinkedHashMap keeps passengers in insertion order, so iterating this map lists them in the
     * order they were added; a plain HashMap would not.
     */
    HashMap<String, Float> passengesHashMap = new LinkedHashMap<>();
    /**
     * Same ordering as passengesHashMap, so a strike price can be looked up under the same
     * passenger key.
     */
    HashMap<String, Float> passengesStrikeHashMap = new LinkedHashMap<>();

    List<TravelSsrsPriceSummaryResponse.Journey> seletedSsrsJouneys = new ArrayList<>();

    private RecyclerView summary_recyclerView;

    int infant;

    String flyAHeadTextName = "";

    boolean insuAva, park_fly_avai;
    boolean isIrop;

    private boolean fromCheckIn, fromManageBook;
    private String flightReference, previousScrenn;

    /**
     * These two flags start false and record whether trip add-on products were cancelled or
     * confirmed.
     */
    boolean isTripAddProductsCancelled = false;
    boolean isTripAddProductsConfirmed = false;

    /**
     * Names ending in 2 pair with the unsuffixed names: one holds the first journey's value and
     * the other the second's.
     */
    String baggageName = "", baggageName2 = "";
    String handBaggageName = "", handBaggageName2 = "";
    String crossairlineBaggageName = "", crossairlineBaggageName2 = "";
    String mealsNames = "", mealsNames2 = "";
    String loungeName = "", loungeName2 = "";
    String totalfare = "";
    String priorityName = "", priorityName2 = "";
    String parkflyname = "";
    String pnr_number = "";
    String seat_on = "", seat_on2 = "";
    String pnr = "";
    private String cancelingPolicyNum = "";
    private String deleteFeesKey = "";
    private float updatedAmount = 0;
    RelativeLayout summary_irop_rl;
    ArrayList<FlightFareDataModel> listdata;
    /**
     * Meal lists for the first and second journey, created empty so they can be added to without a
     * null check.
     */
    ArrayList<String> mealarr1 = new ArrayList<>(),mealarr2= new ArrayList<String>();
    /**
     * Per-journey counters starting at zero; names ending in 1 and 2, or onward and return, split
     * them by journey.
     */
    int bag_count1=0,bag_count2=0,handbag_count1=0,handbag_count2=0,crossairlinebag_count1=0,
            crossairlinebag_count2=0,onward_pcrt=0,return_pcrt=0;
}

package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.EconomyFareTypeModel;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FareTypeAllowanceResp;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for choosing a fare type for a flight. It receives the upgrade choice through
 * DialogUpgradeService.UpgradeSelectedListener.
 */
public class FareTypeActivity extends BaseActivity implements DialogUpgradeService.UpgradeSelectedListener {


    private ViewPager viewpager;
    private TabLayout tabLayout;

    /**
     * One total per fare class, matching the allowance lists and sold-out flags declared below.
     */
    private float elFare, evFare, buFare, peFare, eeFare;
    private boolean isSameFlight;

    private List<FSFareValue> fareString;

    LinearLayout regular_price_layout, saversclub_price_layout, saverClubView, regularPrice_enableButton, regularPrice_blockButton, saverclub_price_button_enable, saverclub_price_button_disable, regularSaversclub_layout;
    TextView regular_fare, saversclub_fare, regularprice_from_text, saversclub_from_text, become_member_text, saversclub_price_select_text, regular_price_select_text, regularText, saversclub_price_text, hidden_become_member_text;

    TextView arabicSaversclub_price_text;

    private List<FareTypeAllowanceResp> economyClassEL;
    private List<FareTypeAllowanceResp> economyClassEV;
    private List<FareTypeAllowanceResp> busniessClass;
    private List<FareTypeAllowanceResp> preEconomyClass;
    private List<FareTypeAllowanceResp> economyClassEE;

    private boolean economyClassELSoldOut;
    private boolean economyClassEVSoldOut;
    private boolean busniessClassSoldOut;
    private boolean preEconomyClassSoldOut;
    private boolean economyClassEESoldOut;

    private int adultCount;
    private int childCount;
    private int infantcount;
    private int unaccompaniedminorcount;
    /**
     * Static, so the selected index is shared by every instance and outlives this screen; a new
     * instance sees the last value until it is reset.
     */
    public static int selectedFareIndex;
    private int duoSeatCount;

    CustomTextView confirm;
    private FlightFareDataModel selectedFlight;
    private List<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    private List<FlightFareDataModel> modifyFirstSelectedFlightList = new ArrayList<>();
    private String startDate, endDate;
    private boolean otherflights = true;

    private String promoCode;
    private List<LocalFareClass> localFares;

    /**
     * Starts empty rather than null, so string comparisons on it do not need a null check.
     */
    private String jrnyType = "";
    String baggagePrice = "";
    private String previousScrenn;

    private FlightFareDataModel flightFares = new FlightFareDataModel();
    TextView discountFare;
    private String fromStation, toStation;
    private int journey;
    private String journeykey;
    private APIClientListener listener;
    private String fragmentType;
    private List<EconomyFareTypeModel> economyFareTypeModels= new ArrayList<>();
    private List<FareTypeAllowanceResp> specialAllowanceOfMeals;
    boolean isIrop;
    int extraSeats;

    /**
     * Registered as a field initializer so it is in place before the activity is started;
     * registering later in the lifecycle is not allowed. When the launched screen returns
     * RESULT_OK this screen closes too, so the flow does not return here; any other result leaves
     * it open.
     */
    ActivityResultLauncher<Intent> actLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK)
            finish();
    });

    /**
     * Inner (non-static) class, so each instance holds a reference to the enclosing activity.
     * Groups one fare class's code, name, total, sold-out flag, service charges, fare key and
     * allowance list.
     */
    class LocalFareClass {
        private  int availableCount;
        String classCode;
        String className;
        boolean soldOut;
        float total;
        List<PassengerFares.ServiceCharge> serviceCharges;
        String fareKey;
        List<FareTypeAllowanceResp> list;

    }


}

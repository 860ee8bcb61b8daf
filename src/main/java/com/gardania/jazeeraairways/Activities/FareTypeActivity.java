/*
 * Lets the user pick a fare class for one selected flight, in the booking, modify-flight and
 * isIrop flows. onCreate turns intent extras and fare data from Utils and SingeltonClass into
 * LocalFareClass entries and keeps the cheapest unsold one per class in localFares. It then posts
 * an allowances request; the shared listener fills per-class allowance lists and sold-out flags,
 * may fetch meal allowances, and calls createViewPager and createTabIcons. The static
 * selectedFareIndex, set by tab clicks, links the pages to the confirm methods, which all end in
 * processJourney. processJourney stores the choice in shared singletons and either returns a
 * result code or opens the flight summary, sending analytics events alongside.
 */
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
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FareRulesResponse;
import com.gardania.jazeeraairways.Models.FareTypeModel;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.Collections;
import org.json.JSONObject;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import com.gardania.jazeeraairways.Adapters.FarePagerAdapter;
import com.gardania.jazeeraairways.Fragments.FareTypeEconomyFragment;
import com.gardania.jazeeraairways.Fragments.FareTypeFragment;
import com.gardania.jazeeraairways.network.AppController;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.gardania.jazeeraairways.Adapters.FareTypeEconomyRecyAdapter;
import com.gardania.jazeeraairways.Adapters.FareTypeRecyAdapter;
import com.gardania.jazeeraairways.Models.BundleOffers;
import java.io.Serializable;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import org.json.JSONArray;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Utils.AppStrings;
import android.content.Context;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;

/**
 * Implements the upgrade dialog's listener so that showUpgradeDialog can hand control back:
 * upgradePressed moves selectedFareIndex to the next entry of localFares before calling
 * processJourney, while skipPressed calls processJourney with the selection unchanged.
 */
public class FareTypeActivity extends BaseActivity implements DialogUpgradeService.UpgradeSelectedListener {


    /**
     * tabLayout is bound to viewpager in onCreate, so tabs only exist once createViewPager sets
     * the adapter; createTabIcons then dresses those tabs by position, which is why the page order
     * and the tab loop must agree.
     */
    private ViewPager viewpager;
    private TabLayout tabLayout;

    /**
     * Cheapest fare of each class, written in createViewPager from the localFares totals. A value
     * of 0 means the class is not on offer; min() skips zeros and both the economy page guard and
     * the economy tab guard test these fields for a positive value.
     */
    private float elFare, evFare, buFare, peFare, eeFare;
    /**
     * Read from the sameFlight extra. Together with a modify flow it hides the booked class and
     * the ones below it in createViewPager, and makes processJourney reject a choice equal to the
     * booked class with result code 4.
     */
    private boolean isSameFlight;

    /**
     * Fare availability list from SingeltonClass. When it is null and the flow is not isIrop no
     * fare entries are built in onCreate, and processJourney treats null as one of the cases that
     * opens the flight summary directly.
     */
    private List<FSFareValue> fareString;

    /**
     * Views of the regular-price and savers-club price boxes; createViewPager colours, fills and
     * enables one box or the other depending on whether Utils.tokenRoleCode is WWWC.
     */
    LinearLayout regular_price_layout, saversclub_price_layout, saverClubView, regularPrice_enableButton, regularPrice_blockButton, saverclub_price_button_enable, saverclub_price_button_disable, regularSaversclub_layout;
    TextView regular_fare, saversclub_fare, regularprice_from_text, saversclub_from_text, become_member_text, saversclub_price_select_text, regular_price_select_text, regularText, saversclub_price_text, hidden_become_member_text;

    /**
     * Arabic variant of the savers-club label, shown instead of saversclub_price_text when the app
     * or device language is ar.
     */
    TextView arabicSaversclub_price_text;

    /**
     * Allowance rows per product class, appended from the allowances response. Every
     * LocalFareClass of a class points at the same list object, and the pages and the upgrade
     * dialog read these lists, so they are shared rather than copied.
     */
    private List<FareTypeAllowanceResp> economyClassEL;
    private List<FareTypeAllowanceResp> economyClassEV;
    private List<FareTypeAllowanceResp> busniessClass;
    private List<FareTypeAllowanceResp> preEconomyClass;
    private List<FareTypeAllowanceResp> economyClassEE;

    /**
     * Sold-out flags per class, set only from the Extra_Seat_Count allowance row. They are false
     * while onCreate builds the fare entries, which is why the response handler copies them onto
     * each LocalFareClass afterwards.
     */
    private boolean economyClassELSoldOut;
    private boolean economyClassEVSoldOut;
    private boolean busniessClassSoldOut;
    private boolean preEconomyClassSoldOut;
    private boolean economyClassEESoldOut;

    /**
     * Passenger counts from the intent. They shape the passenger types of the allowances request,
     * are passed on to the flight summary and are saved in the MYpref preferences.
     */
    private int adultCount;
    private int childCount;
    private int infantcount;
    private int unaccompaniedminorcount;
    /**
     * Position in localFares of the chosen fare. createViewPager resets it to 0, class tabs set it
     * from their tag, the economy tab copies FareTypeEconomyRecyAdapter.selectedIndex, and
     * upgradePressed increments it. A negative value makes the confirm methods show the
     * product_type toast.
     */
    public static int selectedFareIndex;
    /**
     * Intent extra; when positive the allowances request adds OTS passengers and the PEXST
     * promotion code, and, with extraSeats positive, this many EXST items per segment.
     */
    private int duoSeatCount;

    /**
     * Confirm view field; the confirm action is reached through onConfirmClick, which takes the
     * clicked view.
     */
    CustomTextView confirm;
    /**
     * The flight whose fares are listed, parsed from the selectedFlight JSON extra and, for
     * isIrop, converted from IropFlightFareDataModel. Its localFaresArray drives which fare
     * entries are built.
     */
    private FlightFareDataModel selectedFlight;
    /**
     * Flights passed as selectedFlightsList. Its last element decides the meals request, its first
     * element supplies the journey key, SSR segments and analytics data, and it is forwarded to
     * the flight summary on the first journey.
     */
    private List<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    /**
     * Flights chosen earlier in a modify flow, read from an optional extra; the meals request
     * falls back to its last element when selectedFlightList is empty.
     */
    private List<FlightFareDataModel> modifyFirstSelectedFlightList = new ArrayList<>();
    /**
     * Search dates from the intent, forwarded unchanged to the flight summary.
     */
    private String startDate, endDate;
    /**
     * Private and never reassigned here, so listingOfObjects always takes the branch that keeps
     * the cheapest unsold fare without comparing it with the earlier class type.
     */
    private boolean otherflights = true;

    /**
     * Promo code from the intent. A non-empty value drives the struck-through regular price, is
     * upper-cased into the allowances request unless duo seats are booked, and is passed to the
     * economy page and the flight summary.
     */
    private String promoCode;
    /**
     * Cheapest unsold fare per class, appended in the order light, value, extra, premium,
     * business. Tab tags, selectedFareIndex and the upgrade dialog all index into it, and the
     * upgrade offer is always the entry right after the selected one.
     */
    private List<LocalFareClass> localFares;

    /**
     * Compared case-insensitively with first or second to pick Utils.classType1 or classType2 and
     * the first or second booked product class in SingeltonClass.
     */
    private String jrnyType = "";
    /**
     * Baggage price extra, copied onto the shared singleton in onCreate.
     */
    String baggagePrice = "";
    /**
     * Name of the calling screen. ModifyFlightDeparture, ModifyFlightReturn and FlightSummary
     * change class filtering, the journey key, bundle offer lookups, analytics and where
     * processJourney goes next.
     */
    private String previousScrenn;

    /**
     * Replaced in onCreate with SingeltonClass's flight fares; its fare string and service charges
     * fill the regular and savers-club price boxes.
     */
    private FlightFareDataModel flightFares = new FlightFareDataModel();
    /**
     * Shows the plain fare under a struck-through regular price, only when a promo code is set and
     * the user is not WWWC.
     */
    TextView discountFare;
    /**
     * Search route from the intent; it forms the allowances URL query and is passed to the flight
     * summary, swapped for round trips on the second journey.
     */
    private String fromStation, toStation;
    /**
     * Journey number from the intent, 1 by default. processJourney stores first-journey values
     * when it is 1 and second-journey values otherwise; analytics also branch on it.
     */
    private int journey;
    /**
     * Written by calltripcell and sent with every fare availability key. In a round trip outside a
     * departure modify it stays null unless the first flight's origin and destination equal
     * fromStation and toStation, and then no keys are sent.
     */
    private String journeykey;
    /**
     * One callback for every request made here; the identifier string passed with each request
     * selects the branch in onSuccessResponse and onError.
     */
    private APIClientListener listener;
    /**
     * Trip type from the intent. A value equal to Oneway, ignoring case, enables the upgrade offer
     * in the confirm methods and the direct path to the flight summary; calltripcell uses it to
     * choose how fare keys are gathered.
     */
    private String fragmentType;
    /**
     * One model per shown fare, built in createViewPager and passed to the economy page; fareRules
     * responses later set rule content on the models whose fare key matches.
     */
    private List<EconomyFareTypeModel> economyFareTypeModels= new ArrayList<>();
    /**
     * Meal allowance rows from the meals response. createViewPager uses them to rewrite allowance
     * values, and they are handed to every page and to the upgrade dialog.
     */
    private List<FareTypeAllowanceResp> specialAllowanceOfMeals;
    /**
     * From the fromIrop extra. It switches flight and fare data to the Irop models, stops
     * calltripcell from posting, and makes onCreate confirm the first fare at once.
     */
    boolean isIrop;
    /**
     * Read from the duoseatcount preference, not the intent, and forced to 1 by
     * onConfirmClickIrop. When positive it lets Extra_Seat_Count rows mark classes sold out, adds
     * SSRs to the request and blocks confirming a sold-out fare.
     */
    int extraSeats;

    /**
     * The flight summary for the second journey is launched through this; a RESULT_OK from it
     * closes this screen too. Result launchers must be registered before the activity starts,
     * which a field initializer guarantees.
     */
    ActivityResultLauncher<Intent> actLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK)
            finish();
    });

    /**
     * One offered fare of the flight: classCode is the product class, total the first passenger
     * fare amount, fareKey the fare availability key and className the label shown on tabs. list
     * and soldOut only become meaningful once the allowances response arrives.
     */
    class LocalFareClass {
        /**
         * Available count taken from the first detail of the flight's fare; stays 0 when the fare
         * has no details.
         */
        private  int availableCount;
        String classCode;
        String className;
        boolean soldOut;
        /**
         * Fare amount used for sorting in listingOfObjects, for tab prices, the upgrade price
         * difference and analytics prices.
         */
        float total;
        /**
         * Set only for fares built from Utils.totalfaresArray; createViewPager scans it for
         * promotion discount charges.
         */
        List<PassengerFares.ServiceCharge> serviceCharges;
        /**
         * Fare availability key, stored as the first or second journey fare key in processJourney
         * and used to request fare rules.
         */
        String fareKey;
        /**
         * Points at the shared allowance list of the fare's class; showUpgradeDialog shows it for
         * the next fare.
         */
        List<FareTypeAllowanceResp> list;

    }


    /* class comment of FareTypeActivity.2.java:
     * Screen that lists one cheapest fare per fare class for the chosen flight, fetches each class's
     * allowances and meal allowances, and builds the tab pages from them.
     */




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress dialog shown here is dismissed at the start of every listener callback,
        // whether the response succeeded or failed.
        displayDialog(this);
        // extraSeats comes from the stored duoseatcount preference, the same key processJourney
        // writes, rather than from the duoseatcount extra read later into duoSeatCount.
        SharedPreferences preferences = getSharedPreferences("MYpref", MODE_PRIVATE);
        extraSeats = preferences.getInt("duoseatcount",0);

        // The allowance lists start empty so the response handler can append to them; pages built
        // without a response would see empty lists.
        busniessClass = new ArrayList<>();
        economyClassEL = new ArrayList<>();
        economyClassEV = new ArrayList<>();
        economyClassEE = new ArrayList<>();
        preEconomyClass = new ArrayList<>();
        specialAllowanceOfMeals = new ArrayList<>();
        // Route, trip type, promo code and calling screen come from extras; a missing string extra
        // leaves the field null, which the string comparisons below tolerate only when written as
        // constant.equalsIgnoreCase(field).
        fromStation = getIntent().getStringExtra("fromSector");
        toStation = getIntent().getStringExtra("toSector");
        fragmentType = getIntent().getStringExtra("fragmentType");
        promoCode = getIntent().getStringExtra("promocode");
        previousScrenn = getIntent().getStringExtra("previousScreen");
        // journeySelection picks Utils.classType2 over classType1 when filtering classes in a
        // departure modify, and is passed to every page.
        boolean journeySelection = getIntent().getBooleanExtra("journeySelection",false);
        isIrop = getIntent().getBooleanExtra("fromIrop",false);
        // isIrop flights arrive as IropFlightFareDataModel and are copied into FlightFareDataModel
        // so the rest of the screen deals with one type; the three true flags and the service
        // charges are passed to the constructor as they are.
        if(isIrop){
            IropFlightFareDataModel iropFlightFareDataModel = null;
            ArrayList<IropFlightFareDataModel> selectedIropFlightList = (ArrayList<IropFlightFareDataModel>) getIntent().getSerializableExtra(
                    "selectedFlightsList");

            for (int i=0;i<selectedIropFlightList.size();i++){
               iropFlightFareDataModel = selectedIropFlightList.get(i);
               FlightFareDataModel flightFareDataModel = new FlightFareDataModel(iropFlightFareDataModel.getOrigin(), iropFlightFareDataModel.getDestination(),
                       iropFlightFareDataModel.getDepartTime(),iropFlightFareDataModel.ArriveTime,iropFlightFareDataModel.DepartDay,
                       iropFlightFareDataModel.ArrivalDay,iropFlightFareDataModel.Stops,iropFlightFareDataModel.Fare,iropFlightFareDataModel.flightNo,
                       iropFlightFareDataModel.originfulldate,iropFlightFareDataModel.destfulldate,iropFlightFareDataModel.currencyCode,iropFlightFareDataModel.segmentsArray
                       ,iropFlightFareDataModel.localFaresArray,iropFlightFareDataModel.jrnyKey,iropFlightFareDataModel.fareAvblKey,true,true,true,iropFlightFareDataModel.serviceCharges);
               selectedFlightList.add(flightFareDataModel);
            }

        }else {
            // Outside isIrop the list is cast straight from the serializable extra; a missing
            // extra makes it null.
            selectedFlightList = (List<FlightFareDataModel>) getIntent().getSerializableExtra("selectedFlightsList");
            try{
                // When the extra is missing this becomes null; a failed cast is only logged and
                // leaves the initial empty list.
                modifyFirstSelectedFlightList = (List<FlightFareDataModel>) getIntent().getSerializableExtra("modifyFirstSelectedFlightList");
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        List<FlightFareDataModel> flightFareDataModels = (List<FlightFareDataModel>) getIntent().getSerializableExtra("selectedFlightsList");

        // Counts default to 0 when an extra is absent, so a missing adultcount sends no ADT type
        // in the allowances request.
        adultCount = getIntent().getIntExtra("adultcount", 0);
        duoSeatCount = getIntent().getIntExtra("duoseatcount", 0);
        childCount = getIntent().getIntExtra("childcount",0);
        infantcount = getIntent().getIntExtra("infantcount",0);
        unaccompaniedminorcount = getIntent().getIntExtra("unaccompaniedminorcount",0);
        // Dates, sameFlight flag, journey type and baggage price are copied from extras for later
        // forwarding and filtering.
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        isSameFlight = getIntent().getBooleanExtra("sameFlight", false);
        jrnyType = getIntent().getStringExtra("jrnyType");
        baggagePrice = getIntent().getStringExtra("baggagePrice");
        // Stores the baggage price on the shared singleton, where other code can read it after
        // this screen.
        SingeltonClass.Instance().setBaggagePrice(baggagePrice);
        // The listener is created before setContentView; its branches use views only when
        // responses arrive, after this method has assigned them.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String identifier) {
                dismissDialog();
                // The allowances response holds rows for all product classes. Each row is sorted
                // into its class list by productClass, with any class other than BU, EL, EV and EE
                // going into the premium list.
                if ("allowances".equalsIgnoreCase(identifier)) {
                    Gson gson = new Gson();
                    // Parsed with Gson into FareTypeModel; only its fareTypeAllowanceRespList is
                    // read.
                    FareTypeModel fareTypeModel = gson.fromJson(response, new TypeToken<FareTypeModel>() {
                    }.getType());
                    List<FareTypeAllowanceResp> fareTypeAllowanceRespList = fareTypeModel.fareTypeAllowanceRespList;
                    // With a missing or empty row list nothing more happens here, so no meals
                    // request is made and no pages or tabs are built.
                    if (fareTypeAllowanceRespList != null && fareTypeAllowanceRespList.size() > 0) {
                        for (int i = 0; i < fareTypeAllowanceRespList.size(); i++) {
                            FareTypeAllowanceResp fareTypeAllowanceResp = fareTypeAllowanceRespList.get(i);
                            // Extra_Seat_Count rows only set their class's sold-out flag. Example:
                            // value 0 with extraSeats 2 marks the class sold out; value 3, or
                            // extraSeats 0, leaves it available. A value that does not parse
                            // counts as 0.
                            if (fareTypeAllowanceResp.name.equalsIgnoreCase("Extra_Seat_Count")){
                                int quantity = 0;
                                try{
                                    quantity = Integer.parseInt(fareTypeAllowanceResp.value);
                                }catch (Exception e){

                                }
                                switch (fareTypeAllowanceResp.productClass) {
                                    case "BU":
                                        if(quantity<=0 && extraSeats>0){
                                            busniessClassSoldOut = true;
                                        }else {
                                            busniessClassSoldOut = false;
                                        }
                                        break;
                                    case "EL":
                                        if(quantity<=0 && extraSeats>0){
                                            economyClassELSoldOut = true;
                                        }else {
                                            economyClassELSoldOut = false;
                                        }
                                        break;
                                    case "EV":
                                        if(quantity<=0 && extraSeats>0){
                                            economyClassEVSoldOut = true;
                                        }else {
                                            economyClassEVSoldOut = false;
                                        }
                                        break;
                                    case "EE":
                                        if(quantity<=0 && extraSeats>0){
                                            economyClassEESoldOut = true;
                                        }else {
                                            economyClassEESoldOut = false;
                                        }
                                        break;
                                    default:
                                        // Any product class other than BU, EL, EV and EE sets the
                                        // premium flag, matching how the allowance rows are
                                        // grouped below.
                                        if(quantity<=0 && extraSeats>0){
                                            preEconomyClassSoldOut = true;
                                        }else {
                                            preEconomyClassSoldOut = false;
                                        }
                                        break;
                                }
                                // The extra seat count entry only sets the sold-out state, it is not an allowance
                                continue;
                            }
                            switch (fareTypeAllowanceResp.productClass) {
                                case "BU":
                                    busniessClass.add(fareTypeAllowanceResp);
                                    break;
                                case "EL":
                                    economyClassEL.add(fareTypeAllowanceResp);
                                    break;
                                case "EV":
                                    economyClassEV.add(fareTypeAllowanceResp);
                                    break;
                                case "EE":
                                    economyClassEE.add(fareTypeAllowanceResp);
                                    break;
                                default:
                                    preEconomyClass.add(fareTypeAllowanceResp);
                                    break;
                            }
                        }
                        // The fare entries were built before these flags and lists existed, so
                        // each entry of localFares is linked to its class's allowance list and its
                        // soldOut copied now; anything not BU, EE, EL or EV takes the premium
                        // values.
                        for (LocalFareClass localFareClass : localFares) {
                            switch (localFareClass.classCode){
                                case "BU":
                                    localFareClass.list = busniessClass;
                                    localFareClass.soldOut = busniessClassSoldOut;
                                    break;
                                case "EE":
                                    localFareClass.list = economyClassEE;
                                    localFareClass.soldOut = economyClassEESoldOut;
                                    break;
                                case "EL":
                                    localFareClass.list = economyClassEL;
                                    localFareClass.soldOut = economyClassELSoldOut;
                                    break;
                                case "EV":
                                    localFareClass.list = economyClassEV;
                                    localFareClass.soldOut = economyClassEVSoldOut;
                                    break;
                                default:
                                    localFareClass.list = preEconomyClass;
                                    localFareClass.soldOut = preEconomyClassSoldOut;
                                    break;
                            }
                        }

                        // To call Special allowance Of meals api
                        try {
                            // The meals request is made when the last selected flight, or else the
                            // last flight of the modify list, has at least one segment; pages and
                            // tabs are then built from the meals response. Otherwise they are
                            // built right away.
                            if (selectedFlightList != null && !selectedFlightList.isEmpty() && (selectedFlightList.get(selectedFlightList.size() - 1).getSegmentsArray().size() > 1 || selectedFlightList.get(selectedFlightList.size() - 1).getSegmentsArray().size() > 0) || modifyFirstSelectedFlightList != null  && !modifyFirstSelectedFlightList.isEmpty() && (modifyFirstSelectedFlightList.get(modifyFirstSelectedFlightList.size() - 1).getSegmentsArray().size() > 1 || modifyFirstSelectedFlightList.get(modifyFirstSelectedFlightList.size() - 1).getSegmentsArray().size() > 0)) {
                                callSpecialallowancesMeals();
                            } else {
                                createViewPager(viewpager);
                                createTabIcons();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                } else if (identifier.equalsIgnoreCase("postsiteCore") || identifier.equalsIgnoreCase("postsiteCoreAdd") || identifier.equalsIgnoreCase("siteCoreClearCart")) {
                    // Site core tracking responses need no handling
                } else if ("specialallowancemeals".equalsIgnoreCase(identifier)) {
                    try {
                        Gson gson = new Gson();
                        // The meals response is a JSON array of allowance rows; rows are kept only
                        // when there are two or more, so a single row is ignored, and the pages
                        // are built either way.
                        List<FareTypeAllowanceResp> specialAllowanceOfMeals1 = gson.fromJson(response, new TypeToken<List<FareTypeAllowanceResp>>() {
                        }.getType());
                        if(specialAllowanceOfMeals1 != null && specialAllowanceOfMeals1.size() > 1){
                            for(int i = 0; i < specialAllowanceOfMeals1.size(); i++){
                                specialAllowanceOfMeals.add(specialAllowanceOfMeals1.get(i));
                            }
                        }
                        createViewPager(viewpager);
                        createTabIcons();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if ("CurrencyConverter".equalsIgnoreCase(identifier)) {
                    try {
                        // Reads data.currencyCalculation.convertedAmount, the selected fare's
                        // total in KWD, and sends the Adjust event for the fare at
                        // selectedFareIndex with that amount formatted by Utils.showPriceKWD.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject currencyCalculation = data.getJSONObject("currencyCalculation");
                        double convertedAmount = currencyCalculation.getDouble("convertedAmount");
                        adjustFareSelected(localFares.get(selectedFareIndex), Utils.showPriceKWD(String.valueOf(convertedAmount)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (identifier.equalsIgnoreCase("fareRules")) {
                    Gson gson = new Gson();
                    // Each fareRules response covers one availability key: the content of its
                    // first rules entry is stored on every model whose fare key equals that
                    // entry's fareSellKey.
                    FareRulesResponse fareRulesResponse = gson.fromJson(response, FareRulesResponse.class);
                    if (fareRulesResponse != null && economyFareTypeModels.size() > 0) {
                        for (int i = 0; i < economyFareTypeModels.size(); i++) {
                            if (economyFareTypeModels.get(i).getFareKey().equalsIgnoreCase(fareRulesResponse.data.fareRulesByAvailabilityKey.get(0).fareSellKey)) {
                                economyFareTypeModels.get(i).setFareRuleContent(fareRulesResponse.data.fareRulesByAvailabilityKey.get(0).content);
                            }
                        }
                    }

                }

            }


            @Override
            public void onError(String error, String identifier) {
                dismissDialog();
                // Errors of the fare rules, tracking and meals calls, and the network error
                // message, produce no message beyond dismissing the dialog.
                if (identifier.equalsIgnoreCase("fareRules") || identifier.equalsIgnoreCase("postsiteCore") ||identifier.equalsIgnoreCase("postsiteCoreAdd") || identifier.equalsIgnoreCase("siteCoreClearCart") || identifier.equalsIgnoreCase("specialallowancemeals") || error.equalsIgnoreCase(getString(R.string.network_error))) {
                } else if (identifier.equalsIgnoreCase("specialallowancemeals")) {
                    try {
                        createViewPager(viewpager);
                        createTabIcons();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if(!error.equalsIgnoreCase(getString(R.string.error_msg))){
                    showErrorDialog(FareTypeActivity.this, error);
                    customPopup("Fare Types", "Book Flight", error);
                    siteCoreClearCart("Fare Types");
                }
            }

        };
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_fare_type);

        regular_price_layout = findViewById(R.id.regular_price_layout);
        saversclub_price_layout = findViewById(R.id.saversclub_price_layout);
        saverClubView = (LinearLayout) findViewById(R.id.saverClubView);
        become_member_text = findViewById(R.id.become_member_text);
        hidden_become_member_text = findViewById(R.id.hiddenBecomeMember_text);
        regularPrice_enableButton = findViewById(R.id.regular_price_button);
        regularPrice_blockButton = findViewById(R.id.regular_price_button_hide);
        saverclub_price_button_enable = findViewById(R.id.saversclub_price_button_enable);
        saverclub_price_button_disable = findViewById(R.id.saversclub_price_button_disable);
        regular_fare = findViewById(R.id.regular_price_amount);
        saversclub_fare = findViewById(R.id.saversclub_amount);
        saversclub_price_text = (TextView) findViewById(R.id.saversclub_price_text);
        arabicSaversclub_price_text = (TextView) findViewById(R.id.arabicSaversclub_price_text);
        discountFare= (TextView) findViewById(R.id.discountedFare);
        // flightFares is taken from the singleton here, replacing the empty model from the field
        // initializer.
        flightFares = SingeltonClass.Instance().getFlightFares();

        regularText = findViewById(R.id.regularText);
        regularprice_from_text = findViewById(R.id.regularprice_from_text);
        saversclub_from_text = findViewById(R.id.saversclub_from_text);
        saversclub_price_select_text = findViewById(R.id.saversclub_price_select_text);
        regular_price_select_text = findViewById(R.id.regular_price_select_text);
        regularSaversclub_layout = findViewById(R.id.regularSaversclub_layout);
        // fareString decides below whether fare entries are built at all outside isIrop.
        fareString = SingeltonClass.Instance().getFareAvailableList();
        String selectedFlightString = getIntent().getStringExtra("selectedFlight");
        // journey defaults to 1, the first journey, when the extra is absent.
        journey = getIntent().getIntExtra("journey", 1);
        Gson gson = new Gson();

        // For isIrop the shown flight is rebuilt from the JSON extra, with service charges copied
        // from the first passenger fare of Utils.modifyTotalfaresArray, each amount converted to
        // float and the last constructor field left empty.
        if(isIrop){
            IropModifySearchBO.TotalFaresAvaliable modifyTotalfaresArray = Utils.modifyTotalfaresArray;
            List<PassengerFares.ServiceCharge> faresServiceCharge = new ArrayList<>();
            for (int k = 0; k < modifyTotalfaresArray.getPassengerFares().get(0).serviceCharges.size(); k++) {
                TripAddv4.ServiceCharge fservicecharge = modifyTotalfaresArray.getPassengerFares().get(0).serviceCharges.get(k);
                PassengerFares.ServiceCharge servicecharge = new PassengerFares.ServiceCharge(fservicecharge.amount.floatValue(), fservicecharge.code, fservicecharge.detail, fservicecharge.type, "");
                faresServiceCharge.add(servicecharge);

            }
            IropFlightFareDataModel iropFlightFareDataModel = gson.fromJson(selectedFlightString, IropFlightFareDataModel.class);
            selectedFlight = new FlightFareDataModel(iropFlightFareDataModel.getOrigin(), iropFlightFareDataModel.getDestination(),
                    iropFlightFareDataModel.getDepartTime(),iropFlightFareDataModel.ArriveTime,iropFlightFareDataModel.DepartDay,
                    iropFlightFareDataModel.ArrivalDay,iropFlightFareDataModel.Stops,iropFlightFareDataModel.Fare,iropFlightFareDataModel.flightNo,
                    iropFlightFareDataModel.originfulldate,iropFlightFareDataModel.destfulldate,iropFlightFareDataModel.currencyCode,iropFlightFareDataModel.segmentsArray
                    ,iropFlightFareDataModel.localFaresArray,iropFlightFareDataModel.jrnyKey,iropFlightFareDataModel.fareAvblKey,true,true,true,faresServiceCharge);
        }else {
            selectedFlight =  gson.fromJson(selectedFlightString, FlightFareDataModel.class);
        }

        tabLayout = findViewById(R.id.tabs);
        viewpager = findViewById(R.id.viewpager);
        // Tabs are created from the adapter's pages once createViewPager sets it, so until a
        // response arrives the tab strip stays empty.
        tabLayout.setupWithViewPager(viewpager);


        ImageView close = findViewById(R.id.close);
        // Close returns result code 20, finishes, then records the close click.
        close.setOnClickListener(view -> {
            setResult(20, new Intent());
            finish();
            ctaClick("Close","Fare Types ", "Flight Selection");
        });
        // Fares are first grouped per class into these five lists; listingOfObjects then keeps one
        // per list, so localFares ends in the order light, value, extra, premium, business.
        localFares = new ArrayList<>();
        List<LocalFareClass> lightFares = new ArrayList<>();
        List<LocalFareClass> valueFares = new ArrayList<>();
        List<LocalFareClass> extraFares = new ArrayList<>();
        List<LocalFareClass> premiumFares = new ArrayList<>();
        List<LocalFareClass> businessFares = new ArrayList<>();
        try {
            // The become-member link opens a subscriptions page in the browser. The Arabic or
            // English page is chosen from the app language, else from the device language, and the
            // staging host picks the test site; with neither language set the URL stays empty.
            become_member_text.setOnClickListener(view -> {
                String url = "";

                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stage-api.example/"))
                            url = "https://subscriptions-uat.example/ar-kw/j9/subscriptions";
                        else
                            url = "https://savers.example/";
                    } else {
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stage-api.example/"))
                            url = "https://subscriptions-uat.example/en/j9/subscriptions";
                        else
                            url = "https://savers.example/";
                    }

                } else if (Utils.devicelocale != null) {

                    if (Utils.devicelocale.equals("ar")) {
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stage-api.example/"))
                            url = "https://subscriptions-uat.example/ar-kw/j9/subscriptions";
                        else
                            url = "https://savers.example/";
                    } else {
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stage-api.example/"))
                            url = "https://subscriptions-uat.example/en/j9/subscriptions";
                        else
                            url = "https://savers.example/";
                    }
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Fare entries are built only when fareString is present or for isIrop. An exception
            // here is logged and leaves the class lists as filled so far.
            if (fareString != null || isIrop) {
                if (isIrop) {
                    // isIrop fares come from Utils.modifyTotalfaresArray and
                    // modifyTotalfaresArray2. A flight fare matches when its availability key
                    // equals either one, but the entry takes key, amount and product class from
                    // the first.
                    IropModifySearchBO.TotalFaresAvaliable fareString = Utils.modifyTotalfaresArray;
                    IropModifySearchBO.TotalFaresAvaliable fareString2 = Utils.modifyTotalfaresArray2;
                    for (FSFares fs : selectedFlight.getLocalFaresArray()) {

                        Utils.e("TAG", "getFareAvailabilityKey:-11->" + fareString.getFareAvailabilityKey());
                        Utils.e("TAG", "getFareAvailabilityKey:-22->" + fs.getFareAvailabilityKey());
                        if (fareString.getFareAvailabilityKey().equalsIgnoreCase(fs.getFareAvailabilityKey()) || fareString2.getFareAvailabilityKey().equalsIgnoreCase(fs.getFareAvailabilityKey())) {
                            LocalFareClass localFareClass = new LocalFareClass();
                            localFareClass.fareKey = fareString.getFareAvailabilityKey();
                            // availableCount stays 0 when the fare has no details.
                            if(fs.getDetails().size()>0) {
                                localFareClass.availableCount = fs.getDetails().get(0).getAvailableCount();
                            }
                            // total is the first passenger fare amount of the shared fare object.
                            localFareClass.total = fareString.getPassengerFares().get(0).getFareAmount();
                            localFareClass.classCode = fareString.productClass;
                            Utils.e("TAG", "onCreate:getFsTotaFareValuesBO---> " + fareString.productClass);

                            // In a departure modify, the earlier class type limits which classes
                            // are offered: BU allows only BU, PE allows BU and PE, EE allows BU,
                            // PE, EE and EL, EV allows BU, PE, EE and EV, and any other type
                            // allows all five. A fare of a class not allowed goes into no list.
                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                                String type;
                                  // journeySelection picks classType2, otherwise classType1 is the
                                  // type compared.
                                  if(journeySelection){
                                      type =Utils.classType2;
                                  }else {
                                      type =Utils.classType1;
                                  }
                                Utils.e("TAG", "onCreate:type---> " + type);
                                Utils.d("type is ", journeySelection + " " + type + " ");
                                localFareClass.classCode = fareString.productClass;
                                // The class type chosen before decides which fare classes are offered
                                switch (type) {
                                    case "BU":
                                        switch (localFareClass.classCode) {
                                            case "BU":
                                                localFareClass.className = getString(R.string.bussiness);
                                                localFareClass.soldOut = busniessClassSoldOut;
                                                businessFares.add(localFareClass);
                                                break;
                                        }
                                        break;
                                    case "PE":
                                        switch (localFareClass.classCode) {
                                            case "BU":
                                                localFareClass.className = getString(R.string.bussiness);
                                                localFareClass.soldOut = busniessClassSoldOut;
                                                businessFares.add(localFareClass);
                                                break;
                                            case "PE":
                                                localFareClass.className = getString(R.string.premiumeconomy);
                                                localFareClass.soldOut = preEconomyClassSoldOut;
                                                premiumFares.add(localFareClass);
                                                break;
                                        }
                                        break;
                                    case "EE":
                                        switch (localFareClass.classCode) {
                                            case "BU":
                                                localFareClass.className = getString(R.string.bussiness);
                                                localFareClass.soldOut = busniessClassSoldOut;
                                                businessFares.add(localFareClass);
                                                break;
                                            case "PE":
                                                localFareClass.className = getString(R.string.premiumeconomy);
                                                localFareClass.soldOut = preEconomyClassSoldOut;
                                                premiumFares.add(localFareClass);
                                                break;
                                            case "EE":
                                                localFareClass.className = getString(R.string.extra);
                                                localFareClass.soldOut = economyClassEESoldOut;
                                                extraFares.add(localFareClass);
                                                break;
                                            case "EL":
                                                localFareClass.className = getString(R.string.light);
                                                localFareClass.soldOut = economyClassELSoldOut;
                                                lightFares.add(localFareClass);
                                                break;
                                        }
                                        break;
                                    case "EV":
                                        switch (localFareClass.classCode) {
                                            case "BU":
                                                localFareClass.className = getString(R.string.bussiness);
                                                localFareClass.soldOut = busniessClassSoldOut;
                                                businessFares.add(localFareClass);
                                                break;
                                            case "PE":
                                                localFareClass.className = getString(R.string.premiumeconomy);
                                                localFareClass.soldOut = preEconomyClassSoldOut;
                                                premiumFares.add(localFareClass);
                                                break;
                                            case "EE":
                                                localFareClass.className = getString(R.string.extra);
                                                localFareClass.soldOut = economyClassEESoldOut;
                                                extraFares.add(localFareClass);
                                                break;
                                            case "EV":
                                                localFareClass.className = getString(R.string.value);
                                                localFareClass.soldOut = economyClassEVSoldOut;
                                                valueFares.add(localFareClass);
                                                break;
                                        }
                                        break;
                                    default:
                                        switch (localFareClass.classCode) {
                                            case "BU":
                                                localFareClass.className = getString(R.string.bussiness);
                                                localFareClass.soldOut = busniessClassSoldOut;
                                                businessFares.add(localFareClass);
                                                break;
                                            case "PE":
                                                localFareClass.className = getString(R.string.premiumeconomy);
                                                localFareClass.soldOut = preEconomyClassSoldOut;
                                                premiumFares.add(localFareClass);
                                                break;
                                            case "EE":
                                                localFareClass.className = getString(R.string.extra);
                                                localFareClass.soldOut = economyClassEESoldOut;
                                                extraFares.add(localFareClass);
                                                break;
                                            case "EV":
                                                localFareClass.className = getString(R.string.value);
                                                localFareClass.soldOut = economyClassEVSoldOut;
                                                valueFares.add(localFareClass);
                                                break;
                                            case "EL":
                                                localFareClass.className = getString(R.string.light);
                                                localFareClass.soldOut = economyClassELSoldOut;
                                                lightFares.add(localFareClass);
                                                break;
                                        }
                                        break;
                                }
                            } else {
                                // Outside a departure modify, class codes other than EV, EE, EL
                                // and BU all go to the premium list with the premium economy
                                // label.
                                switch (fareString.productClass) {
                                    case "EV":
                                        localFareClass.className = getString(R.string.value);
                                        localFareClass.soldOut = economyClassEVSoldOut;
                                        valueFares.add(localFareClass);
                                        break;
                                    case "EE":
                                        localFareClass.className = getString(R.string.extra);
                                        localFareClass.soldOut = economyClassEESoldOut;
                                        extraFares.add(localFareClass);
                                        break;
                                    case "EL":
                                        localFareClass.className = getString(R.string.light);
                                        localFareClass.soldOut = economyClassELSoldOut;
                                        lightFares.add(localFareClass);
                                        break;
                                    case "BU":
                                        localFareClass.className = getString(R.string.bussiness);
                                        localFareClass.soldOut = busniessClassSoldOut;
                                        businessFares.add(localFareClass);
                                        break;
                                    default:
                                        localFareClass.className = getString(R.string.premiumeconomy);
                                        localFareClass.soldOut = preEconomyClassSoldOut;
                                        premiumFares.add(localFareClass);
                                        break;
                                }
                            }
                        }
                    }

                } else {
                    // Each fare of the flight is matched against Utils.totalfaresArray by
                    // availability key and by date, the date being the part of the flight's full
                    // origin date before T; fares with no match on both produce no entry.
                    for (FSFares fs : selectedFlight.getLocalFaresArray()) {
                        List<FSFareValue> fareString = Utils.totalfaresArray;
                        for (FSFareValue fareData : fareString) {
                            if (fareData.getKey().equalsIgnoreCase(fs.getFareAvailabilityKey())) {
                                if (fareData.getDate().equalsIgnoreCase(selectedFlight.getOriginfulldate().split("T")[0])) {
                                    LocalFareClass localFareClass = new LocalFareClass();
                                    localFareClass.fareKey = fareData.getKey();
                                    if (fs.getDetails().size() > 0) {
                                        localFareClass.availableCount = fs.getDetails().get(0).getAvailableCount();
                                    }
                                    // total, classCode and serviceCharges all come from the first
                                    // fare and its first passenger fare of the matched entry.
                                    localFareClass.total = fareData.getFsTotaFareValuesBO().getFaresArray().get(0).getPassengerFaresList().get(0).getFareAmount();
                                    localFareClass.classCode = fareData.getFsTotaFareValuesBO().getFaresArray().get(0).getProductClass();
                                    localFareClass.serviceCharges = fareData.getFsTotaFareValuesBO().getFaresArray().get(0).getPassengerFaresList().get(0).serviceCharges;
                                    Utils.e("TAG", "onCreate:getFsTotaFareValuesBO---> " + fareData.getFsTotaFareValuesBO().getFaresArray().get(0).getProductClass());
                                    // Non-isIrop departure modify filter: PE allows BU and PE, EE
                                    // allows BU, PE and EE, EV allows BU, PE, EE and EV, and BU or
                                    // any other type allows all five classes.
                                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                                        String type;
                                        if(journeySelection){
                                            type =Utils.classType2;
                                        }else {
                                            type =Utils.classType1;
                                        }
                                        Utils.e("TAG", "onCreate:type---> " + type);
                                        Utils.d("type is ", journeySelection + " " + type + " ");
                                        localFareClass.classCode = fareData.getFsTotaFareValuesBO().getFaresArray().get(0).getProductClass();
                                        // The class type chosen before decides which fare classes are offered
                                        switch (type) {
                                            case "PE":
                                                switch (localFareClass.classCode) {
                                                    case "BU":
                                                        localFareClass.className = getString(R.string.bussiness);
                                                        localFareClass.soldOut = busniessClassSoldOut;
                                                        businessFares.add(localFareClass);
                                                        break;
                                                    case "PE":
                                                        localFareClass.className = getString(R.string.premiumeconomy);
                                                        localFareClass.soldOut = preEconomyClassSoldOut;
                                                        premiumFares.add(localFareClass);
                                                        break;
                                                }
                                                break;
                                            case "EE":
                                                switch (localFareClass.classCode) {
                                                    case "BU":
                                                        localFareClass.className = getString(R.string.bussiness);
                                                        localFareClass.soldOut = busniessClassSoldOut;
                                                        businessFares.add(localFareClass);
                                                        break;
                                                    case "PE":
                                                        localFareClass.className = getString(R.string.premiumeconomy);
                                                        localFareClass.soldOut = preEconomyClassSoldOut;
                                                        premiumFares.add(localFareClass);
                                                        break;
                                                    case "EE":
                                                        localFareClass.className = getString(R.string.extra);
                                                        localFareClass.soldOut = economyClassEESoldOut;
                                                        extraFares.add(localFareClass);
                                                        break;
                                                }
                                                break;
                                            case "EV":
                                                switch (localFareClass.classCode) {
                                                    case "BU":
                                                        localFareClass.className = getString(R.string.bussiness);
                                                        localFareClass.soldOut = busniessClassSoldOut;
                                                        businessFares.add(localFareClass);
                                                        break;
                                                    case "PE":
                                                        localFareClass.className = getString(R.string.premiumeconomy);
                                                        localFareClass.soldOut = preEconomyClassSoldOut;
                                                        premiumFares.add(localFareClass);
                                                        break;
                                                    case "EE":
                                                        localFareClass.className = getString(R.string.extra);
                                                        localFareClass.soldOut = economyClassEESoldOut;
                                                        extraFares.add(localFareClass);
                                                        break;
                                                    case "EV":
                                                        localFareClass.className = getString(R.string.value);
                                                        localFareClass.soldOut = economyClassEVSoldOut;
                                                        valueFares.add(localFareClass);
                                                        break;
                                                }
                                                break;
                                            // BU shares the default case, so a BU class type
                                            // offers every class here.
                                            case "BU":
                                            default:
                                                switch (localFareClass.classCode) {
                                                    case "BU":
                                                        localFareClass.className = getString(R.string.bussiness);
                                                        localFareClass.soldOut = busniessClassSoldOut;
                                                        businessFares.add(localFareClass);
                                                        break;
                                                    case "PE":
                                                        localFareClass.className = getString(R.string.premiumeconomy);
                                                        localFareClass.soldOut = preEconomyClassSoldOut;
                                                        premiumFares.add(localFareClass);
                                                        break;
                                                    case "EE":
                                                        localFareClass.className = getString(R.string.extra);
                                                        localFareClass.soldOut = economyClassEESoldOut;
                                                        extraFares.add(localFareClass);
                                                        break;
                                                    case "EV":
                                                        localFareClass.className = getString(R.string.value);
                                                        localFareClass.soldOut = economyClassEVSoldOut;
                                                        valueFares.add(localFareClass);
                                                        break;
                                                    case "EL":
                                                        localFareClass.className = getString(R.string.light);
                                                        localFareClass.soldOut = economyClassELSoldOut;
                                                        lightFares.add(localFareClass);
                                                        break;
                                                }
                                                break;
                                        }
                                    } else {
                                        // Outside a departure modify, any product class other than
                                        // EV, EE, EL and BU is filed as premium economy.
                                        switch (fareData.getFsTotaFareValuesBO().getFaresArray().get(0).getProductClass()) {
                                            case "EV":
                                                localFareClass.className = getString(R.string.value);
                                                localFareClass.soldOut = economyClassEVSoldOut;
                                                valueFares.add(localFareClass);
                                                break;
                                            case "EE":
                                                localFareClass.className = getString(R.string.extra);
                                                localFareClass.soldOut = economyClassEESoldOut;
                                                extraFares.add(localFareClass);
                                                break;
                                            case "EL":
                                                localFareClass.className = getString(R.string.light);
                                                localFareClass.soldOut = economyClassELSoldOut;
                                                lightFares.add(localFareClass);
                                                break;
                                            case "BU":
                                                localFareClass.className = getString(R.string.bussiness);
                                                localFareClass.soldOut = busniessClassSoldOut;
                                                businessFares.add(localFareClass);
                                                break;
                                            default:
                                                localFareClass.className = getString(R.string.premiumeconomy);
                                                localFareClass.soldOut = preEconomyClassSoldOut;
                                                premiumFares.add(localFareClass);
                                                break;
                                        }
                                    }
                                }

                            }

                        }
                    }
                }

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }


        // The call order fixes the position of each class in localFares, which tab tags,
        // selectedFareIndex and the upgrade offer rely on.
        listingOfObjects(lightFares);
        listingOfObjects(valueFares);
        listingOfObjects(extraFares);
        listingOfObjects(premiumFares);
        listingOfObjects(businessFares);


        // The allowances request is sent only with a connection; without one a toast is shown and
        // no pages or tabs are built.
        if (NetworkUtils.checkInternetConnection(this)) {
            calltripcell();
        } else {
            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
        }
        // Screen view events are sent to analytics and to the site-core events endpoint once the
        // screen is set up.
        screenViewEvent("Fare Types ","Flight Selection");
        siteCoreViewEvent("Fare Types ");
        // isIrop confirms the first fare right away, without waiting for a response; calltripcell
        // posts nothing in that flow.
        if(isIrop){
       onConfirmClickIrop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Appends to localFares the cheapest entry of one class list, sorting it ascending by total,
     * unless that entry is sold out. Example: totals 45.5 and 30 put 30 first; if it is sold out
     * nothing is added, even when the 45.5 entry is not.
     */
    private void listingOfObjects(List<LocalFareClass> classFares) {
        try {
            // In modify flows with otherflights false the cheapest entry is also skipped when its
            // class equals the earlier class type, except when that type is EE.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                String classType1;
                // A first journey is compared with classType1, anything else with classType2.
                if("first".equalsIgnoreCase(jrnyType)){
                    classType1=Utils.classType1;
                }else {
                    classType1=Utils.classType2;
                }
                // Sorting is only needed with two or more entries; both branches then look at
                // element 0 alone.
                if (classFares != null && classFares.size() > 1) {
                    // The sort reorders the caller's list in place.
                    Collections.sort(classFares, (obj1, obj2) -> Float.compare(obj1.total, obj2.total));
                    if (!otherflights) {
                        if (!classType1.equalsIgnoreCase("EE")) {
                            if (!classType1.equalsIgnoreCase(classFares.get(0).classCode) && !classFares.get(0).soldOut) {
                                localFares.add(classFares.get(0));
                            }
                        } else {
                            if (!classFares.get(0).soldOut)
                                localFares.add(classFares.get(0));
                        }
                    } else {
                        if (!classFares.get(0).soldOut)
                            localFares.add(classFares.get(0));
                    }
                } else if (classFares != null && classFares.size() > 0) {
                    if (!otherflights) {
                        if (!classType1.equalsIgnoreCase("EE")) {
                            if (!classType1.equalsIgnoreCase(classFares.get(0).classCode) && !classFares.get(0).soldOut) {
                                localFares.add(classFares.get(0));
                            }
                        } else {
                            if (!classFares.get(0).soldOut)
                                localFares.add(classFares.get(0));
                        }
                    } else {
                        if (!classFares.get(0).soldOut)
                            localFares.add(classFares.get(0));
                    }
                }
            } else {
                // Outside modify flows the rule is only cheapest first and skip when sold out.
                if (classFares != null && classFares.size() > 1) {
                    Collections.sort(classFares, (obj1, obj2) -> Float.compare(obj1.total, obj2.total));
                    if (!classFares.get(0).soldOut)
                        localFares.add(classFares.get(0));
                } else if (classFares != null && classFares.size() > 0) {
                    if (!classFares.get(0).soldOut)
                        localFares.add(classFares.get(0));
                }
            }
        }catch (Exception e){
           e.printStackTrace();
        }
    }



    /**
     * Turns localFares into page models and fragments. Every BU, EL, EV, EE and PE fare becomes an
     * EconomyFareTypeModel on the shared economy page, PE and BU also get their own pages, fare
     * rules are requested per model, meal rows are merged, the adapter is set and the price boxes
     * are filled.
     */
    private void createViewPager(ViewPager viewPager) {
        // Valid allowance rows are moved ahead of invalid ones: Boolean.compare(second, first)
        // orders true before false.
        Collections.sort(economyClassEL, (first, second) -> Boolean.compare(second.isValid, first.isValid));
        Collections.sort(economyClassEV, (first, second) -> Boolean.compare(second.isValid, first.isValid));
        Collections.sort(economyClassEE, (first, second) -> Boolean.compare(second.isValid, first.isValid));
        // 1 in either modify flow, 0 otherwise; passed to every page.
        int navigateFTActivity = ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) ? 1 : 0;

        for (int i = 0; i < localFares.size(); i++) {
            // When modifying the same flight, skip the booked fare class and the ones below it
            if (isSameFlight && navigateFTActivity == 1 && !isIrop) {
                // Example: a booked first-journey class label containing the value label skips EL
                // and EV entries, leaving EE, PE and BU. The labels are checked in the order
                // light, value, extra, and the first one found decides.
                if ("first".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getFirstproductclass() != null
                        && SingeltonClass.Instance().getFirstproductclass().contains(getResources().getString(R.string.light))) {
                    if (localFares.get(i).classCode.equals("EL")) {
                        continue;
                    }
                } else if ("second".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getSecondproductclass() != null
                        && SingeltonClass.Instance().getSecondproductclass().contains(getResources().getString(R.string.light))) {
                    if (localFares.get(i).classCode.equals("EL")) {
                        continue;
                    }
                } else if ("first".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getFirstproductclass() != null
                        && SingeltonClass.Instance().getFirstproductclass().contains(getResources().getString(R.string.value))) {
                    if (localFares.get(i).classCode.equals("EL") ||
                            localFares.get(i).classCode.equals("EV")) {
                        continue;
                    }
                } else if ("second".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getSecondproductclass() != null
                        && SingeltonClass.Instance().getSecondproductclass().contains(getResources().getString(R.string.value))) {
                    if (localFares.get(i).classCode.equals("EL") ||
                            localFares.get(i).classCode.equals("EV")) {
                        continue;
                    }
                } else if ("first".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getFirstproductclass() != null
                        && SingeltonClass.Instance().getFirstproductclass().contains(getResources().getString(R.string.extra))) {
                    if (localFares.get(i).classCode.equals("EL") ||
                            localFares.get(i).classCode.equals("EV") ||
                            localFares.get(i).classCode.equals("EE")) {
                        continue;
                    }
                } else if ("second".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getSecondproductclass() != null
                        && SingeltonClass.Instance().getSecondproductclass().contains(getResources().getString(R.string.extra))) {
                    if (localFares.get(i).classCode.equals("EL") ||
                            localFares.get(i).classCode.equals("EV") ||
                            localFares.get(i).classCode.equals("EE")) {
                        continue;
                    }
                }
            }

            // Each class sums the amounts of service charges typed PromotionDiscount or 7 and sets
            // promo fare to total plus that sum. Example: total 30 with charges 4 and 6 gives 34,
            // then 40; without such charges it stays 0.
            switch (localFares.get(i).classCode) {
                case "BU":
                    double buPromoFare = 0;
                    double buDiscount = 0;
                    for (PassengerFares.ServiceCharge serviceCharge : localFares.get(i).serviceCharges) {
                        if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                                serviceCharge.getType().equalsIgnoreCase("7")) {
                            buDiscount += serviceCharge.getAmount();
                            buPromoFare = localFares.get(i).total + buDiscount;
                        }
                    }

                    // The class fare field is overwritten on each match; localFares holds one
                    // entry per class, so it ends as that class's chosen fare.
                    buFare = localFares.get(i).total;
                    // Available count, fare key and service charges are passed to the model with
                    // the fare's position i in localFares and the class's shared allowance list.
                    int buAvailable = localFares.get(i).availableCount;
                    String fareKeyBusniess = localFares.get(i).fareKey;
                    economyFareTypeModels.add(new EconomyFareTypeModel(buFare,
                            busniessClass, i, "BU", getString(R.string.bussiness), R.color.saversclubnew_bu_color, buAvailable, busniessClassSoldOut, buPromoFare, fareKeyBusniess, "", localFares.get(i).serviceCharges));
                    break;
                case "EL":
                    double elPromoFare = 0;
                    double elDiscount = 0;
                    for (PassengerFares.ServiceCharge serviceCharge : localFares.get(i).serviceCharges) {
                        if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                                serviceCharge.getType().equalsIgnoreCase("7")) {
                            elDiscount += serviceCharge.getAmount();
                            elPromoFare = localFares.get(i).total + elDiscount;
                        }
                    }

                    elFare = localFares.get(i).total;
                    int elAvailable = localFares.get(i).availableCount;
                    String fareKeyEl = localFares.get(i).fareKey;
                    economyFareTypeModels.add(new EconomyFareTypeModel(elFare,
                            economyClassEL, i, "EL", getString(R.string.light), R.color.saversclubnew_el_color, elAvailable, economyClassELSoldOut, elPromoFare, fareKeyEl, "", localFares.get(i).serviceCharges));
                    break;
                case "EV":
                    double evPromoFare = 0;
                    double evDiscount = 0;
                    for (PassengerFares.ServiceCharge serviceCharge : localFares.get(i).serviceCharges) {
                        if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                                serviceCharge.getType().equalsIgnoreCase("7")) {
                            evDiscount += serviceCharge.getAmount();
                            evPromoFare = localFares.get(i).total + evDiscount;
                        }
                    }

                    evFare = localFares.get(i).total;
                    int evAvailable = localFares.get(i).availableCount;
                    String fareKeyEv = localFares.get(i).fareKey;
                    economyFareTypeModels.add(new EconomyFareTypeModel(evFare,
                            economyClassEV, i, "EV", getString(R.string.value), R.color.saversclubnew_ev_color, evAvailable, economyClassEVSoldOut, evPromoFare, fareKeyEv, "", localFares.get(i).serviceCharges));
                    break;
                case "EE":
                    double eePromoFare = 0;
                    double eeDiscount = 0;
                    for (PassengerFares.ServiceCharge serviceCharge : localFares.get(i).serviceCharges) {
                        if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                                serviceCharge.getType().equalsIgnoreCase("7")) {
                            eeDiscount += serviceCharge.getAmount();
                            eePromoFare = localFares.get(i).total + eeDiscount;
                        }
                    }

                    eeFare = localFares.get(i).total;
                    int eeAvailable = localFares.get(i).availableCount;
                    String fareKeyEe = localFares.get(i).fareKey;
                    economyFareTypeModels.add(new EconomyFareTypeModel(eeFare,
                            economyClassEE, i, "EE", getString(R.string.extra), R.color.saversclubnew_ee_color, eeAvailable, economyClassEESoldOut, eePromoFare, fareKeyEe, "", localFares.get(i).serviceCharges));
                    break;
                case "PE":
                    double promoFare = 0;
                    double discount = 0;
                    for (PassengerFares.ServiceCharge serviceCharge : localFares.get(i).serviceCharges) {
                        if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                                serviceCharge.getType().equalsIgnoreCase("7")) {
                            discount += serviceCharge.getAmount();
                            promoFare = localFares.get(i).total + discount;
                        }
                    }

                    peFare = localFares.get(i).total;
                    int peAvailable = localFares.get(i).availableCount;
                    String fareKeyPe = localFares.get(i).fareKey;
                    economyFareTypeModels.add(new EconomyFareTypeModel(peFare,
                            preEconomyClass, i, "PE", getString(R.string.premiumeconomy), R.color.eeColor, peAvailable, preEconomyClassSoldOut, promoFare, fareKeyPe, "", localFares.get(i).serviceCharges));
                    break;

            }
        }

        // One fare rules request per model; each response updates the models with the matching
        // fare key.
        for (int i = 0; i < economyFareTypeModels.size(); i++) {
            if (i <= economyFareTypeModels.size()) {
                callFareRulesAPI(economyFareTypeModels.get(i).getFareKey());
            }
        }

        Utils.e("TAG", "createViewPager:---> " + (SingeltonClass.Instance().getFlightResultslargeData() != null ? SingeltonClass.Instance().getFlightResultslargeData() : ""));

        // Pages are added in order: the shared economy page, then PE and BU pages, and the tab
        // loop in createTabIcons follows the same order.
        FarePagerAdapter adapter = new FarePagerAdapter(getSupportFragmentManager());

        // The economy page is added only when at least one economy allowance list has rows and
        // some economy or business fare is positive.
        if ((economyClassEL.size() > 0 || economyClassEV.size() > 0 || economyClassEE.size() > 0) &&
                (elFare > 0 || evFare > 0 || eeFare > 0 || buFare > 0)) {
            // Per-language lists that collect the meal values matched so far; they are cleared
            // only after a Meal Included row is applied.
            List<String> mealOrderValueList = new ArrayList<>();
            List<String> mealarabicOrderValueList = new ArrayList<>();
            List<String> mealsaverclubOrderValueList = new ArrayList<>();
            List<String> mealsaversarabicOrderValueList = new ArrayList<>();
            List<String> mealsaversrussianOrderValueList = new ArrayList<>();
            int mealid;
            int mealarabicid;
            int mealsaverclubid;
            int mealsaversarabicid;
            int mealsaversrussianid;

            // For each allowance row of each model, every meal row with the same product class and
            // name is applied. A savers-club value containing a comma copies the whole meal row
            // over the allowance row.
            for (int i = 0; i < economyFareTypeModels.size(); i++) {
                for (int j = 0; j < economyFareTypeModels.get(i).getData().size(); j++) {
                    for (int k = 0; k < specialAllowanceOfMeals.size(); k++) {
                        if (economyFareTypeModels.get(i).getCode().equalsIgnoreCase(specialAllowanceOfMeals.get(k).productClass) && economyFareTypeModels.get(i).getData().get(j).name.equalsIgnoreCase(specialAllowanceOfMeals.get(k).name)) {
                            // Every match adds its values in each language before deciding how to
                            // apply them.
                            mealOrderValueList.add(specialAllowanceOfMeals.get(k).value);
                            mealarabicOrderValueList.add(specialAllowanceOfMeals.get(k).valueinArabic);
                            mealsaverclubOrderValueList.add(specialAllowanceOfMeals.get(k).saversClubValue);
                            mealsaversarabicOrderValueList.add(specialAllowanceOfMeals.get(k).saversClubValueInArabic);
                            mealsaversrussianOrderValueList.add(specialAllowanceOfMeals.get(k).saversClubValueInRussia);

                            if (specialAllowanceOfMeals.get(k).saversClubValue.contains(",")) {
                                economyFareTypeModels.get(i).getData().get(j).origin = specialAllowanceOfMeals.get(k).origin;
                                economyFareTypeModels.get(i).getData().get(j).productClass = specialAllowanceOfMeals.get(k).productClass;
                                economyFareTypeModels.get(i).getData().get(j).productClassName = specialAllowanceOfMeals.get(k).productClassName;
                                economyFareTypeModels.get(i).getData().get(j).name = specialAllowanceOfMeals.get(k).name;
                                economyFareTypeModels.get(i).getData().get(j).arabicName = specialAllowanceOfMeals.get(k).arabicName;
                                economyFareTypeModels.get(i).getData().get(j).value = specialAllowanceOfMeals.get(k).value;
                                economyFareTypeModels.get(i).getData().get(j).valueinArabic = specialAllowanceOfMeals.get(k).valueinArabic;
                                economyFareTypeModels.get(i).getData().get(j).isValid = specialAllowanceOfMeals.get(k).isValid;
                                economyFareTypeModels.get(i).getData().get(j).destination = specialAllowanceOfMeals.get(k).destination;
                                economyFareTypeModels.get(i).getData().get(j).des = specialAllowanceOfMeals.get(k).des;
                                economyFareTypeModels.get(i).getData().get(j).typeInArabic = specialAllowanceOfMeals.get(k).typeInArabic;
                                economyFareTypeModels.get(i).getData().get(j).additionalInformation = specialAllowanceOfMeals.get(k).additionalInformation;
                                economyFareTypeModels.get(i).getData().get(j).saversClubValue = specialAllowanceOfMeals.get(k).saversClubValue;
                                economyFareTypeModels.get(i).getData().get(j).saversClubValueInArabic = specialAllowanceOfMeals.get(k).saversClubValueInArabic;
                                economyFareTypeModels.get(i).getData().get(j).saversClubValueInRussia = specialAllowanceOfMeals.get(k).saversClubValueInRussia;

                            } else if (specialAllowanceOfMeals.get(k).value.equalsIgnoreCase("Meal Included")) {
                                // A Meal Included row takes the collected values when the English
                                // list already holds the searched order text, picking each
                                // language's entry by its own indexOf; otherwise it keeps its own
                                // English, Arabic and savers-club values.
                                if (mealOrderValueList.contains("Order from J Cafe")) {
                                    mealid = mealOrderValueList.indexOf("Order from J Cafe");
                                    mealarabicid = mealarabicOrderValueList.indexOf("J CAF\u00c9 \u0627\u0637\u0644\u0628 \u0645\u0646");
                                    mealsaverclubid = mealsaverclubOrderValueList.indexOf("Order from J Cafe,20% off Pre-order");
                                    mealsaversarabicid = mealsaversarabicOrderValueList.indexOf("\u0627\u0637\u0644\u0628 \u0645\u0646 \u062c\u0632\u064a\u0631\u0629 \u0643\u0627\u0641\u064a\u0647 , \u062e\u0635\u0645 20% \u0639\u0644\u0649 \u0627\u0644\u0637\u0644\u0628 \u0627\u0644\u0645\u0633\u0628\u0642");
                                    mealsaversrussianid = mealsaversrussianOrderValueList.indexOf("\u0417\u0430\u043a\u0430\u0437\u0430\u0442\u044c \u0432 J CAF\u00c9,\u0421\u043a\u0438\u0434\u043a\u0430 20% \u043d\u0430 \u043f\u0440\u0435\u0434\u0432\u0430\u0440\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0439 \u0437\u0430\u043a\u0430\u0437");
                                    economyFareTypeModels.get(i).getData().get(j).value = mealOrderValueList.get(mealid);
                                    economyFareTypeModels.get(i).getData().get(j).valueinArabic = mealarabicOrderValueList.get(mealarabicid);
                                    economyFareTypeModels.get(i).getData().get(j).saversClubValue = mealsaverclubOrderValueList.get(mealsaverclubid);
                                    economyFareTypeModels.get(i).getData().get(j).saversClubValueInArabic = mealsaversarabicOrderValueList.get(mealsaversarabicid);
                                    economyFareTypeModels.get(i).getData().get(j).saversClubValueInRussia = mealsaversrussianOrderValueList.get(mealsaversrussianid);

                                } else {
                                    economyFareTypeModels.get(i).getData().get(j).value = specialAllowanceOfMeals.get(k).value;
                                    economyFareTypeModels.get(i).getData().get(j).valueinArabic = specialAllowanceOfMeals.get(k).valueinArabic;
                                    economyFareTypeModels.get(i).getData().get(j).saversClubValue = specialAllowanceOfMeals.get(k).saversClubValue;
                                }

                                // Clearing here means collected values only carry across rows
                                // until the next Meal Included row is applied.
                                mealOrderValueList.clear();
                                mealarabicOrderValueList.clear();
                                mealsaverclubOrderValueList.clear();
                                mealsaversarabicOrderValueList.clear();
                                mealsaversrussianOrderValueList.clear();
                            }
                        }
                    }
                }
            }

            // The economy page gets all models, the large flight results string or an empty
            // string, the modify flag, journeySelection, the calling screen, analytics, journey,
            // meal rows and promo code.
            adapter.addFrag(FareTypeEconomyFragment.newInstance(economyFareTypeModels,
                    (SingeltonClass.Instance().getFlightResultslargeData() != null ?
                            SingeltonClass.Instance().getFlightResultslargeData() : ""), navigateFTActivity,
                    getIntent().getBooleanExtra("journeySelection", false), previousScrenn, mFirebaseAnalytics, journey, specialAllowanceOfMeals, promoCode), "0");
        }

        // PE and BU fares each get their own page titled with the class name; their order follows
        // localFares, so premium comes before business.
        for (int i = 0; i < localFares.size(); i++) {
            if (localFares.get(i).classCode.equalsIgnoreCase("PE")) {
                adapter.addFrag(FareTypeFragment.newInstance(preEconomyClass,
                        preEconomyClassSoldOut, (SingeltonClass.Instance().getFlightResultslargeData() != null ?
                                SingeltonClass.Instance().getFlightResultslargeData() : ""), navigateFTActivity,
                        getIntent().getBooleanExtra("journeySelection", false), previousScrenn, specialAllowanceOfMeals), localFares.get(i).className);
            } else if (localFares.get(i).classCode.equalsIgnoreCase("BU")) {
                adapter.addFrag(FareTypeFragment.newInstance(busniessClass,
                        busniessClassSoldOut, (SingeltonClass.Instance().getFlightResultslargeData() != null ?
                                SingeltonClass.Instance().getFlightResultslargeData() : ""), navigateFTActivity,
                        getIntent().getBooleanExtra("journeySelection", false), previousScrenn, specialAllowanceOfMeals), localFares.get(i).className);
            }
        }

        // With the same flight in a modify flow and a booked class label containing the extra
        // label, the EE entry is removed from localFares itself after the pages were built,
        // matching the skip applied to the models above.
        if (isSameFlight && navigateFTActivity == 1 && !isIrop) {
            if ("first".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getFirstproductclass() != null
                    && SingeltonClass.Instance().getFirstproductclass().contains(getResources().getString(R.string.extra))) {
                for (int i = 0; i < localFares.size(); i++) {
                    if (localFares.get(i).classCode.equals("EE")) {
                        localFares.remove(i);
                    }
                }
            } else if ("second".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getSecondproductclass() != null
                    && SingeltonClass.Instance().getSecondproductclass().contains(getResources().getString(R.string.extra))) {
                for (int i = 0; i < localFares.size(); i++) {
                    if (localFares.get(i).classCode.equals("EE")) {
                        localFares.remove(i);
                    }
                }
            }
        }

        // Setting the adapter creates the tabs through setupWithViewPager; createTabIcons must run
        // after this.
        viewPager.setAdapter(adapter);

        // Each rebuild starts with the first entry of localFares selected.
        selectedFareIndex = 0;

        try {
            // Fonts are loaded before being applied; a font or visibility error is logged and the
            // price boxes are still filled below.
            regularSaversclub_layout.setVisibility(View.VISIBLE);
            AppController.getInstance().loadFonts();
            try {
                regular_fare.setTypeface(AppController.mediumFont);
                discountFare.setTypeface(AppController.mediumFont);
                arabicSaversclub_price_text.setTypeface(AppController.mediumFont);
                saversclub_price_text.setTypeface(AppController.mediumFont);
                saversclub_fare.setTypeface(AppController.mediumFont);
                become_member_text.setTypeface(AppController.regularFont);
                regularprice_from_text.setTypeface(AppController.regularFont);
                saversclub_from_text.setTypeface(AppController.regularFont);
                saversclub_price_select_text.setTypeface(AppController.mediumFont);
                regularText.setTypeface(AppController.mediumFont);
                regular_price_select_text.setTypeface(AppController.mediumFont);
                // The Arabic savers-club label replaces the English one when the app language, or
                // failing that the device language, is ar.
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        saversclub_price_text.setVisibility(View.GONE);
                        arabicSaversclub_price_text.setVisibility(View.VISIBLE);
                    } else {
                        saversclub_price_text.setVisibility(View.VISIBLE);
                        arabicSaversclub_price_text.setVisibility(View.GONE);
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        saversclub_price_text.setVisibility(View.GONE);
                        arabicSaversclub_price_text.setVisibility(View.VISIBLE);
                    } else {
                        saversclub_price_text.setVisibility(View.VISIBLE);
                        arabicSaversclub_price_text.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Promo fare stays 0 unless the user is not WWWC and a promo code is set.
            double regularPromoFareVal = 0.0;
            double regularPromoAmVal = 0.0;

            // Regular promo fare is the flight fare plus the running sum of PromotionDiscount or
            // type 7 charges. Example: fare 50 with charges 3 and 2 gives 53, then 55.
            if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && !TextUtils.isEmpty(promoCode)) {
                regularPromoFareVal = 0.0;

                for (PassengerFares.ServiceCharge serviceCharge : flightFares.getServiceCharges()) {
                    if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                            serviceCharge.getType().equalsIgnoreCase("7")) {
                        regularPromoAmVal += serviceCharge.getAmount();
                        regularPromoFareVal =
                                Double.parseDouble(flightFares.getFare()) + regularPromoAmVal;
                    }
                }
            }

            // WWWC users see the savers-club box active: it shows the plain fare, only its button
            // is enabled, and the regular box is greyed.
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                regular_price_layout.setBackgroundColor(getResources().getColor(R.color.saversClub_hiddenlayout_color));
                saversclub_price_layout.setBackgroundColor(getResources().getColor(R.color.white));
                become_member_text.setVisibility(View.GONE);
                hidden_become_member_text.setVisibility(View.GONE);
                regularPrice_blockButton.setVisibility(View.VISIBLE);
                regularPrice_enableButton.setVisibility(View.GONE);
                saversclub_fare.setTypeface(AppController.mediumFont);
                // Shows the plain flight fare in the savers-club box.
                saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(flightFares.getFare()));
                saversclub_fare.setTextColor(getResources().getColor(R.color.saversclub_becomemember_Text_clr));

                // The regular box shows fare plus the summed promotion charges when any exist,
                // otherwise the plain fare.
                double saverClubPromoFareVal = 0.0;
                double saverClubPromoAmVal = 0.0;

                for (PassengerFares.ServiceCharge serviceCharge : flightFares.getServiceCharges()) {
                    if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                            serviceCharge.getType().equalsIgnoreCase("7")) {
                        saverClubPromoAmVal += serviceCharge.getAmount();
                        saverClubPromoFareVal =
                                Double.parseDouble(flightFares.getFare()) + saverClubPromoAmVal;
                    }
                }

                if (saverClubPromoFareVal != 0) {
                    regular_fare.setTypeface(AppController.mediumFont);
                    regular_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(saverClubPromoFareVal)));
                } else {
                    regular_fare.setTypeface(AppController.mediumFont);
                    regular_fare.setText(Utils.currency + " " + Utils.showPrice(flightFares.getFare()));
                }

                // The regular box is greyed and its button disabled for WWWC users.
                regular_fare.setTextColor(getResources().getColor(R.color.saversClub_gray));
                saverclub_price_button_enable.setVisibility(View.VISIBLE);
                saverclub_price_button_disable.setVisibility(View.GONE);
                saverclub_price_button_enable.setEnabled(true);
                saverclub_price_button_enable.setClickable(true);

                regularPrice_enableButton.setClickable(false);
                regularPrice_enableButton.setEnabled(false);

                saversclub_fare.setTextSize(16);
                regular_fare.setTextSize(16);

                discountFare.setVisibility(View.GONE);
            } else {
                // Other users see the regular box active, with the become-member link and the
                // savers-club box greyed.
                saversclub_price_layout.setBackgroundColor(getResources().getColor(R.color.saversClub_hiddenlayout_color));
                regular_price_layout.setBackgroundColor(getResources().getColor(R.color.white));
                become_member_text.setVisibility(View.VISIBLE);
                become_member_text.setTypeface(AppController.regularFont);
                hidden_become_member_text.setVisibility(View.VISIBLE);
                // When savers-club registration is switched off the link reads coming soon;
                // otherwise underline is added to its existing paint flags.
                if (!Utils.saversClubSsrsDiscountResponseModel.isSaverClubRegistrationenabled) {
                    become_member_text.setText(R.string.comingSoon);
                } else {
                    become_member_text.setPaintFlags(become_member_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }

                regularPrice_blockButton.setVisibility(View.GONE);
                regularPrice_enableButton.setVisibility(View.VISIBLE);

                // The savers-club discount is Utils.discountCalculator applied to the FarePrice
                // (type 0) charge amount and Utils.discountPercentage; with several such charges
                // the last one wins.
                double regularDiscountAmtVal = 0.0;
                for (PassengerFares.ServiceCharge serviceCharge : flightFares.getServiceCharges()) {
                    if (serviceCharge.getType().equalsIgnoreCase("FarePrice") ||
                            serviceCharge.getType().equalsIgnoreCase("0")) {
                        regularDiscountAmtVal =
                                Utils.discountCalculator(Double.valueOf(serviceCharge.getAmount()), Double.valueOf(Utils.discountPercentage));
                    }
                }

                // Savers-club price is the promo fare when set, else the plain fare, minus that
                // discount. Example: fare 50, no promo, discount 5 gives 45.
                double regularFareSsr = 0;
                if (regularPromoFareVal != 0) {
                    regularFareSsr = (regularPromoFareVal) - regularDiscountAmtVal;
                } else {
                    regularFareSsr =
                            Double.valueOf(flightFares.getFare()) - regularDiscountAmtVal;
                }

                // A result of exactly 0 shows the plain fare instead.
                if (regularFareSsr != 0) {
                    saversclub_fare.setTypeface(AppController.mediumFont);
                    saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(regularFareSsr)));
                } else {
                    saversclub_fare.setTypeface(AppController.mediumFont);
                    saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(flightFares.getFare()));
                }
                saversclub_fare.setTextColor(getResources().getColor(R.color.saversClub_gray));
                // With a promo fare the regular price shows it struck through at size 14, and
                // discountFare shows the plain fare when a promo code is set.
                if (regularPromoFareVal != 0) {
                    regular_fare.setTypeface(AppController.mediumFont);
                    regular_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(regularPromoFareVal)));
                    regular_fare.setTextColor(getResources().getColor(R.color.saversClub_gray));
                    saversclub_fare.setTextSize(14);
                    regular_fare.setTextSize(14);
                    // setPaintFlags replaces all paint flags with strike-through alone.
                    regular_fare.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") || TextUtils.isEmpty(promoCode)) {
                        discountFare.setVisibility(View.GONE);
                    } else {
                        discountFare.setTypeface(AppController.mediumFont);
                        discountFare.setText(Utils.currency + " " + Utils.showPrice(flightFares.getFare()));
                        discountFare.setTextSize(16);
                        discountFare.setTextColor(getResources().getColor(R.color.saversclub_becomemember_Text_clr));
                        discountFare.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without a promo fare the regular box shows the plain fare at size 16 and
                    // discountFare is hidden.
                    regular_fare.setTypeface(AppController.mediumFont);
                    regular_fare.setText(Utils.currency + " " + Utils.showPrice(flightFares.getFare()));
                    regular_fare.setTextColor(getResources().getColor(R.color.saversclub_becomemember_Text_clr));
                    saversclub_fare.setTextSize(16);
                    regular_fare.setTextSize(16);
                    discountFare.setVisibility(View.GONE);
                }

                // Only the regular button stays enabled for non-WWWC users.
                saverclub_price_button_enable.setVisibility(View.GONE);
                saverclub_price_button_disable.setVisibility(View.VISIBLE);
                saverclub_price_button_enable.setEnabled(false);
                saverclub_price_button_enable.setClickable(false);

                regularPrice_enableButton.setClickable(true);
                regularPrice_enableButton.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Both price buttons only close the screen; each listener is attached only when its
            // button was made clickable above.
            if (saverclub_price_button_enable.isClickable()) {
                saverclub_price_button_enable.setOnClickListener(v ->
                        finish()
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            if (regularPrice_enableButton.isClickable()) {
                regularPrice_enableButton.setOnClickListener(v ->
                        finish()
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Dresses the adapter's tabs with class names and prices. When economy allowances and an
     * economy fare exist, the first pass fills tab 0 as the economy tab tagged 1000; PE and BU
     * entries then fill the following tabs, tagged with their index in localFares.
     */
    private void createTabIcons() {
        // i walks localFares while j counts tabs filled, because several fares share the one
        // economy tab.
        int i = 0, j = 0;
        // The economy tab is added only once, ahead of the other classes
        boolean economyTabAdded = false;
        // The economy tab is filled on the first pass only, before that pass's own PE or BU check.
        for (; i < localFares.size(); i++) {
            //Condition for Economy Calss
            View tab = LayoutInflater.from(this).inflate(R.layout.custom_tabs, null);
            TextView txtClassName = (TextView) tab.findViewById(R.id.txt_className);
            TextView txtAmount = (TextView) tab.findViewById(R.id.txt_amount);
            TextView txtDiscountAmount = tab.findViewById(R.id.discount_amount);
            TextView discountamount1 =tab.findViewById(R.id.discount_amount1);
            // Discount lines start hidden and appear only when promotion charges exist.
            discountamount1.setVisibility(View.GONE);
            txtDiscountAmount.setVisibility(View.GONE);
            if ((economyClassEL.size() > 0 || economyClassEV.size() > 0 || economyClassEE.size() > 0)
                    && (elFare > 0 || evFare > 0 || eeFare > 0) && !economyTabAdded) {
                txtClassName.setText(getString(R.string.economy));
                // min ignores zero fares. Example: EL 0, EV 30, EE 45 shows 30.
                txtAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(min(elFare, evFare, eeFare))));
                double discountAmount = 0.0;
                double newdiscountAmount = 0.0;
                // The struck-through price is the lowest economy fare plus the running sum of the
                // selected flight's promotion charges. Example: 30 with charges 4 and 6 shows 40
                // struck through and 30 on the discount line.
                for (PassengerFares.ServiceCharge part : selectedFlight.getServiceCharges()) {
                    if(part.getType().equalsIgnoreCase("PromotionDiscount") ||part.getType().equalsIgnoreCase("7")){
                        discountAmount+= part.getAmount();
                        newdiscountAmount =min(elFare, evFare, eeFare)+ discountAmount;
                    }
                }

                if (newdiscountAmount!=0){
                    txtAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(newdiscountAmount)));
                    txtAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    txtDiscountAmount.setVisibility(View.VISIBLE);
                    txtDiscountAmount.setText(getString(R.string.discountFareKey)+": "+Utils.currency+ " " + Utils.showPrice(String.valueOf(min(elFare, evFare, eeFare))));
                    discountamount1.setVisibility(View.VISIBLE);
                }

                // Tag 1000 marks the economy tab for the tab listener.
                tabLayout.getTabAt(j).setCustomView(tab);
                tabLayout.getTabAt(j).setTag(1000);
                j++;
                economyTabAdded = true;
            }
            // PE and BU tabs show their own total and the same promotion charge adjustment.
            if (localFares.get(i).classCode.equalsIgnoreCase("PE")) {
                txtClassName.setText(localFares.get(i).className);
                txtAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(localFares.get(i).total)));
                double discountAmount = 0.0;
                double newdiscountAmount = 0.0;
                for (PassengerFares.ServiceCharge part : selectedFlight.getServiceCharges()) {
                    if(part.getType().equalsIgnoreCase("PromotionDiscount") ||part.getType().equalsIgnoreCase("7")){
                        discountAmount+= part.getAmount();
                        newdiscountAmount =localFares.get(i).total+ discountAmount;
                    }
                }

                if (newdiscountAmount!=0){
                    txtAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(newdiscountAmount)));
                    txtAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    txtDiscountAmount.setVisibility(View.VISIBLE);
                    txtDiscountAmount.setText(getString(R.string.discountFareKey)+": "+Utils.currency+ " " + Utils.showPrice(String.valueOf(localFares.get(i).total)));
                    discountamount1.setVisibility(View.VISIBLE);
                }
                tabLayout.getTabAt(j).setCustomView(tab);
                // The tag is this fare's index in localFares; the listener parses it back into
                // selectedFareIndex.
                tabLayout.getTabAt(j).setTag(i);
            } else if (localFares.get(i).classCode.equalsIgnoreCase("BU")) {
                txtClassName.setText(localFares.get(i).className);
                txtAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(localFares.get(i).total)));
                double discountAmount = 0.0;
                double newdiscountAmount = 0.0;
                for (PassengerFares.ServiceCharge part : selectedFlight.getServiceCharges()) {
                    if(part.getType().equalsIgnoreCase("PromotionDiscount") ||part.getType().equalsIgnoreCase("7")){
                        discountAmount+= part.getAmount();
                        newdiscountAmount =localFares.get(i).total+ discountAmount;
                    }
                }

                if (newdiscountAmount!=0){
                    txtAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(newdiscountAmount)));
                    txtAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    txtDiscountAmount.setVisibility(View.VISIBLE);
                    txtDiscountAmount.setText(getString(R.string.discountFareKey)+": "+Utils.currency+ " " + Utils.showPrice(String.valueOf(localFares.get(i).total)));
                    discountamount1.setVisibility(View.VISIBLE);
                }
                tabLayout.getTabAt(j).setCustomView(tab);
                tabLayout.getTabAt(j).setTag(i);
            } else {
                // Economy-class fares add no tab of their own; they are already on the economy
                // tab.
                continue;
            }
            j++;
        }

        if (j == 1 && localFares.size() == 1) {
            boolean soldOut = localFares.get(0).soldOut;
        }
        // Only selection is handled; unselect and reselect do nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Class tabs set selectedFareIndex from their tag and, outside modify flows, store
                // the class name as first or second product class by journey; an unsold fare also
                // logs view_item.
                if (!tab.getTag().equals(1000)) {
                    try {
                        selectedFareIndex = Integer.parseInt(tab.getTag().toString());
                        LocalFareClass lfc = localFares.get(selectedFareIndex);
                        if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                            if (journey == 1) {

                                SingeltonClass.Instance().setFirstproductclass(localFares.get(selectedFareIndex).className);

                            } else {
                                SingeltonClass.Instance().setSecondproductclass(localFares.get(selectedFareIndex).className);

                            }
                        }
                        if (!lfc.soldOut) {
                            setUpFlightDetailView(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // The economy tab takes the index chosen inside FareTypeEconomyRecyAdapter;
                    // outside modify flows it stores the first product class, unless the index is
                    // -1.
                    selectedFareIndex = FareTypeEconomyRecyAdapter.selectedIndex;
                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        try {
                            if (selectedFareIndex != -1) {
                                SingeltonClass.Instance().setFirstproductclass(localFares.get(selectedFareIndex).className);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Smallest of three fares ignoring zeros. Example: (0, 30, 45) fails the first two checks and
     * returns min(30, 45) = 30; (20, 0, 0) returns 20; (0, 0, 0) returns c, which is 0.
     */
    private float min(float a, float b, float c) {
        if (a != 0 && b != 0 && c != 0)
            return Math.min(Math.min(a, b), c);
        if (a > 0 && b > 0)
            return Math.min(a, b);
        if (b > 0 && c > 0)
            return Math.min(b, c);
        if (a > 0 && c > 0)
            return Math.min(a, c);
        if (a > 0)
            return a;
        if (b > 0)
            return b;
        return c;
    }

    //This method is called from confirm button click linked with view
    public void onConfirmClick(View view) {

        // With extra seats, a sold-out selected fare stops here silently; a negative index only
        // shows a toast and carries on to the checks below.
        if (extraSeats > 0) {
            if (selectedFareIndex < 0) {
                Toast.makeText(this, R.string.product_type, Toast.LENGTH_SHORT).show();

            } else if (localFares.get(selectedFareIndex).soldOut) {
                return;
            }
        }
        // When another entry follows the selected one, it is the upgrade candidate. A BU candidate
        // proceeds directly; for one-way trips the upgrade dialog appears when popups are allowed
        // and, with extra seats, the candidate is not sold out; otherwise processJourney runs.
        if (selectedFareIndex < 0) {
            Toast.makeText(this, R.string.product_type, Toast.LENGTH_SHORT).show();
        } else if (selectedFareIndex < localFares.size() - 1) {

            LocalFareClass lfc = localFares.get(selectedFareIndex + 1);
            if (lfc.classCode.equals("BU")) {
                processJourney();

            } else if (fragmentType.equalsIgnoreCase("Oneway")) {

                if ((extraSeats > 0)) {
                    if (!lfc.soldOut) {
                        try {
                            // When Utils.crossAirlineResourcesResponse is null in these one-way
                            // branches, neither the dialog nor processJourney runs.
                            if (Utils.crossAirlineResourcesResponse != null) {
                                if (Utils.crossAirlineResourcesResponse.isFareUpgradePopupsAllowed) {
                                    showUpgradeDialog();

                                } else
                                    processJourney();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        processJourney();
                    }
                } else {
                    try {
                        if (Utils.crossAirlineResourcesResponse != null) {
                            if (Utils.crossAirlineResourcesResponse.isFareUpgradePopupsAllowed) {
                                showUpgradeDialog();

                            } else
                                processJourney();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                processJourney();
            }
        } else
            processJourney();
        // The click is recorded after the routing above, even when only a toast was shown.
        ctaClick("Confirm", "Fare Types ", "Flight Selection");

        // On the second page a view_item event is logged as well.
        if (viewpager.getCurrentItem() == 1) setUpFlightDetailView(null);
        siteCoreaddEvent();
        try {
            // The Adjust fare event needs a KWD amount: for KWD it is sent at once, otherwise
            // after the currency converter responds.
            if (Utils.currency.equalsIgnoreCase("KWD")) {
                adjustFareSelected(localFares.get(selectedFareIndex),"");
            } else callCurrencyConverter(localFares.get(selectedFareIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as onConfirmClick, taking no view argument.
     */
    public void onSelectClick() {
        if (extraSeats > 0) {
            if (selectedFareIndex < 0) {
                Toast.makeText(this, R.string.product_type, Toast.LENGTH_SHORT).show();

            } else if (localFares.get(selectedFareIndex).soldOut) {
                return;
            }
        }
        if (selectedFareIndex < 0) {
            Toast.makeText(this, R.string.product_type, Toast.LENGTH_SHORT).show();
        } else if (selectedFareIndex < localFares.size() - 1) {

            LocalFareClass lfc = localFares.get(selectedFareIndex + 1);
            if (lfc.classCode.equals("BU")) {
                processJourney();

            } else if (fragmentType.equalsIgnoreCase("Oneway")) {

                if ((extraSeats > 0)) {
                    if (!lfc.soldOut) {
                        try {
                            if (Utils.crossAirlineResourcesResponse != null) {
                                if (Utils.crossAirlineResourcesResponse.isFareUpgradePopupsAllowed) {
                                    showUpgradeDialog();

                                } else
                                    processJourney();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        processJourney();
                    }
                } else {
                    try {
                        if (Utils.crossAirlineResourcesResponse != null) {
                            if (Utils.crossAirlineResourcesResponse.isFareUpgradePopupsAllowed) {
                                showUpgradeDialog();

                            } else
                                processJourney();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                processJourney();
            }
        } else
            processJourney();
        ctaClick("Confirm", "Fare Types ", "Flight Selection");

        if (viewpager.getCurrentItem() == 1) setUpFlightDetailView(null);
        siteCoreaddEvent();
        try {
            if (Utils.currency.equalsIgnoreCase("KWD")) {
                adjustFareSelected(localFares.get(selectedFareIndex),"");
            } else callCurrencyConverter(localFares.get(selectedFareIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Confirms the first fare automatically: extraSeats becomes 1 and selectedFareIndex 0, a
     * sold-out first fare stops here, and the rest routes like onConfirmClick without the
     * site-core and Adjust events.
     */
    public void onConfirmClickIrop() {
        extraSeats =1;
        selectedFareIndex = 0;
        try {
            if (localFares.get(0).soldOut) {
            return;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (selectedFareIndex < 0) {
            Toast.makeText(this, R.string.product_type, Toast.LENGTH_SHORT).show();
        } else if (selectedFareIndex < localFares.size() - 1) {

            LocalFareClass lfc = localFares.get(selectedFareIndex + 1);
            if (lfc.classCode.equals("BU")) {
                processJourney();

            } else if (fragmentType.equalsIgnoreCase("Oneway")) {

                if ((extraSeats > 0)) {
                    if (!lfc.soldOut) {
                        try {
                            if (Utils.crossAirlineResourcesResponse != null) {
                                if (Utils.crossAirlineResourcesResponse.isFareUpgradePopupsAllowed) {
                                    showUpgradeDialog();

                                } else
                                    processJourney();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        processJourney();
                    }
                } else {
                    try {
                        if (Utils.crossAirlineResourcesResponse != null) {
                            if (Utils.crossAirlineResourcesResponse.isFareUpgradePopupsAllowed) {
                                showUpgradeDialog();

                            } else
                                processJourney();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                processJourney();
            }
        } else
            processJourney();
        ctaClick("Confirm", "Fare Types ", "Flight Selection");

        if (viewpager.getCurrentItem() == 1) setUpFlightDetailView(null);
    }

    /**
     * Offers the next entry of localFares as an upgrade priced at the difference of totals.
     * Example: selected 30, next 45 shows 15 with the next class's allowances and meal rows. The
     * answer returns through upgradePressed or skipPressed.
     */
    private void showUpgradeDialog() {
        float fare = localFares.get(selectedFareIndex + 1).total - localFares.get(selectedFareIndex).total;
        String selectedClass = localFares.get(selectedFareIndex).className;
        FareTypeRecyAdapter fareTypeRecyAdapter = new FareTypeRecyAdapter(this, localFares.get(selectedFareIndex + 1).list, specialAllowanceOfMeals);
        DialogUpgradeService dus = new DialogUpgradeService(this, fareTypeRecyAdapter, Utils.currency + " " + Utils.showPrice(String.valueOf(fare)), this, selectedClass);
        dus.show();
        dus.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touching outside the dialog does not close it.
        dus.setCanceledOnTouchOutside(false);
    }



    /**
     * Commits the fare at selectedFareIndex and leaves the screen. First journeys store
     * first-journey values, then open the summary, return 3 for isIrop, or return 2; other
     * journeys store second-journey values, gather bundle offers and open the summary through
     * actLauncher.
     */
    private void processJourney() {
        // In a same-flight modify, choosing the booked class, or being on page 1 or 2 while the
        // second entry has the booked class, shows same_flight and returns result 4.
        if (isSameFlight) {
            String origin;
            if ("first".equalsIgnoreCase(jrnyType)) {
                origin = Utils.classType1;
            } else {
                origin = Utils.classType2;
            }
            // Example: first journey booked with classType1 EV and EV chosen ends here with result
            // 4.
            if (origin.equalsIgnoreCase(localFares.get(selectedFareIndex).classCode)) {
                Toast.makeText(this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                setResult(4);
                finish();
                return;
            } else if (viewpager.getCurrentItem() == 1 || viewpager.getCurrentItem() == 2) {
                if (localFares.size() > 1 &&
                        localFares.get(1).classCode.equals(origin)) {
                    Toast.makeText(this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                    setResult(4);
                    finish();
                    return;
                }
            }
        }
        if (journey == 1) {
            if (localFares != null && localFares.size() > 0) {
                // Fare key, class name and price become the first-journey values, when any fare
                // exists.
                SingeltonClass.Instance().setFrstjurnyFareKey(localFares.get(selectedFareIndex).fareKey);
                SingeltonClass.Instance().setFirstproductclass(localFares.get(selectedFareIndex).className);
                SingeltonClass.Instance().setFrstprodtclassprice(localFares.get(selectedFareIndex).total);
            }

            Intent intent = new Intent();
            // A flight changed from the flight summary goes straight back to a summary, with the
            // kept other journey in the list.
            if (fareString == null || fragmentType.equalsIgnoreCase("Oneway") || "FlightSummary".equalsIgnoreCase(previousScrenn)) {

                if (isIrop) {
                    setResult(3, intent);
                    finish();
                } else {
                    // The screen's index is also used to pick an entry in each flight's
                    // localFaresArray when bundle references are matched below.
                    Utils.firstJourneySelectedFlightFareIndex = selectedFareIndex;
                    List<BundleOffers> firstJourneyBundleOffers = new ArrayList<>();
                    String currentFlightref = "";
                    String Jrnykey = "";
                    // Collect the bundle offers referenced by the selected fare of each flight
                    try {
                        // Bundle offers whose key appears in any bundle reference of the chosen
                        // fare's details are collected; modify flows search
                        // Utils.modifySearchFlightResults, others the availability results.
                        if (("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn"
                                .equalsIgnoreCase(previousScrenn))) {
                            if (Utils.modifySearchFlightResults != null &&
                                    (selectedFlightList.size() > 0) &&
                                    Utils.modifySearchFlightResults.getBundleOffers() != null &&
                                    Utils.modifySearchFlightResults.getBundleOffers().size() > 0)
                                for (int i = 0; i < selectedFlightList.size(); i++) {
                                    if (selectedFlightList.get(i).getLocalFaresArray() != null &&
                                            (selectedFlightList.get(i).getLocalFaresArray().size() > 0))
                                        for (int j = 0; j < Utils.modifySearchFlightResults.getBundleOffers().size(); j++) {
                                            if (selectedFlightList.get(i).getLocalFaresArray().
                                                    get(Utils.firstJourneySelectedFlightFareIndex).getDetails() != null &&
                                                    selectedFlightList.get(i).getLocalFaresArray().
                                                            get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size() > 0)
                                                for (int k = 0; k < selectedFlightList.get(i).getLocalFaresArray().
                                                        get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size(); k++) {
                                                    if (selectedFlightList.get(i).getLocalFaresArray().
                                                            get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences() != null &&
                                                            selectedFlightList.get(i).getLocalFaresArray().
                                                                    get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size() > 0)
                                                        for (int l = 0; l < selectedFlightList.get(i).getLocalFaresArray().
                                                                get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size(); l++) {
                                                            if (selectedFlightList.get(i).getLocalFaresArray().
                                                                    get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().get(l).equals(
                                                                    Utils.modifySearchFlightResults.getBundleOffers().get(j).key
                                                            )) {
                                                                firstJourneyBundleOffers.add(Utils.modifySearchFlightResults.getBundleOffers().get(j));
                                                                Jrnykey = selectedFlightList.get(i).getJrnyKey();
                                                                // The flight reference joins origin and destination
                                                                // with no separator; example AAA and BBB give
                                                                // AAABBB.
                                                                currentFlightref = selectedFlightList.get(i).getOrigin() + (selectedFlightList.get(i).getDestination());
                                                                if (firstJourneyBundleOffers.size() > 0) {
                                                                    Utils.firstJourneyBundleOffers = firstJourneyBundleOffers;
                                                                }
                                                            }
                                                        }
                                                }

                                        }

                                }
                        } else {

                            if (Utils.flightAvailabilityResults != null &&
                                    (selectedFlightList.size() > 0) &&
                                    Utils.flightAvailabilityResults.getDataObject() != null &&
                                    Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object() != null &&
                                    Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers() != null &&
                                    Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().size() > 0)
                                // From the flight summary the list holds both journeys; only the
                                // first is this journey, the other keeps its second-journey offers.
                                for (int i = 0; i < ("FlightSummary".equalsIgnoreCase(previousScrenn) ? 1 : selectedFlightList.size()); i++) {
                                    if (selectedFlightList.get(i).getLocalFaresArray() != null &&
                                            (selectedFlightList.get(i).getLocalFaresArray().size() > 0))
                                        for (int j = 0; j < Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().size(); j++) {
                                            if (selectedFlightList.get(i).getLocalFaresArray().
                                                    get(Utils.firstJourneySelectedFlightFareIndex).getDetails() != null &&
                                                    selectedFlightList.get(i).getLocalFaresArray().
                                                            get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size() > 0)
                                                for (int k = 0; k < selectedFlightList.get(i).getLocalFaresArray().
                                                        get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size(); k++) {
                                                    if (selectedFlightList.get(i).getLocalFaresArray().
                                                            get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences() != null &&
                                                            selectedFlightList.get(i).getLocalFaresArray().
                                                                    get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size() > 0)
                                                        for (int l = 0; l < selectedFlightList.get(i).getLocalFaresArray().
                                                                get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size(); l++) {
                                                            if (selectedFlightList.get(i).getLocalFaresArray().
                                                                    get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().get(l).equals(
                                                                    Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().get(j).key
                                                            )) {
                                                                firstJourneyBundleOffers.add(Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().get(j));
                                                                Jrnykey = selectedFlightList.get(i).getJrnyKey();
                                                                currentFlightref = selectedFlightList.get(i).getOrigin() + (selectedFlightList.get(i).getDestination());
                                                                if (firstJourneyBundleOffers.size() > 0) {
                                                                    Utils.firstJourneyBundleOffers = firstJourneyBundleOffers;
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

                    // The journey key and reference of the last matching flight are stamped on
                    // every offer held in Utils.firstJourneyBundleOffers.
                    if (Utils.firstJourneyBundleOffers.size() > 0)
                        for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                            Utils.firstJourneyBundleOffers.get(i).setJourneyKey(Jrnykey);
                            Utils.firstJourneyBundleOffers.get(i).setFlightReference(currentFlightref);
                        }

                    Utils.firstJourneySelectedFlightFareIndex = selectedFareIndex;
                    // Counts are both passed as extras and saved in MYpref, where duoseatcount is
                    // also the key onCreate reads into extraSeats.
                    Intent flightSummaryIntent = new Intent(FareTypeActivity.this, FlightSummaryActivity.class);
                    flightSummaryIntent.putExtra("selectedFlightsList", (Serializable) selectedFlightList);
                    flightSummaryIntent.putExtra("adultcount", adultCount);
                    flightSummaryIntent.putExtra("duoseatcount", duoSeatCount);
                    flightSummaryIntent.putExtra("childcount", childCount);
                    flightSummaryIntent.putExtra("infantcount", infantcount);
                    flightSummaryIntent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);

                    SharedPreferences sharedPreferences = FareTypeActivity.this.getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("adultcount", adultCount);
                    editor.putInt("duoseatcount", duoSeatCount);
                    editor.putInt("childcount", childCount);
                    editor.putInt("infantcount", infantcount);
                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                    editor.apply();

                    flightSummaryIntent.putExtra("fragmentType", fragmentType);
                    flightSummaryIntent.putExtra("fromSector", fromStation);
                    flightSummaryIntent.putExtra("toSector", toStation);
                    flightSummaryIntent.putExtra("startDate", startDate);
                    flightSummaryIntent.putExtra("endDate", endDate);
                    flightSummaryIntent.putExtra("previousScreen", previousScrenn);
                    flightSummaryIntent.putExtra("promocode", promoCode);
                    flightSummaryIntent.putExtra("isFirstJrnytSelected", true);
                    flightSummaryIntent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                    // Started with startActivity, so this screen stays behind the summary on this
                    // path.
                    startActivity(flightSummaryIntent);
                }

            } else {
                // Round trips (fareString set, not "Oneway", not a change from the flight summary)
                // hand control back with result code 2 so the caller can go on to the second leg;
                // the chosen index is kept in Utils for that step.
                Utils.firstJourneySelectedFlightFareIndex = selectedFareIndex;
                setResult(2, intent);
                finish();
            }
            if(Utils.clever_tap_enable) {
                setupClevertap(0);
            }

            // MoEngage and add_to_cart events are sent for the first journey whichever way the
            // screen was left above.
            MoEngageFareselection(0);
            try{
                setUpFlightAdded(selectedFlightList);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // Second-journey branch: class name, fare key and price become the second-journey
            // values.
            if (localFares != null && localFares.size() > 0) {
                SingeltonClass.Instance().setSecondproductclass(localFares.get(selectedFareIndex).className);
                SingeltonClass.Instance().setSecondjurnyareKey(localFares.get(selectedFareIndex).fareKey);
                SingeltonClass.Instance().setsecprodtclassprice(localFares.get(selectedFareIndex).total);
                if(journey == 1){
                    if(Utils.journeyType.equalsIgnoreCase("Return")){
                        SingeltonClass.Instance().setFrstjurnyFareKey(localFares.get(selectedFareIndex).fareKey);
                    }
                }
            }
            if(Utils.clever_tap_enable) {
                setupClevertap(1);
            }
            MoEngageFareselection(1);
            try {
                setUpFlightAdded(selectedFlightList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The screen's index selects the entry of each flight's localFaresArray whose bundle
            // references are matched.
            Utils.secondJourneySelectedFlightFareIndex = selectedFareIndex;
            List<BundleOffers> secondJourneyBundleOffers = new ArrayList<>();
            String currentFlightref = "";
            String Jrnykey = "";
            // Collect the bundle offers referenced by the selected fare of the return flight
            try {
                // Outside modify flows every selected flight is searched in the availability
                // results; in ModifyFlightDeparture with one flight only that flight in the modify
                // results; in other modify cases only the second flight, when there are two or
                // more.
                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn"
                        .equalsIgnoreCase(previousScrenn)) {
                    if (Utils.flightAvailabilityResults != null &&
                            (selectedFlightList.size() > 0) &&
                            Utils.flightAvailabilityResults.getDataObject() != null &&
                            Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object() != null &&
                            Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers() != null &&
                            Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().size() > 0)
                        for (int i = 0; i < selectedFlightList.size(); i++) {
                            if (selectedFlightList.get(i).getLocalFaresArray() != null &&
                                    (selectedFlightList.get(i).getLocalFaresArray().size() > 0))
                                for (int j = 0; j < Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().size(); j++) {
                                    if (selectedFlightList.get(i).getLocalFaresArray().
                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails() != null &&
                                            selectedFlightList.get(i).getLocalFaresArray().
                                                    get(Utils.secondJourneySelectedFlightFareIndex).getDetails().size() > 0)
                                        for (int k = 0; k < selectedFlightList.get(i).getLocalFaresArray().
                                                get(Utils.secondJourneySelectedFlightFareIndex).getDetails().size(); k++) {
                                            if (selectedFlightList.get(i).getLocalFaresArray().
                                                    get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences() != null &&
                                                    selectedFlightList.get(i).getLocalFaresArray().
                                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size() > 0)
                                                for (int l = 0; l < selectedFlightList.get(i).getLocalFaresArray().
                                                        get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size(); l++) {
                                                    if (selectedFlightList.get(i).getLocalFaresArray().
                                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().get(l).equals(
                                                            Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().get(j).key
                                                    )) {
                                                        secondJourneyBundleOffers.add(Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().get(j));
                                                        Jrnykey = selectedFlightList.get(i).getJrnyKey();
                                                        currentFlightref = selectedFlightList.get(i).getOrigin() + (selectedFlightList.get(i).getDestination());
                                                        if (secondJourneyBundleOffers.size() > 0) {
                                                            Utils.secondJourneyBundleOffers = secondJourneyBundleOffers;
                                                        }
                                                    }
                                                }
                                        }

                                }

                        }
                } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && (selectedFlightList.size() == 1)) {
                    if (Utils.modifySearchFlightResults != null &&
                            (selectedFlightList.size() > 0) &&
                            Utils.modifySearchFlightResults.getBundleOffers() != null &&
                            Utils.modifySearchFlightResults.getBundleOffers().size() > 0)
                        if (selectedFlightList.get(0).getLocalFaresArray() != null &&
                                (selectedFlightList.get(0).getLocalFaresArray().size() > 0))
                            for (int j = 0; j < Utils.modifySearchFlightResults.getBundleOffers().size(); j++) {
                                if (selectedFlightList.get(0).getLocalFaresArray().
                                        get(Utils.secondJourneySelectedFlightFareIndex).getDetails() != null &&
                                        selectedFlightList.get(0).getLocalFaresArray().
                                                get(Utils.secondJourneySelectedFlightFareIndex).getDetails().size() > 0)
                                    for (int k = 0; k < selectedFlightList.get(0).getLocalFaresArray().
                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails().size(); k++) {
                                        if (selectedFlightList.get(0).getLocalFaresArray().
                                                get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences() != null &&
                                                selectedFlightList.get(0).getLocalFaresArray().
                                                        get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size() > 0)
                                            for (int l = 0; l < selectedFlightList.get(0).getLocalFaresArray().
                                                    get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size(); l++) {
                                                if (selectedFlightList.get(0).getLocalFaresArray().
                                                        get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().get(l).equals(
                                                        Utils.modifySearchFlightResults.getBundleOffers().get(j).key
                                                )) {
                                                    secondJourneyBundleOffers.add(Utils.modifySearchFlightResults.getBundleOffers().get(j));
                                                    Jrnykey = selectedFlightList.get(0).getJrnyKey();
                                                    currentFlightref = selectedFlightList.get(0).getOrigin() + (selectedFlightList.get(0).getDestination());
                                                    if (secondJourneyBundleOffers.size() > 0) {
                                                        Utils.secondJourneyBundleOffers = secondJourneyBundleOffers;
                                                    }
                                                }
                                            }
                                    }

                            }
                } else {
                    if (Utils.modifySearchFlightResults != null) {
                        if (selectedFlightList != null && selectedFlightList.size() > 0 && (selectedFlightList.size() > 1) && Utils.modifySearchFlightResults.getBundleOffers() != null && Utils.modifySearchFlightResults.getBundleOffers().size() > 0)
                            if (selectedFlightList.get(1).getLocalFaresArray() != null &&
                                    (selectedFlightList.get(1).getLocalFaresArray().size() > 0))
                                for (int j = 0; j < Utils.modifySearchFlightResults.getBundleOffers().size(); j++) {
                                    if (selectedFlightList.get(1).getLocalFaresArray().
                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails() != null &&
                                            selectedFlightList.get(1).getLocalFaresArray().
                                                    get(Utils.secondJourneySelectedFlightFareIndex).getDetails().size() > 0)
                                        for (int k = 0; k < selectedFlightList.get(1).getLocalFaresArray().
                                                get(Utils.secondJourneySelectedFlightFareIndex).getDetails().size(); k++) {
                                            if (selectedFlightList.get(1).getLocalFaresArray().
                                                    get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences() != null &&
                                                    selectedFlightList.get(1).getLocalFaresArray().
                                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size() > 0)
                                                for (int l = 0; l < selectedFlightList.get(1).getLocalFaresArray().
                                                        get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size(); l++) {
                                                    if (selectedFlightList.get(1).getLocalFaresArray().
                                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().get(l).equals(
                                                            Utils.modifySearchFlightResults.getBundleOffers().get(j).key
                                                    )) {
                                                        secondJourneyBundleOffers.add(Utils.modifySearchFlightResults.getBundleOffers().get(j));
                                                        Jrnykey = selectedFlightList.get(1).getJrnyKey();
                                                        currentFlightref = selectedFlightList.get(1).getOrigin() + (selectedFlightList.get(1).getDestination());
                                                        if (secondJourneyBundleOffers.size() > 0) {
                                                            Utils.secondJourneyBundleOffers = secondJourneyBundleOffers;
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
            // The journey key and reference of the last match are stamped on every offer in
            // Utils.secondJourneyBundleOffers.
            if (Utils.secondJourneyBundleOffers.size() > 0)
                for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                    Utils.secondJourneyBundleOffers.get(i).setJourneyKey(Jrnykey);
                    Utils.secondJourneyBundleOffers.get(i).setFlightReference(currentFlightref);
                }

            Intent flightSummaryIntent = new Intent(FareTypeActivity.this, FlightSummaryActivity.class);

            // isIrop converts tempselectedFlightsList to FlightFareDataModel without service
            // charges; otherwise that extra is forwarded unchanged.
            if(isIrop){
                List<FlightFareDataModel> irop = new ArrayList<>();
                ArrayList<IropFlightFareDataModel> temp = (ArrayList<IropFlightFareDataModel>) getIntent()
                        .getSerializableExtra("tempselectedFlightsList");
                for (int i=0; i<temp.size();i++){
                    IropFlightFareDataModel mIrop = temp.get(i);
                    FlightFareDataModel model = new FlightFareDataModel(mIrop.getOrigin(),mIrop.getDestination(),mIrop.getDepartTime(),
                            mIrop.ArriveTime,mIrop.DepartDay,mIrop.ArrivalDay,mIrop.Stops,mIrop.Fare,mIrop.flightNo,mIrop.originfulldate,
                            mIrop.destfulldate,mIrop.currencyCode,mIrop.segmentsArray,mIrop.localFaresArray,
                            mIrop.jrnyKey, mIrop.fareAvblKey,
                            true, true,
                            true,null);
                    irop.add(model);
                }
                flightSummaryIntent.putExtra("selectedFlightsList", (Serializable) irop);
            } else
                flightSummaryIntent.putExtra("selectedFlightsList", getIntent()
                        .getSerializableExtra("tempselectedFlightsList"));
            // Counts are read again from the intent rather than from the fields, and saved to
            // MYpref the same way.
            flightSummaryIntent.putExtra("adultcount", getIntent()
                    .getIntExtra("adultcount", 0));
            flightSummaryIntent.putExtra("duoseatcount",getIntent()
                    .getIntExtra("duoseatcount", 0));
            flightSummaryIntent.putExtra("childcount", getIntent()
                    .getIntExtra("childcount", 0));
            flightSummaryIntent.putExtra("infantcount", getIntent()
                    .getIntExtra("infantcount", 0));
            flightSummaryIntent.putExtra("unaccompaniedminorcount", getIntent()
                    .getIntExtra("unaccompaniedminorcount", 0));

            SharedPreferences sharedPreferences = FareTypeActivity.this.getSharedPreferences("MYpref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("adultcount", getIntent()
                    .getIntExtra("adultcount", 0));
            editor.putInt("duoseatcount", getIntent()
                    .getIntExtra("duoseatcount", 0));
            editor.putInt("childcount", getIntent()
                    .getIntExtra("childcount", 0));
            editor.putInt("infantcount", getIntent()
                    .getIntExtra("infantcount", 0));
            editor.putInt("unaccompaniedminorcount", getIntent()
                    .getIntExtra("unaccompaniedminorcount", 0));
            editor.apply();

            flightSummaryIntent.putExtra("fragmentType", fragmentType);
            // The summary hands the search's route on to a change of the first flight; a round
            // trip's second journey has it the other way round.
            boolean back = "RoundTrip".equalsIgnoreCase(fragmentType);
            // Example: a RoundTrip search from AAA to BBB passes fromSector BBB and toSector AAA;
            // other trip types keep the search route.
            flightSummaryIntent.putExtra("fromSector", back ? toStation : fromStation);
            flightSummaryIntent.putExtra("toSector", back ? fromStation : toStation);
            flightSummaryIntent.putExtra("startDate", startDate);
            flightSummaryIntent.putExtra("endDate", endDate);
            flightSummaryIntent.putExtra("previousScreen", previousScrenn);
            flightSummaryIntent.putExtra("promocode", promoCode);
            flightSummaryIntent.putExtra("fromManageBook", getIntent()
                    .getBooleanExtra("fromManageBook", false));
            // The isIrop flag is forwarded so the summary knows the flow.
            flightSummaryIntent.putExtra("fromIrop", getIntent().getBooleanExtra("fromIrop",false));
            // Launched for a result so that a RESULT_OK from the summary also closes this screen.
            actLauncher.launch(flightSummaryIntent);
        }
    }



    /**
     * Moves the choice to the next entry of localFares, the fare offered in the upgrade dialog,
     * then commits it.
     */
    @Override
    public void upgradePressed() {
        selectedFareIndex++;
        processJourney();
    }

    /**
     * Commits the fare selected before the dialog.
     */
    @Override
    public void skipPressed() {
        processJourney();
    }

    // Builds the special allowance request for the selected journey's fares and posts it
    private void calltripcell() {
        JSONObject item = null;
        JSONArray keysArray = null;
        List<String> fareAvalibilityKeyList = new ArrayList<>();
        // The route is appended as OriginStation and DestinationStation query parameters.
        String url = CONSTATNTS.GET_SPECIAL_ALLOWANCE + "?OriginStation=" + fromStation + "&DestinationStation=" + toStation;
        JSONObject mybundle = null;
        try {

            // One-way trips take the first selected flight's journey key in every case.
            if ("OneWay".equalsIgnoreCase(fragmentType)) {
                String prvscreen = previousScrenn;
                if ("ModifyFlightDeparture".equalsIgnoreCase(prvscreen) || "ModifyFlightReturn".equalsIgnoreCase(prvscreen)) {
                    journeykey = selectedFlightList.get(0).getJrnyKey();

                } else {
                    journeykey = selectedFlightList.get(0).getJrnyKey();
                }
            } else {
                // A departure modify takes the shown flight's key; other round trips take the
                // first flight's key only when its route equals the search route, else the field
                // keeps its current value.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                    journeykey = selectedFlight.getJrnyKey();
                } else {
                    if (toStation.equalsIgnoreCase(selectedFlightList.get(0).getDestination()) && fromStation.equalsIgnoreCase(selectedFlightList.get(0).getOrigin())) {
                        journeykey = selectedFlightList.get(0).getJrnyKey();
                    }
                }
            }
            // The body has keys, optional ssrs, passengers, currencyCode, infantCount,
            // querySaversClubFares, promotionCode and sourceOrganization, wrapped under request.
            JSONObject request = new JSONObject();
            mybundle = new JSONObject();

            keysArray = new JSONArray();
            if (!"OneWay".equalsIgnoreCase(fragmentType)) {
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                    keysArray = new JSONArray();
                    if (journeykey != null) {
                        // keeps the last matched key when a fare has no match
                        String valueOfFareavail = "";
                        // Each fare of the shown flight is matched in Utils.totalfaresArray by key
                        // and origin date; every item carries the journey key and empty standby
                        // and inventory fields.
                        for (int k = 0; k < selectedFlight.getLocalFaresArray().size(); k++) {
                            for (int l = 0; l < Utils.totalfaresArray.size(); l++) {
                                FSFares parent = selectedFlight.getLocalFaresArray().get(k);
                                if (Utils.totalfaresArray.get(l).getKey().equalsIgnoreCase(parent.getFareAvailabilityKey()) && Utils.totalfaresArray.get(l).getDate().equalsIgnoreCase(selectedFlight.getOriginfulldate().split("T")[0])) {
                                    valueOfFareavail = Utils.totalfaresArray.get(l).getKey();

                                    LocalFareClass tmpLocalFareClass = new LocalFareClass();
                                    tmpLocalFareClass.fareKey = Utils.totalfaresArray.get(l).getKey();
                                    if (parent.getDetails().size() > 0) {
                                        tmpLocalFareClass.availableCount = parent.getDetails().get(0).getAvailableCount();
                                    }
                                    tmpLocalFareClass.total = Utils.totalfaresArray.get(l).getFsTotaFareValuesBO().getFaresArray().get(0).getPassengerFaresList().get(0).getFareAmount();
                                    tmpLocalFareClass.classCode = Utils.totalfaresArray.get(l).getFsTotaFareValuesBO().getFaresArray().get(0).getProductClass();
                                }
                            }
                            item = new JSONObject();
                            item.put("journeyKey", journeykey);

                            item.put("standbyPriorityCode", "");
                            item.put("inventoryControl", "");
                            // The first key is always sent, even when empty; later ones only if
                            // not sent yet. Example: keys K1, K1, K2 send K1 and K2.
                            if (k == 0) {
                                fareAvalibilityKeyList.add(valueOfFareavail);
                                item.put("fareAvailabilityKey", fareAvalibilityKeyList.get(k));
                                keysArray.put(item);
                            } else {
                                // duplicate fare availability keys are sent only once
                                if (!fareAvalibilityKeyList.contains(valueOfFareavail)) {
                                    fareAvalibilityKeyList.add(valueOfFareavail);
                                    item.put("fareAvailabilityKey", valueOfFareavail);
                                    keysArray.put(item);
                                }
                            }


                        }
                    }

                } else {
                    keysArray = new JSONArray();
                    if (journeykey != null) {
                        // Other round trips send the first flight's own fare keys, deduplicated
                        // the same way, only when a journey key was found.
                        for (int i = 0; i < selectedFlightList.get(0).getLocalFaresArray().size(); i++) {
                            String valueOfFareavail = selectedFlightList.get(0).getLocalFaresArray().get(i).getFareAvailabilityKey();

                            item = new JSONObject();
                            item.put("journeyKey", journeykey);
                            item.put("standbyPriorityCode", "");
                            item.put("inventoryControl", "");
                            if (i == 0) {
                                fareAvalibilityKeyList.add(valueOfFareavail);
                                item.put("fareAvailabilityKey", fareAvalibilityKeyList.get(i));
                                keysArray.put(item);
                            } else {
                                if (!fareAvalibilityKeyList.contains(valueOfFareavail)) {
                                    fareAvalibilityKeyList.add(valueOfFareavail);
                                    item.put("fareAvailabilityKey", valueOfFareavail);
                                    keysArray.put(item);
                                }
                            }


                        }
                    }
                }
            } else {
                keysArray = new JSONArray();
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                    keysArray = new JSONArray();
                    if (journeykey != null) {
                        // keeps the last matched key when a fare has no match
                        String valueOfFareavail = "";
                        for (int k = 0; k < selectedFlight.getLocalFaresArray().size(); k++) {
                            FSFares parent = selectedFlight.getLocalFaresArray().get(k);
                            // isIrop compares with the single Utils.modifyTotalfaresArray key
                            // instead of searching totalfaresArray.
                            if (isIrop) {
                                if (Utils.modifyTotalfaresArray.getFareAvailabilityKey().equalsIgnoreCase(parent.getFareAvailabilityKey())) {
                                    valueOfFareavail = Utils.modifyTotalfaresArray.getFareAvailabilityKey();

                                    LocalFareClass tmpLocalFareClass = new LocalFareClass();
                                    tmpLocalFareClass.fareKey = Utils.modifyTotalfaresArray.getFareAvailabilityKey();
                                    if (parent.getDetails().size() > 0) {
                                        tmpLocalFareClass.availableCount = parent.getDetails().get(0).getAvailableCount();
                                    }
                                    tmpLocalFareClass.total = Utils.modifyTotalfaresArray.getPassengerFares().get(0).getFareAmount();
                                    tmpLocalFareClass.classCode = Utils.modifyTotalfaresArray.productClass;
                                }
                            } else {
                                for (int l = 0; l < Utils.totalfaresArray.size(); l++) {

                                    if (Utils.totalfaresArray.get(l).getKey().equalsIgnoreCase(parent.getFareAvailabilityKey()) && Utils.totalfaresArray.get(l).getDate().equalsIgnoreCase(selectedFlight.getOriginfulldate().split("T")[0])) {
                                        valueOfFareavail = Utils.totalfaresArray.get(l).getKey();

                                        LocalFareClass tmpLocalFareClass = new LocalFareClass();
                                        tmpLocalFareClass.fareKey = Utils.totalfaresArray.get(l).getKey();
                                        if (parent.getDetails().size() > 0) {
                                            tmpLocalFareClass.availableCount = parent.getDetails().get(0).getAvailableCount();
                                        }
                                        tmpLocalFareClass.total = Utils.totalfaresArray.get(l).getFsTotaFareValuesBO().getFaresArray().get(0).getPassengerFaresList().get(0).getFareAmount();
                                        tmpLocalFareClass.classCode = Utils.totalfaresArray.get(l).getFsTotaFareValuesBO().getFaresArray().get(0).getProductClass();
                                    }


                                }
                            }
                            item = new JSONObject();
                            item.put("journeyKey", journeykey);

                            item.put("standbyPriorityCode", "");
                            item.put("inventoryControl", "");
                            if (k == 0) {
                                fareAvalibilityKeyList.add(valueOfFareavail);
                                item.put("fareAvailabilityKey", fareAvalibilityKeyList.get(k));
                                keysArray.put(item);
                            } else {
                                if (!fareAvalibilityKeyList.contains(valueOfFareavail)) {
                                    fareAvalibilityKeyList.add(valueOfFareavail);
                                    item.put("fareAvailabilityKey", valueOfFareavail);
                                    keysArray.put(item);
                                }
                            }


                        }
                    }

                } else {
                    keysArray = new JSONArray();

                    // One-way trips outside a departure modify send the first flight's fare keys
                    // without a journey key check.
                    for (int i = 0; i < selectedFlightList.get(0).getLocalFaresArray().size(); i++) {
                        String valueOfFareavail = selectedFlightList.get(0).getLocalFaresArray().get(i).getFareAvailabilityKey();
                        item = new JSONObject();
                        item.put("journeyKey", journeykey);

                        item.put("standbyPriorityCode", "");
                        item.put("inventoryControl", "");
                        if (i == 0) {
                            fareAvalibilityKeyList.add(valueOfFareavail);
                            item.put("fareAvailabilityKey", fareAvalibilityKeyList.get(i));
                            keysArray.put(item);
                        } else {
                            if (!fareAvalibilityKeyList.contains(valueOfFareavail)) {
                                fareAvalibilityKeyList.add(valueOfFareavail);
                                item.put("fareAvailabilityKey", valueOfFareavail);
                                keysArray.put(item);
                            }
                        }


                    }
                }

            }
            request.put("keys", keysArray);
            JSONArray ssrs_array = null;
            // With extra seats each segment of the first flight gets one SSR block: duoSeatCount
            // OTS items each asking one EXST on that segment, plus a market with its designator
            // and carrier identifier. Example: 2 segments and duoSeatCount 2 give 2 blocks of 2
            // items.
            if (extraSeats > 0) {

                ssrs_array = new JSONArray();
                if (selectedFlightList.size() > 0) {
                    for (FSSegmentsBO segmentsArray : selectedFlightList.get(0).getSegmentsArray()) {
                        JSONObject ssrs = new JSONObject();
                        JSONArray items_Array = new JSONArray();
                        for (int duo = 0; duo < duoSeatCount; duo++) {
                            JSONObject items = new JSONObject();

                            items.put("passengerType", "OTS");
                            JSONArray ssrsArray = new JSONArray();
                            JSONObject ssr_obj = new JSONObject();
                            ssr_obj.put("count", 1);
                            ssr_obj.put("ssrCode", "EXST");
                            JSONObject designator = new JSONObject();
                            designator.put("departureDate", segmentsArray.getDesignatorBO().getDeparture());
                            designator.put("destination", segmentsArray.getDesignatorBO().getDestination());
                            designator.put("origin", segmentsArray.getDesignatorBO().getOrigin());
                            ssr_obj.put("designator", designator);
                            ssrsArray.put(ssr_obj);
                            items.put("ssrs", ssrsArray);
                            items_Array.put(items);
                        }
                        ssrs.put("items", items_Array);

                        JSONObject market = new JSONObject();
                        market.put("departureDate", segmentsArray.getDesignatorBO().getDeparture());
                        market.put("destination", segmentsArray.getDesignatorBO().getDestination());
                        market.put("origin", segmentsArray.getDesignatorBO().getOrigin());

                        JSONObject identifier = new JSONObject();
                        identifier.put("carrierCode", segmentsArray.getIdentifierBO().getCarrierCode());
                        identifier.put("identifier", segmentsArray.getIdentifierBO().getIdentifier());
                        market.put("identifier", identifier);

                        ssrs.put("market", market);
                        ssrs_array.put(ssrs);

                    }

                }
                request.put("ssrs", ssrs_array);
            }

            JSONObject passengers = new JSONObject();
            JSONObject type1 = new JSONObject();

            JSONObject type3 = new JSONObject();
            JSONObject type2 = new JSONObject();
            JSONArray typesArray = new JSONArray();

            boolean getSaverClubFare = false;
            SharedPreferences prefs = getSharedPreferences(
                    "MYpref", MODE_PRIVATE);
            // The infant count sent comes from MYpref, not from the infantcount extra.
            int infantCount = prefs.getInt("infantcount", 0);
            // Adults are sent as ADT, duo seats as OTS and children as CHD, each only with a
            // positive count.
            if (adultCount > 0) {
                type1.put("type", "ADT");
                type1.put("count", adultCount);
                typesArray.put(type1);
            }
            if (unaccompaniedminorcount > 0) {
                type1.put("type", "ADT");
                type1.put("count", unaccompaniedminorcount);
                typesArray.put(type1);
            }
            if (duoSeatCount > 0) {
                type3.put("type", "OTS");
                type3.put("count", duoSeatCount);
                typesArray.put(type3);
            }
            if (childCount > 0) {
                type2.put("type", "CHD");
                type2.put("count", childCount);
                typesArray.put(type2);
            }
            passengers.put("types", typesArray);
            request.put("passengers", passengers);
            // Fares are requested in Utils.currency.
            request.put("currencyCode", Utils.currency);
            request.put("infantCount", infantCount);
            // Savers-club fares are asked for only for WWWC users, as getSaverClubFare is false.
            request.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? true : getSaverClubFare);
            // Duo seats replace any promo code with PEXST; otherwise the promo code is
            // upper-cased, or empty when null.
            if (duoSeatCount > 0) {
                request.put("promotionCode", "PEXST");
            } else if (promoCode != null) {
                request.put("promotionCode", promoCode.toUpperCase());
            } else {
                request.put("promotionCode", "");
            }
            request.put("sourceOrganization", "");
            mybundle.put("request", request);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // isIrop builds the request but does not post it, so no allowances response arrives in
        // that flow.
        if (!isIrop)
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, mybundle, "Post", this, listener, "FlightSummary", "allowances");
    }

    /* class comment of FareTypeActivity.7.java:
     * Screen that shows fare types for a selected flight and reports the fare choice to MoEngage and
     * Firebase. selectedFareIndex is static, so its value is shared by every instance and outlives
     * this activity.
     */


    private void callFareRulesAPI(String regKey) {
        // GET with the fare key appended to the rules endpoint; the listener matches the response
        // back to models by fareSellKey.
        String fareRules = CONSTATNTS.getFareRules + regKey;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(fareRules, null, "GET", this,
                listener, "FlightSummary", "fareRules");
    }

    private void callSpecialallowancesMeals() {

        try {

            // Lists every segment of the last flight as source and destination stations, flagged
            // as connected with two or more segments. Example: two segments give two station pairs
            // and isConnectedFlight true.
            String specialAllowances = CONSTATNTS.getGetSpecialAllowanceMeals;
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Without a selected flight, the segments of the flight chosen first in the modify flow are used
            if (selectedFlightList.size() == 0 && selectedFlightList.isEmpty()) {
                for (int i = 0; i < modifyFirstSelectedFlightList.get(modifyFirstSelectedFlightList.size() - 1).getSegmentsArray().size(); i++) {
                    JSONObject jo1 = new JSONObject();
                    jo1.put("sourceStation", modifyFirstSelectedFlightList.get(modifyFirstSelectedFlightList.size() - 1).getSegmentsArray().get(i).getDesignatorBO().getOrigin());
                    jo1.put("destinationStation", modifyFirstSelectedFlightList.get(modifyFirstSelectedFlightList.size() - 1).getSegmentsArray().get(i).getDesignatorBO().getDestination());
                    jsonArray.put(jo1);
                }

                if (modifyFirstSelectedFlightList.get(modifyFirstSelectedFlightList.size() - 1).getSegmentsArray().size() > 1) {
                    jsonObject.put("isConnectedFlight", true);
                } else {
                    jsonObject.put("isConnectedFlight", false);
                }
            } else {
                for (int i = 0; i < selectedFlightList.get(selectedFlightList.size() - 1).getSegmentsArray().size(); i++) {
                    JSONObject jo1 = new JSONObject();
                    jo1.put("sourceStation", selectedFlightList.get(selectedFlightList.size() - 1).getSegmentsArray().get(i).getDesignatorBO().getOrigin());
                    jo1.put("destinationStation", selectedFlightList.get(selectedFlightList.size() - 1).getSegmentsArray().get(i).getDesignatorBO().getDestination());
                    jsonArray.put(jo1);
                }
                if (selectedFlightList.get(selectedFlightList.size() - 1).getSegmentsArray().size() > 1) {
                    jsonObject.put("isConnectedFlight", true);
                } else {
                    jsonObject.put("isConnectedFlight", false);
                }
            }
            jsonObject.put("journeys", jsonArray);
            // Sent through the JSON array call because the response is a list of allowance rows.
            APIRequestResponse.Instance().getJsonArrayResponse(specialAllowances, jsonObject, "POST", this, listener, "FareTypeActivity", "specialallowancemeals");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a FareSelected event: pos 0 carries onward date, times and first product class, pos 1
     * return times, date and second product class. Both set cabin to Business when the first
     * product class equals Business, else Economy.
     */
    void MoEngageFareselection(int pos) {

        try {
            if (selectedFlightList.size() > 0) {
                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                    Properties properties = new Properties();
                    if (pos == 0 && selectedFlightList.size() > 0) {


                        // Dates are the first leg's UTC departure reformatted from
                        // yyyy-MM-dd'T'HH:mm:ss to dd/MM/yyyy; the onward arrival time comes from
                        // selectedFlight, the departure time from the first selected flight.
                        properties.addAttribute("DepartureDate", Utils.changeDateformatEngTime(selectedFlight.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")).addAttribute("FareOptionOnward", SingeltonClass.Instance().getFirstproductclass()).addAttribute("ArrivalFlightTimeOnward", selectedFlight.getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc).addAttribute("DepartureFlightTimeOnward", selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
                        if (SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {

                            properties.addAttribute("CabinClassOnward", "Business ");
                        } else {
                            properties.addAttribute("CabinClassOnward", "Economy");
                        }
                        properties.setNonInteractive();
                        MoEAnalyticsHelper.INSTANCE.trackEvent(this, "FareSelected", properties);

                    }
                    if (pos == 1 && selectedFlightList.size() > 0) {
                        Properties properties1 = new Properties();
                        properties1
                                .addAttribute("DepartureFlightTimeReturn", selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc)
                                .addAttribute("ArrivalFlightTimeReturn", selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc)
                                .addAttribute("ReturnDate", Utils.changeDateformatEngTime(selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"))
                                .addAttribute("FareOptionReturn", SingeltonClass.Instance().getSecondproductclass());

                        if (SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
                            properties1.addAttribute("CabinClassReturn", "Business ");
                        } else {
                            properties1.addAttribute("CabinClassReturn", "Economy");
                        }

                        properties1.setNonInteractive();
                        MoEAnalyticsHelper.INSTANCE.trackEvent(this, "FareSelected", properties1);
                    }
                } else {
                    // In modify flows the same attributes are added one at a time, with a null
                    // check on the first product class.
                    Properties properties = new Properties();
                    if (pos == 0) {

                        properties.addAttribute("DepartureDate", Utils.changeDateformatEngTime(selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
                        properties.addAttribute("FareOptionOnward", SingeltonClass.Instance().getFirstproductclass());
                        properties.addAttribute("ArrivalFlightTimeOnward", selectedFlight.getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
                        properties.addAttribute("DepartureFlightTimeOnward", selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
                        if (SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {

                            properties.addAttribute("CabinClassOnward", "Business ");
                        } else {
                            properties.addAttribute("CabinClassOnward", "Economy");
                        }
                        properties.setNonInteractive();
                        MoEAnalyticsHelper.INSTANCE.trackEvent(this, "FareSelected", properties);
                    } else {

                        properties.addAttribute("DepartureFlightTimeReturn", selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
                        properties.addAttribute("ArrivalFlightTimeReturn", selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
                        properties.addAttribute("ReturnDate", Utils.changeDateformatEngTime(selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
                        properties.addAttribute("FareOptionReturn", SingeltonClass.Instance().getSecondproductclass());
                        if (SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
                            properties.addAttribute("CabinClassReturn", "Business ");
                        } else {
                            properties.addAttribute("CabinClassReturn", "Economy");
                        }
                    }

                    properties.setNonInteractive();
                    MoEAnalyticsHelper.INSTANCE.trackEvent(this, "FareSelected", properties);


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

     /**
      * Logs view_item for the first selected flight, and for the second when present. item_id
      * joins each segment's carrier code and number, later ones after a comma and newline, e.g. AB
      * 12 then AB 34. Category comes from the stored product class, with the chosen class name as
      * economy variant.
      */
     public void setUpFlightDetailView(List<FlightFareDataModel> flightList) {

         try {
             // Copies the list before reading it.
             List<FlightFareDataModel> flight = new ArrayList<FlightFareDataModel>(selectedFlightList);

             if (flight.size() > 0) {

                 FlightFareDataModel flightModel = flight.get(0);
                 List<FSSegmentsBO> segmentBos = flightModel.getSegmentsArray();
                 String bookingCode = "";
                 if (segmentBos != null && segmentBos.size() > 0) {
                     for (int i = 0; i < segmentBos.size(); i++) {
                         FSIdentifer fsIdentifer = segmentBos.get(i).getIdentifierBO();

                         if (i == 0) {
                             bookingCode = bookingCode + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                         } else {
                             bookingCode = bookingCode + ",\n" + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                         }
                     }
                 }
                 Bundle productData = new Bundle();
                 productData.putString("item_id", bookingCode);
                 productData.putString("item_name", flightModel.getOrigin() + "-" + flightModel.getDestination());
                 if (journey==1) {
                     if (SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
                         productData.putString("item_category", "Business");
                         productData.putString("item_variant", "");

                     } else if(SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Premium Economy")) {
                         productData.putString("item_category", "Premium Economy");
                         productData.putString("item_variant", "");
                     }else {
                         productData.putString("item_category", "Economy");
                         productData.putString("item_variant", localFares.get(selectedFareIndex).className);
                     }
                 }else{
                     if (SingeltonClass.Instance().getSecondproductclass() != null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
                         productData.putString("item_category", "Business");
                         productData.putString("item_variant", "");

                     } else if(SingeltonClass.Instance().getSecondproductclass() != null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Premium Economy")) {
                         productData.putString("item_category", "Premium Economy");
                         productData.putString("item_variant", "");
                     } else {
                         productData.putString("item_category", "Economy");
                         productData.putString("item_variant", localFares.get(selectedFareIndex).className);
                     }
                 }
                 productData.putString("item_brand", "J9");
                 // Price is the total of the fare at selectedFareIndex.
                 productData.putDouble("price", localFares.get(selectedFareIndex).total);
                 productData.putString("currency", Utils.currency);
                 productData.putLong("index", 0);


                 Bundle bundleEvent = new Bundle();
                 bundleEvent.putBundle("items", productData);
                 bundleEvent.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
                 bundleEvent.putString("clientId", AppStrings.google_client_id);
                 bundleEvent.putString("deviceId", getDevIdShared());
                 // Guest when userNamebase is default and not logged in; otherwise user fields are
                 // added only when customerNumBase is non-empty.
                 if (userNamebase.equals("default") && loginstatusbase == false) {

                     bundleEvent.putString("userStatus", "guest");
                     bundleEvent.putString("userType", "guest");


                 } else {
                     if (customerNumBase != null && customerNumBase.length() > 0) {
                         bundleEvent.putString("userId", customerNumBase);
                         bundleEvent.putString("userStatus", "logged In");
                         bundleEvent.putString("userType", "member");

                     }
                 }
                 bundleEvent.putString("previousScreenName", "Flight Selection");

                 bundleEvent.putString("screenName", "Fare Types ");

                 mFirebaseAnalytics.logEvent("view_item", bundleEvent);
             }
             // The second flight's event uses the second product class and has no premium economy
             // case and no index.
             if (flight.size() > 1) {
                 FlightFareDataModel flightModel = flight.get(1);
                 List<FSSegmentsBO> segmentBos = flightModel.getSegmentsArray();
                 String bookingCode = "";
                 if (segmentBos != null && segmentBos.size() > 0) {

                     for (int i = 0; i < segmentBos.size(); i++) {
                         FSIdentifer fsIdentifer = segmentBos.get(i).getIdentifierBO();

                         if (i == 0) {
                             bookingCode = bookingCode + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                         } else {
                             bookingCode = bookingCode + ",\n" + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                         }
                     }
                 }

                 Bundle productData = new Bundle();
                 productData.putString("item_id", bookingCode);
                 productData.putString("item_name", flightModel.getOrigin() + "-" + flightModel.getDestination());
                 if (SingeltonClass.Instance().getSecondproductclass() != null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
                     productData.putString("item_category", "Business");

                 } else {

                     productData.putString("item_category", "Economy");
                     productData.putString("item_variant", localFares.get(selectedFareIndex).className);

                 }

                 productData.putString("item_brand", "J9");
                 productData.putDouble("price", localFares.get(selectedFareIndex).total);
                 productData.putString("currency", Utils.currency);

                 Bundle bundleEvent = new Bundle();
                 bundleEvent.putBundle("items", productData);
                 bundleEvent.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
                 bundleEvent.putString("clientId", AppStrings.google_client_id);
                 bundleEvent.putString("deviceId", getDevIdShared());
                 if (userNamebase.equals("default") && loginstatusbase == false) {

                     bundleEvent.putString("userStatus", "guest");
                     bundleEvent.putString("userType", "guest");


                 } else {
                     if (customerNumBase != null && customerNumBase.length() > 0) {
                         bundleEvent.putString("userId", customerNumBase);
                         bundleEvent.putString("userStatus", "logged In");
                         bundleEvent.putString("userType", "member");

                     }
                 }
                 bundleEvent.putString("previousScreenName", "Flight Selection");

                 bundleEvent.putString("screenName", "Fare Types ");

                 mFirebaseAnalytics.logEvent("view_item", bundleEvent);
             }
         }catch (Exception e){
             e.printStackTrace();
         }
    }



    /**
     * Logs add_to_cart for the first flight and, when present, the second, built like the
     * view_item bundle. The first flight's category is also written to GtmManager, which
     * siteCoreaddEvent sends as fare_class.
     */
    public void setUpFlightAdded(List<FlightFareDataModel> fareData) {
        try {
            if (fareData != null && fareData.size() > 0) {

                FlightFareDataModel mFlightFareDataModel = fareData.get(0);

                String flight = "";
                List<FSSegmentsBO> fsSegmentsBOList = mFlightFareDataModel.getSegmentsArray();
                if (fsSegmentsBOList != null && fsSegmentsBOList.size() > 0) {
                    for (int j = 0; j < fsSegmentsBOList.size(); j++) {
                        FSIdentifer identifer = fsSegmentsBOList.get(j).getIdentifierBO();
                        if (j == 0) {
                            flight = flight + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        } else {
                            flight = flight + (",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier());
                        }
                    }
                }

                Bundle bundle1 = new Bundle();
                bundle1.putString("item_id", flight);
                bundle1.putString("item_name", mFlightFareDataModel.getOrigin() + "-" + mFlightFareDataModel.getDestination());

                if(SingeltonClass.Instance().getFirstproductclass()!=null &&
                        SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")){
                    bundle1.putString("item_category", "Business");

                    GtmManager.Instance().setitemCategory("Business");
                }else {
                    bundle1.putString("item_category", "Economy");
                    bundle1.putString("item_variant", localFares.get(selectedFareIndex).className);

                    GtmManager.Instance().setitemCategory("Economy");
                }


                bundle1.putString("item_brand", "J9");
                bundle1.putDouble("price", localFares.get(selectedFareIndex).total);
                bundle1.putString("currency", Utils.currency);
                bundle1.putLong("index", 0);


                Bundle params1 = new Bundle();
                params1.putBundle("items", bundle1);
                params1.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
                params1.putString("clientId", AppStrings.google_client_id);
                params1.putString("deviceId", getDevIdShared());


                // User fields follow the same guest or member rule as view_item.
                if(userNamebase.equals("default")&& ! loginstatusbase){
                    params1.putString("userStatus", "guest");
                    params1.putString("userType", "guest");
                }else{
                    if(customerNumBase!= null && customerNumBase.length() >0){
                        params1.putString("userId", customerNumBase);
                        params1.putString("userStatus", "logged In");
                        params1.putString("userType", "member");
                    }

                }

                params1.putString("previousScreenName", "Flight Selection");
                params1.putString("screenName", "Fare Types ");


                Utils.e("TAG", "ADD_TO_CART: " + params1);
                mFirebaseAnalytics.logEvent("add_to_cart", params1);
            }

            if (fareData != null && fareData.size() > 1) {

                FlightFareDataModel mFlightFareDataModel = fareData.get(1);

                String flight = "";
                List<FSSegmentsBO> fsSegmentsBOList = mFlightFareDataModel.getSegmentsArray();
                if (fsSegmentsBOList != null && fsSegmentsBOList.size() > 0) {
                    for (int j = 0; j < fsSegmentsBOList.size(); j++) {
                        FSIdentifer identifer = fsSegmentsBOList.get(j).getIdentifierBO();
                        if (j == 0) {
                            flight = flight + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        } else {
                            flight = flight + (",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier());
                        }
                    }
                }

                Bundle bundle1 = new Bundle();
                bundle1.putString("item_id", flight);
                bundle1.putString("item_name", mFlightFareDataModel.getOrigin() + "-" + mFlightFareDataModel.getDestination());

                if(SingeltonClass.Instance().getSecondproductclass()!=null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")){
                    bundle1.putString("item_category", "Business");

                }else{
                    bundle1.putString("item_category", "Economy");
                    bundle1.putString("item_variant", localFares.get(selectedFareIndex).className);
                }

                bundle1.putString("item_brand", "J9");
                bundle1.putDouble("price", localFares.get(selectedFareIndex).total);
                bundle1.putString("currency", Utils.currency);



                Bundle params1 = new Bundle();
                params1.putBundle("items", bundle1);
                params1.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
                params1.putString("clientId", AppStrings.google_client_id);
                params1.putString("deviceId", getDevIdShared());


                if(userNamebase.equals("default")&& ! loginstatusbase){
                    params1.putString("userStatus", "guest");
                    params1.putString("userType", "guest");
                }else{
                    if(customerNumBase!= null && customerNumBase.length() >0){
                        params1.putString("userId", customerNumBase);
                        params1.putString("userStatus", "logged In");
                        params1.putString("userType", "member");
                    }

                }

                params1.putString("previousScreenName", "Flight Selection");
                params1.putString("screenName", "Fare Types ");


                Utils.e("TAG", "ADD_TO_CART: " + params1);
                mFirebaseAnalytics.logEvent("add_to_cart", params1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Builds the ADD event for the site-core events endpoint. Each segment of every selected
     * flight writes into the same two objects, so the last segment visited supplies the values,
     * sent as a one-element flight_segment array.
     */
    public void siteCoreaddEvent(){
        JSONObject addEvent = new JSONObject();

        // Trip type comes from GtmManager and picks the branch below.
        String TripType = GtmManager.Instance().gettripType();


        JSONObject siteCorejson = new JSONObject();
        JSONObject siteCorejsonflight = new JSONObject();
        JSONArray jsonArray = new JSONArray();


        try {
            addEvent.put("client_key", CONSTATNTS.siteCoreclient_key);
            addEvent.put("channel", "MOBILE_APP");
            addEvent.put("type", "ADD");
            addEvent.put("language",  Utils.devicelocale);
            addEvent.put("currency", Utils.currency);
            addEvent.put("page","Fare Types ");
            addEvent.put("pos", "J9Android");
            addEvent.put("browser_id", CONSTATNTS.browserID);


            siteCorejson.put("currency", Utils.currency);
            siteCorejson.put("type", "J9");



            List<FlightFareDataModel> selectedFlights = new ArrayList<>(selectedFlightList);
            if (selectedFlights.size() > 0) {
                for (int i = 0; i < selectedFlights.size(); i++) {
                    List<FSSegmentsBO> fsSegmentsBOList = selectedFlights.get(i).getSegmentsArray();


                    if (fsSegmentsBOList != null && fsSegmentsBOList.size() > 0) {
                        for (int j = 0; j < fsSegmentsBOList.size(); j++) {
                            FSIdentifer identifer = fsSegmentsBOList.get(j).getIdentifierBO();
                            // flight number of this segment only
                            String flight;
                            // flight_number holds only this segment's number; later segments get a
                            // leading comma and newline.
                            if (j == 0) {
                                flight = identifer.getCarrierCode() + " " + identifer.getIdentifier();
                            } else {
                                flight = ",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                            }

                            // OneWay leaves Duration empty; RoundTrip fills it from the gap
                            // between first-journey arrival and second-journey departure when both
                            // are known; any other type also adds name1 from the multi-city
                            // values.
                            if (TripType.equalsIgnoreCase("OneWay")) {

                                siteCorejson.put("name", selectedFlights.get(i).getOrigin() + "-"
                                        + selectedFlights.get(i).getDestination());
                                siteCorejson.put("Duration", "");
                                // BookingDate converts the current time from MM:dd:yyyy HH:mm:ss
                                // to MM-dd-yyyy.
                                siteCorejson.put("BookingDate", Utils.changeDateformat(Utils.getCurrentTimeMMDDYY(),
                                        "MM:dd:yyyy HH:mm:ss","MM-dd-yyyy"));
                                siteCorejson.put("item_id", TripType);


                                siteCorejsonflight.put("origin", fsSegmentsBOList.get(j).getDesignatorBO().getOrigin());
                                siteCorejsonflight.put("destination", fsSegmentsBOList.get(j).getDesignatorBO().getDestination());
                                siteCorejsonflight.put("departure_date_time", fsSegmentsBOList.get(j).getDesignatorBO().getDeparture());
                                siteCorejsonflight.put("arrival_date_time", fsSegmentsBOList.get(j).getDesignatorBO().getArrival());
                                siteCorejsonflight.put("flight_number", flight);
                                siteCorejsonflight.put("adults", SingeltonClass.Instance().getAdultsCount("Adult"));
                                siteCorejsonflight.put("children", SingeltonClass.Instance().getChildCount("Child"));
                                siteCorejsonflight.put("infants", SingeltonClass.Instance().getCountOfPassengers("Infant"));
                                siteCorejsonflight.put("DuoSeat", GtmManager.Instance().getoneWayDuoSeat());
                                siteCorejsonflight.put("promoCode", GtmManager.Instance().getpromocode());
                                siteCorejsonflight.put("Stops", GtmManager.Instance().getstops());
                                siteCorejsonflight.put("fare_class", GtmManager.Instance().getitemCategory());



                            } else if (TripType.equalsIgnoreCase("RoundTrip")) {

                                String duration="";
                                if (GtmManager.Instance().getjry1destdate() != null && GtmManager.Instance().getjry2depardate() != null)
                                {
                                    duration = Utils.printTimeDifferences(GtmManager.Instance().getjry1destdate(),
                                            GtmManager.Instance().getjry2depardate(), "yyyy-MM-dd'T'HH:mm:ss");


                                }

                                siteCorejson.put("name", selectedFlights.get(i).getOrigin() + "-"
                                        + selectedFlights.get(i).getDestination());
                                siteCorejson.put("Duration", duration);
                                siteCorejson.put("BookingDate", Utils.changeDateformat(Utils.getCurrentTimeMMDDYY(),
                                        "MM:dd:yyyy HH:mm:ss","MM-dd-yyyy"));
                                siteCorejson.put("item_id", TripType);


                                siteCorejsonflight.put("origin", fsSegmentsBOList.get(j).getDesignatorBO().getOrigin());
                                siteCorejsonflight.put("destination", fsSegmentsBOList.get(j).getDesignatorBO().getDestination());
                                siteCorejsonflight.put("departure_date_time", fsSegmentsBOList.get(j).getDesignatorBO().getDeparture());
                                siteCorejsonflight.put("arrival_date_time", fsSegmentsBOList.get(j).getDesignatorBO().getArrival());
                                siteCorejsonflight.put("flight_number", flight);
                                siteCorejsonflight.put("adults", SingeltonClass.Instance().getAdultsCount("Adult"));
                                siteCorejsonflight.put("children", SingeltonClass.Instance().getChildCount("Child"));
                                siteCorejsonflight.put("infants", SingeltonClass.Instance().getCountOfPassengers("Infant"));
                                siteCorejsonflight.put("DuoSeat", GtmManager.Instance().getoneWayDuoSeat());
                                siteCorejsonflight.put("promoCode", GtmManager.Instance().getpromocode());
                                siteCorejsonflight.put("Stops", GtmManager.Instance().getstops());
                                siteCorejsonflight.put("fare_class", GtmManager.Instance().getitemCategory());




                            } else {
                                String duration = Utils.printTimeDifferences(GtmManager.Instance().getjry1destdate(),
                                        GtmManager.Instance().getjry2depardate(), "yyyy-MM-dd'T'HH:mm:ss");

                                siteCorejson.put("name", selectedFlights.get(i).getOrigin() + "-"
                                        + selectedFlights.get(i).getDestination());
                                siteCorejson.put("name1", GtmManager.Instance().getmultidep1() + "-"
                                        + GtmManager.Instance().getmultidest1());
                                siteCorejson.put("Duration", duration);
                                siteCorejson.put("BookingDate", Utils.changeDateformat(Utils.getCurrentTimeMMDDYY(),
                                        "MM:dd:yyyy HH:mm:ss","MM-dd-yyyy"));
                                siteCorejson.put("item_id", TripType);


                                siteCorejsonflight.put("origin", fsSegmentsBOList.get(j).getDesignatorBO().getOrigin());
                                siteCorejsonflight.put("destination", fsSegmentsBOList.get(j).getDesignatorBO().getDestination());
                                siteCorejsonflight.put("departure_date_time", fsSegmentsBOList.get(j).getDesignatorBO().getDeparture());
                                siteCorejsonflight.put("arrival_date_time", fsSegmentsBOList.get(j).getDesignatorBO().getArrival());
                                siteCorejsonflight.put("flight_number", flight);
                                siteCorejsonflight.put("adults", SingeltonClass.Instance().getAdultsCount("Adult"));
                                siteCorejsonflight.put("children", SingeltonClass.Instance().getChildCount("Child"));
                                siteCorejsonflight.put("infants", SingeltonClass.Instance().getCountOfPassengers("Infant"));
                                siteCorejsonflight.put("DuoSeat", GtmManager.Instance().getoneWayDuoSeat());
                                siteCorejsonflight.put("promoCode", GtmManager.Instance().getpromocode());
                                siteCorejsonflight.put("Stops", GtmManager.Instance().getstops());
                                siteCorejsonflight.put("fare_class", GtmManager.Instance().getitemCategory());

                            }

                        }
                    }

                }
            }


            jsonArray.put(siteCorejsonflight);
            siteCorejson.put("flight_segment", jsonArray);
            addEvent.put("product", siteCorejson);

            Utils.i("AddEvent",String.valueOf(addEvent));

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Posted even when building the JSON failed; the listener ignores both its response and
        // its errors.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events"
                , addEvent, "Post", this
                , listener, "Fare Types ", "postsiteCoreAdd");
    }

    /**
     * Posts the view event JSON from siteCoreViewEventJSon under postsiteCore, which the listener
     * ignores.
     */
    public void siteCoreViewEvent(String type){
        JSONObject jsonObject =siteCoreViewEventJSon(type);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events"
                , jsonObject, "Post", this
                , listener, "Fare Types ","postsiteCore");
    }

    /**
     * CLEAR_CART event sent from onError after a failed request.
     */
    private void siteCoreClearCart(String type) {
        JSONObject siteCorejson = new JSONObject();


        try {
            siteCorejson.put("channel", "MOBILE_APP");
            siteCorejson.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCorejson.put("browser_id", CONSTATNTS.browserID);
            siteCorejson.put("language",  Utils.devicelocale);
            siteCorejson.put("currency",  Utils.currency);
            siteCorejson.put("pos",  "J9Android");
            siteCorejson.put("page",  type);
            siteCorejson.put("type", "CLEAR_CART");


            Utils.i("ClearCartEvent",String.valueOf(siteCorejson));

        } catch (Exception e) {
            e.printStackTrace();
        }


        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events"
                , siteCorejson, "Post", this
                , listener, "Fare Types", "siteCoreClearCart");
    }

    /**
     * Requests the fare total converted from Utils.currency to KWD. Example: total 120.5 sends
     * Amount=120.5; the CurrencyConverter branch then sends the Adjust event.
     */
    private void callCurrencyConverter(LocalFareClass fareData) {
        String endUrl=CONSTATNTS.CURRENCY_CONVERTER+"?FromCurrencyCode="+ Utils.currency+
                "&ToCurrencyCode=KWD&Amount="+ fareData.total;

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(endUrl
                , null, "GET", this
                , listener, "PaymentDetails","CurrencyConverter");
    }


    /**
     * Sends the Adjust fare-selected event for the first selected flight: first segment origin,
     * last segment destination, city names from MyDatabaseHelper, flight numbers joined by commas
     * and traveller count adults + children. Example: 2 adults and 1 child give NumberOfTravellers
     * 3 and Child Yes.
     */
    private void adjustFareSelected(LocalFareClass fareData,String totalFareKWD) {

        try {

            MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(getApplicationContext());

            List<FlightFareDataModel> fareData1 = new ArrayList<>(selectedFlightList);

            int adultCount = this.adultCount;
            int childCount = this.childCount;
            int total = adultCount + childCount;

            String tripType = GtmManager.Instance().gettripType();
            // The promo flag comes from GtmManager, not from the screen's promoCode field.
            String promoCode = GtmManager.Instance().getpromocode();

            String PromoSelected;
            if (promoCode != null && !promoCode.isEmpty()) {
                PromoSelected = "Yes";
            } else {
                PromoSelected = "No";
            }

            String Origin = "";
            String Destination = "";
            String flightNumber = "";
            if (fareData1 != null && fareData1.size() > 0) {
                try {
                    List<FSSegmentsBO> fsSegmentsBOList = fareData1.get(0).getSegmentsArray();

                    if (fsSegmentsBOList != null && fsSegmentsBOList.size() > 0) {
                        for (int j = 0; j < fsSegmentsBOList.size(); j++) {
                            FSIdentifer identifer = fsSegmentsBOList.get(j).getIdentifierBO();
                            // Example: segments AAA to BBB and BBB to CCC give origin AAA,
                            // destination CCC and numbers joined as XY 1,XY 2.
                            if (j == 0) {
                                flightNumber = flightNumber + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                                Origin = fsSegmentsBOList.get(0).getDesignatorBO().getOrigin();
                                Destination = fsSegmentsBOList.get(0).getDesignatorBO().getDestination();

                            } else {
                                flightNumber = flightNumber + "," + (identifer.getCarrierCode() + " " + identifer.getIdentifier());
                                Origin = fsSegmentsBOList.get(0).getDesignatorBO().getOrigin();
                                Destination = fsSegmentsBOList.get(fsSegmentsBOList.size() - 1).getDesignatorBO().getDestination();
                            }
                        }

                        AdjustEvent event = new AdjustEvent("dksl6b");
                        event.addCallbackParameter("Origin", myDatabaseHelper.getcityname(Origin));
                        event.addCallbackParameter("Destination", myDatabaseHelper.getcityname( Destination));
                        event.addCallbackParameter("OnD", Origin + "-" + Destination);
                        event.addCallbackParameter("PromoCode", PromoSelected);
                        event.addCallbackParameter("NumberOfTravellers", String.valueOf(total));
                        if (childCount > 0) {
                            event.addCallbackParameter("Child", "Yes");
                        } else {
                            event.addCallbackParameter("Child", "No");
                        }
                        event.addCallbackParameter("TripType", tripType);
                        event.addCallbackParameter("PNRNumber", "");

                        // KWD users send the fare total directly; others send the converted string
                        // from the currency converter.
                        if (Utils.currency.equalsIgnoreCase("KWD")) {
                            event.addCallbackParameter("TotalFareKWD", String.valueOf(fareData.total));
                        }
                        else{
                            event.addCallbackParameter("TotalFareKWD", totalFareKWD);
                        }


                        event.addCallbackParameter("Currency", Utils.currency);
                        event.addCallbackParameter("FlightNumber", flightNumber);
                        event.addCallbackParameter("FareSelectedByAgent", "No");
                        // User type reads the isloggedin flag from LoginPreferences rather than
                        // the base class login fields.
                        SharedPreferences mSharedPreferences = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
                        boolean isLoggedIn = mSharedPreferences.getBoolean("isloggedin", false);

                        String userType;
                        if (isLoggedIn) {
                            userType = "Customer";
                        } else {
                            userType = "Guest";
                        }
                        event.addCallbackParameter("UserType", userType);


                        Adjust.trackEvent(event);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupClevertap(int count) {
    }
}

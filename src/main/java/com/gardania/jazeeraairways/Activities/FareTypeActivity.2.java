package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardania.jazeeraairways.Models.EconomyFareTypeModel;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FareRulesResponse;
import com.gardania.jazeeraairways.Models.FareTypeAllowanceResp;
import com.gardania.jazeeraairways.Models.FareTypeModel;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;

/**
 * Screen that lists one cheapest fare per fare class for the chosen flight, fetches each class's
 * allowances and meal allowances, and builds the tab pages from them.
 */
public class FareTypeActivity extends BaseActivity implements DialogUpgradeService.UpgradeSelectedListener {

    private int childCount, infantcount, adultCount, duoSeatCount;
    private int journey, unaccompaniedminorcount;
    private ViewPager viewpager;
    private TabLayout tabLayout;
    private List<FSFareValue> fareString;
    /**
     * Fares shown as tabs, filled by listingOfObjects in the order light, value, extra, premium,
     * business; it holds at most one entry per class bucket.
     */
    private List<LocalFareClass> localFares;
    TextView regularText;
    TextView arabicSaversclub_price_text, become_member_text, discountFare, hidden_become_member_text;
    TextView regular_fare, regular_price_select_text, regularprice_from_text;
    TextView saversclub_fare, saversclub_from_text, saversclub_price_select_text, saversclub_price_text;
    LinearLayout regularPrice_blockButton, regularPrice_enableButton, regularSaversclub_layout, regular_price_layout;
    LinearLayout saverclub_price_button_disable, saverclub_price_button_enable, saversclub_price_layout;
    boolean isIrop;
    private List<FlightFareDataModel> selectedFlightList = new ArrayList<>(),modifyFirstSelectedFlightList = new ArrayList<>();
    private String startDate, endDate, fromStation, toStation, previousScrenn, fragmentType,promoCode;
    private String jrnyType = "";
    private boolean isSameFlight, economyClassEESoldOut, preEconomyClassSoldOut, busniessClassSoldOut, economyClassEVSoldOut, economyClassELSoldOut;
    private APIClientListener listener;
    private List<FareTypeAllowanceResp> busniessClass, economyClassEL, economyClassEV, economyClassEE, preEconomyClass;
    private boolean otherflights = true;
    private FlightFareDataModel selectedFlight;
    String baggagePrice = "";
    int extraSeats;
    private List<FareTypeAllowanceResp> specialAllowanceOfMeals;

    /**
     * Static, so the index survives across instances; the currency converter response reads
     * localFares at this index, and an index past the end throws there and is swallowed by the
     * catch.
     */
    public static int selectedFareIndex;
    private FlightFareDataModel flightFares = new FlightFareDataModel();


    /**
     * One fare row for a class: availability key, class code, first passenger fare amount,
     * sold-out state and the allowance list assigned once the allowance response arrives.
     */
    class LocalFareClass {
        String fareKey;
        String classCode;
        float total;
        boolean soldOut;
        List<FareTypeAllowanceResp> list;
        List<PassengerFares.ServiceCharge> serviceCharges;
        String className;
        private int availableCount;

    }
    private List<EconomyFareTypeModel> economyFareTypeModels = new ArrayList<>();

    LinearLayout saverClubView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayDialog(this);
        SharedPreferences preferences = getSharedPreferences("MYpref", MODE_PRIVATE);
        // Extra seats booked earlier; when it is above zero, a class whose Extra_Seat_Count is
        // zero or below is treated as sold out.
        extraSeats = preferences.getInt("duoseatcount",0);

        busniessClass = new ArrayList<>();
        economyClassEL = new ArrayList<>();
        economyClassEV = new ArrayList<>();
        economyClassEE = new ArrayList<>();
        preEconomyClass = new ArrayList<>();
        specialAllowanceOfMeals = new ArrayList<>();
        fromStation = getIntent().getStringExtra("fromSector");
        toStation = getIntent().getStringExtra("toSector");
        fragmentType = getIntent().getStringExtra("fragmentType");
        promoCode = getIntent().getStringExtra("promocode");
        previousScrenn = getIntent().getStringExtra("previousScreen");
        boolean journeySelection = getIntent().getBooleanExtra("journeySelection",false);
        isIrop = getIntent().getBooleanExtra("fromIrop",false);
        // Irop flights come in as IropFlightFareDataModel and are copied into FlightFareDataModel
        // so the rest of the screen handles one type.
        if(isIrop){
            IropFlightFareDataModel iropFlightFareDataModel = null;
            ArrayList<IropFlightFareDataModel> selectedIropFlightList = (ArrayList<IropFlightFareDataModel>) getIntent().getSerializableExtra(
                    "selectedFlightsList");

            // A missing "selectedFlightsList" extra leaves this list null and the loop throws a
            // NullPointerException.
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
            // Outside irop the extra replaces the empty list made at the field, so it is null when
            // the extra is missing.
            selectedFlightList = (List<FlightFareDataModel>) getIntent().getSerializableExtra("selectedFlightsList");
            try{
                // The cast is unchecked, so a wrong element type does not fail here but where an
                // element is later read.
                modifyFirstSelectedFlightList = (List<FlightFareDataModel>) getIntent().getSerializableExtra("modifyFirstSelectedFlightList");
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        List<FlightFareDataModel> flightFareDataModels = (List<FlightFareDataModel>) getIntent().getSerializableExtra("selectedFlightsList");

        adultCount = getIntent().getIntExtra("adultcount", 0);
        duoSeatCount = getIntent().getIntExtra("duoseatcount", 0);
        childCount = getIntent().getIntExtra("childcount",0);
        infantcount = getIntent().getIntExtra("infantcount",0);
        unaccompaniedminorcount = getIntent().getIntExtra("unaccompaniedminorcount",0);
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        isSameFlight = getIntent().getBooleanExtra("sameFlight", false);
        jrnyType = getIntent().getStringExtra("jrnyType");
        baggagePrice = getIntent().getStringExtra("baggagePrice");
        // The baggage price is kept in the singleton so later screens can read it.
        SingeltonClass.Instance().setBaggagePrice(baggagePrice);
        // The listener is created before any request is sent, because calltripcell and the later
        // calls report back through it.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response_code, String identifier) {
                dismissDialog();
                // Allowance response: every entry is sorted into a class bucket, then each fare in
                // localFares gets its bucket and sold-out flag.
                if ("allowances".equalsIgnoreCase(identifier)) {
                    Gson gson = new Gson();
                    FareTypeModel fareTypeModel = gson.fromJson(response_code, new TypeToken<FareTypeModel>() {
                    }.getType());
                    List<FareTypeAllowanceResp> fareTypeAllowanceRespList = fareTypeModel.fareTypeAllowanceRespList;
                    if (fareTypeAllowanceRespList != null && fareTypeAllowanceRespList.size() > 0) {
                        for (int i = 0; i < fareTypeAllowanceRespList.size(); i++) {
                            FareTypeAllowanceResp fareTypeAllowanceResp = fareTypeAllowanceRespList.get(i);
                            // The extra seat entry is compared by name without regard to case.
                            if (fareTypeAllowanceResp.name.equalsIgnoreCase("Extra_Seat_Count")){
                                int quantity = 0;
                                try{
                                    // A value that is not a number keeps quantity at 0, which
                                    // counts as sold out whenever extraSeats is above 0.
                                    quantity = Integer.parseInt(fareTypeAllowanceResp.value);
                                }catch (Exception e){

                                }
                                // Any class code other than BU, EL, EV and EE, premium economy
                                // included, falls to the default branch and sets
                                // preEconomyClassSoldOut.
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
                            // As with sold-out, any unlisted class code goes into preEconomyClass.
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
                        // localFares was already filled in onCreate by the listingOfObjects calls,
                        // so this assigns lists and sold-out state to fares already chosen.
                        for (LocalFareClass localFareClass : localFares) {
                            // Sold-out is set again here because onCreate ran before this response
                            // and every flag was still false when the fares were filtered.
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
                            // With either flight list not empty and its last flight having at
                            // least one segment, the meals call runs and its response builds the
                            // pages; otherwise the pages are built now. The size > 1 check is
                            // covered by size > 0.
                            if (selectedFlightList != null && !selectedFlightList.isEmpty() && (selectedFlightList.get(selectedFlightList.size() - 1).getSegmentsArray().size() > 1 || selectedFlightList.get(selectedFlightList.size() - 1).getSegmentsArray().size() > 0) || modifyFirstSelectedFlightList != null  && !modifyFirstSelectedFlightList.isEmpty() && (modifyFirstSelectedFlightList.get(modifyFirstSelectedFlightList.size() - 1).getSegmentsArray().size() > 1 || modifyFirstSelectedFlightList.get(modifyFirstSelectedFlightList.size() - 1).getSegmentsArray().size() > 0)) {
                                // The view pager is built only after the meal response, so it has
                                // no tabs until that call returns.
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
                        List<FareTypeAllowanceResp> specialAllowanceOfMeals1 = gson.fromJson(response_code, new TypeToken<List<FareTypeAllowanceResp>>() {
                        }.getType());
                        // Meals are added only when the list has two or more entries; a list with
                        // one entry is dropped.
                        if(specialAllowanceOfMeals1 != null && specialAllowanceOfMeals1.size() > 1){
                            for(int i = 0; i < specialAllowanceOfMeals1.size(); i++){
                                specialAllowanceOfMeals.add(specialAllowanceOfMeals1.get(i));
                            }
                        }
                        // The pager is built even when no meals were added, so this screen does
                        // not wait on the meals data.
                        createViewPager(viewpager);
                        createTabIcons();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if ("CurrencyConverter".equalsIgnoreCase(identifier)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response_code);
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject currencyCalculation = data.getJSONObject("currencyCalculation");
                        double convertedAmount = currencyCalculation.getDouble("convertedAmount");
                        // The converted amount is applied to the fare at the static
                        // selectedFareIndex.
                        adjustFareSelected(localFares.get(selectedFareIndex), Utils.showPriceKWD(String.valueOf(convertedAmount)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (identifier.equalsIgnoreCase("fareRules")) {
                    Gson gson = new Gson();
                    FareRulesResponse fareRulesResponse = gson.fromJson(response_code, FareRulesResponse.class);
                    if (fareRulesResponse != null && economyFareTypeModels.size() > 0) {
                        for (int i = 0; i < economyFareTypeModels.size(); i++) {
                            // Only the first rule in the response is matched, by its sell key,
                            // against each fare type model, without regard to case.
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
                // Fare rule, tracking, meal and network errors are ignored without a message;
                // because "specialallowancemeals" is matched here, the next branch is never
                // reached.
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
        // Fare data is read from the singleton and replaces the object made at the field.
        flightFares = SingeltonClass.Instance().getFlightFares();

        regularText = findViewById(R.id.regularText);
        regularprice_from_text = findViewById(R.id.regularprice_from_text);
        saversclub_from_text = findViewById(R.id.saversclub_from_text);
        saversclub_price_select_text = findViewById(R.id.saversclub_price_select_text);
        regular_price_select_text = findViewById(R.id.regular_price_select_text);
        regularSaversclub_layout = findViewById(R.id.regularSaversclub_layout);
        // When the singleton list is null and this is not irop, no fares are built and every class
        // list stays empty.
        fareString = SingeltonClass.Instance().getFareAvailableList();
        String selectedFlightString = getIntent().getStringExtra("selectedFlight");
        // Journey defaults to 1 when the extra is missing.
        journey = getIntent().getIntExtra("journey", 1);
        Gson gson = new Gson();

        if(isIrop){
            // Irop service charges come from the first passenger fare of
            // Utils.modifyTotalfaresArray, converted to the PassengerFares type with an empty last
            // field.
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
        // The tab layout is bound to the pager before any adapter exists; tabs appear once
        // createViewPager runs.
        tabLayout.setupWithViewPager(viewpager);


        ImageView close = findViewById(R.id.close);
        close.setOnClickListener(view -> {
            // Result code 20 tells the caller the screen was closed without a choice.
            setResult(20, new Intent());
            finish();
            ctaClick("Close","Fare Types ", "Flight Selection");
        });
        localFares = new ArrayList<>();
        List<LocalFareClass> lightFares = new ArrayList<>();
        List<LocalFareClass> valueFares = new ArrayList<>();
        List<LocalFareClass> extraFares = new ArrayList<>();
        List<LocalFareClass> premiumFares = new ArrayList<>();
        List<LocalFareClass> businessFares = new ArrayList<>();
        try {
            become_member_text.setOnClickListener(view -> {
                String url = "";

                // The app language takes priority over the device language; with both null the url
                // stays empty and the intent opens an empty Uri.
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        // Only the stage API address picks the subscription test site; every other
                        // setup uses the live site.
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
            if (fareString != null || isIrop) {
                if (isIrop) {
                    IropModifySearchBO.TotalFaresAvaliable fareString = Utils.modifyTotalfaresArray;
                    IropModifySearchBO.TotalFaresAvaliable fareString2 = Utils.modifyTotalfaresArray2;
                    for (FSFares fs : selectedFlight.getLocalFaresArray()) {

                        Utils.e("TAG", "getFareAvailabilityKey:-11->" + fareString.getFareAvailabilityKey());
                        Utils.e("TAG", "getFareAvailabilityKey:-22->" + fs.getFareAvailabilityKey());
                        // A flight fare is kept when its key matches either irop total. The fare
                        // key, amount and class still come from the first total, even when only
                        // the second one matched.
                        if (fareString.getFareAvailabilityKey().equalsIgnoreCase(fs.getFareAvailabilityKey()) || fareString2.getFareAvailabilityKey().equalsIgnoreCase(fs.getFareAvailabilityKey())) {
                            LocalFareClass localFareClass = new LocalFareClass();
                            localFareClass.fareKey = fareString.getFareAvailabilityKey();
                            // Available count stays 0 when the fare has no details.
                            if(fs.getDetails().size()>0) {
                                localFareClass.availableCount = fs.getDetails().get(0).getAvailableCount();
                            }
                            localFareClass.total = fareString.getPassengerFares().get(0).getFareAmount();
                            localFareClass.classCode = fareString.productClass;
                            Utils.e("TAG", "onCreate:getFsTotaFareValuesBO---> " + fareString.productClass);

                            // Coming from a departure change, only classes at or above the earlier
                            // class type are listed. For example, a PE type keeps BU and PE only.
                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                                String type;
                                  // journeySelection picks the class type of the second journey
                                  // rather than the first.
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
                                    // In irop, an EE type also admits EL, which the non-irop path
                                    // below does not allow.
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
                                // Any class code not listed here, premium economy included, is
                                // filed as premium economy.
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
                    // A flight fare is kept only when its key matches a total fare and the date of
                    // that total equals the date part of the flight departure, the text before
                    // "T".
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
                                    // Amount, class and charges are taken from the first fare and
                                    // first passenger fare only.
                                    localFareClass.total = fareData.getFsTotaFareValuesBO().getFaresArray().get(0).getPassengerFaresList().get(0).getFareAmount();
                                    localFareClass.classCode = fareData.getFsTotaFareValuesBO().getFaresArray().get(0).getProductClass();
                                    localFareClass.serviceCharges = fareData.getFsTotaFareValuesBO().getFaresArray().get(0).getPassengerFaresList().get(0).serviceCharges;
                                    Utils.e("TAG", "onCreate:getFsTotaFareValuesBO---> " + fareData.getFsTotaFareValuesBO().getFaresArray().get(0).getProductClass());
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
                                            // Outside irop an EE type lists BU, PE and EE only.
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
                                            // A BU type falls through to the default and lists
                                            // every class, unlike the irop path, where BU lists
                                            // business only.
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


        // The call order sets the tab order: light, value, extra, premium, business.
        listingOfObjects(lightFares);
        listingOfObjects(valueFares);
        listingOfObjects(extraFares);
        listingOfObjects(premiumFares);
        listingOfObjects(businessFares);


        // Without a connection, no allowance request is sent, so the pager is never built.
        if (NetworkUtils.checkInternetConnection(this)) {
            calltripcell();
        } else {
            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
        }
        screenViewEvent("Fare Types ","Flight Selection");
        siteCoreViewEvent("Fare Types ");
        if(isIrop){
       // In irop the confirm step runs at once, right after the fares are built.
       onConfirmClickIrop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Adds the cheapest fare that is not sold out from one class bucket to localFares. A null or
     * empty list adds nothing.
     */
    private void listingOfObjects(List<LocalFareClass> lightFares) {
        try {
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                String classType1;
                // Note this picks by jrnyType, while onCreate used journeySelection to pick
                // between the same two class types.
                if("first".equalsIgnoreCase(jrnyType)){
                    classType1=Utils.classType1;
                }else {
                    classType1=Utils.classType2;
                }
                if (lightFares != null && lightFares.size() > 1) {
                    // Sorted by total ascending, so index 0 is the cheapest; only that fare is
                    // checked, and a sold-out cheapest fare drops the whole class even when a
                    // dearer one is open.
                    Collections.sort(lightFares, (obj1, obj2) -> Float.compare(obj1.total, obj2.total));
                    // otherflights starts as true, so the class-type check below is skipped unless
                    // the field is changed first.
                    if (!otherflights) {
                        if (!classType1.equalsIgnoreCase("EE")) {
                            // When otherflights is false and the class type is not EE, a fare of
                            // the same class as the class type is left out.
                            if (!classType1.equalsIgnoreCase(lightFares.get(0).classCode) && !lightFares.get(0).soldOut) {
                                localFares.add(lightFares.get(0));
                            }
                        } else {
                            if (!lightFares.get(0).soldOut)
                                localFares.add(lightFares.get(0));
                        }
                    } else {
                        if (!lightFares.get(0).soldOut)
                            localFares.add(lightFares.get(0));
                    }
                } else if (lightFares != null && lightFares.size() > 0) {
                    if (!otherflights) {
                        if (!classType1.equalsIgnoreCase("EE")) {
                            if (!classType1.equalsIgnoreCase(lightFares.get(0).classCode) && !lightFares.get(0).soldOut) {
                                localFares.add(lightFares.get(0));
                            }
                        } else {
                            if (!lightFares.get(0).soldOut)
                                localFares.add(lightFares.get(0));
                        }
                    } else {
                        if (!lightFares.get(0).soldOut)
                            localFares.add(lightFares.get(0));
                    }
                }
            } else {
                if (lightFares != null && lightFares.size() > 1) {
                    Collections.sort(lightFares, (obj1, obj2) -> Float.compare(obj1.total, obj2.total));
                    if (!lightFares.get(0).soldOut)
                        localFares.add(lightFares.get(0));
                } else if (lightFares != null && lightFares.size() > 0) {
                    if (!lightFares.get(0).soldOut)
                        localFares.add(lightFares.get(0));
                }
            }
        }catch (Exception e){
           e.printStackTrace();
        }
    }

}

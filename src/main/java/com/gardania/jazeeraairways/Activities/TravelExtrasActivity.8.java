package com.gardania.jazeeraairways.Activities;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.CreateBundleOffersResponseModel;
import com.gardania.jazeeraairways.Models.DutyFreeModel;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.GetOrderForTripAddProductsResponseModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.ParkFlyMeals;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Travel extras screen. Each tap on an extra is routed to its own purchase screen, and booking
 * data is shared with those screens through SingeltonClass and Utils statics.
 */
public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {
    /**
     * Static, so the value is shared by every instance and by the other screens that read it.
     */
    public static int verifiedOTSSeat;
    LinearLayout errorLayout;
    private TextView from_station_code;
    private TextView to_station_code;
    private String traveldata;
    private String tripType;
    private MealsModel mealsModel;
    private String arrival = "";
    private String depature = "";
    private final List<ParkFlyMeals> mealsList = new ArrayList<>();
    private ArrayList<PassangerDetailModel> passlist = new ArrayList<>();
    private ArrayList<FlightFareDataModel> summaryDetailModelList = new ArrayList<>();
    private String currencyCode;
    private String passenger = "";
    String carbonJsonData;
    private boolean insuranceApplied;
    private String insuranceAmount = "";
    private boolean isFirstJrnyBaggageAllowed;
    private boolean isSecndBaggageJrnyAllowed;
    private List<SsrAvailabilityv2.JourneySSr> journeySSrs;
    private List<SsrAvailabilityv2.SegmentSsr> segmentSsrs;
    private List<SsrAvailabilityv2.LegSsr> legSsrs;
    private boolean isFirstJrnyCheckedIn;
    private boolean isSecndJrnyCheckedIn;
    private String previousScreen;
    public boolean fromCheckIn;
    /**
     * SSRs already on the booking before this visit. It is handed to the next screens in the
     * modify and check-in flows.
     */
    private List<Journeys.Ssrs> initialPurchasedSsrs = new ArrayList<>();
    private MealsModel bookingData;
    private final List<Journeys.Ssrs> avlblSsrs = new ArrayList<>();
    private final List<Journeys.Ssrs> baggageAvlblSsrs = new ArrayList<>();
    private final List<Journeys.Ssrs> handBaggageAvlblSsrs = new ArrayList<>();
    public String segmentKey;
    private long quote_id;
    private long scheme_id;
    boolean isIrop;
    private String selectedModifySingleJourneyKey = "";
    private String selectedJourneyKeyInCheckInFlow = "";
    String flyAHeadTextName = "";
    CreateBundleOffersResponseModel createBundleOffersResponseModel = new CreateBundleOffersResponseModel();
    /**
     * Starts as an empty product. It is replaced when a matching bundle offer is found.
     */
    CreateBundleOffersResponseModel.Product tripAddProduct = createBundleOffersResponseModel.new Product();
    GetOrderForTripAddProductsResponseModel.Product getOrderProduct = gertOrderResponse.new Product();

    /**
     * Opens the screen for the extra the user tapped, matched by its display name, and passes the
     * booking context along. Each branch puts its shared data into SingeltonClass before the
     * launch, because the target screen reads it from there and not from the Intent. Any exception
     * is printed and swallowed, so a failing branch opens no screen.
     */
    private void extrasRedirect(TravelExtrasModel travelExtrasModel, int position) {
        try {
            displayDialog(TravelExtrasActivity.this);
            // Extras are identified by comparing with localized string resources, so the names in
            // the adapter must come from the same resources.
            if (travelExtrasModel.getSsrname().equals(getString(R.string.seat_selection))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("SeatSelection", "Initiated Seat Purchase");
                }
                // Reset before each seat screen launch, because this static is read across screens
                // and must not keep a value from an earlier visit.
                verifiedOTSSeat = 0;
                errorLayout.setVisibility(View.GONE);
                Intent intent;
                intent = new Intent(TravelExtrasActivity.this, FlightSeatingActivity.class);
                intent.putExtra("segmentKey", segmentKey);
                intent.putExtra("fromCheckIn", fromCheckIn);
                intent.putExtra("passenger", passenger);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("pos", position);
                intent.putExtra("isFirstJrnyCheckedIn", isFirstJrnyCheckedIn);
                intent.putExtra("isSecondJrnyCheckedIn", isSecndJrnyCheckedIn);
                intent.putExtra("isFirstJrnyBaggageAvilbale", isFirstJrnyBaggageAllowed);
                intent.putExtra("isSecondJrnyBaggageAvilbale", isSecndBaggageJrnyAllowed);
                // In the modify flows, with only one journey being changed, the baggage option of
                // the other journey is turned off. Position 1 turns off the first journey, and
                // position 0 turns off the second.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        // Only the journey being modified keeps its baggage option
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                        }
                    }
                    // fromIrop is passed only in the modify flows.
                    intent.putExtra("fromIrop", isIrop);
                }
                // Request code 1 is shared by most extras screens. The lounge variants and carbon
                // footprint use 230, and duty free uses 250.
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.priority_service))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("Priority", "Initiated Priority Service Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, PriotyServiceActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("inflist", passlist);
                intent.putExtra("index1", 0);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("summarydata", summaryDetailModelList);
                intent.putExtra("fragmentType", tripType);
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("isFirstJrnyBaggageAvilbale", isFirstJrnyBaggageAllowed);
                intent.putExtra("isSecondJrnyBaggageAvilbale", isSecndBaggageJrnyAllowed);
                intent.putExtra("isFirstJrnyCheckedIn", isFirstJrnyCheckedIn);
                intent.putExtra("isSecondJrnyCheckedIn", isSecndJrnyCheckedIn);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                    // Enable only the journey selected for check-in
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        if (bookingData.data.booking.journeys.get(i).journeyKey.equals(selectedJourneyKeyInCheckInFlow)) {
                            if (i == 0) {
                                intent.putExtra("isFirstJrnyBaggageAvilbale", true);
                                intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                            } else {
                                intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                                intent.putExtra("isSecondJrnyBaggageAvilbale", true);
                            }
                            break;
                        }
                    }
                }
                // In the modify flows these flags replace the check-in ones. With one journey
                // modified, only that journey is enabled. Otherwise both are turned off.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            intent.putExtra("isFirstJrnyBaggageAvilbale", true);
                            intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                            intent.putExtra("isSecondJrnyBaggageAvilbale", true);
                        }
                    } else {
                        intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                        intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                    }
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.lounge))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("Lounge", "Initiated Lounge Access Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, LoungeAccessActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("inflist", passlist);
                intent.putExtra("index1", 0);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("summarydata", summaryDetailModelList);
                intent.putExtra("fragmentType", tripType);
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.vivlounge_extra))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("Lounge", "Initiated Vivo Lounge Access Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, VivLoungeAccessActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("index1", 0);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("fragmentType", tripType);
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                // Returns with request code 230, unlike the regular lounge screen.
                startActivityForResult(intent, 230);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.baggage))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("ExtraBaggage", "Initiated Extra Baggage Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, ExtraBaggageActivity.class);
                intent.putExtra("fragmentType", tripType);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("passenger", passenger);
                intent.putExtra("summarydata", summaryDetailModelList);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                // Extra baggage gets its own baggage availability list, not the general avlblSsrs.
                SingeltonClass.Instance().setAvlblSsrsLargeData(baggageAvlblSsrs);
                intent.putExtra("isFirstJrnyBaggageAvilbale", isFirstJrnyBaggageAllowed);
                intent.putExtra("isSecondJrnyBaggageAvilbale", isSecndBaggageJrnyAllowed);
                intent.putExtra("isFirstJrnyCheckedIn", isFirstJrnyCheckedIn);
                intent.putExtra("isSecondJrnyCheckedIn", isSecndJrnyCheckedIn);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        // Only the journey being modified keeps its baggage option
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                        }
                    }
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.non_standard_baggage_text))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("ExtraBaggage", "Initiated Extra Baggage Purchase");
                }
                Intent intent1 = new Intent(TravelExtrasActivity.this, NonStandardBaggageActivity.class);
                intent1.putExtra("fragmentType", tripType);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                intent1.putExtra("currencyCode", currencyCode);
                intent1.putExtra("passenger", passenger);
                intent1.putExtra("summarydata", summaryDetailModelList);
                intent1.putExtra("previousScreen", previousScreen);
                intent1.putExtra("pos", position);
                intent1.putExtra("previousScreen", previousScreen);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent1.putExtra("isFirstJrnyBaggageAvilbale", isFirstJrnyBaggageAllowed);
                intent1.putExtra("isSecondJrnyBaggageAvilbale", isSecndBaggageJrnyAllowed);
                intent1.putExtra("isFirstJrnyCheckedIn", isFirstJrnyCheckedIn);
                intent1.putExtra("isSecondJrnyCheckedIn", isSecndJrnyCheckedIn);
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    // In the modify flows the SSRs bought before the change are also stored, so
                    // the next screen can tell earlier purchases from new ones.
                    SingeltonClass.Instance().setDuplicateAvlblJourneySsrsLargeData(initialPurchasedSsrs);
                }
                if (fromCheckIn) {
                    intent1.putExtra("fromCheckIn", fromCheckIn);
                    intent1.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent1.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            intent1.putExtra("isFirstJrnyBaggageAvilbale", false);
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            intent1.putExtra("isSecondJrnyBaggageAvilbale", false);
                        }
                    }

                }
                startActivityForResult(intent1, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.mealselection))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("MealSelection", "Initiated Meal Purchase");
                }
                // For a MultiTrip where only the second journey is being modified, the sector is
                // set from journey 1's origin and destination, written as "origin|destination".
                if (tripType.equalsIgnoreCase("MultiTrip")) {
                    if (SingeltonClass.Instance().modify_jrny_size == 1) {
                        if (SingeltonClass.Instance().modify_jrny_pos == 1) {
                            SingeltonClass.Instance().setSector(bookingData.data.booking.journeys.get(1).designator.origin + "|" + bookingData.data.booking.journeys.get(1).designator.destination);
                        }
                    }
                }
                // Cleared before launch so the meal screen treats the data passed in as the
                // current state.
                Utils.isBkngMealsFirstLoad = false;
                Intent intent1 = new Intent(TravelExtrasActivity.this, MealSelectionActivity.class);
                // traveldata is parsed again on each tap, so every visit starts from the unpadded
                // response.
                mealsModel = new Gson().fromJson(traveldata, MealsModel.class);
                journeySSrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
                segmentSsrs = mealsModel.data.ssrAvailabilityv2.segmentSsrs;
                legSsrs = mealsModel.data.ssrAvailabilityv2.legSsrs;
                // Add placeholder legs without meals for journeys that have no leg entry
                if (journeySSrs.size() == 2) {
                    if (legSsrs.size() == 1) {
                        // With two journeys and one leg, the single leg is compared with journey 0
                        // by origin, destination and departure date. If it matches, journey 1 has
                        // no leg, so its placeholder is appended at the end.
                        if (journeySSrs.get(0).journeyDetails.origin.equalsIgnoreCase(legSsrs.get(0).legDetails.origin) &&
                                journeySSrs.get(0).journeyDetails.destination.equalsIgnoreCase(legSsrs.get(0).legDetails.destination) &&
                                journeySSrs.get(0).journeyDetails.departureDate.equalsIgnoreCase(legSsrs.get(0).legDetails.departureDate)) {
                            SsrAvailabilityv2.LegSsr legSsr = new SsrAvailabilityv2.LegSsr();
                            legSsr.legKey = "";
                            legSsr.legDetails = new SsrAvailabilityv2.LegDetails();
                            legSsr.legDetails.identifier = journeySSrs.get(1).journeyDetails.identifier;
                            legSsr.ssrs = new ArrayList<>();
                            legSsr.legDetails.origin = journeySSrs.get(1).journeyDetails.origin;
                            legSsr.legDetails.destination = journeySSrs.get(1).journeyDetails.destination;
                            legSsr.legDetails.departureDate = journeySSrs.get(1).journeyDetails.departureDate;
                            SsrAvailabilityv2.Meals meals = new SsrAvailabilityv2.Meals();
                            // An availability of 0 means the placeholder leg lists no orderable
                            // meal. It only keeps the leg count equal to the journey count.
                            meals.available = 0;
                            meals.ssrType = "MEAL";
                            // This reads the second ssrs entry of journey 1, so that journey must
                            // have at least two ssrs entries or get(1) throws.
                            meals.passengersAvailability = journeySSrs.get(1).ssrs.get(1).passengersAvailability;
                            legSsr.ssrs.add(meals);
                            legSsrs.add(legSsr);
                        } else {
                            SsrAvailabilityv2.LegSsr legSsr = new SsrAvailabilityv2.LegSsr();
                            legSsr.legKey = "";
                            legSsr.legDetails = new SsrAvailabilityv2.LegDetails();
                            legSsr.legDetails.identifier = journeySSrs.get(0).journeyDetails.identifier;
                            legSsr.ssrs = new ArrayList<>();
                            legSsr.legDetails.origin = journeySSrs.get(0).journeyDetails.origin;
                            legSsr.legDetails.destination = journeySSrs.get(0).journeyDetails.destination;
                            legSsr.legDetails.departureDate = journeySSrs.get(0).journeyDetails.departureDate;
                            SsrAvailabilityv2.Meals meals = new SsrAvailabilityv2.Meals();
                            meals.available = 0;
                            meals.ssrType = "MEAL";
                            meals.passengersAvailability = journeySSrs.get(0).ssrs.get(0).passengersAvailability;
                            legSsr.ssrs.add(meals);
                            legSsrs.add(0, legSsr);
                        }
                    } else if (legSsrs != null && legSsrs.isEmpty() && legSsrs.size() == 0) {
                        SsrAvailabilityv2.LegSsr legSsr = new SsrAvailabilityv2.LegSsr();
                        legSsr.legKey = "";
                        legSsr.legDetails = new SsrAvailabilityv2.LegDetails();
                        legSsr.legDetails.identifier = journeySSrs.get(0).journeyDetails.identifier;
                        legSsr.ssrs = new ArrayList<>();
                        legSsr.legDetails.origin = journeySSrs.get(0).journeyDetails.origin;
                        legSsr.legDetails.destination = journeySSrs.get(0).journeyDetails.destination;
                        legSsr.legDetails.departureDate = journeySSrs.get(0).journeyDetails.departureDate;
                        SsrAvailabilityv2.Meals meals = new SsrAvailabilityv2.Meals();
                        meals.available = 0;
                        meals.ssrType = "MEAL";
                        meals.passengersAvailability = journeySSrs.get(0).ssrs.get(0).passengersAvailability;
                        legSsr.ssrs.add(meals);
                        legSsrs.add(0, legSsr);

                        legSsr = new SsrAvailabilityv2.LegSsr();
                        legSsr.legKey = "";
                        legSsr.legDetails = new SsrAvailabilityv2.LegDetails();
                        legSsr.legDetails.identifier = journeySSrs.get(1).journeyDetails.identifier;
                        legSsr.ssrs = new ArrayList<>();
                        legSsr.legDetails.origin = journeySSrs.get(1).journeyDetails.origin;
                        legSsr.legDetails.destination = journeySSrs.get(1).journeyDetails.destination;
                        legSsr.legDetails.departureDate = journeySSrs.get(1).journeyDetails.departureDate;
                        meals = new SsrAvailabilityv2.Meals();
                        meals.available = 0;
                        meals.ssrType = "MEAL";
                        meals.passengersAvailability = journeySSrs.get(1).ssrs.get(0).passengersAvailability;
                        legSsr.ssrs.add(meals);
                        legSsrs.add(legSsr);
                    }
                } else if (journeySSrs.size() == 1) {
                    if (legSsrs != null && legSsrs.isEmpty() && legSsrs.size() == 0) {
                        SsrAvailabilityv2.LegSsr legSsr = new SsrAvailabilityv2.LegSsr();
                        legSsr.legKey = "";
                        legSsr.legDetails = new SsrAvailabilityv2.LegDetails();
                        legSsr.legDetails.identifier = journeySSrs.get(0).journeyDetails.identifier;
                        legSsr.ssrs = new ArrayList<>();
                        legSsr.legDetails.origin = journeySSrs.get(0).journeyDetails.origin;
                        legSsr.legDetails.destination = journeySSrs.get(0).journeyDetails.destination;
                        legSsr.legDetails.departureDate = journeySSrs.get(0).journeyDetails.departureDate;
                        SsrAvailabilityv2.Meals meals = new SsrAvailabilityv2.Meals();
                        meals.available = 0;
                        meals.ssrType = "MEAL";
                        meals.passengersAvailability = journeySSrs.get(0).ssrs.get(0).passengersAvailability;
                        legSsr.ssrs.add(meals);
                        legSsrs.add(0, legSsr);
                    }
                }
                // Writes the padded legs back and serializes the whole model. The meal screen
                // reads this JSON from SingeltonClass, so the padding must happen before toJson.
                mealsModel.data.ssrAvailabilityv2.legSsrs = legSsrs;
                String mealsJson = new Gson().toJson(mealsModel);
                SingeltonClass.Instance().setLargeDAta(mealsJson);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent1.putExtra("passenger", passenger);
                intent1.putExtra("pos", position);
                // Earlier purchases are also passed in check-in, not only in the modify flows.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen) || fromCheckIn) {
                    SingeltonClass.Instance().setDuplicateAvlblJourneySsrsLargeData(initialPurchasedSsrs);
                }
                intent1.putExtra("segmentKey", segmentKey);
                intent1.putExtra("previousScreen", previousScreen);
                intent1.putExtra("fragmentType", tripType);
                if (fromCheckIn) {
                    intent1.putExtra("fromCheckIn", fromCheckIn);
                    intent1.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent1.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                startActivityForResult(intent1, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.parfly))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("ParknFly", "Initiated ParknFly Purchase");
                }
                Intent intent1 = new Intent(TravelExtrasActivity.this, ParknFlyActivity.class);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent1.putExtra("arrival", arrival);
                intent1.putExtra("dep", depature);
                intent1.putExtra("passDetails", "");
                intent1.putExtra("passenger", passenger);
                intent1.putExtra("fragmentType", tripType);
                // mealsList is passed as a Serializable extra. It is an ArrayList, which allows
                // the cast.
                intent1.putExtra("ssr", (Serializable) mealsList);
                // The station codes are read from the header views as currently displayed.
                intent1.putExtra("to_station", to_station_code.getText().toString());
                intent1.putExtra("from_station", from_station_code.getText().toString());
                intent1.putExtra("pos", position);
                intent1.putExtra("previousScreen", previousScreen);
                if (fromCheckIn) {
                    intent1.putExtra("fromCheckIn", fromCheckIn);
                    intent1.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent1.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                startActivityForResult(intent1, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.insurance))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("Insurance", "Initiated Insurance Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, InsuranceActivity.class);
                intent.putExtra("fromCheckIn", fromCheckIn);
                intent.putExtra("pos", position);
                intent.putExtra("passenger", passenger);
                // Insurance is passed its amount, applied state, quote and scheme ids, and
                // Utils.insurancePolicyID, not the booking large data.
                intent.putExtra("amount", insuranceAmount);
                intent.putExtra("insuranceApplied", insuranceApplied);
                intent.putExtra("quote_id", quote_id);
                intent.putExtra("scheme_id", scheme_id);
                intent.putExtra("insurance_policyId", Utils.insurancePolicyID);
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.pcrt))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("PCR Test", "Initiated PCRT Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, PassengerTestActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("arrival", arrival);
                intent.putExtra("dep", depature);
                intent.putExtra("passDetails", "");
                intent.putExtra("passenger", passenger);
                intent.putExtra("fragmentType", tripType);
                intent.putExtra("ssr", (Serializable) mealsList);
                intent.putExtra("to_station", to_station_code.getText().toString());
                intent.putExtra("from_station", from_station_code.getText().toString());
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.carbon_foot_print))) {
                Intent intent = new Intent(TravelExtrasActivity.this, CarbonFootActivity.class);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("inflist", passlist);
                intent.putExtra("index1", 0);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("summarydata", summaryDetailModelList);
                intent.putExtra("fragmentType", tripType);
                intent.putExtra("pos", position);
                intent.putExtra("carbonJsonData", carbonJsonData);
                intent.putExtra("previousScreen", previousScreen);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                // Returns with request code 230, like the Vivo lounge screen.
                startActivityForResult(intent, 230);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.Duty_free))) {
                // The duty free preparation walks nested booking and availability lists, so it
                // runs on a single worker thread, and the screen launch is posted back to the UI
                // thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                try {
                    executor.execute(() -> {
                        // In the modify flows, segments are narrowed to those offering at least
                        // one "D" item that has an English name from Utils. The result is kept in
                        // SingeltonClass.
                        List<SsrAvailabilityv2.SegmentSsr> filteredSgmntSsrs = mealsModel.data.ssrAvailabilityv2.segmentSsrs;
                        // Keep only the segments that offer known duty free items
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            if (filteredSgmntSsrs != null) {
                                try {
                                    List<SsrAvailabilityv2.SegmentSsr> availableDutyFreeSegmentSsrs = new ArrayList<>();
                                    for (int c = 0; c < filteredSgmntSsrs.size(); c++) {
                                        if (filteredSgmntSsrs.get(c).ssrs.size() > 0) {
                                            boolean available = false;
                                            for (SsrAvailabilityv2.Meals ssr : filteredSgmntSsrs.get(c).ssrs) {
                                                // An item counts as duty free only if its code
                                                // starts with "D" and Utils returns a non-empty
                                                // English name for it.
                                                if (ssr.ssrCode.startsWith("D")) {
                                                    String dutyFreeDesc = Utils.getDutyFreeNameEng(TravelExtrasActivity.this, ssr.ssrCode);
                                                    if (!dutyFreeDesc.isEmpty()) {
                                                        available = true;
                                                    }
                                                }
                                            }
                                            if (available) {
                                                availableDutyFreeSegmentSsrs.add(filteredSgmntSsrs.get(c));
                                            }
                                        }
                                    }
                                    // When no segment offers a known duty free item, the task
                                    // returns here, so DutyFreeActivity is not opened at all in
                                    // the modify flows.
                                    if (availableDutyFreeSegmentSsrs.isEmpty()) {
                                        return;
                                    }
                                    if (!availableDutyFreeSegmentSsrs.isEmpty()) {
                                        // The first assignment is replaced at once by the second.
                                        // Only availableDutyFreeSegmentSsrs is kept.
                                        SingeltonClass.Instance().filteredAvailableDutyFreeSegmentSsrs = new ArrayList<>();
                                        SingeltonClass.Instance().filteredAvailableDutyFreeSegmentSsrs = availableDutyFreeSegmentSsrs;
                                    }
                                } catch (Exception e) {
                                    // A failure while filtering is printed and the task goes on
                                    // with the unfiltered segments.
                                    e.printStackTrace();
                                }
                            }
                        }
                        List<DutyFreeModel> dutyFreeRawDataModels = new ArrayList<>();
                        // This analytics call runs on the worker thread, not the UI thread.
                        if (Utils.clever_tap_enable) {
                            setupClevertap("MealSelection", "Initiated Duty free Purchase");
                        }
                        if (tripType.equalsIgnoreCase("MultiTrip")) {
                            if (SingeltonClass.Instance().modify_jrny_size == 1) {
                                if (SingeltonClass.Instance().modify_jrny_pos == 1) {
                                    SingeltonClass.Instance().setSector(bookingData.data.booking.journeys.get(1).designator.origin + "|" + bookingData.data.booking.journeys.get(1).designator.destination);
                                }
                            }
                        }

                        // Collect the duty free items already booked, merging equal items into one quantity
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                            for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                    for (int l = 0; l < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.size(); l++) {
                                        // Only SSR codes starting with "D" are treated as duty
                                        // free here.
                                        if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode.startsWith("D")) {
                                            // The first item always creates a new model. Later
                                            // items first look for an equal model to merge into.
                                            if (!dutyFreeRawDataModels.isEmpty()) {
                                                List<DutyFreeModel> dutyFreeModelList = new ArrayList<>();
                                                for (int m = 0; m < dutyFreeRawDataModels.size(); m++) {
                                                    if ((dutyFreeRawDataModels.get(m).getCOL_PRODUCTTITLE().equalsIgnoreCase(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode)) &&
                                                            (dutyFreeRawDataModels.get(m).getCOL_PASSENGERKEY().equalsIgnoreCase(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.passengerKey)) &&
                                                            (dutyFreeRawDataModels.get(m).getCOL_LEGKEY().equalsIgnoreCase(bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey)) &&
                                                            (dutyFreeRawDataModels.get(m).getCOL_INBUNDLE() == bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle)) {
                                                        dutyFreeModelList.add(dutyFreeRawDataModels.get(m));
                                                    }
                                                }
                                                if (!dutyFreeModelList.isEmpty()) {
                                                    for (int m = 0; m < dutyFreeRawDataModels.size(); m++) {
                                                        if ((dutyFreeRawDataModels.get(m).getCOL_PRODUCTTITLE().equalsIgnoreCase(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode)) &&
                                                                (dutyFreeRawDataModels.get(m).getCOL_PASSENGERKEY().equalsIgnoreCase(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.passengerKey)) &&
                                                                (dutyFreeRawDataModels.get(m).getCOL_LEGKEY().equalsIgnoreCase(bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey)) &&
                                                                (dutyFreeRawDataModels.get(m).getCOL_INBUNDLE() == bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle)) {
                                                            dutyFreeRawDataModels.get(m).setCOL_QTY(dutyFreeRawDataModels.get(m).getCOL_QTY() + 1);
                                                        }
                                                    }
                                                } else {
                                                    DutyFreeModel dutyFreeRawDataModel = new DutyFreeModel();
                                                    dutyFreeRawDataModel.setCOL_SSRKEY(bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                                    dutyFreeRawDataModel.setCOL_PASSENGERKEY(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.passengerKey);
                                                    dutyFreeRawDataModel.setCOL_PRODUCTTITLE(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode);
                                                    // count is parsed as an integer, so a non-numeric
                                                    // count throws and ends the background task before
                                                    // the screen opens.
                                                    dutyFreeRawDataModel.setCOL_QTY(Integer.parseInt(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).count));
                                                    // Items read from the booking are marked
                                                    // "notPurchased" here.
                                                    dutyFreeRawDataModel.setCOL_PURCHASDED("notPurchased");
                                                    dutyFreeRawDataModel.setCOL_INBUNDLE(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle);
                                                    dutyFreeRawDataModel.setCOL_LEGKEY(bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                                    // Looks up price and name in the availability for
                                                    // the same code and segment. If several passenger
                                                    // entries match, the last one checked wins.
                                                    for (int m = 0; m < mealsModel.data.ssrAvailabilityv2.segmentSsrs.size(); m++) {
                                                        List<SsrAvailabilityv2.Meals> tmp = mealsModel.data.ssrAvailabilityv2.segmentSsrs.get(m).ssrs;
                                                        for (int n = 0; n < tmp.size(); n++) {
                                                            for (int o = 0; o < tmp.get(n).passengersAvailability.size(); o++) {
                                                                if ((bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode.equalsIgnoreCase(tmp.get(n).ssrCode)) &&
                                                                        (bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey.equalsIgnoreCase(mealsModel.data.ssrAvailabilityv2.segmentSsrs.get(m).segmentKey))) {
                                                                    // Items inside a bundle are priced at 0 and are not
                                                                    // charged again.
                                                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle) {
                                                                        dutyFreeRawDataModel.setCOL_WEBPRICE(0.0F);
                                                                    } else {
                                                                        dutyFreeRawDataModel.setCOL_WEBPRICE(tmp.get(n).passengersAvailability.get(o).value.price);
                                                                    }
                                                                    dutyFreeRawDataModel.setCOL_STATUS(tmp.get(n).name);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    dutyFreeRawDataModels.add(dutyFreeRawDataModel);
                                                }
                                            } else {
                                                DutyFreeModel dutyFreeRawDataModel = new DutyFreeModel();
                                                dutyFreeRawDataModel.setCOL_SSRKEY(bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                                dutyFreeRawDataModel.setCOL_PASSENGERKEY(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.passengerKey);
                                                dutyFreeRawDataModel.setCOL_PRODUCTTITLE(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode);
                                                dutyFreeRawDataModel.setCOL_QTY(Integer.parseInt(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).count));
                                                dutyFreeRawDataModel.setCOL_PURCHASDED("notPurchased");
                                                dutyFreeRawDataModel.setCOL_INBUNDLE(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle);
                                                dutyFreeRawDataModel.setCOL_LEGKEY(bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                                for (int m = 0; m < mealsModel.data.ssrAvailabilityv2.segmentSsrs.size(); m++) {
                                                    List<SsrAvailabilityv2.Meals> tmp = mealsModel.data.ssrAvailabilityv2.segmentSsrs.get(m).ssrs;
                                                    for (int n = 0; n < tmp.size(); n++) {
                                                        for (int o = 0; o < tmp.get(n).passengersAvailability.size(); o++) {
                                                            if ((bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode.equalsIgnoreCase(tmp.get(n).ssrCode)) &&
                                                                    (bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey.equalsIgnoreCase(mealsModel.data.ssrAvailabilityv2.segmentSsrs.get(m).segmentKey))) {
                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle) {
                                                                    dutyFreeRawDataModel.setCOL_WEBPRICE(0.0F);
                                                                } else {
                                                                    dutyFreeRawDataModel.setCOL_WEBPRICE(tmp.get(n).passengersAvailability.get(o).value.price);
                                                                }
                                                                dutyFreeRawDataModel.setCOL_STATUS(tmp.get(n).name);
                                                            }
                                                        }
                                                    }
                                                }
                                                dutyFreeRawDataModels.add(dutyFreeRawDataModel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Saved before the launch so DutyFreeActivity starts from the items
                        // already booked.
                        SingeltonClass.Instance().setDutyFreeSavedList(dutyFreeRawDataModels);
                        Utils.isBkngDutyFreeFirstLoad = false;
                        // segmentSsrs is set to the same list object that mealsModel holds. The
                        // removeAll further down therefore also shrinks mealsModel's list, but
                        // only after mealsJson has been serialized, so the stored JSON keeps every
                        // segment.
                        journeySSrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
                        segmentSsrs = mealsModel.data.ssrAvailabilityv2.segmentSsrs;
                        legSsrs = mealsModel.data.ssrAvailabilityv2.legSsrs;
                        mealsModel.data.ssrAvailabilityv2.segmentSsrs = segmentSsrs;
                        // Serialized before the segment filtering below, so the large data holds
                        // the unfiltered segment list. The filtered list is stored separately
                        // through setAvlblSegmentSsrsLargeData.
                        String mealsJson = new Gson().toJson(mealsModel);
                        SingeltonClass.Instance().setLargeDAta(mealsJson);
                        SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen) || fromCheckIn) {
                            SingeltonClass.Instance().setDuplicateAvlblJourneySsrsLargeData(initialPurchasedSsrs);
                        }
                        // Drop booked segments that offer no duty free items
                        try {
                            List<SsrAvailabilityv2.SegmentSsr> tempSgmntSsrs = new ArrayList<>();
                            if (bookingData.data.booking.journeys != null) {
                                if (bookingData.data.booking.journeys.size() > 0) {
                                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                                        if (bookingData.data.booking.journeys.get(i).segments != null) {
                                            if (bookingData.data.booking.journeys.get(i).segments.size() > 0) {
                                                for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                                    for (int k = 0; k < segmentSsrs.size(); k++) {
                                                        if (bookingData.data.booking.journeys.get(i).segments.get(j).designator.origin.equalsIgnoreCase(segmentSsrs.get(k).segmentDetails.origin)) {
                                                            if (bookingData.data.booking.journeys.get(i).segments.get(j).designator.destination.equalsIgnoreCase(segmentSsrs.get(k).segmentDetails.destination)) {
                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey.equalsIgnoreCase(segmentSsrs.get(k).segmentKey)) {
                                                                    boolean isDutyFreeAvlbl = false;
                                                                    for (int l = 0; l < mealsModel.data.ssrAvailabilityv2.segmentSsrs.size(); l++) {
                                                                        if (mealsModel.data.ssrAvailabilityv2.segmentSsrs.get(l).segmentKey
                                                                                .equals(segmentSsrs.get(k).segmentKey)) {
                                                                            List<SsrAvailabilityv2.Meals> mealsList = mealsModel.data.ssrAvailabilityv2.segmentSsrs.get(l).ssrs;
                                                                            for (int m = 0; m < mealsList.size(); m++) {
                                                                                if (mealsList.get(m).ssrCode != null && !mealsList.get(m).ssrCode.isEmpty() &&
                                                                                        mealsList.get(m).ssrCode.startsWith("D") &&
                                                                                        mealsList.get(m).ssrType != null && !mealsList.get(m).ssrType.isEmpty()) {
                                                                                    isDutyFreeAvlbl = true;
                                                                                    break;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    if (!isDutyFreeAvlbl) {
                                                                        tempSgmntSsrs.add(segmentSsrs.get(k));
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
                            }
                            // removeAll runs only after the loops finish, so the list is never
                            // changed while it is being indexed.
                            segmentSsrs.removeAll(tempSgmntSsrs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // DutyFreeActivity reads the filtered segment list from here.
                        SingeltonClass.Instance().setAvlblSegmentSsrsLargeData(segmentSsrs);
                        // Activities must be started from the UI thread, so the launch is posted
                        // back from the worker.
                        runOnUiThread(() -> {
                            Intent intent = new Intent(TravelExtrasActivity.this, DutyFreeActivity.class);
                            intent.putExtra("passenger", passenger);
                            intent.putExtra("pos", position);
                            intent.putExtra("segmentKey", segmentKey);
                            intent.putExtra("previousScreen", previousScreen);
                            intent.putExtra("fragmentType", tripType);
                            if (fromCheckIn) {
                                intent.putExtra("fromCheckIn", fromCheckIn);
                                intent.putExtra("origin", getIntent().getStringExtra("origin"));
                                intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                            }
                            // Request code 250 marks a return from the duty free screen.
                            startActivityForResult(intent, 250);
                        });
                    });
                } finally {
                    // shutdown does not cancel the task already submitted. It lets that task
                    // finish and only stops new ones.
                    executor.shutdown();
                }
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.extra_handBaggage_text))) {
                if (Utils.clever_tap_enable) {
                    setupClevertap("Extra Hand Baggage", "Initiated Extra Hand Baggage Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, ExtraHandBaggageActivity.class);
                intent.putExtra("fragmentType", tripType);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("passenger", passenger);
                intent.putExtra("summarydata", summaryDetailModelList);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                // Extra hand baggage gets its own availability list.
                SingeltonClass.Instance().setAvlblSsrsLargeData(handBaggageAvlblSsrs);
                intent.putExtra("isFirstJrnyBaggageAvilbale", isFirstJrnyBaggageAllowed);
                intent.putExtra("isSecondJrnyBaggageAvilbale", isSecndBaggageJrnyAllowed);
                intent.putExtra("isFirstJrnyCheckedIn", isFirstJrnyCheckedIn);
                intent.putExtra("isSecondJrnyCheckedIn", isSecndJrnyCheckedIn);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                        }
                    }

                }
                startActivityForResult(intent, 1);

            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.crossAirLineBaggage))) {

                if (Utils.clever_tap_enable) {
                    setupClevertap("ExtraBaggage", "Initiated Extra Baggage Purchase");
                }
                Intent intent = new Intent(TravelExtrasActivity.this, CrossAirLineBaggageActivity.class);
                intent.putExtra("fragmentType", tripType);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("passenger", passenger);
                intent.putExtra("summarydata", summaryDetailModelList);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("pos", position);
                intent.putExtra("previousScreen", previousScreen);
                SingeltonClass.Instance().setAvlblSsrsLargeData(baggageAvlblSsrs);
                // Two availability lists are set in a row here. The later call is the one stored,
                // so avlblSsrs is what the screen reads.
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("isFirstJrnyBaggageAvilbale", isFirstJrnyBaggageAllowed);
                intent.putExtra("isSecondJrnyBaggageAvilbale", isSecndBaggageJrnyAllowed);
                intent.putExtra("isFirstJrnyCheckedIn", isFirstJrnyCheckedIn);
                intent.putExtra("isSecondJrnyCheckedIn", isSecndJrnyCheckedIn);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("origin", getIntent().getStringExtra("origin"));
                    intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                }
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            intent.putExtra("isFirstJrnyBaggageAvilbale", false);
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            intent.putExtra("isSecondJrnyBaggageAvilbale", false);
                        }
                    }

                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equals(getString(R.string.Packages_text))) {
                Intent intent = new Intent(TravelExtrasActivity.this, BundleFaresPackageActivity.class);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                intent.putExtra("previousScreen", previousScreen);
                // The bundle packages screen receives only the flow flags and the key of the
                // single journey being modified.
                intent.putExtra("selectedModifySingleJourneyKey", selectedModifySingleJourneyKey);
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.Meet_And_Assist))) {
                Intent intent = new Intent(TravelExtrasActivity.this, MeetAndAssistActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("fragmentType", tripType);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.Visa_Delivery_AndImmigration_support))) {
                Intent intent = new Intent(TravelExtrasActivity.this, VisaDeliveryAndImmigrationSupportActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("fragmentType", tripType);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.Special_Assistance))) {
                Intent intent = new Intent(TravelExtrasActivity.this, SpecialAssistanceActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("fragmentType", tripType);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equalsIgnoreCase(getString(R.string.wheelchair_service))) {
                Intent intent = new Intent(TravelExtrasActivity.this, WheelChairActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("passenger", passenger);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("fragmentType", tripType);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.getSsrname().equals(flyAHeadTextName)) {
                Intent intent = new Intent(TravelExtrasActivity.this, FlyAHeadServicesActivity.class);
                // The shared passenger data is replaced with this screen's passenger string before
                // launch.
                if (Utils.totalBookingPassengersData != null && !Utils.totalBookingPassengersData.isEmpty())
                    Utils.totalBookingPassengersData = "";
                Utils.totalBookingPassengersData = passenger;
                SingeltonClass.Instance().setLargeDAta(traveldata);
                SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
                intent.putExtra("previousScreen", previousScreen);
                intent.putExtra("currencyCode", currencyCode);
                intent.putExtra("fragmentType", tripType);
                if (fromCheckIn) {
                    intent.putExtra("fromCheckIn", fromCheckIn);
                }
                startActivityForResult(intent, 1);
            } else if (travelExtrasModel.isTripAddProduct && travelExtrasModel.pricingType != null && !travelExtrasModel.pricingType.isEmpty()) {
                String price = "";
                String currencyCode = "";
                String termsAndCondJsonUrl = "";
                // In check-in and the modify flows, the product is looked up in the existing order
                // response. In the booking flow it comes from the bundle offer list. A product
                // matches on productCategory and pricingType, ignoring case, and both values must
                // be non-empty on each side.
                if (fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (Utils.getOrderForTripAddProductsResponseModel != null && !Utils.getOrderForTripAddProductsResponseModel.isEmpty()) {
                        for (int i = 0; i < Utils.getOrderForTripAddProductsResponseModel.size(); i++) {
                            if (Utils.getOrderForTripAddProductsResponseModel.get(i).products != null && !Utils.getOrderForTripAddProductsResponseModel.get(i).products.isEmpty()) {
                                for (int j = 0; j < Utils.getOrderForTripAddProductsResponseModel.get(i).products.size(); j++) {
                                    if (travelExtrasModel.productCategory != null && !travelExtrasModel.productCategory.isEmpty() &&
                                            Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).category != null && !Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).category.isEmpty()) {
                                        if ((travelExtrasModel.pricingType != null && !travelExtrasModel.pricingType.isEmpty()) &&
                                                (Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).pricingType != null &&
                                                        !Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).pricingType.isEmpty())) {
                                            if (travelExtrasModel.productCategory.equalsIgnoreCase(Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).category)) {
                                                if (travelExtrasModel.pricingType.equalsIgnoreCase(Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).pricingType)) {
                                                    getOrderProduct = Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j);
                                                    currencyCode = Utils.getOrderForTripAddProductsResponseModel.get(i).currency;
                                                    termsAndCondJsonUrl = Utils.getOrderForTripAddProductsResponseModel.get(i).termsURL;
                                                    // break leaves only the inner product loop. The
                                                    // outer loop keeps going, so a later order with a
                                                    // matching product replaces the earlier match
                                                    // together with its currency and terms URL.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // getOrderProduct starts as an empty Product field and is never set to null
                    // here. When nothing matches, the value from the field's last assignment is
                    // used, including its price.
                    if (getOrderProduct != null) {
                        Utils.getOrderTripAddProductList = getOrderProduct;
                        price = getOrderProduct.price;
                    }
                } else {
                    if (Utils.bundleOffersResponseList != null && !Utils.bundleOffersResponseList.isEmpty()) {
                        for (int i = 0; i < Utils.bundleOffersResponseList.size(); i++) {
                            if (Utils.bundleOffersResponseList.get(i).products != null && !Utils.bundleOffersResponseList.get(i).products.isEmpty()) {
                                for (int j = 0; j < Utils.bundleOffersResponseList.get(i).products.size(); j++) {
                                    if (travelExtrasModel.productCategory != null && !travelExtrasModel.productCategory.isEmpty() &&
                                            Utils.bundleOffersResponseList.get(i).products.get(j).category != null && !Utils.bundleOffersResponseList.get(i).products.get(j).category.isEmpty()) {
                                        if ((travelExtrasModel.pricingType != null && !travelExtrasModel.pricingType.isEmpty()) &&
                                                (Utils.bundleOffersResponseList.get(i).products.get(j).pricingType != null &&
                                                        !Utils.bundleOffersResponseList.get(i).products.get(j).pricingType.isEmpty())) {
                                            if (travelExtrasModel.productCategory.equalsIgnoreCase(Utils.bundleOffersResponseList.get(i).products.get(j).category)) {
                                                if (travelExtrasModel.pricingType.equalsIgnoreCase(Utils.bundleOffersResponseList.get(i).products.get(j).pricingType)) {
                                                    tripAddProduct = Utils.bundleOffersResponseList.get(i).products.get(j);
                                                    currencyCode = Utils.bundleOffersResponseList.get(i).currency;
                                                    termsAndCondJsonUrl = Utils.bundleOffersResponseList.get(i).termsURL;
                                                    // As above, break ends only the inner loop, so the
                                                    // last matching bundle offer wins.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (tripAddProduct != null) {
                        // The new Product is replaced on the next line.
                        // Utils.tripAddProductDetails ends up referring to tripAddProduct.
                        Utils.tripAddProductDetails = createBundleOffersResponseModel.new Product();
                        Utils.tripAddProductDetails = tripAddProduct;
                        price = tripAddProduct.price;
                    }
                }
                // These shared values are cleared on every trip add selection, so a terms URL from
                // an earlier product never carries over when this one has none.
                Utils.tripAddProductSsrFeeCode = "";
                Utils.termsAndConditonsUrl = "";
                Utils.tripAddProductSsrFeeCode = travelExtrasModel.getSsrcode();
                if (termsAndCondJsonUrl != null && !termsAndCondJsonUrl.isEmpty()) {
                    Utils.termsAndConditonsUrl = termsAndCondJsonUrl;
                }
                // A missing currency falls back to "USD" and is stored as the product currency.
                if (currencyCode == null || currencyCode.isEmpty()) {
                    currencyCode = "USD";
                }
                Utils.tripAddProductCurrency = currencyCode;
                try {
                    // If the product is already in the app currency, its price is used as it is.
                    // Otherwise it is converted first. A price that cannot be parsed, such as an
                    // empty string when nothing matched, is printed and no screen is opened.
                    if (Utils.currency.equalsIgnoreCase(currencyCode)) {
                        callTripAddActivity(Double.parseDouble(price));
                    } else {
                        callCurrencyConverterForTripAdd(Double.parseDouble(price), currencyCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

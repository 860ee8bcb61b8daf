/*
 * Shows a managed booking's travel extras and its overview actions (amount due, disruption notice,
 * change or cancel, itinerary mail) from booking and SSR-availability JSON held in the singleton.
 * onCreateView parses both and marks the journeys, segments and legs still ahead. It keeps only
 * the availability on those flights, collects the booked services and builds one row per offered
 * extra in a fixed order, with discount text added. The adapter shares extrasList and the booked
 * services, and calls back with a clicked row. Each launched screen gets its data through the
 * singleton and intent extras, and uses request code 1. A result of RESULT_OK or 10 reloads the
 * booking, and only setOverview is redrawn from it.
 */
package com.gardania.jazeeraairways.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.AddAnInfantActivity;
import com.gardania.jazeeraairways.Activities.FlyAHeadJourneySelectionActivity;
import com.gardania.jazeeraairways.Activities.FlyAHeadServicesActivity;
import com.gardania.jazeeraairways.Activities.ManageBookingSsrsActivity;
import com.gardania.jazeeraairways.Activities.ModifyFlightActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.SummaryActivity;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.Queues;
import com.gardania.jazeeraairways.Models.SaversSsrDicountModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.SsrDiscount;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Travel extras tab of a booking in manage booking. The extras the booking's SSR availability
 * offers on flights still ahead are listed with ticks for the ones already booked; a tap opens
 * the flight choice of that extra (ManageBookingSsrsActivity), which leads on to the extra's own
 * screen with fromManage set. An infant can be added when the flights offer it. The fly-ahead
 * service moves the journeys it is booked on to an earlier flight (or, not booked yet, is bought
 * as on the booking's extras screen). Below the list
 * the booking can be changed or cancelled (ModifyFlightActivity; a disrupted flight, whose notice
 * is shown, as its re-accommodation) and its itinerary mailed to the contact.
 * <p>
 * The booking and the SSR availability come from the singleton, where the tabs adapter stores
 * them before this tab is made.
 */
public class TravelExtrasFragment extends BaseFragment implements TravelExtrasAdapter.onClickOfLayoutListener {
    /**
     * Only the itinerary-mail log line uses this tag.
     */
    private static final String TAG = "TravelExtrasFragment";
    /**
     * A fixed English label rather than a string resource, so the row name, the order array and
     * the check in extrasRedirect all match in every app language.
     */
    private static final String ADD_INFANT = "Add Infant";
    /**
     * Kept so setOverview can find the overview views again when a reloaded booking arrives.
     */
    private View view;
    private RecyclerView travel_extras_recycler;
    private TravelExtrasAdapter travelExtrasAdapter;
    private APIClientListener listener;
    /**
     * response is the booking JSON as received, forwarded to the opened screens as "passenger" and
     * "response". ssrsData is the availability JSON, put into the singleton before each screen
     * opens.
     */
    private String response, ssrsData;
    /**
     * Replaced when the booking is reloaded; stays null if parsing fails, which leaves the list
     * empty and the overview actions hidden.
     */
    private MealsModel bookingData;
    /**
     * Stays null when the availability JSON is empty or unreadable; then the seat row, if any
     * flight is ahead, is the only row.
     */
    private SsrAvailabilityv2 ssrAvailability;
    /**
     * The adapter receives this same list, so rows must be added before it is created; they are
     * built once, in onCreateView.
     */
    private final List<TravelExtrasModel> extrasList = new ArrayList<>();
    /**
     * Services already on the booking, one entry per passenger and flight; seats as "seat".
     */
    private final List<Journeys.Ssrs> avlblSsrs = new ArrayList<>();
    /**
     * Availability entries filtered by setUpcomingKeys to flights still ahead; these three lists
     * go to the flight-choice screen through the singleton.
     */
    private final List<SsrAvailabilityv2.JourneySSr> journeySsrs = new ArrayList<>();
    private final List<SsrAvailabilityv2.SegmentSsr> segmentSsrs = new ArrayList<>();
    private final List<SsrAvailabilityv2.LegSsr> legSsrs = new ArrayList<>();
    /**
     * Filled once in setUpcomingKeys. The journey keys also decide whether the cancel button shows
     * and which journeys fly ahead can move.
     */
    private final Set<String> upcomingJourneyKeys = new HashSet<>();
    private final Set<String> upcomingSegmentKeys = new HashSet<>();
    private final Set<String> upcomingLegKeys = new HashSet<>();
    /**
     * The carbon and VIV flags are computed once from the booking's fees and read through public
     * getters. isSaversClub is true when the role code is "WWWC", in any case.
     */
    private boolean carbonStatus, vivStatus, isSaversClub;
    /** From the booking screen's tabs: the booking is in no disruption (IROP) queue. */
    private boolean iropHide;
    /**
     * The tab's position from the arguments, handed on unchanged to every opened screen as "pos".
     */
    private int position;

    /**
     * Used by the system when it re-creates the tab with its screen; onCreateView then takes the
     * analytics instance itself.
     */
    public TravelExtrasFragment() {
    }

    /**
     * Stores the analytics instance in the inherited field, so onCreateView does not need to fetch
     * one.
     */
    public TravelExtrasFragment(FirebaseAnalytics mFirebaseAnalytics) {
        this.mFirebaseAnalytics = mFirebaseAnalytics;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout carries more views than this tab uses; setOverview hides the parts
        // not served here.
        view = inflater.inflate(R.layout.fragment_overview, container, false);
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        }
        // Arguments are optional; without them position stays 0 and iropHide false, so a
        // disruption notice is shown when the booking has one.
        if (getArguments() != null) {
            position = getArguments().getInt("position", 0);
            iropHide = getArguments().getBoolean("iropHide", false);
        }
        response = SingeltonClass.Instance().getManageBookingResponse();
        ssrsData = SingeltonClass.Instance().getSsrsdata();
        Gson gson = new Gson();
        // Any parse failure is only logged, so bookingData or ssrAvailability can be null from
        // here on; later code checks for that.
        try {
            bookingData = gson.fromJson(response, MealsModel.class);
            // An empty availability string skips Gson and yields no model instead of an exception.
            MealsModel ssrModel = TextUtils.isEmpty(ssrsData) ? null : gson.fromJson(ssrsData, MealsModel.class);
            if (ssrModel != null && ssrModel.data != null) {
                ssrAvailability = ssrModel.data.ssrAvailabilityv2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One listener serves both requests; the tag given with each call tells which one
        // answered.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String tag) {
                if ("itineraryMail".equalsIgnoreCase(tag)) {
                    dismissDialog();
                    Toast.makeText(getActivity(), R.string.sent_itinerary, Toast.LENGTH_SHORT).show();
                } else if ("bookingDetails".equalsIgnoreCase(tag)) {
                    // The booking read again: its amount due and Pay now follow it.
                    response = result;
                    // Only bookingData and response change; extrasList, the booked services and
                    // the upcoming keys keep the values built when the view was created.
                    bookingData = new Gson().fromJson(result, MealsModel.class);
                    setOverview();
                }
            }

            // Only the mail request reports failure; a failed booking reload leaves the previous
            // booking on screen.
            @Override
            public void onError(String error, String tag) {
                if ("itineraryMail".equalsIgnoreCase(tag)) {
                    dismissDialog();
                    Toast.makeText(getActivity(), R.string.not_sent_itinerary, Toast.LENGTH_SHORT).show();
                }
            }
        };

        // The order matters. setUpcomingKeys fills the keys and filtered availability that
        // setExtras needs, and addAvailableSsr fills the booked services that flyAHeadJourneys
        // reads. updateDiscountMsg can only annotate rows once setExtras has made them.
        if (bookingData != null && bookingData.data != null && bookingData.data.booking != null) {
            isSaversClub = "WWWC".equalsIgnoreCase(Utils.tokenRoleCode);
            setUpcomingKeys();
            addAvailableSsr();
            checkCarbonStatus();
            checkVivStatus();
            setExtras();
            updateDiscountMsg();
        }
        travel_extras_recycler = view.findViewById(R.id.travel_extras_recycler);
        // The list sits inside a scrolling overview, so its own nested scrolling is turned off.
        travel_extras_recycler.setNestedScrollingEnabled(false);
        travel_extras_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The last argument is true when the booking holds the fly-ahead service on a journey
        // still ahead. Without a booking, avlblSsrs is empty and it is false.
        travelExtrasAdapter = new TravelExtrasAdapter(getActivity(), extrasList, this, 2, this, mFirebaseAnalytics, isSaversClub, bookingData,
                !flyAHeadJourneys().isEmpty());
        // The adapter gets the same list object of booked services, one entry per passenger and
        // flight, for its ticks.
        travelExtrasAdapter.setAvailableSsr(avlblSsrs);
        travel_extras_recycler.setAdapter(travelExtrasAdapter);
        // Runs even without a booking; it then hides the amount due, cancel and mail views.
        setOverview();

        screenViewEvent("Travel Extras", "Manage Booking");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screens opened from here change the singleton's selection flags; the ticks follow them.
        if (travelExtrasAdapter != null) {
            travelExtrasAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An extra added (the infant screen answers RESULT_OK) or its payment done (the summary answers 10):
        // the booking is read again for the amount still due.
        if (requestCode == 1 && (resultCode == Activity.RESULT_OK || resultCode == 10)) {
            // Request code 1 is used by every screen launched for a result here (extras and Pay
            // now). The reply comes back with the tag "bookingDetails", which refreshes the
            // overview.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete", null, "GET",
                    getActivity(), listener, "TravelExtra", "bookingDetails");
        }
    }

    /**
     * Journeys, segments and legs whose departure is still ahead (UTC). Only their availability
     * is offered.
     */
    private void setUpcomingKeys() {
        // A segment counts as ahead when its first leg departs later than now, and a journey
        // counts when any of its segments does. For example, a journey whose first segment has
        // flown but whose second has not gets its key added, along with only the second segment's
        // key.
        for (Journeys journey : bookingData.data.booking.journeys) {
            boolean journeyAhead = false;
            for (Journeys.segments segment : journey.segments) {
                // A segment without legs cannot be dated, so none of its keys are added and it
                // cannot make its journey count as ahead.
                if (segment.legsArray == null || segment.legsArray.isEmpty()) {
                    continue;
                }
                if (isAhead(segment.legsArray.get(0))) {
                    upcomingSegmentKeys.add(segment.segmentKey);
                    journeyAhead = true;
                }
                for (Journeys.Legs leg : segment.legsArray) {
                    if (isAhead(leg)) {
                        upcomingLegKeys.add(leg.legKey);
                    }
                }
            }
            if (journeyAhead) {
                upcomingJourneyKeys.add(journey.journeyKey);
            }
        }
        // The keys are still computed without availability, because the seat row and the cancel
        // button depend on them alone.
        if (ssrAvailability == null) {
            return;
        }
        // Each level is filtered by its own key set, so a journey entry stays while a departed
        // segment's entry in it is dropped.
        if (ssrAvailability.journeySsrs != null) {
            for (SsrAvailabilityv2.JourneySSr journeySSr : ssrAvailability.journeySsrs) {
                if (upcomingJourneyKeys.contains(journeySSr.journeyKey)) {
                    journeySsrs.add(journeySSr);
                }
            }
        }
        if (ssrAvailability.segmentSsrs != null) {
            for (SsrAvailabilityv2.SegmentSsr segmentSsr : ssrAvailability.segmentSsrs) {
                if (upcomingSegmentKeys.contains(segmentSsr.segmentKey)) {
                    segmentSsrs.add(segmentSsr);
                }
            }
        }
        if (ssrAvailability.legSsrs != null) {
            for (SsrAvailabilityv2.LegSsr legSsr : ssrAvailability.legSsrs) {
                if (upcomingLegKeys.contains(legSsr.legKey)) {
                    legSsrs.add(legSsr);
                }
            }
        }
    }

    private boolean isAhead(Journeys.Legs leg) {
        try {
            // The format has no zone. Departure must be strictly later than Utils.dateToUTC of
            // now, so a departure equal to now counts as departed.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            return format.parse(leg.legInfo.departureTimeUtc).getTime() > Utils.dateToUTC(new Date()).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Collects the services on the booking with their flight, route, passenger and price (the
     * passenger's fee for that service on that flight). Baggage is bought per journey, so it
     * carries the journey's route.
     */
    private void addAvailableSsr() {
        // Walks journeys, then segments, then passengers on each segment; segments without
        // passenger data and passengers without values are skipped.
        for (Journeys journey : bookingData.data.booking.journeys) {
            for (Journeys.segments segment : journey.segments) {
                if (segment.passengerSegment == null) {
                    continue;
                }
                for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                    if (passengerSegment.value == null) {
                        continue;
                    }
                    // A seat is not an SSR in the booking, so a synthetic entry coded "seat" is
                    // made per passenger and segment. It holds the first seat's designator and no
                    // price.
                    if (passengerSegment.value.seats != null && !passengerSegment.value.seats.isEmpty()) {
                        Journeys.Ssrs seat = new Journeys.Ssrs();
                        seat.ssrCode = "seat";
                        seat.journeyKey = journey.journeyKey;
                        seat.segmentKey = segment.segmentKey;
                        seat.origin = segment.designator.origin;
                        seat.destination = segment.designator.destination;
                        seat.passengerKey = passengerSegment.key;
                        seat.seatDesignator = passengerSegment.value.seats.get(0).unitDesignator;
                        avlblSsrs.add(seat);
                    }
                    if (passengerSegment.value.ssrs == null) {
                        continue;
                    }
                    // The booked SSR objects from bookingData are stamped in place with their
                    // journey, segment and passenger keys, so the adapter and later screens can
                    // place them.
                    for (Journeys.Ssrs ssr : passengerSegment.value.ssrs) {
                        ssr.journeyKey = journey.journeyKey;
                        ssr.segmentKey = segment.segmentKey;
                        ssr.passengerKey = passengerSegment.key;
                        // For a journey of two segments, baggage takes the journey's origin and
                        // final destination, while every other service takes its own segment's
                        // pair.
                        if (Utils.isSsrBaggageOrNot(ssr.ssrCode)) {
                            ssr.origin = journey.designator.origin;
                            ssr.destination = journey.designator.destination;
                        } else {
                            ssr.origin = segment.designator.origin;
                            ssr.destination = segment.designator.destination;
                        }
                        ssr.price = feeAmount(ssr.passengerKey, ssr.ssrCode, segment.flightReference);
                        avlblSsrs.add(ssr);
                    }
                }
            }
        }
    }

    /**
     * Adds up every service charge of each fee that matches the passenger key, the code (as
     * ssrCode or code) and the flight. A fee with charges 5 and 2.5 gives 7.5. An unknown
     * passenger or a null code gives 0.
     */
    private float feeAmount(String passengerKey, String ssrCode, String flightReference) {
        float amount = 0;
        for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
            if (passenger.key == null || !passenger.key.equalsIgnoreCase(passengerKey) || passenger.value.fees == null) {
                continue;
            }
            for (Booking.Services fee : passenger.value.fees) {
                boolean sameService = ssrCode != null && (ssrCode.equalsIgnoreCase(fee.ssrCode) || ssrCode.equalsIgnoreCase(fee.code));
                // A missing flight reference on either side counts as a match, so a fee without
                // one adds to this service's price on every flight.
                boolean sameFlight = flightReference == null || fee.flightReference == null || flightReference.equalsIgnoreCase(fee.flightReference);
                if (sameService && sameFlight && fee.serviceCharges != null) {
                    for (Booking.ServiceCharge charge : fee.serviceCharges) {
                        amount = amount + charge.amount;
                    }
                }
            }
        }
        return amount;
    }

    /**
     * The extra a service code belongs to, or null for codes not sold from this tab.
     */
    private String extraName(String ssrCode, String origin) {
        // Checks run in order and the first match wins, so a code matching two rules ends up in
        // the earlier extra. Some codes are compared in any case, others (wheelchair, lounge, VIV,
        // several baggage codes, PCR) only exactly.
        if (ssrCode == null) {
            return null;
        }
        if (ssrCode.equalsIgnoreCase("INFT")) {
            return ADD_INFANT;
        } else if (Utils.isSsrBaggageOrNot(ssrCode)) {
            return getString(R.string.baggage);
        } else if (!Utils.getMealsNameEng(getActivity(), ssrCode).isEmpty()) {
            return getString(R.string.mealselection);
        } else if (ssrCode.equalsIgnoreCase("CB07")) {
            return getString(R.string.extra_handBaggage_text);
        } else if (ssrCode.equalsIgnoreCase("XBPT")) {
            return getString(R.string.crossAirLineBaggage);
        } else if (ssrCode.startsWith("D") && !Utils.getDutyFreeNameEng(getActivity(), ssrCode).isEmpty()) {
            return getString(R.string.Duty_free);
        } else if (ssrCode.equals("WCHS") || ssrCode.equals("WCHR") || ssrCode.equals("WCHC")) {
            return getString(R.string.wheelchair_service);
        } else if (ssrCode.equalsIgnoreCase("HMAD") || ssrCode.equalsIgnoreCase("HMAA")) {
            return getString(R.string.Meet_And_Assist);
        } else if (ssrCode.equalsIgnoreCase("HVIS")) {
            return getString(R.string.Visa_Delivery_AndImmigration_support);
        } else if (ssrCode.equalsIgnoreCase("HSPC")) {
            return getString(R.string.Special_Assistance);
        } else if (ssrCode.contains("PRRT")) {
            return getString(R.string.priority_service);
        } else if ((ssrCode.equals("LOUN") || ssrCode.equals("LOUC")) && "KWI".equalsIgnoreCase(origin)) {
            return getString(R.string.lounge);
        } else if (ssrCode.equals("VIVA") || ssrCode.equals("VIV1") || ssrCode.equals("VIV2") || ssrCode.equals("VIVC")) {
            return getString(R.string.vivlounge_extra);
        } else if (ssrCode.equalsIgnoreCase("SPEQ") || ssrCode.equals("MUSI") || ssrCode.equals("TVS1") || ssrCode.equals("TVS2") || ssrCode.equals("NSBG")) {
            return getString(R.string.non_standard_baggage_text);
        } else if (ssrCode.equals("PCRT") || ssrCode.equals("PCRI") || ssrCode.equals("PCRK") || ssrCode.equals("PCRH")) {
            return getString(R.string.pcrt);
        } else if (isFlyAHeadCode(ssrCode)) {
            return flyAHeadName();
        }
        return null;
    }

    /**
     * One row per extra offered on a flight still ahead, in the order of the booking's travel
     * extras screen; seats are always offered while a flight is ahead.
     */
    private void setExtras() {
        // The set removes duplicates, since the same extra is offered on many journeys, segments
        // and legs; the order array below fixes the row order.
        Set<String> offered = new LinkedHashSet<>();
        for (SsrAvailabilityv2.JourneySSr journeySSr : journeySsrs) {
            addOffered(offered, journeySSr.ssrs, journeySSr.journeyDetails);
        }
        for (SsrAvailabilityv2.SegmentSsr segmentSsr : segmentSsrs) {
            addOffered(offered, segmentSsr.ssrs, segmentSsr.segmentDetails);
        }
        for (SsrAvailabilityv2.LegSsr legSsr : legSsrs) {
            addOffered(offered, legSsr.ssrs, legSsr.legDetails);
        }
        // Seats need no availability entry; any segment still ahead is enough.
        if (!upcomingSegmentKeys.isEmpty()) {
            offered.add(getString(R.string.seat_selection));
        }
        // Every name extraName can return is in this array, so every offered extra gets exactly
        // one row, in this order.
        String[] order = {getString(R.string.seat_selection), getString(R.string.baggage), getString(R.string.mealselection),
                getString(R.string.extra_handBaggage_text), getString(R.string.crossAirLineBaggage), getString(R.string.Duty_free),
                getString(R.string.wheelchair_service), getString(R.string.Meet_And_Assist), getString(R.string.Visa_Delivery_AndImmigration_support),
                getString(R.string.Special_Assistance), getString(R.string.priority_service), getString(R.string.lounge),
                getString(R.string.vivlounge_extra), getString(R.string.non_standard_baggage_text), getString(R.string.pcrt), flyAHeadName(),
                ADD_INFANT};
        for (String name : order) {
            if (offered.contains(name)) {
                TravelExtrasModel model = new TravelExtrasModel();
                model.setSsrname(name);
                extrasList.add(model);
            }
        }
    }

    /**
     * The details' origin matters only for the lounge rule; missing details give a null origin, so
     * lounge codes there are not offered.
     */
    private void addOffered(Set<String> offered, List<SsrAvailabilityv2.Meals> ssrs, SsrAvailabilityv2.LegDetails details) {
        if (ssrs == null) {
            return;
        }
        for (SsrAvailabilityv2.Meals meals : ssrs) {
            String name = extraName(meals.ssrCode, details != null ? details.origin : null);
            if (name != null) {
                offered.add(name);
            }
        }
    }

    /**
     * Savers Club discount text on the rows that have a discount (baggage, meals, duty free,
     * seats), as on the booking's travel extras screen.
     */
    private void updateDiscountMsg() {
        // Leaves rows without discount text when no Savers Club data is stored or it cannot be
        // parsed.
        SaversSsrDicountModel discounts = getDiscounts();
        if (discounts == null || discounts.getSsrDiscounts() == null) {
            return;
        }
        // languagetype is inherited; only "ar" (any case) selects the Arabic text.
        boolean arabic = languagetype != null && languagetype.equalsIgnoreCase("ar");
        for (TravelExtrasModel model : extrasList) {
            String discountName = discountName(model.getSsrname());
            if (discountName == null) {
                continue;
            }
            for (SsrDiscount discount : discounts.getSsrDiscounts()) {
                if (discountName.equalsIgnoreCase(discount.getSsrName())) {
                    // A member sees the discount text alone. Anyone else sees it after the
                    // get_Text string, joined by a space. Discount type 1 marks the row as having
                    // a discount.
                    String text = arabic ? discount.getArDiscount() : discount.getEnDiscount();
                    model.setDiscountDesc(discount.getRuDiscount());
                    model.setDiscountMsg(isSaversClub ? text : getString(R.string.get_Text) + " " + text);
                    model.setDiscountType(1);
                    // The first discount entry with the matching name wins.
                    break;
                }
            }
        }
    }

    private SaversSsrDicountModel getDiscounts() {
        // A non-empty value in Utils is copied to the singleton first, so the singleton copy is
        // always what gets parsed; otherwise an earlier stored value is used.
        if (Utils.saversClubDiscount != null && !Utils.saversClubDiscount.isEmpty()) {
            SingeltonClass.Instance().setSaversClubResp(Utils.saversClubDiscount);
        }
        String stored = SingeltonClass.Instance().getSaversClubResp();
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        try {
            // Unparseable data is logged and treated as no discounts.
            return new Gson().fromJson(stored, SaversSsrDicountModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rows are compared by their displayed text, so this works in the app's current language. Only
     * baggage, meals, duty free and seats map to a discount name; any other row gives null.
     */
    private String discountName(String offerName) {
        if (offerName.equalsIgnoreCase(getString(R.string.baggage))) {
            return "ExtraBaggage";
        } else if (offerName.equalsIgnoreCase(getString(R.string.mealselection))) {
            return "Meals";
        } else if (offerName.equalsIgnoreCase(getString(R.string.Duty_free))) {
            return "OnBoardShop";
        } else if (offerName.equalsIgnoreCase(getString(R.string.seat_selection))) {
            return "Seat";
        }
        return null;
    }

    /**
     * 1 when the Savers Club discount of this extra is already used on the booking (a fee with one
     * of its codes; for seats, a discounted seat chosen in this session), else 0.
     */
    public int getDiscountStatus(String offerName) {
        try {
            String discountName = discountName(offerName);
            SaversSsrDicountModel discounts = getDiscounts();
            if (!isSaversClub || discountName == null || discounts == null || discounts.getSsrDiscounts() == null) {
                return 0;
            }
            for (SsrDiscount discount : discounts.getSsrDiscounts()) {
                if (!discountName.equalsIgnoreCase(discount.getSsrName()) || discount.getSsrCodes() == null) {
                    continue;
                }
                for (String code : discount.getSsrCodes()) {
                    // For seats the codes themselves are not checked. The first code entry returns
                    // the singleton's flag, and a Seat entry with no codes gives 0.
                    if (discountName.equals("Seat")) {
                        if (SingeltonClass.Instance().isDiscountedSeatSelected) {
                            return 1;
                        }
                    } else if (hasFee(code)) {
                        return 1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Compares only fee.code, ignoring case; ssrCode on the fee is not consulted.
     */
    private boolean hasFee(String code) {
        for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
            if (passenger.value.fees == null) {
                continue;
            }
            for (Booking.Services fee : passenger.value.fees) {
                if (fee.code != null && fee.code.equalsIgnoreCase(code)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A carbon offset (fee CO2) is on the booking.
     */
    private void checkCarbonStatus() {
        // Reset first, then set by an exact, case-sensitive CO2 fee on any passenger.
        carbonStatus = false;
        for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
            if (passenger.value.fees == null) {
                continue;
            }
            for (Booking.Services fee : passenger.value.fees) {
                if ("CO2".equals(fee.code)) {
                    carbonStatus = true;
                }
            }
        }
    }

    public boolean getCarbonStatus() {
        return carbonStatus;
    }

    /**
     * A VIV lounge service (VIVA, VIV1, VIV2 or VIVC) is on the booking.
     */
    private void checkVivStatus() {
        vivStatus = false;
        for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
            if (passenger.value.fees == null) {
                continue;
            }
            for (Booking.Services fee : passenger.value.fees) {
                // Uses contains, so longer fee codes that include one of these four also count.
                if (fee.code != null && (fee.code.contains("VIVA") || fee.code.contains("VIV1") || fee.code.contains("VIV2") || fee.code.contains("VIVC"))) {
                    vivStatus = true;
                }
            }
        }
    }

    public boolean getVivststus() {
        return vivStatus;
    }

    /**
     * Number of PCR tests on the booking (PCRT, PCRI, PCFK or PCRK with their note filled).
     */
    public int checkPcrAvailable() {
        // Counts entries rather than passengers: two passengers on two segments with a noted PCR
        // code each give 4. Synthetic seat entries never match.
        int count = 0;
        for (Journeys.Ssrs ssr : avlblSsrs) {
            if (("PCRT".equals(ssr.ssrCode) || "PCRI".equals(ssr.ssrCode) || "PCFK".equals(ssr.ssrCode) || "PCRK".equals(ssr.ssrCode))
                    && ssr.note != null) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onClickOfLayoutListener(int position) {
        // Ignores positions outside the row list, such as a click arriving after the list changed.
        if (position >= 0 && position < extrasList.size()) {
            extrasRedirect(extrasList.get(position));
        }
    }

    /**
     * Opens the extra: the infant screen for an infant, the fly-ahead screens for fly ahead, otherwise
     * the flight choice of the extra. They read the SSR availability from the singleton and the
     * booking from "passenger".
     */
    private void extrasRedirect(TravelExtrasModel model) {
        String name = model.getSsrname();
        // Set before every branch, so each opened screen can read the availability JSON.
        SingeltonClass.Instance().setLargeDAta(ssrsData);
        Intent intent;
        // Compared with the fixed label, which matches the row name whatever the app language.
        if (ADD_INFANT.equals(name)) {
            intent = new Intent(getActivity(), AddAnInfantActivity.class);
        } else if (name.equals(flyAHeadName()) && !flyAHeadJourneys().isEmpty()) {
            // The service is on the booking: the journeys it covers can move to an earlier flight.
            intent = new Intent(getActivity(), FlyAHeadJourneySelectionActivity.class);
            intent.putExtra("flyAHeadAvailableJourneysList", flyAHeadJourneys());
        } else if (name.equals(flyAHeadName())) {
            // The service itself is bought as on the booking's travel extras screen.
            intent = new Intent(getActivity(), FlyAHeadServicesActivity.class);
            // The fly-ahead purchase screen reads the booking from Utils and the booked services
            // from the singleton, not from its intent.
            Utils.totalBookingPassengersData = response;
            SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
            intent.putExtra("previousScreen", "ManageBooking");
            intent.putExtra("currencyCode", bookingData.data.booking.currencyCode);
            intent.putExtra("fragmentType", tripType());
        } else {
            intent = new Intent(getActivity(), ManageBookingSsrsActivity.class);
            // The flight choice names the VIV lounge by its short title.
            intent.putExtra("title", name.equals(getString(R.string.vivlounge_extra)) ? getString(R.string.vivlounge) : name);
            intent.putExtra("response", response);
            intent.putExtra("currencyCode", bookingData.data.booking.currencyCode);
            intent.putExtra("fragmentType", tripType());
            // The flight-choice screen reads the booked services and the filtered availability of
            // all three levels from the singleton. The duplicate is a new list with the same SSR
            // objects, so changing its size leaves avlblSsrs untouched.
            SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
            SingeltonClass.Instance().setDuplicateAvlblJourneySsrsLargeData(new ArrayList<>(avlblSsrs));
            SingeltonClass.Instance().setAvlblSegmentSsrsLargeData(segmentSsrs);
            SingeltonClass.Instance().setAvlblJourneySsrsLargeData(journeySsrs);
            SingeltonClass.Instance().setAvlblLegSsrsLargeData(legSsrs);
        }
        // Every branch gets the booking and the tab position, and uses request code 1 so a result
        // can trigger the reload in onActivityResult.
        intent.putExtra("passenger", response);
        intent.putExtra("pos", position);
        startActivityForResult(intent, 1);
        // Logged after the screen is started, with the row's displayed name.
        ctaClick(name, "Travel Extras", "Manage Booking");
    }

    /** The fly-ahead service's name from the fly-ahead settings, in the app's language. */
    private String flyAHeadName() {
        // Falls back to the string resource when the settings, their data or the title in the
        // current language are missing or empty.
        if (Utils.flyAHeadSettingDetailsResponseData == null || Utils.flyAHeadSettingDetailsResponseData.response == null
                || Utils.flyAHeadSettingDetailsResponseData.response.data == null) {
            return getString(R.string.flyAHead_service_text);
        }
        String title = "ar".equals(languagetype) ? Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr
                : Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn;
        return TextUtils.isEmpty(title) ? getString(R.string.flyAHead_service_text) : title;
    }

    /**
     * A code counts only when the settings list it as fly-ahead eligible; without settings,
     * nothing does.
     */
    private boolean isFlyAHeadCode(String ssrCode) {
        return Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null
                && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.contains(ssrCode);
    }

    /**
     * The journeys still ahead on which the booking holds the fly-ahead service: they may move to an
     * earlier flight.
     */
    private ArrayList<Journeys> flyAHeadJourneys() {
        // Journey keys holding an eligible SSR on a journey still ahead; the set keeps each
        // journey once even with several passengers.
        Set<String> keys = new HashSet<>();
        for (Journeys.Ssrs ssr : avlblSsrs) {
            if (isFlyAHeadCode(ssr.ssrCode) && upcomingJourneyKeys.contains(ssr.journeyKey)) {
                keys.add(ssr.journeyKey);
            }
        }
        ArrayList<Journeys> journeys = new ArrayList<>();
        // Needed because the adapter is built with this result even when the booking failed to
        // load.
        if (bookingData != null && bookingData.data != null && bookingData.data.booking != null) {
            for (Journeys journey : bookingData.data.booking.journeys) {
                if (keys.contains(journey.journeyKey)) {
                    journeys.add(journey);
                }
            }
        }
        return journeys;
    }

    /**
     * Fewer than two journeys gives OneWay. If the first two mirror each other, such as KWI to DXB
     * and DXB to KWI, the result is RoundTrip; otherwise MultiTrip. Only the first two journeys
     * are compared.
     */
    private String tripType() {
        List<Journeys> journeys = bookingData.data.booking.journeys;
        if (journeys.size() < 2) {
            return "OneWay";
        }
        return journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination)
                && journeys.get(0).designator.destination.equalsIgnoreCase(journeys.get(1).designator.origin) ? "RoundTrip" : "MultiTrip";
    }

    /**
     * The amount still due with Pay now, the notice of a disrupted flight, a change or cancellation
     * of the flights still ahead and the itinerary by mail; the parts of the overview not served from
     * this tab are hidden.
     */
    private void setOverview() {
        // Everything is hidden again on each call, so a reloaded booking redraws the overview from
        // a clean state.
        view.findViewById(R.id.chekinBtn).setVisibility(View.GONE);
        view.findViewById(R.id.paynow).setVisibility(View.GONE);
        view.findViewById(R.id.paymentStatus).setVisibility(View.GONE);
        view.findViewById(R.id.cfarLayout).setVisibility(View.GONE);
        view.findViewById(R.id.addan_infant).setVisibility(View.GONE);
        view.findViewById(R.id.overview_irop_main_ll).setVisibility(View.GONE);
        view.findViewById(R.id.overview_duo_seat_ll).setVisibility(View.GONE);
        view.findViewById(R.id.overview_checkin_ll).setVisibility(View.GONE);
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        View due_layout = view.findViewById(R.id.due_layout);
        View cancelButton = view.findViewById(R.id.cancelButton);
        View email_itinerary_btn = view.findViewById(R.id.email_itinerary_btn);
        // Without a parsed booking, the three actions that need it are hidden as well.
        if (bookingData == null || bookingData.data == null || bookingData.data.booking == null) {
            due_layout.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            email_itinerary_btn.setVisibility(View.GONE);
            return;
        }
        Booking booking = bookingData.data.booking;
        // A disrupted flight: its notice, and Modify or Cancel changes it.
        Map<Journeys, String> iropJourneys = iropJourneys(booking);
        // iropHide from the arguments suppresses both the notice and the disruption extras passed
        // to the change screen.
        boolean irop = !iropJourneys.isEmpty() && !iropHide;
        if (irop) {
            // One sentence per disrupted journey, joined by HTML breaks and built from the first
            // segment's carrier code and flight number and the departure date in dd/MM/yyyy.
            StringBuilder notice = new StringBuilder();
            for (Journeys journey : iropJourneys.keySet()) {
                Journeys.Identifier flight = journey.segments.get(0).identifier;
                notice.append(notice.length() == 0 ? "" : "<br>").append(getString(R.string.we_regret_to_inform_you_that,
                        flight.carrierCode + " " + flight.identifier + " on " + Utils.parseDate(journey.designator.departure,
                                "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy") + " from " + journey.designator.origin + " to " + journey.designator.destination));
            }
            ((TextView) view.findViewById(R.id.show_irop_regret_tv)).setText(Html.fromHtml(notice.toString()));
            view.findViewById(R.id.overview_irop_main_ll).setVisibility(View.VISIBLE);
        }
        // A balance of zero or below hides the due block, and with it Pay now and the payment
        // status.
        if (booking.breakdown != null && booking.breakdown.balanceDue > 0) {
            due_layout.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.amount)).setText(booking.currencyCode + " "
                    + Utils.showPrice(booking.currencyCode, String.valueOf(booking.breakdown.balanceDue)));
            // The amount due (an extra added here) is paid as the booking's other extras are: summary, then payment.
            ((TextView) view.findViewById(R.id.paymentStatus)).setText(R.string.payment_pending);
            view.findViewById(R.id.paymentStatus).setVisibility(View.VISIBLE);
            view.findViewById(R.id.paynow).setVisibility(View.VISIBLE);
            // Uses request code 1, so the summary's result 10 reloads the booking and this block
            // is redrawn from it.
            view.findViewById(R.id.paynow).setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), SummaryActivity.class);
                intent.putExtra("fromManageBook", true);
                intent.putExtra("previousScreen", "ManageBooking");
                intent.putExtra("fragmentType", tripType());
                startActivityForResult(intent, 1);
                ctaClick("Pay Now", "Travel Extras", "Manage Booking");
            });
        } else {
            due_layout.setVisibility(View.GONE);
        }
        // Shown when any journey is still ahead. The click handler below is attached either way.
        cancelButton.setVisibility(upcomingJourneyKeys.isEmpty() ? View.GONE : View.VISIBLE);
        // irop and iropJourneys are captured from this call, so the handler follows the booking as
        // of the last redraw.
        cancelButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ModifyFlightActivity.class);
            intent.putExtra("fromManageBook", true);
            intent.putExtra("previousScreen", "ModifyFlightDeparture");
            if (irop) {
                intent.putExtra("fromIrop", true);
                intent.putExtra("iropFlightDetails", iropFlightDetails(iropJourneys));
            }
            startActivity(intent);
            ctaClick("Modify Or Cancel", "Travel Extras", "Manage Booking");
        });
        email_itinerary_btn.setOnClickListener(v -> {
            // Uses the first contact's address only; a missing contact or value gives no address.
            String email = booking.contacts != null && !booking.contacts.isEmpty() && booking.contacts.get(0).value != null
                    ? booking.contacts.get(0).value.emailAddress : null;
            // Without an address, the failure toast is shown and no request is made.
            if (TextUtils.isEmpty(email)) {
                Toast.makeText(getActivity(), R.string.not_sent_itinerary, Toast.LENGTH_SHORT).show();
            } else if (NetworkUtils.checkInternetConnection(getActivity())) {
                callItineraryMail(email, booking.recordLocator);
            } else {
                Toast.makeText(getActivity(), R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
            }
            ctaClick("Email Itinerary", "Travel Extras", "Manage Booking");
        });
    }

    /** The journeys that a disruption queue (a code with IROP) of the booking names, with that queue's code. */
    private static Map<Journeys, String> iropJourneys(Booking booking) {
        // Keeps the booking's journey order. Any queue code containing IROP counts, and a journey
        // named by several such queues keeps the last one's code.
        Map<Journeys, String> journeys = new LinkedHashMap<>();
        for (Journeys journey : booking.journeys) {
            for (Queues queue : booking.queuesList == null ? new ArrayList<Queues>() : booking.queuesList) {
                if (queue.getCode() != null && queue.getCode().contains("IROP") && journey.journeyKey.equals(queue.getJourneyKey())) {
                    journeys.put(journey, queue.getCode());
                }
            }
        }
        return journeys;
    }

    /**
     * The disrupted journeys as the change of flight reads them (iropFlightDetails):
     * {response: {irop, journeys: [{journeyKey, queueCode, designator}]}}.
     */
    private static String iropFlightDetails(Map<Journeys, String> iropJourneys) {
        // Each designator is written with Gson and parsed back into JSON. On an exception,
        // whatever was built so far is returned, possibly an empty object.
        JSONObject details = new JSONObject();
        try {
            JSONArray journeys = new JSONArray();
            for (Map.Entry<Journeys, String> journey : iropJourneys.entrySet()) {
                journeys.put(new JSONObject().put("journeyKey", journey.getKey().journeyKey).put("queueCode", journey.getValue())
                        .put("designator", new JSONObject(new Gson().toJson(journey.getKey().designator))));
            }
            details.put("response", new JSONObject().put("irop", true).put("journeys", journeys));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return details.toString();
    }

    private void callItineraryMail(String emailAddress, String recordLocator) {
        // The dialog shown here is dismissed by the listener on both success and error of the mail
        // request.
        displayDialog(getActivity());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("emailAddress", emailAddress);
            jsonObject.put("recordLocator", recordLocator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.e(TAG, "callItineraryMail: " + recordLocator);
        // Sent with method "Post" and tag "itineraryMail", which the listener uses to show the
        // sent or not-sent toast.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.ITINERARY_MAIL, jsonObject, "Post", getActivity(), listener, "TravelExtra", "itineraryMail");
    }
}

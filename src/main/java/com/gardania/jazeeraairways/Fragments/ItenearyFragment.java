/*
 * Shows the itinerary tab of a managed booking: a list of journeys and, for each passenger, an
 * expandable card with one row per flight segment listing the seat and travel extras booked there.
 * The booking JSON comes from SingeltonClass and is drawn at once as journeys. onCreateView then
 * requests the resource SSR list, and its success handler requests the price summary; both
 * handlers redraw the passenger cards from the booking plus the resource list cached in
 * Utils.model. Order lookups for trip add products run beside that chain and set two flags that
 * decide whether trip add names appear. A local broadcast with new booking JSON replaces the
 * booking and restarts the chain. Much of the text depends on static settings and locale values
 * held in Utils.
 */
package com.gardania.jazeeraairways.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Adapters.MyTripsItenaryAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Data;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TravelSsrsPriceSummaryResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Fragment holding the parsed booking, one network listener that tells responses apart by tag, and
 * the two trip add order flags. SetTextI18n is suppressed because the cards set text built by
 * string concatenation, which that lint check flags.
 */
@SuppressLint("SetTextI18n")
public class ItenearyFragment extends BaseFragment {

    /**
     * Used by the system when it re-creates the tab with its screen; onCreateView then takes the
     * analytics instance itself.
     */
    public ItenearyFragment() {
    }

    /**
     * Stores the analytics instance for ctaClick; onCreateView keeps it and only fetches one from
     * the activity when none was given here.
     */
    public ItenearyFragment(FirebaseAnalytics mFirebaseAnalytics) {
        this.mFirebaseAnalytics = mFirebaseAnalytics;

    }

    /**
     * Passed as the request tag for the order lookups in callGetOrderApi; the resource and price
     * summary requests pass "TravelExtra" instead.
     */
    private static final String TAG = "ItenearyFragment";
    /**
     * Container for the passenger cards; every success response empties it first, and
     * setPassengers appends one card per passenger.
     */
    LinearLayout passengerLayout;
    private String policynum;
    /**
     * Raw manage booking JSON taken from SingeltonClass; it stays null when the fragment was
     * created without arguments.
     */
    private String response;
    private RecyclerView jrnySummaryrecyclerView;
    LinearLayout passSummary;
    private ArrayList<FlightFareDataModel> summaryDetailModelList = new ArrayList<>();
    /**
     * Booking parsed from response or from the latest broadcast. initRecy and the listener read
     * its data.booking without checks, so both need data and booking to be present.
     */
    MealsModel bookingData;
    /**
     * Label for fly ahead extras, chosen once in onCreateView by locale; when no title is set it
     * stays empty and such lines start with " - ".
     */
    String flyAHeadTextName = "";
    /**
     * Set only from order status answers and never reset here: once any order reports cancelled,
     * trip add names stay hidden for this view even if another order reports completed. Both flags
     * start false, so names appear only after a completed answer.
     */
    boolean isTripAddProductsCancelled = false;
    boolean isTripAddProductsConfirmed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout holds amount, next, back and toolbar views that init hides for this tab.
        View view = inflater.inflate(R.layout.activity_flight_summary, container, false);

        // init must run before initRecy and before any response arrives, because it assigns
        // jrnySummaryrecyclerView and passengerLayout, which both dereference.
        init(view);
        // The no-argument constructor leaves the instance null, so one is fetched here; ctaClick
        // logs through it directly.
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        }

        // Policy number read from the "MYpref" preferences; null when the key is absent.
        SharedPreferences pref = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE);
        policynum = pref.getString("policynumber", null);

        // The Bundle is only tested for presence; its contents are not read, and the booking JSON
        // itself comes from the singleton.
        if (getArguments() != null) {

            response = SingeltonClass.Instance().getManageBookingResponse();
        }
        // Gson yields null for a null string, so bookingData is only non-null when the singleton
        // held booking JSON.
        bookingData = new Gson().fromJson(response, MealsModel.class);

        // Registered here and unregistered in onDestroyView, so booking updates sent under the
        // "vou" action reach this fragment only while its view exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("vou"));

        // Draws the journeys straight from the cached booking before any network answer; the price
        // summary handlers later rebuild the same list with a new adapter.
        initRecy();
        try {
            // Arabic wins if either the app language or the device language is "ar"; if both are
            // null the label stays empty. Example: app language "en" with device language "ar"
            // still picks titleAr, unlike setPassengers, where a non-null app language decides
            // alone. A blank title in the chosen language also leaves the label empty.
            if (Utils.languagelocale != null || Utils.devicelocale != null) {
                if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                    if (Utils.flyAHeadSettingDetailsResponseData != null &&
                            Utils.flyAHeadSettingDetailsResponseData.response != null &&
                            Utils.flyAHeadSettingDetailsResponseData.response.data != null &&
                            Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr != null &&
                            !Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr.isEmpty()) {
                        flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr;
                    }
                } else {
                    if (Utils.flyAHeadSettingDetailsResponseData != null &&
                            Utils.flyAHeadSettingDetailsResponseData.response != null &&
                            Utils.flyAHeadSettingDetailsResponseData.response.data != null &&
                            Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn != null &&
                            !Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn.isEmpty()) {
                        flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One listener serves all three requests and tells answers apart only by tag string. It
        // must be assigned before callGetOrderApi and callResoucreSsr below, since both pass this
        // field.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String resp, String tag) {
                // Every response clears the passenger list before handling it. Each handler
                // therefore redraws the list from scratch, the order status handler too, so a
                // status that arrives after the price summary still shows the passengers.
                passengerLayout.removeAllViews();
                // First step of the chain: the resource SSR list that maps booked codes to display
                // names.
                if ("resoucreSsr".equalsIgnoreCase(tag)) {
                    try {
                        // This local shadows the field; the resource answer never replaces the
                        // booking.
                        MealsModel bookingData = new Gson().fromJson(resp, MealsModel.class);
                        // Cached statically so the price summary and order status handlers can
                        // redraw the cards without fetching the list again.
                        Utils.model = bookingData;
                        if (bookingData != null && bookingData.data.resourceSsrs != null && bookingData.data.resourceSsrs.values != null && bookingData.data.resourceSsrs.values.size()> 0){
                            // Passengers come from the fragment's booking, only the resource
                            // values come from resp; with an empty value list no cards are drawn
                            // at this step.
                            setPassengers(ItenearyFragment.this.bookingData.data.booking, bookingData.data.resourceSsrs.values);
                        }
                        // Sent whenever the answer parses and the checks above throw nothing, even
                        // with an empty value list, so the second step follows every usable
                        // resource answer.
                        callTravelSsrsSummaryPriceDetails();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else if("travelSsrsSummary".equalsIgnoreCase(tag)){
                    try{
                        // Redraws the cards because this response has just cleared
                        // passengerLayout; an empty cached list leaves it empty.
                        if (Utils.model != null && Utils.model.data.resourceSsrs != null && Utils.model.data.resourceSsrs.values != null && Utils.model.data.resourceSsrs.values.size()> 0){
                            setPassengers(ItenearyFragment.this.bookingData.data.booking, Utils.model.data.resourceSsrs.values);
                        }
                        TravelSsrsPriceSummaryResponse travelSsrsPriceSummaryResponse = new Gson().fromJson(resp, TravelSsrsPriceSummaryResponse.class);
                        if (travelSsrsPriceSummaryResponse != null && travelSsrsPriceSummaryResponse != null){
                            // Stored in Utils; the selected journeys are only replaced when the
                            // summary has some, so an empty summary keeps the previous value.
                            Utils.travelSsrsPriceSummaryResponse = travelSsrsPriceSummaryResponse;
                            if (travelSsrsPriceSummaryResponse.journeys != null && !travelSsrsPriceSummaryResponse.journeys.isEmpty()){
                                Utils.seletedSsrsJouneys = travelSsrsPriceSummaryResponse.journeys;
                            }
                        }

                        // Rebuilds the journey list over the same booking journeys initRecy used,
                        // with a new adapter and layout manager.
                        List<Journeys> journeys1 = ItenearyFragment.this.bookingData.data.booking.journeys;
                        MyTripsItenaryAdapter itenaryAdapter = new MyTripsItenaryAdapter(getActivity(), journeys1,"");
                        jrnySummaryrecyclerView.setHasFixedSize(true);
                        jrnySummaryrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        jrnySummaryrecyclerView.setAdapter(itenaryAdapter);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if("getOrderApiForTripAdd".equalsIgnoreCase(tag)){
                    // Each order lookup answers on its own; resp is parsed as a JSON object with a
                    // string "status".
                    if (resp != null){
                        try {
                            if (!resp.isEmpty()){
                                JSONObject jsonObject = new JSONObject(resp);
                                // Status is compared without case: "Cancelled" sets the cancelled
                                // flag, "COMPLETED" the confirmed flag, and any other or missing
                                // status leaves both as they were. Malformed JSON is caught and
                                // changes nothing.
                                if (jsonObject.has("status") &&
                                        jsonObject.getString("status").toLowerCase().equalsIgnoreCase("cancelled")){
                                    isTripAddProductsCancelled = true;
                                }else if (jsonObject.has("status") &&
                                        jsonObject.getString("status").toLowerCase().equalsIgnoreCase("completed")){
                                    isTripAddProductsConfirmed = true;
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // The order answer carries no passenger data, so the cards are redrawn from
                    // the cached Utils.model; with no cached values the list stays empty until the
                    // next handler draws it.
                    if (Utils.model != null && Utils.model.data.resourceSsrs != null && Utils.model.data.resourceSsrs.values != null && Utils.model.data.resourceSsrs.values.size()> 0){
                        setPassengers(ItenearyFragment.this.bookingData.data.booking, Utils.model.data.resourceSsrs.values);
                    }
                }
            }

            @Override
            public void onError(String resp, String tag) {
                 // Only a failed price summary is handled: cards and journeys are still drawn,
                 // just without a stored summary. Failed resource or order requests leave
                 // passengerLayout as it is.
                 if("travelSsrsSummary".equalsIgnoreCase(tag)){
                    try{
                        if (Utils.model != null && Utils.model.data.resourceSsrs != null && Utils.model.data.resourceSsrs.values != null && Utils.model.data.resourceSsrs.values.size()> 0){
                            setPassengers(ItenearyFragment.this.bookingData.data.booking, Utils.model.data.resourceSsrs.values);
                        }
                        
                        List<Journeys> journeys1 = ItenearyFragment.this.bookingData.data.booking.journeys;
                        MyTripsItenaryAdapter itenaryAdapter = new MyTripsItenaryAdapter(getActivity(), journeys1,"");
                        jrnySummaryrecyclerView.setHasFixedSize(true);
                        jrnySummaryrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        jrnySummaryrecyclerView.setAdapter(itenaryAdapter);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                 }
            }
        };

        // Order lookups are only made for a booking with at least one passenger.
        if (bookingData != null
                && bookingData.data != null
                && bookingData.data.booking != null
                && bookingData.data.booking.passengers != null
                && !bookingData.data.booking.passengers.isEmpty()){
            // Each key of the map is used as an order id, and one GET request is sent per key;
            // every answer can set a flag and redraws the cards.
            Map<String, List<String>> settingTripAddMap = Utils.getSelectedTripAddProducts(bookingData);
            if (settingTripAddMap != null && !settingTripAddMap.isEmpty()){
                for (Map.Entry<String, List<String>> setting_entry : settingTripAddMap.entrySet()) {
                    String orderId = setting_entry.getKey();
                    callGetOrderApi(orderId);
                }
            }
        }

        // Starts the resource SSR then price summary chain; its answers and the order answers all
        // clear and redraw passengerLayout.
        callResoucreSsr();
        return view;
    }

    /**
     * Sends a GET with the order id as a query parameter; the answer reaches the listener under
     * the tag "getOrderApiForTripAdd". Exceptions while sending are caught and printed.
     */
    private void callGetOrderApi(String orderID){
        try{
            // The id is appended as given, with no URL encoding.
            String url = CONSTATNTS.getOrderApiForTripAdd + "?order_id=" + orderID ;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null,
                    "GET", getContext(), listener, TAG, "getOrderApiForTripAdd");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Precondition: bookingData, its data and its booking must be non-null, since journeys is read
     * without checks.
     */
    public void initRecy() {
        List<Journeys> journeys = bookingData.data.booking.journeys;
        MyTripsItenaryAdapter itenaryAdapter = new MyTripsItenaryAdapter(getActivity(), journeys,"");
        jrnySummaryrecyclerView.setHasFixedSize(true);
        jrnySummaryrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        jrnySummaryrecyclerView.setAdapter(itenaryAdapter);
    }

    /**
     * Looks up the views this tab uses and hides both amount rows, the next row, the back button
     * and the toolbar title.
     */
    private void init(View view) {
        RelativeLayout amountlayout = view.findViewById(R.id.amountlayout);
        RelativeLayout amountlayout1 = view.findViewById(R.id.amountlayout1);
        RelativeLayout nextlauout = view.findViewById(R.id.nextlauout);

        amountlayout.setVisibility(View.GONE);
        amountlayout1.setVisibility(View.GONE);
        nextlauout.setVisibility(View.GONE);

        ImageView back_click = view.findViewById(R.id.back_click);
        TextView message = view.findViewById(R.id.toolbartext);

        back_click.setVisibility(View.GONE);
        message.setVisibility(View.GONE);

        // These three fields must be set before the listener or initRecy run, or those calls would
        // dereference null.
        jrnySummaryrecyclerView = view.findViewById(R.id.summary_recyclerView);
        passSummary = view.findViewById(R.id.passSummary);
        passSummary.setVisibility(View.VISIBLE);
        passengerLayout = view.findViewById(R.id.passengerDetails);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so the receiver stops calling into this
        // fragment once its view is gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Receives new booking JSON in the "data" extra, replaces bookingData and restarts the chain,
     * so the cards are redrawn from the new booking once the resource request answers.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String message = intent.getStringExtra("data");
                Utils.e("ItenearyFragment", "mMessageReceiver: " + message);
                // Malformed JSON throws before the assignment, so the old booking stays and no
                // request is sent; a missing extra parses to null and replaces it.
                bookingData = new Gson().fromJson(message, MealsModel.class);

                callResoucreSsr();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private APIClientListener listener;

    /**
     * The reply comes back with tag "resoucreSsr", which the listener matches ignoring case.
     */
    public void callResoucreSsr() {
        String url = CONSTATNTS.GET_RESOURCE_SSRS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null,
                "GET", getActivity(), listener, "TravelExtra", "resoucreSsr");
    }

    /**
     * Requested only from the resource SSR success handler; its reply comes back with tag
     * "travelSsrsSummary".
     */
    private void callTravelSsrsSummaryPriceDetails() {
        try{
            String url = CONSTATNTS.getTravelSsrsSummary;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null,
                    "GET", getActivity(), listener, "TravelExtra", "travelSsrsSummary");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds one card per passenger, each with one row per segment of every journey, listing that
     * passenger's seat and extras; values is the resource list used to name SSR codes. It also
     * reads the fragment's bookingData for policy notes and several Utils settings. The first
     * exception stops drawing, and the cards added so far stay.
     */
    private void setPassengers(Booking booking, List<Data.Values> values) {
        try {
            // SSR counts for one passenger segment entry; declared once but cleared for every
            // entry, so counts never mix segments or passengers.
            List<SelecetdSsrsList> selecetdSsrsLists = new ArrayList<>();
            List<Booking.Passenger> passengers = booking.passengers;

            // j indexes the booking's passengers; the breakdown lookup below uses the same index,
            // so breakdown.passengers must list passengers in this order.
            for (int j = 0; j < passengers.size(); j++) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null root, so the card's own layout_ attributes are dropped and
                // addView gives it default params.
                View parentView = inflater.inflate(R.layout.confirmed_passengers, null);
                TextView passenger_name = parentView.findViewById(R.id.passenger_name);
                ImageView arrow_passenger = parentView.findViewById(R.id.arrow_passenger);

                // An OTS entry is a duo seat: show the name of the passenger it belongs to
                if (!passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                    if (passengers.get(j).value.infant != null) {
                        passenger_name.setText(passengers.get(j).value.name.toString().toUpperCase() +
                                "\n" + "(INFANT-" + passengers.get(j).value.infant.name.toString().toUpperCase() + ")");
                    } else {

                        passenger_name.setText(passengers.get(j).value.name.toString().toUpperCase());
                    }
                }else{
                    // The OTS entry's full name string is searched for each other passenger's
                    // "FIRST LAST"; the last match in list order wins, and with no match the name
                    // view keeps its layout text. Example: an OTS name containing "X Y" picks the
                    // passenger with first name X and last name Y, shown as that name plus the duo
                    // seat label.
                    Booking.Passenger previousPassenger = passengers.get(j);
                    Booking.Passenger currentPassenger = null;
                    for (Booking.Passenger item : passengers){
                        String name = item.value.name.first.toUpperCase() + " " + item.value.name.last.toUpperCase();
                        if (!item.value.passengerTypeCode.equalsIgnoreCase("OTS") && previousPassenger.value.name.toString().toUpperCase().contains(name)){
                            currentPassenger = item;
                        }
                    }

                    if (currentPassenger != null) {
                        String temName = currentPassenger.value.name.toString().toUpperCase() + " "+ getString(R.string.duo_seat);
                        passenger_name.setText(temName);
                    }
                }

                LinearLayout header = parentView.findViewById(R.id.header);
                LinearLayout segmentLayout = parentView.findViewById(R.id.segmentLayout);


                // Each tap flips the segment rows between shown and gone, turns the arrow to 180
                // or 0 degrees and logs the matching analytics label.
                header.setOnClickListener(view -> {
                    if (segmentLayout.getVisibility() == View.GONE) {
                        segmentLayout.setVisibility(View.VISIBLE);
                        arrow_passenger.setRotation(180);
                        ctaClick("Expand Flight Details");
                    } else {
                        segmentLayout.setVisibility(View.GONE);
                        arrow_passenger.setRotation(0);
                        ctaClick("Close Flight Details");
                    }

                });

                // Rows are added per segment below; clearing first drops any child views the
                // layout defines.
                segmentLayout.removeAllViews();

                int pos = j;

                // i walks journeys and i1 segments; together they decide where the fare breakdown
                // lines go, which is only the first segment of the first journey.
                for (int i = 0; i < booking.journeys.size(); i++) {

                    Journeys journeys = booking.journeys.get(i);

                    for (int i1 = 0; i1 < journeys.segments.size(); i1++) {
                        Journeys.segments segments = journeys.segments.get(i1);
                        // stringList gathers this row's display lines; policyNumArray collects the
                        // policy notes found, which decide whether the multi-policy note shows.
                        List<String> stringList = new ArrayList<>();
                        List<String> policyNumArray = new ArrayList<>();
                        String regex = "PolicyNumber";

                        for (Journeys.PassengerSegment segment : segments.passengerSegment) {

                            selecetdSsrsLists.clear();
                            // Only the entry whose key matches this passenger, ignoring case, adds
                            // lines; a passenger absent from a segment gets no seat or SSR lines
                            // there.
                            if (segment.key.equalsIgnoreCase(passengers.get(pos).key)) {
                                // Only the first seat's unit designator is shown.
                                if (segment.value.seats != null && segment.value.seats.size() > 0) {
                                    stringList.add(getString(R.string.seat) + " - " + segment.value.seats.get(0).unitDesignator);
                                }

                                // Count how often each SSR code was booked for this passenger
                                for (int i3 = 0; segment.value.ssrs != null && i3 < segment.value.ssrs.size(); i3++) {
                                    // Example: ssrs [A with count "1", A with count "1", B with
                                    // count "2"] gives A as 1 then 2, and B as 2. The first
                                    // occurrence takes its parsed count field, each repeat adds
                                    // one whatever its own count; a count that is not an integer
                                    // throws and stops the drawing.
                                    if (selecetdSsrsLists.isEmpty()) {
                                        SelecetdSsrsList selecetdSsrsList = new SelecetdSsrsList();
                                        selecetdSsrsList.ssrCode = segment.value.ssrs.get(i3).ssrCode;
                                        selecetdSsrsList.count = Integer.valueOf(segment.value.ssrs.get(i3).count);

                                        selecetdSsrsList.passengerKey = passengers.get(j).key;

                                        selecetdSsrsLists.add(selecetdSsrsList);

                                    } else {
                                        List<SelecetdSsrsList> selecetdSsrsLists1 = new ArrayList<>();

                                        for (int l = 0; l < selecetdSsrsLists.size(); l++) {
                                            // The stored key is the passenger's and segment.key
                                            // equals it here, so in effect only the code decides
                                            // whether an entry is a repeat.
                                            if (selecetdSsrsLists.get(l).ssrCode.equalsIgnoreCase(segment.value.ssrs.get(i3).ssrCode) &&
                                                    selecetdSsrsLists.get(l).passengerKey.equalsIgnoreCase(segment.key)) {
                                                selecetdSsrsLists1.add(selecetdSsrsLists.get(l));
                                            }
                                        }
                                        if (selecetdSsrsLists1.isEmpty()) {
                                            SelecetdSsrsList selecetdSsrsList = new SelecetdSsrsList();
                                            selecetdSsrsList.ssrCode = segment.value.ssrs.get(i3).ssrCode;
                                            selecetdSsrsList.count = Integer.valueOf(segment.value.ssrs.get(i3).count);

                                            selecetdSsrsList.passengerKey = passengers.get(j).key;

                                            selecetdSsrsLists.add(selecetdSsrsList);
                                        } else {
                                            for (int l = 0; l < selecetdSsrsLists.size(); l++) {
                                                if (selecetdSsrsLists.get(l).ssrCode.equalsIgnoreCase(segment.value.ssrs.get(i3).ssrCode) && selecetdSsrsLists.get(l).passengerKey.equalsIgnoreCase(segment.key)) {
                                                    selecetdSsrsLists.get(l).count++;
                                                }
                                            }
                                        }

                                    }
                                }

                                // Every booked SSR is checked against every resource value; codes
                                // without a resource entry add nothing, and a code booked twice
                                // adds its line twice until the LinkedHashSet below removes the
                                // repeat.
                                if (segment.value.ssrs != null && segment.value.ssrs.size() > 0) {
                                    for (Journeys.Ssrs ssrs1 : segment.value.ssrs) {

                                        for (Data.Values values1 : values) {
                                            if (ssrs1.ssrCode.equalsIgnoreCase(values1.ssrCode)) {
                                                // The checks run in this order and the first match
                                                // wins, so a code that isSsrBaggageOrNot accepts is
                                                // labelled baggage even if a later test would also
                                                // match it.
                                                if (ssrs1.ssrCode.equalsIgnoreCase("PRRT")) {
                                                    stringList.add(getString(R.string.priority_service));
                                                } else if (ssrs1.ssrCode.equalsIgnoreCase("EXST")) {
                                                    stringList.add(getString(R.string.duo_seat));
                                                } else if (ssrs1.ssrCode.equalsIgnoreCase("LOUC") ||
                                                        ssrs1.ssrCode.equalsIgnoreCase("LOUN")){
                                                    stringList.add(getString(R.string.lounge));
                                                } else if (ssrs1.ssrCode.equalsIgnoreCase("VIVA") ||
                                                        ssrs1.ssrCode.equalsIgnoreCase("VIV1") ||
                                                        ssrs1.ssrCode.equalsIgnoreCase("VIV2") ||
                                                        ssrs1.ssrCode.equalsIgnoreCase("VIVC")){
                                                    stringList.add(getString(R.string.vivlounge));
                                                } else if (Utils.isSsrBaggageOrNot(ssrs1.ssrCode)) {
                                                    stringList.add(getString(R.string.baggage_info) + " - " + values1.name);
                                                } else if (ssrs1.ssrCode.equalsIgnoreCase("CB07")) {
                                                    stringList.add(getString(R.string.hand_baggage_info) + " - " + values1.name);
                                                } else if (ssrs1.ssrCode.equalsIgnoreCase("XBPT")) {
                                                    stringList.add(getString(R.string.cross_airline_baggage_and_transfer_info) + " - " + values1.name);
                                                } else if (values1.ssrCode.contains("PCRT") ||
                                                        values1.ssrCode.contains("PCRK") ||
                                                        values1.ssrCode.contains("PCFK")) {
                                                    stringList.add(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");
                                                } else if (values1.ssrCode.contains("PCRI")) {
                                                    stringList.add(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")");
                                                } else if (values1.ssrCode.contains("PCRH")) {
                                                    stringList.add(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")");
                                                } else if (ssrs1.ssrCode.equalsIgnoreCase("ONLN")) {
                                                    stringList.add(getString(R.string.online_checkin));
                                                } else if (!values1.ssrCode.equalsIgnoreCase("WCHC") && !values1.ssrCode.equalsIgnoreCase("WCHS") && !values1.ssrCode.equalsIgnoreCase("WCHR")) {
                                                    if (!values1.ssrCode.equalsIgnoreCase("SPEQ") &&
                                                            !values1.ssrCode.equalsIgnoreCase("MUSI") &&
                                                            !values1.ssrCode.equalsIgnoreCase("TVS1") &&
                                                            !values1.ssrCode.equalsIgnoreCase("TVS2") &&
                                                            !values1.ssrCode.equalsIgnoreCase("NSBG")) {
                                                        if (values1.ssrCode.equalsIgnoreCase("HSPC")) {
                                                            stringList.add(getString(R.string.Special_Assistance) + " - " + values1.name);
                                                        } else if (values1.ssrCode.equalsIgnoreCase("HMAD") || values1.ssrCode.equalsIgnoreCase("HMAA")) {
                                                            stringList.add(getString(R.string.Meet_And_Assist) + " - " + values1.name);
                                                        } else if (values1.ssrCode.equalsIgnoreCase("HVIS")) {
                                                            stringList.add(getString(R.string.Visa_Delivery_AndImmigration_support) + " - " + values1.name);
                                                        } else {
                                                            // Codes starting with "D" are duty free items, the rest are meals
                                                            if (values1.ssrCode.startsWith("D")) {
                                                                // Adds the duty free name with the count gathered
                                                                // above, as "name  x2"; an empty name from Utils
                                                                // skips the line.
                                                                for (int i2 = 0; i2 < selecetdSsrsLists.size(); i2++) {
                                                                    if (selecetdSsrsLists.get(i2).ssrCode.equalsIgnoreCase(values1.ssrCode)) {
                                                                        String duty = Utils.getDutyFreeNameEng(getActivity(), values1.ssrCode);
                                                                        if (!duty.isEmpty()) {
                                                                            stringList.add(duty + "  x" + selecetdSsrsLists.get(i2).count);

                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                // Same for meals through Utils.getMealsName; each
                                                                // booked repeat of a code adds the same text again,
                                                                // later removed as a duplicate.
                                                                for (int k = 0; k < selecetdSsrsLists.size(); k++) {
                                                                    if (selecetdSsrsLists.get(k).ssrCode.equalsIgnoreCase(values1.ssrCode)) {
                                                                        String meal = Utils.getMealsName(getContext(), values1.ssrCode);
                                                                        if (!meal.isEmpty()) {
                                                                            stringList.add(meal + "  x" + selecetdSsrsLists.get(k).count);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }else{
                                                        // Looks the code up in the cached cross airline
                                                        // non-standard baggage list. The app language
                                                        // decides when set, else the device language, and
                                                        // Arabic falls back to enName when arName is empty.
                                                        // With no match, or both languages null, the line
                                                        // ends with an empty name.
                                                        String response = "";
                                                        if (Utils.crossAirlineResourcesResponse != null &&
                                                                Utils.crossAirlineResourcesResponse.nonStandardBaggage != null && !Utils.crossAirlineResourcesResponse.nonStandardBaggage.isEmpty()){
                                                            for (int i4 = 0;i4<Utils.crossAirlineResourcesResponse.nonStandardBaggage.size();i4++){
                                                                if(values1.ssrCode.equalsIgnoreCase(Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(i4).ssrcode)) {
                                                                    if (Utils.languagelocale != null) {
                                                                        if (Utils.languagelocale.equals("ar")) {
                                                                            if (Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(i4).arName != null && !Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(i4).arName.isEmpty()) {
                                                                                response = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(i4).arName;
                                                                            } else {
                                                                                response = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(i4).enName;
                                                                            }
                                                                        } else {
                                                                            response = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(i4).enName;
                                                                        }
                                                                    }else if (Utils.devicelocale != null){
                                                                        if (Utils.devicelocale.equals("ar")) {
                                                                            if (Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(i4).arName != null && !Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(i4).arName.isEmpty()) {
                                                                                response = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(i4).arName;
                                                                            } else {
                                                                                response = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(i4).enName;
                                                                            }
                                                                        } else {
                                                                            response = Utils.crossAirlineResourcesResponse.nonStandardBaggage.get(i4).enName;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        stringList.add(getString(R.string.non_standard_baggage_text) + " - " + response);
                                                    }
                                                } else {
                                                    // Same lookup as the non-standard baggage one,
                                                    // against the wheelchair assistance list.
                                                    String response = "";
                                                    if (Utils.crossAirlineResourcesResponse != null &&
                                                            Utils.crossAirlineResourcesResponse.wheelChairAssistance != null && !Utils.crossAirlineResourcesResponse.wheelChairAssistance.isEmpty()){
                                                        for (int i3 = 0;i3<Utils.crossAirlineResourcesResponse.wheelChairAssistance.size();i3++){
                                                            if(values1.ssrCode.equalsIgnoreCase(Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i3).ssrcode)) {
                                                                if (Utils.languagelocale != null) {
                                                                    if (Utils.languagelocale.equals("ar")) {
                                                                        if (Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i3).arName != null && !Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i3).arName.isEmpty()) {
                                                                            response = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i3).arName;
                                                                        } else {
                                                                            response = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i3).enName;
                                                                        }
                                                                    } else {
                                                                        response = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i3).enName;
                                                                    }
                                                                }else if (Utils.devicelocale != null){
                                                                    if (Utils.devicelocale.equals("ar")) {
                                                                        if (Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i3).arName != null && !Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i3).arName.isEmpty()) {
                                                                            response = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i3).arName;
                                                                        } else {
                                                                            response = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i3).enName;
                                                                        }
                                                                    } else {
                                                                        response = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i3).enName;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    stringList.add(getString(R.string.wheelchair_service) + " - " + response);
                                                }

                                                // Runs after the label chain for every matched code,
                                                // so a code that is also fly ahead eligible gets a
                                                // second line with the fly ahead label and the
                                                // resource name.
                                                if (Utils.flyAHeadSettingDetailsResponseData != null &&
                                                        Utils.flyAHeadSettingDetailsResponseData.response != null &&
                                                        Utils.flyAHeadSettingDetailsResponseData.response.data != null &&
                                                        Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null &&
                                                        !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()){
                                                    for (String str1 : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes){
                                                        if (str1 != null && !str1.isEmpty() && values1.ssrCode.equalsIgnoreCase(str1)){
                                                            stringList.add(flyAHeadTextName + " - " + values1.name);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The breakdown lines come from booking-wide charges, so they are only
                        // gathered on the first journey, and both blocks below also need the first
                        // segment (i1 == 0).
                        if (i == 0) {

                            if (booking.breakdown.passengerTotals.specialServices != null && i1 == 0) {
                                for (Breakdown.Charges charges : booking.breakdown.passengerTotals.specialServices.charges) {
                                    // The literal is searched for the charge code, so any
                                    // substring of those three codes also matches, e.g. "PC". Each
                                    // match adds the same text, and the duplicates collapse later.
                                    if ("PCAR".contains(charges.code) || "PFCI".contains(charges.code) || "PFLY".contains(charges.code)){
                                        stringList.add(getString(R.string.pflytext2));
                                    }
                                }

                            }
                            // Indexed by pos in the breakdown passengers, which assumes that list
                            // follows the booking's passenger order.
                            if (booking.breakdown.passengers.get(pos).value.services != null && i1 == 0) {
                                for (Breakdown.Charges services : booking.breakdown.passengers.get(pos).value.services.charges) {

                                    // CO2 is shown for every passenger; the policy and KWI rules
                                    // below apply only to the first passenger.
                                    if (pos != 0) {
                                        if (services.code.equalsIgnoreCase("CO2")) {
                                            stringList.add(getString(R.string.carbon_foot_print));
                                        }
                                    }

                                    if (pos == 0) {
                                        if (services.code.equalsIgnoreCase("CO2")) {
                                            stringList.add(getString(R.string.carbon_foot_print));
                                        }

                                        // The policy number is taken from the first booking
                                        // passenger's MINS fees in bookingData, not from this
                                        // breakdown charge.
                                        if (services.code.equalsIgnoreCase("MINS")) {
                                            try{
                                                String[] policyNo = {};
                                                if (bookingData != null){
                                                    if (bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0){
                                                        for (Booking.Services serv : bookingData.data.booking.passengers.get(0).value.fees){
                                                            if (serv.code.equalsIgnoreCase("MINS")){

                                                                // A note qualifies if it contains "policynumber" in
                                                                // any case; the last qualifying note wins and its
                                                                // text after the last colon is shown. Example:
                                                                // "PolicyNumber: P1" splits into ["PolicyNumber", "
                                                                // P1"], giving the policynum label followed by ":
                                                                // P1". A note without a colon is shown whole.
                                                                if (serv.note != null && serv.note.toLowerCase().contains(regex.toLowerCase())){
                                                                    policyNumArray.add(serv.note);
                                                                    policyNo = serv.note.split(":");
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                // policyNo starts as an empty array, so no line is
                                                // added when no note qualifies.
                                                if (policyNo != null && policyNo.length > 0){
                                                    if (policyNo[policyNo.length -1] != null){
                                                        stringList.add(getString(R.string.policynum) + ":" + policyNo[policyNo.length -1]);
                                                    }
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                        } else {
                                            // For the first passenger, PCAR and PFCI charges add
                                            // their texts only when this journey starts at KWI;
                                            // the final join filters these two texts by segment
                                            // origin again.
                                            if (booking.journeys.get(i).designator.origin.equals("KWI")) {
                                                if (services.code.equalsIgnoreCase("PCAR")) {
                                                    stringList.add(getString(R.string.pflytext1));
                                                } else if (services.code.equalsIgnoreCase("PFCI")) {
                                                    stringList.add(getString(R.string.pflytext2));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Show the names of confirmed trip add products booked as fees
                        if (!isTripAddProductsCancelled && isTripAddProductsConfirmed){
                            // passengers1 is the same list as passengers; the loop finds entries
                            // whose key equals this card's passenger key and lists their fees that
                            // match a trip add setting's ssrFeecode.
                            List<Booking.Passenger> passengers1 = booking.passengers;
                            for (int x=0;x<passengers1.size();x++){
                                if (passengers.get(pos).key != null && !passengers.get(pos).key.isEmpty() && passengers1.get(pos).key != null &&
                                        !passengers1.get(pos).key.isEmpty() && passengers.get(pos).key.equalsIgnoreCase(passengers1.get(x).key)) {

                                    if (passengers1.get(x).value != null && passengers1.get(x).value.fees != null && !passengers1.get(x).value.fees.isEmpty()) {
                                        for (Booking.Services services : passengers1.get(x).value.fees) {
                                            if (services.code != null && !services.code.isEmpty() && Utils.tripAddSettingDetailsResponseModel != null &&
                                                    Utils.tripAddSettingDetailsResponseModel.response != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null &&
                                                    Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()) {
                                                for (int i2=0 ;i2<Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size();i2++){

                                                    if (services.code.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(i2).ssrFeecode)){
                                                        String tripAddSsrsDetailNameEn = "";
                                                        // The app language decides when set, the device
                                                        // language otherwise, and English is used when both
                                                        // are null; the chosen name is added even if it is
                                                        // empty.
                                                        if (Utils.languagelocale != null) {
                                                            if (Utils.languagelocale.equalsIgnoreCase("ar")) {
                                                                tripAddSsrsDetailNameEn = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(i2).tripAddName.ar;
                                                            }else{
                                                                tripAddSsrsDetailNameEn = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(i2).tripAddName.en;
                                                            }
                                                        }else if (Utils.devicelocale != null){
                                                            if (Utils.devicelocale.equalsIgnoreCase("ar")){
                                                                tripAddSsrsDetailNameEn = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(i2).tripAddName.ar;
                                                            }else{
                                                                tripAddSsrsDetailNameEn = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(i2).tripAddName.en;
                                                            }
                                                        }else{
                                                            tripAddSsrsDetailNameEn = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(i2).tripAddName.en;
                                                        }
                                                        stringList.add(tripAddSsrsDetailNameEn);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }


                        // One row view per segment, inflated fresh each time and added to
                        // segmentLayout at the end of this iteration.
                        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                        View parentView1 = inflater1.inflate(R.layout.layout_booking_passenger, null);
                        TextView txt_seg_det = parentView1.findViewById(R.id.txt_seg_det);
                        TextView txt_ssr = parentView1.findViewById(R.id.txt_ssr);
                        LinearLayout more_than_one_insurance_policy_note = parentView1.findViewById(R.id.more_than_one_insurance_policy_note);
                        more_than_one_insurance_policy_note.setVisibility(View.GONE);
                        // Duplicates are dropped because every MINS charge rereads the same fee
                        // notes, so the note about several insurance policies shows only when at
                        // least two different qualifying notes were found.
                        Set<String> policySet = new HashSet<>(policyNumArray);
                        policyNumArray.clear();
                        policyNumArray.addAll(policySet);
                        if (!policyNumArray.isEmpty() && policyNumArray.size() > 1){
                            more_than_one_insurance_policy_note.setVisibility(View.VISIBLE);
                        }
                        // Arabic text aligns to END, others to START; the app language decides
                        // when set, the device language otherwise, and with both null the gravity
                        // from the layout stays.
                        if (Utils.languagelocale != null){
                            if(Utils.languagelocale.equals("ar")){
                                txt_ssr.setGravity(Gravity.END);
                            }else{
                                txt_ssr.setGravity(Gravity.START);
                            }
                        }
                        else{
                            if (Utils.languagelocale == null){
                                if (Utils.devicelocale != null){
                                    if (Utils.devicelocale.equals("ar")){
                                        txt_ssr.setGravity(Gravity.END);
                                    }else{
                                        txt_ssr.setGravity(Gravity.START);
                                    }
                                }
                            }else{
                                txt_ssr.setGravity(Gravity.START);
                            }
                        }
                        StringBuilder str = new StringBuilder();
                        // The row title is the segment's origin and destination codes.
                        txt_seg_det.setText(segments.designator.origin + " - " + segments.designator.destination);

                        if (stringList.size() > 0) {
                            // Removes repeated lines while keeping first-seen order; each kept
                            // line is prefixed with a newline, so the text starts with a line
                            // break.
                            Set<String> set = new LinkedHashSet<>(stringList);
                            stringList.clear();
                            stringList.addAll(set);
                            for (String string : stringList) {
                                // The two fly texts are kept only when this segment's origin is
                                // KWI, whatever the charges said.
                                if (string.equalsIgnoreCase(getString(R.string.pflytext1)) || string.equalsIgnoreCase(getString(R.string.pflytext2))) {
                                    if (segments.designator.origin.equals("KWI")) {
                                        str.append("\n" + string);
                                    }
                                } else {
                                    str.append("\n" + string);
                                }
                            }
                            Utils.e("ItenearyFragment", "setPassengers: pos--->" + pos);
                            Utils.e("ItenearyFragment", "setPassengers:first " + passengers.get(pos).value.name.first);
                            Utils.e("ItenearyFragment", "setPassengers:last " + passengers.get(pos).value.name.last);
                            // For a passenger whose last name holds "Duo Seat" or "DUO SEAT", both
                            // fly texts are also cut from the joined string; their newlines stay
                            // behind as blank lines.
                            if (passengers.get(pos).value.name.last.contains("Duo Seat") || passengers.get(pos).value.name.last.contains("DUO SEAT")){
                                Utils.e("ItenearyFragment", "setPassengers:str---> "+ str.toString());
                                txt_ssr.setText(str.toString().replace(getResources().getString(R.string.pflytext1), "").replace(getResources().getString(R.string.pflytext2), ""));
                            }else{
                                Utils.e("ItenearyFragment", "setPassengers:str22---> "+ str.toString());
                                txt_ssr.setText(str.toString());
                            }

                        } else {
                            Utils.e("ItenearyFragment", "setPassengers:str-333--> "+ str.toString());
                            // Shown only when no line was gathered; if the only lines were fly
                            // texts on a segment not leaving KWI, the text above is set to an
                            // empty string instead.
                            txt_ssr.setText(getString(R.string.notravel_extras));
                        }

                        segmentLayout.addView(parentView1);

                    }
                }

                // The card is added only after all its segment rows; an exception in any row skips
                // this passenger and all later ones.
                passengerLayout.addView(parentView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by the constructor or in onCreateView; ctaClick logs through it directly.
     */
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Logs a "ctaClick" analytics event for the expand and close taps on a passenger card, with a
     * timestamp from Utils and the client and device ids from CONSTATNTS.
     */
    public void ctaClick(String buttonName) {
        // The login flag defaults to false, so a missing preference logs the user as a guest.
        boolean isloggedn = getContext().getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE)
                .getBoolean("isloggedin", false);
        Bundle bundle = new Bundle();
        bundle.putString("dateTimeStamp", Utils.screenViewEventDate());
        bundle.putString("clientId", CONSTATNTS.clientID);
        bundle.putString("deviceId", CONSTATNTS.deviceID);
        if (isloggedn) {
            // Logged-in users send their stored customer number as the id, or null if none is
            // stored; guests send an empty id.
            bundle.putString("userId", getContext().getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE).getString("CustomerNumber", null));
            bundle.putString("userStatus", "Logged in");
            bundle.putString("userType", "member");
        } else {
            bundle.putString("userStatus", "Guest");
            bundle.putString("userType", "guest");
            bundle.putString("userId", "");
        }

        // Both screen names are fixed strings, whichever screen opened this tab.
        bundle.putString("previousScreenName", "Booking Confirmation/My Trips/Home Screen");
        bundle.putString("screenName", "Manage Booking");
        bundle.putString("buttonName", buttonName);
        mFirebaseAnalytics.logEvent("ctaClick", bundle);
    }
}

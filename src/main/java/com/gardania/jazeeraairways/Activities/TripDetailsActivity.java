/*
 * Loads one booking for the manage-booking screen through a chain of up to three GET calls. All of
 * them are answered by the single listener built in onCreate, which tells them apart by request
 * tag: bookingRetrive (only when a pnr and last name were passed), then bookingDetails, then
 * Meals. Each answer starts the next call, so the order is fixed. The retrieve stores the booking
 * in the session. The details answer fills bookingData, the header and the shared singleton
 * values. The SSR answer, or its failure, builds the three tabs. Analytics events go through the
 * same listener under their own tags, and it ignores them.
 */
package com.gardania.jazeeraairways.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.TripDetailsTabsAdapter;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.JouneysModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * A booking in manage booking, with the tabs travel extras, itinerary and passengers.
 * <p>
 * From my trips and the home screen the booking is already retrieved in the session and
 * "journeydetails" (the trips list) with "position" (the trip shown) come along. From the booking
 * confirmation and the re-accommodation of a disrupted flight ("previousScreen" Booking) the
 * booking is retrieved here first with "pnr" and "lastname"; "iropRet" tells the travel extras tab
 * that the disrupted flight was just changed. Then the whole booking and its SSR availability are
 * read and handed to the tabs.
 */
public class TripDetailsActivity extends BaseActivity {
    private static final String TAG = "TripDetailsActivity";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView fromstation, tostation, number, date_time;
    private APIClientListener listener;
    /**
     * ssrsData starts as an empty string so the tabs can still be built when the SSR call fails.
     * bookingResponse stays null until the details answer arrives, and setTabs checks for that.
     */
    private String pnr, lastname, previousScreen, bookingResponse, ssrsData = "";
    /**
     * Index into journeydetails; it is 0 when the extra is absent.
     */
    private int position;
    private boolean iropRet;
    /**
     * Stays null when the extra is absent, and shownJourney then falls back to the booking's first
     * journey.
     */
    private List<JouneysModel> journeydetails;
    private MealsModel bookingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_details);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        fromstation = findViewById(R.id.fromstation);
        tostation = findViewById(R.id.tostation);
        number = findViewById(R.id.number);
        date_time = findViewById(R.id.date_time);
        TextView heading_text = findViewById(R.id.heading_text);
        ImageView back_click = findViewById(R.id.back_click);
        heading_text.setText(getString(R.string.managebooking));
        back_click.setOnClickListener(v -> {
            onBackPressed();
            ctaClick("Back", "Manage Booking", "Booking Confirmation/My Trips/Home Screen");
        });
        // An app language that has been set wins; only when none is set does the device locale
        // decide, and for Arabic the back chevron is swapped to point right.
        if (Utils.languagelocale != null ? Utils.languagelocale.equals("ar") : "ar".equals(Utils.devicelocale)) {
            back_click.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
        }

        pnr = getIntent().getStringExtra("pnr");
        lastname = getIntent().getStringExtra("lastname");
        previousScreen = getIntent().getStringExtra("previousScreen");
        iropRet = getIntent().getBooleanExtra("iropRet", false);
        position = getIntent().getIntExtra("position", 0);
        try {
            // The cast is unchecked, and a failed read is only logged, leaving journeydetails null
            // for shownJourney to handle.
            journeydetails = (List<JouneysModel>) getIntent().getSerializableExtra("journeydetails");
        } catch (Exception e) {
            e.printStackTrace();
        }

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String requestTag) {
                // Analytics answers share this listener and return here, so they never close the
                // progress dialog of a booking call that is still running.
                if (requestTag.equalsIgnoreCase("postsiteCore") || requestTag.equalsIgnoreCase("siteCoreClearCart")) {
                    return;
                }
                dismissDialog();
                if ("bookingRetrive".equalsIgnoreCase(requestTag)) {
                    // callBookingDetails sends no pnr, so it runs only after this retrieve, or
                    // directly when the booking was retrieved before the screen opened.
                    SingeltonClass.Instance().setBookingretriveResponse(response);
                    callBookingDetails();
                } else if ("bookingDetails".equalsIgnoreCase(requestTag)) {
                    bookingResponse = response;
                    // The booking tabs read this stored booking, and so do the screens opened
                    // from them.
                    SingeltonClass.Instance().setBookingStateDetails(response);
                    // Parsed once here and reused by setHeader, shownJourney and setTabs.
                    bookingData = new Gson().fromJson(response, MealsModel.class);
                    // The screens opened from manage booking price in the booking's currency.
                    if (bookingData != null && bookingData.data != null && bookingData.data.booking != null) {
                        Utils.currency = bookingData.data.booking.currencyCode;
                    }
                    // The header is filled before the SSR call, so it shows while the tabs are
                    // still waiting.
                    setHeader();
                    callSsrAvailability();
                } else if ("Meals".equalsIgnoreCase(requestTag)) {
                    ssrsData = response;
                    setTabs();
                }
            }

            @Override
            public void onError(String error, String requestTag) {
                if (requestTag.equalsIgnoreCase("postsiteCore") || requestTag.equalsIgnoreCase("siteCoreClearCart")) {
                    return;
                }
                dismissDialog();
                if ("Meals".equalsIgnoreCase(requestTag)) {
                    // Without SSR availability the booking is still shown; no extra can be added.
                    setTabs();
                } else if (error.equalsIgnoreCase(getString(R.string.network_error))) {
                    // A failed retrieve or details call never builds the tabs; a network error,
                    // matched by its exact text, only gets a short toast.
                    Toast.makeText(TripDetailsActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                } else {
                    // Any other error is shown in a dialog, logged as a popup event, and followed
                    // by a clear-cart event.
                    showErrorDialog(TripDetailsActivity.this, error);
                    customPopup("Manage Booking", "My Trips", error);
                    siteCoreClearCart("Manage Booking");
                }
            }
        };

        // Offline, no call is made, so the header and tabs stay empty.
        if (NetworkUtils.checkInternetConnection(this)) {
            // Both values are needed to retrieve; with either one missing, the booking is taken to
            // be in the session already.
            if (!TextUtils.isEmpty(pnr) && !TextUtils.isEmpty(lastname)) {
                callBookingRetrive();
            } else {
                callBookingDetails();
            }
        } else {
            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
        }

        screenViewEvent("Manage Booking", "Booking Confirmation/My Trips/Home Screen");
        siteCoreViewEvent("Manage Booking");
    }

    private void callBookingRetrive() {
        displayDialog(this);
        // Both values are URL-encoded so each stays a single query parameter; for example, a last
        // name "AB CD" is sent as AB%20CD.
        String url = CONSTATNTS.GET_BOOKING_RETRIVE + "?Recordlocator=" + Uri.encode(pnr) + "&Lastname=" + Uri.encode(lastname) + "&Flowtype=ModifyBooking";
        // The last argument is the tag the listener branches on; a different tag here would break
        // the chain of calls.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "ModifyBooking", "bookingRetrive");
    }

    private void callBookingDetails() {
        displayDialog(this);
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "TripDetailsScreen", "bookingDetails");
    }

    private void callSsrAvailability() {
        displayDialog(this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.GET_MEALS, null, "GET", this, listener, "TripDetailsScreen", "Meals");
    }

    /**
     * The trip shown: the tapped entry of the trips list, or else the booking's first journey.
     */
    private Journeys shownJourney() {
        // Returns null only when the booking or its journeys are missing or empty.
        if (bookingData == null || bookingData.data == null || bookingData.data.booking == null
                || bookingData.data.booking.journeys == null || bookingData.data.booking.journeys.isEmpty()) {
            return null;
        }
        // The tapped trip is found by its origin and departure text, not by its index into
        // journeys. With no match, or a position outside the list, the first journey is used.
        if (journeydetails != null && position >= 0 && position < journeydetails.size()) {
            JouneysModel trip = journeydetails.get(position);
            for (Journeys journey : bookingData.data.booking.journeys) {
                if (journey.designator != null && journey.designator.origin.equalsIgnoreCase(trip.getOrigin())
                        && journey.designator.departure.equalsIgnoreCase(trip.getDeparturedate())) {
                    return journey;
                }
            }
        }
        return bookingData.data.booking.journeys.get(0);
    }

    private void setHeader() {
        if (bookingData == null || bookingData.data == null || bookingData.data.booking == null) {
            return;
        }
        // The booking reference is shown even when no journey can be found.
        number.setText(bookingData.data.booking.recordLocator);
        Journeys journey = shownJourney();
        if (journey != null && journey.designator != null) {
            fromstation.setText(journey.designator.origin);
            tostation.setText(journey.designator.destination);
            String departure = journey.designator.departure;
            // The date part before "T" goes to the day formatter and the full timestamp to the
            // time; for example, a departure of the form yyyy-MM-ddT14:30:00 gives the day text
            // followed by " | 14:30".
            date_time.setText(Utils.getDepDayFormat(departure.split("T")[0], "ManageBooking", this) + " | "
                    + Utils.parseDate(departure, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm"));
            // The passengers tab checks document expiry against this date (yyyy-MM-dd), and asks which
            // documents the trip's first segment accepts.
            SingeltonClass.Instance().setJourneydate(departure.split("T")[0]);
            if (journey.segments != null && !journey.segments.isEmpty()) {
                SingeltonClass.Instance().setSegmentKey(journey.segments.get(0).segmentKey);
            }
        }
    }

    private void setTabs() {
        // The tabs are built from the raw booking, so nothing is built without it.
        if (bookingResponse == null) {
            return;
        }
        Journeys journey = shownJourney();
        String depDate = journey != null && journey.designator != null ? journey.designator.departure : "";
        // iropHide: the booking sits in no IROP (disruption) queue.
        boolean iropHide = true;
        if (bookingData != null && bookingData.data != null && bookingData.data.booking != null
                && bookingData.data.booking.queuesList != null) {
            for (int i = 0; i < bookingData.data.booking.queuesList.size(); i++) {
                String code = bookingData.data.booking.queuesList.get(i).getCode();
                // A code containing IROP anywhere in it turns iropHide off; later queues cannot
                // turn it back on.
                if (code != null && code.contains("IROP")) {
                    iropHide = false;
                }
            }
        }
        // Removing the old tabs first keeps a repeated call from adding a second set.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.traveltext)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.itinerary)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.passenger_details)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter receives the raw booking JSON rather than bookingData, and a tab count of
        // three from the tabs just added.
        TripDetailsTabsAdapter adapter = new TripDetailsTabsAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),
                bookingResponse, depDate, position, ssrsData, previousScreen, this, mFirebaseAnalytics, iropHide, iropRet);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three tab pages alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // Swipes move the tab strip through this listener, and taps move the pager through the one
        // below; both directions are needed.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * True when a PCR test was sold on this booking in the current manage session, before the
     * booking shown in the tabs was read again. "from" names the place asking, for the log.
     */
    public boolean checkPcrAvailable(int from) {
        List<String> soldPcr = SingeltonClass.Instance().getPcrtServerlist();
        Utils.e(TAG, "checkPcrAvailable: from " + from + " sold " + soldPcr.size());
        // Only the size of the list matters here; its entries are not read.
        return !soldPcr.isEmpty();
    }

    public void siteCoreViewEvent(String page) {
        // Sent under the tag postsiteCore, which the listener ignores on both success and error.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", this, listener, "Manage Booking", "postsiteCore");
    }

    private void siteCoreClearCart(String page) {
        // If a put fails, the failure is only logged and the event is still sent with the fields
        // set so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", page);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent under the tag siteCoreClearCart, which the listener ignores, so an error dialog
        // already showing is not dismissed.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", this, listener, "Manage Booking", "siteCoreClearCart");
    }
}

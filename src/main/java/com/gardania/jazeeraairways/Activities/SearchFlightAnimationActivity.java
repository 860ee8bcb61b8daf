/*
 * Runs one flight availability search while a rotating image plays, then hands the answer to the
 * results screen. onCreate reads the route, dates, passenger counts and promotion code from the
 * starting intent, builds a listener and, when online, posts the request built by serachResultsobj
 * with the criterion and passengerType helpers. The listener either opens
 * FlightSearchResultsActivity through showResults or shows a message and closes. Shared state runs
 * both ways through static fields on Utils: currency, promotion code, role code and the previous
 * search's selections are read or overwritten here. The isCancelClicked flag lets a late answer be
 * ignored after the user leaves.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.BundleOffers;
import com.gardania.jazeeraairways.Models.FSAilablity;
import com.gardania.jazeeraairways.Models.FSJrnyAvlbl;
import com.gardania.jazeeraairways.Models.FSJrnysBO;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.FareLockCustomClass;
import com.gardania.jazeeraairways.Models.FlightSearchResultsBO;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The searching screen between the search tabs (or a recent search) and the results. It posts the
 * availability search for the route, dates and passengers it was started with and opens
 * FlightSearchResultsActivity with the answer; no flights, or an error, ends here with its message.
 */
public class SearchFlightAnimationActivity extends BaseActivity {

    /**
     * Tag for every log line written by this screen.
     */
    private static final String TAG = "SearchFlightAnimation";

    /**
     * Chooses how many journeys are searched: "RoundTrip" and "MultiTrip" add a second criterion,
     * and any other value, "OneWay" included, sends only the outbound one.
     */
    private String tripType;
    private String fromStation;
    private String toStation;
    /**
     * Second route, read only for a "MultiTrip" search; otherwise it may be null and is then not
     * passed on.
     */
    private String fromStation2;
    private String toStation2;
    /**
     * Both dates arrive as received from the intent and go through isoDate before use.
     */
    private String beginDate;
    private String endDate;
    /**
     * Never null after onCreate, so the later isEmpty and toUpperCase calls need no null check.
     */
    private String promoCode;
    private String flightSelectionType;
    private int adultCount;
    private int duoSeatCount;
    private int childCount;
    private int infantcount;
    private int unaccompaniedminorcount;
    /**
     * These three are set while the request is built: the departure itself and the first and last
     * days of its search window, all forwarded to the results screen.
     */
    private String nfClickedDate;
    private String nfPreviousDate;
    private String nfnextDate;
    /**
     * Set by onBackPressed and read by both listener callbacks, so an answer arriving after the
     * user left opens nothing.
     */
    private boolean isCancelClicked;
    /**
     * Kept as a field because the listener stops its animation when the answer or error arrives.
     */
    private ImageView imgvw1;
    private APIClientListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_flight_animation);

        // Every extra is logged with its key, and a missing value is logged as "NULL".
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Utils.e(TAG, key + " : " + (bundle.get(key) != null ? bundle.get(key) : "NULL"));
            }
        }
        fromStation = intent.getStringExtra("fromSector");
        toStation = intent.getStringExtra("toSector");
        fromStation2 = intent.getStringExtra("fromSector2");
        toStation2 = intent.getStringExtra("toSector2");
        beginDate = intent.getStringExtra("beginDate");
        endDate = intent.getStringExtra("endDate");
        promoCode = intent.getStringExtra("promocode");
        flightSelectionType = intent.getStringExtra("type");
        tripType = intent.getStringExtra("fragmentType");
        // Counts missing from the intent default to 0, which keeps that passenger type out of the
        // request.
        adultCount = intent.getIntExtra("adultcount", 0);
        duoSeatCount = intent.getIntExtra("duoseatcount", 0);
        childCount = intent.getIntExtra("childcount", 0);
        infantcount = intent.getIntExtra("infantcount", 0);
        unaccompaniedminorcount = intent.getIntExtra("unaccompaniedminorcount", 0);
        if (promoCode == null) {
            promoCode = "";
        }

        TextView searchFlightsTxtVw = findViewById(R.id.search_flights);
        TextView cancel = findViewById(R.id.cancel);
        LinearLayout cancelLay = findViewById(R.id.cancel_layout);
        ImageView close = findViewById(R.id.close);
        imgvw1 = findViewById(R.id.imgvw1);
        // Fonts are loaded before the two typefaces below are read from AppController.
        AppController.getInstance().loadFonts();
        searchFlightsTxtVw.setTypeface(AppController.regularFont);
        cancel.setTypeface(AppController.mediumFont);

        // Cancelling leaves the answer unread: the results screen is not opened when it arrives.
        cancelLay.setOnClickListener(v -> onBackPressed());
        close.setOnClickListener(v -> onBackPressed());

        // Built before the request is posted, since the request receives this listener.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String identifier) {
                // Only answers tagged "FlightSearch" are handled here; any other identifier is
                // ignored.
                if ("FlightSearch".equalsIgnoreCase(identifier)) {
                    // The spinner stops even when the screen is being left, before the cancel
                    // check.
                    imgvw1.clearAnimation();
                    if (isCancelClicked || isFinishing()) {
                        return;
                    }
                    FlightSearchResultsBO flightSearchResultsBO = null;
                    // A body that Gson cannot parse leaves the object null, which hasFlights
                    // reports as no flights.
                    try {
                        flightSearchResultsBO = new Gson().fromJson(result, FlightSearchResultsBO.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!hasFlights(flightSearchResultsBO)) {
                        Toast.makeText(SearchFlightAnimationActivity.this, getString(R.string.no_flights), Toast.LENGTH_LONG).show();
                        customPopup("Book Flight", "Book Flight", getString(R.string.no_flights));
                        finish();
                        return;
                    }
                    showResults(flightSearchResultsBO, result);
                }
            }

            @Override
            public void onError(String errorMessage, String identifier) {
                // Unlike onSuccessResponse, errors are handled whatever their identifier.
                imgvw1.clearAnimation();
                if (isCancelClicked || isFinishing()) {
                    return;
                }
                Utils.e(TAG, "FlightSearch error: " + errorMessage);
                customPopup("Book Flight", "Book Flight", errorMessage);
                showErrorPopUp(errorMessage);
            }
        };

        // Offline, no request is sent and the screen closes at once after the toast.
        if (NetworkUtils.checkInternetConnection(this)) {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
            imgvw1.startAnimation(animation);
            getFlightSearchResults();
        } else {
            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
            finish();
        }
        screenViewEvent("Search Flight", "Book Flight");
    }

    @Override
    public void onBackPressed() {
        // The flag is set before finish so a response still in flight is discarded by the
        // listener.
        isCancelClicked = true;
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    private void getFlightSearchResults() {
        // As the results screen does before its own searches, a Savers Club member's plan
        // passengers are counted on the date of the last journey.
        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
            // One way uses the departure date; round and multi-city trips use the second journey's
            // date.
            if ("OneWay".equalsIgnoreCase(tripType)) {
                Utils.checkTheSaversClubPlanPassengersCount(isoDate(beginDate));
            } else {
                Utils.checkTheSaversClubPlanPassengersCount(isoDate(endDate));
            }
        }
        JSONObject payload = serachResultsobj();
        Utils.e(TAG, "FlightSearch request: " + payload);
        // The last argument, "FlightSearch", is the identifier the listener checks for.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.FLIGHT_SEARCH_RESULTS, payload, "Post",
                SearchFlightAnimationActivity.this, listener, "FlightAnim", "FlightSearch");
    }

    /**
     * The availability request, as the results screen builds it for its own searches: passenger
     * types, currency and promotion code, and one criterion per journey over the three days around
     * its date (the return journey reverses the route, a multi-city one has its own route).
     */
    private JSONObject serachResultsobj() {
        // On an exception the object is returned with whatever fields were already filled in.
        JSONObject lowFareSearchRequestObj = new JSONObject();
        try {
            // The entered code is first published to Utils, then cleared in both places for the
            // "WWWC" role, so that role always sends an empty code and passes an empty one on.
            Utils.promoCode = promoCode;
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                promoCode = "";
                Utils.promoCode = promoCode;
            }

            JSONObject passengerObj = new JSONObject();
            JSONArray typesArray = new JSONArray();
            // With unaccompanied minors their count is sent as ADT in place of the adults.
            if (adultCount > 0 && unaccompaniedminorcount == 0) {
                typesArray.put(passengerType("ADT", adultCount));
            }
            // With 2 adults and 1 unaccompanied minor, the types array holds only ADT with count
            // 1.
            if (unaccompaniedminorcount > 0) {
                typesArray.put(passengerType("ADT", unaccompaniedminorcount));
            }
            // Duo seats go as their own OTS type, beside the adults.
            if (duoSeatCount > 0) {
                typesArray.put(passengerType("OTS", duoSeatCount));
            }
            if (childCount > 0) {
                typesArray.put(passengerType("CHD", childCount));
            }
            passengerObj.put("types", typesArray);
            passengerObj.put("residentCountry", "");
            lowFareSearchRequestObj.put("passengers", passengerObj);

            // Priced in the origin's currency, as a recent search sets it, not the previous search's.
            Utils.currency = new MyDatabaseHelper(this).getCurrencyCodeByStation(fromStation);
            // The codes object carries the currency just looked up for the origin station.
            JSONObject codecurrencyObj = new JSONObject();
            codecurrencyObj.put("currency", Utils.currency);
            // A duo seat search always asks for the PEXST fares, whatever code was entered.
            if (duoSeatCount > 0) {
                codecurrencyObj.put("promotionCode", "PEXST");
            } else if (TextUtils.isEmpty(promoCode)) {
                codecurrencyObj.put("promotionCode", "");
            } else {
                // Only this branch records the code as selected; it is sent upper-cased, while
                // promoCode itself keeps the case it was entered in.
                codecurrencyObj.put("promotionCode", promoCode.toUpperCase());
                Utils.selectedPromoCode = promoCode;
            }
            lowFareSearchRequestObj.put("codes", codecurrencyObj);
            // Savers Club fares are requested exactly when the role is "WWWC", the same test that
            // cleared the promotion code above.
            lowFareSearchRequestObj.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC"));
            // True whenever at least one unaccompanied minor is in the search.
            lowFareSearchRequestObj.put("hasUmnr", unaccompaniedminorcount > 0);

            // Converted once, so the criterion and the three forwarded dates all use the same
            // form.
            String departure = isoDate(beginDate);
            nfClickedDate = departure;
            nfPreviousDate = callLowFareStartDate(departure);
            nfnextDate = callLowFareEndDate(departure);

            JSONArray journeYobjArray = new JSONArray();
            // The outbound criterion always comes first, so the results keep the outbound journey
            // at index 0.
            journeYobjArray.put(criterion(fromStation, toStation, departure));
            // A "RoundTrip" swaps the first route's stations; a "MultiTrip" uses the second route,
            // and both take the end date.
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                journeYobjArray.put(criterion(toStation, fromStation, isoDate(endDate)));
            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                journeYobjArray.put(criterion(fromStation2, toStation2, isoDate(endDate)));
            }
            lowFareSearchRequestObj.put("criteria", journeYobjArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lowFareSearchRequestObj;
    }

    /**
     * Builds one entry of the passengers' types array, such as type CHD with count 2.
     */
    private JSONObject passengerType(String type, int count) throws Exception {
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("count", count);
        return object;
    }

    /**
     * One journey criterion: a single origin and a single destination code, and the three-day
     * window around the date from the two window helpers.
     */
    private JSONObject criterion(String origin, String destination, String date) throws Exception {
        JSONObject stationObj = new JSONObject();
        JSONArray origins = new JSONArray();
        origins.put(origin);
        JSONArray destinations = new JSONArray();
        destinations.put(destination);
        stationObj.put("originStationCodes", origins);
        stationObj.put("destinationStationCodes", destinations);
        JSONObject dateRangeObj = new JSONObject();
        dateRangeObj.put("beginDate", callLowFareStartDate(date));
        dateRangeObj.put("endDate", callLowFareEndDate(date));
        JSONObject journeyObj = new JSONObject();
        journeyObj.put("stations", stationObj);
        journeyObj.put("dates", dateRangeObj);
        journeyObj.put("ssrCollectionsMode", "LEG");
        return journeyObj;
    }

    /** True when the answer holds at least one flight on any day of any journey. */
    private boolean hasFlights(FlightSearchResultsBO flightSearchResultsBO) {
        if (flightSearchResultsBO == null || flightSearchResultsBO.getDataObject() == null
                || flightSearchResultsBO.getDataObject().getAvailabilityv4Object() == null) {
            return false;
        }
        FSAilablity availability = flightSearchResultsBO.getDataObject().getAvailabilityv4Object();
        if (availability.getResultsArray() == null) {
            return false;
        }
        for (FSJrnysBO journey : availability.getResultsArray()) {
            if (journey == null || journey.getTripsBOList() == null) {
                continue;
            }
            for (FSTripsBO trip : journey.getTripsBOList()) {
                if (trip == null || trip.getJrnyAvlblLis() == null) {
                    continue;
                }
                for (FSJrnyAvlbl market : trip.getJrnyAvlblLis()) {
                    if (market != null && market.getValuesArray() != null && !market.getValuesArray().isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stores the parsed answer in Utils and also forwards the raw JSON, so the results screen gets
     * both.
     */
    private void showResults(FlightSearchResultsBO flightSearchResultsBO, String result) {
        // Replaces whatever answer the previous search left in Utils.
        Utils.flightAvailabilityResults = flightSearchResultsBO;
        // The bundles, fares and fare lock chosen in an earlier search are dropped before the new results.
        Utils.fareLockCustomClass = new FareLockCustomClass();
        Utils.firstFlightSelectedBundle = new BundleOffers();
        Utils.secondFlightSelectedBundle = new BundleOffers();
        Utils.firstJourneyBundleOffers = new ArrayList<>();
        Utils.secondJourneyBundleOffers = new ArrayList<>();
        Utils.firstJourneySelectedFlightFareIndex = 0;
        Utils.secondJourneySelectedFlightFareIndex = 0;
        try {
            // A discount comes as a negative number, e.g. -15 for 15 percent.
            if (flightSearchResultsBO.discountcanBeApplied < 0) {
                Utils.discountPercentage = String.valueOf(-flightSearchResultsBO.discountcanBeApplied);
            }
            // When the answer names a currency it replaces the origin's currency set for the
            // request; otherwise that one stays.
            String currencyCode = flightSearchResultsBO.getDataObject().getAvailabilityv4Object().getCurrencyCode();
            if (!TextUtils.isEmpty(currencyCode)) {
                Utils.currency = currencyCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passenger counts and the promotion code are forwarded as read, with infants included
        // although the request leaves them out.
        Intent i = new Intent(SearchFlightAnimationActivity.this, FlightSearchResultsActivity.class);
        i.putExtra("fromSector", fromStation);
        i.putExtra("toSector", toStation);
        i.putExtra("type", flightSelectionType);
        i.putExtra("fragmentType", tripType);
        // The results screen receives the departure twice, as "startDate" and as "clickdeDate".
        i.putExtra("startDate", nfClickedDate);
        i.putExtra("jsonresponse", result);
        i.putExtra("adultcount", adultCount);
        i.putExtra("duoseatcount", duoSeatCount);
        i.putExtra("childcount", childCount);
        i.putExtra("infantcount", infantcount);
        i.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
        i.putExtra("clickdeDate", nfClickedDate);
        i.putExtra("previousDate", nfPreviousDate);
        i.putExtra("nextDate", nfnextDate);
        i.putExtra("promocode", promoCode);
        // Sent only when present, and converted the same way as the departure.
        if (!TextUtils.isEmpty(endDate)) {
            i.putExtra("endDate", isoDate(endDate));
        }
        if (!TextUtils.isEmpty(fromStation2)) {
            i.putExtra("fromSector2", fromStation2);
        }
        if (!TextUtils.isEmpty(toStation2)) {
            i.putExtra("toSector2", toStation2);
        }
        startActivity(i);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        // The results screen takes this screen's place, so back goes to the search form.
        finish();
    }

    /**
     * The message of a failed search; OK closes this screen. When the session has timed out the
     * app starts again from home, which asks for a new token.
     */
    private void showErrorPopUp(String message) {
        // Not cancelable, so OK is the only way out and always closes this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(SearchFlightAnimationActivity.this);
        builder.setMessage(message).setCancelable(false).setPositiveButton(getString(R.string.okbutton), (dialog, id) -> {
            dialog.dismiss();
            // Clear-top with a new task drops the screens above home before it starts.
            if (Utils.isTokenExpired) {
                Intent goToMainPage = new Intent(SearchFlightAnimationActivity.this, SliderMenuActivity.class);
                goToMainPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(goToMainPage);
            }
            finish();
        });
        builder.create().show();
    }

    /** The searches' dates come as "dd MMM yyyy"; the request and the results screen use "yyyy-MM-dd". */
    private String isoDate(String date) {
        // A null date, or one that fails the format check, is returned unchanged.
        if (date != null && Utils.checkDateFormat(date)) {
            return Utils.parseDateToddMMyyyy(date, "dd MMM yyyy");
        }
        return date;
    }

    /**
     * First day of the search window: the day before the date, or the date itself when it is
     * today, so the window never starts in the past.
     */
    private String callLowFareStartDate(String date) {
        // For a departure five days ahead the difference is positive, so the window starts on day
        // four; for today it is 0, so the start stays on today.
        return Utils.addDays(date, Utils.printdateDifferences2(date) > 0 ? -1 : 0);
    }

    /** Last day of the search window: two days after today's date, otherwise the day after. */
    private String callLowFareEndDate(String date) {
        // For today the window ends two days on, keeping three days; for five days ahead it ends
        // on day six, giving days four to six.
        return Utils.addDays(date, Utils.printdateDifferences2(date) == 0 ? 2 : 1);
    }
}

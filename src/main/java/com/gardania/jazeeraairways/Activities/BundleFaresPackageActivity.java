/*
 * Shows the bundle fare packages offered for one journey of the current booking and sells the
 * chosen bundle for that journey. onCreate parses the booking snapshot held in SingeltonClass,
 * picks the journey to show according to the entry flow, and calls showingTheBundleFares, which
 * filters the shared availability responses down to that journey for the adapter. The done,
 * proceed and return-flight controls read Utils.selectedBundleCode and call SellBundleFares, which
 * posts a request for selectedJourneyKey. The listener then returns RESULT_OK and finishes, except
 * after the return-flight control, which instead moves the screen to the second available journey.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.BundleFaresPackageAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.BundleAvailabilityResponseModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SellBundleFaresResponseModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state lives in instance fields that later steps read back: onCreate and
 * showingTheBundleFares write selectedJourneyKey, origin, destination and flightType, and
 * SellBundleFares and the adapter consume them. The loader and error dialog methods are overridden
 * here so the loader is kept in one reused Dialog.
 */
public class BundleFaresPackageActivity extends BaseActivity {
    RecyclerView bundle_fares_adapter_recylerview;
    BundleFaresPackageAdapter bundleFaresPackageAdapter;
    ArrayList<BundleAvailabilityResponseModel> bundleAvailabilityResponseData = new ArrayList<>();
    /**
     * Entries for the journey on screen, replaced by a new list on every showingTheBundleFares
     * call and handed to a new adapter, so entries from a previously shown journey are not carried
     * over.
     */
    ArrayList<BundleAvailabilityResponseModel.BookingBundleAvailability> bookingBundleAvailability = new ArrayList<>();
    private TextView from_station_code1;
    private TextView to_station_code1;
    private TextView cancelBtn;
    private TextView doneBtn;
    /**
     * Booking state parsed once in onCreate; its journeys drive the journey lookup and header
     * labels, and its passengers form the sell request body.
     */
    private MealsModel bookingData;
    /**
     * One listener serves every SellBundleFares call; it is assigned in onCreate, where the click
     * handlers that trigger requests are also registered.
     */
    private APIClientListener listener;
    /**
     * Loader dialog, created lazily by displayDialog and reused for every request; null until the
     * first request.
     */
    private Dialog dialog;
    /**
     * proceedlauout and returnFlightlayout act as alternatives: each toggle in onCreate and
     * callReturnFlight makes one visible and hides the other.
     */
    private RelativeLayout proceedlauout;
    private TextView proceed_txtvw;
    private RelativeLayout returnFlightlayout;
    private TextView return_flight;
    /**
     * Both flags come from intent extras; fromManage selects the manage-flow journey lookup and
     * the removal of checked-in passengers from the sell request.
     */
    public boolean fromCheckIn;
    public boolean fromManage;
    /**
     * Key of the journey on screen; SellBundleFares only builds a request entry for the booking
     * journey whose key matches it, ignoring case. It starts from an intent extra, which is null
     * when that extra is absent.
     */
    String selectedJourneyKey = "";
    private String origin = "";
    private String destination = "";
    /**
     * Header label passed to the adapter; it stays empty when the journey's position assigns no
     * label (see the position rule in onCreate).
     */
    private String flightType = "";
    /**
     * Compared against "ModifyFlightDeparture" and "ModifyFlightReturn" to pick the modify-flight
     * lookup; a null value fails both comparisons because the literal is the receiver of
     * equalsIgnoreCase.
     */
    public String previousScreen = "";
    /**
     * Used only when exactly one journey is being modified, to pick that journey directly instead
     * of searching the availability key list.
     */
    private String selectedModifySingleJourneyKey = "";
    /**
     * Set true only by the return-flight control and reset by done and proceed; while true, a
     * successful sale keeps the screen open so the next journey can be shown.
     */
    private boolean isReturnFlightLayoutClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bundle_fares_package_activity_layout);
        // The booking state arrives as a JSON string held by the SingeltonClass singleton, not
        // through the intent, so this screen reads whatever state was stored there last.
        String response = SingeltonClass.Instance().getBookingstateDetailsRes();
        Gson gson = new Gson();
        bookingData = gson.fromJson(response, MealsModel.class);
        // Missing boolean extras default to false; missing string extras come back as null and
        // replace the "" field defaults, so the later key checks test for null before calling
        // isEmpty.
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        selectedJourneyKey = getIntent().getStringExtra("selectedBundleJourneyKeyValue");
        previousScreen = getIntent().getStringExtra("previousScreen");
        selectedModifySingleJourneyKey = getIntent().getStringExtra("selectedModifySingleJourneyKey");
        from_station_code1 = findViewById(R.id.from_station_code1);
        to_station_code1 = findViewById(R.id.to_station_code1);
        cancelBtn = findViewById(R.id.cancel_btn);
        doneBtn = findViewById(R.id.done_btn);
        proceedlauout = findViewById(R.id.proceedlauout);
        proceed_txtvw = findViewById(R.id.proceed_txtvw);
        returnFlightlayout = findViewById(R.id.nextlauout);
        return_flight = findViewById(R.id.return_flight);
        bundle_fares_adapter_recylerview = findViewById(R.id.bundle_fares_adapter);
        cancelBtn.setTypeface(AppController.mediumFont);
        doneBtn.setTypeface(AppController.mediumFont);
        proceed_txtvw.setTypeface(AppController.mediumFont);
        // Cancel sells nothing; it returns RESULT_OK with the caller's "pos" extra echoed back
        // under "key" (-1 when "pos" was not sent), the same result a successful sale produces.
        cancelBtn.setOnClickListener(v -> {
            Intent i = getIntent();
            i.putExtra("key", getIntent().getIntExtra("pos", -1));
            setResult(RESULT_OK, i);
            finish();
        });
        // Done sells the bundle selected for the journey on screen, where a null or empty
        // Utils.selectedBundleCode means no bundle is chosen and the screen closes at once with
        // the cancel result. After a sale, finishing is left to the listener's success callback.
        doneBtn.setOnClickListener(v -> {
            try {
                // Reset so the success callback finishes the screen even if the return-flight
                // control was used earlier on this screen.
                isReturnFlightLayoutClicked = false;
                if (Utils.selectedBundleCode != null && !Utils.selectedBundleCode.isEmpty()) {
                    SellBundleFares(Utils.selectedBundleCode);
                } else {
                    Intent i = getIntent();
                    i.putExtra("key", getIntent().getIntExtra("pos", -1));
                    setResult(RESULT_OK, i);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // This local copy shadows the field and reads the same extra, so both hold the same value.
        boolean fromManage = getIntent().getBooleanExtra("fromManage", false);
        // Manage and check-in flows start with the proceed control; for non-manage flows the
        // journey-count check further down runs afterwards and can switch this back.
        if (fromManage || fromCheckIn) {
            returnFlightlayout.setVisibility(View.GONE);
            proceedlauout.setVisibility(View.VISIBLE);
        }
        try {
            // For multi-trip bookings the return-flight control is relabelled to point at the next
            // flight. The English text is set first, so it stays when both locale fields are null;
            // Utils.languagelocale takes precedence over Utils.devicelocale, and "ar" gets an
            // Arabic label. If getTripType returns null, the exception is caught and the layout's
            // own text stays.
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                return_flight.setText("Select next flight");
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        return_flight.setText("اختر الرحلة القادمة");
                    } else {
                        return_flight.setText("Select next flight");
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        return_flight.setText("اختر الرحلة القادمة");
                    } else {
                        return_flight.setText("Select next flight");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One listener handles every request this screen sends; responses are told apart by the
        // apiName tag passed to getAPIJSONArrayResp, and only "SellBundleFares" is acted on. The
        // loader is dismissed before parsing, so it closes even when parsing throws.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String res, String apiName) {
                try {
                    dismissDialog();
                    Gson gson = new Gson();
                    if (apiName.equalsIgnoreCase("SellBundleFares")) {
                        SellBundleFaresResponseModel[] responseData = gson.fromJson(res, SellBundleFaresResponseModel[].class);
                        // The body is parsed as an array of SellBundleFaresResponseModel and its
                        // content is not inspected; any non-null parse counts as success. When the
                        // return-flight control started the sale, the screen stays open because
                        // that control moves to the next journey itself.
                        if (responseData != null && !isReturnFlightLayoutClicked) {
                            Intent i = getIntent();
                            i.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(RESULT_OK, i);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error, String apiName) {
                dismissDialog();
                if (apiName.equalsIgnoreCase("SellBundleFares")) {
                    showErrorDialog(BundleFaresPackageActivity.this, error);
                }
            }
        };
        // Non-manage flows pick the journey to show from the booking journeys; nothing is shown
        // when the shared availability key list is null.
        if (!fromManage && (SingeltonClass.Instance().totalBundleFareAvailabileJourneysList != null)) {
            if (bookingData.data.booking.journeys != null && (SingeltonClass.Instance().totalBundleFareAvailabileJourneysList != null)) {
                // Modify-flight flows arrive from one of two screens named in previousScreen.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    // When exactly one journey is being modified, the booking journey whose key
                    // equals selectedModifySingleJourneyKey (ignoring case) is shown, whether or
                    // not it appears in the availability key list; if no key matches, nothing is
                    // shown.
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                            if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()) {
                                if (selectedModifySingleJourneyKey != null && !selectedModifySingleJourneyKey.isEmpty() && bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(selectedModifySingleJourneyKey)) {
                                    selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                    from_station_code1.setText(bookingData.data.booking.journeys.get(i).designator.origin);
                                    to_station_code1.setText(bookingData.data.booking.journeys.get(i).designator.destination);
                                    origin = bookingData.data.booking.journeys.get(i).designator.origin;
                                    destination = bookingData.data.booking.journeys.get(i).designator.destination;
                                    // flightType comes from the journey position i: with one
                                    // journey it is the departure label; with more, i == 0 gives
                                    // departure and i == 1 gives returning only for trip type
                                    // "RoundTrip", else departure. Any i of 2 or more leaves it
                                    // unchanged. Example: a round trip matched at i = 1 gets the
                                    // returning label, while a third multi-trip leg at i = 2 keeps
                                    // "" on first display. Arabic and non-Arabic branches assign
                                    // the same strings; flightType is left untouched only when
                                    // both locale fields are null.
                                    if (Utils.languagelocale != null) {
                                        if (Utils.languagelocale.equals("ar")) {
                                            if (bookingData.data.booking.journeys.size() > 1) {
                                                if (i == 0) {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                } else if (i == 1) {
                                                    try {
                                                        if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                        } else {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                            }
                                        } else {
                                            if (bookingData.data.booking.journeys.size() > 1) {
                                                if (i == 0) {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                } else if (i == 1) {
                                                    try {
                                                        if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                        } else {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                            }
                                        }
                                    } else if (Utils.devicelocale != null) {
                                        if (Utils.devicelocale.equals("ar")) {
                                            if (bookingData.data.booking.journeys.size() > 1) {
                                                if (i == 0) {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                } else if (i == 1) {
                                                    try {
                                                        if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                        } else {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                            }
                                        } else {
                                            if (bookingData.data.booking.journeys.size() > 1) {
                                                if (i == 0) {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                } else if (i == 1) {
                                                    try {
                                                        if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                        } else {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                            }
                                        }
                                    }
                                    // showingTheBundleFares repeats the station and label
                                    // assignment for this key, so the values set just above can be
                                    // recomputed there with the same result.
                                    showingTheBundleFares(selectedModifySingleJourneyKey);
                                    // Stops at the first matching journey; a later journey with
                                    // the same key is ignored.
                                    break;
                                }
                            }
                        }
                    } else {
                        // With several journeys being modified, the first booking journey (in
                        // booking order) whose key appears anywhere in
                        // totalBundleFareAvailabileJourneysList is shown. Example: journeys [A, B]
                        // with available keys [B] select B at i = 1, which gives a round trip the
                        // returning label.
                        boolean isFlightCall = false;
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                            if (!isFlightCall) {
                                // The break below leaves only this inner loop; isFlightCall makes
                                // the remaining outer iterations do nothing, so at most one
                                // journey is shown.
                                for (int j = 0; j < SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.size(); j++) {
                                    if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()) {
                                        if (SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.get(j) != null && !SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.get(j).isEmpty() && bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.get(j))) {
                                            selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                            from_station_code1.setText(bookingData.data.booking.journeys.get(i).designator.origin);
                                            to_station_code1.setText(bookingData.data.booking.journeys.get(i).designator.destination);
                                            origin = bookingData.data.booking.journeys.get(i).designator.origin;
                                            destination = bookingData.data.booking.journeys.get(i).designator.destination;
                                            // Same position-based flightType rule as in the
                                            // single-journey modify case.
                                            if (Utils.languagelocale != null) {
                                                if (Utils.languagelocale.equals("ar")) {
                                                    if (bookingData.data.booking.journeys.size() > 1) {
                                                        if (i == 0) {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                        } else if (i == 1) {
                                                            try {
                                                                if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                                    flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                                } else {
                                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    } else {
                                                        flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                    }
                                                } else {
                                                    if (bookingData.data.booking.journeys.size() > 1) {
                                                        if (i == 0) {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                        } else if (i == 1) {
                                                            try {
                                                                if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                                    flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                                } else {
                                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    } else {
                                                        flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                    }
                                                }
                                            } else if (Utils.devicelocale != null) {
                                                if (Utils.devicelocale.equals("ar")) {
                                                    if (bookingData.data.booking.journeys.size() > 1) {
                                                        if (i == 0) {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                        } else if (i == 1) {
                                                            try {
                                                                if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                                    flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                                } else {
                                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    } else {
                                                        flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                    }
                                                } else {
                                                    if (bookingData.data.booking.journeys.size() > 1) {
                                                        if (i == 0) {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                        } else if (i == 1) {
                                                            try {
                                                                if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                                    flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                                } else {
                                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    } else {
                                                        flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                    }
                                                }
                                            }
                                            showingTheBundleFares(selectedJourneyKey);
                                            // Marks that a journey has been shown so later outer
                                            // iterations skip their search.
                                            isFlightCall = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The default flow uses the same first-match search as the multi-journey
                    // modify case, so booking order, not availability list order, decides which
                    // journey appears first. Example: journeys [A, B] with available keys [B, A]
                    // still show A.
                    boolean isFlightCall = false;
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        if (!isFlightCall) {
                            for (int j = 0; j < SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.size(); j++) {
                                if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()) {
                                    if (SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.get(j) != null && !SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.get(j).isEmpty() && bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.get(j))) {
                                        selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                        from_station_code1.setText(bookingData.data.booking.journeys.get(i).designator.origin);
                                        to_station_code1.setText(bookingData.data.booking.journeys.get(i).designator.destination);
                                        origin = bookingData.data.booking.journeys.get(i).designator.origin;
                                        destination = bookingData.data.booking.journeys.get(i).designator.destination;
                                        // Position-based flightType rule, identical to the modify
                                        // branches.
                                        if (Utils.languagelocale != null) {
                                            if (Utils.languagelocale.equals("ar")) {
                                                if (bookingData.data.booking.journeys.size() > 1) {
                                                    if (i == 0) {
                                                        flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                    } else if (i == 1) {
                                                        try {
                                                            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                                flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                            } else {
                                                                flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } else {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                }
                                            } else {
                                                if (bookingData.data.booking.journeys.size() > 1) {
                                                    if (i == 0) {
                                                        flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                    } else if (i == 1) {
                                                        try {
                                                            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                                flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                            } else {
                                                                flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } else {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                }
                                            }
                                        } else if (Utils.devicelocale != null) {
                                            if (Utils.devicelocale.equals("ar")) {
                                                if (bookingData.data.booking.journeys.size() > 1) {
                                                    if (i == 0) {
                                                        flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                    } else if (i == 1) {
                                                        try {
                                                            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                                flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                            } else {
                                                                flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } else {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                }
                                            } else {
                                                if (bookingData.data.booking.journeys.size() > 1) {
                                                    if (i == 0) {
                                                        flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                    } else if (i == 1) {
                                                        try {
                                                            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                                flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                            } else {
                                                                flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } else {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                }
                                            }
                                        }
                                        // A booking whose journeys match no available key never
                                        // reaches this call, leaving the recycler view without an
                                        // adapter.
                                        showingTheBundleFares(selectedJourneyKey);
                                        isFlightCall = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The manage flow uses the journey key passed in the intent: it shows the booking journey
        // matching selectedJourneyKey, and the availability key list only has to be non-null here,
        // not to contain that key.
        if (fromManage && (SingeltonClass.Instance().totalBundleFareAvailabileJourneysList != null)) {
            if (bookingData.data.booking.journeys != null && (SingeltonClass.Instance().totalBundleFareAvailabileJourneysList != null)) {
                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                    if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()) {
                        if (selectedJourneyKey != null && !selectedJourneyKey.isEmpty() && bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                            from_station_code1.setText(bookingData.data.booking.journeys.get(i).designator.origin);
                            to_station_code1.setText(bookingData.data.booking.journeys.get(i).designator.destination);
                            origin = bookingData.data.booking.journeys.get(i).designator.origin;
                            destination = bookingData.data.booking.journeys.get(i).designator.destination;
                            // Position-based flightType rule again; selectedJourneyKey already
                            // holds the matched key, so it is not reassigned in this branch.
                            if (Utils.languagelocale != null) {
                                if (Utils.languagelocale.equals("ar")) {
                                    if (bookingData.data.booking.journeys.size() > 1) {
                                        if (i == 0) {
                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                        } else if (i == 1) {
                                            try {
                                                if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                } else {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                    }
                                } else {
                                    if (bookingData.data.booking.journeys.size() > 1) {
                                        if (i == 0) {
                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                        } else if (i == 1) {
                                            try {
                                                if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                } else {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                    }
                                }
                            } else if (Utils.devicelocale != null) {
                                if (Utils.devicelocale.equals("ar")) {
                                    if (bookingData.data.booking.journeys.size() > 1) {
                                        if (i == 0) {
                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                        } else if (i == 1) {
                                            try {
                                                if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                } else {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                    }
                                } else {
                                    if (bookingData.data.booking.journeys.size() > 1) {
                                        if (i == 0) {
                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                        } else if (i == 1) {
                                            try {
                                                if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                } else {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                    }
                                }
                            }
                            // Only the first matching journey is shown.
                            showingTheBundleFares(selectedJourneyKey);
                            break;
                        }
                    }
                }
            }
        }
        // For non-manage flows the footer follows the number of journeys with bundle availability:
        // one shows proceed, two show the return-flight control so the second journey can be
        // reached, and any other count leaves the earlier visibility. Because this runs after the
        // manage/check-in toggle, a check-in flow with two available journeys ends up showing the
        // return-flight control.
        if (!fromManage && (SingeltonClass.Instance().totalBundleFareAvailabileJourneysList != null)) {
            if (SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.size() == 1) {
                returnFlightlayout.setVisibility(View.GONE);
                proceedlauout.setVisibility(View.VISIBLE);
            }
            if (SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.size() == 2) {
                returnFlightlayout.setVisibility(View.VISIBLE);
                proceedlauout.setVisibility(View.GONE);
            }
        }
        // Proceed behaves exactly like done: it sells the selected bundle and lets the listener
        // finish, or finishes at once when no bundle code is set.
        proceedlauout.setOnClickListener(v -> {
            try {
                isReturnFlightLayoutClicked = false;
                if (Utils.selectedBundleCode != null && !Utils.selectedBundleCode.isEmpty()) {
                    SellBundleFares(Utils.selectedBundleCode);
                } else {
                    Intent i = getIntent();
                    i.putExtra("key", getIntent().getIntExtra("pos", -1));
                    setResult(RESULT_OK, i);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Sells the bundle chosen for the current journey and then moves to the next journey
        // without waiting for the reply. The order matters: SellBundleFares builds its request
        // from selectedJourneyKey before callReturnFlight replaces that key, so the sale targets
        // the journey that was on screen. With no bundle code nothing is sold and the screen just
        // moves on.
        returnFlightlayout.setOnClickListener(v -> {
            try {
                // Set before the sale so its success callback does not finish the screen.
                isReturnFlightLayoutClicked = true;
                if (Utils.selectedBundleCode != null && !Utils.selectedBundleCode.isEmpty()) {
                    SellBundleFares(Utils.selectedBundleCode);
                }
                // Only the move to the next journey depends on connectivity; the sale above is
                // sent regardless. Without a connection a toast appears and the current journey
                // stays on screen.
                if (NetworkUtils.checkInternetConnection(BundleFaresPackageActivity.this)) {
                    callReturnFlight();
                } else {
                    Toast.makeText(BundleFaresPackageActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Rebuilds the bundle list for one journey key: refreshes the header values for that journey,
     * collects every availability entry priced for that key from all stored responses, and
     * installs a fresh adapter. A null, empty or unmatched key gives the adapter an empty list.
     */
    private void showingTheBundleFares(String journeyKeysValue) {
        try {
            // A fresh list, so entries from the previously shown journey are dropped.
            bookingBundleAvailability = new ArrayList<>();
            if (SingeltonClass.Instance().totalTripBundleAvailabilityResponseData != null) {
                // Relabels the header for the given key; when called from callReturnFlight, this
                // is the only place the station codes change to the new journey.
                if (bookingData.data.booking.journeys != null && (journeyKeysValue != null && !journeyKeysValue.isEmpty())) {
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        // The inner loop does not use j: it repeats the same assignments once per
                        // available key, so the outcome equals one pass, and nothing is relabelled
                        // when that list is empty.
                        for (int j = 0; j < SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.size(); j++) {
                            if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()) {
                                if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeyKeysValue)) {
                                    from_station_code1.setText(bookingData.data.booking.journeys.get(i).designator.origin);
                                    to_station_code1.setText(bookingData.data.booking.journeys.get(i).designator.destination);
                                    origin = bookingData.data.booking.journeys.get(i).designator.origin;
                                    destination = bookingData.data.booking.journeys.get(i).designator.destination;
                                    // Same position-based flightType rule as in onCreate; the
                                    // second journey of a round trip, reached through
                                    // callReturnFlight, has i = 1 and gets the returning label.
                                    if (Utils.languagelocale != null) {
                                        if (Utils.languagelocale.equals("ar")) {
                                            if (bookingData.data.booking.journeys.size() > 1) {
                                                if (i == 0) {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                } else if (i == 1) {
                                                    try {
                                                        if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                        } else {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                            }
                                        } else {
                                            if (bookingData.data.booking.journeys.size() > 1) {
                                                if (i == 0) {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                } else if (i == 1) {
                                                    try {
                                                        if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                        } else {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                            }
                                        }
                                    } else if (Utils.devicelocale != null) {
                                        if (Utils.devicelocale.equals("ar")) {
                                            if (bookingData.data.booking.journeys.size() > 1) {
                                                if (i == 0) {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                } else if (i == 1) {
                                                    try {
                                                        if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                        } else {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                            }
                                        } else {
                                            if (bookingData.data.booking.journeys.size() > 1) {
                                                if (i == 0) {
                                                    flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                } else if (i == 1) {
                                                    try {
                                                        if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_returning_flight_button);
                                                        } else {
                                                            flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                flightType = getString(R.string.Adding_bundle_ssrs_departure_flight_button);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A stored availability response is skipped unless it has a response body, reports
                // success and carries bookingBundleAvailability data.
                for (BundleAvailabilityResponseModel model : SingeltonClass.Instance().totalTripBundleAvailabilityResponseData) {
                    if ((model.response != null) && (model.success)) {
                        if (model.response.data != null) {
                            if (model.response.data.bookingBundleAvailability != null) {
                                for (int i = 0; i < model.response.data.bookingBundleAvailability.size(); i++) {
                                    if (model.response.data.bookingBundleAvailability.get(i).pricesByJourney != null) {
                                        // An entry is kept when any of its per-journey price rows
                                        // belongs to the shown journey, compared ignoring case; an
                                        // entry with two price rows for the same key is added
                                        // twice.
                                        for (int k = 0; k < model.response.data.bookingBundleAvailability.get(i).pricesByJourney.size(); k++) {
                                            if (model.response.data.bookingBundleAvailability.get(i).pricesByJourney.get(k).value.journeyKey != null) {
                                                if (journeyKeysValue != null && (!journeyKeysValue.isEmpty()) && journeyKeysValue.equalsIgnoreCase(model.response.data.bookingBundleAvailability.get(i).pricesByJourney.get(k).value.journeyKey)) {
                                                    // Clears the selection flag on the stored entry
                                                    // object itself, so a bundle chosen on an earlier
                                                    // visit appears unselected when the journey is shown
                                                    // again.
                                                    model.response.data.bookingBundleAvailability.get(i).isBundleFareSelected = false;
                                                    bookingBundleAvailability.add(model.response.data.bookingBundleAvailability.get(i));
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
            // The adapter takes the settings in Utils.bundleFareDetailsSettingsData, the parsed
            // booking and the header values computed above, so origin, destination and flightType
            // must be set before this line.
            bundleFaresPackageAdapter = new BundleFaresPackageAdapter(this, journeyKeysValue, bookingBundleAvailability, Utils.bundleFareDetailsSettingsData, bookingData, origin, destination, flightType);
            bundle_fares_adapter_recylerview.setLayoutManager(new LinearLayoutManager(this));
            bundle_fares_adapter_recylerview.setAdapter(bundleFaresPackageAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the screen to the second entry of the availability key list and swaps the
     * return-flight control for proceed, so the next tap sells and finishes.
     */
    private void callReturnFlight() {
        try {
            if (SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.size() > 1) {
                // Always index 1, whatever journey was on screen. Example: available keys [A, B,
                // C] select B.
                selectedJourneyKey = SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.get(1);
                returnFlightlayout.setVisibility(View.GONE);
                proceedlauout.setVisibility(View.VISIBLE);
                showingTheBundleFares(selectedJourneyKey);
            } else {
                returnFlightlayout.setVisibility(View.GONE);
                proceedlauout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one sell entry per booking journey whose key equals selectedJourneyKey and posts the
     * array to CONSTATNTS.SellBundleFares, with the reply going to listener under the
     * "SellBundleFares" tag. Each entry has the shape {journeyKey, bundleFaresSellRequest:
     * {bundleCode, passengerKeys}}.
     */
    private void SellBundleFares(String bundleCodeValue) {
        try {
            // The loader is shown first and is closed only by the listener callbacks.
            displayDialog(this);
            String url = CONSTATNTS.SellBundleFares;
            JSONArray bundleSellRequests = new JSONArray();
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                // With a null or empty selectedJourneyKey no entry is added, and the empty array
                // is still posted.
                if ((selectedJourneyKey != null && !selectedJourneyKey.isEmpty())) {
                    if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()) {
                        if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                            JSONObject jsonObjectList = new JSONObject();
                            jsonObjectList.put("journeyKey", selectedJourneyKey);
                            JSONObject jsonObjectBundleSSRdetails = new JSONObject();
                            jsonObjectBundleSSRdetails.put("bundleCode", bundleCodeValue);
                            JSONArray passengersArrray = new JSONArray();
                            // Passenger keys come from the booking's passenger list; the journey
                            // segments are read only to find checked-in passengers.
                            List<Booking.Passenger> listOfPassengers = bookingData.data.booking.passengers;
                            boolean isPaxFound;
                            List<String> paxKeys = new ArrayList<>();
                            // In manage flow, passengers already checked in on this journey are left out of the sell request
                            if (fromManage) {
                                // A passenger counts as checked in when any segment of this
                                // journey lists it with liftStatus "CheckedIn", ignoring case.
                                for (Journeys.segments keysmap : bookingData.data.booking.journeys.get(i).segments) {
                                    for (Journeys.PassengerSegment hashMap : keysmap.passengerSegment) {
                                        if (hashMap.value.liftStatus != null && !hashMap.value.liftStatus.isEmpty()) {
                                            if (hashMap.value.liftStatus.equalsIgnoreCase("CheckedIn")) {
                                                paxKeys.add(hashMap.key);
                                            }
                                        }
                                    }
                                }
                            }
                            for (int j = 0; j < listOfPassengers.size(); j++) {
                                // Passengers whose passengerTypeCode is "OTS" are never sent.
                                // Example: passengers P1, P2 and P3 with P3 of type "OTS" and P1
                                // checked in: the manage flow sends [P2], other flows send [P1,
                                // P2].
                                if ((!listOfPassengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS"))) {
                                    if (fromManage) {
                                        isPaxFound = false;
                                        // A linear, case-insensitive scan of the checked-in keys;
                                        // an empty paxKeys list leaves isPaxFound false, so the
                                        // passenger is kept.
                                        if (paxKeys.size() > 0) {
                                            for (String paxKey : paxKeys) {
                                                if (listOfPassengers.get(j).key.equalsIgnoreCase(paxKey)) {
                                                    isPaxFound = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (!isPaxFound) {
                                            passengersArrray.put(listOfPassengers.get(j).key);
                                        }
                                    } else {
                                        passengersArrray.put(listOfPassengers.get(j).key);
                                    }
                                }
                            }
                            // A journey whose passengers were all filtered out adds no entry at
                            // all, rather than an entry with an empty key list.
                            if (passengersArrray.length() > 0) {
                                jsonObjectBundleSSRdetails.put("passengerKeys", passengersArrray);
                                jsonObjectList.put("bundleFaresSellRequest", jsonObjectBundleSSRdetails);
                                bundleSellRequests.put(jsonObjectList);
                            }
                        }
                    }
                }
            }
            // The call is made even when bundleSellRequests is empty; the screen name and the
            // "SellBundleFares" tag identify this request to the shared client and the listener.
            APIRequestResponse.Instance().getAPIJSONArrayResp(url, bundleSellRequests, "POST", BundleFaresPackageActivity.this, listener, "BundleFaresPackageActivity", "SellBundleFares");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown for sale failures; only the title depends on the error text, using SessionTitleKey
     * when it equals the request_timeout string (ignoring case) and wrAreSorry_text otherwise. The
     * body is always sell_bundle_api_error_text, so the error text itself is never displayed.
     */
    @Override
    public void showErrorDialog(Context context, String errorMesaage) {
        try {
            final Dialog d;
            // Built anew on every call, unlike the loader, and closed by its ok button.
            d = new Dialog(context, R.style.AppThemeDialog);
            d.setContentView(R.layout.session_layout);
            d.show();

            TextView doneBtn = d.findViewById(R.id.ok);
            TextView session = d.findViewById(R.id.session);
            TextView expired = d.findViewById(R.id.expired);

            if (errorMesaage.equalsIgnoreCase(context.getString(R.string.request_timeout))) {
                session.setText(context.getString(R.string.SessionTitleKey));
            } else {
                session.setText(R.string.wrAreSorry_text);
            }
            expired.setText(R.string.sell_bundle_api_error_text);
            doneBtn.setOnClickListener(v -> d.dismiss());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps one loader: the dialog is built, made non-cancelable and its spinner animation started
     * only on the first call, and later calls just show it again when hidden. The context from
     * that first call owns the dialog.
     */
    @Override
    public void displayDialog(Context context) {
        try {
            if (dialog == null) {
                dialog = new Dialog(context, R.style.AppThemeDialog);
                dialog.setContentView(R.layout.loader_dialog);
                // Non-cancelable, so the back key cannot close the loader while a sale is pending;
                // only dismissDialog closes it.
                dialog.setCancelable(false);
                ImageView image = (ImageView) dialog.findViewById(R.id.loadingView);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
                image.startAnimation(animation);
            }
            // Prevents a second show call when requests overlap.
            if (!dialog.isShowing())
                dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no loader has been built yet or it is already hidden, so both listener
     * callbacks can call it unconditionally.
     */
    @Override
    public void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

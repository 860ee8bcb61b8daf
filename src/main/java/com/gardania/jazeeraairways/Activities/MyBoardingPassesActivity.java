/*
 * Shows boarding passes for upcoming flights of the logged-in user. onCreate binds the views and
 * reads the stored credentials; when the user is logged in, it calls callFutureTrips, whose JSON
 * array reply reaches the listener under the method name getFutureTrips. The listener walks each
 * booking's journeys and segments. It keeps a segment only when a passenger on it is checked in
 * and getHoursDiffreence accepts its departure time. The kept segments go to
 * MyBoardingPassesAdapter as FutureTripDetailsModel items, or an empty layout with a check-in link
 * is shown instead. The journeys, segments and passengers fields are loop scratch, reassigned on
 * every pass.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.MyBoardingPassesAdapter;
import com.gardania.jazeeraairways.Models.FutureTripDetailsModel;
import com.gardania.jazeeraairways.Models.MyBoardingPassFutureTripsResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyBoardingPassesActivity extends BaseActivity {

    private String userName, domainCode;
    private ImageView back_button;
    private RecyclerView segments_recyclerview;
    private List<MyBoardingPassFutureTripsResponse.Passenger> passengers;
    /**
     * Passengers of the segment being examined who are checked in; rebuilt for each segment and
     * copied into that segment's model.
     */
    private List<MyBoardingPassFutureTripsResponse.Passenger> filterPassengers;
    private List<MyBoardingPassFutureTripsResponse.Journey> journeys;
    private List<MyBoardingPassFutureTripsResponse.Segment> segments;
    private MyBoardingPassesAdapter segments_adapter;
    /**
     * isTimeReached and isChecked are per-segment flags, reset before each segment is examined.
     */
    private boolean loginstatus, isTimeReached, isChecked;
    private LinearLayout no_boardingPass_layout;
    private APIClientListener listener;
    TextView goto_checkIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_boarding_passes);
        back_button = (ImageView) findViewById(R.id.back_click);
        segments_recyclerview = (RecyclerView) findViewById(R.id.journey_segments_layout);
        no_boardingPass_layout = (LinearLayout) findViewById(R.id.no_boardingPass_layout);
        goto_checkIn = (TextView) findViewById(R.id.goto_checkIn);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(MyBoardingPassesActivity.this);
        segments_recyclerview.setLayoutManager(layoutManager);

        // The in-app language setting wins over the device locale, and "ar" gets the right
        // chevron; when both are null no image is set here, so the layout's own drawable stays.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                back_button.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
            } else {
                back_button.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
            }
        } else {
            if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    back_button.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
                } else {
                    back_button.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
                }
            }
        }

        back_button.setOnClickListener(view -> finish());
        // The username is stored under an encrypted key with an encrypted value, so the key is
        // encrypted for the lookup and the result is decrypted; the fallback is encrypted too, so
        // decrypt gets the same kind of input either way.
        SharedPreferences pref = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
        String encryptedusername = pref.getString(encrypt("username"), encrypt("default"));
        loginstatus = pref.getBoolean("isloggedin", false);
        userName = decrypt(encryptedusername);
        // Fixed domain code sent with every future-trips request.
        domainCode = "www";

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String methodName) {
                // Replies to other method names are ignored; only the reply started by
                // callFutureTrips is handled.
                if (methodName.equalsIgnoreCase("getFutureTrips")) {

                    try {
                        Gson gson = new Gson();
                        // The reply is a JSON array of bookings; a null result, such as from an
                        // empty body, leaves response1 empty and leads to the empty layout.
                        MyBoardingPassFutureTripsResponse[] getFutureTrips = gson.fromJson(response, MyBoardingPassFutureTripsResponse[].class);
                        journeys = new ArrayList<>();
                        segments = new ArrayList<>();
                        passengers = new ArrayList<>();
                        List<FutureTripDetailsModel> response1 = new ArrayList<>();
                        if (getFutureTrips != null) {
                            for (int i = 0; i < getFutureTrips.length; i++) {
                                // The nested chain down to bookingsv2 is read without checks; a
                                // missing level throws, and the catch below only prints it.
                                journeys = getFutureTrips[i].futureTripResponse.data.bookingsv2.journeys;
                                passengers = getFutureTrips[i].futureTripResponse.data.bookingsv2.passengers;
                                if (journeys != null && !journeys.isEmpty()) {
                                    for (int j = 0; j < journeys.size(); j++) {
                                        segments = journeys.get(j).segments;

                                        for (int s = 0; s < segments.size(); s++) {
                                            FutureTripDetailsModel detailsModel = new FutureTripDetailsModel();
                                            filterPassengers = new ArrayList<>();
                                            isChecked = false;
                                            // The departure window is tested once per segment, so
                                            // a segment outside it yields no pass even for
                                            // checked-in passengers.
                                            isTimeReached = getHoursDiffreence(segments.get(s).designator.departure);
                                            for (int p = 0; p < segments.get(s).passengerSegment.size(); p++) {
                                                // A passenger segment qualifies only if its lift
                                                // status equals CheckedIn, ignoring case, and the
                                                // departure is in the window; e.g. with two
                                                // passenger segments, one CheckedIn and one not,
                                                // only the first passenger is collected.
                                                if (segments.get(s).passengerSegment.get(p).value.liftStatus != null && !segments.get(s).passengerSegment.get(p).value.liftStatus.isEmpty() && segments.get(s).passengerSegment.get(p).value.liftStatus.equalsIgnoreCase("CheckedIn") && isTimeReached) {
                                                    for (int pe = 0; pe < passengers.size(); pe++) {
                                                        // Passenger segments carry the passenger key, so the
                                                        // booking's passenger list is searched for that key;
                                                        // each match is added and marks the segment for
                                                        // display.
                                                        if (segments.get(s).passengerSegment.get(p).key.equalsIgnoreCase(passengers.get(pe).value.passengerKey)) {
                                                            filterPassengers.add(passengers.get(pe));
                                                            isChecked = true;
                                                        }
                                                    }
                                                }
                                            }
                                            // The model takes the segment's own airports, flight
                                            // and departure, plus the whole journey's endpoints;
                                            // e.g. carrier J9 with identifier 123 gives flight
                                            // number "J9 123".
                                            if (isChecked) {
                                                detailsModel.setPnrNumber(getFutureTrips[i].futureTripResponse.data.bookingsv2.recordLocator);
                                                detailsModel.setOrigin(segments.get(s).designator.origin);
                                                detailsModel.setDestination(segments.get(s).designator.destination);
                                                detailsModel.setFlightNumber(segments.get(s).identifier.carrierCode + " " + segments.get(s).identifier.identifier);
                                                detailsModel.setDate(segments.get(s).designator.departure);
                                                detailsModel.setJourneyOrigin(journeys.get(j).designator.origin);
                                                detailsModel.setJourneyDestination(journeys.get(j).designator.destination);
                                                detailsModel.passengersList.addAll(filterPassengers);
                                            }
                                            if (isChecked) {
                                                response1.add(detailsModel);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // At least one qualifying segment shows the list and installs a new
                        // adapter over the collected models.
                        if (!response1.isEmpty()) {
                            segments_recyclerview.setVisibility(View.VISIBLE);
                            no_boardingPass_layout.setVisibility(View.GONE);
                            segments_adapter = new MyBoardingPassesAdapter(MyBoardingPassesActivity.this, response1);
                            segments_recyclerview.setAdapter(segments_adapter);
                        } else {
                            // With nothing to show, the list is hidden and the empty-state
                            // layout's link leads to check-in.
                            dismissDialog();
                            segments_recyclerview.setVisibility(View.GONE);
                            no_boardingPass_layout.setVisibility(View.VISIBLE);
                            goto_checkIn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the no-trips screen, flagged as coming from check-in,
                                    // with request code 1.
                                    Intent intent = new Intent(MyBoardingPassesActivity.this, NoTripsActivity.class);
                                    intent.putExtra("previousScreen", "CheckIn");
                                    startActivityForResult(intent, 1);
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or walking the data is only printed, so the
                        // screen keeps whatever state it had.
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onError(String error, String methodName) {
                // The dialog is dismissed for every error; of the getFutureTrips errors, only a
                // request timeout is shown to the user.
                dismissDialog();
                if (methodName.equalsIgnoreCase("getFutureTrips")) {
                    if (error.equalsIgnoreCase(getString(R.string.request_timeout))) {
                        showErrorDialog(MyBoardingPassesActivity.this, error);
                    } else if (error.equalsIgnoreCase("ParseError")) {
                    } else if (error.equalsIgnoreCase(getString(R.string.network_error))) {

                    }
                }
            }
        };

        // Without a stored username or the login flag, no request is sent and the list and empty
        // layout keep their layout defaults.
        if (userName != null && !userName.isEmpty() && loginstatus) {
            callFutureTrips(userName, domainCode);
        }
    }

    private void callFutureTrips(String userName, String domainCode) {
        try {
            displayDialog(MyBoardingPassesActivity.this);
            // Agent and domain codes are appended as query parameters; the reply is routed to
            // listener with the method name getFutureTrips, which onSuccessResponse matches.
            String url = CONSTATNTS.getFutureTrips + "?AgentCode=" + userName + "&DomainCode=" + domainCode;
            APIRequestResponse.Instance().getAPIJSONArrayResp(url, null, "GET",
                            MyBoardingPassesActivity.this,
                            listener, "MyBoardingPasses",
                            "getFutureTrips");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // True when the departure lies more than 0 and at most 96 hours ahead of now (UTC)
    private boolean getHoursDiffreence(String endDate) {
        // The pattern carries no zone, so the departure is read in the device's default time zone,
        // while the current time is first passed through Utils.dateToUTC.
        final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date currentDate = new Date();
        int hours = 0;
        try {
            currentDate = Utils.dateToUTC(currentDate);
            Date fromDate = fmt.parse(endDate);
            long from = fromDate.getTime();
            long to = currentDate.getTime();
            long diff = from - to;
            // seconds is the 0-59 remainder, hour the 0-23 remainder and days the whole days; e.g.
            // 2 days 5 h 30 min ahead gives days 2 and hour 5, so hours is 48 + 5 = 53 and the
            // result is true.
            long seconds = diff / 1000 % 60;
            long hour = diff / (60 * 60 * 1000) % 24;
            long days = diff / (24 * 60 * 60 * 1000);
            // A departure less than a day ahead keeps hours at 0 here and relies on hour alone.
            // For example, 0h40m gives 0, which still returns true because diff is positive.
            if (days > 0) {
                // seconds is below 60, so its hour conversion subtracts 0 and this reduces to days
                // * 24.
                hours = (int) ((days * 24) - (TimeUnit.SECONDS.toHours(seconds)));
            }
            hours += (int) hour;
            // A past departure gives a negative diff and returns false; 4 days 1 hour ahead gives
            // 97 hours and also returns false, as does a departure string that fails to parse.
            if (diff > 0 && hours <= 96) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

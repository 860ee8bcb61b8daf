/*
 * Shows the check-in confirmation screen, where both declaration checkboxes must be ticked before
 * the confirm button opens the multiple-passenger check-in screen with the trip extras passed
 * along. On creation it parses the stored booking-retrieve JSON. When the token role code is
 * "WWWC", it compares the booked adults and children with the savers club member's beneficiaries
 * and plan counts, and shows a blocking dialog when they don't fit. Logging out from that dialog
 * clears the stored login, then runs a token POST, a token GET and, if the role is again "WWWC", a
 * member-details GET, all through one listener. The chain ends by restarting SliderMenuActivity as
 * a fresh task. Results are passed around through static fields of Utils.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.GetTokenResponse;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import com.gardania.jazeeraairways.network.ResponseParser;

import org.json.JSONObject;

public class CheckInProhibitedActivity extends BaseActivity {

    /**
     * Disabled in onCreate and re-enabled only by onRadioButtonClicked once both checkboxes are
     * ticked.
     */
    private Button confirm_button;
    /**
     * Booking-retrieve response parsed in onCreate; stays null if parsing fails, and then the
     * restriction block throws and its catch swallows the error.
     */
    private MealsModel bookretrive;
    /**
     * One callback shared by every request in this class; each handler branches on the apiName
     * string passed as the last argument of getPostAPIJSONObjectResp.
     */
    private APIClientListener listener;
    private CheckBox checkboxvisa, checkboxdang;
    private LinearLayout mainLayout;
    /**
     * loginstatus is re-read after logout and decides the token URL in GenerateToken; isLoggedOut
     * is set only when a logout starts with a network connection, and makes the token and
     * member-details handlers restart the menu instead of just clearing Utils.isTokenExpired.
     */
    private boolean loginstatus, isLoggedOut;
    /**
     * Booked adults and children that match a savers club beneficiary, recomputed by
     * checkBookingRetrivePassengrsCount before each comparison.
     */
    private int retreiveAdultPassengers = 0, retreiveChildPassengers = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_in_prohibited);

        confirm_button = findViewById(R.id.confirm_button);
        mainLayout = findViewById(R.id.mainLayout);
        ImageView backButton = findViewById(R.id.back_click);
        checkboxvisa = findViewById(R.id.checkboxvisa);
        checkboxdang = findViewById(R.id.checkboxdang);

        // Fonts must be loaded before AppController.regularFont is read for the checkboxes.
        AppController.getInstance().loadFonts();
        checkboxvisa.setTypeface(AppController.regularFont);
        checkboxdang.setTypeface(AppController.regularFont);


        ImageView closeButton = findViewById(R.id.close_img);

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiName) {

                // Dismisses the progress dialog that logout shows, before any branch runs.
                dismissDialog();

                // Replies to the analytics events need no handling.
                if (apiName.equalsIgnoreCase("postsiteCore") || apiName.equalsIgnoreCase("siteCoreClearCart")) {

                } else if (apiName.equalsIgnoreCase("Token")) {
                    dismissDialog();
                    // Stores the parsed token under "token" in TokenPref before asking for the
                    // token details, so the GET that follows carries the new token.
                    String token = ResponseParser.Instance().paresToken(response, CheckInProhibitedActivity.this);
                    SharedPreferences tokenPref = getSharedPreferences("TokenPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor tokenPrefeditor = tokenPref.edit();
                    tokenPrefeditor.putString("token", token);
                    tokenPrefeditor.apply();
                    callGetTokenApiCall();

                } else if (apiName.equalsIgnoreCase("getToken")) {
                    // Copies the token's role code into Utils.tokenRoleCode, or an empty string
                    // when the role code is missing or empty.
                    Gson gson = new Gson();
                    try {
                        GetTokenResponse getTokenResponse = gson.fromJson(response, GetTokenResponse.class);
                        String defaultCultureCode = getTokenResponse.data.defaultCultureCode;
                        if (getTokenResponse != null) {
                            Utils.getTokenResponse = getTokenResponse;
                            if (getTokenResponse.data.roles.base.roleCode != null &&
                                    !getTokenResponse.data.roles.base.roleCode.isEmpty()) {
                                Utils.tokenRoleCode = getTokenResponse.data.roles.base.roleCode;
                            } else {
                                Utils.tokenRoleCode = "";
                            }
                        }
                        // For the "WWWC" role the code is cleared here, and the member-details
                        // reply sets it again from actingRole. Any other role ends the chain right
                        // away.
                        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                            Utils.tokenRoleCode = "";
                            callGetSaversClubMemberDetailsApiCall();
                        } else {
                            // After a logout the menu screen restarts as a new task and clears the
                            // back stack; otherwise the token is only marked as no longer expired.
                            if (isLoggedOut) {
                                dismissDialog();
                                Intent intent = new Intent(CheckInProhibitedActivity.this, SliderMenuActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                Utils.isTokenExpired = false;
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (apiName.equalsIgnoreCase("getSaversClubMemberDetails")) {
                    try {
                        Gson gson = new Gson();
                        // Stores the member details in a static field of Utils;
                        // checkBookingRetrivePassengrsCount and saversClubDialogPopup read the
                        // beneficiaries and plan from it.
                        Utils.getSaverClubMemberDetailsResponse = new GetSaverClubMemberDetailsResponse();
                        Utils.getSaverClubMemberDetailsResponse = gson.fromJson(response, GetSaverClubMemberDetailsResponse.class);
                        if (Utils.getSaverClubMemberDetailsResponse != null) {
                            // actingRole becomes both the token role code and the savers club role
                            // code, or both are cleared when it is missing.
                            if (Utils.getSaverClubMemberDetailsResponse.actingRole != null &&
                                    !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) {
                                Utils.tokenRoleCode = Utils.getSaverClubMemberDetailsResponse.actingRole;
                                Utils.saversClubMemberRoleCode = Utils.getSaverClubMemberDetailsResponse.actingRole;
                            } else {
                                Utils.tokenRoleCode = "";
                                Utils.saversClubMemberRoleCode = "";
                            }
                            if (isLoggedOut) {
                                dismissDialog();
                                Intent intent = new Intent(CheckInProhibitedActivity.this, SliderMenuActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                Utils.isTokenExpired = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String message, String apiName) {
                dismissDialog();

                // Errors from analytics events, the network-error text and the generic error text
                // are silent. A failed member-details call still finishes the logout navigation.
                // Any other error shows the error dialog and popup and sends a clear-cart event.
                if (apiName.equalsIgnoreCase("postsiteCore") || apiName.equalsIgnoreCase("siteCoreClearCart")) {

                } else if (message.equalsIgnoreCase(getString(R.string.network_error))) {

                } else if (apiName.equalsIgnoreCase("getSaversClubMemberDetails")) {
                    if (isLoggedOut) {
                        dismissDialog();
                        Intent intent = new Intent(CheckInProhibitedActivity.this, SliderMenuActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        Utils.isTokenExpired = false;
                    }
                } else if (message.equalsIgnoreCase(getString(R.string.error_msg))) {

                } else {
                    CheckInProhibitedActivity.this.showErrorDialog(CheckInProhibitedActivity.this, message);
                    customPopup("Check-In Confirm", "Check-in", message);
                    siteCoreClearCart("Check-In Confirm");

                }
            }
        };


        // Back and close both finish the screen and log a CTA event with their label.
        backButton.setOnClickListener(view -> {
            CheckInProhibitedActivity.this.finish();
            ctaClick("Back", "Check-In Confirm", "Check-in");

        });

        closeButton.setOnClickListener(view -> {
            CheckInProhibitedActivity.this.finish();
            ctaClick("Close", "Check-In Confirm", "Check-in");

        });

        confirm_button.setEnabled(false);

        Gson gson = new Gson();

        try {
            // The booking-retrieve JSON comes from the singleton; a parse failure is printed and
            // leaves bookretrive null.
            String bookingRetrive = SingeltonClass.Instance().getBookingretriveResponse();
            bookretrive = gson.fromJson(bookingRetrive, MealsModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //ADDING SAVERS CLUB NON-EXCISTING PASSENGERS RESTRICTION
        try {
            // Any exception in this block, such as a null field or missing member details, is
            // printed and skips the restriction, so the screen stays usable.
            int adultsCount, childCount, infantCount, saversclub_guestprofiles;
            String roundtriporoneway = "";
            // Requires at least one journey and one passenger before counting.
            if (bookretrive.data.bookingRetrievev2.journeys != null && bookretrive.data.bookingRetrievev2.journeys.size() > 0 && bookretrive.data.bookingRetrievev2.passengers.size() > 0) {
                adultsCount = getPasssengersCount("ADT");
                childCount = getPasssengersCount("CHD");
                infantCount = getPasssengersCount("INF");
                // "OTS" passengers are savers club guest profiles; even one of them triggers the
                // restriction dialog.
                saversclub_guestprofiles = getPasssengersCount("OTS");
                // With exactly two journeys, the trip is "RoundTrip" when the second journey
                // reverses the first (A→B then B→A) or matches the "ist"/"saw" pair in either
                // direction; otherwise it is "MultiTrip" (A→B then B→C). Any other journey count
                // gives "OneWay". Both loop passes check indices 0 and 1, so they reach the same
                // result.
                if (bookretrive.data.bookingRetrievev2.journeys.size() == 2) {
                    for (int j = 0; j < bookretrive.data.bookingRetrievev2.journeys.size(); j++) {
                        if (bookretrive.data.bookingRetrievev2.journeys.get(0).designator.origin.equalsIgnoreCase(bookretrive.data.bookingRetrievev2.journeys.get(1).designator.destination) &&
                                bookretrive.data.bookingRetrievev2.journeys.get(0).designator.destination.equalsIgnoreCase(bookretrive.data.bookingRetrievev2.journeys.get(1).designator.origin) ||
                                bookretrive.data.bookingRetrievev2.journeys.get(0).designator.origin.equalsIgnoreCase("ist") && bookretrive.data.bookingRetrievev2.journeys.get(1).designator.destination.equalsIgnoreCase("saw") ||
                                bookretrive.data.bookingRetrievev2.journeys.get(0).designator.origin.equalsIgnoreCase("saw") && bookretrive.data.bookingRetrievev2.journeys.get(1).designator.destination.equalsIgnoreCase("ist")) {
                            roundtriporoneway = "RoundTrip";

                        } else {
                            roundtriporoneway = "MultiTrip";
                        }
                    }

                } else {
                    roundtriporoneway = "OneWay";
                }

                String itemTripDate = "";
                // Takes the text before the first "T" of the departure value: from the second
                // journey for two-journey bookings, otherwise from the first.
                if (bookretrive.data.bookingRetrievev2.journeys.size() == 2) {
                    itemTripDate = bookretrive.data.bookingRetrievev2.journeys.get(1).designator.departure.split("T")[0];
                } else {
                    itemTripDate = bookretrive.data.bookingRetrievev2.journeys.get(0).designator.departure.split("T")[0];
                }

                // Login values are stored under encrypted keys, with encrypted "default" as the
                // fallback, and decrypted after reading.
                SharedPreferences sharedPrefs = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);

                String nameFromSharedPref = sharedPrefs.getString(encrypt("username"), encrypt("default"));
                String passwordFromSharedPref = sharedPrefs.getString(encrypt("password"), encrypt("default"));
                boolean isLoggedIn = sharedPrefs.getBoolean("isloggedin", false);

                String userName = decrypt(nameFromSharedPref);
                String password = decrypt(passwordFromSharedPref);


                // The passenger restriction applies only to the "WWWC" role code.
                if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {


                    // Each trip type makes the same call with the trip date.
                    if ("OneWay".equalsIgnoreCase(roundtriporoneway)) {

                        Utils.checkTheSaversClubPlanPassengersCount(itemTripDate);

                    } else if ("MultiTrip".equalsIgnoreCase(roundtriporoneway)) {

                        Utils.checkTheSaversClubPlanPassengersCount(itemTripDate);

                    } else if ("RoundTrip".equalsIgnoreCase(roundtriporoneway)) {

                        Utils.checkTheSaversClubPlanPassengersCount(itemTripDate);

                    }
                    // Refreshes the matched adult and child counts before the comparison below.
                    checkBookingRetrivePassengrsCount();
                    // The check passes only when the username contains the booking's agent code
                    // (or an empty string if Utils.bookingData is null, which any name contains),
                    // the matched adults and children reach the booked counts, and the booked
                    // counts fit the plan's limits. Example: 2 booked adults that both match
                    // beneficiaries, with an adult limit of 2, pass; 3 booked adults with a limit
                    // of 2 show the dialog.
                    if (saversclub_guestprofiles > 0) {

                        saversClubDialogPopup(this);

                    } else if ((userName.toLowerCase().contains(Utils.bookingData != null ? Utils.bookingData.data.booking.sales.source.agentCode.toLowerCase() : "") &&
                            retreiveAdultPassengers >= adultsCount) && (retreiveChildPassengers >= childCount) &&
                            adultsCount <= Utils.saversClubadultsCount && childCount <= Utils.saversClubchildCount) {


                    } else {

                        saversClubDialogPopup(this);

                    }


                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Passes the trip details, origin, destination and last name on to the next screen; the
        // last putExtra sets "previousScreen" to "CheckIn".
        confirm_button.setOnClickListener(view -> {

            TripsDetailModel tripsDetailModel = (TripsDetailModel) getIntent().getSerializableExtra("tripsdetails");
            Intent intent = new Intent(CheckInProhibitedActivity.this, CheckinMultiplePassangersActivity.class);
            intent.putExtra("Screen", "bookingretrive");
            intent.putExtra("tripsdetails", getIntent().getSerializableExtra("tripsdetails"));
            intent.putExtra("origin", getIntent().getStringExtra("origin"));
            intent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
            intent.putExtra("previousScreen", intent.getStringExtra("previousScreen"));
            intent.putExtra("lastname", getIntent().getStringExtra("lastname"));
            intent.putExtra("previousScreen", "CheckIn");
            startActivity(intent);
            ctaClick("Confirm", "Check-In Confirm", "Check-in");

        });

        // Screen-view and external view events are sent every time the activity is created.
        screenViewEvent("Check-In Confirm", "Check-in");
        siteCoreViewEvent("Check-In Confirm");

       MoEngageCheckinStarted();


    }

    /**
     * Sends a non-interactive "CheckinStarted" event built from the booking-state JSON, which is
     * separate from the booking-retrieve JSON. It carries the intent's last name, the first
     * journey's origin, a sector formatted as "origin-destination" (for example "A-B") and the
     * record locator.
     */
    private void MoEngageCheckinStarted(){
        Gson gson = new Gson();
        MealsModel checkinBooking = gson.fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(),MealsModel.class);
        try {
            com.moengage.core.Properties prop = new com.moengage.core.Properties();
            prop.addAttribute("LastName", getIntent().getStringExtra("lastname"))
                    .addAttribute("DepartureCity", checkinBooking.data.booking.journeys.get(0).designator.origin)
                    .addAttribute("FlightSector", checkinBooking.data.booking.journeys.get(0).designator.origin + "-" + checkinBooking.data.booking.journeys.get(0).designator.destination)
                    .addAttribute("PNRNumber", checkinBooking.data.booking.recordLocator)
                    .setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "CheckinStarted", prop);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void setupClevertap(String actionname, String ctalabel) {
    }

    /**
     * Runs on each checkbox tap and enables confirm only while both boxes are checked; unticking
     * either one disables it again.
     */
    public void onRadioButtonClicked(View view) {
        if (checkboxvisa.isChecked() && checkboxdang.isChecked()) {
            confirm_button.setEnabled(true);
        } else {
            confirm_button.setEnabled(false);
        }

    }

    /**
     * Counts passengers whose type code equals the argument, ignoring case; needs bookretrive to
     * be non-null.
     */
    public int getPasssengersCount(String adultype) {

        int adultpassencount = 0;

        for (int i = 0; i < bookretrive.data.bookingRetrievev2.passengers.size(); i++) {
            if (adultype.equalsIgnoreCase(bookretrive.data.bookingRetrievev2.passengers.get(i).value.passengerTypeCode)) {
                adultpassencount++;
            }
        }
        return adultpassencount;

    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must choose one of its
     * actions. The view with id logout is labelled Cancel and the view with id editplan is
     * labelled Log out; the handlers below follow these labels.
     */
    public void saversClubDialogPopup(Activity activity) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.AppThemeDialog);
            dialog.setContentView(R.layout.saversclub_plan_popup);
            dialog.setCancelable(false);
            dialog.show();
            ImageView close_img = (ImageView) dialog.findViewById(R.id.close_img);
            TextView logout_button = dialog.findViewById(R.id.logout);
            TextView edit_plan = dialog.findViewById(R.id.editplan);
            TextView saveClubRestrictionText = dialog.findViewById(R.id.saversclub_restriction_text);
            TextView saveClubRestrictionHeader = dialog.findViewById(R.id.saversclub_restriction_header_text);

            saveClubRestrictionHeader.setText(R.string.saversclub_restriction_checkin_text);
            edit_plan.setText(R.string.action_logout);
            logout_button.setText(R.string.cancel);


            if (Utils.getSaverClubMemberDetailsResponse.plan.membership != 0) {

                if (Utils.getSaverClubMemberDetailsResponse.plan.membership == 1) {
                    String planstatus = " " + getString(R.string.single_plan_text);
                } else if (Utils.getSaverClubMemberDetailsResponse.plan.membership == 2) {
                    String planstatus = " " + getString(R.string.dual_plan_text);
                } else if (Utils.getSaverClubMemberDetailsResponse.plan.membership == 3) {
                    String planstatus = " " + getString(R.string.family_A_plan_text);
                } else if (Utils.getSaverClubMemberDetailsResponse.plan.membership == 4) {
                    String planstatus = " " + getString(R.string.family_B_plan_text);
                }

            }

            saveClubRestrictionText.setText(Html.fromHtml(getString(R.string.saversclub_restrictionpopup_checkin_text)));
            // Cancel and close both restart the menu as a fresh task without logging out.
            logout_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    Intent intent = new Intent(CheckInProhibitedActivity.this, SliderMenuActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            close_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    Intent intent = new Intent(CheckInProhibitedActivity.this, SliderMenuActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            // Log out resets the stored credentials and names to encrypted "default", clears
            // isloggedin and deletes the stored profile. With a network connection it then marks
            // the logout, shows progress and starts the token chain with empty credentials.
            // Without one it only shows a toast, and the credentials are already cleared.
            edit_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();

                    MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getApplicationContext());


                    SharedPreferences sharedPref = activity.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();

                    editor.putString(encrypt("username"), encrypt("default"));
                    editor.putString(encrypt("password"), encrypt("default"));
                    editor.putString(encrypt("firstname"), encrypt("default"));
                    editor.putString(encrypt("lastname"), encrypt("default"));
                    editor.putBoolean("isloggedin", false);
                    editor.apply();

                    SharedPreferences sharedPrefs = activity.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);

                    // Now false, so GenerateToken appends "?Type=Android" to the token URL.
                    loginstatus = sharedPrefs.getBoolean("isloggedin", false);
                    databaseHelper.deleterUSerprofile();
                    boolean isNetworkAvailable = NetworkUtils.checkInternetConnection(getApplicationContext());
                    if (isNetworkAvailable) {
                        isLoggedOut = true;
                        CheckInProhibitedActivity.this.displayDialog(getApplicationContext());
                        GenerateToken("", "", "", "", "Token");

                    } else {
                        Toast.makeText(getApplicationContext(), R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Checks every booked passenger against every beneficiary. A pair matches when first name,
     * last name and nationality are equal ignoring case and the dates of birth are equal. The
     * passenger's date of birth is cut at "T"; the beneficiary's is used as is. Each matching pair
     * adds one ADT or CHD count, so a passenger matching two beneficiaries counts twice. Needs the
     * member details to be loaded.
     */
    public void checkBookingRetrivePassengrsCount() {

        retreiveAdultPassengers = 0;
        retreiveChildPassengers = 0;

        if (bookretrive.data.bookingRetrievev2.passengers != null && bookretrive.data.bookingRetrievev2.passengers.size() > 0) {
            for (int j = 0; j < bookretrive.data.bookingRetrievev2.passengers.size(); j++) {
                for (int i = 0; i < Utils.getSaverClubMemberDetailsResponse.beneficiaries.size(); i++) {
                    String bookingretrivePassDOB = "", saversClubMemberDOB = "";
                    if (bookretrive.data.bookingRetrievev2.passengers.get(j).value.info.dateOfBirth.contains("T")) {
                        bookingretrivePassDOB = bookretrive.data.bookingRetrievev2.passengers.get(j).value.info.dateOfBirth.split("T")[0];
                    } else {
                        bookingretrivePassDOB = bookretrive.data.bookingRetrievev2.passengers.get(j).value.info.dateOfBirth;

                    }
                    saversClubMemberDOB = Utils.getSaverClubMemberDetailsResponse.beneficiaries.get(i).dateOfBirth;

                    if ((bookretrive.data.bookingRetrievev2.passengers.get(j).value.name.first.toLowerCase().equalsIgnoreCase(Utils.getSaverClubMemberDetailsResponse.beneficiaries.get(i).name.firstName.toLowerCase()))
                            && (bookretrive.data.bookingRetrievev2.passengers.get(j).value.name.last.toLowerCase().equalsIgnoreCase(Utils.getSaverClubMemberDetailsResponse.beneficiaries.get(i).name.lastName.toLowerCase()))
                            && (bookretrive.data.bookingRetrievev2.passengers.get(j).value.info.nationality.toLowerCase().equalsIgnoreCase(Utils.getSaverClubMemberDetailsResponse.beneficiaries.get(i).nationality.toLowerCase()))
                            && (bookingretrivePassDOB.equalsIgnoreCase(saversClubMemberDOB))) {

                        if (bookretrive.data.bookingRetrievev2.passengers.get(j).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("ADT")) {
                            retreiveAdultPassengers++;
                        } else if (bookretrive.data.bookingRetrievev2.passengers.get(j).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("CHD")) {
                            retreiveChildPassengers++;
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds {"credentials": {...}, "applicationName": ""} from the given values. Logout passes
     * empty strings, and the reply arrives in the "Token" branch of the listener.
     */
    public void GenerateToken(String username, String password, String domain, String channelType, String tokenType) {
        JSONObject logindatajson = null;
        try {
            logindatajson = new JSONObject();
            JSONObject logincredjson = new JSONObject();
            logincredjson.put("username", username);
            logincredjson.put("alternateIdentifier", "");
            logincredjson.put("password", password);
            logincredjson.put("domain", domain);
            logincredjson.put("location", "");
            logincredjson.put("channelType", channelType);

            logindatajson.put("credentials", logincredjson);
            logindatajson.put("applicationName", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A logged-out state adds "?Type=Android" to the token URL; a logged-in state uses the
        // plain URL.
        String URL = loginstatus ? CONSTATNTS.TOKEN : CONSTATNTS.TOKEN + "?Type=Android";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, logindatajson, "Post", CheckInProhibitedActivity.this, listener, "Check-In Confirm", "Token");


    }

    /**
     * Fetches the token details; the reply is handled under "getToken".
     */
    private void callGetTokenApiCall() {

        String URL = CONSTATNTS.TOKEN;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, null, "Get", CheckInProhibitedActivity.this, listener, "Check-In Confirm", "getToken");

    }

    /**
     * The reply fills Utils.getSaverClubMemberDetailsResponse in the "getSaversClubMemberDetails"
     * branch.
     */
    private void callGetSaversClubMemberDetailsApiCall() {

        String url = CONSTATNTS.getSaversClubMemberDetails;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", CheckInProhibitedActivity.this, listener, "Check-In Confirm", "getSaversClubMemberDetails");


    }

    /**
     * The listener ignores the reply to this analytics view event.
     */
    public void siteCoreViewEvent(String name) {

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(name), "Post", CheckInProhibitedActivity.this, listener, "Check-In Confirm", "postsiteCore");

    }

    /**
     * Builds a CLEAR_CART event with channel, client key, browser id, locale, currency and page.
     * The post runs after the try, so it is sent with whatever fields were added before any
     * failure.
     */
    private void siteCoreClearCart(String previousScreen) {

        JSONObject cartJson = new JSONObject();
        try {
            cartJson.put("channel", "MOBILE_APP");
            cartJson.put("client_key", CONSTATNTS.siteCoreclient_key);
            cartJson.put("browser_id", CONSTATNTS.browserID);
            cartJson.put("language", Utils.devicelocale);
            cartJson.put("currency", Utils.currency);
            cartJson.put("pos", "J9Android");
            cartJson.put("page", previousScreen);
            cartJson.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(cartJson));


        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", cartJson, "Post", CheckInProhibitedActivity.this, listener, "Check-In Confirm", "siteCoreClearCart");

    }
}

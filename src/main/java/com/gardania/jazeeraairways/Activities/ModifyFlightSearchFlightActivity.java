/*
 * Shows a spinning loader while it runs a chain of network requests that rebook a changed flight,
 * or move an irregular-operation (IROP) journey, and then opens a results screen. onCreate reads
 * the search parameters and takes one of two paths. The IROP path asks for booking details and
 * move availability. The normal path optionally validates a promotion code, then either runs a
 * plain search or fetches the booking, cancels the old journey or journeys and asks for rebook
 * availability. A single APIClientListener receives every response and picks the next step from
 * the identifier string passed with each request. Request builders and outgoing intents share
 * instance fields such as beginDate, nfClickedDate and promoCode, while static fields in Utils and
 * SingeltonClass carry results on to later screens.
 */
package com.gardania.jazeeraairways.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.AvailablePayment;
import com.gardania.jazeeraairways.Models.BundleOffers;
import com.gardania.jazeeraairways.Models.FSAilablity;
import com.gardania.jazeeraairways.Models.FSDataBO;
import com.gardania.jazeeraairways.Models.FlightSearchResultsBO;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.GetTokenResponse;
import com.gardania.jazeeraairways.Models.IropFlightdetails.IropFlightDetails;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.ModifySearchBO1;
import com.gardania.jazeeraairways.Models.PromoCodeValidationResponseModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import com.gardania.jazeeraairways.network.ResponseParser;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity has no interactive content besides a cancel row, which onCreate hides. Its work is
 * driven by the response handler built in onCreate and by the helpers that build request bodies
 * and hand off to the next screen.
 */
@SuppressWarnings({"ALL", "unused", "ConstantConditions"})
public class ModifyFlightSearchFlightActivity extends BaseActivity {
    // Compared case-insensitively against "OneWay", "RoundTrip" and "MultiTrip". Any other value
    // makes the request builders leave out the criteria entirely.
    private String tripType;
    private String fromStation;
    private String toStation;
    // Arrives in one of two textual forms. The builders test it with Utils.checkDateFormat to pick
    // the "dd MMM yyyy" or "yyyy-MM-dd" parse pattern, and it is rewritten to yyyy-MM-dd before
    // being forwarded.
    private String beginDate;
    // Return or second-leg date. The builders parse it as yyyy-MM-dd, and it stands in for
    // beginDate when beginDate is empty.
    private String endDate;
    // Second-leg stations, read only by the MultiTrip branches. promotionCodeStatusCheck turns
    // null into an empty string, and TextUtils.isEmpty still treats that as absent when
    // forwarding.
    private String fromStation2;
    private String toStation2;
    private String flightSelectionType;
    private int adultCount;
    private int childCount;
    private int infantcount;
    // Not read from the Intent. onCreate sets it equal to adultCount when the booking carries a UM
    // service request, and a value above zero sets the hasUmnr flag in every request body.
    private int unaccompaniedminorcount;
    private ImageView imgvw1;
    // The request builders set these as a side effect: the chosen date plus the start and end of
    // the three-day search window. They are forwarded as "clickdeDate", "previousDate" and
    // "nextDate".
    private String nfClickedDate;
    private String nfPreviousDate;
    private String nfnextDate;
    // Decides in getFlightSearchResults whether to run the cancel-and-rebook chain or a plain
    // flight search.
    private String previousScrenn;
    private boolean fromManageBook;
    private String highPriceOrigin;
    private String highPriceDestination;
    // Number of journeys in the booking being modified. When it is 2, the statedetail handler
    // picks the journey key to cancel first from which keys are set.
    private int jrnysSize;
    // Set from the promotion validation response. modifyFlightSearchResultsobj sends promoCode
    // only while this is true.
    private boolean isPromotionCodeValid;
    private APIClientListener listener;
    private String promoCode;
    private int duoSeatCount;
    boolean isIrop;
    // Set before the first search or cancel request. It gates the second journey cancellation
    // together with Utils.count.
    private boolean isFirstApiCalled;
    private static final String TAG = "ModifyFlightSearchFligh";
    // Makes sure the cancellation of the second journey key is sent at most once. The response to
    // that second cancel then falls through to the availability request.
    private boolean isSecondApiCancellled;
    // When set, a finished search opens the back dialog instead of the next screen.
    private boolean isCancelClicked;
    // Becomes "CancelFlight" once any cancel request is sent and is never cleared. From then on,
    // showErrorPopUp sends the user to the home screen.
    private String apiName;
    private String tripTypeCode = "";
    private boolean isModifyPromoCodeValid;
    // The Intent that holds the search extras. It is either the launching Intent or, when launched
    // from the flight summary, an Intent stored in the singleton.
    Intent getintdata;
    // Stored login flag, read back after logout. GenerateToken uses it to choose the token URL.
    private boolean loginstatus;
    // Set by the logout button so the Token response navigates to the home screen.
    private boolean isLoggedOut;
    // True when any journey in the SSR price summary has a UM service request, or in the IROP path
    // when unaccompaniedminorcount is above zero. It removes the separate adult entry from the
    // plain search body.
    boolean hasUMNRinBooking = false;


    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_flight_animation);
        // Opened here only to clear stored products before any request is made.
        final MyDatabaseHelper dbh = new MyDatabaseHelper(this);
        getintdata = getIntent();

        // A launch marked "FlightSummary" carries only that marker. The real extras come from the
        // Intent kept in the singleton, so every getintdata read below uses it. "position" and
        // "iropFlightDetails" are still read from getIntent().
        if (getintdata != null && getintdata.hasExtra("typefrom") && getintdata.getStringExtra("typefrom").equals("FlightSummary")) {
            getintdata = SingeltonClass.Instance().getModifyFlightResults();

            Bundle bundle = getintdata.getExtras();
            if (bundle != null) {
                // Logs every extra of the stored Intent, printing NULL for missing values.
                for (String key : bundle.keySet()) {
                    Utils.e("CheckDaa-->", key + " : " + (bundle.get(key) != null ? bundle.get(key) : "NULL"));
                }
            }
        }


        dbh.deleteAllProducts();
        fromManageBook = getintdata.getBooleanExtra("fromManageBook", false);
        highPriceOrigin = getintdata.getStringExtra("highPriceOrigin");
        // The extra key spells "destination" with a lowercase d, and the same spelling is used
        // when forwarding to the next screen.
        highPriceDestination = getintdata.getStringExtra("highPricedestination");
        jrnysSize = getintdata.getIntExtra("jrnysSize", 0);

        // Used only as the record locator for the booking comment request.
        String pnrNo = getintdata.getStringExtra("pnrNum");

        Utils.e("TAG", "onCreate:oldJrnyKey2---> " + Utils.oldJrnyKey2);
        Utils.e("TAG", "onCreate:oldJrnyKey---> " + Utils.oldJrnyKey);

        isIrop = getintdata.getBooleanExtra("fromIrop", false);

        // One callback object serves every request in this activity. Each request passes its own
        // identifier, and the matching branch here triggers the next request or the screen change,
        // so the order of the chain is encoded in these branches.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String identifier) {
                // The response to promotionCodeStatusCheck. Whatever the verdict, the flow goes on
                // to getFlightSearchResults, with the code kept only when valid.
                if ("PromotionCodeStatus".equalsIgnoreCase(identifier)) {
                    PromoCodeValidationResponseModel promoCodeValidationResponseModel;


                    try {
                        Gson gson = new Gson();
                        promoCodeValidationResponseModel = gson.fromJson(result, PromoCodeValidationResponseModel.class);


                        // If the response body cannot be mapped, the flag keeps its earlier value,
                        // which is false unless set before.
                        if (promoCodeValidationResponseModel != null) {
                            if (promoCodeValidationResponseModel.data != null)
                                isPromotionCodeValid = promoCodeValidationResponseModel.data.promotionValidate;
                            else
                                isPromotionCodeValid = false;

                        }
                        if (isPromotionCodeValid) {

                            promoCode = promoCode;

                        } else {
                            // Clearing the code makes the request builders send an empty promotion
                            // code for an invalid or rejected code.
                            promoCode = "";

                        }

                        getFlightSearchResults();


                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else if ("FlightSearch".equalsIgnoreCase(identifier)) {


                    // The search response arrives here from both the plain search and the rebook
                    // availability request, because both use the "FlightSearch" identifier.
                    imgvw1.clearAnimation();



                    // The same JSON is mapped twice. The first model is used only to read the
                    // currency, and the second is kept in Utils for the results screen.
                    FlightSearchResultsBO flightSearchResultsBO = new Gson().fromJson(result, FlightSearchResultsBO.class);

                    ModifySearchBO1 modifySearchBO1;
                    modifySearchBO1 = new Gson().fromJson(result, ModifySearchBO1.class);
                    Utils.modifySearchFlightResults = modifySearchBO1;

                    // Resets the bundle selections and fare indices of both journeys, so the
                    // results screen starts with nothing chosen.
                    Utils.firstFlightSelectedBundle = new BundleOffers();
                    Utils.secondFlightSelectedBundle = new BundleOffers();
                    Utils.firstJourneyBundleOffers = new ArrayList<>();
                    Utils.secondJourneyBundleOffers = new ArrayList<>();
                    Utils.firstJourneySelectedFlightFareIndex = 0;
                    Utils.secondJourneySelectedFlightFareIndex = 0;

                    try {
                        // The discount is a number whose text may hold a minus sign. The part
                        // after the first "-" is kept, so -15 gives "-15".split("-") = ["", "15"]
                        // and a discountPercentage of "15". Zero and positive values leave
                        // discountPercentage unchanged.
                        if (modifySearchBO1.discountcanBeApplied != 0 && String.valueOf(modifySearchBO1.discountcanBeApplied).contains("-")) {
                            Utils.discountPercentage = String.valueOf(modifySearchBO1.discountcanBeApplied).split("-")[1];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The currency is taken from the nested availability object first. The
                    // top-level currency code below overrides it whenever that code is non-empty.
                    if (flightSearchResultsBO != null) {
                        FSDataBO fsDataBO = flightSearchResultsBO.getDataObject();
                        if (fsDataBO != null) {
                            FSAilablity fsAilablity = fsDataBO.getAvailabilityv4Object();
                            if (fsAilablity != null)
                                Utils.currency = fsAilablity.getCurrencyCode();
                        }
                    }
                    if (modifySearchBO1!=null  && modifySearchBO1.getCurrencyCode() != null && !modifySearchBO1.getCurrencyCode().isEmpty()){
                        Utils.currency = modifySearchBO1.getCurrencyCode();
                    }

                    // If the user asked to cancel while the search ran, the results are dropped
                    // and the go-back dialog is shown instead.
                    if(isCancelClicked){
                        onBackPressed();
                    }else {

                        // Brings beginDate to yyyy-MM-dd. A value in "dd MMM yyyy" form is
                        // converted, other non-empty values are left as they are, and an empty
                        // beginDate falls back to endDate parsed as yyyy-MM-dd.
                        // parseDateToddMMyyyy returns null when parsing fails.
                        if (!TextUtils.isEmpty(beginDate)) {
                            if (Utils.checkDateFormat(beginDate)) {
                                beginDate = parseDateToddMMyyyy(beginDate, "dd MMM yyyy");

                            }


                        } else
                            beginDate = parseDateToddMMyyyy(endDate, "yyyy-MM-dd");
                        // Both branches do the same thing: Utils.validateDate chooses whether
                        // nfClickedDate is parsed as yyyy-MM-dd or as "dd MMM yyyy" before it is
                        // rewritten to yyyy-MM-dd.
                        if ("MultiTrip".equalsIgnoreCase(tripType)) {

                            if (Utils.validateDate(nfClickedDate))
                                nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "yyyy-MM-dd");
                            else
                                nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");
                        } else {

                            if (Utils.validateDate(nfClickedDate))
                                nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "yyyy-MM-dd");
                            else
                                nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");

                        }
                        Utils.e(TAG, "result:size===>> " + result.length());
                        // Hands the whole search state to ModifyActivity. The extra keys here must
                        // match what that screen reads.
                        Intent i = new Intent(ModifyFlightSearchFlightActivity.this, ModifyActivity.class);
                        i.putExtra("highPriceOrigin", highPriceOrigin);
                        i.putExtra("highPricedestination", highPriceDestination);
                        i.putExtra("fromSector", fromStation);
                        i.putExtra("toSector", toStation);
                        i.putExtra("type", flightSelectionType);
                        i.putExtra("fragmentType", tripType);
                        i.putExtra("startDate", beginDate);
                        i.putExtra("adultcount", adultCount);
                        i.putExtra("duoseatcount", duoSeatCount);
                        i.putExtra("childcount", childCount);
                        i.putExtra("infantcount", infantcount);
                        i.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                        i.putExtra("clickdeDate", nfClickedDate);
                        i.putExtra("previousDate", nfPreviousDate);
                        i.putExtra("nextDate", nfnextDate);
                        i.putExtra("previousScreen", previousScrenn);
                        i.putExtra("fromManageBook", fromManageBook);
                        i.putExtra("promocode", promoCode);
                        i.putExtra("promotionValidity", isPromotionCodeValid);
                        i.putExtra("jrnysSize", jrnysSize);
                        // Position comes from the launching Intent, not from getintdata, so it
                        // stays correct when the stored summary Intent is in use.
                        i.putExtra("position", getIntent().getIntExtra("position", -1));

                        if (!TextUtils.isEmpty(endDate)) {
                            i.putExtra("endDate", endDate);

                        }
                        if (!TextUtils.isEmpty(fromStation2)) {
                            i.putExtra("fromSector2", fromStation2);

                        }
                        if (!TextUtils.isEmpty(toStation2)) {
                            i.putExtra("toSector2", toStation2);

                        }
                        // The journey size, position and raw response are kept in the singleton
                        // for later screens. finish() takes this loader off the back stack.
                        SingeltonClass.Instance().setModify_jrny_size(jrnysSize);
                        SingeltonClass.Instance().setModify_jrny_pos(getIntent().getIntExtra("position", -1));

                        SingeltonClass.Instance().setModifySearchResp(result);

                        startActivity(i);
                        finish();

                    }
                } else if ("IROP_MOVE_AVAILABILITY".equalsIgnoreCase(identifier)) {
                    // The IROP move availability response goes straight to the IROP results
                    // screen, with no currency or discount parsing.
                    imgvw1.clearAnimation();
                    // As after a search: no bundle offered or chosen yet (the flight summary reads them).
                    Utils.firstFlightSelectedBundle = new BundleOffers();
                    Utils.secondFlightSelectedBundle = new BundleOffers();
                    Utils.firstJourneyBundleOffers = new ArrayList<>();
                    Utils.secondJourneyBundleOffers = new ArrayList<>();
                    gotoIrop(result);
                } else if ("CancelFlight".equalsIgnoreCase(identifier)) {
                    // A cancel response. A journeyDelete of false stops the chain with a toast.
                    // Otherwise the second journey may be cancelled first, and the rebook
                    // availability request is then sent.
                    isFirstApiCalled = true;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject dataJO = jsonObject.getJSONObject("data");
                        boolean journeyDelete=dataJO.getBoolean("journeyDelete");
                        if (!journeyDelete){
                            Toast.makeText(ModifyFlightSearchFlightActivity.this, "Unable to cancel your flight", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // With two journeys to cancel, the first success sends the cancel for
                        // oldJrnyKey2 and returns. That second response re-enters this branch,
                        // where the flag is already set, so the chain moves on to availability.
                        if (Utils.count == 2 && isFirstApiCalled) {

                            if (!isSecondApiCancellled) {
                                isSecondApiCancellled = true;
                                callCancelAPI(Utils.oldJrnyKey2, 1);
                                return;
                            }
                        }
                        // Converts the stored yyyy-MM-dd dates to "dd MMM yyyy" for the plan
                        // check. If parsing fails, the strings stay empty and are passed on as
                        // they are.
                        String beginDateStr = "";
                        String endDateStr = "";
                        try {
                            beginDateStr = new SimpleDateFormat("dd MMM yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(beginDate));

                            if (endDate != null && !endDate.isEmpty()) {
                                endDateStr = new SimpleDateFormat("dd MMM yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(endDate));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only for the WWWC role code: one-way trips check the plan passenger
                        // count against the begin date, and round and multi trips against the end
                        // date.
                        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                            if ("OneWay".equalsIgnoreCase(tripType)) {
                                Utils.checkTheSaversClubPlanPassengersCount(beginDateStr);
                            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                                Utils.checkTheSaversClubPlanPassengersCount(endDateStr);
                            } else if ("RoundTrip".equalsIgnoreCase(tripType)) {
                                Utils.checkTheSaversClubPlanPassengersCount(endDateStr);
                            }
                        }
                        // Both branches send the same rebook availability request. The
                        // "FlightSearch" identifier sends its response to the search branch above.
                        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                            JSONObject jsonObject1 = modifyFlightSearchResultsobj();
                            APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.airline.example/api/jz/v2/BundleFare/TripRebookAvailability?deviceType=Android", jsonObject1, "Post", ModifyFlightSearchFlightActivity.this, listener, "FlightAnim", "FlightSearch");

                        } else {

                            JSONObject jsonObject1 = modifyFlightSearchResultsobj();
                            APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.airline.example/api/jz/v2/BundleFare/TripRebookAvailability?deviceType=Android", jsonObject1, "Post", ModifyFlightSearchFlightActivity.this, listener, "FlightAnim", "FlightSearch");

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (identifier.equalsIgnoreCase("statedetail")) {
                    // The booking details are kept for later screens before checkPcr reads the
                    // service charges and the creation date.
                    SingeltonClass.Instance().setCompletBookingDetailsRes(result);

                    checkPcr(result);

                    // Picks which journey key to cancel. With two journeys, oldJrnyKey goes first
                    // if it is set, otherwise oldJrnyKey2. With one journey, a "Return" journey
                    // type cancels oldJrnyKey2. The integer argument is only logged.
                    if (jrnysSize == 2) {
                        if (!TextUtils.isEmpty(Utils.oldJrnyKey)) {
                            callCancelAPI(Utils.oldJrnyKey, 2);
                        } else {
                            callCancelAPI(Utils.oldJrnyKey2, 3);
                        }
                    } else {
                        if (Utils.journeyType.equalsIgnoreCase("Return")) {
                            callCancelAPI(Utils.oldJrnyKey2, 4);
                        } else
                            callCancelAPI(Utils.oldJrnyKey, 5);

                    }


                } else if (identifier.equalsIgnoreCase("IROP_COMPLETE")) {
                    // In the IROP path, the booking details are only stored. The move availability
                    // request runs on its own.
                    SingeltonClass.Instance().setCompletBookingDetailsRes(result);

                } else if (identifier.equalsIgnoreCase("Token")) {
                    // Reached after logout through GenerateToken. The new token is saved in the
                    // "TokenPref" preferences, the home screen is opened with the back stack
                    // cleared, and the token details are then requested with "getToken".
                    dismissDialog();

                    String token = ResponseParser.Instance().paresToken(result, ModifyFlightSearchFlightActivity.this);
                    SharedPreferences settings = getSharedPreferences("TokenPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("token", token);
                    editor.apply();
                    if (isLoggedOut) {
                        dismissDialog();

                        Intent intent = new Intent(ModifyFlightSearchFlightActivity.this, SliderMenuActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Utils.isTokenExpired = false;
                    }
                    callGetTokenApiCall();

                } else if (identifier.equalsIgnoreCase("getToken")) {

                    Gson gson = new Gson();
                    try {
                        GetTokenResponse getTokenResponse = gson.fromJson(result, GetTokenResponse.class);


                        // Reads the role code of the new token. A missing or empty code becomes an
                        // empty string.
                        String defaultCultureCode = getTokenResponse.data.defaultCultureCode;


                        if (getTokenResponse != null) {
                            Utils.getTokenResponse = getTokenResponse;
                            if (getTokenResponse.data.roles.base.roleCode != null && !getTokenResponse.data.roles.base.roleCode.isEmpty()) {

                                Utils.tokenRoleCode = getTokenResponse.data.roles.base.roleCode;
                            } else {
                                Utils.tokenRoleCode = "";

                            }

                        }


                        // For the WWWC role, the code is cleared and only restored from the member
                        // details response, so it becomes WWWC again only if actingRole says so.
                        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {

                            Utils.tokenRoleCode = "";
                            //To getGetsaversThemberDetailsApi call
                            callGetSaversClubMemberDetailsApiCall();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else if (identifier.equalsIgnoreCase("getSaversClubMemberDetails")) {

                    try {
                        Gson gson = new Gson();
                        Utils.getSaverClubMemberDetailsResponse = new GetSaverClubMemberDetailsResponse();
                        // The acting role from the member details is copied into both the token
                        // role code and the member role code. An empty role clears both.
                        Utils.getSaverClubMemberDetailsResponse = gson.fromJson(result, GetSaverClubMemberDetailsResponse.class);

                        if (Utils.getSaverClubMemberDetailsResponse != null) {

                            if (Utils.getSaverClubMemberDetailsResponse.actingRole != null && !Utils.getSaverClubMemberDetailsResponse.actingRole.isEmpty()) {

                                Utils.tokenRoleCode = Utils.getSaverClubMemberDetailsResponse.actingRole;
                                Utils.saversClubMemberRoleCode = Utils.tokenRoleCode;
                            } else {
                                Utils.tokenRoleCode = "";
                                Utils.saversClubMemberRoleCode = "";


                            }


                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onError(String errorMessage, String identifier) {
                // The loader dialog is dismissed for every error before the branch is chosen.
                dismissDialog();
                if (identifier.equalsIgnoreCase("IROP_MOVE_AVAILABILITY")) {
                    // An IROP availability failure still opens the IROP results screen, with the
                    // literal text "error" in place of the JSON response.
                    gotoIrop("error");

                } else if (identifier.equalsIgnoreCase("PromotionCodeStatus")) {
                    // A failed promotion check drops the code and goes on with the search.
                    promoCode = "";
                    getFlightSearchResults();

                } else if ("comment".equalsIgnoreCase(identifier)) {

                } else
                    try {
                        Utils.e(TAG, "showErrorPopUp:---> " + errorMessage);
                        // A network error ends the flow silently, and the loader stays on screen.
                        if (errorMessage.equalsIgnoreCase(getString(R.string.network_error))) {
                            return;
                        } else {
                            // An invalid-journey-key error on a cancel is treated like a
                            // successful cancel. It still sends the second cancel once, then the
                            // rebook availability request.
                            if (errorMessage.equalsIgnoreCase(getResources().getString(R.string.invalid_journey_key))) {
                                if (Utils.count == 2 && isFirstApiCalled) {

                                    if (!isSecondApiCancellled) {
                                        isSecondApiCancellled = true;
                                        callCancelAPI(Utils.oldJrnyKey2, 6);
                                        return;
                                    }
                                }

                                String beginDateStr = "";
                                String endDateStr = "";
                                try {
                                    beginDateStr = new SimpleDateFormat("dd MMM yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(beginDate));

                                    if (endDate != null && !endDate.isEmpty()) {
                                        endDateStr = new SimpleDateFormat("dd MMM yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(endDate));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                    if ("OneWay".equalsIgnoreCase(tripType)) {
                                        Utils.checkTheSaversClubPlanPassengersCount(beginDateStr);
                                    } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                                        Utils.checkTheSaversClubPlanPassengersCount(endDateStr);
                                    } else if ("RoundTrip".equalsIgnoreCase(tripType)) {
                                        Utils.checkTheSaversClubPlanPassengersCount(endDateStr);
                                    }
                                }
                                if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                    JSONObject jsonObject = modifyFlightSearchResultsobj();
                                    APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.airline.example/api/jz/v2/BundleFare/TripRebookAvailability?deviceType=Android", jsonObject, "Post", ModifyFlightSearchFlightActivity.this, listener, "FlightAnim", "FlightSearch");

                                } else {

                                    JSONObject jsonObject = modifyFlightSearchResultsobj();
                                    APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.airline.example/api/jz/v2/BundleFare/TripRebookAvailability?deviceType=Android", jsonObject, "Post", ModifyFlightSearchFlightActivity.this, listener, "FlightAnim", "FlightSearch");

                                }

                            } else {
                                // Any other error shows a popup whose OK button finishes this
                                // activity.
                                showErrorPopUp(ModifyFlightSearchFlightActivity.this, errorMessage);
                            }


                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


            }
        };
        TextView tv = findViewById(R.id.search_flights);
        TextView cancel = findViewById(R.id.cancel);
        LinearLayout cancelLay = findViewById(R.id.cancel_layout);
        // The cancel row is hidden from the start, so its click listener only matters if the row
        // is shown again.
        cancelLay.setVisibility(View.GONE);

        AppController.getInstance().loadFonts();
        tv.setTypeface(AppController.regularFont);

        cancel.setTypeface(AppController.mediumFont);


        fromStation = getintdata.getStringExtra("fromSector");
        toStation = getintdata.getStringExtra("toSector");
        beginDate = getintdata.getStringExtra("beginDate");
        endDate = getintdata.getStringExtra("endDate");
        // May be null. TextUtils.isEmpty below treats null and empty the same way.
        promoCode = getintdata.getStringExtra("promocode");
        previousScrenn = getintdata.getStringExtra("previousScreen");
        toStation2 = getintdata.getStringExtra("toSector2");
        fromStation2 = getintdata.getStringExtra("fromSector2");

        adultCount = getintdata.getIntExtra("adultcount", 0);
        duoSeatCount = getintdata.getIntExtra("duoseatcount", 0);
        childCount = getintdata.getIntExtra("childcount", 0);
        infantcount = getintdata.getIntExtra("infantcount", 0);


        tripType = getintdata.getStringExtra("fragmentType");
        flightSelectionType = getintdata.getStringExtra("type");

        // Looks through each journey's SSR list in the price summary for a "UM" code. break leaves
        // only the inner loop, but once the flag is set it stays true.
        try {

            if (Utils.travelSsrsPriceSummaryResponse != null && Utils.travelSsrsPriceSummaryResponse.journeys != null) {
                for (int i = 0; i < Utils.travelSsrsPriceSummaryResponse.journeys.size(); i++) {

                    if (Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs != null) {

                        for (int j = 0; j < Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs.size(); j++) {

                            if (Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs.get(j).ssrCode != null && !Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs.get(j).ssrCode.isEmpty()) {

                                if (Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs.get(j).ssrCode.equalsIgnoreCase("UM")) {

                                    hasUMNRinBooking = true;

                                    break;

                                }

                            }

                        }

                    }

                }
            }

            if (hasUMNRinBooking) {

                // With a UM booking, the minors count is set to the adult count, so the plain
                // search body sends that count in place of the separate adult entry.
                unaccompaniedminorcount = adultCount;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        imgvw1 = findViewById(R.id.imgvw1);
        // Without a connection only a toast is shown. No request is sent and the loader does not
        // spin.
        if (NetworkUtils.checkInternetConnection(ModifyFlightSearchFlightActivity.this)) {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
            imgvw1.startAnimation(animation);
            // Marks the booking as modified before any response arrives.
            SingeltonClass.Instance().setFlightModified(true);


            if (isIrop) {
                // The two IROP requests are sent one after another without waiting. Their
                // responses may arrive in either order, and only the availability response moves
                // to the next screen.
                callAPIForBookingDetails1("Complete", "IROP_COMPLETE");

                callIropMoveFlight();

            } else {
                // A flight-change comment is added to the booking only for the KE, CC and PU
                // payment methods. Its response is ignored.
                if (SingeltonClass.Instance().getSelectedPaymentMethod() == AvailablePayment.KE || SingeltonClass.Instance().getSelectedPaymentMethod() == AvailablePayment.CC || SingeltonClass.Instance().getSelectedPaymentMethod() == AvailablePayment.PU) {
                    callAddCommentinBookingAPI(pnrNo);
                }

                try {

                    // Both paths end in getFlightSearchResults, directly or after the promotion
                    // check responds.
                    if (TextUtils.isEmpty(promoCode)) {

                        getFlightSearchResults();

                    } else {
                        promotionCodeStatusCheck();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else
            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();

        cancelLay.setOnClickListener(
                v -> {
                    isCancelClicked = true;
                    onBackPressed();
                }
        );

    }

    // Chooses which IROP journey to move and requests its move availability. With a single-journey
    // booking, the position from the Intent is used, otherwise the first journey. Position 0 uses
    // the begin date, oldJrnyKey and the first IROP time, and position 1 uses the end date,
    // oldJrnyKey2 and the second time. Any other position, including the default -1, sends empty
    // key, date and time.
    private void callIropMoveFlight() {
        SingeltonClass.Instance().setModify_jrny_size(jrnysSize);
        SingeltonClass.Instance().setModify_jrny_pos(getIntent().getIntExtra("position", -1));
        int position;
        // The size is read back from the singleton field the line above just set.
        if (SingeltonClass.Instance().modify_jrny_size == 1) {
            position = SingeltonClass.Instance().modify_jrny_pos;
        } else
            position = 0;
        Gson gson = new Gson();
        String json = getIntent().getStringExtra("iropFlightDetails");
        IropFlightDetails irpoFlightDetails = gson.fromJson(json, IropFlightDetails.class);
        String date = "";
        if (position == 0) {
            date = getintdata.getStringExtra("beginDate");
        } else if (position == 1) {
            date = getintdata.getStringExtra("endDate");
        }


        String key = "";
        String time = "";
        if (position == 0) {
            key = Utils.oldJrnyKey;
            time = SingeltonClass.Instance().getIropFirstTime();
        } else if (position == 1) {
            key = Utils.oldJrnyKey2;
            time = SingeltonClass.Instance().getIropSecondTime();
        }

        // Stored so that gotoIrop can normalise it and forward it as the clicked date.
        nfClickedDate = date;
        // Carries the UM flag into the IROP request when minors were counted in onCreate.
        if (unaccompaniedminorcount > 0) {

            hasUMNRinBooking = true;
        }


        callIropMoveAvailiabilityAPI(key, date, time, hasUMNRinBooking);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    // Builds the body for the plain flight search: passenger types, promotion code, savers club
    // and UM flags, and one criterion per leg with a three-day date window. Leg dates are parsed
    // as "dd MMM yyyy". Any exception is only logged, and the object built so far is returned.
    private JSONObject serachResultsobj() {
        JSONObject mainJsonObject = new JSONObject();
        JSONObject jsonObject1 = null;
        JSONObject jsonObject2 = null;
        JSONObject jsonObject3 = null;
        JSONObject jsonObject4 = null;
        JSONObject jsonObject5;
        JSONObject jsonObject6;
        JSONObject jsonObject9;
        JSONObject jsonObject10;
        JSONObject jsonObject11;
        JSONArray jsonArray;
        JSONArray jsonArray1 = null;
        JSONArray jsonArray2 = null;
        JSONArray jsonArray3;
        try {
            jsonObject1 = new JSONObject();
            mainJsonObject.put("passengers", jsonObject1);
            jsonObject2 = new JSONObject();
            // The code as received is copied to Utils first. For the WWWC role it is then cleared
            // in both places and marked invalid.
            Utils.promoCode=promoCode;
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                promoCode = "";
                Utils.promoCode="";
                isPromotionCodeValid=false;

            }

            // Any duo seat forces the fixed promotion code "PEXST" in place of the user's code.
            if (duoSeatCount > 0) {
                jsonObject2.put("promotionCode", "PEXST");
            } else {
                jsonObject2.put("promotionCode", promoCode.toUpperCase());
            }
            mainJsonObject.put("codes", jsonObject2);
            mainJsonObject.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC"));
            mainJsonObject.put("hasUmnr", unaccompaniedminorcount > 0);

            jsonObject3 = new JSONObject();
            jsonObject4 = new JSONObject();
            jsonObject5 = new JSONObject();
            jsonObject6 = new JSONObject();
            JSONObject jsonObject7 = new JSONObject();
            JSONObject jsonObject8;
            jsonObject8 = new JSONObject();
            jsonObject9 = new JSONObject();
            jsonObject10 = new JSONObject();
            jsonObject11 = new JSONObject();
            String callLowFareStartDate;

            String callLowFareEndDate;

            jsonArray1 = new JSONArray();

            // With a UM booking, the separate adult entry is skipped. The minors entry below
            // reuses the same object and sends the minors count as type ADT.
            if (hasUMNRinBooking) {

            } else {
                if (adultCount > 0) {
                    jsonObject11.put("type", "ADT");
                    jsonObject11.put("count", adultCount);
                    jsonArray1.put(jsonObject11);

                }
            }
            if (unaccompaniedminorcount > 0) {
                jsonObject11.put("type", "ADT");
                jsonObject11.put("count", unaccompaniedminorcount);
                jsonArray1.put(jsonObject11);

            }

            // Duo seats are sent as their own passenger type OTS with their count.
            if (duoSeatCount > 0) {
                jsonObject9.put("type", "OTS");
                jsonObject9.put("count", duoSeatCount);
                jsonArray1.put(jsonObject9);
            }
            if (childCount > 0) {
                jsonObject10.put("type", "CHD");
                jsonObject10.put("count", childCount);
                jsonArray1.put(jsonObject10);
            }

            jsonObject1.put("types", jsonArray1);
            // The resident country is a fixed value.
            jsonObject1.put("residentCountry", "IN");

            jsonArray2 = new JSONArray();
            // A round trip sends two criteria. The outbound leg runs from fromStation to toStation
            // around beginDate, and the return leg swaps the station lists around endDate. The
            // window bounds of the outbound leg become the previous and next dates.
            if ("RoundTrip".equalsIgnoreCase(tripType)) {

                callLowFareStartDate = callLowFareStartDate(beginDate, "dd MMM yyyy");
                callLowFareEndDate = callLowFareEndDate(beginDate, "dd MMM yyyy");

                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        jsonObject3 = new JSONObject();
                        ArrayList<String> list1 = new ArrayList<>();
                        ArrayList<String> list2 = new ArrayList<>();
                        list2.add(toStation);
                        list1.add(fromStation);
                        jsonObject2 = new JSONObject();
                        jsonObject5 = new JSONObject();

                        nfClickedDate = beginDate;
                        jsonObject4 = new JSONObject();
                        jsonObject4.put("destinationStationCodes", new JSONArray(list2));
                        jsonObject4.put("originStationCodes", new JSONArray(list1));
                        jsonObject5.put("begindate", callLowFareStartDate);
                        jsonObject5.put("endDate", callLowFareEndDate);
                        jsonObject3.put("stations", jsonObject4);
                        jsonObject3.put("dates", jsonObject5);
                        jsonObject3.put("ssrCollectionsMode", "LEG");
                        jsonArray2.put(jsonObject3);
                        nfPreviousDate = callLowFareStartDate;
                        nfnextDate = callLowFareEndDate;

                    } else {
                        String callLowFareBeginDate = callLowFareStartDate(endDate, "dd MMM yyyy");
                        String callLowFareEndDate1 = callLowFareEndDate(endDate, "dd MMM yyyy");
                        jsonObject6 = new JSONObject();
                        ArrayList<String> list3 = new ArrayList<>();
                        ArrayList<String> list4 = new ArrayList<>();
                        list4.add(toStation);
                        list3.add(fromStation);
                        jsonObject7 = new JSONObject();
                        jsonObject8 = new JSONObject();
                        jsonObject8.put("destinationStationCodes", new JSONArray(list3));
                        jsonObject8.put("originStationCodes", new JSONArray(list4));
                        jsonObject7.put("begindate", callLowFareBeginDate);
                        jsonObject7.put("endDate", callLowFareEndDate1);
                        jsonObject6.put("stations", jsonObject8);
                        jsonObject6.put("dates", jsonObject7);
                        jsonObject6.put("ssrCollectionsMode", "LEG");
                        jsonArray2.put(jsonObject6);
                    }
                    // Putting the same array on each pass just replaces the key with the same
                    // array.
                    mainJsonObject.put("criteria", jsonArray2);

                }
            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {

                callLowFareStartDate = callLowFareStartDate(beginDate, "dd MMM yyyy");
                callLowFareEndDate = callLowFareEndDate(beginDate, "dd MMM yyyy");

                for (int i = 0; i < 2; i++) {

                    if (i == 0) {
                        jsonObject6 = new JSONObject();
                        ArrayList<String> list1 = new ArrayList<>();
                        ArrayList<String> list2 = new ArrayList<>();

                        list2.add(toStation);
                        list1.add(fromStation);
                        jsonObject2 = new JSONObject();
                        jsonObject5 = new JSONObject();

                        nfClickedDate = beginDate;
                        jsonObject4 = new JSONObject();
                        jsonObject4.put("destinationStationCodes", new JSONArray(list2));
                        jsonObject4.put("originStationCodes", new JSONArray(list1));
                        jsonObject5.put("begindate", callLowFareStartDate);
                        jsonObject5.put("endDate", callLowFareEndDate);
                        jsonObject6.put("stations", jsonObject4);
                        jsonObject6.put("dates", jsonObject5);
                        jsonObject6.put("ssrCollectionsMode", "LEG");
                        jsonArray2.put(jsonObject6);
                        nfPreviousDate = callLowFareStartDate;
                        nfnextDate = callLowFareEndDate;

                    } else {
                        jsonObject6 = new JSONObject();
                        ArrayList<String> list2 = new ArrayList<>();
                        ArrayList<String> list1 = new ArrayList<>();
                        list1.add(fromStation2);
                        list2.add(toStation2);

                        String callLowFareBeginDate = callLowFareStartDate(endDate, "dd MMM yyyy");
                        String callLowFareEndDate1 = callLowFareEndDate(endDate, "dd MMM yyyy");

                        jsonObject7 = new JSONObject();
                        jsonObject8 = new JSONObject();
                        jsonObject8.put("destinationStationCodes", new JSONArray(list2));
                        jsonObject8.put("originStationCodes", new JSONArray(list1));
                        jsonObject7.put("begindate", callLowFareBeginDate);
                        jsonObject7.put("endDate", callLowFareEndDate1);
                        jsonObject6.put("stations", jsonObject8);
                        jsonObject6.put("dates", jsonObject7);
                        jsonObject6.put("ssrCollectionsMode", "LEG");
                        jsonArray2.put(jsonObject6);

                    }
                    mainJsonObject.put("criteria", jsonArray2);
                }
            } else if ("OneWay".equalsIgnoreCase(tripType)) {
                callLowFareStartDate = callLowFareStartDate(beginDate, "dd MMM yyyy");
                callLowFareEndDate = callLowFareEndDate(beginDate, "dd MMM yyyy");

                jsonObject6 = new JSONObject();
                ArrayList<String> list2 = new ArrayList<>();
                list2.add(toStation);

                ArrayList<String> list1 = new ArrayList<>();
                list1.add(fromStation);
                jsonObject2 = new JSONObject();
                nfClickedDate = beginDate;
                jsonObject5 = new JSONObject();
                jsonObject5.put("begindate", callLowFareStartDate);
                jsonObject5.put("endDate", callLowFareEndDate);
                jsonObject2.put("destinationStationCodes", new JSONArray(list2));
                jsonObject2.put("originStationCodes", new JSONArray(list1));
                jsonObject6.put("stations", jsonObject2);
                jsonObject6.put("dates", jsonObject5);
                jsonObject6.put("ssrCollectionsMode", "LEG");
                jsonArray2.put(jsonObject6);
                mainJsonObject.put("criteria", jsonArray2);
                nfPreviousDate = callLowFareStartDate;
                nfnextDate = callLowFareEndDate;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainJsonObject;
    }


    // Shows a non-cancelable dialog about the savers club plan restriction. The membership number
    // 1 to 4 picks the plan text in bold, and other values leave it empty. The three buttons open
    // the wallet page, go home, or log out.
    public void saversClubDialogPopup(final android.app.Activity activity) {

        try {

            final Dialog dialog = new Dialog(activity, R.style.AppThemeDialog);
            dialog.setContentView(R.layout.saversclub_plan_popup);
            dialog.setCancelable(false);
            dialog.show();

            ImageView imageView = dialog.findViewById(R.id.close_img);
            TextView logout = dialog.findViewById(R.id.logout);
            TextView editplan_textTv = dialog.findViewById(R.id.editplan);
            TextView restrictionTxtTV = dialog.findViewById(R.id.saversclub_restriction_text);
            String textMsg = "";
            if (Utils.getSaverClubMemberDetailsResponse.plan.membership != 0) {

                if (Utils.getSaverClubMemberDetailsResponse.plan.membership == 1) {

                    textMsg = " " + getString(R.string.single_plan_text);

                } else if (Utils.getSaverClubMemberDetailsResponse.plan.membership == 2) {

                    textMsg = " " + getString(R.string.dual_plan_text);
                } else if (Utils.getSaverClubMemberDetailsResponse.plan.membership == 3) {

                    textMsg = " " + getString(R.string.family_A_plan_text);

                } else if (Utils.getSaverClubMemberDetailsResponse.plan.membership == 4) {

                    textMsg = " " + getString(R.string.family_B_plan_text);

                }

            }
            // The string is built as HTML so the plan name shows in bold through Html.fromHtml.
            String message = getString(R.string.saversclub_restriction_common_plan_text) + "<b>" + textMsg + ". </b>" + getString(R.string.saversclub_restriction_common_text);
            restrictionTxtTV.setText(Html.fromHtml(message));

            editplan_textTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String SAVERS_CLUB_URL = "";

                    // The app language comes first and the device language is the fallback. "ar"
                    // picks the Arabic path and anything else the English path, and
                    // CONSTATNTS.stageURL picks the test or live host. With both languages null,
                    // the URL is empty.
                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {
                            if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.airline.example/")) {
                                SAVERS_CLUB_URL = "https://uat.subscriptions.example/ar-kw/j9/subscriptions/spa/private-page/wallets";
                            } else {
                                SAVERS_CLUB_URL = "https://savers.airline.example/ar-kw/j9/subscriptions/spa/private-page/wallets";
                            }
                        } else {
                            if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.airline.example/")) {
                                SAVERS_CLUB_URL = "https://uat.subscriptions.example/en/j9/subscriptions/spa/private-page/wallets";
                            } else {
                                SAVERS_CLUB_URL = "https://savers.airline.example/en/j9/subscriptions/spa/private-page/wallets";
                            }

                        }
                    } else {


                        if (Utils.devicelocale == null) {
                            SAVERS_CLUB_URL = "";

                        } else {
                            if (Utils.devicelocale.equals("ar")) {
                                if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.airline.example/")) {
                                    SAVERS_CLUB_URL = "https://uat.subscriptions.example/ar-kw/j9/subscriptions/spa/private-page/wallets";
                                } else {
                                    SAVERS_CLUB_URL = "https://savers.airline.example/ar-kw/j9/subscriptions/spa/private-page/wallets";
                                }
                            } else {
                                if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.airline.example/")) {
                                    SAVERS_CLUB_URL = "https://uat.subscriptions.example/en/j9/subscriptions/spa/private-page/wallets";
                                } else {
                                    SAVERS_CLUB_URL = "https://savers.airline.example/en/j9/subscriptions/spa/private-page/wallets";
                                }
                            }

                        }
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SAVERS_CLUB_URL));
                    startActivity(intent);
                }
            });


            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Closing returns to the home screen with the back stack above it cleared.
                    dialog.cancel();

                    dismissDialog();

                    Intent intent = new Intent(ModifyFlightSearchFlightActivity.this, SliderMenuActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            });


            logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Logout overwrites the stored encrypted credentials with encrypted "default"
                    // values, clears the login flag and deletes the stored profile. It then
                    // requests an anonymous token, and the Token branch of the listener goes home
                    // because isLoggedOut is set.
                    dialog.cancel();
                    MyDatabaseHelper dbh = new MyDatabaseHelper(getApplicationContext());
                    SharedPreferences settings = activity.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString(BaseActivity.encrypt("username"), BaseActivity.encrypt("default"));
                    editor.putString(BaseActivity.encrypt("password"), BaseActivity.encrypt("default"));
                    editor.putString(BaseActivity.encrypt("firstname"), BaseActivity.encrypt("default"));
                    editor.putString(BaseActivity.encrypt("lastname"), BaseActivity.encrypt("default"));
                    editor.putBoolean("isloggedin", false);
                    editor.apply();

                    SharedPreferences preferences = activity.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
                    // Reads back the flag just written, so loginstatus is false before
                    // GenerateToken chooses its URL.
                    loginstatus = preferences.getBoolean("isloggedin", false);


                    dbh.deleterUSerprofile();

                    if (NetworkUtils.checkInternetConnection(getApplicationContext())) {
                        isLoggedOut = true;
                        displayDialog(getApplicationContext());
                        GenerateToken("", "", "", "", "Token");
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    // Posts a credentials object to the token endpoint. Fields not passed as arguments are sent as
    // empty strings. The identifier routes the response, and the logout button uses "Token".
    public void GenerateToken(String userName, String pwd, String domain, String channelType, final String identifier) {
        JSONObject json = null;
        try {
            json = new JSONObject();

            JSONObject cred = new JSONObject();
            cred.put("username", userName);
            cred.put("alternateIdentifier", "");
            cred.put("password", pwd);
            cred.put("domain", domain);
            cred.put("location", "");
            cred.put("channelType", channelType);
            json.put("credentials", cred);
            json.put("applicationName", "");

        } catch (Exception e) {

            e.printStackTrace();
        }


        // When not logged in, the token URL gets an extra query parameter with the device type.
        String FLIGHT_TOKEN_RESULTS=loginstatus? CONSTATNTS.TOKEN:CONSTATNTS.TOKEN+"?Type=Android";

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(FLIGHT_TOKEN_RESULTS, json, "Post", ModifyFlightSearchFlightActivity.this, listener, "FlightAnim", identifier);
    }

    // A GET to the same token endpoint. The "getToken" branch reads the role code from its
    // response.
    private void callGetTokenApiCall() {
        String FLIGHT_TOKEN_DATA_RESULTS = CONSTATNTS.TOKEN;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(FLIGHT_TOKEN_DATA_RESULTS, null, "Get", ModifyFlightSearchFlightActivity.this, listener, "FlightAnim", "getToken");
    }

    // The response sets the acting role used to decide on savers club fares.
    private void callGetSaversClubMemberDetailsApiCall() {
        String FLIGHT_Savers_CLUB_MEMBER_DETAILS = CONSTATNTS.getSaversClubMemberDetails;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(FLIGHT_Savers_CLUB_MEMBER_DETAILS, null, "Get", ModifyFlightSearchFlightActivity.this, listener, "FlightAnim", "getSaversClubMemberDetails");
    }

    @Override
    public void onBackPressed() {
        String goBackTxt = getString(R.string.go_back_home_text);
        showAlerDialog(goBackTxt);


    }

    private void showAlerDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ModifyFlightSearchFlightActivity.this);

        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(message);
        // Starts the home screen without finishing this one and without clearing the back stack.
        // The negative button only closes the dialog.
        builder.setPositiveButton(getString(R.string.go_back_home), (dialog, which) -> {

            startActivity(new Intent(ModifyFlightSearchFlightActivity.this, SliderMenuActivity.class));
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        });
        builder.show();
    }

    // Starts the main request chain. For modify departure or return screens, the booking details
    // come first, and their "statedetail" response leads to the cancel and rebook requests. Every
    // other screen gets a plain search whose response goes to the FlightSearch branch.
    private void getFlightSearchResults() {
        isFirstApiCalled = true;
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)||"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){

            callAPIForBookingDetails1("Complete", "statedetail");
        }else {
            JSONObject jsonObject = serachResultsobj();
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.FLIGHT_SEARCH_RESULTS, jsonObject, "Post", ModifyFlightSearchFlightActivity.this, listener, "FlightAnim", "FlightSearch");

        }
    }

    @SuppressLint("SimpleDateFormat")
    private int printTimeDifferences1(String besindatenew) {

        int days = 0;

        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String sysDate = myFormat.format(new Date());


        try {
            Date d1 = myFormat.parse(sysDate);
            Date d2 = myFormat.parse(besindatenew);


            long diff = d2.getTime() - d1.getTime();


            days = (int) (diff / (1000 * 60 * 60 * 24));


        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    // Returns the start of the search window in yyyy-MM-dd. It is the same day when the date is
    // today (0 days away), and one day earlier otherwise. For example, a date 5 days ahead gives a
    // start 4 days ahead.
    private String callLowFareStartDate(String dateAsString, String dateFormat) {
        String customDateFormat = parseDateToddMMyyyy(dateAsString, dateFormat);
        @SuppressLint("SimpleDateFormat") DateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(formatter.parse(customDateFormat));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int days = printTimeDifferences1(customDateFormat);
        if (days == 1) {
            c.add(Calendar.DATE, -1);
        } else if (days == 0) {
            c.add(Calendar.DATE, 0);
        } else {
            c.add(Calendar.DATE, -1);
        }

        Date result = new Date(c.getTimeInMillis());
        return formatter.format(result);
    }

    // Returns the end of the search window. Today (0 days) moves forward 2 days, tomorrow (1 day)
    // moves forward 1, and any other count moves forward 1. Together with the start date, each
    // window spans three days: today gives today to today+2, tomorrow gives today to today+2, and
    // a later date d gives d-1 to d+1.
    private String callLowFareEndDate(String dateAsString, String dateFormat) {

        String customDateFormat = parseDateToddMMyyyy(dateAsString, dateFormat);

        @SuppressLint("SimpleDateFormat") DateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(formatter.parse(customDateFormat));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int days = printTimeDifferences1(customDateFormat);
        if (days == 1) {
            c.add(Calendar.DATE, days);
        } else if (days == 0) {
            c.add(Calendar.DATE, 2);
        } else {
            c.add(Calendar.DATE, 1);
        }

        Date result = new Date(c.getTimeInMillis());
        return formatter.format(result);
    }

    // Strict parsing rejects out-of-range fields instead of rolling them over, and any
    // ParseException yields null instead of a date string.
    private String parseDateToddMMyyyy(String time, String parseFormat) {
        String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(parseFormat, Locale.ENGLISH);
        inputFormat.setLenient(false);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    // Builds the body for the rebook availability request. It holds the currency, a promotion code
    // only when validated, up to 10 fares per journey, and one criterion per leg. Each leg has a
    // three-day window, a fixed carrier filter and a minimum price taken from the old journey
    // amount. Exceptions are only logged.
    private JSONObject modifyFlightSearchResultsobj() {
        JSONObject mainJsonObject = new JSONObject();
        JSONObject jsonObject1;
        JSONObject jsonObject2;
        JSONObject jsonObject3;
        JSONObject jsonObject4;
        JSONArray jsonArray1;
        JSONObject jsonObject5;
        JSONObject jsonObject6;
        String callLowFareStartDate;
        String callLowFareEndDate;
        try {
            jsonObject1 = new JSONObject();
            jsonObject1.put("currency", Utils.currency);
            // The code is copied to Utils, then cleared for the WWWC role. Validity is checked
            // after that clearing, so that role never sends a code.
            Utils.promoCode=promoCode;


            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                promoCode = "";
                Utils.promoCode="";
                isPromotionCodeValid=false;
            }

            if (ModifyFlightSearchFlightActivity.this.isPromotionCodeValid) {
                jsonObject1.put("promotionCode", promoCode.toUpperCase());
            } else {
                jsonObject1.put("promotionCode", "");
            }

            mainJsonObject.put("codes", jsonObject1);

            mainJsonObject.put("lowFareMode", false);
            mainJsonObject.put("numberOfFaresPerJourney", 10);
            mainJsonObject.put("taxesAndFees", "TaxesAndFees");
            mainJsonObject.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC"));


            mainJsonObject.put("hasUmnr", unaccompaniedminorcount > 0);




            jsonObject2 = new JSONObject();
            jsonObject2.put("classControl", "CompressByProductClass");
            jsonObject2.put("loyalty", "MonetaryOnly");

            mainJsonObject.put("fareFilters", jsonObject2);

            jsonArray1 = new JSONArray();


            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
            decimalFormat.applyPattern("0.00");
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                jsonArray1 = new JSONArray();

                // For a "Return" journey type, the instance station fields are swapped in place.
                // They keep the swapped order for the forwarded intent, and each further call
                // swaps them again.
                if (Utils.journeyType.equalsIgnoreCase("Return")) {
                    String stationFrom = fromStation;
                    String stationTo = toStation;
                    fromStation = stationTo;
                    toStation = stationFrom;

                }
                // The begin date may be in either form, so the parse pattern is chosen per value.
                // The end date of the second leg is always parsed as yyyy-MM-dd.
                if (Utils.checkDateFormat(beginDate))
                    callLowFareStartDate = callLowFareStartDate(beginDate, "dd MMM yyyy");
                else
                    callLowFareStartDate = callLowFareStartDate(beginDate, "yyyy-MM-dd");


                if (Utils.checkDateFormat(beginDate))
                    callLowFareEndDate = callLowFareEndDate(beginDate, "dd MMM yyyy");
                else
                    callLowFareEndDate = callLowFareEndDate(beginDate, "yyyy-MM-dd");


                for (int i = 0; i < 2; i++) {

                    if (i == 0) {
                        // Making a new array when i is 0 drops anything built earlier, so the
                        // criteria hold exactly the two legs.
                        jsonArray1 = new JSONArray();

                        jsonObject1 = new JSONObject();
                        ArrayList<String> list1 = new ArrayList<>();
                        ArrayList<String> list2 = new ArrayList<>();
                        list2.add(toStation);
                        list1.add(fromStation);

                        nfClickedDate = beginDate;
                        jsonObject2 = new JSONObject();
                        jsonObject3 = new JSONObject();
                        jsonObject4 = new JSONObject();
                        jsonObject4.put("destinationStationCodes", new JSONArray(list2));
                        jsonObject4.put("originStationCodes", new JSONArray(list1));
                        jsonObject4.put("searchDestinationMacs", true);
                        jsonObject4.put("searchOriginMacs", true);
                        jsonObject3.put("beginDate", callLowFareStartDate);
                        jsonObject3.put("endDate", callLowFareEndDate);
                        jsonObject1.put("stations", jsonObject4);
                        jsonObject1.put("dates", jsonObject3);
                        jsonObject1.put("ssrCollectionsMode", "None");
                        jsonObject1.put("type", "Default");

                        jsonObject2.put("fareInclusionType", "Default");
                        jsonObject2.put("compressionType", "CompressByProductClass");
                        jsonObject2.put("loyalty", "MonetaryOnly");
                        jsonObject2.put("includeAllotments", true);
                        jsonObject2.put("exclusionType", "ExcludeUnavailable");
                        jsonObject2.put("carrierCode", "J9");
                        jsonObject2.put("type", "All");
                        jsonObject2.put("connectionType", "Both");
                        jsonObject2.put("maxConnections", 10);
                        // Rounds the old journey amount to two decimals: 12.345 gives
                        // Math.round(1234.5) = 1235, and 1235 / 100.0 = 12.35.
                        jsonObject2.put("minPrice", Math.round(Utils.journeyAmount1 * 100.0) / 100.0);
                        jsonObject1.put("filters", jsonObject2);


                        jsonArray1.put(jsonObject1);
                        nfPreviousDate = callLowFareStartDate;
                        nfnextDate = callLowFareEndDate;

                    } else {

                        String callRoundLowFareBeginDate = callLowFareStartDate(endDate, "yyyy-MM-dd");
                        String callRoundLowFareEndDate = callLowFareEndDate(endDate, "yyyy-MM-dd");
                        jsonObject1 = new JSONObject();

                        ArrayList<String> list3 = new ArrayList<>();
                        ArrayList<String> list4 = new ArrayList<>();
                        list4.add(toStation);
                        list3.add(fromStation);
                        jsonObject2 = new JSONObject();
                        jsonObject3 = new JSONObject();
                        // The return leg swaps the origin and destination lists, flying from
                        // toStation back to fromStation.
                        jsonObject3.put("destinationStationCodes", new JSONArray(list3));
                        jsonObject3.put("originStationCodes", new JSONArray(list4));
                        jsonObject2.put("beginDate", callRoundLowFareBeginDate);
                        jsonObject2.put("endDate", callRoundLowFareEndDate);
                        jsonObject3.put("searchDestinationMacs", true);
                        jsonObject3.put("searchOriginMacs", true);
                        jsonObject1.put("stations", jsonObject3);
                        jsonObject1.put("dates", jsonObject2);
                        jsonObject1.put("ssrCollectionsMode", "None");
                        jsonObject1.put("type", "Default");


                        jsonObject2 = new JSONObject();
                        jsonObject2.put("fareInclusionType", "Default");
                        jsonObject2.put("compressionType", "CompressByProductClass");
                        jsonObject2.put("loyalty", "MonetaryOnly");
                        jsonObject2.put("includeAllotments", true);
                        jsonObject2.put("exclusionType", "ExcludeUnavailable");
                        jsonObject2.put("carrierCode", "J9");
                        jsonObject2.put("type", "All");
                        jsonObject2.put("connectionType", "Both");
                        jsonObject2.put("maxConnections", 10);
                        // The second leg uses the amount of the second journey as its minimum
                        // price.
                        jsonObject2.put("minPrice", Math.round(Utils.journeyAmount2 * 100.0) / 100.0);
                        jsonObject1.put("filters", jsonObject2);

                        jsonArray1.put(jsonObject1);
                    }
                }
            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                jsonArray1 = new JSONArray();


                if (Utils.checkDateFormat(beginDate))
                    callLowFareStartDate = callLowFareStartDate(beginDate, "dd MMM yyyy");
                else
                    callLowFareStartDate = callLowFareStartDate(beginDate, "yyyy-MM-dd");


                if (Utils.checkDateFormat(beginDate))
                    callLowFareEndDate = callLowFareEndDate(beginDate, "dd MMM yyyy");
                else
                    callLowFareEndDate = callLowFareEndDate(beginDate, "yyyy-MM-dd");


                for (int i = 0; i < 2; i++) {

                    if (i == 0) {
                        jsonArray1 = new JSONArray();

                        jsonObject1 = new JSONObject();
                        ArrayList<String> list1 = new ArrayList<>();
                        ArrayList<String> list2 = new ArrayList<>();
                        list2.add(toStation);
                        list1.add(fromStation);
                        nfClickedDate = beginDate;
                        jsonObject2 = new JSONObject();
                        jsonObject3 = new JSONObject();
                        jsonObject4 = new JSONObject();
                        jsonObject4.put("destinationStationCodes", new JSONArray(list2));
                        jsonObject4.put("originStationCodes", new JSONArray(list1));
                        jsonObject4.put("searchDestinationMacs", true);
                        jsonObject4.put("searchOriginMacs", true);
                        jsonObject3.put("begindate", callLowFareStartDate);
                        jsonObject3.put("endDate", callLowFareEndDate);
                        jsonObject1.put("stations", jsonObject4);
                        jsonObject1.put("dates", jsonObject3);
                        jsonObject1.put("ssrCollectionsMode", "None");
                        jsonObject1.put("type", "Default");

                        jsonObject2.put("fareInclusionType", "Default");
                        jsonObject2.put("compressionType", "CompressByProductClass");
                        jsonObject2.put("loyalty", "MonetaryOnly");
                        jsonObject2.put("includeAllotments", true);
                        jsonObject2.put("exclusionType", "ExcludeUnavailable");
                        jsonObject2.put("carrierCode", "J9");
                        jsonObject2.put("type", "All");
                        jsonObject2.put("connectionType", "Both");
                        jsonObject2.put("maxConnections", 10);
                        jsonObject2.put("minPrice", Math.round(Utils.journeyAmount1 * 100.0) / 100.0);
                        jsonObject1.put("filters", jsonObject2);

                        jsonArray1.put(jsonObject1);
                        nfPreviousDate = callLowFareStartDate;
                        nfnextDate = callLowFareEndDate;


                    } else {

                        String callRoundLowFareBeginDate = callLowFareStartDate(endDate, "yyyy-MM-dd");
                        String callRoundLowFareEndDate = callLowFareEndDate(endDate, "yyyy-MM-dd");

                        jsonObject1 = new JSONObject();

                        ArrayList<String> list3 = new ArrayList<>();
                        ArrayList<String> list4 = new ArrayList<>();
                        // The second multi-trip leg runs from fromStation2 to toStation2.
                        list4.add(fromStation2);
                        list3.add(toStation2);
                        jsonObject2 = new JSONObject();
                        jsonObject3 = new JSONObject();
                        jsonObject3.put("destinationStationCodes", new JSONArray(list3));
                        jsonObject3.put("originStationCodes", new JSONArray(list4));
                        jsonObject2.put("beginDate", callRoundLowFareBeginDate);
                        jsonObject2.put("endDate", callRoundLowFareEndDate);
                        jsonObject3.put("searchDestinationMacs", true);
                        jsonObject3.put("searchOriginMacs", true);
                        jsonObject1.put("stations", jsonObject3);
                        jsonObject1.put("dates", jsonObject2);
                        jsonObject1.put("ssrCollectionsMode", "None");
                        jsonObject1.put("type", "Default");


                        jsonObject2 = new JSONObject();
                        jsonObject2.put("fareInclusionType", "Default");
                        jsonObject2.put("compressionType", "CompressByProductClass");
                        jsonObject2.put("loyalty", "MonetaryOnly");
                        jsonObject2.put("includeAllotments", true);
                        jsonObject2.put("exclusionType", "ExcludeUnavailable");
                        jsonObject2.put("carrierCode", "J9");
                        jsonObject2.put("type", "All");
                        jsonObject2.put("connectionType", "Both");
                        jsonObject2.put("maxConnections", 10);
                        jsonObject2.put("minPrice", Math.round(Utils.journeyAmount2 * 100.0) / 100.0);
                        jsonObject1.put("filters", jsonObject2);

                        jsonArray1.put(jsonObject1);
                    }
                }


            } else if ("OneWay".equalsIgnoreCase(tripType)) {
                jsonArray1 = new JSONArray();

                String oneWayBeginDate = "";

                // A one-way search falls back to endDate, parsed as yyyy-MM-dd, when beginDate is
                // empty. The date used becomes the clicked date.
                if (!TextUtils.isEmpty(beginDate)) {
                    oneWayBeginDate = beginDate;
                    if (Utils.checkDateFormat(oneWayBeginDate)) {
                        callLowFareStartDate = callLowFareStartDate(oneWayBeginDate, "dd MMM yyyy");
                        callLowFareEndDate = callLowFareEndDate(oneWayBeginDate, "dd MMM yyyy");
                    } else {
                        callLowFareStartDate = callLowFareStartDate(oneWayBeginDate, "yyyy-MM-dd");
                        callLowFareEndDate = callLowFareEndDate(oneWayBeginDate, "yyyy-MM-dd");
                    }
                } else {
                    oneWayBeginDate = endDate;
                    callLowFareStartDate = callLowFareStartDate(oneWayBeginDate, "yyyy-MM-dd");
                    callLowFareEndDate = callLowFareEndDate(oneWayBeginDate, "yyyy-MM-dd");
                }
                jsonObject1 = new JSONObject();
                ArrayList<String> list2 = new ArrayList<>();
                list2.add(toStation);

                ArrayList<String> list1 = new ArrayList<>();
                list1.add(fromStation);
                jsonObject2 = new JSONObject();
                nfClickedDate = oneWayBeginDate;
                jsonObject3 = new JSONObject();
                jsonObject3.put("beginDate", callLowFareStartDate);
                jsonObject3.put("endDate", callLowFareEndDate);
                jsonObject2.put("destinationStationCodes", new JSONArray(list2));
                jsonObject2.put("originStationCodes", new JSONArray(list1));
                jsonObject2.put("searchDestinationMacs", true);
                jsonObject2.put("searchOriginMacs", true);
                jsonObject1.put("stations", jsonObject2);
                jsonObject1.put("dates", jsonObject3);
                jsonObject1.put("ssrCollectionsMode", "None");
                jsonObject1.put("type", "Default");

                jsonObject2 = new JSONObject();
                jsonObject2.put("fareInclusionType", "Default");
                jsonObject2.put("compressionType", "CompressByProductClass");
                jsonObject2.put("loyalty", "MonetaryOnly");
                jsonObject2.put("includeAllotments", true);
                jsonObject2.put("exclusionType", "ExcludeUnavailable");
                jsonObject2.put("carrierCode", "J9");
                jsonObject2.put("type", "All");
                jsonObject2.put("connectionType", "Both");
                jsonObject2.put("maxConnections", 10);
                jsonObject2.put("minPrice", Math.round(Utils.journeyAmount1 * 100.0) / 100.0);
                jsonObject1.put("filters", jsonObject2);


                jsonArray1.put(jsonObject1);
                nfPreviousDate = callLowFareStartDate;
                nfnextDate = callLowFareEndDate;

            }

            // For an unrecognised trip type this puts an empty criteria array.
            mainJsonObject.put("criteria", jsonArray1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.e("TAG", "modifyFlightSearchResultsobj:mainJsonObject---> " + mainJsonObject);
        return mainJsonObject;
    }

    // Sends a DELETE for one journey, with the journey key in the query and a body that holds
    // refare and reprice options. The count only appears in the log. Setting apiName makes any
    // later error popup route to the home screen.
    private void callCancelAPI(String jrnyKey, int count) {
        Utils.e("TAG", "callCancelAPI:type--> " + count);
        Utils.e("TAG", "callCancelAPI:journeyKey--> " + jrnyKey);
        JSONObject cancelJO = null;
        try {
            cancelJO = new JSONObject();
            cancelJO.put("DeleteRequest", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject object = new JSONObject();
            object.put("forceRefareForItineraryIntegrity", true);
            object.put("preventReprice", true);
            cancelJO.put("req", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String cancelUrl = CONSTATNTS.TRIP_DELETE + "?JourneyKey=" + jrnyKey;
        apiName = "CancelFlight";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(cancelUrl, cancelJO, "DELETE", this, listener, "ModifyFlight", "CancelFlight");
    }

    // The same delete as callCancelAPI, but with the "IropCancelFlight" identifier. A success with
    // that identifier matches no branch of the listener, and an error goes to the general error
    // handling.
    private void callCancelAPIIrop(String jrnyKey, int count) {
        Utils.e("TAG", "callCancelAPI:type--> " + count);
        Utils.e("TAG", "callCancelAPI:journeyKey--> " + jrnyKey);

        JSONObject cancelJO = null;
        try {
            cancelJO = new JSONObject();
            cancelJO.put("DeleteRequest", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject object = new JSONObject();
            object.put("forceRefareForItineraryIntegrity", true);
            object.put("preventReprice", true);
            cancelJO.put("req", object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String cancelUrl = CONSTATNTS.TRIP_DELETE + "?JourneyKey=" + jrnyKey;
        apiName = "CancelFlight";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(cancelUrl, cancelJO, "DELETE", this, listener, "ModifyFlight", "IropCancelFlight");
    }

    // Fetches the booking with the given details type. The identifier decides the follow-up:
    // "statedetail" leads to the cancels, and "IROP_COMPLETE" only stores the result.
    private void callAPIForBookingDetails1(String operation, String identifier) {
        String BOOKING_DETAILS = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=" + operation;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(BOOKING_DETAILS, null, "GET", ModifyFlightSearchFlightActivity.this, listener, "TravelExtra", identifier);
    }

    @SuppressLint("ApplySharedPref")
    private void promotionCodeStatusCheck() {
        String url = "";
        try {

            if (fromStation == null) {
                fromStation = "";
            }

            if (toStation == null) {
                toStation = "";
            }
            if (fromStation2 == null) {
                fromStation2 = "";
            }

            if (toStation2 == null) {
                toStation2 = "";
            }

            // An unknown or empty trip type leaves tripTypeCode at its previous value, which
            // starts empty.
            if (tripType != null && !tripType.isEmpty()) {
                if (tripType.equalsIgnoreCase("OneWay")) {
                    tripTypeCode = "OW";
                } else if (tripType.equalsIgnoreCase("RoundTrip")) {
                    tripTypeCode = "RT";
                } else if (tripType.equalsIgnoreCase("MultiTrip")) {
                    tripTypeCode = "MC";
                }

            }


            url = CONSTATNTS.promoCodeValidate + promoCode.toUpperCase() + "/validate?Devices=Android" + "&FlowType=Manage" + "&tripType=" + tripTypeCode + "&origin1=" + fromStation + "&destination1=" + toStation + "&origin2=" + fromStation2 + "&destination2=" + toStation2;


            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", ModifyFlightSearchFlightActivity.this, listener, "TravelExtra", "PromotionCodeStatus");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Non-cancelable error dialog. OK always finishes the activity. After any cancel request it
    // also opens the home screen with the back stack cleared.
    private void showErrorPopUp(final Context context, String msgtxt) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                context);

        alertDialogBuilder.setMessage(msgtxt).setCancelable(false).setPositiveButton(context.getString(R.string.okbutton), (dialog, id) -> {
            if (!TextUtils.isEmpty(apiName) && apiName.equalsIgnoreCase("CancelFlight")) {
                Intent goToMainPage = new Intent(context, SliderMenuActivity.class);
                goToMainPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                dialog.dismiss();
                ((Activity) context).finish();
                startActivity(goToMainPage);
            } else {

                dialog.dismiss();
                ((Activity) context).finish();
            }

        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key finishes the activity on key down before the event is passed on to the
        // framework.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint({"SimpleDateFormat", "StringFormatInvalid"})
    private void callAddCommentinBookingAPI(String value) {
        String url = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
        JSONObject jsonObject = new JSONObject();

        String currentTime = "";

        SimpleDateFormat parser_3 = new SimpleDateFormat("yyyy-MM-dd @ hh:mm:ss a", Locale.ENGLISH);
        try {
            currentTime = parser_3.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }


        String dateNow = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            dateNow = sdf.format(new Date());

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            jsonObject.put("recordLocator", value);
            JSONArray jsonArray = new JSONArray();

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("type", "Default");
            jsonObject1.put("text", "PAX Confirmed the flight change at" + " " + currentTime);
            jsonObject1.put("createdDate", dateNow);
            // The flag is sent as the string "false", not as a JSON boolean.
            jsonObject1.put("sendToBookingSource", "false");
            jsonArray.put(jsonObject1);
            jsonObject.put("comments", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "TravelExtra", "comment");

    }

    // Walks journeys, segments, fares, passenger fares and service charges, and marks the booking
    // if any charge code is PCR or PCQ, ignoring case. The booking creation date and that mark
    // then go to checkPcrDate.
    private void checkPcr(String result) {

        boolean istruePcr = false;

        MealsModel mModelObj = new Gson().fromJson(result, MealsModel.class);

        for (int i = 0; i < mModelObj.data.booking.journeys.size(); i++) {

            for (int j = 0; j < mModelObj.data.booking.journeys.get(i).segments.size(); j++) {

                for (int k = 0; k < mModelObj.data.booking.journeys.get(i).segments.get(j).fares.size(); k++) {

                    for (int l = 0; l < mModelObj.data.booking.journeys.get(i).segments.get(j).fares.get(k).passengerFares.size(); l++) {

                        for (int m = 0; m < mModelObj.data.booking.journeys.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size(); m++) {

                            String pcode = mModelObj.data.booking.journeys.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(m).code;
                            if (pcode != null) {

                                if (pcode.equalsIgnoreCase("PCR") || pcode.equalsIgnoreCase("PCQ")) {

                                    istruePcr = true;

                                }

                            }
                            Utils.e(TAG, "checkPcr:pcode---> " + pcode);


                        }

                    }

                }

            }

        }

        String formattedTFLDate = mModelObj.data.booking.info.createdDate;
        checkPcrDate(formattedTFLDate, istruePcr);


    }


    // Compares the booking creation time, parsed as "yyyy-MM-dd'T'HH:mm:ss", with a fixed cutoff
    // instant built into the calendar below. The singleton message flag is set only when the
    // booking was created before the cutoff and carries a PCR or PCQ charge.
    public void checkPcrDate(String formattedTFLDate, boolean istruePcr) {

        Utils.e(TAG, "checkPcrDate:modify--> " + formattedTFLDate);

        Date date = new Date();

        // The cutoff is set field by field on the current calendar. Milliseconds are not reset, so
        // they carry the current millisecond.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 20);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.DAY_OF_MONTH, 27);
        cal.set(Calendar.MONTH, 7 - 1);
        cal.set(Calendar.YEAR, 2021);


        Date dateapiDate = new Date(cal.getTimeInMillis());

        Date d1 = null;
        Date d2 = dateapiDate;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        try {
            d1 = format.parse(formattedTFLDate);
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Now we can compare the dates
        int compareValue = d2.compareTo(d1);

        boolean pcrdatebool;
        // The condition reduces to compareValue > 0, meaning the cutoff lies after the creation
        // time. Such a booking gets false, and one created at or after the cutoff gets true.
        if (compareValue > 0 || compareValue >= 0 && compareValue != 0) {

            pcrdatebool = false;

        } else {

            pcrdatebool = true;

        }

        SingeltonClass.Instance().setPcrdatemsg(!pcrdatebool && istruePcr);
        Utils.e(TAG, "checkPcrDate:modify--> " + pcrdatebool);

    }

    // Requests move availability for one journey. The date and time strings are joined as given,
    // with nothing between them. The UM flag is sent as the text "true" or "false".
    private void callIropMoveAvailiabilityAPI(String journeyKey, String date, String time, boolean hasUmnr) {
        Utils.d(TAG,
                "callIropMoveFlight() called with: journeyKey = [" + journeyKey + "], departureDate = [" + date + "]");
        String url = CONSTATNTS.IROP_MOVE_AVAILABILITY + "?journeyKey=" + journeyKey + "&departureDate=" + date + time + "&hasUmnr=" + (hasUmnr ? "true" : "false");

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", this, listener, "IROP_MOVE_AVAILABILITY", "IROP_MOVE_AVAILABILITY");
    }

    // Normalises the dates in the same way as the FlightSearch branch, then opens the IROP results
    // screen with the full search state. It passes the raw response ("error" on failure) and the
    // IROP details JSON from the launching Intent, and finishes this activity.
    private void gotoIrop(String result) {

        if (!TextUtils.isEmpty(beginDate)) {
            if (Utils.checkDateFormat(beginDate)) {
                beginDate = parseDateToddMMyyyy(beginDate, "dd MMM yyyy");

            }


        } else
            beginDate = parseDateToddMMyyyy(endDate, "yyyy-MM-dd");
        if ("MultiTrip".equalsIgnoreCase(tripType)) {

            if (Utils.validateDate(nfClickedDate))
                nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "yyyy-MM-dd");
            else
                nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");
        } else {

            if (Utils.validateDate(nfClickedDate))
                nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "yyyy-MM-dd");
            else
                nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");

        }

        Utils.promoCode=promoCode;

        // For the WWWC role, the promotion code is cleared and marked invalid before being
        // forwarded.
        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
            promoCode = "";
            Utils.promoCode="";
            isPromotionCodeValid=false;
        }
        Intent i = new Intent(ModifyFlightSearchFlightActivity.this, IropModifyFlightResultsActivity.class);
        i.putExtra("highPriceOrigin", highPriceOrigin);
        i.putExtra("highPricedestination", highPriceDestination);
        i.putExtra("fromSector", fromStation);
        i.putExtra("toSector", toStation);
        i.putExtra("type", flightSelectionType);
        i.putExtra("fragmentType", tripType);
        i.putExtra("startDate", beginDate);

        i.putExtra("jsonresponse", result);

        i.putExtra("adultcount", adultCount);
        i.putExtra("duoseatcount", duoSeatCount);
        i.putExtra("childcount", childCount);
        i.putExtra("infantcount", infantcount);
        i.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
        i.putExtra("clickdeDate", nfClickedDate);
        i.putExtra("previousDate", nfPreviousDate);
        i.putExtra("nextDate", nfnextDate);
        i.putExtra("previousScreen", previousScrenn);
        i.putExtra("fromManageBook", fromManageBook);
        i.putExtra("promocode", promoCode);
        i.putExtra("promotionValidity", isPromotionCodeValid);
        i.putExtra("jrnysSize", jrnysSize);
        i.putExtra("fromIrop", isIrop);
        String json = getIntent().getStringExtra("iropFlightDetails");
        i.putExtra("iropFlightDetails", json);
        i.putExtra("position", getIntent().getIntExtra("position", -1));

        if (!TextUtils.isEmpty(endDate)) {
            i.putExtra("endDate", endDate);

        }
        if (!TextUtils.isEmpty(fromStation2)) {
            i.putExtra("fromSector2", fromStation2);

        }
        if (!TextUtils.isEmpty(toStation2)) {
            i.putExtra("toSector2", toStation2);

        }
        SingeltonClass.Instance().setModify_jrny_size(jrnysSize);
        SingeltonClass.Instance().setModify_jrny_pos(getIntent().getIntExtra("position", -1));

        startActivity(i);
        finish();

    }
}

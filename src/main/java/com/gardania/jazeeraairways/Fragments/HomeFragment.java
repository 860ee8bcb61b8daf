/*
 * Builds the home screen: a six-entry shortcut grid, plus either a rotating banner image or a
 * swipeable pager of upcoming trip cards. On creation it reads the stored login, requests a token
 * tagged "firsttimetoken", and for a logged-in user then asks for future trips. Every request made
 * here reports to the one APIClientListener, which branches on the tag string. Token, role, promo
 * and booking results are written into static Utils fields and the SingeltonClass instance for
 * other screens to read. Two Handler timers drive the banner rotation and the trip auto-scroll,
 * and onDestroyView clears both.
 */
package com.gardania.jazeeraairways.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.BaseActivity;
import com.gardania.jazeeraairways.Activities.BoardingPassLandingActivity;
import com.gardania.jazeeraairways.Activities.FlightStatusActivity;
import com.gardania.jazeeraairways.Activities.JazeeraScreensActivity;
import com.gardania.jazeeraairways.Activities.NoTripsActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Activities.TripDetailsActivity;
import com.gardania.jazeeraairways.Activities.TripsJourneysActivity;
import com.gardania.jazeeraairways.Adapters.HomeGridAdapter;
import com.gardania.jazeeraairways.Adapters.ViewPagerAdapter;
import com.gardania.jazeeraairways.CustomViews.CircleIndicator;
import com.gardania.jazeeraairways.Models.BookingRetrievev2;
import com.gardania.jazeeraairways.Models.EditProfileBO;
import com.gardania.jazeeraairways.Models.FutureTrips;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.GetTokenResponse;
import com.gardania.jazeeraairways.Models.JouneysModel;
import com.gardania.jazeeraairways.Models.PromoCodeDataListResponse;
import com.gardania.jazeeraairways.Models.passpromocodes.DiscountPromoCodes;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.ResponseParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    /**
     * userName and passWord are decrypted from LoginPreferences in onCreateView; the code treats
     * the value "default" as meaning no stored login.
     */
    private String token, userName,  passWord;
    /**
     * Banner image sources handed to Glide by animate; replaced by Utils.mobileBanners when that
     * list is non-empty, and its size sets the number of indicator dots in banner mode.
     */
    private List<String> carosallist = new ArrayList<String>();
    private ImageView homeImg;
    /**
     * Read from the "isloggedin" preference; it picks the credential branch and whether
     * GenerateToken adds the Android query suffix.
     */
    private boolean loginstatus;
    /**
     * Timer for the banner rotation; animate replaces it on each step.
     */
    private Handler handler;
    /**
     * Timer for the trip pager auto-scroll; startAutoScroll replaces it on each call.
     */
    private Handler autoScrollHandler;
    /**
     * Set true by logoutview (banner mode) and false by loadviewpage (trip mode); animate
     * schedules the next banner only while it is true.
     */
    private boolean isAnimationRunning = false;
    int view_page_cur_pos = 0;
    /**
     * passengers and journeys are overwritten for each booking while the "futuretrips" response is
     * walked.
     */
    private List<BookingRetrievev2.Passenger> passengers;
    private List<BookingRetrievev2.Journey> journeys;
    private CircleIndicator circleIndicator;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * One card per booking that has an upcoming journey; it backs the pager adapter, the card-tap
     * listener and the auto-scroll, and is passed whole to TripDetailsActivity.
     */
    private ArrayList<JouneysModel> journeymodellist;
    private ViewPager2 viewPagerTrip;
    private EditProfileBO editProfileBO;
    private List<EditProfileBO.TravelDocuments> travelDocumentslist;
    /**
     * Local store that the "UserDetails" branch refills with the profile's travel documents.
     */
    private MyDatabaseHelper databaseHelper;
    LinearLayout home_pass_tra_info_ll;
    LinearLayout home_dest_reg_ll;

    /**
     * Orders trip cards by departure, earliest first, by parsing each card's departure text in the
     * yyyy-MM-dd'T'HH:mm:ss pattern and comparing epoch milliseconds; the later time returns +1.
     */
    private final Comparator<JouneysModel> byDate = new Comparator<JouneysModel>() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        @Override
        public int compare(JouneysModel depDate1, JouneysModel depDate2) {
            Date obj1 = null, obj2 = null;
            try {
                obj1 = sdf.parse(depDate1.getDeparturedate());
                obj2 = sdf.parse(depDate2.getDeparturedate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return obj1.getTime() > obj2.getTime() ? +1 : -1;
        }
    };

    /**
     * Single callback for every request this fragment sends; the tag given with each request
     * selects the branch in onSuccessResponse.
     */
    private APIClientListener listener;


    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The progress dialog opened here is closed by the token, future-trip and error branches
        // of the listener.
        displayDialog(getActivity());
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Every cast of getActivity() to SliderMenuActivity requires that activity to host this
        // fragment.
        boolean generatetoken = ((SliderMenuActivity) getActivity()).generateToken;
        databaseHelper = new MyDatabaseHelper(getActivity());
        // Host toolbar icons are adjusted inside a catch, so a failure here does not stop the view
        // from being built.
        try {
            ((SliderMenuActivity) getActivity()).signinTxtVw.setVisibility(View.GONE);

            // Role code "WWWC" marks a savers-club token: it hides the club booking icon and keeps
            // the user one; any other role or null does the reverse.
            if (Utils.tokenRoleCode == null || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                ((SliderMenuActivity) getActivity()).book_flight_user_icon.setVisibility(View.GONE);
            }else {
                ((SliderMenuActivity) getActivity()).book_flight_saversclub_icon.setVisibility(View.GONE);
            }

            ((SliderMenuActivity) getActivity()).signinTxtVw1.setVisibility(View.VISIBLE);
            // Same role test picks which profile icon is visible; null or empty counts as a
            // non-club role.
            if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                ((SliderMenuActivity) getActivity()).savers_club_user_icon.setVisibility(View.VISIBLE);
                ((SliderMenuActivity) getActivity()).user_icon.setVisibility(View.GONE);
            } else {
                ((SliderMenuActivity) getActivity()).savers_club_user_icon.setVisibility(View.GONE);
                ((SliderMenuActivity) getActivity()).user_icon.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        setupCleverTapUserProfile();



        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String tag) {
                // The tag is the last argument each request method in this file passes with the
                // listener.
                switch (tag) {
                    // Response to the GET on the token endpoint made after a "Token" refresh; it
                    // records the token details and role in Utils.
                    case "getToken":
                        try {
                            GetTokenResponse getTokenResponse = new Gson().fromJson(response,
                                    GetTokenResponse.class);
                            if (getTokenResponse != null) {
                                Utils.getTokenResponse = getTokenResponse;
                                // A null anywhere along data.roles.base throws and is caught
                                // below, which leaves Utils.tokenRoleCode unchanged.
                                if (getTokenResponse.data.roles.base.roleCode != null && !getTokenResponse.data.roles.base.roleCode.isEmpty()) {
                                    Utils.tokenRoleCode = Utils.getTokenResponse.data.roles.base.roleCode;
                                }else {
                                    Utils.tokenRoleCode = "";
                                }
                            }

                            // A club role is blanked here and set again from the member-details
                            // response's actingRole.
                            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                Utils.tokenRoleCode = "";
                                callGetSaversClubMemberDetailsApiCall();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    // Both role fields take actingRole when present, otherwise both become empty.
                    case "getSaversClubMemberDetails":
                        try {
                            GetSaverClubMemberDetailsResponse getSaverClubMemberDetailsResponse = new Gson().fromJson(response,
                                    GetSaverClubMemberDetailsResponse.class);
                            if (getSaverClubMemberDetailsResponse != null) {
                                Utils.getSaverClubMemberDetailsResponse = getSaverClubMemberDetailsResponse;
                                if (getSaverClubMemberDetailsResponse.actingRole != null && !getSaverClubMemberDetailsResponse.actingRole.isEmpty()) {
                                    Utils.saversClubMemberRoleCode = getSaverClubMemberDetailsResponse.actingRole;
                                    Utils.tokenRoleCode = getSaverClubMemberDetailsResponse.actingRole;
                                }else {
                                    Utils.tokenRoleCode = "";
                                    Utils.saversClubMemberRoleCode = "";
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    // Refresh path, sent from onCreateView and onActivityResult: it saves the new
                    // token under "token" in TokenPref, then fetches the token details to get the
                    // role.
                    case "Token":
                        try {
                            dismissDialog();
                            Utils.isTokenExpired = false;
                            token = ResponseParser.Instance().paresToken(response, getActivity());

                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("TokenPref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("token", token);
                            // apply writes the preference in the background; the value is already
                            // readable from this SharedPreferences instance.
                            editor.apply();
                            callGetTokenApiCall();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    // First token after the view is built; after storing it, the stored login
                    // decides whether trips are loaded or only banners are shown.
                    case "firsttimetoken":
                        Utils.isTokenExpired = false;
                        String firstToken = ResponseParser.Instance().paresToken(response, getActivity());
                        try {
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("TokenPref", Context.MODE_PRIVATE).edit();
                            editor.putString("token", firstToken);
                            editor.apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Logged-in path: future trips are requested, and logoutview then puts the
                        // banner back on screen until the trip response switches to the pager.
                        if (loginstatus && !userName.equals("") && !passWord.equals("")) {
                            callFuturetrips(userName, "www");
                            homeImg.setVisibility(View.GONE);
                            viewPagerTrip.setVisibility(View.VISIBLE);
                            circleIndicator.setVisibility(View.VISIBLE);
                            logoutview();
                        } else if (!loginstatus && userName.equals("default") && passWord.equals("default")) {
                            dismissDialog();
                            homeImg.setVisibility(View.VISIBLE);
                            viewPagerTrip.setVisibility(View.GONE);
                            circleIndicator.setVisibility(View.GONE);
                            logoutview();
                        }
                        break;

                    // Loads future trips, then replaces the stored travel documents with the
                    // profile's list.
                    case "UserDetails":
                        callFuturetrips(userName, "www");
                        editProfileBO = new Gson().fromJson(response, EditProfileBO.class);
                        // The empty list created here is replaced at once by the parsed profile
                        // list, which may be null.
                        travelDocumentslist = new ArrayList<>();
                        travelDocumentslist = editProfileBO.data.userPerson.travelDocumentslist;
                        if (travelDocumentslist != null) {
                            // Old rows are deleted first so the table mirrors the latest profile;
                            // a null list leaves the stored rows as they were.
                            databaseHelper.deleteTraveldocs();
                            for (int i = 0; i < travelDocumentslist.size(); i++) {
                                databaseHelper.inserttraveldocs(travelDocumentslist.get(i).birthCountry,
                                        travelDocumentslist.get(i).issuedByCode,
                                        travelDocumentslist.get(i).documentTypeCode,
                                        travelDocumentslist.get(i).issuedDate,
                                        travelDocumentslist.get(i).expirationDate,
                                        travelDocumentslist.get(i).number);
                            }
                        }
                        break;

                    // Rebuilds Utils.totalPromoCodeList: it is cleared when it has entries, then
                    // each parsed code is appended; a missing or empty list leaves it empty.
                    case "promoCodeDataList":
                        try {
                            if(Utils.totalPromoCodeList !=null && !Utils.totalPromoCodeList.isEmpty()){
                                Utils.totalPromoCodeList.clear();
                            }
                            PromoCodeDataListResponse promoCodeDataListResponse = new Gson().fromJson(response, PromoCodeDataListResponse.class);
                            if (promoCodeDataListResponse.promoCode != null
                                    && promoCodeDataListResponse.promoCode.promoCode != null
                                    && promoCodeDataListResponse.promoCode.promoCode.size() > 0) {
                                for (int i = 0; i < promoCodeDataListResponse.promoCode.promoCode.size(); i++) {
                                    Utils.totalPromoCodeList.add(promoCodeDataListResponse.promoCode.promoCode.get(i));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    // The raw body is kept in the singleton and parsed back from there; only a
                    // non-empty data list replaces the special-fare lists in the singleton and
                    // Utils, so an empty reply keeps the previous ones.
                    case "PASSENGER_DISC_PROMO":
                        try {
                            SingeltonClass.Instance().setPromoCodeList(response);
                            DiscountPromoCodes promoCodes = new Gson().fromJson(SingeltonClass.Instance().getPromoCodeList(), DiscountPromoCodes.class);
                            List<DiscountPromoCodes.Data> datalist = new ArrayList<>();
                            if (promoCodes != null && promoCodes.getData() != null && !promoCodes.getData().isEmpty()) {
                                SingeltonClass.Instance().setSpecialFaresPromoCodeList(promoCodes.getData());
                                Utils.specialFaresPromoCodeList = promoCodes.getData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Builds the trip cards from an array of bookings; banner mode is shown
                    // whenever no card can be made.
                    case "futuretrips":
                        // A two-character body, such as the empty array "[]", switches to the
                        // banner; parsing still runs and the loop then has nothing to visit.
                        if (response.length() == 2) {
                            homeImg.setVisibility(View.VISIBLE);
                            viewPagerTrip.setVisibility(View.GONE);
                            circleIndicator.setVisibility(View.GONE);
                            logoutview();
                        }
                        Gson gson = new Gson();
                        FutureTrips[] futuretrips = gson.fromJson(response, FutureTrips[].class);
                        journeymodellist = new ArrayList<>();
                        // Each booking yields at most one card, taken from its first journey that
                        // passes the upcoming-departure test below.
                        for (FutureTrips futureTrips : futuretrips) {
                            if (futureTrips != null && futureTrips.futureTripResponse != null) {
                                journeys = futureTrips.futureTripResponse.data.bookingsv2.journeys;
                                passengers = futureTrips.futureTripResponse.data.bookingsv2.passengers;
                                JouneysModel jouneysModel = new JouneysModel();
                                jouneysModel.setNumber(futureTrips.futureTripResponse.data.bookingsv2.recordLocator);
                                if (passengers != null && passengers.size() > 0) {
                                    jouneysModel.setLastname(passengers.get(0).value.name.last);
                                }
                                if (journeys != null && journeys.size() > 0) {
                                    for (int i = 0; i < journeys.size(); i++) {
                                        // A journey passes if its departure day is after today, or
                                        // if getHoursDiffreence finds it more than 1 and at most
                                        // 24 hours ahead.
                                        if (printdateDifferences(journeys.get(i).designator.departure) > 0 || getHoursDiffreence(journeys.get(i).segments.get(0).designator.departureTimeUtc)) {
                                            // One journey is Oneway; two are Roundtrip when the
                                            // second reverses the first or links the ist and saw
                                            // codes either way, otherwise Multiway with the second
                                            // leg stored; three or more leave the type unset.
                                            if (journeys.size() == 1) {
                                                jouneysModel.setJourneytype("Oneway");
                                            } else if (journeys.size() == 2) {
                                                if ((journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination)
                                                        && journeys.get(0).designator.destination.equalsIgnoreCase(journeys.get(1).designator.origin)) ||
                                                        (journeys.get(0).designator.origin.equalsIgnoreCase("ist") &&
                                                                journeys.get(1).designator.destination.equalsIgnoreCase("saw") ||
                                                                journeys.get(0).designator.origin.equalsIgnoreCase("saw") &&
                                                                        journeys.get(1).designator.destination.equalsIgnoreCase("ist"))
                                                ) {
                                                    jouneysModel.setJourneytype("Roundtrip");
                                                } else {
                                                    jouneysModel.setJourneytype("Multiway");
                                                    jouneysModel.setSecondorigin(journeys.get(1).designator.origin);
                                                    jouneysModel.setSeconddestination(journeys.get(1).designator.destination);
                                                }
                                            }
                                            // Departure UTC comes from the journey's first
                                            // segment; a journey with no segments throws here.
                                            jouneysModel.setDepUTC(journeys.get(i).segments.get(0).designator.departureTimeUtc);
                                            jouneysModel.setDestination(journeys.get(i).designator.destination);
                                            jouneysModel.setOrigin(journeys.get(i).designator.origin);
                                            jouneysModel.setDeparturedate(journeys.get(i).designator.departure);
                                            jouneysModel.setArrivaldate(journeys.get(i).designator.arrival);
                                            journeymodellist.add(jouneysModel);
                                            // Setting i to the size ends the loop, so a booking
                                            // with several upcoming journeys still gives only one
                                            // card.
                                            i = journeys.size();
                                        } else {
                                            // A journey that fails the test shows the banner; if
                                            // any card is built later, the block after the loop
                                            // switches back to the pager.
                                            homeImg.setVisibility(View.VISIBLE);
                                            viewPagerTrip.setVisibility(View.GONE);
                                            circleIndicator.setVisibility(View.GONE);
                                            logoutview();
                                        }
                                    }
                                } else {
                                    homeImg.setVisibility(View.VISIBLE);
                                    viewPagerTrip.setVisibility(View.GONE);
                                    circleIndicator.setVisibility(View.GONE);
                                    logoutview();
                                }
                            }
                        }
                        if (journeymodellist != null && journeymodellist.size() > 0) {
                            List<Integer> mylist = new ArrayList<Integer>();
                            for (int i = 0; i < journeymodellist.size(); i++) {
                                if (i < 3)
                                    mylist.add(i, i);
                            }
                            // Sorting before the adapter is built puts the nearest departure at
                            // position 0, which the indicator and auto-scroll start from.
                            Collections.sort(journeymodellist, byDate);
                            homeImg.setVisibility(View.GONE);
                            viewPagerTrip.setVisibility(View.VISIBLE);
                            // The dots are shown only when there are at least two cards to page
                            // between.
                            if (journeymodellist.size() > 1) {
                                circleIndicator.setVisibility(View.VISIBLE);
                            } else {
                                circleIndicator.setVisibility(View.GONE);
                            }
                            // The adapter receives this fragment together with the sorted list it
                            // displays.
                            viewPagerAdapter = new ViewPagerAdapter(getContext(), journeymodellist, HomeFragment.this);
                            viewPagerTrip.setAdapter(viewPagerAdapter);
                            dismissDialog();
                            // The indicator is bound to the pager before being reset to dot 0, and
                            // loadviewpage then sizes the pager and starts auto-scroll.
                            circleIndicator.setViewPager(viewPagerTrip);
                            circleIndicator.setActivePosition(0);
                            loadviewpage();
                        } else {
                            dismissDialog();
                        }
                        break;
                    // Booking retrieved after a card tap: it is stored in the singleton, per-trip
                    // flags and cached baggage lists are reset so TripDetailsActivity loads
                    // afresh, and that activity opens with the index field and the card list.
                    case "fromhomepage":
                        Utils.e("TAG", "onSuccessResponse:index---> "+index);
                        SingeltonClass.Instance().setBookingretriveResponse(response);
                        dismissDialog();
                        Utils.isMealExist = true;
                        Utils.isAlreadyExist = true;
                        Utils.isManageBaggeExist = true;
                        Utils.isBaggageSelled = false;
                        Utils.isForFirstTym = true;
                        Utils.isPsngrCOFirstTimeData = "";
                        SingeltonClass.Instance().setTripDetailsFirstLoad(true);
                        SingeltonClass.Instance().setManageMealsFirstLoad(true);
                        // The baggage lists are reset only when they hold entries.
                        if (SingeltonClass.Instance().getManageSSrList().size() > 0) {
                            SingeltonClass.Instance().resetManageBaggageList();
                        }
                        if (SingeltonClass.Instance().getbaggageSsrKeylist().size() > 0) {
                            SingeltonClass.Instance().resetBaggageList();
                        }

                        Intent intent = new Intent(getActivity(), TripDetailsActivity.class);
                        intent.putExtra("position", index);
                        intent.putExtra("journeydetails", journeymodellist);
                        startActivity(intent);
                        break;
                    default:
                        dismissDialog();
                        break;
                }
            }

            // Every error closes the dialog. For future trips a ParseError empties the cards and
            // shows the banner, and other errors are ignored; for any other tag an error dialog
            // appears unless the message is the network-error string.
            @Override
            public void onError(String error, String tag) {
                dismissDialog();
                if (tag.equalsIgnoreCase("futuretrips")) {
                    if (error.equals("ParseError") && tag.equalsIgnoreCase("futuretrips")) {
                        journeymodellist = new ArrayList<>();
                        logoutview();
                    } else if (error.equalsIgnoreCase(getString(R.string.error_msg))) {

                    } else if (error.equalsIgnoreCase(getString(R.string.network_error))) {

                    }
                } else {
                    if (!error.equalsIgnoreCase(getString(R.string.network_error))) {
                        ((SliderMenuActivity) getActivity()).showErrorDialog(getActivity(), error);
                    }
                }
            }
        };

        // The trip pager and its indicator; the next statement looks up the same pager again to
        // attach the touch listener.
        viewPagerTrip = (ViewPager2) rootView.findViewById(R.id.viewPagerTrip);
        circleIndicator = (CircleIndicator) rootView.findViewById(R.id.SliderDots);

        (viewPagerTrip = (ViewPager2) rootView.findViewById(R.id.viewPagerTrip)).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int currentposition = viewPagerTrip.getCurrentItem();
                // The bounds check keeps a lift over a stale position from indexing past the card
                // list.
                if (journeymodellist != null && currentposition < journeymodellist.size()) {
                    JouneysModel jobj = journeymodellist.get(currentposition);
                    callbookingretrive(jobj.getNumber(), jobj.getLastname(), "fromhomepage", currentposition);
                }
            }
            return false;
        });
        GridView gridview = (GridView) rootView.findViewById(R.id.simpleGridView); // init GridView
        ((SliderMenuActivity) getActivity()).setToolbarTitle(0);
        gridview.setAdapter(new HomeGridAdapter(getContext()));
        // Keys and the fallback are encrypted before lookup, so a missing entry decrypts to
        // "default" through the same decrypt call.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
        String username1 = sharedPreferences.getString(BaseActivity.encrypt("username"), BaseActivity.encrypt("default"));
        String password1 = sharedPreferences.getString(BaseActivity.encrypt("password"), BaseActivity.encrypt("default"));
        loginstatus = sharedPreferences.getBoolean("isloggedin", false);
        userName = BaseActivity.decrypt(username1);
        passWord = BaseActivity.decrypt(password1);
        // Server-provided banners replace the default list only when present and non-empty.
        if (Utils.mobileBanners != null && !Utils.mobileBanners.isEmpty()) {
            carosallist = Utils.mobileBanners;
        }
        homeImg = (ImageView) rootView.findViewById(R.id.homeImg);
        homeImg.setVisibility(View.VISIBLE);
        // The banner image gets the screen width in pixels and match-parent height; the height
        // read here is not applied.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = Math.round(width * 1);
        homeImg.setLayoutParams(layoutParams);
        viewPagerTrip.setVisibility(View.GONE);
        // With banners available, banner mode starts at once, before any token response arrives.
        if (carosallist.size() > 0) {
            logoutview();
            circleIndicator.setIndicatorWithoutPager(carosallist.size());
            circleIndicator.setActivePosition(0);
            circleIndicator.setVisibility(View.VISIBLE);
            animate(homeImg, 0);
        }
        // A guest asks for a token with empty credentials; any other case sends the stored user
        // name and password with domain "WWW" and channel "API".
        if (userName.equals("default") && !loginstatus) {
            if (NetworkUtils.checkInternetConnection(getActivity())) {
                GenerateToken("", "", "", "", "firsttimetoken");
            } else {
                Toast.makeText(getActivity(), R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                dismissDialog();
            }
        } else {
            if (NetworkUtils.checkInternetConnection(getActivity())) {
                GenerateToken(userName, passWord, "WWW", "API", "firsttimetoken");
            } else {
                Toast.makeText(getActivity(), R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                dismissDialog();
            }
        }


        // Grid positions 0 to 5 are the six shortcuts; each one logs a box click with its label.
        gridview.setOnItemClickListener((parent, v, position, id) -> {
            Intent intent;
            switch (position) {
                // Book Flight swaps this fragment for FlightSearchFragment in R.id.frame and adds
                // the change to the back stack, so Back returns here.
                case 0:
                    ((SliderMenuActivity) getActivity()).setToolbarTitle(1);
                    FlightSearchFragment fragment = new FlightSearchFragment();
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    ft.addToBackStack(null);
                    ft.replace(R.id.frame, fragment, getString(R.string.bookflight));
                    ft.commit();
                    homeBoxClick("Book Flight");
                    break;
                case 1:

                    intent = new Intent(getActivity(), TripsJourneysActivity.class);
                    intent.putExtra("previousScreen", "My Trips");
                    // Request code 901 makes onActivityResult refresh the token whatever result My
                    // Trips returns.
                    startActivityForResult(intent, 901);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

                    homeBoxClick("My Trips");
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), FlightStatusActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    homeBoxClick("Flight Status");
                    break;
                case 3:
                    intent = new Intent(getActivity(), NoTripsActivity.class);
                    intent.putExtra("previousScreen", "Check-in");
                    // Request code 1 refreshes the token only when check-in returns RESULT_OK.
                    startActivityForResult(intent, 1);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

                    homeBoxClick("Check-in");
                    break;
                case 4:

                    startActivity(new Intent(getActivity(), BoardingPassLandingActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    homeBoxClick("Boarding Pass");
                    break;
                case 5:
                    startActivity(new Intent(getActivity(), JazeeraScreensActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    homeBoxClick("Carrier Screens");
                    break;
            }
        });

        // An expired token or the host's flag sends an extra "Token" refresh, which may run
        // alongside the "firsttimetoken" request sent above.
        if (Utils.isTokenExpired || generatetoken) {

            if (loginstatus && !userName.equals("") && !passWord.equals("")) {
                GenerateToken(userName, passWord, "WWW", "API", "Token");
            } else {
                if (!loginstatus && userName.equals("default") && passWord.equals("default")) {
                    GenerateToken("", "", "", "", "Token");
                }
            }
        }
        return rootView;
    }

    private void setupCleverTapUserProfile() {
    }


    /**
     * Builds the body {credentials:{username, alternateIdentifier, password, domain, location,
     * channelType}, applicationName} and POSTs it; the tag selects the "Token" or "firsttimetoken"
     * branch.
     */
    private void GenerateToken(String username, String password, String domain, String channeltype, String tag) {
        JSONObject requestObj = null;
        try {
            requestObj = new JSONObject();

            JSONObject credentials = new JSONObject();
            credentials.put("username", username);
            credentials.put("alternateIdentifier", "");
            credentials.put("password", password);
            credentials.put("domain", domain);
            credentials.put("location", "");
            credentials.put("channelType", channeltype);

            requestObj.put("credentials", credentials);
            requestObj.put("applicationName", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URL follows the loginstatus field rather than the credentials passed in: guests get
        // the ?Type=Android suffix.
        String getTokenAPICall = loginstatus ? CONSTATNTS.TOKEN : CONSTATNTS.TOKEN + "?Type=Android";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getTokenAPICall, requestObj,
                "Post", getActivity(), listener, "Splash", tag);
    }

    /**
     * GET on the same token endpoint with no body; its "getToken" reply carries the role code.
     */
    private void callGetTokenApiCall() {
        String getToken = CONSTATNTS.TOKEN;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getToken, null, "Get",
                getActivity(), listener, "HomeFragment", "getToken");
    }

    /**
     * Requested only when the token role is WWWC; its reply sets the club role fields.
     */
    private void callGetSaversClubMemberDetailsApiCall() {
        String getSaversClubMemberDetails = CONSTATNTS.getSaversClubMemberDetails;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getSaversClubMemberDetails, null,
                "Get", getActivity(), listener, "HomeFragment", "getSaversClubMemberDetails");
    }
    /**
     * Request whose "promoCodeDataList" reply refills Utils.totalPromoCodeList.
     */
    private void getPromoCodesList() {
        try {

            String getPromoCodeDataList = CONSTATNTS.getPromoCodeDataList;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(getPromoCodeDataList, null,
                    "GET", getActivity(), listener, "HomeFragment", "promoCodeDataList");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each return to the screen marks home as the selected menu item, clears both pcr values in
     * the singleton, and requests the discount promo codes again.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((SliderMenuActivity) getActivity()).navItemIndex = 0;
        ((SliderMenuActivity) getActivity()).setToolbarTitle(0);
        SingeltonClass.Instance().setPcr(null);
        SingeltonClass.Instance().setPcr2(null);

        getPromoCode();
        try {
            ((SliderMenuActivity) getActivity()).side_menu_notify_rl.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Removing all pending callbacks stops both self-reposting timer chains, so no runnable
     * touches these views after they are destroyed.
     */
    @Override
    public void onDestroyView() {
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * Both trip-related screens lead to a "Token" refresh with the same credential branching used
     * in onCreateView.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (loginstatus && !userName.equals("") && !passWord.equals("")) {
                GenerateToken(userName, passWord, "WWW", "API", "Token");
            } else {
                if (!loginstatus && userName.equals("default") && passWord.equals("default")) {
                    GenerateToken("", "", "", "", "Token");
                }
            }
        }else if(requestCode == 901){
            if (loginstatus && !userName.equals("") && !passWord.equals("")) {
                GenerateToken(userName, passWord, "WWW", "API", "Token");
            } else {
                if (!loginstatus && userName.equals("default") && passWord.equals("default")) {
                    GenerateToken("", "", "", "", "Token");
                }
            }
        }
    }

    /**
     * The URL uses only the customer number stored in CustomerNumberPref; the two parameters are
     * not used, and with no stored number the concatenation writes the text null into the query.
     */
    private void callFuturetrips(String lastname, String domain) {
        String customerNumber;
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE);
        customerNumber = sharedPreferences.getString("CustomerNumber", null);
        String futuretrips_url = CONSTATNTS.GET_FUTURE_TRIPS + "?CustomerNumber=" + customerNumber;
        APIRequestResponse.Instance().getAPIJSONArrayResp(futuretrips_url, null, "GET", getActivity(), listener, "Mytrips", "futuretrips");
    }

    /**
     * Returns whole days from today to the departure day, judged by calendar date alone.
     */
    @SuppressLint("SimpleDateFormat")
    private int printdateDifferences(String departure) {
        long diffDays = 0;

        // SimpleDateFormat converts the
        // string format to date object
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");

        // Both dates are reduced to midnight of their day; parse reads only the leading yyyy-MM-dd
        // and ignores the time after it, so a departure two days ahead gives 172,800,000 ms, which
        // is 2.
        try {

            // Parsing the date
            Date c = new Date();
            Date firstDate = sdf.parse(departure);
            Date secondDate = sdf.parse(sdf.format(c));

            // Calculating the difference in milliseconds
            long diffInMillisec
                    = firstDate.getTime() - secondDate.getTime();

            // Calculating the difference in Days
            diffDays
                    = Math.round(diffInMillisec / (24d * 60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A parse failure returns 0, which counts as not after today.
        return (int) diffDays;
    }


    /**
     * Switches to trip mode: the banner timer is no longer rescheduled, the pager gets a fixed
     * 220dp height, dots are shown for two or more cards, and auto-scroll starts.
     */
    private void loadviewpage() {
        isAnimationRunning = false;
        homeImg.setVisibility(View.GONE);
        viewPagerTrip.setVisibility(View.VISIBLE);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_220);

        if (journeymodellist != null && journeymodellist.size() > 0) {
            viewPagerTrip.getLayoutParams().height = height;
        }

        if (journeymodellist.size() > 1) {
            circleIndicator.setVisibility(View.VISIBLE);
        } else {
            circleIndicator.setVisibility(View.GONE);
        }
        if (circleIndicator != null && journeymodellist != null && !journeymodellist.isEmpty()) {
            int i = 0;
            circleIndicator.setActivePosition(i);
        }
        startAutoScroll();
    }
    private void startAutoScroll() {
        // A new Handler is created on every call; the previous loop is removed first, so only
        // one 3-second auto-scroll loop runs at a time.
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacksAndMessages(null);
        }
        final Handler handler = new Handler();
        autoScrollHandler = handler;
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (viewPagerTrip != null && journeymodellist != null && !journeymodellist.isEmpty()) {
                    int currentItem = viewPagerTrip.getCurrentItem();
                    // At most the first five cards are cycled: with seven cards the items go 0 to
                    // 4 and then back to 0, and with three cards 0, 1, 2, 0.
                    int totalItems = (journeymodellist.size() <= 5) ? journeymodellist.size() : 5;
                    int nextItem = (currentItem == totalItems - 1) ? 0 : currentItem + 1;
                    if (circleIndicator != null) {
                        circleIndicator.setActivePosition(nextItem);
                    }

                    viewPagerTrip.setCurrentItem(nextItem, true);
                }
                // The runnable reposts itself every 3 seconds even when the list is empty; only
                // removeCallbacksAndMessages ends the chain.
                handler.postDelayed(this, 3000);
            }
        };
        if (circleIndicator != null) {
            int i = 0;
            circleIndicator.setActivePosition(i);
        }
        // The first move happens 3 seconds after the start, once dot 0 has been highlighted.
        handler.postDelayed(runnable, 3000);
    }



    /**
     * Switches to banner mode: it allows the rotation timer, hides the pager, shows one dot per
     * banner, and restarts the rotation at banner 0.
     */
    private void logoutview() {
        isAnimationRunning = true;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = Math.round(width * 1);
        homeImg.setLayoutParams(layoutParams);
        homeImg.setVisibility(View.VISIBLE);
        viewPagerTrip.setVisibility(View.GONE);
        circleIndicator.setIndicatorWithoutPager(carosallist.size());
        circleIndicator.setActivePosition(0);
        circleIndicator.setVisibility(View.VISIBLE);
        animate(homeImg, 0);
    }

    /**
     * Loads banner imageIndex into homeImg with a cross-fade and no disk cache, attaches swipe
     * handling, and while in banner mode schedules the next banner after 3.5 seconds.
     */
    private void animate(ImageView imageView, int imageIndex) {
        try {
            // With an empty banner list, get(0) throws and the catch ends the call before a timer
            // is scheduled.
            Glide
                    .with(getActivity())
                    .load(carosallist.get(imageIndex))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(homeImg);
            Animation fadeIn = new AlphaAnimation(.2f, 1.0f);
            fadeIn.setInterpolator(new DecelerateInterpolator());
            fadeIn.setDuration(3500);

            Animation fadeOut = new AlphaAnimation(1.0f, .2f);
            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setStartOffset(3500);
            fadeOut.setDuration(3500);


            AnimationSet animation = new AnimationSet(false);
            animation.setRepeatCount(1);
            animation.setDuration(3500);

            final int finalImageIndex1 = imageIndex;
            imageView.setOnTouchListener(new View.OnTouchListener() {
                private float startX;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        // The start X is recorded on ACTION_DOWN, and the swipe code below is
                        // reached on ACTION_UP.
                        case MotionEvent.ACTION_DOWN:
                            // Returning true for ACTION_DOWN is what makes the view receive the
                            // matching ACTION_UP.
                            startX = event.getX();
                            return true;
                        case MotionEvent.ACTION_UP:
                            break;

                        default:
                            return false;
                    }

                    float endX = event.getX() - startX;
                    // The swipe must cover more than 100 pixels of horizontal movement; shorter
                    // moves are consumed and ignored.
                    if (Math.abs(endX) > 100) { // Threshold for swipe detection
                        int nextIndex;
                        if (endX > 0) {
                            // Swipe right, go to next image
                            nextIndex = (finalImageIndex1 + 1) % carosallist.size();
                        } else {
                            // Swipe left, go to previous image
                            nextIndex = (finalImageIndex1 - 1 + carosallist.size()) % carosallist.size();
                        }

                        // The pending auto-advance is cancelled so the swipe does not double-step;
                        // animate schedules a new one if rotation is active.
                        if(handler!=null){
                            handler.removeCallbacksAndMessages(null);
                        }
                        animate(imageView, nextIndex);
                        circleIndicator.setActivePosition(nextIndex);

                    }

                    return true;
                }
            });
            if (isAnimationRunning) {   // animate only if it's visible on screen
                // The handler field is replaced on each step; any timer still pending on the
                // previous handler is cancelled first, so only one timer chain runs.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Toggle to the next image
                        if ((carosallist.size() - 1) > finalImageIndex1) {
                            animate(imageView, finalImageIndex1 + 1);
                            circleIndicator.setActivePosition(finalImageIndex1 + 1);
                        } else {
                            animate(imageView, 0);
                            circleIndicator.setActivePosition(0);
                        }

                    }
                }, 3500);
            }
        }catch (Exception e){
e.printStackTrace();
        }
    }


    public void callbookingretrive(String bookingref, String lastname, String flowtype, int position) {
        // The query values are URL-encoded, and the passed flowtype is used only as the
        // response tag; the URL always sends ModifyBooking.
        String modifyBooking = CONSTATNTS.GET_BOOKING_RETRIVE + "?Recordlocator=" + Uri.encode(bookingref) + "&Lastname=" + Uri.encode(lastname) + "&Flowtype=" + "ModifyBooking";
        Utils.e("TAG", "callbookingretrive:url---> "+modifyBooking);
        // This dialog is closed by the "fromhomepage" branch or by onError.
        displayDialog(getActivity());
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(modifyBooking, null, "GET", getActivity(), listener, "ModifyBooking", flowtype);
    }

    /**
     * Sent to TripDetailsActivity as "position" when a booking is retrieved.
     */
    public int index;

    /**
     * Returns true only when the UTC departure is more than 1 and at most 24 whole hours after
     * now, converted with Utils.dateToUTC; past departures give a negative count and false.
     */
    private boolean getHoursDiffreence(String departureTimeUtc) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date c = new Date();
        boolean flowchangestatus=false;
        try {
            c = Utils.dateToUTC(c);
            Date firstDate = sdf.parse(departureTimeUtc);
            Date secondDate = c;

            // Calculating the difference in milliseconds
            long diffInMillisec = firstDate.getTime() - secondDate.getTime();

            // diffSeconds is the seconds remainder, under 60 in size, so toHours of it is 0 and
            // total is just diffDays times 24.
            long diffSeconds = diffInMillisec / 1000 % 60;
            long diffHours = diffInMillisec / (60 * 60 * 1000) % 24;
            long diffDays = diffInMillisec / (24 * 60 * 60 * 1000);
            long total = 0;
            if (diffDays > 0) {
                total = (diffDays * 24) - (TimeUnit.SECONDS.toHours(diffSeconds));
            }
            // Departure 5.5 hours ahead: 19,800,000 ms gives 0 days and 5 hours, so 5 and true; 30
            // hours ahead gives 24 + 6 = 30 and false.
            int hoursdiff=(int) total+(int)diffHours;
            if (hoursdiff > 1&&hoursdiff<=24) {
                flowchangestatus=true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure leaves the result false.
        return flowchangestatus;
    }

    /**
     * Type 1 opens the passenger travel-information page and any other type the
     * destination-regulations page; the Arabic variant is used when the host language is "ar",
     * otherwise English, and the page opens in an external viewer through ACTION_VIEW.
     */
    public void openBrowse(int type) {
        String openUrl = type == 1 ? ((SliderMenuActivity) getActivity()).getSelLang() != null && ((SliderMenuActivity) getActivity()).getSelLang().equals("ar") ?
                "https://www.carrier.example/ar-kw/plan/book/passenger-travel-information?Mobile=true"
                : "https://www.carrier.example/en-kw/plan/book/passenger-travel-information?Mobile=true" :
                ((SliderMenuActivity) getActivity()).getSelLang() != null && ((SliderMenuActivity) getActivity()).getSelLang().equals("ar") ?
                        "https://www.carrier.example/ar-kw/plan/flight-information/covid-19-destination-regulations?Mobile=true"
                        : "https://www.carrier.example/en-kw/plan/flight-information/covid-19-destination-regulations?Mobile=true";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(openUrl));
        startActivity(i);
    }


    /**
     * Logs a "boxClick" event for a grid shortcut, with a timestamp, client and device ids, and
     * the box label.
     */
    public void homeBoxClick( String s) {

        String customerID;
        SharedPreferences loginPreferences = getContext().getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
        Boolean Firstlogin = loginPreferences.getBoolean("isloggedin", false);

        Bundle params = new Bundle();
        params.putString("dateTimeStamp", Utils.screenViewEventDate());
        params.putString("clientId",  CONSTATNTS.clientID);
        params.putString("deviceId", CONSTATNTS.deviceID);

        // A logged-in user is reported as a member with the stored customer number; a guest gets
        // an empty userId.
        if (Firstlogin){
            SharedPreferences sp = getContext().getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE);
            customerID = sp.getString("CustomerNumber", null);
            params.putString("userId",  customerID);
            params.putString("userStatus", "Logged in");
            params.putString("userType", "member");
        } else{
            params.putString("userStatus", "Guest");
            params.putString("userType", "guest");
            params.putString("userId", "");
        }


        params.putString("previousScreenName", "Splash Screen");
        params.putString("ScreenName", "Home Screen");
        params.putString("boxName",s);



        mFirebaseAnalytics.logEvent("boxClick", params);

    }


    /**
     * Requests Android discount promo codes; its reply fills the special-fare lists in the
     * singleton and Utils.
     */
    private void getPromoCode() {
        String getPromoCodeList = CONSTATNTS.PASSENGER_DISC_PROMO + "?deviceType=" + "Android";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getPromoCodeList, null,
                "GET", getActivity(), listener, "PASSENGER_DISC_PROMO", "PASSENGER_DISC_PROMO");
    }

}

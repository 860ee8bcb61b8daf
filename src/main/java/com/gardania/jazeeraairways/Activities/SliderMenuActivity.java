/*
 * Sets up the app's home screen. It builds a navigation drawer whose rows are chosen in
 * setUpHeader, and each tap, or the navItem extra, either places a fragment in R.id.frame or
 * starts another screen. On create it clears shared booking state and sends a batch of
 * reference-data requests. All of them answer through the single APIClientListener, which branches
 * on the callback name and stores each parsed result in static fields of Utils or SingeltonClass,
 * or in SharedPreferences. Token handling chains requests: a "Token" answer saves the token, then
 * asks for user details and token details, and a "WWWC" role there leads to a member-details
 * request. Deep links in the launch or new intent are parsed by getDeepLinkData, which routes by
 * URI host and records UTM values for an analytics event.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroria.blueboxife.BlueboxLauncher;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.moengage.core.MoECoreHelper;
import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.listener.OnMessagesAvailableListener;
import com.moengage.inbox.core.model.InboxData;
import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.params.DocReaderConfig;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Adapters.RecyclerTouchListener;
import com.gardania.jazeeraairways.Adapters.SideMenuAdapter;
import com.gardania.jazeeraairways.Fragments.BaseFragment;
import com.gardania.jazeeraairways.Fragments.FlightSearchFragment;
import com.gardania.jazeeraairways.Fragments.HomeFragment;
import com.gardania.jazeeraairways.Fragments.ReturnFragment;
import com.gardania.jazeeraairways.Models.AllPromoCodeDataListResponse;
import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.EditProfileBO;
import com.gardania.jazeeraairways.Models.GetHoldTimeResponse;
import com.gardania.jazeeraairways.Models.GetIDPromoLink;
import com.gardania.jazeeraairways.Models.GetResourcesCountriesResponse;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.GetTokenResponse;
import com.gardania.jazeeraairways.Models.GstNumberResponseModel;
import com.gardania.jazeeraairways.Models.PayUMethods;
import com.gardania.jazeeraairways.Models.PromoCodeDataListResponse;
import com.gardania.jazeeraairways.Models.RestrictionStationsResponseModel;
import com.gardania.jazeeraairways.Models.SaversClubSsrsDiscountResponseModel;
import com.gardania.jazeeraairways.Models.SideMenu;
import com.gardania.jazeeraairways.Models.passpromocodes.DiscountPromoCodes;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import com.gardania.jazeeraairways.network.ResponseParser;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Implements ReturnFragment.OnFragmentInteractionListener so that values picked in a child
 * fragment are forwarded to the FlightSearchFragment held in R.id.frame. Also implements
 * OnMessagesAvailableListener, whose callback is left empty; the unread badge is driven by
 * updateNotification instead.
 */
public class SliderMenuActivity extends BaseActivity implements ReturnFragment.OnFragmentInteractionListener, OnMessagesAvailableListener {

    /**
     * Tag strings assigned to CURRENT_TAG. Every fragment transaction in this class passes
     * CURRENT_TAG as its tag, so whatever value it holds at that moment labels the fragment. The
     * menu listener sets most of these just before loadHomeFragment starts an activity rather than
     * a fragment.
     */
    private static final String TAG_HOME = "home";
    private static final String TAG_BOOK_FlIGHT = "bookflight";
    private static final String TAG_MY_TRIPS = "mytrips";
    private static final String TAG_FlIGHT_STATUS = "flightstatus";
    private static final String TAG_BOARDINGPASSES = "Boardingpass";
    private static final String TAG_CHECK_IN = "checkin";
    private static final String TAG_FLIGHT_DEALS = "flightdeals";
    private static final String TAG_VISAINFO = "visainfo";
    private static final String TAG_CONTACT_US = "caontactus";
    private static final String TAG_FAQS = "faqs";
    private static final String TAG_SETTINGS = "settings";
    private static final String TAG_LOGOUT = "logout";
    private static final String TAG_NOTIFICATIONS = "notifications";

    private static final String TAG_JAZEERA_SAVERS_CLUB = "JazeeraSavers";
    private static final String TAG_JAZEERA_SCREENS = "Jazeera Screens";
    private static final String TAG_CSS = "css";

    /**
     * Static, so its value outlives a single instance of this activity within the process. The
     * drawer handlers look up a fragment with this tag and close the drawer when one exists.
     */
    private static String CURRENT_TAG = TAG_HOME;
    /**
     * Index of the selected menu entry, read by loadHomeFragment's switch and by setToolbarTitle.
     * onCreate overwrites it from the navItem extra, and the menu listener, the bookflight deep
     * link and the exit dialog also set it.
     */
    public static int navItemIndex = 0;
    private ImageView logo;
    private TextView title;
    // toolbar titles respected to selected nav menu item
    private String[] activityTitles;
    // flag to load home fragment when user presses back key
    private final boolean shouldLoadHomeFragOnBackPress = true;
    private Toolbar toolbar;
    /**
     * PNR and last name taken from a manage-booking deep link. They are kept in fields so that the
     * later "tripdetails" token answer, which arrives asynchronously, can open that booking.
     */
    String deepPnr, deepLastname;
    private int navIndex;
    int navItem;
    private DrawerLayout drawer;
    private Handler mHandler;
    JSONObject jsonObject;
    public ImageView user_icon, savers_club_user_icon;
    public RelativeLayout side_menu_notify_rl, side_menu_notify_read_rl, side_menu_notify_unread_rl;
    /**
     * Local store. The UserDetails answer replaces the saved travel documents in it, and the
     * logout confirmation deletes the stored profile from it.
     */
    private MyDatabaseHelper databaseHelper;
    private NavigationView navigationView;
    /**
     * Credentials decrypted from LoginPreferences. They are reloaded by setUpHeader,
     * onActivityResult and the menu button handler. The value "default" in both name fields,
     * together with loginstatus false, is what every guest test in this class checks.
     */
    private String userName;
    private String passWord, lastname;
    /**
     * Mirror of the isloggedin preference. Besides the guest tests, GenerateToken reads it to
     * choose between the plain token URL and the one with "?Type=Android".
     */
    private boolean loginstatus;
    private RecyclerView sideMenu_recyclerview;
    /**
     * Entries shown in the drawer's RecyclerView. sideMenuRecyclerClick maps a tapped position
     * back to an entry and compares its title with string resources, so both the order and the
     * exact titles here drive navigation.
     */
    private List<SideMenu> sideMenuList;
    private SideMenuAdapter sideMenuAdapter;
    /**
     * Set by the logout confirmation. While it is true, a "Token" answer relaunches this activity
     * in a cleared task.
     */
    private boolean isLoggedOut;
    private Menu nav_Menu1;
    public boolean generateToken;
    public TextView signinTxtVw, signinTxtVw1;
    public ImageView book_flight_user_icon, book_flight_saversclub_icon;
    /**
     * Language code copied from Utils.languagelocale when that is set and non-empty, otherwise
     * from Utils.devicelocale. It stays null when both are null.
     */
    private String typeOfLanguage;
    private ImageView menu_icon;

    /**
     * Single callback for every request started in this class. Each request passes a callback
     * name, and onSuccessResponse and onError compare against that name, so a new request needs a
     * matching branch to have any effect.
     */
    private APIClientListener listener;
    /**
     * Registered near the end of onCreate's try block and unregistered in onDestroy.
     */
    private BroadcastReceiver networkReceiver;
    /**
     * Raw promocode value from the last parsed deep link. It comes straight from Map.get, so it
     * becomes null when the link has no promocode key.
     */
    public  String promoCodeData = "";
    /**
     * UTM values copied from the deep-link query and sent by deeplinkEvent. Each keeps its
     * previous value when a link lacks that key.
     */
    public  String utmSourceValue  = "", utmMediumValue  = "", utmCampaignValue  = "";


    /**
     * Almost all setup runs inside one try block. If any step throws, the rest of that block is
     * skipped and only printed, but the calls after the block (tripDetSplash, the notification
     * button and the final requests) still run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_slider_menu);

            // keep the baggage SSR key lists across the singleton reset
            ArrayList<BaggagekeyModel> baggageSsrKeylist = SingeltonClass.Instance().getbaggageSsrKeylist();
            ArrayList<BaggagekeyModel> handbaggageSsrKeylist = SingeltonClass.Instance().gethandbaggageSsrKeylist();
            // Clears the static flags and the insurance policy id held in Utils. Together with the
            // singleton and BokingSession resets below, this happens before any request is sent
            // from this screen.
            Utils.isAlreadyExist = false;
            Utils.isCallBackCalled = false;
            Utils.insurancePolicyID = 0;
            SingeltonClass.Instance().reset(5);

            SingeltonClass.Instance().setbaggageSsrkeylist(baggageSsrKeylist);
            SingeltonClass.Instance().sethandbaggageSsrkeylist(handbaggageSsrKeylist);

            // The booking session is reset after the singleton so that both start from an empty
            // state before the fragments load.
            BokingSession.getInstance().resetBokingSession();

            toolbar = (Toolbar) findViewById(R.id.toolbar);
            menu_icon = findViewById(R.id.menu_icon);
            sideMenu_recyclerview = findViewById(R.id.sideMenu_recyclerview);
            // The toolbar shows neither a title nor a navigation icon. The logo, the title view
            // and menu_icon inside the layout take their place, and setToolbarTitle switches
            // between the logo and the title.
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(null);
            toolbar.setNavigationIcon(null);
            generateToken = this.getIntent().getBooleanExtra("generateToken", false);

            AppController.getInstance().loadFonts();
            // The navItem extra picks what loadHomeFragment opens. It defaults to 0, which is the
            // home fragment.
            navItemIndex = this.getIntent().getIntExtra("navItem", 0);

            navIndex = this.getIntent().getIntExtra("navItem", 0);
            databaseHelper = new MyDatabaseHelper(getApplicationContext());

            listener = new APIClientListener() {
                // Runs for each successful request. It dismisses the progress dialog first, then
                // matches CallBackName and stores the parsed result. Some names are compared
                // case-sensitively and some are not, and a name with no branch is ignored.
                @Override
                public void onSuccessResponse(String result, String CallBackName) {

                    // the token response is not written to the log
                    if (!CallBackName.equals("Token")) {
                        Utils.e("TAG", "onSuccessResponse:result---> " + result);
                    }
                    Utils.e("TAG", "onSuccessResponse:apiName---> " + CallBackName);

                    dismissDialog();
                     // Member-details answer. A non-empty actingRole replaces both
                     // Utils.tokenRoleCode and saversClubMemberRoleCode, and an absent or empty
                     // role resets both to empty. A null parse leaves both as they were.
                     if (CallBackName.equalsIgnoreCase("getSaversClubMemberDetails")) {
                        try {
                            Gson gson = new Gson();
                            GetSaverClubMemberDetailsResponse response = gson.fromJson(result, GetSaverClubMemberDetailsResponse.class);
                            if (response != null) {
                                Utils.getSaverClubMemberDetailsResponse = response;
                                if (response.actingRole != null && !response.actingRole.isEmpty()) {
                                    Utils.tokenRoleCode = response.actingRole;
                                    Utils.saversClubMemberRoleCode = response.actingRole;
                                } else {
                                    Utils.tokenRoleCode = "";
                                    Utils.saversClubMemberRoleCode = "";
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }  else if (CallBackName.equals("Token")) {
                        // "Token" answer. The parsed token is written to TokenPref under "token".
                        // Then callGetUserDetails and callGetTokenApiCall run in every case, so
                        // user data and the role code are fetched after each new token.
                        String token = ResponseParser.Instance().paresToken(result, SliderMenuActivity.this);
                        SharedPreferences.Editor sharedPrefsEditor1 = SliderMenuActivity.this
                                .getSharedPreferences("TokenPref", MODE_PRIVATE)
                                .edit();

                        sharedPrefsEditor1.putString("token", token);
                        sharedPrefsEditor1.apply();


                        // After logout, the activity relaunches itself with CLEAR_TASK and
                        // NEW_TASK, which drops the back stack so the home screen is rebuilt for a
                        // guest. The two requests after this if/else are still sent from this
                        // instance.
                        if (isLoggedOut) {
                            Utils.tokenRoleCode = "";
                            dismissDialog();
                            Activity activity = SliderMenuActivity.this;
                            Intent i = new Intent(
                                    SliderMenuActivity.this,
                                    SliderMenuActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);

                        } else {
                            // A fresh token clears the expiry flag that onCreate checks before
                            // deciding whether to request a new token.
                            Utils.isTokenExpired = false;
                        }
                        callGetUserDetails();
                        callGetTokenApiCall();
                    } else if (CallBackName.equals("UserDetails")) {
                        // The profile answer becomes Utils.editProfileBO. Saved travel documents
                        // are replaced only when the response carries a list, so a response
                        // without one keeps the old rows.
                        Gson gson = new Gson();
                        EditProfileBO editprofileBo = gson.fromJson(result,
                                EditProfileBO.class);
                        Utils.editProfileBO = editprofileBo;
                        // A response with no data or no userPerson yields no list, and is treated
                        // like a null list below.
                        List<EditProfileBO.TravelDocuments> travelDocumentslist = (editprofileBo != null && editprofileBo.data != null && editprofileBo.data.userPerson != null)
                                ? editprofileBo.data.userPerson.travelDocumentslist : null;
                        // An empty list deletes every saved document and inserts none. For
                        // example, two documents in the answer give one delete followed by two
                        // inserts, in list order.
                        if (travelDocumentslist != null) {
                            databaseHelper.deleteTraveldocs();
                            for (int i = 0; i < travelDocumentslist.size(); i++) {
                                String birthCountry = travelDocumentslist.get(i).birthCountry;
                                String issuedByCode = travelDocumentslist.get(i).issuedByCode;
                                String documentTypeCode = travelDocumentslist.get(i).documentTypeCode;
                                String issuedDate = travelDocumentslist.get(i).issuedDate;
                                String expirationDate = travelDocumentslist.get(i).expirationDate;
                                String number = travelDocumentslist.get(i).number;
                                databaseHelper.inserttraveldocs(birthCountry, issuedByCode, documentTypeCode, issuedDate, expirationDate, number);
                            }

                        }
                    } else if (CallBackName.equalsIgnoreCase("GetIDPromoLink")) {
                        // A JSON array parsed through a TypeToken into List<GetIDPromoLink>. A
                        // null parse keeps the current list, which onCreate clears before sending
                        // this request, so a null answer leaves it empty.
                        try {
                            Gson gson = new Gson();
                            Type getIDLinksList = new TypeToken<List<GetIDPromoLink>>() {
                            }.getType();
                            List<GetIDPromoLink> getIDLinks = gson.fromJson(result, getIDLinksList);

                            if (getIDLinks != null) {
                                Utils.getidPromoCodeLinksResponse = getIDLinks;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (CallBackName.equals("GetMeals")) {
                        // The meals JSON is stored unparsed as the string mealsData in MealsPref.
                        // Each answer overwrites the previous one.
                        Utils.e("onSuccessResponse", "onSuccessResponse: " + result);
                        SharedPreferences.Editor sharedPrefsEditor1 = SliderMenuActivity.this
                                .getSharedPreferences("MealsPref", MODE_PRIVATE)
                                .edit();
                        sharedPrefsEditor1.putString("mealsData", result);

                        sharedPrefsEditor1.apply();
                    } else if (CallBackName.equals("GetDutyFreeItems")) {
                        // The duty-free items JSON is stored unparsed under DutyFreeItemsData in
                        // DutyFreeItemsPref, overwriting any earlier value.
                        Utils.e("onSuccessResponse", "GetDutyFreeItems: " + result);
                        SharedPreferences.Editor sharedPrefsEditor1 = SliderMenuActivity.this
                                .getSharedPreferences("DutyFreeItemsPref", MODE_PRIVATE)
                                .edit();
                        sharedPrefsEditor1.putString("DutyFreeItemsData", result);
                        sharedPrefsEditor1.apply();
                    } else if (CallBackName.equals("SECTOR_ALERT_MESSAGE")) {
                        // The sector alert text is stored raw in the singleton, with no parsing.
                        SingeltonClass.Instance().setSectorMessage(result);
                    } else if (CallBackName.equals("GetPayUMethods")) {

                        // Payment methods are cached in the singleton. onCreate requests them only
                        // while that list is null or empty, so after one successful answer no
                        // further request is sent while the singleton still holds the list.
                        PayUMethods payUMethods = new Gson().fromJson(result, PayUMethods.class);
                        if (payUMethods != null && payUMethods.data != null) {

                            List<PayUMethods.PayUData> payUDataList = payUMethods.data;

                            SingeltonClass.Instance().setPayUDataList(payUDataList);
                        }

                    } else if ((CallBackName.equals("postsiteCore")) || (CallBackName.equalsIgnoreCase("siteCoreClearCart"))) {
                        // nothing to handle for these responses
                    } else if (CallBackName.equals("PASSENGER_DISC_PROMO")) {
                        // The raw text is stored first and then parsed back from the singleton.
                        // Special-fare codes are replaced only when the data list is non-empty, so
                        // an empty answer leaves the earlier codes in place.
                        try {
                            SingeltonClass.Instance().setPromoCodeList(result);
                            DiscountPromoCodes discountPromoCodes = new Gson().fromJson(SingeltonClass.Instance().getPromoCodeList(), DiscountPromoCodes.class);
                            List<DiscountPromoCodes.DiscountPromoCodeDataList> response = new ArrayList<>();
                            if (discountPromoCodes != null) {
                                if (discountPromoCodes.getData() != null && !discountPromoCodes.getData().isEmpty()) {
                                    SingeltonClass.Instance().setSpecialFaresPromoCodeList(discountPromoCodes.getData());
                                    Utils.specialFaresPromoCodeList = discountPromoCodes.getData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (CallBackName.equals("tripdetails")) {
                        // Answer to the token request made for a manage-booking deep link. The
                        // answer is passed to paresToken, whose return value is ignored, and then
                        // the trips screen opens with deepPnr and deepLastname.
                        ResponseParser.Instance().paresToken(result, SliderMenuActivity.this);
                        tripDetails(deepPnr, deepLastname);
                    } else if (CallBackName.equalsIgnoreCase("promoCodeDataList")) {
                        // Utils.totalPromoCodeList is cleared and refilled item by item in
                        // response order. The null checks cover missing wrappers, so an answer
                        // without codes leaves the list empty.
                        try {
                            if (Utils.totalPromoCodeList != null && !Utils.totalPromoCodeList.isEmpty()) {
                                Utils.totalPromoCodeList.clear();
                            }
                            PromoCodeDataListResponse promoCodeDataListResponse = new Gson().fromJson(result, PromoCodeDataListResponse.class);
                            if (promoCodeDataListResponse.promoCode != null && promoCodeDataListResponse.promoCode.promoCode != null && promoCodeDataListResponse.promoCode.promoCode.size() > 0) {
                                for (int i = 0; i < promoCodeDataListResponse.promoCode.promoCode.size(); i++) {
                                    Utils.totalPromoCodeList.add(promoCodeDataListResponse.promoCode.promoCode.get(i));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (CallBackName.equalsIgnoreCase("allPromoCodeDataList")) {
                        // Here parsing happens before the clear, so a malformed answer throws
                        // before the list is touched and the old codes stay. A well-formed answer
                        // clears the list and then appends each code.
                        try {
                            AllPromoCodeDataListResponse allPromoCodeDataListResponse = new Gson().fromJson(result, AllPromoCodeDataListResponse.class);
                            if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty()) {
                                Utils.allPromoCodesList.clear();
                            }
                            if (allPromoCodeDataListResponse.promoCode != null && allPromoCodeDataListResponse.promoCode.promoCode != null && allPromoCodeDataListResponse.promoCode.promoCode.size() > 0) {
                                for (int i = 0; i < allPromoCodeDataListResponse.promoCode.promoCode.size(); i++) {
                                    Utils.allPromoCodesList.add(allPromoCodeDataListResponse.promoCode.promoCode.get(i));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (CallBackName.equalsIgnoreCase("getRestrictionStation")) {
                        //getting the station codes from server
                        try {
                            // The boardingPassDisable list replaces Utils.restrictionStationsList
                            // directly, and it can be null when that field is absent from the
                            // answer.
                            RestrictionStationsResponseModel restrictionStationsResponseModel = new Gson().fromJson(result, RestrictionStationsResponseModel.class);
                            if (restrictionStationsResponseModel != null) {
                                Utils.restrictionStationsList = restrictionStationsResponseModel.boardingPassDisable;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (CallBackName.equals("getToken")) {
                        // Token-details answer. The base role code becomes Utils.tokenRoleCode, or
                        // an empty string when it is absent. If parsing throws, the code keeps its
                        // earlier value.
                        Gson gson = new Gson();
                        try {
                            GetTokenResponse getTokenResponse = gson.fromJson(result, GetTokenResponse.class);
                            String defaultCultureCode = getTokenResponse.data.defaultCultureCode;

                            if (getTokenResponse != null) {
                                Utils.getTokenResponse = getTokenResponse;

                                if (getTokenResponse.data.roles.base.roleCode != null && !getTokenResponse.data.roles.base.roleCode.isEmpty()) {
                                    Utils.tokenRoleCode = getTokenResponse.data.roles.base.roleCode;
                                } else {
                                    Utils.tokenRoleCode = "";
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any case of "WWWC" matches. For example, "wwwc" clears the code and
                        // sends the member-details request, whose answer sets the code again from
                        // actingRole. Any other role zeroes the four savers club passenger counts.
                        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                            Utils.tokenRoleCode = "";
                            callGetSaversClubMemberDetailsApiCall();
                        } else {
                            Utils.saversClubadultsCount = 0;
                            Utils.saversClubchildCount = 0;
                            Utils.saversClubinfantCount = 0;
                            Utils.saversClubTotalPassengersCount = 0;
                        }
                    } else if (CallBackName.equalsIgnoreCase("SaversClubSsrsDiscount")) {
                        // The discount list is cleared and refilled from ssrDiscounts, and the
                        // whole model is kept in Utils. The drawer adapter is refreshed whenever
                        // the parse gives a model.
                        try {
                            SaversClubSsrsDiscountResponseModel saversClubSsrsDiscountResponseModel = new Gson().fromJson(result, SaversClubSsrsDiscountResponseModel.class);
                            if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                Utils.saversClubSsrsDiscountList.clear();
                            }
                            if (saversClubSsrsDiscountResponseModel != null) {
                                Utils.saversClubSsrsDiscountResponseModel = saversClubSsrsDiscountResponseModel;
                                if (saversClubSsrsDiscountResponseModel.ssrDiscounts != null && !saversClubSsrsDiscountResponseModel.ssrDiscounts.isEmpty()) {
                                    Utils.saversClubSsrsDiscountList.addAll(saversClubSsrsDiscountResponseModel.ssrDiscounts);
                                }
                                // When registration is disabled, every entry titled with the
                                // savers club string is removed through the iterator. setUpHeader
                                // rebuilds sideMenuList on each onResume, so this removal lasts
                                // only until the next rebuild.
                                if (!Utils.saversClubSsrsDiscountResponseModel.isSaverClubRegistrationenabled) {
                                    Iterator<SideMenu> iterator = sideMenuList.iterator();
                                    while (iterator.hasNext()) {
                                        SideMenu sideMenu = iterator.next();
                                        if (sideMenu.getTitle()
                                                .equalsIgnoreCase(getString(R.string.jazeers_savers_club))) {
                                            iterator.remove();
                                        }
                                    }
                                }
                                sideMenuAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (CallBackName.equalsIgnoreCase("ResourcCountries")) {
                        // Utils.resourceCountriesValue is cleared, then filled with
                        // resourceCountriesv2.values only when every wrapper on the path is
                        // present. Otherwise it is left empty.
                        try {
                            GetResourcesCountriesResponse getResourcesCountriesResponse = new Gson().fromJson(result, GetResourcesCountriesResponse.class);
                            if (Utils.resourceCountriesValue != null && !Utils.resourceCountriesValue.isEmpty()) {
                                Utils.resourceCountriesValue.clear();
                            }
                            if (getResourcesCountriesResponse != null && getResourcesCountriesResponse.data != null
                                    && getResourcesCountriesResponse.data.resourceCountriesv2 != null
                                    && getResourcesCountriesResponse.data.resourceCountriesv2.values != null) {
                                Utils.resourceCountriesValue.addAll(getResourcesCountriesResponse.data.resourceCountriesv2.values);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (CallBackName.equalsIgnoreCase("GstNumber")) {
                        try {
                            GstNumberResponseModel gstNumberResponseModel = new Gson().fromJson(result, GstNumberResponseModel.class);
                            // Unlike the other lists, gstResponseList is cleared only when the new
                            // answer has entries. An empty or missing response keeps the previous
                            // entries.
                            if (gstNumberResponseModel != null && gstNumberResponseModel.response != null && !gstNumberResponseModel.response.isEmpty()) {
                                if (Utils.gstResponseList != null && !Utils.gstResponseList.isEmpty()) {
                                    Utils.gstResponseList.clear();
                                }
                                for (int i = 0; i < gstNumberResponseModel.response.size(); i++) {
                                    Utils.gstResponseList.add(gstNumberResponseModel.response.get(i));
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (CallBackName.equalsIgnoreCase("SsrsDiscountInfo")) {
                        // The discount info is kept unparsed, both in the singleton and in
                        // Utils.saversClubDiscount.
                        try {
                            SingeltonClass.Instance().setSaversClubResp(result);
                            Utils.saversClubDiscount = result;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (CallBackName.equalsIgnoreCase("mobileBanners")) {
                        // A JSON array of strings is parsed and copied into Utils.mobileBanners,
                        // which is cleared first.
                        try {
                            Gson gson = new Gson();
                            Type typeToken = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> bannerList = gson.fromJson(result, typeToken);
                            if (Utils.mobileBanners != null && !Utils.mobileBanners.isEmpty()) {
                                Utils.mobileBanners.clear();
                            }
                            for (int i = 0; i < bannerList.size(); i++) {
                                Utils.mobileBanners.add(bannerList.get(i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (CallBackName.equalsIgnoreCase("GetHoldTime")) {
                        // The hold-time model replaces Utils.getHoldTimeResponse only when parsing
                        // gives a non-null result.
                        try {
                            GetHoldTimeResponse getHoldTimeResponse = new Gson().fromJson(result, GetHoldTimeResponse.class);
                            if (getHoldTimeResponse != null) {
                                Utils.getHoldTimeResponse = getHoldTimeResponse;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Failures of the listed background lookups, and generic network, error_msg or
                // ParseError messages, are dropped silently. Any other failure shows an error
                // dialog, calls customPopup for the home screen and sends a CLEAR_CART event.
                @Override
                public void onError(String errormessage, String CallBack) {
                    dismissDialog();
                    // For example, a failed "UserDetails" request carrying a server message shows
                    // the dialog, while a failed "GetHoldTime" never does, whatever its message.
                    if (CallBack.equalsIgnoreCase("GetIDPromoLink") || CallBack.equalsIgnoreCase("getToken") || CallBack.equalsIgnoreCase("getSaversClubMemberDetails") || CallBack.equalsIgnoreCase("postsiteCore") || CallBack.equalsIgnoreCase("siteCoreClearCart") || CallBack.equalsIgnoreCase("GstNumber") || CallBack.equalsIgnoreCase("SsrsDiscountInfo") || CallBack.equalsIgnoreCase("SaversClubSsrsDiscount")
                            ||errormessage.equalsIgnoreCase(getString(R.string.network_error))|| CallBack.equalsIgnoreCase("mobileBanners")|| CallBack.equalsIgnoreCase("GetHoldTime")|| CallBack.equals("GetPayUMethods") || errormessage.equalsIgnoreCase(getString(R.string.error_msg))|| errormessage.equalsIgnoreCase("ParseError")||errormessage.equalsIgnoreCase(getString(R.string.network_error))) {
                        // these errors are not shown to the user
                    } else {
                        showErrorDialog(SliderMenuActivity.this, errormessage);
                        customPopup("Home Screen","Home Screen", errormessage);
                        siteCoreClearCart("Home Screen");
                    }

                }
            };


            // This Handler is created on the main thread, so it posts to the main looper.
            // loadHomeFragment uses it to run the fragment swap after its current work returns.
            mHandler = new Handler();
            drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

            navigationView = (NavigationView) findViewById(R.id.nav_view);
            // The drawer header holds the back arrow, the sign-in label and the two user icons.
            // signinTxtVw1, user_icon and savers_club_user_icon are looked up on the activity
            // layout instead, and setUpHeader updates both sets.
            View headerView = navigationView.getHeaderView(0);
            ImageView back_btn = (ImageView) headerView.findViewById(R.id.back_btn);
            signinTxtVw = (TextView) headerView.findViewById(R.id.signinTxtVw);
            book_flight_saversclub_icon = headerView.findViewById(R.id.saver_club_user_icons);
            book_flight_user_icon = headerView.findViewById(R.id.user_icons);

            signinTxtVw.setTypeface(AppController.mediumFont);
            signinTxtVw1 = (TextView) findViewById(R.id.signinTxtVw1);
            user_icon = findViewById(R.id.user_icon);

            side_menu_notify_rl = findViewById(R.id.side_menu_notify_rl);
            side_menu_notify_unread_rl = findViewById(R.id.side_menu_notify_unread_rl);
            side_menu_notify_read_rl = findViewById(R.id.side_menu_notify_read_rl);
            savers_club_user_icon = findViewById(R.id.savers_club_user_icon);
            signinTxtVw1.setTypeface(AppController.mediumFont);
            logo = (ImageView) toolbar.findViewById(R.id.logo);
            title = (TextView) toolbar.findViewById(R.id.title);
            title.setTypeface(AppController.regularFont);
            LinearLayout signInLayout = findViewById(R.id.signinlayout);

            // Toolbar titles indexed by navItemIndex or by the pos argument in setToolbarTitle, so
            // this array has to follow the menu indices used there.
            activityTitles = getResources().getStringArray(R.array.nav_item_activity_titles);
            nav_Menu1 = navigationView.getMenu();


            // Picks the language for typeOfLanguage from the same fields that the drawer and link
            // handlers read.
            try {

                //checking language type for side menu
                if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                    if (Utils.languagelocale.equals("ar")) {
                        typeOfLanguage = Utils.languagelocale;
                    } else {
                        typeOfLanguage = Utils.languagelocale;
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        typeOfLanguage = Utils.devicelocale;
                    } else {
                        typeOfLanguage = Utils.devicelocale;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // setUpHeader must run after the views above are bound, because it writes the sign-in
            // labels and icons and attaches the drawer adapter.
            setUpHeader();

            if (typeOfLanguage != null && !typeOfLanguage.isEmpty()) {

            }
            // The header label toggles the drawer on the side that matches languagetype, or
            // deviceLang when languagetype is null. It then opens login with request code 1 for
            // guests, or the profile with code 2000 for members. onActivityResult handles both
            // codes.
            signinTxtVw.setOnClickListener(v -> {

                        if (languagetype != null) {
                            draweropenclose(languagetype);
                        } else {
                            if (deviceLang != null) {
                                draweropenclose(deviceLang);
                            }
                        }

                        if (!loginstatus) {
                            Intent log = new Intent(SliderMenuActivity.this,
                                    LoginActivity.class);
                            startActivityForResult(log, 1);
                            moEngageResetUser();
                        } else {
                            Intent editProfile = new Intent(SliderMenuActivity.this, MyProfileActivity.class);
                            startActivityForResult(editProfile, 2000);
                        }

                        String lable_title = "Sign In";
                        String lable = "Splash Screen";
                        ctaClick(lable_title, "Home Screen", lable);
                    }

            );
            // Does the same navigation as the header label, but it neither toggles the drawer nor
            // logs a click event.
            signInLayout.setOnClickListener(view -> {
                if (!loginstatus) {
                    Intent log = new Intent(SliderMenuActivity.this,
                            LoginActivity.class);
                    startActivityForResult(log, 1);
                    moEngageResetUser();
                } else {
                    Intent editProfile = new Intent(SliderMenuActivity.this, MyProfileActivity.class);
                    startActivityForResult(editProfile, 2000);
                }
            });

            // The countries request goes out before the rest of the batch. Its answer fills
            // Utils.resourceCountriesValue.
            getResourcesCountriesList();

            TextView followusonsocialmedia = (TextView) findViewById(R.id.copright_text);
            followusonsocialmedia.setTypeface(AppController.regularFont);//copyright


            Date now = new Date();
            // Get the Year
            java.text.Format formatter = new SimpleDateFormat("yyyy", Locale.ENGLISH);
            // Print the Year
            followusonsocialmedia.setText(getString(R.string.copyright) + " " + formatter.format(now));

            TextView privacypolicy_text = (TextView) findViewById(R.id.privacy_policytext);
            privacypolicy_text.setText(getString(R.string.privacyPolicyKey));
            privacypolicy_text.setTypeface(AppController.regularFont);
            privacypolicy_text.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Opens the Arabic page only when languagetype is "ar". A null languagetype or any
            // other code opens the English page. Each tap also logs a click event.
            privacypolicy_text.setOnClickListener(view -> {
                if (languagetype != null){
                    if (languagetype.equals("ar")){
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.carrier.example/ar-kw/privacy-policy?Mobile=true"));
                        startActivity(myIntent);
                    } else {
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.carrier.example/en-kw/privacy-policy?Mobile=true"));
                        startActivity(myIntent);
                    }

                } else {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.carrier.example/en-kw/privacy-policy?Mobile=true"));
                    startActivity(myIntent);
                }
                String lable_title = "Privacy Policy";
                String lable =  "Splash Screen";
                ctaClick(lable_title, "Home Screen", lable);
            });

            setUpNavigationView();
            // The home selection is loaded only on a fresh start. After a recreation, the fragment
            // manager restores what R.id.frame held.
            if (savedInstanceState == null) {
                loadHomeFragment();
            }



            back_btn.setOnClickListener(v -> {
                // closing drawer on clicking back arrow button in navigation view
                drawer.closeDrawers();
                String lable_title = "Back";
                String lable =  "Splash Screen";
                ctaClick(lable_title, "Home Screen", lable);
            });
            // Reference-data requests, each answered through listener under its own callback name.
            // The payment-methods request is sent only while the singleton lacks a list.
            getAllPromoCodesList();
            callMealsDetails();
            callDutyFreeItemDetails();
            callSectorMsg();
            if (SingeltonClass.Instance().getPayUDataList() == null ||
                    SingeltonClass.Instance().getPayUDataList().isEmpty())
                callPayUDetails();

            // Each drawer menu title gets the medium typeface through a span covering its whole
            // text. With SPAN_EXCLUSIVE_INCLUSIVE, text appended at the end would take the same
            // font.
            for (int i = 0; i < navigationView.getMenu().size(); i++) {
                MenuItem menuItem = navigationView.getMenu().getItem(i);
                SpannableString spannableString = new SpannableString(menuItem.getTitle());
                spannableString.setSpan(
                        new CustomTypefaceSpan("", AppController.mediumFont), 0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                );
                menuItem.setTitle(spannableString);
            }
            // loginstatus, userName and passWord come from setUpHeader above. If a token was
            // flagged as expired, a new one is requested: with the stored credentials for a
            // signed-in user, or anonymously when both stored values are "default". Otherwise a
            // signed-in user only has the profile refreshed.
            if (Utils.isTokenExpired) {
                Utils.isTokenExpired = false;
                if (loginstatus == true && userName.equals("") == false && userName != null) {
                    if (passWord.equals("") == false) {
                        if (passWord != null) {
                            GenerateToken(userName, passWord, "WWW", "API", "Token");
                        }
                    }
                } else if (loginstatus == false && userName.equals("default") && passWord.equals("default")) {
                    GenerateToken("", "", "", "", "Token");
                }
            } else if (loginstatus == true && userName.equals("") == false && userName != null) {
                if (passWord.equals("") == false) {
                    if (passWord != null) {
                        callGetUserDetails();
                    }
                }
            }
            // Logs the home screen view to analytics and posts a view event built by
            // siteCoreViewEventJSon.
            screenViewEvent("Home Screen","Splash Screen");
            siteCoreViewEvent("Home Screen");

            // Each social icon opens its profile page in an external viewer through ACTION_VIEW
            // and logs the name of that network for the home screen.
            ImageView facebook;
            facebook = (ImageView) findViewById(R.id.facebook);
            facebook.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplecarrier/"));
                    startActivity(myIntent);
                    socialMediaClick("Facebook", "Home Screen");
                }
            });

            ImageView insta;
            insta = (ImageView) findViewById(R.id.insta);
            insta.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/accounts/login/?next=/examplecarrier/"));
                    startActivity(myIntent);
                    socialMediaClick("Instagram", "Home Screen");
                }
            });

            ImageView linkedin;
            linkedin = (ImageView) findViewById(R.id.linkedin);
            linkedin.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://kw.linkedin.com/company/examplecarrier/"));
                    startActivity(myIntent);
                    socialMediaClick("LinkedIn", "Home Screen");
                }
            });

            ImageView twitter;
            twitter = (ImageView) findViewById(R.id.twitter);
            twitter.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleCarrier"));
                    startActivity(myIntent);
                    socialMediaClick("Twitter", "Home Screen");
                }
            });

            ImageView youtube;
            youtube = (ImageView) findViewById(R.id.youtube);
            youtube.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                    startActivity(myIntent);
                    socialMediaClick("Youtube", "Home Screen");
                }
            });

            // Taps on the drawer list reach sideMenuRecyclerClick with the row position through
            // RecyclerTouchListener. Long presses do nothing.
            sideMenu_recyclerview.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), sideMenu_recyclerview, new RecyclerTouchListener.ClickListener() {

                @Override
                public void onClick(View view, int position) {
                    sideMenuRecyclerClick(position);
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));
            /*Deep Link data */
            getDeepLinkData();
            //getting station codes from server
            callRestrictionStationCodes();
            // On each connectivity broadcast that reports a network, and only while
            // Utils.checkNoNet is set, the connection probe runs. If it returns false, the popup
            // is shown and the flag is cleared, so the popup appears once until something sets the
            // flag again.
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    boolean isConnected = activeNetwork != null &&
                            activeNetwork.isConnectedOrConnecting();
                    if(isConnected){
                        try {
                            if(Utils.checkNoNet) {
                                if(!checkBlueboxConnectivity()) {
                                    Utils.blueboxDialogPopup(SliderMenuActivity.this);
                                    Utils.checkNoNet = false;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }
            };

            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

            // The exported flag lets the system's connectivity broadcast reach this receiver.
            registerReceiver(networkReceiver, filter,Context.RECEIVER_EXPORTED);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // These run outside the try block, so they go ahead even when setup failed part way.
        // tripDetSplash waits 500 ms before it reads the deep-link extras.
        tripDetSplash();
        side_menu_notify_rl.setOnClickListener(view -> {
            gotoNotificationCentre();
        });
        getSsrDiscountInfo();
        getGstNumber();
        getHoldTimeApiCall();
        // The list is cleared before the request, so a null answer leaves it empty rather than
        // holding the previous links.
        Utils.getidPromoCodeLinksResponse.clear();
        getIDPromoLinkApiCall();
        gettingSaversClubSsrsDiscount();
    }

    /**
     * Unregisters the connectivity receiver registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
    }

    /**
     * Returns connected[0] as soon as tryConnection returns. The one-element array lets the
     * callback write into it. The result is true only when the callback ran with true before that
     * return, so a callback that fires later cannot change what is returned.
     */
    private boolean checkBlueboxConnectivity() {
        final boolean[] connected = {false};
        try {
            new BlueboxLauncher(SliderMenuActivity.this,getIntent()).tryConnection(bluBoxConnection -> {
                if(bluBoxConnection) {
                    connected[0] = true;
                }
                return Unit.INSTANCE;
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return connected[0];
    }


    /**
     * GET with no body. The answer is stored raw by the SsrsDiscountInfo branch, and failures are
     * silent.
     */
    private void getSsrDiscountInfo() {
        try {
            String  url = CONSTATNTS.SaversSsrsDiscount;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", SliderMenuActivity.this, listener, "HomeScreen", "SsrsDiscountInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After 500 ms, reads the current intent's deepLink extra and, when it is true, opens the trip
     * with its pnr and lastname extras. Because getIntent is read inside the delayed task, an
     * intent set by onNewIntent before the task runs is the one used.
     */
    private void tripDetSplash() {
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intentData = getIntent();
                Utils.e("TAG", "tripDetSplash: "+intentData.getBooleanExtra("deepLink", false) );
                if(intentData.getBooleanExtra("deepLink", false)) {
                    tripDetails(intentData.getStringExtra("pnr"), intentData.getStringExtra("lastname"));
                }
            }
        }, 500);
    }

    /**
     * Rebuilds the drawer entries and the header from LoginPreferences. Keys and stored values are
     * both encrypted. A missing key yields encrypt("default"), which is then decrypted like any
     * stored value.
     */
    private void setUpHeader() {
        try {
            SharedPreferences sharedPrefs = getSharedPreferences("LoginPreferences",
                    MODE_PRIVATE);
            String storedFirstName = sharedPrefs.getString(encrypt("firstname"), encrypt("default"));
            String storedUserName = sharedPrefs.getString(encrypt("username"), encrypt("default"));
            String storedLastName = sharedPrefs.getString(encrypt("lastname"), encrypt("default"));
            String storedPassword = sharedPrefs.getString(encrypt("password"), encrypt("default"));
            // Reloads the login flag so that the guest test below and GenerateToken use the stored
            // state.
            loginstatus = sharedPrefs.getBoolean("isloggedin", false);
            sideMenuList = new ArrayList<>();
            // The full list has fifteen entries in a fixed order. Guests lose the logout and
            // boarding passes entries below, which leaves thirteen.
            sideMenuList = Arrays.asList(new SideMenu(getString(R.string.home), R.mipmap.home_active),
                    new SideMenu(getString(R.string.bookflight), R.mipmap.booking_active),
                    new SideMenu(getString(R.string.mytrips), R.mipmap.my_trips_active),
                    new SideMenu(getString(R.string.checkin), R.mipmap.boarding_active),
                    new SideMenu(getString(R.string.boarding_passes), R.mipmap.boardingpass_active),
                    new SideMenu(getString(R.string.flightstatus), R.mipmap.flight_status_active),
                    new SideMenu(getString(R.string.flightschedule), R.mipmap.inbound_active),
                    new SideMenu(getString(R.string.visaInfo), R.mipmap.visa_info),
                    new SideMenu(getString(R.string.jazeers_savers_club), R.drawable.savers_club_svg_white_color_image),
                    new SideMenu(getString(R.string.jazeera_screen_text), R.mipmap.jazeera_screen_active_icon),
                    new SideMenu(getString(R.string.css_text), R.drawable.css_icon),
                    new SideMenu(getString(R.string.contactus), R.mipmap.components_icons_contact_blue),
                    new SideMenu(getString(R.string.faqs), R.mipmap.faq_active),
                    new SideMenu(getString(R.string.settings), R.mipmap.settings_active),
                    new SideMenu(getString(R.string.action_logout), R.drawable.logout)
            );

            // The savers club icon shows only when the token role code equals "WWWC" in any case.
            // Otherwise the plain user icon shows.
            if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                user_icon.setVisibility(View.GONE);
                savers_club_user_icon.setVisibility(View.VISIBLE);
            } else {
                savers_club_user_icon.setVisibility(View.GONE);
                user_icon.setVisibility(View.VISIBLE);
            }

            userName = decrypt(storedUserName);
            passWord = decrypt(storedPassword);
            lastname = decrypt(storedLastName);
            storedFirstName = decrypt(storedFirstName);
            navigationView.getMenu();
            // Guest test: both decrypted names are "default" and loginstatus is false. Every other
            // combination shows the stored first name.
            if (userName.equals("default") && lastname.equals("default") && loginstatus == false) {
                signinTxtVw.setText(getString(R.string.sign));
                signinTxtVw1.setText(R.string.sign);
                navigationView.getMenu();

                // guests see neither logout nor boarding passes
                List<SideMenu> filteredItems = new ArrayList<>();
                // Entries are matched by title ignoring case, and the ones kept stay in their
                // original order.
                for (SideMenu sm : sideMenuList) {
                    if (!sm.getTitle().equalsIgnoreCase(getString(R.string.action_logout)) &&
                            !sm.getTitle().equalsIgnoreCase(getString(R.string.boarding_passes))) {
                        filteredItems.add(sm);
                    }
                }
                sideMenuList = new ArrayList<>();
                sideMenuList.addAll(filteredItems);

            } else {
                signinTxtVw.setText(storedFirstName);
                signinTxtVw1.setText(storedFirstName);
                navigationView.getMenu();
            }
            // A new adapter is built on every call, so each onResume rebinds the drawer list from
            // the rebuilt entries.
            sideMenuAdapter = new SideMenuAdapter(sideMenuList, this);
            sideMenu_recyclerview.setHasFixedSize(true);
            sideMenu_recyclerview.setLayoutManager(new LinearLayoutManager(this));
            sideMenu_recyclerview.setAdapter(sideMenuAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a tapped drawer row to its action by comparing the row's title with string resources,
     * after re-applying the stored or system language. Only home, book flight and the fallback put
     * a fragment in R.id.frame; every other entry starts an activity, opens an external page or
     * shows the logout dialog.
     */
    private void sideMenuRecyclerClick(int position) {

        try {
            // Closes the drawer when a fragment with the current tag exists. The action below runs
            // either way.
            if (getSupportFragmentManager().findFragmentByTag(CURRENT_TAG) != null) {
                //if user select the current navigation menu again, don't do anything
                //just close the navigation drawer
                drawer.closeDrawers();
            }
            // The saved language wins over the system language. setLocale and the RTL or LTR
            // switch run before the title comparison, so that getString below returns text in the
            // same language as the drawer titles.
            SharedPreferences languagePrefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
            String languagecodeKey = languagePrefs.getString("language", null);
            String languagesystemkey = Resources.getSystem().getConfiguration().locale.getLanguage();

            if (languagecodeKey != null) {
                Utils.languagelocale = languagecodeKey;
                setLocale(languagecodeKey);
                if (languagecodeKey.equals("ar")) {
                    forceRTLIfSupported();
                } else {
                    forceLTRSupported();
                }
            } else if (languagesystemkey != null) {
                Utils.devicelocale = languagesystemkey;
                setLocale(languagesystemkey);
                if (languagesystemkey.equals("ar")) {
                    forceRTLIfSupported();
                } else {
                    forceLTRSupported();
                }
            }


            try {

                //checking language type for side menu
                if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                    if (Utils.languagelocale.equals("ar")) {
                        String selLang = Utils.languagelocale;
                        typeOfLanguage = selLang;
                    } else {
                        String selLang = Utils.languagelocale;
                        typeOfLanguage = selLang;
                    }
                } else {
                    if (Utils.devicelocale != null) {
                        if (Utils.devicelocale.equals("ar")) {
                            String selLang = Utils.devicelocale;
                            typeOfLanguage = selLang;
                        } else {
                            String selLang = Utils.devicelocale;
                            typeOfLanguage = selLang;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            BaseFragment fragment = null;
            String sideNavMenuTitle = "";
            // position indexes sideMenuList directly, so it has to match the adapter's data. A
            // position past the end throws, and the outer catch swallows it.
            sideNavMenuTitle = sideMenuList.get(position).getTitle();
            String lable_title = "";

            // The home branch leaves CURRENT_TAG unchanged, so the home fragment takes whatever
            // tag was set last.
            if (sideNavMenuTitle.equals(getString(R.string.home))) {
                fragment = new HomeFragment();
                lable_title = "Home";
                sideNavigationClick(lable_title, "Home Screen");
            } else if (sideNavMenuTitle.equals(getString(R.string.bookflight))) {
                // Sets CURRENT_TAG so the transaction below tags the search fragment, and hides
                // the notification button while booking.
                fragment = new FlightSearchFragment();
                CURRENT_TAG = TAG_BOOK_FlIGHT;
                side_menu_notify_rl.setVisibility(View.GONE);
                lable_title = "Book Flight";
                sideNavigationClick(lable_title, "Home Screen");
            } else if (sideNavMenuTitle.equals(getString(R.string.mytrips))) {
                Intent mybookingintent = new Intent(SliderMenuActivity.this, TripsJourneysActivity.class);
                // Request code 901 makes onActivityResult request a fresh token whenever the trips
                // screen returns, whatever the result.
                startActivityForResult(mybookingintent, 901);
                lable_title = "My Trips";
                sideNavigationClick(lable_title, "Home Screen");
            } else if (sideNavMenuTitle.equals(getString(R.string.checkin))) {
                Intent checkin_intent = new Intent(SliderMenuActivity.this, NoTripsActivity.class);
                checkin_intent.putExtra("previousScreen", "CheckIn");
                // Request code 1: a RESULT_OK return requests a new token, and a result of 2
                // reloads the home selection.
                startActivityForResult(checkin_intent, 1);
            } else if (sideNavMenuTitle.equals(getString(R.string.flightstatus))) {
                Intent flightstatus_intent = new Intent(SliderMenuActivity.this, FlightStatusActivity.class);
                startActivity(flightstatus_intent);
            } else if (sideNavMenuTitle.equals(getString(R.string.flightschedule))) {
                Intent flightschedule_intent = new Intent(SliderMenuActivity.this, FlightScheduleActivity.class);
                startActivity(flightschedule_intent);
            } else if (sideNavMenuTitle.equals(getString(R.string.visaInfo))) {
                Intent contactus = new Intent(SliderMenuActivity.this, ContactUsActivity.class);
                // ContactUsActivity opens at index 7 for visa info and at index 8 for contact us,
                // the same values the deep-link handler passes.
                contactus.putExtra("index", 7);
                startActivity(contactus);
            } else if (sideNavMenuTitle.equals(getString(R.string.contactus))) {
                Intent contactus = new Intent(SliderMenuActivity.this, ContactUsActivity.class);
                contactus.putExtra("index", 8);
                startActivity(contactus);

            } else if (sideNavMenuTitle.equals(getString(R.string.faqs))) {
                Intent faqs = new Intent(SliderMenuActivity.this, AllFAQsActivivty.class);
                startActivity(faqs);
            } else if (sideNavMenuTitle.equals(getString(R.string.settings))) {
                Intent settings_intent = new Intent(SliderMenuActivity.this, SettingsActivity.class);
                startActivity(settings_intent);
            } else if (sideNavMenuTitle.equals(getString(R.string.action_logout))) {
                // Shows the logout confirmation. Nothing changes until the user confirms.
                dialog();
            } else if (sideNavMenuTitle.equals(getString(R.string.boarding_passes))) {
                Intent boardingpass = new Intent(SliderMenuActivity.this, MyBoardingPassesActivity.class);
                startActivity(boardingpass);
            }else if (sideNavMenuTitle.equals(getString(R.string.jazeers_savers_club))) {

                // Savers club opens in an external viewer. When CONSTATNTS.stageURL equals the
                // staging base, a language-specific subscriptions page is used; otherwise one page
                // serves both languages. devicelocale is read only when languagelocale is null,
                // and nothing opens when both are null.
                if (Utils.languagelocale != null) {
                    if (!Utils.languagelocale.equals("ar")) {
                        String url = "";
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/")) {
                            url = "https://uat.subscriptions.example/en/j9/subscriptions";
                        } else {
                            url = "https://savers.carrier.example/";
                        }
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(myIntent);
                    } else {
                        String url = "";
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/")) {
                            url = "https://uat.subscriptions.example/ar-kw/j9/subscriptions";
                        } else {
                            url = "https://savers.carrier.example/";
                        }
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(myIntent);
                    }
                } else {
                    if (Utils.devicelocale != null) {
                        if (!Utils.devicelocale.equals("ar")) {
                            String url = "";
                            if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/")) {
                                url = "https://uat.subscriptions.example/en/j9/subscriptions";
                            } else {
                                url = "https://savers.carrier.example/";
                            }
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(myIntent);
                        } else {
                            String url = "";
                            if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/")) {
                                url = "https://uat.subscriptions.example/ar-kw/j9/subscriptions";
                            } else {
                                url = "https://savers.carrier.example/";
                            }
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(myIntent);
                        }
                    }
                }
            } else if (sideNavMenuTitle.equals(getString(R.string.jazeera_screen_text))) {
                try {
                    Intent jazeeraScreen = new Intent(SliderMenuActivity.this, JazeeraScreensActivity.class);
                    startActivity(jazeeraScreen);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (sideNavMenuTitle.equals(getString(R.string.css_text))) {
                // Survey link with lang=en or lang=ar, chosen by the same language rule as the
                // savers club entry. Nothing opens when both locale fields are null.
                try {
                    if (Utils.languagelocale != null) {
                        if (!Utils.languagelocale.equals("ar")) {
                            String url = "https://www.research.net/r/EXAMPLE?lang=en";
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(myIntent);
                        } else {
                            String url = "https://www.research.net/r/EXAMPLE?lang=ar";
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(myIntent);
                        }
                    } else {
                        if (Utils.devicelocale != null) {
                            if (!Utils.devicelocale.equals("ar")) {
                                String url = "https://www.research.net/r/EXAMPLE?lang=en";
                                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(myIntent);
                            } else {
                                String url = "https://www.research.net/r/EXAMPLE?lang=ar";
                                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(myIntent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any title that matches no branch falls back to the home fragment.
                fragment = new HomeFragment();
            }
            // commitAllowingStateLoss lets the swap go through even after the activity state was
            // saved. The swap is lost if the activity is then restored from that state.
            if (fragment != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .replace(R.id.frame, fragment, CURRENT_TAG)
                        .commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "ar" toggles the drawer on the right edge and "en" on the left edge. Any other code leaves
     * the drawer as it is.
     */
    private void draweropenclose(String languagetype) {
        if (languagetype.equals("ar")) {
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(Gravity.RIGHT);
            } else {
                drawer.openDrawer(Gravity.RIGHT);
            }
        } else if (languagetype.equals("en")) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(Gravity.LEFT);
            } else {
                drawer.openDrawer(Gravity.LEFT);
            }
        }
    }

    /***
     * Returns respected fragment that user
     * selected from navigation menu
     */

    private void loadHomeFragment() {

        // set toolbar title
        setToolbarTitle(0);


        // if user select the current navigation menu again, don't do anything
        // just close the navigation drawer
        if (getSupportFragmentManager().findFragmentByTag(CURRENT_TAG) != null) {
            // Closes the drawer when a fragment with the current tag already exists. The swap
            // below is still posted either way.
            drawer.closeDrawers();
        }

        // The fragment is loaded through the handler with a cross fade effect
        Runnable mPendingRunnable;
        // The switch runs later on the main looper through mHandler, after the drawer closes and
        // the options menu is invalidated below. Indices 0, 1 and any unknown index give a
        // fragment. Index 4 does nothing, and the others start an activity, show the logout dialog
        // or open a page.
        mPendingRunnable = new Runnable() {
            @Override
            public void run() {
                // update the main content by replacing fragments
                BaseFragment fragment;
                // These indices are the ones used by the menu listener and the navItem extra, not
                // positions in sideMenuList. For example, boarding passes is 12 here but the fifth
                // row of the full drawer list.
                switch (navItemIndex) {
                    case 0:
                        // home
                        fragment = new HomeFragment();
                        break;
                    case 1:
                        // Book Flight
                        fragment = new FlightSearchFragment();
                        CURRENT_TAG = TAG_BOOK_FlIGHT;
                        side_menu_notify_rl.setVisibility(View.GONE);
                        break;
                    case 2:
                        // My Trips
                        Intent intent = new Intent(SliderMenuActivity.this, TripsJourneysActivity.class);
                        fragment = null;
                        startActivityForResult(intent, 901);
                        break;
                    case 3:
                        // Check-in
                        fragment = null;
                        Intent checkin_intent = new Intent(SliderMenuActivity.this, NoTripsActivity.class);
                        checkin_intent.putExtra("previousScreen", "CheckIn");
                        startActivityForResult(checkin_intent, 1);
                        break;
                    // Index 4 (notifications in the menu listener) leaves the frame as it is.
                    case 4:
                        fragment = null;
                        break;
                    case 5:
                        // FlightStatus
                        fragment = null;
                        startActivity(new Intent(SliderMenuActivity.this, FlightStatusActivity.class));
                        break;
                    case 6:
                        // Flight Schedule
                        fragment = null;
                        startActivity(new Intent(SliderMenuActivity.this, FlightScheduleActivity.class));
                        break;
                    case 7:
                        // VisaInfo
                        fragment = null;

                        Intent contactus = new Intent(SliderMenuActivity.this, ContactUsActivity.class);
                        contactus.putExtra("index", 7);
                        startActivity(contactus);
                        break;
                    case 8:
                        // Contact Us
                        fragment = null;
                        Intent contactus1 = new Intent(SliderMenuActivity.this, ContactUsActivity.class);
                        contactus1.putExtra("index", 8);
                        startActivity(contactus1);
                        break;
                    case 9:
                        // FAQs
                        fragment = null;
                        startActivity(new Intent(SliderMenuActivity.this, AllFAQsActivivty.class));
                        break;
                    case 10:
                        // settings
                        fragment = null;
                        startActivity(new Intent(SliderMenuActivity.this, SettingsActivity.class));
                        break;
                    // Index 11 only shows the logout confirmation; the frame keeps its current
                    // fragment.
                    case 11:
                        fragment = null;
                        dialog();
                        break;
                    case 12:
                        fragment = null;
                        startActivity(new Intent(SliderMenuActivity.this, MyBoardingPassesActivity.class));
                        break;
                    case 13:
                        fragment = null;
                        if (Utils.languagelocale != null) {
                            if (!Utils.languagelocale.equals("ar")) {
                                String url = "";
                                if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/")) {
                                    url = "https://uat.subscriptions.example/en/j9/subscriptions";
                                } else {
                                    url = "https://savers.carrier.example/";
                                }
                                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(myIntent);
                            } else {
                                String url = "";
                                if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/")) {
                                    url = "https://uat.subscriptions.example/ar-kw/j9/subscriptions";
                                } else {
                                    url = "https://savers.carrier.example/";
                                }
                                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(myIntent);
                            }
                        } else {
                            if (Utils.devicelocale != null) {
                                if (!Utils.devicelocale.equals("ar")) {
                                    String url = "";
                                    if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/")) {
                                        url = "https://uat.subscriptions.example/en/j9/subscriptions";
                                    } else {
                                        url = "https://savers.carrier.example/";
                                    }
                                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(myIntent);
                                } else {
                                    String url = "";
                                    if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/")) {
                                        url = "https://uat.subscriptions.example/ar-kw/j9/subscriptions";
                                    } else {
                                        url = "https://savers.carrier.example/";
                                    }
                                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(myIntent);
                                }
                            }
                        }
                        break;
                    case 14:
                        fragment = null;
                        try {
                            Intent jazeeraScreen = new Intent(SliderMenuActivity.this, JazeeraScreensActivity.class);
                            startActivity(jazeeraScreen);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 15:
                        fragment = null;
                        try {
                            String url = "";
                            if (Utils.languagelocale != null) {
                                if (!Utils.languagelocale.equals("ar")) {
                                    url = "https://www.research.net/r/EXAMPLE?lang=en";
                                } else {
                                    url = "https://www.research.net/r/EXAMPLE?lang=ar";
                                }
                            } else {
                                if (Utils.devicelocale != null) {
                                    if (!Utils.devicelocale.equals("ar")) {
                                        url = "https://www.research.net/r/EXAMPLE?lang=en";
                                    } else {
                                        url = "https://www.research.net/r/EXAMPLE?lang=ar";
                                    }
                                }
                            }
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(myIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        fragment = new HomeFragment();
                        break;
                }

                if (fragment != null) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fragmentManager.beginTransaction()
                            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                            .replace(R.id.frame, fragment, CURRENT_TAG)
                            .commitAllowingStateLoss();
                }
                selectNavMenu();
            }
        };

        // Posting defers the swap until closeDrawers and invalidateOptionsMenu below have
        // returned.
        mHandler.post(mPendingRunnable);

        //Closing drawer on item click
        drawer.closeDrawers();

        // refresh toolbar menu
        invalidateOptionsMenu();
    }

    /**
     * setIntent must come first, because every helper below reads getIntent(). After it, the steps
     * run in this order: the delayed trip check, the manage-booking fields, the full deep-link
     * routing, then the bookflight pnr check.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        Utils.d("TAG", "onNewIntent() called with: intent = [" + intent + "]");
        tripDetSplash();
        getTripDeeplinkIntent(intent);
        getDeepLinkData();
        getTripAdjustDeepLink(intent);
        getAdjustDeepLink();
    }

    /**
     * Checks the host of the passed intent but reads the query from getIntent(), which is the same
     * intent after setIntent in onNewIntent. Both values must be non-empty to replace the stored
     * pair.
     */
    private void getTripDeeplinkIntent(Intent intent) {
        if (intent != null) {
            Uri data1 = intent.getData();
            if (data1 != null && data1.getHost() != null) {
                if (data1.getHost().equalsIgnoreCase("manage-booking")) {
                    Uri intentData = this.getIntent().getData();
                    if (intentData != null) {
                        String pnr = intentData.getQueryParameter("pnr");
                        String lastname = intentData.getQueryParameter("lastname");
                        if (!TextUtils.isEmpty(pnr) && !TextUtils.isEmpty(lastname)) {
                            deepPnr = pnr;
                            deepLastname = lastname;
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses the deep-link URI. The manage-booking host stores the PNR and last name, and asks for a
     * token, whose answer ("tripdetails") opens the booking. Query pairs
     * are URL-decoded and stripped of quotes and spaces. For example, "?promocode=%20SAVE%2710"
     * gives promocode "SAVE10". A later duplicate key overwrites an earlier one. The host then
     * selects the screen to open.
     */
    public void getDeepLinkData() {
        // Returns early when there is no URI. The try catches only the
        // UnsupportedEncodingException that URLDecoder.decode declares, so any other exception
        // from this method reaches the caller.
        Uri intentData = getIntent().getData();
        Map<String, String> map = new LinkedHashMap<>();
        try {
            if (intentData == null) {
                return;
            }
            Utils.e("databook", String.valueOf(intentData));
            Utils.e("databookgetPath", intentData.getHost());
            Utils.e("databookgetQuery", intentData.getQuery() != null ? intentData.getQuery() : "");
            if (intentData.getHost() != null) {
                if (intentData.getHost().equalsIgnoreCase("manage-booking")) {
                    Uri intentData1 = getIntent().getData();
                    if (intentData1 != null) {
                        String pnr = intentData1.getQueryParameter("pnr");
                        String lastname = intentData1.getQueryParameter("lastname");
                        if (!TextUtils.isEmpty(pnr) && !TextUtils.isEmpty(lastname)) {
                            deepPnr = pnr;
                            deepLastname = lastname;
                            // The booking opens in a session of its own: the "tripdetails" token answer opens it. As in
                            // tripDetSplash, it waits 500 ms, so that the home's own first token is in before it.
                            new Handler().postDelayed(() -> GenerateToken(loginstatus ? userName : "", loginstatus ? passWord : "",
                                    loginstatus ? "WWW" : "", loginstatus ? "API" : "", "tripdetails"), 500);
                        }
                    }
                }
            }
            if (intentData.getQuery() != null) {

                // The encoded query is split before decoding, so an encoded "&" or "=" stays
                // inside its value. For example, "a=x%3Dy&b" maps a to "x=y" and skips b, which
                // has no "=".
                String query = intentData.getEncodedQuery(); //Returns part after '?'
                String[] parameters = query.split("&");
                String key, value;
                for (String parameter : parameters) {
                    // The first "=" splits the pair, so "k=a=b" maps k to "a=b".
                    int indexEqualTo = parameter.indexOf("=");
                    if (indexEqualTo < 0) {
                        // parameters without a value are skipped
                        continue;
                    }
                    key = parameter.substring(0, indexEqualTo);
                    value = parameter.substring(indexEqualTo + 1);
                    // URLDecoder turns "+" into a space, which the next lines strip. For example,
                    // "SAVE+10" becomes "SAVE 10" and then "SAVE10".
                    key = URLDecoder.decode(key, "UTF-8");
                    value = URLDecoder.decode(value, "UTF-8");
                    key = key.replaceAll("'", "").replaceAll("\"", "").replaceAll(" ", "");
                    value = value.replaceAll("'", "").replaceAll("\"", "").replaceAll(" ", "");
                    map.put(key, value);
                }

            }
            // promoCode is null when the link has no promocode key, and that null is what the
            // bookflight branch stores in CONSTATNTS.promoCodeValue_deeplink.
            String promoCode = "";
            try {
                promoCode = map.get("promocode");
                promoCodeData = map.get("promocode");
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (intentData.getHost() != null) {
                // A book-flight link swaps FlightSearchFragment in place and sets index 1 and its
                // toolbar title. The promo code is left in CONSTATNTS.promoCodeValue_deeplink,
                // which the menu button and the back press reset to empty.
                if (intentData.getHost().equalsIgnoreCase("bookflight")) {
                    try {
                        // Each host branch first copies whichever UTM keys are present and then
                        // calls deeplinkEvent. For missing keys, the event carries values from an
                        // earlier link.
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    BaseFragment fragment;
                    fragment = new FlightSearchFragment();
                    CONSTATNTS.promoCodeValue_deeplink = promoCode;
                    CURRENT_TAG = TAG_BOOK_FlIGHT;
                    setToolbarTitle(1);
                    navItemIndex = 1;
                    side_menu_notify_rl.setVisibility(View.GONE);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fragmentManager.beginTransaction()
                            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                            .replace(R.id.frame, fragment, CURRENT_TAG)
                            .commitAllowingStateLoss();
                } else if (intentData.getHost().equalsIgnoreCase("home")) {
                    // Covers the home host, which goes on to restart this screen below.
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A home link restarts this activity in a new, cleared task. The new intent
                    // carries no URI data, so the restarted instance does not route again.
                    Intent intent = new Intent(SliderMenuActivity.this, SliderMenuActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (intentData.getHost().equalsIgnoreCase("mytrips")) {
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The remaining hosts start their screen with CLEAR_TOP and NEW_TASK. Visa
                    // info and contact us reuse ContactUsActivity with indices 7 and 8.
                    Intent intent = new Intent(SliderMenuActivity.this, TripsJourneysActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (intentData.getHost().equalsIgnoreCase("checkin")) {
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Check-in passes previousScreen and request code 1, as the drawer entry does.
                    Intent checkin_intent = new Intent(SliderMenuActivity.this, NoTripsActivity.class);
                    checkin_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    checkin_intent.putExtra("previousScreen", "CheckIn");
                    startActivityForResult(checkin_intent, 1);
                } else if (intentData.getHost().equalsIgnoreCase("flightstatus")) {
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent flightstatus_intent = new Intent(SliderMenuActivity.this, FlightStatusActivity.class);
                    flightstatus_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(flightstatus_intent);
                } else if (intentData.getHost().equalsIgnoreCase("flightschedule")) {
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent flightschedule_intent = new Intent(SliderMenuActivity.this, FlightScheduleActivity.class);
                    flightschedule_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(flightschedule_intent);
                } else if (intentData.getHost().equalsIgnoreCase("visainformation")) {
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent visainfo_Intent = new Intent(SliderMenuActivity.this, ContactUsActivity.class);
                    visainfo_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    visainfo_Intent.putExtra("index", 7);
                    startActivity(visainfo_Intent);
                } else if (intentData.getHost().equalsIgnoreCase("contactus")) {
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent contactus_Intent = new Intent(SliderMenuActivity.this, ContactUsActivity.class);
                    contactus_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    contactus_Intent.putExtra("index", 8);
                    startActivity(contactus_Intent);
                } else if (intentData.getHost().equalsIgnoreCase("faqs")) {
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent faqs_Intent = new Intent(SliderMenuActivity.this, AllFAQsActivivty.class);
                    faqs_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(faqs_Intent);
                } else if (intentData.getHost().equalsIgnoreCase("settings")) {
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent settings_Intent = new Intent(SliderMenuActivity.this, SettingsActivity.class);
                    settings_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(settings_Intent);
                } else if (intentData.getHost().equalsIgnoreCase("boardingpass")) {
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent boardingpassIntent = new Intent(SliderMenuActivity.this, BoardingPassLandingActivity.class);
                    boardingpassIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(boardingpassIntent);
                } else if (intentData.getHost().equalsIgnoreCase("signin")) {
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Same guest test as setUpHeader: guests go to login, and anyone else goes to
                    // profile editing.
                    if (userName.equals("default") && lastname.equals("default") && loginstatus == false) {
                        Intent signIn_Intent = new Intent(SliderMenuActivity.this, LoginActivity.class);
                        signIn_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(signIn_Intent);
                    } else {
                        Intent profileIntent = new Intent(SliderMenuActivity.this, EditProfileActivity.class);
                        profileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(profileIntent);
                    }
                } else if (intentData.getHost().equalsIgnoreCase("register")) {
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Guests are sent to registration. Users who are already signed in get profile
                    // editing instead.
                    if (userName.equals("default") && lastname.equals("default") && loginstatus == false) {
                        Intent signIn_Intent = new Intent(SliderMenuActivity.this, RegistrationActivity.class);
                        signIn_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(signIn_Intent);
                    } else {
                        Intent profileIntent = new Intent(SliderMenuActivity.this, EditProfileActivity.class);
                        profileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(profileIntent);
                    }
                } else if (intentData.getHost().equalsIgnoreCase("traveldocs")) {
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Guests are sent to registration. Members open the travel-document form with
                    // an empty doctype and the page name "myprofile".
                    if (userName.equals("default") && lastname.equals("default") && loginstatus == false) {
                        Intent signIn_Intent = new Intent(SliderMenuActivity.this, RegistrationActivity.class);
                        signIn_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(signIn_Intent);
                    } else {
                        Intent traveldocsIntent = new Intent(SliderMenuActivity.this, AddTravelDocumentsActivity.class);
                        traveldocsIntent.putExtra("doctype", "");
                        traveldocsIntent.putExtra("pagename", "myprofile");
                        traveldocsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(traveldocsIntent);
                    }
                } else if (intentData.getHost().equalsIgnoreCase("bookflight")) {
                    try {
                        if (map.get("utm_source") != null) {
                            utmSourceValue = map.get("utm_source");
                        }
                        if (map.get("utm_medium") != null) {
                            utmMediumValue = map.get("utm_medium");
                        }
                        if (map.get("utm_campaign") != null) {
                            utmCampaignValue = map.get("utm_campaign");
                        }
                        deeplinkEvent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent bookflightIntent = new Intent(SliderMenuActivity.this, SliderMenuActivity.class);
                    bookflightIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    bookflightIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(bookflightIntent);
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the trips screen with deepLink set to true plus the pnr and lastname extras, passing
     * null values through unchanged.
     */
    private void tripDetails(String pnr, String lastname) {
        Intent intent = new Intent(SliderMenuActivity.this, TripsJourneysActivity.class);
        intent.putExtra("deepLink", true);
        intent.putExtra("pnr", pnr);
        intent.putExtra("lastname", lastname);
        startActivity(intent);
    }

    /**
     * pos 0 means "use navItemIndex": indices 0 and 10 show the logo, and any other index shows
     * its title. Any other pos shows activityTitles[pos]; for example, pos 1 from a book-flight
     * link shows activityTitles[1]. An index past the array end throws after the logo is hidden,
     * and the throw is caught.
     */
    public void setToolbarTitle(int pos) {
        try {
            if (pos == 0) {
                if (navItemIndex == 0 || navItemIndex == 10) {
                    logo.setVisibility(View.VISIBLE);
                    title.setVisibility(View.GONE);
                } else {
                    logo.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);
                    title.setText(activityTitles[navItemIndex]);
                }

            } else {
                logo.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                title.setText(activityTitles[pos]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the NavigationView menu, the drawer toggle and the custom menu button. All three share
     * the drawer and the static selection fields.
     */
    private void setUpNavigationView() {
        //Setting Navigation View Item Selection Listener to handle the item click of the navigation menu
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            // This method will trigger on item Click of navigation menu
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Each selection clears both cached pcr values, then maps the item id to
                // navItemIndex and CURRENT_TAG before loadHomeFragment reads them. Unknown ids
                // reset the index to 0 but keep CURRENT_TAG.
                SingeltonClass.Instance().setPcr(null);   //clearing app & API pcr ssrs from cache
                SingeltonClass.Instance().setPcr2(null);  //clearing app & API pcr ssrs from cache
                //Check to see which item was being clicked and perform appropriate action
                switch (menuItem.getItemId()) {
                    case R.id.nav_home:
                        navItemIndex = 0;
                        CURRENT_TAG = TAG_HOME;

                        sideNavigationClick("Home", "Home Screen");
                        break;

                    case R.id.nav_book_flight:
                        navItemIndex = 1;
                        CURRENT_TAG = TAG_BOOK_FlIGHT;

                        sideNavigationClick("Book Flight", "Home Screen");
                        break;

                    case R.id.nav_my_trips:
                        navItemIndex = 2;	/// mytrips
                        CURRENT_TAG = TAG_MY_TRIPS;
                        sideNavigationClick("My Trips", "Home Screen");
                        break;

                    case R.id.nav_checkin:
                        navItemIndex = 3;		//// check in
                        CURRENT_TAG = TAG_CHECK_IN;
                        sideNavigationClick("Check-in", "Home Screen");
                        break;
                    case R.id.nav_notifications:
                        navItemIndex = 4;
                        CURRENT_TAG = TAG_NOTIFICATIONS;
                        break;

                    case R.id.nav_flightstatus:
                        navItemIndex = 5;
                        CURRENT_TAG = TAG_FlIGHT_STATUS;
                        sideNavigationClick("Flight Status", "Home Screen");
                        break;

                    case R.id.nav_flightdeals:
                        navItemIndex = 6;
                        CURRENT_TAG = TAG_FLIGHT_DEALS;
                        sideNavigationClick("Flight Schedule", "Home Screen");
                        break;

                    case R.id.nav_visainfo:
                        navItemIndex = 7;
                        CURRENT_TAG = TAG_VISAINFO;
                        sideNavigationClick("Visa Information", "Home Screen");
                        break;

                    case R.id.nav_contactus:
                        navItemIndex = 8;
                        CURRENT_TAG = TAG_CONTACT_US;
                        sideNavigationClick("Contact us", "Home Screen");
                        break;

                    case R.id.nav_faqs:
                        navItemIndex = 9;
                        CURRENT_TAG = TAG_FAQS;
                        sideNavigationClick("FAQ's", "Home Screen");
                        break;

                    case R.id.nav_settings:
                        navItemIndex = 10;
                        CURRENT_TAG = TAG_SETTINGS;
                        sideNavigationClick("Settings", "Home Screen");
                        break;

                    case R.id.nav_Boarding_passes:
                        navItemIndex = 12;
                        CURRENT_TAG = TAG_BOARDINGPASSES;
                        sideNavigationClick("Boarding Passes", "Home Screen");
                        break;

                    case R.id.nav_logout:
                        navItemIndex = 11;
                        CURRENT_TAG = TAG_LOGOUT;
                        sideNavigationClick("Logout", "Home Screen");
                        break;

                    case R.id.nav_jazeera_savers_club:
                        navItemIndex = 13;
                        CURRENT_TAG = TAG_JAZEERA_SAVERS_CLUB;
                        sideNavigationClick("Savers Club", "Home Screen");
                        break;

                    case R.id.nav_jazeera_screens:
                        navItemIndex = 14;
                        CURRENT_TAG = TAG_JAZEERA_SCREENS;
                        sideNavigationClick("Inflight Screens", "Home Screen");
                        break;

                    case R.id.nav_css_text:
                        navItemIndex = 15;
                        CURRENT_TAG = TAG_CSS;
                        sideNavigationClick("Customer Survey", "Home Screen");
                        break;

                    default:
                        navItemIndex = 0;
                }

                //Checking if the item is in checked state or not, if not make it in checked state
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                // Whatever the toggle above did, the item ends up checked.
                menuItem.setChecked(true);
                loadHomeFragment();

                return true;
            }
        });


        //Initializing drawer toggle
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        //Setting the Actionbar toggle to drawer layout
        drawer.addDrawerListener(actionBarDrawerToggle);

        // syncState followed by disabling the indicator hides the toggle's own icon. menu_icon
        // opens the drawer instead, while the toggle still receives drawer events.
        actionBarDrawerToggle.syncState();
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);


        // Reloads login state and clears any deep-link promo code. It then toggles the drawer on
        // the side for the saved language, right for "ar" and left for "en", falling back to the
        // system language when none is saved. Other codes leave the drawer as it is.
        menu_icon.setOnClickListener(view -> {


            SharedPreferences sharedPrefs1 = getSharedPreferences("LoginPreferences",
                    MODE_PRIVATE);
            String storedFirstName = sharedPrefs1.getString(encrypt("firstname"), encrypt("default"));
            String storedLastName = sharedPrefs1.getString(encrypt("lastname"), encrypt("default"));
            String storedPassword = sharedPrefs1.getString(encrypt("password"), encrypt("default"));
            loginstatus = sharedPrefs1.getBoolean("isloggedin", false);
            // userName is filled from the first-name key here, so the labels below show the first
            // name.
            userName = decrypt(storedFirstName);
            passWord = decrypt(storedPassword);
            lastname = decrypt(storedLastName);
            CONSTATNTS.promoCodeValue_deeplink="";
            SharedPreferences languagePrefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
            String languagekey = languagePrefs.getString("language", null);
            String devicelanguagekey = Resources.getSystem().getConfiguration().locale.getLanguage();
            if (languagekey != null) {
                Utils.languagelocale = languagekey;
                setLocale(languagekey);
                if (languagekey.equals("ar")) {
                    forceRTLIfSupported();
                } else {
                    forceLTRSupported();
                }
            } else if (devicelanguagekey != null) {
                Utils.devicelocale = devicelanguagekey;
                setLocale(devicelanguagekey);
                if (devicelanguagekey.equals("ar")) {
                    forceRTLIfSupported();
                } else {
                    forceLTRSupported();
                }
            }
            try {
                if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                    if (Utils.languagelocale.equals("ar")) {
                        String selLang = Utils.languagelocale;
                        typeOfLanguage = selLang;
                    } else {
                        String selLang = Utils.languagelocale;
                        typeOfLanguage = selLang;
                    }
                } else {
                    if (Utils.devicelocale != null) {
                        if (Utils.devicelocale.equals("ar")) {
                            String selLang = Utils.devicelocale;
                            typeOfLanguage = selLang;
                        } else {
                            String selLang = Utils.devicelocale;
                            typeOfLanguage = selLang;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (userName.equals("default") && lastname.equals("default") && loginstatus == false) {
                signinTxtVw.setText(getString(R.string.sign));
                signinTxtVw1.setText(getString(R.string.sign));
                Menu menu = navigationView.getMenu();
            } else {
                signinTxtVw.setText(userName);
                signinTxtVw1.setText(userName);

                Menu menu2 = navigationView.getMenu();
            }
            // If either side is open, the drawer is closed; otherwise it is opened.
            if (drawer.isDrawerOpen(GravityCompat.END) || drawer.isDrawerOpen(GravityCompat.START)) {
                if (languagekey != null) {
                    if (languagekey.equals("ar")) {
                        drawer.closeDrawer(Gravity.RIGHT);
                    } else if (languagekey.equals("en")) {
                        drawer.closeDrawer(Gravity.LEFT);
                    }
                } else {
                    if (devicelanguagekey != null) {
                        if (devicelanguagekey.equals("ar")) {
                            drawer.closeDrawer(Gravity.RIGHT);
                        } else if (devicelanguagekey.equals("en")) {
                            drawer.closeDrawer(Gravity.LEFT);
                        }
                    }
                }
            } else {
                if (languagekey != null) {
                    if (languagekey.equals("ar")) {
                        drawer.openDrawer(Gravity.RIGHT);
                    } else if (languagekey.equals("en")) {
                        drawer.openDrawer(Gravity.LEFT);
                    }
                } else {
                    if (devicelanguagekey != null) {
                        if (devicelanguagekey.equals("ar")) {
                            drawer.openDrawer(Gravity.RIGHT);
                        } else if (devicelanguagekey.equals("en")) {
                            drawer.openDrawer(Gravity.LEFT);
                        }
                    }
                }
            }
        });
    }

    /**
     * With no fragment back-stack entries the exit dialog shows, and the transactions in this
     * class add none. Otherwise one entry is popped. The deep-link promo code is cleared in both
     * cases.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showAlerDialog();

        } else {
            getSupportFragmentManager().popBackStack();
        }
        CONSTATNTS.promoCodeValue_deeplink="";
    }

    /**
     * Confirming first closes an open drawer, then sends a non-home index back to home, and only
     * then finishes. Each step ends the handler, so finishing needs a confirm with the drawer
     * closed and the index at 0. Only that last path logs the "Yes" click.
     */
    private void showAlerDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String msg = getString(R.string.home_exit);
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.yestext), (dialog, which) -> {

            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawers();
                return;
            }
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawers();
                return;
            }
            // checking if user is on other navigation menu
            // rather than home
            if (navItemIndex != 0) {
                navItemIndex = 0;
                CURRENT_TAG = TAG_HOME;
                loadHomeFragment();
                return;
            }
            finish();
            String lable_title = "Yes";
            String lable =  "Splash Screen";
            ctaClick(lable_title, "Home Screen", lable);

        });

        // Cancel only logs the "No" click; the dialog closes and nothing else changes.
        builder.setNegativeButton(getString(R.string.cancelbutton), (dialog, which) -> {
            String lable_title = "No";
            String lable =  "Splash Screen";
            ctaClick(lable_title, "Home Screen", lable);
        });

        builder.show();
    }


    /**
     * Forwards the picked values to the fragment in R.id.frame, cast to FlightSearchFragment, and
     * then calls getPos with the arrival city.
     */
    @Override
    public void onFragmentInteraction(String arrivalcity, String adultcount, String childcount, String infantcount, String departDate, String val, String code, String depature_name, String arrival_name, String returndate) {
        FlightSearchFragment fragmentById = (FlightSearchFragment) getSupportFragmentManager().findFragmentById(R.id.frame);
        if (fragmentById != null) {
            fragmentById.onFragmentInteraction(arrivalcity, adultcount, childcount, infantcount, departDate, val, code, depature_name, arrival_name, returndate);
            fragmentById.getPos(arrivalcity);
        }
    }

    /**
     * On each return, this resets the tracking user for guests, refreshes the unread badge,
     * re-applies language and layout direction, rebuilds the header and drawer list, and asks
     * again for passenger discount promo codes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (navItemIndex == 2) {
            setToolbarTitle(0);
        }

        SharedPreferences sharedPrefsISGuest = getSharedPreferences("LoginPreferences",
                MODE_PRIVATE);
        // A local copy, so the loginstatus field keeps its earlier value until setUpHeader runs
        // below.
        boolean loginstatus = sharedPrefsISGuest.getBoolean("isloggedin", false);
        if (!loginstatus){
            moEngageResetUser();
        }
        updateNotification();

        SharedPreferences languagePrefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        String languagekey = languagePrefs.getString("language", null);
        String devicelanguagekey = Resources.getSystem().getConfiguration().locale.getLanguage();
        if (languagekey != null) {
            Utils.languagelocale = languagekey;
            setLocale(languagekey);
            if (languagekey.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (devicelanguagekey != null) {
            Utils.devicelocale = devicelanguagekey;
            setLocale(devicelanguagekey);
            if (devicelanguagekey.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        }
        try {
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                    String selLang = Utils.languagelocale;
                    typeOfLanguage = selLang;
                } else {
                    String selLang = Utils.languagelocale;
                    typeOfLanguage = selLang;
                }
            } else {
                if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        String selLang = Utils.devicelocale;
                        typeOfLanguage = selLang;
                    } else {
                        String selLang = Utils.devicelocale;
                        typeOfLanguage = selLang;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        /*updating the header while coming back to the screen*/
        try {
            // updateName runs first and picks the guest or member label from userName and lastname
            // as last loaded. setUpHeader then reloads those fields and sets the labels again.
            updateName();
            setUpHeader();
        } catch (Exception e) {
            e.printStackTrace();

        }

        getPromoCode();
    }

    /**
     * Prepares the reader database only when the reader is not ready. On success it reads the
     * license bytes and initializes the reader, then sets the FullProcess scenario and the
     * MM/dd/yy date format. A failure at either step leaves the reader uninitialized and shows no
     * message.
     */
    private void initializeReader() {
        try {
            if (!DocumentReader.Instance().isReady()) {
                DocumentReader.Instance().prepareDatabase(this, "Full_id_passport", new IDocumentReaderPrepareCompletion() {
                    @Override
                    public void onPrepareCompleted(boolean success, DocumentReaderException e) {
                        if (success) {
                            DocReaderConfig config = new DocReaderConfig(getLicense(SliderMenuActivity.this));
                            config.setLicenseUpdate(true);


                            DocumentReader.Instance().initializeReader(SliderMenuActivity.this, config, (success1, e1) -> {

                                if (success1) {
                                    ArrayList<String> scenarios = new ArrayList<>();
                                    scenarios.add("FullProcess");
                                    DocumentReader.Instance().processParams().scenario = scenarios.get(0);
                                    DocumentReader.Instance().processParams().dateFormat = "MM/dd/yy";
                                }
                            });
                        }

                    }

                    @Override
                    public void onPrepareProgressChanged(int i) {
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Reads R.raw.regula into one array sized by available(). Returns null if opening or reading
     * throws.
     */
    public byte[] getLicense(Activity activity) {
        byte[] license = null;
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.regula);
            license = new byte[inputStream.available()];
            inputStream.read(license);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            license = null;
        }

        return license;
    }


    /**
     * Request 1 with RESULT_OK (login) and request 901 with any result (trips) both reload the
     * credentials and request a new token, signed in or anonymous as in onCreate; offline, a toast
     * shows instead. For example, a sign-in that stored a username calls GenerateToken with that
     * username, its password, "WWW", "API" and "Token".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {

            if (NetworkUtils.checkInternetConnection(this)) {
                SharedPreferences sharedPrefs1 = getSharedPreferences("LoginPreferences",
                        MODE_PRIVATE);
                String storedUserName = sharedPrefs1.getString(encrypt("username"), encrypt("default"));
                String storedPassword = sharedPrefs1.getString(encrypt("password"), encrypt("default"));
                loginstatus = sharedPrefs1.getBoolean("isloggedin", false);
                userName = decrypt(storedUserName);
                passWord = decrypt(storedPassword);
                if (loginstatus == true && userName.equals("") == false && userName != null) {
                    if (passWord.equals("") == false) {
                        if (passWord != null) {
                            GenerateToken(userName, passWord, "WWW", "API", "Token");
                        }
                    }
                } else if (loginstatus == false && userName.equals("default") && passWord.equals("default")) {
                    // An anonymous token is requested only when both decrypted values are
                    // "default". A signed-out state with any other stored values requests nothing.
                    GenerateToken("", "", "", "", "Token");
                }

            } else {
                Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1 && resultCode == 2) {
            loadHomeFragment();
        } else if (requestCode == 2000 && resultCode == RESULT_OK) {
            // Profile edits that return RESULT_OK rebuild the header, so a changed first name
            // shows at once.
            setUpHeader();
        } else if (requestCode == 901) {
            if (NetworkUtils.checkInternetConnection(this)) {
                SharedPreferences sharedPrefs1 = getSharedPreferences("LoginPreferences",
                        MODE_PRIVATE);
                String storedUserName = sharedPrefs1.getString(encrypt("username"), encrypt("default"));
                String storedPassword = sharedPrefs1.getString(encrypt("password"), encrypt("default"));
                loginstatus = sharedPrefs1.getBoolean("isloggedin", false);
                userName = decrypt(storedUserName);
                passWord = decrypt(storedPassword);
                if (loginstatus == true && userName.equals("") == false && userName != null) {
                    if (passWord.equals("") == false) {
                        if (passWord != null) {
                            GenerateToken(userName, passWord, "WWW", "API", "Token");
                        }
                    }
                } else if (loginstatus == false && userName.equals("default") && passWord.equals("default")) {
                    GenerateToken("", "", "", "", "Token");
                }
            } else {
                Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a credentials object with the username, an empty alternateIdentifier, the password,
     * the domain, an empty location and the channelType, plus an empty applicationName, and posts
     * it. apiName routes the answer to the "Token" or "tripdetails" branch.
     */
    private void GenerateToken(String username, String password, String domian, String channelType, String apiName) {

        JSONObject jObject = null;

        try {
            jObject = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("username", username);
            jsonObject.put("alternateIdentifier", "");
            jsonObject.put("password", password);
            jsonObject.put("domain", domian);
            jsonObject.put("location", "");
            jsonObject.put("channelType", channelType);

            jObject.put("credentials", jsonObject);
            jObject.put("applicationName", "");


        } catch (Exception e) {
            e.printStackTrace();
        }
        // "?Type=Android" is added only when the loginstatus field is false.
        String new_addurl = CONSTATNTS.TOKEN;
        String apiurl_android = CONSTATNTS.TOKEN + "?Type=Android";
        if (loginstatus) {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(new_addurl, jObject, "Post", this, listener, "Splash", apiName);
        } else {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiurl_android, jObject, "Post", this, listener, "Splash", apiName);
        }
    }

    /**
     * GET with no body. The UserDetails branch stores the profile and the travel documents.
     */
    private void callGetUserDetails() {
        String apiurl_android = CONSTATNTS.GET_USER_DETAILS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiurl_android, null, "Get", this, listener, "Splash", "UserDetails");

    }

    /**
     * Token-details request. Its answer sets the role code and can lead to the member-details
     * request below.
     */
    private void callGetTokenApiCall() {
        String url = CONSTATNTS.TOKEN;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", this, listener, "Splash", "getToken");
    }

    /**
     * Sent only when the token role is "WWWC". Its answer restores the role code from actingRole.
     */
    private void callGetSaversClubMemberDetailsApiCall() {
        String url = CONSTATNTS.getSaversClubMemberDetails;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", this, listener, "Splash", "getSaversClubMemberDetails");
    }

    /**
     * Showing Dialog box to proceed with Logout Operation
     */
    private void dialog() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        builder.setMessage(getString(R.string.want_to_logout));

        // On OK, the stored names and password become the encrypted "default" and isloggedin
        // becomes false, so the next setUpHeader treats the user as a guest. The saved profile is
        // also deleted. With a connection, isLoggedOut is set, the progress dialog shows and an
        // anonymous token is requested, whose answer restarts the activity. Offline, only a toast
        // shows and TokenPref keeps the old token.
        builder.setPositiveButton(getString(R.string.okbutton), (dialog, which) -> {

            SharedPreferences.Editor sharedPrefsEditor = getSharedPreferences("LoginPreferences",
                    MODE_PRIVATE).edit();
            sharedPrefsEditor.putString(encrypt("username"),encrypt( "default"));
            sharedPrefsEditor.putString(encrypt("password"), encrypt("default"));
            sharedPrefsEditor.putString(encrypt("firstname"),encrypt( "default"));
            sharedPrefsEditor.putString(encrypt("lastname"), encrypt("default"));
            sharedPrefsEditor.putBoolean("isloggedin", false);
            sharedPrefsEditor.apply();

            databaseHelper.deleterUSerprofile();
            if(NetworkUtils.checkInternetConnection(this)){
                isLoggedOut=true;
                displayDialog(this);
                GenerateToken("","","","","Token");
            }else {
                Toast.makeText(this,
                        R.string.intercnctErrmsg,
                        Toast.LENGTH_SHORT).show();
            }
            // The tracking user is logged out whether or not the token request was sent.
            moEngageResetUser();
        });

        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        });

        builder.create().show();
    }

    /**
     * Uses the array-response call because the meals endpoint answers with a JSON array.
     */
    private void callMealsDetails() {
        String apiurl_android = CONSTATNTS.GET_MEALS_NAMES;
        APIRequestResponse.Instance().getJsonArrayResponse(apiurl_android, null, "Get", this, listener, "Splash", "GetMeals");
    }

    private void callDutyFreeItemDetails() {
        // "?deviceType=Android" is appended to the duty-free URL.
        String apiurl_android = CONSTATNTS.getDutyFreeItemDetails + "?deviceType=Android";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiurl_android, null, "Get", this, listener, "Splash", "GetDutyFreeItems");
    }

    private void callSectorMsg() {
        String apiurl_android = CONSTATNTS.SECTOR_ALERT_MESSAGE;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiurl_android, null, "Get", this, listener, "Splash", "SECTOR_ALERT_MESSAGE");
    }

    private void callPayUDetails() {
        String apiurl_android = CONSTATNTS.PayU_PayMethods;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiurl_android, null, "Get", this, listener, "Splash", "GetPayUMethods");
    }

    /**
     * Returns the languagetype field as it stands; it can be null.
     */
    public String getSelLang() {

        return languagetype;
    }

    /**
     * Posts the JSON built by siteCoreViewEventJSon. Both its answer and its failures are ignored
     * by name.
     */
    public void siteCoreViewEvent(String pageName) {

        String URI = "https://api.boxever.com/v1.2/events";

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(URI, siteCoreViewEventJSon(pageName), "Post", this, listener, "Home Screen", "postsiteCore");
    }

    /**
     * Posts a CLEAR_CART event with the channel, client key, browser id, device language,
     * currency, a fixed pos and the page name. The JSON is logged before sending.
     */
    private void siteCoreClearCart(String pageName) {
        String url = "https://api.boxever.com/v1.2/events";
        JSONObject requestobj1 = new JSONObject();
        try {

            requestobj1.put("channel", "MOBILE_APP");
            requestobj1.put("client_key", CONSTATNTS.siteCoreclient_key);
            requestobj1.put("browser_id", CONSTATNTS.browserID);
            requestobj1.put("language", Utils.devicelocale);
            requestobj1.put("currency", Utils.currency);
            requestobj1.put("pos", "J9Android");
            requestobj1.put("page", pageName);
            requestobj1.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(requestobj1));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The answer to this post and any failure are both ignored by name, so a failed clear-cart
        // cannot trigger another one through onError.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, requestobj1, "Post", this, listener, "Home Screen", "siteCoreClearCart");
    }

    /**
     * Logs "onelinkDeeplink" to analytics with the screen names, client and device ids, a
     * timestamp and the UTM values.
     */
    public void deeplinkEvent() {
        try {
            Bundle bundle = new Bundle();

            bundle.putString("screenName","Home Screen");
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("deviceId", getDevIdShared());
            bundle.putString("previousScreenName","Splash Screen");

            // userType is "guest" for a "default" user name with loginstatusbase false, and
            // "member" together with userId when a customer number exists. Otherwise neither key
            // is added.
            if (userNamebase.equals("default") && loginstatusbase == false) {
                bundle.putString("userType","guest");
            } else if (customerNumBase != null && customerNumBase.length() > 0) {
                bundle.putString("userId",customerNumBase );
                bundle.putString("userType","member");
            }
            bundle.putString("dateTimeStamp",Utils.getCurrentTimeMMDDYY());
            bundle.putString("utm_source",utmSourceValue);
            bundle.putString("utm_medium",utmMediumValue);
            bundle.putString("utm_campaign",utmCampaignValue);

            mFirebaseAnalytics.logEvent("onelinkDeeplink", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Get Promo Code
    private void getPromoCode() {
        // Runs on every onResume. "?deviceType=Android" is appended, and the answer is handled in
        // the PASSENGER_DISC_PROMO branch.
        String apiurl = CONSTATNTS.PASSENGER_DISC_PROMO + "?deviceType=Android";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiurl, null, "GET", this, listener, "PASSENGER_DISC_PROMO", "PASSENGER_DISC_PROMO");

    }

    /**
     * The notification button opens the inbox screen.
     */
    private void gotoNotificationCentre() {
        startActivity(new Intent(SliderMenuActivity.this, MoeNotificationsActivity.class));
    }

    @Override
    public void onMessagesAvailable(InboxData inboxData) {
    }

    /**
     * Logs the user out of MoEngage's core, clearing its identity. This is called for guests on
     * resume, before login and after logout.
     */
    private void moEngageResetUser() {
        MoECoreHelper.INSTANCE.logoutUser(SliderMenuActivity.this);
    }

    /**
     * Shows the unread layout when at least one inbox message is unclicked, and the read layout
     * otherwise. For example, a count of 3 shows unread, and 0 shows read.
     */
    private void updateNotification() {
        long unreadCount = MoEInboxHelper.getInstance().getUnClickedMessagesCount(SliderMenuActivity.this).getCount();
        if (unreadCount > 0){
            side_menu_notify_read_rl.setVisibility(View.GONE);
            side_menu_notify_unread_rl.setVisibility(View.VISIBLE);
        } else {
            side_menu_notify_read_rl.setVisibility(View.VISIBLE);
            side_menu_notify_unread_rl.setVisibility(View.GONE);

        }
    }

    /**
     * Return cities are added only when they are non-empty. Currency.getInstance throws for a code
     * that is not a known currency code.
     */
    public void logPurchasedEvent(String departureCity, String arrivalCity, String returnDepartureCity, String returnArrivalCity, String currencyToFB, double totalAmount) {
        Bundle params = new Bundle();
        params.putString("Outbound Origination City", departureCity);
        params.putString("Outbound Destination City", arrivalCity);
        if(!TextUtils.isEmpty(returnDepartureCity)) {
            params.putString("Return Origination City", returnDepartureCity);
        }
        if(!TextUtils.isEmpty(returnArrivalCity))
            params.putString("Return Destination City", returnArrivalCity);
        params.putString("fb_currency", currencyToFB);
        params.putDouble("_valueToSum", totalAmount);
        // new BigDecimal(double) keeps the double's exact binary value, so 10.1 becomes
        // 10.0999999999999996447286321199499070644378662109375.
        logger.logPurchase(new BigDecimal(totalAmount),
                Currency.getInstance(currencyToFB),params);
    }

    /**
     * A bookflight link carrying a non-empty pnr and lastname opens that trip directly, with no
     * token request, unlike the manage-booking path.
     */
    private void getTripAdjustDeepLink(Intent intentData) {
        if (intentData != null) {
            try {
                Uri data1 = intentData.getData();
                if (data1 != null && data1.getHost() != null) {
                    if (data1.getHost().equalsIgnoreCase("bookflight")) {
                        Uri intentData1 = getIntent().getData();
                        if (intentData1 != null) {
                            String pnr = intentData1.getQueryParameter("pnr");
                            String lastname = intentData1.getQueryParameter("lastname");
                            if (!TextUtils.isEmpty(pnr) && !TextUtils.isEmpty(lastname)) {
                                deepPnr = pnr;
                                deepLastname = lastname;
                                tripDetails(pnr, lastname);
                            }
                        }
                    }
                }
            } catch (Exception  e) {
                e.printStackTrace();
            }
        }
    }

    public void getAdjustDeepLink() {
        try {
            Uri intentData = getIntent().getData();
            Map<String, String> map = new LinkedHashMap<>();
            if (intentData != null && intentData.getHost() != null) {
                if (intentData.getHost().equalsIgnoreCase("bookflight")) {
                    Uri intentData1 = getIntent().getData();
                    if (intentData1 != null) {
                        String promocode_deeplink = intentData1.getQueryParameter("deep_link");
                    }
                }
            }
        } catch (Exception  e) {

        }
    }
    /**
     * Sets the sign-in labels from the stored first name. The guest test reads the userName and
     * lastname fields as last loaded, not the values read here.
     */
    private void updateName() {
        SharedPreferences sharedPrefs = getSharedPreferences("LoginPreferences",
                MODE_PRIVATE);
        String storedFirstName = sharedPrefs.getString(encrypt("firstname"), encrypt("default"));
        String storedUserName = sharedPrefs.getString(encrypt("username"), encrypt("default"));
        String storedLastName = sharedPrefs.getString(encrypt("lastname"), encrypt("default"));
        String storedPassword = sharedPrefs.getString(encrypt("password"), encrypt("default"));
        loginstatus = sharedPrefs.getBoolean("isloggedin", false);
        storedFirstName = decrypt(storedFirstName);
        if (userName.equals("default") && lastname.equals("default") && loginstatus == false) {
            signinTxtVw.setText(getString(R.string.sign));
            signinTxtVw1.setText(R.string.sign);
        } else {
            signinTxtVw.setText(storedFirstName);
            signinTxtVw1.setText(storedFirstName);
        }


    }
    /**
     * The answer is handled in the promoCodeDataList branch, which clears and refills
     * Utils.totalPromoCodeList.
     */
    private void getPromoCodesList() {
        try {
            String apiurl_android = CONSTATNTS.getPromoCodeDataList;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiurl_android, null, "GET", this, listener, "HomeFragment", "promoCodeDataList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getAllPromoCodesList() {
        try {
            // "Android" is appended straight to ALL_PROMO_CODES, with no separator added in this
            // method.
            String apiurl_android = CONSTATNTS.ALL_PROMO_CODES+"Android";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiurl_android, null, "GET", this, listener, "HomeFragment", "allPromoCodeDataList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The answer replaces Utils.getHoldTimeResponse. Failures are silent, and exceptions here are
     * swallowed without printing.
     */
    private void getHoldTimeApiCall(){
        try{
            String apiurl_android = CONSTATNTS.GETHOLDTIME;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiurl_android, null, "GET", this, listener, "HomeFragment", "GetHoldTime");
        }catch (Exception e){

        }
    }


    /**
     * Uses the array-response call because the ID promo links come back as a JSON array.
     */
    private void getIDPromoLinkApiCall() {
        try {
            String url = CONSTATNTS.GET_IDPROMOLINK;

            APIRequestResponse.Instance().getJsonArrayResponse(url, null, "GET", this, listener, "HomeFragment", "GetIDPromoLink");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The answer refills Utils.gstResponseList only when it has entries.
     */
    private void getGstNumber() {
        try {
            String apiurl_android = CONSTATNTS.getGstNumber;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiurl_android, null, "GET", this, listener, "HomeFragment", "GstNumber");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //calling api for getting station codes from server
    private void callRestrictionStationCodes() {
        // The answer sets Utils.restrictionStationsList.
        try {
            String apiurl_android = CONSTATNTS.getRestrictionStationsList;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiurl_android, null, "GET", this, listener, "MyBoardingPasses", "getRestrictionStation");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The answer fills the discount list and can remove the savers club drawer entry.
     */
    private void gettingSaversClubSsrsDiscount() {
        try {
            String apiurl_android = CONSTATNTS.getSaversClubSsrsDiscountPercentage;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiurl_android, null, "GET", this, listener, "SliderMenuActivityonSuu", "SaversClubSsrsDiscount");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The answer replaces Utils.resourceCountriesValue.
     */
    private void getResourcesCountriesList() {
        try {
            String apiurl_android = CONSTATNTS.GET_RESOURCE_COUNTRIES;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiurl_android, null, "GET", this, listener, "SliderMenuActivityonSuu", "ResourcCountries");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * key is appended to the banner URL as it is, with no encoding.
     */
    private void gettingMobileBanners(String key) {
        try {
            String GET_MOBILEBANNERSFROM_CMS = CONSTATNTS.GET_MOBILEBANNERSFROM_CMS+key;
            APIRequestResponse.Instance().getJsonArrayResponse(GET_MOBILEBANNERSFROM_CMS, null, "GET", this, listener, "SliderMenuActivityonSuu", "mobileBanners");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectNavMenu() {
    }

    /**
     * Returns true without inflating anything, so the toolbar has no options menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}

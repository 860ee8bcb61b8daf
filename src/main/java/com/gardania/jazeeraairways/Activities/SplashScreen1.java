/*
 * Runs the app's startup screen: it plays a two-frame splash animation, reads the saved login,
 * loads reference data and settings from the backend, and then opens SliderMenuActivity. Two
 * chains run side by side. The API chain (token, optional version check, stations, settings,
 * resources, countries) ends by setting isApiDone. The location chain starts when the animation
 * stops, uses Google Play services or, if that connection fails, Huawei location, and ends by
 * setting isLocationDone. goToNextActivity opens the menu only when both flags are set and no
 * member-details lookup is pending, so the code that ends either chain calls it. One
 * APIClientListener receives every response and routes it by its apiMethodName tag, and many side
 * requests only fill static Utils and CONSTATNTS fields.
 */
package com.gardania.jazeeraairways.Activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welroria.blueboxife.BlueboxLauncher;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationSettingsRequest;
import com.huawei.hms.location.LocationSettingsResponse;
import com.huawei.hms.location.SettingsClient;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.core.model.AppStatus;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.BundleFareDetailsSettingsResponseModel;
import com.gardania.jazeeraairways.Models.CountryvaluesMode;
import com.gardania.jazeeraairways.Models.CrossAirlineResourcesResponse;
import com.gardania.jazeeraairways.Models.Data;
import com.gardania.jazeeraairways.Models.EnablePaymentGatewayFeeResponse;
import com.gardania.jazeeraairways.Models.ExtremeIpResponseModel;
import com.gardania.jazeeraairways.Models.FlyAHeadSettingDetailsResponseModel;
import com.gardania.jazeeraairways.Models.GetBundleFareDetailsResponseData;
import com.gardania.jazeeraairways.Models.GetMealsItemsResponseModel;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.GetTokenResponse;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.ResourcesSsrsCodesResponse;
import com.gardania.jazeeraairways.Models.SiteCoreModel;
import com.gardania.jazeeraairways.Models.TripAddSettingDetailsResponseModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.ResponseParser;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own GoogleApiClient callback target and location listener. It is also the animation
 * container's stop listener, and that stop is what starts the location chain.
 */
public class SplashScreen1 extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener,
        FasterAnimationsContainer.OnAnimationStoppedListener {

    public static final String TAG = "SplashScreen1";
    /**
     * Request body built by callgetToken for the POST token call; it is rebuilt on each call.
     */
    private JSONObject jsonObject;
    /**
     * Installed versionCode, read in doGetTokenParsing and compared with the server's minimum and
     * maximum in compareAppVersions.
     */
    private int Currentappversion;
    private MyDatabaseHelper databaseHelper;
    private GoogleApiClient googleApiClient;
    private List<CountryvaluesMode.Countryvalues> countryArray;
    private final int i=1;
    /**
     * External search engine name, kept from station to station in saveData. Because it is a field
     * and is not reset per station, a station without externalSearchEngine stores the value of the
     * last station that had one.
     */
    private String dohopName;
    /**
     * Frames played by the splash animation, each shown for 70 ms (see onCreate).
     */
    private final int[] mImageRes = {
            R.mipmap.ja_64,
            R.mipmap.ja_65
    };
    private FasterAnimationsContainer mFasterAnimationsContainer;
    private ImageView imgvw1;
    /**
     * Decrypted stored credentials, which getToken and callgetToken compare with the "default"
     * sentinel written by clearLoginDataWhenNoNet.
     */
    private String userName;
    private String passWord;
    /**
     * Permission REQUEST_CODE
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;
    ProgressDialog pDialog;
    /**
     * PNR and last name taken from a manage-booking deep link; every path that opens the menu
     * passes them on only when isDeepLinking is set.
     */
    String deepPnr, deepLastname;
    boolean isDeepLinking;
    /**
     * The two startup gates checked by goToNextActivity: isApiDone ends the backend chain and
     * isLocationDone ends the location chain. Success and failure paths only ever set them to
     * true, so either chain can finish first.
     */
    boolean isApiDone, isLocationDone;
    /**
     * True while the getSaversClubMemberDetails call started under role "WWWC" has not answered.
     */
    boolean isMemberPending;
    /**
     * Huawei location request and callback, created only in onConnectionFailed and null before
     * that.
     */
    LocationRequest mLocationRequest;
    LocationCallback mLocationCallback;
    /**
     * huawei location section
     */
    private FusedLocationProviderClient fusedLocationProviderClient;
    private SettingsClient settingsClient;

    /**
     * Stored isloggedin flag; it selects the credentialed or the anonymous branch of getToken and
     * the URL form in callgetToken.
     */
    private boolean loginstatus;
    /**
     * Single listener shared by every request this screen sends; each response is routed by the
     * apiMethodName tag passed with its request.
     */
    private APIClientListener listener;
    private Location mylocation;
    private List<Data.ResourceTitles.TitleArray> titleArray;
    private List<Data.ResourceDocumentType.DocTypeValuearray> valuesArray;
    /**
     * Android minimum and maximum version codes from the token response. Both stay 0 when absent,
     * and the version check is then skipped.
     */
    private int minversion, maxversion;
    private String version;
    private String sectorversion;
    private List<SiteCoreModel> siteCoreArray;
    private String typeOfLanguage;
    /**
     * res holds the raw GetStations JSON array. It stays "" until that call succeeds; in that case
     * saveData stores nothing and the menu gets an empty "data" extra.
     */
    private String settingsres, res = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen1);
        // Deep link fields are read first, so every later path that opens the menu can pass pnr
        // and lastname, including the immediate offline paths in getToken.
        getDeepLinkData();
        databaseHelper = new MyDatabaseHelper(getApplicationContext());
        // Reset on each launch; getToken sets it to true when it opens the menu without contacting
        // the backend.
        Utils.checkNoNet=false;
        FirebaseCrashlytics crashlytics=FirebaseCrashlytics.getInstance();
        crashlytics.log("my message");
        crashlytics.log("E/TAG: my message");
        crashlytics.setCustomKey("version", "Production");
        if (Utils.clever_tap_enable){
            setupClevertap();
        }

        uninstallData();
        /**
         * MoEngage track when app open
         */
        moEngageAppLaunchEvent();
        new AnimationDrawable();
        ImageView img_view = (ImageView) findViewById(R.id.anim_image);
        SharedPreferences preferences = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
        // Keys and fallback values go through encrypt, the same way clearLoginDataWhenNoNet writes
        // its "default" entries; getToken compares the decrypted values with "default".
        String usern = preferences.getString(encrypt("username"), encrypt("default"));
        String passw = preferences.getString(encrypt("password"), encrypt("default"));
        loginstatus = preferences.getBoolean("isloggedin", false); // false is the
        // default value
        userName = decrypt(usern);
        passWord = decrypt(passw);

        // System locale language, independent of any app-level choice, and the saved app language,
        // which is null when none was chosen.
        deviceLang = Resources.getSystem().getConfiguration().locale.getLanguage();
        SharedPreferences langPref = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        languagetype = langPref.getString("language", null);

        // The container for this ImageView is reset before new frames are added (frames cleared,
        // running flag off, view reference replaced), so state from a previous run does not carry
        // over.
        mFasterAnimationsContainer = FasterAnimationsContainer.getInstance(img_view);
        mFasterAnimationsContainer.removeAllFrames();
        mFasterAnimationsContainer.mIsRunning = false;
        mFasterAnimationsContainer.mSoftReferenceImageView = new SoftReference<ImageView>(img_view);
        int interval = 1000 / mImageRes.length;
        // Each of the two frames shows for 70 ms. When the container reports that it stopped,
        // onAnimationStopped runs, and that is the only place setUpGClient is called, so location
        // handling waits for the animation.
        mFasterAnimationsContainer.addAllFrames(mImageRes, 70);
        int firstFrame = mImageRes[0];
        mFasterAnimationsContainer.setOnAnimationStoppedListener(this);
        mFasterAnimationsContainer.start();

        imgvw1 = (ImageView) findViewById(R.id.imgvw1);

        listener = new APIClientListener() {

            @Override
            public void onSuccessResponse(String response, String apiMethodName) {
                // Token, GetStations and settingsapi move the API chain forward. resourceCounty,
                // settingsapi and allresouces can end it by setting isApiDone, and
                // getSaversClubMemberDetails releases the member wait. Other cases only store
                // parsed results in static fields and never gate navigation.
                switch (apiMethodName) {
                    case "Token":
                        // Stores the token, runs the version check that leads to GetStations, and
                        // sends the GET getToken call. The two requests below are then sent
                        // whatever the version outcome.
                        doGetTokenParsing(response);

                        try
                        {
                            /*Calling the API getEnabledPaymentGateWayPayments Details */
                            callEnabledPaymentGatewayFeePayments();
                            getFlyAHeadSettingDetailsApiCall();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case "getToken":
                        try {
                            GetTokenResponse getTokenResponse = new Gson().fromJson(response, GetTokenResponse.class);
                            if (getTokenResponse != null)
                            {
                                Utils.getTokenResponse = getTokenResponse;
                                // A missing data, roles or base object throws here. The catch
                                // below then skips the WWWC check and leaves tokenRoleCode as it
                                // was.
                                if (getTokenResponse.data.roles.base.roleCode != null && !getTokenResponse.data.roles.base.roleCode.isEmpty())
                                    Utils.tokenRoleCode = getTokenResponse.data.roles.base.roleCode;
                                else
                                    Utils.tokenRoleCode = "";
                            }
                            // Under role "WWWC", navigation also waits for
                            // getSaversClubMemberDetails, whose success or error handler clears
                            // isMemberPending again.
                            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
                            {
                                // tokenRoleCode stays empty until the member details answer; a
                                // non-empty actingRole in that answer sets it again.
                                Utils.tokenRoleCode = "";
                                callGetSaversClubMemberDetailsApiCall();
                                isMemberPending = true;
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case "getSaversClubMemberDetails":
                        try {
                            // A non-empty actingRole overrides both role codes, and an empty or
                            // null one clears both. Navigation is retried whether or not parsing
                            // succeeded, because isMemberPending is cleared after the catch.
                            GetSaverClubMemberDetailsResponse saverClubMemberDetailsResponse = new Gson().fromJson(response, GetSaverClubMemberDetailsResponse.class);
                            if (saverClubMemberDetailsResponse != null)
                            {
                                Utils.getSaverClubMemberDetailsResponse = saverClubMemberDetailsResponse;
                                if (saverClubMemberDetailsResponse.actingRole != null && !saverClubMemberDetailsResponse.actingRole.isEmpty())
                                {
                                    Utils.saversClubMemberRoleCode = saverClubMemberDetailsResponse.actingRole;
                                    Utils.tokenRoleCode = saverClubMemberDetailsResponse.actingRole;
                                }
                                else
                                {
                                    Utils.tokenRoleCode = "";
                                    Utils.saversClubMemberRoleCode = "";
                                }
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        isMemberPending = false;
                        goToNextActivity();
                        break;
                    case "TripAddSettingDetails":
                        try
                        {
                            TripAddSettingDetailsResponseModel tripAddSettingDetailsResponseModel = new Gson().fromJson(response, TripAddSettingDetailsResponseModel.class);
                            if (tripAddSettingDetailsResponseModel != null)
                            {
                                Utils.tripAddSettingDetailsResponseModel = tripAddSettingDetailsResponseModel;
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case "resourceSsrsCodes":
                        try {
                            ResourcesSsrsCodesResponse resourcesSsrsCodesResponse = new Gson().fromJson(response, ResourcesSsrsCodesResponse.class);
                            Utils.resourcesSsrsCodesResponse = new ResourcesSsrsCodesResponse();
                            Utils.resourcesSsrsCodesResponse = resourcesSsrsCodesResponse;
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case "BundleFareDetailsSettings":
                        try {
                            BundleFareDetailsSettingsResponseModel bundleFareDetailsSettingsData = new Gson().fromJson(response, BundleFareDetailsSettingsResponseModel.class);
                            if (bundleFareDetailsSettingsData != null) {
                                Utils.bundleFareDetailsSettingsData = bundleFareDetailsSettingsData;
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        break;

                    case "GetBundleFaresDetails":
                        try {
                            GetBundleFareDetailsResponseData getBundleFareDetailsResponseData = new Gson().fromJson(response, GetBundleFareDetailsResponseData.class);
                            // Only a non-empty data list replaces the stored bundle fare details;
                            // an empty list keeps any earlier value.
                            if (getBundleFareDetailsResponseData != null && getBundleFareDetailsResponseData.data != null && getBundleFareDetailsResponseData.data.size() > 0) {
                                Utils.getBundleFareDetailsResponseData = getBundleFareDetailsResponseData.data;
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        break;

                    case "EnabledPaymentGatewayPayments":
                        try {
                            EnablePaymentGatewayFeeResponse enablePaymentGatewayFeeResponseData = new Gson().fromJson(response, EnablePaymentGatewayFeeResponse.class);
                            Utils.enablePaymentGatewayFeeResponseData = enablePaymentGatewayFeeResponseData;
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case "resourceCounty": {
                        CountryvaluesMode countryvaluesMode = new Gson().fromJson(response, CountryvaluesMode.class);
                        countryArray = new ArrayList<CountryvaluesMode.Countryvalues>();
                        countryArray = countryvaluesMode.countryvalues;

                        for (int a = 0; a < countryArray.size(); a++) {
                            // Each country is inserted as one database row with seven columns,
                            // including the three-letter code. After the last row isApiDone ends
                            // the API chain.
                            databaseHelper.insertCountry(countryArray.get(a).countryCode,
                                    countryArray.get(a).countryName, countryArray.get(a).arabicCountryName
                                    , countryArray.get(a).isdCode, countryArray.get(a).countryNameWithISDCode, countryArray.get(a).currencyCode, countryArray.get(a).countryCode3C);
                        }
                        isApiDone = true;
                        goToNextActivity();
                        break;
                    }
                    case "siteCore": {
                        try {
                            SiteCoreModel siteCoreModel = new Gson().fromJson(response, SiteCoreModel.class);
                            // The browser id is written to the database and read back, so
                            // CONSTATNTS.browserID matches what later launches load in onCreate.
                            databaseHelper.insertbrowserId(siteCoreModel.getRef());
                            Cursor browserId = databaseHelper.getbrowserId();
                            CONSTATNTS.browserID = browserId.getString(browserId.getColumnIndex("browserId"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case "GetStations":
                        // The market, station and country tables are emptied before new data is
                        // used. Stations and markets are refilled from res by saveData when
                        // goToNextActivity opens the menu.
                        databaseHelper.deleteEntriesFromMarkets();
                        databaseHelper.deleteEntriesFromStations();
                        databaseHelper.deleteEntriesFromCountries();
                        Cursor countries = databaseHelper.getAllCountries();
                        if (countries != null) {
                            countries.close();
                        }
                        // The raw array is kept in res both for saveData and as the menu's "data"
                        // extra, and the settings request follows.
                        res = response;
                        callSettingsAPI();
                        break;
                    case "settingsapi":
                        settingsres = response;
                        // settingsres keeps the raw settings response. The cached-table counts
                        // below decide which resource requests are still needed.
                        Cursor ResCursor = databaseHelper.getALLTitles();
                        Cursor doctypes = databaseHelper.getALLDocTypes();
                        Cursor countriesCursor = databaseHelper.getALLCountriesVals();
                        // Cached titles and document types skip allresouces, and cached countries
                        // also skip resourceCounty. For example, 5 titles, 3 document types and 0
                        // countries lead to resourceCounty, while 0 titles lead to allresouces
                        // whatever the other counts are.
                        if (ResCursor.getCount() > 0 && doctypes.getCount() > 0) {
                            if (countriesCursor.getCount() > 0) {
                                isApiDone = true;
                                goToNextActivity();
                            } else
                                callResourceCountriesAPI();
                        } else {
                            callAllResourcesAPI();
                        }
                        break;
                    case "allresouces": {
                        // Titles and document types are inserted row by row. Countries are then
                        // fetched only when none are cached, as in settingsapi.
                        MealsModel mealModel = new Gson().fromJson(response, MealsModel.class);
                        titleArray = new ArrayList<Data.ResourceTitles.TitleArray>();
                        valuesArray = new ArrayList<Data.ResourceDocumentType.DocTypeValuearray>();
                        titleArray = mealModel.data.resourceTitles.titlevalues;
                        valuesArray = mealModel.data.resourceDocumentTypes.doctypevalues;
                        for (int i = 0; i < titleArray.size(); i++) {
                            databaseHelper.insertTitles(titleArray.get(i).titleKey,
                                    titleArray.get(i).description, titleArray.get(i).gender);
                        }
                        for (int a = 0; a < valuesArray.size(); a++) {
                            databaseHelper.insertDocTypes(valuesArray.get(a).documentTypeCode,
                                    valuesArray.get(a).name, valuesArray.get(a).inActive
                                    , valuesArray.get(a).isExpirationDateRequired
                                    , valuesArray.get(a).group);
                        }
                        Cursor countryCursor = databaseHelper.getALLCountriesVals();

                        if (countryCursor.getCount() > 0) {
                            isApiDone = true;
                            goToNextActivity();
                        } else
                            callResourceCountriesAPI();
                        break;
                    }
                    case "mobileBanners":
                        try {
                            List<String> mobileBanners = new Gson().fromJson(response, new TypeToken<List<String>>(){}.getType());
                            // The stored list is emptied before the new banners are appended, so
                            // it holds only this response.
                            if (Utils.mobileBanners != null && !Utils.mobileBanners.isEmpty()){
                                Utils.mobileBanners.clear();
                            }
                            for (int i=0;i<mobileBanners.size();i++){
                                Utils.mobileBanners.add(mobileBanners.get(i));
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case "getFlyAHeadSettingDetails":
                        try {
                            FlyAHeadSettingDetailsResponseModel flyAHeadSettingDetailsResponseModel = new Gson().fromJson(response, FlyAHeadSettingDetailsResponseModel.class);
                            // Stored only when success is true and response.data is present;
                            // otherwise the earlier value stays.
                            if (flyAHeadSettingDetailsResponseModel.success && flyAHeadSettingDetailsResponseModel.response != null && flyAHeadSettingDetailsResponseModel.response.data != null)
                            {
                                Utils.flyAHeadSettingDetailsResponseData = flyAHeadSettingDetailsResponseModel;
                            }

                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case "getCrossAirlineResources":
                        try {
                            CrossAirlineResourcesResponse crossAirlineResourcesResponse = new Gson().fromJson(response, CrossAirlineResourcesResponse.class);
                            Utils.crossAirlineResourcesResponse = new CrossAirlineResourcesResponse();
                            Utils.crossAirlineResourcesResponse = crossAirlineResourcesResponse;
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case "GetDeviceLocationFromExtremeIp":
                        try {
                            ExtremeIpResponseModel extremeIpResponseModel = new Gson().fromJson(response, ExtremeIpResponseModel.class);
                            // An empty or missing countryCode leaves CONSTATNTS.deviceLocation
                            // unchanged.
                            if (extremeIpResponseModel != null && extremeIpResponseModel.countryCode != null && !extremeIpResponseModel.countryCode.isEmpty())
                            {
                                CONSTATNTS.deviceLocation = extremeIpResponseModel.countryCode;
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case "GetMealsItemsApi":
                        try {
                            GetMealsItemsResponseModel getMealsItemsResponseModel = new Gson().fromJson(response, GetMealsItemsResponseModel.class);
                            if (getMealsItemsResponseModel != null)
                            {
                                Utils.getMealsItemsResponse = getMealsItemsResponseModel;
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onError(String message, String apiMethodName) {

                // Every error dismisses any progress dialog before the branches below run.
                dismissDialog();



                // An error from the member-details call only stops navigation from waiting on it.
                // Errors from siteCore are ignored on purpose.
                if (apiMethodName.equalsIgnoreCase("getSaversClubMemberDetails"))
                {
                    isMemberPending = false;
                    goToNextActivity();
                }
                else if (apiMethodName.equalsIgnoreCase("siteCore"))
                {

                }
                else if (message.equalsIgnoreCase(getString(R.string.network_error))
                        || apiMethodName.equalsIgnoreCase("mobileBanners") || apiMethodName.equalsIgnoreCase("getCrossAirlineResources")
                        || apiMethodName.equalsIgnoreCase("getFlyAHeadSettingDetails") || apiMethodName.equalsIgnoreCase("TripAddSettingDetails")
                        || apiMethodName.equalsIgnoreCase("resourceSsrsCodes") || apiMethodName.equalsIgnoreCase("BundleFareDetailsSettings")
                        || apiMethodName.equalsIgnoreCase("GetBundleFaresDetails") || apiMethodName.equalsIgnoreCase("GetDeviceLocationFromExtremeIp")
                        || apiMethodName.equalsIgnoreCase("GetMealsItemsApi"))
                {
                    // A network error on the token call opens the menu at once. A network error
                    // on the stations chain ends the API side so startup can continue. Errors on
                    // the other calls in this branch change nothing.
                    if (apiMethodName.equalsIgnoreCase("Token") && message.equalsIgnoreCase(getString(R.string.network_error)))
                    {
                        clearLoginDataWhenNoNet();
                        Intent _menu = new Intent(SplashScreen1.this, SliderMenuActivity.class);
                        _menu.putExtra("data", res);
                        _menu.putExtra("deepLink", isDeepLinking);
                        if (isDeepLinking) {
                            _menu.putExtra("pnr", deepPnr);
                            _menu.putExtra("lastname", deepLastname);
                        }
                        startActivity(_menu);
                        finish();
                    }
                    else if (message.equalsIgnoreCase(getString(R.string.network_error))
                            && (apiMethodName.equalsIgnoreCase("GetStations") || apiMethodName.equalsIgnoreCase("settingsapi")
                            || apiMethodName.equalsIgnoreCase("allresouces") || apiMethodName.equalsIgnoreCase("resourceCounty")))
                    {
                        isApiDone = true;
                        goToNextActivity();
                    }

                }
                else if (message.equalsIgnoreCase("Password You Entered is Wrong")) {
                    // Sends the user to LoginActivity with page "splash". The splash screen is not
                    // finished here, and neither gate changes.
                    Intent menuIntent = new Intent(SplashScreen1.this, LoginActivity.class);
                    menuIntent.putExtra("page", "splash");
                    startActivity(menuIntent);
                }
                //For already Signed in User
                else if (message.equalsIgnoreCase("An error has occured.Please try again")) {

                    // This message opens the menu at once, with the same deep link extras as
                    // goToNextActivity, without waiting for either gate.
                    Intent _menu = new Intent(SplashScreen1.this, SliderMenuActivity.class);
                    _menu.putExtra("data", res);
                    _menu.putExtra("deepLink", isDeepLinking);
                    if (isDeepLinking) {
                        _menu.putExtra("pnr", deepPnr);
                        _menu.putExtra("lastname", deepLastname);
                    }
                    startActivity(_menu);
                    finish();
                }
                else if (apiMethodName.equalsIgnoreCase("EnabledPaymentGatewayPayments"))
                {

                }
                else {
                    // Any other error is shown to the user and reported through customPopup.
                    // Neither gate changes, so the splash stays open.
                    showErrorDialog(SplashScreen1.this, message);
                    customPopup("Splash Screen", "Splash Screen", message);
                }

            }
        };

        databaseHelper = new MyDatabaseHelper(getApplicationContext());
        // Order here: launch analytics, then the token chain, then the device id, then dynamic
        // link attribution. The token chain may already open the menu and finish when offline.
        appLaounch();
        getToken();
        trackerID();
        firebaseTag();
        try {
            // The browser id is fetched from siteCore only when the database has none stored yet.
            Cursor cursor = databaseHelper.getbrowserId();
            if (cursor.getCount() > 0) {
                CONSTATNTS.browserID = cursor.getString(cursor.getColumnIndex("browserId"));
            } else {
                siteCoreAPI();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        checkAppInstallStatus();
        try
        {
            // Cleared at launch so no earlier value is kept; it is filled again when
            // EnabledPaymentGatewayPayments answers after a successful token call.
            Utils.enablePaymentGatewayFeeResponseData = null;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // These requests do not touch the gates. Their results fill static fields, and onError
        // ignores their failures apart from dismissing the dialog.
        crossAirlineResourcesApiCall();
        resourceSsrsCodeApiCall();
        BundleFareGettingDetails();
        GetBundleFaresDetails();
        tripAddSettingDetails();
        getDeviceLocationFromExtremApi();
        getMealsItemsApi();
        try {
            // The app's chosen locale wins over the device locale. Banners are requested only when
            // one of them gives a non-empty value, for example "ar".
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
        }
        catch (Exception e){
            e.printStackTrace();
        }
        if (typeOfLanguage != null && !typeOfLanguage.isEmpty())
            gettingMobileBanners(typeOfLanguage);
    }

    private void getMealsItemsApi() {
        try {
            // The platform name is appended to the base meals URL.
            String getMealsItemsUrl = CONSTATNTS.getMealsItems + "Android";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(getMealsItemsUrl, null, "Get",
                    SplashScreen1.this, listener, "Splash", "GetMealsItemsApi");
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getDeviceLocationFromExtremApi() {
        try
        {
            // Looks up the device's country by IP; a non-empty countryCode from the answer is
            // stored in CONSTATNTS.deviceLocation.
            String  extremeIpLookUpUrl = "https://extreme-ip-lookup.com/json/?key=YOUR_API_KEY";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(extremeIpLookUpUrl, null, "Get",
                    SplashScreen1.this, listener, "Splash", "GetDeviceLocationFromExtremeIp");
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void tripAddSettingDetails() {
        try {
            String tripAddSettingDetails = CONSTATNTS.tripAddSettingDetails;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(tripAddSettingDetails, null, "Get",
                    SplashScreen1.this, listener, "Splash", "TripAddSettingDetails");
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the splash frame animation together with the screen.
        if (mFasterAnimationsContainer != null) {
            mFasterAnimationsContainer.stop();
        }
        super.onDestroy();
    }

    private synchronized void setUpGClient() {
        // enableAutoManage ties connect and disconnect to this activity's lifecycle and sends
        // unresolved connection failures to onConnectionFailed. A successful connection continues
        // in onConnected.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
    }

    private void requestLocationUpdatesWithCallback() {
        try {
            // The settings check runs first; updates are requested only when the device settings
            // satisfy mLocationRequest.
            final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(mLocationRequest);
            LocationSettingsRequest locationSettingsRequest = builder.build();
            // Check the location settings of the device.
            settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                        /**
                         * This method is called if the current device has the required location settings.
                         * @param locationSettingsResponse Successful location settings request, if location settings requestcontains a valid state,
                         *                                 otherwise a null value is passed.
                         */
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            // Updates are delivered on the main thread to
                            // SplashScreen1LocationCallback, which ends the location step on its
                            // first delivery.
                            fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper()).addOnSuccessListener(new OnSuccessListener<Void>() {

                                @Override
                                    public void onSuccess(Void v) {

                                }
                            })
                                    .addOnFailureListener(e -> {
                                        // A failed update request ends the location step, so
                                        // navigation does not wait for updates that were never
                                        // registered.
                                        Utils.e(TAG, "requestLocationUpdatesWithCallback onFailure:" + e.getMessage());
                                        isLocationDone = true;
                                        goToNextActivity();
                                    });
                        }
                    })
                    .addOnFailureListener(e -> {
                        Utils.e(TAG, "checkLocationSetting onFailure:" + e.getMessage());
                        /**
                         * Perform client settings when StatusCode is RESOLUTION_REQUIRED (6).
                         */
                        int statusCode = ((ApiException) e).getStatusCode();
                        // Status 6 means RESOLUTION_REQUIRED. The settings dialog is launched with
                        // request code 0, which falls to the default case in onActivityResult, and
                        // the location step ends right after it without waiting for the dialog's
                        // result.
                        if (statusCode == 6) {
                            try {
                                ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                                resolvableApiException.startResolutionForResult(SplashScreen1.this, 0);
                            } catch (IntentSender.SendIntentException sie) {
                                Utils.e(TAG, "PendingIntent unable to execute request.");
                            }
                        }
                        isLocationDone = true;
                        goToNextActivity();
                    });
        } catch (Exception e) {
            // Any exception while building or sending the check, for example a null
            // settingsClient, also ends the location step.
            isLocationDone = true;
            goToNextActivity();
        }
    }

    private void removeLocationUpdatesWithCallback() {
        // Removal results are ignored, and any exception is only logged. This runs on every
        // navigation, including when the Google path was used and no Huawei callback exists.
        try {
            fusedLocationProviderClient.removeLocationUpdates(mLocationCallback).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void v) {
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                }
            });
        } catch (Exception e) {
            Utils.e(TAG, "removeLocationUpdatesWithCallback exception:" + e.getMessage());
        }
    }

    @Override
    public void onLocationChanged(Location arg0) {

        // Stores the reverse-geocoded city of the first address under "location" in MYpref. A
        // geocoder failure or an empty address list is printed and skipped, and the navigation
        // gates are not touched.
        mylocation = arg0;
        Utils.e(TAG, "Google Location");
        if (mylocation != null) {
            setupLocClever();
            double lat = mylocation.getLatitude();
            double lng = mylocation.getLongitude();

            try {
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());

                List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
                String cityName = addresses.get(0).getLocality();

                SharedPreferences.Editor loc = getSharedPreferences(
                        "MYpref", MODE_PRIVATE).edit();
                loc.putString("location", cityName);
                loc.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult arg0) {
        // Without Google Play services the Huawei location service takes the location step, once
        // (the auto-managed client reports its failure again when it retries).
        if (fusedLocationProviderClient != null) {
            return;
        }
        fusedLocationProviderClient = new FusedLocationProviderClient(this);
        settingsClient = new SettingsClient(this);
        mLocationRequest = new LocationRequest();
        mLocationCallback = new SplashScreen1LocationCallback(this);
        requestLocationUpdatesWithCallback();
    }

    @Override
    public void onConnectionSuspended(int arg0) {

    }

    @Override
    public void onConnected(Bundle arg0) {
        // A connected Google client moves straight to the location disclosure and permission flow.
        locationDisclosureDialog();
    }


    /**
     * Parses res as a JSON array of station objects, and each missing field is stored as "". For
     * each station its markets are inserted first, then one station row tagged with the stations
     * version. A parse error stops the loop and leaves the rows already inserted. Null or empty
     * data stores nothing.
     */
    private void saveData(String data) {
        try {
            SharedPreferences appSharedPrefs = getSharedPreferences("TokenPref", Context.MODE_PRIVATE);
            // The version saved by doGetTokenParsing, or null when the token response had none.
            String stationsVersion = appSharedPrefs.getString("version", null);
            if (data != null && data.length() > 0) {
                JSONArray jsonarray = new JSONArray(data);
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    String stationcode = "", stationName = "", countryCode = "", countryName = "", currencyCode = "",
                            ArabicCountryName = "", stationArabicName = "",
                            enAirportName = "", arAirportName = "", ruAirportName = "";

                    if (jsonobject.has("stationcode")) {
                        stationcode = jsonobject.getString("stationcode");
                    }
                    if (jsonobject.has("stationName")) {
                        stationName = jsonobject.getString("stationName");
                    }
                    String cityCode = "";
                    if (jsonobject.has("citycode")) {
                        cityCode = jsonobject.getString("citycode");
                    }
                    String cityName = "";
                    if (jsonobject.has("cityName")) {
                        cityName = jsonobject.getString("cityName");
                    }

                    if (jsonobject.has("countryCode")) {
                        countryCode = jsonobject.getString("countryCode");
                    }
                    if (jsonobject.has("countryName")) {
                        countryName = jsonobject.getString("countryName");
                    }
                    if (jsonobject.has("countryDefaultCurrency")) {
                        currencyCode = jsonobject.getString("countryDefaultCurrency");
                    }

                    if (jsonobject.has("countryArabicName")) {
                        ArabicCountryName = jsonobject.getString("countryArabicName");
                    }

                    if (jsonobject.has("stationCityArabicName")) {
                        stationArabicName = jsonobject.getString("stationCityArabicName");
                    }

                    if (jsonobject.has("enAirportName")) {
                        enAirportName = jsonobject.getString("enAirportName");
                    }

                    if (jsonobject.has("arAirportName")) {
                        arAirportName = jsonobject.getString("arAirportName");
                    }

                    if (jsonobject.has("ruAirportName")) {
                        ruAirportName = jsonobject.getString("ruAirportName");
                    }

                    if (jsonobject.has("externalSearchEngine")) {
                        dohopName = jsonobject.getString("externalSearchEngine");
                    }

                    try {
                        // A bad markets array is caught here on its own, so the station row below
                        // is still inserted.
                        if (jsonobject.has("markets")) {
                            JSONArray jsonArray = jsonobject.getJSONArray("markets");
                            if (jsonArray != null) {
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    String marketCode = jsonArray.getString(j);
                                    databaseHelper.insertMarkets(stationcode, marketCode);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    databaseHelper.insertStations(stationcode, stationName, cityCode, cityName, countryCode, countryName, currencyCode, ArabicCountryName, stationArabicName, stationArabicName, stationsVersion, dohopName, enAirportName, arAirportName, ruAirportName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getMyLocation() {

        // The location step ends here only when the client is connected and fine location is
        // granted. In any other case this returns without touching isLocationDone.
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                if (ContextCompat.checkSelfPermission(SplashScreen1.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    com.google.android.gms.location.LocationRequest locationRequest = new com.google.android.gms.location.LocationRequest();
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(3000);
                    locationRequest.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
                    com.google.android.gms.location.LocationSettingsRequest.Builder settingsBuilder = new com.google.android.gms.location.LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true);
                    setupLocClever();
                    isLocationDone = true;
                    goToNextActivity();
                }
            }
        }
    }

    private void setupLocClever() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only REQUEST_CHECK_SETTINGS_GPS is handled: success retries getMyLocation, and any
            // other result ends the location step.
            case REQUEST_CHECK_SETTINGS_GPS: {
                if (resultCode == RESULT_OK) {
                    getMyLocation();
                } else {
                    isLocationDone = true;
                    goToNextActivity();
                }
                break;
            }
            default:
                break;
        }
    }


    private void checkPermissions() {
        // Android 9 and below request with code 1 (REQUEST_CHECK_SETTINGS_GPS) and newer versions
        // with code 2, and both codes are handled in onRequestPermissionsResult. When permission
        // is already granted but the device is offline, only a toast is shown and the location
        // step stays open.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SplashScreen1.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,}, REQUEST_CHECK_SETTINGS_GPS);
            } else {
                if (NetworkUtils.checkInternetConnection(this)) {
                    getMyLocation();
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            //Android 10 and above
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SplashScreen1.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            } else {
                if (NetworkUtils.checkInternetConnection(this)) {
                    getMyLocation();
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1 continues only with more than one result and the first two granted. Request 2
        // continues only with more than two results and the first three granted. Any other outcome
        // for these codes ends the location step.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS_GPS: {
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    getMyLocation();
                } else {
                    isLocationDone = true;
                    goToNextActivity();
                }
                break;
            }
            case 2: {
                if (grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    getMyLocation();
                } else {
                    isLocationDone = true;
                    goToNextActivity();
                }
                break;
            }
        }
    }


    /**
     * The menu opens only once both isLocationDone and isApiDone are true and no member-details
     * call is pending. Callers may call this
     * freely, since it does nothing until then. It persists stations from res before starting the
     * menu and finishing.
     */
    final void goToNextActivity() {
        if (isLocationDone && isApiDone && !isMemberPending) {
            // Stops Huawei updates before leaving. The stations are then written from res, so the
            // menu finds them in the database.
            removeLocationUpdatesWithCallback();
            saveData(res);
            imgvw1.clearAnimation();
            Intent menuIntent = new Intent(SplashScreen1.this, SliderMenuActivity.class);
            menuIntent.putExtra("data", res);
            menuIntent.putExtra("deepLink", isDeepLinking);
            if (isDeepLinking) {
                menuIntent.putExtra("pnr", deepPnr);
                menuIntent.putExtra("lastname", deepLastname);
            }
            startActivity(menuIntent);
            // No transition animation between splash and menu.
            overridePendingTransition(0, 0);
            finish();
        }
    }


    private void callGetMarketsandStationsAPI() {
        // The response is a JSON array, hence getAPIJSONArrayResp; it is handled under
        // GetStations.
        String getMarketsandStationsUrl = CONSTATNTS.GET_STATIONS;
        APIRequestResponse.Instance().getAPIJSONArrayResp(getMarketsandStationsUrl, null, "Get",
                SplashScreen1.this, listener, "Splash", "GetStations");
    }

    private void getToken() {
        // Two cases send a token request: logged in with stored credentials, or logged out with
        // both values still "default". Any other combination sends no request.
        if (loginstatus && !userName.equals("")
                && userName != null && !passWord.equals("")
                && passWord != null) {

            if (NetworkUtils.checkInternetConnection(SplashScreen1.this)) {
                // A true result from checkBlueboxConnectivity is handled like being offline. Login
                // data is cleared and the menu opens at once, skipping the token chain and both
                // gates.
                if (checkBlueboxConnectivity()) {
                    Utils.checkNoNet = true;
                    clearLoginDataWhenNoNet();
                    Intent _menu = new Intent(SplashScreen1.this, SliderMenuActivity.class);
                    _menu.putExtra("data", res);
                    _menu.putExtra("deepLink", isDeepLinking);
                    if (isDeepLinking) {
                        _menu.putExtra("pnr", deepPnr);
                        _menu.putExtra("lastname", deepLastname);
                    }
                    startActivity(_menu);
                    finish();
                }
                else {
                    // Credentialed request with domain "WWW" and channel "API".
                    callgetToken(userName, passWord, "WWW", "API");
                }
            } else {
                Utils.checkNoNet = true;
                Toast.makeText(SplashScreen1.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                // Offline with a stored login: the login is cleared before the menu opens, so the
                // next launch takes the anonymous branch.
                clearLoginDataWhenNoNet();
                Intent _menu = new Intent(SplashScreen1.this, SliderMenuActivity.class);
                _menu.putExtra("data", res);
                _menu.putExtra("deepLink", isDeepLinking);
                if (isDeepLinking) {
                    _menu.putExtra("pnr", deepPnr);
                    _menu.putExtra("lastname", deepLastname);
                }
                startActivity(_menu);
                finish();
            }
        } else if (!loginstatus && userName.equals("default")
                && passWord.equals("default")) {
            if (NetworkUtils.checkInternetConnection(SplashScreen1.this)) {
                if (checkBlueboxConnectivity()) {
                    Utils.checkNoNet = true;
                    clearLoginDataWhenNoNet();
                    Intent _menu = new Intent(SplashScreen1.this, SliderMenuActivity.class);
                    _menu.putExtra("data", res);
                    _menu.putExtra("deepLink", isDeepLinking);
                    if (isDeepLinking) {
                        _menu.putExtra("pnr", deepPnr);
                        _menu.putExtra("lastname", deepLastname);
                    }
                    startActivity(_menu);
                    finish();
                }
                else {
                    // Anonymous token request with empty credentials; callgetToken adds
                    // ?Type=Android for it.
                    callgetToken("", "", "", "");
                }
            } else {
                // Offline and logged out: there is nothing to clear, so the menu opens directly.
                Utils.checkNoNet = true;
                Toast.makeText(SplashScreen1.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();

                Intent _menu = new Intent(SplashScreen1.this, SliderMenuActivity.class);
                _menu.putExtra("data", res);
                _menu.putExtra("deepLink", isDeepLinking);
                if (isDeepLinking) {
                    _menu.putExtra("pnr", deepPnr);
                    _menu.putExtra("lastname", deepLastname);
                }
                startActivity(_menu);
                finish();
            }
        }
    }

    private boolean checkBlueboxConnectivity() {
        // A one-element array lets the callback write the result. The value returned is whatever
        // the callback set before tryConnection returned, and false otherwise or after an
        // exception.
        boolean[] isBlueboxConnected = new boolean[1];
        isBlueboxConnected[0] = false;

        try {
            // The launcher is built from this activity and its launch intent.
            BlueboxLauncher bluebox = new BlueboxLauncher(this, getIntent());
            bluebox.tryConnection(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    if (aBoolean) {
                        isBlueboxConnected[0] = true;
                    }
                    return Unit.INSTANCE;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBlueboxConnected[0];
    }

    /**
     * Writes the encrypted "default" sentinel for username, password, first name and last name,
     * sets isloggedin to false and deletes the stored user profile. This returns the app to the
     * logged-out state that onCreate reads.
     */
    private void clearLoginDataWhenNoNet() {
        try {
            MyDatabaseHelper dbHelper = new MyDatabaseHelper(SplashScreen1.this);
            SharedPreferences.Editor loginPrefsEditor = SplashScreen1.this.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE).edit();
            loginPrefsEditor.putString(encrypt("username"), encrypt("default"));
            loginPrefsEditor.putString(encrypt("password"), encrypt("default"));
            loginPrefsEditor.putString(encrypt("firstname"), encrypt("default"));
            loginPrefsEditor.putString(encrypt("lastname"), encrypt("default"));
            loginPrefsEditor.putBoolean("isloggedin", false);
            loginPrefsEditor.apply();
            SharedPreferences Props = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
            dbHelper.deleterUSerprofile();
            Props = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callgetToken(String username, String Password, String domain, String ChannelType) {
        try {
            // Builds {credentials:{username, alternateIdentifier, password, domain, location,
            // channelType}, applicationName}. A JSON error leaves a partly built body, which is
            // still posted.
            jsonObject = new JSONObject();
            JSONObject credentials = new JSONObject();
            credentials.put("username", username);
            credentials.put("alternateIdentifier", "");
            credentials.put("password", Password);
            credentials.put("domain", domain);
            credentials.put("location", "");
            credentials.put("channelType", ChannelType);
            jsonObject.put("credentials", credentials);
            jsonObject.put("applicationName", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String getTokenUrl = CONSTATNTS.TOKEN;
        // Example: loginstatus false gives TOKEN + "?Type=Android", while a logged-in user with
        // real credentials posts to TOKEN unchanged.
        if (!loginstatus || userName.equals("default") || passWord.equals("default")) {
            getTokenUrl = getTokenUrl + "?Type=Android";
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getTokenUrl, jsonObject, "Post",
                SplashScreen1.this, listener, "Splash", "Token");
    }

    private void callGetTokenApiCall() {
        // Same TOKEN URL as callgetToken but sent as a GET and tagged "getToken", so the listener
        // reads the role code instead of storing a new token.
        String getTokenUrl = CONSTATNTS.TOKEN;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getTokenUrl, null, "Get",
                SplashScreen1.this, listener, "Splash", "getToken");
    }

    private void callEnabledPaymentGatewayFeePayments()
    {
        // Sent only from the Token success case. onError ignores both network and other failures
        // under this tag.
        String getEnabledPaymentGatewayPaymentsUrl = CONSTATNTS.ENABLEDPAYMENTGATEWAYPAYMENTS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getEnabledPaymentGatewayPaymentsUrl, null, "Get",
                SplashScreen1.this, listener, "Splash", "EnabledPaymentGatewayPayments");
    }

    private void crossAirlineResourcesApiCall()
    {
        String getCrossAirlineRsourcesUrl = CONSTATNTS.CROSS_AIRLINE_RESOURCES;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getCrossAirlineRsourcesUrl, null, "Get",
                SplashScreen1.this, listener, "Splash", "getCrossAirlineResources");
    }

    private void getFlyAHeadSettingDetailsApiCall()
    {
        try
        {
            // Also sent only from the Token success case; a valid answer fills
            // Utils.flyAHeadSettingDetailsResponseData.
            String getFlyaheadUrl = CONSTATNTS.FlyAHeadSettingDetails;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(getFlyaheadUrl, null, "Get",
                    SplashScreen1.this, listener, "Splash", "getFlyAHeadSettingDetails");
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void resourceSsrsCodeApiCall()
    {
        String getCrossAirlineRsourcesUrl = CONSTATNTS.RESOURCES_SSRS_CODES;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getCrossAirlineRsourcesUrl, null, "Get",
                SplashScreen1.this, listener, "Splash", "resourceSsrsCodes");
    }

    private void BundleFareGettingDetails()
    {
        try
        {
            String bundleFareSettingDetails = CONSTATNTS.BundleFareDetailsSettings;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(bundleFareSettingDetails, null, "Get",
                    SplashScreen1.this, listener, "Splash", "BundleFareDetailsSettings");
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    private void GetBundleFaresDetails()
    {
        try {
            String getBundleFaresUrl = CONSTATNTS.Get_Bundle_Fares;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(getBundleFaresUrl, null, "Get",
                    SplashScreen1.this, listener, "Splash", "GetBundleFaresDetails");
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    private void callGetSaversClubMemberDetailsApiCall() {
        // Tagged getSaversClubMemberDetails; both its success and its error handler clear
        // isMemberPending and retry navigation.
        String getMembershipDetailsUrl = CONSTATNTS.getSaversClubMemberDetails;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getMembershipDetailsUrl, null, "Get",
                SplashScreen1.this, listener, "Splash", "getSaversClubMemberDetails");
    }


    /**
     * Saves the token, then reads stationsVersion and the Android version range from data.
     * TokenPref is cleared first, so only the new token and, if present, the new version remain in
     * it.
     */
    private void doGetTokenParsing(String response) {
        try {
            String token = ResponseParser.Instance().paresToken(response, SplashScreen1.this);
            SharedPreferences.Editor editor = getSharedPreferences("TokenPref", Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.putString("token", token);
            editor.apply();
            try {
                JSONObject obj = new JSONObject(response);
                JSONObject obj2 = obj.getJSONObject("data");
                // getString throws when stationsVersion is missing. The appversion block is then
                // skipped too and minversion stays 0, which leads straight to GetStations.
                String stationVersion = obj2.getString("stationsVersion");
                if (obj2.has("appversion")) {
                    // The range comes from data.appversion.android as "minumum" and "maximum"; a
                    // missing object leaves both values at 0.
                    JSONObject obj3 = obj2.getJSONObject("appversion");
                    if (obj3.has("android")) {
                        JSONObject obj4 = obj3.getJSONObject("android");
                        minversion = obj4.getInt("minumum");
                        maxversion = obj4.getInt("maximum");

                    }
                }
                // Stored after the clear above, so saveData tags stations with this version.
                if (stationVersion != null) {
                    SharedPreferences.Editor token1 = getSharedPreferences("TokenPref", Context.MODE_PRIVATE).edit();
                    token1.putString("version", stationVersion);
                    token1.apply();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            try {
                PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                Currentappversion = pInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // A fixed fallback code is used when the package cannot be found.
                Currentappversion = 1004;
            }
            // The check runs only when both server bounds are positive. For example, a minimum of
            // 0 skips it and requests stations directly.
            if (minversion > 0 && maxversion > 0 && Currentappversion > 0) {
                compareAppVersions(minversion, maxversion);
            } else {
                callGetMarketsandStationsAPI();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            // The getToken GET is sent after parsing even if parsing threw, so the role lookup
            // always follows a successful Token response.
            callGetTokenApiCall();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void callSettingsAPI() {
        // Tagged settingsapi; its handler decides which resource requests are still needed.
        String settingsUrl = CONSTATNTS.GET_SETTINGS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(settingsUrl, null, "Get",
                SplashScreen1.this, listener, "Splash", "settingsapi");
    }

    private void callAllResourcesAPI() {
        String terminalsUrl = CONSTATNTS.GET_ALLRESOURCES;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(terminalsUrl, null, "Get",
                SplashScreen1.this, listener, "Splash", "allresouces");
    }


    private void callResourceCountriesAPI() {
        // Tagged resourceCounty; a successful answer ends the API chain.
        String getCountriesUrl = CONSTATNTS.GET_ALL_COUNTRIES;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getCountriesUrl, null, "Get",
                SplashScreen1.this, listener, "Splash", "resourceCounty");
    }

    private void siteCoreAPI() {

        // Tagged siteCore; onError deliberately ignores its failures.
        String getCountriesUrl = CONSTATNTS.GET_SiteCore;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getCountriesUrl, null, "Get",
                SplashScreen1.this, listener, "Splash", "siteCore");
    }


    @Override
    public void onAnimationStopped() {
        // After the frames end, the second image starts rotating and location setup begins. This
        // is the only start of the location chain.
        Animation animationRotateClockwise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        imgvw1.startAnimation(animationRotateClockwise);
        setUpGClient();
    }

    private void compareAppVersions(int minversion, int maxversion) {
        try {

            // Example with minimum 10 and maximum 12: version 9 gets the forced dialog, version 11
            // gets the dialog with skip, and version 12 or higher continues to GetStations. Both
            // dialog cases pause the API chain until the user skips.
            if (minversion > Currentappversion) {
                //force update
                versiondialog("");
            } else if (minversion <= Currentappversion && maxversion > Currentappversion) {
                //soft update
                versiondialog("skip");
            } else {
                callGetMarketsandStationsAPI();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void versiondialog(String type) {
        try {
            // The dialog is not cancelable, so the user must tap upgrade or, when it is shown,
            // skip.
            final Dialog dialog = new Dialog(this, R.style.CustomBottomSheetDialogTheme);
            dialog.setContentView(R.layout.app_update_dialog);

            dialog.setCancelable(false);
            CustomTextView ok_btn = (CustomTextView) dialog.findViewById(R.id.upgradeBtn);
            // Upgrade opens the store page without resuming the API chain, so the splash keeps
            // waiting.
            ok_btn.setOnClickListener(view -> {
                // Close dialog
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.playStoreurl)));
                startActivity(intent);
            });
            CustomTextView skipBtn = (CustomTextView) dialog.findViewById(R.id.skipBtn);
            View spaceVw = dialog.findViewById(R.id.spaceView);
            // An empty type hides skip and its spacer, which gives a forced update; any other
            // value shows them.
            if (!type.equals("")) {
                skipBtn.setVisibility(View.VISIBLE);
                spaceVw.setVisibility(View.VISIBLE);
            } else {
                skipBtn.setVisibility(View.GONE);
                spaceVw.setVisibility(View.GONE);
            }
            // Skip resumes the API chain at GetStations.
            skipBtn.setOnClickListener(view -> {
                // Close dialog
                dialog.dismiss();
                callGetMarketsandStationsAPI();
            });
            dialog.show();
            customPopup("Splash Screen", "Splash Screen", "App Update");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupClevertap() {
        try {
            // Requests the FCM registration token; an unsuccessful task returns early.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (!task.isSuccessful()) {
                                return;
                            }
                            // Get new FCM registration token
                            String token = task.getResult();
                            if (task.isSuccessful())
                                token = task.getResult();
                            else
                                token = task.getException().getMessage();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void uninstallData() {
        try {

            // Obtain the FirebaseAnalytics instance.
            FirebaseAnalytics.getInstance(this);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackerID() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this.getApplication());
        Tracker t = analytics.newTracker("YOUR_GA_TRACKING_ID");
        String mTrackingId = t.get("&cid");
        // Stores the device's ANDROID_ID in CONSTATNTS.deviceID.
        CONSTATNTS.deviceID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }

    public void moEngageAppLaunchEvent() {
        Properties properties = new Properties();
        // Sends AppLaunch with LaunchedApp=Yes, marked non-interactive.
        properties.addAttribute("LaunchedApp", "Yes").setNonInteractive();
        MoEAnalyticsHelper.INSTANCE.trackEvent(this, "AppLaunch", properties);
    }

    /**
     * Reads a Firebase Dynamic Link from the launch intent. No link gives the success handler
     * null, and then nothing is logged; failures are only logged as warnings.
     */
    private void firebaseTag() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        Uri uri = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                            uri = deepLink;
                            // getQueryParameters returns a list, so each value is the list's
                            // string form. For example, ?utm_source=mail gives "[mail]" and an
                            // absent parameter gives "[]"; String.valueOf never returns null here.
                            String source_key = String.valueOf(uri.getQueryParameters("utm_source"));
                            String campaign = String.valueOf(uri.getQueryParameters("utm_campaign"));
                            String medium_key = String.valueOf(uri.getQueryParameters("utm_medium"));
                            if (source_key != null && campaign != null) {
                                Bundle utm = new Bundle();
                                utm.putString("source", source_key);
                                utm.putString("medium", medium_key);
                                utm.putString("campaign", campaign);
                                // The same utm bundle is logged as campaign_details and as
                                // APP_OPEN.
                                mFirebaseAnalytics.logEvent("campaign_details", utm);
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, utm);
                            }

                        }

                    }
                })
                .addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Utils.w(TAG, "getDynamicLink:onFailure" + e);
                    }
                });
    }

    private void appLaounch() {
        Bundle bundle = new Bundle();
        bundle.putString("applaunch", "app launched");
        // Logs app_launch every time this screen is created.
        mFirebaseAnalytics.logEvent("app_launch", bundle);
    }

    private void checkAppInstallStatus() {
        SharedPreferences wmbPreference = getSharedPreferences("app.install.status.check", MODE_PRIVATE);
        // firstrun defaults to true, so the first launch after install reports INSTALL. commit
        // writes the flag synchronously.
        boolean isFirstRun = wmbPreference.getBoolean("firstrun", true);
        Utils.e(TAG, "checkAppInstallStatus: " + isFirstRun);
        if (isFirstRun) {
            MoEAnalyticsHelper.INSTANCE.setAppStatus(this, AppStatus.INSTALL);
            wmbPreference.edit().putBoolean("firstrun", false).commit();
        }
    }

    /**
     * Get List of Mobile banners from cms
     *
     * @param typeOfLanguage
     */
    private void gettingMobileBanners(String typeOfLanguage) {
        try {
            // The language is appended to the banner URL, for example base + "ar"; the JSON array
            // answer goes to the mobileBanners case.
            String getbanners = CONSTATNTS.GET_MOBILEBANNERSFROM_CMS + typeOfLanguage;
            APIRequestResponse.Instance().getJsonArrayResponse(getbanners, null, "GET",
                    SplashScreen1.this, listener, "SplashScreen", "mobileBanners");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs the installed version code.
     */
    private void checkAppUpdated() {
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            Utils.e(TAG, "checkAppUpdated: "+versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets getDeepLinkData read the new link; the startup chains are not
        // restarted.
        setIntent(intent);
        getDeepLinkData();
        Utils.d(TAG, "onNewIntent() called with: intent = [" + intent + "]");
    }

    public void getDeepLinkData() {
        try {
            Uri uri = getIntent().getData();
            // Example: a URI with host manage-booking and ?pnr=AB12CD&lastname=Test sets
            // isDeepLinking with both values. Other hosts, or a missing pnr or lastname, leave the
            // fields as they were.
            if (uri != null) {
                Utils.e("databook", uri.toString());
                Utils.e("databookgetPath", uri.getHost());

                // An absent query becomes "" and is only used for logging.
                String requestFor = uri.getQuery() != null ? uri.getQuery() : "";

                Utils.e("databookgetQuery", requestFor);
                if (uri.getHost()!=null && uri.getHost().equalsIgnoreCase("manage-booking"))
                {
                    Uri fullURI = getIntent().getData();
                    if (fullURI != null) {
                        String pnr = fullURI.getQueryParameter("pnr");
                        String lastname = fullURI.getQueryParameter("lastname");
                        if (!TextUtils.isEmpty(pnr) && !TextUtils.isEmpty(lastname)) {
                            isDeepLinking = true;
                            deepPnr = pnr;
                            deepLastname = lastname;
                            Utils.d(TAG, "getDeepLinkData() called --> " + isDeepLinking);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show Popup with description about location disclosure
     */
    private void locationDisclosureDialog() {
        try {
            // When permission is not granted and no rationale is needed (first request, or denied
            // with don't ask again), the disclosure dialog is shown first. The rationale case and
            // the granted case go straight to checkPermissions.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    checkPermissions();
                } else
                    locationDialog();
            } else {
                checkPermissions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show popup when user has denied for permission
     */
    private void locationDialog() {
        try {
            // The dialog is not cancelable, so one of the two buttons must be used.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_location_permission);
            dialog.setCancelable(false);
            dialog.show();
            Button cancelButton = (Button) dialog.findViewById(R.id.cancel_btn);
            Button okButton = (Button) dialog.findViewById(R.id.confirm_button);

            // Confirming continues to the permission request; cancelling ends the location step
            // without a location.
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    checkPermissions();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    isLocationDone = true;
                    goToNextActivity();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

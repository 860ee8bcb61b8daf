/*
 * Shows up to five recent flight searches read from the local database and replays a chosen one.
 * onCreate binds the views, builds one APIClientListener shared by every request here, loads the
 * list with load(), and attaches the clear-all dialog and a row touch handler. A tapped row either
 * posts the saved search to an external search engine and opens the returned URL in a browser, or
 * broadcasts the search inside the app, stores it in shared preferences and the shared singleton,
 * and starts SearchFlightAnimationActivity. Analytics events are posted through the same listener,
 * whose callbacks ignore their tags.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.RecentSearchAdapter;
import com.gardania.jazeeraairways.Adapters.RecyclerTouchListener;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.RecentSearchModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the list of rows being shown, the database helper and the request listener as fields so
 * the touch handler and the network callbacks, which run after onCreate returns, can reach them.
 */
public class RecentSearchesActivity extends BaseActivity {
    private RecyclerView recentsearchrecyclerView;
    private TextView txtnodata;
    /**
     * The same list object is handed to the adapter in load(), so a row position from the touch
     * handler indexes the entry shown at that position.
     */
    private List<RecentSearchModel> rcntSearchList = new ArrayList<>();
    private MyDatabaseHelper databaseHelper;
    private TextView search_edttxt;
    private APIClientListener listener;
    private String fragType;
    /**
     * searchType and uri are filled from the external search response, and dohopName from the
     * tapped row.
     */
    private  String searchType,dohopName,uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_searches);
        ImageView imageViewClose = findViewById(R.id.close);
        search_edttxt = findViewById(R.id.search_edttxt);
        txtnodata = findViewById(R.id.txtnodata);
        TextView heading_txt = findViewById(R.id.heading_txt);

        // Must run before load() and before the touch listener is added, because both use
        // recentsearchrecyclerView.
        init();
        listener = new APIClientListener() {

            @Override
            public void onSuccessResponse(String jsonString, String tag) {
                // Every response arrives here, so the progress dialog is dismissed before the tag
                // is checked.
                dismissDialog();
                // Only the "dohopApi" tag is acted on; the two analytics tags fall through empty
                // branches so their replies have no visible effect.
                if (tag.equalsIgnoreCase("postsiteCore")) { } else if (tag.equalsIgnoreCase("siteCoreClearCart")) { } else if (tag.equalsIgnoreCase("dohopApi")) {
                    // A reply missing data or res throws a NullPointerException here, which the
                    // catch only logs, so no browser opens.
                    try {
                        Gson gson = new Gson();
                        MealsModel dohop = gson.fromJson(jsonString, MealsModel.class);
                        uri = dohop.data.res.url;
                        searchType = dohop.data.searchEngineType;
                        // ACTION_VIEW with an http(s) URI lets the system pick a browser to show
                        // the external search results.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        startActivity(browserIntent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String jsonString, String tag) {
                dismissDialog();
                // Errors from the analytics posts are ignored, which also keeps the clear-cart
                // post made below from raising another error report if it fails itself.
                if (tag.equalsIgnoreCase("postsiteCore")) { } else if (tag.equalsIgnoreCase("siteCoreClearCart")) { } else {
                    // The generic network and error-message strings are dropped without a dialog;
                    // any other server message is shown to the user and reported.
                    if (jsonString.equalsIgnoreCase(getString(R.string.network_error))) { } else if (jsonString.equalsIgnoreCase(getString(R.string.error_msg))) { } else {
                        showErrorDialog(RecentSearchesActivity.this, jsonString);
                        customPopup("Recent Search", "Book Flight", jsonString);
                        siteCoreClearCart("Recent Search");
                    }
                }

            }
        };

        // Fonts are loaded before AppController.regularFont is read on the next lines.
        AppController.getInstance().loadFonts();
        txtnodata.setTypeface(AppController.regularFont);
        heading_txt.setTypeface(AppController.regularFont);
        // Created before load(), which reads the recent-search rows through it.
        databaseHelper = new MyDatabaseHelper(getApplicationContext());
        load();

        imageViewClose.setOnClickListener(v -> {
            onBackPressed();
            ctaClick("Close", "Recent Search", "Book Flight");
        });

        search_edttxt.setOnClickListener(v -> {
        });

        // Depends on load() having filled rcntSearchList; the clear-all control only shows when at
        // least one upcoming search is listed.
        if (rcntSearchList.size() > 0) {
            search_edttxt.setVisibility(View.VISIBLE);
        } else {
            search_edttxt.setVisibility(View.GONE);
        }

        // This listener replaces the empty one set just above, since a view keeps a single click
        // listener.
        search_edttxt.setOnClickListener(v -> {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(RecentSearchesActivity.this);
            builder1.setMessage("Are you sure,You want to clear your recent search");
            builder1.setCancelable(false);

            builder1.setPositiveButton(getString(R.string.okbutton), (dialog, id) -> {
                // Deletes every stored recent search; the views are then switched to the empty
                // state directly instead of reloading.
                databaseHelper.deleteEntriesFromRecentSearch();
                Toast.makeText(getApplicationContext(), "Data deleted", Toast.LENGTH_SHORT).show();
                txtnodata.setVisibility(View.VISIBLE);
                recentsearchrecyclerView.setVisibility(View.GONE);
                dialog.cancel();
                search_edttxt.setVisibility(View.GONE);
                ctaClick("Ok", "Recent Search", "Book Flight");
            });

            builder1.setNegativeButton(getString(R.string.cancel), (dialog, id) -> {
                dialog.cancel();
                ctaClick("Cancel", "Recent Search", "Book Flight");
            });

            AlertDialog alert11 = builder1.create();
            alert11.show();
            ctaClick("Clear All", "Recent Search", "Book Flight");

        });

        // Private preferences file that the native replay path below writes passenger counts and
        // the trip type into.
        SharedPreferences preferences = getSharedPreferences("MYpref", Context.MODE_PRIVATE);

        // RecyclerTouchListener reports taps with the adapter position; onClick turns that
        // position back into the saved search.
        recentsearchrecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recentsearchrecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                try {
                    RecentSearchModel recentSearchModel = rcntSearchList.get(position);

                    // Three cases: no engine type goes straight to the native replay in the outer
                    // else; "dohop", in any case, goes to the external search request; any other
                    // engine type runs the same native replay as the null case.
                    if (recentSearchModel.getSearchEngineType() != null) {
                        if (recentSearchModel.getSearchEngineType().equalsIgnoreCase("dohop")) {
                            // Mode "1" maps to RoundTrip, "2" to OneWay, and anything else, for
                            // example "3", to MultiTrip.
                            fragType = (recentSearchModel.getMode().equals("1")) ? "RoundTrip" : (recentSearchModel.getMode().equals("2")) ? "OneWay" : "MultiTrip";

                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("origin", recentSearchModel.getFromStation());
                                jsonObject.put("destination", recentSearchModel.getToStation());
                                jsonObject.put("depatureDate", recentSearchModel.getDpdate());
                                // Only round trips carry a return date; one-way and multi-city
                                // searches send an empty string in its place.
                                if (fragType.equals("RoundTrip")) {
                                    jsonObject.put("returnDate", recentSearchModel.getArdate());
                                } else {
                                    String multiCity = "";
                                    jsonObject.put("returnDate", multiCity);
                                }
                                jsonObject.put("adultCount", recentSearchModel.getAdultsCount());
                                jsonObject.put("childCount", recentSearchModel.getChildresnCount());
                                jsonObject.put("infantCount", recentSearchModel.getInfantsCount());

                                jsonObject.put("promoCode", "");
                                jsonObject.put("language", Utils.devicelocale);
                                dohopName = recentSearchModel.getSearchEngineType();
                                jsonObject.put("externalSearchEngine", dohopName);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            String url = CONSTATNTS.Post_Dohop;
                            // The "dohopApi" tag routes the reply to onSuccessResponse, which
                            // opens the returned URL; this activity stays open on this path.
                            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", getApplicationContext(), listener, "Book Flight", "dohopApi");

                        } else {
                            // Local broadcast to receivers registered in this app process under
                            // the "recent_data" action, carrying both the plain and the multi-city
                            // legs so a listening search form can refill itself.
                            Intent intent = new Intent("recent_data");
                            // Utils.currency is global state; it is set from the origin station
                            // here and later read by siteCoreClearCart when it builds its payload.
                            Utils.currency = databaseHelper.getCurrencyCodeByStation(recentSearchModel.getFromStation());
                            intent.putExtra("fromcity", recentSearchModel.getFromcity());
                            intent.putExtra("fromstcode", recentSearchModel.getFromStation());
                            intent.putExtra("tocity", recentSearchModel.getTocity());
                            intent.putExtra("tostcode", recentSearchModel.getToStation());
                            intent.putExtra("dpdate", recentSearchModel.getDpdate());
                            intent.putExtra("ardate", recentSearchModel.getArdate());

                            intent.putExtra("frommulticity", recentSearchModel.getFrommuticity());
                            intent.putExtra("tomulticity", recentSearchModel.getTomulticity());
                            intent.putExtra("fromstcode2", recentSearchModel.getDpmultistation());
                            intent.putExtra("tostcode2", recentSearchModel.getArmultistation());

                            intent.putExtra("adultval", recentSearchModel.getAdultsCount());
                            intent.putExtra("childval", recentSearchModel.getChildresnCount());
                            intent.putExtra("infantval", recentSearchModel.getInfantsCount());
                            intent.putExtra("searchType", recentSearchModel.getSearchEngineType());

                            String fragmentName = (recentSearchModel.getMode().equals("1")) ? "RoundTrip" : (recentSearchModel.getMode().equals("2")) ? "OneWay" : "MultiTrip";
                            intent.putExtra("fragmentType", fragmentName);
                            // Passenger counts are passed to the singleton as strings, while the
                            // broadcast and preferences keep them as ints.
                            SingeltonClass.Instance().setCountOfPassengers(String.valueOf(recentSearchModel.getAdultsCount()), String.valueOf(recentSearchModel.getChildresnCount()), String.valueOf(recentSearchModel.getInfantsCount()));
                            String couCode = databaseHelper.getCountryCodeByCity(recentSearchModel.getFromcity());
                            databaseHelper.getCountryNameByCode(couCode);
                            SingeltonClass.Instance().setOriginCountry(databaseHelper.getFullCouName(recentSearchModel.getFromStation()));
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

                            Intent Homeactivity = new Intent(getApplicationContext(), SearchFlightAnimationActivity.class);
                            // The counts and trip type are also persisted so they survive this
                            // activity finishing; apply() writes them in the background.
                            SharedPreferences.Editor myEdit = preferences.edit();


                            myEdit.putInt("adultcount", recentSearchModel.getAdultsCount());
                            myEdit.putInt("childcount", recentSearchModel.getChildresnCount());
                            myEdit.putInt("infantcount", recentSearchModel.getInfantsCount());
                            myEdit.putInt("unaccompaniedminorcount", recentSearchModel.getUnaccompaniedminorsCount());
                            fragmentName = (recentSearchModel.getMode().equals("1")) ? "RoundTrip" : (recentSearchModel.getMode().equals("2")) ? "OneWay" : "MultiTrip";
                            Utils.e("RecentSearchesActivity", fragmentName);
                            myEdit.putString("fragmentType", fragmentName);
                            myEdit.apply();

                            // RoundTrip gets a return date, MultiTrip gets the second sector plus
                            // a date, and OneWay gets neither.
                            if (fragmentName.equals("RoundTrip")) {
                                Homeactivity.putExtra("endDate", recentSearchModel.getArdate());
                            } else if (fragmentName.equals("MultiTrip")) {
                                Homeactivity.putExtra("fromSector2", recentSearchModel.getDpmultistation());
                                Homeactivity.putExtra("toSector2", recentSearchModel.getArmultistation());
                                Homeactivity.putExtra("endDate", recentSearchModel.getArdate());
                            }

                            Homeactivity.putExtra("fromSector", recentSearchModel.getFromStation());
                            Homeactivity.putExtra("toSector", recentSearchModel.getToStation());
                            Homeactivity.putExtra("beginDate", recentSearchModel.getDpdate());
                            Homeactivity.putExtra("adultcount", recentSearchModel.getAdultsCount());
                            Homeactivity.putExtra("childcount", recentSearchModel.getChildresnCount());
                            Homeactivity.putExtra("duoseatcount", recentSearchModel.getDuoSeatCount());
                            Homeactivity.putExtra("infantcount", recentSearchModel.getInfantsCount());
                            Homeactivity.putExtra("unaccompaniedminorcount", recentSearchModel.getUnaccompaniedminorsCount());
                            Homeactivity.putExtra("type", "firstflightselection");
                            Homeactivity.putExtra("fragmentType", fragmentName);
                            Homeactivity.putExtra("promocode", recentSearchModel.getPromotionCode());
                            // The special-fare position becomes 1 when the saved search carried a
                            // non-empty promo code and 0 otherwise, for example 0 for a null or ""
                            // code.
                            if (recentSearchModel.getPromotionCode() != null && !recentSearchModel.getPromotionCode().isEmpty()) {
                                SingeltonClass.Instance().setSpclFarePos(1);
                            } else {
                                SingeltonClass.Instance().setSpclFarePos(0);
                            }
                            startActivity(Homeactivity);
                            // Finishing removes this screen so back from the search results does
                            // not return to the recent list.
                            finish();
                        }
                    } else {
                        // Rows with no stored engine type take the same native replay as the
                        // non-"dohop" branch above.
                        Intent intent = new Intent("recent_data");
                        Utils.currency = databaseHelper.getCurrencyCodeByStation(recentSearchModel.getFromStation());
                        intent.putExtra("fromcity", recentSearchModel.getFromcity());
                        intent.putExtra("fromstcode", recentSearchModel.getFromStation());
                        intent.putExtra("tocity", recentSearchModel.getTocity());
                        intent.putExtra("tostcode", recentSearchModel.getToStation());
                        intent.putExtra("dpdate", recentSearchModel.getDpdate());
                        intent.putExtra("ardate", recentSearchModel.getArdate());

                        intent.putExtra("frommulticity", recentSearchModel.getFrommuticity());
                        intent.putExtra("tomulticity", recentSearchModel.getTomulticity());
                        intent.putExtra("fromstcode2", recentSearchModel.getDpmultistation());
                        intent.putExtra("tostcode2", recentSearchModel.getArmultistation());

                        intent.putExtra("adultval", recentSearchModel.getAdultsCount());
                        intent.putExtra("childval", recentSearchModel.getChildresnCount());
                        intent.putExtra("infantval", recentSearchModel.getInfantsCount());
                        intent.putExtra("searchType", recentSearchModel.getSearchEngineType());

                        String fragmentName = (recentSearchModel.getMode().equals("1")) ? "RoundTrip" : (recentSearchModel.getMode().equals("2")) ? "OneWay" : "MultiTrip";
                        intent.putExtra("fragmentType", fragmentName);
                        SingeltonClass.Instance().setCountOfPassengers(String.valueOf(recentSearchModel.getAdultsCount()), String.valueOf(recentSearchModel.getChildresnCount()), String.valueOf(recentSearchModel.getInfantsCount()));
                        String couCode = databaseHelper.getCountryCodeByCity(recentSearchModel.getFromcity());
                        databaseHelper.getCountryNameByCode(couCode);
                        SingeltonClass.Instance().setOriginCountry(databaseHelper.getFullCouName(recentSearchModel.getFromStation()));
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

                        Intent Homeactivity = new Intent(getApplicationContext(), SearchFlightAnimationActivity.class);
                        SharedPreferences.Editor myEdit = preferences.edit();


                        myEdit.putInt("adultcount", recentSearchModel.getAdultsCount());
                        myEdit.putInt("childcount", recentSearchModel.getChildresnCount());
                        myEdit.putInt("infantcount", recentSearchModel.getInfantsCount());
                        myEdit.putInt("unaccompaniedminorcount", recentSearchModel.getUnaccompaniedminorsCount());
                        fragmentName = (recentSearchModel.getMode().equals("1")) ? "RoundTrip" : (recentSearchModel.getMode().equals("2")) ? "OneWay" : "MultiTrip";
                        Utils.e("RecentSearchesActivity", fragmentName);
                        myEdit.putString("fragmentType", fragmentName);
                        myEdit.apply();

                        if (fragmentName.equals("RoundTrip")) {
                            Homeactivity.putExtra("endDate", recentSearchModel.getArdate());
                        } else if (fragmentName.equals("MultiTrip")) {
                            Homeactivity.putExtra("fromSector2", recentSearchModel.getDpmultistation());
                            Homeactivity.putExtra("toSector2", recentSearchModel.getArmultistation());
                            Homeactivity.putExtra("endDate", recentSearchModel.getArdate());
                        }

                        Homeactivity.putExtra("fromSector", recentSearchModel.getFromStation());
                        Homeactivity.putExtra("toSector", recentSearchModel.getToStation());
                        Homeactivity.putExtra("beginDate", recentSearchModel.getDpdate());
                        Homeactivity.putExtra("adultcount", recentSearchModel.getAdultsCount());
                        Homeactivity.putExtra("childcount", recentSearchModel.getChildresnCount());
                        Homeactivity.putExtra("duoseatcount", recentSearchModel.getDuoSeatCount());
                        Homeactivity.putExtra("infantcount", recentSearchModel.getInfantsCount());
                        Homeactivity.putExtra("unaccompaniedminorcount", recentSearchModel.getUnaccompaniedminorsCount());
                        Homeactivity.putExtra("type", "firstflightselection");
                        Homeactivity.putExtra("fragmentType", fragmentName);
                        Homeactivity.putExtra("promocode", recentSearchModel.getPromotionCode());
                        if (recentSearchModel.getPromotionCode() != null && !recentSearchModel.getPromotionCode().isEmpty()) {
                            SingeltonClass.Instance().setSpclFarePos(1);
                        } else {
                            SingeltonClass.Instance().setSpclFarePos(0);
                        }
                        startActivity(Homeactivity);
                        finish();
                    }
                    // Runs after finish() too, because finish only schedules the activity's end
                    // and does not stop this method.
                    ctaClick("Select Recent Search", "Recent Search", "Book Flight");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // Both analytics posts are sent on every creation; their replies are ignored by the
        // listener.
        screenViewEvent("Recent Search", "Book Flight");
        siteCoreViewEvent("Recent Search");

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds rcntSearchList from the database rows, keeps only searches departing today or later,
     * trims to the last five and attaches the adapter. A missing key makes getString or getInt
     * throw, which the outer catch logs, so the loop stops and the adapter is never set.
     */
    private void load() {
        try {

            JSONArray response = databaseHelper.getRecentSearchData5();
            // The empty state is chosen from the raw row count, before the date filter below.
            if (response.length() == 0) {
                txtnodata.setVisibility(View.VISIBLE);
                recentsearchrecyclerView.setVisibility(View.GONE);
            } else {
                txtnodata.setVisibility(View.GONE);
                recentsearchrecyclerView.setVisibility(View.VISIBLE);
                for (int i = 0; i < response.length(); i++) {

                    JSONObject mainObj = response.getJSONObject(i);

                    RecentSearchModel recentSearchObj = new RecentSearchModel();
                    recentSearchObj.setFromcity(mainObj.getString("frmcity"));
                    recentSearchObj.setTocity(mainObj.getString("tocity"));

                    recentSearchObj.setFrommuticity(mainObj.getString("frmmulticity"));
                    recentSearchObj.setTomulticity(mainObj.getString("tomulticity"));

                    recentSearchObj.setFromStation(mainObj.getString("frmstation"));
                    recentSearchObj.setToStation(mainObj.getString("tostation"));

                    recentSearchObj.setDpmultistation(mainObj.getString("dpstmultiple"));
                    recentSearchObj.setArmultistation(mainObj.getString("arstmultiple"));

                    recentSearchObj.setDpdate(mainObj.getString("dpdate"));
                    recentSearchObj.setArdate(mainObj.getString("ardate"));
                    recentSearchObj.setAdultsCount(mainObj.getInt("madult"));
                    recentSearchObj.setChildresnCount(mainObj.getInt("mchild"));
                    recentSearchObj.setDuoSeatCount(mainObj.getInt("mduoSeat"));
                    recentSearchObj.setInfantsCount(mainObj.getInt("minfant"));
                    recentSearchObj.setUnaccompaniedminorsCount(mainObj.getInt("munaccompaniedminor"));
                    recentSearchObj.setMode(mainObj.getString("mode"));
                    recentSearchObj.setPromotionCode(mainObj.getString("promotionCode"));
                    // The searchType key is optional; rows without it keep a null engine type and
                    // replay through the native path.
                    if (mainObj.has("searchType")) {
                        if (fragType != "MultiTrip") {
                            recentSearchObj.setSearchEngineType(mainObj.getString("searchType"));
                        }
                    }
                        // Today's date is formatted and parsed back with the same pattern to drop
                        // the time of day, so a search departing today compares equal and is kept
                        // while one that departed yesterday compares lower and is dropped.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                        if ((simpleDateFormat.parse(mainObj.getString("dpdate")).compareTo(simpleDateFormat.parse(simpleDateFormat.format(new Date())))) >= 0) {
                            rcntSearchList.add(recentSearchObj);
                        }
                    }

                    // Keeps the newest five by list order; with seven kept rows, subList(2, 7)
                    // leaves indexes 2 to 6. subList returns a view backed by the earlier list.
                    if (rcntSearchList.size() > 5) {
                        rcntSearchList = rcntSearchList.subList(rcntSearchList.size() - 5, rcntSearchList.size());
                    }
                    RecentSearchAdapter mAdapter = new RecentSearchAdapter(rcntSearchList);
                    // setHasFixedSize tells the RecyclerView that adapter changes do not alter its
                    // own size, so it can skip relayout when items change.
                    recentsearchrecyclerView.setHasFixedSize(true);
                    recentsearchrecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recentsearchrecyclerView.setAdapter(mAdapter);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // finish() followed by super ensures the activity ends after the default back handling
        // runs.
        finish();
        super.onBackPressed();
    }

    private void init() {
        recentsearchrecyclerView = findViewById(R.id.recent_search_recyclerView);
    }

    /**
     * Posts a page-view event for pageName with the body from siteCoreViewEventJSon; the
     * "postsiteCore" tag makes both listener callbacks ignore the reply.
     */
    public void siteCoreViewEvent(String pageName) {

        String pageURL = "https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(pageURL, siteCoreViewEventJSon(pageName), "Post", RecentSearchesActivity.this, listener, "Recent Search", "postsiteCore");
    }

    /**
     * Posts a CLEAR_CART event for pageName, sent from onError after a server error is shown. The
     * currency comes from Utils.currency, so it reflects the last origin station chosen in this
     * process, if any.
     */
    private void siteCoreClearCart(String pageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", pageName);
            jsonObject.put("type", "CLEAR_CART");

            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A JSON failure above only logs; the request is still sent with the fields put so far,
        // and its "siteCoreClearCart" tag makes the listener ignore the reply.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", RecentSearchesActivity.this, listener, "Recent Search", "siteCoreClearCart");
    }
}

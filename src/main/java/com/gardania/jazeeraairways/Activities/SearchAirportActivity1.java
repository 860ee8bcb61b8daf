/*
 * Shows an arrival-airport picker. It builds an all-stations list and a recent-search list from
 * the local database for the departure station saved in preferences, filters both as the user
 * types, and hands the chosen station back through setResult. callAPI fills the shared lists once
 * at start. The text watcher then swaps in filtered copies and sets issearched, so the click
 * listeners read positions from the same list the adapter shows. Every selection goes through
 * selectedCity, which returns a result at once or, when getSectorMsg finds a message, first opens
 * SectorPopupActivity and finishes in onActivityResult. Analytics events are posted through one
 * shared APIClientListener, whose error branch sends a clear-cart event.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.RecyclerTouchListener;
import com.gardania.jazeeraairways.Adapters.SearchMultiListAdapter;
import com.gardania.jazeeraairways.Models.SearchAirportListModel;
import com.gardania.jazeeraairways.Models.SectorDataModel;
import com.gardania.jazeeraairways.Models.SectorResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds all list state in instance fields. The final lists are filled once by callAPI and never
 * replaced, while the filtered lists are reassigned on each search keystroke that yields matches.
 */
public class SearchAirportActivity1 extends BaseActivity {


    private EditText searchEdtTxt;
    private RecyclerView nearByAirportsrecyclerView, recentsearchAirportsrecyclerView, allstationsAirportsrecyclerView;
    private TextView nearByAirPrtsTxtVw, recentSearchTxtVw, allstationsTxtVw, notFoundTxtVw;
    /**
     * Trip index from the "index" extra, 0 when absent; it is only forwarded to the database alert
     * lookups.
     */
    private int triptype;
    /**
     * A fragmentType of "MultiTrip" makes callAPI drop every station row that carries a searchType
     * key. spage is the search-page key from preferences; it picks the result extra names and the
     * sector-message rules.
     */
    private String fragmentType, spage;
    private APIClientListener listener;

    private TextView depheadingTxtVw;
    /**
     * Recent-search stations for the current departure, built by the second block of callAPI; it
     * is the unfiltered source for recent clicks and searches.
     */
    private final ArrayList<SearchAirportListModel> recentlist = new ArrayList<>();
    /**
     * Combined list shown under all stations: deduplicated ordinary stations sorted by airport
     * name, then the stations with the special searchType value, with the moveStationToTop station
     * placed first.
     */
    private final ArrayList<SearchAirportListModel> allstationslist = new ArrayList<>();
    /**
     * Staging list for stations without the special searchType value; it is sorted and then
     * deduplicated into allstationslist.
     */
    private final ArrayList<SearchAirportListModel> allstations = new ArrayList<>();
    /**
     * Staging list for stations whose searchType matched; it is sorted and appended after the
     * others without deduplication.
     */
    private final ArrayList<SearchAirportListModel> dohopStations = new ArrayList<>();
    /**
     * Scratch model reused by callAPI and moveStationToTop while building entries; it carries no
     * meaning between calls.
     */
    private SearchAirportListModel objItem;
    private SearchMultiListAdapter recentSearchAdapter, allstationsAirportsAdapter;
    private MyDatabaseHelper databaseHelper;
    /**
     * Set true by the watcher once the search yields any match and never reset there, so from then
     * on clicks index into the filtered lists. callAPI sets it false while loading.
     */
    private boolean issearched;
    /**
     * Copy of the recent matches from the latest search that found some; it backs the recent
     * adapter after a search.
     */
    private ArrayList<SearchAirportListModel> filteredRecentList;
    /**
     * Copy of the all-stations matches from the latest search that found some; it backs the
     * all-stations adapter after a search.
     */
    private ArrayList<SearchAirportListModel> filteredAllList;
    /**
     * Last selected station, kept so onActivityResult can build the result after the sector popup
     * closes.
     */
    SearchAirportListModel userSelData;
    /**
     * searchType of the row currently being built in callAPI, or null when the row has none.
     */
    private String dohopDb;
    /**
     * Alert text for the selected station from getalertdata, returned under the dialogMessage
     * extra.
     */
    String selAlertmessage;

    /**
     * Order matters here. init must bind the views before applyFonts and callAPI touch them.
     * triptype and fragmentType are read before callAPI because it filters on fragmentType.
     * listener must exist before siteCoreViewEvent posts with it at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_airport);
        TextView mTitle = findViewById(R.id.departure_heading);
        mTitle.setText(getString(R.string.searcharr_aiport));
        final String PREFS = "MYpref";
        SharedPreferences sharedPrefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        ImageView close = findViewById(R.id.close);
        triptype = getIntent().getIntExtra("index", 0);
        fragmentType = getIntent().getStringExtra("fragmentType");
        // Empties the staging and combined lists so callAPI starts from nothing.
        allstationslist.clear();
        allstations.clear();
        dohopStations.clear();
        init();


        // Shared callback for the two analytics posts. Success only dismisses the progress dialog,
        // since neither event response is used.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String res, String apiName) {
                dismissDialog();
                if (!apiName.equalsIgnoreCase("postsiteCore")) {

                }

                if (!apiName.equalsIgnoreCase("siteCoreClearCart")) {

                }
            }

            @Override
            public void onError(String errorMessage, String apiName) {
                // Errors from the two analytics calls are not shown, and neither are the two
                // generic network messages. Any other error is shown and followed by a clear-cart
                // event. Because that event's own failure comes back here tagged
                // siteCoreClearCart, it cannot start another clear-cart post.
                dismissDialog();
                if (!apiName.equalsIgnoreCase("postsiteCore") && !apiName.equalsIgnoreCase("siteCoreClearCart")
                        && !errorMessage.equalsIgnoreCase(getString(R.string.network_error)) && !errorMessage.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(SearchAirportActivity1.this, errorMessage);
                    customPopup("Select Arrival Airport", "Flight Schedule/Book Flight/Flight Status", errorMessage);
                    siteCoreClearCart("Select Arrival Airport");
                }
            }
        };

        applyFonts();

        callAPI();
        // Read once, after callAPI. selectedCity, onActivityResult and getSectorMsg all compare
        // against this value.
        spage = sharedPrefs.getString("searchpage", null);
        close.setOnClickListener((view) -> {
            onBackPressed();
            ctaClick("Close", "Select Arrival Airport", "Flight Schedule/Book Flight/Flight Status");
        });
        // Position refers to whichever list the adapter currently shows, so issearched picks
        // filteredAllList after a search and allstationslist before one. The destination alert
        // lookup runs before selectedCity, which may finish the activity.
        allstationsAirportsrecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), allstationsAirportsrecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                SearchAirportListModel selectedModel;
                if (issearched)
                    selectedModel = filteredAllList.get(position);
                else selectedModel = allstationslist.get(position);

                databaseHelper.getalertdataTo(triptype, selectedModel.getAirportName(), selectedModel.getStationCode());
                selectedCity(selectedModel);
                ctaClick("All Stations", "Select Arrival Airport", "Flight Schedule/Book Flight/Flight Status");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Same selection path as the all-stations list, reading filteredRecentList after a search.
        // Here selectedCity runs before the destination alert lookup.
        recentsearchAirportsrecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recentsearchAirportsrecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                SearchAirportListModel selectedModel;
                if (issearched)
                    selectedModel = filteredRecentList.get(position);
                else selectedModel = recentlist.get(position);

                selectedCity(selectedModel);
                databaseHelper.getalertdataTo(triptype, selectedModel.getAirportName(), selectedModel.getStationCode());
                ctaClick("Recent Search", "Select Arrival Airport", "Flight Schedule/Book Flight/Flight Status");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Re-filters both lists on every change. The query is trimmed and lower-cased, and an
        // empty query matches every station because any string contains the empty string.
        searchEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String stationName = s.toString().trim().toLowerCase();
                ArrayList<SearchAirportListModel> updatelist = new ArrayList<>();
                ArrayList<SearchAirportListModel> updatelist2 = new ArrayList<>();
                // stcode collects the stations whose code contains the query. When it is
                // non-empty, the city of its first entry replaces plain city-name matching in both
                // loops below.
                ArrayList<SearchAirportListModel> stcode = new ArrayList<>();
                if (allstationslist != null && !allstationslist.isEmpty()) {
                    int j;
                    for (j = 0; j < allstationslist.size(); ++j) {
                        SearchAirportListModel model = allstationslist.get(j);
                        String sCode = model.getStationCode().toLowerCase();
                        if (sCode.contains(stationName)) stcode.add(model);

                    }
                }
                if (allstationslist != null && !allstationslist.isEmpty()) {
                    int j;
                    for (j = 0; j < allstationslist.size(); ++j) {
                        SearchAirportListModel model = allstationslist.get(j);
                        String name = model.getCityName().toLowerCase();
                        String couName = model.getCountryName().toLowerCase();
                        String stName = model.getStationCode().toLowerCase();
                        String stAname = model.getAirportName().toLowerCase();

                        // A station matches on country, code or airport name. Failing that, if
                        // some code matched, it matches only when its city equals the first code
                        // match's city, ignoring case. The city name itself is searched only when
                        // no code matched. Example: for query "ab", with other names lacking "ab",
                        // X (code XAB, city Foo) matches by code and Y (code YYY, city Foo)
                        // matches through X's city. Z (city Abton) is skipped because a code
                        // matched.
                        if (couName.contains(stationName) || stName.contains(stationName) || stAname.contains(stationName)) {
                            updatelist.add(model);
                            issearched = true;

                        } else if (stcode != null && !stcode.isEmpty()) {
                            SearchAirportListModel cityData = stcode.get(0);
                            String city = cityData.getCityName();
                            if (!city.equalsIgnoreCase(name)) {
                                continue;
                            }

                            updatelist.add(model);
                            issearched = true;
                        } else {
                            if (!name.contains(stationName)) {
                                continue;
                            }

                            updatelist.add(model);
                            issearched = true;
                        }


                    }
                } else {
                    // With no stations loaded, the all-stations section stays hidden.
                    allstationsTxtVw.setVisibility(View.GONE);
                    allstationsAirportsrecyclerView.setVisibility(View.GONE);
                }


                // Recent stations use the same three-step rule, still keyed on the first code
                // match from allstationslist rather than from recentlist.
                if (recentlist != null && !recentlist.isEmpty()) {
                    int j;
                    for (j = 0; j < recentlist.size(); ++j) {
                        SearchAirportListModel model = recentlist.get(j);
                        String name = model.getCityName().toLowerCase();
                        String couName = model.getCountryName().toLowerCase();
                        String stName = model.getStationCode().toLowerCase();
                        String stAname = model.getAirportName().toLowerCase();

                        if (couName.contains(stationName) || stName.contains(stationName) || stAname.contains(stationName)) {
                            updatelist2.add(model);
                            issearched = true;

                        } else if (stcode != null && !stcode.isEmpty()) {
                            SearchAirportListModel cityData = stcode.get(0);
                            String city = cityData.getCityName();
                            if (!city.equalsIgnoreCase(name)) {
                                continue;
                            }

                            updatelist2.add(model);
                            issearched = true;
                        } else {
                            if (!name.contains(stationName)) {
                                continue;
                            }

                            updatelist2.add(model);
                            issearched = true;
                        }


                    }
                } else {
                    recentSearchTxtVw.setVisibility(View.GONE);
                    recentsearchAirportsrecyclerView.setVisibility(View.GONE);
                }


                // An empty result hides a section and leaves the previous filtered list assigned.
                // The not-found text appears only when both results are empty, and updateList or
                // updateList2 hides it again.
                if (!updatelist.isEmpty()) {
                    updateList(updatelist);
                } else {
                    allstationsTxtVw.setVisibility(View.GONE);
                    allstationsAirportsrecyclerView.setVisibility(View.GONE);
                }

                if (!updatelist2.isEmpty()) {
                    updateList2(updatelist2);
                } else {
                    recentSearchTxtVw.setVisibility(View.GONE);
                    recentsearchAirportsrecyclerView.setVisibility(View.GONE);
                }
                if (updatelist.isEmpty() && updatelist2.isEmpty()) {
                    notFoundTxtVw.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Page-view analytics are sent once per creation, after the lists and listeners are set
        // up.
        screenViewEvent("Select Arrival Airport", "Flight Schedule/Book Flight/Flight Status");
        siteCoreViewEvent("Select Arrival Airport");
    }


    /**
     * Returns the station straight to the caller in two cases: when launched with the
     * FlightScheduleActivity extra, or when getSectorMsg finds no message for it. Otherwise it
     * opens SectorPopupActivity with request code 9 and onActivityResult finishes the job.
     * userSelData is stored first because getSectorMsg reads its station code.
     */
    private void selectedCity(SearchAirportListModel userSelData) {
        this.userSelData = userSelData;
        selAlertmessage = databaseHelper.getalertdata(triptype, userSelData.getAirportName(), userSelData.getStationCode());

        // getSectorMsg is evaluated here and again for the popup's msg extra; both calls read the
        // same userSelData and spage.
        if (getIntent().getBooleanExtra("FlightScheduleActivity", false) || TextUtils.isEmpty(getSectorMsg())) {
            Intent arrival = new Intent();
            // The "mutito2" page gets extras with a 2 suffix and no search-engine type. Every
            // other page uses the plain names and also passes the station's searchEngineType.
            if (spage.equals("mutito2")) {
                // languagelocale wins when set, and devicelocale is used only when it is null;
                // with both null, no city or country extra is added. For "ar" the Arabic city and
                // country names are sent; otherwise the airport name and getCountryName.
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        arrival.putExtra("citynameto2", this.userSelData.getStationCityArabicName());
                        arrival.putExtra("countryName", this.userSelData.getCountryArabicName());
                    } else {
                        arrival.putExtra("citynameto2", this.userSelData.getAirportName());
                        arrival.putExtra("countryName", this.userSelData.getCountryName());
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        arrival.putExtra("citynameto2", this.userSelData.getStationCityArabicName());
                        arrival.putExtra("countryName", this.userSelData.getCountryArabicName());
                    } else {
                        arrival.putExtra("citynameto2", this.userSelData.getAirportName());
                        arrival.putExtra("countryName", this.userSelData.getCountryName());
                    }
                }
                // Station code and alert message are sent whatever the locale outcome.
                arrival.putExtra("statecodeto2", this.userSelData.getStationCode());
                arrival.putExtra("dialogMessageTo2", selAlertmessage);
            } else {
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        arrival.putExtra("citynameto", this.userSelData.getStationCityArabicName());
                        arrival.putExtra("countryName", this.userSelData.getCountryArabicName());
                    } else {
                        arrival.putExtra("citynameto", this.userSelData.getAirportName());
                        arrival.putExtra("countryName", this.userSelData.getCountryName());
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        arrival.putExtra("citynameto", this.userSelData.getStationCityArabicName());
                        arrival.putExtra("countryName", this.userSelData.getCountryArabicName());
                    } else {
                        arrival.putExtra("citynameto", this.userSelData.getAirportName());
                        arrival.putExtra("countryName", this.userSelData.getCountryName());
                    }
                }
                arrival.putExtra("statecodeto", this.userSelData.getStationCode());
                arrival.putExtra("dialogMessageTo", selAlertmessage);
                arrival.putExtra("dohopName", this.userSelData.getSearchEngineType());
            }
            // RESULT_OK with these extras ends the picker; the slide animation is applied right
            // after finish.
            setResult(RESULT_OK, arrival);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            // The popup receives the station code, page and sector message, and its outcome comes
            // back through request code 9.
            Intent intent = new Intent(this, SectorPopupActivity.class);
            intent.putExtra("statecode", userSelData.getStationCode());
            intent.putExtra("spage", spage);
            intent.putExtra("msg", getSectorMsg());
            startActivityForResult(intent, 9);
        }
    }

    /**
     * Any return from request 9, whatever its resultCode, hands back the stored selection. It
     * sends the airport name and getCountryName regardless of locale and no search-engine type.
     * Extra names follow the same mutito2 rule as selectedCity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9) {
            Intent arrival = new Intent();
            if (spage.equals("mutito2")) {
                arrival.putExtra("citynameto2", userSelData.getAirportName());
                arrival.putExtra("statecodeto2", userSelData.getStationCode());
                arrival.putExtra("dialogMessageTo2", selAlertmessage);
                arrival.putExtra("countryName", userSelData.getCountryName());
            } else {
                arrival.putExtra("citynameto", userSelData.getAirportName());
                arrival.putExtra("statecodeto", userSelData.getStationCode());
                arrival.putExtra("dialogMessageTo", selAlertmessage);
                arrival.putExtra("countryName", userSelData.getCountryName());
            }
            setResult(RESULT_OK, arrival);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    /**
     * Builds allstationslist and recentlist from the local database, keyed on the departure code
     * saved under "stoffrom". The two try blocks are independent: an exception ends only its own
     * block and leaves that list partly built. The recent block matches against allstationslist,
     * so it must run second.
     */
    private void callAPI() {

        nearByAirPrtsTxtVw.setVisibility(View.GONE);
        nearByAirportsrecyclerView.setVisibility(View.GONE);
        allstationsTxtVw.setVisibility(View.VISIBLE);
        // databaseHelper is created here rather than in init, so the click and search code relies
        // on callAPI having run first.
        databaseHelper = new MyDatabaseHelper(getApplicationContext());
        String PREFS = "MYpref";
        SharedPreferences sharedPref = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing preference passes null as the departure code to getMarketData and to the
        // departure comparison below.
        String departurestation = sharedPref.getString("stoffrom", null);
        try {
            JSONArray frmlist = databaseHelper.getMarketData(departurestation);

            Set<String> dataSet = new HashSet<>();
            JSONArray combinedJsonArray = new JSONArray();

            // Keeps the first row for each tomarket value. Rows without the key all share the
            // empty value, so only one of them survives. Example: markets A, B, A give two rows, A
            // and B.
            for (int i = 0; i < frmlist.length(); i++) {
                JSONObject jsonObject = frmlist.getJSONObject(i);
                String data = jsonObject.has("tomarket") ? jsonObject.getString("tomarket") : "";
                if (!dataSet.contains(data)) {
                    dataSet.add(data);
                    combinedJsonArray.put(jsonObject);
                }
            }

            for (int k = 0; k < combinedJsonArray.length(); ++k) {
                JSONObject obj = combinedJsonArray.getJSONObject(k);
                String tomarket = obj.has("tomarket") ? obj.getString("tomarket") : "";

                JSONArray stiontoList = databaseHelper.getToData(tomarket);
                for (int i = 0; i < stiontoList.length(); ++i) {
                    JSONObject to_obj = stiontoList.getJSONObject(i);
                    // In MultiTrip mode, any row carrying searchType is dropped before a model is
                    // built.
                    if (fragmentType != null && fragmentType.equalsIgnoreCase("MultiTrip") && to_obj.has("searchType")) {
                        continue;
                    }
                    objItem = new SearchAirportListModel();
                    // Each field is set only when its key is present; missing keys leave the
                    // model's default.
                    if (to_obj.has("scode")) {
                        objItem.setStationCode(to_obj.getString("scode"));
                    }
                    if (to_obj.has("sname")) {
                        objItem.setAirportName(to_obj.getString("sname"));
                    }
                    if (to_obj.has("ctnme")) {
                        objItem.setCityName(to_obj.getString("ctnme"));
                    }
                    if (to_obj.has("conme")) {
                        objItem.setCountryName(to_obj.getString("conme"));
                    }

                    if (to_obj.has("arabicCouName")) {
                        objItem.setCountryArabicName(to_obj.getString("arabicCouName"));
                    }
                    if (to_obj.has("arabicCityName")) {
                        objItem.setStationCityArabicName(to_obj.getString("arabicCityName"));
                    }
                    if (to_obj.has("enAirportName")) {
                        objItem.setEnglishAirPortName(to_obj.getString("enAirportName"));
                    }
                    if (to_obj.has("arAirportName")) {
                        objItem.setArabicAirPortName(to_obj.getString("arAirportName"));
                    }
                    if (to_obj.has("ruAirportName")) {
                        objItem.setRussianAirPortName(to_obj.getString("ruAirportName"));
                    }
                    if (to_obj.has("searchType")) {
                        objItem.setSearchEngineType(to_obj.getString("searchType"));
                        dohopDb = to_obj.getString("searchType");
                    } else {
                        dohopDb = null;
                    }
                    // dohopDb is reset for every row, so an earlier row's value cannot route this
                    // one. Rows with the matching type go to dohopStations and the rest to
                    // allstations.
                    if (dohopDb != null && dohopDb.equalsIgnoreCase("dohop")) {
                        dohopStations.add(objItem);
                    } else {
                        allstations.add(objItem);
                    }
                    issearched = false;
                }
            }


            // Both staging lists are ordered by airport name with String.compareTo, which is
            // case-sensitive. A null airport name throws here and the catch ends this block.
            Comparator<SearchAirportListModel> sortCity = (lhs, rhs) -> lhs.getAirportName().compareTo(rhs.getAirportName());
            Collections.sort(allstations, sortCity);
            Collections.sort(dohopStations, sortCity);

            // Copies the sorted stations into allstationslist, skipping any that equal, by the
            // model's equals, one already added. The linear scan makes this quadratic in the
            // station count.
            for (SearchAirportListModel model : allstations) {
                boolean isexists = false;
                for (SearchAirportListModel model2 : allstationslist) {
                    if (model2.equals(model)) {
                        isexists = true;
                        break;
                    }
                }
                if (!isexists)
                    allstationslist.add(model);
            }


            // Matched-type stations go after the others without the equality check.
            allstationslist.addAll(dohopStations);
            if (allstationslist != null && !allstationslist.isEmpty()) {
                // The station is moved to index 0 before the adapter is built, so the first row
                // and click position 0 both refer to it.
                moveStationToTop("KWI");
                allstationsTxtVw.setVisibility(View.VISIBLE);
                allstationsAirportsAdapter = new SearchMultiListAdapter(SearchAirportActivity1.this, allstationslist, "AllStations");
                allstationsAirportsrecyclerView.setHasFixedSize(true);
                allstationsAirportsrecyclerView.setLayoutManager(new LinearLayoutManager(this));
                allstationsAirportsrecyclerView.setAdapter(allstationsAirportsAdapter);
            } else {
                allstationsTxtVw.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Cursor cursor = databaseHelper.getData("stationslist");
            JSONArray frmlist;
            frmlist = databaseHelper.getMarketData(departurestation);
            // Collects every tomarket of the departure's markets and keeps those present in the
            // recent-search set, compared ignoring case. Example: markets {A, B} and recent {a, c}
            // give matchlist [A].
            HashSet<String> stringHashSet = new HashSet<>();
            HashSet<String> recenlist_stations = databaseHelper.getRecentSearchstationsData();

            for (int i = 0; i < frmlist.length(); i++) {
                JSONObject jsonObject = frmlist.getJSONObject(i);
                if (jsonObject.has("tomarket")) {
                    String data2 = jsonObject.getString("tomarket");
                    stringHashSet.add(data2);
                }

            }
            ArrayList<String> matchlist = new ArrayList<>();
            for (String str1 : stringHashSet) {
                for (String str2 : recenlist_stations) {
                    if (str2.equalsIgnoreCase(str1)) {
                        matchlist.add(str1);
                    }
                }
            }
            for (int i = 0; i < matchlist.size(); i++) {
                String tomarket = matchlist.get(i);
                // For each recent row, one model is built per allstationslist entry whose code
                // equals the row's scode, ignoring case. Recent entries are therefore limited to
                // stations listed above, and a code present twice there yields two recent copies.
                JSONArray stiontoList = databaseHelper.getRecentlist(tomarket);
                for (int q = 0; q < stiontoList.length(); q++) {
                    JSONObject to_obj = stiontoList.getJSONObject(q);
                    for (int j = 0; j < allstationslist.size(); j++) {
                        if (allstationslist.get(j).getStationCode() != null && !allstationslist.get(j).getStationCode().isEmpty()) {
                            String rsStcode = allstationslist.get(j).getStationCode();
                            if (to_obj.has("scode") && to_obj.getString("scode").equalsIgnoreCase(rsStcode)) {
                                SearchAirportListModel model = new SearchAirportListModel();
                                // This MultiTrip skip comes after the code match, so the row is
                                // skipped once for each matching entry.
                                if (fragmentType != null && fragmentType.equalsIgnoreCase("MultiTrip") && to_obj.has("searchType")) {
                                    continue;
                                }
                                if (to_obj.has("scode")) {
                                    model.setStationCode(to_obj.getString("scode"));
                                }
                                if (to_obj.has("sname")) {
                                    model.setAirportName(to_obj.getString("sname"));
                                }
                                if (to_obj.has("ctnme")) {
                                    model.setCityName(to_obj.getString("ctnme"));
                                }
                                if (to_obj.has("conme")) {
                                    model.setCountryName(to_obj.getString("conme"));
                                }
                                if (to_obj.has("arabicCouName")) {
                                    model.setCountryArabicName(to_obj.getString("arabicCouName"));
                                }
                                if (to_obj.has("arabicCityName")) {
                                    model.setStationCityArabicName(to_obj.getString("arabicCityName"));
                                }
                                if (to_obj.has("enAirportName")) {
                                    model.setEnglishAirPortName(to_obj.getString("enAirportName"));
                                }
                                if (to_obj.has("arAirportName")) {
                                    model.setArabicAirPortName(to_obj.getString("arAirportName"));
                                }
                                if (to_obj.has("ruAirportName")) {
                                    model.setRussianAirPortName(to_obj.getString("ruAirportName"));
                                }
                                if (to_obj.has("searchType")) {
                                    String dohop = to_obj.getString("searchType");
                                    model.setSearchEngineType(dohop);
                                }
                                // The departure station itself, compared case-sensitively, is not
                                // offered as a recent destination.
                                if (!model.getStationCode().equals(departurestation)) {
                                    recentlist.add(model);
                                    issearched = false;
                                }
                            }
                        }
                    }
                }
            }

            // The adapter is bound only when there are recent stations. Otherwise the recent
            // heading and list stay hidden, and the watcher keeps them hidden too.
            if (!recentlist.isEmpty()) {
                recentSearchTxtVw.setVisibility(View.VISIBLE);
                recentSearchAdapter = new SearchMultiListAdapter(SearchAirportActivity1.this, recentlist, "RecentSearch");
                recentsearchAirportsrecyclerView.setHasFixedSize(true);
                recentsearchAirportsrecyclerView.setLayoutManager(new LinearLayoutManager(this));
                recentsearchAirportsrecyclerView.setAdapter(recentSearchAdapter);
            } else {
                recentSearchTxtVw.setVisibility(View.GONE);
                recentsearchAirportsrecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the first entry whose code equals stationCode, ignoring case, and puts a fresh copy
     * at index 0, shifting the entries before it down by one. Null entries are skipped, and an
     * absent code leaves the list unchanged. Example: [A, B, KWI, C] becomes [KWI, A, B, C].
     */
    private void moveStationToTop(String stationCode) {
        for (int i = 0; i < allstationslist.size(); i++) {
            if (allstationslist.get(i) == null) continue;
            SearchAirportListModel model = allstationslist.get(i);
            if (model.getStationCode().equalsIgnoreCase(stationCode)) {
                // Only the nine fields set below are copied into the new model.
                objItem = new SearchAirportListModel();
                objItem.setCityName(allstationslist.get(i).getCityName());
                objItem.setCountryName(allstationslist.get(i).getCountryName());
                objItem.setAirportName(allstationslist.get(i).getAirportName());
                objItem.setStationCode(allstationslist.get(i).getStationCode());
                objItem.setCountryArabicName(allstationslist.get(i).getCountryArabicName());
                objItem.setStationCityArabicName(allstationslist.get(i).getStationCityArabicName());
                objItem.setEnglishAirPortName(allstationslist.get(i).getEnglishAirPortName());
                objItem.setArabicAirPortName(allstationslist.get(i).getArabicAirPortName());
                objItem.setRussianAirPortName(allstationslist.get(i).getRussianAirPortName());
                allstationslist.remove(i);
                allstationslist.add(0, objItem);
                return;
            }
        }
    }

    /**
     * Binds every view used later and hides the three section headings; it must run before
     * applyFonts and callAPI.
     */
    private void init() {

        searchEdtTxt = findViewById(R.id.search_edttxt);
        nearByAirportsrecyclerView = findViewById(R.id.near_by_recyclerView);
        recentsearchAirportsrecyclerView = findViewById(R.id.recent_search_recyclerView);
        allstationsAirportsrecyclerView = findViewById(R.id.all_stations_recyclerView);
        recentSearchTxtVw = findViewById(R.id.recent_search_airprt_txtvw);
        allstationsTxtVw = findViewById(R.id.all_stations_airprt_txtvw);
        nearByAirPrtsTxtVw = findViewById(R.id.near_by_airprt_txtvw);
        notFoundTxtVw = findViewById(R.id.not_found_txtvw);
        depheadingTxtVw = findViewById(R.id.departure_heading);
        nearByAirPrtsTxtVw.setVisibility(View.GONE);
        recentSearchTxtVw.setVisibility(View.GONE);
        allstationsTxtVw.setVisibility(View.GONE);
    }

    /**
     * Shows the all-stations section for a search result. filteredAllList is replaced by a copy of
     * the matches, and a new adapter is bound to it. The all-stations click listener indexes into
     * this list while issearched is true.
     */
    private void updateList(List<SearchAirportListModel> listdata) {
        filteredAllList = new ArrayList<>();
        filteredAllList.addAll(listdata);
        allstationsTxtVw.setVisibility(View.VISIBLE);
        recentsearchAirportsrecyclerView.setVisibility(View.VISIBLE);
        allstationsAirportsrecyclerView.setVisibility(View.VISIBLE);
        notFoundTxtVw.setVisibility(View.GONE);
        // Set the adapter.
        allstationsAirportsAdapter = new SearchMultiListAdapter(SearchAirportActivity1.this, filteredAllList, "AllStations");
        recentsearchAirportsrecyclerView.setHasFixedSize(true);
        recentsearchAirportsrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        allstationsAirportsrecyclerView.setAdapter(allstationsAirportsAdapter);
    }

    /**
     * Shows the recent section for a search result. filteredRecentList is replaced by a copy of
     * the matches and a new adapter is bound, matching what the recent click listener reads while
     * issearched is true.
     */
    private void updateList2(List<SearchAirportListModel> listdata) {
        filteredRecentList = new ArrayList<>();
        filteredRecentList.addAll(listdata);
        recentSearchTxtVw.setVisibility(View.VISIBLE);
        recentsearchAirportsrecyclerView.setVisibility(View.VISIBLE);
        notFoundTxtVw.setVisibility(View.GONE);
        // Set the adapter.
        recentSearchAdapter = new SearchMultiListAdapter(SearchAirportActivity1.this, filteredRecentList, "RecentSearch");
        recentsearchAirportsrecyclerView.setHasFixedSize(true);
        recentsearchAirportsrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recentsearchAirportsrecyclerView.setAdapter(recentSearchAdapter);
    }

    /**
     * Closes the picker without setting a result, using the same slide animation as a selection.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        super.onBackPressed();
    }

    /**
     * Loads the regular font from assets and applies it to the headings and the search box; the
     * not-found text keeps its layout font.
     */
    private void applyFonts() {

        Typeface tf_regular = Typeface.createFromAsset(getAssets(), "fonts/j9_regular.ttf");
        depheadingTxtVw.setTypeface(tf_regular);
        nearByAirPrtsTxtVw.setTypeface(tf_regular);
        recentSearchTxtVw.setTypeface(tf_regular);
        allstationsTxtVw.setTypeface(tf_regular);
        searchEdtTxt.setTypeface(tf_regular);
    }

    /**
     * Looks up the sector message for the selected station from the JSON held by SingeltonClass,
     * in two passes. The first pass needs the trip type tied to the page and stops at the first
     * non-empty message. The second runs only if that found nothing, matches type ALL, and lets
     * later matching entries overwrite earlier ones. Any exception returns what was found so far,
     * usually "".
     */
    private String getSectorMsg() {
        String dialogMessage = "";
        try {
            String toCode = userSelData.getStationCode();
            Gson gson = new Gson();
            SectorDataModel sectorDataModel = gson.fromJson(SingeltonClass.Instance().getSectorMessage(), SectorDataModel.class);
            for (SectorResponse data : sectorDataModel.getSectorResponse()) {
                String scode = data.getToStationCode();
                String departure = data.getFromStationCode();
                String type = data.getTripType();
                // Pages ending in "from" compare the entry's from-station code with the selection;
                // pages ending in "to" compare its to-station code. Any other spage value matches
                // nothing in either pass.
                if (spage.equals("returnfrom")) {
                    if (type.equals("ROUNDTRIP")) {
                        if (departure != null && departure.equals(toCode)) {
                            // The Arabic message is picked only when languagetype is "ar"; null or
                            // any other value uses the default message.
                            if (languagetype != null && languagetype.equals("ar")) {
                                dialogMessage = data.getMessageInAr();
                            } else {
                                dialogMessage = data.getMessage();
                            }
                        }
                    }
                } else if (spage.equals("returnto")) {
                    if (type.equals("ROUNDTRIP")) {
                        if (scode != null && scode.equals(toCode)) {
                            if (languagetype != null && languagetype.equals("ar")) {
                                dialogMessage = data.getMessageInAr();
                            } else {
                                dialogMessage = data.getMessage();
                            }
                        }
                    }
                } else if (spage.equals("onewayfrom")) {
                    if (type.equals("ONEWAY")) {
                        if (departure != null && departure.equals(toCode)) {
                            if (languagetype != null && languagetype.equals("ar")) {
                                dialogMessage = data.getMessageInAr();
                            } else {
                                dialogMessage = data.getMessage();
                            }
                        }
                    }
                } else if (spage.equals("onewayto")) {
                    if (type.equals("ONEWAY")) {
                        if (scode != null && scode.equals(toCode)) {
                            if (languagetype != null && languagetype.equals("ar")) {
                                dialogMessage = data.getMessageInAr();
                            } else {
                                dialogMessage = data.getMessage();
                            }
                        }
                    }
                } else if (spage.equals("mutifrom1") || spage.equals("mutifrom2")) {
                    if (type.equals("MULTICITY")) {
                        if (departure != null && departure.equals(toCode)) {
                            if (languagetype != null && languagetype.equals("ar")) {
                                dialogMessage = data.getMessageInAr();
                            } else {
                                dialogMessage = data.getMessage();
                            }
                        }
                    }
                } else if (spage.equals("mutito1") || spage.equals("mutito2")) {
                    if (type.equals("MULTICITY")) {
                        if (scode != null && scode.equals(toCode)) {
                            if (languagetype != null && languagetype.equals("ar")) {
                                dialogMessage = data.getMessageInAr();
                            } else {
                                dialogMessage = data.getMessage();
                            }
                        }
                    }
                }
                // Stopping here keeps the first specific match even if later entries also match.
                if (!TextUtils.isEmpty(dialogMessage))
                    break;
            }
            // Fallback pass over the same entries, for messages that apply to every trip type.
            if (TextUtils.isEmpty(dialogMessage)) {
                for (SectorResponse data : sectorDataModel.getSectorResponse()) {
                    String scode = data.getToStationCode();
                    String departure = data.getFromStationCode();
                    String type = data.getTripType();
                    if (spage.equals("returnfrom") || spage.equals("onewayfrom") || spage.equals("mutifrom1") || spage.equals("mutifrom2")) {
                        if (type.equals("ALL")) {
                            if (departure != null && departure.equals(toCode)) {
                                if (languagetype != null && languagetype.equals("ar")) {
                                    dialogMessage = data.getMessageInAr();
                                } else {
                                    dialogMessage = data.getMessage();
                                }
                            }
                        }
                    } else if (spage.equals("returnto") || spage.equals("onewayto") || spage.equals("mutito1") || spage.equals("mutito2")) {
                        if (type.equals("ALL")) {
                            if (scode != null && scode.equals(toCode)) {
                                if (languagetype != null && languagetype.equals("ar")) {
                                    dialogMessage = data.getMessageInAr();
                                } else {
                                    dialogMessage = data.getMessage();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return dialogMessage;
    }
    /**
     * Posts the page-view event built by siteCoreViewEventJSon to the events API. The reply comes
     * back to listener tagged postsiteCore, which the error callback ignores.
     */
    public void siteCoreViewEvent(String page) {

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events"
                , siteCoreViewEventJSon(page), "Post", SearchAirportActivity1.this,
                listener, "Select Departure Airport", "postsiteCore");
    }

    /**
     * Builds a CLEAR_CART event with channel, client key, browser id, device locale, currency and
     * page, then posts it tagged siteCoreClearCart so its own errors are neither shown nor
     * re-sent. If a put throws, the partly built object is still posted.
     */
    private void siteCoreClearCart(String page) {

        JSONObject jasonObj = new JSONObject();
        try {
            jasonObj.put("channel", "MOBILE_APP");
            jasonObj.put("client_key", CONSTATNTS.siteCoreclient_key);
            jasonObj.put("browser_id", CONSTATNTS.browserID);
            jasonObj.put("language", Utils.devicelocale);
            jasonObj.put("currency", Utils.currency);
            jasonObj.put("pos", "J9Android");
            jasonObj.put("page", page);
            jasonObj.put("type", "CLEAR_CART");
            // Logs the payload before it is sent.
            Utils.i("ClearCartEvent", String.valueOf(jasonObj));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events"
                , jasonObj, "Post", SearchAirportActivity1.this,
                listener, "Select Departure Airport", "siteCoreClearCart");
    }
}

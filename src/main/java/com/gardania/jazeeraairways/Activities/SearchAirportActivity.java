/*
 * Lets the user pick an airport from three lists (nearby, recent searches and all stations), which
 * are read from a local database, narrowed live as text is typed, and handed back to the calling
 * screen as a result intent. onCreate reads preferences and intent extras, binds views in init,
 * fills the lists in callAPI, then wires tap handlers and a text watcher. A tap goes to
 * selectedCity, which may first open SectorPopupActivity when getSectorMsg finds a route message;
 * onActivityResult then returns the same choice. The issearched flag tells tap handlers whether to
 * index the filtered copies or the full lists.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchAirportActivity extends BaseActivity {
    private EditText searchEdtTxt;
    /**
     * All three sections use the same adapter class. A section's adapter is replaced whenever its
     * filtered copy changes, so each recycler shows either the full list or the latest filtered
     * copy.
     */
    private RecyclerView nearByAirportsrecyclerView, recentsearchAirportsrecyclerView, allstationsAirportsrecyclerView;
    private SearchMultiListAdapter nearBuyAirportsAdapter, recentSearchAdapter, allstationsAirportsAdapter;
    private TextView recentSearchTxtVw, allstationsTxtVw, nearByAirPrtsTxtVw, notFoundTxtVw, depheadingTxtVw;
    /**
     * Filtered copies made by updateList, updateList1 and updateList2. Once issearched is true,
     * the tap handlers index these instead of the full lists, so a tapped position refers to the
     * row the adapter is showing. Each stays null until its section first has a match.
     */
    private ArrayList<SearchAirportListModel> filteredCitiesList, filteredRecentList, filteredAllList;
    /**
     * Full lists, filled while loading. They are final and only appended to, so the filter always
     * searches the complete set, whatever the recyclers currently show.
     */
    private final ArrayList<SearchAirportListModel> nearbylist = new ArrayList<>();
    private final ArrayList<SearchAirportListModel> recentlist = new ArrayList<>();
    private final ArrayList<SearchAirportListModel> allstationslist = new ArrayList<>();
    /**
     * Set false while the lists load and true by the watcher on any match. The watcher never sets
     * it back. An empty query matches every row, so clearing the box makes each filtered copy
     * equal its full list, and positions still line up.
     */
    private boolean issearched;
    /**
     * objItem is scratch space reused by every loader. userSelData is the station last passed to
     * selectedCity; getSectorMsg and onActivityResult read it again after the popup returns.
     */
    private SearchAirportListModel objItem, userSelData;
    /**
     * addr is the saved location preference used to look up nearby stations. spage is the saved
     * search-page preference that picks the result extra keys in selectedCity and the trip and
     * direction rules in getSectorMsg.
     */
    private String addr, spage;
    /**
     * stToCode holds the stoffto extra. selAlertmessage is the alert text fetched for the chosen
     * station and returned under the dialogmessage keys.
     */
    String stToCode, selAlertmessage;

    /**
     * Index extra from the caller, 0 when absent, passed to getalertdata for each selection.
     */
    private int triptype;

    /**
     * Search-engine column of the station row being read. Rows whose value matches dohop, ignoring
     * case, are routed apart from the others.
     */
    private String dohopDb;
    private MyDatabaseHelper databaseHelper;
    /**
     * Staging lists. callAPI sorts each one separately, merges allstations into allstationslist
     * without duplicates, then appends dohopStations, so those stations form their own sorted
     * block at the end.
     */
    private final ArrayList<SearchAirportListModel> allstations = new ArrayList<>();
    private final ArrayList<SearchAirportListModel> dohopStations = new ArrayList<>();
    /**
     * Callback for the event posts. It must exist before siteCoreViewEvent and siteCoreClearCart
     * hand it to the request helper.
     */
    private APIClientListener listener;
    /**
     * Caller's screen type. The value MultiTrip makes the loaders skip nearby and recent entries
     * that carry a searchType key, and all-station rows marked dohop.
     */
    private String fragmentType;

    /**
     * Sets up the screen in a fixed order: preferences and extras, the event listener, views, list
     * loading, then handlers. The whole body sits in one try, so an exception stops setup at that
     * step and is only printed; handlers after that step are never attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_search_airport);

            // Both MYpref values may be null. addr then goes to getnearbydata as null, and spage
            // is only used later, at tap time.
            SharedPreferences prefs = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
            addr = prefs.getString("location", null);
            ImageView closeBtn = (ImageView) findViewById(R.id.close);
            // triptype defaults to 0 when the caller sends no index extra. stToCode and
            // fragmentType stay null when absent, and a null fragmentType disables every MultiTrip
            // filter.
            triptype = getIntent().getIntExtra("index", 0);
            stToCode = getIntent().getStringExtra("stoffto");
            fragmentType = getIntent().getStringExtra("fragmentType");

            // Start from empty lists, because the loaders only append.
            allstationslist.clear();
            allstations.clear();
            dohopStations.clear();

            // Receives the results of the event posts sent by this screen. The url argument is
            // compared against the tag passed with each request.
            listener = new APIClientListener() {
                @Override
                public void onSuccessResponse(String response, String url) {
                    // Every success, whatever its tag, just closes the progress dialog.
                    dismissDialog();
                    if (url.equalsIgnoreCase("postsiteCore")) {

                    } else if (url.equalsIgnoreCase("siteCoreClearCart")) {

                    }
                }

                @Override
                public void onError(String error, String url) {
                    dismissDialog();
                    // Failures of the two event posts are ignored, so a failing clear-cart post
                    // cannot trigger another one.
                    if (url.equalsIgnoreCase("postsiteCore")) {

                    } else if (url.equalsIgnoreCase("siteCoreClearCart")) {

                    } else {

                        // Any other error is shown in a dialog and a popup and followed by a
                        // clear-cart event. The exception is an error equal, ignoring case, to the
                        // network_error or error_msg strings, which produces nothing here.
                        if (!(error.equalsIgnoreCase(getString(R.string.network_error)) || error.equalsIgnoreCase(getString(R.string.error_msg)))) {
                            showErrorDialog(SearchAirportActivity.this, error);
                            customPopup("Select Departure Airport", "Flight Schedule/Book Flight/Flight Status", error);
                            siteCoreClearCart("Select Departure Airport");
                        }
                    }
                }
            };

            // init must come first, because callAPI and the handlers below write to the views it
            // binds.
            init();
            callAPI();

            // Read after loading, because only selectedCity, onActivityResult and getSectorMsg use
            // it, and all of them run at tap time.
            spage = prefs.getString("searchpage", null);

            // Close behaves like back (finish with the slide transition), then records the tap.
            closeBtn.setOnClickListener(view -> {
                onBackPressed();
                ctaClick("Close", "Select Departure Airport", "Flight Schedule/Book Flight/Flight Status");
            });

            // Positions come from the adapter currently attached. While issearched is true they
            // index filteredCitiesList, the list updateList gave that adapter.
            nearByAirportsrecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), nearByAirportsrecyclerView, new RecyclerTouchListener.ClickListener() {
                public void onClick(View view, final int position) {
                    SearchAirportListModel userSelData;
                    if (issearched) {
                        userSelData = filteredCitiesList.get(position);
                    } else {
                        userSelData = nearbylist.get(position);
                    }

                    String viewmessage = databaseHelper.getalertdata(triptype, userSelData.getAirportName(), userSelData.getStationCode());
                    // selectedCity either finishes this screen or opens the sector popup; the
                    // tracking call runs afterwards in both cases.
                    selectedCity(userSelData);
                    ctaClick("Preferred Search", "Select Departure Airport", "Flight Schedule/Book Flight/Flight Status");
                }

                public void onLongClick(View view, int position) {
                }
            }));

            // Same position mapping as the nearby list, against filteredRecentList and recentlist.
            recentsearchAirportsrecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recentsearchAirportsrecyclerView, new RecyclerTouchListener.ClickListener() {

                public void onClick(View view, final int position) {
                    SearchAirportListModel userSelData;
                    if (issearched) {
                        userSelData = filteredRecentList.get(position);
                    } else {
                        userSelData = recentlist.get(position);
                    }
                    selectedCity(userSelData);
                    ctaClick("Recent Search", "Select Departure Airport", "Flight Schedule/Book Flight/Flight Status");
                }

                public void onLongClick(View view, int position) {
                }
            }));

            // The position maps to filteredAllList while searching, otherwise to allstationslist,
            // whose first row may be the station moved up by moveStationToTop.
            allstationsAirportsrecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), allstationsAirportsrecyclerView, new RecyclerTouchListener.ClickListener() {

                public void onClick(View view, final int position) {
                    SearchAirportListModel userSelData;
                    if (issearched) {
                        userSelData = filteredAllList.get(position);
                    } else {
                        userSelData = allstationslist.get(position);
                    }
                    String viewmessage = databaseHelper.getalertdata(triptype, userSelData.getAirportName(), userSelData.getStationCode());
                    selectedCity(userSelData);
                    ctaClick("All Stations", "Select Departure Airport", "Flight Schedule/Book Flight/Flight Status");
                }

                public void onLongClick(View view, int position) {
                }
            }));

            // Rebuilds all three sections on each change of the search text; only onTextChanged
            // does any work.
            searchEdtTxt.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence text, int arg1, int arg2, int arg3) {
                    // Matching is a case-insensitive substring test on the trimmed text. For
                    // example, typing " Kw" becomes "kw", which is found in the lowercased code
                    // "kwi". An empty string is contained in every value, so clearing the box
                    // matches every row.
                    String charString = text.toString().trim().toLowerCase();
                    SearchAirportListModel searchList;
                    List<SearchAirportListModel> filteredList = new ArrayList<>();
                    List<SearchAirportListModel> filteredstationsList = new ArrayList<>();
                    List<SearchAirportListModel> recentFilteredList = new ArrayList<>();
                    List<SearchAirportListModel> sCodelist = new ArrayList<>();

                    // Nearby rows match on city, country, station code or airport name, with no
                    // city grouping. An empty full list hides the section outright.
                    if (nearbylist != null && (!nearbylist.isEmpty())) {
                        Iterator<SearchAirportListModel> iterator = nearbylist.iterator();
                        while (iterator.hasNext()) {
                            searchList = iterator.next();
                            String suggestedCityName = searchList.getCityName().toLowerCase();
                            String suggestedCountryName = searchList.getCountryName().toLowerCase();
                            String suggestedAirportCode = searchList.getStationCode().toLowerCase();
                            String suggetsedAirportName = searchList.getAirportName().toLowerCase();
                            if (suggestedCityName.contains(charString) || suggestedCountryName.contains(charString) || suggestedAirportCode.contains(charString) || suggetsedAirportName.contains(charString)) {
                                filteredList.add(searchList);
                                issearched = true;
                            }
                        }
                    } else {
                        nearByAirPrtsTxtVw.setVisibility(View.GONE);
                        nearByAirportsrecyclerView.setVisibility(View.GONE);
                    }

                    // First pass over all stations: collect every station whose code contains the
                    // query, so the second pass can pull in the other stations of the first such
                    // station's city.
                    if (allstationslist != null && (!allstationslist.isEmpty())) {
                        Iterator<SearchAirportListModel> iterator = allstationslist.iterator();
                        while (iterator.hasNext()) {
                            searchList = iterator.next();
                            String suggestedAirportCode = searchList.getStationCode().toLowerCase();
                            if (suggestedAirportCode.contains(charString)) {
                                sCodelist.add(searchList);
                            }

                        }
                    }


                    if (allstationslist != null && (!allstationslist.isEmpty())) {
                        Iterator<SearchAirportListModel> iterator = allstationslist.iterator();
                        while (iterator.hasNext()) {
                            searchList = iterator.next();
                            String suggestedCityName = searchList.getCityName().toLowerCase();
                            String suggestedCountryName = searchList.getCountryName().toLowerCase();
                            String suggestedAirportCode = searchList.getStationCode().toLowerCase();
                            String suggetsedAirportName = searchList.getAirportName().toLowerCase();

                            // City is not part of this direct test; a row is added on city only by
                            // the branches below. Example: query "xy" with a station coded XYZ in
                            // city C. A second station in C whose name, code and country lack "xy"
                            // is still listed. A station in another city whose city name contains
                            // "xy" is not, because city substring matching applies only when no
                            // code matched.
                            if (suggestedCountryName.contains(charString) || suggestedAirportCode.contains(charString) || suggetsedAirportName.contains(charString)) {
                                filteredstationsList.add(searchList);
                                issearched = true;
                            } else {
                                // When a station code matches, also list the other stations of that code's city
                                if (!(sCodelist.isEmpty())) {
                                    if (sCodelist.get(0).getCityName().equalsIgnoreCase(suggestedCityName)) {
                                        filteredstationsList.add(searchList);
                                        issearched = true;
                                    }
                                } else if (suggestedCityName.contains(charString)) {
                                    filteredstationsList.add(searchList);
                                    issearched = true;
                                }
                            }
                        }
                    } else {
                        allstationsTxtVw.setVisibility(View.GONE);
                        allstationsAirportsrecyclerView.setVisibility(View.GONE);
                    }
                    // Recent rows use the same rules, with sCodelist taken from the all-stations
                    // pass rather than from the recent rows themselves.
                    if (recentlist != null && (!recentlist.isEmpty())) {
                        Iterator<SearchAirportListModel> iterator = recentlist.iterator();
                        while (iterator.hasNext()) {
                            searchList = iterator.next();
                            String suggestedCityName = searchList.getCityName().toLowerCase();
                            String suggestedCountryName = searchList.getCountryName().toLowerCase();
                            String suggestedAirportCode = searchList.getStationCode().toLowerCase();
                            String suggetsedAirportName = searchList.getAirportName().toLowerCase();

                            if (suggestedCountryName.contains(charString) || suggestedAirportCode.contains(charString) || suggetsedAirportName.contains(charString)) {
                                recentFilteredList.add(searchList);
                                issearched = true;
                            } else {
                                if (!(sCodelist.isEmpty())) {
                                    if (sCodelist.get(0).getCityName().equalsIgnoreCase(suggestedCityName)) {
                                        recentFilteredList.add(searchList);
                                        issearched = true;
                                    }
                                } else if (suggestedCityName.contains(charString)) {
                                    recentFilteredList.add(searchList);
                                    issearched = true;
                                }
                            }
                        }
                    } else {
                        recentSearchTxtVw.setVisibility(View.GONE);
                        recentsearchAirportsrecyclerView.setVisibility(View.GONE);
                    }

                    // Each section is shown through its updateList method only when it has
                    // matches; otherwise its heading and list are hidden.
                    if (!filteredList.isEmpty()) {
                        updateList(filteredList);
                    } else {
                        nearByAirPrtsTxtVw.setVisibility(View.GONE);
                        nearByAirportsrecyclerView.setVisibility(View.GONE);
                    }

                    if (!filteredstationsList.isEmpty()) {
                        updateList1(filteredstationsList);
                    } else {
                        allstationsTxtVw.setVisibility(View.GONE);
                        allstationsAirportsrecyclerView.setVisibility(View.GONE);
                    }
                    if (!recentFilteredList.isEmpty()) {
                        updateList2(recentFilteredList);
                    } else {
                        recentSearchTxtVw.setVisibility(View.GONE);
                        recentsearchAirportsrecyclerView.setVisibility(View.GONE);
                    }

                    // The not-found text is only made visible here. Each updateList method hides
                    // it again as soon as its section has a match.
                    if (filteredList.isEmpty() && filteredstationsList.isEmpty() && recentFilteredList.isEmpty()) {
                        notFoundTxtVw.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });


            // Logs the search-page preference and records the screen-view events once setup has
            // reached this point.
            Utils.e("TAG", "onCreate:spage---> " + spage);
            screenViewEvent("Select Departure Airport", "Flight Schedule/Book Flight/Flight Status");

            siteCoreViewEvent("Select Departure Airport");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the chosen station to the caller, unless a route message must be shown first. The
     * field assignment has to come first, because getSectorMsg reads the station code from
     * userSelData.
     */
    private void selectedCity(SearchAirportListModel userSelData) {
        this.userSelData = userSelData;
        selAlertmessage = databaseHelper.getalertdata(triptype, userSelData.getAirportName(), userSelData.getStationCode());
        // Callers that set the FlightScheduleActivity extra to true skip the sector message check
        // entirely.
        if (!getIntent().getBooleanExtra("FlightScheduleActivity", false)) {
            if (!TextUtils.isEmpty(getSectorMsg())) {
                Intent intent = new Intent(this, SectorPopupActivity.class);
                intent.putExtra("statecode", userSelData.getStationCode());
                intent.putExtra("spage", spage);
                intent.putExtra("msg", getSectorMsg());
                // onActivityResult waits for request code 9. This return leaves the screen open
                // until the popup comes back.
                startActivityForResult(intent, 9);
                return;
            }
        }

        Intent returnIntent = new Intent();
        // The mutifrom2 page uses keys with a 2 suffix. Every other page gets the plain keys, plus
        // dohopName carrying the station's search-engine type.
        if (spage.equals("mutifrom2")) {
            // Locale choice: Utils.languagelocale wins when set, otherwise Utils.devicelocale is
            // used. An exact "ar" returns the Arabic city and country names; anything else returns
            // the airport name and English country. When both locales are null, no name or country
            // extras are added.
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    returnIntent.putExtra("cityname2", this.userSelData.getStationCityArabicName());
                    returnIntent.putExtra("countryName", this.userSelData.getCountryArabicName());
                } else {
                    returnIntent.putExtra("cityname2", this.userSelData.getAirportName());
                    returnIntent.putExtra("countryName", this.userSelData.getCountryName());
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    returnIntent.putExtra("cityname2", this.userSelData.getStationCityArabicName());
                    returnIntent.putExtra("countryName", this.userSelData.getCountryArabicName());
                } else {
                    returnIntent.putExtra("cityname2", this.userSelData.getAirportName());
                    returnIntent.putExtra("countryName", this.userSelData.getCountryName());
                }
            }
            // The station code and alert text are added whichever locale branch ran, or none.
            returnIntent.putExtra("statecode2", this.userSelData.getStationCode());
            returnIntent.putExtra("dialogmessage2", selAlertmessage);
        } else {
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    returnIntent.putExtra("cityname", this.userSelData.getStationCityArabicName());
                    returnIntent.putExtra("countryName", this.userSelData.getCountryArabicName());
                } else {
                    returnIntent.putExtra("cityname", this.userSelData.getAirportName());
                    returnIntent.putExtra("countryName", this.userSelData.getCountryName());
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    returnIntent.putExtra("cityname", this.userSelData.getStationCityArabicName());
                    returnIntent.putExtra("countryName", this.userSelData.getCountryArabicName());
                } else {
                    returnIntent.putExtra("cityname", this.userSelData.getAirportName());
                    returnIntent.putExtra("countryName", this.userSelData.getCountryName());
                }
            }
            returnIntent.putExtra("statecode", this.userSelData.getStationCode());
            returnIntent.putExtra("dialogmessage", selAlertmessage);
            returnIntent.putExtra("dohopName", this.userSelData.getSearchEngineType());
        }

        // RESULT_OK is set before finish so the caller receives the extras. The slide transition
        // then replaces the default exit animation.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Completes the selection after the sector popup. Only requestCode is checked; the popup's
     * result code and data are not read. Any return from the popup therefore delivers the station
     * stored in userSelData and the alert message fetched in selectedCity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9) {
            Intent returnIntent = new Intent();
            // The key and locale rules mirror the direct path in selectedCity.
            if (spage.equals("mutifrom2")) {
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        returnIntent.putExtra("cityname2", userSelData.getStationCityArabicName());
                        returnIntent.putExtra("countryName", userSelData.getCountryArabicName());
                    } else {
                        returnIntent.putExtra("cityname2", userSelData.getAirportName());
                        returnIntent.putExtra("countryName", userSelData.getCountryName());
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        returnIntent.putExtra("cityname2", userSelData.getStationCityArabicName());
                        returnIntent.putExtra("countryName", userSelData.getCountryArabicName());
                    } else {
                        returnIntent.putExtra("cityname2", userSelData.getAirportName());
                        returnIntent.putExtra("countryName", userSelData.getCountryName());
                    }
                }
                returnIntent.putExtra("statecode2", userSelData.getStationCode());
                returnIntent.putExtra("dialogmessage2", selAlertmessage);
            } else {
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        returnIntent.putExtra("cityname", userSelData.getStationCityArabicName());
                        returnIntent.putExtra("countryName", userSelData.getCountryArabicName());
                    } else {
                        returnIntent.putExtra("cityname", userSelData.getAirportName());
                        returnIntent.putExtra("countryName", userSelData.getCountryName());
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        returnIntent.putExtra("cityname", userSelData.getStationCityArabicName());
                        returnIntent.putExtra("countryName", userSelData.getCountryArabicName());
                    } else {
                        returnIntent.putExtra("cityname", userSelData.getAirportName());
                        returnIntent.putExtra("countryName", userSelData.getCountryName());
                    }
                }
                returnIntent.putExtra("statecode", userSelData.getStationCode());
                returnIntent.putExtra("dialogmessage", selAlertmessage);
            }


            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads the nearby, all-station and recent lists from the database into the full lists and
     * attaches an adapter to each non-empty one. The three steps sit in separate try blocks. A
     * failure in the all-stations step returns early and skips recents, because recents are
     * checked against allstationslist.
     */
    private void callAPI() {
        try {
            // The helper created here serves every later query, including getalertdata in the tap
            // handlers. If this block fails, the method returns with all lists empty.
            databaseHelper = new MyDatabaseHelper(getApplicationContext());

            // Headings start visible here, and each later step hides its own heading when its list
            // comes back empty.
            nearByAirPrtsTxtVw.setVisibility(View.VISIBLE);
            recentSearchTxtVw.setVisibility(View.VISIBLE);
            allstationsTxtVw.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            Cursor cursor = databaseHelper.getData("stationslist");
            // Nearby stations arrive as a JSON array for the saved location. Every key is
            // optional, and a missing key leaves that model field unset.
            JSONArray jsonarray = databaseHelper.getnearbydata(addr);
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject json_data = jsonarray.getJSONObject(i);
                objItem = new SearchAirportListModel();


                // For MultiTrip callers, entries that carry a searchType key are skipped entirely.
                if (fragmentType != null && fragmentType.equalsIgnoreCase("MultiTrip")) {
                    if (json_data.has("searchType")) {
                        continue;
                    }
                }

                if (json_data.has("scode")) {
                    objItem.setStationCode(json_data.getString("scode"));
                }

                if (json_data.has("sname")) {
                    objItem.setAirportName(json_data.getString("sname"));
                }
                if (json_data.has("ctnme")) {
                    objItem.setCityName(json_data.getString("ctnme"));
                }
                if (json_data.has("conme")) {
                    objItem.setCountryName(json_data.getString("conme"));
                }
                if (json_data.has("currencyCode")) {
                    objItem.setCurrencyCode(json_data.getString("currencyCode"));
                }
                if (json_data.has("arabicCouName")) {
                    objItem.setCountryArabicName(json_data.getString("arabicCouName"));
                }
                if (json_data.has("arabicCityName")) {
                    objItem.setStationCityArabicName(json_data.getString("arabicCityName"));
                }
                if (json_data.has("enAirportName")) {
                    objItem.setEnglishAirPortName(json_data.getString("enAirportName"));
                }
                if (json_data.has("arAirportName")) {
                    objItem.setArabicAirPortName(json_data.getString("arAirportName"));
                }

                if (json_data.has("ruAirportName")) {
                    objItem.setRussianAirPortName(json_data.getString("ruAirportName"));
                }

                if (json_data.has("searchType")) {
                    objItem.setSearchEngineType(json_data.getString("searchType"));
                }

                nearbylist.add(objItem);
                issearched = false;

            }

            // An adapter is attached only when there are rows; otherwise only the heading is
            // hidden.
            if (!nearbylist.isEmpty()) {
                nearByAirPrtsTxtVw.setVisibility(View.VISIBLE);
                nearBuyAirportsAdapter = new SearchMultiListAdapter(SearchAirportActivity.this,
                        nearbylist, "NearByAirports");
                // A fixed size tells RecyclerView that adapter changes cannot alter its own size,
                // so it skips re-measuring.
                nearByAirportsrecyclerView.setHasFixedSize(true);
                nearByAirportsrecyclerView.setLayoutManager(new LinearLayoutManager(this));
                nearByAirportsrecyclerView.setAdapter(nearBuyAirportsAdapter);
            } else {
                nearByAirPrtsTxtVw.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Cursor data = databaseHelper.getData("stationslist");

            // The cursor's current row is read first, then each following row in the moveToNext
            // loop, with the same column mapping in both places. Keep the two in step when adding
            // a column.
            if (data.getCount() > 0) {
                String airportname = data.getString(data.getColumnIndex("staname"));
                String airportCode = data.getString(data.getColumnIndex("stacode"));
                String countryName = data.getString(data.getColumnIndex("couname"));
                String cityName = data.getString(data.getColumnIndex("citname"));
                String currencyCode = data.getString(data.getColumnIndex("currencyCode"));
                String arabicCouName = data.getString(data.getColumnIndex("arabiccountry"));
                String arabicCityName = data.getString(data.getColumnIndex("arabiccity"));
                String enAirportName = data.getString(data.getColumnIndex("enAirportName"));
                String arAirportName = data.getString(data.getColumnIndex("arAirportName"));
                String ruAirportName = data.getString(data.getColumnIndex("ruAirportName"));

                // This column, together with fragmentType, decides which staging list gets the
                // row.
                dohopDb = data.getString(data.getColumnIndex("dohop"));

                objItem = new SearchAirportListModel();
                objItem.setCityName(cityName);
                objItem.setCountryName(countryName);
                objItem.setAirportName(airportname);
                objItem.setStationCode(airportCode);
                objItem.setCurrencyCode(currencyCode);
                objItem.setCountryArabicName(arabicCouName);
                objItem.setStationCityArabicName(arabicCityName);
                objItem.setEnglishAirPortName(enAirportName);
                objItem.setArabicAirPortName(arAirportName);
                objItem.setRussianAirPortName(ruAirportName);
                objItem.setSearchEngineType(dohopDb);

                // Routing: a MultiTrip caller drops rows whose value matches dohop ignoring case.
                // Otherwise such rows go to dohopStations, and every other row, including one with
                // a null value, goes to allstations. Example: fragmentType null with value "DOHOP"
                // gives dohopStations; fragmentType "MultiTrip" with the same value drops the row;
                // a null value always gives allstations.
                if (!(dohopDb != null && fragmentType != null && fragmentType.equalsIgnoreCase("MultiTrip") && dohopDb.equalsIgnoreCase("dohop"))) {
                    if (dohopDb != null && dohopDb.equalsIgnoreCase("dohop"))
                        dohopStations.add(objItem);
                    else
                        allstations.add(objItem);
                }

                issearched = false;

                while (data.moveToNext()) {
                    airportname = data.getString(data.getColumnIndex("staname"));
                    airportCode = data.getString(data.getColumnIndex("stacode"));
                    countryName = data.getString(data.getColumnIndex("couname"));
                    cityName = data.getString(data.getColumnIndex("citname"));
                    currencyCode = data.getString(data.getColumnIndex("currencyCode"));
                    arabicCouName = data.getString(data.getColumnIndex("arabiccountry"));
                    arabicCityName = data.getString(data.getColumnIndex("arabiccity"));
                    enAirportName = data.getString(data.getColumnIndex("enAirportName"));

                    arAirportName = data.getString(data.getColumnIndex("arAirportName"));
                    ruAirportName = data.getString(data.getColumnIndex("ruAirportName"));

                    dohopDb = data.getString(data.getColumnIndex("dohop"));


                    objItem = new SearchAirportListModel();
                    objItem.setCityName(cityName);
                    objItem.setCountryName(countryName);
                    objItem.setAirportName(airportname);
                    objItem.setStationCode(airportCode);
                    objItem.setCurrencyCode(currencyCode);
                    objItem.setCountryArabicName(arabicCouName);
                    objItem.setStationCityArabicName(arabicCityName);
                    objItem.setEnglishAirPortName(enAirportName);
                    objItem.setArabicAirPortName(arAirportName);
                    objItem.setRussianAirPortName(ruAirportName);
                    objItem.setSearchEngineType(dohopDb);

                    if (!(dohopDb != null && fragmentType != null && fragmentType.equalsIgnoreCase("MultiTrip") && dohopDb.equalsIgnoreCase("dohop"))) {
                        if (dohopDb != null && dohopDb.equalsIgnoreCase("dohop"))
                            dohopStations.add(objItem);
                        else
                            allstations.add(objItem);
                    }

                    issearched = false;
                }
                // Sorts by airport name with String.compareTo, which is case-sensitive and
                // compares char codes. So "Zurich" (Z is 90) comes before "abu" (a is 97).
                Comparator<SearchAirportListModel> comparator = (lhs, rhs) -> {
                    String lhsAirportName = lhs.getAirportName();
                    String rhsAirportName = rhs.getAirportName();
                    return lhsAirportName.compareTo(rhsAirportName);
                };

                Collections.sort(allstations, comparator);
                Collections.sort(dohopStations, comparator);

                // Adds each sorted station unless SearchAirportListModel.equals reports it already
                // present; each check scans the whole merged list.
                for (SearchAirportListModel stationObj : allstations) {
                    boolean isItemDuplicate = false;
                    for (SearchAirportListModel allstationList : allstationslist) {
                        if (allstationList.equals(stationObj)) {
                            isItemDuplicate = true;
                            break;
                        }
                    }
                    if (!isItemDuplicate) {
                        allstationslist.add(stationObj);
                    }
                }

                // dohopStations are appended without the duplicate check, sorted only among
                // themselves.
                allstationslist.addAll(dohopStations);

                if (!allstationslist.isEmpty()) {
                    // KWI is moved to the top after merging and sorting, so it leads the list
                    // whatever its name. If no station has that code, the order is unchanged.
                    moveStationToTop("KWI");
                    allstationsTxtVw.setVisibility(View.VISIBLE);
                    allstationsAirportsAdapter = new SearchMultiListAdapter(SearchAirportActivity.this, allstationslist, "AllStations");
                    allstationsAirportsrecyclerView.setHasFixedSize(true);
                    allstationsAirportsrecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    allstationsAirportsrecyclerView.setAdapter(allstationsAirportsAdapter);
                } else {
                    allstationsTxtVw.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // Recent entries are grouped by station code. Each stored entry is kept only when its
            // scode matches, ignoring case, a station already in allstationslist, so an entry for
            // a station not listed there is dropped.
            for (String groupedRecentsearches : databaseHelper.getRecentSearchstationsData()) {
                JSONArray recentJson = databaseHelper.getRecentlist(String.valueOf(groupedRecentsearches));
                for (int i = 0; i < recentJson.length(); i++) {
                    JSONObject recentJson_data = recentJson.getJSONObject(i);
                    for (int j = 0; j < allstationslist.size(); j++) {
                        // Stations with a null or empty code are never matched to a recent entry.
                        if (allstationslist.get(j).getStationCode() != null && !allstationslist.get(j).getStationCode().isEmpty()) {
                            if (recentJson_data.has("scode") && recentJson_data.getString("scode").equalsIgnoreCase(allstationslist.get(j).getStationCode())) {
                                objItem = new SearchAirportListModel();

                                // This break leaves the station scan, so for MultiTrip callers a
                                // recent entry carrying a searchType key is skipped.
                                if (fragmentType != null && fragmentType.equalsIgnoreCase("MultiTrip")) {
                                    if (recentJson_data.has("searchType")) {
                                        break;
                                    }
                                }

                                if (recentJson_data.has("scode")) {
                                    objItem.setStationCode(recentJson_data.getString("scode"));
                                }
                                if (recentJson_data.has("sname")) {
                                    objItem.setAirportName(recentJson_data.getString("sname"));
                                }
                                if (recentJson_data.has("ctnme")) {
                                    objItem.setCityName(recentJson_data.getString("ctnme"));
                                }
                                if (recentJson_data.has("conme")) {
                                    objItem.setCountryName(recentJson_data.getString("conme"));
                                }
                                if (recentJson_data.has("currencyCode")) {
                                    objItem.setCurrencyCode(recentJson_data.getString("currencyCode"));
                                }
                                if (recentJson_data.has("arabicCouName")) {
                                    objItem.setCountryArabicName(recentJson_data.getString("arabicCouName"));
                                }
                                if (recentJson_data.has("arabicCityName")) {
                                    objItem.setStationCityArabicName(recentJson_data.getString("arabicCityName"));
                                }
                                if (recentJson_data.has("enAirportName")) {
                                    objItem.setEnglishAirPortName(recentJson_data.getString("enAirportName"));
                                }
                                if (recentJson_data.has("arAirportName")) {
                                    objItem.setArabicAirPortName(recentJson_data.getString("arAirportName"));
                                }
                                if (recentJson_data.has("ruAirportName")) {
                                    objItem.setRussianAirPortName(recentJson_data.getString("ruAirportName"));
                                }

                                if (recentJson_data.has("searchType")) {
                                    objItem.setSearchEngineType(recentJson_data.getString("searchType"));
                                }
                                recentlist.add(objItem);
                                issearched = false;
                                // Stop after the first matching station, so each recent entry is
                                // added at most once.
                                break;
                            }
                        }
                    }
                }
            }
            // When there are no recents, both the heading and the recycler are hidden.
            if (!recentlist.isEmpty()) {
                recentSearchTxtVw.setVisibility(View.VISIBLE);
                recentSearchAdapter = new SearchMultiListAdapter(SearchAirportActivity.this, recentlist, "RecentSearch");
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
     * Variant loader that limits the lists to markets reached from the station in the stoffto
     * extra. Nearby is built as in callAPI, recents only for those markets, and all stations from
     * the market lookup. Unlike callAPI, it reads every JSON key with getString, so one missing
     * key throws and ends that block, keeping the rows added before it.
     */
    private void callMutliCityAPI() {
        databaseHelper = new MyDatabaseHelper(getApplicationContext());
        nearByAirPrtsTxtVw.setVisibility(View.VISIBLE);
        recentSearchTxtVw.setVisibility(View.VISIBLE);
        allstationsTxtVw.setVisibility(View.VISIBLE);
        String stationCode = getIntent().getStringExtra("stoffto");
        try {
            JSONArray jsonarray = databaseHelper.getnearbydata(addr);
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject json_data = jsonarray.getJSONObject(i);
                objItem = new SearchAirportListModel();
                objItem.setStationCode(json_data.getString("scode"));
                objItem.setAirportName(json_data.getString("sname"));
                objItem.setCityName(json_data.getString("ctnme"));
                objItem.setCountryName(json_data.getString("conme"));
                objItem.setCurrencyCode(json_data.getString("currencyCode"));
                objItem.setCountryArabicName(json_data.getString("arabicCouName"));
                objItem.setStationCityArabicName(json_data.getString("arabicCityName"));
                objItem.setEnglishAirPortName(json_data.getString("enAirportName"));
                objItem.setArabicAirPortName(json_data.getString("arAirportName"));
                objItem.setRussianAirPortName(json_data.getString("ruAirportName"));

                nearbylist.add(objItem);
                issearched = false;
            }

            if (!nearbylist.isEmpty()) {
                nearByAirPrtsTxtVw.setVisibility(View.VISIBLE);
                nearBuyAirportsAdapter = new SearchMultiListAdapter(SearchAirportActivity.this,
                        nearbylist, "NearByAirports");
                nearByAirportsrecyclerView.setHasFixedSize(true);
                nearByAirportsrecyclerView.setLayoutManager(new LinearLayoutManager(this));
                nearByAirportsrecyclerView.setAdapter(nearBuyAirportsAdapter);
            } else {
                nearByAirPrtsTxtVw.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Market codes are gathered in a set so each destination appears once, then kept only
        // where a recent-search group code equals one of them, ignoring case.
        HashSet<String> uniqueToStations = new HashSet<>();
        ArrayList<String> filterRecentSearches = new ArrayList<>();
        try {
            JSONArray ToJsonArray = databaseHelper.getMarketData(stationCode);
            HashSet<String> recentSearches = databaseHelper.getRecentSearchstationsData();
            for (int i = 0; i < ToJsonArray.length(); i++) {
                JSONObject json_data = ToJsonArray.getJSONObject(i);
                uniqueToStations.add(json_data.getString("tomarket"));
            }


            for (String groupedRecentsearches : uniqueToStations) {
                for (String recentSearch : recentSearches) {
                    if (recentSearch.equalsIgnoreCase(groupedRecentsearches))
                        filterRecentSearches.add(groupedRecentsearches);
                }
            }
            for (int j = 0; j < filterRecentSearches.size(); j++) {
                String filterStation = filterRecentSearches.get(j);
                JSONArray recentJson = databaseHelper.getRecentlist(String.valueOf(filterStation));
                for (int i = 0; i < recentJson.length(); i++) {
                    JSONObject recentJson_data = recentJson.getJSONObject(i);
                    SearchAirportListModel objItem = new SearchAirportListModel();
                    objItem.setStationCode(recentJson_data.getString("scode"));
                    objItem.setAirportName(recentJson_data.getString("sname"));
                    objItem.setCityName(recentJson_data.getString("ctnme"));
                    objItem.setCountryName(recentJson_data.getString("conme"));
                    objItem.setCurrencyCode(recentJson_data.getString("currencyCode"));
                    objItem.setCountryArabicName(recentJson_data.getString("arabicCouName"));
                    objItem.setStationCityArabicName(recentJson_data.getString("arabicCityName"));

                    objItem.setEnglishAirPortName(recentJson_data.getString("enAirportName"));
                    objItem.setArabicAirPortName(recentJson_data.getString("arAirportName"));
                    objItem.setRussianAirPortName(recentJson_data.getString("ruAirportName"));

                    // The origin station itself is left out of recents. This comparison is exact
                    // and case-sensitive.
                    if (!objItem.getStationCode().equals(stationCode)) {
                        recentlist.add(objItem);
                        issearched = false;
                    }
                }
            }
            if (!recentlist.isEmpty()) {
                recentSearchTxtVw.setVisibility(View.VISIBLE);
                recentSearchAdapter = new SearchMultiListAdapter(SearchAirportActivity.this, recentlist, "RecentSearch");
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
        try {
            // Market data is fetched again, and each destination market is expanded into its
            // stations through getToData; currency code is not set on these rows.
            JSONArray toArray = databaseHelper.getMarketData(stationCode);
            for (int i = 0; i < toArray.length(); i++) {
                JSONObject json_data = toArray.getJSONObject(i);
                String toMarket = json_data.getString("tomarket");
                JSONArray toJsonArray = databaseHelper.getToData(toMarket);
                for (int j = 0; j < toJsonArray.length(); j++) {
                    JSONObject recentJson_data = toJsonArray.getJSONObject(j);
                    objItem = new SearchAirportListModel();
                    objItem.setStationCode(recentJson_data.getString("scode"));
                    objItem.setAirportName(recentJson_data.getString("sname"));
                    objItem.setCityName(recentJson_data.getString("ctnme"));
                    objItem.setCountryName(recentJson_data.getString("conme"));
                    objItem.setCountryArabicName(recentJson_data.getString("arabicCouName"));
                    objItem.setStationCityArabicName(recentJson_data.getString("arabicCityName"));

                    objItem.setEnglishAirPortName(recentJson_data.getString("enAirportName"));
                    objItem.setArabicAirPortName(recentJson_data.getString("arAirportName"));
                    objItem.setRussianAirPortName(recentJson_data.getString("ruAirportName"));
                    // Rows are gathered market by market and sorted only after all markets are
                    // read.
                    allstations.add(objItem);
                    issearched = false;
                }
            }
            Comparator<SearchAirportListModel> comparator = (lhs, rhs) -> {
                String lhsAirportName = lhs.getAirportName();
                String rhsAirportName = rhs.getAirportName();
                return lhsAirportName.compareTo(rhsAirportName);
            };

            // Same sort, duplicate filter and KWI promotion as callAPI, but without a separate
            // dohop block.
            Collections.sort(allstations, comparator);

            for (SearchAirportListModel stationObj : allstations) {
                boolean isItemDuplicate = false;
                for (SearchAirportListModel allstationList : allstationslist) {
                    if (allstationList.equals(stationObj)) {
                        isItemDuplicate = true;
                        break;
                    }
                }
                if (!isItemDuplicate) {
                    allstationslist.add(stationObj);
                }
            }
            if (!allstationslist.isEmpty()) {
                moveStationToTop("KWI");

                allstationsTxtVw.setVisibility(View.VISIBLE);
                allstationsAirportsAdapter = new SearchMultiListAdapter(SearchAirportActivity.this, allstationslist, "AllStations");
                allstationsAirportsrecyclerView.setHasFixedSize(true);
                allstationsAirportsrecyclerView.setLayoutManager(new LinearLayoutManager(this));
                allstationsAirportsrecyclerView.setAdapter(allstationsAirportsAdapter);
            } else {
                allstationsTxtVw.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    // Moves the station with the given code to the top of the all-stations list
    private void moveStationToTop(String interStationCode) {
        // Stops at the first station whose code matches, ignoring case. That entry is removed, and
        // a new model copying its fields is inserted at index 0. Example: [A, KWI, B] becomes
        // [KWI, A, B]. Null entries are passed over.
        for (int i = 0; i < allstationslist.size(); i++) {
            SearchAirportListModel obj = allstationslist.get(i);
            if (obj != null) {
                if (allstationslist.get(i).getStationCode().equalsIgnoreCase(interStationCode)) {
                    objItem = new SearchAirportListModel();
                    objItem.setCityName(allstationslist.get(i).getCityName());
                    objItem.setCountryName(allstationslist.get(i).getCountryName());
                    objItem.setAirportName(allstationslist.get(i).getAirportName());
                    objItem.setStationCode(allstationslist.get(i).getStationCode());
                    objItem.setCurrencyCode(allstationslist.get(i).getCurrencyCode());
                    objItem.setCountryArabicName(allstationslist.get(i).getCountryArabicName());
                    objItem.setStationCityArabicName(allstationslist.get(i).getStationCityArabicName());
                    objItem.setEnglishAirPortName(allstationslist.get(i).getEnglishAirPortName());
                    objItem.setArabicAirPortName(allstationslist.get(i).getArabicAirPortName());
                    objItem.setRussianAirPortName(allstationslist.get(i).getRussianAirPortName());

                    allstationslist.remove(i);
                    allstationslist.add(0, objItem);
                    break;
                }
            }
        }


    }


    /**
     * Binds the views every other method uses and hides the three headings until loading decides
     * which ones have rows. applyFonts must run after binding.
     */
    private void init() {
        searchEdtTxt = (EditText) findViewById(R.id.search_edttxt);
        nearByAirportsrecyclerView = (RecyclerView) findViewById(R.id.near_by_recyclerView);
        recentsearchAirportsrecyclerView = (RecyclerView) findViewById(R.id.recent_search_recyclerView);
        allstationsAirportsrecyclerView = (RecyclerView) findViewById(R.id.all_stations_recyclerView);
        recentSearchTxtVw = (TextView) findViewById(R.id.recent_search_airprt_txtvw);
        allstationsTxtVw = (TextView) findViewById(R.id.all_stations_airprt_txtvw);
        nearByAirPrtsTxtVw = (TextView) findViewById(R.id.near_by_airprt_txtvw);
        notFoundTxtVw = (TextView) findViewById(R.id.not_found_txtvw);
        depheadingTxtVw = (TextView) findViewById(R.id.departure_heading);


        // Fixed size is set here once; the loaders set it again when they attach adapters.
        recentsearchAirportsrecyclerView.setHasFixedSize(true);
        nearByAirportsrecyclerView.setHasFixedSize(true);
        allstationsAirportsrecyclerView.setHasFixedSize(true);


        nearByAirPrtsTxtVw.setVisibility(View.GONE);
        recentSearchTxtVw.setVisibility(View.GONE);
        allstationsTxtVw.setVisibility(View.GONE);
        applyFonts();


    }


    /**
     * Shows nearby matches. The copy becomes the list used by both the new adapter and the nearby
     * tap handler. This also makes the recent section visible and reattaches whatever
     * recentSearchAdapter currently holds; the watcher then calls updateList2, which replaces that
     * adapter when recents match, or hides the section when they do not.
     */
    private void updateList(List<SearchAirportListModel> filteredList) {
        filteredCitiesList = new ArrayList<>();
        filteredCitiesList.addAll(filteredList);

        nearByAirPrtsTxtVw.setVisibility(View.VISIBLE);
        recentSearchTxtVw.setVisibility(View.VISIBLE);

        nearByAirportsrecyclerView.setVisibility(View.VISIBLE);
        recentsearchAirportsrecyclerView.setVisibility(View.VISIBLE);

        notFoundTxtVw.setVisibility(View.GONE);

        nearBuyAirportsAdapter = new SearchMultiListAdapter(SearchAirportActivity.this, filteredCitiesList, "NearByAirports");
        recentsearchAirportsrecyclerView.setHasFixedSize(true);
        recentsearchAirportsrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recentsearchAirportsrecyclerView.setAdapter(recentSearchAdapter);

        nearByAirportsrecyclerView.setAdapter(nearBuyAirportsAdapter);
    }


    /**
     * Shows all-station matches through a fresh adapter over filteredAllList, which the
     * all-stations tap handler reads while issearched is true. It also makes the recent list
     * visible; the later recent step in the watcher settles that section's final state.
     */
    private void updateList1(List<SearchAirportListModel> filteredstationsList) {
        filteredAllList = new ArrayList<>();
        filteredAllList.addAll(filteredstationsList);

        allstationsTxtVw.setVisibility(View.VISIBLE);
        recentsearchAirportsrecyclerView.setVisibility(View.VISIBLE);
        allstationsAirportsrecyclerView.setVisibility(View.VISIBLE);

        notFoundTxtVw.setVisibility(View.GONE);

        allstationsAirportsAdapter = new SearchMultiListAdapter(SearchAirportActivity.this, filteredAllList, "AllStations");
        recentsearchAirportsrecyclerView.setHasFixedSize(true);
        recentsearchAirportsrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        allstationsAirportsrecyclerView.setAdapter(allstationsAirportsAdapter);
    }

    /**
     * Shows recent matches through a fresh adapter over filteredRecentList, the list the recent
     * tap handler reads while searching.
     */
    private void updateList2(List<SearchAirportListModel> filteredstationsList) {
        filteredRecentList = new ArrayList<>();
        filteredRecentList.addAll(filteredstationsList);

        recentSearchTxtVw.setVisibility(View.VISIBLE);
        recentsearchAirportsrecyclerView.setVisibility(View.VISIBLE);

        notFoundTxtVw.setVisibility(View.GONE);

        recentSearchAdapter = new SearchMultiListAdapter(SearchAirportActivity.this, filteredRecentList, "RecentSearch");
        recentsearchAirportsrecyclerView.setHasFixedSize(true);
        recentsearchAirportsrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recentsearchAirportsrecyclerView.setAdapter(recentSearchAdapter);
    }


    /**
     * Finish first so the slide transition applies, then let the framework handle back.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        super.onBackPressed();
    }

    /**
     * Loads one font from the app assets and applies it to the heading texts and the search box;
     * init calls this after the views are bound.
     */
    private void applyFonts() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/j9_regular.ttf");
        depheadingTxtVw.setTypeface(typeface);
        nearByAirPrtsTxtVw.setTypeface(typeface);
        recentSearchTxtVw.setTypeface(typeface);
        allstationsTxtVw.setTypeface(typeface);
        searchEdtTxt.setTypeface(typeface);
    }

    /**
     * Looks up the route message for the chosen station. The sector JSON held by the singleton is
     * parsed with Gson, then searched in two passes: first for the trip type that spage implies,
     * then for entries marked ALL. Any exception is printed, and whatever was found so far,
     * possibly the empty string, is returned.
     */
    private String getSectorMsg() {
        String msg = "";
        try {
            String searchCode = userSelData.getStationCode();


            // Gson returns null for a null input string, in which case the loop below throws and
            // the catch returns the empty message.
            SectorDataModel sectorModel = new Gson().fromJson(SingeltonClass.Instance().getSectorMessage(), SectorDataModel.class);
            for (SectorResponse sectorMessage : sectorModel.getSectorResponse()) {
                String strToStation = sectorMessage.getToStationCode();
                String strFromStation = sectorMessage.getFromStationCode();
                String strTrip = sectorMessage.getTripType();
                // Page to rule mapping: returnfrom and returnto need ROUNDTRIP, onewayfrom and
                // onewayto need ONEWAY, and the muti pages need MULTICITY. From pages compare
                // fromStationCode, and to pages compare toStationCode, exactly. The inherited
                // languagetype picks the Arabic text when it is "ar". Example: spage "onewayto"
                // with code ABC matches only a ONEWAY entry whose to station is ABC.
                if (spage.equals("returnfrom") && strTrip.equals("ROUNDTRIP")) {
                    if (strFromStation != null && strFromStation.equals(searchCode)) {
                        if (languagetype != null && languagetype.equals("ar")) {
                            msg = sectorMessage.getMessageInAr();
                        } else {
                            msg = sectorMessage.getMessage();
                        }
                    }
                } else if (spage.equals("returnto")) {
                    if (strTrip.equals("ROUNDTRIP") && strToStation != null && strToStation.equals(searchCode)) {
                        if (languagetype != null && languagetype.equals("ar")) {
                            msg = sectorMessage.getMessageInAr();
                        } else {
                            msg = sectorMessage.getMessage();
                        }
                    }
                } else if (spage.equals("onewayfrom")) {
                    if (strTrip.equals("ONEWAY") && strFromStation != null && strFromStation.equals(searchCode)) {
                        if (languagetype != null && languagetype.equals("ar")) {
                            msg = sectorMessage.getMessageInAr();
                        } else {
                            msg = sectorMessage.getMessage();
                        }
                    }
                } else if (spage.equals("onewayto")) {
                    if (strTrip.equals("ONEWAY") && strToStation != null && strToStation.equals(searchCode)) {
                        if (languagetype != null && languagetype.equals("ar")) {
                            msg = sectorMessage.getMessageInAr();
                        } else {
                            msg = sectorMessage.getMessage();
                        }
                    }
                } else if (spage.equals("mutifrom1") || spage.equals("mutifrom2")) {
                    // Both multi-city legs share the MULTICITY rule; the leg number does not
                    // change matching here.
                    if (strTrip.equals("MULTICITY") && strFromStation != null && strFromStation.equals(searchCode)) {
                        if (languagetype != null && languagetype.equals("ar")) {
                            msg = sectorMessage.getMessageInAr();
                        } else {
                            msg = sectorMessage.getMessage();
                        }
                    }
                } else if (spage.equals("mutito1") || spage.equals("mutito2")) {
                    if (strTrip.equals("MULTICITY") && strToStation != null && strToStation.equals(searchCode)) {
                        if (languagetype != null && languagetype.equals("ar")) {
                            msg = sectorMessage.getMessageInAr();
                        } else {
                            msg = sectorMessage.getMessage();
                        }
                    }
                }
                // The first pass stops at the first entry giving a non-empty message, so earlier
                // entries win.
                if (TextUtils.isEmpty(msg)) {
                    continue;
                } else {
                    break;
                }
            }

            // No trip-specific message found: fall back to messages for all trip types
            if (TextUtils.isEmpty(msg)) {
                for (SectorResponse sectorMessage : sectorModel.getSectorResponse()) {
                    String strToStation = sectorMessage.getToStationCode();
                    String strFromStation = sectorMessage.getFromStationCode();
                    String strTrip = sectorMessage.getTripType();
                    // From pages compare fromStationCode and to pages compare toStationCode, as in
                    // the first pass, but only against ALL entries.
                    if (spage.equals("returnfrom") || spage.equals("onewayfrom") || spage.equals("mutifrom1") || spage.equals("mutifrom2")) {
                        // This pass has no break, so when several ALL entries match, the last one
                        // in the response wins.
                        if (strTrip.equals("ALL") && strFromStation != null && strFromStation.equals(searchCode)) {
                            if (languagetype != null && languagetype.equals("ar")) {
                                msg = sectorMessage.getMessageInAr();
                            } else {
                                msg = sectorMessage.getMessage();
                            }
                        }
                    } else if (spage.equals("returnto") || spage.equals("onewayto") || spage.equals("mutito1") || spage.equals("mutito2")) {
                        if (strTrip.equals("ALL") && strToStation != null && strToStation.equals(searchCode)) {
                            if (languagetype != null && languagetype.equals("ar")) {
                                msg = sectorMessage.getMessageInAr();
                            } else {
                                msg = sectorMessage.getMessage();
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string means no message, and selectedCity then returns the choice directly.
        return msg;
    }

    /**
     * Posts a page-view event built by siteCoreViewEventJSon. Its reply is tagged postsiteCore,
     * which the listener answers only by closing the dialog.
     */
    public void siteCoreViewEvent(String page) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", this, listener, "Select Departure Airport", "postsiteCore");
    }

    /**
     * Builds the clear-cart event from fixed channel, pos and type values, plus the client key,
     * browser id, device locale and currency held in constants and Utils. If building the JSON
     * throws, the partly filled object is still posted. The siteCoreClearCart tag sends this
     * post's own failure to the listener's empty branch, so its error never triggers another
     * clear-cart.
     */
    private void siteCoreClearCart(String page) {
        JSONObject json = new JSONObject();
        try {
            json.put("channel", "MOBILE_APP");
            json.put("client_key", CONSTATNTS.siteCoreclient_key);
            json.put("browser_id", CONSTATNTS.browserID);
            json.put("language", Utils.devicelocale);
            json.put("currency", Utils.currency);
            json.put("pos", "J9Android");
            json.put("page", page);
            json.put("type", "CLEAR_CART");

            Utils.i("ClearCartEvent", String.valueOf(json));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", json, "Post", this, listener, "Select Departure Airport", "siteCoreClearCart");
    }

}

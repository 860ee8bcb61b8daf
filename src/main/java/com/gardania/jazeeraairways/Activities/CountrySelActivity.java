/*
 * Lets the user pick a country or a PCR-test city from a searchable list and hands the choice back
 * to the caller. The "type" extra sets the heading and the mode. Type 3 loads city names from the
 * "city_data" JSON, while 2, 4 and 5 all use showtype 2, and any other value keeps showtype 1;
 * every mode but 3 reads countries from the local database. The adapter is built over arrayList
 * and refreshed after each load, and filter passes it a narrowed copy of that full list. setData
 * returns a choice with result code 1 and finishes.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.CountrySelAdapter;
import com.gardania.jazeeraairways.Models.CountrySelModel;
import com.gardania.jazeeraairways.Models.PCRCities;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class CountrySelActivity extends BaseActivity {

    private static final String TAG = "CountrySelActivity";
    TextView country_sel_head_tv;
    RecyclerView country_sel_rv;
    SearchView country_sel_sv;
    ImageView country_sel_close_iv;
    CountrySelAdapter adapter;
    ArrayList<CountrySelModel> arrayList;
    /**
     * Created only in addCountries; setData(String, String) also depends on it.
     */
    MyDatabaseHelper databaseHelper;
    PCRCities pcrCities;
    /**
     * 1 by default; set to 2 or 3 from the type extra and passed to the adapter.
     */
    int showtype=1;

    private APIClientListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_sel);

        // Assigned before initUI and siteCoreViewEvent so that the requests they start have a
        // callback.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String mResponse, String requestTag) {

                // Any successful reply closes the progress dialog; neither tracking tag needs more
                // handling.
                dismissDialog();
                if (requestTag.equalsIgnoreCase("postsiteCore")) {
                } else if (requestTag.equalsIgnoreCase("siteCoreClearCart")) {
                }
            }

            @Override
            public void onError(String errorMessage, String requestTag) {

                // Tracking-tag failures and the two generic error strings are silent. Any other
                // error is shown, logged and followed by a clear-cart event, whose own failure is
                // ignored.
                dismissDialog();
                if (requestTag.equalsIgnoreCase("postsiteCore")) {
                } else if (requestTag.equalsIgnoreCase("siteCoreClearCart")) {
                } else if (!errorMessage.equalsIgnoreCase(getString(R.string.network_error)) && !errorMessage.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(CountrySelActivity.this, errorMessage);
                    customPopup("Select Country","Travel Documents/Check-In Passenger Info/Edit Profile/Passenger Details/PCR Test/Register Now",errorMessage);
                    siteCoreClearCart("Select Country");
                }

            }
        };

        initUI();
        screenViewEvent("Select Country", "Travel Documents/Check-In Passenger Info/Edit Profile/Passenger Details/PCR Test/Register Now");
        siteCoreViewEvent("Select Country");
    }

    private void initUI() {
        try {
            arrayList = new ArrayList<>();
            country_sel_rv = findViewById(R.id.country_sel_rv);
            country_sel_sv = findViewById(R.id.country_sel_sv);
            country_sel_head_tv = findViewById(R.id.country_sel_head_tv);
            country_sel_close_iv = findViewById(R.id.country_sel_close_iv);
            Intent intent = getIntent();
            // These are separate ifs, but each tests a different value, so at most one matches.
            // Types 4 and 5 reuse showtype 2 and only change the heading.
            if (intent.hasExtra("type")) {
                if (intent.getIntExtra("type", 0) == 2) {
                    showtype = 2;
                    country_sel_head_tv.setText(getResources().getString(R.string.select_nationality_head));
                }
                if (intent.getIntExtra("type", 0) == 3) {
                    showtype = 3;
                    // city_data is JSON text that Gson maps onto PCRCities; addCities reads its
                    // response list.
                    pcrCities = new Gson().fromJson(intent.getStringExtra("city_data"), PCRCities.class);
                    country_sel_head_tv.setText(getResources().getString(R.string.select_pcr_area));
                }

                if (intent.getIntExtra("type", 0) == 4) {
                    showtype = 2;
                    country_sel_head_tv.setText(getResources().getString(R.string.select_resident_country));
                }

                if (intent.getIntExtra("type", 0) == 5) {
                    showtype = 2;
                    country_sel_head_tv.setText(getResources().getString(R.string.select_issue_country));
                }
            }
            // The adapter holds arrayList itself, so rows added later show up after
            // notifyDataSetChanged without a new adapter.
            adapter = new CountrySelAdapter(CountrySelActivity.this, arrayList, languagetype, showtype);
            country_sel_rv.setLayoutManager(new LinearLayoutManager(CountrySelActivity.this));
            country_sel_rv.setAdapter(adapter);
            if (showtype == 3) {
                addCities();
            } else {
                addCountries();
            }
            country_sel_close_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeSelect();
                    ctaClick("Close", "Select Country", "Travel Documents/Check-In Passenger Info/Edit Profile/Passenger Details/PCR Test/Register Now");
                }
            });
            // Filtering runs on every text change; submit adds nothing. Returning false keeps the
            // SearchView's default handling.
            country_sel_sv.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    filter(newText);
                    return false;
                }
            });

            // Closing the search box clears the filter, since an empty string matches every named
            // entry.
            country_sel_sv.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    filter("");
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeSelect() {
        finish();
    }

    /**
     * The display name is looked up in the database again, and the code found is returned as
     * cname, the passed code as ccode and the original name as countryfull. Result code 1 is not
     * RESULT_OK (-1), so callers must test for 1. An exception is only printed and the screen
     * stays open.
     */
    public void setData(String cname, String ccode) {

        try {
            Utils.e(TAG, "setData:cname---> " + cname);
            Utils.e(TAG, "setData:ccode---> " + ccode);

            String dd = databaseHelper.getSpinnerCountryCode(cname);
            Utils.e(TAG, "setData:dd---> " + dd);

            Intent intent = new Intent();
            intent.putExtra("cname", dd);
            intent.putExtra("ccode", ccode);
            intent.putExtra("countryfull",cname);
            setResult(1, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns only the name under cname and does no database lookup, so it does not need
     * databaseHelper.
     */
    public void setData(String cname) {

        try {
            Utils.e(TAG, "setData:cname---> " + cname);

            Intent intent = new Intent();
            intent.putExtra("cname", cname);
            setResult(1, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addCountries() {
        try {
            databaseHelper = new MyDatabaseHelper(CountrySelActivity.this);
            // Placeholder until a row named exactly Kuwait, case-sensitive, is read; if none is,
            // this empty model is what ends up first in the list.
            CountrySelModel kuwaitCountrySelModel = new CountrySelModel();
            Cursor cur = databaseHelper.getAllCountriesData();
            if (cur.moveToFirst()) {
                do {
                    // Columns are looked up by name on each row. The ISD code becomes the model's
                    // country code, and the database code, lowercased, becomes its flag code.
                    String isdcode = cur.getString(cur.getColumnIndex("isdcode"));
                    String country = cur.getString(cur.getColumnIndex("countryname"));
                    String arabiccountry = cur.getString(cur.getColumnIndex("arabiccountry"));
                    String countryCode = cur.getString(cur.getColumnIndex("conCode"));

                    String dd = databaseHelper.getSpinnerCountryCode(country);

                    CountrySelModel countrySelModel = new CountrySelModel();
                    countrySelModel.setCountryCode(isdcode);
                    countrySelModel.setCountryName(country);
                    countrySelModel.setCountryNameArabic(arabiccountry);
                    countrySelModel.setFlagcode(dd.toLowerCase());
                    arrayList.add(countrySelModel);

                    if (country.equals("Kuwait")) {
                        kuwaitCountrySelModel = countrySelModel;
                    }

                } while (cur.moveToNext());
            }
            // Sorts by English name ignoring case, and the Kuwait entry is then moved to index 0.
            // Example: rows bahrain, Kuwait, Algeria sort to Algeria, bahrain, Kuwait and end as
            // Kuwait, Algeria, bahrain.
            Collections.sort(arrayList, (obj1, obj2) -> {
                return obj1.getCountryName().compareToIgnoreCase(obj2.getCountryName());
            });

            // Kuwait is always listed first
            arrayList.remove(kuwaitCountrySelModel);
            arrayList.add(0, kuwaitCountrySelModel);

            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each string in the response list becomes a model with only a name set, in JSON order and
     * unsorted. Without city_data, Gson returns null for pcrCities, the exception is printed and
     * the list stays empty.
     */
    private void addCities() {
        try {
            for (int i = 0; i < pcrCities.getResponse().size(); i++) {
                CountrySelModel countrySelModel = new CountrySelModel();

                countrySelModel.setCountryName(pcrCities.getResponse().get(i));
                arrayList.add(countrySelModel);

            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a new list from the full arrayList each time, so widening a query brings entries
     * back. Matching is a lowercase substring test on the English name only, and entries with a
     * null name never match. Example: "AN" becomes "an" and keeps Oman and Jordan but not Kuwait.
     */
    public void filter(String text) {
        try {
            ArrayList<CountrySelModel> filterdNames = new ArrayList<>();
            for (CountrySelModel s : arrayList) {
                //if the existing elements contains the search input
                if (s.getCountryName() != null) {
                    if (s.getCountryName().toLowerCase().contains(text.toLowerCase())) {
                        //adding the element to filtered list
                        filterdNames.add(s);
                    }
                }

            }
            adapter.updateList(filterdNames);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the page-view event with tag postsiteCore; the listener must already be set.
     */
    public void siteCoreViewEvent(String page) {
        JSONObject jsonObject = siteCoreViewEventJSon(page);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", CountrySelActivity.this, listener, "Select Country", "postsiteCore");
    }

    private void siteCoreClearCart(String page) {

        // A failed put is only printed and the request is still sent with the fields added so far.
        // Its tag is ignored by the listener, so a failure cannot start another clear-cart
        // request.
        JSONObject mobileobj = new JSONObject();
        try {
            mobileobj.put("channel", "MOBILE_APP");
            mobileobj.put("client_key", CONSTATNTS.siteCoreclient_key);
            mobileobj.put("browser_id", CONSTATNTS.browserID);
            mobileobj.put("language", Utils.devicelocale);
            mobileobj.put("currency", Utils.currency);
            mobileobj.put("pos", "J9Android");
            mobileobj.put("page", page);
            mobileobj.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(mobileobj));

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", mobileobj, "Post", CountrySelActivity.this, listener, "Select Country", "siteCoreClearCart");
    }

}

/*
 * Shows flight status results passed in as JSON through the launching intent, and lets the user
 * switch between yesterday, today and tomorrow with a spinner. onCreate wires the API listener,
 * looks up views in init, parses the "data" extra with Gson into the list field, fills the spinner
 * with three labels from getDate and calls filter for today; each later spinner pick calls filter
 * again. filter turns the chosen label back into a yyyy-MM-dd key with parseDateToddMMyyyy, keeps
 * only flights whose DepTime falls on that day, and switches between the RecyclerView and a
 * no-flights message. The language is reapplied to the static Utils locale fields in init,
 * onCreate, onResume and the back handler, and the date methods call equalsIgnoreCase on
 * Utils.languagelocale, so it must be non-null before they run.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.FlightStatusDetailsAdapter;
import com.gardania.jazeeraairways.Models.FlightStatusModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class FlightStatusDetails extends BaseActivity {
    private RecyclerView summary_recyclerView;
    public TextView fromStationCode, toStationCode;
    private TextView noFlightsTextVw;
    /**
     * Overwritten twice per selection: first with the spinner label, then inside filter with the
     * yyyy-MM-dd key that flights are matched against.
     */
    private String spinnerSelectedvalue;
    /**
     * Shared by both analytics posts in this screen; responses are told apart only by the tag
     * passed with each request.
     */
    private APIClientListener listener;
    /**
     * Every flight from the intent payload. filter never modifies it, so each call starts again
     * from the full set, and it also supplies the station codes from its first element.
     */
    private List<FlightStatusModel.Data> list;
    /**
     * Value of the "from" extra; when it equals "flightNumberFrag" (ignoring case), filter
     * replaces the header station codes with those of the first flight.
     */
    private String fromScreen;
    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_status_details);
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String json, String tag) {
                dismissDialog();
                // Results of the two analytics posts need no handling, so their successes are
                // ignored.
                if (tag.equalsIgnoreCase("postsiteCore")) {
                }  else if (tag.equalsIgnoreCase("siteCoreClearCart")) {
                }
            }

            @Override
            public void onError(String error, String tag) {
                dismissDialog();
                // Errors from the analytics posts are dropped, so a failed clear-cart post cannot
                // set off another clear-cart post. The generic network and fallback messages are
                // also kept silent. Any other message is shown in a dialog, passed to customPopup
                // and followed by a clear-cart event.
                if (tag.equalsIgnoreCase("postsiteCore")) {
                } else if (tag.equalsIgnoreCase("siteCoreClearCart")) {
                } else if (!error.equalsIgnoreCase(getString(R.string.network_error)) && !error.equalsIgnoreCase(getString(R.string.error_msg))) {

                    showErrorDialog(FlightStatusDetails.this, error);
                    customPopup("Available Flights", "Flight Status", error);
                    siteCoreClearCart("Available Flights");}

            }
        };
        init();
        // Reapplies the saved or device language and layout direction before closing, then records
        // the Back tap.
        backBtn.setOnClickListener(v -> {
        SharedPreferences prefs = this.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String selectedLanguage = prefs.getString("language", null);
        String devicedefaultlanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        // A saved "language" preference wins over the device language. Only "ar" switches to
        // right-to-left; any other code forces left-to-right. The preference path sets
        // Utils.languagelocale, while the device path sets only Utils.devicelocale.
        if (selectedLanguage != null) {
            Utils.languagelocale = selectedLanguage;
            setLocale(selectedLanguage);
            if (selectedLanguage.equals("ar"))
                forceRTLIfSupported();
            else
                forceLTRSupported();
        } else if (devicedefaultlanguage != null) {
            Utils.devicelocale = devicedefaultlanguage;
            setLocale(devicedefaultlanguage);
            if (devicedefaultlanguage.equals("ar"))
                forceRTLIfSupported();
            else
                forceLTRSupported();
        }
        try {
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                    String languagelocale = Utils.languagelocale;
                } else {
                    String languagelocale = Utils.languagelocale;
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    String devicelocale = Utils.devicelocale;
                } else {
                    String devicelocale = Utils.devicelocale;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // finish only asks for the screen to close, so the ctaClick call below still runs.
            finish();
            ctaClick("Back", "Available Flights", "Flight Status");
        });
        Intent intent = getIntent();
        String intentAsString = intent.getStringExtra("data");
        fromScreen = intent.getStringExtra("from");
        Gson gson = new Gson();
        // The "data" extra must be present. Gson returns null for a null string, and the next line
        // needs a model to read dataArray from.
        FlightStatusModel flightStatusModel = gson.fromJson(intentAsString, FlightStatusModel.class);
        list = flightStatusModel.dataArray;
        // Three labels built from the current clock: index 0 is yesterday, 1 is today and 2 is
        // tomorrow.
        List<String> flightStatusdate = new ArrayList<>();
        flightStatusdate.add(getDate("Previous"));
        flightStatusdate.add(getDate("CurrentDate"));
        flightStatusdate.add(getDate("Next"));
        ArrayAdapter<String> userAdapter = new ArrayAdapter<>(this, R.layout.flight_status_spinner, flightStatusdate);
        Spinner userSpinner = findViewById(R.id.dates_spinner);
        userSpinner.setAdapter(userAdapter);
        // Fills the list for today straight away, before the selection listener below is attached.
        filter(flightStatusdate.get(1));
        userSpinner.setSelection(1);

        SharedPreferences prefs = this.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String selectedLanguage = prefs.getString("language", null);
        String devicedefaultlanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        if (selectedLanguage != null) {
            Utils.languagelocale = selectedLanguage;
            setLocale(selectedLanguage);
            if (selectedLanguage.equals("ar"))
                forceRTLIfSupported();
            else
                forceLTRSupported();
        } else if (devicedefaultlanguage != null) {
            Utils.devicelocale = devicedefaultlanguage;
            setLocale(devicedefaultlanguage);
            if (devicedefaultlanguage.equals("ar"))
                forceRTLIfSupported();
            else
                forceLTRSupported();
        }
        try {
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                    String languagelocale = Utils.languagelocale;
                } else {
                    String languagelocale = Utils.languagelocale;
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    String devicelocale = Utils.devicelocale;
                } else {
                    String devicelocale = Utils.devicelocale;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each pick filters the full list again, so switching days never narrows the results
        // cumulatively.
        userSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                spinnerSelectedvalue = userSpinner.getSelectedItem().toString();
                filter(spinnerSelectedvalue);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        screenViewEvent("Available Flights", "Flight Status");
        siteCoreViewEvent("Available Flights");


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a language preference changed elsewhere takes
        // effect here.
        SharedPreferences prefs = this.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String selectedLanguage = prefs.getString("language", null);
        String devicedefaultlanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        if (selectedLanguage != null) {
            Utils.languagelocale = selectedLanguage;
            setLocale(selectedLanguage);
            if (selectedLanguage.equals("ar"))
                forceRTLIfSupported();
            else
                forceLTRSupported();
        } else if (devicedefaultlanguage != null) {
            Utils.devicelocale = devicedefaultlanguage;
            setLocale(devicedefaultlanguage);
            if (devicedefaultlanguage.equals("ar"))
                forceRTLIfSupported();
            else
                forceLTRSupported();
        }
        try {
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                    String languagelocale = Utils.languagelocale;
                } else {
                    String languagelocale = Utils.languagelocale;
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    String devicelocale = Utils.devicelocale;
                } else {
                    String devicelocale = Utils.devicelocale;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void filter(String date) {
        List<FlightStatusModel.Data> list1 = new ArrayList<>();
        if (list != null && list.size() > 0) {
            // Labels look like "Weekday, dd MMM yyyy". The last comma-separated part keeps " dd
            // MMM yyyy", which is converted to yyyy-MM-dd and trimmed. If that parse fails, the
            // label text comes back unchanged and no flight can match, so the no-flights message
            // appears.
            String[] spinnerDate = date.split(",");
            spinnerSelectedvalue = parseDateToddMMyyyy(spinnerDate[spinnerDate.length - 1], "dd MMM yyyy").trim();
            for (FlightStatusModel.Data data : list) {
                try {
                    // DateFormat.parse reads only as much of DepTime as the yyyy-MM-dd pattern
                    // needs, so a trailing time part is ignored. Formatting it back gives a key in
                    // the same form and locale as the spinner key. A DepTime that fails to parse
                    // is printed and that flight is skipped.
                    SimpleDateFormat apiDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    if (Utils.languagelocale.equalsIgnoreCase("ar")) {
                        apiDateFormatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("ar", "SA"));
                    }
                    String newDate = apiDateFormatter.format(apiDateFormatter.parse(data.DepTime)).trim();
                    if (newDate.equalsIgnoreCase(spinnerSelectedvalue)) {
                        list1.add(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The header comes from the first flight of the whole list, whichever day is selected.
            if ("flightNumberFrag".equalsIgnoreCase(fromScreen)) {
                fromStationCode.setText(list.get(0).DepStation);
                toStationCode.setText(list.get(0).ArrStation);

            }
            if (list1.size() > 0) {
                noFlightsTextVw.setVisibility(View.GONE);
                summary_recyclerView.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are installed on every call, so the previous
                // day's rows are fully replaced.
                FlightStatusDetailsAdapter flightStatusDetailsAdapter = new FlightStatusDetailsAdapter(FlightStatusDetails.this, list1);
                summary_recyclerView.setHasFixedSize(true);
                summary_recyclerView.setLayoutManager(new LinearLayoutManager(this));
                FlightStatusDetails.this.summary_recyclerView.setAdapter(flightStatusDetailsAdapter);
            } else {
                summary_recyclerView.setVisibility(View.GONE);
                noFlightsTextVw.setVisibility(View.VISIBLE);
            }
        } else {
            // With no flights at all, only the message is made visible; the RecyclerView keeps the
            // visibility the layout gave it.
            noFlightsTextVw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run before anything touches the view fields. Station codes from the intent are shown
     * only when non-empty; otherwise the layout text stays.
     */
    private void init() {
        summary_recyclerView = findViewById(R.id.flight_status_details_recyclerView);
        fromStationCode = findViewById(R.id.from_station_code);
        toStationCode = findViewById(R.id.to_station_code);
        noFlightsTextVw = findViewById(R.id.no_flights_text);
        backBtn = findViewById(R.id.back_click);

        Intent intent = getIntent();
        String toStation = intent.getStringExtra("toStationCode");
        String fromStation = intent.getStringExtra("fromStationCode");

        if (!TextUtils.isEmpty(fromStation)) {
            fromStationCode.setText(fromStation);
        }
        if (!TextUtils.isEmpty(toStation)) {
            toStationCode.setText(toStation);
        }
        // Runs before the spinner labels are built in onCreate, and those labels read
        // Utils.languagelocale.
        SharedPreferences prefs = this.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String selectedLanguage = prefs.getString("language", null);
        String devicedefaultlanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        if (selectedLanguage != null) {
            Utils.languagelocale = selectedLanguage;
            setLocale(selectedLanguage);
            if (selectedLanguage.equals("ar"))
                forceRTLIfSupported();
            else
                forceLTRSupported();
        } else if (devicedefaultlanguage != null) {
            Utils.devicelocale = devicedefaultlanguage;
            setLocale(devicedefaultlanguage);
            if (devicedefaultlanguage.equals("ar"))
                forceRTLIfSupported();
            else
                forceLTRSupported();
        }
        try {
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                    String languagelocale = Utils.languagelocale;
                } else {
                    String languagelocale = Utils.languagelocale;
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    String devicelocale = Utils.devicelocale;
                } else {
                    String devicelocale = Utils.devicelocale;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a spinner label for a day relative to now. "Previous" moves back one day and "Next"
     * forward one, ignoring case; "CurrentDate" or any other value falls through to adding zero
     * days.
     */
    private String getDate(String type) {
        Date dt = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        if ("previous".equalsIgnoreCase(type))
            cal.add(Calendar.DAY_OF_YEAR, -1);
        else if ("next".equalsIgnoreCase(type))
            cal.add(Calendar.DAY_OF_YEAR, 1);
        else
            cal.add(Calendar.DAY_OF_YEAR, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        if (Utils.languagelocale.equalsIgnoreCase("ar")) {
            sdf = new SimpleDateFormat("dd MMM yyyy", new Locale("ar", "SA"));
        }
        // The weekday is found by parsing the formatted text back and formatting it with EEEE. If
        // that fails, the label is just "dd MMM yyyy"; filter still copes, because splitting on a
        // comma then yields the whole string.
        String newTime = sdf.format(new Date(cal.getTimeInMillis()));
        try {
            SimpleDateFormat sdfWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            if (Utils.languagelocale.equalsIgnoreCase("ar")) {
                sdfWeek = new SimpleDateFormat("EEEE", new Locale("ar", "SA"));
            }
            Date d = sdf.parse(newTime);
            String dayOfTheWeek = sdfWeek.format(d);
            newTime = dayOfTheWeek + ", " + newTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newTime;
    }

    /**
     * Converts a date string from inputPattern to yyyy-MM-dd, using Arabic (Saudi Arabia)
     * formatting on both sides when the language is "ar". On a ParseException it returns the input
     * unchanged instead of null.
     */
    private String parseDateToddMMyyyy(String time, String inputPattern) {

        final String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        if (Utils.languagelocale.equalsIgnoreCase("ar")) {
            inputFormat = new SimpleDateFormat(inputPattern, new Locale("ar", "SA"));
        }

        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
        if (Utils.languagelocale.equalsIgnoreCase("ar")) {
            outputFormat = new SimpleDateFormat(outputPattern, new Locale("ar", "SA"));
        }
        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (str != null) ? str : time;
    }

    /**
     * Posts the payload from siteCoreViewEventJSon to the events endpoint, tagged "postsiteCore"
     * so the listener ignores its result.
     */
    public void siteCoreViewEvent(String pagename) {

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(pagename),
                "Post", FlightStatusDetails.this, listener, "Available Flights", "postsiteCore");
    }
    /**
     * Builds a CLEAR_CART event for screenName with the client key, browser id, device language
     * and currency, logs it, and posts it tagged "siteCoreClearCart". A JSON failure is only
     * printed, and whatever fields were added by then are still sent.
     */
    private void siteCoreClearCart(String screenName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", screenName);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post",
                FlightStatusDetails.this, listener, "Available Flights", "siteCoreClearCart");
    }
}

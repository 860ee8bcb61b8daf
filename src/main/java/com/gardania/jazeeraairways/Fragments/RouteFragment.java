/*
 * Lets the user pick a departure and an arrival airport and requests flight status for that route.
 * Opens the details screen when the response holds flights. Tapping either field launches an
 * airport search activity (request codes 5 and 6). onActivityResult writes the returned city name
 * into the field and the station code into the matching code view. Search validates the city
 * names, checks connectivity, then sends a GET whose URL carries the two station codes and a date
 * window. The shared APIClientListener dismisses the loading dialog and routes the result. Each of
 * onCreateView, init, the search tap and onActivityResult re-applies the saved or device language
 * and sets text direction.
 */
package com.gardania.jazeeraairways.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.FlightStatusDetails;
import com.gardania.jazeeraairways.Activities.SearchAirportActivity;
import com.gardania.jazeeraairways.Activities.SearchAirportActivity1;
import com.gardania.jazeeraairways.Models.FlightStatusModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class RouteFragment extends BaseFragment {

    /**
     * The two fields show city names, while fromStationCode and toStationCode show the station
     * codes that callAPI actually sends.
     */
    private EditText editfrm, edit_to;
    private TextView fromStationCode, toStationCode;
    private Button searchBtn;
    /**
     * from and to cache the field texts for validateData; stacode and stacodeto hold station codes
     * from search results and are reused as scratch by the swap icon.
     */
    private String from, to, stacode, stacodeto;
    private ImageView flightInactive;
    private APIClientListener listener;
    private Dialog dialog;
    /**
     * Takes Utils.languagelocale when it is non-empty, otherwise Utils.devicelocale. Both are
     * shared static values, so a saved language set elsewhere earlier still wins here.
     */
    public String typeOfLanguage = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_route, container, false);
        init(v);

        //For Language change
        SharedPreferences langPref = getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String type = langPref.getString("language", null);
        String devicelanguage = Resources.getSystem().getConfiguration().locale.getLanguage();

        //Use the saved language if there is one, otherwise the device language
        if (type != null) {
            Utils.languagelocale = type;
            setLocale(type);
            if (type.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (devicelanguage != null) {
            // Only devicelocale is written on this path, so a languagelocale left from earlier
            // still decides typeOfLanguage below.
            Utils.devicelocale = devicelanguage;
            setLocale(devicelanguage);
            if (devicelanguage.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        }
        try {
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

        // One listener serves every request from this fragment. A success is handled only when the
        // service type matches the "FlightDetails" tag that callAPI passes.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String resp, String ServiceType) {
                if ("FlightDetails".equalsIgnoreCase(ServiceType)) {
                    dismissDialog1();
                    // The raw JSON is parsed with Gson only to test for flights. The details
                    // screen receives the same string plus both station codes.
                    List<FlightStatusModel.Data> array = new Gson().fromJson(resp, FlightStatusModel.class).dataArray;
                    if (array != null && array.size() > 0) {
                        Intent intent = new Intent(getActivity(), FlightStatusDetails.class);
                        intent.putExtra("data", resp);
                        intent.putExtra("toStationCode", toStationCode.getText().toString());
                        intent.putExtra("fromStationCode", fromStationCode.getText().toString());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.no_available_flights), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(String error, String serviceType) {
                dismissDialog1();
                // No error dialog is shown when the message equals the network_error string; the
                // loading dialog is dismissed either way.
                if (!error.equalsIgnoreCase(getString(R.string.network_error))) {
                    showErrorDialog(getActivity(), error);
                }
            }
        };
        editfrm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Both texts are refreshed on either field's change, so from and to stay in step
                // even when only one field is edited.
                from = editfrm.getText().toString();
                to = edit_to.getText().toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edit_to.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                from = editfrm.getText().toString();
                to = edit_to.getText().toString();
                // Any change to the arrival text, including clearing it in onActivityResult,
                // restyles the search button.
                searchBtn.setBackground(getResources().getDrawable(R.drawable.flight_mumber_serach_bg));
                searchBtn.setTextColor(getResources().getColor(R.color.colorDarkBlue));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editfrm.setOnClickListener(v1 -> {
            Intent i4 = new Intent(getActivity(), SearchAirportActivity.class);
            // The "searchpage" value in MYpref tells the shared preference reader which leg is
            // being picked. The request code 5 links the result back to the departure branch of
            // onActivityResult.
            SharedPreferences spref4 = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = spref4.edit();
            editor1.putString("searchpage", "returnfrom");
            editor1.apply();
            i4.putExtra("FlightScheduleActivity", true);
            startActivityForResult(i4, 5);
            ctaClick("From", "Flight Status", "Home Screen/SideMenu");
        });

        edit_to.setOnClickListener(v12 -> {
            Intent i5 = new Intent(getActivity(), SearchAirportActivity1.class);
            SharedPreferences spref5 = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = spref5.edit();
            editor2.putString("searchpage", "returnto");
            // Stores the current departure code under "stoffrom" for the arrival search screen.
            // Request code 6 routes the result to the arrival branch.
            editor2.putString("stoffrom", fromStationCode.getText().toString());
            editor2.apply();
            i5.putExtra("FlightScheduleActivity", true);
            startActivityForResult(i5, 6);
            ctaClick("To", "Flight Status", "Home Screen/SideMenu");
        });


        // Swaps departure and arrival only when both are filled; otherwise a toast says which
        // station is missing. Example: from city A with code AAA and to city B with code BBB
        // becomes from B/BBB and to A/AAA. setText fires the text watchers, which refresh from and
        // to.
        flightInactive.setOnClickListener(v13 -> {
            String frmstring = editfrm.getText().toString();
            String tostring = edit_to.getText().toString();
            stacode = toStationCode.getText().toString();
            stacodeto = fromStationCode.getText().toString();
            if (TextUtils.isEmpty(tostring) && TextUtils.isEmpty(frmstring)) {
                Toast.makeText(getActivity(), getString(R.string.select_stations), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(frmstring)) {
                Toast.makeText(getActivity(), getString(R.string.select_departure), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(tostring)) {
                Toast.makeText(getActivity(), getString(R.string.select_arrival), Toast.LENGTH_LONG).show();
            } else {
                editfrm.setText(tostring);
                edit_to.setText(frmstring);
                fromStationCode.setText(stacode);
                toStationCode.setText(stacodeto);
            }
        });

        // The Search event is logged whether or not validation or the connectivity check passes.
        searchBtn.setOnClickListener(v14 -> {
            from = editfrm.getText().toString();
            to = edit_to.getText().toString();
            if (validateData()) {
                //For Language change
                if (type != null) {
                    Utils.languagelocale = type;
                    setLocale(type);
                    if (type.equals("ar")) {
                        forceRTLIfSupported();
                    } else {
                        forceLTRSupported();
                    }
                } else if (devicelanguage != null) {
                    Utils.devicelocale = devicelanguage;
                    setLocale(devicelanguage);
                    if (devicelanguage.equals("ar")) {
                        forceRTLIfSupported();
                    } else {
                        forceLTRSupported();
                    }
                }
                try {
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

                // No request is sent without a connection; a short toast is shown instead.
                if (NetworkUtils.checkInternetConnection(getActivity())) {
                    callAPI();
                } else {
                    Toast.makeText(getActivity(), R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
            ctaClick("Search", "Flight Status", "Home Screen/SideMenu");
        });

        return v;
    }

    private void callAPI() {
        JSONObject req1 = new JSONObject();
        // Departure and arrival are the trimmed station codes, not the city names that
        // validateData compared. BeginDate and EndDate come from getDate.
        String url = CONSTATNTS.FLIGHT_STATUS_BY_SECTORS + "?DepartureStation=" + fromStationCode.getText().toString().trim()
                + "&ArrivalStation=" + toStationCode.getText().toString().trim() + "&BeginDate=" + getDate("Previous") + "&EndDate=" + getDate("Next");
        displayDialog1(getContext());
        // The "Get" argument makes this a GET with an empty JSON body. The last argument,
        // "FlightDetails", is the service type the listener checks on success.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, req1, "Get", getActivity(), listener, "FlightStatus", "FlightDetails");
    }

    private void init(View v) {
        editfrm = v.findViewById(R.id.editfrm);
        edit_to = v.findViewById(R.id.edit_to);
        fromStationCode = v.findViewById(R.id.from_station_code);
        toStationCode = v.findViewById(R.id.to_station_code);
        flightInactive = v.findViewById(R.id.flight_inactive);
        searchBtn = v.findViewById(R.id.search_button);
        // Fonts are loaded before AppController.mediumFont is applied to the two fields.
        AppController.getInstance().loadFonts();
        editfrm.setTypeface(AppController.mediumFont);
        edit_to.setTypeface(AppController.mediumFont);

        //For Language change
        SharedPreferences langPref = getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String type = langPref.getString("language", null);
        String devicelanguage = Resources.getSystem().getConfiguration().locale.getLanguage();

        //Use the saved language if there is one, otherwise the device language
        if (type != null) {
            Utils.languagelocale = type;
            setLocale(type);
            if (type.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (devicelanguage != null) {
            Utils.devicelocale = devicelanguage;
            setLocale(devicelanguage);
            if (devicelanguage.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        }
        try {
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //For Language change
        SharedPreferences langPref = getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String type = langPref.getString("language", null);
        String devicelanguage = Resources.getSystem().getConfiguration().locale.getLanguage();

        //Use the saved language if there is one, otherwise the device language
        if (type != null) {
            Utils.languagelocale = type;
            setLocale(type);
            if (type.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (devicelanguage != null) {
            Utils.devicelocale = devicelanguage;
            setLocale(devicelanguage);
            if (devicelanguage.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        }
        try {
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
        if (requestCode == 5) {

            // Choosing a new departure clears any arrival already picked, because the arrival
            // search was given the old departure code via "stoffrom". Clearing the arrival fires
            // its text watcher.
            if (resultCode == Activity.RESULT_OK) {
                if (edit_to.getText().toString().length() > 0) {
                    edit_to.setText("");
                    toStationCode.setText("");
                    toStationCode.setBackgroundColor(Color.WHITE);
                }
                // The departure field is tinted grey as done, the arrival field yellow as next.
                // The arrival field is enabled and the swap icon is set active.
                editfrm.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
                // data is read without a null check; a RESULT_OK result is expected to carry
                // "cityname" and "statecode".
                String b = data.getStringExtra("cityname");
                stacode = data.getStringExtra("statecode");
                editfrm.setText(b);
                edit_to.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
                fromStationCode.setVisibility(View.VISIBLE);
                fromStationCode.setText(stacode);
                flightInactive.setImageResource(R.mipmap.switch_active);
                edit_to.setEnabled(true);
            }

        }
        if (requestCode == 6) {
            if (resultCode == Activity.RESULT_OK) {
                // Arrival results use the keys "citynameto" and "statecodeto", unlike the
                // departure keys.
                String c = data.getStringExtra("citynameto");
                stacodeto = data.getStringExtra("statecodeto");
                edit_to.setText(c);
                edit_to.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
                toStationCode.setVisibility(View.VISIBLE);
                toStationCode.setText(stacodeto);
                toStationCode.setBackground(getResources().getDrawable(R.drawable.number_bg));
            }
        }
    }

    /**
     * Checks in order: departure empty, arrival empty, then the same city, ignoring case. The
     * first failure shows its toast and returns false.
     */
    private boolean validateData() {
        if (TextUtils.isEmpty(from)) {
            Toast.makeText(getActivity(), getString(R.string.select_departure), Toast.LENGTH_LONG).show();
            return false;
        }
        if (TextUtils.isEmpty(to)) {
            Toast.makeText(getActivity(), getString(R.string.select_arrival), Toast.LENGTH_LONG).show();
            return false;
        }
        if (from.equalsIgnoreCase(to)) {
            Toast.makeText(getActivity(), getString(R.string.dest_source_equal), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Gives the search window relative to today in yyyy-MM-dd with an English locale. "Previous"
     * moves one day back and "Next" moves two days ahead, ignoring case; any other value returns
     * today. Searching on day D covers D-1 through D+2.
     */
    private String getDate(String type) {
        Date today = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);

        if ("previous".equalsIgnoreCase(type)) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        } else if ("next".equalsIgnoreCase(type)) {
            calendar.add(Calendar.DAY_OF_YEAR, 2);
        }
        Format formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return formatter.format(new Date(calendar.getTimeInMillis()));
    }

    /**
     * Shows a full-screen loading dialog with the rotating animation and its cancel row hidden.
     * Any failure while building it is only printed, and dialog may then be null or unshown.
     */
    private void displayDialog1(Context context) {
        try {
            dialog = new Dialog(context, R.style.AppTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.activity_search_flight_animation);
            // Not cancelable: it closes on success or when onError calls dismissDialog1.
            dialog.setCancelable(false);

            TextView statusText = dialog.findViewById(R.id.search_flights);
            LinearLayout cancelLayout = dialog.findViewById(R.id.cancel_layout);
            ImageView anim1 = dialog.findViewById(R.id.imgvw1);

            cancelLayout.setVisibility(View.GONE);
            statusText.setText(R.string.loadingFlightStatusText);
            Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
            anim1.startAnimation(animation1);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions are caught and printed, so a null dialog or one already detached does not crash
     * the response callbacks.
     */
    private void dismissDialog1() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

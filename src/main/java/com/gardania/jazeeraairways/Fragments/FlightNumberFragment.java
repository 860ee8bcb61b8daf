/*
 * Lets the user look up a flight's status by flight number. onCreateView inflates the layout,
 * resolves the display language and wires two handlers. A text watcher styles the search button
 * and warns about short input. The search click strips the "J9" prefix and calls callAPI, which
 * opens the loading dialog and sends a GET request for a window running from yesterday to the day
 * after tomorrow. The shared listener closes that dialog, then opens FlightStatusDetails with the
 * raw response or shows a message.
 */
package com.gardania.jazeeraairways.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.gardania.jazeeraairways.Models.FlightStatusModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Also writes the static Utils.languagelocale or Utils.devicelocale, which other screens read.
 */
public class FlightNumberFragment extends BaseFragment {

    private EditText flightNumberEdtTxt;
    private Button searchButton;
    private TextView hintText;
    private APIClientListener listener;
    /**
     * Holds the number without the "J9" prefix. The click handler sets it, and callAPI then reads
     * it into the request URL.
     */
    private String flightNo;
    /**
     * Holds the loading dialog. displayDialog1 creates it, and dismissDialog1 closes it from the
     * API callbacks.
     */
    private Dialog dialog;

    /**
     * Ends up as the saved language preference if one exists, otherwise the device language.
     */
    public String typeOfLanguage = "";

    public FlightNumberFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_flightnumber, container, false);
        // Runs init first so the view fields are bound before the watcher and click listener below
        // use them.
        init(rootView);

        // A saved "language" entry in the "LanguagePref" preferences wins over the system
        // language. Only "ar" switches the layout to right-to-left; any other code forces
        // left-to-right.
        SharedPreferences prefs = getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String lang = prefs.getString("language", null);
        String sysLang = Resources.getSystem().getConfiguration().locale.getLanguage();
        if(lang != null){
            Utils.languagelocale = lang;
            this.setLocale(lang);
            if(lang.equals("ar")) {
                this.forceRTLIfSupported();
            } else {
                this.forceLTRSupported();
            }
        }
        else if (sysLang != null){
            Utils.devicelocale = sysLang;
            this.setLocale(sysLang);
            if(sysLang.equals("ar")) {
                this.forceRTLIfSupported();
            } else {
                this.forceLTRSupported();
            }
        }

        try {
            // Utils.languagelocale is only written when a preference exists, so a value set
            // earlier elsewhere still takes precedence over devicelocale.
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

        flightNumberEdtTxt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Drawable d = getResources().getDrawable(R.mipmap.search);
                // In Arabic the search icon goes into the first (start) drawable slot of the
                // field.
                if(Utils.languagelocale.equals("ar")){
                    flightNumberEdtTxt.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                hintText.setVisibility(View.VISIBLE);
                // Three or more characters give the search button its active look, and an empty
                // field hides the hint. One or two characters show the invalid-number toast on
                // every keystroke.
                if (editable.length() >= 3) {
                    searchButton.setBackground(getResources().getDrawable(R.drawable.flight_mumber_serach_bg));
                    searchButton.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                } else if ((editable.length()) == 0) {
                    hintText.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.invalid_flight_number), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The watcher is already attached, so this setText fires it. "J9 " is three characters, so
        // the button starts in its active style.
        flightNumberEdtTxt.setText("J9 " + flightNumberEdtTxt.getText().toString().trim());
        flightNumberEdtTxt.setSelection(flightNumberEdtTxt.getText().length());

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String url) {
                // The tag matches the last argument passed in callAPI. Responses with other tags
                // are ignored and leave the dialog open.
                if ("FlightDetails".equalsIgnoreCase(url)) {
                    dismissDialog1();
                    Gson gson = new Gson();
                    FlightStatusModel flightStatusModel = gson.fromJson(response, FlightStatusModel.class);
                    // A model with a non-empty data list opens FlightStatusDetails. The raw JSON
                    // string is passed as the "data" extra, so the next screen parses it again.
                    List<FlightStatusModel.Data> dataListArray = flightStatusModel.dataArray;
                    if (dataListArray != null && dataListArray.size() > 0) {
                        Intent statusDetailsIntent = new Intent(getActivity(), FlightStatusDetails.class);
                        statusDetailsIntent.putExtra("data", response);
                        statusDetailsIntent.putExtra("from", "flightNumberFrag");
                        startActivity(statusDetailsIntent);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.no_available_flights), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(String statusCode, String url) {
                // Closes the loading dialog this fragment opened through dismissDialog1. The error
                // dialog is skipped when the status equals the network-error string.
                dismissDialog1();
                if (!statusCode.equalsIgnoreCase(getString(R.string.network_error))) {
                    showErrorDialog(getActivity(), statusCode);
                }
            }
        };
        searchButton.setOnClickListener(view -> {
            // Only input beginning with "J9" or "J9 " (any case) is searched. Any other non-empty
            // text does nothing apart from the analytics event at the end.
            flightNo = flightNumberEdtTxt.getText().toString();
            if (flightNo != null && flightNo.length() > 0) {
                if ((flightNo.toUpperCase().startsWith("J9 ") || flightNo.toUpperCase().startsWith("J9"))) {
                    if (flightNo.toUpperCase().startsWith("J9 ")) {
                        // replace removes every occurrence, not only the prefix. For example, "j9
                        // 123" becomes "123".
                        flightNo = flightNo.toUpperCase().replace("J9 ", "");
                    } else if (flightNo.toUpperCase().startsWith("J9")) {
                        flightNo = flightNo.toUpperCase().replace("J9", "");
                    }
                    // Reuses the lang and sysLang values captured when the view was created, so a
                    // preference changed afterwards is not seen here.
                    if (lang != null) {
                        Utils.languagelocale = lang;
                        this.setLocale(lang);
                        if (lang.equals("ar")) {
                            this.forceRTLIfSupported();
                        } else {
                            this.forceLTRSupported();
                        }
                    } else if (sysLang != null) {
                        Utils.devicelocale = sysLang;
                        this.setLocale(sysLang);
                        if (sysLang.equals("ar")) {
                            this.forceRTLIfSupported();
                        } else {
                            this.forceLTRSupported();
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

                    // Without a connection no request is sent, and the loading dialog is never
                    // opened.
                    if (NetworkUtils.checkInternetConnection(getActivity())) {
                        callAPI();
                    } else {
                        Toast.makeText(getActivity(), R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.enter_flight_number), Toast.LENGTH_SHORT).show();
            }
            // Logged on every click, whether or not a request was made.
            ctaClick("Search", "Flight Status", "SideMenu");
        });
        return rootView;
    }

    /**
     * Acts on the flightNumberEdtTxt field. "ar" gives right-to-left direction with right gravity;
     * anything else, including null, gives left-to-right with left gravity.
     */
    private void adjustEditTextProperties(EditText editTextSource,String languageLocale){
        if ("ar".equals(languageLocale)){// ar which is the language code for Arabic
            flightNumberEdtTxt.setTextDirection(View.TEXT_DIRECTION_RTL);
            flightNumberEdtTxt.setGravity(Gravity.RIGHT);
        }else{
            flightNumberEdtTxt.setTextDirection(View.TEXT_DIRECTION_LTR);
            flightNumberEdtTxt.setGravity(Gravity.LEFT);
        }
    }
    private void init(View rootView) {
        searchButton = (Button) rootView.findViewById(R.id.search_button);
        flightNumberEdtTxt = (EditText) rootView.findViewById(R.id.search_edttxt);
        hintText = (TextView) rootView.findViewById(R.id.hinttext);
        // Fonts are loaded before AppController.regularFont is read for the field.
        AppController.getInstance().loadFonts();
        flightNumberEdtTxt.setTypeface(AppController.regularFont);
        SharedPreferences prefs = getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String lang = prefs.getString("language", null);
        String sysLang = Resources.getSystem().getConfiguration().locale.getLanguage();
        // Same language resolution as in onCreateView, which repeats it right after this method
        // returns.
        if(lang != null){
            Utils.languagelocale = lang;
            this.setLocale(lang);
            if(lang.equals("ar")) {
               this.forceRTLIfSupported();
            } else {
                this.forceLTRSupported();
            }
        }
        else if (sysLang != null){
            Utils.devicelocale = sysLang;
            this.setLocale(sysLang);
            if(sysLang.equals("ar")) {
               this.forceRTLIfSupported();
            } else {
                this.forceLTRSupported();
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

    private void callAPI() {
        JSONObject jsonObject = new JSONObject();
        // Produces a query of the form ...?FlightNo=123&BeginDate=<yesterday>&EndDate=<today+2>,
        // so flights from yesterday through two days ahead are returned.
        String flightLink = CONSTATNTS.FLIGHT_STATUS_BY_FLIGHTNO
                + "?FlightNo=" + flightNo + "&BeginDate=" + getDate("Previous")
                + "&EndDate=" + getDate("Next");

        // The dialog is opened before the request, and the listener's success and error paths both
        // close it.
        displayDialog1(getContext());
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(flightLink, jsonObject, "Get", getActivity(), listener, "FlightStatus", "FlightDetails");
    }

    private String getDate(String type) {
        Date fromDate = new Date();
        Calendar calndr = Calendar.getInstance();
        calndr.setTime(fromDate);
        // Matching ignores case, so "Previous" and "Next" from callAPI select yesterday (-1 day)
        // and the day after tomorrow (+2 days). Any other value returns today.
        if ("previous".equalsIgnoreCase(type)) {
            calndr.add(Calendar.DAY_OF_YEAR, -1);
        } else if ("next".equalsIgnoreCase(type)) {
            calndr.add(Calendar.DAY_OF_YEAR, +2);
        }
        // Locale.ENGLISH keeps the digits and format as plain yyyy-MM-dd even when the app runs in
        // Arabic.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(calndr.getTimeInMillis()));
    }

    public void displayDialog1(Context ctx) {
        TextView textView;
        LinearLayout cancelLayout;
        ImageView imgvw1;
        try {
            dialog = new Dialog(ctx, R.style.AppTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.activity_search_flight_animation);
            // The dialog cannot be cancelled and its cancel row is hidden, so only dismissDialog1
            // closes it.
            dialog.setCancelable(false);
            textView = (TextView) dialog.findViewById(R.id.search_flights);
            cancelLayout = (LinearLayout) dialog.findViewById(R.id.cancel_layout);
            cancelLayout.setVisibility(View.GONE);
            imgvw1 = (ImageView) dialog.findViewById(R.id.imgvw1);
            textView.setText(R.string.loadingFlightStatusText);
            Animation animRotate = AnimationUtils.loadAnimation(ctx, R.anim.rotate_clockwise);
            imgvw1.startAnimation(animRotate);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissDialog1() {
        try {
            // If displayDialog1 failed and left dialog null, the exception is caught and only
            // printed.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

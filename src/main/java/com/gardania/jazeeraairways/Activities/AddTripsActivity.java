/*
 * Collects a booking reference and a last name, and returns them to the calling activity as the
 * extras "pnrnumber" and "namelast" with RESULT_OK once both are non-empty. Two text watchers call
 * validateData on each edit to switch the add button between its inactive and active styles.
 * validateData also refreshes bookref and lastnme, which the click handler puts into the result,
 * so it has to run before those fields are read. The page-view and clear-cart posts share one
 * listener, which tells them apart by task code.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

/**
 * Activity which lets the user add a trip by entering a booking reference and their last name
 */

public class AddTripsActivity extends BaseActivity {
    private ImageView closebtn;
    private EditText edit_bookreference, edit_lastname;
    private Button addtripbtn;
    /**
     * Hold the text as last read by validateData; the click handler uses them only after
     * validateData has returned true, so they match the fields at that moment.
     */
    private String bookref, lastnme;
    /**
     * Shared by every request from this screen; the handlers below choose their branch from the
     * task code passed with each request.
     */
    private APIClientListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trips);

        // Must run before the typeface and listener calls below, which use the views that init
        // looks up.
        init();
        AppController.getInstance().loadFonts();
        edit_bookreference.setTypeface(AppController.regularFont);
        edit_lastname.setTypeface(AppController.regularFont);
        addtripbtn.setTypeface(AppController.mediumFont);
        // Assigned before siteCoreViewEvent at the end of onCreate, which passes this field to the
        // request; moving that call above this line would pass null.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String Response, String serviceTaskCode) {
                dismissDialog();
                if (serviceTaskCode.equalsIgnoreCase("postsiteCore")) {
                } else if(serviceTaskCode.equalsIgnoreCase("siteCoreClearCart")){

                }
            }
            @Override
            public void onError(String errorCode, String serviceTaskCode) {
                dismissDialog();
                // Failures of the two analytics posts are ignored, so a failed clear-cart post
                // never sets off another clear-cart post.
                if(serviceTaskCode.equalsIgnoreCase("postsiteCore") || serviceTaskCode.equalsIgnoreCase("siteCoreClearCart")){

                }else {
                    // The generic network and error messages are not shown; any other error text
                    // is shown in a dialog, logged as a popup event and followed by a clear-cart
                    // event.
                    if (!errorCode.equalsIgnoreCase(getString(R.string.network_error)) && !errorCode.equalsIgnoreCase(getString(R.string.error_msg))) {
                        showErrorDialog(AddTripsActivity.this, errorCode);
                        customPopup("Add Trips", "Check-In/My Trips", errorCode);
                        siteCoreClearCart("Add Trips");
                    }
                }
            }
        };
        closebtn.setOnClickListener(v -> {
            onBackPressed();
            ctaClick("Close","Add Trips","Check-In/My Trips");
        });
        // The "AddTrip" click event is logged whether or not validation passes; the result and the
        // search-term events only follow a valid entry.
        addtripbtn.setOnClickListener(v -> {
            if (validateData()) {
                Intent intent = new Intent();
                intent.putExtra("pnrnumber", bookref);
                intent.putExtra("namelast", lastnme);
                setResult(Activity.RESULT_OK, intent);
                // finish only marks the activity to close, so the two search-term events below
                // still run in this handler.
                finish();
                customSearchTerm("Add Trip", "Home Screen",  edit_bookreference.getText().toString());
                customSearchTerm("Add Trip", "Home Screen",  edit_lastname.getText().toString());
            }
            String clickType="AddTrip";
            customSearchClick("Add Trip","Home Screen",clickType);
        });
        // booking reference is always entered in capitals
        edit_bookreference.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edit_bookreference.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
                // The text here is still the text before the edit, so a length of 0 or 1 means the
                // field may become empty; the button is reset to its inactive style, and
                // onTextChanged may restore the active style straight after.
                if (s.length() <=1){
                    addtripbtn.setBackground(getResources().getDrawable(R.drawable.button_background));
                    addtripbtn.setTextColor(getResources().getColor(R.color.white));
                }
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A failing check here also calls setError on the empty field, so the error icon
                // appears during typing, not only on submit.
                if (validateData()){
                    addtripbtn.setBackground(getResources().getDrawable(R.drawable.rounded_button));
                    addtripbtn.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edit_lastname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (validateData()){
                    addtripbtn.setBackground(getResources().getDrawable(R.drawable.rounded_button));
                    addtripbtn.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last-name field resets the button once it is empty, while the booking field
                // resets it in beforeTextChanged when its length is at most one.
                if (s.length()==0){
                    addtripbtn.setBackground(getResources().getDrawable(R.drawable.button_background));
                    addtripbtn.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // page view events
        screenViewEvent("Add Trips", "Check-In/My Trips");
        siteCoreViewEvent("Add Trips");
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * The booking reference is checked first, so if both fields are empty only that field gets an
     * error. TextUtils.isEmpty does not trim, so "  " counts as filled.
     */
    private boolean validateData() {
        bookref = edit_bookreference.getText().toString();
        lastnme = edit_lastname.getText().toString();
        if (TextUtils.isEmpty(bookref)) {
            edit_bookreference.setError(getString(R.string.booking_number));
            return false;
        } else if (TextUtils.isEmpty(lastnme)) {
            edit_lastname.setError(getString(R.string.last_name));
            return false;

        } else {
            return true;
        }

    }

    private void init() {

       edit_bookreference = (EditText) findViewById(R.id.bookreference);
        edit_lastname = (EditText) findViewById(R.id.lastname);
        addtripbtn = (Button) findViewById(R.id.addtrip);
        closebtn = (ImageView) findViewById(R.id.closebtn);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Posts a page-view event; its result reaches the listener under the task code "postsiteCore".
     */
    public void siteCoreViewEvent(String name){
        String url= "https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,siteCoreViewEventJSon(name),"Post",AddTripsActivity.this,listener,"Add Trips","postsiteCore");

    }

    /**
     * If a put throws, the exception is printed and the partly built body is still posted.
     */
    private void siteCoreClearCart(String page) {
        org.json.JSONObject body = new org.json.JSONObject();
        try {
            body.put("channel","MOBILE_APP");
            body.put("client_key",CONSTATNTS.siteCoreclient_key);
            body.put("browser_id",CONSTATNTS.browserID);
            body.put("language",Utils.devicelocale);
            body.put("currency",Utils.currency);
            body.put("pos","J9Android");
            body.put("page",page);
            body.put("type","CLEAR_CART");
            Utils.i("ClearCartEvent",String.valueOf(body));
        }catch (Exception e){
            e.printStackTrace();
        }
        String url= "https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,body,"Post",AddTripsActivity.this,listener,"Add Trips","siteCoreClearCart");
    }
}
